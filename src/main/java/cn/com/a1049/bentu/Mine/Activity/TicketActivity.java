/*
 * Paged list screen backed by v10/user_ticket_list. getData requests the current page and passes
 * the result to setData, which either shows the empty layout, builds the adapter on the first
 * load, or appends a later page. A swipe refresh or a successful claim through the header button
 * resets page, listData and mAdapter and loads again from page 1; a claim also posts
 * "updateMineUserInfo". page, mSwipeRefreshLayout and mRecyclerView are not declared here and come
 * from MyBaseActivity.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Adapter.BambooListAdapter;
import cn.com.a1049.bentu.Mine.Model.BambooListActivityModel;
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

/**
 * 熊猫票
 */
public class TicketActivity extends MyBaseActivity{

    @BindView(R.id.right_btn)
    TextView right_btn;

    /**
     * Null means no first page has been shown yet. setData uses this to tell a first load from a
     * later page, and getData compares its identity to spot a reset.
     */
    private List<BambooListActivityModel.DataDTO> listData;
    private BambooListAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);

        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(TicketActivity.this);
        CommonUtils.setNavigatorTitle(this,"熊猫票列表");

        // The first load starts before the refresh listener exists, since that listener is only
        // attached in onStart.
        getData();

        right_btn.setText("领取熊猫票");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.get(TicketActivity.this, "v10/user_ticket_get",new RequestParams(),
                        new NetworkUtils.requestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        T.showShort(TicketActivity.this,"已领取");
                        // Setting these to null makes the next setData treat the response as a
                        // first load and build a new adapter. It also makes any answer still in
                        // flight for the old list be dropped.
                        page=1;
                        listData=null;
                        mAdapter=null;
                        getData();
                        EventBusUtils.sendEvent(new Event<>("updateMineUserInfo"));
                    }

                    @Override
                    public void onFailure(int code) {

                    }
                }, SuccessSingleDataModel.class);
            }
        });

    }

    /**
     * An answer for a list that a reload has since dropped is not shown, and a later page that
     * fails is asked for again at the next load-more.
     */
    private void getData() {
        RequestParams params=new RequestParams();
        params.put("page",""+page);
        // Records which list this request belongs to. Example: page 2 is in flight, the user
        // refreshes and listData becomes null. When page 2 returns, requestList is the old list
        // and not null, so the answer is ignored.
        final List<BambooListActivityModel.DataDTO> requestList=listData;
        NetworkUtils.get(this,"v10/user_ticket_list",params,
                new NetworkUtils.requestCallback() {

            @Override
            public void onSuccess(Object object) {
                if (requestList!=listData){
                    return;
                }
                BambooListActivityModel model= (BambooListActivityModel) object;
                List<BambooListActivityModel.DataDTO> data =  model.getData();
                setData(data);
                // The refresh indicator is turned off on every accepted answer, whether it was a
                // first load or a later page.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int code) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Only a load-more (page > 1) for the current list rolls back. If page 3 fails,
                // page goes back to 2, so the next load-more asks for 3 again. A failure for a
                // dropped list leaves page alone.
                if (page>1 && requestList==listData){
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }, BambooListActivityModel.class);
    }

    private void setData(List<BambooListActivityModel.DataDTO> data) {
        CommonDefaultUtils.onDestroy();
        // If the first response is empty, the "no_content" layout is shown instead of a list. A
        // null data on first load matches no branch; on a later page it ends load-more.
        if (listData == null && data != null && data.size() == 0){
            showErrorLayout(this, null, "activity", "no_content", null);
        }else if (listData != null && listData.size() > 0) {
            if (data != null){
                mAdapter.addData(data);
            }
            // loadMoreComplete is called even for an empty page; loadMoreEnd then follows and
            // marks the list as finished.
            mAdapter.loadMoreComplete();
            if (data == null || data.size() == 0){
                mAdapter.loadMoreEnd();
            }
        } else if (listData == null && data != null && data.size() > 0) {//首次加载
            listData = data;
            mAdapter = new BambooListAdapter(R.layout.activity_bamboo_list_adapter_item, data,this);
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            mRecyclerView.setAdapter(mAdapter);//设置适配器
            // Load-more starts when 4 items remain before the end of the list.
            mAdapter.setPreLoadNumber(4);//下拉多少条显示加载更多
            //请求总数大于1页
            if (listData.size() > 19) {
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // page is raised before the request, so a failure has to lower it again in
                        // onFailure.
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
        // Because this runs in onStart, the listener is replaced each time the screen comes back
        // to the foreground. mSwipeRefreshLayout must therefore exist by then.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                listData=null;
                mAdapter=null;
                getData();
            }
        });
    }

    @Override
    protected boolean regOrientationSingleSwipeRefreshLayoutAndRecyclerView() {
        return true;
    }
}
