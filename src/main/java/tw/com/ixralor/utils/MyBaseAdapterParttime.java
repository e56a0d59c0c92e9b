/*
 * Binds rows that carry a key, a title and a "selected" flag, and shows a checkmark on each row
 * whose flag is set. init reads every row once into isSelected (key to flag) and keyToPos (key to
 * index). getView then looks up the bound key text in isSelected, so the map can be changed
 * between binds. When a city name is given, the first row also shows it as a header.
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

public class MyBaseAdapterParttime extends SimpleAdapter {
	private List<? extends Map<String, ?>> list=null;
	private Context context;
	public HashMap<String, Boolean> isSelected;
	public HashMap<String, Integer> keyToPos;
	public Boolean isNotifydatechanged;
	/**
	 * An empty city means getView leaves the header alone.
	 */
	private String city="";
	public MyBaseAdapterParttime(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.init();
	}
	
	public MyBaseAdapterParttime(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to,String city) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.city=city;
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
		keyToPos = new HashMap<String, Integer>();

		int k=0;
		// k grows after each row, so it matches the row's list index.
		for (Iterator<?> iterator = list.iterator(); iterator.hasNext();k++) {
			Map cur = (Map) iterator.next();
				// Boolean.valueOf gives true only for "true" in any letter case, so any other text
				// counts as unselected; a row without "selected" throws.
				isSelected.put((String) cur.get("key"),(Boolean) Boolean.valueOf(cur.get("selected").toString()));
				keyToPos.put((String) cur.get("key"), k);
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

		TextView area_title = (TextView) v.findViewById(R.id.area_title);

		
		// With no city the header's visibility is not touched here and keeps whatever the layout
		// or recycled view set.
		if(!city.equals("")){
		     if (position==0){	    	 
		    	 area_title.setVisibility(View.VISIBLE);
		    	 area_title.setText(city);
		     }else{
		    	 area_title.setVisibility(View.GONE);
		     }		
		}
		 
		
	     // A bound key missing from isSelected gives null, and unboxing it throws.
	     if(isSelected.get(txtv_key.getText().toString())){
	     	img_select.setVisibility(View.VISIBLE);
	     }else{
	     	img_select.setVisibility(View.INVISIBLE);
	     }	    
		
		
		return v;
	}

}
