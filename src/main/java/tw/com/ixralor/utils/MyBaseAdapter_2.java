/*
 * Adapter that fills a list of rows from string maps, showing one text field and a checkbox per
 * row. Each row's code is read from the map's toString form under the "id" key. A row whose code
 * is longer than 7 characters and has a matching first character and tail is drawn bold. When a
 * selection array is set, getView derives each checkbox from it through isInSelected and writes
 * the result into isSelected. Otherwise the checkbox shows the isSelected value that init stored.
 * isInSelected sets totalSelected and totalKey, and they stay set across getView calls until
 * setSelected clears them or an empty selection entry is seen.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

public class MyBaseAdapter_2 extends BaseAdapter {
	private LayoutInflater inflater = null;
	// ListView要顯示的資料，這是一個Map清單
	private List<Map<String, String>> list = null;
	// ListView單一列要顯示的資料，keyString的key為顯示資料的key值
	private String[] keyString = null;
	/**
	 * Scratch value reused by every getView call, so it only holds the text of the most recently
	 * bound row.
	 */
	private String itemString = null;
	private int[] idValue = null;
	/**
	 * Map key whose value identifies a row and is compared against the selection codes.
	 */
	private String itemKey = "id";
	// 紀錄每個項目是否有被點選
	public HashMap<Integer, Boolean> isSelected;
	/**
	 * Selection codes, or null to fall back on isSelected for checkbox state.
	 */
	private String[] selected = null;
	/**
	 * Set through isFirstItem and read in isInSelected, together with totalKey.
	 */
	public boolean totalSelected = false;
	public String totalKey = "";// 如果是第一項,紀錄前7碼
	// 建構式
	public MyBaseAdapter_2(Context context, List<Map<String, String>> list,
			int resource, String[] keys, int[] id, String[] selectid) {

		this.list = list;
		this.selected = selectid;
		// An empty array, or one whose first entry is "", counts as no selection, so getView uses
		// isSelected instead of comparing codes.
		if (selected != null) {
			if (selected.length == 0 || "".equals(selected[0])) {
				selected = null;
			}
		}

		// 攤一個等長陣列，將資料放入class的變數中，以供getView()使用
		keyString = new String[keys.length];
		idValue = new int[id.length];
		// The keys and ids are copied into new arrays, so later changes to the caller's arrays do
		// not affect the rows.
		System.arraycopy(keys, 0, keyString, 0, keys.length);
		System.arraycopy(id, 0, idValue, 0, id.length);
		// 取得LayoutInflater物件
		inflater = LayoutInflater.from(context);
		// Needs list to be assigned first, because init sizes isSelected from it.
		init();
	}

	public String[] getSelected() {
		return selected;
	}

	/**
	 * Clears the group match state, so codes from an earlier selection cannot match rows;
	 * isSelected is left unchanged.
	 */
	public void setSelected(String[] selected) {
		this.selected = selected;
		totalSelected = false;
		totalKey = "";
	}

	/**
	 * Adds a false entry for each position in the list; positions added later have no entry, so
	 * init must run again after the list grows.
	 */
	public void init() {
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	// 重複呼叫以取得ListView中每一列的資料
	public int getCount() {
		return list.size();
	}

	// 重複呼叫以取得ListView中每一列的資料
	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	// 重複呼叫以取得ListView中每一列的資料，convertview参数是旧的view
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (position < list.size()) {
			// Parses the code from the map's string form, for example "{id=2123456000, name=A}"
			// gives "2123456000".
			String itemValue = getItemValue(getItem(position).toString(),
					itemKey);
			ViewHolder holder;
			if (null == convertView) {
				// convertView是旧的view
				convertView = inflater.inflate(R.layout.item_1row_multi_2, null);
				// 重複使用孑view自定義的holder存放孑View中的widget,where i store pictures and texts
				holder = new ViewHolder();
				holder.tv = (TextView) convertView.findViewById(R.id.item_tv);
				holder.cb = (CheckBox) convertView.findViewById(R.id.item_cb);
				holder.title = (TextView) convertView
						.findViewById(R.id.item_title);
				holder.linear_sel = (LinearLayout) convertView
						.findViewById(R.id.linear_sel);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The cast requires each list element to be a HashMap.
			HashMap<String, String> map = (HashMap<String, String>) list
					.get(position);
			if (map != null) {
				// 使用keyString[0]當key取得要顯示的文字
				itemString = map.get(keyString[0]);

				holder.tv.setText(itemString);
				TextPaint tp = holder.tv.getPaint();
				// 粗體:大標題
				if (itemValue.length() > 7 && isFirst(itemValue)) {
					holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
					tp.setFakeBoldText(true);

				} else {
					holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
					tp.setFakeBoldText(false);
				}
			}

			// When a selection exists, the checkbox and isSelected are overwritten on every bind;
			// otherwise the stored state is shown.
			if (this.selected != null && this.selected.length > 0) {
				boolean result = isInSelected(itemValue);
				// 比對勾選
				holder.cb.setChecked(result);
				isSelected.put(position, result);
			} else {
				holder.cb.setChecked(isSelected.get(position));
			}

		}

		return convertView;
	}

	/**
	 * Compares the first character with everything after index 7; for example "2123456000" gives
	 * "2" and "000", which returns true.
	 */
	private boolean isFirst(String itemValue) {// 是否為第一項
		boolean result = false;
		String substr = itemValue.substring(7);
		String main = itemValue.substring(0, 1);
		if (("2".equals(main) && "000".equals(substr))
				|| ("3".equals(main) && "001".equals(substr))) {
			result = true;
		}
		return result;
	}

	/**
	 * Always returns false; it only sets totalSelected and totalKey from the first 7 characters
	 * when the same pattern as isFirst matches.
	 */
	private boolean isFirstItem(String selected_item) {// 若為第一項,紀錄totalKey
		String substr = selected_item.substring(7);
		String main = selected_item.substring(0, 1);
		if (("2".equals(main) && "000".equals(substr))
				|| ("3".equals(main) && "001".equals(substr))) {
			totalSelected = true;
			totalKey = selected_item.substring(0, 7);
		}
		
		return false;
	}

	/**
	 * Removes every space and brace, splits on commas and then on "=", and returns the value of
	 * the first matching key, or "" if no key matches.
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

	// 比較選取值與此筆item value. 如果相等,return true
	private boolean isInSelected(String itemValue) {
		// Paired code: some selection codes also match rows that share the first 7 characters of
		// another code.
		String items = "";// 部分選取值會連帶比對另一項的前7碼
		for (String selected_item : this.selected) {
			// An empty entry clears the group state and stops the scan, so the method returns
			// false unless an earlier entry already matched.
			if ("".equals(selected_item)) {
				totalSelected = false;
				totalKey = "";
				break;
			}
			if (selected_item.equals("3001006001")) {
				items = "3001011001";
			}
			if (selected_item.equals("3001005001")) {
				items = "3001007001";
			}
			if (selected_item.equals("3001009001")) {
				items = "3001008001";
			}
			// Entries shorter than 7 characters are skipped here because isFirstItem calls
			// substring(7).
			if (selected_item.length() >= 7) {
				isFirstItem(selected_item);
			}

			// A row matches if group mode is on and its first 7 characters equal totalKey or the
			// paired code's first 7, or if its code equals the entry exactly; for example,
			// selecting 3001006001 in group mode also matches rows that begin with 3001011.
			if ((totalSelected && (totalKey.equals(itemValue.substring(0, 7))
					|| (!items.equals("") && items.substring(0,7).equals(itemValue.substring(0,7)))))
					|| itemValue.equals(selected_item)) {
				return true;
			}
		}
		return false;
	}
}
