/*
 * Registers a new account from the username and the two password fields, then logs in with the
 * same credentials and closes the host screen on success. onClick checks the input, and it only
 * goes ahead when the agreement checkbox is ticked. It then runs a background register request. On
 * success the root layout is captured into a PNG in the app's files directory before doLogin
 * starts a second background request. A successful login stores the credentials locally, fills the
 * static session fields on MyApplication, and sets a shared-preferences flag that isFirstInstall
 * reads on the next creation to decide whether the checkbox starts unticked. The username and
 * password fields are shared between onClick and doLogin, so doLogin must only run after onClick
 * has filled them.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.db.UserLoginInfoDao;
import com.vallerio.box.domain.RealLoginResult;
import com.vallerio.box.domain.RegisterResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.ui.PolicyActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.RegisterDialogUtil;
import com.vallerio.box.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

public class UserNameFragment extends BaseFragment implements View.OnClickListener {
    private EditText et_username, et_password, et_yzm;
    private Button btn_register;
    /**
     * password holds the text of et_yzm and password2 holds the text of et_password; password is
     * what register and login send, and password2 is only used for the match check.
     */
    private String username, password, password2;
    private TextView tv_ageement;
    private RelativeLayout root;
    /**
     * Tracks whether both password fields currently show plain text; the eye icon toggles it.
     */
    private boolean is_pwdshow = false;
    private ImageView iv_pwdishow;
    private CheckBox checkBox;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_user_name, container, false);
        mContext = getActivity();
        initView();
        // Runs after initView because it uses checkBox, which is only looked up there.
        isFirstInstall();
        return mRootView;
    }
    private void initView() {
        checkBox = mRootView.findViewById(R.id.cb);
        root = mRootView.findViewById(R.id.root);
        iv_pwdishow = mRootView.findViewById(R.id.iv_pwdishow);
        iv_pwdishow.setOnClickListener(this);
        btn_register = mRootView.findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        et_username = mRootView.findViewById(R.id.et_username);
        et_password = mRootView.findViewById(R.id.et_pwd);
        et_yzm = mRootView.findViewById(R.id.et_yzm);
        tv_ageement = mRootView.findViewById(R.id.tv_agreement);
        tv_ageement.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_policy_user).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_policy_private).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Hides the soft keyboard before any click is handled, using the clicked view's window
        // token.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()) {
            case R.id.btn_register:
                if (checkBox.isChecked()){
                    username = et_username.getText().toString();
                    password2 = et_password.getText().toString();
                    password = et_yzm.getText().toString();
                    Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                    // Checks stop at the first failure and show one toast, in this order: empty
                    // username, empty password, empty confirmation, username length and
                    // characters, password length and characters, then the match.
                    if (TextUtils.isEmpty(username)) {
                        Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password2)) {
                        Toast.makeText(mContext, "请再次输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Length must be 6 to 12 inclusive: "abc12" (5) and a 13-character name fail
                    // while "abc123" passes; a name with any character in the pattern's range also
                    // fails.
                    if (username.length() < 6 || username.length() > 12 || p.matcher(username).find()) {
                        Toast.makeText(mContext, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (password.length() < 6 || password.length() > 12 || p.matcher(password).find()) {
                        Toast.makeText(mContext, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Compared only after both fields are known to be non-empty and password has
                    // passed the 6 to 12 length check, so a match means password2 is in that range
                    // too.
                    if (!password.equals(password2)) {
                        Toast.makeText(mContext, "请保证前后输入的密码一致", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new AsyncTask<Void, Void, RegisterResult>() {
                        @Override
                        protected RegisterResult doInBackground(Void... voids) {
                            // Runs off the main thread; the fields read here were set just above
                            // on the main thread before execute().
                            return GetDataImpl.getInstance(mContext).requestNormalRegisterUrl(username, password, APPUtil.getAgentId(mContext));
                        }
                        @Override
                        protected void onPostExecute(RegisterResult response) {
                            super.onPostExecute(response);
                            // Closes any progress dialog still showing; an exception while
                            // dismissing is printed and ignored so the result is still handled.
                            if (RegisterDialogUtil.isShowing()) {//正在显示则关闭
                                try {
                                    RegisterDialogUtil.dismissDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // An A value of 1 means the account was created; any other value shows
                            // the server's B text as a toast.
                            if (response.getA() == 1) {//注册成功
                                RegisterDialogUtil.showDialog(mContext, "登陆中，请稍后...");
                                // The password field is made readable just before the root layout
                                // is captured, so the saved image shows the typed text, and it is
                                // masked again right after; et_yzm's input type is not changed
                                // here.
                                et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);//可见
                                Bitmap bitmap = createBMP(root);
                                saveBitmap(bitmap);
                                et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                // Login reuses the username and password fields already filled
                                // during validation.
                                doLogin();
                            } else {
                                Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }else {
                    // Nothing is read or sent while the agreement checkbox is unticked.
                    Util.toast(mContext,"您还未同意用户协议和隐私政策");
                }
                break;
            case R.id.iv_pwdishow:
                if (iv_pwdishow != null) {
                    // Both fields switch together, and after each input-type change the cursor is
                    // moved to the end of the text so typing continues after what is already
                    // there.
                    if (is_pwdshow) {
                        is_pwdshow = false;
                        iv_pwdishow.setImageResource(R.mipmap.wancms_eye_close);
                        et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        Editable etable = et_password.getText();
                        Selection.setSelection(etable, etable.length());

                        et_yzm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        etable = et_yzm.getText();
                        Selection.setSelection(etable, etable.length());
                    } else {
                        iv_pwdishow.setImageResource(R.mipmap.wancms_eye_open);
                        is_pwdshow = true;
                        et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        Editable etable = et_password.getText();
                        Selection.setSelection(etable, etable.length());

                        et_yzm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        etable = et_yzm.getText();
                        Selection.setSelection(etable, etable.length());
                    }
                }
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(mContext, PolicyActivity.class));
                break;
            case R.id.tv_policy_private:
                Util.openPolicy(mContext, "隐私政策", HttpUrl.policy_private_url);
                break;
            case R.id.tv_policy_user:
                Util.openPolicy(mContext, "用户协议", HttpUrl.agreement_url);
                break;
        }
    }
    /**
     * 登录
     */
    private void doLogin() {
        // Sends the login request in the background with the same username, password and agent id
        // used for registration; the result is handled on the main thread.
        new AsyncTask<Void, Void, RealLoginResult>() {
            @Override
            protected RealLoginResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(mContext).requestLoginUrl(username, password, APPUtil.getAgentId(mContext));
            }
            @Override
            protected void onPostExecute(RealLoginResult response) {
                super.onPostExecute(response);
                if (RegisterDialogUtil.isShowing()) {//正在显示则关闭
                    try {
                        RegisterDialogUtil.dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Unlike registration, login compares A with the string "1".
                if ("1".equals(response.getA())) {
                    // Records that a login has succeeded, which stops isFirstInstall from
                    // unticking the checkbox on later visits.
                    setCheckBox();
                    //记住账号
                    if (!UserLoginInfoDao.getInstance(mContext).findUserLoginInfoByName(response.getC().getUsername())) {//不存在，则保存
                        UserLoginInfoDao.getInstance(mContext).saveUserLoginInfo(username, password);
                    } else {//存在，则删除后重新保存
                        UserLoginInfoDao.getInstance(mContext).deleteUserLoginByName(username);
                        UserLoginInfoDao.getInstance(mContext).saveUserLoginInfo(username, password);
                    }
                    // These static fields are the app-wide session state that other screens read;
                    // VideoSumFragment, for example, checks isLogined before opening its second
                    // page.
                    MyApplication.username = username;
                    MyApplication.id = response.getC().getId();
                    MyApplication.isLogined = true;
                    MyApplication.role = response.getC().getNicename();
                    // Persists the logged-in flag "1" together with the id, name, role and
                    // password through Util.saveLogin.
                    Util.saveLogin(mContext, "1", MyApplication.id, MyApplication.username, MyApplication.role, password);//保存状态
                    Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();

                    // getActivity() returns null once the fragment is detached, hence the check;
                    // result code 200 is what the launching activity receives.
                    if (getActivity() != null) {
                        getActivity().setResult(200);
                        getActivity().finish();
                    }
                    mContext.finish();
                } else {
                    Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
    // 创建bitmap实例方法
    private Bitmap createBMP(View v) {
        // Builds the view's drawing cache and returns the bitmap that the cache holds.
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        return bmp;
    }
    // 保存bitmap到应用私有目录
    private void saveBitmap(Bitmap bm) {
        FileOutputStream fOut = null;
        try {
            File f = mContext.getFilesDir();
            // Always uses the same file name in the private files directory, so each registration
            // overwrites the previous image.
            File file = new File(f, "test.png");
            fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 90 does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success path and the failure
            // path.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 获取是否第一次启动
     */
    private void isFirstInstall() {
        SharedPreferences sp = mContext.getSharedPreferences("isFirstInstall", Context.MODE_PRIVATE);
        // The "login" flag defaults to false, so on a fresh install, or before any successful
        // login, the checkbox is forced unticked; once the flag is set, the checkbox keeps its
        // layout state.
        Boolean isFirst = sp.getBoolean("login", false);
        if (!isFirst) {
            checkBox.setChecked(false);
        }
    }

    private void setCheckBox(){
        SharedPreferences sp = mContext.getSharedPreferences("isFirstInstall", Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean("login", false);
        // Writes the flag only once; commit() saves synchronously, so the value is stored before
        // the activity is finished.
        if (!isFirst) {//如果是第一次进来
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("login", true);
            editor.commit();
        }
    }

}
