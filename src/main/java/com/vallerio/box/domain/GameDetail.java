/*
 * Models a game detail response. The outer wrapper holds an int, a String, an untyped Object and a
 * CBean payload, and CBean holds the game record. CBean extends BaseObservable, but share is its
 * only @Bindable property with a notifying setter; the rest is plain getter and setter state.
 * Nested types cover the new-server entry (Newserver), the photo and banner lists (PhotoBean) and
 * VIP rows (VipBean). PhotoBean and VipBean implement MultiItemEntity, so a multi-type list can
 * pick a layout from getItemType. Comments reuse CommentsResult.CBean.ListsBean, and coupons use
 * CouponBean.
 */
package com.vallerio.box.domain;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GameDetail{

    // Field names match the server's JSON keys
    private int a;
    private String b;
    /**
     * getC returns null until setC assigns it, so readers of the nested record must handle the
     * null case.
     */
    private CBean c;
    /**
     * Typed as Object, so a caller must check its runtime type or cast it before using it.
     */
    private Object d;

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    public Object getD() {
        return d;
    }

    public void setD(Object d) {
        this.d = d;
    }

    /**
     * Extending BaseObservable lets share notify bound views. Every other field changes without
     * notifying, so a view bound to one of those fields refreshes only when the whole binding is
     * re-bound.
     */
    public static class CBean extends BaseObservable {


        private String id;
        private String gamename;
        private String typeword;
        private String apkname;
        private String ios_apkname;

        private String gamesize;
        private String content;
        private String gametype;
        private String excerpt;
        private String fanli;
        private String box_content;
        private String box_fuli;
        private String gameDownUrl;
        private String weburl;
        private String downloadnum;
        private String welfare;
        private String version_desc;
        private String operators;

        private String give_djq;
        public String getGive_djq() {
            return give_djq;
        }
        public void setGive_djq(String give_djq) {
            this.give_djq = give_djq;
        }

        private String pic1;
        private String pic2;

        /**
         * Counts differ in type. dealnum, answernum, commentsnum and asknum are ints, while
         * djq_num, coupon_number and downloadnum are strings that must be parsed before
         * comparison.
         */
        private int dealnum;
        private String is_bt;
        private  String djq_num;
        private String qqqun;
        private int answernum;
        /**
         * There is no setCommentsnum, so outside code cannot assign this through a setter. It
         * keeps the int default 0 unless something fills the field directly.
         */
        private int commentsnum;

        public int getCommentsnum() {
            return commentsnum;
        }

        public int getAnswernum() {
            return answernum;
        }

        public void setAnswernum(int answernum) {
            this.answernum = answernum;
        }

        public int getDealnum() {
            return dealnum;
        }

        public void setDealnum(int dealnum) {
            this.dealnum = dealnum;
        }

        public String getDjq_num() {
            return djq_num;
        }

        public void setDjq_num(String djq_num) {
            this.djq_num = djq_num;
        }

        public String getQqqun() {
            return qqqun;
        }

        public void setQqqun(String qqqun) {
            this.qqqun = qqqun;
        }

        private String openurl;
        public  String getOpenurl() {
            return openurl;
        }
        public  void setOpenurl(String openurl) {
            this.openurl = openurl;
        }



        private int asknum;

        public int getAsknum() {
            return asknum;
        }

        public void setAsknum(int asknum) {
            this.asknum = asknum;
        }

        /**
         * A nested object that getNewserver returns as null until it is assigned. Check it before
         * reading servername or start_time.
         */
        private Newserver newserver;
        public Newserver getNewserver() {
            return newserver;
        }
        public void setNewserver(Newserver newserver) {
            this.newserver = newserver;
        }

        private String qunkeyan;
        private String coupon_number;
        private String coupon_money;
        /**
         * Stays null until setCoupons is called. The getter returns the stored list reference, not
         * a copy.
         */
        private List<CouponBean> coupons;
        /**
         * A plain int: setFavorite does not call notifyPropertyChanged, so a binding that watches
         * CBean is not told when it changes.
         */
        private int favorite;
        private List<String> fuli;
        private String gamenotice;

        /**
         * Held as a long, the same type GameBean uses for its newgame.
         */
        private long newgame;

        /**
         * Returns the comments field, which is declared further down together with the photo,
         * vipList and banner lists.
         */
        public List<CommentsResult.CBean.ListsBean> getComments() {
            return comments;
        }

        public String getOperators() {
            return operators;
        }

        public void setOperators(String operators) {
            this.operators = operators;
        }

        public String getVersion_desc() {
            return version_desc;
        }

        public void setVersion_desc(String version_desc) {
            this.version_desc = version_desc;
        }

        public void setComments(List<CommentsResult.CBean.ListsBean> comments) {
            this.comments = comments;
        }

        /**
         * photo and banner both use PhotoBean, so items in either list report their layout through
         * PhotoBean.getItemType.
         */
        private List<PhotoBean> photo;
        private List<VipBean> vipList;
        private List<CommentsResult.CBean.ListsBean> comments;
        private List<PhotoBean> banner;

        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        private int share;

        @Bindable
        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
            // Passes the literal data-binding field id 24, so only expressions tied to that id
            // re-evaluate after share changes.
            notifyPropertyChanged(24);
        }

        public long getNewgame() {
            return newgame;
        }

        public void setNewgame(long newgame) {
            this.newgame = newgame;
        }

        public String getCoupon_number() {
            return coupon_number;
        }

        public void setCoupon_number(String coupon_number) {
            this.coupon_number = coupon_number;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public List<CouponBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponBean> coupons) {
            this.coupons = coupons;
        }

        public String getQunkeyan() {
            return qunkeyan;
        }

        public void setQunkeyan(String qunkeyan) {
            this.qunkeyan = qunkeyan;
        }





        public String getIs_bt() {
            return is_bt;
        }

        public void setIs_bt(String is_bt) {
            this.is_bt = is_bt;
        }



        public String getPic2() {
            return pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        /**
         * Holds a server name and start_time, both as raw strings. Nothing here parses or checks
         * the time.
         */
        public static class Newserver {

            private String servername;

            private String start_time;

            public  String getStart_time() {
                return start_time;
            }

            public  void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getServername() {
                return servername;
            }

            public void setServername(String servername) {
                this.servername = servername;
            }

        }

       
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(String downloadnum) {
            this.downloadnum = downloadnum;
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

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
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

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }



        public String getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(String excerpt) {
            this.excerpt = excerpt;
        }



        public String getFanli() {
            return fanli;
        }

        public void setFanli(String fanli) {
            this.fanli = fanli;
        }

        public String getBox_content() {
            return box_content;
        }

        public void setBox_content(String box_content) {
            this.box_content = box_content;
        }

        public String getBox_fuli() {
            return box_fuli;
        }

        public void setBox_fuli(String box_fuli) {
            this.box_fuli = box_fuli;
        }

        /**
         * The vip string is separate from vipList, and setting one never changes the other.
         */
        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        private String vip;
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

        public  String getGamenotice() {
            return gamenotice;
        }

        public  void setGamenotice(String gamenotice) {
            this.gamenotice = gamenotice;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public void setFuli(List<String> fuli) {
            this.fuli = fuli;
        }

        /**
         * The item type depends on the constructor. Field initializers run before the constructor
         * body, so new PhotoBean() keeps type 1 from the initializer. new PhotoBean(url, alt)
         * overwrites it with 0, so new PhotoBean("u", "a").getItemType() returns 0. setItemType
         * can later replace either value.
         */
        public static class PhotoBean implements MultiItemEntity {
            public PhotoBean(){}
            public PhotoBean(String url, String alt) {
                this.url = url;
                this.alt = alt;
                type = 0;
            }


            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAlt() {
                return alt;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public void setItemType(int type) {
                this.type = type;
            }

            @Override
            public int getItemType() {
                return type;
            }

            /**
             * The value 1 survives only with the no-argument constructor; the two-argument
             * constructor sets type to 0 after this initializer runs.
             */
            private int type = 1;

            private String url;


            private String alt;


        }

        /**
         * A Serializable VIP row that also acts as a MultiItemEntity. The constructor never sets
         * itemType, so a new VipBean reports 0, which equals HEAD, until setItemType is called.
         */
        public static class VipBean  implements MultiItemEntity, Serializable {

            private String viplevel;

            private String condition;

            private int itemType;
            /**
             * id and gid are separate ints that the constructor does not set, so both start at 0.
             */
            private int id;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            private int gid;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public String getViplevel() {
                return viplevel;
            }

            public void setViplevel(String viplevel) {
                this.viplevel = viplevel;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            /**
             * Item-type values returned by getItemType. HEAD equals the int default, so any row
             * whose type was never set counts as HEAD.
             */
            public static final int HEAD = 0;
            public static final int BODY = 1;

            /**
             * Sets only viplevel and condition. There is no no-argument constructor, so code
             * creating a VipBean must supply both values.
             */
            public VipBean(String viplevel, String condition) {
                this.viplevel = viplevel;
                this.condition = condition;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this CBean.
         */
        public List<PhotoBean> getPhoto() {
            return photo;
        }

        public void setPhoto(List<PhotoBean> photo) {
            this.photo = photo;
        }

        public List<VipBean> getVipList() {
            return vipList;
        }

        public void setVipList(List<VipBean> vipList) {
            this.vipList = vipList;
        }

        public List<PhotoBean> getBanner() {
            return banner;
        }

        public void setBanner(List<PhotoBean> banner) {
            this.banner = banner;
        }
    }
}
