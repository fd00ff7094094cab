/*
 * Holds one trade listing's detail: top-level strings a and b, and a CBean with a game name,
 * title, price, server, describe text and time, all strings with no setters.
 */
package com.vallerio.box.domain;

/**
 * One account for sale (transaction/details), read by DealDetailActivity.
 */
public class DealDetail {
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

    /**
     * Null when the reply has no c object. Each string inside is null when its key is missing.
     */
    public static class CBean {
        private String gamename;
        private String title;
        private String prices;
        private String server;
        private String describe;
        private String time;

        public String getGamename() {
            return gamename;
        }

        public String getTitle() {
            return title;
        }

        public String getPrices() {
            return prices;
        }

        public String getServer() {
            return server;
        }

        public String getDescribe() {
            return describe;
        }

        public String getTime() {
            return time;
        }
    }
}
