package com.vallerio.box.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's list/banner video player: the standard player with a cover picture behind its
 * controls until playback starts.
 */
public class WancmsStandardPlayer extends StandardGSYVideoPlayer {

    // No initialiser: init() runs from the super constructor, before field initialisers would.
    private ImageView mCoverImage;

    public WancmsStandardPlayer(Context context) {
        super(context);
    }

    public WancmsStandardPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public WancmsStandardPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover under the controls added by super.
        addView(mCoverImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mThumbImageViewLayout == null) {
            // The state changes then hide the cover while the video plays and show it again after.
            mThumbImageViewLayout = mCoverImage;
        }
    }

    /**
     * Sets the video to play when the user taps start, and the cover picture shown before it.
     */
    public void setVideo(String url, String cover) {
        setUpLazy(url, true, null, null, "");
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(mCoverImage);
        }
    }
}
