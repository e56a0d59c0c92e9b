/*
 * Activity that shows a flat checklist of part-time job categories read from a JSON file, with a
 * stored preference as fallback, and lets the user tick up to maxSel of them. onCreate calls init,
 * which reads the launching extras, seeds the selection from preferences "selected"/"jobs" and
 * "jobNames", and calls getList and genListView to build the rows. Each tap goes through
 * multiSelChk, which edits the parallel tmpSelected/tmpSelected_n lists and selCount. saveSelected
 * then writes them back to preferences and re-syncs the adapter. The confirm button, the back key
 * and the menu switch hand that stored selection, with the forwarded filter maps, to the next
 * screen or to the resume temp values.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySimpleAdapter;
import tw.com.ixralor.utils.ViewHolder;

public class PartJob_milti extends AppPublic {

    /**
     * A "maxsel" extra of 0 falls back to 5, and a value of 1 switches to single-pick mode, where
     * the first tap stores the choice and finishes.
     */
    private int maxSel = 5;
    /**
     * Read through getJson in init. If that returns an empty string, the
     * "search"/"parttime_joblist" preference is used instead.
     */
    private String fileName = "parttimeJob.json";
    /**
     * Taken from the extras and handed back unchanged: to the advanced menu, to the
     * tmp_new_x/tmp_new_y preferences in single-pick mode, and to saveResumeTmp on confirm.
     */
    private int x, y;
    private String part;

    /**
     * Parallel arrays indexed by list row, filled in getList after sorting: iKeys[i] holds a row's
     * id and iValues[i] its display name.
     */
    private String[] iKeys, iValues;

    // 取得單鍵選項物件
    private MyBaseAdapter myBaseAdap;
    private MySimpleAdapter myAdap;
    private ListView listV;
    /**
     * Filter maps that are only carried through: init creates them empty and replaces one only
     * when the extra of the same name is non-null, so each is a non-null map when put into the
     * outgoing bundles.
     */
    private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02, whereMaptree_01_03;
    private HashMap<String, String> whereMaptree_02_01, whereMaptree_02_02, whereMaptree_03_01, whereMaptree_03_02;
    private HashMap<String, String> whereLoc_01, whereLoc_02;

    private String searchType;
    /**
     * Selection as it was when this screen opened. goBack writes these back into preferences,
     * which discards the ticks made here, unless jobs_ is "0", in which case the stored selection
     * is emptied.
     */
    private String jobs, jobNames;
    private String keyType;
    private String title;
    private String sel_code, sel_name;
    private String jobs_;

    // 操作選單鍵所需之物件及變數

    private int level = 1;
    private TextView txtv_selTitle;
    /**
     * One map per row, with keys "id" (the JSON key) and "name" (its "title"). The adapter binds
     * "name" to the row text.
     */
    private List<Map<String, String>> items = new ArrayList<>();
    private ImageView pt_job_list_icon;
    private LinearLayout pt_job_menu;
    private TextView pt_job_list;
    /**
     * True while pt_job_menu is visible; each title touch flips it and swaps the arrow at the end
     * of the title text.
     */
    private boolean menu_status = false;
    private String json;
    /**
     * Current number of picked entries, compared against maxSel in multiSelChk and shown through
     * the "[X]" placeholder of the subtitle.
     */
    private int selCount=0;
    /**
     * Codes split on "/" from the stored selection, handed to the adapter as the initially checked
     * set. selected_n holds the matching names split on ",".
     */
    private String[] selected=null, selected_n=null;
    /**
     * Working selection, kept as two lists: codes joined with "/" and names joined with "," by
     * saveSelected. Removals go by value and drop the first equal entry.
     */
    private List<String> tmpSelected = new ArrayList<>(), tmpSelected_n = new ArrayList<>();
    private String subTitle = "";
    private Boolean is_parttime;
    private TextView easy_job_list;
    private LinearLayout clear;
    private TextView menu_click;
    private TextView normal_job_list;
    private String maptree_type;
    private String keyword;
    /**
     * Row id to row position. It lets a code be turned back into an adapter position, for example
     * to find a group's parent row whose id is the first seven characters plus "000".
     */
    private Map<String, Integer> itemChks = new HashMap<>();

    /**
     * Refreshed from the extras in onResume and sent as "keyword" to Parttime. The field keyword,
     * set in init, is what the advanced-menu switch forwards.
     */
    private String keyWord;
    /**
     * Set to the "isResume" extra when present. "true" makes confirm and back return to the resume
     * flow instead of opening Parttime.
     */
    private String isResume ="false";
    
    LinearLayout layout;
    Dialog dialog,dialog_ibon;
    private LinearLayout follow_me_l;
    private ImageView follow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_job_sel_multi, getIntent());
		init();
		follow_me_l = (LinearLayout) findViewById(R.id.follow_me_l);
		// The overlay shows only while the "PartJob"/"isFollow" preference is empty. It is set to
		// "1" right after showing, so it appears once.
		if (getPreferencesString("PartJob", "isFollow").equals("")) {
			layout = (LinearLayout) LayoutInflater.from(PartJob_milti.this).inflate(
					R.layout.follow_parttime, null);
			dialog = new AlertDialog.Builder(PartJob_milti.this)
					.create();
			// A tap anywhere on the inflated layout closes the dialog, in addition to back or an
			// outside touch.
			layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			// Transparent, top-aligned window with zero offset, so the overlay layout sits at the
			// top of the screen over the activity.
			Window window = dialog.getWindow();
			window.setBackgroundDrawableResource(R.color.transparent);
			window.setWindowAnimations(R.style.Transparent); // 添加动画
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.gravity = Gravity.TOP; // 这里可以设置dialog显示的位置

			wl.x = 0; // x,y表示相对于原始位置的偏移.
			wl.y = 0;
			dialog.onWindowAttributesChanged(wl);

			follow = (ImageView) layout
					.findViewById(R.id.follow_me);

			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			dialog.getWindow().setContentView(layout);
			setPreferences("PartJob", "isFollow", "1");
		}
		
		
	}

    /**
     * Wires the views and listeners, reads the extras, loads the JSON and builds the list. The
     * clear-all handler calls it again to rebuild everything from the just-emptied preferences.
     */
    private void init() {
 		clear = (LinearLayout)findViewById(R.id.clear);
        myAdap = null;
        listV = (ListView) findViewById(R.id.list_Job);

        pt_job_list_icon = (ImageView)findViewById(R.id.pt_job_list_icon);
        pt_job_menu = (LinearLayout)findViewById(R.id.pt_job_menu);


        txtv_title.setText("簡易職務選單▼");
        // Logs an analytics event and toggles the menu panel. It returns false, so the touch is
        // not consumed.
        txtv_title.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MobclickAgent.onEvent(PartJob_milti.this, "Part_change");
                if(menu_status) {
                    menu_status = false;
                    pt_job_menu.setVisibility(View.GONE);
                    txtv_title.setText("簡易職務選單▼");
                }else{
                    menu_status = true;
                    pt_job_menu.setVisibility(View.VISIBLE);
                    txtv_title.setText("簡易職務選單▲");
                }
                return false;
            }
        });
        btn_to_login.setVisibility(View.VISIBLE);
        btn_to_login.setText(R.string.btn_accept);
        btn_to_login.setOnClickListener(btn_save);

        LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
        alreadySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreferences("selected", "jobs", "");
                setPreferences("selected", "jobNames", "");
                // selectedCount appends to these lists without clearing them, so they must be
                // emptied before init runs again or old entries would repeat.
                tmpSelected.clear();
                tmpSelected_n.clear();
                init();
            }
        });

            // Reset on every init. The extras read further down replace these only when present.
            whereMaptree_01_01 = new HashMap<>();
            whereMaptree_01_02 = new HashMap<>();
            whereMaptree_01_03 = new HashMap<>();
            whereMaptree_02_01 = new HashMap<>();
            whereMaptree_02_02 = new HashMap<>();
            whereMaptree_03_01 = new HashMap<>();
            whereMaptree_03_02 = new HashMap<>();
            whereLoc_01 = new HashMap<>();
            whereLoc_02 = new HashMap<>();


        pt_job_list = (TextView) findViewById(R.id.pt_job_list);
        pt_job_list.setText("切換為進階職務選單");

        // Opens the advanced job menu: the single-select screen when coming from the resume,
        // otherwise the multi-select one. All carried state is forwarded so that screen can return
        // with it.
        pt_job_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                Intent intent;
                if(isResume.equals("true")) {  // 從履歷表選單進來選職務的
                    // 單選職務
                    intent = new Intent(getCont(), JobSel_new_single.class);

                    bundle.putString("title", title);
                }else {                        //從search選單
                    // 多選職務
                    intent = new Intent(getCont(), JobSel_multi.class);
                }
                bundle.putInt("x", x);
                bundle.putInt("y", y);
                bundle.putInt("maxsel", maxSel);
                bundle.putString("jobs_", jobs_);
                bundle.putString("KEYTYPE", "job");
                bundle.putString("part", part);
                bundle.putInt("level", 1);
                bundle.putInt("rsType", 1);
                bundle.putString("sel_name", "");
                bundle.putString("jobs", jobs);
                bundle.putString("jobNames", jobNames);
                bundle.putString("searchType", "job");
                bundle.putBoolean("is_parttime", is_parttime);
                bundle.putString("maptree_type",maptree_type);
                bundle.putString("keyword",keyword);
                bundle.putSerializable("whereLoc_01", whereLoc_01);
                bundle.putSerializable("whereLoc_02", whereLoc_02);
                bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
                bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
                bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
                bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
                bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
                bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
                bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
                bundle.putString("isResume",isResume);
                bundle.putInt("BACK_ACT", getLayout());
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen is finished, so the advanced menu replaces it rather than stacking
                // on it.
                finish();
                pageChange(2);
            }
        });

        // Must run before getList, because genListView passes the `selected` array it fills to the
        // adapter as the pre-checked codes.
        selectedCount();
        subTitle = getResources().getString(R.string.txtv_job_type_sel);
        txtv_selTitle = (TextView)findViewById(R.id.txtv_selTitle);

        // 讀取中...
        showLoading(getCont(), R.string.alt_loading);
        // 取得參數
        Bundle getBundle = getIntent().getExtras();

        // Without extras, no JSON is read and no list is built; only the loading indicator is
        // closed.
        if (getBundle != null) {
            searchType = getBundle.getString("searchType");
            keyType = getBundle.getString("KEYTYPE");
            level = getBundle.getInt("level");
            sel_code = getBundle.getString("target");

            is_parttime = getBundle.getBoolean("is_parttime");
            maptree_type = getBundle.getString("maptree_type");
            keyword = getBundle.getString("keyword");
            jobs_ = getBundle.getString("jobs_");

            x = getBundle.getInt("x");
            y = getBundle.getInt("y");

            part = getBundle.getString("part");


            try {
                maxSel = getBundle.getInt("maxsel");
                if(maxSel==0){
                    maxSel = 5;
                }
            }catch(NumberFormatException ex){
                maxSel = 5;
            }
            // Only overwritten when the extra exists, so isResume keeps "false" and title keeps
            // its prior value otherwise.
            if (getBundle.getString("isResume") != null) {
                isResume = getBundle.getString("isResume");
            }
            if (getBundle.getString("title") != null) {
                title = getBundle.getString("title");
            }
            jobs = getBundle.getString("jobs");
            jobNames = getBundle.getString("jobNames");

            if(getBundle.getSerializable("whereMaptree_01_01") != null){
                whereMaptree_01_01 = (HashMap<String, String>)getBundle.getSerializable("whereMaptree_01_01");
            }
            if(getBundle.getSerializable("whereMaptree_01_02") != null){
                whereMaptree_01_02 = (HashMap<String, String>)getBundle.getSerializable("whereMaptree_01_02");
            }
            if(getBundle.getSerializable("whereMaptree_01_03") != null){
                whereMaptree_01_03 = (HashMap<String, String>)getBundle.getSerializable("whereMaptree_01_03");
            }
            if(getBundle.getSerializable("whereMaptree_02_01") != null){
                whereMaptree_02_01 = (HashMap<String, String>)getBundle.getSerializable("whereMaptree_02_01");
            }
            if(getBundle.getSerializable("whereMaptree_02_02") != null){
                whereMaptree_02_02 = (HashMap<String, String>)getBundle.getSerializable("whereMaptree_02_02");
            }
            if(getBundle.getSerializable("whereMaptree_03_01") != null){
                whereMaptree_03_01 = (HashMap<String, String>)getBundle.getSerializable("whereMaptree_03_01");
            }
            if(getBundle.getSerializable("whereMaptree_03_02") != null){
                whereMaptree_03_02 = (HashMap<String, String>)getBundle.getSerializable("whereMaptree_03_02");
            }
            if(getBundle.getSerializable("whereLoc_01") != null){
                whereLoc_01 = (HashMap<String, String>)getBundle.getSerializable("whereLoc_01");
            }
            if(getBundle.getSerializable("whereLoc_02") != null){
                whereLoc_02 = (HashMap<String, String>)getBundle.getSerializable("whereLoc_02");
            }

            // Falls back to the stored list when the file content comes back as an empty string.
            json = getJson(fileName);
            if(json.equals("")){
                json = getPreferencesString("search", "parttime_joblist");
            }

            getList(keyType);
        }else{
            sel_code = "";
            sel_name = "";
            closeLoading();
        }

        subTitleReplace();
    }

    /**
     * Rebuilds the working selection from preferences. The empty check is needed because
     * "".split("/") yields one empty element. For example, jobs "A/B" with jobNames "X" gives
     * tmpSelected [A, B], tmpSelected_n [X, ""] and selCount 2.
     */
    private void selectedCount() {
        // 先取出已選名稱
        String tmpJobs = this.getPreferencesString("selected", "jobs");
        String tmpJobNames = this.getPreferencesString("selected", "jobNames");
        selected = tmpJobs.split("/");

        if(!"".equals(tmpJobs)) {
            selCount = selected.length;
            selected_n = tmpJobNames.split(",");
            for (int i = 0; i < selCount; i++) {
                tmpSelected.add(selected[i]);
                // When there are fewer names than codes, an empty name is added so both lists keep
                // the same length.
                try{
                    tmpSelected_n.add(selected_n[i]);
                }catch(Exception e){
                    tmpSelected_n.add("");
                }
            }
        }else{
            selCount = 0;
        }
    }

    /**
     * In single-pick mode, hides the clear row and builds the header from title without its
     * full-width colon. Otherwise it fills "[X]" in the subtitle with selCount, so a count of 3
     * puts "3" in place of "[X]".
     */
    private void subTitleReplace() {
        if(maxSel==1){
            clear.setVisibility(View.GONE);
            txtv_selTitle.setText("請選擇"+title.replace("：",""));
        }else{
            String txt = subTitle.replace("[X]", String.valueOf(selCount));
            txtv_selTitle.setText(txt);
        }
    }

    private void getList(String keyType) {
        String subKey;
        if(level==2){
            subKey = "sub_" + keyType;
        }
        items.clear();

        // Either way the back button goes through goBack, the same path as the hardware back key.
        if(level!=2){
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
        }else{
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
        }

        String tmpStr = "";
        try {
            // Only the first element of the JSON array is read. Each of its keys becomes a row
            // whose name is that key's object "title". Any parse failure leaves items empty and
            // yields an empty list.
            JSONArray moduleArr = new JSONArray(json);
            JSONObject arrFirstObj = moduleArr.optJSONObject(0);
            String tmpVal;
            String keyVal;
            Iterator<?> iter = arrFirstObj.keys();
            JSONObject jObj = arrFirstObj.optJSONObject("name");
            while(iter.hasNext()){
                keyVal = iter.next().toString();
                tmpVal=arrFirstObj.optString(keyVal);

                tmpStr = arrFirstObj.optJSONObject(keyVal).optString("title");

                Map<String,String > item = new HashMap<>();

                item.put("id", keyVal);
                item.put("name", tmpStr);
                items.add(item);

            }

            // Rows are sorted before positions are assigned, so iKeys, iValues and itemChks follow
            // the displayed order.
            items = jsonSort(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        int idx = 0;
        Iterator<Map<String, String>> iter = items.iterator();
        int tmpCount = items.size();
        iKeys = new String[tmpCount];
        iValues = new String[tmpCount];

        Map<String,String> tmpItem;
        while(iter.hasNext()){
            tmpItem = iter.next();
            iKeys[idx] = tmpItem.get("id"); iValues[idx] = tmpItem.get("name");
            // Records each id's position after sorting. firstItemChk and selectAll use it to turn
            // codes into adapter positions.
            itemChks.put(tmpItem.get("id"), idx);
            idx++;
        }
        genListView(level);
    }

    //產生列表
    private void genListView(int listLevel) {
        // The adapter shows "name" in item_tv and starts from the `selected` codes. onSubItemSel
        // is the listener left attached, and the list is hidden during the adapter swap.
        closeLoading();
        // 設定顯示欄位
        int[] to = new int[] {R.id.item_tv};
        String[] from = new String[] {"name"};

        // 設定listener
        AdapterView.OnItemClickListener listSel = onItemSel;
        listV.setVisibility(View.GONE);
        listSel = onSubItemSel;

        myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi, from, to, selected);
        listV.setOnItemClickListener(listSel);
        listV.setAdapter(myBaseAdap);
        listV.setVisibility(View.VISIBLE);
    }

    // 自訂多選選單後呼叫之方法
    private void multiSelChk(View v, int position) {
        // The checkbox still shows the state from before this tap, so the new state isOpen is its
        // inverse, and that is stored for the row.
        boolean isOpen=false;
        if(((ViewHolder) v.getTag()).cb.isChecked()){
            isOpen=false;
        }else{
            isOpen=true;
        }

        myBaseAdap.isSelected.put(position, isOpen);

        String tVal = iKeys[position]; String tName = iValues[position];
        tName = tName.replaceAll("　", "");  // 移除全形空白
        // Single pick: the chosen code, name, x and y go to the "resumeMenu" temp preferences and
        // the screen closes, without touching the "selected" preferences.
        if(maxSel==1){
            setPreferences("resumeMenu", "tmp_new_val", ""+iKeys[position]);
            setPreferences("resumeMenu", "tmp_new_text", iValues[position]);
            setPreferences("resumeMenu", "tmp_new_x", ""+x);
            setPreferences("resumeMenu", "tmp_new_y", ""+y);
            finish();

            pageChange(20);
        }else{
            // Below the limit: a check appends the code and name and counts up. An uncheck removes
            // them and, for the child codes listed below, also drops the parent entry that shares
            // the first seven characters and ends in "000".
            if(selCount < maxSel){
                if(isOpen){
                    selCount++;
                    tmpSelected.add(tVal); tmpSelected_n.add(tName);
                }else{
                    tmpSelected.remove(tVal); tmpSelected_n.remove(tName);
                    if(tVal.equals("2022001010")){
                        tmpSelected.remove("2022001000");
                        tmpSelected_n.remove("行政總務");
                    }
                    if(tVal.equals("2025002001")){
                        tmpSelected.remove("2025002000");
                        tmpSelected_n.remove("門市經營");
                    }
                    if(tVal.equals("2025002002")){
                        tmpSelected.remove("2025002000");
                        tmpSelected_n.remove("門市經營");
                    }
                    if(tVal.equals("2025003007")){
                        tmpSelected.remove("2025003000");
                        tmpSelected_n.remove("業務銷售");
                    }
                    if(tVal.equals("2027003003")){
                        tmpSelected.remove("2027003000");
                        tmpSelected_n.remove("設計美術");
                    }
                    if(tVal.equals("2030002007")){
                        tmpSelected.remove("2030002000");
                        tmpSelected_n.remove("維修服務");
                    }
                    if(tVal.equals("2031001010")){
                        tmpSelected.remove("2031001000");
                        tmpSelected_n.remove("操作技術");
                    }
                    if(tVal.equals("2035002013")){
                        tmpSelected.remove("2035002000");
                        tmpSelected_n.remove("教育輔導");
                    }
                    if(tVal.equals("2037002005")){
                        tmpSelected.remove("2037002000");
                        tmpSelected_n.remove("醫療保健");
                    }
                    if(tVal.equals("2040001001")){
                        tmpSelected.remove("2040001000");
                        tmpSelected_n.remove("餐飲相關");
                    }
                    if(tVal.equals("2040003009")){
                        tmpSelected.remove("2040003000");
                        tmpSelected_n.remove("美容美髮");
                    }
                    if(tVal.equals("2041001001")){
                        tmpSelected.remove("2041001000");
                        tmpSelected_n.remove("其它職類");
                    }
                    if(tVal.equals("2041001006")){
                        tmpSelected.remove("2041001000");
                        tmpSelected_n.remove("其它職類");
                    }
                    if(tVal.equals("2041001007")){
                        tmpSelected.remove("2041001000");
                        tmpSelected_n.remove("其它職類");
                    }
                    if(tVal.equals("2041001008")){
                        tmpSelected.remove("2041001000");
                        tmpSelected_n.remove("其它職類");
                    }

                    // When the group's parent row is checked, selectAll clears the whole group and
                    // adjusts selCount itself, so the single decrement happens only otherwise.
                    if(!firstItemChk(tVal, tName)){
                        selCount--;
                    }
                }
            }else{    // 已達選擇上限
                // At the limit, new checks are refused with a toast, but unchecking still removes
                // the entry and lowers the count.
                if(isOpen){
                    showToast("最多只能選"+maxSel+"項");
                }else{
                    tmpSelected.remove(tVal); tmpSelected_n.remove(tName);
                    selCount--;
                }
            }
            // After every multi-select change, the header is refreshed, the lists are stored, the
            // adapter is re-synced from preferences and the rows are redrawn.
            subTitleReplace();
            saveSelected();
            myBaseAdap.notifyDataSetChanged();
        }
    }

    /**
     * Builds the parent id from the first seven characters plus "000", so "2025002001" gives
     * "2025002000", and checks whether that row is ticked. If so, it clears the group. A missing
     * parent row or a shorter code ends in the catch, which returns false.
     */
    private boolean firstItemChk(String tVal, String tName) {
        boolean allSelected = false;
        try{
            int tStr = itemChks.get(tVal.substring(0,7)+"000");
            allSelected = myBaseAdap.isSelected.get(tStr);

            if (allSelected) {
                selectAll(tVal, tName, false);
            }
        }catch(Exception e){}
        return allSelected;
    }

    /**
     * Finds every row whose id shares tVal's first seven characters, removes each from the working
     * lists, sets its checked state to allSelected and counts how many were checked. firstItemChk
     * is its only caller and passes false.
     */
    private void selectAll(String tVal, String tName, boolean allSelected){
        StringBuilder removeItem = new StringBuilder();
        int unSelCount = 0;

        // Stored as a string, and selectedReSet sets it back to "false" after each save.
        setPreferences("parttime", "isSelAll", ""+allSelected);
        String isSelAll = getPreferencesString("parttime", "isSelAll");

        Iterator<String> iterChks = itemChks.keySet().iterator();
        while (iterChks.hasNext()) {
            String chkItem = iterChks.next();
           if(chkItem.substring(0,7).equals(tVal.substring(0,7))){
               removeItem.append(chkItem);
               removeItem.append(",");
           }
        }
        // tVal comes from iKeys and therefore matches its own prefix, so at least one id and a
        // trailing comma are present to strip.
        removeItem = removeItem.replace(removeItem.lastIndexOf(","), removeItem.lastIndexOf(",") + 1, "");
        String[] tVals = removeItem.toString().split(",");
        // Sorting puts the group's ids in code order before they are processed.
        Arrays.sort(tVals);
        for (String tmpVals: tVals){
            String tName_2 = iValues[itemChks.get(tmpVals)];
            tName_2 = tName_2.replaceAll("　", "");  // 移除全形空白
            tmpSelected.remove(tmpVals); tmpSelected_n.remove(tName_2);
            boolean unIsSelected= myBaseAdap.isSelected.get(itemChks.get(tmpVals));
            if(unIsSelected){
                unSelCount ++;
            }
            myBaseAdap.isSelected.put(itemChks.get(tmpVals), allSelected);
        }
        // For true: selCount gains one for tVal and loses the group's checked rows minus one. For
        // example, 4 with three checked rows becomes 5 - 2 = 3. For false: tVal is removed and the
        // count drops by one without going below zero.
        if(allSelected){
            tmpSelected.add(tVal); tmpSelected_n.add(tName);
            selCount++;
            unSelCount--;
            selCount = selCount - unSelCount;
        }else{
            tmpSelected.remove(tVal); tmpSelected_n.remove(tName);
            if((selCount - 1) >= 0){
                selCount--;
            }
        }
    }

    //儲存並存在preference
    private void saveSelected() {
        // Joins codes with "/" and names with ",", so [A, B] becomes "A/B", and stores an empty
        // string for an empty list. selectedReSet then feeds the stored codes back to the adapter.
        String tVals, tNames;
        if(tmpSelected.size()>0){
            tVals = this.implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
        }else{
            tVals = "";
        }
        if(tmpSelected_n.size()>0){
            tNames = this.implode(tmpSelected_n.toArray(new String[tmpSelected_n.size()]), ",");
        }else{
            tNames = "";
        }

        setPreferences("selected", "jobs", tVals);
        setPreferences("selected", "jobNames", tNames);
        selectedReSet();
    }

    // 按確定
    private View.OnClickListener btn_save = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Resume flow: the stored codes are re-joined with "," and the names with "、", then
            // passed with x, y and part to saveResumeTmp. Otherwise Parttime opens with the codes,
            // names and forwarded filters, with search_up set to true.
            if (isResume.equals("true")) {
                String jobs = getPreferencesString("selected", "jobs");
                String jobNames = getPreferencesString("selected", "jobNames");
                jobs = jobs.replace("/", ",");
                jobNames = jobNames.replace(",", "、");
                saveResumeTmp(x, y, part, jobs, jobNames);
                finish();

                pageChange(20);
            } else {
                Intent intent = new Intent(getCont(), Parttime.class);
                Bundle bundle = new Bundle();
                bundle.putString("ptJob", getPreferencesString("selected", "jobs"));
                bundle.putString("ptJobNames", getPreferencesString("selected", "jobNames"));

                bundle.putBoolean("search_up", true);
                bundle.putSerializable("whereLoc_01", whereLoc_01);
                bundle.putSerializable("whereLoc_02", whereLoc_02);
                bundle.putString("maptree_type", maptree_type);
                bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
                bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
                bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
                bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
                bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
                bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
                bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
                bundle.putString("keyword", keyWord);
                bundle.putString("ptJob", getPreferencesString("selected", "jobs"));
                bundle.putString("ptJobNames", getPreferencesString("selected", "jobNames"));
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                pageChange(20);
            }
        }
    };


    /**
     * Back path for both the toolbar button and the hardware key. The resume flow just closes.
     * Otherwise the selection from before this screen is restored and Parttime reopens with the
     * forwarded filters.
     */
    private void goBack(){
        if(isResume.equals("true")) {
            finish();

            pageChange(20);
        }else{
            if(jobs_.equals("0")){
                setPreferences("selected", "jobs", "");
                setPreferences("selected", "jobNames", "");
            }else{
                setPreferences("selected", "jobs", jobs);
                setPreferences("selected", "jobNames", jobNames);
            }
            Intent intent = new Intent(getCont(), Parttime.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("search_up", true);
            bundle.putSerializable("whereLoc_01", whereLoc_01);
            bundle.putSerializable("whereLoc_02", whereLoc_02);
            bundle.putString("keyword",keyWord);
            bundle.putString("maptree_type", maptree_type);
            bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
            bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
            bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
            bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
            bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
            bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
            bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

            intent.putExtras(bundle);
            startActivity(intent);
            finish();

            pageChange(20);
        }
    }


    //清單點選
    private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
        // Toggles the tapped row through multiSelChk.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            multiSelChk(view, position);
        }
    };

    //多選清單
    private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
        // Same toggle as onItemSel, followed by a reset of the adapter's totalKey and
        // totalSelected fields.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            multiSelChk(view, position);
            myBaseAdap.totalKey = "";
            myBaseAdap.totalSelected = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through goBack and is consumed, so the default finish never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 設定已選內容
    private void selectedReSet() {
        // Reads from preferences, not from the working lists, so the adapter's checks match
        // exactly what saveSelected stored. An empty value gives a single empty code.
        String selectedStr = getPreferencesString("selected", "jobs");
        selected = selectedStr.split("/");

        myBaseAdap.setSelected(selected);
        setPreferences("parttime", "isSelAll", "false");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The launching intent may carry no extras, in which case keyWord is null.
        Bundle getBundle = getIntent().getExtras();
        keyWord = getBundle != null ? getBundle.getString("keyword") : null;
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Builds a bundle holding keyWord that is not passed anywhere.
        Bundle bundle = new Bundle();
        bundle.putString("keyword",keyWord);
    }
}
