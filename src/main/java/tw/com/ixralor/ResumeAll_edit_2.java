/*
 * Loads one resume part's form and saves it back over two round trips. Each round trip is a
 * blocking ajax call on a new worker thread, whose result is stored in a field and passed to a
 * main-thread Handler by an empty message. The load handler turns the answer's reData into a
 * ResumeManger, which draws the items into lin_main. The save button reads that manager's items,
 * and picker results write into it. Saving works only after a successful load, since until then
 * resumeManger is null.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/**
 * The resume's part-2 editor (job conditions) that ResumeAll_edit_main opens with the extras
 * "part" (the form's action, resumePart2), "partSave" (the type it is saved under, part2) and
 * "resume_id". Like ResumeAll_edit_7_new it builds the form through ResumeManger and posts every
 * item's value on save.
 */
public class ResumeAll_edit_2 extends AppPublic {
	/**
	 * Set by the worker threads and read only by the handlers, after the message each thread sends
	 * once its request returns.
	 */
	private JSONObject jsonObject_getEditResume, jsonObject2;
	private LinearLayout lin_main;
	private ScrollView scrollView1;
	ResumeManger resumeManger;
	/**
	 * Taken from the intent extras in onCreate: part is the action that loads the form, and
	 * partSave is the type posted with resumeSave.
	 */
	String resume_id, part, partSave;
	/**
	 * Rebuilt on each save click; goToSave appends the shared request fields to it before posting.
	 */
	List<NameValuePair> params_save = new ArrayList<NameValuePair>();
	InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_1_1_2, getIntent());
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		lin_main = (LinearLayout) findViewById(R.id.lin_main);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		Bundle extras = getIntent().getExtras();
		resume_id = extras.getString("resume_id");
		part = extras.getString("part");
		partSave = extras.getString("partSave");
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				pageChange(1);
			}
		});
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("儲存");
		btn_to_login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A required item left empty turns its title red and nothing is sent.
				params_save = new ArrayList<NameValuePair>();
				// resumeManger exists only after the load handler has built it, so a save before
				// that, or after a failed load, just shows the connection warning.
				if (resumeManger == null) {
					showToast(R.string.toast_connWarning);
					return;
				}
				HashMap<String, ResumeItem> items = resumeManger.getAllResumeItems();
				// HashMap order is unspecified and the loop returns at the first empty required
				// item. Only that title turns red, and any items after it in the iteration are not
				// checked.
				for (String key : items.keySet()) {
					if ("1".equals(items.get(key).required) && "".equals(items.get(key).value)) {
						items.get(key).txtv_title.setTextColor(getResources().getColor(R.color.red));
						return;
					}
					// Concatenating "" turns a null value into the text "null" instead of
					// throwing.
					params_save.add(new BasicNameValuePair(key, items.get(key).value + ""));
				}
				// This dialog cannot be cancelled, so it stays until handlergoToSave closes it.
				showLoading_nocancel(getCont(), "儲存中...");
				new Thread() {
					@Override
					public void run() {
						goToSave();
					}
				}.start();
			}
		});
		showLoading(getCont(), R.string.alt_loading);
		new Thread() {
			@Override
			public void run() {
				getEditResume();
				// Sent only after getEditResume returns, so the handler reads
				// jsonObject_getEditResume after it is set.
				handlerGetEditResume.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * Fields that the load request and the save request share. mid and chkKey come from the
	 * loginData preferences and are "" when absent.
	 */
	private List<NameValuePair> baseParams(String action) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", action));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		return params;
	}

	private void getEditResume() {
		jsonObject_getEditResume = ajax(baseParams(part), getApiUrl());
	}

	private void goToSave() {
		// Added after the item values, so the post holds the items first, then module, action
		// resumeSave, mid, flag, chkKey, resume_id and type.
		params_save.addAll(baseParams("resumeSave"));
		params_save.add(new BasicNameValuePair("type", partSave));
		jsonObject2 = ajax(params_save, getApiUrl());
		handlergoToSave.sendEmptyMessage(0);
	}

	protected Handler handlerGetEditResume = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			// A null response and a response without a reData object both end in the connection
			// warning, leaving resumeManger null.
			JSONObject reData = jsonObject_getEditResume == null ? null : jsonObject_getEditResume.optJSONObject("reData");
			if (reData == null) {
				showToast(R.string.toast_connWarning);
				return;
			}
			// Each key builds a new ResumeManger on lin_main. The field keeps only the one from
			// the last key, and saving and picker results use that one.
			for (Iterator<?> keys = reData.keys(); keys.hasNext();) {
				resumeManger = new ResumeManger(ResumeAll_edit_2.this, lin_main, reData.optJSONObject(keys.next().toString()), scrollView1,
						resume_id, false, "", "", "", imm);
			}
		}
	};

	protected Handler handlergoToSave = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			if (jsonObject2 == null) {
				showToast(R.string.toast_connWarning);
			} else if (!jsonObject2.optBoolean("result") || jsonObject2.optBoolean("noData")) {
				// optString gives "" for an absent key, so errmsg is shown when present, otherwise
				// msg, and an empty alert when both are missing.
				String errmsg = jsonObject2.optString("errmsg");
				myAlertDialog(errmsg.equals("") ? jsonObject2.optString("msg") : errmsg);
			} else if (!isFinishing()) {
				// Reached only while the activity is not finishing. OK then leaves the editor the
				// same way the back button does.
				DialogUtils.showOkDialog(ResumeAll_edit_2.this, "", jsonObject2.optString("msg"), "確定", new DialogUtils.OkDialogListener() {
					public void ok() {
						finish();
						pageChange(1);
					}
				});
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker hands back the item's name, value and text, as in ResumeAll_edit_7_new.
		if (data != null && resultCode == RESULT_OK && resumeManger != null) {
			// The name extra selects the item. Its value and text are stored in the manager, and
			// the text is also shown on the item's view.
			resumeManger.ReItem_value(data.getExtras().getString("name"), data.getExtras().getString("value"));
			resumeManger.allResumeItems.get(data.getExtras().getString("name")).txtv_text.setText(data.getExtras().getString("text"));
			resumeManger.ReItem_text(data.getExtras().getString("name"), data.getExtras().getString("text"));
		}
	}
}
