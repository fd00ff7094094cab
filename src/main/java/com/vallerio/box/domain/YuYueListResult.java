/*
 * Holds games grouped by day: date and lists run in parallel, so lists.get(i) holds the games for
 * date.get(i). Each game carries id, gamename, pic1, booking, box_discount, downloadnum, the
 * string list fuli and newgame.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Games open for booking: one list of games per entry of date.
 */
public class YuYueListResult {
    private List<String> date;
    /**
     * Must match date in size; with 3 dates, get(0) to get(2) are the groups and get(3) throws.
     */
    private List<List<ListsBean>> lists;

    public List<String> getDate() {
        return date;
    }

    public List<List<ListsBean>> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String id;
        private String gamename;
        private String pic1;
        private String booking;
        private String box_discount;
        private String downloadnum;
        private List<String> fuli;
        private String newgame;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getBooking() {
            return booking;
        }

        /**
         * The only setter here, so booking can be changed in place on a loaded entry.
         */
        public void setBooking(String booking) {
            this.booking = booking;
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

        public String getNewgame() {
            return newgame;
        }
    }
}
