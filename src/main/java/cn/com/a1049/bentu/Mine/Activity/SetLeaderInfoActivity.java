/*
 * Form for the user's wx and phone values. onCreate binds the two EditText fields and the submit
 * button, then getData fetches the current user info and fills both fields. Pressing the button
 * sends whatever the fields hold at that moment to the v10/user_set_user_info endpoint. Both
 * requests leave onFailure empty.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Public.Model.UserInfoModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

/**
 * 设置团长信息
 */
public class SetLeaderInfoActivity extends MyBaseActivity{

    @BindView(R.id.et_wx)
    EditText et_wx;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.public_btn)
    Button public_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_leader_info);
        ButterKnife.bind(this);

        setTopViewHeight();
        CommonUtils.setNavigatorTitle(this,"设置社交信息");
        CommonUtils.showNavigatorAndBack(SetLeaderInfoActivity.this);

        public_btn.setText("提交");

        // This must run after binding, because its success callback writes into et_wx and
        // et_phone.
        getData();
    }

    private void getData(){
        NetworkUtils.get(this,"v10/user_info",new RequestParams(),
                new NetworkUtils.requestCallback(){

                    @Override
                    public void onSuccess(Object object) {
                        // The cast works because UserInfoModel.class is passed as the response
                        // type for this request.
                        UserInfoModel userInfoModel= (UserInfoModel) object;
                        // A value never set comes as null and leaves its field empty.
                        et_wx.setText(userInfoModel.getData().getWx());
                        et_phone.setText(userInfoModel.getData().getPhone());
                    }

                    @Override
                    public void onFailure(int code) {

                    }
                },UserInfoModel.class);
    }

    @OnClick(R.id.public_btn)
    public void public_btn(){
        // The values are read exactly as typed, with no check. If the fields are still empty, for
        // example before the load returns, empty strings are sent.
        String wx=et_wx.getText().toString();
        String phone=et_phone.getText().toString();
        RequestParams params=new RequestParams();
        params.put("wx",wx);
        params.put("phone",phone);
        // On success, T.showShort is called with "提交成功"; the form and the screen stay as they are.
        // onFailure does nothing.
        NetworkUtils.get(this,"v10/user_set_user_info"
                ,params,new NetworkUtils.requestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        T.showShort(SetLeaderInfoActivity.this,"提交成功");
                    }

                    @Override
                    public void onFailure(int code) {

                    }
                },SuccessSingleDataModel.class);
    }



}
