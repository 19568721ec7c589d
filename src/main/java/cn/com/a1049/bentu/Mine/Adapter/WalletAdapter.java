/*
 * Shows a list of top-up amounts given as strings, highlights the amount the user taps, and
 * reports it through an optional callback. A tap stores the chosen index and rebinds every row, so
 * convert restyles all rows as highlighted or grey.
 */
package cn.com.a1049.bentu.Mine.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Interface.WalletActivityInterface;
import cn.com.a1049.bentu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> listData ;
    /**
     * Index of the selected amount; -1 means nothing has been chosen yet, and rows then keep the
     * layout's default look.
     */
    private int selectIndex = -1;
    public  WalletActivityInterface walletActivityInterface;

    public WalletAdapter(int layoutResId, List<String> data , Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String itemData) {
        TextView tvMoney = holder.getView(R.id.tv_money);
        FrameLayout fl = holder.getView(R.id.fl);
        // Any amount whose text contains "0.3" gets the first-time suffix, so this matches "0.3"
        // and also "10.3".
        if(itemData.contains("0.3")){
            tvMoney.setText(itemData+"元/首次");
        }else {
            tvMoney.setText(itemData+"元");
        }
        // Once a selection exists, every row is styled explicitly, so a recycled view cannot keep
        // the highlight from another position.
        if(selectIndex > -1){
            if(holder.getLayoutPosition() == selectIndex){
                fl.setBackground(mContext.getResources().getDrawable(R.drawable.corner_btn_start_color_border));
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.colorEnd));
            }else{
                fl.setBackground(mContext.getResources().getDrawable(R.drawable.corner_btn_grey_color_border));
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            }
        }
        //点击事件
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // indexOf matches by string equality, so with duplicate amounts the first copy
                // wins. For example, with "0.3", "10", "50", tapping "10" sets the index to 1, and
                // the rebind highlights row 1 and greys the others.
                selectIndex = listData.indexOf(itemData);
                notifyDataSetChanged();
                if (walletActivityInterface != null){
                    walletActivityInterface.click(itemData);
                }

            }
        });
    }
}
