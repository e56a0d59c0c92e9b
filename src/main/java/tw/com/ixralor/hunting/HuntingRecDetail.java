/*
 * Shows one job-application record fetched from the server and lets the user save its job to a
 * folder, remove it from saved jobs, or delete the record. onCreate passes the launch extras to
 * actionSetting, which starts getDetails; sendPostRunnable3 posts on a worker thread and
 * handlerGetJson builds the rows and sets the collect button. Each network call runs on a worker
 * thread through ok_http and reports back through Handler fields created on the main thread, so
 * only those handlers touch views. Requests share the mPost map, ty selects the branch taken in
 * process and mHandler, and isAlreadySave and canSave decide what the collect button does.
 */
package tw.com.ixralor.hunting;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Notify;
import tw.com.ixralor.R;

public class HuntingRecDetail extends AppPublic {

    /**
     * Request parameters shared by getDetails, goSaveJC and uncollect; the runnables read it when
     * they run, so they send whichever request was built last, including on a retry.
     */
    HashMap<String, String> mPost;
    Bundle extras;
    /**
     * jsonObject2 holds the uncollect response, jsonObject the detail response, and jsonObject3
     * the getAction response that handlerNo and handlerGetAction later read for "msg".
     */
    JSONObject jsonObject2;
    private JSONObject jsonObject;
    JSONObject jsonObject3;
    private LinearLayout lin_container;
    private HuntingManger mHuntingManger;
    private EditText lager_input;
    private String action;
    private LinearLayout lin_reply;
    private LinearLayout lin_collect;
    private LinearLayout lin_del;
    private LinearLayout lin_interview;
    private TextView txtv_collect;
    private TextView txtv_reply;
    private TextView txtv_del;
    private ImageView img_reply;
    private ImageView img_collect;
    /**
     * Record id taken from the launch extras and sent as rsa_id in both the detail request and the
     * save/delete requests.
     */
    private String rsaId;
    private JSONObject tmp;
    HuntingWheelController mHuntingWheelController;
    HuntingData mDetailData;
    /**
     * Filled by HuntingManger.setViewHolderList; handlerGetJson pairs entry i here with item i of
     * mDetailData.items.
     */
    List<HuntingDataViewHolder> linViews = new ArrayList<HuntingDataViewHolder>();
    /**
     * Selects the branch in process and in mHandler; the shown code only assigns it string
     * literals.
     */
    private String ty;
    /**
     * True while the job counts as saved; saveJob then uncollects instead of saving.
     */
    private boolean isAlreadySave = false;
    private String content;
    /**
     * Value of the row whose title starts with "應徵職務"; an empty value means the job can no longer
     * be saved.
     */
    private String job_id;
    private String idx2;
    private String job_name;
    private String jobid;
    private String job_name_other;
    private String comp_name_other;
    private String _chg;
    String action_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_hunting_rec_detail2, getIntent());

        mHuntingManger = new HuntingManger(this);
        init();
        findViews();
        setListeners();

        extras = getIntent().getExtras();
        // Without a connection or without extras no request is made and the bottom menu is not
        // made visible here.
        if (chkConnection(true) && extras != null) {
            ((LinearLayout) findViewById(R.id.lin_bottom_menu)).setVisibility(View.VISIBLE);
            actionSetting(extras);
        }
    }

    private void init() {
        lin_container = (LinearLayout) findViewById(R.id.lin_container);
        lager_input = (EditText) findViewById(R.id.lager_input);

        img_reply = (ImageView) findViewById(R.id.img_reply);
        img_collect = (ImageView) findViewById(R.id.img_collect);

        lin_reply = (LinearLayout) findViewById(R.id.lin_reply);
        lin_collect = (LinearLayout) findViewById(R.id.lin_collect);
        lin_del = (LinearLayout) findViewById(R.id.lin_del);
        lin_interview = (LinearLayout) findViewById(R.id.lin_interview);
        lin_container = (LinearLayout) findViewById(R.id.lin_container);
        lager_input = (EditText) findViewById(R.id.lager_input);

        txtv_collect = (TextView) findViewById(R.id.txtv_collect);
        txtv_reply = (TextView) findViewById(R.id.txtv_reply);
        txtv_del = (TextView) findViewById(R.id.txtv_del);

        txtv_del.setText("刪除記錄");
        mHuntingWheelController = new HuntingWheelController(this, "huntingRec");
    }

    private void setListeners() {
        lin_del.setOnClickListener(mListener);
        lin_collect.setOnClickListener(mListener);
        btn_back.setOnClickListener(mListener);
    }

    View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.lin_collect:
                    saveJob();
                    break;
                case R.id.lin_del:
                    delRec();
                    break;
                case R.id.btn_back:
                    // getInt returns 0 when BACK_ACT is absent, so only a caller that passed
                    // R.layout.nothing is routed to Notify before this screen closes.
                    if (extras.getInt("BACK_ACT") == R.layout.nothing) {
                        Intent intent = new Intent();
                        intent.setClass(HuntingRecDetail.this, Notify.class);
                        startActivity(intent);
                        finish();
                        pageChange(1);
                    } else {
                        finish();
                        pageChange(1);
                    }
                    break;
            }
        }
    };

    public void actionSetting(Bundle bundle) {
        action = bundle.getString("action");
        showLoading(getCont(), R.string.alt_loading);
        lin_reply.setVisibility(View.GONE);
        lin_interview.setVisibility(View.GONE);
        // Only the "huntingRec" action sets the title and loads data; getDetails starts its own
        // worker thread, so this outer thread only builds the request.
        if (action.equals("huntingRec")) {
            txtv_title.setText("應徵記錄");
            rsaId = bundle.getString("rsaId");
            new Thread() {
                @Override
                public void run() {
                    getDetails();
                }
            }.start();
        }
    }

    public void saveJob() {
        if (chkConnection(true)) {
            // Toggle: a saved job is uncollected, otherwise a save is attempted, but only while
            // canSave is still true.
            if (isAlreadySave) {
                uncollect();
                ty = "save";
            } else {
                if (canSave) {
                    showLoading(getCont(), "處理中...");
                    new Thread() {
                        @Override
                        public void run() {
                            getAction("save_job");
                        }
                    }.start();
                } else {
                    showToast("此職缺已經關閉，無法儲存");
                }
            }
        }
    }

    public void delRec() {
        showLoading(getCont(), R.string.alt_loading);
        if (chkConnection(true)) {
            // The positive button is labelled "取消" and only closes the loading indicator; the
            // negative "確定刪除" button starts the delete request.
            new AlertDialog.Builder(getCont()).setTitle("刪除紀錄").setMessage("提醒您!刪除紀錄後將無法復原")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    closeLoading();
                                }
                            }
                    )
                    .setNegativeButton("確定刪除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            getAction("del_data");
                                        }
                                    }.start();
                                }
                            }
                    ).show();
        } else {
            // The loading indicator was shown before the connection check, so it is closed again
            // when the check fails.
            closeLoading();
        }
    }

    /**
     * Sends a save_job or del_data request for rsaId on the calling worker thread and routes the
     * reply to a handler. A null reply goes to mHandler code 9, a false result or noData to
     * handlerNo, a successful delete to handlerGetAction, and a save to handlerOK or handlerNo
     * depending on the message.
     */
    private void getAction(String action) {
        action_type = action;
        if (chkConnection(true)) {
            HashMap<String, String> pairs = new HashMap<String, String>();
            pairs.put("module", "activeApply");
            pairs.put("action", "listAction");
            pairs.put("rsa_id", rsaId);
            pairs.put("isApp", "true");
            pairs.put("flag", "2");
            pairs.put("chkKey", getChkKey());
            pairs.put("mid", getM_id());
            pairs.put("type", action);
            // ok_http blocks until it returns a parsed reply, or null, which is treated as a
            // connection failure.
            jsonObject3 = ok_http(pairs);
            if (jsonObject3 != null) {
                // Success needs result true and noData false; for example
                // {"result":true,"noData":true} still goes to handlerNo and shows its msg.
                if (jsonObject3.optBoolean("result") && !jsonObject3.optBoolean("noData")) {
                    if (action.equals("save_job")) {
                        // The save_job success path depends on this exact server message. A true
                        // result with any other message is shown through handlerNo.
                        if (jsonObject3.optString("msg").equals("收藏工作完成")) {
                            handlerOK.sendEmptyMessage(0);
                        } else {
                            handlerNo.sendEmptyMessage(0);
                        }
                    } else {
                        // Every non-save action that succeeds, in practice del_data, ends in
                        // handlerGetAction, which closes the screen.
                        handlerGetAction.sendEmptyMessage(0);
                    }
                } else {
                    handlerNo.sendEmptyMessage(0);
                }
            } else {
                mHandler.sendEmptyMessage(9);
            }
        } else {
            closeLoading();
            chkConnection(true);
        }
    }

    private void getDetails() {
        if (chkConnection(true)) {
            mPost = new HashMap<String, String>();
            mPost.put("flag", "2");
            mPost.put("chkKey", getChkKey());
            mPost.put("mid", getM_id());
            mPost.put("module", "activeApply");
            mPost.put("action", "getActiveDetail");
            mPost.put("rsa_id", rsaId);
            // The request runs on a further thread; its outcome arrives through handlerGetJson or
            // mNoGoodHandler.
            new Thread(new sendPostRunnable3()).start();
        }
    }

    /**
     * Offers a retry after a null reply: RETRY_ACTION_DETAIL reruns the detail request and
     * RETRY_ACTION_SAVE_FOLDER reruns the folder save, both with the current mPost. The positive
     * button is labelled "取消" and does nothing beyond closing the dialog.
     */
    public void showRetryAlert(final int action) {
        if (!HuntingRecDetail.this.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
            builder.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (action == RETRY_ACTION_DETAIL) {
                        new Thread(new sendPostRunnable3()).start();
                    } else if (action == RETRY_ACTION_SAVE_FOLDER) {
                        new Thread(new sendPostRunnable()).start();
                    }
                }
            };
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setNegativeButton("重試", clickListener);

            // On the main thread a looper already exists and nothing extra runs; on a thread
            // without one, a looper is prepared so the dialog can be built there, and Looper.loop
            // then blocks that thread until the looper quits.
            boolean preparedHere = false;
            if (Looper.myLooper() == null) {
                Looper.prepare();
                preparedHere = true;
            }
            builder.show();
            if (preparedHere) {
                Looper.loop();
            }
        }
    }

    class sendPostRunnable3 implements Runnable {
        public sendPostRunnable3() {
        }

        public void run() {
            // Runs on a worker thread; a reply with noData true shows the server message, and a
            // null reply offers a retry.
            jsonObject = ok_http(mPost);
            if (jsonObject != null) {
                if (!jsonObject.optBoolean("noData")) {
                    // The raw detail reply is also kept in preferences under "test"/"all_in"
                    // before the UI is built from jsonObject.
                    setPreferences("test", "all_in", jsonObject + "");
                    handlerGetJson.sendEmptyMessage(0);
                } else {
                    mNoGoodHandler.sendEmptyMessage(NOGOOD_SHOW_TOAST_MSG);
                }

            } else {
                mNoGoodHandler.sendEmptyMessage(HuntingRecDetail.NOGOOD_DETAIL);
            }
        }
    }

    /**
     * Message codes for mNoGoodHandler; they are separate from the RETRY_ACTION_* values passed to
     * showRetryAlert, even where the numbers match.
     */
    public static final int NOGOOD_DETAIL = 0;
    public static final int NOGOOD_SHOW_TOAST_MSG = 1;
    public static final int NOGOOD_SAVE_FOLDER = 2;

    private Handler mNoGoodHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Every failure path first closes the loading indicator started by the request.
                closeLoading();
                switch (msg.what) {
                    case NOGOOD_DETAIL:
                        HuntingRecDetail.this.showRetryAlert(HuntingRecDetail.RETRY_ACTION_DETAIL);
                        break;
                    case NOGOOD_SAVE_FOLDER:
                        // This case has no break, so after the retry dialog it also runs the toast
                        // case, which shows jsonObject's message if a detail reply exists.
                        HuntingRecDetail.this.showRetryAlert(HuntingRecDetail.RETRY_ACTION_SAVE_FOLDER);
                    case NOGOOD_SHOW_TOAST_MSG:
                        try {
                            // jsonObject is the detail reply; it is null when the detail request
                            // itself failed, and then no toast is shown.
                            if (jsonObject == null) {
                                return;
                            }
                            showToast("" + jsonObject.optString("msg"));
                        } catch (Exception e) {

                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Arguments for showRetryAlert, naming which runnable the retry button restarts.
     */
    public static final int RETRY_ACTION_DETAIL = 0;
    public static final int RETRY_ACTION_SAVE_FOLDER = 1;
    private String fld_id;
    private String fld_name;
    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    private Map<String, String> iValues;
    private String[] iKeys, iTexts;
    private String fldMsg = "";
    private int newId;
    /**
     * Main-thread dispatcher for process results: code 0 acts on ty, 2 restarts the folder save, 9
     * reports a connection failure, and any other code reports a closed job and leaves the screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The comparison is by reference; it matches here because ty is only assigned
                    // string literals, which Java interns.
                    if (ty == "folder") {
                        closeLoading();
                        createAlertDialog();
                    } else if (ty == "save") {
                        closeLoading();
                        // isAlreadySave is set and the toast shown only when the server message
                        // equals "儲存成功!"; any other reply closes the loading indicator silently.
                        if (fldMsg.equals("儲存成功!")) {
                            isAlreadySave = true;
                            showToast(fldMsg);
                        }
                        int fld_id = newId;
                    } else if (ty == "reply") {
                        // The "notify"/"isAction" preference is set before the delayed close, and
                        // mHandler3 then shows fldMsg and finishes about one second later.
                        setPreferences("notify", "isAction", "re");
                        new Thread() {
                            public void run() {
                                try {
                                    sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                mHandler3.sendEmptyMessage(0);
                            }
                        }.start();
                    }
                    break;
                case 2:
                    goSaveJC();
                    break;
                // Code 9 is sent by getAction when ok_http returns null.
                case 9:
                    closeLoading();
                    showToast(R.string.toast_connWarning);
                    break;
                default:
                    closeLoading();
                    showToast(getCont(), R.string.toast_jobClosed);
                    finish();
                    pageChange(20);
                    break;
            }
        }
    };

    /**
     * Final step of the reply path: shows the stored server message and leaves with page
     * transition 20.
     */
    Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            showToast(fldMsg);
            finish();
            pageChange(20);
        }
    };

    /**
     * Shows the server's message for a failed or rejected getAction; it relies on jsonObject3
     * having been set by that request.
     */
    private Handler handlerNo = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            showToast(jsonObject3.optString("msg"));
        }
    };
    /**
     * Marks the job as saved and switches the collect button to the orange "取消收藏" state, so the
     * next tap uncollects.
     */
    private Handler handlerOK = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            isAlreadySave = true;
            {
                isAlreadySave = true;
                img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_og));
                txtv_collect.setText("取消收藏");
                txtv_collect.setTextColor(getResources().getColor(R.color.orange));
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Delete success is two steps: code 0 waits 800 ms on a worker thread, then code 1 on the main
     * thread shows the message, sets the "hunting"/"isDel" preference to "1" and finishes.
     */
    private Handler handlerGetAction = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(800);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handlerGetAction.sendEmptyMessage(1);
                        }
                    }.start();
                    break;
                case 1:
                    closeLoading();
                    showToast(jsonObject3.optString("msg"));
                    setPreferences("hunting", "isDel", "1");
                    finish();
                    pageChange(1);
                    break;
            }
        }
    };
    /**
     * Runs after a successful uncollect and resets the collect button to the unsaved "收藏工作" state;
     * it also resets ty to "save".
     */
    Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text color chosen here for a closed job stays, but the icon is set to the same
            // gray drawable again below either way.
            if (!canSave) {
                img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_gray));
                txtv_collect.setTextColor(getResources().getColor(R.color.hintGray));
            }
            closeLoading();
            ty = "save";
            txtv_collect.setText("收藏工作");
            img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_gray));
        }
    };

    /**
     * Cleared by handlerGetJson when the job row has an empty value; saveJob then only shows a
     * toast.
     */
    private boolean canSave = true;

    /**
     * Builds a folder save request for the detail's jobId. It needs parsed detail data with a
     * non-empty jobId and otherwise does nothing.
     */
    protected void goSaveJC() {
        if (mDetailData != null) {
            if (!mDetailData.jobId.equals("")) {
                String del_id = mDetailData.jobId;
                ty = "save";
                mPost = new HashMap<String, String>();
                mPost.put("module", "folder");
                mPost.put("action", "save");
                mPost.put("isApp", "true");
                mPost.put("flag", "2");
                mPost.put("chkKey", getChkKey());
                mPost.put("job_id", del_id);
                mPost.put("mid", getM_id());
                mPost.put("ty", "job");
                // "".equals(null) is false, so a null fld_name takes the else branch. A non-empty
                // name creates a new folder ("new"=y), and an empty or null name targets the
                // existing folder fld_id.
                if (!("".equals(fld_name)) && fld_name != null) {
                    mPost.put("fld_name", fld_name);
                    mPost.put("new", "y");
                } else {
                    mPost.put("fld_id", fld_id);
                }
                new Thread(new sendPostRunnable()).start();
            }
        }
    }

    /**
     * Posts mPost on a worker thread; a reply goes to process and a null reply to the save-folder
     * retry path.
     */
    class sendPostRunnable implements Runnable {

        public sendPostRunnable() {

        }

        // 以子執行緒執行
        public void run() {
            JSONObject object = ok_http(mPost);
            if (object != null) {
                process(object);
            } else {
                mNoGoodHandler.sendEmptyMessage(NOGOOD_SAVE_FOLDER);
            }
        }
    }

    /**
     * Handles a folder-related reply on the worker thread according to ty, stores what the UI
     * needs in fields, and then signals mHandler with code 0. For "send", Looper.loop blocks this
     * thread, so the final signal is not sent until that looper quits.
     */
    public void process(JSONObject reObj) {
        boolean noData = reObj.optBoolean("noData");
        if ("send".equals(ty)) {
            String msg = reObj.optString("msg");
            closeLoading();
            if (reObj.optBoolean("result") && !reObj.optBoolean("noData")) {
                // Both branches prepare a looper on this worker thread so myAlertDialog_bottom can
                // run here, then block in Looper.loop.
                Looper.prepare();

                myAlertDialog_bottom(msg);

                Looper.loop();
            } else {
                Looper.prepare();

                myAlertDialog_bottom(msg);

                Looper.loop();
            }
        } else if ("folder".equals(ty)) {
            // Requires the noData key to be present and false; a reply without the key leaves
            // items, iKeys and iTexts unchanged.
            if (!reObj.optBoolean("noData") && reObj.opt("noData") != null) {
                // Each key of reData is a folder id mapped to an object with "sort" and
                // "fld_name"; one map per folder is collected and ordered by jsonSort on "sort".
                JSONObject jo = reObj.optJSONObject("reData");
                items = new ArrayList<Map<String, String>>();
                for (Iterator<?> keys = jo.keys(); keys.hasNext(); ) {
                    String obj = keys.next().toString();
                    iValues = new HashMap<String, String>();
                    iValues.put("id", obj);
                    iValues.put("sort", jo.optJSONObject(obj).optString("sort"));
                    iValues.put("fld_name", jo.optJSONObject(obj).optString("fld_name"));
                    items.add(iValues);
                }
                items = jsonSort(items, "sort");
                int i = 0;
                int len = items.size();
                iKeys = new String[len];
                iTexts = new String[len];
                // Fills two parallel arrays so spinner position i maps back to a folder id. For
                // example, if entry "7" with fld_name "B" sorts first, iTexts[0] is "B" and
                // iKeys[0] is "7".
                for (Iterator<Map<String, String>> iterator = items.iterator(); iterator
                        .hasNext(); i++) {
                    Map<String, String> map_el = (Map<String, String>) iterator.next();
                    iKeys[i] = map_el.get("id");
                    iTexts[i] = map_el.get("fld_name");
                }
            }
        } else if ("save".equals(ty)) {
            // A noData reply to a save waits 2 s and sends the same save again through goSaveJC,
            // which starts another worker thread; a missing reData gives newId 0 through optInt.
            if (noData) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                goSaveJC();
            } else {
                fldMsg = reObj.optString("msg");
                newId = (Integer) reObj.optInt("reData");
            }
        } else if ("reply".equals(ty)) {
            fldMsg = reObj.optString("msg");
        }
        // Sent for every ty, so mHandler's code 0 branch runs after each processed reply.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Shows the folder picker built from iTexts and iKeys. The user either picks an existing
     * folder, which sets fld_id, or types a new name into fld_name; confirming starts goSaveJC.
     * The dialog cannot be dismissed by back or outside touches.
     */
    protected void createAlertDialog() {
        View iDialog = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.folder_sel, null);
        final Spinner spner = (Spinner) iDialog.findViewById(R.id.spner_folder_sel);
        final RadioGroup rdg = (RadioGroup) iDialog.findViewById(R.id.rdG_folder_sel);
        final EditText edtxt = (EditText) iDialog.findViewById(R.id.edt_folder);
        edtxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the name field selects the new-folder option, so typing a name implies
                // creating a folder.
                rdg.check(R.id.rdo_newFolder);
            }
        });
        edtxt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("選擇收藏夾");

        builder.setView(iDialog);
        builder.setCancelable(false);
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // mShowing is set back to true so dismiss actually closes the dialog even if an
                // earlier confirm left it false.
                setDialogCancel(dialog, true);
                dialog.dismiss();
            }

        };
        DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reset first so a valid confirm closes the dialog; the empty-name case flips it
                // back to false before returning.
                setDialogCancel(dialog, true);

                if (rdg.getCheckedRadioButtonId() == R.id.rdo_newFolder) {
                    fld_name = edtxt.getText().toString();
                    // On an empty name a default folder name is stored, a toast is shown and
                    // nothing is sent; the next confirm reads the field again.
                    if ("".equals(fld_name) || fld_name == "") {
                        fld_name = getResources().getString(R.string.edt_folder_newFolder);
                        showToast(R.string.toast_noName);
                        try {
                            // keep the dialog open until a folder name is entered
                            setDialogCancel(dialog, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                } else
                    fld_name = "";
                showLoading(getCont(), R.string.alt_saving);
                goSaveJC();
                dialog.dismiss();

            }
        };

        // The positive button is labelled with btn_back and only closes the dialog; the negative
        // btn_accept button confirms the choice.
        builder.setPositiveButton(R.string.btn_back, clickListener);
        builder.setNegativeButton(R.string.btn_accept, ocl);
        AlertDialog dialog = builder.create();
        if (items != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getCont(), android.R.layout.simple_list_item_1, iTexts);
            adapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    // The spinner position indexes iKeys, which is parallel to the iTexts array
                    // shown by the adapter.
                    fld_id = iKeys[arg2];
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    fld_id = iKeys[0];
                }

            });
            spner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching the spinner selects the existing-folder option; returning false
                    // lets the spinner still open its list.
                    spner.setFocusable(true);
                    rdg.check(R.id.rdo_folder_sel);
                    return false;
                }
            });
            spner.setAdapter(adapter);
        } else {
            final RadioButton rdo = (RadioButton) iDialog
                    .findViewById(R.id.rdo_folder_sel);
            rdo.setVisibility(View.GONE);
            spner.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Sends the uncollect request. On result true and noData false it clears isAlreadySave and
     * lets mHandler2 reset the button; on failure it closes the loading indicator and runs
     * chkConnection(true).
     */
    class sendPostRunnable2 implements Runnable {

        public sendPostRunnable2() {
        }

        public void run() {
            jsonObject2 = ok_http(mPost);
            if (jsonObject2 != null && jsonObject2.optBoolean("result")) {
                // Prepares a looper on this worker thread, which can only be done once per thread;
                // quit is called before loop, so Looper.loop returns at once.
                Looper.prepare();
                if (!jsonObject2.optBoolean("noData") && jsonObject2.optBoolean("result")) {
                    isAlreadySave = false;
                    mHandler2.sendEmptyMessage(0);
                }
                Looper.myLooper().quit();
                Looper.loop();
            } else {
                Looper.prepare();
                closeLoading();
                if (chkConnection(true)) {
                    Looper.myLooper().quit();
                    Looper.loop();
                }
            }
        }
    }

    // Toggles the dialog's internal "mShowing" flag so a button click can keep it open
    private void setDialogCancel(DialogInterface dialog, boolean bool) {
        // The dialog's superclass is expected to declare mShowing; setting it to false makes the
        // dismiss that follows a button click return without closing. Any reflection error is only
        // printed, and the dialog then closes as usual.
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, bool);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void findViews() {
    }

    /**
     * Builds an uncollect request. It uses the parsed detail's jobId as del_id, or the jobid field
     * when no detail was parsed or its jobId is empty, and sends it through sendPostRunnable2.
     */
    protected void uncollect() {
        mPost = new HashMap<String, String>();
        mPost.put("module", "folder");
        mPost.put("action", "uncollect");
        mPost.put("type", "job");
        mPost.put("mid", getM_id());
        mPost.put("flag", "2");
        mPost.put("chkKey", getChkKey());
        String del_id = "";
        if (mDetailData != null)
            del_id = (mDetailData.jobId);
        if (del_id.equals(""))
            mPost.put("del_id", jobid);
        else
            mPost.put("del_id", del_id);
        new Thread(new sendPostRunnable2()).start();
    }

    /**
     * Sets the collect button from the parsed detail. The isAlreadySave parameter shadows the
     * field of the same name, so only this.isAlreadySave changes the stored state.
     */
    public void showCollectMenu(String job_id, boolean hasAlreadySave, boolean isAlreadySave) {
        // No job id: a record marked saved is shown as saveable ("收藏工作") with isAlreadySave reset,
        // otherwise the button reads "職缺關閉" in gray.
        if (job_id.equals("")) {
            if (isAlreadySave) {
                this.isAlreadySave = false;
                txtv_collect.setText("收藏工作");
                img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_gray));
                txtv_collect.setTextColor(getResources().getColor(R.color.orange));
            } else {
                txtv_collect.setText("職缺關閉");
                img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_gray0));
                txtv_collect.setTextColor(getResources().getColor(R.color.gray_3));
            }

        } else {
            // With an id, the job counts as saved only when both hasAlreadySave and isAlreadySave
            // are true; for example, (true, false) shows "收藏工作".
            if (hasAlreadySave) {
                if (isAlreadySave) {
                    this.isAlreadySave = true;
                    txtv_collect.setText("取消收藏");
                    img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_og));
                } else {
                    this.isAlreadySave = false;
                    txtv_collect.setText("收藏工作");
                    img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_gray));
                    txtv_collect.setTextColor(getResources().getColor(R.color.orange));
                }
            } else {
                this.isAlreadySave = false;
                img_collect.setImageDrawable(getResources().getDrawable(R.drawable.jobdetail_collect_gray));
            }
        }
    }


    /**
     * Runs on the main thread after the detail reply: parses it, builds one row per item into
     * lin_container, colors the mail-status row red when it has a value, records job_id and
     * canSave from the job row, and sets the collect button.
     */
    protected Handler handlerGetJson = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject jobDetail = mHuntingManger.getJobList(jsonObject);
            try {
                mDetailData = mHuntingManger.parseDetailData(jobDetail);
                mHuntingManger.setViewHolderList(action, lin_container, linViews, lager_input, mDetailData);
                int i = 0;
                for (HuntingItem iTextView : mDetailData.items) {
                    // Items and row holders are matched by position; any exception in this block
                    // is only printed.
                    HuntingDataViewHolder TxtvTextHolder = linViews.get(i);
                    if (iTextView.title.startsWith("信件狀態") && !iTextView.value.equals("")) {
                        TxtvTextHolder.txtv_text.setTextColor(getResources().getColor(R.color.red));
                    } else if (iTextView.title.startsWith("應徵職務")) {
                        job_id = iTextView.value;
                        if (iTextView.value.equals("")) {
                            canSave = false;
                        }
                    }
                    Log.d("detail100", "title:" + iTextView.title + ":value:" + iTextView.value);
                    i++;
                }
                showCollectMenu(job_id, mDetailData.hasAlreadySave, mDetailData.isAlreadySave);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not parsing failed, so the loading indicator always closes after a
            // detail reply.
            closeLoading();
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with transition 1; unlike btn_back it never opens Notify for the
        // BACK_ACT case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            pageChange(1);
            return true;
        }
        // Only back is consumed; other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getInt returns 0 for a missing key, so a notification is cancelled only when the
        // launcher passed a non-zero cancel_notify_id.
        if (extras != null && extras.getInt("cancel_notify_id") != 0) {
            NotificationManager nm = (NotificationManager) getCont().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(extras.getInt("cancel_notify_id"));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
