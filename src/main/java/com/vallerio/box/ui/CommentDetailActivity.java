/*
 * Shows one comment with its images and like count, followed by a paged list of replies. The
 * comment does not come through the intent: it arrives as a sticky EventBus event, and only its
 * handler builds the views, fills them and asks for the first page of replies. Paging uses a page
 * counter that is advanced when a request is made and stepped back when it fails. Taps open the
 * reply dialog, show the images full screen or send a like.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.SecondCommentAdapter;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.Util;
import com.vallerio.box.view.DialogWriteComments;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvUsername, tvContent, tvComments, tvTime, tvLike;
    private ImageView imgUserIcon, imgLike, imgVip;
    private RecyclerView rvComments;
    private EditText etContent;
    private Button btnSend;
    private SecondCommentAdapter adapter;
    private String gid, ganmename;
    private TextView tvWrite;
    private LinearLayout llLike;
    /**
     * Replaced by the comment delivered through EventBus before any view is filled.
     */
    private CommentsResult.CBean.ListsBean mDatas = new CommentsResult.CBean.ListsBean();
    private List<CommentsResult.CBean.ListsBean> mSeDatas = new ArrayList<>();
    private boolean isEnd = false;
    /**
     * Result code that marks a successful reply page.
     */
    private String SUCCED = "1";
    private boolean isAnswer = false;
    /**
     * Next reply page to request. Callers pass page++, so the request uses the current value and
     * the counter moves ahead.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        // A sticky event that was posted earlier is delivered during this register call on the
        // same thread, so the views are built here, before the title is set.
        EventBus.getDefault().register(this);
        APPUtil.settoolbar(getWindow(), this);// 设置沉浸式状态栏
        initTitle(R.id.navigation_title, R.id.tv_back, "评论");// 初始化Title
    }

    private void initView() {
        tvUsername = (TextView) findViewById(R.id.rv_comments_tv_username);
        tvContent = (TextView) findViewById(R.id.rv_comments_tv_comments);
        tvComments = (TextView) findViewById(R.id.comment_num_text);
        tvLike = (TextView) findViewById(R.id.comment_like_text);
        tvTime = (TextView) findViewById(R.id.rv_comments_tv_time);
        imgUserIcon = (ImageView) findViewById(R.id.rv_comments_iv_usericon);
        imgLike = (ImageView) findViewById(R.id.comment_like_img);
        imgLike.setOnClickListener(this);

        imgVip = (ImageView) findViewById(R.id.vip_level);
        rvComments = (RecyclerView) findViewById(R.id.comment_detail_rv);
        tvWrite = (TextView) findViewById(R.id.detail_page_do_comment);
        tvWrite.setOnClickListener(this);
        llLike = (LinearLayout) findViewById(R.id.like_num_parent);
        llLike.setOnClickListener(this);
        findViewById(R.id.iv_pic1).setOnClickListener(this);
        findViewById(R.id.iv_pic2).setOnClickListener(this);
        findViewById(R.id.iv_pic3).setOnClickListener(this);
        // This call also reads gid from the intent, which is why it has to come before the adapter
        // is created with gid. The AsyncTask result is delivered later on the main thread, by
        // which time the adapter assigned below already exists.
        getSecondaryComments(page++);
        adapter = new SecondCommentAdapter(mSeDatas, gid);
        rvComments.setHasFixedSize(true); // 如果Item够简单，高度是确定的，直接设置setHasFixedSize(true)
        rvComments.setItemAnimator(null); // 禁用Item动画
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(adapter);
        // Each load-more request asks for the next page, and a failure steps page back so the same
        // page is asked for again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getSecondaryComments(page++);
            }
        }, rvComments);

    }


    private void initData() {
        tvUsername.setText(mDatas.getFull_name());
        tvContent.setText(mDatas.getContent());
        tvLike.setText(mDatas.getGood());
        tvComments.setText(mDatas.getNumber_reply());
        tvTime.setText(mDatas.getCreatetime());
        tvLike.setText(mDatas.getGood());
        Glide.with(CommentDetailActivity.this).load(mDatas.getAvatar()).into(imgUserIcon);
        // An isgood value of 1 shows the selected like icon.
        if (mDatas.getIsgood() == 1) {
            imgLike.setImageResource(R.mipmap.ic_comment_praise_select);
        } else {
            imgLike.setImageResource(R.mipmap.ic_comment_praise);
        }
        if(mDatas.getPic()!=null&&mDatas.getPic().size()>0){
            findViewById(R.id.gl_pic).setVisibility(View.VISIBLE);
            // The cases fall through, so three images show all three slots, two show the first
            // two, and one shows only the first. With more than three, the grid is shown but no
            // slot is filled here.
            switch (mDatas.getPic().size()){
                case 3:
                    Util.loadImg(context,mDatas.getPic().get(2).getUrl(),(ImageView)findViewById(R.id.iv_pic3));
                    findViewById(R.id.iv_pic3).setVisibility(View.VISIBLE);
                case 2:
                    Util.loadImg(context,mDatas.getPic().get(1).getUrl(),(ImageView)findViewById(R.id.iv_pic2));
                    findViewById(R.id.iv_pic2).setVisibility(View.VISIBLE);
                case 1:
                    Util.loadImg(context,mDatas.getPic().get(0).getUrl(),(ImageView)findViewById(R.id.iv_pic1));
                    findViewById(R.id.iv_pic1).setVisibility(View.VISIBLE);
            }
        }
    }
    private void picEvent(int index) {
        Intent intent = new Intent(context, ImageActivity.class);
        // All image URLs are passed in order, with the tapped index, so the viewer opens on that
        // image.
        String[] ss = new String[mDatas.getPic().size()];
        for (int i = 0; i < mDatas.getPic().size(); i++) {
            ss[i] = mDatas.getPic().get(i).getUrl();

        }
        intent.putExtra("imgurl", ss);
        intent.putExtra("fit",true);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Sticky events are kept by EventBus, so the comment is received even if it was posted before
     * this screen registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventComments(CommentsResult.CBean.ListsBean data) {
        mDatas = data;
        Log.i("二级评论", "id:" + data.getId());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void getSecondaryComments(final int pagecode) {
        gid = getIntent().getStringExtra("gid");
        new AsyncTask<Void, Void, CommentsResult>() {
            @Override
            protected CommentsResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getSecondCommentUrl(pagecode, gid, mDatas.getId());
            }

            @Override
            protected void onPostExecute(CommentsResult result) {
                super.onPostExecute(result);
                // A null result counts as a failure: page goes back and load-more shows the failed
                // state.
                if (result == null) {
                    page--;
                    adapter.loadMoreFail();
                    return;
                }
                // An "a" of "1" means success. Any other code or a null result marks load-more
                // as failed, so the same page is requested again on retry.
                if (SUCCED.equals(result.getA())) {
                    mSeDatas.addAll(result.getC().getLists());
                    adapter.notifyDataSetChanged();
                    // Load-more ends once the current page reaches the total; otherwise the
                    // adapter is ready for the next request.
                    if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                        adapter.loadMoreEnd();

                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_page_do_comment:
                DialogWriteComments writeComments = new DialogWriteComments();
                Bundle b = new Bundle();
                b.putString("gid", gid);
                b.putString("id", mDatas.getId());
                writeComments.setArguments(b);
                //可以将参数传到fragment里面
                //显示
                writeComments.show(getSupportFragmentManager(), DialogWriteComments.class.getName());
                break;
            case R.id.iv_pic1:
                picEvent(0);
                break;
            case R.id.iv_pic2:
                picEvent(1);
                break;
            case R.id.iv_pic3:
                picEvent(2);
                break;
            case R.id.comment_like_img:
            case R.id.like_num_parent:
                // Sends the like in the background and updates the icon and count only when the
                // result code is "1". The server's message is shown as a toast in both cases.
                new AsyncTask<Void, Void, ABCResult>() {
                    @Override
                    protected ABCResult doInBackground(Void... params) {
                        return GetDataImpl.getInstance(context).likeCommentUrl(gid, mDatas.getId());
                    }

                    @Override
                    protected void onPostExecute(ABCResult abcResult) {
                        super.onPostExecute(abcResult);
                        if ("1".equals(abcResult.getA())) {
                            imgLike.setImageResource(R.mipmap.ic_comment_praise_select);
                            // The shown count is the stored good value plus one. mDatas is not
                            // updated, so the base for this count stays the same.
                            int likenum = Integer.parseInt(mDatas.getGood()) + 1;
                            tvLike.setText(likenum + "");
                            Util.toast(context, abcResult.getB());
                        } else {
                            Util.toast(context, abcResult.getB());
                        }
                    }
                }.execute();
                break;
        }
    }
}
