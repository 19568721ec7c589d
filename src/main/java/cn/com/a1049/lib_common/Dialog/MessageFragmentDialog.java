/*
 * A DialogFragment that shows a centered, untitled dialog with a title and a message. newInstance
 * stores both strings in the fragment's arguments. onCreateDialog inflates the layout, builds the
 * Dialog around it through initDialogStyle, and then fills the two labels from those arguments
 * through initView. Tapping outside the dialog cancels it.
 */
package cn.com.a1049.lib_common.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.a1049.lib_common.R;

public class MessageFragmentDialog extends DialogFragment {

    public Context mContext;

    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // The layout is inflated with no parent, so it is attached only when initDialogStyle
        // passes it to setContentView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_message, null, false);
        // This must run before onCreateDialog returns, because it creates the dialog field;
        // without it the method would return null.
        initDialogStyle(view);
        initView(view);

        return dialog;
    }

    /**
     * 视图初始化
     *
     * @param view
     */
    private void initView(View view) {
        // newInstance always attaches the bundle, so this only checks that the fragment came from
        // newInstance; otherwise the labels keep the layout text.
        if (getArguments() == null) {
            return;
        }

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);

        // Title and content come from this dialog's own arguments, so they outlive a restore.
        tv_title.setText(getArguments().getString("title"));
        tv_content.setText(getArguments().getString("content"));
    }

    /**
     * dialog样式初始化
     *
     * @param view
     */
    private void initDialogStyle(View view) {
        // The ComonDialog style theme sets how the dialog window looks.
        dialog = new Dialog(getActivity(), R.style.ComonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Centers the window on screen; only gravity is changed, and the other window attributes
        // keep their current values.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public static final MessageFragmentDialog newInstance(Context context, String title, String content) {
        MessageFragmentDialog fragment = new MessageFragmentDialog();
        Bundle bundle = new Bundle();
        // Strings put after setArguments still show up in getArguments, because the fragment holds
        // this same Bundle.
        fragment.setArguments(bundle);
        bundle.putString("title", title);
        bundle.putString("content", content);
        fragment.mContext = context;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void refreshView() {

    }

}
