/*
 * Holds one parsed page: the code and message every response carries, and a data list whose
 * entries each hold count, content and date as text. Gson fills the fields by name, so renaming
 * one leaves it null.
 */
package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * One page of bamboo (or panda ticket) records.
 */
public class BambooListActivityModel {

    private int code;
    private String message;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String count;
        private String content;
        private String date;

        public String getCount() {
            return count;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
