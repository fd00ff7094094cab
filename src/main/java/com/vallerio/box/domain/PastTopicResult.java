/*
 * Holds decoded past topics as a list of entries that each keep only an id string.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Past topics.
 */
public class PastTopicResult {
    private List<PostsBean> posts;

    public List<PostsBean> getPosts() {
        return posts;
    }

    public static class PostsBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
