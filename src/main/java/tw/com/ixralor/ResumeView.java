/*
 * Shows a resume page in a WebView and lets the user send that resume to one of two print targets.
 * onCreate starts a background getResumeKey request. Its reply reaches handlerReKey on the main
 * thread, which records the key, version and print flags, greys out disabled buttons and then
 * loads the page through openWebView. A print button runs ResumePrint on a new thread with the
 * chosen type. Its reply goes to handlerResumeIbon, which opens the ResumePrint screen or shows
 * the server message, or to handlerNoGood, which offers a retry when no reply came.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.socks.library.KLog;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;

public class ResumeView extends AppPublic {
    private Button btn_ibon;
    private Button btn_famiport;

    /**
     * Styled in onCreate and dismissed once a print request succeeds.
     */
    Dialog dialog;
    Dialog dialog_ibon;
    private boolean isNotSave = false;
    private String myURL = "";
    private String title;
    private String qr_code;
    private String printId;
    private String date;
    private String str_img;
    private String resume_id;
    private WebView web;
    private ImageView btn_back;
    private TextView txtv_title;
    private LinearLayout lin_resume_edit_sub;
    /**
     * Set on the worker thread in getResumeKey just before handlerReKey is messaged; the handler
     * reads this field rather than the message, so it sees whatever reply was stored last.
     */
    private JSONObject getResumeKeyjson;
    /**
     * Latest getCloudPrint reply from ResumePrint; handlerResumeIbon reads this field instead of a
     * message payload.
     */
    private JSONObject jsonObject;
    private ValueCallback<Uri> mUploadMessage;
    private ZoomButtonsController mZoomButtonsController;
    /**
     * Null until handlerReKey loads it from ibon_print; the code compares it with "YES" and "NO".
     */
    String isIbonPrint;

    /**
     * Set from the key reply; "2" makes openWebView append &ver=2 and makes ResumePrint send
     * version=2.
     */
    private String resume_version = "";

    private String resumeKey = "";

    /**
     * Title and text for createAlertDialog; they are replaced from the key reply only when
     * ibon_print is "NO", otherwise these defaults are shown.
     */
    String ibon_print_msg_title = "系統維護中";

    String ibon_print_msg = "";

    /**
     * Built as a field of the activity, so handleMessage runs on the main looper. A false result
     * logs out, finishes and goes to reLogin; otherwise the key data drives the buttons and the
     * page.
     */
    private Handler handlerReKey = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Seconds since the epoch by integer division, stored as KeyTime when a key is saved;
            // for example 4,500 ms gives 4.
            long sec = new Date().getTime() / 1000;

            if (!getResumeKeyjson.optBoolean("result")) {
                logout();
                finish();
                reLogin(R.layout.act_resume_view);
            } else {
                try {

                    KLog.json("devlog4488", getResumeKeyjson.toString());

                    JSONObject getResumeKeyResultJson = new JSONObject(getResumeKeyjson.toString());
                    // result is already known to be true here, so this branch is taken on noData.
                    // keyRetried allows one extra request per activity; a second empty reply
                    // leaves the WebView hidden.
                    if (!getResumeKeyResultJson.optBoolean("result") || getResumeKeyResultJson.optBoolean("noData")) {
                        if (!keyRetried) {
                            keyRetried = true;
                            new Thread() {
                                @Override
                                public void run() {
                                    getResumeKey();
                                }
                            }.start();
                        }
                    } else {
                        // reData maps keys to entry objects; the loop keeps only the object under
                        // the last key the iterator returns, so with a single entry that entry is
                        // used.
                        JSONObject reDataJson = getResumeKeyResultJson.optJSONObject("reData");

                        JSONObject keyresumeDataJson = new JSONObject();
                        Iterator<?> keyResume = reDataJson.keys();
                        while (keyResume.hasNext()) {
                            String k = keyResume.next().toString();
                            keyresumeDataJson = reDataJson.optJSONObject(k);
                        }

                        String resume_chkkey = keyresumeDataJson.optString("resume_chkkey");
                        String ibon_print = keyresumeDataJson.optString("ibon_print");
                        // Updated here on the main thread; the value getResumeKey returned was
                        // read from preferences before this reply.
                        resumeKey = resume_chkkey;
                        isIbonPrint = keyresumeDataJson.optString("ibon_print");
                        isfamiPrint = keyresumeDataJson.optString("fami_print");
                        resume_version = keyresumeDataJson.optString("resume_version");


                        // Only a "NO" flag changes anything. The server message replaces the
                        // dialog defaults and the button gets the grey drawable, but it stays
                        // clickable and its listener shows that message.
                        if (isIbonPrint.equals("NO")) {
                            ibon_print_msg_title = keyresumeDataJson.optString("ibon_print_msg_title");
                            ibon_print_msg = keyresumeDataJson.optString("ibon_print_msg");
                            btn_ibon.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gary_resume));
                        }

                        if (isfamiPrint.equals("NO")) {
                            fami_print_msg_title = keyresumeDataJson.optString("fami_print_msg_title");
                            fami_print_msg = keyresumeDataJson.optString("fami_print_msg");
                            btn_famiport.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gary_resume));
                        }

                        // With both targets disabled the button row is hidden, even if resume_edit
                        // asked for it to be shown.
                        if (isIbonPrint.equals("NO") && isfamiPrint.equals("NO")) {
                            lin_resume_edit_sub.setVisibility(View.GONE);
                        }

                        // Persisted under clientInfo, where getResumeKey reads ResumeKey on its
                        // next run.
                        setPreferences("clientInfo", "ibon_print", ibon_print);

                        setPreferences("clientInfo", "ResumeKey", resume_chkkey);
                        setPreferences("clientInfo", "KeyTime", sec + "");

                        // openWebView reads resume_version, so it must run after the fields above
                        // are set.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                openWebView();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    new Thread() {
                        @Override
                        public void run() {
                            getResumeKey();
                        }
                    }.start();
                }
            }
        }
    };

    private boolean leftBack = false;

    private boolean keyRetried = false;

    private String type = "";
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContView(R.layout.act_resume_view, getIntent());

        // Started before the views are looked up. This works because handlerReKey runs on the main
        // looper, which cannot handle the message until onCreate has returned and web, the buttons
        // and lin_resume_edit_sub are assigned.
        new Thread() {
            @Override
            public void run() {
                getResumeKey();
            }
        }.start();

        lin_resume_edit_sub = (LinearLayout) findViewById(R.id.lin_resume_edit_sub);

        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Leaves the same way as the back key does when the WebView has no history. It
                // clears session cookies and the cache, then calls pageChange(1) when the intent
                // passed leftBack "true", else pageChange(20).
                finish();
                CookieSyncManager.createInstance(getCont());
                CookieManager.getInstance().removeSessionCookie();
                web.clearCache(true);
                if (leftBack)
                    pageChange(1);
                else
                    pageChange(20);
            }
        });


        btn_ibon = (Button) findViewById(R.id.btn_ibon);
        btn_famiport = (Button) findViewById(R.id.btn_famiport);

        btn_ibon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isIbonPrint stays null until the resume key has been loaded
                if ("YES".equals(isIbonPrint)) {
                    showLoading(getCont(), "正在上傳至ibon，請稍候");
                    // Set before the worker starts because ResumePrint reads type from the field.
                    type = "ibon";
                    new Thread() {
                        @Override
                        public void run() {
                            ResumePrint();
                        }
                    }.start();
                } else {
                    createAlertDialog();
                }
            }
        });

        btn_famiport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isfamiPrint starts as "YES", so before the key reply arrives this button goes
                // straight to ResumePrint; any value other than "YES" shows the server message.
                if (isfamiPrint.equals("YES")) {
                    showLoading(getCont(), "正在上傳至famiport，請稍候");
                    type = "famiport";
                    new Thread() {
                        @Override
                        public void run() {
                            ResumePrint();
                        }
                    }.start();
                } else {
                    createAlertDialog2();
                }
            }
        });

        // Only dialog gets the transparent background, the animation style and a y offset equal to
        // the display height in pixels.
        dialog = (new AlertDialog.Builder(this)).create();
        dialog_ibon = (new AlertDialog.Builder(this)).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent); // 使AlertDialog透明
        window.setWindowAnimations(R.style.Transparent);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        dialog.onWindowAttributesChanged(wl);

        // A missing bundle calls finish() but onCreate continues; the getString calls below then
        // throw NullPointerException, which the catches turn into a hidden edit row and leftBack
        // false.
        Bundle bundle = this.getIntent().getExtras();

        txtv_title = (TextView) findViewById(R.id.txtv_base_title);
        if (bundle != null) {
            myURL = bundle.getString("url");
            title = bundle.getString("title");
            txtv_title.setText(title);

            if (bundle.getString("resume_id") != null) {
                resume_id = bundle.getString("resume_id");
            }

        } else {
            finish();
        }

        try {
            // Only resume_edit "1" shows the row; a missing key or any other value hides it.
            String isEdit = bundle.getString("resume_edit");

            if (isEdit.equals("1")) {
                lin_resume_edit_sub.setVisibility(View.VISIBLE);
            } else {
                lin_resume_edit_sub.setVisibility(View.GONE);
            }
        } catch (NullPointerException ex) {
            lin_resume_edit_sub.setVisibility(View.GONE);
        } catch (Exception e) {
            lin_resume_edit_sub.setVisibility(View.GONE);
        }

        try {
            String isLeftBack = bundle.getString("leftBack");

            if (isLeftBack.equals("true")) {
                leftBack = true;
            }
        } catch (NullPointerException ex) {
            leftBack = false;
        }

        web = (WebView) findViewById(R.id.webV_resume);
        // Kept hidden until onPageFinished, so nothing shows while the first page loads.
        web.setVisibility(View.GONE);
        web.clearCache(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {

            OnCompleteListener onCompleteListener = new OnCompleteListener() {

                @Override
                public void onComplete(@NonNull Task task) {
                    web.setVisibility(View.VISIBLE);
                }

            };

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebViewClient", "url: " + url);
                web.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Called from handlerReKey after a key reply. Example: with resume_version "2", a myURL of
     * page?id=7 becomes page?id=7&ver=2. It then loads the URL and calls closeLoading; both steps
     * are skipped while web is null.
     */
    private void openWebView() {


        if (web != null) {
            Log.d("resume_myURL", "resume_version: " + resume_version);
            if (resume_version.equals("2")) {
                myURL = myURL + "&ver=2";
            }
            Log.d("resume_myURL", "myURL: " + myURL);
            loadUrl(myURL);
            closeLoading();
        }
    }

    /**
     * Every caller here runs this on a worker thread, and it blocks until ok_http returns. It
     * sends module resume, action setResumeKey and flag 2 with mid and chkKey from loginData. It
     * stores the reply in getResumeKeyjson and posts message 0 to handlerReKey. The string it
     * returns is the ResumeKey read from preferences before the request.
     */
    @Override
    public String getResumeKey() {

        long sec = new Date().getTime() / 1000;

        String resumeKeyTime = getPreferencesString("clientInfo", "KeyTime");
        try {
            Long.valueOf(Long.parseLong(resumeKeyTime));
        } catch (NumberFormatException ex) {
            Long.valueOf(sec - 3000);
        }

        resumeKey = getPreferencesString("clientInfo", "ResumeKey");

        try {
            HashMap<String, String> mapResume = new HashMap<String, String>();
            mapResume.put("module", "resume");
            mapResume.put("action", "setResumeKey");
            mapResume.put("flag", "2");

            mapResume.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
            mapResume.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));

            getResumeKeyjson = ok_http(mapResume);

            // With no reply nothing is posted, and the WebView stays hidden.
            if (getResumeKeyjson != null) {
                handlerReKey.sendEmptyMessage(0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resumeKey;
    }

    // 以反射替換 WebView 的縮放控制器,隱藏縮放按鈕
    public void setZoomControlGone(View view) {
        // Each failure is printed and swallowed, leaving the WebView's own controller in place.
        try {
            Field mZoomButtonsControllerField = WebView.class
                    .getDeclaredField("mZoomButtonsController");
            mZoomButtonsControllerField.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                    view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                mZoomButtonsControllerField.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a worker thread started by a print button or by handlerNoGood's retry. It sends
     * getCloudPrint with the current type and resume_id and keeps the reply in jsonObject. Result
     * true without noData posts 0 to handlerResumeIbon, any other reply posts 9, and no reply
     * posts to handlerNoGood.
     */
    public void ResumePrint() {

        HashMap<String, String> mapResumePrint = new HashMap<String, String>();
        mapResumePrint.put("module", "resume");
        mapResumePrint.put("action", "getCloudPrint");
        mapResumePrint.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
        mapResumePrint.put("flag", "2");
        mapResumePrint.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
        mapResumePrint.put("type", type);
        mapResumePrint.put("resume_id", resume_id);
        Log.d("ResumePrintResumePrint", "resume_version: " + resume_version);
        // Before the key reply arrives resume_version is "", so no version is sent.
        if (resume_version.equals("2")) {
            mapResumePrint.put("version", "2");
        }

        jsonObject = ok_http(mapResumePrint);

        if (jsonObject != null) {
            closeLoading();
            if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                KLog.d("devlog3367", "jsonObject:" + jsonObject);
                handlerResumeIbon.sendEmptyMessage(0);

            } else {
                handlerResumeIbon.sendEmptyMessage(9);
            }
        } else {
            closeLoading();
            handlerNoGood.sendEmptyMessage(0);
        }

    }

    /**
     * Main-thread handler for ResumePrint; both cases read jsonObject, which ResumePrint sets
     * before posting.
     */
    private Handler handlerResumeIbon = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            switch (msg.what) {
                case 0:

                    JSONObject jsonObjectResult = null;

                    try {

                        jsonObjectResult = new JSONObject(jsonObject.toString());
                        // Same last-entry rule as the key reply: only the object under the final
                        // key is read.
                        JSONObject reDataJson = jsonObjectResult.optJSONObject("reData");
                        JSONObject reDataDataJson = new JSONObject();
                        Iterator<?> keys = reDataJson.keys();
                        while (keys.hasNext()) {
                            String k = keys.next().toString();
                            reDataDataJson = reDataJson.optJSONObject(k);
                        }
                        // Without qrcode, qr_code keeps its value from an earlier print, or null
                        // on the first one.
                        if (reDataDataJson.has("qrcode")) {
                            qr_code = reDataDataJson.optString("qrcode");
                        }
                        KLog.d("devlog3344", "qr_code:" + qr_code);
                        printId = reDataDataJson.optString("code");
                        date = reDataDataJson.optString("print");
                        str_img = reDataDataJson.optString("");


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Reached even when parsing threw, in which case the print fields keep their
                    // previous values.
                    dialog.dismiss();
                    showToast(jsonObjectResult.optString("msg"));

                    // Hands qr_code, printId, date, type and str_img to the ResumePrint screen as
                    // string extras.
                    Intent go_print = new Intent();

                    Bundle bundle_print = new Bundle();
                    go_print.setClass(ResumeView.this, ResumePrint.class);
                    bundle_print.putString("qr_code", qr_code);
                    KLog.d("devlog3344", "qr_code:" + qr_code);
                    bundle_print.putString("printId", printId);
                    bundle_print.putString("date", date);
                    bundle_print.putString("type", type);
                    bundle_print.putString("str_img", str_img);

                    go_print.putExtras(bundle_print);
                    startActivity(go_print);

                    break;
                // Failure reply: only the server's msg is shown, and the screen does not change.
                case 9:
                    closeLoading();
                    showToast(jsonObject.optString("msg"));
                    break;
            }


        }
    };

    /**
     * Defaults used until the key reply: printing goes ahead, and createAlertDialog2 would show
     * this title with an empty message.
     */
    String isfamiPrint = "YES";
    String fami_print_msg = "";
    String fami_print_msg_title = "系統維護中";

    /**
     * Shows the ibon message pair with a single button that only dismisses. It is called whenever
     * isIbonPrint is not "YES", including before the key reply, when the defaults are shown.
     */
    protected void createAlertDialog() {
        new AlertDialog.Builder(getCont()).setTitle(ibon_print_msg_title).setMessage(ibon_print_msg)
                .setPositiveButton("確定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();                            }
                }).show();//setPositiveButton()按鈕裡，放上監聽器
    }

    /**
     * Same dialog, built from the fami_print message pair.
     */
    protected void createAlertDialog2() {
        new AlertDialog.Builder(getCont()).setTitle(fami_print_msg_title).setMessage(fami_print_msg)
                .setPositiveButton("確定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();                            }
                }).show();//setPositiveButton()按鈕裡，放上監聽器
    }

    /**
     * Posted when ResumePrint gets no reply, and skipped if the activity is finishing. ok calls
     * showLoading and repeats ResumePrint with the type from the last button press; cancel
     * finishes and calls pageChange(1).
     */
    private Handler handlerNoGood = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (!isFinishing()) {
                DialogUtils.showDialog_two(ResumeView.this, new DialogUtils.DialogListener() {
                    @Override
                    public void ok() {
                        showLoading(getCont(), R.string.alt_loading);
                        new Thread() {
                            @Override
                            public void run() {
                                ResumePrint();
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

        }
    };

    /**
     * Starts loading url and then calls reload; it does nothing while web is null.
     */
    public void loadUrl(String url) {
        if (web != null) {

            web.loadUrl(url);
            web.reload();
        }
    }

    /**
     * Back clears session cookies and the cache on every press, then steps back in WebView history
     * if it can, otherwise leaves the same way as btn_back. Returning true keeps the default back
     * handling from running; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            CookieSyncManager.createInstance(getCont());
            CookieManager.getInstance().removeSessionCookie();
            web.clearCache(true);
            if (web.canGoBack()) {
                web.goBack();
            } else {
                finish();
                if (leftBack)
                    pageChange(1);
                else
                    pageChange(20);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
