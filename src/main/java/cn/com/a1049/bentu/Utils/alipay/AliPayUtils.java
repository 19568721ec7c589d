/*
 * Logs in with Alipay in three steps. First it fetches the auth string from the API. Then it runs
 * the blocking AuthTask on a new thread. Finally, back on the UI thread, it checks the result and
 * sends the auth code to the API to bind the account. Outcomes reach the listener as loginSuccess
 * or loginFail; the pay callbacks are not called here.
 */
package cn.com.a1049.bentu.Utils.alipay;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.alipay.sdk.app.AuthTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay authorization: auth info from the API, the Alipay auth call off the main thread, then the
 * auth code back to the API, which binds the account.
 */
public class AliPayUtils {

    private static final String FAIL_MESSAGE = "授权失败";

    private final Activity activity;
    private final AliPayUtilsInterface aliPayUtilsInterface;

    public AliPayUtils(Activity activity, AliPayUtilsInterface aliPayUtilsInterface) {
        this.activity = activity;
        this.aliPayUtilsInterface = aliPayUtilsInterface;
    }

    public void authV2() {
        NetworkUtils.get(activity, "v10/user_alipay_auth_info", new RequestParams(), new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                // The data field of the first answer is handed to Alipay unchanged as the auth
                // string.
                final String authInfo = ((SuccessSingleDataModel) object).getData();
                // AuthTask.authV2 waits until the user finishes in Alipay, so it runs off the main
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleAuthResult(result);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(int code) {
                aliPayUtilsInterface.loginFail(FAIL_MESSAGE);
            }
        }, SuccessSingleDataModel.class);
    }

    private void handleAuthResult(Map<String, String> result) {
        // Success needs both the status "9000" and a result_code of "200" inside the result
        // string; anything else, including a missing entry, falls through to loginFail.
        if ("9000".equals(result.get("resultStatus"))) {
            Map<String, String> fields = parseResult(result.get("result"));
            if ("200".equals(fields.get("result_code"))) {
                bindAuthCode(fields.get("auth_code"));
                return;
            }
        }
        String memo = result.get("memo");
        // Alipay's memo is shown when present, so a cancel or error reads in its words; an empty
        // or absent memo falls back to the fixed message.
        aliPayUtilsInterface.loginFail(TextUtils.isEmpty(memo) ? FAIL_MESSAGE : memo);
    }

    private void bindAuthCode(String authCode) {
        RequestParams params = new RequestParams();
        params.put("auth_code", authCode);
        NetworkUtils.get(activity, "v10/user_alipay_auth", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                aliPayUtilsInterface.loginSuccess();
            }

            @Override
            public void onFailure(int code) {
                aliPayUtilsInterface.loginFail(FAIL_MESSAGE);
            }
        }, SuccessSingleDataModel.class);
    }

    /**
     * "k=v&k=v" into a map.
     */
    private static Map<String, String> parseResult(String result) {
        Map<String, String> fields = new HashMap<String, String>();
        if (result == null) {
            return fields;
        }
        for (String pair : result.split("&")) {
            // Each pair splits at its first '=', so a value may itself contain '='. A pair with an
            // empty key or no '=' is dropped, and a repeated key keeps its last value. For
            // example, "result_code=200&auth_code=ab=c" gives result_code 200 and auth_code ab=c.
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }
}
