/*
 * Wraps one page of a game's gifts. CBean holds ListsBean entries and int page counters, and each
 * entry has an id, a name, an excerpt, an end time, a remaining count, a status and a card image,
 * all as strings.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged gifts of a game.
 */
public class GameDetialGiftBag {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;
        /**
         * Both counters default to 0 when the reply lacks them, so a missing total_page stops any
         * paging that compares against it.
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
            private String id;
            private String name;
            private String excerpt;
            private String end_time;
            /**
             * remain_num and status are text, so numeric checks must parse them first;
             * Integer.parseInt throws NumberFormatException on null or non-numeric values.
             */
            private String remain_num;
            private String status;
            private String card_image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRemain_num() {
                return remain_num;
            }

            public String getStatus() {
                return status;
            }

            public String getCard_image() {
                return card_image;
            }
        }
    }
}
