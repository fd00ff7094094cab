/*
 * Holds a decoded page c of sub-account entries and a text d. The page has the usual lists,
 * now_page and total_page, and each entry keeps id and status as ints and everything else,
 * including price, points and both times, as text.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged recycled or market sub-accounts; d is the rule text.
 */
public class RecycleListResult {
    private CBean c;
    private String d;

    public CBean getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public static class CBean {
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
            /**
             * id is an int while gid is a string, so the two can't be compared without converting
             * one.
             */
            private int id;
            private String gid;
            private String gamename;
            private String nickname;
            private String pic1;
            private String price;
            private String servername;
            private String hint;
            private String time;
            /**
             * endTime is camel case unlike the snake-case keys around it, so decoding fills it
             * only from a reply key spelled endTime exactly.
             */
            private String endTime;
            private String points;
            /**
             * status is an int, so a missing key reads as 0 and cannot be told apart from a sent
             * 0.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getGid() {
                return gid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPic1() {
                return pic1;
            }

            public String getPrice() {
                return price;
            }

            public String getServername() {
                return servername;
            }

            public String getHint() {
                return hint;
            }

            public String getTime() {
                return time;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPoints() {
                return points;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
