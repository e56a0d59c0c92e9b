/*
 * Loads one resume section, part1 or part7, from the server, builds an editable form through
 * ResumeManger, and saves it back when the title reads "基本資料". init reads resume_id and part,
 * fetches on a worker thread and hands off to handlerGetEditResume on the main thread; failures go
 * to noHandler, whose retry repeats the same fetch. Save checks required items, puts every item
 * into params_save as a name/value pair, and goToSave posts it, with handlergoToSave reading the
 * reply from jsonObject2. Picker screens return through onActivityResult to update one item, and
 * goback compares items with their defaults before leaving.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;

public class ResumeAll_edit_7_new extends AppPublic {
	private JSONObject jsonObject_getEditResume;
	private ScrollView scrollView1;
	private LinearLayout lin_main;
	/**
	 * Snapshot of ResumeManger's items keyed by field name; refreshed from the manager on save and
	 * on leaving.
	 */
	private HashMap<String, ResumeItem> allResumeItems;
	/**
	 * Filled with field values by the save click, then extended with the fixed request fields by
	 * goToSave on a worker thread; each save starts a new list.
	 */
	List<NameValuePair> params_save = new ArrayList<NameValuePair>();
	ResumeManger resumeManger;
	JSONObject jsonObject2;

	String resume_id;
	String part;
	private HashMap<String, String> allDefaultResumeItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_1_1_2, getIntent());

		init_findviews();
		init();
	}

	InputMethodManager imm;

	private void init() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Both button listeners are set only for this title; for other titles this method sets
		// neither, while the back key still goes through goback.
		if (txtv_title.getText().equals("基本資料")) {
			btn_back.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					goback();
				}

			});
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("儲存");
			btn_to_login.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						params_save = new ArrayList<NameValuePair>();
						allResumeItems = resumeManger.getAllResumeItems();
						Boolean canGo = true;
						List<NameValuePair> tempparams_save = new ArrayList<NameValuePair>();

						// HashMap order is unspecified, so which empty required field is found
						// first can vary. The loop stops at the first one: required fields seen
						// before it turn gray, it turns red, later ones keep their color. Example:
						// A filled and B empty, both required, gives A gray, B red, and nothing
						// sent.
						for (String key : allResumeItems.keySet()) {

							try {
								if (allResumeItems.get(key).required.equals("1")) {

									if (allResumeItems.get(key).value.equals("")) {

										canGo = false;
										allResumeItems.get(key).txtv_title
												.setTextColor(getResources().getColor(R.color.red));
										break;
									} else {
										allResumeItems.get(key).txtv_title
												.setTextColor(getResources().getColor(R.color.resume_title_gray));
									}
								}
							} catch (Exception e) {
							}

							// When value is null on a required item, its check throws and is
							// swallowed, and value + "" then sends the text "null".
							params_save.add(new BasicNameValuePair(key + "", allResumeItems.get(key).value + ""));
						}

						if (canGo) {
							showLoading_nocancel(getCont(), "儲存中...");
							new Thread() {
								@Override
								public void run() {
									super.run();

									goToSave();
								}
							}.start();

						}

					} catch (Exception e) {
						showToast("請稍候再嘗試");

					}

				}
			});

		}
		// Extras must be present; resume_id picks the record and part both the section to load and
		// the save type.
		Bundle extras = getIntent().getExtras();
		resume_id = extras.getString("resume_id");
		part = extras.getString("part");

		showLoading(getCont(), R.string.alt_loading);

		new Thread() {
			@Override
			public void run() {
				getEditResume();
				handlerGetEditResume.sendEmptyMessage(0);
			}
		}.start();

	}

	private void goToSave() {

		params_save.add(new BasicNameValuePair("module", "resume"));

		params_save.add(new BasicNameValuePair("action", "resumeSave"));
		params_save.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params_save.add(new BasicNameValuePair("flag", "2"));
		params_save.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params_save.add(new BasicNameValuePair("resume_id", resume_id));
		params_save.add(new BasicNameValuePair("type", part));

		// A null response closes the loading dialog and asks the user to try again; the next save
		// rebuilds params_save.
		jsonObject2 = ajax(params_save, getApiUrl());

		if (jsonObject2 != null) {
			handlergoToSave.sendEmptyMessage(0);
		} else {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					closeLoading();
					showToast("請稍候再嘗試");
				}
			});

		}

	}

	protected Handler handlergoToSave = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();

			// A false result or a true noData both count as failure; a non-empty errmsg from the
			// server is shown in place of msg.
			if (!jsonObject2.optBoolean("result") || jsonObject2.optBoolean("noData")) {

				if (!isFinishing()) {
					try {

						// 若後台有錯誤訊息會回傳
						String errmsg = jsonObject2.optString("errmsg");

						if (errmsg.equals("")) {
							myAlertDialog(jsonObject2.optString("msg"));
						} else {
							myAlertDialog(jsonObject2.optString("errmsg"));
						}
					} catch (Exception e) {
						myAlertDialog(jsonObject2.optString("msg"));
					}
				}

			} else {
				closeLoading();
				if (!isFinishing()) {

					myAlertDialog(jsonObject2.optString("msg"));

					// On success two dialogs show the same msg; only the OK of this one leaves
					// through pageChange(1).
					DialogUtils.showOkDialog(ResumeAll_edit_7_new.this, "", "" + jsonObject2.optString("msg"), "確定",
							new DialogUtils.OkDialogListener() {

								public void ok() {
									finish();
									pageChange(1);

								}
							});

				}
			}

		}
	};

	@Override
	protected void myAlertDialog(String s) {
		// Overrides the base dialog so that its single button also closes the loading dialog.
		AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(getCont());
		MyAlertDialog.setMessage(s);
		DialogInterface.OnClickListener OkClick = new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				closeLoading();

			}
		};
		MyAlertDialog.setNeutralButton("確定", OkClick);
		MyAlertDialog.show();
	}

	private void getEditResume() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		String action = "";
		// Any part other than part7 or part1 sends an empty action.
		if (part.equals("part7")) {
			action = "resumePart7";
		} else if (part.equals("part1")) {
			action = "resumePart1";
		}
		params.add(new BasicNameValuePair("action", action));

		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id", resume_id));

		jsonObject_getEditResume = ajax(params, getApiUrl());

	}

	protected Handler handlerGetEditResume = new Handler() {
		public void handleMessage(Message msg) {

			if (jsonObject_getEditResume != null) {
				try {
					closeLoading();

					JSONObject jobList = new JSONObject();
					JSONObject reData = jsonObject_getEditResume.optJSONObject("reData");
					// optString gives "null" for a JSON null, which skips building; a missing
					// reData gives "" instead, so keys() on null throws and leads to the reload
					// dialog. Each key builds a new ResumeManger into lin_main, and the field
					// keeps the last one.
					if (!jsonObject_getEditResume.optString("reData").equals("null")) {
						for (Iterator<?> keys = reData.keys(); keys.hasNext();) {
							String idx = keys.next().toString();

							jobList = reData.optJSONObject(idx);
							resumeManger = new ResumeManger(ResumeAll_edit_7_new.this, lin_main, jobList, scrollView1,
									resume_id, false, "", "", "", imm);

						}
					}
				} catch (Exception e) {
					// 失敗時重新讀取: a reply that can't be read offers the same reload dialog.
					noHandler.sendEmptyMessage(0);

				}

			} else {
				noHandler.sendEmptyMessage(0);
			}

		}
	};

	private void init_findviews() {
		lin_main = (LinearLayout) findViewById(R.id.lin_main);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);

	}

	private void inti_onclick() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("resume_debug", "requestCode:" + requestCode + ":resultCode:" + resultCode + ":data:" + data);

		try {

			// The result extras must carry name, value and text; the item is updated in
			// ResumeManger and on screen, with an empty text shown in gray. Errors such as an
			// unknown name are swallowed.
			if (data != null && resultCode == RESULT_OK) {

				resumeManger.ReItem_value(data.getExtras().getString("name"), data.getExtras().getString("value"));

				if (data.getExtras().getString("text").equals("")) {
					resumeManger.allResumeItems.get(data.getExtras().getString("name")).txtv_text
							.setTextColor(getResources().getColor(R.color.gray));

				} else {
					resumeManger.allResumeItems.get(data.getExtras().getString("name")).txtv_text
							.setTextColor(getResources().getColor(R.color.resume_title_gray));

				}
				resumeManger.allResumeItems.get(data.getExtras().getString("name")).txtv_text
						.setText(data.getExtras().getString("text"));

				resumeManger.ReItem_text(data.getExtras().getString("name"), data.getExtras().getString("text"));
			}
		} catch (Exception e) {
		}

	}

	Handler noHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			closeLoading();

			// When chkConnection(true) reports no connection the retry dialog is not shown.
			if (!chkConnection(true)) {
				return;
			}

			if (!isFinishing()) {

				DialogUtils.showDialog_two(ResumeAll_edit_7_new.this, new DialogUtils.DialogListener() {

					@Override
					public void ok() {

						// Retry shows the loading dialog and repeats the first fetch; cancel
						// leaves through pageChange(1).
						showLoading(getCont(), R.string.alt_loading);

						new Thread() {
							public void run() {
								super.run();

								new Thread() {
									@Override
									public void run() {
										getEditResume();
										handlerGetEditResume.sendEmptyMessage(0);
									}
								}.start();

							}
						}.start();

					}

					@Override
					public void cancel() {

						finish();
						pageChange(1);
					}
				});

			}
		};
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goback();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	private void goback() {
		try {

			allDefaultResumeItems = resumeManger.getAllDefaultItems();
			allResumeItems = resumeManger.getAllResumeItems();
			Boolean isDifferent = false;
			for (String key : allResumeItems.keySet()) {

				try {
					// A missing default makes equals false, so the item counts as changed; a null
					// value throws and is skipped.
					if (allResumeItems.get(key).value.equals(allDefaultResumeItems.get(key))) {

					} else {
						isDifferent = true;
						break;
					}
				} catch (Exception e) {
				}
			}

			if (isDifferent) {

				DialogUtils.showDialog_two(ResumeAll_edit_7_new.this, "提醒您", "是否確定要離開目前編輯的履歷\n（確定離開將不儲存已變更的資料）",
						"放棄儲存", "繼續編輯", new DialogUtils.DialogListener() {

							// ok() does nothing, which keeps the editor open; only cancel() leaves
							// without saving.
							@Override
							public void ok() {

							}

							@Override
							public void cancel() {
								finish();
								pageChange(1);

							}
						});

			} else {

				finish();
				pageChange(1);
			}
		} catch (Exception e) {
			// Any error, for example resumeManger still null because loading failed, leaves
			// without asking.
			finish();

			pageChange(1);
		}

	}

}
