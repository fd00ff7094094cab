/*
 * Holds one decoded page of a news or event list together with its page counters. Each entry
 * carries an id, title, date, picture and a link to open.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged news or event list.
 */
public class MessageNewsResult {
    private List<ListsBean> lists;
    /**
     * A missing now_page or total_page key leaves the value at 0, and a missing lists key leaves
     * the list null, so readers must check for null before looping.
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
        private String id;
        private String post_title;
        private String post_date;
        private String pic1;
        private String openurl;

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPic1() {
            return pic1;
        }

        public String getOpenurl() {
            return openurl;
        }
    }
}
