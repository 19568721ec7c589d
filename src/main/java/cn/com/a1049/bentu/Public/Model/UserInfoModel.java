/*
 * Used for the user returned by the login response: data carries token, uid, headimg, nickname,
 * count, wx and phone, all as text. LoginActivity passes the whole DataBean from getData() to
 * UserDataManage.setUserData. Field names match the JSON keys Gson fills, so renaming one leaves
 * it null.
 */
package cn.com.a1049.bentu.Public.Model;

/**
 * The signed-in user, as returned by login and user info.
 */
public class UserInfoModel {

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
        private String token;
        private String uid;
        private String headimg;
        private String nickname;
        private String count;
        private String wx;
        private String phone;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCount() {
            return count;
        }

        public String getWx() {
            return wx;
        }

        public String getPhone() {
            return phone;
        }
    }
}
