/*
 * A DialogFragment that asks the user to accept the privacy terms and reports the choice to a
 * PrivacyFragmentDialogInterface. newInstance attaches an empty arguments bundle and the listener.
 * onCreateDialog builds the centered dialog and wires four click targets. Agree and disagree
 * report the choice and then dismiss the dialog. The agreement and privacy links only report which
 * link was tapped. onStart then makes the dialog impossible to leave with the back key or an
 * outside tap, so the user must press one of the two buttons.
 */
package cn.com.a1049.lib_common.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.a1049.lib_common.Interface.PrivacyFragmentDialogInterface;
import cn.com.a1049.lib_common.R;

public class PrivacyFragmentDialog extends DialogFragment {

    public Context mContext;
    private Dialog dialog;
    /**
     * This listener is set only in newInstance and is not saved in the arguments, so every
     * callback checks it for null.
     */
    private PrivacyFragmentDialogInterface privacyFragmentDialogInterface;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_privacy, null, false);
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
        // If there are no arguments, none of the four views gets a click listener, and the dialog
        // cannot be closed from its own buttons.
        if (getArguments() == null) {
            return;
        }

        // Disagree first notifies the listener and then dismisses, so the callback runs while the
        // fragment is still attached.
        view.findViewById(R.id.fl_un_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyFragmentDialogInterface != null) {
                    privacyFragmentDialogInterface.disagree();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.fl_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyFragmentDialogInterface != null) {
                    privacyFragmentDialogInterface.agree();
                }
                dismiss();
            }
        });


        // The link taps pass the fixed keys "agreement" and "privacy" to click and leave the
        // dialog open, so the user can return to it after viewing either document.
        view.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyFragmentDialogInterface != null) {
                    privacyFragmentDialogInterface.click("agreement");
                }
            }
        });
        view.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyFragmentDialogInterface != null) {
                    privacyFragmentDialogInterface.click("privacy");
                }
            }
        });

    }

    /**
     * dialog样式初始化
     *
     * @param view
     */
    private void initDialogStyle(View view) {
        dialog = new Dialog(getActivity(), R.style.ComonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // This true value does not last, because onStart sets canceled-on-touch-outside back to
        // false once the dialog starts.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public static final PrivacyFragmentDialog newInstance(Context context, PrivacyFragmentDialogInterface privacyFragmentDialogInterface) {
        PrivacyFragmentDialog fragment = new PrivacyFragmentDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.mContext = context;
        // Each dialog keeps its own listener; one restored by the system has none.
        fragment.privacyFragmentDialogInterface = privacyFragmentDialogInterface;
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
        // onStart runs after onCreateDialog each time the fragment starts, so these settings
        // override the ones made in initDialogStyle.
        getDialog().setCancelable(false);//按返回键不能取消
        getDialog().setCanceledOnTouchOutside(false);//点击外部不能取消
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {//返回键不能取消
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of the back key. Every other
                // key returns false, so it keeps its normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void refreshView() {

    }

}
