/*
 * Shows a paged list of hot gift packs for the category passed in as "index", and lets a logged-in
 * user claim a code from any row. The fragment must be built with getInstance so that onCreate
 * reads the index before onCreateView builds the list and requests page 1. Later pages come
 * through the adapter's load-more callback, which calls getData; the shared fields pagecode,
 * isDataOver and data1 carry the paging state between those calls. A row's button click fetches a
 * code in the background, shows it in a dialog, and copies it to the clipboard through pasteGift.
 */
package com.vallerio.box.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GiftListAdapter;
import com.vallerio.box.domain.GiftCode;
import com.vallerio.box.domain.NoviceResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.view.WancmsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class HotGiftFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private int lastVisibleItem = 0;
    //已加载到最后一页时为 true
    private boolean isDataOver = false;
    private GiftListAdapter giftAdapter;
    /**
     * 页码，添加数据时用到
     */
    private int pagecode = 1;
    /**
     * Backing list handed straight to the adapter; getData appends to it and the click handler
     * reads it by row position, so its order must match the rows on screen.
     */
    private List<NoviceResult.ListsBean> data1 = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Category sent with every request; stays 0 when the fragment has no arguments.
     */
    private int index;

    /**
     * The index travels in the arguments Bundle, which onCreate reads back before any request is
     * made.
     */
    public static Fragment getInstance(int index) {
        Fragment fragment = new HotGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set before initView, because the adapter, the requests and the toasts all use mContext.
        mContext = getActivity();

        mRootView = inflater.inflate(R.layout.fragment_gift1, container, false);


        initView();

        return mRootView;
    }


    private void initView() {
        //新建一个线性布局管理器
        mLayoutManager = new LinearLayoutManager(mContext);
        //设置为垂直布局，这也是默认的
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.gift_rv);
        //设置布局管理器
        recyclerView.setLayoutManager(mLayoutManager);

        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置adapter
        giftAdapter = new GiftListAdapter(R.layout.gift_hotbag_item, data1);
        // Because the adapter holds data1 itself, getData only has to append to it and call
        // notifyDataSetChanged.
        recyclerView.setAdapter(giftAdapter);


        // After a fixed 2000 ms delay, the callback either ends load-more or requests the next
        // page. loadMoreComplete runs at once, before the response arrives, and the new rows
        // appear only when onResponse notifies the adapter.
        giftAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDataOver) {
                            giftAdapter.loadMoreEnd();
                        } else {
                            // Advanced before the request, for example from 1 to 2, so
                            // getData(index, 2) asks for the second page; onError rolls it back if
                            // the request fails.
                            pagecode++;
                            getData(index, pagecode);
                            giftAdapter.loadMoreComplete();
                        }
                    }

                }, 2000);


            }
        }, recyclerView);

        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Users who are not logged in are sent to LoginActivity instead, with request code
                // 100.
                if (MyApplication.isLogined) {
                    new AsyncTask<Void, Void, GiftCode>() {

                        @Override
                        protected GiftCode doInBackground(Void... voids) {
                            // Runs off the main thread and looks up the gift id through the
                            // clicked position in data1.
                            return GetDataImpl.getInstance(mContext).getCodeUrl(data1.get(position).getId(), MyApplication.id);

                        }

                        @Override
                        protected void onPostExecute(final GiftCode response) {
                            super.onPostExecute(response);
                            // An a of 1 marks success, with the code in c. Otherwise the message
                            // in b is shown, or "领取失败" when b is null or empty.
                            if (response.getA() == 1) {
                                final WancmsDialog loginDialog = new WancmsDialog(mContext, response.getC().getCode(), WancmsDialog.TYPE_GIFT_CODE);
                                loginDialog.setCanceledOnTouchOutside(false);
                                loginDialog.show();
                                loginDialog.setClicklistener(new WancmsDialog.ClickListenerInterface() {
                                    @Override
                                    public void doCancel() {
                                        loginDialog.dismiss();
                                    }

                                    @Override
                                    public void doBind(String code) {
                                        // Ignores the code passed to doBind and copies the code
                                        // from the response instead, then marks the clicked row's
                                        // button as claimed by changing that view directly.
                                        pasteGift(response.getC().getCode());
                                        Button btnGet = (Button) view.findViewById(R.id.btn_download);
                                        btnGet.setText("已领取");
                                        btnGet.setTextColor(getResources().getColor(R.color.color_text_3));
                                        loginDialog.dismiss();
                                    }
                                });
                            } else {
                                String msg = response.getB() == null || response.getB().equals("") ? "领取失败" : response.getB();
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 100);
                }


            }
        });
        // Loads the first page, pagecode 1, as soon as the view is built, unless a rebuilt view
        // still holds the list.
        if (data1.isEmpty()) {
            // Passes the field pagecode, which is 1 on the first build.
            getData(index, pagecode);
        }
    }

    private void getData(int index, final int pagecode) {
        NetWork.getInstance().requestHotGiftUrl(MyApplication.id, index, pagecode, APPUtil.getAgentId(mContext), new OkHttpClientManager.ResultCallback<NoviceResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoes the increment made by load-more. For example, if page 3 fails, pagecode
                // goes back to 2, so the next scroll asks for page 3 again. The max keeps pagecode
                // at 1 when page 1 fails.
                HotGiftFragment.this.pagecode = Math.max(1, pagecode - 1);
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(NoviceResult response) {
                // Paging stops once the current page equals the total, for example page 3 of 3;
                // the next load-more then calls loadMoreEnd.
                if (response.getTotal_page() == response.getNow_page()) {
                    isDataOver = true;
                }
                // Appends rows in the order the server returned them, after the rows already
                // loaded.
                for (int i = 0; i < response.getLists().size(); i++) {
                    data1.add(response.getLists().get(i));
                }
                giftAdapter.notifyDataSetChanged();
            }
        });
    }


    @SuppressWarnings("deprecation")
    public void pasteGift(String code) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > 11) {
            ClipboardManager clipboard1 = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", code);
            clipboard1.setPrimaryClip(clip);
            Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(code);
            Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        }
    }

}
