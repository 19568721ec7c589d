/*
 * Holds an API reply of code, message and one string of data; AliPayUtils casts the network result
 * to it and reads data as the auth string.
 */
package cn.com.a1049.lib_common.Model;

/**
 * An API answer whose data is a single string.
 */
public class SuccessSingleDataModel {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
