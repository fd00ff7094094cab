package com.vallerio.box.domain;

/**
 * Reply whose status is read as an int: a 1 on success, b the message.
 */
public class Result {
    private int a;
    private String b;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
