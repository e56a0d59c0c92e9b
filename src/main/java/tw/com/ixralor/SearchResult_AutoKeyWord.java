/*
 * Supplies keyword suggestions for an AutoCompleteTextView. init binds the view to an adapter over
 * mStringList and adds a watcher, so each non-empty text change calls getKeywordAutoComplete. That
 * method sends the keyword on a new thread when the activity's isNeedAutoKey is true. Replies
 * return through mHandlerGetKeyWord on the thread that constructed this object. There,
 * out-of-order replies are dropped by sequence number and the list is refilled from reData.
 */
package tw.com.ixralor;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.utils.MyAutoCompleteAdapter;

public class SearchResult_AutoKeyWord {

    /**
     * Created in init, then cleared and refilled in place so the adapter keeps showing the same
     * list object.
     */
    private ArrayList<String> mStringList; // 自動完成輸入跳出的內容
    private MyAutoCompleteAdapter autoCompleteAdapter;

    private AutoCompleteTextView mAutoCompleteTextView; // UI_自動完成輸入

    private AppPublic mActivity;

    public SearchResult_AutoKeyWord(AppPublic mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Must run before getKeyWord or any text change, since both use the fields it sets.
     */
    public void init(AutoCompleteTextView autoCompleteTextView) {
        // 自動完成輸入
        mStringList = new ArrayList<String>();
        mAutoCompleteTextView = autoCompleteTextView;

        autoCompleteAdapter = new MyAutoCompleteAdapter(mActivity, android.R.layout.simple_list_item_1, mStringList);
        mAutoCompleteTextView.setAdapter(autoCompleteAdapter);

        mAutoCompleteTextView.addTextChangedListener(mKeyWordWatcher());

    }

    public String getKeyWord() {
        return mAutoCompleteTextView.getText().toString();
    }

    private TextWatcher mKeyWordWatcher() {
        return new TextWatcher() {
            public void afterTextChanged(Editable s) {    // 输入后方法

                // Empty text sends nothing and leaves isNeedAutoKey unchanged.
                if (s.toString().length() != 0) {            // 有输入才执行方法
                    getKeywordAutoComplete(s.toString(), mActivity.isNeedAutoKey);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //	•S:改变前的字串 •start:起始点 •count:改變的文字个数 •after:改制後新的文字个数
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //• S:最後结果的字串 •start:起始點 •before:原來的文字个数 •count:新的文字个数
            }
        };
    }

    HashMap<String, String> mPost;// 自動輸入完成要post的參數

    /**
     * isNeedAutoKey is set back to true after each non-empty change, so setting it to false
     * suppresses exactly one lookup.
     */
    private void getKeywordAutoComplete(String keyword, boolean isNeedAutokey) {
        if (isNeedAutokey) {
            mPost = new HashMap<>();
            mPost.clear();
            mPost.put("module", "jobSearch");
            mPost.put("action", "keywordAutoComplete");
            mPost.put("keyword", keyword);
            mPost.put("flag", "2");
            // Each change starts a new thread. Each thread keeps the mPost and sequence number it
            // was started with, and replies older than the one shown are dropped.
            mRequestSeq++;
            mainThread = new Thread(new sendPostRunnable9());
            mainThread.start();
        }
        mActivity.isNeedAutoKey = true;
    }

    public Thread mainThread;
    int mRequestSeq;
    int mShownSeq;

    class sendPostRunnable9 implements Runnable {
        /**
         * Field initializers run when the runnable is constructed on the calling thread, which
         * fixes post and seq before the worker starts.
         */
        private final HashMap<String, String> post = mPost;
        private final int seq = mRequestSeq;

        public sendPostRunnable9() {

        }

        @Override
        public void run() {
            // Blocks on the worker thread; a null reply posts nothing, so that keyword never
            // changes the list.
            JSONObject json = mActivity.ok_http(post);

            if (json != null) {
                // seq travels in arg1 and the reply in obj.
                mHandlerGetKeyWord.obtainMessage(0, seq, 0, json).sendToTarget();
            }

        }

    }

    JSONObject jsonObjectGetKeyWord;
    Handler mHandlerGetKeyWord = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Example: requests 1, 2 and 3 are sent and reply 3 arrives first, setting mShownSeq
            // to 3; a late reply 2 is then dropped, while a reply with an equal number is still
            // accepted.
            if (msg.arg1 < mShownSeq) {
                return;
            }
            mShownSeq = msg.arg1;
            jsonObjectGetKeyWord = (JSONObject) msg.obj;

            try {
                String getKey = jsonObjectGetKeyWord.optString("reData");
                // A false result leaves the current suggestions untouched.
                if (jsonObjectGetKeyWord.optBoolean("result")) {
                    mStringList.clear();
                    // Without a comma, or with isNeedAutoKey already false, reData becomes a
                    // single suggestion; for example "a,b" gives two entries and "a" gives one.
                    if (getKey.indexOf(",") >= 0 && mActivity.isNeedAutoKey) {
                        String[] tmp = getKey.split(",");
                        for (int i = 0; i < tmp.length; i++) {
                            mStringList.add(tmp[i]);
                        }
                    } else {
                        mStringList.add(getKey);
                    }
                    autoCompleteAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
            }

        }

    };
}
