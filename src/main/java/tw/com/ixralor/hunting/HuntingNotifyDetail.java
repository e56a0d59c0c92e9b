/*
 * Shows one notification letter from the hunting list and lets the user reply, collect or
 * uncollect the linked job, delete the record or add an interview reminder. onCreate reads the
 * extras, and actionSetting, for the action "notify", starts getDetails; sendPostRunnable3 posts
 * the request and hands the JSON to handlerGetJson, which parses it through HuntingManger, fills
 * the rows and sets the reply and collect buttons from the linked job. Network calls run on worker
 * threads. They pass results to the UI through shared fields such as jsonObject, jsonObject3,
 * mPost_getDetail, ty and fldMsg, then send empty messages to the Handler fields. mPost_getDetail
 * is rebuilt by each request and read again by the runnables, so a retry resends whichever request
 * was built last.
 */
package tw.com.ixralor.hunting;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Notify;
import tw.com.ixralor.R;

public class HuntingNotifyDetail extends AppPublic {
	private LinearLayout lin_container;
	/**
	 * View holders filled by mHuntingManger.setViewHolderList; handlerGetJson reads them by the
	 * same index as mDetailData.items, and sendInterviewNotify runs only when at least one exists.
	 */
	List<HuntingDataViewHolder> linViews = new ArrayList<HuntingDataViewHolder>();
	private ImageView img_reply, img_collect;
	private LinearLayout lin_reply, lin_collect, lin_del, lin_interview;
	private EditText lager_input;
	private TextView txtv_reply, txtv_collect;

	/**
	 * Filled from the parsed detail: re_comp_id and comp_name_other from the item titled "寄件公司…",
	 * js_id and job_name_other from the item titled "通知職務…". js_id starts as the jbid extra, and
	 * an empty js_id means the letter has no linked job, which disables reply and save.
	 */
	private String title_chg, fld_id, fld_name, jbid, jobid, invite_id,
			comp_name_other, job_name_other, re_comp_id, js_id;

	/**
	 * Whether the linked job is in the user's collection; saveJob uses it to choose between
	 * uncollect and save_job. showCollectMenu, handlerOK and mHandler's save branch set it, and
	 * sendPostRunnable2 clears it after a successful uncollect.
	 */
	private boolean isAlreadySave = false;
	Bundle extras;
	private String action;
	HuntingData mDetailData;
	private HuntingManger mHuntingManger;
	HashMap<String, String> mPost_getDetail;

	HuntingWheelController mHuntingWheelController;

	/**
	 * One listener for the four bottom-menu items and the back button, dispatched by view id.
	 */
	View.OnClickListener mListener = new View.OnClickListener() {

		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.lin_reply:
				if (chkConnection(true)) {
					// The loading dialog is opened and closed at once, so it is not left showing
					// when the reply screen opens or the reply is refused.
					showLoading_nocancel(getCont(), "處理中...");
					closeLoading();
					// For letter notifications an empty js_id means no linked job, and the break
					// leaves the switch without starting the reply screen.
					if (title_chg.startsWith("信件通知")) {
						if (js_id.equals("")) {
							showToast("此工作已經關閉，無法回覆");
							break;
						}
					}
					Intent intent = new Intent(getCont(),
							HuntingNotifyReplyDetail.class);
					Bundle bundle = new Bundle();
					bundle.putString("re_comp_id", re_comp_id);
					bundle.putString("js_id", js_id);
					bundle.putString("invite_id", invite_id);
					bundle.putString("action", "notifyReply");
					// This screen's layout id goes under BACK_ACT, the same key this screen checks
					// when going back.
					bundle.putInt("BACK_ACT", getLayout());
					intent.putExtras(bundle);
					startActivity(intent);
					pageChange(8);

				} else {
					closeLoading();
				}
				break;
			case R.id.lin_collect:
				saveJob();
				break;
			case R.id.lin_del:
				delRec();
				break;
			case R.id.lin_interview:
				if (chkConnection(true)) {
					sendInterviewNotify();
				} else {
					closeLoading();
				}

				break;
			case R.id.btn_back:
				// A caller that passed BACK_ACT equal to R.layout.nothing gets Notify opened
				// before this screen finishes; otherwise the screen only finishes. onKeyDown keeps
				// the same rule.
				if (extras != null && extras.getInt("BACK_ACT") == R.layout.nothing) {
					Intent intent = new Intent();
					intent.setClass(HuntingNotifyDetail.this, Notify.class);
					startActivity(intent);
					finish();
					pageChange(1);
				} else {
					finish();
					pageChange(1);
				}

				break;
			}
		}
	};
	/**
	 * Tell showRetryAlert which runnable to restart: the detail load or the folder save.
	 */
	public static final int RETRY_ACTION_DETAIL = 0;
	public static final int RETRY_ACTION_SAVE_FOLDER = 1;

	/**
	 * Codes for mNoGoodHandler: 0 when sendPostRunnable3 gets no response, 1 when it gets noData,
	 * 2 when sendPostRunnable gets no response.
	 */
	public static final int NOGOOD_DETAIL = 0;
	public static final int NOGOOD_SHOW_TOAST_MSG = 1;
	public static final int NOGOOD_SAVE_FOLDER = 2;

	String action_type;

	/**
	 * Shows the msg of jsonObject3, so it depends on getAction having stored a response first.
	 */
	private Handler handlerNo = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			showToast(jsonObject3.optString("msg"));

		}
	};

	/**
	 * Marks the job as saved and turns the collect item orange with "取消收藏", then pauses the UI
	 * thread for 500 ms.
	 */
	private Handler handlerOK = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			isAlreadySave = true;
			img_collect.setImageDrawable(getResources().getDrawable(
					R.drawable.jobdetail_collect_og));
			txtv_collect.setText("取消收藏");
			txtv_collect.setTextColor(getResources().getColor(R.color.orange));
			txtv_title.setText(title_chg);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
	};

	JSONObject jsonObject2, jsonObject3, jsonObject;
	/**
	 * Two steps: message 0 starts a thread that waits 800 ms and sends message 1. Message 1 shows
	 * the listAction msg, writes "1" to hunting/isDel and closes the screen.
	 */
	private Handler handlerGetAction = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				new Thread() {
					public void run() {
						try {
							Thread.sleep(800);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						handlerGetAction.sendEmptyMessage(1);

					};
				}.start();
				break;
			case 1:
				closeLoading();
				showToast(jsonObject3.optString("msg"));
				setPreferences("hunting", "isDel", "1");
				finish();
				pageChange(1);

			default:
				break;
			}

		}

	};

	/**
	 * Closes the loading dialog first, then acts on the code; any exception in the handling is
	 * caught and printed.
	 */
	private Handler mNoGoodHandler = new Handler() {

		public void handleMessage(Message msg) {
			try {
				closeLoading();
				switch (msg.what) {
				case NOGOOD_DETAIL:
					showRetryAlert(RETRY_ACTION_DETAIL);
					break;
				case NOGOOD_SHOW_TOAST_MSG:
					if (jsonObject == null) {
						break;
					} else {
						try {
							showToast(""
									+ jsonObject.optString("msg"));
						} catch (Exception e) {
						}
					}
					break;
				case NOGOOD_SAVE_FOLDER:
					showRetryAlert(RETRY_ACTION_SAVE_FOLDER);
					// sendPostRunnable posts code 2 with sendEmptyMessage, which leaves obj null,
					// so that path shows only the retry dialog.
					if (msg.obj instanceof JSONObject) {
						try {
							showToast(""
									+ ((JSONObject) msg.obj).optString("msg"));
						} catch (Exception e) {
						}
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
	// 收藏
	private String[] iKeys, iTexts;
	/**
	 * State for the folder picker. iKeys and iTexts are parallel arrays of folder ids and names
	 * filled by process. ty selects how process and mHandler read a response, and fldMsg holds the
	 * last msg from a folder response.
	 */
	private Map<String, String> iValues;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private int newId;
	private String ty, fldMsg = "";
	/**
	 * Codes: 9 when getAction gets no response; 0 after process, handled by the value of ty; 2
	 * starts goSaveJC. Any other code is taken as a closed job and closes the screen.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 9:
				closeLoading();
				showToast(R.string.toast_connWarning);
				break;
			case 0:
				if (ty == "folder") {
					closeLoading();
					createAlertDialog();
				} else if (ty == "save") {
					closeLoading();
					// The button changes only when msg is exactly "儲存成功!"; any other msg closes
					// the loading dialog without a toast.
					if (fldMsg.equals("儲存成功!")) {
						isAlreadySave = true;
						showToast(fldMsg);
						img_collect.setImageDrawable(getResources().getDrawable(
								R.drawable.jobdetail_collect_og));
						txtv_collect.setTextColor(getResources().getColor(
								R.color.orange));
						txtv_collect.setText("取消收藏");
						txtv_title.setText(title_chg);
					}

				} else if (ty == "reply") {
					// Reply branch: writes "re" to notify/isAction, then waits 1 s on a worker
					// thread before mHandler3 shows fldMsg and closes the screen.
					setPreferences("notify", "isAction", "re");
					new Thread() {
						public void run() {
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mHandler3.sendEmptyMessage(0);

						};
					}.start();

				}
				break;
			case 2:

				goSaveJC();
				break;
			default:// closed job
				closeLoading();
				showToast(getCont(), R.string.toast_jobClosed);
				finish();
				pageChange(20);
				break;
			}

		}
	};
	// 回覆
	Handler mHandler3 = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			showToast(fldMsg);
			finish();
			pageChange(20);
		}
	};
	// 圖示更換
	Handler mHandler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			ty = "save";
			if (canSave == true) {
				txtv_collect.setText("收藏工作");
				img_collect.setImageDrawable(getResources().getDrawable(
						R.drawable.jobdetail_collect_gray));
				txtv_collect.setTextColor(getResources().getColor(R.color.orange));
			} else {
				txtv_collect.setText("職缺關閉");
				img_collect.setImageDrawable(getResources().getDrawable(
						R.drawable.jobdetail_collect_gray0));
				txtv_collect.setTextColor(getResources().getColor(
						R.color.gray_3));
			}
		}
	};

	/**
	 * Cleared by handlerGetJson when the letter has no linked job; while false, saveJob refuses
	 * with a toast unless the job is already saved.
	 */
	private boolean canSave = true;

	/**
	 * Runs on the UI thread after sendPostRunnable3 stores the detail in jsonObject. invite_id is
	 * taken from the manager after getJobList.
	 */
	protected Handler handlerGetJson = new Handler() {

		public void handleMessage(android.os.Message msg) {
			JSONObject originalObject = mHuntingManger.getJobList(jsonObject);
			Log.d("devlog100", "jobList:" + originalObject);
			invite_id = mHuntingManger.getDataKey();

			try {
				mDetailData = mHuntingManger.parseDetailData(originalObject);

				// The collect state is set from the parsed data first, because the item loop below
				// reads isAlreadySave.
				showCollectMenu(mDetailData.hasAlreadySave,mDetailData.isAlreadySave);
				mHuntingManger.setViewHolderList(action, lin_container,
						linViews, lager_input, mDetailData);

				// Pairs each item with the view holder at the same index. If linViews has fewer
				// holders, get throws, the catch below ends the loop, and later items are not
				// read.
				int viewCounter = 0;

				for (HuntingItem item : mDetailData.items) {
					HuntingDataViewHolder viewHolder = linViews
							.get(viewCounter);

					String title = item.title;
					String value = item.value;
					String text = item.text;

					// Items with an empty title are skipped but still advance viewCounter, keeping
					// the pairing aligned.
					if (!title.equals("")) {
						if (title.startsWith("寄件公司")) {
							re_comp_id = value;
							comp_name_other = text;
						} else if (title.startsWith("通知職務")) {
							job_name_other = text;
							js_id = value;
							// Example: js_id "" sets canSave false, grays the reply item as
							// "職缺關閉", and the collect item shows "取消收藏" when already saved, or a
							// star with "職缺關閉" when not.
							if (!js_id.equals("")) {// 有關聯職務，可回覆+儲存
								txtv_collect.setTextColor(getResources()
										.getColor(R.color.orange));
								if (isAlreadySave) {
									img_collect
											.setImageDrawable(getResources()
													.getDrawable(
															R.drawable.jobdetail_collect_og));
								} else {
									img_collect
											.setImageDrawable(getResources()
													.getDrawable(
															R.drawable.jobdetail_collect_gray));
								}
							} else {
								canSave = false;
								if(isAlreadySave){
									img_collect
									.setImageDrawable(getResources()
											.getDrawable(
													R.drawable.jobdetail_collect_og));
									txtv_collect.setTextColor(getResources()
											.getColor(R.color.orange));
									txtv_collect.setText("取消收藏");
								}else{
								img_collect.setImageDrawable(getResources()
										.getDrawable(R.drawable.c_star));
								txtv_collect.setTextColor(getResources()
										.getColor(R.color.gray_3));
								txtv_collect.setText("職缺關閉");}
								img_reply.setImageDrawable(getResources()
										.getDrawable(R.drawable.notify_reply_gray));
								txtv_reply.setTextColor(getResources()
										.getColor(R.color.gray_3));
								txtv_reply.setText("職缺關閉");
							}

						}

					}

					viewCounter++;
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

			// Runs after the catch, so the loading dialog closes even when parsing throws.
			closeLoading();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before init looks up views, and setListeners needs the views init
		// found.
		setContView(R.layout.act_hunting_rec_detail2, getIntent());
		mHuntingManger = new HuntingManger(this);
		init();
		findViews();
		setListeners();

		extras = getIntent().getExtras();
		// The bottom menu is shown and loading starts only when there is a connection and the
		// intent carries extras.
		if (chkConnection(true)) {
			if (extras != null) {
				LinearLayout lin_bottom_menu = (LinearLayout) findViewById(R.id.lin_bottom_menu);
				lin_bottom_menu.setVisibility(LinearLayout.VISIBLE);
				
				actionSetting(extras);// 開始

			}

		}

	}

	private void init() {
		img_reply = (ImageView) findViewById(R.id.img_reply);
		img_collect = (ImageView) findViewById(R.id.img_collect);
		lin_reply = (LinearLayout) findViewById(R.id.lin_reply);
		lin_collect = (LinearLayout) findViewById(R.id.lin_collect);
		lin_del = (LinearLayout) findViewById(R.id.lin_del);
		lin_interview = (LinearLayout) findViewById(R.id.lin_interview);
		lin_container = (LinearLayout) findViewById(R.id.lin_container);

		lager_input = (EditText) findViewById(R.id.lager_input);

		txtv_collect = (TextView) findViewById(R.id.txtv_collect);

		txtv_reply = (TextView) findViewById(R.id.txtv_reply);

		mHuntingWheelController = new HuntingWheelController(this, "notify");

	}

	public void findViews() {
	}

	private void setListeners() {
		lin_del.setOnClickListener(mListener);
		lin_interview.setOnClickListener(mListener);
		lin_reply.setOnClickListener(mListener);
		lin_collect.setOnClickListener(mListener);
		btn_back.setOnClickListener(mListener);
	}

	/**
	 * Only the action "notify" loads anything. It sets the title and ids, hides btn_to_login,
	 * labels it "回覆" and wires it to mListener, then starts getDetails on a new thread.
	 */
	public void actionSetting(Bundle extras) {
		action = extras.getString("action");
		showLoading(getCont(), R.string.alt_loading);
		if (action.equals("notify")) {
			title_chg = "信件通知內容";
			txtv_title.setText(title_chg);
			jbid = extras.getString("jbid");
			jobid = extras.getString("jobid");
			js_id = jbid;
			btn_to_login.setVisibility(View.INVISIBLE);
			btn_to_login.setText("回覆");
			btn_to_login.setOnClickListener(mListener);

			new Thread() {
				public void run() {
					getDetails();
				};
			}.start();

		}
	}

	/**
	 * Needs the manager, its contact controller and at least one view holder, which exist only
	 * after the detail has loaded. It passes the contact phone text, the company and job names,
	 * and jobId, or "" when no detail was parsed. Exceptions are printed, not rethrown.
	 */
	public void sendInterviewNotify() {

		try {
			if (mHuntingManger != null) {
				if (mHuntingManger.mContactController != null) {
					if (linViews.size() > 0) {

						String phoneString = mHuntingManger.mContactController
								.getPhoneText();

						String jobId = "";
						if (mDetailData != null) {
							jobId = mDetailData.jobId;
						}

						mHuntingManger.sendInviewCalendar(getCont(),
								comp_name_other, job_name_other, jobId,
								phoneString);

					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Already saved leads to uncollect, not saved but savable sends save_job through getAction,
	 * and a closed job only shows a toast.
	 */
	public void saveJob() {
		if (chkConnection(true)) {
			if (isAlreadySave) {// 已收藏
				uncollect();
				ty = "save";
			} else if (canSave == true) {
				showLoading(getCont(), "處理中...");
				new Thread() {
					public void run() {
						getAction("save_job");
					};
				}.start();
			} else
				showToast("此職缺已經關閉，無法儲存");
		}

	}

	/**
	 * The positive button, labelled "取消", only closes the loading dialog. The negative "確定刪除" runs
	 * on a new thread, writes "reL" to notify/isAction for letter notifications, and sends
	 * del_data through getAction.
	 */
	public void delRec() {

		if (chkConnection(true)) {
			new AlertDialog.Builder(getCont())
					.setTitle("刪除紀錄")
					.setMessage("提醒您!刪除紀錄後將無法復原")
					.setPositiveButton("取消",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int arg1) {
									closeLoading();
								}
							})
					.setNegativeButton("確定刪除",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									new Thread() {
										public void run() {
											if (title_chg.startsWith("信件通知")) {
												setPreferences("notify",
														"isAction", "reL");
											}

											showLoading(getCont(),
													R.string.alt_loading);
											getAction("del_data");
										};

									}.start();
								}
							}).show();

		} else {
			closeLoading();
		}
	}

	/**
	 * Runs on a worker thread and posts a listAction for letter jbid with the given type. The
	 * response stays in jsonObject3 so the UI handlers can read its msg.
	 */
	private void getAction(String type) {

		action_type = type;
		if (chkConnection(true)) {
			HashMap<String, String> post = new HashMap<String, String>();
			post.put("module", "letter");
			post.put("action", "listAction");
			post.put("letter_id", jbid);
			post.put("isApp", "true");
			post.put("flag", "2");
			post.put("chkKey", getChkKey());
			post.put("mid", getM_id());
			post.put("type", type);
			jsonObject3 = ok_http(post);

			if (jsonObject3 != null) {

				// Success needs result true and noData false. A save_job changes the button only
				// when msg is exactly "收藏工作完成", and any other save_job msg is shown through
				// handlerNo. Every other successful type, such as del_data, goes through
				// handlerGetAction. A null response shows the connection warning.
				if (jsonObject3.optBoolean("result")
						&& !jsonObject3.optBoolean("noData")) {// 成功取得json
					if (type.equals("save_job")) {// 收藏

						if (jsonObject3.optString("msg").equals("收藏工作完成"))
							handlerOK.sendEmptyMessage(0);
						else
							handlerNo.sendEmptyMessage(0);
					} else {

						handlerGetAction.sendEmptyMessage(0);
					}
				} else {
					handlerNo.sendEmptyMessage(0);
				}
			} else {
				mHandler.sendEmptyMessage(9);
			}
		} else {
			closeLoading();
			chkConnection(true);
		}

	}

	/**
	 * Builds a getLetterDetail request for jbid into mPost_getDetail and starts sendPostRunnable3.
	 * Called from the threads started by actionSetting and onRestart.
	 */
	private void getDetails() {

		if (chkConnection(true)) {
			mPost_getDetail = new HashMap<String, String>();
			mPost_getDetail.put("flag", "2");
			mPost_getDetail.put("chkKey", getChkKey());
			mPost_getDetail.put("mid", getM_id());
			mPost_getDetail.put("module", "letter");
			mPost_getDetail.put("action", "getLetterDetail");
			mPost_getDetail.put("invite_id", jbid);
			new Thread(new sendPostRunnable3()).start();
		}

	}

	/**
	 * Retry restarts the chosen runnable, which posts whatever mPost_getDetail holds at that
	 * moment.
	 */
	public void showRetryAlert(final int action) {
		if (!isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
			builder.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
			DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface arg0, int arg1) {
					if (action == RETRY_ACTION_DETAIL) {
						new Thread(new sendPostRunnable3()).start();
					} else if (action == RETRY_ACTION_SAVE_FOLDER) {
						new Thread(new sendPostRunnable()).start();
					}
				}
			};
			builder.setPositiveButton("取消",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
			builder.setNegativeButton("重試", retryListener);

			boolean preparedHere = false;
			// On a thread without a Looper, one is prepared so the dialog can be built there, and
			// loop then keeps that thread serving it. On the main thread, where mNoGoodHandler
			// calls this, both steps are skipped.
			if (Looper.myLooper() == null) {
				Looper.prepare();
				preparedHere = true;
			}
			builder.show();
			if (preparedHere) {
				Looper.loop();
			}
		}
	}

	/**
	 * 執行回傳收藏
	 */
	protected void goSaveJC() {
		// Runs only when a detail with a non-empty jobId has loaded. An empty or null fld_name
		// saves into the existing folder fld_id; otherwise the request asks for a new folder named
		// fld_name with new set to "y".
		if (mDetailData != null && !mDetailData.jobId.equals("")) {
			String id = mDetailData.jobId;

			ty = "save";
			mPost_getDetail = new HashMap<String, String>();
			mPost_getDetail.put("module", "folder");
			mPost_getDetail.put("action", "save");
			mPost_getDetail.put("isApp", "true");
			mPost_getDetail.put("flag", "2");
			mPost_getDetail.put("chkKey", getChkKey());
			mPost_getDetail.put("job_id", id);
			mPost_getDetail.put("mid", getM_id());
			mPost_getDetail.put("ty", "job");
			if ("".equals(fld_name) || fld_name == null) {
				mPost_getDetail.put("fld_id", fld_id);
			} else {
				mPost_getDetail.put("fld_name", fld_name);
				mPost_getDetail.put("new", "y");
			}

			new Thread(new sendPostRunnable()).start();
		}
	}

	/**
	 * Runs on sendPostRunnable's worker thread and reads the response by the value of ty. Every
	 * branch that returns ends by sending mHandler message 0.
	 */
	public void process(JSONObject objJson) {
		boolean isNoData = objJson.optBoolean("noData");

		if ("send".equals(ty)) {
			String msg = objJson.optString("msg");
			closeLoading();
			// Both outcomes show msg in a bottom dialog on a Looper prepared here; loop then
			// blocks this worker thread.
			if (!objJson.optBoolean("result") || objJson.optBoolean("noData")) {
				Looper.prepare();
				myAlertDialog_bottom(msg);
				Looper.loop();
			} else {
				Looper.prepare();
				myAlertDialog_bottom(msg);
				Looper.loop();
			}
		} else if ("folder".equals(ty)) {
			// Requires noData to be present and false. Each key of reData becomes a map of id,
			// sort and fld_name, the list is sorted by jsonSort on "sort", and ids and names are
			// copied in that order into iKeys and iTexts.
			if (!objJson.optBoolean("noData") && objJson.opt("noData") != null) {
				JSONObject folderList = objJson.optJSONObject("reData");
				Iterator<String> iter = folderList.keys();
				items = new ArrayList<Map<String, String>>();
				while (iter.hasNext()) {
					String folderKey = iter.next().toString();
					iValues = new HashMap<String, String>();
					iValues.put("id", folderKey);
					iValues.put("sort", (folderList.optJSONObject(folderKey))
							.optString("sort"));
					iValues.put("fld_name",
							(folderList.optJSONObject(folderKey))
									.optString("fld_name"));

					items.add(iValues);
				}
				items = jsonSort(items, "sort");
				Iterator<Map<String, String>> iterInner = items.iterator();
				int count = 0;
				int size = items.size();

				iKeys = new String[size];
				iTexts = new String[size];

				Map<String, String> mTmp;
				while (iterInner.hasNext()) {
					mTmp = iterInner.next();
					iKeys[count] = mTmp.get("id");
					iTexts[count] = mTmp.get("fld_name");
					count++;
				}
			}
		} else if ("save".equals(ty)) {
			// A noData save waits 2 s and calls goSaveJC again, which starts a new request; this
			// repeats while the response keeps reporting noData.
			if (isNoData) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
				goSaveJC();
			} else {
				fldMsg = objJson.optString("msg");
				newId = objJson.optInt("reData");
			}
		} else if ("reply".equals(ty)) {
			fldMsg = objJson.optString("msg");
		}
		mHandler.sendEmptyMessage(0);

	}

	/**
	 * Builds the folder picker. Tapping the name field selects the new-folder radio button, and
	 * touching the spinner selects the existing-folder one.
	 */
	protected void createAlertDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.folder_sel, null);
		final Spinner spner = (Spinner) layout.findViewById(R.id.spner_folder_sel);
		final RadioGroup rdg = (RadioGroup) layout.findViewById(R.id.rdG_folder_sel);
		final EditText edtxt = (EditText) layout.findViewById(R.id.edt_folder);
		edtxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rdg.check(R.id.rdo_newFolder);
			}
		});
		edtxt.setImeOptions(EditorInfo.IME_ACTION_DONE);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("選擇收藏夾");
		builder.setView(layout);
		builder.setCancelable(false);
		DialogInterface.OnClickListener buttonBackL = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				setDialogCancel(arg0, true);
				arg0.dismiss();
			}
		};
		DialogInterface.OnClickListener buttonAcceptL = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// mShowing is set to true so the dialog can close; it is set to false below when
				// the name is empty, so the dialog stays open after the click.
				setDialogCancel(arg0, true);
				if (rdg.getCheckedRadioButtonId() == R.id.rdo_newFolder) {
					fld_name = edtxt.getText().toString(); // 新建收藏夾的名字
					// With no name typed, fld_name falls back to the default folder string, a
					// toast asks for a name, and the method returns before saving.
					if ("".equals(fld_name) || fld_name == "") {
						fld_name = getResources().getString(
								R.string.edt_folder_newFolder); // 新建收藏夾
						showToast(R.string.toast_noName);
						try {
							setDialogCancel(arg0, false);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return;
					}
				} else {
					// An empty fld_name makes goSaveJC send the selected fld_id.
					fld_name = "";
				}

				showLoading(getCont(), R.string.alt_saving);
				goSaveJC();
				arg0.dismiss();
			}
		};
		builder.setPositiveButton(R.string.btn_back, buttonBackL);
		builder.setNegativeButton(R.string.btn_accept, buttonAcceptL);
		AlertDialog alert = builder.create();
		// The spinner lists iTexts, and each selection copies the matching iKeys entry into
		// fld_id; with nothing selected, the first id is used.
		if (items != null) {
			ArrayAdapter<String> adp = new ArrayAdapter<String>(getCont(),
					android.R.layout.simple_list_item_1, iTexts);
			adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					fld_id = iKeys[pos];// 傳回的像是哪個資料夾id
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					fld_id = iKeys[0];
				}
			});

			spner.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					spner.setFocusable(true);
					rdg.check(R.id.rdo_folder_sel);
					return false;
				}
			});
			spner.setAdapter(adp);
		} else {
			RadioButton rdo_folder_sel = (RadioButton) layout
					.findViewById(R.id.rdo_folder_sel);
			rdo_folder_sel.setVisibility(View.GONE);
			spner.setVisibility(View.GONE);
		}

		alert.show();
	}

	/**
	 * Writes the mShowing field declared in the dialog's superclass through reflection; any
	 * failure is printed and ignored.
	 */
	private void setDialogCancel(DialogInterface dialog, boolean isClose) {
		try {
			Field field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, isClose);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * del_id is the parsed jobId, or the jobid extra when no detail has loaded or its jobId is
	 * empty.
	 */
	protected void uncollect() {
		mPost_getDetail = new HashMap<String, String>();
		mPost_getDetail.put("module", "folder");
		mPost_getDetail.put("action", "uncollect");

		mPost_getDetail.put("type", "job");
		mPost_getDetail.put("mid", getM_id());
		mPost_getDetail.put("flag", "2");
		mPost_getDetail.put("chkKey", getChkKey());
		String job_id = "";
		if (mDetailData != null) {
			job_id = mDetailData.jobId;
		}
		if (job_id.equals("")) {
			mPost_getDetail.put("del_id", jobid);
		} else
			mPost_getDetail.put("del_id", job_id);
		new Thread(new sendPostRunnable2()).start();
	};

	/**
	 * Success needs result true and noData false, which clears isAlreadySave and resets the button
	 * through mHandler2. Calling quit before loop makes loop return at once, so the thread then
	 * ends.
	 */
	class sendPostRunnable2 implements Runnable {
		public void run() {
			jsonObject2 = ok_http(mPost_getDetail);
			if (jsonObject2 != null && jsonObject2.optBoolean("result")) {
				Looper.prepare();
				boolean isNoData = jsonObject2.optBoolean("noData");
				boolean isResult = jsonObject2.optBoolean("result");
				if (!isNoData && isResult) {
					isAlreadySave = false;
					mHandler2.sendEmptyMessage(0);// 圖示更換

				}
				Looper.myLooper().quit();
				Looper.loop();
			} else {
				// On failure the loading dialog closes and chkConnection runs with a Looper
				// prepared on this thread; when connected, the same quit then loop ends the
				// thread.
				Looper.prepare();
				closeLoading();
				if (chkConnection(true)) {
					Looper.myLooper().quit();
					Looper.loop();
				}
			}
		}
	}

	/**
	 * Posts mPost_getDetail and passes the response to process; no response raises
	 * NOGOOD_SAVE_FOLDER and its retry dialog.
	 */
	class sendPostRunnable implements Runnable {
		public void run() {
			JSONObject objJson = ok_http(mPost_getDetail);
			if (objJson != null) {
				process(objJson);
			} else {
				mNoGoodHandler.sendEmptyMessage(2);
			}
		}
	}

	/**
	 * Stores the response in jsonObject, which handlerGetJson and mNoGoodHandler read. A response
	 * with data is also saved as text under test/all_in before parsing.
	 */
	class sendPostRunnable3 implements Runnable {
		public void run() {
			jsonObject = ok_http(mPost_getDetail);
			Log.d("devlog300", "jsonObject:" + jsonObject);
			if (jsonObject != null) {
				if (!jsonObject.optBoolean("noData")) {
					setPreferences("test", "all_in", jsonObject + "");
					handlerGetJson.sendEmptyMessage(0);
				} else {
					mNoGoodHandler.sendEmptyMessage(1);
				}
			} else {
				mNoGoodHandler.sendEmptyMessage(0);
			}

		}

	}

	/**
	 * Handles the back key here and passes every other key to the default handling. Without
	 * extras the screen just closes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeLoading();
			if (extras != null && extras.getInt("BACK_ACT") == R.layout.nothing) {
				Intent intent = new Intent();
				intent.setClass(HuntingNotifyDetail.this, Notify.class);
				startActivity(intent);
				finish();
				pageChange(1);
			} else {
				finish();
				pageChange(1);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// getInt returns 0 for a missing key, so only a nonzero cancel_notify_id cancels a
		// notification.
		if (extras != null && extras.getInt("cancel_notify_id") != 0) {
			NotificationManager nm = (NotificationManager) getCont()
					.getSystemService(NOTIFICATION_SERVICE);
			nm.cancel(extras.getInt("cancel_notify_id"));
		}
	}

	/**
	 * Reloads the detail whenever the screen returns from the stopped state, using the jbid set by
	 * actionSetting.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			new Thread() {
				public void run() {
					getDetails();
				};
			}.start();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * When hasAlreadySave is false the job counts as not saved and only the icon is reset, leaving
	 * the collect text as it was.
	 */
	public void showCollectMenu(boolean hasAlreadySave,boolean isAlreadySave) {
		if (hasAlreadySave) {
			if (isAlreadySave) {// 已收藏
				this.isAlreadySave = true;
				txtv_collect.setText("取消收藏");
				img_collect
						.setImageDrawable(getResources().getDrawable(
								R.drawable.jobdetail_collect_og));
			} else {
				this.isAlreadySave = false;
				txtv_collect.setText("收藏工作");
				img_collect.setImageDrawable(getResources().getDrawable(
						R.drawable.jobdetail_collect_gray));
			}
		}else{
			this.isAlreadySave=false;
			img_collect.setImageDrawable(getResources().getDrawable(
					R.drawable.jobdetail_collect_gray));
		}

	}
}
