/*
 * Binds rows of key/title maps. The row whose bound key text equals selectWho is highlighted, and
 * title text is sized by its length. A per-key count from area_countSelected is shown as a badge.
 * Each constructor stores the data and may choose a default selectWho from who, then calls init,
 * which makes new empty isSelected and keyToPos maps. getView first lets SimpleAdapter fill the
 * views from the from/to mapping, then reads the bound key and title text to style the row.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

public class MyBaseAdapterLocSel_4 extends SimpleAdapter {
	private List<? extends Map<String, ?>> list=null;
	private Context context;
	/**
	 * Replaced with new empty maps on each init call.
	 */
	public HashMap<String, Boolean> isSelected;
	public HashMap<String, Integer> keyToPos;
	public Boolean isNotifydatechanged;
	private String[] sel;
	
	/**
	 * Maps a row's key text to its selected count for the badge; the third constructor leaves it
	 * null, which hides every badge.
	 */
	private HashMap<String,Integer> area_countSelected;
	private boolean isAll=true;
	
	/**
	 * Key text of the highlighted row, compared with each row's bound key in getView; a new value
	 * shows on the next bind.
	 */
	public String selectWho = "";
	private String who = "";
	private String[] haveSel = new String[50];
	private int[] haveSel_c = new int[50];

	
	/**
	 * Picks the default highlighted key from who, e.g. "school" gives "6001"; any other who
	 * becomes selectWho itself. who must not be null, since equals is called on it.
	 */
	public MyBaseAdapterLocSel_4(Context context, List<? extends Map<String, ?>> data,
			String[] sel, int resource, String[] from, int[] to, HashMap<String,Integer> area_countSelected, String who) {
		super(context, data, resource, from, to);
		Log.d("tester4", "who:" + who);
		this.context=context;
		this.list=data;
		this.sel=sel;
		this.area_countSelected=area_countSelected;

		this.who = who;
		selectWho = who;
		if (this.who.equals("area")){
			selectWho = "3001001";
		} else if (this.who.equals("school")){
			selectWho = "6001";
		} else if (this.who.equals("job")){
			selectWho = "2022001";
		}
		this.init();
		
	}
	
	/**
	 * Unlike the first constructor, "school" and unknown values leave selectWho empty, so only a
	 * row with empty key text is highlighted.
	 */
	public MyBaseAdapterLocSel_4(Context context, List<? extends Map<String, ?>> data,
			String[] sel, int resource, String[] from, int[] to, HashMap<String,Integer> area_countSelected, String who,boolean isCircle) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.sel=sel;
		this.area_countSelected=area_countSelected;

		this.who = who;
		if (this.who.equals("area")){
			selectWho = "3001001";
		} else if (this.who.equals("job")){
			selectWho = "2022001";
		}
		this.init();
		
	}

	/**
	 * who stays empty, so getView sizes titles by length, and with area_countSelected null no
	 * badge is shown.
	 */
	public MyBaseAdapterLocSel_4(Context context, List<? extends Map<String, ?>> data,
			String[] sel, int resource, String[] from, int[] to, boolean isCircle) {
		super(context, data, resource, from, to);
		this.context=context;
		this.list=data;
		this.sel=sel;
		this.isAll=isCircle;
		this.init();
		
	}


	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the row's title value, not the row map.
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position).get("title");
	}
	
	/**
	 * Throws if a row has no "key" entry, since toString is called on the value.
	 */
	public String getKey(int position) {
		return list.get(position).get("key").toString();
	}

	public String getTitle(int position) {
		return list.get(position).get("title").toString();
	}
	
	public void init() {
		isSelected = new HashMap<String, Boolean>();
		keyToPos = new HashMap<String, Integer>();

		list.iterator();

	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// The base class binds from/to into the views first, so the texts read below belong to
		// this row.
		View v = super.getView(position, view, parent);
				
		LinearLayout 	linel_select = (LinearLayout) v.findViewById(R.id.linel_select);
		TextView 		txtv_key = (TextView) v.findViewById(R.id.txtv_key);
		TextView 		txtv_base_title = (TextView) v.findViewById(R.id.txtv_base_title);
		ImageView 		img_select = (ImageView) v.findViewById(R.id.img_select);
		TextView 		already_sel = (TextView) v.findViewById(R.id.already_sel);
		LinearLayout 	lin_main = (LinearLayout) v.findViewById(R.id.lin_main);
		
		TextView 		area_title = (TextView) v.findViewById(R.id.area_title);
		TextView 		txtv_lable = (TextView) v.findViewById(R.id.txtv_lable);
		LinearLayout    lin_already_sel = (LinearLayout) v.findViewById(R.id.lin_already_sel);
		
		
	     Log.d("tester4","selectWho:"+selectWho);
	     // Both branches set all three colors, so a recycled view never keeps another row's
	     // highlight.
	     if(txtv_key.getText().equals(selectWho)){
	    	 lin_main.setBackgroundResource(R.color.white);
	    	 txtv_lable.setBackgroundResource(R.color.orange);
	    	 txtv_base_title.setTextColor(context.getResources().getColor(R.color.orange));
	     } else {
	    	 lin_main.setBackgroundResource(R.color.gray_4);
	    	 txtv_lable.setBackgroundResource(R.color.gray_4);
	    	 txtv_base_title.setTextColor(context.getResources().getColor(R.color.resume_title_gray));
	     }

	     // Non-school lists shrink long titles: 8 or more characters gives 14, 6 or 7 gives 15,
	     // shorter gives 17. School lists always use 15.
	     if (!who.equals("school")){
		     if (txtv_base_title.getText().length() >= 8){
		 		txtv_base_title.setTextSize(14);	 	  
		 	  } else if (txtv_base_title.getText().length() >= 6){
		 		txtv_base_title.setTextSize(15);	 	  
		 	  } else {
		 		txtv_base_title.setTextSize(17);
		 	  }			 
	     } else {

				txtv_base_title.setTextSize(15);	 	  
	     }	     	     
  		
	     // Key "123" never shows a badge, even if area_countSelected has an entry for it.
	     if (!(txtv_key.getText().equals("123"))){
		     // When area_countSelected is set, every other key shown must have an entry in it; a
		     // missing entry unboxes null and throws.
		     if (area_countSelected != null && area_countSelected.get(txtv_key.getText()) > 0){
			     lin_already_sel.setVisibility(View.VISIBLE);
		    	 already_sel.setText("" + String.valueOf(area_countSelected.get(txtv_key.getText())));
		     } else {
			    // Counts of zero or below hide the badge and clear its text, so recycled views do
			    // not show a stale number.
			    lin_already_sel.setVisibility(View.GONE);
		    	already_sel.setText("");
		     }
	     } else {
		    lin_already_sel.setVisibility(View.GONE);
	    	already_sel.setText("");
	     }	      
		
		// The area header is hidden on every row.
		area_title.setVisibility(View.GONE);
		
		
		return v;
	}

}
