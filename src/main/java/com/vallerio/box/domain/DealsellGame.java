/*
 * Lists games as ListsBean entries with an id, a name and a picture directly in c, with no nested
 * CBean wrapper. getC returns the list itself, which is null when absent.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Games the user can sell a sub-account of.
 */
public class DealsellGame {
    private List<ListsBean> c;

    public List<ListsBean> getC() {
        return c;
    }

    public static class ListsBean {
        private String id;
        private String gamename;
        private String pic;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }
    }
}
