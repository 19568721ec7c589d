/*
 * Binds GiveToActivity's submit button and three text fields from a source view and routes
 * debounced button clicks to public_btn(). unbind() nulls those fields, detaches the listener, and
 * throws if called a second time.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class GiveToActivity_ViewBinding implements Unbinder {
    private GiveToActivity target;

    private View publicBtnView;

    public GiveToActivity_ViewBinding(GiveToActivity activity) {
        // The decor view is the search root, so setContentView must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    public GiveToActivity_ViewBinding(final GiveToActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
        // The button is stored both in the activity field and in publicBtnView, so unbind can
        // still remove its listener after the field is nulled.
        target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
        publicBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.public_btn();
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        // Each findRequiredViewAsType throws when the id is absent or the view is not an EditText.
        target.et_service_charge = Utils.findRequiredViewAsType(source, R.id.et_service_charge, "field 'et_service_charge'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local before clearing the field lets the field nulling below still
        // reach the activity.
        GiveToActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.public_btn = null;
        target.et_name = null;
        target.et_account = null;
        target.et_service_charge = null;

        publicBtnView.setOnClickListener(null);
        publicBtnView = null;
    }
}
