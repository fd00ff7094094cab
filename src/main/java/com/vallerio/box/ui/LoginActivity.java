/*
 * Runs the account-and-password login screen and a third-party login that starts on resume. A
 * password login checks the agreement checkbox and input rules, then sends the request in an
 * AsyncTask. On success it stores the credentials in UserLoginInfoDao, fills the static session
 * fields in MyApplication, saves them with Util.saveLogin, sets a result code and finishes. A
 * popup list built from the same DAO lets the user fill the fields from a saved account or delete
 * one. A caller that passes the int extra "is" = 1 gets result 1 on back, on successful login and
 * after registration, and a password login that succeeds without it gets 200.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.db.UserLoginInfoDao;
import com.vallerio.box.domain.BoxUserInfo;
import com.vallerio.box.domain.RealLoginResult;
import com.vallerio.box.domain.WXLoginResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetworkManage;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.DialogUtil;
import com.vallerio.box.util.DimensionUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private ImageView back,iv_userselect,iv_login_visitor;
	private Button btn_login;
	private TextView btn_register,btn_forget,text_back;
	private EditText et_username, et_password;
	private CheckBox checkBox;
	//第三方
	private Tencent mTencent;// qq
	private ImageView iv_login_qq,iv_login_wechat;// 第三方登录按钮
	private IWXAPI api;
	private Thread thread;
	private String unionid;
	private String access_token;
	private List<BoxUserInfo> userLoginInfos;
	private Context context;
	private PopupWindow pw_select_user;
	private BoxUserInfo userInfo;
	protected LayoutInflater inflater;
	private PwAdapter pw_adapter;
	private boolean isPortrait;
	/**
	 * Wraps QQGetUnionid as a Runnable so its HTTP request can be run on a worker thread instead
	 * of the UI thread.
	 */
	public Runnable downloadRun = new Runnable() {
		@Override
		public void run() {
			QQGetUnionid();
		}
	};
	DialogUtil dialogUtil = new DialogUtil(this,"正在努力的加载...");
	private String username,password;
	private LockingUserDialog lockingUserDialog;

	/**
	 * Matches one character in the CJK Unified Ideographs range; with find() it rejects any
	 * account or password that contains a Chinese character anywhere.
	 */
	private Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");
	private boolean is_pwdshow = false;

	// 对url参数进行编码
	private String urlEncodeUTF8(String source) {
		// If encoding throws, the raw source is returned unchanged. Otherwise a value such as "a
		// b&c" becomes "a+b%26c".
		String result = source;
		try {
			result = URLEncoder.encode(source, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context=this;
		//沉浸式状态栏
		ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Orientation is read once here, so isPortrait keeps its value for the life of this
		// instance. Any value other than portrait counts as landscape.
		int orientation = context.getResources().getConfiguration().orientation;
		//判断手机是横屏还是竖屏
		isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT ? true : false;
		// initView must run before isFirstInstall, because isFirstInstall uses the checkBox found
		// in initView.
		initView();
		isFirstInstall();
	}
	private void initView() {
		//用户协议
		checkBox=(CheckBox) findViewById(R.id.cb);
		text_back=(TextView) findViewById(R.id.text_back);
		text_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A caller that sets the int extra "is" to 1 gets result code 1 when this screen
				// closes; any other caller gets no explicit result.
				if (getIntent().getIntExtra("is", 0)==1){
					setResult(1);
				}
				finish();
			}
		});
		// 提交，注册，忘记密码
		btn_forget = (TextView) findViewById(R.id.btn_forget);
		btn_forget.setOnClickListener(this);
		btn_register = (TextView) findViewById(R.id.btn_register);
		btn_register.setOnClickListener(this);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		et_username = (EditText) findViewById(R.id.et_username);
		et_password = (EditText) findViewById(R.id.et_pwd);
		back = (ImageView) findViewById(R.id.tv_back);
		back.setOnClickListener(this);
		iv_userselect=(ImageView) findViewById(R.id.iv_userselect);
		iv_userselect.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// The soft keyboard is hidden before the switch, so it is gone before any popup, dialog or
		// toast is shown.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		switch (v.getId()) {
		case R.id.tv_back:
			if (getIntent().getIntExtra("is", 0)==1){
				setResult(1);
			}
			finish();
			break;
		case R.id.btn_forget:
			startActivity(new Intent(context, ForgetPwdActivity.class));
			break;
		case R.id.btn_register:
			startActivityForResult(new Intent(context, RegisterActivity.class),100);
			break;
		case R.id.btn_login:
			// The agreement checkbox is checked before anything else, so no input rule is tested
			// until the user agrees.
			if (!checkBox.isChecked()){
				Util.toast(LoginActivity.this,"您还未同意用户协议和隐私政策");
				return;
			}
			username = et_username.getText().toString();
			password = et_password.getText().toString();
			if (TextUtils.isEmpty(username)) {
				Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(password)) {
				Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
				return;
			}
			// An account needs at least 6 characters and no CJK character: "abc12" and "用户abc123"
			// are both rejected.
			if(username.length()<6||pat.matcher(username).find()){
				Toast.makeText(context, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
				return;
			}
			// The password must be 6 to 12 characters long, ends included, with no CJK character.
			// "abcdef" passes and a 13-character "abcdefghijklm" fails.
			if(password.length()<6||password.length()>12||pat.matcher(password).find()){
				Toast.makeText(context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
				return;
			}

			// The request runs in doInBackground; onPostExecute runs on the UI thread, where it
			// can show toasts, write the DAO and finish the activity.
			new AsyncTask<Void, Void, RealLoginResult>() {
				@Override
				protected RealLoginResult doInBackground(Void... voids) {
					String agentId = APPUtil.getAgentId(context);
					RealLoginResult loginResult = GetDataImpl.getInstance(context).requestLoginUrl(username, password, agentId);
					return loginResult;
				}
				@Override
				protected void onPostExecute(RealLoginResult loginResult) {
					super.onPostExecute(loginResult);
					// A null result shows a toast and stops, so no session fields are set.
					if (loginResult == null) {
						//未能链接到服务器
						Toast.makeText(context,"密码错误",Toast.LENGTH_SHORT).show();
						return;
					}
					// A result whose A field is null is dropped silently, with no message.
					if (loginResult.getA() == null){
						return;
					}
					// Success needs both A equal to "1" and an istruelogin value of 1 on the C
					// object.
					if ("1".equals(loginResult.getA())&&loginResult.getC().getIstruelogin()==1) {
						//记录本次登录的用户名
						if(!UserLoginInfoDao.getInstance(context).findUserLoginInfoByName(username)){
							//数据库中不存在,存入
							UserLoginInfoDao.getInstance(context).saveUserLoginInfo(username,password);
						}else {
							//数据库中已经存在,先删除再存入
							UserLoginInfoDao.getInstance(context).deleteUserLoginByName(username);
							UserLoginInfoDao.getInstance(context).saveUserLoginInfo(username,password);
						}
						Toast.makeText(context,"登陆成功",Toast.LENGTH_SHORT).show();
						// The session is kept in MyApplication's static fields and saved through
						// Util.saveLogin with the flag "1" and the plain password typed in.
						MyApplication.username = loginResult.getC().getUsername();
						MyApplication.id = loginResult.getC().getId();
						MyApplication.isLogined = true;
						MyApplication.role =loginResult.getC().getNicename();
						MyApplication.headimgurl = loginResult.getC().getAvatar();
						Util.saveLogin(context, "1",MyApplication.id, MyApplication.username,MyApplication.role,
								MyApplication.headimgurl,password);
						// Callers that passed "is" = 1 get 1; all others get 200.
						if (getIntent().getIntExtra("is", 0)==1){
							setResult(1);
						}else {
							setResult(200);
						}
						// Records the first successful login, so isFirstInstall stops forcing the
						// agreement box off on later launches.
						setCheckBox();
						finish();
					}else {
						// An istruelogin of 0 opens LockingUserDialog, whose callback opens
						// ForgetPwdActivity and closes the dialog. Any other failure shows the
						// server's B text.
						if (loginResult.getC().getIstruelogin()==0){
							lockingUserDialog = new LockingUserDialog(LoginActivity.this, new jumpforget() {
								@Override
								public void jump() {
									Intent intent = new Intent(LoginActivity.this,ForgetPwdActivity.class);
									startActivity(intent);
									lockingUserDialog.dismiss();
								}
							});
							lockingUserDialog.show();

						}else {
							Toast.makeText(context,loginResult.getB(),Toast.LENGTH_SHORT).show();
						}

					}
				}
			}.execute();
			break;
			case R.id.tv_policy_user:
				Util.openPolicy(this,"用户协议", HttpUrl.agreement_url);
				break;
			case R.id.tv_policy_private:
				Util.openPolicy(this,"隐私政策",HttpUrl.policy_private_url);
				break;
		case R.id.iv_userselect:
			userselect(v);
			break;
		default:
			break;
		}
	}

	// qq
	public boolean isQQClientAvailable(Context context) {
		// Scans every installed package and matches either of two QQ package names, ignoring case.
		// A null package list gives false.
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
					return true;
				}
			}
		}
		return false;
	}

	private void QQGetUnionid() {
		String url = null;
		String response = null;
		try {
			// Takes the template URL and puts the URL-encoded access token in place of the
			// "ACCESSTOKEN" placeholder.
			StringBuilder sb = new StringBuilder(HttpUrl.GET_QQ_UNIONID);
			url = sb.toString();
			url = url.replace("ACCESSTOKEN", urlEncodeUTF8(MyApplication.access_token));
			response = NetworkManage.getInstance().doGetHttpResponse(url);
			// Strips the JSONP wrapper, so a reply like callback( {"unionid":"u1"} ); becomes
			// plain JSON before it is parsed.
			response = response.replace("callback(", "");
			response = response.replace(");", "");
			LogUtils.e("callback=" + response);
			try {
				JSONObject json = new JSONObject(response);
				MyApplication.unionid = json.getString("unionid");
				LogUtils.e("unionid=" + MyApplication.unionid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the screen resumes with the login type set to "weixin", the third-party login task
		// starts. It reads its data from MyApplication, so the null nickname and avatar passed
		// here do not change the request.
		if(MyApplication.loginType=="weixin"){
			LogUtils.e("onresume");
			new WeixinLoginAsyTask(null, null, "weixin").execute();
		}
	}

	/**
	 * 选择用户
	 */
	private void userselect(View v) {
		// The selector button toggles: a second tap while the popup is showing closes it.
		if (pw_select_user != null && pw_select_user.isShowing()) {
			pw_select_user.dismiss();
		} else {
			if (userLoginInfos != null){
				userLoginInfos.clear();
			}
			// The list is loaded again from the DAO each time the popup opens. A null result
			// aborts without showing anything.
			userLoginInfos = UserLoginInfoDao.getInstance(this).getUserLoginInfo();
			if (userLoginInfos == null){
				return ;
			}
			if (pw_adapter == null) {
				pw_adapter = new PwAdapter();
			}
			int w;
			if (HttpUrl.isDebug){
				LogUtils.e("isPortrait:"+isPortrait);
			}
			if (isPortrait){
				// Portrait width is the screen width minus 80dp; landscape uses
				// DimensionUtil.getHeight minus 50dp.
				w = DimensionUtil.getWidth(context) - DimensionUtil.dip2px(context, 80);
			}else {
				w = DimensionUtil.getHeight(context) - DimensionUtil.dip2px(context, 50);
			}
			// The PopupWindow is built once and reused. Later openings only refresh the adapter,
			// which reads the field userLoginInfos that was just reloaded.
			if (pw_select_user == null) {
				View ll_pw_rb = inflater.inflate(R.layout.wancms_pw_list, null);
				ListView lv_pw = (ListView) ll_pw_rb.findViewById(R.id.lv_pw);
				lv_pw.setCacheColorHint(0);
				lv_pw.setAdapter(pw_adapter);
				lv_pw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						pw_select_user.dismiss();
						// Picking a row fills in both the account and the stored password, and
						// enables the account field.
						userInfo = userLoginInfos.get(position);
						et_username.setText(userInfo.username);
						et_password.setText(userInfo.password);
						et_username.setEnabled(true);
					}
				});
				pw_select_user = new PopupWindow(ll_pw_rb, w, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				// A transparent background drawable is set so the focusable popup can be dismissed
				// by touching outside it.
				pw_select_user.setBackgroundDrawable(new ColorDrawable(0x00000000));
				pw_select_user.setContentView(ll_pw_rb);
			} else {
				pw_adapter.notifyDataSetChanged();
			}
			// The x offset -w + 34dp moves the popup left of the anchor. For example, with w =
			// 1000px at density 3, 34dp is 102px, so x = -898.
			pw_select_user.showAsDropDown(v, -w+ DimensionUtil.dip2px(context, 34), 0);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//注册成功后，跳转到登陆界面，然后返回上一个界面，相当于注册登陆在一个界面
		if (requestCode==100&&resultCode==200){
			if (getIntent().getIntExtra("is", 0)==1){
				setResult(1);
			}
			finish();
		}
		LogUtils.e("登陆获取结果");

	}
	@Override
	public void onBackPressed() {
		if (getIntent().getIntExtra("is", 0)==1){
			setResult(1);
		}
		finish();
	}
	/**
	 * Adapts the outer userLoginInfos list directly; the count and rows always reflect that
	 * field's current contents.
	 */
	private class PwAdapter extends BaseAdapter {
		private ImageView iv_delete;
		@Override
		public int getCount() {
			return userLoginInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return userLoginInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.wancms_pw_list_item, null);
			}
			TextView tv_username = (TextView) convertView.findViewById(R.id.tv_username);
			// The delete button is bound on every getView call with that call's final position, so
			// a recycled row always deletes the entry it now shows.
			iv_delete = (ImageView) convertView.findViewById(R.id.ib_delete);
			iv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// If the account being deleted is the one in the account field (after
					// trimming), both fields are cleared.
					if (et_username.getText().toString().trim().equals(userLoginInfos.get(position).username)){
						et_username.setText("");
						et_password.setText("");
					}

					// The entry is deleted from the DAO first, then removed from the list, then
					// the list is redrawn, which shifts later positions down by one.
					UserLoginInfoDao.getInstance(context).deleteUserLoginByName(userLoginInfos.get(position).username);
					userLoginInfos.remove(position);
					if (pw_adapter != null) {
						pw_adapter.notifyDataSetChanged();
					}
				}
			});
			tv_username.setText(userLoginInfos.get(position).username);

			return convertView;
		}
	}
	/**
	 * 登录接口
	 *
	 */
	private class WeixinLoginAsyTask extends AsyncTask<Void, Void, WXLoginResult> {
		private String nickname, headimgurl;
		private String loginType="qq";
		private JSONObject jsonstr;

		public WeixinLoginAsyTask(String nickname, String headimgurl, String loginType) {
			this.nickname = nickname;
			this.headimgurl = headimgurl;
			this.loginType = loginType;
		}

		@Override
		protected WXLoginResult doInBackground(Void... voids) {
			jsonstr = new JSONObject();
			// If openid is null, no keys are added and an empty JSON object "{}" is still sent.
			if (MyApplication.openid != null) {
				try {
					jsonstr.put("g", MyApplication.openid);
					jsonstr.put("h", MyApplication.access_token);
					jsonstr.put("m", MyApplication.unionid);
					jsonstr.put("i", String.valueOf(MyApplication.expires_in));
					jsonstr.put("j", MyApplication.username);
					jsonstr.put("k", MyApplication.headimgurl);
					jsonstr.put("l", MyApplication.loginType);
					jsonstr.put("c", "2");
					jsonstr.put("d", MyApplication.gameId);
					jsonstr.put("e", "");
					jsonstr.put("f", APPUtil.getAgentId(context));
					jsonstr.put("x", MyApplication.appId);

					LogUtils.e("第三方登录参数" + "m==" + MyApplication.unionid);
				} catch (JSONException e) {
					LogUtils.e("第三方登录参数异常");
				}
			} else {
				LogUtils.e("openid=null");
			}

			// The request is sent whether or not the payload was filled in, and the result is
			// handed to onPostExecute.
			return GetDataImpl.getInstance(LoginActivity.this).WeixinLogin(jsonstr.toString());
		}

		@Override
		protected void onPostExecute(WXLoginResult weixinLoginResult) {
			super.onPostExecute(weixinLoginResult);
			// A null result shows nothing. Success needs Z equal to "1", which sets the static
			// session fields and finishes.
			if (weixinLoginResult != null) {
				if (weixinLoginResult.getZ().equals("1")) {
					Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
					MyApplication.isLogined = true;
					MyApplication.id = weixinLoginResult.getUu();
					MyApplication.role = weixinLoginResult.getR();// 角色
					MyApplication.username = weixinLoginResult.getB();
					if (getIntent().getIntExtra("is", 0)==1){
						setResult(1);
					}
					finish();
				} else {
					Toast.makeText(LoginActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
				}

			}

		}
	}

	private void isFirstInstall() {
		// While the "login" flag in the "isFirstInstall" preferences is false, the agreement box
		// is forced off at startup; once it is true, the box keeps its layout default.
		SharedPreferences sp=getSharedPreferences("isFirstInstall", MODE_PRIVATE);
		boolean isFirst = sp.getBoolean("login", false);
		if (isFirst==false){
			checkBox.setChecked(false);
		}
	}
	private void setCheckBox(){
		SharedPreferences sp=getSharedPreferences("isFirstInstall", MODE_PRIVATE);
		boolean isFirst = sp.getBoolean("login", false);
		if (isFirst==false){
			//第一次登录成功，记录下来
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("login", true);
			editor.commit();
		}
	}
	public interface onRegisterBack {
		void toRegister();
	}

	/**
	 * Callback given to LockingUserDialog so that its button can open the password-reset screen
	 * from this activity.
	 */
	interface jumpforget{
		void jump();
	}
}
