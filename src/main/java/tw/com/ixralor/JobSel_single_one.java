/*
 * Lists job categories from a local JSON file, or from a cached copy in preferences, in two
 * levels. Level 1 shows the top-level entries. Tapping one restarts this same activity at level 2
 * with that entry's children and grandchildren shown as one flat list. Every intent carries the
 * filter maps, job strings, title, coordinates and maxsel, because each navigation step finishes
 * the current screen. The selection lives in preferences: "selected" holds the ids joined by "/"
 * and the names joined by ",", while "resumeMenu" receives the row picked at level 2.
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

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter_3;
import tw.com.ixralor.utils.ViewHolder;

public class JobSel_single_one extends AppPublic {

	/**
	 * Local file name passed to getFileLocalhost by getJson.
	 */
	private String fileName = "job.json";
	/**
	 * Raw JSON text, parsed again on every getList call.
	 */
	private String json;

	private String keyType;

	private ListView listV;
	private String text;
	private String value;
	private String value_resume;
	/**
	 * Only 2 is treated specially by the switches; any other value, including 0 when the extra is
	 * absent, takes the top-level path.
	 */
	private int level;
	private String title;

	private String keyword;
	private String keyWord;

	private Boolean search_up;
	private int x;
	private int y;
	private String part;
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;

	private Boolean is_parttime = false;

	private String maptree_type;

	private HashMap<String, String> whereMaptree_01_01;
	private HashMap<String, String> whereMaptree_01_02;
	private HashMap<String, String> whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01;
	private HashMap<String, String> whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01;
	private HashMap<String, String> whereMaptree_03_02;
	private String jobs_;
	private String jobs;
	private String jobNames;

	private boolean menu_status = false;
	private TextView menu_click;
	private MyBaseAdapter myBaseAdap;

	/**
	 * Count shown in the subtitle. multiSelChk and selectAll adjust it step by step; it is not
	 * recomputed from tmpSelected.
	 */
	private int selCount = 0;
	/**
	 * Ids split from the "selected"/"jobs" preference and handed to both adapters to mark rows as
	 * chosen.
	 */
	private String[] selected = null;
	private String[] selected_n = null;
	private int maxsel;
	/**
	 * Ids and names are kept as parallel lists by insertion order, but removal is by value, and
	 * List.remove drops only the first equal entry.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	private String subTitle = "";
	/**
	 * Maps each row id to its position in iKeys. getList never clears it, so a later call only
	 * overwrites entries that have the same id.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();

	private MySimpleAdapter_3 myAdap;

	private TextView txtv_selTitle;
	
	private TextView pt_job_list;
	private ImageView pt_job_list_icon;
	private LinearLayout pt_job_menu;
	
	private TextView easy_job_list;
	private TextView normal_job_list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_job_sel_multi, getIntent());

		// Clearing the pending pick means a caller reading "resumeMenu" sees empty values if this
		// screen closes without a level-2 tap.
		setPreferences("resumeMenu", "tmp_new_val", "");
		setPreferences("resumeMenu", "tmp_new_text", "");
		// Read from the "keyWord" extra, not "keyword". onResume later overwrites this field from
		// "keyword".
		keyWord = this.getIntent().getExtras().getString("keyWord");

		// Starting with empty maps lets goNext and goBack forward a non-null map even when the
		// incoming intent had none.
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

		// Runs before init writes the incoming "value" into preferences, so it counts what was
		// stored earlier. It appends to tmpSelected without clearing, which is why the
		// alreadySelect handler clears both lists first.
		selectedCount();

		subTitle = getResources().getString(R.string.txtv_job_type_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		
		pt_job_list_icon = (ImageView) findViewById(R.id.pt_job_list_icon);
		
		pt_job_menu = (LinearLayout) this.findViewById(R.id.pt_job_menu);
		
		subTitleReplace();

		is_parttime = false;

		// The spinner is closed by genListView once the list is built, or by the else branch when
		// there are no extras.
		showLoading(getCont(), R.string.alt_loading);

		Bundle extras = this.getIntent().getExtras();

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
			part = extras.getString("part");
			x = extras.getInt("x");
			y = extras.getInt("y");
			maxsel = extras.getInt("maxsel");

			title = extras.getString("title");
			// Strips the full-width colon so the caption can be shown as the screen title.
			title = title.replace("：", "");
			txtv_title.setText(title);
			value_resume = extras.getString("value_resume");
			value = extras.getString("value");
			text = extras.getString("text");

			// The incoming value replaces the stored selection for this session. goBack can later
			// restore it from the "jobs" and "jobNames" extras.
			setPreferences("selected", "jobs", value);

			// Each map is replaced only when its extra exists; otherwise the empty map from
			// onCreate stays in place.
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

			json = getJson();

			// fall back to the cached job list when the local file is empty
			if (json.equals("")) {
				json = getPreferencesString("search", "joblist");
			}

			getList(keyType);
		} else {
			closeLoading();
		}

		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);

		btn_to_login.setOnClickListener(btn_save);

		LinearLayout alreadySelect = (LinearLayout) this
				.findViewById(R.id.alreadySelect);
		// Clears every selection, removes the "value" extra so it is not written back, and
		// rebuilds the screen through init.
		alreadySelect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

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
		
		// Switches to PartJob_milti at level 1. Only the location maps and job strings travel with
		// it, not the maptree maps, and this screen finishes.
		pt_job_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(getCont(), PartJob_milti.class);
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

		subTitleReplace();
	}

	@SuppressWarnings("unchecked")
	private void selectedCount() {
		// Example: jobs "A/B" with names "a" gives selCount 2, tmpSelected [A, B] and
		// tmpSelected_n [a, ""].
		String aldSel = getPreferencesString("selected", "jobs");
		String aldSel_n = getPreferencesString("selected", "jobNames");
		selected = aldSel.split("/");
		// "".split("/") returns one empty element, so an empty preference must be tested
		// explicitly to get a count of 0.
		if (!"".equals(aldSel)) {
			selCount = selected.length;
			selected_n = aldSel_n.split(",");

			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				// When there are fewer names than ids, the lists are padded with "" so they stay
				// the same length.
				tmpSelected_n.add(i < selected_n.length ? selected_n[i] : "");
			}
		} else {
			selCount = 0;
		}
	}

	private void subTitleReplace() {
		// Shows the chosen count against maxsel, for example 2/5.
		txtv_selTitle.setText("已選擇：" + selCount + "/" + maxsel);
	}

	private String getJson() {
		return getFileLocalhost(fileName);
	}

	private String sel_code = "";
	private String sel_name = "";

	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	/**
	 * Fills items, then builds iKeys, iValues and itemChks from it in the same order, so a list
	 * position maps directly to an id. Finally it renders the rows with genListView.
	 */
	private void getList(String type) {

		if (level == 2) {
			type = "sub_" + type;
		}

		items.clear();

		try {
			JSONObject obj = new JSONObject(json);

			Iterator<?> it = obj.keys();

			switch (level) {

			case 2:

				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						goBack(true);
					}
				});

				// At level 2, sel_code (the "target" extra) names the top-level entry whose "list"
				// object supplies the rows.
				JSONObject obj2 = obj.optJSONObject(sel_code);

				obj2 = obj2.optJSONObject("list");

				Iterator<?> it2 = obj2.keys();

				while (it2.hasNext()) {

					String tmpKey = it2.next().toString();
					JSONObject obj3 = obj2.optJSONObject(tmpKey);
					String tmpVal = obj3.optString("title");

					// For job lists, a 7-character key becomes a 10-character id ending in "000",
					// which marks a group header. Other rows get a full-width space prefix so they
					// appear indented.
					if (tmpKey.length() == 7 && "job".equals(keyType)) {
						tmpKey = tmpKey + "000";
					} else if ("job".equals(keyType)) {
						tmpVal = "　" + tmpVal;
					}

					Map<String, String> tmpMap = new HashMap<String, String>();
					tmpMap.put("id", tmpKey);
					tmpMap.put("name", tmpVal);
					items.add(tmpMap);

					// Grandchildren are added right after their parent, so header and members sit
					// together before sorting.
					obj3 = obj3.optJSONObject("list");

					if (obj3 != null) {
						Iterator<?> iterator_sub = obj3.keys();

						while (iterator_sub.hasNext()) {

							Map<String, String> tmpMap1 = new HashMap<String, String>();

							tmpKey = iterator_sub.next().toString();
							JSONObject obj4 = obj3.optJSONObject(tmpKey);
							tmpVal = obj4.optString("title");

							if (tmpKey.length() == 7 && "job".equals(keyType)) {
								tmpKey = tmpKey + "000";
							} else if ("job".equals(keyType)) {
								tmpVal = "　" + tmpVal;
							}

							tmpMap1.put("id", tmpKey);
							tmpMap1.put("name", tmpVal);
							items.add(tmpMap1);
						}
					}
				}

				items = jsonSort(items);

				break;

			default:

				// At top level, back calls goBack(), which restores or clears the incoming
				// selection and then closes the screen.
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						goBack();
					}
				});

				while (it.hasNext()) {

					String key = it.next().toString();

					obj2 = obj.optJSONObject(key);

					String val = obj2.optString("title");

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

		Iterator<Map<String, String>> it = items.iterator();

		int len = items.size();

		iKeys = new String[len];
		iValues = new String[len];
		int i = 0;

		while (it.hasNext()) {
			Map<String, String> tmpMap = it.next();
			iKeys[i] = tmpMap.get("id");
			iValues[i] = tmpMap.get("name");

			// Records each id's row position; firstItemChk and selectAll use it to reach rows by
			// id.
			itemChks.put(tmpMap.get("id"), i);

			i++;
		}

		genListView(level);
	}

	private String[] iKeys;
	private String[] iValues;

	private void genListView(int lv) {

		closeLoading();

		int layout = R.layout.item_1row;
		String[] dataColumns = { "name" };
		int[] xmlColumns = { R.id.txtv_itemTitle };

		AdapterView.OnItemClickListener listener = onItemSel;

		// The list is hidden while its adapter and click listener are swapped, then shown again at
		// the end.
		listV.setVisibility(ListView.GONE);

		switch (lv) {

		case 2:
			// Level 2 uses the checkbox row layout and MyBaseAdapter, whose isSelected map
			// multiSelChk and selectAll update.
			layout = R.layout.item_1row_multi;
			listener = onSubItemSel;
			int[] xmlColumns2 = { R.id.item_tv };

			myBaseAdap = new MyBaseAdapter(this.getCont(), items, layout,
					dataColumns, xmlColumns2, selected);

			listV.setOnItemClickListener(listener);
			listV.setAdapter(myBaseAdap);

			break;

		default:

			boolean chgBgColor = true;

			// Top-level rows use MySimpleAdapter_3, keyed by "id" against the selected array, with
			// background colouring turned on.
			myAdap = new MySimpleAdapter_3(
					this.getCont(), items, layout, dataColumns, xmlColumns, selected,
					"id", chgBgColor);

			listV.setOnItemClickListener(listener);
			listV.setAdapter(myAdap);

			break;
		}

		listV.setVisibility(ListView.VISIBLE);
	}

	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adpView, View v, int position,
				long itemId) {

			// Position indexes iKeys directly because both the adapter and iKeys were built from
			// the same items list.
			String target = iKeys[position];
			goNext(target, iValues[position]);
		}
	};
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long idx) {

			ViewHolder holder = (ViewHolder) v.getTag();

			// The checkbox state has no effect: any tap on a level-2 row records that single row
			// and closes the screen.
			if (holder.cb.isChecked() == true) {
			}

			setPreferences("resumeMenu", "tmp_new_x", x + "");
			setPreferences("resumeMenu", "tmp_new_y", y + "");
			// The full-width indent is stripped so the stored text is the plain title.
			setPreferences("resumeMenu", "tmp_new_val", iKeys[position]);
			setPreferences("resumeMenu", "tmp_new_text",
					iValues[position].replace("　", ""));

			finish();

		}
	};

	private void goNext(String target, String sel_name) {

		// Only a level-1 tap descends. The clicked id becomes "target", so the new instance's
		// getList opens that entry.
		if (level == 1) {

			Intent intent = new Intent();
			intent.setClass(getCont(), JobSel_single_one.class);
			Bundle extras = new Bundle();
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
			extras.putString("title", title);
			extras.putInt("x", x);
			extras.putInt("y", y);
			extras.putString("part", part);

			extras.putInt("maxsel", maxsel);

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
			intent.putExtras(extras);
			startActivity(intent);
			finish();
			pageChange(2);
		}
	}

	private void multiSelChk(View v, int position) {

		boolean currChecked = true;
		// The new state is the opposite of the checkbox's current state.
		ViewHolder holder = (ViewHolder) v.getTag();

		if (holder.cb.isChecked() == true) {
			currChecked = false;
		}

		myBaseAdap.isSelected.put(position, currChecked);

		String key = iKeys[position];
		String value = iValues[position].replaceAll("　", "");

		// A key shorter than 7 characters throws here. A header id ending in "000" changes no
		// counts while selCount is at most maxsel.
		if ("000".equals(key.substring(7)) && selCount <= maxsel) {

		} else {
			// Below the limit a row can be checked or unchecked. At the limit, only unchecking is
			// handled.
			if (selCount < maxsel) {
				if (true == currChecked) {
					selCount++;
					tmpSelected.add(key);
					tmpSelected_n.add(value);
				} else {
					tmpSelected.remove(key);
					tmpSelected_n.remove(value);

					// When the group header was selected, selectAll has already cleared the group
					// and decremented, so the count is not lowered a second time.
					if (firstItemChk(key, value) != true)
						selCount--;
				}
			} else {
				if (currChecked != true) {
					tmpSelected.remove(key);
					tmpSelected_n.remove(value);

					if (firstItemChk(key, value) != true)
						selCount--;
				}
			}
		}

		subTitleReplace();

		saveSelected();

		myBaseAdap.notifyDataSetChanged();

	}

	/**
	 * Looks up the header row of key's group (its first 7 characters plus "000"). If that header
	 * is selected, it deselects the whole group. Any lookup failure, such as a missing header, is
	 * swallowed and the method returns false.
	 */
	private boolean firstItemChk(String key, String value) {

		boolean firstIsSelected = false;

		try {
			firstIsSelected = myBaseAdap.isSelected.get(
					itemChks.get(key.substring(0, 7) + "000")).booleanValue();

			if (firstIsSelected == true) {
				selectAll(key, value, false);
			}
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}

		return firstIsSelected;
	}

	/**
	 * Gathers every row id that shares key's first 7 characters. It drops each one from the
	 * working lists, counts how many were checked, and sets all of them to the given state.
	 */
	private void selectAll(String key, String value, boolean selected) {

		StringBuilder rmKeys = new StringBuilder();
		setPreferences("parttime", "isSelAll", selected + "");
		getPreferencesString("parttime", "isSelAll");

		for (Iterator<String> it = itemChks.keySet().iterator(); it.hasNext();) {
			String tmpKey = it.next();
			if (tmpKey.substring(0, 7).equals(key.substring(0, 7))) {
				rmKeys.append(tmpKey).append(",");
			}
		}

		// The trailing comma is removed before splitting, so the last element is not empty.
		String[] rmKeyAry = rmKeys
				.replace(rmKeys.lastIndexOf(","), rmKeys.lastIndexOf(",") + 1,
						"").toString().split(",");
		Arrays.sort(rmKeyAry);
		int hasSelected = 0;

		for (String idx : rmKeyAry) {
			String tmpValue = iValues[itemChks.get(idx)].replaceAll("　", "");
			tmpSelected.remove(idx);
			tmpSelected_n.remove(tmpValue);

			if (myBaseAdap.isSelected.get(itemChks.get(idx)) == true) {
				hasSelected++;
			}

			myBaseAdap.isSelected.put(itemChks.get(idx), selected);
		}

		if (selected) {
			tmpSelected.add(key);
			tmpSelected_n.add(value);
			selCount++;
			// Net change is +2 - hasSelected. Example: selCount 3 with 2 group rows already
			// checked gives 3 + 1 - (2 - 1) = 3, since the group now counts as one entry.
			selCount -= hasSelected - 1;
		} else {
			tmpSelected.remove(key);
			tmpSelected_n.remove(value);

			// Deselecting never drives the count below zero.
			if (((selCount - 1) < 0) != true)
				selCount--;
		}
	}

	/**
	 * Joins ids with "/" and names with ",", then writes them both as the pending pick and as the
	 * stored selection. It refreshes the adapter through selectedReSet.
	 */
	private void saveSelected() {

		String aldSelect, s;

		if (tmpSelected.size() > 0) {
			aldSelect = implode(
					tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		} else {
			aldSelect = "";
		}

		if (tmpSelected_n.size() > 0) {
			s = implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]),
					",");
		} else {
			s = "";
		}

		setPreferences("resumeMenu", "tmp_new_val", aldSelect);
		setPreferences("resumeMenu", "tmp_new_text", s);
		setPreferences("selected", "jobs", aldSelect);
		setPreferences("selected", "jobNames", s);

		selectedReSet();

		// With the fixed category caption as the title, saving also closes the screen.
		if (title.equals("職務類別")) {
			finish();
		}
	}

	private void goBack() {
		try {
			// When jobs_ is "0" the selection is cleared; otherwise the strings received at launch
			// are restored. A null jobs_ skips both and just closes.
			if (jobs_.equals("0")) {
				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");
			} else {
				setPreferences("selected", "jobs", jobs);
				setPreferences("selected", "jobNames", jobNames);
			}
		} catch (NullPointerException e) {

		}

		finish();
		pageChange(20);
	}

	/**
	 * Returns from level 2 by starting a fresh level-1 instance with the carried state. The
	 * keyword extra comes from keyWord, not keyword.
	 */
	private void goBack(boolean preLevel) {

		Intent intent = new Intent();
		intent.setClass(getCont(), JobSel_single_one.class);
		Bundle extras = new Bundle();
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
		extras.putString("title", title);
		extras.putInt("x", x);
		extras.putInt("y", y);
		extras.putString("part", part);
		extras.putInt("maxsel", maxsel);

		extras.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		extras.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		extras.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		extras.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		extras.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		extras.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		extras.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

		extras.putSerializable("whereLoc_01", whereLoc_01);
		extras.putSerializable("whereLoc_02", whereLoc_02);

		intent.putExtras(extras);
		startActivity(intent);
		finish();
		pageChange(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed and routed by level; other keys go to the superclass.
		boolean ret = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			switch (level) {
			case 2: // sub level
				goBack(true);
				break;

			default:
				goBack();
				break;
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	/**
	 * Accept closes the screen without touching preferences, so the current stored selection
	 * stands, unlike goBack, which restores it.
	 */
	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
			pageChange(20);
		}
	};

	private void selectedReSet() {

		// Requires myBaseAdap, which only the level-2 list creates.
		selected = getPreferencesString("selected", "jobs").split("/");
		myBaseAdap.setSelected(selected);

		setPreferences("parttime", "isSelAll", "false");
	}
	@Override
	protected void onResume() {
		super.onResume();

		// Replaces the value onCreate read from "keyWord" with the "keyword" extra. goBack(true)
		// forwards this value.
		keyWord = this.getIntent().getExtras().getString("keyword");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyWord);
	}
}
