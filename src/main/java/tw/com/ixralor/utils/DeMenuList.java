/*
 * Turns a JSON menu definition into ResumeMenuItem lists for a selectable, searchable menu. The
 * constructor picks a path by field_name. For skills and license_chooseStr it flattens two or
 * three nested levels into main_items. For any other field it reads a two-element array, building
 * sorted top-level entries in main_items and, for each top-level id, sorted children in sub_items.
 * keywordTmp maps ids to titles; the top-level pass fills it before the child pass reads it to
 * label each child, so initMainMenu must run before initSubMenu. isSelected and selected_count
 * hold selection state keyed by id, clearSelect resets them, and the two keyword search methods
 * filter the built lists.
 */
package tw.com.ixralor.utils;

import android.content.Context;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.ResumeMenuItem;
import tw.com.ixralor.parameterInterface.PublicType;

public class DeMenuList {

    /**
     * The context is cast straight to AppPublic, so it must be that instance; toasts, key slicing
     * and sorting go through it.
     */
    public DeMenuList(Context context, String json, String field_name, String bundleName, String menu_all_select) {
        mContext = context;
        mApPublic = (AppPublic) mContext;
        this.field_name = field_name;
        this.menu_all_select = menu_all_select;

        // Field initializers, including main_items, sub_items and keywordTmp, have already run at
        // this point even though they are declared at the end of the class; init only adds the
        // selection maps and the search list.
        init();
        // The input is tried both as an array and as an object; a parse that fails leaves its
        // field null, and list_init_area reads the object form.
        try {
            resourceJsonAry = new JSONArray(json);
        } catch (Exception e) {
        }
        try {
            resourceJsonObj = new JSONObject(json);
        } catch (Exception e) {
        }
        // Both of these fields skip the main/sub pass below; license_chooseStr flattens the array
        // parsed from the whole string above.
        if (field_name.equals("skills") || field_name.equals("license_chooseStr")){
            if (field_name.equals("skills")) {
                // Skills data may hold several arrays joined by '|'; each one is parsed and
                // flattened into the same main_items, and a bad segment is printed and skipped
                // without stopping the rest.
                String[] arr = json.split("\\|");
                for (String js : arr) {
                    try {
                        resourceJsonAry = new JSONArray(js);
                        initSkills();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            else
                initSkills();
            return;
        }

        try {
            // Element 0 holds the top-level entries, and element 1 holds the children grouped by
            // top-level id.
            if (resourceJsonAry != null) {
                initMainMenu(resourceJsonAry.optJSONObject(0));
                initSubMenu(resourceJsonAry.optJSONObject(1));
            } else
                mApPublic.showToast("請嘗試重新開啟APP");
        } catch (Exception e) {
            mApPublic.showToast("請嘗試重新開啟APP");
        }

    }

    /**
     * init search  技能搜尋 menu
     */
    private void initSkills(){
        // Level 0 maps top ids to titles, level 1 maps each top id to its middle entries, and an
        // optional level 2 maps each middle id to leaves. With three levels, each leaf becomes an
        // item whose parent is its middle entry; with two levels, each middle entry becomes an
        // item under its top entry. If a level is missing for an id, optJSONObject returns null
        // and the keys() call throws.
        String sma_id = "";
        JSONObject objSma = resourceJsonAry.optJSONObject(0);
        Iterator<?> SmaKeys = objSma.keys();
        while (SmaKeys.hasNext()) {
            sma_id = SmaKeys.next().toString();
            String titleSma = objSma.optJSONObject(sma_id).optString("title");
            JSONObject objSmaMed = resourceJsonAry.optJSONObject(1).optJSONObject(sma_id);
            Iterator<?> objSmaMedKeys = objSmaMed.keys();
            while (objSmaMedKeys.hasNext()) {
                String med_id = objSmaMedKeys.next().toString();
                String titleMed = objSmaMed.optJSONObject(med_id).optString("title");
                // Example with three levels: middle "A1" titled Java, holding leaf "A1x" titled
                // Spring, gives main_id A1, idx A1x and search title "Java    Spring".
                if (resourceJsonAry.length() == 3) {
                    JSONObject objSmaMedThr = resourceJsonAry.optJSONObject(2).optJSONObject(med_id);
                    Iterator<?> SmaMedKeys = objSmaMedThr.keys();
                    while (SmaMedKeys.hasNext()) {
                        String thr_id = SmaMedKeys.next().toString();
                        String title_thr = objSmaMedThr.optJSONObject(thr_id).optString("title");
                        ResumeMenuItem obj = new ResumeMenuItem();
                        obj.main_title = titleMed;
                        obj.main_id = med_id;
                        obj.title = title_thr;
                        obj.idx = thr_id;
                        obj.searchKeyword_title = titleMed + "    " + title_thr;
                        KLog.d("shawn1142", "title_thr:"+title_thr+":idx1:"+med_id);
                        main_items.add(obj);
                        // Maps each item id to its title; a later item with the same id overwrites
                        // the earlier title.
                        keywordTmp.put(obj.idx, obj.title);
                    }
                } else {
                    ResumeMenuItem obj = new ResumeMenuItem();
                    obj.main_title = titleSma;
                    obj.main_id = sma_id;
                    obj.title = titleMed;
                    obj.idx = med_id;
                    obj.searchKeyword_title = titleSma + "    " + titleMed;
                    main_items.add(obj);
                    keywordTmp.put(obj.idx, obj.title);
                }
            }
        }
    }

    /**
     * Matches the keyword as a case-insensitive substring of the parent title or the item title. A
     * new list is returned on each call, ordered by numeric main_id.
     */
    public List<ResumeMenuItem> getSkillsKeywordList(String keyword) {
        List<ResumeMenuItem> search_keyword_items = new ArrayList<ResumeMenuItem>();
        for (ResumeMenuItem obj : main_items) {
            KLog.d("shawn1145", "title:"+obj.searchKeyword_title);
            KLog.d("shawn1145", "title:"+obj.title+":main_title:"+obj.main_title);
            try {
                if (obj.main_title.toLowerCase().contains(keyword.toLowerCase()) || obj.title.toLowerCase().contains(keyword.toLowerCase()))
                    search_keyword_items.add(obj);
                // The list is re-sorted after each item; because the sort is stable, the final
                // order is the same as one sort at the end.
                Collections.sort(search_keyword_items, new ListItemSearchKeyWordComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return search_keyword_items;
    }

    /**
     * Orders by main_id read as an integer, e.g. "101" before "205"; if parsing fails, the error
     * is printed and the pair counts as equal.
     */
    public class ListItemSearchKeyWordComparator implements Comparator<ResumeMenuItem> {
        @Override
        public int compare(ResumeMenuItem lhs, ResumeMenuItem rhs) {
            int returnValue = 0;
            try {
                int sort = Integer.parseInt(lhs.main_id);
                int sort2 = Integer.parseInt(rhs.main_id);
                returnValue = Integer.compare(sort, sort2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnValue;
        }
    }

    /**
     * init main item
     *
     * @param obj
     */
    private void initMainMenu(JSONObject obj) {
        // Each top-level key becomes an item with its sort and title. Its title goes into
        // keywordTmp for the child pass, and its selection count starts at 0. The items are then
        // ordered by numeric sort.
        Iterator<?> mainKeys = obj.keys();
        while (mainKeys.hasNext()) {
            String key = mainKeys.next().toString();
            ResumeMenuItem mainItem = new ResumeMenuItem();
            mainItem.idx = key;
            mainItem.sort = obj.optJSONObject(key).optString("sort");
            mainItem.title = obj.optJSONObject(key).optString("title");
            KLog.d("shawn1143", "title:"+obj.optJSONObject(key).optString("title"));
            keywordTmp.put(key, obj.optJSONObject(key).optString("title"));
            selected_count.put(key, 0);
            main_items.add(mainItem);
        }
        try {
            Collections.sort(main_items, new ListItemComparator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * init sub item
     *
     * @param sub_obj
     */
    private void initSubMenu(JSONObject sub_obj) {
        // For each top-level id, builds the child list sorted by numeric sort and stores it in
        // sub_items under that id, replacing any earlier list.
        Iterator<?> subKeys = sub_obj.keys();
        while (subKeys.hasNext()) {
            String main_id = subKeys.next().toString();
            JSONObject objt = sub_obj.optJSONObject(main_id);
            Iterator<?> IobjtKeys = objt.keys();
            List<ResumeMenuItem> items = new ArrayList<ResumeMenuItem>();
            boolean isFirst = true;
            String check_id = "";
            while (IobjtKeys.hasNext()) {
                String sub_idx = IobjtKeys.next().toString();
                if (isFirst) {
                    // check_id is the first child key the iterator yields for this group, and it
                    // is copied into every child of the group.
                    check_id = sub_idx;
                    isFirst = false;
                }

                ResumeMenuItem subItem = new ResumeMenuItem();
                subItem.check_id = check_id;
                subItem.idx = sub_idx;
                subItem.main_id = main_id;
                subItem.sort = objt.optJSONObject(sub_idx).optString("sort");
                // This child id gets a fixed title instead of its JSON title; its search title
                // below still uses the JSON title.
                if (sub_idx.equals("3002004")) {
                    subItem.title = "上海市";
                } else
                    subItem.title = objt.optJSONObject(sub_idx).optString("title");
                // Comes from keywordTmp, so a child whose parent id was absent from the top-level
                // object gets a null main_title.
                subItem.main_title = keywordTmp.get(main_id);
                subItem.searchKeyword_title = keywordTmp.get(main_id) + "  " + objt.optJSONObject(sub_idx).optString("title");
                // For these two fields the selection key is "mainId-subId", which keeps entries
                // apart when one sub id appears under several parents; other fields use the sub id
                // alone, so a repeated sub id shares one entry.
                if (field_name.equals("own_vehicles") || field_name.equals("driver_licenses"))
                    isSelected.put(main_id + "-" + sub_idx, false);
                else {
                    isSelected.put(sub_idx, false);
                }

                // When menu_all_select is "no", "all" entries (titled 全區 or containing 全部) are
                // left out of the list, except under parent 3002004; their isSelected entry was
                // already added above.
                if (menu_all_select.equals("no") && !subItem.main_id.equals("3002004")) {
                    if (subItem.title.equals("全區") || subItem.title.contains("全部"))
                        continue;
                }

                items.add(subItem);
            }

            try {
                Collections.sort(items, new ListItemComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
            sub_items.put(main_id, items);
        }
    }


    private void init() {
        // Creates new selection maps and the reusable search result list, dropping any earlier
        // state.
        isSelected = new HashMap<String, Boolean>();
        selected_count = new HashMap<String, Integer>();
        search_keyword_items = new ArrayList<ResumeMenuItem>();
    }


    /**
     * Builds area entries from the object form of the JSON, walking the keys of
     * PublicType.AREA_KEY_TW in order. It starts new selection maps, gives each area key a count
     * of 0 in selected_count, and gives each child it keeps a false entry in isSelected. The input
     * must have parsed as an object with a "3001" group that holds a "list".
     */
    public void list_init_area() {
        JSONObject resourceStr = resourceJsonObj.optJSONObject("3001");
        JSONObject items = resourceStr.optJSONObject("list");
        isSelected = new HashMap<String, Boolean>();
        selected_count = new HashMap<String, Integer>();
        String key3001 = "";
        List<Map<String, String>> titles = new ArrayList<Map<String, String>>();
        List<Map<String, String>> mItems = new ArrayList<Map<String, String>>();
        List<Map<String, String>> mItemsAll = new ArrayList<Map<String, String>>();
        for (int i = 0; i < PublicType.AREA_KEY_TW.length; i++) {

            for (int j = 0; j < PublicType.AREA_KEY_TW[i].length; j++) {
                key3001 = PublicType.AREA_KEY_TW[i][j];
                JSONObject objTit;
                // Keys whose prefix from subString_new(key, 0, 4) is not "3001" are looked up in
                // their own group: keys longer than four characters inside that group's list, and
                // four-character keys as the group itself. Keys with the "3001" prefix come from
                // the 3001 list.
                if (!mApPublic.subString_new(key3001, 0, 4).equals("3001"))
                    if (key3001.length() > 4)
                        objTit = resourceJsonObj.optJSONObject(mApPublic.subString_new(key3001, 0, 4)).optJSONObject("list").optJSONObject(key3001);
                    else
                        objTit = resourceJsonObj.optJSONObject(mApPublic.subString_new(key3001, 0, 4));
                else
                    objTit = items.optJSONObject(key3001);
                // The title and sort come from the 3001009 entry, but from here on the key
                // recorded is 3001008.
                if (key3001.equals("3001009"))
                    key3001 = "3001008";

                String title = objTit.optString("title");
                /** title*/
                tmpMap = new HashMap<String, String>();
                tmpMap.put("key", key3001);
                // Two group titles are shortened for display.
                if (title.equals("其它亞洲")) {
                    title = "亞洲";
                } else if (title.equals("大洋洲區")) {
                    title = "大洋洲";
                }
                tmpMap.put("title", title);
                tmpMap.put("sort", objTit.optString("sort"));

                titles.add(tmpMap);
                selected_count.put(key3001, 0);
                try {
                    mItemsAll = new ArrayList<Map<String, String>>();
                    mItems = new ArrayList<Map<String, String>>();
                    JSONObject objBody = objTit.optJSONObject("list");
                    Iterator<?> keys = objBody.keys();
                    String k = "";
                    List<Map<String, String>> tmp3001 = new ArrayList<Map<String, String>>();
                    while (keys.hasNext()) {
                        Map<String, String> subMap = new HashMap<String, String>();
                        k = keys.next().toString();
                        // isAll stays false in this class, so children titled 全區 are skipped here.
                        if (!isAll && objBody.optJSONObject(k).optString("title").equals("全區"))
                            continue;
                        // these area keys are left out of the list
                        if ("3002006".equals(k) || "3002007".equals(k))
                            continue;
                        else if ("3002004".equals(k) || "3002010".equals(k))
                            continue;
                        else if ("3001004002".equals(k))
                            continue;
                        else if ("3001011001".equals(k))
                            continue;
                        else if ("3001007001".equals(k))
                            continue;
                        else if ("3001009001".equals(k))
                            continue;
                        else if ("3002004002".equals(k))
                            continue;

                        subMap.put("title", objBody.optJSONObject(k).optString("title"));
                        // A 全區 child would be named after its group instead of its own title.
                        if (objBody.optJSONObject(k).optString("title").equals("全區"))
                            subMap.put("name", title);
                        else
                            subMap.put("name", objBody.optJSONObject(k).optString("title"));
                        subMap.put("key", objBody.optJSONObject(k).optString("key"));
                        subMap.put("selected", "false");
                        mItems.add(subMap);
                        tmp3001.add(subMap);
                        // Selection is keyed by the child's JSON key k, while the map's "key"
                        // entry comes from the child's own "key" field.
                        isSelected.put(k, false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                mItems = mApPublic.jsonSort(mItems, "key");
                mItemsAll.addAll(mItems);
            }
        }
    }
    /**
     * Resets each value to false or 0 but keeps every key; putting a value on an existing key is
     * not a structural change, so it is allowed while iterating keySet.
     */
    public void clearSelect(){
        for (String key:  isSelected.keySet()) {
            isSelected.put(key, false);
        }
        for (String key:  selected_count.keySet()) {
            selected_count.put(key, 0);
        }
    }
    /**
     * Matches the keyword as a case-sensitive substring of the child title or the parent title
     * across all sub_items groups. The same list instance is cleared and refilled on each call, so
     * a list returned earlier changes with the next search. Results are ordered by numeric
     * main_id.
     */
    public List<ResumeMenuItem> getSearchKeywordList(String keyword) {
        search_keyword_items.clear();
        for (String key : sub_items.keySet()) {
            List<ResumeMenuItem> tmpLst = sub_items.get(key);
            for (ResumeMenuItem obj : tmpLst) {
                if (obj.title.contains(keyword) || obj.main_title.contains(keyword))
                    search_keyword_items.add(obj);
            }
        }
        try {
            Collections.sort(search_keyword_items, new ListItemSearchKeyWordComparator());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return search_keyword_items;
    }

    /**
     * comparator
     */
    public class ListItemComparator implements Comparator<ResumeMenuItem> {
        @Override
        public int compare(ResumeMenuItem lhs, ResumeMenuItem rhs) {
            int returnValue = 0;
            try {
                // Orders by the sort string read as an integer, e.g. "2" before "10"; an empty or
                // non-numeric sort is printed and the pair counts as equal.
                int sort = Integer.parseInt(lhs.sort);
                int sort2 = Integer.parseInt(rhs.sort);
                returnValue = Integer.compare(sort, sort2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnValue;
        }
    }

    /**
     * util
     */
    private Context mContext;
    private String TAG = "DeMenuList";
    private AppPublic mApPublic;
    /**
     * main menu item
     */
    public List<ResumeMenuItem> main_items = new ArrayList<ResumeMenuItem>();
    /**
     * sub menu item
     */
    public Map<String, List<ResumeMenuItem>> sub_items = new HashMap<String, List<ResumeMenuItem>>();
    /**
     * current selected
     */
    public HashMap<String, Boolean> isSelected;

    /**
     * Maps item id to title; initSkills and initMainMenu write it, and initSubMenu reads it to
     * fill each child's main_title and search title.
     */
    public HashMap<String, String> keywordTmp = new HashMap<String, String>();
    /**
     * Holds one count per top-level or area key, starting at 0; clearSelect sets every entry back
     * to 0.
     */
    public HashMap<String, Integer> selected_count;  //SubMenu selected record
    private Map<String, String> tmpMap = null;
    /**
     * search keyword item
     */
    public List<ResumeMenuItem> search_keyword_items;

    //json
    private JSONArray resourceJsonAry;
    private JSONObject resourceJsonObj;
    /**
     * Picks the constructor's parsing path and, in initSubMenu, the format of the isSelected key.
     */
    private String field_name;
    /**
     * "no" drops "all" entries from the child lists; any other value keeps them.
     */
    private String menu_all_select;
    private boolean isAll = false;
}
