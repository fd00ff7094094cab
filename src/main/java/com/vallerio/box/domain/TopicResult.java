/*
 * Holds one topic under c with its id, title and content as strings; c stays null when the reply
 * has no such key.
 */
package com.vallerio.box.domain;

/**
 * Topic detail: c is the topic.
 */
public class TopicResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
