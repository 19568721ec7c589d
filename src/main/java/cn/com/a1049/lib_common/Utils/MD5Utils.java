/*
 * Hashes a string's UTF-8 bytes with MD5 and writes each of the 16 digest bytes as two lowercase
 * hex digits.
 */
package cn.com.a1049.lib_common.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes as 32 lowercase hex digits.
 */
public class MD5Utils {

    public static String stringToMD5(String plainText) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(plainText.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // The mask turns a negative byte into 0 to 255, so byte -1 prints as ff.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
