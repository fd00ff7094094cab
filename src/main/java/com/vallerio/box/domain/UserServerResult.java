/*
 * Lists servers in c as zoneid, zonename and xh. Entries implement IPickerViewData; a picker shows
 * the text from getPickerViewText, which is zonename, so a null zonename gives that row a null
 * label.
 */
package com.vallerio.box.domain;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Servers of a game the user plays. CBean is shown in an OptionsPickerView.
 */
public class UserServerResult {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean implements IPickerViewData {
        private String zoneid;
        private String zonename;
        private String xh;

        public String getZoneid() {
            return zoneid;
        }

        public String getZonename() {
            return zonename;
        }

        public String getXh() {
            return xh;
        }

        @Override
        public String getPickerViewText() {
            return zonename;
        }
    }
}
