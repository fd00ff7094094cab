/*
 * Task hub screen: its tiles open the daily and newcomer task lists, the sign-in screen and the
 * trial-game screen, and its redeem option sends a code to the server on a background thread.
 * Every way out sets result code 1 before finishing, whether it is one of the two back controls or
 * the system back key, so the caller gets the same code whichever is used.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.dialog.CDKeyDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.Util;

public class TaskActivity extends AppCompatActivity implements View.OnClickListener {

    private ConstraintLayout clDaily;
    private ImageView ivBack;
    private ConstraintLayout cl_new;
    private ConstraintLayout cl_sign;
    private ConstraintLayout cl_game;
    private TextView textBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        initView();

        // ImmersionBar sets a white status bar with dark text and icons.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.common_white)
                .statusBarDarkFont(true)
                .init();
    }

    private void initView() {
        textBack = (TextView) findViewById(R.id.text_back);
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });

        clDaily = (ConstraintLayout) findViewById(R.id.cl_daily);
        clDaily.setOnClickListener(this);

        cl_new = (ConstraintLayout) findViewById(R.id.cl_new);
        cl_new.setOnClickListener(this);

        cl_sign = (ConstraintLayout) findViewById(R.id.cl_sign);
        cl_sign.setOnClickListener(this);
        cl_game = (ConstraintLayout) findViewById(R.id.cl_game);
        cl_game.setOnClickListener(this);
    }

    private void useCDK(String cdk) {
        // getCDKReward runs synchronously inside doInBackground, off the main thread;
        // onPostExecute then runs on the main thread and shows the server's message from B.
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(TaskActivity.this).getCDKReward(cdk);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                // A null result shows nothing.
                if (result != null) Util.toast(TaskActivity.this, result.getB());
            }


        }.execute();
    }

    @Override
    public void onClick(View v) {
        // A new intent to the task list is built on each click, but only the daily and newcomer
        // tiles use it, with taskType 1 for daily and 2 for newcomer.
        Intent intent = new Intent(this, TaskClassifyActivity.class);
        switch (v.getId()) {
            case R.id.cl_daily:
                intent.putExtra("taskType", 1);
                startActivity(intent);
                break;
            case R.id.cl_new:
                intent.putExtra("taskType", 2);
                startActivity(intent);
                break;
            case R.id.tv_cdk_get:
                // 领取兑换码
                new CDKeyDialog(this).setOnBtnClickListener(s -> {
                    useCDK(s);
                }).show();
                break;
            case R.id.cl_sign:
                startActivity(new Intent(this,QianDaoActivity.class));
                break;
            case R.id.cl_game:
                startActivity(new Intent(this,TaskTryActivity.class));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Behaves like the two back controls: result code 1, then finish, without calling the
        // superclass method.
        setResult(1);
        finish();
    }
}
