/*
 * Shows the signed-in member's list of match mails and lets the user open one entry or select
 * several and delete them. onCreate checks the connection and login, then getJobMatchList posts to
 * the server on a worker thread and signals handleMessage, which turns the response's reData into
 * sorted row maps and binds them through MyBaseAdapterMatch. Row touches either open
 * SearchResultPartMatch or, in selection mode, toggle an id in multi_sel and isSelected, which
 * both the adapter and the delete flow read. Deletion runs getAction on a worker thread and then
 * handlerGetAction, which on success clears the selection and reloads the whole list. Failures go
 * to noHandler for a retry dialog or to handler for relogin or a warning toast.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;

/**
 * 配對信件匣
 */
public class JobMatch extends AppPublic {
    private String ids = "";// 批次刪除的folder的id
    /**
     * Ids already opened, joined with no separator and seeded from the saved "jobMatch" history;
     * lookups use indexOf, so it is a substring test, not an exact id match.
     */
    private String history = "";
    private HashMap<String, String> history_ = new HashMap<String, String>();
    /**
     * Taken from the response's "total" field and shown in the subtitle; it is not counted from
     * the rows in reData.
     */
    private int totalRows = 0;
    /**
     * Shared by the delete buttons and the cancel button of the selection header; the delete cases
     * fall through to one confirm-and-delete path.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            switch (v.getId()) {
                // 批次刪除
                case R.id.imgbtn_del:
                case R.id.btn_del:
                case R.id.btn_single_del: {
                    // Loading is shown before the dialog, so cancel must close it; on confirm it
                    // stays up until handlerGetAction closes it.
                    showLoading(getCont(), R.string.alt_loading);
                    DialogUtils.showDialog_two(JobMatch.this, "刪除配對信件",
                            "提醒您，刪除後將不會再收到這些條件的配對報，您確定要刪除嗎？",
                            "取消", "確定刪除", new DialogUtils.DialogListener() {
                                @Override
                                public void ok() {
                                    // The delete request runs off the main thread; getAction
                                    // reports back through handlerGetAction, which runs on the
                                    // main thread.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            getAction();
                                        }
                                    }.start();
                                }

                                @Override
                                public void cancel() {
                                    closeLoading();
                                }
                            });
                    break;
                        }

                // 批次刪除取消
                case R.id.imgbtn_cancel: {
                        // Leaves selection mode: only ids in multi_sel are reset in isSelected
                        // before multi_sel is cleared, so both maps agree again, and the notify
                        // rebinds rows so their checkboxes and backgrounds revert.
                        setStatusBar(0);
                        linear_header_del.setVisibility(View.GONE);
                        for (String selKey : multi_sel.keySet()) {
                            isSelected.put(selKey, false);
                        }
                        multi_sel.clear();
                        isBm_open = false;
                        adap.notifyDataSetChanged();
                    break;
                        }
                }
        }
    };
    String action_type;
    MyBaseAdapterMatch adap;
    Long start, end;
    /**
     * Row maps built by handleMessage; the adapter holds this same list, so removing from or
     * clearing it changes what the list view shows after a notify.
     */
    List<Map<String, String>> items;
    /**
     * Response of the delete request; set back to null at the start of each getAction so an old
     * response is not reused.
     */
    JSONObject jsonObject;
    /**
     * Response of the list request, written on a worker thread and read by handleMessage only
     * after the worker sends its message.
     */
    JSONObject jsonObject_match;
    /**
     * Layout id of the page that opened this one, read from the "BACK_ACT" extra; it decides
     * whether back simply finishes or opens Index first.
     */
    private int back_act;//來源頁面
    private TextView subTxtv;
    private LinearLayout lin_bottom_menu, text_no_data;
    private Button btn_folder_j, btn_del;
    private Drawable btn_star_g, btn_del_g;
    /**
     * Parallel arrays of row id and "list" text in sorted row order, rebuilt on each successful
     * load.
     */
    private String[] iKeys, iValues;
    /**
     * True when the response reports noData; then no rows are built and the empty view is shown
     * instead of the list.
     */
    private boolean isNoData;
    private  ListView jobMatchList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_job_match, getIntent());

        subTxtv = (TextView) findViewById(R.id.subTxtv);

        // 底部功能列
        int padding = dip2px(getCont(), -120), padding2=dip2px(getCont(), 120);
        // Bottom menu setup: the star icon is scaled down, and a negative drawable padding with a
        // matching positive left padding moves the icon and text together toward the right.
        lin_bottom_menu = (LinearLayout) findViewById(R.id.lin_bottom_menu);
        btn_folder_j = (Button) findViewById(R.id.btn_folder_j);
        // setCompoundDrawables draws with the drawable's bounds, so the bounds are set by hand; a
        // 39px minimum width becomes (int)(39/1.3) = 30.
        btn_star_g = getResources().getDrawable(R.drawable.icon_star_s_off);
        btn_star_g.setBounds(0, 0, (int) (btn_star_g.getMinimumWidth()/1.3), (int) (btn_star_g.getMinimumHeight()/1.3));
        btn_folder_j.setCompoundDrawables(btn_star_g, null, null, null);
        btn_folder_j.setCompoundDrawablePadding(padding);
        btn_folder_j.setPadding(padding2, 0, 0, 0);

        btn_del=(Button)findViewById(R.id.btn_del);
        btn_del_g = getResources().getDrawable(R.drawable.del_collect);

        // 功能列監聽
        imgbtn_cancel.setOnClickListener(btnClickListener);
        btn_single_del.setOnClickListener(btnClickListener);

        // Restores the ids of opened entries so rows already viewed are found by the indexOf check
        // in the row listener.
        if (!getHistory("jobMatch").equals("")) {
            history = getHistory("jobMatch");
        }

        // 以哪一個分頁為角色進入，以選擇返回鍵是否為主選單
        Bundle extras = getIntent().getExtras();
        // Without extras back_act stays 0, which never matches a layout resource id, so back then
        // opens Index.
        if (extras != null) {
            back_act = extras.getInt("BACK_ACT");
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opened from Index, which is still below this page, so finishing is enough; from
                // any other page Index is started first so back still lands on it.
                if (back_act == R.layout.act_index) {
                    JobMatch.this.finish();
                    pageChange(1);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getCont(), Index.class);
                    startActivity(intent);
                    JobMatch.this.finish();
                    pageChange(1);
                }
            }
        });



        // Nothing is loaded when there is no connection; the list view and loading screen are only
        // set up on the logged-in path.
        if (chkConnection(true)) {
            if (chkLogin()) {
                showLoading(JobMatch.this, "", "載入中...");
                // Looked up only here; handleMessage and handler use it, so they rely on this
                // branch having run.
                jobMatchList = (ListView) findViewById(R.id.jobMatchList);
                // The worker writes jsonObject_match and then sends message 0, so handleMessage on
                // the main thread sees the finished response.
                mainThread = new Thread() {
                    public void run() {
                        getJobMatchList();
                        handleMessage.sendEmptyMessage(0);
                    };
                };
                mainThread.start();
            } else {
                // Not logged in: relogin is started with this page's layout id so the flow can
                // return here, and this instance closes.
                reLogin(R.layout.act_job_match);
                finish();
            }
        }
    }//end onCreate()

    // 讀取匹配信件清單
    public void getJobMatchList() {
        start = System.currentTimeMillis();
        // Request for the match list; flag "2" is also sent with the delete request.
        HashMap<String, String> postData = new HashMap<String, String>();
        postData.put("module", "jobSearch");
        postData.put("action", "getMatchList");
        postData.put("flag", "2");
        // Credentials come from the "loginData" preferences and default to empty strings when
        // absent.
        SharedPreferences sp = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        postData.put("mid", sp.getString("mid", ""));
        postData.put("chkKey", sp.getString("chkKey", ""));
        // Blocking call on the worker thread; a null result is handled by handleMessage as a
        // failure and leads to the retry dialog.
        jsonObject_match = ok_http(postData);
    }

    // 批次刪除
    private void getAction() {
        // Reset first so that, when the connection check fails, handlerGetAction sees null and
        // only closes the loading screen.
        jsonObject = null;
        if (chkConnection(true)) {
            String selVals = "";
            // Joins the selected ids with a trailing comma, e.g. ids "12" and "15" give "12,15,"
            // or "15,12," since HashMap key order is not fixed.
            Iterator<String> it = multi_sel.keySet().iterator();
            while (it.hasNext()) {
                selVals += it.next() + ",";
            }

            HashMap<String, String> postData = new HashMap<String, String>();
            postData.put("module", "jobSearch");
            postData.put("action", "delMatch");
            postData.put("isApp", "true");
            postData.put("flag", "2");
            postData.put("chkKey", getChkKey());
            postData.put("mid", getM_id());
            postData.put("match_id", selVals);

            // Blocking request on the worker thread started from the confirm dialog.
            jsonObject = ok_http(postData);
            Log.d("dev300", "jsonObject:" + jsonObject);
        }
        // handlerGetAction always runs, so the loading view is closed even without a response.
        handlerGetAction.sendEmptyMessage(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * List adapter that binds the row maps through SimpleAdapter and adds per-row touch handling
     * for selection and opening entries, reading and writing the activity's multi_sel, isSelected
     * and isBm_open.
     */
    public class MyBaseAdapterMatch extends SimpleAdapter {

        public Boolean isNotifydatechanged;
        public HashMap<String, Integer> keyToPos;
        public HashMap<Integer, String> posToKey;
        private List<? extends Map<String, ?>> list = null;
        /**
         * click is the largest vertical movement, in pixels, between finger down and up that still
         * counts as a tap.
         */
        private int pos, click = 40;
        String key = "";
        private Context context;

        public MyBaseAdapterMatch(Context context, List<? extends Map<String, ?>> list, int res,
                                  String[] from, int[] to) {
            super(context, list, res, from, to);
            this.context = context;
            this.list = list;
            init();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Builds the id/position maps and seeds isSelected for every row from its "selected"
         * value, which handleMessage always sets to "false"; the touch listeners unbox
         * isSelected.get, so each shown id must be seeded here first.
         */
        public void init() {
            keyToPos = new HashMap<String, Integer>();
            posToKey = new HashMap<Integer, String>();
            int i = 0;
            for (Map list_m : list) {
                isSelected.put((String) list_m.get("id"), Boolean.valueOf(list_m.get("selected").toString()));
                keyToPos.put((String) list_m.get("id"), i);
                posToKey.put(i, (String) list_m.get("id"));
                i++;
            }
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            View row;
            // Positions beyond the list size return the passed-in view unchanged instead of
            // binding a row.
            if (position < list.size()) {
                // SimpleAdapter fills the row's TextViews from the from/to mapping, including the
                // hidden id the listeners read back.
                row = super.getView(position, view, parent);
                LinearLayout lin = (LinearLayout) row.findViewById(R.id.lin);//item
                final TextView hideSel = (TextView) row.findViewById(R.id.hideSel);
                final TextView hideId = (TextView) row.findViewById(R.id.hideId);

                final TextView txtv_black = (TextView) row.findViewById(R.id.txtv_black);
                final TextView txtv_red = (TextView) row.findViewById(R.id.txtv_red);

                final TextView txtv_row1 = (TextView) row.findViewById(R.id.txtv_row1);
                final TextView txtv_row2 = (TextView) row.findViewById(R.id.txtv_row2);
                final TextView txtv_row3_tit = (TextView) row.findViewById(R.id.txtv_row3_tit);
                final TextView txtv_row4 = (TextView) row.findViewById(R.id.txtv_row4);

                final ImageView c_icon = (ImageView) row.findViewById(R.id.c_icon);//checkbox icon
                final LinearLayout lin_icon = (LinearLayout) row.findViewById(R.id.lin_icon);// 勾選框 linearlayout
                final LinearLayout lin_GoNext = (LinearLayout) row.findViewById(R.id.lin_GoNext);// 勾選框以外的item
                // txtv_red holds "new_total"; "0" is shown in black and any other value in red.
                if (txtv_red.getText().toString().equals("0")) {
                    txtv_red.setTextColor(getResources().getColor(R.color.black));
                } else {
                    txtv_red.setTextColor(getResources().getColor(R.color.red));
                }
                pos = position;
                // Touch area around the checkbox: a tap toggles this row's selection whether or
                // not selection mode is already on.
                lin_icon.setOnTouchListener(new View.OnTouchListener() {
                    float xD, xU;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Records the Y coordinate even though the field is named xD; the
                                // tap test compares vertical movement only.
                                xD = event.getY();
                                lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
                                break;
                            case MotionEvent.ACTION_MOVE:
                                lin.setBackgroundColor(getResources().getColor(R.color.white));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                // A cancelled touch restores the background that matches the row's
                                // current selection state.
                                if (isSelected.get(hideId.getText().toString())) {
                                    lin.setBackgroundColor(getResources().getColor(R.color.list_select));
                                } else {
                                    lin.setBackgroundColor(getResources().getColor(R.color.white));
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                if (chkConnection(true)) {
                                    xU = event.getY();
                                    // Tap test example: down at y=100 and up at y=130 moves 30 ≤
                                    // 40 and toggles; up at y=150 moves 50 and does nothing.
                                    if (Math.abs(xU - xD) <= click) {
                                        // Unselecting keeps selection mode on until the last id is
                                        // removed; then the header is hidden and selection mode
                                        // ends.
                                        if (isSelected.get(hideId.getText().toString())) {
                                            multi_sel.remove(hideId.getText().toString());
                                            isSelected.put(hideId.getText().toString(), false);
                                            c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
                                            lin.setBackgroundColor(getResources().getColor(R.color.white));
                                            isBm_open = true;
                                            if(multi_sel.size()==0 ) {
                                                linear_header_del.setVisibility(View.GONE);
                                                setStatusBar(0);
                                                isBm_open = false;
                                            }
                                        } else {
                                            // Selecting marks the id in both maps and shows the
                                            // delete header with its status bar state.
                                            isSelected.put(hideId.getText().toString(), true);
                                            c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
                                            multi_sel.put(hideId.getText().toString(), "1");
                                            linear_header_del.setVisibility(View.VISIBLE);

                                            isBm_open = true;
                                            setStatusBar(1);
                                            lin.setBackgroundColor(getResources().getColor(R.color.list_select));

                                        }
                                        // The delete button shows how many ids are selected, e.g.
                                        // two selected gives a count of 2.
                                        btn_single_del.setText("刪除配對("+multi_sel.size()+")");
                                    }
                                }
                                // The up event returns false while the other handled events return
                                // true.
                                return false;
                        }

                        return true;
                    }
                });
                // Touch area covering the rest of the row: opens the entry normally, or toggles
                // selection when selection mode is on.
                lin_GoNext.setOnTouchListener(new View.OnTouchListener() {
                    float xD, xU;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                xD = event.getY();
                                lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
                                break;
                            case MotionEvent.ACTION_MOVE:
                                lin.setBackgroundColor(getResources().getColor(R.color.white));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                if (isSelected.get(hideId.getText().toString())) {
                                    lin.setBackgroundColor(getResources().getColor(R.color.list_select));
                                } else {
                                    lin.setBackgroundColor(getResources().getColor(R.color.white));
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                xU = event.getY();
                                if (Math.abs(xU - xD) <= click) {
                                    v.setBackgroundColor(getResources().getColor(R.color.transparent));
                                    // In selection mode a tap on the row body selects like the
                                    // checkbox; otherwise it opens the entry.
                                    if (isBm_open) {
                                        if (isSelected.get(hideId.getText().toString())) {
                                            multi_sel.remove(hideId.getText().toString());
                                            isSelected.put(hideId.getText().toString(), false);
                                            c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
                                            lin.setBackgroundColor(getResources().getColor(R.color.white));
                                            if(multi_sel.size()==0 ) {
                                                linear_header_del.setVisibility(View.GONE);
                                                setStatusBar(0);
                                                isBm_open = false;
                                            }
                                        } else {
                                            isSelected.put(hideId.getText().toString(), true);
                                            c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
                                            multi_sel.put(hideId.getText().toString(), "1");
                                            lin.setBackgroundColor(getResources().getColor(R.color.list_select));
                                            linear_header_del.setVisibility(View.VISIBLE);
                                            setStatusBar(1);
                                        }
                                        btn_single_del.setText("刪除配對信件("+multi_sel.size()+")");
                                    }else {
                                        String id = hideId.getText().toString();
                                        // Saves the id only when it is not already a substring of
                                        // history.
                                        if (history.indexOf(id) == -1) {
                                            saveHistory("jobMatch", id);
                                        }
                                        // Appended to the in-memory history on every open, even
                                        // when the id is already there.
                                        history += id;  // 保存瀏覽記錄

                                        Intent intent = new Intent();
                                        intent.setClass(JobMatch.this, SearchResultPartMatch.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("BACK_ACT", R.layout.act_job_match);  // 從何分頁進入（紀錄返回鍵返回分頁）
                                        bundle.putString("jobMatchId", id);    // 配對職缺id
                                        // The search text is the row's second line, which is bound
                                        // to the "detail" value.
                                        bundle.putString("search", txtv_row2.getText().toString()); // 搜尋關鍵字

                                        intent.putExtras(bundle);

                                        startActivity(intent);
                                        pageChange(2);
                                        lin.setBackgroundColor(getResources().getColor(R.color.white));
                                        // Fonts are reset to normal once the entry has been
                                        // opened.
                                        txtv_row1.setTypeface(null, Typeface.NORMAL);  // 恢復成原來字型
                                        txtv_row2.setTypeface(null, Typeface.NORMAL);
                                        txtv_black.setTypeface(null, Typeface.NORMAL);
                                        txtv_red.setTypeface(null, Typeface.NORMAL);
                                        txtv_row3_tit.setTypeface(null, Typeface.NORMAL);
                                        txtv_row4.setTypeface(null, Typeface.NORMAL);
                                    }
                                } else {
                                    // Movement beyond the tap limit drops the pressed highlight
                                    // without acting.
                                    lin.setBackgroundColor(getResources().getColor(R.color.white));
                                }
                                break;
                        }
                        return true;
                    }
                });

                // Rows are recycled, so each bind resets the checkbox and background from
                // multi_sel instead of keeping the recycled row's look.
                if (multi_sel.size() > 0 && multi_sel.get(hideId.getText().toString()) != null) {
                    c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
                    lin.setBackgroundColor(getResources().getColor(R.color.list_select));
                } else {
                    c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
                    lin.setBackgroundColor(getResources().getColor(R.color.white));
                    txtv_row1.setTypeface(null, Typeface.NORMAL);  // 恢復成原來字型
                    txtv_row2.setTypeface(null, Typeface.NORMAL);
                    txtv_black.setTypeface(null, Typeface.NORMAL);
                    txtv_red.setTypeface(null, Typeface.NORMAL);
                    txtv_row3_tit.setTypeface(null, Typeface.NORMAL);
                    txtv_row4.setTypeface(null, Typeface.NORMAL);
                }
            } else {
                row = view;
            }
            return row;
        }
    };


    /**
     * Handles a failed or unreadable list response: closes loading and, when connected and still
     * active, offers to retry the load or leave the page.
     */
    Handler noHandler = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();

            if (chkConnection(true)) {
                if (!isFinishing()) {
                    DialogUtils.showDialog_two(JobMatch.this, new DialogUtils.DialogListener() {

                        @Override
                        public void ok() {
                            // Retry repeats the same worker load and result handling as onCreate.
                            showLoading(getCont(), "讀取中...");
                            new Thread() {
                                public void run() {
                                    getJobMatchList();
                                    handleMessage.sendEmptyMessage(0);
                                }
                            }.start();
                        }

                        @Override
                        public void cancel() {
                            // Declining leaves this page.
                            finish();
                            pageChange(1);
                        }
                    });
                }
            }
        };
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        // Back key mirrors the back button: from Index only the page transition is set, otherwise
        // Index is started and this page finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (back_act == R.layout.act_index) {
                pageChange(1);
            } else {
                Intent intent = new Intent();
                intent.setClass(getCont(), Index.class);
                startActivity(intent);
                JobMatch.this.finish();
                pageChange(1);
            }
        }
        // The key event is still passed to the superclass in every case.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Server message kept for handler's message 9, which checks it for the relogin text.
     */
    String massage = "";

    /**
     * Runs on the main thread after each list load: builds the row maps and binds the adapter on
     * success, otherwise routes to the error handlers.
     */
    private Handler handleMessage = new Handler() {
        public void handleMessage(android.os.Message msg) {
            closeLoading();

            try {
                if (jsonObject_match != null) {
                    // A false "result" is passed to handler with the server's msg, and handler
                    // finishes the page.
                    if (jsonObject_match.optBoolean("result")) {
                        isNoData = jsonObject_match .optBoolean("noData");
                        totalRows = jsonObject_match.optInt("total");
                        if (!isNoData) {
                            JSONObject reData = jsonObject_match.optJSONObject("reData");
                            // A missing reData throws here, and the catch below turns it into the
                            // retry dialog.
                            Iterator<?> keys = reData.keys();

                            items = new ArrayList<Map<String, String>>();
                            while (keys.hasNext()) {
                                String key = keys.next().toString();
                                JSONObject detail = reData.optJSONObject(key);

                                Map<String, String> map1 = new HashMap<String, String>();
                                // The id is stored twice: "id" keys selection and position maps,
                                // "hideId" is bound to a hidden TextView the touch listeners read
                                // back.
                                map1.put("id", key);
                                map1.put("hideId", key);// id hide字節

                                map1.put("hideSel", "0");// id hide字節

                                map1.put("list", detail.optString("list"));
                                map1.put("detail", detail.optString("detail"));
                                map1.put("total", detail.optString("total"));
                                // Seeded into isSelected by the adapter's init, so every row
                                // starts unselected.
                                map1.put("selected", "false");

                                // 以sort排續
                                map1.put("sort", detail.optString("sort"));

                                getPreferencesString("jobmatch", key);

                                map1.put("new_total", detail.optString("new_total"));

                                items.add(map1);
                            }

                            // Rows are passed through jsonSort on their "sort" value instead of
                            // keeping reData's key order.
                            items = jsonSort(items, "sort");

                            // 讀取的keys存入iKeys[]、value存入iValues[]，以利程式複用
                            Iterator<Map<String, String>> it = items.iterator();
                            int size = items.size();
                            iKeys = new String[size];
                            iValues = new String[size];
                            int i = 0;
                            while (it.hasNext()) {
                                Map<String, String> map = it.next();
                                iKeys[i] = map.get("id");
                                iValues[i] = map.get("list");
                                i++;
                            }
                        }

                        // The subtitle uses the server total even when there are no rows.
                        subTxtv.setText(getResources().getString(R.string.sub_tit_match) + totalRows + " 筆");
                        if (!isNoData) {
                            // A new adapter is built on each load, so init re-seeds isSelected for
                            // the fresh rows.
                            adap = new MyBaseAdapterMatch(JobMatch.this, items,
                                    R.layout.item_3row_4_mat,
                                    new String[]{"list", "detail", "total", "new_total", "hideId", "hideSel"},
                                    new int[]{R.id.txtv_row1, R.id.txtv_row2, R.id.txtv_black, R.id.txtv_red, R.id.hideId, R.id.hideSel});
                            jobMatchList.setAdapter(adap);
                            jobMatchList.setTextFilterEnabled(true);
                            jobMatchList.setOnItemClickListener(onItemSel);
                            text_no_data = (LinearLayout) findViewById(R.id.text_no_data);
                            text_no_data.setVisibility(View.GONE);
                        } else {
                            text_no_data = (LinearLayout) findViewById(R.id.text_no_data);
                            jobMatchList.setVisibility(View.GONE);
                            text_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (jsonObject_match != null) {
                            massage = jsonObject_match.optString("msg");
                            // Message 9 makes handler either start relogin or show a connection
                            // warning, then finish.
                            handler.sendEmptyMessage(9);
                        } else {
                            noHandler.sendEmptyMessage(0);
                        }
                    }
                } else {
                    noHandler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                Log.e("JobMatch", "getMatchList", e);
                noHandler.sendEmptyMessage(0);
            }
        }

        ;
    };

    /**
     * Runs on the main thread after getAction: closes loading, shows the server message, and on
     * success clears the selection and reloads the list.
     */
    private Handler handlerGetAction = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();

            if (jsonObject != null) {
                // The server message is shown for both success and failure responses.
                showToast(jsonObject.optString("msg"));
                if (jsonObject.optBoolean("result")) {
                    linear_header_del.setVisibility(View.GONE);
                    setStatusBar(0);
                    // 將刪除的項目移除
                    Iterator<String> it = multi_sel.keySet().iterator();
                    while(it.hasNext()) {
                        String delId = it.next();
                        Iterator<Map<String, String>> itItems = items.iterator();
                        while (itItems.hasNext()) {
                            if (delId.equals(itItems.next().get("id"))) {
                                itItems.remove();
                            }
                        }
                    }
                    multi_sel.clear();
                    adap.notifyDataSetChanged();

                    // The list is emptied and shown empty until the reload that follows replaces
                    // the adapter.
                    items.clear();
                    adap.notifyDataSetChanged();
                    isBm_open = false;
                    new Thread() {
                        public void run() {
                            getJobMatchList();
                            handleMessage.sendEmptyMessage(0);
                        };
                    }.start();
                }
            }
        };
    };

    /**
     * Selection mode flag: when true, taps on a row body toggle selection instead of opening the
     * entry.
     */
    private boolean isBm_open = false;

    /**
     * Message 9 ends the page after a failed list response; the text in massage decides between
     * relogin and a generic connection warning.
     */
    private Handler handler = new Handler() {
        @SuppressLint({ "HandlerLeak", "HandlerLeak", "HandlerLeak", "HandlerLeak" })
        public void handleMessage(android.os.Message msg) {
            closeLoading();

            if(msg.what == 9) {
                // A message containing the relogin text starts relogin and shows that message; any
                // other message shows the standard connection warning.
                if (massage.indexOf("重新登入") >= 0) {
                    reLogin(R.layout.act_job_match);
                    showToast(massage);
                } else {
                    showToast(R.string.toast_connWarning);
                }
                finish();
            } else {
                subTxtv.setText(getResources().getString(R.string.sub_tit_match) + totalRows + " 筆");
                if (!isNoData) {
                    adap = new MyBaseAdapterMatch(JobMatch.this, items,
                            R.layout.item_3row_4_mat,
                            new String[]{"list", "detail", "total", "new_total", "hideId", "hideSel"},
                            new int[]{R.id.txtv_row1, R.id.txtv_row2, R.id.txtv_black, R.id.txtv_red, R.id.hideId, R.id.hideSel});
                    jobMatchList.setAdapter(adap);
                    jobMatchList.setTextFilterEnabled(true);
                    jobMatchList.setOnItemClickListener(onItemSel);
                    text_no_data = (LinearLayout) findViewById(R.id.text_no_data);
                    text_no_data.setVisibility(View.GONE);
                } else {
                    text_no_data = (LinearLayout) findViewById(R.id.text_no_data);
                    jobMatchList.setVisibility(View.GONE);
                    text_no_data.setVisibility(View.VISIBLE);
                }
            }
        };
    };


    /**
     * Empty on purpose in effect: rows respond through the touch listeners set in the adapter, not
     * through item clicks.
     */
    private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };


    /**
     * Selected ids of selection mode, each mapped to "1"; its keys are sent as the ids to delete
     * and cleared after a delete or cancel.
     */
    private HashMap<String, String> multi_sel = new HashMap<String, String>();

    /***  多選刪除所需參數  ***/
    public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();
}
