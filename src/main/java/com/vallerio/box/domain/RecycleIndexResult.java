/*
 * Holds one decoded page of shop games with now_page and total_page, plus money as text. Each game
 * has an int id and an int point_off next to text fields for name, type, size and picture.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged games of the recycle point shop; money is the user's point balance.
 */
public class RecycleIndexResult {
    /**
     * money stays a string while point_off is an int, so comparing the balance with a game's
     * point_off needs money parsed first.
     */
    private String money;
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public String getMoney() {
        return money;
    }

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
        private int id;
        private String gamename;
        private String gametype;
        private String gamesize;
        private String pic1;
        private int point_off;

        public int getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getPic1() {
            return pic1;
        }

        public int getPoint_off() {
            return point_off;
        }
    }
}
