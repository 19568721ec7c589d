/*
 * Holds the code, the message and a list of records. Each record has iid, day_count, number,
 * profit, create_date and end_date as text, plus two integers, state and is_get. The string fields
 * keep numbers as text, so anything computed from day_count, number or profit needs parsing first.
 */
package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * One page of zoo tasks.
 */
public class ZooActivityModel {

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
        private String iid;
        private String day_count;
        private String number;
        private String profit;
        private String create_date;
        private String end_date;
        /**
         * state and is_get are ints, so Gson leaves them at 0 when a key is absent, and that
         * cannot be told apart from a real 0.
         */
        private int state;
        private int is_get;

        public String getIid() {
            return iid;
        }

        public String getDay_count() {
            return day_count;
        }

        public String getNumber() {
            return number;
        }

        public String getProfit() {
            return profit;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getState() {
            return state;
        }

        public int getIs_get() {
            return is_get;
        }
    }
}
