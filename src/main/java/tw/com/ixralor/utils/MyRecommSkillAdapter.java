/*
 * Adapter that lists skill items, each with a title and a selection marker. Tapping a row toggles
 * that item's value in selectHashMap and shows or hides the marker. It also recolors an external
 * button: gray only when nothing is selected and both language counts are zero. getSkills joins
 * the selected values with commas, and getSelectSize reports how many are chosen.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

import tw.com.ixralor.R;
import tw.com.ixralor.model.RecommSkillItem;

public class MyRecommSkillAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	private ArrayList<RecommSkillItem> arrayList;
	/**
	 * Each key is the value of a selected item and maps to its title; a key being present means
	 * the item is selected.
	 */
	private HashMap<String, String> selectHashMap;
	private Button btn_right;
	private JSONObject jsonObject;

	/**
	 * Counts passed in by the caller and used only to choose the button color.
	 */
	int english = 0, chinese = 0;

	public MyRecommSkillAdapter(Context context,
			ArrayList<RecommSkillItem> arrayList, Button btn_right, int english,
			int chinese) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.arrayList = arrayList;
		this.btn_right = btn_right;
		this.english = english;
		this.chinese = chinese;
		init();
	}

	/**
	 * Starts with an empty selection; calling it again clears every choice but does not update the
	 * button or the markers.
	 */
	public void init() {
		selectHashMap = new HashMap<String, String>();
	}

	@Override
	public int getCount() {

		return arrayList.size();
	}

	@Override
	public Object getItem(int arg0) {

		return arrayList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Returns the current selection count, which is the same for every position.
		return (long) selectHashMap.size();
	}

	public int getSelectSize() {
		return selectHashMap.size();
	}

	/**
	 * Keys come in HashMap order, so the order is not fixed; null and empty keys are skipped, and
	 * for example keys A and B give "A,B".
	 */
	public String getSkills() {
		String skills = "";
		int count = 0;
		Set<String> keys = selectHashMap.keySet();
		for (String key : keys) {
			if (key != null && !key.equals("")) {
				if (count == 0) {
					skills += key;
				} else {
					skills += ("," + key);
				}
				count++;
			}
		}
		return skills;
	}

	@Override
	public View getView(final int arg0, View arg1, ViewGroup arg2) {

		ViewHolder holder;
		if (arg0 < arrayList.size()) {
			if (arg1 == null) {
				arg1 = inflater.inflate(R.layout.item_maptree_2, null);
				holder = new ViewHolder();

				holder.txtv_base_title = (TextView) arg1
						.findViewById(R.id.txtv_base_title);
				holder.img_select = (ImageView) arg1
						.findViewById(R.id.img_select);
				holder.linear_sel = (LinearLayout) arg1
						.findViewById(R.id.linel_select);
				holder.lin_main = (LinearLayout) arg1
						.findViewById(R.id.lin_main);

				arg1.setTag(holder);
			} else {
				holder = (ViewHolder) arg1.getTag();
			}

			// The background and the marker are set on every bind so that a recycled view does not
			// keep another row's state.
			holder.lin_main.setBackgroundColor(context.getResources().getColor(R.color.def_background));
			holder.txtv_base_title.setText(arrayList.get(arg0).title);
			if (selectHashMap.get(arrayList.get(arg0).value) != null) {
				holder.img_select.setVisibility(View.VISIBLE);
			} else {
				holder.img_select.setVisibility(View.GONE);
			}
			// 監聽點擊事件
			holder.linear_sel.setOnClickListener(this.onClick(
					holder.img_select, arg0));

		}

		return arg1;
	}

	private OnClickListener onClick(final ImageView img_select, final int pos) {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Toggles the selection: an existing key is removed and its marker hidden;
				// otherwise value to title is stored and the marker shown.
				if (selectHashMap.get(arrayList.get(pos).value) != null) {
					selectHashMap.remove(arrayList.get(pos).value);
					img_select.setVisibility(View.GONE);
				} else {
					selectHashMap.put(arrayList.get(pos).value,
							arrayList.get(pos).title);
					img_select.setVisibility(View.VISIBLE);
				}

				// For example, removing the last skill while english and chinese are both 0 turns
				// the button gray.
				if (selectHashMap.size() == 0 && english == 0 && chinese == 0) {
					btn_right.setTextColor(context.getResources().getColor(
							R.color.resume_center_gray));
				} else {
					btn_right.setTextColor(context.getResources().getColor(
							R.color.orang_light2));
				}
			}
		};
	}

}
