/*
 * Builds an editable form for one résumé page inside a given LinearLayout, from a JSON description
 * of parallel arrays grouped by section. The second constructor walks field[i][j] with the
 * matching value, text, confirm, remarks, option and menu entries. For each row it fills a
 * ResumeItem and hands it to a builder by type. Each builder inflates a row view, stores the item
 * in allResumeItems under the row's name, attaches touch, focus or text listeners, and appends the
 * view in order. Later edits are written back into those same items: typing, picking from a list
 * dialog, or a date picker. Menu and view rows launch another activity with request code 8 or 7.
 * In view mode, rows are keyed by position and prefilled from the texts and values arrays that
 * parseOld splits from the old strings.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.MyResumeBaseAdapter;

public class ResumeManger extends AppPublic {
    /**
     * Option rows for the most recent list dialog, rebuilt on each tap of a wheel row.
     */
    List<Map<String, String>> items;
    /**
     * Parallel arrays split by parseOld. In view mode they are indexed by a row's view_pos, so
     * texts[0] and values[0] fill the first rendered row.
     */
    String[] texts, values;
    private LinearLayout mainLayout;
    /**
     * Last inflated row. The focus listener from focus() also overwrites it with the focused view.
     */
    View view;
    /**
     * Option dialog most recently built by dialog(). Its cancel and item-click handlers dismiss
     * whichever dialog the field holds at that moment.
     */
    Dialog dialog2;
    private EditText textarea, edit;
    private TextView text_chguse;
    private String resume_id;
    /**
     * True when rows are keyed by position and prefilled from parseOld's arrays instead of by
     * field name.
     */
    private boolean isView;
    private MyResumeBaseAdapter myResumeBaseAdapter;
    /**
     * Row name to live ResumeItem. Each builder puts its item here before any listener can fire,
     * because ReItem_value, ReItem_text and the dialogs call get(name) and dereference the result.
     */
    public HashMap<String, ResumeItem> allResumeItems;
    /**
     * Row name to the value first read from the JSON, kept separate from later edits.
     */
    public HashMap<String, String> allDefaultItems;
    LayoutInflater layoutInflater;
    /**
     * Delete and edit icons of the input row that last took focus, so inputFocus can restore them
     * when another row takes focus.
     */
    private ImageView pov_del, pov_img;
    private AppPublic mContext;
    public TextView txtv_text_chg;
    /**
     * Counts rendered rows. It supplies the row name in view mode and the index into texts and
     * values.
     */
    public int view_pos;
    /**
     * Starts at 1. A radio row sets it to 0 or 1, and only military rows built after that radio
     * row in the loop see the new value.
     */
    private int sex = 1;
    InputMethodManager imm;

    /**
     * Leaves allResumeItems, allDefaultItems and imm null. Only the second constructor sets up the
     * state that the row builders and ReItem methods use.
     */
    public ResumeManger(AppPublic ctx, LinearLayout mainLayout) {
        mContext = (AppPublic) ctx;
        layoutInflater = LayoutInflater.from(getCont());
        this.mainLayout = mainLayout;
    }

    /**
     * jobList must hold field, value, menu and text arrays; option is needed for wheel rows. The
     * outer index i is a group and the inner index j is a field within it, and every array is read
     * with the same i and j.
     */
    public ResumeManger(AppPublic ctx, LinearLayout mainLayout,
                        JSONObject jobList, ScrollView scrollView, String resume_id,
                        boolean isView, String name_old, String text_old,
                        String value_old, InputMethodManager imm) {
        this.imm = imm;
        this.resume_id = resume_id;
        this.isView = isView;
        allResumeItems = new HashMap<String, ResumeItem>();
        allDefaultItems = new HashMap<String, String>();
        mContext = (AppPublic) ctx;
        layoutInflater = LayoutInflater.from(mContext);

        this.mainLayout = mainLayout;
        // Runs before the loop because the builders read texts and values while they create rows.
        if (isView) {
            parseOld(text_old, value_old, name_old);
        }
        JSONArray section = null, menu, value, option, field, confirm, text, remarks;
        // Section titles are optional. A missing array just means no headers are inserted.
        if (jobList.optJSONArray("section") != null) {
            section = jobList.optJSONArray("section");
        }
        menu = jobList.optJSONArray("menu");
        value = jobList.optJSONArray("value");
        option = jobList.optJSONArray("option");
        field = jobList.optJSONArray("field");
        confirm = jobList.optJSONArray("confirm");
        text = jobList.optJSONArray("text");
        remarks = jobList.optJSONArray("remarks");
        JSONArray field_main, value_main, option_main, confirm_main, text_main, remarks_main, menu_main;
        JSONObject field_sub, remarks_sub;
        String name, type;
        view_pos = 0;
        // Each group i is handled one at a time. Its header goes before its rows, so the layout
        // order matches the JSON order.
        for (int i = 0; i < field.length(); i++) {

            // An empty section string at index i adds no header for that group.
            if (section != null && !section.optString(i).equals("")) {
                section(section.optString(i));
            }

            field_main = field.optJSONArray(i);
            value_main = value.optJSONArray(i);
            menu_main = menu.optJSONArray(i);
            remarks_main = text_main = confirm_main = null;
            // The reads run in order and the first one that throws skips the rest; a missing
            // remarks array only leaves remarks_main null.
            try {
                // remarks is checked for null here, but text and confirm are not.
                remarks_main = remarks != null ? remarks.optJSONArray(i) : null;
                text_main = text.optJSONArray(i);
                confirm_main = confirm.optJSONArray(i);
            } catch (Exception e) {
            }
            // Bounds by the same array as field_main, so value_main and text_main must have at
            // least this many entries for j.
            for (int j = 0; j < field.optJSONArray(i).length(); j++) {
                field_sub = field_main.optJSONObject(j);
                JSONArray confirm_sub = null;
                remarks_sub = null;
                // confirm is read first. If confirm_main is null, the exception also skips the
                // remarks read, so remarks_sub stays null for this row.
                try {
                    confirm_sub = confirm_main.optJSONArray(j);
                    remarks_sub = remarks_main.optJSONObject(j);
                } catch (Exception e) {
                }

                ResumeItem resumeItem = new ResumeItem();
                // In view mode the key is the row position, for example "0", "1" and so on.
                // Otherwise it is the field's JSON name, so two fields with the same name share
                // one map entry.
                if (isView) {
                    name = view_pos + "";
                } else {
                    name = field_sub.optString("name");
                }
                // Compares against the host's title text, not the field. Any value set here is
                // reassigned just below.
                if (((AppPublic) mContext).txtv_title.getText().toString()
                        .startsWith("最近可上班日")) {
                    // 最近可上班日預設值
                    resumeItem.value = value_main.optString(j);
                    resumeItem.text = text_main.optString(j);
                }

                // optString returns an empty string rather than null for a missing key, so this
                // block runs for every field.
                if (field_sub.optString("name") != null) {
                    resumeItem.name = name;
                    resumeItem.value = value_main.optString(j);
                    resumeItem.text = text_main.optString(j);
                    // Records the raw JSON value. A military "9" is stored here as "9" even though
                    // the item's value is cleared below.
                    allDefaultItems.put(name, value_main.optString(j));
                    // 可根據resumeItem,塞取預設值
                    try {
                        // When confirm_sub is null or has no object at 0, the exception leaves
                        // confirm_msg and confirm_value untouched.
                        resumeItem.confirm_msg = confirm_sub.optJSONObject(0)
                                .optString("msg");
                        resumeItem.confirm_value = confirm_sub.optJSONObject(0)
                                .optString("value");
                    } catch (Exception e) {
                    }
                    if (field_sub.optString("name").equals("military")) {//服役狀況
                        // For a military field, value "9" is cleared to an empty string while the
                        // display text is kept.
                        if (value_main.optString(j).equals("9")) {
                            resumeItem.value = "";
                        }
                    }
                }
                type = field_sub.optString("type");
                // In view mode name is a number string, so this skip only takes effect in edit
                // mode. A skipped row does not advance view_pos.
                if (name.equals("military") && sex == 0) {//如果是女生不新增 服役狀況
                } else {
                    Log.d("resume300", "name:" + name + ":type:" + type);
                    // A type that matches no branch adds no row view, yet its remark is still
                    // added and view_pos still advances.
                    if (type.equals("input")) {
                        input(field_sub, resumeItem, name, remarks_sub);
                    } else if (type.equals("wheel")) {
                        // The options for wheel rows come from option[i][j]; only wheel rows read
                        // the option array.
                        wheel(field_sub, resumeItem, name,
                                option.optJSONArray(i).optJSONArray(j));
                    } else if (type.equals("menu")) {
                        menu(field_sub, resumeItem, name,
                                menu_main.optJSONObject(j));
                    } else if (type.equals("view")) {
                        view(field_sub, resumeItem, name);
                    } else if (type.equals("radio")) {
                        radio(field_sub, resumeItem, name);
                    } else if (type.equals("textarea")) {
                        // 並沒有此功能
                    }
                    if (remarks_sub != null) {
                        remark(remarks_sub);
                    }

                    // Advances only for rows that were not skipped, so view-mode indices stay
                    // aligned with the rendered rows.
                    view_pos++;
                }
            }

        }
        // Brings the scroll view back to the top once all rows have been appended.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Only the three name groups below fill texts and values. Any other name leaves both null, and
     * the builders' catch blocks then keep the JSON defaults.
     */
    private void parseOld(String text_old, String value_old, String name) {
        if (name.equals("contact_phone_str")) { // 家用電話
            // Example: value_old "a|b" becomes values ["a","b"], and text_old "02-1234" becomes
            // texts ["02","1234"], so row 0 gets "02" and row 1 gets "1234".
            values = value_old.split("\\|");
            texts = text_old.split("-");
        } else if (name.equals("highest_academic")
                || name.equals("high_academic")
                || name.equals("oversea_academic")) {
            // 最高學歷 or 高中學歷 or 海外學歷
            texts = text_old.replaceAll("\\\n", "-").split("-");
            // Newlines in text_old are first turned into "-". For example "A\nB-C" becomes "A-B-C"
            // and splits into three entries, matching a value_old of "x|y|z".
            values = value_old.split("\\|");
        }
    }

    /**
     * Appends a multi-line input with the given hint and keeps its EditText in the textarea field.
     */
    @SuppressLint("InflateParams")
    private void textarea(String holder) {

        view = layoutInflater.inflate(R.layout.views_large_input, null);
        EditText textarea_title = (EditText) view.findViewById(R.id.edit);
        textarea_title.setHint("" + holder);
        textarea = textarea_title;
        mainLayout.addView(view);

    }

    /**
     * Appends a header row showing the group title before that group's rows.
     */
    @SuppressLint("InflateParams")
    private void section(String title) {
        view = layoutInflater.inflate(R.layout.views_section, null);
        TextView section_title = (TextView) view.findViewById(R.id.title);
        section_title.setText(title);
        mainLayout.addView(view);
    }

    /**
     * Shows a fixed gender label and icon from the item's value and sets sex for later military
     * rows. No touch handler is attached, so the row cannot be changed here.
     */
    @SuppressLint("InflateParams")
    private void radio(JSONObject jsonObject, ResumeItem resumeItem,
                       String name) {

        view = layoutInflater.inflate(R.layout.views_gender, null);
        TextView txtv_title = (TextView) view.findViewById(R.id.txtv_title);

        TextView txtv_text = (TextView) view.findViewById(R.id.txtv_text);
        ImageView img_gender = (ImageView) view.findViewById(R.id.img_gender);

        resumeItem.txtv_text = txtv_text;
        allResumeItems.put(name, resumeItem);
        txtv_title.setText(jsonObject.optString("title"));
        // Only the exact value "1" counts as the first choice. Any other value, including an empty
        // string, takes the else branch and sets sex to 0.
        if (resumeItem.value.equals("1")) {
            txtv_text.setText("男生");
            img_gender.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.man_02));
            sex = 1;
        } else {
            txtv_text.setText("女生");
            img_gender.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.female));
            sex = 0;
        }

        mainLayout.addView(view);

    }

    /**
     * Builds a text input row. Its typed text is copied into the item's value and text, and the
     * row shows its delete icon while focused.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private void input(JSONObject jsonObject, ResumeItem resumeItem,
                       String name, JSONObject remarks) {
        view = layoutInflater.inflate(R.layout.views_edit, null);

        TextView required = (TextView) view.findViewById(R.id.required);
        TextView txtv_unit = (TextView) view.findViewById(R.id.txtv_unit);
        TextView txtv_title = (TextView) view.findViewById(R.id.txtv_title);
        EditText edit_input = (EditText) view.findViewById(R.id.edit_input);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        ImageView del = (ImageView) view.findViewById(R.id.del);
        View line_real = view.findViewById(R.id.line_real);

        txtv_title.setText(jsonObject.optString("title"));
        edit_input.setHint(jsonObject.optString("holder"));

        ResumeItem rs;

        // A following remark row replaces the divider, so the line under the input is hidden.
        if (remarks != null) {
            line_real.setVisibility(View.GONE);
        }
        if (!resumeItem.text.equals("")) {
            edit_input.setText(resumeItem.text);
        }
        rs = resumeItem;

        // In view mode the row index picks its entries. An out-of-range index or null arrays
        // throw, and the catch keeps the JSON text and value.
        if (isView) {
            try {
                // The placeholder "未填寫" is not put in the field, so the hint stays visible, but it
                // is still stored as the item's text.
                if (!texts[Integer.parseInt(name)].equals("未填寫")) {
                    edit_input.setText(texts[Integer.parseInt(name)]);
                }
                resumeItem.value = values[Integer.parseInt(name)];
                resumeItem.text = texts[Integer.parseInt(name)];
            } catch (Exception e) {

            }
        }

        rs.txtv_title = txtv_title;
        rs.required = jsonObject.optString("required");
        // Registered before the text watcher is added, because the watcher's ReItem calls look the
        // item up by name.
        allResumeItems.put(name, rs);
        // The unit label appears only when the JSON supplies a unit.
        if (!jsonObject.optString("unit").equals("")) {
            txtv_unit.setVisibility(View.VISIBLE);
            txtv_unit.setText(jsonObject.optString("unit"));
        }

        // Only "1" shows the required marker. INVISIBLE keeps its space so titles stay aligned
        // across rows.
        if (jsonObject.optString("required").equals("1")) {
            required.setVisibility(View.VISIBLE);
        } else {
            required.setVisibility(View.INVISIBLE);
        }

        // 鍵盤類型
        if (jsonObject.optString("keyboard") != null) {
            // Only "num" and "email" change the keyboard. Any other value keeps the layout's input
            // type.
            if (jsonObject.optString("keyboard").equals("num")) {
                edit_input.setInputType(InputType.TYPE_CLASS_NUMBER);

            } else if (jsonObject.optString("keyboard").equals("email")) {
                edit_input
                        .setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }
        // 可輸入字數
        if (jsonObject.optString("max_length") != null
                && !jsonObject.optString("max_length").equals("")) {
            try {

                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(
                        Integer.parseInt(jsonObject.optString("max_length")));
                edit_input.setFilters(FilterArray);

            } catch (Exception e) {

            }
        }

        // Clicks on the field and on its edit icon both just request focus, so the focus listener
        // below handles the icon switch and the keyboard.
        edit_input.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                edit_input.requestFocus();
            }
        });

        img.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                edit_input.requestFocus();
            }
        });

        del.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text also clears the item, because the watcher fires and stores the
                // empty string as both value and text.
                edit_input.setText("");
            }
        });
        // 設定可捲動
        edit_input.setSingleLine(true);
        edit_input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        // 打字監視器
        edit_input.addTextChangedListener(mTextWatcher(name));
        edit_input.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Swaps the icons, then asks imm to show the keyboard. imm is only set by the
                    // second constructor.
                    inputFocus(edit_input, img, del);
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // Rows start with the edit icon shown; inputFocus hides it on focus.
        img.setVisibility(View.VISIBLE);
        mainLayout.addView(view);
    }

    /**
     * Lets only one input row show its delete icon at a time. The previous row's icons are
     * restored before this row's are remembered.
     */
    private void inputFocus(EditText edit_input, ImageView img, ImageView del) {

        edit_input.requestFocus();

        img.setVisibility(View.GONE);
        del.setVisibility(View.VISIBLE);
        // Example: focusing row B after row A shows A's edit icon again and hides A's delete icon,
        // then B's icons become the ones remembered.
        if (pov_img != null) {
            pov_img.setVisibility(View.VISIBLE);
        }
        if (pov_del != null) {
            pov_del.setVisibility(View.GONE);
        }
        pov_del = del;
        pov_img = img;
    }

    /**
     * Gives touch feedback by color, pressed while down or moving and cleared on up or cancel.
     * Focus moves to the given field only on release.
     */
    private OnTouchListener ontouch_input(final EditText edit_input) {
        OnTouchListener listener = new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));

                        edit_input.requestFocus();

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                }
                // Returning true consumes every event, so the view's own click handling does not
                // run.
                return true;
            }
        };
        return listener;
    }

    /**
     * Returns a focus listener that toggles the edit and delete icons. While focused, any touch on
     * the delete icon clears the input.
     */
    private OnFocusChangeListener focus(final EditText input, final ImageView img,
                                        final ImageView del, final int arr_pos) {
        OnFocusChangeListener listener = new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Stores the focused or unfocused view in the shared view field.
                view = v;
                if (hasFocus) {
                    img.setVisibility(View.GONE);
                    del.setVisibility(View.VISIBLE);
                    del.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            input.setText("");
                            // Returning false lets the delete icon's own touch handling continue
                            // after the text has been cleared.
                            return false;
                        }
                    });
                } else {
                    img.setVisibility(View.VISIBLE);
                    del.setVisibility(View.GONE);
                }

            }
        };
        return listener;

    }

    @SuppressLint("InflateParams")
    private void remark(JSONObject jsonObject) {
        // Remark type "default" uses the text layout. Every other type, including a missing one,
        // uses the icon layout.
        if (jsonObject.optString("type").equals("default")) {
            view = layoutInflater.inflate(R.layout.views_remarks_text, null);
        } else {
            view = layoutInflater.inflate(R.layout.views_remarks_icon, null);
        }
        TextView text_text = (TextView) view.findViewById(R.id.text2);

        text_text.setText(jsonObject.optString("content"));
        mainLayout.addView(view);
    }

    /**
     * Builds a read-only row that opens another screen for editing. In view mode it is prefilled
     * from texts and values by index.
     */
    @SuppressLint("InflateParams")
    private void view(JSONObject jsonObject, ResumeItem resumeItem, String name) {
        view = layoutInflater.inflate(R.layout.views_normal, null);
        TextView text_required = (TextView) view.findViewById(R.id.required);
        TextView text_title = (TextView) view.findViewById(R.id.txtv_title);
        TextView text_text = (TextView) view.findViewById(R.id.txtv_text);
        TextView reply_title = (TextView) view.findViewById(R.id.reply_title);
        TextView invite_time = (TextView) view.findViewById(R.id.invite_time);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        View line_fack = view.findViewById(R.id.line_fack);
        View line_real = view.findViewById(R.id.line_real);

        LinearLayout lin_normal = (LinearLayout) view
                .findViewById(R.id.lin_normal);
        ResumeItem rs = resumeItem;
        rs.txtv_title = text_title;
        rs.txtv_text = text_text;
        rs.required = jsonObject.optString("required");

        allResumeItems.put(name, rs);
        // Runs before the JSON text is applied, so a non-empty JSON text replaces the prefilled
        // one on screen, while value and text keep the prefilled entries.
        if (isView) {
            try {
                text_text.setText(texts[Integer.parseInt(name)]);
                rs.value = values[Integer.parseInt(name)];
                rs.text = texts[Integer.parseInt(name)];
            } catch (Exception e) {
            }
        }
        if (jsonObject.optString("required").equals("1")) {
            text_required.setVisibility(View.VISIBLE);
        } else {
            text_required.setVisibility(View.INVISIBLE);
        }
        if (!resumeItem.text.equals("")) {
            text_text.setText(resumeItem.text);
        }
        // The color follows the item's text, so the placeholder "未填寫" is drawn gray and any other
        // text in the normal color.
        if (resumeItem.text.equals("未填寫")) {
            text_text.setTextColor(mContext.getResources().getColor(
                    R.color.gray));
        } else {
            text_text.setTextColor(mContext.getResources().getColor(
                    R.color.resume_title_gray));
        }
        if (!jsonObject.optString("title").equals("")) {
            text_title.setText(jsonObject.optString("title"));
            // 履歷照片
            if (jsonObject.optString("title").startsWith("履歷照片")) {
                if (resumeItem.text.equals("未上傳")) {
                    text_text.setTextColor(mContext.getResources().getColor(
                            R.color.gray));
                } else {
                    text_text.setTextColor(mContext.getResources().getColor(
                            R.color.resume_title_gray));
                }
                lin_normal.setFocusableInTouchMode(true);
                lin_normal.setFocusable(true);
            }

        }
        img.setVisibility(View.VISIBLE);
        img.setImageDrawable(mContext.getResources().getDrawable(
                R.drawable.resume_edit1));

        // The container and the icon each get their own listener, built from the same arguments,
        // so touching either starts the same screen.
        lin_normal.setOnTouchListener(ontouch_view(jsonObject.optString("view"),
                name, jsonObject.optString("title"), text_text));
        img.setOnTouchListener(ontouch_view(jsonObject.optString("view"), name,
                jsonObject.optString("title"), text_text));
        mainLayout.addView(view);
    }

    /**
     * On release, launches ResumePhoto when the row's view is "ResumePhoto". Otherwise it launches
     * the edit screen with the row's current title, id, name, text and value. Both use request
     * code 7.
     */
    private OnTouchListener ontouch_view(final String view, final String name,
                                         final String title, final TextView text_text) {
        OnTouchListener listener = new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));
                        Intent intent = new Intent();

                        Bundle bundle = new Bundle();
                        if (view.equals("ResumePhoto")) {
                            intent.setClass(mContext, ResumePhoto.class);
                        } else {
                            // Set only for the edit-screen branch: the public field then points at
                            // the touched row's text view, which the host can update when the
                            // result returns.
                            txtv_text_chg = text_text;
                            intent.setClass(mContext,
                                    ResumeAll_edit_7_view.class);
                            bundle.putString("title", title);
                            bundle.putString("resume_id", resume_id);
                            bundle.putString("name", name);
                            // Reads the map at touch time, so the bundle carries the latest edits
                            // rather than the values from build time.
                            bundle.putString("text",
                                    allResumeItems.get(name).text);
                            bundle.putString("value",
                                    allResumeItems.get(name).value);
                            intent.putExtras(bundle);
                        }
                        mContext.startActivityForResult(intent, 7);
                        mContext.pageChange(2);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                }
                // Consuming all events means the launch happens on the up event only, once per
                // gesture.
                return true;
            }
        };
        return listener;
    }

    /**
     * Copies the finished text into the named item. The same string becomes both value and text,
     * so an input row never holds a separate code.
     */
    private TextWatcher mTextWatcher(final String name) {
        TextWatcher Watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                ReItem_value(name, s.toString());
                ReItem_text(name, s.toString());
            }
        };
        return Watcher;
    }

    /**
     * Builds a row that opens either a date picker or a list dialog on release. The option array
     * is passed through to the touch handler.
     */
    @SuppressLint("InflateParams")
    private void wheel(JSONObject jsonObject, ResumeItem resumeItem,
                       String name, JSONArray array) {
        view = layoutInflater.inflate(R.layout.views_normal, null);
        TextView text_required = (TextView) view.findViewById(R.id.required);
        TextView text_title = (TextView) view.findViewById(R.id.txtv_title);
        TextView text_text = (TextView) view.findViewById(R.id.txtv_text);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        LinearLayout lin_normal = (LinearLayout) view
                .findViewById(R.id.lin_normal);

        ResumeItem rs = resumeItem;
        // The prefill from the view arrays is skipped when the host title starts with the given
        // prefix, so such rows keep their JSON value and text.
        if (isView
                && !((AppPublic) mContext).txtv_title.getText().toString()
                .startsWith("最快可上班日")) {
            try {
                rs.value = values[Integer.parseInt(name)];
                rs.text = texts[Integer.parseInt(name)];
                text_text.setText(texts[Integer.parseInt(name)]);
            } catch (Exception e) {
            }
        }
        rs.txtv_text = text_text;
        rs.txtv_title = text_title;
        allResumeItems.put(name, rs);
        if (jsonObject.optString("required").equals("1")) {
            text_required.setVisibility(View.VISIBLE);
        } else {
            text_required.setVisibility(View.INVISIBLE);
        }
        if (!jsonObject.optString("title").equals("")) {
            text_title.setText(jsonObject.optString("title"));
        }
        if (!resumeItem.text.equals("")) {
            text_text.setText(resumeItem.text);
        }
        // Text beginning with "選擇" is drawn gray, and any other text in the normal color.
        if (resumeItem.text.startsWith("選擇")) {
            text_text.setTextColor(mContext.getResources().getColor(
                    R.color.gray));
        } else {
            text_text.setTextColor(mContext.getResources().getColor(
                    R.color.resume_title_gray));
        }

        lin_normal.setOnTouchListener(ontouch_wheel(jsonObject, array,
                text_text, name));
        img.setOnTouchListener(ontouch_wheel(jsonObject, array, text_text,
                name));
        img.setVisibility(View.VISIBLE);
        img.setImageDrawable(mContext.getResources().getDrawable(
                R.drawable.resume_edit1));
        mainLayout.addView(view);
    }

    /**
     * On release, chooses between three branches. The birth field or a title starting with "預計日期"
     * opens a date picker; the education field opens a list ordered by sort; any other name opens
     * an unordered list.
     */
    private OnTouchListener ontouch_wheel(final JSONObject jsonObject,
                                          final JSONArray array, final TextView text_text, final String name) {
        OnTouchListener listener = new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));
                        // Date branch: the stored value must be year-month-day separated by
                        // dashes.
                        if (name.equals("birth")
                                || jsonObject.optString("title").startsWith(
                                "預計日期")) {
                            String value = allResumeItems.get(name).value;
                            // Example: "1990-3-15" gives year 1990, month 3, day 15. With "1990"
                            // only, st[1] throws, so year stays 1990 and month and day stay 0.
                            String st[] = value.split("-");
                            int year = 0;
                            int month = 0;
                            int day = 0;
                            try {
                                year = Integer.parseInt(st[0]);
                                month = Integer.parseInt(st[1]);
                                day = Integer.parseInt(st[2]);
                            } catch (Exception e) {
                            }
                            dialog2(year, month, day, array, name, text_text);
                        } else if (name.equals("education")) {// 階段式
                            // The first option entry is a JSON string whose keys are option values
                            // and whose entries are objects with title and sort. If parsing fails,
                            // arrayJson stays null and keys() throws.
                            JSONObject arrayJson = null;
                            try {
                                arrayJson = new JSONObject(array.optString(0));
                            } catch (Exception e) {
                            }
                            items = new ArrayList<Map<String, String>>();
                            Iterator<?> it23;
                            it23 = arrayJson.keys();
                            while (it23.hasNext()) {
                                String key = it23.next().toString();
                                HashMap<String, String> item = new HashMap<String, String>();
                                item.put("name", arrayJson.optJSONObject(key)
                                        .optString("title"));
                                item.put("sort", arrayJson.optJSONObject(key)
                                        .optString("sort"));
                                item.put("value", key);

                                // Keys whose entry reads as an empty string are left out of the
                                // list.
                                if (!arrayJson.optString(key).equals("")) {// 選項
                                    // 不為空
                                    items.add(item);
                                }
                            }
                            // Ordered by each item's sort string through jsonSort, because JSON
                            // object keys carry no order.
                            items = jsonSort(items, "sort", 2);
                            dialog(jsonObject.optString("title"), items, name,
                                    allResumeItems.get(name).value, text_text);
                        } else {
                            // Plain branch: each key maps straight to its display label, and items
                            // keep the key order the JSON object gives.
                            JSONObject arrayJson = null;
                            try {
                                arrayJson = new JSONObject(array.optString(0));
                            } catch (Exception e) {
                            }
                            items = new ArrayList<Map<String, String>>();
                            Iterator<?> it23;
                            it23 = arrayJson.keys();
                            while (it23.hasNext()) {
                                String key = it23.next().toString();
                                HashMap<String, String> item = new HashMap<String, String>();
                                item.put("name", arrayJson.optString(key));
                                item.put("value", key);

                                if (!arrayJson.optString(key).equals("")) {// 選項
                                    // 不為空
                                    items.add(item);
                                }
                            }
                            dialog(jsonObject.optString("title"), items, name,
                                    allResumeItems.get(name).value, text_text);

                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));

                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                }
                return true;
            }
        };
        return listener;
    }

    /**
     * Reads the picker's year range from the keys of the first option object. The keys must be
     * integers, since parseInt on a non-numeric key throws here.
     */
    private void dialog2(int year, int month, int day, JSONArray jsonArray,
                         final String name, final TextView text) {
        ArrayList<SearchResultItems> tempItems = new ArrayList<SearchResultItems>();
        JSONObject json = jsonArray.optJSONObject(0);
        Iterator<?> it2 = json.keys();
        while (it2.hasNext()) {
            String idx = it2.next().toString();
            SearchResultItems item = new SearchResultItems();
            item.sort = idx;
            tempItems.add(item);
        }
        try {// 加入排序機制
            // Sorts the key strings ascending as integers, so index 0 holds the smallest key and
            // the last index the largest.
            Collections.sort(tempItems, new PartJobListItemComparator());
        } catch (Exception e) {
        }
        int minYear;
        int maxYear;
        minYear = Integer.parseInt(tempItems.get(0).sort + "");
        // A smallest key of 0 is passed over. Example: keys "0", "1950" and "2005" give minYear
        // 1950 and maxYear 2005; with only "0", tempItems.get(1) throws.
        if (minYear == 0) {
            minYear = Integer.parseInt(tempItems.get(1).sort + "");
        }
        maxYear = Integer.parseInt(tempItems.get(tempItems.size() - 1).sort
                + "");

        DialogUtils.showDatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Shows the date in the Minguo era, year minus 1911, with a 1-based month.
                // Example: 2020, month index 4, day 9 displays 民國109年5月9日.
                String title = "民國" + (year - 1911) + "年" + (monthOfYear + 1)
                        + "月" + dayOfMonth + "日";
                text.setText(title);
                text.setTextColor(mContext.getResources().getColor(
                        R.color.resume_title_gray));
                ResumeItem rs = new ResumeItem();
                rs = allResumeItems.get(name);
                // Stores the Gregorian date without zero padding, for example "2020-5-9", which is
                // the dash format the date branch splits on the next tap.
                rs.value = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                allResumeItems.put(name, rs);
            }
        }, year, month, day, minYear, maxYear, true);
    }

    /**
     * Shows a cancelable list of options with the given title. Tapping one writes its code and
     * label into the named item, dismisses the dialog, and updates the row text.
     */
    private void dialog(String title,
                        List<Map<String, String>> items, String name, String value,
                        final TextView text) {
        dialog2 = new Dialog(mContext, R.style.selectorDialog);
        dialog2.setContentView(R.layout.alert_dynamic);
        dialog2.setCancelable(true);
        TextView txtv_title = (TextView) dialog2.findViewById(R.id.txtv_title);
        LinearLayout lin_cancel = (LinearLayout) dialog2
                .findViewById(R.id.lin_cancel);
        LinearLayout layout = (LinearLayout) dialog2.findViewById(R.id.lin_main);
        ListView listView = (ListView) dialog2.findViewById(R.id.listView);
        lin_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        txtv_title.setText(title);
        // The current value goes to the adapter along with the items. The click handler reads the
        // adapter from this field, which holds this dialog's adapter while it is open.
        myResumeBaseAdapter = new MyResumeBaseAdapter(mContext, items, value);
        listView.setAdapter(myResumeBaseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                ResumeItem re = new ResumeItem();
                re = allResumeItems.get(name);

                // The adapter's getItem supplies the code stored as the value, and getItemName
                // supplies the label stored as the text.
                re.value = myResumeBaseAdapter.getItem(position).toString();
                re.text = myResumeBaseAdapter.getItemName(position).toString();
                allResumeItems.put(name, re);
                dialog2.dismiss();
                text.setText(myResumeBaseAdapter.getItemName(position).toString());
            }
        });

        dialog2.show();

    }

    /**
     * Builds a row that opens the ResumeMenu_new screen. The row's default string and current
     * selection are kept on the same item that the touch listener reads.
     */
    @SuppressLint("InflateParams")
    private void menu(JSONObject jsonObject, final ResumeItem resumeItem,
                      final String name, final JSONObject menu_jsonObject) {
        view = layoutInflater.inflate(R.layout.views_normal, null);
        TextView text_required = (TextView) view.findViewById(R.id.required);
        TextView text_title = (TextView) view.findViewById(R.id.txtv_title);
        TextView text_text = (TextView) view.findViewById(R.id.txtv_text);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        View line_fack = view.findViewById(R.id.line_fack);
        View line_real = view.findViewById(R.id.line_real);

        LinearLayout lin_normal = (LinearLayout) view
                .findViewById(R.id.lin_normal);
        // An empty text keeps the layout's own text and color. A text starting with "選擇" is drawn
        // gray.
        if (!resumeItem.text.equals("")) {
            if (resumeItem.text.startsWith("選擇")) {
                text_text.setTextColor(mContext.getResources().getColor(
                        R.color.gray));
            } else {
                text_text.setTextColor(mContext.getResources().getColor(
                        R.color.resume_title_gray));
            }
            text_text.setText(resumeItem.text);
        }
        ResumeItem rs = resumeItem;
        rs.txtv_text = text_text;
        rs.txtv_title = text_title;
        rs.default_str = menu_jsonObject.optString("default");

        // Prefills the display and item from the view arrays by row index and always uses the
        // normal color. Missing entries are caught and ignored.
        if (isView) {
            try {
                text_text.setText(texts[Integer.parseInt(name)]);
                text_text.setTextColor(mContext.getResources().getColor(
                        R.color.resume_title_gray));
                rs.value = values[Integer.parseInt(name)];
                rs.text = texts[Integer.parseInt(name)];
            } catch (Exception e) {
            }
        }

        allResumeItems.put(name, rs);
        if (jsonObject.optString("required").equals("1")) {
            text_required.setVisibility(View.VISIBLE);
        } else {
            text_required.setVisibility(View.INVISIBLE);
        }
        if (!jsonObject.optString("title").equals("")) {
            text_title.setText(jsonObject.optString("title"));
        }

        img.setVisibility(View.VISIBLE);
        img.setImageDrawable(mContext.getResources().getDrawable(
                R.drawable.icon_detailgo));

        // The listener holds the same item object as the map, so values changed later are what the
        // next tap sends.
        lin_normal.setOnTouchListener(ontouch_menu(jsonObject, resumeItem,
                menu_jsonObject, name));

        img.setOnTouchListener(ontouch_menu(jsonObject, resumeItem,
                menu_jsonObject, name));
        mainLayout.addView(view);
    }

    /**
     * On release, sends the row's title, layers, max_select as select_max, method, name and
     * current text and value to the ResumeMenu_new screen with request code 8.
     */
    private OnTouchListener ontouch_menu(final JSONObject jsonObject,
                                         final ResumeItem resumeItem, final JSONObject menu_jsonObject,
                                         final String name) {

        OnTouchListener listener = new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));
                        Intent intent = new Intent();
                        intent.setClass(mContext.getCont(), ResumeMenu_new.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", jsonObject.optString("title"));
                        bundle.putInt("layers", jsonObject.optInt("layers"));
                        bundle.putInt("select_max",
                                jsonObject.optInt("max_select"));
                        bundle.putString("name", name);
                        bundle.putInt("method", jsonObject.optInt("method"));
                        bundle.putString("intentText", resumeItem.text);
                        bundle.putString("intentValue", resumeItem.value);
                        // A title starting with "科系類別" sends the whole menu object as the list.
                        // Other titles send only list[0]. If either read throws, "list" is left
                        // out of the bundle.
                        try {
                            if (jsonObject.optString("title").startsWith(
                                    "科系類別")) {
                                bundle.putString("list", ""
                                        + String.valueOf(menu_jsonObject));
                            } else {
                                bundle.putString(
                                        "list",
                                        ""
                                                + menu_jsonObject.optJSONArray(
                                                "list").optJSONObject(0));
                            }
                        } catch (Exception e) {
                        }

                        intent.putExtras(bundle);
                        mContext.startActivityForResult(intent, 8);
                        // The page change runs right after the activity is started, in the same
                        // way as in the view-row handler.
                        mContext.pageChange(2);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.transparent));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(mContext.getResources().getColor(
                                R.color.itemClick));
                        break;
                }
                return true;
            }
        };
        return listener;
    }

    /**
     * Returns the live map, so changes made by the caller show up in this form's items and the
     * other way round.
     */
    public HashMap<String, ResumeItem> getAllResumeItems() {
        return allResumeItems;
    }

    public HashMap<String, String> getAllDefaultItems() {
        return allDefaultItems;
    }

    /**
     * Changes the stored item in place. name must already be registered by a builder, or get
     * returns null and the assignment throws. The newly created ResumeItem is replaced at once and
     * never kept.
     */
    public void ReItem_value(String name, String value) {
        ResumeItem rs = new ResumeItem();
        rs = allResumeItems.get(name);
        rs.value = value;
        allResumeItems.put(name, rs);

    }

    /**
     * Works like ReItem_value but sets the display text; the put stores the same object that get
     * returned.
     */
    public void ReItem_text(String name, String text) {
        ResumeItem rs = new ResumeItem();
        rs = allResumeItems.get(name);
        rs.text = text;
        allResumeItems.put(name, rs);

    }

    /**
     * Orders ascending by the integer value of sort, and a non-numeric sort gives 0 after the
     * stack trace is printed.
     */
    public class PartJobListItemComparator implements Comparator<SearchResultItems> {
        @Override
        public int compare(SearchResultItems o1, SearchResultItems o2) {
            int i = 0;
            try {
                i = Integer.compare(Integer.parseInt(o1.sort), Integer.parseInt(o2.sort));
                return i;
            } catch (Exception ex) {
                ex.printStackTrace();
                return i;
            }
        }
    }
}
