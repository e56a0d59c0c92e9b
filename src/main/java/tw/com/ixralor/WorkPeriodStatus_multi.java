/*
 * Shows a list of work periods read from the local period.json file, or from the saved
 * "search"/"periodlist" preference when that read returns an empty string, and lets the user tick
 * up to three of them. At level 2 the list holds the entries of the sub-object named by the
 * "target" extra; at any other level it holds the top-level JSON keys. Each tap goes through
 * multiSelChk, which updates the running count, the code and name lists and the adapter's checked
 * map. saveSelected then writes those lists to the "selected" preferences and reloads the
 * adapter's selection from them. The accept button and the back path both open Search or Parttime,
 * chosen by the searchType extra, and pass the two location maps and the keyword along.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

/**
 * 期望工作時段搜尋用
 *
 */
public class WorkPeriodStatus_multi extends AppPublic {
    /**
     * Read through getFileLocalhost when the list is built; if that read returns an empty string,
     * init falls back to the saved period list.
     */
    private String fileName = "period.json";

    private String json;
    private String keyType, searchType;
    /**
     * Level 2 lists the entries under sel_code, and any other value lists the top-level entries;
     * overwritten by the "level" extra.
     */
    private int level = 1;
    private ListView listV;
    private MySimpleAdapter myAdap;
    private MyBaseAdapter myBaseAdap;

    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    private String sel_code = "", sel_name = "";
    /**
     * Number of picks counted toward the limit of three in multiSelChk; restored by selectedCount
     * and shown through subTitleReplace.
     */
    private int selCount = 0;
    /**
     * Saved codes split on "/" and saved names split on ","; selected is also handed to the
     * adapter to mark rows as checked.
     */
    private String[] selected = null, selected_n = null;
    /**
     * Working lists of codes and names in the order they were picked; saveSelected joins them into
     * the preferences after every tap.
     */
    private List<String> tmpSelected = new ArrayList<String>(), tmpSelected_n = new ArrayList<String>();
    private TextView txtv_selTitle;
    private String subTitle = "";
    /**
     * Maps each row id to its position in items, so a code can be turned back into an index for
     * iValues and the adapter's isSelected map.
     */
    private Map<String, Integer> itemChks = new HashMap<String, Integer>();
    /**
     * Ids and shown names indexed by list position, filled in getList in the same order as items.
     */
    private String[] iKeys, iValues;

    //搜尋頁面索引值
    private HashMap<String, String> whereLoc_01, whereLoc_02;
    /**
     * Set in onResume from the intent extras and handed on to the next screen by the accept and
     * back paths.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContView(R.layout.act_work_period_status_multi, getIntent());

        this.init();
    }

    private void init() {
        myAdap = null;

        listV = (ListView) this.findViewById(R.id.list_Job);

        // The shared login button is reused here as the accept button.
        btn_to_login.setVisibility(LinearLayout.VISIBLE);
        btn_to_login.setText(R.string.btn_accept);
        btn_to_login.setOnClickListener(this.btn_save);

        whereLoc_01 = new HashMap<String, String>();
        whereLoc_02 = new HashMap<String, String>();

        final LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
        alreadySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the saved selection and both working lists before calling init again
                // matters, because selectedCount appends to those lists rather than replacing
                // them.
                WorkPeriodStatus_multi.this.setPreferences("selected", "periods", "");
                WorkPeriodStatus_multi.this.setPreferences("selected", "periodNames", "");
                tmpSelected.clear();
                tmpSelected_n.clear();
                WorkPeriodStatus_multi.this.init();
            }
        });

        // Runs before subTitleReplace so the heading shows the restored count.
        selectedCount();
        subTitle = getResources().getString(R.string.txtv_work_period_status_sel);
        txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
        subTitleReplace();

        // The loading indicator is closed in genListView, or right away when there are no extras.
        this.showLoading(getCont(), R.string.alt_loading);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            searchType = bundle.getString("searchType");
            keyType = bundle.getString("KEYTYPE");
            // getInt gives 0 when the extra is missing, which is handled like level 1, since only
            // level 2 is treated differently.
            level = bundle.getInt("level");
            sel_code = bundle.getString("target");
            sel_name = bundle.getString("sel_name");

            // Each location map keeps its empty default when its extra is absent.
            if (null != (HashMap<String, String>) bundle.getSerializable("whereLoc_01")) {
                whereLoc_01 = (HashMap<String, String>) bundle.getSerializable("whereLoc_01");
            }

            if (null != (HashMap<String, String>) bundle.getSerializable("whereLoc_02")) {
                whereLoc_02 = (HashMap<String, String>) bundle.getSerializable("whereLoc_02");
            }

            // A non-empty name from the previous level becomes the title in a smaller size;
            // otherwise the generic title is shown.
            if (!"".equals(sel_name)) {
                txtv_title.setText(sel_name);
                txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                txtv_title.setText(R.string.tit_work_period_status_select);
            }

            this.json = this.getJson();
            if (this.json.equals("")) {
                this.json = this.getPreferencesString("search", "periodlist");
            }

            this.getList(keyType);
        } else {
            this.closeLoading();
        }
    }

    private void selectedCount() {
        String periods = getPreferencesString("selected", "periods");
        String periodNames = getPreferencesString("selected", "periodNames");
        // Splitting an empty string yields one empty element, so the count comes from the
        // emptiness check and not from the array length; for example "a/b" gives selCount 2.
        selected = periods.split("/");

        if (!"".equals(periods)) {
            selCount = selected.length;
            selected_n = periodNames.split(",");
            // Names are taken by the same index as codes, so "periodNames" is expected to hold at
            // least as many entries as "periods".
            for (int index = 0; index < selCount; index++) {
                tmpSelected.add(selected[index]);
                tmpSelected_n.add(selected_n[index]);
            }
        } else {
            selCount = 0;
        }
    }

    /* 替換已選數量 */
    private void subTitleReplace() {
        // For example, with two picks the "[X]" placeholder in the heading becomes "2".
        String title = subTitle.replace("[X]", String.valueOf(selCount));
        txtv_selTitle.setText(title);
    }

    private String getJson() {
        return this.getFileLocalhost(this.fileName);
    }

    private void getList(String keyType) {
        String tmpKey = "";

        if (level == 2) {
            tmpKey = "sub_" + keyType;
        }

        items.clear();

        if (level != 2) {
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkPeriodStatus_multi.this.goBack();
                }
            });
        } else {
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkPeriodStatus_multi.this.goBack();
                }
            });
        }

        try {
            JSONObject jObj = new JSONObject(json);
            Iterator<?> itr = jObj.keys();
            Map<String, String> item;
            // Outside level 2, every top-level key becomes a row, with its value as the shown
            // name.
            if (level != 2) {
                while (itr.hasNext()) {
                    String key = itr.next().toString();
                    String value = jObj.optString(key);
                    item = new HashMap<String, String>();
                    item.put("id", key);
                    item.put("name", value);
                    items.add(item);
                }
                items = this.jsonSort(items);
            } else {
                // Level 2 reads the sub-object keyed by the code picked before; if it is absent,
                // the call below throws, the catch runs and items stays empty.
                JSONObject subObj = jObj.optJSONObject(sel_code);
                Iterator<?> subItr = subObj.keys();

                while (subItr.hasNext()) {
                    String key = subItr.next().toString();
                    String value = subObj.optString(key);

                    // For job lists a 7-character key is a group header and gets "000" appended,
                    // e.g. "abcdefg" becomes "abcdefg000", which is the id firstItemChk looks for;
                    // other entries are indented with a full-width space, which is stripped again
                    // before names are stored.
                    if (key.length() == 7 && "job".equals(keyType)) {
                        key += "000";
                    } else if ("job".equals(keyType)) {
                        value = "　" + value;
                    }

                    item = new HashMap<String, String>();
                    item.put("id", key);
                    item.put("name", value);
                    items.add(item);
                }
                // jsonSort returns the list that is shown, so the arrays built below follow its
                // order.
                items = this.jsonSort(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Iterator<Map<String, String>> it = items.iterator();
        // Runs even after a parse failure, so an empty list gives zero-length arrays and an empty
        // view.
        int i = 0, Size = items.size();
        iKeys = new String[Size];
        iValues = new String[Size];
        while (it.hasNext()) {
            Map<String, String> entry = (Map<String, String>) it.next();
            iKeys[i] = entry.get("id");
            iValues[i] = entry.get("name");
            itemChks.put(entry.get("id"), i);
            i++;
        }

        this.genListView(level);
    }

    /**
     * 組點選選項
     */
    private void genListView(int level) {
        this.closeLoading();

        String[] from0 = new String[]{"name"};
        int[] to0 = new int[]{R.id.txtv_itemTitle};

        AdapterView.OnItemClickListener situChg = onItemSel;

        // Hidden while the listener and adapter are set, then shown again.
        listV.setVisibility(LinearLayout.GONE);

        // Every level uses the sub-item listener, which also resets the adapter's group fields
        // after each tap.
        situChg = onSubItemSel; //動作監聽啟動
        // Passing selected makes previously saved codes show as checked.
        myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi, from0, new int[]{R.id.item_tv}, selected);

        listV.setOnItemClickListener(situChg);
        listV.setAdapter(myBaseAdap);
        listV.setVisibility(LinearLayout.VISIBLE);
    }

    /**
     * 點選事件
     */
    private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // ListView Clicked item index
            WorkPeriodStatus_multi.this.multiSelChk(v, position);
        }
    };

    private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // multiSelChk runs first, then the adapter's totalKey and totalSelected are reset on
            // every tap.
            WorkPeriodStatus_multi.this.multiSelChk(v, position);
            myBaseAdap.totalKey = "";
            myBaseAdap.totalSelected = false;
        }
    };

    /**
     * 儲存已選項目
     */
    private void multiSelChk(View v, int position) {
        boolean cbChk = false;
        // The row's checkbox still shows the state from before this tap, so the new state is its
        // opposite.
        ViewHolder holder = (ViewHolder) v.getTag();
        //判斷cb目前狀態, 決定後續事項
        if (holder.cb.isChecked()) {
            cbChk = false;
        } else {
            cbChk = true;
        }

        myBaseAdap.isSelected.put(position, cbChk);
        String key = iKeys[position];
        // The full-width indent added in getList is stripped so stored names carry no indentation.
        String value = iValues[position].replaceAll("　", "");

        //選取小於3
        if (selCount < 3) {
            if (cbChk) {
                selCount++;
                tmpSelected.add(key);
                tmpSelected_n.add(value);
            } else {//反選
                tmpSelected.remove(key);
                tmpSelected_n.remove(value);
                // When the row's group header is also checked, firstItemChk clears the whole group
                // and recalculates selCount itself, so there is no decrement here.
                if (!this.firstItemChk(key, value)) {
                    selCount--;
                }
            }
        } else {
            //如果目前是取消選取行為，或者小於3 => 允許動作
            if (!cbChk) {
                tmpSelected.remove(key);
                tmpSelected_n.remove(value);
                if (!this.firstItemChk(key, value)) {
                    selCount--;
                }
            } else {
                this.showToast("最多只能選3項");
            }
        }

        //替換上方字樣
        this.subTitleReplace();
        // Saving rewrites the preferences and reloads the adapter's selected codes before the list
        // is redrawn.
        this.saveSelected();
        myBaseAdap.notifyDataSetChanged();
    }

    /**
     * 取消選取中項目時，判斷此項是否大項目，是，則將下方開啟選項清除
     *
     * @param key
     * @param value
     * @return 若目前為大項，則不將目前項勾選起來
     */
    private boolean firstItemChk(String key, String value) {
        // Keys shorter than 7 characters belong to no group, so only the tapped row itself is
        // unchecked.
        if (key.length() < 7) {
            return false;
        }

        // The group header id is the first 7 characters plus "000", e.g. "abcdefg123" maps to
        // "abcdefg000".
        String allKey = key.substring(0, 7) + "000";
        boolean isTotal = (myBaseAdap.isSelected.get(itemChks.get(allKey))).booleanValue();
        if (isTotal) {
            this.selectAll(key, value, false);
        }

        return isTotal;
    }

    /**
     * 選取整組項目
     *
     * @param key
     * @param value
     * @param cbChk
     */
    private void selectAll(String key, String value, boolean cbChk) {
        StringBuilder sBuilder = new StringBuilder();
        // Gathers, as a comma-joined string, every row id that shares the first 7 characters of
        // key, the header included.
        for (String tmp : itemChks.keySet()) {
            if (tmp.substring(0, 7).equals(key.substring(0, 7))) {
                sBuilder.append(tmp).append(",");
            }
        }
        // Drops the trailing comma so the split below yields no empty entry.
        sBuilder.replace(sBuilder.lastIndexOf(","), sBuilder.lastIndexOf(",") + 1, "");

        String[] keys = sBuilder.toString().split(",");
        Arrays.sort(keys);//from low value to high value

        // Counts the group rows that were still checked before all of them are set to cbChk; when
        // reached from multiSelChk, the tapped row is already marked unchecked, so it is not
        // counted here.
        int subChkCount = 0;
        for (String tmp : keys) {
            int pos = itemChks.get(tmp);
            String itemValue = iValues[pos].replaceAll("　", "");
            tmpSelected.remove(tmp);
            tmpSelected_n.remove(itemValue);

            if ((myBaseAdap.isSelected.get(itemChks.get(tmp))).booleanValue()) {
                subChkCount++;
            }

            myBaseAdap.isSelected.put(itemChks.get(tmp), cbChk);
        }

        if (cbChk) {//點選新大
            // E.g. selCount 2 with one group row checked becomes 3, then 3 - (1 - 1) = 3.
            tmpSelected.add(key);
            tmpSelected_n.add(value);
            selCount++;
            selCount -= subChkCount - 1;
        } else {//點選大項 取消
            // E.g. selCount 3 with the header and one other row still checked gives 3 - 2 - 1 = 0.
            tmpSelected.remove(key);
            tmpSelected_n.remove(value);
            // Takes out the unchecked item and every checked row cleared above, and keeps
            // selCount from going below 0 when the counts were already out of step.
            selCount = Math.max(0, selCount - subChkCount - 1);
        }
    }

    /**
     * 將已選項目存入偏好設定
     */
    private void saveSelected() {
        // An empty list is stored as an empty string; otherwise codes are joined with "/" and
        // names with ",", the separators that selectedCount splits on.
        String periods = (0 < tmpSelected.size()) ? implode(
                tmpSelected.toArray(new String[tmpSelected.size()]), "/") : "";
        String periodNames = (0 < tmpSelected_n.size()) ? implode(
                tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",") : "";

        this.setPreferences("selected", "periods", periods);
        this.setPreferences("selected", "periodNames", periodNames);
        // Must follow the writes, since selectedReSet reads the codes back from the preferences.
        this.selectedReSet();
    }

    private View.OnClickListener btn_save = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both targets get the same extras: the saved codes and names, the search_up flag,
            // both location maps and the keyword. Only the "job" search type opens Search.
            if ("job".equals(searchType)) {
                Intent it = new Intent(WorkPeriodStatus_multi.this.getCont(),
                        Search.class);
                Bundle bd = new Bundle();
                bd.putString("periods", WorkPeriodStatus_multi.this.getPreferencesString("selected", "periods"));
                bd.putString("periodNames", WorkPeriodStatus_multi.this.getPreferencesString("selected", "periodNames"));
                bd.putBoolean("search_up", true);
                bd.putSerializable("whereLoc_01", whereLoc_01);
                bd.putSerializable("whereLoc_02", whereLoc_02);
                bd.putString("keyword", keyWord);
                it.putExtras(bd);
                startActivity(it);
            } else {
                Intent it = new Intent(WorkPeriodStatus_multi.this.getCont(),
                        Parttime.class);
                Bundle bd = new Bundle();
                bd.putString("periods", WorkPeriodStatus_multi.this.getPreferencesString("selected", "periods"));
                bd.putString("periodNames", WorkPeriodStatus_multi.this.getPreferencesString("selected", "periodNames"));
                bd.putBoolean("search_up", true);
                bd.putSerializable("whereLoc_01", whereLoc_01);
                bd.putSerializable("whereLoc_02", whereLoc_02);
                bd.putString("keyword", keyWord);
                it.putExtras(bd);
                startActivity(it);
            }
            // finish removes this list from the back stack once the next screen has been started.
            WorkPeriodStatus_multi.this.finish();
            WorkPeriodStatus_multi.this.pageChange(20);
        }
    };

    private void goBack() {
        // Leaving a job search discards the saved picks before going back, while the part-time
        // path keeps them in the preferences; neither bundle carries period codes.
        if ("job".equals(searchType)) {
            setPreferences("selected", "periods", "");
            setPreferences("selected", "periodNames", "");
            Intent it = new Intent(WorkPeriodStatus_multi.this.getCont(), Search.class);
            Bundle bd = new Bundle();
            bd.putBoolean("search_up", true);
            bd.putSerializable("whereLoc_01", whereLoc_01);
            bd.putSerializable("whereLoc_02", whereLoc_02);
            bd.putString("keyword", keyWord);
            it.putExtras(bd);
            startActivity(it);
        } else {
            Intent it = new Intent(WorkPeriodStatus_multi.this.getCont(), Parttime.class);
            Bundle bd = new Bundle();
            bd.putBoolean("search_up", true);
            bd.putSerializable("whereLoc_01", whereLoc_01);
            bd.putSerializable("whereLoc_02", whereLoc_02);
            bd.putString("keyword", keyWord);
            it.putExtras(bd);
            startActivity(it);
        }
        WorkPeriodStatus_multi.this.finish();
        pageChange(20);
    }

    /**
     * 捉鍵盤ＤＯＷＮ事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same route as the back button, and returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /* 微調選取項目 */
    private void selectedReSet() {
        // With nothing saved, this yields a single empty string rather than an empty array.
        selected = this.getPreferencesString("selected", "periods").split("/");
        myBaseAdap.setSelected(selected);
    }


    @Override
    protected void onResume() {
        super.onResume();

        Bundle bd = this.getIntent().getExtras();
        // The keyword is only read when the activity was started with extras.
        if (null != bd) {
            keyWord = bd.getString("keyword");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Bundle bd = new Bundle();
        bd.putString("keyword", keyWord);
    }
}
