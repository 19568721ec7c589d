package cn.com.a1049.bentu.Utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.a1049.lib_common.Utils.CacheUtils;
import cn.com.a1049.lib_common.Utils.CommonUtils;

/**
 * App helpers: the cached login token, the shared top bar, the status-bar spacer and the clipboard.
 */
public class Utils {

    /**
     * The cached token, or null when nobody is signed in.
     */
    public static String getLoginToken(Context context) {
        // An empty cached value counts as signed out, so callers only need a null check.
        String token = CacheUtils.getString(context, "user_token");
        return TextUtils.isEmpty(token) ? null : token;
    }

    public static void showNavigatorAndBack(Activity activity) {
        CommonUtils.showNavigatorAndBack(activity);
    }

    public static void setNavigatorTitle(Activity activity, String title) {
        CommonUtils.setNavigatorTitle(activity, title);
    }

    /**
     * Gives the spacer view the height of the system status bar.
     */
    public static void setStatusBarViewHeight(Activity activity, View view) {
        // getIdentifier returns 0 when the platform lacks this dimen. The spacer then collapses to
        // 0 px.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        // The view must already have layout params, as an inflated layout gives it. It must also
        // exist: a missing view throws here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Returns true in every case. The clip label is "text".
     */
    public static boolean copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
