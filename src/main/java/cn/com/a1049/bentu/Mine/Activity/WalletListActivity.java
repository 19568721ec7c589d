/*
 * Paged list of withdrawal records. getData asks v10/wallet_get_cash_list for the current page,
 * and setData chooses what to do from the state of listData. The first non-empty page creates the
 * adapter, later pages are appended, and an empty first page shows the no-content layout.
 * Pull-to-refresh resets page, list and adapter and starts again from page one, while load-more
 * raises page by one. mSwipeRefreshLayout and mRecyclerView are inherited, not declared here.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Adapter.WalletListAdapter;
import cn.com.a1049.bentu.Mine.Model.WalletListModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.bentu.Utils.Utils;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.View.CommonDefaultUtils;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WalletListActivity extends MyBaseActivity{

    /**
     * Null means no page is shown. Its identity, not its content, tells a current answer from a
     * stale one.
     */
    private List<WalletListModel.DataBean.ListBean> listData;
    private WalletListAdapter mAdapter;
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_list);
        ButterKnife.bind(this);
        setTopViewHeight();
        Utils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this,"提现记录");
        CommonUtils.showNavigatorAndBack(this);
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, which runs after onCreate has already started the first request.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting all three sends the next answer down the first-page branch of setData.
                page=1;
                listData=null;
                mAdapter=null;
                getData();
            }
        });
    }

    /**
     * An answer for a list that a refresh has since dropped is not shown, and a later page that
     * fails is asked for again at the next load-more.
     */
    private void getData(){
        RequestParams params=new RequestParams();
        params.put("page",page+"");
        // Example: a refresh while page 3 loads sets listData to null, so this captured list no
        // longer matches and the page-3 answer is ignored.
        final List<WalletListModel.DataBean.ListBean> requestList=listData;
        NetworkUtils.get(this, "v10/wallet_get_cash_list", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object result) {
                if(requestList!=listData){
                    return;
                }
                WalletListModel model=(WalletListModel)result;
                List<WalletListModel.DataBean.ListBean> list=model.getData().getList();
                setData(list);
                if(mSwipeRefreshLayout!=null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int code) {
                if(mSwipeRefreshLayout!=null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Example: page 3 fails, page drops to 2, and the next load-more asks for page 3
                // again. page is above 1 only after a load-more, which needs mAdapter, and any
                // refresh since then would fail the identity check, so mAdapter is set here.
                if(page>1 && requestList==listData){
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }, WalletListModel.class);
    }

    private void setData(List<WalletListModel.DataBean.ListBean> list)
    {
        CommonDefaultUtils.onDestroy();
        // An empty first page shows the no-content layout. A null first page matches none of the
        // branches; a null later page ends load-more like an empty one.
        if(listData==null && list!=null && list.size()==0){
            showErrorLayout(this,null,"activity","no_content",null);
        }else if(listData!=null && listData.size()>0)
        {
            if(list!=null)
            {
                mAdapter.addData(list);
            }
            // Runs for every later answer, before the check that may end load-more.
            mAdapter.loadMoreComplete();
            if(list==null || list.size()==0)
            {
                mAdapter.loadMoreEnd();
            }
        }else if(listData==null && list!=null && list.size()>0){
            listData=list;
            mAdapter=new WalletListAdapter(R.layout.item_wallet_list,listData,this);
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setPreLoadNumber(4);
            // Load-more is wired only when the first page has at least 20 entries. A shorter first
            // page, say 15 entries, is taken as the whole list, and page stays 1.
            if(listData.size()>19) {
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

    @Override
    protected boolean regOrientationSingleSwipeRefreshLayoutAndRecyclerView() {
        return true;
    }
}
