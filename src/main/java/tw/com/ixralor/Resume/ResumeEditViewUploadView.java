/*
 * Shows one uploaded resume attachment full-screen and lets the user delete it. init chooses the
 * display from the view_api URL. Image URLs go into a zoomable PhotoView through Picasso. Anything
 * else is wrapped in the Google Docs viewer inside a WebView, with a loading overlay that closes
 * when the page finishes. Deletion runs del_api on a worker thread, which stores the reply in the
 * shared jsonObject field and signals one of two main-thread handlers. goBack returns result code
 * 30 with a needReload flag, so the caller knows whether to refresh.
 */
package tw.com.ixralor.Resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.DialogUtils;

public class ResumeEditViewUploadView extends AppPublic implements View.OnClickListener {

    private final String TAG = "ResumeEditViewUpload";
    private LinearLayout lin_webview, lin_photoview;
    private WebView mWebView;
    private PhotoView mPhotoView;
    private ImageButton imgbtn_back, imgbtn_del;
    private TextView txtv_title;

    /**
     * Becomes true only after a delete the server reports as successful; both back paths reset it
     * to false before goBack.
     */
    private boolean isNeedReload = false;
    /**
     * The same Intent and Bundle are filled on each goBack call and handed to setResult.
     */
    private Intent intent = new Intent();
    private Bundle bundle = new Bundle();

    private String del_api;
    private String reload_api;
    private String view_api;
    private String text;
    private String resume_id;

    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.resume_photoview);

        findViews();
        initExtras();
        initOnClick();

        // Must run after findViews and initExtras, because it writes to the views and reads
        // view_api and text.
        init();
    }

    private void findViews() {
        lin_webview = (LinearLayout) findViewById(R.id.lin_webview);
        lin_photoview = (LinearLayout) findViewById(R.id.lin_photoview);
        mWebView = (WebView) findViewById(R.id.webview);
        mPhotoView = (PhotoView) findViewById(R.id.img);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_del = (ImageButton) findViewById(R.id.imgbtn_del);
        txtv_title = (TextView) findViewById(R.id.txtv_title);
    }

    /**
     * Assumes the launching Intent carries extras. A missing view_api leaves the field null, and
     * init then throws on toLowerCase.
     */
    private void initExtras() {
        Bundle extras = getIntent().getExtras();
        del_api = extras.getString("del_api");
        reload_api = extras.getString("reload_api");
        view_api = extras.getString("view_api");
        text = extras.getString("text");
        resume_id = extras.getString("resume_id");
    }

    private void init() {
        txtv_title.setText(text);
        // Matching is a case-insensitive substring test anywhere in the URL. For example,
        // ".../cv.PDF" has neither extension and goes to the WebView, while ".../photo.JPG" goes
        // to PhotoView.
        if (!view_api.toLowerCase().contains(".jpg") && !view_api.toLowerCase().contains(".png")) {
            showLoading(getCont(), "讀取中...");
            lin_webview.setVisibility(View.VISIBLE);
            lin_photoview.setVisibility(View.GONE);
            initWebView(view_api);
        } else {
            lin_webview.setVisibility(View.GONE);
            lin_photoview.setVisibility(View.VISIBLE);

            Picasso.get()
                    .load(view_api)
                    .error(R.drawable.ic_avatar_error)
                    .placeholder(R.drawable.ic_avatar_loading)
                    .into(mPhotoView);
        }
    }

    private void initWebView(String url) {

        // The attachment URL is appended as given, without encoding. The WebView then loads the
        // viewer page, which renders the document.
        String googleDocs = "https://docs.google.com/viewer?url=";
        url = googleDocs + url;

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // onPageFinished is the only place that closes the loading overlay opened in init for the
        // WebView branch.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoading();
            }
        });
        mWebView.loadUrl(url);
    }

    private void initOnClick() {
        imgbtn_back.setOnClickListener(this);
        imgbtn_del.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back:
                isNeedReload = false;
                goBack();
                break;
            case R.id.imgbtn_del:
                // Only the confirm button acts. It starts del_api on a new thread so the blocking
                // network call stays off the UI thread, and cancel does nothing.
                DialogUtils.showDialog_two(this, "提醒您", "是否確定要刪除個人作品\n（刪除後將無法復原）", "放棄刪除", "確定刪除", new DialogUtils.DialogListener() {
                    @Override
                    public void ok() {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                del_api();
                            }
                        }.start();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always reports no reload. The method returns false for every key, including
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isNeedReload = false;
            goBack();
        }
        return false;
    }

    private void goBack() {
        bundle.putBoolean("needReload", isNeedReload);
        // reloadAll is sent as true every time. Only needReload differs between a plain back and a
        // successful delete.
        bundle.putBoolean("reloadAll", true);
        intent.putExtras(bundle);
        // The caller identifies this screen's result by code 30 and reads needReload and reloadAll
        // from the extras.
        setResult(30, intent);
        finish();
        pageChange(1);
    }

    private void del_api() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("module", "resume");
            // del_api is expected as "action:diff_param". The part before the colon is the action
            // and the part after it is diff_param. With no colon, index 1 throws, and the catch below
            // reports the failure through FailHandler.
            map.put("action", del_api.split(":")[0]);
            // The request identifies the user and the deletion target with fixed flag "2" and ver
            // "1", plus diff_param and resume_id below.
            map.put("mid", getM_id());
            map.put("flag", "2");
            map.put("chkKey", getChkKey());
            map.put("ver", "1");
            map.put("diff_param", del_api.split(":")[1]);
            map.put("resume_id", resume_id);
            // ok_http runs synchronously on this worker thread. Its reply goes into the field that
            // both handlers read after the message arrives on the main thread.
            jsonObject = ok_http(map);
            if (jsonObject != null) {
                // A non-null reply goes to the success handler, even if the server rejected the
                // delete. Only a null reply or an exception leads to message 93.
                handleResumeContactSave.sendEmptyMessage(1);
            } else FailHandler.sendEmptyMessage(93);
        } catch (Exception e) {
            e.printStackTrace();
            FailHandler.sendEmptyMessage(93);
        }
    }

    /**
     * Shows the server's msg, then its errmsg, as toasts. It leaves the screen with needReload
     * true only when result is true and noData is false. Otherwise the user stays on this view.
     */
    Handler handleResumeContactSave = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();

            if (jsonObject != null && !jsonObject.isNull("msg")) showToast(jsonObject.optString("msg"));
            if (jsonObject != null && !jsonObject.isNull("errmsg")) showToast(jsonObject.optString("errmsg"));

            if (jsonObject != null && jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                isNeedReload = true;
                goBack();
            }
        }
    };

    /**
     * Message 50 shows errmsg and then msg from the last reply. Message 93, sent by del_api on
     * failure, offers a retry dialog.
     */
    protected Handler FailHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int msgWhat = msg.what;
            closeLoading();
            switch (msgWhat) {
                case 50:
                    if (jsonObject != null && !jsonObject.isNull("errmsg")) showToast(jsonObject.optString("errmsg"));
                    if (jsonObject != null && !jsonObject.isNull("msg")) showToast(jsonObject.optString("msg"));
                    break;
                case 93:
                    // Skips the dialog if the activity is already finishing, because there is no
                    // longer a window to attach it to.
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditViewUploadView.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                // A retry shows the loading overlay before starting the same
                                // background delete. Either handler then closes it.
                                showLoading(getCont(), "刪除中...");
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        del_api();
                                    }
                                }.start();
                            }

                            @Override
                            public void cancel() {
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
}
