/*
 * Holds the code, the message and a list of entries, each with time and content as text. Gson
 * matches the fields to the JSON keys by name.
 */
package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageActivityModel {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
