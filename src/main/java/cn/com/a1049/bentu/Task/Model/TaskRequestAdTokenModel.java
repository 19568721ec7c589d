package cn.com.a1049.bentu.Task.Model;

/**
 * The ad token for one video task, which ad network to use (1 GDT, 2 Baidu) and whether a phone
 * must be bound first (jumpphone 1).
 */
public class TaskRequestAdTokenModel {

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
        /**
         * data is the token string itself, nested inside the outer data object.
         */
        private String data;
        /**
         * The index picks the ad network: 1 for GDT, 2 for Baidu.
         */
        private int index;
        /**
         * jumpphone is 1 when a phone must be bound before the video.
         */
        private int jumpphone;

        public String getData() {
            return data;
        }

        public int getIndex() {
            return index;
        }

        public int getJumpphone() {
            return jumpphone;
        }
    }
}
