/*
 * Carries one game's list data: mostly strings, with newgame as a long and fuli as a list of
 * strings. It extends BaseObservable, but card_status is the only @Bindable property whose setter
 * notifies; every other setter changes its field silently. As a MultiItemEntity it reports
 * itemType, which defaults to 0, so a multi-type adapter can pick a layout for each item, and it
 * is Serializable.
 */
package com.vallerio.box.domain;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GameBean extends BaseObservable implements Serializable,MultiItemEntity {
    private String id;
    private String pic1;
    private String pic4;
    /**
     * Counts and sizes such as downloadnum and gamesize are held as strings, so a caller must
     * parse them before doing any arithmetic or numeric comparison.
     */
    private String downloadnum;
    private String gamename;
    private String welfare;
    private String gamesize;
    private String content;
    private String apkname;
    private String ios_apkname;
    private String excerpt;
    private String box_discount;
    private String gameDownUrl;
    private String weburl;

    private String booking;
    private String gametype;
    private String typeword;
    private String videourl;

    /**
     * card_status is an int and cardid a String, and only the status is observable.
     */
    private  int card_status;
    private String cardid;


    @Bindable
    public int getCard_status() {
        return card_status;
    }

    public void setCard_status(int card_status) {
        this.card_status = card_status;
        // notifyPropertyChanged takes a data-binding field id. This passes the literal 2, so only
        // binding expressions tied to that id re-evaluate.
        notifyPropertyChanged(2);
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        // Not observable: a view bound to cardid is not told about this change.
        this.cardid = cardid;
    }

    private long newgame;

    /**
     * Starts at 0. setItemType changes it, and getItemType returns it to the multi-type adapter.
     */
    private int itemType=0;

    private String lastid;
    /**
     * Stays null until setFuli assigns it. getFuli returns this same list reference, so changes
     * made through it alter this bean.
     */
    private List<String> fuli;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public long getNewgame() {
        return newgame;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public void setNewgame(long newgame) {
        this.newgame = newgame;
    }

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

    public String getTypeword() {
        return typeword;
    }

    public void setTypeword(String typeword) {
        this.typeword = typeword;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getDownloadnum() {
        return downloadnum;
    }

    public void setDownloadnum(String downloadnum) {
        this.downloadnum = downloadnum;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getGamesize() {
        return gamesize;
    }

    public void setGamesize(String gamesize) {
        this.gamesize = gamesize;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApkname() {
        return apkname;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public String getIos_apkname() {
        return ios_apkname;
    }

    public void setIos_apkname(String ios_apkname) {
        this.ios_apkname = ios_apkname;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getBox_discount() {
        return box_discount;
    }

    public void setBox_discount(String box_discount) {
        this.box_discount = box_discount;
    }

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

  public List<String> getFuli() {
        return fuli;
    }

    public void setFuli(List<String> fuli) {
        this.fuli = fuli;
    }


    /**
     * The value comes only from itemType, never from gametype or any other field.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
