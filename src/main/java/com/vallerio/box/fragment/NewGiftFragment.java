/*
 * Lists novice gift packs page by page and lets a logged-in user claim a code for one. onCreate
 * creates the datas list that GiftListAdapter reads; initView sets up the list and its load-more
 * and claim handlers, and fetches a page only while datas is empty. Load-more waits two seconds,
 * then either ends loading at the last page or requests the next one; getData appends each
 * response and sets isDataOver at the last page. A claim fetches the code on an AsyncTask and
 * shows it in a dialog, where confirming copies it and relabels the row's button; users not logged
 * in go to login instead.
 */
package com.vallerio.box.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

public class NewGiftFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private GiftListAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page last requested; load-more increments it, and a failed request rolls it back to no lower
     * than 1.
     */
    private int pagecode = 1;
    /**
     * Created in onCreate rather than onCreateView, so rows survive view recreation and initView
     * skips the first fetch when items already exist.
     */
    private List<NoviceResult.ListsBean> datas;
    private int lastVisibleItem = 0;
    /**
     * Set when the server reports the last page; load-more then calls loadMoreEnd instead of
     * requesting.
     */
    private boolean isDataOver = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is taken from the host activity here, before onCreateView builds the list that
        // uses it.
        mContext = getActivity();
        datas = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_newplayer_gift, container, false);
        initView();
        return mRootView;
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.gift2_rv);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GiftListAdapter(R.layout.gift_hotbag_item,datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Decides 2000 ms after the adapter asks for more rows.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDataOver) {
                            adapter.loadMoreEnd();
                        } else {
                            pagecode++;
                            getData(pagecode);
                            // Ends this load-more round as soon as the request is sent; the new
                            // rows appear only when getData's callback notifies the adapter.
                            adapter.loadMoreComplete();
                        }
                    }
                }, 2000);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Only logged-in users claim codes; otherwise login starts with request code 100.
                if (MyApplication.isLogined) {
                    new AsyncTask<Void, Void, GiftCode>() {

                        @Override
                        protected GiftCode doInBackground(Void... params) {
                            // Runs off the main thread and reads the row at the clicked position,
                            // sending the gift id with the current user id.
                            return GetDataImpl.getInstance(NewGiftFragment.this.mContext)
                                    .getCodeUrl(datas.get(position).getId(), MyApplication.id);
                        }

                        @Override
                        protected void onPostExecute(final GiftCode response) {
                            super.onPostExecute(response);
                            // A value of 1 takes the path that shows getC().getCode(); any other
                            // value shows getB(), or a default failure text when getB() is null or
                            // empty.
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
                                        // Copies the code from the response, not the code argument
                                        // the dialog passes in.
                                        pasteGift(response.getC().getCode());
                                        // view is the clicked child inside the row; the button is
                                        // found from it and relabelled to show the gift was taken.
                                        Button button = (Button) view.findViewById(R.id.btn_download);
                                        button.setText("已领取");
                                        button.setTextColor(getResources().getColor(R.color.color_text_3));
                                        loginDialog.dismiss();
                                    }
                                });
                            } else {
                                String text = "领取失败";
                                if (response.getB() != null && !response.getB().equals("")) {
                                    text = response.getB();
                                }
                                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                } else {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(i, 100);
                }
            }
        });
        if (datas.isEmpty()) {
            getData( pagecode);
        }
    }

    /**
     * 复制礼包码到剪贴板
     */
    public void pasteGift(String result) {
        // Versions above 11 use the content ClipboardManager with ClipData; older ones use the
        // legacy text ClipboardManager. Both branches show the same toast.
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("simple text", result);
            myClipboard.setPrimaryClip(myClip);
            Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
            cmb.setText(result);
            Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 请求新手数据
     */
    private void getData(final int pagecode) {
        // Sends the page, the user id and the agent id; the callback runs against the fragment's
        // fields.
        NetWork.getInstance().getNoviceUrl(pagecode, MyApplication.id, APPUtil.getAgentId(mContext), new OkHttpClientManager.ResultCallback<NoviceResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Rolls the page back one, never below 1: if page 3 fails the field becomes 2, so
                // the next load-more asks for 3 again.
                NewGiftFragment.this.pagecode = Math.max(1, pagecode - 1);
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(NoviceResult response) {
                //判断是否是最后一页
                if (response.getNow_page() == response.getTotal_page()) {
                    isDataOver = true;
                }
                // Appends to the existing rows; nothing clears datas, so pages accumulate.
                for (int i = 0; i < response.getLists().size(); i++) {
                    datas.add(response.getLists().get(i));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


}
