package com.vallerio.box.domain;

/**
 * Customer service contacts, at the top level of the reply.
 */
public class CustomerResult {
    private String a;
    private String tel;
    private String qq;
    private String qqqun;
    private String qunkeyan;

    public String getA() {
        return a;
    }

    public String getTel() {
        return tel;
    }

    public String getQq() {
        return qq;
    }

    public String getQqqun() {
        return qqqun;
    }

    public String getQunkeyan() {
        return qunkeyan;
    }
}
