/*
 * Lets the user pick job categories from a two-level JSON tree read from job.json, or from a copy
 * saved in preferences. Level 1 lists the top-level entries, and a tap restarts this activity at
 * level 2 for that entry, where its children and grandchildren form one checkable list. Each check
 * updates selCount, parallel id and name lists, and the "selected" preferences "jobs" and
 * "jobNames". Those preferences carry the choice across instances, because every navigation starts
 * a new instance and finishes the current one. With maxsel 1 a tap stores one choice under
 * "resumeMenu" and closes; otherwise the accept button passes the saved selection on.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

public class JobSel_new_single extends AppPublic{
    /**
     * jobs_, jobs and jobNames arrive in the extras and are forwarded unchanged to the next
     * instance; goBack() writes jobs and jobNames back into the selection preferences unless jobs_
     * is "0".
     */
    private String json,maptree_type,jobs_,jobs,jobNames;
    private String fileName = "job.json";
    /**
     * 2 shows one category's entries with checkboxes; getList and genListView treat any other
     * value like 1, the top-level list whose taps navigate.
     */
    private int level = 1;
    /**
     * Rows of the current list, each a map with "id" and "name"; getList rebuilds and sorts it,
     * and the adapter shows this same list, so row positions match iKeys and iValues.
     */
    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    private ListView listV;
    private MySimpleAdapter myAdap;
    private MyBaseAdapter myBaseAdap;		// 記錄全選和複選
    private String keyType;
    private String sel_code = "";
    private String sel_name = "";
    private String title,part;
	private Boolean search_up;
	private TextView menu_click,txtv_selTitle;
	/**
	 * Largest number of selections; 1 switches to single-choice mode, where a tap at level 2 saves
	 * and closes and the accept and clear controls are hidden.
	 */
	private int maxsel;
	private String[] keys;
	private String isResume = Boolean.toString(true);
	/**
	 * Parallel arrays filled from the sorted items: index i holds the id and name shown at list
	 * position i, which the click listeners look up by position.
	 */
	private String[] iKeys,iValues;
	private String keyword,keyWord;
	private int x,y;
	/**
	 * Received from the extras and put into each outgoing bundle; not otherwise read in this
	 * class.
	 */
	private HashMap<String, String> whereMaptree_01_01,whereMaptree_01_02,whereMaptree_01_03,whereMaptree_02_01,whereMaptree_02_02,whereMaptree_03_01,whereMaptree_03_02;
	private HashMap<String, String> whereLoc_01,whereLoc_02;
	/**
	 * Whether the part-time menu under the title is open; toggled by the title's touch listener.
	 */
	private boolean menu_status = false;
	private ImageView pt_job_list_icon;
	private TextView easy_job_list,normal_job_list;
	private TextView pt_job_list;
	private LinearLayout pt_job_menu;
	/**
	 * A checked parent row counts as one here however many children it covers; selectAll and
	 * firstItemChk keep that rule.
	 */
	private int selCount = 0;		// 已選幾筆
	/**
	 * Ids from the "jobs" preference split on "/", handed to both adapters to mark checked rows
	 * and refreshed by selectedReSet after each change.
	 */
	private String[] selected = null;
	private String[] selected_n = null;
	private List<String> tmpSelected = new ArrayList<String>();		// 暫存選取職務代碼
	private List<String> tmpSelected_n = new ArrayList<String>();		// 暫存選取職務名稱
	private String subTitle = "";
	/**
	 * Maps each row id to its list position; built by getList and used by selectAll and
	 * firstItemChk to find a group's rows and its parent.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	private Boolean is_parttime = false;
	/**
	 * Passed to both adapters; init sets it false for the 職務類別 picker in single-choice mode or at
	 * level 2, and true for it at level 1 with several choices.
	 */
	private boolean isAll = true;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContView(R.layout.act_job_sel_multi, getIntent());
    
    // Read under "keyWord" here, but onResume overwrites it from "keyword", and goBack(true)
    // forwards it as "keyword".
    keyWord = getIntent().getExtras().getString("keyWord","");
    
    whereMaptree_01_01 = new HashMap<String, String>();
    whereMaptree_01_02 = new HashMap<String, String>();
    whereMaptree_01_03 = new HashMap<String, String>();
    whereMaptree_02_01 = new HashMap<String, String>();
    whereMaptree_02_02 = new HashMap<String, String>();
    whereMaptree_03_01 = new HashMap<String, String>();
    whereMaptree_03_02 = new HashMap<String, String>();
    
    whereLoc_01 = new HashMap<String, String>();
    whereLoc_02 = new HashMap<String, String>();
    
    // init is also rerun by the clear control, so it rebuilds the counts, titles and list from the
    // preferences each time.
    init();
	}

	/**
	 * 載入完成後初始元件
	 */
	private void init(){
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);
    	
    	// Runs before getList so that selected, selCount and the temporary lists exist when the
    	// adapters are built and the subtitle is formatted.
    	selectedCount();
    	subTitle = getResources().getString(R.string.txtv_job_type_sel);
    	txtv_selTitle = (TextView)findViewById(R.id.txtv_selTitle);
    	pt_job_list_icon = (ImageView)findViewById(R.id.pt_job_list_icon);
    	pt_job_menu = (LinearLayout)findViewById(R.id.pt_job_menu);
		
    	is_parttime = false;

        showLoading(getCont(), R.string.alt_loading);
        final Bundle extras = getIntent().getExtras();
        
        // Default when there are no extras; the extra read below replaces it and is null if
        // absent.
        maptree_type = "0";
       
        if(extras != null){ 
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
        	title = extras.getString("title");
        	part = extras.getString("part");
        	
        	x = extras.getInt("x");
    		y = extras.getInt("y");
        	
        	maxsel = extras.getInt("maxsel");
        	
        	// The full-width colon is removed so the 職務類別 comparisons below also match titles
        	// passed with it.
        	title = title.replace("：", "");            
        	
        	if(extras.getString("isResume")!=null){
				isResume = extras.getString("isResume");
			}
        	
        	if(title.equals("職務類別") & maxsel==1){
            	isAll = false;
            }else if(title.equals("職務類別")){
            	if(level==1){
            		isAll = true;
            	}else{
            		isAll = false;
            	}
            }

        	txtv_title.setText(title);	
        	
        	// Read once from the saved selection and used only by the level-1 adapter.
        	keys = getPreferencesString("selected", "jobs").split("/");
        	
        	if(extras.getSerializable("whereMaptree_01_01")!=null){
				whereMaptree_01_01 = (HashMap<String, String>)extras.getSerializable("whereMaptree_01_01");
        	}
        	
        	if(extras.getSerializable("whereMaptree_01_02")!=null){
				whereMaptree_01_02 = (HashMap<String, String>)extras.getSerializable("whereMaptree_01_02");
        	}
        	
        	if(extras.getSerializable("whereMaptree_01_03")!=null){
				whereMaptree_01_03 = (HashMap<String, String>)extras.getSerializable("whereMaptree_01_03");
        	}
        	
        	if(extras.getSerializable("whereMaptree_02_01")!=null){
				whereMaptree_02_01 = (HashMap<String, String>)extras.getSerializable("whereMaptree_02_01");
        	}
        	
        	if(extras.getSerializable("whereMaptree_02_02")!=null){
				whereMaptree_02_02 = (HashMap<String, String>)extras.getSerializable("whereMaptree_02_02");
        	}
        	
        	if(extras.getSerializable("whereMaptree_03_01")!=null){
				whereMaptree_03_01 = (HashMap<String, String>)extras.getSerializable("whereMaptree_03_01");
        	}
        	
        	if(extras.getSerializable("whereMaptree_03_02")!=null){
				whereMaptree_03_02 = (HashMap<String, String>)extras.getSerializable("whereMaptree_03_02");
        	}
        	
        	if(extras.getSerializable("whereLoc_01")!=null){
				whereLoc_01 = (HashMap<String, String>)extras.getSerializable("whereLoc_01");
        	}
        	
        	if(extras.getSerializable("whereLoc_02")!=null){
				whereLoc_02 = (HashMap<String, String>)extras.getSerializable("whereLoc_02");
        	}
   	
        	// In part-time mode the title doubles as a toggle for pt_job_menu, with the arrow
        	// showing its state; returning false leaves the touch event unconsumed.
        	if (is_parttime) {
        		txtv_title.setText("進階職務選單  ▼");
        	
        		txtv_title.setOnTouchListener(new OnTouchListener() {
						public boolean onTouch(View v,MotionEvent me){
				
							if(menu_status){
								menu_status = false;
					       		pt_job_menu.setVisibility(View.GONE);
					       		
					       		txtv_title.setText("進階職務選單  "+ "▼");
				           	}else{
				           		menu_status = true;
					       		pt_job_menu.setVisibility(View.VISIBLE);
				           		
				           		txtv_title.setText("進階職務選單  "+ "▲");
				           	}
				       
				       		return false;
						}
		        	});
        	} else {
        		txtv_title.setText("職務選單");
        	}
        	
        	// If job.json yields an empty string, the copy saved under "search"/"joblist" is
        	// parsed instead.
        	json = getJson();// 取json資料
        	
        	if (json.equals("")) {
        		json = getPreferencesString("search", "joblist");
        	}
        	
        	// The list is built only when extras exist; without them the loading indicator is just
        	// closed.
        	getList(keyType);
        } else {
        	closeLoading();
        }
        
        subTitleReplace();
        
        // Single-choice mode hides the accept button and the clear view, since a tap at level 2
        // already saves and closes.
        if(maxsel==1){
        	if(title.equals("職務類別")){
				btn_to_login.setVisibility(View.INVISIBLE);
				LinearLayout clean = (LinearLayout) findViewById(R.id.clear);
				clean.setVisibility(View.INVISIBLE);
			}else{
				btn_to_login.setVisibility(View.INVISIBLE);
				LinearLayout clean = (LinearLayout) findViewById(R.id.clear);
				clean.setVisibility(View.INVISIBLE);
			}
        }else{
        	btn_to_login.setVisibility(View.VISIBLE);
        	btn_to_login.setText(R.string.btn_accept);
        	btn_to_login.setOnClickListener(btn_save);
        }

        // The clear action is attached to the alreadySelect view, and only when several choices
        // are allowed.
        LinearLayout clean = (LinearLayout) findViewById(R.id.alreadySelect);
        
        if(maxsel!=1){
        	clean.setOnClickListener(
        			/*
        			 * 清除已選資料
        			 * 
        			 */
					new OnClickListener() {
						public void onClick(View v) {
							// Both the stored selection and the in-memory lists are cleared before
							// init, because selectedCount only appends to the lists and the old
							// entries would otherwise survive the reset.
							setPreferences("selected", "jobs", "");
							setPreferences("selected", "jobNames", "");
							
							tmpSelected.clear();
							tmpSelected_n.clear();
							
							init();
						}
					});
        }
        
        pt_job_list = (TextView) findViewById(R.id.pt_job_list);
		pt_job_list.setText("切換為簡易職務選單");
		
        // Switches to the PartJob_milti picker at level 1; is_parttime ends up true in the bundle
        // because the later put replaces the earlier one.
        pt_job_menu.setOnClickListener(
				new OnClickListener(){
					public void onClick(View v){
						Intent intent = new Intent(getCont(), PartJob_milti.class);

						Bundle bundle = new Bundle();
						
						bundle.putString("KEYTYPE", "job");
						bundle.putInt("level", 1);
						bundle.putInt("rsType", 1);
						bundle.putString("sel_name", "");
						bundle.putString("searchType","job");
						bundle.putBoolean("is_parttime", is_parttime);
            	
						bundle.putString("jobs_", jobs_);
						bundle.putString("jobs", jobs);
						bundle.putString("jobNames", jobNames);
						bundle.putInt("x",x);
						bundle.putInt("y",y);
						bundle.putString("part", part);
						
						bundle.putString("keyword", keyword);

						bundle.putSerializable("whereLoc_01", whereLoc_01);
						bundle.putSerializable("whereLoc_02", whereLoc_02);

						bundle.putInt("BACK_ACT", getLayout() );
						bundle.putString("title", title);
						bundle.putString("isResume", isResume);
						
						bundle.putBoolean("is_parttime", true);
						bundle.putInt("maxsel",maxsel);
						
						bundle.putString("title", title);
            
						intent.putExtras(bundle);
						startActivity(intent);
						
						// finish removes this picker so back navigation does not return to it.
						finish();
            			pageChange(2);
					}
        		});
	}
	
	// 讀取SharePreferences中已選取的資料
	private void selectedCount() {
		// jobs holds "/"-separated ids and jobNames ","-separated names in the same order.
		String tmpSel = getPreferencesString("selected", "jobs");		// 已選跟待選
		String tmpSel_n = getPreferencesString("selected", "jobNames");
		
		// 使用已選
		selected = tmpSel.split("/");
		
		// An empty preference counts as no selection. If there are fewer names than ids, the
		// out-of-range index is caught and an empty name keeps both lists the same length: "A/B"
		// with "甲" gives ids A, B and names 甲, "".
		if (!"".equals(tmpSel)) {
			selCount = selected.length;
			selected_n = tmpSel_n.split(",");
			
			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				try {
					tmpSelected_n.add(selected_n[i]);
				} catch (Exception e) {
					tmpSelected_n.add("");
				}
			}
		} else {
			selCount = 0;
		}      
	}
	
	private void subTitleReplace() {
		String tmpTitle;
		
		// Single choice shows "請選擇" plus the title; otherwise the [X] in txtv_job_type_sel becomes
		// the count, so selCount 3 turns [X] into 3. Both title branches produce the same text.
		if (maxsel == 1) {
			tmpTitle = "請選擇" + title;
		
			txtv_selTitle.setText(tmpTitle);
		} else {
			if (title.equals("職務類別")) {
				String subTitleX = subTitle.replace("[X]", String.valueOf(selCount));
				txtv_selTitle.setText(subTitleX);  
			} else {
				String subTitleX = subTitle.replace("[X]", String.valueOf(selCount));
				txtv_selTitle.setText(subTitleX); 
			}
		}
	}
	
	/**
	 * 取json資料
	 */
	private String getJson() {
		return getFileLocalhost(fileName);
	}
	
	/**
	 * 取得清單
	 */
	@SuppressWarnings("unchecked")
	private void getList(String listType){
		Map<String, String> item;
		if(level==2) listType = "sub_"+listType;
		
		items.clear();
		try {
			JSONObject jsonObj = new JSONObject(json);
			// 第一層清單
			Iterator it = jsonObj.keys();
			
			String key;
			String title;
			
			// Level 1 makes one row per top-level key with that entry's title, and the back button
			// leaves the picker through goBack().
			if(level != 2){
				btn_back.setOnClickListener(
						/*
						 * 回上一頁
						 */
						new OnClickListener() {
							public void onClick(View v) {
								goBack();
							}
						});
				while (it.hasNext()) {
					key = it.next().toString();
					title = jsonObj.optJSONObject(key).optString("title");
					
							item = new HashMap<String, String>();
							item.put("id", key);
							item.put("name", title);
							items.add(item);
				}
				// Sorting happens before iKeys, iValues and itemChks are filled, so all of them
				// follow the sorted order.
				items = jsonSort(items);
				
			}else{
				// At level 2 the back button restarts the level-1 picker instead of leaving.
				btn_back.setOnClickListener(
						/*
						 * 回上一頁
						 */
						new OnClickListener() {
							public void onClick(View v) {
								goBack(true);
							}
						});
				// sel_code is the level-1 id passed as "target"; each child under its "list"
				// becomes a row, followed by rows for that child's own "list" entries, flattening
				// two levels into one list.
				JSONObject second = jsonObj.optJSONObject(sel_code).optJSONObject("list");
		    	Iterator sItr = second.keys();
		    	
		    	String sKey;
		    	while(sItr.hasNext()){
		    		sKey = sItr.next().toString();
		    		JSONObject third = second.optJSONObject(sKey);
	    			String sTitle = third.optString("title");
		    		
	    			// For job lists a 7-character id is padded with "000", so "1234567" becomes
	    			// "1234567000"; multiSelChk treats these padded ids as group parents.
	    			if( sKey.length() == 7 && "job".equals(keyType) ){
	    				sKey +="000";
	    			}else{
	    				
	    				if( "job".equals(keyType) ){
	    					sTitle = ""+sTitle;
	    				}
	    			}
	    			
		    		item = new HashMap<String, String>();
		    		item.put("id", sKey);
	    			item.put("name", sTitle);
	    			items.add(item);
	    			
	    			JSONObject fourth = third.optJSONObject("list");
	    			// An entry without a nested list adds only its own row.
	    			if(fourth == null)continue;
	    			Iterator fItr = fourth.keys();
	    			while(fItr.hasNext()){
		    			item = new HashMap<String, String>();
		    			String fKey = fItr.next().toString();
		    			String fTitle = fourth.optJSONObject(fKey).optString("title");
		    			if( fKey.length() == 7 && "job".equals(keyType) ){
		    				fKey +="000";
		    			}else{
		    				
		    				if( "job".equals(keyType) ){
		    					fTitle = ""+fTitle;
		    				}
		    			}
		    			item.put("id", fKey);
		    			item.put("name", fTitle);
		    			items.add(item);
	    			}
	    			
	    		}
				items = jsonSort(items);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
				
		Iterator<Map<String, String>> itt = items.iterator();
		int n = items.size();
		iKeys = new String[n];
		iValues = new String[n];
		int i = 0;
		while(itt.hasNext()){
			Map<String, String> row = (Map<String, String>)itt.next();
			iKeys[i] = row.get("id");
			iValues[i] = row.get("name");
			itemChks.put(row.get("id"), i);
			i++;
		}
					
	    genListView(level);
	}
	
	/**
	 * ListView生成
	 */
	private void genListView(int level){
	
		// The list is hidden while the adapter is swapped and shown again at the end.
		closeLoading();
		
		String[] from = {"name"};
		
    	int[] to = {R.id.txtv_itemTitle};
    	
    	OnItemClickListener listener = onItemSel;
       	listV.setVisibility(View.GONE);
       	// Level 2 uses the checkbox adapter with onSubItemSel; any other level uses
       	// MySimpleAdapter with keys and onItemSel, which navigates.
       	if (level == 2) {//第二層使用MyBaseAdapter
       		listener = onSubItemSel;
            myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi, from, new int[]{R.id.item_tv}, selected, isAll);
            listV.setOnItemClickListener(listener);
            listV.setAdapter(myBaseAdap);
        }else{//第一層使用SimpleAdapter
        	myAdap = new MySimpleAdapter(getCont(), items, keys, R.layout.item_1row, from, to, selected, "id", true, isAll);
        	listV.setOnItemClickListener(listener);
    		listV.setAdapter(myAdap);
        }
    	
    	listV.setVisibility(View.VISIBLE);
	}
	
	private OnItemClickListener onItemSel = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// position indexes iKeys and iValues, which follow the same sorted items the adapter
			// shows.
			String key = iKeys[position];
			goNext(key, iValues[position]);
		}
	};
	
	private OnItemClickListener onSubItemSel = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			multiSelChk(v, position);
        	myBaseAdap.totalKey = "";
        	myBaseAdap.totalSelected = false;
		}
	};
	
	/**
	 * next
	 */
	private void goNext(String key, String name){
		// Only level 1 acts: it starts a level-2 instance for the tapped category with all context
		// in the bundle and finishes this one, so the level-1 screen is not left on the back
		// stack.
		if(level == 1){
			
			Intent i = new Intent(getCont(), JobSel_new_single.class );
			Bundle b = new Bundle();
			b.putInt("level", 2);
			b.putString("target", key);
			b.putString("sel_name", name);
			b.putBoolean("is_parttime", is_parttime);
			b.putString("maptree_type", maptree_type);
			
			b.putBoolean("search_up", search_up);
			b.putString("keyword", keyword);
			
			b.putString("jobs_", jobs_);
			b.putString("jobs", jobs);
			b.putString("jobNames", jobNames);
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
			b.putInt("BACK_ACT", getLayout() );
			
			b.putInt("x", x);
			b.putInt("y", y);
			b.putInt("maxsel", maxsel);
			b.putString("title", title);
			b.putString("part", part);
			i.putExtras(b);
			startActivity(i);
			
			finish();
			pageChange(2);
			
		}
	}
	
	/**
	 * Handles a level-2 tap; isChecked is the state the row should take, the opposite of its
	 * checkbox now.
	 */
	private void multiSelChk(View v, int position){
		boolean isChecked = false;
		 
		if(maxsel==1){
			isChecked = !((ViewHolder)v.getTag()).cb.isChecked();
			
			// Single choice: unchecking clears the stored value, checking stores this row's id and
			// name, and both save the coordinates and finish. finish does not stop this method, so
			// the subtitle, preferences and adapter are still updated below.
			if (isChecked == false){
			    saveResumeTmp(x,y,part,"","");
				
				setPreferences("resumeMenu","tmp_new_val","");						
				setPreferences("resumeMenu","tmp_new_text","");
				setPreferences("resumeMenu","tmp_new_x",""+x+"");
				setPreferences("resumeMenu","tmp_new_y",""+y+"");
			}else{
				setPreferences("resumeMenu","tmp_new_val",""+iKeys[position]+"");						
				setPreferences("resumeMenu","tmp_new_text",iValues[position]);		
				setPreferences("resumeMenu","tmp_new_x",""+x+"");
				setPreferences("resumeMenu","tmp_new_y",""+y+"");
			}
			
			finish();
			pageChange(20);
		}else{
			isChecked = !((ViewHolder)v.getTag()).cb.isChecked();
	       
			// The row's state is set before the limit checks; selectAll's rCount depends on the
			// tapped parent already being marked.
			myBaseAdap.isSelected.put(position, isChecked);
			String chkKey = iKeys[position];
			// Full-width spaces are stripped so the name matches the stripped names that selectAll
			// and firstItemChk remove.
			String chkValue = iValues[position].replaceAll("　", "");
	        
	        // Parent rows are the ones whose id ends in "000", which getList appends to
	        // 7-character job ids. substring(7) needs every id to be at least 7 characters long. A
	        // parent (select-all) row can be checked only while fewer than maxsel items are selected,
	        // but unchecking it is always allowed.
	        if ("000".equals(chkKey.substring(7)) && selCount <= maxsel) {
	        	if (selCount < maxsel) {
	        		selectAll(chkKey, chkValue, isChecked);
	        	} else if (isChecked == false) {
	        		selectAll(chkKey, chkValue, false);
	        	}
	        } else {
		        // Below the limit a check adds and counts the row; an uncheck removes it and
		        // decrements only when firstItemChk finds no checked parent, since otherwise
		        // selectAll has already adjusted the count for the whole group.
		        if( selCount < maxsel ){
		        	if (isChecked) {
		        		selCount++;
		        		
		        		tmpSelected.add(chkKey);
		        		tmpSelected_n.add(chkValue);
		        	} else {
		        		tmpSelected.remove(chkKey);
		        		tmpSelected_n.remove(chkValue);
		        		
		        		if (firstItemChk(chkKey, chkValue) == false) {
		        			selCount--;
		        		}
		        	}
		        	
		        } else {
		        	// At the limit only unchecks go through; a check is refused with a toast
		        	// naming maxsel.
		        	if (isChecked == false) {
		        		tmpSelected.remove(chkKey);
		        		tmpSelected_n.remove(chkValue);
		        		
		        		if (firstItemChk(chkKey, chkValue) == false) {
		        			selCount--;
		        		}
		        	} else {
		        		showToast("最多只能選擇" + maxsel + "項");
		        	}
		        }
	        }
	        
		}
	        
        // Every tap refreshes the subtitle, writes the lists to preferences and redraws the list.
        subTitleReplace();
        
        saveSelected();// 儲存勾選資訊
        
        myBaseAdap.notifyDataSetChanged();
    }
	
	/**
	 * 子項目取消選取時,判斷隸屬大項是否已勾選,如有則取消勾選其他
	 * 
	 * @param subKey
	 * @param subValue 已過濾空格
	 */
	private boolean firstItemChk(String subKey, String subValue) {
		// The parent row's id is the first 7 id characters plus "000", so "1234567012" maps to
		// "1234567000". If that parent is checked, selectAll unchecks the whole group and lowers
		// selCount once. Any lookup failure, such as a missing parent row, is printed and false is
		// returned, so the caller does its own decrement.
		boolean parentSelected = false;
		
		try {
			parentSelected = myBaseAdap.isSelected.get(itemChks.get(subKey.substring(0, 7) + "000"));
			
			if (parentSelected == true) {
				selectAll(subKey, subValue , false);
			}
			
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return parentSelected;
	}
	
	/**
	 * Applies isSelected to every row whose id shares chkKey's first 7 characters, parent
	 * included, and leaves the group as at most one entry. isSelAll keeps the value written here
	 * only until selectedReSet writes "false" at the end of the same tap.
	 */
	private void selectAll(String chkKey, String chkValue, Boolean isSelected) {
		StringBuilder tempKey = new StringBuilder();
		String isSel = isSelected.toString();
		
		setPreferences("parttime", "isSelAll", isSel);
		getPreferencesString("parttime", "isSelAll");
		int rCount = 0;
		
		for (String key : itemChks.keySet()) {
			// Ids are compared on their first 7 characters, so every id in itemChks must be at
			// least that long.
			if (key.substring(0, 7).equals(chkKey.substring(0, 7))) {
				tempKey.append(key).append(",");
			}    
		}
		
		// The trailing comma is dropped before splitting; each group member is then removed from
		// both lists, so a selected group is stored as its parent alone.
		String[] tiemKeys = tempKey.replace(tempKey.lastIndexOf(","), (tempKey.lastIndexOf(",")+1), "").toString().split(",");
		Arrays.sort(tiemKeys);
		
		String tmpKey;
		
		for(String tiemKey : tiemKeys)
		{
			tmpKey = iValues[itemChks.get(tiemKey)].replaceAll("　", "");
			tmpSelected.remove(tiemKey);
			tmpSelected_n.remove(tmpKey);
			
			// rCount counts the rows that were checked before being overwritten.
			if (myBaseAdap.isSelected.get(itemChks.get(tiemKey))) {
				rCount++;
			}
			myBaseAdap.isSelected.put(itemChks.get(tiemKey), isSelected);	// 所選項目全選
		}
		
		// 全選
		if (isSelected) {
			// Example: selCount is 2, one of the two is a child of this group, and its parent was
			// just tapped. rCount is 2, so selCount becomes 2 + 1 - 1 = 2, with the parent taking
			// the child's slot.
			tmpSelected.add(chkKey);
    		tmpSelected_n.add(chkValue);
    		
    		// rCount 已包含剛勾選的大項本身
    		selCount = selCount + 1 - (rCount - 1);
		} else {
			tmpSelected.remove(chkKey);
			tmpSelected_n.remove(chkValue);
			
			// Unchecking a group lowers the count once, for its parent, and never below zero.
			if ((selCount - 1) >= 0) {
				selCount--;
			}
		}
	}
	
	// 儲存已選項目
	private void saveSelected() {
		// An empty list is written as an empty string, which selectedCount reads as no selection.
		String selJobs = "";
		String selJobNames = "";
		
		if (tmpSelected.size() > 0) {
				selJobs = this.implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}

		if (tmpSelected_n.size() > 0) {
				selJobNames = this.implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
		}
		
		setPreferences("selected", "jobs", selJobs);
		setPreferences("selected", "jobNames", selJobNames);
		
		// selectedReSet pushes the stored ids back into the adapter so the checkboxes follow the
		// saved state.
		selectedReSet();
	}
	
	private OnClickListener btn_save = new OnClickListener() {
		/*
		 * 確認，
		 * 存入SharePreferences
		 */	
		public void onClick(View v) {
			
			// Separators are converted, so ids "A/B" become "A,B" and names "甲,乙" become "甲、乙".
			// Single choice stores them under resumeMenu; several choices go through saveResumeTmp
			// with the coordinates and part.
			String selJobs = getPreferencesString("selected", "jobs");
			String selJobNames = getPreferencesString("selected", "jobNames");
			
			// Data Replace
			selJobs = selJobs.replace("/", ",");	
			selJobNames = selJobNames.replace(",", "、");
			if(maxsel==1){
				setPreferences("resumeMenu","tmp_new_val",""+selJobs+"");						
				setPreferences("resumeMenu","tmp_new_text",selJobNames);
				setPreferences("resumeMenu","tmp_new_x",""+x+"");
				setPreferences("resumeMenu","tmp_new_y",""+y+"");
			}else{
				saveResumeTmp(x,y,part,selJobs,selJobNames);
			}
			
			finish();
			pageChange(20);
		}
	};
	
	/**
	 * Leaving from level 1 discards this session's changes: jobs_ "0" clears the stored selection,
	 * and any other value restores the jobs and jobNames received at launch. A null jobs_ makes
	 * equals throw, which is caught, leaving the preferences as they are.
	 */
	private void goBack() {
		try {
			if (jobs_.equals("0")) {
				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");
			} else {
				setPreferences("selected", "jobs", this.jobs);
				setPreferences("selected", "jobNames", this.jobNames);
			}
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
		
		finish();
    	pageChange(20);
 	}
	
	/**
	 * Returns to level 1 by starting a fresh instance with the same context. The selection
	 * preferences are not touched, so choices made at level 2 are kept.
	 */
	private void goBack(boolean isSchedule){
        
		Intent i = new Intent(getCont(), JobSel_new_single.class );
		Bundle b = new Bundle();
		b.putInt("level", 1);
		b.putString("sel_name", "");
		b.putBoolean("search_up", search_up);
		b.putBoolean("is_parttime", is_parttime);
		b.putString("maptree_type", maptree_type);
			
		b.putString("KEYTYPE", String.valueOf(keyType));
			
		b.putString("keyword", keyWord);
		b.putString("jobs_", jobs_);
		b.putString("jobs", jobs);
		b.putString("jobNames", jobNames);
		b.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		b.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		b.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		b.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		b.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		b.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		b.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		
		b.putSerializable("whereLoc_01", whereLoc_01);
		b.putSerializable("whereLoc_02", whereLoc_02);
		
		b.putString("title", title);
		b.putInt("x", x);
		b.putInt("y", y);
		b.putString("part", part);
		b.putInt("maxsel", maxsel);

		i.putExtras(b);
		startActivity(i);
        finish();
		pageChange(1);	
	}
	/**
	 * 返回鍵
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same routes as the on-screen back button; returning
		// true consumes it so the default handling does not run.
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			if(level != 2){
				goBack();
			}else {
				// 二層點取回上一層
				goBack(true);
			}
			
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	private void selectedReSet() {
		// Uses the same "/" split as selectedCount; the adapter receives the new ids, and isSelAll
		// is reset for the next tap.
		String tmpSel = getPreferencesString("selected", "jobs");
		selected = tmpSel.split("/");
		
		myBaseAdap.setSelected(selected);
		// 取消手動全選
		setPreferences("parttime", "isSelAll", "false");
	}
	
	protected void onResume(){
	    super.onResume();	
	    // Replaces the value read from "keyWord" in onCreate with the "keyword" extra, which is
	    // null if absent.
	    keyWord = getIntent().getExtras().getString("keyword");
	}
	
	protected void onPause(){
        super.onPause();
        Bundle b = new Bundle();
        b.putString("keyword", keyWord);
  }
}
