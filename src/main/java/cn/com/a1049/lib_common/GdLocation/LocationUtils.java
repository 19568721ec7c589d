package cn.com.a1049.lib_common.GdLocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtils {
    /**
     * Starts a single fix. The interface is called only when all six keys parse; "" from a failed
     * fix or a JSONException gives no call at all.
     */
    public static void getLocation(Context mContext, LocationUtilsInterface locationUtilsInterface){
        GdLocationUtils.start(mContext, new GdLocationUtils.onLocationListener() {
            @Override
            public void getData(AMapLocation mapLocation, String locationStr) {
                if(locationStr != null && !locationStr.isEmpty()){
                    JSONObject object = null;
                    try {
                        object = new JSONObject(locationStr);
                        // getString throws when a key is missing, e.g. province dropped for a null
                        // value, so the whole callback is skipped.
                        String province = object.getString("province");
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
