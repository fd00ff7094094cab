package com.vallerio.box.domain;

/**
 * Common reply: a is the status ("1" = success), b the message to show, c a text payload
 * (a score, a ratio or an uploaded image URL).
 */
public class ABCResult {
    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }
}
