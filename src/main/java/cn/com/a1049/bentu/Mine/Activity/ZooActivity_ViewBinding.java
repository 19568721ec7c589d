/*
 * Binds ZooActivity's right_btn from a view tree, which defaults to the window's decor view, and
 * unbind clears that field. The lookup requires a TextView with that id. A second call to unbind
 * throws IllegalStateException.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class ZooActivity_ViewBinding implements Unbinder {
  private ZooActivity target;

  public ZooActivity_ViewBinding(ZooActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZooActivity_ViewBinding(ZooActivity target, View source) {
    this.target = target;

    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ZooActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_btn = null;
  }
}
