/*
 * Shows one game's detail screen: it loads the game's record by id, fills the header, tag labels
 * and counters, and builds a five-page tabbed pager whose highlight is kept in step from both tab
 * taps and swipes. The single bottom button drives reservation and the whole download lifecycle,
 * and its visible label is the state: the click handler reads the current text to decide whether
 * to reserve, start, pause, resume, install or open. Download progress comes from an OkDownload
 * task keyed by the game id, with a listener registered under that same id so the label and bar
 * update live. `mGameDetail` stays null until the detail request succeeds, and most actions return
 * early until then. A nested listener class reduces AppBarLayout offsets to expanded, collapsed or
 * idle transitions.
 */
package com.vallerio.box.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vallerio.box.R;
import com.vallerio.box.dialog.GameShareDialog;
import com.vallerio.box.dialog.WaitDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.ApkModel;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.NewDownloadBean;
import com.vallerio.box.domain.VideoIsGoodResult;
import com.vallerio.box.fragment.CommentsFragment;
import com.vallerio.box.fragment.FuliFragment;
import com.vallerio.box.fragment.GameDealFragment;
import com.vallerio.box.fragment.GameDetailsNewServerFragment;
import com.vallerio.box.fragment.JianjieFragment;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CalendarReminderUtils;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for one game's details; handles every click target itself through onClick, switching on
 * the view id.
 */
public class GameDetailsLIActivity2 extends AppCompatActivity implements View.OnClickListener {

    //游戏详情
    private ViewPager viewPager;
    private TextView text_back;
    private TextView gamedetail_iv_share;
    private ImageView gamedetail_iv_download;
    private TextView mTvdescribe; //关键字
    private TextView game_size;//游戏大小
    private TextView iv_write;//写评论

    private ImageView gamedetail_bakcground;//详情游戏原图
    private ImageView gamedetail_bg;  //背景图
    private ImageView imageView;
    private ImageView simpleDraweeView;  //游戏图标

    private TextView mTvGameName; //游戏名字
    private TextView mTvDealNum;//游戏交易

    private TextView mTvCommentsNum;//游戏评论

    /**
     * Icon URL (`pic1`) of the loaded game, copied from the detail response.
     */
    private String imgl;
    /**
     * Game id: read from the intent's "gid" extra, replaced by the id in the detail response, and
     * used as the OkDownload task tag and listener tag throughout.
     */
    private String gid;
    private RelativeLayout headlayout;
    private TextView game_name_top;
    private Toolbar game_detail_toolbar;

    //游戏福利标签
    private TextView lab1,lab2,lab3;
    private TextView cv_answer;
    private TextView into_qq;

    private Context context;

    //下载
    private RelativeLayout mLayoutDownload;
    private ProgressBar mProgressDownload;
    private TextView mTextViewDownload;
    /**
     * Progress dialog shown while the download-URL request in 下载 is running; the request callbacks
     * dismiss it.
     */
    private WaitDialog waitDialog;

    //礼券
    private TextView tvCouponMoney;
    private TextView tvCouponNumber;

    private TextView frist_charge;//首冲

    //福利
    private TextView tvReward;
    private TextView tvSuffix;

    //收藏
    private ImageView ivCollect;
    /**
     * Loaded detail record; null until initData's response arrives with a non-null payload, so
     * every handler that reads it checks for null first.
     */
    private GameDetail mGameDetail;

    /**
     * Wraps the game id in an intent extra keyed "gid" and starts the activity named in the intent
     * from the given context.
     */
    public static void startSelf(Context context, String gameId){
        Intent intent = new Intent(context,GameDetailsLIActivity.class);
        intent.putExtra("gid",gameId);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras before initView runs, because initView starts the detail request and
     * the reservation fields decide the button label. If "isYuyue" is 1, the button shows "预下载"
     * when "isbook" is "1" and "预约" otherwise; other values keep the layout's default label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        context = this;
        // Handler bound to the main looper, created here before any network callback can need it.
        handler = new Handler(getMainLooper());
        gid = getIntent().getStringExtra("gid");
        isyuyue = getIntent().getIntExtra("isYuyue",0);
        isbook = getIntent().getStringExtra("isbook");
        LogUtils.e("康康gid:" + gid);
        initView();
        if(isyuyue==1) {
            if(isbook.equals("1")){
                mTextViewDownload.setText("预下载");
            }else{
                mTextViewDownload.setText("预约");
            }
        }

        // Makes the status bar transparent with dark icons; onDestroy releases this ImmersionBar
        // setup.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0f)
                .init();
        // Video lookup runs separately from the detail request, and the two can finish in either
        // order.
        getVideo();
    }

    /**
     * Refreshes the button on each resume so a download that moved on while the screen was hidden
     * shows its current state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUIDownload();
    }

    /**
     * Detaches this screen's download listener, registered under the game id, so the task stops
     * calling back into a destroyed activity; the guard skips the lookup when no id was passed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        DownloadTask task = gid == null ? null : OkDownload.getInstance().getTask(gid);
        if (task != null) {
            task.unRegister(gid);
        }
    }

    /**
     * 获取视频列表
     */
    public void getVideo() {
        // Fetches this game's videos and stores the first list entry in the static
        // `VideoActivity.datas`, or null when the status `a` is not 1, the payload is missing or
        // the list is empty. Errors are ignored and leave the previous value in place.
        NetWork.getInstance().GetGameVideo(gid, new OkHttpClientManager.ResultCallback<VideoIsGoodResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(VideoIsGoodResult response) {
                // A null response or any status other than 1 clears the shared video slot, so a
                // later screen does not show a video from another game.
                if (response == null || response.getA() != 1) {
                    VideoActivity.datas = null;
                    return;
                }
                if (response.getC() == null || response.getC().getLists().size() <= 0) {
                    VideoActivity.datas = null;
                } else {
                    VideoActivity.datas = response.getC().getLists().get(0);
                }
            }
        });
    }

    /**
     * Binds views and click listeners, sets up the pager listener and the initial tab highlight,
     * then calls initData; the pager gets its adapter only after the detail response arrives.
     */
    private void initView() {
        tvReward = findViewById(R.id.tv_reward);
        tvSuffix = findViewById(R.id.tv_suffix);

        findViewById(R.id.ll_coupon).setOnClickListener(this);
        tvCouponMoney = findViewById(R.id.tv_coupon_money);
        tvCouponNumber = findViewById(R.id.tv_coupon_number);

        ivCollect = findViewById(R.id.iv_collect);

        game_name_top = findViewById(R.id.game_name_top);
        game_detail_toolbar = findViewById(R.id.game_detail_toolbar);
        text_back = findViewById(R.id.text_back);
        text_back.setOnClickListener(v -> GameDetailsLIActivity2.this.finish());
        gamedetail_bg = findViewById(R.id.gamedetail_bg);
        mLayoutDownload = findViewById(R.id.layout_download);
        mLayoutDownload.setOnClickListener(this);

        headlayout = findViewById(R.id.head_layout);
        mProgressDownload = (ProgressBar) findViewById(R.id.progress_download);
        // Progress is kept in ten-thousandths for two decimals of precision: a fraction of 0.4567
        // becomes 4567 of 10000.
        mProgressDownload.setMax(10000);
        mProgressDownload.setOnClickListener(this);
        mTextViewDownload = findViewById(R.id.text_download);
        mTextViewDownload.setOnClickListener(this);
        mTvGameName = (TextView) findViewById(R.id.detail_game_name);
        game_size = findViewById(R.id.game_size);
        mTvdescribe = (TextView) findViewById(R.id.detail_game_describe);
        simpleDraweeView = (ImageView) findViewById(R.id.game_details_iv);
        imageView = (ImageView) findViewById(R.id.tv_back);
        iv_write = (TextView) findViewById(R.id.gamedetail_iv_comment);
        iv_write.setOnClickListener(this);
        imageView.setOnClickListener(this);

        mTvDealNum = (TextView)findViewById(R.id.trade_num_text);
        mTvCommentsNum = (TextView)findViewById(R.id.comment_num_text);
        gamedetail_iv_share = findViewById(R.id.gamedetail_iv_share);
        gamedetail_iv_share.setOnClickListener(this);
        gamedetail_iv_download = findViewById(R.id.gamedetail_iv_download);
        gamedetail_iv_download.setOnClickListener(this);

        lab1 = findViewById(R.id.game_item_label1);
        lab2 = findViewById(R.id.game_item_label2);
        lab3 = findViewById(R.id.game_item_label3);

         viewPager = findViewById(R.id.vp_game_details);

        tv0 = (TextView) findViewById(R.id.tv_0);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        tv4 = (TextView) findViewById(R.id.tv_4);
        tv5 = (TextView) findViewById(R.id.tv_5);

        v_slider0 = findViewById(R.id.v_slider_0);
        v_slider1 = findViewById(R.id.v_slider_1);
        v_slider2 = findViewById(R.id.v_slider_2);
        v_slider3 = findViewById(R.id.v_slider_3);
        v_slider4 = findViewById(R.id.v_slider_4);
        v_slider5 = findViewById(R.id.v_slider_5);

        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);

        // Stores tab 1's left edge after the first layout pass, when the position is known, then
        // removes the listener so it runs only once.
        tv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv1Left = tv1.getLeft();
                tv1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        viewPager.setCurrentItem(0);
        // With five pages, an offscreen limit of 4 keeps every page within reach of any other, so
        // no tab fragment is torn down while switching.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping to a page updates the tab highlight through resetImgs, matching what the tab
            // taps in onClick do.
            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                resetImgs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Highlights the tab for the pager's current item, page 0 at this point, before any data
        // arrives.
        resetImgs(viewPager.getCurrentItem());
        initData();
    }

    private View v_slider0;
    private View v_slider1;
    private View v_slider2;
    private View v_slider3;
    private View v_slider4;
    private View v_slider5;

    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;

    /**
     * Left coordinate of tab 1, filled in once by the global-layout listener in initView.
     */
    private int tv1Left;

    /**
     * Pages in tab order: intro, welfare, comments, trades, new servers. Index i matches tab tv_i,
     * so the list order must stay in step with the layout's tabs.
     */
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;

    /**
     * Raw game name from the response; the trade page receives this name rather than the id.
     */
    private String gamename = null;
    /**
     * Game notice text from the response; empty until the detail loads.
     */
    private String notice = "";
    private Handler handler;

    /**
     * Requests the game detail with the device identifiers from MyApplication. On success it
     * stores the record, fills the header, counters, coupon row and tag labels, builds the pager
     * and refreshes the download button. A failed request or an empty payload only shows a toast,
     * and the screen stays without data.
     */
    private void initData() {
        NetWork.getInstance().getGameDetailsUrl(false, gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception exception) {
                LogUtils.e("详情" + exception.toString());
                Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(GameDetail response) {
                // A response with no payload counts as a failure; `mGameDetail` stays null, which
                // keeps the download, share and favourite handlers inactive.
                if (response == null || response.getC() == null) {
                    Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored before the views are filled so later handlers and the pager setup can
                // read it.
                mGameDetail = response;

                // The share value gets a literal "0" appended, so a share of 5 displays "+50金币"; a
                // value of 0 hides the reward line entirely.
                tvReward.setText("+" + response.getC().getShare() + "0金币");
                if (response.getC().getShare() == 0) {
                    tvReward.setVisibility(View.GONE);
                }

                gamename = response.getC().getGamename();
                Glide.with(context)
                        .load(response.getC().getPic2())//加载uri
                        .error(R.mipmap.wancms_game_details_top_bg)
                        .into(gamedetail_bg);// targetImageView
                ivCollect.setSelected(response.getC().getFavorite() == 1);
                mTvGameName.setText(Util.formatGameName(gamename));
                game_name_top.setText(Util.formatGameName(gamename));
                tvSuffix.setText(Util.getGameSuffix(gamename));
                notice = response.getC().getGamenotice();
                imgl = response.getC().getPic1();
                // Replaces the launch id with the server's id, so the download task, fragments and
                // share link below all use the id returned by the server.
                gid = response.getC().getId();

                // A zero trade or comment count hides its badge; otherwise the number is shown as
                // plain text.
                if (response.getC().getDealnum() == 0) {
                    mTvDealNum.setVisibility(View.GONE);
                } else {
                    mTvDealNum.setText("" + response.getC().getDealnum());
                }

                if (response.getC().getCommentsnum() == 0) {
                    mTvCommentsNum.setVisibility(View.GONE);
                } else {
                    mTvCommentsNum.setText("" + response.getC().getCommentsnum());
                }
                // The coupon row is hidden only when the count string is exactly "0"; its money
                // and count text are still set either way.
                if ("0".equals(response.getC().getCoupon_number())) {
                    findViewById(R.id.ll_coupon).setVisibility(View.GONE);
                }

                tvCouponMoney.setText(response.getC().getCoupon_money());
                tvCouponNumber.setText("共" + response.getC().getCoupon_number() + "张");

                String welfare;
                if (response.getC().getWelfare() != null) {
                    welfare = response.getC().getWelfare();
                } else {
                    welfare = "";
                }
                mTvdescribe.setText(welfare);
                game_size.setText(response.getC().getGamesize());

                // Icon loading is wrapped so a bad icon URL cannot abort the rest of the setup.
                try {
                    Glide.with(context).load(Uri.parse(mGameDetail.getC().getPic1())).into(simpleDraweeView);
                } catch (Exception e) {
                }
                //init viewpager
                mFragments = new ArrayList<>();
                // Each fragment is built with this game's id, except the trade page, which gets
                // the game name.
                mFragments.add(JianjieFragment.getInstance(gid));//简介
                mFragments.add(FuliFragment.getInstance(gid));//福利
                mFragments.add(CommentsFragment.getInstance(gid));//评论
                mFragments.add(GameDealFragment.getInstance(gamename));//交易
                mFragments.add(GameDetailsNewServerFragment.getInstance(gid));//新服
                // The adapter hands out the prebuilt fragments by index; instantiateItem only adds
                // a log line before the default behaviour.
                mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return mFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragments.size();
                    }


                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        LogUtils.e("实例化fragment" + position);
                        return super.instantiateItem(container, position);
                    }
                };
                viewPager.setAdapter(mAdapter);

                // A true "welfare" extra opens the welfare page (index 1) as soon as the pager has
                // its adapter.
                if (getIntent().getBooleanExtra("welfare", false)) {
                    viewPager.setCurrentItem(1);
                }
                //游戏福利标签
                if (mGameDetail.getC().getFuli() != null) {
                    // Up to three welfare tags are shown, in list order, on labels 1 to 3. A list
                    // of two fills lab1 and lab2, a list of five still fills only the first three,
                    // and an empty list leaves all hidden.
                    List<String> fuli = mGameDetail.getC().getFuli();
                    // The loop counter is 1-based while list indexes are 0-based, so case i reads
                    // element i-1.
                    for (int i = 1; i <= fuli.size(); i++) {
                        switch (i) {
                            case 1:
                                lab1.setText(fuli.get(0));
                                lab1.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                lab2.setText(fuli.get(1));
                                lab2.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                lab3.setText(fuli.get(2));
                                lab3.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
                // Publishes the full detail response on the default EventBus so any subscribed
                // component receives the loaded game.
                EventBus.getDefault().post(response);
                // Runs now because updateUIDownload returns early while `mGameDetail` is null, so
                // the call from onResume may have done nothing.
                updateUIDownload();
                // A true "isDeal" extra clicks tab 3, which both highlights it and moves the pager
                // to the trade page.
                if (getIntent().getBooleanExtra("isDeal", false)) {
                    tv3.callOnClick();
                }
            }
        });
    }

    /**
     * Highlights tab `position`: its title turns orange-red and only its slider bar is shown,
     * while the others turn black with hidden bars. The comment and trade badges use the pressed
     * background and white text only when their own tab (2 or 3) is selected; any other position
     * falls outside the switch and changes nothing.
     */
    private void resetImgs(int position) {
        int[] location = new int[2];
        switch (position) {
            case 0:
                tv0.getLocationOnScreen(location);

                tv0.setTextColor(Color.parseColor("#e8512e"));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));

                v_slider0.setVisibility(View.VISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                v_slider5.setVisibility(View.INVISIBLE);

                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));

                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                break;
            case 1:
                tv1.getLocationOnScreen(location);

                tv0.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#e8512e"));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));

                v_slider0.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.VISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                v_slider5.setVisibility(View.INVISIBLE);

                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));

                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                break;
            case 2:
                tv2.getLocationOnScreen(location);

                tv0.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv2.setTextColor(Color.parseColor("#e8512e"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));

                v_slider0.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.VISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                v_slider5.setVisibility(View.INVISIBLE);

                // Tab 2 is the comments tab, so only the comment-count badge switches to the
                // pressed style.
                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_press_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));

                mTvCommentsNum.setTextColor(Color.parseColor("#ffffffff"));
                mTvDealNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                break;
            case 3:
                tv3.getLocationOnScreen(location);

                tv0.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#e8512e"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));

                v_slider0.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.VISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                v_slider5.setVisibility(View.INVISIBLE);

                // Tab 3 is the trades tab, so only the trade-count badge switches to the pressed
                // style.
                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_press_bg));

                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.parseColor("#ffffffff"));
                break;
            case 4:
                tv4.getLocationOnScreen(location);

                tv0.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#e8512e"));
                tv5.setTextColor(Color.parseColor("#000000"));

                v_slider0.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.VISIBLE);
                v_slider5.setVisibility(View.INVISIBLE);

                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));

                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                break;
            case 5:
                tv5.getLocationOnScreen(location);

                tv0.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#e8512e"));

                v_slider0.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                v_slider5.setVisibility(View.VISIBLE);

                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));

                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.parseColor("#ffffffff"));
                break;
        }
    }

    /**
     * Reservation state from the launch intent: `isyuyue` 1 marks a reservable game, and `isbook`
     * "1" marks one already reserved, whose button then reads "预下载" instead of "预约".
     */
    private int isyuyue = 0;
    private String isbook = "0";


    /**
     * Sends a reservation for this game. On status "1" it shows the server message, changes the
     * button to "预下载" so the next tap starts a download, and adds a calendar reminder at the
     * game's `newgame` time; any other status only shows the message. Errors are ignored.
     */
    public void Sumbit() {
        NetWork.getInstance().SumbitYuYue(gid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABCResult abcResult) {
                // The status arrives here as a string, compared with "1", unlike the integer
                // status of the detail and download responses.
                if (abcResult.getA().equals("1")) {
                    Toast.makeText(context, abcResult.getB(), Toast.LENGTH_SHORT).show();
                    mTextViewDownload.setText("预下载");
                    // 增加上线提醒
                    if (mGameDetail != null && mGameDetail.getC() != null) {
                        // `newgame` is multiplied by 1000L to turn a seconds timestamp into
                        // milliseconds; the long literal keeps the product from overflowing int.
                        CalendarReminderUtils.addCalendarEvent(context, mGameDetail.getC().getGamename(), "预约游戏上线提醒",mGameDetail.getC().getNewgame()*1000L);
                    }
                } else {
                    Toast.makeText(context, abcResult.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Dispatches every click registered in initView by view id; share, coupon and comment actions
     * go to the login screen when the user is not logged in.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gamedetail_iv_share:

                // Sharing needs both a login and a loaded detail; without the detail the tap does
                // nothing.
                if (MyApplication.isLogined) {
                    if (mGameDetail == null || mGameDetail.getC() == null) {
                        return;
                    }
                    GameShareDialog dialog = new GameShareDialog(this);
                    dialog.setTitle(mGameDetail.getC().getGamename())
                            .setDescribe(mGameDetail.getC().getGamenotice())
                            .setImgUrl(mGameDetail.getC().getPic1())
                            .setShareListener(share -> {
                                // The dialog returns an updated share value, which is stored on
                                // the model and redrawn with the same "+…0金币" format and
                                // zero-hides rule as initData.
                                mGameDetail.getC().setShare(share);
                                tvReward.setText("+" + mGameDetail.getC().getShare() + "0金币");
                                if (mGameDetail.getC().getShare() == 0) {
                                    tvReward.setVisibility(View.GONE);
                                }
                            })
                            .setUrl(HttpUrl.URL_RELEASE + "welcome/jump?gid=" + gid + "&ag=" + APPUtil.getAgentId(this))
                            .show();
                } else {
                    Util.skip(context, LoginActivity.class);
                }
                break;
            case R.id.gamedetail_iv_download:
               //跳转至下载界面
                Intent intent = new Intent(context,GameDownloadActivity.class);
                startActivity(intent);

                break;

            case R.id.tv_back:
                finish();
                break;
            // The button area, bar and label all share one handler, so a tap anywhere on the
            // download control acts the same.
            case R.id.layout_download:
            case R.id.progress_download:
            case R.id.text_download:
                // Only the exact "预约" label reserves. The reservation is sent here when calendar
                // permission is already granted; otherwise checkPermission asks for it and sends
                // the reservation itself on grant.
                if ("预约".equals(mTextViewDownload.getText().toString())) {
                    if (checkPermission()) {
                        Sumbit();
                    }
                } else {
                    onClickDownload();
                }
                break;
            case R.id.ll_coupon:
                if (MyApplication.isLogined) {
                    Intent couponIntent = new Intent(context, GameCouponActivity.class);
                    couponIntent.putExtra("gid", gid);
                    startActivity(couponIntent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // Tab taps call resetImgs directly and then move the pager; the pager's own selection
            // callback runs resetImgs again when the page actually changes.
            case R.id.tv_0:
                resetImgs(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_1:
                resetImgs(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_2:
                resetImgs(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_3:
                resetImgs(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.tv_4:
                resetImgs(4);
                viewPager.setCurrentItem(4);
                break;
            case R.id.tv_5:
                resetImgs(5);
                viewPager.setCurrentItem(5);
                break;
            // Favouriting is ignored until the detail is loaded, since the current state comes
            // from its favourite flag.
            case R.id.iv_collect:
                if (mGameDetail == null || mGameDetail.getC() == null) {
                    return;
                }
                collectGame();
                break;

            case R.id.gamedetail_iv_comment:
                if (MyApplication.isLogined) {
                    Intent intent1 = new Intent(context, WriteCommentsActivity.class);
                    intent1.putExtra("gid", gid);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Syncs the button with this game's download task. With a task, it shows the task's progress
     * and reattaches the live listener if it is still downloading; with no task, it shows a full
     * bar and the start label ("下载", or the reservation labels when `isyuyue` is 1).
     */
    private void updateUIDownload(){
        if (mGameDetail==null){
            return;
        }
        // The task is looked up by the game id, the same tag used when downloads are created in 下载
        // and startDownload.
        DownloadTask task = OkDownload.getInstance().getTask(gid);
        if (task!=null){
            //进度数据
            updateProgress(task.progress);
            // Only a running task needs a listener for updates; paused, waiting or finished tasks
            // are drawn once from their stored progress.
            if (task.progress.status == Progress.LOADING) {
                task.register(new GameDownloadListener(gid));
            }
        }else{
            // A full bar with no task is the idle look, so the button reads as a filled action
            // button rather than as 0% progress.
            mProgressDownload.setProgress(10000);
            mTextViewDownload.setText("下载");
            if(isyuyue==1) {
                if(isbook.equals("1")){
                    mTextViewDownload.setText("预下载");
                }else{
                    mTextViewDownload.setText("预约");
                }
            }
        }
    }

    /**
     * Turns a task's progress into the bar value and label: paused, failed or not-started tasks
     * read "继续下载", queued ones "等待", running ones a percentage, and finished ones "打开", "安装" or
     * the start label again. onClickDownload and doNeedPermissionAction later read this label to
     * choose the action.
     */
    private void updateProgress(Progress progress){
        // The ApkModel attached as `extra1` when the task was created; its package name decides
        // whether a finished game already counts as installed.
        ApkModel apkModel = (ApkModel) progress.extra1;
        // Example: a fraction of 0.25 gives a bar value of 2500 of 10000, and the LOADING label
        // reads "已下载25.00%".
        mProgressDownload.setProgress((int) (progress.fraction * 10000));
        switch (progress.status){
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                mTextViewDownload.setText("继续下载");
                break;
            case Progress.WAITING:
                mTextViewDownload.setText("等待");
                break;
            // A finished task is checked against the device: an installed package means open, an
            // APK still on disk means install.
            case Progress.FINISH:
                if (APPUtil.isAPPInstalled(this, apkModel.packagename)) {
                    mTextViewDownload.setText("打开");
                }else{
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        mTextViewDownload.setText("安装");
                    } else {
                        // 包被清理掉了，需要重新下载
                        OkDownload.getInstance().removeTask(gid);
                        // The finished APK is gone from disk, so the task is removed and the label
                        // falls back to the start label, letting the next tap download again.
                        if (isyuyue == 1) {
                            if (isbook.equals("1")) {
                                mTextViewDownload.setText("预下载");
                            } else {
                                mTextViewDownload.setText("预约");
                            }
                        } else {
                            mTextViewDownload.setText("下载");
                        }
                    }
                }
                break;
            case Progress.LOADING:
                mTextViewDownload.setText(String.format("已下载%.2f%%",progress.fraction*100));
                break;
        }
    }

    /**
     * Handles taps that are not a reservation, using the label captured now. A running or waiting
     * label pauses the task and "打开" launches the installed game; the label then goes through the
     * storage-permission check and into doNeedPermissionAction, which starts, resumes or installs
     * for the labels it knows.
     */
    private void onClickDownload(){
        if (mGameDetail==null){
            return;
        }
        final String text = mTextViewDownload.getText().toString();
        // The "已下载" prefix matches any percentage label set during LOADING.
        if (text.contains("已下载")||text.equals("等待")) {
            //暂停
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            task.pause();
        }else if (text.equals("打开")) {
            try {
                APPUtil.openOtherApp(context, mGameDetail.getC().getApkname());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "打开游戏失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Write access to external storage is checked first; when it is missing, read and write
        // are requested together and the action runs once the request flow finishes.
        if (HiPermission.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            doNeedPermissionAction(text);
        } else {
            List<PermissionItem> permissions = new ArrayList<>();
            permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储卡", R.drawable.permission_ic_storage));
            permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写存储卡", R.drawable.permission_ic_storage));
            // The label text is captured in a final variable so the callback acts on what was
            // shown at tap time, even if progress updates change the label meanwhile.
            HiPermission.create(context.getApplicationContext()).permissions(permissions).checkMutiPermission(new PermissionCallback() {
                @Override
                public void onClose() {
                    Util.toast(context, "用户关闭权限申请");
                }

                @Override
                public void onFinish() {
                    doNeedPermissionAction(text);
                }

                @Override
                public void onDeny(String permission, int position) {

                }

                @Override
                public void onGuarantee(String permission, int position) {

                }
            });
        }
    }

    /**
     * Runs the action the label names: "下载" or "预下载" fetch a download URL and start a new task,
     * "继续下载" reattaches the listener and restarts the existing task, and "安装" installs the
     * downloaded file. Any other label does nothing here.
     */
    private void doNeedPermissionAction(String text) {
        if (text.equals("下载") || text.equals("预下载")) {
            下载();
        } else if (text.equals("继续下载")) {
            //继续
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            // Registering before start means the first progress callbacks already reach this
            // screen's button.
            task.register(new GameDownloadListener(gid)).start();
        } else if (text.equals("安装")) {
            boolean permission;
            // From API 26 on, installing APKs needs the per-app unknown-sources permission; on
            // older versions no check is made here.
            if (Build.VERSION.SDK_INT >= 26) {
                permission = getPackageManager().canRequestPackageInstalls();
            } else {
                permission = true;
            }
            if (permission) {
                DownloadTask task = OkDownload.getInstance().getTask(gid);
                APPUtil.installApk(context, new File(task.progress.filePath));
            } else {
                Toast.makeText(context, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
                // Without that permission, the user is sent to the unknown-sources settings page
                // for this package with request code 10086.
                Uri packageURI = Uri.parse("package:com.vallerio.box");
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10086);
            }
        }
    }

    /**
     * Asks the server for a download URL while a wait dialog is shown, then starts an OkDownload
     * task for it. The client uses 100-second connect, read and write timeouts so a slow server
     * reply does not end the request early.
     */
    private void 下载() {
        waitDialog = new WaitDialog(this).setText("正在分包中,请耐心等待");
        waitDialog.show();
        // The request carries the game id and the agent id as the "game" and "cpsuser" query
        // parameters.
        String url = HttpUrl.get_download_url + "?game=" + gid + "&cpsuser=" + APPUtil.getAgentId(context);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS).build();
        LogUtils.e("开始了");
        Request get = new Request.Builder().url(url).build();
        Call call = client.newCall(get);
        // OkHttp delivers these callbacks on a background thread, so the body is read here and the
        // parsing and UI work are posted to the main looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e.getLocalizedMessage());
                waitDialog.dismiss();
                LogUtils.e("结束了");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.e("结束了");
                waitDialog.dismiss();
                // A missing body or a failed read ends the flow silently, after the wait dialog
                // has already been dismissed.
                if (response.body() != null) {
                    final String body;
                    try {
                        body = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    Handler handler = new Handler(getMainLooper());
                    handler.post(() -> {
                        try {
                            // Status 1 with a payload means the message field `b` holds the
                            // download URL; any other status shows `b` to the user as an error
                            // message.
                            NewDownloadBean newDownloadBean = new Gson().fromJson(body, NewDownloadBean.class);
                            if (newDownloadBean == null) {
                                Util.toast(context, "获取安装包失败，请稍后再试");
                            } else if (newDownloadBean.getA() == 1 && newDownloadBean.getC() != null) {
                                // The URL must start with "http"; any other value is reported as a
                                // bad address and no task is created.
                                if (newDownloadBean.getB().startsWith("http")) {
                                    ApkModel model = new ApkModel();
                                    model.id = mGameDetail.getC().getId();
                                    model.name = mGameDetail.getC().getGamename();
                                    model.packagename = mGameDetail.getC().getApkname();
                                    model.iconUrl = mGameDetail.getC().getPic1();
                                    model.url = newDownloadBean.getB();
                                    //开始下载
                                    GetRequest<File> request = OkGo.get(model.url);
                                    // The task is keyed by the game id and stores the ApkModel as
                                    // `extra1`, which updateProgress reads back. save() persists
                                    // the task, and the listener is registered before start so
                                    // progress reaches the button.
                                    OkDownload.request(gid, request)
                                            .priority(model.priority)
                                            .extra1(model)
                                            .save()
                                            .register(new GameDownloadListener(gid))
                                            .start();
                                } else {
                                    Util.toast(context, "下载地址错误,请稍后再试");
                                }
                            } else {
                                Util.toast(context, newDownloadBean.getB());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Another way to start a download, through the NetWork wrapper. The three click targets stay
     * disabled while the request is in flight, so repeated taps cannot fire duplicate requests,
     * and both callbacks re-enable them.
     */
    private void startDownload(){
        if (mGameDetail==null){
            return;
        }
        Toast toast = Toast.makeText(context,null,Toast.LENGTH_LONG);
        toast.setText("正为主人准备专属安装包哦~稍后将自动下载~");
        toast.show();
        mProgressDownload.setClickable(false);
        mTextViewDownload.setClickable(false);
        mLayoutDownload.setClickable(false);
        NetWork.getInstance().requestDownLoadUriNew(mGameDetail.getC().getId(),APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<NewDownloadBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("---------------DownLoadError-----------------");
                Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                mProgressDownload.setClickable(true);
                mTextViewDownload.setClickable(true);
                mLayoutDownload.setClickable(true);
            }

            @Override
            public void onResponse(NewDownloadBean newDownloadBean) {
                //开始下载
                mProgressDownload.setClickable(true);
                mTextViewDownload.setClickable(true);
                mLayoutDownload.setClickable(true);
                // A null response ends quietly; a negative status shows the server's message field
                // `b`.
                if (newDownloadBean == null){
                    return;
                }else if (newDownloadBean.getA() < 0){
                    //处理异常信息
                    Toast.makeText(context,newDownloadBean.getB(),Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    String url = newDownloadBean.getB();
                    // A missing payload or a URL not starting with "http" is reported as a network
                    // problem and no task is created.
                    if (newDownloadBean.getC()==null||!url.startsWith("http")){
                        Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (url==null){
                        return;
                    }
                    ApkModel model = new ApkModel();
                    model.id = mGameDetail.getC().getId();
                    model.name = mGameDetail.getC().getGamename();
                    model.packagename = mGameDetail.getC().getApkname();
                    model.iconUrl = mGameDetail.getC().getPic1();
                    model.url = url;

                    //开始下载
                    GetRequest<File> request = OkGo.get(model.url);
                    // Task setup matches 下载: keyed by the game id, with the ApkModel in `extra1`,
                    // persisted, listener attached, then started.
                    OkDownload.request(gid,request)
                            .priority(model.priority)
                            .extra1(model)
                            .save()
                            .register(new GameDownloadListener(gid))
                            .start();
                } catch (Exception e) {

                }
            }
        });
    }

    //收藏
    private void collectGame() {
        // Sends the opposite of the heart icon's current selected state, so a selected heart
        // requests removal and an unselected one requests adding.
        NetWork.getInstance().setGameCollect(gid, !ivCollect.isSelected(), new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络异常，请稍后再试");
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null) {
                    Util.toast(context, response.getB());
                    // The icon flips only on status "1"; on any other status the server message is
                    // shown and the state stays as it was.
                    if ("1".equals(response.getA())) {
                        ivCollect.setSelected(!ivCollect.isSelected());
                    }
                }
            }
        });
    }

    /**
     * Reports the app bar as EXPANDED at offset 0, COLLAPSED once the absolute offset reaches the
     * total scroll range, and IDLE in between. onStateChanged fires only when the state actually
     * changes, not on every offset event.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts at IDLE, so the first offset event of 0 or of a full collapse fires a change,
         * while a first event in the middle fires none.
         */
        private State mCurrentState = State.IDLE;

        /**
         * Example with a total scroll range of 300: offset 0 gives EXPANDED, -150 gives IDLE, and
         * -300 or below gives COLLAPSED.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Subclasses receive each new state once per transition.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    /**
     * Download listener tagged with the game id, routing task progress to this screen's button and
     * starting the APK install once the download finishes.
     */
    private class GameDownloadListener extends DownloadListener {

        public GameDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Each progress event redraws the bar and label through updateProgress.
            updateProgress(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable!=null){
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File t, Progress progress) {
            // The final progress is drawn first so the label reflects the finished state, then the
            // installer is launched on the downloaded file.
            updateProgress(progress);
            APPUtil.installApk(context,new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Returns true only when calendar read and write are both granted, and then the caller submits
     * the reservation. Otherwise it requests them and returns false, and the grant callback calls
     * Sumbit itself.
     */
    private boolean checkPermission() {
        String[] calender = new String[]{
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR};
        if (!XXPermissions.isGranted(context, calender)) {
            XXPermissions.with(context).permission(calender).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    Sumbit();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    Toast.makeText(context, "请开启日历权限让助手更好运行", Toast.LENGTH_SHORT).show();
                }
            });
            // Returning false here keeps the caller from submitting at the same time as the grant
            // callback, so one tap sends at most one reservation.
            return false;
        }
        return true;
    }
}
