/*
 * Holds a decoded list c of rebate entries; each names a game and server, the role by name and id,
 * a date, the user's amount and an addition field, all as strings.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Rebates the user can apply for.
 */
public class RebateBean {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gid;
        private String gamename;
        private String image;
        private String date;
        private String servername;
        private String rolename;
        private String roleid;
        /**
         * user_amount and addition are text; any arithmetic on them needs a parse that copes with
         * empty or non-numeric values.
         */
        private String user_amount;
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

        public String getDate() {
            return date;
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

        public String getUser_amount() {
            return user_amount;
        }

        public String getAddition() {
            return addition;
        }
    }
}
