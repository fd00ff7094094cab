/*
 * Builds the app's home screen. It inflates a data-bound layout once and keeps its root view. It
 * wires shortcut entries to other activities and fills a promo popup, an auto-turning banner, a
 * scrolling rebate ticker and several game lists from network callbacks. A horizontal shortcut
 * strip acts as a two-page pager that snaps on release and drives an Indicator. Index data is
 * fetched on every resume, on pull-to-refresh and after a successful booking, and is handed to the
 * binding. Booking an upcoming game first needs both calendar permissions, then submits the
 * booking and adds a calendar reminder.
 */
package com.vallerio.box.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearSnapHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ajguan.library.EasyRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GameAdapter;
import com.vallerio.box.adapter.MainBookAdapter;
import com.vallerio.box.adapter.MainGameAdapter;
import com.vallerio.box.adapter.MainRecommendAdapter;
import com.vallerio.box.adapter.MainTypeAdapter;
import com.vallerio.box.databinding.FragmentMainBinding;
import com.vallerio.box.dialog.BaseDialog;
import com.vallerio.box.dialog.MainPicDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.MainBean;
import com.vallerio.box.domain.MainNoticeRecordResult;
import com.vallerio.box.domain.MainPicResult;
import com.vallerio.box.domain.SlideResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.CouponIndexActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GameImageActivity;
import com.vallerio.box.ui.InformationActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.NewGameActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.ui.ServerActivity;
import com.vallerio.box.ui.TaskActivity;
import com.vallerio.box.ui.YuYueActivity;
import com.vallerio.box.ui.duobao.CoinTreasureHuntActivity;
import com.vallerio.box.util.CalendarReminderUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;
import com.vallerio.box.view.Indicator;
import com.vallerio.box.view.ScollerTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment implements View.OnClickListener {
    FragmentMainBinding mBinding;
    /**
     * Sent with the slide and index requests. getInstance sets it straight on the field before the
     * fragment is attached, and it stays "0" when the fragment is built any other way.
     */
    public String edition = "0";
    /**
     * Created in onCreate and reused for the life of the fragment. getSlideData clears it and
     * refills it in response order, and the banner pages are built from this list.
     */
    private List<String> networkImages;
    private LinearLayout lin1;
    private LinearLayout lin2;
    private LinearLayout li3;
    private Indicator indicator;
    private HorizontalScrollView horizontal_scrollview;
    private CardView card;
    private ScollerTextView main_test;
    private ConvenientBanner convenientBanner;
    private EasyRefreshLayout easyRefreshLayout;

    private TextView yuyue_text;
    private ImageView ivAdv;

    /**
     * 月卡
     */
    private TextView yueka_text;
    private TextView text_fanli;
    private TextView discount_text;
    private TextView server_text;
    private TextView new_game_text;
    private TextView activity_informaton;


    /**
     * Screen width in pixels, read in inithor. It sets the width of each strip page and the snap
     * thresholds in the touch listener, so it must be read before that listener fires.
     */
    private int MaxWidth = 0;
    /**
     * Set by casting the host in onAttach, which throws ClassCastException under any other
     * activity. Tab switching and permission requests go through it.
     */
    private MainActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    /**
     * Edition is assigned on the new instance rather than put in arguments.
     */
    public static MainFragment getInstance(String edition) {
        MainFragment fragment = new MainFragment();
        fragment.setEdition(edition);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkImages = new ArrayList<>();
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are wired and the first requests are sent only when no root view is cached. Later
        // calls return the same view without re-wiring, so listeners and adapters are never
        // attached twice. Index data is not loaded here: onResume runs after this and calls
        // getData once the binding exists.
        if (mRootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
            mRootView = mBinding.getRoot();
            initView();
            inithor();
            initGames();
            getSlideData();
            getNoticeRecord();

        }
        return mRootView;


    }

    private void inithor() {
        yueka_text = mRootView.findViewById(R.id.yueka_text);
        yueka_text.setOnClickListener(view -> {
            Util.skipWithLogin(mContext, MonthCardActivity.class);
        });
        text_fanli = mRootView.findViewById(R.id.text_fanli);
        text_fanli.setOnClickListener(view -> {
            Util.skipWithLogin(getActivity(), RebateActivity.class);
        });
        discount_text = mRootView.findViewById(R.id.discount_text);
        discount_text.setOnClickListener(view -> {
            Util.skip(mContext, CouponIndexActivity.class);
        });
        server_text = mRootView.findViewById(R.id.server_text);
        server_text.setOnClickListener(view -> {
            Util.skip(getActivity(), ServerActivity.class);
        });
        new_game_text = mRootView.findViewById(R.id.new_game_text);
        new_game_text.setOnClickListener(view -> {
            if (MyApplication.isLogined) {
                startActivity(new Intent(getActivity(), TaskActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        mRootView.findViewById(R.id.tv_new).setOnClickListener(v -> {
            Util.skip(getActivity(), NewGameActivity.class);
        });
        activity_informaton = mRootView.findViewById(R.id.activity_informaton);
        activity_informaton.setOnClickListener(view -> {
            Util.skip(getActivity(), InformationActivity.class);
        });


        lin1 = (LinearLayout) mRootView.findViewById(R.id.lin1);
        // Default display width in pixels, taken once. A later rotation or resize does not update
        // it.
        MaxWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
//修改宽度
        lin1.postDelayed(() -> {
            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) lin1.getLayoutParams();

            p3.width = MaxWidth;

            lin1.setLayoutParams(p3);
        }, 500);

        lin2 = (LinearLayout) mRootView.findViewById(R.id.lin2);
//修改宽度
        lin2.postDelayed(() -> {
            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) lin2.getLayoutParams();

            p3.width = MaxWidth;

            lin2.setLayoutParams(p3);
        }, 500);

        li3 = (LinearLayout) mRootView.findViewById(R.id.li3);

        indicator = (Indicator) mRootView.findViewById(R.id.indicator);
        // Two dots, matching the two full-width rows lin1 and lin2.
        indicator.setIndicatorSize(2);
        horizontal_scrollview = (HorizontalScrollView) mRootView.findViewById(R.id.horizontal_scrollview);

        // Turns free scrolling into two-page snapping. Returning false lets the scroll view still
        // handle every event itself. Each fullScroll is posted so it runs after the scroll view
        // has processed the release.
        horizontal_scrollview.setOnTouchListener(new View.OnTouchListener() {
            // The page the strip rests on after the last release. ACTION_DOWN on a clickable
            // child never reaches this listener, and ACTION_MOVE moves the indicator, so neither
            // can tell where the drag started.
            private int restingIndex;

            @Override
            public boolean onTouch(View v, MotionEvent event) {// getChildAt(0)表示的水平滑动视图里面的线性布局
                final HorizontalScrollView scrollView = (HorizontalScrollView) v;
                scrollView.getChildAt(0);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    // From page 0, a release more than 100 px in snaps to page 1, and anything
                    // less springs back. From page 1, a release more than 100 px short of the
                    // right edge snaps back to page 0. Example with MaxWidth 1080 on page 1:
                    // scrollX 1000 stays right (at least 980), while scrollX 900 returns left.
                    case MotionEvent.ACTION_UP:
                        Log.i("aaa", v.getScrollX() + "");
                        Log.i("aaa", MaxWidth / 5 + "");
                        if (restingIndex == 0) {
                            if (v.getScrollX() > 100) {
                                indicator.select(1);
                                restingIndex = 1;
                                li3.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                    }
                                });

                            } else {
                                li3.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                    }
                                });

                            }

                        } else {
                            if (v.getScrollX() < (MaxWidth - 100)) {
                                indicator.select(0);
                                restingIndex = 0;
                                li3.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                    }
                                });
                            } else {
                                li3.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                    }
                                });
                            }

                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // While dragging, the dot flips once the strip passes half the screen.
                        // With width 1080, scrollX 541 selects dot 1 and 540 selects dot 0.
                        if (v.getScrollX() > MaxWidth / 2) {
                            indicator.select(1);
                        } else {
                            indicator.select(0);

                        }
                        break;
                }
                return false;
            }
        });
    }

    public void initView() {
        mRootView.findViewById(R.id.tv_duobao).setOnClickListener(v -> {
            Util.skipWithLogin(mActivity, CoinTreasureHuntActivity.class);
        });

        card = (CardView) mRootView.findViewById(R.id.card);
        // Sets the banner card to 16:9 from its measured width after 500 ms. Integer math
        // truncates, so a width of 1000 gives 9000 / 16 = 562.
        card.postDelayed(() -> {
            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) card.getLayoutParams();

            p3.height = card.getWidth() * 9 / 16 ;

            card.setLayoutParams(p3);
        }, 500);
        ivAdv = mRootView.findViewById(R.id.iv_adv);
        main_test = (ScollerTextView) mRootView.findViewById(R.id.main_test);
        yuyue_text = (TextView) mRootView.findViewById(R.id.yuyue_text);
        yuyue_text.setOnClickListener(view -> {
            Util.skip(getActivity(), YuYueActivity.class);
        });
        convenientBanner = (ConvenientBanner) mRootView.findViewById(R.id.cb_tab);

        easyRefreshLayout = (EasyRefreshLayout) mRootView.findViewById(R.id.easyrefreshlayout);
        // There is no paging, so load-more finishes at once. Pull-to-refresh reloads index data,
        // and getData ends the refresh on both success and error.
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                getData();
            }

        });


        getMainDialog();
    }

    /**
     * Errors are ignored, and nothing shows unless slide_pic is non-empty. The small ad image gets
     * slide_pic2 at once, but it is made visible and clickable only after the popup is dismissed.
     */
    private void getMainDialog() {
        NetWork.getInstance().getMainPic(new OkHttpClientManager.ResultCallback<MainPicResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MainPicResult response) {
                if(response != null && response.getC() != null && !TextUtils.isEmpty(response.getC().getSlide_pic())) {
                    Util.loadImg(mContext,response.getC().getSlide_pic2(),ivAdv);
                    new MainPicDialog(mContext, response.getC().getSlide_pic(), response.getC().getJumptype(),response.getC().getGid(),
                            response.getC().getPic3(),response.getC().getPic4())
                            .addOnDismissListener(new BaseDialog.OnDismissListener() {
                                @Override
                                public void onDismiss(BaseDialog dialog) {

                                    ivAdv.setVisibility(View.VISIBLE);
                                    ivAdv.setOnClickListener(v -> {
                                        // Jump type "4" opens tasks behind login, "3" opens
                                        // coupons, and "5" opens the game image page with the gid
                                        // and the two extra pictures. Any other value makes the
                                        // click do nothing.
                                        if("4".equals(response.getC().getJumptype())){
                                            Util.skipWithLogin(mContext,TaskActivity.class);
                                        }else if("3".equals(response.getC().getJumptype())){
                                            Util.skip(mContext,CouponIndexActivity.class);
                                        }else if("5".equals(response.getC().getJumptype())){
                                            Intent it = new Intent(mContext, GameImageActivity.class);
                                            it.putExtra("gid", response.getC().getGid());
                                            it.putExtra("pic1", response.getC().getPic3());
                                            it.putExtra("pic2", response.getC().getPic4());
                                            startActivity(it);
                                        }
                                    });

                                }
                            }).show();
                }
            }
        });
    }

    /**
     * 获取轮播图封面
     */
    public void getSlideData() {
        // Cleared before the request, so a null response or an error leaves the banner with no new
        // images.
        networkImages.clear();
        NetWork.getInstance().requestSlideUrl(edition, new OkHttpClientManager.ResultCallback<List<SlideResult>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final List<SlideResult> response) {
                if (response == null) {
                    return;
                }
                for (int i = 0; i < response.size(); i++) {
                    networkImages.add(response.get(i).getSlide_pic());
                }

                // Each call rebuilds the pages. Turning is every 2000 ms, and manual swiping stays
                // enabled.
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages).setPointViewVisible(true).startTurning(2000).setPageIndicator(new int[]{R.mipmap.wancms_point_black, R.mipmap.wancms_point_bule}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {


                        // Position indexes the response directly, which lines up with
                        // networkImages because both are built in the same order. A null gid or
                        // "0" shows a toast instead of opening game details.
                        if (null == response.get(position).getGid()) {

                            Toast.makeText(mContext, "未绑定游戏！", Toast.LENGTH_SHORT).show();
                        } else {
                            if (response.get(position).getGid().equals("0")) {
                                Toast.makeText(mContext, "未绑定游戏！", Toast.LENGTH_SHORT).show();
                            } else {


                                GameDetailsLIActivity.startSelf(mContext, response.get(position).getGid());

                            }
                        }
                    }
                }).setManualPageable(true);
            }
        });

    }

    /**
     * 初始化游戏列表
     */
    private void initGames() {
        // Each adapter starts empty here. Click handlers read whatever items the adapter holds at
        // click time.
        MainRecommendAdapter recommendAdapter = new MainRecommendAdapter();
        mBinding.rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameDetailsLIActivity.startSelf(mContext, recommendAdapter.getItem(position).getId());
        });
        MainTypeAdapter typeAdapter = new MainTypeAdapter();
        mBinding.rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Posted sticky so that a subscriber on tab 1, even one registered after this post,
            // still receives the chosen type. The tab is switched right after.
            EventBus.getDefault().postSticky(typeAdapter.getItem(position));
            mActivity.selectPosition(1);
        });
        GameAdapter mainGameAdapter = new GameAdapter(R.layout.item_main_game,null);
        mBinding.group1.rv.setAdapter(mainGameAdapter);
        mainGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameDetailsLIActivity.startSelf(mContext, mainGameAdapter.getItem(position).getId());
        });
        // Snaps the horizontal list so one item settles in place after a fling.
        new LinearSnapHelper().attachToRecyclerView(mBinding.group1.rv);
        GameAdapter mainGameNewAdapter = new GameAdapter(R.layout.item_main_game,null);
        mBinding.group2.rv.setAdapter(mainGameNewAdapter);
        mainGameNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameDetailsLIActivity.startSelf(mContext, mainGameNewAdapter.getItem(position).getId());
        });
        new LinearSnapHelper().attachToRecyclerView(mBinding.group2.rv);
        mBinding.llBook.setOnClickListener(v -> {
            Util.skip(getActivity(), YuYueActivity.class);
        });
        MainBookAdapter mainBookAdapter = new MainBookAdapter();
        mBinding.rvBook.setAdapter(mainBookAdapter);
        mainBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens details in booking mode, passing the item's booking flag and id.
            Intent it = new Intent(mActivity, GameDetailsLIActivity.class);
            it.putExtra("isYuyue", 1);
            it.putExtra("isbook", mainBookAdapter.getItem(position).getBooking());
            it.putExtra("gid", mainBookAdapter.getItem(position).getId());
            startActivity(it);
        });
        mainBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When permission is already granted, the booking is submitted here. Otherwise
            // checkPermission submits it from its grant callback and returns false, so the booking
            // is never sent twice.
            if (checkPermission(mainBookAdapter.getItem(position))) {
                Sumbit(mainBookAdapter.getItem(position));
            }
        });
        MainGameAdapter mainGameAdapter1 = new MainGameAdapter();
        mBinding.rvGame.setAdapter(mainGameAdapter1);
        mainGameAdapter1.setOnItemClickListener((adapter, view, position) -> {
            GameDetailsLIActivity.startSelf(mContext, mainGameAdapter1.getItem(position).getId());
        });
    }

    /**
     * Called on resume, on pull-to-refresh and after a successful booking. The refresh indicator
     * is ended on both paths, and a null response keeps the previously bound data.
     */
    private void getData() {
        NetWork.getInstance().getMainIndex(edition, new OkHttpClientManager.ResultCallback<MainBean>() {
            @Override
            public void onError(Request request, Exception e) {
                easyRefreshLayout.refreshComplete();
            }

            @Override
            public void onResponse(MainBean response) {
                easyRefreshLayout.refreshComplete();
                if (response != null) {
                    mBinding.setData(response);
                }
            }
        });
    }

    /**
     * Banner page holder: createView makes one stretched ImageView, and UpdateUI loads each page's
     * URL into it with Glide tied to the host activity.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(getActivity()).load(data).into(imageView);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the cached root view from its old parent. A reused view that still has a parent
        // cannot be added to a new container.
        if (mRootView != null) {
            if (mRootView.getParent() == null) {
                return;
            } else {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
    }


    /**
     * 获取通知
     */
    public void getNoticeRecord() {
        NetWork.getInstance().getNoticeRecord(new OkHttpClientManager.ResultCallback<MainNoticeRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MainNoticeRecordResult response) {
                // Does nothing when the record list is null or empty, so the ticker keeps its
                // previous content.
                if (response != null && response.getFanli() != null && response.getFanli().size() > 0) {
                    List<SpannableString> labels = new ArrayList<>();
                    for (int i = 0; i < response.getFanli().size(); i++) {
                        String username = response.getFanli().get(i).getUsername();
                        String gamename = response.getFanli().get(i).getGamename();
                        String money = response.getFanli().get(i).getMoney() + "";
                        // Each record fills the main_rebate string resource with user name, game
                        // name and money, in that order, and the whole line is then coloured grey.
                        String fanli = String.format(getResources().getString(R.string.main_rebate), username, gamename, money);
                        SpannableString spannableString = new SpannableString(fanli);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, fanli.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        labels.add(spannableString);
                    }

                    main_test.setList(labels);
                    main_test.startScroll();
                }
            }
        });

    }


    /**
     * Needs both calendar permissions. It returns true only if they are already granted. Otherwise
     * it starts a request and returns false, and the booking then happens asynchronously in
     * onGranted, while a denial only shows a toast.
     */
    private boolean checkPermission(GameBean data) {
        String[] permisions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        if (!XXPermissions.isGranted(mActivity, permisions)) {
            XXPermissions.with(mActivity)
                    .permission(permisions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            Sumbit(data);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast.makeText(mActivity, "请开启日历权限让助手更好运行", Toast.LENGTH_SHORT).show();
                        }
                    });
            return false;
        } else {
            return true;
        }
    }


    public void Sumbit(GameBean data) {
        // A booking value of "1" means the game is already booked, and nothing is sent.
        if ("1".equals(data.getBooking())) {

        } else {
            NetWork.getInstance().SumbitYuYue(data.getId(), new OkHttpClientManager.ResultCallback<ABCResult>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(ABCResult response) {
                    // Result code "1" means success: the server message is shown, a reminder is
                    // added, and index data is reloaded so the booking state refreshes. Any other
                    // code only shows the message.
                    if (response.getA().equals("1")) {
                        Toast.makeText(mActivity, response.getB(), Toast.LENGTH_SHORT).show();
                        // Launch time comes in seconds and is converted to milliseconds. The 1000L
                        // keeps the multiply in long arithmetic, so 1700000000 becomes
                        // 1700000000000 without int overflow.
                        CalendarReminderUtils.addCalendarEvent(mActivity, data.getGamename(), "预约游戏上线提醒", data.getNewgame() * 1000L);
                        getData();
                    } else {
                        Toast.makeText(mActivity, response.getB(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Index data is reloaded each time the fragment resumes, which also covers the first
        // display after onCreateView.
        getData();
    }

    @Override
    public void onClick(View v) {

    }
}
