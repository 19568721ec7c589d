/*
 * Parses into a data object holding a nested user with free_money, an is_bind_alipay flag, a list
 * of amount strings and content text. is_bind_alipay is an Integer rather than an int, so a
 * missing key leaves it null instead of 0, and callers must check it before unboxing.
 */
package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * Wallet info: balance, Alipay binding flag, the cash amounts on offer and the rules text.
 */
public class WalletModel {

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
        private UserBean user;
        private Integer is_bind_alipay;
        private List<String> list;
        private String content;

        public UserBean getUser() {
            return user;
        }

        public Integer getIs_bind_alipay() {
            return is_bind_alipay;
        }

        public List<String> getList() {
            return list;
        }

        public String getContent() {
            return content;
        }
    }

    public static class UserBean {
        private String free_money;

        public String getFree_money() {
            return free_money;
        }
    }
}
