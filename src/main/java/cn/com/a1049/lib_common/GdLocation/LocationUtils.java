package cn.com.a1049.lib_common.GdLocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtils {
    /**
     * Starts a single fix. The interface is called for every good fix, with an empty province when
     * the fix has none; "" from a failed fix or a JSONException gives no call at all.
     */
    public static void getLocation(Context mContext, LocationUtilsInterface locationUtilsInterface){
        GdLocationUtils.start(mContext, new GdLocationUtils.onLocationListener() {
            @Override
            public void getData(AMapLocation mapLocation, String locationStr) {
                if(locationStr != null && !locationStr.isEmpty()){
                    JSONObject object = null;
                    try {
                        object = new JSONObject(locationStr);
                        // A null province drops its key, so it is read as empty.
                        String province = object.optString("province");
                        String district = object.getString("district");
                        String city = object.getString("city");
                        String address = object.getString("address");
                        String longitude = object.getString("longitude");
                        String latitude = object.getString("latitude");

                        if(locationUtilsInterface != null){
                            locationUtilsInterface.data(province,district,city,address,longitude,latitude);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
