/*
 * Runs a member sign-up screen. It checks an ID card number, a password and an email on the
 * device, then asks the server to confirm each one in turn before it sends the registration and
 * logs the new member in. Leaving a field runs showCheck, which writes hint labels through
 * changeTextAndColor and sets three flags that gate the register button. Network calls run on
 * plain worker threads, store the reply in the shared jsonObject field and post a code to a
 * Handler, so the steps form a chain: account, password, mail, then registration. A failed
 * connection opens a retry dialog that resumes the failed step, and a successful registration
 * saves the credentials, logs in and opens the resume screen.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.socks.library.KLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeEditOtherAddView;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.NoLineClickSpan;

public class MemberReg extends AppPublic {
	private Button btn_reg_agree, btn_reg_want_news;
	private TextView txtv_account, txtv_password, txtv_mail,
			txtv_member_reg, txtv_agree;
	/**
	 * Layout id of the screen that opened this one, read from the BACK_ACT extra; goBack picks
	 * where to return from it, and it stays 0 when no extras arrive.
	 */
	private int back_act;
	private TextView txtv_reg_want_news;
	private EditText edit_account, edit_password, edit_mail;
	private Button btn_registr;
	private SpannableString msp = null;
	/**
	 * showCheck sets these from local rules, then handlerchkJSON overwrites them with the server's
	 * result; getRegistJSON sends only when all three are true.
	 */
	private boolean account_chk = false, password_chk = false, mail_chk = false;
	private String edm = "6,7,13,5,11,9"; // the lists of the ticked newsletter box
	/**
	 * Both checkboxes start checked; each toggle in onclick flips the flag and swaps the matching
	 * button drawable.
	 */
	boolean want_news = true;
	boolean reg_agree = true;
	private String fileName = "rmpw.json";
	private LinearLayout lin_google_clickable;
	private SignInButton signInButton;
	private LinearLayout lin_fb_clickable;
	private LoginButton loginButton;
	private CallbackManager callbackManager;
	/**
	 * Holds the last server reply; whichever worker thread ran last writes it and the handlers
	 * read it, so the chain starts each next request only from the handler, after the previous
	 * reply is read.
	 */
	JSONObject jsonObject;
	/**
	 * Copies of the three inputs taken when the register button is pressed; the requests and the
	 * saved credentials use these copies, not the live fields, so edits during a request don't
	 * change what is sent.
	 */
	private String password = "";
	private String idNumber = "";
	private String e_mail = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_member_reg, getIntent());
		// Must exist before findviews, which hands it to FBLogin along with the login button.
		callbackManager = CallbackManager.Factory.create();

		Bundle bundle = this.getIntent().getExtras();

		if (bundle != null) {
			back_act = bundle.getInt("BACK_ACT");
		}
		// Order matters: views must be found before listeners are attached and before init changes
		// them.
		findviews();
		onListeners();
		init();

	}

	/**
	 * findviews
	 */
	private void findviews() {
		btn_reg_agree = (Button) findViewById(R.id.btn_reg_agree);
		btn_reg_want_news = (Button) findViewById(R.id.btn_reg_want_news);
		edit_account = (EditText) findViewById(R.id.edit_account);
		edit_password = (EditText) findViewById(R.id.edit_password);
		edit_mail = (EditText) findViewById(R.id.edit_mail);
		txtv_account = (TextView) findViewById(R.id.txtv_account);
		txtv_password = (TextView) findViewById(R.id.txtv_password);
		txtv_mail = (TextView) findViewById(R.id.txtv_mail);
		txtv_member_reg = (TextView) findViewById(R.id.txtv_member_reg);
		btn_registr = (Button) findViewById(R.id.btn_registr);
		txtv_reg_want_news = (TextView) findViewById(R.id.txtv_reg_want_news);
		txtv_agree = (TextView) findViewById(R.id.txtv_agree);
		loginButton=(LoginButton) findViewById(R.id.loginButton);
		FBLogin fbLogin=new FBLogin(this,callbackManager,loginButton);
		lin_fb_clickable = (LinearLayout) findViewById(R.id.lin_fb_clickable);
		lin_google_clickable = (LinearLayout) findViewById(R.id.lin_google_clickable);
		signInButton = (SignInButton) findViewById(R.id.sign_in_button);

	}

	/**
	 * 每一個控制項的Listener
	 */
	private void onListeners() {

		lin_google_clickable.setOnClickListener(onclick);
		signInButton.setOnClickListener(onclick);
		lin_fb_clickable.setOnClickListener(onclick);
		txtv_member_reg.setOnClickListener(onclick);
		txtv_reg_want_news.setOnClickListener(onclick);
		btn_reg_want_news.setOnClickListener(onclick);
		btn_reg_agree.setOnClickListener(onclick);
		btn_registr.setOnClickListener(onclick);
		edit_account.setOnFocusChangeListener(focus);
		edit_account.addTextChangedListener(mTextWatcher());
		edit_password.setOnFocusChangeListener(focus);
		edit_mail.setOnFocusChangeListener(focus);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});

	}

	private void init() {

        // The Facebook row starts not clickable while the agree box is checked; onclick switches
        // this each time the box toggles.
        lin_fb_clickable.setClickable(false);
		regAgreeTextInit();
	}

	/**
	 * 註冊條款文字與連結
	 */
	private void regAgreeTextInit() {
		// Each link gets an underline, a click span and a color span over character ranges 7–11,
		// 13–17 and 19–24 of the string resource, with the end index exclusive, so the links are
		// 4, 4 and 5 characters long; if the resource text changes, these offsets must move with
		// it.
		msp = new SpannableString(getResources().getString(
				R.string.member_reg_html));
		// 設置下劃線文字
		msp.setSpan(new UnderlineSpan(), 7, 11,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(setSpanClick("http://www.jobsite.example/help-sev.html"), 7, 11,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new NoLineClickSpan(getResources().getColor(
				R.color.text_blue_water)), 7, 11,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		msp.setSpan(new UnderlineSpan(), 13, 17,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(setSpanClick("http://www.jobsite.example/help-rule.html"), 13,
				17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new NoLineClickSpan(getResources().getColor(
				R.color.text_blue_water)), 13, 17,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		msp.setSpan(new UnderlineSpan(), 19, 24,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(setSpanClick("http://www.jobsite.example/help-pris.html"), 19,
				24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new NoLineClickSpan(getResources().getColor(
				R.color.text_blue_water)), 19, 24,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtv_member_reg.setText(msp);
		// Without LinkMovementMethod the ClickableSpans would still draw but ignore taps.
		txtv_member_reg.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/**
	 * @param txt
	 * @return ClickableSpan
	 */
	public ClickableSpan setSpanClick(final String txt) {
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Opens the page in AdView, passing this layout as BACK_ACT so that screen can
				// return here, and the URL as adUrl.
				Intent intent = new Intent();
				intent.setClass(MemberReg.this, AdView.class);
				Bundle bundle = new Bundle();
				bundle.putInt("BACK_ACT", R.layout.act_member_reg);
				bundle.putString("adUrl", txt);
				intent.putExtras(bundle);
				startActivity(intent);
				pageChange(2);

			}
		};
		return clickableSpan;
	}

	/**
	 * 所有資料發送出去前確認
	 * 
	 * @param status
	 */
	private void showCheck(int status) {

		/* 身分證字號確認 */
		if (status == 0 || status == 1) {
			// status picks the fields to check: 0 checks all three, 1 account, 2 password, 3 mail.
			// For the account, empty input asks for the number, lengths 2 to 9 fail at once, and
			// anything else must pass checkCardId, which accepts only exactly 10 characters.
			if (edit_account.getText().toString().equals("")) {
				changeTextAndColor("請輸入你的身分證字號", "account", 1, true);
				account_chk = false;
			} else if (edit_account.getText().toString().length() > 1
					&& edit_account.getText().toString().length() < 10) {
				changeTextAndColor("格式錯誤", "account", 1, true);
				account_chk = false;
			} else if (!checkCardId(edit_account.getText().toString())) {
				changeTextAndColor("格式錯誤", "account", 1, true);
				account_chk = false;
			} else {
				changeTextAndColor("", "account", 0, false);
				account_chk = true;
			}
		}

		/* 密碼確認 */
		if (status == 0 || status == 2) {
			if (edit_password.getText().toString().equals("")) {
				changeTextAndColor("請輸入你的密碼", "password", 1, true);
				password_chk = false;
			} else if (edit_password.getText().toString().length() >= 6
					&& edit_password.getText().toString().length() <= 20) {
				changeTextAndColor("", "password", 0, false);
				password_chk = true;
			} else {
				changeTextAndColor("密碼請輸入6-20個字元。", "password", 1, true);
				password_chk = false;
			}
		}

		/* 電子信箱確認 */
		if (status == 0 || status == 3) {
			if (edit_mail.getText().toString().equals("")) {
				changeTextAndColor("請輸入你的信箱", "mail", 1, true);
				mail_chk = false;
			} else if (!isEmail(edit_mail.getText().toString())) {
				changeTextAndColor("格式錯誤", "mail", 1, true);
				mail_chk = false;
			} else {
				changeTextAndColor("", "mail", 0, false);
				mail_chk = true;
			}
		}
	}

	/**
	 * @return TextWatcher
	 */
	private TextWatcher mTextWatcher() {
		// All three callbacks are empty, so typing in the account field triggers nothing; checks
		// run when a field loses focus.
		TextWatcher mTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		return mTextWatcher;
	}

	/**
	 * OnFocusChangeListener
	 */
	View.OnFocusChangeListener focus = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Gaining focus shows a yellow hint for that field; losing it runs showCheck on that
			// field alone.
			switch (v.getId()) {
			case R.id.edit_account:
				if (hasFocus) {
					changeTextAndColor("請輸入含英文共10碼的身分證字號。",
							"account", 0, true);
				} else {
					showCheck(1);
				}
				break;
			case R.id.edit_password:
				if (hasFocus) {
					// While focused the password shows as plain text, since the URI variation has
					// no masking; leaving the field switches back to the masked password type
					// before the check runs.
					edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
					changeTextAndColor("密碼需由6-20個英文字母或數字組成。",
							"password", 0, true);
				} else {
					edit_password
							.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					showCheck(2);
				}
				break;
			case R.id.edit_mail:
				if (hasFocus) {
					changeTextAndColor("請填寫你真實的電子信箱", "mail", 0, true);
				} else {
					showCheck(3);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 更改顏色和更新資料
	 * 
	 * @param comment
	 * @param item
	 * @param status
	 * @param look
	 */
	private void changeTextAndColor(String comment, String item, int status,
			boolean look) {
		// item picks one of three labels and any other value changes nothing; the text is always
		// set, look false hides the label, and look true shows it in yellow hint colors for status
		// 0 or white-on-red error colors for any other status.
		if (item.equals("account")) {
			txtv_account.setText(comment);
			if (look) {
				txtv_account.setVisibility(View.VISIBLE);
				if (status == 0) {
					txtv_account.setTextColor(getResources().getColor(
							R.color.jobdetail_collect_text));
					txtv_account.setBackgroundColor(getResources().getColor(
							R.color.tipYellow));
				} else {
					txtv_account.setTextColor(getResources().getColor(
							R.color.white));
					txtv_account.setBackgroundColor(getResources().getColor(
							R.color.red));
				}
			} else {
				txtv_account.setVisibility(View.GONE);
			}
		} else if (item.equals("password")) {
			txtv_password.setText(comment);
			if (look) {
				txtv_password.setVisibility(View.VISIBLE);
				if (status == 0) {
					txtv_password.setTextColor(getResources().getColor(
							R.color.jobdetail_collect_text));
					txtv_password.setBackgroundColor(getResources().getColor(
							R.color.tipYellow));
				} else {
					txtv_password.setTextColor(getResources().getColor(
							R.color.white));
					txtv_password.setBackgroundColor(getResources().getColor(
							R.color.red));
				}
			} else {
				txtv_password.setVisibility(View.GONE);
			}
		} else if (item.equals("mail")) {
			txtv_mail.setText(comment);
			if (look) {
				txtv_mail.setVisibility(View.VISIBLE);
				if (status == 0) {
					txtv_mail.setTextColor(getResources().getColor(
							R.color.jobdetail_collect_text));
					txtv_mail.setBackgroundColor(getResources().getColor(
							R.color.tipYellow));
				} else {
					txtv_mail.setTextColor(getResources().getColor(
							R.color.white));
					txtv_mail.setBackgroundColor(getResources().getColor(
							R.color.red));
				}
			} else {
				txtv_mail.setVisibility(View.GONE);
			}
		}
	}

	String msg_error;

	/**
	 * 確認帳號可否註冊
	 */
	public void getchkIdJSON() {
		// Called on worker threads from onclick, the handlers and the retry dialog; a reply is
		// stored in jsonObject and reported to handlerchkJSON as code 1, and no reply sends code
		// 91 to handlerRegistJSON.
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			params.put("module", "members");
			params.put("action", "regCheck");
			params.put("account", idNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		jsonObject = ok_http(params);
		if (jsonObject != null) {
			handlerchkJSON.sendEmptyMessage(1);
		} else {
			handlerRegistJSON.sendEmptyMessage(91);
		}
	}

	/**
	 * 確認Mail可否註冊
	 */
	public void getchkMailJSON() {
		// Same pattern for the email: a reply posts code 3, no reply posts 92; in the chain this
		// runs after the password check.
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			params.put("module", "members");
			params.put("action", "regCheck");
			params.put("email", e_mail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		jsonObject = ok_http(params);
		if (jsonObject != null) {
			handlerchkJSON.sendEmptyMessage(3);
		} else {
			handlerRegistJSON.sendEmptyMessage(92);
		}
	}

	/**
	 * 確認密碼做法是否正確
	 */
	public void getchkPasswordJSON() {
		// Same pattern for the password: a reply posts code 2, no reply posts 93.
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			params.put("module", "members");
			params.put("action", "regCheck");
			params.put("pwd", password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		jsonObject = ok_http(params);
		if (jsonObject != null) {
			handlerchkJSON.sendEmptyMessage(2);
		} else {
			handlerRegistJSON.sendEmptyMessage(93);
		}
	}

	/**
	 * 檢查結果
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerchkJSON = new Handler() {
		// Created with the activity on the UI thread, so handleMessage runs there and may touch
		// views. For codes 1, 2 and 3 a true result hides that field's label and starts the next
		// request on a new thread; a false one closes loading and shows the server's msg in red.
		@Override
		public void handleMessage(Message msg) {
			// The reply is read from the shared field instead of the message, so it reflects the
			// most recent request.
			if (jsonObject != null) {
				boolean result = jsonObject.optBoolean("result");
				msg_error = jsonObject.optString("msg");
				switch (msg.what) {
				case 1:
					account_chk = result;
					if (account_chk) {
						changeTextAndColor("", "account", 0, false);
						new Thread() {
							@Override
							public void run() {
								super.run();
								getchkPasswordJSON();
							}
						}.start();

					} else {
						closeLoading();
						changeTextAndColor(msg_error, "account", 1, true);
					}
					break;
				case 2:
					password_chk = result;
					if (password_chk) {
						changeTextAndColor("", "password", 0, false);
						new Thread() {

							@Override
							public void run() {
								super.run();
								getchkMailJSON();
							}

						}.start();
					} else {
						closeLoading();
						changeTextAndColor(msg_error, "password", 1, true);
					}
					break;
				case 3:
					mail_chk = result;
					if (mail_chk) {
						changeTextAndColor("", "mail", 0, false);
						new Thread() {
							@Override
							public void run() {
								super.run();
								getRegistJSON();
							}
						}.start();
					} else {
						closeLoading();
						changeTextAndColor(msg_error, "mail", 1, true);
					}
					break;
				}
			} else {
				Toast.makeText(getCont(), R.string.toast_connWarning, Toast.LENGTH_LONG).show();
				closeLoading();
			}
		}
	};

	/**
	 * 註冊發出去
	 */
	public void getRegistJSON() {
		KLog.d("devlog6696", "account_chk:" + account_chk + ":password_chk:"
				+ password_chk + ":mail_chk:" + mail_chk);
		// The three flags, just set by the server checks, are tested again before the full
		// registration goes out with the edm list; if any is false, loading simply closes. The
		// email is saved to preferences before the request, whatever its result.
		if (account_chk && password_chk && mail_chk) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("module", "members");
			params.put("action", "registration");
			params.put("account", idNumber);
			params.put("pwd", password);
			params.put("email", e_mail);
			params.put("edm_list", edm);
			setPreferences("clientInfo", "email", e_mail);
			jsonObject = ok_http(params);
			if (jsonObject != null) {
				// A true result posts 2 and a false one posts 50, whose handler shows the server
				// msg as a toast; no reply posts 99.
				handlerRegistJSON.sendEmptyMessage(jsonObject.optBoolean("result") ? 2 : 50);
			} else {
				handlerRegistJSON.sendEmptyMessage(99);
			}
		} else {
			closeLoading();
		}
	}

	/**
	 * 註冊完成
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerRegistJSON = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(final Message msg) {
			// Loading closes for every code, including codes with no case below.
			closeLoading();
			// the Message is recycled after handling, so keep its code for the retry
			final int who = msg.what;
			switch (msg.what) {
			case 2: // 註冊成功
			    // On success the handler logs tracking events, saves the Base64 ID and password
			    // joined by a comma into fileName, then logs in on a worker thread;
			    // handlerLoginYes runs only if login returns true.
			    goTrackerEvent("sign_up註冊","518註冊");
                goTrackerEventFB("sign_up", "MemberReg");
                goTrackerEventFB("fb_mobile_complete_registration", "");
				String enid = Base64.encode(idNumber.getBytes());
				String enpw = Base64.encode(password.getBytes());
				String f = enid + "," + enpw;
				setFile_inner(fileName, f);
				new Thread() {
					public void run() {
						if (login(idNumber, password))
							handlerLoginYes.sendEmptyMessage(4);
					}
				}.start();
				break;
			case 50: // 註冊失敗
				Toast.makeText(getCont(), jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
				break;
			case 99: // 註冊連線失敗
			case 91: // 帳號檢查連線失敗
			case 92: // 信箱檢查連線失敗
			case 93: // 密碼檢查連線失敗
				closeLoading();
				// Connection failures offer a retry: ok shows loading again and reruns only the
				// failed step, with 91 for account, 92 for mail, 93 for password and 99 for
				// registration; cancel leaves the screen as it is. isFinishing stops a dialog from
				// opening on a closing activity.
				if (!isFinishing()) {
					DialogUtils.showDialog_two(MemberReg.this, new DialogUtils.DialogListener() {

						@Override
						public void ok() {
							showLoading("", "註冊中");
							new Thread() {
								@Override
								public void run() {
									super.run();

									if (who == 91) {
										getchkIdJSON();
									} else if (who == 92) {
										getchkMailJSON();
									} else if (who == 93) {
										getchkPasswordJSON();
									} else {
										getRegistJSON();
									}

								}
							}.start();

						}

						@Override
						public void cancel() {

						}
					});
				}
				break;
			}
		}
	};

	/**
	 * After login it opens ResumeEditOtherAddView marked as a new member with the given edit_api,
	 * and finishes this screen so back does not return here.
	 */
	private Handler handlerLoginYes = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				extras.getBoolean("FEEDBACK");
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(MemberReg.this,
					ResumeEditOtherAddView.class);
			bundle.putBoolean("isNewMember", true);
			bundle.putString("edit_api",
                    "getResumeOtherFieldView:new_member-a");
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			pageChange(2);
		}
	};

	/* Email驗證 */
	public boolean isEmail(String str) {
		String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(str);
		return matcher.matches();

	}

	/**
	 * 驗證身分證號碼<br/>
	 * 規則：第1碼英文字母轉換為對應數值，第2到第10碼依序乘以 8 到 0 後加總，<br/>
	 * 由總和求出檢查碼，與最末碼相同即合格
	 * 
	 * @return 通過true，反之false
	 */
	private boolean checkCardId(String source) {
		// 第1碼為英文字母，第2碼為1或2，其後8碼為數字
		if (!source.matches("[a-zA-Z][1-2][0-9]{8}"))
			return false;

		int sum, checkNum;
		// firstCharMapNum is indexed by the letter's place in capches, so both arrays must keep
		// the same A-to-Z order, and binarySearch needs capches sorted. The regex above makes the
		// first character a letter, so the upper-cased search always finds it.
		int[] firstCharMapNum = { 1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2,
				11, 20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30 };// 字元轉數字矩陣
		char[] capches = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
				'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
				'W', 'X', 'Y', 'Z' };
		String cardId = source.toUpperCase();
		int position = Arrays.binarySearch(capches, cardId.charAt(0));
		int firstCharMapCheckNum = firstCharMapNum[position];

		sum = 0;
		checkNum = 8;
		// Worked example for A123456789: digits 1 to 9 times weights 8 down to 0 give
		// 8+14+18+20+20+18+14+8+0 = 120, and adding A's table value 1 gives 121; 10 − 1 = 9 and 9
		// % 10 = 9 equals the last digit, so it passes. The second % 10 turns a sum ending in 0
		// into check digit 0 instead of 10.
		for (int i = 1; i < 10; ++i) {
			sum += Integer.parseInt(Character.toString(cardId.charAt(i)))
					* checkNum;
			--checkNum;
		}
		sum += firstCharMapCheckNum;
		int confirmCheckNum = 10 - (sum % 10);
		confirmCheckNum = confirmCheckNum % 10;

		if (Integer.parseInt(Character.toString(cardId.charAt(9))) == confirmCheckNum) {
			return true;
		} else {
			return false;
		}

	}

	/* 按實體BACK */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The hardware back key takes the same path as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void goBack() {

		try {
			// The Facebook session is logged out on every exit from this screen; a failure there
			// is only printed, so navigation still goes on.
			LoginManager.getInstance().logOut();
		} catch (Exception e){
			e.printStackTrace();
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		KLog.d("devlog4474", "back_act:" + back_act + ":act_login:"
				+ R.layout.act_login);
		// From no screen or the home screen, a new Index starts only when hasIndex is false;
		// otherwise this screen just finishes.
		if (back_act == R.layout.nothing || back_act == R.layout.act_index) {
			if (!hasIndex) {
				intent.setClass(getCont(), Index.class);
				startActivity(intent);
				pageChange(20);
			} // 表示原本讀不到首頁，所以需要重建一個

		} else if (back_act == R.layout.act_login
				|| back_act == R.layout.act_resume_edit_other_add_view) { // 登入頁面進來的
			// Login and resume-edit callers get the login screen, and the news caller gets News2,
			// both with BACK_ACT set to the home layout; any other back_act, including 0 from
			// missing extras, only finishes.
			intent.setClass(getCont(), Login.class);
			bundle.putInt("BACK_ACT", R.layout.act_index);
			intent.putExtras(bundle);
			startActivity(intent);
			pageChange(1);
		} else if (back_act == R.layout.act_news) { // 最新消息頁面
			intent.setClass(getCont(), News2.class);
			bundle.putInt("BACK_ACT", R.layout.act_index);
			intent.putExtras(bundle);
			startActivity(intent);
			pageChange(20);
		}
		finish();
	}



	View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.sign_in_button:
				case R.id.lin_google_clickable:
					// The Google button and its row both start a sign-in through GOOGLELogin.
					GOOGLELogin googleLogin = new GOOGLELogin(MemberReg.this);
					googleLogin.signIn();
					break;
				case R.id.lin_fb_clickable:
				    // The Facebook row only shows a toast when the terms box is unchecked and does
				    // nothing else here.
				    if(!reg_agree){
					    showToast("請先同意條款才可以繼續註冊");
				    }
					break;
				case R.id.txtv_reg_want_news:
				case R.id.btn_reg_want_news:
					// Toggling either checkbox first checks all fields, which refreshes their
					// labels; edm switches between the shorter list and the full default.
					showCheck(0);
					if (want_news) {
						btn_reg_want_news.setBackgroundResource(R.drawable.checkbox);
						want_news = false;
						edm = "6,7,13";
					} else {
						want_news = true;
						btn_reg_want_news.setBackgroundResource(R.drawable.checkbox_checked);
						edm = "6,7,13,5,11,9";
					}

					break;
				case R.id.txtv_member_reg:
				case R.id.btn_reg_agree:
					showCheck(0);
					if (reg_agree) {
						btn_reg_agree.setBackgroundResource(R.drawable.checkbox);
						reg_agree = false;
                        lin_fb_clickable.setClickable(true);
					} else {
						reg_agree = true;
						btn_reg_agree.setBackgroundResource(R.drawable.checkbox_checked);
                        lin_fb_clickable.setClickable(false);
					}

					break;
				case R.id.btn_registr:
					// The terms warning shows only while the agree box is unchecked.
					if (reg_agree)
						txtv_agree.setVisibility(View.GONE);
					else
						txtv_agree.setVisibility(View.VISIBLE);
					idNumber = edit_account.getText().toString();
					password = edit_password.getText().toString();
					e_mail = edit_mail.getText().toString();
					showCheck(0);
					// Only when all local checks pass and the terms are accepted does it show
					// loading and start the server chain with the account check; otherwise the
					// labels from showCheck show what failed.
					if (account_chk && password_chk && mail_chk && reg_agree) {
						showLoading("", "註冊中");
						new Thread() {
							@Override
							public void run() {
								getchkIdJSON();
							}
						}.start();
					}
					break;
			}
		}
	};
}
