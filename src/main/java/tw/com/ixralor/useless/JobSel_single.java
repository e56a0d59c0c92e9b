/*
 * Shows a two-level job category picker built from a JSON tree, read from a local file or, when
 * that is empty, from the "search"/"joblist" preference. At level 1 each top-level key is a row,
 * and tapping one restarts this activity at level 2 with that key, carrying every filter map and
 * selection string in the Bundle. Level 2 flattens the chosen key's children and grandchildren
 * into one checkbox list. Selection state is held in three places that must agree:
 * tmpSelected/tmpSelected_n, selCount, and the adapter's isSelected map. Each change is written to
 * the "selected" preferences. The accept button hands those preferences to saveResumeTmp, while
 * back either restores the incoming jobs/jobNames or returns to level 1.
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

public class JobSel_single extends AppPublic {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContView(R.layout.act_job_sel_multi, getIntent());

		// The single-pick branch of onSubItemSel writes these keys, so clearing them first leaves
		// no value from an earlier visit behind.
		setPreferences("resumeMenu", "tmp_new_val", "");
		setPreferences("resumeMenu", "tmp_new_text", "");

		Bundle b = getIntent().getExtras();
		// This reads "keyWord" with a capital W; init and onResume read "keyword", and onResume
		// overwrites this field from that key.
		keyWord = b.getString("keyWord");

		// The maps start empty so goNext and goBack(true) still put a map into the Bundle when the
		// incoming extras carry none.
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

		// init also runs again from the alreadySelect click, so the simple adapter is dropped
		// before the list is rebuilt.
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);
		// This must run before getList/genListView, because it fills `selected`, which both
		// adapters use to mark rows, and seeds tmpSelected lists and selCount.
		selectedCount();
		subTitle = getResources().getString(R.string.txtv_job_type_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		pt_job_list_icon = (ImageView) findViewById(R.id.pt_job_list_icon);
		pt_job_menu = (LinearLayout) findViewById(R.id.pt_job_menu);
		subTitleReplace();
		is_parttime = false;
		showLoading(getCont(), R.string.alt_loading);

		Bundle b = getIntent().getExtras();
		// It keeps "0" only when there are no extras; otherwise it takes the Bundle value, which
		// is null if that key is absent.
		maptree_type = "0";

		if (b != null) {
			keyType = b.getString("KEYTYPE");
			level = b.getInt("level");
			sel_code = b.getString("target");
			sel_name = b.getString("sel_name");
			search_up = b.getBoolean("search_up");
			is_parttime = b.getBoolean("is_parttime");
			maptree_type = b.getString("maptree_type");

			keyword = b.getString("keyword");
			jobs_ = b.getString("jobs_");
			jobs = b.getString("jobs");
			jobNames = b.getString("jobNames");
			part = b.getString("part");
			x = b.getInt("x");
			y = b.getInt("y");
			maxsel = b.getInt("maxsel");
			// The extras must carry "title". The full-width colon is stripped so the text can
			// match "職務類別" in onSubItemSel.
			title = b.getString("title").replace("：", "");
			txtv_title.setText(title);
			value_resume = b.getString("value_resume");
			value = b.getString("value");
			text = b.getString("text");

			// Each map replaces the empty default only when the Bundle actually holds one under
			// that key.
			if ((HashMap<String, String>) b
					.getSerializable("whereMaptree_01_01") != null) {
				whereMaptree_01_01 = (HashMap<String, String>) b
						.getSerializable("whereMaptree_01_01");
			}
			if ((HashMap<String, String>) b
					.getSerializable("whereMaptree_01_02") != null) {
				whereMaptree_01_02 = (HashMap<String, String>) b
						.getSerializable("whereMaptree_01_02");
			}
			if ((HashMap<String, String>) b
					.getSerializable("whereMaptree_01_03") != null) {
				whereMaptree_01_03 = (HashMap<String, String>) b
						.getSerializable("whereMaptree_01_03");
			}
			if ((HashMap<String, String>) b
					.getSerializable("whereMaptree_02_01") != null) {
				whereMaptree_02_01 = (HashMap<String, String>) b
						.getSerializable("whereMaptree_02_01");
			}
			if ((HashMap<String, String>) b
					.getSerializable("whereMaptree_02_02") != null) {
				whereMaptree_02_02 = (HashMap<String, String>) b
						.getSerializable("whereMaptree_02_02");
			}
			if ((HashMap<String, String>) b
					.getSerializable("whereMaptree_03_01") != null) {
				whereMaptree_03_01 = (HashMap<String, String>) b
						.getSerializable("whereMaptree_03_01");
			}
			if ((HashMap<String, String>) b
					.getSerializable("whereMaptree_03_02") != null) {
				whereMaptree_03_02 = (HashMap<String, String>) b
						.getSerializable("whereMaptree_03_02");
			}
			if ((HashMap<String, String>) b.getSerializable("whereLoc_01") != null) {
				whereLoc_01 = (HashMap<String, String>) b
						.getSerializable("whereLoc_01");
			}
			if ((HashMap<String, String>) b.getSerializable("whereLoc_02") != null) {
				whereLoc_02 = (HashMap<String, String>) b
						.getSerializable("whereLoc_02");
			}

			// This falls back to the saved job list only when getJson returns an empty string.
			json = getJson();
			if (json.equals("")) {
				json = getPreferencesString("search", "joblist");
			}

			// getList ends in genListView, which closes the loading indicator shown above.
			getList(keyType);
		} else {
			// With no extras nothing is built, so the loading indicator is closed here instead.
			closeLoading();
		}

		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);

		final LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);

		// Clearing the in-memory lists before calling init matters, because selectedCount appends
		// the (now empty) saved ids to them; skipping the clear would duplicate entries.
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

		// 兼職工作選單
		pt_job_list = (TextView) findViewById(R.id.pt_job_list);
		pt_job_list.setText("切換為簡易職務選單");
		// Switches to PartJob_milti, passing keyword, job strings and location maps. The maptree
		// filter maps are not included.
		pt_job_menu.setOnClickListener(new LinearLayout.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent mainIntent = new Intent(getCont(), PartJob_milti.class);
				Bundle b = new Bundle();
				b.putString("KEYTYPE", "job");
				b.putInt("level", 1);
				b.putInt("rsType", 1);
				b.putString("sel_name", "");
				b.putString("searchType", "job");
				b.putBoolean("is_parttime", is_parttime);
				b.putString("jobs_", jobs_);
				b.putString("jobs", jobs);
				b.putString("jobNames", jobNames);
				b.putString("keyword", keyword);
				b.putSerializable("whereLoc_01", whereLoc_01);
				b.putSerializable("whereLoc_02", whereLoc_02);
				b.putInt("BACK_ACT", getLayout());
				mainIntent.putExtras(b);
				startActivity(mainIntent);
				finish();
				pageChange(2);
			}
		});

		subTitleReplace();
	}

	private TextView txtv_selTitle; // 已選擇：選擇項目：
	private int maxsel; // 可選多少項目
	private int selCount; // 已選多少
	/**
	 * These arrays are parallel, indexed by list row; getList rebuilds them each time.
	 */
	private String[] iKeys, iValues;
	private int level;
	private String sel_code = "";
	private String json;
	private String fileName = "job.json";
	private ListView listV;
	@SuppressWarnings("rawtypes")
	private MySimpleAdapter_3 myAdap;
	private MyBaseAdapter myBaseAdap;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private String sel_name = "";
	private String keyType;
	private boolean menu_status = false;

	private String keyword;
	private String keyWord;
	private String jobs_, jobs, jobNames, title, part;
	private int x, y;
	private String value_resume, value, text;
	private String subTitle = "";
	private Boolean search_up, is_parttime = false;

	private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02,
			whereMaptree_01_03, whereMaptree_02_01, whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01, whereMaptree_03_02;
	private HashMap<String, String> whereLoc_01, whereLoc_02;
	private String maptree_type;

	/**
	 * Ids split from the "selected"/"jobs" preference; the adapters use them to mark already
	 * chosen rows.
	 */
	private String[] selected = null;
	private String[] selected_n = null;
	/**
	 * tmpSelected (ids) and tmpSelected_n (names without full-width spaces) are edited in step;
	 * removals are by value.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	private TextView pt_job_list, menu_click;
	/**
	 * Maps each row id to its row index, so a group's header row and siblings can be found from an
	 * id.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();

	private ImageView pt_job_list_icon;
	private LinearLayout pt_job_menu;
	private TextView easy_job_list, normal_job_list;

	/**
	 * Only attached at level 1, where goNext does its work.
	 */
	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int index,
				long arg3) {
			String id = iKeys[index];
			goNext(id, iValues[index]);
		}
	};

	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int index,
				long arg3) {

			// This is a single pick when the title matches and only one item is allowed. The id
			// and name (full-width spaces removed) go to the "resumeMenu" temp keys with x and y,
			// and the screen closes at once.
			if (title.equals("職務類別") && maxsel == 1) {

				setPreferences("resumeMenu", "tmp_new_x", "" + x);
				setPreferences("resumeMenu", "tmp_new_y", "" + y);
				setPreferences("resumeMenu", "tmp_new_val", iKeys[index]);
				setPreferences("resumeMenu", "tmp_new_text",
						iValues[index].replace("　", ""));

				finish();

			} else {

				// Every other case toggles the row's checkbox through the counting logic in
				// multiSelChk.
				multiSelChk(arg1, index);

				myBaseAdap.totalKey = "";
				myBaseAdap.totalSelected = false;

			}

		}
	};

	private String getJson() {
		return getFileLocalhost(fileName);
	}

	@SuppressWarnings("rawtypes")
	private void getList(String type) {

		String listKey = "";
		if (level == 2) {
			listKey = "sub_" + type;
		}
		items.clear();
		JSONObject U = null, obj = null, obj2 = null, obj3 = null;
		try {
			U = new JSONObject(json);
			Iterator it = U.keys();
			Map<String, String> item = null;
			String key_1 = "", key_1name = "", key_2 = "", key_2name = "", key_3 = "", key_3name = "";

			// At level 1, back leaves the picker via goBack(); at level 2 it relaunches level 1
			// via goBack(true).
			if (level != 2) {
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack();
					}
				});

				// Each top-level key becomes one row, named by its "title" field.
				while (it.hasNext()) {
					key_1 = it.next().toString();
					obj = U.optJSONObject(key_1);
					key_1name = obj.optString("title");
					item = new HashMap<String, String>();
					item.put("id", key_1);
					item.put("name", key_1name);
					items.add(item);
				}

				items = jsonSort(items);

			} else {
				btn_back.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						goBack(true);
					}
				});
				// If sel_code is not a key of the tree, optJSONObject returns null and the next
				// call throws. The generic catch below then shows the failure toast.
				obj = U.optJSONObject(sel_code);
				obj = obj.optJSONObject("list");
				it = obj.keys();
				while (it.hasNext()) {
					key_2 = it.next().toString();
					obj2 = obj.optJSONObject(key_2);
					key_2name = obj2.optString("title");

					// For the "job" type a 7-character id gets "000" appended, e.g. "2001001" →
					// "2001001000", and becomes a group header row. Other ids get a full-width
					// space before the name as an indent, which multiSelChk and selectAll strip
					// again.
					if (key_2.length() == 7
							&& "job".equals(keyType)) {
						key_2 = key_2 + "000"; // 七碼的 id 補上 000
					} else if ("job".equals(keyType)) {
						key_2name = "　" + key_2name;
					}
					item = new HashMap<String, String>();
					item.put("id", key_2);
					item.put("name", key_2name);
					items.add(item);
					// Grandchildren go into the same flat list right after their parent, using the
					// same header and indent rules.
					obj3 = obj2.optJSONObject("list");
					if (obj3 != null) {
						Iterator it2 = obj3.keys();
						while (it2.hasNext()) {
							item = new HashMap<String, String>();

							key_3 = it2.next().toString();
							key_3name = obj3.optJSONObject(key_3).optString("title");

							if (key_3.length() == 7 && "job".equals(keyType)) {
								key_3 = key_3 + "000"; // 七碼的 id 補上 000
							} else if ("job".equals(keyType)) {
								key_3name = "　" + key_3name;
							}

							item.put("id", key_3);
							item.put("name", key_3name);
							items.add(item);
						}
					}
				}
				items = jsonSort(items);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			showToast("資料讀取失敗");
		} catch (Exception e) {
			e.printStackTrace();
			showToast("資料讀取失敗");
		}

		// iKeys, iValues and itemChks are filled from the sorted items, so a row index from a
		// click maps straight to its id and name.
		Iterator<Map<String, String>> it = items.iterator();
		int size = items.size(), idx = 0;
		iKeys = new String[size];
		iValues = new String[size];

		while (it.hasNext()) {
			Map<String, String> m = it.next();

			iKeys[idx] = m.get("id");
			iValues[idx] = m.get("name");
			itemChks.put(m.get("id"), idx);
			idx++;
		}

		genListView(level);
	}

	@SuppressWarnings("unchecked")
	private void genListView(int level) {

		closeLoading();
		String[] from = { "name" };
		int[] to = { R.id.txtv_itemTitle };
		AdapterView.OnItemClickListener listener = onItemSel;
		String cKey = "id";
		boolean multiSel = true;

		listV.setVisibility(View.GONE);

		if (level != 2) {
			myAdap = new MySimpleAdapter_3(getCont(), items,
					R.layout.item_1row, from, to, selected, cKey, multiSel);
			listV.setOnItemClickListener(listener);
			listV.setAdapter(myAdap);

		} else {
			listener = onSubItemSel;

			myBaseAdap = new MyBaseAdapter(getCont(), items,
					R.layout.item_1row_multi, from, new int[] { R.id.item_tv },
					selected);

			listV.setOnItemClickListener(listener);
			listV.setAdapter(myBaseAdap);
		}

		listV.setVisibility(View.VISIBLE);
	}

	private void goNext(String id, String name) {
		// This only acts at level 1. It starts level 2 for the tapped id with all current state
		// and finishes this instance, so back from level 2 goes through goBack(true).
		if (level == 1) {
			Intent it = new Intent(getCont(), JobSel_single.class);
			Bundle b = new Bundle();
			b.putInt("level", 2);
			b.putString("target", id);
			b.putString("sel_name", name);
			b.putBoolean("is_parttime", is_parttime);
			b.putString("maptree_type", maptree_type);
			b.putBoolean("search_up", search_up);
			b.putString("keyword", keyword);
			b.putString("jobs_", jobs_);
			b.putString("jobs", jobs);
			b.putString("jobNames", jobNames);
			b.putString("title", title);
			b.putInt("x", x);
			b.putInt("y", y);
			b.putString("part", part);
			b.putInt("maxsel", maxsel);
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
			it.putExtras(b);
			startActivity(it);
			finish();
			pageChange(2);
		}
	}

	private void multiSelChk(View view, int index) {

		// The new state is the opposite of the row's current checkbox; it is stored in isSelected
		// before any limit check.
		boolean isChecked = !((ViewHolder) view.getTag()).cb.isChecked();
		myBaseAdap.isSelected.put(index, isChecked);

		String item_id = iKeys[index];
		String item_name = iValues[index].replaceAll("　", "");
		int snc = selCount;

		// Ids need at least 7 characters here. A 10-character id ending in "000" (e.g.
		// "2001001000") is a group header, while "2001001012" gives "012" and is treated as a
		// single item.
		if ("000".equals(item_id.substring(7))) { // 第一選項
			if (snc < maxsel) {
				selectAll(item_id, item_name, isChecked);
			} else {
				// When the limit is reached, a header can still be unchecked. If firstItemChk
				// finds the group header checked, it has already lowered selCount through
				// selectAll, so the decrement is skipped.
				if (!isChecked) {
					tmpSelected.remove(item_id);
					tmpSelected_n.remove(item_name);
					boolean isFirstItem = firstItemChk(item_id, item_name);
					if (!isFirstItem) {
						selCount--;
					}
				} else {
					showToast("選項已選滿");
				}
			}

		} else {
			// Below the limit, checking an item adds it and counts it, and unchecking removes it
			// with the same header rule as above.
			if (snc < maxsel) {
				if (isChecked) {
					selCount++;
					// 加入
					tmpSelected.add(item_id);
					tmpSelected_n.add(item_name);

				} else { // 未選取、點取消勾選
					tmpSelected.remove(item_id);
					tmpSelected_n.remove(item_name);
					boolean isFirstItem = firstItemChk(item_id, item_name);
					if (!isFirstItem) {
						selCount--;
					}
				}
			} else { // 已超過選取
				if (!isChecked) {
					tmpSelected.remove(item_id);
					tmpSelected_n.remove(item_name);
					boolean isFirstItem = firstItemChk(item_id, item_name);
					if (!isFirstItem) {
						selCount--;
					}
				} else {
					showToast("選項已選滿");
				}
			}
		}

		// After any change, the title count, the saved preferences and the checkbox rows are
		// refreshed in that order.
		subTitleReplace();
		saveSelected();
		myBaseAdap.notifyDataSetChanged();

	}

	private void subTitleReplace() {
		// This shows the count as, e.g., "已選擇：3/5" for three of five allowed.
		txtv_selTitle.setText("已選擇：" + selCount + "/" + maxsel);
	}

	private boolean firstItemChk(String key, String value) {

		boolean isFirstItem = false;

		try {
			// This looks up the header row of the key's group (first 7 characters plus "000"). If
			// there is no such row, itemChks returns null and unboxing throws, so the catch leaves
			// false.
			isFirstItem = myBaseAdap.isSelected.get(itemChks.get(key.substring(
					0, 7) + "000"));

			if (isFirstItem) {
				// If the header is checked, the whole group is unchecked; selectAll also
				// decrements selCount, which is why callers skip their own decrement when this
				// returns true.
				selectAll(key, value, false); // 取消一併取消勾選
			}
		} catch (Exception e) {
			// 若非第一選項，pass
		}

		return isFirstItem;
	}

	private void selectAll(String item_id, String item_name, boolean isChecked) {

		StringBuilder selectedAllItem = new StringBuilder();

		setPreferences("parttime", "isSelAll", isChecked + "");
		String is = getPreferencesString("parttime", "isSelAll");

		// This collects every listed id sharing the first 7 characters, the header included, into
		// a comma list.
		for (String key : itemChks.keySet()) {
			if (key.substring(0, 7).equals(item_id.substring(0, 7))) {
				selectedAllItem.append(key);
				selectedAllItem.append(",");
			}
		}

		// The trailing comma is removed before splitting.
		int replace_start = selectedAllItem.lastIndexOf(",");
		selectedAllItem = selectedAllItem.replace(replace_start,
				replace_start + 1, "");

		String selectedAllItem2[] = selectedAllItem.toString().split(",");
		Arrays.sort(selectedAllItem2);

		int allSel = 0;
		// Each group member leaves the temp lists, and allSel counts how many were checked before
		// all are set to the new state.
		for (String key : selectedAllItem2) {
			String value = iValues[itemChks.get(key)].replaceAll("　", "");
			tmpSelected.remove(key);
			tmpSelected_n.remove(value);

			if (myBaseAdap.isSelected.get(itemChks.get(key))) {
				allSel++;
			}

			myBaseAdap.isSelected.put(itemChks.get(key), isChecked);

		}

		// The header's own isSelected was already set true in multiSelChk, so it is counted in
		// allSel and removed again by the decrement. Example: selCount 3, two children checked,
		// header checked → allSel 3 then 2, so selCount = 3 + 1 − 2 = 2, and the group is held as
		// one header entry.
		if (isChecked) {
			tmpSelected.add(item_id);
			tmpSelected_n.add(item_name);
			selCount++;
			allSel--;
			selCount = selCount - allSel;
		} else {
			tmpSelected.remove(item_id);
			tmpSelected_n.remove(item_name);
			// On uncheck, the count drops by one but never below zero.
			int selNew = selCount - 1;

			if (selNew >= 0) {
				selCount--;
			}

		}

	}
	
	/**
	 * Ids are joined with "/" and names with ","; these are the separators selectedCount and
	 * selectedReSet split on.
	 */
	private void saveSelected(){
		
		String tmpSelectedStr = "";
		String tmpSelectedStr_n = "";
		if (tmpSelected.size() > 0) {
			tmpSelectedStr = implode(
					tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}

		if (tmpSelected_n.size() > 0) {
			tmpSelectedStr_n = implode(
					tmpSelected_n.toArray(new String[tmpSelected_n.size()]),
					",");

		}

		setPreferences("selected", "jobs", tmpSelectedStr);
		setPreferences("selected", "jobNames", tmpSelectedStr_n);
		setPreferences("resumeMenu", "tmp_new_x", "" + x);
		setPreferences("resumeMenu", "tmp_new_y", "" + y);
		
		// This reloads the adapter's marked ids from what was just saved and resets the select-all
		// flag.
		selectedReSet();
	}

	private void goBack() {
		try {
			// Back at level 1 acts as cancel. If jobs_ is "0" the saved selection is cleared;
			// otherwise the jobs/jobNames received in the extras overwrite any edits made here. A
			// null jobs_ leaves the preferences untouched.
			if (jobs_.equals("0")) {

				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");

			} else {
				setPreferences("selected", "jobs", jobs);
				setPreferences("selected", "jobNames", jobNames);
			}
		} catch (NullPointerException nullE) {
		}

		
		finish();
		pageChange(20);
			
	}

	private void goBack(boolean isSubmenu) {
		// This relaunches level 1 with the same state; keyword is sent from keyWord.
		Intent it = new Intent(getCont(), JobSel_single.class);
		Bundle b = new Bundle();
		b.putInt("level", 1);
		b.putString("sel_name", "");
		b.putBoolean("search_up", search_up);

		b.putBoolean("is_parttime", is_parttime);
		b.putString("maptree_type", maptree_type);
		b.putString("KEYTYPE", keyType + "");
		b.putString("keyword", keyWord);

		b.putString("jobs_", jobs_);
		b.putString("jobs", jobs);
		b.putString("jobNames", jobNames);
		b.putString("title", title);
		b.putInt("x", x);
		b.putInt("y", y);
		b.putString("part", part);
		b.putInt("maxsel", maxsel);
		b.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		b.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		b.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		b.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		b.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		b.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		b.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		b.putSerializable("whereLoc_01", whereLoc_01);
		b.putSerializable("whereLoc_02", whereLoc_02);
		it.putExtras(b);

		startActivity(it);
		finish();
		pageChange(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same level rule as btn_back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (level != 2) {
				goBack();
			} else {
				goBack(true);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void selectedReSet() {

		String jobs_id = getPreferencesString("selected", "jobs");
		// An empty preference splits to a single empty string, so no real row id matches.
		selected = jobs_id.split("/");
		myBaseAdap.setSelected(selected);
		setPreferences("parttime", "isSelAll", "false");
	}

	private void selectedCount() {

		String jobs_id = getPreferencesString("selected", "jobs");
		String jobs_nm = getPreferencesString("selected", "jobNames");
		selected = jobs_id.split("/");

		// An empty saved id string means zero selections.
		if ("".equals(jobs_id)) {
			selCount = 0;

		} else {

			// The names string must split into at least as many ","-parts as there are
			// "/"-separated ids, or the loop indexes past selected_n.
			selCount = selected.length;
			selected_n = jobs_nm.split(",");
			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);
			}

		}
	}

	private View.OnClickListener btn_save = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String jobs_id = getPreferencesString("selected", "jobs");
			// The saved "/"-separated ids are converted to ",", the separator already used for
			// names, before going to saveResumeTmp.
			jobs_id = jobs_id.replace("/", ",");
			String jobNM = getPreferencesString("selected", "jobNames");
			saveResumeTmp(x, y, part, jobs_id, jobNM);
			finish();
			pageChange(20);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		Bundle b = getIntent().getExtras();
		// keyWord is refreshed from the "keyword" extra on every resume.
		keyWord = b.getString("keyword");

	}

	@Override
	protected void onPause() {
		super.onPause();
		Bundle b = new Bundle();
		b.putString("keyword", keyWord);
	}
}
