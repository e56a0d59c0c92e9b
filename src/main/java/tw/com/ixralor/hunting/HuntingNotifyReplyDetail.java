/*
 * Runs a letter-reply screen opened from a notification. On create it reads the intent extras, and
 * for action "notifyReply" it fetches the reply form on a worker thread with ok_http. It then
 * builds rows in lin_container through HuntingManger and binds rows of type "wheel" to
 * HuntingWheelController pickers. Sending posts the text of lager_input with action "replyLetter".
 * Results return through Handlers that close the loading dialog, show a retry alert or toast on
 * failure, and on success show the server message and leave the page. Both requests share the
 * mPost and jsonObject fields.
 */
package tw.com.ixralor.hunting;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class HuntingNotifyReplyDetail extends AppPublic {
	/**
	 * Read from the "action" extra in actionSetting; only "notifyReply" fills the page.
	 */
	private String action;// 動作種類，傳進來時判斷
	
	Drawable up ;
	Drawable down ;
	
	/************ NetWork Request ***********/
	
	HashMap<String, String> mPost;
	

	/************ Handler ID *******************/
	public final static int NOGOOD_DETAIL = 0;
	public final static int NOGOOD_SHOW_TOAST_MSG = 1;
	public final static int NOGOOD_SAVE_FOLDER = 2;
	/**
	 * Used as a retry code in showRetryAlert's switch, so its 0 is separate from NOGOOD_DETAIL's
	 * 0.
	 */
	public final static int RETRY_ACTION_DETAIL = 0;
	
	Bundle extras;
	
	ImageSpan resume_up; 
	ImageSpan resume_down; 
	SpannableString msp = null;
	
	private String ty;
	private String idx2;
	private String invite_id;				
	/**
	 * Written by sendPostRunnable3 on a worker thread and read on the main thread by
	 * handlerGetJson and the NOGOOD_SHOW_TOAST_MSG case.
	 */
	private JSONObject jsonObject;			
	private JSONObject tmp;					
	
	/**
	 * Ends in two spaces so the menu-cancel listener can lay the arrow span over the last
	 * character; for a 6-character title the span covers index 5 to 6.
	 */
	private String title_chg;
	
	private String re_comp_id;
	private String js_id;
	
	private EditText lager_input;
	private LinearLayout lin_container;
	private LinearLayout lin_menu;
	
	/**
	 * Filled by setViewHolderList in the same order as mDetailData.items, so an item's index is
	 * also its wheel position.
	 */
	List<HuntingDataViewHolder> linViews = new ArrayList<HuntingDataViewHolder>();
	
	HuntingWheelController mHuntingWheelController;
	private HuntingManger mHuntingManger;
	
	HuntingData mDetailData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_hunting_rec_detail2, getIntent());
		mHuntingManger = new HuntingManger(this);
		mHuntingWheelController = new HuntingWheelController(this, "notifyReply");
		init();
		findViews();
		setListeners();
		extras = getIntent().getExtras();
		// With no extras nothing is requested and the page stays empty.
		if (chkConnection(true) && extras != null) {
			actionSetting(extras);
		}
	}
	private void init(){
		lin_container = (LinearLayout) findViewById(R.id.lin_container);
		lager_input = (EditText) findViewById(R.id.lager_input);
		lin_menu = (LinearLayout) findViewById(R.id.lin_menu);
		// The controller that is used later is this one, because the listener is attached here.
		mHuntingWheelController = new HuntingWheelController(this, "notifyReply");
		mHuntingWheelController.setSettingOnClickListener(mSettingOnClickListener);
	}
	public void findViews(){
		
		up = getResources().getDrawable(R.drawable.resume_up);
		// An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set to
		// the intrinsic size first.
		up.setBounds(0,0,up.getIntrinsicWidth(),up.getIntrinsicHeight());
		resume_up = new ImageSpan(up, ImageSpan.ALIGN_BASELINE);
		
		down = getResources().getDrawable(R.drawable.resume_down);
        down.setBounds(0, 0, down.getIntrinsicWidth(), down.getIntrinsicHeight());
        resume_down = new ImageSpan(down, ImageSpan.ALIGN_BASELINE);
		
	}
	private void setListeners() {
		btn_back.setOnClickListener(mBtnBackOnClickListener);
	}
	/**
	 * 塞值進頁面 by Action
	 * @param bundle
	 */
	public void actionSetting(Bundle bundle) {
		action = bundle.getString("action");
		// Closed later by whichever Handler receives the outcome of the request.
		showLoading(getCont(), R.string.alt_loading);
		if (action.equals("notifyReply")) {
			ty = "reply";
			title_chg = "信件回覆"+"  ";
			txtv_title.setText(title_chg);
			re_comp_id = bundle.getString("re_comp_id");
			js_id = bundle.getString("js_id");	
			invite_id = bundle.getString("invite_id");
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("送出");
			btn_to_login.setOnClickListener(mSubmitListener);
			// getDetails only fills mPost and starts sendPostRunnable3 on yet another thread.
			new Thread() {
				public void run() {
					getDetails();
				};
			}.start();
		}
	}
	private void getDetails() {
		if (chkConnection(true)) {
			mPost = new HashMap<String, String>();
			mPost.put("flag", "2");
			mPost.put("chkKey", getChkKey());
			mPost.put("mid", getM_id());
			mPost.put("module", "letter");
			mPost.put("action", "getLetterReplyData");
			mPost.put("comp_id", re_comp_id);
			new Thread(new sendPostRunnable3()).start();
		}
	}
	/**
	 * 選項點選
	 */
	private View.OnClickListener mSettingOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			String w_Title = mHuntingWheelController.getW_Title();
			mHuntingWheelController.getNewValue();
			int wheelPos = mHuntingWheelController.getWheelPos();
			String wheelValue = mHuntingWheelController.getWheelValue();
			String wheelText = mHuntingWheelController.getWheelText();
			// For these two picker titles the chosen value also replaces the whole letter body.
			if (w_Title.startsWith("自我推薦") || w_Title.startsWith("信件範本")) {
				lager_input.setText(wheelValue);
			}
			// wheelPos is the index passed to wheel() in handlerGetJson, so it selects the
			// matching row.
			linViews.get(wheelPos).value = wheelValue;
			linViews.get(wheelPos).txtv_text.setText(wheelText);
			// Text beginning with "選擇" is shown as a placeholder in hint gray.
			if (wheelText.startsWith("選擇")) {
				linViews.get(wheelPos).txtv_text.setTextColor(getResources().getColor(R.color.hintGray));
			} else {
				linViews.get(wheelPos).txtv_text.setTextColor(getResources().getColor(R.color.resume_title_gray));
			}
			mHuntingWheelController.dismissDialog();
		}
	};
	/**
	 * 回上頁
	 */
	private View.OnClickListener mBtnBackOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			finish();
			pageChange(20);
		}
	};

	/**
	 * 關閉小視窗
	 */
	private View.OnClickListener mMenuCancelOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			txtv_title.setText(title_chg);
			msp = new SpannableString(title_chg);
			// Replaces the title's final space with the resume_up arrow.
			msp.setSpan(resume_up, title_chg.length() - 1, title_chg.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			txtv_title.setText(msp);
			
			mHuntingManger.isTm_open = false;

			lin_menu.setVisibility(View.GONE);
		}
	};

	/**
	 * 送出
	 */
	View.OnClickListener mSubmitListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (chkConnection(true)) {
				// Shown before the empty check, so the early return has to close it.
				showLoading_nocancel(getCont(), "處理中...");
				// Only an exactly empty string is refused; text made only of whitespace is still
				// sent.
				if (lager_input.getText().toString().equals("")) {
					showToast("信件內容不可空白！");
					closeLoading();
					return;
				}
				setPreferences("notify", "isAction", "re");
				mPost = new HashMap<String, String>();
				mPost.put("module", "letter");
				mPost.put("action", "replyLetter");
				mPost.put("flag", "2");
				mPost.put("js_id", js_id);
				mPost.put("comp_id", re_comp_id);
				mPost.put("invite_id", invite_id);
				mPost.put("content", lager_input.getText().toString());
				mPost.put("mid", getM_id());
				mPost.put("chkKey", getChkKey());
				new Thread(new sendPostRunnable()).start();
			} else {
				closeLoading();
			}
		}
	};

	/*********************************** Thread Runnable ********************************************/
	// 送出回覆
	class sendPostRunnable implements Runnable {
		public sendPostRunnable() {
		}
		@Override
		public void run() {
			// This local shadows the field, so the stored detail response stays unchanged.
			JSONObject jsonObject = ok_http(mPost);
			if (jsonObject != null) {
				process(jsonObject);
			} else {
				// mNoGoodHandler closes the loading dialog for this code and then falls into its
				// default case.
				mNoGoodHandler.sendEmptyMessage(NOGOOD_SAVE_FOLDER);
			}
		}
	}
	
	/********************* NetWork ***********************/
	class sendPostRunnable3 implements Runnable {
		public sendPostRunnable3() {
		}

		@Override
		public void run() {
			jsonObject = ok_http(mPost);
			if (jsonObject != null) {
				// A "noData" response leads to a toast of its "msg"; any other response is saved
				// to preferences and parsed into rows.
				if (!jsonObject.optBoolean("noData")) {
					setPreferences("test", "all_in", "" + String.valueOf(jsonObject));
					handlerGetJson.sendEmptyMessage(0);
				} else {
					mNoGoodHandler.sendEmptyMessage(1);
				}
			} else {
				// A null response opens the retry alert through NOGOOD_DETAIL.
				mNoGoodHandler.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * Only RETRY_ACTION_DETAIL does anything on retry, by rerunning the detail request with the
	 * current mPost; the positive button just dismisses.
	 */
	public void showRetryAlert(final int action) {
		if (isFinishing())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
		builder.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
		DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (action) {
				case RETRY_ACTION_DETAIL:
					new Thread(new sendPostRunnable3()).start();
					break;
				default:
					break;
				}
			}
		};
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.setNegativeButton("重試", retryListener);
		// On a thread without a Looper, one is prepared and run so the dialog can be built;
		// Looper.loop then blocks that thread.
		boolean loop = Looper.myLooper() == null;
		if (loop)
			Looper.prepare();
		builder.show();
		if (loop)
			Looper.loop();
	}
	/******************** Handler *******************/
	private Handler mNoGoodHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				// Runs first for every message, so each failure path ends the loading state.
				closeLoading();
				switch (msg.what) {
				case NOGOOD_DETAIL:
					showRetryAlert(RETRY_ACTION_DETAIL);
					break;
				case NOGOOD_SHOW_TOAST_MSG:
					try {
						if (jsonObject == null)
							return;
						showToast("" + jsonObject.optString("msg"));
					} catch (Exception e) {
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private String fldMsg = "";
	
	// 顯示
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Code 9 shows a connection warning; code 0 for a reply waits one second in a new
			// thread, then hands off to mHandler3.
			if (msg.what == 9) {
				closeLoading();
				showToast(R.string.toast_connWarning);
				return;
			} else if (msg.what == 0 && ty == "reply") {
				setPreferences("notify", "isAction", "re");
				new Thread() {
					public void run() {
						try {
							sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						mHandler3.sendEmptyMessage(0);
					};
				}.start();
			}
		}
	};
	// 完成
	Handler mHandler3 = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			// Holds the server "msg" that process stored, or an empty string if none was stored.
			showToast(fldMsg);
			finish();
			pageChange(20);
		}
	};
	
	// handler處理網路資料回傳，並且做相對應動作
	protected Handler handlerGetJson = new Handler() {
		public void handleMessage(Message msg) {
			JSONObject jobList = mHuntingManger.getJobList(jsonObject);
			try {
				mDetailData = mHuntingManger.parseDetailData(jobList);
				mHuntingManger.setViewHolderList(action, lin_container, linViews, lager_input, mDetailData);
				int i = 0;
				// i follows the item index, so each wheel listener gets the same position its row
				// has in linViews.
				for (HuntingItem item : mDetailData.items) {
					HuntingDataViewHolder holder = linViews.get(i);
					if(item.type.equals("wheel")) {
						holder.lin.setOnTouchListener(mHuntingWheelController
								.wheel(item.title, i, item.option));
					}
					i++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Placed outside the try, so the loading dialog closes even when parsing throws.
			closeLoading();
		}
	};
	
	// 伺服器回傳不為null時，處理回覆結果
		public void process(JSONObject jsonObject) {
			jsonObject.optBoolean("noData");
				// Runs on the worker thread; fldMsg is read later in mHandler3 on the main thread.
				if ("reply".equals(ty)) {
					fldMsg = jsonObject.optString("msg");
				}	
			mHandler.sendEmptyMessage(0);
		}
		
		
	/************** By Frame *****************/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Does the same as the on-screen back button: it finishes and calls pageChange(20).
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回
			finish();
			pageChange(20);
			return true;
		}
		// Only Back is consumed; other keys get the default handling.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		// Bundle.getInt returns 0 when the key is missing, so 0 means there is no notification to
		// cancel; this check runs on every resume.
		if(extras != null && extras.getInt("cancel_notify_id") != 0){
			NotificationManager nm = (NotificationManager)getCont().getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel(extras.getInt("cancel_notify_id"));
		}		
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
