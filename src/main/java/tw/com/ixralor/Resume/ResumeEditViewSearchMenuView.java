/*
 * Runs an Activity that lets the user search a menu by keyword and pick up to maxSel entries, then
 * returns the picks as a result. onCreate needs its order: the views and extras must be loaded
 * before init builds the DeMenuList, and initSelect needs both value and deMenuList. Typing starts
 * a getSimilarJob_Task, which posts to similar_jobHandler, and the handler rebuilds the search
 * list for the current keyword. Picks are held in selected_key (key to title) and shown as
 * removable bubbles. The confirm button stores comma-joined keys and "、"-joined names in the
 * result Intent and closes the screen.
 */
package tw.com.ixralor.Resume;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.DeMenuList;
import tw.com.ixralor.utils.MyArrayAdapterSub;

public class ResumeEditViewSearchMenuView extends AppPublic implements View.OnClickListener {
	private String tag = "ResumeEditViewSearchMenuView";
	private String field_name, value, text, txtvTitle, keyword;
	private String menu_option, localMenu, menu_all_select;
	private int maxSel;
	private boolean isAll = false;
	private EditText edit_keyword;
	private LinearLayout lin_search_selected_item, lin_nothing;
	private ListView listview_search_keyword;
	private TextView txtv_search_select_clear, txtv_keywoed_select_count, txtv_keywoed_select_max;
	private ImageButton imgbtn_search_clear;
	private MyArrayAdapterSub myArrayAdapterKeyWord;
	private InputMethodManager imm;
	private HashMap<String, String> selected_key = new HashMap<String, String>();
	private DeMenuList deMenuList;
	String title = "";
	private boolean isSearchKeyWoedType = false;
	private int mainKeylen = 0;
	private String mainKey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.resume_search_menu_list, getIntent());
		findViews();
		onClick();
		initExtras();
		init();
		initSelect();
		initTopButton();
		InitSelectedBubble();
	}
	/**
	 * value comes from the extras and must not be null. For the industry menu, a 4-character key
	 * gets "001" appended, and its title is looked up by the first four characters. For example,
	 * "1234" is stored as "1234001" with the title keywordTmp.get("1234"). Other keys are looked
	 * up as they are, so an unknown key is stored with a null title.
	 */
	private void initSelect() {
		if(!value.equals("")){
			String[] value_key = value.split(",");
			for(String k : value_key){
				if(k != null && !k.equals("")){
					if(k.length() == 4 && "industry".equals(localMenu)){
						k = k + "001";
						selected_key.put(k,deMenuList.keywordTmp.get(k.substring(0, 4)));
					}else{
						selected_key.put(k,deMenuList.keywordTmp.get(k));
					}					
				}
			}
		}
		if(selected_key.size() == 0){
			nothingChk();
		}
	}
	private void findViews() {
		listview_search_keyword = (ListView) findViewById(R.id.listview_search_keyword);
		edit_keyword = (EditText) findViewById(R.id.edit_keyword);
		lin_search_selected_item = (LinearLayout) findViewById(R.id.lin_search_selected_item);
		txtv_search_select_clear = (TextView) findViewById(R.id.txtv_search_select_clear);
		txtv_keywoed_select_count = (TextView) findViewById(R.id.txtv_keywoed_select_count);
		txtv_keywoed_select_max = (TextView) findViewById(R.id.txtv_keywoed_select_max);
		imgbtn_search_clear = (ImageButton) findViewById(R.id.imgbtn_search_clear);
		lin_nothing = (LinearLayout) findViewById(R.id.lin_nothing);

	}

	/**
	 * The Intent must carry extras, since bundle is used without a check. A missing maxSel reads
	 * as 0, which lets nothing be picked.
	 */
	private void initExtras() {
		Bundle bundle = getIntent().getExtras();
		menu_option = bundle.getString("menu_option");
		text = bundle.getString("text");
		value = bundle.getString("value");
		field_name = bundle.getString("field_name");
		maxSel = bundle.getInt("maxSel");
		txtvTitle = bundle.getString("title");
		localMenu = bundle.getString("localMenu");
		menu_all_select = bundle.getString("menu_all_select");
	}

	private void init() {
		listview_search_keyword.setVisibility(View.GONE);
		txtv_keywoed_select_max.setText(maxSel + "");
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		txtv_title.setText(txtvTitle);
		edit_keyword.setHint("請輸入" + txtvTitle);
		// A localMenu containing "|" names several JSON files. Each non-empty name is read through
		// getJson, and the contents are rejoined with "|". For example, "a||b" becomes
		// getJson("a") + "|" + getJson("b"). Without a localMenu, the menu_option string is used,
		// with an empty menu name.
		if (localMenu != null && !localMenu.equals("")) {
			if(localMenu.contains("|")){ // 包含一個以上的 收尋 json
				String local = "";
				String[] files = localMenu.split("\\|");
				boolean first = true;
				for(String e : files){
					if(e!=null && !e.equals("")){
						if(!first)
							local = local + "|";
						local = local + getJson(e);
						first = false;
					}
				}
				deMenuList = new DeMenuList(this,local , field_name, localMenu, menu_all_select);
			}else{
				deMenuList = new DeMenuList(this, getJson(localMenu) , field_name, localMenu, menu_all_select);
			}
			
		} else {
			deMenuList = new DeMenuList(this, menu_option, field_name, "", menu_all_select);
		}
	}

	private void nothingChk() {
		if (selected_key.size() == 0) {
			lin_nothing.setVisibility(View.VISIBLE);
		} else {
			lin_nothing.setVisibility(View.GONE);
		}
	}

	private void onClick() {
		btn_to_login.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		txtv_search_select_clear.setOnClickListener(this);
		edit_keyword.addTextChangedListener(mTextWatcher());
		imgbtn_search_clear.setOnClickListener(this);

	}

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

				// Emptying the box hides the results. Every other change starts a new task, one
				// per edit.
				if (s.length() == 0) {
					listview_search_keyword.setVisibility(View.GONE);
				} else {
					new getSimilarJob_Task().execute(s.toString());
				}
			}
		};
	}

	private void keywordFactory(String key_in) {
		listview_search_keyword.setVisibility(View.VISIBLE);
		// A new adapter is built for each keyword. It receives the same selected_key map, so it
		// sees the current picks.
		myArrayAdapterKeyWord = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_4, deMenuList.getSkillsKeywordList(key_in),
				deMenuList.isSelected, this.field_name, true, key_in, localMenu, selected_key, mainKey, title);
		listview_search_keyword.setAdapter(myArrayAdapterKeyWord);
		listview_search_keyword.setOnItemClickListener(onKeyWordItemClick());
	}

	private void initTopButton() {
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("確定");
	}

	/**
	 * The no-argument Handler is bound to the thread that creates the Activity, so keywordFactory
	 * runs there. It reads keyword when the message arrives, so it uses whichever keyword was
	 * written last.
	 */
	Handler similar_jobHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			keywordFactory(keyword);
		}
	};

	private class getSimilarJob_Task extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			// Only stores the keyword and posts a message. The list itself is built by the
			// handler, not on the background thread.
			keyword = params[0];
			similar_jobHandler.sendEmptyMessage(0);
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}
	}

	private AdapterView.OnItemClickListener onKeyWordItemClick() {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				try {
					imm.hideSoftInputFromWindow(edit_keyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String value = "" + myArrayAdapterKeyWord.getItemKey(position);
				String title = "" + myArrayAdapterKeyWord.getTitle(position);
				// A key the adapter has no state for counts as not picked. A picked key is
				// removed. A new key is added only while fewer than maxSel are picked; for
				// example, with maxSel 2 and two picked, a third tap only shows a toast.
				if(myArrayAdapterKeyWord.isSelected.get(value)!=null){
					if (myArrayAdapterKeyWord.isSelected.get(value)) {
						selected_key.remove(value);
		
					} else {
						if (selected_key.size() < maxSel) {
							selected_key.put(value, title);
		
						} else {
							showToastShort("最多只能選擇" + maxSel + "項");
						}
					}
				}else{
					if (selected_key.size() < maxSel) {
						selected_key.put(value, title);
	
					} else {
						showToastShort("最多只能選擇" + maxSel + "項");
					}
				}
				// The adapter re-reads its state before the refresh, and the bubbles are rebuilt
				// so both views show the same picks.
				myArrayAdapterKeyWord.init();
				myArrayAdapterKeyWord.notifyDataSetChanged();
				InitSelectedBubble();
			}
		};
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			goBack();
			break;
		// Saves the result first, then leaves through goBack.
		case R.id.btn_to_login:
			goSave();
			goBack();
			break;
		case R.id.imgbtn_search_clear:
			listview_search_keyword.setVisibility(View.GONE);
			edit_keyword.setText("");
			break;
		case R.id.txtv_search_select_clear:
		// Both clear controls share the same handler.
		case R.id.btn_select_clear:
			selectClear();
			break;
		default:
			break;
		}
	}

	private void InitSelectedBubble() {
		
		nothingChk();
		
		// With no picks, the method returns before the count text is set. selectClear and the
		// bubble delete listener set the count themselves.
		if(selected_key.size() == 0){
			lin_search_selected_item.removeAllViews();
			return;
		}
		
		LayoutInflater inflater = getLayoutInflater();
		lin_search_selected_item.setVisibility(View.VISIBLE);
		// All bubbles are cleared and rebuilt from selected_key on every call, so removed keys
		// disappear.
		if (lin_search_selected_item != null) {
			try {
				lin_search_selected_item.removeAllViews();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		txtv_keywoed_select_count.setText(selected_key.size() + "");
		for (String value : selected_key.keySet()) {
			if (value != null && !value.equals("")) {
				String key = value;
				View subView = inflater.inflate(R.layout.item_menu_selected_item, null);
				TextView txtv_bubble1_text = (TextView) subView.findViewById(R.id.txtv_bubble1_text);
				TextView txtv_bubble1_del = (TextView) subView.findViewById(R.id.txtv_bubble1_del);
				txtv_bubble1_text.setText(selected_key.get(key));
				lin_search_selected_item.addView(subView);
				// Each delete button keeps the key of its own bubble.
				txtv_bubble1_del.setOnClickListener(onClickListener(key));
			}
		}
	}

	private View.OnClickListener onClickListener(final String key) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected_key.remove(key);
				// The key is also unmarked in deMenuList, so the search list shows it as not
				// picked the next time it is built.
				deMenuList.isSelected.put(key, false);
				txtv_keywoed_select_count.setText(selected_key.size() + "");
				InitSelectedBubble();
			}
		};
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 點選到返回鍵
			goBack();
		}
		// Returns false for every key, so no key press is reported as handled here.
		return false;
	}

	private void goBack() {
		try {
			imm.hideSoftInputFromWindow(edit_keyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// While the search-mode flag is set, leaving only resets the search state and clears the
		// text. Otherwise the Activity finishes.
		if (isSearchKeyWoedType) {
			btn_to_login.setVisibility(View.VISIBLE);
			isSearchKeyWoedType = false;
			edit_keyword.setText("");
		} else {
			this.finish();
			pageChange(1);
		}
	}
	Intent intent = new Intent();
	Bundle bundle = new Bundle();
	/**
	 * With no picks, value and text are empty strings. For example, 101→A and 202→B give value
	 * "101,202" and text "A、B", in the map's iteration order. The intent and bundle fields are
	 * filled here and attached as the result. field_name is returned so the caller can tell which
	 * field the result is for.
	 */
	private void goSave(){
		String names = "";
		String keys = "";
		for(String key : selected_key.keySet()){
			if(keys.equals("")){
				keys = keys + key;
				names = names + selected_key.get(key);
			}else{
				keys = keys + "," + key;
				names = names + "、" + selected_key.get(key);
			}
		}
		bundle.putString("value", keys);
		bundle.putString("text", names);
		bundle.putString("field_name", field_name);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
	}
	
	private void selectClear() {
		// Clears the selection both in deMenuList and in the local map, so the search list and the
		// bubbles stay in step.
		deMenuList.clearSelect();
		selected_key.clear();
		txtv_keywoed_select_count.setText("0");
		InitSelectedBubble();
	}
}
