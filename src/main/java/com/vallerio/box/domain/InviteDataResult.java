/*
 * Wraps one page in CBean: a list of DataBean rows with int page counters, where each row carries
 * username, time and flb strings.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged invited users or their payments.
 */
public class InviteDataResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<DataBean> lists;
        private int now_page;
        private int total_page;

        public List<DataBean> getLists() {
            return lists;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }
    }

    /**
     * DataBean sits beside CBean rather than inside it, so its rows are referred to as
     * InviteDataResult.DataBean.
     */
    public static class DataBean {
        private String username;
        private String time;
        private String flb;

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public String getFlb() {
            return flb;
        }
    }
}
