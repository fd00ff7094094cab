/*
 * Lists collections directly in c as CBean id and post_title pairs. The id is a string, and the
 * list is null when absent.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Collection tabs on the home page.
 */
public class MainTopCollectionResult {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String id;
        private String post_title;

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }
    }
}
