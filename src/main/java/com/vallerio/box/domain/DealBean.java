/*
 * Models one page of trade listings: a top-level string a, and a CBean with ListsBean rows plus
 * int page counters. Each row has an id, a game name and icon, a picture, a price, a server, a
 * time, a title and a hint as strings, and sell as an int.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged trade list. sell 1 marks a sold item.
 */
public class DealBean {
    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;
        /**
         * The counters default to 0 when absent, so an empty reply reads as page 0 of 0.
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
            private String gameicon;
            private String pic1;
            /**
             * prices stays a string, so any sum or comparison must parse it first.
             */
            private String prices;
            /**
             * sell is the only int in a row. When the key is missing it defaults to 0, which reads
             * the same as an unsold item.
             */
            private int sell;
            private String server;
            private String time;
            private String title;
            private String hint;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPic1() {
                return pic1;
            }

            public String getPrices() {
                return prices;
            }

            public int getSell() {
                return sell;
            }

            public String getServer() {
                return server;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getHint() {
                return hint;
            }
        }
    }
}
