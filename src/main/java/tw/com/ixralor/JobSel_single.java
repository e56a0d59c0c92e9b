/*
 * Lets the user pick job categories from a two-level tree read from a local JSON file, or from a
 * stored copy when the file yields nothing. Level 1 lists the top categories, and tapping one
 * restarts this same activity at level 2 for that code. Level 2 lists the category's children with
 * their nested entries flattened beneath them, shown as checkbox rows. Picks live in
 * tmpSelected/tmpSelected_n and are written after every change to the "selected" preferences as
 * slash-joined codes and comma-joined names, which selectedCount reads back on each init. Each
 * restart forwards the same bundle of extras so filters, position and limits survive, and the
 * accept button hands the stored picks to saveResumeTmp.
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

public class JobSel_single extends AppPublic{
	private TextView easy_job_list,pt_job_list, normal_job_list;
	private TextView menu_click;
	private ImageView pt_job_list_icon;
	private LinearLayout pt_job_menu;

	private String fileName = "job.json";
	/**
	 * level picks the screen: 2 shows one category's children with checkboxes, any other value
	 * shows top categories. x, y and part are carried along and written back with the result;
	 * maxsel caps the counted picks.
	 */
	private int level,x,y,maxsel;
	private ListView listV;
	private MySimpleAdapter_3 myAdap;
	private MyBaseAdapter myBaseAdap;
	private String json, keyType; //keyType:分類類別(如:item、industry、job)
	private String sel_code = "",sel_name = "";
	/**
	 * iKeys and iValues are parallel to list positions: index i holds the id and name of the row
	 * shown at position i.
	 */
	private String[] iKeys;
	private String[] iValues;
	private boolean menu_status = false;
	/**
	 * selCount is the number shown against maxsel; a fully selected group counts once, not once
	 * per row.
	 */
	private int selCount = 0;
	private String keyWord,keyword;
	/**
	 * selected holds the saved codes split on "/", handed to the adapters; selected_n holds the
	 * saved names split on ",".
	 */
	private String[] selected = null,selected_n = null;
	/**
	 * Working lists of picked codes and names; saveSelected joins them back into preferences after
	 * every toggle.
	 */
	private List<String> tmpSelected = new ArrayList<String>(), tmpSelected_n = new ArrayList<String>();
	private TextView txtv_selTitle;
	private String subTitle = "",text,value,value_resume;
    /**
     * Maps each row id to its list position, so a code can find its checkbox state in the adapter
     * and its name in iValues.
     */
    private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	private Boolean is_parttime = false;
	private String part;
	private Boolean search_up;
	private String maptree_type;
	private HashMap<String, String> whereMaptree_01_01;
	private HashMap<String, String> whereMaptree_01_02;
	private HashMap<String, String> whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01;
	private HashMap<String, String> whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01;
	private HashMap<String, String> whereMaptree_03_02;
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;
	private String jobs_; //原點選進來狀態 非已選
	private String jobs,jobNames,title;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_job_sel_multi, getIntent());
		// Clears the single-pick result up front, so a caller reading tmp_new_val after this
		// screen closes sees it empty unless a row was actually picked.
		setPreferences("resumeMenu", "tmp_new_val", "");
		setPreferences("resumeMenu", "tmp_new_text", "");
		keyWord = getIntent().getStringExtra("keyWord");

		// Start with empty maps so the maps forwarded in later bundles are non-null even when the
		// incoming extras lack them; init only replaces them with non-null values.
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
	
	/**
	 * Builds the screen from the intent extras. It is also rerun after the selection is cleared,
	 * so it first drops the old adapter and recounts picks from preferences.
	 */
	private void init() {
		myAdap = null;
		listV = (ListView) findViewById(R.id.list_Job);
		selectedCount();
		//已選擇   0個
		subTitle = getResources().getString(R.string.txtv_job_type_sel);

		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		pt_job_list_icon = (ImageView) findViewById(R.id.pt_job_list_icon);
		pt_job_menu = (LinearLayout) findViewById(R.id.pt_job_menu);
		subTitleReplace();

		is_parttime = false;
		showLoading(getCont(), R.string.alt_loading);


		Bundle bundle = getIntent().getExtras();
		maptree_type ="0";
		if(bundle != null){
			keyType = bundle.getString("KEYTYPE");
			level = bundle.getInt("level");
			sel_code = bundle.getString("target");
			sel_name = bundle.getString("sel_name");
			search_up = bundle.getBoolean("search_up");
			is_parttime = bundle.getBoolean("is_parttime");
			maptree_type = bundle.getString("maptree_type");
			keyword = bundle.getString("keyword");
            jobs_ = bundle.getString("jobs_");
			jobs = bundle.getString("jobs");
			jobNames = bundle.getString("jobNames");
			part = bundle.getString("part");
			x = bundle.getInt("x");
			y = bundle.getInt("y");
			maxsel = bundle.getInt("maxsel");
			title = bundle.getString("title");
			title = title.replace("：", "");
			txtv_title.setText(title);
			value_resume = bundle.getString("value_resume");
			value = bundle.getString("value");
			text = bundle.getString("text");


			if((HashMap<String, String>)bundle.getSerializable("whereMaptree_01_01") != null)
				whereMaptree_01_01 =(HashMap<String, String>)bundle.getSerializable("whereMaptree_01_01");
			if((HashMap<String, String>)bundle.getSerializable("whereMaptree_01_02") != null)
				whereMaptree_01_02 =(HashMap<String, String>)bundle.getSerializable("whereMaptree_01_02");
			if((HashMap<String, String>)bundle.getSerializable("whereMaptree_01_03") != null)
				whereMaptree_01_03 =(HashMap<String, String>)bundle.getSerializable("whereMaptree_01_03");

			if((HashMap<String, String>)bundle.getSerializable("whereMaptree_02_01") != null)
				whereMaptree_02_01 =(HashMap<String, String>)bundle.getSerializable("whereMaptree_02_01");
			if((HashMap<String, String>)bundle.getSerializable("whereMaptree_02_02") != null)
				whereMaptree_02_02 =(HashMap<String, String>)bundle.getSerializable("whereMaptree_02_02");

			if((HashMap<String, String>)bundle.getSerializable("whereMaptree_03_01") != null)
				whereMaptree_03_01 =(HashMap<String, String>)bundle.getSerializable("whereMaptree_03_01");
			if((HashMap<String, String>)bundle.getSerializable("whereMaptree_03_02") != null)
				whereMaptree_03_02 =(HashMap<String, String>)bundle.getSerializable("whereMaptree_03_02");

			if((HashMap<String, String>)bundle.getSerializable("whereLoc_01") != null)
				whereLoc_01 =(HashMap<String, String>)bundle.getSerializable("whereLoc_01");
			if((HashMap<String, String>)bundle.getSerializable("whereLoc_02") != null)
				whereLoc_02 =(HashMap<String, String>)bundle.getSerializable("whereLoc_02");

			// Prefer the local JSON file; when it yields an empty string, use the copy stored
			// under search/joblist.
			json = getJson();
			if(json.equals("")){
				json = getPreferencesString("search", "joblist");
			}
			getList(keyType);
		}else{
			// Without extras no list is built; only the loading indicator is closed.
			closeLoading();
		}
		// The login button is reused as the accept button.
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);

		LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		alreadySelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears every pick, in preferences and in the working lists, then rebuilds the
				// screen. The lists must be emptied before init because selectedCount appends to
				// them.
				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");
				tmpSelected.clear();
				tmpSelected_n.clear();
				init();
			}
		});
		pt_job_list = (TextView)findViewById(R.id.pt_job_list);
		pt_job_list.setText("切換為簡易職務選單");
		// Switches to the part-time job picker at its first level, forwarding the original
		// selection state and location filters, and closes this screen.
		pt_job_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getCont(), PartJob_milti.class);
				Bundle bundle = new Bundle();
				bundle.putString("KEYTYPE", "job");
				bundle.putInt("level",1);
				bundle.putInt("rsType", 1);
				bundle.putString("sel_name", "");
				bundle.putString("searchType", "job");
				bundle.putBoolean("is_parttime",is_parttime);
				bundle.putString("jobs_", jobs_);
				bundle.putString("jobs", jobs);
				bundle.putString("jobNames", jobNames);
				bundle.putString("keyword", keyword);
				bundle.putSerializable("whereLoc_01", whereLoc_01);
				bundle.putSerializable("whereLoc_02", whereLoc_02);
				bundle.putInt("BACK_ACT", getLayout());
				in.putExtras(bundle);
				startActivity(in);
				finish();
				pageChange(2);
			}
		});
		// Runs again now that maxsel has been read from the bundle; the earlier call ran while
		// maxsel still held its previous value, 0 on first launch.
		subTitleReplace();
	}
	//確認已選的狀態
	private void selectedCount() {
		// Codes and names are split separately, on "/" and ",", and names are indexed by the code
		// count, so the names string needs at least as many parts. Example: jobs
		// "1234567000/1234568001" with names "A,B" gives selCount 2.
		String aldSel = getPreferencesString("selected", "jobs");
		String aldSel_n = getPreferencesString("selected", "jobNames");
		selected = aldSel.split("/");
		if (!"".equals(aldSel)) {
			selCount = selected.length; //已點選的項目
			selected_n = aldSel_n.split(",");
			for(int i=0;i<selCount;i++){
                tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);
            }
		} else {
			// An empty string still splits to one empty element, so the count is set to zero
			// explicitly.
			selCount = 0;
		}
	}

	private void subTitleReplace() {
		// Header text, for example 已選擇：2/5 for two picks out of five allowed.
		txtv_selTitle.setText("已選擇："+selCount+"/"+maxsel);
	}
	
	// make list
	// 讀取json的工作
	private String getJson() {
		return getFileLocalhost(fileName);
	}
	
	/**
	 * Rows of the current list as id/name maps; getList refills it and jsonSort may replace it.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	/**
	 * Fills items from the JSON for the current level, then rebuilds iKeys, iValues and itemChks
	 * in the final row order and shows the list. On a parse error a toast is shown and any rows
	 * added before the failure are still listed.
	 */
	private void getList(String type) {
		if(level == 2) type = "sub_" + type;
		items.clear();
		try {
			JSONObject obj = new JSONObject(json);
			Iterator<?> it = obj.keys();
			switch(level){
				case 2: {
					// At level 2 the back button returns to the level 1 list instead of leaving
					// the picker.
					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							goBack(true);
						}
					});
					// sel_code is the category code chosen on level 1; its "list" object holds
					// that category's children.
					JSONObject obj2 = obj.optJSONObject(sel_code);
					obj2 = obj2.optJSONObject("list");
					
					Iterator<?> it2 = obj2.keys();
					while(it2.hasNext()) {
						String tmpKey = it2.next().toString();
						JSONObject obj3 = obj2.optJSONObject(tmpKey);
						String tmpVal = obj3.optString("title");
						// When keyType is job, a 7-character code is a group header and is padded
						// with "000" (1234567 becomes 1234567000); any other job code keeps its
						// key and gets a full-width space before its title so it sits under its
						// header.
						if(tmpKey.length() == 7&&"job".equals(keyType)){
							tmpKey = tmpKey + "000";
						}else if("job".equals(keyType)){
							tmpVal = "　" + tmpVal;
						}
						Map<String, String> tmpMap = new HashMap<String, String>();
						tmpMap.put("id", tmpKey);
						tmpMap.put("name", tmpVal);
						items.add(tmpMap);
						
						// A child's own "list" entries are flattened right after it, with the same
						// padding and indent rules.
						obj3 = obj3.optJSONObject("list");
						if(obj3 != null) {
							Iterator<?> iterator_sub = obj3.keys();
							while (iterator_sub.hasNext()) {
								Map<String, String> tmpMap1 = new HashMap<String, String>();
								tmpKey = iterator_sub.next().toString();
								JSONObject obj4 = obj3.optJSONObject(tmpKey);
								tmpVal = obj4.optString("title");
								if(tmpKey.length() == 7&&"job".equals(keyType)){
									tmpKey = tmpKey + "000";
								}else if("job".equals(keyType)){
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
				}
				default:
					// At level 1 the back button leaves the picker and restores the selection it
					// started with.
					btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							goBack();
						}
					});
					while(it.hasNext()) {
						String key = it.next().toString();
						JSONObject obj2 = obj.optJSONObject(key);
						String val = obj2.optString("title");
						Map<String, String> tmpMap = new HashMap<String, String>();
						tmpMap.put("id", key);
						tmpMap.put("name", val);
						items.add(tmpMap);
					}
					//新增完畢，調整大類順序
					items = jsonSort(items);
					break;
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			showToast("資料讀取失敗");
		}
		catch (Exception e) {
			e.printStackTrace();
			showToast("資料讀取失敗");
		}
		// Positions are assigned from the final items order, after jsonSort, so clicks,
		// iKeys/iValues and itemChks all agree.
		Iterator<Map<String, String>> it = items.iterator();
		int i = 0,len = items.size();
		iKeys = new String[len];
		iValues = new String[len];
		
		while(it.hasNext()) {
			Map<String, String> tmpMap = it.next();
			iKeys[i] = tmpMap.get("id");
			iValues[i] = tmpMap.get("name");
			itemChks.put(tmpMap.get("id"),i);
			i++;
		}
		genListView(level);
	}
	
	/**
	 * Level 2 gets the checkbox row adapter and the sub-item handler; any other level gets the
	 * plain row adapter whose click opens the next level. Both adapters receive the saved codes in
	 * selected.
	 */
	private void genListView(int lv) {
		closeLoading();
		int layout = R.layout.item_1row;
		String[] dataColumns = {"name"};
		int[] xmlColumns = {R.id.txtv_itemTitle};
		AdapterView.OnItemClickListener listener = onItemSel;
		// The list is hidden while its adapter and listener are swapped and shown again at the
		// end.
		listV.setVisibility(View.GONE);
				
		switch(lv){
			case 2: //第二層
				layout = R.layout.item_1row_multi;
				listener = onSubItemSel;
				myBaseAdap = new MyBaseAdapter(getCont(), items, layout, dataColumns, new int[]{R.id.item_tv}, selected);
				listV.setOnItemClickListener(listener);
                listV.setAdapter(myBaseAdap);
				break;
			default:
				boolean chgBgColor = true;
				myAdap = new MySimpleAdapter_3(getCont(), items, layout, dataColumns, xmlColumns, selected, "id",chgBgColor);
				listV.setOnItemClickListener(listener);
				listV.setAdapter(myAdap);
				break;
		}
		listV.setVisibility(View.VISIBLE);
	}
	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adpView, View v, int position, long itemId) {
            String target = iKeys[position];

            goNext(target, iValues[position]);
        }
    };

	/**
	 * Only level 1 taps lead anywhere: the same activity restarts at level 2 for the tapped code,
	 * carrying every extra it was given, and this instance is finished.
	 */
	private void goNext(String target, String sel_name){
		if(level == 1){ // 第一層才可以點選
			Intent intent = new Intent(getCont(), JobSel_single.class);
			Bundle bundle = new Bundle();
			bundle.putInt("level", 2);
			bundle.putString("target", target);
			bundle.putString("sel_name", sel_name);
			bundle.putBoolean("is_parttime", is_parttime);
			bundle.putString("maptree_type", maptree_type);
			bundle.putBoolean("search_up", search_up);
			bundle.putString("keyword", keyword);
			bundle.putString("jobs_", jobs_);
			bundle.putString("jobs", jobs);
			bundle.putString("jobNames", jobNames);
			bundle.putString("title", title);
			bundle.putInt("x",x);
			bundle.putInt("y",y);
			bundle.putString("part", part);
			bundle.putInt("maxsel", maxsel);
			bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
			bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
			bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);

			bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
			bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);

			bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
			bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

			bundle.putSerializable("whereLoc_01", whereLoc_01);
			bundle.putSerializable("whereLoc_02", whereLoc_02);

			bundle.putString("KEYTYPE", keyType);
			bundle.putInt("BACK_ACT", getLayout());
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			pageChange(2);
		}
	}
	
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
    	@Override
    	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// 職務類別且只可選1個時為單選，直接回傳
			if((("職務類別").equals(title))&&maxsel==1){
				setPreferences("resumeMenu", "tmp_new_x", x+"");
				setPreferences("resumeMenu", "tmp_new_y", y+"");
				setPreferences("resumeMenu", "tmp_new_val", iKeys[position]);
				setPreferences("resumeMenu", "tmp_new_text", iValues[position].replace("　", ""));
				finish();
			}else{
				// Otherwise the tap toggles a pick, after which the adapter's totalKey and
				// totalSelected are reset.
				multiSelChk(v, position);
				myBaseAdap.totalKey = "";
				myBaseAdap.totalSelected = false;
			}
    	}
    };

	/**
	 * @param v
	 * @param position
	 * 多選判斷
	 */
	private void multiSelChk(View v, int position){
        // The new state is the opposite of the row's current checkbox. It is written to the
        // adapter before the counting below, and selectAll relies on that when it counts checked
        // rows.
        boolean currChecked = true;
		ViewHolder holder = (ViewHolder)v.getTag();

		if(holder.cb.isChecked()) currChecked = false;

		myBaseAdap.isSelected.put(position, currChecked);

		String key = iKeys[position];
		// Names are stored without the full-width indent so they match the names selectAll
		// removes.
		String value = iValues[position].replaceAll("　","");

		// 後三碼為000的項目不計入已選
		if(!("000").equals(key.substring(7))||selCount>=maxsel){
			if(selCount < maxsel){
				if(currChecked){ // 要勾選
					selCount += 1;
					tmpSelected.add(key);
					tmpSelected_n.add(value);
				}else{
					tmpSelected.remove(key);
					tmpSelected_n.remove(value);
					// If the group's header was checked, firstItemChk has already cleared the
					// whole group and lowered the count by one, so it is not lowered again here.
					if(!firstItemChk(key,value)) selCount -= 1;
				}
			}else{
				if(!currChecked){
					tmpSelected.remove(key);
					tmpSelected_n.remove(value);
					if(!firstItemChk(key,value)) selCount -= 1;
				} else {
					showToast("選項已選滿");
				}
			}
		}else{
			// A group's "000" row picks or clears the whole group.
			selectAll(key, value, currChecked);
		}
        // After every toggle the header count, preferences and row checks are refreshed in that
        // order; saveSelected also reloads the adapter's selected codes.
        subTitleReplace();
        saveSelected();
        myBaseAdap.notifyDataSetChanged();
    }

	/**
	 * @param key,value
	 * @return boolean 同組第一個項目是否已選；已選時取消該組全選
	 */
	private boolean firstItemChk(String key,String value){
		boolean firstIsSelected = false;
		try{
			firstIsSelected = myBaseAdap.isSelected.get(itemChks.get(key.substring(0,7)+"000"));

			if(firstIsSelected){ //先前有點選第一個
				selectAll(key, value, false);
			}
		}
		catch (NullPointerException e){}
		catch (Exception e){}

		return firstIsSelected;
	}

	/**
	 * @param key,value,selected
	 * @return void  全選與取消全選之動作
	 */
	private void selectAll(String key, String value, boolean selected) {
		// Gathers every row whose code shares the first 7 characters with key, removes them all
		// from the working lists, counts how many were checked, then sets them all to the
		// requested state; the header code alone then stands for the group.
		StringBuilder rmKeys = new StringBuilder();

		setPreferences("parttime", "isSelAll", String.valueOf(selected));
		getPreferencesString("parttime", "isSelAll");
		Iterator<String> it = itemChks.keySet().iterator();
		String tmpKey;

		while(it.hasNext()){
			tmpKey = it.next();
			if(tmpKey.substring(0, 7).equals(key.substring(0, 7))){
				rmKeys.append(tmpKey).append(",");
			}
		}

		// Drops the trailing comma before splitting.
		String[] rmKeyAry = rmKeys.replace(rmKeys.lastIndexOf(","),rmKeys.lastIndexOf(",")+1,"").toString().split(",");
		Arrays.sort(rmKeyAry);
		String tmpValue;
		int hasSelected = 0;

		for(String idx : rmKeyAry){
			tmpValue = iValues[itemChks.get(idx)].replaceAll("　","");
			tmpSelected.remove(idx);
			tmpSelected_n.remove(tmpValue);
			if(myBaseAdap.isSelected.get(itemChks.get(idx))){
				hasSelected++;
			}
			myBaseAdap.isSelected.put(itemChks.get(idx), selected);
		}

		// The net change is 2 minus hasSelected, and hasSelected already includes the header
		// checked by multiSelChk. Example: header plus two checked children gives 3, so a count of
		// 2 becomes 1; a group with nothing else checked gives 1, so the count rises by one.
		if(selected){
			tmpSelected.add(key);
			tmpSelected_n.add(value);
			selCount += 1;
			selCount -= hasSelected-1;
		}else{
			tmpSelected.remove(key);
			tmpSelected_n.remove(value);
			// Clearing a group lowers the count by one, never below zero.
			if(selCount - 1>=0){
				selCount -= 1;
			}
		}
	}
	
	/**
	 * Joins codes with "/" and names with ",", the separators selectedCount splits on, and stores
	 * them along with the position x and y.
	 */
	private void saveSelected() {
		

		String aldSelect = "";
		if(tmpSelected.size() > 0) {
			aldSelect = implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}

		String aldSelect_n = "";
		if(tmpSelected_n.size() > 0){
			aldSelect_n = implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
		}

		setPreferences("selected", "jobs", aldSelect);
		setPreferences("selected", "jobNames", aldSelect_n);
		setPreferences("resumeMenu", "tmp_new_x", x+"");
		setPreferences("resumeMenu", "tmp_new_y", y+"");
		selectedReSet();
	}
	
	/**
	 * Restores the selection the screen was opened with: jobs_ "0" clears the stored picks, any
	 * other value writes back the incoming jobs and jobNames. A null jobs_ skips the restore but
	 * the screen still closes.
	 */
	private void goBack() {
		try
		{
			if(jobs_.equals("0")){
				setPreferences("selected", "jobs", "");
				setPreferences("selected", "jobNames", "");
			}else{
				setPreferences("selected", "jobs", jobs);
				setPreferences("selected", "jobNames", jobNames);
			}

		}
		catch (NullPointerException e){}
		finish();
		pageChange(20);
	}

	/**
	 * Returns from level 2 by restarting at level 1 with the same extras; the stored picks are
	 * left as they are, so choices made here persist. The keyword extra is taken from keyWord.
	 */
	private void goBack(boolean preLevel) {
		Intent intent = new Intent(getCont(), JobSel_single.class);
		Bundle bundle = new Bundle();
		bundle.putInt("level", 1);
		bundle.putString("sel_name", "");
		bundle.putBoolean("search_up", search_up);
		bundle.putBoolean("is_parttime", is_parttime);
		bundle.putString("maptree_type", maptree_type);
		bundle.putString("KEYTYPE", String.valueOf(keyType));
		bundle.putString("keyword", keyWord);
		bundle.putString("jobs_", jobs_);
		bundle.putString("jobs", jobs);
		bundle.putString("jobNames", jobNames);
		bundle.putString("title", title);
		bundle.putInt("x",x);
		bundle.putInt("y",y);
		bundle.putString("part", part);
		bundle.putInt("maxsel", maxsel);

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
		finish();
		pageChange(1);	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { //執行返回鍵
    	// The back key follows the same routes as the back button, by level, and is always
    	// consumed; other keys go to the default handling.
    	boolean rsBool = true;
    	if (keyCode==KeyEvent.KEYCODE_BACK){ // 點下 Back Key
    		switch(level){
	    		case 2:
	    			goBack(true); // BackKey
	    			break;
	    		default:
	    			goBack(); // BackKey
	    			break;
    		}
        } else {
        	rsBool = super.onKeyDown(keyCode, event);
        }
    	return rsBool;
    }
	
	private View.OnClickListener btn_save = new View.OnClickListener(){  
	    @Override
		public void onClick(View arg0) {
	    	// Accepting passes the stored codes with "/" turned into ",", plus the comma-joined
	    	// names, to saveResumeTmp along with x, y and part, then closes.
	    	String val_back = getPreferencesString("selected", "jobs").replace("/", ",");
			String text_back = getPreferencesString("selected", "jobNames");
			
	    	saveResumeTmp(x, y, part, val_back, text_back);
	    	finish();
			pageChange(20);
	    }  
	};
	/**
	 * Reloads the adapter's selected codes from preferences so row checks match what was just
	 * saved, and resets the parttime isSelAll flag that selectAll sets.
	 */
	private void selectedReSet() {
		selected = getPreferencesString("selected", "jobs").split("/");
		myBaseAdap.setSelected(selected);
		setPreferences("parttime", "isSelAll", "false");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// keyWord is reread from the intent's keyword extra each time the screen resumes;
		// goBack(true) forwards this value.
		keyWord = getIntent().getStringExtra("keyword");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyWord);
	}
}
