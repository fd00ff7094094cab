/*
 * Holds the observable filter state of a market list: a sort label and its numeric sortCode, a
 * selling toggle, a game id and name, a mode and a rule label. setSort derives sortCode from the
 * label. sort, selling, gameName, mode and rule notify bound views, while gid and sortCode change
 * without notifying.
 */
package com.vallerio.box.domain;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class MarketBean extends BaseObservable {
    public MarketBean() {
    }

    private String sort = "默认排序";
    private int sortCode = 0;
    private boolean selling = true;

    private String gid = "";
    private String gameName=null;
    private int mode = 0;
    private String rule = "规则";
    @Bindable
    public String getSort() {
        return sort;
    }

    /**
     * Derives sortCode by exact string match. "价格降序" gives 1, "价格升序" gives 2, and any other label,
     * including the initial "默认排序", gives 0; for example, setSort("价格升序") stores code 2 and then
     * notifies id 25. A switch on a String throws NullPointerException when the value is null, and
     * this happens after the field has already been written.
     */
    public void setSort(String sort) {
        this.sort = sort;
        switch (sort) {
            case "价格降序":
                setSortCode(1);
                break;
            case "价格升序":
                setSortCode(2);
                break;
            default:
                setSortCode(0);
                break;
        }
        notifyPropertyChanged(25);
    }

    @Bindable
    public boolean isSelling() {
        return selling;
    }

    public void setSelling(boolean selling) {
        this.selling = selling;
        notifyPropertyChanged(22);
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
    @Bindable
    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
        notifyPropertyChanged(5);
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        // Has no notify call, and setSort overwrites whatever value is set here the next time it
        // runs.
        this.sortCode = sortCode;
    }
    @Bindable
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyPropertyChanged(8);
    }
    @Bindable
    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
        notifyPropertyChanged(20);
    }
}
