/*
 * Gold coin exchange page. It shows the user's avatar, nickname, username, VIP badge, gold balance
 * and flb balance, and turns an entered amount into a gold cost of 100 per unit. onCreate wires
 * the record button to GoldRecordActivity, then runs initView, which binds the views, attaches the
 * amount watcher and starts getCoin and isVip, and then initData, which fills the game spinner
 * through getGame. The exchange button compares the displayed gold balance with the displayed
 * cost. If the balance is enough, getexchangeCoinUrl runs on an AsyncTask, its message is toasted
 * and getCoin refreshes both balances.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.ExchangeGameResult;
import com.vallerio.box.domain.UserResult;
import com.vallerio.box.domain.VIPResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 金币兑换页面
 *
 */

public class GoldActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private TextView text_back;
    private ImageView tv_back;
    private TextView tvGameName;
    private TextView tvCountContent;
    private TextView tvNeedGoldCoin;
    private Button btnChage;
    private TextView tvPtb;  //富豪币
    private TextView tvCoin;  // 金币
    private EditText etDjq;
    private TextView ptb_text ;

    private ImageView vip_img;
    private TextView nick_name_text ;
    private TextView user_name_text;

    /**
     * The getA() value that getGame treats as success; it is compared with equals, so getA() there
     * returns a String.
     */
    private String SUCCEED = "1";

    private List<ExchangeGameResult.CBean> gameList;
    /**
     * The spinner adapter displays this exact list, so getGame fills it in place and notifies the
     * adapter instead of replacing it.
     */
    private List<String> gameName = new ArrayList<>();
    private ArrayAdapter adapter;
    private Spinner gameSpinner;
    private TextView jb_text ;
    private RequestOptions requestOptions;
    private ImageView user_iv_icon;
    private ImageView clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Set before any request, so gameList is non-null until getGame replaces it with the
        // server list.
        gameList = new ArrayList<>();
        findViewById(R.id.tv_record).setOnClickListener(v -> {
            startActivity(new Intent(this, GoldRecordActivity.class));
        });
        // initView must run before initData, because initData uses gameSpinner, which initView
        // looks up; getCoin and isVip, started inside initView, likewise write to views bound
        // there.
        initView();
        initData();
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_white)
                .statusBarDarkFont(true)
                .init();
        initTitle(R.id.navigation_title, R.id.tv_back, "金币兑换");
    }


    public void isVip()
    {
        // getCheckIsVip runs on a background thread with MyApplication.id and
        // MyApplication.username; the badge is updated in onPostExecute on the UI thread.
        new AsyncTask<Void, Void, VIPResult>() {

            @Override
            protected VIPResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getCheckIsVip(MyApplication.id, MyApplication.username);
            }

            @Override
            protected void onPostExecute(VIPResult vipResult) {
                super.onPostExecute(vipResult);
                // A null result leaves the badge as the layout set it; a getA() that is null or
                // not "1" hides it.
                if (vipResult==null)
                {
                    return;
                }
                if (vipResult.getA()!=null)
                {
                    if (vipResult.getA().equals("1")) {
                        vip_img.setVisibility(View.VISIBLE);
                        // The level is turned into a String and mapped one step up, e.g. level 2
                        // shows wan_vip_3; a level outside 0 to 5 keeps the badge visible with
                        // whatever image it already had.
                        switch (String.valueOf(vipResult.getC().getSupermemberlevel()))
                        {
                            case "0":
                                vip_img.setImageResource(R.mipmap.wan_vip_1);
                                break;
                            case "1":
                                vip_img.setImageResource(R.mipmap.wan_vip_2);
                                break;
                            case "2":
                                vip_img.setImageResource(R.mipmap.wan_vip_3);
                                break;
                            case "3":
                                vip_img.setImageResource(R.mipmap.wan_vip_4);
                                break;
                            case "4":
                                vip_img.setImageResource(R.mipmap.wan_vip_5);
                                break;
                            case "5":
                                vip_img.setImageResource(R.mipmap.wan_vip_6);
                                break;
                            default:
                                break;
                        }
                    } else
                        vip_img.setVisibility(View.GONE);
                }else
                    vip_img.setVisibility(View.GONE);
            }
        }.execute();
    }
    private void initView() {
        clear =(ImageView)findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to one unit; the setText also fires the watcher, which recomputes the
                // same cost of 100.
                etDjq.setText("1");
                tvNeedGoldCoin.setText("100");
            }
        });

        vip_img = (ImageView) findViewById(R.id.vip_img);
        text_back = (TextView) findViewById(R.id.text_back);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        user_iv_icon = (ImageView) findViewById(R.id.user_iv_icon);
        // user_logo serves as both the placeholder and the error image, so a missing or failing
        // headimgurl still shows a round default avatar.
        requestOptions = new RequestOptions().placeholder(R.drawable.user_logo)
                .error(R.drawable.user_logo).circleCrop();
        Glide.with(context).load(MyApplication.headimgurl).apply(requestOptions).circleCrop().into(user_iv_icon);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vip_img = (ImageView) findViewById(R.id.vip_img);
        tvPtb = (TextView) findViewById(R.id.ptb_text);
        tvCoin = (TextView) findViewById(R.id.jb_text);
        nick_name_text=(TextView) findViewById(R.id.nick_name_text);
        // The nickname line shows MyApplication.role, and the username line shows "用户名:" followed
        // by MyApplication.username.
        nick_name_text.setText(MyApplication.role);
        user_name_text=(TextView) findViewById(R.id.user_name_text);
        user_name_text.setText("用户名:"+MyApplication.username);
        tvNeedGoldCoin = (TextView) findViewById(R.id.rl_goldcoin_tv_needgoldcoin);
        etDjq = (EditText) findViewById(R.id.rl_goldcoin_et_ptb );
        btnChage = (Button) findViewById(R.id.ptb_btn_charge);
        btnChage.setOnClickListener(this);
        gameSpinner = (Spinner) findViewById(R.id.exchange_spinner);
        etDjq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field refills it with "1" at once, so it never stays empty; that
                // setText re-enters this watcher with "1" and sets the cost to 100.
                if(s.toString().isEmpty()) {
                    etDjq.setText("1");
                    tvNeedGoldCoin.setText("100");
                }
                else
                {
                    // Each unit costs 100 gold; for example, 5 gives 500. Text that is no int,
                    // such as a number too long, snaps back to 1.
                    int value;
                    try {
                        value = Integer.parseInt(s.toString()) * 100;
                    } catch (NumberFormatException e) {
                        etDjq.setText("1");
                        tvNeedGoldCoin.setText("100");
                        return;
                    }

                    tvNeedGoldCoin.setText(value+"");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The amount field gets focus with the cursor at the end, so typing continues after the
        // current text.
        etDjq.requestFocus();
        etDjq.setSelection(etDjq.getText().length());
        getCoin();
        isVip();
    }

    private void initData() {
        // Shows each gameName string in the tv_game_name view of coin_game_item.
        adapter = new ArrayAdapter<String>(this, R.layout.coin_game_item, R.id.tv_game_name, gameName);
        //将adapter添加到spinner中
        gameSpinner.setAdapter(adapter);
        //添加事件Spinner事件监听
        gameSpinner.setOnItemSelectedListener(this);
        getGame();
    }

    private void getCoin() {
        // onError only logs; on a response the gold and flb values are written as text, and
        // onClick later parses that gold text as the balance.
        GetDataImpl.getInstance(this).getUser(new OkHttpClientManager.ResultCallback<UserResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e( e.getLocalizedMessage());
            }

            @Override
            public void onResponse(UserResult response) {
                tvCoin.setText(response.getC().getGold());
                tvPtb.setText(response.getC().getFlb());

            }
        });
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ptb_btn_charge) {
            // Both numbers are parsed from the displayed text, e.g. a balance of "250" against a
            // cost of "300" gives the shortage toast, while "300" against "300" goes ahead.
            if (Integer.parseInt(tvCoin.getText().toString()) < Integer.parseInt(tvNeedGoldCoin.getText().toString())) {
                Toast.makeText(GoldActivity.this, "你的金币不足，请确定兑换数量", Toast.LENGTH_SHORT).show();
            }
            else {
                new AsyncTask<Void, Void, ABCResult> (){

                    @Override
                    protected ABCResult doInBackground(Void... voids) {
                        // The cost and the unit amount are sent as the strings currently
                        // displayed, e.g. "500" and "5".
                        return GetDataImpl.getInstance(GoldActivity.this).getexchangeCoinUrl(tvNeedGoldCoin.getText().toString(),etDjq.getText().toString());
                    }

                    @Override
                    protected void onPostExecute(ABCResult abcResult) {
                        super.onPostExecute(abcResult);
                        // Whatever getB() holds is toasted whatever the outcome, and then both
                        // balances are reloaded from the server.
                        Util.toast(GoldActivity.this,abcResult.getB());
                        getCoin();
                    }
                }.execute();

            }
        }
    }

    public void getGame() {
        NetWork.getInstance().getexchangeGameUrl(new OkHttpClientManager.ResultCallback<ExchangeGameResult>() {
            // Failures are ignored, so the spinner stays empty.
            @Override
            public void onError(Request request, Exception e) {

            }


            @Override
            public void onResponse(ExchangeGameResult response) {
                // Names are appended in server order without clearing gameName; getGame is called
                // once, from initData.
                if (response.getA().equals(SUCCEED)) {
                    gameList = response.getC();

                    for (int i = 0; i < gameList.size(); i++)
                        gameName.add(gameList.get(i).getGamename());

                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The last selected spinner position, 0 until onItemSelected runs; only that method writes it.
     */
    int index = 0;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        index = position;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
