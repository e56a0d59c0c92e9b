/*
 * Multi-choice list adapter over maps with "name" and "value" entries, preselected from a
 * ResumeEditItems. init splits the item's comma-separated value and its "、"-separated text, pairs
 * them by position into selected_key, and marks every row whose "value" is one of those keys.
 * getView then shows choose_on with a white background or choose_off with the default background,
 * reading isSelected. getItem and getItemName return the row's value and name as strings.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;
import tw.com.ixralor.Resume.ResumeEditItems;

public class MyResumeBaseAdapterNew extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater = null;
	public List<Map<String, String>> list = null;
	// 紀錄每個項目是否有被點選
	public HashMap<Integer, Boolean> isSelected;
	private ResumeEditItems selected;
	/**
	 * Maps a selected value to its display text. It is not cleared by init, so calling init again
	 * adds to it.
	 */
	public HashMap<String, String> selected_key = new HashMap<String, String>();
	
	
	public MyResumeBaseAdapterNew(Context context,
			List<Map<String, String>> list, ResumeEditItems selected) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.selected = selected;
		init();
	}

	public void init() {

		// On first construction this logs null, since isSelected has not been created yet.
		Log.d("devuser42", "isSelsected:" + isSelected);

		isSelected = new HashMap<Integer, Boolean>();
		// The counter i advances only for non-empty values, so text parts pair with the non-empty
		// values in order; for example, value "A,,B" with text "x、y" gives A→x and B→y. The text
		// needs at least as many parts as there are non-empty values.
		String[] values = selected.value.split(",");
		int i = 0;
		for (String k : values) {
			if(!k.equals("")){
				selected_key.put(k, selected.text.split("、")[i++]);
			}
		}
	
		int j = 0;
		// Each position first gets false, then true if its "value" equals any selected key; a map
		// without "value" fails on equals.
		for (Map<String, String> map : list) {
			isSelected.put(j, false);

			for (String key : selected_key.keySet()) {
				if(!key.equals("")){
					if (map.get("value").equals(key)) {
						isSelected.put(j, true);
					}
				}
			}

			j++;
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public String getItem(int arg0) {

		// The "value" entry must be non-null, because toString is called on it.
		return list.get(arg0).get("value").toString();
	}

	public String getItemName(int arg0) {
		return list.get(arg0).get("name").toString();
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int arg0, View arg1, ViewGroup arg2) {
		ViewHolder holder;
		if (arg0 < list.size()) {
			if (null == arg1) {
				arg1 = inflater.inflate(R.layout.items_radio_new, null);
				// 重複使用孑view自定義的holder存放孑View中的widget
				holder = new ViewHolder();
				holder.txtv_name = (TextView) arg1.findViewById(R.id.txtv_name);
				holder.img_chose = (ImageView) arg1.findViewById(R.id.img_chose);
				holder.lin_main = (LinearLayout) arg1.findViewById(R.id.lin_main);
				arg1.setTag(holder);
			} else {

				holder = (ViewHolder) arg1.getTag();
			}

			holder.txtv_name.setText(list.get(arg0).get("name"));
			// Unboxes the stored flag, so every position needs an entry from init.
			if (isSelected.get(arg0) == true) {
				holder.img_chose.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.choose_on));
				holder.lin_main.setBackgroundColor(context.getResources().getColor(R.color.white));
			} else {
				holder.img_chose.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.choose_off));
				holder.lin_main.setBackgroundColor(context.getResources().getColor(R.color.def_background));
			}
		}
		return arg1;
	}

	/**
	 * Strips spaces and braces from a map's string form, splits on commas and "=", and returns the
	 * first matching key's value, or "".
	 */
	private String getItemValue(String itemvalue, String key) {
		// 該方法是得到itemKey值
		itemvalue = itemvalue.trim().replaceAll(" ", "").replaceAll("\\{", "")
				.replaceAll("\\}", "");
		String values[] = null;
		values = itemvalue.split(",");
		String value = "";
		for (String v : values) {
			String[] s = v.split("=");
			if (key.equals(s[0])) {
				value = s[1];
				break;
			}
		}
		return value;
	}

	private boolean isInSelected(String itemValue) {
		return false;
	}

}
