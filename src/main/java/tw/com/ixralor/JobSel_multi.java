/*
 * Activity for a two-level job category picker that lets the user tick entries at the second
 * level, capping additions at five, and stores the picks in the "selected" preferences as a
 * slash-joined code list plus a comma-joined name list. init reads the launching bundle and loads
 * the category JSON from local storage, falling back to a stored preference. getList then flattens
 * level 1 or level 2 into items and the parallel iKeys/iValues arrays, which genListView binds to
 * an adapter. A level-1 tap relaunches this activity at level 2 for that code, and each level-2
 * tap goes through multiSelChk, which updates tmpSelected, tmpSelected_n and selCount and persists
 * them. Search state and location maps ride along in every bundle, and leaving without accepting
 * restores the snapshot taken on first entry unless jobs_ is "0".
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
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
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

public class JobSel_multi extends AppPublic{
	private String fileName = "job.json";
	private ListView listV;
	private String keyType;
	/**
	 * 1 shows the top categories and 2 shows one category's children, and every navigation method
	 * branches on this value.
	 */
	private int level = 1;
	/**
	 * Committed job codes split on "/", read in init before any change here and handed to the
	 * level-1 adapter.
	 */
	private String[] keys;

	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private String sel_code = "", sel_name = "", maptree_type;
	private boolean menu_status = false;
	private String json;
	private ImageView pt_job_list_icon;
	private LinearLayout pt_job_menu;
	private TextView menu_click, easy_job_list, normal_job_list, pt_job_list;
	/**
	 * mPosition and lvChildTop hold the first visible row and its top offset; scrollListener
	 * records them, every bundle carries them, and genListView uses them to restore the level-1
	 * scroll.
	 */
	private int mPosition = 0;
	private int lvChildTop = 0;
	/**
	 * Number of chosen entries, shown through the "[X]" placeholder; a group's total row counts as
	 * one entry however many children it covers.
	 */
	private int selCount = 0;
	private String[] selected = null, selected_n = null;
	/**
	 * Parallel lists of chosen codes and names, rewritten to preferences by saveSelected after
	 * every tap; names are removed by value, not by position.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	private String jobs_, jobs, jobNames,
			keyword;
	/**
	 * Positional copies of items, so a list position maps straight to its code and name.
	 */
	private String[] iKeys, iValues;
	private String subTitle = "";
	/**
	 * Maps each row code to its index in items, which is also its key in the adapter's isSelected
	 * map.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	private MySimpleAdapter myAdap;
	private MyBaseAdapter myBaseAdap;
	private Boolean is_parttime = false, search_up;
	private TextView txtv_selTitle;
	private String keyWord;
	String ss;
	// 地點
	private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02, whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01, whereMaptree_02_02, whereMaptree_03_01, whereMaptree_03_02;
	private HashMap<String, String> whereLoc_01, whereLoc_02;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_job_sel_multi, getIntent());
		// Read from the "keyWord" extra, while init reads the "keyword" extra into the separate
		// field keyword; onResume later overwrites this one from "keyword".
		keyWord = getIntent().getExtras().getString("keyWord");
		// The maps start empty so every outgoing bundle carries a map even when the caller passed
		// none; init swaps in the caller's maps only when present.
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
	 * Runs from onCreate and again from the alreadySelect click, so it must rebuild the whole
	 * screen from preferences and the intent.
	 */
	private void init() {
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);
		// Must run before subTitleReplace, which prints selCount; it appends to the temp lists, so
		// the re-init path clears them first to avoid doubling entries.
		selectedCount();
		subTitle = getResources().getString(R.string.txtv_job_type_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		pt_job_list_icon = (ImageView) findViewById(R.id.pt_job_list_icon);
		pt_job_menu = (LinearLayout) findViewById(R.id.pt_job_menu);
		subTitleReplace();

		is_parttime = false;
		showLoading(getCont(), R.string.alt_loading);
		final Bundle bunde = getIntent().getExtras();
		maptree_type = "0";
		if (bunde != null) {
			keyType = bunde.getString("KEYTYPE");
			level = bunde.getInt("level");
			sel_code = bunde.getString("target");
			sel_name = bunde.getString("sel_name");
			search_up = bunde.getBoolean("search_up");
			is_parttime = bunde.getBoolean("is_parttime");
			maptree_type = bunde.getString("maptree_type");
			keyword = bunde.getString("keyword");
			jobs_ = bunde.getString("jobs_");
			jobs = bunde.getString("jobs");
			jobNames = bunde.getString("jobNames");
			lvChildTop = bunde.getInt("lvChildTop");
			mPosition = bunde.getInt("mPosition");
			// On the first entry only, the committed picks are copied to jobs_tmp and
			// jobsNames_tmp and the "tmp" flag is set. Level switches within the picker therefore
			// keep the original snapshot, and goBack or btn_save clear the flag for the next
			// visit.
			keys = getPreferencesString("selected", "jobs").split("/");
			//是否已進行過選取
			if(getPreferencesString("selected", "tmp").equals("")) {
				setPreferences("selected", "tmp", "1");
				setPreferences("selected", "jobs_tmp", getPreferencesString("selected", "jobs"));
				setPreferences("selected", "jobsNames_tmp", getPreferencesString("selected", "jobNames"));
			}
			/** 地點 **/
			if(bunde.getSerializable("whereMaptree_01_01") != null){
				whereMaptree_01_01 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_01_01");
			}
			if(bunde.getSerializable("whereMaptree_01_02") != null){
				whereMaptree_01_02 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_01_02");
			}
			if(bunde.getSerializable("whereMaptree_01_03") != null){
				whereMaptree_01_03 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_01_03");
			}
			if(bunde.getSerializable("whereMaptree_02_01") != null){
				whereMaptree_02_01 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_02_01");
			}
			if(bunde.getSerializable("whereMaptree_02_02") != null){
				whereMaptree_02_02 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_02_02");
			}
			if(bunde.getSerializable("whereMaptree_03_01") != null){
				whereMaptree_03_01 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_03_01");
			}
			if(bunde.getSerializable("whereMaptree_03_02") != null){
				whereMaptree_03_02 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_03_02");
			}
			if(bunde.getSerializable("whereLoc_01") != null){
				whereLoc_01 = (HashMap<String, String>) bunde.getSerializable("whereLoc_01");
			}
			if(bunde.getSerializable("whereLoc_02") != null){
				whereLoc_02 = (HashMap<String, String>) bunde.getSerializable("whereLoc_02");
			}
			// An empty sel_name marks level 1, since goBack(true) and the part-time switch both
			// pass "". The trailing else pairs with this check, not with is_parttime, and shows
			// the parent category's name in smaller text.
			if ("".equals(sel_name))
				if (is_parttime) {
					txtv_title.setText("進階職務選單  ▼");
					txtv_title.setOnTouchListener(new View.OnTouchListener() {
			            @Override
			            public boolean onTouch(View arg0, MotionEvent arg1) {
			                // Each touch flips the part-time menu and its arrow; returning false
			                // leaves the touch unconsumed.
			                if (menu_status) {
			                    menu_status = false;
			                    pt_job_menu.setVisibility(View.GONE);
			                    txtv_title.setText("進階職務選單  ▼");
			                }
			                else {
			                    menu_status = true;
			                    pt_job_menu.setVisibility(View.VISIBLE);
			                    txtv_title.setText("進階職務選單  ▲");
			                }               
			                return false;
			            }
			        });
				}
				else {
					txtv_title.setText("職務選單");
				}
			else {
				txtv_title.setText(sel_name);
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
				
			// 從本機內存讀取.json
			json = getJson(fileName);

			// 若無json檔則改讀偏好設定中的資料
			if (json.equals(""))
				json = getPreferencesString("search", "joblist");

			// getList builds the rows and ends in genListView, which closes the loading dialog
			// opened above; with no bundle the else branch closes it instead.
			getList(keyType);
		} else {
			closeLoading();
		}
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);
		// Clearing stored picks and both temp lists, then re-running init, redraws the screen with
		// selCount back at zero.
		LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		alreadySelect.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						setPreferences("selected", "jobs", "");
						setPreferences("selected", "jobNames", "");
						tmpSelected.clear();
						tmpSelected_n.clear();
						init();
					}
				});

		// 轉換職務選單
		pt_job_list = (TextView) findViewById(R.id.pt_job_list);
		pt_job_list.setText("切換為簡易職務選單");
		// Switches to PartJob_milti at level 1, passing search state and only the whereLoc maps,
		// and closes this screen.
		pt_job_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(getCont(), PartJob_milti.class);
				Bundle bunde = new Bundle();

				bunde.putString("KEYTYPE", "job");
				bunde.putInt("level", 1);
				bunde.putInt("rsType", 1);
				bunde.putString("sel_name", "");
				
				bunde.putString("searchType", "job");
				bunde.putBoolean("is_parttime", is_parttime);
				bunde.putString("jobs_", jobs_);
				bunde.putString("jobs", jobs);
				bunde.putString("jobNames", jobNames);
				bunde.putString("maptree_type", maptree_type);
				bunde.putString("keyword", keyword);
				/** 地點 **/
				bunde.putSerializable("whereLoc_01", whereLoc_01);
				bunde.putSerializable("whereLoc_02", whereLoc_02);
				
				bunde.putInt("BACK_ACT", getLayout());
				
				it.putExtras(bunde);
				startActivity(it);
				finish();
				pageChange(2);
			}
		});
	}
	
	/**
	 * Example: jobs "a/b" with jobNames "x" gives selCount 2, tmpSelected [a, b] and tmpSelected_n
	 * [x, ""]. An empty string or a lone "/" counts as no picks and leaves selected null.
	 */
	private void selectedCount() {
		String _a = getPreferencesString("selected", "jobs");
		String _b = getPreferencesString("selected", "jobNames");
		selected = _a.split("/");
		if ("".equals(_a) || "/".equals(_a)) {
			selCount = 0;
			selected = null;
		} else {
			selCount = selected.length;
			selected_n = _b.split(",");

			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				try {
					tmpSelected_n.add(selected_n[i]);
				} catch (ArrayIndexOutOfBoundsException e) {
					tmpSelected_n.add("");
				}
			}
			
		}
	}

	private void subTitleReplace() {
		// The resource text carries an "[X]" placeholder; with three picks it becomes the string
		// with "3" in that spot.
		String title = subTitle.replace("[X]", String.valueOf(selCount));
		txtv_selTitle.setText(title);
	}

	/**
	 * 一次取得所有List
	 * 
	 * @param target
	 */
	private void getList(String target) {
		String nodeName = target;
		// Attached at both levels, so any idle scroll updates mPosition and lvChildTop.
		listV.setOnScrollListener(scrollListener);

		JSONObject mObj = null;
		JSONObject jObj = null;
		JSONObject subObj = null;
		JSONObject subList = null;
		int idx = 0;

		if (level == 2) {
			nodeName = "sub_" + target;
		}

		// Cleared first so a repeated call rebuilds the rows rather than appending to them.
		items.clear();
		try {
			if (level == 1) {
				// Level 1 reads the first element of the JSON array as a flat category map. Level
				// 2 reads the second element and takes the entry under sel_code, whose items may
				// nest a "list" of children. If parsing fails, a toast tells the user and the
				// list is built from whatever was added before it.
				jObj = new JSONArray(json).optJSONObject(0);
			} else if (level == 2) {
				jObj = new JSONArray(json).optJSONObject(1);
			}

			Iterator<?> it = jObj.keys();
			String key, nName;

			// Level 1 makes one row per key of the first object, labelled by its "title", and back
			// leaves the picker entirely.
			if (level != 2) {
				btn_back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						goBack();
					}
				});
				while (it.hasNext()) {
					key = it.next().toString();
					nName = jObj.optJSONObject(key).optString("title");
					Map<String, String> item = new HashMap<String, String>();
					item.put("id", key);
					item.put("name", nName);

					items.add(item);
				}
				// Sorting happens before iKeys and iValues are filled, so list positions follow
				// the sorted order.
				items = jsonSort(items);
			} else {
				btn_back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						goBack(true);
					}
				});
				// Level 2 flattens the chosen category: each parent row is added, followed by the
				// rows from its optional "list" object.
				mObj = jObj.optJSONObject(sel_code);
				it = mObj.keys();
				while (it.hasNext()) {
					key = it.next().toString();
					subObj = mObj.optJSONObject(key);
					nName = subObj.optString("title");

					// For job data a seven-character parent key gets "000" appended, e.g.
					// "1234567" becomes "1234567000". That suffix after the first seven characters
					// is how multiSelChk, firstItemChk and selectAll recognise a group's total
					// row.
					if (key.length() == 7 && "job".equals(keyType)) {
						key += "000";
					} else {
						if("job".equals(keyType)) nName = "" + nName;
					}
					Map<String, String> item = new HashMap<String, String>();
					item.put("id", key);
					item.put("name", nName);

					items.add(item);

					subList = subObj.optJSONObject("list");

					// A parent without a "list" contributes only its own row.
					if (subList == null)
						continue;

					Iterator<?> it2 = subList.keys();
					while (it2.hasNext()) {
						Map<String, String> citem = new HashMap<String, String>();
						String sub_key = it2.next().toString();
						String sub_nName = subList.optJSONObject(sub_key).optString("title");
						if (sub_key.length() == 7 && "job".equals(keyType)) {
							sub_key += "000";
						} else {
							if("job".equals(keyType)) sub_nName = "" + sub_nName;
						}
						citem.put("id", sub_key);
						citem.put("name", sub_nName);

						items.add(citem);
					}
				}

				items = jsonSort(items);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showToast("職務資料讀取失敗");
			btn_back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (level != 2)
						goBack();
					else
						goBack(true);
				}
			});
		}
		
		// Row i becomes iKeys[i], iValues[i] and itemChks[code] = i, since idx and index advance
		// together; a repeated code keeps its last index.
		Iterator<Map<String, String>> i = items.iterator();
		int size = items.size();
		iKeys = new String[size];
		iValues = new String[size];
		int index = 0;
		while (i.hasNext()) {
			Map<String, String> tempItems = i.next();
			iKeys[index] = tempItems.get("id");
			iValues[index] = tempItems.get("name");
			
			itemChks.put(tempItems.get("id"),idx);
			idx++;
			index = index + 1;
		}
		
		genListView(level);
	}

	/**
	 * 產生ListView
	 * 
	 * @param levels
	 */
	private void genListView(int levels) {
		// Closes the loading dialog opened in init once rows are ready, even when parsing failed.
		closeLoading();
		final String[] _itemName = { "name" };
		final int[] _view = { R.id.txtv_itemTitle };

		// At level 1 a tap only navigates to that category's children.
		final AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
			public void onItemClick(final AdapterView<?> arg0, final View arg1,
					final int position, final long id) {
				String _id = iKeys[position];
				String _name = iValues[position];
				goNext(_id, _name);
			}
		};

		//多選---------------------------------------
		final AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
			public void onItemClick(final AdapterView<?> arg0, final View arg1,
					final int position, final long id) {
				multiSelChk(arg1, position);//多選submit
				
	        	myBaseAdap.totalKey = "";
	        	myBaseAdap.totalSelected = false;
			}
		};
		
		// The list stays hidden while its adapter and click handler are swapped.
		listV.setVisibility(View.GONE);
		if (levels != 2){
			myAdap = new MySimpleAdapter(getCont(), items,
					keys, R.layout.item_1row, _itemName, _view, selected, "id", true);
			listV.setOnItemClickListener(onItemSel);
			listV.setAdapter(myAdap);
		}
		else {
			final int[] view = { R.id.item_tv };
			final AdapterView.OnItemClickListener subList = onSubItemSel;
			myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi, _itemName, view, selected);
			listV.setOnItemClickListener(subList);

			listV.setAdapter(myBaseAdap);
		}
		listV.setVisibility(View.VISIBLE);
		
		//scroll to view
		if(mPosition != 0 && levels == 1) listV.setSelectionFromTop(mPosition, lvChildTop);
	}

	/**
	 * 執行下一層的Activity
	 * 
	 * @param target
	 * @param sel_name
	 */
	private void goNext(final String target, final String sel_name) {
		// Opens a new instance at level 2 for the tapped code, carrying the full state, then
		// finishes this one.
		if (level == 1) {
			final Intent it = new Intent(getCont(), JobSel_multi.class);
			final Bundle bunde = new Bundle();
			
			bunde.putInt("level", 2);
			bunde.putString("target", target);
			bunde.putString("sel_name", sel_name);
			bunde.putBoolean("is_parttime", is_parttime);
			bunde.putString("maptree_type", maptree_type);
			bunde.putBoolean("search_up", search_up);
			bunde.putString("keyword", keyword);
			bunde.putString("jobs_", jobs_);
			bunde.putString("jobs", jobs);
			bunde.putString("jobNames", jobNames);
			bunde.putInt("lvChildTop", lvChildTop);
			bunde.putInt("mPosition", mPosition);
			/** 地點 **/
			bunde.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
			bunde.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
			bunde.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
			bunde.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
			bunde.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
			bunde.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
			bunde.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
			bunde.putSerializable("whereLoc_01", whereLoc_01);
			bunde.putSerializable("whereLoc_02", whereLoc_02);
			bunde.putString("KEYTYPE", keyType);
			bunde.putInt("BACK_ACT", getLayout());
			
			it.putExtras(bunde);
			startActivity(it);
			finish();
			pageChange(2);
		}
	}


	/**
	 * 多選動作
	 * 
	 * @param view
	 * @param position
	 */
	private void multiSelChk(final View view, final int position) {
		// f is the new checked state, the inverse of what the row's checkbox shows now, and it is
		// written to isSelected before the count rules below run.
		boolean f = false;
		boolean result = ((ViewHolder)view.getTag()).cb.isChecked();
		if (result)
			f = false;
		else
			f = true;

		myBaseAdap.isSelected.put(position, f);
		String item_id = iKeys[position];
		String item_value = iValues[position].replaceAll("　", "");

		// A total row has "000" from index 7 onward. Below five picks it selects or clears the
		// whole group; at five it may only be cleared.
		if("000".equals(item_id.substring(7)) && selCount <= 5){//是否為總項
			if(selCount < 5){//不到5個時
				selectAll(item_id, item_value, f);
			}
			else{//已選滿5個
				if(!f){//取消打勾時
					selectAll(item_id, item_value, false);
				}
			}
		}
		else{//非總項
			// A regular row is added when ticked below the cap; unticking removes it at any count.
			if(selCount < 5){//不到5個時
				if(f){//打勾時
	                selCount++;
	                
	                tmpSelected.add(item_id);
	                tmpSelected_n.add(item_value);
				}
				else{//取消打勾時
					tmpSelected.remove(item_id);
					tmpSelected_n.remove(item_value);

					// If the group's total row is ticked, firstItemChk has already cleared the
					// group and lowered selCount itself, so the decrement here is skipped.
					if(!firstItemChk(item_id, item_value)) selCount--;//第一項全選被取消，故不動作
				}
			}
			else{//已選滿5個
				if(!f){//取消打勾時
					tmpSelected.remove(item_id);
					tmpSelected_n.remove(item_value);

					if(!firstItemChk(item_id, item_value)) selCount--;//第一項全選被取消，故不動作
				}
			}
		}

        // saveSelected pushes the new selection into the adapter before notifyDataSetChanged
        // redraws the rows.
        subTitleReplace();
        saveSelected();
        myBaseAdap.notifyDataSetChanged();
	}

	/**
	 * 判斷是否為第一項總選打勾
	 * 
	 * @return
	 */
	private boolean firstItemChk(String key, String value){
		boolean isOver = false;
		
		try{
			// The group's total row is found by the key's first seven characters plus "000". Any
			// failure, such as a missing total row, returns false and leaves the group alone.
			isOver = myBaseAdap.isSelected.get(itemChks.get(key.substring(0, 7) + "000")).booleanValue();
			if(isOver) selectAll(key, value, false);
		}catch(Exception e){}
		
		return isOver;
	}
	
	/**
	 * 全選Click
	 * 
	 * @param key
	 * @param value
	 * @param f
	 */
	private void selectAll(String key, String value, boolean f) {
		StringBuilder listValTmp = new StringBuilder();
		// Sets the stored "isSelAll" flag to f, and selectedReSet sets it back to "false" after
		// each save.
		setPreferences("parttime", "isSelAll", f + "");
		String selAll = getPreferencesString("parttime", "isSelAll");
		
		// Gathers every row sharing the key's seven-character prefix, including the total row
		// itself, e.g. "1234567000" and "1234567001".
		for (String item : itemChks.keySet()) {
			if (item.substring(0, 7).equals(key.substring(0, 7))) {
				listValTmp.append(item + ",");
			}
		}
		listValTmp.replace(listValTmp.lastIndexOf(","), listValTmp.lastIndexOf(",") + 1, "");//移除最後一個逗號
		String[] listAry = listValTmp.toString().split(",");
		Arrays.sort(listAry);
		
		int c = 0;
		// Each group member leaves the temp lists and takes state f, and c counts those that were
		// ticked beforehand.
		for(String item : listAry) {
			String item_value = iValues[itemChks.get(item)].replaceAll("　", "");
			tmpSelected.remove(item);
			tmpSelected_n.remove(item_value);
			
			if(myBaseAdap.isSelected.get(itemChks.get(item))) c++;
			myBaseAdap.isSelected.put(itemChks.get(item), f);
		}
		
		// Ticking replaces the group's members with a single total entry. Because multiSelChk
		// already ticked the total row, c includes it, hence c--. Example: selCount 2 with two
		// ticked children gives c 3 and selCount 2+1-2 = 1; with no ticked children, c is 1 and
		// selCount rises by one.
		if(f){
			tmpSelected.add(key);
			tmpSelected_n.add(value);
			
			selCount++;
			c--;
			selCount = selCount - c;
		}
		else{
			tmpSelected.remove(key);
			tmpSelected_n.remove(value);
			// Clearing a group lowers the count by one, never below zero.
			if((selCount-1)>=0) selCount--;//第一項全選被取消
		}
	}
	
	/**
	 * Codes are joined with "/" and names with ","; empty lists store "". selectedReSet then
	 * reloads the adapter's selection from these values.
	 */
	private void saveSelected() {
		String selected = "";
		String selected_n = "";
		
		if(tmpSelected.size() > 0){
    		selected = implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
    	}
    	if(tmpSelected_n.size() > 0){
    		selected_n = implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
    	}
		
		setPreferences("selected", "jobs", selected);
		setPreferences("selected", "jobNames", selected_n);
		selectedReSet();
	}

	/**
	 * Clears "tmp" so the next visit snapshots again. jobs_ "0" drops all picks; any other value,
	 * or null through the caught exception, restores the snapshot from first entry.
	 */
	private void goBack() {
		setPreferences("selected", "tmp", "");
		try {
			if (jobs_.equals("0")) {
				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");
			} else {
				setPreferences("selected", "jobs", "" + getPreferencesString("selected", "jobs_tmp"));
				setPreferences("selected", "jobNames", "" + getPreferencesString("selected", "jobsNames_tmp"));
			}	
		} catch (NullPointerException e) {
			setPreferences("selected", "jobs", "" + getPreferencesString("selected", "jobs_tmp"));
			setPreferences("selected", "jobNames", "" + getPreferencesString("selected", "jobsNames_tmp"));
		}
		
		Intent it = null;
		// Part-time searches return to Parttime, all others to Search.
		if(is_parttime) 
			it = new Intent(getCont(), Parttime.class);
		else 
			it = new Intent(getCont(), Search.class);
		
		Bundle bunde = new Bundle();
		bunde.putBoolean("search_up", search_up);
		bunde.putString("maptree_type", maptree_type);
		bunde.putString("keyword", keyWord);
		/** 地點 **/
		bunde.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		bunde.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		bunde.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		
		bunde.putInt("lvChildTop", lvChildTop);
		bunde.putInt("mPosition", mPosition);
		
		bunde.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		bunde.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		bunde.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		bunde.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		bunde.putSerializable("whereLoc_01", whereLoc_01);
		bunde.putSerializable("whereLoc_02", whereLoc_02);
		bunde.putString("keyWord", keyWord);
		
		it.putExtras(bunde);
		startActivity(it);
		finish();
		pageChange(20);
	}

	/**
	 * Returns to level 1 in a fresh instance with sel_name "", so the level-1 title logic applies.
	 * The saved scroll position travels along so the parent list reopens where it was left.
	 */
	private void goBack(boolean isSub) {
		final Intent it = new Intent(getCont(), JobSel_multi.class);
		final Bundle bunde = new Bundle();
		bunde.putInt("level", 1);
		bunde.putString("sel_name", "");
		bunde.putBoolean("search_up", search_up);
		bunde.putBoolean("is_parttime", is_parttime);
		bunde.putString("maptree_type", maptree_type);
		bunde.putString("KEYTYPE", keyType + "");
		bunde.putString("keyword", keyWord);
		bunde.putString("jobs_", jobs_);
		bunde.putString("jobs", jobs);
		bunde.putString("jobNames", jobNames);
		bunde.putInt("lvChildTop", lvChildTop);
		bunde.putInt("mPosition", mPosition);
		/** 地點 **/
		bunde.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		bunde.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		bunde.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		bunde.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		bunde.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		bunde.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		bunde.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		bunde.putSerializable("whereLoc_01", whereLoc_01);
		bunde.putSerializable("whereLoc_02", whereLoc_02);

		it.putExtras(bunde);
		startActivity(it);
		finish();
		pageChange(1);
	}

	/**
	 * Commits the picks already in preferences, sending them as ptJob/ptJobNames to Parttime or
	 * jobs/jobNames to Search, and clears "tmp" so no snapshot is restored.
	 */
	private View.OnClickListener btn_save = new View.OnClickListener() {
		public void onClick(View v) {
			setPreferences("selected", "tmp", "");
			final Bundle bunde = new Bundle();
			Intent it = null;
			if (is_parttime) {
				it = new Intent(getCont(), Parttime.class);
				bunde.putString("ptJob", getPreferencesString("selected", "jobs"));
				bunde.putString("ptJobNames", getPreferencesString("selected", "jobNames"));
			} else {
				it = new Intent(getCont(), Search.class);
				bunde.putString("jobs", getPreferencesString("selected", "jobs"));
				bunde.putString("jobNames", getPreferencesString("selected", "jobNames"));
			}
			bunde.putBoolean("search_up", search_up);
			bunde.putBoolean("is_parttime", is_parttime);
			bunde.putString("maptree_type", maptree_type);
			bunde.putString("keyword", keyWord);
			/** 地點 **/
			bunde.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
			bunde.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
			bunde.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
			bunde.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
			bunde.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
			bunde.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
			bunde.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
			bunde.putSerializable("whereLoc_01", whereLoc_01);
			bunde.putSerializable("whereLoc_02", whereLoc_02);
			
			it.putExtras(bunde);
			startActivity(it);
			finish();
			pageChange(20);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same level rule as btn_back, and returning true
		// consumes it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (level != 2)
				goBack();
			else
				goBack(true);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Re-reads the saved codes so the adapter's view of the selection matches what was just
	 * stored.
	 */
	private void selectedReSet() {
		selected = getPreferencesString("selected", "jobs").split("/");
		myBaseAdap.setSelected(selected);
		setPreferences("parttime", "isSelAll", "false");
	}
	
	/**
     * 記錄目前滑動的資訊
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener(){

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState){
            // Records the position only when scrolling stops and chkConnection passes. Example:
            // row 12 partly scrolled off with top -40 stores 12 and -40, and
            // setSelectionFromTop(12, -40) later reproduces that view.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && chkConnection()){
            	mPosition = view.getFirstVisiblePosition();
        		View v = view.getChildAt(0);
        		lvChildTop = (v == null) ? 0 : v.getTop();
        		//setPreferences
        		setPreferences("loc", "mPosition", "" + mPosition);
        		setPreferences("loc", "lvChildTop", "" + lvChildTop);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){}
    };
	
    @Override
	protected void onResume() {
    	super.onResume();
    	
    	Bundle fg = getIntent().getExtras(); 
    	// keyWord is refreshed from the "keyword" extra on every resume, replacing the "keyWord"
    	// value read in onCreate.
    	keyWord = fg.getString("keyword");
	}
    
    @Override
	protected void onPause() {
    	super.onPause();

    	Bundle fg_next = new Bundle();
		fg_next.putString("keyword", keyWord);
	}
    
}
