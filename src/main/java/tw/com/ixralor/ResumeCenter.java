/*
 * Shows the logged-in member's resume summary from the server: whether the resume is open, the
 * default resume name, the last update time, email and mobile verification, and the photo. Each
 * row also opens a sub-screen. onCreate binds the views, then a worker thread fetches the resume
 * key and calls getResume, which posts to handlerResume (setResumeField on the UI thread) on
 * success or to noHandler (a retry dialog) on a null response. The response fields, getKey and
 * canGo are written by worker threads or handlers and read later by the touch listeners.
 * Navigation is blocked until the first successful parse.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ResumeCenter extends AppPublic {
	private LinearLayout resume_set_status,resume_resume_all,resume_updata_now,resume_set_photo,resume_mail_chk
	,resume_phone_chk;
	// status 開啟 關閉 色調
	private TextView status,resume_status_l,resume_default,resume_updata_time,resume_photo,resume_mail,resume_phone;
	// 電子履歷
	private ImageView resume_all_icon;	
	private ImageView resume_photo_icon,resume_mail_icon,resume_phone_icon;
	/**
	 * Stays false until setResumeField parses a successful response; until then goNextPag only
	 * shows a loading toast.
	 */
	private boolean getKey = false;
	/**
	 * jsonObject holds the latest getResumeCenter response and jsonObject2 the latest resumeAction
	 * response; worker threads write them and the UI-thread handlers read them.
	 */
	private JSONObject jsonObject,jsonObject2,jsonObject3;
	/**
	 * Volatile because worker threads in onCreate and onResume write it while goNextPag reads it
	 * on the UI thread.
	 */
	private volatile String resume_chkkey_id;
	/**
	 * Filled from the BACK_ACT extra in onStart; it decides whether back just finishes or starts
	 * Index first.
	 */
	private int back_act;
	/**
	 * Set from the verification entries of the response and passed in the extras to every
	 * sub-screen.
	 */
	private boolean isPhoneChk,isEmailChk;
	private boolean isResume = true;
	/**
	 * Hold the error and msg of the resume_update entry from the last parse.
	 */
	private String ReStatus,ReMsg;
	//NO network
	Handler noHandler = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			// If the connection check fails, no retry dialog is shown.
			if(!chkConnection(true)) return;
			// Skips the dialog when the activity is closing, since the window it would attach to
			// is going away.
			if(isFinishing()) return;
			AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(getCont());
			MyAlertDialog.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
			// OK
			DialogInterface.OnClickListener OkClick = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {	
					// The retry runs getResume on a new thread because the network call may not
					// run on the main thread.
					showLoading(getCont(),"讀取中...");
					new Thread() {
						public void run() {
							getResume();
						}
					}.start();				
				}
			};
			// canel
			DialogInterface.OnClickListener noClick = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {			
				};
			};
			// 取消Button
			MyAlertDialog.setPositiveButton("取消", noClick);
			// 重試Button
			MyAlertDialog.setNegativeButton("重試", OkClick);
			// show() throws BadTokenException when the activity's window is no longer valid; it is
			// swallowed so a late message cannot crash the app.
			try {
				MyAlertDialog.show();
			} catch (WindowManager.BadTokenException e) {
			}
		}
	};
	/**
	 * Created on the UI thread at field setup, so worker threads use it to run setResumeField
	 * where views may be touched.
	 */
	protected Handler handlerResume = new Handler(){
		public void handleMessage(Message msg) {
			setResumeField();
		}
	};
	// resume_updata_now 
	String active_msg_tag = "";
	private boolean canGo = true;
	/**
	 * Highlights the refresh row while pressed; on release it asks the server to refresh the
	 * resume, then reloads the summary.
	 */
	private View.OnTouchListener to_updata_now = new View.OnTouchListener() {	
		public boolean onTouch(View v, MotionEvent motionEvent) {
		switch ( motionEvent.getAction() ) {
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundColor(getResources().getColor(R.color.itemClick));				
				break;
			case MotionEvent.ACTION_UP:				
				v.setBackgroundColor(getResources().getColor(R.color.transparent));
				// The refresh request blocks, so the result is handed to handlerReUpdate, and only
				// then is the summary refetched so it can show the new update time.
				new Thread(){
					public void run(){
						setResumeUpdate();
						handlerReUpdate.sendEmptyMessage(0);	
						new Thread() {
							public void run() {
								getResume();
							}
						}.start();
					}
				}.start();
				break;
			case MotionEvent.ACTION_MOVE:
				v.setBackgroundColor(getResources().getColor(R.color.itemClick));
				break;
			case MotionEvent.ACTION_CANCEL:
				v.setBackgroundColor(getResources().getColor(R.color.transparent));
				break;
			default:break;
			}
		// Returning true consumes the DOWN event, which is needed for this view to receive the
		// following MOVE, UP and CANCEL events.
		return true;
		}; 
	};
	
	/**
	 * Builds a listener that captures the row's layout id, so one factory serves the five
	 * navigation rows and goNextPag can tell which one was tapped.
	 */
	private View.OnTouchListener setTchListener(final int lLayoutId) {
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					goNextPag(lLayoutId);
					break;
				case MotionEvent.ACTION_MOVE:
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_CANCEL:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					break;
				default:
					break;
				}
				return true;
			}
		};
		return listener;
	}	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Setting Content View
		setContView(R.layout.act_resume_control_center, this.getIntent());		
		
		btn_back.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// When this screen was opened from the index, finishing alone returns there;
				// otherwise Index is started explicitly before finishing.
				if(back_act == R.layout.act_index){
					finish();
					pageChange(1);					
				}else{
					intent.setClass(getCont(),Index.class);
					startActivity(intent);	
					finish();			
					pageChange(1);
				}
			};
		});
		
		// status
		status = (TextView)findViewById(R.id.status);
		// 功能項目
		resume_set_status = (LinearLayout)findViewById(R.id.set_status);
		resume_resume_all = (LinearLayout) findViewById(R.id.resume_all);
		resume_updata_now = (LinearLayout) findViewById(R.id.updata_now);	
		resume_set_photo = (LinearLayout) findViewById(R.id.set_photo);
		resume_mail_chk = (LinearLayout) findViewById(R.id.mail_chk);
		resume_phone_chk = (LinearLayout) findViewById(R.id.phone_chk);	
		resume_all_icon = (ImageView) findViewById(R.id.resume_all_icon);
		
		resume_set_status.setOnTouchListener(setTchListener(R.id.set_status));
		resume_resume_all.setOnTouchListener(setTchListener(R.id.resume_all));
		resume_updata_now.setOnTouchListener(to_updata_now);
		resume_set_photo.setOnTouchListener(setTchListener(R.id.set_photo));
		resume_mail_chk.setOnTouchListener(setTchListener(R.id.mail_chk));
		resume_phone_chk.setOnTouchListener(setTchListener(R.id.phone_chk));
		
		resume_status_l = (TextView) findViewById(R.id.resume_status);
		resume_default = (TextView) findViewById(R.id.resume_default);
		resume_updata_time = (TextView) findViewById(R.id.resume_updata_time);
		resume_photo = (TextView) findViewById(R.id.resume_photo);
		resume_photo_icon = (ImageView) findViewById(R.id.resume_photo_icon);
		resume_mail = (TextView) findViewById(R.id.resume_mail);
		resume_mail_icon = (ImageView) findViewById(R.id.resume_mail_icon);
		resume_phone = (TextView) findViewById(R.id.resume_phone);
		resume_phone_icon = (ImageView) findViewById(R.id.resume_phone_icon);
		
		// Without a connection, the views stay empty and nothing is fetched.
		if (!chkConnection(true))return;
		// A member who is not logged in is sent to log in, and this screen closes.
		if (!chkLogin()) { reLogin(getLayout()); finish();}
		else {			
			showLoading(getCont(), "載入中");
			mainThread = new Thread() {
				public void run() {					
					// The key is fetched before getResume on the same thread, so it is already set
					// when a successful parse turns getKey true.
					resume_chkkey_id = getResumeKey();
					getResume();
				}
			};
			mainThread.start();
		}
	}
	
	private void goNextPag(int pg) {
		if(getKey){
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// Every sub-screen gets the same extras: the back target, both verification flags and
			// the resume key.
			bundle.putInt("BACK_ACT", R.layout.act_resume_control_center);
			bundle.putBoolean("isPhoneChk", isPhoneChk);
			bundle.putBoolean("isEmailChk", isEmailChk);
			bundle.putString("rchkkey", resume_chkkey_id);
			intent.putExtras(bundle);
			switch (pg) {
			case R.id.set_status: // 履歷狀態
				// canGo is false only when resume_status has neither value "1" nor error "0",
				// meaning no resume exists yet.
				if(canGo){
					intent.setClass(this, ResumeSetting.class);
					startActivity(intent);
					pageChange(2);
				}else{
					showToast("請先建立一份履歷!");
				}
				break;
			// Not gated by canGo, so the member can still reach this screen to create a first
			// resume.
			case R.id.resume_all: // 履歷設定
				intent.setClass(this, ResumeAll_New.class);
				startActivity(intent);
				pageChange(2);
				break;
			case R.id.set_photo: // 大頭照
				if(canGo){
					intent.setClass(this, ResumePhoto.class);
					startActivity(intent);
					pageChange(2);
				}else{
					showToast("請先建立一份履歷!");
				}
				break;
			case R.id.mail_chk: // email認證
				if(canGo){
					intent.setClass(this, ResumeMailChk.class);
					startActivity(intent);
					pageChange(2);
				}else{
					showToast("請先建立一份履歷!");
				}
				break;
			case R.id.phone_chk: // 簡訊認證
				if(canGo){
					intent.setClass(this, ResumePhoneChk.class);
					startActivity(intent);
					pageChange(2);
				}else{
					showToast("請先建立一份履歷!");
				}
				break;

			default:
				break;
			}	
		}else{
			showToast("載入中");
		}
	}

	/**
	 * Runs on a worker thread. mid and chkKey come from the loginData preferences (empty if
	 * absent), and active_msg_time comes from the client preferences. An exception is only
	 * printed, so neither handler gets a message.
	 */
	private void getResume(){
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "getResumeCenter"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("active_msg_time", getPreferencesString("client", "activity_resume")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
			jsonObject = ajax(params, getApiUrl());
			Log.d("dev_log", "jsonObject:"+jsonObject);
			// A null response means the request failed, so the retry dialog is offered instead of
			// parsing.
			if(jsonObject!=null){
				handlerResume.sendEmptyMessage(0);
			}else{
				noHandler.sendEmptyMessage(0);
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void setResumeField(){
		closeLoading();
		try {
			// Parses only when result is true and noData is false; otherwise it shows the server's
			// msg and opens Login with this screen as BACK_ACT.
			if(jsonObject.optBoolean("result")&& !(jsonObject.optBoolean("noData"))){
				JSONObject dd = new JSONObject(jsonObject.toString());
				JSONObject reData2 = new JSONObject();
				JSONObject jobList = new JSONObject();
				reData2 = dd.optJSONObject("reData");
				getKey = true;
				String idx2;
				// Keeps the object under the last key iterated, e.g. reData {"r1":{...}} gives
				// that inner object. With several keys, org.json's key order decides which one
				// wins.
				for (Iterator<?> it22 = reData2.keys(); it22.hasNext();) {
					idx2 = it22.next().toString();
					jobList = reData2.optJSONObject(idx2);
				}
				// Each entry is a JSON object stored as a string and parsed again. A missing key
				// yields "", which throws JSONException, and the parse stops at the catch below
				// with the views set so far left as they are.
				JSONObject jobList2 = new JSONObject(jobList.optString("resume_status"));
				resume_status_l.setText(jobList2.optString("msg"));
				// Example: value "1" shows the open state in green; value "0" with error "0" shows
				// the closed state in red. Both allow navigation; any other combination turns the
				// message red and blanks the status.
				if(jobList2.optString("value").equals("1")){
					status.setText("開啟中");
					status.setTextColor(getResources().getColor(R.color.green));	
					canGo = true;
				}else if (jobList2.optString("error").equals("0")) {
					status.setText("關閉中");
					status.setTextColor(Color.RED);
					canGo = true;
				}else{
					resume_status_l.setTextColor(Color.RED);
					status.setText("");
					canGo = false;
				}
				JSONObject jobList21 = new JSONObject(jobList.optString("resume_name"));
				// Only this exact server message counts as having no resume, which turns the text
				// red and shows the row's alert icon.
				if(jobList21.optString("msg").equals("請先建立個人履歷")){
					resume_default.setText(jobList21.optString("msg"));
					resume_default.setTextColor(getResources().getColor(R.color.red));
					resume_all_icon.setVisibility(View.VISIBLE);
				}else{
					resume_default.setText(jobList21.optString("msg"));
					resume_all_icon.setVisibility(View.INVISIBLE);
				}	
				JSONObject jobList22 = new JSONObject(jobList.optString("resume_update"));
				resume_updata_time.setText(jobList22.optString("msg"));
				ReStatus = jobList22.optString("error");
				ReMsg = jobList22.optString("msg");
				JSONObject jobList23 = new JSONObject(jobList.optString("verify_email_status"));
				resume_mail.setText(jobList23.optString("msg"));
				// error "0" means verified: green text with the icon hidden. Any other value gives
				// red text with the icon visible.
				if(jobList23.optString("error").equals("0")){					
					isEmailChk = true;
					resume_mail.setTextColor(getResources().getColor(R.color.green));
					resume_mail_icon.setVisibility(View.INVISIBLE);
				}else{					
					isEmailChk = false;
					resume_mail.setTextColor(getResources().getColor(R.color.red));
					resume_mail_icon.setVisibility(View.VISIBLE);
				}
				JSONObject jobList24 = new JSONObject(jobList.optString("verify_mobile_status"));
				resume_phone.setText(jobList24.optString("msg"));
				if(jobList24.optString("error").equals("0")){					
					isPhoneChk = true;
					resume_phone.setTextColor(getResources().getColor(R.color.green));
					resume_phone_icon.setVisibility(View.INVISIBLE);
				}else{					
					isPhoneChk = false;
					resume_phone.setTextColor(getResources().getColor(R.color.red));
					resume_phone_icon.setVisibility(View.VISIBLE);
				}
				JSONObject jobList25 = new JSONObject(jobList.optString("photo_path"));
				resume_photo.setText(jobList25.optString("msg"));
				if(jobList25.optString("error").equals("0")){
					resume_photo.setTextColor(getResources().getColor(R.color.green));
					resume_photo_icon.setVisibility(View.INVISIBLE);
				}else{
					resume_photo.setTextColor(getResources().getColor(R.color.red));
					resume_photo_icon.setVisibility(View.VISIBLE);
				}
			}else {
				showToast(jsonObject.optString("msg"));				
				Intent aidIntent = new Intent();
				aidIntent.setClass(this, Login.class);
				Bundle bundle = new Bundle();
				bundle.putInt("BACK_ACT", R.layout.act_resume_control_center);
				aidIntent.putExtras(bundle);
				startActivity(aidIntent);
				pageChange(2);    
			}										
		} catch (Exception e) {
			// Reports the exception, the member id and the raw response to the tracker, so a
			// malformed response can be traced.
			goTrackerEvent("Exception專區", "e"+e+":mid="+getM_id()+":jsonObject:"+jsonObject);
			e.printStackTrace();
		}
	}
	/**
	 * Sends resumeAction with type 2. On an exception, jsonObject2 keeps its previous value, which
	 * handlerReUpdate then reads.
	 */
	private void setResumeUpdate(){
		try{
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type", "2"));
			jsonObject2 = ajax(params, getApiUrl());
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Does nothing on a null response. When result is false, it treats the login as invalid: it
	 * logs out, closes and asks for login again. Otherwise it toasts the server msg, or a default
	 * success text when msg is empty.
	 */
	private Handler handlerReUpdate = new Handler() {	
		@Override
		public void handleMessage(Message msg) {			
			closeLoading();
			if(jsonObject2 == null) return;
			if(!jsonObject2.optBoolean("result")){	
				logout();			
				finish();
				reLogin(R.layout.act_resume_control_center);				
			}else{				
				showToast(jsonObject2.optString("msg").equals("")?"更新履歷成功":jsonObject2.optString("msg"));
			}
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true; other keys go to the default handling.
		boolean flag = true;
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		if(keyCode==KeyEvent.KEYCODE_BACK){			
			// Same rule as the on-screen back button: finish alone when opened from the index,
			// otherwise start Index first.
			if(back_act == R.layout.act_index){
				finish();
				pageChange(1);
			}else{
				intent.setClass(getCont(),Index.class);
				startActivity(intent);
				finish();
				pageChange(1);
			}			
			pageChange(1);
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		
		return flag;
	}
	@Override
	protected void onResume() {		
		super.onResume();
		// Refreshes the resume key each time the screen returns to the foreground, off the main
		// thread since it may use the network.
		new Thread() {
			public void run() {
				resume_chkkey_id = getResumeKey();
			}
		}.start();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Refetches the summary after a sub-screen closes so its changes appear. Unlike onCreate,
		// a lost login calls reLogin without finishing this screen.
		if (!chkConnection(true))return;
		if (chkLogin()) {
			new Thread() {
				public void run() {
					getResume();
				}
			}.start();
		} else {
			reLogin(getLayout());
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		try{
			// getInt returns 0 when BACK_ACT is absent, so back_act then differs from act_index
			// and back goes through Index.
			Bundle getB = this.getIntent().getExtras();
	        if(getB!=null) back_act = getB.getInt("BACK_ACT");
		}catch(NullPointerException e){
		}	
	}
}
