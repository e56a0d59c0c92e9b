/*
 * Fetches one advertisement description from the server and shows it either as a web page or as a
 * tappable full-width image; otherwise it shows a "nothing" panel. onCreate starts a worker thread
 * that calls GetAidFees. The worker then signals handlerGetAidFees on the main thread. That
 * handler copies the JSON into fields and picks a display path. For an image, a second worker
 * (loadPhoto) downloads the bitmap and handlerLoadPhoto displays it. Taps on the image go through
 * onImageAd, which reads those same fields. The back key first walks the WebView history, then
 * goBack routes by the BACK_ACT extra that onStart read.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

public class News2 extends AppPublic {
    /**
     * Layout id taken from the BACK_ACT extra in onStart and used only as a marker by goBack.
     * Bundle.getInt gives 0 when the key is absent, and 0 matches no branch, so the screen just
     * finishes.
     */
    private int back_act;
    private String adUrl;
    private WebView webView1;
    /**
     * Passed with adUrl to intentWebPage when the image is tapped; forced to "1" when the server
     * reports an active page.
     */
    private String target;
    private String market_id;
    private Intent aidIntent;
    /**
     * Written by the worker in GetAidFees and read in handlerGetAidFees. The message is sent only
     * after the assignment, so the handler sees the result.
     */
    private JSONObject jsonObject;
    private ImageView imageFullAd;
    private String adImageURL;

    LinearLayout lin_nothing;

    private InputStream localInputStream;
    /**
     * Filled by loadPhoto on a worker thread and read by handlerLoadPhoto. It is not reassigned
     * when the download fails.
     */
    private Bitmap localBitmap;
    private boolean isGooglePlay;
    private boolean isJobDetail;
    private String a_id;
    private String className;
    private String keyId;
    private boolean isToApp;
    private String jobKey;

    String key = "";
    String[] word = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k",
            "l" ,"m", "n" , "o", "p" , "q","r" ,"s" ,"t" ,"u", "v" , "w", "x",
            "y" , "z"  };
    private Button btn_goSerach;
    TextView txtv_no_news;
    String activity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_news, getIntent());
        imageFullAd = (ImageView) findViewById(R.id.imgAd);
        webView1 = (WebView)findViewById(R.id.webView1);
        txtv_no_news = (TextView) findViewById(R.id.txtv_no_news);
        lin_nothing = (LinearLayout)findViewById(R.id.lin_nothing);
        btn_goSerach = (Button)findViewById(R.id.btn_goSerach);

        // Opens the search screen and finishes this one, so back from search does not return here.
        btn_goSerach.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                Intent intent01 = new Intent();
                intent01.setClass(News2.this.getCont(), SearchResult.class);
                startActivity(intent01);
                News2.this.finish();
                pageChange(2);
            }});
        btn_back.setOnClickListener (new Button.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                goBack();
            }});

        // Network work must stay off the main thread; the UI is updated later through
        // handlerGetAidFees.
        getAidFeesThread();
    }

    /**
     * Enables zoom, wide viewport, overview mode and JavaScript before loading. onPageFinished
     * hides the loading indicator that the caller may have shown.
     */
    private void setWebView(String adUrl) {
        webView1.getSettings().setSupportZoom(true);
        webView1.getSettings().setBuiltInZoomControls(true);
        webView1.getSettings().setUseWideViewPort(true);//適應螢幕
        webView1.getSettings().setLoadWithOverviewMode(true);
        webView1.getSettings().setJavaScriptEnabled(true);
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 讓 WebView 自行載入連結
                return false;
            }
        });
        loadUrl(adUrl);
    }

    public void loadUrl(String adUrl){
        // Guards calls made before the view is bound.
        if(webView1!=null){
            webView1.loadUrl(adUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Steps back through pages visited inside the WebView first; only with no history left
            // does it leave the screen. Returning true stops the system from also closing the
            // activity.
            if(webView1.canGoBack()){
                webView1.goBack();// 返回前一个页面
            }else{
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the next screen from back_act. The login, news and gcmtest markers each start a new
     * activity tagged BACK_ACT = act_index, so that screen's own back simply finishes. The
     * act_index marker, and any unmatched value including 0, only finishes this activity.
     */
    private void goBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (back_act == R.layout.act_index) {
            this.finish();
            pageChange(1);
        } else if (back_act == R.layout.act_login) {
            intent.setClass(getCont(), Login.class);
            bundle.putInt("BACK_ACT", R.layout.act_index);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(1);
        } else if (back_act == R.layout.act_news) {
            intent.setClass(getCont(), News2.class);
            bundle.putInt("BACK_ACT", R.layout.act_index);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(1);
        } else if (back_act == R.layout.gcmtest) {
            intent.setClass(getCont(), Index.class);
            bundle.putInt("BACK_ACT", R.layout.act_index);
            intent.putExtras(bundle);
            startActivity(intent);
            pageChange(1);
        } else {
            this.finish();
            pageChange(1);
        }
    }

    private void getAidFeesThread() {
        // The indicator is closed at the start of handlerGetAidFees, whatever the result.
        showLoading(this.getCont(), "讀取中");
        new Thread() {
            public void run() {
                GetAidFees();
                handlerGetAidFees.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Created while the activity is being built on the main thread, so handleMessage runs on the
     * UI thread. With no JSON, fields keep their defaults and activity stays "".
     */
    private Handler handlerGetAidFees = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();
            if(jsonObject!=null){
                activity=jsonObject.optString("is_active");
                // An active campaign overrides the normal ad: its URL replaces adUrl and target is
                // fixed to "1".
                if(activity.equals("yes")){
                    adUrl = jsonObject.optString("active_url");
                    target="1";
                }else{
                    adUrl = jsonObject.optString("adUrl");
                    target = jsonObject.optString("target");
                }
                // Shared by every branch below and by onImageAd; optString yields "" and
                // optBoolean false for missing keys.
                market_id = jsonObject.optString("market_id");
                adImageURL = jsonObject.optString("adImageURL");

                isGooglePlay = jsonObject.optBoolean("isGooglePlay");
                isJobDetail = jsonObject.optBoolean("isJobDetail");
                isToApp=jsonObject.optBoolean("isToApp");
                jobKey = jsonObject.optString("jobKey");
                a_id = jsonObject.optString("a_id");
                className=jsonObject.optString("className");
                keyId=jsonObject.optString("keyId");
            }

            try{
                // Decodes HTML-escaped ampersands, e.g. "a?x=1&amp;y=2" becomes "a?x=1&y=2". The
                // catch also covers a null adUrl.
                adUrl = adUrl.replaceAll("&amp;", "&");
            }catch(Exception e){
                e.printStackTrace();
                adUrl = "";
            }

            // Priority: active page in the WebView, then a non-empty image URL, then a plain
            // adUrl, else the empty panel.
            if(activity.equals("yes")){
                setWebView(adUrl);

                webView1.setVisibility(View.VISIBLE);
                imageFullAd.setVisibility(View.GONE);

            }else if (adImageURL != null && !adImageURL.equals("")) {
                KLog.d("shawn6696", "230:");
                // Second loading indicator, closed by handlerLoadPhoto.
                showLoading(getCont(), "圖片讀取中");
                new Thread() {
                    public void run() {
                        super.run();
                        loadPhoto();
                        handlerLoadPhoto.sendEmptyMessage(0);
                    }
                }.start();
            } else if(!adUrl.equals("")){
                KLog.d("shawn6696", "adUrl:"+adUrl);
                // Loads without setWebView, so the WebView keeps its default settings and client.
                loadUrl(adUrl);
            } else {
                KLog.d("shawn6696", "250:");
                // Reached when there is no image and adUrl is "", including the case where the
                // server returned nothing.
                webView1.setVisibility(View.GONE);
                lin_nothing.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Opens an HTTP connection to adImageURL and decodes the stream straight into localBitmap. The
     * finally block closes the stream and disconnects on both success and failure.
     */
    private void loadPhoto() {

        HttpURLConnection conn = null;
        localInputStream = null;
        try {
            adUrl = adUrl.replaceAll("&amp;", "&");
            URL imgURL = new URL(adImageURL);
            conn = (HttpURLConnection) imgURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            localInputStream = conn.getInputStream();
            localBitmap = BitmapFactory.decodeStream(localInputStream, null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
            closeLoading();
            KLog.d("shawn6696", "e:"+e);
        } finally {
            if (localInputStream != null) {
                try {
                    localInputStream.close();
                } catch (Exception ignored) {
                }
                localInputStream = null;
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Re-read on every start, so a new intent's extras take effect when the screen
                // becomes visible again.
                back_act = bundle.getInt("BACK_ACT");
            }
        } catch (NullPointerException e) {
        }
    }
    
    private Handler handlerLoadPhoto = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();

            // Screen width in pixels; the height comes from scaleRatioHeight for the current
            // bitmap.
            int width = getCont().getResources().getDisplayMetrics().widthPixels;
            // 高度根据固定比例调整
            int hight = scaleRatioHeight(localBitmap, width);
            BitmapDrawable drawable = new BitmapDrawable(localBitmap);
            // Min and max are set to the same values, pinning the image to exactly width by hight.
            imageFullAd.setMaxWidth(width);
            imageFullAd.setMaxHeight(hight);

            imageFullAd.setMinimumWidth(width);
            imageFullAd.setMinimumHeight(hight);


            imageFullAd.setImageDrawable(drawable);
            imageFullAd.setOnClickListener(onImageAd);
            imageFullAd.setVisibility(View.VISIBLE);
            lin_nothing.setVisibility(View.GONE);
        }
    };

    /**
     * Checked in order: Google Play, job detail, generic in-app screen, then web page. The first
     * true flag wins.
     */
    private View.OnClickListener onImageAd = new View.OnClickListener() {
        public void onClick(View v) {
            Intents intents = new Intents(News2.this);
            if (isGooglePlay)
                intents.intentGooglePlay(market_id, a_id);
            else if (isJobDetail)
                intents.intentToApp("jobDetail", a_id, jobKey);
            else if(isToApp){
                intents.intentToApp(className, a_id, keyId);
            }else
                intents.intentWebPage(target, adUrl);
        }
    };
    // 廣告版的廣告
    private void GetAidFees() {
        // Request for the ad; flag "2" and action "getAidFees_4" are sent as given. ok_http
        // blocks, so this runs only on the worker thread.
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("module", "textBanner");
        request.put("action", "getAidFees_4");
        request.put("flag", "2");
        request.put("mid", getM_id());
        request.put("chkkey", getChkKey());
        jsonObject = ok_http(request);
    }
}
