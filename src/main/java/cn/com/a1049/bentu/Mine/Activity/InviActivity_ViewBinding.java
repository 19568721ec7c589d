/*
 * Looks up the content pager, the stl tab strip and the right button in a root view and stores
 * them in an InviActivity's fields, then nulls those fields on unbind. Each lookup throws if the
 * id is absent or the view has a different type.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

import com.flyco.tablayout.SlidingTabLayout;

public class InviActivity_ViewBinding implements Unbinder {
  private InviActivity target;

  /**
   * Uses the window's decor view as the root, so this only works once the activity's content view
   * has been set.
   */
  public InviActivity_ViewBinding(InviActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviActivity_ViewBinding(InviActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'viewPager'", ViewPager.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    InviActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mStl = null;
    target.right_btn = null;
  }
}
