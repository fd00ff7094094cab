package com.vallerio.box.domain;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Games for a star coin transfer; d is the tip text. ListBean is shown in a SearchDialog.
 */
public class StarTransResult {
    private List<ListBean> c;
    private String d;

    public List<ListBean> getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public static class ListBean implements IPickerViewData {
        private String id;
        private String gamename;
        private String money;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getMoney() {
            return money;
        }

        @Override
        public String getPickerViewText() {
            return gamename;
        }
    }
}
