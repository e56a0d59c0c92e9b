/*
 * Drives one page of a server-described résumé form, used both for ordinary résumé editing and for
 * a multi-step new-member wizard, and also as the account step after a Facebook or Google sign-in.
 * Each request runs on a background thread through the inherited ok_http, stores its JSON in a
 * shared field, and posts a message code to a Handler that updates the UI on the main thread.
 * Loaded form data goes from getResumeData or getFBData into ResumeHandler, which builds
 * ResumeEditData and ResumeEditView. Saving goes from ResumeSave to handleResumeSave to goNext.
 * Social sign-in goes from FBRegCheck, doFacebookBind and Login to their Handlers. Two static
 * fields carry wizard progress from one instance of this activity to the next.
 */
package tw.com.ixralor.Resume;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

import tw.com.ixralor.AdView;
import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Base64;
import tw.com.ixralor.Index;
import tw.com.ixralor.Login;
import tw.com.ixralor.MemberReg;
import tw.com.ixralor.R;
import tw.com.ixralor.Resume.interfaces.IntentOnClickListener;
import tw.com.ixralor.SearchResult;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.NoLineClickSpan;

/**
 * Network access, loading dialogs, toasts, preferences and page transitions come from the
 * AppPublic base. Every Handler field below is created while the activity is constructed on the
 * main thread, so their handleMessage bodies may touch views even though the requests behind them
 * run on plain worker Threads.
 */
public class ResumeEditOtherAddView extends AppPublic implements View.OnClickListener {

    // xml obj
    private LinearLayout lin_main;
    private Button btn_reg_agree;
    private LinearLayout lin_forget_pwd;
    private TextView txtv_member_reg;
    private ImageButton imgbtn_back_addview;
    private LinearLayout lin_agree;
    private LinearLayout linear_header;
    private ImageButton btn_back;
    Thread FBRegCheckThread;

    private TextView txtv_forget_pwd;
    private LinearLayout lin_back_out;

    private Button btn_ignore;
    private TextView txtv_step1;
    private TextView txtv_step2;
    private TextView txtv_step3;
    private TextView txtv_step4;
    private TextView txtv_step5;
    private LinearLayout lin_step;

    // text
    private TextView txtv_title;
    private TextView txtv_description;
    private LinearLayout lin_save;
    private Button btn_save;
    private TextView txtv_base_title;

    static final String TAG = "ResumeEditOtherAddView";

    /**
     * Wizard step keys in order; position k matches step indicator k+1 in init. The array is
     * static, so it outlives one activity instance. handleResumeSave rewrites index 2 to
     * "new_member-c-<id>" after the c step saves and resets it to "new_member-c-0" when step b
     * saves, so goBack from step d reopens the saved c record.
     */
    private static String[] arrayNewReg = {"new_member-a", "new_member-b", "new_member-c-0", "new_member-d", "new_member-e"};

    /**
     * Letters "a" to "d" for wizard steps saved successfully, shared across instances because it
     * is static. Because it is a set, saving the same step twice still counts once. goNext and
     * goIgnoreNext read its size to pick showTextType, then clear it.
     */
    private static Set stepFinish = new HashSet();

    /**
     * Substituted for the trailing "0" of the save diff_param in ResumeSave; with the default "0"
     * that substitution leaves the parameter unchanged.
     */
    private String reload_id = "0";

    private boolean isFBLogin = false;
    private boolean isGOOGLELogin = false;
    private String mFBJson;
    private String mAccount;
    private String mFBToken;
    private String mFBId;
    private String mFBMain;
    private ResumeEditData resumeEditData;
    private ResumeEditView resumeEditView;
    private JSONObject jsonObject;
    /**
     * Social sign-in step: "1" (account only), "2-1" (account and password), "2-2" (account and
     * email), or "done". It is read from the extras and later replaced by server responses, and it
     * decides which fields are shown, validated and posted.
     */
    private String mFBStep = "";

    private SpannableString msp = null;
    /**
     * Layout id of the screen that opened this one; goBack and the load-failure dialog use it to
     * choose between Login and MemberReg.
     */
    private int BACK_ACT;
    private String edit_api;
    private String title;
    private String resume_id;
    private String from;
    private String job_str;

    /**
     * Terms-agreement checkbox state, initially checked; onClick toggles it, and step "2-2" cannot
     * pass chkMustFillFB while it is false.
     */
    private Boolean reg_agree = true;
    /**
     * Filled only for new members in init, in the same order as arrayNewReg, so index k highlights
     * step k+1.
     */
    private ArrayList<TextView> stepList = new ArrayList<TextView>();
    private boolean isIgnore = false;
    private boolean is_push = false;


    /**
     * Runs once jsonObject holds either a server response or the parsed social JSON; it assumes a
     * "reData" object is present and rebuilds the data model and the whole form from it. The
     * prefill blocks below then copy sign-in profile values into fields found by name through
     * posList, skipping any field the form does not contain.
     */
    protected Handler ResumeHandler = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();
            KLog.json("dev44411", jsonObject.optJSONObject("reData") + "");
            resumeEditData = new ResumeEditData(jsonObject.optJSONObject("reData"));
            // save_api has the form "action:param"; only the action part before the colon is
            // passed to the view.
            resumeEditView = new ResumeEditView(ResumeEditOtherAddView.this, lin_main, resumeEditData.getResumeEditItemList(), (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE), resume_id, resumeEditData.save_api.split(":")[0], null, "", isNewMember, is_push);
            // The button is coloured from the values as loaded; it is checked again at the end
            // after prefills may have filled required fields.
            chkMustFillForBtn();
            if (account != null) {
                if (!(resumeEditView.posList.get("email") == null) && resumeEditView.posList.get("email") >= 0) {
                    resumeEditView.arrayList.get(resumeEditView.posList.get("email")).value = account.getEmail();
                    resumeEditView.arrayList.get(resumeEditView.posList.get("email")).edit_input.setText(account.getEmail());
                    resumeEditView.arrayList.get(resumeEditView.posList.get("email")).txtv_text.setText(account.getEmail());
                }
            }
            if (account != null) {
                // The display name is copied only when isChinese accepts it; otherwise the name
                // field stays as the server sent it.
                if ((!(resumeEditView.posList.get("name") == null) && resumeEditView.posList.get("name") >= 0) && isChinese(account.getDisplayName())) {
                    resumeEditView.arrayList.get(resumeEditView.posList.get("name")).value = account.getDisplayName();
                    resumeEditView.arrayList.get(resumeEditView.posList.get("name")).edit_input.setText(account.getDisplayName());
                    resumeEditView.arrayList.get(resumeEditView.posList.get("name")).txtv_text.setText(account.getDisplayName());
                }
            }

            if (FBResult != null) {
                if (!(resumeEditView.posList.get("email") == null) && resumeEditView.posList.get("email") >= 0) {
                    resumeEditView.arrayList.get(resumeEditView.posList.get("email")).value = FBResult.optString("email");
                    resumeEditView.arrayList.get(resumeEditView.posList.get("email")).edit_input.setText(FBResult.optString("email"));
                    resumeEditView.arrayList.get(resumeEditView.posList.get("email")).txtv_text.setText(FBResult.optString("email"));
                }
            }

            if (FBResult != null) {
                if (!(resumeEditView.posList.get("name") == null) && resumeEditView.posList.get("name") >= 0) {
                    if (isChinese(FBResult.optString("name"))) {
                        resumeEditView.arrayList.get(resumeEditView.posList.get("name")).value = FBResult.optString("name");
                        resumeEditView.arrayList.get(resumeEditView.posList.get("name")).edit_input.setText(FBResult.optString("name"));
                        resumeEditView.arrayList.get(resumeEditView.posList.get("name")).txtv_text.setText(FBResult.optString("name"));
                    }
                }
            }

            if (FBResult != null) {
                if (!(resumeEditView.posList.get("birth") == null) && resumeEditView.posList.get("birth") >= 0) {
                    try {
                        // The birthday is split on "/" as month/day/year and rebuilt as
                        // year-month-day for the stored value and year/month/day for display. A
                        // birthday with fewer than three parts makes the indexing throw, and the
                        // catch leaves the field untouched.
                        String[] temp = FBResult.optString("birthday").split("/");
                        resumeEditView.arrayList.get(resumeEditView.posList.get("birth")).value = temp[2] + "-" + temp[0] + "-" + temp[1];
                        resumeEditView.arrayList.get(resumeEditView.posList.get("birth")).txtv_text.setText(temp[2] + "/" + temp[0] + "/" + temp[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // On the two final wizard pages, the ones titled 應徵條件 and 履歷照片, the button reads 完成;
            // on every other wizard page it reads 下一步.
            if (isNewMember) {
                if (resumeEditData.title.contains("應徵條件") || resumeEditData.title.contains("履歷照片")) {
                    btn_save.setText("完成");
                } else {
                    btn_save.setText("下一步");
                }
            }
            // set
            if (resumeEditData.title != null) {
                txtv_title.setVisibility(View.VISIBLE);
                txtv_title.setText(resumeEditData.title);
            }
            if (resumeEditData.description != null) {
                txtv_description.setVisibility(View.VISIBLE);
                txtv_description.setText(resumeEditData.description);
            }
            // The skip button appears only when the server supplied an ignore_api and the page is
            // part of the new-member wizard.
            if (resumeEditData.ignore_api != null) {
                if (isNewMember) btn_ignore.setVisibility(View.VISIBLE);
            }


            // Lets the form view ask this activity to reload the page or to re-evaluate the save
            // button after an edit.
            resumeEditView.setmIntentOnClickListener(onClickListener);
            if (job_str != null) {
                resumeEditView.setJob_str(job_str);
            }

            // FB
            if (isFBLogin || isGOOGLELogin) {
                resumeEditView.arrayList.get(0).edit_input.addTextChangedListener(mTextWatcher(resumeEditView.arrayList.get(0)));
                resumeEditView.arrayList.get(1).edit_input.addTextChangedListener(mTextWatcher(resumeEditView.arrayList.get(1)));
                resumeEditView.arrayList.get(2).edit_input.addTextChangedListener(mTextWatcher(resumeEditView.arrayList.get(2)));
                if (mFBStep.equals("1")) {
                    resumeEditView.arrayList.get(0).edit_input.requestFocus();
                    resumeEditView.arrayList.get(0).lin_text.setVisibility(View.GONE);
                    resumeEditView.arrayList.get(0).lin_input.setVisibility(View.VISIBLE);
                }
                fbLoginInitAfterDataParse();
            }


            chkMustFillForBtn();

        }

    };


    /**
     * Callbacks from ResumeEditView. Only onReload, which refetches this page, and
     * onChkMustFillBtn, which recolours the save button, do anything.
     */
    private IntentOnClickListener onClickListener = new IntentOnClickListener() {

        @Override
        public void onIntentClick(ResumeEditItems mItems) {

        }

        @Override
        public void onIntentClick(ResumeEditItems mItems, String code) {

        }

        @Override
        public void onReload() {
            getResumeData();
        }

        @Override
        public void onReloadAll() {

        }

        @Override
        public void onChkMustFillBtn() {
            chkMustFillForBtn();
        }
    };

    /**
     * Message 50 means the server answered with a failure, and its errmsg and msg are shown.
     * Messages 99 (load got no response) and 96 (save got no response) offer a retry dialog.
     */
    protected Handler FailHandler = new Handler() {
        public void handleMessage(Message msg) {

            // Copied into a final local because the dialog callbacks run later, after msg may have
            // been recycled.
            final int msgWhat = msg.what;
            closeLoading();
            switch (msg.what) {

                case 50:
                    if (jsonObject != null) {
                        if (!jsonObject.isNull("errmsg")) {
                            showToast(jsonObject.optString("errmsg"));
                        }
                    }
                    if (jsonObject != null) {
                        if (!jsonObject.isNull("msg")) {
                            showToast(jsonObject.optString("msg"));
                        }
                    }
                    break;

                case 99:
                case 96:
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditOtherAddView.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                // Retrying repeats the failed request: 99 reloads the page data,
                                // 96 repeats ResumeSave on a fresh thread under a non-cancellable
                                // loading dialog.
                                if (msgWhat == 99) {
                                    getResumeData();
                                } else if (msgWhat == 96) {
                                    showLoading_nocancel(getCont(), "儲存中...");
                                    new Thread() {
                                        public void run() {

                                            super.run();

                                            ResumeSave();

                                        }
                                    }.start();
                                }
                            }

                            @Override
                            public void cancel() {
                                // Declining after a failed load leaves this screen for Login or
                                // MemberReg, passing this layout as BACK_ACT so that screen knows
                                // where it was opened from.
                                if (msgWhat == 99) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    if (BACK_ACT == R.layout.act_login) {
                                        intent.setClass(ResumeEditOtherAddView.this, Login.class);
                                    } else {
                                        intent.setClass(ResumeEditOtherAddView.this, MemberReg.class);
                                    }
                                    bundle.putInt("BACK_ACT", R.layout.act_resume_edit_other_add_view);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    pageChange(1);
                                }
                            }
                        });
                    }
                    break;


            }

        }

    };

    private boolean isTrue = false;
    /**
     * Handles the regCheck answer from FBRegCheck: 1 is success, 50 is a server refusal, 99 is no
     * response. Both 1 and 50 re-lay out the form for the step the server returned.
     */
    Handler FBRegCheckHandle = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            JSONObject response = (JSONObject) msg.obj;
            if (response != null) {
                // A response is dropped when the account field no longer holds 10 characters, so
                // an answer for an account the user has since edited does not change the step.
                if (resumeEditView.arrayList.get(0).edit_input.length() != 10) {
                    return;
                }
                // The server reports the next step under a key that depends on the provider; for
                // example, "2-1" shows the password field and "2-2" shows the email field.
                if (isGOOGLELogin) {
                    mFBStep = response.optString("google_login_step");
                } else {
                    mFBStep = response.optString("fb_login_step");
                }
            }


            if (response != null) {
                if (!response.isNull("msg")) {
                    showToast(response.optString("msg"));
                }
            }

            // Re-validates the fields for the step just set, so the save button colour matches the
            // new layout.
            chkMustFillFB();

            switch (msg.what) {

                case 1:
                    fbLoginInitAfterDataParse();
                    break;

                case 50:
                    if (response != null) {
                        if (!response.isNull("msg")) {
                            showToast(getCont(),response.optString("msg"));
                        }
                    }
                    fbLoginInitAfterDataParse();

                    break;

                // No response at all: the dialog's confirm repeats the check on a background
                // thread, and cancel leaves the form as it is.
                case 99:
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditOtherAddView.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                showLoading_nocancel(getCont(), "讀取中");
                                new Thread() {
                                    public void run() {

                                        super.run();

                                        FBRegCheck();

                                    }
                                }.start();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                    break;


            }

        }

    };
    private boolean isNewMember = false;
    /**
     * Selects where LoginHandle and goNext send the user. It starts true, doFacebookBind sets it
     * false for step "2-1" (existing account) and true for "2-2" (new registration).
     */
    private boolean isFbNewReg = true;
    private JSONObject LoginJsonObj;
    /**
     * Handles the bind result produced by doFacebookBind. On success it records analytics by step,
     * takes the next step and member id from the response, then logs in on a background thread; 99
     * offers a retry or leaves the screen.
     */
    Handler doFacebookBindHandle = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();


            if (jsonObject != null) {
                if (!jsonObject.isNull("msg")) {
                    showToast(jsonObject.optString("msg"));
                }
            }

            switch (msg.what) {

                case 1:
                    // Step "2-1" is counted as a sign-in, and "2-2" as a sign-up plus a
                    // completed-registration event. These events are recorded for the step that
                    // was just submitted, before mFBStep is replaced below.
                    if (mFBStep.equals("2-1")) {
                        if (isGOOGLELogin) {
                            goTrackerEvent("google_login登入", "GOOGLE登入");
                            goTrackerEventFB("google_login", "GOOGLE登入");
                        } else {
                            goTrackerEvent("fb_login登入", "FB登入");
                            goTrackerEventFB("fb_login", "FB登入");
                        }
                    } else if (mFBStep.equals("2-2")) {
                        if (isGOOGLELogin) {
                            goTrackerEvent("google_sign_up註冊", "GOOGLE註冊");
                            goTrackerEventFB("google_sign_up", "GOOGLE註冊");
                            goTrackerEventFB("fb_mobile_complete_registration", "");
                        } else {
                            goTrackerEvent("fb_sign_up註冊", "FB註冊");
                            goTrackerEventFB("fb_sign_up", "FB註冊");
                            goTrackerEventFB("fb_mobile_complete_registration", "");
                        }
                    }
                    KLog.d("dev0011", "jsonObject:" + jsonObject);
                    if (isGOOGLELogin) {
                        mFBStep = jsonObject.optString("google_login_step");
                    } else {
                        mFBStep = jsonObject.optString("fb_login_step");
                    }
                    // The raw member id is stored here; LoginHandle replaces it with its Base64
                    // form after the login succeeds.
                    setPreferences("loginData", "mid", jsonObject.optString("m_id"));
                    showLoading_nocancel(getCont(), "登入中");
                    new Thread() {
                        public void run() {

                            super.run();

                            Login();

                        }
                    }.start();
                    break;

                case 50:
                    break;

                case 99:
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditOtherAddView.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                showLoading_nocancel(getCont(), "讀取中");
                                new Thread() {
                                    public void run() {

                                        super.run();

                                        doFacebookBind();

                                    }
                                }.start();
                            }

                            @Override
                            public void cancel() {
                                finish();
                                pageChange(1);
                            }
                        });
                    }
                    break;
            }

        }

    };
    /**
     * Applies the login response stored in LoginJsonObj. On success it saves name, chkKey and five
     * push flags, then chooses the next screen; 50 only shows the server message, and 99 offers a
     * retry.
     */
    Handler LoginHandle = new Handler() {
        public void handleMessage(Message msg) {

            closeLoading();

            if (LoginJsonObj != null) {
                if (!LoginJsonObj.isNull("msg")) {
                    showToast(LoginJsonObj.optString("msg"));
                }
            }

            switch (msg.what) {

                case 1:

                    // login success

                    //name
                    setPreferences("loginData", "name", LoginJsonObj.optString("name"));


                    setPreferences("loginData", "chkKey", LoginJsonObj.optString("chkKey"));
                    //push
                    if (LoginJsonObj.optJSONObject("push").optString("isNofity").equals("1")) {
                        setPreferences("client_set", "isNotify", "true");
                    } else {
                        setPreferences("client_set", "isNotify", "false");
                    }

                    if (LoginJsonObj.optJSONObject("push").optString("isMatch").equals("1")) {
                        setPreferences("client_set", "isMatch", "true");
                    } else {
                        setPreferences("client_set", "isMatch", "false");
                    }

                    if (LoginJsonObj.optJSONObject("push").optString("isVisit").equals("1")) {
                        setPreferences("client_set", "isVisit", "true");
                    } else {
                        setPreferences("client_set", "isVisit", "false");
                    }

                    if (LoginJsonObj.optJSONObject("push").optString("isSystem").equals("1")) {
                        setPreferences("client_set", "isSystem", "true");
                    } else {
                        setPreferences("client_set", "isSystem", "false");
                    }

                    if (LoginJsonObj.optJSONObject("push").optString("isTalk").equals("1")) {
                        setPreferences("client_set", "isTalk", "true");
                    } else {
                        setPreferences("client_set", "isTalk", "false");
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();

                    // Reads back the raw id stored by doFacebookBindHandle and overwrites it with
                    // its Base64 encoding, so this must run only once per login.
                    setPreferences("loginData", "mid", Base64.encode(getPreferencesString("loginData", "mid").getBytes()));
                    // Step "done" goes straight to Index. Otherwise a new registration ("2-2")
                    // starts the wizard at new_member-a, and a bound existing account ("2-1") goes
                    // to Index.
                    if (mFBStep.equals("done")) {
                        intent.setClass(ResumeEditOtherAddView.this, Index.class);
                        startActivity(intent);
                        finish();
                        pageChange(2);
                    } else {
                        if (isFbNewReg) {
                            intent.setClass(getCont(), ResumeEditOtherAddView.class);
                            bundle.putBoolean("isNewMember", true);
                            bundle.putString("edit_api", "getResumeOtherFieldView:new_member-a");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            pageChange(2);
                        } else {
                            intent.setClass(ResumeEditOtherAddView.this, Index.class);
                            startActivity(intent);
                            finish();
                            pageChange(2);
                        }
                    }
                    break;

                case 50:

                    break;

                case 99:
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditOtherAddView.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                showLoading_nocancel(getCont(), "登入中");
                                new Thread() {
                                    public void run() {

                                        super.run();

                                        Login();

                                    }
                                }.start();
                            }

                            @Override
                            public void cancel() {
                                finish();
                                pageChange(1);
                            }
                        });
                    }
                    break;


            }

        }

    };
    /**
     * Set by ResumeSave: sendApi is the save action name and sendResult is true when the save
     * reported result without noData. goBack reads both to build its result.
     */
    String sendApi = "";
    boolean sendResult = false;

    /**
     * Handles the ResumeSave response. It shows the server message, except that the plain 履歷資料已更新
     * text is hidden unless the page came from a push, then shows errmsg. On success it either
     * advances the wizard or returns result code 8 to the caller.
     */
    Handler handleResumeSave = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();


            if (jsonObject != null) {
                if (!jsonObject.isNull("msg")) {
                    if (is_push) {
                        showToast(jsonObject.optString("msg"));
                    } else if (!jsonObject.optString("msg").equals("履歷資料已更新")) {
                        showToast(jsonObject.optString("msg"));
                    }
                }
            }

            if (jsonObject != null) {
                if (!jsonObject.isNull("errmsg")) {
                    showToast(jsonObject.optString("errmsg"));
                }
            }


            if (jsonObject != null) {
                if (jsonObject.optBoolean("result")) {
                    if (!jsonObject.optBoolean("noData")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();

                        if (isNewMember) {
                            // Sign-in profile data is needed only for the first wizard step, so it
                            // is discarded once step a has saved.
                            if (edit_api.contains("new_member-a") && FBResult != null) {
                                FBResult = null;
                            }

                            // The save action names which wizard step finished. For example, a
                            // save_api containing "new_member-b" adds "b" and also resets index 2,
                            // so the next c step starts from a new record.
                            if (resumeEditData.save_api.contains("new_member-a")) {
                                stepFinish.add("a");
                            } else if (resumeEditData.save_api.contains("new_member-b")) {
                                arrayNewReg[2] = "new_member-c-0";// 清除上次異動資料
                                stepFinish.add("b");
                            } else if (resumeEditData.save_api.contains("new_member-c")) {
                                stepFinish.add("c");
                            } else if (resumeEditData.save_api.contains("new_member-d")) {
                                stepFinish.add("d");
                            }
                            // When the page just saved is the current c record, the id returned by
                            // the server is kept in arrayNewReg[2]; for example, id 57 makes it
                            // "new_member-c-57" for later back navigation.
                            if (edit_api.contains(arrayNewReg[2])) {
                                if (jsonObject.optString("id") != null) {

                                    arrayNewReg[2] = "new_member-c-" + jsonObject.optString("id");
                                }
                            }

                            // On the 應徵條件 page a dialog asks whether to continue. Its confirm
                            // passes true to goNext, which opens the next wizard page, and its
                            // cancel passes false, which opens SearchResult.
                            if (txtv_title.getText().toString().equals("應徵條件")) {
                                DialogUtils.showResumeDialog(ResumeEditOtherAddView.this, getResources().getString(R.string.resume_newreg_finish_title).replace("xx", (getPreferencesString("newReg", "name"))), getResources().getString(R.string.resume_newreg_finish_text), "不要好累", "GOGO>>", new DialogUtils.DialogListener() {

                                    @Override
                                    public void ok() {
                                        goNext(true);
                                    }

                                    @Override
                                    public void cancel() {
                                        goNext(false);
                                    }
                                });
                            } else {
                                goNext(true);
                            }

                        } else {
                            // Outside the wizard the caller receives result code 8 with a success
                            // flag and, when present, the id of the saved record.
                            bundle.putBoolean("result", (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")));
                            if (!jsonObject.isNull("id")) {
                                bundle.putString("id", jsonObject.optString("id"));
                            }
                            intent.putExtras(bundle);
                            setResult(8, intent);
                            finish();
                            pageChange(1);
                        }


                    }

                }
            }


        }

        ;

    };

    /**
     * True while the soft keyboard is judged open by detectKeyboard.
     */
    private boolean mIsKeyBoardUp = false;


    //鍵盤控制
    Handler Handler = new Handler() {
        // Runs on the main thread about 300 ms after hideTask starts and shows the save bar again
        // once the keyboard is judged closed.
        public void handleMessage(Message msg) {

            mIsKeyBoardUp = true;
            lin_save.setVisibility(View.VISIBLE);
        }

        ;

    };

    /**
     * The order matters: extras must be read before init uses edit_api and the login flags, and
     * views must be found before listeners are attached or text is set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_resume_edit_other_add_view);

        getExtras();
        findViews();
        onClick();
        init();
        detectKeyboard();
        if (isFBLogin || isGOOGLELogin) {
            memberRegTextInit();
        }
        if (isGOOGLELogin) {
            txtv_base_title.setText("歡迎您使用Google登入");
        }

    }

    /**
     * Copies the launch extras into fields. Missing booleans read as false and a missing BACK_ACT
     * reads as 0. String fields keep their defaults when absent, so reload_id stays "0" and
     * mFBStep stays "".
     */
    private void getExtras() {
        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null) {
            try {
                isFBLogin = mBundle.getBoolean("isFBLogin");
            } catch (Exception e) {
                e.printStackTrace();
            }
            isGOOGLELogin = mBundle.getBoolean("isGOOGLELogin");
            if (mBundle.getString("fbJson") != null) {
                mFBJson = mBundle.getString("fbJson");
            }
            if (mBundle.getString("fbStep") != null)
                mFBStep = mBundle.getString("fbStep");
            if (mBundle.getString("account") != null)
                mAccount = mBundle.getString("account");
            if (mBundle.getString("fbToken") != null) {
                mFBToken = mBundle.getString("fbToken");
            }
            if (mBundle.getString("fbId") != null) {
                mFBId = mBundle.getString("fbId");
            }
            if (mBundle.getString("fbMain") != null) {
                mFBMain = mBundle.getString("fbMain");
            }
            isNewMember = mBundle.getBoolean("isNewMember");
            isIgnore = mBundle.getBoolean("isIgnore");
            BACK_ACT = mBundle.getInt("BACK_ACT");

            if (mBundle.getString("edit_api") != null)
                edit_api = mBundle.getString("edit_api");
            if (mBundle.getString("resume_id") != null)
                resume_id = mBundle.getString("resume_id");
            if (mBundle.getString("title") != null)
                title = mBundle.getString("title");
            if (mBundle.getString("from") != null)
                from = mBundle.getString("from");
            if (mBundle.getString("reload_id") != null)
                reload_id = mBundle.getString("reload_id");
            if (mBundle.getString("job_str") != null)
                job_str = mBundle.getString("job_str");
            is_push = mBundle.getBoolean("is_push");

        }

    }

    private void findViews() {
        lin_main = (LinearLayout) findViewById(R.id.lin_main);
        txtv_title = (TextView) findViewById(R.id.txtv_title);
        txtv_description = (TextView) findViewById(R.id.txtv_description);
        lin_save = (LinearLayout) findViewById(R.id.lin_save);
        btn_save = (Button) findViewById(R.id.btn_save);
        imgbtn_back_addview = (ImageButton) findViewById(R.id.imgbtn_back_addview);
        btn_reg_agree = (Button) findViewById(R.id.btn_reg_agree);
        txtv_member_reg = (TextView) findViewById(R.id.txtv_member_reg);
        lin_agree = (LinearLayout) findViewById(R.id.lin_agree);
        lin_forget_pwd = (LinearLayout) findViewById(R.id.lin_forget_pwd);
        txtv_forget_pwd = (TextView) findViewById(R.id.txtv_forget_pwd);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        linear_header = (LinearLayout) findViewById(R.id.linear_header);
        lin_back_out = (LinearLayout) findViewById(R.id.lin_back_out);
        btn_ignore = (Button) findViewById(R.id.btn_ignore);
        txtv_step1 = (TextView) findViewById(R.id.txtv_step1);
        txtv_step2 = (TextView) findViewById(R.id.txtv_step2);
        txtv_step3 = (TextView) findViewById(R.id.txtv_step3);
        txtv_step4 = (TextView) findViewById(R.id.txtv_step4);
        txtv_step5 = (TextView) findViewById(R.id.txtv_step5);
        lin_step = (LinearLayout) findViewById(R.id.lin_step);

        txtv_base_title = (TextView) findViewById(R.id.txtv_base_title);
    }

    /**
     * Attaches this activity as click listener for everything but the save button, which init
     * attaches.
     */
    private void onClick() {

        imgbtn_back_addview.setOnClickListener(this);
        btn_reg_agree.setOnClickListener(this);
        lin_forget_pwd.setOnClickListener(this);
        txtv_forget_pwd.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_ignore.setOnClickListener(this);
    }

    /**
     * Chooses the data source. A social sign-in without fbJson, and any ordinary edit, load from
     * the server through edit_api. A social sign-in with fbJson parses that JSON locally and shows
     * the sign-in header instead of the back bar. An empty edit_api only shows a retry toast.
     */
    private void init() {

        txtv_title.setText(title);
        setAppPublicTtitle(title);
        txtv_description.setVisibility(View.GONE);
        lin_save.setVisibility(View.VISIBLE);
        btn_save.setOnClickListener(this);

        if (isFBLogin || isGOOGLELogin) {
            if (mFBJson == null) {
                if (edit_api != null && !edit_api.equals("")) {
                    KLog.d("dev0011", "221");
                    if (isNewMember) {
                        lin_step.setVisibility(View.VISIBLE);
                        stepList.add(txtv_step1);
                        stepList.add(txtv_step2);
                        stepList.add(txtv_step3);
                        stepList.add(txtv_step4);
                        stepList.add(txtv_step5);
                        // Highlights every step up to and including the one named in edit_api. For
                        // example, "getResumeOtherFieldView:new_member-b" colours steps 1 and 2
                        // and then stops. If no key matches, all five steps are coloured.
                        int k = 0;
                        for (String str : arrayNewReg) {
                            stepList.get(k).setBackgroundResource(R.color.orang_light2);
                            if (edit_api.contains(str)) {
                                break;
                            }
                            k++;
                        }
                        // On the first step and on the c step the back button is hidden, so the
                        // user cannot move backwards from those pages.
                        if (edit_api.contains(arrayNewReg[0])||edit_api.contains(arrayNewReg[2])) {
                            imgbtn_back_addview.setVisibility(View.INVISIBLE);
                        }
                        btn_save.setBackgroundColor(getResources().getColor(R.color.gray_4));
                    }
                    getResumeData();

                } else {
                    showToast("請重新嘗試!");
                }
            } else {
                // With sign-in JSON present, the save button starts grey and labelled 下一步 until
                // chkMustFillFB finds the step's fields complete.
                KLog.d("dev0011", "213");
                linear_header.setVisibility(View.VISIBLE);
                lin_back_out.setVisibility(View.GONE);
                btn_save.setText("下一步");
                btn_save.setBackgroundColor(getResources().getColor(R.color.gray_4));
                getFBData();
            }
        } else {
            if (edit_api != null && !edit_api.equals("")) {
                KLog.d("dev0011", "221");
                if (isNewMember) {
                    lin_step.setVisibility(View.VISIBLE);
                    stepList.add(txtv_step1);
                    stepList.add(txtv_step2);
                    stepList.add(txtv_step3);
                    stepList.add(txtv_step4);
                    stepList.add(txtv_step5);
                    int k = 0;
                    for (String str : arrayNewReg) {
                        stepList.get(k).setBackgroundResource(R.color.orang_light2);
                        if (edit_api.contains(str)) {
                            break;
                        }
                        k++;
                    }
                    if (edit_api.contains(arrayNewReg[0])||edit_api.contains(arrayNewReg[2])) {
                        imgbtn_back_addview.setVisibility(View.INVISIBLE);
                    }
                    btn_save.setBackgroundColor(getResources().getColor(R.color.gray_4));
                }
                getResumeData();

            } else {
                showToast("請重新嘗試!");
            }
        }

    }

    /**
     * Marks three character ranges of the terms text, 7–11, 13–17 and 19–24, as links. Each range
     * gets an underline, a click span that opens the matching help page in AdView, and a colour
     * span. LinkMovementMethod is what makes the spans react to taps.
     */
    private void memberRegTextInit() {

        msp = new SpannableString(getResources().getString(R.string.member_reg_html2));
        msp.setSpan(new UnderlineSpan(), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(setSpanClick("http://www.jobsite.example/help-sev.html"), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msp.setSpan(new UnderlineSpan(), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(setSpanClick("http://www.jobsite.example/help-rule.html"), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msp.setSpan(new UnderlineSpan(), 19, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(setSpanClick("http://www.jobsite.example/help-pris.html"), 19, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 19, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtv_member_reg.setText(msp);
        txtv_member_reg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds a span that opens the given address in AdView, reporting the member-registration
     * layout as BACK_ACT.
     */
    public ClickableSpan setSpanClick(final String url) {

        ClickableSpan clickspan = new ClickableSpan() {


            public void onClick(View tv) {
                Intent intent = new Intent();

                intent.setClass(ResumeEditOtherAddView.this, AdView.class);
                Bundle bundle = new Bundle();
                bundle.putInt("BACK_ACT", R.layout.act_member_reg);
                bundle.putString("adUrl", url);
                intent.putExtras(bundle);
                startActivity(intent);
                pageChange(2);
            }


        };


        return clickspan;
    }

    /**
     * Parses the JSON passed in the extras into jsonObject and feeds it through ResumeHandler just
     * like a server response. Invalid JSON is only logged, so the form stays empty.
     */
    private void getFBData() {
        try {
            KLog.d("dev0011", "getFBData:" + mFBJson);
            jsonObject = new JSONObject(mFBJson);
            ResumeHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            KLog.d("dev4411", "e:" + e);
            e.printStackTrace();
        }
    }

    //取得履歷資料
    private void getResumeData() {
        // Loads the form for edit_api, which must contain a colon. For example,
        // "getResumeOtherFieldView:new_member-a" sends action "getResumeOtherFieldView" and
        // diff_param "new_member-a". The request runs off the main thread, and the outcome is
        // posted as ResumeHandler 0, FailHandler 50 (refused or noData) or FailHandler 99 (no
        // response).
        showLoading_nocancel(getCont(), "讀取中...");

        new Thread() {
            public void run() {

                HashMap<String, String> mHashMap = new HashMap<String, String>();
                mHashMap.put("module", "resume");
                mHashMap.put("action", edit_api.split(":")[0]);
                mHashMap.put("mid", getM_id());
                mHashMap.put("flag", "2");
                mHashMap.put("chkKey", getChkKey());
                mHashMap.put("ver", "1");
                mHashMap.put("resume_id", resume_id);
                mHashMap.put("diff_param", edit_api.split(":")[1]);
                // Optional parameters: push_type only when one is set, from as the fixed "tip"
                // whenever a source was given, and ignore=yes when this page was reached by
                // skipping.
                if (!(getPushType().equals(""))) {
                    mHashMap.put("push_type", getPushType());
                }

                if (from != null) {
                    mHashMap.put("from", "tip");
                }

                if (isIgnore) {
                    mHashMap.put("ignore", "yes");
                }


                jsonObject = ok_http(mHashMap);

                if (jsonObject != null) {

                    if (jsonObject.optBoolean("result")) {
                        if (!jsonObject.optBoolean("noData")) {
                            ResumeHandler.sendEmptyMessage(0);
                        } else {
                            FailHandler.sendEmptyMessage(50);
                        }
                    } else {
                        FailHandler.sendEmptyMessage(50);
                    }
                } else {
                    FailHandler.sendEmptyMessage(99);
                }

            }
        }.start();
    }

    /**
     * Watcher for the account, password and email fields on a social sign-in form. Each change
     * re-validates the step, then reacts by field: a 10-character account starts a background
     * regCheck, and any other account length falls back to step "1". A password turns the button
     * orange at 6 or more characters, and an email turns it orange when isEmail accepts it.
     */
    private TextWatcher mTextWatcher(final ResumeEditItems mArray) {
        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                chkMustFillFB();
                if (mArray.field_name.equals("account")) {
                    if (arg0.length() == 10) {
                        new Thread() {
                            public void run() {
                                super.run();
                                FBRegCheck();
                            }
                        }.start();
                    } else {
                        btn_save.setBackgroundColor(getResources().getColor(R.color.gray_4));
                        mFBStep = "1";
                        fbLoginInitAfterDataParse();
                    }
                } else if (mArray.field_name.equals("pwd")) {
                    if (arg0.length() >= 6) {
                        btn_save.setBackgroundColor(getResources().getColor(R.color.orang_light2));
                    } else {
                        btn_save.setBackgroundColor(getResources().getColor(R.color.gray_4));
                    }

                } else if (mArray.field_name.equals("email")) {
                    if (isEmail(mArray.edit_input.getText().toString())) {
                        btn_save.setBackgroundColor(getResources().getColor(R.color.orang_light2));
                    } else {
                        btn_save.setBackgroundColor(getResources().getColor(R.color.gray_4));
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }
        };
    }

    /**
     * Requires a local part of letters, digits, "_", "-" or ".", then "@", then either dotted host
     * labels ending in a 2–4 letter suffix, or a bracketed numeric address.
     */
    public boolean isEmail(String email) {
        return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$").matcher(email).matches();
    }


    /**
     * Shows or hides form rows by their position for the current step. Step "1" keeps only row 0
     * and hides the forgot-password and agreement areas. Step "2-1" keeps rows 0 and 1 and shows
     * forgot-password. Step "2-2" keeps rows 0 and 2 and shows the agreement only when the screen
     * was opened from Login. Any other step shows every row.
     */
    private void fbLoginInitAfterDataParse() {
        if (resumeEditData.description != null) {
            txtv_description.setText(resumeEditData.description);
            txtv_description.setVisibility(View.VISIBLE);
        }
        if (resumeEditData.title != null) {
            txtv_title.setText(resumeEditData.title);
        }

        int k = 0;
        for (ResumeEditItems item : resumeEditView.arrayList) {
            item.lin_main.setVisibility(View.VISIBLE);
            if (mFBStep.equals("1")) {
                if (k != 0) {
                    item.lin_main.setVisibility(View.GONE);
                }
                lin_forget_pwd.setVisibility(View.GONE);
                lin_agree.setVisibility(View.GONE);

            } else if (mFBStep.equals("2-1")) {
                if ((k != 1) && (k != 0)) {
                    item.lin_main.setVisibility(View.GONE);
                }
                lin_forget_pwd.setVisibility(View.VISIBLE);
            } else if (mFBStep.equals("2-2")) {
                if ((k != 2) && (k != 0)) {
                    item.lin_main.setVisibility(View.GONE);
                }
                if (BACK_ACT == R.layout.act_login) {
                    lin_agree.setVisibility(View.VISIBLE);
                }
            }
            k++;
        }
    }


    /**
     * A result carrying needReload refetches the whole page; any other result goes to the form
     * view to update the field that launched the child screen. Extras without a bundle throw here,
     * and the catch only logs and sets isTrue.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                if (data.getExtras().getBoolean("needReload")) {
                    getResumeData();
                } else {
                    data.getExtras();
                    resumeEditView.view_text_change_onActivityResult(requestCode, resultCode, data);
                }

            } catch (Exception e) {
                e.printStackTrace();
                isTrue = true;
            }
        }
    }

    /**
     * In debug builds the back key is ignored on the first wizard step and on the c step, since
     * the method returns before goBack and super run. Otherwise goBack finishes this screen and
     * the key still reaches super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (debug && edit_api != null && (edit_api.contains(arrayNewReg[0]) || edit_api.contains(arrayNewReg[2]))) {
                return false;
            }
            goBack(true);

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides where back navigation leads. A social sign-in restarts Login or MemberReg. A wizard
     * page reopens the previous step. An ordinary edit returns result code 8 with a success flag.
     * The screen is then always finished, even if building the intent threw.
     */
    private void goBack(boolean isContinue) {
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            pushIdBackChk();

            if (isFBLogin || isGOOGLELogin) {
                if (BACK_ACT == R.layout.act_login) {
                    intent.setClass(ResumeEditOtherAddView.this, Login.class);
                } else if (BACK_ACT == R.layout.act_member_reg) {
                    intent.setClass(ResumeEditOtherAddView.this, MemberReg.class);
                }
                bundle.putInt("BACK_ACT", R.layout.act_resume_edit_other_add_view);// 改變記錄中的BACK_ACT
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Wizard back steps: b returns to a, d returns to the current c record in
                // arrayNewReg[2], and e returns to d. On steps a and c no intent is started, so
                // back simply closes the page.
                if (isNewMember) {
                    intent.setClass(ResumeEditOtherAddView.this, ResumeEditOtherAddView.class);
                    if (isNewMember) {
                        bundle.putBoolean("isNewMember", isNewMember);
                    }
                    if (edit_api.contains(arrayNewReg[1])) {
                        bundle.putString("edit_api", "getResumeOtherFieldView:new_member-a");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (edit_api.contains(arrayNewReg[3])) {
                        bundle.putString("edit_api", "getResumeOtherFieldView:" + arrayNewReg[2]);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (edit_api.contains(arrayNewReg[4])) {
                        bundle.putString("edit_api", "getResumeOtherFieldView:new_member-d");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    // The result reflects the last request. After a save it is that save's
                    // success. After a delete it is false. With no request it is the inverse of
                    // isContinue, so the header back button reports true and the back key reports
                    // false.
                    if (sendApi.contains("save")) {
                        bundle.putBoolean("result", sendResult);
                    } else if (sendApi.contains("del")) {
                        bundle.putBoolean("result", false);
                    } else if ((sendApi.equals(""))) {
                        bundle.putBoolean("result", !isContinue);
                    }
                    // On the 個人作品 page the result is instead true whenever the loaded data has any
                    // content entries.
                    if (txtv_title.getText().toString().equals("個人作品")) {
                        if (resumeEditData.contentCount != 0) {
                            bundle.putBoolean("result", true);
                        } else {
                            bundle.putBoolean("result", false);
                        }
                    }
                    intent.putExtras(bundle);
                    setResult(8, intent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
        pageChange(1);

    }

    /**
     * Routes every click registered in onClick and init; the save and skip branches depend on the
     * data loaded by ResumeHandler.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.lin_forget_pwd:
            case R.id.txtv_forget_pwd:
                Uri uri;

                // The debug flag selects which password-recovery host is opened in AdView.
                if (debug)
                    uri = Uri.parse("http://m.debug.jobsite.example/help-foundPwd_ID.html?rchkkey");
                else
                    uri = Uri.parse("https://m.jobsite.example/help-foundPwd_ID.html?rchkkey");


                intent = new Intent();

                bundle = new Bundle();
                bundle.putString("adUrl", uri + "");
                intent.putExtras(bundle);

                intent.setClass(ResumeEditOtherAddView.this, AdView.class);
                startActivity(intent);
                break;
            case R.id.btn_back:
                goBack(false);
                break;


            // Toggles the agreement checkbox, swapping its drawable, then re-validates so the save
            // button reflects the new state.
            case R.id.btn_reg_agree:
                if (reg_agree) {
                    btn_reg_agree.setBackgroundResource(R.drawable.checkbox);
                    reg_agree = false;
                } else {
                    reg_agree = true;
                    btn_reg_agree.setBackgroundResource(R.drawable.checkbox_checked);
                }
                chkMustFillFB();
                break;
            case R.id.imgbtn_back_addview:
                goBack(true);
                break;
            case R.id.btn_ignore:
                // Looks for any entered value, ignoring switch fields and still_there. Input
                // fields are judged by their text box and other fields by their stored value, and
                // the search stops at the first non-empty one.
                boolean isImput = false;
                for (ResumeEditItems item : resumeEditView.arrayList) {
                    if (!item.field_type.equals("switch") && !(item.field_name.equals("still_there"))) {
                        if (item.field_type.equals("input") ? (!(item.edit_input == null) && !item.edit_input.getText().toString().equals("")) : (!(item.value == null) && !item.value.equals(""))) {
                            isImput = true;
                            break;
                        }
                    }
                }
                // Skipping is immediate when nothing was entered or the page is the photo page.
                // Otherwise a dialog warns first, and only its cancel button (放棄) skips, while
                // confirm keeps the user on the page.
                if (!isImput || txtv_title.getText().equals("履歷照片")) {
                    goIgnoreNext();
                } else {
                    DialogUtils.showResumeDialog(ResumeEditOtherAddView.this, getResources().getString(R.string.resume_newreg_ignore_text), "", "放棄", "繼續填寫", new DialogUtils.DialogListener() {

                        @Override
                        public void ok() {
                        }

                        @Override
                        public void cancel() {
                            goIgnoreNext();
                        }
                    });
                }

                break;
            case R.id.btn_save:
                // Social sign-in submits the bind only when the step's fields pass; otherwise the
                // toast names the missing agreement or the incomplete data.
                if (isFBLogin || isGOOGLELogin) {
                    if (chkMustFillFB()) {
                        showLoading_nocancel(getCont(), "讀取中");
                        new Thread() {
                            public void run() {
                                super.run();
                                doFacebookBind();
                            }
                        }.start();
                    } else {
                        if (reg_agree) {
                            showToast("請填寫完整資料");
                        } else {
                            showToast("請勾選同意條款");
                        }
                    }
                } else {
                    // The portfolio page saves nothing here. It reports true when the first
                    // resume_content entry has resume_data, which assumes that path exists in the
                    // loaded response.
                    if (resumeEditView.arrayList.get(0).title_s.contains("個人作品") || txtv_title.getText().toString().equals("個人作品")) {
                        if (!(jsonObject.optJSONObject("reData").optJSONArray("resume_content").optJSONObject(0).isNull("resume_data"))) {
                            bundle.putBoolean("result", true);
                        } else {
                            bundle.putBoolean("result", false);
                        }
                        intent.putExtras(bundle);
                        setResult(8, intent);
                        finish();
                        pageChange(1);
                    } else if (txtv_title.getText().toString().equals("履歷照片")) {
                        if (chkMustFill(true)) {
                            goNext(false);
                        }
                    } else {
                        if (chkMustFill(true)) {
                            if (!isFinishing()) showLoading_nocancel(getCont(), "儲存中...");
                            new Thread() {
                                public void run() {
                                    super.run();
                                    ResumeSave();
                                }
                            }.start();
                        }
                    }

                }
                break;


        }
    }

    /**
     * Leaves the current page without saving, following ignore_api. goSearchListView opens
     * SearchResult, with showTextType chosen from stepFinish on the two final pages, which also
     * clears it. A getResumeOtherFieldView target opens that page flagged as skipped. Skipping
     * step b is first reported through ResumeEventCount.
     */
    private void goIgnoreNext() {
        if (edit_api.contains(arrayNewReg[1])) {
            ResumeEventCount("new_member-ba", true);
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewMember", isNewMember);
        if (resumeEditData.ignore_api.contains("goSearchListView")) {
            intent.setClass(ResumeEditOtherAddView.this, SearchResult.class);
            bundle.putBoolean("goSearchResult", true);
            bundle.putBoolean("isIgnore", true);
            if ((this).txtv_title.getText().equals("應徵條件")) {
                bundle.putString("ignoreForm", "ba");
                // On the 應徵條件 page: no saved steps gives "3", one or two gives "2", and more sets
                // no type.
                switch (stepFinish.size()) {
                    case 0:
                        bundle.putString("showTextType", "3");
                        break;
                    case 1:
                    case 2:
                        bundle.putString("showTextType", "2");
                        break;
                    default:
                        break;
                }
                stepFinish.clear();
            } else if ((this).txtv_title.getText().equals("履歷照片")) {
                bundle.putString("ignoreForm", "e");
                // On the photo page the step count can reach four: 0 gives "3", 1 to 3 give "2",
                // and 4 gives "1".
                switch (stepFinish.size()) {
                    case 0:
                        bundle.putString("showTextType", "3");
                        break;
                    case 1:
                    case 2:
                    case 3:
                        bundle.putString("showTextType", "2");
                        break;
                    case 4:
                        bundle.putString("showTextType", "1");
                        break;
                    default:
                        break;
                }
                stepFinish.clear();
            }
        } else if (resumeEditData.ignore_api.contains("getResumeOtherFieldView")) {
            intent.setClass(ResumeEditOtherAddView.this, ResumeEditOtherAddView.class);
            if (isNewMember) {
                bundle.putBoolean("isNewMember", isNewMember);
            }
            bundle.putBoolean("isIgnore", true);
            bundle.putString("edit_api", resumeEditData.ignore_api);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on a worker thread. In steps "1" and "2-1" it checks the typed account, and in "2-2" it
     * checks the typed email. The answer is posted to FBRegCheckHandle as 1, 50 or 99.
     */
    private void FBRegCheck() {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("module", "members");
        mHashMap.put("action", "regCheck");
        mHashMap.put("flag", "2");
        if (mFBStep.equals("1")) {
            mHashMap.put("account", resumeEditView.arrayList.get(0).edit_input.getText().toString());
        } else if (mFBStep.equals("2-1")) {
            mHashMap.put("account", resumeEditView.arrayList.get(0).edit_input.getText().toString());
        } else if (mFBStep.equals("2-2")) {
            mHashMap.put("email", resumeEditView.arrayList.get(2).edit_input.getText().toString());
        }
        JSONObject response = ok_http(mHashMap);
        if (response != null) {
            if (response.optBoolean("result")) {
                FBRegCheckHandle.obtainMessage(1, response).sendToTarget();
            } else {
                FBRegCheckHandle.obtainMessage(50, response).sendToTarget();
            }
        } else {
            FBRegCheckHandle.sendEmptyMessage(99);
        }
    }


    /**
     * Links the social id and token to the account typed in row 0. Step "2-1" adds the password
     * from row 1 and marks an existing account. Step "2-2" adds the email from row 2 and agree=on,
     * and marks a new registration. The result is posted to doFacebookBindHandle.
     */
    private void doFacebookBind() {

        HashMap<String, String> mHashMap = new HashMap<String, String>();

        mHashMap.put("flag", "2");
        mHashMap.put("module", "members");
        if (isGOOGLELogin) {
            mHashMap.put("action", "doGoogleBind");
            mHashMap.put("google_id", mFBId);
            mHashMap.put("google_token", mFBToken);
        } else {
            mHashMap.put("action", "doFacebookBind");
            mHashMap.put("fb_id", mFBId);
            mHashMap.put("fb_token", mFBToken);
        }
        mHashMap.put("account", resumeEditView.arrayList.get(0).edit_input.getText().toString());
        if (mFBStep.equals("2-1")) {
            isFbNewReg = false;
            mHashMap.put("pwd", resumeEditView.arrayList.get(1).edit_input.getText().toString());

        } else if (mFBStep.equals("2-2")) {
            isFbNewReg = true;
            mHashMap.put("email", resumeEditView.arrayList.get(2).edit_input.getText().toString());
            if (reg_agree) {
                mHashMap.put("agree", "on");
            }
        }
        jsonObject = ok_http(mHashMap);
        if (jsonObject != null) {
            if (jsonObject.optBoolean("result")) {
                // On success the email row's text is stored through setEmail, so ResumeSave can
                // later send it with each save.
                setEmail(resumeEditView.arrayList.get(2).edit_input.getText().toString());
                doFacebookBindHandle.sendEmptyMessage(1);
            } else {
                doFacebookBindHandle.sendEmptyMessage(50);
            }
        } else {
            doFacebookBindHandle.sendEmptyMessage(99);
        }
    }

    /**
     * Sends device and app details with the stored member id; only a result of the string "1"
     * counts as success. The response is kept in LoginJsonObj for LoginHandle.
     */
    private void Login() {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("module", "members");
        mHashMap.put("action", "login");
        mHashMap.put("flag", "2");
        mHashMap.put("IMEI", getImei());
        mHashMap.put("SN", getSerial());
        mHashMap.put("UUID", getUUID());
        mHashMap.put("macaddr", getMAC_ADDR());
        mHashMap.put("model", getOS_name());
        mHashMap.put("version", getOS_release());
        mHashMap.put("registration_id", getReg_id());
        mHashMap.put("app_vercode", "" + getAPP_versionCode());
        mHashMap.put("app_version", "" + getAPP_versionName());
        mHashMap.put("m_id", getM_id());
        LoginJsonObj = ok_http(mHashMap);

        if (LoginJsonObj != null) {
            if (LoginJsonObj.optString("result").equals("1")) {
                LoginHandle.sendEmptyMessage(1);

            } else {
                LoginHandle.sendEmptyMessage(50);
            }
        } else {
            LoginHandle.sendEmptyMessage(99);
        }
    }

    /**
     * Runs on a worker thread and builds the save request from save_api, which must contain a
     * colon. Field values come from ResumeEditData.AddPostToSave, and the name, job and location
     * choices are cached in the newReg preferences for goNext. The outcome is posted to
     * handleResumeSave, or to FailHandler 96 when no response arrived.
     */
    private void ResumeSave() {

        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("module", "resume");
        mHashMap.put("action", resumeEditData.save_api.split(":")[0]);
        sendApi = resumeEditData.save_api.split(":")[0];
        mHashMap.put("mid", getM_id());
        mHashMap.put("flag", "2");
        mHashMap.put("chkKey", getChkKey());
        mHashMap.put("ver", "1");
        mHashMap.put("resume_id", resume_id);
        if (!(getEmail().equals(""))) {
            mHashMap.put("email", getEmail());
        }
        resumeEditData.AddPostToSave(mHashMap);

        if ((resumeEditData.name != null) && !(resumeEditData.name.equals(""))) {
            //暫存名字
            setPreferences("newReg", "name", resumeEditData.name);
            mHashMap.put("name", resumeEditData.name);
        }

        if ((resumeEditData.job_chooseStr != null) && !(resumeEditData.job_chooseStr.equals(""))) {
            setPreferences("newReg", "job_chooseStr", resumeEditData.job_chooseStr);
            setPreferences("newReg", "job_chooseStr_text", resumeEditData.job_chooseStr_text);
        }

        if ((resumeEditData.location_chooseStr != null) && !(resumeEditData.location_chooseStr.equals(""))) {
            setPreferences("newReg", "location_chooseStr", resumeEditData.location_chooseStr);
            setPreferences("newReg", "location_chooseStr_text", resumeEditData.location_chooseStr_text);
        }

        try {
            // For a parameter like "new_member-c-0" the third "-" part is "0". Every "0" in it is
            // then replaced by reload_id, so reload_id "12" sends "new_member-c-12". A parameter
            // with fewer parts throws, and the catch leaves diff_param unsent.
            if (reload_id != null && !reload_id.equals("") && resumeEditData.save_api.split(":")[1].split("-")[2].equals("0")) {
                mHashMap.put("diff_param", resumeEditData.save_api.split(":")[1].replace("0", reload_id));
            } else {
                mHashMap.put("diff_param", resumeEditData.save_api.split(":")[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (from != null) {
            mHashMap.put("from", "tip");
        }

        jsonObject = ok_http(mHashMap);

        try {
            // Records whether the save succeeded, for goBack. With a null response the catch
            // leaves sendResult as it was.
            if ((jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData"))) {
                sendResult = true;
            } else {
                sendResult = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            handleResumeSave.sendEmptyMessage(2);
        } else {
            FailHandler.sendEmptyMessage(96);
        }
    }

    /**
     * Validates the social sign-in step and colours the save button. Empty rows get their
     * must-fill marker; step "2-1" needs rows 0 and 1, and step "2-2" needs rows 0 and 2 plus the
     * agreement. Other steps check nothing and return true, although the button stays grey in step
     * "1".
     */
    private boolean chkMustFillFB() {
        boolean isInputAll = true;
        // The account result is set first and the password check can only clear it, so both fields
        // must be filled.
        if (mFBStep.equals("2-1")) {
            if (resumeEditView.arrayList.get(0).edit_input.getText().toString().equals("")) {
                resumeEditView.arrayList.get(0).txtv_must_fill.setVisibility(View.VISIBLE);
                isInputAll = false;
            } else {
                isInputAll = true;
            }
            if (resumeEditView.arrayList.get(1).edit_input.getText().toString().equals("")) {
                resumeEditView.arrayList.get(1).txtv_must_fill.setVisibility(View.VISIBLE);
                isInputAll = false;
            }
        } else if (mFBStep.equals("2-2")) {
            if (resumeEditView.arrayList.get(0).edit_input.getText().toString().equals("")) {
                resumeEditView.arrayList.get(0).txtv_must_fill.setVisibility(View.VISIBLE);
                isInputAll = false;
            } else {
                isInputAll = true;
            }
            if (resumeEditView.arrayList.get(2).edit_input.getText().toString().equals("")) {
                resumeEditView.arrayList.get(2).txtv_must_fill.setVisibility(View.VISIBLE);
                isInputAll = false;
            }
            if (isInputAll && reg_agree) {
                isInputAll = true;
            } else {
                isInputAll = false;
            }
        }

        if (isInputAll && !mFBStep.equals("1")) {
            btn_save.setBackgroundColor(getResources().getColor(R.color.orang_light2));
        } else {
            btn_save.setBackgroundColor(getResources().getColor(R.color.gray_4));
        }
        return isInputAll;
    }

    private void goNext(boolean isContinue) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // The wizard continues only for a new registration that was not opened from a push.
        // Otherwise the page just closes. The cached location and job choices are passed along
        // whichever screen is opened.
        if (isFbNewReg && !is_push) {
            if (isContinue) {
                if (isNewMember) {
                    bundle.putBoolean("isNewMember", isNewMember);
                }
                intent.setClass(ResumeEditOtherAddView.this, ResumeEditOtherAddView.class);
                // After 應徵條件 the wizard always opens a new c record. Other pages open next_api
                // unless the server names the search list.
                if (txtv_title.getText().equals("應徵條件")) {
                    bundle.putString("edit_api", "getResumeOtherFieldView:new_member-c-0");
                } else {
                    if (!(resumeEditData.next_api.equals("goSearchListView"))) {
                        bundle.putString("edit_api", resumeEditData.next_api);
                        bundle.putBoolean("isIgnore", false);
                    }
                }
            } else {
                intent.setClass(ResumeEditOtherAddView.this, SearchResult.class);
            }
            // 暫存地區/產業
            bundle.putString("locKey", getPreferencesString("newReg", "location_chooseStr"));
            bundle.putString("locKey_string", getPreferencesString("newReg", "location_chooseStr_text"));
            bundle.putString("jobKey", getPreferencesString("newReg", "job_chooseStr"));
            bundle.putString("jobKey_string", getPreferencesString("newReg", "job_chooseStr_text"));
            // The two final pages pass showTextType by saved-step count and also store it through
            // setShowType; only the photo page clears stepFinish here.
            if ((this).txtv_title.getText().equals("應徵條件")) {
                bundle.putBoolean("isIgnore", true);
                bundle.putString("ignoreForm", "ba");
                switch (stepFinish.size()) {
                    case 0:
                        bundle.putString("showTextType", "3");
                        setShowType("3");
                        break;
                    case 1:
                    case 2:
                        bundle.putString("showTextType", "2");
                        setShowType("2");
                        break;
                    default:
                        break;
                }
            } else if ((this).txtv_title.getText().equals("履歷照片")) {
                bundle.putBoolean("isIgnore", false);
                bundle.putString("ignoreForm", "e");
                switch (stepFinish.size()) {
                    case 0:
                        bundle.putString("showTextType", "3");
                        setShowType("3");
                        break;
                    case 1:
                    case 2:
                    case 3:
                        bundle.putString("showTextType", "2");
                        setShowType("2");
                        break;
                    case 4:
                        bundle.putString("showTextType", "1");
                        setShowType("1");
                        break;
                    default:
                        break;
                }
                stepFinish.clear();
            }
            // Every continued path is flagged goSearchResult, even when the intent opens another
            // wizard page.
            bundle.putBoolean("goSearchResult", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
        pageChange(2);
    }

    /**
     * Colours the save button without marking fields, because chkMustFill is called with focus
     * false.
     */
    private void chkMustFillForBtn() {
        if (chkMustFill(false)) {
            btn_save.setBackgroundResource(R.drawable.btn_resume_other_addview_save);
        } else {
            btn_save.setBackgroundResource(R.color.gray_4);
        }
    }

    /**
     * Returns false if any required value is missing. A photo_path field needs a value. Fields
     * with must_fill "1", and the end-date fields, need a value unless the exemption below
     * applies, and a required email must also pass isEmail. With focus true, missing fields are
     * marked red and the photo toast is shown.
     */
    private boolean chkMustFill(boolean focus) {
        boolean isInputAll = true;
        for (ResumeEditItems item : resumeEditData.getResumeEditItemList()) {
            if (item.field_name != null && (item.field_name.equals("photo_path"))) {
                if (item.value == null || item.value.equals("")) {
                    if (focus) {
                        showToast("請先上傳一張照片!");
                    }
                    isInputAll = false;
                }
            }
            // job_period_end and during_end are checked whenever they have a must_fill value, even
            // one other than "1".
            if (item.must_fill != null && (
                    item.must_fill.equals("1") ||
                            item.field_name.equals("job_period_end") ||
                            item.field_name.equals("during_end"))) {
                // an end date is not required while still studying / still employed
                if ((item.field_name == null || !item.field_name.equals("during_end") || resumeEditView.posList.get("education_status") == null || resumeEditView.arrayList.get(resumeEditView.posList.get("education_status")) == null || !resumeEditView.arrayList.get(resumeEditView.posList.get("education_status")).value.equals("3")) &&
                        (item.field_name == null || !item.field_name.equals("job_period_end") || resumeEditView.posList.get("still_there") == null || resumeEditView.arrayList.get(resumeEditView.posList.get("still_there")) == null || !resumeEditView.arrayList.get(resumeEditView.posList.get("still_there")).value.equals("1"))) {

                    if (item.field_name != null && item.field_name.equals("email")) {
                        if (!isEmail(item.edit_input.getText().toString())) {
                            isInputAll = false;
                        }
                    }
                    // A filled field clears any earlier red marking, so the form updates as the
                    // user completes it.
                    if (item.value != null && !item.value.equals("")) {
                        item.txtv_title.setTextColor(getResources().getColor(R.color.resume_center_gray));
                        item.txtv_must_fill.setVisibility(View.GONE);
                    } else {
                        if (focus) {
                            item.txtv_title.setTextColor(getResources().getColor(R.color.red));
                            item.txtv_must_fill.setVisibility(View.VISIBLE);
                        }
                        isInputAll = false;
                    }
                }
            }
        }
        return isInputAll;
    }


    /**
     * Listens to every layout pass of main_layout to guess whether the soft keyboard is open,
     * hiding the save bar while it is.
     */
    public void detectKeyboard() {

        final View activityRootView;
        activityRootView = findViewById(R.id.main_layout);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int screenHeight = activityRootView.getRootView().getHeight();
                // The difference between the root view and the content view is taken as the
                // keyboard height. For example, 1920 − 1100 = 820 > 300 counts as open; a small
                // difference counts as closed.
                int heightDiff = screenHeight - activityRootView.getHeight();
                if (heightDiff > 300) {
                    lin_save.setVisibility(View.GONE);
                    mIsKeyBoardUp = true;

                } else {

                    // The save bar is not shown at once: each closed-keyboard layout pass starts a
                    // task that brings it back about 300 ms later.
                    new hideTask().execute();
                    mIsKeyBoardUp = false;
                }

            }
        });
    }

    /**
     * Sleeps off the main thread and then messages the Handler field, which shows the save bar on
     * the main thread.
     */
    class hideTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            try {
                Thread.sleep(300);
                Handler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }
    }


}
