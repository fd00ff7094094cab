/*
 * Holds one decoded page of point records under c, with now_page and total_page and entries of
 * number, old_number, time and type as text.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged recycle point records. c holds a DataBean.
 */
public class RecyclePointRecordResult {
    private DataBean c;

    public DataBean getC() {
        return c;
    }

    public static class DataBean {
        private List<ListsBean> lists;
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
            private String number;
            /**
             * number and old_number are strings, so a change between them, say "120" against "100"
             * giving 20, needs both parsed first.
             */
            private String old_number;
            private String time;
            private String type;

            public String getNumber() {
                return number;
            }

            public String getOld_number() {
                return old_number;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }
        }
    }
}
