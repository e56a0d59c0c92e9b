/*
 * Carries a Facebook sign-in through to the app's own member login. The constructor sets read
 * permissions on the login button, registers the Facebook callback, and has AppPublic pass
 * activity results to the CallbackManager. A successful login fetches the profile with a Graph
 * "me" request. That leads to background server calls: doFacebookLogin, then either
 * getFacebookLoginView or login. Each worker thread posts its outcome to a Handler that updates
 * the screen. The steps share the fields resultJson, fb_token, fbStep and jsonObject, and each
 * server call overwrites jsonObject before its handler reads it.
 */
package tw.com.ixralor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.socks.library.KLog;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeEditOtherAddView;
import tw.com.ixralor.utils.DialogUtils;

/**
 * The click listener has no cases in onClick, so clicks reaching it change nothing.
 */
public class FBLogin implements View.OnClickListener{

	private Context mContext;
	private AppPublic mAppPublic;
	private CallbackManager mCallbackManager;
	private LoginButton mLoginButton;
	/**
	 * jsonObject always holds the latest server response, replaced by each of the three calls;
	 * resultJson is the Graph profile that every later request reads its id, name and email from.
	 */
	private JSONObject jsonObject,resultJson;
	/**
	 * fb_token is the access token string from the successful login; fbStep is the fb_login_step
	 * value from the doFacebookLogin response, read again when login completes.
	 */
	private String fb_token,fbStep;
	
	/**
	 * The context is cast to AppPublic here and to Activity for the retry dialogs, so it must be
	 * both. Permissions and callback are set up before the user can tap the button.
	 */
	FBLogin(Context context,CallbackManager callbackManager,LoginButton loginButton) {
		mContext=context;
		mAppPublic=(AppPublic)context;
		mCallbackManager=callbackManager;
		mLoginButton=loginButton;
		// These permissions cover the email and birthday fields asked for in the Graph request
		// below.
		mLoginButton.setReadPermissions(Arrays.asList("user_birthday","email"));
		mLoginButton.registerCallback(mCallbackManager, callback);
		mAppPublic.setOnActivityResultListener(activityResultListener);
	}
	
	private AppPublic.ActivityResultListener activityResultListener=new AppPublic.ActivityResultListener() {

		@Override
		public void onResult(int requestCode, int resultCode, final Intent data) {
			KLog.d("shawn44", requestCode+"::"+resultCode+"::"+data);
			// Without this forwarding, the Facebook login screen's result never reaches the
			// callback below.
			mCallbackManager.onActivityResult(requestCode, resultCode, data);
			}
	};
	
	
	private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
	    @Override
	    public void onSuccess(final LoginResult loginResult) {
	    	// Only the token string is kept, because the SDK session is logged out as soon as the
	    	// profile arrives.
	    	fb_token=loginResult.getAccessToken().getToken();
			GraphRequest request = GraphRequest.newMeRequest(
					loginResult.getAccessToken(),
					new GraphRequest.GraphJSONObjectCallback() {
						@Override
						public void onCompleted(JSONObject object, GraphResponse arg1) {
							// The profile is kept both here and in the shared AppPublic.FBResult,
							// then handed to the handler so the server step starts from a message
							// rather than inside the request callback.
							resultJson=object;
							AppPublic.FBResult=object;
							KLog.d("shawn4474", "resultJson:"+resultJson);
							handler.sendEmptyMessage(0);
						}
					});

			Bundle parameters = new Bundle();
			// age_range comes back as an object; BankLogin sends only its min value.
			parameters.putString("fields", "id,name,email,gender,age_range,birthday");
			request.setParameters(parameters);
			request.executeAsync();
	    }

	    @Override
	    public void onCancel() {
	    	// Logs out so a cancelled attempt leaves no Facebook session behind before the toast
	    	// is shown.
	    	LoginManager.getInstance().logOut();
	    	handler.sendEmptyMessage(55);
	    }

	    @Override
	    public void onError(FacebookException e) {
	    	KLog.d("shawn4474", "onError e:"+e);
	    	handler.sendEmptyMessage(55);
	    }
	};
	
	/**
	 * what 0 means the profile arrived, and what 55 means the login was cancelled or failed. Runs
	 * on the thread that built FBLogin.
	 */
	private android.os.Handler handler=new android.os.Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// The profile and token are already stored in fields, so the Facebook session is
				// dropped before the server login starts.
				LoginManager.getInstance().logOut();
				doBankLogin();
				break;
			case 55:
				mAppPublic.showToast("請關掉APP重新嘗試一次");
				break;
			}
		}
	};
	
	/**
	 * The network call runs on a new thread, and its result comes back through BankLoginHandler.
	 */
	private void doBankLogin(){
		new Thread(){ public void run() { super.run(); BankLogin();	} }.start();
	}
    
	/**
	 * The age_range_min entry falls back to "" when there is no age_range object; for example,
	 * age_range {"min":21} sends "21".
	 */
	private void BankLogin() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("module", "members");
		paramsMap.put("action", "doFacebookLogin");
		paramsMap.put("flag", "2");
		paramsMap.put("fb_id", resultJson.optString("id"));
		KLog.d("shawn0011", "fb_id:"+resultJson.optString("id"));
		paramsMap.put("fb_token", fb_token);
		paramsMap.put("name", resultJson.optString("name"));
		KLog.d("shawn4474", resultJson.optString("email")==null?"":resultJson.optString("email"));
		paramsMap.put("email", resultJson.optString("email")==null?"":resultJson.optString("email"));
		// The email is saved to clientInfo preferences even when it is empty, before the server
		// answers.
		mAppPublic.setPreferences("clientInfo", "email", resultJson.optString("email"));
		paramsMap.put("age_range_min", resultJson.optJSONObject("age_range")==null?"":resultJson.optJSONObject("age_range").optString("min"));
		jsonObject = mAppPublic.ok_http(paramsMap);
		if (jsonObject != null) {
			// Success needs result true and noData false, and it sends 0. Any other reply sends
			// 50, and a null response from ok_http sends 99.
			if (jsonObject.optBoolean("result")&&!jsonObject.optBoolean("noData")) {
				BankLoginHandler.sendEmptyMessage(0);
			} else {
				BankLoginHandler.sendEmptyMessage(50);
			}
		} else {
			BankLoginHandler.sendEmptyMessage(99);
		}
	}
	
	
	/**
	 * Every message logs out of Facebook and closes the loading view first. For case 0, step "1"
	 * fetches the profile view, step "done" stores m_id and logs in, and any other step does
	 * nothing. Case 50 has no further action.
	 */
	private Handler BankLoginHandler = new Handler() {
		public void handleMessage(Message msg) {
			LoginManager.getInstance().logOut();
			mAppPublic.closeLoading();
			switch (msg.what) {
			case 0:
				fbStep=jsonObject.optString("fb_login_step");
				if(jsonObject.optString("fb_login_step").equals("1")){
					doBankLoginView();
				}else if(jsonObject.optString("fb_login_step").equals("done")){
					mAppPublic.setPreferences("loginData", "mid", jsonObject.optString("m_id"));
					doLogin();
				}
				break;
			case 99:
				// The retry dialog is shown only while the activity is not finishing; OK repeats
				// the same server call.
				if (!mAppPublic.isFinishing()) {
					DialogUtils.showDialog_two((Activity) mContext,
							new DialogUtils.DialogListener() {
								@Override
								public void ok() {
									doBankLogin();
								}
								@Override
								public void cancel() {}
							});
				}
				break;
			}
		}
	};

	/**
	 * The loading view is shown on the calling thread before the worker starts;
	 * BankLoginViewHandler closes it.
	 */
	private void doBankLoginView(){
		mAppPublic.showLoading_nocancel(mAppPublic.getCont(), "讀取中");
		new Thread(){ public void run() { super.run(); BankLoginView();	} }.start();
	}
    
	private void BankLoginView() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("module", "members");
		paramsMap.put("action", "getFacebookLoginView");
		paramsMap.put("flag", "2");
		paramsMap.put("fb_id", resultJson.optString("id"));
		paramsMap.put("fb_token", fb_token);
		jsonObject = mAppPublic.ok_http(paramsMap);
		if (jsonObject != null) {
			if (jsonObject.optBoolean("result")&&!jsonObject.optBoolean("noData")) {
				// The raw response is saved as a string under the test preferences, key FBLOGIN.
				mAppPublic.setPreferences("test", "FBLOGIN", ""+jsonObject);
				BankLoginViewHandler.sendEmptyMessage(0);
			} else {
				BankLoginViewHandler.sendEmptyMessage(50);
			}
		} else {
			BankLoginViewHandler.sendEmptyMessage(99);
		}
	}
	
	private android.os.Handler BankLoginViewHandler = new android.os.Handler() {
		public void handleMessage(android.os.Message msg) {
			mAppPublic.closeLoading();
			switch (msg.what) {
			case 0:
				// The resume editor opens with the Facebook data and the fbStep saved earlier,
				// fbMain carrying the email, and then the current activity finishes.
				Intent i = new Intent();
				Bundle b = new Bundle();
				i.setClass(mContext, ResumeEditOtherAddView.class);
				b.putInt("BACK_ACT", mAppPublic.getLayout());
				b.putBoolean("isFBLogin", true);
				b.putString("fbJson", ""+jsonObject);
				b.putString("fbStep", fbStep);
				b.putString("fbToken", fb_token);
				b.putString("fbId", resultJson.optString("id"));
				b.putString("fbMain", resultJson.optString("email"));
				i.putExtras(b);
				mAppPublic.startActivity(i);
				mAppPublic.finish();
				mAppPublic.pageChange(2);
				break;
			case 50:

				break;
			case 99:
				if (!mAppPublic.isFinishing()) {
					DialogUtils.showDialog_two((Activity) mContext,
							new DialogUtils.DialogListener() {
								@Override
								public void ok() {
									doBankLoginView();
								}
								@Override
								public void cancel() {}
							});
				}
				break;
			}
		}
	};
	
	private void doLogin(){
		new Thread(){ public void run() { super.run(); Login();	} }.start();
	}
    
	/**
	 * Sends the device identifiers with the m_id saved at the done step. Success needs result to
	 * read "1" as a string; a numeric 1 also passes, since optString converts it.
	 */
	private void Login() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("module", "members");
		paramsMap.put("action", "login");
		paramsMap.put("flag", "2");
		paramsMap.put("IMEI", mAppPublic.getImei());
		paramsMap.put("SN", mAppPublic.getSerial());
		paramsMap.put("UUID", mAppPublic.getUUID());
		paramsMap.put("macaddr", mAppPublic.getMAC_ADDR());
		paramsMap.put("model", mAppPublic.getOS_name());
		paramsMap.put("version", mAppPublic.getOS_release());
		paramsMap.put("registration_id", mAppPublic.getReg_id());
		paramsMap.put("app_vercode", mAppPublic.getAPP_versionCode()+"");
		paramsMap.put("app_version", mAppPublic.getAPP_versionName()+"");
		paramsMap.put("m_id", mAppPublic.getM_id());
		jsonObject = mAppPublic.ok_http(paramsMap);
		KLog.d("shawn44", "jsonObject:"+jsonObject);

		if (jsonObject != null) {
			if (jsonObject.optString("result").equals("1")) {
				LoginHandle.sendEmptyMessage(1);
			} else {
				LoginHandle.sendEmptyMessage(50);
			}
		} else {
			LoginHandle.sendEmptyMessage(99);
		}
	}
	
	
	Handler LoginHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			mAppPublic.closeLoading();
			// Any msg in the response is shown as a toast before the outcome is handled, whether
			// it succeeded or not.
			if(jsonObject!=null && !jsonObject.isNull("msg"))
				mAppPublic.showToast(jsonObject.optString("msg"));
			switch (msg.what) {
			case 1:
				mAppPublic.goTrackerEvent("fb_login登入", "FB登入");
				mAppPublic.goTrackerEventFB("fb_login", "FB登入");
				mAppPublic.setPreferences("loginData", "name", jsonObject.optString("name"));
				mAppPublic.setPreferences("loginData", "chkKey", jsonObject.optString("chkKey"));
				// Each push flag is stored as "true" only when the server sends "1"; any other
				// value, such as "0", stores "false".
				if (jsonObject.optJSONObject("push").optString("isNofity").equals("1"))
					mAppPublic.setPreferences("client_set", "isNotify", "true");
			 	else mAppPublic.setPreferences("client_set", "isNotify", "false");
				if (jsonObject.optJSONObject("push").optString("isMatch").equals("1"))
					mAppPublic.setPreferences("client_set", "isMatch", "true");
			 	else mAppPublic.setPreferences("client_set", "isMatch", "false");
				if (jsonObject.optJSONObject("push").optString("isVisit").equals("1"))
					mAppPublic.setPreferences("client_set", "isVisit", "true");
			 	else mAppPublic.setPreferences("client_set", "isVisit", "false");
				if (jsonObject.optJSONObject("push").optString("isSystem").equals("1"))
					mAppPublic.setPreferences("client_set", "isSystem", "true");
			 	else mAppPublic.setPreferences("client_set", "isSystem", "false");
				if (jsonObject.optJSONObject("push").optString("isTalk").equals("1"))
					mAppPublic.setPreferences("client_set", "isTalk", "true");
			 	else mAppPublic.setPreferences("client_set", "isTalk", "false");
				Intent i = new Intent();
				Bundle b = new Bundle();
				// The mid saved by BankLoginHandler is replaced with Base64.encode of its bytes,
				// so it is only stored encoded after the login call succeeds.
				mAppPublic.setPreferences("loginData", "mid", Base64.encode(mAppPublic.getPreferencesString("loginData", "mid").getBytes()));
				// fbStep was set by BankLoginHandler before doLogin ran; "done" opens Index, and
				// any other value opens the resume editor as a new member.
				if(fbStep.equals("done")){
					i.setClass(mContext, Index.class);
				}else{
					i.setClass(mAppPublic.getCont(), ResumeEditOtherAddView.class);
					b.putBoolean("isNewMember", true); // 新會員
					b.putString("edit_api", "getResumeOtherFieldView:new_member-a");
					i.putExtras(b);
				}
				mAppPublic.startActivity(i);
				mAppPublic.finish();
				mAppPublic.pageChange(2);
				break;
			case 50:

				break;
			case 99:
				if (!mAppPublic.isFinishing()) {
					DialogUtils.showDialog_two((Activity) mContext,
							new DialogUtils.DialogListener() {
								@Override
								public void ok() {
									doLogin();
								}
								@Override
								public void cancel() {}
							});
				}
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

}
