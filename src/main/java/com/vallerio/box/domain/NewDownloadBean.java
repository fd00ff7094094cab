package com.vallerio.box.domain;

/**
 * Download address reply: a 1 on success (below 0 on error), b the apk URL or the message.
 * c is only checked for null, so any JSON value is accepted.
 */
public class NewDownloadBean {
    private int a;
    private String b;
    private Object c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public Object getC() {
        return c;
    }
}
