/*
 * Runs a two-step location picker that collects district choices for one resume field. The level-1
 * screen lists the areas under the root key "3001" of a location JSON. Tapping an area restarts
 * this same activity at level 2 with that area's districts. Each restart passes the selection maps
 * and the caller's parameters along as extras, so the maps are the only state carried between
 * screens. At level 2, rows toggle in and out of whereLoc_02, capped at maxsel. The accept button
 * joins whereLoc_02 into a code string and a name string and hands both to saveResumeTmp.
 */
package tw.com.ixralor.useless;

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

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_1;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_0;

public class LocSel_multi_new_resume extends AppPublic{
	/**
	 * Screen depth: 2 shows the districts of sel_code, and any other value shows the area list.
	 */
	private int level = 1;
	private TextView txtv_selTitle;
	/**
	 * Rows currently shown; each map holds string values under "key", "title", "sort" and
	 * "selected" ("true"/"false").
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private List<Map<String, String>> tempItems;
	/**
	 * Kept in the same order as items, so a list click position indexes straight into them.
	 */
	private String[] iKeys,iValues;
	private String sel_code = "";
	private String sel_name = "";
	private String json;
    private String fileName = "location.json";
    private Boolean search_up;
    /**
     * Running count shown in the "selected/max" label; it is adjusted by one per click rather than
     * recomputed from the maps.
     */
    private int selCount = 0;
    private String keyType;
    private String keyWord;
    private String keyword;
    private String maptree_type;
    private Boolean is_parttime = false;
	private ListView listV;
	private String [] selected = null;
	private String [] selected_n = null;
	private List <String> tmpSelected = new ArrayList<String>();
	private List <String> tmpSelected_n = new ArrayList<String>();
	private String subTitle = "";
	/**
	 * Filled with whereLoc_02's keys in init and handed to the level-1 adapter.
	 */
	private String [] sel = new String[10];
	private MyBaseAdapterLocSel_1 myBaseAdap;
	private MyBaseAdapterLocSel_0 myAdap;
	/**
	 * The whereMaptree maps are only read from and written back to the extras, so other screens'
	 * filters survive the round trip. whereLoc_01 maps selected area codes to area names.
	 * whereLoc_02 maps selected district codes to display names and is what gets saved.
	 */
	private HashMap <String,String> whereMaptree_01_01,whereMaptree_01_02,
									whereMaptree_01_03,whereMaptree_02_01,
									whereMaptree_02_02,whereMaptree_03_01,
									whereMaptree_03_02,whereLoc_01,whereLoc_02;
	/**
	 * x, y and part are passed unchanged to saveResumeTmp; maxsel caps how many entries
	 * whereLoc_02 may hold.
	 */
	private int x, y, maxsel;
	private String title, part, value_resume;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContView(R.layout.act_loc_sel_multi_new, getIntent());
    		keyWord = getIntent().getExtras().getString("keyWord");
            init();
    }
    
    /**
     * Wires the accept button and shows a loading dialog. It restores all state from the extras
     * and builds the list, then attaches the clear-all handler. Without extras it only closes the
     * dialog, so no list is built.
     */
    private void init() {
        listV = (ListView)findViewById(R.id.list_Loc);
        btn_to_login.setVisibility(View.VISIBLE);
        btn_to_login.setText(R.string.btn_accept);
        btn_to_login.setOnClickListener(btn_save);
        showLoading(getCont(), R.string.alt_loading);
        
        subTitle = getResources().getString(R.string.txtv_location_sel);
        txtv_selTitle = (TextView)findViewById(R.id.txtv_selTitle);
        Bundle extras = getIntent().getExtras();
        // Empty defaults, so lookups and puts on these maps work even when the caller sent none of
        // them.
        whereMaptree_01_01 = new HashMap <String, String>();
        whereMaptree_01_02 = new HashMap <String, String>();
        whereMaptree_01_03 = new HashMap <String, String>();
        whereMaptree_02_01 = new HashMap <String, String>();
        whereMaptree_02_02 = new HashMap <String, String>();
        whereMaptree_03_01 = new HashMap <String, String>();
        whereMaptree_03_02 = new HashMap <String, String>();
        whereLoc_01 = new HashMap <String, String>();
        whereLoc_02 = new HashMap <String, String>();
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
            if(extras.getSerializable("whereMaptree_01_01") != null){
            	whereMaptree_01_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_01");
            }
            if(extras.getSerializable("whereMaptree_01_02") != null){
            	whereMaptree_01_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_02");
            }
            if(extras.getSerializable("whereMaptree_01_03") != null){
            	whereMaptree_01_03 = (HashMap<String, String>) extras.getSerializable("whereMaptree_01_03");
            }
            if(extras.getSerializable("whereMaptree_02_01") != null){
            	whereMaptree_02_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_01");
            }
            if(extras.getSerializable("whereMaptree_02_02") != null){
            	whereMaptree_02_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_02_02");
            }
            if(extras.getSerializable("whereMaptree_03_01") != null){
            	whereMaptree_03_01 = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_01");
            }
            if(extras.getSerializable("whereMaptree_03_02") != null){
            	whereMaptree_03_02 = (HashMap<String, String>) extras.getSerializable("whereMaptree_03_02");
            }
            if(extras.getSerializable("whereLoc_01") != null){
            	whereLoc_01 = (HashMap<String, String>) extras.getSerializable("whereLoc_01");
            }
            if(extras.getSerializable("whereLoc_02") != null){
            	whereLoc_02 = (HashMap<String, String>) extras.getSerializable("whereLoc_02");
            }
            // Copies whereLoc_02's keys into sel, and the count becomes the starting selCount.
            int i = 0;
            for(Object key : whereLoc_02.keySet()){
            	sel[i] = ""+key;
            	i++;
            }
            selCount = i;
            
            txtv_selTitle.setText("已選擇："+selCount+"/"+maxsel);
            // A local location.json is preferred; if that read returns an empty string, the copy
            // cached in preferences is used.
            json = getJson();
            if(json.equals("")){
            	json = getPreferencesString("search", "locationlist");
            }
            getList();
        }else{
            closeLoading();
        }
        // Clear-all handler: empties both selection maps and resets the count. It then unticks
        // every shown row in whichever adapter the current level uses, so the checkboxes match the
        // now-empty maps.
        LinearLayout alreadySelect = (LinearLayout)findViewById(R.id.alreadySelect);
        alreadySelect.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			whereLoc_01.clear();
    			whereLoc_02.clear();
    			selCount = 0;
    			if(level==2){
					for(int i=0; i<iKeys.length; i++){
						myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false);
					}
					myBaseAdap.notifyDataSetChanged();
    			}
    			if(level==1){
					for(int i=0; i<iKeys.length; i++){
						myAdap.isSelected.put(String.valueOf(iKeys[i]), false);
					}
					myAdap.notifyDataSetChanged();
    			}
    			subTitleReplace();
    		}
        });
    }
    
    private void subTitleReplace() {
    	txtv_selTitle.setText("已選擇："+selCount+"/"+maxsel);
    }

	/**
	 * Reads location.json through the base class's local file helper.
	 */
	private String getJson() {
		return getFileLocalhost(fileName);
	}
	
	/**
	 * Turns the JSON into rows for the current level, fills iKeys/iValues to match, then always
	 * calls genListView, even after a parse failure.
	 */
	private void getList() {
		Boolean search_alert = false;
		items.clear();
		JSONObject jobj;
		try {
			// Area entries live under root "3001" → "list"; each area object has its own "list" of
			// districts.
			jobj = new JSONObject(json).optJSONObject("3001").optJSONObject("list");
			Iterator <?> keys = jobj.keys();
			// Level 1 lists areas, and back closes the picker. Level 2 lists the districts of
			// sel_code, and back relaunches level 1.
			if(level!=2){
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack();
					}
				});
				tempItems = new ArrayList<Map<String, String>>();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					JSONObject jobjTmp = jobj.optJSONObject(key);
					String title = jobjTmp.optString("title");
					Map<String, String> item = new HashMap<String, String>();
					item.put("key", key);
					item.put("title", title);
					item.put("sort",jobjTmp.optString("sort"));
					// An area row shows as selected when its code is in whereLoc_01; each such hit
					// also raises selCount.
					Boolean selected = (whereLoc_01.get(key) != null);
					if(selected){
						selCount++;
					}
					item.put("selected",selected.toString());
					tempItems.add(item);
				}
	            // Areas are ordered by their "sort" field, while districts further down are
	            // ordered by their "key".
	            tempItems = jsonSort(tempItems, "sort");
				items.addAll(tempItems);
				
				// Rebuilt after sorting, so positions in iKeys/iValues match the adapter rows.
				Iterator<Map<String, String>> iter = items.iterator();
				int arraySize = items.size();
				iKeys = new String[arraySize];
				iValues = new String[arraySize];

				int index = 0;
				while(iter.hasNext()){
					Map<String, String> data = iter.next();
					iKeys[index] = data.get("key");
					iValues[index++] = data.get("title");
				}
			}else{
				TextView txtv_sel_name = (TextView)findViewById(R.id.txtv_base_title);
				txtv_title.setText(sel_name);
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack(1);
					}
				});
				tempItems = new ArrayList<Map<String, String>>();
				// Districts come from the chosen area's own "list" object.
				JSONObject jobjTmp = jobj.optJSONObject(sel_code).optJSONObject("list");
				// For this one area code, the district list is replaced by a single whole-area row
				// keyed by the area code itself. When that row is selected, selCount is set to the
				// whole size of whereLoc_02.
				if(sel_code.equals("3001024")){
					Map<String, String> item = new HashMap<String, String>();
					item.put("key", "3001024");
					item.put("title", "全區");
					item.put("sort","0");
					Boolean selected = (whereLoc_02.get("3001024") != null) || (whereLoc_02.get("") != null);
					if(selected){
						selCount = whereLoc_02.size();
					}
					item.put("selected",selected.toString());
					tempItems.add(item);
				}else{
					// Every other area lists each of its districts except the four codes skipped
					// below.
					keys = jobjTmp.keys();
					while (keys.hasNext()) {
						String key = (String) keys.next();
						// These district codes are not listed
						if ("3001004002".equals(key) || "3001011001".equals(key)
								|| "3001007001".equals(key) || "3001009001".equals(key))
						continue;
						JSONObject jList = jobjTmp.optJSONObject(key);
						String title = jList.optString("title");
						Map<String, String> item = new HashMap<String, String>();
						item.put("key", key);
						item.put("title", title);
						item.put("sort",jList.optString("sort"));
						// Selected when the area's "001" entry or this key itself is chosen
						Boolean selected = (whereLoc_02.get(key.substring(0,7)+"001") != null || whereLoc_02.get(key) != null);
						item.put("selected",selected.toString());
						tempItems.add(item);
					}
				}
	            // Sorting on "key" puts the lowest district code first, which the click handler
	            // treats as iKeys[0].
	            tempItems = jsonSort(tempItems, "key");
				items.addAll(tempItems);
				
				Iterator<Map<String, String>> iter = items.iterator();
				int arraySize = items.size();
				iKeys = new String[arraySize];
				iValues = new String[arraySize];

				int index = 0;
				while(iter.hasNext()){
					Map<String, String> data = iter.next();
					iKeys[index] = data.get("key");
					iValues[index++] = data.get("title");
				}
			}
		} catch (JSONException e) {
			// On bad JSON the row arrays are emptied and a toast is shown; genListView still runs,
			// so an empty list appears.
			e.printStackTrace();
			iKeys = new String[0];
			iValues = new String[0];
			showToast("資料讀取失敗");
		}
		genListView(level);
	}
	
	/**
	 * Closes the loading dialog, then hides the list while its adapter and click handler are
	 * replaced, and shows it again afterwards. Level 2 gets a checkbox adapter with toggle logic;
	 * level 1 gets an adapter that drills down into an area.
	 */
	private void genListView(int level){
        closeLoading();
        listV.setVisibility(View.GONE);
		if(level==2){
			myBaseAdap = new MyBaseAdapterLocSel_1(getCont()
														, items
														, R.layout.item_maptree
														, new String[] {"key", "title"}
														, new int[] {R.id.txtv_key,R.id.txtv_base_title});
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView <?> parent ,
                        				View view,
            							int position, 
            							long id) {
					// The key comes from iKeys by position, while the title is read from the
					// tapped row's view; a title equal to the whole-area label picks the
					// whole-area branch.
					String key = String.valueOf(iKeys[position]);
					TextView txtv_bt = (TextView)view.findViewById(R.id.txtv_base_title);
					String title = txtv_bt.getText().toString();
					// Tapping an already ticked row deselects it.
					if(myBaseAdap.isSelected.get(key).booleanValue()){
						if(title.equals("全區")){
							whereLoc_01.remove(sel_code);
							for(int i=0; i<iKeys.length; i++){
								whereLoc_02.remove(String.valueOf(iKeys[i]));
								myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false);
							}
							selCount--;
						}else{
							myBaseAdap.isSelected.put(key, false);
							whereLoc_02.remove(key);
							// If the first row is the area's "001" entry and is still ticked, the
							// area was chosen as a whole. Unticking any single district then
							// clears every row and its whereLoc_02 entry.
							if((sel_code + "001").equals(iKeys[0]) && myBaseAdap.isSelected.get(String.valueOf(iKeys[0])).booleanValue()){
								for(int i=0; i<iKeys.length; i++){
									whereLoc_02.remove(String.valueOf(iKeys[i]));
									myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false);
								}
				   			}
							// The area stays in whereLoc_01 only while at least one of its rows is
							// still ticked.
							Boolean remove = true;
							for(int i=0; i<iKeys.length; i++){
								if(myBaseAdap.isSelected.get(String.valueOf(iKeys[i])).booleanValue()){
	    							remove = false;
	    							break;
								}
							}
							if(remove){
								whereLoc_01.remove(sel_code);
							}
							selCount--;
						}
					}else{
						// Tapping an unticked row selects it, subject to the maxsel cap.
						if(title.equals("全區")){
							// The whole-area limit counts the districts outside this area, since
							// this area's districts are replaced by one entry.
							int region_count = 0;
							for(int i=0; i<iKeys.length; i++){
								if(whereLoc_02.get(String.valueOf(iKeys[i])) != null){
									region_count++;
								}
							}
							// Example: maxsel 5, whereLoc_02 holds 6 entries and 3 of them are in
							// this area. Then 6 − 3 = 3 < 5, so the selection proceeds; those 3
							// are removed and one is added, leaving 4.
							if(whereLoc_02.size() - region_count>=maxsel){
								showToast("選項已選滿");
							}else{
								for(int i=0; i<iKeys.length; i++){
									whereLoc_02.remove(String.valueOf(iKeys[i]));
									myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), true);
								}
								if(whereLoc_01.get(sel_code)==null){
									whereLoc_01.put(sel_code, sel_name);
								}
								// The whole area is stored as one whereLoc_02 entry under the
								// first listed key, named with the area name, while every row is
								// shown ticked.
								whereLoc_02.put(String.valueOf(iKeys[0]), sel_name);
								selCount++;
							}
						}else{
							// A single district needs a free slot: with maxsel 5 and 5 entries
							// already held, the tap only shows the full toast.
							if(whereLoc_02.size()>=maxsel){
								showToast("選項已選滿");
							}else{
								if(whereLoc_01.get(sel_code)==null){
									whereLoc_01.put(sel_code, sel_name);
								}
								if(whereLoc_02.get(key)==null){
									whereLoc_02.put(key, title);
								}
								myBaseAdap.isSelected.put(key, true);
								selCount++;
							}
						}
					}
					myBaseAdap.notifyDataSetChanged();
					subTitleReplace();
				}
			});
			listV.setAdapter(myBaseAdap);
		}else{
			myAdap = new MyBaseAdapterLocSel_0(getCont()
					, items
					, sel
					, R.layout.item_maptree_0
					, new String[] {"key", "title"}
					, new int[] {R.id.txtv_key,R.id.txtv_base_title});
			listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView <?> parent ,
                        				View view,
            							int position, 
            							long id) {
					// Level-1 click: relaunches this activity at level 2 for the tapped area. The
					// current selections and all caller parameters are carried in the extras, and
					// this instance closes.
					String key = iKeys[position];
					String title = iValues[position];
					
					Intent intent= new Intent(getCont(),LocSel_multi_new_resume.class);
					Bundle bundle = new Bundle();
	                bundle.putInt("level", 2);
	                bundle.putString("target_1", key);
	                bundle.putString("target_1name", title);
	                bundle.putBoolean("search_up", search_up);
	                bundle.putString("sel_name", title);
	                bundle.putString("KEYTYPE", keyType);
	                bundle.putString("maptree_type", maptree_type);
	                bundle.putString("keyword", keyword);
	                bundle.putBoolean("is_parttime", is_parttime);
	                
	                // Bundle keys are case-sensitive and a later put replaces an earlier one, so
	                // "keyword" ends up holding keyWord, not keyword.
	                bundle.putString("keyword", keyWord);
	                bundle.putInt("BACK_ACT", getLayout());
	                
	                bundle.putInt("x", x);
	                bundle.putInt("y", y);
	                bundle.putInt("maxsel", maxsel);
	                bundle.putString("title", LocSel_multi_new_resume.this.title);
	                bundle.putString("part", part);
	                bundle.putString("value_resume", value_resume);
	                
	                bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
	                bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
	                bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
	                bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
	                bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
	                bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
	                bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
	                bundle.putSerializable("whereLoc_01", whereLoc_01);
	                bundle.putSerializable("whereLoc_02", whereLoc_02);
	                intent.putExtras(bundle);
					startActivity(intent);
					// Finishing here keeps only one picker instance on the back stack; pageChange
					// sets the transition.
					finish();
					pageChange(2);
				}
			});
			listV.setAdapter(myAdap);
		}
		listV.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Accept handler: iterates whereLoc_02 once to build comma-joined codes and "、"-joined names,
	 * so the two strings list entries in the same order. It saves them through saveResumeTmp and
	 * closes the picker.
	 */
	private View.OnClickListener btn_save = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String [] selected = new String[whereLoc_02.size()];
			String [] selected_n = new String[whereLoc_02.size()];
			String loc = "";
			String loc_n = "";
			int i=0;
			for(Object key : whereLoc_02.keySet()){
				selected[i] = ""+key;
				loc+=key+",";
				loc_n+=whereLoc_02.get(key)+"、";
				i++;
			}
			// Removes the trailing separator, e.g. "A,B," becomes "A,B". With no selection the
			// string is empty, substring(0, -1) throws, and the catch leaves "".
			try{
				loc = loc.substring(0, loc.length()-1);
			}catch(StringIndexOutOfBoundsException e){
				loc="";
			}
			try{
				loc_n = loc_n.substring(0, loc_n.length()-1);
			}catch(StringIndexOutOfBoundsException e){
				loc_n="";
			}
			
	    	// x, y and part tell saveResumeTmp which resume field receives the codes and names.
	    	saveResumeTmp(x,y,part,loc,loc_n);
			finish();
			pageChange(20);
		}
	};

	/**
	 * Closes the picker without saving; pageChange(20) sets the same transition as the accept
	 * button.
	 */
	private void goBack(){
		finish();
		pageChange(20);
	}
	
	/**
	 * Relaunches this activity at the given level with sel_name cleared and all maps and caller
	 * parameters carried over, then finishes this instance.
	 */
	private void goBack(int level){
		Intent it = new Intent(getCont(),LocSel_multi_new_resume.class);
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putString("sel_name", "");
        bundle.putBoolean("search_up", search_up);
        bundle.putString("KEYTYPE", String.valueOf(keyType));
        bundle.putString("maptree_type", maptree_type);
        bundle.putString("keyword", keyword);
        bundle.putBoolean("is_parttime", is_parttime);
        
        bundle.putInt("x", x);
        bundle.putInt("y", y);
        bundle.putInt("maxsel", maxsel);
        bundle.putString("title", title);
        bundle.putString("part", part);
        bundle.putString("value_resume", value_resume);
        
        bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
        bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
        bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
        bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
        bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
        bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
        bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
        bundle.putSerializable("whereLoc_01", whereLoc_01);
        bundle.putSerializable("whereLoc_02", whereLoc_02);
        
		it.putExtras(bundle);
		startActivity(it);
		finish();
		pageChange(1);
	}
	
	/**
	 * Wraps goBack(level) so a navigation to a given level can be run as a Runnable.
	 */
	class goBackRunnable implements Runnable{
		private int to_level;
		
		public goBackRunnable(int level){
			this.to_level = level;
		}
		
		@Override
		public void run() {
	        goBack(to_level);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The hardware back key moves up one level: 2 goes to 1, 3 goes to 2, and anything else
	    // closes the picker. Returning true stops the default back handling.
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
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onResume() {
            super.onResume();
            // Reads the lowercase "keyword" extra, replacing the value onCreate read from
            // "keyWord" each time the screen resumes.
            keyWord = getIntent().getExtras().getString("keyword");
    }
    
    @Override
    protected void onPause() {
            super.onPause();
            Bundle outState = new Bundle();
            outState.putString("keyword", keyWord);
    }
}
