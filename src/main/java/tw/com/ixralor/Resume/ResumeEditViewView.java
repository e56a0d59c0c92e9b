/*
 * Runs a resume-section edit screen. It fetches the form definition for api_name from the server,
 * builds ResumeEditView from it, and lets the user save the section, delete it, open an add
 * screen, or return from one. Every server call runs ok_http on a plain background thread, stores
 * the reply in the shared jsonObject field, and then posts an empty message to one of the
 * Handlers, which read jsonObject on the main thread; each handler therefore relies on jsonObject
 * still holding the reply of the call that triggered it. Save and delete end with result code 5
 * and a bundle telling the caller whether to reload one item or everything, and onActivityResult
 * reads the same bundle keys when a child screen returns here.
 */
package tw.com.ixralor.Resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.DialogUtils;

public class ResumeEditViewView extends AppPublic implements View.OnClickListener {
    static final String TAG = "ResumeEditViewView";
    private LinearLayout lin_main;
    /**
     * Id of the record being edited. It starts empty rather than null, and getResumeData, saveBack
     * and the add button put it in place of a "-0" placeholder in the api strings.
     * onActivityResult and ResumeSingleReload overwrite it with the id a child screen returns.
     */
    String reload_id = "";
    private ImageButton imgbtn_otherapi, imgbtn_otherapi_2;
    private ResumeEditView resumeEditView;
    private String resume_id, title, field_text, field_name, api_name, from, reload_api, diff_param, job_str;
    private boolean isAddView;
    private InputMethodManager imm;
    private JSONObject jsonObject;
    private ResumeEditData resumeEditData;
    private Button btn_del_this;
    /**
     * Set by onActivityResult just before a full reload so that ResumeHandler restores
     * backupResumeEditItems over the freshly parsed data. ResumeHandler clears it after one use.
     */
    private boolean isOtherAddBack = false;
    private ArrayList<ResumeEditItems> backupResumeEditItems;
    /**
     * The item whose reload_api ResumeSingleReload calls. It must be assigned before that call,
     * because both the worker thread and handleResumeSingleReload read it.
     */
    ResumeEditItems singleReloadItems;
    Handler handleResumeSingleReload = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs after ResumeSingleReload succeeds. If the reply has no text, or its title is
            // 任職期間, the whole item list is rebuilt from reData at the item's curryPos and the form
            // views are recreated. Otherwise only this item's text, value and label are updated in
            // place.
            JSONObject reData = jsonObject.optJSONObject("reData");
            if (reData != null) {
                //如果不包含text欄位則重塞一遍
                if (reData.isNull("text") || reData.optString("title").equals("任職期間")) {
                    ResumeEditItems resumeEditItems = resumeEditData.setResumeEditItemsesTrans(reData, singleReloadItems.curryPos, 1);
                    ArrayList<ResumeEditItems> arrayList = resumeEditData.itemsListChange(resumeEditItems, txtv_title.getText().toString());
                    // The view gets the current reload_id before RemoveAllViews and init rebuild
                    // it from the new list.
                    resumeEditView.setReload_id(reload_id);
                    resumeEditView.arrayList = arrayList;
                    resumeEditView.RemoveAllViews();
                    resumeEditView.init();
                } else {
                    singleReloadItems.text = reData.optString("text");
                    singleReloadItems.value = reData.optString("value");
                    singleReloadItems.txtv_text.setText(reData.optString("text"));
                }
            }
        }
    };

    protected Handler ResumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            // reData is parsed again on every load, so any earlier ResumeEditData and its item
            // list are replaced here.
            resumeEditData = new ResumeEditData(jsonObject.optJSONObject("reData"));
            //從新增或編輯回來需要把值返回
            if (isOtherAddBack) {
                // When returning from an add or edit screen, puts back the values backed up in
                // onActivityResult over the server's defaults.
                resumeEditData.reChangeResumeEditItemsList(backupResumeEditItems);
                isOtherAddBack = false;
            }
            // Only the part of save_api before the colon is passed, e.g. "saveX:a-0" gives
            // "saveX". The new view is built with the current reload_id.
            resumeEditView = new ResumeEditView(ResumeEditViewView.this, lin_main, resumeEditData.getResumeEditItemList(), (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE), resume_id, resumeEditData.save_api.split(":")[0], null, reload_id);

            //如果有addApi就顯示新增按鈕
            if (resumeEditData.add_api == null || resumeEditData.add_api.equals("")) {
                // Without add_api both add buttons are GONE. With it, the first is shown and the
                // second is INVISIBLE, which keeps its layout space while hiding it.
                imgbtn_otherapi.setVisibility(View.GONE);
                imgbtn_otherapi_2.setVisibility(View.GONE);
            } else {
                imgbtn_otherapi.setVisibility(View.VISIBLE);
                imgbtn_otherapi_2.setVisibility(View.INVISIBLE);
            }

            if (resumeEditData.del_api == null || resumeEditData.del_api.equals("")) {
                btn_del_this.setVisibility(View.GONE);
            } else {
                btn_del_this.setVisibility(View.VISIBLE);
                // The label is built from the screen title with 新增 and 編輯 removed, e.g. a title of
                // 編輯學歷 gives 刪除此學歷.
                btn_del_this.setText("刪除此" + (txtv_title.getText().toString().replace("新增", "").replace("編輯", "")));
            }
            // job_str from the extras is handed to the view only when it is non-empty.
            if (job_str != null && !job_str.equals(""))
                resumeEditView.setJob_str(job_str);
        }
    };

    protected Handler FailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is copied to a final local because the dialog listener below reads it after
            // this method returns.
            final int msgWhat = msg.what;
            closeLoading();
            switch (msgWhat) {
                // Code 50 means the server answered but result was false or noData was true. msg
                // and errmsg are each toasted if present, so two toasts can appear.
                case 50:
                    if (jsonObject != null && !jsonObject.isNull("msg")) {
                        showToast(jsonObject.optString("msg"));
                    }
                    if (jsonObject != null && !jsonObject.isNull("errmsg")) {
                        showToast(jsonObject.optString("errmsg"));
                    }
                    break;
                // Codes 97 to 99 are sent when ok_http returned null: 99 for the load, 98 for
                // save, 97 for delete. The dialog's ok retries the matching call, and code 96 only
                // shows the loading dialog. Any other code, such as 94 from ResumeSingleReload,
                // reaches default and does nothing.
                case 96:
                case 97:
                case 98:
                case 99:
                    // No dialog is shown once the activity is finishing.
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditViewView.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                if (msgWhat == 99) {
                                    getResumeData();
                                } else if (msgWhat == 98) {
                                    showLoading_nocancel(getCont(), "儲存中...");
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            saveBack();

                                        }
                                    }.start();
                                } else if (msgWhat == 97) {
                                    showLoading_nocancel(getCont(), "刪除中...");
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            delBack();

                                        }
                                    }.start();
                                } else if (msgWhat == 96) {
                                    showLoading_nocancel(getCont(), "讀取中...");
                                }
                            }

                            @Override
                            public void cancel() {
                                if (msgWhat == 99) {
                                    // Cancelling only acts after a failed initial load: the screen
                                    // closes with the same pageChange(1) that goBack uses.
                                    finish();
                                    pageChange(1);
                                }
                            }
                        });

                    }
                    break;

                default:
                    break;
            }


        }
    };

    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    protected Handler ResumeDelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            if (jsonObject != null && !jsonObject.isNull("msg")) {
                showToast(jsonObject.optString("msg"));
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // After a delete the caller is always told to reload everything. id comes from the
            // delete reply, and optString gives an empty string when it is absent.
            bundle.putBoolean("isAddView", isAddView);
            bundle.putString("field_name", field_name);
            bundle.putString("field_text", field_text);
            bundle.putString("id", jsonObject.optString("id"));
            bundle.putBoolean("needReload", true);
            bundle.putBoolean("reloadAll", true);
            intent.putExtras(bundle);
            // Delete and save both return result code 5 with the same bundle keys.
            setResult(5, intent);
            goBack();
        }
    };

    protected Handler ResumeSaveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            if (jsonObject != null && !jsonObject.isNull("msg")) {
                showToast(jsonObject.optString("msg"));
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAddView", isAddView);
            bundle.putString("field_name", field_name);
            bundle.putString("field_text", field_text);
            bundle.putString("id", jsonObject.optString("id"));
            bundle.putBoolean("needReload", true);
            //reloadAll 為 false 時只重刷單一項目
            if (reload_api != null && reload_api.contains("Single") && !field_name.contains("student") && !field_name.contains("getResumeBiographyView")) {
                bundle.putBoolean("reloadAll", false);
            } else {
                //重刷所有
                bundle.putBoolean("reloadAll", true);
            }
            intent.putExtras(bundle);
            setResult(5, intent);
            goBack();
        }
    };
    /**
     * True means the keyboard is not currently treated as open. detectKeyboard clears it when the
     * keyboard appears, and the Handler below sets it again.
     */
    boolean openKeybord = true;
    private boolean mIsKeyBoardUp = false;
    Handler Handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Runs about 300 ms after the keyboard closes, via hideTask. The add button comes back
            // only if add_api is non-empty, the same rule ResumeHandler applies.
            openKeybord = true;
            if (resumeEditData != null) {
                if (resumeEditData.add_api != null && !resumeEditData.add_api.equals(""))
                    imgbtn_otherapi.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_resume_edit_view, getIntent());
        // Order matters: init reads title, and getResumeData reads api_name and resume_id, all
        // filled by getExtras. findViews must also bind imgbtn_otherapi and btn_del_this before
        // ResumeHandler touches them.
        getExtras();
        findViews();

        init();
        // The layout listener changes imgbtn_otherapi's visibility, so it is attached after
        // findViews has bound that button.
        detectKeyboard();
    }

    private void getExtras() {
        Bundle data = getIntent().getExtras();
        // Requires an extras bundle containing api_name.
        isAddView = data.getBoolean("isAddView");
        resume_id = data.getString("resume_id");
        title = data.getString("title");
        field_text = data.getString("field_text");
        field_name = data.getString("field_name");

        // An api_name like "getX:a-0" is split into action "getX" and diff_param "a-0". Without a
        // colon, diff_param stays null.
        if (data.getString("api_name").contains(":")) {
            api_name = data.getString("api_name").split(":")[0];
            //冒號後面為 diff_param
            diff_param = data.getString("api_name").split(":")[1];
        } else {
            api_name = data.getString("api_name");
        }
        // Optional extras overwrite their fields only when present, so reload_id keeps its empty
        // default and the others stay null.
        if (data.getString("from") != null) {
            from = data.getString("from");
        }
        if (data.getString("reload_api") != null) {
            reload_api = data.getString("reload_api");
        }
        if (data.getString("job_str") != null) {
            job_str = data.getString("job_str");
        }
        if (data.getString("reload_id") != null) {
            reload_id = data.getString("reload_id");
        }

    }

    private void findViews() {
        lin_main = (LinearLayout) findViewById(R.id.lin_main);
        imgbtn_otherapi = (ImageButton) findViewById(R.id.imgbtn_otherapi);
        imgbtn_otherapi_2 = (ImageButton) findViewById(R.id.imgbtn_otherapi_2);
        btn_del_this = (Button) findViewById(R.id.btn_del_this);
        imgbtn_otherapi.setOnClickListener(this);
        btn_del_this.setOnClickListener(this);
    }

    private void init() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        btn_to_login.setVisibility(View.VISIBLE);
        btn_to_login.setText("儲存");
        btn_to_login.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        txtv_title.setText(title);
        if (txtv_title.getText().toString().contains("自傳")) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        getResumeData();
    }

    private void getResumeData() {

        new Thread() {
            @Override
            public void run() {
                // Every request in this class carries module resume, mid, chkKey, flag 2, ver 1
                // and resume_id. Only action, diff_param and a few extra keys differ.
                HashMap<String, String> payload = new HashMap<>();

                payload.put("module", "resume");
                payload.put("action", api_name);
                payload.put("mid", getM_id());
                payload.put("flag", "2");
                payload.put("chkKey", getChkKey());
                payload.put("ver", "1");
                payload.put("resume_id", resume_id);
                //載入時需要給的ID diff_param參數
                if (reload_id != null && !reload_id.equals("") && diff_param != null && diff_param.split("-")[1].equals("0")) {
                    //參數中的0 代表要塞reload_id進去
                    payload.put("diff_param", diff_param.replace("0", reload_id));
                } else {
                    // Reached when reload_id is empty or the part of diff_param after the first
                    // dash is not 0; diff_param is then sent unchanged and may be null. In the
                    // branch above, every 0 character is replaced, so "a-0" with reload_id 12
                    // becomes "a-12".
                    payload.put("diff_param", diff_param);
                }

                // The id is sent even when empty and skipped only when null.
                if (reload_id != null)
                    payload.put("id", reload_id);

                if (from != null) {
                    // Any from extra is sent as the fixed value tip, not as its own content.
                    payload.put("from", "tip");
                }
                // A null reply sends code 99, which leads to the retry dialog. A reply with result
                // false or noData true sends code 50.
                jsonObject = ok_http(payload);
                if (jsonObject != null) {
                    if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                        ResumeHandler.sendEmptyMessage(0);
                    } else {
                        FailHandler.sendEmptyMessage(50);
                    }
                } else {
                    FailHandler.sendEmptyMessage(99);
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back with no intent are ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();

            // Single-item path: finds the first item whose field_name matches the returned one. If
            // that item has a reload_api, only it is fetched again and the returned id becomes the
            // current reload_id. The loop stops at the match either way.
            if (bundle.getBoolean("needReload") && !bundle.getBoolean("reloadAll")) {
                //依 field_name 找到對應項目後單項重刷
                for (ResumeEditItems resumeEditItems : resumeEditData.getResumeEditItemList()) {
                    if (resumeEditItems.field_name != null && resumeEditItems.field_name.equals(bundle.getString("field_name"))) {
                        if (resumeEditItems.reload_api != null && !resumeEditItems.reload_api.equals("")) {
                            singleReloadItems = resumeEditItems;
                            ResumeSingleReload(bundle.getString("id"));
                            resumeEditView.setReload_id(bundle.getString("id"));
                            reload_id = bundle.getString("id");
                        }
                        break;
                    }
                }
            } else if (bundle.getBoolean("reloadAll") || bundle.getBoolean("backfromOtherAdd") || bundle.getBoolean("backfromAdd") || bundle.getBoolean("isAddView") || (bundle.getString("field_name") != null && (bundle.getString("field_name").equals("work_exp") || bundle.getString("field_name").equals("cum_job")))) {
                // Full reload path, taken for reloadAll, backfromOtherAdd, backfromAdd, isAddView,
                // or the work_exp and cum_job fields. Current values are backed up first so
                // ResumeHandler can put them back after the reply arrives.
                backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
                isOtherAddBack = true;
                if (bundle.getString("id") != null)
                    reload_id = bundle.getString("id");
                // getResumeData runs asynchronously, so setReload_id below acts on the current
                // resumeEditView. ResumeHandler later replaces that view with a new one built with
                // the updated reload_id.
                getResumeData();
                if (bundle.getString("id") != null)
                    resumeEditView.setReload_id(bundle.getString("id"));
            } else {
                // Any other result is passed to the view with its original request and result
                // codes.
                resumeEditView.view_text_change_onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void ResumeSingleReload(final String id) {
        // reload_id is set on the calling thread before the worker starts.
        reload_id = id;
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    HashMap<String, String> payload = new HashMap<>();

                    payload.put("module", "resume");
                    // reload_api has the form action:diff; for example, "getSingleX:a-0" with id 7
                    // sends action "getSingleX" and diff_param "a-7".
                    payload.put("action", singleReloadItems.reload_api.split(":")[0]);
                    payload.put("mid", getM_id());
                    payload.put("flag", "2");
                    payload.put("chkKey", getChkKey());
                    payload.put("ver", "1");
                    payload.put("resume_id", resume_id);
                    try {
                        // If reload_api has no colon, or no dash after it, this line throws. The
                        // exception is caught and the request goes out without diff_param.
                        if (singleReloadItems.reload_api.split(":")[1].split("-")[1].equals("0")) {
                            payload.put("diff_param", singleReloadItems.reload_api.split(":")[1].replace("0", id));
                        } else {
                            payload.put("diff_param", singleReloadItems.reload_api.split(":")[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    jsonObject = ok_http(payload);
                    // Only success is acted on: a reply with result false or noData is dropped. A
                    // null reply sends code 94, which FailHandler ignores.
                    if (jsonObject != null) {
                        if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                            handleResumeSingleReload.sendEmptyMessage(0);
                        }
                    } else {
                        FailHandler.sendEmptyMessage(94);
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                goBack();
                break;
            case R.id.btn_to_login:
                try {
                    // Saving starts only if chkMustFill returns true and api_name is not the
                    // biography view. Any exception in this block is swallowed, so the click then
                    // does nothing.
                    if (resumeEditView.chkMustFill(resumeEditData)) {
                        if (!api_name.contains("getResumeBiographyView")) {
                            showLoading_nocancel(getCont(), "儲存中...");
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    saveBack();
                                }
                            }.start();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.btn_del_this: {
                // Delete asks for confirmation first. Its ok runs delBack on a worker thread
                // behind a loading dialog.
                DialogUtils.showDialog_two(this, "提醒您", "是否確定刪除此" + title + "\n（確定刪除後資料會自動儲存）", "放棄刪除", "確定刪除", new DialogUtils.DialogListener() {
                    @Override
                    public void ok() {
                        showLoading_nocancel(getCont(), "刪除中...");
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                delBack();
                            }
                        }.start();
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;
            }
            case R.id.imgbtn_otherapi: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(this, ResumeEditOtherAdd.class);
                // If a record id is known and the part of add_api after its first dash is 0, each
                // 0 is replaced with that id, e.g. "a-0" with id 5 becomes "a-5".
                if (!resumeEditView.reload_id.equals("") && resumeEditData.add_api.split("-")[1].equals("0")) {
                    bundle.putString("api_name", resumeEditData.add_api.replace("0", resumeEditView.reload_id));
                } else {
                    bundle.putString("api_name", resumeEditData.add_api);
                }
                bundle.putString("resume_id", resume_id);
                // The value of the first item whose field_name is job is passed on as job_str.
                for (ResumeEditItems resumeEditItems : resumeEditData.getResumeEditItemList()) {
                    //找 job 欄位的值帶進去
                    if (resumeEditItems.field_name != null && resumeEditItems.field_name.equals("job")) {
                        bundle.putString("job_str", resumeEditItems.value);
                        break;
                    }
                }
                intent.putExtras(bundle);
                // The child's result comes back under request code 8 through onActivityResult, and
                // pageChange(2) is the opening counterpart of goBack's pageChange(1).
                startActivityForResult(intent, 8);
                pageChange(2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through goBack so the keyboard is hidden first. The method returns false
        // for every key without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    /**
     * Runs on a worker thread and requires del_api to contain a colon. Unlike saveBack, it sends
     * the part after the colon with no placeholder substitution. It puts diff_param before
     * AddPostToSave, so an entry that call puts under the same key would replace it.
     */
    private void delBack() {

        HashMap<String, String> payload = new HashMap<>();
        payload.put("module", "resume");
        payload.put("action", resumeEditData.del_api.split(":")[0]);
        payload.put("mid", getM_id());
        payload.put("flag", "2");
        payload.put("chkKey", getChkKey());
        payload.put("ver", "1");
        payload.put("resume_id", resume_id);
        payload.put("diff_param", resumeEditData.del_api.split(":")[1]);
        if (from != null) {
            payload.put("from", "tip");
        }
        resumeEditData.AddPostToSave(payload);

        // A null reply sends code 97, whose dialog retries delBack.
        jsonObject = ok_http(payload);
        if (jsonObject != null) {
            if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                ResumeDelHandler.sendEmptyMessage(0);
            } else {
                FailHandler.sendEmptyMessage(50);
            }
        } else {
            FailHandler.sendEmptyMessage(97);
        }
    }

    /**
     * Runs on a worker thread and requires save_api to contain a colon. diff_param is put after
     * AddPostToSave, so it wins over any diff_param that call adds.
     */
    private void saveBack() {
        HashMap<String, String> payload = new HashMap<>();
        payload.put("module", "resume");
        payload.put("action", resumeEditData.save_api.split(":")[0]);
        payload.put("mid", getM_id());
        payload.put("flag", "2");
        payload.put("chkKey", getChkKey());
        payload.put("ver", "1");
        payload.put("resume_id", resume_id);
        resumeEditData.AddPostToSave(payload);

        // Same placeholder rule as getResumeData: "saveX:a-0" with reload_id 12 sends "a-12". A
        // save_api with no dash sends its raw after-colon part.
        if (resumeEditData.save_api.contains("-") && resumeEditData.save_api.split(":")[1].split("-")[1].equals("0")) {
            payload.put("diff_param", resumeEditData.save_api.split(":")[1].replace("0", reload_id));
        } else {
            payload.put("diff_param", resumeEditData.save_api.split(":")[1]);
        }
        if (from != null) {
            payload.put("from", "tip");
        }

        jsonObject = ok_http(payload);
        if (jsonObject != null) {
            if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                ResumeSaveHandler.sendEmptyMessage(0);
            } else {
                FailHandler.sendEmptyMessage(50);
            }
        } else {
            // A null reply sends code 98, whose dialog retries saveBack.
            FailHandler.sendEmptyMessage(98);
        }

    }

    private void goBack() {
        try {
            // getCurrentFocus() returns null when no view has focus. The resulting exception is
            // caught, so finish still runs.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        pageChange(1);
    }

    //偵測軟鍵盤彈出與收起
    public void detectKeyboard() {
        // Compares main_layout's height with its root view's height: a gap of more than 300 pixels
        // is treated as the soft keyboard being up.
        final View activityRootView = findViewById(R.id.main_layout);
        ViewTreeObserver viewTreeObserver = activityRootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 300) {
                    // openKeybord makes the button hide once per keyboard opening rather than on
                    // every layout pass.
                    if (openKeybord) {
                        imgbtn_otherapi.setVisibility(View.GONE);
                        openKeybord = false;
                    }

                } else {
                    if (!openKeybord) {
                        // Each layout pass while openKeybord is still false starts another
                        // hideTask, until the Handler sets the flag back to true.
                        new hideTask().execute();

                    }

                }
            }
        });
    }

    /**
     * Waits 300 ms off the main thread, then messages Handler. Its other hooks are empty, and
     * onPostExecute ignores the result.
     */
    class hideTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                // If the sleep is interrupted, the message is skipped and openKeybord stays false
                // until a later layout pass starts another task.
                Thread.sleep(300);
                Handler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Boolean isLogin) {
        }
    }


}
