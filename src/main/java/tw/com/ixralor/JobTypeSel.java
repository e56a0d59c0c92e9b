/*
 * Lets the user pick an item from a two-level code list read from a local JSON file, and hands the
 * chosen code and name back to the caller as the activity result. onCreate reads the extras, then
 * getJson picks the file and rewrites keyType, and getList builds items plus the parallel
 * iKeys/iValues arrays for the current level. genListView binds these arrays with a level-specific
 * click handler. Choosing a top-level row sets level to 2 and lists that entry's "list" children;
 * choosing a child finishes with RESULT_OK. The screen back button and the hardware back key go
 * from level 2 to level 1, or cancel from level 1.
 */
package tw.com.ixralor;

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

/**
 * 選擇工作地點、職務類別、工作時段等項目。
 */
public class JobTypeSel extends AppPublic {

  protected static final int SHOW_EDITOR = 0;
  /**
   * Read from the "rsType" extra and returned unchanged in the result, so the caller can tell
   * which field the answer belongs to.
   */
  protected int rsType = 0;

  private Intent intent;
  private String json;
  private TextView sel_code;
  private TextView sel_name;
  private ListView listV;

  /**
   * Either 1 (top level) or 2 (children of the row chosen in sel_code); getList, genListView and
   * onKeyDown all branch on it.
   */
  private int level = 1;
  private String[] keyTypes = null;
  private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
  private HashMap<String, String> whereMaptree_01_01;
  private HashMap<String, String> whereMaptree_01_02;
  private HashMap<String, String> whereMaptree_01_03;
  private HashMap<String, String> whereMaptree_02_01;
  private HashMap<String, String> whereMaptree_02_02;
  private HashMap<String, String> whereMaptree_03_01;
  private HashMap<String, String> whereMaptree_03_02;

  // 第一層代碼 -> 需併入其子項目的代碼
  private Map<String, String> newCitys = new HashMap<String, String>() {
    private static final long serialVersionUID = 1L;
    {
      // Example: opening 3001006 lists its own children, then adds the children of top-level entry
      // 3001011 after them.
      put("3001006", "3001011");
      put("3001009", "3001008");
      put("3001005", "3001007");
    }
  };

  /**
   * Parallel to items and indexed by list position in both click listeners, so they must be
   * rebuilt every time items changes.
   */
  private String[] iKeys;
  private String[] iValues;

  /**
   * getJson may rewrite this: "jobType" becomes "job", and the period, vacation, update and
   * education types all become "work_period_status".
   */
  private String keyType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContView(R.layout.act_job_type_sel);

    sel_code = (TextView) findViewById(R.id.txtv_hidden_code);
    sel_name = (TextView) findViewById(R.id.txtv_hidden_name);
    listV = (ListView) findViewById(R.id.list_Job);
    // This one intent carries the result extras in both goBack overloads.
    intent = new Intent(getCont(), Search.class);

    showLoading(getCont(), R.string.alt_loading);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      rsType = extras.getInt("rsType");
      // A missing KEYTYPE yields the string "null", which matches no branch in getJson, so
      // fileName stays empty.
      keyType = String.valueOf(extras.getCharSequence("KEYTYPE"));
      // getJson must run before getList, because it normalizes keyType, which getList and the
      // listeners read.
      json = getJson();
      getList(keyType);

      closeLoading();
    } else {
      closeLoading();
    }

  }

  /**
   * 取得 json檔內容
   * 
   * @return json字串
   */
  private String getJson() {
    String fileName = "";
    if ("location".equals(keyType)) {
      fileName = "location.json";
    } else if ("jobType".equals(keyType)) {
      keyType = "job";
      fileName = "job.json";
    } else if ("work_period_status".equals(keyType)) {
      keyType = "work_period_status";
      fileName = "period.json";
    } else if ("vacation".equals(keyType)) {
      keyType = "work_period_status";
      fileName = "vacation.json";
    } else if ("job_update".equals(keyType)) {
      keyType = "work_period_status";
      fileName = "postday.json";
    } else if ("education".equals(keyType)) {
      keyType = "work_period_status";
      fileName = "education.json";
    }

    return getFileLocalhost(fileName);
  }

  /**
   * 取得list資料(ArrayList<HashMap<String, String>>, 資料格式: list.get('id',
   * 'name'))
   * 
   * @param type 類型
   */
  private void getList(String type) {

    // Cleared first, because the same list is reused for both levels and is already bound to the
    // current adapter.
    items.clear();

    try {
      JSONObject obj = new JSONObject(json);
      final Iterator<?> it = obj.keys();
      switch (level) {
      // The back button is rebound on each rebuild, so at level 2 it returns to level 1 instead of
      // closing.
      case 2:

        btn_back.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            level = 1;
            getList(keyType);
          }
        });

        // The top-level code stored by onItemSel decides which children are shown.
        String sel = sel_code.getText().toString();

        // 3001024 has no children read from the file; it gets a single "全區" entry with its own
        // code.
        if ("3001024".equals(sel)) {
          items.add(new HashMap<String, String>() {
            {
              put("id", "3001024");
              put("name", "全區");
            }
          });
        } else if (!"3001011".equals(sel) && !"3001008".equals(sel) && !"3001007".equals(sel)) {
          // If sel is missing from the JSON, a null object throws here, and the generic catch logs
          // it.
          final JSONObject obj2 = obj.optJSONObject(sel);
          JSONObject obj2Job = obj2.optJSONObject("list");
          Iterator<?> it2 = obj2Job.keys();

          while (it2.hasNext()) {
            String tmpKey = it2.next().toString();
            final JSONObject obj3 = obj2Job.optJSONObject(tmpKey);
            String tmpVal = obj3.optString("title");

            if ("3001004002".equals(tmpKey)) {
              continue;
            } else {
              // For job lists, a 7-digit child key is padded to 10 digits (3001004 becomes
              // 3001004000). Other job children get a full-width space as an indent, which
              // onItemSubsSel strips from the returned name.
              if (tmpKey.length() == 7 && "job".equals(keyType)) {
                tmpKey = tmpKey + "000";
              } else if ("job".equals(keyType)) {
                // 第二節點前加1個全形空白
                tmpVal = "　" + tmpVal;
              }
              Map<String, String> tmpMap = new HashMap<String, String>();
              tmpMap.put("id", tmpKey);
              tmpMap.put("name", tmpVal);
              items.add(tmpMap);
            }
          }

          // Sorting happens before the merge, so merged entries follow the sorted block and are
          // sorted on their own.
          items = jsonSort(items);

          if ("3001006".equals(sel) || "3001009".equals(sel) || "3001005".equals(sel)) {
            List<Map<String, String>> items2 = newCityMerge(obj.optJSONObject(newCitys.get(sel)));
            items.addAll(items2);
          }

        }
        break;

      default:
        btn_back.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            goBack();
          }
        });
        // Each top-level key becomes one row, titled by its "title" field.
        while (it.hasNext()) {
          final String key = it.next().toString();
          JSONObject obj2 = obj.optJSONObject(key);
          String val = obj2.optString("title");

          Map<String, String> tmpMap = new HashMap<String, String>();
          tmpMap.put("id", key);
          tmpMap.put("name", val);
          items.add(tmpMap);
        }

        items = jsonSort(items);
        break;
      }
    } catch (JSONException e) {
      Log.e("JSONException", e.getMessage().toString());
      e.printStackTrace();
    } catch (Exception e) {
      Log.e("Exception", e.getMessage().toString());
      e.printStackTrace();
    }

    // Top-level locations are reordered by a fixed list, which also fills iKeys/iValues, so the
    // generic fill below is skipped.
    if ("location".equals(keyType) && (level == 1)) {
      locationProcess(level);
    } else {
      // Arrays follow items order, so position n in the ListView maps to iKeys[n].
      Iterator<Map<String, String>> it = items.iterator();
      int len = items.size();
      iKeys = new String[len];
      iValues = new String[len];
      int i = 0;

      while (it.hasNext()) {
        final Map<String, String> tmpMap = it.next();
        iKeys[i] = tmpMap.get("id");
        iValues[i] = tmpMap.get("name");
        i++;
      }
    }

    genListView(level);
  }

  /**
   * 重整地點相關資料
   */
  private void locationProcess(int lv) {
    if (lv == 1) {
      List<Map<String, String>> tmpItems = new ArrayList<Map<String, String>>();
      Map<String, String> tmp = new HashMap<String, String>();

      // Fixed display order. Codes in the JSON but not in this array are dropped, and a code here
      // that is missing from the JSON gets a null name.
      String[] keys = { "3001001", "3001002", "3001003", "3001025", "3001004", "3001019",
          "3001005", "3001010", "3001015", "3001012", "3001017", "3001016", "3001009", "3001006",
          "3001026", "3001013", "3001014", "3001020", "3001018", "3001022", "3001021", "3001023",
          "3001024" };
      tmpItems.addAll(items);
      items.clear();
      Iterator<Map<String, String>> it = tmpItems.iterator();
      while (it.hasNext()) {
        final Map<String, String> tmpMap = it.next();
        // An id-to-name lookup, so the names can be re-emitted in the order of keys.
        tmp.put(tmpMap.get("id"), tmpMap.get("name"));
      }
      int len = keys.length;
      iKeys = new String[len];
      iValues = new String[len];

      for (int i = 0; i < len; i++) {
        Map<String, String> tmpMap = new HashMap<String, String>();
        iKeys[i] = keys[i];
        iValues[i] = tmp.get(keys[i]);

        tmpMap.put("id", keys[i]);
        tmpMap.put("name", tmp.get(keys[i]));
        items.add(tmpMap);
      }

    }
  }

  /**
   * 合併對應代碼的子項目
   * 
   * @param obj2
   */
  private List<Map<String, String>> newCityMerge(JSONObject obj2) {
    JSONObject obj2Job = obj2.optJSONObject("list");
    final Iterator<?> it2 = obj2Job.keys();
    List<Map<String, String>> items2 = new ArrayList<Map<String, String>>();

    while (it2.hasNext()) {
      String tmpKey = it2.next().toString();
      String tmpVal = obj2Job.optJSONObject(tmpKey).optString("title");
      // Skips 10-digit keys ending in 001, for example 3001011001.
      if (tmpKey.length() == 10 && "001".equals(tmpKey.substring(7))) {
        continue;
      }
      Map<String, String> tmpMap = new HashMap<String, String>();
      tmpMap.put("id", tmpKey);
      tmpMap.put("name", tmpVal);
      items2.add(tmpMap);
    }
    return jsonSort(items2);
  }

  /**
   * 列出listview
   */
  private void genListView(int lv) {
    // Only the "name" value of each map is shown, in txtv_itemTitle.
    SimpleAdapter adap = new SimpleAdapter(getCont(), items, R.layout.item_1row,
        new String[] { "name" }, new int[] { R.id.txtv_itemTitle });

    switch (lv) {
    case 2: // 第二層
      listV.setOnItemClickListener(onItemSubsSel);
      break;

    default:
      listV.setOnItemClickListener(onItemSel);
      break;
    }

    listV.setAdapter(adap);
  }

  /**
   * 選中第一層
   */
  private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> adpView, View v, int position, long itemId) {
      String target = iKeys[position];
      sel_code.setText(target);
      sel_name.setText(iValues[position]);
      // level is set before the rebuild, because getList branches on level and the keyType field,
      // not on its argument.
      level = 2;
      getList("sub_" + keyType);
    }
  };

  /**
   * 選中第二層
   */
  private AdapterView.OnItemClickListener onItemSubsSel = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> adpView, View v, int position, long itemId) {
      String rsKey = iKeys[position];
      String rsValue = iValues[position];

      if ("location".equals(keyType)) {
        // Location results carry both levels, for example "FirstName-ChildName".
        rsValue = sel_name.getText() + "-" + rsValue;

        // 10碼且末三碼為001時只取前7碼
        if (rsKey.length() == 10 && "001".equals(rsKey.substring(7))) {
          rsKey = rsKey.substring(0, 7);
        }
      }

      // Removes every full-width space, including the indent added for job children.
      rsValue = rsValue.replace("　", "");

      goBack(rsKey, rsValue);
    }
  };

  /**
   * 返回, 無回傳值
   */
  private void goBack() {
    // No result extras are set.
    setResult(RESULT_CANCELED, intent);
    finish();
    pageChange(20);
  }

  /**
   * 返回, 有回傳
   * 
   * @param rsKey key
   * @param rsValue value
   */
  private void goBack(String rsKey, String rsValue) {
    // The caller reads the code from "result_key", the display text from "result", and its own
    // rsType back.
    intent.putExtra("result_key", rsKey);
    intent.putExtra("result", rsValue);
    intent.putExtra("rsType", rsType);
    setResult(RESULT_OK, intent);
    finish();
    pageChange(20);
  }

  /**
   * 手機返回鍵: 第二層時回到第一層, 否則返回
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the back key, so the default activity finish does not also run.
    boolean result = true;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      switch (level) {
      case 2:
        level = 1;
        getList(keyType);
        break;

      default:
        goBack();
        break;
      }

    } else {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }
}
