/*
 * Connects a RealNameActivity to its layout: the constructor finds the view with id public_btn,
 * stores it in the activity's public_btn field and sends its clicks, through a debouncing
 * listener, to the activity's public_btn() method. unbind() undoes this once by removing the
 * listener and clearing both references.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View publicBtnView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * when this runs.
   */
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
    publicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_btn = null;

    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
  }
}
