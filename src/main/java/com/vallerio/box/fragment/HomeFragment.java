/*
 * Builds the home tab and fills it from the network. init wires a scroll listener, a fixed row of
 * shortcut icons read from resource arrays, and adapters for recommendations, game groups,
 * categories and a rebate ticker. It then starts four network requests whose callbacks fill those
 * views independently: the main index goes into the data binding, while banner slides, rebate
 * notices and a popup advert each set up their own views when they arrive. rebateAdapter is
 * created before getData runs because the notice callback writes into it. Each scroll stores the
 * offset in height and broadcasts it over EventBus.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.adapter.HomeGameListAdapter;
import com.vallerio.box.adapter.HomeRebateAdapter;
import com.vallerio.box.adapter.MainRecommendAdapter;
import com.vallerio.box.adapter.MainTypeAdapter;
import com.vallerio.box.databinding.FragmentHomeBinding;
import com.vallerio.box.databinding.ItemHomeFunBinding;
import com.vallerio.box.databinding.ItemHomeGamesBinding;
import com.vallerio.box.dialog.MainPicDialog;
import com.vallerio.box.domain.EventBean;
import com.vallerio.box.domain.EventType;
import com.vallerio.box.domain.HomeResult;
import com.vallerio.box.domain.MainBean;
import com.vallerio.box.domain.MainNoticeRecordResult;
import com.vallerio.box.domain.MainPicResult;
import com.vallerio.box.domain.SlideResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.CouponIndexActivity;
import com.vallerio.box.ui.EventActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GameImageActivity;
import com.vallerio.box.ui.Gift648Activity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.ui.ServerActivity;
import com.vallerio.box.ui.TaskActivity;
import com.vallerio.box.ui.YuYueActivity;
import com.vallerio.box.ui.financial.CardActivity;
import com.vallerio.box.util.DimensionUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.OnPagerChangeListenerImp;
import com.vallerio.box.util.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseDataBindingFragment<FragmentHomeBinding>  {

    /**
     * Host activity, cast from mContext in init; used to switch the main tab when a category is
     * tapped.
     */
    private MainActivity mActivity;
    HomeRebateAdapter rebateAdapter;
    /**
     * Last vertical scroll offset reported by the scroll view, sent out by postHeight.
     */
    float height = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * 初始化操作
     */
    @Override
    public void init() {
        // Assumes the fragment is hosted by MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) mContext;
        //状态栏
        setViewFitsSystemWindowsC(mBinding.banner);

        // On every scroll, stores the new offset, broadcasts it, and releases all video players so
        // playing previews stop once the page moves.
        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            height = scrollY;
            postHeight();
            GSYVideoManager.releaseAllVideos();
        });
        initFunctions();
        rebateAdapter = new HomeRebateAdapter(mContext);
        mBinding.vf.setAdapter(rebateAdapter);
        //推荐
        MainRecommendAdapter recommendAdapter = new MainRecommendAdapter();
        mBinding.rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> GameDetailsLIActivity.startSelf(mContext,recommendAdapter.getItem(position).getId()));

        //全部游戏
        BaseDataBindingAdapter<MainBean.GamesBean.GameList, ItemHomeGamesBinding> gamesAdapter = new BaseDataBindingAdapter<>(R.layout.item_home_games, (helper, item) -> {
            if (helper.getDataBinding() != null) {
                // Marks the first game of a non-empty group with item type 1 while the rest keep
                // their default type; a null or empty list skips the marking.
                if (item.getGames()!=null&&item.getGames().size()>0) {
                    item.getGames().get(0).setItemType(1);
                }
                // A fresh nested adapter is created on every bind, replacing whatever a recycled
                // row held before.
                HomeGameListAdapter gameListAdapter = new HomeGameListAdapter(item.getGames());
                helper.getDataBinding().rv2.setAdapter(gameListAdapter);
                gameListAdapter.setOnItemClickListener((adapter, view, position) -> GameDetailsLIActivity.startSelf(mContext,gameListAdapter.getItem(position).getId()));
            }
        });
        mBinding.rvGames.setAdapter(gamesAdapter);
        MainTypeAdapter typeAdapter = new MainTypeAdapter();
        mBinding.rvType.setAdapter(typeAdapter);
        // Posts the tapped category as a sticky event, so a subscriber that registers later still
        // receives it, then switches MainActivity to tab position 1.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().postSticky(typeAdapter.getItem(position));
            mActivity.selectPosition(1);
        });
        getData();
        getMainDialog();

    }

    /**
     * Pairs icon i with name i from two typed arrays; the loop is bounded by the icon array, so
     * the name array must be at least as long, and both arrays are recycled once read.
     */
    private void initFunctions(){
        TypedArray drawables = getResources().obtainTypedArray(R.array.icon_home_fun);
        TypedArray names = getResources().obtainTypedArray(R.array.name_home_fun);
        List<HomeResult.Fun> funs = new ArrayList<>();
        for (int i=0;i<drawables.length();i++){
            funs.add(new HomeResult.Fun(drawables.getResourceId(i,0),names.getString(i)));
        }
        drawables.recycle();
        names.recycle();
        BaseDataBindingAdapter<HomeResult.Fun, ItemHomeFunBinding> funAdapter = new BaseDataBindingAdapter<>(R.layout.item_home_fun, funs, (helper, item) -> {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getDataBinding().getRoot().getLayoutParams();
            // Sets each item to a fifth of the screen width, e.g. 1080 px gives 216 px, so five
            // shortcuts fill one screen and the rest scroll.
            layoutParams.width= DimensionUtil.getWidth(mContext)/5;
            helper.getDataBinding().getRoot().setLayoutParams(layoutParams);
        });
        mBinding.rvFun.setAdapter(funAdapter);
        mBinding.sbFun.attachRecyclerView(mBinding.rvFun);
        funAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatches on the displayed name, so the names in name_home_fun must match these
            // literals exactly; an unmatched name does nothing. The first five targets go through
            // skipWithLogin, the last three through plain skip.
            switch (funAdapter.getItem(position).getName()){
                case "送648":
                    Util.skipWithLogin(mContext, Gift648Activity.class);
                    break;
                case "省钱卡":
                    Util.skipWithLogin(mContext, CardActivity.class);
                    break;
                case "月卡":
                    Util.skipWithLogin(mContext, MonthCardActivity.class);
                    break;
                case "赚金":
                        Util.skipWithLogin(mContext, TaskActivity.class);
                    break;
                case "返利中心":
                    Util.skipWithLogin(mContext, RebateActivity.class);
                    break;
                case "新游预约":
                    Util.skip(mContext, YuYueActivity.class);
                    break;
                case "开服表":
                    Util.skip(mContext, ServerActivity.class);
                    break;
                case "活动中心":
                    Util.skip(mContext, EventActivity.class);
                    break;
            }
        });
    }

    /**
     * Requests the main index with argument "0" and binds the result; slides and notices are
     * requested right after without waiting, so the three responses can arrive in any order.
     */
    private void getData(){
        NetWork.getInstance().getMainIndex( "0", new OkHttpClientManager.ResultCallback<MainBean>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MainBean response) {
                mBinding.setData(response);
            }
        });
        getSlideData();
        getNoticeRecord();
    }

    /**
     * 获取轮播图片数据
     */
    public void getSlideData() {
        NetWork.getInstance().requestSlideUrl("0", new OkHttpClientManager.ResultCallback<List<SlideResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("slide:" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(List<SlideResult> response) {
                // A null slide list leaves the banner untouched.
                if (response == null) return;
                // Each banner page gets a holder whose createView makes a centre-cropped ImageView
                // and whose UpdateUI loads that slide's picture into it with Glide.
                CBViewHolderCreator creator = () -> new Holder<SlideResult>() {
                    ImageView imageView;
                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, SlideResult data) {
                        Glide.with(mContext).load(data.getSlide_pic()).into(imageView);
                    }
                };
                mBinding.banner
                        .setPages(creator, response)
                        .setPointViewVisible(true)
                        // 设置切换的时间间隔
                        .startTurning(2000)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // A slide whose gid is null or "0" shows the not-bound toast; any
                                // other gid opens that game's details.
                                if (response.get(position).getGid() == null) {
                                    Toast.makeText(mContext, "未绑定游戏！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (response.get(position).getGid().equals("0")) {
                                    Toast.makeText(mContext, "未绑定游戏！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                GameDetailsLIActivity.startSelf(mContext,response.get(position).getGid());

                            }
                        })
                        .setOnPageChangeListener(new OnPagerChangeListenerImp(){
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                int c1,c2;
                                // An empty slide colour falls back to the colorPrimary2 pair.
                                // Otherwise c2 is the same colour with alpha 00, e.g. "#FF8800"
                                // becomes "#00FF8800", so the top bar fades from opaque to
                                // transparent while bg gets solid c1.
                                if (TextUtils.isEmpty(response.get(position).getColor())){
                                    c1 = getResources().getColor(R.color.colorPrimary2);
                                    c2 = getResources().getColor(R.color.colorPrimary2Trans);
                                }else {
                                    c1 = Color.parseColor(response.get(position).getColor());
                                    c2 = Color.parseColor(response.get(position).getColor().replace("#","#00"));
                                }
                                mBinding.top.getShapeDrawableBuilder().setSolidGradientColors(c1,c2).intoBackground();
                                mBinding.bg.setBackgroundColor(c1);
                            }
                        })
                        .setManualPageable(true);
            }
        });
    }

    /**
     * 获取返利播报数据
     */
    public void getNoticeRecord() {
        NetWork.getInstance().getNoticeRecord( new OkHttpClientManager.ResultCallback<MainNoticeRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(MainNoticeRecordResult response) {
                // Replaces the ticker's data with the rebate list and refreshes it.
                rebateAdapter.setData(response.getFanli());
                rebateAdapter.notifyDataSetChanged();
            }
        });
    }



    /**
     * Acts only when the response has a C entry with a non-empty slide_pic. It loads slide_pic2
     * into ivAdv and shows the popup dialog; ivAdv becomes visible and clickable only after the
     * dialog is dismissed.
     */
    private void getMainDialog() {
        NetWork.getInstance().getMainPic( new OkHttpClientManager.ResultCallback<MainPicResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MainPicResult response) {
                if (response!=null&&response.getC()!=null&&!TextUtils.isEmpty(response.getC().getSlide_pic())) {
                    Util.loadImg(mContext,response.getC().getSlide_pic2(),mBinding.ivAdv);
                    new MainPicDialog(mContext, response.getC().getSlide_pic(), response.getC().getJumptype(), response.getC().getGid(),response.getC().getPic3(),response.getC().getPic4())
                            .addOnDismissListener(dialog -> {
                                mBinding.ivAdv.setVisibility(View.VISIBLE);
                                mBinding.ivAdv.setOnClickListener(v -> {
                                    // jumptype "4" opens the task screen behind login, "3" the
                                    // coupon screen, and "5" GameImageActivity with gid, pic3 and
                                    // pic4 as extras; any other value makes the click do nothing.
                                    if ("4".equals(response.getC().getJumptype())) {
                                        Util.skipWithLogin(mContext, TaskActivity.class);
                                    } else if ("3".equals(response.getC().getJumptype())) {
                                        Util.skip(mContext, CouponIndexActivity.class);
                                    }else if ("5".equals(response.getC().getJumptype())) {
                                        Intent intent=new Intent(mContext, GameImageActivity.class);
                                        intent.putExtra("gid",response.getC().getGid());
                                        intent.putExtra("pic1",response.getC().getPic3());
                                        intent.putExtra("pic2",response.getC().getPic4());
                                        startActivity(intent);
                                    }

                                });
                            }).show();
                }
            }
        });
    }

    /**
     * Posts a plain, non-sticky event, so only subscribers registered at that moment receive the
     * offset.
     */
    public void postHeight(){
        EventBus.getDefault().post(new EventBean<>(EventType.主页滑动,height));
    }

}
