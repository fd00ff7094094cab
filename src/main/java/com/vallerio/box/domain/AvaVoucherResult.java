package com.vallerio.box.domain;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Games the user holds vouchers in, with the transfer ratio and tip text.
 * ListBean is shown in a SearchDialog, which reads getPickerViewText.
 */
public class AvaVoucherResult {
    private String b;
    private List<ListBean> c;
    private double ratio;
    private String tip;

    public String getB() {
        return b;
    }

    public List<ListBean> getC() {
        return c;
    }

    public double getRatio() {
        return ratio;
    }

    public String getTip() {
        return tip;
    }

    public static class ListBean implements IPickerViewData {
        private String gid;
        private String gamename;
        private String money;

        public String getGid() {
            return gid;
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
