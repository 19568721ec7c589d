/*
 * Writes debug lines under tag "bentu", turning any object, null included, into text.
 */
package cn.com.a1049.lib_common.Utils;

import android.util.Log;

/**
 * Debug log.
 */
public class L {

    private static final String TAG = "bentu";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
