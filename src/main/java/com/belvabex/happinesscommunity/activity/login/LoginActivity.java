/*
 * Runs the login screen: it prefills the stored phone, checks the typed account and password
 * locally, and posts them to LoginService. On success it stores the returned token, ids and
 * profile in SePref and DataCacheManager, registers a JPush alias, opens a home screen and closes
 * itself. A login starts from the login text or the keyboard's done action, and the eye icon
 * toggles whether the password is visible. The field in is reused for every outgoing Intent.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.company.EnterPriseHomeActivity;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.entity.LoginBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.SecureUtils;
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {

	private Intent in;



	/**
	 * False means the next tap on the eye icon switches the field to visible text.
	 */
	private boolean isPassShow = false;

	private static final String USER_NAME_ERROR = "请输入账号";
	private static final String USER_PASSWORD_ERROR = "请输入密码";
	private static final String USER_ERROR = "账号密码错误";


	@Bind(R.id.edit_userPass)
	EditTextWithDel editUserPass;
	@Bind(R.id.edit_userName)
	EditTextWithDel editUserName;
	@Bind(R.id.img_login_seePass)
	ImageView img_login_seePass;

	/**
	 * Kept from the last login attempt so that saveUser can store the typed account after the
	 * request returns.
	 */
	private String userName;



	@Override
	protected int getLayoutId() {
		return R.layout.login_activity;
	}

	@Override
	protected void init() {
		setTitleVisibility(false);
		StatusBarCompat.transStatusBar(this);

		Utils.setFilter(editUserPass);

		editUserName.requestFocus();
		// An empty or null stored value leaves the field blank; otherwise the cursor is placed
		// after the prefilled text.
		String pl = SePref.getPrePhone();
		if(!TextUtils.isEmpty(pl)){
			editUserName.setText(pl);
			editUserName.setSelection(editUserName.length());
		}

		editUserPass.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				if (i == EditorInfo.IME_ACTION_DONE) {		//点击软键盘上完成按钮登录
					login();
				}
				// Returning false leaves the event unconsumed, so the keyboard's default done
				// handling still runs after login starts.
				return false;
			}
		});

	}

	@OnClick({ R.id.text_login_index  ,R.id.img_login_seePass,R.id.tx_register,R.id.tx_forgot_password })
	public void onClick(View view) {
		// Clicks that Utils.isFastDoubleClick flags are ignored entirely, on top of the binder's
		// debouncing.
		if (!Utils.isFastDoubleClick()) {
			switch (view.getId()) {
				case R.id.text_login_index:
					login();
					break;
				case R.id.img_login_seePass:		//显示密码
					isPassShow = !isPassShow;		//取反

					if(isPassShow){
						img_login_seePass.setImageResource(R.mipmap.see_pass_icon);
						editUserPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					}else{
						img_login_seePass.setImageResource(R.mipmap.not_see_pass_icon);
						editUserPass.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					}
					// Puts the cursor back at the end of the password after the input type
					// changes, in either branch.
					editUserPass.setSelection(editUserPass.length());
					break;
				case R.id.tx_register:
					in = new Intent(this, ChooseHousesActivity.class);
					startActivity(in);
					break;
				case R.id.tx_forgot_password:
					in = new Intent(this, FindPassFirstActivity.class);
					startActivity(in);
					break;
			}
		}

	}

	private void login() {
		userName = editUserName.getText().toString();
		String userPass = editUserPass.getText().toString();
		// Checks run in order and stop at the first failure: both empty, name empty, password
		// empty, then length. For example, a 7-character account with a 6-character password shows
		// USER_ERROR and sends no request.
		if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(userPass)) {
			ToastUtil.show("请输入账号和密码");
		} else if (TextUtils.isEmpty(userName)) {

			ToastUtil.show(USER_NAME_ERROR);

		} else if (TextUtils.isEmpty(userPass)) {

			ToastUtil.show(USER_PASSWORD_ERROR);

		} else if (userName.length() < 8 || userPass.length() < 6) {
			ToastUtil.show(USER_ERROR);
		} else {
			Map<String ,String> map = new HashMap<String, String>();
			map.put("username",userName);
			// The password is sent as the value SecureUtils.getMD5 returns, not as typed.
			map.put("password",SecureUtils.getMD5(userPass));

			showLoading();
			enqueue(createCallService(LoginService.class).login(map),new RetrofitCallbackListener<LoginBean>() {
				@Override
				public void onSuccess(Call<LoginBean> call, LoginBean result) {
					// The loading indicator is dismissed on both paths; a success with null data
					// leaves the user on this screen with no message.
					misLoading();
					if(result.getData()!=null){
						saveUser(result.getData());
					}
				}

				@Override
				public void onError(String msg) {
					misLoading();
					ToastUtil.show(msg);
				}
			});

		}

	}

	private void saveUser(LoginBean.LoginBeanData loginData) {
		// Only a user type of "107", compared ignoring case, opens the enterprise home; any other
		// value, including null, opens HomeActivity.
		boolean isCompanyAccount = "107".equalsIgnoreCase(loginData.getUserType());
		DataCacheManager.getInstance().setUser(loginData.transform());
		SePref.putToken(loginData.getToken());
		SePref.putUserId(loginData.getUserId());
		SePref.putUserPhone(loginData.getMobileNum());
		SePref.putCommunityName(loginData.getUserName());
		SePref.putAlisa(loginData.getAlias());
		// This second write replaces the mobile number stored three lines above with the typed
		// account name.
		SePref.putUserPhone(userName);
		SePref.putCommunityId(loginData.getCommunityId());

		// Registers the alias with JPush using sequence 1, converting the alias to text whatever
		// its type.
		JPushInterface.setAlias(this, 1, String.valueOf(loginData.getAlias()));

		if (isCompanyAccount) {
			in = new Intent(LoginActivity.this, EnterPriseHomeActivity.class);
		} else {
			in = new Intent(LoginActivity.this, HomeActivity.class);
		}
		startActivity(in);
		// Finishing removes the login screen, so pressing back from the home screen does not
		// return here.
		finish();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A stored token on a new intent skips straight to HomeActivity whatever the user type;
		// with no token the screen stays as it is.
		if(!TextUtils.isEmpty(SePref.getToken())){
			in = new Intent(LoginActivity.this, HomeActivity.class);
			startActivity(in);
			finish();
		}
	}
}
