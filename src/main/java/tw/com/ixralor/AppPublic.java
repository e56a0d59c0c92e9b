/*
 * Serves as the shared base activity for the app's screens: it builds the custom header for a
 * layout id, keeps login, device and push state in SharedPreferences, and sends server requests
 * through ok_http, a blocking OkHttp form POST to apiUrl that adds the member and device fields a
 * caller left out. The constructor picks the hosts and apiUrl from the static debug flag, onCreate
 * gathers OS, app and network details for later requests, and a subclass then calls setContView to
 * lay out its screen. Request methods run on worker threads and hand their replies to Handlers
 * created on the main thread, which then update views, preferences or dialogs. Static fields share
 * the collected-id sets, the screen-name trail, the toast throttle and the permission flags across
 * every screen instance. onResume and onPause register and drop the receiver that shows incoming
 * push messages as a sliding banner.
 */
package tw.com.ixralor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.aidrecord.AIdRecord;
import tw.com.ixralor.parameterInterface.TitleAry;
import tw.com.ixralor.pushCount.PushInformation;
import tw.com.ixralor.utils.AminUtils;
import tw.com.ixralor.utils.DialogUtils;

public class AppPublic extends FragmentActivity implements LocationListener {
    public final int INTERVIEW = 2;
    public final int COLLECT = 1;
    public final int ACTIVE = 8;
    /**
     * Type selectors for isCollect, addCollect and delCollect: JOBCOLLET picks the job set, and
     * any other value, not just COMPCOLLECT, picks the company set.
     */
    public static final int JOBCOLLET = 0;
    public static final int COMPCOLLECT = 1;
    protected static final int SHOW_EDITOR = 0;
    public static JSONObject FBResult;
    public static GoogleSignInAccount account;
    public static String isBuildResume = "1";
    public static HashMap<String, String> fcmClick = new HashMap();
    /**
     * Maps a short activity class name to a screen title; ClassTitleAryInit refills it in every
     * onCreate, and the analytics helpers read it to fill previous_name, getting null for classes
     * it does not list.
     */
    public static Map<String, String> titAry;
    protected Button btn_logout, btn_to_login, btn_share;
    protected ImageButton btn_back, imgbtn_collect, imgbtn_del, imgbtn_cancel, btn_img_right, btn_img_share;
    protected TextView txtv_title;
    protected LinearLayout linear_header_editmode, linear_header_del, lin_single, lin_more, lin_login;
    protected Button btn_single_del;
    public LinearLayout linear_header;
    /**
     * The activity itself, set by the constructor through setCont; chkLogin and the preference
     * helpers open SharedPreferences through this context, so they depend on the constructor
     * having run.
     */
    private Context thisCont;
    /**
     * Intent given to setContView(int, Intent); setContView reads its BACK_ACT extra to learn
     * which layout opened this screen.
     */
    private Intent ACT_INTENT = null;
    private int layout;
    /**
     * APP_versionName and APP_versionCode come from getAppVersion, MAC_ADDR and IP_ADDR from
     * getNetAddress, and OS_name from getOSVersion; all are null until onCreate calls those
     * methods.
     */
    private String APP_versionName, APP_versionCode, MAC_ADDR, IP_ADDR, OS_name;
    /**
     * Chosen in the constructor from the static debug flag, so changing debug only affects screens
     * constructed afterwards.
     */
    public String web_host = "";
    public String web_host_view = "";
    String chkkey;
    String mid;
    String name;
    String regid;
    /**
     * Debug模式
     */
    public static boolean debug;
    /**
     * 非開放beta版
     */
    public static boolean betatest = false;
    public static boolean isDeveloper = false;
    public boolean isNeedAutoKey = true;
    public static boolean isUploadphoto = false;
    /**
     * Reply holders written by worker threads and read later by main-thread Handlers: jsonObject3
     * carries the setResumeKey reply to handlerReKey, sendJsonObj the feedback reply to
     * sendHandler, and jsonObjectMail the member info to handlerMail.
     */
    private JSONObject jsonObject, sendJsonObj, jsonObjectMail, jsonObject3;
    JSONObject jsonAllCollect;
    JSONObject jsonObject4;
    /**
     * Request codes shared by requestPermissions and onRequestPermissionsResult; GPS_SETTING is
     * the request code onActivityResult treats as a return from the location settings screen.
     */
    final static int PERMISSIONS_REQUEST_READ_PHONE_STATUS = 0;
    final static int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 3;
    final static int PERMISSIONS_REQUEST_CAMERA = 1;
    final static int GPS_SETTING = 9;
    /**
     * Static permission flags shared by every screen; hasPHONE_STATUS_PERSSION decides whether
     * getImei reads the telephony device id at all.
     */
    static public boolean hasIndex = false, hasCAMERA_PERSSION = false, hasPHONE_STATUS_PERSSION = false,
            hasSTORGE_PERSSION = false;
    private String apiUrl;
    /**
     * The most recently constructed activity, kept statically so the static getUserAgent can reach
     * a Context.
     */
    private static Context thisContStatic;
    /**
     * Trail of short class names, appended once per onStart by addCont; getThisClassName and
     * getPreClassName read its last two entries for analytics.
     */
    private static ArrayList<String> ALL_CONT_NAME = new ArrayList<>();
    protected static boolean isChagePwd = false;
    /**
     * Time of the last throttled toast in milliseconds; the showToast variants skip a new toast
     * until 2000 ms have passed since it, and 0 means none has been shown yet.
     */
    static long toastShowTime = 0;
    static GetMenuListChk getMenuListChk = null;
    public static boolean isAppOpened = false;
    /**
     * Set while the maintenance page is being shown so ok_http and handlerCheckWeb do not open it
     * again; CheckWebIsLived clears it once both probes succeed.
     */
    static boolean isFixing = false;
    /**
     * Outcome flags of the last CheckWebIsLived run: link_google for general internet reachability
     * and link_518 for the app's own host.
     */
    static boolean link_518 = true;
    static boolean link_google = true;

    /**
     * Collected job and company ids used as keys with the value "1", shared by all screens;
     * handlerAllCollectIds fills them, addCollect and delCollect edit them, and logout clears
     * both.
     */
    private static HashMap<String, String> job_collect = new HashMap<String, String>();
    private static HashMap<String, String> comp_collect = new HashMap<String, String>();
    public AppEventsLogger logger;
    public static final String REQUEST_REGISTRATION_INTENT = "com.google.android.c2dm.intent.REGISTER";
    public static final String GSF_PACKAGE = "com.google.android.gsf";
    /**
     * A screen may store its worker thread here; onDestroy clears RUN_THREAD and interrupts it.
     */
    public Thread mainThread;
    public FirebaseAnalytics mFirebaseAnalytics;
    Tracker t;
    Long system1, system2, system3, system4;
    /**
     * Built on the main thread during construction, so worker threads can show the
     * connection-error toast by sending it any message, as chkConnection(true) does.
     */
    protected Handler handlerConnectNoGood = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showToast(getCont(), R.string.toast_connError);
        }
    };
    public static boolean AlreadyAtFixPage;
    /**
     * Stages of the rating prompt in alertGoEvaluation: LIKE asks first, its yes leads to GOGOOGLE
     * (store rating) and its no to FEEDBACK (written feedback).
     */
    private int LIKE = 1, GOGOOGLE = 2, FEEDBACK = 3;
    /**
     * Runs when the user cancels a cancellable loading dialog from showLoading; it only plays the
     * back transition and does not finish the screen.
     */
    public DialogInterface.OnCancelListener onProgressCancel = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            pageChange(1);
        }
    };
    /**
     * login sends this message after a successful sign-in; the handler then starts a thread that
     * calls getResumeKey so the resume key is refreshed for the new member.
     */
    private Handler handlerCheckVersion = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            new Thread() {
                @Override
                public void run() {
                    getResumeKey();
                }
            }.start();
        }
    };
    public int myVerCode = 0;
    public String myVerName = "";
    private AminUtils aminUtils = new AminUtils();
    /**
     * Extras of the last "fcm" broadcast; the banner's view button reads target and target_id from
     * it.
     */
    private Bundle newBundle;
    private LinearLayout lin_fcm_message;
    private TextView txtv_fcm_message;
    private Button btn_go_view;
    /**
     * True while the push banner is visible; messageClear and the view button both reset it so the
     * banner is only slid away once.
     */
    private static boolean isBroadcastMessageShow = false;
    /**
     * Registered for the "fcm" action in onResume and dropped in onPause, so only the screen in
     * the foreground shows the banner.
     */
    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            newBundle = intent.getExtras();
            isBroadcastMessageShow = true;
            // A missing or empty title falls back to a fixed notice text so the banner never shows
            // an empty line.
            String JSONStr = intent.getExtras().getString("title");
            if (JSONStr == null || JSONStr.equals("")) {
                JSONStr = "您有一則新的通知!";
            }
            txtv_fcm_message.setText(JSONStr);
            aminUtils.SlideDown(true, lin_fcm_message, getCont());
            lin_fcm_message.setVisibility(View.VISIBLE);
            // The banner hides itself after 5000 ms through messageClear unless the user has
            // already tapped the view button.
            handler.postDelayed(messageClear, 5000);
        }
    };
    private Handler handler = new Handler();
    private Runnable messageClear = new Runnable() {
        @Override
        public void run() {
            // Skips the slide-out when the view button already dismissed the banner within the
            // 5000 ms window.
            if (isBroadcastMessageShow) {
                isBroadcastMessageShow = false;
                aminUtils.SlideDown(false, lin_fcm_message, getCont());
                lin_fcm_message.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Runs before onCreate: setCont(this) comes first so the preference helpers work, then hosts
     * are picked from debug.
     */
    public AppPublic() {
        setCont(this);
        if (debug) {
            web_host = "https://appstage.service.example";
            web_host_view = "https://wwwstage.service.example";
        } else {
            web_host = "https://app.service.example";
            web_host_view = "https://www.service.example";
        }
        // apiUrl is the selected environment's base URL with index.php appended directly, with no
        // separator added; ok_http posts every request to it.
        setApiUrl((debug ? app.findjob.core.data.config.ServerConfig.Environment.Host.STAGING : app.findjob.core.data.config.ServerConfig.Environment.Host.PRODUCTION).getBaseUrl() + "index.php");

    }

    public Intent getACTINTENT() {
        return this.ACT_INTENT;
    }

    public void setACTINTENT(Intent ACT_INTENT) {
        this.ACT_INTENT = ACT_INTENT;
    }

    public Context getCont() {
        return this.thisCont;
    }

    public void setCont(Context context) {
        this.thisCont = context;
        thisContStatic = context;
    }

    public int getLayout() {
        return this.layout;
    }

    public void setLayout(int Layout) {
        this.layout = Layout;
    }

    /**
     * Returns "0" instead of an empty string when no member id is stored, so requests always carry
     * some mid value.
     */
    public String getM_id() {
        SharedPreferences perf = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        if (perf.getString("mid", "").equals("")) {
            return "0";
        } else {
            return getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "");
        }
    }

    /**
     * The push token that gcmChk caches under client_set/gcmRegId.
     */
    public String getReg_id() {
        SharedPreferences mySharedPreferences = getSharedPreferences("client_set", Activity.MODE_PRIVATE);
        return mySharedPreferences.getString("gcmRegId", "");
    }

    /**
     * The default resume id stored in clientInfo; logout sets it to an empty string.
     */
    public String getPs_id() {
        SharedPreferences perf = getSharedPreferences("clientInfo", Context.MODE_PRIVATE);
        return perf.getString("def_resume", "");
    }

    public String getApiUrl() {
        return this.apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * The older resume editors' notice for a server-side campaign after a save: title, message and
     * two buttons that close it. The tag and the last flag are passed along but not used here.
     */
    public void alert_2button(String title, String msg, String btn1, String btn2, String tag, String flag) {
        // Showing a dialog on a finishing activity's window can throw, so the notice is skipped
        // then.
        if (!isFinishing()) {
            new AlertDialog.Builder(getCont()).setTitle(title).setMessage(msg)
                    .setPositiveButton(btn1, null).setNegativeButton(btn2, null).show();
        }
    }

    /** The older screens post their form through Netwoektest.ajax (an empty apiUrl means getApiUrl()). */
    public org.json.JSONObject ajax(List<org.apache.http.NameValuePair> params, String apiUrl) {
        return new Netwoektest().Netwoektest(this, params, apiUrl);
    }

    /**
     * A fresh TitleAry map from layout id to title string resource; setContView looks the screen's
     * layout up in it for the header text.
     */
    public Map<Integer, Integer> getTitAry() {
        TitleAry titleAry = new TitleAry();
        return titleAry.getTitAry();
    }

    public String getChkKey() {
        SharedPreferences perf = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        return perf.getString("chkKey", "");
    }

    /**
     * Settings.Secure.ANDROID_ID for this device and app signing key.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getMAC_ADDR() {
        return this.MAC_ADDR;
    }

    public void setMAC_ADDR(String MAC_ADDR) {
        this.MAC_ADDR = MAC_ADDR;
    }

    public String getIP_ADDR() {
        return this.IP_ADDR;
    }

    public void setIP_ADDR(String IP_ADDR) {
        this.IP_ADDR = IP_ADDR;
    }

    public String getOS_name() {
        return this.OS_name;
    }

    public String getOS_incremental() {
        return android.os.Build.VERSION.INCREMENTAL;
    }

    public String getOS_release() {
        return android.os.Build.VERSION.RELEASE; // OS版本
    }

    public String getOS_sdkVerson() {
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    public String getAPP_versionName() {
        return this.APP_versionName;
    }

    public String getAPP_versionCode() {
        return this.APP_versionCode;
    }

    public void setContView(int Layout) {
        setContView(Layout, true);
    }

    /**
     * Stores the intent first so the main setContView can read its BACK_ACT extra.
     */
    public void setContView(int Layout, Intent intent) {
        setACTINTENT(intent);
        setContView(Layout, true);
    }

    /**
     * Lays out a screen: sets the content with an optional custom header, binds header and banner
     * views, picks the header title by layout, shows the login or logout button, wires the back
     * button and sends an offline user to Index.
     */
    public void setContView(int Layout, boolean hasHeader) {
        Drawable backIcon, textTitle;
        setLayout(Layout);
        if (hasHeader) {
            // Android only accepts window features before setContentView, so the custom title is
            // requested here and filled in after the content is set.
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        }
        setContentView(Layout);
        if (hasHeader) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header);
        }

        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.def_background));
        // Binds the push banner views; findviews swallows its own errors, so layouts without a
        // banner still load.
        findviews();
        btn_logout = (Button) findViewById(R.id.btn_logout);
        btn_to_login = (Button) findViewById(R.id.btn_to_login);
        if (hasHeader) {
            btn_back = (ImageButton) findViewById(R.id.btn_back);
        }
        txtv_title = (TextView) findViewById(R.id.txtv_base_title);
        btn_img_right = (ImageButton) findViewById(R.id.btn_img_right);
        btn_img_share = (ImageButton) findViewById(R.id.btn_img_share);
        lin_login = (LinearLayout) findViewById(R.id.lin_login);
        btn_share = (Button) findViewById(R.id.btn_share);
        linear_header_editmode = (LinearLayout) findViewById(R.id.linear_header_editmode);
        linear_header_del = (LinearLayout) findViewById(R.id.linear_header_del);
        imgbtn_collect = (ImageButton) findViewById(R.id.imgbtn_collect);
        imgbtn_del = (ImageButton) findViewById(R.id.imgbtn_del);
        imgbtn_cancel = (ImageButton) findViewById(R.id.imgbtn_cancel);
        btn_single_del = (Button) findViewById(R.id.btn_single_del);
        lin_more = (LinearLayout) findViewById(R.id.lin_moreview);
        lin_single = (LinearLayout) findViewById(R.id.lin_single);
        backIcon = getResources().getDrawable(R.drawable.btn_goback);
        // Shrinks the back icon's bounds to two thirds of its natural size, for example 48 by 48
        // pixels becomes 32 by 32.
        backIcon.setBounds(0, 0, (int) (backIcon.getMinimumWidth() / 1.5), (int) (backIcon.getMinimumHeight() / 1.5));
        linear_header = (LinearLayout) findViewById(R.id.linear_header);
        linear_header.setBackgroundResource(R.drawable.topbar_default);
        // The index and ad-view layouts show the logo title, part-time swaps the header
        // background, and every other layout needs an entry in getTitAry because the looked-up
        // Integer is unboxed for setHeadTitle(int).
        if (Layout == R.layout.act_index || Layout == R.layout.act_adview) {
            if (betatest) {
                textTitle = getResources().getDrawable(R.drawable.topbar_logo_beta3);
                txtv_title.setText("JobNest BETA版");
                txtv_title.setTextSize(20);
            } else {
                textTitle = getResources().getDrawable(R.drawable.topbar_logo);
                txtv_title.setText("JobNest");
            }
        } else if (Layout == R.layout.act_parttime) {
            linear_header.setBackgroundResource(R.drawable.topbar_default_part);
        } else {
            setHeadTitle(getTitAry().get(Layout));
        }


        // ACT_FROM stays 0 when there is no intent or BACK_ACT extra, since Bundle.getInt defaults
        // to 0.
        int ACT_FROM = 0;
        Bundle bundle = null;
        if (this.getACTINTENT() != null) {
            bundle = this.getACTINTENT().getExtras();
        }
        if (bundle != null) {
            ACT_FROM = bundle.getInt("BACK_ACT");
        }

        if (ACT_FROM == R.layout.act_login) {
            chkLogin();

        }
        // The login button shows for a guest and the logout button for a logged-in member, decided
        // by whether chkKey is stored.
        if (chkLogin()) {
            btn_to_login.setVisibility(View.GONE);

            btn_logout.setVisibility(View.VISIBLE);
        } else {
            btn_to_login.setVisibility(View.VISIBLE);
            btn_logout.setVisibility(View.GONE);
        }

        // On any layout other than the index both buttons are hidden again, so only the index
        // keeps the toggle chosen above.
        if (Layout != R.layout.act_index || Layout == R.layout.act_login) {
            btn_to_login.setVisibility(View.INVISIBLE);
            btn_logout.setVisibility(View.GONE);
        }

        // btn_back is looked up only when the header is present, so its listener is only set then;
        // back finishes with the slide-back transition.
        if (hasHeader) {
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    pageChange(1);
                }
            });
        }

        // A search result opened from job matching gets the match title instead of its default
        // one.
        if (ACT_FROM == R.layout.act_job_match && getLayout() == R.layout.act_search_result) {
            setHeadTitle(R.string.tit_search_match);
        }
        // 檢查是否有網路
        if (!chkConnection() && getLayout() != R.layout.act_index) {
            Intent in = new Intent();
            in.setClass(getCont(), Index.class);
            startActivity(in);
            finish();
            pageChange(1);
        }
    }

    /**
     * Both overloads also store the text in title, which trackResumeSave sends as the screen_name
     * of resume-save events.
     */
    public void setHeadTitle(int IdTitleResource) {
        txtv_title.setText(IdTitleResource);
        setAppPublicTtitle(getResources().getString(IdTitleResource));
    }

    public void setHeadTitle(String title) {
        txtv_title.setText(title);
        setAppPublicTtitle(title);
    }

    public void setAppPublicTtitle(String title) {
        this.title = title;

    }

    private String title;

    /**
     * Posts to handlerConnectNoGood instead of calling Toast directly, so it can be called from a
     * worker thread.
     */
    public boolean chkConnection(boolean isAlert) {
        if (chkConnection()) {
            return true;
        } else if (isAlert) {
            handlerConnectNoGood.sendEmptyMessage(0);
        }
        return false;
    }

    public boolean chkConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        if (info == null || !info.isConnected()) {
            return false;
        } else {
            return true;
        }
    }

    public void showMsg(Context cont, String text_title, String text_msg) {
        showMsg(cont, text_title, text_msg, null);
    }

    /**
     * The single close button runs on_ok when given; with null it just closes the dialog.
     */
    public void showMsg(Context cont, String text_title, String text_msg, DialogInterface.OnClickListener on_ok) {
        AlertDialog.Builder alert = new AlertDialog.Builder(cont);
        alert.setTitle(text_title);
        alert.setMessage(text_msg);
        alert.setPositiveButton("關閉", on_ok);
        alert.show();
    }

    public void showToast(int textId) {
        showToast(getCont(), textId);
    }

    public void showToast(String text) {
        showToast(getCont(), text);
    }

    /**
     * Shows a long centered toast without checking the throttle, but still stamps toastShowTime,
     * so the throttled toasts stay silent for the next 2000 ms.
     */
    public void showToastGo(String text) {
        Toast toast = Toast.makeText(getCont(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        toastShowTime = System.currentTimeMillis();
    }

    public void showToastShort(String text) {
        showToastShort(getCont(), text);
    }

    /**
     * Throttled short toast: with a toast at 10,000 ms, a call at 11,500 ms is dropped and one at
     * 12,000 ms is shown.
     */
    public void showToastShort(Context cont, String text) {
        if (System.currentTimeMillis() >= toastShowTime + 2000 || toastShowTime == 0) {
            Toast toast = Toast.makeText(cont, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            toastShowTime = System.currentTimeMillis();
        }
    }

    public void showToast(Context cont, String text) {
        if (System.currentTimeMillis() >= toastShowTime + 2000 || toastShowTime == 0) {
            Toast toast = Toast.makeText(cont, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            toastShowTime = System.currentTimeMillis();
        }
    }

    /**
     * Any exception, such as an unknown string resource id, drops the toast silently.
     */
    public void showToast(Context cont, int textId) {
        try {
            if (System.currentTimeMillis() >= toastShowTime + 2000 || toastShowTime == 0) {
                Toast toast = Toast.makeText(cont, getResources().getText(textId), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                toastShowTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
        }
    }

    public void showLoading(Context cont, int id_msg) {
        showLoading(cont, getResources().getString(id_msg));
    }

    /**
     * Indeterminate and cancellable with back; a cancel runs onProgressCancel, and any failure to
     * show, for example on a closed window, is only logged.
     */
    public void showLoading(Context cont, String text_msg) {
        try {
            progressDialog = ProgressDialog.show(cont, "", text_msg, true, true, onProgressCancel);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog but not cancellable, so only closeLoading can remove it; a failure to show is
     * ignored.
     */
    public void showLoading_nocancel(Context cont, String text_msg) {
        try {
            progressDialog = ProgressDialog.show(cont, "", text_msg, true, false, onProgressCancel);
            progressDialog.setCancelable(false);
        } catch (Exception e) {

        }

    }

    /**
     * Unlike the String overload, this one lets a failure to show propagate to the caller.
     */
    public void showLoading_nocancel(Context cont, int id_msg) {
        progressDialog = ProgressDialog.show(cont, "", getResources().getString(id_msg), true, false, onProgressCancel);
        progressDialog.setCancelable(false);
    }

    public void showLoading(Context cont, String text_title, int id_msg) {
        showLoading(cont, text_title, getResources().getString(id_msg));
    }

    public void showLoading(Context cont, String text_title, String text_msg) {
        progressDialog = ProgressDialog.show(cont, text_title, text_msg, true, true, onProgressCancel);
    }

    /**
     * Dismisses only the dialog held in progressDialog; each showLoading call replaces that
     * reference with its newest dialog.
     */
    public void closeLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    ProgressDialog progressDialog;

    public void pageChange() {
        // Fades the new screen in while the old one stays in place.
        overridePendingTransition(android.R.anim.fade_in, R.anim.page_stay);
    }

    /**
     * Chooses the transition animation pair and must run right after startActivity or finish: 1
     * slides back, 2 slides forward, 3 and 4 move vertically, 5 to 8 slide in over a page that
     * stays, 9 to 12 fade the old page out, 14 to 20 zoom or use the outer animations, and any
     * other code crossfades.
     */
    public void pageChange(int in) {
        switch (in) {
            case 1:
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                break;
            case 2:
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case 3:
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_top_out);
                break;
            case 4:
                overridePendingTransition(R.anim.push_top_in, R.anim.push_bottom_out);
                break;

            // in stay
            case 5:
                overridePendingTransition(R.anim.push_right_in, R.anim.page_stay);
                break;
            case 6:
                overridePendingTransition(R.anim.push_left_in, R.anim.page_stay);
                break;
            case 7:
                overridePendingTransition(R.anim.push_top_in, R.anim.page_stay);
                break;
            case 8:
                overridePendingTransition(R.anim.push_bottom_in, R.anim.page_stay);
                break;

            // out fade_out
            case 9:
                overridePendingTransition(R.anim.push_top_in, android.R.anim.fade_out);
                break;
            case 10:
                overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
                break;
            case 11:
                overridePendingTransition(R.anim.push_top_in, android.R.anim.fade_out);
                break;
            case 12:
                overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
                break;

            case 14:
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                break;
            case 15:
                overridePendingTransition(R.anim.zoom_in, R.anim.page_stay);
                break;
            case 16:
                overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
                break;
            case 17:
                overridePendingTransition(R.anim.outer_in, R.anim.zoom_out);
                break;
            case 18:
                overridePendingTransition(R.anim.outer_in, R.anim.page_stay);
                break;
            case 19:
                overridePendingTransition(android.R.anim.fade_in, R.anim.outer_out);
                break;
            case 20:
                overridePendingTransition(android.R.anim.fade_in, R.anim.push_bottom_out);
                break;
            default:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }

    }

    /**
     * A member counts as logged in exactly when loginData holds a non-empty chkKey; the value
     * itself is not checked here.
     */
    public boolean chkLogin() {
        SharedPreferences perf = thisCont.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        if (perf.getString("chkKey", "").equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Blocking sign-in through ok_http, so it must run off the main thread; it returns true only
     * when the server answers result "1", and then stores name, mid and chkKey, logs analytics,
     * starts the resume-key refresh and refreshes the push token.
     */
    public boolean login(String account, String password) {
        boolean isLoginSuccess = false;
        String result, chkKey, name, mid, eucharist_title, eucharist_msg;
        // Account and password are passed through Base64.encode before being posted.
        account = Base64.encode(account.getBytes());
        password = Base64.encode(password.getBytes());
        final HashMap<String, String> mPost = new HashMap<String, String>();
        mPost.put("module", "members");
        mPost.put("action", "login");
        mPost.put("account", account);
        mPost.put("passwd", password);
        // Refreshes MAC_ADDR and OS_name right before they are posted with the login.
        getNetAddress();
        getOSVersion();
        mPost.put("macaddr", getMAC_ADDR());
        mPost.put("flag", "2");
        mPost.put("version", getOS_name());
        mPost.put("IMEI", getImei());
        mPost.put("registration_id", getPreferencesString("client_set", "gcmRegId"));
        // ok_http returns null on a network error, a non-2xx reply, a maintenance reply or an
        // unparsable body, which all count as a failed login here.
        JSONObject JSONObject1 = ok_http(mPost);
        if (JSONObject1 == null) {
            return false;
        }
        result = JSONObject1.optString("result");
        name = JSONObject1.optString("name");
        mid = JSONObject1.optString("mid");
        chkKey = JSONObject1.optString("chkKey");
        boolean success = false;
        eucharist_title = JSONObject1.optString("eucharist_title");
        eucharist_msg = JSONObject1.optString("eucharist_msg");
        final String adUrl = JSONObject1.optString("eucharist_adUrl");
        final Boolean is_active_eucharist_2014 = JSONObject1.optBoolean("is_active_eucharist_2014");
        // Only the exact string "1" counts as success; any other value, including a missing one
        // read as "", fails.
        if (result.equals("1")) {
            isLoginSuccess = true;
            goTrackerEvent("login登入", "JobNest登入");
            goTrackerEventFB("login", "JobNest登入");
            success = true;
            setPreferences("loginData", "name", name);
            setPreferences("loginData", "mid", mid);
            setPreferences("loginData", "chkKey", chkKey);

            // Sent through the main-thread handler because login itself runs on a worker thread.
            handlerCheckVersion.sendEmptyMessage(0);

            // When the server flags the campaign, its title and message are shown and the confirm
            // button opens eucharist_adUrl with ACTION_VIEW.
            if (is_active_eucharist_2014) {
                new AlertDialog.Builder(getCont())
                        .setTitle(eucharist_title)
                        .setMessage(eucharist_msg)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
                                startActivity(i);
                                pageChange(8);
                            }
                        })
                        .show();
            }
            // Caches the current push token under client_set so later requests report it.
            gcmChk();
        }
        if (!success) {
            isLoginSuccess = false;
        }
        return isLoginSuccess;
    }

    /**
     * Signs the member out locally and on the server, then resets all member-specific preferences,
     * push and ad-id records and the collect sets.
     */
    public void logout() {
        // The credentials are read before they are cleared below, so the server logout on the
        // worker thread still sends the old mid and chkKey.
        final String logoutMid = getM_id();
        final String logoutChkKey = getChkKey();
        new Thread() {
            @Override
            public void run() {
                setLogout(logoutMid, logoutChkKey);
            }
        }.start();
        LoginManager.getInstance().logOut();

        setPreferences("loginData", "name", "");
        setPreferences("loginData", "mid", "");
        setPreferences("loginData", "chkKey", "");
        setPreferences("loginData", "ibonCode", "");
        setPreferences("loginData", "ibonCodeTimeStr", "");
        setPreferences("AppPublic", "collect_id", "");
        // collectJob and collectComp history are written again further down with an empty value,
        // which is the value that remains.
        setPreferences("collectJob", "history", "0");
        setPreferences("collectComp", "history", "0");
        setPreferences("Visit", "history", "0");
        setPreferences("mSearchResult", "history", "0");
        setPreferences("comp", "ids", "0");

        setPreferences("client", "activity", "");
        setPreferences("client", "activity_resume", "");
        setPreferences("clientInfo", "def_resume", "");
        setPreferences("ClientInfo", "JobActive", ""); //刪除面試看過工作資料
        setPreferences("clientInfo", "email", "");
        setPreferences("collectComp", "history", "");
        setPreferences("collectJob", "history", "");
        setPreferences("huntingRec", "history", "");
        setPreferences("jobMatch", "history", "");
        setPreferences("notify", "history", "");
        setPreferences("jobSearchResult", "history", "");
        setPreferences("visit", "history", "");
        // Notification switches go back to "true", the same keys infoSave reports to the server.
        setPreferences("client_set", "isNotify", "true");
        setPreferences("client_set", "isMatch", "true");
        setPreferences("client_set", "isVisit", "true");
        setPreferences("client_set", "isGameBo", "true");
        setPreferences("client_set", "isSystem", "true");
        setPreferences("client_set", "isTalk", "true");
        PushInformation pushInformation = new PushInformation(getCont());
        pushInformation.deleteAIdAndAIdTime();
        new AIdRecord(getCont()).clearAllRecord();
        job_collect.clear();
        comp_collect.clear();
    }

    /**
     * Uses the stored credentials, so it only reaches the server meaningfully before logout has
     * cleared them.
     */
    public void setLogout() {
        setLogout(getM_id(), getChkKey());
    }

    /**
     * Blocking server logout; regId is the cached token gcmChk returns, read before any refresh it
     * makes, and the reply lands in jsonObject.
     */
    private void setLogout(String logoutMid, String logoutChkKey) {
        final HashMap<String, String> mPost = new HashMap<String, String>();
        mPost.put("module", "members");
        mPost.put("action", "logout_android");
        mPost.put("mid", logoutMid);
        mPost.put("flag", "2"); // 2=儘Android
        mPost.put("chkKey", logoutChkKey);
        mPost.put("regId", gcmChk());
        mPost.put("model", getOS_name());
        mPost.put("version", getOS_release());
        mPost.put("IMEI", getImei());
        mPost.put("app_vercode", "" + getAPP_versionCode());
        mPost.put("app_version", "" + getAPP_versionName());

        jsonObject = ok_http(mPost);
    }

    /**
     * Clears mid and chkKey, then opens Login with BACK_ACT set to the layout to return to;
     * setContView reads BACK_ACT on the screens Login opens.
     */
    public void reLogin(int BACK_ACT) {
        setPreferences("loginData", "mid", "");
        setPreferences("loginData", "chkKey", "");

        Intent in = new Intent();
        in.setClass(getCont(), Login.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", BACK_ACT);
        in.putExtras(bundle);
        startActivity(in);
        pageChange(8);
    }

    /**
     * Same as reLogin(int) but also passes who to the Login screen.
     */
    public void reLogin2(int BACK_ACT, String who) {
        setPreferences("loginData", "mid", "");
        setPreferences("loginData", "chkKey", "");

        Intent in = new Intent();
        in.setClass(getCont(), Login.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", BACK_ACT);
        bundle.putString("who", who);
        in.putExtras(bundle);
        startActivity(in);
        pageChange(8);
    }

    public void reLogin2(int BACK_ACT) {
        setPreferences("loginData", "mid", "");
        setPreferences("loginData", "chkKey", "");

        Intent in = new Intent();
        in.setClass(getCont(), Login.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", BACK_ACT);
        in.putExtras(bundle);
        startActivity(in);
        pageChange(8);
    }

    /**
     * Opens Login for the resume control center without clearing the stored credentials.
     */
    public void reLogin_Ad_ResumeCenter() {
        Intent in = new Intent();
        in.setClass(getCont(), Login.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", R.layout.act_resume_control_center);
        in.putExtras(bundle);
        startActivity(in);
        pageChange(8);
    }

    /**
     * Opens Login for a result with request code 0, passing the action and a FEEDBACK flag; the
     * reply reaches onActivityResult and any registered ActivityResultListener.
     */
    public void reLogin(int BACK_ACT, int action) {
        Intent in = new Intent();
        in.setClass(getCont(), Login.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", BACK_ACT);
        bundle.putInt("action", action);
        bundle.putBoolean("FEEDBACK", true);
        in.putExtras(bundle);
        startActivityForResult(in, 0);
        pageChange(8);
    }

    /**
     * commit writes synchronously before returning; its success value is not checked.
     */
    public void setPreferences(String prefName, String prefKey, String prefValue) {
        SharedPreferences perf;
        SharedPreferences.Editor editor;
        perf = thisCont.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = perf.edit();
        editor.putString(prefKey, prefValue);
        editor.commit();
    }

    /**
     * A key that was never stored reads as an empty string.
     */
    public String getPreferencesString(String prefName, String prefKey) {
        SharedPreferences perf = thisCont.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return perf.getString(prefKey, "");
    }

    public void deletePreferences(String prefName, String prefKey) {
        SharedPreferences prefs = thisCont.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(prefKey).commit();
    }

    /**
     * Finds the Build.VERSION_CODES constant whose value equals SDK_INT by reflection and stores
     * "NAME｜brand｜model｜device｜product" in OS_name; on SDK 29 the match is Q, so the text starts
     * with "Q｜".
     */
    public void getOSVersion() {
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;
            try {
                // The fields are static, so the object passed to getInt is ignored; a field that
                // cannot be read keeps -1 and never matches.
                fieldValue = field.getInt(new Object());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When several constants share the running SDK value, the last matching field in
            // iteration order wins; when none match, OS_name keeps its previous value.
            if (fieldValue == android.os.Build.VERSION.SDK_INT) {

                OS_name = fieldName + "｜" + android.os.Build.BRAND + "｜" + android.os.Build.MODEL + "｜"
                        + android.os.Build.DEVICE + "｜" + android.os.Build.PRODUCT;
            }
        }
    }

    /**
     * Reads versionName and versionCode of this package; if the package lookup fails the previous
     * values, null at first, remain.
     */
    public void getAppVersion() {
        try {
            // 版本
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            int versionCode = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;

            APP_versionName = versionName;
            APP_versionCode = String.valueOf(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Stores the Wi-Fi MAC address, with "0" for an empty or null value, and the first
     * non-loopback IP address for later requests.
     */
    public void getNetAddress() {
        WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInf = (wifiMan == null) ? null : wifiMan.getConnectionInfo();

        String macAddr = wifiInf.getMacAddress();
        String ipAddr = getLocalIpAddress();

        macAddr = "".equals(macAddr) || macAddr == null ? "0" : macAddr;

        this.setMAC_ADDR(macAddr);
        this.setIP_ADDR(ipAddr);
    }

    /**
     * Returns the first non-loopback address over all interfaces in enumeration order, which may
     * be IPv4 or IPv6, and null when there is none or enumeration fails.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress().toString();
                        return ip;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * True only when isLock is set and the name is an existing regular file in the app's internal
     * files directory.
     */
    protected boolean fileChk(String fileName, boolean isLock) {
        if (isLock) {
            File file = getBaseContext().getFileStreamPath(fileName);
            if (file.exists() && file.isFile())
                return true;
        }

        return false;
    }

    /**
     * Reads an internal file into a String decoded with the platform default charset; any failure
     * leaves the result as an empty string.
     */
    protected String getFile_inner(String fileName) {
        String out = "";
        FileInputStream fis = null;
        StringBuilder builder = new StringBuilder();

        try {
            fis = openFileInput(fileName);
            byte[] buf = new byte[fis.available()];
            while (fis.read(buf) > 0) {
                builder.append(new String(buf));
            }
            fis.close();
            out = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return out;
    }

    protected void setFile_inner(String fileName, String out) {
        setFile_inner(fileName, out, "UTF-8");
    }

    /**
     * MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
     */
    protected void setFile_inner(String fileName, String out, String encode) {
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(out.getBytes(encode));
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected boolean fileDel(String fileName) {
        return fileDel(fileName, true);
    }

    /**
     * Deletes the file from internal storage and returns File.delete's result; with isDel false
     * nothing is deleted and false is returned.
     */
    protected boolean fileDel(String fileName, boolean isDel) {

        if (isDel) {
            return getBaseContext().getFileStreamPath(fileName).delete();
        } else {
            return false;
        }
    }

    /**
     * for sort JSON
     */

    public interface SORT {
        int DESC = 1; //Descending order
        int ASC = 2; //Ascending order
    }


    /**
     * Defaults: the "id" column and ascending order.
     */
    public List<Map<String, String>> jsonSort(List<Map<String, String>> openOriL) {
        return jsonSort(openOriL, "id", SORT.ASC);
    }

    public List<Map<String, String>> jsonSort(List<Map<String, String>> openOriL, final String column) {
        return jsonSort(openOriL, column, SORT.ASC);
    }

    public List<Map<String, String>> jsonSort2(List<Map<String, String>> openOriL, final String column) {
        return jsonSort(openOriL, column, SORT.DESC);
    }

    public List<Map<String, String>> jsonSort(List<Map<String, String>> openOriL, int up) {
        return jsonSort(openOriL, "id", up);
    }

    /**
     * Sorts the given list in place and returns the same list, comparing the column values as
     * longs through sortKey; ascending ids "10", "2" and "x" become "x" (0), "2", "10".
     * Collections.sort is stable, so equal keys keep their order, and any exception returns the
     * list as it stands.
     */
    public List<Map<String, String>> jsonSort(List<Map<String, String>> openOriL, final String column, int up) {
        try {
            if (up == SORT.ASC) {
                Collections.sort(openOriL, new Comparator<Map<String, String>>() {
                    @Override
                    public int compare(Map<String, String> map1, Map<String, String> map2) {
                        // Long.compare avoids the overflow a subtraction of two large ids could
                        // produce.
                        return Long.compare(sortKey(map1.get(column)), sortKey(map2.get(column)));
                    }
                });
            } else {
                Collections.sort(openOriL, new Comparator<Map<String, String>>() {
                    @Override
                    public int compare(Map<String, String> map1, Map<String, String> map2) {
                        return Long.compare(sortKey(map2.get(column)), sortKey(map1.get(column)));
                    }
                });
            }
        } catch (Exception e) {
        }
        return openOriL;
    }

    // A missing or non-numeric value sorts as 0.
    private static long sortKey(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns the token cached before this call and, when Firebase reports a different token whose
     * text is not "null", stores the new one for later calls; any exception in the lookup leaves
     * the cache untouched.
     */
    protected String gcmChk() {

        String regId = getPreferencesString("client_set", "gcmRegId");

        try {
            if (!regId.equals(FirebaseInstanceId.getInstance().getToken())
                    && !FirebaseInstanceId.getInstance().getToken().toString().equals("null")) {
                setPreferences("client_set", "gcmRegId", FirebaseInstanceId.getInstance().getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        KLog.d("devuser01","GCMID:"+regId);
        return regId;
    }

    // 更新手機訊息
    public void infoSave() {

        getOSVersion();

        getAppVersion();

        getNetAddress();

        final HashMap<String, String> mPost = new HashMap<String, String>();
        mPost.put("module", "android");
        mPost.put("action", "setRegInfo");
        mPost.put("isApp", "true");
        mPost.put("flag", "2"); // 2=儘Android
        mPost.put("chkKey", getChkKey());
        mPost.put("IMEI", getImei());
        mPost.put("SN", getSerial());
        mPost.put("UUID", getUUID());

        // m_id is sent only when a member is logged in, so a guest device registers without it.
        if (!getCont().getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "").equals("")) {
            mPost.put("m_id", getCont().getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
        }

        mPost.put("regId", gcmChk());
        mPost.put("MAC_ADDR", getMAC_ADDR());
        mPost.put("IP_ADDR", getIP_ADDR());
        mPost.put("sys", "Android"); // 手機作業系統
        mPost.put("sys_name", getOS_name()); // 手機作業系統
        mPost.put("sys_ver", getOS_release()); // 手機作業系統
        mPost.put("isNotify", getPreferencesString("client_set", "isNotify"));
        mPost.put("isVisit", getPreferencesString("client_set", "isVisit"));
        mPost.put("isMatch", getPreferencesString("client_set", "isMatch"));
        mPost.put("isGameBo", getPreferencesString("client_set", "isGameBo"));
        mPost.put("isSystem", getPreferencesString("client_set", "isSystem"));
        mPost.put("isTalk", getPreferencesString("client_set", "isTalk"));
        mPost.put("isLogin", "1");
        // Keeps the identifier getImei produced for this report in loginData.
        setPreferences("loginData", "imei", getImei());
        new Thread() {
            @Override
            public void run() {
                ok_http(mPost);
            }
        }.start();

    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 15 dp at density 1.5 is 22.5, plus
     * 0.5 gives 23.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Same rounding in reverse: 45 px at density 1.5 is 30.0, plus 0.5 truncates to 30.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Back on the index asks for confirmation before leaving and clears hasIndex, while other
     * screens finish with the slide-back transition; returning true stops the default back
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getLayout() == R.layout.act_index) {
                exitAppDialog();
                hasIndex = false;
            } else {
                finish();
                pageChange(1);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The confirm button finishes the activity with transition 16; cancel leaves it open.
     */
    private void exitAppDialog() {

        if (!AppPublic.this.isFinishing()) {
            DialogUtils.showDialog_two(AppPublic.this, "", "即將離開 JobNest？", "取消", "確定",
                    new DialogUtils.DialogListener() {

                        @Override
                        public void ok() {
                            AppPublic.this.finish();
                            AppPublic.this.pageChange(16);
                        }

                        @Override
                        public void cancel() {

                        }

                    });
        }

    }

    /**
     * 彈跳「登入可選紅包」廣告
     */

    public void loginRedEnvelopeDialog(final Activity activity, final JSONObject ad) {

        // Skips the dialog when the activity is finishing, since a dialog on its window could not
        // be shown.
        if (!AppPublic.this.isFinishing()) {
            String is_active = ad.optString("is_active", ""); // 是否參加活動
            boolean change_resume_icon = ad.optBoolean("change_resume_icon", false); // 履歷icon是否變換
            String active_msg_title = ad.optString("active_msg_title", ""); // (尚未使用)
            String active_msg_content = ad.optString("active_msg", ""); // 廣告文案
            // The first entry of active_msg_btns labels the single button, with a fixed confirm
            // text when the entry is missing.
            String btn = ad.optJSONArray("active_msg_btns").optString(0, "確定"); // 單按鈕文字
            String active_msg_tag = ad.optString("active_msg_tag", ""); // (尚未使用)

            DialogUtils.showOkDialog(activity, "", active_msg_content, btn, new DialogUtils.OkDialogListener() {
                @Override
                public void ok() {
                    String link = "";
                    if (debug) {
                        link = "https://wwwstage.service.example/active-app_login_redirect.html";
                    } else {
                        link = "https://www.service.example/active-app_login_redirect.html";
                    }
                    // The landing link carries mid, flag=2 and chkkey as query parameters so the
                    // web page can identify the member.
                    link += "?mid=" + getM_id();
                    link += "&flag=2";
                    link += "&chkkey=" + getChkKey();

                    // the link carries the login key, so it is only logged in debug builds
                    if (debug) {
                        Log.d("jobHuntingActivity2019", "link: " + link);
                    }

                    transToWebView(link);
                }
            });

        }
    }

    /**
     * Opens the AdView screen on the link with BACK_ACT set to the index layout, using the
     * slide-forward transition.
     */
    private void transToWebView(String link) {
        Intent in = new Intent();
        in.setClass(getCont(), AdView.class);
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", R.layout.act_index);
        bundle.putString("adUrl", link);
        in.putExtras(bundle);
        startActivity(in);
        pageChange(2);
    }

    /**
     * 彈跳「非登入可選紅包」廣告
     */
    public void notLoginRedEnvelopeDialog(final Activity activity, final JSONObject ad) {

        // Two-button version for guests: the labels default to cancel and confirm, and confirm
        // opens Login.
        if (!AppPublic.this.isFinishing()) {

            String is_active = ad.optString("is_active", ""); // 是否參加活動
            boolean change_resume_icon = ad.optBoolean("change_resume_icon", false); // 履歷icon是否變換
            String active_msg_title = ad.optString("active_msg_title", ""); // (尚未使用)
            String active_msg_content = ad.optString("active_msg", ""); // 廣告文案
            JSONArray active_msg_btns = ad.optJSONArray("active_msg_btns");
            String btn1 = active_msg_btns.optString(0, "取消"); // 雙按鈕文字
            String btn2 = active_msg_btns.optString(1, "確定"); // 雙按鈕文字
            String active_msg_tag = ad.optString("active_msg_tag", ""); // (尚未使用)

            DialogUtils.showDialog_two(activity, "", active_msg_content, btn1, btn2,
                    new DialogUtils.DialogListener() {
                        @Override
                        public void ok() {
                            Intent intent = new Intent();
                            intent.setClass(activity, Login.class);
                            AppPublic.this.startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

        }
    }

    /**
     * Height that keeps the aspect ratio when the width is scaled to scaleStandard, truncated: a
     * 1080 by 720 bitmap scaled to 540 wide gives ratio 0.5 and height 360.
     */
    public int scaleRatioHeight(Bitmap originImag, int scaleStandard) {
        int widthStandard = scaleStandard;

        int width = originImag.getWidth();
        float scaleRatio = ((float) widthStandard / (float) width);

        int heightStandard = (int) ((float) (originImag.getHeight()) * scaleRatio);
        return heightStandard;
    }

    /**
     * Joins the strings with token and then removes the final trailing token: ["a","b"] with ","
     * becomes "a,b," and then "a,b"; an empty array gives "".
     */
    protected String implode(String[] array, String token) {
        StringBuilder builder = new StringBuilder();
        for (String str : array) {
            builder.append(str);
            builder.append(token);
        }
        if (array.length > 0) {
            builder.replace(builder.lastIndexOf(token), builder.lastIndexOf(token) + token.length(), "");
        }
        return builder.toString();
    }

    // 上色狀態列
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (color == 1) {
                window.setStatusBarColor(getResources().getColor(R.color.status_gray));
            } else if (color == 2) {
                window.setStatusBarColor(getResources().getColor(R.color.deepBlue));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.new_orange));
            }
        }
    }

    /**
     * Prepares analytics and window state before the subclass builds its layout, and fills the
     * version, OS and address fields that request builders read later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("AppLifeCycle", "onCreate: " + getCont());
        super.onCreate(savedInstanceState);
        // Refilled here so the analytics helpers find screen titles on every screen.
        ClassTitleAryInit();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        logger = AppEventsLogger.newLogger(this);
        setStatusBar(0);
        //每个页面开始监测前，获得Application里面的Tracker
        t = ((AnalyticsApplication) getApplication()).getTracker(AnalyticsApplication.TrackerName.GLOBAL_TRACKER);
        // 這是用來設定是否記錄活動點擊的
        t.enableAutoActivityTracking(true);
        //自动收集广告ID
        t.enableAdvertisingIdCollection(true);

        getNetAddress();
        getAppVersion();
        getOSVersion();


    }

    /**
     * Binds the push banner and its view button, which opens the broadcast's target through
     * Intents.intentGcmRun and then hides the banner; layouts without the banner throw inside the
     * try and are skipped.
     */
    private void findviews() {
        try {
            lin_fcm_message = (LinearLayout) findViewById(R.id.lin_fcm_message);
            txtv_fcm_message = (TextView) findViewById(R.id.txtv_fcm_message);
            btn_go_view = (Button) findViewById(R.id.btn_go_view);

            btn_go_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Intents(AppPublic.this).intentGcmRun(newBundle.getString("target"), newBundle.getString("target_id"), getIntent());
                    aminUtils.SlideDown(false, lin_fcm_message, getCont());
                    lin_fcm_message.setVisibility(View.GONE);
                    isBroadcastMessageShow = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards only a, with an empty screen text, to the Firebase logger.
     */
    public void goTrackerEvent(String a, String b) {
        goTrackerEventFF(a, "");
    }

    /**
     * Logs a Firebase event: resume-save events use b as screen_name and all others the current
     * class name, both add the previous class and title, and names containing the collect or apply
     * texts are folded into fixed event names so they count together.
     */
    private void goTrackerEventFF(String a, String b) {
        Bundle params = new Bundle();
        if (a.equals("resumeSave") || a.equals("saveResumeOtherField")) {
            params.putString("screen_name", b);
        } else {
            params.putString("screen_name", getThisClassName());
        }
        params.putString("previous_class", getPreClassName());
        params.putString("previous_name", getPreClassTitle());
        if (a.contains("收藏工作") || a.contains("收藏職缺")) {
            a = "collect_job收藏工作";
        } else if (a.contains("應徵工作")) {
            a = "apply應徵工作";
        }
        mFirebaseAnalytics.logEvent(a, params);
    }

    /**
     * Facebook counterpart of goTrackerEventFF, with the collect and apply names folded to
     * "collect_job" and "apply".
     */
    public void goTrackerEventFB(String a, String b) {
        Bundle params = new Bundle();
        if (a.equals("resumeSave") || a.equals("saveResumeOtherField")) {
            params.putString("screen_name", b);
        } else {
            params.putString("screen_name", getThisClassName());
        }
        params.putString("previous_class", getPreClassName());
        params.putString("previous_name", getPreClassTitle());
        if (a.contains("收藏工作") || a.contains("收藏職缺")) {
            a = "collect_job";
        } else if (a.contains("應徵工作")) {
            a = "apply";
        }
        logger.logEvent(a);
    }

    /**
     * Records this screen in the name trail, refreshes collected ids, starts Google Analytics and
     * Umeng page tracking, and refreshes the push token when online.
     */
    @Override
    protected void onStart() {
        Log.d("AppLifeCycle", "onStart: " + getCont());
        super.onStart();

        // Runs before any tracking so getThisClassName already returns this screen.
        addCont();

        TagManager.getInstance(this);
        // The activity's toString starts with its class name, so Leading and Index screens are
        // recognised by substring and do not fetch collected ids.
        if ((getCont() + "").indexOf("Leading") == -1 && (getCont() + "").indexOf("Index") == -1) {
            checkAllCollect();
        }

        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        //umeng
        MobclickAgent.onPageStart("" + getCont());
        // Token refresh failures are ignored so they cannot stop the screen from starting.
        try {
            if (chkConnection()) {
                gcmChk();
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("AppLifeCycle", "onResume: " + getCont());
        MobclickAgent.onResume(getCont());
        //set facebook log on resume
        AppEventsLogger.activateApp(getApplication());
        // Paired with the unregister in onPause so each registration is removed while the screen
        // is in the background.
        registerReceiver(mBroadcast, new IntentFilter("fcm"));

    }

    @Override
    protected void onPause() {
        Log.d("AppLifeCycle", "onPause: " + getCont());
        super.onPause();

        MobclickAgent.onPause(getCont());
        //facebook logs the pause itself (activateApp(Application) watches the activities)
        try {
            // Unregistering a receiver that is not registered throws, so the error is only logged.
            unregisterReceiver(mBroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        Log.d("AppLifeCycle", "onStop: " + getCont());
        super.onStop();
        MobclickAgent.onPageEnd("" + getCont());
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        Log.d("AppLifeCycle", "onDestroy: " + getCont());

        // Clears hasIndex only when the destroyed screen's name contains Index.
        if (getCont().toString().contains("Index")) {
            hasIndex = false;
        }

        super.onDestroy();
        // Clears RUN_THREAD before interrupting so a loop that checks the flag stops even if it
        // misses the interrupt.
        if (mainThread != null) {
            RUN_THREAD = false;
            mainThread.interrupt();
            mainThread = null;
        }
    }

    /**
     * True for every action except getAllCollect; the map must contain an action key.
     */
    private boolean doNotNeedToIgnoreAction(HashMap<String, String> paramsMap) {
        if (!paramsMap.get("action").equals("getAllCollect")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Blocking server call that must run off the main thread: it builds a form from the non-null
     * parameters, adds mid, flag, IMEI, chkKey, app_version and ad or push ids the caller left
     * out, posts to apiUrl and returns the parsed JSON, or null on a network error, a non-2xx
     * reply, a maintenance reply or a body that does not parse.
     */
    public org.json.JSONObject ok_http(HashMap<String, String> paramsMap) {
        // the parameters carry login keys, so they are only logged in debug builds
        if (debug) {
            Log.d("ok_http_call", "paramsMap: " + paramsMap);
        }
        Log.d("ok_http_call", "getApiUrl: " + getApiUrl());

        PushInformation pushInformation = new PushInformation(AppPublic.this.getCont());

        // Report the first-download a_id once, then mark it as handled
        if (doNotNeedToIgnoreAction(paramsMap) && !pushInformation.getFirst_Download_A_Id().equals("0") && !pushInformation.getFirst_Download_A_Id_Time().equals("0")) {
            if (!pushInformation.getFirst_Download_A_Id().equals("")) {
                pushInformation.saveFirstDownloadAIdAndAIdTime("0", "0");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("action", "appDownloadCount");
                hashMap.put("module", "other");
                hashMap.put("ver", "1");
                ok_http(hashMap);
            } else {
                pushInformation.saveFirstDownloadAIdAndAIdTime("0", "0");
            }
        }

        org.json.JSONObject jsonObject2 = null;
        String message = "";
        // A new client per call with 30-second connect, write and read timeouts.
        OkHttpClient okhttp = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();


        String m = "";
        // checkApi mirrors the request as a query string only for the debug log; it is never sent.
        String checkApi = "https://appstage.service.example/app/index.php?isweb=1";
        FormBody.Builder builder = new FormBody.Builder();
        try {
            byte[] temp = Base64.decode(getM_id());
            String m_id = new String(temp);
        } catch (Exception e) {
            String m_id = "";
        }
        for (String key : paramsMap.keySet()) {
            // Null values are skipped entirely; module and action are remembered, and the action
            // later decides push-id handling and resume tracking.
            if (paramsMap.get(key) != null) {
                builder.add(key, paramsMap.get(key));
                checkApi += "&" + key + "=" + paramsMap.get(key);
                if (key.equals("module")) {
                    m = paramsMap.get(key);
                }
                if (key.equals("action")) {
                    message = paramsMap.get(key);
                }
            }
        }

        // Defaults are added only for keys the caller did not pass, so a caller's value wins even
        // when it is empty.
        if (!paramsMap.containsKey("mid")) {
            builder.add("mid", getM_id());
            checkApi += "&mid=" + getM_id();
        }
        if (!paramsMap.containsKey("flag")) {
            builder.add("flag", "2");
            checkApi += "&flag=2";
        }
        if (!paramsMap.containsKey("IMEI")) {
            builder.add("IMEI", getImei());
            checkApi += "&IMEI=" + getImei();
        }

        if (!paramsMap.containsKey("chkKey")) {
            builder.add("chkKey", getChkKey());
            checkApi += "&chkKey=" + getChkKey();
        }
        if (!paramsMap.containsKey("app_version")) {
            builder.add("app_version", getAPP_versionName());
            checkApi += "&app_version=" + getAPP_versionName();
        }

        // With neither a_id nor a_id_time given, the stored pair is attached when PushInformation
        // has one; with a_id given but a_id_time missing or empty, the stored a_id_time is
        // attached next to the caller's a_id.
        if (!paramsMap.containsKey("a_id") && !paramsMap.containsKey("a_id_time")) {
            if (pushInformation.doseHaveAIdAndAIdTime()) {
                builder.add("a_id", pushInformation.getA_Id());
                builder.add("a_id_time", pushInformation.getA_Id_Time());
                checkApi += "&a_id=" + pushInformation.getA_Id();
                checkApi += "&a_id_time=" + pushInformation.getA_Id_Time();
            }
        } else if (paramsMap.containsKey("a_id") && (!paramsMap.containsKey("a_id_time") || paramsMap.get("a_id_time").equals(""))) {
            builder.add("a_id_time", pushInformation.getA_Id_Time());
            checkApi += "&a_id=" + pushInformation.getA_Id();
            checkApi += "&a_id_time=" + pushInformation.getA_Id_Time();
        }

        // A pending push id and type ride along with job applications and resume saves.
        if (
                (message.equals("activeApplyJob") || message.contains("resumeSave") || message.contains("saveResume") || message.contains("saveResumeOtherField")) && (!getPushId().equals(""))
                ) {
            builder.add("push_id", getPushId());
            builder.add("push_type", getPushType());
            checkApi += "&push_id=" + getPushId();
            checkApi += "&push_type=" + getPushType();
        }

        if (debug) {
            Log.d("ok_http_check", "ok_http check API: " + checkApi);
        }

        RequestBody formBody = builder.build();
        Request.Builder req = new Request.Builder();
        Request request = req.url(getApiUrl())
                .post(formBody)
                .header("Content-Type", "text/html; charset=utf-8")
                .build();
        Call post = okhttp.newCall(request);
        try {
            Response response = post.execute();
            // The whole body is read before the status is checked.
            String result = response.body().string();
            if (response.isSuccessful()) {
                // Anything before the first "{" is dropped, so a reply of "note {\"result\":true}"
                // parses as the object; a body with no "{" makes substring throw and the call
                // returns null.
                int start = result.indexOf("{");
                int end = result.length();
                KLog.json("OkHttp_result", result);
                result = result.substring(start, end);
                // A maintenance reply or an empty body opens the maintenance page, only from Index
                // and only while isFixing is false, and returns null; for an apply or resume save
                // the pending push id may also be cleared through pushIdBackChk.
                if ((result.contains("系統維護") || result.equals(""))) {
                    if (!isFixing && getCont().toString().contains("Index")) {
                        isFixing = true;
                        Intent in = new Intent();
                        in.setClass(this, FixingPage.class);
                        startActivity(in);
                    }
                    if ((message.equals("activeApplyJob") || message.contains("resumeSave") || message.contains("saveResume")) && (!getPushId().equals(""))) {
                        pushIdBackChk();
                    }
                } else {

                    org.json.JSONObject jsonObject1 = new org.json.JSONObject(result);
                    trackResumeSave(message, jsonObject1);
                    jsonObject2 = jsonObject1;
                }
                return jsonObject2;
            } else {
                Log.d("OkHttp_result", "ok_http is unsuccessful ");
                // A non-2xx status starts the reachability probe in CheckWebIsLived through
                // handlerCheckWeb.
                handlerCheckWeb.sendEmptyMessage(0);
            }
            return jsonObject2;

        } catch (Exception e) {
            // Timeouts, I/O and parse failures all end here, so callers treat null as failure.
            return jsonObject2;
        }
    }

    private static String getUserAgent() {
        String userAgent = "";
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(thisContStatic);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Loop flag for mainThread; onDestroy sets it to false.
     */
    boolean RUN_THREAD = true;
    /**
     * Ignores the message while the maintenance page is up; otherwise probes both hosts on a
     * worker thread because the probes block.
     */
    private Handler handlerCheckWeb = new Handler() {
        public void handleMessage(Message msg) {
            if (isFixing) {
                return;
            } else {
                new Thread() {
                    public void run() {
                        super.run();
                        CheckWebIsLived(0);
                    }
                }.start();
            }
        }
    };

    /**
     * Probes general internet reachability and then the app host; only when the internet is
     * reachable but the app host is down does a key of 0 open the maintenance page, and both up
     * clears isFixing. Returns true only when both probes succeed.
     */
    public boolean CheckWebIsLived(int key) {
        link_518 = true;
        link_google = true;
        system1 = System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            // An empty POST with 10-second timeouts; only timeouts mark the internet as down, and
            // other exceptions leave link_google true.
            URL url = new URL("http://www.google.com/");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.flush();
            writer.close();
            os.close();
        } catch (SocketTimeoutException e) {
            link_google = false;
        } catch (ConnectTimeoutException c) {
            link_google = false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        system2 = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        try {
            // GET on the environment's app host with 15-second timeouts; a 200 body containing the
            // maintenance text or empty, a 404 or 405, or any exception marks the host down, while
            // other status codes leave it up.
            URL url = new URL((debug) ? "https://appstage.service.example/" : "https://app.service.example/");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.flush();
            writer.close();
            os.close();
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                if (sb.indexOf("系統維護") >= 0 || sb.length() == 0) {
                    link_518 = false;
                }
                bufferedReader.close();
            } else {
                if (conn.getResponseCode() == 404 || conn.getResponseCode() == 405) {
                    link_518 = false;
                }
            }
        } catch (SocketTimeoutException e) {
            link_518 = false;
        } catch (ConnectTimeoutException c) {
            link_518 = false;
        } catch (Exception e) {
            e.printStackTrace();
            link_518 = false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        system3 = System.currentTimeMillis();
        if (link_google) {
            if (!link_518) {
                if (key == 0) {
                    isFixing = true;
                    // Closes the loading dialogs through the main-thread handler, since this
                    // method runs on a worker thread.
                    mHandler.sendEmptyMessage(0);
                    Intent in = new Intent();
                    in.setClass(this, FixingPage.class);
                    startActivity(in);
                }
            } else {
                isFixing = false;
            }
        }
        return !((!link_google) || !link_518);
    }

    /**
     * Closes up to three stacked loading dialogs; any what other than 1 is shown as a toast using
     * what as a string resource id.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            closeLoading();
            closeLoading();
            if (msg.what != 1) {
                showToast(msg.what);
            }
        }
    };

    /**
     * Offers a retry when a request failed although the device is online; offline,
     * chkConnection(true) shows the connection toast instead, and a retry reloads the resume key
     * behind a loading dialog.
     */
    Handler noHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            if (chkConnection(true) && !isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
                builder.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
                DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading(getCont(), "讀取中...");
                        new Thread() {
                            @Override
                            public void run() {
                                getResumeKey();
                            }
                        }.start();
                    }
                };
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNegativeButton("重試", retryListener);
                // Showing on a window that is already gone throws BadTokenException, which is
                // ignored.
                try {
                    builder.show();
                } catch (WindowManager.BadTokenException e) {
                }
            }
        }
    };

    /**
     * Same as setFile_inner: a private internal file, replaced on each write.
     */
    protected void saveFileLocalhost(String fileName, String out) {
        saveFileLocalhost(fileName, out, "UTF-8");
    }

    /**
     * 實作存檔
     *
     * @param fileName : 檔名
     * @param out      : 寫入內容
     * @param encode   : 編碼設定
     */
    protected void saveFileLocalhost(String fileName, String out, String encode) {
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(out.getBytes(encode));
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds the .json suffix if missing and falls back to the bundled asset of the same name when
     * the internal file is missing or empty.
     */
    public String getJson(String fileName) {
        String responseObj = null, temp;
        if (!fileName.endsWith(".json")) {
            fileName = fileName + ".json";
        }
        temp = getFileLocalhost(fileName);
        if (temp == null || temp.equals("") || temp.length() == 0) {
            responseObj = getResList(fileName);
        } else {
            responseObj = temp;
        }
        return responseObj;
    }

    /**
     * Prefers a saved internal file and uses the asset copy when the file does not exist or cannot
     * be read.
     */
    public String getFileLocalhost(String fileName) {
        String responseObj = null;
        if (!getBaseContext().getFileStreamPath(fileName).exists()) {
            responseObj = getResList(fileName);
            return responseObj;
        }
        StringBuilder builder = new StringBuilder();
        FileInputStream fis;
        try {
            fis = openFileInput(fileName);
            byte[] buf = new byte[fis.available()];
            while (fis.read(buf) > 0) {
                builder.append(new String(buf));
            }
            fis.close();
            responseObj = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            responseObj = getResList(fileName);
        }
        return responseObj;
    }

    /**
     * Reads an asset line by line; readLine drops line breaks, so "a\nb" comes back as "ab", and a
     * read error returns whatever was read, "" if nothing.
     */
    public String getResList(String fileName) {
        StringBuffer sb = new StringBuffer();
        try {
            // in regard to Asset Folder
            InputStream is = getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 實作開啟process
     *
     * @param title   - 進度條標題
     * @param message - 進度條訊息
     */
    public void showLoading(String title, String message) {
        // The four-argument ProgressDialog.show makes a dialog that back cannot cancel.
        progressDialog = ProgressDialog.show(AppPublic.this, title, message, true);
    }

    private String resumeKey = "";

    /**
     * Returns the stored resume key and refreshes it on a worker thread when it is empty or 3000
     * seconds old, so the returned value can be stale or empty until handlerReKey saves the new
     * one. With KeyTime 1,000,000 the key is reused up to second 1,002,999 and refreshed from
     * 1,003,000; a missing or unparsable KeyTime forces a refresh.
     */
    public String getResumeKey() {
        Long KeyTime;
        Long time = (new Date().getTime()) / 1000;// Now
        try {
            KeyTime = Long.parseLong(getPreferencesString("clientInfo", "KeyTime"));
        } catch (NumberFormatException e) {
            KeyTime = time - 3000;
        }
        resumeKey = getPreferencesString("clientInfo", "ResumeKey");
        if (KeyTime + 3000 > time && !resumeKey.equals("")) {
            resumeKey = getPreferencesString("clientInfo", "ResumeKey");
        } else {
            new Thread() {
                public void run() {
                    try {
                        HashMap<String, String> mPost = new HashMap<String, String>();
                        mPost.put("module", "resume");
                        mPost.put("action", "setResumeKey");
                        mPost.put("flag", "2");
                        mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
                        mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
                        jsonObject3 = ok_http(mPost);
                        // The handler runs only for a reply that exists and does not report
                        // noData.
                        if (jsonObject3 != null && !jsonObject3.optBoolean("noData")) {
                            handlerReKey.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }
        return getPreferencesString("clientInfo", "ResumeKey");
    }

    /**
     * A false result signs the member out and sends them to Login with the index as return target;
     * otherwise it saves resume_chkkey, ibon_print and the current time in seconds as KeyTime.
     */
    private Handler handlerReKey = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();
            Long KeyTime = (new Date().getTime()) / 1000;// Now
            try {
                if (!jsonObject3.optBoolean("result")) {
                    logout();
                    finish();
                    reLogin(R.layout.act_index);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObject3.toString()).optJSONObject("reData");
                        JSONObject data = new JSONObject();
                        Iterator<?> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            // The loop keeps the object under the last key the iterator returns
                            // from reData.
                            data = jsonObject.optJSONObject(keys.next().toString());
                        }
                        resumeKey = new String(data.optString("resume_chkkey"));
                        String ibon_print = data.optString("ibon_print");
                        setPreferences("clientInfo", "ibon_print", ibon_print);
                        setPreferences("clientInfo", "ResumeKey", resumeKey);
                        setPreferences("clientInfo", "KeyTime", "" + KeyTime);
                    } catch (Exception e) {
                        showToast("請稍候在嘗試");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

            }
        }

    };

    /**
     * The preference holds a JSON array of strings; the entry at val_id is replaced and the array
     * written back, so ["a","b","c"] with val_id 1 and "x" becomes ["a","x","c"]. A missing
     * preference or an index outside the array leaves it unchanged.
     */
    protected void saveResumeDef(int item_id, int val_id, String resumeDfItem, String defValue) {
        String myDef = getPreferencesString("resume", resumeDfItem + "def_val" + item_id);
        try {
            JSONArray arr = new JSONArray(myDef);
            String[] arrStr = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                arrStr[i] = arr.optString(i);
            }
            arrStr[val_id] = defValue;

            JSONArray resumeDefVal = new JSONArray(Arrays.asList(arrStr));
            arrStr.toString();
            setPreferences("resume", resumeDfItem + "def_val" + item_id, "" + resumeDefVal);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the value array and the display-text array the same way as saveResumeDef; each is
     * done in its own try, so a failure in one does not stop the other.
     */
    protected void saveResumeTmp(int item_id, int val_id, String resumeItem, String Value, String tmpText) {
        String tmpVal = getPreferencesString("resume", resumeItem + "val" + item_id);
        try {
            JSONArray arr = new JSONArray(tmpVal);
            String[] arrStr = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                arrStr[i] = arr.optString(i);
            }
            arrStr[val_id] = Value;

            JSONArray resumeVal = new JSONArray(Arrays.asList(arrStr));
            arrStr.toString();
            setPreferences("resume", resumeItem + "val" + item_id, "" + resumeVal);

        } catch (Exception e) {
            e.printStackTrace();
        }


        String myDef = getPreferencesString("resume", resumeItem + "text" + item_id);
        try {
            JSONArray arr = new JSONArray(myDef);
            String[] arrStr = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                arrStr[i] = arr.optString(i);
            }
            arrStr[val_id] = tmpText;

            JSONArray resumeTextDef = new JSONArray(Arrays.asList(arrStr));
            arrStr.toString();
            setPreferences("resume", resumeItem + "text" + item_id, "" + resumeTextDef);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Asks before discarding edits; discarding finishes with the slide-back transition and
     * continuing does nothing.
     */
    protected void resume_back() {
        new AlertDialog.Builder(getCont())
                .setTitle("提醒您")
                .setMessage("是否要放棄目前已編輯的履歷資料。")
                .setNegativeButton("繼續編輯", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .setPositiveButton("放棄儲存", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                        pageChange(1);
                    }
                }).show();
    }

    /**
     * Same prompt for inner editors, leaving with transition 20.
     */
    protected void resume_back_in() {
        new AlertDialog.Builder(getCont())
                .setTitle("提醒您")
                .setMessage("您目前正在編輯資料\n若選擇放棄儲存將不紀錄本次修改")
                .setNegativeButton("繼續編輯", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .setPositiveButton("放棄儲存", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                        pageChange(20);
                    }
                }).show();
    }

    /**
     * The OK button closes any loading dialog and finishes the screen.
     */
    protected void myAlertDialog(String m) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
        builder.setMessage(m);
        builder.setNeutralButton("確定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeLoading();
                finish();
                pageChange(1);
            }
        });
        builder.show();
    }

    /**
     * Before finishing, the OK button returns result code 8 with isActive false, so the opening
     * screen's onActivityResult can react.
     */
    protected void myAlertDialog_bottom(String m) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
            builder.setMessage(m);
            builder.setNeutralButton("確定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    closeLoading();
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("isActive", false);
                    setResult(8, resultIntent);
                    finish();
                    pageChange(20);
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plain message whose OK button only closes the dialog.
     */
    protected void myAlertDialog2(String m) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
        builder.setMessage(m);
        builder.setNeutralButton("確定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * ************************ Public History *****************************
     */

    public String getHistory(String history) {
        String val = getPreferencesString(history, "history");

        if (val.equals("null")) {
            val = ",";
        }
        return val;
    }

    /**
     * Appends without checking for duplicates: "" then "12" gives "12,", and adding "34" gives
     * "12,34,".
     */
    public String saveHistory(String history, String val) {
        String Ori = getPreferencesString(history, "history");
        val = Ori + val + ",";
        setPreferences(history, "history", val);
        return val;
    }

    /**
     * **************************公用點閱計數器********************************
     */
    protected void clickCount(String push_class, String push_id, String a_id, String a_id_time) {
        Log.d("clickCount", "type: " + push_class + ", pushId: " + push_id + ", a_id: " + a_id + ", a_id_time: " + a_id_time);
        try {
            HashMap<String, String> mPost = new HashMap<String, String>();
            mPost.put("module", "other");
            mPost.put("action", "clickCount");
            mPost.put("mid", getM_id());
            mPost.put("flag", "2");
            mPost.put("chkKey", getChkKey());
            switch (push_class) {
                case "active":
                    mPost.put("active_id", push_id);
                    break;
                case "schedule":
                    mPost.put("schedule_id", push_id);
                    break;
                case "daily":
                    mPost.put("push_type", push_id);
                    break;
            }
            if (!a_id.equals("") && !a_id_time.equals("")) {
                Log.d("post_a_id_click ", "123");
                mPost.put("a_id", a_id);
                mPost.put("a_id_time", a_id_time);
                AIdRecord aIdRecord = new AIdRecord(AppPublic.this.getCont());
                // AIdRecord decides whether this pair is reported as a_id_click ("77" and "1600"
                // become "77,1600"); otherwise the pair is only stored as the newest one.
                if (aIdRecord.isNeedToPostAIdClickToBackGround(a_id, a_id_time)) {
                    Log.d("post_a_id_click ", "post_a_id_click");
                    mPost.put("a_id_click", a_id + "," + a_id_time);
                } else {
                    Log.d("post_a_id_click ", "don't post_a_id_click");
                    aIdRecord.UpdateNewestAIdAndAIdTime(a_id, a_id_time);
                }
            }
            jsonObject4 = AppPublic.this.ok_http(mPost);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The older two-argument form: a push of push_class with its id, no ad id. */
    protected void clickCount(String push_class, String push_id) {
        clickCount(push_class, push_id, "", "");
    }

    /** The older one-argument form: a push known only by its id (no type, no ad id). */
    protected void clickCount(String push_id) {
        clickCount("", push_id, "", "");
    }

    /** The older screens' shared request list (cleared and refilled before each ajax call). */
    public java.util.List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();

    /** The older screens' debug note: level 1 is an error, any other level a debug line (debug builds only). */
    public static class DEBUG {
        public DEBUG(String message, int level) {
            if (level == 1) {
                Log.e("DEBUG", message);
            } else if (debug) {
                Log.d("DEBUG", message);
            }
        }
    }

    /** The older home screen's start-up report: counts this install's download once (other/appDownloadCount). */
    public class DownloadTask extends android.os.AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... unused) {
            // The "ok" mark is stored only after a reply arrives, so a failed report is tried
            // again on a later run.
            if (!getPreferencesString("client", "downloadCounted").equals("ok")) {
                HashMap<String, String> post = new HashMap<String, String>();
                post.put("module", "other");
                post.put("action", "appDownloadCount");
                post.put("ver", "1");
                if (ok_http(post) != null) {
                    setPreferences("client", "downloadCounted", "ok");
                }
            }
            return null;
        }
    }

    /**
     * GPS
     */

    public static Location appPublicLatLng;
    LocationManager lmstatus;
    /**
     * Set when the user is sent to the location settings screen, so the caller can check the
     * providers again on return.
     */
    public boolean gotoSetting = false;

    /**
     * With a provider enabled, asks for location permission when neither fine nor coarse is
     * granted, letting the listener's onPermissionResult retry, and otherwise subscribes to every
     * enabled provider with no time or distance limit; with none enabled and open set, it offers
     * the settings screen.
     */
    public void getLocation(boolean open) {
        try {
            lmstatus = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean gps1 = lmstatus.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean net1 = lmstatus.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps1 || net1) {
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
                    return;
                }
                if (lmstatus.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    lmstatus.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                }
                if (lmstatus.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    lmstatus.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                }
            } else if (open) {
                mGoToOpenSettingGps();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The open button starts the location settings screen and sets gotoSetting; cancel only closes
     * the dialog.
     */
    protected void mGoToOpenSettingGps() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getCont());
        alert.setMessage("請先開啟GPS功能!");
        DialogInterface.OnClickListener buttonListenner = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                gotoSetting = true;
            }
        };
        DialogInterface.OnClickListener buttonListennerCancel = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel
            }
        };
        alert.setNeutralButton("開啟", buttonListenner);
        alert.setPositiveButton("取消", buttonListennerCancel);
        alert.show();
    }

    /**
     * Takes the first fix only: it stores it, notifies the listener and then removes the updates;
     * if permission was withdrawn in between, it asks again and drops the fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_CAMERA);
            return;
        }
        appPublicLatLng = location;
        if (mOnLocationChanged != null) {
            mOnLocationChanged.onLocationChanged(location);
        }
        if (lmstatus != null)
            lmstatus.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private LocationChangeListener mOnLocationChanged;

    /**
     * onPermissionResult fires when location permission is granted or when a GPS_SETTING result
     * arrives, so the caller can call getLocation again.
     */
    public interface LocationChangeListener {
        void onLocationChanged(Location location);

        void onPermissionResult();
    }

    public void setOnLocationChanged(LocationChangeListener onLocationChanged) {
        this.mOnLocationChanged = onLocationChanged;
    }

    /**
     * A 200 ms translation from (x1, y1) to (x2, y2) in pixels, started at once and played once.
     */
    public void animation(View view, int x1, int x2, int y1, int y2) {
        Animation anim;
        anim = new TranslateAnimation(x1, x2, y1, y2);
        anim.setDuration(200);
        anim.setRepeatCount(0);
        view.setAnimation(anim);
        anim.startNow();
    }

    /**
     * Uses the telephony device id only when phone-state permission was granted; an id that parses
     * to zero, such as "000000000000000", counts as missing, then Build.SERIAL is used unless it
     * is null, "0" or "unknown", and otherwise the installation UUID.
     */
    public String getImei() {
        String imei = "0";
        if (hasPHONE_STATUS_PERSSION) {
            imei = getDecive();
        }
        String serial = Build.SERIAL;
        try {
            if (Double.parseDouble(imei) == 0.0) {
                imei = "0";
            }
        } catch (Exception e) {

        }
        if (imei == null || imei.equals("0") || imei.equals("unknown")) {
            if (serial == null || serial.equals("0") || serial.equals("unknown")) {
                imei = getUUID();
            } else {
                imei = serial;
            }
        }
        return imei;
    }

    /**
     * Only the first grant result is checked for each request code; a phone-state grant also
     * reports the device through infoSave.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_PHONE_STATUS:
                // The phone-state request PermissionCheck makes for this screen answers here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPHONE_STATUS_PERSSION = true;
                    infoSave();
                }
                break;
            case PERMISSIONS_REQUEST_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasCAMERA_PERSSION = true;
                } else {
                    hasCAMERA_PERSSION = false;
                }
                break;
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mOnLocationChanged != null) {
                        mOnLocationChanged.onPermissionResult();
                    }
                }
                break;
        }
    }

    /**
     * Reads TelephonyManager.getDeviceId; getImei calls it only when hasPHONE_STATUS_PERSSION is
     * set.
     */
    private String getDecive() {
        getCont();
        TelephonyManager mPhoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return mPhoneMgr.getDeviceId();
    }

    public String getSerial() {
        String serial = null;
        try {
            serial = android.os.Build.SERIAL;
        } catch (Exception e) {
        }
        return serial;
    }

    public void setEmail(String email) {
        setPreferences("clientInfo", "email", email);
    }

    public String getEmail() {
        return getPreferencesString("clientInfo", "email");
    }

    /**
     * Returns the installation id from Installation, or null if reading it fails.
     */
    public String getUUID() {
        String UUID = null;
        try {
            Installation installation = new Installation();
            UUID = installation.id(getCont());
        } catch (Exception e) {
        }
        return UUID;
    }

    public void animation(LinearLayout linearLayout, int x1, int x2, int y1, int y2) {
        Animation anim;
        anim = new TranslateAnimation(x1, x2, y1, y2);
        anim.setDuration(500);
        anim.setRepeatCount(0);
        linearLayout.setAnimation(anim);
        anim.startNow();
    }

    /**
     * Clears the background while the slide of length milliseconds runs, then sets the evaluation
     * background at the end.
     */
    public void animation(final LinearLayout lin, int x1, int x2, int y1, int y2, int length) {
        Animation anim;
        anim = new TranslateAnimation(x1, x2, y1, y2);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                lin.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lin.setBackgroundColor(getResources().getColor(R.color.evaluation_background));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.setDuration(length);
        anim.setRepeatCount(0);
        lin.setAnimation(anim);
        anim.startNow();
    }

    /**
     * Opens the search results, finishing this screen, with the slide-forward transition.
     */
    public void GoToSearchResult() {
        Intent it = new Intent();
        it.setClass(getCont(), SearchResult.class);
        startActivity(it);
        finish();
        pageChange(2);
    }

    public interface ActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    private ActivityResultListener mOnActivityResultListener;

    public void setOnActivityResultListener(ActivityResultListener onActivityResultListener) {
        mOnActivityResultListener = onActivityResultListener;
    }

    /**
     * Every result goes to the registered listener, and a GPS_SETTING result also tells the
     * location listener to check again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mOnActivityResultListener != null) {
            mOnActivityResultListener.onResult(requestCode, resultCode, data);
        }
        if (requestCode == GPS_SETTING && mOnLocationChanged != null) {
            mOnLocationChanged.onPermissionResult();
        }
    }


    /**
     * Picks a scale factor from the screen width in pixels: below 800 gives 0.75, below 1200 gives
     * 1, anything wider 1.5, so a 1080-pixel width gives 1.
     */
    public double getResize() {
        double resizeTo = 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width < 800) {
            resizeTo = 0.75;
        } else if (width < 1200) {
            resizeTo = 1;
        } else {
            resizeTo = 1.5;
        }
        return resizeTo;
    }

    public void setShowType(String type) {
        setPreferences("showText", "type", type);
    }

    public String getShowType() {
        return getPreferencesString("showText", "type");
    }

    /**
     * Reports a resume field view to resume/getResumeOtherFieldView on a worker thread; ignore
     * adds ignore=yes.
     */
    public void ResumeEventCount(final String diff_param, final boolean ignore) {
        new Thread() {
            public void run() {
                super.run();
                HashMap<String, String> mPost = new HashMap<String, String>();
                mPost.put("module", "resume");
                mPost.put("action", "getResumeOtherFieldView");
                mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
                mPost.put("flag", "2");
                mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
                mPost.put("ver", "1");
                mPost.put("diff_param", diff_param);
                if (ignore) {
                    mPost.put("ignore", "yes");
                }
                jsonObject = ok_http(mPost);
            }
        }.start();
    }

    /**
     * Replaces the shared map with six class-name titles; any class not listed yields a null
     * title.
     */
    public static void ClassTitleAryInit() {
        titAry = new HashMap<String, String>();
        titAry.put("SearchResult", "找工作搜尋結果");
        titAry.put("JobDetail", "工作內容");
        titAry.put("OnlineContact", "線上詢問");
        titAry.put("OnlineContactDetail", "線上詢問內容");
        titAry.put("CollectJob", "收藏職缺");
        titAry.put("Index", "首頁");
    }

    public String getThisClassTitle() {
        return titAry.get(getThisClassName());
    }

    public String getPreClassTitle() {
        return titAry.get(getPreClassName());
    }

    /**
     * 中文檢查
     */
    public boolean isChinese(String text) {
        boolean isChinese = false;
        if (text != null) {
            isChinese = true;
            int length = text.length();
            for (int i = 0; i < length; i = i + 1) {
                String subText = text.substring(i, i + 1);
                if (!subText.matches("[\\u4E00-\\u9FA5]+")) {
                    isChinese = false;
                }
            }
        }
        return isChinese;


    }

    /**
     * Turns the activity's toString into a short name, for example tw.com.ixralor.JobDetail@1a2b
     * into JobDetail, dropping the Resume subpackage prefix too.
     */
    private void addCont() {
        try {
            String[] s = getCont().toString().split("@");
            String str = s[0].replaceAll("tw.com.ixralor.Resume.", "");
            str = str.replaceAll("tw.com.ixralor.", "");
            ALL_CONT_NAME.add(str);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the newest trail entry, or "" before any screen has started.
     */
    public String getThisClassName() {
        if (ALL_CONT_NAME.size() > 0) {
            return ALL_CONT_NAME.get(ALL_CONT_NAME.size() - 1 > 0 ? ALL_CONT_NAME.size() - 1 : 0);
        } else {
            return "";
        }

    }

    /**
     * Returns the entry before the newest: with [Index, SearchResult, JobDetail] it is
     * SearchResult, and after going back to SearchResult the list ends with JobDetail,
     * SearchResult, so it becomes JobDetail. Fewer than two entries give "".
     */
    public String getPreClassName() {
        if (ALL_CONT_NAME.size() > 1) {
            return ALL_CONT_NAME.get(ALL_CONT_NAME.size() - 2 > 0 ? ALL_CONT_NAME.size() - 2 : 0);
        } else {
            return "";
        }

    }

    /**
     * After a successful resumeSave it logs two Facebook events and a Firebase event with the
     * header title as screen name; saveResumeOtherField logs only the Firebase event.
     */
    private void trackResumeSave(String t, JSONObject jsonObject1) {

        if (jsonObject1 != null) {
            if (t.equals("resumeSave")) {
                if (jsonObject1.optBoolean("result")) {
                    goTrackerEventFB("save_resume", "履歷編輯儲存");
                    goTrackerEventFB("fb_mobile_level_achieved", "履歷編輯儲存");
                    goTrackerEventFF("resumeSave編輯履歷", title);
                }
            } else if (t.equals("saveResumeOtherField")) {
                if (jsonObject1.optBoolean("result")) {
                    goTrackerEventFF("saveResumeOtherField編輯履歷", title);
                }
            }
        }
    }

    /**
     * Pending push details live in the "gcm" preferences; ok_http attaches push_id and pushType to
     * applications and resume saves.
     */
    public void setPushType(String pushType) {
        setPreferences("gcm", "pushType", pushType);
    }

    public void setPushId(String push_id) {
        setPreferences("gcm", "push_id", push_id);
    }

    public void setPushClass(String push_Class) {
        setPreferences("gcm", "push_Class", push_Class);
    }

    public String getPushType() {
        return getPreferencesString("gcm", "pushType");
    }

    public String getPushId() {
        return getPreferencesString("gcm", "push_id");
    }

    public String getPushClass() {
        return getPreferencesString("gcm", "push_Class");
    }

    /**
     * Clears the pending push details once the current activity's name contains the stored push
     * class.
     */
    public void pushIdBackChk() {
        if (!getPushId().equals("") && !getPushClass().equals("")) {
            if (getCont().toString().contains(getPushClass())) {
                setPushId("");
                setPushClass("");
                setPushType("");
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handlerEvaluation = new Handler() {
        public void handleMessage(Message msg) {
            Long time = (new Date().getTime()) / 1000;// Now
            // Pushes the next allowed prompt 259200 seconds (three days) ahead before showing the
            // first rating stage.
            setPreferences("clientInfo", "showStartTime", "" + (time + 259200));
            alertGoEvaluation(LIKE);
        }
    };

    /**
     * Decides whether to show the rating prompt: only while evenGo is empty or "false", and only
     * when the stored start time is 0 or has passed and isHunting is "1". With showStartTime
     * 1,000,000 it is shown from second 1,000,000 on, and showing it moves that time three days
     * ahead.
     */
    public boolean SHOWEVAL() {
        Boolean isShow = false;
        Long time = (new Date().getTime()) / 1000;// Now
        String tmpShowTime2, tmpShowTime;
        tmpShowTime = getPreferencesString("clientInfo", "showStartTime");
        Long showStartTime;
        tmpShowTime2 = getPreferencesString("clientInfo", "isHunting");
        if (tmpShowTime.equals("")) {
            showStartTime = Long.valueOf((long) 0);
        } else {
            showStartTime = Long.parseLong(tmpShowTime);
        }
        if (getPreferencesString("clientInfo", "evenGo").equals("") || getPreferencesString("clientInfo", "evenGo").equals("false")) {
            if (showStartTime == 0) {
                if (tmpShowTime2.equals("1")) {
                    isShow = true;
                    setPreferences("index", "isHunting", "0");
                } else {
                    isShow = false;
                }
            } else if (showStartTime <= time) {
                if (tmpShowTime2.equals("1")) {
                    isShow = true;
                    setPreferences("index", "isHunting", "0");
                } else {
                    isShow = false;
                }
            } else {
                isShow = false;
            }
            if (isShow) {
                handlerEvaluation.sendEmptyMessage(0);
            }
        }
        return isShow;
    }

    Dialog dialog2;

    public void closeEvaluationAlert() {
        try {
            if (dialog2 != null) {
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a non-cancellable rating dialog; the layout's own texts serve the LIKE stage, and
     * GOGOOGLE or FEEDBACK replace the icon and texts.
     */
    private void alertGoEvaluation(final int type) {
        dialog2 = new Dialog(this, R.style.selectorDialog);
        dialog2.setContentView(R.layout.alert_evaluation_like);
        dialog2.setCancelable(false);
        Button btn_yes = (Button) dialog2.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog2.findViewById(R.id.btn_no);
        TextView txtv_text = (TextView) dialog2.findViewById(R.id.txtv_text);
        ImageView img_tips_icon = (ImageView) dialog2.findViewById(R.id.img_tips_icon);
        if (type == GOGOOGLE) {
            setImage(img_tips_icon, R.drawable.ic_score);
            txtv_text.setText("謝謝你的支持！\n你願意給我們五顆星評分嗎？");
            btn_yes.setText("前往評分");
            btn_no.setText("下次吧");
        } else if (type == FEEDBACK) {
            setImage(img_tips_icon, R.drawable.ic_suggest);
            txtv_text.setText("我們很重視你的意見！\n你願意告訴我們不滿意的地方嗎？");
            btn_yes.setText("我有話說");
            btn_no.setText("下次吧");
        }
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                // Yes on LIKE moves to the store stage; yes on GOGOOGLE marks evenGo "1", which
                // stops later prompts, and opens this package's store page; yes on FEEDBACK opens
                // the form.
                if (type == LIKE) {
                    alertGoEvaluation(GOGOOGLE);
                } else if (type == GOGOOGLE) {
                    setPreferences("clientInfo", "show_eval", "1");
                    setPreferences("clientInfo", "evenGo", "1");
                    Uri uri = Uri.parse("market://details?id=tw.com.ixralor");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } else if (type == FEEDBACK) {
                    alertGoEvaluationFeedback();
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                // No on LIKE moves to the feedback stage; no on the later stages just closes.
                if (type == LIKE) {
                    alertGoEvaluation(FEEDBACK);
                }
            }
        });
        try {
            dialog2.show();
        } catch (Exception e) {
        }
    }

    Dialog dialog3;

    /**
     * Non-cancellable feedback form; empty text only shows a toast, and a sent message closes the
     * form through sendHandler.
     */
    private void alertGoEvaluationFeedback() {
        dialog3 = new Dialog(this, R.style.selectorDialog);
        dialog3.setContentView(R.layout.alert_evaluation_feedback);
        dialog3.setCancelable(false);
        Button btn_yes = (Button) dialog3.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog3.findViewById(R.id.btn_no);
        final EditText edit_feedback = (EditText) dialog3.findViewById(R.id.edit_feedback);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(edit_feedback.getText().toString()).equals("")) {
                    goSend(edit_feedback.getText().toString(), getEmail());
                } else {
                    showToast("請填寫內容");
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        try {
            dialog3.show();
        } catch (Exception e) {
        }
    }

    /**
     * Reused between sends; each goSend overwrites every key before posting.
     */
    HashMap<String, String> mPost_goSend = new HashMap();
    /**
     * what 9 means no reply and shows the connection warning; what 0 closes the form and shows the
     * server's msg.
     */
    Handler sendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9) {
                closeLoading();
                showToast(R.string.toast_connWarning);
            } else if (msg.what == 0) {
                dialog3.dismiss();
                String msgTmp = sendJsonObj.optString("msg");
                closeLoading();
                showToast(msgTmp);
            }
        }
    };

    class sendPostRunnable implements Runnable {

        @Override
        public void run() {
            sendJsonObj = ok_http(mPost_goSend);
            if (sendJsonObj != null) {
                sendHandler.sendEmptyMessage(0);
            } else {
                sendHandler.sendEmptyMessage(9);
            }

        }
    }

    /**
     * Accepts up to 300 String characters (UTF-16 units) and posts the feedback with device,
     * version and contact details on a worker thread.
     */
    protected void goSend(String content, String email) {
        if (content.length() <= 300) {
            showLoading(getCont(), R.string.alt_sending);
            mPost_goSend.put("module", "other");
            mPost_goSend.put("action", "goFeedback");
            mPost_goSend.put("flag", "2"); // 2=儘Android
            mPost_goSend.put("from", "2");
            mPost_goSend.put("mid", getM_id());
            mPost_goSend.put("chkKey", getChkKey());
            mPost_goSend.put("msg", content);
            mPost_goSend.put("version", "型號:" + android.os.Build.MANUFACTURER + " - "
                    + android.os.Build.MODEL + " 版本:" + getOS_release());
            mPost_goSend.put("app_version", getAPP_versionName() + " - " + getAPP_versionCode());
            mPost_goSend.put("contact", email);
            new Thread(new sendPostRunnable()).start();
        } else {
            closeLoading();
            showToast("最多輸入300字，請減少輸入的字數。");
        }
    }

    /**
     * Looks the id up in the JSON array stored under ClientInfo/JobActive; a missing or unparsable
     * array gives false.
     */
    public boolean isJobActive(String id) {
        try {
            JSONArray jobID = new JSONArray("" + getPreferencesString("ClientInfo", "JobActive"));
            for (int i = 0; i <= jobID.length(); i++) {
                if (jobID.optString(i).equals(id)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Appends the id without checking for duplicates, starting a new array when none is stored:
     * nothing stored plus "12" gives ["12"].
     */
    public void addActive(String id) {
        JSONArray jobID;
        try {
            jobID = new JSONArray("" + getPreferencesString("ClientInfo", "JobActive"));
        } catch (Exception e) {
            jobID = new JSONArray();
        }
        jobID.put("" + id);
        setPreferences("ClientInfo", "JobActive", "" + jobID);
    }


    /**
     * Blocking fetch of all collected ids; the handler runs only when a reply arrives, and ok_http
     * skips the download report for this action.
     */
    public void getAllCollectIds() {
        HashMap<String, String> mPost = new HashMap<String, String>();
        mPost.put("module", "other");
        mPost.put("action", "getAllCollect");
        mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
        mPost.put("flag", "2");
        mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
        jsonAllCollect = ok_http(mPost);
        if (jsonAllCollect != null) {
            handlerAllCollectIds.sendEmptyMessage(0);
        }
    }

    private Handler handlerAllCollectIds = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (jsonAllCollect.optBoolean("result") && !jsonAllCollect.optBoolean("noData")) {

                JSONArray jobArray = jsonAllCollect.optJSONArray("job_collect_id");
                JSONArray compArray = jsonAllCollect.optJSONArray("comp_collect_id");
                // When an array is missing, a "0" entry is stored so the set is no longer empty
                // and checkAllCollect does not fetch again.
                if (jobArray != null) {
                    for (int i = 0; i < jobArray.length(); i++) {
                        // Ids are added to the existing entries; none are removed here.
                        job_collect.put(jobArray.optString(i), "1");
                    }
                } else {
                    job_collect.put("0", "1");
                }
                if (compArray != null) {
                    for (int i = 0; i < compArray.length(); i++) {
                        comp_collect.put(compArray.optString(i), "1");
                    }
                } else {
                    comp_collect.put("0", "1");
                }
            }

        }
    };

    public void checkAllCollect() {
        // Fetches on a worker thread only while either set is empty.
        if ((job_collect.size() == 0 || comp_collect.size() == 0)) {
            new Thread() {
                @Override
                public void run() {

                    getAllCollectIds();
                }
            }.start();
        }
    }

    public boolean isCollect(int type, String id) {
        if (type == JOBCOLLET) {
            return job_collect.get(id) != null;
        } else {
            return comp_collect.get(id) != null;
        }
    }

    public void addCollect(int type, String id) {
        if (type == JOBCOLLET) {
            job_collect.put(id, "1");
        } else {
            comp_collect.put(id, "1");
        }
    }

    public void delCollect(int type, String id) {
        if (type == JOBCOLLET) {
            job_collect.remove(id);
        } else {
            comp_collect.remove(id);
        }
    }

    /**
     * API 21 and later use the theme-aware getDrawable(id, null).
     */
    public void setImage(ImageView item, int id) {
        if (Build.VERSION.SDK_INT < 21) {
            item.setImageResource(id);
        } else {
            item.setImageDrawable(getResources().getDrawable(id, null));
        }
    }

    /**
     * Blocking fetch of the member's email; handlerMail stores it in clientInfo when result is
     * true.
     */
    public void getMemberEmail() {

        try {
            HashMap<String, String> mPost = new HashMap<String, String>();
            mPost.put("module", "members");
            mPost.put("action", "getMemberInfo");
            mPost.put("flag", "2");
            mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
            mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
            jsonObjectMail = ok_http(mPost);
            if (jsonObjectMail != null) {
                handlerMail.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Handler handlerMail = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (jsonObjectMail.optBoolean("result")) {
                String email = jsonObjectMail.optString("email");
                setPreferences("clientInfo", "email", email);
            }
        }
    };


    /**
     * Blocking report of an agent-type click on a_id to textBanner/addAidClick; the reply is not
     * used.
     */
    public void addCriteoAidClick(String a_id) {
        HashMap<String, String> mPost = new HashMap<String, String>();
        mPost.put("module", "textBanner");
        mPost.put("action", "addAidClick");
        mPost.put("type", "agent");
        mPost.put("a_id", String.valueOf(a_id));
        ok_http(mPost);
    }

    /**
     * Appends "time:   result:b-a" to autoRun/auto.txt on external storage by reading the whole
     * file and writing it back; any read or write failure is ignored.
     */
    public void writeLog(String a, String b, JSONObject json) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String ab = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file1 = new File(ab + "/autoRun");
        final Date date = new Date(System.currentTimeMillis());
        String text = formatter.format(date) + ":   ";
        try {
            text += json.optBoolean("result") + ":" + b + "-" + a + "\n";
        } catch (Exception e) {
            text += "e:" + e + "\n";
        }
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File file2 = new File(ab + "/autoRun/auto.txt");
        String str = "";
        try {
            FileInputStream fis = new FileInputStream(file2);
            int length = (int) file2.length();
            byte[] buffer = new byte[length];
            StringBuffer sb = new StringBuffer();
            while ((fis.read(buffer)) != -1) {
                sb.append(new String(buffer));
            }
            str = sb.toString();
            fis.close();
        } catch (Exception e) {
        }
        try {
            str += text;
            FileOutputStream fos = new FileOutputStream(file2);
            fos.write(str.getBytes());
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * Needs both camera and write-storage permission; when either is missing it asks for both and
     * returns false at once, and the answer arrives later in onRequestPermissionsResult under
     * PERMISSIONS_REQUEST_CAMERA.
     */
    public boolean isHasCameraPerssion() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasCAMERA_PERSSION = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
        } else {
            hasCAMERA_PERSSION = true;
        }
        return hasCAMERA_PERSSION;
    }

    public boolean isHasSTORAGEPerssion() {
        // Asks only when both read and write storage are missing; with either granted it returns
        // true.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasSTORGE_PERSSION = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
        } else {
            hasSTORGE_PERSSION = true;
        }
        return hasSTORGE_PERSSION;
    }

    /**
     * Null or empty input and an out-of-range index all give "": ("abcdef", 1, 3) gives "bc".
     */
    public String subString_new(String data, int start, int end) {
        data = (data == null) ? "" : data;
        if (!data.equals("")) {
            try {
                return new String(data.substring(start, end));
            } catch (Exception e) {
            }
        }

        return "";
    }

    /**
     * Prefix of length end, or "" when end exceeds the length: ("abc", 5) gives "".
     */
    public String subLocString_new(String data, int end) {
        data = (data == null) ? "" : data;
        if (!data.equals("")) {
            try {
                return new String(data.substring(0, end));
            } catch (Exception e) {
            }
        }

        return "";
    }

    /**
     * No guards here: a bad range throws StringIndexOutOfBoundsException.
     */
    public StringBuilder subString_new(StringBuilder data, int start, int end) {
        return new StringBuilder(data.substring(start, end));
    }

    /**
     * Empties the builder passed in, since delete changes it, and returns a new empty builder.
     */
    public StringBuilder sb_clear(StringBuilder sb) {
        return new StringBuilder(sb.delete(0, sb.length()));
    }


}
