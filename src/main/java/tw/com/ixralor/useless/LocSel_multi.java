/*
 * Lets the user pick several locations in two levels from a JSON tree read from a local file,
 * falling back to a preference value when the file read returns an empty string. Level 1 lists the
 * top entries under "3001"/"list" in a fixed order, and a tap relaunches this activity at level 2
 * with that code as "target". Level 2 shows the children with checkboxes; each toggle updates the
 * parallel code and name lists and selCount, then writes them to the "selected" preferences and
 * resyncs the adapter. The accept button sends the saved selection to Parttime or Search, and back
 * returns either to level 1 or to that screen.
 */
package tw.com.ixralor.useless;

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

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Parttime;
import tw.com.ixralor.R;
import tw.com.ixralor.Search;
import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

public class LocSel_multi extends AppPublic {
	private String fileName="location.json";
	/**
	 * 1 for the top list, 2 for the checkbox sub-list; taken from the "level" extra.
	 */
	private int level=1;
	private String json;
	private List<Map<String,String>> items=new ArrayList<Map<String,String>>();
	private TextView txtv_selTitle;
	/**
	 * Parent code from the "target" extra; at level 2 it picks which child list to show.
	 */
	private String sel_code="";
	private String sel_name="";
	private String keyType;
	private Boolean search_up;
	private Boolean is_parttime;
	private String keyword;
	private String maptree_type;
	/**
	 * Selections counted against the limit of five enforced in multiSelChk; a whole-city pick and
	 * its children count as one.
	 */
	private int selCount=0;
	/**
	 * Saved codes split on "/"; when nothing is saved, splitting the empty string yields one empty
	 * element, not an empty array.
	 */
	private String[] selected=null;
	private String[] selected_n=null;
	/**
	 * Codes and display names are kept as parallel lists; saveSelected joins each into its own
	 * preference.
	 */
	private List<String> tmpSelected=new ArrayList<String>();
	private List<String> tmpSelected_n=new ArrayList<String>();
	private String subTitle="";
	/**
	 * Created empty in onCreate and replaced only when the matching extra is present, so they are
	 * never null after init.
	 */
	private HashMap<String, String> whereMaptree_01_01;
	private HashMap<String, String> whereMaptree_01_02;
	private HashMap<String, String> whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01;
	private HashMap<String, String> whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01;
	private HashMap<String, String> whereMaptree_03_02;
	
	
	
	/**
	 * Pairs three codes with partner codes; firstItemChk and multiSelChk treat the same three
	 * pairs together.
	 */
	private Map<String,String> newCity=new HashMap<String,String>(){
		private static final long serialVersionUID = 1L;
		{
	        put("3001006", "3001011");
	        put("3001009", "3001008");
	        put("3001005", "3001007");
	    }
	};
	
	private ListView listV;
	MySimpleAdapter myAdap;
	private MyBaseAdapter myBaseAdap;
	/**
	 * Parallel arrays indexed by list position, read by both click listeners to map a row back to
	 * its code and name.
	 */
	private String[] iKeys;
	private String[] iValues;
	
	/**
	 * Item code to list position; filled only when getList builds the arrays itself, and used by
	 * selectAll and firstItemChk to reach checkbox states.
	 */
	private Map<String,Integer> itemChks=new HashMap<String,Integer>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_loc_sel_multi, getIntent());
        
        // Defaults are set before init so the maps exist even when the intent carries none.
        this.whereMaptree_01_01= new HashMap<String,String>();
        this.whereMaptree_01_02= new HashMap<String,String>();
        this.whereMaptree_01_03= new HashMap<String,String>();
        this.whereMaptree_02_01= new HashMap<String,String>();
        this.whereMaptree_02_02= new HashMap<String,String>();
        this.whereMaptree_03_01= new HashMap<String,String>();
        this.whereMaptree_03_02= new HashMap<String,String>();
        
        this.init();
	}
	
	private void init(){
		listV=(ListView)this.findViewById(R.id.list_Loc);
		// The shared title-bar button is reused as the accept button.
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText(R.string.btn_accept);
		btn_to_login.setOnClickListener(this.btn_save);
		final LinearLayout btn_alreadySelect= (LinearLayout)this.findViewById(R.id.alreadySelect);
		// Clears the stored selection and both lists, then reruns init, which reloads the
		// now-empty preferences, resets selCount to zero and rebuilds the list.
		btn_alreadySelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPreferences("selected","locs","");
				setPreferences("selected","locNames","");
				tmpSelected.clear();
				tmpSelected_n.clear();
				init();
			}
		});
		
		// Must run before subTitleReplace so the title shows the restored count.
		selectedCount();
		
		subTitle=this.getResources().getString(R.string.txtv_location_sel);
		txtv_selTitle=(TextView)this.findViewById(R.id.txtv_selTitle);
		subTitleReplace();
		
		is_parttime=false;
		
		// Closed in genListView, or right away below when there are no extras.
		this.showLoading(this.getCont(), R.string.alt_loading);
		Bundle extras=this.getIntent().getExtras();
		if(extras!=null){
			keyType=extras.getString("KEYTYPE");
			level=extras.getInt("level");
			sel_code=extras.getString("target");
			sel_name=extras.getString("sel_name");
			search_up=extras.getBoolean("search_up");
			is_parttime=extras.getBoolean("is_parttime");
			maptree_type=extras.getString("maptree_type");
			keyword=extras.getString("keyword");
			
			if((HashMap)extras.getSerializable("whereMaptree_01_01")!=null){
				this.whereMaptree_01_01=(HashMap)extras.getSerializable("whereMaptree_01_01");
			}
			if((HashMap)extras.getSerializable("whereMaptree_01_02")!=null){
				this.whereMaptree_01_02=(HashMap)extras.getSerializable("whereMaptree_01_02");
			}
			if((HashMap)extras.getSerializable("whereMaptree_01_03")!=null){
				this.whereMaptree_01_03=(HashMap)extras.getSerializable("whereMaptree_01_03");
			}
			if((HashMap)extras.getSerializable("whereMaptree_02_01")!=null){
				this.whereMaptree_02_01=(HashMap)extras.getSerializable("whereMaptree_02_01");
			}
			if((HashMap)extras.getSerializable("whereMaptree_02_02")!=null){
				this.whereMaptree_02_02=(HashMap)extras.getSerializable("whereMaptree_02_02");
			}
			if((HashMap)extras.getSerializable("whereMaptree_03_01")!=null){
				this.whereMaptree_03_01=(HashMap)extras.getSerializable("whereMaptree_03_01");
			}
			if((HashMap)extras.getSerializable("whereMaptree_03_02")!=null){
				this.whereMaptree_03_02=(HashMap)extras.getSerializable("whereMaptree_03_02");
			}
			
			if(!"".equals(sel_name)){
				txtv_title.setText(sel_name);
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
			} else {
				txtv_title.setText(R.string.tit_loc_select);
			}
			
			json=this.getJson();
			if(json.equals("")){
				json=getPreferencesString("search","locationlist");
			}
			this.getList(keyType);
		} else {
			this.closeLoading();
		}
	}
	
	/**
	 * Restores a saved selection; codes use "/" and names use "," as separators, and the loop
	 * assumes both split into the same number of parts. For example "3001001002/3001001003" gives
	 * selCount 2.
	 */
	private void selectedCount(){
		String selects=this.getPreferencesString("selected", "locs");
		String selects_n=this.getPreferencesString("selected", "locNames");
		selected=selects.split("/");
		// Compares the raw string rather than the array length, because an empty string still
		// splits into one element.
		if(!("".equals(selects))){
			selCount=selected.length;
			selected_n=selects_n.split(",");
			for(int i=0;i<selCount;i++){
				tmpSelected.add(selected[i]);
				tmpSelected_n.add(selected_n[i]);
			}
		} else {
			selCount=0;
		}
	}

	private void subTitleReplace(){
		// Replaces the "[X]" placeholder in the subtitle with the current count.
		String aa=subTitle.replace("[X]",String.valueOf(selCount));
		txtv_selTitle.setText(aa);
	}
	
	private String getJson(){
		return this.getFileLocalhost(this.fileName);
	}
	
	private void getList(String sKey){
		String t_k="";
		
		if(level==2) t_k="sub_"+sKey;
		
		items.clear();
		
		try {
			// A missing node makes optJSONObject return null; the resulting NullPointerException
			// lands in the second catch, leaving items with whatever was added so far.
			JSONObject obj=new JSONObject(json);
			obj=obj.optJSONObject("3001").optJSONObject("list");
			Iterator<String> iterator=obj.keys();
			if(level==2){
				// At level 2 the back button returns to level 1 instead of leaving the picker.
				this.btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack(true);
					}
				});
				
				// This code gets a single fixed entry instead of a child list.
				if("3001024".equals(sel_code)){
					items.add(new HashMap<String,String>(){{
						put("id","3001024");
						put("name","全區");
						}
					});
				} else if(!"3001011".equals(sel_code) && !"3001008".equals(sel_code) && !"3001007".equals(sel_code)){
					obj=obj.optJSONObject(sel_code).optJSONObject("list");
					Iterator<String> iterator2=obj.keys();
					while(iterator2.hasNext()){
						sKey=iterator2.next().toString();
						JSONObject data=obj.optJSONObject(sKey);
						String itemID=sKey;
						String title=data.optString("title");
						String sort=data.optString("sort");
						// These four child codes are left out of the sub-list.
						if ( ! "3001004002".equals(itemID) && ! "3001011001".equals(itemID) && ! "3001007001".equals(itemID) && ! "3001009001".equals(itemID)){
							Map<String,String> items_sub=new HashMap<String,String>();
							items_sub.put("id",itemID);
							items_sub.put("sort",sort);
							items_sub.put("name",title);
							items.add(items_sub);
						}
					}
					// Children go through jsonSort on "id", while level 1 uses "sort".
					items=this.jsonSort(items,"id");
				}
			} else {
				btn_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack();
					}
				});
				
				while(iterator.hasNext()){
					sKey=iterator.next().toString();
					JSONObject data=obj.optJSONObject(sKey);
					String itemID=sKey;
					String title=data.optString("title");
					String sort=data.optString("sort");
					Map<String,String> items_sub=new HashMap<String,String>();
					items_sub.put("id",itemID);
					items_sub.put("sort",sort);
					items_sub.put("name",title);
					items.add(items_sub);
					
				}
				
				items=this.jsonSort(items,"sort");
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}

		// A level 1 "location" list is rebuilt in a fixed order, which also fills iKeys and
		// iValues; every other case fills them here in items order, together with itemChks.
		if ("location".equals(keyType) && level==1){
			locationProcess(level);
		} else {
			Iterator it=items.iterator();
			int s=items.size();
			iKeys=new String[s];
			iValues=new String[s];
			int i=0;
			while(it.hasNext()){
				Map<String, String> ite=(Map<String,String>)it.next();
				iKeys[i]=ite.get("id");
				iValues[i]=ite.get("name");
				itemChks.put(ite.get("id"),i);
				i++;
			}
		}
		this.genListView(level);
	}
	
	/**
	 * Reads a flat object whose string values serve as both title and sort. It skips ten-character
	 * codes whose last three characters are "001", such as "3001006001".
	 */
	private List<Map<String,String>> newCityMerge(JSONObject obj){
		Iterator<String> iterator= obj.keys();
		List<Map<String,String>> items=new ArrayList<Map<String,String>>();

		while( iterator.hasNext() ){
			String sKey= iterator.next().toString();
			
			String title=obj.optString(sKey);
			String itemID=sKey;
			String sort=obj.optString(sKey);
			
			if( sKey.length()==10 && "001".equals(sKey.substring(7)) ) continue;
			
			Map<String,String> items_sub=new HashMap<String,String>();
			items_sub.put("id", itemID);
			items_sub.put("sort", sort);
			items_sub.put("name", title);
			items.add(items_sub);
		}
		items=this.jsonSort(items);
		return items;
	}
	
	// Rebuilds the first-level list in a fixed display order
	private void locationProcess(int Sym){
		String sortedKey[]={"3001001","3001002","3001003","3001025","3001004","3001019","3001005","3001010","3001015","3001012","3001017","3001016","3001009","3001006","3001026","3001013","3001014","3001020","3001018","3001022","3001021","3001023","3001024"};
		
		if (Sym==1){
			Map<String,String> item3=new HashMap<String,String>();
			
			Iterator iter=items.iterator();
			
			while(iter.hasNext()){
				Map iterM=(Map)iter.next();
				item3.put((String)iterM.get("id"),(String) iterM.get("name"));
			}
			
			items.clear();
			int s=sortedKey.length;
			iKeys=new String[s];
			iValues=new String[s];
			
			for(int i=0;i<s;i++){
				Map<String,String> ite2=new HashMap<String,String>();
				iKeys[i]=sortedKey[i];
				iValues[i]=item3.get(sortedKey[i]);
				ite2.put("id", sortedKey[i]);
				ite2.put("name", item3.get(sortedKey[i]));
				items.add(ite2);
			}
		}
	}
	
	/**
	 * The list is hidden while its adapter is swapped. Level 2 uses the checkbox adapter seeded
	 * with the saved codes; other levels use a plain single-choice list.
	 */
	private void genListView(int sym){
		this.closeLoading();
		String[] from={"name"};
		int[] to={R.id.txtv_itemTitle};
		AdapterView.OnItemClickListener itemClick=onItemSel;
		listV.setVisibility(View.GONE);
		if(sym!=2){
			myAdap=new MySimpleAdapter(getCont(),items,R.layout.item_1row,from,to);
			listV.setOnItemClickListener(itemClick);
			listV.setAdapter(myAdap);
		} else {
			AdapterView.OnItemClickListener subClick=onSubItemSel;
			myBaseAdap=new MyBaseAdapter(getCont(),items,R.layout.item_1row_multi,from,new int[]{R.id.item_tv},selected);
			listV.setOnItemClickListener(subClick);
			listV.setAdapter(myBaseAdap);
		}
		listV.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Only level 1 moves on: it starts level 2 for the tapped code, forwarding the search extras,
	 * and finishes this instance.
	 */
	private void goNext(String level_code, String level_name){
		if(this.level==1){
			Intent intent =new Intent(this.getCont(),LocSel_multi.class);
			Bundle bundle =new Bundle();
			bundle.putInt("level",2);
			bundle.putString("target",level_code);
			bundle.putBoolean("search_up",search_up);
			bundle.putString("sel_name",level_name);
			bundle.putString("KEYTYPE", keyType);
			bundle.putBoolean("is_parttime", is_parttime);
			bundle.putString("maptree_type", maptree_type);
			bundle.putString("keyword", keyword);
			
			bundle.putInt("BACK_ACT",this.getLayout());
			intent.putExtras(bundle);
			this.startActivity(intent);
			this.finish();
			this.pageChange(2);
		}
	}
	
	private AdapterView.OnItemClickListener onItemSel=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			String k=iKeys[position];
			String n=iValues[position];
			goNext(k,n);
		}
	};
	
	private AdapterView.OnItemClickListener onSubItemSel=new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			multiSelChk(v,position);
			myBaseAdap.totalKey="";
			myBaseAdap.totalSelected=false;
		}
	};
	
	/**
	 * The checkbox still shows the old state, so the new state is its opposite; it is stored by
	 * position before the limit checks run.
	 */
	private void multiSelChk(View view, int position){
		boolean select=true;
		ViewHolder vh=(ViewHolder)view.getTag();
		
		if(vh.cb.isChecked()) select=false;
		myBaseAdap.isSelected.put(position, select);
		
		String key=iKeys[position];
		// Full-width spaces are removed so names match those removed in selectAll.
		String name=iValues[position].replaceAll("　", "");
		
		// Keys ending in "001" stand for a whole city
		if("001".equals(key.substring(7))){
			if(selCount<5 && select){
				tmpSelected.add(key);
				tmpSelected_n.add(sel_name+" - "+name);
				
				if(key.equals("3001006001")){
					this.selectAll("3001011001",name,select);
				} else if(key.equals("3001005001")){
					this.selectAll("3001007001",name, select);
				} else if(key.equals("3001008001")){
					this.selectAll("3001009001",name, select);
				} else {
					this.selectAll(key,name,select);
					// selectAll adds a generic whole-area label; removing it leaves only the
					// "sel_name - name" label added above, so each code keeps one name.
					tmpSelected_n.remove(sel_name+"-全區");
				}
				
			} else if(!select){
				tmpSelected.remove(key);
				tmpSelected_n.remove(sel_name+" - "+name);
				if(key.equals("3001006001")){
					this.selectAll("3001011001",name,select);
				} else if(key.equals("3001005001")){
					this.selectAll("3001007001",name,select);
				} else if(key.equals("3001008001")){
					this.selectAll("3001009001",name,select);
				} else {
					this.selectAll(key,name,select);
				}
			}
		} else {
			// Below the limit both directions are accepted. For example, with selCount 4, checking
			// a plain child makes it 5, and after that only unchecking changes the lists.
			if(selCount<5){
				if(select){
					selCount++;
					tmpSelected.add(key);
					tmpSelected_n.add(name);
				} else {
					tmpSelected.remove(key);
					tmpSelected_n.remove(name);
					// When firstItemChk finds the paired whole-city item checked, it has already
					// cleared both groups and adjusted the count, so the decrement is skipped.
					if(!firstItemChk(key,name)) selCount--;
				}
			} else if(!select){
				tmpSelected.remove(key);
				tmpSelected_n.remove(name);
				if(!firstItemChk(key,name)) selCount--;
			}
		}
		
		subTitleReplace();
		// Persists the lists and resyncs the adapter's selected codes before redrawing.
		saveSelected();
		myBaseAdap.notifyDataSetChanged();
	}
	
	/**
	 * For the three paired prefixes, checks whether the second code's "001" item is checked. For
	 * example "3001006003" gives fn "3001011" and sn "3001006" and looks up "3001006001". If it is
	 * checked, both groups are cleared and true is returned; unpaired prefixes return false.
	 */
	private boolean firstItemChk(String k, String n){
		String fn="";
		String sn="";
		String keyPC=k.substring(0,7);
		
		if(keyPC.equals("3001011") || keyPC.equals("3001006")){
			fn="3001011";
			sn="3001006";
		}
		if(keyPC.equals("3001007") || keyPC.equals("3001005")){
			fn="3001007";
			sn="3001005";
		}
		if(keyPC.equals("3001009") || keyPC.equals("3001008")){
			fn="3001009";
			sn="3001008";
		}
		
		if("".equals(sn)) return false;
		boolean select_=myBaseAdap.isSelected.get(itemChks.get(sn+"001"));
		if(select_){
			selectAll(fn, n, false);
			selectAll(sn, n, false);
		}
		return select_;
	}
	
	/**
	 * Sets every listed item whose first seven characters match key to selAll and removes each
	 * from the lists. selectedCnt counts how many were checked beforehand.
	 */
	private void selectAll(String key, String name, boolean selAll){

		int selectedCnt=0;
		StringBuilder _key=new StringBuilder();
		for(String a:itemChks.keySet()){
			if(a.substring(0,7).equals(key.substring(0, 7))){
				_key.append(a);
				_key.append(",");
			}
		}
		// Drops the trailing comma before splitting into codes.
		String key_[]=_key.replace(_key.lastIndexOf(","), _key.lastIndexOf(",")+1,"").toString().split(",");
		
		Arrays.sort(key_);
		for(String s:key_){
			String sn=iValues[itemChks.get(s)].replaceAll("　", "");
			tmpSelected.remove(s);
			tmpSelected_n.remove(sn);
			if(myBaseAdap.isSelected.get(itemChks.get(s))) selectedCnt++;
			
			myBaseAdap.isSelected.put(itemChks.get(s),selAll);
		}
		if(selAll){
			tmpSelected.add(key);
			if(key.equals("3001011001") || key.equals("3001007001") || key.equals("3001009001")){
				tmpSelected_n.add(" ");
				// The partner whole-city item lives under another prefix, so it is not in
				// selectedCnt; the group's checked children collapse into this one selection.
				selCount += 1 - selectedCnt;
			} else {
				tmpSelected_n.add(sel_name+"-全區");
				// The tapped whole-city item was already marked checked by multiSelChk, so one is
				// subtracted from selectedCnt. Example: selCount 2 with two children checked gives
				// selectedCnt 3, so selCount becomes 2 + 1 - 2 = 1.
				selCount++;
				selectedCnt--;
				selCount-=selectedCnt;
			}
		} else {
			tmpSelected.remove(key);
			if(key.equals("3001011001") || key.equals("3001007001") || key.equals("3001009001")){
				tmpSelected_n.remove(" ");
				// Never lets the count drop below zero.
				if((selCount - 1) >= 0) selCount--;
			} else {
				tmpSelected_n.remove(sel_name+"-全區");
				if((selCount - 1) >= 0) selCount--;
			}
		}
	}
	
	/**
	 * Empty lists save empty strings, which selectedCount treats as no selection.
	 */
	private void saveSelected(){
		String rslt_loc="";
		String rslt_locStr="";
		if(tmpSelected.size()>0) rslt_loc=this.implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		if(tmpSelected_n.size()>0) rslt_locStr=this.implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]),",");
		setPreferences("selected","locs",rslt_loc);
		setPreferences("selected","locNames",rslt_locStr);
		this.selectedReSet();
	}
	
	private View.OnClickListener btn_save= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reads the selection back from preferences rather than from the lists, so it sends
			// exactly what was last saved.
			Intent intent;
			if( is_parttime ){
				intent=new Intent(getCont(),Parttime.class);
			} else {
				intent=new Intent(getCont(),Search.class);
			}
			Bundle bundle=new Bundle();
			bundle.putBoolean("search_up", search_up);
			bundle.putString("maptree_type", maptree_type);
			String locs=getPreferencesString("selected", "locs");
			String locNames=getPreferencesString("selected", "locNames");
			bundle.putString("locs",locs);
			bundle.putString("locNames", locNames);
			bundle.putString("keyword", keyword);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			pageChange(20);
		}
	};
	
	/**
	 * Leaves the picker without passing location extras.
	 */
	private void goBack(){
		Intent intent;
		if( is_parttime ){
			intent=new Intent(getCont(),Parttime.class);
		} else {
			intent=new Intent(getCont(),Search.class);
		}
		Bundle bundle=new Bundle();

		bundle.putBoolean("search_up", search_up);
		bundle.putString("maptree_type", maptree_type);
		bundle.putString("keyword", keyword);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		pageChange(20);
	}
	/**
	 * The flag only selects this overload; it always relaunches level 1 with the shared extras.
	 */
	private void goBack(boolean cur){
		Intent intent =new Intent(this.getCont(),LocSel_multi.class);
		Bundle bundle =new Bundle();
		bundle.putInt("level",1);
		bundle.putString("sel_name","");
		
		bundle.putBoolean("search_up", search_up);
		bundle.putBoolean("is_parttime", is_parttime);
		bundle.putString("maptree_type", maptree_type);
		bundle.putString("keyword", keyword);
		bundle.putString("KEYTYPE",String.valueOf(keyType));
		
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		pageChange(1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The hardware back key is consumed and behaves like the title-bar back button for the
		// current level.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(this.level!=2){
				this.goBack();
			} else {
				this.goBack(true);
			}
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}
	
	/**
	 * Reloads the saved codes into the adapter so its checkbox states match what was just stored.
	 */
	private void selectedReSet(){
		String selects=this.getPreferencesString("selected","locs");
		selected=selects.split("/");
		myBaseAdap.setSelected(selected);
	}
}
