/*
 * Binds a list of area rows. For each row marked selected, it shows how many keys in sel_keys fall
 * inside that row's numeric key range. The row's own key chooses which range table is used, and
 * the row's position indexes into that table, so the list order must line up with the tables. init
 * fills isSelected once from each row's "selected" value. Rows whose titles start a region also
 * get a group header.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

public class MyBaseAdapterParttime_0 extends SimpleAdapter {
	private List<? extends Map<String, ?>> list=null;
	private Context context;
	public HashMap<String, Boolean> isSelected;
	public Boolean isNotifydatechanged;
	private String city="";
	private String[] sel_keys;
	
	/**
	 * Range bounds by row position: the entry at position is the exclusive lower bound and the
	 * entry at position+1 the exclusive upper bound, unless getView overrides the upper one.
	 */
	String[] area_keys = {"1501","1529","1548","1561","1568","1673","1571","1626","1632","1655","1664","1609","1589","1637","1641","1646","1659","1667","1677","1680","1682","1684","1685","9999"};
	String[] area_keys_circle = {"1001","1026","1031","1036","1164","1152","1040","1098","1127","1103","1137","1082","1063","1110","1118","1122","1132","1147","1157","1159","1161","1162","1163","1200"};
	
	String[] area_keys_mrt = {"507","506","508","502","505","511","504","512","501","681","689","503","509","510","515","513","514"};
	/**
	 * Inclusive start and end keys per row position, used when the row key is below 800. Both
	 * arrays have 17 entries, so such rows must sit in the first 17 positions.
	 */
	String[] mrt_start = {"592","579","597","540","574","605","565","621","516","682","690","562","601","603","668","630","654"};
	String[] mrt_end = 	 {"596","591","600","561","578","620","573","629","539","688","697","564","602","604","680","653","667"};

	/**
	 * The sel_keys assigned here is the field itself, so it stays null, and selected rows with
	 * keys of 800 or more show the label without a count.
	 */
	public MyBaseAdapterParttime_0(Context context, List<? extends Map<String, ?>> data,
			String city,int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.sel_keys=sel_keys;
		this.city=city;
		this.init();
	}
	
	public MyBaseAdapterParttime_0(Context context, List<? extends Map<String, ?>> data,
			String[] sel_keys,int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.sel_keys=sel_keys;
		this.init();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	public void init() {
		isSelected = new HashMap<String, Boolean>();
		for (Iterator<?> iterator = list.iterator(); iterator.hasNext();) {
			Map cur = (Map) iterator.next();
				// A row without "selected" throws; only "true" in any letter case reads as
				// selected.
				isSelected.put((String) cur.get("key"),(Boolean) Boolean.valueOf(cur.get("selected").toString()));
		}
		
		if (sel_keys!=null){
			for(int k=0;k<sel_keys.length;k++){
			}
		}
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View v = super.getView(position, view, parent);
		LinearLayout selectLayout = (LinearLayout) v.findViewById(R.id.linel_select); 
		TextView txtv_key = (TextView) v.findViewById(R.id.txtv_key);		
		TextView txtv_base_title = (TextView) v.findViewById(R.id.txtv_base_title);
		ImageView img_select = (ImageView) v.findViewById(R.id.img_select);
		ImageView ImageView1 = (ImageView) v.findViewById(R.id.imageView1);

		TextView area_title = (TextView) v.findViewById(R.id.area_title);
		TextView  	already_sel = (TextView) v.findViewById(R.id.already_sel);	
		int personal_count = 0;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	             LinearLayout.LayoutParams.WRAP_CONTENT,
	             LinearLayout.LayoutParams.WRAP_CONTENT
				    );  		
		
		
	     // A bound key missing from isSelected gives null, and unboxing it throws. The key text
	     // must also parse as an int, because the parses below sit outside any try.
	     if(isSelected.get(txtv_key.getText().toString())){
		already_sel.setVisibility(View.VISIBLE);

		// Keys below 800 use the start/end tables: at position 0 the range is 592 to 596, and 602
		// is counted at any position whose start is 602 or lower.
		if (Integer.parseInt(txtv_key.getText().toString())<800) 
		{
			int key_min	= Integer.parseInt(mrt_start[position]); 
			int key_max	= Integer.parseInt(mrt_end[position]); 
			for (int k=0; sel_keys!=null && k < sel_keys.length;k++){
				// Entries of sel_keys that are not numbers are skipped by the catch.
				try { 
				    int number_sel = Integer.parseInt(sel_keys[k]); 
				    if ((number_sel<=key_max || number_sel==602) && number_sel>=key_min){
						personal_count += 1;
					}
				} catch(NumberFormatException e) { 
				}						    
			}				
								
			already_sel.setVisibility(View.VISIBLE);
			already_sel.setText("已選擇  " + personal_count + " 項");
				
		} else if (Integer.parseInt(txtv_key.getText().toString())<1199)
		{
			// Keys from 800 to 1198 use area_keys_circle, and position+1 must exist in it. At
			// position 0 this counts keys 1002 to 1025.
			int key_min	= Integer.parseInt(area_keys_circle[position+1]); 
			int key_max	= Integer.parseInt(area_keys_circle[position]);
			
			if (sel_keys!=null){	
				
				for (int k=0; k < sel_keys.length;k++){
					try { 
					    int number_sel = Integer.parseInt(sel_keys[k]);
					    // Some rows replace the upper bound, e.g. the row at position 3 starts at
					    // 1036 and counts 1037 to 1039 rather than 1037 to 1163.
					    if (key_max==1036){
					    	key_min=1040;
					    }else if (key_max==1164){
					    	key_min=1200;
					    }else if (key_max==1152){
					    	key_min=1157;
					    }else if (key_max==1040){
					    	key_min=1063;
					    }else if (key_max==1098){
					    	key_min=1103;
					    }else if (key_max==1127){
					    	key_min=1132;
					    }else if (key_max==1103){
					    	key_min=1110;
					    }else if (key_max==1137){
					    	key_min=1147;
					    }else if (key_max==1082){
					    	key_min=1098;
					    }else if (key_max==1063){
					    	key_min=1082;
					    }else if (key_max==1132){
						    key_min=1137;
						}else if (key_max==1147){
							key_min=1152;
						}
					    if (number_sel<key_min && number_sel>key_max){	
							personal_count += 1;
						}
					} catch(NumberFormatException e) { 
					}						    
				}				
						
				
				already_sel.setVisibility(View.VISIBLE);
				already_sel.setText("已選擇  " + personal_count + " 項");
						
			} else {
				// With no sel_keys the badge shows the label alone, and it stays visible from the
				// earlier setVisibility.
				already_sel.setText("已選擇");
			}
				
		} else if (Integer.parseInt(txtv_key.getText().toString())<1699)
		{
		
			// Keys from 1199 to 1698 use area_keys the same way; at position 0 this counts 1502 to
			// 1528.
			int key_min	= Integer.parseInt(area_keys[position+1]); 
			int key_max	= Integer.parseInt(area_keys[position]); 
			
			if (sel_keys!=null){				
				
				for (int k=0; k < sel_keys.length;k++){		
					
					// The fixed count of 1 needs at least one entry in sel_keys; an empty array
					// leaves the count at 0.
					if(Integer.parseInt(txtv_key.getText().toString())==1680||Integer.parseInt(txtv_key.getText().toString())==1682){
						// these areas always count as a single selection
						personal_count = 1;
					}else{				
						try { 
						    int number_sel = Integer.parseInt(sel_keys[k]);
						    // The same override pattern applies, e.g. a row starting at 1571
						    // counts 1572 to 1588.
						    if (key_max==1673){
						    	key_min=1677;
						    }else if (key_max==1571){
						    	key_min=1589;
						    }else if (key_max==1609){
						    	key_min=1626;
						    }else if (key_max==1667){
						    	key_min=1673;
						    }else if (key_max==1568){
						    	key_min=1571;
						    }else if (key_max==1632){
						    	key_min=1655;
						    }else if (key_max==1655){
						    	key_min=1659;
						    }else if (key_max==1664){
						    	key_min=1667;					    	
						    }else if (key_max==1609){
						    	key_min=1626;
						    }else if (key_max==1589){
						    	key_min=1609;
						    }else if (key_max==1646){
						    	key_min=1655;
						    }else if (key_max==1659){
						    	key_min=1664;
						    }
						    if (number_sel<key_min && number_sel>key_max){	
								personal_count += 1;
							}
						} catch(NumberFormatException e) { 
						}		
					}

				}					
					
				already_sel.setVisibility(View.VISIBLE);
				already_sel.setText("已選擇  " + personal_count + " 項");
					
			} else {
				already_sel.setText("已選擇");
			}				
				
		} else {
			
			// Keys of 1699 and above use area_keys with no override.
			int key_min	= Integer.parseInt(area_keys[position+1]); 
			int key_max	= Integer.parseInt(area_keys[position]); 			
				
			if (sel_keys!=null){	
				
				for (int k=0; k < sel_keys.length;k++){	
					
						try { 
						    int number_sel = Integer.parseInt(sel_keys[k]);						  
						    if (number_sel<key_min && number_sel>key_max){	
								personal_count += 1;
							}
						} catch(NumberFormatException e) { 
						}

				}	    			
						
				
				already_sel.setVisibility(View.VISIBLE);
				already_sel.setText("已選擇  " + personal_count + " 項");
						
			} else {
				already_sel.setText("已選擇");
			}						

		}

	     }else{
		    // Unselected rows hide the badge, so recycled views do not show an old count.
		    already_sel.setVisibility(View.GONE);
	     }
		
		
		// Titles that open a region group show a header above them; every other row hides it,
		// which also clears a recycled header.
		if (txtv_base_title.getText().toString().equals("台北市")){
			area_title.setVisibility(View.VISIBLE);
			area_title.setText("北部");
		}else if (txtv_base_title.getText().toString().equals("台中市")){
			area_title.setVisibility(View.VISIBLE);
			area_title.setText("中部");
		}else if (txtv_base_title.getText().toString().equals("台南市")){
			area_title.setVisibility(View.VISIBLE);
			area_title.setText("南部");
		}else if (txtv_base_title.getText().toString().equals("宜蘭縣")){
			area_title.setVisibility(View.VISIBLE);
			area_title.setText("東部");
		}else if (txtv_base_title.getText().toString().equals("澎湖縣")){
			area_title.setVisibility(View.VISIBLE);
			area_title.setText("離島地區");
		}else if (txtv_base_title.getText().toString().equals("板橋線")){
			area_title.setVisibility(View.VISIBLE);
			area_title.setText("台北捷運");
		}else if (txtv_base_title.getText().toString().equals("捷運紅線")){
			area_title.setVisibility(View.VISIBLE);
			area_title.setText("高雄捷運");
		} else {
			area_title.setVisibility(View.GONE);
		}
	     
		
		// The checkmark gets fresh wrap-content params with a 20-pixel right margin on every bind.
		params.setMargins(0, 0, 20, 0);
		img_select.setLayoutParams(params);	
		
		ImageView1.setVisibility(View.VISIBLE);
		
		
		return v;
	}

}
