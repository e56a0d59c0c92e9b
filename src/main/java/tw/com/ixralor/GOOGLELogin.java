/*
 * Runs a Google sign-in for a host activity that must be an AppPublic, then trades the signed-in
 * account for a server session in up to three background requests. signIn starts the Google
 * picker. The result comes back through the listener this object registers with the host, is
 * unpacked in handleSignInResult, and starts BankLogin on a worker thread. Each request posts a
 * code to a Handler bound to the Looper of the thread that built this object: 0 or 1 for success,
 * 50 for rejected, 99 for no response. The fields account, jsonObject and fbStep are written by
 * one step and read by the next, so the steps must run in this order.
 */
package tw.com.ixralor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.socks.library.KLog;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeEditOtherAddView;
import tw.com.ixralor.utils.DialogUtils;

public class GOOGLELogin  implements View.OnClickListener {

	/**
	 * Request code passed to startActivityForResult in signIn. The listener matches on it, so
	 * results from other activities of the host are ignored.
	 */
	private final int RC_SIGN_IN=88;
	private GoogleSignInClient mGoogleSignInClient;
	private GoogleSignInAccount account;
	private JSONObject jsonObject;
	private CallbackManager mCallbackManager;
	private Context mContext;
    private SignInButton mSignInButton;
    private String fbStep;

	/**
	 * The host forwards its activity results here. Only a result carrying RC_SIGN_IN reaches
	 * handleSignInResult.
	 */
	private AppPublic.ActivityResultListener activityResultListener = new AppPublic.ActivityResultListener() {
		@Override
		public void onResult(int requestCode, int resultCode, Intent data) {

			if (requestCode == RC_SIGN_IN) {
				// The Task returned from this call is always completed, no need to attach
				// a listener.
				Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
				handleSignInResult(task);
			}
		}
	};

	private AppPublic mAppPublic;
	/**
	 * The cast needs the Context to be an AppPublic, or it throws ClassCastException. The listener
	 * is registered before any sign-in, so the result of signIn can reach this object.
	 */
	GOOGLELogin(Context CONT) {
		this.mContext=CONT;
		mAppPublic =(AppPublic) mContext;
		mAppPublic.setOnActivityResultListener(activityResultListener);

		// Configure sign-in to request the user's ID, email address, and basic
		// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.build();

		// Build a GoogleSignInClient with the options specified by gso.
		mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
	}
	
	/**
	 * Same setup as the other constructor. It also sends the button's clicks to onClick on this
	 * object.
	 */
	GOOGLELogin(Context CONT, SignInButton signInButton) {
		this.mContext=CONT;
		this.mAppPublic =(AppPublic) mContext;
        this.mSignInButton=signInButton;
        mAppPublic.setOnActivityResultListener(activityResultListener);
        mSignInButton.setOnClickListener(this);
		
		// Configure sign-in to request the user's ID, email address, and basic
		// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.build();

		// Build a GoogleSignInClient with the options specified by gso.
		mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
	}

	/**
	 * getResult throws ApiException when sign-in did not succeed, for example when the user
	 * cancels. That case is only logged, and no server call is made. On success the account is
	 * stored both on the host and in the field, and BankLogin reads the field later.
	 */
	private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		try {
			account = completedTask.getResult(ApiException.class);
			mAppPublic.account=account;
			KLog.d("devtag0011", "account:"+account.getEmail());
			KLog.d("devtag0011", "account:"+account.getDisplayName());
			KLog.d("devtag0011", "account:"+account.getId());
			KLog.d("devtag0011", "account:"+account.getAccount());
			KLog.d("devtag0011", "account:"+account.getPhotoUrl());

			doBankLogin();
		} catch (ApiException e) {
			// The ApiException status code indicates the detailed failure reason.
			// Please refer to the GoogleSignInStatusCodes class reference for more information.
			Log.d("devtag0011", "signInResult:failed code=" + e.getStatusCode());
		}
	}
    
	  /**
	   * Shows a loading dialog that cannot be cancelled, then runs the blocking ok_http call off
	   * the calling thread. The dialog is closed in BankLoginHandler.
	   */
	  private void doBankLogin(){
		  mAppPublic.showLoading_nocancel(mAppPublic.getCont(),"登入中");
		  new Thread(){
			  public void run() {
				  super.run();
				  BankLogin();
			  }
		  }.start();
	  }
	  
	  /**
	   * A null ID token or photo becomes an empty string. For the photo only the path part of the
	   * URI is sent, without scheme or host. The email is saved to preferences before the request
	   * goes out.
	   */
	  private void BankLogin(){
		  HashMap<String, String>data=new HashMap<String, String>();
		  data.put("module", "members");
		  data.put("action", "doGoogleLogin");
		  data.put("flag", "2");
		  data.put("google_id", account.getId());
		  data.put("google_token", account.getIdToken()==null?"":account.getIdToken());
		  data.put("google_photo", account.getPhotoUrl()==null?"":account.getPhotoUrl().getPath());
		  data.put("name", account.getDisplayName());
		  data.put("email", account.getEmail());
		  mAppPublic.setPreferences("clientInfo", "email", account.getEmail());
		  jsonObject=mAppPublic.ok_http(data);
		  KLog.d("devtag0011", "jsonObject:"+jsonObject);
		  
		  // optBoolean returns false for a missing key. So code 0 needs "result" true and "noData"
		  // absent or false. A response like {"result":true,"noData":true} gives 50, and a null
		  // response gives 99.
		  if(jsonObject!=null){
			  if(jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")){
				  BankLoginHandler.sendEmptyMessage(0);
			}else {
				BankLoginHandler.sendEmptyMessage(50);
			}
		}else {
			BankLoginHandler.sendEmptyMessage(99);
		}
	}
	/**
	 * Signs out of the Google client for every code, before anything else. The account field keeps
	 * its value, and the later steps still read it.
	 */
	private  Handler BankLoginHandler = new Handler(){
		public void handleMessage(Message msg) {
			signOut();
			
			mAppPublic.closeLoading();
			
			switch (msg.what) {
			case 0:
				// fbStep is saved because LoginHandle reads it later. Step "1" goes on to the view
				// request, and "done" stores m_id and logs in. Any other value ends the flow with
				// no further action.
				fbStep=jsonObject.optString("google_login_step");
				if(jsonObject.optString("google_login_step").equals("1")){
					doBankLoginView();
				}else if(jsonObject.optString("google_login_step").equals("done")){
					mAppPublic.setPreferences("loginData", "mid", jsonObject.optString("m_id"));
					doLogin();
				}
				break;
			case 99:
				// The dialog is shown only while the host is not finishing. Its ok button reruns
				// the whole BankLogin step with the same account.
				if(!mAppPublic.isFinishing())
				DialogUtils.showDialog_two((Activity)mContext, new DialogUtils.DialogListener() {
					
					@Override
					public void ok() {
						doBankLogin();
					}
					
					@Override
					public void cancel() {
						
					}
				});
				break;
			default:
				
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Second server step, reached when google_login_step is "1". It uses the same
	 * loading-and-thread pattern as doBankLogin.
	 */
	private  void doBankLoginView(){
		  mAppPublic.showLoading_nocancel(mAppPublic.getCont(),"讀取中");
		  new Thread(){
			  public void run() {
				  super.run();
				  BankLoginView();
			  }
		  }.start();
	  }
	  
	  /**
	   * The ID token goes in unchanged here, so it may be null, unlike in BankLogin. This replaces
	   * jsonObject, which the handler then passes on.
	   */
	  private void BankLoginView(){
		  HashMap<String, String>data=new HashMap<String, String>();
		  data.put("module", "members");
		  data.put("action", "getGoogleLoginView");
		  data.put("flag", "2");
		  data.put("google_id", account.getId());
		  data.put("google_token", account.getIdToken());
		  jsonObject=mAppPublic.ok_http(data);
		  KLog.d("devtag0011", "jsonObject:"+jsonObject);
		  
		  if(jsonObject!=null){
			  if(jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")){
				  BankLoginViewHandler.sendEmptyMessage(0);
			}else {
				BankLoginViewHandler.sendEmptyMessage(50);
			}
		}else {
			BankLoginViewHandler.sendEmptyMessage(99);
		}
	}
	
	/**
	 * Code 0 opens ResumeEditOtherAddView and passes it the server reply, the step and the Google
	 * identity. Then it finishes the host. Code 50 closes the loading dialog and nothing more.
	 */
	private  Handler BankLoginViewHandler = new Handler(){
		public void handleMessage(Message msg) {
			mAppPublic.closeLoading();
			switch (msg.what) {
			case 0:
				Intent intent=new Intent();	
				Bundle ResumeBundle=new Bundle();
				intent.setClass(mContext, ResumeEditOtherAddView.class);
				// getLayout is sent as BACK_ACT so the opened screen knows which screen it came
				// from.
				ResumeBundle.putInt("BACK_ACT", mAppPublic.getLayout());
		  		ResumeBundle.putBoolean("isGOOGLELogin", true);
		  		ResumeBundle.putString("fbJson", jsonObject+"");
		  		ResumeBundle.putString("fbStep", fbStep);
		  		ResumeBundle.putString("fbToken", account.getIdToken());
		  		ResumeBundle.putString("fbId", account.getId());
		  		ResumeBundle.putString("fbMail", account.getEmail());
		  		intent.putExtras(ResumeBundle);
				mAppPublic.startActivity(intent);
				mAppPublic.finish();
				mAppPublic.pageChange(2);
				break;
			case 50:
				break;
			case 99:
				if(!mAppPublic.isFinishing())
					DialogUtils.showDialog_two((Activity)mContext, new DialogUtils.DialogListener() {
						
						@Override
						public void ok() {
							doBankLoginView();
						}
						
						@Override
						public void cancel() {
							
						}
					});
				break;
			default:
				
				break;
			}
		}
	};
	
	
	/**
	 * Handles the final login. Any "msg" from the server is shown as a toast before the switch, so
	 * it appears for every code, not only success.
	 */
	Handler LoginHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mAppPublic.closeLoading();
			if(jsonObject!=null && !jsonObject.isNull("msg")) {
				mAppPublic.showToast(jsonObject.optString("msg"));
			}
			switch (msg.what) {
				case 1:
					mAppPublic.goTrackerEvent("google_login登入", "GOOGLE登入");
					mAppPublic.goTrackerEventFB("google_login","GOOGLE登入");
					mAppPublic.setPreferences("loginData", "name", jsonObject.optString("name"));
					mAppPublic.setPreferences("loginData", "chkKey",jsonObject.optString("chkKey"));

					// Each push setting in the reply is stored as "true" only when its value is
					// the string "1". Any other value stores "false".
					if(jsonObject.optJSONObject("push").optString("isNofity").equals("1")){
						mAppPublic.setPreferences("client_set", "isNotify", "true");
					} else {
						mAppPublic.setPreferences("client_set", "isNotify", "false");
					}

					if(jsonObject.optJSONObject("push").optString("isMatch").equals("1")){
						mAppPublic.setPreferences("client_set", "isMatch", "true");
					} else {
						mAppPublic.setPreferences("client_set", "isMatch", "false");
					}

					if(jsonObject.optJSONObject("push").optString("isVisit").equals("1")){
						mAppPublic.setPreferences("client_set", "isVisit", "true");
					} else {
						mAppPublic.setPreferences("client_set", "isVisit", "false");
					}

					if(jsonObject.optJSONObject("push").optString("isSystem").equals("1")){
						mAppPublic.setPreferences("client_set", "isSystem", "true");
					} else {
						mAppPublic.setPreferences("client_set", "isSystem", "false");
					}

					if(jsonObject.optJSONObject("push").optString("isTalk").equals("1")){
						mAppPublic.setPreferences("client_set", "isTalk", "true");
					} else {
						mAppPublic.setPreferences("client_set", "isTalk", "false");
					}

					Intent intent=new Intent();
					Bundle bundle=new Bundle();
					//m_id 以 Base64 編碼後存回
					mAppPublic.setPreferences("loginData", "mid", Base64.encode(mAppPublic.getPreferencesString("loginData","mid").getBytes()));
					// "done" goes to Index. Any other step opens the editor as a new member with a
					// fixed edit_api value.
					if(fbStep.equals("done")) {
						intent.setClass(mContext, Index.class);
					} else {
						intent.setClass(mAppPublic.getCont(), ResumeEditOtherAddView.class);
						bundle.putBoolean("isNewMember", true);
						bundle.putString("edit_api", "getResumeOtherFieldView:new_member-a");
						intent.putExtras(bundle);
					}
					mAppPublic.startActivity(intent);
					mAppPublic.finish();
					mAppPublic.pageChange(2);
					break;
				case 50:

					break;
				case 99:
					// The retry button reruns only the final login request, not the Google steps.
					if (!mAppPublic.isFinishing())
						DialogUtils.showDialog_two((Activity) mContext, new DialogUtils.DialogListener() {

							@Override
							public void ok() {
								doLogin();
							}

							@Override
							public void cancel() {

							}
						});
					break;
				default:

					break;
			}
		}
	};

	/**
	 * Runs Login off the calling thread, because ok_http blocks. No loading dialog is shown here,
	 * but LoginHandle still calls closeLoading.
	 */
	private void doLogin() {
		new Thread() {
			public void run() {
				super.run();
				Login();
			}
		}.start();
	}

	/**
	 * Sends device identifiers, the push registration id, the app version and m_id. Here "result"
	 * is compared as a string. A number 1 or the string "1" gives code 1, but a boolean true
	 * becomes "true" and gives 50.
	 */
	private void Login() {
		HashMap<String,String> data=new HashMap<String,String>();
		data.put("module","members");
		data.put("action","login");
		data.put("flag","2");
		data.put("IMEI", mAppPublic.getImei());
		data.put("SN", mAppPublic.getSerial());
		data.put("UUID", mAppPublic.getUUID());
		data.put("macaddr", mAppPublic.getMAC_ADDR());
		data.put("model", mAppPublic.getOS_name());
		data.put("version", mAppPublic.getOS_release());
		data.put("registration_id", mAppPublic.getReg_id());
		data.put("app_vercode",mAppPublic.getAPP_versionCode()+"");
		data.put("app_version",mAppPublic.getAPP_versionName()+"");
		data.put("m_id", mAppPublic.getM_id());

		jsonObject=mAppPublic.ok_http(data);
		if (jsonObject!=null) {
			if (jsonObject.optString("result").equals("1")) {
					LoginHandle.sendEmptyMessage(1);
				} else {
					LoginHandle.sendEmptyMessage(50);

				}
		}else {
			LoginHandle.sendEmptyMessage(99);
		}
	}
	
	
    /**
     * Public entry point. The account comes back later through activityResultListener, not as a
     * return value.
     */
    public void signIn() {
		Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		mAppPublic.startActivityForResult(signInIntent, RC_SIGN_IN);
	}
    /**
     * The sign-out completes asynchronously. Its outcome is ignored, so the handler goes on
     * without waiting for it.
     */
    private void signOut() {
		mGoogleSignInClient.signOut()
				.addOnCompleteListener(mAppPublic, new OnCompleteListener<Void>() {
					@Override
					public void onComplete(@NonNull Task<Void> task) {
					}
				});
	}
}
