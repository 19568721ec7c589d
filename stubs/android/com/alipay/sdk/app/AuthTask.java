// Stand-in for the Alipay SDK's AuthTask: no Alipay app here; answers an auth request the way a successful
// Alipay sign-in does, with the auth code taken from the auth info's target_id.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String targetId = "";
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("target_id")) {
                targetId = pair.substring(eq + 1);
            }
        }
        Map<String, String> answer = new HashMap<>();
        if (targetId.isEmpty()) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "参数错误");
            answer.put("result", "");
            return answer;
        }
        // The same target_id always gives the same 16-digit user id.
        String userId = "2088" + String.format("%012d", (targetId.hashCode() & 0x7fffffffL) % 1000000000000L);
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "success=true&result_code=200&auth_code=" + targetId + "&user_id=" + userId);
        return answer;
    }
}
