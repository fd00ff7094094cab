/*
 * Lets the logged-in user submit a real name and ID card number for verification, or shows an
 * existing verification read-only. onCreate binds the views and asks the server for the status of
 * MyApplication.id. A success answer fills both fields, removes their key listeners, disables the
 * confirm button and clears isCheck. The confirm click checks the number locally with
 * IDCardValidate, requires a non-empty name, then posts both in a second AsyncTask and locks the
 * form on success.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.CheckResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.IDCardValidate;
import com.vallerio.box.util.MyApplication;

import java.text.ParseException;

/**
 * 实名认证
 */

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener{

    private ImageView img_back;
    private TextView tv_title;
    private EditText et_name,et_number;
    private Button btn_confirm;
    /**
     * Assigned in onCreate; both tasks use it for the network calls and toasts.
     */
    private Context context;
    /**
     * True until the status fetch reports an existing verification; while it is false, confirm
     * clicks do nothing.
     */
    private boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        context = this;
        initView();
        initData();
        APPUtil.settoolbar(getWindow(),this);
    }

    private void initView(){
        img_back = (ImageView)findViewById(R.id.tv_back);
        img_back.setOnClickListener(this);
        tv_title = (TextView)findViewById(R.id.navigation_title);
        tv_title.setText("实名认证");
        et_name = (EditText) findViewById(R.id.authentication_et_name);
        et_number = (EditText)findViewById(R.id.authentication_et_number);
        btn_confirm = (Button)findViewById(R.id.authentication_btn_confirm);
        btn_confirm.setOnClickListener(this);
    }

    private void initData(){
        new AsyncTask<Void,Void,CheckResult>(){

            @Override
            protected CheckResult doInBackground(Void... voids) {
                // Runs off the main thread; the result is applied in onPostExecute on the main
                // thread.
                return GetDataImpl.getInstance(context).getAuthentication(MyApplication.id);
            }

            @Override
            protected void onPostExecute(CheckResult checkResult) {
                super.onPostExecute(checkResult);
                // A null result leaves the form editable and isCheck true.
                if (checkResult == null){
                    return;
                }
                if (checkResult.getA().equals("1")){
                    isCheck = false;
                    et_name.setText(checkResult.getC().getRealname());
                    // Removing the key listener stops typing while the filled text stays visible.
                    et_name.setKeyListener(null);
                    et_number.setText(checkResult.getC().getId_card());
                    et_number.setKeyListener(null);
                    btn_confirm.setEnabled(false);
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;

            case R.id.authentication_btn_confirm:
                if (isCheck){
                    // Both inputs are trimmed, so a name made only of spaces counts as empty.
                    final String number = et_number.getText().toString().trim();
                    final String name = et_name.getText().toString().trim();
                    try {
                        // IDCardValidate returns an empty string for a valid number and an error
                        // message otherwise; the message is shown as a toast and nothing is sent.
                        // The number is checked before the name, so an invalid number is reported
                        // even when the name is empty.
                        String id = IDCardValidate.IDCardValidate(number);
                        if (!id.equals("")){
                            Toast.makeText(this,""+id,Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // An empty name returns without any message.
                        if ("".equals(name)){
                            return;
                        }

                    } catch (ParseException e) {
                        // Not thrown: an invalid birth date comes back as a message.
                        e.printStackTrace();
                        return;
                    }
                    new AsyncTask<Void,Void,CheckResult>(){

                        @Override
                        protected CheckResult doInBackground(Void... voids) {
                            return GetDataImpl.getInstance(context).setAuthentication(MyApplication.id, number, name);
                        }

                        @Override
                        protected void onPostExecute(CheckResult checkResult) {
                            super.onPostExecute(checkResult);
                            if (checkResult == null){
                                return;
                            }
                            // Success toasts the server's b text and locks the fields as the
                            // status fetch does; isCheck stays true, but the disabled button stops
                            // further submits. Any other a value toasts b and leaves the form
                            // editable for another try.
                            if (checkResult.getA().equals("1")){
                                Toast.makeText(context,checkResult.getB(),Toast.LENGTH_SHORT).show();
                                et_name.setKeyListener(null);
                                et_number.setKeyListener(null);
                                btn_confirm.setEnabled(false);
                            }else {
                                Toast.makeText(context,checkResult.getB(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }
                break;
        }
    }
}
