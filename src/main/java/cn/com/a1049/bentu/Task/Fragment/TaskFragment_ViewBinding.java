/*
 * Wires a TaskFragment to its inflated view. The constructor looks up thirteen views into the
 * fragment's fields and attaches debounced click listeners to four rows, which call the fragment's
 * handlers. It keeps those row views so unbind can detach them. unbind clears every field and
 * listener and drops the fragment reference, and it may run only once per binding.
 */
package cn.com.a1049.bentu.Task.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

/**
 * Binds TaskFragment's twelve task labels, its refresh layout and the four task rows' clicks.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private TaskFragment target;

  /**
   * The four row views are kept only so unbind can remove their listeners.
   */
  private View llVideo1View;
  private View llVideo2View;
  private View llShareWxView;
  private View llSharePyqView;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_reward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward1, "field 'tv_reward1'", TextView.class);
    target.tv_reward2 = Utils.findRequiredViewAsType(source, R.id.tv_reward2, "field 'tv_reward2'", TextView.class);
    target.tv_reward3 = Utils.findRequiredViewAsType(source, R.id.tv_reward3, "field 'tv_reward3'", TextView.class);
    target.tv_reward4 = Utils.findRequiredViewAsType(source, R.id.tv_reward4, "field 'tv_reward4'", TextView.class);
    target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
    target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
    target.tv_state3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tv_state3'", TextView.class);
    target.tv_state4 = Utils.findRequiredViewAsType(source, R.id.tv_state4, "field 'tv_state4'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    // The refresh layout goes into the fragment's own field; the base activity's
    // mSwipeRefreshLayout is not involved.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // view is reused for each row. Each found view is saved in its field before its listener is
    // set, so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.ll_video1, "method 'll_video1'");
    llVideo1View = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the main
    // thread, has run, so a quick double tap calls ll_video1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video2, "method 'll_video2'");
    llVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'll_share_wx'");
    llShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_share_wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_pyq, "method 'll_share_pyq'");
    llSharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_share_pyq();
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and checked for null, so a second call throws
    // IllegalStateException instead of clearing twice.
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment before clearing its fields, so it no longer holds the
    // fragment once unbind returns.
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch them until a
    // new binding is made.
    target.tv_reward1 = null;
    target.tv_reward2 = null;
    target.tv_reward3 = null;
    target.tv_reward4 = null;
    target.tv_state1 = null;
    target.tv_state2 = null;
    target.tv_state3 = null;
    target.tv_state4 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title4 = null;
    target.swipeRefreshLayout = null;

    // Each listener holds the fragment, so it is removed before the view is dropped; otherwise the
    // view would keep the fragment reachable.
    llVideo1View.setOnClickListener(null);
    llVideo1View = null;
    llVideo2View.setOnClickListener(null);
    llVideo2View = null;
    llShareWxView.setOnClickListener(null);
    llShareWxView = null;
    llSharePyqView.setOnClickListener(null);
    llSharePyqView = null;
  }
}
