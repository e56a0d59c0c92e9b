/*
 * Shows one resume's summary and lets the user edit, preview, rename, set as default or delete it.
 * onCreate reads the resume id and a delete flag from the intent and builds the views. It then
 * calls getEditResume, which starts sendPostRunnable on a worker thread; the reply is stored in a
 * field and posted to a main-thread Handler that calls setResume to fill the title, photo, section
 * percentages and overall score. Tapping the title toggles a drop-down menu whose rename,
 * set-default and delete actions also call the server on fresh threads and report back through
 * their own Handlers. The section rows open separate editing activities, and onRestart fetches the
 * resume again.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.BadTokenException;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as a touch and gesture listener: the class-level onTouch feeds the GestureDetector
 * and routes a release by view id. Most views in init get their own anonymous listeners instead.
 */
public class ResumeAll_edit_main extends AppPublic implements
		OnTouchListener, OnGestureListener {
	private static final String TAG = "Main";
	private String resume_name = "";
	/**
	 * Request list read by sendPostRunnable on the worker thread; getEditResume replaces it before
	 * each fetch, and the retry button reuses whatever list is stored here.
	 */
	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	private String hope_job_name;
	private FrameLayout lin_main;
	private LinearLayout lin_resume_edit_main;
	private LinearLayout lin_resume_edit_menuList;
	private LinearLayout lin_resume_edit_sub;
	private LinearLayout lin_job;
	private LinearLayout lin_resume_change_name;
	private LinearLayout lin_resume_default;
	private LinearLayout lin_resume_delete;

	private ImageView resumePhoto;
	private TextView resume_edit_1_default;
	private TextView job_title;
	private Button btn_resumeView;
	private Button resumeView;
	private Button menu_cancel;
	private TextView txtv_resumeDel;
	private TextView txtv_resumeDaf;
	private TextView txtv_editName;
	private ImageView MenuImg1;
	private ImageView MenuImg2;
	private ImageView MenuImg3;
	private Dialog dialog;
	private LinearLayout myLayout;
	LinearLayout layout;
	private LinearLayout lin_resume_setting;
	private LinearLayout basicData;
	private LinearLayout CandidatesConditions;
	private LinearLayout WorkExperience;
	private LinearLayout LearningExperience;
	private LinearLayout ExpertiseAutobiography;
	private LinearLayout SchoolRelated;
	private LinearLayout scroll_resume;

	private TextView basicData_sorce;
	private TextView CandidatesConditions_sorce;
	private TextView WorkExperience_sorce;
	private TextView LearningExperience_sorce;
	private TextView ExpertiseAutobiography_sorce;
	private TextView schoolrelated_sorce;
	private TextView baseText;
	private TextView edit_time;
	private TextView resume_setting;
	private TextView resume_sorce;

	private Drawable btn_star;
	private Drawable btn_star_g;
	private Drawable btn_rcmd;

	/**
	 * True while the drop-down menu list is visible; section rows and the preview button check it
	 * so that a tap closes the menu instead of navigating.
	 */
	private boolean isMenu = false;
	/**
	 * After onCreate this holds the inverse of the intent's canDel extra; when true, the delete
	 * row is enabled and back navigation uses pageChange(1) instead of pageChange(20).
	 */
	private boolean canDel = true;
	private String resume_id;
	private String score;
	private String[] resume_ids = new String[6];
	/**
	 * Cleared when the resume is in mode "4" or the score is the draft marker; the set-default
	 * action only calls the server while this is still true.
	 */
	private boolean result = true;
	private int pos_l = 0;
	/**
	 * Posted by sendPostRunnable when the fetch returns null. Builds a dialog only if the activity
	 * is not finishing, since a dialog cannot be attached to a window that is going away.
	 */
	Handler noHandler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
			if( !ResumeAll_edit_main.this.isFinishing() ){
				Builder MyAlertDialog = new AlertDialog.Builder(getCont());
				MyAlertDialog.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
				// 重試按鈕監聽
				DialogInterface.OnClickListener OkClick = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Thread mainThread = new Thread(
								new sendPostRunnable());
						mainThread.start();
					}
				};
				// cancel按鈕監聽
				DialogInterface.OnClickListener noClick = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						closeLoading();
						ResumeAll_edit_main.this.finish();
					}
				};
				// The positive slot holds the cancel action and the negative slot holds retry; the
				// button texts match the actions, not the slot names.
				MyAlertDialog.setPositiveButton("取消", noClick);
				MyAlertDialog.setNegativeButton("重試", OkClick);
				// BadTokenException means the activity window is no longer valid; the dialog is
				// skipped rather than crashing.
				try {
					MyAlertDialog.show();
				} catch (BadTokenException e) {
				}
			}
		}
	};

	protected Handler handlerResume = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!jsonObject3.optString("reData").equals("null")) {
				setResume2();
			}
		}
	};
	/**
	 * Response of the rename or set-default request, written on a worker thread before
	 * handlerDefault is posted and read there on the main thread.
	 */
	private JSONObject jsonObject4;
	/**
	 * Response of the delete request; read by handlerResumeDelete.
	 */
	private JSONObject jsonObject2;
	/**
	 * Set to true by setResume when resume_default is "1"; while true, the set-default menu item
	 * only shows a toast.
	 */
	private boolean draft;
	private String resume_new_name = "";
	/**
	 * Shared by rename and set-default. A false result logs the user out, finishes this screen and
	 * asks for login again; otherwise it closes the menu and resets colours.
	 */
	private Handler handlerDefault = new Handler() {
		public void handleMessage(Message msg) {
			if ( !jsonObject4.optBoolean("result") ) {
				ResumeAll_edit_main.this.logout();
				ResumeAll_edit_main.this.finish();
				ResumeAll_edit_main.this.reLogin(R.layout.act_resume_edit_main_new);
			} else {
				lin_resume_edit_menuList.setVisibility(View.INVISIBLE);
				isMenu = false;
				// The up-arrow image replaces the trailing space that setResume appends to
				// resume_name. For example, "Sales " has length 6, so the span covers index 5 to
				// 6. An empty name would give a start of -1, so this needs a completed load first.
				Drawable phone = getResources().getDrawable(
						R.drawable.resume_up);
				phone.setBounds(0, 0, phone.getIntrinsicWidth(),
						phone.getIntrinsicHeight());
				ImageSpan phone2 = new ImageSpan(phone,
						ImageSpan.ALIGN_BASELINE);
				SpannableString msp = new SpannableString(resume_name);
				msp.setSpan(phone2, resume_name.length() - 1,
						resume_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				txtv_title.setText(msp);
				// Restores every section row and the preview button to their closed-menu colours,
				// matching the reset done when the menu is closed from a row.
				scroll_resume.setBackgroundColor(getResources().getColor(R.color.gray_btn));
				lin_resume_edit_main.setBackgroundColor(getResources().getColor(R.color.def_background));
				basicData.setBackgroundColor(getResources().getColor(R.color.white));
				SchoolRelated.setBackgroundColor(getResources().getColor(R.color.white));
				CandidatesConditions.setBackgroundColor(getResources().getColor(R.color.white));
				WorkExperience.setBackgroundColor(getResources().getColor(R.color.white));
				LearningExperience.setBackgroundColor(getResources().getColor(R.color.white));
				ExpertiseAutobiography.setBackgroundColor(getResources().getColor(R.color.white));
				lin_resume_edit_sub.setBackgroundColor(getResources().getColor(R.color.gray_btn));
				btn_resumeView.setBackgroundResource(R.drawable.btn_orang_joblist);
				showToast(jsonObject4.optString("msg"));
				// Fetches the resume again so the new name or default flag shows up.
				getEditResume();
			}
		}

	};
	/**
	 * Receives the resumeEdit reply from sendPostRunnable. The loading indicator closes in every
	 * case, but setResume only runs when reData is not the JSON null, which optString renders as
	 * the string "null".
	 */
	protected Handler handlerGetEditResume = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			if (!jsonObject.optString("reData").equals("null")) {
				setResume();
			}
		}
	};

	JSONObject jsonObject3;

	/**
	 * Resume type as a string: setResume handles "1", "2", "3" and "4". It stays null until the
	 * first load, and the touch listeners that call equals on it need that load to have finished.
	 */
	private String resume_mode;

	/**
	 * Key from getResumeKey, appended to the preview URL as rchkkey.
	 */
	private String rchkkey;

	/**
	 * Set by setResume to the last key iterated in reData.
	 */
	private String a_id;

	private String resume_edit;

	private String photo_path;

	private String resume_default;

	private TextView isResumeDefault;

	/**
	 * Thread of the most recent getEditResume call; every call replaces it with a new thread.
	 */
	public Thread mainThread;

	/**
	 * Written by the download thread and then read by handlerDownloadPic on the main thread, after
	 * the message is posted.
	 */
	private Bitmap downloadPicBitmap;

	/**
	 * Sizes the photo view to the screen width and to the height returned by scaleRatioHeight for
	 * that width, then shows the bitmap.
	 */
	private Handler handlerDownloadPic = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			try {
				int w = getCont().getResources().getDisplayMetrics().widthPixels;
				int h = scaleRatioHeight(downloadPicBitmap, w);
				BitmapDrawable draw = new BitmapDrawable(downloadPicBitmap);
				resumePhoto.setMaxWidth(w);
				resumePhoto.setMaxHeight(h);

				resumePhoto.setMinimumWidth(w);

				resumePhoto.setMinimumHeight(h);
				resumePhoto.setImageBitmap(downloadPicBitmap);
			} catch (NullPointerException e) {
				downloadPicBitmap = null;
			}
		}

	};

	/**
	 * Latest resumeEdit reply; written by sendPostRunnable on the worker thread, then copied and
	 * parsed by setResume on the main thread.
	 */
	private JSONObject jsonObject;

	/**
	 * Becomes "1" when resume_edit equals the 尚未編輯 marker; set-default then neither calls the
	 * server nor succeeds, and a toast explains why.
	 */
	private String noEdit = "0";

	/**
	 * Shows the server message and closes the screen for any reply; handlerResumeDelete is only
	 * posted when the response was non-null.
	 */
	protected Handler handlerResumeDelete = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			showToast("" + jsonObject2.optString("msg"));
			finish();
		}
	};
	/**
	 * Uses this activity as its OnGestureListener and is only fed events from the class-level
	 * onTouch.
	 */
	private GestureDetector detector = new GestureDetector(this);
	private int FLING_MIN_DISTANCE = 110;
	private int TIME_OUT = 1000;
	private boolean isMove = true;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContView also receives the intent; fields used below, such as btn_back and
		// txtv_title, are expected to be set by it.
		setContView(R.layout.act_resume_edit_main_new, getIntent());
		lin_main = (FrameLayout) findViewById(R.id.lin_main);

		btn_back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!canDel) {
					finish();
					pageChange(20);
				} else {
					finish();
					pageChange(1);
				}
			}
		});
		// Opens the follower_full guide the first time, while the "follower_main" preference is
		// still empty; this screen keeps loading underneath.
		if (getPreferencesString("client", "follower_main")
				.equals("")) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, follower_full.class);
			bundle.putString("who", "resume_main");
			intent.putExtras(bundle);
			startActivity(intent);
			pageChange(8);
		}
		// Closed by handlerGetEditResume when the fetch succeeds, or by the cancel action of the
		// retry dialog.
		showLoading(getCont(), R.string.alt_loading);

		// Requires the intent to carry extras; resume_id is replaced later by the key returned
		// from the server.
		Bundle bunde = this.getIntent().getExtras();
		resume_id = bunde.getString("resume_id");
		resume_ids = bunde.getStringArray("resume_ids");
		canDel = bunde.getBoolean("canDel");

		// Inverts the flag. An extra of true leaves canDel false, so the delete row is greyed out
		// and back goes to pageChange(20).
		if (canDel) {
			canDel = false;
		} else {
			canDel = true;
		}
		// init must run before btnSetting and before the MenuImg3 update below, because it looks
		// up the views they use.
		init();
		btnSetting();
		if (canDel) {
			MenuImg3.setImageDrawable(getResources().getDrawable(
					R.drawable.menu_del));
			txtv_resumeDel.setTextColor(getResources()
					.getColor(R.color.black));
		} else {
			MenuImg3.setImageDrawable(getResources().getDrawable(
					R.drawable.menu_del_g));
			txtv_resumeDel.setTextColor(getResources()
					.getColor(R.color.hintGray));
		}
		// Read before the fetch starts so the preview URL can use it.
		rchkkey = getResumeKey();

		getEditResume();
	}

	private void init() {
		lin_job = (LinearLayout) findViewById(R.id.lin_job);

		resumePhoto = (ImageView) findViewById(R.id.resumePhoto);
		// Runs on every touch event it receives rather than only on release. It returns false, so
		// the view's own touch handling continues.
		resumePhoto.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				bundle.putString("part", "0");
				intent.putExtras(bundle);
				intent.setClass(ResumeAll_edit_main.this, ResumePhoto.class);

				startActivity(intent);
				pageChange(8);
				return false;
			}
		});

		resume_edit_1_default = (TextView) findViewById(R.id.resume_edit_1_default);

		job_title = (TextView) findViewById(R.id.job_title);
		lin_job.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Simple-mode resumes ("3") open ResumeAll_edit_7_new with part "part7"; every
				// other mode opens ResumeAll_edit_2. Either way the current resume_id is passed.
				if (resume_mode.equals("3")) {
					intent.setClass(ResumeAll_edit_main.this,
							ResumeAll_edit_7_new.class);
					bundle.putString("part", "part7");
				} else {
					intent.setClass(ResumeAll_edit_main.this,
							ResumeAll_edit_2.class);
				}
				bundle.putString("resume_id", resume_id);
				intent.putExtras(bundle);
				startActivity(intent);

				return false;
			}
		});
		txtv_resumeDel = (TextView) findViewById(R.id.txtv_resumeDel);
		txtv_resumeDaf = (TextView) findViewById(R.id.txtv_resumeDaf);
		txtv_editName = (TextView) findViewById(R.id.txtv_editName);
		lin_resume_setting = (LinearLayout) findViewById(R.id.lin_resume_setting);
		baseText = (TextView) findViewById(R.id.baseText);
		edit_time = (TextView) findViewById(R.id.edit_time);
		resume_setting = (TextView) findViewById(R.id.resume_setting);
		resume_sorce = (TextView) findViewById(R.id.resume_sorce);

		basicData = (LinearLayout) findViewById(R.id.basicData);
		CandidatesConditions = (LinearLayout) findViewById(R.id.CandidatesConditions);
		WorkExperience = (LinearLayout) findViewById(R.id.WorkExperience);
		LearningExperience = (LinearLayout) findViewById(R.id.LearningExperience);
		ExpertiseAutobiography = (LinearLayout) findViewById(R.id.ExpertiseAutobiography);
		SchoolRelated = (LinearLayout) findViewById(R.id.SchoolRelated);
		scroll_resume = (LinearLayout) findViewById(R.id.scroll_resume);
		// Each row gets its own listener that carries its layout id, which goNextPage uses on
		// release to choose the target screen.
		basicData.setOnTouchListener(goNextPage(R.id.basicData));
		CandidatesConditions.setOnTouchListener(goNextPage(R.id.CandidatesConditions));
		WorkExperience.setOnTouchListener(goNextPage(R.id.WorkExperience));
		LearningExperience.setOnTouchListener(goNextPage(R.id.LearningExperience));
		ExpertiseAutobiography.setOnTouchListener(goNextPage(R.id.ExpertiseAutobiography));
		SchoolRelated.setOnTouchListener(goNextPage(R.id.SchoolRelated));
		// scroll_resume is not one of the ids in goNextPage's switch, so a release on it only
		// updates colours or closes the menu.
		scroll_resume.setOnTouchListener(goNextPage(R.id.scroll_resume));
		basicData_sorce = (TextView) findViewById(R.id.basicData_sorce);
		CandidatesConditions_sorce = (TextView) findViewById(R.id.CandidatesConditions_sorce);
		WorkExperience_sorce = (TextView) findViewById(R.id.WorkExperience_sorce);
		LearningExperience_sorce = (TextView) findViewById(R.id.LearningExperience_sorce);
		ExpertiseAutobiography_sorce = (TextView) findViewById(R.id.ExpertiseAutobiography_sorce);
		schoolrelated_sorce = (TextView) findViewById(R.id.schoolrelated_sorce);

		lin_resume_edit_main = (LinearLayout) findViewById(R.id.lin_resume_edit_main);
		lin_resume_edit_menuList = (LinearLayout) findViewById(R.id.lin_resume_edit_menuList);
		lin_resume_edit_sub = (LinearLayout) findViewById(R.id.lin_resume_edit_sub);

		lin_resume_change_name = (LinearLayout) findViewById(R.id.resume_change_name);
		lin_resume_default = (LinearLayout) findViewById(R.id.resume_default);
		lin_resume_delete = (LinearLayout) findViewById(R.id.resume_delete);
		// Each menu row's listener carries its id so that menu() can run rename, set-default or
		// delete on release.
		lin_resume_change_name.setOnTouchListener(menu(R.id.resume_change_name));
		lin_resume_default.setOnTouchListener(menu(R.id.resume_default));
		lin_resume_delete.setOnTouchListener(menu(R.id.resume_delete));

		btn_resumeView = (Button) findViewById(R.id.btn_resumeView);
		menu_cancel = (Button) findViewById(R.id.menu_cancel);
		// Closes the menu and puts the up arrow back on the title without reloading anything.
		menu_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				lin_resume_edit_menuList.setVisibility(View.INVISIBLE);
				isMenu = false;
				Drawable phone = getResources().getDrawable(
						R.drawable.resume_up);
				phone.setBounds(0, 0, phone.getIntrinsicWidth(),
						phone.getIntrinsicHeight());
				ImageSpan resume_up = new ImageSpan(phone,
						ImageSpan.ALIGN_BASELINE);
				Drawable phone2 = getResources().getDrawable(
						R.drawable.resume_down);
				phone2.setBounds(0, 0, phone2.getIntrinsicWidth(),
						phone2.getIntrinsicHeight());
				ImageSpan resume_down = new ImageSpan(phone2,
						ImageSpan.ALIGN_BASELINE);

				SpannableString msp = new SpannableString(resume_name);
				msp.setSpan(resume_up, resume_name.length() - 1,
						resume_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				txtv_title.setText(msp);

			}
		});
		MenuImg1 = (ImageView) findViewById(R.id.MenuImg1);
		MenuImg2 = (ImageView) findViewById(R.id.MenuImg2);
		MenuImg3 = (ImageView) findViewById(R.id.MenuImg3);

		// Toggles the menu on each touch event delivered. The arrow image on the last character of
		// the title shows the state: down while open, up while closed. An analytics event is
		// logged every time.
		txtv_title.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				MobclickAgent.onEvent(ResumeAll_edit_main.this,"Part_change");
				Drawable phone = getResources().getDrawable(
						R.drawable.resume_up);
				phone.setBounds(0, 0, phone.getIntrinsicWidth(),
						phone.getIntrinsicHeight());
				ImageSpan resume_up = new ImageSpan(phone,
						ImageSpan.ALIGN_BASELINE);
				Drawable phone2 = getResources().getDrawable(
						R.drawable.resume_down);
				phone2.setBounds(0, 0, phone2.getIntrinsicWidth(),
						phone2.getIntrinsicHeight());
				ImageSpan resume_down = new ImageSpan(phone2,
						ImageSpan.ALIGN_BASELINE);
				if (isMenu) {
					lin_resume_edit_menuList.setVisibility(View.INVISIBLE);
					isMenu = false;
					SpannableString msp = new SpannableString(resume_name);
					msp.setSpan(resume_up, resume_name.length() - 1,
							resume_name.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					txtv_title.setText(msp);
				} else { // 開啟選單
					lin_resume_edit_menuList.setVisibility(View.VISIBLE);
					isMenu = true;
					SpannableString msp = new SpannableString(resume_name);
					msp.setSpan(resume_down, resume_name.length() - 1,
							resume_name.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					txtv_title.setText(msp);
				}
				return false;
			}
		});
		// Inflates the menu layout and prepares a dialog with a transparent window, placed at x 0
		// and y equal to the display height.
		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.act_resume_edit_menu, null);
		dialog = new AlertDialog.Builder(this).create();
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setWindowAnimations(R.style.Transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		dialog.onWindowAttributesChanged(wl);
	}

	public void getResumeList() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeList"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		jsonObject3 = ajax(params, getApiUrl());
		if (jsonObject3 != null) {

			handlerResume.sendEmptyMessage(0);
		} else {
			Looper.prepare();
			Toast.makeText(getCont(), "這個叫!!!!2131165585",
					Toast.LENGTH_LONG).show();
			Looper.loop();
		}
	}

	public void setResume2() {
		try {
			JSONObject dd = new JSONObject(jsonObject3.toString());
			JSONObject jobList = new JSONObject();
			JSONObject data = new JSONObject();
			JSONObject reData2 = dd.optJSONObject("reData");
			if (!dd.optBoolean("noData")) {
				if (dd.optBoolean("result")) {
					Iterator<?> keyIterator = reData2.keys();

					while (keyIterator.hasNext()) {
						String key = keyIterator.next().toString();
						jobList = reData2.optJSONObject(key);
						a_id = key;
					}

					Iterator<?> jobKeyIterator = jobList.keys();
					int count = 0;

					while (jobKeyIterator.hasNext()) {
						String key = jobKeyIterator.next().toString();
						data = jobList.optJSONObject(key);
						int sortIndex = Integer.parseInt(data
								.optString("sort")) - 1;
						count++;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
		}

	}

	private void btnSetting() {

		// Converts -35 dp to pixels. The negative padding pulls the button's compound drawable
		// toward its text.
		int drawPadding = dip2px(getCont(), -35);
		int marginSize = dip2px(getCont(), 30);

		btn_resumeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Preview runs only while the menu is closed and chkConnection(true) passes; a
				// missing login goes to reLogin instead.
				if (!isMenu && chkConnection(true)) {
					if (!chkLogin()) {
						reLogin(getLayout(), 1);
					} else {
						goTrackerEvent("預覽履歷", "resume_view");
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						intent.setClass(ResumeAll_edit_main.this,
								ResumeView.class);

						byte[] mida = null;
						try {
							// The stored "mid" is Base64-encoded, and the preview URL needs the
							// decoded value.
							mida = Base64.decode(getSharedPreferences(
									"loginData", Context.MODE_PRIVATE).getString(
									"mid", ""));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						String mid = new String(mida);

						// For example, with mid "123", resume_id "45" and rchkkey "k", this gives
						// web_host_view + "/talent-detail-123.html?ps_id=45&rchkkey=k".
						String myURL = web_host_view + "/talent-detail-" + mid
								+ ".html?ps_id=" + resume_id + "&rchkkey="
								+ rchkkey;
						bundle.putString("url", myURL);
						bundle.putString("resume_edit", "0");
						bundle.putString("resume_id", resume_id);
						bundle.putInt("BACK_ACT",
								R.layout.act_resume_all);
						bundle.putString("title", "履歷預覽");
						intent.putExtras(bundle);
						startActivity(intent);
						pageChange(8);
					}
				}
			}
		});
		btn_resumeView.setBackgroundResource(R.drawable.btn_orang_resume);
		btn_resumeView.setCompoundDrawablePadding(drawPadding);
		btn_resumeView.setPadding(0, 0, 0, 0);
	}

	/**
	 * Runs on the thread started by the rename dialog, because ajax blocks on the network. A null
	 * reply posts nothing, so the menu stays open.
	 */
	private void setResumeName(String newName) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences(
					"loginData", Context.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
					"loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
			// The type value picks the action for the resumeAction request; in this class 1 sets
			// the default, 4 deletes and 5 renames.
			params.add(new BasicNameValuePair("type", "5"));
			params.add(new BasicNameValuePair("resume_id", resume_id));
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
	 * Called on a worker thread from the menu. On success, handlerDefault reloads the resume so
	 * the default marker appears.
	 */
	private void setResumeSetDefault() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences(
					"loginData", Context.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
					"loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type", "1"));
			params.add(new BasicNameValuePair("resume_id", resume_id));
			jsonObject4 = ajax(params, getApiUrl());
			if (jsonObject4 != null) {
				handlerDefault.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getEditResume() {
		// params is a field that sendPostRunnable reads later on the worker thread, so the request
		// uses the list assigned here. The new list is filled before it replaces the old one.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeEdit"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		this.params = params;
		// The request runs on a new thread because ajax does network I/O. The reply goes through
		// handlerGetEditResume, or through noHandler when it is null.
		mainThread = new Thread(new ResumeAll_edit_main.sendPostRunnable());
		mainThread.start();
	}

	public void setResume() {
		try {
			JSONObject jobList = new JSONObject();
			JSONObject Data = new JSONObject();
			// Parses a copy of the reply taken through toString, so the later reads do not use the
			// field that a new fetch may overwrite.
			JSONObject dd = new JSONObject(jsonObject.toString());
			JSONObject reData2 = dd.optJSONObject("reData");
			if (!dd.optBoolean("noData")) {
				if (dd.optBoolean("result")) {
					// If reData holds more than one key, the last key iterated sets resume_id,
					// a_id and jobList.
					Iterator<?> keyIterator = reData2.keys();
					while (keyIterator.hasNext()) {
						String key = keyIterator.next().toString();
						resume_id = key;
						a_id = key;
						jobList = reData2.optJSONObject(key);
					}
					// The trailing space gives the arrow ImageSpan a character to replace, so the
					// real name is never covered.
					resume_name = jobList.optString("resume_name")
							+ " ";
					hope_job_name = jobList.optString("hope_job_name");
					// optString turns a JSON null into "null"; that case is shown as the 尚未填寫
					// placeholder.
					if (hope_job_name.equals("null")) {
						hope_job_name = "尚未填寫";
					}
					resume_default = jobList.optString("resume_default");

					resume_edit = jobList.optString("resume_edit");
					photo_path = jobList.optString("photo_path");
					resume_mode = jobList.optString("resume_mode");

					Drawable phone = getResources().getDrawable(
							R.drawable.resume_up);
					phone.setBounds(0, 0, phone.getIntrinsicWidth(),
							phone.getIntrinsicHeight());
					ImageSpan phone2 = new ImageSpan(phone,
							ImageSpan.ALIGN_BASELINE);
					SpannableString msp = new SpannableString(resume_name);
					msp.setSpan(phone2, resume_name.length() - 1,
							resume_name.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					txtv_title.setText(msp);
					edit_time.setText(resume_edit);
					String IMAGE_URL = photo_path;
					// A photo is downloaded only when the path ends in "jpg" or "png". An empty
					// path or any other ending, such as "a.gif", clears the bitmap field and
					// starts no download.
					if ("".equals(IMAGE_URL)) {
						downloadPicBitmap = null;
					} else if (IMAGE_URL.endsWith("jpg")
							|| IMAGE_URL.endsWith("png")) {
						try {
							downloadPicThread(IMAGE_URL);
						} catch (NullPointerException e) {
						} catch (Exception e) {
						}
					} else {
						downloadPicBitmap = null;
					}

					// An unedited resume greys out the set-default menu item and blocks
					// set-default through noEdit.
					if (jobList.optString("resume_edit").equals("尚未編輯")) {
						MenuImg2.setImageDrawable(getResources().getDrawable(
								R.drawable.menu_check_g));
						txtv_resumeDaf.setTextColor(getResources().getColor(
								R.color.hintGray));
						noEdit = "1";
					}
					// 總履歷完成度
					int star1 = 0;
					// A missing or non-numeric star value stays 0 instead of stopping the parse.
					int star2 = 0;
					int star3 = 0;
					int star4 = 0;
					int star5 = 0;
					int star8 = 0;
					try {
						star1 = Integer
								.parseInt(jobList.optString("resume_star1"));
					} catch (Exception e) {
					}
					try {
						star2 = Integer
								.parseInt(jobList.optString("resume_star2"));
					} catch (Exception e) {
					}
					try {
						star3 = Integer
								.parseInt(jobList.optString("resume_star3"));
					} catch (Exception e) {
					}
					try {
						star4 = Integer
								.parseInt(jobList.optString("resume_star4"));
					} catch (Exception e) {
					}
					try {
						star5 = Integer
								.parseInt(jobList.optString("resume_star5"));
					} catch (Exception e) {
					}
					try {
						star8 = Integer
								.parseInt(jobList.optString("resume_star8"));
					} catch (Exception e) {
					}
					// 個別履歷完成度
					basicData_sorce.setText(star1 * 20 + "%");
					// Percentages scale the stars by section. Sections 1, 2, 3 and 8 use ×20, so
					// star1 = 4 gives 80%. Learning uses ×50, so 2 stars give 100%, and expertise
					// uses ×100. Values under 80% are red, others green; for example star1 = 3
					// gives a red 60%.
					if (star1 * 20 < 80) {
						basicData_sorce
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						basicData_sorce
								.setTextColor(getResources().getColor(R.color.green));
					}
					CandidatesConditions_sorce.setText(star2 * 20 + "%");
					if (star2 * 20 < 80) {
						CandidatesConditions_sorce
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						CandidatesConditions_sorce
								.setTextColor(getResources().getColor(R.color.green));
					}
					WorkExperience_sorce.setText(star3 * 20 + "%");
					if (star3 * 20 < 80) {
						WorkExperience_sorce
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						WorkExperience_sorce
								.setTextColor(getResources().getColor(R.color.green));
					}
					LearningExperience_sorce.setText(star4 * 50 + "%");
					if (star4 * 50 < 80) {
						LearningExperience_sorce
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						LearningExperience_sorce
								.setTextColor(getResources().getColor(R.color.green));
					}
					ExpertiseAutobiography_sorce.setText(star5 * 100 + "%");
					if (star5 * 100 < 80) {
						ExpertiseAutobiography_sorce
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						ExpertiseAutobiography_sorce
								.setTextColor(getResources().getColor(R.color.green));
					}
					schoolrelated_sorce.setText(star8 * 20 + "%");
					if (star8 * 20 < 80) {
						schoolrelated_sorce
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						schoolrelated_sorce
								.setTextColor(getResources().getColor(R.color.green));
					}
					// A default resume shows the [預設] tag, and draft blocks setting it again. Mode
					// "4" greys the menu item and clears result, while other resumes hide the tag.
					if (resume_default.equals("1")) {
						job_title.setText(hope_job_name);
						resume_edit_1_default.setText("  [預設]");
						resume_edit_1_default.setVisibility(View.VISIBLE);

						draft = true;
						MenuImg2.setImageDrawable(getResources().getDrawable(
								R.drawable.menu_check_g));
						txtv_resumeDaf.setTextColor(getResources().getColor(
								R.color.hintGray));
					} else if (resume_mode.equals("4")) {
						result = false;
						job_title.setText(hope_job_name);
						MenuImg2.setImageDrawable(getResources().getDrawable(
								R.drawable.menu_check_g));
						txtv_resumeDaf.setTextColor(getResources().getColor(
								R.color.hintGray));
					} else {
						job_title.setText(hope_job_name);
						resume_edit_1_default.setText("");
						resume_edit_1_default.setVisibility(View.GONE);
					}
					// General score: (s1+s2+s3+s4)×5 + s5×15. For example, stars 4, 3, 5, 2, 1
					// give 14×5 + 15 = 85, which is at least 80, so the flag_yes6 background is
					// set. Stars 5, 5, 5, 2, 1 give exactly 100.
					if (resume_mode.equals("1")) { // 一般
						this.setPreferences("resume", "isStudent", "false");
						resume_sorce.setText((star1 + star2 + star3 + star4) * 5
								+ star5 * 15 + "\n分");
						if (((star1 + star2 + star3 + star4) * 5 + star5 * 15) >= 80) {
							resume_sorce.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.flag_yes6));
						}
						resume_setting.setText("一般履歷");
						resume_setting.setTextColor(getResources().getColor(
								R.color.resume_normal));
						basicData.setVisibility(View.VISIBLE);
						SchoolRelated.setVisibility(View.GONE);
						CandidatesConditions.setVisibility(View.VISIBLE);
						WorkExperience.setVisibility(View.VISIBLE);
						LearningExperience.setVisibility(View.VISIBLE);
						ExpertiseAutobiography.setVisibility(View.VISIBLE);
					} else if (resume_mode.equals("2")) { // 學生
						this.setPreferences("resume", "isStudent", "true");
						// Student score adds the school-related stars: (s1+s2+s3+s4+s8)×4 + s5×12.
						// For example, stars 5, 5, 5, 2, 5 and s5 = 1 give 22×4 + 12 = 100.
						resume_sorce.setText((star1 + star2 + star3 + star4
								+ star8)
								* 4
								+ star5
								* 12 + "\n分");
						if (((star1 + star2 + star3 + star4 + star8) * 4 + star5 * 12) >= 80) {
							resume_sorce.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.flag_yes6));
						}
						resume_setting.setTextColor(getResources().getColor(
								R.color.resume_student));
						basicData.setVisibility(View.VISIBLE);
						resume_setting.setText("學生履歷");
						SchoolRelated.setVisibility(View.VISIBLE);
						CandidatesConditions.setVisibility(View.VISIBLE);
						WorkExperience.setVisibility(View.VISIBLE);
						LearningExperience.setVisibility(View.VISIBLE);
						ExpertiseAutobiography.setVisibility(View.VISIBLE);
					} else if (resume_mode.equals("3")) { // 簡易
						this.setPreferences("resume", "isStudent", "true");
						resume_setting.setTextColor(getResources().getColor(
								R.color.resume_simple));
						basicData.setVisibility(View.VISIBLE);
						resume_setting.setText("簡易履歷");
						baseText.setText("基本資料/應徵條件");
						resume_sorce.setVisibility(View.INVISIBLE);
						basicData_sorce.setVisibility(View.INVISIBLE);
						SchoolRelated.setVisibility(View.GONE);
						CandidatesConditions.setVisibility(View.GONE);
						WorkExperience.setVisibility(View.GONE);
						LearningExperience.setVisibility(View.GONE);
						ExpertiseAutobiography.setVisibility(View.GONE);
					} else if (resume_mode.equals("4")) { // 高階
						this.setPreferences("resume", "isStudent", "false");
						// High-level mode uses the same formula as general mode, but the flag is
						// chosen before the text is set.
						if (((star1 + star2 + star3 + star4) * 5 + star5 * 15) >= 80) {
							resume_sorce.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.flag_yes6));
						}
						resume_sorce.setText((star1 + star2 + star3 + star4) * 5
								+ star5 * 15 + "\n分");
						resume_setting.setTextColor(getResources().getColor(
								R.color.resume_high));
						basicData.setVisibility(View.VISIBLE);
						resume_setting.setText("高階履歷");
						SchoolRelated.setVisibility(View.GONE);
						CandidatesConditions.setVisibility(View.VISIBLE);
						WorkExperience.setVisibility(View.VISIBLE);
						LearningExperience.setVisibility(View.VISIBLE);
						ExpertiseAutobiography.setVisibility(View.VISIBLE);
					}
					// When score holds the draft marker, the score text and flag switch to draft
					// style and set-default is blocked. When it holds any other value it replaces
					// the computed score: above 80 gets flag_yes6, otherwise flag_no6, and a
					// non-numeric value hides the score.
					if ("草稿".equals(score)) {

						resume_sorce.setText("(草稿)");
						resume_sorce.setBackground(getResources().getDrawable(
								R.drawable.flag_no6));
						MenuImg2.setImageDrawable(getResources().getDrawable(
								R.drawable.menu_check_g));
						txtv_resumeDaf.setTextColor(getResources().getColor(
								R.color.hintGray));
						result = false;
					} else if (score != null) {
						try {

							resume_sorce.setText(score + "\n分");
							if (Integer.parseInt(score) > 80) {
								resume_sorce.setBackground(getResources()
										.getDrawable(R.drawable.flag_yes6));
							} else {
								resume_sorce.setBackground(getResources()
										.getDrawable(R.drawable.flag_no6));
							}
						} catch (NumberFormatException E) {
							resume_sorce.setText("");
							resume_sorce.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
						}
					}
				}
			}
			// Reached after a normal parse, including noData or a false result. A JSON or
			// null-pointer exception skips it, so the main layout stays hidden.
			lin_main.setVisibility(View.VISIBLE);
			closeLoading();
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (NullPointerException e) {

		}

	}

	/**
	 * Downloads off the main thread, then posts handlerDownloadPic, which sets the view on the
	 * main thread.
	 */
	private void downloadPicThread(final String photo_path2) {
		new Thread() {
			public void run() {
				Looper.prepare();
				downloadPic(photo_path2);
				handlerDownloadPic.sendEmptyMessage(0);
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
	}

	private void downloadPic(String photo_path2) {
		String IMAGE_URL = photo_path2;
		URL u = null;
		try {
			u = new URL(IMAGE_URL);
			// On a malformed URL or I/O failure the bitmap field keeps its previous value, and the
			// handler is still posted afterwards.
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setDoInput(true);
			conn.connect();

			BitmapFactory.Options opts = new BitmapFactory.Options();

			InputStream is = null;
			is = conn.getInputStream();
			downloadPicBitmap = BitmapFactory.decodeStream(is, null, opts);
			is.close();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the touch listener for one menu row. The row is highlighted on down and move and
	 * cleared on up and cancel. The action runs only on release while the menu is open, and
	 * returning true keeps later events of the gesture coming to this row.
	 */
	private OnTouchListener menu(final int lLayoutId) {

		OnTouchListener listener = new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					arg0.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;
				case MotionEvent.ACTION_CANCEL:
					arg0.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					break;
				case MotionEvent.ACTION_MOVE:
					arg0.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					arg0.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					if (isMenu) {
						switch (lLayoutId) {
						case R.id.resume_change_name:
							createAlertDialog_reName2();
							break;
						case R.id.resume_default:
							// 是否為預設履歷？
							if (!draft) {
								if (result && !noEdit.equals("1")) {
									new Thread(){
										public void run() {
											setResumeSetDefault();
										}
									}.start();
									getEditResume();
								}
							} else {
								showToast("已經為預設履歷!");
							}
							// 履歷為 （高階）無法預設
							if (resume_mode.equals("4")) {
								showToast("高階履歷不能設成預設履歷");
							} else if (noEdit.equals("1")) {
								showToast("草稿狀態不能設成履歷");
							}
							break;
						case R.id.resume_delete:
							// Deletion is only offered when canDel is true after onCreate's
							// inversion; otherwise a toast points back to the resume centre.
							if (canDel) {
								createAlertDialog_deleteChk();
							} else {
								showToast("請回履歷中心刪除");
							}
							break;
						}
					}
					break;
				}
				return true;
			}

		};
		return listener;
	}

	protected void createAlertDialog_reName2() {
		LayoutInflater li = LayoutInflater.from(this);
		View alert_view = li.inflate(R.layout.dialog_mail, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("請輸入新的履歷名稱");
		builder.setView(alert_view);
		builder.setCancelable(false);

		// Read inside the click handler, so it sees the text typed when the button is pressed.
		final EditText input = (EditText) alert_view.findViewById(R.id.input);
		final AlertDialog dialog = builder
				.setPositiveButton("確定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) {
								try{
									// An empty name or one longer than 8 chars only shows a toast.
									// For example, a 9-character name is rejected, and
									// String.length counts UTF-16 units. AlertDialog buttons close
									// the dialog on click, so the user must reopen it after a
									// rejected name.
									if (input.getText().toString().equals("")) {
										showToast("請輸入新名稱!");
									} else if (input.getText().toString().length() > 8) {
										showToast("最多只能輸入8個字!");
									} else {
										// The rename request runs on its own thread;
										// handlerDefault applies the result on the main thread.
										new Thread() {
											public void run() {
												setResumeName(input.getText()
														.toString());
											}
										}.start();
									}
								}catch (Exception e) {
								}

							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) {

							}
						}).create();

		dialog.show();
	}

	protected void createAlertDialog_reName() {
		LayoutInflater li = LayoutInflater.from(this.getCont());
		View v = li.inflate(R.layout.dialog_mail, null);
		final EditText input = (EditText) v.findViewById(R.id.input);

		new AlertDialog.Builder(this.getCont())
				.setMessage("請輸入新的履歷明稱")
				.setNegativeButton("確定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {

								String input_s = input.getText().toString();
								showToast("" + input_s);
								dialog.dismiss();
							}
						}).show().setView(v);

	}

	protected void createAlertDialog_deleteChk() {
		LayoutInflater li = LayoutInflater.from(this.getCont());
		View v = li.inflate(R.layout.dialog_mail, null);
		new AlertDialog.Builder(this.getCont())
				.setMessage(
						"提醒您，刪除履歷後，企業將無法看見您曾經主動應徵的履歷資料，建議您可使用編輯方式修改履歷資料，您確定要刪除嗎？")
				.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("確定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {

								new Thread() {
									public void run() {
										ResumeDelete();
									}
								}.start();
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Runs on the worker thread started from the delete confirmation. A null reply posts nothing,
	 * so the screen stays open.
	 */
	public void ResumeDelete() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeAction"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("type", "4"));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		// When a response arrives, handlerResumeDelete shows the server message and finishes the
		// activity, whatever the answer was.
		jsonObject2 = ajax(params, getApiUrl());
		if (jsonObject2 != null) {
			handlerResumeDelete.sendEmptyMessage(0);
		}
	}

	/**
	 * Builds the listener for one section row. While the menu is open, touches keep the row grey
	 * and a release closes the menu instead of navigating. Returning true keeps the rest of the
	 * gesture on this row.
	 */
	private OnTouchListener goNextPage(final int lLayoutId) {

		OnTouchListener listener = new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent motionEvent) {
				Intent intent;
				Bundle bundle;
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (isMenu) {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.gray));
					} else {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.itemClick));
						scroll_resume.setBackgroundColor(
								getResources().getColor(R.color.gray_btn));
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					if (isMenu) {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.gray));
					} else {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.white));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (isMenu) {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.gray));
					} else {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.itemClick));
						scroll_resume.setBackgroundColor(
								getResources().getColor(R.color.gray_btn));
					}
					break;
				// On release with the menu closed, the row's id picks the editing screen. Every
				// case passes "action", "part", "partSave" and resume_id, then plays
				// pageChange(2).
				case MotionEvent.ACTION_UP:
					if (!isMenu) {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.white));
						scroll_resume.setBackgroundColor(
								getResources().getColor(R.color.gray_btn));
						intent = new Intent();
						bundle = new Bundle();
						bundle.putString("action", "resume");
						switch (lLayoutId) {
						case R.id.basicData:
							// The "resumePart1" value is replaced below in both branches: "part7"
							// in simple mode, "part1" otherwise. Both branches open
							// ResumeAll_edit_7_new.
							bundle.putString("part", "resumePart1");
							bundle.putString("partSave", "part1");
							if (resume_mode.equals("3")) {
								intent.setClass(ResumeAll_edit_main.this,
										ResumeAll_edit_7_new.class);
								bundle.putString("part", "part7");
							} else {

								intent.setClass(ResumeAll_edit_main.this,
										ResumeAll_edit_7_new.class);
								bundle.putString("part", "part1");
							}
							bundle.putString("resume_id", resume_id);
							intent.putExtras(bundle);
							startActivity(intent);
							pageChange(2);
							break;
						case R.id.CandidatesConditions:
							bundle.putString("part", "resumePart2");
							bundle.putString("partSave", "part2");
							intent.setClass(ResumeAll_edit_main.this,
									ResumeAll_edit_2.class);
							bundle.putString("resume_id", resume_id);
							intent.putExtras(bundle);
							startActivity(intent);
							pageChange(2);
							break;
						case R.id.WorkExperience:
							bundle.putString("part", "resumePart3");
							bundle.putString("partSave", "part3");
							intent.setClass(ResumeAll_edit_main.this,
									ResumeAll_edit_3.class);
							bundle.putString("resume_id", resume_id);
							intent.putExtras(bundle);
							startActivity(intent);
							pageChange(2);
							break;
						case R.id.LearningExperience:
							bundle.putString("part", "resumePart4");
							bundle.putString("partSave", "part4");
							intent.setClass(ResumeAll_edit_main.this,
									ResumeAll_edit_4.class);

							bundle.putString("resume_id", resume_id);
							intent.putExtras(bundle);

							startActivity(intent);
							pageChange(2);
							break;
						case R.id.ExpertiseAutobiography:
							bundle.putString("part", "resumePart5");
							bundle.putString("partSave", "part5");
							intent.setClass(ResumeAll_edit_main.this,
									ResumeAll_edit_5.class);
							bundle.putString("resume_id", resume_id);
							intent.putExtras(bundle);
							startActivity(intent);
							pageChange(2);
							break;
						case R.id.SchoolRelated:
							bundle.putString("part", "resumePart6");
							bundle.putString("partSave", "part6");
							intent.setClass(ResumeAll_edit_main.this,
									ResumeAll_edit_6.class);
							bundle.putString("resume_id", resume_id);
							intent.putExtras(bundle);
							startActivity(intent);
							pageChange(2);
							break;
						}
					} else {
						arg0.setBackgroundColor(getResources().getColor(
								R.color.itemClick));
						Drawable phone = getResources().getDrawable(
								R.drawable.resume_up);
						phone.setBounds(0, 0, phone.getIntrinsicWidth(),
								phone.getIntrinsicHeight());
						ImageSpan resume_up = new ImageSpan(phone,
								ImageSpan.ALIGN_BASELINE);
						Drawable phone2 = getResources().getDrawable(
								R.drawable.resume_down);
						phone2.setBounds(0, 0, phone2.getIntrinsicWidth(),
								phone2.getIntrinsicHeight());
						ImageSpan resume_down = new ImageSpan(phone2,
								ImageSpan.ALIGN_BASELINE);
						lin_resume_edit_menuList
								.setVisibility(View.INVISIBLE);
						isMenu = false;
						SpannableString msp = new SpannableString(resume_name);
						msp.setSpan(resume_up, resume_name.length() - 1,
								resume_name.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						txtv_title.setText(msp);
						lin_resume_edit_main.setBackgroundColor(getResources().getColor(R.color.gray_btn));
						lin_resume_edit_sub.setBackgroundColor(getResources().getColor(R.color.gray_btn));
						scroll_resume.setBackgroundColor(
								getResources().getColor(R.color.gray_btn));
						btn_resumeView.setBackgroundResource(R.drawable.btn_orang_joblist);
						basicData.setBackgroundColor(getResources().getColor(R.color.white));
						SchoolRelated.setBackgroundColor(getResources().getColor(R.color.white));
						CandidatesConditions.setBackgroundColor(getResources().getColor(R.color.white));
						WorkExperience.setBackgroundColor(getResources().getColor(R.color.white));
						LearningExperience.setBackgroundColor(getResources().getColor(R.color.white));
						ExpertiseAutobiography.setBackgroundColor(getResources().getColor(R.color.white));
					}
					break;
				}
				return true;
			}
		};
		return listener;
	}

	/**
	 * Worker-thread body for getEditResume and for the retry button. It sends the current params
	 * field and hands the reply to the main thread through one of the two Handlers.
	 */
	class sendPostRunnable implements Runnable {

		public sendPostRunnable() {
		}

		// 在run方法中处理具体的网络操作
		public void run() {
			jsonObject = ajax(params, getApiUrl());
			if (jsonObject != null) {

				handlerGetEditResume.sendEmptyMessage(0);
			} else {
				noHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Fetches again whenever the user returns from a child screen, so edits made there appear
	 * here.
	 */
	@SuppressWarnings("unchecked")
	protected void onRestart() {
		super.onRestart();
		getEditResume();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with the same transition rule as btn_back: pageChange(20) when
		// canDel is false, pageChange(1) when it is true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!canDel) {
				finish();
				pageChange(20);
			} else {
				finish();
				pageChange(1);
			}
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		intent.setClass(ResumeAll_edit_main.this, ResumeAll_edit_main.class);
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Feeds every event to the GestureDetector first, then highlights on down and move and clears
	 * on up and cancel. Returning true keeps the gesture's events coming here.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		isMove = true;
		detector.onTouchEvent(event);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackgroundColor(getResources().getColor(R.color.gray_btn));
			isMove = true;
			break;
		case MotionEvent.ACTION_CANCEL:
			v.setBackgroundColor(getResources().getColor(R.color.transparent));
			break;
		case MotionEvent.ACTION_MOVE:
			v.setBackgroundColor(getResources().getColor(R.color.gray_btn));
			break;
		case MotionEvent.ACTION_UP:
			v.setBackgroundColor(getResources().getColor(R.color.transparent));
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			if (isMove) {
				switch (v.getId()) {
				case R.id.resumePhoto:
					bundle.putString("part", "0");
					intent.putExtras(bundle);
					intent.setClass(ResumeAll_edit_main.this, ResumePhoto.class);
					startActivity(intent);
					pageChange(8);
					break;	
				// In simple mode the second setClass replaces the first, so ResumeAll_edit_7_new
				// is the class started.
				case R.id.lin_job:
					if (resume_mode.equals("3")) {
						intent.setClass(ResumeAll_edit_main.this,
								ResumeAll_edit_7.class);
						intent.setClass(ResumeAll_edit_main.this,
								ResumeAll_edit_7_new.class);
					} else {
						intent.setClass(ResumeAll_edit_main.this,
								ResumeAll_edit_2.class);
					}
					bundle.putString("resume_id", resume_id);
					intent.putExtras(bundle);
					startActivity(intent);
					break;
				}
			}
			break;
		}
		return true;
	}
}
