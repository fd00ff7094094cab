/*
 * Extends the GSY standard player with a cover image, a mute toggle, an end-of-playback callback
 * and a back callback for full screen. setStateAndUi reports completion to the listener with the
 * stored page and height and hides layout_bottom on every state change. The cover thumbnail is
 * kept visible through state changes and is hidden only once the surface has frames: in
 * onSurfaceUpdated, or in onSurfaceAvailable when texture rendering is not used. byStartedClick
 * records a user touch, so the playing and buffering states hide the bottom bar and start button
 * only when the user has not touched them; changeUiToNormal clears it.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public interface VideoPlayEndLiener{
        void SeedMessage(int page,int size);

    }
    private VideoPlayEndLiener videoPlayEndLiener;
    private int page=0;
    private int height = 0;
    /**
     * The page and height given here are passed back unchanged on completion, with height arriving
     * as SeedMessage's size argument.
     */
    public void setVideoPlayEndLiener(VideoPlayEndLiener videoPlayEndLiener, int Page,int Height){
        this.videoPlayEndLiener = videoPlayEndLiener;
        this.page = Page;
        this.height = Height;
    }

    public interface Backliner{
        public void click();
    }
    /**
     * Called after the full-screen back button's own handling, so callers can react to leaving
     * full screen.
     */
    public Backliner backliner;
    public void setBackliner(Backliner backliner){
        this.backliner = backliner;
    }

    /**
     * Set by a tap on the player or by dragging the seek bar, and cleared in changeUiToNormal.
     */
    protected boolean byStartedClick;

    ImageView mCoverImage;

    public ImageView musicnumber;

    String mCoverOriginUrl;

    int mDefaultRes;

    /**
     * True while sound is on, so the first setmusic call mutes.
     */
    boolean isopen = true;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private LinearLayout layout_bottom;

    /**
     * The view lookups must follow super.init, which inflates getLayoutId(); the start button is
     * re-bound to the ENPlayView in that layout.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        musicnumber = (ImageView) findViewById(R.id.musicnumber);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mStartButton = (ENPlayView) findViewById(R.id.start);
        musicnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmusic();
            }
        });
        // The thumbnail is shown at init for an unset state (-1), the normal state or the error
        // state.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // On auto-complete the listener gets the values stored by setVideoPlayEndLiener; with no
        // listener set, nothing is reported.
        if(state == CURRENT_STATE_AUTO_COMPLETE){
            if(videoPlayEndLiener!=null){

                videoPlayEndLiener.SeedMessage(page,height);
            }

        }
        layout_bottom.setVisibility(GONE);
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    /**
     * Public entry point for callers that need to trigger the protected start-icon action.
     */
    public void dianji(){
        clickStartIcon();
    }


    public void setmusic(){
        if (isopen){
            // setStreamMute acts on the device's whole music stream, not only on this player, and
            // the icon is swapped to match the new state.
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC,true);
            musicnumber.setImageResource(R.mipmap.wancms_music_open);
            isopen = false;

        }else {
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC,false);
            musicnumber.setImageResource(R.mipmap.wancms_music_close);
            isopen = true;

        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.video_fengmian;
    }

    /**
     * The url and res are kept so that the full-screen copy can reload the same cover. Glide loads
     * only the url, through the application context, so the request is not tied to an activity.
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .into(mCoverImage);
    }


    @Override
    public  GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds a new instance of this class for full screen, so the cast holds;
        // that copy has no cover until it is loaded here.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        // Back keeps the base behaviour, a custom listener or clearFullscreenLayout, and then
        // notifies backliner if one is set.
        sampleCoverVideo.getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackFromFullScreenListener == null) {
                    clearFullscreenLayout();
                } else {
                    mBackFromFullScreenListener.onClick(v);
                }
                if(backliner!=null){
                    backliner.click();
                }

            }
        });
        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // In the small window the start button is hidden and cleared on the copy.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);

        //画面刷新时，把封面去除
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        //封面只在 onSurfaceUpdated 里移除
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With texture rendering, onSurfaceUpdated hides the cover once a frame is drawn; other
        // render types hide it as soon as the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 如果使用了锁屏功能
     */
    @Override
    protected void onClickUiToggle() {
        // In locked full-screen mode a tap only shows the lock button; otherwise the tap is marked
        // as a user action before the base toggle runs.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
        } else {
            byStartedClick = true;
            super.onClickUiToggle();
            layout_bottom.setVisibility(GONE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        byStartedClick = false;
    }

    /**
     * Skips the base class's network warning and starts playback directly.
     */
    @Override
    protected void showWifiDialog() {
        //不显示了
        startPlayLogic();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // After preparation the controls are hidden and only the thin bottom progress bar stays
        // visible.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as user interaction, so the playing states leave the
        // controls on screen.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }



}
