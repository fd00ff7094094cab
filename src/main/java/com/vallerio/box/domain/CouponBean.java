/*
 * Holds one coupon: an id, a name, coupon_money and pay_money as ints, a time string, claim state
 * is_get, repeat, and the remaining and total counts.
 */
package com.vallerio.box.domain;

/**
 * Coupon of a game. is_get 1 marks a claimed coupon, repeat 1 a coupon that can be claimed again.
 */
public class CouponBean {
    private String id;
    private String coupon_name;
    private int coupon_money;
    private int pay_money;
    private String time;
    private int is_get;
    private int repeat;
    private int remain_number;
    private int total_number;

    public String getId() {
        return id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public int getCoupon_money() {
        return coupon_money;
    }

    public int getPay_money() {
        return pay_money;
    }

    public String getTime() {
        return time;
    }

    public int getIs_get() {
        return is_get;
    }

    /**
     * This setter and setRemain_number are the class's only mutators. They let a caller record a
     * claim in place without refetching, for example is_get from 0 to 1 and remain_number from 10
     * to 9.
     */
    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getRemain_number() {
        return remain_number;
    }

    public void setRemain_number(int remain_number) {
        this.remain_number = remain_number;
    }

    public int getTotal_number() {
        return total_number;
    }
}
