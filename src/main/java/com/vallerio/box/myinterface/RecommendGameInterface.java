/*
 * Data a recommended-game item supplies as strings: image URL, game name, welfare text and game
 * id.
 */
package com.vallerio.box.myinterface;

public interface RecommendGameInterface {
    String getImageUrlContent();
    String getGameNameContent();
    String getWelfareContent();
    String getGameIdContent();
}
