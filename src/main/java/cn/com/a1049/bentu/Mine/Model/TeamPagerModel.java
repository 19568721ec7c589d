/*
 * Each list entry nests a UserDTO holding headimg, nickname, uid and wx, next to the entry's own
 * date and an is_effective integer. Gson picks the nested class from the user field's declared
 * type, so the JSON must follow the same nesting. Field names must match the keys exactly.
 */
package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * One page of team members.
 */
public class TeamPagerModel {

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
        private UserDTO user;
        private String date;
        /**
         * An int, so Gson leaves it at 0 when the key is absent, which reads the same as an
         * explicit 0.
         */
        private int is_effective;

        public UserDTO getUser() {
            return user;
        }

        public String getDate() {
            return date;
        }

        public int getIs_effective() {
            return is_effective;
        }
    }

    public static class UserDTO {
        private String headimg;
        private String nickname;
        private String uid;
        private String wx;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public String getWx() {
            return wx;
        }
    }
}
