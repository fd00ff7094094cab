/*
 * Lets a user register an account with a phone number, a password and an SMS verification code,
 * then logs in with the same credentials. Clicks arrive at onClick, which hides the keyboard and
 * branches by view id: requesting a code, registering, toggling password visibility or opening
 * policy pages. Registration runs in an AsyncTask and on success chains into doLogin. doLogin runs
 * a second AsyncTask, stores the credentials locally and in MyApplication's static fields, and
 * finishes the hosting activity with result 200. A SharedPreferences flag records a successful
 * registration and controls whether the agreement box starts unchecked.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.db.UserLoginInfoDao;
import com.vallerio.box.domain.RealLoginResult;
import com.vallerio.box.domain.YzmResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.PolicyActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CountDownTimerUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.RegisterDialogUtil;
import com.vallerio.box.util.Util;

import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 手机号注册
 */
public class PhoneFragment extends BaseFragment implements View.OnClickListener {

    private EditText et_username, et_password, et_yzm;
    private CheckBox checkBox;
    private TextView btn_get_identifycode ,tv_ageement;
    /**
     * Matches one character in the ideograph range U+4E00–U+9FA5; because find() is used, any such
     * character anywhere in the input fails validation.
     */
    private Pattern pat = Pattern.compile("[\u4E00-\u9FA5]");
    /**
     * Filled from the inputs on each click and read later by doLogin, so the login uses the values
     * captured when registering.
     */
    private String username, password, yzm;
    private Button btn_register;

    /**
     * True while the password is shown as plain text; starts false to match the hidden input type.
     */
    private boolean is_pwdshow=false;
    private ImageView iv_pwdishow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_phone, container, false);
        mContext = getActivity();
        initView();
        // Must run after initView, because it uses checkBox.
        isFirstInstall();
        return mRootView;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        checkBox = (CheckBox) mRootView.findViewById(R.id.cb);

        iv_pwdishow=mRootView.findViewById(R.id.iv_pwdishow);
        iv_pwdishow.setOnClickListener(this);

        et_username = (EditText) mRootView.findViewById(R.id.et_username);
        et_password = (EditText) mRootView.findViewById(R.id.et_pwd);
        et_yzm = (EditText) mRootView.findViewById(R.id.et_yzm);
        btn_register = (Button) mRootView.findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);

        btn_get_identifycode = (TextView) mRootView.findViewById(R.id.btn_get_identifycode);
        btn_get_identifycode.setOnClickListener(this);
        tv_ageement=mRootView.findViewById(R.id.tv_agement);
        tv_ageement.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_policy_user).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_policy_private).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {


        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before every click branch, using the clicked view's window token.
        if(imm!=null){
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        switch (v.getId()) {
            case R.id.btn_get_identifycode:
                username = et_username.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (username.length() < 6 || username.length() > 12 || pat.matcher(username).find()) {
                    Toast.makeText(mContext, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                } else {
                        // The "4" argument is passed as-is to the code request; onError gives the
                        // user no feedback.
                        NetWork.getInstance().requestYzmUrl(username, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(YzmResult response) {
                                // On "1", the button becomes a countdown of 60000 ms ticking every
                                // 1000 ms, i.e. 60 one-second steps; any other value shows the
                                // server message from getB().
                                if (response.getA().equals("1")) {
                                    Toast.makeText(mContext, "验证码已经发送", Toast.LENGTH_SHORT).show();
                                    new CountDownTimerUtils(mContext, btn_get_identifycode, 60000, 1000).start();
                                } else {
                                    Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                }
                break;

            case R.id.btn_register:

                // The agreement box must be ticked before any field is read or validated.
                if(!checkBox.isChecked()) {
                    Util.toast(mContext,"您还未同意用户协议和隐私政策");
                }else {
                    username = et_username.getText().toString();
                    password = et_password.getText().toString();
                    yzm = et_yzm.getText().toString();
                    // Checks run in order and only the first failure is reported: empty fields
                    // first, then username and password format, then the code, which must be
                    // exactly 6 characters.
                    if (TextUtils.isEmpty(username)) {
                        Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(password)) {
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(yzm)) {
                        Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else if (username.length() < 6 || username.length() > 12 || pat.matcher(username).find()) {
                        Toast.makeText(mContext, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    } else if (password.length() < 6 || password.length() > 12 || pat.matcher(password).find()) {
                        Toast.makeText(mContext, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    } else if (yzm.length() != 6) {
                        Toast.makeText(mContext, "验证码格式错误", Toast.LENGTH_SHORT).show();
                    } else {
                        // This dialog is dismissed in onPostExecute whatever the outcome.
                        RegisterDialogUtil.showDialog(mContext, "登陆中，请稍后...");
                        new AsyncTask<Void, Void, YzmResult>() {

                            @Override
                            protected YzmResult doInBackground(Void... arg0) {
                                // Runs off the main thread and sends the agent id from APPUtil
                                // along with the entered values.
                                return GetDataImpl.getInstance(mContext).requestPhoneResgisterUrl(username, yzm, password,
                                        APPUtil.getAgentId(mContext));

                            }

                            @Override
                            protected void onPostExecute(YzmResult result) {
                                super.onPostExecute(result);
                                if (RegisterDialogUtil.isShowing()) {
                                    // Dismissal is wrapped in try/catch so that an exception there
                                    // does not stop the result handling below.
                                    try {
                                        RegisterDialogUtil.dismissDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A null result leaves no message once the dialog closes. On
                                // success the same dialog is reopened for the login step, and
                                // doLogin's onPostExecute closes it.
                                if (result != null && result.getA().equals("1")) {
                                    RegisterDialogUtil.showDialog(mContext, "登陆中，请稍后...");
                                    doLogin();
                                } else if (result != null) {
                                    Toast.makeText(mContext, result.getB(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }.execute();
                    }

                }

                break;
            //眼睛
            case R.id.iv_pwdishow:
                if (iv_pwdishow != null) {
                    if (is_pwdshow) {
                        is_pwdshow = false;
                        iv_pwdishow.setImageResource(R.mipmap.wancms_eye_close);
                        // Hiding needs the text class plus the password variation; showing sets
                        // only the visible-password variation.
                        et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        // Changing the input type can reset the selection, so the cursor is put
                        // back at the end.
                        Editable etable = et_password.getText();
                        Selection.setSelection(etable, etable.length());  //光标移动到文字的后面
                    } else {
                        iv_pwdishow.setImageResource(R.mipmap.wancms_eye_open);
                        is_pwdshow = true;
                        et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                        Editable etable = et_password.getText();
                        Selection.setSelection(etable, etable.length());  //光标移动到文字的后面
                    }
                }
                break;
            case R.id.tv_agement:
                startActivity(new Intent(mContext, PolicyActivity.class));
                break;
            case R.id.tv_policy_user:
                Util.openPolicy(mContext, "用户协议", HttpUrl.agreement_url);
                break;
            case R.id.tv_policy_private:
                Util.openPolicy(mContext, "隐私政策", HttpUrl.policy_private_url);
                break;
            default:
                break;
        }
    }

    /**
     * 进行登录
     */
    private void doLogin() {
        // Logs in with the username and password fields captured at registration; a null result
        // only closes the dialog.
        new AsyncTask<Void, Void, RealLoginResult>() {

            @Override
            protected RealLoginResult doInBackground(Void... arg0) {
                return GetDataImpl.getInstance(mContext).requestLoginUrl(username, password, APPUtil.getAgentId(mContext));
            }

            @Override
            protected void onPostExecute(RealLoginResult result) {
                super.onPostExecute(result);
                if (RegisterDialogUtil.isShowing()){
                    try {
                        RegisterDialogUtil.dismissDialog();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                if (result == null) {
                    return;
                }
                // setCheckBox runs first and records in preferences that a registration succeeded.
                if (result.getA().equals("1")) {
                    setCheckBox();
                    // The saved row is keyed by the username the server returns. An existing row
                    // for that name is deleted and saved again, so each name keeps one row with
                    // the latest password.
                    if (!UserLoginInfoDao.getInstance(mContext).findUserLoginInfoByName(result.getC().getUsername())) {
                        UserLoginInfoDao.getInstance(mContext).saveUserLoginInfo(result.getC().getUsername(), password);
                    } else {

                        UserLoginInfoDao.getInstance(mContext).deleteUserLoginByName(result.getC().getUsername());
                        UserLoginInfoDao.getInstance(mContext).saveUserLoginInfo(result.getC().getUsername(), password);
                    }
                    MyApplication.username = result.getC().getUsername();
                    MyApplication.id = result.getC().getId();
                    MyApplication.isLogined = true;
                    MyApplication.role=result.getC().getNicename();
                    // Login state and credentials are persisted through Util.saveLogin with "1" as
                    // the first value, while MyApplication's static fields hold the same data for
                    // the running process.
                    Util.saveLogin(mContext, "1", MyApplication.id, MyApplication.username,MyApplication.role, password);
                    Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
                    // Sets result code 200 for the calling activity before closing it.
                    getActivity().setResult(200);
                    getActivity().finish();
                    mContext.finish();
                } else {
                    Toast.makeText(mContext, result.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Reads the "login" flag from the "isFirstInstall" preferences, defaulting to false. While it
     * is false (no successful registration yet), the agreement box is forced unchecked; otherwise
     * it keeps the layout's state.
     */
    private void isFirstInstall() {
        SharedPreferences preferences = mContext.getSharedPreferences("isFirstInstall", Context.MODE_PRIVATE);
        Boolean isFirst = preferences.getBoolean("login", false);
        if (!isFirst) {
            checkBox.setChecked(false);
        }
    }

    /**
     * Sets the same flag to true once, using commit so the write finishes synchronously before the
     * activity closes; if the flag is already true, nothing is written.
     */
    private void setCheckBox() {
        SharedPreferences preferences = mContext.getSharedPreferences("isFirstInstall", Context.MODE_PRIVATE);
        Boolean isFirst = preferences.getBoolean("login", false);
        if (!isFirst) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("login", true);
            editor.commit();
        }
    }
}
