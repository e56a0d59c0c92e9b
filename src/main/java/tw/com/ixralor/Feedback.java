/*
 * Runs a feedback form that sends the user's question and contact email to the server along with
 * device and app details. On creation a worker thread asks the server for member info using the
 * stored login values, and handlerReUpdate fills the contact field with the returned email. On the
 * send button, sendFeedback and goSend validate the input and build mPost, then sendPostRunnable
 * posts it on another thread. mHandler shows the outcome on the UI thread. Worker threads write
 * jsonObject2, mPost and sendJsonObj, and the handlers read them only after the matching message
 * is sent.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Feedback extends AppPublic {
	private Button 			sendBtn;
	private EditText 		edt_feedback;
	private EditText 		edt_contact;
	private String 			email;
	private String 			resultMsg = "";
	private JSONObject 		sendJsonObj;
	private LinearLayout 	lin_forget_pwd;
	/**
	 * Assigned on the worker thread in getMemberInfo before handlerReUpdate is messaged, so the
	 * handler always sees the response it was signalled for.
	 */
	private JSONObject jsonObject2;

	/**
	 * Built by goSend and read by the sendPostRunnable thread; each send replaces the map rather
	 * than reusing it.
	 */
	HashMap<String, String> mPost;

	/**
	 * Created during activity construction without an explicit Looper, so messages run on the main
	 * thread where touching edt_contact is allowed. An empty email leaves the field untouched.
	 */
	private Handler handlerReUpdate = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (jsonObject2.optBoolean("result")) {
				email = jsonObject2.optString("email");

				if (!email.equals("")) {
					edt_contact.setText(email);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_feedback, getIntent());

		getOSVersion();
		getAppVersion();

		sendBtn = (Button) findViewById(R.id.btn_send);
		edt_feedback = (EditText) findViewById(R.id.edt_feedback);
		edt_contact = (EditText) findViewById(R.id.edt_contact);
		lin_forget_pwd = (LinearLayout) findViewById(R.id.lin_forget_pwd);
		
		// The network call must stay off the main thread; its UI effect goes through
		// handlerReUpdate.
		new Thread() {
			public void run() {
				Feedback.this.getMemberInfo();
			}
		}.start();
		
		lin_forget_pwd.setOnClickListener(forget_pwd);
		sendBtn.setOnClickListener(sendFeedback);
	}

	private void getMemberInfo() {
		try {
			HashMap<String, String> mPost = new HashMap<String, String>();

			mPost.put("module", "members");
			mPost.put("action", "getMemberInfo");
			mPost.put("flag", "2");
			// mid and chkKey come from the private "loginData" preferences and fall back to empty
			// strings when absent.
			mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
			mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));

			jsonObject2 = ok_http(mPost);
			// On a null response no message is sent, so the contact field keeps whatever the user
			// typed.
			if (jsonObject2 != null)
				handlerReUpdate.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private View.OnClickListener sendFeedback = new View.OnClickListener() {
		public void onClick(View v) {
			// Checks run in order: empty feedback first, then empty contact. Text made only of
			// spaces passes both checks.
			if ("".equals(edt_feedback.getText().toString())) {
				showToast("請輸入你的問題");
			} else {
				if (edt_contact.getText().toString().equals("")) {
					showToast("請輸入正確的信箱");
				} else {
					goSend(edt_feedback.getText().toString());
				}
			}
		}
	};

	// 意見表單確定送出
	protected void goSend(String msg) {
		// Length, email and request assembly happen here; the send itself happens on a separate
		// thread.
		String version = getAPP_versionName(); // App的版本
		String version_code = getAPP_versionCode(); // App的版本
		String osVersion = "型號:" + Build.MANUFACTURER + " - " + Build.MODEL
				+ " " + "版本:" + getOS_release(); // OS版本
		String contact = edt_contact.getText().toString();

		// Measured in UTF-16 units via length(), so exactly 300 characters is still accepted.
		if (msg.length() <= 300) {
			boolean chk_email = false;
			
			// indexOf("@") <= 0 rejects both a missing "@" and a leading one, such as "@x.com",
			// before the regex runs.
			if (contact.equals("") || contact.indexOf("@") <= 0 || !isEmail(contact)) 
				chk_email = false;
			else	chk_email = true;
			
			if (chk_email) {
				// The loading dialog stays open until mHandler closes it, on both success and
				// failure.
				showLoading(getCont(), R.string.alt_sending);
				// 包Vars
				mPost = new HashMap<String, String>();
				mPost.put("module", "other");
				mPost.put("action", "goFeedback");
				mPost.put("flag", "2");
				mPost.put("mid", getM_id());
				mPost.put("chkKey", getChkKey());
				mPost.put("msg", msg);
				mPost.put("version", osVersion);
				mPost.put("app_version", version + " - " + version_code);
				mPost.put("contact", contact);

				new Thread(new sendPostRunnable()).start();
			} else
				showToast("請輸入正確的信箱");
		} else {
			closeLoading();
			showToast("最多輸入300字，請減少輸入的字數。");
		}
	}

	public boolean isEmail(String strEmail) {
		Pattern pattern = Pattern
				.compile("^([a-zA-Z0-9_\\-\\.\\+]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$");
		Matcher matcher = pattern.matcher(strEmail);
		return matcher.matches();
	}
	private View.OnClickListener forget_pwd = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(getCont(), AdView.class);
			bundle.putString("adUrl", "http://www.jobsite.example/help-helpser.html?p=que_mem_login_3");
			intent.putExtras(bundle);
			startActivity(intent);
		}
	};
	/**
	 * Sends the current mPost and reports to mHandler with what 0 on any response or 9 on null.
	 */
	class sendPostRunnable implements Runnable {
		public sendPostRunnable() {

		}

		@Override
		public void run() {
			sendJsonObj = ok_http(mPost);

			if (sendJsonObj != null) {
				mHandler.sendEmptyMessage(0);
			} else {
				mHandler.sendEmptyMessage(9);
			}
		}
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 9) {
				closeLoading();
				showToast(R.string.toast_connWarning);
			} else {
				// optString yields "" when the server omits "msg". Only the feedback text is
				// cleared; the contact field is kept.
				resultMsg = sendJsonObj.optString("msg");
				edt_feedback.setText("");
				closeLoading();
				showToast(resultMsg);
			}
		}
	};
}
