/*
 * Lets the user tick up to three vacation options from the local vacation.json file, saving the
 * ticks to the "selected" preferences as "vacations" (keys joined by "/") and "vacationNames"
 * (names joined by ","). init first reloads the saved selection into tmpSelected/tmpSelected_n and
 * selCount, then parses the file into items and the parallel iKeys, iValues and itemChks, and
 * finally binds a MyBaseAdapter. Each row tap goes through multiSelChk, which updates the
 * adapter's isSelected map, the temp lists and selCount. saveSelected then writes the preferences
 * and pushes the saved keys back into the adapter. Accept and back both return to Search or
 * Parttime depending on searchType; back also clears the saved selection.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

public class Vacation_multi extends AppPublic{

	private String fileName = "";
	
	/**
	 * Read from the "level" extra; getList and genListView branch on the value 2.
	 */
	private int level = 1;
	private String keyType = "";
	private String sel_name = "";

	private String json;

	/**
	 * Each entry maps "id" to a JSON key and "name" to its value, in sorted order.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	private ListView listV;
	private MySimpleAdapter myAdap;
	private MyBaseAdapter myBaseAdap;

	private String sel_code = "";
	/**
	 * Number of picks counted toward the limit of three; shown in the heading by subTitleReplace.
	 */
	private int selCount = 0;
	/**
	 * Saved keys split on "/"; the adapter uses them to decide which rows start checked.
	 */
	private String[] selected = null;
	private String[] selected_n = null;
	/**
	 * tmpSelected and tmpSelected_n are kept in step with each other: keys and display names, in
	 * the order they were picked.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();

	private TextView txtv_selTitle;
	private String subTitle = "";
	/**
	 * Maps each item key to its row position, which is also its index in iKeys, iValues and the
	 * adapter's isSelected.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	private String[] iKeys;
	private String[] iValues;

	/**
	 * "job" returns to Search; any other value, including null, returns to Parttime.
	 */
	private String searchType;
	private String keyWord;


	/**
	 * Location filters received from the caller and passed back unchanged on accept or back.
	 */
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_vacation_multi, getIntent());
		fileName = "vacation.json";

		init();
	}

	private void init() {

		myAdap = null;

		listV = (ListView) findViewById(R.id.list_Job);

		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		// The accept button saves nothing itself; it forwards the selection already written to
		// preferences.
		btn_to_login.setOnClickListener(btn_save);

		LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		alreadySelect.setOnClickListener(new View.OnClickListener() {

			// Clears both the saved and the in-memory selection, then rebuilds the whole screen;
			// selectedCount then finds empty strings and resets selCount to 0.
			public void onClick(View view) {
				setPreferences("selected", "vacations", "");
				setPreferences("selected", "vacationNames", "");
				tmpSelected.clear();
				tmpSelected_n.clear();
				init();
			}
		});

		
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		
		// IMPORTANT!!! Get Selected must be the First Step in GemListView
		selectedCount();
		// The heading template holds a "[X]" placeholder, so selCount must already be set here.
		subTitle = getResources().getString(R.string.txtv_vacation_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		subTitleReplace();

		
		showLoading(getCont(), R.string.alt_loading);

		// With no extras, the loading indicator is closed and the list is never filled.
		Bundle bundleData = getIntent().getExtras();
		if (bundleData != null) {

			searchType = bundleData.getString("searchType");
			

			keyType = bundleData.getString("KEYTYPE");

			level = bundleData.getInt("level");

			sel_code = bundleData.getString("target");
			sel_name = bundleData.getString("sel_name");
			
			// When an extra is absent, the empty maps created above are kept, so the later
			// putSerializable calls never pass a missing map.
			if((HashMap<String, String>) bundleData.getSerializable("whereLoc_01")!=null){
				whereLoc_01 = (HashMap<String, String>) bundleData.getSerializable("whereLoc_01");
			}
			if((HashMap<String, String>) bundleData.getSerializable("whereLoc_02")!=null){
				whereLoc_02 = (HashMap<String, String>) bundleData.getSerializable("whereLoc_02");
			}
			

			// A non-empty caller-supplied name becomes the title at 16sp; an empty one uses the
			// default title string.
			if (!"".equals(sel_name)) {
				txtv_title.setText(sel_name);
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			} else {
				txtv_title.setText(R.string.tit_vacation_select);
			}

			json = getJson();

			getList(keyType);
		} else {
			closeLoading();
		}

	}

	private void selectedCount() {

		// get What Selected
		String vacations = getPreferencesString("selected", "vacations");
		String vacationNames = getPreferencesString("selected", "vacationNames");
		// Splitting "" gives one empty element, so selected is never null after this line.
		selected = vacations.split("/");
		// Both strings must be non-empty; for example "A/B" with "a,b" gives selCount 2 and
		// appends A/a and B/b to the temp lists. The clear handler empties those lists before
		// calling init again, so nothing is added twice.
		if (!"".equals(vacations) && !"".equals(vacationNames)) {
			selCount = selected.length;
			selected_n = vacationNames.split(",");

			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);
			}
		} else {
			selCount = 0;
		}

	}

	private void subTitleReplace() {
		// For example, with selCount 2 the first "[X]" becomes "2".
		String tmp = subTitle.replace("[X]", String.valueOf(selCount));
		txtv_selTitle.setText(tmp);
	}

	private String getJson() {
		// get the JSON file
		String json = getFileLocalhost(fileName);
		return json;
	}

	private void getList(String keyType) {

		String sub_keyType;

		if (level == 2) {
			sub_keyType = "sub_" + keyType;
		}

		items.clear();

		// At either level, the back button runs goBack.
		if (level != 2) {
			btn_back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					goBack();
				}
			});
		} else {
			btn_back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					goBack();
				}
			});
		}

		try {
			// Only the first object of the top-level array is read, and each of its key/value
			// pairs becomes one row; its iteration order is replaced by the jsonSort result.
			JSONArray jsArray = new JSONArray(json);
			JSONObject jsobj = jsArray.optJSONObject(0);

			Iterator<String> it = jsobj.keys();
			while (it.hasNext() == true) {
				String key = it.next();
				String value = jsobj.optString(key);

				Map<String, String> obj = new HashMap<String, String>();
				obj.put("id", key);
				obj.put("name", value);

				items.add(obj);
			}

			items = jsonSort(items);

		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();

		}

		// Built from the sorted items so positions match adapter rows; for example, sorted keys
		// [X, Y] give iKeys {X, Y} and itemChks X→0, Y→1.
		int keyIndex = 0;

		Iterator<Map<String, String>> it2 = items.iterator();
		iKeys = new String[items.size()];
		iValues = new String[items.size()];
		
		
		while (it2.hasNext()) {
			Map ad2 = it2.next();

			iKeys[keyIndex] = (String) ad2.get("id");
			iValues[keyIndex] = (String) ad2.get("name");

			itemChks.put((String) ad2.get("id"), keyIndex);

			keyIndex++;
		}
		

		genListView(level);

	}

	private void genListView(int level) {
		closeLoading();

		// Fields to display in the list (only the name)
		String[] from = new String[] { "name" };

		int[] to = new int[] { R.id.txtv_itemTitle };
		AdapterView.OnItemClickListener onItemSel = this.onItemSel;
		// The list is hidden while its adapter is replaced.
		listV.setVisibility(View.GONE);

		// Both branches attach onSubItemSel and a MyBaseAdapter over items with the saved keys
		// from selected.
		if (level != 2) {

			onItemSel = this.onSubItemSel;
			
			myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi,
					from, new int[]{R.id.item_tv}, selected);
			
			listV.setOnItemClickListener(onItemSel);
			listV.setAdapter(myBaseAdap);
		} else {

			onItemSel = this.onSubItemSel;


			myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi,
					from, new int[]{R.id.item_tv}, selected);
			

			listV.setOnItemClickListener(onItemSel);
			
			listV.setAdapter(myBaseAdap);
			
			
		}

		listV.setVisibility(View.VISIBLE);

	}

	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapter, View view, int index, long arg3) {
			// add/remove selected(checked)
			multiSelChk(view,index);
		}
	};

	/**
	 * Toggles the tapped row, then resets the adapter's totalKey and totalSelected fields.
	 */
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapter, View view, int index, long arg3) {
			
			multiSelChk(view,index);
			
			myBaseAdap.totalKey = "";
			myBaseAdap.totalSelected = false;
		}
	};

	private void multiSelChk(View view,int pos) {
		
		// The adapter stores a ViewHolder in each row's tag; the new state is the opposite of the
		// checkbox as it is currently drawn.
		ViewHolder holder = (ViewHolder) view.getTag();

		boolean abc=holder.cb.isChecked();
		
		boolean check;
		
		if (abc) {
			check = false;
		} else {
			check = true;
		}
		
		
		// The new state is recorded by position before counting, so firstItemChk and selectAll see
		// it.
		myBaseAdap.isSelected.put(pos, check);
		
		
		// Get the Key name from the keyName list
		String cbKey =iKeys[pos];

		// Full-width spaces are stripped so the stored name matches what selectAll removes later.
		String cbVal = (String) iValues[pos].replaceAll("　", "");

		// fewer than 3 items selected so far
		if (selCount < 3) {

			if (check) {
				selCount++;
				tmpSelected.add(cbKey);
				tmpSelected_n.add(cbVal);

			} else {

				// List.remove(Object) drops only the first equal entry.
				tmpSelected.remove(cbKey);
				tmpSelected_n.remove(cbVal);

				// if the first item is unchecked, all the items belong to this
				// type are unchecked and NOT selected.
				// if the first item is NOT checked, just decrease the
				// "selCount"
				if (!firstItemChk(cbKey, cbVal)) {
					selCount--;
				}

			}

		} else {
			// the limit of 3 items is reached
			if (check) {
				showToast("最多只能選3項");
			} else {
				tmpSelected.remove(cbKey);
				tmpSelected_n.remove(cbVal);
				if (!firstItemChk(cbKey, cbVal)) {
					selCount--;
				}
			}

		}

		// subTitle of how many item do i select
		subTitleReplace();
		// Saving also refreshes the adapter's selected keys through selectedReSet.
		saveSelected();

		myBaseAdap.notifyDataSetChanged();
	}

	private boolean firstItemChk(String key, String val) {
		// if the first item is unchecked, all the items belong to this type
		// are unchecked and NOT selected.
		if (key.length() < 7) {
			return false;
		}

		// For example, key "1001002005" gives group head "1001002000".
		String firstKey = key.substring(0, 7) + "000";

		// The head's row position gives its current checked state from the adapter.
		int chkAll = itemChks.get(firstKey);
		boolean fC = myBaseAdap.isSelected.get(chkAll);
		if (fC) {
			selectAll(key, val, false);
		}
		return fC;
	}

	/**
	 * Gathers every key that shares the first seven characters (the head, the key and its
	 * siblings), sets all their rows to select, and removes them from the temp lists. firstItemChk
	 * calls it with false.
	 */
	private void selectAll(String key, String val, boolean select) {
		StringBuilder sb = new StringBuilder();
		// search those keys with the same key prefix
		Set<String> keys = itemChks.keySet();
		for (String parentKey : keys) {
			if (parentKey.substring(0, 7).equals(key.substring(0, 7))) {
				sb.append(parentKey);
				sb.append(",");
			}
		}
		// Drops the trailing comma; for example "1001002000,1001002005," becomes
		// "1001002000,1001002005".
		String allKeys = sb.replace(sb.lastIndexOf(","),
				sb.lastIndexOf(",") + 1, "").toString();
		String[] allKeyArray = allKeys.split(",");
		Arrays.sort(allKeyArray);

		int cnt = 0;

		// maybe (if all selected) the Key cannot be searched in
		// selected/unselected List !
		// so first Remove and Set the Select to false
		for (String aKey : allKeyArray) {
			String aVal = (String) iValues[itemChks.get(aKey)].replaceAll("　", "");
			tmpSelected.remove(aKey);
			tmpSelected_n.remove(aVal);

			// cnt counts how many rows in the group were checked before they are overwritten.
			if (myBaseAdap.isSelected.get(itemChks.get(aKey))) {
				cnt++;
			}

			myBaseAdap.isSelected.put(itemChks.get(aKey), select);
		}

		// When selecting, the whole group counts once; for example, if cnt was 3, selCount changes
		// by 1 − 2 = −1.
		if (select) {
			tmpSelected.add(key);
			tmpSelected_n.add(val);
			selCount++;

			// minus the selected sub_items , because all was selected(true)
			// before, maybe there are some check boxes were checked
			// so those check boxes would be counted in, then it should be minus
			cnt--;
			selCount -= cnt;
		} else {
			tmpSelected.remove(key);
			tmpSelected_n.remove(val);

			// Does NOT remove the child items,because this temp data isn't used
			// They just don't be counted in to the tempSelected List.
			// The count follows the entries that remain in tmpSelected.
			selCount = tmpSelected.size();
		}
	}

	/**
	 * Stores keys and names with the same separators selectedCount splits on; empty lists store
	 * "".
	 */
	private void saveSelected() {

		String Vacation_Sel = "";
		String Vacation_Sel_n = "";

		if (tmpSelected.size() > 0) {
			Vacation_Sel = implode(tmpSelected.toArray(new String[tmpSelected
					.size()]), "/");
		}

		if (tmpSelected_n.size() > 0) {
			Vacation_Sel_n = implode(tmpSelected_n
					.toArray(new String[tmpSelected_n.size()]), ",");
		}

		setPreferences("selected", "vacations", Vacation_Sel);
		setPreferences("selected", "vacationNames", Vacation_Sel_n);

		// Re-reads the saved keys so the adapter's checks match what was just written.
		selectedReSet();
	}

	private View.OnClickListener btn_save = new View.OnClickListener() {

		public void onClick(View view) {

			// Both targets receive the saved selection, the location filters, the keyword and
			// search_up set to true.
			if ("job".equals(searchType)) {
				Intent intent = new Intent(getCont(), Search.class);
				Bundle bundleData = new Bundle();
				bundleData.putString("vacations", getPreferencesString(
						"selected", "vacations"));
				bundleData.putString("vacationNames", getPreferencesString(
						"selected", "vacationNames"));

				bundleData.putSerializable("whereLoc_01",whereLoc_01);
		        bundleData.putSerializable("whereLoc_02",whereLoc_02);
		        
		        bundleData.putBoolean("search_up", true);
		        bundleData.putString("keyword",keyWord);
		        
				
				intent.putExtras(bundleData);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getCont(), Parttime.class);
				Bundle bundleData = new Bundle();
				bundleData.putString("vacations", getPreferencesString(
						"selected", "vacations"));
				bundleData.putString("vacationNames", getPreferencesString(
						"selected", "vacationNames"));

				bundleData.putSerializable("whereLoc_01",whereLoc_01);
		        bundleData.putSerializable("whereLoc_02",whereLoc_02);
		        
		        bundleData.putBoolean("search_up", true);
				bundleData.putString("keyword",keyWord);
		        
				intent.putExtras(bundleData);
				startActivity(intent);
			}
			finish();
			pageChange(20);

		}

	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed, so the default handling does not also run after goBack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Unlike accept, this clears the saved vacation selection before returning to Search or
	 * Parttime.
	 */
	private void goBack() {
		if ("job".equals(searchType)) {
			setPreferences("selected", "vacations", "");
			setPreferences("selected", "vacationNames", "");
			Intent intent = new Intent(getCont(), Search.class);
			
			Bundle bundleData = new Bundle();

			bundleData.putBoolean("search_up", true);
			bundleData.putSerializable("whereLoc_01",whereLoc_01);
	        bundleData.putSerializable("whereLoc_02",whereLoc_02);
	        bundleData.putString("keyword",keyWord);
	        
	        
			intent.putExtras(bundleData);
			
			startActivity(intent);
		} else {
			Intent intent = new Intent(getCont(), Parttime.class);
			
			Bundle bundleData = new Bundle();

			bundleData.putBoolean("search_up", true);
			bundleData.putSerializable("whereLoc_01",whereLoc_01);
	        bundleData.putSerializable("whereLoc_02",whereLoc_02);
	        bundleData.putString("keyword",keyWord);
	        
	        
			intent.putExtras(bundleData);
			
			startActivity(intent);
		}
		finish();
		pageChange(20);
		return;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// keyWord is reloaded from the launching intent on every resume; it is null when that
		// extra is absent.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			keyWord = bundle.getString("keyword");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Bundle bundleData = new Bundle();
		bundleData.putString("keyword",keyWord);
	}

	private void selectedReSet() {
		// get What Selected
		String vacations = getPreferencesString("selected", "vacations");
		// With nothing saved, the adapter receives a single empty key.
		selected = vacations.split("/");

		myBaseAdap.setSelected(selected);

	}

}
