/*
 * Lets the user enter a phone number and send it to the server to bind it. onCreate titles the
 * screen, labels the button, focuses the input and shows the soft keyboard. The button handler
 * sends the number and closes the screen once the server reports success.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

public class BindPhoneActivity extends MyBaseActivity {

    @BindView(R.id.public_btn)
    Button public_btn;
    @BindView(R.id.et_name)
    EditText et_name;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        type = getIntent().getStringExtra("type");
        CommonUtils.setNavigatorTitle(this,"绑定手机号码");
        public_btn.setText("提交");
        // Enabling and focusing the field before the keyboard opens puts typing straight into it.
        et_name.setEnabled(true);
        et_name.setFocusable(true);
        et_name.setFocusableInTouchMode(true);
        et_name.requestFocus();
        CommonUtils.showSoftKeyboard(this.getWindow());
    }
    @OnClick({R.id.public_btn})
    public void public_btn(){
        // The keyboard is hidden first so it closes even when the input is rejected below.
        CommonUtils.hideSoftKeyboard(BindPhoneActivity.this,this.getWindow());
        String et_name_text = et_name.getText().toString();
        // Only empty input is rejected here; any other text goes to the server as typed, and the
        // server's answer decides the outcome.
        if (et_name_text.isEmpty()){
            T.showShort(this,"请输入手机号码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone",et_name_text);
        NetworkUtils.get(this,"v10/user_bind_phone",params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object model) {
                T.showShort(BindPhoneActivity.this,"绑定成功");
                finish();
            }
            // On failure the screen stays open with the number still in the field, so the user can
            // edit it and submit again.
            @Override
            public void onFailure(int errorCode) {
            }
        }, SuccessSingleDataModel.class);
    }
}
