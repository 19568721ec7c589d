/*
 * Sends a gift of one of two kinds to another user. onCreate reads the type from the intent, picks
 * the title from it and focuses the UID field. getData then fetches a value for that type from the
 * server into the service-charge field. The submit handler checks that the UID and amount are
 * filled in and sends them with the type. On success it shows a toast, posts a "giveSuccess" event
 * and closes the screen.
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
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

public class GiveToActivity extends MyBaseActivity {

    @BindView(R.id.public_btn)
    Button public_btn;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_service_charge)
    EditText et_service_charge;
    /**
     * Sent with both requests, so the info fetched and the gift sent are of the same kind. It has
     * to be present, because onCreate calls equals on it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_to);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            CommonUtils.setNavigatorTitle(this,"赠送竹子");
        }else{
            CommonUtils.setNavigatorTitle(this,"赠送熊猫票");
        }
        public_btn.setText("赠送");
        et_name.setEnabled(true);
        et_name.setFocusable(true);
        et_name.setFocusableInTouchMode(true);
        et_name.requestFocus();
        CommonUtils.showSoftKeyboard(this.getWindow());
        // Runs after ButterKnife.bind because its answer is written into et_service_charge.
        getData();
    }
    private void getData(){
        RequestParams params = new RequestParams();
        params.put("type",type);
        NetworkUtils.get(this,"v10/user_give_info",params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object model) {
                String data = ((SuccessSingleDataModel) model).getData();
                // The server's single data string is shown as it is; on failure the field keeps
                // its laid-out content.
                et_service_charge.setText(data);
            }
            @Override
            public void onFailure(int errorCode) {
            }
        }, SuccessSingleDataModel.class);
    }
    @OnClick({R.id.public_btn})
    public void public_btn(){
        CommonUtils.hideSoftKeyboard(GiveToActivity.this,this.getWindow());
        String et_name_text = et_name.getText().toString();
        String et_account_text = et_account.getText().toString();
        // Only emptiness is checked. The UID and amount go to the server as typed, and the
        // server's answer decides whether the gift goes through.
        if (et_name_text.isEmpty()){
            T.showShort(this,"请输入对方UID");
            return;
        }
        if (et_account_text.isEmpty()){
            T.showShort(this,"请输入赠送数量");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid",et_name_text);
        params.put("number",et_account_text);
        params.put("type",type);
        NetworkUtils.get(this,"v10/user_give_do",params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object model) {
                T.showShort(GiveToActivity.this,"已赠送");
                // The event is posted before the screen closes, so other screens that listen for
                // "giveSuccess" can react to the gift.
                EventBusUtils.sendEvent(new Event<>("giveSuccess"));
                finish();
            }
            @Override
            public void onFailure(int errorCode) {
            }
        }, SuccessSingleDataModel.class);
    }
}
