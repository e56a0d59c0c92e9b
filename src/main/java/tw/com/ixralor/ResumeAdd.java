/*
 * Lets a signed-in member create a new resume. On start it fetches the resume types and the
 * resumes that can be copied on a background thread, then fills the two spinners from them through
 * a Handler on the main thread. Picking a spinner item sets type or re_id. These two values are
 * sent with the entered name when the add button posts the create request on another thread. A
 * successful create returns the new resume_id to the calling activity with RESULT_OK, while the
 * back button and back key finish without one. The spinners read the parallel arrays reType and
 * reCopy, which setResumeField fills in the same order as myList1 and myList2.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAdd extends AppPublic {
	// 回傳資料
	private JSONObject jsonObject;
	/**
	 * Response of the resumeCreate request; it is set on a worker thread in setResumeNew and read
	 * on the main thread in setResume.
	 */
	private JSONObject jsonObject2;
	// 參數
	private String type = "1", re_id = "";// 類型, 目前選的履歷
	private String resume_new_id = "";// 新增履歷,回傳的履歷編號
	// 取值
	private String[] reCopy = new String[10];
	/**
	 * Parallel to the type spinner: reType[x] is the mode key, as a string, of item x after
	 * sorting.
	 */
	private String[] reType = new String[10];
	private String resume_chkkey;

	/**
	 * Mode and copy source that the server marks as default, used to preselect the spinners.
	 */
	private int default_mode;
	private String default_resume;
	// 畫面物件
	private TextView resume_name;// 履歷名稱
	private Spinner resume_type, resume_copy;// 選單:類型, 複製來源

	// 選單:類型, 複製來源
	private ArrayAdapter<String> typeList, nameList;
	/**
	 * Backing lists of the type and copy adapters; they are cleared and refilled in place so the
	 * adapters keep seeing them.
	 */
	List<String> myList1, myList2;
	/**
	 * Unsorted type entries, sorted by mode key before their names go into myList1.
	 */
	List<ResumeAddItems> myList1_temp;
	private AdapterView.OnItemSelectedListener select = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// One listener serves both spinners, which are told apart by the view id.
			switch (parent.getId()) {
			case R.id.resume_type:// 1:一般 2:學生 4:高階
				type = reType[position];
				// Choosing type 1, 2 or 4 replaces any typed name with a default name; other modes
				// leave the name as it is.
				if (type.equals("1"))
					resume_name.setText("一般履歷");
				else if (type.equals("2"))
					resume_name.setText("學生履歷");
				else if (type.equals("4"))
					resume_name.setText("高階履歷");
				break;
			case R.id.resume_copy:
				re_id = reCopy[position];
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_add, getIntent());

		getIntent().getExtras();// bundle
		resume_name = (TextView) findViewById(R.id.resume_name);

		myList1 = new ArrayList<String>();
		myList2 = new ArrayList<String>();
		myList1_temp = new ArrayList<ResumeAddItems>();

		resume_type = (Spinner) findViewById(R.id.resume_type);
		resume_copy = (Spinner) findViewById(R.id.resume_copy);

		typeList = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, myList1);
		resume_type.setAdapter(typeList);
		nameList = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, myList2);
		resume_copy.setAdapter(nameList);
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("新增");

		btn_to_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				showLoading(ResumeAdd.this, "", "載入中...");
				// length() counts the characters of the current text, so a name of at most 8
				// characters passes and the request then runs off the main thread.
				if (resume_name.length() <= 8) {
					new Thread() {
						public void run() {
							setResumeNew();
						}
					}.start();
				} else {
					showToast("履歷名稱限制8個中文字內");
					closeLoading();
				}
			}
		});

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				// The caller gets RESULT_CANCELED with an empty resume_id, meaning no resume was
				// made.
				bundle.putString("resume_id", "");
				intent.putExtras(bundle);
				setResult(RESULT_CANCELED, intent);
				finish();

				pageChange(20);
			}
		});
		// Data is fetched only with a connection and a login; without a login the login page is
		// shown and the spinners stay empty.
		if (chkConnection(true)) {
			if (chkLogin()) {
				showLoading(ResumeAdd.this, "", "載入中");
				new Thread() {
					public void run() {

						// getResume reports back through handlerResume, which fills the spinners
						// on the main thread.
						getResume();
						resume_chkkey = getResumeKey();
					}
				}.start();
			} else {
				reLogin(getLayout());
			}
		}

		resume_type.setOnItemSelectedListener(select);
		resume_copy.setOnItemSelectedListener(select);

	}

	/* 送出: 新增履歷 */
	private void setResumeNew() {
		HashMap<String, String> HttpData = null;
		
		try {
			// Login values come from the loginData preferences, and the entered name is read from
			// the view on this worker thread.
			HttpData = new HashMap<String, String>();
			HttpData.put("module", "resume");
			HttpData.put("action", "resumeCreate");
			HttpData.put("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", ""));
			HttpData.put("flag", "2");
			HttpData.put("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", ""));

			// 傳入參數
			HttpData.put("resume_mode", type);
			// Holds whatever the copy spinner last selected, or the server's default resume if no
			// selection event has run.
			HttpData.put("resume_id", re_id);
			HttpData.put("resume_name", resume_name.getText().toString());

			// A null response means the request failed; the toast is posted to the UI thread
			// because this runs on a worker thread.
			jsonObject2 = ok_http(HttpData);
			if (jsonObject2 != null) {
				// handlerResumeNew was created with the activity, so setResume runs on the main
				// thread.
				handlerResumeNew.sendEmptyMessage(0);
			} else {
				runOnUiThread(new Runnable() {
					public void run() {
						closeLoading();
						showToast("請稍候再嘗試");
					}
				});
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/* 新增履歷回傳資料 */
	protected Handler handlerResumeNew = new Handler() {
		public void handleMessage(Message msg) {
			setResume();
		}
	};

	/**
	 * Runs on the main thread with the create response; it counts as success only when result is
	 * true and noData is false.
	 */
	public void setResume() {
		// 取消Loading
		
		closeLoading();

		try {
			if (jsonObject2.optBoolean("result")
					&& !jsonObject2.optBoolean("noData")) {
				JSONObject jsonObjectResume = new JSONObject();
				JSONObject jsonObjectreData = jsonObject2
						.optJSONObject("reData");
				// Keeps the last object in reData. With one entry, e.g. reData
				// {"k":{"resume_id":"57"}}, resume_new_id becomes "57".
				Iterator<?> infoIdIterator = jsonObjectreData.keys();
				while (infoIdIterator.hasNext()) {
					String infoId = infoIdIterator.next().toString();
					JSONObject info = jsonObjectreData.optJSONObject(infoId);
					jsonObjectResume = info;
				}
				resume_new_id = jsonObjectResume.optString("resume_id");
				showToast(jsonObject2.optString("msg"));
				try {
					// Holds the main thread for half a second, while the toast with the server
					// message shows, before the keyboard is hidden and the activity finishes.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}
				InputMethodManager inputMgr = (InputMethodManager) this
						.getSystemService(INPUT_METHOD_SERVICE);
				try {
					if (inputMgr.isActive()) {
						inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),// 隱藏軟體鍵盤
								InputMethodManager.HIDE_NOT_ALWAYS);
					}
				} catch (NullPointerException e) {
					// 沒有取得焦點的畫面時略過
				}

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The caller reads resume_id from the result to learn which resume was made.
				bundle.putString("resume_id", resume_new_id);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				// On failure the activity stays open with the member's input.
				showToast(jsonObject2.optString("msg"));

			}

		} catch (Exception e) {
			// A success whose reData can't be read (no new resume_id) only says the resume was added:
			// sending the create request again would add another.
			noHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}

	}

	/* 送出: 取得履歷資料 */
	private void getResume() {
		// Runs on a worker thread; unlike setResumeNew, it takes mid and chkKey from getM_id and
		// getChkKey.
		HashMap<String, String> HttpData = null;

		try {
			HttpData = new HashMap<String, String>();
			HttpData.put("module", "resume");
			HttpData.put("action", "getResumeAddData");
			HttpData.put("mid", getM_id());
			HttpData.put("flag", "2");
			HttpData.put("chkKey", getChkKey());

			jsonObject = ok_http(HttpData);
			Log.d("dev303", "jsonObject:" + jsonObject);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// After an exception, jsonObject keeps its previous value, which is null on the first
		// load, so the loading dialog is cleared with a toast.
		if (jsonObject != null) {
			handlerResume.sendEmptyMessage(0);
		} else {
			runOnUiThread(new Runnable() {
				public void run() {
					closeLoading();
					showToast("請稍候再嘗試");
				}
			});
		}
	}

	/* 取得履歷回傳資料 */
	protected Handler handlerResume = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			setResumeField();
		}
	};

	/**
	 * Shows the resumeadd string as a long toast; setResume posts it when reading the create
	 * response throws.
	 */
	Handler noHandler = new Handler() {
		public void handleMessage(Message msg) {
			Toast.makeText(getCont(),
					getString(R.string.resumeadd), Toast.LENGTH_LONG).show();
		}
	};

	String[] resume_id = new String[6];
	int pos = 0;

	/**
	 * Fills both spinners from the getResumeAddData response and preselects the server's defaults;
	 * it runs on the main thread via handlerResume.
	 */
	public void setResumeField() {


		try {
			// A reload after a failed pass starts from empty lists.
			myList1.clear();
			myList2.clear();
			myList1_temp.clear();
			JSONObject jsonObjectRoot = new JSONObject(jsonObject.toString());
			JSONObject jsonObjectResume = new JSONObject();

			JSONObject jsonObjectreData = jsonObjectRoot
					.optJSONObject("reData");
			// As in setResume, the last object in reData supplies the data.
			Iterator<?> infoIdIterator = jsonObjectreData.keys();
			while (infoIdIterator.hasNext()) {
				String infoId = infoIdIterator.next().toString();
				JSONObject info = jsonObjectreData.optJSONObject(infoId);
				jsonObjectResume = info;
			}
			default_resume = jsonObjectResume.optString("default_resume");
			// The default copy source is also the starting re_id, so it is sent even if the member
			// never touches the copy spinner.
			re_id = default_resume;
			default_mode = jsonObjectResume.optInt("default_mode");
			// 複製來源
			JSONObject jsonObjectResumeSelect = jsonObjectResume
					.optJSONObject("resume_select");
			// 空白履歷 and one slot for each copy source
			reCopy = new String[(jsonObjectResumeSelect == null ? 0 : jsonObjectResumeSelect.length()) + 1];
			myList2.add("空白履歷表");
			reCopy[0] = "0";// 空白履歷

			if (jsonObjectResumeSelect != null) {
				int i = 0;
				Iterator<?> iterator = jsonObjectResumeSelect.keys();
				while (iterator.hasNext()) {
					String resume_id = iterator.next().toString();
					JSONObject resume = jsonObjectResumeSelect
							.optJSONObject(resume_id);
					// Skipping an entry decrements i so the next entry takes its slot. For keys A
					// (name X), B (空白履歷表) and C (name Y), reCopy becomes ["0", A, C, null] beside
					// the items 空白履歷表, X, Y.
					if (resume.optString("name").equals("空白履歷表"))// 空白履歷表不加入
						i--;
					else {

						myList2.add(resume.optString("name"));
						reCopy[i + 1] = resume_id;
					}
					i++;
				}
			}
			nameList.notifyDataSetChanged();

			// 履歷種類
			JSONObject jsonObjectResumeMode = jsonObjectResume
					.optJSONObject("resume_mode");
			if (jsonObjectResumeMode == null)
				jsonObjectResumeMode = new JSONObject();// 無種類時只列複製來源
			Iterator<?> iterator = jsonObjectResumeMode.keys();
			while (iterator.hasNext()) {
				String resume_id = iterator.next().toString();
				JSONObject resume = jsonObjectResumeMode
						.optJSONObject(resume_id);

				ResumeAddItems resumeAddItems = new ResumeAddItems();
				// A mode whose key is not a number is left out of the list.
				try {
					// Mode keys are parsed as integers so that sorting is numeric.
					resumeAddItems.sort = Integer.parseInt(resume_id);
				} catch (NumberFormatException e) {
					continue;
				}
				resumeAddItems.name = resume.optString("name");

				if (!resume.optString("name").contains("簡易履歷"))  // 簡歷不列入
				{
					myList1_temp.add(resumeAddItems);
				}
			}
			try {
				// Sorting makes list order follow the mode key: keys 4, 1, 2 give reType ["1",
				// "2", "4"], with the names in the same order.
				Collections.sort(myList1_temp, new ListItemComparator());
			} catch (Exception e) {
			}

			for (int x = 0; x < myList1_temp.size(); x++) {
				myList1.add(myList1_temp.get(x).name);
				// reType[x] is written in step with myList1 so a spinner position maps back to its
				// mode key.
				reType[x] = myList1_temp.get(x).sort + "";

			}

			typeList.notifyDataSetChanged();
			// Selects the type whose mode is default_mode, at its position in the sorted list.
			for (int x = 0; x < myList1.size(); x++) {
				// Mode keys are distinct JSON keys, so at most one position matches.
				if ((default_mode + "").equals(reType[x]))
					resume_type.setSelection(x);
			}

			// Index 0 holds "0", so a default_resume of "0" selects the blank form; null slots
			// never match.
			for (int i = 0; i < reCopy.length; i++) {
				if (default_resume.equals(reCopy[i])) {
					resume_copy.setSelection(i);
				}
			}

		}

		catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			
			// Any other failure, such as a missing reData, fetches the data again on a new thread
			// and comes back here through handlerResume.
			new Thread() {
				public void run() {
					getResume();
					resume_chkkey = getResumeKey();
				}
			}.start();
		}
	}

	/**
	 * The hardware back key finishes without setResult, so the caller gets the default
	 * RESULT_CANCELED with no data; then pageChange(20) runs, as with the back button.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			getIntent().getExtras();
			finish();

			pageChange(20);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each time the activity comes to the front, the resume key is refreshed, or the login page is
	 * shown when chkLogin fails.
	 */
	protected void onResume() {

		super.onResume();
		if (chkConnection(true))
			if (chkLogin()) {
				resume_chkkey = getResumeKey();
			} else {
				reLogin(getLayout());
			}
	}

	/**
	 * Orders type entries by mode key; Collections.sort is stable, so equal keys keep iteration
	 * order.
	 */
	public class ListItemComparator implements Comparator<ResumeAddItems> {
		public int compare(ResumeAddItems d1, ResumeAddItems d2) {
			try {

				// Orders by sort ascending.
				return Integer.compare(d1.sort, d2.sort);
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
			
		}
	}
}
