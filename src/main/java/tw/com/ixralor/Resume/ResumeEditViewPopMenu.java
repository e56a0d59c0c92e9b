/*
 * Builds a list of options from a JSON menu and shows it in a Dialog where the user picks one or
 * several entries for a ResumeEditItems field. The constructor runs init to fill items, from
 * menu_option or from a local JSON file read through AppPublic, then opens the single-choice or
 * multi-choice dialog at once. The choice is written back into the item's text, value and
 * txtv_text, and the PopMenuOnClickListener is called. Single choice can also show or hide related
 * rows in lin_mainList and copy a language level into the other entries of lang_level_list.
 */
package tw.com.ixralor.Resume;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.MyResumeBaseAdapterNew;

public class ResumeEditViewPopMenu {
	private String TAG = "ResumeEditViewPopMenu";
	private Context mContext;
	private AppPublic mAppPublic;
	private Dialog dialog2;
	private ResumeEditItems mResumeEditItems;
	private List<Map<String, String>> items;
	private JSONObject arrayJson;
	private MyResumeBaseAdapterNew myResumeBaseAdapter;
	TextView txtv_ok;
	LinearLayout lin_ok;
	public interface PopMenuOnClickListener {
		public void onPopMenuClick();
	}
	private PopMenuOnClickListener mPopMenuOnClickListener;
	private boolean hasLang_level = false;
	private HashMap<String, ResumeEditItems> lang_level_list;
	private HashMap<String, LinearLayout> lin_mainList;

	/**
	 * The context is cast to AppPublic, so it must be an AppPublic instance. A menu_max_num of
	 * exactly 1 gives the single-choice dialog, and any other value gives the multi-choice one.
	 * With a limit of 0 or less, the multi-choice dialog accepts no item, because its size check
	 * is never true. The dialog is shown before this constructor returns, so
	 * setmPopMenuOnClickListener must be called before the user taps an entry that notifies the
	 * listener.
	 */
	ResumeEditViewPopMenu(Context con, ResumeEditItems item,
			boolean hasLang_level_in, HashMap<String, ResumeEditItems> lang_level_list_in,
			HashMap<String, LinearLayout> lin_mainList_in) {
		mContext = con;
		mAppPublic = (AppPublic) con;
		mResumeEditItems = item;
		hasLang_level = hasLang_level_in;
		lang_level_list = lang_level_list_in;
		lin_mainList = lin_mainList_in;
		init();
		if (mResumeEditItems.menu_max_num == 1) {
			showDialog(); // 單選
		} else {
			showDialogMulit(); // 複選
		}
	}

	/**
	 * When menu_option cannot give an object at index 0, arrayJson stays null and listFactor ends
	 * with an empty items list. When the local file cannot be read or parsed, listFactorLocalMenu
	 * is skipped and items stays null.
	 */
	private void init() {
		if (mResumeEditItems.local_menu == null) {
			try {
				arrayJson = mResumeEditItems.menu_option.getJSONObject(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			listFactor();
		} else {// 使用 local file

			try {
				JSONArray bb = new JSONArray(mAppPublic.getFileLocalhost(mResumeEditItems.local_menu + ".json"));
				arrayJson = bb.optJSONObject(0);
				listFactorLocalMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
 
	/**
	 * Each key of the first menu object becomes one row: name is the entry's title, value is the
	 * key and sort is the entry's sort. For example, {"a":{"title":"X","sort":"2"}} gives {name=X,
	 * value=a, sort=2}. The title is read before the empty check runs. If a value is not an
	 * object, the exception ends the loop, and items keeps only the rows collected so far,
	 * unsorted.
	 */
	private void listFactorLocalMenu() {
		try {
			items = new ArrayList<Map<String, String>>();
			Iterator<String> iterator = arrayJson.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", arrayJson.optJSONObject(key).optString("title"));
				map.put("value", key);
				map.put("sort", arrayJson.optJSONObject(key).optString("sort"));
				if (arrayJson.optString(key).equals("")) {

				} else {
					items.add(map);
				}
			}
			// The rows are reordered by AppPublic.jsonSort on the sort field.
			items = mAppPublic.jsonSort(items, "sort", 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds items from the menu_option object in the same way as listFactorLocalMenu.
	 */
	private void listFactor() {
		try {
			items = new ArrayList<Map<String, String>>();
			Iterator<String> iterator = arrayJson.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", arrayJson.optJSONObject(key).optString("title"));
				map.put("value", key);
				map.put("sort", arrayJson.optJSONObject(key).optString("sort"));
				if (arrayJson.optString(key).equals("")) {

				} else {
					items.add(map);
				}
			}
			items = mAppPublic.jsonSort(items, "sort", 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setmPopMenuOnClickListener(PopMenuOnClickListener mPopMenuOnClickListener) {
		this.mPopMenuOnClickListener = mPopMenuOnClickListener;
	}
	private void showDialogMulit() {
		dialog2 = new Dialog(mContext, R.style.selectorDialog);
		dialog2.setContentView(R.layout.alert_dynamic_new);
		dialog2.setCancelable(true);
		TextView txtv_base_title = (TextView) dialog2.findViewById(R.id.txtv_base_title);
		LinearLayout lin_cancel = (LinearLayout) dialog2.findViewById(R.id.lin_cancel);
		ListView listView = (ListView) dialog2.findViewById(R.id.listView);
		txtv_ok = (TextView) dialog2.findViewById(R.id.txtv_ok);
		lin_ok = (LinearLayout) dialog2.findViewById(R.id.lin_ok);
		lin_ok.setVisibility(View.VISIBLE);
		lin_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String dataValues = "";
				String dataNames = "";
				// Iterates the adapter's selected_key map, whose keys are option keys and whose
				// values are display names. Keys are joined with "," and names with "、", and empty
				// keys are skipped. For example, a→X and b→Y give value "a,b" and text "X、Y". The
				// order follows the map's iteration order, not the order of the clicks.
				for (String k : myResumeBaseAdapter.selected_key.keySet()) {
					String key = k;
					if (!key.equals("")) {
						if (dataValues.equals("")) {
							dataValues = dataValues + key;
							dataNames = dataNames + myResumeBaseAdapter.selected_key.get(k);
						} else {
							dataValues = dataValues + "," + key;
							dataNames = dataNames + "、" + myResumeBaseAdapter.selected_key.get(k);
						}
					}
				}
				mResumeEditItems.txtv_text.setText(dataNames);
				mResumeEditItems.text = dataNames;
				mResumeEditItems.value = dataValues;
				mPopMenuOnClickListener.onPopMenuClick();
				dialog2.dismiss();
			}
		});
		lin_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		txtv_base_title.setText(mResumeEditItems.title);
		myResumeBaseAdapter = new MyResumeBaseAdapterNew(mContext, items, mResumeEditItems);
		// Runs once after the adapter is built, so the OK button already matches whatever
		// selection the adapter starts with.
		styleChange();
		listView.setAdapter(myResumeBaseAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (myResumeBaseAdapter.isSelected.get(position)) {
					myResumeBaseAdapter.selected_key.remove(myResumeBaseAdapter.getItem(position));
					myResumeBaseAdapter.isSelected.put(position, false);
				} else {
					// A new entry is added only while fewer than menu_max_num are chosen. For
					// example, with a limit of 3 and three chosen, a fourth tap only shows the
					// toast. Tapping an already chosen row always removes it.
					if (myResumeBaseAdapter.selected_key.size() < mResumeEditItems.menu_max_num) {
						myResumeBaseAdapter.isSelected.put(position, true);
						myResumeBaseAdapter.selected_key.put(myResumeBaseAdapter.getItem(position), myResumeBaseAdapter.getItemName(position));
					} else {
						mAppPublic.showToast("最多可選" + mResumeEditItems.menu_max_num + "項");
					}
				}
				myResumeBaseAdapter.notifyDataSetChanged();
				styleChange();
			}
		});
		dialog2.show();
	}
	
	/**
	 * Uses txtv_ok and lin_ok, which only showDialogMulit assigns, so it is only called from the
	 * multi-choice dialog. The button looks active only while at least one entry is chosen.
	 */
	private void styleChange() {
		if (myResumeBaseAdapter.selected_key.size() > 0) {
			txtv_ok.setTextColor(mContext.getResources().getColor(R.color.orang_light2));
			lin_ok.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			txtv_ok.setTextColor(mContext.getResources().getColor(R.color.search_case_line));
			lin_ok.setBackgroundColor(mContext.getResources().getColor(R.color.def_background));
		}
	}
	
	private void showDialog() {
		dialog2 = new Dialog(mContext, R.style.selectorDialog);
		dialog2.setContentView(R.layout.alert_dynamic_new);
		dialog2.setCancelable(true);
		TextView txtv_base_title = (TextView) dialog2.findViewById(R.id.txtv_base_title);
		LinearLayout lin_cancel = (LinearLayout) dialog2.findViewById(R.id.lin_cancel);
		ListView listView = (ListView) dialog2.findViewById(R.id.listView);
		lin_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		txtv_base_title.setText(mResumeEditItems.title);
		myResumeBaseAdapter = new MyResumeBaseAdapterNew(mContext, items, mResumeEditItems);
		listView.setAdapter(myResumeBaseAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				 // The tapped row's name and key become the field's text and value before the
				 // field-specific rules below read value.
				 mResumeEditItems.txtv_text.setText(myResumeBaseAdapter.getItemName(position));
				 mResumeEditItems.text = myResumeBaseAdapter.getItemName(position);
				 mResumeEditItems.value = myResumeBaseAdapter.getItem(position);
				 
				 // For education_status, the during_end row is hidden when the value is "3" and
				 // shown otherwise. The listener is called only when that row exists.
				 if(mResumeEditItems.field_name.equals("education_status")){
					 if(lin_mainList.get("during_end")!=null){
						 if(mResumeEditItems.value.equals("3")){
							 lin_mainList.get("during_end").setVisibility(View.GONE);
						 }else{
							 lin_mainList.get("during_end").setVisibility(View.VISIBLE);
						 } 
						 mPopMenuOnClickListener.onPopMenuClick();
					 }
				 }
				 // For still_there, the job_period_end row is shown only when the value is "2".
				 // The listener is called even when that row is missing.
				 if(mResumeEditItems.field_name.equals("still_there")){
					 if(mResumeEditItems.value.equals("2")){
						 if(lin_mainList.get("job_period_end")!=null)
						 lin_mainList.get("job_period_end").setVisibility(View.VISIBLE);						 
					 }else{
						 if(lin_mainList.get("job_period_end")!=null)
						 lin_mainList.get("job_period_end").setVisibility(View.GONE);	
					 }
					 mPopMenuOnClickListener.onPopMenuClick();
				 }
				 // The chosen level is copied into every other entry of lang_level_list, and their
				 // rows are made visible. The lang_level entry's own row is hidden. The listener
				 // is not called on this path.
				 if(hasLang_level){
					 if(mResumeEditItems.field_name.equals("lang_level")){
						String sel_level_name = myResumeBaseAdapter.getItemName(position);
						String sel_level_value = myResumeBaseAdapter.getItem(position);
							for(String e : lang_level_list.keySet()){
								ResumeEditItems r = lang_level_list.get(e);
								if(!e.equals("lang_level")){
									r.lin_main.setVisibility(View.VISIBLE);
									r.value = sel_level_value;
									r.text = sel_level_name;
									r.txtv_text.setText(sel_level_name);
								}else{
									r.lin_main.setVisibility(View.GONE);
								}
							}
					 }
				 }	
				// Every tap closes the dialog, whether or not a field rule matched.
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}
}
