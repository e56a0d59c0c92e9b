/*
 * Adapter for a list of ResumeMenuItem entries that marks one entry as current and shows beside
 * each entry how many keys from a caller-supplied selection map fall under it. Constructors take
 * the first item as current and, when a selection map is given, run initLoc once to fill
 * countSelected. getView then reads countSelected, mWho and currentPostion, which setSelectWho
 * sets together. The counts are not recomputed by themselves, so a changed map needs initLoc
 * called again before the list is redrawn.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import tw.com.ixralor.R;
import tw.com.ixralor.ResumeMenuItem;

public class MyArrayAdapterMain extends ArrayAdapter<ResumeMenuItem> {   
	/**
	 * keyToPos is null until init() is called.
	 */
	public void init(){
		keyToPos = new HashMap<String,Integer>();
	}
	private Context mContext;
	public HashMap<String, Integer> keyToPos;
	private HashMap<String, String>area_selected_key;
	private HashMap<String,Integer> mArea_countSelected;
	public HashMap<String, Boolean> isSelected;
	/**
	 * Count of selected keys per menu idx, written by initLoc and read by getView; an idx with no
	 * entry here shows no badge.
	 */
	public HashMap<String,Integer> countSelected = new HashMap<String,Integer>();
	private boolean isAll =true;
	public String selectWho = "";
	private String mWho = "";

	public Boolean isNotifydatechanged;

	private List<ResumeMenuItem> mList;
	/**
	 * Position whose badge is coloured orange; setSelectWho sets it together with mWho.
	 */
	private int currentPostion = 0;
	/**
	 * objects must hold at least one item, since the first item's idx becomes the current one.
	 * Without a selection map, initLoc returns at once and no badges appear.
	 */
	public MyArrayAdapterMain( final Context context, int resource, List<ResumeMenuItem> objects){
		super(context, resource, objects);
		mContext = context;
		mList = objects;
		inflater = LayoutInflater.from(getContext());
		mWho = objects.get(0).idx;
		initLoc();
	}
	
	/**
	 * Only the keys of hashMap are used by initLoc for counting.
	 */
	public  MyArrayAdapterMain( final Context context, int resource, List<ResumeMenuItem> objects,HashMap<String, String> hashMap, String tags){
		super(context, resource, objects);
		mContext = context;
		mList = objects;
		inflater = LayoutInflater.from(getContext());
		area_selected_key = hashMap;
		mWho = objects.get(0).idx;
		initLoc();
	}

	// Counts, for every menu item, how many selected area keys belong to it
	public void initLoc(){
		if (area_selected_key == null)
			return;
		
		for (int i = 0; i < mList.size(); i++) {
			int count = 0;
			for (String key : area_selected_key.keySet()) {
				if (key == null)
					continue;
				// For the item whose idx is exactly 3002, keys containing any of these four codes
				// are left out of its count.
				if(mList.get(i).idx.equals("3002") && (key.contains("3002006") ||key.contains("3002007") || key.contains("3002004") || key.contains("3002010")) ){
					continue;
				}
				// Some keys are counted under a different menu item
				if(key.contains("3001007")){
					// Such a key counts toward the item whose idx contains 3001005 and is then
					// skipped, so it never reaches the prefix test below, even when another item's
					// idx is its prefix.
					if(mList.get(i).idx.contains("3001005")){
						count ++;
					}
					continue;
				}else{
					// Same redirection: keys with 3001008 count under 3001009, and keys with
					// 3001011 under 3001006.
					if(key.contains("3001008")){
						if(mList.get(i).idx.contains("3001009")){
							count ++;
						}
						continue;
					}else if(key.contains("3001011")){
						if(mList.get(i).idx.contains("3001006")){
							count ++;
						}
						continue;
					}
				}
				// A longer key counts when it starts with the item's idx: idx 3002 with key
				// 3002001 matches, while key 3003001 does not.
				if(key.length()>mList.get(i).idx.length()){
					if(mList.get(i).idx.equals(key.substring(0,mList.get(i).idx.length()))){
						count++;
					}
					continue;
				}
				// A key of equal or shorter length counts only when it is exactly equal to the
				// idx.
				if (key.equals(mList.get(i).idx)) {
					count++;
				}
			}
			// put overwrites, so calling initLoc again replaces the earlier count for every listed
			// idx.
			countSelected.put(mList.get(i).idx, count);
		}
	}
	/**
	 * Reads mList, the list handed to the constructor.
	 */
	public  int getCount() {
		return mList.size();
	}
	
	public ResumeMenuItem getItem(int i) {
		return mList.get(i);
	}
	
	public String getKey(int i) {
		return mList.get(i).idx;
	}
	
	public String  getTitle(int i) {
		return mList.get(i).title;
	}
	
	/**
	 * Changes which item is highlighted; the list must be redrawn, for example with
	 * notifyDataSetChanged, before the change appears.
	 */
	public void setSelectWho(int currentPostion){
		mWho = mList.get(currentPostion).idx;
		this.currentPostion = currentPostion;
	}
	
	
	/**
	 * Holds the row's views in the row tag so that reused rows skip findViewById.
	 */
	private static class ViewHolder {
		public LinearLayout lin_main;
		public LinearLayout lin_already_sel;
		public TextView txtv_lable;
		public TextView txtv_base_title;
		public TextView already_sel;
		public TextView already_sel_left;
		public TextView already_sel_right;
	}
	LayoutInflater  inflater;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// For a position past the end of mList, the incoming convertView is returned untouched,
		// and that may be null.
		if (position < mList.size()) {
			final ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_maptree_1, null);
				viewHolder = new ViewHolder();
				viewHolder.already_sel = (TextView)convertView.findViewById(R.id.already_sel);
				viewHolder.already_sel_left = (TextView)convertView.findViewById(R.id.already_sel_left);
				viewHolder.already_sel_right = (TextView)convertView.findViewById(R.id.already_sel_right);
				viewHolder.txtv_base_title = (TextView)  convertView.findViewById(R.id.txtv_base_title);
				viewHolder.lin_main = (LinearLayout) convertView.findViewById(R.id.lin_main);
				viewHolder.txtv_lable = (TextView)   convertView.findViewById(R.id.txtv_lable);
				viewHolder.lin_already_sel = (LinearLayout)   convertView.findViewById(R.id.lin_already_sel);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Titles of six or more chars use the smaller text size: a 4-char title keeps the
			// normal size, and a 7-char one shrinks.
			if(mList.get(position).title.toCharArray().length >= 6){
				viewHolder.txtv_base_title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.job_list_smaller_text_size));
			}else{
				viewHolder.txtv_base_title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.job_list_text_size));
			}
			// This one title is replaced by a shorter label and reset to the normal size,
			// overriding the size chosen above.
			if(mList.get(position).title.equals("MIS網管類人員")){
				viewHolder.txtv_base_title.setText("MIS網管");
				viewHolder.txtv_base_title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.job_list_text_size));
			}else{
				viewHolder.txtv_base_title.setText(mList.get(position).title);
			}
			
			// Row highlight follows mWho by idx, while the badge colour below follows
			// currentPostion by position.
			if(mList.get(position).idx.equals(mWho)){
				viewHolder.lin_main.setBackgroundResource(R.color.white);
				viewHolder.txtv_lable.setBackgroundResource(R.color.orange);
				viewHolder.txtv_base_title.setTextColor(mContext.getResources().getColor(R.color.orange));
			}else{
				viewHolder.lin_main.setBackgroundResource(R.color.gray_4);
				viewHolder.txtv_lable.setBackgroundResource(R.color.gray_4);
				viewHolder.txtv_base_title.setTextColor(mContext.getResources().getColor(R.color.resume_title_gray));
			}
			// The badge shows only for a count above zero; an idx with no entry hides it.
			if(countSelected.get(mList.get(position).idx) != null && countSelected.get(mList.get(position).idx)>0){
				viewHolder.lin_already_sel.setVisibility(View.VISIBLE);
				viewHolder.already_sel.setText(countSelected.get(mList.get(position).idx).toString());
				if (position == currentPostion) {
					viewHolder.already_sel.setTextColor(mContext.getResources().getColor(R.color.orange));
					viewHolder.already_sel_left.setTextColor(mContext.getResources().getColor(R.color.orange));
					viewHolder.already_sel_right.setTextColor(mContext.getResources().getColor(R.color.orange));
				} else {
					viewHolder.already_sel.setTextColor(mContext.getResources().getColor(R.color.resume_title_gray));
					viewHolder.already_sel_left.setTextColor(mContext.getResources().getColor(R.color.resume_title_gray));
					viewHolder.already_sel_right.setTextColor(mContext.getResources().getColor(R.color.resume_title_gray));
				}
			}else{
				viewHolder.lin_already_sel.setVisibility(View.GONE);
			}
			
		}
		return convertView;
	}
}
