/*
 * Invite screen that shows the user's invite count, earned reward and headline text fetched for
 * MyApplication.id, and lets a signed-in user share an invite link. Tapping the invite button
 * sends a guest to LoginActivity. Otherwise it fetches the share title, excerpt and image, then
 * opens a ShareDialog whose link carries the user's id as uid. Other taps open the rules page or
 * the invite detail list, or close the screen.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.dialog.ShareDialog;
import com.vallerio.box.domain.InvateMessageResult;
import com.vallerio.box.domain.InvateResult;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.DimensionUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class InvateActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_invate;
    /**
     * Holds this activity so the login Intent can be built inside onClick.
     */
    private Context context;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invate);

        context = this;
        initView();
        // Runs after initView because the callback writes into the text views that initView looks
        // up; they must exist before a response arrives.
        getData();
        APPUtil.settoolbar(getWindow(),this);
    }

    private void getData() {
        NetWork.getInstance().getInvateUrl(MyApplication.id, new OkHttpClientManager.ResultCallback<InvateResult>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(InvateResult response) {

                // A null body or missing C leaves the texts as laid out; a network failure is only
                // printed.
                if (response != null && response.getC() != null) {

                    // The "\n" puts the unit on a second line below the number.
                    invate_tv_number.setText(response.getC().getNumber() + "\n个");
                    invate_tv_ruleconten.setText(response.getC().getMoney() + "\n(福利币)");
                    tv_bigword.setText(response.getC().getBigword());
                }

            }
        });
    }

    private TextView tv_bigword;
    private TextView invate_tv_ruleconten;
    private TextView invate_tv_number;
    private LinearLayout invate_ll_rule;


    private void initView() {
        btn_invate = (Button) findViewById(R.id.btn_invate);
        btn_invate.setOnClickListener(this);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // tv_bigword is bound to the rule-content view, while invate_tv_ruleconten shows the money
        // value.
        tv_bigword = (TextView) findViewById(R.id.invate_tv_rulecontent);
        invate_tv_ruleconten = (TextView) findViewById(R.id.invate_tv_ruleconten);

        invate_tv_number = (TextView) findViewById(R.id.invate_tv_number);
        invate_ll_rule = (LinearLayout) findViewById(R.id.invate_ll_rule);
        // Push the rule panel down to a third of the screen height
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) invate_ll_rule.getLayoutParams();
        // Integer division: on a screen 1920 pixels high the margin becomes 640, and on one 1000
        // high it becomes 333.
        params.topMargin = DimensionUtil.getHeight(this)/3;
        invate_ll_rule.setLayoutParams(params);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invate:
                // The login flag is read at tap time, so a user who comes back from LoginActivity
                // signed in can tap again to share.
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    NetWork.getInstance().getInvateMessage(new OkHttpClientManager.ResultCallback<InvateMessageResult>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(final InvateMessageResult response) {
                            // An A of 1 means the platform supplied invite info; any other value
                            // shows the toast instead of the dialog.
                            if (response.getA() == 1) {
                                new ShareDialog(InvateActivity.this).setTitle(response.getC().getTitle())
                                        .setDescribe(response.getC().getExcerpt())
                                        .setUrl(HttpUrl.URL_WEB + "welcome/index?uid=" + MyApplication.id)
                                        .setImgUrl(response.getC().getImg()).show();


                            } else {
                                Util.toast(InvateActivity.this, "平台未填写邀请信息！");

                            }

                        }
                    });


                }
                break;
            case R.id.tv_rule:
                Util.openPolicy(this,"邀请规则","http://www.gamebox.example/cdcloudv2/information/information2/id/129221.html");
                break;
            case R.id.tv_detail:
                Util.skip(this, InviteDetailActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
