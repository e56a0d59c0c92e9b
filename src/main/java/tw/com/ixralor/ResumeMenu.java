/*
 * Shows a two-level picker built from a JSON menu and hands the chosen entry back through
 * preferences. The activity restarts itself to move between levels: the layers extra picks level
 * 1, which lists every group's entries, or level 2, which lists the sub-entries of the entry id
 * passed as selItem. onCreate sizes the shared arrays type, checked, value_arr and title_arr,
 * MyAdapter reads them row by row, and chkcheck keeps count in step with checked. A tap at level 2
 * writes the picked key, its text and the x and y extras under resumeMenu, then finishes.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeMenu extends AppPublic {

	private TextView txtv_selTitle;
	private LinearLayout alreadySelect;

	private ListView list;
	private MyAdapter adapter = null;
	/**
	 * onCreate replaces checked with an array sized to the parsed rows; title_arr keeps this size
	 * at level 2, where only index 0 is written.
	 */
	private boolean checked[] = new boolean[30];
	private String title_arr[] = new String[30];
	private String title_text_arr[] = { "list", "list", "list", "list", "list",
			"list", "list", "list", "list", "list", "list" };

	/**
	 * Level 1 only: the row index where each group starts, filled in ascending group key order.
	 */
	private int[] base;
	private int max_select;
	//已選擇 累計數
	private int count = 0;
	private String array, array_next;
	private int x, y;
	/**
	 * An empty extra becomes "00000000". Level 1 compares its first four characters to row keys,
	 * and level 2 parses the whole string as a number, which gives 0 for the default.
	 */
	private String value_resume;
	private int layers;
	private String part;
	int maxsel = 0;
	private String title;
	private String[] val, text2;
	private String value_arr[] = new String[30];
	private String type[] = new String[30];
	private String[][] text;
	private int selItem;

	JSONObject obj = null;
	JSONObject array_j;
	JSONObject list_ll;
	/**
	 * Sorted sub-entry keys at level 2, mapping a row position to the key saved when that row is
	 * picked; level 1 uses a local array of the same name instead.
	 */
	int[] sort;
	private int[] sort2;
	/**
	 * Level 1 only: the entry key of each row, sent as selItem to level 2.
	 */
	private int[] row_id;

	private JSONObject nextList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_menu, getIntent());

		//清空暫存的選擇結果
		setPreferences("resumeMenu", "tmp_new_val", "");
		setPreferences("resumeMenu", "tmp_new_text", "");

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			title = bundle.getString("title");

			//trim所有"："
			title = title.replace("：", "");

			//設定標題
			txtv_title.setText(title);
			// For this title the menu comes from location.json, taking its "3001" object, instead
			// of the array extra; obj stays null if parsing throws.
			if (title.equals("現居住地")) {
				array = getFileLocalhost("location.json");
				try {
					obj = new JSONObject(array);
					obj = obj.optJSONObject("3001");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				array = bundle.getString("array");
			}

			x = bundle.getInt("x");
			y = bundle.getInt("y");
			value_resume = bundle.getString("value_resume");
			if (value_resume.equals("")) {
				value_resume = "00000000";
			}
			max_select = bundle.getInt("max_select");
			layers = bundle.getInt("layers");
			part = bundle.getString("part");
			maxsel = bundle.getInt("maxsel");
			selItem = bundle.getInt("selItem");
		}

		alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
		// Unchecks every row and resets count to zero, then redraws the counter and the list.
		alreadySelect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for (int i = 0; i < checked.length; i++)
					checked[i] = false;
				count = 0;
				setTxtvTitle();
				adapter.notifyDataSetChanged();
			}
		});

		txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);


		list = (ListView) findViewById(R.id.list);
		adapter = new MyAdapter(ResumeMenu.this);
		list.setAdapter(adapter);

		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Level 1 just closes; level 2 starts a fresh level 1 with the same menu and saved
				// value, but without selItem.
				switch (layers) {
				case 1:
					finish();
					pageChange(20);
					break;

				case 2:
					Intent intent = new Intent();
					Bundle bundle = new Bundle();

					intent.setClass(ResumeMenu.this, ResumeMenu.class);
					bundle.putString("array", array);
					bundle.putInt("x", x);
					bundle.putInt("y", y);
					bundle.putString("title", title);
					bundle.putString("value_resume", value_resume);
					bundle.putInt("maxsel", maxsel);
					bundle.putInt("layers", 1);
					bundle.putString("part", part);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
					pageChange(1);
					break;
				}
			}

		});

		switch (layers) {
		case 1:
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// The id sent to layer 2 is the item key stored for that row.
					getMenuToNextPage(row_id[position]);
				}

			});
			// Expected JSON: a "list" array whose element 0 maps group keys to objects with
			// "title" and a "list" of entry key to text, and whose element 1 maps entry keys to
			// their level-2 menus.
			try {
				if (title.equals("現居住地")) {
					array_j = obj;
				} else {
					array_j = new JSONObject(array);
				}

				//region_first
				JSONArray ja = array_j.optJSONArray("list");

				String str_list = ja.optString(1);
				nextList = new JSONObject(str_list);

				//region_second
				String str = ja.optString(0);
				JSONObject jj = new JSONObject(str);
				// Keys are numeric strings and JSONObject does not promise their order, so they
				// are parsed and then sorted before use.
				int[] sort = new int[jj.length()];
				Iterator<?> sKeys = jj.keys();
				int i = 0;

				while (sKeys.hasNext()) {
					Object object = sKeys.next();
					sort[i] = Integer.parseInt(object.toString());
					i++;
				}

				sort = sort(sort);
				i = 0;
				int total = 0;
				// First pass counts entries across all groups so each per-row array is sized once;
				// e.g. groups of 3 and 2 entries give total 5 and a title_arr of 7.
				for (int j = 0; j < sort.length; j++) {
					total += new JSONObject(new JSONObject(jj.optString(sort[j] + "")).optString("list")).length();
				}
				title_arr = new String[total + sort.length];
				value_arr = new String[total];
				row_id = new int[total];
				type = new String[total];
				checked = new boolean[total];
				base = new int[sort.length];
				// i counts rows across all groups, and base[j] is the row where group j starts.
				// base has room for every group and value_arr for every row.
				for (int j = 0; j < sort.length; j++) {
					str = jj.optString(sort[j] + "");
					JSONObject jj2 = new JSONObject(str);

					try {

						// The group's first entry row also carries the group header, so the
						// adapter shows the title above that entry's text.
						type[i] = "title";
					} catch (java.lang.IndexOutOfBoundsException e) {
					}

					title_arr[i] = jj2.optString("title");
					base[j] = i;

					str = jj2.optString("list");

					list_ll = new JSONObject(str);
					sort2 = new int[list_ll.length()];
					sKeys = list_ll.keys();
					int k = 0;

					while (sKeys.hasNext()) {
						Object object = sKeys.next();
						sort2[k] = Integer.parseInt(object.toString());
						k++;
					}
					// type and checked hold every row; rows of this group after its title row are
					// marked as list.
					for (int l = base[j] + 1; l < base[j] + k; l++) {
						// 宣告 TYPE 為 list
						type[l] = "list";
						//預設列表為沒點選的狀態
						chkcheck(l, false);
					}

					// Entries take consecutive rows in ascending key order; e.g. keys 12, 3, 7
					// fill rows base, base+1 and base+2 with keys 3, 7 and 12.
					sort2 = sort(sort2);
					for (int m = 0; m < list_ll.length(); m++) {
						value_arr[i] = list_ll.optString(sort2[m] + "");
						row_id[i] = sort2[m];
						if (!value_resume.equals("")) {
							// An entry starts checked when its key equals the first four
							// characters of value_resume; e.g. "12345678" checks the row with key
							// 1234 and raises count to 1.
							if ((sort2[m] + "").equals(value_resume.substring(0,
									4))) {
								chkcheck(i, true);
							}
						}
						i++;

					}
				}
				setTxtvTitle();

				adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;

		case 2:

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {

					// A tap on a checked row saves an empty key and text, clearing the pick; any
					// other row saves its key from sort and its display text. The row's checked
					// flag is not changed here.
					if (checked[position]) {
						// 儲存 UID值&名稱至 SHARE PREFERENCES
						setPreferences("resumeMenu", "tmp_new_val", "");
						setPreferences("resumeMenu", "tmp_new_text", "");
						// 居住地 XY座標儲存
						setPreferences("resumeMenu", "tmp_new_x", x + "");
						setPreferences("resumeMenu", "tmp_new_y", y + "");
					} else {
						// 儲存 UID值&名稱至 SHARE PREFERENCES
						setPreferences("resumeMenu", "tmp_new_val", sort[position]
								+ "");
						setPreferences("resumeMenu", "tmp_new_text",
								value_arr[position]);
						// 居住地 XY座標儲存
						setPreferences("resumeMenu", "tmp_new_x", x + "");
						setPreferences("resumeMenu", "tmp_new_y", y + "");
					}

					finish();
					pageChange(20);

				}

			});
			try {
				// Walks the same structure as level 1: element 1 of "list", the array under the
				// selItem key, then its element 0, whose "title" and "list" hold the heading and
				// the sub-entries.
				JSONObject json = title.equals("現居住地") ? obj : new JSONObject(array);

				String list = json.optString("list");
				JSONArray json_a = new JSONArray(list);
				String list2 = json_a.optString(1);
				JSONObject json3 = new JSONObject(list2);

				JSONArray array = json3.optJSONArray(selItem + "");
				String list3 = array.optString(0);
				JSONObject json2 = new JSONObject(list3);

				// One row per sub-entry; every row starts unchecked as a list row, then row 0 is
				// marked title.
				type = new String[json2.optJSONObject("list").length()];
				checked = new boolean[json2.optJSONObject("list").length()];
				value_arr = new String[json2.optJSONObject("list").length()];
				for (int i = 0; i < type.length; i++) {
					type[i] = "list";
					checked[i] = false;
				}

				type[0] = "title";
				title_arr[0] = json2.optString("title");

				JSONObject json_ll = json2.optJSONObject("list");
				sort = new int[json_ll.length()];
				Iterator<?> sKeys = json_ll.keys();
				int i = 0;
				while (sKeys.hasNext()) {
					Object object = sKeys.next();
					sort[i] = Integer.parseInt(object.toString());
					i++;
				}
				sort = sort(sort);
				for (int j = 0; j < sort.length; j++) {
					// The entry whose key equals value_resume as a number is checked through
					// chkcheck, which counts it against maxsel and stores its key under menu/tmp;
					// with the default "00000000" only a key of 0 matches.
					if (sort[j] == Integer.parseInt(value_resume)) {
						chkcheck(j, checked[j]);
					}
					value_arr[j] = json_ll.optString(sort[j] + "");
				}

				setTxtvTitle();

				adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		}

	}

	/**
	 * Starts a new instance at level 2 for the given entry key, carrying the menu, coordinates,
	 * saved value and limits, and closes this one; level 2 goes back by starting another level 1
	 * instance.
	 */
	private void getMenuToNextPage(int select_id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		intent.setClass(ResumeMenu.this, ResumeMenu.class);
		bundle.putString("array", array);
		bundle.putInt("selItem", select_id);
		bundle.putInt("x", x);
		bundle.putInt("y", y);
		bundle.putString("title", title);
		bundle.putString("value_resume", value_resume);
		bundle.putInt("maxsel", maxsel);
		bundle.putInt("layers", 2);
		bundle.putString("part", part);
		intent.putExtras(bundle);
		startActivity(intent);
		ResumeMenu.this.finish();
		pageChange(2);
	}

	/**
	 * Ascending bubble sort in place; the returned array is the argument itself, e.g. {7, 3, 12}
	 * becomes {3, 7, 12}.
	 */
	private int[] sort(int[] a) {
		int q;
		for (int j = a.length - 1; j >= 0; j--) {

			for (int i = 0; i < j; i++) {

				if (a[i] > a[i + 1]) {
					q = a[i];
					a[i] = a[i + 1];
					a[i + 1] = q;
				}
			}
		}
		return a;

	}


	//設定畫面上的文字，這段功能不能用在科系與產業類別
	private void setTxtvTitle() {
		// These two titles show a fixed prompt and hide the clear bar; any other title shows the
		// count against maxsel, e.g. 已選擇：1/3.
		if (title.equals("科系類別") || title.equals("產業類別")) {
			txtv_selTitle.setText("請選擇" + title);

			LinearLayout clear = (LinearLayout) findViewById(R.id.clear);
			clear.setVisibility(View.GONE);

		} else {

			txtv_selTitle.setText("已選擇：" + count + "/" + maxsel);

		}
	}

	/**
	 * Level 1 assigns the flag and counts only true values. Level 2 treats isSelected as the row's
	 * current state and flips it: a checked row is unchecked and count drops, while an unchecked
	 * row is checked only when count is below maxsel, and its key then becomes value_resume and is
	 * saved under menu/tmp.
	 */
	private void chkcheck(int position, boolean isSelected) {
		switch (layers) {
		case 1:

			checked[position] = isSelected;

			//勾選時累計數加一
			if (isSelected) {
				count++;
			} 
			setTxtvTitle();

			break;
		case 2:

			if (isSelected) {

				checked[position] = false;
				count--;
			} else {

				// E.g. with maxsel 1 and one row already checked, count equals maxsel, so the row
				// stays unchecked and nothing is saved.
				if (count < maxsel) {
					checked[position] = true;
					count++;

					value_resume = sort[position] + "";
					setPreferences("menu", "tmp", value_resume);
				}

			}
			setTxtvTitle();

			adapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Hardware back repeats the on-screen back button's steps and consumes the key; other keys go
	 * to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (layers) {
			case 1:
				finish();
				pageChange(20);
				break;

			case 2:
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(ResumeMenu.this, ResumeMenu.class);

				bundle.putString("array", array);
				bundle.putInt("x", x);
				bundle.putInt("y", y);
				bundle.putString("title", title);
				bundle.putString("value_resume", value_resume);
				bundle.putInt("maxsel", maxsel);
				bundle.putInt("layers", 1);
				bundle.putString("part", part);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				pageChange(1);
				break;

			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Draws rows from the activity's shared arrays; the row count is the length of type, so every
	 * array read here is indexed up to that length.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater myInflater;

		public MyAdapter(Context c) {
			myInflater = LayoutInflater.from(c);
		}

		public int getCount() {
			return type.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Each call inflates a fresh row and ignores convertView, so no visibility state
			// carries over from a recycled view.
			if (position < type.length) {
				convertView = myInflater.inflate(R.layout.single_menu_list,
						null);

				LinearLayout lin = (LinearLayout) convertView
							.findViewById(R.id.lin_title);
					TextView title = (TextView) convertView
							.findViewById(R.id.title_1);
					TextView text = (TextView) convertView.findViewById(R.id.text);
				TextView count = (TextView) convertView.findViewById(R.id.count);
					LinearLayout bg = (LinearLayout) convertView
							.findViewById(R.id.bg);

				ImageView check = (ImageView) convertView
						.findViewById(R.id.check);

				switch (layers) {
					case 1:
						// Level 1: checked rows show a selected label, header rows reveal the
						// group title, and every row shows the icon_detailgo image.
						if (checked[position]) {
						count.setText("已選擇");
						count.setVisibility(View.VISIBLE);
						}

						text.setText(value_arr[position]);
						title.setText(title_arr[position]);
						if (type[position].equals("title")) {
							lin.setVisibility(View.VISIBLE);
						}
						check.setImageDrawable(getResources().getDrawable(
								R.drawable.icon_detailgo));
						check.setVisibility(View.VISIBLE);
					break;
					case 2:
						// Level 2 shows only the entry text and, for checked rows, the check
						// image.
						text.setText(value_arr[position]);

						if (checked[position]) {
							check.setVisibility(View.VISIBLE);
						}
					break;

				}
			}
			return convertView;
		}
	}
}
