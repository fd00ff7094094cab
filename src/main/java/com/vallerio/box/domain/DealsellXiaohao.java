/*
 * Returns the user's entries for one game directly as a list in c, each with a xiaohao_id, a
 * nickname and a hint.
 */
package com.vallerio.box.domain;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Sub-accounts (xiaohao) of the user in one game. ListsBean is shown in an OptionsPickerView.
 */
public class DealsellXiaohao {
    private List<ListsBean> c;

    public List<ListsBean> getC() {
        return c;
    }

    public static class ListsBean implements IPickerViewData {
        private String xiaohao_id;
        private String nickname;
        private String hint;

        public String getXiaohao_id() {
            return xiaohao_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHint() {
            return hint;
        }

        /**
         * The picker labels each row with nickname, so a null nickname gives a null label. The
         * value to submit comes from getXiaohao_id of the chosen entry.
         */
        @Override
        public String getPickerViewText() {
            return nickname;
        }
    }
}
