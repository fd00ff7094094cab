/*
 * A mutable holder that callers fill through setters with a share's title, text, link and image
 * link; each getter returns null until its setter has run, and no setter checks its value.
 */
package com.vallerio.box.domain;

/**
 * What a share sends: title, text, link and image.
 */
public class ShareInfo {
    private String title;
    private String describe;
    private String url;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
