/*
 * Shows upcoming games to reserve as a sectioned list grouped under date headers, and handles
 * reserving them. getdata fetches a page, flattens each date and its games into header and item
 * entries, and hands them to listAdapter. Tapping a row opens game details. Tapping the row button
 * opens details for a game that is already booked. Otherwise, after login and calendar permission
 * checks, it calls Sumbit, which marks the game booked, refreshes the row and adds a calendar
 * reminder for the game's release time.
 */
package com.vallerio.box.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.YuYueListResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CalendarReminderUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 预约
 */

public class YuYueActivity extends AppCompatActivity {
    private ImageView tv_back;
    private TextView text_back;
    private RecyclerView list;
    private listAdapter listAdapter;
    private boolean isOver = false;
    /**
     * Sent to the server as a string; nothing shown here changes it from 1.
     */
    private int pagecode = 1;//页码
    private List<YuYueListResult.ListsBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue);
        APPUtil.settoolbar(getWindow(), this);

        tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        text_back = findViewById(R.id.text_back);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        list = findViewById(R.id.list);
        datas = new ArrayList<>();
        listAdapter = new listAdapter(new ArrayList<GameData>());
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(listAdapter);
        // The adapter is bound to the RecyclerView before setEmptyView, because the empty layout
        // is inflated against the bound view.
        listAdapter.bindToRecyclerView(list);
        listAdapter.setEmptyView(R.layout.view_empty);

        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row button requires login; guests are sent to LoginActivity with a prompt.
            if (!MyApplication.isLogined) {
                Intent intent0 = new Intent(this, LoginActivity.class);
                startActivity(intent0);
                Toast.makeText(this, "请先登录",Toast.LENGTH_SHORT).show();
            } else {
                switch (view.getId()) {
                    case R.id.game_download_tv:
                        GameData itemdata = listAdapter.getItem(position);
                        YuYueListResult.ListsBean bean = (YuYueListResult.ListsBean) itemdata.t;
                        // Booking "1" means the game is already reserved. The button then reads
                        // 预下载 and opens details, just like a row tap.
                        if (bean.getBooking().equals("1")) {
                            GameData item = listAdapter.getItem(position);
                            if (item.isHeader) {
                                return;
                            }
                            YuYueListResult.ListsBean b = (YuYueListResult.ListsBean) item.t;
                            Intent intent = new Intent(this, GameDetailsLIActivity.class);
                            intent.putExtra("isYuyue", 1);
                            intent.putExtra("isbook", b.getBooking());
                            intent.putExtra("gid", b.getId());
                            startActivity(intent);
                        } else {
                            // When permissions are already granted this returns true and the
                            // reservation is submitted here. Otherwise the request runs
                            // asynchronously and its callback submits, so returning false prevents
                            // a double submit.
                            boolean pemission = checkPermission(bean.getId(), position);
                            if (pemission) {
                                Sumbit(bean.getId(), position);
                            }
                        }
                        break;
                }
            }
        });
        // Header rows are ignored. Game rows open GameDetailsLIActivity with isYuyue 1, the
        // booking flag and the game id.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameData item = listAdapter.getItem(position);
            if (item.isHeader) {
                return;
            }
            YuYueListResult.ListsBean b = (YuYueListResult.ListsBean) item.t;
            Intent intent = new Intent(this, GameDetailsLIActivity.class);
            intent.putExtra("isYuyue", 1);
            intent.putExtra("isbook", b.getBooking());
            intent.putExtra("gid", b.getId());
            startActivity(intent);
        });
        getdata();
    }

    /**
     * The position captured at tap time is used again in the response to find the row, so the list
     * is expected to be unchanged by then.
     */
    public void Sumbit(String gid, int position) {
        NetWork.getInstance().SumbitYuYue(gid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onResponse(ABCResult response) {
                // Result code "1" means success; any other code only shows the server's message
                // and leaves the row as it was.
                if (response.getA().equals("1")) {
                    Toast.makeText(YuYueActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                    GameData item = listAdapter.getItem(position);
                    YuYueListResult.ListsBean b = (YuYueListResult.ListsBean) item.t;
                    // Setting booking locally and calling notifyItemChanged relabels the button to
                    // 预下载 without a refetch.
                    b.setBooking("1");
                    listAdapter.notifyItemChanged(position);
                    // newgame is in seconds; appending "000" gives milliseconds. A null or
                    // non-numeric value makes parseLong throw.
                    long newgame = Long.parseLong(b.getNewgame() + "000");
                    String description = "预约游戏上线提醒";
                    // Adds a calendar entry titled with the game name, timed at the release moment
                    // in milliseconds.
                    CalendarReminderUtils.addCalendarEvent(YuYueActivity.this, b.getGamename(), description, newgame);
                } else {
                    Toast.makeText(YuYueActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(YuYueActivity.this, "预约失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean checkPermission(final String gid, final int position) {
        String[] permissionNames = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        // Both the read and write calendar permissions are required before a reservation is
        // submitted directly.
        if (!XXPermissions.isGranted(this, permissionNames)) {
            XXPermissions.with(this).permission(permissionNames).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean isOK) {
                    // Completes the reservation that was deferred while permission was being
                    // requested.
                    Sumbit(gid, position);
                }

                @Override
                public void onDenied(List<String> permissions, boolean quick) {
                    Toast.makeText(YuYueActivity.this, "请开启日历权限让助手更好运行", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    public void getdata() {
        NetWork.getInstance().YuYueGameList(pagecode + "", new OkHttpClientManager.ResultCallback<YuYueListResult>() {
            @Override
            public void onResponse(YuYueListResult response) {
                // Any missing part of the response aborts silently and leaves the current list on
                // screen.
                if (response == null || response.getDate() == null || response.getLists() == null) {
                    return;
                }
                List<GameData> list = new ArrayList<>();
                // Date i is paired with game list i, and the loop stops at the shorter list. For
                // example, 3 dates and 2 game lists give two sections.
                for (int i = 0; i < Math.min(response.getDate().size(), response.getLists().size()); i++) {
                    GameData gameData = new GameData(true, response.getDate().get(i));
                    list.add(gameData);
                    for (YuYueListResult.ListsBean bean : response.getLists().get(i)) {
                        gameData = new GameData(bean);
                        list.add(gameData);
                    }
                }
                // Replaces the whole adapter content with the freshly flattened headers and games.
                listAdapter.setNewData(list);
            }

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(YuYueActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses yu_yue_item for game rows and item_newgame_head for date headers, dispatching to
     * convert or convertHead.
     */
    class listAdapter extends BaseSectionQuickAdapter<GameData, BaseViewHolder> {
        List<String> apkNames = null;

        public listAdapter(List<GameData> data) {
            super(R.layout.yu_yue_item, R.layout.item_newgame_head, data);

        }

        @Override
        protected void convertHead(BaseViewHolder helper, GameData mData) {
            helper.setText(R.id.tv, mData.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameData mData) {
            // Only non-header entries reach convert, so t holds a game here.
            final YuYueListResult.ListsBean data = mData.t;

            helper.setText(R.id.tv_game_name, Util.formatGameName(data.getGamename()));
            if ("1".equals(data.getBooking())) {
                helper.setText(R.id.game_download_tv, "预下载");
            } else {
                helper.setText(R.id.game_download_tv, "预约");
            }
            helper.addOnClickListener(R.id.game_download_tv);
            ImageView game_item_sdv = (ImageView) helper.getView(R.id.game_item_sdv);
            RequestOptions options = new RequestOptions()
                    .placeholder(mContext.getResources().getDrawable(R.mipmap.no_png))
                    .error(mContext.getResources().getDrawable(R.mipmap.no_png));
            Glide.with(mContext).load(data.getPic1())
                    .apply(options)
                    .into(game_item_sdv);
            // The discount badge shows only when the value is non-null and non-empty; otherwise it
            // is hidden so a recycled row cannot keep an old badge.
            if (data.getBox_discount() != null) {
                if (!"".equals(data.getBox_discount())) {
                    helper.setText(R.id.game_item_discount, data.getBox_discount());
                    helper.setVisible(R.id.game_item_discount, true);
                } else {
                    helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
            }
            helper.setText(R.id.game_intro, Util.getGameSuffix(data.getGamename()));
            helper.setText(R.id.game_down, data.getDownloadnum() + "次下载");
            // Labels are filled from the highest index down. Index 3 goes to label1, 2 to
            // typeword, 1 to label4 and 0 to label2. Lists of size 0 or over 4 fall to default and
            // set nothing beyond clearing the labels left from a recycled row.
            helper.getView(R.id.game_item_label1).setVisibility(View.GONE);
            helper.setText(R.id.typeword, "");
            helper.getView(R.id.game_item_label4).setVisibility(View.GONE);
            helper.getView(R.id.game_item_label2).setVisibility(View.GONE);
            // A null fuli list leaves all four labels cleared.
            if (data.getFuli() != null) {
                // 有意不加 break，逐级向下显示全部福利标签
                switch (data.getFuli().size()) {
                    case 4:
                        helper.setText(R.id.game_item_label1, data.getFuli().get(3));
                        helper.setVisible(R.id.game_item_label1, true);
                    case 3:
                        helper.setText(R.id.typeword, data.getFuli().get(2));
                    case 2:
                        helper.setText(R.id.game_item_label4, data.getFuli().get(1));
                        helper.getView(R.id.game_item_label4).setVisibility(View.VISIBLE);
                    case 1:
                        helper.setText(R.id.game_item_label2, data.getFuli().get(0));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The header constructor carries the date text and the item constructor carries a game in t.
     * isHeader is what every click handler and the adapter use to tell the two apart.
     */
    class GameData extends SectionEntity<YuYueListResult.ListsBean> {

        public GameData(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public GameData(YuYueListResult.ListsBean data) {

            super(data);
        }
    }
}
