/*
 * Screen for trading gold coins for vouchers at 100 coins each, for a game picked from a spinner.
 * onCreate sets the layout, and initView wires the views and starts three separate loads: the coin
 * and platform-coin balances, the VIP badge and the game list. initData then binds the spinner to
 * gameName, which the game-list callback fills before refreshing the adapter. The spinner position
 * stored in index selects the game from gameList for the exchange request, and the texts of tvCoin
 * and tvNeedGoldCoin are parsed on click for the balance check. After each exchange the server
 * message is shown and the balances are reloaded.
 */
package com.vallerio.box.ui;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.ExchangeGameResult;
import com.vallerio.box.domain.GoldCoinResult;
import com.vallerio.box.domain.VIPResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CoinExchangeActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemSelectedListener {
    private TextView tvCountContent;
    private TextView tvNeedGoldCoin;
    private EditText etDjq;
    private Spinner gameSpinner;
    private TextView tvCoin;
    private TextView tvPtb;
    private Button btnChage;
    /**
     * Status code that field A of a response must equal for getCoin and getGame to use its data.
     */
    private String SUCCEED = "1";
    /**
     * Holds the server's game list once getGame succeeds; until then it stays empty and the
     * exchange button does nothing.
     */
    private List<ExchangeGameResult.CBean> gameList;
    /**
     * Backing list of the spinner adapter, filled in the same order as gameList, so a spinner
     * position is also a gameList index.
     */
    private List<String> gameName=new ArrayList<>();
    private ArrayAdapter adapter;
    /**
     * Spinner position used to pick the game from gameList when exchanging; it stays 0 until a
     * selection event arrives.
     */
    private int index=0;
    private TextView tvGameName;
    private ImageView clear;
    private ImageView user_iv_icon;//头像
    private TextView nick_name_text;//昵称TextView
    private TextView ptb_text;//平台币
    private TextView jb_text;//金币
    private TextView text_back;//返回
    private TextView user_name_text;//用户名
    private ImageView vip_img;
    private ImageView tv_back;
    private RequestOptions requestOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        gameList=new ArrayList<>();
        initView();
        initData();
        ImmersionBar.with(this).statusBarColor(R.color.common_white).statusBarDarkFont(true).init();
        initTitle(R.id.navigation_title,R.id.tv_back,"金币兑换");
    }
    /**
     * Fetches the VIP status in the background and shows a badge only when field A is "1". Levels
     * 0 to 5 map to wan_vip_1 to wan_vip_6, so level 2 shows wan_vip_3; any other level leaves the
     * view visible with its current image. A null result changes nothing.
     */
    public void isVip() {
        new AsyncTask<Void, Void, VIPResult>() {
            @Override
            protected VIPResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getCheckIsVip(MyApplication.id,MyApplication.username);
            }

            @Override
            protected void onPostExecute(VIPResult result) {
                super.onPostExecute(result);
                if (result==null){return;}
                if (result.getA()!=null) {
                    if (result.getA().equals("1")) {
                        vip_img.setVisibility(View.VISIBLE);
                        // The level is turned into a string so it can be matched against the
                        // string cases.
                        switch (String.valueOf(result.getC().getSupermemberlevel())){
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
                        }
                    } else {
                        vip_img.setVisibility(View.GONE);
                    }
                }else{
                    vip_img.setVisibility(View.GONE);
                }
            }
        }.execute();
    }
    private void initView() {
        clear = findViewById(R.id.clear);
        // Resets the amount to one voucher and its cost of 100 coins.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDjq.setText("1");
                tvNeedGoldCoin.setText("100");
            }

        });

        vip_img=findViewById(R.id.vip_img);
        text_back=findViewById(R.id.text_back);
        tv_back=findViewById(R.id.tv_back);
        user_iv_icon=findViewById(R.id.user_iv_icon);
        // The default logo serves as both placeholder and error image, so the avatar slot is never
        // blank while loading or after a failed load.
        requestOptions = new RequestOptions().placeholder(R.mipmap.user_logo).error(R.mipmap.user_logo).circleCrop();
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
        vip_img=findViewById(R.id.vip_img);
        tvPtb = findViewById(R.id.ptb_text);
        tvCoin = findViewById(R.id.jb_text);
        nick_name_text = findViewById(R.id.nick_name_text);
        nick_name_text.setText(MyApplication.role);
        user_name_text = findViewById(R.id.user_name_text);
        user_name_text.setText("用户名:"+MyApplication.username);
        tvNeedGoldCoin = findViewById(R.id.rl_goldcoin_tv_needgoldcoin);
        etDjq = findViewById(R.id.rl_goldcoin_et_ptb);
        btnChage = findViewById(R.id.ptb_btn_charge);
        btnChage.setOnClickListener(this);
        gameSpinner = findViewById(R.id.exchange_spinner);
        etDjq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is refilled with "1". That setText fires this watcher again with
                // "1", so the field can never stay empty.
                if (s.toString().isEmpty()) {
                    etDjq.setText("1");
                    tvNeedGoldCoin.setText("100");
                    return;
                }
                int y;
                try {
                    // The cost is the voucher count times 100, e.g. "7" gives 700. Text that does
                    // not parse as an int falls back to 1 voucher and 100 coins.
                    y = Integer.parseInt(s.toString()) * 100;
                } catch (NumberFormatException e) {
                    etDjq.setText("1");
                    tvNeedGoldCoin.setText("100");
                    return;
                }
                tvNeedGoldCoin.setText(y + "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focuses the amount field and puts the cursor after its current text.
        etDjq.requestFocus();
        etDjq.setSelection(etDjq.getText().length());
        getCoin();
        isVip();
        getGame();

    }

    private void initData() {

        adapter=new ArrayAdapter(this,R.layout.coin_game_item,R.id.tv_game_name,gameName);
        gameSpinner.setAdapter(adapter);
        gameSpinner.setOnItemSelectedListener(this);


    }

    /**
     * Loads the gold and platform-coin balances in the background and shows them only when A
     * equals SUCCEED. A result whose C is null is ignored. This runs at startup and again after
     * every exchange attempt.
     */
    private void getCoin() {
        new AsyncTask<Void, Void, GoldCoinResult>() {
            @Override
            protected GoldCoinResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(CoinExchangeActivity.this).getCoinUrl();
            }

            @Override
            protected void onPostExecute(GoldCoinResult goldCoinResult) {
                super.onPostExecute(goldCoinResult);
                if (goldCoinResult.getC()==null){return;}
                if (goldCoinResult.getA().equals(SUCCEED)) {
                    tvCoin.setText(goldCoinResult.getC().getGold());
                    tvPtb.setText(goldCoinResult.getC().getMoney());
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ptb_btn_charge:
                // Without a loaded game list there is no game id to send, so the click is ignored.
                if (gameList.isEmpty()) {
                    break;
                }
                // Compares the shown gold balance with the shown cost, both parsed from their
                // TextViews, e.g. a balance of 250 against a cost of 300 shows the
                // insufficient-coins toast.
                if (Integer.parseInt(tvCoin.getText().toString()) < Integer.parseInt(tvNeedGoldCoin.getText().toString())) {
                    Toast.makeText(CoinExchangeActivity.this, "你的金币不足，请确定兑换数量", Toast.LENGTH_SHORT).show();
                } else {
                    new AsyncTask<Void, Void, ABCResult>() {
                        @Override
                        protected ABCResult doInBackground(Void... voids) {
                            // Sends the cost, the voucher count and the id of the game at the
                            // selected spinner position.
                            return GetDataImpl.getInstance(CoinExchangeActivity.this).getexchangeCoinUrl(tvNeedGoldCoin.getText().toString(), etDjq.getText().toString(),gameList.get(index).getId());
                        }

                        @Override
                        protected void onPostExecute(ABCResult abcResult) {
                            super.onPostExecute(abcResult);
                            // Shows the server message from field B whatever the outcome, then
                            // refreshes the balances so the display matches the server.
                            Util.toast(CoinExchangeActivity.this,abcResult.getB());
                            getCoin();
                        }
                    }.execute();

                }
                break;
        }
    }

    /**
     * Requests the exchangeable games through the shared NetWork client. On success it replaces
     * gameList, appends each game name to gameName in the same order and refreshes the spinner;
     * errors are ignored, so the list stays empty.
     */
    public void getGame(){
        NetWork.getInstance().getexchangeGameUrl(new OkHttpClientManager.ResultCallback<ExchangeGameResult>() {
            @Override
            public void onResponse(ExchangeGameResult response) {
                if (response.getA().equals(SUCCEED)) {
                    gameList=response.getC();
                    for (int i=0;i<gameList.size();i++){
                        gameName.add(gameList.get(i).getGamename());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Records the chosen position so onClick can look up the matching game in gameList.
        index=position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
