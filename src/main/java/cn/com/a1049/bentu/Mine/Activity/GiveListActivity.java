/*
 * Shows a paged list of gift records of one type, which comes from the launching intent. Type "1"
 * gets the bamboo-gift title and any other value gets the panda-ticket title. getData sends the
 * page and type to the server, and setData shows the no-content layout for an empty first page,
 * builds the adapter from a non-empty first page, or appends later pages. The page counter,
 * refresh layout and recycler view come from MyBaseActivity. listData and mAdapter stay null until
 * a first page arrives and are reset by each pull-to-refresh.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Adapter.GiveListAdapter;
import cn.com.a1049.bentu.Mine.Model.GiveListActivityModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.View.CommonDefaultUtils;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GiveListActivity extends MyBaseActivity {
    private GiveListAdapter mAdapter;
    private List<GiveListActivityModel.DataDTO> listData;
    /**
     * Read once in onCreate and sent unchanged with every request. The title check calls equals on
     * it, so the launching intent has to supply it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_list);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            CommonUtils.setNavigatorTitle(this,"赠送竹子列表");
        }else{
            CommonUtils.setNavigatorTitle(this,"赠送熊猫票列表");
        }
        getData();
    }
    /**
     * The same type is sent with every page, so load-more and refresh stay in one list. Both
     * callbacks stop the refresh spinner. An answer for a list that a refresh has since dropped is
     * not shown, and a later page that fails is asked for again at the next load-more.
     */
    private void getData(){
        RequestParams params = new RequestParams();
        params.put("page", "" + page);
        params.put("type", "" + type);
        // Each callback compares this captured list with the current one, so an answer for a list
        // that a refresh has since dropped no longer matches.
        final List<GiveListActivityModel.DataDTO> requestList = listData;
        NetworkUtils.get(this, "v10/user_give_list", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object model) {
                if (requestList != listData){
                    return;
                }
                GiveListActivityModel sample = (GiveListActivityModel) model;
                List<GiveListActivityModel.DataDTO> data = sample.getData();
                setData(data);
                mSwipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onFailure(int errorCode) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (page > 1 && requestList == listData){
                    // For example, if page 3 fails, page drops back to 2, and the next load-more
                    // asks for page 3 again.
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }, GiveListActivityModel.class);
    }
    private void setData(List<GiveListActivityModel.DataDTO> data){
        CommonDefaultUtils.onDestroy();
        // An empty first page shows the no-content layout and leaves listData null; a null first
        // page matches no branch and changes nothing.
        if (listData == null && data != null && data.size() == 0){
            //如果listData为空，并且data的数据长度也为0。显示错误界面
            showErrorLayout(this,null,"activity","no_content",null);
        } else{
            // A non-empty listData means the first page is already shown, so this answer is a
            // later page.
            if (listData != null && listData.size() > 0){
                //不是开始和结束(中间)。需要使用加载更多的方式添加数据
                if (data != null){
                    mAdapter.addData(data);
                }
                mAdapter.loadMoreComplete();
                // An empty or null page after the first one ends load-more for this list.
                if (data == null || data.size() == 0){
                    mAdapter.loadMoreEnd();
                }
            } else{
                // Only a non-empty first page builds the adapter, which takes listData as its
                // list.
                if (listData == null && data != null && data.size() > 0){
                    listData = data;
                    mAdapter = new GiveListAdapter(
                            R.layout.activity_give_list_adapter_item, listData,this);
                    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    mRecyclerView.setAdapter(mAdapter);
                    // The load-more request starts when about 4 items are left before the end of
                    // the list.
                    mAdapter.setPreLoadNumber(4);
                    //如果大于设置的默认值。则说明需要加载更多
                    if (listData.size() > 19){
                        // 设置加载更多监听事件
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                //需要使加载更多的页数+1
                                page++;
                                getData();
                            }
                        });
                    }
                }
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Setting the listener on each onStart replaces the previous one instead of adding a
        // second.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With listData and mAdapter null, setData treats the next answer as a new first
                // page, and any answer still pending for the old list is dropped.
                page = 1;
                listData = null;
                mAdapter = null;
                getData();
            }
        });
    }

    @Override
    protected boolean regOrientationSingleSwipeRefreshLayoutAndRecyclerView() {
        return true;
    }
}
