/*
 * Holds a user profile: avatar, nicename, username, mobile, monthcard_flb_endtime and the values
 * flb, gold and money, all kept as strings. Any arithmetic on these values needs parsing first,
 * and an absent key leaves its field null.
 */
package com.vallerio.box.domain;

/**
 * User profile as bound by the user and card pages.
 */
public class User {
    private String avatar;
    private String nicename;
    private String monthcard_flb_endtime;
    private String flb;
    private String gold;
    private String money;
    private String username;
    private String mobile;

    public String getAvatar() {
        return avatar;
    }

    public String getNicename() {
        return nicename;
    }

    public String getMonthcard_flb_endtime() {
        return monthcard_flb_endtime;
    }

    public String getFlb() {
        return flb;
    }

    public String getGold() {
        return gold;
    }

    public String getMoney() {
        return money;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }
}
