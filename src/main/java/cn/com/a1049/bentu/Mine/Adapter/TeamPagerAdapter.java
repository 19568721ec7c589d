/*
 * Fills one row per team member with an avatar, a nickname with invite id, a join date and a
 * WeChat contact. A valid-user status is added when the record is flagged effective. The avatar is
 * loaded through the shared image loader singleton.
 */
package cn.com.a1049.bentu.Mine.Adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Model.TeamPagerModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.lib_image_loader.app.ImageLoaderManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamPagerAdapter extends BaseQuickAdapter<TeamPagerModel.DataDTO, BaseViewHolder> {
    private Context mContext;
    private List<TeamPagerModel.DataDTO> listData ;

    public TeamPagerAdapter(int layoutResId, List<TeamPagerModel.DataDTO> data , Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamPagerModel.DataDTO itemData) {
        ImageView ivHeadimg = holder.getView(R.id.iv_headimg);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvPintuan = holder.getView(R.id.tv_pintuan);
        TextView tvLastTime = holder.getView(R.id.tv_last_time);
        // Every field except the join date comes from the nested user object, so each record must
        // carry a non-null user.
        ImageLoaderManager.getInstance().commonDisplayImageForView(ivHeadimg,itemData.getUser().getHeadimg());
        tvNickname.setText("昵称: "+itemData.getUser().getNickname()+"("+itemData.getUser().getUid()+")");
        tvDate.setText("加入时间: "+itemData.getDate());
        // Only the value 1 adds the status text, and any other value shows the contact alone; both
        // branches call setText, so a recycled row never keeps a stale status.
        if (itemData.getIs_effective() == 1){
            tvPintuan.setText("微信: "+itemData.getUser().getWx()+"    状态: "+"有效用户");
        }else {
            tvPintuan.setText("微信: "+itemData.getUser().getWx());
        }
    }
}
