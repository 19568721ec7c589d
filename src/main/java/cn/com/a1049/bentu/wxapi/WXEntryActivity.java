/*
 * Receives WeChat's callbacks through the SDK. onCreate and onNewIntent feed the intent to
 * handleIntent, which calls onReq or onResp, and each of those finishes the screen. Only a
 * response with ERR_OK posts the shareAfter event; other responses post nothing.
 */
package cn.com.a1049.bentu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.a1049.bentu.Utils.WechatShareManager;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Utils.EventBusUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen: a successful share response is passed on as the "shareAfter" event.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatShareManager.WX_APP_ID, false);
        // If the SDK cannot handle the intent, no callback will come, so the screen closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.sendEvent(new Event<String>("shareAfter"));
        }
        finish();
    }
}
