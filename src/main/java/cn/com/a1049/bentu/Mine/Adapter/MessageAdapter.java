/*
 * Shows each message as one row holding its time and content text, exactly as the data object
 * supplies them, with no prefix or formatting.
 */
package cn.com.a1049.bentu.Mine.Adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Model.MessageActivityModel;
import cn.com.a1049.bentu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageActivityModel.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<MessageActivityModel.DataBean> listData ;

    /**
     * The layout passed here must contain the tv_date and tv_content views, because convert looks
     * them up by id for every bound row.
     */
    public MessageAdapter(int layoutResId, List<MessageActivityModel.DataBean> data , Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageActivityModel.DataBean itemData) {
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvContent = holder.getView(R.id.tv_content);
        tvDate.setText(itemData.getTime());
        tvContent.setText(itemData.getContent());
    }
}
