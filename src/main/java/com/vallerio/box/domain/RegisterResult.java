package com.vallerio.box.domain;

/**
 * Registration reply: a 1 on success, b the message.
 */
public class RegisterResult {
    private int a;
    private String b;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
