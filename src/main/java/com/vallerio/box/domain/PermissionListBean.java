package com.vallerio.box.domain;

/**
 * A permission the app asks for, and what it is used for.
 */
public class PermissionListBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public PermissionListBean(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
