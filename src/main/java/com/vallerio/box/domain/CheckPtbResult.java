/*
 * Holds the user's money and gold balances as two read-only strings inside a nested CBean, reached
 * through getC.
 */
package com.vallerio.box.domain;

/**
 * Platform coin balance of the user.
 */
public class CheckPtbResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String money;
        private String gold;

        public String getMoney() {
            return money;
        }

        public String getGold() {
            return gold;
        }
    }
}
