/*
 * Shows the signed-in member's resumes as a list fetched from the server, and lets the user open,
 * rename, set as default, get a print code for, preview or delete each one. Each network call runs
 * on a plain background thread and stores its reply in a shared JSONObject field (jsonObject,
 * jsonObject2 or jsonObject4). It then sends an empty message to a Handler that reads that field
 * back on the UI thread. getResumeList feeds handlerResume, which calls setResume to fill parallel
 * arrays by each resume's sort position, and MyAdapter draws rows from those arrays. A long press
 * records the row's id and draft flag, which the menu listener resume_function then acts on.
 */
package tw.com.ixralor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_New2 extends AppPublic {

	private ListView listView = null;
	private JSONObject jsonObject;
	private JSONObject jsonObject2;
	private JSONObject jsonObject3;
	private JSONObject jsonObject4;
	private boolean isNoResume = false;
	/**
	 * Set by setResume to the last reData key other than resume_tip.
	 */
	private String lastResumeId;
	private ImageView resume_all_waring_img;
	private TextView resume_all_waring_txt;
	boolean ResumeType;
	boolean isPhoneChk;
	boolean isEmailChk;
	boolean initialize = true;
	/**
	 * Filled from getResumeKey on a background thread in onCreate and onResume; the rename and
	 * preview actions wait until it is non-empty.
	 */
	private String rchkkey;
	/**
	 * Layout id passed as the BACK_ACT extra; it is 0 when the intent carries no extras, and the
	 * back button and back key compare it against layout ids to decide whether to reopen Index.
	 */
	private int back_act;
	private String resume_chkkey;
	/**
	 * Id of the row last tapped or long-pressed; every menu request and the preview URL read it.
	 */
	private String resume_id_key;
	private LinearLayout lin_main;

	private String re_id;

	private Button btn_resume_add_one;

	private ListView list;

	private TextView noTips;
	private TextView text, resume_Total, ibon_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_all, getIntent());
		lin_main = (LinearLayout) findViewById(R.id.lin_main);
		resume_Total = (TextView) findViewById(R.id.resume_Total);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isPhoneChk = bundle.getBoolean("isPhoneChk");
			isEmailChk = bundle.getBoolean("isEmailChk");
			back_act = bundle.getInt("BACK_ACT");
		}

		// The key is fetched off the UI thread because getResumeKey is called here without
		// waiting; until it returns, rchkkey is null and the edit and view menu items show a
		// loading message instead of acting.
		new Thread() {
			public void run() {
				rchkkey = getResumeKey();
			};
		}.start();

		list = (ListView) findViewById(R.id.resume_list);
		// The adapter is attached before any data arrives, so rows are drawn from the arrays as
		// they stand and are redrawn by notifyDataSetChanged in setResume.
		adapter = new MyAdapter(this);
		list.setAdapter(adapter);

		btn_resume_add_one = (Button) findViewById(R.id.btn_resume_add_one);
		text = (TextView) findViewById(R.id.textView2);
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The menu's actions act on the pressed resume.
				resume_id_key = resume_id[position];
				// Cached so the ibon and set-default actions can refuse a draft resume.
				draft = isDraft[position];
				dialog.show();
				// An AlertDialog builds its own content during its first show, so the custom menu
				// layout is set after show() to replace it.
				dialog.getWindow().setContentView(layout);
				return true;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(ResumeAll_New2.this, ResumeAll_edit_main.class);
				// Tapping stores this id in resume_id_key, as a long press does for the menu's
				// rename, default, ibon, delete and view actions. The full id array and the
				// position go along to the edit screen.
				bundle.putString("resume_id", resume_id_key = resume_id[position]);
				draft = isDraft[position];
				bundle.putBoolean("draft", isDraft[position]);
				bundle.putString("score", score[position]);
				bundle.putStringArray("resume_ids", resume_id);				
				bundle.putInt("pos", position);
				
				intent.putExtras(bundle);
				ResumeAll_New2.this.startActivity(intent);
				pageChange(2);
			}
		});
		noTips = (TextView) findViewById(R.id.noTips);
		// The menu layout is inflated once and reused on every long press; all five of its buttons
		// share one listener that switches on the view id.
		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.main_3, null);
		layout.findViewById(R.id.resume_iBon).setOnClickListener(resume_function);
		layout.findViewById(R.id.resume_set_default).setOnClickListener(resume_function);
		layout.findViewById(R.id.resume_edit).setOnClickListener(resume_function);
		layout.findViewById(R.id.resume_view).setOnClickListener(resume_function);
		layout.findViewById(R.id.resume_delete).setOnClickListener(resume_function);
		dialog = new AlertDialog.Builder(this).create();
		dialog_ibon = new AlertDialog.Builder(this).create();
		// The menu dialog gets a transparent background and window animation, with its window
		// offset reset to 0,0.
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setWindowAnimations(R.style.Transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		dialog.onWindowAttributesChanged(wl);
		// The first load runs only with a connection and a login; without a login the user is sent
		// to log in and this screen closes.
		if (chkConnection(true)) {
			if (chkLogin()) {
				showLoading(getCont(), R.string.alt_loading);
				new Thread() {
					public void run() {
						getResumeList();
					};
				}.start();
			} else {
				reLogin(getLayout());
				finish();
			}
		}
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Arriving with the nothing layout as BACK_ACT means no screen is underneath, so
				// Index is started before finishing.
				if (back_act == R.layout.nothing) {
					Intent intent = new Intent();
					intent.setClass(getCont(), Index.class);
					startActivity(intent);
					finish();
					pageChange(1);
				} else {
					finish();
					pageChange(1);
				}
			}
		});
		btn_resume_add_one.setBackgroundResource(R.drawable.btn_orang_joblist);
		btn_resume_add_one.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A name length of exactly 10 means the array still has its initial size, because
				// setResume has not yet replaced it with one sized to the resume count. In that
				// case the add screen opens with both checks false. Lengths 6 to 9 mean six or
				// more resumes exist and only a limit toast is shown. For example, 3 loaded
				// resumes give a length of 3 and take the last branch, which passes on the stored
				// phone and email checks.
				if (name.length == 10) {
					isNoResume = true;
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("BACK_ACT", R.layout.act_resume_all);
					bundle.putBoolean("isPhoneChk", false);
					bundle.putBoolean("isEmailChk", false);
					intent.putExtras(bundle);
					intent.setClass(ResumeAll_New2.this, ResumeAdd.class);
					pageChange(3);
					ResumeAll_New2.this.startActivity(intent);
				} else if(name.length > 5) {
					isNoResume = false;
					showToast("最多只能建立六份履歷");
				} else{
					isNoResume = false;
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("BACK_ACT", R.layout.act_resume_all);
					bundle.putBoolean("isPhoneChk", isPhoneChk);
					bundle.putBoolean("isEmailChk", isEmailChk);
					intent.putExtras(bundle);
					intent.setClass(ResumeAll_New2.this, ResumeAdd.class);
					ResumeAll_New2.this.startActivity(intent);
					pageChange(8);
				}
			}
		});
	}

	/**
	 * Builds a touch listener that shows the itemClick colour while the finger is down or moving
	 * and restores transparency on up or cancel. It returns true, so it consumes every touch event
	 * it receives.
	 */
	private View.OnTouchListener setTchListener(int lLayoutId) {

		View.OnTouchListener tchListener = new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;

				case MotionEvent.ACTION_MOVE:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;

				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));

					break;

				case MotionEvent.ACTION_CANCEL:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					break;
				}
				return true;

			}
		};
		return tchListener;
	}

	/**
	 * The dialog cannot be cancelled by back or an outside tap. Its positive button closes it even
	 * when the input is empty, in which case only a toast is shown and no request is made.
	 */
	protected void createAlertDialog_reName2(String id) {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View alert_view = inflater.inflate(R.layout.dialog_mail, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("請輸入新的履歷名稱");
		builder.setView(alert_view);
		builder.setCancelable(false);
		final EditText input = (EditText) alert_view.findViewById(R.id.input);
		final AlertDialog dialog = builder.setPositiveButton("確定",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						try {
							if (input.getText().toString().equals("")) {
								showToast("請輸入新名稱!");
							} else {
								new Thread() {
									public void run() {
										// Rename and reload share one thread, so the list is
										// refreshed only after the rename request returns. The
										// name is sent for resume_id_key, the id of the
										// long-pressed item.
										setResumeName(input.getText()
												.toString(), resume_id_key);
										getResumeList();
									};
								}.start();

							}
						} catch (Exception e) {
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

			}
		}).create();

		dialog.show();
	}

	private String resume_new_name = "";

	/**
	 * Sends a resumeAction of type 5 with the member's mid and chkKey read from the loginData
	 * preferences. A non-null reply lands in jsonObject4 and is shown by handlerDefault. Any
	 * exception is only printed, so a failed call sends no message.
	 */
	private void setResumeName(String newName, String id) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences(
					"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
					"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type", "5"));
			params.add(new BasicNameValuePair("resume_id", id));
			params.add(new BasicNameValuePair("resume_new_name", newName));
			jsonObject4 = ajax(params, getApiUrl());
			if (jsonObject4 != null) {
				handlerDefault.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the same resumeList request as getResumeList and passes the reply to handlerResume in
	 * the same way; it must also run off the UI thread.
	 */
	public void ResumeEdit() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeList"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
		jsonObject = ajax(params, getApiUrl());
		if (jsonObject != null) {
			handlerResume.sendEmptyMessage(0);
		}
	}

	/**
	 * Sends a resumeAction of type 1 for resume_id_key. Unlike setResumeName, it does not message
	 * any handler itself: its caller in resume_function checks jsonObject4 and sends to
	 * handlerDefault.
	 */
	private void setResumeSetDefault() {
		List<NameValuePair> params;
		try {
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences(
					"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
					"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type", "1"));
			params.add(new BasicNameValuePair("resume_id", resume_id_key));
			jsonObject4 = ajax(params, getApiUrl());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the getCloudPrint code for resume_id_key and stores the reply in jsonObject, the
	 * same field the list reply uses, before handlerResumeIbon reads it.
	 */
	public void ResumeIbon() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "getCloudPrint"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("type", "ibon"));
		params.add(new BasicNameValuePair("resume_id", resume_id_key));
		jsonObject = ajax(params, getApiUrl());
		if (jsonObject != null) {
			handlerResumeIbon.sendEmptyMessage(0);
		}

	}

	private String ibonId;
	Dialog dialog_ibon;
	
	/**
	 * Takes the object under the last key of reData and keeps its code string as ibonId. When
	 * reData is missing or empty, jobList stays an empty object and ibonId becomes an empty
	 * string. A false result logs the user out and sends them to log in again; otherwise the menu
	 * closes and the code dialog opens.
	 */
	private Handler handlerResumeIbon = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			JSONObject resultJson;
			JSONObject jobList = new JSONObject();
			try {
				resultJson = new JSONObject(jsonObject.toString());
				JSONObject reData = resultJson.optJSONObject("reData");
				if (reData == null) {
					reData = new JSONObject();
				}

				Iterator<?> keys = reData.keys();
				while (keys.hasNext()) {
					String key = keys.next().toString();
					jobList = reData.optJSONObject(key);
				}
				ibonId = jobList.optString("code");
				closeLoading();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (!jsonObject.optBoolean("result")) {
				logout();
				finish();
				reLogin(R.layout.act_resume_all);
			} else {
				ResumeAll_New2.this.dialog.dismiss();
				createAlertDialog();
			}
		}
	};

	
	private Handler handlerDefault = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			// jsonObject4 must already hold a response before this message is sent. setResumeName
			// sends only on a non-null reply, and so does the set-default branch.
			if (!jsonObject4.optBoolean("result")) {
				logout();
				finish();
				reLogin(R.layout.act_resume_all);
			} else {
				dialog.dismiss();
				showToast("" + jsonObject4.optString("msg"));
			}
		}
	};

	/**
	 * Sends a resumeAction of type 4 for resume_id_key; the reply goes into jsonObject2, which
	 * getResumeField reads through handlerResumeDelete.
	 */
	public void ResumeDelete() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeAction"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("type", "4"));
		params.add(new BasicNameValuePair("resume_id", resume_id_key));
		jsonObject2 = ajax(params, getApiUrl());
		if (jsonObject2 != null) {
			handlerResumeDelete.sendEmptyMessage(0);
		}
	}

	protected Handler handlerResumeDelete = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			getResumeField();
		}
	};

	/**
	 * Offers a retry of the list load after closing the loading indicator. It shows the dialog
	 * only while connected and while this activity is not finishing.
	 */
	Handler noHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			if (chkConnection(true) && !isFinishing()) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getCont());
				alertBuilder.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
				DialogInterface.OnClickListener retryClick = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showLoading(getCont(), "讀取中...");
						new Thread() {
							public void run() {
								getResumeList();
							};
						}.start();
					}
				};
				DialogInterface.OnClickListener cancelClick = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				};
				// The positive slot holds the cancel label and does nothing, while the negative
				// slot holds the retry label and reloads the list on a new thread.
				alertBuilder.setPositiveButton("取消", cancelClick);
				alertBuilder.setNegativeButton("重試", retryClick);
				try {
					// Showing the dialog after the activity's window is gone throws
					// BadTokenException, which is caught here so that case does not crash.
					alertBuilder.show();
				} catch (WindowManager.BadTokenException e) {
				}
			}
		}
	};

	/**
	 * Toasts the server's msg from the delete reply and closes the long-press menu on every path.
	 * A null jsonObject2 reaches the NullPointerException branch and shows the generic error
	 * toast.
	 */
	public void getResumeField() {
		JSONObject resultJson;
		try {
			resultJson = new JSONObject(jsonObject2.toString());
			showToast("" + resultJson.optString("msg"));
			dialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
			showToast("發生錯誤請重新操作");
			dialog.dismiss();
		} catch (NullPointerException e) {
			showToast("發生錯誤請重新操作");
			dialog.dismiss();
		} catch (Exception e) {
			dialog.dismiss();
		}
	}

	/**
	 * Runs the request on the calling thread, so callers start it from a new Thread. A null reply
	 * sends no message, so the list keeps what it last showed.
	 */
	public void getResumeList() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeList"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
		jsonObject = ajax(params, getApiUrl());
		if (jsonObject != null) {
			handlerResume.sendEmptyMessage(0);
		}

	}

	protected Handler handlerResume = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			lin_main.setVisibility(View.VISIBLE);
			// optString returns the text null when reData is JSON null, which switches to the
			// empty-state tip. A missing reData key returns an empty string instead and still goes
			// to setResume.
			if (!jsonObject.optString("reData").equals("null")) {
				noTips.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
				setResume();
			} else {
				noTips.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Parallel per-resume arrays indexed by sort minus one. They start with 10 slots; setResume
	 * resizes only type, name, score and r_default to the resume count, while the other arrays
	 * keep 10 slots.
	 */
	int[] type = new int[10];
	boolean[] Retype = new boolean[10];
	String[] name = new String[10];
	String[] score = new String[10];
	String[] r_default = new String[10];
	String[] resume_id = new String[10];
	int[] function = new int[10];
	boolean draft;
	boolean[] isDraft = new boolean[10];
	MyAdapter adapter=null;
	
	/**
	 * Counts non-tip keys across every load; nothing resets it between reloads.
	 */
	private int count=0;
	public void setResume() {
		JSONObject resultJson;
		try {
			resultJson = new JSONObject(jsonObject.toString());

			JSONObject jobList = new JSONObject();
			JSONObject reDate = new JSONObject();

			JSONObject reData = resultJson.optJSONObject("reData");
			if (!resultJson.optBoolean("noData")
					&& resultJson.optBoolean("result")) {
				// Every reData entry except resume_tip is visited, and jobList ends up as the last
				// one; that object's keys are the resume ids. For example, one non-tip entry
				// holding two resumes gives arrays of length 2 and the total text (2/6).
				Iterator<?> keys = reData.keys();
				while (keys.hasNext()) {
					String key = keys.next().toString();
					if (!key.equals("resume_tip")) {
						jobList = reData.optJSONObject(key);
						lastResumeId = key;
						count += 1;
					}
				}

				type = new int[jobList.length()];
				name = new String[jobList.length()];
				score = new String[jobList.length()];
				r_default = new String[jobList.length()];
				resume_Total.setText("(" + jobList.length() + "/6)");
				if (jobList.length() == 1) {

				}
				int i = 0;
				// At six resumes the add button is drawn grey; its click handler enforces the
				// limit separately, by array length.
				if (jobList.length() == 6) {
					btn_resume_add_one.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.resume_gray));
				} else {
					btn_resume_add_one.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.btn_orang_resume));
				}

				for (Iterator iterator = jobList.keys(); iterator.hasNext();) {
					String key = iterator.next().toString();
					JSONObject item = jobList.optJSONObject(key);
					// "sort" is 1-based on the server side
					int sort=Integer.parseInt(item.optString("sort")) - 1;
					resume_id[sort] = key;

					// Modes 1, 2 and 3 get their own icons, and any other value gets the
					// high-level icon. Retype is true only for mode 3.
					if (item.optString("resume_mode").equals("1")) {
						type[sort] = R.drawable.resume_normal;
						Retype[sort] = false;
					} else if (item.optString("resume_mode").equals("2")) {
						type[sort] = R.drawable.resume_student;
						Retype[sort] = false;
					} else if (item.optString("resume_mode").equals("3")) {
						type[sort] = R.drawable.resume_simple;
						Retype[sort] = true;
					}else {
						type[sort] = R.drawable.resume_high_level;
						Retype[sort] = false;
					}

					name[sort] = item.optString("resume_name");
					// A score of 999 marks a draft, shown with the draft label and flagged in
					// isDraft. A mode 3 resume that is not a draft gets an empty score, so its row
					// shows blank score text.
					if (item.optString("resume_score").equals("999")) {
						score[sort] = "(草稿)";
						isDraft[sort] = true;
					} else {
						score[sort] = item.optString("resume_score");
						if (item.optString("resume_mode").equals("3")) {
							score[sort] = "";
							isHasNormalResume = true;
						}
						isHasNormalResume = true;
						isDraft[sort] = false;
					}

					if (item.optString("resume_default").equals("1")) {
						r_default[sort] = "預設";
					} else {
						r_default[sort] = "";
					}
					function[sort] = R.drawable.icon_detailgo;

					i++;
				}
			}
			// This runs even when noData is set or result is false; in those cases the arrays are
			// unchanged and the old rows are redrawn.
			adapter.notifyDataSetChanged();

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {

		}

		// Reached after success and after a caught JSON or null-pointer error alike, so the
		// loading indicator closes in every case.
		closeLoading();
	}
	
	private boolean isHasNormalResume = false;

	public class MyAdapter extends BaseAdapter {

		private LayoutInflater myInflater;

		public MyAdapter(Context c) {
			myInflater = LayoutInflater.from(c);
		}

		/**
		 * The row count follows name.length, which is 10 before the first successful load and the
		 * resume count after it.
		 */
		public int getCount() {
			return name.length;

		}

		public Object getItem(int position) {
			return resume_id[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			if (position < resume_id.length) {
				// A new row view is inflated on every call; convertView is not reused.
				convertView = myInflater.inflate(
						R.layout.act_resume_all_detail, null);
				ImageView resume_type = (ImageView) convertView
						.findViewById(R.id.resume_type);
				TextView resume_name = (TextView) convertView
						.findViewById(R.id.resume_name);
				TextView resume_default = (TextView) convertView
						.findViewById(R.id.resume_default);
				TextView resume_score = (TextView) convertView
						.findViewById(R.id.resume_score);
				ImageView resume_function = (ImageView) convertView
						.findViewById(R.id.resume_function);

				resume_type.setImageResource(type[position]);
				resume_name.setText(name[position]);
				// The padded text and the use of INVISIBLE rather than GONE keep the space for the
				// default label, so names stay aligned whether or not a row is the default.
				resume_default.setText("         ");
				if ("".equals(r_default[position])) {
					resume_default.setVisibility(View.INVISIBLE);
				} else if ("預設".equals(r_default[position])) {
					resume_default.setVisibility(View.VISIBLE);
					resume_default.setText(" (預設)");
				}

				// Numeric scores of 60 or more are green and lower ones red. A score of 100 gets
				// no leading space, so 100分 lines up with a padded score such as 85分. A
				// non-numeric score, such as the empty one given to mode 3, throws
				// NumberFormatException and shows blanks. A null score leaves the text as
				// inflated.
				if ("(草稿)".equals(score[position])) {
					resume_score.setText(score[position]);
					resume_score.setTextColor(Color.GRAY);
				} else if (score[position] != null) {
					try {
						int i = Integer.parseInt(score[position]);
						if (i >= 60) {
							resume_score.setTextColor(getResources().getColor(
									R.color.green));
						} else {
							resume_score.setTextColor(getResources().getColor(
									R.color.red));
						}
						if (i == 100) {
							resume_score.setText(score[position] + "分");
						} else {
							resume_score.setText(" " + score[position] + "分");
						}
					} catch (NumberFormatException e) {
						resume_score.setText("       ");
					}
				}
				resume_function.setImageResource(function[position]);
			}
			return convertView;
		}
	}

	/**
	 * The long-press menu dialog that hosts layout; the rename, view, set-default and delete flows
	 * dismiss it.
	 */
	Dialog dialog;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The back key reopens Index first when the screen was reached from Index or from nowhere,
		// then always finishes. Other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (back_act == R.layout.act_index
					|| back_act == R.layout.nothing) {
				Intent intent = new Intent();
				intent.setClass(getCont(), Index.class);
				startActivity(intent);
			}
			finish();
			pageChange(1);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The resume key and the list are reloaded each time the screen returns to the front.
		// Since onResume also follows onCreate, the first open sends the list request from both
		// methods.
		if (chkConnection(true)) {
			if (chkLogin()) {
				new Thread() {
					public void run() {
						rchkkey = getResumeKey();
						getResumeList();
					};
				}.start();
			} else {
				reLogin(getLayout());
			}
		}

	}

	LinearLayout layout;

	private View.OnClickListener add_one = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

	

	/**
	 * The confirmation warns that companies will lose access to resumes already sent. Its negative
	 * slot holds the confirm label and runs the delete and then the reload on one thread, so the
	 * list is fetched only after the delete reply.
	 */
	protected void createAlertDialog_deleteChk() {
		LayoutInflater inflater = LayoutInflater.from(getCont());
		View alert_view = inflater.inflate(R.layout.dialog_mail, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(getCont())
				.setMessage("提醒您，刪除履歷後，企業將無法看見您曾經主動應徵的履歷資料，建議您可使用編輯方式修改履歷資料，您確定要刪除嗎？")
				.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				})
				.setNegativeButton("確定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						new Thread() {
							public void run() {
								ResumeDelete();
								getResumeList();
							};
						}.start();
						dialog.dismiss();
					}
				});

		builder.show();
	}
	
	
	/**
	 * Shows the print code that handlerResumeIbon stored in ibonId, to be printed at a store
	 * kiosk.
	 */
	protected void createAlertDialog() {
		new AlertDialog.Builder(getCont())
        .setTitle("IBon列印")
        .setMessage("請記下序號至7-11 ibon列印\n領取序號:"+ibonId)
        .setPositiveButton("確定", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {                     
        		dialog.dismiss();
            }
        })
        .show();
       }
	
	

	private View.OnClickListener resume_function = new View.OnClickListener() {

		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();

			switch (v.getId()) {
			case R.id.resume_iBon:
				// Drafts cannot be printed or set as default; the draft flag comes from the last
				// tapped or long-pressed row.
				if (draft) {
					showToast("履歷為草稿狀態，請先編輯履歷");
				} else {
					showLoading(getCont(), R.string.alt_loading);
					new Thread() {
						public void run() {
							ResumeIbon();
						};
					}.start();

				}
				break;
			case R.id.resume_set_default:
				if (draft) {
					showToast("履歷為草稿狀態，請先編輯履歷");
				} else {
					new Thread() {
						public void run() {
							setResumeSetDefault();
							// The default request's reply is shown through handlerDefault only
							// when non-null; the list is then reloaded on the same thread either
							// way.
							if (jsonObject4 != null) {
								handlerDefault.sendEmptyMessage(0);
							}
							 getResumeList();
						};
					}.start();
				}
				break;
			case R.id.resume_edit:
				intent.setClass(ResumeAll_New2.this, ResumeView.class);
				// Despite its id, this case opens the rename dialog, and only once rchkkey has
				// arrived.
				if (rchkkey == null || rchkkey.equals("")) {
					showLoading(ResumeAll_New2.this, "載入中，請稍候再試");
				} else {
					createAlertDialog_reName2(resume_id_key);
				
				}
				break;
			case R.id.resume_view:
				if (rchkkey == null || rchkkey.equals("")) {
					showLoading(ResumeAll_New2.this, "載入中，請稍候再試");
				} else {
					intent.setClass(ResumeAll_New2.this, ResumeView.class);
					byte[] midBytes = null;
					try {
						// The stored mid is Base64-decoded and placed into the preview page path,
						// with the resume id and rchkkey as query parameters.
						midBytes = Base64.decode(getSharedPreferences("loginData",
								Activity.MODE_PRIVATE).getString("mid", ""));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					myURL = web_host_view
							+ "/talent-detail-"
							+ new String(midBytes)
							+ ".html?ps_id=" + resume_id_key + "&rchkkey="
							+ rchkkey;
					bundle.putString("url", myURL);
					intent.putExtras(bundle);
					// putExtras copies the bundle, so BACK_ACT and title reach the intent only
					// because putExtras is called a second time below.
					bundle.putInt("BACK_ACT", R.layout.act_resume_all);
					bundle.putString("title", "履歷預覽");
					intent.putExtras(bundle);
					pageChange(2);
					ResumeAll_New2.this.startActivity(intent);
					dialog.dismiss();
				}
				break;
			case R.id.resume_delete:
				 createAlertDialog_deleteChk();  
				break;
			default:
				break;
			}
		}
	};

	private Button set_default, edit, view, delete,ibon;

	private String myURL;
}
