/*
 * Reads a name, sends it to the login endpoint and, on success, stores the returned user data and
 * replaces itself with the main screen. The empty-name check runs before any request is made. On
 * failure the screen only relies on NetworkUtils having shown the message.
 */
package cn.com.a1049.bentu.Login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Main.Activity.MainActivity;
import cn.com.a1049.bentu.Public.Manage.UserDataManage;
import cn.com.a1049.bentu.Public.Model.UserInfoModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

/**
 * Sign-in with a user name. The server creates the user on first use; the returned user is stored
 * and the main screen opens.
 */
public class LoginActivity extends MyBaseActivity {

    /**
     * Name input; it is read only when the button is pressed.
     */
    private EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because setTopViewHeight and the title setter look up views in
        // it.
        setContentView(R.layout.activity_login);
        setTopViewHeight();
        CommonUtils.setNavigatorTitle(this, "登录");

        et_name = findViewById(R.id.et_name);
        findViewById(R.id.public_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                public_btn();
            }
        });
    }

    private void public_btn() {
        // The keyboard is hidden on every press, including when the name turns out to be empty.
        CommonUtils.hideSoftKeyboard(this, getWindow());
        String name = et_name.getText().toString();
        // Only the empty string is rejected; a name made of spaces is sent as is.
        if (name.isEmpty()) {
            T.showShort(this, "请输入用户名");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("name", name);
        NetworkUtils.get(this, "v10/user_login", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                // NetworkUtils calls onSuccess only for code 200, with the body parsed into the
                // class passed last (UserInfoModel here), so this cast holds.
                UserInfoModel model = (UserInfoModel) object;
                UserDataManage.setUserData(LoginActivity.this, model.getData());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish removes the login screen, so pressing back on the main screen does not
                // return here.
                finish();
            }

            @Override
            public void onFailure(int code) {
            }
        }, UserInfoModel.class);
    }
}
