/*
 * Connects a SetLeaderInfoActivity to its layout. public_btn is stored in the activity and its
 * debounced clicks call the activity's public_btn(). et_wx and et_phone are looked up and cast
 * into the activity's fields. unbind() clears all three fields and the button's listener, and
 * throws if it is called a second time.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class SetLeaderInfoActivity_ViewBinding implements Unbinder {
  private SetLeaderInfoActivity target;

  private View publicBtnView;

  /**
   * The decor view is the search root, so the content view must already be set.
   */
  public SetLeaderInfoActivity_ViewBinding(SetLeaderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLeaderInfoActivity_ViewBinding(final SetLeaderInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw and binding stops, so the layout must contain all three
    // ids.
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", Button.class);
    publicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    target.et_wx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'et_wx'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    SetLeaderInfoActivity target = this.target;
    // A null target marks bindings as already cleared, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_btn = null;
    target.et_wx = null;
    target.et_phone = null;

    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
  }
}
