/*
 * Renders each transfer record as one row. The count is labelled as sent or received according to
 * the record's type, and the row also shows the fee, the other party's nickname and invite code,
 * and the operation time.
 */
package cn.com.a1049.bentu.Mine.Adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Model.GiveListActivityModel;
import cn.com.a1049.bentu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiveListAdapter extends BaseQuickAdapter<GiveListActivityModel.DataDTO, BaseViewHolder> {
    private Context mContext;
    private List<GiveListActivityModel.DataDTO> listData ;

    public GiveListAdapter(int layoutResId, List<GiveListActivityModel.DataDTO> data , Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, GiveListActivityModel.DataDTO itemData) {
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvUid = holder.getView(R.id.tv_uid);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        // Only the exact type string "push" counts as a send, and every other type, including an
        // unknown one, is shown as received; equals is called on getType, so the type must not be
        // null.
        if (itemData.getType().equals("push")){
            tvCount.setText("赠送数量: "+itemData.getCount()+" （手续费: "+itemData.getService_charge()+")");
        }else {
            tvCount.setText("接收数量: "+itemData.getCount()+" （手续费: "+itemData.getService_charge()+")");
        }
        tvNickname.setText("对方昵称: "+itemData.getUser_nickname());
        tvUid.setText("对方邀请号: "+itemData.getUid());
        tvDate.setText("操作时间: "+itemData.getCreate_date());
    }
}
