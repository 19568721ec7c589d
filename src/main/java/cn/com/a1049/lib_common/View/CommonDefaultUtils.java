/*
 * Keeps at most one empty-or-error notice in a static field. createErrorLayout first removes the
 * previous notice. It then inflates a new one, centered in the given FrameLayout or, when that is
 * null, in the activity's content frame. onDestroy removes the current notice and clears the
 * field.
 */
package cn.com.a1049.lib_common.View;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.a1049.lib_common.R;

/**
 * Shows the one empty/error notice, centered in a FrameLayout or over the activity's content.
 */
public class CommonDefaultUtils {

    private static View mView;

    public static void createErrorLayout(Activity activity,
                                         FrameLayout flContent,
                                         String where,
                                         String state,
                                         CommonDefaultUtilsInterface commonDefaultUtilsInterface) {
        onDestroy();

        FrameLayout parent = flContent != null ? flContent : (FrameLayout) activity.findViewById(android.R.id.content);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_common_default, parent, false);
        TextView tvContent = view.findViewById(R.id.tv_default_content);
        // Only the state "no_content" shows the no-content text; any other state, null included,
        // shows the load-failed text.
        tvContent.setText("no_content".equals(state) ? "暂无内容" : "加载失败");
        // The notice does not take taps or focus, so the views beneath it still receive them.
        view.setClickable(false);
        view.setFocusable(false);

        parent.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        mView = view;
    }

    public static void onDestroy() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }

    public interface CommonDefaultUtilsInterface {
    }
}
