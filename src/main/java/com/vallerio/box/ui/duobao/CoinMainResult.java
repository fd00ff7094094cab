/*
 * Holds a paged treasure-list reply: status a, and in c the rows plus now_page and total_page.
 * CoinTreasureHuntActivity accepts it only when a is "1" and stops paging once now_page reaches
 * total_page.
 */
package com.vallerio.box.ui.duobao;

import java.util.List;

/**
 * Treasure list (Treasure/hotindex, index, completeindex), paged.
 */
public class CoinMainResult {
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
             * The row id that is passed as the int "id" extra when the row is opened.
             */
            private int id;
            private String title;
            private String pic;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
