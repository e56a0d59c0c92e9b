/*
 * Runs a two-level, multi-select location picker: level 1 lists region rows built from area_keys
 * and the first object of the JSON array in location.json, and tapping a row restarts this same
 * activity at level 2, where the children of that code are listed from the array's second object
 * with tick boxes. The chosen parent codes live in whereLoc_01 and the chosen child codes in
 * whereLoc_02, and every restart passes both through Intent extras. Accept returns the current
 * maps to Search or Parttime. Leaving from level 1 by back instead returns the _tmp snapshots
 * taken on first entry, so the edits are dropped. The "search"/"loctmp" preference records whether
 * that snapshot has been taken, and both exits clear it.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapterLocSel_2;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_3;

public class LocSel_multi_new extends AppPublic {
	/**
	 * Passed to getJson in init; getList parses the returned text as a JSON array.
	 */
	private String fileName = "location.json";
	
	/**
	 * Depth shown: 2 lists the children of sel_code, and getList builds the region list for any
	 * other value. It is read from the "level" extra, which Bundle.getInt returns as 0 when
	 * absent.
	 */
	private int level = 1;
	private Boolean search_up;
    /**
     * The level-1 row that was tapped, received as "sel_name" and "target_1". At level 2, sel_code
     * picks the child JSON object and is the key written into whereLoc_01.
     */
    private String sel_name = "";
    private String sel_code = "";
	/**
	 * Template whose "[X]" placeholder subTitleReplace fills with the number of entries in
	 * whereLoc_02.
	 */
	private String subTitle = "";
	private TextView txtv_selTitle;
	
    private String keyType;
    private String maptree_type;
    private String keyword;
	
	/**
	 * The whereMaptree maps are never read or changed here. They are only forwarded in every
	 * outgoing Intent so the calling screen gets them back.
	 */
	private HashMap<String, String> whereMaptree_01_01;
	private HashMap<String, String> whereMaptree_01_02;
	private HashMap<String, String> whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01;
	private HashMap<String, String> whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01;
	private HashMap<String, String> whereMaptree_03_02;
	
	/**
	 * whereLoc_01 maps parent code to name for parents with a chosen child. whereLoc_02 maps child
	 * code to title, and its size is the count in the subtitle.
	 */
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;
	/**
	 * Copies of both maps taken when the picker is first entered. They are forwarded between
	 * levels and returned by goBack() so that leaving without accepting restores them.
	 */
	private HashMap<String, String> whereLoc_01_tmp;
	private HashMap<String, String> whereLoc_02_tmp;
	
	private Boolean is_parttime;

	/**
	 * Adapter rows, each a map with "key", "title", "sort" and "selected" (the string "true" or
	 * "false"). They are rebuilt by getList.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private List<Map<String, String>> tempItems;
	private MyBaseAdapterLocSel_2 myAdap;
	private MyBaseAdapterLocSel_3 myBaseAdap;
		
	private String keyWord;
	
    private String json;
    private ListView listV;
    /**
     * Level-1 rows in display order. Codes starting with "3001" are looked up directly, and the
     * others under their first four characters (plus its "list" object when longer than four).
     * init swaps in area_keys2, which has only the first five groups, when is_parttime is set.
     */
    String[][] area_keys = 
    	{
    	{"3001001", "3001002", "3001003", "3001025", "3001004", "3001019"}
    	,{"3001005", "3001010", "3001015", "3001012", "3001017"}
    	,{"3001009", "3001006", "3001026", "3001013", "3001014"}
    	,{"3001016", "3001018", "3001020"}
    	,{"3001022", "3001021", "3001023", "3001024"}
    	,{"3002", "3002006", "3002007", "3002004", "3002010"}
    	,{"3003", "3004", "3005", "3006", "3007", "3008"}
    	};
    
    String[][] area_keys2 = 
    	{
    	{"3001001", "3001002", "3001003", "3001025", "3001004", "3001019"}
    	,{"3001005", "3001010", "3001015", "3001012", "3001017"}
    	,{"3001009", "3001006", "3001026", "3001013", "3001014"}
    	,{"3001016", "3001018", "3001020"}
    	,{"3001022", "3001021", "3001023", "3001024"}
    	};
    
    String[] area_title = 
    	{
    	"北部", "中部", "南部", "東部", "離島地區"
    	};
	
    /**
     * Parallel to items: index p holds the key and title of list position p, which the click
     * handlers use to map a tapped position to its code.
     */
    private String[] iKeys;
    private String[] iValues;
    
    /**
     * Level-1 scroll position (first visible row and its top offset). It is carried through extras
     * so genListView can restore it after returning from level 2.
     */
    private int mPosition = 0;
	private int lvChildTop = 0;
	
	/**
	 * When scrolling stops (state 0) and chkConnection() is true, captures the position at level 1
	 * only, then writes the current values to the "loc" preferences at every level.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			// 記錄第一層列表的捲動位置
			// scrollState = 0 才做動作
			if(scrollState==0 && chkConnection())
			{
				View childItem = view.getChildAt(0);
				
				if(level==1)
				{
					mPosition = view.getFirstVisiblePosition();
					lvChildTop = childItem == null? 0 : childItem.getTop();
				}
				
				setPreferences("loc", "mPosition", ""+mPosition);
				setPreferences("loc", "lvChildTop", ""+lvChildTop);
			}
			
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
		}
	
	};
	
	/**
	 * Starts at 0 and becomes 1 when the first "上海市" child is seen. After that, every remaining
	 * child is skipped when sel_code is "3002004", and later "上海市" rows get no title.
	 */
	private int loc_sp = 0;
	
	/**
	 * Non-empty keys of whereLoc_02, filled from index 0 in init and handed to the level-1
	 * adapter. Unfilled slots stay null.
	 */
	private String[] sel_key = new String[10];
	
    /**
     * Accept: clears "loctmp" so the next entry takes a new snapshot, then returns the live
     * whereLoc_01/whereLoc_02 (not the snapshots) plus the forwarded search state to Parttime or
     * Search, and finishes this activity.
     */
    private View.OnClickListener btn_save = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			setPreferences("search", "loctmp", "");
			Intent intent;
			if(is_parttime)
			{
				intent = new Intent(getCont(), Parttime.class);
			}
			else
			{
				intent = new Intent(getCont(), Search.class);
			}
			
			
			Bundle bundle = new Bundle();
			bundle.putBoolean("search_up", search_up);
			bundle.putString("KEYTYPE", String.valueOf(keyType));
			bundle.putString("maptree_type", maptree_type);
			bundle.putString("keyword", keyword);
			bundle.putBoolean("is_parttime", is_parttime);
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_loc_sel_multi_new, getIntent());
		
		
		// Reads "keyWord"; onResume later overwrites keyWord from the "keyword" extra.
		Bundle b = getIntent().getExtras();
		if (b != null) 
		{
			keyWord = b.getString("keyWord");
		}
		
		init();
	}

	private void init() 
	{
		listV = (ListView) this.findViewById(R.id.list_Loc);
		
    	// The accept button reuses btn_to_login, which comes from the AppPublic base class.
    	btn_to_login.setVisibility(View.VISIBLE);
    	btn_to_login.setText(R.string.btn_accept);
    	btn_to_login.setOnClickListener(btn_save);
    			
    	
    	// The loading dialog is closed by genListView once the list is built, or directly below
    	// when there are no extras.
    	showLoading(getCont(), R.string.alt_loading);

		subTitle = getResources().getString(R.string.txtv_location_sel);
		
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
    	
    	Bundle b = getIntent().getExtras();
		
		// Start with empty maps so later code never meets null, even when the extras lack some of
		// them.
		whereMaptree_01_01 = new HashMap<String, String>();
		whereMaptree_01_02 = new HashMap<String, String>();
		whereMaptree_01_03 = new HashMap<String, String>();
		
		whereMaptree_02_01 = new HashMap<String, String>();
		whereMaptree_02_02 = new HashMap<String, String>();
		whereMaptree_03_01 = new HashMap<String, String>();
		whereMaptree_03_02 = new HashMap<String, String>();
		
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		whereLoc_01_tmp = new HashMap<String, String>();
		whereLoc_02_tmp = new HashMap<String, String>();

		is_parttime = false;
		
		if (b != null) 
		{
			keyType = b.getString("KEYTYPE");
			level = b.getInt("level");
			sel_code = b.getString("target_1");
			sel_name = b.getString("sel_name");
			search_up = b.getBoolean("search_up");
			is_parttime = b.getBoolean("is_parttime");
			// Part-time mode drops the last two level-1 groups.
			if(is_parttime)
			{
				area_keys = area_keys2;
			}
			
			lvChildTop = b.getInt("lvChildTop");
			mPosition = b.getInt("mPosition");
			
			maptree_type = b.getString("maptree_type");
			keyword = b.getString("keyword");
			
			
			//多選要的參數
			if(b.getSerializable("whereMaptree_01_01") != null)
			{
				whereMaptree_01_01 = (HashMap<String, String>) b.getSerializable("whereMaptree_01_01");
			}
			if(b.getSerializable("whereMaptree_01_02") != null)
			{
				whereMaptree_01_02 = (HashMap<String, String>) b.getSerializable("whereMaptree_01_02");
			}
			if(b.getSerializable("whereMaptree_01_03") != null)
			{
				whereMaptree_01_03 = (HashMap<String, String>) b.getSerializable("whereMaptree_01_03");
			}
			
			if(b.getSerializable("whereMaptree_02_01") != null)
			{
				whereMaptree_02_01 = (HashMap<String, String>) b.getSerializable("whereMaptree_02_01");
			}
			if(b.getSerializable("whereMaptree_02_02") != null)
			{
				whereMaptree_02_02 = (HashMap<String, String>) b.getSerializable("whereMaptree_02_02");
			}
			
			if(b.getSerializable("whereMaptree_03_01") != null)
			{
				whereMaptree_03_01 = (HashMap<String, String>) b.getSerializable("whereMaptree_03_01");
			}
			if(b.getSerializable("whereMaptree_03_02") != null)
			{
				whereMaptree_03_02 = (HashMap<String, String>) b.getSerializable("whereMaptree_03_02");
			}
			
			if(b.getSerializable("whereLoc_01") != null)
			{
				whereLoc_01 = (HashMap<String, String>) b.getSerializable("whereLoc_01");
			}
			if(b.getSerializable("whereLoc_02") != null)
			{
				whereLoc_02 = (HashMap<String, String>) b.getSerializable("whereLoc_02");
			}
			if(b.getSerializable("whereLoc_01_tmp") != null)
			{
				whereLoc_01_tmp = (HashMap<String, String>) b.getSerializable("whereLoc_01_tmp");
			}
			if(b.getSerializable("whereLoc_02_tmp") != null)
			{
				whereLoc_02_tmp = (HashMap<String, String>) b.getSerializable("whereLoc_02_tmp");
			}
			
			
			// Only on first entry (preference empty): mark it and copy both maps with the copy
			// constructor, so later edits to whereLoc_01/02 leave the snapshot untouched. Level
			// restarts keep the "1" flag and receive the snapshots through the _tmp extras
			// instead.
			if(getPreferencesString("search", "loctmp").equals(""))
			{
	    		setPreferences("search", "loctmp", "1");
	    		whereLoc_01_tmp = new HashMap<String, String>(whereLoc_01);
	    		whereLoc_02_tmp = new HashMap<String, String>(whereLoc_02);
			}
    		
			// Copies each non-empty key of whereLoc_02 into sel_key in map iteration order.
			// skipIds only serves to test whether any such key exists.
			StringBuilder skipIds = new StringBuilder();
			int index = 0;
			for (Object key : whereLoc_02.keySet()) {
				Log.d("shawn50","211 key:" + key);
				if(!key.equals(""))
				{
					Log.d("shawn50","213 in");
					sel_key[index] = ""+key;
					skipIds.append(key);
					index++;
				}
			}
			
			// If whereLoc_02 held no non-empty key, it is replaced by an empty map. For example
			// {"": x} becomes {} and the count shows 0.
			if(skipIds.toString().equals(""))
			{
				whereLoc_02   = new HashMap<String, String>();
			}
			
			// Only reached with extras, so the list is built only when an Intent bundle exists.
			json  = getJson(fileName);
			getList();
			
		}
		else
		{
			closeLoading();
		}
		
		subTitleReplace();
		
        ((LinearLayout) findViewById(R.id.alreadySelect)).setOnClickListener(new View.OnClickListener()
        {
			// Clear-all: empties both selection maps, unticks every row key in whichever adapter
			// belongs to the current level, redraws, and resets the count.
			@Override
			public void onClick(View v) 
			{
				whereLoc_01.clear();
				whereLoc_02.clear();
				
				if(level == 2)
				{
					for(String sk : iKeys)
					{
						myBaseAdap.isSelected.put(String.valueOf(sk), false);
					}
					myBaseAdap.notifyDataSetChanged();
				}
				
				if(level == 1)
				{
					// Exceptions from resetting the level-1 ticks are printed, and the redraw
					// still runs.
					try {
						for(String sk : iKeys)
						{
							myAdap.isSelected.put(String.valueOf(sk), false);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					myAdap.notifyDataSetChanged();
				}
				
				subTitleReplace();
			}
		});
	}
	
	private void subTitleReplace()
	{
		// String.replace swaps every "[X]"; for example, with three entries in whereLoc_02 each
		// "[X]" becomes "3".
		String txt = subTitle.replace("[X]", String.valueOf(whereLoc_02.size()));
		txtv_selTitle.setText(txt);
	}
	
	private void getList()
	{
		listV.setOnScrollListener(scrollListener);

		
		// Cleared first so a rebuild does not append a duplicate set of rows.
		items.clear();
    	try
		{
    		
    		JSONObject obj;
    		KLog.d("shawn5566", "json:"+json);
    		
    		// Array element 0 holds level-1 data; element 1 holds children keyed by parent code.
    		if(level == 1)
			{
				obj = new JSONArray(json).optJSONObject(0);
			}
			else if(level==2)
			{
				obj = new JSONArray(json).optJSONObject(1);
			}
			else
			{
				obj = null;
			}
			
			obj.keys();
    		
			
			//第二層：所選地區底下的區域
			if(level == 2)
			{
				// At level 2 the title bar shows the parent's name, which is also saved under
				// "locsel".
				txtv_title.setText(sel_name);
				setPreferences("locsel", "sel_name", sel_name);
				
				// Back at level 2 restarts the activity at level 1 with the current selections.
				btn_back.setOnClickListener(new View.OnClickListener() {
	
					public void onClick(View v) {
						goBack(1);
					}
				});
				
				tempItems = new ArrayList<Map<String, String>>();
				
				KLog.d("shawn5569", "sel_code:"+sel_code);
				KLog.json("shawn5569", "obj:"+obj.optJSONObject(sel_code));
				
				JSONObject objtmp = obj.optJSONObject(sel_code);
				
				// This code yields one row for the code itself, ticked when whereLoc_02 holds that
				// code or an empty key.
				if(sel_code.equals("3001024"))
				{
					Map<String, String> map = new HashMap<String, String>();
					
					map.put("key", "3001024");
					map.put("title", "其它離島全區");
					map.put("sort", "0");
					
					boolean is = false;
					
					if(whereLoc_02.get("3001024") != null)
					{
				      is = true;
					} 
					else if(whereLoc_02.get("") != null)
					{
					   is = true;
					}
					
					map.put("selected", String.valueOf(is));
			
					tempItems.add(map);
				}
				else
				{
					Iterator<?> it = objtmp.keys();
					while(it.hasNext())
					{
						String key = it.next().toString();
						
						
						// These four child keys are always skipped. Under parent "3002", four more
						// are skipped because they are rows of their own at level 1 in area_keys.
						if("3001004002".equals(key) || "3001011001".equals(key) || "3001007001".equals(key) || "3001009001".equals(key))
						{
							continue;
						}
						if("3002".equals(sel_code) && ("3002006".equals(key) || "3002007".equals(key) || "3002004".equals(key) || "3002010".equals(key)))
						{
							continue;
						}
						
						if("3002004".equals(sel_code) && loc_sp==1)
						{
							continue;
						}
						
						JSONObject obj2 = objtmp.optJSONObject(key);
						String title = obj2.optString("title");
						
						Map<String, String> map = new HashMap<String, String>();
						
						map.put("key", key);
						// Some child titles are renamed; several become the parent name plus "全區",
						// the suffix the click handler treats as the whole-area row.
						if(title.equals("全區"))
						{
							map.put("title", sel_name+"全區");
						}
						else if(title.equals("全部"))
						{
							map.put("title", sel_name+"全區");
						}
						else if(title.equals("大陸地區全區"))
						{
							map.put("title", "中國全區");
						}
						else if(title.equals("其它亞洲地區"))
						{
							map.put("title", "亞洲全區");
						}
						else if(title.equals("大洋洲地區"))
						{
							map.put("title", "大洋洲全區");
						}
						else if(title.equals("上海市"))
						{
							if(loc_sp==0)
							{
								map.put("title", "上海市全區");
								loc_sp++;
							}
						}
						else if(title.equals("大洋洲地區")
								|| title.equals("廣東省")
								|| title.equals("福建省")
								|| title.equals("江蘇省")
								)
						{
							if(sel_code.length() > 4)
							{
								map.put("title", sel_name+"全區");
							}
							else
							{
								map.put("title", title);
							}
						}
						else
						{
							map.put("title", title);
						}
						map.put("sort", obj2.optString("sort"));
						
						boolean is = false;
						
						// Tick rules in order. First, the "001" sibling of the key's 7-character
						// prefix is chosen: key "3001005003" checks "3001005001". Next come the
						// cross-linked prefixes 3001007→3001005001, 3001008→3001009001,
						// 3001009→3001008001 and 3001011→3001006001, each falling back to the key
						// itself. Then the 4-character prefix plus "001" (such as "3002001")
						// counts, except under the four listed parents. Otherwise the key itself
						// must be in whereLoc_02.
						if(whereLoc_02.get(key.substring(0,7)+"001") != null)
						{
					      is = true;
						} 
						else if(key.substring(0, 7).equals("3001007"))
						{
							if(whereLoc_02.get("3001005001") != null)
							{
						      is = true;
							}
							else
							{
						      is = (whereLoc_02.get(key) != null);
							}
						}
						else if(key.substring(0, 7).equals("3001008"))
						{
							if(whereLoc_02.get("3001009001") != null)
							{
						      is = true;
							}
							else
							{
						      is = (whereLoc_02.get(key) != null);
							}
						}
						else if(key.substring(0, 7).equals("3001009"))
						{
							if(whereLoc_02.get("3001008001") != null)
							{
						      is = true;
							}
							else
							{
						      is = (whereLoc_02.get(key) != null);
							}
						}
						else if(key.substring(0, 7).equals("3001011"))
						{
							if(whereLoc_02.get("3001006001") != null)
							{
						      is = true;
							}
							else
							{
						      is = (whereLoc_02.get(key) != null);
							}
						}
						else if(whereLoc_02.get(key.substring(0,4)+"001") != null && !sel_code.equals("3002006") && !sel_code.equals("3002010") && !sel_code.equals("3002007") && !sel_code.equals("3002004"))
						{
							is = true;
						}
						else
						{
					      is = (whereLoc_02.get(key) != null);
						}
						
						map.put("selected", String.valueOf(is));
				
						tempItems.add(map);
					}
				}
				

       		 	// Level-2 rows are ordered by jsonSort on "key"; level-1 rows keep area_keys
       		 	// order.
       		 	tempItems = jsonSort(tempItems, "key");
				items.addAll(tempItems);
				
				// Filled in items order so that iKeys[p]/iValues[p] match list position p.
				int i = 0;
				Iterator<Map<String, String>> lt = items.iterator();
	    		int arraySize = items.size();
	    		iKeys = new String[arraySize];
	            iValues = new String[arraySize];
				
				while (lt.hasNext()) {
		            Map<String, String> map =  lt.next();
		            iKeys[i] = map.get("key");
		            iValues[i] = map.get("title");
		            i++;
		        }
				
			}
			else
			//第一層：各地區
			{
				// Back at level 1 leaves the picker through goBack(), which returns the snapshots.
				btn_back.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						goBack();
					}
				});
				
				tempItems = new ArrayList<Map<String, String>>();
				
				KLog.d("shawn5569", "objtmp:"+obj);
				
				 for (String[] area_keys2 : area_keys)
		    		{
						for(String key2 : area_keys2)
						{
							JSONObject obj2;
							// Lookup examples: "3001001" is obj["3001001"], "3003" is obj["3003"],
							// and "3002006" is obj["3002"]["list"]["3002006"].
							if(!key2.substring(0, 4).equals("3001"))
							{
								if(key2.length() > 4)
								{
									obj2 = obj.optJSONObject(key2.substring(0, 4)).optJSONObject("list").optJSONObject(key2);
								}
								else
								{
									obj2 = obj.optJSONObject(key2.substring(0, 4));
								}
							}
							else
							{
								obj2 = obj.optJSONObject(key2);
							}
							
							String title = obj2.optString("title");
							
							Map<String, String> map = new HashMap<String, String>();
							
							map.put("key", key2);
							
							// Two region titles are shortened for display.
							if(title.equals("其它亞洲"))
							{
								title = "亞洲";
							}
							else if(title.equals("大洋洲區"))
							{
								title = "大洋洲";
							}
							
							map.put("title", title);
							map.put("sort", obj2.optString("sort"));
							
							// Level-1 ticks come from whereLoc_01. A code outside "3001" that ends
							// in "001" is checked under its 4-character prefix (for example
							// "3002001" → "3002"), and every other code is checked as is.
							if(!key2.startsWith("3001"))
							{
								if(key2.endsWith("001"))
								{
									String key2a = key2.substring(0, 4);
									
									boolean is = (whereLoc_01.get(key2a) != null);
									
									map.put("selected", String.valueOf(is));
							
									tempItems.add(map);
								}
								else
								{
									boolean is = (whereLoc_01.get(key2) != null);
									
									map.put("selected", String.valueOf(is));
							
									tempItems.add(map);
								}
							}
							else
							{
								boolean is = (whereLoc_01.get(key2) != null);
								
								map.put("selected", String.valueOf(is));
						
								tempItems.add(map);
							}

						}
		    		}
				 
				 items.addAll(tempItems);
				
				int i = 0;
				Iterator<Map<String, String>> lt = items.iterator();
	    		int arraySize = items.size();
	    		iKeys = new String[arraySize];
	            iValues = new String[arraySize];
				
				while (lt.hasNext()) {
		            Map<String, String> map =  lt.next();
		            iKeys[i] = map.get("key");
		            iValues[i] = map.get("title");
		            i++;
		        }
			}
			
			
		} 
		catch (JSONException e)
		{
			// JSON errors are only printed; genListView still runs with whatever rows were added.
			e.printStackTrace();
		}
		
		genListView(level);
	}
	
	private void genListView(int lvl)
	{
		// The list is hidden while its adapter and click handler are replaced, and shown again at
		// the end.
		closeLoading();
		listV.setVisibility(View.GONE);
		// Any level other than 2 gets the region adapter, which also receives sel_key.
		if(lvl != 2)
		{
			myAdap = new MyBaseAdapterLocSel_2(
					getCont(),
					items, 
					sel_key,
					R.layout.item_maptree_0, 
					new String[] {"key" , "title", },
					new int[] {R.id.txtv_key, R.id.txtv_base_title, }
			       );
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				// Tapping a region restarts this activity at level 2 with that code and name,
				// forwarding the selections, the snapshots and the scroll position. The later
				// "keyword" put (keyWord) overwrites the earlier one.
				public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
					//最上層點擊到子層
					String sel_code = iKeys[pos];
					String sel_name = iValues[pos];
					
					Intent intent = new Intent(getCont(), LocSel_multi_new.class);
					Bundle bundle = new Bundle();
					bundle.putInt("level", 2);
					bundle.putString("target_1", sel_code);
					bundle.putString("target_1name", sel_name);
					bundle.putBoolean("search_up", search_up);
					bundle.putString("sel_name", sel_name);
					bundle.putString("KEYTYPE", keyType);
					bundle.putString("maptree_type", maptree_type);
					bundle.putString("keyword", keyword);
					bundle.putBoolean("is_parttime", is_parttime);
					bundle.putString("keyword", keyWord);
					bundle.putInt("BACK_ACT", getLayout());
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
					bundle.putSerializable("whereLoc_01_tmp", whereLoc_01_tmp);
					bundle.putSerializable("whereLoc_02_tmp", whereLoc_02_tmp);
					
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
					
					pageChange(2);
				}
			});
			
			listV.setAdapter(myAdap);
		}
		else
		{
			// The level-2 adapter's isSelected map, keyed by row code, holds the tick state that
			// the handler below reads and writes.
			myBaseAdap = new MyBaseAdapterLocSel_3(
					getCont(),
					items, 
					R.layout.item_maptree, 
					new String[] {"key" , "title", },
					new int[] {R.id.txtv_key, R.id.txtv_base_title, }
			       );
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
				public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

					// The row title is read from the tapped view; the "全區" suffix tells the
					// whole-area row apart from the others.
					String key = String.valueOf(iKeys[pos]);
					TextView title = (TextView) v.findViewById(R.id.txtv_base_title);
					String titleS = title.getText().toString();
					
					//對號的多選
					if(myBaseAdap.isSelected.get(key))
					{
						//點中的是  全區, 將選取中的同層取消 
						if(titleS.endsWith("全區"))
						{
							whereLoc_01.remove(sel_code);
							
							
							for (String key2 : iKeys)
							{
								whereLoc_02.remove(String.valueOf(key2));
								myBaseAdap.isSelected.put(String.valueOf(key2), false);
							}
						}
						//點中的不是  全區
						else
						{
							//取消全區選項
							myBaseAdap.isSelected.put(key, false);
							// Unticking another row removes it. If the first row (the whole-area
							// entry after sorting) is still ticked, every row is cleared as well.
							whereLoc_02.remove(key);

							if(myBaseAdap.isSelected.get(String.valueOf(iKeys[0])))
							{
								for (String key2 : iKeys)
								{
									whereLoc_02.remove(String.valueOf(key2));
									myBaseAdap.isSelected.put(String.valueOf(key2), false);
								}
							}
							
							// When no row remains ticked, the parent entry is removed from
							// whereLoc_01 too.
							boolean cht = true;
							//清空的話將上層移除
							for (String key2 : iKeys)
							{
								if(myBaseAdap.isSelected.get(String.valueOf(key2)))
								{
									cht = false;
									break;
								}
							}
							
							//將上層移除
							if(cht)
							{	
								whereLoc_01.remove(sel_code);
							}
						}
						
					}
					//沒打勾多選項目
					else
					{
						//先將對應key加到上層
						//再將這一側key加到下層
						
						if(titleS.endsWith("全區"))
						{
							// The 10-entry cap is checked against whereLoc_02 before any change,
							// so at 10 entries even the whole-area tick is refused.
							if(whereLoc_02.size() >= 10)
							{
								showToastShort("地區條件已經10個了，請先刪除其他選項");
							}
							else
							{
								// Ticking "全區" ticks every row but stores only iKeys[0] in
								// whereLoc_02. For example, three ticked children collapse to one
								// entry, with "全區" stripped from the names.
								for (String key2 : iKeys)
								{
									whereLoc_02.remove(String.valueOf(key2));
									myBaseAdap.isSelected.put(String.valueOf(key2), true);
								}
								if(whereLoc_01.get(sel_code) == null)
								{	
									whereLoc_01.put(sel_code, sel_name.replace("全區", ""));
								}
								whereLoc_02.put(String.valueOf(iKeys[0]), String.valueOf(iValues[0]).replace("全區", ""));
							}
						}
						else
						{
							if(whereLoc_02.size() >= 10)
							{
								showToast("地區條件已經10個了，請先刪除其他選項");
							}
							else
							{
								
								// Ticking another row adds the parent name if it is absent, and
								// then this row's code and displayed title.
								if(whereLoc_01.get(sel_code) == null)
								{
									whereLoc_01.put(sel_code, sel_name);
								}
								if(whereLoc_02.get(key) == null)
								{
									whereLoc_02.put(key, titleS);
								}
								myBaseAdap.isSelected.put(key, true);
							}
						}
					}
					
					// Redraws ticks and updates the "[X]" count after each tap.
					myBaseAdap.notifyDataSetChanged();
					subTitleReplace();
				}
			});
			
			listV.setAdapter(myBaseAdap);
		}
		listV.setVisibility(View.VISIBLE);

        // Scroll is restored only on level 1 and only when a non-zero position was saved.
        if (mPosition != 0 && lvl == 1)
        {
        	listV.setSelectionFromTop(mPosition, lvChildTop);
        }
    
	}

	@Override
    protected void onResume() {
    	
    	super.onResume();
    	
    	// Reads keyWord from "keyword", the key the level-1 tap uses when it restarts this
    	// activity.
    	Bundle b = getIntent().getExtras();
		if (b != null) 
		{
			keyWord = b.getString("keyword");
		}
    }
	
	@Override
    protected void onPause() {
		super.onPause();
    	
    	Bundle b = new Bundle();
		b.putString("keyword", keyWord);
    	
    }
	
	/**
	 * Leaves without accepting: clears "loctmp" and returns the snapshots under the live keys, so
	 * edits made in the picker are discarded.
	 */
	private void goBack()
	{
		setPreferences("search", "loctmp", "");
		Intent intent;
		if(is_parttime)
		{
			intent = new Intent(getCont(), Parttime.class);
		}
		else
		{
			intent = new Intent(getCont(), Search.class);
		}
		
		
		Bundle bundle = new Bundle();
		bundle.putBoolean("search_up", search_up);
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
		
		bundle.putSerializable("whereLoc_01", whereLoc_01_tmp);
		bundle.putSerializable("whereLoc_02", whereLoc_02_tmp);
		
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		pageChange(20);
	}
	
	/**
	 * Restarts this activity at goto_level with the live selections, the snapshots and the scroll
	 * position. sel_name is sent empty and "target_1" is not sent.
	 */
	private void goBack(int goto_level)
	{
		Intent intent;
		intent = new Intent(getCont(), LocSel_multi_new.class);

		Bundle bundle = new Bundle();
		bundle.putInt("level", goto_level);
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
		bundle.putSerializable("whereLoc_01_tmp", whereLoc_01_tmp);
		bundle.putSerializable("whereLoc_02_tmp", whereLoc_02_tmp);
		
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		pageChange(1);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	switch(keyCode)
    	{
    		// Back: level 2 goes to level 1, level 3 goes to level 2, and any
    		// other level leaves the picker. The event is always consumed.
    		case KeyEvent.KEYCODE_BACK:
    			switch (level)
    			{
    				case 2:
    					//二到一
    					goBack(1);
    					break;
    					
    				case 3:
    					//三到二
    					goBack(2);
    					break;
    			
    				default:
    					//一到0
    					goBack();
    					break;
    			}
    			
    			return true;
    			
    		default:
    			break;
    	}
    	
        // Every key except back goes to the base handler.
        return super.onKeyDown(keyCode, event);
    }
}
