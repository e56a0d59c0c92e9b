/*
 * Lets the user pick several locations in two levels from a location JSON tree and saves the
 * choice into a resume field. Each level is a new instance of this same activity. Tapping a
 * level-1 region starts a level-2 instance for it, and going back starts a level-1 instance; each
 * time the current instance finishes and passes every setting and both selection maps through
 * Intent extras. init reads that state, getList builds the rows and marks them from the maps, and
 * genListView wires the row clicks that edit the maps. The accept button turns whereLoc_02 into
 * joined strings for saveResumeTmp.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapterLocSel_1;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_0;

public class LocSel_multi_new_resume extends AppPublic{

	private String json;
	private String fileName = "location.json";
	private ListView listV;
	private String keyType;
	/**
	 * These maps are only read from the incoming extras and written back into the extras of the
	 * next instance; nothing else in this class uses them.
	 */
	private HashMap<String, String> whereMaptree_01_01,whereMaptree_01_02,whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01,whereMaptree_02_02,whereMaptree_03_01,whereMaptree_03_02;
	/**
	 * whereLoc_01 maps a chosen level-1 region code to its name. whereLoc_02 maps a chosen level-2
	 * code to its title, or the region's first row code to the region name when the all-area row
	 * was picked.
	 */
	private HashMap<String, String> whereLoc_01,whereLoc_02;
	private String loc01_tmp,loc02_tmp;
	/**
	 * Set from the "level" extra. Bundle.getInt gives 0 for a missing key, and 0 falls into the
	 * level-1 default branches of the switches.
	 */
	private int level = 1;
	/**
	 * items is the row list handed to both adapters and is refilled by getList; tempItems holds
	 * the unsorted rows before jsonSort.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>(), tempItems;
	private String sel_code = "",sel_name = "",maptree_type,keyword;
	private Boolean search_up,is_parttime;
	/**
	 * Parallel to items by list position, so a click's position indexes straight into them;
	 * rebuilt on every getList call.
	 */
	private String[] iKeys,iValues;
	/**
	 * selCount is the number shown in the title bar against maxsel; the click handlers adjust it
	 * by one per change.
	 */
	private int x,y,maxsel,count,selCount=0;
	private String title,keyWord,part,value_resume;
	private MyBaseAdapterLocSel_0 myAdap;
	private MyBaseAdapterLocSel_1 myBaseAdap;
	private String[] selected = null,selected_n = null;
	private List<String> tmpSelected = new ArrayList<String>(),tmpSelected_n = new ArrayList<String>();
	private String subTitle = "";
	private TextView already_sel;
	private TextView txtv_selTitle;
	/**
	 * Receives the keys of whereLoc_02 in init and is passed to the level-1 adapter.
	 */
	private String[] sel = new String[10];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_loc_sel_multi_new, getIntent());
		// Read from the "keyWord" extra; onResume later reads the lowercase "keyword" extra into
		// the same field.
		keyWord = getIntent().getExtras().getString("keyWord");
		init();
	}
	
	private void init(){
		listV = (ListView)findViewById(R.id.list_Loc);
		
		
		// The inherited btn_to_login button is reused as the accept button, which saves through
		// btn_save.
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);
		
		// The loading indicator stays up until genListView closes it, or the else branch does when
		// there are no extras.
		showLoading(getCont(), R.string.alt_loading);
		
		subTitle = getResources().getString(R.string.txtv_location_sel);
		txtv_selTitle = (TextView)findViewById(R.id.txtv_selTitle);
		Bundle extras = getIntent().getExtras();
		
		whereMaptree_01_01 = new HashMap<String, String>();
		whereMaptree_01_02 = new HashMap<String, String>();
		whereMaptree_01_03 = new HashMap<String, String>();
		whereMaptree_02_01 = new HashMap<String, String>();
		whereMaptree_02_02 = new HashMap<String, String>();
		whereMaptree_03_01 = new HashMap<String, String>();
		whereMaptree_03_02 = new HashMap<String, String>();
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		is_parttime = false;
	
		// With no extras, nothing is loaded and no list or adapter is built.
		if (extras != null) {
			keyType = extras.getString("KEYTYPE");
			level = extras.getInt("level");
			sel_code = extras.getString("target_1");
			sel_name = extras.getString("sel_name");
			search_up = extras.getBoolean("search_up");
			is_parttime = extras.getBoolean("is_parttime");
			maptree_type = extras.getString("maptree_type");
			keyword = extras.getString("keyword");
			x = extras.getInt("x");
			y = extras.getInt("y");
			maxsel = extras.getInt("maxsel");
			title = extras.getString("title");
			txtv_title.setText(title);
			part = extras.getString("part");
			value_resume = extras.getString("value_resume");
			
			// Each map is replaced only when its extra is present, so the empty maps created above
			// remain and the fields are never null after this block.
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_01_01") != null){
				whereMaptree_01_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_01");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_01_02") != null){
				whereMaptree_01_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_02");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_01_03") != null){
				whereMaptree_01_03 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_03");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_02_01") != null){
				whereMaptree_02_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_01");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_02_02") != null){
				whereMaptree_02_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_02");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_03_01") != null){
				whereMaptree_03_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_01");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_03_02") != null){
				whereMaptree_03_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_02");
			}
			
			
			if((HashMap<String, String>) extras.getSerializable("whereLoc_01") != null){
				whereLoc_01 = (HashMap<String, String>) extras.getSerializable("whereLoc_01");
			}if((HashMap<String, String>) extras.getSerializable("whereLoc_02") != null){
				whereLoc_02 = (HashMap<String, String>) extras.getSerializable("whereLoc_02");
			}
			
			
			// Copies every whereLoc_02 key into sel and starts selCount at that count, so the
			// title bar shows the selections carried over from the previous instance.
			int sel_count=0;		//目前有幾個已選
			for(Object key : whereLoc_02.keySet() ){
				sel[sel_count] = key + "";
				sel_count++;
			}
			
			selCount = sel_count;
			subTitleReplace();
			
			json = getJson();
			// When reading the local location file gives an empty string, the JSON cached in
			// preferences under "search"/"locationlist" is used.
			if (json.equals("")) {
				json = getPreferencesString("search", "locationlist");
			}
			getList();
		}else{
			closeLoading();
		}
		
		//清除已選
		LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		// Clears both selection maps and unchecks every row of whichever adapter the current level
		// built, using iKeys from getList.
		alreadySelect.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				whereLoc_01.clear();
				whereLoc_02.clear();
				selCount = 0;
				
				//--Remove checkbox
				if(level == 2){
					for (int i = 0; i < iKeys.length; i++) {
						myBaseAdap.isSelected.put(iKeys[i] + "", false);
					}
					myBaseAdap.notifyDataSetChanged();
				}
				if(level == 1){
					for (int i = 0; i < iKeys.length; i++) {
						myAdap.isSelected.put(iKeys[i] + "", false);
					}
					myAdap.notifyDataSetChanged();
				}
				subTitleReplace();
				
			}
			
		});
	}
	
	private void subTitleReplace(){
		// Shows the count over the limit, for example "已選擇：2/5" when selCount is 2 and maxsel is
		// 5.
		txtv_selTitle.setText("已選擇：" + selCount + "/" + maxsel);
	}
	
	private String getJson() {
		return getFileLocalhost(fileName);
	}

	/**
	 * Parses the JSON as object "3001" → "list" and fills items, iKeys and iValues for the current
	 * level, marking each row from the selection maps. A JSONException leaves empty arrays and a
	 * toast, and genListView still runs.
	 */
	private void getList() {
		Boolean selected = false;
		items.clear();
		try {
			JSONObject obj = new JSONObject(json);
			JSONObject obj1 = obj.optJSONObject("3001");
			obj1 = obj1.optJSONObject("list");
			String key = "";
			Iterator<?> it = obj1.keys();

			switch (level) {

			case 2:

				TextView titleView = (TextView) findViewById(R.id.txtv_title);
				// At level 2 the header shows the name of the region that was tapped at level 1.
				txtv_title.setText(sel_name);
				
				// Back from level 2 opens a new level-1 instance instead of only finishing, so the
				// edited maps are carried along.
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						goBack(1);
					}
				});

				tempItems = new ArrayList<Map<String, String>>();
				// Steps down from the level-1 list to the chosen region's own "list" of child
				// entries.
				obj1 = obj1.optJSONObject(sel_code);
				obj1 = obj1.optJSONObject("list");
				
				// For this one region code, a single all-area row is shown instead of the region's
				// children.
				if(sel_code.equals("3001024")){
					Map<String, String> tmpMap = new HashMap<String, String>();
					tmpMap.put("key", "3001024");						//全區
					tmpMap.put("title", "全區");
					tmpMap.put("sort", "0");
					
					if(whereLoc_02.get("3001024") != null){		//全區已選
						selected = true;
					}else if (whereLoc_02.get(key) != null) {
						selected = true;
					} else {
						selected = false;
					}
					
					// The all-area row, when already chosen, is counted once, through the stored
					// entries.
					if (selected) {
						selCount = whereLoc_02.size();
					}
	
					tmpMap.put("selected", selected.toString());
					tempItems.add(tmpMap);
					
					
				}else{
					
					// Each child becomes a row, except the four listed keys, which are skipped.
					Iterator<?> keyIterator = obj1.keys();
					
					while (keyIterator.hasNext()) {
						key = keyIterator.next().toString();	
						if("3001004002".equals(key) || "3001011001".equals(key) || "3001007001".equals(key) || "3001009001".equals(key)){
							continue;
						}
						JSONObject obj2 = obj1.optJSONObject(key);
						String val2 = obj2.optString("title");
						Map<String, String> tmpMap = new HashMap<String, String>();
						tmpMap.put("key", key);
						tmpMap.put("title", val2);
						tmpMap.put("sort", obj2.optString("sort"));
						
						
						// A row shows checked when whereLoc_02 holds the code formed by the key's
						// first seven characters plus "001", the code the all-area click stores
						// through iKeys[0], or when it holds the key itself.
						if(whereLoc_02.get(key.substring(0,7) + "001") != null){		//全區已選
							selected = true;
						}else if (whereLoc_02.get(key) != null) {
							selected = true;
						} else {
							selected = false;
						}
						
						tmpMap.put("selected", selected.toString());
	
						tempItems.add(tmpMap);
					}
				}
				
				// Level-2 rows are sorted on "key", while level-1 rows below use the "sort" field.
				tempItems = jsonSort(tempItems, "key");
		
				items.addAll(tempItems);
				
				Iterator<Map<String, String>> itemIterator = items.iterator();

				iKeys = new String[items.size()];
				iValues = new String[items.size()];
				
				int j = 0;
				while (itemIterator.hasNext()) {
					Map<String, String> tmpMap = itemIterator.next();
					iKeys[j] = tmpMap.get("key");
					iValues[j] = tmpMap.get("title");
					j += 1;
				}

				break;
			default:
				
				// At level 1, back simply finishes this screen.
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						goBack();
					}
				});				
				
				tempItems = new ArrayList<Map<String, String>>();
				while (it.hasNext()) {
					key = it.next().toString();
					JSONObject obj2 = obj1.optJSONObject(key);
					String val2 = obj2.optString("title");
					Map<String, String> tmpMap = new HashMap<String, String>();
					tmpMap.put("key", key);
					tmpMap.put("title", val2);
					tmpMap.put("sort", obj2.optString("sort"));
					
					// A region row is checked when its code is in whereLoc_01, meaning at least
					// one of its entries was picked.
					if (whereLoc_01.get(key) != null) {
						selected = true;
					} else {
						selected = false;
					}
					if (selected) {
						selCount += 1;
					}
					tmpMap.put("selected", selected.toString());

					tempItems.add(tmpMap);
				}
				
				tempItems = jsonSort(tempItems, "sort");
				
				items.addAll(tempItems);
				
				Iterator<Map<String, String>> itemIterator2 = items.iterator();

				iKeys = new String[items.size()];
				iValues = new String[items.size()];
				
				int i = 0;
				while (itemIterator2.hasNext()) {
					Map<String, String> tmpMap = itemIterator2.next();
					iKeys[i] = tmpMap.get("key");
					iValues[i] = tmpMap.get("title");
					i += 1;
				}
				
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			iKeys = new String[0];
			iValues = new String[0];
			showToast("資料讀取失敗");
		}
		genListView(level);
	}
	  
	/**
	 * Builds the adapter and click handler for the given level; the list is hidden while the
	 * adapter is swapped and shown again at the end.
	 */
	private void genListView(int lv) {
		
		closeLoading();
		int layout;
		listV.setVisibility(View.GONE);
		
		switch (lv) {
		case 2:
			layout = R.layout.item_maptree;
			myBaseAdap = new MyBaseAdapterLocSel_1(
					getCont(), 
					items, 
					layout ,
					new String[] { "key", "title" }, 
					new int[]{ R.id.txtv_key ,R.id.txtv_title });
			// Each tap toggles one row and keeps whereLoc_01, whereLoc_02, the adapter's
			// isSelected map and selCount in step. The lookup needs isSelected to hold an entry
			// for the tapped key.
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					
					String key = String.valueOf(iKeys[position]);
					String title = ((TextView) v.findViewById(R.id.txtv_title)).getText().toString();
					
					if(myBaseAdap.isSelected.get(key).booleanValue()){			//有勾時，做移除
						// Unchecking an ordinary row also clears the whole region when its
						// all-area first row is checked, and drops the region from whereLoc_01
						// once none of its rows stays checked.
						if(!title.equals("全區")){
							myBaseAdap.isSelected.put(key, false);
							whereLoc_02.remove(key);
							
							Boolean is_up_remove = true;
							
							if((sel_code + "001").equals(iKeys[0]) && myBaseAdap.isSelected.get(iKeys[0] + "").booleanValue()){	//若是全區已被勾選
								//全部remove
								for(int i = 0;i < iKeys.length; i++){
									whereLoc_02.remove(iKeys[i] + "");
									myBaseAdap.isSelected.put(iKeys[i] + "", false);
								}
							}
							
							for(int i = 0;i < iKeys.length; i++){
								if(myBaseAdap.isSelected.get(iKeys[i] + "").booleanValue()){
									is_up_remove = false;
									break;
								}
							}
							
							if(is_up_remove){
								whereLoc_01.remove(sel_code);
							}
							
							selCount -= 1;
						}else{
							// Unchecking the all-area row removes the region and every one of its
							// rows from the selection at once.
							whereLoc_01.remove(sel_code);
							
							//全部remove
							for(int i = 0;i < iKeys.length; i++){
								whereLoc_02.remove(iKeys[i] + "");
								myBaseAdap.isSelected.put(iKeys[i] + "", false);
							}

							selCount -= 1;
						}
					}else{														//無勾時，做新增
						if(title.equals("全區")){									//點擊全區，全都 put
							
							// The limit here counts level-2 entries in whereLoc_02 outside this
							// region, since this region's entries are replaced by one. The
							// single-item branch below counts level-2 entries in whereLoc_02.
							int region_count = 0;
							// Example: with maxsel 5 and four stored entries, two of them in this
							// region, 4 - 2 = 2 is below 5, so the region's two entries are
							// swapped for one and three remain.
							for(int i = 0;i < iKeys.length; i++){
								if(whereLoc_02.get(iKeys[i] + "") != null){
									region_count++;
								}
							}
							if(whereLoc_02.size() - region_count >= maxsel){
								showToast("選項已選滿");
							}else{
								// Every row is checked on screen, but only the first row's code is
								// stored, under the region name.
								for(int i = 0;i < iKeys.length; i++){
									whereLoc_02.remove(iKeys[i] + "");
									myBaseAdap.isSelected.put(iKeys[i] + "", true);
								}
								
								if(whereLoc_01.get(sel_code) == null){
									whereLoc_01.put(sel_code, sel_name);
								}
								whereLoc_02.put(iKeys[0] + "", sel_name);
								selCount += 1;
							}
						}else{														//非點全區
							
							
							
							// An ordinary row is refused once whereLoc_02 already holds maxsel
							// entries; otherwise both the region and the row are recorded.
							if(whereLoc_02.size() >= maxsel){
								showToast("選項已選滿");
							}else{
								if(whereLoc_01.get(sel_code) == null){
									whereLoc_01.put(sel_code, sel_name);
								}
								if(whereLoc_02.get(key) == null){
									whereLoc_02.put(key, title);
								}
								myBaseAdap.isSelected.put(key, true);
								selCount += 1;
								
								
							}
						}
					}
					
					myBaseAdap.notifyDataSetChanged();
					subTitleReplace();
				}
			});

			listV.setAdapter(myBaseAdap);

			break;
		default:
			layout = R.layout.item_maptree_0;
			
			myAdap = new MyBaseAdapterLocSel_0(
											getCont(), 
											items, 
											sel ,
											layout ,
											//複選部分
											new String[] { "key", "title" }, 
											new int[]{ R.id.txtv_key ,R.id.txtv_title });


			//設置item監聽事件
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				// Opens level 2 for the tapped region, carrying every setting and both selection
				// maps, then finishes this instance. "keyword" is put twice, and the later value,
				// keyWord, is the one the Bundle keeps.
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					String target = iKeys[position];
					String sel_name = iValues[position];

					Intent intent = new Intent(getCont(), LocSel_multi_new_resume.class);
					Bundle extras = new Bundle();
					extras.putInt("level", 2);
					extras.putString("target_1", target);
					extras.putString("target_1name", sel_name);
					extras.putBoolean("search_up", search_up);
					extras.putString("sel_name", sel_name);
					extras.putString("KEYTYPE",keyType);
					extras.putString("maptree_type",maptree_type);
					extras.putString("keyword", keyword);
					extras.putBoolean("is_parttime", is_parttime);
					extras.putString("keyword", keyWord);
					extras.putInt("BACK_ACT", getLayout());
					
					extras.putInt("x", x);
					extras.putInt("y", y);
					extras.putInt("maxsel", maxsel);
					extras.putString("title", title);
					extras.putString("part", part);
					extras.putString("value_resume", value_resume);
					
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
					pageChange(2);
					
				}
			});

			listV.setAdapter(myAdap);
			break;
		}//end of switch case
		
		listV.setVisibility(View.VISIBLE);
		

	}

	private void goBack(){
		finish();
		pageChange(20);
	}
	
	/**
	 * Starts a new instance at level_tmp with a blank sel_name and the current state and maps,
	 * then finishes this one. No "target_1" is passed, which the level-1 branches do not read.
	 */
	private void goBack(int level_tmp){
		Intent intent = new Intent(getCont(), LocSel_multi_new_resume.class);
		Bundle extras = new Bundle();
		extras.putInt("level", level_tmp);
		extras.putString("sel_name", "");
		extras.putBoolean("search_up", search_up);
		extras.putString("KEYTYPE", String.valueOf(keyType));
		extras.putString("maptree_type",maptree_type);
		extras.putString("keyword", keyword);
		extras.putBoolean("is_parttime", is_parttime);
		
		extras.putInt("x", x);
		extras.putInt("y", y);
		extras.putInt("maxsel", maxsel);
		extras.putString("title", title);
		extras.putString("part", part);
		extras.putString("value_resume", value_resume);
		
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
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (level) {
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

		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		keyWord = getIntent().getExtras().getString("keyword");
	}
	
	private View.OnClickListener btn_save = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// Builds the saved value from whereLoc_02 in HashMap iteration order. Keys are joined
			// with "," and titles with "、"; for keys A and B, "A,B," is cut to "A,B".
			String value_final="", text_final="";
			String[] value = new String[whereLoc_02.size()];
			String[] labels = new String[maxsel];
			int index = 0;
			for(Object key : whereLoc_02.keySet() ){
				value[index] = key+"";
				value_final += key+",";
				
				text_final += whereLoc_02.get(key)+"、";
				
				index++;
			}
			try{
				// With an empty map, substring(0, -1) throws StringIndexOutOfBoundsException, and
				// the catch turns the result into an empty string.
				value_final = value_final.substring(0,value_final.length()-1);
			}catch(StringIndexOutOfBoundsException e){
				value_final = "";
			}
			
			try{
				text_final = text_final.substring(0,text_final.length()-1);
			}catch(StringIndexOutOfBoundsException e){
				text_final = "";
			}
			
			//存檔
			saveResumeTmp(x, y, part, value_final, text_final);

			finish();
			pageChange(20);
		}

	};
	
	@Override
	protected void onPause() {
		super.onPause();
		

		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyWord);
	}

	/**
	 * Holds a target level and calls goBack with it when run, so the level change can be handed to
	 * anything that runs a Runnable.
	 */
	class goBackRunnable implements Runnable {

		private int to_level;

		public goBackRunnable(int to_level) {
			this.to_level = to_level;
		}

		@Override
		public void run() {
			goBack(to_level);
		}

	}
}
