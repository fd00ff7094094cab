/*
 * Holds the reply for one treasure's current draw: a status string a, and in c a single list of
 * players, each with avatar, nickname, num and day. Unlike the history reply, it carries no paging
 * numbers.
 */
package com.vallerio.box.ui.duobao;

import java.util.List;

/**
 * Users taking part in the current draw of one treasure.
 */
public class CoinDetailsNowResult {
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

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String avatar;
            private String nickname;
            private String num;
            private String day;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }

            public String getDay() {
                return day;
            }
        }
    }
}
