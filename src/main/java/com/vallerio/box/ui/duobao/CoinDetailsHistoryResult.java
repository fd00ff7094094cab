/*
 * Holds a paged reply of one treasure's past draws: a status string a, and in c the draw rows plus
 * now_page and total_page for paging.
 */
package com.vallerio.box.ui.duobao;

import java.util.List;

/**
 * Past draws of one treasure, paged.
 */
public class CoinDetailsHistoryResult {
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
         * The page just returned and the number of pages; a caller can stop paging once now_page
         * reaches total_page.
         */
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
            private String avatar;
            private String nickname;
            private String num;
            private String qishu;
            private String treasure_code;
            private String treasure_time;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }

            public String getQishu() {
                return qishu;
            }

            public String getTreasure_code() {
                return treasure_code;
            }

            public String getTreasure_time() {
                return treasure_time;
            }
        }
    }
}
