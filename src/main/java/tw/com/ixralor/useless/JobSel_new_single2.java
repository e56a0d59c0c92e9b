/*
 * Presents a two-level job-category picker: level 1 lists top categories parsed from a JSON string
 * in the launching intent, and tapping one restarts this same activity at level 2, which lists
 * that category's groups and items as a checkbox list. The current choice lives in the "selected"
 * preferences ("jobs" joined with "/", "jobNames" joined with ","), which every toggle rewrites
 * and every new instance reloads, so it survives the hop between levels. selCount tracks how many
 * entries are chosen and is capped by maxsel, and checking a group whose code ends in "000"
 * replaces its individually checked children. With maxsel of 1 a tap returns the choice at once;
 * otherwise the accept button hands the stored selection to saveResumeTmp.
 */
package tw.com.ixralor.useless;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.PartJob_milti;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

/**
 * 工作類別選單
 */
public class JobSel_new_single2 extends AppPublic {
	/**
	 * 存放JSON職類檔案名稱
	 */
	private String fileName = "job.json";
	/**
	 * 1 for the category list, 2 for one category's checkbox list; read from the intent, it
	 * decides which adapter, click listener and back action apply.
	 */
	private int level = 1;
	/**
	 * ListView所綁定的資料內容陣列
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	/**
	 * 全部項目的代碼與名稱
	 */
	private String[] iKeys;
	/**
	 * Parallel to iKeys: both are filled in getList in the sorted order of items, so one list
	 * position indexes the code and name of the same row.
	 */
	private String[] iValues;
	/**
	 * 用來看使用者目前選到的項目
	 */
	private String sel_code = "";
	/**
	 * 用來看使用者目前選到的項目名稱
	 */
	private String sel_name = "";
	/**
	 * 選了幾項資料 
	 */
	private int selCount = 0;
	/**
	 * 已選擇的項目
	 */
	private String[] selected = null;
	/**
	 * 已選擇項目的NAME
	 */
	private String[] selected_n = null;
	/**
	 * 已選擇的項目(存入151005000/151006000)
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	/**
	 * 已選擇項目的NAME
	 */
	private List<String> tmpSelected_n = new ArrayList<String>();
	/**
	 * 頁面副標題
	 */
	private String subTitle = "";
	/**
	 * 用來存放鍵跟排序
	 */
	private Map<String, Integer> itemChks= new HashMap<String, Integer>();
	
	private Boolean is_parttime = false;
	private Boolean search_up;
	private String maptree_type;
	/**
	 * JSON資料
	 */
	private String json;
	/**
	 * 己選單列的讀取文字
	 */
	private TextView txtv_selTitle;
	/**
	 * 在職缺搜尋時輸入的關鍵字
	 */
	private String keyword;
	/**
	 * Read from the "keyWord" extra in onCreate and from "keyword" in onResume; goBack(true)
	 * forwards it under "keyword", while goNext forwards the keyword field.
	 */
	private String keyWord;
	private String keyType;
	/**
	 * 職缺選單進來此次選取之職類代碼(151005000/151006000)
	 */
	private String jobs_;
	/**
	 * 原本已選到的代碼(151005000/151006000)
	 */
	private String jobs;
	/**
	 * 原本已選到的名字(三年/五年,業務)
	 */
	private String jobNames;
	
	/**
	 * Raw JSON tree from the intent, forwarded unchanged on every restart so the next instance
	 * parses the same data.
	 */
	private String array = "";
	
	/**
	 * 所有資料,放置所有值,用來比對儲存己勾選資料
	 */
	private String[] keys;
	
	/** 前頁傳來的物件*/
	private HashMap<String, String> whereMaptree_01_01;
	private HashMap<String, String> whereMaptree_01_02;
	private HashMap<String, String> whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01;
	private HashMap<String, String> whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01;
	private HashMap<String, String> whereMaptree_03_02;
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;
	
	private String title;
	/**
	 * x, y and part are not interpreted here; they are forwarded on each restart and handed back
	 * with the result to saveResumeTmp or the resumeMenu preferences.
	 */
	private int x;
	private int y;
	private String part;
	/**
	 * Passed to both adapters; cleared when only one item may be chosen or the title is 職務類別.
	 */
	private boolean isAll = true;
	
	private ListView listV;
	private MySimpleAdapter myAdap;
	private MyBaseAdapter myBaseAdap;
	/**
	 * Upper bound for selCount; a value of 1 switches to single-choice mode, where the accept and
	 * clear controls are hidden and a tap returns immediately.
	 */
	private int maxsel;
	
	private TextView pt_job_list;
	private ImageView pt_job_list_icon;
	private LinearLayout pt_job_menu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_job_sel_multi, getIntent());
		
		keyWord = getIntent().getExtras().getString("keyWord");
		
		// The maps start empty so they can be forwarded even when the caller sent none; init
		// replaces each one the intent carries.
		whereMaptree_01_01 = new HashMap<String, String>();
		whereMaptree_01_02 = new HashMap<String, String>();
		whereMaptree_01_03 = new HashMap<String, String>();
		whereMaptree_02_01 = new HashMap<String, String>();
		whereMaptree_02_02 = new HashMap<String, String>();
		whereMaptree_03_01 = new HashMap<String, String>();
		whereMaptree_03_02 = new HashMap<String, String>();
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		
		init();
		
		
	}
	
	/**
	 * Loads the stored selection, then the intent extras, builds the list and wires the buttons.
	 * The clear control runs it again after emptying the preferences and temporary lists, so each
	 * step must tolerate a second call.
	 */
	private void init(){
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);
		
		// Must run before subTitleReplace and genListView, which read selCount and the selected
		// array it sets.
		selectedCount();
		
		subTitle = getResources().getString(R.string.txtv_job_type_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		
		pt_job_list_icon = (ImageView) findViewById(R.id.pt_job_list_icon);
		pt_job_menu = (LinearLayout)findViewById(R.id.pt_job_menu);
		
		is_parttime = false;
		
		// Closed by genListView once the list is built, or right away below when there are no
		// extras.
		showLoading(getCont(), R.string.alt_loading);
		Bundle bu = getIntent().getExtras();
		maptree_type = "0";
		if (bu != null) {
			
			keyType = bu.getString("KEYTYPE");
			level = bu.getInt("level");
			sel_code = bu.getString("target");
			sel_name = bu.getString("sel_name");
			search_up = bu.getBoolean("search_up");
			is_parttime = bu.getBoolean("is_parttime");
			
			maptree_type = bu.getString("maptree_type");
			keyword = bu.getString("keyword");
			jobs_ = bu.getString("jobs_");
			jobs = bu.getString("jobs");
			jobNames = bu.getString("jobNames");
			array = bu.getString("array");
			json = array;
			title = bu.getString("title");
			part = bu.getString("part");
			x = bu.getInt("x");
			y = bu.getInt("y");
			
			maxsel = bu.getInt("maxsel");
			
			if(maxsel == 1){
				isAll = false;
			}
			
			// Dropping the fullwidth colon lets a title such as 職務類別： match the equality tests
			// below.
			title = title.replace("：", "");
			
			if(title.equals("職務類別")){
				isAll = false;
			}
			
			txtv_title.setText(title);
			
			// Snapshot of the stored codes for the level-1 adapter, taken before the list is
			// built.
			keys = getPreferencesString("selected", "jobs").split("/");
			
			// Each map replaces its empty default only when the intent carries it, so the field is
			// never null when forwarded.
			if(bu.getSerializable("whereMaptree_01_01") != null){
				whereMaptree_01_01 = (HashMap<String, String>) bu.getSerializable("whereMaptree_01_01");
			}
			if(bu.getSerializable("whereMaptree_01_02") != null){
				whereMaptree_01_02 = (HashMap<String, String>) bu.getSerializable("whereMaptree_01_02");
			}
			if(bu.getSerializable("whereMaptree_01_03") != null){
				whereMaptree_01_03 = (HashMap<String, String>) bu.getSerializable("whereMaptree_01_03");
			}
			if(bu.getSerializable("whereMaptree_02_01") != null){
				whereMaptree_02_01 = (HashMap<String, String>) bu.getSerializable("whereMaptree_02_01");
			}
			if(bu.getSerializable("whereMaptree_02_02") != null){
				whereMaptree_02_02 = (HashMap<String, String>) bu.getSerializable("whereMaptree_02_02");
			}
			if(bu.getSerializable("whereMaptree_03_01") != null){
				whereMaptree_03_01 = (HashMap<String, String>) bu.getSerializable("whereMaptree_03_01");
			}
			if(bu.getSerializable("whereMaptree_03_02") != null){
				whereMaptree_03_02 = (HashMap<String, String>) bu.getSerializable("whereMaptree_03_02");
			}
			if(bu.getSerializable("whereLoc_01") != null){
				whereLoc_01 = (HashMap<String, String>) bu.getSerializable("whereLoc_01");
			}
			if(bu.getSerializable("whereLoc_02") != null){
				whereLoc_02 = (HashMap<String, String>) bu.getSerializable("whereLoc_02");

			}
			
			// getList ends by calling genListView, which also closes the loading indicator.
			getList(keyType);
		} else {
			closeLoading();
		}
		subTitleReplace();
		
		if(maxsel != 1){
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText(R.string.btn_accept);
			btn_to_login.setOnClickListener(btn_save);
		}else{
			if(title.equals("職務類別")){
				btn_to_login.setVisibility(View.INVISIBLE);
				((LinearLayout)findViewById(R.id.clear)).setVisibility(View.INVISIBLE);
			}else{
				btn_to_login.setVisibility(View.INVISIBLE);
				((LinearLayout)findViewById(R.id.clear)).setVisibility(View.INVISIBLE);
			}
			
		}
		
		LinearLayout alreadySelect = (LinearLayout)findViewById(R.id.alreadySelect);
		// Clearing empties both preferences and the in-memory lists before init runs again;
		// selectedCount then reads the empty preferences and sets selCount to 0.
		if(maxsel != 1){
			alreadySelect.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setPreferences("selected", "jobs", "");
					setPreferences("selected", "jobNames", "");
					tmpSelected.clear();
					tmpSelected_n.clear();
					init();
				}
			});
		}
		
		pt_job_list = (TextView)findViewById(R.id.pt_job_list);
		pt_job_list.setText("切換為簡易職務選單");
		
		/** 兼職選單*/
		pt_job_menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Hands the current context to the part-time picker; finish removes this screen
				// from the back stack.
				Intent intent = new Intent(getCont(), PartJob_milti.class);
				Bundle bundle = new Bundle();
				bundle.putString("KEYTYPE", "job");
				bundle.putInt("level", 1);
				bundle.putInt("rsType", 1);
				bundle.putString("sel_name", "");
				bundle.putString("searchType", "job");
				bundle.putBoolean("is_parttime", is_parttime);
				bundle.putString("jobs_", jobs_);
				bundle.putString("jobs", jobs);
				bundle.putString("jobNames", jobNames);
				bundle.putString("keyword", keyword);
				
				bundle.putSerializable("whereLoc_01", whereLoc_01);
				bundle.putSerializable("whereLoc_02", whereLoc_02);
				bundle.putInt("BACK_ACT", getLayout());
				
				intent.putExtras(bundle);
				startActivity(intent);
				
				finish();
				pageChange(2);
			}
		});
	}
	
	/**
	 * Codes are split on "/" and names on ","; the names must split into at least as many parts as
	 * the codes, since both lists are filled by index. An empty string still splits into one empty
	 * element, so the emptiness test is what gives selCount 0 instead of 1.
	 */
	private void selectedCount(){
		String _selected = getPreferencesString("selected", "jobs");
		String _selected_n = getPreferencesString("selected", "jobNames");
		
		selected = _selected.split("/");

		if (!"".equals(_selected)){
			selCount = selected.length;
			
			selected_n = _selected_n.split(",");
			
			for(int x=0; x<selCount ; x++){
				tmpSelected.add(selected[x]);
				tmpSelected_n.add(selected_n[x]);
			}
		} else{
			selCount = 0;
		}
	}
	
	/**
	 * Single-choice mode shows a prompt built from the title; otherwise "[X]" in the subtitle
	 * resource is replaced with selCount, e.g. 3 chosen gives a text containing 3.
	 */
	private void subTitleReplace() {
		if(maxsel == 1){
			txtv_selTitle.setText("請選擇" + title);
		}else{
			if(title.equals("職務類別")){
				String countTitle = subTitle.replace("[X]", String.valueOf(selCount));
				txtv_selTitle.setText(countTitle);
			}else{
				String countTitle = subTitle.replace("[X]", String.valueOf(selCount));
				txtv_selTitle.setText(countTitle);
			}			
		}
	}
	
	/**
	 * Expects an object whose "list" array holds, at index 1, an object keyed by category code;
	 * each value is an array whose first object carries "title" (the level-1 name) and "list" (a
	 * JSON text with the category's contents, used at level 2).
	 */
	private void getList(final String keyType) {
		String r_w = keyType;
		if(level == 2) r_w = "sub_" + keyType;
		
		
		items.clear();
		int x = 0;
		try {
			
			JSONObject jt2s = new JSONObject(json);
			JSONArray tList = jt2s.optJSONArray("list");
			JSONObject t = tList.optJSONObject(1);
			Iterator<?> list = t.keys();
			
			if (level != 2) {
				btn_back.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						goBack();
					}
				});
				while (list.hasNext()) {
					String name = "";
					String key = list.next().toString();
					name = t.optJSONArray(key).optJSONObject(0).optString("title");

					Map<String, String> rows = new HashMap<String, String>();
					rows.put("id", key);
					rows.put("name", name);

					items.add(rows);

				}
				// items is reordered before the arrays and itemChks are built below, so positions
				// match what the adapter shows.
				items = jsonSort(items);
			} else {
				btn_back.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						goBack(true);
					}
				});
				
				// sel_code is the category code tapped at level 1, received as the "target" extra.
				JSONObject target = t.optJSONArray(sel_code).optJSONObject(0);
				
				String json = target.optString("list");
				
				// The "list" value is itself JSON text, so it is parsed a second time.
				t = new JSONObject(json);
				
				list = t.keys();

				while (list.hasNext()) {
					String key = list.next().toString();
					String name = t.optString(key);
					// For "job", a seven-character code gains "000" and becomes ten characters
					// ending in 000, which multiSelChk treats as a group code.
					if (key.length()==7 && "job".equals(keyType)) {

						key += "000";
					} else if ("job".equals(keyType)) {

						name =  name + "";
					}
					Map<String, String> rows = new HashMap<String, String>();
					
					rows.put("id", key);
					rows.put("name", name);

					items.add(rows);
					
					// A row's children are appended right after it; when the value under the key
					// is not an object, an empty iterator adds none.
					JSONObject sub = t.optJSONObject(key);
					Iterator<?> list2 = sub != null ? sub.keys() : new JSONObject().keys();
					while (list2.hasNext()) {
						
						Map<String, String> rows2 = new HashMap<String, String>();
						key = list2.next().toString();
						name = sub.optString(key);
						
						if (key.length()==7 && "job".equals(keyType)) {

							key += "000";
						} else if ("job".equals(keyType)) {

							name =  name + "";
						}
						
						
						
						rows2.put("id", key);
						rows2.put("name", name);
						
						items.add(rows2);
						
					}
				}
				items = jsonSort(items);
			}
		} catch (JSONException e) {

			// On any failure the trace is printed and the rows added so far still go into the
			// arrays and the list.
			e.printStackTrace();

		} catch (Exception e) {

			e.printStackTrace();

		}
		
		// Fills iKeys and iValues by position and maps each code to its position in itemChks; a
		// duplicate code keeps its later position.
		Iterator<Map<String, String>> ii = items.iterator();
		int allCount = items.size();
		iKeys = new String[allCount];
		iValues = new String[allCount];
		// 迴圈顯示
		Map<String, String> map;
		while (ii.hasNext()) {

			// 取得Map物件
			map = ii.next();

			iKeys[x] = map.get("id");//全部職缺代碼
			iValues[x] = map.get("name");//全部職缺名稱

			itemChks.put(map.get("id"), x);
			x++;
		}
		
		genListView(level);
	}

	/**
	 * 產生ListView
	 * 
	 * @param type
	 *            顯示類型,2為細分類,其他為大分類
	 */
	private void genListView(int type) {
		closeLoading();
		String[] iFs = {"name"};
		// 綁定控制元件Layout內的控制元件編號
		int[] iTss = {R.id.txtv_itemTitle};

		AdapterView.OnItemClickListener chk = onItemSel;

		// Hidden while the adapter is replaced and shown again at the end.
		listV.setVisibility(View.GONE);
		if (type != 2) {
			// 列表內容填滿

			myAdap = new MySimpleAdapter(getCont(), items, keys, R.layout.item_1row, iFs, iTss, selected, "id", true, isAll);
			listV.setOnItemClickListener(chk);
			listV.setAdapter(myAdap);
		} else{
			AdapterView.OnItemClickListener chk2 = onSubItemSel;
			// 列表內容填滿
			int[] iTs = {R.id.item_tv};

			
			// Checkbox rows; the adapter's isSelected map, keyed by list position, is the state
			// multiSelChk, firstItemChk and selectAll read and write.
			myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi, iFs, iTs, selected, isAll);
			listV.setOnItemClickListener(chk2);
			listV.setAdapter(myBaseAdap);
		}

		listV.setVisibility(View.VISIBLE);
	}
	
	/** 讓選中項目啟用Click事件*/
	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Valid because the adapter was built from the same items list that filled iKeys.
			String target = iKeys[position];
			String sel_name = iValues[position];
			goNext(target, sel_name);
		}
	};

	/** 讓選中項目啟用Click事件 */
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			if(maxsel == 1){
				// Single choice stores code, name, x and y under resumeMenu and closes without
				// touching the selected preferences.
				setPreferences("resumeMenu", "tmp_new_val", iKeys[position]+"");
				setPreferences("resumeMenu", "tmp_new_text", iValues[position]);
				setPreferences("resumeMenu", "tmp_new_x", x + "");
				setPreferences("resumeMenu", "tmp_new_y", y + "");
				finish();
				pageChange(20);
			}else{
				multiSelChk(view, position);
				myBaseAdap.totalKey = "";
				myBaseAdap.totalSelected = false;
			}
		}
	};
	
	/**
	 * Acts only at level 1: restarts this activity at level 2 with the tapped code as target and
	 * forwards every extra so that instance, and its goBack(true), can rebuild the same context.
	 */
	private void goNext(String target, String sel_name) {
		if (level == 1) {
			Intent intent = new Intent(getCont(), JobSel_new_single2.class);
			Bundle b = new Bundle();

			b.putInt("level", 2);
			b.putString("target", target);
			b.putString("sel_name", sel_name);
			b.putBoolean("is_parttime", is_parttime);
			b.putString("maptree_type", maptree_type);
			b.putBoolean("search_up", search_up);
			b.putString("keyword", keyword);
			b.putString("jobs_", jobs_);		
			b.putString("jobs", jobs);
			b.putString("jobNames", jobNames);
						
			b.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
			b.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
			b.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
			b.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
			b.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
			b.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
			b.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
			b.putSerializable("whereLoc_01", whereLoc_01);
			b.putSerializable("whereLoc_02", whereLoc_02);
			b.putString("KEYTYPE", keyType);
			
			b.putInt("BACK_ACT", getLayout());
			b.putString("array", array);
			
			b.putInt("x", x);
			b.putInt("y", y);
			b.putInt("maxsel", maxsel);
			b.putString("title", title);
			b.putString("part", part);

			intent.putExtras(b);
			startActivity(intent);
			finish();
			pageChange(2);
		}
	}
	/**
	 * 點ListView之後，做選擇的動作。
	 * 
	 * @param view
	 *            被點選的項目
	 * @param clickPosition
	 *            被點選項目的位置
	 * 
	 */
	private void multiSelChk(View view, int clickPosition) {
		
		if(maxsel == 1){
			saveResumeTmp(x, y, part, iKeys[clickPosition], iValues[clickPosition]);
			
			finish();
			pageChange(20);
		}else{
			Boolean newSelect = false;
			
			// The new state is the inverse of the row's checkbox and is written to isSelected
			// before the group logic, which selectAll's counting depends on.
			ViewHolder holder = (ViewHolder)view.getTag();
			// 改變CheckBox的状态
			if(!holder.cb.isChecked())
				newSelect = true;
			else
				newSelect = false;
			
			myBaseAdap.isSelected.put(clickPosition, newSelect);
			
			String clickTitleKey = iKeys[clickPosition];
			// Fullwidth spaces are removed here just as selectAll removes them, so both store and
			// remove identical names.
			String clickTitleName = iValues[clickPosition].replaceAll("　", "");
			
			
			//選到大分類,代碼是xxxx000時
			if("000".equals(clickTitleKey.substring(clickTitleKey.length() - 3)) && selCount <= maxsel ){
				// At maxsel or more, a group can only be deselected.
				if(selCount < maxsel){
					// A group code takes this branch only while selCount is at most maxsel; above
					// that it falls to the single-item branch below.
					selectAll(clickTitleKey, clickTitleName, newSelect);
				}else{
					if(newSelect == false){//取消可取消
						selectAll(clickTitleKey, clickTitleName, false);
					}
				} 
			}else{
				// Below the cap a check adds one; an uncheck removes code and name and decrements
				// unless firstItemChk found the parent group checked, in which case selectAll has
				// already cleared the group and decremented once.
				if(selCount < maxsel){
					if(newSelect){
						selCount++;
						tmpSelected.add(clickTitleKey);
						tmpSelected_n.add(clickTitleName);
					}else{
						tmpSelected.remove(clickTitleKey);
						tmpSelected_n.remove(clickTitleName);
						if(firstItemChk(clickTitleKey, clickTitleName) == false)
							selCount--;
					}
				}else{
					if(newSelect == false){
						tmpSelected.remove(clickTitleKey);
						tmpSelected_n.remove(clickTitleName);
						if(firstItemChk(clickTitleKey, clickTitleName) == false)
							selCount--;
					}else{
						showToast("最多只能選擇"+maxsel+"項");
					}
				}
			}
		}
		// After every toggle the subtitle count, preferences and adapter are refreshed;
		// saveSelected also reloads the selected array into the adapter.
		subTitleReplace();
		saveSelected();
		myBaseAdap.notifyDataSetChanged();// 通知改变adapter
	}
	
	/**
	 * Finds the group row of the clicked code (its first seven characters plus "000") and its
	 * checked state. If the group is checked, the whole group is cleared through selectAll and
	 * true is returned so the caller skips its own decrement. A code with no group row, or shorter
	 * than seven characters, throws inside the try and yields false.
	 */
	private boolean firstItemChk(String clickTitleKey, String clickTitleName){
		boolean res = false;
		
		try{
			res = myBaseAdap.isSelected.get(itemChks.get(clickTitleKey.substring(0, 7)+"000"));
			
			if(res){
				selectAll(clickTitleKey, clickTitleName, false);
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Applies is_select to every loaded row sharing the clicked code's first seven characters.
	 * Example: group G with children A and B, A checked and selCount 1; checking G (already marked
	 * true by multiSelChk) gives canclNum 2 from G and A, then selCount becomes 2, canclNum 1, and
	 * selCount 1, with G alone in the lists.
	 */
	private void selectAll(String clickTitleKey, String clickTitleName, boolean is_select) {
		StringBuilder str = new StringBuilder();
		
		setPreferences("parttime", "isSelAll", is_select+"");
	
		getPreferencesString("parttime", "isSelAll");
		// The matches include the clicked code itself, so the builder holds at least one entry
		// when the trailing comma is trimmed.
		for (String key : itemChks.keySet()) {
			//用code的前七碼來比對
			if(key.substring(0, 7).equals(clickTitleKey.substring(0, 7))){
				str.append(key);
				str.append(",");
			}
		}
		
		str.replace(str.lastIndexOf(","), str.lastIndexOf(",") + 1, "");
		
		String[] idx = str.toString().split(",");
		Arrays.sort(idx);
		
		//記錄己選取的數量
		int canclNum = 0;
		// Every member's code and name leave the temporary lists; canclNum counts rows checked
		// before this call, then each row takes is_select.
		for (String key : idx){
			String keyName = iValues[itemChks.get(key)].replaceAll("　", "");
			tmpSelected.remove(key);
			tmpSelected_n.remove(keyName);
			if(myBaseAdap.isSelected.get(itemChks.get(key)))//己選要取消的key存入變數
				canclNum++;
			myBaseAdap.isSelected.put(itemChks.get(key), is_select);
		}
		if(is_select){
			tmpSelected.add(clickTitleKey);
			tmpSelected_n.add(clickTitleName);
			selCount++;
			// 點選的大分類本身不算在已取消的數量內
			canclNum--;
			selCount = selCount - canclNum;//扣除己選要取消的key
		}else{
			// On uncheck the group counts as one selection and is decremented once, not below
			// zero.
			tmpSelected.remove(clickTitleKey);
			tmpSelected_n.remove(clickTitleName);
			if(selCount-1 >= 0)
				selCount--;
		}
	}
	
	/**
	 * Joins codes with "/" and names with ",", the separators selectedCount splits on; empty lists
	 * store "".
	 */
	private void saveSelected(){
		String	tmpTitle="";
		String	tmpTitle_n="";
		if(tmpSelected.size() > 0){
			String[] res = new String[tmpSelected.size()];
			res = tmpSelected.toArray(res);
			tmpTitle = implode(res, "/");
		}
		
		if(tmpSelected_n.size() > 0){
			String[] res_n = new String[tmpSelected_n.size()];
			res_n = tmpSelected_n.toArray(res_n);
			tmpTitle_n = implode(res_n, ",");
		}
			
		setPreferences("selected", "jobs", tmpTitle);
		setPreferences("selected", "jobNames", tmpTitle_n);
		
		selectedReSet();
	}
	
	/**
	 * Reformats the stored choice for the caller, e.g. "a/b" and "x,y" become "a,b" and "x、y",
	 * then passes it with x, y and part to saveResumeTmp and closes.
	 */
	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String job = getPreferencesString("selected", "jobs");
			String jobNames = getPreferencesString("selected", "jobNames");
			
			job = job.replace("/", ",");
			jobNames = jobNames.replace(",", "、");
			saveResumeTmp(x, y, part, job, jobNames);
			
			finish();
			pageChange(20);
		}
	};
	

	
	/**
	 * Leaving from level 1 discards changes: the preferences go back to the jobs and jobNames the
	 * picker was opened with, or are cleared when jobs_ is "0". A null jobs_ throws before either
	 * write, so nothing is restored, yet the activity still closes.
	 */
	private void goBack() {
		try {
			if (jobs_.equals("0")) {
				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");
			} else {
				setPreferences("selected", "jobs", jobs);
				setPreferences("selected", "jobNames", jobNames);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		finish();
		pageChange(20);
	}

	/**
	 * Returns from level 2 by starting a fresh level-1 instance with the same extras; the
	 * selection preferences are kept, so level 1 and a later save see the choices made here.
	 */
	private void goBack(boolean all) {
		Intent intent = new Intent(getCont(), JobSel_new_single2.class);
		Bundle b = new Bundle();

		b.putInt("level", 1);
		b.putString("sel_name", "");
		b.putBoolean("search_up", search_up);
		b.putBoolean("is_parttime", is_parttime);
		b.putString("maptree_type", maptree_type);
		b.putString("KEYTYPE", keyType + "");
		b.putString("keyword", keyWord);
		b.putString("jobs_",jobs_);
		b.putString("jobs", jobs);
		b.putString("jobNames", jobNames);
		b.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		b.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		b.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		b.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		b.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		b.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		b.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		b.putSerializable("whereLoc_01", whereLoc_01);
		b.putSerializable("whereLoc_02", whereLoc_02);
		
		b.putString("title", title);
		
		b.putInt("x", x);
		b.putInt("y", y);
		b.putString("part", part);
		b.putInt("maxsel", maxsel);
		b.putString("array", array);
		
		intent.putExtras(b);
		startActivity(intent);
		finish();
		pageChange(20);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes the back key exactly like btn_back as wired in getList.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (level != 2) {
				goBack();

			} else {
				goBack(true);
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void selectedReSet(){	
		// Pushes the newly saved codes to the adapter and resets the isSelAll flag that selectAll
		// sets.
		selected = getPreferencesString("selected", "jobs").split("/");
		myBaseAdap.setSelected(selected);
		setPreferences("parttime", "isSelAll", "false");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Overwrites the value read from "keyWord" in onCreate with the "keyword" extra.
		keyWord = getIntent().getExtras().getString("keyword");
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		Bundle b = new Bundle();
		b.putString("keyword", keyWord);
	}
}
