/*
 * Shows the user's bonus summary from one GET to v10/user_bonus_info, which is sent at the end of
 * onCreate once the layout is inflated, the views are bound and the navigation bar is set up. The
 * parsed UserBonusActivityModel fills today's bonus and the total bonus, plus a count and a bonus
 * figure for each of three levels. The right-hand button gets its label at once, but it is made
 * visible and given a click handler only after a successful answer. A click then opens a
 * two-button dialog.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Model.UserBonusActivityModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

public class UserBonusActivity extends MyBaseActivity{

    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.tv_today_bonus)
    TextView tv_today_bonus;
    @BindView(R.id.tv_all_bonus)
    TextView tv_all_bonus;
    @BindView(R.id.tv_level1_count)
    TextView tv_level1_count;
    @BindView(R.id.tv_level2_count)
    TextView tv_level2_count;
    @BindView(R.id.tv_level3_count)
    TextView tv_level3_count;
    @BindView(R.id.tv_level1_bonus)
    TextView tv_level1_bonus;
    @BindView(R.id.tv_level2_bonus)
    TextView tv_level2_bonus;
    @BindView(R.id.tv_level3_bonus)
    TextView tv_level3_bonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bonus);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout; they stay null before this call.
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.setNavigatorTitle(this, "分红中心");
        CommonUtils.showNavigatorAndBack(this);
        right_btn.setText("升级分红");
        // Runs last, so every bound field that the callback writes to is already set.
        getData();
    }

    private void getData() {
        NetworkUtils.get(this, "v10/user_bonus_info", new RequestParams(), new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast matches the model class passed as the last argument of the get call.
                // The data object is not null-checked, so an answer without one throws at the next
                // line.
                UserBonusActivityModel model = (UserBonusActivityModel)result;
                UserBonusActivityModel.DataDTO data = model.getData();
                // Prefixing an empty string turns each value into a String. If a getter returned
                // an int, passing it directly would call setText(int), which treats the number as
                // a resource id.
                tv_today_bonus.setText(""+data.getToday_bonus());
                tv_all_bonus.setText(""+data.getAll_bonus());
                tv_level1_count.setText(""+data.getLevel1());
                tv_level2_count.setText(""+data.getLevel2());
                tv_level3_count.setText(""+data.getLevel3());
                tv_level1_bonus.setText(""+data.getLevel1_bonus());
                tv_level2_bonus.setText(""+data.getLevel2_bonus());
                tv_level3_bonus.setText(""+data.getLevel3_bonus());
                // Visibility and the click handler are set only here, after a successful answer.
                right_btn.setVisibility(View.VISIBLE);
                right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // UserBonusActivity.this is needed because inside the listener, this
                        // refers to the OnClickListener.
                        AlertDialog.Builder dialog=new AlertDialog.Builder(UserBonusActivity.this);
                        // Both buttons only show the same short toast, and AlertDialog dismisses
                        // the dialog on either one.
                        dialog.setPositiveButton("邀请好友+熊猫票兑换升级",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                T.showShort(UserBonusActivity.this,"测试期暂停升级");
                            }
                        });
                        dialog.setNegativeButton("熊猫票直接兑换升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                T.showShort(UserBonusActivity.this,"测试期暂停升级");
                            }
                        });
                        dialog.setMessage("请选择升级方式？");
                        dialog.show();
                    }
                });
            }

            @Override
            public void onFailure(int code) {

            }
        }, UserBonusActivityModel.class);
    }

}
