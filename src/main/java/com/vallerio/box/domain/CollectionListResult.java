/*
 * Describes one collection. A DetailsBean holds its title, excerpt and picture, and a list of
 * ListsBean rows holds the games, each with an id, a name, two picture URLs, a list of fuli
 * strings, a billion string and an optional VideoBean with a picture and URL. The page counters
 * are strings, unlike the int counters of the other paged replies here. Comparing pages therefore
 * needs a parse such as Integer.parseInt, which throws NumberFormatException on null or
 * non-numeric text.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Games of one collection. now_page and total_page are read as text here.
 */
public class CollectionListResult {
    private DetailsBean details;
    /**
     * Null, not an empty list, when the reply carries no lists, because this class creates no
     * default list.
     */
    private List<ListsBean> lists;
    private String now_page;
    private String total_page;

    public DetailsBean getDetails() {
        return details;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public String getNow_page() {
        return now_page;
    }

    public String getTotal_page() {
        return total_page;
    }

    public static class DetailsBean {
        private String post_title;
        private String post_excerpt;
        private String pic1;

        public String getPost_title() {
            return post_title;
        }

        public String getPost_excerpt() {
            return post_excerpt;
        }

        public String getPic1() {
            return pic1;
        }
    }

    public static class ListsBean {
        private String gameid;
        private String gamename;
        private String pic1;
        private String pic4;
        /**
         * Here fuli is a list of strings, unlike the single fuli string of the coupon centre rows,
         * and it is null when absent.
         */
        private List<String> fuli;
        private String billion;
        /**
         * Null for a game that has no video object, so check it before calling getPic or getUrl.
         */
        private VideoBean video;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic4() {
            return pic4;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getBillion() {
            return billion;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class VideoBean {
            private String pic;
            private String url;

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
