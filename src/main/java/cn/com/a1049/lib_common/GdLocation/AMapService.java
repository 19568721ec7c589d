/*
 * Wraps the AMap location client in a started Android service that takes one high-accuracy fix per
 * start command. GdLocationUtils.start launches it. The callback stored there receives the raw fix
 * together with its JSON from GdLocationUtils.getLocationStr, or an empty string when no JSON is
 * built. After a delivered fix the service stops location and then stops itself, which releases
 * the client in onDestroy.
 */
package cn.com.a1049.lib_common.GdLocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Runs one high-accuracy location fix per start command and hands the result to the listener held
 * by GdLocationUtils, then stops itself.
 */
public class AMapService extends Service {
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    public AMapService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance on the application context, so a later start command
        // reuses the same client.
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(aMapLocationListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
        // If the process is killed, Android does not recreate the service to redo the fix.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Runs after stopSelf and releases the client's resources.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                String temp = null;
                if ((temp = GdLocationUtils.getLocationStr(location)) != null) {
                    GdLocationUtils.getOnLocationListener().getData(location, temp);
                } else
                    GdLocationUtils.getOnLocationListener().getData(location, "");
                //停止定位
                mLocationClient.stopLocation();
                stopSelf();
            } else {
                System.out.println("===定位失败");
            }
        }
    };
}
