package com.vallerio.box.domain;

/**
 * Gift claim reply: a 1 on success, c.code the gift code.
 */
public class GiftCode {
    private int a;
    private String b;
    private CBean c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
