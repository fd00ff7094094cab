/*
 * Holds a decoded reply about claimed gifts: strings a and b and a page c. The page wraps the
 * entries with now_page and total_page, and each entry carries a name, card image, card text and
 * time.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged gifts the user has claimed.
 */
public class MyGift {
    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * lists is null when the reply has no lists key, and empty when it sends an empty array;
         * callers must cover both.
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
            private String name;
            private String card_image;
            private String card_info;
            private String time;

            public String getName() {
                return name;
            }

            public String getCard_image() {
                return card_image;
            }

            public String getCard_info() {
                return card_info;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
