/*
 * Holds one page of the user's coupons, with lists, now_page and total_page at the top level
 * rather than under a c wrapper as in VoucherResult. Each entry has gid, gamename, coupon_name,
 * coupon_money, pay_money and time, all as strings, so amounts must be parsed before any
 * arithmetic.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged list of the user's coupons. gid "0" means any game.
 */
public class VoucherListResult {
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
        private String gid;
        private String gamename;
        private String coupon_name;
        private String coupon_money;
        private String pay_money;
        private String time;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getTime() {
            return time;
        }
    }
}
