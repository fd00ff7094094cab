/*
 * Holds one page of videos under c, with an int a beside it. Each entry in c.lists gives a game's
 * gameid, gamename, gameicon and gametype, the video url and video_pic, downloadnum, time, and two
 * string lists, fuli and comments. A caller can stop paging once now_page reaches total_page.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged videos of a game or the user's liked videos.
 */
public class VideoIsGoodResult {
    /**
     * An int, so a JSON value that is not a number makes Gson fail the whole parse.
     */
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
            private String gameid;
            private String gamename;
            private String gameicon;
            private String gametype;
            private String url;
            private String video_pic;
            private String downloadnum;
            private String time;
            /**
             * May be null rather than empty when the key is missing, so check before iterating;
             * the same holds for comments.
             */
            private List<String> fuli;
            private List<String> comments;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGametype() {
                return gametype;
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

            public String getTime() {
                return time;
            }

            public List<String> getFuli() {
                return fuli;
            }

            public List<String> getComments() {
                return comments;
            }
        }
    }
}
