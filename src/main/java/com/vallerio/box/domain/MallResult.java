/*
 * Carries a decoded mall reply: a string a and a list c of items. No setter or constructor assigns
 * any field, so values arrive only through reflective JSON decoding.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Mall items.
 */
public class MallResult {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gid;
        private String name;
        private String image;
        /**
         * Price and quantity stay strings, so any sum or comparison must parse them first.
         */
        private String price;
        private String quantity;

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
