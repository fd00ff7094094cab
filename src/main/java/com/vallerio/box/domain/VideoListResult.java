/*
 * Holds one page of the video feed under c, with an int a beside it. Each entry in c.lists carries
 * the video's id, its game's gameid, gamename and gameicon, url and video_pic, downloadnum, good,
 * share and commentsnum as strings, is_good, and the string lists fuli and comments. Unlike the
 * other fields, good and is_good have setters, so a screen can change them in place on a loaded
 * entry.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged video feed.
 */
public class VideoListResult {
    private int a;
    private CBean c;

    public int getA() {
        return a;
    }

    public CBean getC() {
        return c;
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
            private String id;
            private String gameid;
            private String gamename;
            private String gameicon;
            private String url;
            private String video_pic;
            private String downloadnum;
            private List<String> fuli;
            private String good;
            private String is_good;
            private String share;
            private String commentsnum;
            private List<String> comments;

            public String getId() {
                return id;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getUrl() {
                return url;
            }

            public String getVideo_pic() {
                return video_pic;
            }

            public String getDownloadnum() {
                return downloadnum;
            }

            public List<String> getFuli() {
                return fuli;
            }

            public String getGood() {
                return good;
            }

            /**
             * Stores the text as given; since good is a string, a caller that changes it by one
             * must parse it, add and format it back, e.g. "12" becomes "13".
             */
            public void setGood(String good) {
                this.good = good;
            }

            public String getIs_good() {
                return is_good;
            }

            /**
             * Stores the is_good text as given, with no check of its value.
             */
            public void setIs_good(String is_good) {
                this.is_good = is_good;
            }

            public String getShare() {
                return share;
            }

            public String getCommentsnum() {
                return commentsnum;
            }

            public List<String> getComments() {
                return comments;
            }
        }
    }
}
