package com.vallerio.box.domain;

/**
 * A saved login: username and password.
 */
public class BoxUserInfo {
    public String username;
    public String password;
}
