/*
 * Holds one page of per-game entries under c, each a gamename and a money value as strings, along
 * with a string a. now_page and total_page sit beside lists inside c, while in VoucherListResult
 * they sit at the top level, so a reader must use the matching getters.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged voucher or star coin balances per game.
 */
public class VoucherResult {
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
            private String gamename;
            private String money;

            public String getGamename() {
                return gamename;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
