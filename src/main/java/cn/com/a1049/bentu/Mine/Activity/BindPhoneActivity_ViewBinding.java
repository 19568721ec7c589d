/*
 * Connects BindPhoneActivity's button and text field to views found under a source view and routes
 * button clicks to public_btn() through ButterKnife's debounced listener. unbind() undoes this.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View publicBtnView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity activity) {
        // With only the activity given, the search root is its window's decor view, so
        // setContentView must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, naming both the field and the
        // handler in its message.
        view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
        target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
        publicBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.public_btn();
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second call finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.public_btn = null;
        target.et_name = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // captured through target.
        publicBtnView.setOnClickListener(null);
        publicBtnView = null;
    }
}
