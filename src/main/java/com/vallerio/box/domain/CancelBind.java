package com.vallerio.box.domain;

/**
 * Phone unbinding reply. Only the message b is read.
 */
public class CancelBind {
    private String b;

    public String getB() {
        return b;
    }
}
