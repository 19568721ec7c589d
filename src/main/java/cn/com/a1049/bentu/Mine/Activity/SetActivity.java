/*
 * Settings screen. onCreate inflates the layout, binds views, titles the navigator, labels the
 * bottom button "退出登录" and shows the version name. Three rows open AgentWebActivity with a title
 * and an address, and the update row hands off to AppUpdateManage. The log-out button and the
 * account-cancellation row each ask for confirmation in an AlertDialog. Both confirmed paths end
 * the same way: stored user data is cleared, LoginActivity is started and a "quit" event is posted
 * on the event bus. Cancellation does this only after its server request succeeds.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Login.Activity.LoginActivity;
import cn.com.a1049.bentu.Public.AgentWeb.AgentWebActivity;
import cn.com.a1049.bentu.Public.Manage.UserDataManage;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_app_update.AppUpdateManage;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.DeviceUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

/**
 * 设置
 */
public class SetActivity extends MyBaseActivity{

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.public_btn)
    Button public_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout. tv_version and public_btn are null until this call.
        ButterKnife.bind(this);

        setTopViewHeight();
        CommonUtils.setNavigatorTitle(this,"设置");
        CommonUtils.showNavigatorAndBack(SetActivity.this);

        public_btn.setText("退出登录");

        tv_version.setText(DeviceUtils.getVersionName(this));
    }

    /**
     * These three handlers differ only in the title and url extras they pass to AgentWebActivity.
     */
    @OnClick(R.id.ll_protocol)
    public void ll_protocol(){
        Intent intent=new Intent(SetActivity.this, AgentWebActivity.class);
        intent.putExtra("title","用户协议");
        intent.putExtra("url","https://app-host.example/help/agreement");
        startActivity(intent);
    }

    @OnClick(R.id.ll_service)
    public void ll_service(){
        Intent intent=new Intent(SetActivity.this, AgentWebActivity.class);
        intent.putExtra("title","关于我们");
        intent.putExtra("url","https://app-host.example/help/about");
        startActivity(intent);
    }

    @OnClick(R.id.ll_privacy)
    public void ll_privacy(){
        Intent intent=new Intent(SetActivity.this, AgentWebActivity.class);
        intent.putExtra("title","隐私政策");
        intent.putExtra("url","https://app-host.example/help/privacy");
        startActivity(intent);
    }

    /**
     * Nothing happens until the positive button is pressed. The negative listener is empty, so
     * cancelling only dismisses the dialog.
     */
    @OnClick(R.id.public_btn)
    public void public_btn() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored user data is cleared first, then the login screen is started, then the
                // quit event is posted. This activity does not finish itself here.
                UserDataManage.cleanUserData(SetActivity.this);
                startActivity(new Intent(SetActivity.this, LoginActivity.class));
                //退出登录
                EventBusUtils.sendEvent(new Event<>("quit"));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setMessage("是否确认退出？");
        builder.show();
    }

    @OnClick(R.id.ll_update)
    public void ll_update() {
        // Passes this activity, a fixed type string and a base address. What the user sees after
        // that is decided inside AppUpdateManage.
        AppUpdateManage.getInstance().checkAppVersion(this,"user", "https://app-host.example/");
    }

    @OnClick(R.id.ll_cancellation)
    public void ll_cancellation() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Local data is cleared only in onSuccess. onFailure does nothing, so a failed
                // cancellation request leaves the stored user data and this screen as they were.
                NetworkUtils.get(SetActivity.this, "v10/user_cancellation",
                        new RequestParams(), new NetworkUtils.requestCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                UserDataManage.cleanUserData(SetActivity.this);
                                startActivity(new Intent(SetActivity.this, LoginActivity.class));
                                //退出登录
                                EventBusUtils.sendEvent(new Event<>("quit"));
                            }

                            @Override
                            public void onFailure(int code) {

                            }
                        }, SuccessSingleDataModel.class);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setMessage("是否要注销账号，注销后无法恢复？");
        builder.show();
    }

}
