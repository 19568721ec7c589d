// Stand-in for the GDT ad SDK's SplashAD: no ad network here; shows a plain placeholder in the container,
// counts down five seconds with the listener calls a real SDK makes, and dismisses (or at once on skip).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.constants.LoadAdParams;

public class SplashAD {
    private static final long SHOW_MILLIS = 5000;
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadAdParams loadAdParams;
    private long remaining = SHOW_MILLIS;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(remaining);
            remaining -= 1000;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * appId, posId and fetchDelay are ignored, while the real SDK uses the ids to fetch an ad and
     * calls onNoAD when none comes; this stub never calls onNoAD or onADClicked.
     */
    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
    }

    /**
     * Stored but never read; the real SDK sends these details with its ad request.
     */
    public void setLoadAdParams(LoadAdParams loadAdParams) {
        this.loadAdParams = loadAdParams;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout placeholder = new FrameLayout(activity);
                placeholder.setBackgroundColor(Color.rgb(46, 125, 50));
                TextView text = new TextView(activity);
                text.setText("广告");
                text.setTextColor(Color.WHITE);
                text.setTextSize(40);
                placeholder.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                container.addView(placeholder, new ViewGroup.LayoutParams(-1, -1));
                skipContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        listener.onADDismissed();
    }
}
