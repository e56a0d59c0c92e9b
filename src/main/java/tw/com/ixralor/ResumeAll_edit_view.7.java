package tw.com.ixralor;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravolia.ArrayWheelAdapter;
import com.dravolia.OnWheelChangedListener;
import com.dravolia.OnWheelScrollListener;
import com.dravolia.WheelView;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_edit_view extends AppPublic {

    Dialog dialog;
    Dialog dialog2;
    Dialog dialog3;
    LinearLayout layout;
    LinearLayout layout2;
    LinearLayout layout3;
    TextView[][] text;

    /**
     * Indexed by the same [row][column] as text and title_arr2, and holds the stored code for that
     * cell.
     */
    String[][] value_arr;
    private TextView[][] title_arr2;
    private int component_value;
    private String title;
    private String[] text_y, text_m, text_d;
    private String[] langeage;
    /**
     * The code behind each wheel1 item, by position.
     */
    private int[] value;
    private int[] sort;
    private String[] wheel_1, wheel_2;
    private int[] value2;
    private int loop1, loop2;
    private int newvalue;
    private TextView w_title, w_title2, w_title3;
    private WheelView wheel1, wheel2, wheel3;
    String[] arr_s1, arr_s2;
    private int money1, money2;
    private WheelView wheeld, wheelm, wheely;
    private int w_year, w_month, w_day;
    private int year2, mon2;
    private String w_tag;
    private final OnWheelChangedListener changedListener;
    OnWheelScrollListener scrolledListener;

    /**
     * Builds a touch listener that highlights the row while pressed and, on release,
     * fills and shows the wheel picker dialog for the field
     * (1: one wheel, 2: two wheels, 3: year / month / day wheels).
     */
    private View.OnTouchListener wheel(final String title,
                                       final JSONArray arr, final String default_v, final int loop1,
                                       final int loop2, int type_int) {

        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every action keeps this view receiving the rest of the
                // gesture, so the ACTION_UP that opens a picker is delivered. The highlight stays
                // until UP or CANCEL clears it.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.itemClick));

                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.itemClick));

                        break;
                    // A cancelled gesture only clears the highlight and opens no dialog.
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.transparent));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.transparent));
                        // Runs before the picker reads value_arr, so any branch below that reads
                        // value_arr[0][0] already sees the reset code "5".
                        if (title.equals("薪資待遇：")) {
                            title_arr2[0][1]
                                    .setTextColor(getResources()
                                            .getColor(R.color.resume_title_gray));
                            text[0][0].setText("月薪");
                            value_arr[0][0] = "5";

                        }
                        // Only a first-row code of "1" is switched to "2" with the text "預計". Any
                        // other code is left as it is.
                        if (title.equals("預計日期：")) {
                            if (value_arr[0][0].equals("1")) {
                                title_arr2[0][1].setTextColor(getResources()
                                        .getColor(R.color.resume_title_gray));
                                text[0][0].setText("預計");
                                value_arr[0][0] = "2";
                            }

                        }
                        if (title.equals("職務類別：")) {
                            text[0][0].setTextColor(getResources().getColor(
                                    R.color.resume_title_gray));

                        }
                        // The parameters shadow the fields of the same name, so the outer-class
                        // qualifier is needed. The fields keep which [row][column] cell is being
                        // edited after this listener returns.
                        ResumeAll_edit_view.this.loop1 = loop1;
                        ResumeAll_edit_view.this.loop2 = loop2;
                        // Selects the picker. 1 uses dialog, layout and wheel1. 2 uses dialog3,
                        // layout3, wheel2 and wheel3. 3 uses dialog2, layout2 and the year, month
                        // and day wheels. Any other value opens nothing.
                        component_value = type_int;
                        switch (component_value) {

                            case 1:
                                w_title.setText(title.replace("：", ""));
                                // The language-type list is used only when both the row label and
                                // the screen title match.
                                if (title_arr2[loop1][loop2].getText().toString()
                                        .equals("語言種類：")
                                        && ResumeAll_edit_view.this.title.endsWith("語言種類")) {
                                    // arr[0] is a JSON object string whose keys are numeric codes
                                    // and whose values are objects carrying "sort" and "title". If
                                    // parsing fails, break leaves the inner switch without showing
                                    // a dialog.
                                    String getArr_String = arr.optString(0);
                                    w_tag = "";
                                    JSONObject getArr_JSONObject;
                                    try {
                                        getArr_JSONObject = new JSONObject(
                                                getArr_String);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    Iterator it2 = getArr_JSONObject.keys();
                                    ResumeAll_edit_view.this.value = new int[getArr_JSONObject
                                            .length()];
                                    int idx2 = 0;
                                    ResumeAll_edit_view.this.wheel_1 = new String[getArr_JSONObject
                                            .length()];
                                    ResumeAll_edit_view.this.sort = new int[getArr_JSONObject
                                            .length()];
                                    while (it2.hasNext()) {
                                        String key = it2.next().toString();
                                        JSONObject ii = getArr_JSONObject
                                                .optJSONObject(key);

                                        // Each entry goes to position sort - 1, so the wheel
                                        // follows the "sort" field rather than key order: sort "1"
                                        // lands at index 0. The sort values are expected to be
                                        // distinct and within 1..length. A slot that no entry
                                        // fills stays 0.
                                        try {
                                            ResumeAll_edit_view.this.sort[Integer
                                                    .parseInt(ii
                                                            .optString("sort")) - 1] = Integer
                                                    .parseInt(key);
                                        } catch (NumberFormatException e) {
                                            ResumeAll_edit_view.this.sort[idx2] = 0;
                                        }
                                    }
                                    for (int y = 0; y < getArr_JSONObject
                                            .length(); y++) {
                                        int ww = ResumeAll_edit_view.this.sort[y];
                                        // For "市內電話" the label is read from key "0" plus the code,
                                        // e.g. code 2 reads key "02".
                                        if (ResumeAll_edit_view.this.title.equals("市內電話")) {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString("0" + ww);

                                        } else if (getArr_JSONObject
                                                .optString(ww + "").equals("")) {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString("");

                                        } else {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optJSONObject(ww + "")
                                                    .optString("title");
                                        }
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));

                                    wheel1.setVisibleItems(2);

                                    // The index found in langeage is applied to wheel1, so
                                    // langeage must list items in the same order as wheel_1. With
                                    // no match, newvalue keeps its previous value.
                                    for (int j = 0; j < langeage.length; j++) {
                                        if (text[loop1][loop2].getText().toString()
                                                .equals(langeage[j])) {
                                            wheel1.setCurrentItem(j);
                                            newvalue = j;
                                        }
                                    }

                                    wheel1.addChangingListener(changedListener);
                                    wheel1.addScrollingListener(scrolledListener);

                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);

                                } else if (title_arr2[loop1][loop2].getText()
                                        .toString().equals("語言程度：")) {
                                    // w_tag records which list filled wheel1: "" for language
                                    // types, "all" for the fixed four levels, "self" for codes
                                    // read from arr.
                                    w_tag = "all";
                                    // The four levels take codes 0 to 3 by position.
                                    value = new int[]{0, 1, 2, 3};
                                    if (ResumeAll_edit_view.this.title.endsWith("方言種類")) {
                                        wheel_1 = new String[]{"很好", "中等", "略懂",
                                                "不會"};
                                    } else {
                                        wheel_1 = new String[]{"精通", "中等", "略懂",
                                                "不會"};
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));
                                    newvalue = 0;
                                    wheel1.setCurrentItem(newvalue);
                                    // An empty stored code or a shown text of "0" keeps item 0.
                                    // Otherwise the item whose label equals the shown text is
                                    // selected, and the last match wins.
                                    if (ResumeAll_edit_view.this.title.endsWith("語言種類")
                                            && value_arr[loop1][loop2]
                                            .equals("")) {
                                        newvalue = 0;
                                        wheel1.setCurrentItem(newvalue);
                                    } else if (text[loop1][loop2].getText()
                                            .toString().equals("0")) {
                                        newvalue = 0;
                                        wheel1.setCurrentItem(newvalue);
                                    } else {
                                        for (int i = 0; i < wheel_1.length; i++) {
                                            if (text[loop1][loop2].getText()
                                                    .toString()
                                                    .equals(wheel_1[i])) {
                                                newvalue = i;
                                                wheel1.setCurrentItem(newvalue);
                                            }
                                        }
                                    }

                                    wheel1.setVisibleItems(2);
                                    wheel1.addChangingListener(changedListener);
                                    wheel1.addScrollingListener(scrolledListener);
                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);

                                } else {
                                    w_tag = "self";
                                    // arr[0] is a JSON object string mapping numeric code keys to
                                    // label strings. A parse failure opens no dialog.
                                    String getArr_String = arr.optString(0);
                                    JSONObject getArr_JSONObject;
                                    try {
                                        getArr_JSONObject = new JSONObject(
                                                getArr_String);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    Iterator it2 = getArr_JSONObject.keys();
                                    ResumeAll_edit_view.this.value = new int[getArr_JSONObject
                                            .length()];
                                    int idx2 = 0;
                                    ResumeAll_edit_view.this.wheel_1 = new String[getArr_JSONObject
                                            .length()];
                                    while (it2.hasNext()) {
                                        String key = it2.next().toString();

                                        // A non-numeric key is taken as code 0.
                                        try {
                                            ResumeAll_edit_view.this.value[idx2] = Integer
                                                    .parseInt(key);
                                        } catch (NumberFormatException e) {
                                            ResumeAll_edit_view.this.value[idx2] = 0;
                                        }
                                        idx2++;
                                    }
                                    // Sorts the codes in ascending numeric order, so the wheel
                                    // follows code order rather than the order the JSON keys
                                    // iterate in. Keys "10", "2", "1" give 1, 2, 10, where a
                                    // string order would give 1, 10, 2.
                                    for (int k = ResumeAll_edit_view.this.value.length - 1; k >= 0; k--) {
                                        for (int j = 0; j < k; j++) {
                                            if (ResumeAll_edit_view.this.value[j] > ResumeAll_edit_view.this.value[j + 1]) {
                                                int temp = ResumeAll_edit_view.this.value[j];
                                                ResumeAll_edit_view.this.value[j] = ResumeAll_edit_view.this.value[j + 1];
                                                ResumeAll_edit_view.this.value[j + 1] = temp;
                                            }
                                        }
                                    }
                                    for (int y = 0; y < getArr_JSONObject
                                            .length(); y++) {
                                        int ww = ResumeAll_edit_view.this.value[y];
                                        if (ResumeAll_edit_view.this.title.equals("市內電話")) {

                                            // For "市內電話", code 0 is read from key "0" rather than
                                            // "00". Other codes get a leading "0", e.g. 5 reads
                                            // "05".
                                            if (ww == 0) {
                                                ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                        .optString("0");

                                            } else {
                                                ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                        .optString("0" + ww);
                                            }

                                        } else if (getArr_JSONObject.optString(
                                                ww + "").equals("")) {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString("");

                                        } else {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString(ww + "");
                                        }
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));

                                    wheel1.setVisibleItems(2);

                                    // An empty stored value always starts at item 0. Otherwise the
                                    // way the item is chosen depends on the screen title.
                                    if (value_arr[loop1][loop2].equals("")) {

                                        newvalue = 0;
                                        wheel1.setCurrentItem(newvalue);

                                    } else if (ResumeAll_edit_view.this.title.equals("市內電話")) {

                                        // This field stores the label itself, so it is matched
                                        // against the wheel labels and the first match wins.
                                        for (int j = 0; j < wheel_1.length; j++) {

                                            if (wheel_1[j]
                                                    .equals(value_arr[loop1][loop2])) {

                                                newvalue = j;
                                                wheel1.setCurrentItem(newvalue);
                                                break;
                                            }
                                        }

                                    } else if (ResumeAll_edit_view.this.title.equals("希望薪資待遇")) {
                                        // The index of the shown text in this list is applied to
                                        // wheel1. The list must therefore keep the same order as
                                        // the labels read from arr.
                                        String[] work_salary = new String[]{
                                                "面議", "依公司規定", "月薪", "時薪", "日薪",
                                                "週薪", "年薪"};
                                        for (int j = 0; j < work_salary.length; j++) {

                                            if (text[loop1][loop2].getText()
                                                    .toString()
                                                    .equals(work_salary[j])) {

                                                newvalue = j;
                                                wheel1.setCurrentItem(newvalue);
                                            }
                                        }

                                    } else if (ResumeAll_edit_view.this.title.equals("目前薪資待遇")) {

                                        // Stored codes 5 and 7 map to items 0 and 1. Any other
                                        // number leaves the wheel where it was, and a non-numeric
                                        // value throws here.
                                        int val = Integer.parseInt(value_arr[loop1][loop2]);

                                        if (val == 5) {

                                            newvalue = 0;
                                            wheel1.setCurrentItem(newvalue);

                                        } else if (val == 7) {

                                            newvalue = 1;
                                            wheel1.setCurrentItem(newvalue);
                                        }

                                    } else if (title.equals("管理責任：")) {
                                        // The stored value is used directly as the item index.
                                        newvalue = Integer
                                                .parseInt(value_arr[loop1][loop2]);
                                        wheel1.setCurrentItem(Integer
                                                .parseInt(value_arr[loop1][loop2]));
                                    } else if (ResumeAll_edit_view.this.title.endsWith("職務經驗")) {
                                        // Codes start at 2, so the index is the code minus 2, e.g.
                                        // "3" selects item 1.
                                        newvalue = Integer
                                                .parseInt(value_arr[loop1][loop2]) - 2;
                                        wheel1.setCurrentItem(Integer
                                                .parseInt(value_arr[loop1][loop2]) - 2);
                                    } else if (ResumeAll_edit_view.this.title.endsWith("方言種類")) {
                                        try {
                                            // Codes "0" and "1" both land on item 0. Higher codes
                                            // shift down by one, e.g. "4" selects item 3.
                                            if (value_arr[loop1][loop2]
                                                    .equals("0")) {
                                                newvalue = 0;
                                                wheel1.setCurrentItem(newvalue);
                                            } else {
                                                newvalue = Integer
                                                        .parseInt(value_arr[loop1][loop2]) - 1;
                                                wheel1.setCurrentItem(Integer
                                                        .parseInt(value_arr[loop1][loop2]) - 1);
                                            }
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            newvalue = 0;
                                            wheel1.setCurrentItem(newvalue);
                                        }
                                    } else if (!w_title.equals("是否在職")) {
                                        // Generic case: selects the item whose sorted numeric code
                                        // equals the stored code, or item 0 when none does.
                                        newvalue = 0;
                                        for (int k = 0; k < value.length; k++) {
                                            if (value_arr[loop1][loop2]
                                                    .equals(String
                                                            .valueOf(value[k]))) {
                                                newvalue = k;
                                                break;
                                            }
                                        }
                                        wheel1.setCurrentItem(newvalue);
                                    } else {

                                        newvalue = Integer
                                                .parseInt(value_arr[loop1][loop2]);
                                        wheel1.setCurrentItem(Integer
                                                .parseInt(value_arr[loop1][loop2]));
                                    }

                                    wheel1.addChangingListener(changedListener);
                                    wheel1.addScrollingListener(scrolledListener);

                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);

                                }

                                break;

                            case 2:
                                w_title3.setText(title.replace("：", ""));

                                // Period fields take a year and a month. arr[0] maps codes to year
                                // labels and feeds wheel_2 on wheel2. arr[1] supplies month
                                // numbers as its keys and feeds wheel_1 on wheel3. The names are
                                // crossed relative to the wheels.
                                if (title_arr2[loop1][loop2].getText().toString()
                                        .startsWith("任職期間")
                                        || title_arr2[loop1][loop2].getText().toString()
                                        .startsWith("參團期間")
                                        || title_arr2[loop1][loop2].getText().toString()
                                        .startsWith("競賽時間")) {
                                    JSONArray list = arr;
                                    JSONObject arr1 = list.optJSONObject(0);
                                    JSONObject arr2 = list.optJSONObject(1);
                                    arr_s1 = new String[arr1.length()];
                                    arr_s2 = new String[arr2.length()];
                                    Iterator it2 = arr2.keys();
                                    ResumeAll_edit_view.this.value = new int[arr2.length()];
                                    int idx2 = 0;
                                    ResumeAll_edit_view.this.wheel_1 = new String[arr2.length()];
                                    ResumeAll_edit_view.this.sort = new int[arr2.length()];
                                    String[] ss1 = new String[arr2.length()];
                                    new JSONArray();

                                    while (it2.hasNext()) {

                                        String key = it2.next().toString();

                                        // Keys must be numeric; parseInt throws on anything else
                                        // and nothing catches it here.
                                        ResumeAll_edit_view.this.value[idx2] = Integer
                                                .parseInt(key);
                                        idx2++;
                                    }

                                    for (int k = ResumeAll_edit_view.this.value.length - 1; k >= 0; k--) {
                                        for (int j = 0; j < k; j++) {
                                            if (ResumeAll_edit_view.this.value[j] > ResumeAll_edit_view.this.value[j + 1]) {

                                                int temp = ResumeAll_edit_view.this.value[j];
                                                ResumeAll_edit_view.this.value[j] = ResumeAll_edit_view.this.value[j + 1];
                                                ResumeAll_edit_view.this.value[j + 1] = temp;
                                            }
                                        }
                                    }

                                    // Month labels are the sorted keys themselves, with no suffix.
                                    for (int j = 0; j < value.length; j++) {

                                        wheel_1[j] = "" + value[j];

                                    }

                                    Iterator it23 = arr1.keys();
                                    value2 = new int[arr1.length()];
                                    idx2 = 0;
                                    wheel_2 = new String[arr1.length()];
                                    sort = new int[arr1.length()];
                                    String[] ss3 = new String[arr1.length()];
                                    new JSONArray();

                                    while (it23.hasNext()) {

                                        String key = it23.next().toString();

                                        value2[idx2] = Integer.parseInt(key);
                                        idx2++;
                                    }

                                    for (int k = value2.length - 1; k >= 0; k--) {
                                        for (int j = 0; j < k; j++) {
                                            if (value2[j] > value2[j + 1]) {

                                                int temp = value2[j];
                                                value2[j] = value2[j + 1];
                                                value2[j + 1] = temp;
                                            }
                                        }
                                    }
                                    // Year labels are the values of arr1 in ascending key order.
                                    for (int j = 0; j < value2.length; j++) {
                                        wheel_2[j] = arr1.optString("" + value2[j]);
                                    }

                                    // The stored value is "year-month", e.g. "2015-03".
                                    // Subtracting 1911 converts the year to the numbering of the
                                    // wheel labels, and subtracting the first label's number gives
                                    // the index: with a first label of "民國80", 2015 - 1911 - 80 =
                                    // 24. Month 3 becomes index 2. This assumes one label per
                                    // consecutive year and months starting at 1.
                                    String[] date = value_arr[loop1][loop2].split("\\-");
                                    year2 = Integer.parseInt(date[0]) - 1911
                                            - Integer.parseInt(wheel_2[0].replace("民國", ""));
                                    mon2 = Integer.parseInt(date[1]) - 1;
                                    wheel2.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_2));
                                    wheel2.setVisibleItems(2);
                                    wheel2.setCurrentItem(year2);
                                    wheel2.addChangingListener(changedListener);
                                    wheel2.addScrollingListener(scrolledListener);

                                    wheel3.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));
                                    wheel3.setVisibleItems(2);
                                    wheel3.setCurrentItem(mon2);
                                    wheel3.addChangingListener(changedListener);
                                    wheel3.addScrollingListener(scrolledListener);

                                    dialog3.show();
                                    dialog3.getWindow().setContentView(layout3);

                                } else {
                                    // The stored value is two comma-separated integers, used as
                                    // indexes into the two list wheels. Non-numeric parts reset
                                    // both indexes to 0.
                                    try {
                                        String[] money = value_arr[loop1][loop2]
                                                .split("\\,");
                                        money1 = Integer.parseInt(money[0]);
                                        money2 = Integer.parseInt(money[1]);
                                    } catch (NumberFormatException e) {
                                        money1 = 0;
                                        money2 = 0;
                                    }

                                    JSONArray list = arr;
                                    // arr[0] and arr[1] are arrays of labels in display order, so
                                    // a position in the array is the wheel index.
                                    JSONArray arr1 = list.optJSONArray(0);
                                    JSONArray arr2 = list.optJSONArray(1);
                                    arr_s1 = new String[arr1.length()];
                                    arr_s2 = new String[arr2.length()];

                                    for (int j = 0; j < arr1.length(); j++) {
                                        arr_s1[j] = arr1.optString(j);
                                    }
                                    for (int j = 0; j < arr2.length(); j++) {
                                        arr_s2[j] = arr2.optString(j);

                                    }
                                    wheel2.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), arr_s1));
                                    wheel2.setVisibleItems(2);
                                    wheel2.setCurrentItem(money1);
                                    wheel2.addChangingListener(changedListener);
                                    wheel2.addScrollingListener(scrolledListener);

                                    wheel3.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), arr_s2));
                                    wheel3.setVisibleItems(2);
                                    wheel3.setCurrentItem(money2);
                                    wheel3.addChangingListener(changedListener);
                                    wheel3.addScrollingListener(scrolledListener);

                                    dialog3.show();
                                    dialog3.getWindow().setContentView(layout3);
                                }

                                break;

                            case 3:
                                w_title2.setText(title.replace("：", ""));

                                // arr holds three JSON object strings for years, months and days,
                                // each keyed by numeric codes. If any one fails to parse, dialog2
                                // is not shown.
                                String getArr_String = arr.optString(0);
                                String getArr_String2 = arr.optString(1);
                                String getArr_String3 = arr.optString(2);
                                JSONObject getArr_JSONObject1;

                                try {

                                    getArr_JSONObject1 = new JSONObject(getArr_String);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    break;
                                }
                                JSONObject getArr_JSONObject2;
                                try {
                                    getArr_JSONObject2 = new JSONObject(
                                            getArr_String2);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    break;
                                }
                                JSONObject getArr_JSONObject3;
                                try {
                                    getArr_JSONObject3 = new JSONObject(
                                            getArr_String3);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    break;
                                }

                                int[] value_y = new int[getArr_JSONObject1
                                        .length()];
                                int[] value_m = new int[getArr_JSONObject2
                                        .length()];
                                int[] value_d = new int[getArr_JSONObject3
                                        .length()];

                                text_y = new String[getArr_JSONObject1.length()];
                                text_m = new String[getArr_JSONObject2.length()];
                                text_d = new String[getArr_JSONObject3.length()];
                                Iterator it = getArr_JSONObject1.keys();
                                Iterator it2 = getArr_JSONObject2.keys();
                                Iterator it3 = getArr_JSONObject3.keys();

                                int idx = 0;
                                while (it.hasNext()) {

                                    String key = it.next().toString();
                                    // Keys must be numeric; a non-numeric key throws here.
                                    value_y[idx] = Integer.parseInt(key);
                                    idx++;
                                }

                                for (int k = value_y.length - 1; k >= 0; k--) {
                                    for (int j = 0; j < k; j++) {
                                        if (value_y[j] > value_y[j + 1]) {

                                            int temp = value_y[j];
                                            value_y[j] = value_y[j + 1];
                                            value_y[j + 1] = temp;
                                        }
                                    }
                                }

                                for (int y = 0; y < getArr_JSONObject1.length(); y++) {
                                    int ww = value_y[y];
                                    // Each year label gets "年" appended. The year offset below
                                    // strips both "民國" and "年" from the first label, so year
                                    // labels are expected to read "民國" followed by a number.
                                    text_y[y] = getArr_JSONObject1.optString("" + ww
                                            + "")
                                            + "年";

                                }

                                idx = 0;
                                while (it2.hasNext()) {

                                    String key = it2.next().toString();
                                    value_m[idx] = Integer.parseInt(key);
                                    idx++;
                                }

                                for (int k = value_m.length - 1; k >= 0; k--) {
                                    for (int j = 0; j < k; j++) {
                                        if (value_m[j] > value_m[j + 1]) {

                                            int temp = value_m[j];
                                            value_m[j] = value_m[j + 1];
                                            value_m[j + 1] = temp;
                                        }
                                    }
                                }

                                for (int y = 0; y < getArr_JSONObject2.length(); y++) {
                                    int ww = value_m[y];
                                    text_m[y] = getArr_JSONObject2.optString(ww
                                            + "")
                                            + "月";
                                }

                                idx = 0;
                                while (it3.hasNext()) {

                                    String key = it3.next().toString();
                                    value_d[idx] = Integer.parseInt(key);
                                    idx++;
                                }

                                for (int k = value_d.length - 1; k >= 0; k--) {
                                    for (int j = 0; j < k; j++) {

                                        if (value_d[j] > value_d[j + 1]) {

                                            int temp = value_d[j];
                                            value_d[j] = value_d[j + 1];
                                            value_d[j + 1] = temp;
                                        }
                                    }
                                }

                                for (int y = 0; y < getArr_JSONObject3.length(); y++) {
                                    int ww = value_d[y];
                                    text_d[y] = getArr_JSONObject3.optString(ww
                                            + "")
                                            + "日";
                                }

                                // The stored value is "year-month-day". For "2015-03-07" with a
                                // first year label of "民國80年", w_year = 2015 - 1911 - 80 = 24,
                                // w_month = 2 and w_day = 6. This holds only while the labels run
                                // one per consecutive year and months and days start at 1.
                                String[] def = value_arr[loop1][loop2]
                                        .split("\\-");

                                w_year = Integer.parseInt(def[0])
                                        - 1911
                                        - Integer.parseInt(text_y[0].replace(
                                        "民國",
                                        "").replace(
                                        "年",
                                        ""));
                                w_month = Integer.parseInt(def[1]) - 1;
                                w_day = Integer.parseInt(def[2]) - 1;
                                wheely.setViewAdapter(new ArrayWheelAdapter<String>(
                                        getCont(), text_y));
                                wheely.setVisibleItems(2);
                                wheely.setCurrentItem(w_year);
                                wheely.addChangingListener(changedListener);
                                wheely.addScrollingListener(scrolledListener);

                                wheelm.setViewAdapter(new ArrayWheelAdapter<String>(
                                        getCont(), text_m));
                                wheelm.setVisibleItems(2);

                                wheelm.setCurrentItem(w_month);
                                wheelm.addChangingListener(changedListener);
                                wheelm.addScrollingListener(scrolledListener);

                                wheeld.setViewAdapter(new ArrayWheelAdapter<String>(
                                        getCont(), text_d));
                                wheeld.setVisibleItems(2);

                                wheeld.setCurrentItem(w_day);
                                wheeld.addChangingListener(changedListener);
                                wheeld.addScrollingListener(scrolledListener);

                                dialog2.show();
                                dialog2.getWindow().setContentView(layout2);

                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        return listener;
    }
}
