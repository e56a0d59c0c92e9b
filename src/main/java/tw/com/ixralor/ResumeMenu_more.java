/*
 * Runs a three-level drill-down picker over a JSON menu, restarting this same activity with a
 * different layers value for each step. Level 1 lists groups of top-level items, level 2 lists the
 * sub-items of the chosen top-level code, and level 3 lists leaf items that can be checked. The
 * chosen leaf codes and their texts live in sel_hashMap, which each restart puts into the next
 * intent so the selection carries across instances. multi_sel is a flat copy of the map's keys
 * that is used to mark rows. The confirm button joins the map into a comma list of codes and a 、
 * list of texts and passes them to saveResumeTmp before closing.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeMenu_more extends AppPublic {

	/**
	 * Code chosen on the previous level. At level 2 its first four characters pick the sub-list;
	 * at level 3 the full value picks the leaf list.
	 */
	private int selItem;
	private int x;
	private int y;

	private String title;
	private String part;
	private String value_resume;
	private String array_next;
	private String array;
	private String iValues[];
	private String iKeys[];
	private String val[];
	private String text[][];
	private String text2[];
	private String title_text_arr[] = { "list", "list", "list", "list", "list",
			"list", "list", "list", "list", "list", "list" };
	/**
	 * Level shown by this instance. Values 2 and 3 have their own branches in onCreate, and any
	 * other value takes the level-1 branch.
	 */
	private int layers;
	private TextView txtv_selTitle;

	/**
	 * Level-2 item codes in ascending order. Row i shows code sort[i], and a click passes that
	 * code on as the next selItem.
	 */
	private int[] sort;
	/**
	 * Row index where each level-1 group starts.
	 */
	private int base[];
	private LinearLayout alreadySelect;


	private int sort2[];
	/**
	 * Level-1 code shown on each row, passed on as selItem when the row is clicked.
	 */
	private int sort_row[];
	/**
	 * Maps a selected leaf code, as a string, to its display text. onCreate replaces it with the
	 * map from the intent extras.
	 */
	HashMap sel_hashMap = new HashMap();

	/**
	 * Selection count used to enforce maxsel at level 3. It starts as the number of
	 * comma-separated codes in value_resume, so "a,b,c" gives 3.
	 */
	private int count = 0;
	/**
	 * Selection cap. onCreate always sets it to 200, whatever maxsel extra the other instances
	 * pass.
	 */
	int maxsel = 0;


	private ListView list;

	private int max_select;

	private MyAdapter adapter = null;
	/**
	 * Per-row flag. At levels 1 and 2 it means the row has saved descendants and shows a count
	 * badge; at level 3 it means the leaf is selected. Each level branch resizes it to that
	 * level's row count.
	 */
	private boolean checked[] = new boolean[30];
	private String title_arr[] = new String[30];
	private String value_arr[] = new String[30];
	
	/**
	 * Per-row number of saved codes under the row, shown in the badge at levels 1 and 2.
	 */
	private int[] already_sel;
	private int[] already_sel2;
	/**
	 * Row kind: "title" for a row that also draws a group header, otherwise "list". Its length is
	 * the adapter's row count.
	 */
	private String[] type = new String[30];
	/**
	 * Saved codes copied from sel_hashMap's keys; null slots are skipped when rows are marked.
	 */
	private String[] multi_sel;
	/**
	 * Level-3 codes as strings, in JSON key order and indexed by row. These are the keys written
	 * into sel_hashMap.
	 */
	private String[] sort3;

	private List<Map<String, String>> tempItems;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	JSONObject obj = null;
	JSONObject array_j;
	private JSONObject nextList;
	JSONObject list_ll;

	/**
	 * Reads the navigation extras, then builds the rows and click handlers for the current level.
	 * The two temporary preferences are blanked on every creation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_menu, this.getIntent());
		setPreferences("resumeMenu", "tmp_new_val", ""); // 暫存新選的指標
		setPreferences("resumeMenu", "tmp_new_text", ""); // 暫存新選的文字
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			title = extras.getString("title");
			title = title.replace("：", "");
			if (title.equals("現居住地")) {
				array = getFileLocalhost("location.json"); // 讀取資源內的 location.json

				try {
					obj = new JSONObject(array);
					obj = obj.optJSONObject("3001");

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				array = extras.getString("array");
			}

			x = extras.getInt("x");
			y = extras.getInt("y");
			value_resume = extras.getString("value_resume");
			count=value_resume.equals("") ? 0 : value_resume.split(",").length;
			// An empty value_resume is replaced by a fixed non-empty string, and that string is
			// what later levels receive.
			if (value_resume.equals("")){
				value_resume="00000000";
			}else{
				int index = value_resume.indexOf(",");
			}
			max_select = extras.getInt("max_select");

			layers = extras.getInt("layers");
			part = extras.getString("part");
			maxsel = 200;
			selItem = extras.getInt("selItem");
			// If the extra is absent the field becomes null, and the null checks below then leave
			// multi_sel empty.
			sel_hashMap = (HashMap) extras.getSerializable("sel_hashMap");

		}
		
		
		
		// Only the first 200 keys in the map's iteration order fit in multi_sel. Any further keys
		// hit the caught index exception and are not used for marking rows.
		multi_sel = new String[maxsel];
		if(sel_hashMap !=null){
			Log.d("shawn303", "sel_hashMap:" + sel_hashMap.size() + ":multi_sel:" + multi_sel.length);
			int c=0;
			for (Object key : sel_hashMap.keySet()) {
				try {
					multi_sel[c]=key+"";
				} catch (ArrayIndexOutOfBoundsException e) {
				}
				c++;
		    }
		}
		
		txtv_title.setText(title);
		
		
		alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		// Empties the map and every check flag and resets count, so level 3 again allows up to
		// maxsel picks.
		alreadySelect.setOnClickListener(new View.OnClickListener() { //清除已選擇
					@Override
					public void onClick(View v) {
						sel_hashMap.clear();
						for (int i = 0; i < checked.length; i++) {
							checked[i]=false;
						}
						count=0;

						setTxtvTitle();
						adapter.notifyDataSetChanged();
					}
				});
		
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);

		list = (ListView) findViewById(R.id.list);
		adapter = new MyAdapter(this);
		list.setAdapter(adapter);

	
		
	
		
		// Steps back one level by starting a fresh instance with layers lowered by one and the
		// current map. Level 3 also passes selItem so level 2 can find its sub-list again. Level 1
		// just closes.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent tempIntent = new Intent();
				Bundle bundle = new Bundle();

				switch (layers) {

				case 1:
					finish();
					pageChange(20);
					break;
				case 2:
					tempIntent.setClass(ResumeMenu_more.this,
							ResumeMenu_more.class);
					bundle.putString("array", array);
					bundle.putInt("x", x);
					bundle.putInt("y", y);
					bundle.putSerializable("sel_hashMap", sel_hashMap);
					bundle.putString("value_resume", value_resume);
					bundle.putInt("maxsel", maxsel);
					bundle.putInt("layers", 1);
					bundle.putString("part", part);
					bundle.putString("title", title);
					tempIntent.putExtras(bundle);
					startActivity(tempIntent);
					finish();
					pageChange(1);
					break;
				case 3:
					tempIntent.setClass(ResumeMenu_more.this,
							ResumeMenu_more.class);
					bundle.putString("array", array);
					bundle.putInt("x", x);
					bundle.putInt("y", y);
					bundle.putSerializable("sel_hashMap", sel_hashMap);
					bundle.putString("value_resume", value_resume);
					bundle.putInt("maxsel", maxsel);
					bundle.putInt("layers", 2);
					bundle.putInt("selItem", selItem);
					bundle.putString("part", part);
					bundle.putString("title", title);
					tempIntent.putExtras(bundle);
					startActivity(tempIntent);
					finish();
					pageChange(1);
					break;
				}

			}
		});

		switch (layers) {

		case 2:
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("確定");
			// Joins the map's entries in iteration order, keys into "k1,k2" and texts into
			// "t1、t2". It saves both under row y of part and closes the picker.
			btn_to_login.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String str_value = "";
					String str_text = "";
					Iterator i = sel_hashMap.keySet().iterator(); // get
																	// collection
																	// of
																	// keys
																	// and run
																	// iterator
					while (i.hasNext()) {
						Object key = i.next();
						str_value += key + ",";
						str_text += sel_hashMap.get(key)
								+ "、";

					}

					// Runs only when at least one key was appended. Each separator is one
					// character, so dropping the last character of each string removes the
					// trailing one.
					if (str_value != "") {
						str_value = str_value.substring(0,
								str_value.length() - 1); // 去除最後一個逗號
						str_text = str_text.substring(0,
								str_text.length() - 1); // 去除最後一個頓號
					}

					saveResumeTmp(1, y, part, str_value, str_text);

					finish();

					pageChange(20);

				}
			});

			// A level-2 row click opens level 3 for the sub-item code on that row.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					// 次選單位置
					getMenuToNextPage(sort[arg2]);

				}
			});

			
			
			
			try {
				// Level 2 reads list[1], an object keyed by four-character prefixes. For selItem
				// 1001, key "1001" holds an array whose first element carries this level's title
				// and item list.
				JSONObject jsonObj = title.equals("現居住地") ? obj : new JSONObject(array);
				
				JSONArray list_array = new JSONArray(jsonObj.optString("list"));
				
				JSONObject jsonObj_array = new JSONObject( list_array.optString(1) );
				
				JSONArray object_array = jsonObj_array.optJSONArray(""+ ( (selItem+"").substring(0, 4) ) ) ;
				
				JSONObject config_object = new JSONObject( object_array.optString(0) );  //此為設定檔
				
				//再來是解析 config_object
				type = new String[config_object.optJSONObject("list").length()];
				already_sel = new int[config_object.optJSONObject("list").length()];
				checked = new boolean[config_object.optJSONObject("list").length()];
				
				for (int i = 0; i < type.length; i++) {
					type[i] = "list";
					checked[i] = false;
					already_sel[i] = 0;
				}

				type[0] = "title";
				title_arr[0] = config_object.optString("title");
				
				//解析 config
					JSONObject item_list =config_object.optJSONObject("list");
					// Codes are collected and sorted ascending, so value_arr[i] holds the text for
					// code sort[i].
					sort = new int[item_list.length() ];
					value_arr = new String[item_list.length()];
					
					Iterator config_key = item_list.keys();
			        int conf_key_idx = 0;
			     
			        while( config_key.hasNext() ) {
			            String currentKey = config_key.next().toString();
						sort[ conf_key_idx++ ] = Integer.parseInt(currentKey);
			         
			        }
			        
			        sort = sort( sort ); //排序
			        for (int i = 0; i < sort.length; i++) {
			        	tempItems = new ArrayList<Map<String, String>>();
			        	
			        	value_arr[i] = item_list.optString(sort[i]+"");
			        	
			        	// 標記原已選的項目
						for (int j = 0; j < multi_sel.length; j++) {
							try {
								if( multi_sel[j]!=null && (sort[i] +"").equals(((multi_sel[j]).substring(0, 7)))  ){
									chkcheck(i, false);
								}
							} catch (IndexOutOfBoundsException e) {
							}
							
						}
						
			    	}

	      
					for (Object key : sel_hashMap.keySet()) {
					}
					
					setTxtvTitle();
					adapter.notifyDataSetChanged();

					} catch (JSONException e) {
						e.printStackTrace();
				}


			break;
		
		case 3:
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("確定");
			// Same confirm behaviour as at level 2.
			btn_to_login.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String str_value = "";
					String str_text = "";
					Iterator i = sel_hashMap.keySet().iterator(); // get
																	// collection
																	// of
																	// keys
																	// and run
																	// iterator
					while (i.hasNext()) {
						Object key = i.next();
						str_value += key + ",";
						str_text += sel_hashMap.get(key)
								+ "、";

					}

					if (str_value != "") {
						str_value = str_value.substring(0,
								str_value.length() - 1); // 去除最後一個逗號
						str_text = str_text.substring(0,
								str_text.length() - 1); // 去除最後一個頓號
					}

					saveResumeTmp(1, y, part, str_value, str_text);

					finish();

					pageChange(20);

				}
			});

			// checked[arg2] passes the current state, so chkcheck inverts it.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					// 切換勾選狀態
					chkcheck(arg2, checked[arg2]);

				}
			});

			try {
				JSONObject jsonObj = title.equals("現居住地") ? obj : new JSONObject(array);
				JSONArray list_array = new JSONArray(jsonObj.optString("list"));
				// Level 3 reads list[2], keyed first by selItem/1000 (1001002 gives "1001") and
				// then by the full selItem. The first array element holds the title and the leaf
				// list.
				JSONObject jsonObj_array_title = new JSONObject( list_array.optString(2) );
				JSONObject jsonObj_array_item = jsonObj_array_title.optJSONObject( "" + selItem/1000 );
				JSONArray remarks = jsonObj_array_item.optJSONArray(""+ ( selItem )  ) ;


				JSONObject obj_j = new JSONObject( remarks.optString(0) );

				type = new String[obj_j.optJSONObject("list").length()];
				already_sel = new int[obj_j.optJSONObject("list").length()];
				
				checked = new boolean[obj_j.optJSONObject("list").length()];
				
				for (int i = 0; i < type.length; i++) {
					type[i] = "list";
					checked[i] = false;
					already_sel[i] = 0;

				}

				type[0] = "title";
				title_arr[0] = obj_j.optString("title");
	
				JSONObject item_list =obj_j.optJSONObject("list");
					sort3 = new String[item_list.length() ];
					value_arr = new String[item_list.length()];
					
					// Leaf keys stay in JSON iteration order and are not sorted, unlike levels 1
					// and 2.
					Iterator config_key = item_list.keys();
			        int conf_key_idx = 0;
			     
			        while( config_key.hasNext() ) {
			            String currentKey = config_key.next().toString();
			            sort3[ conf_key_idx++ ] = currentKey;
			         
			        }

			        for (int i = 0; i < sort3.length; i++) {
			        	tempItems = new ArrayList<Map<String, String>>();
			        	
			        	value_arr[i] = item_list.optString(sort3[i]+"");
			        	
			        	// 標記原已選的項目
						for (int j = 0; j < multi_sel.length; j++) {
							if( multi_sel[j]!=null && (sort3[i]).equals(multi_sel[j])  ){
								// A level-3 code is pre-marked only on an exact match with a saved
								// code. It is already in sel_hashMap and counted, so only the row
								// is marked.
								checked[i] = true;
							}
						}
			    	}

	      
					for (Object key : sel_hashMap.keySet()) {
					}
					
					setTxtvTitle();
					adapter.notifyDataSetChanged();

					} catch (JSONException e) {
						e.printStackTrace();
				}

			break;
			
		default:
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("確定");
			// Same confirm behaviour as at level 2.
			btn_to_login.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String str_value = "";
					String str_text = "";
					Iterator i = sel_hashMap.keySet().iterator(); // get
																	// collection
																	// of
																	// keys
																	// and run
																	// iterator
					while (i.hasNext()) {
						Object key = i.next();
						str_value += key + ",";
						str_text += sel_hashMap.get(key)
								+ "、";

					}

					if (str_value != "") {
						str_value = str_value.substring(0,
								str_value.length() - 1); // 去除最後一個逗號
						str_text = str_text.substring(0,
								str_text.length() - 1); // 去除最後一個頓號
					}

					saveResumeTmp(1, y, part, str_value, str_text);

					finish();

					pageChange(20);

				}
			});

			// Opens level 2 for the level-1 code on the clicked row.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					// 次選單位置
					getMenuToNextPage(sort_row[arg2]);

				}
			});

			try {
				if( title.equals("現居住地") ){
					array_j = obj;
				}else{
					array_j = new JSONObject(array);
				}
				
				JSONArray array = array_j.optJSONArray("list");
				// list[0] holds the groups, keyed by numeric group code, each with a "title" and a
				// "list".
				JSONObject jsonObj_title =  new JSONObject(array.optString(0));
				JSONObject jsonObj1 =  new JSONObject(array.optString(1));
				
				nextList =  jsonObj1;


				
				int[] temp_keys = new int[jsonObj_title.length()];
				Iterator dd = jsonObj_title.keys();
				int o = 0;
				while( dd.hasNext() ) {
				    String currentKey = dd.next().toString();
				    temp_keys[o] = Integer.parseInt(currentKey);
			        o++;
				}

				// Groups are shown in ascending code order.
				int[] sort_key = sort(temp_keys);

				int g = 0;
				int rows = 0;
				// The row total is the sum of every group's list size; groups of 3 and 2 items
				// give 5 rows. A group header is not a separate row but is drawn on the group's
				// first row, so base becomes {0, 3}.
				for (int r = 0; r < sort_key.length; r++) {
					rows += new JSONObject( new JSONObject( jsonObj_title.optString(sort_key[r]+ "") ).optString("list") ).length();
				}
				title_arr = new String[rows + sort_key.length];
				value_arr = new String[rows];
				base = new int[sort_key.length];
				type = new String[rows];
				checked = new boolean[rows];
				already_sel = new int[rows];
				sort_row = new int[rows];

				// g is the running row index across all groups, and base[i] records the row where
				// group i starts.
				for (int i = 0; i < sort_key.length; i++) {
					JSONObject jsonObj_temp = new JSONObject( jsonObj_title.optString(sort_key[i]+ "") );
				
					try {
						// The catch covers an empty group at the end, where g equals rows.
						// title_arr has sort_key.length spare slots for the same case.
						type[ g ] = "title";
					} catch (IndexOutOfBoundsException e) {
					}
					title_arr[g ] = jsonObj_temp.optString("title");
					base[i] = g ;
						
					list_ll = new JSONObject( jsonObj_temp.optString("list") );
					
					sort2 = new int[ list_ll.length() ];
					Iterator keys = list_ll.keys();
					int k = 0;
					while( keys.hasNext() ) {
					    String currentKey = keys.next().toString();
					    sort2[k] = Integer.parseInt(currentKey);
				        k++;
					}
					
					// type, checked and already_sel hold the rows of every group; this group's
					// rows start at g.
					for (int j = 0; j < k; j++) {
						already_sel[g + j] = 0;
						if (j > 0) type[g + j] = "list";
						// At level 1, chkcheck with false only clears the flag, so this resets the
						// group's rows without counting them.
						chkcheck(g + j, false);
					}
					

					sort2 = sort( sort2 );//排序							
				
				// Rows are filled in ascending code order, and sort_row keeps each row's code for
				// the click handler.
				for (int j = 0; j < list_ll.length(); j++) {
					value_arr[g ] = list_ll.optString(sort2[j]+"");
					sort_row[g] = sort2[j];
					
					// 標記原已選的項目
					for (int m = 0; m < multi_sel.length; m++) {
						try {
							// A level-1 code is counted when a saved code starts with it (first 4
							// characters). Each match adds one to already_sel[g].
							if( multi_sel[m]!=null && ((sort2[j] +"").equals(((multi_sel[m]).substring(0, 4))))  ){
								
								chkcheck(g, true);
								
							}
						} catch (IndexOutOfBoundsException e) {
						}
						
					}

		        	// g moves once per item, so after a group it points at the next group's first
		        	// row.
		        	g++;
					}

			    }
			    
					setTxtvTitle();
					adapter.notifyDataSetChanged();

					} catch (JSONException e) {
						e.printStackTrace();
				}

			break;
		}
	}

/**
 * Starts a new instance one level deeper, with i as its selItem and the current map, then closes
 * this one. Only levels 1 and 2 have cases, because level-3 clicks toggle rows instead.
 */
private void getMenuToNextPage(int i) {

			Intent tempIntent = new Intent();
			Bundle bundle = new Bundle();

			switch (layers) {
			case 1:
				tempIntent.setClass(ResumeMenu_more.this,
						ResumeMenu_more.class);

				bundle.putString("array", array);
				bundle.putSerializable("sel_hashMap", sel_hashMap);
				bundle.putInt("selItem", i);
				bundle.putInt("x", x);
				bundle.putInt("y", y);
				bundle.putString("title", title);
				bundle.putString("value_resume", value_resume);
				bundle.putInt("maxsel", maxsel);
				bundle.putInt("layers", 2);
				bundle.putString("part", part);
				tempIntent.putExtras(bundle);
				startActivity(tempIntent);

				finish();

				pageChange(2);
				break;
			case 2:
				tempIntent.setClass(ResumeMenu_more.this,
						ResumeMenu_more.class);

				bundle.putString("array", array);
				bundle.putSerializable("sel_hashMap", sel_hashMap);
				bundle.putInt("selItem", i);
				bundle.putInt("x", x);
				bundle.putInt("y", y);
				bundle.putString("title", title);
				bundle.putString("value_resume", value_resume);
				bundle.putInt("maxsel", maxsel);
				bundle.putInt("layers", 3);
				bundle.putString("part", part);
				tempIntent.putExtras(bundle);
				startActivity(tempIntent);

				finish();

				pageChange(2);
				break;
			}
	}

	/**
	 * 陣列排序
	 */
	private int[] sort(int[] unFinishValue) {

		// Ascending bubble sort done in place on the argument, which is also returned. For example
		// {1003, 1001, 1002} becomes {1001, 1002, 1003}; each outer pass settles the largest
		// remaining value at index i.
		for (int i = unFinishValue.length - 1; i >= 0; i--) {
			for (int j = 0; j < i; j++) {
				if (unFinishValue[j] > unFinishValue[j + 1]) {
					int tmp = unFinishValue[j];
					unFinishValue[j] = unFinishValue[j + 1];
					unFinishValue[j + 1] = tmp;
				}
			}
		}

		return unFinishValue;
	}
	

	/**
	 * Shows the map size over maxsel, such as "已選擇(3/200)". It counts sel_hashMap entries, not
	 * count.
	 */
	private void setTxtvTitle() {
		txtv_selTitle.setText("已選擇(" + sel_hashMap.size() + "/"
				+ maxsel + ")");
	}

	/**
	 * The back key works like btn_back. Levels 2 and 3 restart one level up, passing selItem and
	 * the map, and any other level closes. Returning true consumes the key, while other keys go to
	 * the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent tempIntent = new Intent();
			Bundle bundle = new Bundle();

			switch (layers) {

			case 2:
				tempIntent.setClass(ResumeMenu_more.this,
						ResumeMenu_more.class);
				bundle.putString("array", array);
				bundle.putInt("x", x);
				bundle.putInt("y", y);
				bundle.putSerializable("sel_hashMap", sel_hashMap);
				bundle.putString("value_resume", value_resume);
				bundle.putInt("maxsel", maxsel);
				bundle.putInt("layers", 1);
				bundle.putString("part", part);
				bundle.putString("title", title);
				bundle.putInt("selItem", selItem);
				tempIntent.putExtras(bundle);
				startActivity(tempIntent);
				finish();
				pageChange(1);
				break;
			case 3:
				tempIntent.setClass(ResumeMenu_more.this,
						ResumeMenu_more.class);
				bundle.putString("array", array);
				bundle.putInt("x", x);
				bundle.putInt("y", y);
				bundle.putSerializable("sel_hashMap", sel_hashMap);
				bundle.putString("value_resume", value_resume);
				bundle.putInt("maxsel", maxsel);
				bundle.putInt("layers", 2);
				bundle.putString("part", part);
				bundle.putString("title", title);
				bundle.putInt("selItem", selItem);
				tempIntent.putExtras(bundle);
				startActivity(tempIntent);
				finish();
				pageChange(1);
				break;

			default:

				finish();
				pageChange(20);
				break;
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * The meaning of isChecked depends on the level. At level 1 it is the new state, and true also
	 * adds one to the row's count. At level 2 it is inverted, so false marks the row and adds one.
	 * At level 3 it is the current state, and the call toggles the leaf.
	 */
	private void chkcheck(int position, boolean isChecked) {
  
		switch (layers) {
		case 1:
			checked[position] = isChecked;
			if (isChecked)
				already_sel[position]++;

			setTxtvTitle();
			break;
		case 2:
			checked[position] = !isChecked;

			if (!isChecked)
				already_sel[position]++;
			
			setTxtvTitle();
			break;
		case 3:
			// Unchecking removes the leaf's code from the map and frees one slot.
			if (isChecked) {
				checked[position] = false;
				count--;
				sel_hashMap.remove(""+sort3[position]);
			} else {

				// A new pick is refused with a toast once count reaches maxsel, so the cap follows
				// count rather than the map size.
				if (count < maxsel){
					checked[position] = true;
					count++;	
					sel_hashMap.put(""+sort3[position], value_arr[position]);
				}else
					showToast("選項已選滿");
			}
			
			setTxtvTitle();
			// Redraws the list so the check image follows the new state.
			adapter.notifyDataSetChanged();
			break;
		}

		if(sel_hashMap !=null){
			for (Object key : sel_hashMap.keySet()) {
			}
		}
		
	}

	/**
	 * Draws one row per type entry from the current level's arrays. Each call inflates a new view,
	 * so convertView is never reused.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater myInflater;

		public MyAdapter(Context context) {
			myInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return type.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			if (position < type.length) {

					convertView = myInflater.inflate(R.layout.single_menu_list, null);
					LinearLayout lin_title = (LinearLayout) convertView.findViewById(R.id.lin_title);
					TextView title = (TextView) convertView.findViewById(R.id.title_1);
					TextView text = (TextView) convertView.findViewById(R.id.text);
					ImageView check = (ImageView) convertView.findViewById(R.id.check);
					LinearLayout bg = (LinearLayout) convertView.findViewById(R.id.bg);
					TextView count = (TextView) convertView.findViewById(R.id.count);

					switch (layers) {

					case 1:

						if (checked[position]) {
							// Single-digit counts get an extra space on each side of the number,
							// as in "已選擇  3 項"; counts of 10 or more are written tighter.
							if( already_sel[position] < 10){
								count.setText("已選擇  "+already_sel[position] + " 項");
							}else{
								count.setText("已選擇 "+already_sel[position] + "項");								
							}
							count.setVisibility(View.VISIBLE);
						}

						text.setText(value_arr[position]);
						title.setText(title_arr[position]);
						if (type[position].equals("title")) {
							lin_title.setVisibility(View.VISIBLE); //標題
						}

						// The arrow icon marks rows at levels 1 and 2 that open a deeper level.
						check.setImageDrawable(getResources().getDrawable(R.drawable.icon_detailgo));							
						check.setVisibility(View.VISIBLE); //右側箭頭							
						
						break;
						
					case 2:

						if (checked[position]) {
							
							if( already_sel[position] < 10){
								count.setText("已選擇  "+already_sel[position] + " 項");
							}else{
								count.setText("已選擇 "+already_sel[position] + "項");								
							}
							count.setVisibility(View.VISIBLE);
							
							
						}

						text.setText(value_arr[position]);
						title.setText(title_arr[position]);
						if (type[position].equals("title")) {
							lin_title.setVisibility(View.VISIBLE); //標題
						}
		
						
						check.setImageDrawable(getResources().getDrawable(R.drawable.icon_detailgo));							
						check.setVisibility(View.VISIBLE); //右側箭頭							
						
						break;

					// Leaf rows set only their text, and they show the check image only when
					// selected. No header or count is set at this level.
					case 3:

						text.setText(value_arr[position]);
						if (checked[position]) {
							check.setVisibility(View.VISIBLE);
						}

						break;

					}

			}

			return convertView;
		}

	}
}
