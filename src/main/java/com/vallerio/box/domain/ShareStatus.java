package com.vallerio.box.domain;

import java.util.List;

/**
 * One flag per share channel; 1 means sharing there is still rewarded.
 */
public class ShareStatus {
    private List<Integer> c;

    public List<Integer> getC() {
        return c;
    }
}
