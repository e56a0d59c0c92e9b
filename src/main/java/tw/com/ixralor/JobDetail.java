/*
 * Shows one job posting fetched from the server and lets the user collect it into a folder, apply,
 * contact the employer, share, report it and open similar postings. init reads the job key from a
 * deep-link URI or from intent extras and calls getData, which, like getFolder, fills the shared
 * mPost map and ty mode string and then runs sendPostRunnable on a new thread. process parses each
 * reply according to ty and reports through mHandler, whose success case builds the detail rows
 * with genView on the first load or only refreshes the icons with chgIconStyle after onRestart.
 * Every detail request also starts a separate similar-job request, whose rows similar_jobHandler
 * appends at most once per screen.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.socks.library.KLog;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.codetail.animation.arcanimator.Side;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.hunting.HuntingInviteDetail;
import tw.com.ixralor.model.JobCompDetailItem;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.NoLineClickSpan;

/**
 * Activity that also receives the map callback: openMap registers this instance with the map
 * fragment, and onMapReady then places a marker at the job's coordinates.
 */
public class JobDetail extends AppPublic implements OnMapReadyCallback {

    private static final String TAG = "JobDetail";
    /**
     * Layout id of the screen that opened this one; deep links set it to the search layout, and
     * goback chooses where to return from its value.
     */
    private int back_act;
    private Bundle extras;
    private CollectManger mCollectManger;
    JobCompDetailItem mJobCompDetailItem;
    HashMap<String, String> mPost;
    /**
     * iKeys and iTexts are parallel arrays of folder ids and folder names in server sort order,
     * filled by process in folder mode; a spinner position indexes both.
     */
    private String[] iKeys;
    private String[] iTexts;
    private Map<String, String> iValues;
    /**
     * Folder list from the last successful folder request; while it is still null,
     * createAlertDialog offers only the new-folder option.
     */
    private List<Map<String, String>> items;
    /**
     * Request mode shared by the request builders, the worker thread and the handlers: "detail",
     * "folder" or "save" decides how process parses a reply and what mHandler does next. Each
     * builder sets it before starting its thread.
     */
    private String ty = "detail";
    /**
     * Folder type sent as the type field of the folder list request.
     */
    private String fty = "job";
    boolean chk = true;
    private String jobKey, fld_id, fld_name, job_name;
    private String comp_id, comp_name;
    private String fldMsg = "";
    public boolean alreadySave = false;
    /**
     * When non-empty, a collect click saves straight into this folder id and skips the folder
     * dialog.
     */
    private String cfldId = "";
    private Button btn_report;
    private Double Lat = 0.0, Lng = 0.0;
    private boolean isActiveSuccess = false;
    private RelativeLayout mainPage;
    private LinearLayout lin_report;
    /**
     * Receives the window x and y of the apply icon for the success animation in
     * transRunnableTest.
     */
    private int[] location = new int[2];
    private boolean isFirstCollect = true;
    private boolean isFromCriteo = false;
    private String AID = ""; // criteo導入的agent id

    private TextView txtv_applytime, txtv_collect, txtv_contact,
            txtv_interview;
    private ImageView img_collect, img_contact, img_interview, img_active_ok,
            img_star;
    private LinearLayout lin_collect, lin_contact, lin_interview,
            lin_active_ok;
    private String share_salary = "";

    // 應徵成功圖示的縮放動畫
    Handler hdrAD = new Handler();
    /**
     * times counts the scale steps from 10 down to 1; each step waits runTime / 10 = 40 ms, so the
     * whole shrink takes about 400 ms.
     */
    Runnable runnableAD = new transRunnableAD();
    int times = 10;
    int runTime = 400;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be found before listeners are attached and before init
        // changes their visibility, and init is what sends the first request.
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_job_detail, getIntent());
        findViews();
        onClicks();
        init();
        initEvaluation();
    }

    private void findViews() {
        lin_similar_job = (LinearLayout) findViewById(R.id.similar_job);
        layoutInflater_similar = getLayoutInflater();
        mainPage = (RelativeLayout) findViewById(R.id.mainPage);
        lin_report = (LinearLayout) findViewById(R.id.lin_report);
        btn_report = (Button) findViewById(R.id.btn_report);
        img_collect = (ImageView) findViewById(R.id.img_collect);
        img_contact = (ImageView) findViewById(R.id.img_contact);
        img_interview = (ImageView) findViewById(R.id.img_interview);
        txtv_collect = (TextView) findViewById(R.id.txtv_collect);
        txtv_contact = (TextView) findViewById(R.id.txtv_contact);
        txtv_interview = (TextView) findViewById(R.id.txtv_interview);
        txtv_applytime = (TextView) findViewById(R.id.txtv_applytime);
        lin_collect = (LinearLayout) findViewById(R.id.lin_collect);
        lin_contact = (LinearLayout) findViewById(R.id.lin_contact);
        lin_interview = (LinearLayout) findViewById(R.id.lin_interview);
        lin_map = (LinearLayout) findViewById(R.id.lin_map);
        fra_map = (FrameLayout) findViewById(R.id.fra_map);

        // Share is shown and both login and logout buttons are hidden on this screen.
        btn_share.setVisibility(View.VISIBLE);
        //不帶出登入,也不帶出登出
        btn_logout.setVisibility(View.GONE);
        btn_to_login.setVisibility(View.GONE);
        txtv_collect.setText("收藏工作");
        img_active_ok = (ImageView) findViewById(R.id.img_active_ok);
        img_star = (ImageView) findViewById(R.id.img_star);
        lin_active_ok = (LinearLayout) findViewById(R.id.lin_active_ok);
        llGoCompDetail = (LinearLayout) findViewById(R.id.goCompDetail);
        jobName = (TextView) findViewById(R.id.txtv_jobName);
        compName = (TextView) findViewById(R.id.txtv_compName);
        txtv_fast_response = (TextView) findViewById(R.id.txtv_fast_response);

    }

    void init() {
        // The loading indicator opened here is closed later by the handlers, or right away by the
        // branches below that send no request.
        showLoading(getCont(), R.string.alt_loading);
        mCollectManger = new CollectManger(this);
        img_active_ok.setVisibility(View.GONE);
        img_star.setVisibility(View.GONE);
        if (chkConnection(true)) {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            extras = intent.getExtras();
            // A deep-link URI wins over extras; its id parameter is the job key and the search
            // layout becomes the back target.
            if (uri != null) {
                back_act = R.layout.act_search;
                jobKey = uri.getQueryParameter("id");
                // A URI with no from parameter makes getQueryParameter return null so equals
                // throws; the empty catch then leaves isFromCriteo false and AID empty. The second
                // literal also keeps agent_id in AID for the one-time click record in process.
                try {
                    if (uri.getQueryParameter("from").equals("test")) {
                        isFromCriteo = true;
                    } else if (uri.getQueryParameter("from").equals("criteo")) {
                        AID = uri.getQueryParameter("agent_id");
                        isFromCriteo = true;
                    }
                } catch (java.lang.Exception e) {

                }
                getData();
            } else if (extras != null) {
                back_act = extras.getInt("BACK_ACT");
                jobKey = extras.getString("jobKey");
                getData();
            } else {
                closeLoading();
            }
        } else {
            closeLoading();
        }
        // The report button is visible only to logged-in users; INVISIBLE keeps its space in the
        // layout.
        if (chkLogin()) {
            lin_report.setVisibility(View.VISIBLE);
        } else {
            lin_report.setVisibility(View.INVISIBLE);
        }
    }

    private void onClicks() {
        btn_report.setOnClickListener(onClick);
        btn_back.setOnClickListener(onClick);
        btn_share.setOnClickListener(onClick);
        lin_collect.setOnClickListener(onClick);
        lin_interview.setOnClickListener(onClick);
        lin_contact.setOnClickListener(onClick);
        llGoCompDetail.setOnClickListener(onClick);
    }

    /**
     * One listener dispatches on the view id. Branches that need an account send anonymous users
     * to Login with BACK_ACT and jobKey, so the login screen can come back to this job.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            switch (v.getId()) {

                // Collect toggles: an already collected job is uncollected, otherwise it is saved
                // either into the preset cfldId folder or into a folder the user picks.
                case R.id.lin_collect:
                    fty = "job";
                    if (chkConnection(true)) {
                        if (!chkLogin()) {
                            bundle.putInt("BACK_ACT", R.layout.act_job_detail);
                            bundle.putString("jobKey", jobKey);
                            intent.setClass(JobDetail.this, Login.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            // isCollect(0, jobKey) true means the job is already saved, so
                            // CollectManger removes it and updates the collect icon and label
                            // itself.
                            if (isCollect(0, jobKey)) {
                                showLoading(JobDetail.this.getCont(), "處理中...");
                                mCollectManger.UncollectJOb("job", img_collect, txtv_collect, jobKey);
                            } else {
                                // A preset folder saves at once and records the tracking events;
                                // without one, getFolder loads the folder list and mHandler opens
                                // createAlertDialog when it arrives. The catch also routes to
                                // getFolder.
                                try {
                                    if (!cfldId.equals("") && cfldId != null) {
                                        fld_id = cfldId;
                                        mCollectManger.Collect("job", img_collect, img_star, txtv_collect, jobKey, fld_id, fld_name);
                                        goTrackerEvent("收藏工作", "收藏:" + job_name + ":" + jobKey);
                                        goTrackerEventFB("收藏工作", "收藏:" + job_name + ":" + jobKey);
                                        goTrackerEventFB("fb_mobile_add_to_cart", "");
                                    } else {
                                        getFolder();
                                    }
                                } catch (NullPointerException e) {
                                    getFolder();
                                }
                            }
                        }
                    }
                    break;

                case R.id.btn_back:
                    goback();
                    break;

                // The shared text uses job_name, comp_name and share_salary, which genView fills
                // from the detail reply, plus links built from jobKey; the system chooser picks
                // the target app.
                case R.id.btn_share:
                    final String shareTitle = "我想你可能會喜歡「" + job_name + "」這個工作！";
                    String shareContentTxt = "我在<518找工作>發現一個不錯的職缺，提供你參考看看！" + "\n\n" + "企業名稱：" + comp_name + "\n職缺名稱："
                            + job_name + "\n薪資待遇：" + share_salary + "\n\n" + "職缺詳情：http://m.jobsite.example/job-detail-" + jobKey + ".html" + "\n\n\n" +
                            "-----------------------\n快速看更多職缺，立即下載<518找工作>\nhttp://jobsite.example/8199\n";
                    Intent _Intent = new Intent(android.content.Intent.ACTION_SEND);
                    _Intent.setType("text/plain");
                    _Intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle);
                    _Intent.putExtra(android.content.Intent.EXTRA_TEXT, shareContentTxt);
                    startActivity(Intent.createChooser(_Intent, "分享"));
                    break;
                // Logged-in users go to the apply screen through goNextPag("invite"); its outcome
                // comes back in onActivityResult under request code 8.
                case R.id.lin_interview:
                    if (chkConnection(true)) {
                        if (!chkLogin()) {
                            //未登入時直接轉跳至登入頁面
                            bundle.putInt("BACK_ACT", R.layout.act_job_detail);
                            bundle.putString("jobKey", jobKey);
                            intent.setClass(JobDetail.this, Login.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            goNextPag("invite");
                        }
                    }
                    break;
                case R.id.goCompDetail:
                    goNextPag("comp");
                    break;
                case R.id.btn_report:
                    new JobDetailReport(JobDetail.this, jobKey, job_name);
                    break;
                // isBuildResume is the resumeDefault_count string from the latest reply; "1" opens
                // the online contact page, any other value offers a dialog leading to
                // ResumeCenter.
                case R.id.lin_contact:
                    if (chkLogin()) {
                        if (AppPublic.isBuildResume.equals("1")) {

                            intent.setClass(getCont(), OnlineContactDetail.class);

                            bundle.putString("js_id", jobKey);
                            bundle.putString("comp_id", comp_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            pageChange(2);
                        } else {
                            // Skips the dialog when the activity is already closing, since a
                            // dialog cannot be attached to a finishing window.
                            if (!isFinishing()) {
                                DialogUtils.showDialog_two(JobDetail.this, "提醒您", "您尚未設預履歷，要立刻前往預設或建立履歷嗎？", "暫時不要", "立即前往", new DialogUtils.DialogListener() {

                                    @Override
                                    public void ok() {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        intent.setClass(JobDetail.this, ResumeCenter.class);
                                        bundle.putInt("BACK_ACT", R.layout.act_job_detail);
                                        bundle.putString("jobKey", jobKey);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        pageChange(2);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            }
                        }
                    } else {
                        bundle.putInt("BACK_ACT", R.layout.act_job_detail);
                        bundle.putString("jobKey", jobKey);
                        intent.setClass(JobDetail.this, Login.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    Handler hdrTest = new Handler();
    Runnable runnableTest = new transRunnableTest();

    /**
     * Posted 700 ms after inviteOkDialog shows: closes that dialog, reads the apply icon's window
     * position into location and hands it with img_active_ok, Side.RIGHT and 2 to PicAnimation.
     */
    class transRunnableTest implements Runnable {

        @Override
        public void run() {
            // 因為連續跳dialog，所以把dialog給關起來
            try {
                if (dialog2 != null) {
                    if (dialog2.isShowing()) dialog2.dismiss();
                }
            } catch (Exception e) {
            }
            img_interview.getLocationInWindow(location); // 獲取在視窗內的座標
            new PicAnimation(JobDetail.this, img_active_ok, img_interview, location[0], location[1], Side.RIGHT, 2);
        }

    }

    /**
     * Each run scales the current drawing cache of img_active_ok by times * 0.15 and shows the
     * result. Worked: the first run uses 10 * 0.15 = 1.5, the next 1.35, the last (times 1) 0.15.
     */
    class transRunnableAD implements Runnable {
        public transRunnableAD() {
        }

        @Override
        public void run() {
            img_active_ok.buildDrawingCache();
            Bitmap drawingCache = img_active_ok.getDrawingCache();
            int width = drawingCache.getWidth();
            int height = drawingCache.getHeight();
            float scaleWidth = times * 0.15f;
            float scaleHeight = times * 0.15f;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap scaledBitmap = Bitmap.createBitmap(drawingCache, 0, 0, width, height, matrix, true);
            img_active_ok.setImageBitmap(scaledBitmap);
            times--;
            // Reposts itself until times reaches 0; the counter is then reset to 10 for a later
            // run and the apply icon gets the success image.
            if (times > 0) {
                hdrAD.postDelayed(runnableAD, runTime / 10);
            } else {
                times = 10;
                setImage(img_interview, R.drawable.ic_active_ok);
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with the large success image; runnableTest is queued first and
     * closes it after 700 ms, so the user never has to dismiss it.
     */
    public void inviteOkDialog() {
        dialog2 = new Dialog(this, R.style.selectorDialog);
        dialog2.setContentView(R.layout.dialog_active_ok);
        dialog2.setCancelable(false);
        ImageView img_ok =
                ((ImageView) dialog2.findViewById(R.id.img_ok));
        setImage(img_ok,
                R.drawable.ic_active_ok_big);
        hdrTest.postDelayed(runnableTest, 700);
        dialog2.show();
    }

    /*******
     * 收藏
     *******/
    protected void createAlertDialog() {
        // Builds the folder picker: a spinner of existing folders and a text field for a new one,
        // each tied to a radio button. The dialog is non-cancelable and its buttons use
        // setDialogCancel to control whether a click closes it.
        try {
            LayoutInflater liDialog = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vDialog = liDialog.inflate(R.layout.folder_sel, null);
            final Spinner spner = (Spinner) vDialog.findViewById(R.id.spner_folder_sel);
            final RadioGroup rdg = (RadioGroup) vDialog.findViewById(R.id.rdG_folder_sel);
            final EditText edtxt = (EditText) vDialog.findViewById(R.id.edt_folder);
            // Tapping the name field selects the new-folder radio, so typing a name always means
            // creating a folder.
            edtxt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    rdg.check(R.id.rdo_newFolder);
                }

            });
            // The keyboard shows a Done action for the single-line folder name.
            edtxt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("選擇收藏夾");
            builder.setView(vDialog);
            // cancel is false ,should check the state of mShowing
            builder.setCancelable(false);
            // Restores mShowing to true before dismissing, so the dialog really closes even if an
            // earlier accept attempt had set it to false.
            final DialogInterface.OnClickListener btnBack = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    setDialogCancel(dialogInterface, true);
                    dialogInterface.dismiss();
                }
            };
            // Accept saves the job: with the new-folder radio the typed name is sent as fld_name,
            // otherwise fld_name is empty and the spinner's fld_id is used.
            final DialogInterface.OnClickListener btnAccept = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, int which) {
                    setDialogCancel(dialogInterface, true);
                    if (rdg.getCheckedRadioButtonId() == R.id.rdo_newFolder) {
                        fld_name = edtxt.getText().toString();
                        // An empty name shows a toast and sets mShowing false, so the automatic
                        // dismiss after this click does nothing and the dialog stays open for
                        // another try; the default name assigned just before is not sent because
                        // of the return.
                        if ("".equals(fld_name) || fld_name.equals("")) {
                            fld_name = getResources().getString(
                                    R.string.edt_folder_newFolder);
                            showToast(R.string.toast_noName);
                            try {
                                setDialogCancel(dialogInterface, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    } else {
                        // An empty fld_name tells CollectManger to use the existing folder in
                        // fld_id rather than create one.
                        fld_name = "";
                    }
                    // Saves the job and records the same tracking events as the direct collect
                    // path before closing the dialog.
                    showLoading(getCont(), R.string.alt_saving);
                    mCollectManger.Collect("job", img_collect, img_star, txtv_collect, jobKey, fld_id, fld_name);
                    goTrackerEvent("收藏工作", "收藏:" + job_name + ":" + jobKey);
                    goTrackerEventFB("收藏工作", "收藏:" + job_name + ":" + jobKey);
                    goTrackerEventFB("fb_mobile_add_to_cart", "");
                    dialogInterface.dismiss();
                }
            };
            // The positive slot carries the back label and only closes; the negative slot carries
            // the accept label and saves.
            builder.setPositiveButton(R.string.btn_back, btnBack);
            builder.setNegativeButton(R.string.btn_accept, btnAccept);
            AlertDialog dialog = builder.create();
            // With a folder list, the spinner shows iTexts and maps each position back to an id
            // through iKeys.
            if (items != null) {
                ArrayAdapter<String> spnAdapter = new ArrayAdapter<String>(
                        getCont(), android.R.layout.simple_list_item_1, iTexts);
                spnAdapter
                        .setDropDownViewResource(R.layout.item_simple_spinner);
                spner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View selectedView, int position, long id) {
                        // Each choice updates fld_id and remembers position and name under the
                        // jobDetail preferences; an index outside iKeys falls back to the first
                        // folder with an empty saved name.
                        try {
                            fld_id = iKeys[position];
                            setPreferences("jobDetail", "folder_pos", position + "");
                            setPreferences("jobDetail", "folder_name", iTexts[position] + "");
                        } catch (java.lang.Exception e) {
                            fld_id = iKeys[0];
                            setPreferences("jobDetail", "folder_pos", 0 + "");
                            setPreferences("jobDetail", "folder_name", "");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Touching the spinner selects the existing-folder radio; returning false lets the
                // spinner still open its list.
                spner.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        spner.setFocusable(true);
                        rdg.check(R.id.rdo_folder_sel);
                        return false;
                    }
                });
                spner.setAdapter(spnAdapter);
                /*******
                 * 預查看有無select的設定，並將Select此項
                 *******/
                if (getPreferencesString("jobDetail", "folder_name") == null || getPreferencesString("jobDetail", "folder_name").equals("")) {
                } else {
                    // Restores the last chosen folder by name, not by position, so a reordered
                    // list still finds it. Worked: saved name B with iTexts [A, B] selects 1; a
                    // name no longer present leaves 0.
                    String getPref_folderName = getPreferencesString("jobDetail", "folder_name");
                    int getPos = 0;
                    for (int j = 0; j < iTexts.length; j++) {
                        if (getPref_folderName.equals(iTexts[j])) {
                            getPos = j;
                            break;
                        }
                    }
                    spner.setSelection(getPos);
                }

            } else {
                // Without a folder list only new-folder mode is offered, prefilled with a default
                // name, and the spinner and its radio are hidden.
                RadioButton rdo_folder_sel = (RadioButton) vDialog.findViewById(R.id.rdo_folder_sel);
                RadioButton rdo_newFolder = (RadioButton) vDialog.findViewById(R.id.rdo_newFolder);
                rdo_newFolder.setChecked(true);
                edtxt.setText("新資料夾");
                rdo_folder_sel.setVisibility(View.GONE);
                spner.setVisibility(View.GONE);
            }
            // The dialog is shown only while the activity is not closing; any failure while
            // building it is printed and nothing is shown.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reaches the platform dialog's private mShowing field by reflection. A button click dismisses
     * the dialog after its listener runs, and dismiss acts only when mShowing is true, so false
     * keeps the dialog open and true lets it close. If the field cannot be read or set the error
     * is printed and the dialog closes as usual.
     */
    private void setDialogCancel(DialogInterface dialog, boolean b) {
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // 设置mShowing变量，控制按钮点击后对话框是否关闭
            field.set(dialog, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches ty to folder before starting the thread, so process fills iKeys and iTexts and
     * mHandler opens the picker. Up to 100 folders are requested, with a loading indicator that
     * cannot be cancelled.
     */
    protected void getFolder() {
        showLoading_nocancel(getCont(), R.string.alt_loading);
        ty = "folder";
        mPost = new HashMap<String, String>();
        mPost.put("module", "folder");
        mPost.put("action", "getFolderList");
        mPost.put("type", fty);
        mPost.put("mid", getM_id());
        mPost.put("isApp", "true");
        mPost.put("flag", "2");
        mPost.put("chkKey", getChkKey());
        mPost.put("perPage", "100");
        Thread mainThread = new Thread(new sendPostRunnable());
        mainThread.start();
    }

    /**
     * Detail request for jobKey; it is sent from init and again from onRestart, and mid and chkKey
     * identify the current member.
     */
    private void getData() {
        ty = "detail";
        mPost = new HashMap<String, String>();
        mPost.put("module", "jobSearch");
        mPost.put("action", "getJobDetail");
        mPost.put("job_id", jobKey);
        mPost.put("mid", getM_id());
        mPost.put("isApp", "true");
        mPost.put("flag", "2");
        mPost.put("testcode", "2");
        mPost.put("chkKey", getChkKey());
        mPost.put("already_apply", "true");

        mainThread = new Thread(new sendPostRunnable());
        mainThread.start();
    }

    /**
     * Runs the blocking ok_http call off the UI thread using the shared mPost and ty. Every detail
     * request also asks similar_jobHandler to start the similar-job fetch, whether or not the
     * reply arrived; a null reply goes to handler as 0 for the retry dialog and an
     * OutOfMemoryError as 99 for a memory toast.
     */
    class sendPostRunnable implements Runnable {
        public sendPostRunnable() {
        }

        public void run() {
            try {
                JSONObject jsonObject = ok_http(mPost);
                Log.d(TAG, "jsonObject:" + jsonObject);
                if (ty.equals("detail")) {
                    similar_jobHandler.sendEmptyMessage(99);
                }
                if (jsonObject != null)
                    process(jsonObject);
                else
                    handler.sendEmptyMessage(0);
            } catch (java.lang.OutOfMemoryError error) {
                handler.sendEmptyMessage(99);
            }
        }
    }

	/* 相似工作 */

    View view;
    private LayoutInflater layoutInflater_similar;
    private LinearLayout lin_similar_job;
    private JSONObject similar_job_json;
    private int newId;
    boolean isGetSimilar = false;
    boolean hasSimilar = false;
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // 處理similar job 的handler
    protected Handler similar_jobHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0 builds the similar rows from the stored reply, 2 hides the section and 99 starts
            // the fetch task.
            switch (msg.what) {
                case 0:
                    try {
                        lin_similar_job.setVisibility(View.VISIBLE);
                        // Replaces the stored reply with its reData.similar_job object and adds
                        // one row per key in the object's key order; any missing level throws and
                        // the section is hidden.
                        similar_job_json = similar_job_json.optJSONObject("reData").optJSONObject("similar_job");
                        java.util.Iterator<String> keys = similar_job_json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next().toString();
                            similar_job(
                                    key,
                                    similar_job_json.optJSONObject(key).optString("name"),
                                    similar_job_json.optJSONObject(key).optString("comp_name"),
                                    similar_job_json.optJSONObject(key).optString("area"),
                                    similar_job_json.optJSONObject(key).optString("salary"),
                                    similar_job_json.optJSONObject(key).optString("jobDate"));
                        }
                    } catch (Exception e) {
                        lin_similar_job.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    lin_similar_job.setVisibility(View.GONE);
                    break;
                case 99:
                    new getSimilarJob_Task().execute();
                    break;
            }
        }
    };

    /**
     * doInBackground only starts another thread that runs getSimilarJob and returns at once, so
     * the task finishes before the reply arrives; onPostExecute adds nothing.
     */
    private class getSimilarJob_Task extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            Thread thdGetSimilarJob = new Thread() {
                public void run() {
                    super.run();
                    getSimilarJob();
                }
            };
            thdGetSimilarJob.start();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * A reply counts only when result is true and noData is false. isGetSimilar lets the rows be
     * built once, because onRestart sends the detail request again and would otherwise append a
     * second copy of every row.
     */
    private void getSimilarJob() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("module", "jobSearch");
        params.put("action", "getSimilarJob");
        params.put("job_id", jobKey);
        params.put("mid", getM_id());
        similar_job_json = ok_http(params);
        if (similar_job_json != null && similar_job_json.optBoolean("result") && !similar_job_json.optBoolean("noData")) {
            if (isGetSimilar == false) {
                hasSimilar = true;
                similar_jobHandler.sendEmptyMessage(0);
                isGetSimilar = true;
            }
        } else {
            similar_jobHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Inflates one similar-job row and appends it to lin_similar_job. A click reuses the shared
     * intent and bundle fields to open another JobDetail for that key; no BACK_ACT is put, so the
     * new screen reads 0 and its goback simply finishes.
     */
    private void similar_job(final String job_key, final String name,
                             final String comp_name, final String area, final String salary,
                             final String jobDate) {
        view = layoutInflater_similar.inflate(R.layout.item_3row_jobdetail_similar, null);
        TextView txtv_row1 = (TextView) view.findViewById(R.id.txtv_row1);
        TextView txtv_row2 = (TextView) view.findViewById(R.id.txtv_row2);
        TextView txtv_row3 = (TextView) view.findViewById(R.id.txtv_row3);
        TextView txtv_salary = (TextView) view.findViewById(R.id.txtv_salary);
        TextView txtv_c3 = (TextView) view.findViewById(R.id.txtv_c3);
        LinearLayout LinearMain = (LinearLayout) view.findViewById(R.id.linear_main);
        LinearMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent.setClass(JobDetail.this, JobDetail.class);
                bundle.putString("jobKey", job_key);
                intent.putExtras(bundle);
                startActivity(intent);
                pageChange(2);
            }
        });
        // The icon column of the shared row layout is hidden for similar jobs.
        LinearLayout linear_image = (LinearLayout) view.findViewById(R.id.lin_icon);
        linear_image.setVisibility(View.GONE);
        txtv_row1.setText(name);
        txtv_row2.setText(comp_name);
        txtv_row3.setText(area);
        txtv_salary.setText(salary);
        txtv_c3.setText(jobDate);
        lin_similar_job.addView(view);
    }


    /**
     * show_msg holds the server message for mHandler code 99; justOnce limits the agent click
     * record to the first reply of this screen.
     */
    private String show_msg = "";
    private boolean justOnce = false;

    /**
     * Runs on the request thread and reports through the handlers instead of building views
     * itself. A detail reply becomes mJobCompDetailItem, a folder reply fills the folder arrays,
     * and a save reply keeps its message and new id for mHandler.
     */
    public void process(JSONObject jsonObject) {

        // The agent click is reported on its own thread and only for the first reply, since
        // onRestart and retries call process again.
        if (AID != null && !AID.equals("") && !justOnce) {
            justOnce = true;
            // 對criteo導入的agent只送一次點擊紀錄
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    addCriteoAidClick(AID);
                }
            }.start();
        }
        try {
            boolean noData = jsonObject.optBoolean("noData");
            // Every reply, whatever the mode, refreshes isBuildResume, which the contact button
            // reads.
            isBuildResume = jsonObject.optString("resumeDefault_count");
            if ("detail".equals(ty)) {
                // A detail reply without reData sends code 1, which mHandler's default branch
                // treats as a closed job: toast, optionally open Index when isFromCriteo, then
                // finish.
                if (jsonObject.optJSONObject("reData") == null) {
                    mHandler.sendEmptyMessage(1);
                    return;
                } else {
                    try {
                        // A constructor failure is swallowed and mJobCompDetailItem keeps its
                        // earlier value; on a first load that is null, so mHandler's getItem call
                        // throws and the screen finishes with a toast. The evaluation handler runs
                        // once thanks to isGetEvaluation.
                        mJobCompDetailItem = new JobCompDetailItem(jsonObject.optJSONObject("reData"), jobKey);
                        if(!isGetEvaluation) {
                            isGetEvaluation = true;
                            mHandlerJobDetailItem.sendEmptyMessage(0);
                        }
                    }catch(Exception e){

                    }

                }
            } else if ("folder".equals(ty)) {
                // A successful folder reply maps each reData key to id, sort and fld_name, sorts
                // by sort through jsonSort, then copies ids and names into arrays of the same
                // length in that order.
                boolean result = jsonObject.optBoolean("result");
                if (!noData && result) {
                    JSONObject obj = jsonObject.optJSONObject("reData");
                    java.util.Iterator<String> keys = obj.keys();
                    items = new ArrayList<Map<String, String>>();
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        iValues = new HashMap<String, String>();
                        iValues.put("id", key);
                        //just add，sort first，according to the sort field.
                        iValues.put("sort", obj.optJSONObject(key).optString("sort"));
                        iValues.put("fld_name",
                                obj.optJSONObject(key).optString("fld_name"));
                        items.add(iValues);
                    }
                    items = jsonSort(items, "sort");
                    Iterator<Map<String, String>> it = items.iterator();
                    int j = 0;
                    int n = items.size();
                    iKeys = new String[n];
                    iTexts = new String[n];
                    while (it.hasNext()) {
                        Map<String, String> map = it.next();
                        iKeys[j] = map.get("id");
                        iTexts[j] = map.get("fld_name");
                        j++;
                    }
                } else {
                    // On failure the message is toasted unless it is the literal text null. The
                    // method still falls through to code 0, so createAlertDialog opens anyway, in
                    // new-folder-only mode if items was never loaded.
                    try {
                        if (!("" + jsonObject.optString("msg")).equals("null")) {
                            show_msg = jsonObject.optString("msg");
                            mHandler.sendEmptyMessage(99);
                        }
                    } catch (Exception e) {

                    }
                    closeLoading();
                }
            } else if ("save".equals(ty)) {
                if (noData) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mCollectManger.Collect("job", img_collect, img_star, txtv_collect, jobKey, fld_id, fld_name);
                    goTrackerEvent("收藏工作", "收藏:" + job_name + ":" + jobKey);
                    goTrackerEventFB("收藏工作", "收藏:" + job_name + ":" + jobKey);
                    goTrackerEventFB("fb_mobile_add_to_cart", "");
                } else {
                    fldMsg = jsonObject.optString("msg");
                    newId = jsonObject.optInt("reData");
                }
            }
            // Every mode ends with code 0 unless a detail reply lacked reData; any exception above
            // sends 9 instead.
            mHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            mHandler.sendEmptyMessage(9);
        }
    }

    private boolean isGetEvaluation = false;
    /**
     * Builds CompEvaluation on the UI thread from the evaluation JSON of the just-parsed detail
     * item.
     */
    Handler mHandlerJobDetailItem = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCompEvaluation = new CompEvaluation(JobDetail.this, mJobCompDetailItem.getEvaluationJSON());
        }
    };
    private boolean isagain_getData = false;
    /**
     * Handles request failures: 99 shows the low-memory toast; any other code closes the spinner
     * and offers retry or cancel. Retry reruns sendPostRunnable with whatever mPost and ty
     * currently hold; cancel finishes the screen.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 99) {
                showToast("手機記憶體不足，建議先清除記憶體再繼續使用");
            } else {
                closeLoading();

                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getCont());
                    builder.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");

                    DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            showLoading(getCont(), "讀取中...");
                            Thread mainThread = new Thread(new sendPostRunnable());
                            mainThread.start();
                        }
                    };
                    DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                            finish();
                            pageChange(1);
                        }
                    };

                    builder.setPositiveButton("取消", listener1);
                    builder.setNegativeButton("重試", listener2);
                    // Failures while showing the dialog are ignored, leaving the screen as it was.
                    try {
                        builder.show();
                    } catch (Error e) {

                    } catch (Exception e) {

                    }
                }
            }
        }
    };
    /**
     * Set by genView when the job category mentions models or actors, which turns on the extra-fee
     * warning row in the contact section.
     */
    boolean needExtrasPay = false;
    /**
     * Runs on the UI thread for results from process. 0 finishes the current mode, 2 collects the
     * job, 9 reports a connection problem, 99 shows the server message, and every other code,
     * including 1, treats the job as closed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            switch (msg.what) {
                case 0:
                    // comp_id comes from the detail item; if that item is missing, getItem throws
                    // and the screen finishes with a toast asking the user to try again.
                    if (ty.equals("detail")) {
                        try {
                            comp_id = mJobCompDetailItem.getItem("id");
                        } catch (Exception e) {
                            finish();
                            showToast("請重新操作");
                            return;
                        }
                        // genView appends rows, so after onRestart only the icons are refreshed;
                        // isagain_getData is cleared so a later success rebuilds normally.
                        if (!isagain_getData) {
                            genView();
                        } else {
                            chgIconStyle();
                            isagain_getData = false;
                        }
                        closeLoading();
                    } else if (ty.equals("folder")) {
                        closeLoading();
                        createAlertDialog();
                    } else if (ty.equals("save")) {
                        closeLoading();
                        if (fldMsg.equals("收藏成功!")) {
                            alreadySave = true;
                            showToast(fldMsg);
                        }
                        if (newId > 0) {
                            txtv_collect.setText("取消收藏");
                            setImage(img_collect, R.drawable.jobdetail_collect_og);
                        }
                    }
                    break;
                case 2:
                    mCollectManger.Collect("job", img_collect, img_star, txtv_collect, jobKey, fld_id, fld_name);
                    goTrackerEvent("收藏工作", "收藏:" + job_name + ":" + jobKey);
                    goTrackerEventFB("收藏工作", "收藏:" + job_name + ":" + jobKey);
                    goTrackerEventFB("fb_mobile_add_to_cart", "");
                    break;

                // Connection failure returns before the page is made visible.
                case 9:
                    closeLoading();
                    showToast(R.string.toast_connWarning);
                    return;
                case 99:
                    if (!show_msg.equals("")) showToast("" + show_msg);
                    break;
                default:
                    // 職缺已關閉；criteo導入的使用者另外開啟首頁
                    closeLoading();
                    showToast(getCont(), R.string.toast_jobClosed);
                    if (isFromCriteo) {
                        Intent criteoFailedInte = new Intent();
                        criteoFailedInte.setClass(getCont(), Index.class);
                        startActivity(criteoFailedInte);
                    }
                    finish();
                    pageChange(16);
                    break;
            }
            // After cases 0, 2, 99 and the default, the page is made visible and the overlay icons
            // are hidden.
            mainPage.setVisibility(View.VISIBLE);
            img_active_ok.setVisibility(View.INVISIBLE);
            img_star.setVisibility(View.INVISIBLE);
        }
    };
    /********************/
    /* Genviews */
    /********************/

    protected void genView() {
        // Builds all detail rows from mJobCompDetailItem: it fills the header and shared fields,
        // then walks five sections of titles and item keys, adding a header per section and one
        // row per non-empty value. Phone, email and address rows get clickable spans, and the
        // icons are refreshed at the end.
        View vPanel;
        int gearColor = Color.rgb(244, 244, 244);
        // An empty or missing full company name falls back to the short name.
        if (mJobCompDetailItem.getItem("HTML_NAME") == null || "".equals(mJobCompDetailItem.getItem("HTML_NAME"))) {
            comp_name = mJobCompDetailItem.getItem("HTML_SHORT_NAME");
        } else {
            comp_name = mJobCompDetailItem.getItem("HTML_NAME");
        }
        job_name = mJobCompDetailItem.getItem("name_val");
        share_salary = mJobCompDetailItem.getItem("salary_val");
        KLog.d("tag6688", mJobCompDetailItem.getItem("job_val") + "");
        // getItem("job_val") must not be null here, or contains throws on the UI thread.
        if (mJobCompDetailItem.getItem("job_val").contains("模特兒")
                || mJobCompDetailItem.getItem("job_val").contains("演員")) {
            needExtrasPay = true;
        }

        jobName.setText(job_name);
        compName.setText(comp_name);

        // gearTexts, gearRowTitle and gearRows are parallel by section index, and titles and keys
        // are parallel by row index; the feature sections have one key and an empty title. The row
        // loop is bounded by the title count, eight in the contact section, so it ends at
        // need_extras_pay.
        String gearTexts[] = {"職務說明", "條件限制", "職缺特色", "公司特色", "應徵方式"},
                gearRowTitle[][] = {{"工作內容：", "職務類別：", "需求人數：", "工作待遇：", "工作性質：",
                "身份類別：", "身障類別：", "是否出差：", "管理責任：", "可上班日：", "休假制度：",
                "上班時段：", "上班地點：", "更新日期：", ""},
                {"工作經驗：", "學歷要求：", "語文條件：", "方言條件：", "擅長工具：", "工作技能：",
                "所需證照：", "需備駕照：", "其他條件：", ""}, {""}, {""},
                {"職務聯絡人：", "聯絡E-mail：", "電\u3000\u3000\u3000洽：", "手\u3000\u3000\u3000機：",
                "親\u3000\u3000\u3000洽：", "備\u3000\u3000\u3000註：", "", ""}},
                gearRows[][] = {{"job_description_val", "job_val", "require_people", "salary_val", "grade_val",
                "identity_status_val", "disabled_book_val", "trip_val", "manage_response_val", "work_start_status_val",
                "vacation_val", "work_period_val", "job_location_title", "job_update", "space"},
                {"cum_experience_val", "education_val", "lang_val", "dialect_val", "expertise_chooseStr_val",
                "skills_chooseStr_val", "license_chooseStr_val", "mvo_l_val", "condition_etc_val", "space"},
                {"job_feature"}, {"comp_feature"},
                {"conmap_metact_val", "contact_email_val", "contact_tel_num_val", "contact_mobile_phone_val",
                "address_val", "etc_val", "from518", "need_extras_pay", "space"}};

        vPanel = null;
        // view_call_index 0 adds views to linearPanel and 1 to lin_Part2.
        LinearLayout lin_right = (LinearLayout) findViewById(R.id.linearPanel);
        LinearLayout lin_left = (LinearLayout) findViewById(R.id.lin_Part2);
        int view_call_index = 0;

        int jobApplyTitlePaading = dip2px(getCont(), 15f);

        // The map icon span img is placed after the address text; the spans are created once per
        // build and reused by position.
        Drawable mD_phone = getResources().getDrawable(R.drawable.job_detail_phone);
        mD_phone.setBounds(0, 0, mD_phone.getIntrinsicWidth(), mD_phone.getIntrinsicHeight());
        ImageSpan phoneImg = new ImageSpan(mD_phone, ImageSpan.ALIGN_BASELINE);
        Drawable mD_cellPhone = getResources().getDrawable(R.drawable.job_detail_cellphone);
        mD_cellPhone.setBounds(0, 0, mD_cellPhone.getIntrinsicWidth(), mD_cellPhone.getIntrinsicHeight());
        ImageSpan cellPhoneImg = new ImageSpan(mD_cellPhone, ImageSpan.ALIGN_BASELINE);
        Drawable mD = getResources().getDrawable(R.drawable.job_detail_map);
        mD.setBounds(0, 0, mD.getIntrinsicWidth(), mD.getIntrinsicHeight());
        ImageSpan img = new ImageSpan(mD, ImageSpan.ALIGN_BASELINE);
        Drawable mD_mail = getResources().getDrawable(R.drawable.job_detail_mail);
        mD_mail.setBounds(0, 0, mD_mail.getIntrinsicWidth(), mD_mail.getIntrinsicHeight());
        ImageSpan img_mail = new ImageSpan(mD_mail, ImageSpan.ALIGN_BASELINE);
        String rcIndIdStr = "";

        // The map is set up before the rows, since openMap hides the map frame when the
        // coordinates are zero.
        openMap();

        for (int i = 0; i < gearTexts.length; i++) {

            // The job and company feature sections are skipped entirely, header included, when
            // their array is null or empty.
            if ((gearTexts[i].equals("職缺特色") && (mJobCompDetailItem
                    .getJob_feature() == null || mJobCompDetailItem
                    .getJob_feature().length() == 0))
                    || (gearTexts[i].equals("公司特色") && (mJobCompDetailItem
                    .getComp_feature() == null || mJobCompDetailItem
                    .getComp_feature().length() == 0))) {
                continue;
            }

            LinearLayout ln_in = new LinearLayout(getCont());

            TextView txtv_b = new TextView(getCont());
            txtv_b.setTextAppearance(getCont(), R.style.row_title);
            txtv_b.setText(gearTexts[i]);
            txtv_b.setTextColor(Color.rgb(0, 0, 0));
            txtv_b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            ln_in.addView(txtv_b);
            ln_in.setBackgroundColor(gearColor);
            ln_in.setPadding(jobApplyTitlePaading, 10, 20, 10);
            // Headers go to the same container as the rows that follow them, so headers after the
            // location row land in lin_Part2.
            if (view_call_index == 0) {
                lin_right.addView(ln_in);
            } else {
                lin_left.addView(ln_in);
            }
            for (int k = 0; k < gearRowTitle[i].length; k++) {
                // The check reads the key from the previous iteration, so the location row itself
                // still goes to linearPanel and every later row and header goes to lin_Part2.
                if (rcIndIdStr.equals("job_location_title")) view_call_index = 1;
                rcIndIdStr = gearRows[i][k];
                String item = mJobCompDetailItem.getItem(rcIndIdStr);
                // Three keys are not server values: from518 gets a fixed reminder text,
                // need_extras_pay a warning only when needExtrasPay is set, and space a blank
                // spacer.
                if (rcIndIdStr.equals("from518")) {
                    item = "別忘了告知雇主，您是在518看到這則職務。";
                } else if (rcIndIdStr.equals("need_extras_pay")) {
                    if (needExtrasPay) {
                        item = "．此類型工作機會可能需要自行支付相關費用（如攝影費、宣傳費、訓練費等），請主動了解雇主合約內容、費用及付費方式。\n";
                    } else {
                        continue;
                    }
                } else if (rcIndIdStr.equals("space")) {
                    item = " ";
                }
                // Feature arrays are shown two entries per inflated row, followed by a small
                // spacer, and bypass the regular row layout.
                if (rcIndIdStr.equals("job_feature") || rcIndIdStr.equals("comp_feature")) {
                    if (rcIndIdStr.equals("job_feature")) {
                        if (mJobCompDetailItem.getJob_feature() == null)
                            continue;
                    } else if (rcIndIdStr.equals("comp_feature")) {
                        if (mJobCompDetailItem.getComp_feature() == null)
                            continue;
                    }
                    JSONArray array = null;

                    if (rcIndIdStr.equals("job_feature")) {
                        array = mJobCompDetailItem.getJob_feature();
                    } else if (rcIndIdStr.equals("comp_feature")) {
                        array = mJobCompDetailItem.getComp_feature();
                    }
                    // Rows are the array length divided by two, rounded up. Worked: five entries
                    // give 2 + 1 = 3 rows, and in the third row get(5) throws, so the second cell
                    // is hidden.
                    int existArry = array.length() / 2;
                    if (array.length() % 2 != 0) existArry += 1;
                    for (int j = 0; j < existArry; j++) {
                        vPanel = getLayoutInflater().inflate(R.layout.jobdetail_special, null);
                        TextView sp1 = (TextView) vPanel.findViewById(R.id.txtv_sp1);
                        TextView sp2 = (TextView) vPanel.findViewById(R.id.txtv_sp2);
                        try {
                            sp1.setText("" + array.get(j * 2));
                        } catch (Exception e) {
                            sp1.setVisibility(View.INVISIBLE);
                        }
                        try {
                            sp2.setText("" + array.get((j * 2) + 1));
                        } catch (Exception e) {
                            sp2.setVisibility(View.INVISIBLE);
                        }
                        if (view_call_index == 0) {
                            lin_right.addView(vPanel);
                        } else {
                            lin_left.addView(vPanel);
                        }
                    }
                    LinearLayout linearLayout = new LinearLayout(getCont());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setMinimumHeight(px2dip(getCont(), 5f));
                    linearLayout.setPadding(0, 0, 0, 5);
                    TextView txtv_lineForV = new TextView(getCont());
                    txtv_lineForV.setText(" ");
                    txtv_lineForV.setTextSize(10);
                    linearLayout.addView(txtv_lineForV);
                    if (view_call_index == 0) {
                        lin_right.addView(linearLayout);
                    } else {
                        lin_left.addView(linearLayout);
                    }
                    continue;
                } else if (null == item || "".equals(item) || "null".equals(item)) {
                    continue;
                }
                // Regular row: title on the left, value on the right, both 18 dip.
                LinearLayout linearLayout = new LinearLayout(getCont());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setMinimumHeight(px2dip(getCont(), 22));
                TextView txtv_lt = new TextView(getCont());
                TextView txtv_rt = new TextView(getCont());
                txtv_lt.setText(gearRowTitle[i][k]);
                txtv_lt.setTextAppearance(getCont(), R.style.row_title);
                txtv_lt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                txtv_lt.setTextColor(Color.rgb(34, 34, 34));
                // "&amp;" is decoded last so that "&amp;lt;" ends up as the text "&lt;" and not as
                // "<".
                item = item.replace("&lt;", "<");
                item = item.replace("&gt;", ">");
                item = item.replace("&amp;", "&");

                // A concrete salary is shown in blue; negotiable or company-rule salaries and all
                // other rows use gray.
                if (!rcIndIdStr.equals("salary_val") || item.equals("面議") || item.equals("依公司規定")) {
                    txtv_rt.setTextColor(getResources().getColor(R.color.gray_6));
                } else {
                    txtv_rt.setTextColor(getResources().getColor(R.color.text_blue_salary));
                }
                txtv_rt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                txtv_rt.setLineSpacing(15.0f, 1.0f);
                ViewGroup.LayoutParams param =
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                txtv_rt.setLayoutParams(param);
                txtv_rt.setText(item);
                linearLayout.setPadding(jobApplyTitlePaading, 20, 20, 7);
                linearLayout.addView(txtv_lt);
                linearLayout.addView(txtv_rt);
                // The spacer row is shrunk to 5 dip text with no vertical padding.
                if (rcIndIdStr.equals("space")) {
                    txtv_rt.setLineSpacing(10.0f, 0.5f);
                    txtv_rt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5);
                    linearLayout.setPadding(jobApplyTitlePaading, 0, 20, 0);
                }
                if (view_call_index == 0) {
                    lin_right.addView(linearLayout);
                } else {
                    lin_left.addView(linearLayout);
                }
                // The reminder and extra-fee rows are recolored orange after the generic styling
                // above.
                if ("from518".equals(rcIndIdStr)) {
                    txtv_rt.setTextColor(getResources().getColor(R.color.text_orange_pinkish));
                    txtv_rt.setText(item);
                }
                if ("need_extras_pay".equals(rcIndIdStr)) {
                    txtv_rt.setTextColor(getResources().getColor(R.color.text_orange_pinkish));
                    txtv_rt.setText(item);
                }
                if ("contact_tel_area_val".equals(rcIndIdStr)) {

                } else if ("contact_tel_num_val".equals(rcIndIdStr)
                        || "etc_contract_tel".equals(rcIndIdStr)
                        || "contact_mobile_phone_val".equals(rcIndIdStr)) {
                    // Logged-in users get a dial link; other numbers also get the area code in
                    // front. Worked: area 02 and number 12345678 become 0212345678 plus a space,
                    // and the leading 0 makes setSpanClick open the dialer.
                    if (chkLogin()) {
                        try {
                            // 非行動電話時在前方加上區碼
                            if (!"contact_mobile_phone_val".equals(rcIndIdStr)) {
                                item = mJobCompDetailItem.getItem("contact_tel_area_val") + item;
                            }
                            item = item + " ";
                            SpannableString tel1 = new SpannableString(item); // 加入電話的底線
                            // The spans stop one character short, so the added trailing space is
                            // neither underlined nor clickable.
                            tel1.setSpan(new UnderlineSpan(), 0, item.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tel1.setSpan(setSpanClick(item), 0, item.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tel1.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 0, item.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            txtv_rt.setText(tel1);
                            txtv_rt.setMovementMethod(LinkMovementMethod.getInstance());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Anonymous users see a login prompt in place of the number.
                        needLoginToCheck(item, txtv_rt);
                    }
                }
                // The location title and the street address are joined, with a trailing space that
                // carries the map icon.
                if ("job_location_title".equals(rcIndIdStr)) {
                    item = item + mJobCompDetailItem.getItem("job_address_val") + " ";

                    // Text that begins with the not-provided prefix stays plain; otherwise the
                    // whole address opens the map through setSpanClick.
                    if (!item.startsWith("暫不提供")) {
                        SpannableString addr2 = new SpannableString(item);
                        addr2.setSpan(new UnderlineSpan(), 0, item.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        addr2.setSpan(setSpanClick(item), 0, item.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 地址後方加上地圖圖示
                        addr2.setSpan(img, item.length() - 1, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 點選變色效果
                        addr2.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 0, item.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtv_rt.setText(addr2);
                        txtv_rt.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                if ("contact_email_val".equals(rcIndIdStr)) {
                    if (chkLogin()) {
                        // Values that tell the user to apply through the site stay plain text; a
                        // real address becomes a mail link.
                        if (item.equals("使用518制式履歷應徵") || item.contains("透過518應徵")) {
                        } else {
                            item = item + " ";
                            SpannableString email = new SpannableString(item);
                            email.setSpan(new UnderlineSpan(), 0, item.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            email.setSpan(setSpanClick_mail(item), 0, item.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            email.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 0, item.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            txtv_rt.setText(email);
                            txtv_rt.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        needLoginToCheck(item, txtv_rt);
                    }
                }

            }
        }
        // Icons reflect the applied and saved flags of the freshly built item.
        chgIconStyle();
    }

    SupportMapFragment mapFragment;
    LatLng mlatlng;
    private FrameLayout fra_map;
    private LinearLayout lin_map;

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        if (mJobCompDetailItem.getLat() != 0 && mJobCompDetailItem.getLng() != 0) {
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            MapsInitializer.initialize(getCont());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mlatlng, 14));
            googleMap.addMarker(new MarkerOptions().position(mlatlng));
            lin_map.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openGoogleMapAppAddress(mJobCompDetailItem.getItem("job_address_val"));
                }
            });
            fra_map.setVisibility(View.VISIBLE);
        } else {
            fra_map.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the map fragment, so getMapAsync is requested once even if genView runs again; zero
     * coordinates hide the frame and any failure is only logged.
     */
    private void openMap() {
        try {
            KLog.d("tag4441", mJobCompDetailItem.getLat() + ":" + mJobCompDetailItem.getLng());
            if (mJobCompDetailItem.getLat() != 0 && mJobCompDetailItem.getLng() != 0) {
                mlatlng = new LatLng(mJobCompDetailItem.getLat(), mJobCompDetailItem.getLng());
                if (mapFragment == null) {
                    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                    mapFragment.getMapAsync(this);
                }
            } else {
                fra_map.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            KLog.d("tag4441", "e:" + e);
        }
    }

    /**
     * The item value is not shown; the prompt text replaces it, and the spans cover characters 2
     * to 4, the two-character login word, which opens Login.
     */
    private void needLoginToCheck(String item, TextView txtv_rt) {
        String login = "請先登入後查看";
        SpannableString login1 = new SpannableString(login);
        login1.setSpan(new UnderlineSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        login1.setSpan(setSpanClick_login(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        login1.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtv_rt.setText(login1);
        txtv_rt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends the user to Login with BACK_ACT and jobKey so the login flow can return to this job.
     */
    public ClickableSpan setSpanClick_login() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("BACK_ACT", R.layout.act_job_detail);
                bundle1.putString("jobKey", jobKey);
                intent1.setClass(JobDetail.this, Login.class);
                intent1.putExtras(bundle1);
                startActivity(intent1);
            }
        };
    }

    /**
     * Opens a mail chooser with the address as the only recipient and placeholder subject and
     * body; message/rfc822 limits the list to mail apps.
     */
    public ClickableSpan setSpanClick_mail(final String mail) {
        return new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
                i.putExtra(Intent.EXTRA_TEXT, "請輸入內容");
                i.putExtra(Intent.EXTRA_SUBJECT, "請輸入主旨");
                i.setType("message/rfc822");
                JobDetail.this.startActivity(Intent
                        .createChooser(i, "Choose Email Client"));
                pageChange(2);
            }
        };
    }

    /**
     * Routes a tapped value by its prefix: http opens AdView with the URL, a leading 0 opens the
     * dialer, anything else is treated as an address and opened on the map. A device without a
     * dialer gets a toast.
     */
    public ClickableSpan setSpanClick(final String para) {
        return new ClickableSpan() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent();
                intent1.setClass(JobDetail.this, AdView.class);
                Bundle bundle1 = new Bundle();
                if (para.startsWith("http")) {
                    String url_para = para;
                    bundle1.putInt("BACK_ACT", R.layout.act_comp_detail);
                    bundle1.putString("adUrl", url_para);
                    intent1.putExtras(bundle1);
                    JobDetail.this.startActivity(intent1);
                    pageChange(2);

                } else if (para.startsWith("0")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + para));
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        showToast("很抱歉，您的裝置沒有電話功能");
                    }
                } else {
                    openGoogleMapAppAddress(para);
                }
            }
        };
    }

    @SuppressLint("Override")
    private void openGoogleMapAppAddress(String para) {
        // The address goes in the daddr parameter, so the maps app opens directions to it.
        Uri saddr = Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(para));
        Intent intent = new Intent(Intent.ACTION_VIEW, saddr);
        // Pinning the package keeps the link in the maps app; when no activity resolves, the web
        // search fallback is used.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else openGoogleMapWebByAddress(para);
    }

    private void openGoogleMapWebByAddress(String para) {
        // Builds a maps search URL for the encoded address and opens it through
        // Intents.intentWebPage with mode 2.
        String url = "https://www.google.com.tw/maps/search/" + Uri.encode(para);
        new Intents(this).intentWebPage("2", url);
    }

    /**
     * Zero latitude opens a browser maps search; otherwise the in-app GoogleMap screen gets the
     * coordinates, the address and both names.
     */
    private void useInternalWebViewToOpenGoogleMapByClickMap(String para) {
        if (mJobCompDetailItem.getLat() == 0) {
            String url = "https://www.google.com.tw/maps/search/" + Uri.encode(para);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            pageChange(2);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this, GoogleMap.class);
            bundle.putDouble("Lat", mJobCompDetailItem.getLat());
            bundle.putDouble("Lng", mJobCompDetailItem.getLng());
            bundle.putString("addr", para);
            bundle.putString("name_job", job_name);
            bundle.putString("name_comp", comp_name);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(2);
        }
    }

    /**
     * With zero latitude the search URL is put under adUrl with a BACK_ACT; otherwise the in-app
     * GoogleMap screen gets the coordinates, address and names.
     */
    private void useInternalWebViewToOpenGoogleMapByClickText(String para) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if (mJobCompDetailItem.getLat() == 0) {
            String url = "https://www.google.com.tw/maps/search/" + Uri.encode(para);
            bundle.putInt("BACK_ACT", R.layout.act_comp_detail);
            bundle.putString("adUrl", url);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(2);
        } else {
            intent.setClass(this, GoogleMap.class);
            bundle.putDouble("Lat", mJobCompDetailItem.getLat());
            bundle.putDouble("Lng", mJobCompDetailItem.getLng());
            bundle.putString("addr", para);
            bundle.putString("name_job", job_name);
            bundle.putString("name_comp", comp_name);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private TextView txtv_fast_response;
    LinearLayout llGoCompDetail;
    TextView compName;
    TextView jobName;

    private void chgIconStyle() {
        // A non-empty fast_response value shows the badge; a missing value makes equals throw and
        // the catch leaves the badge as it was.
        try {
            if (mJobCompDetailItem.getItem("fast_response").equals("")) {

            } else {
                txtv_fast_response.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }


        // An applied job shows the apply time and relabels the button, depending on whether this
        // screen saw the apply succeed.
        if ("YES".equals(mJobCompDetailItem.getItem("alreadyApply"))) {
            if (isActiveSuccess) {
                txtv_interview.setText("應徵成功");
            } else {
                txtv_interview.setText("再次應徵");
            }
            txtv_applytime.setText(mJobCompDetailItem.getItem("alreadyApplyTimeMsg"));
            txtv_applytime.setVisibility(View.VISIBLE);
        } else {
            txtv_applytime.setVisibility(View.GONE);
        }
        // Sets the collect icon, label and alreadySave from the server's saved flag, so a refresh
        // after onRestart picks up changes made elsewhere.
        if ("YES".equals(mJobCompDetailItem.getItem("alreadySave"))) {
            setImage(img_collect, R.drawable.jobdetail_collect_og);
            txtv_collect.setText("取消收藏");
            alreadySave = true;
        } else {
            setImage(img_collect, R.drawable.jobdetail_collect_gray);
            txtv_collect.setText("收藏工作");
            alreadySave = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 0) {
                if (resultCode == 2) {
                    goNextPag("invite");
                } else if (resultCode == 0) {

                } else if (resultCode == 1) {
                    getFolder();
                }
            } else if (requestCode == 8) {
                // A successful apply shows the animated success dialog when SHOWEVAL() is false,
                // otherwise just switches the icon; isActiveSuccess then relabels the button on
                // the next icon refresh.
                if (data.getBooleanExtra("isActive", false)) {
                    if (!SHOWEVAL()) {
                        inviteOkDialog();
                    } else {
                        setImage(img_interview,
                                R.drawable.ic_active_ok);
                    }
                    isActiveSuccess = true;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens either the apply screen with the job, company, names and source, or the company
     * screen, both with BACK_ACT from getLayout(). Both use request code 8; changeType is 8 for
     * apply and 2 for the company, and any failure shows a retry toast.
     */
    private void goNextPag(String e) {
        try {
            if (chkConnection(true)) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("BACK_ACT", getLayout());
                int changeType = 2;
                if ("invite".equals(e)) {
                    intent.setClass(getCont(), HuntingInviteDetail.class);
                    bundle.putBoolean("isFromCriteo", isFromCriteo);
                    bundle.putString("agent_id", AID);
                    bundle.putString("action", "invite");
                    bundle.putString("jsId", jobKey);
                    bundle.putString("comp_id", comp_id);
                    bundle.putString("jobName", jobName.getText().toString());
                    bundle.putString("compName", compName.getText().toString());
                    bundle.putString("from", "jobdetail");
                    goTrackerEvent("應徵工作-1", "FromJobdetail 應徵:" + jobName.getText().toString() + ":" + jobKey);
                    goTrackerEventFB("應徵工作-1", "FromJobdetail 應徵:" + jobName.getText().toString() + ":" + jobKey);
                    changeType = 8;
                } else if ("comp".equals(e)) {
                    intent.setClass(getCont(), CompDetail.class);
                    bundle.putString("comp_id", comp_id);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 8);
                pageChange(changeType);
            }
        } catch (Exception fe) {
            showToast("請稍候在嘗試");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken over, so it follows the same routing as the on-screen back
        // button.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goback();
        return true;
    }

    /**
     * Returns according to back_act: index-type sources reopen Index when hasIndex is false,
     * search sources reopen SearchResult when the app was not already open, and all others just
     * finish.
     */
    private void goback() {
        // pushIdBackChk runs before every route.
        pushIdBackChk();
        if (back_act == R.layout.nothing || back_act == R.layout.act_index) {
            if (!hasIndex) {
                Intent intent = new Intent();
                intent.setClass(getCont(), Index.class);
                startActivity(intent);
            }
            finish();
            pageChange(1);
        } else if (back_act == R.layout.act_search && !isAppOpened) {
            Intent intent = new Intent();
            intent.setClass(getCont(), SearchResult.class);
            startActivity(intent);
            finish();
            pageChange(1);
        } else {
            finish();
            pageChange(1);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
        isagain_getData = true;
    }

    @Override
    public void onStart() {
        // Starts a Branch session with the current intent's data and logs the link parameters when
        // there is no error.
        super.onStart();
        Branch.getInstance().initSession(
                new Branch.BranchReferralInitListener() {
                    @Override
                    public void onInitFinished(JSONObject referringParams,
                                               BranchError error) {
                        if (error == null) {
                            Log.i("BranchConfigTest", "deep link data: "
                                    + referringParams.toString());
                        }
                    }
                }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only stores the new intent, so later getIntent calls see it; jobKey is not read again
        // and the shown job does not change.
        this.setIntent(intent);
    }

    /**
     * Created by mHandlerJobDetailItem once the first detail reply is parsed.
     */
    CompEvaluation mCompEvaluation;

    void initEvaluation() {
    }
}
