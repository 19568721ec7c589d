package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

/**
 * Binds two fields and six click handlers for SetActivity. Each click goes through
 * DebouncingOnClickListener, which suppresses repeated clicks in quick succession.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Each of these fields keeps a view that received a listener, so unbind() can remove that
   * listener later.
   */
  private View view7f0901ae;

  private View view7f0900cf;

  private View view7f0900d4;

  private View view7f0900d0;

  private View view7f0900d7;

  private View view7f0900cb;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, so activity_set must contain
    // every id bound here.
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    // tv_version has no click handler, so no view reference is kept for it.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The ll_* rows only need listeners, so they get no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'll_protocol'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_service();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'll_privacy'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_privacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'll_update'");
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_update();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "method 'll_cancellation'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_cancellation();
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // unbind() may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_btn = null;
    target.tv_version = null;

    // Each stored view has its listener cleared and its reference dropped, so none of them keep
    // the activity alive.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
