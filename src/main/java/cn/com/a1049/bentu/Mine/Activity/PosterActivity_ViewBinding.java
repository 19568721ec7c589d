/*
 * Binds PosterActivity's poster view and attaches debouncing click listeners to the ll_wx, ll_pqy
 * and ll_download views, each calling the activity method of the same name. The views are kept in
 * fields only so unbind can detach their listeners. unbind throws if it is called a second time.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class PosterActivity_ViewBinding implements Unbinder {
  private PosterActivity target;

  private View llWxView;
  private View llPqyView;
  private View llDownloadView;

  /**
   * Takes the decor view as the root, so it works only after setContentView.
   */
  public PosterActivity_ViewBinding(PosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // These views are click targets only, so none is cast or stored in an activity field.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'll_wx'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pqy, "method 'll_pqy'");
    llPqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_pqy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'll_download'");
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_download();
      }
    });
  }

  @Override
  public void unbind() {
    PosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // listener that captures target.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llPqyView.setOnClickListener(null);
    llPqyView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
  }
}
