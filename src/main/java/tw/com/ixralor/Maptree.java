/*
 * Shows a two-level picker for one of three types: type "1" (metro lines, then stations), type "2"
 * (areas, then shopping areas) and type "3" (areas, then schools). The tree comes from a local
 * JSON file, or from a list saved in preferences when that read returns empty. Each level runs as
 * its own activity instance: init reads the intent extras, getList turns JSON array element 0
 * (level 1) or element 1 (level 2) into items plus the parallel iKeys and iValues arrays, and
 * genListView binds an adapter and a click handler. Selections live in the whereMaptree_* maps,
 * one map per tree depth per type. Every move (deeper, up a level, out, or accept) copies the maps
 * into the next intent's extras, so state survives only by being passed along; the *_tmp maps hold
 * an entry snapshot that backing out restores.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapterParttime;
import tw.com.ixralor.utils.MyBaseAdapterParttime_0;

/**
 * Activity whose state is rebuilt from intent extras each time it is created; the fields below are
 * filled in init and read by the list handlers and the navigation methods.
 */
public class Maptree extends AppPublic {
	private TextView txtv_selTitle;
	private ListView listV;
	private String json;
	/**
	 * Adapter for the level-1 group list. It stays null in a level-2 instance, and the clear
	 * handler relies on that through its NullPointerException fallback.
	 */
	private MyBaseAdapterParttime_0 myAdap;
	/**
	 * Adapter for the level-2 leaf list. Its isSelected map, keyed by row key, drives the toggle
	 * logic and the five-item limit check.
	 */
	private MyBaseAdapterParttime myBaseAdap;
	/**
	 * Keys of items in list order, built in getList so that a click position maps straight to a
	 * key without asking the adapter.
	 */
	private String[] iKeys;
	/**
	 * Titles parallel to iKeys. Only the level-1 click handlers read them; the level-2 handlers
	 * take the title from the clicked row's TextView instead.
	 */
	private String[] iValues;

	//檔名
	private String fileName = "location.json";
	//層級
	private int level = 1;
	//類別
	private String maptree_type = "";

	/**
	 * Rows for the current list, each a map with "key", "title", "sort" and "selected" as a
	 * "true"/"false" string. Type "1" level-2 rows also carry the target_* values. getList clears
	 * and refills it.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	private String sel_code = "";
	/**
	 * Title override from the extras. When it is not "", init shows it in place of the type title,
	 * and it is passed to the leaf adapter.
	 */
	private String sel_name = "";

	// 選的數量
	private int selCount = 0;

	// all
	private String[] selected = null;
	private String[] selected_n = null;

	// tmp
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();

	//多選顯示
	private String subTitle = "";

	/**
	 * Live selections, keyed by code with the display title as the value. For type "1", _01 is
	 * keyed by target_1, _02 by line keys and _03 by station keys. For types "2" and "3", _01 is
	 * keyed by the level-1 key and _02 by the leaf keys.
	 */
	private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02, whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01, whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01, whereMaptree_03_02;
	/**
	 * Snapshot copies of the live maps. They are passed along unchanged between levels, and
	 * goBack() sends them in place of the live maps, so backing out to Parttime drops the edits
	 * made in this picker.
	 */
	private HashMap<String, String> whereMaptree_01_01_tmp, whereMaptree_01_02_tmp, whereMaptree_01_03_tmp;
	private HashMap<String, String> whereMaptree_02_01_tmp, whereMaptree_02_02_tmp;
	private HashMap<String, String> whereMaptree_03_01_tmp, whereMaptree_03_02_tmp;
	/**
	 * Carried unchanged to every next screen; this class never reads or edits their contents.
	 */
	private HashMap<String, String> whereLoc_01, whereLoc_02;

	//列表用
	private int mPosition = 0;
	/**
	 * Pixel offset of the first visible row's top edge. It is paired with mPosition to restore the
	 * level-1 scroll spot, and is 0 when no row is laid out.
	 */
	private int lvChildTop = 0;

	/**
	 * Only forwarded to the next screen; this class does not branch on it.
	 */
	private Boolean search_up;

	/**
	 * Forwarded unchanged to every next screen.
	 */
	private String keyword;
	/**
	 * Forwarded as "KEYTYPE". goBack(int) and the accept button pass String.valueOf(keyType),
	 * which yields the text "null" when it was never set.
	 */
	private String keyType;

	/**
	 * Codes and names of the chosen path. Level-1 clicks set target_2 for type "1" and target_1
	 * for types "2" and "3", and the leaf handlers use these values as parent keys in the where
	 * maps.
	 */
	private String target_1, target_1name;
	private String target_2, target_2name;
	private String target_3, target_3name;

	/**
	 * Working list built for each level before it is appended to items. At level 2 it is replaced
	 * by the reordered list that jsonSort returns.
	 */
	private List<Map<String, String>> tempItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init finds the list and title views by id.
		setContView(R.layout.act_maptree, getIntent());
		init();
	}

	/**
	 * Wires the accept and clear buttons, restores state from the extras, picks the JSON source
	 * for the type, then calls getList. Without extras it only closes the loading indicator and
	 * leaves the list empty. subTitleReplace runs in both cases, so the counter line reflects
	 * whatever maps were restored.
	 */
	private void init() {
		listV = (ListView) findViewById(R.id.list_Loc);
		// The shared header button becomes the accept button, which commits through btn_save.
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);

		// The indicator is closed in genListView after the list is bound, or straight away in the
		// no-extras branch.
		showLoading(getCont(), R.string.alt_loading);
		//清除功能
		((LinearLayout) findViewById(R.id.alreadySelect))
			.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Unchecks every row in whichever adapter is live. Level 3 uses the leaf
					// adapter. Otherwise the group adapter is tried first, and the
					// NullPointerException raised when myAdap was never built (a level-2 instance)
					// falls back to the leaf adapter.
					if(level == 3){
						for (Object o1 : myBaseAdap.isSelected.keySet()) {
							myBaseAdap.isSelected.put(o1.toString(), false);
						}
					} else{
						try{
							for (Object o1 : myAdap.isSelected.keySet()) {
								myAdap.isSelected.put(o1.toString(), false);
							}	
						} catch(NullPointerException e) {
							for (Object o1 : myBaseAdap.isSelected.keySet()) {
								myBaseAdap.isSelected.put(o1.toString(), false);
							}
						}
					}

					// Only the current type's maps are emptied; selections made under the other
					// two types are kept and still passed on.
					if(maptree_type.equals("1")){
						whereMaptree_01_01.clear();
						whereMaptree_01_02.clear();
						whereMaptree_01_03.clear();
					}

					if(maptree_type.equals("2")){
						whereMaptree_02_01.clear();
						whereMaptree_02_02.clear();
					}
					
					if(maptree_type.equals("3")){
						whereMaptree_03_01.clear();
						whereMaptree_03_02.clear();
					}

					//清除局部資料
					if(level == 3){
						// The redraw comes after the maps are emptied and uses the same adapter
						// choice as the uncheck loop above.
						myBaseAdap.notifyDataSetChanged();
					}
					else{
						try{
							myAdap.notifyDataSetChanged();	
						} catch(NullPointerException e){
							myBaseAdap.notifyDataSetChanged();
						}
					}					

					// The counter drops to 0 because this type's leaf map was just cleared.
					subTitleReplace();
				}
			});

		//多選的副標
		subTitle = getResources().getString(R.string.txtv_location_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		Bundle extras = getIntent().getExtras();

		target_1 = ""; target_1name = "";
		target_2 = ""; target_2name = "";
		target_3 = ""; target_3name = "";

		// Every map starts as a fresh empty HashMap so none is null even when the extras lack it;
		// the blocks below swap in any map the extras carry.
		whereMaptree_01_01 = new HashMap<String, String>();
		whereMaptree_01_02 = new HashMap<String, String>();
		whereMaptree_01_03 = new HashMap<String, String>();
		whereMaptree_02_01 = new HashMap<String, String>();
		whereMaptree_02_02 = new HashMap<String, String>();
		whereMaptree_03_01 = new HashMap<String, String>();
		whereMaptree_03_02 = new HashMap<String, String>();

		whereMaptree_01_01_tmp = new HashMap<String, String>();
		whereMaptree_01_02_tmp = new HashMap<String, String>();
		whereMaptree_01_03_tmp = new HashMap<String, String>();
		whereMaptree_02_01_tmp = new HashMap<String, String>();
		whereMaptree_02_02_tmp = new HashMap<String, String>();
		whereMaptree_03_01_tmp = new HashMap<String, String>();
		whereMaptree_03_02_tmp = new HashMap<String, String>();

		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();

		// All restore steps need extras; a launch without them shows no list.
		if (extras != null) {

			//save鍵
			keyType = extras.getString("KEYTYPE");

			//深度層級
			level = extras.getInt("level");

			//選到的項
			sel_code = extras.getString("target");

			//項目名稱
			sel_name = extras.getString("sel_name");
			
			//關鍵字
			keyword = extras.getString("keyword");

			// 快/完搜
			search_up = extras.getBoolean("search_up");

			// 模式(捷運or商圈or學校)
			maptree_type = extras.getString("maptree_type");

			// 第一層
			target_1 = extras.getString("target_1");
			target_1name = extras.getString("target_1name");

			// 第二層
			target_2 = extras.getString("target_2");
			target_2name = extras.getString("target_2name");			

			// 第三層
			target_3 = extras.getString("target_3");
			target_3name = extras.getString("target_3name");			

			//列表位置
			lvChildTop = extras.getInt("lvChildTop");
			// Scroll spot from the previous instance. genListView applies it only when this
			// instance is at level 1.
			mPosition = extras.getInt("mPosition");

			//已選項目
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_01_01") != null) {
				whereMaptree_01_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_01");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_01_02") != null) {
				whereMaptree_01_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_02");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_01_03") != null) {
				whereMaptree_01_03 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_03");
			}

			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_02_01") != null) {
				whereMaptree_02_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_01");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_02_02") != null) {
				whereMaptree_02_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_02");
			}

			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_03_01") != null) {
				whereMaptree_03_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_01");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_03_02") != null) {
				whereMaptree_03_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_02");
			}

			// The snapshot maps are restored the same way. They are rebuilt only in the
			// first-entry copy below.
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_01_01_tmp") != null) {
				whereMaptree_01_01_tmp = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_01_tmp");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_01_02_tmp") != null) {
				whereMaptree_01_02_tmp = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_02_tmp");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_01_03_tmp") != null) {
				whereMaptree_01_03_tmp = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_03_tmp");
			}

			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_02_01_tmp") != null) {
				whereMaptree_02_01_tmp = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_01_tmp");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_02_02_tmp") != null) {
				whereMaptree_02_02_tmp = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_02_tmp");
			}

			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_03_01_tmp") != null) {
				whereMaptree_03_01_tmp = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_01_tmp");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereMaptree_03_02_tmp") != null) {
				whereMaptree_03_02_tmp = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_02_tmp");
			}

			if ((HashMap<String, String>) extras.getSerializable("whereLoc_01") != null) {
				whereLoc_01 = (HashMap<String, String>) extras.getSerializable("whereLoc_01");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereLoc_02") != null) {
				whereLoc_02 = (HashMap<String, String>) extras.getSerializable("whereLoc_02");
			}

			//如果是第一次存取則直接存where到tmp
			if(getPreferencesString("maptree", "def").equals("0")){
				setPreferences("maptree", "def", "1");
				whereMaptree_01_01_tmp = new HashMap<String, String>(whereMaptree_01_01);
				whereMaptree_01_02_tmp = new HashMap<String, String>(whereMaptree_01_02);
				whereMaptree_01_03_tmp = new HashMap<String, String>(whereMaptree_01_03);

				whereMaptree_02_01_tmp = new HashMap<String, String>(whereMaptree_02_01);
				whereMaptree_02_02_tmp = new HashMap<String, String>(whereMaptree_02_02);

				whereMaptree_03_01_tmp = new HashMap<String, String>(whereMaptree_03_01);
				whereMaptree_03_02_tmp = new HashMap<String, String>(whereMaptree_03_02);
			}

			// The type picks the JSON file name and the counter template whose [X] subTitleReplace
			// fills in. The keys of the leaf map are then copied into that type's 10-slot key
			// array for the level-1 adapter.
			if (maptree_type.equals("1")) {
				//捷運
				fileName = "maptree_01.json";
				subTitle = "可以選擇 5 個捷運站，目前已選了 [X] 個";
				txtv_title.setText("捷運選單");
				int intMrt = 0;
				// Keys go in map iteration order, and slots past the map's size stay null.
				for (Object o1 : whereMaptree_01_03.keySet()) {
					Maptree_keys_mrt[intMrt] = "" + o1;
					intMrt++;
				}
			}

			if (maptree_type.equals("2")) {
				//商圈
				fileName = "maptree_02.json";
				subTitle = "可以選擇 5 個商圈，目前已選了 [X] 個";
				txtv_title.setText("商圈選單");
				int intBuy = 0;
				for (Object o1 : whereMaptree_02_02.keySet()) {
					Maptree_keys_buy[intBuy] = "" + o1;
					intBuy++;
				}
			}

			if (maptree_type.equals("3")) {
				//學校
				fileName = "maptree_03.json";
				subTitle = "可以選擇 5 個學校，目前已選了 [X] 個";
				txtv_title.setText("學校選單");
				int intScl = 0;
				for (Object o1 : whereMaptree_03_02.keySet()) {
					Maptree_keys_school[intScl] = "" + o1;
					intScl++;
				}
			}

			// A level-1 click passes the clicked title as sel_name, so a level-2 screen shows it
			// in 16sp in place of the type title; goBack(int) passes "" to keep the type title.
			if (!"".equals(sel_name)) {
				txtv_title.setText(sel_name);
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}

			//取得json
			int levelTmp = level;
			// Reads the file chosen above; an empty result sends control to the preference
			// fallback below.
			json = getJson();

			//本機檔案讀不到時改用偏好設定裡存的清單
			if(json.equals("")){
				// The fallback key follows the file name: maptree_0N.json maps to "maptree_0Nlist"
				// in the "search" preferences. Any other file name leaves json as "".
				if(fileName.equals("maptree_01.json")){
					json = getPreferencesString("search", "maptree_01list");
				} else if(fileName.equals("maptree_02.json")){
					json = getPreferencesString("search", "maptree_02list");
				} else if(fileName.equals("maptree_03.json")){
					json = getPreferencesString("search", "maptree_03list");
				}
			}

			// getList parses json and ends by calling genListView, which closes the loading
			// indicator.
			getList();
		} else {
			closeLoading(); // 取消Loading
		}

		subTitleReplace();
	}

	/**
	 * Counts the current type's leaf map (01_03, 02_02 or 03_02) and shows the template with [X]
	 * replaced. For example, 3 chosen stations turn "…目前已選了 [X] 個" into "…目前已選了 3 個". An unknown
	 * type leaves selCount at its previous value.
	 */
	private void subTitleReplace(){
		//檢查全選 捷運
		if (maptree_type.equals("1")) {
			selCount = whereMaptree_01_03.size();
		}

		//檢查全選 商圈
		if (maptree_type.equals("2")) {
			selCount = whereMaptree_02_02.size();
		}

		//檢查全選 學校
		if (maptree_type.equals("3")) {
			selCount = whereMaptree_03_02.size();
		}

		String selTitle = subTitle.replace("[X]", String.valueOf(selCount));
		txtv_selTitle.setText(selTitle);
	}

	/**
	 * Ten-slot arrays of already-chosen leaf keys, filled in init and handed to the level-1
	 * adapter. Field initializers run before onCreate, so the arrays exist when init writes to
	 * them.
	 */
	private String[] Maptree_keys_school = new String[10];
	private String[] Maptree_keys_buy = new String[10];
	private String[] Maptree_keys_mrt = new String[10];

	/**
	 * Reads the current fileName, so it only returns the type's file after init has set it; before
	 * that it would read "location.json".
	 */
	private String getJson() {
		return getFileLocalhost(fileName);
	}

	/**
	 * Builds items, iKeys and iValues for the current type and level, then calls genListView.
	 * Level 1 reads array element 0 and lists keys from a fixed table in table order. Level 2
	 * reads element 1, keeps only the children of the chosen parent, drops titles containing "全部"
	 * and reorders by "sort". A JSONException is printed, and genListView still runs with whatever
	 * rows were built.
	 */
	private void getList() {
		// When scrolling stops, stores the first visible position and the top offset of its view
		// both in fields and in the "loc" preferences. Level-1 clicks forward the fields so a
		// later return restores the spot. Nothing is stored when chkConnection returns false.
		AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (chkConnection()) {
					    mPosition = view.getFirstVisiblePosition();
					    View v = view.getChildAt(0);
					    // getChildAt(0) is null when no row is laid out, in which case 0 is
					    // stored.
					    lvChildTop = (v == null) ? 0 : v.getTop();

					    setPreferences("loc", "mPosition", mPosition+ "");
					    setPreferences("loc", "lvChildTop", lvChildTop + "");
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {} 
		};
		listV.setOnScrollListener(scrollListener);

		JSONObject object = null;
		Boolean is_end = false;

		//學校
		String[][] area_keys = {
			{ "1501", "1529", "1548", "1561", "1568", "1673" },
			{ "1571", "1626", "1632", "1655", "1664" },
			{ "1609", "1589", "1637", "1641", "1646" },
			{ "1659", "1667", "1677" },
			{ "1682", "1680", "1684", "1685" }
		};

		//商圈
		String[][] area_keys_circle = {
			{ "1001", "1026", "1031", "1036", "1164", "1152" },
			{ "1040", "1098", "1127", "1103", "1137" },
			{ "1082", "1063", "1110", "1118", "1122" },
			{ "1132", "1147", "1157" },
			{ "1159", "1161", "1162", "1163" }
		};

		//捷運、捷運站
		String[][] area_keys_mrt = {
		{"507","506","508","502","505","511","504","512","501","681","689","503","509","510","515"},
		{"513","514"}
		};

		// Level-1 row order comes from the tables above, not from JSON order or the "sort" field:
		// 17 keys for type "1" (15 + 2) and 23 each for types "2" and "3" (6 + 5 + 5 + 3 + 4).
		if (maptree_type.equals("1")) {
			//捷運
			items.clear();
			JSONArray jArray;
			try {
				Iterator<?> keyIterator;
				// Element 0 of the top-level array holds the level-1 entries by key. Element 1
				// holds, for each parent key, an object of child entries with "title" and "sort".
				if (level == 1) {
					jArray = new JSONArray(json);
					object = jArray.optJSONObject(0);

				} else if (level == 2) {
					jArray = new JSONArray(json);
					object = jArray.optJSONObject(1);
				}

				KLog.json("maptree5567", "obj:" + object);

				keyIterator = object.keys();

				// Any level other than 2 takes the level-1 branch, and its back button leaves the
				// picker through goBack() without committing.
				if(level != 2){
					//最上層：捷運線
					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							goBack();
						}
					});

					tempItems = new ArrayList<Map<String, String>>();

					// Each table key is looked up in element 0. The row's "selected" string is
					// "true" when that key is already in whereMaptree_01_02.
					for (int row = 0; row < area_keys_mrt.length; row++) {
						for (int col = 0; col < area_keys_mrt[row].length; col++) {

							String key = area_keys_mrt[row][col];

							JSONObject val = object.optJSONObject(key);

							String title = "";
							title = val.optString("title");

							Map<String, String> map = new HashMap<String, String>();

							map.put("key", key);
							map.put("title", title);
							map.put("sort", val.optString("sort"));
							map.put("selected", Boolean.valueOf(whereMaptree_01_02.get(key) != null).toString());

							tempItems.add(map);
						}
					}
					items.addAll(tempItems);

					Iterator<Map<String, String>> sl_keys = items.iterator();

					// iKeys and iValues are sized to items and filled in the same order. Because
					// items was cleared first, list position i maps to iKeys[i].
					int keyIndex = items.size();
					iKeys = new String[keyIndex];
					iValues = new String[keyIndex];
					int itmIndex = 0;

					while (sl_keys.hasNext()) {
						Map<String, String> dDiag = sl_keys.next();
						iKeys[itmIndex] = dDiag.get("key");
						iValues[itmIndex] = dDiag.get("title");
						itmIndex++;
					}
				} else{

					// At level 2 the back button rebuilds this picker at level 1 with the current
					// live maps.
					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							goBack(1);
						}
					});

					//第二層 捷運站
					tempItems = new ArrayList<Map<String, String>>();

					// Scans every parent key and expands only the one equal to target_2, where
					// type "1" level-1 clicks store the clicked key; types "2" and "3" match on
					// target_1 instead.
					while (keyIterator.hasNext()) {
						String key = keyIterator.next().toString();

						//只加入選到的捷運線底下的站
						if(target_2.equals(key)){
							JSONObject val = object.optJSONObject(key);

							Iterator<?> iKeys2 = val.keys();

							while (iKeys2.hasNext()) {
								key = iKeys2.next().toString();
								JSONObject val2 = val.optJSONObject(key);

								String title = val2.optString("title");

								// Children whose title contains "全部" ("all") never become rows.
								if(!title.contains("全部")){
									Map<String, String> map = new HashMap<String, String>();
									map.put("key", key);
									map.put("title", title);
									// Type "1" rows also carry the parent path, although the click
									// handlers read the targets from fields, not from these
									// entries.
									map.put("target_1", target_1);
									map.put("target_1name", target_1name);
									map.put("target_2", target_2);
									map.put("target_2name", target_2name);
									map.put("sort", val2.optString("sort"));
									// The flag mirrors whether the station key is already in the
									// live leaf map.
									map.put("selected", Boolean.valueOf(whereMaptree_01_03.get(key) != null).toString());
									tempItems.add(map);
								}
							}
						}
					}

					// Reordering happens before items and iKeys are filled, so click positions
					// match the displayed order.
					tempItems = jsonSort(tempItems, "sort");
					items.addAll(tempItems);

					Iterator<Map<String, String>> sl_keys = items.iterator();

					int keyIndex = items.size();
					iKeys = new String[keyIndex];
					iValues = new String[keyIndex];
					int itmIndex = 0;

					while (sl_keys.hasNext()) {
						Map<String, String> dDiag = sl_keys.next();
						iKeys[itmIndex] = dDiag.get("key");
						iValues[itmIndex] = dDiag.get("title");
						itmIndex++;
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs even after a parse error: it closes the loading indicator and shows whatever
			// rows were built.
			genListView(level);
		}

		//商圈
		if (maptree_type.equals("2")) {

			items.clear();
			JSONArray jArray;
			try {
				Iterator<?> keyIterator;
				if (level == 1) {
					jArray = new JSONArray(json);
					object = jArray.optJSONObject(0);

				} else if (level == 2) {
					jArray = new JSONArray(json);
					object = jArray.optJSONObject(1);
				}

				KLog.json("maptree5568", "obj:" + object);
                                               
				keyIterator = object.keys();

				// Same shape as type "1", except that the level-1 "selected" flag checks
				// whereMaptree_02_01.
				if(level != 2){
					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							goBack();
						}
					});

					tempItems = new ArrayList<Map<String, String>>();

					for (int row = 0; row < area_keys_circle.length; row++) {
						for (int col = 0; col < area_keys_circle[row].length; col++) {

							String key = area_keys_circle[row][col];

							JSONObject val = object.optJSONObject(key);

							String title = "";
							title = val.optString("title");

							Map<String, String> map = new HashMap<String, String>();

							map.put("key", key);
							map.put("title", title);
							map.put("sort", val.optString("sort"));
							map.put("selected", Boolean.valueOf(whereMaptree_02_01.get(key) != null).toString());

							tempItems.add(map);
						}
					}
					items.addAll(tempItems);

					Iterator<Map<String, String>> sl_keys = items.iterator();

					int keyIndex = items.size();
					iKeys = new String[keyIndex];
					iValues = new String[keyIndex];
					int itmIndex = 0;

					while (sl_keys.hasNext()) {
						Map<String, String> dDiag = sl_keys.next();
						iKeys[itmIndex] = dDiag.get("key");
						iValues[itmIndex] = dDiag.get("title");
						itmIndex++;
					}
				} else{

					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							goBack(1);
						}
					});

					//第二層 商圈
					tempItems = new ArrayList<Map<String, String>>();

					// Only the parent equal to target_1, the key clicked on level 1, is expanded.
					while (keyIterator.hasNext()) {
						String key = keyIterator.next().toString();

						KLog.d("maptree5568", "key:" + key);
						//只加入選到的區域底下的項目
						if(target_1.equals(key)){
							JSONObject val = object.optJSONObject(key);

							// A parent with no child object shows a toast and posts a
							// goBackRunnable that returns to level 1 after 1000 ms. Meanwhile the
							// list is still built, but empty.
							if(val == null){
								Toast.makeText(getCont(), "沒有項目，返回上一層", Toast.LENGTH_SHORT).show();
								goBackRunnable  backRunnable = new goBackRunnable(1);
								// new Handler() binds to the current thread's looper, the UI
								// thread here, so the delayed goBack runs on it.
								Handler mHandler = new Handler();
								mHandler.postDelayed(backRunnable, 1000);
							} else{
								Iterator<?> iKeys2 = val.keys();

								while (iKeys2.hasNext()) {
									key = iKeys2.next().toString();
									JSONObject val2 = val.optJSONObject(key);

									String title = val2.optString("title");

									if(!title.contains("全部")){
										Map<String, String> map = new HashMap<String, String>();
										map.put("key", key);
										map.put("title", title);
										map.put("sort", val2.optString("sort"));
										// The flag mirrors whether the leaf key is in
										// whereMaptree_02_02.
										map.put("selected", Boolean.valueOf(whereMaptree_02_02.get(key) != null).toString());
										tempItems.add(map);
									}
								}
							}

						}
					}

					// As for type "1", the order is fixed before iKeys is built so positions line
					// up.
					tempItems = jsonSort(tempItems, "sort");
					items.addAll(tempItems);

					Iterator<Map<String, String>> sl_keys = items.iterator();

					int keyIndex = items.size();
					iKeys = new String[keyIndex];
					iValues = new String[keyIndex];
					int itmIndex = 0;

					while (sl_keys.hasNext()) {
						Map<String, String> dDiag = sl_keys.next();
						iKeys[itmIndex] = dDiag.get("key");
						iValues[itmIndex] = dDiag.get("title");
						itmIndex++;
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			genListView(level);
		}

		//學校
		if (maptree_type.equals("3")) {
			items.clear();
			JSONArray jArray;
			try {
				Iterator<?> keyIterator;
				if (level == 1) {
					jArray = new JSONArray(json);
					object = jArray.optJSONObject(0);

				} else if (level == 2) {
					jArray = new JSONArray(json);
					object = jArray.optJSONObject(1);
				}

				keyIterator = object.keys();

				// Level-1 branch for type "3"; the "selected" flag checks whereMaptree_03_01.
				if(level != 2){

					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							goBack();
						}
					});

					tempItems = new ArrayList<Map<String, String>>();

					for (int row = 0; row < area_keys.length; row++) {
						for (int col = 0; col < area_keys[row].length; col++) {

							String key = area_keys[row][col];

							JSONObject val = object.optJSONObject(key);

							String title = "";
							title = val.optString("title");

							Map<String, String> map = new HashMap<String, String>();

							map.put("key", key);
							map.put("title", title);
							map.put("sort", val.optString("sort"));
							map.put("selected", Boolean.valueOf(whereMaptree_03_01.get(key) != null).toString());

							tempItems.add(map);
						}
					}
					items.addAll(tempItems);

					Iterator<Map<String, String>> sl_keys = items.iterator();

					int keyIndex = items.size();
					iKeys = new String[keyIndex];
					iValues = new String[keyIndex];
					int itmIndex = 0;

					while (sl_keys.hasNext()) {
						Map<String, String> dDiag = sl_keys.next();
						iKeys[itmIndex] = dDiag.get("key");
						iValues[itmIndex] = dDiag.get("title");
						itmIndex++;
					}
				} else{

					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							goBack(1);
						}
					});

					//第二層 學校
					tempItems = new ArrayList<Map<String, String>>();

					while (keyIterator.hasNext()) {
						String key = keyIterator.next().toString();

						//只加入選到的區域底下的學校
						if(target_1.equals(key)){
							JSONObject val = object.optJSONObject(key);

							// Same empty-parent handling as type "2": a toast, then a return to
							// level 1 after 1000 ms.
							if(val == null){
								Toast.makeText(getCont(), "沒有項目，返回上一層", Toast.LENGTH_SHORT).show();
								goBackRunnable  backRunnable = new goBackRunnable(1);
								Handler mHandler = new Handler();
								mHandler.postDelayed(backRunnable, 1000);
							} else{
								Iterator<?> iKeys2 = val.keys();

								while (iKeys2.hasNext()) {
									key = iKeys2.next().toString();
									JSONObject val2 = val.optJSONObject(key);

									String title = val2.optString("title");
									if(!title.contains("全部")){
										Map<String, String> map = new HashMap<String, String>();
										map.put("key", key);
										map.put("title", title);
										map.put("sort", val2.optString("sort"));
										// The flag mirrors whether the leaf key is in
										// whereMaptree_03_02.
										map.put("selected", Boolean.valueOf(whereMaptree_03_02.get(key) != null).toString());
										tempItems.add(map);
									}
								}
							}
						}
					}

					tempItems = jsonSort(tempItems, "sort");
					items.addAll(tempItems);

					Iterator<Map<String, String>> sl_keys = items.iterator();

					int keyIndex = items.size();
					iKeys = new String[keyIndex];
					iValues = new String[keyIndex];
					int itmIndex = 0;

					while (sl_keys.hasNext()) {
						Map<String, String> dDiag = sl_keys.next();
						iKeys[itmIndex] = dDiag.get("key");
						iValues[itmIndex] = dDiag.get("title");
						itmIndex++;
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			genListView(level);
		}
	}

	/**
	 * Binds items to a group adapter at level 1 or a selectable leaf adapter at level 2, sets the
	 * matching click handler, then shows the list. The list stays hidden while the adapter is
	 * swapped.
	 */
	private void genListView(final int currentLevel) {
		closeLoading();

		listV.setVisibility(View.GONE);

		//捷運列表
		if (maptree_type.equals("1")){
			if (currentLevel != 2) {
				// The group adapter also receives the type's array of chosen leaf keys filled in
				// init.
				myAdap = new MyBaseAdapterParttime_0(getCont(), items, Maptree_keys_mrt,
				    R.layout.item_maptree_0, new String[]{"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title});

				// A group click starts a new Maptree at level 2 carrying the clicked key and
				// title, then finishes this instance, so each level is a separate instance.
				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {

						String _key = iKeys[position];
						String _title = iValues[position];

						Intent intent = new Intent(getCont(), Maptree.class);
						Bundle bundle = new Bundle();

						bundle.putInt("level", 2);

						bundle.putString("target_1", target_1);
						bundle.putString("target_1name", target_1name);
						// Type "1" keeps the incoming target_1 and puts the clicked key in
						// target_2, which getList's level-2 branch matches on.
						bundle.putString("target_2", _key);
						bundle.putString("target_2name", _title);
						bundle.putBoolean("search_up", search_up);
						// sel_name becomes the title of the level-2 screen.
						bundle.putString("sel_name", _title);
						bundle.putString("KEYTYPE", keyType);
						bundle.putString("maptree_type", maptree_type);
						bundle.putInt("BACK_ACT", getLayout());
						bundle.putString("keyword", keyword);

						//列表位置
						bundle.putInt("lvChildTop", lvChildTop);
						bundle.putInt("mPosition", mPosition);						

						//轉出去之前先把where資料丟進去
						bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
						bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
						bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
						bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
						bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
						bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
						bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

						bundle.putSerializable("whereMaptree_01_01_tmp", whereMaptree_01_01_tmp);
						bundle.putSerializable("whereMaptree_01_02_tmp", whereMaptree_01_02_tmp);
						bundle.putSerializable("whereMaptree_01_03_tmp", whereMaptree_01_03_tmp);
						bundle.putSerializable("whereMaptree_02_01_tmp", whereMaptree_02_01_tmp);
						bundle.putSerializable("whereMaptree_02_02_tmp", whereMaptree_02_02_tmp);
						bundle.putSerializable("whereMaptree_03_01_tmp", whereMaptree_03_01_tmp);
						bundle.putSerializable("whereMaptree_03_02_tmp", whereMaptree_03_02_tmp);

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
				// The leaf adapter also receives sel_name. Its isSelected map, keyed by row key,
				// is what the toggle below reads and writes.
				myBaseAdap = new MyBaseAdapterParttime(getCont(), items,
				    R.layout.item_maptree, new String[]{"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title}, sel_name);

				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
						// The key comes from iKeys by position, and the title from the clicked
						// row's text view.
						String key = String.valueOf(iKeys[position]);
			            String title = ((TextView) arg1.findViewById(R.id.txtv_base_title)).getText().toString();

						// Selecting a new station is refused with a toast once whereMaptree_01_03
						// already holds 5 keys, while unselecting stays allowed. For example, with
						// 5 chosen, tapping an unchecked row only shows the toast, and tapping a
						// checked one removes it.
						if(myBaseAdap.isSelected.get(key) == false && whereMaptree_01_03.size() >= 5){
							showToast("捷運條件已經五個了，請先刪除其他選項");
						}else{
				            
				            // The flag flips first, and the maps are then updated from the new
				            // value.
				            myBaseAdap.isSelected.put(key, !myBaseAdap.isSelected.get(key));

				            // 狀态发生变化通知适配器
				            myBaseAdap.notifyDataSetChanged();

				            // On unselect the station leaves the leaf map. If no row in this
				            // adapter is still checked, the line (target_2) leaves
				            // whereMaptree_01_02, and if that leaves no lines, target_1 leaves
				            // whereMaptree_01_01.
				            if(myBaseAdap.isSelected.get(key) == false){
				            	whereMaptree_01_03.remove(key);

								Boolean selectFinded = false;
								for (Object o1 : myBaseAdap.isSelected.keySet()) {
									Boolean bSelected = Boolean.valueOf(myBaseAdap.isSelected.get(o1).toString());

									if(bSelected){
										selectFinded = true;
										break;
									}
								}

								if(!selectFinded){
									whereMaptree_01_02.remove(target_2);
									if(whereMaptree_01_02.size() == 0){
										whereMaptree_01_01.remove(target_1);
									}
								}

				            }else{
				            	// On select the station is added, and its line and group are put
				            	// only when missing, so an existing entry is not rewritten.
				            	whereMaptree_01_03.put(key, title);

				            	if(whereMaptree_01_01.get(target_1) == null)
				            		whereMaptree_01_01.put(target_1, target_1name);

				            	if(whereMaptree_01_02.get(target_2) == null)
				            		whereMaptree_01_02.put(target_2, target_2name);
				            }

						}

						// The counter is refreshed after every tap, including a refused one.
						subTitleReplace();
					}
				});

				listV.setAdapter(myBaseAdap);

			}
		}

		//商圈
		if (maptree_type.equals("2")){
			if (currentLevel != 2) {
				// Same group-list setup as type "1", but with the shopping-area key array.
				myAdap = new MyBaseAdapterParttime_0(getCont(), items, Maptree_keys_buy,
				    R.layout.item_maptree_0, new String[]{"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title});

				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {

						String _key = iKeys[position];
						String _title = iValues[position];

						Intent intent = new Intent(getCont(), Maptree.class);
						Bundle bundle = new Bundle();

						bundle.putInt("level", 2);

						// Types "2" and "3" put the clicked key in target_1, the value their
						// level-2 branch matches on.
						bundle.putString("target_1", _key);
						bundle.putString("target_1name", _title);
						bundle.putBoolean("search_up", search_up);
						bundle.putString("sel_name", _title);
						bundle.putString("KEYTYPE", keyType);
						bundle.putString("maptree_type", maptree_type);
						bundle.putInt("BACK_ACT", getLayout());
						bundle.putString("keyword", keyword);

						//列表位置
						bundle.putInt("lvChildTop", lvChildTop);
						bundle.putInt("mPosition", mPosition);

						//轉出去之前先把where資料丟進去
						bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
						bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
						bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
						bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
						bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
						bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
						bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

						bundle.putSerializable("whereMaptree_01_01_tmp", whereMaptree_01_01_tmp);
						bundle.putSerializable("whereMaptree_01_02_tmp", whereMaptree_01_02_tmp);
						bundle.putSerializable("whereMaptree_01_03_tmp", whereMaptree_01_03_tmp);
						bundle.putSerializable("whereMaptree_02_01_tmp", whereMaptree_02_01_tmp);
						bundle.putSerializable("whereMaptree_02_02_tmp", whereMaptree_02_02_tmp);
						bundle.putSerializable("whereMaptree_03_01_tmp", whereMaptree_03_01_tmp);
						bundle.putSerializable("whereMaptree_03_02_tmp", whereMaptree_03_02_tmp);

						bundle.putSerializable("whereLoc_01", whereLoc_01);
						bundle.putSerializable("whereLoc_02", whereLoc_02);

						intent.putExtras(bundle);
						startActivity(intent);
						finish();
						pageChange(2);
					}
				});

				listV.setAdapter(myAdap);
			}
			else{
				//底層，商圈
				myBaseAdap = new MyBaseAdapterParttime(getCont(), items,
				    R.layout.item_maptree, new String[]{"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title}, sel_name);

				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
						String key = String.valueOf(iKeys[position]);
			            String title = ((TextView) arg1.findViewById(R.id.txtv_base_title)).getText().toString();

						// The limit is 5 keys in whereMaptree_02_02; only adding a new key is
						// refused.
						if(myBaseAdap.isSelected.get(key) == false && whereMaptree_02_02.size() >= 5){
							showToast("商圈條件已經五個了，請先刪除其他選項");
						}else{
				            myBaseAdap.isSelected.put(key, !myBaseAdap.isSelected.get(key));

				            // 狀态发生变化通知适配器
				            myBaseAdap.notifyDataSetChanged();

				            // On unselect the leaf is removed, and when no row here is still
				            // checked, target_1 leaves whereMaptree_02_01; type "2" uses only two
				            // map levels.
				            if(myBaseAdap.isSelected.get(key) == false){
				            	whereMaptree_02_02.remove(key);

								Boolean selectFinded = false;
								for (Object o1 : myBaseAdap.isSelected.keySet()) {
									Boolean bSelected = Boolean.valueOf(myBaseAdap.isSelected.get(o1).toString());

									if(bSelected){
										selectFinded = true;
										break;
									}
								}

								if(!selectFinded){
									whereMaptree_02_01.remove(target_1);
								}

				            }else{
				            	// On select the leaf is added, and the area entry is put only when
				            	// it is missing.
				            	whereMaptree_02_02.put(key, title);

				            	if(whereMaptree_02_01.get(target_1) == null)
				            		whereMaptree_02_01.put(target_1, target_1name);
				            }

						}

						subTitleReplace();
					}
				});

				listV.setAdapter(myBaseAdap);
			}
		}

		//學校列表
		if (maptree_type.equals("3")){
			if (currentLevel != 2) {
				myAdap = new MyBaseAdapterParttime_0(getCont(), items, Maptree_keys_school,
				    R.layout.item_maptree_0, new String[]{"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title});

				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {

						String _key = iKeys[position];
						String _title = iValues[position];

						Intent intent = new Intent(getCont(), Maptree.class);
						Bundle bundle = new Bundle();

						bundle.putInt("level", 2);

						// As with type "2", the clicked key becomes target_1 for the level-2
						// instance.
						bundle.putString("target_1", _key);
						bundle.putString("target_1name", _title);
						bundle.putBoolean("search_up", search_up);
						bundle.putString("sel_name", _title);
						bundle.putString("KEYTYPE", keyType);
						bundle.putString("maptree_type", maptree_type);
						bundle.putInt("BACK_ACT", getLayout());
						bundle.putString("keyword", keyword);

						//列表位置
						bundle.putInt("lvChildTop", lvChildTop);
						bundle.putInt("mPosition", mPosition);

						//轉出去之前先把where資料丟進去
						bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
						bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
						bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
						bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
						bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
						bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
						bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

						bundle.putSerializable("whereMaptree_01_01_tmp", whereMaptree_01_01_tmp);
						bundle.putSerializable("whereMaptree_01_02_tmp", whereMaptree_01_02_tmp);
						bundle.putSerializable("whereMaptree_01_03_tmp", whereMaptree_01_03_tmp);
						bundle.putSerializable("whereMaptree_02_01_tmp", whereMaptree_02_01_tmp);
						bundle.putSerializable("whereMaptree_02_02_tmp", whereMaptree_02_02_tmp);
						bundle.putSerializable("whereMaptree_03_01_tmp", whereMaptree_03_01_tmp);
						bundle.putSerializable("whereMaptree_03_02_tmp", whereMaptree_03_02_tmp);

						bundle.putSerializable("whereLoc_01", whereLoc_01);
						bundle.putSerializable("whereLoc_02", whereLoc_02);

						intent.putExtras(bundle);
						startActivity(intent);
						finish();
						pageChange(2);
					}
				});

				listV.setAdapter(myAdap);
			}
			else{
				//底層，學校
				myBaseAdap = new MyBaseAdapterParttime(getCont(), items,
				    R.layout.item_maptree, new String[]{"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title}, sel_name);

				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
						String key = String.valueOf(iKeys[position]);
			            String title = ((TextView) arg1.findViewById(R.id.txtv_base_title)).getText().toString();

						// The limit is 5 keys in whereMaptree_03_02; only adding a new key is
						// refused.
						if(myBaseAdap.isSelected.get(key) == false && whereMaptree_03_02.size() >= 5){
							showToast("學校條件已經五個了，請先刪除其他選項");
						}else{
				            myBaseAdap.isSelected.put(key, !myBaseAdap.isSelected.get(key));

				            // 狀态发生变化通知适配器
				            myBaseAdap.notifyDataSetChanged();

				            // On unselect the school is removed, and when no row here is still
				            // checked, target_1 leaves whereMaptree_03_01.
				            if(myBaseAdap.isSelected.get(key) == false){
				            	whereMaptree_03_02.remove(key);

								Boolean selectFinded = false;
								for (Object o1 : myBaseAdap.isSelected.keySet()) {
									Boolean bSelected = Boolean.valueOf(myBaseAdap.isSelected.get(o1).toString());

									if(bSelected){
										selectFinded = true;
										break;
									}
								}

								if(!selectFinded){
									whereMaptree_03_01.remove(target_1);
								}

				            }else{
				            	// On select the school is added, and its area entry is put only
				            	// when it is missing.
				            	whereMaptree_03_02.put(key, title);

				            	if(whereMaptree_03_01.get(target_1) == null)
				            		whereMaptree_03_01.put(target_1, target_1name);
				            }

						}

						subTitleReplace();
					}
				});

				listV.setAdapter(myBaseAdap);
			}
		}

		// The saved scroll spot is applied only at level 1 and only when mPosition is non-zero; a
		// position of 0 is skipped even if lvChildTop is not 0.
		listV.setVisibility(View.VISIBLE);
		if (mPosition != 0 && currentLevel == 1) {
	        //将列表定位到上一次浏览到的位置
	        listV.setSelectionFromTop(mPosition, lvChildTop);
	    }
	}

	/**
	 * Leaves the picker for Parttime without committing. The tmp snapshot maps are sent under the
	 * live map names, so Parttime gets the selections as they were on entry. The whereLoc maps
	 * pass through unchanged.
	 */
	private void goBack() {
		Intent intent = new Intent(getCont(), Parttime.class);
		Bundle bundle = new Bundle();

		bundle.putString("target_1", target_1);
		bundle.putString("target_1name", target_1name);
		bundle.putString("target_2", target_2);
		bundle.putString("target_2name", target_2name);
		bundle.putString("target_3", target_3);
		bundle.putString("target_3name", target_3name);
		bundle.putBoolean("search_up", search_up);
		bundle.putString("maptree_type", maptree_type);
		bundle.putString("keyword", keyword);

		//列表位置
		bundle.putInt("lvChildTop", lvChildTop);
		bundle.putInt("mPosition", mPosition);

		//直接回上層，所以拿堆疊裡的資料
		bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01_tmp );
		bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02_tmp );
		bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03_tmp );
		bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01_tmp );
		bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02_tmp );
		bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01_tmp );
		bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02_tmp );

		bundle.putSerializable("whereLoc_01", whereLoc_01);
		bundle.putSerializable("whereLoc_02", whereLoc_02);

		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		pageChange(20);
	}

	/**
	 * Restarts Maptree at to_level with the live maps, the snapshot maps and the saved scroll
	 * spot, so edits made at level 2 survive the step up. Passing sel_name "" makes init keep the
	 * type title.
	 */
	private void goBack(int to_level) {
		Intent intent = new Intent(getCont(), Maptree.class);
		Bundle bundle = new Bundle();

		bundle.putInt("level", to_level);

		bundle.putString("sel_name", "");//put a empty sub title
		bundle.putString("target_1", target_1);
		bundle.putString("target_1name", target_1name);
		bundle.putString("target_2", target_2);
		bundle.putString("target_2name", target_2name);
		bundle.putString("target_3", target_3);
		bundle.putString("target_3name", target_3name);
		bundle.putBoolean("search_up", search_up);
		bundle.putString("KEYTYPE", String.valueOf(keyType));
		bundle.putString("maptree_type", maptree_type);
		bundle.putString("keyword", keyword);

		//列表位置
		bundle.putInt("lvChildTop", lvChildTop);
		bundle.putInt("mPosition", mPosition);

		//轉出去之前先把where資料丟進去
		bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

		bundle.putSerializable("whereMaptree_01_01_tmp", whereMaptree_01_01_tmp);
		bundle.putSerializable("whereMaptree_01_02_tmp", whereMaptree_01_02_tmp);
		bundle.putSerializable("whereMaptree_01_03_tmp", whereMaptree_01_03_tmp);
		bundle.putSerializable("whereMaptree_02_01_tmp", whereMaptree_02_01_tmp);
		bundle.putSerializable("whereMaptree_02_02_tmp", whereMaptree_02_02_tmp);
		bundle.putSerializable("whereMaptree_03_01_tmp", whereMaptree_03_01_tmp);
		bundle.putSerializable("whereMaptree_03_02_tmp", whereMaptree_03_02_tmp);

		bundle.putSerializable("whereLoc_01", whereLoc_01);
		bundle.putSerializable("whereLoc_02", whereLoc_02);

		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		pageChange(1);
	}

	/**
	 * Accept button: returns to Parttime with the live maps, which commits every selection made in
	 * the picker; the snapshot maps are not sent.
	 */
	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent = new Intent(getCont(), Parttime.class);
			Bundle bundle = new Bundle();

			bundle.putBoolean("search_up", search_up);
			bundle.putString("target_1", target_1);
			bundle.putString("target_2", target_2);
			bundle.putString("target_3", target_2);
			bundle.putBoolean("search_up", search_up);
			bundle.putString("KEYTYPE", String.valueOf(keyType));
			bundle.putString("maptree_type", maptree_type);
			bundle.putString("keyword", keyword);

			//轉出去之前先把where資料丟進去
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
			pageChange(20);
		}
	};

	/**
	 * Wraps goBack(to_level) so it can be posted to a Handler; used with a 1000 ms delay when a
	 * level-2 parent has no children.
	 */
	class goBackRunnable implements Runnable{
		private int to_level;

		public goBackRunnable(int to_level){
			this.to_level = to_level;
		}

		@Override  
		public void run() {
			goBack(to_level);
		}
	}

	/**
	 * The back key mirrors the on-screen back button. Level 2 goes to level 1, level 3 to level 2,
	 * and any other level, 1 included, leaves through goBack() without committing. Returning true
	 * consumes the key, so the default handling does not run as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch(level){
				case 2:
					goBack(1);
					break;
				case 3:
					goBack(2);
					break;
				default:
					goBack();
					break;
			}
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
}
