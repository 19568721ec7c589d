// Stand-in for the AMap location SDK's AMapLocationClient: no AMap server here; takes fixes from Android's
// own LocationManager and the address parts from Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_NO_LOCATION = 12;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            listener.onLocationChanged(toAMapLocation(fix));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        String provider = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            fail(provider, "定位服务未开启: " + provider);
            return;
        }
        try {
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            fail(provider, "缺少定位权限");
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
    }

    private void fail(String provider, String info) {
        final AMapLocation location = new AMapLocation(provider, ERROR_NO_LOCATION, info);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        });
    }

    private AMapLocation toAMapLocation(Location fix) {
        try {
            // Addresses are looked up whatever the option's needAddress says, unlike the AMap SDK,
            // which returns no address parts when it is false.
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                return new AMapLocation(fix, orEmpty(a.getAdminArea()), orEmpty(a.getLocality()),
                        orEmpty(a.getSubLocality()), orEmpty(a.getAddressLine(0)));
            }
        } catch (IOException e) {
            // No geocoding service: the fix is still delivered, without address parts.
        }
        return new AMapLocation(fix, "", "", "", "");
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
