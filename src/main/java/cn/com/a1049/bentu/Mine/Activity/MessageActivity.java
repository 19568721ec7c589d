/*
 * Shows the user's messages as a paged list. getData asks the server for the current page, and
 * setData shows the empty layout, builds the adapter from the first page, or appends a later page.
 * Pull-to-refresh resets page, list and adapter to start over. Load-more is armed only when the
 * first page is large enough, and it raises page and fetches again. Each accepted page also sends
 * an updateMineMessage event.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Adapter.MessageAdapter;
import cn.com.a1049.bentu.Mine.Model.MessageActivityModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.View.CommonDefaultUtils;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MessageActivity extends MyBaseActivity {

    /**
     * Null until a non-empty first page arrives. getData compares its callbacks' captured copy
     * against this to detect a list that a refresh has dropped.
     */
    private List<MessageActivityModel.DataBean> listData;
    private MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        ButterKnife.bind(this);

        setTopViewHeight();

        CommonUtils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this, "消息");

        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every onStart; setting it again just replaces the listener with one that
        // does the same thing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is inherited. Clearing listData and mAdapter sends the next answer down
                // setData's first-page branch.
                page = 1;
                listData = null;
                mAdapter = null;

                getData();
            }
        });
    }

    /**
     * An answer for a list that a refresh has since dropped is not shown, and a later page that
     * fails is asked for again at the next load-more.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        // Captured at request time so both callbacks can compare it with listData when the answer
        // arrives.
        final List<MessageActivityModel.DataBean> requestList = listData;

        NetworkUtils.get(
                this,
                "v10/user_get_message_list",
                params,
                new NetworkUtils.requestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (requestList != listData) {
                            return;
                        }
                        MessageActivityModel dataModel = (MessageActivityModel) data;
                        List<MessageActivityModel.DataBean> list = dataModel.getData();

                        setData(list);
                        EventBusUtils.sendEvent(new Event<String>("updateMineMessage"));
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Example: if page 2 fails, page drops back to 1, and the next load-more
                        // raises it to 2 and requests it again. A failed first page only stops the
                        // spinner.
                        if (page > 1 && requestList == listData) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                },
                MessageActivityModel.class
        );
    }

    private void setData(List<MessageActivityModel.DataBean> list) {
        CommonDefaultUtils.onDestroy();
        // Branches in order: an empty first page shows the no_content layout, a list already on
        // screen gets the page appended, and a non-empty first page builds the adapter. A null
        // first page matches none of them.
        if (listData == null && list != null && list.size() == 0) {
            showErrorLayout(this, null, "activity", "no_content", null);
        } else if (listData != null && listData.size() > 0) {
            if (list != null) {
                mAdapter.addData(list);
            }
            mAdapter.loadMoreComplete();

            // An empty or null later page ends load-more, after loadMoreComplete has already
            // cleared the loading state.
            if (list == null || list.size() == 0) {
                mAdapter.loadMoreEnd();
            }
        } else if (listData == null && list != null && list.size() > 0) {
            listData = list;

            mAdapter = new MessageAdapter(R.layout.activity_message_item, listData, this);
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            mRecyclerView.setAdapter(mAdapter);
            // BaseQuickAdapter requests the next page when the user is 4 items from the end of the
            // list.
            mAdapter.setPreLoadNumber(4);

            // Load-more is set up only if the first page has 20 or more items. A first page of 19
            // is treated as the whole list.
            if (listData.size() > 19) {
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;

                        getData();
                    }
                });
            }
        }
    }

    /**
     * Answers true to a base-class hook. mSwipeRefreshLayout and mRecyclerView, used above, are
     * inherited and not set in this class.
     */
    @Override
    protected boolean regOrientationSingleSwipeRefreshLayoutAndRecyclerView() {
        return true;
    }
}
