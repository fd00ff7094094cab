/*
 * Wraps one coupon centre page in CBean. Its ListsBean game rows each carry an id, a name, a
 * picture, a single fuli string and a list of CouponBean, and the page has int counters.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged coupon centre: games with their coupons.
 */
public class CouponIndexResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;
        /**
         * Both counters default to 0 when absent.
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
            private String gamename;
            private String pic1;
            private String fuli;
            /**
             * Null rather than empty for a game listed without coupons. These CouponBean entries
             * are the objects whose claim state can be set in place.
             */
            private List<CouponBean> coupons;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getFuli() {
                return fuli;
            }

            public List<CouponBean> getCoupons() {
                return coupons;
            }
        }
    }
}
