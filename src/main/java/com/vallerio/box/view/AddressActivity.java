/*
 * Screen where the user enters a recipient name, an 11-digit phone number and an address. The
 * input is checked locally, then sent with MyApplication.id and the lid from the starting intent.
 * The upload runs in an AsyncTask, the server's message is toasted, and the screen closes only
 * when the result code is "1". The close icon finishes without sending.
 */
package com.vallerio.box.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

public class AddressActivity extends Activity {
	private EditText editText;
	private ImageView address_iv;
	private Button address_btn_sure;
	private Context context;
	private String name;
	private String tel;
	private String address;
	 private EditText address_et_phonenumber, address_et_adress;
	private String lid;
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.dialog_address);
		context = this;
		// lid comes from the "lid" extra and is sent unchanged. It is null if the starting screen
		// did not supply it.
		lid = getIntent().getStringExtra("lid");
		editText = (EditText) findViewById(R.id.address_et_name);
		address_et_phonenumber = (EditText) findViewById(R.id.address_et_phonenumber);
		address_et_adress = (EditText) findViewById(R.id.address_et_adress);
		address_iv = (ImageView) findViewById(R.id.address_iv);
		address_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddressActivity.this.finish();
			}
		});
		address_btn_sure = (Button) findViewById(R.id.address_btn_sure);
		address_btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				name = editText.getText().toString();
				tel = address_et_phonenumber.getText().toString();
				address = address_et_adress.getText().toString();
				// Checks run in order and stop at the first failure: an empty field, a phone with
				// non-digits, then the length. For example, "12345" passes the digit check but
				// fails the 11-digit rule.
				if(TextUtils.isEmpty(name)||TextUtils.isEmpty(tel)||TextUtils.isEmpty(address)){
					Util.toast(context,"填写的信息不能为空！");
					return;
				}
				if(!tel.matches("[0-9]+")){
					Util.toast(context,"手机号只能为数字！");
					return;
				}
				if(tel.length()!=11){
					Util.toast(context,"手机号只能为11位！");
					return;
				}
				// name, tel and address are fields filled just above, so the background call sends
				// this click's values.
				new AsyncTask<Void,Void, ABCResult>(){
					@Override
					protected ABCResult doInBackground(Void... voids) {
						return GetDataImpl.getInstance(context).putAddressUrl(MyApplication.id,lid,name,tel,address);
					}

					@Override
					protected void onPostExecute(ABCResult s) {
						super.onPostExecute(s);
						Util.toast(context,s.getB());
						if(s.getA().equals("1")){
							finish();
						}
					}
				}.execute();
			}
		});
	}
}
