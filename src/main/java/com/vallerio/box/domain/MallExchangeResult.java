package com.vallerio.box.domain;

import java.util.List;

/**
 * Mall goods of one category (Shop/listgift); the items have MallResult's shape.
 */
public class MallExchangeResult {
    private String a;
    private List<MallResult.CBean> c;

    public String getA() {
        return a;
    }

    public List<MallResult.CBean> getC() {
        return c;
    }
}
