/*
 * Builds an editable resume form inside a given LinearLayout, one row per ResumeEditItems entry.
 * Each row's layout is chosen from the entry's field_type, field_name and icon, and the created
 * widgets are stored back on the entry so later code can read and update them. The constructors
 * clear the container and run init, which walks the list in order. While it does, shared fields
 * such as view, items, lin_text and img_edit hold the row being built, so a type-specific step
 * like input, textarea or none must run right after the layout step that set them. Taps go through
 * one listener factory that edits inline, toggles a switch, opens a pop or wheel menu, uploads a
 * photo, or starts another screen whose result returns through view_text_change_onActivityResult.
 * Typing and returned results update the entry's value and text and ask the IntentOnClickListener
 * to recheck required fields, which chkMustFill does by marking empty required rows.
 */
package tw.com.ixralor.Resume;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.CircleTransform;
import tw.com.ixralor.LocationGPS;
import tw.com.ixralor.R;
import tw.com.ixralor.Resume.interfaces.CallApiOnBack;
import tw.com.ixralor.Resume.interfaces.IntentOnClickListener;

public class ResumeEditView {
    private AppPublic mAppPublic;
    /**
     * 語言相關欄位：field_name 對應項目
     */
    public HashMap <String,ResumeEditItems> lang_level_list;
    /**
     * Set by photo(); the reload handler reloads this image when it exists, otherwise it asks the
     * listener for a full reload.
     */
    CircleImageView profile_image;

    private Context mContext;
    private View view;
    private LayoutInflater layoutInflater;
    private TextView txtv_title;
    private TextView txtv_must_fill;
    private TextView txtv_text;
    private TextView extra_txtv;
    private TextView txtv_text_unit;
    private TextView txtv_input_unit;
    private LinearLayout lin_text;
    private LinearLayout lin_view_btn;
    private LinearLayout lin_input;
    private LinearLayout lin_text_onClick;
    private LinearLayout lin_input_onClick;
    private LinearLayout lin_view_input;
    private LinearLayout lin_addview;
    private ImageView img_edit;
    private ImageView img_clear;
    private ImageView img_gps;
    private ProgressBar pro_gps;
    private View line;
    private ResumeEditItems items;
    private InputMethodManager imm;
    private EditText edit_input_onClick;
    private String tag = "ResumeEditView";
    /**
     * Maps field_name to the row container of every row built by ininBase; the map is handed to
     * ResumeEditViewPopMenu.
     */
    public HashMap <String,LinearLayout> lin_mainList = new HashMap<>();
    private LinearLayout mainLayout;
    public ArrayList<ResumeEditItems> arrayList;
    /**
     * Counts rows since the start of the list or since the end of the last icon group;
     * ininBaseIcon sets it to -1 at a group end so the increment at the end of the loop brings it
     * back to 0.
     */
    private int pos = 0;
    private String resume_id;
    private String api_name;
    public ResumeEditViewPopMenu mResumeEditViewPopMenu;
    private ScrollView scrollView;
    /**
     * Forwarded to ResumeEditViewView screens when their row is tapped, so a change through
     * setReload_id affects only later taps.
     */
    public String reload_id = "";//重整id
    /**
     * Becomes true once a lang_level row is built; language rows built after that start hidden.
     */
    private boolean hasLang_level = false;
    /**
     * Lets only the first textarea of a build take focus; reset at the start of init.
     */
    private boolean textareaFocused = false;
    /**
     * field_name to index in arrayList, filled before each row is built; with duplicate names the
     * last index wins. The education_status, still_there, during_end and job_period_end lookups
     * depend on it.
     */
    public HashMap <String,Integer> posList = new HashMap<>();
    private LinearLayout lin_gps;
    private LinearLayout lin_edit;
    /**
     * 當下位置
     */
    private int curryPos = 0;
    /**
     * These two flags only choose the avatar layout in photo(); the shorter constructor leaves
     * both false.
     */
    private boolean isNewReg = false;
    private boolean is_push = false;
    int size = 0;

    String del_api;
    /**
     * Keeps the collaborators and builds the whole form at once. The Context must be an AppPublic,
     * because it is cast unconditionally and the cast throws otherwise. A null mainLayout only
     * skips the clearing; every row built later is still added to it.
     */
    public ResumeEditView(Context mContext, LinearLayout mainLayout, ArrayList arrayList, InputMethodManager imm, String resume_id, String api_name , ScrollView scrollView , String reload_id){
        if(mainLayout!=null)
            mainLayout.removeAllViews();

        this.reload_id = reload_id;
        this.scrollView = scrollView;
        this.api_name = api_name;
        this.mContext = mContext;
        mAppPublic = (AppPublic)mContext;
        this.resume_id = resume_id;
        this.imm = imm;
        this.arrayList = arrayList;
        this.mainLayout = mainLayout;


        layoutInflater = LayoutInflater.from(mAppPublic.getCont());

        // Runs last because every builder reads the fields assigned above.
        init();
    }

    /**
     * Same as the shorter constructor, but the two flags are stored before init, since photo()
     * reads them while the rows are built.
     */
    public ResumeEditView(Context mContext, LinearLayout mainLayout, ArrayList arrayList, InputMethodManager imm, String resume_id, String api_name , ScrollView scrollView , String reload_id , boolean isNewReg , boolean is_push){
        if(mainLayout!=null)
            mainLayout.removeAllViews();

        this.isNewReg = isNewReg;
        this.is_push = is_push;
        this.reload_id = reload_id;
        this.scrollView = scrollView;
        this.api_name = api_name;
        this.mContext = mContext;
        mAppPublic = (AppPublic)mContext;
        this.resume_id = resume_id;
        this.imm = imm;
        this.arrayList = arrayList;
        this.mainLayout = mainLayout;

        layoutInflater = LayoutInflater.from(mAppPublic.getCont());

        init();
    }

    public void setReload_id(String reload_id) {
        this.reload_id = reload_id;
    }

    /**
     * Builds all rows in two passes per entry. The first chain picks a layout: section header,
     * icon row, switch, cum_job, cum_work, or the generic row. The second chain adds input,
     * textarea or none behaviour to that layout, or builds the photo and verify_input rows itself.
     * For example, an "input" entry with no icon and null content gets ininBase and then input().
     * A "photo" entry skips the generic branch and photo() inflates its own row. After the loop,
     * dependent end-date rows are hidden.
     */
    public void init(){

        curryPos = 0;
        textareaFocused = false;
        for(ResumeEditItems items : arrayList){
            // The builders read this field instead of taking the entry as a parameter, so it must
            // point at the current entry before any of them runs.
            this.items = items;
            posList.put(items.field_name,curryPos);

            if(items.field_type.equals("outSideTitle")){
                    //第一層標題
                    ininTitleEditApi();
            }else if(!items.field_type.equals("photo") && items.icon != null && !items.icon.equals("")){
                // Non-photo entries with a non-empty icon build the icon row and then list their
                // content lines in it, so such an entry needs a non-null content array.
                ininBaseIcon(pos);
                initContentText();
            }else if(items.field_type.equals("switch")){

                initSwitch();
            }else if(items.field_name.equals("cum_job") && !items.field_name.equals("cum_job_name")  && !items.field_name.equals("cum_job_exp")){
                ininBaseNoIcon(pos);
                initBaseCumJob();
            }else if(items.field_name.equals("cum_work")){
                ininBaseCumWork();
            }else if(!items.field_type.equals("photo") && !items.field_type.equals("verify_input")){
                /**
                 * 一般樣式
                 */

                if(items.content == null){
                    items.isContent = false;
                    ininBase();
                }else{
                    items.isContent = true;
                    initBaseContent();
                    addContent();
                }

            }

            // Runs on the view that the first chain just inflated, so input, textarea and none
            // find their widgets by id inside that row.
            if(items.field_type.equals("input")){
                input();
            }else if(items.field_type.equals("textarea")){
                textarea();
            }else if(items.field_type.equals("none")){
                none();
            }else if(items.field_type.equals("photo")){
                photo();
            }else if(items.field_type.equals("verify_input")){
                verify_input();
            }

            // After an icon group ends, pos comes back here as -1 and becomes 0.
            pos++;
            curryPos++;
        }

        // An education_status value of "3" hides the during_end row from the start. chkMustFill
        // skips that field under the same condition.
        if(posList.get("education_status") != null && posList.get("during_end") != null
                && arrayList.get(posList.get("education_status")) != null && arrayList.get(posList.get("during_end")) != null
                &&arrayList.get(posList.get("education_status")).value.equals("3")){
            arrayList.get(posList.get("during_end")).lin_main.setVisibility(View.GONE);
        }

        // A still_there value of "1" hides the job_period_end row, mirrored by the skip in
        // chkMustFill.
        if(posList.get("still_there") != null && posList.get("job_period_end") != null
                && arrayList.get(posList.get("still_there")) != null && arrayList.get(posList.get("job_period_end")) != null
                &&arrayList.get(posList.get("still_there")).value.equals("1")) {
            arrayList.get(posList.get("job_period_end")).lin_main.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the container that ininBaseNoIcon just stored in lin_main_exp, with one sub-row per
     * content object. Objects whose is_title is true show black title text; all others show gray
     * body text.
     */
    private void initBaseCumJob(){

        for(int x = 0;x < items.content.length();x++){
            JSONObject sub = items.content.optJSONObject(x);

            View subview = layoutInflater.inflate(R.layout.item_resume_edit_istitle_icon, null);
            // A missing key or a JSON null both count as not a title.
            if(!sub.isNull("is_title") && sub.optBoolean("is_title")){
                TextView txtv_title = (TextView)subview.findViewById(R.id.txtv_title);
                txtv_title.setText(sub.optString("text"));
                txtv_title.setVisibility(View.VISIBLE);
                txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_center_black));
            }else{
                TextView txtv_text = (TextView)subview.findViewById(R.id.txtv_text);
                txtv_text.setText(sub.optString("text"));
                txtv_text.setVisibility(View.VISIBLE);
                txtv_text.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
            }
            lin_main_exp.addView(subview);
        }
    }

    /**
     * Renders content lines into the lin_main_exp of the icon row that ininBaseIcon just built,
     * with the same title and body rule as initBaseCumJob.
     */
    private void initContentText(){
        for(int x = 0;x < items.content.length();x++){
            JSONObject sub = items.content.optJSONObject(x);

            View subview = layoutInflater.inflate(R.layout.item_resume_edit_istitle_icon, null);
            if(!sub.isNull("is_title") && sub.optBoolean("is_title")){
                TextView txtv_title = (TextView)subview.findViewById(R.id.txtv_title);
                txtv_title.setText(sub.optString("text"));
                txtv_title.setVisibility(View.VISIBLE);
                txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_center_black));
            }else{
                TextView txtv_text = (TextView)subview.findViewById(R.id.txtv_text);
                txtv_text.setText(sub.optString("text"));
                txtv_text.setVisibility(View.VISIBLE);
                txtv_text.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
            }
            lin_main_exp.addView(subview);
        }
    }

    /**
     * Holds the content container of the latest icon or cum_job row; the content helpers read it
     * right after the row is built.
     */
    LinearLayout lin_main_exp;
    /**
     * Builds the plain label/value row with a hidden inline editor. It stores its widgets both in
     * the shared fields, which input, textarea and none use next, and on the entry, which is how
     * later handlers, GPS lookups and chkMustFill reach them.
     */
    private void ininBase(){
        view = layoutInflater.inflate(R.layout.item_resume_edit_base, null);

        txtv_title = (TextView) view.findViewById(R.id.txtv_title);
        txtv_text = (TextView) view.findViewById(R.id.txtv_text);
        txtv_must_fill = (TextView) view.findViewById(R.id.txtv_must_fill);
        lin_view_input = (LinearLayout) view.findViewById(R.id.lin_main);
        lin_mainList.put(items.field_name,lin_view_input);
        img_edit = (ImageView) view.findViewById(R.id.img_edit);

        img_clear =  (ImageView) view.findViewById(R.id.img_clear);
        lin_text = (LinearLayout) view.findViewById(R.id.lin_text);
        lin_input = (LinearLayout) view.findViewById(R.id.lin_input);
        line = (View) view.findViewById(R.id.line);
        extra_txtv = (TextView) view.findViewById(R.id.extra_txtv);
        lin_addview = (LinearLayout) view.findViewById(R.id.lin_addview);
        lin_edit = (LinearLayout) view.findViewById(R.id.lin_edit);
        lin_gps = (LinearLayout) view.findViewById(R.id.lin_gps);
        img_gps =  (ImageView) view.findViewById(R.id.img_gps);
        pro_gps = (ProgressBar) view.findViewById(R.id.pro_gps);
        // The GPS button, spinner and both containers are stored on the entry, which is the object
        // LocationGPS receives on tap.
        items.img_gps = img_gps;
        items.pro_gps = pro_gps;
        items.lin_gps = lin_gps;
        items.lin_edit = lin_edit;

        // Tips show only when non-empty; otherwise the tips block keeps its layout visibility.
        if(items.field_tips != null && !items.field_tips.equals("")) {
            LinearLayout lin_tips = (LinearLayout) view.findViewById(R.id.lin_tips);
            lin_tips.setVisibility(View.VISIBLE);
            TextView txtv_tips = (TextView) view.findViewById(R.id.txtv_tips);
            txtv_tips.setText(items.field_tips);
        }

        items.txtv_text = txtv_text;
        items.txtv_title = txtv_title;
        items.txtv_must_fill = txtv_must_fill;
        items.lin_text = lin_text;
        items.lin_input = lin_input;
        items.lin_main = lin_view_input;

        txtv_title.setText(items.title);
        txtv_text.setText(items.text);

        // Rows whose title contains either of these phrases get an extra link; tapping it requests
        // a job description through ResumeExtrasApi, and the returned text goes into this entry's
        // input.
        if(items.title.contains("職務描述") || items.title.contains("工作內容")) {
            extra_txtv.setVisibility(View.VISIBLE);
            extra_txtv.setOnClickListener(onClickListener(items));
        }

        // Location rows replace the edit icon with the GPS block.
        if(items.edit_type!= null && items.edit_type.equals("location")){
            lin_edit.setVisibility(View.GONE);
            lin_gps.setVisibility(View.VISIBLE);
        }

        /**
         * 監聽器
         */
        lin_view_input.setOnClickListener(onClickListener(items));
        // These four views share one listener, which tells them apart by view id in onClick.
        img_gps.setOnClickListener(onClickListener(items));
        img_edit.setOnClickListener(onClickListener(items));
        img_clear.setOnClickListener(onClickListener(items));
        // Handles fields whose name contains "lang", except lang_type. A lang_level row starts a
        // new map. Later language rows start hidden and are added to it. For example, with the
        // order lang_level then lang_listen, lang_listen is hidden and both are in the map.
        // Language rows before any lang_level row are not stored.
        if(items.field_name.contains("lang") && !items.field_name.equals("lang_type") ){
            if(items.field_name.equals("lang_level")){
                hasLang_level = true;
                lang_level_list = new HashMap<>();
            }else{
                if(hasLang_level){
                    lin_view_input.setVisibility(View.GONE);
                }
            }
            if(lang_level_list != null){
                lang_level_list.put(items.field_name,items);
            }
        }
        // Rows are appended in list order, so the screen order matches arrayList.
        mainLayout.addView(view);
    }

    /**
     * 基本內容文字
     */
    private void initBaseContent(){
        // Builds a titled row whose lines are filled into lin_text by addContent right afterwards.
        // An untitled entry hides the title bar and, when it has a del_api, that value is copied
        // into the del_api field.
        view = layoutInflater.inflate(R.layout.item_resume_edit_base_more, null);

        txtv_title = (TextView) view.findViewById(R.id.txtv_title);
        txtv_must_fill = (TextView) view.findViewById(R.id.txtv_must_fill);
        img_edit = (ImageView) view.findViewById(R.id.img_edit);
        lin_text = (LinearLayout) view.findViewById(R.id.lin_text);
        LinearLayout lin_title = (LinearLayout) view.findViewById(R.id.lin_title);
        LinearLayout lin_main = (LinearLayout) view.findViewById(R.id.lin_main);
        if(items.title == null || items.title.equals("")){
            lin_title.setVisibility(View.GONE);
            if(items.del_api !=null && !items.del_api.equals("")){
                del_api = items.del_api;
            }
        }

        items.txtv_title = txtv_title;
        items.txtv_must_fill = txtv_must_fill;
        items.lin_text = lin_text;

        if(items.del_api !=null && !items.del_api.equals("")){
            img_edit.setOnClickListener(onIntentClickListener(items));
        }else{
            img_edit.setOnClickListener(onClickListener(items));
        }


        txtv_title.setText(items.title);
        /**
         * 監聽器
         */
        img_edit.setOnClickListener(onClickListener(items));
        // Tapping anywhere on the row runs the same handler as the edit icon, chosen by the
        // entry's field_type.
        lin_main.setOnClickListener(onClickListener(items));
        items.lin_main = lin_main;
        mainLayout.addView(view);
    }

    /**
     * 增加額外本文
     */
    private void addContent(){
        // Turns each content object into a sub-row inside the lin_text of the row just built.
        // Objects with an edit_api show the "more" block and suppress the bottom divider. Other
        // objects show title or body text. items.txtv_text ends up pointing at the last text
        // sub-row, so a later setText changes only that line.
        ArrayList<LinearLayout> lin_main_array = new ArrayList<>();
        boolean isView = false;
        boolean isEditSettingItem = false;
        for(int x = 0;x < items.content.length();x++){
            JSONObject sub = items.content.optJSONObject(x);

            View subview = LayoutInflater.from(mAppPublic.getCont()).inflate(R.layout.item_resume_edit_view_istitle_icon, null);

            TextView txtv_text;

            // lin_main_array receives this row's lin_main once per content object;
            // identityStatusCheck shows or hides every element of it.
            lin_main_array.add((LinearLayout)view.findViewById(R.id.lin_main));
            if(!sub.isNull("edit_api")){
                LinearLayout lin_moreview = (LinearLayout)subview.findViewById(R.id.lin_moreview);
                lin_moreview.setVisibility(View.VISIBLE);
                lin_moreview.setOnClickListener(onClickListener(items));
                isView = true;
            }else{
                ImageView img_content_edit = (ImageView)subview.findViewById(R.id.img_content_edit);
                // Only the first object without an edit_api shows the edit icon, and only for an
                // untitled entry.
                if(!isEditSettingItem && (items.title == null || items.title.equals(""))){
                    img_content_edit.setVisibility(View.VISIBLE);
                    isEditSettingItem = true;
                    if(items.del_api !=null && !items.del_api.equals("")){
                        // With a del_api, the icon becomes a right arrow.
                        img_content_edit.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_right));
                        img_content_edit.setOnClickListener(onClickListener(items));
                    }else
                        img_content_edit.setOnClickListener(onClickListener(items));
                }
                if(!sub.isNull("is_title") && sub.optBoolean("is_title")){
                    TextView txtv_title = (TextView)subview.findViewById(R.id.txtv_title);
                    items.txtv_text = txtv_title;
                    txtv_title.setText(sub.optString("text"));
                    txtv_title.setVisibility(View.VISIBLE);
                    txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_center_black));
                    img_content_edit.setOnClickListener(onClickListener(items));
                }else{
                    txtv_text = (TextView)subview.findViewById(R.id.txtv_text);
                    items.txtv_text = txtv_text;
                    txtv_text.setText(sub.optString("text"));
                    txtv_text.setVisibility(View.VISIBLE);
                    txtv_text.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
                    img_content_edit.setOnClickListener(onClickListener(items));
                }
            }

            lin_text.addView(subview);
        }
        items.lin_main_array = lin_main_array;
        // The divider is added only when no content object had an edit_api. It is kept on the
        // entry so identityStatusCheck can hide it.
        if(!isView){
            View line = LayoutInflater.from(mAppPublic.getCont()).inflate(R.layout.item_resume_center_line_10, null);
            items.line = line;
            mainLayout.addView(line);
        }
        /**
         * 有Tips清加提示內容
         */
        if(items.field_tips != null){
            View view = LayoutInflater.from(mAppPublic.getCont()).inflate(R.layout.item_resume_edit_base_more, null);
            TextView txtv_title = (TextView)view.findViewById(R.id.txtv_title);
            ImageView img_edit = (ImageView)view.findViewById(R.id.img_edit);
            txtv_title.setText(items.field_tips);
            img_edit.setVisibility(View.GONE);
            mainLayout.addView(view);
        }
    }

    /**
     * 可以切換開關樣式
     */
    private void initSwitch(){
        // Shows the entry's text, not its title, beside an on/off image. A value of "1" shows the
        // open image and anything else shows closed; taps are handled by the switch branch of
        // onClickListener.
        view = layoutInflater.inflate(R.layout.item_resume_edit_switch, null);

        TextView txtv_tips = (TextView)view.findViewById(R.id.txtv_tips);
        TextView txtv_title = (TextView)view.findViewById(R.id.txtv_title);
        LinearLayout lin_bg = (LinearLayout) view.findViewById(R.id.lin_bg);

        txtv_title.setText(items.text);

        items.txtv_title = txtv_title;

        if(items.field_tips != null && !items.field_tips.equals("")) {
            txtv_tips.setText(items.field_tips);
            txtv_tips.setVisibility(View.VISIBLE);
        }
        if(items.field_name.equals("dispatch")){
           lin_bg.setBackgroundColor(mContext.getResources().getColor(R.color.def_background));
        }

        ImageButton imgbtn_switch = (ImageButton) view.findViewById(R.id.imgbtn_switch);

        // value must be non-null here.
        if(items.value.equals("1")){
            imgbtn_switch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_switch_open));

        }else{
            imgbtn_switch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_switch_close));
        }

        items.imgbtn_switch = imgbtn_switch;

        imgbtn_switch.setOnClickListener(onClickListener(items));

        mainLayout.addView(view);
    }

    private void ininBaseCumWork(){
        // Builds the cum_work row with title and text. Only txtv_text is stored on the entry, so
        // this row has no inline editor or must-fill label of its own.
        view = layoutInflater.inflate(R.layout.item_resume_edit_base_work, null);

        txtv_title = (TextView) view.findViewById(R.id.txtv_title);
        txtv_text = (TextView) view.findViewById(R.id.txtv_text);
        lin_view_input = (LinearLayout) view.findViewById(R.id.lin_main);

        img_edit = (ImageView) view.findViewById(R.id.img_edit);
        line = (View) view.findViewById(R.id.line);
        items.txtv_text = txtv_text;

        txtv_title.setText(items.title);
        txtv_text.setText(items.text);


        /**
         * 監聽器
         */
        lin_view_input.setOnClickListener(onClickListener(items));
        img_edit.setOnClickListener(onClickListener(items));

        mainLayout.addView(view);
    }

    /**
     * Builds an icon row. The icon is loaded at a square of 75 times getResize pixels, for example
     * 150 by 150 at 2.0. When pos equals items.size - 1, for example pos 2 in a group of 3, the
     * divider is swapped for a spacer and pos restarts.
     */
    private void ininBaseIcon(int pos){
        this.size = items.size;

        view = layoutInflater.inflate(R.layout.item_resume_edit_content, null);

        ImageView img_icon = (ImageView) view.findViewById(R.id.img_icon);


        Picasso.get()
                .load(items.icon)
                .resize((int) (75 * ((AppPublic)mContext).getResize()),(int)(75 * ((AppPublic)mContext).getResize()))
                .into(img_icon);

        ImageView img_edit_api = (ImageView) view.findViewById(R.id.img_edit_api);

        lin_main_exp = (LinearLayout)view.findViewById(R.id.lin_main);
        // Kept on the entry so other code can refill this content container.
        items.reload_api_lin_main = lin_main_exp;
        img_edit_api.setOnClickListener(onClickListener(items));
        if(pos==items.size-1){
            view.findViewById(R.id.view_line).setVisibility(View.GONE);
            TextView txtv_space = (TextView) view.findViewById(R.id.txtv_space);
            txtv_space.setVisibility(View.VISIBLE);
            this.pos = -1;

        }
        mainLayout.addView(view);
    }

    /**
     * Builds the cum_job header row. The divider gives way to a spacer when pos equals items.size
     * + 1, for example pos 3 with size 2. Unlike ininBaseIcon, it leaves pos unchanged.
     */
    private void ininBaseNoIcon(int pos){
        this.size = items.size;
        view = layoutInflater.inflate(R.layout.item_resume_edit_cumjob, null);


        ImageView img_edit_api = (ImageView) view.findViewById(R.id.img_edit);
        lin_main_exp = (LinearLayout)view.findViewById(R.id.lin_main_addview);
        img_edit_api.setOnClickListener(onClickListener(items));
        if(pos==items.size+1){
            view.findViewById(R.id.view_line).setVisibility(View.GONE);
            TextView txtv_space = (TextView) view.findViewById(R.id.txtv_space);
            txtv_space.setVisibility(View.VISIBLE);
        }
        mainLayout.addView(view);
    }

    /**
     * Builds a section header. The edit icon appears only when outSideEditApi is non-empty. With
     * an empty outSideTitle the header is still added and stored as lin_main, but hidden.
     */
    private void ininTitleEditApi(){
        view = layoutInflater.inflate(R.layout.item_resume_edit_title_editapi, null);
        TextView txtv_title = (TextView) view.findViewById(R.id.txtv_title);
        txtv_title.setText(items.outSideTitle);
        ImageView img_edit_api = (ImageView) view.findViewById(R.id.img_edit_api);

        if(items.outSideEditApi == null || items.outSideEditApi.equals("")){
            img_edit_api.setVisibility(View.GONE);
        }else{
            img_edit_api.setOnClickListener(onClickListener(items));
        }

        LinearLayout lin_main = (LinearLayout) view.findViewById(R.id.lin_main);
        items.lin_main = lin_main;

        if(items.outSideTitle == null || items.outSideTitle.equals("")){
            lin_main.setVisibility(View.GONE);
        }

        mainLayout.addView(view);
    }

    /**
     * Adds the inline text field to the row from ininBase. A non-empty unit is shown on both the
     * text side and the input side. input_type "num", "email" or "password" sets the keyboard; any
     * other value keeps the layout's input type.
     */
    private void input(){

        EditText edit_input = (EditText) view.findViewById(R.id.edit_input);

        if(items.unit == null || items.unit.equals("")){

        }else{
            txtv_text_unit = (TextView) view.findViewById(R.id.txtv_text_unit);
            txtv_input_unit = (TextView) view.findViewById(R.id.txtv_input_unit);
            txtv_text_unit.setText(items.unit);
            txtv_input_unit.setText(items.unit);

            txtv_text_unit.setVisibility(View.VISIBLE);
            txtv_input_unit.setVisibility(View.VISIBLE);
        }

        if(items.input_type != null && !items.input_type.equals("")){
            if(items.input_type.equals("num")){
                edit_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(items.input_type.equals("email")){
                edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }else if(items.input_type.equals("password")){
                edit_input.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }

        // The initial text is set before the watcher is attached, so filling the form does not
        // trigger pay conversion or a must-fill recheck.
        edit_input.setText(items.text);

        items.edit_input = edit_input;

        edit_input.addTextChangedListener(mTextWatcher(items));
        edit_input.setOnFocusChangeListener(onFocusChangeListener(items));

    }

    /**
     * On focus, shows the keyboard and puts the cursor after the last character, for example at 3
     * for "abc". On focus loss, hides the keyboard. Keyboard errors are only printed.
     */
    private View.OnFocusChangeListener onFocusChangeListener(final ResumeEditItems items) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    try{
                        imm.showSoftInput(v ,InputMethodManager.SHOW_IMPLICIT );
                    }catch (Exception e){e.printStackTrace();}
                    items.edit_input.setSelection(items.edit_input.getText().toString().length());
                }else {
                    try {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }catch (Exception e){e.printStackTrace();}
                }
            }
        };
    }

    /**
     * Only afterTextChanged acts. It first mirrors pay_monthly into pay_annual, then relabels the
     * verify button for verify_input fields, and finally writes the new text into the entry as
     * both value and text.
     */
    private TextWatcher mTextWatcher(final ResumeEditItems items){
        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * 月薪變更
                 */
                if(items.field_name.equals("pay_monthly")){
                    try{
                        // pay_annual follows pay_monthly times 12, e.g. 30000 becomes 360000.
                        // Non-numeric text throws here, so pay_annual keeps its old
                        // value. Monthly values above 178956970 wrap around in int arithmetic.
                        int year = s.toString().equals("") ? 0 : Integer.parseInt(s.toString());
                        // Only the first pay_annual entry is updated. Setting its edit_input also
                        // fires that field's own watcher, if it has one.
                        for(ResumeEditItems resumeEditItems : arrayList){
                            if(resumeEditItems.field_name.equals("pay_annual")){
                                if(s.toString().equals("") ){
                                    resumeEditItems.text = "";//年薪
                                    resumeEditItems.value = "";//年薪
                                    resumeEditItems.txtv_text.setText("");//年薪
                                    resumeEditItems.edit_input.setText("");//年薪
                                }else{
                                    int month = year*12;
                                    resumeEditItems.text = month+"";//年薪
                                    resumeEditItems.value = month+"";//年薪
                                    resumeEditItems.txtv_text.setText(month+"");//年薪
                                    resumeEditItems.edit_input.setText(month+"");//年薪
                                }
                                break;
                            }
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                // The button label comes from menu_option[0]. Text equal to value_tmp and
                // non-empty uses key "1" in blue; empty text uses "3" in gray; anything else uses
                // "2" in orange. For example, with value_tmp "abc": "abc" gives "1", "ab" gives
                // "2", "" gives "3".
                if(items.field_type.equals("verify_input")){
                    JSONObject subJob = items.menu_option.optJSONObject(0);
                    if(items.value_tmp.equals(s.toString()) && s.length() != 0 ){
                        items.btn_go_next_page.setTextColor(mContext.getResources().getColor(R.color.text_blue_twilight));
                        items.btn_go_next_page.setText(subJob.optJSONObject("1").optString("title"));
                    }else if(s.length() == 0){
                        items.btn_go_next_page.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
                        items.btn_go_next_page.setText(subJob.optJSONObject("3").optString("title"));
                    }else {
                        items.btn_go_next_page.setTextColor(mContext.getResources().getColor(R.color.text_orange_pinkish));
                        items.btn_go_next_page.setText(subJob.optJSONObject("2").optString("title"));
                    }
                }
                // Typed fields keep value and text identical.
                view_text_change(s.toString(),s.toString(),items);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        };
    }


    /**
     * Opens the avatar dialog. When a path is picked, ResumePhoto uploads it against edit_api for
     * entries without an outSideTitle, or against outSideEditApi otherwise. Both result callbacks
     * then post to the reload handler.
     */
    private void UploadPhoto(final boolean showText , final  ResumeEditItems items) {
        ResumeCenterDialog resumeCenterDialog = new ResumeCenterDialog(mContext,showText);
        resumeCenterDialog.showAvatarPhotoDialog();
        resumeCenterDialog.setmDialogAvatarClickListener(new ResumeCenterDialog.DialogAvatarClickListener() {
            @Override
            public void onAvatarClick(String path,Dialog dialog) {
                String reload_api;
                if(items.outSideTitle == null || items.outSideTitle.equals("")){
                    reload_api = items.edit_api;
                }else{
                    reload_api = items.outSideEditApi;
                }
                new ResumePhoto((AppPublic)mContext,path,profile_image,reload_api,resume_id,dialog,showText,mIntentOnClickListener,items).setPhotoResult(new ResumePhoto.PhotoResult() {
                    @Override
                    public void onResult(JSONObject body) {
                        // The body is stored before the message is posted, so the handler reads
                        // this response.
                        photoJsonObj = body;
                        handleResumeSingleReload.sendEmptyMessage(0);
                    }

                    @Override
                    public void onWorks() {
                        // The same message is posted without a new body, so photoJsonObj keeps its
                        // previous value.
                        handleResumeSingleReload.sendEmptyMessage(0);

                    }
                });
            }

        });
    }
    /**
     * Latest upload response; the reload handler reads its photo_path.
     */
    private JSONObject photoJsonObj;
    /**
     * Created in a field initializer, so it is bound to the looper of the constructing thread and
     * the image update runs there. With an avatar on screen, it reloads the uploaded photo as a
     * circle at 438 by 546 times getResize, for example 657 by 819 at 1.5; otherwise it asks the
     * listener to reload.
     */
    Handler handleResumeSingleReload = new Handler() {
        @Override
        public void handleMessage(Message msg_w) {
            if(profile_image != null){
                    Picasso.get()
                            .load(photoJsonObj.optString("photo_path"))
                            .error(R.drawable.ic_avatar_error)
                            .placeholder(R.drawable.ic_avatar_loading).transform(new CircleTransform())
                            .resize((int) (438 * ((AppPublic)mContext).getResize()),(int)(546 * ((AppPublic)mContext).getResize()))
                            .into(profile_image);
            }else{
                mIntentOnClickListener.onReload();
            }
        }
    };


    /**
     * Success writes the returned text into the entry's input, which fires its watcher. Failure
     * toasts msg and then errmsg, each only when present, so both can appear. A retry toasts the
     * error text.
     */
    private CallApiOnBack callApiOnBack(final ResumeEditItems items){
        CallApiOnBack mCallApiOnBack = new CallApiOnBack() {
            @Override
            public void onSussces(String edit_input) {
                items.edit_input.setText(edit_input);
            }

            @Override
            public void onFail(JSONObject errObj) {
                if(!errObj.isNull("msg")){
                    mAppPublic.showToast(errObj.optString("msg"));
                }
                if(!errObj.isNull("errmsg")){
                    mAppPublic.showToast(errObj.optString("errmsg"));
                }
            }

            @Override
            public void onReTry(String err) {
                mAppPublic.showToast(err);
            }
        };
        return mCallApiOnBack;
    }
    /**
     * 點擊監聽器
     * @param items
     * @return
     */
    private View.OnClickListener onClickListener(final ResumeEditItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(v.getId() == R.id.img_clear){
                    items.edit_input.setText("");
                    return;
                }

                // Also runs when the same input row is tapped again; that row is then reopened by
                // the input branch below.
                editCheck();

                if(v.getId() == R.id.img_gps){
                    new LocationGPS(mContext,items);
                    return;
                }

                if(v.getId() == R.id.extra_txtv){
                    ResumeExtrasApi mResumeExtrasApi = new ResumeExtrasApi(mAppPublic);
                    HashMap<String, String> gParams = new HashMap<>();
                    gParams.put("resume_id", resume_id);
                    // job_str comes from setJob_str, which is called when an industry result
                    // arrives, and may still be null.
                    gParams.put("job_str", job_str);

                    gParams.put("mid", mAppPublic.getM_id());
                    gParams.put("chkKey", mAppPublic.getChkKey());

                    mResumeExtrasApi.getJobDesc(gParams);
                    mResumeExtrasApi.setCallApiOnBack(callApiOnBack(items));
                    return;
                }
                // Attachment fields are matched by name before any field_type check.
                if(items.field_name != null && (items.field_name.contains("att_file_one") || items.field_name.contains("att_file_two"))) {
                    Intent returnIntent = new Intent();
                    Bundle bundle = new Bundle();
                    returnIntent.setClass(mContext, ResumeEditViewUploadView.class);
                    bundle.putString("del_api",items.del_api);
                    bundle.putString("reload_api",items.reload_api+"");
                    bundle.putString("view_api",items.view_api+"");
                    bundle.putString("text",items.text+"");
                    bundle.putString("resume_id",resume_id);

                    returnIntent.putExtras(bundle);
                    mAppPublic.startActivityForResult(returnIntent, 30);
                    mAppPublic.pageChange(2);


                }else if(items.field_type != null && (items.field_type.equals("upload_view")
                        ||  items.outSideEditApi != null && items.outSideEditApi.equals("uploadWorks") )) {

                    UploadPhoto(true,items);
                }else if(items.field_type != null && items.field_type.equals("photo")){

                    UploadPhoto(true,items);
                    return;

                }else if(items.field_type.equals("input") || items.field_type.equals("verify_input")){

                    if(!items.field_type.equals("verify_input")){
                        items.lin_text.setVisibility(View.GONE);
                        items.lin_input.setVisibility(View.VISIBLE);
                    }else{
                        items.txtv_text.setVisibility(View.GONE);
                        items.edit_input.setVisibility(View.VISIBLE);
                    }

                    // Requesting focus triggers the focus listener, which shows the keyboard and
                    // moves the cursor to the end.
                    items.edit_input.requestFocus();

                    lin_text_onClick = items.lin_text;
                    lin_input_onClick = items.lin_input;
                    edit_input_onClick = items.edit_input;
                }else if(items.field_type.equals("pop_menu")) {
                    // The pop menu gets the language map and the row containers; its callback
                    // reruns identityStatusCheck and the must-fill check.
                    mResumeEditViewPopMenu = new ResumeEditViewPopMenu(mContext,items,hasLang_level,lang_level_list,lin_mainList);
                    mResumeEditViewPopMenu.setmPopMenuOnClickListener(onPopMenuClickListener);
                }else if(items.field_type.equals("wheel_menu")) {
                    new ResumeEditViewWheelMenu(mContext,items,mIntentOnClickListener);

                }else if(items.field_type.equals("menu_view")){//Option菜單
                    Intent returnIntent = new Intent();
                    Bundle bundle = new Bundle();
                    returnIntent.setClass(mContext, ResumeEditViewMenuView.class);
                    bundle.putString("localMenu",items.local_menu);

                    // Concatenation turns a null menu_option, text, value or field_name into the
                    // string "null".
                    bundle.putString("menu_option",items.menu_option+"");
                    bundle.putString("text",items.text+"");
                    bundle.putString("value",items.value+"");
                    bundle.putInt("maxSel",items.menu_max_num);
                    bundle.putString("field_name",items.field_name+"");

                    bundle.putString("title",items.title);
                    bundle.putString("menu_all_select",items.menu_all_select);

                    returnIntent.putExtras(bundle);
                    mAppPublic.startActivityForResult(returnIntent, 3);
                    mAppPublic.pageChange(2);
                }else if(items.field_type.equals("search_menu_view")){//Option菜單
                    Intent returnIntent = new Intent();
                    Bundle bundle = new Bundle();
                    returnIntent.setClass(mContext, ResumeEditViewSearchMenuView.class);
                    bundle.putString("localMenu",items.local_menu);

                    bundle.putString("menu_option",items.menu_option+"");
                    bundle.putString("text",items.text+"");
                    bundle.putString("value",items.value+"");
                    bundle.putInt("maxSel",items.menu_max_num);
                    bundle.putString("field_name",items.field_name+"");

                    bundle.putString("title",items.title);
                    bundle.putString("menu_all_select",items.menu_all_select );
                    returnIntent.putExtras(bundle);
                    mAppPublic.startActivityForResult(returnIntent, 3);
                    mAppPublic.pageChange(2);
                }else if(items.field_type.equals("view")){
                    // Opens the detail screen with the view and reload APIs. When title is empty,
                    // title_s is used.
                    Intent returnIntent = new Intent();
                    Bundle bundle = new Bundle();
                    returnIntent.setClass(mContext, ResumeEditViewView.class);

                    bundle.putString("text",items.text+"");
                    bundle.putString("value",items.value+"");
                    bundle.putString("field_name",items.field_name+"");

                    bundle.putString("field_text",items.text+"");

                    bundle.putString("api_name",items.view_api+"");
                    bundle.putString("reload_api",items.reload_api+"");
                    bundle.putString("reload_id",reload_id);
                    // For the job description and job content screens, job_str is taken from
                    // job_chooseStr or job. If both exist, the one later in the list wins.
                    if(items.field_name.equals("job_desc_view") || items.field_name.equals("job_content_view") ) {
                        for (ResumeEditItems sub : arrayList) {
                            if (sub.field_name != null && sub.field_name.equals("job_chooseStr")) {
                                bundle.putString("job_str", sub.value);
                            }
                            if (sub.field_name != null && sub.field_name.equals("job")) {
                                bundle.putString("job_str", sub.value);
                            }
                        }
                    }

                    if(items.title == null || items.title.equals("")){
                        bundle.putString("title",items.title_s);
                    }else{
                        bundle.putString("title",items.title);
                    }

                    bundle.putString("resume_id",resume_id);

                    returnIntent.putExtras(bundle);
                    mAppPublic.startActivityForResult(returnIntent, 3);
                    mAppPublic.pageChange(2);
                }else if(items.field_type.equals("outSideTitle")){
                    // Section headers open the same detail screen on outSideEditApi with isAddView
                    // set; title_s is preferred over outSideTitle.
                    Intent returnIntent = new Intent();
                    Bundle bundle = new Bundle();
                    returnIntent.setClass(mContext, ResumeEditViewView.class);

                    bundle.putString("text",items.text+"");
                    bundle.putString("value",items.value+"");
                    bundle.putString("field_name",items.field_name+"");
                    bundle.putString("api_name",items.outSideEditApi+"");
                    bundle.putString("resume_id",resume_id);
                    bundle.putString("reload_id",reload_id);

                    if(items.title_s == null || items.title_s.equals("")){
                        bundle.putString("title",items.outSideTitle);
                    }else{
                        bundle.putString("title",items.title_s);
                    }

                    bundle.putBoolean("isAddView",true);
                    returnIntent.putExtras(bundle);
                    mAppPublic.startActivityForResult(returnIntent, 3);
                    mAppPublic.pageChange(2);
                }else if(items.field_type.equals("switch")){
                    // Switch values alternate between "1" and "2"; any other value, including "",
                    // becomes "1". No must-fill recheck runs here.
                    if(items.value.equals("1")){
                        items.value = "2";
                        items.imgbtn_switch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_switch_close));
                    }else{
                        items.value = "1";
                        items.imgbtn_switch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_switch_open));
                    }
                }
            }
        };
    }

    /**
     * After a pop menu choice, the disability visibility is reapplied and required fields are
     * rechecked, when a listener is set.
     */
    private ResumeEditViewPopMenu.PopMenuOnClickListener onPopMenuClickListener
            = new ResumeEditViewPopMenu.PopMenuOnClickListener() {
        @Override
        public void onPopMenuClick() {
            identityStatusCheck(false);
            if(mIntentOnClickListener != null)
                mIntentOnClickListener.onChkMustFillBtn();
        }
    };

    /**
     * Acts only on the getResumeConditionView screen and walks rows in order. A row whose title_s
     * contains the disability marker, met before identity_status has a value, hides itself and
     * starts hiding later rows. From identity_status on, later rows are shown only when its value
     * contains "6", for example "2,6" shows them and "2" hides them. Each row is wrapped in its
     * own try, so a failing row does not stop the walk.
     */
    public void identityStatusCheck(boolean isOnResume) {
        /**
         * 身障狀態改變
         */
        if(api_name.equals("getResumeConditionView")){
            String value = "";
            boolean isNotPhysicalBoolean = false;
            boolean isTitle = false;
            for(ResumeEditItems resumeEditItems : arrayList){
                try{
                    if(isTitle){
                        if(resumeEditItems.lin_main != null)
                            resumeEditItems.lin_main.setVisibility(isNotPhysicalBoolean ?  View.VISIBLE : View.GONE);
                        if(resumeEditItems.line != null)
                            resumeEditItems.line.setVisibility(isNotPhysicalBoolean ?  View.VISIBLE : View.GONE);

                        if((resumeEditItems.lin_main_array != null && resumeEditItems.lin_main_array.size()>0)){
                            for(LinearLayout lin_main : resumeEditItems.lin_main_array)
                                lin_main.setVisibility(isNotPhysicalBoolean ?   View.VISIBLE : View.GONE);
                        }
                    }

                    // value is still empty here until identity_status has been passed, or when its
                    // value is empty.
                    if(resumeEditItems.title_s != null && resumeEditItems.title_s.contains("新增身障項目") && value.equals("")) {
                        isTitle = true;
                        if(resumeEditItems.lin_main != null)
                            resumeEditItems.lin_main.setVisibility(View.GONE);
                        if(resumeEditItems.line != null)
                            resumeEditItems.line.setVisibility(View.GONE);
                        if ((resumeEditItems.lin_main_array != null && resumeEditItems.lin_main_array.size() > 0)) {
                            for (LinearLayout lin_main : resumeEditItems.lin_main_array)
                                lin_main.setVisibility(View.GONE);
                        }
                    }
                    if(resumeEditItems.field_name != null && resumeEditItems.field_name.equals("identity_status") ){
                        isTitle = true;
                        value = resumeEditItems.value;
                        if(resumeEditItems.value.contains("6")){
                            isNotPhysicalBoolean = true;
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }


    /**
     * Puts the last inline editor back into text mode and forgets it, so a second call does
     * nothing.
     */
    private void editCheck(){
        if(lin_input_onClick != null){
            lin_input_onClick.setVisibility(View.GONE);
            lin_text_onClick.setVisibility(View.VISIBLE);
            lin_input_onClick = null;
            lin_text_onClick = null;

        }

    }

    /**
     * Runs on every keystroke: shows the text on the label, stores value and text, then asks the
     * listener to recheck required fields.
     */
    private void view_text_change(String value , String text, ResumeEditItems items){
        items.txtv_text.setText(text);

        items.value = value;
        items.text = text;
        if(mIntentOnClickListener != null) {
            mIntentOnClickListener.onChkMustFillBtn();
        }
    }
    /**
     * Job keywords sent with the job description request.
     */
    private String job_str;
    /**
     * Applies a returned screen result to every entry whose field_name matches the extra
     * "field_name", updating its label, value and text. data must be non-null and carry extras.
     * requestCode and resultCode are not checked here. An industry result is also kept as job_str.
     */
    public void view_text_change_onActivityResult(int requestCode,int resultCode,Intent data){

        Bundle bundle = data.getExtras();

        for(ResumeEditItems sub : arrayList){


            if(sub.field_name != null && sub.field_name.equals(bundle.getString("field_name"))){
                if(sub.field_name.equals("industry")){
                    setJob_str(bundle.getString("value"));
                }
                sub.txtv_text.setText(bundle.getString("text"));
                sub.value = bundle.getString("value");
                sub.text = bundle.getString("text");
            }

        }
        if(mIntentOnClickListener != null) {
            mIntentOnClickListener.onChkMustFillBtn();
        }
    }

    /**
     * Swaps the row from ininBase to its multi-line editor and hides the divider.
     */
    private void textarea(){
        lin_text.setVisibility(View.GONE);
        LinearLayout lin_textarea = (LinearLayout) view.findViewById(R.id.lin_textarea);
        lin_textarea.setVisibility(View.VISIBLE);
        EditText edit_textarea = (EditText) view.findViewById(R.id.edit_textarea);
        view.findViewById(R.id.line).setVisibility(View.GONE);
        // A textarea is filled from value, not text. The first one takes focus and toggles the
        // keyboard while the screen is being built.
        edit_textarea.setText(items.value);

        items.edit_input = edit_textarea;
        if(!textareaFocused){
            textareaFocused = true;
            items.edit_input.requestFocus();
            imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The listeners are attached after the initial text, so filling the field does not trigger
        // the watcher.
        edit_textarea.addTextChangedListener(mTextWatcher(items));
        edit_textarea.setOnFocusChangeListener(onFocusChangeListener(items));
    }
    /**
     * INVISIBLE keeps the edit icon's space, so read-only rows stay aligned with editable ones.
     */
    private void none(){
        img_edit.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the avatar row; the new-registration or push layout is used when either flag is set.
     * A non-empty text is loaded as the photo URL, circle-cropped at 438 by 546 times getResize;
     * an empty one shows the default avatar.
     */
    private void photo() {
        if(!isNewReg && !is_push) {
            view = layoutInflater.inflate(R.layout.item_resume_edit_avatar, null);
        }else{
            view = layoutInflater.inflate(R.layout.item_resume_edit_avatar_newreg, null);
        }

        ImageView iamge_selector = (ImageView) view.findViewById(R.id.img_photo_edit);
        profile_image = (CircleImageView) view.findViewById(R.id.profile_image);

        if(items.text != null && !items.text.equals("")){

            Picasso.get()
                    .load(items.text)
                    .transform(new CircleTransform())
                    .error(R.drawable.ic_photo_error)
                    .placeholder(R.drawable.ic_photo_loading)
                    .resize((int) (438 * ((AppPublic)mContext).getResize()),(int)(546 * ((AppPublic)mContext).getResize()))
                    .into(profile_image);
        }else{
            profile_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_default_resume_acatar2));
        }

        // Kept on the entry as well as in profile_image; both the edit icon and the photo open the
        // upload dialog.
        items.img_avatar = profile_image;
        /**
         * 監聽器
         */
        iamge_selector.setOnClickListener(onClickListener(items));
        profile_image.setOnClickListener(onClickListener(items));
        mainLayout.addView(view);
    }


    /**
     * Builds its own row with text, edit field, must-fill label and status button. Tapping the
     * input area edits inline; the button and its container go to onIntentClick.
     */
    private void verify_input(){
        view = layoutInflater.inflate(R.layout.item_resume_edit_input_verift, null);

        txtv_title = (TextView) view.findViewById(R.id.txtv_title);
        txtv_title.setText(items.title);

        txtv_text = (TextView) view.findViewById(R.id.txtv_text);
        txtv_text.setText(items.text);

        items.txtv_text = txtv_text;

        lin_view_input = (LinearLayout) view.findViewById(R.id.lin_input);
        lin_view_input.setOnClickListener(onClickListener(items));

        lin_view_btn = (LinearLayout) view.findViewById(R.id.lin_btn);
        lin_view_btn.setOnClickListener(onIntentClickListener(items));

        EditText edit_input = (EditText) view.findViewById(R.id.edit_input);
        edit_input.setText(items.text);

        items.edit_input = edit_input;
        items.txtv_title = txtv_title;
        txtv_must_fill = (TextView) view.findViewById(R.id.txtv_must_fill);
        items.txtv_must_fill = txtv_must_fill;

        final Button btn_go_next_page = (Button) view.findViewById(R.id.btn_go_next_page);
        items.btn_go_next_page = btn_go_next_page;
        btn_go_next_page.setOnClickListener(onIntentClickListener(items));

        edit_input.addTextChangedListener(mTextWatcher(items));
        edit_input.setOnFocusChangeListener(onFocusChangeListener(items));

        TextView txtv_tips = (TextView) view.findViewById(R.id.txtv_tips);
        txtv_tips.setText(items.field_tips);

        // Must run after btn_go_next_page is stored on the entry, because it sets that button's
        // initial label.
        verifyTextChacnge(items);

        // A ceil_phone field gets a numeric keyboard and, just below, a limit of 10 characters; an
        // email field gets an email keyboard.
        if(items.field_name.equals("ceil_phone")){
            edit_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if(items.field_name.equals("email")){
            edit_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if(items.field_name.equals("ceil_phone")) {
            try {
                // setFilters replaces any filters already on the field.
                edit_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } catch (Exception e) {
            }
        }

        // Single line with a Done action, and no full-screen extract editor in landscape.
        edit_input.setSingleLine(true);
        edit_input.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        mainLayout.addView(view);
    }

    /**
     * Sets the initial button label from menu_option[0] under the key menu_default. Keys "1", "2"
     * and "3" get the same colours as the watcher; any other key keeps the layout colour.
     */
    private void verifyTextChacnge(ResumeEditItems items){
        JSONObject subJob = items.menu_option.optJSONObject(0);

        items.btn_go_next_page.setText(subJob.optJSONObject(items.menu_default).optString("title"));

        if(items.menu_default.equals("1")){
            items.btn_go_next_page.setTextColor(mContext.getResources().getColor(R.color.text_blue_twilight));
        }else if(items.menu_default.equals("2")){
            items.btn_go_next_page.setTextColor(mContext.getResources().getColor(R.color.text_orange_pinkish));
        }else if(items.menu_default.equals("3")){
            items.btn_go_next_page.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
        }
    }

    /**
     * May be null. Most calls check for it, but the intent click listener calls it directly, so it
     * must be set before those buttons are tapped.
     */
    private IntentOnClickListener mIntentOnClickListener;

    /**
     * Button地方 跳頁用
     * @param mIntentOnClickListener
     */
    public void setmIntentOnClickListener(IntentOnClickListener mIntentOnClickListener) {
        this.mIntentOnClickListener = mIntentOnClickListener;
    }
    /**
     * Button地方 跳頁用
     * @param items
     * @return
     */
    private View.OnClickListener onIntentClickListener(final ResumeEditItems items) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntentOnClickListener.onIntentClick(items);
            }
        };
    }


    /**
     * Clears only the container; posList, lin_mainList and the widgets stored on entries keep
     * their references.
     */
    public void RemoveAllViews(){
        mainLayout.removeAllViews();
    }



    /**
     * Returns false for null data. For each entry of data with must_fill "1" that is not a "view"
     * field, an empty or null value turns the title orange, shows the must-fill label and makes
     * the result false; a filled value restores gray. End dates hidden by education_status "3" or
     * still_there "1" are skipped, using this form's posList and arrayList. For example, with two
     * required fields and one empty, it returns false and marks one row.
     */
    public boolean chkMustFill(ResumeEditData data) {
        if(data == null)
            return false;
        boolean mustCheck = true;
        for(ResumeEditItems sub : data.getResumeEditItemList()){
            if (sub.must_fill != null && sub.must_fill.equals("1")&&!sub.field_type.equals("view")) {

                if (sub.field_name != null && sub.field_name.equals("during_end") && posList.get("education_status") != null && arrayList.get(posList.get("education_status")) != null && arrayList.get(posList.get("education_status")).value.equals("3")) {
                    continue;
                }

                if (sub.field_name != null && sub.field_name.equals("job_period_end") && posList.get("still_there") != null  && arrayList.get(posList.get("still_there")) != null && arrayList.get(posList.get("still_there")).value.equals("1")) {
                    continue;
                }

                if (sub.value == null || sub.value.equals("")) {
                    sub.txtv_title.setTextColor(mContext.getResources().getColor(R.color.text_orange_pinkish));
                    sub.txtv_must_fill.setVisibility(View.VISIBLE);
                    mustCheck = false;
                } else {
                    try{
                        sub.txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
                        sub.txtv_must_fill.setVisibility(View.GONE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return mustCheck;
    }

    /**
     * Read when the job description is requested from the extra link.
     */
    public void setJob_str(String job_str) {
        this.job_str = job_str;
    }

    private void initExtras() {
    }
}
