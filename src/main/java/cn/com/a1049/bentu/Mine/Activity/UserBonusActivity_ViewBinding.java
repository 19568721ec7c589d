/*
 * Fills UserBonusActivity's nine TextView fields from a view hierarchy and clears them again. The
 * one-argument constructor takes the activity's decor view as the root and passes it to the
 * two-argument constructor, which looks up each id. unbind nulls the fields and the saved target,
 * so it can run only once.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class UserBonusActivity_ViewBinding implements Unbinder {
  private UserBonusActivity target;

  @UiThread
  public UserBonusActivity_ViewBinding(UserBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBonusActivity_ViewBinding(UserBonusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not a
    // TextView; the quoted text names the field in that message.
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    target.tv_today_bonus = Utils.findRequiredViewAsType(source, R.id.tv_today_bonus, "field 'tv_today_bonus'", TextView.class);
    target.tv_all_bonus = Utils.findRequiredViewAsType(source, R.id.tv_all_bonus, "field 'tv_all_bonus'", TextView.class);
    target.tv_level1_count = Utils.findRequiredViewAsType(source, R.id.tv_level1_count, "field 'tv_level1_count'", TextView.class);
    target.tv_level2_count = Utils.findRequiredViewAsType(source, R.id.tv_level2_count, "field 'tv_level2_count'", TextView.class);
    target.tv_level3_count = Utils.findRequiredViewAsType(source, R.id.tv_level3_count, "field 'tv_level3_count'", TextView.class);
    target.tv_level1_bonus = Utils.findRequiredViewAsType(source, R.id.tv_level1_bonus, "field 'tv_level1_bonus'", TextView.class);
    target.tv_level2_bonus = Utils.findRequiredViewAsType(source, R.id.tv_level2_bonus, "field 'tv_level2_bonus'", TextView.class);
    target.tv_level3_bonus = Utils.findRequiredViewAsType(source, R.id.tv_level3_bonus, "field 'tv_level3_bonus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBonusActivity target = this.target;
    // The target is read into a local and then cleared, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.right_btn = null;
    target.tv_today_bonus = null;
    target.tv_all_bonus = null;
    target.tv_level1_count = null;
    target.tv_level2_count = null;
    target.tv_level3_count = null;
    target.tv_level1_bonus = null;
    target.tv_level2_bonus = null;
    target.tv_level3_bonus = null;
  }
}
