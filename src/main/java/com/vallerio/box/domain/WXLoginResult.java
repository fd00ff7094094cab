package com.vallerio.box.domain;

/**
 * WeChat login reply: z "1" on success, b the username, uu the user id, r the nickname.
 */
public class WXLoginResult {
    private String z;
    private String b;
    private String uu;
    private String r;

    public String getZ() {
        return z;
    }

    public String getB() {
        return b;
    }

    public String getUu() {
        return uu;
    }

    public String getR() {
        return r;
    }
}
