/*
 * Holds an icon resource id and a display name for one share option, along with a rewarding flag.
 */
package com.vallerio.box.domain;

public class ShareListBean {

    /**
     * The constructor does not set this flag, so it stays false until setRewarding is called.
     */
    private boolean rewarding;
    private int ShareIcon;
    private String ShareName;

    public ShareListBean(int shareIcon, String shareName) {
        ShareIcon = shareIcon;
        ShareName = shareName;
    }

    public boolean isRewarding() {
        return rewarding;
    }

    public void setRewarding(boolean rewarding) {
        this.rewarding = rewarding;
    }

    public int getShareIcon() {
        return ShareIcon;
    }

    public void setShareIcon(int shareIcon) {
        ShareIcon = shareIcon;
    }

    public String getShareName() {
        return ShareName;
    }

    public void setShareName(String shareName) {
        ShareName = shareName;
    }
}
