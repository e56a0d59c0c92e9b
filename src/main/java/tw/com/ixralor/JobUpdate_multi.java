/*
 * Shows the options from postday.json (or the cached "postdaylist" preference when the file is
 * empty) as a multi-select list, and keeps the user's choice in the "selected" preferences. Each
 * row tap goes through multiSelChk, which updates the parallel in-memory lists
 * tmpSelected/tmpSelected_n and the count selCount, writes them back with saveSelected, and
 * refreshes the adapter from preferences. Row positions tie everything together: iKeys, iValues
 * and itemChks are all built from the sorted items list in the same order as the ListView rows.
 * The accept button and the back actions open Search or Parttime depending on searchType, passing
 * along the location maps and keyword.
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

public class JobUpdate_multi extends AppPublic {
	//檔案名稱
	private String fileName = "postday.json";
	/**
	 * Raw JSON object whose keys become row ids and whose values become row names.
	 */
	private String json;
	private String keyWord;
	/**
	 * A searchType of "job" routes save and back to Search; any other value, including null,
	 * routes to Parttime.
	 */
	private String keyType, searchType; //Key 類型
	/**
	 * Read from extras with getInt, so it becomes 0 when the extra is absent.
	 */
	private int level = 1; //第幾階
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();	
	//從上層傳下來的值的設定
	private String sel_code="";
	private String sel_name="";
	private int selCount = 0;	//記數選了幾個
	/**
	 * Keys read from the "postdays" preference and split on "/"; handed to the adapter so it can
	 * mark checked rows.
	 */
	private String[] selected = null; //已選取的項目
	private String[] selected_n = null;
	/**
	 * Parallel lists of selected ids and names: index i of one matches index i of the other, and
	 * saveSelected joins them into the two preferences.
	 */
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>();
	private ListView listV;
	private MySimpleAdapter myAdap;	
	private MyBaseAdapter myBaseAdap;	
	private HashMap<String,String> whereLoc_01;
	private HashMap<String,String> whereLoc_02;
	private String subTitle = "";
	private TextView txtv_selTitle;
	/**
	 * iKeys and iValues hold the id and name for each row position, in sorted order.
	 */
	private String[] iKeys;
	private String[] iValues;
	/**
	 * Maps a row id to its row position, so an id can be turned into an index for iValues and the
	 * adapter's isSelected map.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//內容
		setContView(R.layout.act_vacation_multi, getIntent());

		//初始化
		init();
		
	}
	


	private void init(){
		myAdap = null;
		listV = (ListView)findViewById(R.id.list_Job);
		//儲存設定按鈕文案 R.string.btn_accept
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);
		//我已選擇的按鈕
		((LinearLayout)findViewById(R.id.alreadySelect)).setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				setPreferences("selected", "postdays", "");
				setPreferences("selected", "postdayNames", "");
				tmpSelected.clear();
				tmpSelected_n.clear();
				// The lists are cleared first because selectedCount appends to them; rerunning
				// init then rebuilds the list with nothing selected.
				init();
			}
		});
		//初始化HashMap若不為空帶進待用的抬頭資訊
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		//抓取已選定的個數
		selectedCount();
		//副標資訊
		subTitle = this.getResources().getString(R.string.txtv_job_update_sel);
		//副標設定
		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		//副標替換
		subTitleReplace();		

		showLoading(getCont(), R.string.alt_loading);
		
		Bundle extras = getIntent().getExtras();
		// Without extras, nothing is loaded and the list stays empty; only the loading indicator
		// is closed.
		if(extras != null){
			searchType = extras.getString("searchType");
			keyType = extras.getString("KEYTYPE");
			level = extras.getInt("level");
			sel_code = extras.getString("target");
			sel_name = extras.getString("sel_name");
			//開放-1位置選擇
			if( extras.getSerializable("whereLoc_01") != null)
				whereLoc_01 = (HashMap<String, String>) extras.getSerializable("whereLoc_01");
			//開放-2位置選擇
			if( extras.getSerializable("whereLoc_02") != null)
				whereLoc_02 = (HashMap<String, String>) extras.getSerializable("whereLoc_02");
			
			if(!"".equals(sel_name))
			{
				txtv_title.setText(sel_name);
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); //經過檢視文案的長度設定該設定
			}
			else
				txtv_title.setText(R.string.tit_job_update_select);

			json = getJson();
			if(json.equals(""))
			{	//從資料夾內抓不到東西時，改從快取讀取
				json = getPreferencesString("search", "postdaylist");
			}
			getList(keyType);
		}else{
			closeLoading();
		}
	}
	//抓取已選定的個數
	private void selectedCount(){
		String postdays = getPreferencesString("selected", "postdays");
		String postdayNames = getPreferencesString("selected", "postdayNames");
		// The names string must split into at least as many parts as the keys string, since both
		// arrays are read with the same index. For example, "A/B" with "a,b" gives selCount 2 and
		// fills both lists in matching order.
		selected = postdays.split("/");
		if(!"".equals(postdays)){
			selCount = selected.length; //"/"底下如果有空值時，會被取消，所以個數應該以 / 號為依歸。
			selected_n = postdayNames.split(",");
			for(int i=0; i<selCount ;i++){
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);				
			}	
		}else{
			selCount = 0;
		}
	}
	//副標資訊替換
	private void subTitleReplace(){
		// The "[X]" placeholder in the subtitle resource is replaced by the current count, so 3
		// selections put "3" in its place.
		String tmpSub = subTitle.replace("[X]", String.valueOf(selCount));
		txtv_selTitle.setText(tmpSub);
	}	
	
	private String getJson(){
		
		return getFileLocalhost(fileName);	

	}
	
	private void getList(String keyType){
		String keyTypeTmp = "";
		if(level==2){

			keyTypeTmp = "sub_"+keyType;
			
		}
		// Items are cleared before parsing, so a JSON parse failure leaves an empty list rather
		// than stale rows.
		items.clear();
		
		if(level != 2){
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {	
					goBack();
				}
			});				
		}else{
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});	
		}

		try {
			JSONObject rObj = new JSONObject(json);
			Iterator<?> itm = rObj.keys(); 
			while(itm.hasNext()) { 
				String key = (String) itm.next(); 
				String value = rObj.optString(key); 			
				Map<String, String> item = new HashMap<String, String>();
				item.put("id", key);
				item.put("name", value);
				items.add(item);
		    } 
			//排序
			items = jsonSort(items);			
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e1){
			e1.printStackTrace();
		}
		int cnt = 0; 
    	for( Map<String, String> i : items){         
    		cnt++; 
        }
        iKeys = new String[cnt];
        iValues = new String[cnt];
        int i = 0;
        Iterator<Map<String, String>> iter = items.iterator();
        while(iter.hasNext()) {
        Map<String,String> m = iter.next();
            iKeys[i] = (String)m.get("id"); 
            iValues[i] = (String)m.get("name");
            ((Map)itemChks).put(m.get("id"), i);
            i++;
        }
		//產生 ListView 所呈現的結果
		genListView(level);		
	}
	
	//產生 ListView看來所呈現的結果
	private void genListView(int level){
		closeLoading();
		String[] from = new String[]{"name"};
		int[] to = new int[]{R.id.txtv_itemTitle};
		
		// The list is hidden while the new adapter is attached and then shown again.
		listV.setVisibility(View.GONE);
		
		//點選事件
		AdapterView.OnItemClickListener selItem = onSubItemSel;
		
		myBaseAdap = new MyBaseAdapter(
    			getCont(),
				items, 
				R.layout.item_1row_multi, 
				from, 
				new int[]{R.id.item_tv},
				selected);
		//ListView設定(點選事件+由哪個Adapter來Show)
		listV.setOnItemClickListener(selItem);
		listV.setAdapter(myBaseAdap);
		listV.setVisibility(View.VISIBLE);		
	}	
	//第一階點選事件
	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int arg2,
				long arg3) {
			multiSelChk(view,arg2);
		}
	};
	//第二階點選事件
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int arg2,
				long arg3) {
			multiSelChk(view, arg2);
			//全選狀態歸零(設定 MyBaseAdapter.java)
			myBaseAdap.totalKey = "";
			myBaseAdap.totalSelected = false;
		}
	};
	
	//按鈕儲存動作
	private View.OnClickListener btn_save = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {

			if("job".equals(searchType))
			{

					Intent intent=new Intent(getCont(), Search.class);
					Bundle bund = new Bundle();
		    		bund.putString("postdays", getPreferencesString("selected", "postdays"));
		    		bund.putString("postdayNames", getPreferencesString("selected", "postdayNames"));
		    		bund.putBoolean("search_up", true);
		    		bund.putSerializable("whereLoc_01", whereLoc_01);
		    		bund.putSerializable("whereLoc_02", whereLoc_02);
		    		bund.putString("keyword", keyWord);						
					intent.putExtras(bund);
					startActivity(intent);
		    		
			}
			else
			{

					Intent intent=new Intent(getCont(), Parttime.class);
					Bundle bund = new Bundle();
		    		bund.putString("postdays", getPreferencesString("selected", "postdays"));
		    		bund.putString("postdayNames", getPreferencesString("selected", "postdayNames"));
		    		bund.putBoolean("search_up", true);
		    		bund.putSerializable("whereLoc_01", whereLoc_01);
		    		bund.putSerializable("whereLoc_02", whereLoc_02);
		    		bund.putString("keyword", keyWord);						
					intent.putExtras(bund);
					startActivity(intent);
					
					
			}
			finish();
			pageChange(20);
		}
	}; 
	
	//多點選設定判斷
	private void multiSelChk(View view, int pos){
		String key;
		String name;
		boolean chkB;
		boolean parOB;		
		// The new state is the opposite of what the checkbox shows now, so chkB is the state after
		// this tap.
		chkB = ((ViewHolder) view.getTag()).cb.isChecked() ? false : true;
		//選取狀態記錄(畫面上的顯示)
		myBaseAdap.isSelected.put(pos, chkB);		 	 
		//暫存被選取的資料(記憶體)
		key = iKeys[pos];
		// Full-width spaces are stripped so the stored name matches the one later removed from
		// tmpSelected_n.
		name = (iValues[pos]).replaceAll("　", "");
		// With nothing counted yet, checking adds the item and increments the count. Unchecking
		// removes it, and the count drops only if the group parent was not checked; in that case
		// selectAll already adjusted it.
		if (selCount < 1) // 如果沒被選定
		{	/*
			 * 如果沒被選定，有兩種狀況 1.已被點選 2.之前沒被點選 所以假設已被點選，再次被點選的時候，先確認這一個選項不被點選
			 * 若在Key的位數中確定是主類別，全部將內容物放入後再一起處理，否則只是加一減一即可。
			 */
			if (chkB) 
			{// 已被勾選
				selCount++;
				tmpSelected.add(key);
				tmpSelected_n.add(name);
			}
			else 
			{// 已經不被勾選
				tmpSelected.remove(key);
				tmpSelected_n.remove(name);
				// 確認為主類別與否來全選
				parOB = firstItemChk(key, name);
				if(!parOB)
				{
					selCount--;
				}
				
			}
		}
		else// 若有選定
		{
			// When something is already selected, unchecking follows the same rule as above.
			// Checking instead replaces the whole stored selection with this one item and leaves
			// selCount unchanged. For example, with A stored, checking B saves only "B" with a
			// count of 1.
			if (!chkB) // 若取消勾選
			{
				tmpSelected.remove(key);
				tmpSelected_n.remove(name);
				// 確認為主類別與否來全選
				parOB = firstItemChk(key, name);

				if(!parOB) {
					selCount--;
				} 
			}
			else // 否則是更換選項
			{
				tmpSelected.clear();
				tmpSelected_n.clear();
				tmpSelected.add(key);
				tmpSelected_n.add(name);
			}
		}
		// 副標資訊替換
		subTitleReplace();		
		// Saving reloads the selected keys from preferences into the adapter, so rows not in the
		// saved lists appear unchecked after the refresh.
		saveSelected();
		myBaseAdap.notifyDataSetChanged();		
	}	
	
	//第一項點選設定判斷
	private boolean firstItemChk(String key, String name){

		// Ids shorter than 7 characters have no group parent. For longer ids, the parent id is the
		// first 7 characters plus "000", e.g. "1234567089" gives "1234567000". That parent id is
		// expected to be present in itemChks.
		if(key.length()<7)
		{
			return false;
		}
		String tmpAry = key.substring(0, 7)+"000"; 
		boolean tmpParent = false;
		tmpParent = (myBaseAdap.isSelected.get((int)itemChks.get(tmpAry)));
		if(tmpParent){
			// When the parent is checked, the whole group is unchecked and removed from the stored
			// lists.
			selectAll(key, name,false);
		}
		return tmpParent;		
	}		
	//多點選自動
	private void selectAll(String key, String name ,boolean autoSel){
		StringBuilder sBU = new StringBuilder();
		// Collects every id that shares the first 7 characters with key, including key itself.
		// This assumes every id in itemChks is at least 7 characters long.
		for(String ikey : ((Map<String, Integer>)itemChks).keySet()){
			if(ikey.substring(0, 7).equals(key.substring(0, 7))){
				sBU.append(ikey);sBU.append(",");
			}
		}
		sBU.replace(sBU.lastIndexOf(","), (sBU.lastIndexOf(",")+1), "");
		String[] keySet = sBU.toString().split(",");
		Arrays.sort(keySet);
		String tmpName;
		String tmpKey;
		int cnt = 0;
		for(String sSet : keySet){
			tmpKey = sSet;
			tmpName = (iValues[(int)itemChks.get(tmpKey)]).replaceAll("　", "");
			tmpSelected.remove(tmpKey);
			tmpSelected_n.remove(tmpName);
			// cnt counts how many group members were checked before their state is overwritten
			// with autoSel.
			if((myBaseAdap.isSelected.get(itemChks.get(tmpKey)))){
				cnt++;
			}
			myBaseAdap.isSelected.put(itemChks.get(tmpKey), autoSel);
		}
		if(autoSel){
			tmpSelected.add(key);
			tmpSelected_n.add(name);
			selCount++;		//副標需要跟著變
			// Net effect is selCount + 2 - cnt. For example, 3 checked members and a count of 5
			// give 5 + 1 - 2 = 4.
			selCount -= (cnt - 1);
		}else{  //全域變數的副標和並存資料是每次都會跟著變的
			tmpSelected.remove(key);
			tmpSelected_n.remove(name);
			// The count is kept from going below zero.
			if(selCount-1 >= 0){
				selCount--;
			}
		}
	}	
	
	//儲存已選取的項目
	private void saveSelected(){
		String postdays;
		String postdayNames;
		// Ids are joined with "/" and names with ","; an empty list stores "", which selectedCount
		// treats as no selection.
		if(tmpSelected.size()>0)
			postdays = implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		else
			postdays = "";
		if(tmpSelected_n.size()>0)
			postdayNames = implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
		else
			postdayNames = "";
		
		setPreferences("selected", "postdays", postdays);
		setPreferences("selected", "postdayNames", postdayNames);
		//checked reset
		selectedReSet();
	}
	//回返回上頁
	private void goBack(){

		
		if("job".equals(searchType))
		{
				
			// Only the "job" route clears the stored selection when going back; the Parttime route
			// keeps it. Neither route passes the selection in the bundle.
			setPreferences("selected", "postdays", "");
			setPreferences("selected", "postdayNames", "");
			
			Intent intent=new Intent(getCont(), Search.class);
			Bundle bund = new Bundle();
			bund.putBoolean("search_up", true);
    		bund.putSerializable("whereLoc_01", whereLoc_01);
    		bund.putSerializable("whereLoc_02", whereLoc_02);	
    		bund.putString("keyword", keyWord);						
    		intent.putExtras(bund);
    		startActivity(intent);
				
		}
		else
		{

				Intent intent=new Intent(getCont(), Parttime.class);
				Bundle bund = new Bundle();
				bund.putBoolean("search_up", true);
	    		bund.putSerializable("whereLoc_01", whereLoc_01);
	    		bund.putSerializable("whereLoc_02", whereLoc_02);
	    		bund.putString("keyword", keyWord);						
				intent.putExtras(bund);
				startActivity(intent);
				
				
		}
		finish(); 
		pageChange(20);  
	}	
    
	//changePage 的返回鍵事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is consumed and takes the same route as the back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) { //按下返回鍵)

			goBack();
			return true;
		}
	    return super.onKeyDown(keyCode, event);
	}	
	
	//checked reset
	private void selectedReSet(){
		selected = getPreferencesString("selected", "postdays").split("/");
		myBaseAdap.setSelected(selected);
	}	
		

	
	@Override
	protected void onResume() {
		super.onResume();
		// The keyword is re-read from the launching intent on every resume; the save and back
		// actions forward it.
		keyWord = getIntent().getExtras().getString("keyword");
	}	
	

	@Override
	protected void onPause() {
		super.onPause();
		Bundle bundle = new Bundle();

		bundle.putString("keyword", keyWord);						

	}


}
