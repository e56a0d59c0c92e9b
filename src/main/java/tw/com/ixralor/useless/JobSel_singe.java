/*
 * Runs a two-level category picker built from the JSON text passed in the "array" extra. Level 1
 * lists the top-level entries, and tapping one restarts this same activity at level 2 with that
 * entry's code, where its nested entries are shown with checkboxes. Each level-2 tap updates the
 * parallel lists tmpSelected and tmpSelected_n. saveSelected writes them to the "selected"
 * preferences as a "/"-joined code string and a ","-joined name string, which is the working
 * selection both level instances read. The accept button copies that working selection to the
 * "client" preferences under the who key. Both level changes forward the incoming extras,
 * including the where maps, so that state survives the restart.
 */
package tw.com.ixralor.useless;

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

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.MyBaseAdapter_2;
import tw.com.ixralor.utils.MySimpleAdapter_2;
import tw.com.ixralor.utils.ViewHolder;

/**
 * 選單頁面，單層選取
 * 
 */
public class JobSel_singe extends AppPublic {

    /**
     * Preference key under "client" that the accept button saves the codes to, with who + "_n"
     * holding the names; it arrives in the "who" extra and is forwarded on every restart.
     */
    private String who = "";

    /**
     * Opaque maps received from the extras and forwarded unchanged to the next instance; this
     * class never reads their contents.
     */
    private HashMap<String, String> whereMaptree_01_01;
    private HashMap<String, String> whereMaptree_01_02;
    private HashMap<String, String> whereMaptree_01_03;
    private HashMap<String, String> whereMaptree_02_01;
    private HashMap<String, String> whereMaptree_02_02;
    private HashMap<String, String> whereMaptree_03_01;
    private HashMap<String, String> whereMaptree_03_02;

    private HashMap<String, String> whereLoc_01;
    private HashMap<String, String> whereLoc_02;

    /**
     * Read from the extras and forwarded; defaults to "0" only when the activity starts without
     * extras.
     */
    private String maptree_type;

    /**
     * Compared with "job" in getList to decide whether 7-character ids get "000" appended and
     * whether names get a full-width space indent.
     */
    private String keyType;

    private String fileName = "job.json";
    /**
     * 1 shows the top-level list, 2 shows the nested checkbox list of the entry named by sel_code;
     * the level changes only by restarting the activity with a new "level" extra.
     */
    private int level = 1;
    /**
     * JSON text the lists are parsed from; init copies it from array, so getJson's local file is
     * not the source here.
     */
    private String json;
    private ListView listV;
    private MySimpleAdapter_2 myAdap;
    private List<Map<String, String>> items = new ArrayList<>();
    /**
     * iKeys and iValues are parallel to the list rows, so a click position indexes both directly;
     * getList rebuilds them after every load.
     */
    private String[] iKeys;
    private String[] iValues;
    /**
     * At level 2 this is the top-level key whose "list" object is expanded.
     */
    private String sel_code = "";
    private String sel_name = "";
    private String keyword;
    private String keyWord;

    /**
     * Number shown in the "[X]" slot of the subtitle; it is kept separately from tmpSelected's
     * size and adjusted by hand in multiSelChk and selectAll.
     */
    private int selCount = 0;
    private Boolean search_up;
    /**
     * jobs_ equal to "0" makes goBack clear the working selection; otherwise goBack restores jobs
     * and jobNames into it.
     */
    private String jobs_;
    private String jobs;
    private String jobNames;
    private String array;

    /**
     * Codes from the "selected"/"jobs" preference split on "/", handed to the list adapters so
     * they can show saved rows as checked.
     */
    private String[] selected = null;
    private String[] selected_n = null;

    /**
     * Working selection as parallel lists of codes and names; removal is by value, so a code and
     * its name must be added and removed together to stay aligned.
     */
    private List<String> tmpSelected = new ArrayList<>();
    private List<String> tmpSelected_n = new ArrayList<>();

    private TextView txtv_selTitle;
    private String subTitle = "";

    private MyBaseAdapter_2 myBaseAdap;
    /**
     * Maps each row id to its list position, letting firstItemChk and selectAll find a row's
     * checkbox state from its code.
     */
    private Map<String, Integer> itemChks = new HashMap<>();
    private Boolean is_parttime = false;

    /** "儲存"鈕 */
    private View.OnClickListener btn_save = new View.OnClickListener() {

        // Copies the working selection from the "selected" preferences to the "client" preferences
        // under who (codes) and who + "_n" (names), then closes this screen.
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            String json_jobs = getPreferencesString("selected", "jobs");
            String json_jobNames = getPreferencesString("selected", "jobNames");
            setPreferences("client", who, json_jobs);
            setPreferences("client", who + "_n", json_jobNames);

            finish();
            pageChange(20);
        }
    };

    /**
     * Sets the layout, reads the "keyWord" extra and gives each where map an empty default so it
     * is non-null when forwarded, even if the extras lack it; init then does the rest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContView(R.layout.act_job_sel_multi, getIntent());
        keyWord = (String) getIntent().getExtras().getString("keyWord");

        // 傳遞物件初始化
        whereMaptree_01_01 = new HashMap<String, String>();
        whereMaptree_01_02 = new HashMap<String, String>();
        whereMaptree_01_03 = new HashMap<String, String>();
        whereMaptree_02_01 = new HashMap<String, String>();
        whereMaptree_02_02 = new HashMap<String, String>();
        whereMaptree_03_01 = new HashMap<String, String>();
        whereMaptree_03_02 = new HashMap<String, String>();
        whereLoc_01 = new HashMap<String, String>();
        whereLoc_02 = new HashMap<String, String>();

        init();
    }

    /**
     * Loads the saved selection and count before drawing the subtitle, since the title shows the
     * count. It then reads the extras and builds the list. Without extras only the loading dialog
     * is closed and no list is built. Because the reset button calls this again, the method must
     * tolerate being rerun on the same instance.
     */
    private void init() {
        myAdap = null;
        listV = (ListView) findViewById(R.id.list_Job);
        selectedCount();
        subTitle = getResources().getString(R.string.txtv_job_type_sel_singular);
        txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
        subTitleReplace();

        is_parttime = false;
        showLoading(getCont(), R.string.alt_loading);

        Bundle bunJobLv = this.getIntent().getExtras();
        maptree_type = "0";
        // Every extra is read only when a bundle exists; keys missing from it come back as null, 0
        // or false, replacing the defaults set above.
        if (bunJobLv != null) {

            who = (String) bunJobLv.getString("who");
            keyType = bunJobLv.getString("KEYTYPE");
            level = bunJobLv.getInt("level");
            sel_code = bunJobLv.getString("target");
            sel_name = bunJobLv.getString("sel_name");
            search_up = bunJobLv.getBoolean("search_up");
            is_parttime = bunJobLv.getBoolean("is_parttime");
            maptree_type = bunJobLv.getString("maptree_type");
            keyword = bunJobLv.getString("keyword");
            jobs_ = bunJobLv.getString("jobs_");
            jobs = bunJobLv.getString("jobs");
            jobNames = bunJobLv.getString("jobNames");

            array = bunJobLv.getString("array");

            // 傳遞物件接收
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_01_01")) != null) {
                whereMaptree_01_01 = (HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_01_01");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_01_02")) != null) {
                whereMaptree_01_02 = (HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_01_02");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_01_03")) != null) {
                whereMaptree_01_03 = (HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_01_03");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_02_01")) != null) {
                whereMaptree_02_01 = (HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_02_01");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_02_02")) != null) {
                whereMaptree_02_02 = (HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_02_02");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_03_01")) != null) {
                whereMaptree_03_01 = (HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_03_01");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_03_02")) != null) {
                whereMaptree_03_02 = (HashMap<String, String>) bunJobLv.getSerializable("whereMaptree_03_02");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereLoc_01")) != null) {
                whereLoc_01 = (HashMap<String, String>) bunJobLv.getSerializable("whereLoc_01");
            }
            if (((HashMap<String, String>) bunJobLv.getSerializable("whereLoc_02")) != null) {
                whereLoc_02 = (HashMap<String, String>) bunJobLv.getSerializable("whereLoc_02");
            }
            // A non-empty sel_name, as sent by goNext to level 2, becomes the screen title in a
            // 16sp font; goBack(true) sends "" so level 1 keeps its default title.
            if (!"".equals(sel_name)) {
                txtv_title.setText(sel_name);
                txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            }

            // 載入選單
            json = array;

            getList(keyType);
        } else {
            closeLoading();
        }

        btn_to_login.setVisibility(View.VISIBLE);
        btn_to_login.setText(R.string.btn_accept);
        btn_to_login.setOnClickListener(btn_save);

        // The reset view clears the saved selection and both working lists before rerunning init;
        // the lists must be cleared first because selectedCount appends to them and would
        // otherwise duplicate every entry.
        LinearLayout btn_reChk = (LinearLayout) findViewById(R.id.alreadySelect);
        btn_reChk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreferences("selected", "jobs", "");
                setPreferences("selected", "jobNames", "");
                tmpSelected.clear();
                tmpSelected_n.clear();
                init();
            }
        });

    } // end of init()

    /** 已選職務檢查 **/
    private void selectedCount() {
        // 計算已選職務
        String json_jobs = getPreferencesString("selected", "jobs");
        // Rebuilds selCount and the working lists from the saved strings. Example: jobs "A/B" and
        // jobNames "a,b" give selected {"A","B"}, selCount 2, and both pairs appended to the
        // lists.
        String json_jobNames = getPreferencesString("selected", "jobNames");

        // The emptiness test below is required because "".split("/") yields one empty element,
        // which would otherwise count as 1 selection.
        selected = json_jobs.split("/");
        if (!"".equals(json_jobs)) {
            selCount = selected.length;
            selected_n = json_jobNames.split(",");

            for (int i = 0; i < selCount; i++) {
                tmpSelected.add(selected[i]);
                tmpSelected_n.add(selected_n[i]);
            }
        } else {
            selCount = 0;
        }

    } // end of selectedCount()

    /** 更新已選數量標題 **/
    private void subTitleReplace() {
        // Fills the "[X]" placeholder of the subtitle resource with the current count; with
        // selCount 3 the marker becomes "3".
        String title = subTitle.replace("[X]", String.valueOf(selCount));

        txtv_selTitle.setText(title);
    } // end of subTitleReplace()

    /** 讀取本地職務 JSON 檔 **/
    private String getJson() {
        // Returns whatever getFileLocalhost yields for "job.json".
        return getFileLocalhost(fileName);
    } // end of getJson()

    /**
     * Turns json into the rows for the current level, sorts them with jsonSort, rebuilds iKeys,
     * iValues and itemChks by position, then draws the list. Parse errors are printed and
     * swallowed, so the list is built from whatever rows were added before the failure, possibly
     * none.
     */
    @SuppressWarnings("unchecked")
    private void getList(String key) {
        if (level == 2) {
            String repKey = "sub_" + key;
        }

        items.clear();

        try {
            JSONObject jobs = new JSONObject(json);

            @SuppressWarnings("rawtypes")
            Iterator it = jobs.keys();

            // Level 1 takes each top-level key as an id with its "title" as the name, and wires
            // the back button to leave the picker.
            if (level != 2) {
                btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        goBack();
                    }
                });

                while (it.hasNext()) {
                    String idx = it.next().toString();
                    JSONObject attr = jobs.optJSONObject(idx);
                    String name = attr.optString("title");

                    Map<String, String> items_ = new HashMap<String, String>();

                    items_.put("id", idx);
                    items_.put("name", name);
                    items.add(items_);
                }
                items = jsonSort(items);
            } else {
                // At level 2 the back button returns to level 1 instead of closing the picker.
                btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        JobSel_singe.this.goBack(true);
                    }
                });

                // Expands the entry selected at level 1 through its "list" object, adding each
                // child and then that child's own "list" entries, two levels flattened into one
                // list.
                JSONObject jobs_Sub = jobs.optJSONObject(sel_code);
                jobs_Sub = jobs_Sub.optJSONObject("list");
                it = jobs_Sub.keys();

                while (it.hasNext()) {
                    String idx = it.next().toString();
                    JSONObject attr = jobs_Sub.optJSONObject(idx);
                    String name = attr.optString("title");
                    // For "job", a 7-character id becomes a 10-character group code, for example
                    // "1234567" to "1234567000", and keeps its plain name; any other id gets a
                    // full-width space before its name so it shows as an indented child.
                    if (idx.length() == 7 && "job".equals(keyType)) {
                        idx = idx + "000";
                    } else {
                        if ("job".equals(keyType)) {
                            name = "　" + name;
                        }
                    }
                    Map<String, String> items_ = new HashMap<String, String>();

                    items_.put("id", idx);
                    items_.put("name", name);
                    items.add(items_);

                    // Children without a "list" object add only their own row.
                    JSONObject jobs_SubList = attr.optJSONObject("list");
                    if (jobs_SubList == null) {
                        continue;
                    }
                    Iterator it_sub = jobs_SubList.keys();

                    while (it_sub.hasNext()) {
                        Map<String, String> items_sub = new HashMap<String, String>();

                        String idx_sub = it_sub.next().toString();
                        JSONObject attr_sub = jobs_SubList.optJSONObject(idx_sub);
                        String name_sub = attr_sub.optString("title");

                        if (idx_sub.length() == 7 && "job".equals(keyType)) {
                            idx_sub = idx_sub + "000";
                        } else {
                            if ("job".equals(keyType)) {
                                name_sub = "　" + name_sub;
                            }
                        }
                        items_sub.put("id", idx_sub);
                        items_sub.put("name", name_sub);
                        items.add(items_sub);
                    }
                }
                items = jsonSort(items);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Positions are assigned after sorting, so iKeys, iValues and itemChks match the order the
        // adapter shows. A repeated id keeps only its last position in itemChks.
        Iterator<Map<String, String>> iterator = items.iterator();
        int iSize = items.size();
        int iCnt = 0;
        iKeys = new String[iSize];
        iValues = new String[iSize];

        while (iterator.hasNext()) {
            Map<String, String> itemMap = iterator.next();
            iKeys[iCnt] = itemMap.get("id");
            iValues[iCnt] = itemMap.get("name");
            itemChks.put(itemMap.get("id"), iCnt);
            iCnt++;
        }

        genListView(level);
    }

    /**
     * Hides the list while swapping in the adapter for the level and its click handler, then shows
     * it again; closing the loading dialog here ends the wait started in init.
     */
    private void genListView(int level) {

        closeLoading();
        String[] from = new String[] { "name" };
        int[] to = new int[] { R.id.txtv_itemTitle };

        AdapterView.OnItemClickListener onItemClickListener = onItemSel;
        AdapterView.OnItemClickListener onSubItemClickListener = onSubItemSel;

        listV.setVisibility(View.GONE);
        if (level != 2) {
            myAdap = new MySimpleAdapter_2(getCont(), items, R.layout.item_1row, from, to, selected, "id", true);

            listV.setOnItemClickListener(onItemClickListener);
            listV.setAdapter(myAdap);
        } else {
            myBaseAdap = new MyBaseAdapter_2(getCont(), items, R.layout.item_1row_multi, from, new int[] { R.id.item_tv },
                    selected);

            listV.setOnItemClickListener(onSubItemClickListener);
            listV.setAdapter(myBaseAdap);
        }

        listV.setVisibility(View.VISIBLE);
    }

    /** 點第一層選單 */
    private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
        // Looks up the tapped row's code and title by position and moves to level 2 for it.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String sel_code = iKeys[position];
            String sel_name = iValues[position];

            goNext(sel_code, sel_name);
        }
    }; // end of onItemSel

    /**
     * 前往下一頁
     * 
     * @param sel_code
     *            選項子類別代碼
     * @param sel_name
     *            所選擇子類別名稱
     */
    private void goNext(String sel_code, String sel_name) {
        // Only acts at level 1. It starts a new instance at level 2 with the tapped code and
        // title, forwards all other state including the where maps, and finishes this one, so only
        // one level instance stays open.
        if (this.level == 1) {
            Intent intent = new Intent(getCont(), JobSel_singe.class);
            Bundle bunJobLv = new Bundle();

            bunJobLv.putInt("level", 2);
            bunJobLv.putString("target", sel_code);
            bunJobLv.putString("sel_name", sel_name);
            bunJobLv.putBoolean("is_parttime", is_parttime);
            bunJobLv.putString("maptree_type", maptree_type);
            bunJobLv.putBoolean("search_up", search_up);
            bunJobLv.putString("keyword", keyword);
            bunJobLv.putString("jobs_", jobs_);
            bunJobLv.putString("jobs", jobs);
            bunJobLv.putString("jobNames", jobNames);
            bunJobLv.putString("who", who);
            bunJobLv.putString("array", array);

            // 傳遞物件
            bunJobLv.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
            bunJobLv.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
            bunJobLv.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
            bunJobLv.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
            bunJobLv.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
            bunJobLv.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
            bunJobLv.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
            bunJobLv.putSerializable("whereLoc_01", whereLoc_01);
            bunJobLv.putSerializable("whereLoc_02", whereLoc_02);

            bunJobLv.putString("KEYTYPE", keyType);
            bunJobLv.putInt("BACK_ACT", getLayout());
            intent.putExtras(bunJobLv);
            startActivity(intent);
            finish();
            pageChange(2);
        }
    } // end of goNext()

    /** 點選第二層selector */
    private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
        // Every tap passes the row to multiSelChk, then clears the adapter's totalKey and
        // totalSelected fields.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!iKeys[position].substring(0, 7).equals("000")) {
                multiSelChk(view, position);
            }

            myBaseAdap.totalKey = "";
            myBaseAdap.totalSelected = false;
        }
    }; // end of onSubItemSel

    String key_tmp = "";
    String value_tmp = "";

    /** 點選第二層 */
    private void multiSelChk(View v, int position) {
        // Toggles the tapped row: the new state is the opposite of its checkbox, recorded in the
        // adapter by position. Titles are saved without the full-width indent. A code whose
        // characters from index 7 on are "000" (a group row) changes only its checkbox unless more
        // than 5 are counted. Otherwise the lists follow single-choice rules, and the result is
        // then saved, the title refreshed and the list redrawn.
        boolean isCheck = !(((ViewHolder) v.getTag()).cb.isChecked());
        myBaseAdap.isSelected.put(position, isCheck);

        String sel_code = iKeys[position];
        String sel_name = iValues[position].replaceAll("　", "");

        // 中類別代碼 (末三碼 000) 在已選不超過 5 筆時不處理
        if (!"000".equals(sel_code.substring(7)) || selCount > 5) {
            // With nothing counted, checking adds the item and counts it; unchecking removes it
            // and decrements only when firstItemChk finds no checked group row, because selectAll
            // then adjusts the count itself.
            if (selCount < 1) {
                if (isCheck) {
                    selCount++;
                    tmpSelected.add(sel_code);
                    tmpSelected_n.add(sel_name);
                    if (key_tmp == "") {
                        key_tmp = sel_code;
                        value_tmp = sel_name;
                    }

                } else {
                    tmpSelected.remove(sel_code);
                    tmpSelected_n.remove(sel_name);

                    if (!firstItemChk(sel_code, sel_name)) {
                        selCount--;
                    }
                }
            } else {
                // With something already counted, checking replaces the whole selection with this
                // one item and leaves selCount unchanged. Example: lists ["A"], count 1, tap B
                // gives ["B"], count 1.
                if (!isCheck) {
                    tmpSelected.remove(sel_code);
                    tmpSelected_n.remove(sel_name);

                    if (!firstItemChk(sel_code, sel_name)) {
                        selCount--;
                    }
                } else {
                    tmpSelected.clear();
                    tmpSelected_n.clear();

                    tmpSelected.add(sel_code);
                    tmpSelected_n.add(sel_name);
                }
            }
        }

        // saveSelected runs after the lists change so the preferences and the adapter's selected
        // array match them before the redraw.
        subTitleReplace();
        saveSelected();

        myBaseAdap.notifyDataSetChanged();
    }

    /**
     * 副主旨類別選取
     * 
     * @param sel_code
     *            副主旨類別代碼
     * @param sel_name
     *            副主旨類別名稱
     * @return 所屬主類別(中類別)是否已選取
     */
    private boolean firstItemChk(String sel_code, String sel_name) {
        // Finds the group row for a code (its first 7 characters plus "000") through itemChks and
        // reads whether it is checked. If so, all rows of that group are unchecked via selectAll.
        // Any exception in the lookup, such as a group code with no row, is swallowed and the
        // result stays false.
        boolean isFirstItem = false;

        try {
            isFirstItem = myBaseAdap.isSelected.get(itemChks.get(sel_code.substring(0, 7) + "000"));
            if (isFirstItem) {
                selectAll(sel_code, sel_name, false);
            }
        } catch (Exception e) {
        }
        return isFirstItem;
    }

    /**
     * 設定同一中類別下所有項目的選取狀態
     * 
     * @param sel_code
     *            類別代碼
     * @param sel_name
     *            類別名稱
     * @param isCheck
     *            類別是否選取
     */
    private void selectAll(String sel_code, String sel_name, boolean isCheck) {
        // Gives every row whose code shares sel_code's first 7 characters the state isCheck,
        // removing each from the working lists and counting how many were checked before. The last
        // comma is cut from the joined key list before splitting so no empty key is looked up.
        StringBuilder batchKey = new StringBuilder();
        setPreferences("parttime", "isSelAll", isCheck + "");
        getPreferencesString("parttime", "isSelAll");

        for (String key : itemChks.keySet()) {
            if (key.substring(0, 7).equals(sel_code.substring(0, 7))) {
                batchKey.append(key);
                batchKey.append(",");
            }
        }

        String cutTmp = batchKey
                .replace(batchKey.lastIndexOf(","), batchKey.lastIndexOf(",") + 1, "")
                .toString();

        String[] childKey = cutTmp.split(",");
        Arrays.sort(childKey);
        int iCnt = 0;

        for (String childK : childKey) {
            String childV = iValues[itemChks.get(childK)].replaceAll("　", "");

            tmpSelected.remove(childK);
            tmpSelected_n.remove(childV);

            if (myBaseAdap.isSelected.get(itemChks.get(childK)) == true) {
                iCnt++;
            }
            myBaseAdap.isSelected.put(itemChks.get(childK), isCheck);
        }

        // When checking, the group replaces its previously checked members in the count: selCount
        // becomes selCount + 2 - iCnt, so 3 with 2 checked members stays 3. Unchecking removes the
        // group code and lowers the count only while it stays at or above 0.
        if (isCheck) {
            tmpSelected.add(sel_code);
            tmpSelected_n.add(sel_name);
            selCount++;
            selCount = selCount - (iCnt - 1);
        } else {
            tmpSelected.remove(sel_code);
            tmpSelected_n.remove(sel_name);
            if ((selCount - 1) >= 0) {
                selCount--;
            }
        }

    }

    /**
     * Writes the working lists to the "selected" preferences, codes joined with "/" and names with
     * ",", or "" when a list is empty; it must write first because selectedReSet reads those
     * preferences back.
     */
    private void saveSelected() {

        String json_jobs = "";
        String json_jobNames = "";

        if (tmpSelected.size() > 0) {
            json_jobs = implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
        } else {
            json_jobs = "";
        }

        if (tmpSelected_n.size() > 0) {
            json_jobNames = implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
        } else {
            json_jobNames = "";
        }

        setPreferences("selected", "jobs", json_jobs);
        setPreferences("selected", "jobNames", json_jobNames);

        selectedReSet();
    } // end of saveSelected()

    /** 返回前一頁 */
    private void goBack() {

        // Leaving from level 1 either clears the working selection (jobs_ "0") or restores the
        // jobs and jobNames values carried in the extras. A null jobs_ throws here, and the catch
        // leaves the preferences as they were before the screen closes.
        try {
            if (jobs_.equals("0")) {
                setPreferences("selected", "jobs", "");
                setPreferences("selected", "jobNames", "");
            } else {
                setPreferences("selected", "jobs", jobs);
                setPreferences("selected", "jobNames", jobNames);
            }
        } catch (NullPointerException e) {
        }

        finish();
        pageChange(20);
    }

    /**
     * Returns from level 2 by starting a level-1 instance with an empty sel_name and the same
     * forwarded state, then finishing this one; the working selection stays in the preferences.
     */
    private void goBack(boolean keep) {
        Intent intent = new Intent(getCont(), JobSel_singe.class);
        Bundle bunJobLv = new Bundle();

        bunJobLv.putInt("level", 1);
        bunJobLv.putString("sel_name", "");
        bunJobLv.putBoolean("search_up", search_up);
        bunJobLv.putBoolean("is_parttime", is_parttime);
        bunJobLv.putString("maptree_type", maptree_type);
        bunJobLv.putString("KEYTYPE", String.valueOf(keyType));
        bunJobLv.putString("keyword", keyWord);
        bunJobLv.putString("jobs_", jobs_);
        bunJobLv.putString("jobs", jobs);
        bunJobLv.putString("jobNames", jobNames);
        bunJobLv.putString("who", who);
        bunJobLv.putString("array", array);
        // 傳送物件
        bunJobLv.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
        bunJobLv.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
        bunJobLv.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
        bunJobLv.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
        bunJobLv.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
        bunJobLv.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
        bunJobLv.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
        bunJobLv.putSerializable("whereLoc_01", whereLoc_01);
        bunJobLv.putSerializable("whereLoc_02", whereLoc_02);
        intent.putExtras(bunJobLv);
        startActivity(intent);
        finish();
        pageChange(1);
    }

    /**
     * The hardware back key follows the same route as the on-screen back button for the current
     * level and is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (level != 2) {
                goBack();
            } else {
                goBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pushes the saved codes to the level-2 adapter and resets the "parttime"/"isSelAll" flag to
     * "false"; it relies on myBaseAdap, which exists only after a level-2 list has been built.
     */
    private void selectedReSet() {

        selected = getPreferencesString("selected", "jobs").split("/");

        myBaseAdap.setSelected(selected);
        setPreferences("parttime", "isSelAll", "false");

    }

    /**
     * Reloads keyWord from the "keyword" extra each time the screen resumes, overriding the
     * "keyWord" value read in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle savedInstanceState = this.getIntent().getExtras();
        keyWord = savedInstanceState.getString("keyword");
    }

    @Override
    protected void onPause() {

        super.onPause();
        Bundle outState = new Bundle();

        outState.putString("keyword", keyWord);
    }
}
