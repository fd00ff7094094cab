/*
 * Holds one decoded page of gift entries with now_page and total_page. Each entry keeps its
 * figures as text, such as the remaining count, except status, which is an int.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged gift list.
 */
public class NoviceResult {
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
        private String id;
        private String name;
        private String excerpt;
        private String card_image;
        private String remain_num;
        /**
         * status is an int, so a non-numeric value in the reply makes decoding fail, and a missing
         * key reads as 0.
         */
        private int status;
        private String lastid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getCard_image() {
            return card_image;
        }

        public String getRemain_num() {
            return remain_num;
        }

        public int getStatus() {
            return status;
        }

        public String getLastid() {
            return lastid;
        }
    }
}
