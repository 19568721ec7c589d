// Stand-in for the Baidu ad SDK's RewardVideoAd: no ad network here; "plays" a plain full-screen placeholder
// for 15 seconds and makes the listener calls a real SDK makes, in order.
package com.baidu.mobads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RewardVideoAd {
    private static final long PLAY_MILLIS = 15000;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    private final Context context;
    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;

    /**
     * adId and useSurfaceView are ignored here, while the Baidu SDK requests an ad for the given
     * placement id.
     */
    public RewardVideoAd(Context context, String adId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                shown = false;
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout content = new FrameLayout(context);
        content.setBackgroundColor(Color.rgb(106, 27, 154));
        TextView text = new TextView(context);
        text.setText("广告播放中");
        text.setTextColor(Color.WHITE);
        text.setTextSize(28);
        content.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        listener.onAdShow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.playCompletion();
                dialog.dismiss();
                listener.onAdClose(1.0f);
            }
        }, PLAY_MILLIS);
    }
}
