/*
 * Holds a decoded trial task detail c: the game's id, name, picture and fuli list, plus the task's
 * people, rule, score, finished, type and two display strings. Every field is text or a list of
 * text.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Trial task detail.
 */
public class TaskDetailResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String gameid;
        private String gamename;
        private String pic;
        private List<String> fuli;
        private String people;
        private String rule;
        /**
         * score and finished arrive as strings, so any count or total built from them needs
         * parsing, and a missing key gives null rather than 0.
         */
        private String score;
        private String finished;
        private String type;
        private String taskString;
        private String timeString;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getPeople() {
            return people;
        }

        public String getRule() {
            return rule;
        }

        public String getScore() {
            return score;
        }

        public String getFinished() {
            return finished;
        }

        public String getType() {
            return type;
        }

        public String getTaskString() {
            return taskString;
        }

        public String getTimeString() {
            return timeString;
        }
    }
}
