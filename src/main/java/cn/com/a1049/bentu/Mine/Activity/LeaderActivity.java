/*
 * Shows the current user's inviter. onCreate binds the views and fetches the inviter record once,
 * and the success callback fills in the avatar, nickname, WeChat id and phone, keeping the last
 * two in fields. The two copy handlers read those fields, so until a fetch succeeds they report an
 * empty value instead of copying. The bottom button opens SetLeaderInfoActivity, and nothing here
 * reloads the data when that screen returns.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Model.LeaderActivityModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.bentu.Utils.Utils;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_image_loader.app.ImageLoaderManager;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

public class LeaderActivity extends MyBaseActivity {


    @BindView(R.id.iv_headimg)
    ImageView iv_headimg;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_wx)
    TextView tv_wx;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.public_btn)
    Button public_btn;

    /**
     * These start as "" rather than null so the copy handlers can call isEmpty before any fetch
     * has answered.
     */
    private String wx = "";
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader);

        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);

        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this, "我的邀请人");

        public_btn.setText("设置社交信息");

        getData();
    }

    /**
     * Sends no parameters. onFailure does nothing, so a failed fetch keeps the layout's own view
     * contents and leaves wx and phone empty.
     */
    private void getData() {
        RequestParams params = new RequestParams();

        NetworkUtils.get(
                this,
                "v10/user_leader_info",
                params,
                new NetworkUtils.requestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        LeaderActivityModel dataModel = (LeaderActivityModel) data;
                        ImageLoaderManager.getInstance().commonDisplayImageForView(iv_headimg, dataModel.getData().getHead_img());
                        tv_nickname.setText(dataModel.getData().getNickname());
                        tv_wx.setText(dataModel.getData().getWx());
                        tv_phone.setText(dataModel.getData().getPhone());

                        // Stored apart from the TextViews so the copy actions work from the values
                        // the server returned.
                        wx = dataModel.getData().getWx();
                        phone = dataModel.getData().getPhone();
                    }

                    @Override
                    public void onFailure(int errorCode) {

                    }
                },
                LeaderActivityModel.class
        );
    }

    @OnClick(R.id.fl_copy_wx)
    public void fl_copy_wx() {
        if (wx.isEmpty()) {
            T.showShort(this, "微信号为空");
            return;
        }
        // Utils.copy returns whether it succeeded. The confirmation toast shows only on true; a
        // false result shows nothing.
        if (Utils.copy(this, wx)) {
            T.showShort(this, "微信号已复制到粘贴板");
        }
    }

    @OnClick(R.id.fl_copy_phone)
    public void fl_copy_phone() {
        if (phone.isEmpty()) {
            T.showShort(this, "手机号码为空");
            return;
        }
        if (Utils.copy(this, phone)) {
            T.showShort(this, "手机号码已复制到粘贴板");
        }
    }

    @OnClick(R.id.public_btn)
    public void public_btn() {
        startActivity(new Intent(this, SetLeaderInfoActivity.class));
    }
}
