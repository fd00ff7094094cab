/*
 * Runs the daily sign-in screen, showing the stored username and the current score. On creation it
 * fetches the score and the sign log, and if the log reports today as checked, it relabels the
 * button and fetches the score again. A button tap sends the sign request on a background
 * AsyncTask, toasts the server message, and on success relabels the button and refreshes the
 * score. getCoin fetches coin data and writes its score into the same score field.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.GoldCoinResult;
import com.vallerio.box.domain.SignLogResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class DaliyActivity extends BaseActivity{


  private TextView daliy_tv_username;//用户名
  private TextView daliy_tv_score;//积分
  private Button daliy_btn;//签到按钮
  private TextView daliy_tv_goldcoin;//总共奖励金币

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_daliy);
    initView();
    //设置状态栏颜色
    APPUtil.settoolbar(getWindow(), this);
    initTitle(R.id.navigation_title, R.id.tv_back, "日常签到");

  }

  /**
   * 初始化视图
   */
  private void initView() {
    //点击签到
    daliy_btn = (Button) findViewById(R.id.daliy_btn);
    // Each tap starts a new sign request through initData.
    daliy_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        initData();
      }
    });
    daliy_tv_username = (TextView) findViewById(R.id.daliy_tv_username);
    daliy_tv_score = (TextView) findViewById(R.id.daliy_tv_integral);
    daliy_tv_goldcoin = (TextView) findViewById(R.id.daliy_tv_goldcoins);
    daliy_tv_username.setText(MyApplication.username);
    daliy_tv_username.setText(MyApplication.username);
    // Tapping the name opens the login screen only when no user is logged in.
    daliy_tv_username.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MyApplication.isLogined) {
          return;
        }
        Intent intent = new Intent(DaliyActivity.this, LoginActivity.class);
        startActivity(intent);
      }
    });
    // The score is fetched right away, independently of the sign-log request that follows.
    getMallScore();

    // Only A equal to "1" together with is_check equal to "1" changes the UI. Any other reply
    // leaves the button as it is.
    NetWork.getInstance().getSignLogUrl(MyApplication.id, new OkHttpClientManager
        .ResultCallback<SignLogResult>() {
      @Override
      public void onResponse(SignLogResult response) {
        if(response.getA() == null)
          return;
        if (response.getA().equals("1")) {
          if (response.getC().getIs_check().equals("1")){
            // Posting to the button runs the label change on the UI thread, whichever thread
            // delivers the callback.
            daliy_btn.post(new Runnable() {
              @Override
              public void run() {
                daliy_btn.setText("已签到");
              }
            });
            // The score is fetched again once today's sign-in is confirmed.
            getMallScore();
          }
        }
      }

      @Override
      public void onError(Request request, Exception e) {

      }
    });
  }

  /**
   * 点击签到按钮重新请求数据，成功后刷新界面
   */
  private void initData() {
    // doInBackground runs the sign request off the main thread, and onPostExecute handles the
    // result back on it.
    new AsyncTask<Void, Void, ABCResult>() {
      @Override
      protected ABCResult doInBackground(Void... arg0) {
        return GetDataImpl.getInstance(context).getSignUrl(MyApplication.id);
      }

      @Override
      protected void onPostExecute(final ABCResult abcResult) {
        super.onPostExecute(abcResult);
        // Both outcomes toast the server's B message. Only A equal to "1" marks the button as
        // signed and refreshes the score.
        if (abcResult.getA().equals("1")) {
          Util.toast(context, abcResult.getB());
          daliy_btn.post(new Runnable() {
            @Override
            public void run() {
              daliy_btn.setText("已签到");
            }
          });
          // The score is re-fetched so the total shown includes any reward from signing.
          getMallScore();
        } else {
          Util.toast(context, abcResult.getB());
        }
      }
    }.execute();

  }


  /**
   * 获取用户积分总数
   */
  private void getMallScore() {
    new AsyncTask<Void, Void, ABCResult>() {
      @Override
      protected ABCResult doInBackground(Void... arg0) {
        return GetDataImpl.getInstance(DaliyActivity.this).getScoreUrl(MyApplication.id);
      }

      @Override
      protected void onPostExecute(ABCResult response) {
        super.onPostExecute(response);
        // MyApplication.score is updated only when A is "1", but the score field shows C in either
        // case.
        if (response.getA().equals("1")) {
          MyApplication.score = response.getC();
        }
        daliy_tv_score.setText(response.getC());
      }
    }.execute();
  }

  /**
   * 获取金币数据并刷新积分
   */
  private void getCoin() {
    new AsyncTask<Void, Void, GoldCoinResult>() {
      @Override
      protected GoldCoinResult doInBackground(Void... arg0) {
        return GetDataImpl.getInstance(DaliyActivity.this).getCoinUrl();
      }

      @Override
      protected void onPostExecute(GoldCoinResult  goldCoinResult) {
        super.onPostExecute(goldCoinResult);
        // A null result is ignored and leaves the score text as it was.
        if (goldCoinResult == null)
          return;
        if (goldCoinResult.getA().equals("1")) {
          // The score text changes only when A is "1", taking the score from the C section.
          daliy_tv_score.setText(goldCoinResult.getC().getscore());
        }
        LogUtils.e("A:"+goldCoinResult.getA()+" B:"+goldCoinResult.getB());
      }
    }.execute();
  }
}
