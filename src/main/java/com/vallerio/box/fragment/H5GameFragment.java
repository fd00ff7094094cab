/*
 * Shows a game's four text blocks (tv_introduce, tv_fuli, tv_fanli, tv_vip) and a horizontal strip
 * of screenshots, filled from a GameDetail delivered over the default EventBus. onCreateView
 * inflates the layout and registers for events. The first event stores the data and runs initView,
 * then initData, which sets isload. When the view is later recreated, onCreateView rebuilds it
 * from the stored datas instead of waiting for another event. Each block starts clamped to three
 * lines once it has been measured, and tapping it toggles between three lines and full length.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.ui.ImageActivity;
import com.vallerio.box.ui.RebateActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5GameFragment extends BaseFragment implements View.OnClickListener {
    private String gid;

    private LinearLayoutManager mLayoutManager;
    private RelativeLayout introduce_more, fuli_more, fanli_more, vip_more, rl_jianjie, rl_fuli, rl_fanli, rl_vip;

    private TextView tv_introduce, tv_fuli, tv_fanli, tv_vip;
    private LinearLayout linear_introduce, linear_fuli, linear_fanli, linear_Vip;//控制简介，福利，返利，VIP

    private Button btnFanli;

    /**
     * Starts as an empty GameDetail. initData only ever reads it after an event has replaced it,
     * because isload becomes true only inside initData.
     */
    private GameDetail datas = new GameDetail();

    /**
     * Decides who builds the view: the event handler before the first initData, and onCreateView
     * after it.
     */
    private boolean isload = false;

    public static Fragment getInstance(String gid) {
        H5GameFragment instance = new H5GameFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gid = bundle.getString("gid");
        }
    }

    /**
     * 接收游戏详情数据
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventComments(GameDetail data) {
        // ThreadMode.POSTING runs this on the posting thread, and initView and initData touch
        // views, so the event must be posted on the main thread. Once isload is true, later events
        // only replace datas, and the screen shows them the next time onCreateView runs.
        datas = data;
        if (!isload) {
            initView();
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = inflater.inflate(R.layout.fragment_h5, container, false);
        // ImgDatas is cleared first because initData appends to it. Without the clear, each
        // recreation would repeat every screenshot.
        if (isload) {
            ImgDatas.clear();
            initView();
            initData();
        }
        // Registration comes after inflation, so no event reaches initView before mRootView
        // exists. It lasts until onDestroy, across view recreation, and the isRegistered check
        // keeps EventBus from rejecting a second register call.
        if (!EventBus.getDefault().isRegistered(H5GameFragment.this)) {
            EventBus.getDefault().register(H5GameFragment.this);
        }
        return mRootView;
    }

    private void initData() {
        isload = true;
        // Appends every photo URL in order without clearing, which is why each caller starts with
        // an empty list.
        for (int i = 0; i < datas.getC().getPhoto().size(); i++) {
            ImgDatas.add(datas.getC().getPhoto().get(i).getUrl());
        }
        tv_introduce.setText(datas.getC().getExcerpt());
        tv_fuli.setText(datas.getC().getBox_content());
        tv_fanli.setText(datas.getC().getFanli());
        tv_vip.setText(datas.getC().getVip());
        /**
         * 为游戏简介设置适配器adapter
         */
        JianjieAdapter jianjieAdapter = new JianjieAdapter(ImgDatas);
        // The listener is set before setAdapter, so it is already in place when onBindViewHolder
        // first checks for it.
        jianjieAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> imgUrls) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // ImageActivity receives every URL as a String array under imgurl, together with
                // the tapped index.
                String[] ss = new String[imgUrls.size()];
                for (int i = 0; i < imgUrls.size(); i++) {
                    ss[i] = imgUrls.get(i);
                }
                intent.putExtra("imgurl", ss);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        jianjie_rv.setAdapter(jianjieAdapter);

        // Line counts are only known after layout, so each block is measured in a global layout
        // listener that removes itself after its first pass. Text longer than three lines is
        // clamped to three and its more view is shown; a 5-line text, for example, shows 3 lines
        // plus the more view.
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

        // The same one-time measurement for tv_fuli.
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
        tv_vip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_vip.getLineCount();
                if (tv_vip.getLineCount() > 3) {
                    tv_vip.setMaxLines(3);
                    vip_more.setVisibility(View.VISIBLE);
                }
                tv_vip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * 判断qq是否已安装
     *
     * @param context
     * @return
     */
    public boolean isQQClientAvailable(Context context) {
        // Checks every installed package and returns true on the first that matches either listed
        // name, ignoring case. A null list or no match gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    private List<String> ImgDatas = new ArrayList<>();
    private RecyclerView jianjie_rv;

    private void initView() {
        // The screenshot strip scrolls horizontally with the layout manager built here.
        jianjie_rv = (RecyclerView) mRootView.findViewById(R.id.jianjie_rv);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jianjie_rv.setLayoutManager(mLayoutManager);

        tv_introduce = (TextView) mRootView.findViewById(R.id.jianjie_tv_introduce);
        tv_fuli = (TextView) mRootView.findViewById(R.id.jianjie_tv_fuli);
        tv_fanli = (TextView) mRootView.findViewById(R.id.jianjie_tv_fanli);
        tv_vip = (TextView) mRootView.findViewById(R.id.jianjie_tv_Vip);

        //展开和收起
        linear_introduce = (LinearLayout) mRootView.findViewById(R.id.linear_introduce);
        // Each section container sends taps to onClick, which tells them apart by view id.
        linear_introduce.setOnClickListener(this);
        linear_fuli = (LinearLayout) mRootView.findViewById(R.id.linear_fuli);
        linear_fuli.setOnClickListener(this);
        linear_fanli = (LinearLayout) mRootView.findViewById(R.id.linear_fanli);
        linear_fanli.setOnClickListener(this);
        linear_Vip = (LinearLayout) mRootView.findViewById(R.id.linear_Vip);
        linear_Vip.setOnClickListener(this);

        // A *_more view marks a clamped block, and the matching rl_* view shows while that block
        // is expanded; onClick swaps the two.
        introduce_more = (RelativeLayout) mRootView.findViewById(R.id.introduce_more);
        fuli_more = (RelativeLayout) mRootView.findViewById(R.id.fuli_more);
        fanli_more = (RelativeLayout) mRootView.findViewById(R.id.fanli_more);
        vip_more = (RelativeLayout) mRootView.findViewById(R.id.vip_more);

        rl_jianjie = (RelativeLayout) mRootView.findViewById(R.id.rl_jianjie);
        rl_fuli = (RelativeLayout) mRootView.findViewById(R.id.rl_fuli);
        rl_fanli = (RelativeLayout) mRootView.findViewById(R.id.rl_fanli);
        rl_vip = (RelativeLayout) mRootView.findViewById(R.id.rl_vip);
        //申请返利
        btnFanli= (Button) mRootView.findViewById(R.id.apply_fanli_btn);
        btnFanli.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager mLayoutManager2 =
                new LinearLayoutManager(mContext);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_introduce:
                // A text of fewer than 4 lines was never clamped, so there is nothing to toggle.
                if (tv_introduce.getLineCount() < 4) {
                    return;
                }
                // A max of under 5 means the block is in its 3-line state, so it expands to 100
                // lines; otherwise it folds back to 3. For example, a 7-line text at max 3
                // expands, and the next tap sees max 100 and folds it.
                if (tv_introduce.getMaxLines() < 5) {
                    tv_introduce.setMaxLines(100);
                    rl_jianjie.setVisibility(View.VISIBLE);
                    introduce_more.setVisibility(View.GONE);
                } else {
                    tv_introduce.setMaxLines(3);
                    rl_jianjie.setVisibility(View.GONE);
                    introduce_more.setVisibility(View.VISIBLE);
                }
                break;
            // The same toggle for tv_fuli, using rl_fuli and fuli_more.
            case R.id.linear_fuli:
                if (tv_fuli.getLineCount() < 4) {
                    return;
                }
                if (tv_fuli.getMaxLines() < 5) {
                    tv_fuli.setMaxLines(100);
                    rl_fuli.setVisibility(View.VISIBLE);
                    fuli_more.setVisibility(View.GONE);
                } else {
                    tv_fuli.setMaxLines(3);
                    rl_fuli.setVisibility(View.GONE);
                    fuli_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linear_fanli:
                if (tv_fanli.getLineCount() < 4) {
                    return;
                }
                if (tv_fanli.getMaxLines() < 5) {
                    tv_fanli.setMaxLines(100);
                    rl_fanli.setVisibility(View.VISIBLE);
                    fanli_more.setVisibility(View.GONE);
                } else {
                    tv_fanli.setMaxLines(3);
                    rl_fanli.setVisibility(View.GONE);
                    fanli_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linear_Vip:
                if (tv_vip.getLineCount() < 4) {
                    return;
                }
                if (tv_vip.getMaxLines() < 5) {
                    tv_vip.setMaxLines(100);
                    rl_vip.setVisibility(View.VISIBLE);
                    vip_more.setVisibility(View.GONE);
                } else {
                    tv_vip.setMaxLines(3);
                    rl_vip.setVisibility(View.GONE);
                    vip_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.apply_fanli_btn:
                // The apply button opens RebateActivity.
                RebateActivity.startSelf(mContext);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not when the view goes away, matches a registration that outlives
        // view recreation, and it lets the bus drop its reference to the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置对应Item中数据的适配器
     */
    private class JianjieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set through setOnItemClickListener; when it is null, bound items get no click handler.
         */
        private OnItemClickListener mOnItemClickListener;
        private List<String> imgUrls;

        public JianjieAdapter(List<String> imgUrls) {
            // Stores a reference to the caller's list, not a copy, and getItemCount and
            // onBindViewHolder read it directly.
            this.imgUrls = imgUrls;
        }

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.jianjieimgitem_layout, parent, false);
            RecyclerView.ViewHolder holder = new ItemViewHolder(view);
            return holder;
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ItemViewHolder) {
                // Glide.with(getActivity()) ties each image load to the hosting activity's
                // lifecycle.
                Glide.with(getActivity()).load(imgUrls.get(position)).into(((ItemViewHolder) holder).game_item_sdv);
                // The handler keeps the position from bind time and passes the whole URL list, so
                // the receiver can open every image at that index.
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
            return imgUrls.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView game_item_sdv;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // The image view is looked up once per holder and reused on every bind.
                game_item_sdv = (ImageView) itemView.findViewById(R.id.sdv_jianjie);
            }
        }
    }


    /**
     * 游戏简介设置适配器的点击事件的接口
     *
     */
    public interface OnItemClickListener {
        /**
         * Gives the tapped view, its position and the full URL list it belongs to.
         */
        void onItemClick(View view, int position, List<String> imgUrls);

    }
}
