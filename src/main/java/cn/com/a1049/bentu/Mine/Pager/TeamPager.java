/*
 * Shows one page-by-page list of team entries in a swipe-to-refresh RecyclerView, fetched from
 * v10/user_team_list with the pager's type and current page number. Nothing loads until initData
 * or a pull to refresh resets page to 1 and listData to null and calls getData. Its callback hands
 * the result to setData, which shows an empty-content layout, builds the adapter from a first
 * page, or appends a later page. listData doubles as the marker that tells which load an answer
 * belongs to, so stale answers can be dropped.
 */
package cn.com.a1049.bentu.Mine.Pager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.a1049.bentu.Mine.Adapter.TeamPagerAdapter;
import cn.com.a1049.bentu.Mine.Model.TeamPagerModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Base.BasePager;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.View.CommonDefaultUtils;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TeamPager extends BasePager {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public View view;
    private Context context;
    /**
     * Sent as the type parameter of every request and fixed at construction.
     */
    private int type = 0;
    /**
     * Null until a non-empty first page arrives; while it is null, the next answer is handled as a
     * first page.
     */
    private List<TeamPagerModel.DataDTO> listData;

    /**
     * One-based page number, raised before each load-more and lowered again when that load fails.
     */
    private int page = 1;
    private TeamPagerAdapter mAdapter;

    public TeamPager(Context context, int type) {
        this.context = context;
        this.type = type;

        // Inflation reads the context field, so context must be set first, and bind must follow so
        // both views exist before the recycler setup below.
        view = initView();
        ButterKnife.bind(this, view);

        CommonUtils.setSingleRecyclerViewManage(context, recyclerView);
        CommonUtils.setRecyclerViewAndswipeRefreshLayoutConflict(recyclerView, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                listData = null;
                getData();
                // The spinner is hidden at once, before the request has answered.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 获取数据. An answer for a list that a reload has since dropped is not shown, and a later
     * page that fails is asked for again at the next load-more.
     */
    private void getData() {
        RequestParams mRequest = new RequestParams();
        mRequest.put("type", "" + type);
        mRequest.put("page", "" + page);
        // Captured by reference so the callbacks can tell whether initData or a refresh has
        // replaced listData while this request was out.
        final List<TeamPagerModel.DataDTO> requestList = listData;

        NetworkUtils.get(context, "v10/user_team_list", mRequest, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object info) {
                if (requestList != listData) {
                    return;
                }
                TeamPagerModel mInfo = (TeamPagerModel) info;
                setData(mInfo.getData());
            }

            @Override
            public void onFailure(int code) {
                // A failed first page changes nothing; a failed page 3 turns page back to 2, so
                // the next load-more asks for page 3 again.
                if (page > 1 && requestList == listData) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }, TeamPagerModel.class);
    }


    /**
     * 处理数据
     */
    private void setData(List<TeamPagerModel.DataDTO> mInfo) {
        // The three cases below depend on whether a first page is already held; a null answer
        // while listData is null matches none of them and changes nothing.
        CommonDefaultUtils.onDestroy();

        //如果当前无数据
        if (listData == null && mInfo != null && mInfo.size() == 0) {
            //显示无数据提示
            showErrorLayout(context, null, "activity", "no_content", null);
            return;
        }

        //当前有数据，加载更多
        if (listData != null && listData.size() > 0) {
            //添加到Adapter
            if (mInfo != null) {
                // This branch is only reached after a first page was shown, so mAdapter already
                // exists here.
                mAdapter.addData(mInfo);
            }
            mAdapter.loadMoreComplete();
            //如果添加 0条数据，显示提示
            if (mInfo == null || mInfo.size() == 0) {
                // A null or empty later page ends load-more for this list.
                mAdapter.loadMoreEnd();
            }
            return;
        }

        //第一次,保存本次抓取到的数据
        if (listData == null && mInfo != null && mInfo.size() > 0) {
            // The adapter is built on this same list instance, which the identity checks in
            // getData later compare against.
            listData = mInfo;

            //new Adapter,bind Adapter
            mAdapter = new TeamPagerAdapter(R.layout.pager_team_list_adapter_item, listData, context);
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            recyclerView.setAdapter(mAdapter);

            //开启预读
            mAdapter.setPreLoadNumber(4);
            //判断是否允许加载更多
            if (listData.size() > 19) {
                // Load-more is only wired when the first page has at least 20 items, so a first
                // page of 15 leaves the list without it.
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

    private View initView() {
        return View.inflate(context, R.layout.pager_team_list, null);
    }


    /**
     * Public entry point for the first load, since the constructor requests nothing itself.
     */
    public void initData() {
        page = 1;
        listData = null;
        getData();
    }
}
