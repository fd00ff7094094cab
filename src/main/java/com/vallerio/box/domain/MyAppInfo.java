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
}
