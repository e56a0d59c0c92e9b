package tw.com.ixralor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.socks.library.KLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.pushCount.PushInformation;
import tw.com.ixralor.utils.DialogUtils;

public class Index extends AppPublic {

    Bundle extras;
    //var for Ads
    private String adUrl, market_id, adImageURL, a_id, jobKey, className, target, keyId;
    private boolean isGooglePlay, isJobDetail, isToApp;
    private ImageView imgview_ad;
    private JSONObject jsonObject;
    JSONObject jsonObject3;
    private TextView news_new, news_new2;
    private TextView resumeInvite_count_0,  resumeMatchList_count_0 , resumeVisitList_count_0, newNotifys, online_contact_0;
    RelativeLayout rela_banner;
    ScrollView scroll_index_view;
    LinearLayout fixing;
    private TextView img_ad;
    private Intent aidIntent;
    private Button btn_ad, btn_ad2, btn_ad3, btn_ad4, btn_hunting_rec, btn_hunting_rec2, btn_index_feedback, btn_index_feedback2;
    private Button[] btn_app_ad;
    private FrameLayout fra_ad, fra_ad2, fra_ad3, fra_ad4, fra_news, fra_news2, fra_setting, fra_setting2, fra_index_feedback, fra_index_feedback2, fra_hunting, fra_hunting2;
    private FrameLayout[] fra_app_ad;
    float xD;
    float xU;
    private String versionJsonOld = "";
    /**
     * hdrAD is created on the main thread, so runnableAD runs there. GetAidFees moves the network
     * work onto its own thread.
     */
    final Runnable runnableAD = new transRunnableAD();
    final Handler hdrAD = new Handler();
    //判断是否重新获取index item
    private boolean shouldGetIndexItem = false;
    /**
     * rDrawBtn_g, rDrawBtn_press and btnId are parallel: index i of each describes btnList[i].
     * Adding a button means adding it at the same index in all three and growing btnList.
     * btnIconChk also refers to indices 0, 1 and 11–16 directly.
     */
    private int rDrawBtn_g[] = {R.drawable.nav01_g, R.drawable.parttime_normal, R.drawable.nav03_g, R.drawable.nav02_g, R.drawable.nav05_g, R.drawable.contact_gray, R.drawable.nav06_g, R.drawable.nav07_g, R.drawable.nav08_g, R.drawable.nav04_g, R.drawable.nav04_g, R.drawable.nav09_g, R.drawable.nav09_g, R.drawable.feedback_gray, R.drawable.feedback_gray,R.drawable.news_normal,R.drawable.news_normal};
    private int rDrawBtn_press[] = {R.drawable.btn_nav01_click, R.drawable.btn_parttime_click, R.drawable.btn_nav03_click, R.drawable.btn_nav02_click, R.drawable.btn_nav05_click, R.drawable.btn_contact_click, R.drawable.btn_nav06_click, R.drawable.btn_nav07_click, R.drawable.btn_nav08_click, R.drawable.btn_nav04_click, R.drawable.btn_nav04_click, R.drawable.btn_nav09_click, R.drawable.btn_nav09_click, R.drawable.btn_index_feedback_click, R.drawable.btn_index_feedback_click, R.drawable.btn_news_click,R.drawable.btn_news_click};
    private int btnId[] = {R.id.btn_search, R.id.btn_parttime, R.id.btn_notify, R.id.btn_job_match, R.id.btn_visit,
            R.id.btn_online_contact, R.id.btn_resume, R.id.btn_collent_job_list,
            R.id.btn_collect_comp_list, R.id.btn_hunting_rec, R.id.btn_hunting_rec2, R.id.btn_setting , R.id.btn_setting2, R.id.btn_index_feedback, R.id.btn_index_feedback2,R.id.btn_news, R.id.btn_news2};
    private Button btnList[] = new Button[17];
    /**
     * Maps a tapped button to the screen it opens. isNeedLog marks screens that require a login.
     * btn_ad leaves targetClass null, so it opens nothing. An id not listed here keeps Index.class
     * and reopens this screen.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Class<?> targetClass = Index.class;
            boolean isNeedLog = false;
            isUploadphoto = false;

            switch (v.getId()) {
                case R.id.btn_search:
                    targetClass = SearchResult.class;
                    break;
                case R.id.btn_parttime:
                    targetClass = Parttime.class;
                    break;
                case R.id.btn_notify:
                    shouldGetIndexItem = true;
                    targetClass = Notify.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_job_match:
                    shouldGetIndexItem = true;
                    // The date is stored as yyyyMMdd under matchTime, and see_match is set to
                    // "true". setIndexItem reads see_match to decide whether the match badge
                    // shows.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String date = sdf.format(new Date());
                    setPreferences("clientInfo", "matchTime", date);
                    setPreferences("clientInfo", "see_match", "true");
                    targetClass = JobMatch.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_visit:
                    shouldGetIndexItem = true;
                    targetClass = Visit.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_online_contact:
                    shouldGetIndexItem = true;
                    targetClass = OnlineContact.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_resume:
                    targetClass = ResumeCenter.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_collent_job_list:
                    targetClass = CollectJob.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_collect_comp_list:
                    targetClass = CollectComp.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_ad:
                    targetClass = null;
                    isNeedLog = true;
                    break;
                case R.id.btn_hunting_rec :
                case R.id.btn_hunting_rec2 :
                    targetClass = HuntingRec.class;
                    isNeedLog = true;
                    break;
                case R.id.btn_setting :
                case R.id.btn_setting2 :
                    targetClass = Setting.class;
                    break;
                case R.id.btn_index_feedback :
                case R.id.btn_index_feedback2 :
                    targetClass = Feedback.class;
                    break;
                case R.id.btn_news2:
                case R.id.btn_news:
                    targetClass = News2.class;
                    break;
            }

            // Offline, no screen opens. The buttons are only redrawn for the current state.
            if (!chkConnection()) {
                btnIconChk(chkLogin(), chkConnection(true));
            } else {
                if (isNeedLog && !chkLogin()) {
                    showToast(getCont(), "請先登入");
                } else {
                    if (targetClass != null) {
                        // These five screens also need a built resume. Only the exact string "1"
                        // in isBuildResume passes, and setIndexItem sets it from
                        // resumeDefault_count.
                        if (targetClass.equals(HuntingRec.class) || targetClass.equals(JobMatch.class) || targetClass.equals(Notify.class) || targetClass.equals(Visit.class) || targetClass.equals(OnlineContact.class)){
                            if (AppPublic.isBuildResume.equals("1")){
                                toIntent(targetClass, R.layout.act_index);
                            } else {
                                showToast("請先至履歷中心建立一份個人履歷!");
                            }
                        } else {
                            toIntent(targetClass, R.layout.act_index);
                        }
                    }
                }
            }
        }
    };

    /**
     * Five slots per array, indexed by app_ad_pos in handlerGetAidFees5.
     */
    private String adUrl_AppAd_[] = new String[5];
    private String market_id_AppAd_[] = new String[5];
    private String adImageURL_AppAd_[] = new String[5];
    private boolean isGooglePlay_AppAd_[] = new boolean[5];
    private boolean isJobDetail_AppAd_[] = new boolean[5];
    private String keyId_AppAd_[] = new String[5];
    private String a_id_AppAd_[] = new String[5];
    private String target_AppAd_[] = new String[5];
    private boolean isToApp_AppAd_[] = new boolean[5];
    private String className_AppAd_[] = new String[5];
    String AID;

    private boolean change_resume_icon = false;
    protected boolean isFull_versioned = false;
    protected View.OnClickListener goLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getCont(),Login.class);
            Bundle bundle = new Bundle();
            bundle.putInt("BACK_ACT", getLayout());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            pageChange(8);
        }
    };
    JSONObject jsonobj_checkVersion;
    /**
     * Runs on the main thread after checkVersion has stored a non-null reply. A maintenance value
     * of exactly "YES" hides the scroll view and banner and shows the maintenance screen. In that
     * case none of the later startup steps run.
     */
    private Handler handlerCheckVersion = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (jsonobj_checkVersion != null){
                //維護中則顯示維護畫面
                if (jsonobj_checkVersion.optString("maintenance") != null && jsonobj_checkVersion.optString("maintenance").equals("YES")){
                    scroll_index_view.setVisibility(View.GONE);
                    rela_banner.setVisibility(View.GONE);
                    fixing.setVisibility(View.VISIBLE);
                } else {
                    boolean isCode = jsonobj_checkVersion.optBoolean("isCode");
                    boolean isName = jsonobj_checkVersion.optBoolean("isName");
                    boolean isUpdate = jsonobj_checkVersion.optBoolean("isUpdate");
                    String title = jsonobj_checkVersion.optString("title");
                    String msg_title = jsonobj_checkVersion.optString("msg_title");
                    String msg = jsonobj_checkVersion.optString("msg");
                    String new_version_text = jsonobj_checkVersion.optString("new_version_text");
                    String update_ui = jsonobj_checkVersion.optString("update_ui");
                    // Both sides of the comparison are seconds since the epoch. An empty or
                    // unparsable stored showUpdataTime leaves 0, so the update screen is then
                    // always due.
                    long nowSeconds = new Date().getTime()/1000;
                    String showUpdataTime = getPreferencesString("clientInfo","showUpdataTime");
                    long showUpdataTimeSec=0;
                    if (!showUpdataTime.equals("")) {
                        try {
                            showUpdataTimeSec = Long.parseLong(showUpdataTime);
                        } catch (Exception e) {
                        }
                    }

                    // When both version code and name match (isCode and isName), or no title is
                    // sent, startup continues with the full-screen ad on a background thread,
                    // because it makes a network call.
                    if ((isCode && isName) || title.equals("")) {
                        //版本無更新或者title無更新內容，接續正常執行
                        new Thread() {
                            public void run() {
                                GetAidFees2();
                            }}.start();
                    } else {
                        // The update screen opens once the stored time has passed, or every time
                        // when isUpdate forces it. update_ui "0" selects the detail layout, and
                        // any other value selects the photo layout. This branch does not start
                        // GetAidFees2.
                        if (nowSeconds >= showUpdataTimeSec || isUpdate){
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            if (update_ui.equals("0")) {
                                intent.setClass(getCont(), AppUpdateDetail.class);
                            } else {
                                intent.setClass(getCont(), AppUpdatePhoto.class);
                            }
                            bundle.putString("text", msg_title);
                            bundle.putString("version_text", new_version_text);
                            bundle.putString("detail_text", msg);
                            bundle.putBoolean("isUpdata",isUpdate);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            new Thread() {
                                public void run() {
                                    GetAidFees2();
                                }}.start();
                        }
                    }
                }
            }
        }
    };

    /**
     * Shows the beta report button and moves feedback to its second frame. The button opens the
     * report form in a browser.
     */
    private Handler handlerBetaTest = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            FrameLayout fra_beta_report = (FrameLayout) findViewById(R.id.fra_beta_report);
            Button btn_beta_report = (Button)findViewById(R.id.btn_beta_report);

            fra_beta_report.setVisibility(View.VISIBLE);
            fra_index_feedback.setVisibility(View.GONE);
            fra_index_feedback2.setVisibility(View.VISIBLE);

            btn_beta_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent in = new Intent();

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://goo.gl/forms/O4LsjZ9zOf"));
                    startActivity(intent);
                    pageChange(8);

                }
            });
        }
    };

    private boolean app_ads_open = false;
    int app_ad_pos = 0, excute = 0, app_ad_size = 0;
    public HashMap<String, Bitmap> pic_list = new HashMap<>();
    /**
     * Lays out up to four scheduled app-ad slots from jsonObject_AppAd, then picks which news,
     * setting and feedback frames show for that slot count. Any exception, including a non-numeric
     * key, falls back to the layout used with no ads.
     */
    private Handler handlerGetAidFees5 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                JSONObject jobj = new JSONObject();
                //新增動態排程廣告陣列
                app_ad_size = jsonObject_AppAd.length();
                app_ad_pos = 0;
                excute = 0;
                String  tirs="";
                // The keys are joined with commas and split again. An empty object therefore
                // yields one empty key, optJSONObject returns null, and the catch restores the
                // no-ad layout.
                Iterator it = jsonObject_AppAd.keys();
                int index = 0;
                while (it.hasNext()){
                    String m = it.next().toString();
                    if (index!=0) tirs += ",";
                    tirs += m;
                    index++;
                }
                String q[] = tirs.split(",");
                //依照數字鍵值由小到大排序
                for (int k=index-1;k>=0;k--){
                    for (int tar=0;tar<k;tar++)
                        if (Integer.parseInt(q[tar])>Integer.parseInt(q[tar+1])){
                            int te=Integer.parseInt(q[tar]);
                            q[tar]=q[tar+1];
                            q[tar+1]=""+te;

                        }
                }

                for (int order=0; order < q.length ; order++ ) {
                    String line = q[order];
                    JSONObject cue_line = jsonObject_AppAd.optJSONObject(line);
                    // Entries with an empty title are skipped and take no slot, so app_ad_pos
                    // counts only titled entries. Slot i of each *_AppAd_ array belongs to
                    // btn_app_ad[i] and to the touch listener built with index i.
                    if (!cue_line.optString("title").equals("")) {
                        btn_app_ad[app_ad_pos].setText(cue_line.optString("title"));
                        adUrl_AppAd_[app_ad_pos] = cue_line.optString("adUrl");
                        market_id_AppAd_[app_ad_pos] = cue_line.optString("market_id");
                        adImageURL_AppAd_[app_ad_pos] = jsonObject_AppAd.optString("adImageURL");
                        isGooglePlay_AppAd_[app_ad_pos] = cue_line.optBoolean("isGooglePlay");
                        isJobDetail_AppAd_[app_ad_pos] = cue_line.optBoolean("isJobDetail");
                        keyId_AppAd_[app_ad_pos] = cue_line.optString("keyId");
                        a_id_AppAd_[app_ad_pos] = cue_line.optString("a_id");
                        target_AppAd_[app_ad_pos] = cue_line.optString("target");
                        isToApp_AppAd_[app_ad_pos] = cue_line.optBoolean("isToApp");
                        className_AppAd_[app_ad_pos] = cue_line.optString("className");

                        //拿取廣告的圖片
                        if (!cue_line.optString("adImageURL").equals("")) {

                            final String pic_path = cue_line.optString("adImageURL");
                            final int slot = app_ad_pos;


                            // pic_list keeps downloaded bitmaps across the 10-second refresh
                            // driven by runnableAD, so each image is fetched only once per
                            // activity instance.
                            if (pic_list.get(adUrl_AppAd_[slot]) == null) {
                                new AsyncTask<String, Void, Bitmap>() {

                                    @Override
                                    protected Bitmap doInBackground(String... f_url) {
                                        Bitmap bmp = null;
                                        try {
                                            //取得網路圖片
                                            bmp = getPic_Bitmap(f_url[0]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return bmp;
                                    }

                                    @Override
                                    protected void onPostExecute(Bitmap bitmap) {
                                        super.onPostExecute(bitmap);
                                        if (bitmap != null) {
                                            try {
                                                //加入HashMap,再顯示在UI上
                                                pic_list.put(adUrl_AppAd_[slot], bitmap);
                                                btn_app_ad[slot].setBackgroundDrawable(new BitmapDrawable(pic_list.get(adUrl_AppAd_[slot])));
                                                if (adUrl_AppAd_[slot]!=null)fra_app_ad[slot].setVisibility(View.VISIBLE);
                                                excute++;
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }.execute(pic_path, "" + app_ad_pos);
                            } else {
                                btn_app_ad[slot].setBackgroundDrawable(new BitmapDrawable(pic_list.get(adUrl_AppAd_[slot])));
                                excute++;
                            }
                        }

                        app_ad_pos++;
                    }
                }

                // Three or four slots and two slots give the same frame layout. One slot keeps the
                // first setting frame, and zero slots keep all first frames.
                if (app_ad_pos == 4 || app_ad_pos == 3) {
                    fra_news2.setVisibility(View.VISIBLE);
                    fra_news.setVisibility(View.GONE);

                    fra_setting.setVisibility(View.GONE);
                    fra_setting2.setVisibility(View.VISIBLE);

                    fra_index_feedback.setVisibility(View.GONE);
                    fra_index_feedback2.setVisibility(View.VISIBLE);

                } else if (app_ad_pos == 2) {
                    fra_news2.setVisibility(View.VISIBLE);
                    fra_news.setVisibility(View.GONE);

                    fra_setting.setVisibility(View.GONE);
                    fra_setting2.setVisibility(View.VISIBLE);

                    fra_index_feedback.setVisibility(View.GONE);
                    fra_index_feedback2.setVisibility(View.VISIBLE);

                } else if (app_ad_pos == 1) {
                    fra_news2.setVisibility(View.VISIBLE);
                    fra_news.setVisibility(View.GONE);

                    fra_setting.setVisibility(View.VISIBLE);
                    fra_setting2.setVisibility(View.GONE);

                    fra_index_feedback.setVisibility(View.GONE);
                    fra_index_feedback2.setVisibility(View.VISIBLE);

                } else {
                    fra_news2.setVisibility(View.GONE);
                    fra_news.setVisibility(View.VISIBLE);

                    fra_setting.setVisibility(View.VISIBLE);
                    fra_setting2.setVisibility(View.GONE);

                    fra_index_feedback.setVisibility(View.VISIBLE);
                    fra_index_feedback2.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                fra_news2.setVisibility(View.GONE);
                fra_news.setVisibility(View.VISIBLE);

                fra_setting.setVisibility(View.VISIBLE);
                fra_setting2.setVisibility(View.GONE);

                fra_index_feedback.setVisibility(View.VISIBLE);
                fra_index_feedback2.setVisibility(View.GONE);
            }

            // Rebuilds the button icons and listeners after the frames have changed visibility.
            btnIconChk(chkLogin(), chkConnection(false));
        }
    };

    private JSONObject jsonObject_AppAd,jsonObjectSearch;
    long time = 0L;
    /**
     * Fills the banner fields from the getAidFees reply, or from fixed defaults when there is no
     * reply. The image is downloaded once and cached in pic_list by its URL.
     */
    private Handler handlerGetAidFees_banner = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (jsonObject != null) {
                    adUrl = jsonObject.optString("adUrl");
                    market_id = jsonObject.optString("market_id");
                    adImageURL = jsonObject.optString("adImageURL");
                    isGooglePlay = jsonObject.optBoolean("isGooglePlay");
                    isJobDetail = jsonObject.optBoolean("isJobDetail");
                    keyId = jsonObject.optString("keyId");
                    a_id = jsonObject.optString("a_id");
                    target = jsonObject.optString("target");
                    isToApp = jsonObject.optBoolean("isToApp");
                    className = jsonObject.optString("className");

                    //網址去除代碼字元
                    try {
                        // Turns HTML-escaped ampersands back into real ones, e.g. "a=1&amp;b=2"
                        // becomes "a=1&b=2".
                        adUrl = adUrl.replaceAll("&amp;", "&");

                    } catch (Exception e) {
                    }
                    //取得圖片
                    if (pic_list.get(adImageURL) == null) {
                        new AsyncTask<String, Void, Bitmap>() {
                            String pic_path_tmp = "";

                            @Override
                            protected Bitmap doInBackground(String... f_url) {
                                pic_path_tmp = f_url[0];
                                Bitmap bmp = null;
                                try {
                                    //取得網路圖片
                                    bmp = getPic_Bitmap(f_url[0]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return bmp;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                super.onPostExecute(bitmap);
                                if (bitmap != null) {
                                    //加入HashMap,再顯示在UI上
                                    pic_list.put(pic_path_tmp, bitmap);

                                    //圖片依照寬度等比縮放
                                    int width = getCont().getResources().getDisplayMetrics().widthPixels;
                                    int height = scaleRatioHeight(bitmap, width);

                                    Drawable bg = new BitmapDrawable(bitmap);
                                    imgview_ad.setMaxWidth(width);
                                    imgview_ad.setMaxHeight(height);
                                    imgview_ad.setMinimumWidth(width);
                                    imgview_ad.setMinimumHeight(height);

                                    imgview_ad.setOnTouchListener(setTchListener());
                                    imgview_ad.setImageDrawable(bg);
                                    imgview_ad.setVisibility(View.VISIBLE);
                                }
                            }
                        }.execute(adImageURL);
                    } else {
                        //有圖快取

                        //圖片依照寬度等比縮放
                        int width = getCont().getResources().getDisplayMetrics().widthPixels;
                        int height = scaleRatioHeight(pic_list.get(adImageURL), width);

                        Drawable bg = new BitmapDrawable(pic_list.get(adImageURL));
                        imgview_ad.setMaxWidth(width);
                        imgview_ad.setMaxHeight(height);
                        imgview_ad.setMinimumWidth(width);
                        imgview_ad.setMinimumHeight(height);

                        imgview_ad.setOnTouchListener(setTchListener());
                        imgview_ad.setImageDrawable(bg);

                    }


                } else {
                    adUrl = "http://www.recruit.example/active-ad_plus.html";
                    market_id = "";
                    adImageURL = "http://statics.recruit.example/img/mobile/app/app_ad.png";
                    isGooglePlay = false;
                    isJobDetail = false;
                    jobKey = "";
                    a_id = "";
                    target = "1";
                }

            } catch (Exception e) {
            }

        }
    };

    /**
     * Height for the given width with the bitmap's aspect ratio kept. A bitmap of width 0 yields
     * an infinite scale, and the int cast gives Integer.MAX_VALUE.
     */
    @Override
    public int scaleRatioHeight(Bitmap bitmap, int width) {
        float scale_tmp = (float) width / bitmap.getWidth();
        return (int) (bitmap.getHeight() * scale_tmp);
    }

    /**
     * aidIntent must be set before the message arrives. Message 1 only starts it, and 2 also plays
     * the page transition.
     */
    private Handler handlerAddAidClick = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1)
                startActivity(aidIntent);
            else if (msg.what == 2) {
                startActivity(aidIntent);
                pageChange(2);
            }
        }

    };


    /**
     * Message 99 forces a logout, 1 refreshes the news marker, and anything else applies the
     * home-screen items.
     */
    protected Handler handlerIndexItem = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 99) {
                //強制登出
                showToast("你已經被強制登出");
                logout();
            } else if (msg.what == 1) {
                //設置最新消息的Icon
                setNewsNewIcon();
            } else {
                setIndexItem();
            }
        }
    };

    Drawable bgDrawable = null;
    private boolean move = false;
    HashMap<String, String> ids = new HashMap<String, String>();

    /**
     * Binds the views used by the handlers and listeners. It must run after setContView.
     */
    private void FindViews() {
        btn_ad = (Button) findViewById(R.id.btn_ad);
        btn_ad2 = (Button) findViewById(R.id.btn_ad2);
        btn_ad3 = (Button) findViewById(R.id.btn_ad3);
        btn_ad4 = (Button) findViewById(R.id.btn_ad4);

        fra_news = (FrameLayout) findViewById(R.id.fra_news);
        fra_news2 = (FrameLayout) findViewById(R.id.fra_news2);

        fra_ad = (FrameLayout) findViewById(R.id.fra_ad);
        fra_ad2 = (FrameLayout) findViewById(R.id.fra_ad2);
        fra_ad3 = (FrameLayout) findViewById(R.id.fra_ad3);
        fra_ad4 = (FrameLayout) findViewById(R.id.fra_ad4);

        fra_setting = (FrameLayout) findViewById(R.id.fra_setting);
        fra_setting2 = (FrameLayout) findViewById(R.id.fra_setting2);
        news_new = (TextView)findViewById(R.id.news_new);
        news_new2 = (TextView)findViewById(R.id.news_new2);

        fra_index_feedback = (FrameLayout) findViewById(R.id.fra_index_feedback);
        fra_index_feedback2 = (FrameLayout) findViewById(R.id.fra_index_feedback2);

        fra_hunting = (FrameLayout) findViewById(R.id.fra_hunting);
        fra_hunting2 = (FrameLayout) findViewById(R.id.fra_hunting2);
        btn_hunting_rec = (Button) findViewById(R.id.btn_hunting_rec);
        btn_hunting_rec2 = (Button) findViewById(R.id.btn_hunting_rec2);

        btn_index_feedback = (Button) findViewById(R.id.btn_index_feedback);
        btn_index_feedback2 = (Button) findViewById(R.id.btn_index_feedback2);

        newNotifys = (TextView) findViewById(R.id.newNotifys);
        resumeVisitList_count_0 = (TextView) findViewById(R.id.resumeVisitList_count_0);
        resumeMatchList_count_0 = (TextView) findViewById(R.id.resumeMatchList_count_0);
        resumeInvite_count_0 = (TextView) findViewById(R.id.resumeInvite_count_0);
        online_contact_0 = (TextView) findViewById(R.id.online_contact_0);
        scroll_index_view = (ScrollView) findViewById(R.id.scroll_index_view);
        rela_banner = (RelativeLayout) findViewById(R.id.rela_banner);
        fixing = (LinearLayout) findViewById(R.id.fixing);


    }

    /**
     * The four app-ad buttons get touch listeners for slots 0–3, matching the order of btn_app_ad.
     */
    private void OnClicks() {

        btn_ad.setOnTouchListener(setTchListener_AppAd2(0));
        btn_ad2.setOnTouchListener(setTchListener_AppAd2(1));
        btn_ad3.setOnTouchListener(setTchListener_AppAd2(2));
        btn_ad4.setOnTouchListener(setTchListener_AppAd2(3));

        btn_index_feedback.setOnClickListener(btnClickListener);
        btn_index_feedback2.setOnClickListener(btnClickListener);

        btn_hunting_rec.setOnClickListener(btnClickListener);
        btn_hunting_rec2.setOnClickListener(btnClickListener);


        btn_to_login.setOnClickListener(goLoginListener);
        btn_logout.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!chkConnection(true)) {

                } else {
                    if (!Index.this.isFinishing()) {
                        DialogUtils.showDialog_two(Index.this, "帳號登出", "確定要登出您的帳號嗎？", "取消", "登出", new DialogUtils.DialogListener() {

                            @Override
                            public void ok() {
                                logout();
                                // After logging out, Index is restarted so every button and badge
                                // is rebuilt in the logged-out state.
                                final Intent intget = new Intent(getCont(), Index.class);
                                startActivity(intget);
                                finish();
                                pageChange(19);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * setContView must come before any findViewById. FindViews must run before OnClicks and before
     * fra_app_ad/btn_app_ad are built. btnList must be filled before btnIconChk. The handlers
     * messaged by the threads started here run on the main thread only after onCreate returns, so
     * the views are bound by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContView(R.layout.act_index, getIntent());
        KLog.d("shawn3399", "index oncreate");
        if (getMenuListChk == null) {
            getMenuListChk = new GetMenuListChk(this);
        }
        hasIndex = true;

        //顯示開發模式文字
        if (isDeveloper) {
            String title = "";
            title += "開發模式:";
            if (debug) {
                title += "測試機";
            } else {
                title += "正式機";
            }
            txtv_title.setText(title);
        }

        // Device info is saved right away only if the phone-state permission is already granted.
        // Otherwise PermissionCheck requests it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            new PermissionCheck(this.getCont(),this, Manifest.permission.READ_PHONE_STATE, 0);
        }
        else {
            hasPHONE_STATUS_PERSSION = true;
            infoSave();
        }

        // One-time step guarded by the "new3" flag: the search history file is deleted once and
        // never again.
        if (!getPreferencesString("new3", "clear").equals("ok")) {
            setPreferences("new3", "clear", "ok");
            fileDel("searchHistory.json");
        }

        // A closed parttime banner reopens once its close time, in epoch seconds, has passed.
        // bannerCloseTime must be stored whenever banner is "close", because an empty value makes
        // parseLong throw.
        if (getPreferencesString("parttime", "banner").equals("close")) {
            long nowSeconds = new Date().getTime()/1000;
            long bannerCloseTime = Long.parseLong(getPreferencesString("parttime", "bannerCloseTime"));
            if (bannerCloseTime < nowSeconds) {
                setPreferences("parttime", "banner", "open");
            }
        }

        FindViews();
        OnClicks();
        getLocation(false);

        fra_app_ad = new FrameLayout[]{fra_ad, fra_ad2, fra_ad3, fra_ad4};
        btn_app_ad = new Button[]{btn_ad, btn_ad2, btn_ad3, btn_ad4};

        if (chkConnection()) {
            new Thread() {
                public void run() {
                    checkVersion();
                }
            }.start();

            new Thread() {
                public void run() {
                    getAllCollectIds();
                }
            }.start();
        }

        String fullAD = getPreferencesString("selected", "fullAD");
        imgview_ad = (ImageView) findViewById(R.id.imgview_ad);
        imgview_ad.setVisibility(ImageView.INVISIBLE);
        btn_back.setVisibility(Button.INVISIBLE);

        // Fills btnList in btnId order, which btnIconChk and setIndexItem rely on.
        for (int i = 0; i < btnList.length; i++) {
            btnList[i] = (Button) findViewById(btnId[i]);
        }
        btnIconChk(chkLogin(), chkConnection(true));

        if (chkLogin()) {
            new Thread() {
                public void run() {
                    super.run();
                    getMemberEmail();
                }
            }.start();
        }
    }

    private void GetAidFees2() {
        fullAD(1000);
    }

    /**
     * Shows the full-screen ad at most once per calendar day. The stored day is read first and
     * then overwritten with today's yyyyMMdd string, so only the first call on a new day sets
     * isFull_versioned. An empty stored value also counts as a new day.
     */
    private void fullAD(final int s) {
        String fullAD = getPreferencesString("selected", "fullAD");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        setPreferences("selected", "fullAD", day);
        if (fullAD.equals("") || !fullAD.equals(day)) {
            isFull_versioned = true;
        } else {
            isFull_versioned = false;
        }

        new Thread() {
            public void run() {
                setResumeUpdate();
            }
        }.start();

        if (isFull_versioned) {
            //顯示全螢幕廣告
            if(!chkLogin()){
                setPreferences("selected", "fullAD", "");
            }
            new Thread() {
                public void run() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("module", "textBanner");
                    params.put("action", "getAidFees_2");
                    params.put("flag", "2");
                    JSONObject jsonObject2 = ok_http(params);
                    if (jsonObject2 != null) {
                        try {
                            String ad_url = jsonObject2.optString("adUrl");
                            if (ad_url != null && !ad_url.equals("")) {
                                try {
                                    Intent intent = new Intent();
                                    // This runs on a background thread, so sleeping here delays
                                    // the full-screen ad by s milliseconds (1000 from GetAidFees2)
                                    // without blocking the UI.
                                    sleep(s);
                                    intent.setClass( Index.this, FullVersion.class);
                                    startActivity(intent);
                                    isFull_versioned = false;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }.start();
        } else {
            //NEW 取得求職狀況
            jobHuntingActivity2019(jsonobj_checkVersion);
        }
    }

    private String is_active = "";

    /**
     * Reached on a background thread, so every UI change below goes through runOnUiThread.
     * is_active and change_resume_icon are kept in fields because btnIconChk reads them later.
     */
    private void jobHuntingActivity2019(JSONObject json) {
        is_active = json.optString("is_active", "");
        change_resume_icon = json.optBoolean("change_resume_icon", false);
        String active_msg_title = json.optString("active_msg_title", "");
        String active_msg = json.optString("active_msg", "");
        JSONArray active_msg_btns = json.optJSONArray("active_msg_btns");
        String active_msg_tag = json.optString("active_msg_tag", "");

        if (change_resume_icon && chkLogin()) {
            if (chkLogin()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnIconChk(true, true);
                    }
                });
            }
        }

        Log.d("showLoginRedEnvelope", "jsonObject" + json.toString());
        if (is_active.equals("yes") && !"".equals(active_msg)) {
            if (chkLogin()) {
                Log.d("showLoginRedEnvelope", "showLoginRedEnvelopeDialog");
                showLoginRedEnvelopeDialog(json);

            } else {
                // Logged-in users see the activity dialog on every call. Logged-out users see it
                // at most once per yyyy-MM-dd day, tracked in the EnvelopeDialog preferences.
                if (hasNotShowDialogToday()) {
                    showNotLoginRedEnvelopeDialog(json);
                    saveTodayDate();
                }
            }
        }
    }

    private boolean hasNotShowDialogToday() {
        boolean notShown = false;
        SharedPreferences sharedPreferences = getSharedPreferences("EnvelopeDialog", Context.MODE_PRIVATE);
        String date = sharedPreferences.getString("date", "");
        String today = getTodayDate();
        if (!today.equals(date)) {
            notShown = true;
        }
        return notShown;
    }

    private void saveTodayDate() {
        SharedPreferences sharedPreferences = getSharedPreferences("EnvelopeDialog", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the date is saved before the next check can read it.
        sharedPreferences.edit().putString("date", getTodayDate()).commit();
    }

    private String getTodayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return formatter.format(date);
    }

    private void showLoginRedEnvelopeDialog(final JSONObject jsonObject) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginRedEnvelopeDialog(Index.this, jsonObject);
            }
        });
    }

    private void showNotLoginRedEnvelopeDialog(final JSONObject jsonObject) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notLoginRedEnvelopeDialog(Index.this, jsonObject);
            }
        });
    }

    /**
     * Every button is first reset to its grey icon. Online and logged in, all 17 get the active
     * icon and btnClickListener. Online but logged out, only search, parttime, both setting, both
     * feedback and both news buttons stay active, and the rest send the user to login. Offline,
     * the buttons stay grey and keep whatever listeners they had.
     */
    private void btnIconChk(boolean islogin, boolean isNetWork) {
        for (int i = 0; i < btnList.length; i++) {
            Drawable btn_d = getResources().getDrawable(rDrawBtn_g[i]);
            btnList[i].setBackgroundDrawable(btn_d);
            newNotifys.setVisibility(View.GONE);
        }

        if (isNetWork) {
            if (islogin) {
                for (int i = 0; i < btnList.length; i++) {
                    Drawable btn_d = getResources().getDrawable(rDrawBtn_press[i]);
                    btnList[i].setBackgroundDrawable(btn_d);
                    btnList[i].setOnClickListener(btnClickListener);
                }
                btn_to_login.setVisibility(View.GONE);
                btn_logout.setVisibility(View.VISIBLE);

            } else {
                // Index 0 is skipped here and indices 1 and 11–16 are reassigned below, so they
                // end up on btnClickListener rather than goLoginListener.
                for (int i = 1; i < btnList.length; i++) {
                    btnList[i].setOnClickListener(goLoginListener);
                }

                Drawable btn_d0 = getResources().getDrawable(rDrawBtn_press[0]);
                btnList[0].setBackgroundDrawable(btn_d0);
                btnList[0].setOnClickListener(btnClickListener);

                Drawable btn_d1 = getResources().getDrawable(rDrawBtn_press[1]);
                btnList[1].setBackgroundDrawable(btn_d1);
                btnList[1].setOnClickListener(btnClickListener);

                Drawable btn_d11 = getResources().getDrawable(rDrawBtn_press[11]);
                btnList[11].setBackgroundDrawable(btn_d11);
                btnList[11].setOnClickListener(btnClickListener);

                Drawable btn_d12 = getResources().getDrawable(rDrawBtn_press[12]);
                btnList[12].setBackgroundDrawable(btn_d12);
                btnList[12].setOnClickListener(btnClickListener);

                Drawable btn_d13 = getResources().getDrawable(rDrawBtn_press[13]);
                btnList[13].setBackgroundDrawable(btn_d13);
                btnList[13].setOnClickListener(btnClickListener);

                Drawable btn_d14 = getResources().getDrawable(rDrawBtn_press[14]);
                btnList[14].setBackgroundDrawable(btn_d14);
                btnList[14].setOnClickListener(btnClickListener);

                Drawable btn_d15 = getResources().getDrawable(rDrawBtn_press[15]);
                btnList[15].setBackgroundDrawable(btn_d15);
                btnList[15].setOnClickListener(btnClickListener);

                Drawable btn_d16 = getResources().getDrawable(rDrawBtn_press[16]);
                btnList[16].setBackgroundDrawable(btn_d16);
                btnList[16].setOnClickListener(btnClickListener);
            }
        }

        for (int i=0;i<fra_app_ad.length;i++){
            fra_app_ad[i].getVisibility();
        }

        // Applied last so the job-hunting resume icon overrides the icon set above.
        if (is_active.equals("yes")){
            if (change_resume_icon && chkLogin()){
                Button btn_resume = (Button) findViewById(R.id.btn_resume);
                btn_resume.setBackgroundResource(R.drawable.btn_resume_job_hunting_activity);
            }
        }

    }

    /**
     * Every screen opened from here receives BACK_ACT with this layout and the "index" flag set to
     * true.
     */
    public void toIntent(Class<?> intent, int layout) {
        Intent intget = new Intent();
        intget.setClass(this, intent);
        Bundle bundle = new Bundle();
        bundle.putInt("BACK_ACT", layout);
        bundle.putBoolean("index", true);
        intget.putExtras(bundle);
        startActivity(intget);
        pageChange(2);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Every return to this screen clears the saved search and parttime filters, refreshes the
     * icons, and handles a pending push payload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("shawn3399", "index onresume");
        setPreferences("selected", "jobs", "");
        setPreferences("selected", "jobNames", "");
        setPreferences("selected", "locs", "");
        setPreferences("selected", "locNames", "");
        setPreferences("selected", "periods", "");
        setPreferences("selected", "periodNames", "");
        setPreferences("selected", "vacations", "");
        setPreferences("selected", "vacationNames", "");
        setPreferences("selected", "postdays", "");
        setPreferences("selected", "postdayNames", "");
        setPreferences("selected", "educations", "");
        setPreferences("selected", "educationNames", "");
        setPreferences("parttime", "isSelAll", "");
        btnIconChk(chkLogin(), chkConnection(false));
        extras = getIntent().getExtras();
        KLog.d("shawn3399", "637:" + (extras != null ? fcmClick.get(extras.getString("google.message_id")) : null));
        KLog.d("shawn3399", "extras: " + extras);
        // A push payload is handled once per google.message_id. fcmClick records each id after
        // handling, so resuming again does not reopen the target page.
        if (extras != null && !extras.getString("target_page", "").equals("") && fcmClick.get(extras.getString("google.message_id")) == null) {
            if (!extras.getString("a_id", "").equals("")) {
                String aId = extras.getString("a_id");
                String aIdTime = extras.getString("a_id_time", "");
                PushInformation pushInformation = new PushInformation(this);
                pushInformation.saveAIdAndAIdTime(aId, aIdTime);
            }
            // Clicks from deep links are not counted. Otherwise the type is chosen in order:
            // schedule_id, then active_id, then push_type, then a daily click with an empty id.
            if (!extras.getBoolean("isFromDeepLink", false)) {
                new Thread() {
                    public void run() {
                        try {
                            PushInformation pushInformation = new PushInformation(Index.this);
                            if (!extras.getString("schedule_id", "").equals("")) {
                                String a_id = pushInformation.getA_Id();
                                String a_id_time = pushInformation.getA_Id_Time();
                                clickCount("schedule", extras.getString("schedule_id", ""), a_id, a_id_time);
                            } else if (!extras.getString("active_id", "").equals("")) {
                                clickCount("active", extras.getString("active_id", ""), pushInformation.getA_Id(), pushInformation.getA_Id_Time());
                            } else if (!extras.getString("push_type", "").equals("")) {
                                clickCount("daily", extras.getString("push_type", ""), pushInformation.getA_Id(), pushInformation.getA_Id_Time());
                            } else {
                                clickCount("daily", "", pushInformation.getA_Id(), pushInformation.getA_Id_Time());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
            Intents intents = new Intents(Index.this);
            Log.d("shawn3399", "extras.getString(target_page): " + extras.getString("target_page"));
            intents.intentGcmRun(extras.getString("target_page"), extras.getString("target_id"), getIntent());
            fcmClick.put(extras.getString("google.message_id"),"1");
        }
        // The home-screen items are refetched on every resume. The resume key is fetched only when
        // logged in.
        new Thread() {
            public void run() {
                //頁面切換刷一次index item
                getIndexItem();
                if (chkLogin()) {
                    getResumeKey();
                }
            }
        }.start();

        GetAidFees();
        // Starts the 10-second ad refresh. transRunnableAD reposts itself, so onPause must remove
        // it or refreshes continue while the screen is hidden.
        hdrAD.postDelayed(runnableAD, 10000);

        // After a password change, Index is restarted in place and the version check is skipped
        // for this resume.
        if (isChagePwd) {
            final Intent intget = new Intent(getCont(), Index.class);
            startActivity(intget);
            finish();
            pageChange(19);
            isChagePwd = false;
        } else {
            new Thread() {
                public void run() {
                    checkVersion();
                }
            }.start();
        }
    }

    /**
     * Network call, so it must run off the main thread. The handler is messaged only for a
     * non-null reply, which keeps jsonobj_checkVersion non-null for handlerCheckVersion.
     */
    public void checkVersion() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("module", "other");
        params.put("action", "checkVersion");
        params.put("mid", getM_id());
        params.put("flag", "2");
        params.put("chkKey", getChkKey());
        params.put("dev_ver_code", "" + getAPP_versionCode());
        params.put("dev_ver_name", "" + getAPP_versionName());
        params.put("IMEI", getImei());
        params.put("SN", getSerial());
        params.put("UUID", getUUID());
        params.put("reg_id", getReg_id());
        params.put("model", getOS_name());
        params.put("version", getOS_release());
        params.put("ver", "1");
        params.put("android_id", getAndroidId());
        JSONObject versionReply = ok_http(params);
        if (versionReply != null) {
            jsonobj_checkVersion = versionReply;
            handlerCheckVersion.sendEmptyMessage(0);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        hdrAD.removeCallbacks(runnableAD);
    }

    /**
     * Banner and app-ad requests run on one background thread. The banner handler is messaged even
     * when the reply is null, so its default banner values apply. In beta test builds, the beta
     * report button replaces the app ads.
     */
    private void GetAidFees() {
        new Thread() {
            @Override
            public void run() {
                GetAidFees_banner();
                handlerGetAidFees_banner.sendEmptyMessage(0);

                if(!AppPublic.betatest){
                    GetAidFees5();
                }else{
                    // betatest
                    handlerBetaTest.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    private void GetAidFees5() {

        int width = getCont().getResources().getDisplayMetrics().widthPixels;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("module", "textBanner");
        params.put("action", "getAidFees_5");
        params.put("flag", "2");
        params.put("width", String.valueOf(width).toString());
        jsonObject_AppAd = ok_http(params);
        if (jsonObject_AppAd != null) {
            handlerGetAidFees5.sendEmptyMessage(0);
        }
    }

    /**
     * Returns null for an empty path. BitmapFactory returns null for data it cannot decode, which
     * is why callers check for null before caching.
     */
    private Bitmap getPic_Bitmap(String pic_path) throws Exception {
        if (!pic_path.equals("")) {
            URL url = new URL(pic_path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, null);

                    return bitmap;
                } finally {
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    private void GetAidFees_banner() {
        int width = getCont().getResources().getDisplayMetrics().widthPixels;
        HashMap<String, String> params = new HashMap<>();
        params.put("module", "textBanner");
        params.put("action", "getAidFees");
        params.put("flag", "2");
        params.put("active_msg_time", getPreferencesString("client", "activity"));
        params.put("width", String.valueOf(width));
        jsonObject = ok_http(params);
    }

    private void addAidClickThread(final String a_id, final int runnable) {
        new Thread() {
            public void run() {
                addAidClick(a_id);
                Message msg = new Message();
                msg.what = runnable;
                handlerAddAidClick.sendMessage(msg);
            }
        }.start();
    }

    private void addAidClick(String a_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("module", "textBanner");
        params.put("action", "addAidClick");
        params.put("a_id", String.valueOf(a_id));
        jsonObject = ok_http(params);
    }

    /**
     * Fetches the badge counts and flags for the home screen into jsonObject3. It runs on a
     * background thread and hands the result to handlerIndexItem. Message 1 (news icon) is always
     * sent before message 0 (items), so the news dialog is queued ahead of the badge update. If
     * the reply is neither a result nor a known login message, the call repeats on a new thread
     * with no delay or count limit until one arrives. In developer mode it does not repeat.
     */
    private void getIndexItem() {
        shouldGetIndexItem = false;
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("module", "other");
            params.put("action", "getIndexItem");
            params.put("mid", getM_id());
            params.put("flag", "2");
            params.put("msg", "");
            params.put("chkKey", getChkKey());
            jsonObject3 = ok_http(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject3 != null) {
            handlerIndexItem.sendEmptyMessage(1);
            KLog.d("shawn6699", "jsonObject3:" + "" + jsonObject3);
            KLog.d("shawn5588", "jsonObject3:" + "" + jsonObject3);
            if (!jsonObject3.optBoolean("noData") && jsonObject3.optBoolean("result")) {
                handlerIndexItem.sendEmptyMessage(0);
            } else {
                // A reply saying the user is not logged in is ignored on purpose. The two messages
                // below (log in again, and account temporarily unavailable) both force a logout
                // through message 99.
                if (jsonObject3.optString("msg").contains("您尚未登入")) {

                } else if (jsonObject3.optString("msg").contains("請重新登入")) {
                    handlerIndexItem.sendEmptyMessage(99);
                } else if (jsonObject3.optString("msg").contains("此帳號暫時無法使用，請聯絡客服人員")) {
                    handlerIndexItem.sendEmptyMessage(99);
                } else {
                    //非開發模式時重新取得
                    if (!isDeveloper) {
                        new Thread() {
                            public void run() {
                                getIndexItem();
                            }
                        }.start();
                    }
                }
            }
        }

    }

    /**
     * With is_active "yes", the news markers show and, if a message is present, a dialog opens.
     * Button title2 opens News2, and title1 only closes the dialog.
     */
    private void setNewsNewIcon(){
        if (jsonObject3!=null && jsonObject3.optString("is_active").equals("yes")) {
            news_new.setVisibility(View.VISIBLE);
            news_new2.setVisibility(View.VISIBLE);
            try {
                String title = jsonObject3.optString("active_msg_title");
                String msg = jsonObject3.optString("active_msg");
                String pTitle = jsonObject3.optString("active_msg_btn_title1");
                String nTitle = jsonObject3.optString("active_msg_btn_title2");

                if (msg != null && !msg.equals("")) {
                    new AlertDialog.Builder(getCont()).setTitle(title).setMessage(msg).setNegativeButton(nTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Intent intget = new Intent();
                            intget.setClass(Index.this,News2.class);
                            startActivity(intget);
                            pageChange(2);
                        }
                    }).setPositiveButton(pTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
            } catch (Exception e) {
            }
        } else {
            news_new.setVisibility(View.GONE);
            news_new2.setVisibility(View.GONE);
        }
    }

    /**
     * Applies jsonObject3 to the home screen. It expects a non-null reply, because it is only
     * reached through message 0 sent by getIndexItem.
     */
    public void setIndexItem() {
        //check if needs MembersProvisionDialog
        if(jsonObject3.optString("show_members_provision").equals("1")){
            Intent intent = new Intent();
            intent.setClass(Index.this, MemberUsedChange.class);
            startActivity(intent);
            pageChange(8);
        }

        try{
            if (!jsonObject3.optString("news_name").equals("")){
                btnList[15].setText(jsonObject3.optString("news_name"));
                btnList[16].setText(jsonObject3.optString("news_name"));
            } else{
                btnList[15].setText("最新消息");
                btnList[16].setText("最新消息");
            }
        }catch (Exception e){
            btnList[15].setText("最新消息");
            btnList[16].setText("最新消息");
        }

        try {
            setPreferences("clientInfo", "def_resume", jsonObject3.optString("def_resume"));
        } catch (Exception e) {
            setPreferences("clientInfo", "def_resume", "");
        }


        try {
            // A count of exactly "0" hides its badge. Any other value is shown as the badge text.
            if (!jsonObject3.optString("resumeVisitList_count").equals("0")) {
                resumeVisitList_count_0.setText(jsonObject3.optString("resumeVisitList_count"));
                resumeVisitList_count_0.setVisibility(View.VISIBLE);
            } else {
                resumeVisitList_count_0.setVisibility(View.INVISIBLE);
            }

            // The match badge also requires the stored match date to be today, or see_match never
            // set or "false". Opening JobMatch sets see_match to "true".
            if (!jsonObject3.optString("resumeMatchList_count").equals("0") && (getPreferencesString("clientInfo", "match").equals(new SimpleDateFormat("yyyyMMdd").format(new Date())) || getPreferencesString("clientInfo", "see_match").equals("") || getPreferencesString("clientInfo", "see_match").equals("false"))) {
                resumeMatchList_count_0.setText(jsonObject3.optString("resumeMatchList_count"));
                resumeMatchList_count_0.setVisibility(View.VISIBLE);
            } else {
                resumeMatchList_count_0.setVisibility(View.INVISIBLE);
            }

            if (!jsonObject3.optString("resumeInvite_count").equals("0")) {
                resumeInvite_count_0.setText(jsonObject3.optString("resumeInvite_count"));
                resumeInvite_count_0.setVisibility(View.VISIBLE);
            } else {
                resumeInvite_count_0.setVisibility(View.INVISIBLE);
            }

            if (!jsonObject3.optString("onlineContact_count").equals("0")) {
                online_contact_0.setText(jsonObject3.optString("onlineContact_count"));
                online_contact_0.setVisibility(View.VISIBLE);
            } else {
                online_contact_0.setVisibility(View.INVISIBLE);
            }

        } catch (java.lang.NullPointerException e) {
            resumeVisitList_count_0.setVisibility(View.INVISIBLE);
            resumeInvite_count_0.setVisibility(View.INVISIBLE);
            resumeMatchList_count_0.setVisibility(View.INVISIBLE);
            online_contact_0.setVisibility(View.INVISIBLE);
        }

        try {
            // Read by btnClickListener to gate the resume-dependent screens.
            isBuildResume = jsonObject3.optString("resumeDefault_count");
        } catch (Exception e) {
            isBuildResume = "0";
        }
    }

    /**
     * Reads mid and chkKey straight from the loginData preferences. Empty strings are sent when
     * the user has no login.
     */
    private void setResumeUpdate(){
        try {
            //mid
            SharedPreferences settings = getSharedPreferences("loginData", Context.MODE_PRIVATE);
            String mid = settings.getString("mid", "");
            String chkKey = settings.getString("chkKey","");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("module", "resume");
            params.put("action", "resumeAction");
            params.put("flag", "2");
            params.put("mid", mid);
            params.put("chkKey", chkKey);
            params.put("type", "2");
            ok_http(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A touch counts as a tap only if the finger moved no more than 3 pixels horizontally between
     * down and up. Returning true consumes every event, so no click listener on the view fires. A
     * Google Play target wins over an in-app target, which wins over a web page.
     */
    private View.OnTouchListener setTchListener() {
        //橫向移動不超過3才視為點擊
        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xD = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        xU = event.getX();
                        float X = Math.abs(xU - xD);

                        Intents intents = new Intents(Index.this);

                        if ((X <= 3)) {
                            if (isGooglePlay) {
                                intents.intentGooglePlay(market_id, a_id);
                            } else if (isToApp) {
                                intents.intentToApp(className, a_id, keyId);
                            } else {
                                intents.intentWebPage(target, adUrl);
                            }
                        }
                        break;
                }
                return true;
            }

        };
    }


    /**
     * Same tap rule as the banner, for app-ad slot i (0–3). The slot's data comes from the
     * *_AppAd_ arrays at the same index.
     */
    private View.OnTouchListener setTchListener_AppAd2(final int i) {
        //橫向移動不超過3才視為點擊
        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xD = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        Intents intents = new Intents(Index.this);

                        xU = event.getX();
                        float X = Math.abs(xU - xD);
                        if ((X <= 3)) {
                            if (isGooglePlay_AppAd_[i]) {
                                intents.intentGooglePlay(market_id_AppAd_[i], a_id_AppAd_[i]);
                            } else if (isToApp_AppAd_[i]) {
                                intents.intentToApp(className_AppAd_[i], a_id_AppAd_[i], keyId_AppAd_[i]);
                            } else {
                                intents.intentWebPage(
                                        target_AppAd_[i], adUrl_AppAd_[i]
                                );
                            }
                        }
                        break;
                }
                return true;
            }

        };
    }

    /**
     * Reloads the banner and app ads, then schedules itself again 10000 ms later on hdrAD. onPause
     * stops the cycle.
     */
    class transRunnableAD implements Runnable {
        public transRunnableAD() {
        }

        @Override
        public void run() {
            GetAidFees();
            hdrAD.postDelayed(runnableAD, 10000);
        }
    }

}
