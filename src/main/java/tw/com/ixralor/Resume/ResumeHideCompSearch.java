/*
 * Activity that lets the user search organisations by keyword and add the chosen one to the
 * resume's hidden list. The api_name extra, in the form action:param, supplies the action for both
 * requests and the diff_param for searches; adds send "add" instead. Every text change of at least
 * one character starts a search thread whose reply is tagged with its keyword, and
 * HideCompSearchHandler drops replies that no longer match the current keyword. Tapping a result
 * stores its id and name and starts the add request; on success a result goes back to the caller
 * and the page closes.
 */
package tw.com.ixralor.Resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.ResumeMenuItem;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.MyArrayAdapterSub;

/**
 * 個人履歷屏蔽機構/徵才單位搜尋
 *
 */
public class ResumeHideCompSearch extends AppPublic implements View.OnClickListener {
	
	/**
	 * Add responses land in this field, and the add handler reads whatever response was stored
	 * last. Search responses travel with their own messages.
	 */
	private JSONObject jsonObject;
	/**
	 * Holds an action and a parameter separated by ':'. The search request indexes the second
	 * part, so the value must contain a colon.
	 */
	private String api_name;
	/**
	 * The latest typed text. It is written on the UI thread and compared against each reply's tag,
	 * so only replies for the newest search are shown.
	 */
	private String keyword;
	private MyArrayAdapterSub myArrayAdapterKeyWord;

	/**
	 * Set together with mHideCompName by the item click just before the add thread starts, and
	 * that thread reads both.
	 */
	private String mHideCompId;// 公司id
	private String mHideCompName;// 公司name

	// Top
	private EditText edit_search;
	private ListView listview;
	private ImageButton imgbtn_search_clear;
	private ImageButton btn_back;
	private ProgressBar prog_search;
	private InputMethodManager imm;// 軟鍵盤
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_resume_hide_comp_search);

		// getExtras must run before any search so api_name is set. init comes last because it
		// attaches the text watcher to views that findViews looks up.
		getExtras();

		findViews();	

		onClick();
		
		init();

	}

	
	/**
	 * 取得傳遞物件
	 */
	private void getExtras() {
		api_name = getIntent().getExtras().getString("api_name");
	}	
	
	/***
	 * 初始化View
	 */
	private void findViews() {
		
		edit_search = (EditText) findViewById(R.id.edit_search);
		listview = (ListView) findViewById(R.id.listview);
		imgbtn_search_clear = (ImageButton) findViewById(R.id.imgbtn_search_clear);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		prog_search = (ProgressBar) findViewById(R.id.prog_search);
	}
	
	/***
	 * 設定元件監聽
	 */
	private void onClick() {
		imgbtn_search_clear.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}

	/**
	 * 設定搜尋欄位與鍵盤
	 */
	private void init() {
		// 設定鍵盤浮出
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		edit_search.addTextChangedListener(mTextWatcher());
		edit_search.requestFocus();
		try {
			imm.showSoftInput(edit_search, InputMethodManager.SHOW_IMPLICIT);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/***
	 * 搜尋欄位
	 */
	private TextWatcher mTextWatcher() {
		return new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				//只有一字以上開始搜尋
				if(s.length()>0){
					keyword = s.toString();
					doHideCompSearch();
				}
			}
		};
	}
	
	/***
	 * 選單點擊
	 */
	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// 取出公司ＩＤ
			mHideCompId = myArrayAdapterKeyWord.getItemKey(position);
			// 取出公司名稱
			mHideCompName = myArrayAdapterKeyWord.getItem(position).title;
			// 執行屏蔽機構
			doAddHideComp();

		}
	};
	
	// ArrayList
	ArrayList<ResumeMenuItem> list;

	/***
	 * 取得搜尋結果
	 */
	protected Handler HideCompSearchHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject response = (JSONObject) msg.obj;
			// Example: typing "ab" then "abc" starts two searches. If the "ab" reply arrives after
			// keyword became "abc", it returns here and the progress bar stays up for the newer
			// reply.
			if (!keyword.equals(msg.getData().getString("keyword"))) {
				return;// 舊的搜尋結果
			}
			closeLoading();
			prog_search.setVisibility(View.GONE);
			imgbtn_search_clear.setVisibility(View.VISIBLE);
			// The field is replaced on every accepted reply. Inside case 0 a local JSONArray with
			// the same name hides it, which is why the code refers to
			// ResumeHideCompSearch.this.list.
			list = new ArrayList<ResumeMenuItem>();
			if (response != null && !response.isNull("msg")) {
				showToast(getCont(), response.optString("msg"));

			}
			switch (msg.what) {
				case 0:
					// HideCompSearch sends code 0 only together with a non-null response.
					JSONObject reData = response.optJSONObject("reData");
					JSONArray list = reData.optJSONArray("list");

					for (int i = 0; i < list.length(); i++) {
						ResumeMenuItem item = new ResumeMenuItem();
						item.title = list.optJSONObject(i).optString("text").split("　")[0];// 移除　之後文字
						item.idx = list.optJSONObject(i).optString("value");

						ResumeHideCompSearch.this.list.add(item);
					}

					// A new adapter is built for each reply, so click positions refer to the list
					// just shown.
					myArrayAdapterKeyWord = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_5,
							ResumeHideCompSearch.this.list);
					listview.setAdapter(myArrayAdapterKeyWord);
					listview.setOnItemClickListener(onItemClick);
					break;
				case 1:
					break;
				case 50:// 查詢不到資料

					break;
				case 99:// 連線出錯
					// The retry dialog is skipped once the activity is finishing. Retry repeats
					// the search with the current keyword, and cancel leaves the page.
					if (!isFinishing()) {
						DialogUtils.showDialog_two(ResumeHideCompSearch.this, new DialogUtils.DialogListener() {

							@Override
							public void ok() {
								// 重新執行
								doHideCompSearch();
							}

							@Override
							public void cancel() {
								// 返回
								finish();
								pageChange(1);

							}
						});
					}
					break;

			}
		}
	};

	/***
	 * 執行搜尋
	 */
	private void doHideCompSearch() {
		prog_search.setVisibility(View.VISIBLE);// 顯示進度條
		imgbtn_search_clear.setVisibility(View.GONE);// 隱藏關閉按鍵

		new Thread() {
			public void run() {
				super.run();
				HideCompSearch();
			}
		}.start();

	}

	/***
	 * 搜尋
	 */
	private void HideCompSearch() {
		HashMap<String, String> postMap = new HashMap<>();
		postMap.put("module", "resume");
		postMap.put("action", api_name.split(":")[0]);
		postMap.put("mid", getM_id());
		postMap.put("flag", "2");
		postMap.put("chkKey", getChkKey());
		postMap.put("ver", "1");
		postMap.put("diff_param", api_name.split(":")[1]);
		// The keyword is copied once so the request and its tag match even if typing changes the
		// field while the request runs.
		String kw = keyword;
		postMap.put("keyword", kw);
		JSONObject response = ok_http(postMap);
		if (response != null) {
			if (response.optBoolean("result") && !response.optBoolean("noData")) {
				// 提取資料正常
				sendSearchResult(0, kw, response);
			} else {
				// 提取資料出錯
				sendSearchResult(50, kw, response);
			}
		} else {// 連線出錯
			sendSearchResult(99, kw, null);
		}

	}

	private void sendSearchResult(int what, String kw, JSONObject response) {
		// obtainMessage carries the response as obj (null for code 99), and getData attaches a
		// Bundle that holds the keyword tag.
		Message msg = HideCompSearchHandler.obtainMessage(what, response);
		msg.getData().putString("keyword", kw);
		HideCompSearchHandler.sendMessage(msg);
	}

	/***
	 * 執行屏蔽機構
	 */
	private void doAddHideComp() {
		new Thread() {
			public void run() {
				super.run();
				AddHideComp();
			}
		}.start();

	}

	/***
	 * 屏蔽機構執行
	 */
	private void AddHideComp() {
		HashMap<String, String> postMap = new HashMap<>();
		postMap.put("module", "resume");
		// Uses the action part of api_name but sends "add" as the parameter; the name and id come
		// from the tapped row.
		postMap.put("action", api_name.split(":")[0]);
		postMap.put("mid", getM_id());
		postMap.put("flag", "2");
		postMap.put("chkKey", getChkKey());
		postMap.put("ver", "1");
		postMap.put("diff_param", "add");
		postMap.put("name", mHideCompName);
		postMap.put("comp_id", mHideCompId);

		jsonObject = ok_http(postMap);
		if (jsonObject != null) {
			if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
				// 提取資料正常
				AddHideCompHandler.sendEmptyMessage(0);
			} else {
				// 提取資料出錯
				AddHideCompHandler.sendEmptyMessage(50);
			}
		} else {// 連線出錯
			AddHideCompHandler.sendEmptyMessage(99);
		}

	}

	/***
	 * 取得屏蔽機構結果
	 */
	protected Handler AddHideCompHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			// Replaces the list field with an empty list; the adapter already set on the list view
			// is not changed here.
			list = new ArrayList<ResumeMenuItem>();
			if (jsonObject != null && !jsonObject.isNull("msg")) {
				showToast(getCont(), jsonObject.optString("msg"));

			}
			switch (msg.what) {
				case 0:
					// The caller receives RESULT_CANCELED with backfrom set to hidecomp, and
					// pageChange gets 2 rather than the 1 used when going back.
					showToast("新增成功");

					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("backfrom", "hidecomp");
					intent.putExtras(bundle);
					setResult(RESULT_CANCELED, intent);
					finish();
					pageChange(2);
					break;
				case 50:// 查詢不到資料

					break;
				case 99:// 連線出錯
					// Retry sends the add again with the same stored id and name.
					if (!isFinishing()) {
						DialogUtils.showDialog_two(ResumeHideCompSearch.this, new DialogUtils.DialogListener() {

							@Override
							public void ok() {
								// 重新執行
								doAddHideComp();
							}

							@Override
							public void cancel() {
								// 返回
								finish();
								pageChange(1);

							}
						});
					}
					break;

			}
		}
	};

	// 返回鍵設定
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

			// 返回鍵
			case KeyEvent.KEYCODE_BACK: {
				goBack();
				break;
			}
		}
		// Returns false for every key, so no key event is reported as consumed here.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btn_back:
				goBack();
				break;
			case R.id.imgbtn_search_clear:
				// Setting empty text fires the watcher, which does not search on empty text.
				edit_search.setText("");
				break;
		}
	}

	// 返回上頁
	private void goBack() {
		finish();
		pageChange(1);
	}

}
