/*
 * Lists games in c by gameid and gamename. Each entry implements IPickerViewData, and
 * getPickerViewText returns gamename, so a picker shows names while the caller reads gameid from
 * the chosen entry.
 */
package com.vallerio.box.domain;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Games the user has roles in. CBean is shown in an OptionsPickerView.
 */
public class UserGameResult {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean implements IPickerViewData {
        private String gameid;
        private String gamename;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        @Override
        public String getPickerViewText() {
            return gamename;
        }
    }
}
