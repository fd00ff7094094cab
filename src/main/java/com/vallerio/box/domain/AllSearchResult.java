package com.vallerio.box.domain;

/**
 * One hot search of the search screen: a game and its name.
 */
public class AllSearchResult {
    private String id;
    private String gamename;

    public String getId() {
        return id;
    }

    public String getGamename() {
        return gamename;
    }
}
