/*
 * Holds decoded new-game listings: a short top list of id, name, type and picture, and a nested
 * list of fuller entries that add discount, download count, a fuli list and newserver. The two
 * entry types share four fields but are separate classes, so one can't stand in for the other.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * New games: the top three, and one list of games per day.
 */
public class NewGameResult {
    private List<Top3Bean> top3;
    /**
     * The outer index picks the group and the inner one the game, so lists.get(0).get(2) is the
     * third game of the first group; either level is null when its key is missing.
     */
    private List<List<ListsBean>> lists;

    public List<Top3Bean> getTop3() {
        return top3;
    }

    public List<List<ListsBean>> getLists() {
        return lists;
    }

    public static class Top3Bean {
        private String id;
        private String gamename;
        private String gametype;
        private String pic1;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getPic1() {
            return pic1;
        }
    }

    public static class ListsBean {
        private String id;
        private String gamename;
        private String gametype;
        private String pic1;
        private String box_discount;
        private String downloadnum;
        private List<String> fuli;
        private String newserver;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getPic1() {
            return pic1;
        }

        public String getBox_discount() {
            return box_discount;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getNewserver() {
            return newserver;
        }
    }
}
