package com.vallerio.box.domain;

/**
 * Phone binding reply: a 1 on success, b the message.
 */
public class BindResult {
    private int a;
    private String b;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
