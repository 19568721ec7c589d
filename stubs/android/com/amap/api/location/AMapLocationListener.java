// Stand-in for the AMap location SDK's AMapLocationListener: no AMap server here; receives each result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
