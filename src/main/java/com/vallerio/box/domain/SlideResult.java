package com.vallerio.box.domain;

/**
 * Home banner entry. The reply is a top-level array of these.
 */
public class SlideResult {
    private String slide_pic;
    private String gid;
    private String color;

    public String getSlide_pic() {
        return slide_pic;
    }

    public String getGid() {
        return gid;
    }

    public String getColor() {
        return color;
    }
}
