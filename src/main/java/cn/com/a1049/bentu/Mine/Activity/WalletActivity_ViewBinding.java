/*
 * Binds WalletActivity's six view fields and connects three of them to the activity's click
 * methods right_btn, public_btn and tv_bind_alipay. Each clickable view is looked up once, cast
 * into its field and also kept here, so unbind can remove its listener after the activity's fields
 * are nulled. unbind works once; a second call throws IllegalStateException.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These three references exist only so unbind can reach the views after clearing the activity's
   * fields.
   */
  private View rightBtnView;

  private View publicBtnView;

  private View bindAlipayView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split because the same view is needed twice: typed for the
    // field and untyped for the listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'right_btn'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", TextView.class);
    rightBtnView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current one
    // is handled, so a quick double tap calls right_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", TextView.class);
    publicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    target.tv_free_money = Utils.findRequiredViewAsType(source, R.id.tv_free_money, "field 'tv_free_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "field 'tv_bind_alipay' and method 'tv_bind_alipay'");
    target.tv_bind_alipay = Utils.castView(view, R.id.tv_bind_alipay, "field 'tv_bind_alipay'", TextView.class);
    bindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_bind_alipay();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_btn = null;
    target.public_btn = null;
    target.tv_free_money = null;
    target.recyclerView = null;
    target.tv_bind_alipay = null;
    target.tv_content = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
    bindAlipayView.setOnClickListener(null);
    bindAlipayView = null;
  }
}
