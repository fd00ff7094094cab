package com.vallerio.box.domain;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Roles of the user on one server. CBean is shown in an OptionsPickerView.
 */
public class UserServerRoleResult {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean implements IPickerViewData {
        private String roleid;
        private String rolename;

        public String getRoleid() {
            return roleid;
        }

        public String getRolename() {
            return rolename;
        }

        @Override
        public String getPickerViewText() {
            return rolename;
        }
    }
}
