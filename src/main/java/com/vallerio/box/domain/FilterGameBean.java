/*
 * Carries matching games directly as a list of CBean in c, each with a name, a picture, and flag
 * and otherpay strings that this class leaves uninterpreted.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Game search result for the trade filter.
 */
public class FilterGameBean {
    /**
     * Null, not an empty list, when the reply has no c, so check it before iterating.
     */
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gamename;
        private String pic;
        private String flag;
        private String otherpay;

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }

        public String getFlag() {
            return flag;
        }

        public String getOtherpay() {
            return otherpay;
        }
    }
}
