/*
 * Carries a decoded reply of score tasks: a string a and a list c of task entries. Text fields
 * stay strings; only vip and st are ints, which the decoder fills straight from JSON numbers.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Score tasks. vip 0, 1 or -1 picks the group, st the state of the task button.
 */
public class MallTaskResult {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String tid;
        private String name;
        private String image;
        private String price;
        private String content;
        private String task_label;
        /**
         * A missing vip or st key leaves the int at 0, which reads the same as a sent 0, so an
         * absent group can't be told apart from group 0.
         */
        private int vip;
        private int st;

        public String getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }

        public String getTask_label() {
            return task_label;
        }

        public int getVip() {
            return vip;
        }

        public int getSt() {
            return st;
        }
    }
}
