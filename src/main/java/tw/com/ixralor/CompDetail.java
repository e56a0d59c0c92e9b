/*
 * Shows one company's detail page. A background post fetches the company record, and the worker
 * thread parses it into fields, photos and a save flag. Handlers then build labelled rows, link
 * spans and the collect button on the main thread. The fields mPost and ty are shared by every
 * request: mPost holds the parameters of the next post, and ty decides how process reads the reply
 * and how mHandler reacts to it (empty for the detail load, "folder" for the folder list, "save"
 * for a save reply). Collecting either uncollects, saves into a preset folder, or fetches the
 * folder list and opens a picker dialog.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.model.JobCompDetailItem;
import tw.com.ixralor.utils.CompPhotosItems;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.NoLineClickSpan;

public class CompDetail extends AppPublic {
    /**
     * Layout id of the screen that opened this one. goBack compares it with known layouts to
     * decide whether to launch Index or SearchResult before finishing, and onDestroy skips its
     * cleanup when it equals R.layout.nothing.
     */
    private int back_act;
    private RelativeLayout mainPage;
    private LinearLayout lin_collect, lin_comp_photos, lin_joblist;
    private ImageView img_collect;
    private TextView txtv_collect;
    private Drawable btn_star, btn_star_g;
    private Bundle extras;
    /**
     * Set from reData of a "save" reply; any value above zero makes mHandler switch the collect
     * button to its collected text and star.
     */
    private int newId;

    /**
     * Reused map. Folder parsing puts a fresh map per folder into items, while detail parsing
     * fills it with every key of the company object, with "<br />" removed.
     */
    private Map<String, String> iValues = new HashMap<>();
    private List<Map<String, String>> items;
    /**
     * iKeys and iTexts are parallel: index i holds the id and the name of the i-th folder after
     * sorting, and the spinner position indexes both.
     */
    private String[] iKeys;
    private String[] iTexts;
    private ViewPager viewPager;
    private ViewGroup group;

    /**
     * Starts empty, so the first reply is processed as the company detail; the collect tap
     * switches it to "folder".
     */
    private String ty = "";
    /**
     * When it is non-empty, a collect tap saves straight into this folder; null or empty opens the
     * folder picker instead.
     */
    String cfldId;
    private String comp_id, fld_id = "", fld_name = "";
    /**
     * Message text from a save reply; mHandler shows it as a toast only when it equals the success
     * string exactly.
     */
    private String fldMsg = "";
    private String comp_name = "";
    /**
     * Read from "total" in the detail reply and passed on to CompJobList.
     */
    private int totalJobs = 0;

    /**
     * Set from the reply's "alreadySave" key (true only for "YES") or by a successful save;
     * chgIconStyle turns it into the button state.
     */
    private Boolean alreadySave = false;

    /**
     * Written by getLocationInfo from the first geocode result and reset to 0.0 when that lookup
     * throws.
     */
    private double Lat, Lng;


    /**
     * Parameters for the next post. getDesc and getFolder replace it before starting a
     * sendPostRunnable, and the runnable reads it when it runs, not when it is created.
     */
    HashMap<String, String> mPost;

    private CollectManger mCollectManger;

    /**
     * Set when the detail has a "photo_big" array; it makes mHandler build the photo pager and
     * lets viewWriter show the photo section header.
     */
    private boolean hasCompPhoto = false;

    /**
     * Guards so CompEvaluation is built only once per activity, even if the detail is processed
     * again.
     */
    private boolean isGetEvaluation = false;


    JobCompDetailItem mJobCompDetailItem;
    CompEvaluation mCompEvaluation;


    /**
     * Created while the activity is constructed on the main thread, so its messages run there. It
     * is sent when ok_http returns null and, if the activity is still alive, offers a retry or a
     * way out.
     */
    Handler noHandler = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();
            // When chkConnection fails, no retry dialog is shown.
            if (!chkConnection(true))
                return;
            if (isFinishing())
                return;
            DialogUtils.showDialog_two(CompDetail.this, new DialogUtils.DialogListener() {
                @Override
                public void ok() {
                    showLoading(getCont(), "讀取中...");
                    // Retry posts whatever mPost holds now, which repeats the request that just
                    // failed.
                    new Thread(new CompDetail.sendPostRunnable()).start();
                }

                @Override
                public void cancel() {
                    // Cancel leaves the page, since nothing was loaded to show.
                    finish();
                    pageChange(1);
                }
            });
        }
    };

    /**
     * Main-thread half of each request, sent by process. A what of 9 warns about the connection,
     * and 1 means the company record was missing. Any other value is dispatched on ty.
     */
    Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message message) {
            // Reveals the page before any branch, so the error cases show it too.
            mainPage.setVisibility(View.VISIBLE);
            if (message.what==9){
               showToast(R.string.toast_connWarning);
               closeLoading();
            }else if (message.what==1){
                closeLoading();
                showToast(R.string.toast_compClosed);

                // The 2000 ms delay keeps the closed-company toast readable before the page
                // finishes.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                        pageChange(1);
                    }
                }, 2000);

            }else if ("folder".equals(ty)) {
                closeLoading();
                createAlertDialog();
            } else if ("save".equals(ty)) {
                closeLoading();
                // The toast and flag depend on the exact success text, but the button update below
                // depends only on newId.
                if (fldMsg.equals("儲存成功!")) {
                    alreadySave = true;

                    showToast(fldMsg);
                }
                if (newId > 0) {
                    txtv_collect.setText("取消收藏");
                    img_collect.setImageDrawable(btn_star);
                }
            } else {
                // The photo pager is built before viewWriter so the photo section already has
                // content when its header is added.
                if (hasCompPhoto){
                    new CompDetailPhotos(CompDetail.this,compPhotosItemsesList,
                            viewPager,group);
                    lin_comp_photos.setVisibility(View.VISIBLE);
                }
                viewWriter();
                closeLoading();

            }
        }
    };

    /**
     * Moves CompEvaluation creation onto the main thread, because process runs on the worker.
     * mJobCompDetailItem is assigned just before this message is sent.
     */
    Handler mHandlerJobDetailItem = new Handler() {

        public void handleMessage(Message msg) {
            mCompEvaluation= new CompEvaluation(CompDetail.this,mJobCompDetailItem.getEvaluationJSON());

        }
    };

    /**
     * Rebuilt on each detail reply, with one entry per index of photo_big.
     */
    ArrayList<CompPhotosItems> compPhotosItemsesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContView(R.layout.act_comp_detail, getIntent());

        lin_comp_photos = (LinearLayout)findViewById(R.id.lin_comp_photos);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        group = (ViewGroup)findViewById(R.id.viewGroup);
        mCollectManger = new CollectManger(this);
        mainPage = (RelativeLayout) findViewById(R.id.rtLayout);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goBack();
            }
        });


        // With a connection, deep-link URI data wins over extras, extras come next, and with
        // neither the page shows a toast and closes.
        if (chkConnection(true)) {
             //deep link initialization
            Uri branch_uri= this.getIntent().getData();
            Log.d("kai-deeplink", "comp uri:" + branch_uri);

            extras = this.getIntent().getExtras();
            if(branch_uri != null)
            {
                Log.d("kai-deeplink", "comp id:" + branch_uri.getQueryParameter("id"));

                // A deep link has no caller screen, so back is aimed at search results; goBack
                // launches SearchResult when the app was not already open.
                back_act = R.layout.act_search_result;

                comp_id = branch_uri.getQueryParameter("id");
                // Loading stays up until mHandler or noHandler closes it.
                showLoading(getCont(), R.string.alt_loading);
                getDesc();
                btnSetting();

            }
            else if (extras != null) {

                // getInt returns 0 for a missing key, so 0 means there is no notification to
                // cancel.
                if (extras.getInt("cancel_notify_id") != 0) {
                    NotificationManager nm=(NotificationManager) getCont().getSystemService(NOTIFICATION_SERVICE);
                    nm.cancel(extras.getInt("cancel_notify_id"));
                }

                back_act = extras.getInt("BACK_ACT");
                comp_id = extras.getString("comp_id");
                showLoading(getCont(), R.string.alt_loading);
                getDesc();
                btnSetting();
            }else {
                closeLoading();

                showToast("查無資料");
                finish();
                pageChange(1);
            }
        } else
            closeLoading();
    }

    /**
     * Binds the collect and job-list buttons. It runs synchronously in onCreate right after the
     * post thread starts, while viewWriter runs later from mHandler on the main thread, so
     * txtv_collect, img_collect and the star drawables exist before chgIconStyle uses them.
     */
    private void btnSetting() {
        lin_collect = (LinearLayout) findViewById(R.id.lin_collect);
        lin_joblist = (LinearLayout)findViewById(R.id.lin_joblist);
        img_collect = (ImageView) findViewById(R.id.img_collect);
        txtv_collect = (TextView) findViewById(R.id.txtv_collect);

        lin_collect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set before any check so the next reply is read as a folder list; it then stays
                // "folder" for later replies.
                ty = "folder";
                if (chkConnection(true)) {
                    if (!chkLogin())
                        reLogin(getLayout(), 1);
                    else {
                        // A company already reported as collected is uncollected; otherwise it
                        // goes into the preset folder or through the folder picker.
                        if (isCollect(1, comp_id))
                            mCollectManger.UncollectJOb("comp", img_collect, txtv_collect, comp_id);
                        else {
                            try {
                                // A null cfldId throws here, and the catch routes it to getFolder
                                // just like an empty id.
                                if (!cfldId.equals("")) {
                                    fld_id = cfldId;

                                    mCollectManger.Collect("comp", img_collect, txtv_collect, comp_id, fld_id, fld_name);
                                } else
                                    getFolder();
                            } catch (NullPointerException e) {
                                getFolder();
                            }
                        }
                    }
                }
            }
        });
        btn_star_g = getResources().getDrawable(R.drawable.jobdetail_collect_gray);
        btn_star = getResources().getDrawable(R.drawable.jobdetail_collect_og);
        txtv_collect.setText("收藏公司");

        // comp_name stays empty until viewWriter has run, so an early tap passes an empty name.
        lin_joblist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!chkConnection(true)) {
                    return;
                }
                Intent intent = new Intent();
                Bundle intentBundle = new Bundle();
                intent.setClass(getCont(), CompJobList.class);
                intentBundle.putInt("BACK_ACT", getLayout());
                intentBundle.putString("comp_id", comp_id);
                intentBundle.putString("comp_name", comp_name);
                intentBundle.putInt("totalJobs", totalJobs);

                intent.putExtras(intentBundle);
                startActivity(intent);
                pageChange(2);
            }
        });
    }

    /**
     * Builds the detail request for comp_id and posts it on a new thread; the reply arrives in
     * process with ty still empty.
     */
    private void getDesc() {

        mPost = new HashMap<String, String>();
        mPost.put("module", "comp");
        mPost.put("action", "getCompDetail");
        mPost.put("mid", getM_id());
        mPost.put("isApp", "true");
        mPost.put("flag", "2");
        mPost.put("chkKey", getChkKey());
        mPost.put("comp_id", comp_id);
        mainThread = new Thread(new CompDetail.sendPostRunnable());
        mainThread.start();
    }

    /**
     * Runs on the worker thread and parses the reply according to ty. It always ends by messaging
     * mHandler: what 1 with an early return when detail reData is missing, otherwise 0.
     */
    public void process(JSONObject jsonObject) {
        // Each reply starts with an empty map.
        iValues.clear();
        boolean noData = jsonObject.optBoolean("noData");
        if ("save".equals(ty)) {
            if (noData) {
                // On a "save" reply with noData, the worker waits 2000 ms and calls Collect again
                // with the same folder id and name.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                mCollectManger.Collect("comp", img_collect, txtv_collect, comp_id, fld_id, fld_name);

            } else {
                alreadySave = true;
                fldMsg = jsonObject.optString("msg");
                newId = jsonObject.optInt("reData");
            }
        } else if ("folder".equals(ty)) {

            // reData maps folder id to an object with sort and fld_name. For example, if jsonSort
            // puts folder "3" (name B) before "7" (name A), iKeys becomes {"3","7"}, iTexts
            // becomes {"B","A"}, and spinner position 1 selects fld_id "7".
            if (!jsonObject.optBoolean("noData")) {
                JSONObject jobFolders = jsonObject.optJSONObject("reData");

                Iterator folderId_iterator = jobFolders.keys();
                items = new ArrayList<>();

                while (folderId_iterator.hasNext()) {
                    String folderId = folderId_iterator.next().toString();
                    iValues = new HashMap<>();
                    iValues.put("id", folderId);
                    iValues.put("sort", jobFolders.optJSONObject(folderId).optString("sort"));
                    iValues.put("fld_name", jobFolders.optJSONObject(folderId).optString("fld_name"));
                    items.add(iValues);
                }
                // The sorted list replaces items, and both arrays are filled in its order.
                items = jsonSort(items, "sort");
                Iterator<Map<String, String>> iterable = items.iterator();
                int i = 0;
                Map<String, String> map;
                iKeys = new String[items.size()];
                iTexts = new String[items.size()];
                while (iterable.hasNext()) {
                    map = iterable.next();
                    iKeys[i] = map.get("id");
                    iTexts[i] = map.get("fld_name");
                    i++;
                }
            }
        } else if ("".equals(ty)) {
            totalJobs = jsonObject.optInt("total");
            JSONObject jsonReData = jsonObject.optJSONObject("reData");
            // A missing reData becomes message 1, which shows the closed toast and finishes the
            // page.
            if(jsonReData == null){
                //not found data
                mHandler.sendEmptyMessage(1);
                return;
            }
            // The company object sits under its own id inside reData, for example reData
            // {"123":{...}} with comp_id "123".
            JSONObject jsonComDetail = jsonReData.optJSONObject(comp_id);

            // viewWriter reads display values from this item, while iValues keeps the raw keys.
            mJobCompDetailItem = new JobCompDetailItem(jsonObject.optJSONObject("reData"), comp_id);

            try{
                if(!isGetEvaluation){
                    isGetEvaluation = true;
                    mHandlerJobDetailItem.sendEmptyMessage(0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            compPhotosItemsesList = new ArrayList<>();
            // The three photo arrays are read as parallel: index i of each describes one photo.
            // JSONArray.optString yields "" for an index past the end of a shorter array.
            if (jsonComDetail.optJSONArray("photo_big")!=null) {
                hasCompPhoto = true;
                JSONArray photo_bigJSONArray = jsonComDetail.optJSONArray("photo_big");
                JSONArray photo_smallJSONArray = jsonComDetail.optJSONArray("photo_small");
                JSONArray photo_descJSONArray = jsonComDetail.optJSONArray("photo_desc");
                for (int i = 0; i < photo_bigJSONArray.length(); i++) {
                    CompPhotosItems items = new CompPhotosItems();
                    items.photo_big = photo_bigJSONArray.optString(i);
                    items.photo_small = photo_smallJSONArray.optString(i);
                    items.photo_desc = photo_descJSONArray.optString(i);
                    compPhotosItemsesList.add(items);
                }
            }

            // Copies every key with "<br />" stripped and picks up the save flag along the way.
            Iterator iterator = jsonComDetail.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String value = jsonComDetail.optString(key).replaceAll("<br />", "");

                iValues.put(key, value);


                if (key.equals("alreadySave"))
                    alreadySave = value.equals("YES");
            }

        }


        // Reached for detail, folder and save replies alike; mHandler picks the UI step from ty.
        mHandler.sendEmptyMessage(0);
    }
    /**
     * Builds five sections from parallel label and key tables, adding a row only for non-empty
     * values. Sections 0 and 1, plus the photo section when photos exist, go into linearPanel;
     * sections 3 and 4 go into linearPanel2. It ends by syncing the collect button.
     */
    protected void viewWriter() {
        int color1 = Color.rgb(244, 244, 244);
        // An empty full name falls back to the short name.
        if("".equals(mJobCompDetailItem.getItem("HTML_NAME"))){
            comp_name = mJobCompDetailItem.getItem("HTML_SHORT_NAME");
        }else {
            comp_name = mJobCompDetailItem.getItem("HTML_NAME");
        }
        TextView txtv_comp_name = (TextView) findViewById(R.id.txtv_comp_name);
        txtv_comp_name.setText(comp_name);
        String[] comItemTitle = new String[]{"公司資料", "公司簡介", "公司環境照", "產品與服務", "福利與制度"};
        // comItemName[i][j] labels the value of key comItemKey[i][j]; for example, section 0 row 4
        // labels "tel". Keys named "space" carry an empty label.
        String[][] comItemName = new String[][]{{"產業類別：", "員工人數：", "資 本 額：", "人事聯絡：", "公司電話：", "公司傳真：", "公司網址：", "聯絡地址：", ""}
                , {"", ""}, {"", ""}, {"", ""}, {"", ""}};
        String[][] comItemKey = new String[][]{
                {"HTML_INDUSTRY", "staffs", "capital", "contact", "tel", "fax", "web_url", "contact_address", "space"},
                {"HTML_DESCRIPTION", "space"}, {"space", "space"}, {"HTML_SERVICES", "space"}, {"HTML_BONUS", "space"}
        };

        LinearLayout linPanel1 = (LinearLayout) findViewById(R.id.linearPanel);
        LinearLayout linPanel2 = (LinearLayout) findViewById(R.id.linearPanel2);

        TextView txtv_row_title;
        TextView txtv_row_value;
        // px2dip of 40 is stringified here and parsed back as the extra line spacing of each
        // value.
        String lineSpacing = String.valueOf(px2dip(getCont(), (float) 40));
        int paddingLt;

        Drawable map_d = this.getResources().getDrawable(R.drawable.job_detail_map);
        // The map icon is widened by 3 px and heightened by 6 px; the phone icon is widened only.
        // Each span is created once and fits one use, since each of contact_address and tel
        // appears once in the key table.
        map_d.setBounds(0, 0, map_d.getIntrinsicWidth() + 3, map_d.getIntrinsicHeight() + 6);
        ImageSpan map_iSpan = new ImageSpan(map_d, ImageSpan.ALIGN_BASELINE);

        Drawable phone_d = this.getResources().getDrawable(R.drawable.job_detail_phone);
        phone_d.setBounds(0, 0, phone_d.getIntrinsicWidth() + 3, phone_d.getIntrinsicHeight());
        ImageSpan phone_iSpan = new ImageSpan(phone_d, ImageSpan.ALIGN_BASELINE);
        paddingLt = dip2px(getCont(), (float) 15);
        for (int i = 0; i < comItemTitle.length; i++) {
            LinearLayout itemPanel = new LinearLayout(getCont());
            itemPanel.setOrientation(LinearLayout.VERTICAL);

            int k = 0;
            for (int j = 0; j < comItemName[i].length; j++) {
                String iname = comItemKey[i][j];
                String ivalue = mJobCompDetailItem.getItem(iname);
                // Empty, null and the literal text "null" are skipped, so a section can end with
                // no rows.
                if (("".equals(ivalue)) || ivalue==null || ("null".equals(ivalue))) {
                    Log.d("viewWriter empty","text: " + ivalue);
                } else {
                    Log.d("viewWriter","key: " + iname);
                    Log.d("viewWriter","text: " + ivalue);
                    // k counts the rows added to this section and decides whether it gets a
                    // header.
                    k++;
                    LinearLayout RowLayout = new LinearLayout(getCont());
                    RowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    RowLayout.setMinimumHeight(px2dip(getCont(), 22));

                    txtv_row_title = new TextView(getCont());
                    txtv_row_value = new TextView(getCont());

                    txtv_row_title.setText(comItemName[i][j]);
                    txtv_row_title.setTextAppearance(getCont(), R.style.row_title);
                    txtv_row_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    txtv_row_title.setTextColor(Color.rgb(34, 34, 34));
                    txtv_row_title.setPadding(0, 10, 0, 10);

                    // The three long-text fields get a trailing newline for space below them.
                    if ("HTML_DESCRIPTION".equals(iname))
                        ivalue = ivalue + "\n";
                    if ("HTML_SERVICES".equals(iname))
                        ivalue = ivalue + "\n";
                    if ("HTML_BONUS".equals(iname))
                        ivalue = ivalue + "\n";
                    // A value starting with "http" becomes an underlined link that opens AdView,
                    // unless it ends with the not-provided text, in which case it stays plain.
                    if (ivalue.startsWith("http")) {
                        if (ivalue.endsWith("暫不提供")) {
                            txtv_row_value.setText(ivalue);
                        } else {
                            SpannableString ss = new SpannableString(ivalue);
                            ss.setSpan(new UnderlineSpan(), 0, ivalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(setSpanClick(ivalue), 0, ivalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new NoLineClickSpan(this.getResources().getColor(R.color.text_blue_water)), 0, ivalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            txtv_row_value.setText(ss);
                            txtv_row_value.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else if ("contact_address".equals(iname)) {
                        if (ivalue.endsWith("暫不提供")) {
                            txtv_row_value.setText(ivalue);
                        } else {
                            // Three spaces are appended so the last one can carry the map icon
                            // while the whole text stays clickable.
                            ivalue += "   ";

                            SpannableString ss = new SpannableString(ivalue);
                            ss.setSpan(new UnderlineSpan(), 0, ivalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(setSpanClick(ivalue), 0, ivalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(map_iSpan, ivalue.length() - 1, ivalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new NoLineClickSpan(this.getResources().getColor(R.color.text_blue_water)), 0, ivalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            txtv_row_value.setText(ss);
                            txtv_row_value.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else if ("tel".equals(iname)) {
                        if (ivalue.endsWith("暫不提供")) {
                            txtv_row_value.setText(ivalue);
                        } else {

                            // The displayed text keeps its punctuation plus three spaces for the
                            // icon, and the dial string drops parentheses and dashes. For example,
                            // "(02)1234-5678" shows as typed, and the click span holds
                            // "0212345678"; its leading "0" sends setSpanClick to the dialer,
                            // while a number without a leading 0 goes to the map branch.
                            String ivalue1 = ivalue + "   ";
                            ivalue = ivalue.replace("(", "").replace(")", "");
                            ivalue = ivalue.replace("-", "");

                            SpannableString ss = new SpannableString(ivalue1);
                            ss.setSpan(new UnderlineSpan(), 0, ivalue1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(setSpanClick(ivalue), 0, ivalue1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(phone_iSpan, ivalue1.length() - 1, ivalue1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new NoLineClickSpan(this.getResources().getColor(R.color.text_blue_water)), 0, ivalue1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            txtv_row_value.setText(ss);
                            txtv_row_value.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else
                        txtv_row_value.setText(ivalue);

                    txtv_row_value.setTextColor(Color.rgb(85, 85, 85));
                    txtv_row_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    // Every value row gets the same colour, size and spacing.
                    txtv_row_value.setLineSpacing(Float.parseFloat(lineSpacing), 1);
                    txtv_row_value.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    RowLayout.addView(txtv_row_title);
                    RowLayout.addView(txtv_row_value);
                    RowLayout.setPadding(paddingLt, 4, 20, 3);
                    itemPanel.addView(RowLayout);
                }
            }

            // A header is built for any section with rows, and for the photo section even when it
            // has none.
            if (k > 0 || comItemTitle[i].equals("公司環境照")) {
                LinearLayout RowLayout1 = new LinearLayout(getCont());

                TextView txtv_row_title1 = new TextView(getCont());
                txtv_row_title1.setTextAppearance(getCont(), R.style.row_title);
                txtv_row_title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                txtv_row_title1.setText(comItemTitle[i]);
                txtv_row_title1.setTextColor(Color.rgb(0, 0, 0));
                RowLayout1.addView(txtv_row_title1);
                RowLayout1.setBackgroundColor(color1);
                RowLayout1.setPadding(paddingLt, 10, 20, 10);
                // Index 2 is the photo section, so this sends only sections 3 and 4 to the second
                // panel.
                if (i > 1 && !comItemTitle[i].equals("公司環境照")) {
                    linPanel2.addView(RowLayout1);
                    linPanel2.addView(itemPanel);
                } else {
                    // The photo header and panel are added only when the reply had photos.
                    if(!comItemTitle[i].equals("公司環境照") || ((hasCompPhoto )&& comItemTitle[i].equals("公司環境照"))){
                        linPanel1.addView(RowLayout1);
                        linPanel1.addView(itemPanel);
                    }

                }
            }
        }
      // Runs after the layout so the button reflects alreadySave from the reply.
      chgIconStyle();
    }

    /**
     * Blocking geocode lookup: execute waits for the response, so on Android it has to run off the
     * main thread. On success it returns {lng, lat}, longitude first, from the first result and
     * stores both in Lat and Lng. A failed status returns null and leaves Lat and Lng unchanged; a
     * thrown exception returns null and zeroes them.
     */
    public double[] getLocationInfo(String address) {
        final StringBuilder jsonResults = new StringBuilder();
        try {

            // Spaces are removed because the address goes straight into the query string.
            address = address.replaceAll(" ","");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url("http://maps.googleapis.com/maps/api/geocode/json?address=" + address + "&sensor=false&language=zh-TW")
                    .build();

            Response response = null;
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
            }
            if (response.isSuccessful()) {
                jsonResults.append(response.body().string());

                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                // An empty "results" array makes get(0) throw a JSONException, which ends up in
                // the general catch.
                JSONArray resultJsonArray = jsonObj.getJSONArray("results");

                double lng = ((JSONObject) resultJsonArray.get(0)).getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lng");

                double lat = ((JSONObject) resultJsonArray.get(0)).getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lat");

                Lat = lat;
                Lng = lng;
                return new double[] { lng, lat };
            }

        } catch (IllegalArgumentException e) {
            Lat = 0.0d;
            Lng = 0.0d;
            return null;
        } catch (Exception e) {
            Lat = 0.0d;
            Lng = 0.0d;
            e.printStackTrace();
            return null;
        }
        return null;
    }
    /**
     * Builds the click action for a link span by the text's prefix. "http" opens AdView with this
     * layout as its back target, "0" opens the dialer, and anything else is treated as an address
     * for maps.
     */
    public ClickableSpan setSpanClick(final String address) {
        ClickableSpan click_span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View arg0) {
                Intent intent = new Intent();
                Bundle intent_bundle = new Bundle();
                intent.setClass(CompDetail.this, AdView.class);

                String adUrl = address;
                if(adUrl.startsWith("http")){
                    intent_bundle.putInt("BACK_ACT", R.layout.act_comp_detail);
                    intent_bundle.putString("adUrl", adUrl);
                    intent.putExtras(intent_bundle);

                    startActivity(intent);
                    pageChange(2);
                }else if(adUrl.startsWith("0")){
                    try {
                        // ACTION_DIAL only fills in the dialer and places no call; a device
                        // without a dialer throws, and the exception is only logged.
                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adUrl));
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    openGoogleMapAppAddress(adUrl);
                }
            }
        };
        return click_span;
    }
    /**
     * Opens the address as a driving destination (daddr) in the Maps app, and falls back to a web
     * map search when the app is not there.
     */
    private void openGoogleMapAppAddress(final String address){
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr="+Uri.encode(address));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pinning the package makes resolveActivity return null when the Maps app is not
        // installed, which triggers the web fallback.
        mapIntent.setPackage("com.google.android.apps.maps");
        if(mapIntent.resolveActivity(getPackageManager())!=null){
            startActivity(mapIntent);
        }else{
            CompDetail.this.openGoogleMapWebByAddress(address);
        }
    }
    private void openGoogleMapWebByAddress(final String address){
        String url = "https://www.google.com.tw/maps/search/"+Uri.encode(address);

        // Hands the encoded search URL to the Intents helper with "2" as its first argument.
        new Intents(this).intentWebPage("2", url);
    }




    /**
     * Builds the folder-list request and posts it. The reply is read by ty, which the collect tap
     * sets to "folder" before calling here.
     */
    protected void getFolder() {
        showLoading(getCont(), R.string.alt_loading);
        mPost = new HashMap<String, String>();
        mPost.put("module", "folder");
        mPost.put("action", "getFolderList");
        mPost.put("ty", "comp");
        mPost.put("mid", getM_id());
        mPost.put("isApp", "true");
        mPost.put("flag", "2");
        mPost.put("chkKey", getChkKey());

        new Thread(new CompDetail.sendPostRunnable()).start();
    }

    /**
     * Lets the user pick an existing folder from a spinner or type a new name. The positive
     * button, labelled btn_back, only closes; the negative button, labelled btn_accept, saves
     * through Collect.
     */
    protected void createAlertDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View innerView = inflater.inflate(R.layout.folder_sel, null);
        final Spinner spner = (Spinner) innerView.findViewById(R.id.spner_folder_sel);
        final RadioGroup rdG = (RadioGroup) innerView.findViewById(R.id.rdG_folder_sel);
        RadioButton rdo_folder_sel = (RadioButton) innerView.findViewById(R.id.rdo_folder_sel);
        RadioButton rdo_newFolder = (RadioButton) innerView.findViewById(R.id.rdo_newFolder);
        final EditText edt_folder = (EditText) innerView.findViewById(R.id.edt_folder);

        edt_folder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the name field selects the new-folder option so the typed name is used.
                rdG.check(R.id.rdo_newFolder);
            }
        });
        edt_folder.setImeOptions(EditorInfo.IME_ACTION_DONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("選擇收藏夾");
        builder.setView(innerView);
        builder.setCancelable(false);

        DialogInterface.OnClickListener listener_back = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Marks the dialog as showing before dismiss so it really closes, even after an
                // earlier empty-name attempt cleared the flag.
                setDialogCancel(dialog, true);
                dialog.dismiss();
            }
        };

        DialogInterface.OnClickListener listener_accept = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Starts with mShowing true so the dialog will close. An empty new-folder name
                // sets it to false, and Dialog.dismiss returns early when mShowing is false, so
                // the dialog stays open for another try.
                setDialogCancel(dialog, true);
                if (rdG.getCheckedRadioButtonId() == R.id.rdo_newFolder) {
                    fld_name = edt_folder.getText().toString();
                    if ("".equals(fld_name) || fld_name.equals("")) {
                        // fld_name gets the default text but is not saved, because the method
                        // returns before Collect.
                        fld_name = getResources().getString(R.string.edt_folder_newFolder);
                        showToast(R.string.toast_noName);
                        try {
                            setDialogCancel(dialog, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                } else {
                    // An existing folder sends an empty name; fld_id comes from the spinner
                    // selection.
                    fld_name = "";
                }

                showLoading(getCont(), R.string.alt_saving);
                // Saves with the spinner's fld_id, plus fld_name when a new folder was typed.
                mCollectManger.Collect("comp", img_collect, txtv_collect, comp_id, fld_id, fld_name);
                dialog.dismiss();
            }
        };
        builder.setPositiveButton(R.string.btn_back, listener_back);
        builder.setNegativeButton(R.string.btn_accept, listener_accept);

        AlertDialog alertDialog = builder.create();

        // items is non-null only after a folder list has been parsed.
        if (items != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getCont(), android.R.layout.simple_list_item_1, iTexts);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen position and name go to the "collect" preferences, and the name
                    // is used to restore the selection next time.
                    fld_id = iKeys[position];
                    setPreferences("collect", "comp", "" + position);
                    setPreferences("collect", "comp_name", "" + iTexts[position]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spner.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    spner.setFocusable(true);
                    rdG.check(R.id.rdo_folder_sel);
                    return false;
                }

            });

            spner.setAdapter(adapter);
            // Restores by name, not position. For example, stored "B" with iTexts {"A","B"}
            // selects position 1.
            if (getPreferencesString("collect", "comp_name") != null && !getPreferencesString("collect", "comp_name").equals("")) {
                String storedTxt = getPreferencesString("collect", "comp_name");
                int i = 0;
                for (i = 0; i < iTexts.length; i++) {
                    if (storedTxt.equals(iTexts[i])) {
                        break;
                    }
                }
                // stored folder not found: fall back to the first one
                if (i >= iTexts.length) {
                    i = 0;
                }
                spner.setSelection(i);
            }
        } else {
            // With no folder list, only the new-folder path is offered, prefilled with a default
            // name.
            rdo_folder_sel.setVisibility(View.GONE);
            spner.setVisibility(View.GONE);
            rdo_newFolder.setChecked(true);
            edt_folder.setText("新資料夾");
        }
        try {
            // show throws when the activity window is already gone; the exception is only logged.
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes Dialog's private mShowing field through reflection, reading it from the dialog
     * class's direct superclass (Dialog for AlertDialog). If the field is missing, the exception
     * is printed and the button closes the dialog as usual.
     */
    private void setDialogCancel(DialogInterface dialog, boolean cancel) {
        Field field;
        try {
            field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            // Set true to mShowing to simulate that user want to close the
            // dialog
            // so it will dismiss automatically
            // When it goes to next line. But if you clicked positive button, the
            // listener
            // is still triggered

            field.set(dialog, cancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the collect text and star from alreadySave: orange and the uncollect text when saved,
     * grey otherwise.
     */
    private void chgIconStyle() {
        if (alreadySave) {
            txtv_collect.setText("取消收藏");
            img_collect.setImageDrawable(btn_star);
            alreadySave = true;
        } else {
            txtv_collect.setText("收藏公司");
            img_collect.setImageDrawable(btn_star_g);
            alreadySave = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the activity started with request code 0 returns result 1, the folder list is
        // fetched again.
        if (requestCode == 0 && resultCode == 1) {
            getFolder();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // An open evaluation panel is closed and the method returns without calling super, so the
        // default back handling is skipped and the page stays.
        if(mCompEvaluation != null && mCompEvaluation.isEvaluationShow()){
            mCompEvaluation.closeEvaluationShow();
            return false;
        }

        // goBack has already finished the page before super handles the key.
        goBack();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the back route. From nothing or index it starts Index when hasIndex is false; from
     * search results it starts SearchResult when isAppOpened is false; otherwise it just finishes.
     * hasIndex and isAppOpened are inherited fields.
     */
    private void goBack(){
        if (back_act == R.layout.nothing || back_act == R.layout.act_index) {
            if (!hasIndex) {
                Intent intent = new Intent();
                intent.setClass(getCont(), Index.class);
                startActivity(intent);
                finish();
                pageChange(1);
            } else {
                finish();
                pageChange(1);
            }
        } else if (back_act == R.layout.act_search_result && !isAppOpened) {
            Intent intent = new Intent();
            intent.setClass(getCont(), SearchResult.class);
            startActivity(intent);
            finish();
            pageChange(1);
        }else {
            finish();
            pageChange(1);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callbacks detaches the star drawables from the views they last invalidated;
        // this is skipped when back_act is R.layout.nothing.
        if (back_act != R.layout.nothing) {
            try {
                if (btn_star != null) {
                    btn_star.setCallback(null);
                }

                if (btn_star_g != null) {
                    btn_star_g.setCallback(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Branch init
        Branch branch = Branch.getInstance();

        // Starts a session with the current intent's URI on every start, and only logs the
        // referring parameters on success; comp_id itself comes from the URI read in onCreate.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BranchConfigTest", "deep link data: " + referringParams.toString());
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the intent: the next onStart passes its data to the session, but the page
        // is not reloaded, since onCreate does not run again.
        this.setIntent(intent);
    }

    /**
     * Worker task for every request. It posts the current mPost through ok_http, then either calls
     * process on this thread, which messages mHandler, or sends noHandler when the reply is null.
     * Each request gets a new instance.
     */
    class sendPostRunnable implements Runnable{

        public sendPostRunnable() {
        }

        @Override
        public void run() {
            JSONObject jObj = ok_http(mPost);
            if(jObj != null){
                process(jObj);
            }else{
                noHandler.sendEmptyMessage(0);
            }

        }
    }


}
