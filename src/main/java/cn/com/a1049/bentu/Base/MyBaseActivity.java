/*
 * Supplies lifecycle hooks that subclasses switch on by overriding two boolean methods. regEvent
 * ties EventBus registration to onCreate and unregistration to onDestroy. The list flag makes
 * setContentView look up and wire a refresh layout and a list. Subclasses can read page,
 * mSwipeRefreshLayout and mRecyclerView once setContentView has returned.
 */
package cn.com.a1049.bentu.Base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.Utils;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.View.CommonDefaultUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: EventBus registration, the status-bar spacer, the empty/error layout and
 * the optional single RecyclerView list with pull-to-refresh.
 */
public class MyBaseActivity extends FragmentActivity {

    /**
     * Page counter for paged lists, starting at 1; nothing in this class changes it, so subclasses
     * own its updates.
     */
    protected int page = 1;
    /**
     * Set only when regOrientationSingleSwipeRefreshLayoutAndRecyclerView returns true; otherwise
     * this field and mRecyclerView stay null.
     */
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy asks regEvent again, so an override must return the same value both times;
        // otherwise unregister runs for an object that was never registered, or a registration is
        // left behind.
        if (regEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // super inflates the layout first, so the lookups below search the new content.
        super.setContentView(layoutResID);
        // When this returns true, the layout must contain views with the ids swipeRefreshLayout
        // and recyclerView.
        if (regOrientationSingleSwipeRefreshLayoutAndRecyclerView()) {
            mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            mRecyclerView = findViewById(R.id.recyclerView);
            CommonUtils.setSingleRecyclerViewManage(this, mRecyclerView);
            CommonUtils.setRecyclerViewAndswipeRefreshLayoutConflict(mRecyclerView, mSwipeRefreshLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (regEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean regEvent() {
        return false;
    }

    protected boolean regOrientationSingleSwipeRefreshLayoutAndRecyclerView() {
        return false;
    }

    /**
     * Once a subclass has registered, this runs on the main thread for every posted Event; the
     * base body is empty, so overrides can call super freely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
    }

    /**
     * Needs a view with id v_status in the current layout, so call it after setContentView.
     */
    protected void setTopViewHeight() {
        Utils.setStatusBarViewHeight(this, findViewById(R.id.v_status));
    }

    public void showErrorLayout(Context context,
                                FrameLayout flContent,
                                String tvContent,
                                String tvBtn,
                                CommonDefaultUtils.CommonDefaultUtilsInterface commonDefaultUtilsInterface) {
        // The context is cast to Activity, so callers must pass an Activity.
        CommonDefaultUtils.createErrorLayout((Activity) context, flContent, tvContent, tvBtn, commonDefaultUtilsInterface);
    }
}
