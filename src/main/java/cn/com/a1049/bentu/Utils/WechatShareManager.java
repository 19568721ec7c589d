/*
 * Shares a bitmap to WeChat as an image message with a JPEG thumbnail, either to one chat or to
 * Moments. getInstance builds one SDK handle from the application context and registers the app
 * id. shareImage then sends each request through that handle, and WXEntryActivity receives the
 * reply.
 */
package cn.com.a1049.bentu.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares an image to a WeChat chat ("share_wx") or to Moments ("share_pyq"). The answer comes back
 * through wxapi.WXEntryActivity.
 */
public class WechatShareManager {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;

    private static WechatShareManager instance;
    private final IWXAPI api;

    private WechatShareManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context.getApplicationContext());
        }
        return instance;
    }

    public void shareImage(Bitmap bitmap, String type) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumbData(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Only the exact string "share_pyq" picks Moments; any other value, null included, sends
        // to a chat.
        req.scene = "share_pyq".equals(type) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private byte[] thumbData(Bitmap bitmap) {
        // The width is fixed at 150 and the aspect ratio kept: a 600x400 bitmap gives 150*400/600
        // = 100. The max(1, ...) guards stop a zero width from dividing by zero and keep a very
        // wide image's height from rounding to 0.
        int height = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
