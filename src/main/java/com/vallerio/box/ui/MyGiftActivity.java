/*
 * Lists the user's gift packs page by page and lets the user copy a pack's code to the clipboard.
 * initView wires up the list, its paging scroll listener and the item button, then loads page 1.
 * getData appends each returned page to the datas list that the adapter displays. pagecode,
 * lastVisibleItem and hasData are the paging state shared by the scroll listener and the network
 * callback.
 */
package com.vallerio.box.ui;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.adapter.MyGiftAdapter;
import com.vallerio.box.domain.MyGift;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.view.WancmsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MyGiftActivity extends BaseActivity {
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private List<MyGift.CBean.ListsBean> datas;
    private MyGiftAdapter adapter;
    private TextView tv_title;
    private ImageView tv_back;
    private int pagecode = 1;
    private int lastVisibleItem = 0;
    private boolean hasData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        // Must be set before initView, which uses context for the layout manager, the adapter and
        // the dialogs.
        context = this;
        datas = new ArrayList<>();
        initView();
        APPUtil.settoolbar(getWindow(), this);
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.navigation_title);
        tv_title.setText("我的礼包");
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.mygift_rv);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new page is requested only when scrolling stops with the last adapter position
                // visible; onScrolled below keeps lastVisibleItem current. pagecode still advances
                // once hasData is false, but no request is then made.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    pagecode++;
                    if (hasData) {
                        getData(pagecode);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mLayoutManager is assigned further down in initView; this runs only once
                // scrolling starts, which is after that assignment.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds the same datas list that getData appends to, so notifyDataSetChanged
        // is enough to show new pages.
        adapter = new MyGiftAdapter(datas, context);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemLitener(new MyGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onButtonClick(int position, View view) {
                // Drops the first four characters of the shown text and keeps the rest as the
                // code; an empty remainder means there is no code, so the not-found toast shows
                // instead of the dialog.
                final String code =((TextView) view.findViewById(R.id.game_tv_size)).getText().toString().substring(4);
                if(!code.equals("")){
                    final WancmsDialog loginDialog = new WancmsDialog(context, code, WancmsDialog.TYPE_GIFT_CODE);
                    loginDialog.setCanceledOnTouchOutside(false);
                    loginDialog.show();
                    loginDialog.setClicklistener(new WancmsDialog.ClickListenerInterface() {
                        @Override
                        public void doCancel() {
                            loginDialog.dismiss();
                        }

                        @Override
                        public void doBind(String giftgetId) {
                            // The giftgetId argument is not used; the code read from the row is
                            // what gets copied.
                            pasteGift(code);
                            loginDialog.dismiss();
                        }
                    });
                }else{
                    Toast.makeText(context,"礼包码不存在",Toast.LENGTH_SHORT).show();
                }

            }
        });

        getData(1);
    }

    private void getData(int pagecode) {

        NetWork.getInstance().getMygiftUrl(false, MyApplication.id, pagecode, new OkHttpClientManager.ResultCallback<MyGift>() {
            @Override
            public void onError(Request request, Exception e) {
                // pagecode here is the parameter, so the field rolls back to one before the failed
                // page, and the next scroll to the end requests that page again.
                MyGiftActivity.this.pagecode = pagecode - 1;
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(MyGift response) {
                // Null and non-"1" responses add nothing; network errors are handled in onError.
                if (response == null)return;
                if (response.getA().equals("1")) {

                    // Reaching the last page stops further fetches through hasData and sets the
                    // adapter's flag; this page's items are still added below.
                    if(response.getC().getNow_page()==response.getC().getTotal_page()){
                        hasData = false;
                        adapter.flag = true;
                    }
                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                        datas.add(response.getC().getLists().get(i));
                    }
                    // One full refresh after the whole page has been added.
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public  void pasteGift(String code){
        // Newer platforms use android.content.ClipboardManager with a plain-text ClipData, and
        // older ones fall back to the text-only android.text.ClipboardManager; both paths show the
        // same toast.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("simple text", code);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        } else {
            android.text.ClipboardManager cm = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(code);
            Toast.makeText(context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        }
    }
}
