/*
 * Holds one decoded page of a game's gifts plus a ginfo header with the game's name, picture, fuli
 * list and others text. Gift entries keep cid, point_off, point_off1 and remain_num as ints,
 * unlike most entries here.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Gifts of one game that can be bought with recycle points, with the game info.
 */
public class RecycleGameGiftResult {
    /**
     * ginfo is one object per page, not per gift, and stays null when the key is missing.
     */
    private GinfoBean ginfo;
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public GinfoBean getGinfo() {
        return ginfo;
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

    public static class GinfoBean {
        private String gamename;
        private String pic1;
        private List<String> fuli;
        private String others;

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getOthers() {
            return others;
        }
    }

    public static class ListsBean {
        private int cid;
        private String excerpt;
        /**
         * These ints are read straight from JSON numbers; a missing key leaves 0, and a
         * non-integer value such as 1.5 makes decoding throw.
         */
        private int point_off;
        private int point_off1;
        private int remain_num;

        public int getCid() {
            return cid;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public int getPoint_off() {
            return point_off;
        }

        public int getPoint_off1() {
            return point_off1;
        }

        public int getRemain_num() {
            return remain_num;
        }
    }
}
