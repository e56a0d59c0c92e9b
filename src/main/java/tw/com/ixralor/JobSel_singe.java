/*
 * Lets the user pick job categories from a two-level JSON tree that arrives as the "array" extra.
 * At level 1 it lists the top-level entries. Tapping one finishes this screen and starts a fresh
 * instance at level 2 with the chosen code and every search extra forwarded. Level 2 flattens that
 * entry's children and grandchildren into a checkbox list. The working selection is kept in two
 * parallel lists of ids and names and is written to the "selected" preferences after every tap,
 * with ids joined by "/" and names by ","; the accept button copies it into the "client"
 * preferences under the who key.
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

import tw.com.ixralor.utils.MyBaseAdapter_2;
import tw.com.ixralor.utils.MySimpleAdapter_2;
import tw.com.ixralor.utils.ViewHolder;

public class JobSel_singe extends AppPublic 
{
	private ListView listV;
	private MySimpleAdapter_2 myAdap;
	private MyBaseAdapter_2 myBaseAdap;
	/**
	 * Id and display name of each list row, indexed by row position; getList rebuilds both after
	 * sorting, so a clicked position maps straight to its id and name.
	 */
	private String[] iKeys, iValues;
	String key_tmp="", value_tmp="";
	
	private String who="";

	private String fileName="job.json";
	/**
	 * 2 shows the flattened children of sel_code; every other value is handled like 1 by the
	 * switches in getList, genListView and onKeyDown.
	 */
	private int level=1;
	private List<Map<String, String>> items= new ArrayList<Map<String,String>>();
	private String sel_code="";	
	private String sel_name="";	
	
	private String keyType;
	private String json;
	/**
	 * Count shown in the subtitle and used by multiSelChk to choose between adding a first pick
	 * and replacing the current one.
	 */
	private int selCount=0;	
	/**
	 * Saved ids split on "/", handed to the adapters so they can mark rows that are already
	 * chosen.
	 */
	private String[] selected=null, selected_n=null;
	/**
	 * Parallel lists where index i of the names list belongs to the id at index i; saveSelected
	 * writes both to preferences.
	 */
	private List<String> tmpSelected=new ArrayList<String>(),
						 tmpSelected_n=new ArrayList<String>();	
	private String subTitle="";
	private String keyWord; 
	private String jobs_,jobs,jobNames;
		
	
	private String keyword;//關鍵字	
	//紀錄高階搜尋參數
	private HashMap<String, String> whereMaptree_01_01;
	private HashMap<String, String> whereMaptree_01_02;
	private HashMap<String, String> whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01;
	private HashMap<String, String> whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01;
	private HashMap<String, String> whereMaptree_03_02;	
	private HashMap<String, String>	whereLoc_01;
	private HashMap<String, String>	whereLoc_02;		
	
	private String array;
	
	//高階搜尋
	private String maptree_type;
	
	/**
	 * Maps each row id to its position; firstItemChk and selectAll use it to find the rows of one
	 * seven-character group.
	 */
	private Map<String, Integer> itemChks=new HashMap<String, Integer>();
	private Boolean is_parttime=false;	
	
	private Boolean search_up;	
	
	private TextView txtv_selTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContView(R.layout.act_job_sel_multi, getIntent());		
		keyWord = getIntent().getExtras().getString("keyWord");
		
		// The maps start empty so goNext and goBack(boolean) forward a non-null map even when the
		// incoming extras lack one.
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
	private void init()
	{	
		myAdap=null;
		listV=((ListView) findViewById(R.id.list_Job));		
		// Must run before subTitleReplace, because the subtitle shows the selCount computed here.
		selectedCount();
		subTitle=getResources().getString(R.string.txtv_job_type_sel_singular);		
		txtv_selTitle=(TextView) findViewById(R.id.txtv_selTitle);
		subTitleReplace();
		
		is_parttime=false;
		// The loading indicator is closed in genListView, or in the else branch when there are no
		// extras.
		showLoading(getCont(), R.string.alt_loading);					
		Bundle extras = getIntent().getExtras();
		// The "0" default survives only without extras; otherwise the extra overwrites it, even
		// with null.
		maptree_type = "0";
		if(extras!=null)
		{
			who=extras.getString("who");//used in preference save
			keyType=extras.getString("KEYTYPE");
			level=extras.getInt("level");
			sel_code=extras.getString("target");
			sel_name=extras.getString("sel_name");
			search_up=extras.getBoolean("search_up");
			is_parttime=extras.getBoolean("is_parttime");			
			maptree_type=extras.getString("maptree_type");
			keyword=extras.getString("keyword");//關鍵字		
			jobs_ = extras.getString("jobs_");
			jobs = extras.getString("jobs");
			jobNames = extras.getString("jobNames");
			
			array=extras.getString("array");
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_01_01")!=null){
				whereMaptree_01_01=(HashMap<String, String>) extras.getSerializable("whereMaptree_01_01");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_01_02")!=null){
				whereMaptree_01_02=(HashMap<String, String>) extras.getSerializable("whereMaptree_01_02");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_01_03")!=null){
				whereMaptree_01_03=(HashMap<String, String>) extras.getSerializable("whereMaptree_01_03");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_02_01")!=null){
				whereMaptree_02_01=(HashMap<String, String>) extras.getSerializable("whereMaptree_02_01");
			} 
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_02_02")!=null){
				whereMaptree_02_02=(HashMap<String, String>) extras.getSerializable("whereMaptree_02_02");
			} 
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_03_01")!=null){
				whereMaptree_03_01=(HashMap<String, String>) extras.getSerializable("whereMaptree_03_01");
			} 
			
			if((HashMap<String, String>) extras.getSerializable("whereMaptree_03_02")!=null){
				whereMaptree_03_02=(HashMap<String, String>) extras.getSerializable("whereMaptree_03_02");
			}
			
			if((HashMap<String, String>) extras.getSerializable("whereLoc_01")!=null){
				whereLoc_01=(HashMap<String, String>) extras.getSerializable("whereLoc_01");
			} 	
			
			if((HashMap<String, String>) extras.getSerializable("whereLoc_02")!=null){
				whereLoc_02=(HashMap<String, String>) extras.getSerializable("whereLoc_02");
			} 														
			
			

			// goBack(boolean) passes "" for sel_name, so level 1 keeps its default title.
			if(!"".equals(sel_name))
			{
				txtv_title.setText(sel_name);
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
			// The tree is parsed from the "array" extra, not from the job.json file that getJson
			// reads.
			json=array;				
			getList(keyType);
		}
		else
		{
			closeLoading();
		}
		
		
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(btn_save);
		
		((LinearLayout)findViewById(R.id.alreadySelect)).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				/** 清除已選項目 **/
				setPreferences("selected", "jobs", "");//type id
				setPreferences("selected", "jobNames", "");//type name
				
				tmpSelected.clear();
				tmpSelected_n.clear();
				init();
			}
		});		
	}
	private void selectedCount()
	{
		String aldSel="",aldSel_n="";
		
		aldSel=getPreferencesString("selected", "jobs");
		aldSel_n=getPreferencesString("selected", "jobNames");
		
		// Splitting "" gives one empty element, so selected is never null after this line.
		selected=aldSel.split("/");
		
		if(!"".equals(aldSel))
		{	
			// Names are split on "," and indexed with the same i as ids, so the names string needs
			// at least as many parts as there are ids.
			selCount=selected.length;
			selected_n=aldSel_n.split(",");
			
			for(int i=0; i<selCount; i++)			
			{				
					tmpSelected.add(selected[i]);
					tmpSelected_n.add(selected_n[i]);
			}
		}	
		else
		{				
				selCount=0;
		}
	}
	private void subTitleReplace()
	{	
		
		// With a template such as "Selected [X]" and selCount 2, the shown text becomes "Selected
		// 2".
		String subTitle=this.subTitle.replace("[X]", String.valueOf(selCount));		
		txtv_selTitle.setText(subTitle);
	}
	
	private String getJson()
	{
		return getFileLocalhost(fileName);
	}
	
	private void getList(String type_)
	{
		String type=(level==2?"sub_"+type_:type_);
		
		// Cleared first so a rerun of getList does not append to the old rows.
		items.clear();
		
		try 
		{				
				JSONObject obj=new JSONObject(json), obj2,obj3=null,obj4=null;
				Iterator<?> iterator = obj.keys();			
				String tmpKey, tmpVal;
				switch (level) {
				case 2:
					btn_back.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {							
							goBack(true);
						}
					});		
					
					// If sel_code or its "list" object is absent, the null dereference is caught
					// by the generic catch below, and the list shows only the rows collected so
					// far.
					obj2=obj.optJSONObject(sel_code);
					obj2=obj2.optJSONObject("list");			
					iterator = obj2.keys();									
								
					while(iterator.hasNext()) 
					{
						tmpKey=iterator.next().toString();			
						
						obj3=obj2.optJSONObject(tmpKey);
											
						tmpVal=obj3.optString("title");	
										
						// For the "job" key type a seven-character key is a group header and gets
						// "000" appended, so "1234567" becomes "1234567000". Other keys are
						// members and get an ideographic space for indentation, which multiSelChk
						// strips before storing the name.
						if(tmpKey.length()==7 && "job".equals(keyType))
						{
							tmpKey+="000";
						}
						else if("job".equals(keyType))
						{
							tmpVal="　"+tmpVal;
						}
						
						Map<String, String> tmpMap=new HashMap<String, String>();
						tmpMap.put("id", tmpKey);
						tmpMap.put("name", tmpVal);
						
						
						items.add(tmpMap);
						// Grandchildren are added right after their parent in the same flat list,
						// under the same padding rule.
						obj3=obj3.optJSONObject("list");
						if(obj3!=null)
						{
							Iterator<?> iterator_sub = obj3.keys();	
							
							while(iterator_sub.hasNext()) 
							{
								Map<String, String> tmpMap1=new HashMap<String, String>();
								
								tmpKey=iterator_sub.next().toString();			
									
								obj4=obj3.optJSONObject(tmpKey);									
									
								tmpVal=obj4.optString("title");	
								
								
								if(tmpKey.length()==7 && "job".equals(keyType))
								{										
									tmpKey+="000";
								}
								else if("job".equals(keyType))
								{
									tmpVal="　"+tmpVal;
								}
								
								tmpMap1.put("id", tmpKey);								
								tmpMap1.put("name", tmpVal);								
								items.add(tmpMap1);
							
							}
							
						}
					
					}
														
					// The sort happens before iKeys and iValues are built, so their order matches
					// the rows the adapter shows.
					items=jsonSort(items);//Sort
					break;
				default:			
					btn_back.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							goBack();
						}
					});				
					
					// Level 1 makes one row per top-level key, using its "title" as the name.
					while(iterator.hasNext()) 
					{
				        String key=iterator.next().toString();			
						
						obj2=obj.optJSONObject(key);
						
						String val=obj2.optString("title");	
						
						Map<String, String> tmpMap=new HashMap<String, String>();
						tmpMap.put("id", key);
						tmpMap.put("name", val);
						
						items.add(tmpMap);
				    }
					items=jsonSort(items);//Sort
					
					
					break;
				}		
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		
		// If an id appears twice, itemChks keeps the later position.
		Iterator<Map<String, String>> it=items.iterator();
		int len=items.size(), i=0;
		Map<String, String> tmpMap;
		iKeys=new String[len];
		iValues=new String[len];
		
		while(it.hasNext())
		{
			tmpMap=it.next();
			iKeys[i]=tmpMap.get("id");
			iValues[i]=tmpMap.get("name");
			itemChks.put(tmpMap.get("id"), i);
			i++;
		}				
		
		genListView(level);
	}
	
	private void genListView(int lv)
	{
		// Closes the indicator that init opened.
		closeLoading();
		int layout=R.layout.item_1row;
		String[] dataColumns={"name"};
		int[] xmlColumns={R.id.txtv_itemTitle};	
		
		ListView.OnItemClickListener listener=onItemSel;	
		
		// Hidden while the adapter and listener are swapped and shown again at the end.
		listV.setVisibility(View.GONE);
		
		switch(lv)
		{
			// Level 2 uses a checkbox row layout with MyBaseAdapter_2 and onSubItemSel. Other
			// levels use plain rows whose taps navigate through onItemSel.
			case 2:
				layout=R.layout.item_1row_multi;
				xmlColumns=new int[]{R.id.item_tv};
				listener=onSubItemSel;
				myBaseAdap=new MyBaseAdapter_2(getCont(), items, layout, dataColumns, xmlColumns, selected);				
				listV.setOnItemClickListener(listener);
				listV.setAdapter(myBaseAdap);
				
				break;
			default:	
				boolean chgBgColor=true;				
				myAdap=new MySimpleAdapter_2(getCont(), items, layout, dataColumns, xmlColumns, selected, "id", chgBgColor );
				listV.setOnItemClickListener(listener);
				listV.setAdapter(myAdap);
				break;
		}
		listV.setVisibility(View.VISIBLE);
	}
	private AdapterView.OnItemClickListener onItemSel=new AdapterView.OnItemClickListener() 
	{
		@Override
		public void onItemClick(AdapterView<?> adpView, View v, int position,
				long itemId) {
			
			// Moves one level down, using the tapped row's id as the target and its name as the
			// title.
			String target=iKeys[position];
			goNext(target, iValues[position]);					
			 
		}
	};
	
	private AdapterView.OnItemClickListener onSubItemSel=new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long idx) 
		{	
			// After every tap, handled or not, the adapter's totalKey and totalSelected are reset.
			if(!iKeys[position].substring(0, 7).equals("000"))
			{	
				multiSelChk(v, position);			
			}
			
			myBaseAdap.totalKey="";
			myBaseAdap.totalSelected=false;
		}		
	};
	private View.OnClickListener btn_save = new View.OnClickListener() 
	{	
		@Override
		public void onClick(View v) 
		{			
			// Copies the working selection from the "selected" preferences to the "client"
			// preferences under who (ids) and who+"_n" (names), then closes the screen.
			Bundle bData=new Bundle();
			String jobs=getPreferencesString("selected", "jobs");
			String jobNames=getPreferencesString("selected", "jobNames");
			
			setPreferences("client", who, jobs);//type id
			setPreferences("client", who+"_n", jobNames);//type name		
			
			finish();				
			pageChange(20);						
		}
	};
	private void multiSelChk(View v, int position) 
	{
		boolean currChecked=false;
		ViewHolder holder=(ViewHolder)v.getTag();
		
		// The new state is the inverse of the checkbox's current state, so each tap toggles the
		// row.
		if(holder.cb.isChecked()) currChecked=false;  
		else currChecked =true;
		
		// Written to the adapter before the list is refreshed, so the redraw shows the new state.
		myBaseAdap.isSelected.put(position , currChecked );
		
		String key=iKeys[position];
		// Removes the indentation space so stored names match the plain titles.
		String value=iValues[position].replaceAll("　", "");
		
		// The block is skipped only when the key's tail after its seventh character is "000" and
		// selCount is at most 5. A key shorter than seven characters makes substring throw.
		if(!("000".equals((key.substring(7))) && selCount<=5)){
			// With nothing selected yet, a check adds the row and counts it. An uncheck removes it
			// and lowers the count, unless the group header was selected, in which case
			// firstItemChk has already cleared the group through selectAll.
			if (selCount<1) {
				if(currChecked)//new
				{
					selCount++;
					tmpSelected.add(key);
					tmpSelected_n.add(value);
					if(key_tmp=="") {
						key_tmp=key;
						value_tmp=value;
					}
				}else{//unckeck remove					
					tmpSelected.remove(key);
					tmpSelected_n.remove(value);
					if(!firstItemChk(key, value))
					{
						selCount--;
					}
				}
			}else{				
				// With a count of 1 or more, a new check replaces both lists with just this item
				// and leaves selCount unchanged. For example, picking B after A leaves [B] with a
				// count of 1.
				if(!currChecked)//unckeck remove					
				{
					tmpSelected.remove(key);
					tmpSelected_n.remove(value);
					if(!firstItemChk(key, value))
					{
						selCount--;
					}
				}else{
					//single selection: replace the previous one
					tmpSelected.clear();
					tmpSelected_n.clear();
					tmpSelected.add(key);
					tmpSelected_n.add(value);
				}				
			}
		}
		
		// The subtitle, preferences and adapter are refreshed on every handled tap.
		subTitleReplace();		
		saveSelected();
		
		myBaseAdap.notifyDataSetChanged();
	}
	private boolean firstItemChk(String key, String value)
	{
		boolean firstIsSelected=false;
		try
		{	
			// Looks up the header row (the first seven characters plus "000") and reads its
			// selection state. If that lookup throws, for example because the header row is
			// absent, the method returns false.
			firstIsSelected=myBaseAdap.isSelected.get( itemChks.get(key.substring(0, 7)+"000") );
			
			if(firstIsSelected)
			{
				selectAll(key, value, false);			
			}						
		}
		catch(NullPointerException e){}
		catch(Exception e){}
		
		return firstIsSelected;
	}
	private void selectAll(String key, String value, boolean selected)
	{
		StringBuilder rmKeys=new StringBuilder();
		// Records the flag under "parttime"/"isSelAll"; selectedReSet later sets it back to
		// "false".
		setPreferences("parttime", "isSelAll", selected+"");			
		getPreferencesString("parttime", "isSelAll");
		//remove all tmp selected
		Iterator<String> it=itemChks.keySet().iterator();
		String tmpKey,tmpValue;
		while(it.hasNext())
		{
			tmpKey=it.next();
			// Collects every row id that shares the key's first seven characters, which includes
			// the header and its members.
			if(tmpKey.substring(0, 7).equals(key.substring(0, 7)))
			{
				rmKeys.append(tmpKey).append(",");
			}
		}
		
		// The trailing comma is cut before the split so no empty id is produced.
		String[] rmKeyAry=rmKeys.replace(rmKeys.lastIndexOf(","), rmKeys.lastIndexOf(",")+1, "").toString().split(",");
		Arrays.sort(rmKeyAry);
		
		int hasSelected=0;							
		
		// Each group row is dropped from both lists, counted if it was selected, and set to the
		// requested state.
		for(String idx :rmKeyAry)
		{	
			tmpValue=iValues[itemChks.get(idx)].replaceAll("　", "");
			tmpSelected.remove(idx);
			tmpSelected_n.remove(tmpValue);
			if(myBaseAdap.isSelected.get(itemChks.get(idx))) hasSelected++;					
			myBaseAdap.isSelected.put( itemChks.get(idx) , selected);	
		}
		
		// When selecting, the count becomes selCount+1-(hasSelected-1); with selCount 3 and two
		// group rows already selected this gives 3. When deselecting, the count drops by one but
		// never below zero.
		if(selected)
		{
			tmpSelected.add(key);
			tmpSelected_n.add(value);
			selCount++;
			selCount-=(hasSelected-1);
		}
		else
		{
			tmpSelected.remove(key);
			tmpSelected_n.remove(value);
			if(selCount-1>=0) selCount--;
			
		}
	}
	private void saveSelected() 
	{		
		String aldSelect="";
		
		// Empty lists are written as "", which selectedCount reads as zero selections.
		if(tmpSelected.size()>0)
		{
			aldSelect=implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}
		
		String aldSelect_n="";
		if(tmpSelected_n.size()>0)
		{
			aldSelect_n=implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
		}	
		
		setPreferences("selected", "jobs", aldSelect);
		setPreferences("selected", "jobNames", aldSelect_n);
		// Pushes the freshly saved ids back into the level-2 adapter.
		selectedReSet();		
	
	}
	private void goNext(String target, String sel_name)
	{				
		
		// Only level 1 navigates. It finishes itself after starting the level-2 instance, so only
		// one picker stays on the back stack.
		if(level==1)
		{
			Intent intent=new Intent(getCont(), JobSel_singe.class);
			Bundle bData=new Bundle();
			bData.putInt("level", 2);
			bData.putString("target", target);
			bData.putString("sel_name", sel_name);	
			bData.putBoolean("is_parttime", is_parttime);
			bData.putString("maptree_type", maptree_type);
			bData.putBoolean("search_up", search_up);
			bData.putString("keyword", keyword);
			bData.putString("jobs_", jobs_);
			bData.putString("jobs", jobs);
			bData.putString("jobNames", jobNames);
			bData.putString("who", who);
			bData.putString("array", array);
			
			
			bData.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
			bData.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
			bData.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
			bData.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
			bData.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
			bData.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
			bData.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
			bData.putSerializable("whereLoc_01", whereLoc_01);
			bData.putSerializable("whereLoc_02", whereLoc_02);		

			bData.putString("KEYTYPE", keyType);
			
			// Passes this screen's layout id on as BACK_ACT.
			bData.putInt("BACK_ACT", getLayout());
			intent.putExtras(bData);				
			startActivity(intent);	
			this.finish();
			pageChange(2);
			
		}
	}
	private void goBack()
	{
		try
		{
			// When jobs_ is "0" the selection is cleared; otherwise the jobs and jobNames passed
			// in are restored, dropping picks made here. A null jobs_ throws, and the catch leaves
			// the preferences unchanged.
			if (jobs_.equals("0"))
			{
				setPreferences("selected", "jobs","");
				setPreferences("selected", "jobNames","");				
			}
			else
			{
				setPreferences("selected", "jobs",jobs);
				setPreferences("selected", "jobNames",jobNames);
			}
		}
		catch(NullPointerException e){}
		
		this.finish();	
		pageChange(20);			
	} 
	private void goBack(boolean preLevel)
	{	
		// Rebuilds level 1 with an empty sel_name and the same forwarded extras; keyword comes
		// from the keyWord field.
		Intent intent=new Intent(getCont(), JobSel_singe.class);
		Bundle bData=new Bundle();
		bData.putInt("level", 1);
		bData.putString("sel_name", "");
		bData.putBoolean("search_up", search_up);
		bData.putBoolean("is_parttime", is_parttime);
		bData.putString("maptree_type", maptree_type);
		bData.putString("KEYTYPE", String.valueOf(keyType));
		bData.putString("keyword", keyWord);
		bData.putString("jobs_", jobs_);		
		bData.putString("jobs", jobs);
		bData.putString("jobNames", jobNames);
		bData.putString("who", who);
		bData.putString("array", array);
		
		bData.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
		bData.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
		bData.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
		bData.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
		bData.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
		bData.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
		bData.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
		bData.putSerializable("whereLoc_01", whereLoc_01);
		bData.putSerializable("whereLoc_02", whereLoc_02);			
		
		
		intent.putExtras(bData);				
		startActivity(intent);	
		this.finish();
		pageChange(1);
	} 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{	
		// The back key is consumed and routed like btn_back for the current level; other keys go
		// to the superclass.
		boolean ret=true;
		if (keyCode == KeyEvent.KEYCODE_BACK) //監聽返回鍵
		{	
			switch (level) 
			{
			case 2:
				goBack(true);
				break;
			default:
				goBack();
				break;
			}			
		}
		else
		{
			ret=super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	private void selectedReSet()
	{
		// Needs myBaseAdap, which only genListView creates at level 2, so this runs only after a
		// level-2 tap.
		selected=getPreferencesString("selected", "jobs").split("/");
		myBaseAdap.setSelected(selected);	
		setPreferences("parttime", "isSelAll", "false");
	}	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads keyWord from the "keyword" extra on every resume, so getExtras must be non-null
		// here as well.
		keyWord = getIntent().getExtras().getString("keyword");
	}
	@Override
	protected void onPause() {
		super.onPause();
		Bundle bData=new Bundle();
		bData.putString("keyword", keyWord);//關鍵字
	}
}
