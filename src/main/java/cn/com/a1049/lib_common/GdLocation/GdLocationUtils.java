/*
 * Static helpers around the AMap location service: start stores a callback and launches
 * AMapService, which later reads that callback back through getOnLocationListener. getLocationStr
 * turns a successful fix into a flat JSON string of six fields. It builds a GPSInfo list and hands
 * it to changeNotArrayDateToJson through static fields. Those fields, message, object and
 * jsonString, are shared and overwritten on every call, including by changeUUIDToJson. The class
 * also supplies a continuous-location option preset and a cached date formatter.
 */
package cn.com.a1049.lib_common.GdLocation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高德地图
 */
public class GdLocationUtils {
    /**
     * Only one callback is held, and each start or setOnLocationListener call replaces it.
     */
    private static onLocationListener onLocationListener;
    private static JSONObject object = null, object2 = null;
    private static String jsonString = null;
    private static List<GPSInfo> message = null;

    private static SimpleDateFormat sdf = null;
    public static final String URL_H5LOCATION = "file:///android_asset/location.html";  //定位h5的url
    public static final String KEY_URL = "URL";
    public static final int MSG_LOCATION_START = 0;// 开始定位

    public static final int MSG_LOCATION_FINISH = 1;// 定位完
    public static final int MSG_LOCATION_STOP = 2;// 定位完(停止)

    /**
     * 开始高德原生定位
     */

    public static void start(Context context, onLocationListener listener){
        Intent intent = new Intent(context, AMapService.class);
        context.startService(intent);
        // Stored after the service is requested; AMapService reads it only when its fix arrives.
        onLocationListener = listener;
    }

    public static onLocationListener getOnLocationListener() {
        return onLocationListener;
    }

    public static void setOnLocationListener(onLocationListener listener) {
        onLocationListener = listener;
    }
    /**
     * Gps设置
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // With setOnceLocation(false) below, this preset keeps reporting every 2000 ms until it is
        // stopped.
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        return mOption;
    }
    public static synchronized String getLocationStr(AMapLocation location) {
        if (null == location) {
            return null;
        }

        // A fresh list is made on each call, so results never carry over from an earlier fix.
        message = new ArrayList<GPSInfo>();

        // A nonzero error code leaves the list empty, and the method then returns null.
        if (location.getErrorCode() == 0) {
            GPSInfo tgpsInfo=new GPSInfo();
            tgpsInfo.setID("province");
            tgpsInfo.setName(location.getProvince());
            message.add(tgpsInfo);
            GPSInfo tgpsInfo1=new GPSInfo();
            tgpsInfo1.setID("longitude");
            // Doubles are turned into text by string concatenation, so 116.397 becomes "116.397".
            tgpsInfo1.setName(location.getLongitude()+"");
            message.add(tgpsInfo1);
            GPSInfo tgpsInfo2=new GPSInfo();
            tgpsInfo2.setID("latitude");
            tgpsInfo2.setName(location.getLatitude()+"");
            message.add(tgpsInfo2);
            GPSInfo tgpsInfo3=new GPSInfo();
            tgpsInfo3.setID("address");
            // Concatenation turns a null address into the text "null". Province above is not
            // concatenated, so a null province is dropped from the JSON instead.
            tgpsInfo3.setName(location.getAddress()+"");
            message.add(tgpsInfo3);
            GPSInfo tgpsInfo4=new GPSInfo();
            tgpsInfo4.setID("district");
            tgpsInfo4.setName(location.getDistrict()+"");
            message.add(tgpsInfo4);
            GPSInfo tgpsInfo5=new GPSInfo();
            tgpsInfo5.setID("city");
            tgpsInfo5.setName(location.getCity()+"");
            message.add(tgpsInfo5);
        }

        if (message.size() > 0) {
            return changeNotArrayDateToJson();
        } else {
            return null;
        }
    }

    /**
     * 格式化时间
     */
    public static synchronized String formatUTC(long ts, String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        // The formatter is created once and then reused through applyPattern. If construction
        // throws, sdf stays null, "NULL" is returned, and the next call tries again.
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(format, Locale.CHINA);
            } catch (Throwable e) {

            }
        } else {
            sdf.applyPattern(format);
        }
        return sdf == null ? "NULL" : sdf.format(ts);
    }

    /**
     * 根据传过来的复杂的数据组织成为Json
     */
    private static String changeNotArrayDateToJson() {
        object = new JSONObject();
        try {
            for (int k = 0; k < message.size(); k++) {
                // The IDs are distinct, so each GPSInfo becomes one key. A null name removes its
                // key instead of storing null.
                object.put(message.get(k).getID(), message.get(k)
                        .getName());
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        jsonString = object.toString();
        return jsonString;
    }

    /**
     * 传deviceid及code
     */
    public static String changeUUIDToJson(String registrationId) {
        // With registrationId "R1" the result is
        // {"message":"deviceId","content":{"registrationId":"R1"},"code":"0"}.
        object = new JSONObject();
        object2 = new JSONObject();


        try {
            object2.put("registrationId", registrationId);
            object.put("message", "deviceId");
            object.put("content", object2);
            object.put("code", "0");

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        jsonString = object.toString();
        return jsonString;
    }

    public interface onLocationListener {
        /**
         * locationStr is the JSON from getLocationStr, or empty when that method returned null.
         */
        void getData(AMapLocation mapLocation, String locationStr);
    }

    /**
     * One key/value pair for the JSON built by changeNotArrayDateToJson.
     */
    public static class GPSInfo {
        private String ID;
        private String Name;
        public String getID() {
            return ID;
        }
        public void setID(String ID) {
            this.ID = ID;
        }
        public String getName() {
            return Name;
        }
        public void setName(String name) {
            Name = name;
        }
    }
}
