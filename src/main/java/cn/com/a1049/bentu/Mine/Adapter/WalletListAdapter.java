/*
 * Renders one row per wallet record with its amount, its date and a coloured payment-status badge,
 * and shows the failure remark only for failed records. The state value drives both the remark's
 * visibility and the badge's text and background.
 */
package cn.com.a1049.bentu.Mine.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Model.WalletListModel;
import cn.com.a1049.bentu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletListAdapter extends BaseQuickAdapter<WalletListModel.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private List<WalletListModel.DataBean.ListBean> listData ;

    public WalletListAdapter(int layoutResId, List<WalletListModel.DataBean.ListBean> data , Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletListModel.DataBean.ListBean itemData) {
        TextView tvTime  = holder.getView(R.id.tv_time);
        TextView tvRemarks = holder.getView(R.id.tv_remarks);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvState = holder.getView(R.id.tv_state);
        FrameLayout flState = holder.getView(R.id.fl_state);
        // Concatenating with an empty string produces a String, so a numeric value is shown as
        // text rather than being taken by setText as a string resource id.
        tvMoney.setText(""+itemData.getMoney());
        tvTime.setText(""+itemData.getDate());
        // Visibility is set in both branches because rows are recycled; a row reused from a failed
        // record would otherwise keep showing its remark.
        if(itemData.getState() == 2){
            tvRemarks.setText(""+itemData.getRemarks());
            tvRemarks.setVisibility(View.VISIBLE);
        }else {
            tvRemarks.setVisibility(View.GONE);
        }
        if(itemData.getState() == 1){
            tvState.setText("已支付");
            flState.setBackground(mContext.getResources().getDrawable(R.drawable.corner_btn_start_color));
        }else if(itemData.getState() == 2){
            tvState.setText("支付失败");
            flState.setBackground(mContext.getResources().getDrawable(R.drawable.corner_btn_green_color));
        }else{
            tvState.setText("等待支付");
            flState.setBackground(mContext.getResources().getDrawable(R.drawable.corner_btn_blue_color));
        }
    }
}
