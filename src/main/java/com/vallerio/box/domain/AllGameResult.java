package com.vallerio.box.domain;

import java.util.List;

/**
 * Paged game list at the top level of the reply.
 */
public class AllGameResult {
    private List<GameBean> lists;
    private int now_page;
    private int total_page;

    public List<GameBean> getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }
}
