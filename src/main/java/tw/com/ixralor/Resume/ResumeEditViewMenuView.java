/*
 * Lets the user pick one or several entries from a two-level menu (main groups on the left, their
 * items on the right) or from a keyword search list, and hands the choice back to the calling
 * screen as a result. onCreate reads the extras, rebuilds the earlier choice into selected_key,
 * then builds a DeMenuList and the adapters from it. Each click handler adds or removes keys in
 * selected_key, which the adapters also receive, then redraws the lists and the counters. The
 * confirm button turns selected_key back into value/text strings. "own_vehicles" and
 * "driver_licenses" use group-prefixed keys such as "2-5" and a "a|b|c" value; other fields use a
 * comma-separated value.
 */
package tw.com.ixralor.Resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.ResumeMenuItem;
import tw.com.ixralor.utils.DeMenuList;
import tw.com.ixralor.utils.MyArrayAdapterMain;
import tw.com.ixralor.utils.MyArrayAdapterSub;

public class ResumeEditViewMenuView extends AppPublic implements OnClickListener {
    // TAG
    private String tag = "ResumeEditViewMenuView";
    // 上一頁傳過來的值
    private String text, value;// 舊值
    /**
     * Used as given by the caller: it picks the value encoding, the save path and the search click
     * handler.
     */
    private String field_name; //欄位名稱
    private String menu_option;
    /**
     * Compared with selected_key.size() before each add; 1 turns on the single-choice flow, which
     * returns at once on the first pick.
     */
    private int maxSel; //可以選擇的數量，單選=1
    /**
     * A menu name, or several joined by "|", each passed to getJson; "area" is renamed to
     * "location" before use.
     */
    private String localMenu; //Local Menu
    private String menu_all_select;
    //============ search
    private InputMethodManager imm;
    private EditText edit_keyword;
    private ImageButton imgbtn_search_clear, imgbtn_search_open;
    private LinearLayout lin_search_selected_item, lin_search_keyword, lin_search_keyword_main;
    /**
     * Results list shown while the keyword box holds text; it takes the place of
     * lin_search_keyword, which shows the selected bubbles.
     */
    private ListView listview_search_keyword;
    private TextView txtv_keywoed_select_count, txtv_keywoed_select_max, txtv_search_select_clear;
    //============ adapter
    private MyArrayAdapterMain myArrayAdapterMain;
    private MyArrayAdapterSub myArrayAdapterSub;
    /**
     * Rebuilt on every keystroke and stays null until the first one, which is why
     * onTrafficItemClick checks it for null.
     */
    private MyArrayAdapterSub myArrayAdapterKeyWord;
    //=====
    private LinearLayout lin_total_mutil, lin_group_list, lin_total_only;
    private TextView txtv_select, txtv_select_max;
    private Button btn_select_clear;
    private ListView listview_left_main, listview_right_sub;
    private DeMenuList deMenuList;
    //==================================
    public HashMap<String, Boolean> isSelected;
    private boolean isAll = false;
    //=====================
    private HashMap<String, String> selected_key = new HashMap<String, String>();
    String title = "";
    private String txtvTitle;
    /**
     * True while the search panel is open: set by imgbtn_search_open and cleared by btn_back.
     * Click handlers then read the keyword adapter instead of the sub adapter.
     */
    private boolean isSearchKeyWoedType = false;
    private int mainKeylen = 0;
    /**
     * Key of the main group now shown on the right. initAreaSelected stores it in place of single
     * items when the whole group is chosen.
     */
    private String mainKey = "";

    /**
     * Reused by every save method, so extras from one save stay in the bundle if another save runs
     * later.
     */
    Intent intent = new Intent();
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.resume_menu_list, getIntent());
        isSelected = new HashMap<String, Boolean>();
        // The views must be found before onClick registers listeners on them. initExtras must run
        // before initSelect, traLocalMenu and init, which read value, field_name, maxSel and
        // localMenu.
        findViews();
        onClick();
        initExtras();
        initSelect();
        traLocalMenu();
        init();
        initTopButton();
    }

    /**
     * Rebuilds selected_key from the value/text pair the caller sent, so the earlier choice shows
     * as selected. An empty value leaves nothing selected.
     */
    private void initSelect() {
        if (value.equals("")) {
            return;
        }
        // Traffic fields: value holds groups split by "|" and codes split by ",". Each non-empty
        // code becomes the key "(group number)-code", and the texts are taken in order from the
        // "、" list. For example, "1,2||5" with "A、B、C" gives 1-1→A, 1-2→B, 3-5→C.
        if (field_name.equals("own_vehicles") || field_name.equals("driver_licenses")) {
            String[] values = value.split("\\|");
            String[] texts = text.split("、");
            int i = 0;
            for (int j = 0; j < values.length; j++) {
                String[] vs = values[j].split(",");
                int length = vs.length;
                // An empty group such as the middle of "1,2||5" splits into one empty string,
                // which the inner check skips.
                if (vs.length > 0) {
                    for (String v : vs) {
                        if (!v.equals("")) {
                            isSelected.put((j + 1) + "-" + v, true);
                            selected_key.put((j + 1) + "-" + v, texts[i]);
                            i++;
                        }
                    }
                }
            }
            // The traffic keys are also flagged in isSelected, so the adapters can mark them as
            // checked.
            txtv_select.setText("" + selected_key.size());
        } else {
            if (maxSel == 1) {
                //單選
                selected_key.put(value, text);
            } else {
                // j advances for every segment, empty ones too, so the text index stays in line
                // with the value's position. For example, "a,,b" with "A、X、B" maps b to B.
                String[] split = value.split(",");
                int j = 0;
                for (String s : split) {
                    if (!s.equals("")) {
                        // A 4-character industry code is stored with "001" appended, so "1234"
                        // becomes the key "1234001".
                        if (s.length() == 4 && localMenu.equals("industry")) {
                            selected_key.put(s + "001", text.split("、")[j]);
                        } else {
                            selected_key.put(s, text.split("、")[j]);
                        }
                    }
                    j++;
                }
                txtv_select.setText("" + selected_key.size());
            }
        }
    }

    /**
     * findViews
     */
    private void findViews() {
        //single
        lin_total_only = (LinearLayout) findViewById(R.id.lin_total_only);
        //mutil
        lin_total_mutil = (LinearLayout) findViewById(R.id.lin_total_mutil);
        listview_left_main = (ListView) findViewById(R.id.listview_main);
        listview_right_sub = (ListView) findViewById(R.id.listview_sub);
        listview_search_keyword = (ListView) findViewById(R.id.listview_search_keyword);
        txtv_select = (TextView) findViewById(R.id.txtv_select);
        txtv_select_max = (TextView) findViewById(R.id.txtv_select_max);
        btn_select_clear = (Button) findViewById(R.id.btn_select_clear);
        lin_group_list = (LinearLayout) findViewById(R.id.lin_group_list);
        lin_search_keyword = (LinearLayout) findViewById(R.id.lin_search_keyword);
        lin_group_list = (LinearLayout) findViewById(R.id.lin_group_list);
        lin_search_keyword = (LinearLayout) findViewById(R.id.lin_search_keyword);
        //=========
        edit_keyword = (EditText) findViewById(R.id.edit_keyword);
        imgbtn_search_clear = (ImageButton) findViewById(R.id.imgbtn_search_clear);
        imgbtn_search_open = (ImageButton) findViewById(R.id.imgbtn_search_open);
        lin_search_selected_item = (LinearLayout) findViewById(R.id.lin_search_selected_item);
        txtv_search_select_clear = (TextView) findViewById(R.id.txtv_search_select_clear);
        //=====
        lin_search_keyword = (LinearLayout) findViewById(R.id.lin_search_keyword);
        lin_search_keyword_main = (LinearLayout) findViewById(R.id.lin_search_keyword_main);
        txtv_keywoed_select_count = (TextView) findViewById(R.id.txtv_keywoed_select_count);
        txtv_keywoed_select_max = (TextView) findViewById(R.id.txtv_keywoed_select_max);
    }

    /*
     * Extras
     */
    private void initExtras() {
        // getInt gives 0 when "maxSel" is missing. With 0 the confirm button is never shown, and
        // every add is refused because size < 0 is false.
        Bundle bundle = this.getIntent().getExtras();
        menu_option = bundle.getString("menu_option");
        text = bundle.getString("text");
        value = bundle.getString("value");
        field_name = bundle.getString("field_name");
        maxSel = bundle.getInt("maxSel");
        txtvTitle = bundle.getString("title");
        localMenu = bundle.getString("localMenu");
        menu_all_select = bundle.getString("menu_all_select");
    }

    private void traLocalMenu() {
        if (localMenu != null && localMenu.equals("area")) {
            // Done before init so that getJson and DeMenuList get the renamed menu.
            localMenu = "location";
        }
    }

    private void init() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        txtv_title.setText(txtvTitle);
        edit_keyword.setHint("請輸入" + txtvTitle);
        txtv_select_max.setText("" + maxSel);
        if (localMenu != null && !localMenu.equals("")) {
            // Several menus are loaded one by one and their texts joined with "|". i starts at 1
            // so the first piece gets no separator: "a|b" becomes getJson("a") + "|" +
            // getJson("b").
            if (localMenu.contains("|")) {
                String[] split = localMenu.split("\\|");
                int i = 1;
                String o = "";
                for (String s : split) {
                    if (i == 0) {
                        o += "|";
                    }
                    o += getJson(s);

                    i = 0;
                }
                deMenuList = new DeMenuList(this, o, field_name, localMenu, menu_all_select);
            } else {
                deMenuList = new DeMenuList(this, getJson(localMenu), field_name, localMenu, menu_all_select);
            }
            initAdapter();
            // Menus loaded from local data use onAreaSubItemClick for the right list. Menus built
            // from menu_option use the toggle handler in onTrafficItemClick.
            listview_left_main.setOnItemClickListener(onMainItemClick());
            listview_right_sub.setOnItemClickListener(onAreaSubItemClick());
        } else {
            deMenuList = new DeMenuList(this, menu_option, field_name, "", menu_all_select);
            initAdapter();
            listview_left_main.setOnItemClickListener(onMainItemClick());
            listview_right_sub.setOnItemClickListener(onTrafficItemClick());
        }
    }

    private void initAdapter() {
        // The screen opens on the first main group, so main_items must hold at least one entry.
        // title, mainKey and mainKeylen then describe the group shown on the right.
        title = deMenuList.main_items.get(0).title;
        mainKeylen = deMenuList.main_items.get(0).idx.length();
        mainKey = deMenuList.main_items.get(0).idx;
        myArrayAdapterMain = new MyArrayAdapterMain(getCont(), R.layout.item_maptree_1, deMenuList.main_items, selected_key, localMenu);
        //預設第一項
        myArrayAdapterSub = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_2, deMenuList.sub_items.get(deMenuList.main_items.get(0).idx), isSelected, field_name, localMenu, selected_key, mainKey, title, isSearchKeyWoedType);
        listview_left_main.setAdapter(myArrayAdapterMain);
        listview_right_sub.setAdapter(myArrayAdapterSub);
    }

    private void onClick() {
        btn_select_clear.setOnClickListener(this);
        // btn_to_login serves as the confirm button; initTopButton relabels it and sets when it is
        // visible.
        btn_to_login.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        imgbtn_search_clear.setOnClickListener(this);
        imgbtn_search_open.setOnClickListener(this);
        txtv_search_select_clear.setOnClickListener(this);
        // Adding this listener sets no text, so no search runs during setup. Later calls to
        // edit_keyword.setText("") do run afterTextChanged.
        edit_keyword.addTextChangedListener(mTextWatcher());
    }

    private TextWatcher mTextWatcher() {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text in multi-select goes back to the bubble panel and rebuilds it,
                // because items may have been chosen from the results. In single-select the views
                // are left as they are.
                if (s.toString().length() == 0) {
                    if (maxSel != 1) {
                        lin_search_keyword.setVisibility(View.VISIBLE);
                        listview_search_keyword.setVisibility(View.GONE);
                        InitSelectedBubble();
                        txtv_keywoed_select_count.setText("" + selected_key.size());
                    }
                } else {
                    lin_search_keyword.setVisibility(View.GONE);
                    listview_search_keyword.setVisibility(View.VISIBLE);
                    // A new keyword adapter is built for each change in text, from
                    // deMenuList.getSearchKeywordList applied to the query.
                    myArrayAdapterKeyWord = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_4, deMenuList.getSearchKeywordList(s.toString()), isSelected, field_name, isSearchKeyWoedType, s.toString(), localMenu, selected_key, mainKey, title);
                    listview_search_keyword.setAdapter(myArrayAdapterKeyWord);
                    // Traffic fields store group-prefixed keys, so their results use the same
                    // toggle handler as the right list. Other fields use the search handler.
                    if (field_name.equals("own_vehicles") || field_name.equals("driver_licenses")) {
                        listview_search_keyword.setOnItemClickListener(onTrafficItemClick());
                    } else {
                        listview_search_keyword.setOnItemClickListener(onKeyWordItemClick());
                    }
                }
            }
        };
    }

    private void initTopButton() {
        btn_to_login.setText("確定");
        // Multi-select shows the confirm button at once. Single-select shows the single-choice
        // panel instead of the counter panel, and the button appears only when nothing is selected
        // (see initAreaSelected). A maxSel of 0 or less changes neither.
        if (maxSel > 1) {
            //多選
            btn_to_login.setVisibility(View.VISIBLE);
        } else if (maxSel == 1) {
            //單選
            lin_total_only.setVisibility(View.VISIBLE);
            lin_total_mutil.setVisibility(View.GONE);
        }
    }

    private AdapterView.OnItemClickListener onMainItemClick() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switches the right list to the tapped group. Its entry in sub_items is read with
                // the key of main_items at the same position, so the main list and main_items must
                // keep the same order.
                myArrayAdapterMain.setSelectWho(position);
                title = myArrayAdapterMain.getTitle(position);
                mainKeylen = myArrayAdapterMain.getKey(position).length();
                mainKey = myArrayAdapterMain.getKey(position);
                // A fresh sub adapter gets the same shared maps, so choices made in other groups
                // are kept while moving between groups.
                myArrayAdapterSub = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_2, deMenuList.sub_items.get(deMenuList.main_items.get(position).idx), isSelected, field_name, localMenu, selected_key, mainKey, title, isSearchKeyWoedType);
                listview_right_sub.setAdapter(myArrayAdapterSub);
                myArrayAdapterMain.notifyDataSetChanged();
                myArrayAdapterSub.notifyDataSetChanged();
            }

        };
    }

    private AdapterView.OnItemClickListener onAreaSubItemClick() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // For these menus the item title alone is the display text. Other local menus put
                // the group title in front, so group "X" and item "Y" save as "XY".
                if (localMenu.equals("subject") || localMenu.equals("job") || localMenu.equals("industry")) {
                    singleSave(myArrayAdapterSub.getTitle(position), myArrayAdapterSub.getItemKey(position));
                } else {
                    singleSave(myArrayAdapterSub.getMainTitle(position)
                            + myArrayAdapterSub.getTitle(position), myArrayAdapterSub.getItemKey(position));
                }
            }

        };
    }

    /**
     * Both values empty means "choose nothing": the result is an empty value and text, and the
     * screen closes. The confirm button sends this in single-select.
     */
    private void singleSave(String text, String key) {
        if (text.equals("") && key.equals("")) {
            goSaveSingle("", "");
            return;
        }
        // In single-select, a key not yet chosen returns at once. Any text containing "上海市" is cut
        // down to just that. A key already chosen, and every multi-select pick, toggles through
        // initAreaSelected instead.
        if (maxSel == 1 && selected_key.get(key) == null) {
            String tmp = text;
            if (tmp.contains("上海市")) {
                tmp = "上海市";
            }
            goSaveSingle(tmp, key);
        } else {
            initAreaSelected(key, text);
        }
    }

    /**
     * Toggles one item of the shown group. A whole group counts as one entry under mainKey, while
     * a single item counts under its own key. The key "3002004" always takes the single-item path.
     */
    private void initAreaSelected(String key, String title) {
        if (myArrayAdapterSub.isSelected.get(key) != null && myArrayAdapterSub.isSelected.get(key)) {
            // If the item is or belongs to a group chosen whole (isAll/hasAll), the group entry
            // under mainKey is removed. Otherwise only the item's own key is removed.
            if (key.equals("3002004") || !(myArrayAdapterSub.isAll(key) || myArrayAdapterSub.hasAll(key))) {
                selected_key.remove(key);
            } else {
                selected_key.remove(mainKey);
            }
        } else {
            // The limit is checked before any collapsing. With the list full, even choosing a
            // whole group, which would lower the count, is refused.
            if (selected_key.size() < maxSel) {
                if (!key.equals("3002004") && myArrayAdapterSub.isAll(key)) {
                    // Choosing the group's "all" item removes each item of that group from the
                    // selection and stores one entry under mainKey with the tapped title.
                    for (ResumeMenuItem item : myArrayAdapterSub.getList()) {
                        selected_key.remove(item.idx);
                    }
                    selected_key.put(mainKey, title);
                } else {
                    String tmp = title;
                    if (title.contains("上海市")) {
                        tmp = "上海市";
                    }
                    selected_key.put(key, tmp);
                }
            } else {
                showToastShort("最多只能選擇" + maxSel + "項");
            }
        }
        // Both adapters are reset and redrawn after each change so their marks follow
        // selected_key. The counter shows the new size.
        myArrayAdapterSub.init();
        myArrayAdapterMain.initLoc();
        txtv_select.setText("" + selected_key.size());
        myArrayAdapterSub.notifyDataSetChanged();
        myArrayAdapterMain.notifyDataSetChanged();

        // While searching, the results are reset for the shown group's key, so their marks match
        // too.
        if (isSearchKeyWoedType) {
            myArrayAdapterKeyWord.initSearchKeyWord(mainKey);
            myArrayAdapterKeyWord.notifyDataSetChanged();
        }
        // Single-select: once the last choice is removed, the confirm button appears so the user
        // can save an empty choice.
        if (maxSel == 1) {
            if (selected_key.size() == 0) {
                btn_to_login.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * #駕照
     */
    private AdapterView.OnItemClickListener onTrafficItemClick() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles one key in whichever list is active: the keyword results while
                // searching, the right list otherwise. The adapter's isSelected map and
                // selected_key are changed together so both stay in step.
                if (isSearchKeyWoedType) {
                    // search
                    if (myArrayAdapterKeyWord.isSelected.get(myArrayAdapterKeyWord.getTrafficItemKey(position)) != null && myArrayAdapterKeyWord.isSelected.get(myArrayAdapterKeyWord.getTrafficItemKey(position))) {
                        myArrayAdapterKeyWord.isSelected.put(myArrayAdapterKeyWord.getTrafficItemKey(position), false);
                        selected_key.remove(myArrayAdapterKeyWord.getTrafficItemKey(position));
                    } else {
                        // A new key is added only while the selection is below maxSel; otherwise a
                        // toast shows the limit and nothing changes.
                        if (selected_key.size() < maxSel) {
                            myArrayAdapterKeyWord.isSelected.put(myArrayAdapterKeyWord.getTrafficItemKey(position), true);
                            selected_key.put(myArrayAdapterKeyWord.getTrafficItemKey(position), myArrayAdapterKeyWord.getTitle(position));
                        } else {
                            showToast("最多可選" + maxSel + "項");
                        }
                    }
                } else {
                    if (myArrayAdapterSub.isSelected.get(myArrayAdapterSub.getTrafficItemKey(position)) != null && myArrayAdapterSub.isSelected.get(myArrayAdapterSub.getTrafficItemKey(position))) {
                        myArrayAdapterSub.isSelected.put(myArrayAdapterSub.getTrafficItemKey(position), false);
                        selected_key.remove(myArrayAdapterSub.getTrafficItemKey(position));
                    } else {
                        if (selected_key.size() < maxSel) {
                            myArrayAdapterSub.isSelected.put(myArrayAdapterSub.getTrafficItemKey(position), true);
                            selected_key.put(myArrayAdapterSub.getTrafficItemKey(position), myArrayAdapterSub.getTitle(position));
                        } else {
                            showToast("最多可選" + maxSel + "項");
                        }
                    }
                }
                myArrayAdapterMain.initLoc();
                myArrayAdapterMain.notifyDataSetChanged();
                myArrayAdapterSub.init();
                myArrayAdapterSub.notifyDataSetChanged();
                // The keyword adapter exists only after something was typed, so it is reset only
                // when present.
                if (myArrayAdapterKeyWord != null) {
                    myArrayAdapterKeyWord.init();
                    myArrayAdapterKeyWord.notifyDataSetChanged();
                }
                txtv_select.setText("" + selected_key.size());
            }

        };
    }


    /**
     * 搜尋
     */
    private AdapterView.OnItemClickListener onKeyWordItemClick() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // main_id here is the tapped result's own key. getItem(position).main_id is the
                // key of the group it belongs to.
                String main_id = "" + myArrayAdapterKeyWord.getItemKey(position);
                String main_id_text = "" + myArrayAdapterKeyWord.getTitle(position);
                myArrayAdapterKeyWord.getItem(position);
                if (myArrayAdapterKeyWord.isSelected.get(main_id) != null && myArrayAdapterKeyWord.isSelected.get(main_id)) {
                    // If the result's group is chosen whole, removing the result removes the group
                    // entry. Otherwise only its own key is removed.
                    if (myArrayAdapterKeyWord.isSelected.get(myArrayAdapterKeyWord.getItem(position).main_id) != null && myArrayAdapterKeyWord.isSelected.get(myArrayAdapterKeyWord.getItem(position).main_id)) {
                        selected_key.remove(myArrayAdapterKeyWord.getItem(position).main_id);
                    } else {
                        selected_key.remove(main_id);
                    }
                    if (maxSel == 1) {
                        if (selected_key.size() == 0) {
                            btn_to_login.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Single-select hands the pick to singleSave and returns, skipping the redraw
                    // below. singleSave either closes the screen or redraws through
                    // initAreaSelected. Both location fields put the group title in front of the
                    // item title.
                    if (maxSel == 1) {
                        //單選
                        if (field_name.equals("location_chooseStr") || field_name.equals("contact_location")) {
                            singleSave(myArrayAdapterKeyWord.getMainTitle(position) + myArrayAdapterKeyWord.getTitle(position), myArrayAdapterKeyWord.getItemKey(position));
                        } else {
                            singleSave(myArrayAdapterKeyWord.getTitle(position), myArrayAdapterKeyWord.getItemKey(position));
                        }
                        return;
                    } else {
                        if (selected_key.size() < maxSel) {
                            // A result whose key equals its group key stands for the whole group.
                            // Every listed result whose key contains check_id is removed, and one
                            // group entry is stored in their place.
                            if (main_id.equals(myArrayAdapterKeyWord.getItem(position).main_id)) {
                                for (ResumeMenuItem item : myArrayAdapterKeyWord.getList()) {
                                    if (item.idx.contains(myArrayAdapterKeyWord.getItem(position).check_id)) {
                                        selected_key.remove(item.idx);
                                    }
                                }
                                selected_key.put(myArrayAdapterKeyWord.getItem(position).main_id, myArrayAdapterKeyWord.getItem(position).main_title);
                            } else {
                                // Only location_chooseStr puts the group title in front for
                                // multi-select; contact_location does so only in single-select.
                                if (field_name.equals("location_chooseStr")) {
                                    selected_key.put(main_id, myArrayAdapterKeyWord.getItem(position).main_title + main_id_text);
                                } else {
                                    selected_key.put(main_id, main_id_text);
                                }
                            }
                        } else {
                            showToastShort("最多只能選擇" + maxSel + "項");
                        }
                    }

                }
                myArrayAdapterSub.init();
                myArrayAdapterMain.initLoc();
                txtv_select.setText("" + selected_key.size());
                myArrayAdapterSub.notifyDataSetChanged();
                myArrayAdapterMain.notifyDataSetChanged();
                if (isSearchKeyWoedType) {
                    // While searching, the results are reset for the tapped result's group so
                    // their marks match selected_key.
                    myArrayAdapterKeyWord.initSearchKeyWord(myArrayAdapterKeyWord.getItem(position).main_id);
                    myArrayAdapterKeyWord.notifyDataSetChanged();
                }
            }
        };
    }

	
	/*
     * Listener
	 */

    /* Button Click */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // In multi-select the back button first closes the search panel. Clearing the
                // keyword runs afterTextChanged with empty text, which rebuilds the bubbles.
                // Otherwise it leaves without saving.
                if (isSearchKeyWoedType && maxSel != 1) {
                    closeKeyBoard();
                    btn_to_login.setVisibility(View.VISIBLE);
                    isSearchKeyWoedType = false;
                    lin_group_list.setVisibility(View.VISIBLE);
                    lin_search_keyword_main.setVisibility(View.GONE);
                    edit_keyword.setText("");
                } else {
                    goBack();
                }
                break;
            case R.id.btn_select_clear:
                selectClear();
                break;
            case R.id.btn_to_login:
                // goSaveTraffic and goSaveMulit only set the result, so goBack here closes the
                // screen after saving.
                if (field_name.equals("own_vehicles") || field_name.equals("driver_licenses")) {
                    goSaveTraffic();
                } else {
                    if (maxSel == 1) {
                        //單選
                        singleSave("", "");
                    } else {
                        goSaveMulit();
                    }
                }
                goBack();
                break;
            case R.id.imgbtn_search_clear:
                edit_keyword.setText("");
                break;
            case R.id.txtv_search_select_clear:
                selectClear();
                break;
            case R.id.imgbtn_search_open:
                // Opening search shows the keyword box and the bubbles panel and hides the two
                // lists. The keyboard is toggled, not forced open.
                isSearchKeyWoedType = true;
                txtv_keywoed_select_count.setText("" + selected_key.size());
                txtv_keywoed_select_max.setText("" + maxSel);
                edit_keyword.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                lin_group_list.setVisibility(View.GONE);
                lin_search_keyword_main.setVisibility(View.VISIBLE);
                listview_search_keyword.setVisibility(View.GONE);
                lin_search_keyword.setVisibility(View.VISIBLE);

                InitSelectedBubble();
                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds the bubbles from selected_key on each call, after clearing the old ones. The order
     * follows HashMap iteration, not the order of selection.
     */
    private void InitSelectedBubble() {
        LayoutInflater inflater = getLayoutInflater();
        lin_search_selected_item.setVisibility(View.VISIBLE);
        if (lin_search_selected_item != null) {
            try {
                lin_search_selected_item.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (selected_key.size() == 0) {
            return;
        }
        for (String key : selected_key.keySet()) {
            View bubble = inflater.inflate(R.layout.item_menu_selected_item, null);
            TextView txtv_item = (TextView) bubble.findViewById(R.id.txtv_bubble1_text);
            TextView txtv_del = (TextView) bubble.findViewById(R.id.txtv_bubble1_del);
            txtv_item.setText(selected_key.get(key));
            lin_search_selected_item.addView(bubble);
            // Each delete link keeps its own key, so tapping it removes only that entry.
            txtv_del.setOnClickListener(onClickListener(key));
        }
    }

    /**
     * Removes one entry from the bubble panel: it clears the key from selected_key and the shared
     * isSelected map, then redraws the lists, both counters and the bubbles, so the tapped bubble
     * disappears.
     */
    private OnClickListener onClickListener(final String key) {
        return new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                selected_key.remove(key);
                isSelected.put(key, false);

                myArrayAdapterMain.initLoc();
                myArrayAdapterMain.notifyDataSetChanged();
                myArrayAdapterSub.init();
                myArrayAdapterSub.notifyDataSetChanged();
                txtv_select.setText("" + selected_key.size());

                txtv_keywoed_select_count.setText("" + selected_key.size());
                InitSelectedBubble();
            }
        };
    }

    /* Keyboard Down */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always leaves and sets no result here, even while the search panel
        // is open, unlike btn_back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    private void closeKeyBoard() {
        try {
            // Any exception from hiding the keyboard is printed and ignored, so leaving the screen
            // goes on.
            imm.hideSoftInputFromWindow(edit_keyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard before finish() so it does not stay open over the previous screen.
     */
    private void goBack() {
        closeKeyBoard();
        finish();
        pageChange(1);
    }

    /*
     * 儲存結果回上頁
     */
    private void goSaveSingle(String s, String key) {
        // Only the single-choice result carries field_type "menu". This method also closes the
        // screen itself.
        bundle.putString("value", key);
        bundle.putString("text", s);
        bundle.putString("field_name", field_name);
        bundle.putString("field_type", "menu");
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        goBack();
    }

    private void goSaveMulit() {
        String text_tmp = "";
        String value_tmp = "";
        // Keys are joined with "," and texts with "、" in the same loop, so the nth text belongs to
        // the nth value, as initSelect expects when it reads them back. For example, {a→A, b→B}
        // gives "a,b" and "A、B" in map order. Empty keys are skipped.
        for (String key : selected_key.keySet()) {
            if (!key.equals("")) {
                if (value_tmp.equals("")) {
                    value_tmp += key;
                    text_tmp += selected_key.get(key);
                } else {
                    value_tmp += "," + key;
                    text_tmp += "、" + selected_key.get(key);
                }
            }
        }
        bundle.putString("value", value_tmp);
        bundle.putString("text", text_tmp);
        bundle.putString("field_name", field_name);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
    }

    private void goSaveTraffic() {
        String v1 = "";
        String v2 = "";
        String v3 = "";
        String text_tmp = "";
        for (String key : selected_key.keySet()) {
            if (text_tmp.equals("")) {
                text_tmp += selected_key.get(key);
            } else {
                text_tmp += "、" + selected_key.get(key);
            }

            // Each key "group-code" is split on "-". Groups 1 to 3 collect their codes into v1 to
            // v3, joined with ",". Keys with any other group still add their text but add no
            // value.
            String[] tmp = key.split("\\-");
            if (tmp[0].equals("1")) {
                if (v1.equals("")) {
                    v1 += tmp[1];
                } else {
                    v1 += "," + tmp[1];
                }
            } else if (tmp[0].equals("2")) {
                if (v2.equals("")) {
                    v2 += tmp[1];
                } else {
                    v2 += "," + tmp[1];
                }
            } else if (tmp[0].equals("3")) {
                if (v3.equals("")) {
                    v3 += tmp[1];
                } else {
                    v3 += "," + tmp[1];
                }
            }
        }
        // Both "|" separators are always written, so the keys 1-4 and 3-7 give "4||7", and an
        // empty selection gives "||".
        bundle.putString("value", v1 + "|" + v2 + "|" + v3);
        bundle.putString("text", text_tmp);
        bundle.putString("field_name", field_name);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
    }

    private void selectClear() {
        // Clears the menu data's own flags and selected_key, then redraws both lists, both
        // counters and the bubble panel.
        deMenuList.clearSelect();
        selected_key.clear();
        myArrayAdapterMain.initLoc();
        myArrayAdapterSub.init();
        myArrayAdapterMain.notifyDataSetChanged();
        myArrayAdapterSub.notifyDataSetChanged();
        txtv_select.setText("0");
        txtv_keywoed_select_count.setText("0");
        InitSelectedBubble();
    }

}
