/*
 * Parses as code, message and a data object whose list field holds one flat set of twelve strings:
 * title, reward and state for each of video1, video2, share_pyq and share_wx. Despite its name,
 * list is not an array: getData().getList() returns a single ListBean. Each getter returns null
 * when its key is missing from the JSON.
 */
package cn.com.a1049.bentu.Task.Model;

/**
 * Today's tasks: title, reward and state ("done/limit") of the two videos and the two shares.
 */
public class TaskModel {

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
         * The JSON key list must hold an object. If it holds an array, Gson throws during the
         * model parse, and NetworkUtils reports that as failure code -1 even when the response
         * code was 200.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String video1_title;
            private String video1_reward;
            /**
             * States arrive as text, so any count inside them has to be parsed by the reader.
             */
            private String video1_state;
            private String video2_title;
            private String video2_reward;
            private String video2_state;
            private String share_pyq_title;
            private String share_pyq_reward;
            private String share_pyq_state;
            private String share_wx_title;
            private String share_wx_reward;
            private String share_wx_state;

            public String getVideo1_title() {
                return video1_title;
            }

            public String getVideo1_reward() {
                return video1_reward;
            }

            public String getVideo1_state() {
                return video1_state;
            }

            public String getVideo2_title() {
                return video2_title;
            }

            public String getVideo2_reward() {
                return video2_reward;
            }

            public String getVideo2_state() {
                return video2_state;
            }

            public String getShare_pyq_title() {
                return share_pyq_title;
            }

            public String getShare_pyq_reward() {
                return share_pyq_reward;
            }

            public String getShare_pyq_state() {
                return share_pyq_state;
            }

            public String getShare_wx_title() {
                return share_wx_title;
            }

            public String getShare_wx_reward() {
                return share_wx_reward;
            }

            public String getShare_wx_state() {
                return share_wx_state;
            }
        }
    }
}
