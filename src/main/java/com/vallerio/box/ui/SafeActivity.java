/*
 * Builds an account-security screen that shows the nickname, the bound phone and the identity
 * status, and lets the user bind or unbind a phone, change the password, rename, or open identity
 * verification. isBinding asks the server for the binding status in the background and writes the
 * `state` and `phoneNumber` fields, which onClick reads to choose between the bind dialog and the
 * unbind dialog. Requests go through GetDataImpl inside AsyncTasks or through NetWork callbacks,
 * and their outcomes are shown as toasts and label updates. Both binding flows call isBinding
 * again when they finish, so the fields follow the server's answer.
 */
package com.vallerio.box.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.BindResult;
import com.vallerio.box.domain.CancelBind;
import com.vallerio.box.domain.CheckBindResult;
import com.vallerio.box.domain.YzmResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CountDownTimerUtils;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;
import com.vallerio.box.view.BindDialog;
import com.vallerio.box.view.WancmsDialog;

import okhttp3.Request;

public class SafeActivity extends BaseActivity implements View.OnClickListener{

    private TextView textView;
    private ImageView imageView;
    private RelativeLayout rl_changePassword,rl_bind,rl_nickname,rl_identity,rl_changebind;
    private TextView tvPhone,tvIdentity,tvNickName;

    private TextView text_back;
    /**
     * Zero sends the bind row to the bind-phone dialog, and any other value opens the unbind
     * dialog. It stays 0 until isBinding gets a reply whose getA() is "1", so before that reply
     * the bind dialog is what opens.
     */
    private int  state = 0;
    /**
     * Shown in the unbind dialog's "current phone" line; it stays empty until isBinding succeeds.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        APPUtil.settoolbar(getWindow(),SafeActivity.this);

        text_back = (TextView) findViewById(R.id.text_back);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rl_bind = (RelativeLayout) findViewById(R.id.rl_bind);
        rl_bind.setOnClickListener(this);

        rl_changePassword = (RelativeLayout) findViewById(R.id.rl_changepassword);
        rl_changePassword.setOnClickListener(this);

        tvNickName = (TextView) findViewById(R.id.safe_nickname);
        // MyApplication.role is a static value that the rename flow below also updates, so a
        // rename is seen here the next time the screen is created.
        tvNickName.setText(MyApplication.role);

        textView = (TextView) findViewById(R.id.navigation_title);
        textView.setText("安全中心");

        rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
        rl_nickname.setOnClickListener(this);

        rl_identity= (RelativeLayout) findViewById(R.id.rl_identity);
        rl_identity.setOnClickListener(this);

        tvPhone = (TextView) findViewById(R.id.safe_phonebingding);
        tvIdentity = (TextView) findViewById(R.id.safe_bingding);

        imageView = (ImageView)findViewById(R.id.tv_back);
        imageView.setOnClickListener(this);

        // onStart also calls isBinding, so a fresh launch sends two check requests; both write the
        // same fields and labels.
        isBinding();
    }

    @Override
    public void onClick(View v) {
        // The title-bar text_back listener and the tv_back case below both just finish the
        // activity.
        switch (v.getId()){
            case R.id.rl_bind:
                if(state == 0){
                    final BindDialog bindDialog = new BindDialog(SafeActivity.this,BindDialog.TYPE_BIND_PHONE);
                    bindDialog.setView(new EditText(SafeActivity.this));
                    bindDialog.setCanceledOnTouchOutside(false);
                    bindDialog.show();
                    // The listener is attached after show(); the dialog hands back the entered
                    // values through doBind and asks for a code through getCode.
                    bindDialog.setClicklistener(new BindDialog.ClickListenerInterface() {
                        @Override
                        public void doCancel() {
                            hideKeyboard();
                            bindDialog.dismiss();

                        }

                        @Override
                        public void doBind(final String nick, final String yzm) {
                            // The request runs in doInBackground and is given the logged-in user
                            // id together with the two values the dialog returned; the dialog
                            // stays open until the reply arrives.
                            new AsyncTask<Void,Void,BindResult>(){
                                @Override
                                protected BindResult doInBackground(Void... params) {
                                    GetDataImpl implement = GetDataImpl.getInstance(SafeActivity.this);
                                    return implement.getBindingUrl(MyApplication.id,nick,yzm);
                                }

                                @Override
                                protected void onPostExecute(BindResult bindResult) {
                                    super.onPostExecute(bindResult);
                                    // Here getA() is compared as a number: 1 is success, and any
                                    // other value makes getB() the server's message, which is
                                    // shown as it stands.
                                    if (bindResult.getA()==1){
                                        Toast.makeText(SafeActivity.this,"绑定成功",Toast.LENGTH_SHORT).show();
                                    }else{
                                        String result = bindResult.getB();
                                        Toast.makeText(SafeActivity.this,result,Toast.LENGTH_SHORT).show();
                                    }
                                    LogUtils.e(bindResult.getB());
                                    // The check is run again so that `state` and `phoneNumber`
                                    // pick up the new binding before the next tap on this row.
                                    isBinding();
                                    bindDialog.dismiss();
                                    hideKeyboard();
                                }
                            }.execute();
                        }

                        @Override
                        public void getCode(String phoneNumber, final Button btn_get_identifycode) {
                            // This request sends the typed phone number with the type argument
                            // "1"; the unbind flow uses requestYzmbindUrl with "7" and sends no
                            // number.
                            NetWork.getInstance().requestYzmUrl(phoneNumber, "1", new OkHttpClientManager.ResultCallback<YzmResult>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(SafeActivity.this,"获取验证码失败",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(YzmResult response) {
                                    // A null response returns silently, with no toast and no
                                    // countdown.
                                    if(response==null){
                                        return;
                                    }
                                    if (response.getA().equals("1")){
                                        Toast.makeText(SafeActivity.this,"获取验证码成功",Toast.LENGTH_SHORT).show();
                                        // The countdown on the button starts only after the server
                                        // accepts: 60000 ms in total with a 1000 ms tick, so 60
                                        // ticks.
                                        CountDownTimerUtils timer = new CountDownTimerUtils(SafeActivity.this,btn_get_identifycode, 60000, 1000);
                                        timer.start();
                                    }else {
                                        String result = response.getB();
                                        Toast.makeText(SafeActivity.this,result,Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });

                }else{
                    // Non-zero `state` means a phone is already bound, so this branch builds the
                    // unbind dialog from the dialog_changebind layout.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SafeActivity.this);
                    View view = LayoutInflater.from(SafeActivity.this).inflate(R.layout.dialog_changebind,null);
                    builder.setView(view);
                    builder.setCancelable(true);

                    TextView tvphone = (TextView) view.findViewById(R.id.dialog_phonenumber);
                    tvphone.setText("当前绑定的手机："+phoneNumber);
                    final EditText etyzm =(EditText) view.findViewById(R.id.dialog_yzm);
                    final Button tvSend = (Button) view.findViewById(R.id.dialog_send_yzm);
                    builder.create();
                    // show() returns the dialog it displays; it is kept as dialog1 so that the
                    // cancel and confirm handlers can dismiss it.
                    final AlertDialog dialog1 = builder.show();

                    view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            hideKeyboard();
                        }
                    });

                    view.findViewById(R.id.dialog_send_yzm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the type "7" is passed; no phone number is sent from here,
                            // unlike the bind dialog's getCode.
                            NetWork.getInstance().requestYzmbindUrl("7", new OkHttpClientManager.ResultCallback<YzmResult>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(SafeActivity.this,"获取验证码失败",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(YzmResult response) {
                                    // As in the bind dialog's getCode, a null response is ignored.
                                    if(response==null){
                                        return;
                                    }
                                    if (response.getA().equals("1")){
                                        Toast.makeText(SafeActivity.this,"获取验证码成功",Toast.LENGTH_SHORT).show();
                                        CountDownTimerUtils timer = new CountDownTimerUtils(SafeActivity.this,tvSend, 60000, 1000);
                                        timer.start();
                                    }else {
                                        String result = response.getB();
                                        // On rejection the server text is shown with a "修改失败："
                                        // prefix, unlike the bind flow, which shows it bare.
                                        Toast.makeText(SafeActivity.this,"修改失败："+result,Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });


                        }
                    });

                    view.findViewById(R.id.dialog_determine).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The unbind request carries only the trimmed code from etyzm, read on
                            // the background thread when the task runs.
                            new AsyncTask<Void,Void,CancelBind>(){
                                @Override
                                protected CancelBind doInBackground(Void... params) {
                                    GetDataImpl implement = GetDataImpl.getInstance(SafeActivity.this);
                                    return implement.getcancelBindingUrl(etyzm.getText().toString().trim());
                                }

                                @Override
                                protected void onPostExecute(CancelBind cancelBind) {
                                    super.onPostExecute(cancelBind);

                                    // getB() is shown whatever the outcome; the check that follows
                                    // decides whether `state` went back to 0.
                                    Toast.makeText(SafeActivity.this,cancelBind.getB(),Toast.LENGTH_SHORT).show();
                                    isBinding();
                                    dialog1.dismiss();
                                    hideKeyboard();
                                }
                            }.execute();

                        }
                    });

                }
                break;

            case R.id.rl_changepassword:

                // The password dialog reuses BindDialog with its change-password type; its two
                // returned strings go to setPassUrl in the order given, followed by the user id.
                final BindDialog bindDialog = new BindDialog(SafeActivity.this,BindDialog.TYPE_CHANGE_PASSWORD);
                bindDialog.setView(new EditText(SafeActivity.this));
                bindDialog.setCanceledOnTouchOutside(false);
                bindDialog.show();

                bindDialog.setClicklistener(new BindDialog.ClickListenerInterface() {
                    @Override
                    public void doCancel() {
                        hideKeyboard();
                        bindDialog.dismiss();
                    }

                    @Override
                    public void doBind(final String nick, final String yzm) {
                        new AsyncTask<Void,Void,YzmResult>(){
                            @Override
                            protected YzmResult doInBackground(Void... params) {
                                GetDataImpl implement = GetDataImpl.getInstance(SafeActivity.this);
                                return implement.setPassUrl(nick,yzm, MyApplication.id);
                            }

                            @Override
                            protected void onPostExecute(YzmResult resetPassResult) {
                                super.onPostExecute(resetPassResult);
                                // A null result or a null getA() returns with no message at all.
                                if(resetPassResult==null||resetPassResult.getA()==null){
                                    return;
                                }
                                if (resetPassResult.getA().equals("1")){
                                    Toast.makeText(SafeActivity.this,resetPassResult.getB()+"，请重新登陆",Toast.LENGTH_SHORT).show();
                                    // On success the user is told to log in again and
                                    // MyApplication.logout() is called.
                                    MyApplication.logout();
                                }else{
                                    Toast.makeText(SafeActivity.this,resetPassResult.getB(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                        // Unlike the bind flow, the dialog is dismissed right after the task
                        // starts, before the server answers.
                        bindDialog.dismiss();
                        hideKeyboard();
                    }

                    // Left empty: the password dialog requests no verification code from this
                    // screen.
                    @Override
                    public void getCode(String phoneNumber, final Button btn_get_identifycode) {

                    }
                });

                break;
            case R.id.rl_identity:
                // Logged-in users go to AuthenticationActivity, and others go to LoginActivity;
                // onStart then refreshes the status label when the user comes back.
                if(MyApplication.isLogined){
                    startActivity(new Intent(SafeActivity.this.context, AuthenticationActivity.class));

                }else{
                    startActivity(new Intent(SafeActivity.this.context, LoginActivity.class));

                }

                break;

            case R.id.rl_nickname:
                if(MyApplication.isLogined){
                    final WancmsDialog loginDialog = new WancmsDialog(context, null,WancmsDialog.TYPE_NICKNAME);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus for the
                    // input method, so the soft keyboard can open for its text field.
                    loginDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    loginDialog.setView(new EditText(context));
                    loginDialog.setCanceledOnTouchOutside(false);
                    loginDialog.show();

                    loginDialog.setClicklistener(new WancmsDialog.ClickListenerInterface() {
                        @Override
                        public void doCancel() {
                            loginDialog.dismiss();
                            loginDialog.hintKeyboard();
                        }

                        @Override
                        public void doBind(final String name) {

                            // String.length() counts UTF-16 units, so an 8-character name is
                            // rejected. The early return skips the dismiss below, so the dialog
                            // stays open for another try.
                            if(name.length()>7){
                                Toast.makeText(SafeActivity.this,"昵称不能大于7个字",Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AsyncTask<Void,Void,YzmResult>(){
                                @Override
                                protected YzmResult doInBackground(Void... params) {
                                    GetDataImpl implement = GetDataImpl.getInstance(context);
                                    return implement.getChangeNameUrl(MyApplication.id,name);
                                }

                                @Override
                                protected void onPostExecute(YzmResult yzmResult) {
                                    super.onPostExecute(yzmResult);
                                    if(yzmResult==null||yzmResult.getA()==null){
                                        return;
                                    }
                                    // On success the new name goes to three places: the label, the
                                    // static MyApplication.role that onCreate reads, and storage
                                    // through Util.savenichen.
                                    if(yzmResult.getA().equals("1")){
                                        Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show();
                                        tvNickName.setText(name);
                                        MyApplication.role =name;
                                        Util.savenichen(context,name);

                                    }else{
                                        Toast.makeText(context,yzmResult.getB(),Toast.LENGTH_SHORT).show();


                                    }

                                }
                            }.execute();

                            // The dialog closes as soon as the request is started; the outcome
                            // arrives later as a toast.
                            loginDialog.dismiss();
                            loginDialog.hintKeyboard();
                        }
                    });

                }else{
                    startActivity(new Intent(SafeActivity.this.context, LoginActivity.class));
                }

                break;

            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Fetches the binding status off the main thread. Only a reply whose getA() is "1" changes
     * anything; a null reply or any other code leaves `state`, `phoneNumber` and the labels as
     * they were.
     */
    public void isBinding(){
        new AsyncTask<Void,Void,CheckBindResult>(){
            @Override
            protected CheckBindResult doInBackground(Void... params) {
                GetDataImpl implement = GetDataImpl.getInstance(SafeActivity.this);
                return implement.getcheckBindingUrl();
            }

            @Override
            protected void onPostExecute(CheckBindResult checkBindResult) {
                super.onPostExecute(checkBindResult);
                if(checkBindResult!=null){
                    if(checkBindResult.getA()==null){
                        return;
                    }
                    if(checkBindResult.getA().equals("1")){
                        // getC() supplies both the bind state read by onClick and the phone shown
                        // on the label and in the unbind dialog.
                        state = checkBindResult.getC().getState();
                        phoneNumber = checkBindResult.getC().getPhoneNumber();
                        tvPhone.setText(checkBindResult.getC().getPhoneNumber());
                        // A check value of 0 shows "未认证"; any other value shows "已认证".
                        if(checkBindResult.getC().getCheck()==0){
                            tvIdentity.setText("未认证");
                        }else{
                            tvIdentity.setText("已认证");
                        }
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running the check on every start refreshes the labels when the user comes back from
        // AuthenticationActivity or LoginActivity.
        isBinding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the decor view's window token, so the keyboard is closed no matter which view in the
     * window holds focus; a null manager is skipped.
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
