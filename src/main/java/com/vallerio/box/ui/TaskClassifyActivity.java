/*
 * Shows the tasks of one category, chosen by the "taskType" intent extra, together with the user's
 * gold balance, and lets the user act on each row. onCreate reads the type, builds the views and
 * fetches the balance through getPtb. initView sets the title and starts getTasks, whose callback
 * refills the shared datas list that the adapter created in initRV displays. Tapping a row's child
 * view does one of three things: it opens an explanatory or navigating dialog when finished is
 * "-1", claims the reward through achieve when it is "0", or warns against a repeat claim when it
 * is "1". A successful claim reloads both the list and the balance.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.TaskAdapter;
import com.vallerio.box.dialog.BaseDialog;
import com.vallerio.box.dialog.CDKeyDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.CheckPtbResult;
import com.vallerio.box.domain.TaskResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 任务分类页面
 */
public class TaskClassifyActivity extends BaseActivity {

    private TextView text_back;
    private TextView task_title;
    private ImageView tv_back;
    private TextView number;
    private TextView jump;

    /**
     * Category sent to the server: 1 by default, with 2 and 3 choosing the other titles in
     * initView; 2 also hides the gold row.
     */
    private int taskType;
    /**
     * The one list instance that the adapter is built with; getTasks clears and refills it in
     * place, so the adapter keeps reading this same object.
     */
    private List<TaskResult.CBean> datas = new ArrayList<>();
    private TaskAdapter adapter;
    private RecyclerView rv_task;
    private Context context;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_classify);
        APPUtil.settoolbar(getWindow(),this);
        context=this;
        // A missing extra yields 1, which reaches the default branch in initView.
        taskType = getIntent().getIntExtra("taskType", 1);
        // The gold balance row is hidden only for type 2 and is visible for every other type.
        findViewById(R.id.gold).setVisibility(taskType==2?View.GONE:View.VISIBLE);
        initView();
        // Runs after initView so that number is already bound when onPostExecute writes the
        // balance into it.
        getPtb();

    }

    /**
     * 获取金币
     */
    public void getPtb(){
        new AsyncTask<Void, Void, CheckPtbResult>() {
            @Override
            protected CheckPtbResult doInBackground(Void... voids) {
                // Runs on a background thread; the result is handed to onPostExecute on the main
                // thread.
                return GetDataImpl.getInstance(TaskClassifyActivity.this).getptbGold(MyApplication.username);
            }

            @Override
            protected void onPostExecute(CheckPtbResult checkPtbResult) {
                super.onPostExecute(checkPtbResult);
                // The balance text changes only when the result, its C part and the gold value are
                // all non-null; otherwise the previous text stays.
                if(checkPtbResult!=null){
                    if(checkPtbResult.getC()!=null&&checkPtbResult.getC().getGold()!=null){
                        number.setText(checkPtbResult.getC().getGold());
                    }
                }
            }
        }.execute();
    }



    private void initView() {
        text_back = findViewById(R.id.text_back);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        number=findViewById(R.id.number);

        jump=findViewById(R.id.jump);
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(TaskClassifyActivity.this,GoldActivity.class);
                startActivity(intent);
            }
        });
        task_title = findViewById(R.id.navigation_title);
        // Every branch calls getTasks with the same taskType and only the title differs; any value
        // other than 2 or 3 gets the daily title.
        switch (taskType){
            case 2:
                task_title.setText("新手任务");
                getTasks(taskType);
                break;
            case 3:
                task_title.setText("成就任务");
                getTasks(taskType);
                break;
            default:
                task_title.setText("每日任务");
                getTasks(taskType);
                break;
        }
        // Creates the adapter that the getTasks response callback notifies after it replaces the
        // rows.
        initRV();
    }

    private void initRV() {
        rv_task = findViewById(R.id.rv_task);
        adapter = new TaskAdapter(datas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_task.setLayoutManager(manager);
        rv_task.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A "-1" row is routed by its title; otherwise "0" claims the reward, "1" shows a
                // toast, and any other value does nothing.
                if("-1".equals(datas.get(position).getFinished())){
                    // Titles are matched as exact strings; a title not listed here falls to the
                    // default info-only dialog.
                    switch (datas.get(position).getTitle()){
                        case "关注公众号":
                            // The CD-key dialog's button hands the entered string to useCDK, and
                            // the row's excerpt is shown in the dialog.
                            new CDKeyDialog(((FragmentActivity) context)).setGo().setOnBtnClickListener((str) -> {
                                useCDK(str);
                            }).setText(R.id.task_excerpt, datas.get(position).getExcerpt())
                            .show();
                            break;
                        case "分享qq空间":
                        case "每日邀请":
                        case "分享朋友圈":
                            // The three-argument showDialog adds a go button that opens the given
                            // activity.
                            showDialog(datas.get(position).getTitle(),datas.get(position).getExcerpt(),InvateActivity.class);
                            break;
                        case "修改头像":
                            showDialog(datas.get(position).getTitle(),datas.get(position).getExcerpt());
                            break;
                        case "每日充值":
                            showDialog(datas.get(position).getTitle(),datas.get(position).getExcerpt(),PtbActivity.class);
                            break;
                        case "修改昵称":
                        case "18":
                        case "绑定手机":
                            showDialog(datas.get(position).getTitle(),datas.get(position).getExcerpt(),SafeActivity.class);
                            break;
                        // A non-null gameid other than "0" opens the game detail page directly; a
                        // null or "0" gameid shows the info-only dialog instead.
                        case "21":
                            if (datas.get(position).getGameid()!=null){
                                String gameid=datas.get(position).getGameid();
                                if (!"0".equals(gameid)){
                                    GameDetailsLIActivity.startSelf(context,gameid);
                                }else {
                                    showDialog(datas.get(position).getTitle(),datas.get(position).getExcerpt());
                                }

                            }else {
                                showDialog(datas.get(position).getTitle(),datas.get(position).getExcerpt());
                            }
                            break;
                        case "了解APP":
                            // Built inline rather than through showDialog because its go button
                            // must put the boolean extra "task" into the intent for
                            // ServiceActivity.
                            new BaseDialog.Builder<>(context).setContentView(R.layout.dialog_task)
                                    .setText(R.id.task_title,datas.get(position).getTitle())
                                    .setText(R.id.task_excerpt,datas.get(position).getExcerpt())
                                    .setOnClickListener(R.id.close,(dialog,view1)->{
                                        dialog.dismiss();

                                    }).setOnClickListener(R.id.tv_go,(dialog, view1) -> {
                                Intent intent=new Intent(context,ServiceActivity.class);
                                intent.putExtra("task",true);
                                startActivity(intent);
                            }).show();
                            break;
                        default:
                            showDialog(datas.get(position).getTitle(),datas.get(position).getExcerpt());
                    }

                }else {
                    // Sends the row's tid and id to the server to claim the reward.
                    if ("0".equals(datas.get(position).getFinished())) {
                        achieve(datas.get(position).getTid(), datas.get(position).getId());
                    } else if ("1".equals(datas.get(position).getFinished())) {
                        Toast.makeText(context, "请不要重复领取任务奖励", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 获取任务列表
     *
     * @param taskType 1日常 2新手 3成就
     */
    private void getTasks(int taskType) {
        // The type number is passed straight to the request, so 1, 2 and 3 each fetch their own
        // list.
        NetWork.getInstance().requestNoviceTaskList(taskType, new OkHttpClientManager.ResultCallback<TaskResult>() {

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "任务列表加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(TaskResult response) {
                // Responses whose status is not "1" or that carry no list leave the current rows
                // untouched; onError shows a short message when the request fails.
                if (response == null) return;
                if ("1".equals(response.getA()) && response.getC() != null) {
                    datas.clear();
                    datas.addAll(response.getC());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Info-only variant: hides tv_go so the close button is the only action.
     */
    private void showDialog(String title,String content) {
        new BaseDialog.Builder<>(this).setContentView(R.layout.dialog_task)
                .setVisibility(R.id.tv_go, View.GONE)
                .setText(R.id.task_title,title)
                .setText(R.id.task_excerpt,content)
                .setOnClickListener(R.id.close,(dialog,view)->{
                    dialog.dismiss();
                }).show();

    }

    /**
     * The go button passes target to Util.skip; only the close button dismisses the dialog.
     */
    private void showDialog(String title,String content, Class target) {
        new BaseDialog.Builder<>(this).setContentView(R.layout.dialog_task)
                .setText(R.id.task_title,title)
                .setText(R.id.task_excerpt,content)
                .setOnClickListener(R.id.close,(dialog,view)->{
                    dialog.dismiss();

                }).setOnClickListener(R.id.tv_go,(dialog, view) -> {
                    Util.skip(this,target);
        }).show();

    }


    private void achieve(String tid, String id) {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).AchieveTask(tid, id);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result == null) return;

                // The server message is shown whatever the status turns out to be.
                Toast.makeText(context, result.getB() + "", Toast.LENGTH_SHORT).show();
                // Only on status "1" are both the list and the balance fetched again, so the row's
                // finished state and the gold number show the claim.
                if ("1".equals(result.getA())) {
                    getTasks(taskType);
                    getPtb();
                }
            }
        }.execute();
    }


    private void useCDK(String cdk) {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getCDKReward(cdk);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result == null) return;
                // Only the server's message is shown; neither the list nor the balance is reloaded
                // after a CD key is used.
                Util.toast(context, result.getB());
            }
        }.execute();
    }
}
