/*
 * Observable form model for a voucher transfer screen. Each setter stores its value and calls
 * notifyPropertyChanged with a fixed id so that data-bound views refresh. ratio starts at 0.8 and
 * drives two derived values: the percentage text from getRatioStr, and voucher, which
 * setOutVoucher computes from the entered whole amount. Changing ratio later refreshes the
 * percentage text but leaves voucher as last computed until the amount is set again.
 */
package com.vallerio.box.domain;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.text.DecimalFormat;

public class VoucherTransferBean extends BaseObservable {
    private String Tip;
    private String outGid;
    /**
     * With this default, getRatioStr shows 1 - 0.8 = 0.2 as "20%" before any setter runs.
     */
    private double ratio = 0.8;

    @Bindable
    public String getOutGid() {
        return outGid;
    }

    public void setOutGid(String outGid) {
        this.outGid = outGid;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
        notifyPropertyChanged(27);
    }

    @Bindable
    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        notifyPropertyChanged(17);
        // The argument is ignored. This only raises the change event for the derived percentage,
        // which the getter recomputes from ratio.
        setRatioStr(getRatioStr());
    }

    @Bindable
    public String getRatioStr() {
        DecimalFormat df = new DecimalFormat("#");
        // DecimalFormat("#") prints no decimals, so a ratio of 0.75 shows as "25%".
        double ratio2 = 1 - getRatio();
        String sRatio = df.format(ratio2 * 100) + "%";
        return sRatio;
    }

    public void setRatioStr(String ratioStr) {
        notifyPropertyChanged(18);
    }


    private String outGamename = "";

    @Bindable
    public String getOutGamename() {
        return outGamename;
    }

    public void setOutGamename(String outGamename) {
        this.outGamename = outGamename;
        notifyPropertyChanged(11);
    }

    private String avaVoucher = "0";

    @Bindable
    public String getAvaVoucher() {
        return avaVoucher;
    }

    public void setAvaVoucher(String avaVoucher) {
        this.avaVoucher = avaVoucher;
        notifyPropertyChanged(1);
    }

    private String outVoucher = "";

    @Bindable
    public String getOutVoucher() {
        return outVoucher;
    }

    public void setOutVoucher(String outVoucher) {
        this.outVoucher = outVoucher;
        notifyPropertyChanged(13);

        // Clearing the amount sets voucher to "0" without parsing.
        if (outVoucher.length() == 0) {
            setVoucher("0");
        } else {
            // Text such as "2.5", or a value past int range, makes Integer.parseInt throw
            // NumberFormatException, which is not caught here.
            double n = Integer.parseInt(outVoucher);
            // The factor here is getRatio(), so the amount follows the same ratio as the shown
            // percentage.
            double n2 = n * getRatio();

            // Rounds half up. For example, with the default ratio, "7" gives 5.6, which becomes "6",
            // and "5" gives exactly "4".
            setVoucher(String.valueOf(Math.round(n2)));
        }
    }

    private String gid;


    @Bindable
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
        notifyPropertyChanged(7);
    }

    private String gamename = "";

    @Bindable
    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
        notifyPropertyChanged(6);
    }

    private String voucher = "0";

    @Bindable
    public String getVoucher() {
        return voucher;
    }


    public void setVoucher(String voucher) {
        this.voucher = voucher;

        notifyPropertyChanged(29);
    }
}
