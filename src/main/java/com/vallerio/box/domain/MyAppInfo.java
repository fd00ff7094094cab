/*
 * A mutable holder that callers fill through its setters; each getter returns null until the
 * matching setter has run, and no setter checks its value.
 */
package com.vallerio.box.domain;

import android.graphics.drawable.Drawable;

/**
 * An installed game: app name, game name and icon.
 */
public class MyAppInfo {
    private String appName;
    private String gameName;
    private Drawable image;

    public String getAppName() {
        return appName;
    }

    public String getGameName() {
        return gameName;
    }

    public Drawable getImage() {
        return image;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
}
