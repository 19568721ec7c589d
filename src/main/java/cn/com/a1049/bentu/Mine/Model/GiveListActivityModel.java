/*
 * Carries the response code and message plus a list of records, each with a type, count,
 * service_charge, the other user's nickname and uid, and a creation date, all as text. Gson fills
 * the fields by name, so each must match its JSON key, snake case included.
 */
package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * One page of gifts sent ("push") and received ("pull").
 */
public class GiveListActivityModel {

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

    /**
     * Every value is a string, so count and service_charge must be parsed before any arithmetic.
     */
    public static class DataDTO {
        private String type;
        private String count;
        private String service_charge;
        private String user_nickname;
        private String uid;
        private String create_date;

        public String getType() {
            return type;
        }

        public String getCount() {
            return count;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUid() {
            return uid;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}
