/*
 * Shows the signed-in member's resumes as a list loaded from the server API. From that list the
 * user can open, rename, preview, set as default, delete or request a print code for a resume.
 * Worker threads send requests through ajax and store each reply in a shared JSONObject field
 * (jsonObject, jsonObject2 or jsonObject4), then post to a Handler that updates the views on the
 * main thread. getResumeList feeds handlerResume, which calls setResume to fill parallel arrays
 * indexed by each resume's sort value, and MyAdapter draws rows from those arrays. A long press
 * stores the chosen resume in resume_id_key, draft and ResumeType and opens the action dialog, so
 * every dialog action depends on that step having run first.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

public class ResumeAll_New extends AppPublic {

	/**
	 * Action menu inflated from main_3 in onCreate; it is set as the content of dialog on each
	 * long press.
	 */
	LinearLayout layout;
	private LinearLayout lin_main;
	private TextView resume_all_waring_txt;
	private ImageView resume_all_waring_img;
	private TextView resume_Total;

	private TextView text;

	private String re_id;
	private String a_id;
	private int back_act;
	/**
	 * Filled by getResumeKey on a worker thread in onCreate and onResume; preview and rename are
	 * refused while it is null or empty.
	 */
	private String rchkkey;
	private String resume_chkkey;
	/**
	 * Server id of the resume last tapped or long-pressed; setResumeSetDefault, ResumeIbon and
	 * ResumeDelete send it, and both rename dialogs pass it to setResumeName.
	 */
	private String resume_id_key;
	/**
	 * The "code" value taken from the last getCloudPrint reply and shown by createAlertDialog.
	 */
	private String ibonId;
	private ListView listView = null;
	boolean initialize = true;

	private View.OnClickListener add_one = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

		}
	};

	/**
	 * Copied from isDraft and Retype at the long-pressed position, so they describe the resume the
	 * dialog buttons act on.
	 */
	boolean draft;
	boolean ResumeType;
	private Button delete;
	private Button view;
	private Button edit;
	private Button btn_cancel;
	private Button set_default;
	private Button ibon;
	private TextView txtv_resume_name;

	private TextView ibon_id;

	// 點選監聽
	private View.OnClickListener resume_function = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// Every button here belongs to the long-press menu and acts on resume_id_key, which
			// the long press set.
			switch (v.getId()) {
			case R.id.resume_set_default: // 設為預設履歷
				// A draft cannot become the default, and the request runs on a worker thread
				// because ajax does network I/O.
				if (draft) {
					showToast("履歷為草稿狀態，請先編輯履歷");
				} else {
					new Thread() {
						@Override
						public void run() {
							setResumeSetDefault();
							// handlerDefault reads jsonObject4, so it is only signalled when a
							// reply arrived; the list is refetched either way so the default label
							// updates.
							if (jsonObject4 != null) {
								handlerDefault.sendEmptyMessage(0);
							}
							getResumeList();
						}
					}.start();

				}

				break;
			case R.id.resume_view: // 履歷預覽

				// rchkkey arrives from a worker thread, and the preview URL cannot be built until
				// it is set, so a loading notice is shown instead.
				if (rchkkey == null || rchkkey.equals("")) {
					showLoading(ResumeAll_New.this, "載入中，請稍候再試");
				} else {
					intent.setClass(ResumeAll_New.this, ResumeView.class);
					byte[] mida = null;
					try {
						// The mid saved at login in the loginData preferences is Base64-decoded
						// before it goes into the URL path.
						mida = Base64.decode(getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					String mid = new String(mida);
					// For example, a decoded mid "42", resume_id_key "7" and rchkkey "k" give
					// web_host_view + "/talent-detail-42.html?ps_id=7&rchkkey=k".
					myURL = web_host_view + "/talent-detail-" + mid + ".html?ps_id="
							+ resume_id_key + "&rchkkey=" + rchkkey;
					bundle.putString("url", myURL);
					intent.putExtras(bundle);

					// These extras go into the same bundle after the first putExtras, so the
					// second putExtras call is what carries BACK_ACT and title to the intent.
					bundle.putInt("BACK_ACT", R.layout.act_resume_all);
					bundle.putString("title", "履歷預覽");
					intent.putExtras(bundle);

					// 頁面效果
					pageChange(2);
					startActivity(intent);
					dialog.dismiss();
				}
				break;

			case R.id.resume_edit: // 編輯履歷
				// Editing from the menu means renaming: once rchkkey is available,
				// showInputOkCancleDialog asks for a new name for resume_id_key.
				dialog.dismiss();
				intent.setClass(ResumeAll_New.this, ResumeView.class);
				if (rchkkey == null || rchkkey.equals("")) {
					showLoading(ResumeAll_New.this, "載入中，請稍候再試");
				} else {
					showInputOkCancleDialog(resume_id_key);
				}
				break;
			case R.id.btn_cancel: // 取消
				Log.d("dev307", "cancel");
				dialog.dismiss();
				break;
			case R.id.resume_delete: // 刪除
				// Deletion always passes through a confirmation dialog, which starts the request
				// itself.
				createAlertDialog_deleteChk();

				break;
			case R.id.resume_iBon:
				if (draft) {
					showToast("履歷為草稿狀態，請先編輯履歷");
				} else {
					// The loading indicator shown here is closed by handlerResumeIbon after it
					// parses the reply.
					showLoading(getCont(), R.string.alt_loading);
					new Thread() {
						@Override
						public void run() {
							ResumeIbon();
						}
					}.start();
				}

				break;
			}
		}
	};
	private String myURL;
	private String resume_new_name = "";
	// 設為預設
	private Handler handlerDefault = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 隱藏Loading
			closeLoading();

			// A false result is handled as an expired session: log out, close this screen and
			// reopen login so it can return to this layout. setResumeName also posts here, so its
			// reply message is shown the same way.
			if (!jsonObject4.optBoolean("result")) {
				logout();
				finish();
				reLogin(R.layout.act_resume_all);
			} else {
				dialog.dismiss();
				showToast(jsonObject4.optString("msg"));
			}
		}
	};

	// ibon
	private Handler handlerResumeIbon = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The reply is copied and its reData object scanned; the loop keeps the object of the
			// last key, so with several keys only the last one's code is used.
			try {
				JSONObject dd = new JSONObject(jsonObject.toString());
				JSONObject jobList = new JSONObject();
				JSONObject reData2;
				reData2 = dd.optJSONObject("reData");

				Iterator<?> it2 = reData2.keys();
				String idx;
				while (it2.hasNext()) {
					idx = it2.next().toString();
					jobList = reData2.optJSONObject(idx);
				}

				// If reData had no keys, jobList is still the empty object, and optString then
				// yields "" for ibonId.
				ibonId = jobList.optString("code");

				closeLoading();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Uses the same session rule as handlerDefault; on success the print code dialog
			// opens.
			if (!jsonObject.optBoolean("result")) {
				logout();
				finish();
				reLogin(R.layout.act_resume_all);
			} else {
				dialog.dismiss();
				createAlertDialog();
			}
		}
	};

	// 履歷刪除
	protected Handler handlerResumeDelete = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs after ResumeDelete stored a non-null reply in jsonObject2, and getResumeField
			// shows the server's message.
			closeLoading();
			getResumeField();
		}
	};

	private ListView list;
	private TextView noTips;

	Dialog dialog;
	Dialog dialog_ibon;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_all, getIntent());
		lin_main = (LinearLayout) findViewById(R.id.lin_main);
		resume_Total = (TextView) findViewById(R.id.resume_Total);
		Bundle bundle = getIntent().getExtras();

		// Extras are optional; without them back_act stays 0 and the phone and email flags stay
		// false.
		if (bundle != null) {
			isPhoneChk = bundle.getBoolean("isPhoneChk");
			isEmailChk = bundle.getBoolean("isEmailChk");
			back_act = bundle.getInt("BACK_ACT");
		}

		// The key is fetched off the main thread, and rchkkey is written from this thread and
		// later read by the click handlers.
		new Thread() {
			@Override
			public void run() {
				rchkkey = getResumeKey();
			}
		}.start();

		list = (ListView) findViewById(R.id.resume_list);
		// The adapter reads the activity's arrays directly, so it only needs notifyDataSetChanged
		// after setResume replaces or fills them.
		adapter = new MyAdapter(this);
		list.setAdapter(adapter);

		btn_resume_add_one = (Button) findViewById(R.id.btn_resume_add_one);
		
		text = (TextView) findViewById(R.id.textView2);

		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// Copies this row's id, name, simple-resume flag and draft flag into the fields
				// that the menu buttons use.
				resume_id_key = resume_id[pos];
				txtv_resume_name.setText(name[pos]);
				ResumeType = Retype[pos];
				draft = isDraft[pos];
				if (draft) {
					set_default.setVisibility(View.GONE);

				} else {
					// Drafts and resumes drawn with the high-level icon both hide the set-default
					// button.
					if (type[pos] == R.drawable.resume_high_level) {
						set_default.setVisibility(View.GONE);
					} else {
						set_default.setVisibility(View.VISIBLE);
					}
				}
				dialog.show();
				// The shared action layout becomes the dialog's content after show() on each long
				// press.
				dialog.getWindow().setContentView(layout);
				return true;
			}
		});

		// 點擊進入履歷編輯頁
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				intent.setClass(ResumeAll_New.this, ResumeAll_edit_main.class);
				// A tap opens the edit screen with this resume's id, draft flag and score, plus
				// the whole id array and the position, so that screen knows the other resumes.
				resume_id_key = resume_id[pos];
				bundle.putString("resume_id", resume_id_key);
				// 是否為草稿
				bundle.putBoolean("draft", isDraft[pos]);
				bundle.putString("score", score[pos]);
				bundle.putStringArray("resume_ids", resume_id);
				bundle.putInt("pos", pos);
				intent.putExtras(bundle);
				// 頁面效果
				startActivity(intent);
				pageChange(2);
			}
		});

		noTips = (TextView) findViewById(R.id.noTips);

		// 點選觸發對話盒
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_3, null);
		// Both dialogs are built once and reused for the life of the activity.
		dialog = new AlertDialog.Builder(this).create();
		dialog_ibon = new AlertDialog.Builder(this).create();
		Window window = dialog.getWindow();

		window.setBackgroundDrawableResource(R.color.transparent);
		window.setWindowAnimations(R.style.Transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		// 水平方向
		wl.x = 0;
		// 垂直方向
		wl.y = 0;
		// The menu window gets a transparent background and an offset of 0,0.
		dialog.onWindowAttributesChanged(wl);

		view = (Button) layout.findViewById(R.id.resume_view);
		set_default = (Button) layout.findViewById(R.id.resume_set_default);
		edit = (Button) layout.findViewById(R.id.resume_edit);
		delete = (Button) layout.findViewById(R.id.resume_delete);
		ibon = (Button) layout.findViewById(R.id.resume_iBon);
		txtv_resume_name = (TextView) layout.findViewById(R.id.txtv_resume_name);
		btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);

		// All six menu buttons share resume_function, which switches on the clicked view's id.
		set_default.setOnClickListener(resume_function);
		view.setOnClickListener(resume_function);
		ibon.setOnClickListener(resume_function);
		delete.setOnClickListener(resume_function);
		edit.setOnClickListener(resume_function);
		btn_cancel.setOnClickListener(resume_function);

		// The list is loaded only with a connection and a login; without a login the user goes to
		// login and this screen finishes.
		if (chkConnection(true)) {
			if (chkLogin()) {
				// 顯示Loading
				showLoading(getCont(), R.string.alt_loading);
				new Thread() {
					@Override
					public void run() {
						getResumeList();
					}
				}.start();
			} else {
				reLogin(getLayout());
				finish();
			}
		}

		// 點後退鍵
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When opened with BACK_ACT equal to nothing, the back button opens Index before
				// closing, so the user does not land on an empty back stack.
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

		btn_resume_add_one.setBackgroundResource(R.drawable.btn_orang_resume);
		btn_resume_add_one.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 超過五份履歷時彈出訊息
				if (name.length == 10) {
					// 連結到上傳檔案的地方
					isNoResume = true;
					Intent intent = new Intent();
					Bundle bundle = new Bundle();

					bundle.putInt("BACK_ACT", R.layout.act_resume_all);
					bundle.putBoolean("isPhoneChk", false);
					bundle.putBoolean("isEmailChk", false);
					intent.putExtras(bundle);

					intent.setClass(ResumeAll_New.this, ResumeAdd.class);
					// 頁面效果
					pageChange(3);
					startActivity(intent);
				} else if (name.length > 5) {
					isNoResume = false;
					// 告知履歷數量已達上限
					showToast("最多只能建立六份履歷");
				} else {
					// Five or fewer resumes open ResumeAdd with the phone and email flags received
					// in onCreate.
					isNoResume = false;
					Intent intent = new Intent();
					Bundle bundle = new Bundle();

					bundle.putInt("BACK_ACT", R.layout.act_resume_all);
					bundle.putBoolean("isPhoneChk", isPhoneChk);
					bundle.putBoolean("isEmailChk", isEmailChk);
					intent.putExtras(bundle);

					intent.setClass(ResumeAll_New.this, ResumeAdd.class);
					startActivity(intent);
					// 頁面效果
					pageChange(8);
				}
			}
		});

	}
	
	private boolean isNoResume = false;

	/**
	 * Builds a listener that tints the touched view on down and move and clears it on up and
	 * cancel. It returns true, which consumes every event, so a view using it gets no click
	 * callbacks.
	 */
	private View.OnTouchListener setTchListener(final int lLayoutId) {
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 改變選中時的背景色
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					// 迴復背景色
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					break;
				case MotionEvent.ACTION_MOVE:
					// 改變選中時的背景色
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_CANCEL:
					// 迴復背景色
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					break;
				}
				return true;
			}
		};
		return listener;
	}

	/**
	 * Rename dialog built from a custom layout and style; the confirm button renames
	 * resume_id_key, which the long press set.
	 */
	private void showInputOkCancleDialog(final String id){
		final Dialog dialog_input = new Dialog(this, R.style.selectorDialog);// 创建自定义样式dialog
		dialog_input.setContentView(R.layout.alert_2016_input_dialog_half);// 设置布局
		dialog_input.setCancelable(true);
		// 可以用“返回键”取消
		// 获取屏幕宽高
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;


		// 获取对话框当前的参数值
		Window dialogWindow = dialog_input.getWindow();
		dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);

		final EditText editText = (EditText) dialog_input.findViewById(R.id.editText);
		editText.setHint("履歷名稱");
		Button btn_right = ((Button)dialog_input.findViewById(R.id.btn_right));
		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// An empty name only shows a toast, and the dialog closes either way.
					if(editText.getText().toString().equals("")){
						showToast("請輸入新名稱!");
					}else{
						new Thread() {
							@Override
							public void run() {
								// Rename and then refetch on one worker thread so the list shows
								// the new name; setResumeName signals handlerDefault to show the
								// server's message.
								setResumeName(editText.getText().toString(),resume_id_key);
								getResumeList();
							}
						}.start();
					}
					if(dialog_input!=null) {
						if (dialog_input.isShowing())
							dialog_input.dismiss();
					}

				}catch (Exception e1)
				{}
			}
		});
		btn_right.setText("確定修改");
		Button btn_left = ((Button)dialog_input.findViewById(R.id.btn_left));
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(dialog_input!=null) {
					if (dialog_input.isShowing())
						dialog_input.dismiss();
				}
			}
		});
		btn_left.setText("取消");
		TextView txtv_title = ((TextView)dialog_input.findViewById(R.id.txtv_title));
		txtv_title.setText("請輸入新的履歷名稱");
		try
		{
			// show() can throw BadTokenException when the activity window is gone, so the failure
			// is only logged.
			dialog_input.show();
		}
		catch (WindowManager.BadTokenException e)
		{
			Log.d("dev101","e:"+e);
			e.printStackTrace();
		}
	}

	/**
	 * Another rename prompt, built with AlertDialog.Builder and not cancellable; its OK button
	 * runs the same rename-then-refetch sequence on a worker thread.
	 */
	protected void createAlertDialog_reName2(final String id) {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View alert_view = inflater.inflate(R.layout.dialog_mail, null);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);// 實例化AlertDialog.Builder對象
		builder.setMessage("請輸入新的履歷名稱");
		builder.setView(alert_view);
		builder.setCancelable(false);

		final EditText input = (EditText) alert_view.findViewById(R.id.input);
		
		final AlertDialog dialog = builder.setPositiveButton("確定", new DialogInterface.OnClickListener() { // 設置OK按鈕所發生的事件
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						try {
							if(input.getText().toString().equals("")){
								showToast("請輸入新名稱!");
							}else{
								new Thread() {
									@Override
									public void run() {
										setResumeName(input.getText().toString(),resume_id_key);
										getResumeList();
									}
								}.start();
							}

						} catch (Exception e) {
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {

					}
				}).create();
		dialog.show();
	}
	

	/**
	 * Sends resumeAction type 5 with the new name. The reply goes into jsonObject4, the field
	 * set-default also uses, so handlerDefault reports either one.
	 */
	private void setResumeName(String newName,String id) {
		// JSONAPI
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey",
					getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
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

	MyAdapter adapter = null;

	/**
	 * Builds the same resumeList request as getResumeList and, on a reply, signals handlerResume
	 * in the same way.
	 */
	public void ResumeEdit() {
		// JSONAPI
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeList"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));

		jsonObject = ajax(params, getApiUrl());

		if (jsonObject != null) {
			handlerResume.sendEmptyMessage(0);
		}
	}

	// 設為預設履歷
	private void setResumeSetDefault() {
		// JSONAPI
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey",
					getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type", "1"));
			params.add(new BasicNameValuePair("resume_id", resume_id_key));

			jsonObject4 = ajax(params, getApiUrl());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ibon
	public void ResumeIbon() {
		// JSONAPI
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "getCloudPrint"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("type", "ibon"));
		params.add(new BasicNameValuePair("resume_id", resume_id_key));

		jsonObject = ajax(params, getApiUrl());

		if (jsonObject != null) {
			handlerResumeIbon.sendEmptyMessage(0);
		}
	}

	// 履歷刪除
	public void ResumeDelete() {
		// JSONAPI
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeAction"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("type", "4"));
		params.add(new BasicNameValuePair("resume_id", resume_id_key));

		jsonObject2 = ajax(params, getApiUrl());

		if (jsonObject2 != null) {
			handlerResumeDelete.sendEmptyMessage(0);
		}
	}

	/**
	 * Shows the msg of the delete reply. A parse error or a null reply shows a generic error toast
	 * instead, and the action dialog is dismissed in every path.
	 */
	public void getResumeField() {
		try {
			JSONObject dd = new JSONObject(jsonObject2.toString());

			showToast("" + dd.optString("msg"));
			dialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
			showToast("發生錯誤請重新操作");
			dialog.dismiss();
		} catch (NullPointerException e) {
			showToast("發生錯誤請重新操作");
			dialog.dismiss();
		}catch(Exception e){
			dialog.dismiss();
		}
	}

	// 連不上網路的提示問題
	Handler noHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 隱藏Loading
			closeLoading();

			// The retry button shows a loading notice and reloads the list on a new thread; the
			// other button does nothing.
			if (chkConnection(true)) {
				// 每次請求API時，要先確保Activity已存在
				if (!isFinishing()) {
					AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(getCont());
					DialogInterface.OnClickListener OkClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showLoading(getCont(), "讀取中...");

							new Thread() {
								@Override
								public void run() {
									getResumeList();
								}
							}.start();
						}
					};
					DialogInterface.OnClickListener cancelClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};

					MyAlertDialog.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
					MyAlertDialog.setPositiveButton("取消", cancelClick);
					MyAlertDialog.setNegativeButton("重試", OkClick);
					try {
						MyAlertDialog.show();
					} catch (WindowManager.BadTokenException bte) {

					}
				}
			}
		}
	};

	protected Handler handlerResume = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			lin_main.setVisibility(View.VISIBLE);

			// With Android's org.json, a JSON null reData reads back as the string "null", which
			// means there are no resumes, so the empty tip replaces the list.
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

	private JSONObject jsonObject;
	private JSONObject jsonObject2;
	private JSONObject jsonObject3;
	private JSONObject jsonObject4;

	private int count = 0;

	// 取得履歷清單
	public void getResumeList() {
		// JSONAPI
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeList"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey",
				getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));

		jsonObject = ajax(params, getApiUrl());

		if (jsonObject != null) {
			handlerResume.sendEmptyMessage(0);
		}
	}

	boolean isPhoneChk;
	boolean isEmailChk;

	// 2.將JSON的值更新至ListView的介面,準備顯示到螢幕上
	int[] type = new int[10];
	boolean[] Retype = new boolean[10];
	String[] name = new String[10];
	String[] score = new String[10];
	String[] r_default = new String[10];
	String[] resume_id = new String[10];
	int[] function = new int[10];
	boolean[] isDraft = new boolean[10];

	@SuppressWarnings("unused")
	public void setResume() {
		try {

			// reData holds a resume_tip entry plus other keyed objects. The loop skips resume_tip
			// and keeps the last other object in jobList, whose own keys are resume ids; it also
			// raises count once per skipped-over key.
			JSONObject dd = new JSONObject(jsonObject.toString());
			JSONObject jobList = new JSONObject();
			JSONObject jobList2 = new JSONObject();
			JSONObject reData2;
			reData2 = dd.optJSONObject("reData");

			// 判斷網站是否有返回data
			if (!dd.optBoolean("noData")) {

				if (dd.optBoolean("result")) {
					String idx;
					Iterator<?> it2 = reData2.keys();
					while (it2.hasNext()) {
						idx = it2.next().toString();
						if (!idx.equals("resume_tip")) {
							jobList = reData2.optJSONObject(idx);
							a_id = idx;
							count++;
						}
					}

					// getCount uses name.length, so after this resize the list shows exactly
					// jobList.length() rows.
					type = new int[jobList.length()];
					name = new String[jobList.length()];
					score = new String[jobList.length()];
					r_default = new String[jobList.length()];
					// For example, 4 resumes show "(4/6)". At 6 the add button turns gray, and it
					// turns orange again for any other count.
					resume_Total.setText("("+jobList.length()+"/6)");

					if (jobList.length() == 1) {
					}

					if (jobList.length() == 6) {
						btn_resume_add_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.resume_gray));
					} else {
						btn_resume_add_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_orang_resume));
					}

					Iterator<?> it22 = jobList.keys();
					int i = 0;
					while (it22.hasNext()) {
						idx = it22.next().toString();
						jobList2 = jobList.optJSONObject(idx);
						// The server's sort is 1-based, so sort "3" fills index 2; rows follow
						// sort order, not key order, and each sort must fall inside the resized
						// arrays.
						int sort = Integer.parseInt(jobList2.optString("sort"))-1;
						resume_id[sort] = idx;
						// Mode "1", "2" and "3" pick the normal, student and simple icons, and
						// only "3" sets Retype. Any other mode gets the high-level icon, which
						// also hides set-default on long press.
						if( jobList2.optString("resume_mode").equals("1") ){
							type[sort] = R.drawable.resume_normal;
							Retype[sort] = false;
						}else if( jobList2.optString("resume_mode").equals("2") ){
							type[sort] = R.drawable.resume_student;
							Retype[sort] = false;
						}else if( jobList2.optString("resume_mode").equals("3") ){
							type[sort] = R.drawable.resume_simple;
							Retype[sort] = true;
						}else{
							type[sort] = R.drawable.resume_high_level;
							Retype[sort] = false;
						}
						name[sort] = jobList2.optString("resume_name");

						// Score "999" marks a draft: the row shows the draft marker in place of a
						// score, and set-default is refused.
						if (jobList2.optString("resume_score").equals("999")) {
							score[sort] = "(草稿)";
							isDraft[sort] = true;
						} else {
							score[sort] = jobList2.optString("resume_score");
							// 簡易履歷不顯示分數
							if (jobList2.optString("resume_mode").equals("3")) {
								score[sort] = "";
								// Both branches set isHasNormalResume, so any non-draft resume
								// sets it.
								isHasNormalResume = true;
							}
							isHasNormalResume = true;
							isDraft[sort] = false;
						}
						// Only resume_default "1" gets the default label; every other value leaves
						// the label empty and hidden.
						if (jobList2.optString("resume_default").equals("1")) {
							r_default[sort] = "預設";
						} else {
							r_default[sort] = "";
						}

						function[sort] = R.drawable.icon_detailgo;
						i++;
					}
				}
			}

			// Runs even when result is false or noData is set, so the list is redrawn from
			// whatever the arrays hold. closeLoading after the catches runs on every path.
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
		}
		closeLoading();
	}

	private Button btn_resume_add_one;

	/**
	 * Draws rows straight from the activity's parallel arrays; item ids are positions and items
	 * are resume ids.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater myInflater;

		public MyAdapter(Context c) {
			myInflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			return name.length;
		}

		@Override
		public Object getItem(int position) {
			return resume_id[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < name.length) {
				// A new row is inflated on each call, so convertView is never reused.
				convertView = myInflater.inflate(R.layout.act_resume_all_detail, null);

				ImageView resume_type = (ImageView) convertView.findViewById(R.id.resume_type);
				TextView resume_name = (TextView) convertView.findViewById(R.id.resume_name);
				TextView resume_default = (TextView) convertView.findViewById(R.id.resume_default);
				TextView resume_score = (TextView) convertView.findViewById(R.id.resume_score);
				ImageView resume_function = (ImageView) convertView.findViewById(R.id.resume_function);
				resume_type.setImageResource(type[position]);
				resume_name.setText(name[position]);
				// Blank padding is set first, so a hidden label still keeps its space in the row.
				resume_default.setText("         ");
				if ("".equals(r_default[position])) {
					resume_default.setVisibility(View.INVISIBLE);
				} else if ("預設".equals(r_default[position])) {
					resume_default.setVisibility(View.VISIBLE);
					resume_default.setText(" (預設)");
				}

				// The draft marker shows in gray. A numeric score of 60 or more shows green and
				// anything lower red; e.g. "100" gives "100分", "75" gives " 75分". An empty score,
				// as for simple resumes, fails to parse and shows blanks.
				if ("(草稿)".equals(score[position])) {
					resume_score.setText(score[position]);
					resume_score.setTextColor(Color.GRAY);
				} else if (score[position] != null) {
					try {
						int i = Integer.parseInt(score[position]);

						if (i >= 60) {
							resume_score.setTextColor(getResources().getColor(R.color.green));
						} else {
							resume_score.setTextColor(getResources().getColor(R.color.red));
						}

						if (i == 100) {
							resume_score.setText(score[position] + "分");
						} else {
							resume_score.setText(" " + score[position] + "分");
						}

						
					} catch (NumberFormatException e) {
						// 捕捉意外
						resume_score.setText("       ");
					}

				}
				resume_function.setImageResource(function[position]);
			}
			return convertView;
		}
	}

	// 返回鍵
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back from an index-origin or nothing-origin launch opens Index first. Every back press
		// closes this screen with transition 1, and other keys go to the superclass.
		boolean lRet = true;

		// 上一頁為首頁時回到首頁
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (back_act == R.layout.act_index || back_act == R.layout.nothing) {
				Intent intent = new Intent();
				intent.setClass(getCont(), Index.class);
				startActivity(intent);
			}
			finish();
			// 頁面效果
			pageChange(1);
		} else {
			lRet = super.onKeyDown(keyCode, event);
		}
		return lRet;
	}

	private boolean isHasNormalResume = false;

	@Override
    protected void onResume() {
        // Reloads the key and the list each time the screen returns to the front, so changes made
        // on the add or edit screens appear.
        super.onResume();
        if (chkConnection(true)) {
            if (chkLogin()) {
                new Thread(){
					
					@Override
					public void run() {
						rchkkey = getResumeKey();
						getResumeList();
					}
				}.start();
                
            } else {
                reLogin(getLayout());
            }
        }
    }

	// 確認是否刪除履歷的對話盒方法
	protected void createAlertDialog_deleteChk() {
		// The confirm action sits on the negative button: it deletes and then refetches on one
		// worker thread, so the list shows the deletion.
		LayoutInflater inflater = LayoutInflater.from(getCont());
		final View alert_view = inflater
				.inflate(R.layout.dialog_mail, null);
		new AlertDialog.Builder(getCont()).setMessage("提醒您，刪除履歷後，企業將無法看見您曾經主動應徵的履歷資料，建議您可使用編輯方式修改履歷資料，您確定要刪除嗎？").setPositiveButton("取消",

				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();

					}

				}).setNegativeButton("確定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// 刪除履歷按鈕
				
				new Thread() {
					@Override
					public void run() {
						ResumeDelete();
						getResumeList();
					}
				}.start();

				dialog.dismiss();


			}
		}).show();
	}
	
	/**
	 * Shows the print code in ibonId, filled by handlerResumeIbon just before it calls this.
	 */
	protected void createAlertDialog() {
		new AlertDialog.Builder(getCont()).setTitle("IBon列印").setMessage("請記下序號至7-11 ibon列印" + "\n" + "領取序號:" + ibonId)
				.setPositiveButton("確定",

						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int whichButton) {

								dialog.dismiss();

							}

						}).show();
	}

}
