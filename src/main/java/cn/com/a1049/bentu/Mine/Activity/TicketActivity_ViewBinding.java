/*
 * Binds only right_btn for a TicketActivity: the constructor finds the view and casts it to
 * TextView, and unbind() clears it once. No click listener is attached here; TicketActivity sets
 * its own in onCreate.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_btn = null;
  }
}
