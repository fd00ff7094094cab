package com.vallerio.box.domain;

/**
 * Verification-code and account-change reply: a "1" on success, b the message.
 */
public class YzmResult {
    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
