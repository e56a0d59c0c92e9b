/*
 * Shows a two-level job category picker from which the user picks one entry. The category tree is
 * parsed from a local JSON file, with a preference fallback. Level 1 lists the top categories.
 * Tapping one starts a fresh instance of this activity at level 2, passing every extra along.
 * Level 2 lists that category's children and grandchildren as one flat list. A tap there writes
 * the pick into the "resumeMenu" preferences and closes the screen. The selection lists and
 * counters are shared through "selected" preferences that selectedCount reads and saveSelected
 * writes.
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

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.PartJob_milti;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter_3;
import tw.com.ixralor.utils.ViewHolder;

/**
 * 單選
 *
 */
public class JobSel_single_one extends AppPublic {
    /**
     * keyType comes from the KEYTYPE extra; only the value "job" turns on id padding and name
     * indenting in getList.
     */
    private String keyType, sel_name;
	private TextView menu_click;

	private ListView listV;
	private MySimpleAdapter_3 myAdap;
	private MyBaseAdapter myBaseAdap;
	private String fileName = "job.json";
	private String json;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	/**
	 * 1 shows top categories, 2 shows the flattened children of sel_code; goNext, goBack and
	 * onKeyDown branch on it.
	 */
	private int level;
	private String sel_code = "";
	/**
	 * Parallel arrays filled in sorted items order, so a list position indexes both the id and the
	 * display name.
	 */
	private String[] iKeys, iValues;
	private TextView easy_job_list;
	private String maptree_type;

	private String keyword;
	private String keyWord;
	private Boolean search_up;
	private boolean menu_status = false;
	/**
	 * Passed in by the caller and written back untouched into tmp_new_x and tmp_new_y when a level
	 * 2 row is picked.
	 */
	private int x, y;
	private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02,
									whereMaptree_01_03, whereMaptree_02_01,
									whereMaptree_02_02, whereMaptree_03_01,
									whereMaptree_03_02, whereLoc_01, whereLoc_02;
	/**
	 * selCount is compared against maxsel, the limit from the extras, and both are shown in the
	 * title as "已選擇：n/max".
	 */
	private int selCount = 0, maxsel;
	private String title, part;
	private String[] selected = null, selected_n = null;

	/**
	 * Selected ids and their names, kept at matching indexes so saveSelected can join them in
	 * step.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	private String subTitle = "";
	private TextView pt_job_list, txtv_selTitle;
	private LinearLayout pt_job_menu;
	private ImageView pt_job_list_icon;

	/**
	 * Maps each row id to its list position; firstItemChk and selectAll use it to find a row's
	 * checkbox state by id.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	private Boolean is_parttime = false;
	private String jobs_;
	private String jobs;
	private String jobNames;
	private String value;
	private String text;
	private String value_resume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_job_sel_multi, getIntent());
		// Clears the result keys first, so if this screen closes without a pick they hold empty
		// strings instead of an earlier pick.
		setPreferences("resumeMenu", "tmp_new_val", "");
		setPreferences("resumeMenu", "tmp_new_text", "");
	    Bundle bundle = this.getIntent().getExtras();
		// Reads the "keyWord" key; onResume later overwrites this field from the lowercase
		// "keyword" extra.
		keyWord = bundle == null ? null : bundle.getString("keyWord");

		// Empty defaults so goNext and goBack(true) have a map to forward when the caller sent
		// none.
		whereMaptree_01_01= new HashMap<String,String>();
		whereMaptree_01_02= new HashMap<String,String>();
		whereMaptree_01_03= new HashMap<String,String>();
		whereMaptree_02_01= new HashMap<String,String>();
		whereMaptree_02_02= new HashMap<String,String>();
		whereMaptree_03_01= new HashMap<String,String>();
		whereMaptree_03_02= new HashMap<String,String>();
		whereLoc_01= new HashMap<String,String>();
		whereLoc_02= new HashMap<String,String>();

		init();
	}

	/**
	 * Runs from onCreate and again from the alreadySelect handler after the selection is cleared,
	 * rebuilding views and the list.
	 */
	private void init() {
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);
		// Runs before the extras are read, so the count reflects the "selected" preference as it
		// stood when the screen opened.
		selectedCount();
		subTitle = getResources().getString(R.string.txtv_job_type_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
        pt_job_list_icon=(ImageView)findViewById(R.id.pt_job_list_icon);
		pt_job_menu = (LinearLayout) findViewById(R.id.pt_job_menu);
		subTitleReplace();

			is_parttime = false;
			showLoading(getCont(),R.string.alt_loading);
			Bundle data = getIntent().getExtras();
			maptree_type="0";
			if (data != null) {
				keyType = data.getString("KEYTYPE");
				level = data.getInt("level");
				sel_code = data.getString("target");
				sel_name = data.getString("sel_name");
				search_up = data.getBoolean("search_up");
				is_parttime = data.getBoolean("is_parttime");
				maptree_type= data.getString("maptree_type");
				keyword= data.getString("keyword");
				jobs_ = data.getString("jobs_");
				jobs = data.getString("jobs");
				jobNames = data.getString("jobNames");
				part = data.getString("part");
				x = data.getInt("x");
				y = data.getInt("y");
				maxsel = data.getInt("maxsel");
				title = data.getString("title");
				// Strips a full-width colon so the caller's label can be used as the header text.
				title=title.replace("：", "");
				txtv_title.setText(title);

				value_resume = data.getString("value_resume");
				value = data.getString("value");
				text = data.getString("text");
				// Seeds the shared selection with the caller's value; selectedCount has already
				// run, so the title count is not affected.
				setPreferences("selected","jobs",value);

			// Each filter map is replaced only when the extra is present, otherwise the empty
			// default from onCreate stays.
			if ((HashMap<String,String>)data.getSerializable("whereMaptree_01_01")!=null) {
				whereMaptree_01_01 = (HashMap<String, String>) data.getSerializable("whereMaptree_01_01");
			}
			if ((HashMap<String,String>)data.getSerializable("whereMaptree_01_02")!=null) {
				whereMaptree_01_02 = (HashMap<String, String>) data.getSerializable("whereMaptree_01_02");
			}
			if ((HashMap<String,String>)data.getSerializable("whereMaptree_01_03")!=null) {
				whereMaptree_01_03 = (HashMap<String, String>) data.getSerializable("whereMaptree_01_03");
			}
			if ((HashMap<String,String>)data.getSerializable("whereMaptree_02_01")!=null) {
				whereMaptree_02_01 = (HashMap<String, String>) data.getSerializable("whereMaptree_02_01");
			}
			if ((HashMap<String,String>)data.getSerializable("whereMaptree_02_02")!=null) {
				whereMaptree_02_02 = (HashMap<String, String>) data.getSerializable("whereMaptree_02_02");
			}
			if ((HashMap<String,String>)data.getSerializable("whereMaptree_03_01")!=null) {
				whereMaptree_03_01 = (HashMap<String, String>) data.getSerializable("whereMaptree_03_01");
			}
			if ((HashMap<String,String>)data.getSerializable("whereMaptree_03_02")!=null) {
				whereMaptree_03_02 = (HashMap<String, String>) data.getSerializable("whereMaptree_03_02");
			}
			if ((HashMap<String,String>)data.getSerializable("whereLoc_01")!=null) {
				whereLoc_01 = (HashMap<String, String>) data.getSerializable("whereLoc_01");
			}
			if ((HashMap<String,String>)data.getSerializable("whereLoc_02")!=null) {
				whereLoc_02 = (HashMap<String, String>) data.getSerializable("whereLoc_02");
			}

				// An empty local file falls back to the tree cached under "search"/"joblist".
				json = getJson();
				if (json.equals("")) {
					json = getPreferencesString("search", "joblist"); // re-load
				}
				getList(keyType);
			} else {
				// Without extras no list is built, so the loading indicator is closed here instead
				// of in genListView.
				closeLoading();
			}

            btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText(R.string.btn_accept);
            // The accept button only finishes; whatever the preferences hold at that moment is the
            // result.
            btn_to_login.setOnClickListener(btn_save);

			((LinearLayout) findViewById(R.id.alreadySelect))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							setPreferences("selected", "jobs", "");
							setPreferences("selected", "jobNames", "");
							tmpSelected.clear();
							tmpSelected_n.clear();
							getIntent().removeExtra("value");
							init();
						}
					});

			pt_job_list = (TextView) findViewById(R.id.pt_job_list);
            pt_job_list.setText("切換為簡易職務選單");
			// Hands over to the simpler menu with level 1. Only the location maps go along, not
			// the maptree maps. This screen then closes.
			pt_job_menu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getCont(), PartJob_milti.class);
					Bundle bundle = new Bundle();
					bundle.putString("KEYTYPE", "job");
					bundle.putInt("level", 1);
					bundle.putInt("rsType", 1);
					bundle.putString("sel_name", "");
					bundle.putString("searchType", "job");
					bundle.putBoolean("is_parttime",is_parttime);
					bundle.putString("jobs_",jobs_);
					bundle.putString("jobs", jobs);
					bundle.putString("jobNames",jobNames);
					bundle.putString("keyword", keyword);

					bundle.putSerializable("whereLoc_01",whereLoc_01);
					bundle.putSerializable("whereLoc_02",whereLoc_02);
					// back to prev layout
					bundle.putInt("BACK_ACT", getLayout());
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
					pageChange(2);
				}
			});

		subTitleReplace();
	}

	/**
	 * Example: jobs "A/B" and jobNames "x" give tmpSelected [A,B], tmpSelected_n [x,""] and
	 * selCount 2. Missing names are padded with "" so both lists stay the same length.
	 */
	private void selectedCount() {
		String jobs = getPreferencesString("selected", "jobs");
		String jobNames=getPreferencesString("selected", "jobNames");
		// An empty jobs string still splits to one empty element, so selected is never null after
		// this call.
		selected = jobs.split("/");
		if (!"".equals(jobs)) {
			selCount = selected.length;
			selected_n =jobNames.split(",");
			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(i < selected_n.length ? selected_n[i] : "");
			}
		} else {
			selCount = 0;
		}
	}

	private void subTitleReplace() {
		txtv_selTitle.setText("已選擇：" + selCount + "/" + maxsel);
	}

	private String getJson() {
		return getFileLocalhost(fileName);
	}

	/**
	 * Fills items from the parsed tree for the current level, then builds the position arrays and
	 * the list view.
	 */
	private void getList(String type) {
		if (level == 2) {
			type = "sub_" + type;
		}
		items.clear();

		try {

			JSONObject jsonObj = new JSONObject(json);
			Iterator<String> keys = jsonObj.keys();
			String catId;
			String catTxt;

			// Level 1 takes the title of each top-level key and wires back to goBack(). Level 2
			// wires back to goBack(true), which reopens level 1.
			if (level != 2) {
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						goBack();
					}
				});

				while (keys.hasNext()) {
					catId = keys.next().toString();
					catTxt = jsonObj.optJSONObject(catId).optString("title");
					Map<String, String> menu_item = new HashMap<String, String>();
					menu_item.put("id", catId);
					menu_item.put("name", catTxt);
					items.add(menu_item);
				}

				items = jsonSort(items);

			} else {
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						goBack(true);
					}
				});

				// Level 2 flattens two layers of sel_code's "list". Each child is followed by its
				// own "list" entries, and children without one are added alone.
				JSONObject json = jsonObj.optJSONObject(sel_code).optJSONObject(
						"list");
				Iterator<String> first_keys = json.keys();
				while (first_keys.hasNext()) {
					catId = first_keys.next().toString();
					JSONObject json_first = json.optJSONObject(catId);
					catTxt = json_first.optString("title");
					// For the "job" type, a 7-character id becomes a group header by appending
					// "000", e.g. "1234567" becomes "1234567000". Other rows get a full-width
					// space indent. multiSelChk and firstItemChk rely on this "000" suffix.
					if (catId.length() == 7 && "job".equals(keyType)) {
						catId += "000";
					} else if ("job".equals(keyType)) {
						catTxt = "　" + catTxt;
					}

					Map<String, String> firstChild_item = new HashMap<String, String>();
					firstChild_item.put("id", catId);
					firstChild_item.put("name", catTxt);
					items.add(firstChild_item);

					JSONObject json_next = json_first.optJSONObject("list");
					if (json_next == null) {
						continue;
					}
					Iterator<String> next_keys = json_next.keys();
					while (next_keys.hasNext()) {
						Map<String, String> item = new HashMap<String, String>();
						catId = next_keys.next().toString();
						catTxt = json_next.optJSONObject(catId).optString(
								"title");
						if (catId.length() == 7 && "job".equals(keyType)) {
							catId += "000";
						} else if ("job".equals(keyType)) {
							catTxt = "　" + catTxt;
						}
						item.put("id", catId);
						item.put("name", catTxt);
						items.add(item);
					}
				}

				// Sorting after flattening sets the final row order that the position arrays below
				// follow.
				items = jsonSort(items);
			}



		} catch (JSONException e) {
			// On a parse failure or a missing sel_code, items keeps any rows added before the
			// error, and the list is still built from them.
			e.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		Iterator<Map<String, String>> cat_it = items.iterator();

		int j = 0;
		int itemCnt = items.size();
		iKeys = new String[itemCnt];
		iValues = new String[itemCnt];

		// Rebuilt from the final sorted list so click positions line up. A duplicate id keeps its
		// last position in itemChks.
		while (cat_it.hasNext()) {
			Map<String, String> test = cat_it.next();
			iKeys[j] = test.get("id");
			iValues[j] = test.get("name");
			itemChks.put(test.get("id"), j);
			j++;
		}

		genListView(level);
	}

	/**
	 * Hides the list while swapping adapters. Level 1 rows get a single-line adapter marked with
	 * selected; level 2 rows use the checkbox row layout.
	 */
	private void genListView(int level) {
		closeLoading();
		String[] ItemLabel = { "name" };
		int[] ItemId = { R.id.txtv_itemTitle };
		AdapterView.OnItemClickListener onItemSel = this.onItemSel;

		listV.setVisibility(View.GONE);
		if (level != 2) {
			myAdap = new MySimpleAdapter_3(getCont(), items, R.layout.item_1row,
					ItemLabel, ItemId, selected, "id", true);
			// here load adapter
			listV.setOnItemClickListener(onItemSel);
			listV.setAdapter(myAdap);
		} else {
			AdapterView.OnItemClickListener onSubItemSel = this.onSubItemSel;
			ItemId = new int[] { R.id.item_tv };
			myBaseAdap = new MyBaseAdapter(getCont(), items,
					R.layout.item_1row_multi, ItemLabel, ItemId, selected);
			listV.setOnItemClickListener(onSubItemSel);
			listV.setAdapter(myBaseAdap);
		}
		listV.setVisibility(View.VISIBLE);
	}

	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A level 1 tap resolves the position to the category id and name, then opens level 2
			// through goNext.
			String target = iKeys[position];
			String sel_name = iValues[position];

			goNext(target, sel_name);
		}
	};

	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			boolean isCheck = viewHolder.cb.isChecked();
			// A single tap is the final choice. Position, id and indent-free name go to
			// "resumeMenu", then the screen closes.
			setPreferences("resumeMenu", "tmp_new_x", "" + x);
			setPreferences("resumeMenu", "tmp_new_y", "" + y);
			setPreferences("resumeMenu", "tmp_new_val", iKeys[position]);
			setPreferences("resumeMenu", "tmp_new_text", iValues[position].replace("　",""));
			finish();
		}
	};

	/**
	 * Only level 1 acts. It starts a new instance at level 2 with the tapped category as target
	 * and all state copied, then closes this one so the back stack holds one picker.
	 */
	private void goNext(String target, String sel_name) {

		if (level == 1) {
			Intent intent = new Intent(getCont(), JobSel_single_one.class);
			Bundle bundle = new Bundle();
			bundle.putInt("level", 2);
			bundle.putString("target", target);
			bundle.putString("sel_name", sel_name);
			bundle.putBoolean("is_parttime", is_parttime);
			bundle.putString("maptree_type", maptree_type);
			bundle.putBoolean("search_up",search_up);
			bundle.putString("keyword", keyword);
			bundle.putString("jobs_", jobs_);
			bundle.putString("jobs", jobs);
			bundle.putString("jobNames", jobNames);
			bundle.putString("title", title);
			bundle.putInt("x", x);
			bundle.putInt("y", y);
			bundle.putString("part", part);
			bundle.putInt("maxsel", maxsel);
			bundle.putSerializable("whereMaptree_01_01",whereMaptree_01_01);
			bundle.putSerializable("whereMaptree_01_02",whereMaptree_01_02);
			bundle.putSerializable("whereMaptree_01_03",whereMaptree_01_03);
			bundle.putSerializable("whereMaptree_02_01",whereMaptree_02_01);
			bundle.putSerializable("whereMaptree_02_02",whereMaptree_02_02);
			bundle.putSerializable("whereMaptree_03_01",whereMaptree_03_01);
			bundle.putSerializable("whereMaptree_03_02",whereMaptree_03_02);
			bundle.putSerializable("whereLoc_01",whereLoc_01);
			bundle.putSerializable("whereLoc_02",whereLoc_02);

			bundle.putString("KEYTYPE", keyType);
			// back to prev layout
			bundle.putInt("BACK_ACT", getLayout());
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			pageChange(2);
		}
	}

	/**
	 * Flips the row's checkbox state and updates the counters. The key must be at least 7
	 * characters because of substring(7).
	 */
	private void multiSelChk(View v, int position) {
		ViewHolder viewHolder = (ViewHolder) v.getTag();
		boolean isCheck = !viewHolder.cb.isChecked();
		myBaseAdap.isSelected.put(position, isCheck);
		String key = iKeys[position];
		String name = iValues[position].replaceAll("　", "");
		String key_last = key.substring(7);

		// check select
		if ("000".equals(key_last) && (selCount <= maxsel)) {
			// group header row within the limit: counts stay unchanged
		} else {
			// Under the limit, checking adds the row and uncheckking removes it. The count drops
			// only if the group header was not checked, because that case is handled by selectAll.
			if (selCount < maxsel) {// current select limit
				if (isCheck) {//待選
					selCount++;
					tmpSelected.add(key);
					tmpSelected_n.add(name);
				} else {//待刪
					tmpSelected.remove(key);
					tmpSelected_n.remove(name);
					// check first item
					if (!firstItemChk(key, name)) {
						selCount--;
					}
				}
			} else {
				// At the limit, only unchecking changes the lists and count.
				if (!isCheck) {//已存在 可去除
					tmpSelected.remove(key);
					tmpSelected_n.remove(name);
					// check first item
					if (!firstItemChk(key, name)) {
						selCount--;
					}
				}
			}
		}
		subTitleReplace();
		saveSelected();
		myBaseAdap.notifyDataSetChanged();
	}

	/**
	 * Looks up the group header, the first 7 characters plus "000". If it is checked, the whole
	 * group is cleared through selectAll. When there is no such header the lookup throws, is
	 * caught, and false is returned.
	 */
	private boolean firstItemChk(String key, String name) {
		boolean firstItemIsCheck = false;
		try {
			firstItemIsCheck = myBaseAdap.isSelected.get(itemChks.get(key.substring(0, 7) + "000"));
			if (firstItemIsCheck) {
				selectAll(key, name, false);
			}
		} catch (Exception ex) {
		}

		return firstItemIsCheck;
	}

	/**
	 * Records isSelAll in the "parttime" preferences, collects every id sharing the key's first 7
	 * characters, and removes them all from the selection lists.
	 */
	private void selectAll(String key, String name, boolean isSelAll) {
		StringBuilder keys = new StringBuilder();
		setPreferences("parttime", "isSelAll", "" + isSelAll);
		getPreferencesString("parttime", "isSelAll");

		for (String myKey : itemChks.keySet()) {
			if (myKey.substring(0, 7).equals(key.substring(0, 7))) {
				keys.append(myKey).append(",");
			}
		}
		// Drops the trailing comma before splitting, so no empty key is produced.
		keys.replace(keys.lastIndexOf(","), keys.lastIndexOf(",") + 1, "");
		String[] arrKeys = keys.toString().split(",");
		Arrays.sort(arrKeys);

		// Counts how many group rows were checked before each one is set to isSelAll.
		int decSelcnt = 0;
		for (String arrKey : arrKeys) {
			String value = iValues[itemChks.get(arrKey)].replaceAll("　", "");
			tmpSelected.remove(arrKey);
			tmpSelected_n.remove(value);
			if (myBaseAdap.isSelected.get(itemChks.get(arrKey))) {
				decSelcnt++;
			}
			myBaseAdap.isSelected.put(itemChks.get(arrKey), isSelAll);
		}

		// Selecting adds only the header key. Example: selCount 4 with 2 group rows checked gives
		// 4 + 1 - (2 - 1) = 4. Deselecting lowers the count by one but never below zero.
		if (isSelAll) {
			tmpSelected.add(key);
			tmpSelected_n.add(name);
			selCount++;
			selCount = selCount - (decSelcnt - 1);
		} else {
			tmpSelected.remove(key);
			tmpSelected_n.remove(name);
			if (selCount - 1 >= 0) {
				selCount--;
			}
		}
	}

	/**
	 * Joins ids with "/" and names with ",", the same separators selectedCount splits on. Empty
	 * lists become "". Both the result keys and the shared selection are written.
	 */
	private void saveSelected() {
		String jobs = "";
		String jobNames = "";
		if (tmpSelected.size() > 0) {
			jobs = implode(
					tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}
		if (tmpSelected_n.size() > 0) {
			jobNames = implode(tmpSelected_n
					.toArray(new String[tmpSelected_n.size()]), ",");
		}
		setPreferences("resumeMenu", "tmp_new_val", jobs);
		setPreferences("resumeMenu", "tmp_new_text", jobNames);
		setPreferences("selected", "jobs", jobs);
		setPreferences("selected", "jobNames", jobNames);
		selectedReSet();
		// For this one title, a single save completes the pick and closes the screen.
		if(title.equals("職務類別"))
		{
			finish();
		}
	}

	/**
	 * Level 1 exit. When jobs_ is "0" the selection is emptied; otherwise the caller's jobs and
	 * jobNames are restored. A null jobs_ throws and is caught, which leaves the preferences as
	 * they are.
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
		} catch (NullPointerException ex) {
		}
		finish();
        pageChange(20);
	}

	/**
	 * Level 2 back reopens level 1 with the same state. The keyword forwarded is keyWord, not
	 * keyword.
	 */
	private void goBack(boolean subBack) {
		Intent intent = new Intent(getCont(), JobSel_single_one.class);
		Bundle bundle = new Bundle();
		bundle.putInt("level", 1);
		bundle.putString("sel_name", "");
		bundle.putBoolean("search_up",search_up);
		bundle.putBoolean("is_parttime", is_parttime);
		bundle.putString("maptree_type", maptree_type);
		bundle.putString("KEYTYPE", keyType + "");
		bundle.putString("keyword", keyWord);
		bundle.putString("jobs_", jobs_);
		bundle.putString("jobs", jobs);
		bundle.putString("jobNames", jobNames);
		bundle.putString("title", title);
		bundle.putInt("x", x);
		bundle.putInt("y", y);
		bundle.putString("part", part);
		bundle.putInt("maxsel", maxsel);
		bundle.putSerializable("whereMaptree_01_01",whereMaptree_01_01);
		bundle.putSerializable("whereMaptree_01_02",whereMaptree_01_02);
		bundle.putSerializable("whereMaptree_01_03",whereMaptree_01_03);
		bundle.putSerializable("whereMaptree_02_01",whereMaptree_02_01);
		bundle.putSerializable("whereMaptree_02_02",whereMaptree_02_02);
		bundle.putSerializable("whereMaptree_03_01",whereMaptree_03_01);
		bundle.putSerializable("whereMaptree_03_02",whereMaptree_03_02);
		bundle.putSerializable("whereLoc_01",whereLoc_01);
		bundle.putSerializable("whereLoc_02",whereLoc_02);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
        pageChange(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key follows the same per-level route as btn_back and consumes the event.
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

	/**
	 * Pushes the saved selection into the level 2 adapter and resets isSelAll. It needs
	 * myBaseAdap, which only a level 2 list creates.
	 */
	private void selectedReSet() {
		String jobs = getPreferencesString("selected", "jobs");
		selected = jobs.split("/");
		myBaseAdap.setSelected(selected);
		setPreferences("parttime", "isSelAll", "false");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Bundle bundle = this.getIntent().getExtras();
		// Refreshes keyWord from the "keyword" extra each time the screen resumes; goBack(true)
		// forwards this value.
		keyWord = bundle == null ? null : bundle.getString("keyword");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyWord);
	}


	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Transition 20 is the same one goBack() uses when leaving level 1.
			finish();
			pageChange(20);
		}
	};
}
