// Stand-in for the GDT ad SDK's RewardVideoAD: no ad network here; "plays" a plain full-screen placeholder
// for 15 seconds and makes the listener calls a real SDK makes, in order.
package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private static final long PLAY_MILLIS = 15000;
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final Context context;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long expireTimestamp;
    private boolean loaded;
    private boolean shown;

    /**
     * posId is ignored here, while the GDT SDK requests an ad for that placement.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
                loaded = true;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout content = new FrameLayout(context);
        content.setBackgroundColor(Color.rgb(21, 101, 192));
        TextView text = new TextView(context);
        text.setText("广告播放中");
        text.setTextColor(Color.WHITE);
        text.setTextSize(28);
        content.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", UUID.randomUUID().toString());
                listener.onReward(reward);
                dialog.dismiss();
                listener.onADClose();
            }
        }, PLAY_MILLIS);
    }
}
