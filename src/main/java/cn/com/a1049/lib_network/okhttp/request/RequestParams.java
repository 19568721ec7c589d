package cn.com.a1049.lib_network.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of a request, in the order they were put.
 */
public class RequestParams {

    /**
     * Keeps put order. Putting a key again replaces its value but keeps its place.
     */
    public final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }
}
