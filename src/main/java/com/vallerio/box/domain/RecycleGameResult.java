/*
 * Holds a decoded list c of games, each with a name, a picture and a fuli list of strings; any
 * level may be null when its key is missing.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Games whose accounts can be recycled.
 */
public class RecycleGameResult {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gamename;
        private String pic1;
        private List<String> fuli;

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
