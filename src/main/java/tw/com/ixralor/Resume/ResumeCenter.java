/*
 * Runs the resume center screen: it loads the member's resume index from the server, shows it, and
 * handles list actions and mobile or email verification. Each request runs on a background thread
 * through ok_http and writes its reply into a shared field, either jsonObject or jsonObjVerify. It
 * then posts a message to a Handler, which reads that field on the main thread. ResumeHandler
 * builds the view after a good index load, and FailHandler shows retry dialogs for the failure
 * codes 50, 97, 98 and 99. handlerVerify opens or confirms the verification dialogs, and
 * handlerResumeAction reloads after a rename or delete. The flags isGetingResume and isGetResume
 * keep ResumeInit from starting a second index request while one is pending, and onResume starts a
 * load each time the screen comes forward.
 */
package tw.com.ixralor.Resume;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.socks.library.KLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Base64;
import tw.com.ixralor.Index;
import tw.com.ixralor.R;
import tw.com.ixralor.Resume.interfaces.IntentOnClickListener;
import tw.com.ixralor.ResumeAdd;
import tw.com.ixralor.ResumeMailChk;
import tw.com.ixralor.ResumePhoneChk;
import tw.com.ixralor.ResumeView;
import tw.com.ixralor.SearchResult;
import tw.com.ixralor.utils.AminUtils;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.TopExceptionHandler;

/**
 * Activity behind the resume center layout; it is also its own click listener for the header, the
 * menu and the list buttons.
 */
public class ResumeCenter extends AppPublic implements View.OnClickListener {
    static final String TAG = "ResumeCenter";

    /**
     * Resume the screen targets; getResume sends it, ResumeHandler replaces it from each reply,
     * and handlerResumeAction sets it to an empty string before reloading.
     */
    private String resume_id;
    /**
     * Layout id taken from the BACK_ACT extra; goBack compares it with two layouts to decide
     * whether to start Index before closing.
     */
    private int back_act;
    private TextView txtv_resume_title_now, txtv_menu_resume_title_now,txtv_resume_status,txtv_menu_resume_status, txtv_ressume_list_title, txtv_close_menu;
    /**
     * Last reply of getResume or of a resumeAction request; worker threads write it and the
     * handlers, including isGetResumeList, read it on the main thread.
     */
    private JSONObject jsonObject;
    ResumeData resumeData;
    private LinearLayout lin_menu, lin_menu_sub, lin_main2, lin_resume_list_loading, lin_resume_list_main, lin_resume_list_page, lin_resume_list_sub_retry, lin_resume_list_sub_loading, lin_menu_resume_setting, lin_menu_sub_resume_setting;
    private Button btn_resume_list_sub_retry;
    private ResumeCenterView mResumeCenterView;
    private ImageButton imgbtn_resume_add;
    private List<HashMap> dataList_main = new ArrayList<HashMap>();
    /**
     * Read from the is_forced extra and passed unchanged to ResumeEditRecommSkill when a pop name
     * other than photo is shown.
     */
    private boolean is_forced = false;
    private ImageView img_resume_menu_arrow;
    private boolean needOnRestartResumeInit = true;

    /**
     * When true, the next index request carries load=first, and getResume clears it; switching
     * resumes or adding one sets it again.
     */
    private boolean isFirstIn = true;
    /**
     * Set only from the popName extra; the value photo opens the photo upload dialog, and any
     * other value opens ResumeEditRecommSkill with that name.
     */
    private String popName;
    private boolean ShowPop = false;
    /**
     * Set by ResumeInit before a load starts and cleared by ResumeHandler and FailHandler, so a
     * second ResumeInit call does nothing while a reply is pending.
     */
    private boolean isGetingResume = false;

    ResumeEditReloadItems resumeEditReloadItems;
    MyBaseAdapter myBaseAdapter;
    /**
     * Listener handed to ResumeEditRecommSkill; of its callbacks only onReloadAll does work,
     * reloading the whole index.
     */
    private IntentOnClickListener onClickListener = new IntentOnClickListener() {
        @Override
        public void onIntentClick(ResumeEditItems items) {

        }

        @Override
        public void onIntentClick(ResumeEditItems items, String resume_id) {
        }

        @Override
        public void onReloadAll() {
            ResumeInit();
        }

        @Override
        public void onReload() {


        }

        @Override
        public void onChkMustFillBtn() {

        }
    };
    private ListView listView_resume_list;
    /**
     * Set by the worker thread once the index request is under way; ResumeInit returns at once
     * while it is true, and the handlers clear it.
     */
    private boolean isGetResume = false;

    /**
     * Main-thread failure path. Code 50 comes from an index reply with result false or noData, 99
     * from a null index reply, 98 from a null verify-send reply, and 97 from a null phone-check
     * reply.
     */
    protected Handler FailHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            final int msgWhat = msg.what;
            isGetingResume = false;
            closeLoading();
            closeLoading();
            closeLoading();
            // The list panel returns to its loading state for every failure code; only 99 also
            // shows its retry button.
            isGetResumeList(false, msg.what);
            switch (msgWhat) {
                case 50:
                    isGetResume = false;
                    // The server message is shown as a toast every time; a dialog is added only
                    // when the reply carries msg_tag.
                    showToast(jsonObject.optString("msg"));
                    if (!jsonObject.isNull("msg_tag")) {
                        final String msg_tag = jsonObject.optString("msg_tag");
                        if (!isFinishing()) {

                            DialogUtils.showDialog_two(ResumeCenter.this, jsonObject.optString("msg_title"), jsonObject.optString("msg"), jsonObject.optString("msg_btn_title1"),
                                    jsonObject.optString("msg_btn_title2"), new DialogUtils.DialogListener() {
                                        @Override
                                        public void ok() {

                                            // Only tag 90 gives the confirm button an action: it
                                            // opens ResumeAdd with request code 80, and
                                            // onActivityResult then loads the new resume. Other
                                            // tags make confirm just close the dialog.
                                            if (msg_tag.equals("90")) {


                                                needOnRestartResumeInit = false;
                                                Intent intent = new Intent();
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("BACK_ACT", R.layout.act_resume_control_center_new);
                                                intent.putExtras(bundle);
                                                intent.setClass(ResumeCenter.this, ResumeAdd.class);
                                                startActivityForResult(intent, 80);
                                                pageChange(8);
                                            }


                                        }

                                        @Override
                                        public void cancel() {
                                            // When hasIndex is false, Index is started before this
                                            // screen finishes.
                                            if (!hasIndex) {
                                                Intent intent = new Intent();

                                                intent.setClass(ResumeCenter.this, Index.class);

                                                startActivity(intent);
                                            }

                                            finish();
                                            pageChange(1);
                                        }
                                    });

                        }
                    }


                    break;
                case 97:
                case 98:
                case 99://連線異常
                    isGetResume = false;
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeCenter.this, new DialogUtils.DialogListener() {

                            @Override
                            public void ok() {
                                // The confirm button repeats the request that failed. Code 99
                                // reloads the index, 98 resends the verification with the values
                                // stored in resumeEditReloadItems, and 97 resubmits the phone
                                // code.
                                if (msgWhat == 99) {
                                    ResumeInit();

                                } else if (msgWhat == 98) {
                                    showLoading(getCont(), "送出中...");
                                    new Thread() {

                                        public void run() {
                                            super.run();
                                            VerifySend(resumeEditReloadItems.api_name,
                                                    resumeEditReloadItems.value,
                                                    resumeEditReloadItems.type);
                                        }

                                    }.start();
                                } else if (msgWhat == 97) {
                                    showLoading(getCont(), "送出中...");
                                    new Thread() {

                                        public void run() {
                                            super.run();
                                            getResumePhoneChk(resumeEditReloadItems.value, resumeEditReloadItems.code);
                                        }

                                    }.start();
                                }
                            }

                            @Override
                            public void cancel() {
                                // Cancel closes the screen only after a failed index load; for 97
                                // and 98 it only dismisses the dialog.
                                if (msgWhat == 99) {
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
    /**
     * Main-thread success path, reached only when the index reply has result true and noData
     * false; it rebuilds the whole center view from jsonObject.
     */
    protected Handler ResumeHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            isGetingResume = false;
            closeLoading();
            isGetResume = false;
            // The old center view's content is removed before a new ResumeCenterView is built into
            // lin_main2, so repeated loads do not stack views.
            if (mResumeCenterView != null) {
                lin_main2.removeAllViews();
            }
            isGetResumeList(true, msg.what);
            // When reData is missing, the previous resumeData stays in use and the activity banner
            // is not updated.
            if (!jsonObject.isNull("reData")) {
                resumeData = new ResumeData(jsonObject.optJSONObject("reData"));
                LinearLayout_main.setVisibility(View.VISIBLE);
                jobHuntingActivity2019(jsonObject);
            }


            // Later requests now target the resume the server returned, which may differ from the
            // one asked for.
            resume_id = resumeData.getResume_id();
            // Resume mode 2 stores isStudent as true in the resume preferences; every other mode
            // stores false.
            if (resumeData.getResume_mode().equals("2")) {
                setPreferences("resume", "isStudent", "true");
            } else {
                setPreferences("resume", "isStudent", "false");

            }
            mResumeCenterView = new ResumeCenterView(ResumeCenter.this, lin_main2, resumeData, resume_id);
            mResumeCenterView.setIntentOnClickListener(new ResumeCenterView.IntentOnClickListener() {
                @Override
                public void onIntentClick(String parameter, String resume_id, JSONObject jsonObject) {
                    goNextPage(parameter, resume_id, jsonObject, false);
                }
            });

            try {
                // Tip pager clicks are wired only when the resume mode is not 3.
                if (!resumeData.getResume_mode().equals("3")) {
                    mResumeCenterView.myViewPagerAdapter.setViewPagerClick(new ResumeCenterViewPagerAdapter.ViewPagerClick() {
                        @Override
                        public void onViewPagerClickListener(String parameter, String positon, boolean isClick) {
                            if (!isClick) {
                                // A tip that is dismissed without being opened moves the pager on
                                // by one and wraps around. For example, with 3 pages and position
                                // 2, (2+1)%3 gives 0, and because 2 equals count-1 the tips strip
                                // is also hidden.
                                mResumeCenterView.viewPager.setCurrentItem((Integer.parseInt(positon) + 1) % (mResumeCenterView.myViewPagerAdapter.getCount()));
                                if (positon.equals((mResumeCenterView.myViewPagerAdapter.getCount() - 1) + "")) {
                                    mResumeCenterView.lin_tips_temps.setVisibility(View.GONE);
                                }
                                shipTips(parameter);
                            } else {
                                // An opened tip passes its position string in the title slot of
                                // goNextPage; closeTips adds from=tip to the extras.
                                goNextPage(parameter, positon, null, true);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            setBaseInit();
            // A new adapter is built on every load from the resume list map in resumeData.
            myBaseAdapter = new MyBaseAdapter(ResumeCenter.this, resumeData.getResumeListMap(), R.layout.item_resume_center_resumelist);
            listView_resume_list.setAdapter(myBaseAdapter);
            myBaseAdapter.setResumeSetAction(new MyBaseAdapter.ResumeSetAction() {
                @Override
                public void onAction(HashMap map, String parameter) {
                    // Action codes: 6 is preview, 5 is rename and 4 is delete; any other code,
                    // such as 99 for switching, goes to setResumeSetAction.
                    String resume_id = map.get("resume_id").toString();
                    if (parameter.equals("6")) {//預覧
                        // Preview needs rchkkey, which init fetches in the background; until it
                        // arrives, only a loading dialog with a message is shown.
                        if (rchkkey == null || rchkkey.equals("")) {
                            ResumeCenter.this.showLoading(ResumeCenter.this, "載入中，請稍候再試");
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(ResumeCenter.this, ResumeView.class);
                            byte[] bytes = null;
                            try {
                                // The member id is Base64-decoded and put into the preview page
                                // path, with resume_id and rchkkey as query parameters.
                                bytes = Base64.decode(getM_id());
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String result = new String(bytes);
                            intent.setClass(getCont(), ResumeView.class);
                            bundle.putString("resume_id", resume_id);
                            bundle.putString("title", "履歷預覽");
                            bundle.putString("url", web_host_view + "/talent-detail-" + result + ".html?ps_id=" + resume_id + "&rchkkey=" + rchkkey);
                            // resume_edit is 0 only when the item's edit label equals the unedited
                            // text, and 1 otherwise.
                            if (map.get("resume_edit").toString().equals("尚未編輯")) {
                                bundle.putString("resume_edit", "0");
                            } else {
                                bundle.putString("resume_edit", "1");
                            }
                            bundle.putString("leftBack", "true");
                            intent.putExtras(bundle);

                            pageChange(2);
                            startActivity(intent);
                        }
                    } else if (parameter.equals("5")) {//改名

                        setResumeNewName(resume_id);
                    } else if (parameter.equals("4")) {//刪除
                        // Deleting is refused while the list holds a single resume; otherwise a
                        // confirm dialog reports back through flag 2.
                        if (myBaseAdapter.getCount() == 1) {
                            showToast("至少需要一份履歷");
                        } else {

                            ResumeCenterDialog dialog = new ResumeCenterDialog(ResumeCenter.this);
                            dialog.showResuleDeleteDialog(resume_id);
                            dialog.setDialogOkOnClickListener(resumeCenterDialogClickListener);
                        }
                    } else {
                        setResumeSetAction(resume_id, parameter);
                    }
                }
            });

            // ShowPop is cleared before the pop opens, so the pop opens only after the first
            // successful load.
            if (popName != null && ShowPop) {
                if (popName.equals("photo")) {
                    ShowPop = false;
                    mResumeCenterView.uploadPhotoDialog(false);
                } else {
                    ShowPop = false;
                    new ResumeEditRecommSkill(getCont(), resume_id, popName, is_forced).setmIntentOnClickListener(onClickListener);

                }

            }


        }
    };
    /**
     * Reload trigger that goNextPage uses for any parameter ending in reFresh; it calls ResumeInit
     * on the main thread.
     */
    Handler handleReFresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ResumeInit();
        }
    };

    private ResumeVerifyChkDialog mailChk, mobileChk;
    /**
     * Key used in the preview page address; init sets it from a background thread.
     */
    private String rchkkey;

    /**
     * Handles verify replies by message code: 0 opens the mobile code dialog, 1 opens the email
     * dialog, and 2 confirms the mobile dialog. It does this only when result is true and noData
     * is false.
     */
    Handler handlerVerify = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();
            // Any server message is shown as a toast first, even when the reply reports failure.
            if (!jsonObjVerify.isNull("msg")) {
                showToast(jsonObjVerify.optString("msg"));
            }

            if (jsonObjVerify.optBoolean("result") && !jsonObjVerify.optBoolean("noData")) {
                int limit_time = 0;
                // The countdown stays at 0 unless reData gives a non-zero limit_time.
                if (jsonObjVerify.optJSONObject("reData").optInt("limit_time") != 0) {
                    limit_time = jsonObjVerify.optJSONObject("reData").optInt("limit_time");
                }
                switch (msg.what) {
                    case 0:
                        mobileChk = new ResumeVerifyChkDialog(ResumeCenter.this, 0, limit_time);
                        mobileChk.setVerifyOnClickListener(onClickListener());
                        break;

                    case 1:
                        mailChk = new ResumeVerifyChkDialog(ResumeCenter.this, 1, limit_time);
                        mailChk.setVerifyOnClickListener(onClickListener());
                        break;
                    case 2:
                        // Code 2 comes from getResumePhoneChk and expects mobileChk to already
                        // exist from an earlier code 0 reply.
                        mobileChk.verifyOk();
                        break;
                }
            }

        }
    };
    JSONObject jsonObjVerify;
    private LinearLayout LinearLayout_main;
    private LinearLayout LinearLayout_job_hunting_activity;
    private TextView TextView_job_hunting_activity;

    /**
     * Rename and delete dialogs report here. Flag 1 keeps the typed name in mNewName and sends
     * action 5 on a new thread, and flag 2 sends action 4.
     */
    private ResumeCenterDialog.DialogOkOnClickListener resumeCenterDialogClickListener = new ResumeCenterDialog.DialogOkOnClickListener() {
        @Override
        public void onDialogOkClick(int flag, final String resume_id, String msg) {
            switch (flag) {
                case 1:
                    // mNewName must be set before the request thread starts, because
                    // setResumeSetAction reads it when it builds the rename request.
                    mNewName = msg;
                    new Thread() {
                        public void run() {
                            setResumeSetAction(resume_id, "5");
                        }
                    }.start();

                    break;
                case 2:
                    setResumeSetAction(resume_id, "4");
                    break;

                default:
                    break;
            }

        }
    };
    /**
     * Address and number from the last VerifySend call; the phone check sends phoneTmp, and the
     * email branch picks a web page from emailTmp.
     */
    String emailTmp;
    String phoneTmp;
    private String mNewName;
    /**
     * When true, the next index request carries act=change, and getResume clears it after one use.
     */
    private boolean isResumeChange = false;

    /**
     * Reply to a resume action. A false result logs out and reopens login; a true result clears
     * resume_id, reloads the index and shows the server message.
     */
    private Handler handlerResumeAction = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();


            if (!jsonObject.optBoolean("result")) {
                logout();
                finish();
                reLogin(R.layout.act_resume_all);
            } else {

                resume_id = "";
                ResumeInit();
                showToast(jsonObject.optString("msg"));
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, and the views must be found before onClick
        // attaches listeners; the first index load starts in onResume.
        setContView(R.layout.act_resume_control_center_new, getIntent());
        findViews();
        onClick();
        getExtras();
        init();
        // Uncaught exceptions on any thread are then passed to TopExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new TopExceptionHandler(this));
    }

    /**
     * Reads the launch extras. BACK_ACT is kept only when non-zero, and any non-null resume_id,
     * even an empty one, replaces the field because the second check overrides the first.
     */
    private void getExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getInt("BACK_ACT") != 0) {
                back_act = bundle.getInt("BACK_ACT");
            }
            if (bundle.getString("resume_id") != null && !bundle.getString("resume_id").equals("")) {
                resume_id = bundle.getString("resume_id");
            }
            is_forced = bundle.getBoolean("is_forced");
            if (bundle.getString("resume_id") != null)
                resume_id = bundle.getString("resume_id");
            if (bundle.getString("popName") != null) {
                popName = bundle.getString("popName");
                // A pop name arms ShowPop, so ResumeHandler opens that pop after the next
                // successful load.
                ShowPop = true;
            }
        }
    }

    /**
     * Starts an index load only when neither flag shows a request under way, and keeps a
     * non-cancellable loading dialog open until a handler closes it.
     */
    private void ResumeInit() {
        if (isGetResume) {
            return;
        }
        if (!isGetingResume) {
            isGetingResume = true;
            showLoading_nocancel(getCont(), "讀取中...");
            getResume();

        }
    }

    /**
     * Sends getResumeIndex on a new thread with the current resume_id and the one-shot change and
     * first flags. A null reply posts 99, a reply with result false or noData posts 50, and any
     * other reply posts 0 to ResumeHandler.
     */
    private void getResume() {
        new Thread() {
            public void run() {
                isGetResume = true;
                HashMap<String, String> data = new HashMap<>();


                data.put("module", "resume");
                data.put("action", "getResumeIndex");
                data.put("mid", getM_id());
                data.put("flag", "2");
                data.put("chkKey", getChkKey());
                data.put("ver", "2");
                data.put("resume_id", resume_id);
                if (isResumeChange) {
                    isResumeChange = false;
                    data.put("act", "change");
                }
                if (isFirstIn) {
                    isFirstIn = false;
                    data.put("load", "first");
                }

                jsonObject = ok_http(data);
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

    /**
     * Shows the activity banner from the index reply. A non-empty active_msg with
     * active_msg_disappear true gives a banner that hides itself, a false flag gives one that
     * stays, and an empty message shows nothing.
     */
    private void jobHuntingActivity2019(JSONObject jsonObject) {
        String active_msg = jsonObject.optString("active_msg", "");
        boolean active_msg_disappear = jsonObject.optBoolean("active_msg_disappear", false);


        if (!active_msg.equals("") && active_msg_disappear) {
            showMessage(active_msg);
        } else if (!active_msg.equals("")) {
            showNotDisappearMessage(active_msg);
        }


    }

    /**
     * Blue banner that starts hiding 5000 ms after it appears; the delayed Handler is created
     * inside the UI-thread runnable, so it posts to the main looper.
     */
    private void showMessage(final String active_msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout_job_hunting_activity.setBackgroundColor(getResources().getColor(R.color.blue_de));
                TextView_job_hunting_activity.setText(active_msg);
                LinearLayout_job_hunting_activity.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        hideMessage();

                    }
                }, 5000);
            }
        });


    }

    /**
     * Starts the slide animation from AminUtils, then sets the banner to GONE 200 ms later.
     */
    private void hideMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AminUtils aminUtils = new AminUtils();
                aminUtils.SlideDown200(false, LinearLayout_job_hunting_activity, ResumeCenter.this);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LinearLayout_job_hunting_activity != null)
                            LinearLayout_job_hunting_activity.setVisibility(View.GONE);

                    }
                }, 200);
            }
        });
    }

    /**
     * Yellow banner with no timer; it stays until the layout changes.
     */
    private void showNotDisappearMessage(final String active_msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout_job_hunting_activity.setBackgroundColor(getResources().getColor(R.color.yellow_ff));
                TextView_job_hunting_activity.setText(active_msg);
                LinearLayout_job_hunting_activity.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Tells the server on a new thread that the tip for the given api parameter was skipped.
     * Nothing is posted afterwards, so the screen does not reload.
     */
    private void shipTips(final String parameter) {
        new Thread() {

            @Override
            public void run() {
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("module", "resume");
                data.put("action", "resumeTipSkip");
                data.put("mid", getM_id());
                data.put("flag", "2");
                data.put("chkKey", getChkKey());
                data.put("resume_id", resume_id);
                data.put("api", parameter);
                data.put("ver", "1");
                // The tip-skip response is not kept, so the shared jsonObject still holds the
                // resume data.
                ok_http(data);
            }
        }.start();
    }

    /**
     * Routes a center-view action by its parameter name. Names ending in reFresh reload the index,
     * the two send-verify names call VerifySend with type 0 or 1, resumePhoto opens the upload
     * dialog, and three names open their own screens. Every other name opens ResumeEdit with that
     * name as api_name.
     */
    private void goNextPage(final String parameter, String resume_edit_title, final JSONObject jsonObjectData, boolean closeTips) {

        Log.d("nextPage", "api_name:" + parameter);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", R.layout.act_resume_control_center_new);
        bundle.putString("title", resume_edit_title);

        if (closeTips) {
            bundle.putString("from", "tip");
        }

        // This reload goes through handleReFresh, so ResumeInit's flags still stop it while a load
        // is pending.
        if (parameter.endsWith("reFresh")) {

            handleReFresh.sendEmptyMessage(0);

            return;
        } else if (parameter.equals("sendMobileVerifyCode")) {
            showLoading(getCont(), "送出中...");
            new Thread() {

                public void run() {
                    super.run();
                    // The value to verify comes from jsonObjectData, so this branch needs the JSON
                    // object passed in by the center view.
                    VerifySend(parameter, jsonObjectData.optString("value"), 0);

                }

            }.start();
            return;
        } else if (parameter.equals("sendEmailVerifyLetter")) {
            showLoading(getCont(), "送出中...");
            new Thread() {

                public void run() {
                    super.run();
                    VerifySend(parameter, jsonObjectData.optString("value"), 1);

                }

            }.start();
            return;
        } else if (parameter.equals("resumePhoto")) {
            mResumeCenterView.uploadPhotoDialog(true);
            return;
        }

        String url = parameter;
        // Parts 1 and 7 both open the basic view API; every other parameter is used as the API
        // name as it is.
        if (parameter.equals("resumePart1")) {
            url = "getResumeBasicView";
        } else if (parameter.equals("resumePart7")) {
            url = "getResumeBasicView";
        }


        if (parameter.equals("goSearchListView")) {//搜尋工作
            intent.setClass(this, SearchResult.class);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(2);
            return;
        } else if (parameter.equals("getMobileVerifyView")) {//手機認證
            intent.setClass(this, ResumePhoneChk.class);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(2);
            return;

        } else if (parameter.equals("getEmailVerifyView")) {//Email認證

            intent.setClass(this, ResumeMailChk.class);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(2);

            return;
        }


        // Default route: ResumeEdit gets the API name, the title and the current resume_id, and
        // comes back to this screen through BACK_ACT.
        intent.setClass(this, ResumeEdit.class);
        bundle.putString("api_name", url);
        bundle.putString("resume_id", resume_id);
        intent.putExtras(bundle);
        startActivity(intent);

        pageChange(2);

    }

    /**
     * Runs on a worker thread. It stores the request in resumeEditReloadItems so that the 98 retry
     * and onVerifyReSend can repeat it. Type 0 sends a mobile number and type 1 an email address,
     * and the reply is posted to handlerVerify with the type as its code, or to FailHandler as 98
     * when it is null.
     */
    private void VerifySend(String api_name, String content, int type) {
        resumeEditReloadItems = new ResumeEditReloadItems();
        resumeEditReloadItems.api_name = api_name;
        resumeEditReloadItems.value = content;
        resumeEditReloadItems.type = type;
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("module", "resume");
            data.put("action", api_name);
            data.put("mid", getM_id());
            data.put("flag", "2");
            data.put("chkKey", getChkKey());
            data.put("ver", "1");
            if (type == 0) {
                data.put("mobile", content);
                phoneTmp = content;
            } else {
                data.put("email", content);
                emailTmp = content;
            }
            jsonObjVerify = ok_http(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonObjVerify != null) {
            handlerVerify.sendEmptyMessage(type);
        } else {
            FailHandler.sendEmptyMessage(98);
        }
    }

    /**
     * Builds the callbacks for both verify dialogs; it is separate from the onClickListener field
     * of the same name.
     */
    private ResumeVerifyChkDialog.VerifyOnClickListener onClickListener() {
        return new ResumeVerifyChkDialog.VerifyOnClickListener() {

            @Override
            public void onVerifyReSend() {
                new Thread() {
                    public void run() {
                        super.run();
                        // A resend reuses the stored api_name, value and type from the last send.
                        VerifySend(resumeEditReloadItems.api_name, resumeEditReloadItems.value, resumeEditReloadItems.type);
                    }

                }.start();

            }

            @Override
            public void onVerifyClick(int type, final String verify) {
                // Type 0 submits the typed code for the number in phoneTmp; any other type opens
                // mail so the user can read the verification letter.
                if (type == 0) {

                    showLoading(getCont(), "送出中...");
                    new Thread() {
                        public void run() {
                            super.run();
                            getResumePhoneChk(phoneTmp, verify);

                        }

                    }.start();


                } else {


                    // Two mail apps are tried in turn by their package launch intents; the first
                    // one installed is opened and the method returns.
                    PackageManager packageManager = getPackageManager();
                    try {
                        Intent intent = packageManager.getLaunchIntentForPackage("com.google.android.gm");
                        if (intent != null) {
                            startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Intent inboxIntent = packageManager.getLaunchIntentForPackage("com.google.android.apps.inbox");
                        if (inboxIntent != null) {
                            startActivity(inboxIntent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Default page when no app is installed and the address matches none of the
                    // three domains checked below.
                    String url = "http://google.com.tw";

                    // The domain test uses contains on emailTmp, so it needs an earlier email
                    // VerifySend to have set emailTmp.
                    if (emailTmp.contains("@gmail")) {
                        url = "https://mail.google.com";
                    } else if (emailTmp.contains("@yahoo")) {
                        url = "https://login.yahoo.com/config/mail?.intl=tw";
                    } else if (emailTmp.contains("@hotmail")) {
                        url = "https://login.live.com/login.srf?wa=wsignin1.0&rpsnv=12&ct=1403081194&rver=6.4.6456.0&wp=MBI_SSL_SHARED&wreply=https:%2F%2Fmail.live.com%2Fdefault.aspx&lc=1028&id=64855&mkt=zh-tw&cbcxt=mai";
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);


                }
            }
        };
    }

    // The mobile number sent is always the one stored by the last VerifySend call.
    private void getResumePhoneChk(final String phone, final String code) {
        // The code is added to the stored request, so a 97 retry sends this code with phoneTmp.
        if (resumeEditReloadItems == null) {
            resumeEditReloadItems = new ResumeEditReloadItems();
        }

        // Only the code is saved here; value and type keep whatever the last VerifySend stored.
        resumeEditReloadItems.code = code;
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("module", "resume");
            data.put("action", "getMobileVerifyResult");
            data.put("mid", getM_id());
            data.put("flag", "2");
            data.put("chkKey", getChkKey());
            data.put("type", "3");
            data.put("mobile", phoneTmp);
            data.put("code", code);
            data.put("ver", "1");

            jsonObjVerify = ok_http(data);

            if (jsonObjVerify != null) {
                // Code 2 makes handlerVerify call verifyOk on the open mobile dialog when the
                // reply succeeds.
                handlerVerify.sendEmptyMessage(2);
            } else {
                FailHandler.sendEmptyMessage(97);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the rename input dialog; the typed name comes back through
     * resumeCenterDialogClickListener with flag 1.
     */
    private void setResumeNewName(final String resume_id) {
        ResumeCenterDialog dialog = new ResumeCenterDialog(ResumeCenter.this);
        dialog.showInputOkCancleDialog(resume_id);
        dialog.setDialogOkOnClickListener(resumeCenterDialogClickListener);
    }

    /**
     * Copies the resume name and status into both the header and the menu. The list title replaces
     * X in the template with the count, so a count of 3 puts 3 where X stood.
     */
    private void setBaseInit() {
        txtv_resume_title_now.setText(resumeData.getResumeName());
        txtv_menu_resume_title_now.setText(resumeData.getResumeName());
        txtv_resume_status.setText(resumeData.getResumeStatus());
        txtv_menu_resume_status.setText(resumeData.getResumeStatus());
        txtv_ressume_list_title.setText(getResources().getString(R.string.resume_center_resume_list_count).replace("X", resumeData.getResumeCount()));
    }

    /**
     * Action 99 switches resumes locally: it sets the change and first flags, takes the new id,
     * clears the old data and views, toggles the list menu and reloads. Every other action posts
     * resumeAction on a new thread and hands a non-null reply to handlerResumeAction.
     */
    private void setResumeSetAction(final String resume_id, final String type) {
        try {
            if (type.equals("99")) {//切換履歷

                isResumeChange = true;
                isFirstIn = true;
                this.resume_id = resume_id;
                resumeData.clearResumeData();
                removeAllViews();
                // The list was open when a switch was chosen, so toggling it here closes it.
                ResumeMenuOpenChange();
                ResumeInit();
            } else {


                showLoading(getCont(), "送出中...");
                new Thread() {
                    public void run() {
                        super.run();
                        HashMap<String, String> data = new HashMap<String, String>();
                        data.put("module", "resume");
                        data.put("action", "resumeAction");
                        data.put("flag", "2");
                        data.put("mid", getM_id());
                        data.put("chkKey", getChkKey());
                        data.put("type", type);
                        data.put("resume_id", resume_id);
                        // A rename sends resume_new_name only when mNewName is non-empty.
                        if (type.equals("5")) {
                            if (mNewName != null && !mNewName.equals("")) {
                                data.put("resume_new_name", mNewName);
                            }
                        }
                        jsonObject = ok_http(data);
                        if (jsonObject != null) {
                            handlerResumeAction.sendEmptyMessage(0);
                        }
                    }
                }.start();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * true shows the resume list and hides the loading and retry panels. false shows the loading
     * panel, adds a toast for code 55, and shows retry with its spinner hidden for codes 55 and
     * 99.
     */
    private void isGetResumeList(boolean isShow, int msgWhat) {
        if (isShow) {
            lin_resume_list_loading.setVisibility(View.GONE);
            lin_resume_list_sub_retry.setVisibility(View.GONE);
            lin_resume_list_page.setVisibility(View.VISIBLE);
        } else {
            lin_resume_list_loading.setVisibility(View.VISIBLE);
            lin_resume_list_page.setVisibility(View.GONE);
            if (msgWhat == 55) {
                try {
                    showToast(jsonObject.optString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (msgWhat == 55 || msgWhat == 99) {
                lin_resume_list_sub_retry.setVisibility(View.VISIBLE);
                lin_resume_list_sub_loading.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fetches the preview key on a background thread; preview requests show a wait message until
     * it is set.
     */
    private void init() {
        new Thread() {
            public void run() {
                rchkkey = getResumeKey();

            }
        }.start();
    }

    private void findViews() {

        // The field named lin_main2 is bound to the lin_main3 view, and ResumeCenterView is built
        // inside it.
        lin_main2 = (LinearLayout) findViewById(R.id.lin_main3);
        txtv_resume_title_now = (TextView) findViewById(R.id.txtv_resume_title_now);
        txtv_menu_resume_title_now = (TextView) findViewById(R.id.txtv_menu_resume_title_now);
        lin_resume_list_main = (LinearLayout) findViewById(R.id.lin_resume_list_main);
        listView_resume_list = (ListView) findViewById(R.id.listView_resume_list);
        txtv_close_menu = (TextView) findViewById(R.id.txtv_close_menu);
        lin_resume_list_loading = (LinearLayout) findViewById(R.id.lin_resume_list_loading);
        lin_resume_list_page = (LinearLayout) findViewById(R.id.lin_resume_list_page);
        lin_resume_list_sub_retry = (LinearLayout) findViewById(R.id.lin_resume_list_sub_retry);
        lin_resume_list_sub_loading = (LinearLayout) findViewById(R.id.lin_resume_list_sub_loading);
        btn_resume_list_sub_retry = (Button) findViewById(R.id.btn_resume_list_sub_retry);
        lin_menu_resume_setting = (LinearLayout) findViewById(R.id.lin_menu_resume_setting);
        lin_menu_sub_resume_setting = (LinearLayout) findViewById(R.id.lin_menu_sub_resume_setting);
        txtv_menu_resume_status = (TextView) findViewById(R.id.txtv_menu_resume_status);
        txtv_resume_status = (TextView) findViewById(R.id.txtv_resume_status);
        txtv_ressume_list_title = (TextView) findViewById(R.id.txtv_ressume_list_title);
        img_resume_menu_arrow = (ImageView) findViewById(R.id.img_resume_menu_arrow);
        lin_menu = (LinearLayout) findViewById(R.id.lin_menu);
        lin_menu_sub = (LinearLayout) findViewById(R.id.lin_menu_sub);
        imgbtn_resume_add = (ImageButton) findViewById(R.id.imgbtn_resume_add);
        LinearLayout_main = findViewById(R.id.LinearLayout_main);
        LinearLayout_job_hunting_activity = findViewById(R.id.LinearLayout_resume_center_job_hunting_activity);
        TextView_job_hunting_activity = findViewById(R.id.TextView_resume_center_job_hunting_activity);

    }

    /**
     * Attaches this activity as the listener for all header, menu and list controls; btn_back
     * comes from the base class.
     */
    private void onClick() {
        btn_back.setOnClickListener(this);
        txtv_resume_title_now.setOnClickListener(this);
        txtv_menu_resume_title_now.setOnClickListener(this);
        lin_resume_list_main.setOnClickListener(this);
        txtv_close_menu.setOnClickListener(this);
        btn_resume_list_sub_retry.setOnClickListener(this);
        lin_menu_resume_setting.setOnClickListener(this);
        lin_menu_sub_resume_setting.setOnClickListener(this);
        lin_menu.setOnClickListener(this);
        lin_menu_sub.setOnClickListener(this);
        imgbtn_resume_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle;
        // The title texts, the menu areas and the close text all share one action: they toggle the
        // resume list panel.
        switch (view.getId()) {
            case R.id.txtv_resume_title_now:
            case R.id.txtv_menu_resume_title_now:
            case R.id.lin_menu:
            case R.id.lin_menu_sub:
            case R.id.txtv_close_menu:
                ResumeMenuOpenChange();
                break;
            case R.id.btn_back:
                goBack();
                break;

            case R.id.lin_menu_resume_setting:
            case R.id.lin_menu_sub_resume_setting:
                intent.setClass(this, ResumeSetting.class);
                bundle = new Bundle();
                bundle.putInt("BACK_ACT", R.layout.act_resume_control_center_new);
                // The settings screen gets the current resume_id and returns here through
                // BACK_ACT.
                bundle.putString("resume_id", resume_id);
                intent.putExtras(bundle);
                startActivity(intent);
                pageChange(2);
                break;


            // Retry puts the list panel back into its loading state before a new load starts.
            case R.id.btn_resume_list_sub_retry:
                lin_resume_list_sub_retry.setVisibility(View.GONE);

                lin_resume_list_page.setVisibility(View.GONE);
                lin_resume_list_loading.setVisibility(View.VISIBLE);
                lin_resume_list_sub_loading.setVisibility(View.VISIBLE);
                ResumeInit();
                break;
            case R.id.imgbtn_resume_add:
                // Six resumes is the limit: a count of 6 shows a toast, while a count of 5 opens
                // ResumeAdd with request code 80.
                if (resumeData.getResumeCountInt() >= 6) {
                    showToast("履歷最多只能6份!");
                } else {
                    needOnRestartResumeInit = false;
                    bundle = new Bundle();
                    bundle.putInt("BACK_ACT", R.layout.act_resume_control_center_new);
                    intent.putExtras(bundle);
                    intent.setClass(this, ResumeAdd.class);
                    startActivityForResult(intent, 80);
                    pageChange(8);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled return from request 99 or 66 triggers pushIdBackChk.
        if ((requestCode == 99 || requestCode == 66) && resultCode == RESULT_CANCELED) {
            pushIdBackChk();
        }

        // A new resume from ResumeAdd becomes the current one and loads in change and first mode.
        if (resultCode == RESULT_OK && requestCode == 80) {
            isResumeChange = true;
            isFirstIn = true;
            // The result Intent must carry resume_id in its extras.
            resume_id = data.getExtras().getString("resume_id");
            ResumeMenuOpenChange();
            ResumeInit();
        }
    }

    /**
     * Any visibility other than GONE, including INVISIBLE, is switched to GONE, and GONE is
     * switched to VISIBLE.
     */
    private void ResumeMenuOpenChange() {
        if (lin_resume_list_main.getVisibility() == View.GONE) {
            lin_resume_list_main.setVisibility(View.VISIBLE);
        } else {
            lin_resume_list_main.setVisibility(View.GONE);
        }
    }

    private void removeAllViews() {
        lin_main2.removeAllViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to goBack, so it closes the list panel first and does
        // not always close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * pushIdBackChk runs first on every back press. An open list panel is then only closed;
     * otherwise the screen finishes, starting Index first when coming from registration or the
     * other-add view, or when hasIndex is false.
     */
    private void goBack() {
        pushIdBackChk();
        if (lin_resume_list_main.getVisibility() == View.VISIBLE) {
            lin_resume_list_main.setVisibility(View.GONE);
        } else {
            if (back_act == R.layout.act_member_reg || !hasIndex || back_act == R.layout.act_resume_edit_other_add_view) {
                Intent intent = new Intent();
                intent.setClass(getCont(), Index.class);
                startActivity(intent);
                finish();
                pageChange(1);
            } else {
                finish();
                pageChange(1);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("shawn7777", "965 onresume isUploadphoto:" + isUploadphoto);
        // Each return to the screen reloads the index, including the first display after onCreate.
        // When isUploadphoto is set, one reload is skipped and the flag is cleared so the next
        // return reloads again.
        if (!isUploadphoto) {
            ResumeInit();
        } else {
            isUploadphoto = false;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An email dialog still open when the user comes back, for example from a mail app, is
        // confirmed with verifyOk.
        if (mailChk != null && mailChk.isShowing()) {
            mailChk.verifyOk();
        }
    }
}
