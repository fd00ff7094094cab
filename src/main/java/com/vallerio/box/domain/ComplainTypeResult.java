package com.vallerio.box.domain;

import com.vallerio.box.ui.ComplainActivity;

import java.util.List;

/**
 * Complaint types, as the rows of the complaint type list.
 */
public class ComplainTypeResult {
    private List<ComplainActivity.ComplainType> c;

    public List<ComplainActivity.ComplainType> getC() {
        return c;
    }
}
