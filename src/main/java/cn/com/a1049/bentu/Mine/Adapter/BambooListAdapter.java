/*
 * Binds each record of the bamboo list data to one list row. It fills the count, content and date
 * text views, each with a fixed label prefix. The list-adapter base class calls convert once for
 * each row as the row is bound or rebound.
 */
package cn.com.a1049.bentu.Mine.Adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Model.BambooListActivityModel;
import cn.com.a1049.bentu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BambooListAdapter extends BaseQuickAdapter<BambooListActivityModel.DataDTO, BaseViewHolder> {
    private Context mContext;
    private List<BambooListActivityModel.DataDTO> listData ;

    /**
     * Passes the layout and list to the base class, which uses them to create and bind rows; the
     * same list reference is also kept here.
     */
    public BambooListAdapter(int layoutResId, List<BambooListActivityModel.DataDTO> data , Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BambooListActivityModel.DataDTO itemData) {
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvUid = holder.getView(R.id.tv_uid);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        tvCount.setText("数量: "+itemData.getCount());
        tvNickname.setText("内容: "+itemData.getContent());
        tvDate.setText("时间: "+itemData.getDate());
    }
}
