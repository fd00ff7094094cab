/*
 * Wraps a reply of two top-level strings, a and b, plus a nested CBean that carries an id card
 * number and a real name, all as read-only text.
 */
package com.vallerio.box.domain;

/**
 * Real-name check reply.
 */
public class CheckResult {
    private String a;
    private String b;
    /**
     * Null when the reply has no c object, so check it before reading the id card or name.
     */
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String id_card;
        private String realname;

        public String getId_card() {
            return id_card;
        }

        public String getRealname() {
            return realname;
        }
    }
}
