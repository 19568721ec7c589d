/*
 * Lists each task record as a row with its day count, tickets spent, expected profit, start and
 * end dates, and collection status. Rows flagged as collectable also show a button. Pressing that
 * button passes the record's iid to the callback given to the constructor, which may be null.
 */
package cn.com.a1049.bentu.Mine.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Interface.ZooActivityInterface;
import cn.com.a1049.bentu.Mine.Model.ZooActivityModel;
import cn.com.a1049.bentu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZooListAdapter extends BaseQuickAdapter<ZooActivityModel.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<ZooActivityModel.DataBean> listData ;
    /**
     * Receives button presses; it is checked for null before each call, so passing null simply
     * makes the button do nothing.
     */
    private ZooActivityInterface mZooActivityInterface;

    public ZooListAdapter(int layoutResId, List<ZooActivityModel.DataBean> data , Context mContext,ZooActivityInterface zooInterface) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listData = data;
        this.mZooActivityInterface = zooInterface;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZooActivityModel.DataBean itemData) {
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvProfit = holder.getView(R.id.tv_profit);
        TextView tvCreateDate = holder.getView(R.id.tv_create_date);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        Button publicBtn = holder.getView(R.id.public_btn);
        TextView tvState = holder.getView(R.id.tv_state);
        tvCount.setText("任务天数: "+itemData.getDay_count());
        tvNickname.setText("消耗熊猫票: "+itemData.getNumber()+"张");
        tvProfit.setText("到期收益熊猫票: "+itemData.getProfit()+"张");
        tvCreateDate.setText("开始时间: "+itemData.getCreate_date());
        tvDate.setText("结束时间: "+itemData.getEnd_date());
        // State 0 is shown as profit not yet collected, and every other value, not only 1, is
        // shown as collected.
        if (itemData.getState() == 0){
            tvState.setText("状态: "+"未领取收益");
        }else {
            tvState.setText("状态: "+"已领取收益");
        }
        // Hiding the button first resets recycled rows, so a button shown for a collectable record
        // never stays visible on a reused row whose is_get is not 1.
        publicBtn.setVisibility(View.GONE);
        if(itemData.getIs_get() == 1){
            publicBtn.setVisibility(View.VISIBLE);
            publicBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mZooActivityInterface != null){
                        mZooActivityInterface.click(itemData.getIid());
                    }
                }
            });
        }
    }
}
