package com.vallerio.box.domain;

/**
 * Splash image reply: b the image URL, c the game id it opens.
 */
public class ImgResult {
    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
