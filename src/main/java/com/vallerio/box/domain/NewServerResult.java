/*
 * A plain holder for one new-server listing: a server id and name, a start time, a servestop
 * value, welfare and content text, and the game's id, name, type, picture, size, package name and
 * android_url. Every field is a String with a plain getter and setter, and nothing is derived,
 * validated or observable.
 */
package com.vallerio.box.domain;

public class NewServerResult {
    private String servestop;

    public String getServestop() {
        return servestop;
    }

    public void setServestop(String servestop) {
        this.servestop = servestop;
    }

    private String welfare;

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }
    /**
     * gid and the sid field further down are two separate identifiers, and both are kept as
     * strings.
     */
    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Stored as raw text, so any date parsing or comparison is left to the caller.
     */
    private String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }




    private String sid;
    private String servername;
    private String gamename;

    private String gametype;
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    /**
     * android_url and apkname are independent fields, and setting one leaves the other unchanged.
     */
    private String android_url;


    /**
     * gamesize is text rather than a number, so sorting or comparing by size needs parsing first.
     */
    private String gamesize;

    public String getGamesize() {
        return gamesize;
    }

    public void setGamesize(String gamesize) {
        this.gamesize = gamesize;
    }

    private String apkname;

    public String getApkname() {
        return apkname;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }


    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }
}
