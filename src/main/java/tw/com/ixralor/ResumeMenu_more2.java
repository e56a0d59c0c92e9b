/*
 * Drives a two-level multiple-choice picker for one resume field by reopening this same activity
 * with a "layers" extra of 1 or 2. Level 1 flattens the numbered groups in element 0 of the menu
 * JSON's "list" into rows and shows, for each item, how many stored selections fall under it;
 * tapping a row restarts the activity at level 2 with that item's key as selItem. Level 2 shows
 * that item's options from element 1 and toggles them through chkcheck into sel_hashMap, which
 * travels in every Intent between the levels. The running tally is saved in preferences by
 * setTxtvTitle so a new level-2 page resumes it, and the confirm button joins the map into strings
 * for saveResumeTmp.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeMenu_more2 extends AppPublic {

	private LinearLayout alreadySelect;
	private MyAdapter adapter = null;

	/**
	 * Check state per row; the size of 30 is replaced in onCreate by one slot per row of the
	 * current level.
	 */
	private boolean[] checked = new boolean[30];;

	private ListView list;

	private String[] multi_sel;// 從b跳回來的值
	private String value_resume;

	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	private List<Map<String, String>> tempItems;

	private String[] title_arr = new String[30];
	private String[] title_text_arr = { "list", "list", "list", "list", "list",
			"list", "list", "list", "list", "list", "list" };

	private String[][] text;
	private String[] text2;
	/**
	 * First row index of each level-1 group.
	 */
	private int[] base;

	private String[] type = new String[30];
	private String[] value_arr = new String[30];
	private String title;
	private int x, y, max_select;
	/**
	 * Cap on selections, read from the extras; it also sizes multi_sel and is the denominator in
	 * the header.
	 */
	int maxsel = 0;
	private TextView txtv_selTitle;
	private String part;
	private String array;
	private String array_next;

	private String[] iKeys;
	private String[] iValues;

	JSONObject obj = null;
	/**
	 * Selected option key mapped to its label; passed between levels as a Serializable extra and
	 * emptied by the alreadySelect row.
	 */
	HashMap sel_hashMap = new HashMap();
	HashMap selAll_hashMap = new HashMap();

	private String[] val;
	/**
	 * Tally changed by chkcheck and compared with maxsel; saved under menu/count so the next
	 * level-2 page starts from it.
	 */
	private int count = 0;
	private JSONObject nextList;
	JSONObject array_j;
	JSONObject list_ll;

	/**
	 * Level 2: option keys in ascending order, so index m of sort, value_arr and checked all
	 * describe the same row.
	 */
	int[] sort;
	private int selItem;
	private int[] sort2;
	/**
	 * Level 1: the menu key of each row, passed on as selItem when that row is tapped.
	 */
	private int[] sort_row;

	/**
	 * Level 1: how many stored selections have a key that starts with this row's key.
	 */
	private int[] already_sel;
	private int layers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_menu, getIntent());
		setPreferences("resumeMenu", "tmp_new_val", "");
		setPreferences("resumeMenu", "tmp_new_text", "");
		Bundle blank = this.getIntent().getExtras();
		if (blank != null) { // 從a頁過來帶參數
			title = blank.getString("title");
			title = title.replace("：", "");
			// For this title the menu comes from the bundled location.json, narrowed to its "3001"
			// entry, instead of the passed array.
			if (title.equals("現居住地")) {
				array = getFileLocalhost("location.json");
				try {
					obj = new JSONObject(array);
					obj = obj.optJSONObject("3001");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				array = blank.getString("array");
			}
			x = blank.getInt("x");
			y = blank.getInt("y");
			value_resume = blank.getString("value_resume");
			if (value_resume.equals("")) {
				value_resume = "00000000";
			} else {
				value_resume.indexOf(",");
			}
			max_select = blank.getInt("max_select");
			layers = blank.getInt("layers");
			part = blank.getString("part");
			maxsel = 200;// 可選幾個 [伸縮選項全部用]
			maxsel = blank.getInt("maxsel");
			selItem = blank.getInt("selItem");
			sel_hashMap = (HashMap) blank.getSerializable("sel_hashMap");
		}
		multi_sel = new String[maxsel];
		Log.d("menu303","sel_hashMap:"+sel_hashMap.size() +":multi_sel:"+ multi_sel.length);
		// Copies the selected keys into multi_sel so the row builders can match them; keys past
		// maxsel slots throw and are only logged, e.g. with maxsel 3 and four keys the fourth is
		// dropped.
		if (sel_hashMap != null) {
			int i = 0;
			for (Iterator iterator = sel_hashMap.keySet().iterator(); iterator.hasNext();) {
				Object titleKey = iterator.next();
				try {
					multi_sel[i] =  titleKey+"";
				}catch (ArrayIndexOutOfBoundsException e) {
					Log.d("menu303","e:"+e);
				}
				i++;
			}
		}

		txtv_title.setText(title);

		alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		alreadySelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 清除選單
					sel_hashMap.clear();
					// Resets every check mark and the tally, so the header then reads 0 over
					// maxsel.
					for (int i = 0; i < checked.length; i++) {
						checked[i] = false;
					}
				count = 0;
				setTxtvTitle();
				adapter.notifyDataSetChanged();
			}

		});

		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
		list = (ListView) findViewById(R.id.list);

		adapter = new MyAdapter(this);

		list.setAdapter(adapter);

		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Level 1 simply closes; level 2 reopens level 1 with the current map so the
				// choices made here stay marked there.
				switch (layers) {
				case 1:
					finish();
					pageChange(20);
					break;
				case 2:
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(ResumeMenu_more2.this, ResumeMenu_more2.class);
					bundle.putString("array", array);
					bundle.putInt("x", x);
					bundle.putInt("y", y);
					bundle.putSerializable("sel_hashMap", sel_hashMap);
					bundle.putString("value_resume", value_resume);
					bundle.putInt("maxsel", maxsel);
					bundle.putInt("layers", 1);
					bundle.putString("part", part);
					bundle.putString("title", title);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
					pageChange(1);
					break;
				}
			}
		});
		if (layers != 2) {
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("確定");
			btn_to_login.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String sel_key = "", sel_val = "";
					// Joins keys with commas and labels with 、 in the map's iteration order, e.g.
					// {1001=A, 1002=B} gives "1001,1002" and "A、B"; the trailing separator is cut
					// only when something was picked.
					for (Iterator iterator = sel_hashMap.keySet().iterator(); iterator.hasNext();) {
						Object titleKey = iterator.next();
						sel_key += titleKey + ",";
						sel_val +=sel_hashMap.get(titleKey)+"、";
					}
					if(sel_key.length()!=0) {
						sel_key =sel_key.substring(0, sel_key.length()-1);
						sel_val =sel_val.substring(0, sel_val.length()-1);
					}else {
						sel_key ="";
						sel_val ="";
					}
					// The 全區 marker is stripped from the labels before saving, then the picker
					// closes.
					saveResumeTmp(x, y, part, sel_key,sel_val.replace("全區",""));
					finish();
					pageChange(20);

				}
			});
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
					// sort_row maps the tapped row back to its menu key, which the level-2 page
					// looks up in list element 1.
					getMenuToNextPage(sort_row[position]);
				}
			});
			

			try {
				if (title.equals("現居住地")) {
					array_j = obj;
				} else {
					array_j = new JSONObject(array);
				}

				// Element 0 of "list" holds the level-1 groups keyed by number; element 1 holds
				// each item's options keyed by item key.
				JSONArray def = array_j.optJSONArray("list");
				String menu = def.optString(0);
				String menu_next = def.optString(1);

				nextList = new JSONObject(menu_next);
				JSONObject menu_now = new JSONObject(menu);
				int[] sort = new int[menu_now.length()];

				Iterator iterator = menu_now.keys();
				int i = 0;
				while (iterator.hasNext()) {
					Object titleKey = iterator.next();
					sort[i] = Integer.parseInt(titleKey.toString());
					i++;
				}
				
				// JSONObject keys come in no numeric order, so they are collected and sorted
				// before rows are laid out.
				sort = sort(sort);
				int rows = 0;
				for (int m = 0; m < sort.length; m++) {
					// rows is the number of items across all groups; each item gets exactly one
					// row.
					rows += new JSONObject(new JSONObject(menu_now.optString("" + sort[m])).optString("list")).length();
				}
				title_arr = new String[rows + sort.length];
				value_arr = new String[rows];
				sort_row = new int[rows];
				type = new String[rows];
				checked = new boolean[rows];
				already_sel = new int[rows];
				base = new int[sort.length];
				int total = 0;
				for (int m = 0; m < sort.length; m++) {
					String temp = menu_now.optString("" + sort[m]);

					JSONObject add = new JSONObject(temp);
					String title = add.optString("title");
					// A group's heading is drawn on the row of its first item: that row is typed
					// "title" and carries title_arr, and the adapter shows the heading above the
					// item text.
					try {
						type[total] = "title";
					} catch (IndexOutOfBoundsException e) {
					}
					title_arr[total] = title;
					base[m] = total;
					temp = add.optString("list");
					list_ll = new JSONObject(temp);
					sort2 = new int[list_ll.length()];
					iterator = list_ll.keys();

					i = 0;
					while (iterator.hasNext()) {
						Object titleKey = iterator.next();
						sort2[i] = Integer.parseInt(titleKey.toString());
						i++;
					}

					// type, checked and already_sel hold the rows of every group; this group's
					// rows start at total, its title row first.
					for (int j = 0; j < i; j++) {
						already_sel[total + j] = 0;
						if (j > 0) type[total + j] = "list";
						// At level 1, chkcheck with false only clears the mark and refreshes the
						// header, leaving count unchanged.
						chkcheck(total + j, false);
					}
					sort2 = sort(sort2);

					for (int j = 0; j < list_ll.length(); j++) {
						value_arr[total] = list_ll.optString("" + sort2[j]);
						sort_row[total] = sort2[j];
						if (multi_sel.length > 0) {
							for (int k = 0; k < multi_sel.length; k++) {
								try {
									// A stored key matches when its first four characters equal
									// the item key; each match adds one to the row's already_sel
									// and to count, e.g. item 1001 with stored keys 10010002 and
									// 10010003 shows 2. Keys shorter than four characters throw
									// and are skipped.
									if (multi_sel[k]!=null&&(sort2[j] + "").equals(multi_sel[k].substring(0, 4))) {
										chkcheck(total, true);
									}
								} catch (IndexOutOfBoundsException e) {
								}
							}
							total++;
						}

					}
				}

				setTxtvTitle();
				adapter.notifyDataSetChanged();

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("確定");
			btn_to_login.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String sel_key = "", sel_val = "";
					for (Iterator iterator = sel_hashMap.keySet().iterator(); iterator.hasNext();) {
						Object titleKey = iterator.next();
						sel_key += titleKey + ",";
						sel_val +=sel_hashMap.get(titleKey)+"、";
					}
					if(sel_key.length()!=0) {
						sel_key =sel_key.substring(0, sel_key.length()-1);
						sel_val =sel_val.substring(0, sel_val.length()-1);
					}else {
						sel_key ="";
						sel_val ="";
					}
					saveResumeTmp(x, y, part, sel_key,sel_val.replace("全部",""));
					finish();
					pageChange(20);

				}
			});

			// Resumes the tally last stored by setTxtvTitle, so the cap check in chkcheck also
			// counts picks made on earlier pages.
			count = Integer.parseInt(getPreferencesString("menu", "count"));
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
                                        int position, long id) {
					// Passes the row's state before the tap: true means this tap should clear it.
					chkcheck(position, checked[position]);

				}

			});

			try {
				JSONObject obj = new JSONObject(array);
				JSONArray list_arr = new JSONArray(obj.optString("list"));
				// The options for the tapped item are the first element of the array stored under
				// its key in list element 1.
				JSONObject list_next = new JSONObject(list_arr.optString(1));

				JSONArray jobj_next = list_next.optJSONArray("" + selItem);

				String	getString1 = jobj_next.optString(0);

				JSONObject jobj = new JSONObject(getString1);

				type = new String[jobj.optJSONObject("list").length()];
				already_sel = new int[jobj.optJSONObject("list").length()];
				checked = new boolean[jobj.optJSONObject("list").length()];
				for (int m = 0; m < type.length; m++) {
					type[m] = "list";
					checked[m] = false;
					already_sel[m] = 0;
				}
				type[0] = "title";
				title_arr[0] =jobj.optString("title");
				JSONObject addd = jobj.optJSONObject("list");
				sort = new int[addd.length()];
				value_arr = new String[addd.length()];

				Iterator iterator2 = addd.keys();
				int point = 0;
				while (iterator2.hasNext()) {
					Object titleKey = iterator2.next();
					sort[point] = Integer.parseInt(titleKey.toString());
					point++;
				}
				// Rows follow the sorted keys, so row 0 holds the smallest key, which chkcheck
				// treats as the select-all option unless the title is 電腦專長.
				sort = sort(sort);

				for (int m = 0; m < sort.length; m++) {
					tempItems = new ArrayList<Map<String, String>>();
					value_arr[m] = addd.optString("" + sort[m]);
					for (int n = 0; n < multi_sel.length; n++) {
						if (multi_sel[n]!=null&&(sort[m] + "").equals(multi_sel[n])) {
							// A stored key of four characters marks the whole list, matching how
							// choosing row 0 checks every row; any other match marks just its own
							// row.
							if (multi_sel[n].length() == 4) {// 全選指定
								for (int t = 0; t < sort.length; t++) {
									checked[t] = true;
								}

							} else {
								checked[m] = true;
							}
						}
					}
				}
				for (Iterator iterator = sel_hashMap.keySet().iterator(); iterator.hasNext();) {
					Object titleKey = iterator.next();
				}

				setTxtvTitle();
				adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Restarts this activity at level 2 for one item, carrying the menu JSON, the selections and
	 * the field position, and closes the current page.
	 */
	private void getMenuToNextPage(int sel_main_pos) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(ResumeMenu_more2.this, ResumeMenu_more2.class);
		bundle.putString("array", array);
		bundle.putSerializable("sel_hashMap", sel_hashMap);
		bundle.putInt("selItem", sel_main_pos);
		bundle.putInt("x", x);
		bundle.putInt("y", y);
		bundle.putString("title", title);
		bundle.putString("value_resume", value_resume);
		bundle.putInt("maxsel", maxsel);
		bundle.putInt("layers", 2);
		bundle.putString("part", part);
		intent.putExtras(bundle);

		startActivity(intent);
		finish();

		pageChange(2);
	}

	/**
	 * In-place ascending bubble sort that returns the same array, e.g. [3005, 3001, 3002] becomes
	 * [3001, 3002, 3005].
	 */
	private int[] sort(int tt[]) {
		for (int i = tt.length - 1; i >= 0; i--) {
			for (int k = 0; k < i; k++) {
				if (tt[k] > tt[k + 1]) {
					int temp = tt[k];
					tt[k] = tt[k + 1];

					tt[k + 1] = temp;
				}
			}
		}
		return tt;
	}

	/**
	 * The header shows the map size, not count, over maxsel; count is saved under menu/count for
	 * the next level-2 page.
	 */
	private void setTxtvTitle() {
		txtv_selTitle.setText("已選擇(" + sel_hashMap.size() + "/" + maxsel + ")");
		setPreferences("menu", "count", count + "");

	}

	/**
	 * The back key does the same as btn_back and returns true, so the default close does not also
	 * run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (layers != 2) {
				finish();
				pageChange(20);
			} else {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(ResumeMenu_more2.this, ResumeMenu_more2.class);
				bundle.putString("array", array);
				bundle.putInt("x", x);
				bundle.putInt("y", y);
				bundle.putSerializable("sel_hashMap", sel_hashMap);
				bundle.putString("value_resume", value_resume);
				bundle.putInt("maxsel", maxsel);
				bundle.putInt("layers", 1);
				bundle.putString("part", part);
				bundle.putString("title", title);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				pageChange(1);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Applies a tap to a row, where checked2 is the row's state before the tap; level 1 only sets
	 * the mark and, when marking, adds to already_sel and count.
	 */
	private void chkcheck(int _position, boolean checked2) {
		switch (layers) {
		case 1:
			checked[_position] = checked2;
			if (checked2) {
				already_sel[_position] += 1;
				count += 1;
			}
			setTxtvTitle();
			break;
		case 2:
			// This field has no select-all row: each tap toggles one option, refused with a toast
			// once count has reached maxsel.
			if (title.equals("電腦專長")) {
				if (checked2) {
					checked[_position] = false;
					count -= 1;
					sel_hashMap.remove("" + sort[_position]);
				} else {
					if (count < maxsel) {
						checked[_position] = true;
						count += 1;
						sel_hashMap.put(sort[_position] + "", value_arr[_position]);

					} else {
						showToast("選項已選滿");
					}
				}
			} else {
				if (_position == 0) {// 點第一個全部
					if (checked2) {
						checked[_position] = false;
						for (int j = 0; j < value_arr.length; j++) {
							if (value_arr[j] != null) {
								checked[j] = false;
							}
						}
						count -= 1;
						sel_hashMap.remove("" + sort[_position]);
					} else {
						// Choosing all replaces single picks: each checked row gives back its
						// count, every row is marked and its key removed, then only row 0's key is
						// stored and counted. E.g. rows 1 and 2 checked with count 2 end with
						// count 1 and one map entry.
						if (count < maxsel) {
							for (int i = 0; i < value_arr.length; i++) {
								if (checked[i]) {
									count -= 1;
								}
								if (value_arr[i] != null) {
									checked[i] = true;
									sel_hashMap.remove("" + sort[i]);
								}

							}
							checked[_position] = true;
							count += 1;
							sel_hashMap.put(sort[_position] + "", value_arr[_position]);
						
						} else {
							showToast("選項已選滿");
						}
					}
				} else {
					if (checked2) {
						// Clearing a row while all is chosen also drops the select-all key and
						// clears every mark.
						if (checked[0]) {
							sel_hashMap.remove("" + sort[0]);
							for (int j = 0; j < value_arr.length; j++) {
								if (value_arr[j] != null) {
									checked[j] = false;
								}
							}	
						}
					
						checked[_position] = false;
						
						count -= 1;
						sel_hashMap.remove("" + sort[_position]);
					} else {
						if (count < maxsel) {
							// Picking one option while all is chosen clears the other marks first,
							// so this row ends up the only one checked.
							if (checked[0]) {
								for (int j = 0; j < value_arr.length; j++) {
									if (value_arr[j] != null) {
										checked[j] = false;
									}
								}
								
							}
							checked[_position] = true;
							
							count += 1;
							sel_hashMap.put(sort[_position] + "", value_arr[_position]);
						} else {
							showToast("選項已選滿");
						}
					}
				}
			}
			setTxtvTitle();
			adapter.notifyDataSetChanged();

			break;
		default:
			break;
		}
		if(sel_hashMap!=null) {
			for (Iterator iterator = sel_hashMap.keySet().iterator(); iterator.hasNext();) {
				Object titleKey = iterator.next();
			}
		}
		
	}

	/**
	 * Renders the rows for both levels from the activity's arrays; the row count is type.length.
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater myInflater;

		public MyAdapter(Context c) {
			myInflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			return type.length;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < type.length) {
				// A new view is inflated for every row, so visibility starts from the layout each
				// time and only the items this row needs are switched on.
				convertView = myInflater.inflate(R.layout.single_menu_list, null);
				LinearLayout title = (LinearLayout) convertView.findViewById(R.id.lin_title);
				TextView title_1 = (TextView) convertView.findViewById(R.id.title_1);
				TextView text = ((TextView) convertView.findViewById(R.id.text));
				ImageView image = (ImageView) convertView.findViewById(R.id.check);
				LinearLayout bg = (LinearLayout) convertView.findViewById(R.id.bg);
				TextView already_count =  (TextView) convertView.findViewById(R.id.count);
				switch (layers) {
				case 1:
					if (checked[position]) {
						// One-digit counts get an extra space before the number and before 項,
						// keeping the label the same width.
						if(already_sel[position]<10) {
							already_count.setText("已選擇  "+already_sel[position]+" 項");
						}else {
							already_count.setText("已選擇 "+already_sel[position]+"項");
						}
						already_count.setVisibility(View.VISIBLE);
					}
					text.setText(value_arr[position]);
					title_1.setText(title_arr[position]);
					if (type[position].equals("title")) {
						title.setVisibility(View.VISIBLE);
					}
					image.setImageDrawable(getResources().getDrawable(R.drawable.icon_detailgo));
					image.setVisibility(View.VISIBLE);

					break;
				case 2:
					// The 全部 marker is dropped from the label; row 0 is left unindented as the
					// select-all row, except for 電腦專長, which has none.
					text.setText(value_arr[position].replace("全部", ""));
					if(ResumeMenu_more2.this.title.equals("電腦專長")) {
						text.setPadding(25, 0, 0, 0);
					}else {
						if(position == 0) {
							text.setPadding(0, 0, 0, 0);
						}else {
							text.setPadding(25, 0, 0, 0);
						}
					}
					if (checked[position]) {
						image.setVisibility(View.VISIBLE);
					}
					break;

				}

			}
			return convertView;
		}

	}

}
