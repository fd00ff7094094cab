package com.vallerio.box.domain;

/**
 * User info reply; c is the user.
 */
public class UserResult {
    private User c;

    public User getC() {
        return c;
    }
}
