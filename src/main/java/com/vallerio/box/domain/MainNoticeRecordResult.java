/*
 * Carries a top-level fanli list of FanliBean entries, each with a username, a game name and money
 * as text, with no a, b or c envelope around it.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Recent rebate notices shown on the home page.
 */
public class MainNoticeRecordResult {
    /**
     * Null when the reply has no fanli key.
     */
    private List<FanliBean> fanli;

    public List<FanliBean> getFanli() {
        return fanli;
    }

    public static class FanliBean {
        private String username;
        private String gamename;
        private String money;

        public String getUsername() {
            return username;
        }

        public String getGamename() {
            return gamename;
        }

        public String getMoney() {
            return money;
        }
    }
}
