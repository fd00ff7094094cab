/*
 * Observable form model for a transfer screen, bound to views through data binding. Each setter
 * stores its value and calls notifyPropertyChanged with a fixed id so that bound views refresh.
 * Two values are derived from ratio, which starts at 0: getRatioStr shows 1 - ratio as a whole
 * percent, and setOutVoucher sets voucher to the entered whole amount times ratio, rounded down.
 * setRatio does not recompute voucher, so ratio has to be set before the amount is entered for
 * voucher to use it.
 */
package com.vallerio.box.domain;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.text.DecimalFormat;

public class StarTransferBean extends BaseObservable {
    private String Tip;
    private String outGid;
    private double ratio = 0;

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
        // The string passed here is ignored. The call only raises the change event for the derived
        // percentage text, which its getter recomputes.
        setRatioStr(getRatioStr());
    }

    @Bindable
    public String getRatioStr() {
        DecimalFormat df = new DecimalFormat("#");
        // Example: a ratio of 0.3 gives 1 - 0.3 = 0.7, which is formatted with no decimals as
        // "70%". The starting ratio of 0 shows "100%".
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

        // An empty amount resets voucher to "0" instead of being parsed.
        if (outVoucher.length() == 0) {
            setVoucher("0");
        } else {
            // Integer.parseInt throws NumberFormatException for text such as "1.5" or for values
            // beyond int range, and nothing here catches it.
            double ratio = Integer.parseInt(outVoucher);
            double ratio2 = getRatio();
            double allVoucher = ratio * ratio2;

            // Example: a ratio of 0.3 and an amount of "7" give 2.1, which is floored to "2". With
            // a ratio of 0, every amount gives "0".
            setVoucher(String.valueOf((int) Math.floor(allVoucher)));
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
