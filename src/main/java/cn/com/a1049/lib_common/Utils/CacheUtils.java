/*
 * Stores, reads and removes string values in the private "cache" preferences file. Writes use
 * apply, so they finish on disk in the background. A missing key reads as the empty string, not
 * null.
 */
package cn.com.a1049.lib_common.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the "cache" SharedPreferences.
 */
public class CacheUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void removeString(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
