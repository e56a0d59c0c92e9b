/*
 * An Android activity that lets the user pick one location from a two-level tree of area codes,
 * parsed from JSON that comes from a local file or, if that is empty, a stored preference. At
 * level 1 it lists the children of node "3001". Tapping one restarts this same activity at level 2
 * with that code, and the level-1 instance finishes. Level 2 lists the sub-areas of the chosen
 * code, and a tap saves the code and a combined label through saveResumeTmp. Every restart copies
 * the bundle state forward (filter maps, x/y, part, value_resume) so that nothing is lost between
 * instances.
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

import tw.com.ixralor.utils.MyBaseAdapterLocSel_0;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_1;

public class LocSel_single extends AppPublic {
	
	private String json ;
	/**
	 * Local file name handed to getFileLocalhost by getJson.
	 */
	private String fileName="location.json";
	
	/**
	 * Rows for the list adapter. Each map holds the string values "key", "title", "sort" and
	 * "selected" ("true"/"false"). getList clears it before rebuilding.
	 */
	private List<Map<String,String>> items = new ArrayList<Map<String,String>>();
	/**
	 * 1 shows the top areas, 2 shows the sub-areas of sel_code. Read from the bundle and also used
	 * to choose which adapter exists.
	 */
	private int level=1;
	/**
	 * Code of the level-1 area chosen. At level 2 only its first 7 characters are used to find the
	 * sub-list, so it must be at least 7 long.
	 */
	private String sel_code="";
	private String sel_name="";
	
	private int selCount = 0;
	private String [] selected = null;
	private String [] selected_n = null;
	private List<String> tmpSelected = new ArrayList<String>();
	private List<String> tmpSelected_n = new ArrayList<String>(); 
	
	private String subTitle="";
	
	private Boolean search_up;
	private String keyType;
	private String maptree_type;
	private String keyword;
	private String key;
	private String key2;
	private Boolean is_parttime=false;
	/**
	 * Passed unchanged through every restart and finally to saveResumeTmp.
	 */
	private int x;
	private int y;
	private int count=0;
	private int maxsel;
	private List<Map<String,String>> tempItems;
	
	//data exchange
	private String title;
	private String part;
	/**
	 * Code chosen earlier. It must be non-null, since init splits it, and getList compares it with
	 * row keys to pre-mark a row.
	 */
	private String value_resume;
	private String [] ss;
	
	/**
	 * Opaque filter maps. This class only reads them from the bundle and writes them into the next
	 * one.
	 */
	private HashMap<String, String> whereMaptree_01_01 ;
	private HashMap<String, String> whereMaptree_01_02 ;
	private HashMap<String, String> whereMaptree_01_03 ;
	private HashMap<String, String> whereMaptree_02_01 ;
	private HashMap<String, String> whereMaptree_02_02 ;
	private HashMap<String, String> whereMaptree_03_01 ;
	private HashMap<String, String> whereMaptree_03_02 ;
	/**
	 * Selection maps keyed by area code. At level 2, whereLoc_02 decides which rows start as
	 * selected.
	 */
	private HashMap<String, String> whereLoc_01;  //區域id
	private HashMap<String, String> whereLoc_02; //地區id
	
	/**
	 * Set in init to the same map objects as whereLoc_01/02, not copies, so clearing one also
	 * clears these.
	 */
	private HashMap<String, String> whereLoc_01_tmp;  //區域id
	private HashMap<String, String> whereLoc_02_tmp; //地區id
	
	private TextView already_sel;
	private MyBaseAdapterLocSel_0 myAdap;
	private MyBaseAdapterLocSel_1 myBaseAdap;
	private ListView listV;
	/**
	 * Kept parallel to items: index i holds row i's key and title, so a click position indexes
	 * both arrays.
	 */
	private String [] iKeys;
	private String [] iValues;
	private String keyWord;
	
	private String loc01_tmp;
	private String loc02_tmp;
	
	// 儲存目前選擇並清除畫面上的選取狀態
	private View.OnClickListener btn_save = new View.OnClickListener() {
		// Only the adapter for the current level is reset, because the other adapter field is
		// never created in this instance. Both branches need iKeys to have been filled by getList.
		@Override
		public void onClick(View v) {
			// Keeps a copy of the current locsel values under the _tmp keys, which the no-argument
			// goBack later copies back.
			setPreferences("client","locsel_tmp",getPreferencesString("client", "locsel"));
			setPreferences("client","locsel_n_tmp",getPreferencesString("client", "locsel_n"));
			whereLoc_01.clear();
			whereLoc_02.clear();
			if( level == 2 ) {
				for (int i = 0; i < iKeys.length; i++) {
					myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false ); 
				}
				myBaseAdap.notifyDataSetChanged();
			}
			
			if( level == 1 ){
				for (int i = 0; i < iKeys.length; i++) {
					myAdap.isSelected.put(String.valueOf(iKeys[i]), false ); 
				}
				myAdap.notifyDataSetChanged();
			}
			// Finishes before the page transition so this picker does not stay on the back stack.
			finish();
			pageChange(20);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before init, which looks up views by id.
		setContView(R.layout.act_loc_sel_single,getIntent());
		keyWord = (String)this.getIntent().getExtras().getString("keyWord");

		init();
	}
	private TextView txtv_selTitle;
	private void init() {
		already_sel = (TextView)findViewById(R.id.already_sel);
		listV = (ListView) findViewById(R.id.list_Loc);
		// The spinner shown here is closed either in genListView or in the else branch when there
		// is no bundle.
		showLoading(getCont(), R.string.alt_loading);
		subTitle = getResources().getString(R.string.txtv_location_sel);

		txtv_selTitle=(TextView)findViewById(R.id.txtv_selTitle);

		Bundle bundle = this.getIntent().getExtras();
		whereMaptree_01_01 = new HashMap<String, String>();
		whereMaptree_01_02 = new HashMap<String, String>();
		whereMaptree_01_03 = new HashMap<String, String>();
		whereMaptree_02_01 = new HashMap<String, String>();
		whereMaptree_02_02 = new HashMap<String, String>();
		whereMaptree_03_01 = new HashMap<String, String>();
		whereMaptree_03_02 = new HashMap<String, String>();
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		
		// Without extras no list is built and the screen stays empty.
		if(bundle != null)
		{
			keyType=bundle.getString("KEYTYPE");
			level=bundle.getInt("level");
			sel_code=bundle.getString("sel_code");
			sel_name=bundle.getString("sel_name");
			search_up=bundle.getBoolean("search_up");
			is_parttime=bundle.getBoolean("is_parttime");
			maptree_type=bundle.getString("maptree_type");

			keyword=bundle.getString("keyword");

			//傳值座標
			x=bundle.getInt("x");
			y=bundle.getInt("y");

			//max select
			maxsel=bundle.getInt("maxsel");

			//data exchange
			title=bundle.getString("title");
			part=bundle.getString("part");
			value_resume=bundle.getString("value_resume");

			(this).count =value_resume.split("\\,").length;

			// A map is replaced only when the bundle carries it. Otherwise it keeps the empty map
			// created above, so the later put calls never store null.
			if( (HashMap<String, String>)bundle.getSerializable("whereMaptree_01_01") != null )
				whereMaptree_01_01=(HashMap<String, String>)bundle.getSerializable("whereMaptree_01_01");
			if( (HashMap<String, String>)bundle.getSerializable("whereMaptree_01_02") != null )
				whereMaptree_01_02=(HashMap<String, String>)bundle.getSerializable("whereMaptree_01_02");
			if( (HashMap<String, String>)bundle.getSerializable("whereMaptree_01_03") != null )
				whereMaptree_01_03=(HashMap<String, String>)bundle.getSerializable("whereMaptree_01_03");
			if( (HashMap<String, String>)bundle.getSerializable("whereMaptree_02_01") != null )
				whereMaptree_02_01=(HashMap<String, String>)bundle.getSerializable("whereMaptree_02_01");
			if( (HashMap<String, String>)bundle.getSerializable("whereMaptree_02_02") != null )
				whereMaptree_02_02=(HashMap<String, String>)bundle.getSerializable("whereMaptree_02_02");
			if( (HashMap<String, String>)bundle.getSerializable("whereMaptree_03_01") != null )
				whereMaptree_03_01=(HashMap<String, String>)bundle.getSerializable("whereMaptree_03_01");
			if( (HashMap<String, String>)bundle.getSerializable("whereMaptree_03_02") != null )
				whereMaptree_03_02=(HashMap<String, String>)bundle.getSerializable("whereMaptree_03_02");
		    
			if( (HashMap<String, String>)bundle.getSerializable("whereLoc_01") != null )
				whereLoc_01=(HashMap<String, String>)bundle.getSerializable("whereLoc_01");
			if( (HashMap<String, String>)bundle.getSerializable("whereLoc_02") != null )
				whereLoc_02=(HashMap<String, String>)bundle.getSerializable("whereLoc_02");
			
		    // Aliases the maps rather than copying them, so any later clear() shows through both
		    // names.
		    whereLoc_01_tmp = whereLoc_01;
		    whereLoc_02_tmp = whereLoc_02;
    		
			// getJson must return a non-null string here. An empty string triggers the fallback to
			// the "search"/"locationlist" preference.
			json=getJson()	;
			if(json.equals(""))
				json=getPreferencesString("search", "locationlist");

			getList();
		}else{
			closeLoading();
		}

		//改變標題文字
		subTitleReplace();
		
		((LinearLayout) findViewById(R.id.alreadySelect)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				whereLoc_01.clear();
				whereLoc_02.clear();
				if( level == 2 ) {
					for (int i = 0; i < iKeys.length; i++) {
						myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false ); 
					}
					//重新設定Adapter來更新ListView
					myBaseAdap.notifyDataSetChanged();
				}
				
				if( level == 1 ){
					for (int i = 0; i < iKeys.length; i++) {
						myAdap.isSelected.put(String.valueOf(iKeys[i]), false ); 
					}
					//重新設定Adapter來更新ListView
					myAdap.notifyDataSetChanged();
				}
				
				//改變標題文字
				subTitleReplace();
			}

		});
		
	}
	
	private void subTitleReplace(){
		txtv_selTitle.setText("請選擇"+title);
	}

	private String getJson()
	{
	    return getFileLocalhost(fileName);
	}	
	
	/**
	 * Walks root → "3001" → "list". Each child there has "title", "sort" and, at level 2, a nested
	 * "list" of sub-areas. Only JSONException is caught, so a missing node (optJSONObject returns
	 * null) or a short code string fails outside this handler.
	 */
	private void getList()
	{
		String title="";
		
		items.clear();
		try
		{
			JSONObject json_root = new JSONObject(this.json);
			JSONObject json_data = json_root.optJSONObject("3001");
			JSONObject json_cont = json_data.optJSONObject("list");
			Iterator key=json_cont.keys();
			if(level==2){
				// 隱藏登入按鈕
				btn_to_login.setVisibility(View.INVISIBLE);
				
				TextView txtv_base_title = (TextView)findViewById(R.id.txtv_base_title);
				//************************** 返回按鈕（返回上一頁）*************************************
				btn_back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {		
						goBack(1);
					} 
				}); 
				
				tempItems = new ArrayList<Map<String,String>>();
				
				// Selects the level-1 node by the first 7 characters of sel_code. For example,
				// "3001004" gives that node's sub-list.
				json_cont=json_cont.optJSONObject(sel_code.substring(0,7)).optJSONObject("list");
				
				// Code "3001024" does not use the JSON sub-list. It gets one row keyed "3001024"
				// and titled "全區", selected when whereLoc_02 contains "3001024" or the empty key.
				if( sel_code.equals("3001024") ){
					Map<String,String> map2 = new HashMap<String,String>();
					map2.put( "key", "3001024" );
					map2.put( "title", "全區" );
					map2.put( "sort", "0" );
					//加入開啟項目時選項的顯示(依照目前被選取的項目)
					Boolean bsel = false;

					if( whereLoc_02.get("3001024") != null )
						bsel = true;
					else if( whereLoc_02.get("") != null )
						bsel = true;
					
					map2.put( "selected", bsel.toString()	);
					tempItems.add(map2);
				}else{
					key=json_cont.keys();
					while(key.hasNext())
					{
						String k=key.next().toString();
						key2=k;
						// These four sub-area codes are skipped from the list.
						if("3001004002".equals(k) || "3001011001".equals(k) || "3001007001".equals(k) || "3001009001".equals(k)){
							//這些項目不在這邊顯示
							continue;
						}
						
						final JSONObject json_level3 = json_cont.optJSONObject(k);
						
						title=json_level3.optString("title");
						
						Map<String,String> map2 = new HashMap<String,String>();
						map2.put( "key", k );
						//全區顯示為所在的市
						if (title.equals("全區")){
							title = sel_name + " ";
							map2.put( "title", title );
						}else{
							map2.put( "title", title );
						}
						map2.put( "sort", json_level3.optString("sort"));
						
						Boolean bsel = false;
						
						// Row selection: with k = "3001004003", the row is marked when whereLoc_02
						// has "3001004001". It is also marked when k equals a non-empty
						// value_resume exactly.
						if(  whereLoc_02.get(k.substring(0,7)+"001") != null )
							bsel = true;
						else if (k.equals(value_resume) && !value_resume.equals(""))
							bsel = true;
							
						map2.put( "selected", bsel.toString() );
						tempItems.add(map2);
					}
				}
				// Level 2 is ordered by the "key" field, while level 1 below passes "sort".
				tempItems = jsonSort(tempItems, "key");
				items.addAll(tempItems);
				
				Iterator<Map<String,String>>ite=  items.iterator();
				
				
				// Both arrays are rebuilt from the sorted items, so array position matches list
				// position.
				int itemsSize = items.size();
				iKeys = new String[itemsSize];
				iValues = new String[itemsSize];
				
				int index=0;
				while( ite.hasNext() ){
					Map<String,String> tmp=ite.next();
					iKeys[index] = tmp.get("key");
					iValues[index] = tmp.get("title");
					index++;
				}
				
			}else{
				//************************** 返回按鈕（返回主功能頁）*************************************
				btn_back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) { 
						goBack();	
					} 
				});
				
				tempItems = new ArrayList<Map<String,String>>();
				
				while(key.hasNext())
				{
					String k=key.next().toString();
					
					final JSONObject json = json_cont.optJSONObject(k);
					title=json.optString("title");
					
					Map<String,String> map = new HashMap<String,String>();
					map.put( "key", k );
					map.put( "title", title );
					map.put( "sort", json.optString("sort") );
					
					Boolean bSel=false ;
					
					try{
						// The level-1 row matches the first 7 characters of value_resume. For
						// example, "3001004003" selects row "3001004". A value shorter than 7
						// throws, which leaves bSel false.
						bSel = (k.equals(value_resume.substring(0,7)) && !value_resume.equals("") ? true: false);
					}catch ( StringIndexOutOfBoundsException err){
						
					}
					
							
					map.put( "selected", bSel.toString());
					
					tempItems.add(map);
				}
				tempItems = jsonSort(tempItems, "sort");
				items.addAll(tempItems);
				
				Iterator<Map<String,String>> ite = items.iterator();
				
				int itemsSize = items.size();
				iKeys = new String[itemsSize];
				iValues = new String[itemsSize];
				
				int index=0;
				while( ite.hasNext() ){
					Map<String,String> tmp=ite.next();
					iKeys[index] = tmp.get("key");
					iValues[index] = tmp.get("title");
					index++;
				}
			}
				
		}catch(JSONException ex)
		{
			// On a parse error the exception is only printed, and genListView still runs with
			// whatever rows were added.
			ex.printStackTrace();
		}
		genListView(this.level);
	}	
	
	@SuppressWarnings("serial")
	private void genListView(int level)
	{
		// The list is hidden while its adapter and click handler are replaced, then shown again at
		// the end.
		closeLoading();
		listV.setVisibility(View.GONE);
		switch(level){
			// Level 2 uses MyBaseAdapterLocSel_1, and every other level uses
			// MyBaseAdapterLocSel_0.
			case 2:
				myBaseAdap = new MyBaseAdapterLocSel_1( 
						getCont()
						, items
						, R.layout.item_maptree_0
						, new String[]{ "key","title" } 
						, new int[]{ R.id.txtv_key, R.id.txtv_base_title} 
				);
				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					private String tmpCode;

					@Override
					public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
						// Stores the clicked code in the activity field key. iKeys is parallel to
						// items, so the position arg2 indexes it directly.
						key=String.valueOf(iKeys[arg2]);
						String value = ((TextView)v.findViewById(R.id.txtv_base_title)).getText().toString();
						
						tmpCode = key;
						// The stored label is the first row's title followed by the clicked row's
						// title. For "3001024", whose single synthetic row is "全區", sel_name is used
						// in place of the first row's title.
						value = (sel_code.equals("3001024") ? sel_name : iValues[0])+value;
							
						// Saves the chosen code and label at x/y under part, then closes the
						// picker.
						saveResumeTmp(x,y,part,tmpCode,value);
						finish();	
						
						myBaseAdap.notifyDataSetChanged();
						
						//改變標題文字
						subTitleReplace();
						
					}
					
				});
				
				listV.setAdapter(myBaseAdap);
				
				break;
			default:
				myAdap = new MyBaseAdapterLocSel_0( 
						getCont()
						, items
						, ss
						, R.layout.item_maptree_0
						, new String[]{ "key","title" } 
						, new int[]{ R.id.txtv_key, R.id.txtv_base_title} 
				);
				
				listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						// Takes the code and title of the clicked level-1 row. They become both
						// target_1 and sel_code/sel_name for the level-2 instance.
						String selK = iKeys[arg2];
						String selV = iValues[arg2];
						
						Intent intent=new Intent(getCont(),LocSel_single.class);
						Bundle b=new Bundle();
						
						b.putInt("level",2);
						b.putString( "target_1" , selK );
						b.putString( "target_1name", selV );
						b.putBoolean("search_up", search_up);
						b.putString("sel_name", selV);
						b.putString("sel_code", selK);
						b.putString("KEYTYPE", (String)keyType);
						b.putString("maptree_type", maptree_type);
						b.putString("keyword",  keyword);
						b.putBoolean("is_parttime", is_parttime);
						// This second put under "keyword" replaces the value stored above. The new
						// instance therefore receives keyWord, which onResume reads back.
						b.putString("keyword", keyWord); //來源頁面					
						b.putInt("BACK_ACT", getLayout());
						
						b.putInt("x", x);
						b.putInt("y", y);
						
						b.putString("layers","1");
						
						//data exchange
						b.putString("title", title);
						b.putString("part", part );
						
						b.putString("value_resume", value_resume);
						
						b.putInt( "maxsel" , maxsel );
						
						b.putSerializable("whereMaptree_01_01",whereMaptree_01_01);
						b.putSerializable("whereMaptree_01_02",whereMaptree_01_02);
						b.putSerializable("whereMaptree_01_03",whereMaptree_01_03);
						b.putSerializable("whereMaptree_02_01",whereMaptree_02_01);
						b.putSerializable("whereMaptree_02_02",whereMaptree_02_02);
						b.putSerializable("whereMaptree_03_01",whereMaptree_03_01);
						b.putSerializable("whereMaptree_03_02",whereMaptree_03_02);
						
						b.putSerializable("whereLoc_01",whereLoc_01);
						b.putSerializable("whereLoc_02",whereLoc_02);
						
						intent.putExtras(b);
						startActivity(intent);
						// Finishing after startActivity means back from level 2 re-creates level 1
						// through goBack(1) instead of returning to this instance.
						finish();
						pageChange(2);
					}
	    	    });
				
				listV.setAdapter(myAdap);
				break;
		}
		listV.setVisibility(View.VISIBLE);
				
		
	}	
	
	/**
	 * Copies the _tmp preference values, which btn_save fills, back into locsel/locsel_n before
	 * leaving the picker.
	 */
	private void goBack() {
		setPreferences("client","locsel",getPreferencesString("client", "locsel_tmp"));
		setPreferences("client","locsel_n",getPreferencesString("client", "locsel_n_tmp"));
		finish();
		pageChange(20);
	}
	
	/**
	 * Re-creates the picker at int_level with the same state but an empty sel_name. sel_code is
	 * kept, although the level-1 branch of getList does not read it.
	 */
	private void goBack(int int_level) {

		Intent intent=new Intent(getCont(),LocSel_single.class);
		Bundle b=new Bundle();
		
		b.putInt("level",int_level);
		b.putString("sel_name", "");
		b.putBoolean("search_up", search_up);
		b.putString("KEYTYPE", String.valueOf(keyType));
		b.putString("maptree_type", maptree_type);
		b.putString("keyword",  keyword);
		b.putBoolean("is_parttime", is_parttime);
		
		b.putInt("x", x);
		b.putInt("y", y);
		b.putString("title", title);
		b.putString("part", part );
		b.putString("sel_code", sel_code);
		
		b.putString("value_resume", value_resume );
		
		b.putInt( "maxsel" , maxsel );
		
		b.putSerializable( "whereMaptree_01_01" , whereMaptree_01_01 );
		b.putSerializable( "whereMaptree_01_02" , whereMaptree_01_02 );
		b.putSerializable( "whereMaptree_01_03" , whereMaptree_01_03 );
		b.putSerializable( "whereMaptree_02_01" , whereMaptree_02_01 );
		b.putSerializable( "whereMaptree_02_02" , whereMaptree_02_02 );
		b.putSerializable( "whereMaptree_03_01" , whereMaptree_03_01 );
		b.putSerializable( "whereMaptree_03_02" , whereMaptree_03_02 );
		
		b.putSerializable("whereLoc_01",whereLoc_01);
		b.putSerializable("whereLoc_02",whereLoc_02);
		
		intent.putExtras(b);
		startActivity(intent);
		finish();
		// Unlike the level-1 click, which uses pageChange(2), this uses pageChange(1).
		pageChange(1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Maps the current level to its back target: 2 goes to 1, 3 goes to 2, and anything
			// else leaves through goBack().
			switch( level ){
			case 2:
				goBack(1);
				break;
			case 3:
				goBack(2);
				break;
			default:
				goBack();
			}
			
			// Returning true consumes the back key, so the default finish does not also run.
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}		
	}

	@Override
	protected void onResume(){
		super.onResume();
    	Bundle b = this.getIntent().getExtras();
    	
    	// Assumes extras exist. The key read here is "keyword", while onCreate reads "keyWord".
    	keyWord = (String)b.getString("keyword");
	}

	@Override
	protected void onPause(){
		super.onPause();

		Bundle b = new Bundle();
		b.putString("keyword", keyWord);
	}
	
	/**
	 * Lets goBack(int) run later as a Runnable with a fixed target level.
	 */
	class goBackRunnable implements Runnable{
		private int to_level;
		
		public goBackRunnable(int to_level){
			this.to_level=to_level;
		}
		
		@Override
		public void run() {
			goBack(to_level);
		}
		
	}
}
