/*
 * Resets a password in two steps, both handled by one click listener. The code button checks that
 * a phone number was typed, calls requestYzmUrl with the reset code type, and on success starts a
 * countdown on the button. The submit button checks the fields in order and stops at the first
 * empty field or at a password mismatch. It then calls requestForgetPwdUrl off the main thread
 * with the agent id and handles the reply back on the main thread.
 */
package com.vallerio.box.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.vallerio.box.R;
import com.vallerio.box.domain.YzmResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CountDownTimerUtils;

import okhttp3.Request;

/**
 * 忘记密码: a code sent to the phone, then the new password twice. The answer's b is toasted;
 * on "1" the screen closes.
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    /** Code type sent with requestYzmUrl for a password reset. */
    private static final String YZM_TYPE_FORGET = "2";

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etPwd2;
    private Button btnCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initTitle(R.id.navigation_title, R.id.tv_back, "忘记密码");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwd2 = (EditText) findViewById(R.id.et_pwd2);
        btnCode = (Button) findViewById(R.id.btn_code);
        btnCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone number is read once for both buttons. It is not trimmed, so spaces count as
        // input.
        final String phone = etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_code:
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // The number's format is not checked here. If the server refuses it, its b message
                // is shown.
                NetWork.getInstance().requestYzmUrl(phone, YZM_TYPE_FORGET, new OkHttpClientManager.ResultCallback<YzmResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        toast("验证码发送失败");
                    }

                    @Override
                    public void onResponse(YzmResult response) {
                        // Only an a of "1" starts the countdown. Any other a toasts the server's
                        // b.
                        if ("1".equals(response.getA())) {
                            toast("验证码已经发送");
                            // The countdown runs for 60000 ms in 1000 ms steps on btnCode, which
                            // makes 60 ticks.
                            new CountDownTimerUtils(context, btnCode, 60000, 1000).start();
                        } else {
                            toast(response.getB());
                        }
                    }
                });
                break;
            case R.id.btn_submit:
                final String code = etCode.getText().toString();
                final String pwd = etPwd.getText().toString();
                final String pwd2 = etPwd2.getText().toString();
                // The checks run in field order and only the first failure is toasted. For
                // example, an empty code together with mismatched passwords reports only the code.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                } else if (TextUtils.isEmpty(pwd2)) {
                    toast("请再次输入密码");
                } else if (!pwd.equals(pwd2)) {
                    toast("请保证前后输入的密码一致");
                } else {
                    // AsyncTask keeps the blocking GetDataImpl call off the main thread.
                    // onPostExecute runs back on the main thread, where toast and finish are
                    // called.
                    new AsyncTask<Void, Void, YzmResult>() {
                        @Override
                        protected YzmResult doInBackground(Void... voids) {
                            // Both password fields are sent, after the check above found them
                            // equal.
                            return GetDataImpl.getInstance(context).requestForgetPwdUrl(phone, code, pwd, pwd2, APPUtil.getAgentId(context));
                        }

                        @Override
                        protected void onPostExecute(YzmResult result) {
                            toast(result.getB());
                            if ("1".equals(result.getA())) {
                                finish();
                            }
                        }
                    }.execute();
                }
                break;
        }
    }
}
