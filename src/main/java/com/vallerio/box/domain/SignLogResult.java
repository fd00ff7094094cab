package com.vallerio.box.domain;

/**
 * Sign-in state: c.is_check "1" when the user has signed in today.
 */
public class SignLogResult {
    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String is_check;

        public String getIs_check() {
            return is_check;
        }
    }
}
