/*
 * Lists the download tasks restored from OkGo's download database and lets the user act on each
 * row according to the text its button currently shows. onCreate restores the tasks into
 * mListTask, and the same list is handed to GameDownloadAdapter. Removing a task from that list
 * and then calling notifyDataSetChanged is how its row disappears. The button text selects the
 * action: delete after a confirmation dialog, start or resume, pause, install the downloaded file,
 * or launch the installed game. The header toggle switches the adapter in and out of delete mode.
 */
package com.vallerio.box.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GameDownloadAdapter;
import com.vallerio.box.domain.ApkModel;
import com.vallerio.box.util.APPUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

public class GameDownloadActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_manger)
    TextView mTextViewManger;
    private GameDownloadAdapter mAdapter;

    private List<DownloadTask> mListTask;

    /**
     * Starts this screen from any Context with no extras, because the list is read from the
     * download database rather than from the intent.
     */
    public static void startself(Context context) {

        Intent intent = new Intent(context, GameDownloadActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_download);
        ButterKnife.bind(this);
        APPUtil.settoolbar(getWindow(), this);
        // OkDownload.restore wraps each stored download record as a DownloadTask; this list is
        // shared with the adapter, so any change to it must be followed by a notify call.
        mListTask = OkDownload.restore(DownloadManager.getInstance().getAll());
        mAdapter = new GameDownloadAdapter(R.layout.item_game_download, mListTask);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.text_button:
                        // The action is picked by matching the button's current text, so the
                        // labels the adapter sets and these literals must match exactly; any other
                        // text does nothing.
                        String trim = ((TextView) view).getText().toString();
                        if (trim.equals("删除")) {
                            new AlertDialog.Builder(GameDownloadActivity.this).setMessage("是否删除游戏？").setPositiveButton("是的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position was captured when the row was tapped, and the
                                    // dialog uses that index when the user confirms.
                                    DownloadTask downloadTask = mListTask.get(position);
                                    // Passing true asks OkDownload to delete the downloaded file
                                    // along with the task record.
                                    downloadTask.remove(true);
                                    mListTask.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else if (trim.equals("下载") || trim.equals("继续")) {
                            // Starts or resumes the task, then checks its status straight away. If
                            // the task is already in the error state, it is discarded and the user
                            // is sent to the game's detail page to download again.
                            mListTask.get(position).start();
                            if(mListTask.get(position).progress.status== Progress.ERROR){
                                Toast.makeText(context, "下载出错，请重新下载游戏", Toast.LENGTH_SHORT).show();
                                // extra1 holds the ApkModel stored with the task; it is read
                                // before removal because its id is needed to open the detail
                                // screen.
                                ApkModel apkModel = (ApkModel) mListTask.get(position).progress.extra1;
                                mListTask.get(position).remove(true);
                                mListTask.remove(position);
                                mAdapter.notifyDataSetChanged();
                                GameDetailsLIActivity.startSelf(GameDownloadActivity.this, apkModel.id);
                            }
                        } else if (trim.equals("暂停") || trim.equals("等待")) {
                            // Both a running task and a waiting one are paused the same way.
                            mListTask.get(position).pause();
                        } else if (trim.equals("安装")) {
                            // Installs from the file path recorded in the task's progress.
                            APPUtil.installApk(GameDownloadActivity.this, new File(mListTask.get(position).progress.filePath));
                        } else if (trim.equals("打开")) {

                            // A bad cast or a failed launch is logged and reported to the user
                            // with a short message.
                            try {
                                ApkModel apkModel = (ApkModel) mListTask.get(position).progress.extra1;
                                APPUtil.openOtherApp(GameDownloadActivity.this, apkModel.packagename);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(GameDownloadActivity.this, "打开游戏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the rows on return, so status changes made while the screen was hidden are
        // shown.
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_back, R.id.text_manger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_manger:


                // Flips the header label between manage and cancel; showing the cancel text means
                // delete mode is on.
                mTextViewManger.setText(mTextViewManger.getText().toString().equals("管理") ? "取消" : "管理");
                // The adapter's delete flag is derived from the label just set, so the two stay in
                // step.
                mAdapter.setShowDelete(mTextViewManger.getText().toString().equals("取消"));
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_back:
                finish();
                break;
        }
    }
}
