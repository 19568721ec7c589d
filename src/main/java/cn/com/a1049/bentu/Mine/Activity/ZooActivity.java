/*
 * Shows a paged list of zoo tasks fetched from "v10/user_zoo_task_list". getData requests the
 * current page, and setData then chooses one of three paths: show the no-content layout, append a
 * later page, or build the adapter from the first non-empty page. Pull-to-refresh, the
 * "updateZooActivity" event and a successful profit claim all reload the list the same way. Each
 * one sets page to 1 and clears listData and mAdapter before calling getData. setData relies on
 * that cleared listData to tell a first load from an append. The right button opens
 * ZooAddActivity, which posts that event after adding a task.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Adapter.ZooListAdapter;
import cn.com.a1049.bentu.Mine.Interface.ZooActivityInterface;
import cn.com.a1049.bentu.Mine.Model.ZooActivityModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_common.View.CommonDefaultUtils;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ZooActivity extends MyBaseActivity {

    @BindView(R.id.right_btn)
    TextView right_btn;
    /**
     * Null means no page has been shown yet. getData captures this reference so it can drop
     * answers that arrive after a reload.
     */
    private List<ZooActivityModel.DataBean> listData;
    private ZooListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoo);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this, "动物园");

        // The button's text and visibility are set here, and it opens ZooAddActivity.
        right_btn.setText("添加任务");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZooActivity.this, ZooAddActivity.class));
            }
        });
        getData();
    }

    /**
     * Fetches one page for the current page value. The refresh spinner is stopped on both success
     * and failure. An answer for a list that a reload has since dropped is not shown, and a later
     * page that fails is asked for again at the next load-more.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        // The captured list is compared by identity, not content. A reload replaces listData with
        // null, so every request sent before the reload fails the checks below.
        final List<ZooActivityModel.DataBean> requestList = listData;
        NetworkUtils.get(this, "v10/user_zoo_task_list", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                if (requestList != listData) {
                    return;
                }
                ZooActivityModel model = (ZooActivityModel) object;
                List<ZooActivityModel.DataBean> data = model.getData();
                setData(data);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int code) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed first page leaves page unchanged. A failed later page is rolled back so
                // the next load-more asks for it again: if page 3 fails, page returns to 2, and
                // the next load-more raises it to 3 again.
                if (page > 1 && requestList == listData) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }, ZooActivityModel.class);
    }

    private void setData(List<ZooActivityModel.DataBean> data) {
        CommonDefaultUtils.onDestroy();
        // A null first page matches none of the three branches, so nothing is shown for it.
        if (listData == null && data != null && data.size() == 0) {
            showErrorLayout(this, null, "activity", "no_content", null);
        } else if (listData != null && listData.size() > 0) {
            //追加数据
            if (data != null) {
                mAdapter.addData(data);
            }
            mAdapter.loadMoreComplete();
            // An empty or null later page ends load-more, so the listener stops asking for further
            // pages.
            if (data == null || data.size() == 0) {
                mAdapter.loadMoreEnd();
            }
        } else if (listData == null && data != null && data.size() > 0) {
            //首次加载
            listData = data;
            // The adapter is built on listData. Its click callback claims the profit for the given
            // iid, then reloads from page 1 and posts "updateMineUserInfo".
            mAdapter = new ZooListAdapter(R.layout.activity_zoo_list_adapter_item, listData, this, new ZooActivityInterface() {
                @Override
                public void click(String iid) {
                    RequestParams params = new RequestParams();
                    params.put("iid", iid);
                    NetworkUtils.get(ZooActivity.this, "v10/user_zoo_task_profit", params, new NetworkUtils.requestCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            T.showShort(ZooActivity.this, "领取成功");
                            // Clearing listData sends the next answer through the first-load
                            // branch and makes any requests still in flight discard their results.
                            page = 1;
                            listData = null;
                            mAdapter = null;
                            getData();
                            EventBusUtils.sendEvent(new Event<>("updateMineUserInfo"));
                        }

                        @Override
                        public void onFailure(int code) {

                        }
                    }, SuccessSingleDataModel.class);
                }
            });
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setPreLoadNumber(4);
            // Load-more is enabled only when the first page has 20 or more items. A first page of
            // 15 items gets no listener and is treated as the whole list.
            if (listData != null && listData.size() > 19) {
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // page is raised before the request. The failure callback in getData
                        // lowers it again.
                        page++;
                        getData();
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The refresh listener is set again on every start, and each pull reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                listData = null;
                mAdapter = null;
                getData();
            }
        });
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // ZooAddActivity posts "updateZooActivity" after a task is added successfully.
        if (event != null && event.getAction().equals("updateZooActivity")) {
            page = 1;
            listData = null;
            mAdapter = null;
            getData();
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected boolean regOrientationSingleSwipeRefreshLayoutAndRecyclerView() {
        return true;
    }
}
