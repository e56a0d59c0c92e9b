/*
 * Shows a one- or two-level pick list for a resume field and returns the choice to the calling
 * screen. onCreate must run FindViews, getExtras, init and select_init in that order. getExtras
 * sets method, maxSel and the prior value; init builds the rows, adapters and tap handlers for
 * that method from JSON; select_init then ticks the prior value in the maps init created. The
 * lists share isSelected (key to tick state) and selected_key (key to label), and the two-level
 * lists also share countSelected (per-parent counters handed to the main adapter). Typing in the
 * search box rebuilds filtered adapters for methods 1 and 4. A sub-list tap with maxSel of 1 in
 * the lists from list_init and list_init_student, or the confirm button in methods 2, 3, 5, 6 and
 * 7, ends in saveBack, which sets the result and closes the screen.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapterLocSel_4;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_5;
import tw.com.ixralor.utils.MySingleAdapter;

public class ResumeMenu_new extends AppPublic {
	final static String TAG="ResumeMenu_new";
	/**
	 * maxSel caps selected_key in multi-pick mode; at 1 it makes location and department taps
	 * return at once. getExtras overwrites the default 10 with Bundle.getInt, which yields 0 when
	 * select_max is absent. method chooses both the list built in init and the branch the confirm
	 * button takes.
	 */
	private int maxSel=10,method,layers=1;
	private String list;
	/**
	 * When true, list_init keeps the whole-area rows titled 全區 and list_init_job adds each
	 * middle-level row to its own child list; init sets it true only for method 7.
	 */
	private boolean isAll=false;	
	private int[] sort;
	/**
	 * Per-parent counters handed to the main adapter; the sub-list tap handlers raise and lower
	 * them as children are picked. Only the two-level builders create this map.
	 */
	private HashMap<String, Integer> countSelected;
	/**
	 * Maps each picked key to its display label; its size is what the tap handlers show in
	 * txtv_select and compare with maxSel.
	 */
	private HashMap<String, String> selected_key;
	/**
	 * isSelected maps every row key to its tick state and is handed to each sub adapter, so
	 * handlers change ticks by writing here and then calling notifyDataSetChanged. isMenuOpen is
	 * filled with false for each parent in list_init and list_init_job.
	 */
	private HashMap<String,Boolean> isSelected,isMenuOpen;
	private ListView listview_main,listview_sub;
	private MyBaseAdapterLocSel_4 main_adap;
	private MyBaseAdapterLocSel_5 sub_adap;
	private MySingleAdapter menuSingle_adap;
	/**
	 * Scratch lists reused while building rows; sub_tempItems and items4 are replaced for each
	 * parent before being filled and stored.
	 */
	private List<Map<String,String>> main_tempItems,sub_tempItems,sub_tempItems_keyword_search,main_tempItems_keyword_search,items4 = new ArrayList<Map<String,String>>();
	/**
	 * Maps a parent key to its child rows as returned by jsonSort; the sub adapter is rebuilt from
	 * the entry of whichever main row is tapped.
	 */
	private Map<String,List<Map<String,String>>> sub_itemss=new HashMap<String, List<Map<String,String>>>();
	/**
	 * Filtered copy of sub_itemss built by the keyword searches; the main-row handlers read it
	 * instead of sub_itemss while the search box has text.
	 */
	private Map<String,List<Map<String,String>>> sub_itemss_keyword_search=new HashMap<String, List<Map<String,String>>>();
	private List<Map<String, String>> main_items = new ArrayList<Map<String,String>>();
	private List<Map<String, String>> main_items_keyword_search = new ArrayList<Map<String,String>>();
	TextView txtv_select,txtv_select_max;
	private Button btn_select_clear,btn_keyword_search_clear,btn_test;
	private LinearLayout lin_total_only,lin_total_mutil,lin_main_left;
	private EditText edit_search_keyword;
	private Intent inten;
	private Bundle bundle;
	private String intentName,intentValue,intentText,intentTitle;
	/**
	 * Running count moved up and down alongside the counters in the job and location tap handlers,
	 * and zeroed by the clear button; the number on screen comes from selected_key instead.
	 */
	private int total=0;
	/**
	 * title holds the label of the main row last opened and is the text stored for a whole-area
	 * 001 pick; its default is restored together with the 3001001 list when a location search is
	 * cleared. fileName_ex names the asset for the location and job lists, but for methods 2, 3, 4
	 * and 6 init replaces it with the JSON text passed in the list extra.
	 */
	String title = "台北市",fileName_ex = "location.json";
	String[] names;
	String[] values;
	/**
	 * Result strings the confirm button builds before calling saveBack.
	 */
	String value = "";
	String text = "";
	/**
	 * Position counter the confirm button uses to put a separator before every item but the first.
	 */
	int i = 0;
	
	Map<String,	String> tmpMap = null;
	private String titleFirst;
	String[][] area_keys= {{"3001001","3001002","3001003","3001025","3001004","3001019"},
			   				{"3001005","3001010","3001015","3001012","3001017"},
			   				{"3001009","3001006","3001026","3001013","3001014"},
			   				{"3001016","3001018","3001020"},
			   				{"3001022","3001021","3001023","3001024"},
			   				{"3002","3002006","3002007","3002004","3002010"},
			   				{"3003","3004","3005","3006","3007","3008"}};
	
	/**
	 * list_init walks this table row by row, so its 23 codes become the main list in this order.
	 * Each code begins with 3001, so every lookup goes through json_area; 3001009 is read under
	 * that code but listed as 3001008.
	 */
	String[][] area_keys2= {{"3001001","3001002","3001003","3001025","3001004","3001019"},
			   				{"3001005","3001010","3001015","3001012","3001017"},
			   				{"3001009","3001006","3001026","3001013","3001014"},
			   				{"3001016","3001018","3001020"},
			   				{"3001022","3001021","3001023","3001024"}};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout passed here holds the ids FindViews looks up, so this call comes first.
		setContView(R.layout.resume_menu_list, getIntent());
		FindViews();
		// getExtras must precede init because init branches on method and reads list. select_init
		// must follow init because it fills the maps and adapters init creates.
		getExtras();
		init();
		select_init();
		onclick();
		// Repeated here so the default of 10 shows even when the intent carries no extras.
		txtv_select_max.setText(maxSel+"");
		
	}

	/**
	 * Reads the caller's settings. intentValue and intentText carry the previous choice in the
	 * formats select_init parses, which match what the confirm button builds.
	 */
	private void getExtras() {
		Bundle extras=getIntent().getExtras();
		if(extras != null){
			maxSel = extras.getInt("select_max");
			txtv_select_max.setText(maxSel+"");
			layers = extras.getInt("layers");
			intentName = extras.getString("name");
			method = extras.getInt("method");
			Log.d("shawn300", "method:"+method);
			intentText = extras.getString("intentText");
			intentValue = extras.getString("intentValue");
			try {
				// The full-width colon is stripped from the title. If title is absent, getString
				// returns null and replaceAll throws, and the catch leaves the title text as it
				// was.
				txtv_title.setText((String)extras.getString("title").replaceAll("：", ""));
			} catch (Exception e) {
			}
			
			Log.d("shawn300", "持有駕照:"+txtv_title.getText().toString().indexOf("持有駕照"));
			Log.d("shawn300", "自備車輛:"+txtv_title.getText().toString().indexOf("自備車輛"));
			// Titles containing 持有駕照 or 自備車輛 hide the left main column; any other title shows it.
			if (txtv_title.getText().toString().indexOf("持有駕照") >= 0 || txtv_title.getText().toString().indexOf("自備車輛") >= 0) {
				lin_main_left.setVisibility(View.GONE);
			}else {
				lin_main_left.setVisibility(View.VISIBLE);
			}
			Log.d("shawn300", "lin_main_left:"+lin_main_left.getVisibility());
			
			// list carries JSON text, not a file name; methods 2, 3, 4 and 6 parse it through
			// fileName_ex.
			if(extras.getString("list") != null)
				list = extras.getString("list");
		}
		
	}

	private void onclick() {
		btn_select_clear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing unticks every key and empties selected_key but keeps all rows, so the
				// lists themselves stay as they are.
				for(Object key : isSelected.keySet()){
					isSelected.put(""+key, false);
				}
				selected_key.clear();
				total = 0;
				txtv_select.setText("0");
				// The three titles checked here use menuSingle_adap, and all other titles refresh
				// the two-level adapters. countSelected is only created by the two-level builders,
				// so the catch absorbs the null it holds on single lists.
				if (txtv_title.getText().toString().startsWith("希望上班時段")
						|| txtv_title.getText().toString().startsWith("持有駕照")
						|| txtv_title.getText().toString().startsWith("自備車輛")) {
					menuSingle_adap.notifyDataSetChanged();
				}else {
					try {
						for(Object key : countSelected.keySet()){
							countSelected.put(""+key, 0);
						}
					} catch (Exception e) {
					}
					main_adap.notifyDataSetChanged();
					sub_adap.notifyDataSetChanged();
				}
			}
		});
		
		// Each edit reruns the search for the current method through the watcher's
		// afterTextChanged.
		edit_search_keyword.addTextChangedListener(mTextWatcher());
		
		btn_keyword_search_clear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				edit_search_keyword.setText("");
			}
		});
		
		// Runs the location search with the fixed word 桃園, whatever method is active.
		btn_test.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				keyword_search_1("桃園");
				
			}
		});
		
	}

	private void FindViews() {
		listview_main = (ListView)findViewById(R.id.listview_main);
		listview_sub = (ListView)findViewById(R.id.listview_sub);
		txtv_select = (TextView)findViewById(R.id.txtv_select);
		txtv_select_max = (TextView)findViewById(R.id.txtv_select_max);
		btn_select_clear = (Button)findViewById(R.id.btn_select_clear);
		lin_total_only = (LinearLayout)findViewById(R.id.lin_total_only);
		lin_total_mutil = (LinearLayout)findViewById(R.id.lin_total_mutil);
		edit_search_keyword = (EditText)findViewById(R.id.search_keyword);
		btn_keyword_search_clear = (Button)findViewById(R.id.btn_keyword_search_clear);
		lin_main_left = (LinearLayout)findViewById(R.id.lin_main_list_left);
		btn_test = (Button)findViewById(R.id.btn_test);
	}
	
	//監控EditText
    private TextWatcher mTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            	// Only afterTextChanged acts: method 1 runs the location search, method 4 the
            	// department search, and other methods ignore typing.
            	switch (method) {
				case 1:
					keyword_search_1(s.toString());
					break;
					
				case 4:
					keyword_search_4(s.toString());
					break;

				default:
					break;
				}
            	
            }
        };
    }
    
    /**
     * Filters the location lists by child title. Each parent in sub_itemss contributes the
     * children whose title contains w; these are copied with name set to the title and selected
     * reset to false, then stored under the parent key in sub_itemss_keyword_search. Parents with
     * no match get no entry, and the main rows for the matched parents become
     * main_items_keyword_search. An empty w matches every child, since indexOf of an empty string
     * is 0, but the text check at the end still restores the full lists.
     */
    private void keyword_search_1(String w) {
    	sub_tempItems_keyword_search = new ArrayList<Map<String,String>>();
    	main_items_keyword_search = new ArrayList<Map<String,String>>();
		sub_itemss_keyword_search = new HashMap<String, List<Map<String,String>>>();
		items4 = new ArrayList<Map<String,String>>();
		
		// A fresh list per parent keeps each parent's matches apart.
		for (String key : sub_itemss.keySet()) {
			items4 = new ArrayList<Map<String,String>>();
			sub_tempItems_keyword_search = new ArrayList<Map<String,String>>();
			for (Map<String, String> map : sub_itemss.get(key)) {
				Log.d("ResumeMenu_new16","map:"+map.get("title"));
				if (map.get("title").indexOf(w)>=0) {
					Log.d("ResumeMenu_new17", "key:"+key+":item:"+sub_itemss.get(key));
					Log.d("ResumeMenu_new17", "key:"+map.get("key"));
					sub_tempItems = new ArrayList<Map<String,String>>();
					Map<String, String> tempVak = new HashMap<String, String>();
					// Parents whose key equals any of these codes add no matches; only the final
					// else copies the row.
					if ("3002006".equals(key)) {
						
					} else 
						if ("3002007".equals(key)) {
							
						} else 
							if ("3002004".equals(key)) {
								
							} else 
								if ("3002010".equals(key)) {
									
								}else if ("3001004002".equals(key)) {
									
								}else if ("3001011001".equals(key)) {
									
								}else if ("3001007001".equals(key)) {
									
								}else if ("3001009001".equals(key)) {
									
								}else if ("3002004002".equals(key)) {
									
								}else {
									tempVak.put("title", map.get("title"));
									tempVak.put("name", map.get("title"));
									tempVak.put("key", map.get("key"));
									tempVak.put("selected", "false");
									sub_tempItems_keyword_search.add(tempVak);
									// Each match also sets the parent key to unticked, and the
									// list passes through jsonSort before it is stored under the
									// parent key.
									isSelected.put(key, false);
									sub_tempItems_keyword_search = jsonSort(sub_tempItems_keyword_search,"key");
									sub_itemss_keyword_search.put(key, sub_tempItems_keyword_search);
								}
					
					}
			}
		}
		
		// Main rows are matched by containment, so any main key that contains the parent key is
		// copied; the order follows the HashMap's key order, not the main list's.
		for (String key : sub_itemss_keyword_search.keySet()) {
			
			for (Map<String, String> map : main_items) {
				if (map.get("key").indexOf(key) >= 0 ) {
					tmpMap = new ArrayMap<String, String>();
					tmpMap.put("title", map.get("title"));
					tmpMap.put("sort", map.get("sort"));
					tmpMap.put("key", map.get("key"));
					main_items_keyword_search.add(tmpMap);
				}
			}
		}
		
		// With text present and at least one match, the first matching main row is opened: its
		// title becomes title and its key is passed as the preselected main key. Otherwise both
		// adapters return to the full lists opened on 3001001 with the default title.
		if (!edit_search_keyword.getText().toString().equals("") && main_items_keyword_search.size() > 0) {
			title = main_items_keyword_search.get(0).get("title");
			main_adap = new MyBaseAdapterLocSel_4(getCont(), main_items_keyword_search, new String[]{}, R.layout.item_maptree_1, 
					new String[] {"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title}, countSelected, main_items_keyword_search.get(0).get("key"));
			listview_main.setAdapter(main_adap);
			
			sub_adap = new MyBaseAdapterLocSel_5(getCont(), sub_itemss_keyword_search.get(main_items_keyword_search.get(0).get("key")), R.layout.item_maptree_2,
					new String[] { "key", "title" },new int[] { R.id.txtv_key, R.id.txtv_base_title }, 
					isSelected,selected_key,"area", isAll
					);
			listview_sub.setAdapter(sub_adap);
		}else {
			title = "台北市";
			main_adap = new MyBaseAdapterLocSel_4(getCont(), main_items, new String[]{}, R.layout.item_maptree_1, 
					new String[] {"key", "title"}, new int[]{R.id.txtv_key, R.id.txtv_base_title}, countSelected, "area");
			listview_main.setAdapter(main_adap);
			
			sub_adap = new MyBaseAdapterLocSel_5(getCont(), sub_itemss.get("3001001"), R.layout.item_maptree_2,
					new String[] { "key", "title" },new int[] { R.id.txtv_key, R.id.txtv_base_title }, 
					isSelected,selected_key,"area",isAll
					);
			listview_sub.setAdapter(sub_adap);
		}
		
		
    }
    
    /**
     * Filters the department lists. A child is kept only when its title contains w and its parent
     * key equals the first four characters of its own key; for example, child 6001003 under parent
     * 6001 passes the prefix test. Matched parents are taken from main_tempItems, one row each,
     * and the first resulting main row is opened. With no matches or an empty w, the full lists
     * come back opened on 6001, as list_init_student shows them.
     */
    private void keyword_search_4(String w) {
    	
    	sub_tempItems_keyword_search = new ArrayList<Map<String,String>>();
    	main_tempItems_keyword_search = new ArrayList<Map<String,String>>();
		sub_itemss_keyword_search = new ArrayMap<String, List<Map<String,String>>>();
		
		for (String key : sub_itemss.keySet()) {
			sub_tempItems_keyword_search = new ArrayList<Map<String,String>>();
			for (Map<String, String> map : sub_itemss.get(key)) {
				if (map.get("title").indexOf(w.toString()) >= 0 && key.equals(map.get("key").substring(0,4))) {
					Map<String, String> tempVak = new HashMap<String, String>();
					tempVak.put("title", map.get("title"));
					tempVak.put("key", map.get("key"));
					sub_tempItems_keyword_search.add(tempVak);
					// Putting on every match stores the same list object under the same key, so
					// only parents with at least one match appear in the map.
					sub_itemss_keyword_search.put(key, sub_tempItems_keyword_search);
				}
			}
		}
		
		for (String key : sub_itemss_keyword_search.keySet()) {
			for (Map<String, String> map : main_tempItems) {
				// break stops at the first main row with this key, so each parent appears once;
				// the list passes through jsonSort after each add.
				if (map.get("key").equals(key)) {
					Map<String, String> tempVak = new HashMap<String, String>();
					tempVak.put("title", map.get("title"));
					tempVak.put("key", key);
					main_tempItems_keyword_search.add(tempVak);
					main_tempItems_keyword_search = jsonSort(main_tempItems_keyword_search,"key");
					break;
				}
			}
			
		}
		

		// Search results use the constructor form with a trailing true, the same form the
		// department main-row handler uses while a keyword is present.
		if (sub_itemss_keyword_search.size() > 0 && !w.toString().equals("")) {
			main_adap = new MyBaseAdapterLocSel_4(getCont(), main_tempItems_keyword_search, new String[]{}, R.layout.item_maptree_3, 
					 new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
						countSelected, main_tempItems_keyword_search.get(0).get("key"));
			listview_main.setAdapter(main_adap);
			
			sub_adap = new MyBaseAdapterLocSel_5(getCont(), 
					sub_itemss_keyword_search.get(main_tempItems_keyword_search.get(0).get("key")), R.layout.item_maptree_2,
					new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
					isSelected, selected_key, "area",
					isAll, true
					);
			listview_sub.setAdapter(sub_adap);
			
		}else {
			main_adap = new MyBaseAdapterLocSel_4(getCont(), main_tempItems, new String[]{}, R.layout.item_maptree_3, 
					 new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
						countSelected, "school");
			listview_main.setAdapter(main_adap);
			
			sub_adap = new MyBaseAdapterLocSel_5(getCont(), 
					sub_itemss.get("6001"), R.layout.item_maptree_2,
					new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
					 isSelected, selected_key, "area", 
					 isAll
					 );
			listview_sub.setAdapter(sub_adap);
		}
		
    }

	/**
	 * Sets the total layout, installs the confirm handler, then builds the list for method. The
	 * confirm handler reads the maps at press time, so it sees whatever the list builders and taps
	 * have put there.
	 */
	private void init() {
		// A single-pick screen swaps the count area for the single-total layout; for any other
		// maxSel the layout keeps its own visibility.
		if (maxSel == 1) {
			lin_total_only.setVisibility(View.VISIBLE);
			lin_total_mutil.setVisibility(View.GONE);
		}
			
		btn_to_login.setText("確定");
		btn_to_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Methods 2 and 3 use keys of the form group-code from list_init_traffic, and only
				// groups 1, 2 and 3 are read. Codes join with commas within a group and the groups
				// join with |, while labels join with 、. For example, keys 1-a, 1-b and 3-c give
				// the value a,b||c, with a and b in HashMap order.
				switch (method) {
				case 2:
				case 3:
					String str = "",str2="", str3="";
					String txt = "", txt2 = "", txt3 = "";
					for(String key : selected_key.keySet()){
						
						String[] iValue = key.split("\\-");
						if (iValue[0].equals("1")) {
							txt += (txt.equals("") ? "" : "、") + selected_key.get(key);
							if (str.equals(""))
								str += iValue[1];
							else
								str += ","+iValue[1];
						}else if (iValue[0].equals("2")) {
							txt2 += (txt2.equals("") ? "" : "、") + selected_key.get(key);
							if (str2.equals(""))
								str2 += iValue[1];
							else
								str2 += ","+iValue[1];
						}else if (iValue[0].equals("3")) {
							txt3 += (txt3.equals("") ? "" : "、") + selected_key.get(key);
							if (str3.equals(""))
								str3 += iValue[1];
							else
								str3 += ","+iValue[1];
						}
					}
					// Labels of empty groups are skipped, so no doubled 、 appears between group
					// texts.
					for (String t : new String[] {txt, txt2, txt3}) {
						if (t.equals(""))
							continue;
						if (text.equals(""))
							text += t;
						else
							text += "、" + t;
					}
					value = str + "|" + str2 + "|" + str3;
					saveBack(intentName, text, value);
					break;
					
				// Job and location picks: a ten-character key ending in 001 is returned as its
				// first seven characters, and a seven-character key ending in 001 adds its label
				// but no code. Any other key is returned as is. For example, 3001002001 becomes
				// 3001002.
				case 5:
				case 7:
					i = 0;
					for(String key : selected_key.keySet()){
						if (i==0) {
							
						}else {
							text += "、";
							value += ",";
						}
						
						text += selected_key.get(key);
						
						if (key.endsWith("001")) {
							if (key.length() == 10)
								value += new String(key.substring(0,7));
						}else {
							value += key;
						}
						
						i++;
					}
					
					saveBack(intentName, text, value);
					break;
					
				// Work-hours picks return keys and labels unchanged, joined by commas and 、.
				case 6:
					i = 0;
					for(String key : selected_key.keySet()){
						if (i==0) {
							
						}else{
							text += "、";
							value += ",";
						}
						
						text += selected_key.get(key);
						value += key;
						i++;
					}
					
					saveBack(intentName, text, value);
					break;

				default:
					break;
				}
			
				
			}
		});
		
		// Methods 2, 3 and 6 hide the main column because their builders fill only listview_sub.
		// Methods 1, 5 and 7 read location.json or job.json, and the rest parse the list extra.
		switch (method) {
		case 1:// 就業地區
			btn_to_login.setVisibility(View.GONE);
			isAll = false;
			list_init();
			break;
			
		case 2:// 交通工具
		case 3:
			btn_to_login.setVisibility(View.VISIBLE);
			fileName_ex = list;
			list_init_traffic();
			listview_main.setVisibility(View.GONE);
			break;
			
		case 4:// 科系
			btn_to_login.setVisibility(View.GONE);
			fileName_ex = list;
			list_init_student();
			break;
			
		case 5:// 職務類別
			isAll = false;
			btn_to_login.setVisibility(View.VISIBLE);
			fileName_ex = "job.json";
			list_init_job();
			break;
			
		case 6:// 上班時段
			btn_to_login.setVisibility(View.VISIBLE);
			fileName_ex = list;
			listview_main.setVisibility(View.GONE);
			ontime();
			break;
			
		case 7:
			btn_to_login.setVisibility(View.VISIBLE);
			isAll = true;
			list_init();
			break;
			
		default:
			
			break;
		}
	}

	/**
	 * Builds the flat work-hours list. Only the last top-level key the iterator yields is used,
	 * and the list object under it supplies the code-to-label pairs; each pair becomes a row and
	 * an unticked key.
	 */
	private void ontime() {
		JSONObject json = null;
		try {
			json = new JSONObject(fileName_ex);
		} catch (Exception e) {
		}
		
		Iterator<?> json_key = json.keys();
		String key_main = "";
		while (json_key.hasNext()) {
			key_main = json_key.next().toString();
		}
		JSONObject json1 = json.optJSONObject(key_main).optJSONObject("list");
		Iterator<?> json1_key = json1.keys();
		sub_tempItems = new ArrayList<Map<String,String>>();
		// These fresh maps are the ones select_init fills afterwards.
		isSelected = new HashMap<String, Boolean>();
		selected_key = new HashMap<String, String>();
		
		while (json1_key.hasNext()) {
			String key_sub = json1_key.next().toString();
			
			tmpMap = new HashMap<String, String>();
			tmpMap.put("key", key_sub);
			tmpMap.put("title", json1.optString(key_sub));
			tmpMap.put("selected", "false");
			sub_tempItems.add(tmpMap);
			isSelected.put(key_sub, false);
		}

		menuSingle_adap = new MySingleAdapter(getCont(), sub_tempItems, 
				R.layout.single_menu_list,
				new String[] { "key", "title" },
				new int[] { R.id.txtv_key, R.id.text }, isSelected);
		listview_sub.setAdapter(menuSingle_adap);
		
		listview_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Taps toggle only when maxSel is not 1; with maxSel 1 this list ignores
						// taps. A tap on an unticked row once the cap is reached shows the at-most
						// toast and changes nothing.
						if (maxSel != 1) {
							if (isSelected.get(menuSingle_adap.getKey(position))) {
								isSelected.put(menuSingle_adap.getKey(position), false);
								selected_key.remove(menuSingle_adap.getKey(position));
								
							} else {
								if (selected_key.size() < maxSel) {
									isSelected.put(menuSingle_adap.getKey(position),true);
									selected_key.put(menuSingle_adap.getKey(position), menuSingle_adap.getItem(position));
									
								} else 
									showToast("最多可選" + maxSel + "項");
								
							}
							menuSingle_adap.notifyDataSetChanged();
							txtv_select.setText(selected_key.size()+"");
						}
					}
				});
	}

	/**
	 * Restores the caller's previous choice into the maps and counters init built, using the
	 * format each method returns; nothing happens when intentValue is empty.
	 */
	private void select_init(){
		if (!intentValue.equals("")) {
			switch (method) {
			case 1:// 就業地區
				// A single location code: its first seven characters name the parent whose counter
				// is set to 1.
				countSelected.put(new String(intentValue.substring(0, 7)), 1);
				main_adap.notifyDataSetChanged();
				isSelected.put(intentValue, true);
				selected_key.put(intentValue, intentText);
				sub_adap.notifyDataSetChanged();
				break;
				
			case 2:// 交通工具
			case 3:
				// Value groups split on | and labels split on 、, and labels are consumed in order
				// across all groups. For a,b||c the groups are a,b, an empty group and c, giving
				// keys 1-a, 1-b and 3-c and a total of 3. The empty group counts 0 even though
				// splitting it yields one empty string.
				String[] select_value_s = intentValue.split("\\|");
				String[] select_text_s = intentText.split("\\、");
				int total = 0;
				int m= 0;
				for (int j = 0; j < select_value_s.length; j++) {
					String[] select_value_ss = select_value_s[j].split(",");
					total += select_value_s[j].equals("") ? 0 : select_value_ss.length;
					if (select_value_s.length > 0) {
						for (int k = 0; k < select_value_ss.length; k++) {
							if (!select_value_ss[k].equals("")) {
								isSelected.put((j+1)+"-"+select_value_ss[k],true);
								selected_key.put((j+1)+"-"+select_value_ss[k], select_text_s[m]);
								m++;
							}
						} 
					}
				}
				txtv_select.setText(total+"");
				break;
				
			case 4:// 科系
				// Department codes count against their first four characters, the same
				// parent-prefix rule keyword_search_4 uses.
				countSelected.put(new String(intentValue.substring(0, 4)), 1);
				main_adap.notifyDataSetChanged();
				isSelected.put(intentValue, true);
				selected_key.put(intentValue, intentText);
				sub_adap.notifyDataSetChanged();
				break;
				
			case 5:// 職務類別
				// Each job code raises the counter of its seven-character prefix. A
				// seven-character code ending in 001 ticks every key sharing that prefix. Any
				// other code ticks itself, and a seven-character one also ticks its 001 child.
				// Labels pair with codes by position, falling back to an empty label when the text
				// has fewer parts.
				String[] select_value = intentValue.split(",");
				String[] select_text = intentText.split("\\、");
				for (int j = 0; j < select_value.length; j++) {
					try {
						String key_s = new String(select_value[j].substring(0, 7));
						if (countSelected.get(key_s) != null) {
							int i = countSelected.get(key_s);
							countSelected.put(key_s, i + 1);
						} else {
							countSelected.put(key_s, 1);
						}
						// select values
						if (select_value[j].length() == 7 && select_value[j].endsWith("001")) {
							for (String key : isSelected.keySet()) {
								if (new String(key.substring(0, 7)).equals(new String(select_value[j].substring(0, 7)))) {
									isSelected.put(key, true);
								}
							}
						}else {
							isSelected.put(select_value[j], true);
							if (select_value[j].length() == 7)
								isSelected.put(select_value[j] + "001", true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try {
						selected_key.put(select_value[j], select_text[j]);
					} catch (Exception e) {
						e.printStackTrace();
						selected_key.put(select_value[j], "");
					}
				}
				main_adap.notifyDataSetChanged();
				sub_adap.notifyDataSetChanged();
				txtv_select.setText(select_value.length+"");
				break;
				
			case 6:// 上班時段
				String[] select_value1 = intentValue.split(",");
				String[] select_text1 = intentText.split("\\、");
				// Work-hours codes and labels pair by position; a missing label becomes empty.
				for (int i = 0; i < select_value1.length; i++) {
					
					isSelected.put(select_value1[i], true);
					try {
						selected_key.put(select_value1[i], select_text1[i]);
					} catch (Exception e) {
						selected_key.put(select_value1[i], "");
					}
				}
				txtv_select.setText(select_value1.length+"");
				break;
				
			case 7:
				// Here a code ticks its whole seven-character group when it is seven characters
				// long or ends in 001. A code without a matching label throws inside the try, so
				// it is left out of selected_key.
				String[] select_value7 = intentValue.split(",");
				String[] select_text7 = intentText.split("\\、");
				for (int j = 0; j < select_value7.length; j++) {
					try {
						String key_s = new String(select_value7[j].substring(0, 7));
						if (countSelected.get(key_s) != null) {
							int i = countSelected.get(key_s);
							countSelected.put(key_s, i + 1);
						} else {
							countSelected.put(key_s, 1);
						}
						// select values
						if (select_value7[j].length() == 7 || select_value7[j].endsWith("001")) {
							for (String key : isSelected.keySet()) {
								if (new String(key.substring(0, 7)).equals(new String(select_value7[j].substring(0, 7)))) {
									isSelected.put(key, true);
								}
							}
						}else {
							isSelected.put(select_value7[j], true);
						}
						selected_key.put(select_value7[j], select_text7[j]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				
				main_adap.notifyDataSetChanged();
				sub_adap.notifyDataSetChanged();
				txtv_select.setText(select_value7.length+"");
				break;

			default:
				break;
			}
		}
		
	}
	
	/**
	 * Builds the flat traffic list. Each top-level key is a group with a title and a list of
	 * code-to-label pairs. ListItemComparator sorts the groups numerically, and they are then
	 * flattened into rows keyed group-code, with main_title set on the first row of each group.
	 * These keys are what the confirm handler and select_init split on -.
	 */
	private void list_init_traffic() {
		JSONObject json = null;
		try {
			json = new JSONObject(fileName_ex);
		} catch (Exception e) {
		}
		
		Iterator<?> json_key = json.keys();
		sub_tempItems = new ArrayList<Map<String,String>>();
		isSelected = new HashMap<String, Boolean>();
		selected_key = new HashMap<String, String>();
		sub_tempItems = new ArrayList<Map<String,String>>();
		
		List<ResumeMenuItem> list = new ArrayList<ResumeMenuItem>();
		
		while (json_key.hasNext()) {
			String key_main = json_key.next().toString();
				JSONObject json1 = json.optJSONObject(key_main).optJSONObject("list");
				ResumeMenuItem rmi2 = new ResumeMenuItem();
				rmi2.idx=key_main;
				rmi2.json_sub = json.optJSONObject(key_main).optJSONObject("list");
				rmi2.title=json.optJSONObject(key_main).optString("title");
				list.add(rmi2);
		}
		
		try {
			Collections.sort(list, new ListItemComparator());
		} catch (Exception e) {
		}
		
		for (int i = 0; i < list.size(); i++) {
			Iterator<?> json_key2 = list.get(i).json_sub.keys();
			int j=0;
			while (json_key2.hasNext()) {
				String key_sub = json_key2.next().toString();
				tmpMap = new HashMap<String, String>();
				if(j==0)
					tmpMap.put("main_title", list.get(i).title);
				
				tmpMap.put("sub_key", list.get(i).idx);
				
					tmpMap.put("key", list.get(i).idx+"-"+key_sub);
				
				tmpMap.put("title", list.get(i).json_sub.optString(key_sub));
				tmpMap.put("selected", "false");
				sub_tempItems.add(tmpMap);
				isSelected.put(list.get(i).idx+"-"+key_sub, false);
				j++;
			}
		}
		
		menuSingle_adap = new MySingleAdapter(getCont(), sub_tempItems, 
				R.layout.single_menu_list,
				new String[] { "key", "title" },
				new int[] { R.id.txtv_key, R.id.text }, isSelected);
		listview_sub.setAdapter(menuSingle_adap);
		
		listview_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Same toggle and cap rule as the work-hours list: taps are ignored when
						// maxSel is 1.
						if (maxSel != 1) {
							if (isSelected.get(menuSingle_adap.getKey(position))) {
								isSelected.put(menuSingle_adap.getKey(position), false);
								selected_key.remove(menuSingle_adap.getKey(position));
								
							} else {
								if (selected_key.size() < maxSel) {
									isSelected.put(menuSingle_adap.getKey(position),true);
									selected_key.put(menuSingle_adap.getKey(position), menuSingle_adap.getItem(position));
									
								} else 
									showToast("最多可選" + maxSel + "項");
								
							}
							menuSingle_adap.notifyDataSetChanged();
							txtv_select.setText(selected_key.size()+"");
						}
					}
				});
	}
	
	/**
	 * Builds the department lists from a JSON list array. Element 0 holds groups whose list maps
	 * main keys to titles. Element 1 maps each main key to an array whose first object's list
	 * holds the children. Every main key gets a counter of 0, its children are stored in
	 * sub_itemss, and the sub list opens on 6001.
	 */
	private void list_init_student() {
		selected_key = new HashMap<String, String>();
		main_tempItems = new ArrayList<Map<String,String>>();
		countSelected = new HashMap<String, Integer>();
		isSelected = new HashMap<String, Boolean>();
		items4 = new ArrayList<Map<String,String>>();
		sub_tempItems = new ArrayList<Map<String,String>>();
		JSONObject json = null;
		try {
			json = new JSONObject(fileName_ex);
		} catch (Exception e) {
		}
		JSONObject json1 = json.optJSONArray("list").optJSONObject(1);
		JSONObject json3 = json.optJSONArray("list").optJSONObject(0);
		Iterator<?> iter2 = json3.keys();
		
		while (iter2.hasNext()) {
			JSONObject json3_group = json3.optJSONObject(iter2.next().toString());
			JSONObject json2 = json3_group.optJSONObject("list");
			
			Iterator<?> iter = json2.keys();
			while (iter.hasNext()) {
				String key = iter.next().toString();
				Map<String, String> tempVak1 = new HashMap<String, String>();
				tempVak1.put("title", json2.optString(key));
				tempVak1.put("key", key);
				countSelected.put(key, 0);
				main_tempItems.add(tempVak1);
				// The main list passes through jsonSort after every add rather than once at the
				// end.
				main_tempItems = jsonSort(main_tempItems,"key");
				
				JSONObject json4 = json1.optJSONArray(key).optJSONObject(0).optJSONObject("list");
				Iterator<?> iter4 = json4.keys();
				items4 = new ArrayList<Map<String,String>>();
				sub_tempItems = new ArrayList<Map<String,String>>();
				while (iter4.hasNext()) {
					String key1 = iter4.next().toString();
					Map<String, String> tempVak = new HashMap<String, String>();
					tempVak.put("title", json4.optString(key1));
					tempVak.put("key", key1);
					sub_tempItems.add(tempVak);
					isSelected.put(key1, false);
					
				}
				
				sub_tempItems = jsonSort(sub_tempItems,"key");
				items4.addAll(sub_tempItems);
				sub_itemss.put(key, items4);
				
			}
		}
		
		main_adap = new MyBaseAdapterLocSel_4(getCont(), main_tempItems, new String[]{}, R.layout.item_maptree_3, 
										 new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
											countSelected, "school");
		listview_main.setAdapter(main_adap);
		
		sub_adap = new MyBaseAdapterLocSel_5(getCont(), 
				sub_itemss.get("6001"), R.layout.item_maptree_2,
				new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
				 isSelected, selected_key, "area", 
				 isAll
				 );
		listview_sub.setAdapter(sub_adap);
		
		listview_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// selectWho tells the main adapter which row is open; the sub list is rebuilt from
				// the filtered map while the search box has text.
				main_adap.selectWho = main_adap.getKey(position);
				main_adap.notifyDataSetChanged();
				title = main_adap.getTitle(position);
				if (edit_search_keyword.getText().toString().length() == 0) {
					Log.d(TAG, "getkey:"+main_adap.getKey(position));
					sub_adap = new MyBaseAdapterLocSel_5(getCont(),
							sub_itemss.get(main_adap.getKey(position)),
							R.layout.item_maptree_2,
							new String[] { "key", "title" },
							new int[] { R.id.txtv_key, R.id.txtv_base_title }, isSelected, selected_key, "area", isAll);
				}else {
					sub_adap = new MyBaseAdapterLocSel_5(getCont(),
							sub_itemss_keyword_search.get(main_adap.getKey(position)),
							R.layout.item_maptree_2,
							new String[] { "key", "title" },
							new int[] { R.id.txtv_key, R.id.txtv_base_title }, isSelected, selected_key, "area", isAll, true);
				}
				
				listview_sub.setAdapter(sub_adap);
				sub_adap.notifyDataSetChanged();
			}
		});
		
		listview_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					// With maxSel 1 a tap returns at once; tapping the value the screen was opened
					// with returns empty text and value instead, clearing the field.
					if(maxSel==1) {
						Log.d("shawn300", "intentValue:"+intentValue);
						if (intentValue.equals(""+sub_adap.getItemKey(position))) {
							saveBack(intentName, "", "");
						}else {
							saveBack(intentName, ""+sub_adap.getTitle(position), ""+sub_adap.getItemKey(position));
						}
						
					}else {
						int i = countSelected.get( new String(sub_adap.getItemKey(position).substring(0,4)));
						if (isSelected.get(sub_adap.getItemKey(position))) {
							isSelected.put(sub_adap.getItemKey(position), false);
							selected_key.remove(sub_adap.getItemKey(position));
	
						} else {
							// Otherwise the tap toggles the row, refusing new ticks once
							// selected_key holds maxSel entries.
							if (selected_key.size() < maxSel) {
								isSelected.put(sub_adap.getItemKey(position),true);
								selected_key.put(sub_adap.getItemKey(position), ""+sub_adap.getTitle(position));
								
							} else {
								showToast("最多可選" + maxSel + "項");
							}
						}
						
							
						main_adap.notifyDataSetChanged();
						sub_adap.notifyDataSetChanged();
						sub_adap.notifyDataSetChanged();
						txtv_select.setText(selected_key.size()+"");
					}
				
				
			}
		});
	}
	
	/**
	 * Builds the job lists from three levels. Top-level keys get only counters, each middle key
	 * becomes a main row, and its children become the sub rows stored under it; when isAll is set,
	 * the middle row itself is added among them. The JSON comes from job.json, or for method 5
	 * from the saved joblist preference when the asset text is empty. The sub list opens on
	 * 2022001.
	 */
	private void list_init_job() {
		selected_key = new HashMap<String, String>();
		String jsonStr = getJson(fileName_ex);
		try {
			if(method==5 && jsonStr.equals("")){
				jsonStr = getPreferencesString("search", "joblist");
			}
			JSONObject json = new JSONObject(jsonStr);
			isSelected = new HashMap<String, Boolean>();
			countSelected= new HashMap<String, Integer>();
			isMenuOpen = new HashMap<String, Boolean>();
			main_tempItems = new ArrayList<Map<String,String>>();
			Iterator<?> json_key = json.keys();
			
			while (json_key.hasNext()) {
				String key_main = json_key.next().toString();
				JSONObject json1 = json.optJSONObject(key_main);
				String title = json1.optString("title");
				
				countSelected.put(key_main, 0);
				isMenuOpen.put(key_main, false);
				
				JSONObject json2 = json1.optJSONObject("list");
				Iterator<?> iter = json2.keys();
				while (iter.hasNext()) {
					items4 = new ArrayList<Map<String,String>>();
					sub_tempItems = new ArrayList<Map<String,String>>();
					String key = iter.next().toString();
					JSONObject json3 = json2.optJSONObject(key).optJSONObject("list");
					Map<String, String> tempVak = new HashMap<String, String>();
					tempVak.put("title", json2.optJSONObject(key).optString("title"));
					tempVak.put("name", json2.optJSONObject(key).optString("title"));
					tempVak.put("key", key);
					if(isAll)
						sub_tempItems.add(tempVak);
					countSelected.put(key, 0);
					main_tempItems.add(tempVak);
					isSelected.put(key, false);
					
					Iterator<?> json_sub = json3.keys();
					while (json_sub.hasNext()) {
						Map<String, String> tempVak1 = new HashMap<String, String>();
						String key2 = json_sub.next().toString();
						tempVak1.put("title", json3.optJSONObject(key2).optString("title"));
						tempVak1.put("name", json3.optJSONObject(key2).optString("title"));
						tempVak1.put("key", key2);
						sub_tempItems.add(tempVak1);
						countSelected.put(key2, 0);
						isSelected.put(key2, false);
					}
					
					sub_tempItems = jsonSort(sub_tempItems,"key");
					items4.addAll(sub_tempItems);
					sub_itemss.put(key, items4);
				}
			}
			
			main_tempItems = jsonSort(main_tempItems,"key");
			main_items .addAll(main_tempItems);
			
			main_adap = new MyBaseAdapterLocSel_4(getCont(), main_items, new String[]{}, R.layout.item_maptree_1, 
											 new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
												countSelected, "job");
			listview_main.setAdapter(main_adap);
			
			sub_adap = new MyBaseAdapterLocSel_5(getCont(), sub_itemss.get("2022001"), R.layout.item_maptree_2,
					new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title }, isSelected, selected_key, "job", false);
			listview_sub.setAdapter(sub_adap);

			listview_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					main_adap.selectWho = main_adap.getKey(position);
					main_adap.notifyDataSetChanged();
					
					sub_adap = new MyBaseAdapterLocSel_5(getCont(),
							sub_itemss.get(main_adap.getKey(position)),
							R.layout.item_maptree_2,
							new String[] { "key", "title" },
							new int[] { R.id.txtv_key, R.id.txtv_base_title }, isSelected,
							selected_key, "job", 
							false);
					listview_sub.setAdapter(sub_adap);
					sub_adap.notifyDataSetChanged();
				}
			});
			
			listview_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
						
					
					String key = sub_adap.getItemKey(position);
					String title = "" + sub_adap.getTitle(position);
					
					// Counters and group ticks are keyed by the first seven characters, so a
					// seven-character middle row is its own group key.
					int i = countSelected.get(subString_new(key,0,7));
					
					// Unticking while the group row itself is ticked clears every key in the group
					// and drops the group entry; otherwise only this key is unticked.
					if(isSelected.get(key)){
						if (isSelected.get(subString_new(key,0,7))) {
							
							for(Object k : isSelected.keySet()){
								if(subString_new(key,0,7).equals(subString_new(k.toString(),0,7)))
									isSelected.put(""+k, false);
							}
							
							i--;
							total--;
							selected_key.remove(subString_new(key,0,7));
							
						} else{
							isSelected.put(key,false);
							selected_key.remove(key);
							i--;
							total--;
						}
					} else {
						// Ticking a seven-character group row replaces its individual picks. Each
						// already ticked child is removed from selected_key and lowers the counts,
						// each other key in the group is ticked, and the group is then stored
						// once. For example, with two children picked the counter goes 2, 1, 0 and
						// ends at 1, and selected_key shrinks by one. The cap is checked before
						// this sweep.
						if (selected_key.size() < maxSel) {
							
							if (key.length() == 7) {
								for(Object k : isSelected.keySet()){
									if(key.equals(subString_new(k.toString(), 0, 7))){
										if (isSelected.get(k)) {
											i--;
											total--;
											selected_key.remove(k);
										}else {
											isSelected.put(""+k, true);
										}
									}
								}
								selected_key.put(key, title);
								i++;
								total++;
							}else {
								isSelected.put(key,true);
								selected_key.put(key, title);
								i++;
								total++;
							}
							
						} else
							showToastShort("最多只能選擇" + maxSel + "個職務");
					}
					
					// The adjusted counter is written back under the seven-character group key
					// before both adapters refresh.
					countSelected.put(subString_new(key,0,7), i);
					main_adap.notifyDataSetChanged();
					sub_adap.notifyDataSetChanged();
					txtv_select.setText(selected_key.size()+"");
					
				}
			});
			
		} catch (Exception e) {
		}
		
		
	}
	
	
	
	/**
	 * Builds the location lists from location.json, or from the saved locationlist preference when
	 * the asset text is empty. Each code in area_keys2 becomes a main row titled from its JSON
	 * object, with two titles shortened, and its children become the sub rows stored under it.
	 * Whole-area rows titled 全區 are kept only when isAll is set, and the nine listed codes are
	 * always dropped.
	 */
	private void list_init() {
		try {
			selected_key = new HashMap<String, String>();
			String jsonStr = getJson(fileName_ex);
			if (jsonStr.equals("")) {
				jsonStr = getPreferencesString("search", "locationlist");
			}
			JSONObject json = new JSONObject(jsonStr);
			JSONObject json_area = json.optJSONObject("3001").optJSONObject("list");
			isSelected = new HashMap<String, Boolean>();
			countSelected= new HashMap<String, Integer>();
			isMenuOpen = new HashMap<String, Boolean>();
			main_tempItems = new ArrayList<Map<String, String>>();
			JSONObject json_sub = null;
			
			for (int i = 0; i < area_keys2.length; i++) {
				for (int j = 0; j < area_keys2[i].length; j++) {
					String key = area_keys2[i][j];
					// Codes outside 3001 are read from the top level, or from their four-character
					// parent's list when longer; codes in 3001 come from json_area.
					if(!subString_new(key, 0, 4).equals("3001")){
						if (key.length() > 4) {
							json_sub = json.optJSONObject(subString_new(key, 0, 4))
									.optJSONObject("list").optJSONObject(key);
						}else {
							json_sub = json.optJSONObject(subString_new(key, 0, 4));
						}
					}else{
						json_sub = json_area.optJSONObject(key);
					}
					
					// The 3001009 object is read above, but its row, counter and child list are
					// keyed 3001008.
					if (key.equals("3001009")) {
						key = "3001008";
					}
					
					String title = json_sub.optString("title");
					
					tmpMap = new HashMap<String, String>();
					tmpMap.put("key", key);
					if(title.equals("其它亞洲"))
						title = "亞洲";
					else if(title.equals("大洋洲區"))
						title = "大洋洲";
					
					tmpMap.put("title", title);
					tmpMap.put("sort", json_sub.optString("sort"));
					
					main_tempItems.add(tmpMap);
					
					countSelected.put(key, 0);
					isMenuOpen.put(key, false);
					// A parent whose object has no list throws inside this try, so it is still
					// stored, with an empty child list.
					try {
						items4 = new ArrayList<Map<String,String>>();
						sub_tempItems = new ArrayList<Map<String,String>>();
						JSONObject json_list = json_sub.optJSONObject("list");
						
						Iterator<?> i2 = json_list.keys();
						List<Map<String,String>> tmpList = new ArrayList<Map<String,String>>();
						
						while (i2.hasNext()) {
							Map<String, String> tempVak = new HashMap<String, String>();
							String skey = i2.next().toString();
							if(isAll || !json_list.optJSONObject(skey).optString("title").equals("全區")){
								if(!("3002006".equals(skey) 
										|| "3002007".equals(skey) 
										|| "3002004".equals(skey)
										|| "3002010".equals(skey)
										|| "3001004002".equals(skey)
										|| "3001011001".equals(skey)
										|| "3001007001".equals(skey)
										|| "3001009001".equals(skey)
										|| "3002004002".equals(skey)
										)){
									tempVak.put("title", json_list.optJSONObject(skey).optString("title"));
									// A whole-area row takes its parent's title as its name; other
									// rows use their own title.
									if (json_list.optJSONObject(skey).optString("title").equals("全區")) {
										tempVak.put("name", title);
									}else
										tempVak.put("name", json_list.optJSONObject(skey).optString("title"));
									
									tempVak.put("key", json_list.optJSONObject(skey).optString("key"));
									tempVak.put("selected", "false");
									sub_tempItems.add(tempVak);
									tmpList.add(tempVak);
									
									isSelected.put(skey, false);
								}
							}
							
						}
					} catch (Exception e) {
					}
					
					sub_tempItems = jsonSort(sub_tempItems,"key");
					items4.addAll(sub_tempItems);
					sub_itemss.put(key, items4);
				}
				
			}
			
			main_items .addAll(main_tempItems);
			main_adap = new MyBaseAdapterLocSel_4(getCont(), main_items, new String[]{}, R.layout.item_maptree_1, 
											 new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title },
												countSelected, "area");
			listview_main.setAdapter(main_adap);
			
			sub_adap = new MyBaseAdapterLocSel_5(getCont(), sub_itemss.get("3001001"), R.layout.item_maptree_2,
					new String[] { "key", "title" }, new int[] { R.id.txtv_key, R.id.txtv_base_title }, isSelected, selected_key, "area", isAll);
			listview_sub.setAdapter(sub_adap);

			listview_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					main_adap.selectWho = main_adap.getKey(position);
					main_adap.notifyDataSetChanged();
					title = main_adap.getTitle(position);
					if (edit_search_keyword.length() > 0) {
						sub_adap = new MyBaseAdapterLocSel_5(getCont(),
								sub_itemss_keyword_search.get(main_adap.getKey(position)),
								R.layout.item_maptree_2,
								new String[] { "key", "title" },
								new int[] { R.id.txtv_key, R.id.txtv_base_title },
								isSelected, selected_key, "area",
								isAll);
					}else 
						sub_adap = new MyBaseAdapterLocSel_5(getCont(),
								sub_itemss.get(main_adap.getKey(position)),
								R.layout.item_maptree_2,
								new String[] { "key", "title" },
								new int[] { R.id.txtv_key, R.id.txtv_base_title },
								isSelected, selected_key, "area",
								isAll);
					
					listview_sub.setAdapter(sub_adap);
					sub_adap.notifyDataSetChanged();
				}
			});
			
			listview_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
						
					int i=0;
					String key = "" + sub_adap.getItemKey(position);
					String title = "" + sub_adap.getTitle(position);
					// Three pairs of codes are handled together: 3001006 with 3001011, 3001008
					// with 3001009, and 3001005 with 3001007. The first seven characters of key3
					// always name the first code of the pair. key2 names the other code, so a
					// whole-area pick or release covers both prefixes.
					if(key.indexOf("3001006") >= 0 
							|| key.indexOf("3001009") >= 0 
							|| key.indexOf("3001005") >= 0
							|| key.indexOf("3001007") >= 0
							|| key.indexOf("3001008") >= 0
							|| key.indexOf("3001011") >= 0
							){
						
						// key2: the paired district code, key3: the code whose count is updated
						String key2 = "";
						String key3 = "";
						
						if(key.indexOf("3001006") >= 0 
								|| key.indexOf("3001008") >= 0
								|| key.indexOf("3001005") >= 0){
							if(key.indexOf("3001006") >= 0)
								key2 = "3001011";
							else if(key.indexOf("3001008") >= 0)
								key2 = "3001009";
							else if(key.indexOf("3001005") >= 0)
								key2 = "3001007";
							i = countSelected.get(subString_new(key,0,7));
							key3 = key;
						}else if(key.indexOf("3001011") >= 0) {
							key3 = "3001006";
							i = countSelected.get("3001006");
							key2 = "3001006";
						}else if(key.indexOf("3001009") >= 0) {
							key3 = "3001008";
							i = countSelected.get("3001008");
							key2 = "3001008";
						}else if(key.indexOf("3001007") >= 0) {
							key3 = "3001005";
							i = countSelected.get("3001005");
							key2 = "3001005";
						}
						
						// With maxSel 1 the tap returns at once; the label is the open main row's
						// title followed by the child title.
						if(maxSel==1){
							saveBack(intentName, ResumeMenu_new.this.title+title, ""+key);
						}else{
							// Release: if the pair's whole-area row is ticked, every key under
							// either code is unticked, and both the 001 entry and the bare code
							// are dropped from selected_key. Otherwise only this key is released.
							if (isSelected.get(key)) {
								if (isSelected.get(subString_new(key3,0,7)+"001")) {
									
									for(Object k : isSelected.keySet()){
										if(subString_new(key,0,7).equals(subString_new(k.toString(), 0, 7)))
											isSelected.put(""+k, false);
										if(!key2.equals("") && subString_new(key2, 0, 7).equals(subString_new(k.toString(), 0, 7)))
											isSelected.put(""+k, false);
									}
									
									i--;
									total--;
									selected_key.remove(subString_new(key3,0,7)+"001");
									selected_key.remove(subString_new(key3,0,7));
								} else{
									isSelected.put(key,false);
									selected_key.remove(key);
									i--;
									total--;
								}
							} else {
								// Picking a key ending in 001 sweeps both codes of the pair:
								// ticked keys are removed from selected_key and lower the counts,
								// unticked ones are ticked, and the whole-area key is stored with
								// the main title. For example, with two districts under 3001006
								// picked, the counter drops to 0 and then ends at 1.
								if (selected_key.size() < maxSel) {
									if (key.endsWith("001")) {
										for(Object k : isSelected.keySet()){
											if(subString_new(key,0,7).equals(subString_new(k.toString(),0,7))){
												if(isSelected.get(k)){
													i--;
													total--;
													selected_key.remove(k);
												}else {
													isSelected.put(""+k, true);
												}
											}
											
											if(!key2.equals("") && subString_new(key2, 0, 7).equals(subString_new(k.toString(), 0, 7))){
												if(isSelected.get(k)){
													i--;
													total--;
													selected_key.remove(k);
												}else {
													isSelected.put(""+k, true);
												}
											}
											
										}
										selected_key.put(key, ResumeMenu_new.this.title);
										i++;
										total++;
									}else {
										isSelected.put(key,true);
										selected_key.put(key, title);
										i++;
										total++;
									}
									
								} else
									showToastShort("最多只能選擇" + maxSel + "個地區");
							}
						}
						
						// The pair's counter is always written under the first code of the pair.
						countSelected.put(subString_new(key3,0,7), i);
						txtv_select.setText(selected_key.size()+"");
						
					}else {
						// Counter lookup: 3001 keys use their first seven characters, other
						// seven-character keys use four, and other ten-character keys use seven.
						// For example, 3002006 reads the counter 3002, and 3002006001 reads
						// 3002006.
						if(key.startsWith("3001"))
							i = countSelected.get(subString_new(key,0,7));
						else
							if(key.length() == 7)
								i = countSelected.get(subString_new(key,0,4));
							else if(key.length() == 10)
								i = countSelected.get(subString_new(key,0,7));
						if(maxSel==1){
							saveBack(intentName, ResumeMenu_new.this.title+title, ""+key);
						}else{
							if (isSelected.get(key)) {
								// 3001024 is released on its own, without the group check the
								// other 3001 keys get.
								if (key.equals("3001024")) {
									isSelected.put(key,false);
									selected_key.remove(key);
									i--;
									total--;
								}else{
									if (key.startsWith("3001")) {
										// The group release applies only when isAll is set, since
										// whole-area rows are kept only then.
										if (isAll && isSelected.get(subString_new(key,0,7)+"001")) {
											
											for(Object k : isSelected.keySet()){
												if(subString_new(key,0,7).equals(subString_new(k.toString(), 0, 7)))
													isSelected.put(""+k, false);
											}
											
											i--;
											total--;
											selected_key.remove(subString_new(key,0,7)+"001");
											selected_key.remove(subString_new(key,0,7));
										} else{
											isSelected.put(key,false);
											selected_key.remove(key);
											i--;
											total--;
										}
									}else{
										// Outside 3001 the group prefix is four characters for a
										// seven-character key and seven for other keys; the
										// whole-area row is that prefix plus 001.
										String key2 = "";
										int L = 0;
										if(key.length() == 7){
											key2 = subString_new(key,0,4);
											L = 4;
										}else {
											if(key.length() == 10)
												key2 = subString_new(key,0,7);
											L = 7;
										}
										if (isSelected.get(subString_new(key,0,L)+"001")) {
											
											for(Object k : isSelected.keySet()){
												if(key2.equals(subString_new(k.toString(), 0, L)))
													isSelected.put(""+k, false);
											}
											
											i--;
											total--;
											selected_key.remove(subString_new(key,0,L)+"001");
										} else{
											isSelected.put(key,false);
											i--;
											total--;
											selected_key.remove(key);
										}
									}
								}
								
							} else {
								if (selected_key.size() < maxSel) {
									
									// Whole-area pick: ticked keys in the group are moved out of
									// selected_key and unticked ones are ticked, then the 001 key
									// is stored with the main title, so the group counts as one
									// pick. A seven-character key outside 3001 sweeps its
									// four-character prefix but skips keys under 3002006, 3002007,
									// 3002004 and 3002010.
									if (key.endsWith("001")) {
										if (key.startsWith("3001")) {
											for(Object k : isSelected.keySet()){
												if(subString_new(key,0,7).equals(subString_new(k.toString(), 0, 7))){
													if(isSelected.get(k)){
														i--;
														total--;
														selected_key.remove(k);
													}else {
														isSelected.put(""+k, true);
													}
												}
											}
										}else {
											if (key.length() == 10) {
												for(Object k : isSelected.keySet()){
													if(subString_new(key,0,7).equals(subString_new(k.toString(), 0, 7))){
														if(isSelected.get(k)){
															i--;
															total--;
															selected_key.remove(k);
														}else {
															isSelected.put(""+k, true);
														}
													}
												}
											}
											else if (key.length() == 7) {
												for(Object k : isSelected.keySet()){
													if(!k.toString().startsWith("3002006") && !k.toString().startsWith("3002007") && !k.toString().startsWith("3002004") && !k.toString().startsWith("3002010"))
														if(subString_new(key,0,4).equals(subString_new(k.toString(), 0, 4))){
															if(isSelected.get(k)){
																i--;
																total--;
																selected_key.remove(k);
															}else {
																isSelected.put(""+k, true);
															}
														}
												}
											}
										}
										selected_key.put(key, ResumeMenu_new.this.title);
										i++;
										total++;
									}else {
										isSelected.put(key,true);
										selected_key.put(key, title);
										i++;
										total++;
									}
									
									
								} else
									showToastShort("最多只能選擇" + maxSel + "個地區");
							}
						}
						
						// The counter is written back under the seven-character prefix for
						// ten-character keys and under the four-character prefix for
						// seven-character keys; keys of other lengths leave counters unchanged.
						if(key.length()==10)
							countSelected.put(subString_new(key,0,7), i);
						else if(key.length()==7)
							countSelected.put(subString_new(key,0,4), i);
							
					}
					txtv_select.setText(selected_key.size()+"");
					
					main_adap.notifyDataSetChanged();
					sub_adap.notifyDataSetChanged();
					
				}
			});
			
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Ends the screen with RESULT_OK after packing the three strings. The department single-pick
	 * handler passes empty text and value when the already chosen item is tapped again.
	 */
	private void saveBack(String name,String text,String value) {
		Intent inten = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("text", text);
		bundle.putString("value", value);
		inten.putExtras(bundle);
		// Name, text and value travel as extras of the result Intent.
		setResult(RESULT_OK, inten);
		finish();
		pageChange(1);
	}
	
	/**
	 * Orders traffic groups by their key read as a number, so group 9 comes before 10, where
	 * string order would put 10 first. A key that does not parse logs the stack trace and makes
	 * the pair compare equal.
	 */
	public class ListItemComparator implements Comparator<ResumeMenuItem> {
		@Override
		public int compare(ResumeMenuItem obj1, ResumeMenuItem obj2) {
			try {
				int a = Integer.parseInt(obj1.idx);
				int b = Integer.parseInt(obj2.idx);
				return Integer.compare(a, b);
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
}
