package com.vallerio.box.domain;

/**
 * Super member level of the user.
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

        public String getSupermemberlevel() {
            return supermemberlevel;
        }
    }
}
