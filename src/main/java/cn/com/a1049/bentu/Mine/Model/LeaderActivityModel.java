/*
 * Wraps a single data object, not a list, holding head_img, nickname, wx and phone as text, next
 * to the usual code and message. The field names are the JSON keys Gson matches, so they must stay
 * as spelled.
 */
package cn.com.a1049.bentu.Mine.Model;

/**
 * The user's inviter.
 */
public class LeaderActivityModel {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_img;
        private String nickname;
        private String wx;
        private String phone;

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getWx() {
            return wx;
        }

        public String getPhone() {
            return phone;
        }
    }
}
