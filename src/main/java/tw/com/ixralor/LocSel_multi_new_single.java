/*
 * Runs a two-level location picker as an activity that restarts itself for each level. Level 1
 * lists the groups named in area_keys, looked up in a location JSON tree. Tapping a group reopens
 * the activity at level 2 with that group's code, and level 2 lists the children of that code.
 * Selections live in whereLoc_01 (parent code to name) and whereLoc_02 (picked key to display
 * text), and they travel between instances through Bundle extras. When maxsel is 1, tapping a
 * child commits it at once; otherwise the accept button writes all picks through saveResumeTmp.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapterLocSel_2;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_3;

public class LocSel_multi_new_single extends AppPublic{
	/**
	 * Location tree as text, read from the bundled file first and from preferences when that read
	 * yields an empty string.
	 */
	private String json;
	private String fileName = "location.json";
	private String keyType, title, back_title;
	/**
	 * 1 shows the group list and 2 shows one group's children; onKeyDown also maps 3 back to 2.
	 */
	private int level = 1;
	private String part;
	private TextView txtv_selTitle;
	/**
	 * Rows shown by the current adapter, each a map with "key", "title", "sort" and "selected"
	 * entries; getList clears and refills it.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String,String>>();
	private String sel_code = "";
	private String sel_name = "";
	/**
	 * whereMaptree_* maps are only read from and written back to bundles here, so they reach the
	 * next instance unchanged; whereLoc_01 and whereLoc_02 hold the selection.
	 */
	@SuppressWarnings("unchecked")
	private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02, whereMaptree_01_03,
									whereMaptree_02_01, whereMaptree_02_02,
									whereMaptree_03_01, whereMaptree_03_02,
									whereLoc_01, whereLoc_02;
	private Boolean search_up, is_parttime;
	private ListView listV;
	private int mPosition = 0;
	private int lvChildTop = 0;
	private String maptree_type, keyWord, keyword;
	private MyBaseAdapterLocSel_2 myAdap;
	private MyBaseAdapterLocSel_3 myBaseAdap;
	/**
	 * Filled in the same order as items, so a list position indexes both arrays in the click
	 * handlers.
	 */
	private String[] iKeys;
	private String[] iValues;

	private int selCount = 0;
	private String selected[] = null;
	private String selected_n[] = null;
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	private String subTitle= "";
	/**
	 * A value of 1 switches the whole screen to single-pick mode: no accept button, and each tap
	 * commits.
	 */
	private int maxsel = 6;
	private boolean isAll = true;	//是否可選擇全區
	private int x, y;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_loc_sel_multi_new, getIntent());
		// Read from the "keyWord" extra here, but onResume later overwrites it from the "keyword"
		// extra.
		keyWord = getIntent().getExtras().getString("keyWord");
		init();
	}

	/***************** 初始化 - 自訂 ******************/

	private void init(){
		listV = (ListView) findViewById(R.id.list_Loc);
		// The loading indicator is closed by genListView, or below when there are no extras.
		showLoading(getCont(), R.string.alt_loading);
		subTitle = getResources().getString(R.string.txtv_location_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		Bundle bunde = getIntent().getExtras();
		whereMaptree_01_01 = new HashMap<String, String>();
		whereMaptree_01_02 = new HashMap<String, String>();
		whereMaptree_01_03 = new HashMap<String, String>();
		whereMaptree_02_01 = new HashMap<String, String>();
		whereMaptree_02_02 = new HashMap<String, String>();
		whereMaptree_03_01 = new HashMap<String, String>();
		whereMaptree_03_02 = new HashMap<String, String>();
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		is_parttime = false;
		if(bunde != null){
			lvChildTop = bunde.getInt("lvChildTop");
			mPosition = bunde.getInt("mPosition");
			keyType = bunde.getString("KEYTYPE");
			level = bunde.getInt("level");
			sel_code = bunde.getString("target_1");
			sel_name = bunde.getString("sel_name");
			search_up = bunde.getBoolean("search_up");
			is_parttime = bunde.getBoolean("is_parttime");
			maptree_type = bunde.getString("maptree_type");
			keyword = bunde.getString("keyword");
			title =  bunde.getString("title");
			// Strips the full-width colon so the title can be reused in the "請選擇" prompt.
			title = title.replace("：", "");
			part = bunde.getString("part");
			x = bunde.getInt("x");
			y =bunde.getInt("y");
			maxsel = bunde.getInt("maxsel");
			// isAll is passed to both adapters, so single-pick mode builds them with false.
			if(maxsel == 1){
				isAll = false;
			}else{
				isAll = true;
			}
			txtv_title.setText(title);
			// Each map is replaced only when the bundle carries it, so every field keeps a
			// non-null HashMap and later get, size and clear calls need no null checks.
			if((HashMap<String, String>) bunde.getSerializable("whereMaptree_01_01") != null){
				whereMaptree_01_01 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_01_01");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereMaptree_01_02") != null){
				whereMaptree_01_02 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_01_02");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereMaptree_01_03") != null){
				whereMaptree_01_03 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_01_03");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereMaptree_02_01") != null){
				whereMaptree_02_01 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_02_01");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereMaptree_02_02") != null){
				whereMaptree_02_02 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_02_02");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereMaptree_03_01") != null){
				whereMaptree_03_01 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_03_01");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereMaptree_03_02") != null){
				whereMaptree_03_02 = (HashMap<String, String>) bunde.getSerializable("whereMaptree_03_02");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereLoc_01") != null){
				whereLoc_01 = (HashMap<String, String>) bunde.getSerializable("whereLoc_01");
			}
			if((HashMap<String, String>) bunde.getSerializable("whereLoc_02") != null){
				whereLoc_02 = (HashMap<String, String>) bunde.getSerializable("whereLoc_02");
			}
			// Copies the currently picked keys into sel_key, which is handed to the level-1
			// adapter.
			int kk = 0;
			for(Object i : whereLoc_02.keySet()){
				sel_key[kk] = i +"";
				kk++;
			}
			for(Object k : whereLoc_01.keySet()){
				
			}
			// Only the local file read is tried first; its empty result means the preferences copy
			// under "search"/"locationlist" is used.
			json = getJson();
			if(json.equals("")){
				json = getPreferencesString("search","locationlist");
			}
			// getList runs only when extras exist, because it needs level, sel_code and the
			// selection maps from the bundle.
			getList();
		}else{
			closeLoading();
		}
		//----- 功能按鈕
		if(maxsel != 1){
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText(R.string.btn_accept);
			btn_to_login.setOnClickListener(btn_save);
		}else{
			LinearLayout clear = (LinearLayout) findViewById(R.id.clear);
			clear.setVisibility(View.INVISIBLE);
			btn_to_login.setVisibility(View.INVISIBLE);
		}
		subTitleReplace();
		
		//--清除已經選擇
		LinearLayout clear = (LinearLayout) findViewById(R.id.alreadySelect);
		// Clearing empties both selection maps and unchecks every row of whichever adapter the
		// current level built; any exception during this is caught and ignored, which also skips
		// the counter refresh.
		if(maxsel != 1){
			clear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						whereLoc_01.clear();
						whereLoc_02.clear();
						if(level == 2){
							for(int i = 0 ; i< iKeys.length; i++){
								myBaseAdap.isSelected.put(String.valueOf(iKeys[i]),
										false);
							}
							myBaseAdap.notifyDataSetChanged();
						}
						if(level == 1){
							for(int i = 0 ; i< iKeys.length; i++){
								myAdap.isSelected.put(String.valueOf(iKeys[i]),
										false);
							}
							myAdap.notifyDataSetChanged();
						}
						subTitleReplace();
					}catch (Exception e) {
					}
				}
			});
		}
	}
 	
	/**
	 * In multi mode the header counts whereLoc_02 entries, e.g. two picks with maxsel 6 show
	 * "已選擇(2/6)"; a whole-area pick is a single entry.
	 */
	private void subTitleReplace() {
		if (maxsel == 1) {
			txtv_selTitle.setText("請選擇" + title);
		} else {
			txtv_selTitle.setText("已選擇(" + String.valueOf(whereLoc_02.size()) + "/"
					+ maxsel + ")");
		}
	}

	/**
	 * Returns whatever getFileLocalhost gives for location.json; init treats an empty string as a
	 * failed read.
	 */
	private String getJson(){
		return getFileLocalhost(fileName);
	}
	
	private List<Map<String, String>> tempItems;
	String area_title[] = {"北部", "中部", "南部", "東部", "離島地區"};
	/**
	 * Each inner array is one block of level-1 rows, in display order; keys starting "3001" are
	 * looked up under the "3001" node's list.
	 */
	String[][] area_keys = {{"3001001","3001002","3001003","3001025","3001004","3001019"},
			{"3001005","3001010","3001015","3001012","3001017"},
			{"3001009","3001006","3001026","3001013","3001014"},
			{"3001016","3001018","3001020"},
			{"3001022","3001021","3001023","3001024"},
			{"3002", "3002006", "3002007", "3002004", "3002010"},
			{"3003", "3004", "3005", "3006", "3007", "3008"}
	};
	/**
	 * Rebuilds items, iKeys and iValues for the current level, then always calls genListView, even
	 * when parsing threw and the lists are partial or empty.
	 */
	private void getList(){
		items.clear();
		JSONObject j;
		try {
			boolean selected = false;
			j = new JSONObject(json);
			j.keys();
			if(level != 2){
				// At level 1, the title-bar back button leaves the picker without saving.
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack();
					}
				});
				tempItems = new ArrayList<Map<String,String>>();
				JSONObject otmp = j.optJSONObject("3001").optJSONObject("list");
				for(int i = 0 ; i< area_keys.length ; i++){
					for(int ii = 0 ; ii<area_keys[i].length ; ii++){
						String kk = area_keys[i][ii];
						JSONObject o;
						// Lookup path by key shape, e.g. "3001005" goes to otmp["3001005"],
						// "3002006" goes to root["3002"].list["3002006"], and "3003" goes to
						// root["3003"].
						if (!kk.substring(0,4).equals("3001")) {
							if(kk.length() > 4){
								o = j.optJSONObject(kk.substring(0,4)).optJSONObject("list").optJSONObject(kk);
							}else{
								o = j.optJSONObject(kk.substring(0,4));
							}
						}else{
							o = otmp.optJSONObject(kk);
						}
						// optJSONObject returns null for a missing key, so every key in area_keys
						// must exist in the tree or this line throws.
						String newTitle = o.optString("title");
						Map<String, String> m = new HashMap<String, String>();
						m.put("key", kk);
						// Two titles are shortened for the level-1 list; all other titles are used
						// as stored.
						if(newTitle.equals("其它亞洲"))
							newTitle = "亞洲";
						else if(newTitle.equals("大洋洲區"))
							newTitle = "大洋洲";
						m.put("title", newTitle);
						m.put("sort", o.optString("sort"));
						// For keys outside "3001", the row is checked when whereLoc_01 holds the
						// key, using the 4-character prefix for keys ending in "001"; the row's
						// "key" entry keeps the full code.
						if(!kk.startsWith("3001")){
							if(kk.endsWith("001")){
								kk = kk.substring(0,4);
								selected = whereLoc_01.get(kk) != null ? true : false;
								m.put("selected", selected + "");
								tempItems.add(m);
							}else{
								selected = whereLoc_01.get(kk) != null ? true : false;
								m.put("selected", selected+"");
								tempItems.add(m);
							}
							continue;
						}
						// These three rows also count as checked when any picked key falls under a
						// paired prefix: 3001007 for 3001005, 3001011 for 3001006, and 3001008 for
						// 3001009.
						if(kk.equals("3001005")){
							selected = whereLoc_01.get(kk) != null ? true : false;
							for(Object k : whereLoc_02.keySet()){
								if(k.toString().startsWith("3001007")){
									selected = true;
								}
							}
						}else if(kk.equals("3001006")){
							selected = whereLoc_01.get(kk) != null ? true : false;
							for(Object k : whereLoc_02.keySet()){
								if(k.toString().startsWith("3001011")){
									selected = true;
								}
							}
						}else if(kk.equals("3001009")){
							selected = whereLoc_01.get(kk) != null ? true : false;
							for(Object k : whereLoc_02.keySet()){
								if(k.toString().startsWith("3001008")){
									selected = true;
								}
							}
						}else{
							selected = whereLoc_01.get(kk) != null ? true : false;
						} 
						m.put("selected", selected+"");
						tempItems.add(m);
					}					
				}
				
				// iKeys and iValues follow items order, so a tap on position p opens iKeys[p].
				items.addAll(tempItems);
				Iterator<Map<String, String>> it = items.iterator();
				int i = 0;
				iKeys = new String[items.size()];
				iValues = new String[items.size()];
				while(it.hasNext()) {
					Map<String, String> each = it.next();
					iKeys[i] = each.get("key");
					iValues[i] = each.get("title");
					i++;
				}
			}else{
				TextView txtv_title_back = (TextView) findViewById(R.id.txtv_base_title);
				// At level 2 the title bar shows the chosen group name, which is also stored under
				// "locsel"/"sel_name".
				txtv_title.setText(sel_name);
				setPreferences("locsel", "sel_name", sel_name);
				// At level 2, back rebuilds level 1 through goBack(1), carrying the selection
				// maps.
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack(1);
					}
				});
				String key;
				tempItems = new ArrayList<Map<String,String>>();
				JSONObject o;
				// The unbraced else-if binds as shown: codes starting "3001" descend into
				// 3001.list, longer codes starting "3002" descend into 3002.list, and others stay
				// at the root, e.g. "3002" reads root["3002"].list.
				if(sel_code.substring(0, 4).equals("3001"))
					j = j.optJSONObject("3001").optJSONObject("list");
				else if(sel_code.length() > 4)
					if(sel_code.substring(0, 4).equals("3002"))
						j = j.optJSONObject("3002").optJSONObject("list");
				o = j.optJSONObject(sel_code).optJSONObject("list");
				// This code gets one synthetic whole-area row with sort "0" instead of iterating
				// its children.
				if(sel_code.equals("3001024")){
					back_title = sel_name;
					Map<String, String> m = new HashMap<String, String>();
					m.put("key", "3001024");
					if(maxsel==1){
						m.put("title", "其它離島全區");
					}else{
						m.put("title", "其它離島全區");
					}
					m.put("sort", "0");
					selected = whereLoc_02.get("3001024") != null ? true : 
						(whereLoc_02.get("") != null ? true : false);
					m.put("selected", selected+"");
					tempItems.add(m);
				}else{
					Iterator<?> keys = o.keys();
					while(keys.hasNext()) {
						key = keys.next().toString();
						// These four child keys never appear as rows.
						if ("3001004002".equals(key) || "3001011001".equals(key) || "3001007001".equals(key) || "3001009001".equals(key)) {
							continue;
						}
						// Under "3002", these four sub-codes are skipped because they already have
						// their own level-1 rows in area_keys.
						if ("3002".equals(sel_code) && ("3002006".equals(key) || "3002007".equals(key) || "3002004".equals(key) || "3002010".equals(key))) {
							continue;
						}
						// loc_sp becomes 1 once a "上海市" row is titled, after which every later key
						// under 3002004 is skipped.
						if ("3002004".equals(sel_code) && loc_sp==1) {
							continue;
						}
						back_title = sel_name;
						JSONObject item = o.optJSONObject(key);
						String newTitle = item.optString("title");
						Map<String, String> m = new HashMap<String, String>();
						m.put("key", key);
						// Renaming a row so its title ends in "全區" is what makes the click handler
						// treat it as a whole-area row, e.g. sel_name "X" with title "全部" becomes
						// "X全區".
						if(newTitle.equals("全區")){
							m.put("title", sel_name + "全區");
						}else if(newTitle.equals("全部")){
							m.put("title", sel_name + "全區");
						}else if(newTitle.equals("其它亞洲地區")){
							m.put("title", "亞洲全區");
						}else if(newTitle.equals("大陸地區全區")){
							m.put("title", "中國全區");
						}else if(newTitle.equals("大洋洲地區")){
							m.put("title", "大洋洲全區");
						}else if(newTitle.equals("上海市")){
							if(loc_sp == 0){
								m.put("title", "上海市全區");
								loc_sp++;
							}
						}else if(newTitle.equals("大洋洲地區") || newTitle.equals("廣東省") || newTitle.equals("福建省") || newTitle.equals("江蘇省")){
							// For these province titles under a code longer than four characters,
							// the row is labelled as the whole area of sel_name.
							if(sel_code.length() > 4 )
								m.put("title", sel_name + "全區");
							else
								m.put("title", newTitle);
						}else{
							m.put("title", newTitle);
						}
						m.put("sort", item.optString("sort"));
						// Order matters here. A stored whole-area key ("…001" or its 7-digit group code) marks every sibling
						// first, then the paired groups are checked, then the 4-digit whole area
						// (except the four 3002 sub-codes), then the 7-digit prefix stored for a
						// 3002 whole area, and last the exact key.
						if(whereLoc_02.get(key.substring(0,7)+"001") != null || whereLoc_02.get(key.substring(0,7)) != null)
							selected = true;
						else if(key.substring(0, 7).equals("3001007"))
							selected = whereLoc_02.get("3001005001") != null || whereLoc_02.get("3001005") != null ? true : whereLoc_02.get(key) != null ? true : false;
						else if(key.substring(0, 7).equals("3001008"))
							selected = whereLoc_02.get("3001009001") != null || whereLoc_02.get("3001009") != null ? true : whereLoc_02.get(key) != null ? true : false;
						else if(key.substring(0, 7).equals("3001009"))
							selected = whereLoc_02.get("3001008001") != null ? true : whereLoc_02.get(key) != null ? true : false;
						else if(key.substring(0, 7).equals("3001011"))
							selected = whereLoc_02.get("3001006001") != null || whereLoc_02.get("3001006") != null ? true : whereLoc_02.get(key) != null ? true : false;
						else if(!key.startsWith("3001") && whereLoc_02.get(key.substring(0,4)+"001") != null && 
								!sel_code.equals("3002006") && !sel_code.equals("3002010") 
								&& !sel_code.equals("3002007") && !sel_code.equals("3002004")){
							// A stored 4-character whole-area key ending "001" checks every row,
							// except inside the four 3002 sub-groups, which keep their own
							// selections.
							selected = true;
						}else if(key.startsWith("3002") && whereLoc_02.get(key.subSequence(0, 7)) != null){
							selected = true;
						}else
							selected = whereLoc_02.get(key) != null ? true : false;
						m.put("selected", selected+"");
						tempItems.add(m);
					}
				}
				// Rows are ordered by jsonSort on "key" before the index arrays are built, so
				// position 0 is the row with the first key in that order.
				tempItems = jsonSort(tempItems, "key");
				items.addAll(tempItems);
				Iterator<Map<String, String>> it = items.iterator();
				int i = 0;
				iKeys = new String[items.size()];
				iValues = new String[items.size()];
				while(it.hasNext()) {
					Map<String, String> each = it.next();
					iKeys[i] = each.get("key");
					iValues[i] = each.get("title");
					i++;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
			// Runs after the try block, so the list view is always rebuilt, and the loading
			// indicator closed, even after a JSON error.
			genListView(level);
		
	}
	
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch(scrollState){
			case SCROLL_STATE_FLING:
				//scrolling..
				break;
			case SCROLL_STATE_IDLE:
				if (chkConnection() && level ==1) {
					mPosition = view.getFirstVisiblePosition();
					View iv = view.getChildAt(0);
					lvChildTop = iv != null ? iv.getTop() : 0;
					setPreferences("loc", "mPosition", ""+mPosition);
					setPreferences("loc", "lvChildTop", ""+lvChildTop);
				}
				break;
			default:
				break;		
			}
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	};
	
	private void genListView(int level){
		listV.setOnScrollListener(scrollListener);
		closeLoading();
		// The list stays hidden while its adapter and click listener are replaced, and is shown
		// again at the end.
		listV.setVisibility(View.GONE);
		if(level != 2){
			myAdap = new MyBaseAdapterLocSel_2(getCont(),
					items, sel_key, R.layout.item_maptree_0,
					new String[]{"key", "title"}, new int[] {R.id.txtv_key, R.id.txtv_base_title}, isAll);
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Opens a new level-2 instance for the tapped group, passing the full
					// selection state, and finishes this one so only one picker instance is on the
					// stack.
					String key = iKeys[position];
					String value = iValues[position];
					Intent intent = new Intent(getCont(), LocSel_multi_new_single.class);
					Bundle bundle = new Bundle();
					bundle.putInt("level", 2);
					bundle.putString("target_1", key);
					bundle.putString("target_1name", value);
					bundle.putBoolean("search_up", search_up);

					bundle.putString("sel_name", value);
					bundle.putString("KEYTYPE", keyType);
					
					bundle.putString("maptree_type", maptree_type);
					bundle.putString("keyword", keyword);
					bundle.putBoolean("is_parttime", is_parttime);
					// Both puts use "keyword", so the later value, keyWord, is the one the next
					// instance receives.
					bundle.putString("keyword", keyWord);
					bundle.putInt("BACK_ACT", getLayout());
					bundle.putInt("lvChildTop", lvChildTop);
					bundle.putInt("mPosition", mPosition);
					bundle.putInt("x", x);
					bundle.putInt("y", y);
					bundle.putInt("maxsel", maxsel);
					bundle.putString("part", part);
					bundle.putString("title", title);

					bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
					bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
					bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
					bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
					bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
					bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
					bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
					bundle.putSerializable("whereLoc_01", whereLoc_01);
					bundle.putSerializable("whereLoc_02", whereLoc_02);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
					pageChange(2);
				}
			});
			listV.setAdapter(myAdap);
		}else{
			myBaseAdap = new MyBaseAdapterLocSel_3(getCont(),
					items, 
					R.layout.item_maptree,
					new String[]{"key", "title"},
					new int[] {R.id.txtv_key, R.id.txtv_base_title}, isAll);
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Level-2 taps fall into three branches: single-pick commit, deselect, and
					// select.
					String key = String.valueOf(iKeys[position]);
					String key_name = (String)((TextView)view.findViewById(R.id.txtv_base_title)).getText().toString();
					// An unchecked row is saved at once as key plus text, with "3002004001" stored
					// as "3002004". Tapping a checked row saves an empty choice instead. Both
					// paths set the "resume" preferences and close the picker.
					if(maxsel == 1){
						if(myBaseAdap.isSelected.get(key)==false){
							String key_2 = String.valueOf(iKeys[position]);
							// For these two parents the saved text is the row title alone, without
							// the parent name in front.
							if(back_title.equals("上海市"))
								back_title = "";
							if(back_title.equals("其它離島"))
								back_title = "";
							if(iKeys[position].equals("3002004001")){
								key_2 = "3002004";
							}
							saveResumeTmp(x, y, part, key_2, back_title+iValues[position]);
							setPreferences("resume", "chg_text", back_title+iValues[position]);
							setPreferences("resume", "chg_value", key_2);
							setPreferences("resume", "isChg", "yes");
							finish();
							pageChange(20);
						}else{
							String key_3 = "";
							saveResumeTmp(x, y, part, key_3, "");
							finish();
							pageChange(20);
							setPreferences("resume", "chg_text", "");
							setPreferences("resume", "chg_value", "");
							setPreferences("resume", "isChg", "yes");
						}
					} else if(myBaseAdap.isSelected.get(key)==true){
						if(key_name.endsWith("全區")){
							whereLoc_01.remove(sel_code);
							for(int i = 0 ; i< iKeys.length; i++){
								whereLoc_02.remove(String.valueOf(iKeys[i]));
								myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false);
							}
							String groupKey = String.valueOf(iKeys[0]).substring(0, 7);
							whereLoc_02.remove(groupKey.equals("3001008") ? "3001009" : groupKey);
							if(!sel_code.equals("3001")){
								// Outside "3001", the 4-character prefix key that a level-1
								// whole-area pick may have stored is removed as well.
								whereLoc_02.remove(String.valueOf(iKeys[0]).substring(0, 4));
								myBaseAdap.isSelected.put(String.valueOf(iKeys[0]), false);
							}
						}else{
							myBaseAdap.isSelected.put(key, false);
							whereLoc_02.remove(key);
							// If the first row is still checked, the group-level entry and its
							// paired group's entries are removed and every row is unchecked, so a
							// whole-area pick splits into nothing rather than into partial picks.
							if(myBaseAdap.isSelected.get(String.valueOf(iKeys[0])) == true){
								myBaseAdap.isSelected.put("" + String.valueOf(iKeys[0]).subSequence(0, 7), false);
								whereLoc_02.remove(String.valueOf(iKeys[0]).subSequence(0, 7));
								if(iKeys[0].equals("3001008001")){
									myBaseAdap.isSelected.put("3001009", false);
									whereLoc_02.remove("3001009001");
									whereLoc_02.remove("3001009");
								}else if(iKeys[0].equals("3001006001")){
									myBaseAdap.isSelected.put("3001011", false);
									whereLoc_02.remove("3001011001");
								}else if(iKeys[0].equals("3001005001")){
									myBaseAdap.isSelected.put("3001007", false);
									whereLoc_02.remove("3001007001");
								}
								for(int i = 0 ; i< iKeys.length; i++){
									whereLoc_02.remove(String.valueOf(iKeys[i]));
									myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false);
								}
							}
							boolean isRemove = true;
							// The parent leaves whereLoc_01 only when no row of this group is
							// still checked.
							for(int i = 0 ; i< iKeys.length; i++){
								if(myBaseAdap.isSelected.get(String.valueOf(iKeys[i]))){
									isRemove = false;
									break;
								}
							}
							if(isRemove){
								whereLoc_01.remove(sel_code);
							}
							if(!sel_code.equals("3001")){
								whereLoc_02.remove(String.valueOf(iKeys[0]).substring(0, 4));
								myBaseAdap.isSelected.put(String.valueOf(iKeys[0]), false);
							}
						}
					}else{
						if(key_name.endsWith("全區")){
							// The limit is checked against the current size before individual
							// picks collapse, so a list at maxsel cannot be turned into one
							// whole-area entry.
							if(whereLoc_02.size()>=maxsel){
								showToast("最多只能選擇"+maxsel+"項");
							}else{
								// Individual picks of this group are removed and every row is
								// checked, so the whole area counts as one entry toward maxsel.
								for(int i = 0 ; i< iKeys.length; i++){
									whereLoc_02.remove(String.valueOf(iKeys[i]));
									//全區的key刪除，再把全選
									myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), true);
								}
								if(whereLoc_01.get(sel_code) == null)
									whereLoc_01.put(sel_code, sel_name);
								// The stored key is the first key without its "001" suffix, e.g.
								// "3001005001" becomes "3001005"; "3001008" is stored as
								// "3001009".
								if(iKeys[0].endsWith("001")){
									String substring = iKeys[0].substring(0, iKeys[0].length()-3);
									if(substring.equals("3001008")) // 3001008 存成 3001009
										substring = "3001009";
									whereLoc_02.put(substring, sel_name);
								}
								else
									whereLoc_02.put(String.valueOf(iKeys[0]), sel_name);
							}
						}else if(whereLoc_02.size()>=maxsel){
							showToast("最多只能選擇"+maxsel+"項");
						}else {
							if(whereLoc_01.get(sel_code) == null){
								whereLoc_01.put(sel_code, sel_name);
							}
							if(whereLoc_02.get(key) == null){
								whereLoc_02.put(key,key_name);
							}
							myBaseAdap.isSelected.put(key, true);
						}
					}
					// Redraws the checkmarks and the n/maxsel counter after any branch.
					myBaseAdap.notifyDataSetChanged();
					subTitleReplace();
				}
			});
			listV.setAdapter(myBaseAdap);		
		}
		listV.setVisibility(View.VISIBLE);
		// Restores the level-1 scroll position saved by scrollListener; position 0 needs no
		// restore.
		if(mPosition != 0 && level ==1){
			listV.setSelectionFromTop(mPosition, lvChildTop);
		}
	}
	/***************** 按鈕事件 ******************/
	
	private void goBack(){
		finish();
		pageChange(20);
	}
	
	/**
	 * Restarts this activity at the given level with sel_name emptied, carrying the selection
	 * maps, scroll state and caller parameters so nothing picked so far is lost.
	 */
	private void goBack(int level){
		Intent intent = new Intent(getCont(), LocSel_multi_new_single.class);

		Bundle bundle = new Bundle();
		bundle.putInt("level", level);
		bundle.putString("sel_name", "");
		bundle.putBoolean("search_up", search_up);

		bundle.putString("KEYTYPE", String.valueOf(keyType));
		bundle.putString("maptree_type", maptree_type);
		bundle.putString("keyword", keyword);
		bundle.putBoolean("is_parttime", is_parttime);
		bundle.putInt("lvChildTop", lvChildTop);
		bundle.putInt("mPosition", mPosition);
		bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		bundle.putSerializable("whereLoc_01", whereLoc_01);
		bundle.putSerializable("whereLoc_02", whereLoc_02);
		bundle.putInt("x", x);
		bundle.putInt("y", y);
		bundle.putInt("maxsel", maxsel);
		bundle.putString("part", part);
		bundle.putString("title", title);
		intent.putExtras(bundle);
		startActivity(intent); // 轉回前一頁
		finish();
		pageChange(1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key maps level 2 to 1 and level 3 to 2; any other level leaves the
		// picker without saving.
		if((keyCode == KeyEvent.KEYCODE_BACK)){ 
			switch (level){
				case 2 : goBack(1); break;
				case 3 : goBack(2); break;
				default : goBack();break;
			}
			return true; 
		}else{ 
			return super.onKeyDown(keyCode, event); 
		} 
	}

	@Override
	protected void onResume() {
		super.onResume();
		Bundle bundle = getIntent().getExtras();
		// Assumes the starting intent carried extras; a missing "keyword" gives null.
		keyWord = bundle.getString("keyword");
	}

	@Override
	protected void onPause() {
		super.onPause();

		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyWord);
	}
	/***************** 資料處理 - 自訂 ******************/
	private int loc_sp = 0; //上海市特別
	
	private String[] sel_key = new String[10];
	/**
	 * Wraps goBack(level) so the level change can be posted as a Runnable.
	 */
	class goBackRunnable implements Runnable{
		private int to_level;
		public goBackRunnable(int level){
			to_level = level;
		}
		public void run(){
			goBack(to_level);
		}
	}
	
	/**
	 * Builds a comma-terminated key list and a "、"-joined name list in HashMap iteration order.
	 * For example, {"3001005001":"A","3003":"B"} gives "3001005,3003," and "A、B" in some order. An
	 * empty map saves two empty strings.
	 */
	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String to_key = "";
			String to_name = "";
			if(whereLoc_02.size() > 0){
				for(Object i : whereLoc_02.keySet()){
					String key = i+"";
					// A "3001" key ending in "001" is cut to its 7-character group; any other key
					// ending in "001" is cut to its 4-character area.
					if(key.startsWith("3001")) {
						if(key.endsWith("001")){
							key = key.substring(0, 7);
						}
					} else {
						if(key.endsWith("001")){
							key = key.substring(0, 4);
						}else if (key.equals("3002006") || key.equals("3002007") || key.equals("3002004")){
						}else if (key.equals("3002010")){
						}
					}
					to_key += key + ",";
					to_name += to_name.equals("") ? whereLoc_02.get(i.toString()) : "、"+whereLoc_02.get(i.toString());
				}
			}
			// x, y and part come from the caller's extras and are passed back unchanged.
			saveResumeTmp(x, y, part, to_key, to_name);
			finish();
			pageChange(20);
		}
	};
}
