/*
 * Shows an active job-application form and submits it. onCreate wires the views and the wheel
 * controller, then actionSetting reads the job ids from the intent, and getDetails fetches the
 * form on a background thread. handlerGetJson turns the response into rows held in linViews and
 * hooks wheel pickers to them. The user fills rows through mSettingOnClickListener or the letter
 * list from createAlertDialog_select, and the submit button runs getInvite on another thread.
 * Every response is stored in the shared jsonObject field and routed to one of three handlers,
 * which show the form, show a follow-up or retry dialog, or finish with a result after success.
 */
package tw.com.ixralor.hunting;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Base64;
import tw.com.ixralor.R;
import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.ResumeView;
import tw.com.ixralor.utils.DialogUtils;

public class HuntingInviteDetail extends AppPublic {
    /**
     * One holder per form row, indexed by the row's position in mDetailData.items. Wheel callbacks
     * and the letter dialog address rows by that index, and the letter dialog also writes the row
     * after it (pos + 1).
     */
    List<HuntingDataViewHolder> linViews = new ArrayList<HuntingDataViewHolder>();
    /**
     * Sent as mode with each application. It starts at "1" and becomes "2" only when the user
     * accepts a follow-up dialog with msg_tag 92 or 95, after which getInvite is sent again.
     */
    private String mode = "1";//應徵模式
    Bundle extras;
    private String action;
    /**
     * resume_id is what getInvite sends and what the preview opens, and def_resume_id is the
     * default handed to the wheel controller. Both start from the server value on the first load
     * and are overwritten together when the user picks a resume.
     */
    private String def_resume_id, resume_id, jsId, rsaId, comp_id, agent_id, job_name, from, idx2;
    private String title_chg;
    /**
     * msg_tag of the last follow-up response. It stays null until handlerGetAlert case 0 runs, and
     * onRestart reads it to decide whether to reload.
     */
    private String msg_tag;
    SpannableString msp = null;
    ImageSpan resume_up, resume_down;
    Drawable up, down;
    private LinearLayout lin_container, lin_menu;
    private EditText lager_input;
    HuntingWheelController mHuntingWheelController;
    private HuntingManger mHuntingManger;
    HuntingData mDetailData;
    HashMap<String, String> mPost_getDetail;
    private String[] iKeys, iTexts, iTitle;
    private JSONObject tmp;
    /**
     * Latest server response. The worker threads write it and the handlers read it afterwards, so
     * each handler sees whatever the last request returned.
     */
    private JSONObject jsonObject;
    /**
     * Read from the intent. When true, getInvite adds from and agent_id to the request and the
     * success branch logs one extra tracking event.
     */
    private boolean isFromCriteo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_hunting_rec_detail2, getIntent());
        // The setup calls run before actionSetting because loading and the handlers use the
        // lin_container, lager_input and wheel controller they assign.
        mHuntingManger = new HuntingManger(this);
        init();
        findViews();
        setListeners();
        extras = getIntent().getExtras();
        // With no connection or no extras nothing is loaded and the bottom menu stays as laid out.
        if (chkConnection(true)) {
            if (extras != null) {
                actionSetting(extras);
                LinearLayout lin_bottom_menu = findViewById(R.id.lin_bottom_menu);
                lin_bottom_menu.setVisibility(View.GONE);
            }
        }
    }//end onCreate

    private void init() {
        lin_container = findViewById(R.id.lin_container);
        lager_input = findViewById(R.id.lager_input);
        lin_menu = findViewById(R.id.lin_menu);
        // The wheel controller is created in "invite" mode. Its setting button is answered by
        // mSettingOnClickListener, and OnSelfRecommedation opens the letter list for the row at
        // pos.
        mHuntingWheelController = new HuntingWheelController(HuntingInviteDetail.this, "invite");
        mHuntingWheelController.setSettingOnClickListener(mSettingOnClickListener);
        mHuntingWheelController.setHuntingWheelControllerListener(new HuntingWheelController.HuntingWheelControllerListener() {
            @Override
            public void OnSelfRecommedation(int pos) {
                createAlertDialog_select(pos);
            }
        });
    }

    public void findViews() {
        up = getResources().getDrawable(R.drawable.resume_up);
        // Bounds are set to the intrinsic size because ImageSpan draws the drawable within its
        // bounds; with empty bounds nothing would be drawn.
        up.setBounds(0, 0, up.getIntrinsicWidth(), up.getIntrinsicHeight());
        resume_up = new ImageSpan(up, ImageSpan.ALIGN_BASELINE);
        down = getResources().getDrawable(R.drawable.resume_down);
        down.setBounds(0, 0, down.getIntrinsicWidth(), down.getIntrinsicHeight());
        resume_down = new ImageSpan(down, ImageSpan.ALIGN_BASELINE);
    }

    private void setListeners() {
        btn_back.setOnClickListener(mBtnBackOnClickListener);//返回鍵點擊事件
    }

    private View.OnClickListener mSettingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The wheel's title decides which side effects the chosen value has: letter titles
            // also fill lager_input, and the resume title also becomes the resume to send and the
            // wheel's default.
            String w_Title = mHuntingWheelController.getW_Title();
            mHuntingWheelController.getNewValue();
            int pos = mHuntingWheelController.getWheelPos();
            String value = mHuntingWheelController.getWheelValue();
            String text = mHuntingWheelController.getWheelText();
            if (w_Title.startsWith("自我推薦") || w_Title.startsWith("信件範本")) {
                lager_input.setText(value);
            }
            // The value is kept on the holder at the wheel's position until submission. Text
            // starting with 選擇 is treated as the unselected placeholder and greyed out.
            linViews.get(pos).value = value;
            linViews.get(pos).txtv_text.setText(text);
            if (w_Title.startsWith("應徵履歷")) {
                resume_id = value;
                def_resume_id = value;
                mHuntingWheelController.setDefResumeId(def_resume_id);
            }
            if (text.startsWith("選擇")) {
                linViews.get(pos).txtv_text.setTextColor(getResources().getColor(R.color.hintGray));
            } else {
                linViews.get(pos).txtv_text.setTextColor(getResources().getColor(R.color.resume_title_gray));
            }
            mHuntingWheelController.dismissDialog();
        }
    };

    private View.OnClickListener mBtnBackOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // finish comes before pageChange(20), the same exit used by the Back key and after a
            // successful application.
            finish();
            pageChange(20);
        }
    };

    public void actionSetting(Bundle extras) {
        // Only action "invite" sets up the screen. The loading indicator is shown first and is
        // closed by the handler that receives the detail response.
        action = extras.getString("action");
        showLoading(getCont(), R.string.alt_loading);
        if (action.equals("invite")) {
            // title_chg ends in two spaces so the menu-cancel listener can draw an arrow image
            // over the last one.
            title_chg = "主動應徵  ";
            txtv_title.setText(title_chg);
            jsId = extras.getString("jsId");
            rsaId = extras.getString("rsaId");
            comp_id = extras.getString("comp_id");
            job_name = extras.getString("jobName");
            from = extras.getString("from");
            isFromCriteo = extras.getBoolean("isFromCriteo");//是否為criteo來的
            agent_id = extras.getString("agent_id");
            Log.d("shawn306", "217 isFromCriteo:" + isFromCriteo);

            // getDetails runs on its own thread and starts a second thread for the request, so
            // actionSetting returns at once.
            new Thread() {
                public void run() {
                    getDetails();
                }
            }.start();
            // The shared btn_to_login button is relabelled as the submit button for this screen.
            btn_to_login.setVisibility(View.VISIBLE);
            btn_to_login.setText("送出");
            btn_to_login.setOnClickListener(mSubmitListener);
        }

    }

    private View.OnClickListener mMenuCancelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            txtv_title.setText(title_chg);
            msp = new SpannableString(title_chg);
            // For title_chg "主動應徵  ", of length 6, the span covers index 5 to 6 and draws
            // resume_up in place of the final space. The manager's isTm_open is cleared while
            // lin_menu is hidden.
            msp.setSpan(resume_up, title_chg.length() - 1, title_chg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtv_title.setText(msp);
            mHuntingManger.isTm_open = false;
            lin_menu.setVisibility(View.GONE);
        }
    };

    View.OnClickListener mSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (chkConnection(true)) {
                showLoading_nocancel(getCont(), "處理中...");
                // An empty letter is rejected on the UI thread and the loading indicator just
                // shown is closed again. Otherwise the request is sent from a worker thread.
                if (lager_input.getText().toString().equals("")) {
                    showToast("應徵內容不可空白!");
                    closeLoading();
                } else {
                    // 開闢一個子執行緒
                    new Thread() {
                        @Override
                        public void run() {
                            getInvite();
                        }
                    }.start();
                }
            } else {
                closeLoading();
            }
        }
    };//end mSubmitListener

    /**
     * Sends the activeApplyJob request built from the current fields. Every caller here runs it on
     * a worker thread, and the result reaches the UI only through handlerGetAlert.
     */
    public void getInvite() {
        HashMap<String, String> post = new HashMap<String, String>();
        post.put("module", "activeApply");
        post.put("action", "activeApplyJob");
        if (isFromCriteo) {
            post.put("from", "criteo");
            post.put("agent_id", agent_id);
        }
        post.put("flag", "2");
        post.put("js_id", jsId);
        post.put("comp_id", comp_id);
        post.put("job_name", job_name);
        // resume_id, mode and content are read at send time. A resend after mode changes to "2"
        // therefore carries the same letter and resume with the new mode.
        post.put("resume_id", resume_id);
        post.put("mode", mode);
        post.put("content", lager_input.getText().toString());
        // mid and chkKey are read straight from the loginData preferences and default to empty
        // strings.
        post.put("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", ""));
        post.put("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", ""));
        jsonObject = ok_http(post);
        // A response counts as success when it is present and noData is false. A null response
        // only closes the loading indicator and posts nothing. A noData response goes to
        // handlerGetAlert case 0 for its message or follow-up dialog.
        if (jsonObject != null && !jsonObject.optBoolean("noData")) {
            Log.d("shawn305", "jsonobject:" + jsonObject);
            handlerGetAlert.sendEmptyMessage(1);//應徵成功
        } else {
            closeLoading();
            if (jsonObject != null) {
                handlerGetAlert.sendEmptyMessage(0);//有問題訊息直接跳出
            }
        }
    }//end getInvite

    /**
     * Created during construction on the UI thread, so messages posted from the worker threads are
     * handled on the UI thread. what 0 shows the server's message from jsonObject, and what 1
     * completes a successful application.
     */
    protected Handler handlerGetAlert = new Handler() {
        // 建立訊息接收器
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://有問題訊息直接跳出
                    closeLoading();
                    msg_tag = jsonObject.optString("msg_tag");
                    String message = jsonObject.optString("msg");
                    // A non-empty msg_tag asks for a two-button dialog built from msg_title, msg
                    // and the two button titles. An empty msg_tag gets a plain bottom alert
                    // showing msg.
                    if (!msg_tag.equals("")) {
                        jsonObject.optString("msg_btn");
                        String title = jsonObject.optString("msg_title");
                        String btn1 = jsonObject.optString("msg_btn_title1");
                        String btn2 = jsonObject.optString("msg_btn_title2");
                        final TextView textView = new TextView(getCont());
                        textView.setText(title);
                        textView.setGravity(Gravity.CENTER);
                        // No dialog is shown once the activity is finishing.
                        if (!HuntingInviteDetail.this.isFinishing()) {
                            DialogUtils.showDialog_two(
                                    HuntingInviteDetail.this,
                                    title,
                                    message,
                                    btn1,
                                    btn2,
                                    new DialogUtils.DialogListener() {
                                        @Override
                                        public void ok() {
                                            Intent go = new Intent();
                                            Bundle bundle = new Bundle();
                                            // Tag 93 opens ResumeCenter with the job key and
                                            // closes this screen. Tag 94 opens ResumeCenter on the
                                            // resume_id from the response but keeps this screen
                                            // open, so onRestart can reload the form. Tags 92 and
                                            // 95 switch mode to "2" and send the application
                                            // again.
                                            if (msg_tag.equals("93")) {//引導增修履歷
                                                go.setClass(HuntingInviteDetail.this, ResumeCenter.class);
                                                bundle.putInt("BACK_ACT", R.layout.act_job_detail);
                                                bundle.putString("jobKey", jsId);
                                                go.putExtras(bundle);
                                                startActivity(go);
                                                finish();
                                                pageChange(2);
                                            } else if (msg_tag.equals("94")) {//跳過引導
                                                String resume_id = jsonObject.optString("resume_id");
                                                go.setClass(HuntingInviteDetail.this, ResumeCenter.class);
                                                bundle.putString("resume_id", resume_id);
                                                bundle.putBoolean("canDel", true);
                                                go.putExtras(bundle);
                                                startActivity(go);
                                                pageChange(8);
                                            } else if (msg_tag.equals("92") || msg_tag.equals("95")) {//完成履歷
                                                mode = "2";
                                                showLoading(getCont(), R.string.alt_loading);
                                                new Thread() {
                                                    public void run() {
                                                        getInvite();//準備發送應徵完成履歷表資訊
                                                    }
                                                }.start();
                                            }
                                        }

                                        @Override
                                        public void cancel() {
                                            Intent go = new Intent();
                                            Bundle bundle = new Bundle();
                                            // On cancel only tag 95 opens ResumeCenter, as tag 94
                                            // does on ok; every other tag leaves the screen.
                                            if (msg_tag.equals("95")) {//跳過引導
                                                String resume_id = jsonObject.optString("resume_id");
                                                go.setClass(HuntingInviteDetail.this, ResumeCenter.class);
                                                bundle.putString("resume_id", resume_id);
                                                bundle.putBoolean("canDel", true);
                                                go.putExtras(bundle);
                                                startActivity(go);
                                                pageChange(8);
                                            } else {//補簡歷取消
                                                finish();
                                                HuntingInviteDetail.this.pageChange(20);
                                            }
                                        }
                                    });
                        }
                    } else {//普通msg提示( Ex:應徵模式 無法變更喔~)
                        myAlertDialog_bottom(message);
                    }
                    break;
                case 1://應徵成功
                    // Tracking labels depend on the from extra: "jobdetail" gets one label and any
                    // other value gets the other, and isFromCriteo adds a third event.
                    goTrackerEventFB("fb_mobile_achievement_unlocked", "");
                    if (from.equals("jobdetail")) {
                        goTrackerEvent("應徵工作-1", "應徵成功 From JobDetail");
                        goTrackerEventFB("應徵工作-1", "應徵成功 From JobDetail");
                    } else {
                        goTrackerEvent("應徵工作-1", "應徵成功 From ContactDetail");
                        goTrackerEventFB("應徵工作-1", "應徵成功 From ContactDetail");
                    }
                    if (isFromCriteo) {
                        //gtm追蹤
                        Log.d("shawn306", "576");
                        goTrackerEvent("應徵工作-1", "應徵成功 From JobDetail & criteo");
                        goTrackerEventFB("應徵工作-1", "應徵成功 From JobDetail & criteo");
                    }

                    setPreferences("clientInfo", "isHunting", "1");
                    addActive(jsId);
                    setPreferences("jobdetail", "invite", "true");

                    try {
                        String mid = "";
                        byte[] mid64 = Base64.decode(getM_id());
                        for (int i = 0; i < mid64.length; i++)
                            mid += new Character((char) mid64[i]).toString();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    closeLoading();
                    // Result code 8 with isActive true is returned to the caller before the
                    // activity finishes.
                    Intent go = new Intent();
                    go.putExtra("isActive", true);
                    setResult(8, go);
                    finish();
                    HuntingInviteDetail.this.pageChange(20);
                    break;
            }
        }
    };

    /**
     * Letter rows for the picker dialog, filled by getDemo. The dialog's list index matches the
     * indices of iKeys, iTexts and iTitle because all of them are built from the same sorted list.
     */
    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

    protected void createAlertDialog_select(int pos) {
        LayoutInflater inflate = LayoutInflater.from(getCont());
        View appView = inflate.inflate(R.layout.rcmd_sel, null);
        ListView lv = appView.findViewById(R.id.listv_letterList);
        AlertDialog.Builder ad = new AlertDialog.Builder(getCont());
        ad.setTitle("選擇推薦信");
        ad.setView(appView);
        ad.setNeutralButton(R.string.btn_back, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog theDialog = ad.create();
        // A new adapter is built each time the dialog opens, so it reads the items list that
        // getDemo last assigned. If no letters were parsed, the list is empty.
        SimpleAdapter adapter = new SimpleAdapter(
                getCont(),
                items,
                R.layout.item_invite_2,// 列資源檔
                new String[]{"title", "content"},
                new int[]{R.id.text_name, R.id.text_content});
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View view, int idx, long arg3) {
                // The chosen letter's id goes to the row at pos, and its text goes to the next row
                // and to lager_input. The letter row must therefore be directly followed by its
                // content row in linViews.
                linViews.get(pos).value = iKeys[idx];
                linViews.get(pos).txtv_text.setText(iTitle[idx]);
                linViews.get(pos + 1).value = iTexts[idx];
                lager_input.setText(iTexts[idx]);
                theDialog.dismiss();
            }
        });
        lv.setAdapter(adapter);
        theDialog.show();
    }

    String massage = "";
    /**
     * Handles failed or rejected requests on the UI thread; closeLoading runs first for every
     * message.
     */
    private Handler mNoGoodHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                closeLoading();
                switch (msg.what) {
                    case NOGOOD_DETAIL:
                        showRetryAlert(RETRY_ACTION_DETAIL);
                        break;
                    case NOGOOD_SHOW_TOAST_MSG:
                        Log.d("shawn142", "314:" + jsonObject);
                        // A message containing 重新登入 also sends the user to log in again and closes
                        // this screen; any other message only shows the toast.
                        if (jsonObject != null) {
                            try {
                                massage = jsonObject.optString("msg");
                                if (massage.indexOf("重新登入") >= 0) {
                                    showToast(massage);
                                    reLogin2(getLayout(), "invite");
                                    finish();
                                } else {
                                    showToast(massage);
                                }
                            } catch (Exception e) {
                            }
                        }
                        break;
                    case NOGOOD_ActiveApply:
                        showRetryAlert(RETRY_ActiveApply);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }; // end mNoGoodHandler

    /**
     * Fills items and the parallel arrays from a wheel option string, but only for the 自我推薦函 row;
     * other titles are ignored.
     */
    private void getDemo(String title, String option) {
        // The full-width colon is removed so the row title "自我推薦函：" matches.
        title = title.replace("：", "");
        if (title.equals("自我推薦函")) {
            items.clear();
            try {
                JSONArray res;
                JSONObject Data;
                res = new JSONArray(option);
                Data = res.optJSONObject(0);
                // The first element of the array is either an object keyed by letter id, giving
                // one row per key, or a nested array, of which only the first letter is used, with
                // id "0". For example, [{"7":{...},"3":{...}}] gives ids 7 and 3, while [[{...}]]
                // gives one row with id 0.
                if (Data == null) {
                    JSONArray list = res.optJSONArray(0);
                    list.optJSONObject(0);
                    JSONObject i = list.optJSONObject(0);
                    Map<String, String> item = new HashMap<String, String>();
                    item.put("id", "0");
                    item.put("title", i.optString("title"));
                    item.put("sort", i.optString("sort"));
                    item.put("e_time", i.optString("e_time"));
                    item.put("content", i.optString("description"));
                    items.add(item);
                } else {
                    Iterator keys = Data.keys();
                    JSONObject i;
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        i = Data.optJSONObject(key);
                        Map<String, String> item = new HashMap<String, String>();
                        item.put("id", key);
                        item.put("title", i.optString("title"));
                        item.put("sort", i.optString("sort"));
                        item.put("e_time", i.optString("e_time"));
                        item.put("content", i.optString("description"));
                        items.add(item);
                    }
                }
                //排序items
                items = jsonSort(items, "sort", 2);
                // Sorting happens before the arrays are built, so slot idx in each array holds the
                // id, description and title of the same row the dialog shows at idx.
                int idx = 0;
                Iterator<Map<String, String>> it = items.iterator();
                iKeys = new String[items.size()];
                iTexts = new String[items.size()];
                iTitle = new String[items.size()];
                while (it.hasNext()) {
                    Map<String, String> col = (Map<String, String>) it.next();
                    iKeys[idx] = col.get("id");
                    iTexts[idx] = col.get("content");
                    iTitle[idx] = col.get("title");
                    idx++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected Handler handlerGetJson = new Handler() {
        // 建立訊息接收器
        public void handleMessage(Message msg) {
            // Converts the detail response into form rows. setViewHolderList fills linViews, and
            // then each item is matched to the holder at the same index.
            JSONObject mJsonObject = mHuntingManger.getJobList(jsonObject);
            try {
                mDetailData = mHuntingManger.parseDetailData(mJsonObject);
                mHuntingManger.setViewHolderList(action, lin_container, linViews, lager_input, mDetailData);
                int pos = 0;
                for (HuntingItem item : mDetailData.items) {
                    HuntingDataViewHolder mViewHolder = linViews.get(pos);
                    String title = item.title;
                    String value = item.value;
                    if (item.type.equals("wheel")) {
                        // Only wheel rows get a touch listener from the controller. pos is counted
                        // over all items so it stays aligned with linViews.
                        mViewHolder.lin.setOnTouchListener(mHuntingWheelController.wheel(item.title, pos, item.option));
                        if (title.equals("自我推薦函：")) {
                            getDemo(title, item.option);
                        }
                        if (title.equals("應徵履歷：")) {
                            // The first load takes the server's value as the default resume and
                            // sets old_def_resume_id. On a reload after returning from
                            // ResumeCenter, the user's def_resume_id is kept and its option text
                            // is written back into the row.
                            if (!old_def_resume_id) {
                                def_resume_id = value;
                                resume_id = def_resume_id;
                                mHuntingWheelController.setDefResumeId(def_resume_id);
                                old_def_resume_id = true;
                            } else {
                                mViewHolder.txtv_text.setText(item.getOptionText(def_resume_id));
                            }
                            mViewHolder.img.setImageDrawable(getResources().getDrawable(R.drawable.prew));
                            // The preview reads resume_id at click time, so it shows the resume
                            // picked most recently rather than the one loaded.
                            mViewHolder.img.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    Intent go = new Intent();
                                    Bundle bundle = new Bundle();
                                    go.setClass(HuntingInviteDetail.this, ResumeView.class);
                                    SharedPreferences sp = getSharedPreferences("loginData", MODE_PRIVATE);
                                    String mid = "";
                                    try {
                                        // mid is stored Base64 encoded in loginData and is decoded
                                        // here for the preview URL.
                                        byte[] mid64 = Base64.decode(sp.getString("mid", ""));
                                        mid = new String(mid64);
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    bundle.putString("url", web_host_view + "/talent-detail-" + mid + ".html?ps_id=" + resume_id + "&rchkkey=" + getResumeKey());
                                    bundle.putString("resume_edit", "0");
                                    bundle.putString("resume_id", resume_id);
                                    bundle.putInt("BACK_ACT", R.layout.act_resume_all);
                                    bundle.putString("title", "履歷預覽");
                                    go.putExtras(bundle);
                                    startActivity(go);
                                    pageChange(8);
                                }//end onClick
                            });
                        }
                    }//end if type == wheel
                    pos++;
                }//end for
            } catch (Exception e) {
                e.printStackTrace();
            }
            closeLoading();
        }
    };

    /**
     * Set once the first detail load has applied the server's default resume; onRestart also
     * requires it before reloading.
     */
    private boolean old_def_resume_id = false;

    /**
     * Builds the getActiveData request and hands it to sendPostRunnable3. The map is kept in
     * mPost_getDetail so a retry can resend it unchanged. When offline, nothing is sent and the
     * loading indicator stays up.
     */
    private void getDetails() {
        if (chkConnection(true)) {
            mPost_getDetail = new HashMap<String, String>();
            mPost_getDetail.put("flag", "2");
            mPost_getDetail.put("chkKey", getChkKey());
            mPost_getDetail.put("mid", getM_id());
            mPost_getDetail.put("module", "activeApply");
            mPost_getDetail.put("action", "getActiveData");
            mPost_getDetail.put("js_id", jsId);
            new Thread(new sendPostRunnable3()).start();
        }
    }//end getDetail

    /**
     * Sends mPost_getDetail and routes the response. Data goes to handlerGetJson, a noData answer
     * with msg_tag goes to handlerGetAlert case 0, a noData answer without one becomes a toast,
     * and no response at all opens the retry dialog.
     */
    class sendPostRunnable3 implements Runnable {
        public sendPostRunnable3() {
        }

        public void run() {
            jsonObject = ok_http(mPost_getDetail);
            Log.d("shawn305", "jsonObject:" + jsonObject);
            if (jsonObject != null) {
                if (!jsonObject.optBoolean("noData")) {
                    setPreferences("test", "all_in", "" + jsonObject);
                    handlerGetJson.sendEmptyMessage(0);
                } else {
                    if (!jsonObject.optString("msg_tag").equals("")) {
                        handlerGetAlert.sendEmptyMessage(0);//有問題訊息直接跳出
                    } else {
                        mNoGoodHandler.sendEmptyMessage(NOGOOD_SHOW_TOAST_MSG);
                    }
                }
            } else {
                mNoGoodHandler.sendEmptyMessage(NOGOOD_DETAIL);
            }
        }
    } //end sendPostRunnable

    /**
     * ok retries the request named by action: the detail fetch resends the saved mPost_getDetail
     * without a connection check, and the application calls getInvite again. cancel leaves the
     * screen as it is.
     */
    public void showRetryAlert(final int action) {
        if (!HuntingInviteDetail.this.isFinishing()) {
            DialogUtils.showDialog_two(
                    this,
                    "網路連線不穩",
                    "請檢查你的網路或到訊號良好的地方",
                    "取消",
                    "重試",
                    new DialogUtils.DialogListener() {
                        @Override
                        public void ok() {
                            if (action == RETRY_ACTION_DETAIL) {
                                new Thread(new sendPostRunnable3()).start();
                            } else if (action == RETRY_ActiveApply) {
                                new Thread() {
                                    public void run() {
                                        getInvite();
                                    }
                                }.start();
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        }
    }

    /**
     * Message codes for mNoGoodHandler. The RETRY_ values below are a separate set passed to
     * showRetryAlert, so equal numbers in the two sets do not clash.
     */
    public static final int NOGOOD_DETAIL = 0;
    public static final int NOGOOD_SHOW_TOAST_MSG = 1;
    public static final int NOGOOD_ActiveApply = 2;
    public static final int RETRY_ACTION_DETAIL = 0;
    public static final int RETRY_ActiveApply = 2;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                HuntingInviteDetail.this.pageChange(20);
                break;
        }
        // Only Back is consumed here; other keys reach the superclass. Back closes the screen the
        // same way as the back button.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getInt returns 0 when the extra is absent, so 0 means there is no notification to
        // cancel.
        if (extras != null && extras.getInt("cancel_notify_id") != 0) {
            NotificationManager mNotificationManager = (NotificationManager) getCont().getSystemService(Service.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(extras.getInt("cancel_notify_id"));
        }
    }

    @Override
    protected void onRestart() {
        // After returning from a ResumeCenter opened for tag 94 or 95, the form is reloaded if the
        // first load had completed. msg_tag is null until a follow-up dialog has run, and the
        // NullPointerException that raises is caught.
        super.onRestart();
        try {
            if (msg_tag.equals("94") || msg_tag.equals("95"))
                if (old_def_resume_id) {
                    new Thread() {
                        public void run() {
                            getDetails();
                        }
                    }.start();
                }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
