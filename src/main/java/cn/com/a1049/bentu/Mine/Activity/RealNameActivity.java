/*
 * Shows whether the user has passed the real-name check and lets them start the authorization flow
 * that AliPayUtils.authV2 runs. onCreate fetches the status once and labels the button from it. A
 * tap starts authorization whatever the label says, and a successful login sends two events before
 * the screen closes.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.bentu.Utils.alipay.AliPayUtils;
import cn.com.a1049.bentu.Utils.alipay.AliPayUtilsInterface;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

public class RealNameActivity extends MyBaseActivity {

    @BindView(R.id.public_btn)
    Button public_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);

        ButterKnife.bind(this);

        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this, "支付宝认证");

        getData();
    }

    /**
     * Only the exact value "success" counts as verified. Any other string shows the authorize
     * label, and a failed request leaves the layout's own text.
     */
    private void getData() {
        RequestParams params = new RequestParams();

        NetworkUtils.get(
                this,
                "user_alipay_real_name",
                params,
                new NetworkUtils.requestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        SuccessSingleDataModel dataModel = (SuccessSingleDataModel) data;
                        if (dataModel.getData().equals("success")) {
                            public_btn.setText("已认证");
                        } else {
                            public_btn.setText("支付宝授权认证");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {

                    }
                },
                SuccessSingleDataModel.class
        );
    }

    @OnClick(R.id.public_btn)
    public void public_btn() {
        // Only loginSuccess acts. loginFail, paySuccess and payFail are empty, so a failed
        // authorization leaves the screen unchanged.
        new AliPayUtils(this, new AliPayUtilsInterface() {
            @Override
            public void loginSuccess() {
                T.showShort(RealNameActivity.this, "授权完成");
                // Both events are sent before finish, and the screen closes only after a
                // successful authorization.
                EventBusUtils.sendEvent(new Event<String>("updateMineUserInfo"));
                EventBusUtils.sendEvent(new Event<String>("userRealName"));

                finish();
            }

            @Override
            public void loginFail(String msg) {

            }

            @Override
            public void paySuccess() {

            }

            @Override
            public void payFail() {

            }
        }).authV2();
    }
}
