/*
 * Holds the replies to one topic comment as c.lists, each reply carrying id, avatar, full_name,
 * content, createtime, good and number_reply as strings plus the ints isgood and svip. Only
 * getters are declared, so values come in through reflection-based binding such as Gson and stay
 * unchanged afterward.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Replies to one topic comment.
 */
public class TopicCommentDetail {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String id;
            private String avatar;
            private String full_name;
            private String content;
            private String createtime;
            private String good;
            /**
             * An int, unlike the string good, so the JSON value must be numeric for the parse to
             * succeed; an absent key leaves 0.
             */
            private int isgood;
            private String number_reply;
            /**
             * Also an int; 0 when the key is absent.
             */
            private int svip;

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

            public int getIsgood() {
                return isgood;
            }

            public String getNumber_reply() {
                return number_reply;
            }

            public int getSvip() {
                return svip;
            }
        }
    }
}
