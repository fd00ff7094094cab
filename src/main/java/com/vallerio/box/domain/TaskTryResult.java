/*
 * Holds one page of trial tasks under c: the entries in lists, each a tid, gamename, pic and score
 * as strings, plus now_page and total_page. A reader can compare now_page with total_page to tell
 * whether more pages remain.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Trial task list: c holds one page of tasks.
 */
public class TaskTryResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;
        /**
         * Stays 0 when the JSON key is absent, since Gson leaves a missing int field at its
         * default.
         */
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListsBean {
            private String tid;
            private String gamename;
            private String pic;
            private String score;

            public String getTid() {
                return tid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic() {
                return pic;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
