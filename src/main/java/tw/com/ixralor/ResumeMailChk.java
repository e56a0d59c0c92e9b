/*
 * Shows the résumé e-mail address and its verification state, and lets the user change the address
 * or ask for verification. onCreate and onRestart load résumé data on a worker thread through
 * getResumeMail, and handlerResumeMail_ then runs setResumeField, which fills the address and sets
 * the button from "verify_email_status". The edit dialog sends the new address through
 * setResumeMail (type "1"), and the check button sends the shown address through chkResumeMail
 * (type "2"). Each worker method posts its reply to its own handler, which closes the loading
 * dialog on the UI thread. After a check, mail() may open a webmail page in AdView. The fields
 * email, email2, isChked and jsonObject are written on one side of this hand-off and read on the
 * other.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.BadTokenException;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ResumeMailChk extends AppPublic {
	
	private Button mail_check, mail_change;
	private TextView mail_chked, resume_mail_text;
	private String email, email2;
	private JSONObject jsonObject;
	/**
	 * Set true only when setResumeField sees status "1"; goCheck then refuses a new check, and any
	 * address edit sets it back to false.
	 */
	private boolean isChked = false;
	private LinearLayout resume_mail;
	Dialog MailIn;
	/**
	 * Layout id from the "BACK_ACT" extra, read by goBack; it stays 0 when the intent has no
	 * extras.
	 */
	private int back_act;
	/**
	 * Limits setResumeField to one automatic reload per run of failures.
	 */
	private boolean resumeRetried = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_emailchk,getIntent());
		
		mail_chked = (TextView) findViewById(R.id.mail_chked);
		resume_mail_text = (TextView) findViewById(R.id.resume_mail_text);
		mail_change =(Button) findViewById(R.id.mail_change);
		mail_check =(Button) findViewById(R.id.mail_check);
		resume_mail = (LinearLayout) findViewById(R.id.resume_mail);
		
		mail_check.setOnClickListener(goCheck);
		mail_change.setOnClickListener(goChange);
				
		// This is only the layout's initial text; setResumeField overwrites email once the load
		// succeeds.
		email = resume_mail_text.getText().toString();
		
		// Loading starts only if the connection check passes; a missing login goes to reLogin and
		// closes this screen.
		if (chkConnection(true)) { // 檢查網路連線
			if (chkLogin()) {
				showLoading(this, "", "載入中");
				new Thread() { public void run() { getResumeMail(); }}.start();
			} else {
				reLogin(getLayout());
				finish();
			}
		}
		
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			back_act = bundle.getInt("BACK_ACT");
			Log.d("aa", "back_act:" + back_act);
		}
		
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		
		resume_mail.setOnTouchListener(setTchListener(R.id.resume_mail));
	}
	
	
	/**
	 * Highlights the row while it is pressed or dragged and clears the highlight on up or cancel.
	 * ACTION_UP also opens the edit dialog. Returning true consumes the gesture so the later
	 * events keep arriving.
	 */
	private OnTouchListener setTchListener(int id) {
		return new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
						
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						showInputOkCancleDialog();
						break;
						
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
						
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						break;
				}
				return true;
			}
		};
	}
	
	
	/**
	 * Blocks a new check once the address is verified; otherwise it runs chkResumeMail off the UI
	 * thread behind a loading dialog.
	 */
	private OnClickListener goCheck = new OnClickListener(){
		@Override
		public void onClick(View v) {
			if(isChked){
				showToast("您的信箱已驗證成功，如需更改信箱，請先點選「修改信箱」進行修改，修改完成後再進行信箱驗證。");
			}else{
				showLoading(ResumeMailChk.this, "", "載入中");
				new Thread(){
					public void run(){
						chkResumeMail();
					}
				}.start();
			}
		}
	};
	
	private OnClickListener goChange = new OnClickListener(){
		
		@Override
		public void onClick(View v) {
			showInputOkCancleDialog();
		}
	};
	
	/**
	 * Builds the half-height input dialog. Its confirm button shows the typed text at once, stores
	 * it in email2, clears isChked and starts setResumeMail; the text is sent as typed, even when
	 * empty. A BadTokenException from show, such as one raised when the activity window is gone,
	 * is logged instead of crashing.
	 */
	private void showInputOkCancleDialog(){
		final Dialog dialog = new Dialog(this, R.style.selectorDialog);
		dialog.setContentView(R.layout.alert_2016_input_dialog_half);
		dialog.setCancelable(true);
		
		//获取当前Activity所在的窗体 宽高度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;  // 宽度
		int height = dm.heightPixels;  // 高度
		
		Window dialogWindow = dialog.getWindow();
		dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		
		final EditText editText = (EditText) dialog.findViewById(R.id.editText);
		editText.setHint("e-mail");
		
		
		Button btn_right = (Button) dialog.findViewById(R.id.btn_right);
		btn_right.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				// The new address appears before the server answers; handlerResumeMail puts back
				// the old email if the server reports noData.
				resume_mail_text.setText(editText.getText().toString());
				isChked = false;
				email2 = editText.getText().toString();
				dialog.dismiss();
				showLoading(ResumeMailChk.this, "", "載入中");
				new Thread(){
					public void run(){
						setResumeMail();
					}
				}.start();
				
				if (dialog != null && dialog.isShowing()) {
		            dialog.dismiss();
		        }
				
			}
		});  //确定修改
		btn_right.setText("確定修改");
		
		Button btn_left = (Button) dialog.findViewById(R.id.btn_left);
		btn_left.setOnClickListener(new OnClickListener(){
		    @Override
		    public void onClick(View v) {
		        if (dialog != null && dialog.isShowing()) {
		            dialog.dismiss();
		        }
		    }
		});  //取消弹出框
		btn_left.setText("取消");
		
		TextView txtv_base_title = (TextView) dialog.findViewById(R.id.txtv_base_title);
		txtv_base_title.setText("請輸入新的e-mail");
		
		try {
	        dialog.show();
	    } catch (BadTokenException e) {
	        Log.d("tester101","e:"+e);
	        e.printStackTrace();
	    }
	}
	
	
	/**
	 * AlertDialog form of the same edit flow, with the same confirm steps. Clearing
	 * FLAG_ALT_FOCUSABLE_IM and forcing SOFT_INPUT_STATE_ALWAYS_VISIBLE lets the keyboard open for
	 * the EditText.
	 */
	protected void createAlertDialog() {
		
		LayoutInflater factory = LayoutInflater.from(getCont());
		final View dialog_mail = factory.inflate(R.layout.dialog_mail, null);
		final EditText input = (EditText) dialog_mail.findViewById(R.id.input);
		
		//創建一個 AlertDialog.Builder
	    AlertDialog.Builder builder =new AlertDialog.Builder(this);
	    builder.setTitle("請輸入新的e-mail").setView(dialog_mail).setNegativeButton("取消", new DialogInterface.OnClickListener() {
	    	
	      @Override
	      public void onClick(DialogInterface dialog, int which) {
	    	  dialog.dismiss();
	      }
	    }).setPositiveButton("確定",new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	resume_mail_text.setText(input.getText().toString());
				isChked = false;
				email2 = input.getText().toString();
				dialog.dismiss();
				showLoading(ResumeMailChk.this, "", "載入中");
				new Thread(){
					public void run(){
						setResumeMail();
					}
				}.start();
	        }
	    });
	   
	    
	      AlertDialog dialog2 = builder.create();
	      Window window = dialog2.getWindow();

	      window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	      
	      dialog2.show();
	      
	      //SOFT INPUT
	      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	      // getCurrentFocus can return null, and the resulting NullPointerException is swallowed.
	      try {
			if (!imm.isActive()) {
			        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			  }
			  } catch (NullPointerException e) {
			  }      
	}
	
	/**
	 * Asks the server to verify the address currently shown (type "2"). Any exception leaves reply
	 * null, and the message is posted either way.
	 */
	private void chkResumeMail(){
		JSONObject reply = null;
		
		try {
			
			String email = resume_mail_text.getText().toString();
			HashMap<String, String> mPost = new HashMap<String,String>();
			
				mPost.put("module", "resume");
				mPost.put("action", "editEmail");
				mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
				mPost.put("flag", "2");
				mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
				mPost.put("type", "2");
				mPost.put("email", email);
				
				reply = ok_http(mPost);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		// The reply travels as msg.obj, so the handler reads it on the UI thread without touching
		// a shared field.
		handlerResumeMailChk.obtainMessage(0, reply).sendToTarget();
	}
	
	
	//執行後的Handler
	protected Handler handlerResumeMailChk = new Handler() {
		@Override
		public void handleMessage(Message msg){
			// A null reply only closes the loading dialog. Otherwise the server "msg" is toasted
			// and mail() runs whatever the result is.
			closeLoading();
			
			JSONObject jsonObject = (JSONObject) msg.obj;
			if (jsonObject == null) return;
			try{
			String message = jsonObject.optString("msg");
			 showToast(message);
			}catch(NullPointerException ex){}
			
			boolean result = jsonObject.optBoolean("result");  // 判斷結果
	        if(result == true){
	        	jsonObject.optBoolean("noData");
	        }
	            mail();
			}
		};
	
	/**
	 * Saves email2 as the new address (type "1"); failures post a null reply, which the handler
	 * ignores after closing the loading dialog.
	 */
	private void setResumeMail(){
		JSONObject reply = null;
		
		try {
			
			resume_mail_text.getText().toString();
			HashMap<String, String> mPost = new HashMap<String,String>();
			
				mPost.put("module", "resume");
				mPost.put("action", "editEmail");
				mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
				mPost.put("flag", "2");
				mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
				mPost.put("type", "1");
				mPost.put("email", email2);
				
				reply = ok_http(mPost);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		handlerResumeMail.obtainMessage(0, reply).sendToTarget();
	}
	
	
	//執行後的Handler
	protected Handler handlerResumeMail = new Handler() {
		@Override
		public void handleMessage(Message msg){
			closeLoading();
			JSONObject json = (JSONObject) msg.obj;
			if (json == null) return;
			boolean result = json.optBoolean("result");  // 判斷結果
			boolean noData = json.optBoolean("noData");  // 判斷結果
	        if(result == true){
	        	if(noData == true){
		        resume_mail_text.setText(email);
	        	}else{
		        	resume_mail_text.setText(email2);
		        	email = email2;
		        	mail_check.setBackgroundResource(R.drawable.btn_orang_resume);
		        	mail_check.setText("立即驗證");
		        	isChked = false;
	        	}
	        }
	        final String message = json.optString("msg");
	         showToast(message);
			}
		};
	
	
	/**
	 * Fetches résumé data and stores the reply in the jsonObject field before posting, because
	 * handlerResumeMail_ reads that field. A null reply makes setResumeField throw, which triggers
	 * its single retry.
	 */
	private void getResumeMail(){
		JSONObject reply = null;
		
		try {
			
			HashMap<String, String> mPost = new HashMap<String,String>();
			
				mPost.put("module", "resume");
				mPost.put("action", "getResumeData");
				mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
				mPost.put("flag", "2");
				mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
				mPost.put("type", "2");
				
				reply = ok_http(mPost);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		jsonObject = reply;
		handlerResumeMail_.sendEmptyMessage(0);
	}
   
  //執行後的Handler
  protected Handler handlerResumeMail_ = new Handler() {
		@Override
		public void handleMessage(Message msg){
			setResumeField();
		}
	};

  /**
   * The toString round-trip copies the reply before reading "reData". The loop leaves email and
   * jsonObject2 set from the last entry. An empty "reData" keeps the previous email and takes the
   * unverified branch, because an empty object has no status.
   */
  public void setResumeField(){

  	try {
  		
  		JSONObject json = jsonObject;
		json = new JSONObject(json.toString());
  		json = json.optJSONObject("reData");

		Iterator it = json.keys();
		JSONObject jsonObject2 = new JSONObject();
		
		while(it.hasNext()){
			jsonObject2 = json.optJSONObject(it.next().toString());
		    email = jsonObject2.optString("email");
		}
			
			// Cleared after a successful parse so that a later failure may retry again.
			resumeRetried = false;
			// Only the exact string "1" counts as verified; a missing or any other status takes
			// the unverified branch.
			if(jsonObject2.optString("verify_email_status").equals("1")){
				resume_mail_text.setText(email);
				mail_chked.setTextColor(getResources().getColor(R.color.text_blue_twilight));
		    	mail_check.setBackgroundResource(R.drawable.btn_gray_resume);
		    	mail_check.setText("已完成驗證");
		    	isChked = true;
			}else{
				resume_mail_text.setText(email);
				mail_chked.setTextColor(0xffff0000);
				mail_check.setBackgroundResource(R.drawable.btn_orang_resume);
				mail_check.setText("立即驗證");
				isChked = false;
			}

		} catch (Exception e) {
			//執行失敗時執行緒再執行一次
			if (!resumeRetried) {
				// The first failure starts one reload on a new thread; a second consecutive
				// failure only resets the flag and leaves the screen as it is.
				resumeRetried = true;
				new Thread(){
					public void run(){
						getResumeMail();
					}
				}.start();
			} else {
				resumeRetried = false;
			}
		e.printStackTrace();
		}
  	  // Runs after success and after a retry is started alike. A retry started here shows no
  	  // loading dialog, and a failing parse is retried only once.
  	  closeLoading();
  	  
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
          // The hardware back key uses the same goBack routing as the title-bar back button.
          if (keyCode == KeyEvent.KEYCODE_BACK) {
          	goBack();
          	return true;
          }
          return super.onKeyDown(keyCode, event);
  }
  
public void mail(){
	String email = resume_mail_text.getText().toString();
	int pos = email.indexOf("@");
	String email_domain = email.substring(pos+1);
	String url = "";
	
	String[] email_split = email_domain.split("\\.");
	
	Intent intent = new Intent();
	Bundle bundle = new Bundle();
	intent.setClass(this,AdView.class);
	

	// A matching label opens AdView with "adUrl" and a back target, then closes this screen; any
	// other label just closes it.
	if(email_split[0].equals("gmail")||email_split[0].equals("yahoo")||email_split[0].equals("hotmail")){
		
		if(email_split[0].equals("gmail")){
			url = "https://mail.google.com";
		}else if(email_split[0].equals("yahoo")){
			url = "https://login.yahoo.com/config/mail?.intl=tw";
		}else if(email_split[0].equals("hotmail")){
			url = "https://login.live.com/login.srf?wa=wsignin1.0&rpsnv=12&ct=1403081194&rver=6.4.6456.0&wp=MBI_SSL_SHARED&wreply=https:%2F%2Fmail.live.com%2Fdefault.aspx&lc=1028&id=64855&mkt=zh-tw&cbcxt=mai";
		}

		bundle.putString("adUrl", url);
		bundle.putInt("BACK_ACT", R.layout.act_resume_control_center);
		intent.putExtras(bundle);
		pageChange(2);
		startActivity(intent);  
		finish();
	}else{
	finish();	
	}
}

//休眠一下
public void sleep(){
	// Blocks the calling thread for 800 ms and prints an interruption instead of passing it on.
	try {
		Thread.sleep(800);
	} catch (InterruptedException e) {
		e.printStackTrace();
	}            
}

@Override
protected void onRestart() {
    // Reloads the address and status each time the screen returns; unlike onCreate, it does not
    // finish when the login check fails.
    super.onRestart();
    
    if (chkConnection(true)) { // 檢查網路連線
		if (chkLogin()) {
			showLoading(this, "", "載入中");
			new Thread() { public void run() { getResumeMail(); }}.start();
		} else {
			reLogin(getLayout());
		}
	}
}

private void goBack(){
	
	// Coming from one of these three layouts only closes this screen; any other origin, including
	// a missing BACK_ACT, first starts Index.
	if(back_act == R.layout.act_index||back_act == R.layout.act_resume_control_center||back_act == R.layout.act_resume_control_center_new){
		finish();	
		pageChange(1);
	}else{
        Intent intent = new Intent();
		intent.setClass(getCont(), Index.class);
		startActivity(intent);
		finish();
		pageChange(1);
	}
}

}
