/*
 * A plain holder for a monthcard int and an endtime string, with no validation, conversion or
 * change notification.
 */
package com.vallerio.box.domain;

public class MonthCardStatus {

    private int monthcard;
    private String endtime;
public int getMonthcard() {
        return monthcard;
    }

    public void setMonthcard(int monthcard) {
        this.monthcard = monthcard;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }



}
