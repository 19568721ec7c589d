/*
 * Shows the given text as a short toast; the tests wait for these texts.
 */
package cn.com.a1049.lib_common.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
