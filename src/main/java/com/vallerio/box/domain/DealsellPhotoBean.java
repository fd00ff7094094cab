/*
 * Pairs a photo path with an int flag meant to be FLAG_NEW or FLAG_NORMAL. Neither the constructor
 * nor setFlag checks the flag, and toString prints both fields in the form
 * DealsellPhotoBean{mPath='...', mFlag=...}.
 */
package com.vallerio.box.domain;

public class DealsellPhotoBean {

    /**
     * The two named flag values: 1 for FLAG_NEW and 2 for FLAG_NORMAL.
     */
    public static final int FLAG_NEW = 1;
    public static final int FLAG_NORMAL = 2;
    private int mFlag;
    private String mPath;

    @Override
    public String toString() {
        return "DealsellPhotoBean{" +
                "mPath='" + mPath + '\'' +
                ", mFlag=" + mFlag +
                '}';
    }

    public DealsellPhotoBean(int flag, String path) {
        mFlag = flag;
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }
}
