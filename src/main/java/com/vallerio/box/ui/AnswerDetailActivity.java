/*
 * Shows one question, received as a sticky EventBus event, with its header and a paged list of
 * answers, and opens an answer dialog from the bottom bar. onCreate registers with EventBus before
 * it builds the list. Because the subscription is sticky, a ListsBean that was already posted is
 * delivered during register: it fills mData, binds the header views and sets the static id before
 * initRV starts the first page request, which reads mData.getId(). Each page is fetched in an
 * AsyncTask and appended to the datas list that the adapter also holds. A response with isgame 1
 * enables answering.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.SecondCommentAdapter;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.view.AskDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回复详情
 */
public class AnswerDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Game id from the "gid" intent extra; it is sent with every page request and handed to the
     * adapter.
     */
    private String gid;
    private RecyclerView rv_answer;
    /**
     * The adapter is built on this same instance, so getData appends each page to it in place and
     * then notifies the adapter.
     */
    private List<CommentsResult.CBean.ListsBean> datas = new ArrayList<>();
    private SecondCommentAdapter adapter;
    /**
     * Value of the response's a field that marks a successful page.
     */
    private String SUCCED = "1";

    private ImageView user_icon;
    private TextView username;
    private ImageView vip_logo;
    private TextView ask_question;
    private TextView ask_time;
    private TextView answer_numbers;
    private LinearLayout ll_bottom;

    private boolean isEnd = false;
    private LinearLayout nobody;
    private TextView detail_page_do_comment;
    /**
     * Set once any response reports isgame 1 and never reset; onClick checks it before opening the
     * answer dialog.
     */
    private boolean isPlayed = false;
    /**
     * Question delivered by the sticky event; it supplies the header text and the id sent with
     * each page request.
     */
    private CommentsResult.CBean.ListsBean mData;
    /**
     * Next page to request. Callers post-increment it, so it is 2 after the first request, and a
     * non-success response decrements it again.
     */
    private int page = 1;
    /**
     * Static copy of the current question id, overwritten by each event.
     */
    public static String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail);

        context = this;
        gid = getIntent().getStringExtra("gid");
        // Registration must follow setContentView, because sticky delivery happens here and the
        // handler looks up and fills views. It must also precede initRV, whose first request reads
        // mData.
        EventBus.getDefault().register(this);

        APPUtil.settoolbar(getWindow(),this);
        initTitle(R.id.navigation_title, R.id.tv_back, "问答详情");
        initRV();
    }

    private void initView() {
        user_icon = findViewById(R.id.user_icon);
        username = findViewById(R.id.username);
        vip_logo = findViewById(R.id.vip_logo);
        ask_question = findViewById(R.id.ask_question);
        ask_time = findViewById(R.id.ask_time);
        answer_numbers = findViewById(R.id.answer_number);
        ll_bottom = findViewById(R.id.ll_bottom);
        // The bottom bar is the only click target that onClick handles.
        ll_bottom.setOnClickListener(this);
        nobody = findViewById(R.id.nobody);
        detail_page_do_comment = findViewById(R.id.detail_page_do_comment);
        setData();
    }

    private void initRV() {
        rv_answer = findViewById(R.id.rv_answer);
        // Requests page 1 and leaves page at 2. The adapter is created after the task starts, but
        // onPostExecute runs later on the main thread, so adapter is set by the time results
        // arrive.
        getData(page++);
        adapter = new SecondCommentAdapter(datas, gid);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_answer.setLayoutManager(manager);
        rv_answer.setAdapter(adapter);

        // Each scroll-to-end requests the current page and advances the counter: after page 1
        // succeeds, page is 2, so this requests 2 and leaves 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(page++);
            }
        }, rv_answer);
        adapter.setEmptyView(R.layout.empty_view);
    }

    /**
     * 设置内容
     */

    private void setData() {
        // The reply count is formatted into the answer_number string resource and rendered as
        // HTML.
        answer_numbers.setText(Html.fromHtml(getResources().getString(R.string.answer_number, mData.getNumber_reply() + "")));
        username.setText(mData.getFull_name());
        ask_question.setText(mData.getContent());
        ask_time.setText(mData.getCreatetime());
        Glide.with(context).load(mData.getAvatar())
                .into(user_icon);
    }

    private void getData(final int pagecode) {
        new AsyncTask<Void, Void, CommentsResult>() {
            @Override
            protected CommentsResult doInBackground(Void... voids) {
                // Runs off the main thread; mData.getId() needs the sticky event to have arrived
                // before getData is first called.
                CommentsResult commentsResult = GetDataImpl.getInstance(context).getAnswerList(pagecode, gid, mData.getId());
                return commentsResult;
            }

            @Override
            protected void onPostExecute(final CommentsResult answerDetailResult) {
                super.onPostExecute(answerDetailResult);
                if (answerDetailResult == null) {
                    nobody.setVisibility(View.VISIBLE);
                    adapter.loadMoreFail();
                    return;
                }
                if (SUCCED.equals(answerDetailResult.getA())) {
                    if (answerDetailResult.getC().getLists() != null) {
                        int size = answerDetailResult.getC().getLists().size();
                    }
                    if (answerDetailResult.getC().getIsgame() == 1)
                        isPlayed = true;
                    // The label changes only while isPlayed is false. Once any page has reported
                    // isgame 1, the label keeps its layout text.
                    if (!isPlayed)
                        detail_page_do_comment.setText("这个游戏你还没玩过，暂时无法回答");

                    if (answerDetailResult.getC().getLists() != null)
                        datas.addAll(answerDetailResult.getC().getLists());
                    adapter.notifyDataSetChanged();
                    // For example, now_page 3 of total_page 3 ends load-more, while 2 of 3 allows
                    // another request.
                    if (answerDetailResult.getC().getNow_page() >= answerDetailResult.getC().getTotal_page()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Undoes the caller's post-increment so the next load-more retries the same
                    // page: page 2 requested, counter at 3, back to 2.
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }.execute();
    }

    /**
     * 回複評論
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                // Answering needs a logged-in user and a played game; otherwise a toast explains
                // why, and a logged-out user is also sent to LoginActivity.
                if (MyApplication.isLogined) {
                    if (isPlayed) {
                        final AskDialog dialog = new AskDialog(context, R.style.style_dialog, "2");
                        dialog.show();

                        // The window is adjusted after show(): it is pinned to the bottom, given
                        // the bottom animation style, has no padding and spans the full width.
                        Window window = dialog.getWindow();

                        window.setGravity(Gravity.BOTTOM);  //添加动画
                        window.setWindowAnimations(R.style.BottomDialog_Animation);
                        View decorView = window.getDecorView();
                        decorView.setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(lp);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's input fields bring up
                        // the soft keyboard.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);   //使dialog软键盘沉浸式适配
                    } else {
                        Toast.makeText(context, "这个游戏你还没玩过，暂时无法回答", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "登录之后才能回答", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginActivity.class));
                }


                break;
        }
    }

    /**
     * Because the subscription is sticky, an event posted earlier arrives inside register() on the
     * main thread. Later posts run on the poster's thread, and each delivery rebinds the header
     * from the new data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventComments(CommentsResult.CBean.ListsBean data) {
        mData = data;
        id = data.getId();
        initView();
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
