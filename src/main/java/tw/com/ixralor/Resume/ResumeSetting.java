/*
 * Activity that shows a member's resume privacy switches and sends each change to the server.
 * onCreate checks the connection and login, then a worker thread fetches the resume key, the
 * settings (getResume) and the resume list (getResumeList) through ok_http. Each result is posted
 * to a Handler, which runs the UI work on the main thread. handlerResume calls setResumeField,
 * which turns the settings reply into boolean flags and then has optSetting draw and wire the six
 * switches. A tap flips the icon, records typeTmp and sends resumeSettingChange on a new thread.
 * handlerReUpdate then commits the flag through statusChange, or redraws the old state, and
 * turning the resume off opens a reason dialog that posts through resume_close.
 */
package tw.com.ixralor.Resume;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Index;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.DialogUtils;

/**
 * 履歷設定頁 <br/>
 */
public class ResumeSetting extends AppPublic implements OnClickListener {
	/* ACT定義 */
	public interface ACT {
		/**
		 * Identifies the switch that was tapped last; typeTmp holds one of these so statusChange
		 * and checkChangeFail know which flag and view to touch.
		 */
		int resume = 0, pairing = 1, safety = 2, MLM = 3, foFAI = 4, high_resume = 5;
	}

	/**
	 * Layout id passed in the BACK_ACT extra; it stays 0 when no extras arrive, and it picks where
	 * the back button and back key lead.
	 */
	private int back_act;
	@SuppressWarnings("unused")
	private String rchkkey = "";
	/**
	 * Key of the list entry whose resume_default is "1"; it stays "" until getResumeList finds
	 * one, and is sent with the close reason and to the hide-company page.
	 */
	private String resume_id = "";
	protected Handler handlerResume2;
	/**
	 * getResumeJson holds the settings reply, and jsonObject2 holds the latest reply to either a
	 * switch change or a close reason, read by handlerReUpdate and handlerGet respectively.
	 */
	private JSONObject getResumeJson, jsonObject2, jsonObject3;
	/**
	 * Each flag is true only when the server field was "1", and is flipped only after the server
	 * confirms a change.
	 */
	private boolean isResume, isLetter, isSafety, isMLM, isFAI, isOpen, isHighResume;
	private CheckedTextView resume_open, resume_pairing_letter, resume_close_forSafety, resume_close_MLM,
			set_resume_colse_foFAI, high_resume;
	private LinearLayout lin_set_high_resume, lin_high_resume, lin_resume_hide;
	private TextView high_resume_name;
	/**
	 * drawable is the switch-on icon and img2 the switch-off icon; both get the same scaled bounds
	 * in optSetting.
	 */
	Drawable drawable;
	Drawable img2;
	private ImageView img_close1, img_close2, img_close3;
	private LinearLayout lin_main, lin_iseeu;
	{
		// Created in the instance initializer, so the Handler binds to the looper of the thread
		// that builds the activity and its handleMessage runs there, not on the worker thread that
		// posts to it.
		handlerResume2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				closeLoading();
				switch (msg.what) {
				case 0:
					try {
						// The reply is reparsed from its text, so malformed text throws and drops
						// into the retry path below.
						JSONObject jsonObject = new JSONObject(jsonObject4.toString());
						JSONObject reData = new JSONObject();
						JSONObject reDataSub = new JSONObject();
						reData = jsonObject.optJSONObject("reData");
						// A reData whose text is "null", or a missing reData, is skipped here.
						if (reData != null && !jsonObject4.optString("reData").equals("null")) {
							if (!jsonObject.optBoolean("noData")) {
								if (jsonObject.optBoolean("result")) {
									// Only the last key survives the loop; for reData {"123":
									// {...}} a_id becomes "123" and reDataSub that inner object.
									Iterator<?> keys = reData.keys();
									while (keys.hasNext()) {
										String key = (String) keys.next().toString();
										reDataSub = reData.optJSONObject(key);
										a_id = key;
									}// while
									try {
										// If an entry under reDataSub is not an object, items is
										// null and the NullPointerException ends the loop quietly,
										// leaving resume_id as found so far.
										Iterator<?> keys1 = reDataSub.keys();
										while (keys1.hasNext()) {
											String key1 = (String) keys1.next().toString();
											JSONObject items = reDataSub.optJSONObject(key1);
											// When several entries are marked default, the one
											// iterated last wins.
											if (items.optString("resume_default").equals("1")) {
												resume_id = key1;
											}
										}// while
									} catch (NullPointerException e) {
									}// try
								}// if
							}// if
						}// if
					} catch (Exception e) {

						// Any parse failure fetches the list again on a new thread.
						new Thread() {
						@Override
							public void run() {
								super.run();
								getResumeList();
							}

						}.start();
					}
					break;

				case 50:
					if (jsonObject4.isNull("msg")) {
						showToast(jsonObject4.optString("msg"));
					}
					break;
				}
			}// handleMessage
		};// handlerResume2

	}

	/**
	 * Runs on a worker thread; a null reply posts nothing, so resume_id keeps its previous value.
	 */
	public void getResumeList() {
		HashMap<String, String> v2NameValuePairs = new HashMap<String, String>();
		v2NameValuePairs.put("module", "resume");
		v2NameValuePairs.put("action", "resumeList");
		v2NameValuePairs.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		v2NameValuePairs.put("flag", "2");
		v2NameValuePairs.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		jsonObject4 = ok_http(v2NameValuePairs);
		if (jsonObject4 != null) {
			handlerResume2.sendEmptyMessage(0);
		}// if

	}

	private String a_id;
	private String high_level_id;
	private int typeTmp;

	/**
	 * Any exception leaves getResumeJson as it was, so a first-time failure gives null and the
	 * retry-or-leave dialog.
	 */
	private void getResume() {
		try {
			HashMap<String, String> v2NameValuePairs = new HashMap<String, String>();
			v2NameValuePairs.put("module", "resume");
			v2NameValuePairs.put("action", "getResumeSetting");
			v2NameValuePairs.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
			v2NameValuePairs.put("flag", "2");
			v2NameValuePairs.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
			v2NameValuePairs.put("ver", "1");
			getResumeJson = ok_http(v2NameValuePairs);
		} catch (Exception e) {// try
			e.printStackTrace();
		}
		if (getResumeJson != null) {
			handlerResume.sendEmptyMessage(0);
		} else {
			noHandler.sendEmptyMessage(0);
		}
	}

	public void setResumeField() {
		JSONObject hide_comp, tmpJson1, tmpJson2;
		String tmpStr = "";
		try {
			JSONObject reData2 = new JSONObject();
			tmpJson1 = new JSONObject(getResumeJson.toString());
			tmpJson2 = new JSONObject();
			JSONObject reData = tmpJson1.optJSONObject("reData");
			// Same last-key rule as the list parse: a_id and reData2 come from the final top-level
			// entry.
			Iterator<?> keys = reData.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next().toString();
				reData2 = reData.optJSONObject(key);
				a_id = key;
			}
			// Setup goes on only when reData2 has no "error" entry. Otherwise the user is asked to
			// set a default resume first and the page closes.
			if (!reData2.isNull("error")) {
				showToast("請先預設一份履歷");
				finish();
				pageChange(1);
				return;
			}// if
			// The last key under high_level_resume becomes high_level_id; without that block
			// tmpJson2 stays an empty object, so isHighResume ends up false.
			if (reData2.optJSONObject("high_level_resume") != null) {
				JSONObject highLevel = reData2.optJSONObject("high_level_resume");
				Iterator<?> keys2 = highLevel.keys();
				while (keys2.hasNext()) {
					String key2 = (String) keys2.next().toString();
					tmpJson2 = highLevel.optJSONObject(key2);
					tmpStr = key2;
				}// while
				high_level_id = tmpStr;
				high_resume_name.setText(tmpJson2.optString("resume_name"));
				// That placeholder name keeps the name row but hides the row used to set a
				// high-level resume.
				if (tmpJson2.optString("resume_name").equals("沒有可設定的高階履歷")) {
					lin_set_high_resume.setVisibility(View.GONE);
				}
			} else {
				lin_high_resume.setVisibility(View.GONE);
			}
			// Any value other than "1", including a missing field, reads as off.
			isResume = (reData2.optString("resume_status").equals("1")) ? true : false;
			isLetter = (reData2.optString("match_status").equals("1")) ? true : false;
			isSafety = (reData2.optString("hidden_industry_1").equals("1")) ? true : false;
			isMLM = (reData2.optString("hidden_industry_2").equals("1")) ? true : false;
			isFAI = (reData2.optString("hidden_industry_3").equals("1")) ? true : false;
			isHighResume = (tmpJson2.optString("status").equals("1")) ? true : false;
			hide_comp = reData2.optJSONObject("hide_comp");
			// Kept for onClick, which hands it to ResumeEditOtherAdd as api_name.
			hide_comp_api = hide_comp.optString("add_api");
			// Switches are drawn only after every flag above is read, since optSetting picks icons
			// from them.
			optSetting();
		} catch (JSONException e) {
		} catch (NullPointerException e) {
			// A missing reData, reData2 or hide_comp lands here and opens the retry-or-leave
			// dialog.
			noHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}// try
	}

	private String hide_comp_api;

	/**
	 * lin_main is made visible before parsing, so the page shows even when parsing then falls into
	 * the retry dialog.
	 */
	protected Handler handlerResume = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			lin_main.setVisibility(View.VISIBLE);
			setResumeField();
		}// handleMessage
	};// handlerResume

	/**
	 * The isFinishing check keeps the dialog from opening on an activity that is already closing.
	 */
	private Handler noHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!isFinishing()) {
				DialogUtils.showDialog_two(ResumeSetting.this, new DialogUtils.DialogListener() {
					@Override
					public void ok() {
						// Retrying repeats the onCreate load sequence: key, then settings, then
						// list, on a new thread.
						rchkkey = getResumeKey();
						new Thread() {
							@Override
							public void run() {
								super.run();
								getResume();
								getResumeList();
							}
						}.start();
					}// ok

					@Override
					public void cancel() {
						finish();
						pageChange(1);
					}// cancel
				});
			}

		}// handleMessage
	};// noHandler

	/**
	 * The type and current state go into fields because resumeSettingChange reads them on the
	 * worker thread and handlerReUpdate reads type_resume afterwards.
	 */
	private void go_setting_resume(final String type_resume2, final boolean isOpen2) {
		type_resume = type_resume2;
		isOpen = isOpen2;
		new Thread() {
			@Override
			public void run() {
				resumeSettingChange();
			}
		}.start();
	}

	/**
	 * Each call reloads both icons, scales them to the minimum size divided by 1.3 (78x39 becomes
	 * 60x30), redraws all six switches from their flags and reattaches the listeners; statusChange
	 * calls it after every reply.
	 */
	private void optSetting() {
		drawable = getResources().getDrawable(R.drawable.btn_switch_open);
		img2 = getResources().getDrawable(R.drawable.btn_switch_close);
		int defWidth = (int) (drawable.getMinimumWidth() / 1.3D);
		int defHeight = (int) (drawable.getMinimumHeight() / 1.3D);
		drawable.setBounds(0, 0, defWidth, defHeight);
		img2.setBounds(0, 0, defWidth, defHeight);
		/* 公開或關閉 */
		resume_open.setCompoundDrawables(null, null, isResume ? drawable: img2, null);
		resume_open.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				typeTmp = ACT.resume;
				// The opposite icon is shown at once, while isResume itself changes only in
				// statusChange(true).
				resume_open.setCompoundDrawables(null, null, isResume ? img2: drawable, null);
				showLoading_nocancel(ResumeSetting.this, "更新中");
				// The current state is passed, so resumeSettingChange asks for "2" when the switch
				// is on (turn off) and "1" when off.
				go_setting_resume("resume_status", isResume);
			}
		});
		/* 個人履歷配對信件 */
		resume_pairing_letter.setCompoundDrawables(null, null, isLetter ? drawable: img2, null);
		resume_pairing_letter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				typeTmp = ACT.pairing;
				resume_pairing_letter.setCompoundDrawables(null, null, isLetter ? img2: drawable, null);
				go_setting_resume("match_status", isLetter);
				showLoading_nocancel(ResumeSetting.this, "更新中");
			}
		});
		/* 保全 */
		resume_close_forSafety.setCompoundDrawables(null, null, isSafety ? drawable: img2, null);
		resume_close_forSafety.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				typeTmp = ACT.safety;
				resume_close_forSafety.setCompoundDrawables(null, null, isSafety ? img2: drawable, null);
				go_setting_resume("hidden_industry_1", isSafety);
				showLoading_nocancel(ResumeSetting.this, "更新中");
			}
		});
		resume_close_MLM.setCompoundDrawables(null, null, isMLM ? drawable: img2, null);
		resume_close_MLM.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				typeTmp = ACT.MLM;
				resume_close_MLM.setCompoundDrawables(null, null, isMLM ? img2: drawable, null);
				go_setting_resume("hidden_industry_2", isMLM);
				showLoading_nocancel(ResumeSetting.this, "更新中");
			}
		});
		set_resume_colse_foFAI.setCompoundDrawables(null, null, isFAI ? drawable: img2, null);
		set_resume_colse_foFAI.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				typeTmp = ACT.foFAI;
				set_resume_colse_foFAI.setCompoundDrawables(null, null, isFAI ? img2: drawable, null);
				go_setting_resume("hidden_industry_3", isFAI);
				showLoading_nocancel(ResumeSetting.this, "更新中");
			}
		});
		/* 高階履歷 */
		high_resume.setCompoundDrawables(null, null, isHighResume ? drawable: img2, null);
		high_resume.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				typeTmp = ACT.high_resume;
				high_resume.setCompoundDrawables(null, null, isHighResume ? img2: drawable, null);
				go_setting_resume("high_level_resume", isHighResume);
				showLoading_nocancel(ResumeSetting.this, "更新中");
			}
		});
	}

	/**
	 * Posts 1 when result is true and noData false, 50 for any other reply, and 99 when ok_http
	 * returns null.
	 */
	private void resumeSettingChange() {
		HashMap<String, String> v2NameValuePairs = new HashMap<String, String>();
		v2NameValuePairs.put("module", "resume");
		v2NameValuePairs.put("action", "resumeSettingChange");
		v2NameValuePairs.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		v2NameValuePairs.put("flag", "2");
		v2NameValuePairs.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		v2NameValuePairs.put("type", type_resume);
		v2NameValuePairs.put("status", isOpen ? "2" : "1");
		// Sent for every switch type, not just the high-level one; it is null when no
		// high_level_resume block was found.
		v2NameValuePairs.put("high_level_resume_id", high_level_id);
		jsonObject2 = ok_http(v2NameValuePairs);
		if (jsonObject2 != null) {
			if (jsonObject2.optBoolean("result") && !jsonObject2.optBoolean("noData")) {
				handlerReUpdate.sendEmptyMessage(1);
			} else {
				handlerReUpdate.sendEmptyMessage(50);
			}
		} else {// if
			handlerReUpdate.sendEmptyMessage(99);
		}// if
	}

	private Handler handlerReUpdate = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			switch (msg.what) {
			/* msg.what=50 --->更新失敗, result 為 false 時重新登入 */
			case 50:
				// A false result logs out and reopens login; the msg check below still runs after
				// that.
				if (!jsonObject2.optBoolean("result")) {
					logout();
					finish();
					reLogin(R.layout.act_resume_setting);
				}

				if (!jsonObject2.isNull("msg")) {
					// statusChange(false) leaves every flag alone and redraws from them, which
					// undoes the icon flipped at tap time.
					statusChange(false);
					showToast(jsonObject2.optString("msg"));
				}
				break;
			/* msg.what=1 --->更新成功 */
			case 1:
				try {
					resulme_close = jsonObject2.optString("msg");
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				// isResume still holds the pre-change value here because statusChange runs
				// afterwards, so true means the resume was just turned off.
				if (type_resume.equals("resume_status") && isResume) {
					alertResumeClose();
				}// if
				statusChange(true);
				break;
			/* 連線不成功 */
			case 99:
				// No reply at all: the icon goes back to the stored state and the user is asked to
				// try again.
				statusChange(false);
				showToast("請再重新嘗試");
				break;
			}// switch
		}
	};// handlerReUpdate

	String type_resume = "", resulme_close = "";

	/**
	 * For typeTmp MLM with boo true and isMLM false, isMLM becomes true and the redraw shows the
	 * on icon; with boo false no flag changes.
	 */
	private void statusChange(boolean boo) {
		switch (typeTmp) {
		case ACT.resume:
			if (boo)
				isResume = !isResume;
			break;

		case ACT.pairing:
			if (boo)
				isLetter = !isLetter;
			break;

		case ACT.safety:
			if (boo)
				isSafety = !isSafety;
			break;

		case ACT.MLM:
			if (boo)
				isMLM = !isMLM;
			break;

		case ACT.foFAI:
			if (boo)
				isFAI = !isFAI;
			break;

		case ACT.high_resume:
			if (boo)
				isHighResume = !isHighResume;
			break;
		}// switch
		optSetting();
	}// statusChange

	@SuppressWarnings("unused")
	private void checkChangeFail() {
		switch (typeTmp) {
		case ACT.resume:
			resume_open.setCompoundDrawables(null, null, isResume ? drawable: img2, null);
			break;

		case ACT.pairing:
			resume_pairing_letter.setCompoundDrawables(null, null, isLetter ? drawable: img2, null);
			break;

		case ACT.safety:
			resume_close_forSafety.setCompoundDrawables(null, null, isSafety ? drawable: img2, null);
			break;

		case ACT.MLM:
			resume_close_MLM.setCompoundDrawables(null, null, isMLM ? drawable: img2, null);
			break;

		case ACT.foFAI:
			set_resume_colse_foFAI.setCompoundDrawables(null, null, isFAI ? drawable: img2, null);
			break;

		case ACT.high_resume:
			high_resume.setCompoundDrawables(null, null, isHighResume ? drawable: img2, null);
			break;
		}// switch
	}// checkChangeFail

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Network work runs on a separate thread in the order key, settings, list; the settings
		// reply drives the page and the list only fills a_id and resume_id.
		setContView(R.layout.act_resume_setting_new, getIntent());

		lin_set_high_resume = (LinearLayout) findViewById(R.id.lin_set_high_resume);// 設定高端履歷連結

		resume_open = (CheckedTextView) findViewById(R.id.set_resume_open);// 公開或關閉履歷
		resume_pairing_letter = (CheckedTextView) findViewById(R.id.set_resume_pairing_letter);// 是否配對信件
		resume_close_forSafety = (CheckedTextView) findViewById(R.id.set_resume_close_forSafety);// 保全
		resume_close_MLM = (CheckedTextView) findViewById(R.id.set_resume_colse_forMLM);
		set_resume_colse_foFAI = (CheckedTextView) findViewById(R.id.set_resume_colse_foFAI);
		high_resume = (CheckedTextView) findViewById(R.id.set_high_resume);// 高階履歷
		lin_high_resume = (LinearLayout) findViewById(R.id.lin_high_resume);// 高階履歷隱藏
		high_resume_name = (TextView) findViewById(R.id.high_resume_name);// 高階履歷名字
		/* 額外指定公司隱藏 */
		lin_resume_hide = (LinearLayout) findViewById(R.id.lin_resume_hide);
		lin_resume_hide.setOnClickListener(this);
		lin_main = (LinearLayout) findViewById(R.id.lin_main);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			back_act = b.getInt("BACK_ACT");
		}

		// Coming from the index or the resume control center, back only finishes; from anywhere
		// else Index is started first so the user lands there.
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (back_act == R.layout.act_index) {
					finish();
					pageChange(1);
				} else if (back_act == R.layout.act_resume_control_center_new) {
					finish();
					pageChange(1);
				} else {
					Intent it = new Intent();
					it.setClass(getCont(), Index.class);
					startActivity(it);
					finish();
					pageChange(1);
				}
			}
		});
		// With no connection nothing is loaded and the page stays hidden; when not logged in,
		// login opens and this activity closes.
		if (chkConnection(true)) {
			if (chkLogin()) {
				showLoading(this, "", "載入中");

				new Thread() {
					@Override
					public void run() {
						rchkkey = getResumeKey();
						getResume();
						getResumeList();
					}
				}.start();
			}// if
			else {
				reLogin(getLayout());
				this.finish();
			}// if
		}// if
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The try also covers the case where optSetting never ran and both icons are still null.
		if (back_act != R.layout.nothing) {
			try {
				drawable.setCallback(null);
				img2.setCallback(null);
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground refreshes rchkkey; unlike onCreate, a failed login check
		// here does not finish the activity.
		if (chkConnection(true)) {
			if (chkLogin()) {
				new Thread() {
					@Override
					public void run() {
						rchkkey = getResumeKey();
					}
				}.start();
			}// if
			else {
				reLogin(getLayout());
			}// if
		}// if
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same routing as the on-screen back button; returning true consumes the key so the
		// default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (back_act == R.layout.act_index) {
				finish();
				pageChange(1);
			} else if (back_act == R.layout.act_resume_control_center_new) {
				finish();
				pageChange(1);
			} else {
				Intent it = new Intent();
				it.setClass(getCont(), Index.class);
				startActivity(it);
				finish();
				pageChange(1);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private Spinner spinner;
	private EditText close_editText;
	private Button btn_close1, btn_close2, btn_close3, btn_close_send;
	private ArrayAdapter<String> closeDaysList;
	/**
	 * Spinner labels; their trailing spaces are trimmed when the send button reads day_count.
	 */
	private String[] closeDays = new String[] { "三天內   ", "一個禮拜內   ", "兩個禮拜內   ", "三個禮拜內   ", "一個月內   ", "不確定   " };
	Dialog dialog2;

	@SuppressLint("NewApi")
	private void alertResumeClose() {
		dialog2 = new Dialog(this, R.style.selectorDialog);
		dialog2.setContentView(R.layout.alert_resume_close3);
		dialog2.setCancelable(false);
		spinner = (Spinner) dialog2.findViewById(R.id.spinner);
		img_close1 = (ImageView) dialog2.findViewById(R.id.img_close1);
		img_close2 = (ImageView) dialog2.findViewById(R.id.img_close2);
		img_close3 = (ImageView) dialog2.findViewById(R.id.img_close3);
		close_editText = (EditText) dialog2.findViewById(R.id.close_editText);
		// This gives an index into showMsg covering every entry.
		int sRandom = (int) (Math.random() * showMsg.length);
		close_editText.setText(showMsg[sRandom]);
		btn_close1 = (Button) dialog2.findViewById(R.id.btn_close1);
		btn_close2 = (Button) dialog2.findViewById(R.id.btn_close2);
		btn_close3 = (Button) dialog2.findViewById(R.id.btn_close3);
		btn_close_send = (Button) dialog2.findViewById(R.id.btn_close_send);
		lin_iseeu = (LinearLayout) dialog2.findViewById(R.id.lin_iseeu);
		img_close1.setOnClickListener(resume_close_click);
		img_close2.setOnClickListener(resume_close_click);
		img_close3.setOnClickListener(resume_close_click);
		btn_close1.setOnClickListener(resume_close_click);
		btn_close2.setOnClickListener(resume_close_click);
		btn_close3.setOnClickListener(resume_close_click);
		btn_close_send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is read before dismiss, while the dialog's views are still
				// showing.
				day_count = spinner.getSelectedItem().toString().trim();
				showLoading(getCont(), "送出中...");
				new Thread() {
					@Override
					public void run() {
						super.run();
						resume_close();
					}
				}.start();
				dialog2.dismiss();
			}
		});
		closeDaysList = new ArrayAdapter<String>(ResumeSetting.this, R.layout.item_spinner_default, closeDays);
		closeDaysList.setDropDownViewResource(R.layout.item_spinner_dropdown_default);
		spinner.setAdapter(closeDaysList);
		c_518 = "1";
		try {
			dialog2.show();
		} catch (Exception e) {

		}
	}

	/**
	 * After any reason tap exactly one of c_518, c_no and c_others is "1" and the other two are
	 * "".
	 */
	private String c_518 = "", c_no = "", c_others = "", day_count = "";
	private String[] showMsg = { "謝謝518，讓我找到好工作！", "518真的很方便，能讓我不在一直為求職苦惱，謝謝518！", "不錯用的求職平台，推薦給大家。", "感謝518幫我找到工作！",
			"我真的透過518找到工作了！", "感謝提供這個方便的求職平台！", "感謝518 讓我找到我很喜歡的工作！", "很快就找到工作了，謝謝518。", "感謝518的幫忙!! 讓我順利找到工作了！", "非常有效率的求職平台。",
			"謝謝518幫我找到好工作！", "真棒,才登幾天就找到適合的工作。", "感謝518，找工作真的很快！", "好感動 他讓我找到理想的工作了", "518找工作就是快！", "518真棒！讓我找到好工作！",
			"找到工作了，準備要上班嘍！謝謝518", "才剛丟履歷就有面試機會，又成功應徵上了！太棒了！", "謝謝518讓我找到喜歡的工作:)", "感謝518讓我找到新的工作.謝謝" };

	/**
	 * Runs on a worker thread; day_count and the message text are sent only for the first reason.
	 */
	private void resume_close() {
		HashMap<String, String> v2NameValuePairs = new HashMap<String, String>();
		v2NameValuePairs.put("module", "resume");
		v2NameValuePairs.put("action", "iseeu518");
		v2NameValuePairs.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		v2NameValuePairs.put("flag", "2");
		v2NameValuePairs.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		v2NameValuePairs.put("resume_id", resume_id);
		v2NameValuePairs.put("c_others", c_others);
		v2NameValuePairs.put("c_518", c_518);
		v2NameValuePairs.put("c_no", c_no);
		if (c_518.equals("1")) {
			v2NameValuePairs.put("day_count", day_count);
			v2NameValuePairs.put("msg", close_editText.getText().toString());
		}
		jsonObject2 = ok_http(v2NameValuePairs);
		if (jsonObject2 != null) {
			handlerGet.sendEmptyMessage(0);
		}
	}

	protected Handler handlerGet = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			switch (msg.what) {
			case 0:
				// Shows the server's msg text from the close-reason reply.
				if (jsonObject2.optString("msg") != null)
					showToast(jsonObject2.optString("msg"));
				break;
			}
		}
	};

	JSONObject jsonObject4;

	/**
	 * Every tap clears all three flags and icons before selecting one, and the image and button of
	 * a pair share a case, so either picks the same reason; lin_iseeu shows only for the first.
	 */
	OnClickListener resume_close_click = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			c_518 = "";
			c_no = "";
			c_others = "";
			img_close1.setImageDrawable(getResources().getDrawable(R.drawable.choose_off));
			img_close2.setImageDrawable(getResources().getDrawable(R.drawable.choose_off));
			img_close3.setImageDrawable(getResources().getDrawable(R.drawable.choose_off));
			switch (arg0.getId()) {
			case R.id.img_close1:
			case R.id.btn_close1:
				lin_iseeu.setVisibility(View.VISIBLE);
				c_518 = "1";
				img_close1.setImageDrawable(getResources().getDrawable(R.drawable.choose_on));
				break;
			case R.id.img_close2:
			case R.id.btn_close2:
				lin_iseeu.setVisibility(View.GONE);
				c_no = "1";
				img_close2.setImageDrawable(getResources().getDrawable(R.drawable.choose_on));
				break;
			case R.id.img_close3:
			case R.id.btn_close3:
				lin_iseeu.setVisibility(View.GONE);
				c_others = "1";
				img_close3.setImageDrawable(getResources().getDrawable(R.drawable.choose_on));
				break;
			}// switch
		}// onClick
	};// resume_close_click

	@Override
	public void onClick(View arg0) {
		Intent it = new Intent();
		Bundle b = new Bundle();
		it.setClass(this, ResumeEditOtherAdd.class);
		b.putString("api_name", hide_comp_api);
		b.putString("resume_id", resume_id);
		b.putBoolean("hidecomp", true);
		it.putExtras(b);
		startActivity(it);
		pageChange(2);
	}
}
