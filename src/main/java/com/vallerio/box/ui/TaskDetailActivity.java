/*
 * Shows one trial task, identified by the "tid" intent extra, and drives its accept, abandon and
 * claim cycle from a single button. onResume calls getData, which fills the views, stores the game
 * id in gid and stores the server's finished state in flag. onClick reads flag to choose
 * acceptTask ("-1"), abandonTask ("0") or getReward ("1"). On status "1", each of those sets the
 * button text and flag locally, then calls getData again so that the server state replaces them.
 * Because the fetch happens in onResume, the page reloads each time the user returns to it.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.TaskDetailResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import okhttp3.Request;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView ivBack;
    private ImageView gameIcon;
    private TextView gameName;
    private TextView finishNum;
    private TextView taskTime;
    private TextView benefit1;
    private TextView benefit2;
    private TextView benefit3;
    private TextView taskContent;
    private TextView taskReward;
    private ImageView taskPic;
    private TextView tvDownload;
    private TextView tvGet;
    /**
     * Stays empty until getData stores the game id; the download button ignores clicks while it is
     * empty.
     */
    private String gid = "";
    private String tid = "";
    /**
     * Finished state from the server; it is empty before the first load, so a tv_get click then
     * matches no case.
     */
    private String flag = "";
    private TextView taskRule;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        context = this;
        InitView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .init();
    }

    private void InitView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvDownload = (TextView) findViewById(R.id.tv_download);
        tvDownload.setOnClickListener(this);

        tvGet = (TextView) findViewById(R.id.tv_get);
        tvGet.setOnClickListener(this);


        gameIcon = (ImageView) findViewById(R.id.game_icon);

        gameName = (TextView) findViewById(R.id.game_name);

        finishNum = (TextView) findViewById(R.id.finish_num);

        taskTime = (TextView) findViewById(R.id.task_time);

        benefit1 = (TextView) findViewById(R.id.benefit_1);
        benefit2 = (TextView) findViewById(R.id.benefit_2);
        benefit3 = (TextView) findViewById(R.id.benefit_3);

        taskContent = (TextView) findViewById(R.id.task_content);

        taskReward = (TextView) findViewById(R.id.task_reward);

        taskPic = (ImageView) findViewById(R.id.task_pic);

        taskRule = (TextView) findViewById(R.id.task_rule);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_download:
                // The game page cannot be opened before a game id has arrived.
                if (gid.equals("")) return;
                Intent intent=new Intent(context,GameDetailsLIActivity.class);
                intent.putExtra("gid",gid);
                startActivity(intent);
                break;
            case R.id.tv_get:
                // Re-read from the intent on each click and kept in the field that the three
                // background calls read.
                tid=getIntent().getStringExtra("tid");
                if ("".equals(tid)) return;
                // The states "2", "-2" and "-9" reach the default branch, so the button does
                // nothing for them.
                switch (flag){
                    case "-1": //开始试玩
                        acceptTask();
                        break;
                    case "0": //放弃结束
                        abandonTask();
                        break;
                    case "1": //领取奖励
                        getReward();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    private void getData() {
        /**
         * 加个自动配图
         */
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.no_png)
                .error(R.mipmap.no_png);

        NetWork.getInstance().getTryTaskDetail(getIntent().getStringExtra("tid"), new OkHttpClientManager.ResultCallback<TaskDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(TaskDetailResult response) {
                if (response == null) return;
                if (response.getC() != null) {
                    // The icon uses the placeholder and error image options, while taskPic loads
                    // the same URL centre-cropped without them.
                    Glide.with(context).load(response.getC().getPic()).apply(requestOptions).into(gameIcon);
                    Glide.with(context).load(response.getC().getPic()).centerCrop().into(taskPic);

                    gameName.setText(response.getC().getGamename());
                    // The cases fall through on purpose: a size of 3 fills benefit3, benefit2 and
                    // benefit1; a size of 2 fills the last two; a size of 1 fills benefit1. Any
                    // other size changes none of them.
                    switch (response.getC().getFuli().size()) {
                        case 3:
                            benefit3.setVisibility(View.VISIBLE);
                            benefit3.setText(response.getC().getFuli().get(2));
                        case 2:
                            benefit2.setVisibility(View.VISIBLE);
                            benefit2.setText(response.getC().getFuli().get(1));
                        case 1:
                            benefit1.setVisibility(View.VISIBLE);
                            benefit1.setText(response.getC().getFuli().get(0));
                            break;
                    }

                    finishNum.setText(response.getC().getPeople() + "人完成");

                    taskTime.setText(response.getC().getTimeString());

                    taskContent.setText("任务要求：" + response.getC().getTaskString());

                    // An empty or null type falls back to the gold label; for example, a score of
                    // 50 with an empty type gives "任务奖励：50金币".
                    String rewardType = TextUtils.isEmpty(response.getC().getType()) ? "金币" : response.getC().getType();
                    taskReward.setText("任务奖励：" + response.getC().getScore() + rewardType);

                    taskRule.setText(response.getC().getRule());

                    gid = response.getC().getGameid();

                    // The same value later selects the click action in onClick.
                    flag = response.getC().getFinished();
                    String btnText = "";
                    // An unlisted state leaves the button text as an empty string.
                    switch (flag) {
                        case "0": //放弃结束
                            btnText = "放弃任务";
                            break;
                        case "1": //领取奖励
                            btnText = "领取奖励";
                            break;
                        case "2": //已完成
                            btnText = "已完成";
                            break;
                        case "-1": // 未接受
                            btnText = "领取任务";
                            break;
                        case "-9": //人数已满
                            btnText = "人数已满";
                            break;
                        case "-2": // 已结束
                            btnText = "已结束";
                            break;
                    }
                    tvGet.setText(btnText);
                }
            }
        });
    }

    /**
     * -1 领取任务 调用接受接口
     */
    private void acceptTask() {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).AcceptTask(tid);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result == null) return;
                // The button and flag are updated at once for quick feedback, and the getData call
                // that follows overwrites them with the server's state.
                if ("1".equals(result.getA())) {
                    tvGet.setText("放弃任务");
                    flag = "0";
                    getData();
                }
                // The server message is shown even when the status is not "1".
                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }
    /**
     * 1 完成 领取奖励
     */
    private void getReward() {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getReward(tid);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result == null) return;
                if ("1".equals(result.getA())) {
                    tvGet.setText("已完成");
                    // "2" matches no case in onClick, so after a successful claim the button does
                    // nothing.
                    flag = "2";
                    getData();
                }
                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * 0 放弃结束
     */
    private void abandonTask() {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).abandon(tid);
            }



            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result == null) return;
                if ("1".equals(result.getA())) {
                    tvGet.setText("领取任务");
                    // Going back to "-1" means the next click accepts the task again.
                    flag = "-1";
                    getData();
                }
                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the task on every resume, including the first one after onCreate.
        getData();

    }
}
