/*
 * A two-level picker for job categories, built from a JSON string that the caller passes in the
 * "array" extra. Level 1 lists the top categories. Tapping one starts a new instance of this
 * activity at level 2, which shows that category's rows with checkboxes. The working selection is
 * kept in the "selected" preferences as "/"-joined ids and ","-joined names, so it survives each
 * relaunch between levels. Single choice writes the tapped row into the "resumeMenu" preferences
 * and closes. Multi choice is returned through btn_save and saveResumeTmp.
 */
package tw.com.ixralor;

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

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

public class JobSel_new_single2 extends AppPublic {
	private String fileName = "job.json";
	private String keyType;
	private int level = 1; // 選單層數 主選單 1；子選單 2
	/**
	 * Set from the "array" extra, so each relaunch parses the same text that goNext and
	 * goBack(true) hand on.
	 */
	private String json;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private ListView listV;
	private MySimpleAdapter myAdap;

	/**
	 * Id of the top category picked at level 1, arriving as the "target" extra; at level 2 it
	 * selects which sub-list getList reads.
	 */
	private String sel_code = "";
	private String sel_name = "";
	private String maptree_type;
	/**
	 * iKeys and iValues are parallel arrays of row ids and names in list order, so a clicked
	 * position indexes both.
	 */
	private String[] iKeys;
	private String[] iValues;
	private Boolean search_up;
	private boolean menu_status = false;
	private TextView easy_job_list; // 簡易職務選單
	private TextView normal_job_list;// 一般職務選單
	private TextView menu_click; // 選單內容
	private LinearLayout pt_job_menu; // 選單
	private ImageView pt_job_list_icon;
	private TextView pt_job_list; // 切換連結
	private int selCount = 0; // 已選職務數
	private String jobs;
	private String jobNames;
	private String jobs_;
	/**
	 * Ids from the "selected"/"jobs" preference split on "/", handed to both adapters so they can
	 * mark stored rows.
	 */
	private String[] selected = null;
	private String[] selected_n = null;
	private String[] keys;
	/**
	 * Ids and names of the working selection; saveSelected joins them back into the preferences
	 * after every toggle.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	private int maxsel;
	private String part;
	private String title;
	private String subTitle = "";
	private TextView txtv_selTitle;
	/**
	 * x and y are only carried along, to the next instance and into saveResumeTmp or the
	 * resumeMenu preferences, so the caller gets its own values back.
	 */
	private int x;
	private int y;
	/**
	 * Maps each row id to its list position; selectAll and firstItemChk use it to find a group's
	 * rows and its header row.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	private MyBaseAdapter myBaseAdap;
	private Boolean is_parttime = false;
	private HashMap<String, String> whereMaptree_01_01;
	private HashMap<String, String> whereMaptree_01_02;
	private HashMap<String, String> whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01;
	private HashMap<String, String> whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01;
	private HashMap<String, String> whereMaptree_03_02;
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;
	private String keyWord;
	private String array = "";
	private String keyword;
	private boolean isAll = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_job_sel_multi, getIntent());


		// Reads "keyWord" with a capital W, while init and onResume read "keyword"; goBack(true)
		// forwards this field.
		keyWord = getIntent().getExtras().getString("keyWord");
		// The filter maps start empty, so the later putSerializable calls pass a map even when the
		// incoming extras held none.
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

	private void init() {
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);

		selectedCount();

		subTitle = getResources().getString(R.string.txtv_job_type_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		pt_job_list_icon = (ImageView) findViewById(R.id.pt_job_list_icon);
		pt_job_menu = (LinearLayout) findViewById(R.id.pt_job_menu);
		is_parttime = false;

		// The loading indicator is closed in genListView, which getList always reaches even after
		// a parse error, or in the else branch when no extras arrived.
		showLoading(getCont(), R.string.alt_loading);

		// 前一頁傳回參數
		Bundle extras = getIntent().getExtras();
		maptree_type = "0";
		if (extras != null) {
			keyType = extras.getString("KEYTYPE");
			level = extras.getInt("level");
			sel_code = extras.getString("target");
			sel_name = extras.getString("sel_name");			
			search_up = extras.getBoolean("search_up");
			is_parttime = extras.getBoolean("is_parttime");
			maptree_type = extras.getString("maptree_type");
			keyword = extras.getString("keyword");

			jobs_ = extras.getString("jobs_");
			jobs = extras.getString("jobs");
			jobNames = extras.getString("jobNames");
			array = extras.getString("array");
			json = array;
			title = extras.getString("title");
			part = extras.getString("part");
			x = extras.getInt("x");
			y = extras.getInt("y");
			maxsel = extras.getInt("maxsel");
			// isAll turns false for single choice or for the job-category title, and is passed as
			// the last argument to both adapters.
			if (maxsel == 1) {
				isAll = false;
			}
			// Strips full-width colons so the title comparisons and the single-choice prompt use
			// the bare text.
			title = title.replace("：", "");
			if (title.equals("職務類別")) {
				isAll = false;
			}
			txtv_title.setText(title);
			// keys holds the stored ids as they were on entry and goes only to the level-1
			// adapter.
			keys = getPreferencesString("selected", "jobs").split("/");


			if ((HashMap<String, String>) extras
					.getSerializable("whereMaptree_01_01") != null) {
				whereMaptree_01_01 = (HashMap<String, String>) extras
						.getSerializable("whereMaptree_01_01");
			}
			if ((HashMap<String, String>) extras
					.getSerializable("whereMaptree_01_02") != null) {
				whereMaptree_01_02 = (HashMap<String, String>) extras
						.getSerializable("whereMaptree_01_02");
			}
			if ((HashMap<String, String>) extras
					.getSerializable("whereMaptree_01_03") != null) {
				whereMaptree_01_03 = (HashMap<String, String>) extras
						.getSerializable("whereMaptree_01_03");
			}
			if ((HashMap<String, String>) extras
					.getSerializable("whereMaptree_02_01") != null) {
				whereMaptree_02_01 = (HashMap<String, String>) extras
						.getSerializable("whereMaptree_02_01");
			}
			if ((HashMap<String, String>) extras
					.getSerializable("whereMaptree_02_02") != null) {
				whereMaptree_02_02 = (HashMap<String, String>) extras
						.getSerializable("whereMaptree_02_02");
			}
			if ((HashMap<String, String>) extras
					.getSerializable("whereMaptree_03_01") != null) {
				whereMaptree_03_01 = (HashMap<String, String>) extras
						.getSerializable("whereMaptree_03_01");
			}
			if ((HashMap<String, String>) extras
					.getSerializable("whereMaptree_03_02") != null) {
				whereMaptree_03_02 = (HashMap<String, String>) extras
						.getSerializable("whereMaptree_03_02");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereLoc_01") != null) {
				whereLoc_01 = (HashMap<String, String>) extras
						.getSerializable("whereLoc_01");
			}
			if ((HashMap<String, String>) extras.getSerializable("whereLoc_02") != null) {
				whereLoc_02 = (HashMap<String, String>) extras
						.getSerializable("whereLoc_02");
			}

			if (!"".equals(sel_name)) {
			}
			// getList builds the rows and the list; subTitleReplace afterwards relies on selCount,
			// which selectedCount already set.
			getList(keyType);
		} else {
			closeLoading();
		}	

		// 已選職務數量
		subTitleReplace();

		// Multi choice shows an accept button wired to btn_save; single choice hides it and the
		// clear area, because a row tap returns at once.
		if (maxsel != 1) {
		    btn_to_login.setVisibility(View.VISIBLE);
		    btn_to_login.setText(R.string.btn_accept);
		    btn_to_login.setOnClickListener(btn_save);
		} else {
			if (title.equals("職務類別")) {
				btn_to_login.setVisibility(View.INVISIBLE);
				LinearLayout clear = (LinearLayout) findViewById(R.id.clear);
				clear.setVisibility(View.INVISIBLE);
			} else {
				btn_to_login.setVisibility(View.INVISIBLE);
				LinearLayout clear = (LinearLayout) findViewById(R.id.clear);
				clear.setVisibility(View.INVISIBLE);
			}
		}

		LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		// Clearing empties both preferences and the working lists before rerunning init; the lists
		// must be emptied first, because selectedCount appends to them.
		if (maxsel != 1) {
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

		// 簡易職務選單
		pt_job_list = (TextView) findViewById(R.id.pt_job_list);
		pt_job_list.setText("切換為簡易職務選單");
		// Switches to the simple menu activity and finishes this screen. It forwards the selection
		// strings and location filters, but not the job-tree filters.
		pt_job_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getCont(), PartJob_milti.class);
				Bundle extras = new Bundle();
				extras.putString("KEYTYPE", "job");
				extras.putInt("level", 1);
				extras.putInt("rsType", 1);
				extras.putString("sel_name", "");
				extras.putString("searchType", "job");
				extras.putBoolean("is_parttime", is_parttime);
				extras.putString("jobs_", jobs_);
				extras.putString("jobs", jobs);
				extras.putString("jobNames", jobNames);
				extras.putString("keyword", keyword);

				extras.putSerializable("whereLoc_01", whereLoc_01);
				extras.putSerializable("whereLoc_02", whereLoc_02);
				extras.putInt("BACK_ACT", getLayout());

				intent.putExtras(extras);

				startActivity(intent);
				finish();
				pageChange(2);
			}
		});

   }

	/***
	 * 計算已選取數量
	 */
	private void selectedCount() {
		// Splitting "" yields one empty element, so the emptiness test sets the count, not the
		// array length. For example, "A/B/C" gives selCount 3 and adds three ids plus the first
		// three comma-separated names, so jobNames needs at least as many entries as jobs.
		String aldSel = getPreferencesString("selected", "jobs");		
		String aldSel_n = getPreferencesString("selected", "jobNames");

		selected = aldSel.split("/");
		if (!"".equals(aldSel)) {
			selCount = selected.length;
			selected_n = aldSel_n.split(",");

			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);
			}
		} else {
			selCount = 0;
		}

	}

	/***
	 * 替換次標題
	 */
	private void subTitleReplace() {
		// The resource subtitle carries an "[X]" placeholder replaced by the count, e.g. selCount
		// 2 turns "[X]" into "2"; both title branches do the same.
		if (maxsel == 1) {
			txtv_selTitle.setText("請選擇" + title);
		} else {
			if (title.equals("職務類別")) {
				String subTitle = this.subTitle.replace("[X]", String.valueOf(selCount));
				txtv_selTitle.setText(subTitle);	
			} else {
				String subTitle = this.subTitle.replace("[X]", String.valueOf(selCount));
				txtv_selTitle.setText(subTitle);
			}
		}
	}

	/** 回傳本地端json檔案內容字串 */
	private String getJson() {
		String json = "";
		json = getFileLocalhost(fileName);

		return json;
	}

	@SuppressWarnings({ "unused", "rawtypes" })
	private void getList(String type) {
		String lvKey;

		if (level == 2) {
			lvKey = "sub_" + type;
		}

		items.clear();

		try {
			// Expected shape: a root "list" array whose second element (index 1) maps each
			// top-category id to an array. That array's first object carries a "title" and, at
			// level 2, a "list" field holding nested JSON as a string.
			JSONObject obj = new JSONObject(json);
			JSONArray oba = new JSONArray();

			oba = obj.optJSONArray("list");
			obj = oba.optJSONObject(1);
			Iterator it = obj.keys();

			// 當前頁數判斷
			switch (level) {
				case 2: {
					// At level 2 the back button returns to level 1 through goBack(true); at level
					// 1 it leaves through goBack().
					btn_back.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							goBack(true);
						}
					});

					// 抓取下層資料
					JSONArray obj2 = obj.optJSONArray(sel_code);
					// The sub-list is stored as a JSON string inside the "list" field, so it is
					// parsed a second time.
					String val = obj2.optJSONObject(0).optString("list");
					JSONObject obj5 = new JSONObject(val);
					Iterator it2 = obj5.keys();
					while (it2.hasNext()) {

						String tmpKey = it2.next().toString();
						String tmpVal = obj5.optString(tmpKey);
						// For job data, a 7-character id gets "000" appended and becomes a group
						// header row. For example, "1234567" becomes "1234567000", which
						// multiSelChk recognises by its ending, and firstItemChk rebuilds it from
						// a child id's first seven characters.
						if (tmpKey.length() == 7 && "job".equals(keyType)) {
							tmpKey = tmpKey + "000";
						} else if ("job".equals(keyType)) {
							tmpVal = "" + tmpVal;
						}
						Map<String, String> tmpMap = new HashMap<String, String>();
						tmpMap.put("id", tmpKey);
						tmpMap.put("name", tmpVal);
						items.add(tmpMap);

						// If obj5 holds an object under tmpKey as it now stands, each pair in it
						// becomes another row after the parent, with the same suffix rule.
						JSONObject obj3 = obj5.optJSONObject(tmpKey);
						if (null != obj3) {
							Iterator iterator_sub = obj3.keys();

							while (iterator_sub.hasNext()) {
								Map<String, String> tmpMap1 = new HashMap<String, String>();
								tmpKey = iterator_sub.next().toString();
								tmpVal = obj3.optString(tmpKey);
								if (tmpKey.length() == 7 && "job".equals(keyType)) {
									tmpKey = tmpKey + "000";
								} else if ("job".equals(keyType)) {
									tmpVal = "" + tmpVal;
								}

								tmpMap1.put("id", tmpKey);
								tmpMap1.put("name", tmpVal);
								items.add(tmpMap1);
							}

						}
					}

					// Sorting happens before iKeys, iValues and itemChks are built, so their
					// positions match the rows shown.
					items = jsonSort(items);
					break;
				}
				default:
					btn_back.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							goBack();
						}
					});
					while (it.hasNext()) {
						String key = it.next().toString();

						JSONArray obj2 = obj.optJSONArray(key);
						String val = obj2.optJSONObject(0).optString("title");
						
						Map<String, String> tmpMap = new HashMap<String, String>();
						tmpMap.put("id", key);
						tmpMap.put("name", val);
						items.add(tmpMap);
						
					}
					items = jsonSort(items);
					break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 解析Json資料
		Iterator<Map<String, String>> it = items.iterator();
		int i = 0, len = items.size();

		iKeys = new String[len];
		iValues = new String[len];

		while (it.hasNext()) {
			Map<String, String> tmpMap = it.next();
			iKeys[i] = tmpMap.get("id");
			iValues[i] = tmpMap.get("name");
			// A repeated id keeps the later position.
			itemChks.put(tmpMap.get("id"), i);
			i++;
		}

		genListView(level);
	}

	private void genListView(int lv) {
		int layout = 0;
		String[] dataColumns = { "name" }; // 綁定的欄位名稱
		int[] xmlColumns;
		AdapterView.OnItemClickListener listener;
		boolean chgBgColor;
		
		closeLoading();		
		layout = R.layout.item_1row;
		xmlColumns = new int[] { R.id.txtv_itemTitle };
		listener = onItemSel;
		// The list stays hidden while its adapter is replaced and is shown again at the end.
		listV.setVisibility(View.GONE);
		switch (lv) {
			case 2:
				// Level 2 uses MyBaseAdapter, whose isSelected map, keyed by position, multiSelChk
				// and selectAll edit directly; level 1 uses MySimpleAdapter with onItemSel.
				layout = R.layout.item_1row_multi;
				listener = onSubItemSel;

				myBaseAdap = new MyBaseAdapter(getCont(), items, layout,
						dataColumns, new int[]{R.id.item_tv}, selected, isAll)
						;

				listV.setOnItemClickListener(listener);
				listV.setAdapter(myBaseAdap);	// 將資料繫結至ListView上
				break;
			default:
				chgBgColor = true;
				myAdap = new MySimpleAdapter(getCont(), items, keys, layout, dataColumns, xmlColumns,
						selected, "id", chgBgColor, isAll);
				listV.setOnItemClickListener(listener);
				listV.setAdapter(myAdap);
				break;
		}
		listV.setVisibility(View.VISIBLE);
	}

	/**
	 * listview點選
	 */
	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapter, View v, int position,
				long id) {
			// Positions line up with iKeys and iValues because both arrays follow the order of
			// items.
			String target = iKeys[position];
			goNext(target, iValues[position]);
		}
	};

	/**
	 * Acts only at level 1: it starts a new instance at level 2 with the chosen id as "target" and
	 * every other value forwarded, then finishes this one.
	 */
	private void goNext(String target, String sel_name) {
		Intent intent;
		Bundle extras;
		switch (level) {
		case 1:
			intent = new Intent(getCont(), JobSel_new_single2.class);
			extras = new Bundle();
			extras.putInt("level", 2);
			extras.putString("target", target);
			extras.putString("sel_name", sel_name);
			extras.putBoolean("is_parttime", is_parttime);
			extras.putString("maptree_type", maptree_type);
			extras.putBoolean("search_up", search_up);
			extras.putString("keyword", keyword);
			extras.putString("jobs_", jobs_);
			extras.putString("jobs", jobs);
			extras.putString("jobNames", jobNames);
			extras.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
			extras.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
			extras.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
			extras.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
			extras.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
			extras.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
			extras.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
			extras.putSerializable("whereLoc_01", whereLoc_01);
			extras.putSerializable("whereLoc_02", whereLoc_02);
			extras.putString("KEYTYPE", keyType);
			extras.putInt("BACK_ACT", getLayout());
			extras.putString("array", array);

			extras.putInt("x", x);
			extras.putInt("y", y);
			extras.putInt("maxsel", maxsel);
			extras.putString("title", title);
			extras.putString("part", part);

			intent.putExtras(extras);

			startActivity(intent);
			finish();
			pageChange(2);
			break;
		default:
			break;
		}
	}

	/***
	 * 多選測試
	 */
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapter, View v, int position,
				long id) {
			
			// Single choice stores the row id, name and x, y in the "resumeMenu" preferences and
			// closes. Multi choice toggles through multiSelChk and then clears the adapter's
			// totalKey and totalSelected.
			if (maxsel == 1) {
				setPreferences("resumeMenu", "tmp_new_val", iKeys[position] + "");
				setPreferences("resumeMenu", "tmp_new_text", iValues[position]);
				setPreferences("resumeMenu", "tmp_new_x", x + "");
				setPreferences("resumeMenu", "tmp_new_y", y + "");

				finish();
				pageChange(20);
			} else {			
				multiSelChk(v, position);
				myBaseAdap.totalKey = "";
				myBaseAdap.totalSelected = false;
			}
		}
	};

	
	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Converts the stored formats for the caller, e.g. jobs "A/B" becomes "A,B" and names
			// "N1,N2" become "N1、N2", then passes them to saveResumeTmp with x, y and part.
			String job = getPreferencesString("selected", "jobs");
			String jobName = getPreferencesString("selected", "jobNames");
			job = job.replace("/", ",");

			jobName = jobName.replace(",", "、");
			
			saveResumeTmp(x, y, part, job, jobName);
			
			finish();
			pageChange(20);
		}	
	};
	
	/***
	 * 選取檢查
	 * @param v
	 */
	private void multiSelChk(View v, int position) {
		boolean currChecked = true;
		
		if (maxsel == 1) {
			saveResumeTmp(x,y,part, iKeys[position], iValues[position]);
			finish();
			pageChange(20);
		} else {
			ViewHolder holder = (ViewHolder) v.getTag();
			// The new state is the opposite of the checkbox's current one, and it is stored in
			// isSelected before any counting, so selectAll already sees it.
			currChecked = holder.cb.isChecked() == true ? false : true;
			myBaseAdap.isSelected.put(position, currChecked); // 修改HashMap
			
			// 全選
			String key = iKeys[position];
			// Full-width spaces are removed so the name matches the entries kept in tmpSelected_n.
			String value = iValues[position].replaceAll("　", "");
			
			// Only a key whose last three characters are 000 takes this group
			// branch. Select-all runs while fewer than maxsel are counted. At maxsel or more, only
			// unchecking the group goes through selectAll.
			if ("000".equals(key.substring(key.length() - 3)) && selCount <= maxsel) {
				if (selCount < maxsel) {
					selectAll(key, value, currChecked);
				} else if (!currChecked) {
					// 已達選取上限，要取消選取，就取消全選
					selectAll(key, value, false);
				}
			} else {
				// A plain row is added only while under the limit, but unchecking is allowed at
				// any count.
				if (selCount < maxsel) {
					if (currChecked) {
						selCount++;
						
						tmpSelected.add(key);
						tmpSelected_n.add(value);
					} else {
						// Removal is by value: List.remove drops the first equal entry in each
						// list.
						tmpSelected.remove(key);
						tmpSelected_n.remove(value);
						
						// 取消選取：若同類別的第一選項已選取則一併取消全選，否則已選取數量-1
						if (!firstItemChk(key, value)) {
							selCount--;
						}
					}
				} else {
					if (!currChecked) {
						tmpSelected.remove(key);
						tmpSelected_n.remove(value);
						
						// 取消選取：若同類別的第一選項已選取則一併取消全選，否則已選取數量-1
						if (!firstItemChk(key, value)) {
							selCount--;
						}
					} else {
						showToast("最多只能選擇" + maxsel + "項");
					}
				}
			}
		}
		
		// 修改已選取數量
		subTitleReplace();
		
		// saveSelected persists the lists and pushes the stored ids back to the adapter;
		// notifyDataSetChanged then redraws the checkboxes.
		saveSelected();		
		myBaseAdap.notifyDataSetChanged();
	}

	/***
	 * 檢查第一選項是否已選取，
	 * 如果有，要取消選取
	 * @param key
	 * @param value
	 */
	private boolean firstItemChk(String key, String value) {
		boolean firstIsSelected = false;
		try {
			// The header id is the first seven characters plus "000". If no row has that id,
			// itemChks.get returns null, unboxing throws, and false comes back so the caller
			// decrements itself. A true result means selectAll already lowered selCount.
			String checkKey = key.substring(0, 7) + "000";
			int firstIdx = itemChks.get(checkKey);
			firstIsSelected = myBaseAdap.isSelected.get(firstIdx);
			if (firstIsSelected) {
				selectAll(key, value, false);
			}
		} catch (NullPointerException ne) {
		} catch (Exception e) {
		}
		
		return firstIsSelected;
	}

	/***
	 * 全選或全不選
	 * @param key
	 * @param selected true:全選 false:全不選
	 */
	private void selectAll(String key, String value, boolean selected) {
		StringBuilder rmKeys = new StringBuilder();
		String[] rmKeyAry;

		// This preference holds the requested state only until selectedReSet sets it back to
		// "false" after saving.
		setPreferences("parttime", "isSelAll", selected + "");
		String isSelAll = getPreferencesString("parttime", "isSelAll");

		int hasSelected = 0;
		// 找出同類別的項目
		for (String k : itemChks.keySet()) {

			// A group is every id sharing the first seven characters, including the header itself.
			if (k.substring(0, 7).equals(key.substring(0, 7))) {
				rmKeys.append(k).append(",");
			}
		}

		// 整理 key值 並存入陣列
		rmKeyAry = rmKeys.replace(rmKeys.lastIndexOf(","), rmKeys.lastIndexOf(",") + 1, "").toString().split(",");
		Arrays.sort(rmKeyAry);
		for (String idx : rmKeyAry) {
			String tmpValue = iValues[itemChks.get(idx)].replaceAll("　", "");

			// 從global變數中移除陣列
			tmpSelected.remove(idx);
			tmpSelected_n.remove(tmpValue);
			// hasSelected counts group rows that were checked; the tapped header is included
			// because multiSelChk already stored its new state.
			if (myBaseAdap.isSelected.get(itemChks.get(idx))) {
				hasSelected++;
			}

			// 資料修改為全選or全不選
			myBaseAdap.isSelected.put(itemChks.get(idx), selected);
		}

		// Selecting keeps only the header id, so a whole group counts as one. Example: two
		// children checked, selCount 2; checking the header gives hasSelected 3, so selCount
		// becomes 2 + 1 - (3 - 1) = 1.
		if (selected) {
			tmpSelected.add(key);
			tmpSelected_n.add(value);
			
			selCount++;
			selCount -= (hasSelected - 1);
		} else {
			tmpSelected.remove(key);
			tmpSelected_n.remove(value);
			
			// Deselecting lowers the count by one but never below zero.
			if ((selCount - 1) >= 0) {
				selCount--;
			}
		}
	}

	/***
	 * 將目前已選取存入preferences等待回傳
	 */
	private void saveSelected() {
		String aldSelect = "";
		// Ids are joined with "/" and names with ",", the formats that selectedCount and btn_save
		// read; an empty list stores "".
		if (tmpSelected.size() > 0) {
			aldSelect = implode((String[]) tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}
		
		String names = "";
		if (tmpSelected_n.size() > 0) {
			names = implode((String[]) tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
		}
		
		setPreferences("selected", "jobs", aldSelect);
		setPreferences("selected", "jobNames", names);

		selectedReSet();
	}

	private void goBack() {
		try {
			// A jobs_ of "0" clears the selection; otherwise the strings given on entry are
			// restored, dropping changes made here. A null jobs_ throws, is caught, and leaves the
			// preferences as they are.
			if (jobs_.equals("0")) {
				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");
			} else {
				setPreferences("selected", "jobs", jobs);
				setPreferences("selected", "jobNames", jobNames);
			}
		} catch (NullPointerException ne) {
		}
		
		finish();
		pageChange(20);
	}
	
	private void goBack(boolean preLevel) {
		final Intent intent;
		final Bundle extras;
		
		// Relaunches at level 1 carrying the entry strings, filters, JSON and placement values.
		// The preferences are not touched, so selections made at level 2 stay stored.
		intent = new Intent(getCont(), JobSel_new_single2.class);
		extras = new Bundle();
		extras.putInt("level", 1);
		extras.putString("sel_name", "");
		extras.putBoolean("search_up", search_up);
		extras.putBoolean("is_parttime", is_parttime);
		extras.putString("maptree_type", maptree_type);
		extras.putString("KEYTYPE", String.valueOf(keyType));
		extras.putString("keyword", keyWord);

		extras.putString("jobs_", jobs_);
		extras.putString("jobs", jobs);
		extras.putString("jobNames", jobNames);

		extras.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		extras.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		extras.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		extras.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		extras.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		extras.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		extras.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		extras.putSerializable("whereLoc_01", whereLoc_01);
		extras.putSerializable("whereLoc_02", whereLoc_02);

		extras.putString("title", title);
		extras.putInt("x", x);
		extras.putInt("y", y);
		extras.putString("part", part);
		extras.putInt("maxsel", maxsel);
		extras.putString("array", array);

		intent.putExtras(extras);
		startActivity(intent);

		finish();
		pageChange(20);	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean output = true;
		// Back follows the same two paths as btn_back and returns true, so the default back
		// handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (level) {
				case 2:
					goBack(true);
					break;
				default:
					goBack();
					break;
			}
		} else {
			output = super.onKeyDown(keyCode, event);
		}
		return output;
	}

	/***
	 * 複選項目重設
	 */
	private void selectedReSet() {
		// 選取記錄放入陣列
		selected = getPreferencesString("selected", "jobs").split("/");

		// 更新選取結果
		myBaseAdap.setSelected(selected);

		setPreferences("parttime", "isSelAll", "false");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Overwrites the value read in onCreate with the "keyword" extra each time the screen
		// resumes.
		keyWord = getIntent().getExtras().getString("keyword");
	}

	@Override
	protected void onPause() {
		super.onPause();

		Bundle outState = new Bundle();
		outState.putString("keyword", keyWord);
	}
}
