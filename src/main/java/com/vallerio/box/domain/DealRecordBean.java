/*
 * Lists the user's trade records in CBean without paging. Each ListsBean has an id, a game name, a
 * picture, a price, a title, a status code, its display text status_str and an auditing remark.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Trade records of the user. status is a decimal number as text.
 */
public class DealRecordBean {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * There are no page counters here, unlike the other list replies, so the whole record set
         * arrives in one list.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String id;
            private String gamename;
            private String pic;
            private String prices;
            /**
             * Branching on status needs either a parse such as Integer.parseInt, which throws on
             * null or non-numeric text, or a string comparison like "2".equals(status), which
             * tolerates null.
             */
            private String status;
            private String status_str;
            private String title;
            private String auditing_remark;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic() {
                return pic;
            }

            public String getPrices() {
                return prices;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_str() {
                return status_str;
            }

            public String getTitle() {
                return title;
            }

            public String getAuditing_remark() {
                return auditing_remark;
            }
        }
    }
}
