package com.vallerio.box.domain;

import java.util.List;

/**
 * Super member level of the user, and the table of levels (its first row is the head).
 */
public class VIPResult {
    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String supermemberlevel;
        private List<GameDetail.CBean.VipBean> vipList;

        public String getSupermemberlevel() {
            return supermemberlevel;
        }

        public List<GameDetail.CBean.VipBean> getVipList() {
            return vipList;
        }
    }
}
