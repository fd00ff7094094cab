/*
 * Holds one decoded page of coupon rows for the recycle point shop. Each row groups several
 * coupons and adds a selected flag observable by data binding, so a bound layout redraws when the
 * flag changes. Coupon figures stay text except id.
 */
package com.vallerio.box.domain;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.vallerio.box.BR;

import java.util.List;

/**
 * Paged coupons that can be bought with recycle points.
 */
public class RecycleCouponResult {
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * A row of coupons. selected is a local flag that a tap flips; it refreshes the bound row.
     */
    public static class ListsBean extends BaseObservable {
        private List<CouponBean> coupons;

        public List<CouponBean> getCoupons() {
            return coupons;
        }

        /**
         * selected is false after decoding unless the reply itself carries a selected key.
         */
        private boolean selected;

        @Bindable
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            // Setting the field alone would not refresh the view; the notify call with BR.selected
            // makes bound views read isSelected again, and that id must stay paired with the
            // @Bindable getter if either is renamed.
            notifyPropertyChanged(BR.selected);
        }

        public static class CouponBean {
            private int id;
            private String name;
            private String coupon_money;
            private String pay_money;
            private String remain_number;
            private String point_off;
            private String time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getRemain_number() {
                return remain_number;
            }

            public String getPoint_off() {
                return point_off;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
