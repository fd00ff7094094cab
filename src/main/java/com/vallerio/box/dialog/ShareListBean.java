/*
 * Holds one share entry as an int icon and a string name, set by the constructor and read or
 * replaced through getters and setters.
 */
package com.vallerio.box.dialog;

class ShareListBean {

    public ShareListBean(int shareIcon, String shareName) {
        ShareIcon = shareIcon;
        ShareName = shareName;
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

    /**
     * No value is checked, so a null name or any int icon is stored as given.
     */
    private int ShareIcon;
    private String ShareName;

}
