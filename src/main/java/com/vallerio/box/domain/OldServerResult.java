/*
 * Holds decoded server openings as a two-level list: each ServerBean has a start time, a code and
 * the games opening then, and each GameBean has an id, name, picture and server name.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Server openings grouped by start time.
 */
public class OldServerResult {
    private List<ServerBean> server;

    public List<ServerBean> getServer() {
        return server;
    }

    public static class ServerBean {
        private String start_time;
        private String code;
        /**
         * A slot's games arrive as a nested list, so walking every opening takes two loops, one
         * per level, and either list may be null.
         */
        private List<GameBean> game;

        public String getStart_time() {
            return start_time;
        }

        public String getCode() {
            return code;
        }

        public List<GameBean> getGame() {
            return game;
        }

        public static class GameBean {
            private String gid;
            private String gamename;
            private String pic1;
            private String servername;

            public String getGid() {
                return gid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getServername() {
                return servername;
            }
        }
    }
}
