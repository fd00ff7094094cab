/*
 * Models one page of a game's threads: a top-level string a, and a CBean holding ListsBean
 * entries, int page counters and an isgame int. Each entry carries the poster's name and avatar,
 * the content, the creation time, a good count with an isgood int, a reply count, attached
 * pictures as PicBean URLs, a coin string, a member level and inline replies as listscomments with
 * a name and content. Only good and isgood have setters, so a caller can change those two on a
 * received entry in place while everything else stays as parsed.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged comments, questions or answers of a game.
 */
public class CommentsResult {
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
         * Int counters default to 0 when the reply omits them, so an absent total_page reads as 0
         * and a loop check such as now_page < total_page stops at once.
         */
        private int now_page;
        private int total_page;
        private int isgame;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getIsgame() {
            return isgame;
        }

        public static class ListsBean {
            private String id;
            private String avatar;
            private String full_name;
            private String content;
            private String createtime;
            private String good;
            private int isgood;
            private String number_reply;
            /**
             * Null, not empty, for an entry without pictures, so iterate only after a null check.
             */
            private List<PicBean> pic;
            private String coin;
            private int supermemberlevel;
            /**
             * The nested class is named in lower case, listscomments, and this field is null when
             * the entry has no replies attached.
             */
            private List<listscomments> listscomments;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getGood() {
                return good;
            }

            /**
             * good is text while isgood is an int, so update both together, for example
             * setGood("6") with setIsgood(1), or the two can disagree.
             */
            public void setGood(String good) {
                this.good = good;
            }

            public int getIsgood() {
                return isgood;
            }

            public void setIsgood(int isgood) {
                this.isgood = isgood;
            }

            public String getNumber_reply() {
                return number_reply;
            }

            public List<PicBean> getPic() {
                return pic;
            }

            public String getCoin() {
                return coin;
            }

            public int getSupermemberlevel() {
                return supermemberlevel;
            }

            public List<listscomments> getListscomments() {
                return listscomments;
            }

            public static class PicBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class listscomments {
                private String full_name;
                private String content;

                public String getFull_name() {
                    return full_name;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
