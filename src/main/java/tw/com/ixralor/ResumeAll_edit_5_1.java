/*
 * Edits one free-text resume field in a single EditText, filled from intent extras, and uploads it
 * when the title is the Chinese or English autobiography. Save clears the draft stored under the
 * preference key held in type, caches the text through saveResumeTmp, then posts the text on a
 * worker thread through GoTOSave. The reply returns to the main thread through handlerSetDel,
 * which reads the shared jsonObject4 field. Other titles close right after caching. Back, from the
 * button or the key, clears the same draft before leaving.
 */
package tw.com.ixralor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ResumeAll_edit_5_1 extends AppPublic{

	/**
	 * Reply of the last save; written on the worker thread and read by handlerSetDel only after a
	 * non-null reply was posted.
	 */
	private JSONObject jsonObject4;


	private EditText text;
	private String type;
	private String resume;
	private String value;
	private String resume_id;

	private int x;
	private int y;
	private String part;
	private String title;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContView(R.layout.act_resume_edit_5_1_resume_edit, getIntent());

		text = (EditText) findViewById(R.id.edit_resume);

		//上方的 返回 和 儲存
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
				pageChange(20);
			}

		});

		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("儲存");
		btn_to_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The draft stored under type is cleared and the text is cached before the upload
				// starts; the screen stays open until the reply is handled.
				setPreferences("client", type, "");
				saveResumeTmp(x, y, part, text.getText().toString() ,text.getText().toString());

				new Thread() {
					public void run() {

						if(title.equals("中文自傳")){
							GoTOSave("ch_words");
						}else if(title.equals("英文自傳")){
							GoTOSave("en_words");
						}
					}
				}.start();
				if (!title.equals("中文自傳") && !title.equals("英文自傳")) {
					finish();
				}
			}
		});
		// Replaces the back listener set above, so the on-screen back button only clears the draft
		// and finishes, without pageChange(20).
		btn_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				setPreferences("client", type, "");
				finish();
			}

		});

		// 若有傳value進來
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			resume = extras.getString("resume");
			type = extras.getString("type");
			part = extras.getString("part");
			x = extras.getInt("x");
			y = extras.getInt("y");
			title = extras.getString("title");

			//預設值
			value = extras.getString("value");

			resume_id = extras.getString("resume_id");

		}

		txtv_title.setText(title);

		// The draft is also cleared on start, so any text autosaved earlier under type is dropped
		// before the field is filled.
		setPreferences("client", type, "");
		// "未填寫" is shown as a hint rather than as text, so the field starts empty; a null resume
		// falls back to the value extra as the hint.
		if (resume != null) {
			if (resume.equals("未填寫")) {
				text.setHint(resume);
			}else{
				text.setText(resume);

			}
		} else {
			text.setHint(value);
		}

	}

	/**
	 * The parameter type is the server field name, "ch_words" or "en_words", and hides the field
	 * of the same name, which holds the preference key. Exceptions are only printed, so a failed
	 * call leaves the screen open with no message.
	 */
	private void GoTOSave(String type) {
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeSave"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type", type));
			params.add(new BasicNameValuePair("resume_id", resume_id));
			params.add(new BasicNameValuePair("value", text.getText().toString()));



			jsonObject4 = ajax(params, getApiUrl());
			if (jsonObject4 != null) {
				handlerSetDel.sendEmptyMessage(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	protected Handler handlerSetDel = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// An active announcement shows a two-button alert and keeps the screen open; in every
			// other case the server msg is toasted and the screen closes.
			if (jsonObject4.optString("is_active").equals("yes")
					&& !jsonObject4.optString("active_msg").equals("")) { // 有要公告的訊息在此
				String active_msg_title = jsonObject4.optString("active_msg_title");
				String active_msg = jsonObject4.optString("active_msg");
				String active_msg_btn_title1 = jsonObject4.optString("active_msg_btn_title1");
				String active_msg_btn_title2 = jsonObject4.optString("active_msg_btn_title2");
				String active_msg_tag = jsonObject4.optString("active_msg_tag");

				if (active_msg != null && !active_msg.equals("")) {
					alert_2button(
							active_msg_title, active_msg, active_msg_btn_title1, active_msg_btn_title2, active_msg_tag, "no"
							);
				}

			} else{
				showToast(jsonObject4.optString("msg"));
				// 正常關閉
				ResumeAll_edit_5_1.this.finish();
				pageChange(20);
			}

		}
	};

	/**
	 * Writes the current text under type and a "yyyy/MM/dd HH:mm:ss" stamp under type + "_time",
	 * only when the text differs from the stored draft.
	 */
	private TimerTask tmTask = new TimerTask() {
		public void run() {
			String tmp = text.getText().toString();
			if (!tmp.equals(getPreferencesString("client", type))) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				Date dt = new Date();
				String dts = sdf.format(dt);
				setPreferences("client", type, tmp);
				setPreferences("client", type + "_time", dts);
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops any later runs of the autosave task after the screen is gone.
		tmTask.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setPreferences("client", type, "");
			// 正常關閉
			ResumeAll_edit_5_1.this.finish();
			pageChange(20);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
