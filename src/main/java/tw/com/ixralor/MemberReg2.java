/*
 * Runs the member registration screen: it checks the account, password, email and agreement
 * locally, then makes three server calls in a fixed chain (account check, password check,
 * registration), each on a worker thread. Each call writes the shared jsonObject field and posts
 * to a main-thread Handler, which reads that field and starts the next step, so the steps must
 * stay in order. A successful registration saves the encoded credentials, logs in on another
 * thread, and then shows a dialog that leads to the resume center or to the news page. Back
 * navigation goes to whichever screen's layout id arrived in the BACK_ACT extra.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.utils.NoLineClickSpan;

/**
 * Relies on AppPublic for setContView, showLoading, closeLoading, showToast, ok_http, login,
 * setFile_inner, pageChange and btn_back.
 */
public class MemberReg2 extends AppPublic {

	// layout
	private EditText edt_account, edt_password, edt_passwordchk, edt_email,edt_password_hide_false; // 帳號,密碼,確認密碼,email
	private Button btn_registr, btn_reg_password_hide,btn_reg_want_news,btn_reg_agree;								// 確認註冊
	private TextView txt_member_reg, mail_wornig, id_wornig,contract_1,contract_2,contract_3,txtv_member_reg; // 註冊錯誤提示, 身分證錯誤提示
	/**
	 * lin_reg_agree is the agreement row; its touch listener toggles reg_agree in the same way as
	 * btn_reg_agree.
	 */
	private LinearLayout liner_pass_chk, btn_reg_password_hide_L, btn_reg_want_news_L, lin_reg_agree; // 是否密碼兩次輸入比對

	// variable
	private boolean chkPassword = false;
	/**
	 * chkPassword and chkId record the last server answer for each check; the shown code only
	 * writes them.
	 */
	private boolean chkId = false;
	private String msg_error = "";
	/**
	 * Layout id of the screen to return to, read from the BACK_ACT extra in onStart; it stays 0
	 * when the extra is absent, and then back navigation only finishes this screen.
	 */
	private int back_act;
	/**
	 * True means the password is shown as plain text and the confirmation field is hidden; when
	 * true, validation skips the confirmation match.
	 */
	private boolean password_hide = false;
	private boolean want_news = true;
	private boolean reg_agree = false;
	private String linkUrl;
	/**
	 * Starts true, and the shown code never changes it, so a successful registration always writes
	 * the encoded credentials to fileName.
	 */
	private boolean isChked = true; // 記住密碼功能

	// saveFileInner
	private String fileName = "rmpw.json";

	// JSON
	private JSONObject jsonObject;
	/**
	 * Snapshots of the inputs taken when registration is pressed; the worker threads send these
	 * values, not the live field text.
	 */
	private String idNumber = "", password = "", password_chk = "", e_mail = "";
	/**
	 * Comma-separated list sent as edm_list; the news toggle switches it between all six ids and
	 * the first three.
	 */
	private String edm = "6,7,13,5,11,9"; // the lists of the ticked newsletter box

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 設置layout
		setContView(R.layout.act_member_reg2, getIntent());

		// 抓layout
		edt_account = (EditText) findViewById(R.id.edt_account);
		// edt_password and edt_password_hide_false are bound to the same view id, so they refer to
		// one field.
		edt_password = (EditText) findViewById(R.id.edt_password_false);
		edt_passwordchk = (EditText) findViewById(R.id.edt_passwordchk);
		edt_email = (EditText) findViewById(R.id.edt_email);
		edt_password_hide_false = (EditText) findViewById(R.id.edt_password_false);

		btn_registr = (Button) findViewById(R.id.btn_registr);
		btn_reg_password_hide = (Button) findViewById(R.id.btn_reg_password_hide);
		btn_reg_want_news = (Button) findViewById(R.id.btn_reg_want_news);
		// lin_reg_agree gets its final value a few statements below, so these chained assignments
		// only set the two row layouts.
		btn_reg_want_news_L = lin_reg_agree = (LinearLayout) findViewById(R.id.btn_reg_want_news_L);
		btn_reg_password_hide_L = lin_reg_agree = (LinearLayout) findViewById(R.id.btn_reg_password_hide_L);
		btn_reg_agree = (Button) findViewById(R.id.btn_reg_agree);
		lin_reg_agree = (LinearLayout) findViewById(R.id.lin_reg_agree);
		lin_reg_agree.setOnTouchListener(setTchListener(R.id.lin_reg_agree));
		liner_pass_chk = (LinearLayout) findViewById(R.id.liner_pass_chk);
		
		txt_member_reg = (TextView) findViewById(R.id.txt_member_reg);
		mail_wornig = (TextView) findViewById(R.id.mail_wornig);
		id_wornig = (TextView) findViewById(R.id.id_wornig);

		// 觸發監聽器
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				// Only the index, login and news layouts are handled; any other back_act value
				// falls through to finish alone.
				if (back_act == R.layout.act_index) { // 回上一頁
					intent.setClass(getCont(), Index.class);
					startActivity(intent);
					pageChange(20);
				} else if (back_act == R.layout.act_login) {
					intent.setClass(getCont(), Login.class);
					bundle.putInt("BACK_ACT", R.layout.act_index);
					intent.putExtras(bundle);
					startActivity(intent);
					pageChange(1);
				} else if (back_act == R.layout.act_news) {
					intent.setClass(getCont(), News2.class);
					bundle.putInt("BACK_ACT", R.layout.act_index);
					intent.putExtras(bundle);
					startActivity(intent);
					pageChange(20);
				}
				finish();
			}
		});
		
		btn_reg_password_hide_L.setOnClickListener(password_visible);
		btn_reg_password_hide.setOnClickListener(password_visible);
		btn_reg_want_news.setOnClickListener(news);
		btn_reg_want_news_L.setOnClickListener(news);
		btn_reg_agree.setOnClickListener(agree_contract);
		btn_registr.setOnClickListener(regist_datachk);

		// 預設 password_hide 為 true：密碼以明碼顯示，並隱藏確認密碼欄
		password = edt_password_hide_false.getText().toString();
		btn_reg_password_hide.setBackgroundResource(R.drawable.regist_chek_true);
		password_hide = true;
		edt_password_hide_false.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
		liner_pass_chk.setVisibility(View.GONE);
		
		 // 條款連結
		SpannableString buff = new SpannableString(getResources().getString(R.string.member_reg_html));
		
		 txtv_member_reg = (TextView) findViewById(R.id.txtv_member_reg);
		  
		 // Each link range gets an underline, a click span and a colored NoLineClickSpan, all with
		 // the same start and end offsets into the member_reg_html string; if that string's text
		 // changes, these offsets must change with it.
		 buff.setSpan(new UnderlineSpan(),7,11,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		  buff.setSpan(setSpanClick("http://www.jobbank.example/help-sev.html"), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		  buff.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 7, 11,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		  
		  buff.setSpan(new UnderlineSpan(),13,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		  buff.setSpan(setSpanClick("http://www.jobbank.example/help-rule.html"), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		  buff.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 13, 17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		  
		  buff.setSpan(new UnderlineSpan(),19,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		  buff.setSpan(setSpanClick("http://www.jobbank.example/help-pris.html"), 19, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		  buff.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 19, 24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
	    
		  txtv_member_reg.setText(buff);
		  // LinkMovementMethod is what makes the ClickableSpans respond to taps.
		  txtv_member_reg.setMovementMethod(LinkMovementMethod.getInstance());
		 
	}
	
	/**
	 * Returns true for every event, so the view consumes the whole gesture. The row is highlighted
	 * while pressed or moved, cleared on up or cancel, and the agreement state flips once on each
	 * ACTION_UP.
	 */
	private  View.OnTouchListener setTchListener(final int vid){
		
		return  new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					if (reg_agree) {
						btn_reg_agree.setBackgroundResource(R.drawable.regist_chek_false);
						reg_agree = false;
					} else {
						reg_agree = true;
						btn_reg_agree.setBackgroundResource(R.drawable.regist_chek_true);
					}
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
	 * Builds a span that opens AdView with the given address as adUrl and BACK_ACT set to the
	 * act_member_reg layout id.
	 */
	public ClickableSpan setSpanClick(final String link){
	    
		ClickableSpan cs =new ClickableSpan(){
	   
			@Override
	    	public void onClick(View widget) { 
	    	linkUrl=link;
	     	Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(MemberReg2.this, AdView.class);
			bundle.putInt("BACK_ACT", R.layout.act_member_reg);
			bundle.putString("adUrl", linkUrl);
			intent.putExtras(bundle);
		    startActivity(intent);
		    pageChange(2);
			}    	
	    };
	return cs;
	}
	
	private View.OnClickListener agree_contract = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (reg_agree) {
				btn_reg_agree.setBackgroundResource(R.drawable.regist_chek_false);
				reg_agree = false;
			} else {
				reg_agree = true;
				btn_reg_agree.setBackgroundResource(R.drawable.regist_chek_true);
			}
		}
	};
	
	/**
	 * Checks run in a fixed order and stop at the first failure, with focus moved to the failing
	 * field. The account must be exactly 10 characters and the password 6 to 20 characters (a
	 * 5-character password fails, a 21-character one fails). The confirmation must match unless
	 * the password is shown, the email must pass isEmail, and the agreement must be ticked. Only
	 * then does the server chain start.
	 */
	private View.OnClickListener regist_datachk = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			idNumber = edt_account.getText().toString();
			password = edt_password.getText().toString();
			password_chk = edt_passwordchk.getText().toString();
			e_mail = edt_email.getText().toString();

			if (idNumber.length() == 10 ) {
				if (password.length() > 5  && password.length() < 21) {
					if (password_hide || password.equals(password_chk)) {
						if (isEmail(e_mail)) {
							if (reg_agree) {
								getchkPassWordThread();
							} else {
								showToast(R.string.contract_accept);
							}

						} else {
							// Only one of the three warning views is shown at a time; each branch
							// hides the other two.
							txt_member_reg.setVisibility(TextView.GONE); // 錯誤提示
							id_wornig.setVisibility(TextView.GONE);
							mail_wornig.setVisibility(TextView.VISIBLE); // email 錯誤 提示顯示
							edt_email.requestFocus();
						}
					} else {
						showToast(R.string.password_different); // 密碼不一致
						edt_passwordchk.requestFocus(); // 密碼再一次
					}
				} else {
					txt_member_reg.setVisibility(TextView.VISIBLE); // 錯誤提示顯示
					mail_wornig.setVisibility(TextView.GONE);
					id_wornig.setVisibility(TextView.GONE);
					edt_password.requestFocus(); // 密碼重來
				}
			} else {
				id_wornig.setVisibility(TextView.VISIBLE); // 錯誤提示顯示
				txt_member_reg.setVisibility(TextView.GONE);
				mail_wornig.setVisibility(TextView.GONE);
				edt_account.requestFocus();
			}

		}
	};

	/**
	 * Set from the registration response; "yes" routes the success flow to LineIdAlert instead of
	 * AlertRegFinish.
	 */
	private String is_active_line = "";

	/**
	 * Toggles want_news and keeps edm in step with it; turning news off leaves only "6,7,13".
	 */
	private View.OnClickListener news = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (want_news) {
				btn_reg_want_news.setBackgroundResource(R.drawable.regist_chek_false);
				want_news = false;
				edm = "6,7,13";
			} else {
				want_news = true;
				btn_reg_want_news.setBackgroundResource(R.drawable.regist_chek_true);
				edm = "6,7,13,5,11,9";
			}
		}
	};

	/**
	 * Both branches swap the input type on the one password field: the URI variation shows the
	 * text, and the PASSWORD variation masks it. The confirmation row is shown only while the
	 * password is masked, which is why validation compares it only then.
	 */
	private View.OnClickListener password_visible = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (password_hide) {
				password = edt_password_hide_false.getText().toString();
				btn_reg_password_hide.setBackgroundResource(R.drawable.regist_chek_false);
				password_hide = false;
				edt_password_hide_false.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				liner_pass_chk.setVisibility(View.VISIBLE);
			} else {
				password = edt_password_hide_false.getText().toString();
				btn_reg_password_hide.setBackgroundResource(R.drawable.regist_chek_true);
				password_hide = true;
				edt_password_hide_false.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
				liner_pass_chk.setVisibility(View.GONE);

			}
		}
	};

	public boolean isEmail(String strEmail) {
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}

	/**
	 * Receives message 4 after a successful login; it picks the Line dialog when is_active_line is
	 * "yes" and the normal finish dialog otherwise.
	 */
	private Handler handlerLoginYes = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 是否為回饋
			Bundle bundle = MemberReg2.this.getIntent().getExtras();
			boolean revert = bundle != null && bundle.getBoolean("FEEDBACK");

			if (is_active_line.equals("yes")) {
				LineIdAlert();
			} else {
				AlertRegFinish();
			}
		}
	};

	/**
	 * Repeats the success branch of handlerRegistJSON. Looper.loop blocks the calling thread until
	 * its looper quits, so the credential saving and login below wait until then.
	 */
	private void autoLogin() {
		Looper.prepare();
		showLoading(getCont(), R.string.alt_login);
		Looper.loop();

		String account = edt_account.getText().toString();
		String password = edt_password.getText().toString();

		if (isChked) {
			// Credentials are stored as "account,password" with each part Base64-encoded, under
			// fileName.
			account = Base64.encode(account.getBytes());
			password = Base64.encode(password.getBytes());

			setFile_inner(fileName, account + "," + password);
		}

		new Thread() {
			@Override
			public void run() {
				if (login(edt_account.getText().toString(), edt_password.getText().toString())) {
					handlerLoginYes.sendEmptyMessage(4);
				}
			}
		}.start();

	}

	@SuppressLint("HandlerLeak")
	private Handler handlerRegistJSON = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (jsonObject != null) {

				boolean result = jsonObject.optBoolean("result");

				try {
					// optString returns an empty string for a missing key, so is_active_line is
					// then "" and the normal finish dialog is used.
					is_active_line = jsonObject.optString("is_active_line");// 是否有 Line 活動
					msg_line = jsonObject.optString("msg");
				} catch (NullPointerException e) {
					is_active_line = "no";
				}

				msg_error = jsonObject.optString("msg");

				if (result) {

					String account = edt_account.getText().toString();
					String password = edt_password.getText().toString();

					if (isChked) {
						account = Base64.encode(account.getBytes());
						password = Base64.encode(password.getBytes());

						setFile_inner(fileName, account + "," + password);
					}
					new Thread() {
						@Override
						public void run() {
							if (login(edt_account.getText().toString(), edt_password.getText().toString())) {
								handlerLoginYes.sendEmptyMessage(4);
							}
						}
					}.start();

				} else if (msg_error.startsWith("請使用更安全的密碼保護您的帳號")) {// 密碼過於簡單
					closeLoading();

					txt_member_reg.setVisibility(TextView.VISIBLE); // 錯誤提示顯示
					mail_wornig.setVisibility(TextView.GONE);
					id_wornig.setVisibility(TextView.GONE);
					edt_password.requestFocus(); // 密碼重來
					Toast.makeText(getCont(), msg_error, Toast.LENGTH_LONG).show();
				} else if (msg_error.startsWith("帳號已註冊過")) {// 帳號已註冊
					closeLoading();

					txt_member_reg.setVisibility(TextView.GONE);
					mail_wornig.setVisibility(TextView.GONE);
					id_wornig.setVisibility(TextView.VISIBLE); // 錯誤提示顯示
					edt_account.requestFocus(); // 帳號重來
					Toast.makeText(getCont(), msg_error, Toast.LENGTH_LONG).show();

				} else {// 其他錯誤訊息
					closeLoading();
					Toast.makeText(getCont(), msg_error, Toast.LENGTH_LONG).show();

				}
			} else {
				// No closeLoading here, unlike the other handlers' null branches.
				Toast.makeText(getCont(), R.string.toast_connWarning, Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Runs on a worker thread. It posts to handlerRegistJSON when a response object arrives, or to
	 * mHandler with 9, which ends the screen, when ok_http returns null.
	 */
	public void getRegistJSON() {
		HashMap<String, String> paramsurl = new HashMap<String, String>();

		paramsurl.put("module", "members");
		paramsurl.put("action", "registration");

		paramsurl.put("account", idNumber);
		paramsurl.put("pwd", password);
		paramsurl.put("email", e_mail);
		paramsurl.put("edm_list", edm);
		

		// Overwrites the shared jsonObject that the previous step's handler has already read; the
		// next handler relies on this assignment happening before the message is posted.
		jsonObject = ok_http(paramsurl);

		if (jsonObject != null) {
			handlerRegistJSON.sendEmptyMessage(2);
		} else {
			mHandler.sendEmptyMessage(9); // 無法連接網路
		}
	}

	/**
	 * 依序檢查帳號、密碼後註冊
	 */
	private void getchkPassWordThread() {
		// Shows loading and clears old warnings on the main thread, then starts the first network
		// step off it.
		showLoading("", "註冊中");
		// 隱藏錯誤提示
		txt_member_reg.setVisibility(TextView.GONE);
		mail_wornig.setVisibility(TextView.GONE);
		id_wornig.setVisibility(TextView.GONE);
		new Thread() {
			@Override
			public void run() {
				getchkIdJSON();
			}
		}.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handlerchkPasswordJSON = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (jsonObject != null) {
				boolean result = jsonObject.optBoolean("result");
				msg_error = jsonObject.optString("msg");

				if (result) {
					chkPassword = true;
					new Thread() {
						@Override
						public void run() {
							getRegistJSON();
						}
					}.start();
				} else {
					closeLoading();
					txt_member_reg.setVisibility(TextView.VISIBLE); // 錯誤提示顯示
					mail_wornig.setVisibility(TextView.GONE);
					id_wornig.setVisibility(TextView.GONE);
					edt_password.requestFocus(); // 密碼重來
					chkPassword = false;
				}
			} else {
				// 無法連接網路
				Toast.makeText(getCont(), R.string.toast_connWarning, Toast.LENGTH_LONG).show();
				closeLoading();
			}
		}
	};

	/**
	 * Sends only the password with action regCheck; the account check uses the same action with
	 * only the account parameter.
	 */
	public void getchkPasswordJSON() {
		HashMap<String, String> paramsurl = new HashMap<String, String>();

		paramsurl.put("module", "members");
		paramsurl.put("action", "regCheck");
		paramsurl.put("pwd", password);

		jsonObject = ok_http(paramsurl);

		if (jsonObject != null) {
			handlerchkPasswordJSON.sendEmptyMessage(1);
		} else {
			mHandler.sendEmptyMessage(9); // 無法連接網路
		}
	}

	/**
	 * 判斷ＩＤ重複
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerchkIdJSON = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (jsonObject != null) {
				boolean result = jsonObject.optBoolean("result");
				msg_error = jsonObject.optString("msg");

				if (result) {
					chkId = true;
					new Thread() {
						@Override
						public void run() {
							getchkPasswordJSON();
						}
					}.start();
				} else {
					closeLoading();
					id_wornig.setVisibility(TextView.VISIBLE); // 錯誤提示顯示
					txt_member_reg.setVisibility(TextView.GONE);
					mail_wornig.setVisibility(TextView.GONE);
					edt_account.requestFocus(); // 帳號重來
					chkId = false;
				}
			} else {
				// 無法連接網路
				Toast.makeText(getCont(), R.string.toast_connWarning, Toast.LENGTH_LONG).show();
				closeLoading();
			}
		}
	};

	public void getchkIdJSON() {
		HashMap<String, String> paramsurl = new HashMap<String, String>();

		try {

			paramsurl.put("module", "members");
			paramsurl.put("action", "regCheck");
			paramsurl.put("account", idNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// As in the other request methods, a null response skips this step's handler and goes to
		// mHandler message 9.
		jsonObject = ok_http(paramsurl);

		if (jsonObject != null) {
			handlerchkIdJSON.sendEmptyMessage(0);
		} else {
			mHandler.sendEmptyMessage(9); // 無法連接網路
		}
	}

	/**
	 * Requires a letter, then 1 or 2, then eight digits. Digits two to ten are weighted 8 down to
	 * 0, so the last digit adds nothing to total. The letter's table value is then added, and the
	 * expected check digit is (10 - sum % 10) % 10. For example, a sum ending in 3 gives 7 and a
	 * sum ending in 0 gives 0. The result is compared with the tenth character.
	 */
	private boolean checkCardId(String val) {
		// 身分證字號, 第1碼為英文字母, 第2碼為1或2, 後面8碼為數字
		if (!val.matches("[a-zA-Z][1-2][0-9]{8}")) {
			return false;
		}
		// 轉為大寫
		String id = val.toUpperCase();
		// 第1碼英文字母對應的編碼
		int[] first_code = { 1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2, 11, 20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30 };
		// 第1碼為英文字母, 這邊轉為索引
		int first = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(id.charAt(0));
		// Weight for the current digit; it counts down from 8 to 0 across the nine digits.
		int second = 8;
		int total = 0;
		// 第2至10碼分別乘上8至0
		for (int i = 1; i < 10; i++) {
			total += Integer.parseInt(Character.toString(id.charAt(i))) * second;
			second--;
		}
		int final_number = (10 - (total + first_code[first]) % 10) % 10;
		// 判斷檢查碼是否正確
		return Integer.parseInt(Character.toString(id.charAt(9))) == final_number;
	}

	/**** alert用 *****/
	private String msg_line;

	/**
	 * Cannot be cancelled, so the only way out is the button, which opens ResumeCenter and
	 * finishes this screen. closeLoading runs right after show, so the dialog replaces the loading
	 * indicator.
	 */
	protected void AlertRegFinish() {

		new AlertDialog.Builder(getCont())
				.setMessage("將自動登入並引導到履歷中心").setPositiveButton("確定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putInt("BACK_ACT", R.layout.gcmtest);
						intent.putExtras(bundle);
						intent.setClass(getCont(), ResumeCenter.class);
						startActivity(intent);
						closeLoading();
						finish();
						pageChange(20);

					}

				}).setCancelable(false).show();
		closeLoading();
	}

	// 顯示訊息
	protected void AlertRegFinish_line() {

		// Same flow as AlertRegFinish, but the title and message also point the user to the news
		// page.
		new AlertDialog.Builder(getCont())
				.setTitle("將自動登入並引導到履歷中心").setMessage("您可以隨時前往『最新消息』填寫Line ID領取免費貼圖喔").setPositiveButton("確定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putInt("BACK_ACT", R.layout.gcmtest);
						intent.putExtras(bundle);
						intent.setClass(getCont(), ResumeCenter.class);
						startActivity(intent);
						closeLoading();
						finish();
						pageChange(20);
					}

				}).setCancelable(false).show();

		closeLoading();
	}

	// 顯示訊息
	protected void LineIdAlert() {

		// Shows the server's msg text. The positive button goes on to the resume center dialog,
		// and the negative one opens News2 with isline set to "yes" and BACK_ACT2 set to "home".
		new AlertDialog.Builder(getCont())
				.setMessage(msg_line).setPositiveButton("不，我要先填履歷", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AlertRegFinish_line();
					}

				}).setNegativeButton("領取貼圖", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putInt("BACK_ACT", R.layout.gcmtest);
						bundle.putString("BACK_ACT2", "home");
						bundle.putString("isline", "yes");
						intent.putExtras(bundle);
						intent.setClass(getCont(), News2.class);
						startActivity(intent);
						finish();
						pageChange(20);
					}
				}).setCancelable(false).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 實體按鍵回上頁

			if (back_act == R.layout.act_index) { // 回上一頁
				intent.setClass(getCont(), Index.class);
				startActivity(intent);
				pageChange(20);
			} else if (back_act == R.layout.act_login) {
				intent.setClass(getCont(), Login.class);
				bundle.putInt("BACK_ACT", R.layout.act_index);
				intent.putExtras(bundle);
				startActivity(intent);
				pageChange(1);
			} else if (back_act == R.layout.act_news) {
				intent.setClass(getCont(), News2.class);
				bundle.putInt("BACK_ACT", R.layout.act_index);
				intent.putExtras(bundle);
				startActivity(intent);
				pageChange(20);
			}

			finish();

			return true;
		} else
			return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// getInt returns 0 when the key is missing, which matches the field's default.
				back_act = bundle.getInt("BACK_ACT");
			}
			switch (back_act) {
			case 0:
				break;
			default:
				break;
			}

		} catch (NullPointerException e) {
		}
	}

	protected Handler handlerResume2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

		}
	};
	/**
	 * Message 9 comes from the request methods when ok_http returns null; it hides the warnings,
	 * shows the connection toast and finishes the screen.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 9:
				txt_member_reg.setVisibility(TextView.GONE); // 錯誤提示
				mail_wornig.setVisibility(TextView.GONE);
				id_wornig.setVisibility(TextView.GONE);
				showToast(R.string.toast_connWarning);// 連線異常，請關閉應用程式並重新開啟！
				finish();
				break;
			}
		}
	};

}
