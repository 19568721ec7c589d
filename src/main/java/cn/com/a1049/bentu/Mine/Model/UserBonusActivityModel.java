/*
 * Plain getter and setter bean for a response made of an int code, a message string and a nested
 * DataDTO payload. The payload holds today's and total bonus plus three level counts, each paired
 * with its own bonus amount. No method does anything but read or write its field, so any checking
 * of code or of missing data falls to the caller.
 */
package cn.com.a1049.bentu.Mine.Model;

public class UserBonusActivityModel {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Fields never set keep Java defaults: null for the strings and 0 for the level counts.
     */
    public static class DataDTO {

        /**
         * Bonus amounts are held as strings, so any sum or comparison needs parsing first.
         */
        private String today_bonus;
        private String all_bonus;
        /**
         * Each levelN count is paired with the levelN_bonus string that follows it.
         */
        private int level1;
        private String level1_bonus;
        private int level2;
        private String level2_bonus;
        private int level3;
        private String level3_bonus;

        public String getToday_bonus() {
            return today_bonus;
        }

        public void setToday_bonus(String today_bonus) {
            this.today_bonus = today_bonus;
        }

        public String getAll_bonus() {
            return all_bonus;
        }

        public void setAll_bonus(String all_bonus) {
            this.all_bonus = all_bonus;
        }

        public int getLevel1() {
            return level1;
        }

        public void setLevel1(int level1) {
            this.level1 = level1;
        }

        public String getLevel1_bonus() {
            return level1_bonus;
        }

        public void setLevel1_bonus(String level1_bonus) {
            this.level1_bonus = level1_bonus;
        }

        public int getLevel2() {
            return level2;
        }

        public void setLevel2(int level2) {
            this.level2 = level2;
        }

        public String getLevel2_bonus() {
            return level2_bonus;
        }

        public void setLevel2_bonus(String level2_bonus) {
            this.level2_bonus = level2_bonus;
        }

        public int getLevel3() {
            return level3;
        }

        public void setLevel3(int level3) {
            this.level3 = level3;
        }

        public String getLevel3_bonus() {
            return level3_bonus;
        }

        public void setLevel3_bonus(String level3_bonus) {
            this.level3_bonus = level3_bonus;
        }

    }


}
