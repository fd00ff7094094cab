/*
 * Holds a string a and a list of CBean items, each with a name, image, price, quantity and
 * details, all as text.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Mall item detail; the item is the first entry of c.
 */
public class MallDetialResult {
    private String a;
    /**
     * Reading the first item needs a null check and a size check, since get(0) on an empty list
     * throws IndexOutOfBoundsException.
     */
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String name;
        private String image;
        private String price;
        private String quantity;
        private String details;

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

        public String getDetails() {
            return details;
        }
    }
}
