/*
 * Shows a two-level picker built from a bundled JSON file chosen by the KEYTYPE extra, and returns
 * the picked code and label as the activity result. The first level lists every top-level entry,
 * and tapping one lists the children in that entry's "list". The field leavel picks which branch
 * getList builds, which click listener is attached and what Back does. The parallel arrays iKeys
 * and iValues map each list position to its code and label. The hidden TextViews sel_code and
 * sel_name carry the first-level pick into the second-level build.
 */
package tw.com.ixralor.useless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.Search;

/**
 * 
 * 工作類別選擇
 *
 */
public class JobTypeSel extends AppPublic {
	private Intent it;
	private TextView sel_code, sel_name;
	private ListView listV;
	private String json;
	/**
	 * Read from the extras and sent back unchanged in the result, so the caller can match the
	 * answer to its request.
	 */
	protected int rsType = 0; // 換頁從哪頁呼叫
	/**
	 * Only 1 and 2 are used; any value other than 2 is treated as the first level.
	 */
	private int leavel = 1; // 第幾層? 1,目錄清單 2,子清單
	private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02, whereMaptree_01_03;
	private HashMap<String, String> whereMaptree_02_01, whereMaptree_02_02;
	private HashMap<String, String> whereMaptree_03_01, whereMaptree_03_02;
	private String keyType;
	/**
	 * Rebuilt on every getList call in the same order as items, so a click position indexes both
	 * arrays and the adapter rows alike.
	 */
	private String[] keyTypes = null, iKeys, iValues;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	// 有子縣市選項的代碼 ==> 子縣市資料所在的代碼
	@SuppressWarnings("serial")
	private Map<String, String> newCitys = new HashMap<String, String>() {
		{
			// Each value is also a top-level key. Level 2 adds no rows for those three codes,
			// because their children are appended under the key codes instead.
			put("3001006", "3001011");
			put("3001009", "3001008");
			put("3001005", "3001007");
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_job_type_sel);

		sel_code = (TextView) findViewById(R.id.txtv_hidden_code);
		sel_name = (TextView) findViewById(R.id.txtv_hidden_name);
		listV = (ListView) findViewById(R.id.list_Job);

		// One Intent is shared by both goBack overloads, and the success path adds the selection
		// extras to it.
		it = new Intent(this.getCont(), Search.class);

		showLoading(getCont(), R.string.alt_loading);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			rsType = bundle.getInt("rsType");
			// A missing KEYTYPE becomes the text "null", which matches no branch in getJson, so
			// fileNm stays at its initial value.
			keyType = String.valueOf(bundle.getCharSequence("KEYTYPE"));
			json = getJson();
			getList(keyType);
			closeLoading();
		} else {
			closeLoading();
		}
	}

	/**
	 * Besides choosing the file, this rewrites keyType. "jobType" becomes "job", which turns on id
	 * padding and indenting in getList. Four other types collapse to "work_period_status" and take
	 * the plain path, while "location" stays as is so locationProcess still runs.
	 */
	private String getJson() {
		String json = "";
		String fileNm = "";
		if ("location".equals(keyType)) {
			fileNm = "location.json";
		} else if ("jobType".equals(keyType)) {
			keyType = "job";
			fileNm = "job.json";
		} else if ("work_period_status".equals(keyType)) {
			keyType = "work_period_status";
			fileNm = "period.json";
		} else if ("vacation".equals(keyType)) {
			keyType = "work_period_status";
			fileNm = "vacation.json";
		} else if ("job_update".equals(keyType)) {
			keyType = "work_period_status";
			fileNm = "postday.json";
		} else if ("education".equals(keyType)) {
			keyType = "work_period_status";
			fileNm = "education.json";
		}
		json = getFileLocalhost(fileNm);
		return json;
	}

	private void getList(String keyTypeTmp) {
		items.clear();
		String code, title, id;
		try {
			JSONObject opj = new JSONObject(json); // 找出所有folder
			Iterator<?> it = opj.keys();
			if (leavel != 2) { // 1 leavel
				// At the first level the on-screen back button cancels the picker.
				btn_back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						goBack();
					}
				});
				while (it.hasNext()) { // 第一層一次就拿去用
					code = it.next().toString();
					title = opj.optJSONObject(code).optString("title");

					Map<String, String> map = new HashMap<String, String>();
					map.put("id", code);
					map.put("name", title);

					items.add(map);
				}
				items = jsonSort(items);
			} else { // 2 leavel
				// At the second level the back button rebuilds the top-level list instead of
				// leaving.
				btn_back.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						leavel = 1;
						getList(keyType);
					}
				});

				code = sel_code.getText().toString();
				// This code gets a single fixed row with itself as the id, instead of children
				// read from the JSON.
				if ("3001024".equals(code)) { // 直接指定 "全區"
					items.add(new HashMap<String, String>() {
						{
							put("id", "3001024");
							put("name", "全區");
						}
					});
				} else if ("3001011".equals(code) || "3001008".equals(code) || "3001007".equals(code)) {
					// 3001011, 3001008, 3001007 不用取得子選項
				} else {
					JSONObject opjSub = opj.optJSONObject(code).optJSONObject("list");
					it = opjSub.keys();
					while (it.hasNext()) {
						id = it.next().toString();
						title = opjSub.optJSONObject(id).optString("title");

						// This id is always dropped. For job lists, a seven-character id is
						// padded, so "1234567" becomes "1234567000", and any other child id gets a
						// full-width space before its title as an indent.
						if ("3001004002".equals(id)) {
							continue;
						} else if (id.length() == 7 && "job".equals(keyType)) {
							id = id + "000";
						} else if ("job".equals(keyType)) {
							title = "　" + title;
						}

						Map<String, String> map = new HashMap<String, String>();
						map.put("id", id);
						map.put("name", title);

						items.add(map);
					}
					items = jsonSort(items);

					// 3001006, 3001009, 3001005 其下還有子縣市選項
					if ("3001006".equals(code) || "3001009".equals(code) || "3001005".equals(code)) {
						// The value in newCitys names another top-level entry. Its children, in
						// its "list", are appended after the sorted list without being sorted
						// with it.
						JSONObject opjSub_2 = opj.optJSONObject(newCitys.get(code));
						List<Map<String, String>> subItems = newCityMerge(opjSub_2);
						// 加進來
						items.addAll(subItems);
					}
				}
			}
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage().toString());
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("Exception", e.getMessage().toString());
			e.printStackTrace();
		}
		// The location top level skips the generic array fill, since locationProcess reorders
		// items and sets iKeys and iValues itself.
		if ("location".equals(keyType) && leavel == 1) {
			locationProcess(leavel);
		} else {
			Iterator<Map<String, String>> it2 = items.iterator();
			int size = items.size();
			iKeys = new String[size];
			iValues = new String[size];
			int i = 0;

			while (it2.hasNext()) {
				Map<String, String> map2 = it2.next();
				iKeys[i] = map2.get("id");
				iValues[i++] = map2.get("name");
			}
		}
		genListView(leavel);
	}

	// 縣市參照選單定位
	private void locationProcess(int leavel) {
		if (leavel == 1) {
			// The 23 codes fix the display order. Top-level entries not in the array are dropped,
			// and a listed code missing from the JSON gets a null name.
			String[] subPCKey = { "3001001", "3001002", "3001003", "3001025", "3001004", "3001019", "3001005",
					"3001010", "3001015", "3001012", "3001017", "3001016", "3001009", "3001006", "3001026", "3001013",
					"3001014", "3001020", "3001018", "3001022", "3001021", "3001023", "3001024" };
			List<Map<String, String>> chgItems = new ArrayList<Map<String, String>>();

			HashMap<String, String> chgMap = new HashMap<String, String>();
			// The rows are copied before items is cleared, because both the lookup map and the new
			// list are built from them.
			chgItems.addAll(items);
			items.clear();
			for (Map<String, String> temp : chgItems) {
				chgMap.put(temp.get("id"), temp.get("name"));
			}

			int len = subPCKey.length;
			iKeys = new String[len];
			iValues = new String[len];
			for (int i = 0; i < len; i++) {
				Map<String, String> map = new HashMap<String, String>();
				iKeys[i] = subPCKey[i];
				iValues[i] = chgMap.get(subPCKey[i]);

				map.put("id", subPCKey[i]);
				map.put("name", chgMap.get(subPCKey[i]));

				items.add(map);
			}
		}
	}

	// 子縣市選項再整合, 略過結尾為 001 的十碼代碼
	private List<Map<String, String>> newCityMerge(JSONObject chgOpj) {
		JSONObject chgOpjList = chgOpj.optJSONObject("list");
		Iterator<?> it = chgOpjList.keys();
		List<Map<String, String>> resultMap = new ArrayList<Map<String, String>>();
		String id, name;
		while (it.hasNext()) {
			id = it.next().toString();
			name = chgOpjList.optJSONObject(id).optString("title");

			// Skips ten-character ids ending in "001". For "1234567001", substring(7) is "001", so
			// the row is left out.
			if (id.length() == 10 && "001".equals(id.substring(7))) {
				continue;
			}

			Map<String, String> map = new HashMap<String, String>();
			map.put("id", id);
			map.put("name", name);

			resultMap.add(map);
		}
		return jsonSort(resultMap);
	}

	private void genListView(int lev) {
		// Only the "name" key is bound to the row text, and the ids stay reachable through iKeys.
		SimpleAdapter adapter = new SimpleAdapter(getCont(), items, R.layout.item_1row, new String[] { "name" },
				new int[] { R.id.txtv_itemTitle });

		// 監聽
		if (lev != 2) {
			// The listener is chosen to match the level just built, so a tap runs the handler for
			// that list.
			listV.setOnItemClickListener(onItemSel);
		} else {
			listV.setOnItemClickListener(onItemSubsSel);
		}
		listV.setAdapter(adapter);
	}

	// 第一層列表
	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String selId = iKeys[position];
			sel_code.setText(selId);
			sel_name.setText(iValues[position]);

			// The level must change before getList so that the second-level branch runs and the
			// second-level listener is attached.
			leavel = 2;
			getList("sub_" + keyType);
		}
	};

	// 第二層列表
	private AdapterView.OnItemClickListener onItemSubsSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String selId = iKeys[position], selText;
			selText = iValues[position];

			if ("location".equals(keyType)) {

				// Location labels combine the parent and the child, as in "Parent-Child".
				selText = sel_name.getText() + "-" + selText;
				// 結尾為 001 的十碼代碼改用前七碼
				if (selId.length() == 10 && "001".equals(selId.substring(7))) {
					// For example "1234567001" becomes "1234567", the seven-character parent code.
					selId = selId.substring(0, 7);
				}
			}
			// Removes the full-width indent that getList adds to job child titles.
			selText = selText.replace("　", ""); // 過濾"　"

			goBack(selId, selText);
		}
	};

	private void goBack() {
		// A cancel sends the shared Intent with RESULT_CANCELED and no selection extras.
		this.setResult(Activity.RESULT_CANCELED, it);
		this.finish();
		this.pageChange(20);
	}

	private void goBack(String selId, String selText) {
		it.putExtra("result_key", selId);
		it.putExtra("result", selText);
		it.putExtra("rsType", rsType);
		this.setResult(Activity.RESULT_OK, it);
		this.finish();
		this.pageChange(20);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware Back key mirrors btn_back: it cancels at the first level and returns to the
		// top-level list from the second.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 判斷是動作是返回鍵且按下
			if (leavel != 2) {
				goBack();
			} else {
				leavel = 1;
				getList(keyType);
			}

			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
}
