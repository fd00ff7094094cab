/*
 * Objects shown in a banner supply a URL string and a game id string.
 */
package com.vallerio.box.myinterface;

/**
 * banner 传入的对象  需要实现此类
 */
public interface BannerDataInterface {
    String getUrlContent();
    String getGameIdContent();
}
