/*
 * Shows a two-level location picker, driven by a local location JSON file, that lets the user tick
 * up to five locations. At level 1 it lists the regions under the "3001" root, and tapping one
 * restarts this activity at level 2 with that region's code. Level 2 lists the region's sub-areas
 * with checkboxes, and multiSelChk, selectAll and firstItemChk keep the code list, the name list,
 * the adapter's check states and selCount in step. Each change is written to the "selected"
 * preferences, which selectedCount reads back on every start, so the choice survives moving
 * between levels. The accept button forwards the stored codes and names to Parttime or Search.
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

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

public class LocSel_multi extends AppPublic {
	/**
	 * json holds the raw JSON text, read from fileName or, when that read returns an empty string,
	 * from the "search"/"locationlist" preference.
	 */
	private String fileName = "location.json", json;
	private String keyType,keyword;
	/**
	 * Parallel arrays indexed by list position: iKeys[i] is the code and iValues[i] the display
	 * name of row i, so click positions can be turned into codes.
	 */
	private String[] iKeys,iValues;
	private TextView txtv_selTitle;
    /**
     * 1 shows the region list and 2 shows a region's sub-areas; the extras overwrite this, and a
     * missing "level" gives 0, which every switch handles like level 1.
     */
    private int level = 1;
    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    private String sel_code = "",sel_name= "";
    private Boolean search_up,is_parttime;
    private String maptree_type;
    /**
     * Number of selections counted against the limit of five checked in multiSelChk; a region's
     * whole-area entry counts once however many sub-areas it covers.
     */
    private int selCount = 0;
    /**
     * These seven maps start empty in onCreate and are replaced by the extras of the same name
     * when present.
     */
    private HashMap<String,String> whereMaptree_01_01;
    private HashMap<String,String> whereMaptree_01_02;
    private HashMap<String,String> whereMaptree_01_03;
    private HashMap<String,String> whereMaptree_02_01;
    private HashMap<String,String> whereMaptree_02_02;
    private HashMap<String,String> whereMaptree_03_01;
    private HashMap<String,String> whereMaptree_03_02;
    private ListView listV;
    MySimpleAdapter myAdap;
    private MyBaseAdapter myBaseAdap;
    /**
     * selected is the stored code string split on "/", passed to MyBaseAdapter so it can tick the
     * rows already chosen; with nothing stored it is a one-element array holding "".
     */
    private String[] selected=null,selected_n=null;
    /**
     * Codes and display names of the current selection, kept in matching order and joined into the
     * two preferences by saveSelected.
     */
    private List<String> tmpSelected = new ArrayList<String>();
    private List<String> tmpSelected_n = new ArrayList<String>();
    private String subTitle = "";
	private Map<String, String> newCitys = new HashMap<String, String>(){
		private static final long serialVersionUID = 1L;
		{
		    put("3001006", "3001011");
		    put("3001009", "3001008");
		    put("3001005", "3001007");
		}
	};
    /**
     * Maps each sub-area code to its row index; filled only in getList's non-reordered branch, and
     * used by selectAll and firstItemChk to reach rows by code.
     */
    private Map<String, Integer> itemChks = new HashMap<String, Integer>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	setContView(R.layout.act_loc_sel_multi, getIntent());
    	
        whereMaptree_01_01 = new HashMap<String,String>();
        whereMaptree_01_02 = new HashMap<String,String>();
        whereMaptree_01_03 = new HashMap<String,String>();
        whereMaptree_02_01 = new HashMap<String,String>();
        whereMaptree_02_02 = new HashMap<String,String>();
        whereMaptree_03_01 = new HashMap<String,String>();
        whereMaptree_03_02 = new HashMap<String,String>();
    	
    	// init runs after the maps exist because it may replace them with the extras' maps.
    	init();
    }

    private void init(){
    	listV = (ListView) findViewById(R.id.list_Loc);

    	btn_to_login.setVisibility(View.VISIBLE);
    	btn_to_login.setText(R.string.btn_accept);
        btn_to_login.setOnClickListener(btn_save);
        
        LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
        alreadySelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//清空
                setPreferences("selected", "locs", "");
				// The lists are cleared before init re-runs, because selectedCount appends the
				// stored entries to them; the preferences are now empty, so the rebuilt page
				// starts with no selection.
				setPreferences("selected", "locNames", "");
				tmpSelected.clear();
				tmpSelected_n.clear();
				init();
			}
        });
        
        //取得所選地區
        selectedCount();
        
        //副標題
        subTitle = getResources().getString(R.string.txtv_location_sel);
        txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		subTitleReplace();

		is_parttime = false;
        
        showLoading(getCont(), R.string.alt_loading);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
    		keyType = extras.getString("KEYTYPE");
    		level   = extras.getInt("level");
    		sel_code= extras.getString("target");
    		sel_name= extras.getString("sel_name");
    		search_up=extras.getBoolean("search_up");
    		is_parttime = extras.getBoolean("is_parttime");
    		maptree_type=extras.getString("maptree_type");
    		keyword      =extras.getString("keyword");

            //前頁選單參數
            if((HashMap<String,String>) extras.getSerializable("whereMaptree_01_01") != null)
            	whereMaptree_01_01   =(HashMap<String,String>) extras.getSerializable("whereMaptree_01_01");
            if((HashMap<String,String>) extras.getSerializable("whereMaptree_01_02") != null)
            	whereMaptree_01_02   =(HashMap<String,String>) extras.getSerializable("whereMaptree_01_02");
            if((HashMap<String,String>) extras.getSerializable("whereMaptree_01_03") != null)
            	whereMaptree_01_03   =(HashMap<String,String>) extras.getSerializable("whereMaptree_01_03");

            if((HashMap<String,String>) extras.getSerializable("whereMaptree_02_01") != null)
            	whereMaptree_02_01   =(HashMap<String,String>) extras.getSerializable("whereMaptree_02_01");
            if((HashMap<String,String>) extras.getSerializable("whereMaptree_02_02") != null)
            	whereMaptree_02_02   =(HashMap<String,String>) extras.getSerializable("whereMaptree_02_02");
 
            if((HashMap<String,String>) extras.getSerializable("whereMaptree_03_01") != null)
            	whereMaptree_03_01   =(HashMap<String,String>) extras.getSerializable("whereMaptree_03_01");
            if((HashMap<String,String>) extras.getSerializable("whereMaptree_03_02") != null)
            	whereMaptree_03_02   =(HashMap<String,String>) extras.getSerializable("whereMaptree_03_02");

    		if(!"".equals(sel_name)){
    			txtv_title.setText(sel_name);
    			txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    		}else{
    			txtv_title.setText(R.string.tit_loc_select);
    		}
    		
    		json = getJson();
    		if(json.equals(""))json = getPreferencesString("search", "locationlist");
    		getList(keyType);
        }else{
        	closeLoading();
        }
    }
    
	/**
	 * Rebuilds the selection from preferences, for example "3001001002/3001002003" with names
	 * "A,B" giving selCount 2 and both lists holding two entries; the names string needs at least
	 * as many comma-separated parts as there are codes.
	 */
	private void selectedCount(){
		String aldSel = getPreferencesString("selected", "locs");
		String aldSel_n = getPreferencesString("selected", "locNames");
		selected = aldSel.split("/");
		// "".split("/") yields one empty element, so the stored string, not the array length,
		// decides whether anything is selected.
		if(!"".equals(aldSel)){
			selCount = selected.length;
			selected_n = aldSel_n.split(",");
			
			for(int i=0;i<selCount;i++){
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);
			}
		}else{
			selCount = 0;
		}
	}

	/**
	 * Replaces the "[X]" placeholder in the subtitle with selCount, so "[X]" becomes "3" when
	 * three items are chosen.
	 */
	private void subTitleReplace(){
		String subTitle = this.subTitle.replace("[X]", String.valueOf(selCount));
		txtv_selTitle.setText(subTitle);
	}

	private String getJson(){
		return getFileLocalhost(fileName);
    }
    
    /**
     * Parses json into items for the current level, then fills iKeys and iValues in the same order
     * and builds the list view; any parse error, including a missing "3001" object, is caught and
     * printed, and the page is still built from whatever items were collected.
     */
    private void getList(String type){
		if(level == 2){
			type = "sub_"+type;
		}
    	items.clear();
    	try {
            JSONObject obj = new JSONObject(json);
            obj = obj.optJSONObject("3001");
            obj = obj.optJSONObject("list");
            Iterator<?> it = obj.keys();
            String tmpKey;
            JSONObject obj2;
    		switch (level) {
    		case 2:
                        // At level 2 the back button returns to the region list instead of leaving
                        // the picker.
                        btn_back.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                	goBack(true);
                                }
                        });

    			// This region gets a single fixed whole-area row and no sub-area list; the codes
    			// 3001011, 3001008 and 3001007 get no rows at all.
    			if("3001024".equals(sel_code)){
    	            items.add(new HashMap<String, String>() {
    	                {
    	                    put("id", "3001024");
    	                    put("name", "全區");
    	                }
    	            });
    			}else if(!"3001011".equals(sel_code) && !"3001008".equals(sel_code) && !"3001007".equals(sel_code)){
                    obj2 = obj.optJSONObject(sel_code);
                    obj2 = obj2.optJSONObject("list");
                    Iterator<?> it2 = obj2.keys();
                    JSONObject obj3;
                    String tmpVal,sort;
                    while (it2.hasNext()) {
                        tmpKey = it2.next().toString();
                        obj3 = obj2.optJSONObject(tmpKey);
                        tmpVal = obj3.optString("title");
                        sort = obj3.optString("sort");
                        // These four codes are left out of the sub-area list.
                        if("3001004002".equals(tmpKey) || "3001011001".equals(tmpKey) || "3001007001".equals(tmpKey) || "3001009001".equals(tmpKey)){
        					continue;
        				}
                        Map<String, String> tmpMap = new HashMap<String, String>();
                        tmpMap.put("id"  , tmpKey);
                        tmpMap.put("sort", sort);
                        tmpMap.put("name", tmpVal);
                        items.add(tmpMap);
                    }
                    // jsonSort returns the sorted list, so items must be reassigned; sub-areas are
                    // ordered by code, while regions below are ordered by their "sort" value.
                    items = jsonSort(items, "id");
    			}
    			break;

    		default:
                        btn_back.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                	goBack();
                                }
                        });

                        String val,sort;
        	            while (it.hasNext()) {
                            tmpKey = it.next().toString();
                            obj2 = obj.optJSONObject(tmpKey);
                            val = obj2.optString("title");
                            sort= obj2.optString("sort");
                            Map<String, String> tmpMap = new HashMap<String, String>();
                            tmpMap.put("id"  , tmpKey);
                            tmpMap.put("sort", sort);
                            tmpMap.put("name", val);
                            items.add(tmpMap);
        				}
        	            items = jsonSort(items, "sort");
    			break;
    		}

    	} catch (JSONException e) {
    		e.printStackTrace();
        } catch (Exception e) {
	        e.printStackTrace();
		}
    	// For location lists at level 1, locationProcess replaces the order and rebuilds iKeys and
    	// iValues; otherwise row i maps straight to the sorted items, and itemChks records the
    	// same index.
    	if("location".equals(keyType) && level == 1){
    		locationProcess(level);
        }else{
        	Iterator<Map<String, String>> it3 = items.iterator();
            int len = items.size(), i=0;
            iKeys = new String[len];
            iValues = new String[len];
        	Map<String, String> tmpMap;
        	while (it3.hasNext()) {
        		tmpMap = it3.next();
        		iKeys[i]  = tmpMap.get("id");
        		iValues[i]= tmpMap.get("name");
        		itemChks.put(tmpMap.get("id"), i);//各CODE對應的索引標籤
        		i++;
			}
        }
    	genListView(level);
    }
    
	/**
	 * Collects the direct keys of obj2, using each key's string value as both name and sort value,
	 * and skips 10-character codes whose last three digits are "001" (characters 7 to 9); the
	 * result is sorted with the one-argument jsonSort.
	 */
	private List<Map<String, String>> newCityMerge(JSONObject obj2){
		Iterator<?> it2 = obj2.keys();
        String tmpKey,tmpVal,sort;
        List<Map<String, String>> items2 = new ArrayList<Map<String, String>>();
    	while (it2.hasNext()) {
    		tmpKey = it2.next().toString();
    		tmpVal = obj2.optString(tmpKey);
    		sort = obj2.optString(tmpKey);
    		if(tmpKey.length() == 10){
    			if("001".equals(tmpKey.substring(7))){
    				continue;
    			}
    		}
            Map<String, String> tmpMap = new HashMap<String, String>();
            tmpMap.put("id"  , tmpKey);
            tmpMap.put("sort", sort);
            tmpMap.put("name", tmpVal);
            items2.add(tmpMap);
		}
    	items2 = jsonSort(items2);
        return items2;
	}
    
	/**
	 * Only level 1 is handled: region names are looked up by code and re-emitted in the fixed
	 * 23-code order, so regions missing from that list are dropped, listed codes missing from the
	 * JSON get a null name, and the rebuilt rows carry no "sort" value.
	 */
	private void locationProcess(int lv){
		if(lv == 1){
			//依固定順序重新排列
			List<Map<String, String>> tmpItems = new ArrayList<Map<String, String>>();
			Map<String, String> tmp = new HashMap<String, String>();
			String[] keys = {"3001001","3001002","3001003","3001025","3001004","3001019","3001005","3001010","3001015","3001012","3001017","3001016","3001009","3001006","3001026","3001013","3001014","3001020","3001018","3001022","3001021","3001023","3001024"};
		    tmpItems.addAll(items);
			items.clear();

			//寫入HashMap
			Iterator<Map<String, String>> it = tmpItems.iterator();
	    	Map<String, String> tmpMap;
	    	while (it.hasNext()) {
	    		tmpMap = it.next();
	    		tmp.put(tmpMap.get("id"), tmpMap.get("name"));
			}
	    	
	    	//重新編排
	    	int len = keys.length;
            iKeys = new String[len];
            iValues = new String[len];
	    	for(int i=0;i<len;i++){
        		tmpMap = new HashMap<String, String>();
        		iKeys[i]  = keys[i];
        		iValues[i]= tmp.get(keys[i]);

        		tmpMap.put("id", keys[i]);
        		tmpMap.put("name", tmp.get(keys[i]));
        		items.add(tmpMap);
	    	}
		}
	}
    
    /**
     * The list is hidden while its adapter and click listener are swapped, then shown again; level
     * 2 uses the checkbox adapter, seeded with the stored codes, and other levels use the plain
     * one-line adapter.
     */
    private void genListView(int lv){
    	closeLoading();
    	String[] dataColumns = new String[] { "name" };
    	int[] resview = new int[] { R.id.txtv_itemTitle,};

    	AdapterView.OnItemClickListener listener = onItemSel;
    	
    	listV.setVisibility(View.GONE);
    	switch (lv) {
		case 2:
    		int layout = R.layout.item_1row_multi;
    		listener = onSubItemSel;
    		myBaseAdap = new MyBaseAdapter(getCont(),items,layout,
						    		dataColumns,
						    		new int[] { R.id.item_tv},
						    		selected);
    		listV.setOnItemClickListener(listener);
    		listV.setAdapter(myBaseAdap);
			break;

		default:
    		listener = onItemSel;
    		myAdap = new MySimpleAdapter(getCont(), items, R.layout.item_1row, dataColumns, resview);
    		listV.setOnItemClickListener(listener);
    		listV.setAdapter(myAdap);
			break;
		}
        listV.setVisibility(View.VISIBLE);
    }
    
    /**
     * Only acts at level 1; it opens a new level-2 instance for the tapped region and finishes
     * this one, so the back stack never holds both levels.
     */
    private void goNext(String target, String sel_name){
    	if(level == 1){
        	Intent intent = new Intent(getCont(), LocSel_multi.class);
            Bundle extras = new Bundle();
            extras.putInt("level", 2);
            extras.putString("target", target);
    		extras.putBoolean("search_up", search_up);
    		extras.putString("sel_name", sel_name);
    		extras.putString("KEYTYPE", keyType);
			extras.putBoolean("is_parttime", is_parttime);
	    	extras.putString("maptree_type",maptree_type);
	    	extras.putString("keyword"     ,keyword);
			extras.putInt("BACK_ACT", getLayout());
            intent.putExtras(extras);
            startActivity(intent);
            finish();
            pageChange(2);
    	}
    }

    private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adpView, View v, int position,
                                long itemId) {
        	// position indexes iKeys directly, which relies on iKeys following the adapter's row
        	// order.
        	String target = iKeys[position];
            goNext(target, iValues[position]);
        }
    };
    
    private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position,
                                long itemId) {
        	// Toggles the row and updates the stored selection before the adapter's whole-area
        	// flags are reset.
        	multiSelChk(v, position);
        	myBaseAdap.totalKey = "";//所有項目的大類別CODE
        	myBaseAdap.totalSelected = false;//所有項目皆勾選
        }
    };
    
	/**
	 * The checkbox still shows the state from before the tap, so the new state is its inverse; the
	 * row is marked in isSelected first, which matters because selectAll counts that row in
	 * hasSelected.
	 */
	private void multiSelChk(View v, int position){
		boolean currChecked = true;
		ViewHolder holder = (ViewHolder) v.getTag();

		//反向狀態
		if(holder.cb.isChecked()){
			currChecked = false;
		}

        //畫面顯示
        myBaseAdap.isSelected.put(position, currChecked);
        String key = iKeys[position];
        // Full-width spaces are stripped so stored names match the ones selectAll removes.
        String value = iValues[position].replaceAll("　", "");

        //判斷大小類別，若是大類別則要把子類別全清空
        if("001".equals(key.substring(7))){
        	// Ticking a whole-area row stores "sel_name - value" and lets selectAll clear the
        	// sub-areas; for a plain region selectAll also adds the code again with a
        	// "sel_name-全區" name, which the next line removes, so the code and the first name
        	// remain once each.
        	if(selCount < 5 && currChecked){
        		tmpSelected.add(key);//寫入code
        		tmpSelected_n.add(sel_name + " - " +value);//寫入中文
        		
        		// These three whole-area codes also select the paired region's whole-area code,
        		// which is stored with a single-space name.
        		if(key.equals("3001006001")){//連同合併的區域一起選
                	selectAll("3001011001", value, currChecked);
        		}else
                if(key.equals("3001005001")){//連同合併的區域一起選
                	selectAll("3001007001", value, currChecked);
        		}else
                if(key.equals("3001008001")){//連同合併的區域一起選
                	selectAll("3001009001", value, currChecked);
        		}else{
            		selectAll(key, value, currChecked);
            		tmpSelected_n.remove(sel_name+"-全區");
        		}
        	}else if(!currChecked){
        		tmpSelected.remove(key);
        		tmpSelected_n.remove(sel_name + " - " +value);
        		if(key.equals("3001006001")){
                	selectAll("3001011001", value, currChecked);
        		}else
                if(key.equals("3001005001")){
                	selectAll("3001007001", value, currChecked);
        		}else
                if(key.equals("3001008001")){
                	selectAll("3001009001", value, currChecked);
        		}else{
            		selectAll(key, value, currChecked);
        		}
        	}
        }else
        if(selCount < 5){
			// A plain sub-area counts one toward the limit when ticked; when unticked it is not
			// decremented if firstItemChk already removed a ticked whole-area row, because
			// selectAll decremented then.
			if(currChecked){
        		selCount++;
        		tmpSelected.add(key);//寫入code
        		tmpSelected_n.add(value);//寫入中文
    		}else{
    			tmpSelected.remove(key);
    			tmpSelected_n.remove(value);
        		if(!firstItemChk(key, value)){
        			selCount--;
        		}
    		}
        }else{
        	if(!currChecked){
        		tmpSelected.remove(key);
        		tmpSelected_n.remove(value);
        		if(!firstItemChk(key, value)){
        			selCount--;
        		}
    		}
        }
        
        //更新標題
		subTitleReplace();
		
        //寫入暫存
		saveSelected();
        // Refreshes rows after isSelected changed and saveSelected pushed the stored codes to the
        // adapter.
        myBaseAdap.notifyDataSetChanged();
	}
	
	/**
	 * Only the three paired regions get a lookup key; for any other code key_2 stays "", itemChks
	 * has no "001" entry, and the method returns false without changing anything. For example
	 * 3001006003 checks row 3001006001 and, when it is ticked, unticks both 3001011 and 3001006.
	 */
	private boolean firstItemChk(String key, String value){//若子項目取消勾選，則第一項一併取消
		String key_now = key.substring(0, 7);
		String key_1 = "";
		String key_2 = "";
		if(key_now.equals("3001011") || key_now.equals("3001006")){
			key_1 = "3001011";
			key_2 = "3001006";
		}
		if(key_now.equals("3001007") || key_now.equals("3001005")){
			key_1 = "3001007";
			key_2 = "3001005";
		}
		if(key_now.equals("3001009") || key_now.equals("3001008")){
			key_1 = "3001009";
			key_2 = "3001008";
		}
		Integer firstIdx = itemChks.get(key_2+"001");
		boolean firstIsSelected = firstIdx != null && myBaseAdap.isSelected.get(firstIdx);
		if(firstIsSelected){
			//第一項為，全選取消勾選
			selectAll(key_1, value, false);
			selectAll(key_2, value, false);
		}
		return firstIsSelected;
	}
	
	/**
	 * Applies one checked state to every row whose code shares the key's first seven characters,
	 * removing their codes and plain names from the lists, then adds or removes the key as a
	 * single whole-area entry.
	 */
	private void selectAll(String key, String value, boolean selected){//若為大類別，一股腦設為全選
    	StringBuilder rmKeys  = new StringBuilder();
    	Iterator<String> it = itemChks.keySet().iterator();
    	String tmpKey;
    	while (it.hasNext()){
    		tmpKey = it.next();
    		if(tmpKey.substring(0, 7).equals(key.substring(0, 7))){
    			rmKeys.append(tmpKey).append(",");
    		}
    	}

    	// The trailing comma is cut before splitting; sorting puts the "001" whole-area code ahead
    	// of its sub-areas.
    	String[] rmKeyAry = rmKeys.replace(rmKeys.lastIndexOf(","), rmKeys.lastIndexOf(",")+1, "").toString().split(",");
    	Arrays.sort(rmKeyAry);

    	//將其他子項目的選取刪除
    	String tmpValue;
    	int hasSelected = 0;
    	for (String idx : rmKeyAry) {
    		tmpValue = iValues[itemChks.get(idx)].replaceAll("　", "");
			tmpSelected.remove(idx);
			tmpSelected_n.remove(tmpValue);
			
			// hasSelected counts rows already ticked, including the tapped whole-area row that
			// multiSelChk marked first.
			if(myBaseAdap.isSelected.get(itemChks.get(idx)))hasSelected++;
    		myBaseAdap.isSelected.put(itemChks.get(idx), selected);
		}
    	
    	//第一項加入所選
		if(selected){//勾選全選
			tmpSelected.add(key);//寫入code

			// Paired whole-area codes are stored with a " " name so the code and name lists stay
			// the same length.
			if(key.equals("3001011001") || key.equals("3001007001") || key.equals("3001009001")){//合併的區域不用寫入
                tmpSelected_n.add(" ");
                selCount += 1 - hasSelected;
			}else{
                tmpSelected_n.add(sel_name+"-全區");

                //為了併計selCount
                selCount++;
                // Net change is 2 - hasSelected: with two sub-areas ticked plus the whole-area
                // row, hasSelected is 3 and selCount drops from 2 to 1, the single whole-area
                // entry.
                selCount -= hasSelected - 1;
			}
    	}else{
    		tmpSelected.remove(key);
            if(key.equals("3001011001") || key.equals("3001007001") || key.equals("3001009001")){//合併的區域不用寫入
                tmpSelected_n.remove(" ");
                // Never lets selCount go below zero.
                if(selCount - 1 >= 0){
                    selCount--;
                }
			}else{
                tmpSelected_n.remove(sel_name+"-全區");
                if(selCount - 1 >= 0){
                    selCount--;
                }
			}
    	}
	}
	
	/**
	 * Codes are joined with "/" and names with ",", and empty lists are stored as "", so
	 * selectedCount reads them as no selection; a name containing a comma would split into two
	 * entries when read back.
	 */
	private void saveSelected(){

        String aldSelect = "",s_temp = "";
        if(tmpSelected.size() > 0){
           aldSelect = implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
        }
        if(tmpSelected_n.size() > 0){
           s_temp = implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
        }
        setPreferences("selected", "locs", aldSelect);
        setPreferences("selected", "locNames", s_temp);
        
        selectedReSet();
	}
	
	/**
	 * Leaves the picker without passing the selection; the target is Parttime or Search depending
	 * on is_parttime.
	 */
	private void goBack(){
    	Intent intent;
    	if(is_parttime){
        	intent = new Intent(getCont(), Parttime.class);
    	}else{
        	intent = new Intent(getCont(), Search.class);
    	}
        
        Bundle extras = new Bundle();
		extras.putBoolean("search_up", search_up);
		extras.putString("maptree_type",maptree_type);
		extras.putString("keyword"     ,keyword);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
        pageChange(20);
	}
    
	/**
	 * The parameter only tells this overload apart; it reopens level 1 with an empty title.
	 * String.valueOf turns a null keyType into the text "null".
	 */
	private void goBack(boolean preLevel){
    	Intent intent = new Intent(getCont(), LocSel_multi.class);
        Bundle extras = new Bundle();
        extras.putInt("level", 1);
        extras.putString("sel_name", "");
        extras.putBoolean("search_up", search_up);
        extras.putBoolean("is_parttime", is_parttime);
    	extras.putString("maptree_type",maptree_type);
    	extras.putString("keyword"     ,keyword);
        extras.putString("KEYTYPE", String.valueOf(keyType));
        intent.putExtras(extras);
        startActivity(intent);
        finish();
        pageChange(1);
	}
	
    /**
     * Reads the codes and names back from preferences, so the target screen gets exactly what
     * saveSelected last stored.
     */
    private View.OnClickListener btn_save = new View.OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		
    		Intent intent;
        	if(is_parttime){
            	intent = new Intent(getCont(), Parttime.class);
        	}else{
            	intent = new Intent(getCont(), Search.class);
        	}
    		Bundle extras = new Bundle();
			extras.putBoolean("search_up", search_up);
			extras.putString("maptree_type",maptree_type);
			extras.putString("locs"        ,getPreferencesString("selected", "locs"));
			extras.putString("locNames"    ,getPreferencesString("selected", "locNames"));
			extras.putString("keyword"     ,keyword);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
            pageChange(20);
    	}
    };

    
    /** 
     * 捕捉返回鍵 
     */  
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
    	// The back key is always consumed here: level 2 goes to level 1, and other levels leave
    	// the picker.
    	boolean ret = true;
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
    		switch (level) {
    		case 2:
            	goBack(true);
    			break;
    		default:
            	goBack();
    			break;
    		}
            ret =  true;
        } else {
        	ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Reloads the stored codes into the adapter so its ticks follow the saved selection; only
     * called from level 2, where myBaseAdap exists.
     */
    private void selectedReSet(){
    	selected = getPreferencesString("selected", "locs").split("/");
		myBaseAdap.setSelected(selected);
    }

}
