package com.vallerio.box.domain;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Games that can be picked as an exchange target. CBean is shown in a SearchDialog.
 */
public class ExchangeGameResult {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean implements IPickerViewData {
        private String id;
        private String gamename;

        public String getId() {
            return id;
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
