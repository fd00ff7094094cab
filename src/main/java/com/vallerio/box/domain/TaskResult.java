/*
 * Holds a task list reply: a string a and a list c of task entries, each carrying id, tid, title,
 * excerpt, finished and gameid as strings. The fields have no setters, so only reflection-based
 * binding such as Gson fills them, and an absent key leaves its field null.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Task list.
 */
public class TaskResult {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String id;
        private String tid;
        private String title;
        private String excerpt;
        private String finished;
        private String gameid;

        public String getId() {
            return id;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getFinished() {
            return finished;
        }

        public String getGameid() {
            return gameid;
        }
    }
}
