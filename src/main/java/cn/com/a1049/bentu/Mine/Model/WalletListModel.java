/*
 * Here the records sit one level deeper than in the other paged models: data is an object whose
 * list field holds the entries. Each entry has money, date, an int state and remarks. Callers go
 * through getData().getList(), and either step is null if its key is missing.
 */
package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * One page of cash withdrawal records.
 */
public class WalletListModel {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String money;
            private String date;
            /**
             * Numeric state; it stays 0 when the key is absent.
             */
            private int state;
            private String remarks;

            public String getMoney() {
                return money;
            }

            public String getDate() {
                return date;
            }

            public int getState() {
                return state;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}
