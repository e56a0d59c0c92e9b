/*
 * Shows a multi-select list of education entries, caps the choice at three, and hands the chosen
 * codes and names back to the job search screen or the part-time screen. init reads the launch
 * extras, loads the list JSON from a local file (or from a stored preference when the file read is
 * empty), and builds the rows through getList and genListView. Each tap goes through multiSelChk,
 * which updates the shared working code and name lists and selCount. It then saves them at once
 * under the "selected" preferences, so the stored strings follow each tap. The accept button
 * forwards those stored strings, while going back on the job path clears them.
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

import com.socks.library.KLog;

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

public class Education_multi extends AppPublic {

	private String json;
	private String sel_code;
	private String sel_name;
	private ListView listV ;
	/**
	 * Chooses which element of the JSON array supplies the rows: 1 uses element 0 and any other
	 * value uses element 1; init overwrites it with the "level" extra, which reads as 0 when
	 * absent.
	 */
	private int level = 1;

	private MySimpleAdapter myAdap;

	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	/**
	 * Row codes and names in displayed order, filled by getList so that the position of a clicked
	 * row indexes its code and name.
	 */
	private String iKeys[], iValues[];
	// 選擇了幾個
	private int selCount = 0;
	// 已存在的
	private String selected[] = null;
	/**
	 * Names split from the stored educationNames string by commas, paired by index with selected.
	 */
	private String selected_n[] = null;

	/**
	 * Working lists of chosen codes and names kept in matching order; saveSelected joins them into
	 * preferences after each tap.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	// 小標題
	private String subTitle = "";
	// 包含檔案
	private String fileName = "education.json";
	private TextView txtv_selTitle;
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;
	private MyBaseAdapter myBaseAdap;
	private String searchType;
	private String keyType;
	/**
	 * Maps each code to its row position, so firstItemChk and selectAll can find a row's entry in
	 * the adapter's isSelected map.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	/**
	 * Search keyword read from the launching intent in onResume and passed back on both exits.
	 */
	private String keyWord;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContView(R.layout.act_education_multi, getIntent());
		 init();
	}

	private void init(){
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);

		((LinearLayout)findViewById(R.id.alreadySelect)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the stored strings before init matters: init calls selectedCount, which
				// re-reads them, so the list rebuilds with nothing checked and a count of zero.
				setPreferences("selected", "educations", "");
				setPreferences("selected", "educationNames", "");
				tmpSelected.clear();
				tmpSelected_n.clear();
				init();
			}
		});
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		// Must run before subTitleReplace so the header shows the stored count.
		selectedCount();
		subTitle = getResources().getString(R.string.txtv_education_sel);
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		subTitleReplace();
		showLoading(getCont(), R.string.alt_loading);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			searchType = extras.getString("searchType");
			keyType = extras.getString("KEYTYPE");
			level = extras.getInt("level");
			this.sel_code = extras.getString("target");
			this.sel_name = extras.getString("sel_name");
			// Each location map is replaced only when its extra is present; otherwise the empty
			// maps made above stand.
			if((HashMap<String,String>)extras.getSerializable("whereLoc_01")!=null){
				whereLoc_01 = (HashMap<String,String>)extras.getSerializable("whereLoc_01");
			}
			if((HashMap<String,String>)extras.getSerializable("whereLoc_02")!=null){
				whereLoc_02 = (HashMap<String,String>)extras.getSerializable("whereLoc_02");
			}
			
			if( !"".equals(this.sel_name) ){
				txtv_title.setText(sel_name);
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}else{
				txtv_title.setText(R.string.tit_education_select);
			}
			// The local file wins, and the preference saved under search/educationlist is used
			// only when the file read returns an empty string.
			json = getJson();
			if( json.equals("") ){
				json = getPreferencesString("search", "educationlist");
			}
			getList(keyType);
		}else{
			this.sel_code = "";
			this.sel_name = "";
			closeLoading();
		}
		
	}
	/**
	 * 選擇了幾個
	 */
	private void selectedCount(){
		String tmpS = getPreferencesString("selected", "educations");
		String tmpS_n = getPreferencesString("selected", "educationNames");
		// An empty string still splits into one empty element, so the count comes from the
		// emptiness check instead. Example: "A/B" gives selCount 2. The names string must hold at
		// least selCount comma-separated parts, since both arrays are read by the same index.
		selected = tmpS.split( "/" );
		if( !"".equals(tmpS) ){
			selCount = selected.length;
			selected_n = tmpS_n.split(",");
			for( int i = 0; i < selCount; i++ ){
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);
			}
		}else{
			selCount = 0;
		}
	}
	/**
	 * 小標
	 */
	private void subTitleReplace(){
		// Every "[X]" in the resource text becomes the count, e.g. selCount 2 puts "2" in its
		// place.
		String cat_subT = subTitle.replace("[X]", String.valueOf(selCount));
		txtv_selTitle.setText(cat_subT);
	}

	private String getJson(){
		return getFileLocalhost(fileName);
	}

	private void getList(String keyType ){
		if( this.level == 2 ){
			keyType = "sub_"+keyType;
		}
		items.clear();
		if( this.level != 2 ){
			btn_back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
		}else{
			btn_back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
		}

		try {
			JSONObject obj = null;
			// Each key of the chosen object becomes a row id and its string value the row name.
			if( this.level == 1 ){
				obj = new JSONArray(this.json).optJSONObject(0);
			}else{
				obj = new JSONArray(this.json).optJSONObject( 1 );
			}
			KLog.json("dev_tag", "obj:"+obj);
			Iterator<?> it = obj.keys();
			while(it.hasNext())
			{
				String sMapKey = it.next().toString();
				String sMapValue = obj.optString(sMapKey);
				Map<String, String> item = new HashMap<String, String>();
				item.put("id", sMapKey);
				item.put("name", sMapValue);
				items.add(item);
			}
			items = jsonSort(items);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Iterator<Map<String, String>> it= items.iterator();
		int i = 0;
		// The arrays and itemChks are built from the sorted list, so an index here is the row
		// position the adapter shows.
		int size= this.items.size();
		iKeys = new String[size];
		iValues = new String[size];
		while(it.hasNext()){
			Map<String, String> item = it.next();
			iKeys[i] = item.get("id");
			iValues[i] = item.get("name");
			itemChks.put(item.get("id"), i);
			i++;
		}
		genListView( this.level);
	}

	private void genListView( int cur_level ){

		closeLoading();
		String[] keys_s = {"name"};

		// The list is hidden while the adapter is replaced and shown again once it is set.
		listV.setVisibility(android.view.View.GONE);
		AdapterView.OnItemClickListener tmp = null;
		if( this.level == 1 ){
			tmp = onSubItemSel;
		}else{
			tmp = onSubItemSel;
		}
		// The adapter is handed the stored codes in selected; selectedReSet later gives it a fresh
		// array after each save.
		myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi, keys_s, new int[]{
				R.id.item_tv
		},selected);
		listV.setOnItemClickListener(tmp);
		listV.setAdapter(myBaseAdap);
		listV.setVisibility(android.view.View.VISIBLE);

	}

	private AdapterView.OnItemClickListener onItemSel  = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int pos,
				long id) {
			multiSelChk(view, pos);
		}
	};

	private AdapterView.OnItemClickListener onSubItemSel  = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int pos,
				long id) {
			multiSelChk(view, pos);
			// After each toggle the adapter's totalKey and totalSelected are cleared.
			myBaseAdap.totalKey = "";
			myBaseAdap.totalSelected = false;
		}
	};

	private void multiSelChk(View view,int pos){
		ViewHolder vh = (ViewHolder) view.getTag();
		boolean currentCheck = vh.cb.isChecked();
		/*
		 * 因為一開始的itemView被Adapter handle，
		 * 所以在此呼叫點選Item時是反向的
		 * =>
		 * 點選前: true -> 點選後: false
		 * 點選前: false -> 點選後: true
		 */
		currentCheck = currentCheck ? false : true;
		// The new state is written into the adapter's map before firstItemChk runs, so when the
		// tapped row is itself a group head, firstItemChk reads it as already unchecked and
		// returns false.
		myBaseAdap.isSelected.put(pos, currentCheck);
		String key = iKeys[pos];
		// Full-width spaces are stripped so the name matches the form in which it was added to
		// tmpSelected_n.
		String value = iValues[pos].replaceAll("　", "");
		// Below three choices a tap may add. At three or more it may only remove, and an attempted
		// add shows a toast and leaves the lists and count unchanged.
		if( selCount < 3 ){
			if( !currentCheck ){
				// 原本來是已選取，所以需要刪除
				tmpSelected.remove(key);
				tmpSelected_n.remove(value);
				// When firstItemChk returns true, selectAll has already lowered the count, so it
				// is not lowered again here.
				if( !firstItemChk(key, value) ){
					selCount--;
				}
			}else{
				// 原本來是未選取，所以需要加入
				selCount++;
				tmpSelected.add(key);
				tmpSelected_n.add(value);
			}
		}else{
			if( !currentCheck ){
				// 原本來是已選取，所以需要刪除
				tmpSelected.remove(key);
				tmpSelected_n.remove(value);
				if( !firstItemChk(key, value) ){
					selCount--;
				}
			}else{
				showToast("最多只能選3項");
			}
		}
		// Header, stored preferences and rows are refreshed in this order, so the adapter redraws
		// with the codes just saved.
		subTitleReplace();
		saveSelected();
		myBaseAdap.notifyDataSetChanged();
	}

	/**
	 * 若同組的第一項（代碼前7碼+"000"）已勾選，取消整組勾選
	 */
	private boolean firstItemChk(String key, String value){
		// Codes shorter than seven characters have no group head.
		if( key.length() < 7 ){
			return false;
		}
		// Example: key "1234567012" looks up the head "1234567000". The head must be in the list
		// and have an entry in isSelected, since both lookups are unboxed.
		boolean firstChecked = myBaseAdap.isSelected.get(itemChks.get(key.substring(0, 7) + "000")).booleanValue();
		if( firstChecked ){
			selectAll(key, value, false);
		}
		return firstChecked;
	}

	/**
	 * 設定同組（代碼前7碼相同）所有項目的勾選狀態
	 */
	private void selectAll(String key, String value, boolean check){
		// Every code in itemChks must be at least seven characters long, because each one is cut
		// to its prefix for the comparison.
		StringBuilder sb = new StringBuilder();
		for( String groupKey : itemChks.keySet() ){
			if( groupKey.substring(0, 7).equals(key.substring(0, 7)) ){
				sb.append(groupKey);
				sb.append(",");
			}
		}
		// The trailing comma is cut before splitting, and the group codes are then sorted.
		String[] groupKeys = sb.replace(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1, "").toString().split(",");
		Arrays.sort(groupKeys);
		int checkedCount = 0;
		for( String groupKey : groupKeys ){
			String groupValue = iValues[itemChks.get(groupKey).intValue()].replaceAll("　", "");
			tmpSelected.remove(groupKey);
			tmpSelected_n.remove(groupValue);
			if( myBaseAdap.isSelected.get(itemChks.get(groupKey)).booleanValue() ){
				checkedCount++;
			}
			myBaseAdap.isSelected.put(itemChks.get(groupKey), check);
		}
		// With check true the count becomes selCount + 2 - checkedCount; for example, 3 with two
		// members already checked stays 3. With check false it falls by one and never below zero,
		// even when several group members were removed from the lists.
		if( check ){
			tmpSelected.add(key);
			tmpSelected_n.add(value);
			selCount++;
			checkedCount--;
			selCount = selCount - checkedCount;
		}else{
			tmpSelected.remove(key);
			tmpSelected_n.remove(value);
			if( selCount - 1 >= 0 ){
				selCount--;
			}
		}
	}

	/**
	 * 儲存
	 */
	private void saveSelected(){
		// Codes are joined with "/" and names with ",", matching the separators selectedCount
		// splits on; empty lists store an empty string.
		String vals = "";
		String vals_n = "";
		if( tmpSelected.size() > 0 ){
			vals = implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}
		if( tmpSelected_n.size() > 0 ){
			vals_n = implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
		}
		setPreferences("selected", "educations", vals);
		setPreferences("selected", "educationNames", vals_n);
		selectedReSet();
	}

	private void goBack(){
		// On the job path the stored choice is cleared before returning to Search, while the
		// part-time path keeps it. Both send search_up, the two location maps and the keyword.
		if("job".equals(searchType)){
			setPreferences("selected", "educations", "");
			setPreferences("selected", "educationNames", "");
			Intent intent = new Intent(getCont(),Search.class);
			Bundle b = new Bundle();
			b.putBoolean("search_up", true);
			b.putSerializable("whereLoc_01", whereLoc_01);
			b.putSerializable("whereLoc_02", whereLoc_02);
			b.putString("keyword", keyWord);
			intent.putExtras(b);
			startActivity(intent);
			finish();
			pageChange(20);
			
		}else{
			Intent intent = new Intent(getCont(),Parttime.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("search_up", true);
			bundle.putSerializable("whereLoc_01", whereLoc_01);
			bundle.putSerializable("whereLoc_02", whereLoc_02);
			bundle.putString("keyword", keyWord);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			pageChange(20);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes through goBack and is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void selectedReSet(){
		// Re-reads the string just saved, so the adapter's selected array matches what is stored.
		String tmpS = getPreferencesString("selected", "educations");
		selected = tmpS.split( "/" );
		myBaseAdap.setSelected(selected);
	}

	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Unlike goBack, both paths send the stored code and name strings as extras and leave
			// them in preferences.
			if("job".equals(searchType)){
				Intent intent = new Intent(getCont(),Search.class);
				Bundle bundle = new Bundle();
				bundle.putString("educations", getPreferencesString("selected", "educations"));
				bundle.putString("educationNames", getPreferencesString("selected", "educationNames"));
				bundle.putBoolean("search_up", true);
				bundle.putSerializable("whereLoc_01", whereLoc_01);
				bundle.putSerializable("whereLoc_02", whereLoc_02);
				bundle.putString("keyword", keyWord);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				pageChange(20);
			}else{
				Intent intent = new Intent(getCont(),Parttime.class);
				Bundle bundle = new Bundle();
				bundle.putString("educations", getPreferencesString("selected", "educations"));
				bundle.putString("educationNames", getPreferencesString("selected", "educationNames"));
				bundle.putBoolean("search_up", true);
				bundle.putSerializable("whereLoc_01", whereLoc_01);
				bundle.putSerializable("whereLoc_02", whereLoc_02);
				bundle.putString("keyword", keyWord);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				pageChange(20);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The keyword is read here rather than in init, and it keeps its earlier value when
			// the intent has no extras.
			keyWord = extras.getString("keyword");
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		Bundle extras = new Bundle();
		extras.putString("keyword", keyWord);
	};

}
