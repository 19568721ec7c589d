package cn.com.a1049.lib_common.GdLocation;

/**
 * Gets one successful fix; every value is text, and a missing address part may be "null".
 */
public interface LocationUtilsInterface {
    /**
     * 传参
     * @param province  省
     * @param district 区/县
     * @param city 城市
     * @param address 地址
     * @param longitude 经度
     * @param latitude 纬度
     */
    void data(String province,String district,String city,String address,String longitude,String latitude);
}
