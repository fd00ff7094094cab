/*
 * Shows one game's introduction tab. It waits for a GameDetail posted on EventBus, then fills a
 * horizontal screenshot strip, the intro, welfare and rebate texts and a VIP condition table, and
 * asks the server for up to four related games. onCreateView inflates the root and registers for
 * events. The first event runs initView, initData and changeGame in that order, because the later
 * two write into views that initView looks up. datas holds the latest detail, gameDatas holds the
 * related games that onClick indexes into, and isload keeps the views from being built twice.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.ImageActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.ui.VideoActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENPlayView;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简介
 */

public class JianjieFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Number of VIP rows shown while the table is collapsed; a longer list gets a "more" footer
     * that toggles to the full list.
     */
    private static final int VIP_SIZE = 6;
    private RecyclerView jianjie_rv;
    private LinearLayoutManager mLayoutManager;
    private TextView tv_introduce;
    private TextView tv_fuli;
    private TextView tv_fanli;
    private LinearLayout linear_introduce;  //收缩整个简介
    private LinearLayout linear_fuli;
    private LinearLayout linear_fanli;
    private LinearLayout introduce_more;  //简介展开更多
    private LinearLayout fuli_more;   //福利展开更多
    private LinearLayout fanli_more;
    private LinearLayout vip_more;  //VIP更多
    private LinearLayout rl_jianjie;
    private LinearLayout rl_fuli;
    private LinearLayout rl_fanli;
    private LinearLayout rl_vip;
    private TextView jianjie_tv_apply;  //申请返利
    /**
     * Replaced by every GameDetail event; initView and initData read its getC() section.
     */
    private GameDetail datas = new GameDetail();//游戏详情信息
    /**
     * Appended to by changeGame's response; onClick opens the game at index 0 to 3 of this list
     * for the matching slot.
     */
    private List<GameBean> gameDatas = new ArrayList<>();//游戏详情信息
    /**
     * Set by initData, so any later GameDetail event only replaces datas and does not rebind the
     * views or repeat the related-games request.
     */
    private boolean isload = false;//用于判断是否为第一次加载
    private Button btnFanli;

    private ImageView imgGame1, imgGame2, imgGame3, imgGame4;
    private TextView tvGame1, tvGame2, tvGame3, tv4, tvGame4;
    /**
     * Read from the arguments in onCreate and sent with the related-games request; it stays null
     * if the fragment was created without the factory.
     */
    private String gid;//游戏id
    private LinearLayout llGame1;
    private LinearLayout llGame2;
    private LinearLayout llGame3;
    private LinearLayout llGame4;
    private RecyclerView rvVip;

    /**
     * Puts the game id into the arguments bundle, which Android keeps when it recreates the
     * fragment, instead of passing it through a constructor.
     */
    public static Fragment getInstance(String gid){
        JianjieFragment fragment = new JianjieFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid",gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            gid = bundle.getString("gid");
        }

    }

    /**
     * Screenshot URLs. initData fills it, and JianjieAdapter keeps this same list object, so the
     * adapter and the click handler see the same entries.
     */
    private List<String> ImgDatas = new ArrayList<>();

    /**
     * POSTING delivers the event on the thread that posted it, and this handler touches views, so
     * the post has to come from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING ,sticky = false)
    public void onEventComments(GameDetail data) {
        datas = data;//数据保留
        // initView must run before the other two, because they read view fields that initView
        // assigns.
        if (!isload) {
            initView();//----简介----
            initData();//----简介----
            changeGame();//----玩着一起玩的游戏------
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = inflater.inflate(R.layout.fragment_jianjie, container, false);
        // Registration happens in onCreateView but removal only in onDestroy, so a recreated view
        // would register twice without this check, and EventBus rejects a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    private void changeGame() {
        // onError does nothing, so on failure the four game slots keep the visibility they have in
        // the layout.
        NetWork.getInstance().getGameDetailsChangeGame(gid, MyApplication.phoneType, APPUtil.getAgentId(mContext), new OkHttpClientManager.ResultCallback<List<GameBean>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(List<GameBean> response) {
                // The response can arrive after the fragment has left its activity; then nothing
                // is bound, because Glide and the views need a live context.
                if (response != null && getActivity() != null) {
                    // changeGame runs once per instance because of isload, so indices in gameDatas
                    // line up with the slots filled below.
                    gameDatas.addAll(response);
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.no_png)
                            .error(R.mipmap.no_png);
                    int size = response.size();
                    // 最多显示前四个游戏，依次向下穿透
                    switch (size){
                        case 0:
                            break;
                        default:
                            llGame4.setVisibility(View.VISIBLE);
                            tvGame4.setText(Util.formatGameName(response.get(3).getGamename()));
                            Glide.with(mContext).load(response.get(3).getPic1()).apply(requestOptions).into(imgGame4);
                        case 3:
                            llGame3.setVisibility(View.VISIBLE);
                            tvGame3.setText(Util.formatGameName(response.get(2).getGamename()));
                            Glide.with(mContext).load(response.get(2).getPic1()).apply(requestOptions).into(imgGame3);
                        case 2:
                            llGame2.setVisibility(View.VISIBLE);
                            tvGame2.setText(Util.formatGameName(response.get(1).getGamename()));
                            Glide.with(mContext).load(response.get(1).getPic1()).apply(requestOptions).into(imgGame2);
                        case 1:
                            llGame1.setVisibility(View.VISIBLE);
                            tvGame1.setText(Util.formatGameName(response.get(0).getGamename()));
                            Glide.with(mContext).load(response.get(0).getPic1()).apply(requestOptions).into(imgGame1);
                            break;
                    }

                }
            }
        });
    }

    /**
     * Copies the photo URLs and the three texts out of datas, attaches the screenshot adapter with
     * its click routing, and sets up one-shot measurements that shorten long texts.
     */
    private void initData() {
        isload = true;//用于判断的  防止 出错
        for (int i = 0; i < datas.getC().getPhoto().size(); i++) {//添加轮播图
            ImgDatas.add(datas.getC().getPhoto().get(i).getUrl());
        }

        tv_introduce.setText(datas.getC().getExcerpt());//简介
        tv_fuli.setText(datas.getC().getBox_content());//福利
        tv_fanli.setText(datas.getC().getFanli());//返利

        JianjieAdapter mMyAdapter = new JianjieAdapter(ImgDatas);
        mMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> imgUrls) {
                // The first screenshot opens the video player when the static VideoActivity.datas
                // is set. Every other tap opens the image viewer with all URLs and the tapped
                // index; for example, tapping the third image sends index 2.
                if (position == 0 && VideoActivity.datas != null) {
                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ImageActivity.class);
                    // The URL list is copied into a String array because it is passed as an array
                    // extra.
                    String[] imgurls = new String[imgUrls.size()];
                    for (int i = 0; i < imgUrls.size(); i++) {
                        imgurls[i] = imgUrls.get(i);
                    }
                    intent.putExtra("imgurl", imgurls);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
        jianjie_rv.setAdapter(mMyAdapter);

        // The line count is only known after layout, so it is read in a global layout listener.
        // Text longer than 3 lines is cut to 3 and the "more" icon is shown. The listener removes
        // itself because otherwise, after onClick expands the text to 100 lines, the next layout
        // pass would cut it back to 3.
        tv_introduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_introduce.getLineCount();
                if (tv_introduce.getLineCount() > 3) {
                    tv_introduce.setMaxLines(3);
                    introduce_more.setVisibility(View.VISIBLE);
                }
                tv_introduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Same one-shot measurement and 3-line cut for the welfare text.
        tv_fuli.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_fuli.getLineCount();
                if (tv_fuli.getLineCount() > 3) {
                    tv_fuli.setMaxLines(3);
                    fuli_more.setVisibility(View.VISIBLE);
                }
                tv_fuli.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Same one-shot measurement and 3-line cut for the rebate text.
        tv_fanli.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_fanli.getLineCount();
                if (tv_fanli.getLineCount() > 3) {
                    tv_fanli.setMaxLines(3);
                    fanli_more.setVisibility(View.VISIBLE);
                }
                tv_fanli.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Looks up every view and routes the three section headers, the rebate button and the four
     * game slots to this fragment's onClick, then builds the VIP table from datas.
     */
    private void initView() {
        jianjie_rv = mRootView.findViewById(R.id.jianjie_rv);//轮播图
        mLayoutManager = new LinearLayoutManager(mContext);//布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向布局
        jianjie_rv.setLayoutManager(mLayoutManager);//布局管理器
        tv_introduce = mRootView.findViewById(R.id.jianjie_tv_introduce);//简介
        tv_fuli = mRootView.findViewById(R.id.jianjie_tv_fuli);//福利
        tv_fanli = mRootView.findViewById(R.id.jianjie_tv_fanli);//返利
        linear_introduce = mRootView.findViewById(R.id.linear_introduce);//收缩，展开简介
        linear_introduce.setOnClickListener(this);
        linear_fuli = mRootView.findViewById(R.id.linear_fuli);//收缩，展开福利
        linear_fuli.setOnClickListener(this);
        linear_fanli = mRootView.findViewById(R.id.linear_fanli);//收缩，展开返利
        linear_fanli.setOnClickListener(this);
        introduce_more = mRootView.findViewById(R.id.introduce_more);//简介更多图标
        fuli_more = mRootView.findViewById(R.id.fuli_more);//福利更多图标
        fanli_more = mRootView.findViewById(R.id.fanli_more);//返利更多图标
        vip_more = mRootView.findViewById(R.id.vip_more);//vip更多图标
        rl_jianjie = mRootView.findViewById(R.id.rl_jianjie);//简介
        rl_fuli = mRootView.findViewById(R.id.rl_fuli);//福利
        rl_fanli = mRootView.findViewById(R.id.rl_fanli);//返利
        rl_vip = mRootView.findViewById(R.id.rl_vip);//VIP

        btnFanli = mRootView.findViewById(R.id.apply_fanli_btn);
        btnFanli.setOnClickListener(this);

        imgGame1 = mRootView.findViewById(R.id.game_icon1);
        imgGame2 = mRootView.findViewById(R.id.game_icon2);
        imgGame3 = mRootView.findViewById(R.id.game_icon3);
        imgGame4 = mRootView.findViewById(R.id.game_icon4);
        tvGame1 = mRootView.findViewById(R.id.gamename1);
        tvGame2 = mRootView.findViewById(R.id.gamename2);
        tvGame3 = mRootView.findViewById(R.id.gamename3);
        tvGame4 = mRootView.findViewById(R.id.gamename4);

        llGame1 = (LinearLayout) mRootView.findViewById(R.id.game_detail_game1);
        llGame2 = (LinearLayout) mRootView.findViewById(R.id.game_detail_game2);
        llGame3 = (LinearLayout) mRootView.findViewById(R.id.game_detail_game3);
        llGame4 = (LinearLayout) mRootView.findViewById(R.id.game_detail_game4);

        llGame1.setOnClickListener(this);
        llGame2.setOnClickListener(this);
        llGame3.setOnClickListener(this);
        llGame4.setOnClickListener(this);

        initVip();
    }


    /**
     * 初始化VIP解锁条件
     */
    private void initVip() {
        // bindToRecyclerView runs before setEmptyView because the layout-id form of setEmptyView
        // inflates into the bound RecyclerView. This means a null or empty list returns early and
        // the empty view shows.
        rvVip = mRootView.findViewById(R.id.rv_vip);
        rvVip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        vipAdapter = new VipAdapter(datas.getC().getVipList());
        rvVip.setAdapter(vipAdapter);
        vipAdapter.bindToRecyclerView(rvVip);
        vipAdapter.setEmptyView(R.layout.view_empty);
        if (datas.getC().getVipList() == null) return;
        if (datas.getC().getVipList() == null || datas.getC().getVipList().size() == 0) return;
        // The first row gets the HEAD type and the rest get BODY, which VipAdapter maps to
        // different layouts; for example, three entries become HEAD, BODY, BODY.
        for (int i = 0; i < datas.getC().getVipList().size(); i++) {
            if (i == 0) {
                datas.getC().getVipList().get(i).setItemType(GameDetail.CBean.VipBean.HEAD);
            } else {
                datas.getC().getVipList().get(i).setItemType(GameDetail.CBean.VipBean.BODY);
            }
        }
        // For example, with 8 entries the first 6 are shown with a "more" footer. With 6 or fewer,
        // all of them are shown with the "no more" footer, which has no click handler.
        if (datas.getC().getVipList().size() > VIP_SIZE) {
            changeVipSize(false);
            // rvVip's selected flag records the collapsed state: true means collapsed, so the next
            // footer click expands the list.
            rvVip.setSelected(true);
        } else {
            vipAdapter.setNewData(datas.getC().getVipList());
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_game_gift_no_more, null);
            vipAdapter.removeAllFooterView();
            vipAdapter.addFooterView(view);
        }
        rvVip.setBackgroundResource(R.drawable.line_game_vip);
    }

    /**
     * true shows the whole list under a "less" footer, false shows the first VIP_SIZE entries
     * under a "more" footer. It is only reached when the list is longer than VIP_SIZE, so the
     * indices the loop reads exist.
     */
    private void changeVipSize(boolean isMoreFlag) {//默认是收起来的
        View view;
        // The old footer is removed first so that only one toggle footer is shown after each
        // switch.
        vipAdapter.removeAllFooterView();
        if (isMoreFlag) {//展开
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_less, null);
            vipAdapter.setNewData(datas.getC().getVipList());
        } else {//收起来
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_more, null);
            List<GameDetail.CBean.VipBean> vipBeans = new ArrayList<>();
            for (int i = 0; i < VIP_SIZE; i++) {
                vipBeans.add(datas.getC().getVipList().get(i));
            }
            vipAdapter.setNewData(vipBeans);
        }
        // Passes the current flag and then flips it. After initVip the flag is true: the first
        // click expands and sets it false, and the next click collapses and sets it true again.
        // Each new footer gets this same listener.
        view.setOnClickListener(view1 ->{
            changeVipSize(rvVip.isSelected());
            rvVip.setSelected(!rvVip.isSelected());
        } );
        vipAdapter.addFooterView(view);
    }

    @Override
    public void onClick(View v) {
        // Each section header toggles its text between 3 lines and up to 100 lines, and swaps the
        // "more" icon for the extra section container.
        switch (v.getId()) {
            case R.id.linear_introduce: //全部简介
                // Text of 3 lines or fewer was never cut, so the toggle is ignored. A max of under
                // 5 lines means the text is currently cut at 3; for example, a 7-line intro with
                // max 3 expands, and on the next click it collapses again.
                if (tv_introduce.getLineCount() < 4) return;
                if (tv_introduce.getMaxLines() < 5) {
                    tv_introduce.setMaxLines(100);
                    rl_jianjie.setVisibility(View.VISIBLE);
                    introduce_more.setVisibility(View.GONE);//隐藏更多图标
                } else {
                    tv_introduce.setMaxLines(3);
                    rl_jianjie.setVisibility(View.GONE);
                    introduce_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linear_fuli://全部福利
                // Same toggle for the welfare section.
                if (tv_fuli.getLineCount() < 4) return;
                if (tv_fuli.getMaxLines() < 5) {
                    tv_fuli.setMaxLines(100);
                    rl_fuli.setVisibility(View.VISIBLE);
                    fuli_more.setVisibility(View.GONE);//隐藏更多图标
                } else {
                    tv_fuli.setMaxLines(3);
                    rl_fuli.setVisibility(View.GONE);
                    fuli_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linear_fanli://全部返利
                // Same toggle for the rebate section.
                if (tv_fanli.getLineCount() < 4) return;
                if (tv_fanli.getMaxLines() < 5) {
                    tv_fanli.setMaxLines(100);
                    rl_fanli.setVisibility(View.VISIBLE);
                    fanli_more.setVisibility(View.GONE);//隐藏更多图标
                } else {
                    tv_fanli.setMaxLines(3);
                    rl_fanli.setVisibility(View.GONE);
                    fanli_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.apply_fanli_btn://申请返利

                RebateActivity.startSelf(mContext);
                break;
            case R.id.game_detail_game1:
                // A slot only becomes visible once changeGame has put an entry at that index, so
                // the same index is read here.
                GameDetailsLIActivity.startSelf(mContext,gameDatas.get(0).getId());
                break;
            case R.id.game_detail_game2:
                GameDetailsLIActivity.startSelf(mContext,gameDatas.get(1).getId());
                break;
            case R.id.game_detail_game3:
                GameDetailsLIActivity.startSelf(mContext,gameDatas.get(2).getId());
                break;
            case R.id.game_detail_game4:
                GameDetailsLIActivity.startSelf(mContext,gameDatas.get(3).getId());
                break;
            default:
                break;
        }
    }

    private VipAdapter vipAdapter;

    /**
     * Paired with the registration in onCreateView; the subscription outlives view recreation and
     * ends with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Click callback used by JianjieAdapter; it passes the tapped position and the adapter's whole
     * URL list.
     */
    public interface OnItemClickListener {
        //单击事件
        void onItemClick(View view, int position, List<String> imgUrls);
    }

    /**
     * Multi-type adapter for the VIP table: the HEAD and BODY types each inflate their own layout,
     * but both are bound through tv_1 and tv_2 with the level and condition text.
     */
    private class VipAdapter extends BaseMultiItemQuickAdapter<GameDetail.CBean.VipBean, BaseViewHolder> {


        public VipAdapter(List<GameDetail.CBean.VipBean> data) {
            super(data);
            addItemType(GameDetail.CBean.VipBean.BODY, R.layout.item_game_vip);
            addItemType(GameDetail.CBean.VipBean.HEAD, R.layout.layout_game_vip_head);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameDetail.CBean.VipBean item) {
            helper.setText(R.id.tv_1,item.getViplevel()).setText(R.id.tv_2,item.getCondition());
        }
    }

    /**
     * Horizontal screenshot strip. One item is shown per URL, with a play icon on the first item
     * when video data exists.
     */
    private class JianjieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private OnItemClickListener mOnItemClickListener;//单击回调接口
        private List<String> imgUrls;

        public JianjieAdapter(List<String> imgUrls) {
            this.imgUrls = imgUrls;//数据
        }

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.jianjieimgitem_layout, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ItemViewHolder) {
                // Uses the activity as Glide's context, while inflation uses mContext; both are
                // the same host activity set in onCreateView.
                Glide.with(getActivity()).load(imgUrls.get(position)).into(((ItemViewHolder) holder).game_item_sdv);
                // Matches the click routing in initData: only position 0 with non-null
                // VideoActivity.datas shows the play icon and opens the video. Every other item
                // hides the icon, which matters because holders are reused.
                if (position == 0 && VideoActivity.datas != null) {
                    ((ItemViewHolder) holder).start.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).start.setVisibility(View.GONE);
                }
                // The listener is set at bind time and captures this bind's position. With no
                // listener set, items are not clickable.
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(holder.itemView, position, imgUrls);
                        }
                    });
                }
            }
        }


        @Override
        public int getItemCount() {
            // Reads the shared list's current size, so URLs added after the adapter is attached
            // are counted on the next refresh.
            return imgUrls.size();
        }


        /**
         * Holds the screenshot image and the play-icon view looked up from the item layout.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView game_item_sdv;
            ENPlayView start;

            public ItemViewHolder(View view) {
                super(view);
                game_item_sdv = view.findViewById(R.id.sdv_jianjie);
                start = view.findViewById(R.id.start);
            }
        }
    }

}
