/*
 * Connects a SetActivity to its views. public_btn and tv_version are stored in the activity's
 * fields. Six clickable views, the button plus five rows, each get a debouncing listener that
 * calls the activity method of the same name. Every clickable view is also kept in a field here so
 * that unbind() can remove its listener later. tv_version gets no listener and is only cleared.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View publicBtnView;

  private View llProtocolView;

  private View llServiceView;

  private View llPrivacyView;

  private View llUpdateView;

  private View llCancellationView;

  /**
   * The decor view is the search root, so the content view must be set before this constructor
   * runs.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the button as both a field and a click target. The description string goes
    // into the error raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
    publicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    // Found and cast in one step. It needs no View field here because no listener is attached to
    // it.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The rows are bound only for clicks, so the activity never sees their views; only this class
    // holds them.
    view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'll_protocol'");
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_service();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'll_privacy'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_privacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'll_update'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_update();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "method 'll_cancellation'");
    llCancellationView = view;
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
    // A null target means unbind already ran, so a repeated call throws instead of working on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_btn = null;
    target.tv_version = null;

    // Each stored view has its listener removed, so it can no longer call into the released
    // activity.
    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llCancellationView.setOnClickListener(null);
    llCancellationView = null;
  }
}
