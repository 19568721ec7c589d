/*
 * Shows a splash ad at startup and then moves on to the login or main screen. onCreate checks
 * runtime permissions, or skips the check below Android 6.0, before fetchSplashAD loads the ad
 * into the container. The activity is its own SplashADListener: an ad dismissal goes through
 * next(), and a failed load goes through onNoAD. The canJump flag is set in onResume and cleared
 * in onPause, so the jump only happens while the activity is in the foreground. When there is no
 * ad, the handler delays the exit so the screen stays up at least minSplashTimeWhenNoAD ms.
 */
package cn.com.a1049.bentu.Splash.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Login.Activity.LoginActivity;
import cn.com.a1049.bentu.Main.Activity.MainActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.OaidHelper;
import cn.com.a1049.bentu.Utils.Utils;
import cn.com.a1049.lib_common.Utils.CacheUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends MyBaseActivity implements SplashADListener {
    /**
     * Set by onResume and by a first call to next(), and cleared by onPause; next() only leaves
     * the screen when it is already true.
     */
    public boolean canJump = false;
    private ViewGroup container;
    private TextView skipView;
    private ImageView splashHolder;
    private SplashAD splashAD;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When false, the activity just finishes after the ad without starting another screen; it is
     * read from the need_start_demo_list extra.
     */
    private boolean needStartDemoList = true;

    private String adId = "0";

    // 无广告时开屏页至少展示的时长（毫秒），避免立刻跳走造成类似"闪退"的观感
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Wall-clock time when the ad fetch started; onNoAD subtracts it to work out how much of the
     * minimum display time is still left.
     */
    private long fetchSplashADTime = 0;
    private static final String SKIP_TEXT = "点击跳过 %d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getOaid();
        container = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);

        
        // Both extras default to true, so a plain launch shows the logo and goes on to login or
        // main afterwards.
        boolean needLogo = getIntent().getBooleanExtra("need_logo", true);
        needStartDemoList = getIntent().getBooleanExtra("need_start_demo_list", true);

        if (!needLogo) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }

        // From Android 6.0 permissions are granted at runtime, so the ad is fetched only once
        // checkAndRequestPermission or onRequestPermissionsResult finds them all granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            // 如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用 SDK
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        }
        // The skip view is shown right away; onADTick fills in its countdown text.
        skipView.setVisibility(View.VISIBLE);
    }

    /**
     * Asks OaidHelper for device ids when no OAID is found in CacheUtils; the id arrives later
     * through OnIdsAvalid, which stores it under the key "oaid".
     */
    private void getOaid(){
        CacheUtils.removeString(this,"oaid");
        String oaid = CacheUtils.getString(this,"oaid");
        if(oaid==null||oaid.isEmpty()){
            OaidHelper mOaidHelper = new OaidHelper(new OaidHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String isSupport, String oaid, String vaid, String aaid) {
                    CacheUtils.setString(SplashActivity.this,"oaid",oaid);
                }
            });
            mOaidHelper.getDeviceIds(this);
        }

    }

    /**
     * Picks the next screen from the stored login token: no token starts LoginActivity, otherwise
     * MainActivity. Callers finish this activity afterwards.
     */
    private void jump() {
            if (Utils.getLoginToken(this) == null) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
    }

    /**
     * 拉取开屏广告的posId，可通过getIntent()传入，未传入时使用默认值。
     *
     * @return posId
     */
    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        if (TextUtils.isEmpty(posId)) {
            posId = "YOUR_SPLASH_POS_ID";
        }
        return posId;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions that are not yet granted, so the system dialog asks for at
        // most these three.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        } else {
            // 请求权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult checks for.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns true for an empty array, because then no entry is PERMISSION_DENIED.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other outcome, meaning a different request code or at least one denial, opens this
        // app's system settings page and closes the splash without fetching an ad.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appid,
                               String posId, SplashADListener adListener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        Map<String, String> extraInfo = new HashMap<String, String>();
        extraInfo.put("tag_s1", "value_s1");
        extraInfo.put("tag_s2", "value_s2");


        // The skip view is handed to the SDK as its skip control; this activity, as adListener,
        // receives the load, tick, dismiss and no-ad callbacks.
        splashAD = new SplashAD(activity, skipContainer, appid, posId, adListener, fetchDelay);
        /**
         * 当携带的信息准备好了，可以直接设置
         */

        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setLoginAppId("testAppId");
        loadAdParams.setLoginOpenid("testOpenId");
        loadAdParams.setUin("testUin");
        // Load params are set on the SplashAD before fetchAndShowIn starts the request.
        splashAD.setLoadAdParams(loadAdParams);
        splashAD.fetchAndShowIn(adContainer);
	}

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        // Example: with minSplashTimeWhenNoAD at 2000, a failure after 500 ms waits 1500 ms more,
        // and a failure after 2500 ms leaves with a delay of 0.
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD -
				alreadyDelayMills;//为防止加载广告失败后立刻跳离开屏可能造成的视觉上类似于"闪退"的情况，根据设置的minSplashTimeWhenNoAD
        // 计算出还需要延时多少
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needStartDemoList) {
                    jump();
                }
                SplashActivity.this.finish();
            }
        }, shouldDelayMills);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        // Rounds the remaining time to whole seconds: 4600 ms becomes 4.6, which rounds to 5 and
        // is shown through SKIP_TEXT.
        skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
    }

    /**
     * Called on ad dismissal and from onResume. If canJump is true, the activity jumps and
     * finishes. Otherwise it only sets canJump, so the jump waits for the next onResume, for
     * example after the user comes back from a clicked ad.
     */
    private void next() {
        if (canJump) {
            if (needStartDemoList) {
                this.jump();
            }
            this.finish();
        } else {
            canJump = true;
        }
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		// With the flag cleared, a dismissal that arrives while paused only sets the flag and
		// leaves the jump to onResume.
		canJump = false;
	}

    @Override
    protected void onResume() {
        super.onResume();
        // If next() set the flag while the activity was paused, this completes that deferred jump
        // now.
        if (canJump) {
            next();
        }
        // From here on, a dismissal jumps at once.
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed exit posted by onNoAD so it cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key events so they cannot close the splash before the ad flow
        // ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
