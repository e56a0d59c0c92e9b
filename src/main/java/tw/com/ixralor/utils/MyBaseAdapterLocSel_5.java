/*
 * Binds rows of key/title maps and marks each row as picked or not from an isSelected map keyed by
 * key text. Most constructors take that map from the caller and keep the same instance, so changes
 * made elsewhere show on the next getView. The boolean-only constructor builds its own map with
 * every key false. Each constructor ends in init, which builds keyToPos from key to list index. In
 * "job" mode getView also rewrites titles of 7-character keys.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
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

public class MyBaseAdapterLocSel_5 extends SimpleAdapter {
	public  List<? extends Map<String, ?>> list=null;
	private Context context;
	public HashMap<String, Boolean> isSelected;
	private HashMap<String,String> area_selected_key;
	/**
	 * Maps key to list index and is rebuilt by init; with duplicate keys the last index wins.
	 */
	public HashMap<String, Integer> keyToPos;
	public Boolean isNotifydatechanged;
	
	private boolean isAll=true;
	private String who="";
	private String sel_name;
	private boolean keyword_search_mode=false;		
	/**
	 * The who assigned here is the field itself, so who keeps its empty default and getView skips
	 * the job title rewrite.
	 */
	public MyBaseAdapterLocSel_5(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to, HashMap<String,Boolean> isSelected) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.who=who;
		this.isSelected=isSelected;	
		this.init();		
	}

	public MyBaseAdapterLocSel_5(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to, HashMap<String,Boolean> isSelected, HashMap<String,String> area_selected_key,String who) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.who=who;
		this.isSelected=isSelected;	
		this.init();		
	}

	public MyBaseAdapterLocSel_5(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to, HashMap<String,Boolean> isSelected, HashMap<String,String> area_selected_key,String who,boolean isCircle) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		Log.d("MyBaseAdapterLocSel_5","list:"+this.list);
		this.who=who;
		this.isSelected=isSelected;	
		this.isAll=isCircle;
		this.init();		
	}	
    public MyBaseAdapterLocSel_5(Context context, List<? extends Map<String, ?>> data,
            int resource, String[] from, int[] to, HashMap<String,Boolean> isSelected,
			HashMap<String,String> area_selected_key, String who, boolean isAll,
			boolean keyword_search_mode) {
        super(context, data, resource, from, to);
        this.context=context;
        this.list=data;
        this.who=who;
        this.isSelected=isSelected;
        this.isAll=isAll;
        this.keyword_search_mode=keyword_search_mode;
        this.init();
    }
	
	/**
	 * Builds its own isSelected with every row's key, as text, set to false; a row without "key"
	 * is stored under "null".
	 */
	public MyBaseAdapterLocSel_5(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to, boolean isCircle) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.isAll=isCircle;
		this.isSelected=new HashMap<String, Boolean>();
		for (Map<String, ?> row : data) {
			this.isSelected.put(row.get("key")+"", false);
		}
		this.init();
		
	}


	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole row map, unlike getTitle and getItemKey.
		return list.get(position);
	}
	
	public String getItemKey(int position) {
		// String concatenation turns a missing key into "null" instead of throwing.
		return list.get(position).get("key")+"";
	}

	public String getTitle(int position) {
		return list.get(position).get("title")+"";
	}
	
	public void init() {
		keyToPos = new HashMap<String, Integer>();		
		
		int k=0;
		// k follows list order, so keyToPos positions match getView positions for the same list.
		for (Iterator<?> iterator = list.iterator(); iterator.hasNext();) {
			Map<String, String> cur = (Map<String, String>) iterator.next();
			keyToPos.put(cur.get("key"), k);
			k++;
		}
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View v = super.getView(position, view, parent);
				
		LinearLayout 	linel_select = (LinearLayout) v.findViewById(R.id.linel_select);
		LinearLayout    lin_main = (LinearLayout) v.findViewById(R.id.lin_main);
		TextView 		txtv_key = (TextView) v.findViewById(R.id.txtv_key);
		TextView 		txtv_base_title = (TextView) v.findViewById(R.id.txtv_base_title);
		ImageView 		img_select = (ImageView) v.findViewById(R.id.img_select);
		
		TextView area_title = (TextView) v.findViewById(R.id.area_title);

		
	     // isSelected must hold every bound key: a missing one gives null, and unboxing it throws.
	     if(isSelected.get(txtv_key.getText().toString())){
	     	img_select.setVisibility(View.VISIBLE);
	    	 txtv_base_title.setTextColor(context.getResources().getColor(R.color.orange));
	     } else {
	     	img_select.setVisibility(View.INVISIBLE);
	     	txtv_base_title.setTextColor(context.getResources().getColor(R.color.resume_title_gray));
	     }
		 

	     
	     if (who.equals("job")){
			// In job mode a 7-character key, e.g. "2022001", shows its title followed by "全部"
			// ("all").
			if (txtv_key.getText().length()  == 7 ){
				 txtv_base_title.setText(getTitle(position) + "全部");
			} else {
				// Other keys get the plain title back, so a recycled view drops any earlier
				// suffix.
				txtv_base_title.setText("" + getTitle(position));
			} 

		     
	     }
		 // Padding and typeface are reset on every bind so recycled rows
		 // do not keep another row's styling.
		 txtv_base_title.setPadding(25, 0, 0, 0);
		 txtv_base_title.setTypeface(null, Typeface.NORMAL);
		 // The header is always hidden and the selection area always shown.
		 area_title.setVisibility(View.GONE);
		 linel_select.setVisibility(View.VISIBLE);
		return v;
	}

	
	
	
	
}
