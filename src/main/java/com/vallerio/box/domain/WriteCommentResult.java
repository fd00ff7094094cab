package com.vallerio.box.domain;

/**
 * Comment or question submit reply. Only the message b is read.
 */
public class WriteCommentResult {
    private String b;

    public String getB() {
        return b;
    }
}
