/*
 * Finds public_btn, et_name and ll in the view tree, which defaults to the decor view. It stores
 * public_btn and et_name on the activity and routes each view's clicks through
 * DebouncingOnClickListener to the activity method of the same name. The views are kept in fields
 * so that unbind can later remove their listeners.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class ZooAddActivity_ViewBinding implements Unbinder {
  private ZooAddActivity target;

  private View publicBtnView;

  private View etNameView;

  private View llView;

  public ZooAddActivity_ViewBinding(ZooAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZooAddActivity_ViewBinding(final ZooAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
    publicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'et_name'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_name();
      }
    });
    // ll is looked up only as a click source, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll, "method 'll'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll();
      }
    });
  }

  @Override
  public void unbind() {
    ZooAddActivity target = this.target;
    // Bindings can be cleared only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_btn = null;
    target.et_name = null;

    // Removing the listeners stops the views from holding references to the activity.
    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
    etNameView.setOnClickListener(null);
    etNameView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
