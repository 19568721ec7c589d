/*
 * Builds a centered loading dialog with a fixed theme and layout; createDialog is the only way to
 * get one, since the constructor is private.
 */
package cn.com.a1049.lib_common.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.com.a1049.lib_common.R;

/**
 * A centered "加载中..." dialog.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LoadingDialog createDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.ComonDialog);
        dialog.setContentView(R.layout.layout_loading_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    public void setMessage(String message) {
        // The message view exists only after createDialog has set the content view.
        TextView tvMessage = findViewById(R.id.tv_loading_message);
        tvMessage.setText(message);
    }
}
