/*
 * Read-only holder of a phone binding reply; the code has no constructor or setter that assigns
 * its fields.
 */
package com.vallerio.box.domain;

/**
 * Phone binding state: a "1" when c is present.
 */
public class CheckBindResult {
    private String a;
    /**
     * Null when the reply carries no c, so check it before reading CBean.
     */
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * These ints stay 0 when the reply omits them.
         */
        private int state;
        private String phoneNumber;
        private int check;

        public int getState() {
            return state;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getCheck() {
            return check;
        }
    }
}
