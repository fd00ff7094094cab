/*
 * Plays one game's video from the static `datas` entry, shows that game's info card, and scrolls
 * the entry's comments over the video as danmaku. onCreate binds the views, prepares the
 * DanmakuView with an empty parser, and starts a Timer that fires every 2000 ms. Each tick sends
 * message 1, which keeps danmaku pause and resume in step with the player, and while the player is
 * playing it adds five comments. A one-shot timer sends message 2 after 1000 ms, which calls the
 * player's dianji(). The shared index danmunow walks the comment list and goes back to -1 when
 * playback completes. `datas` must be set before this activity starts, because init() reads it
 * outside any null check.
 */
package com.vallerio.box.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.vallerio.box.domain.VideoIsGoodResult;
import com.vallerio.box.fragment.VideoFragment;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.view.RoundTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoActivity extends Activity {


    private SampleCoverVideo gsyVideoPlayer;
    private ImageView back;
    private OrientationUtils orientationUtils;
    private TextView game_name, game_type, game_down_number;
    /**
     * Static, so it is set by whoever opens this screen and read later by init() for the info card
     * and by addDanmaku() for the comment list.
     */
    public static  VideoIsGoodResult.CBean.ListsBean datas;
    private RoundTextView game_fuli1, game_fuli2, game_fuli3;

    //控制弹幕
    private DanmakuView mDanmakuView;//弹幕view
    private DanmakuContext danmakuContext;
    private BaseDanmakuParser mParser;//解析器对象
    private ImageView danmuimage;
    private boolean isdanmuhide = false;//弹幕是否隐藏
    /**
     * Index of the last comment consumed. The value -1 means none, so the first addDanmaku()
     * raises it to 0. Message 1 sets it back to -1 on completion so the comments replay from the
     * start.
     */
    private int danmunow = -1;
    /**
     * Kept so onDestroy can cancel the repeating task. The one-shot timer created below is not
     * stored.
     */
    public Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        //沉浸式状态栏
        APPUtil.settoolbar(getWindow(), VideoActivity.this);
        init();
        initDanmu();
        //控制弹幕
        timer = new Timer();
        // Delay 0 and period 2000 ms, so the first tick runs at once and the next ones follow
        // every 2 s.
        timer.schedule(new AsyncAddTask(), 0, 2000);


        // One-shot after 1000 ms. It goes through the handler so dianji() runs on the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        }, 1000);
    }


    /**
     * Always advances danmunow, then queues the comment at that index as a right-to-left scroller
     * if one exists. Start time is the view's current time plus interval × 1200 ms, so the calls
     * with 0..4 land at +0, +1200, +2400, +3600 and +4800 ms. Past the end of the list the index
     * keeps growing and nothing is added until a completion resets it.
     */
    private void addDanmaku(int interval, boolean islive) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // Returns before the index moves, so a missing view or a null factory result does not skip
        // a comment.
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmunow++;
        danmaku.textColor = Color.RED;
        if (datas.getComments().size() > danmunow) {
            danmaku.text = datas.getComments().get(danmunow).toString();
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = islive;
            danmaku.setTime(mDanmakuView.getCurrentTime() + interval * 1200);
            // Scales with screen density. At density 2.0 the size is 15 × (2.0 − 0.6) = 21.
            danmaku.textSize = 15.0f * (mParser.getDisplayer().getDensity() - 0.6f);
            danmaku.textColor = Color.WHITE;
            danmaku.textShadowColor = 0; // 重要：清除默认描边以提高绘制效率
            danmaku.borderColor = 0;
            mDanmakuView.addDanmaku(danmaku);
        }


    }


    /**
     * Built during construction on the main thread, so its messages and the tasks AsyncAddTask
     * posts run there and can touch views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Completion rewinds the comment index. Pause pauses the danmaku view and sets
                // isstop. Playing resumes the view only if this handler paused it, so resume() is
                // not called on every tick.
                case 1:
                    if (gsyVideoPlayer.getCurrentState() == gsyVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                        danmunow = -1;
                    }
                    if (gsyVideoPlayer.getCurrentState() == gsyVideoPlayer.CURRENT_STATE_PAUSE) {
                        isstop = true;
                        mDanmakuView.pause();

                    }
                    if (gsyVideoPlayer.getCurrentState() == gsyVideoPlayer.CURRENT_STATE_PLAYING) {
                        if (isstop) {
                            isstop = false;
                            mDanmakuView.resume();
                        }

                    }


                    break;
                case 2:

                    gsyVideoPlayer.dianji();

                    break;


                default:
                    break;
            }

        }
    };

    /**
     * Lets the next message-1 tick know that the danmaku view was paused here and needs one
     * resume() when playback returns.
     */
    private boolean isstop = false;


    /**
     * Runs on the Timer thread. Message 1 and the danmaku go through the handler, so addDanmaku()
     * runs on the main thread, which also resets the danmaku index.
     */
    class AsyncAddTask extends TimerTask {

        /**
         * The message is queued before the post, so on the main thread the state sync and any
         * index reset run before the five comments are added.
         */
        @Override
        public void run() {
            {
                // handler自带方法实现定时器
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                handler.post(() -> {
                    if (gsyVideoPlayer.getCurrentState() == gsyVideoPlayer.CURRENT_STATE_PLAYING) {
                        // Nothing is added in any state other than playing, and danmunow does not
                        // move then.
                        for (int i = 0; i < 5; i++) {
                            addDanmaku(i, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the info card and the controls from datas. The player is set up lazily with
     * datas.getUrl(), and the library's title view is hidden.
     */
    public void init() {
        danmuimage = (ImageView) findViewById(R.id.danmuimage);
        danmuimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the danmaku layer. The flag, the view's visibility and the icon change
                // together.
                if (isdanmuhide) {
                    isdanmuhide = false;
                    mDanmakuView.show();
                    danmuimage.setImageResource(R.mipmap.wancms_danmu_close);

                } else {
                    isdanmuhide = true;
                    mDanmakuView.hide();
                    danmuimage.setImageResource(R.mipmap.wancms_danmu_open);

                }


            }
        });
        game_fuli1 = (RoundTextView) findViewById(R.id.game_fuli1);
        game_fuli2 = (RoundTextView) findViewById(R.id.game_fuli2);
        game_fuli3 = (RoundTextView) findViewById(R.id.game_fuli3);
        // Fills up to three labels from getFuli(). A list shorter than three, or a null list, ends
        // in the empty catch, and the labels not yet set keep their layout text.
        try {
            game_fuli1.setText(datas.getFuli().get(0));
            game_fuli2.setText(datas.getFuli().get(1));
            game_fuli3.setText(datas.getFuli().get(2));
        } catch (Exception e) {

        }
        gsyVideoPlayer = (SampleCoverVideo) findViewById(R.id.video_player);
        ImageView game_icom = (ImageView) findViewById(R.id.game_icom);
        // Opens the game details screen with datas.getGameid() under the extra key "gid".
        findViewById(R.id.game_re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoActivity.this, GameDetailsLIActivity.class);
                intent.putExtra("gid", datas.getGameid());
                startActivity(intent);
            }
        });
        Glide.with(this).load(datas.getGameicon()).error(R.mipmap.no_png).into(game_icom);
        game_name = (TextView) findViewById(R.id.game_name);
        game_name.setText(datas.getGamename());
        game_type = (TextView) findViewById(R.id.game_type);
        game_type.setText(datas.getGametype());
        game_down_number = (TextView) findViewById(R.id.game_down_number);
        game_down_number.setText(datas.getDownloadnum());
        gsyVideoPlayer.setUpLazy(datas.getUrl(), false, null, null, "这是title");
        //隐藏title
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置返回按钮
        gsyVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        gsyVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.finish();
            }
        });
        gsyVideoPlayer.musicnumber.setVisibility(View.VISIBLE);//显示弹幕条数

        // Used by the fullscreen button and by onBackPressed to leave landscape first.
        orientationUtils = new OrientationUtils(this, gsyVideoPlayer);
        // The start button calls dianji(), the same call the one-shot timer makes.
        gsyVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gsyVideoPlayer.dianji();
            }
        });
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();


            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        gsyVideoPlayer.onVideoPause();
        mDanmakuView.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        gsyVideoPlayer.onVideoResume();

        mDanmakuView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();

        }
        mDanmakuView.removeAllLiveDanmakus();
        mDanmakuView.release();
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            gsyVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        mDanmakuView.removeAllLiveDanmakus();
        gsyVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();

    }

    /**
     * Passed along with the cache stuffer. When a danmaku's drawing resources are released, text
     * that is a Spanned is replaced so its spans are not held.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 重要:清理含有ImageSpan的text中的一些占用内存的资源 例如drawable
            if (danmaku.text instanceof Spanned) {
                danmaku.text = "";
            }
        }
    };

    /**
     * Scrolling danmaku are capped at 3 lines, overlap prevention is set for scrolling and
     * top-fixed types, merging of duplicates is off, and speed and text scale are both 1.2. The
     * view is prepared with an empty parser and starts itself in prepared(), so all content comes
     * later from addDanmaku().
     */
    private void initDanmu() {
        mDanmakuView = (DanmakuView) findViewById(R.id.danmu);
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);


        //使用SpannedCacheStuffer实现图文混排
        danmakuContext = DanmakuContext.create();
        danmakuContext
                .setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new VideoFragment.BackgroundCacheStuffer(VideoActivity.this), mCacheStufferAdapter)  // 图片缓存
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        // Without this view, mParser stays null. addDanmaku's check on the view keeps it from
        // reaching mParser.
        if (mDanmakuView != null) {
            mParser = createParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    mDanmakuView.start();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }
            });
            mDanmakuView.prepare(mParser, danmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Returns an empty Danmakus, so the view begins with no preloaded items.
     */
    private BaseDanmakuParser createParser() {
        BaseDanmakuParser parser = new BaseDanmakuParser() {

            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
        return parser;
    }

    /**
     * 自定义缓存器
     */
    public static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        final Paint paint = new Paint();
        /**
         * Fill paint for the rounded background. `paint` is used only for the outline rectangle.
         */
        final Paint paint1 = new Paint();
        Context context;

        /**
         * The context is read only by dp2px, for the display density.
         */
        public BackgroundCacheStuffer(Context context) {
            this.context = context;
        }

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Set before super.measure so that the measured width and height include the 7 dp
            // padding.
            danmaku.padding = dp2px(7); // 在这里增加padding增大点击范围
            super.measure(danmaku, paint, fromWorkerThread);
        }

        /**
         * First draws an outline rectangle in fully transparent color. Then it draws a filled
         * rounded rectangle inset 2 px on the left and right and 5 dp at the top and bottom, with
         * a 100 dp corner radius.
         */
        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0x00000000);
            canvas.drawRect(new RectF(left, top, left
                    + danmaku.paintWidth, top + danmaku.paintHeight), paint);
            paint1.setColor(0x55000000);
            paint1.setStyle(Paint.Style.FILL);
            // Replaces the 0x55 alpha from setColor, so the fill is black at 140/255, about 55%
            // opaque.
            paint1.setAlpha(140);
            paint1.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(left + 2, top + dp2px(5), left
                            + danmaku.paintWidth - 2, top + danmaku.paintHeight
                            - dp2px(5)), dp2px(100), dp2px(100),
                    paint1);
            canvas.save();


        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制

        }

        /**
         * Rounds to the nearest pixel. At density 1.5, 5 dp gives (int)(7.5 + 0.5) = 8, and at
         * density 3.0, 7 dp gives (int)(21 + 0.5) = 21.
         */
        public int dp2px(float dp) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }
    }


}
