/*
 * Holds a decoded string a and a list c of rebate applications. Each application repeats the game,
 * server and role fields of a rebate entry and adds money, state, uptime, time, ext_pt and
 * addition, all as strings.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Rebate applications of the user. state is "-1", "0", "1" or "2".
 */
public class RebateRecord {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gid;
        private String gamename;
        private String image;
        private String money;
        private String servername;
        private String rolename;
        private String roleid;
        /**
         * state is text, so a match against a code such as "1" works by string equality;
         * "1".equals(state) also copes with null when the key is missing.
         */
        private String state;
        private String uptime;
        private String time;
        private String ext_pt;
        private String addition;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getImage() {
            return image;
        }

        public String getMoney() {
            return money;
        }

        public String getServername() {
            return servername;
        }

        public String getRolename() {
            return rolename;
        }

        public String getRoleid() {
            return roleid;
        }

        public String getState() {
            return state;
        }

        public String getUptime() {
            return uptime;
        }

        public String getTime() {
            return time;
        }

        public String getExt_pt() {
            return ext_pt;
        }

        public String getAddition() {
            return addition;
        }
    }
}
