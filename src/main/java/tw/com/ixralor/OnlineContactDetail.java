/*
 * Shows the message thread between the signed-in user and one job posting (identified by js_id and
 * comp_id) and lets the user send new messages to it. onCreate reads the extras, sends signed-out
 * users to Login, and otherwise fetches the thread on a plain thread; process parses the JSON
 * reply, sorts messages by their numeric ids and passes them to mHandler, which rebuilds the list
 * on the UI thread. SendMsgTask adds the outgoing message to the list at once and takes it out
 * again if the server rejects it. A broadcast receiver, registered only between onResume and
 * onPause, reloads through GetContactRecordDetailTask. job_status "1" is the open state and gates
 * sending, the detail button and the apply panel.
 */
package tw.com.ixralor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.ixralor.hunting.HuntingInviteDetail;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.StringUtils;

/**
 * Relies on helpers and views that it uses but does not declare, such as showLoading,
 * chkConnection, ok_http, getPreferencesString, btn_back, btn_img_right and txtv_title.
 */
public class OnlineContactDetail extends AppPublic {

    private ArrayList<ReplyItem> mReplyItemList;
    private MyAdapter myAdapter = null;

    /**
     * Set from the reply's "total"; mHandler shows the empty-thread tips for message 1 only while
     * this is zero.
     */
    private int totalRows = 0; // 資料總筆數
    /**
     * Set by onScroll to the first visible row plus the visible row count; when it equals
     * currTotal the last row is on screen, which lets scrollMyListViewToBottom keep a reader who
     * is at the bottom there.
     */
    private int currLoc = 0; // 目前讀到那筆
    private int currTotal = 0; // 目前清單總筆數
    /**
     * Incremented each time the server accepts a sent message.
     */
    public int mLastTotalSize;

    private ListView listView_contact;

    private EditText mEditMessage;
    private Button btn_send;
    private LinearLayout lin_nothing_tips, linearMain, linearNothing;
    private Button btn_login;
    private RelativeLayout main_layout;
    private LinearLayout lin_active;
    private TextView txtv_tips, txtv_job_close;

    /**
     * cursorPos and inputAfterText are captured in beforeTextChanged so an emoji insert can be
     * rolled back; resetText is true while that rollback's own setText runs, so the watcher skips
     * it.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;

    String js_id, comp_id;
    Button btn_detail;
    private ImageView img_active;
    private String comp_name, salary, job_name;
    TextView txtv_itemTitle, txtv_itemSalary;
    JSONObject reData;
    LinearLayout linearPanelTop;
    Bundle extras;
    /**
     * Static, so other screens can ask through isCurrentUse; it holds js_id while this screen is
     * resumed and "" otherwise.
     */
    private static String currentJobKey = "";

    /**
     * mHandler checks this for the re-login phrase when it handles message 9.
     */
    String massage = "";
    /**
     * Filled by process from "job_status"; it stays "" until the first reply, so until then every
     * gated action behaves as if the job were closed.
     */
    private String job_status = "";

    /**
     * When true, GetContactRecordDetailTask pads its run to at least 500 ms.
     */
    public boolean mReloadClick = false;
    /**
     * True while GetContactRecordDetailTask runs; loadingData will not start a second one.
     */
    boolean mLoading = false;

    private boolean checkEmoji = true;
    /**
     * Set when a send starts and cleared in SendMsgTask.onPostExecute, so a second tap cannot post
     * a duplicate while one is in flight.
     */
    private boolean mIsSendClick = false;

    private boolean mIsKeyBoardUp = false;

    /**
     * reData key count from the previous load; 0 means no load has been counted yet.
     */
    private int oldLength = 0;

    /**
     * Taken from the "is_push" extra; goBack then opens Index instead of simply closing.
     */
    private boolean isFromGcm = false;

    /**
     * Copy of the last reply's noData; sendMessage uses it to show a loading dialog for the first
     * message of an empty thread.
     */
    private boolean is_noData = false;

    /**
     * mPosition and lvChildTop hold the first visible row and its top offset when scrolling stops;
     * both zero counts as "at the top" in scrollMyListViewToBottom.
     */
    private int mPosition = 0;
    private int lvChildTop = 0;

    /**
     * Set to true by SendMsgTask.refreshList; when the keyboard closes it is passed to
     * scrollMyListViewToBottom as the force flag.
     */
    private boolean mIsOnScrollBotton = false;

    /**
     * Set when a fetch returns any non-null reply; onRestart fetches again only while it is false.
     */
    private boolean isGetContact = false;
    private boolean hasRecord = false;
    /**
     * Set by every isCurrentUse call and cleared when a push broadcast arrives.
     */
    public static boolean onResumeNeedReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_online_contact_detail, getIntent());

        // init must run before onListener, which attaches listeners to the views it looks up.
        init();
        onListener();
        if (chkConnection(true)) {
            Intent i = getIntent();
            Bundle bundle = new Bundle();
            i.getData();
            extras = getIntent().getExtras();
            if (extras != null) {
                js_id = extras.getString("js_id"); // 取得傳入的js_id
                currentJobKey = js_id;
                comp_id = extras.getString("comp_id"); // 取得傳入的comp_id
                isFromGcm = extras.getBoolean("is_push");
            }

            // 判斷是否已登入
            if (chkLogin()) {
                linearMain.setVisibility(View.VISIBLE);
                linearNothing.setVisibility(View.GONE);

                // Unless the "online_contact" preference isShow is "1", the follower_full screen
                // is opened on top. The code reuses this activity's own intent i, so js_id and the
                // other extras are passed along with "who".
                String isShow = getPreferencesString("online_contact", "isShow");
                if (!isShow.equals("1")) {
                    i.setClass(getCont(), follower_full.class);
                    bundle.putString("who", "online_contact");
                    i.putExtras(bundle);
                    startActivity(i);
                    pageChange(8);
                }

                // 呼叫ListView data
                showLoading(getCont(), "讀取中...");
                // The fetch runs on mainThread and reports through mHandler, which closes the
                // loading dialog.
                GetContactRecordDetail();
                detectKeyboard();

            } else {// 未登入
                linearMain.setVisibility(View.GONE);
                linearNothing.setVisibility(View.VISIBLE);

                showToast(getCont(), "請先登入");
                // BACK_ACT, js_id and comp_id let Login come back to this same thread; this screen
                // finishes right away.
                bundle.putInt("BACK_ACT", R.layout.act_online_contact_detail);
                bundle.putString("js_id", js_id);
                bundle.putString("comp_id", comp_id);
                i.setClass(OnlineContactDetail.this, Login.class);
                i.putExtras(bundle);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Caches one row's views; each row has both a left (other party) and a right (self) layout,
     * and getView shows one of them.
     */
    public final class ViewHolder {
        public ImageView compPhoto;
        public LinearLayout linLeft, linRight;
        public TextView txtvMessageLeft, txtvDateLeft;
        public TextView txtvMessageRight, txtvDateRight, txtvMessageRightStatus;
        public ImageView imgReload;
    }

    private void init() {
        mReplyItemList = new ArrayList<>();
        listView_contact = (ListView) findViewById(R.id.listView_contact_result);
        linearPanelTop = (LinearLayout) findViewById(R.id.linearPanelTop);
        txtv_itemTitle = (TextView) findViewById(R.id.txtv_itemTitle);
        txtv_itemSalary = (TextView) findViewById(R.id.txtv_itemSalary);
        btn_detail = (Button) findViewById(R.id.btn_detail);
        btn_to_login.setVisibility(View.GONE);
        btn_img_right.setVisibility(View.VISIBLE);
        mEditMessage = (EditText) findViewById(R.id.edit_message);
        btn_send = (Button) findViewById(R.id.btn_send);
        lin_nothing_tips = (LinearLayout) findViewById(R.id.lin_nothing_tips);
        main_layout = (RelativeLayout) findViewById(R.id.main_layout);
        txtv_job_close = (TextView) findViewById(R.id.txtv_job_close);
        btn_login = (Button) findViewById(R.id.btn_login);
        linearMain = (LinearLayout) findViewById(R.id.linearMain);
        linearNothing = (LinearLayout) findViewById(R.id.linearNothing);
        lin_active = (LinearLayout) findViewById(R.id.lin_active);
        txtv_tips = (TextView) findViewById(R.id.txtv_tips);
        img_active = (ImageView) findViewById(R.id.img_active);
    }

    // 按鈕監聽設定
    private void onListener() {
        // btn_detail, the refresh button and btn_send share one listener that switches on the view
        // id.
        btn_detail.setOnClickListener(onClick);
        btn_img_right.setOnClickListener(onClick);
        btn_send.setOnClickListener(onClick);
        mEditMessage.addTextChangedListener(mTextWatcher);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                i.setClass(OnlineContactDetail.this, Login.class);
                bundle.putInt("BACK_ACT", R.layout.act_online_contact_detail);
                bundle.putString("js_id", js_id);
                bundle.putString("comp_id", comp_id);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        // The apply panel opens HuntingInviteDetail in "invite" mode from "contact" and logs the
        // apply event to both trackers, but only while job_status is "1".
        lin_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!job_status.equals("1")) {
                    showToast("職缺已關閉");
                } else {
                    Intent i = new Intent();
                    Bundle bundle = new Bundle();
                    i.setClass(getCont(), HuntingInviteDetail.class);
                    bundle.putString("action", "invite");
                    bundle.putString("jsId", js_id);
                    bundle.putString("comp_id", comp_id);
                    bundle.putString("jobName", job_name);
                    bundle.putString("from", "contact");
                    goTrackerEvent("應徵工作FromContact", "應徵:" + job_name + ":" + js_id);
                    goTrackerEventFB("應徵工作FromContact", "應徵:" + job_name + ":" + js_id);
                    i.putExtras(bundle);
                    startActivity(i);
                    pageChange(8);
                }
            }
        });
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_detail:
                    if (!job_status.equals("1")) {
                        showToast("該職缺已關閉");
                    } else {
                        Intent i = new Intent();
                        Bundle bundle = new Bundle();
                        i.setClass(getCont(), JobDetail.class);
                        bundle.putString("jobKey", js_id);
                        i.putExtras(bundle);
                        startActivity(i);
                        pageChange(2);
                    }
                    break;
                case R.id.btn_img_right:// 更新
                    showLoading(getCont(), "更新中...");
                    try {
                        // The list is emptied first, so the reload shows only the fresh messages.
                        mReplyItemList.clear();
                        // myAdapter stays null until the first load that carries messages; the
                        // catch absorbs that case, and the clear above has already happened.
                        myAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    GetContactRecordDetail();
                    break;
                case R.id.btn_send: // 送出
                    // Sending is refused with a toast unless the job is open.
                    if (job_status.equals("1")) {
                        sendMessage();
                    } else {
                        showToastShort("該職缺已關閉或已暫停徵才");
                    }
                    break;
            }
        }
    };

    /**
     * Checks run in order: empty box, connection, a send already in flight. Only the exact empty
     * string is rejected by the first check.
     */
    public void sendMessage() {
        if (mEditMessage.getText().toString().equals("")) {
            showToast("請輸入要傳送的訊息內容");
        } else if (!chkConnection(true)) {// 判斷網路連線狀態
            return;
        } else if (mIsSendClick) {
            return;
        } else {
            // Sets the "contact" preference needUpdata to "yes".
            setPreferences("contact", "needUpdata", "yes");
            mIsSendClick = true;
            // Saved here because SendMsgTask.onPreExecute reads mLastMessage and then clears the
            // edit box.
            mLastMessage = mEditMessage.getText().toString();

            // 尚無對話紀錄時顯示讀取中
            if (is_noData) {
                is_noData = false;
                showLoading(getCont(), "送出中");
            }

            lin_nothing_tips.setVisibility(View.GONE);
            listView_contact.setVisibility(View.VISIBLE);

            // doInBackground ignores the "" argument.
            new SendMsgTask().execute("");
        }
    }

    /**
     * Rejects emoji as they are typed or pasted, and switches the send button's color between
     * empty and non-empty text.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (!resetText && checkEmoji) {
                    // Only inserts of two or more chars are checked. The slice runs from the old
                    // cursor to cursor plus count, capped at length minus one: in "abcd" with the
                    // cursor at 1, a 2-char insert gives length 6 and slice 1..3; at the very end
                    // the cap cuts the slice by one char.
                    if (count >= 2) {//表情符号的字符长度最小为2
                        int recommendSelect = cursorPos + count;
                        if (recommendSelect >= s.length()) {
                            recommendSelect = s.length() - 1;
                        }
                        if (cursorPos > recommendSelect) {
                            return;
                        }
                        CharSequence input = s.subSequence(cursorPos, recommendSelect);
                        if (StringUtils.containsEmoji(input.toString())) {
                            // resetText is raised before setText because setText fires this
                            // watcher again; that nested call takes the else branch and lowers the
                            // flag, and beforeTextChanged skips its snapshot.
                            resetText = true;
                            Toast.makeText(OnlineContactDetail.this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            mEditMessage.setText(inputAfterText);
                            CharSequence text = mEditMessage.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // Puts the cursor after the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
                if (s.toString().equals("")) {
                    btn_send.setBackgroundResource(R.drawable.btn_contact_send);
                } else {
                    // On a closed job every non-empty edit shows this toast, and the button keeps
                    // its grey drawable.
                    if (!job_status.equals("1")) {
                        showToastShort("該職缺已關閉或暫停徵才");
                    } else {
                        btn_send.setBackgroundResource(R.drawable.btn_contact_send_orang);
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                // Snapshot of the text and cursor before the edit; a rollback restores this.
                if (!resetText) {
                    cursorPos = mEditMessage.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Text handed from sendMessage to SendMsgTask.
     */
    private String mLastMessage = "";

    // 送出線上諮詢的非同步執行緒
    public class SendMsgTask extends AsyncTask<String, String, String> {
        private String content;
        private Date now;
        private long send_time;

        private ReplyItem item;
        private JSONObject jsonObject;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            SimpleDateFormat df2 = new SimpleDateFormat("MM/dd HH:mm");
            content = mLastMessage;
            now = new Date();
            // Seconds since the epoch, e.g. 1234567890 ms becomes 1234567. The id and
            // send_time_long use these same seconds, the same form process reads from reply keys,
            // so the comparator can order them together.
            send_time = now.getTime() / 1000;

            // 把輸入的文字插入動態新增的ReplyItem
            item = new ReplyItem();
            item.id = String.valueOf(send_time);
            item.content = content;
            item.who = "self";
            // isSending makes getView show the reload icon on this row until the reply arrives.
            item.status = "0"; // 先標為未讀
            item.send_time = df2.format(now);
            item.send_time_long = send_time;
            item.isSending = true;

            mEditMessage.setText(""); // 清除編輯框
            btn_send.setBackgroundResource(R.drawable.btn_contact_send);

            // 加入列表顯示
            mReplyItemList.add(item);
            refreshList();
        }

        @Override
        protected String doInBackground(String... p) {
            HashMap<String, String> post = new HashMap<>();
            post.put("module", "contact");
            post.put("action", "sendMsg");
            post.put("mid", getM_id());
            post.put("flag", "2");
            post.put("chkKey", getChkKey());
            post.put("js_id", js_id);
            post.put("ps_id", getPs_id());
            post.put("content", content);
            post.put("send_time", String.valueOf(send_time));

            // A null reply leaves jsonObject null, which onPostExecute treats as failure.
            jsonObject = ok_http(post);

            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            // Starts as true; only a reply with result true and noData false keeps the message.
            boolean isRemove = true;
            item.isSending = false;

            if (jsonObject != null && jsonObject.optBoolean("result")) {
                goTrackerEvent("send_quick_talk送出詢問", "送出線上詢問");
                goTrackerEventFB("send_quick_talk", "送出線上詢問");
                // A list size of 1 means this message is the only one shown, so the first-message
                // event is also logged.
                if (mReplyItemList.size() == 1) {
                    goTrackerEventFB("fb_mobile_content_view", "");
                }
                setPreferences("clientInfo", "isHunting", "1");

                // result true with noData true still counts as a failure; the server's msg is
                // shown, or a default text when msg is empty.
                if (jsonObject.optBoolean("noData")) {
                    String msgTmp = jsonObject.optString("msg");
                    if (msgTmp.equals("")) {
                        showToast("傳送失敗");
                    } else {
                        showToast(msgTmp);
                    }
                } else {
                    mLastTotalSize++;
                    isRemove = false;
                }

            } else if (jsonObject != null && !jsonObject.optBoolean("result")) {
                showToast("傳送失敗");
            } else if (chkConnection()) {
                showToast("傳送失敗");
            }

            if (isRemove) {
                // 如果傳入失敗，把插入的ReplyItem還原
                mReplyItemList.remove(item);
                refreshList();
            } else {
                // The kept message's text and send time are saved under the "contact_instant"
                // preferences.
                setPreferences("contact_instant", "message", content);
                setPreferences("contact_instant", "send_time", String.valueOf(send_time));
                try {
                    // Redraws so the row's reload icon disappears; if the adapter is missing, the
                    // list is cleared and the whole thread is fetched again.
                    myAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    mReplyItemList.clear();
                    GetContactRecordDetail();
                }
            }
            // Unlocked on every path, so the next send can go.
            mIsSendClick = false;

        }

        /**
         * Closes any loading dialog, redraws and jumps to the last row, then marks the list as
         * scrolled to the bottom.
         */
        public void refreshList() {
            closeLoading();
            try {
                myAdapter.notifyDataSetChanged();
                listView_contact.setSelection(myAdapter.getCount() - 1);
            } catch (Exception e) {
            }
            mIsOnScrollBotton = true;
        }
    }

    /**
     * Built by GetContactRecordDetail and posted by sendPostRunnable, both on the first run and on
     * the retry from noHandler's dialog.
     */
    HashMap<String, String> mPost;

    // 取得對話內容非同步執行續 (GetContactRecordDetail)
    public class GetContactRecordDetailTask extends AsyncTask<String, String, String> {
        private JSONObject jsonObject;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLoading = true;
        }

        @Override
        protected String doInBackground(String... p) {

            long start = new Date().getTime();

            HashMap<String, String> post = new HashMap<>();
            post.put("module", "contact");
            post.put("action", "getContactRecordDetail");
            post.put("mid", getM_id());
            post.put("flag", "2");
            post.put("chkKey", getChkKey());
            post.put("js_id", js_id);
            post.put("comp_id", comp_id);
            jsonObject = ok_http(post);

            long finish = new Date().getTime();

            // Makes a manual reload last at least 500 ms: a 200 ms request sleeps another 300 ms.
            // Slower requests and null replies are not padded.
            if (mReloadClick && jsonObject != null) {
                long interval = finish - start;
                if (interval <= 500) {
                    try {
                        Thread.sleep(500 - interval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            // process runs only when result is true, so a failed reload leaves the current list as
            // it is.
            if (jsonObject != null && jsonObject.optBoolean("result")) {
                process(jsonObject);
            }

            if (progressDialog != null) {
                closeLoading();
            }
            mLoading = false;
        }
    }

    /**
     * Receives the empty message that sendPostRunnable posts when the fetch returns null; it
     * ignores the message code. OK retries with the same mPost and Cancel closes the screen. It
     * does nothing if offline or already finishing.
     */
    Handler noHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            if (!chkConnection(true)) {
                return;
            }
            if (OnlineContactDetail.this.isFinishing()) {
                return;
            }

            DialogUtils.DialogListener myListener;
            myListener = new DialogUtils.DialogListener() {
                @Override
                public void ok() {
                    showLoading(getCont(), R.string.alt_loading);
                    mainThread = new Thread(new sendPostRunnable());
                    mainThread.start();
                }

                @Override
                public void cancel() {
                    finish();
                    pageChange(1);
                }
            };
            DialogUtils.showDialog_two(OnlineContactDetail.this, myListener);
        }
    };

    String alreadyApplyTimeMsg = "";

    /**
     * Runs ok_http on a plain thread, so process runs off the UI thread and passes its list
     * results to mHandler as messages.
     */
    class sendPostRunnable implements Runnable {
        public sendPostRunnable() {
        }

        public void run() {
            JSONObject json = ok_http(mPost);
            if (json != null) {
                // Set on any non-null reply, even one whose result is false.
                isGetContact = true;
                process(json);
            } else {
                noHandler.sendEmptyMessage(9);
            }
        }
    }

    /**
     * Builds a fresh mPost on each call and keeps the started thread in mainThread.
     */
    public void GetContactRecordDetail() {
        mPost = new HashMap<>();
        mPost.put("module", "contact");
        mPost.put("action", "getContactRecordDetail");
        mPost.put("isApp", "true");
        mPost.put("flag", "2");
        mPost.put("chkKey", getChkKey());
        mPost.put("mid", getM_id());
        mPost.put("js_id", js_id);
        mPost.put("comp_id", comp_id);
        mPost.put("already_apply", "true");
        mainThread = new Thread(new sendPostRunnable());
        mainThread.start();
    }

    /**
     * Shared by both fetch paths. It stores the job header fields first, so mHandler can show them
     * for every message code, then turns reData into sorted ReplyItems.
     */
    public void process(JSONObject json) {
        totalRows = json.optInt("total");
        boolean result = json.optBoolean("result");
        boolean noData = json.optBoolean("noData");
        is_noData = noData;

        job_name = json.optString("job_name");
        salary = json.optString("salary");
        job_status = json.optString("job_status");
        comp_name = json.optString("comp_name");
        try {
            // optString returns "" for a missing key. Each call starts a hideTask that hides
            // txtv_tips 5 seconds later.
            if (json.optString("alreadyApplyTimeMsg") != null) {
                alreadyApplyTimeMsg = json.optString("alreadyApplyTimeMsg");
            }
            new hideTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result && !noData) {
            reData = json.optJSONObject("reData");
            // A reply with no reData counts as empty: message 1 is sent and oldLength is reset.
            if (reData == null) {
                mHandler.sendEmptyMessage(1);
                oldLength = 0;
                return;
            }

            Iterator<String> it = reData.keys();
            ArrayList<ReplyItem> items = new ArrayList<>();

            while (it.hasNext()) {
                // Each key is a message id; parsing it as a long gives the sort key, and a parse
                // failure is caught and leaves send_time_long unset.
                String id = it.next().toString();
                JSONObject item = reData.optJSONObject(id);

                ReplyItem replyItem = new ReplyItem();
                replyItem.id = id;
                replyItem.content = item.optString("content");
                replyItem.who = item.optString("who");
                replyItem.send_time = item.optString("send_time");
                replyItem.status = item.optString("status");
                replyItem.send_status = item.optString("send_status");
                replyItem.method = item.optString("method");
                try {
                    replyItem.send_time_long = Long.parseLong(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                items.add(replyItem);
            }
            // JSONObject keys have no set order, so messages are sorted oldest first by their
            // numeric ids.
            Collections.sort(items, new ReplyItemComparator());
            mHandler.obtainMessage(0, items).sendToTarget();
        } else {
            closeLoading();
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * who "self" draws a right-side bubble and any other value a left one; status "2" labels a
     * self message as read.
     */
    public class ReplyItem {
        public String content, id, who, send_time, status, send_status, method;
        public Long send_time_long;
        public boolean isSending = false;
    }

    /**
     * hideTask posts to this after its 5 second wait to hide the tips line.
     */
    Handler Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            txtv_tips.setVisibility(View.GONE);
        }
    };

    /**
     * Handles message code 0 (list of items), 1 (empty) and 9 (error); the header is refreshed for
     * every code. A closed job hides the input box and shows the closed notice.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            closeLoading();
            main_layout.setVisibility(View.VISIBLE);

            if (!alreadyApplyTimeMsg.equals("")) {
                txtv_tips.setText(alreadyApplyTimeMsg);
            }
            try {
                txtv_itemTitle.setText(job_name);
                txtv_itemSalary.setText(salary);
                txtv_title.setText(comp_name);
                if (!job_status.equals("1")) {
                    btn_detail.setText("職缺已關閉");
                    setImage(img_active, R.drawable.jobdetail_active_gray);
                    mEditMessage.setVisibility(View.GONE);
                    txtv_job_close.setVisibility(View.VISIBLE);
                    txtv_tips.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            if (msg.what == 9) {
                // A message with the re-login phrase sends the user to reLogin2; any other message
                // shows the connection warning. The screen closes either way.
                if (massage.indexOf("重新登入") >= 0) {
                    showToast(massage);
                    reLogin2(getLayout());
                } else {
                    showToast(R.string.toast_connWarning);
                }
                finish();
                return;
            }

            if (msg.what == 0) {
                mReplyItemList.clear();
                mReplyItemList.addAll((ArrayList<ReplyItem>) msg.obj);
                // An unchanged message count shows "already latest": 12 then 12 toasts, 12 then 13
                // stores 13. On the first load oldLength is 0, so the count is just stored.
                if (oldLength != 0 && oldLength == reData.length()) {
                    showToastShort("目前已為最新訊息記錄");
                } else {
                    oldLength = reData.length();
                }

                // The new adapter wraps mReplyItemList itself, so SendMsgTask's add and remove
                // show up after notifyDataSetChanged.
                myAdapter = new MyAdapter(getCont(), mReplyItemList);
                listView_contact.setAdapter(myAdapter);
                listView_contact.setOnScrollListener(scrollListener);
                try {
                    listView_contact.setSelection(myAdapter.getCount() - 1);
                } catch (Exception e) {
                }

                listView_contact.setVisibility(View.VISIBLE);
                lin_nothing_tips.setVisibility(View.GONE);

            } else if (msg.what == 1) {
                // When totalRows is not zero, the list already on screen stays visible.
                if (totalRows == 0) {
                    listView_contact.setVisibility(View.GONE);
                    lin_nothing_tips.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    };

    // Reloading
    public void loadingData(boolean isReset) {
        if (!chkConnection(isReset)) {
            return;
        }
        if (mLoading) {
            return;
        }
        if (js_id != null && !js_id.equals("")) {
            new GetContactRecordDetailTask().execute("");
        }
    }

    // ListView adapter
    public class MyAdapter extends ArrayAdapter<ReplyItem> {
        public MyAdapter(Context context, ArrayList<ReplyItem> replyItems) {
            super(context, R.layout.item_contact_msg, replyItems);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows beyond the current list size are returned without being filled in.
            if (position < mReplyItemList.size()) {
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.item_contact_msg, null);
                    holder = new ViewHolder();
                    holder.compPhoto = (ImageView) convertView
                            .findViewById(R.id.itemCompPhoto);
                    holder.linLeft = (LinearLayout) convertView
                            .findViewById(R.id.itemRowLeft);
                    holder.txtvMessageLeft = (TextView) convertView
                            .findViewById(R.id.itemMessageLeft);
                    holder.txtvDateLeft = (TextView) convertView
                            .findViewById(R.id.itemDateLeft);
                    holder.linRight = (LinearLayout) convertView
                            .findViewById(R.id.itemRowRight);
                    holder.txtvMessageRight = (TextView) convertView
                            .findViewById(R.id.itemMessageRight);
                    holder.txtvMessageRightStatus = (TextView) convertView
                            .findViewById(R.id.itemMessageRightStatus);
                    holder.txtvDateRight = (TextView) convertView
                            .findViewById(R.id.itemDateRight);
                    holder.imgReload = (ImageView) convertView
                            .findViewById(R.id.itemImgReload);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Both sides are hidden first because a recycled row may still show the other
                // side.
                holder.linRight.setVisibility(View.GONE);
                holder.linLeft.setVisibility(View.GONE);
                if (mReplyItemList.size() > position) {
                    ReplyItem item = mReplyItemList.get(position);
                    String content = item.content;
                    msp = new SpannableString(content);
                    if (item.who.equals("self")) {
                        holder.linRight.setVisibility(View.VISIBLE);
                        holder.txtvMessageRight.setText(item.content);
                        Linkify.addLinks(holder.txtvMessageRight, Linkify.ALL);
                        holder.txtvDateRight.setText(item.send_time);
                        if (item.status.equals("2")) {
                            holder.txtvMessageRightStatus.setText("已讀");
                        } else {
                            holder.txtvMessageRightStatus.setText("");
                        }
                        if (item.isSending) {
                            holder.imgReload.setVisibility(View.VISIBLE);
                        } else {
                            holder.imgReload.setVisibility(View.GONE);
                        }
                    } else {
                        holder.linLeft.setVisibility(View.VISIBLE);
                        holder.txtvMessageLeft.setText(item.content);
                        Linkify.addLinks(holder.txtvMessageLeft, Linkify.ALL);
                        holder.txtvDateLeft.setText(item.send_time);
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * Sorts by send_time_long in ascending order, oldest first; it unboxes both Long values.
     */
    public class ReplyItemComparator implements Comparator<ReplyItem> {
        @Override
        public int compare(ReplyItem o1, ReplyItem o2) {
            return Long.compare(o1.send_time_long, o2.send_time_long);
        }
    }

    // 目前使用中的工作
    public static boolean isCurrentUse(String jsID) {
        onResumeNeedReload = true;
        return jsID.equals(currentJobKey) && !currentJobKey.equals(""); // js_id 與原先相同，且current不為空
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pairs with onPause: the "contact_instant" receiver is live and currentJobKey is set only
        // while resumed.
        currentJobKey = js_id;
        registerReceiver(mMessageReceiver, new IntentFilter("contact_instant")); // 推播註冊
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentJobKey = "";
        unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // 判斷是否已登入
        if (chkLogin() && !isGetContact && extras != null) {
            js_id = extras.getString("js_id"); // 取得傳入的js_id
            currentJobKey = js_id;
            comp_id = extras.getString("comp_id"); // 取得傳入的comp_id
            isFromGcm = extras.getBoolean("is_push");
            // 呼叫ListView data
            showLoading(getCont(), "讀取中...");
            GetContactRecordDetail();
            detectKeyboard();
        }
    }

    // 推播通知監聽
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setPreferences("contact", "needUpdata", "yes");
            loadingData(false);
            onResumeNeedReload = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // goBack runs first, and super still gets the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // Opened from a push or when isAppOpened is false, it goes to Index first so going back
        // stays inside the app.
        if (isFromGcm || !isAppOpened) {
            Intent i = new Intent();
            i.setClass(getCont(), Index.class);
            startActivity(i);
            finish();
            pageChange(1);
        } else {
            finish();
            pageChange(1);
        }
    }

    // ListView滑動監聽
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // The first visible row and its top offset are saved so scrollMyListViewToBottom can
            // tell whether the user has scrolled.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // When offline, the scroll position is not saved.
                if (!chkConnection()) {
                    return;
                }

                mPosition = view.getFirstVisiblePosition();
                View v = view.getChildAt(0);
                lvChildTop = (v == null) ? 0 : v.getTop();

            }
        }

        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Worked example: first row 5 and 6 rows visible in 11 gives currLoc 11, equal to
            // currTotal, so the last row is visible.
            currLoc = firstVisibleItem + visibleItemCount;
            currTotal = totalItemCount;
        }
    };

    SpannableString msp = null;

    /**
     * Posted to the list, so it runs after the pending layout. It scrolls to the end when the list
     * is at the top, when the last row is visible, or when scrollBottom is true.
     */
    private void scrollMyListViewToBottom(final boolean scrollBottom) {
        listView_contact.post(new Runnable() {

            @Override
            public void run() {

                if ((mPosition == 0 && lvChildTop == 0) || currLoc == currTotal || scrollBottom) {
                    try {
                        listView_contact.setSelection(myAdapter.getCount());
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    /**
     * Treats the keyboard as open when the window root is more than 300 px taller than
     * main_layout. The top panel is hidden while the keyboard is up, and the first open jumps to
     * the end once.
     */
    public void detectKeyboard() {
        final View activityRootView = findViewById(R.id.main_layout);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (activityRootView.getRootView().getHeight() - activityRootView.getHeight() > 300) {
                            linearPanelTop.setVisibility(View.GONE);
                            mIsKeyBoardUp = true;

                            if (openKeybord) {
                                try {
                                    listView_contact.setSelection(myAdapter.getCount());
                                } catch (Exception e) {
                                }

                                openKeybord = false;
                            }
                        } else {

                            linearPanelTop.setVisibility(View.VISIBLE);

                            // Only on the change from keyboard up to down does it scroll, so
                            // ordinary layout passes leave the position alone.
                            if (mIsKeyBoardUp) {
                                scrollMyListViewToBottom(mIsOnScrollBotton);
                            }
                            mIsKeyBoardUp = false;
                        }

                    }
                });
    }

    /**
     * Cleared after the first keyboard open, so the jump to the end happens once per screen
     * instance.
     */
    boolean openKeybord = true;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // onRestart reads the extras field saved in onCreate, not this new intent.
        this.setIntent(intent);// must store the new intent unless getIntent()
        // will return the old one
    }

    /**
     * Waits 5 seconds off the UI thread, then posts to Handler to hide txtv_tips; process starts
     * one on every reply.
     */
    class hideTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Thread.sleep(5000);
                Handler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }
    }
}
