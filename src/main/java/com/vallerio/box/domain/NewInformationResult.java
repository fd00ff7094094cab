/*
 * Holds one decoded page of news entries with its page counters; each entry has a picture, title,
 * excerpt and a link to open, all kept as text.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged news list.
 */
public class NewInformationResult {
    /**
     * A reply without the lists key leaves this null rather than empty.
     */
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
        private String pic1;
        private String post_title;
        private String post_excerpt;
        private String openurl;

        public String getPic1() {
            return pic1;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_excerpt() {
            return post_excerpt;
        }

        public String getOpenurl() {
            return openurl;
        }
    }
}
