/*
 * Binds LeaderActivity's four display views and its button from a root view, and routes clicks on
 * the button and the two copy frames to the activity's handlers through debouncing listeners. The
 * clicked views are also kept in fields so unbind can detach their listeners. unbind clears both
 * the target's fields and these references, and throws if it is called twice.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class LeaderActivity_ViewBinding implements Unbinder {
  private LeaderActivity target;

  private View publicBtnView;
  private View flCopyWxView;
  private View flCopyPhoneView;

  /**
   * Takes the decor view as the root, so it is valid only after setContentView.
   */
  public LeaderActivity_ViewBinding(LeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderActivity_ViewBinding(final LeaderActivity target, View source) {
    this.target = target;

    View view;
    target.iv_headimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // public_btn is both a field and a click handler. It is looked up once, cast into the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
    publicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    // The copy frames are click targets only, not activity fields, so they are found without a
    // type cast.
    view = Utils.findRequiredView(source, R.id.fl_copy_wx, "method 'fl_copy_wx'");
    flCopyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fl_copy_wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_copy_phone, "method 'fl_copy_phone'");
    flCopyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fl_copy_phone();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headimg = null;
    target.tv_nickname = null;
    target.tv_wx = null;
    target.tv_phone = null;
    target.public_btn = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // anonymous listener, which captures target.
    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
    flCopyWxView.setOnClickListener(null);
    flCopyWxView = null;
    flCopyPhoneView.setOnClickListener(null);
    flCopyPhoneView = null;
  }
}
