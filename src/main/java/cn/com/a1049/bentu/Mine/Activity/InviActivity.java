/*
 * Shows the user's team in three tabs, with one TeamPager per title in a ViewPager tied to a
 * SlidingTabLayout. Each TeamPager is built up front with its tab index and supplies a ready-made
 * view, and the adapter only adds and removes those views. A page's data is loaded through
 * initData when its tab is selected, and for the first tab right after setup.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Pager.TeamPager;
import cn.com.a1049.bentu.R;
import cn.com.a1049.lib_common.Utils.CommonUtils;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InviActivity extends MyBaseActivity{
    private List<TeamPager> basePagerContentList;
    /**
     * The tab count comes from this array: one TeamPager per title, at indices 0 to 2, and the
     * same titles label the tabs.
     */
    private String[] mTitles = new String[]{"直邀好友","二级好友","无效好友"};
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.content_view_pager)
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invi);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this,"我的团队");
        initPager();
    }
    private void initPager(){
        basePagerContentList = new ArrayList<>();
        for (int i = 0 ; i < mTitles.length ; i++){
            basePagerContentList.add(new TeamPager(this,i));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each view is built once by its TeamPager and reused; the adapter only attaches
                // it to the container when the pager asks.
                View view = basePagerContentList.get(position).view;
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem( ViewGroup container , int position , Object object ) {
                // The view is removed but kept by its TeamPager, so instantiateItem can attach the
                // same view again when the user swipes back.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return basePagerContentList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so comparing identity
                // is enough.
                return view == object;
            }
        });
        mStl.setViewPager(viewPager,mTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // initData runs on every selection, so going back to a tab loads its data again.
                basePagerContentList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab 0 is shown at start without a selection event, so its data is loaded here.
        basePagerContentList.get(0).initData();
    }
}
