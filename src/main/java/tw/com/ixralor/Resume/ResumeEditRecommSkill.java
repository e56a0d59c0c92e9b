/*
 * Fetches either recommended skills or fixed job categories for one resume from the server, shows
 * them in a dialog where the user picks items, and saves the choice back to the resume. The
 * constructor starts the fetch at once. Each request runs on a new thread, stores the ok_http
 * reply in the shared jsonObject field and posts a code to a handler: 0 for success, 50 for a
 * server refusal, 99 for no reply. The fetch handler builds the dialog on 0 and repeats the fetch
 * on 99. popName picks both the fetch action and the save's diff_param. An entry valued "4010"
 * reveals two numeric inputs and is added to the saved skills.
 */
package tw.com.ixralor.Resume;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.Resume.interfaces.IntentOnClickListener;
import tw.com.ixralor.model.RecommSkillItem;
import tw.com.ixralor.utils.MyRecommSkillAdapter;

public class ResumeEditRecommSkill {
    private Context mContext;
    private AppPublic mAppPublic;
    private JSONObject jsonObject;
    private Button btn_right,btn_left;
    private String popName = "skill";// "skill" 為推薦技能, 其他為職務類別
    private TextView txtv_title, txtv_text;
    private String mResume_id; // 履歷id
    private ListView listView;
    private LinearLayout lin_chinese_type, lin_english_type;
    private EditText edit_chinese_type, edit_english_type;
    /**
     * Set true in the fetch handler when a returned entry has value "4010". It drives the
     * visibility of the two type inputs and the extra fields sent on save.
     */
    private boolean hasType = false;
    private MyRecommSkillAdapter myAdapter;
    /**
     * Created once in init and filled only by fetch handler case 0, then handed to the adapter as
     * the dialog's rows.
     */
    private ArrayList<RecommSkillItem> arrayList;
    private ImageView img_chinese_select, img_english_select;
    /**
     * Stays null until a fetch succeeds, so the left button and the save handler check it before
     * dismissing.
     */
    Dialog dialog;
    private boolean is_forced; //是否帶入 is_forced = yes 參數
    /**
     * A Handler built with no Looper binds to the thread that constructs this object, so list and
     * dialog work happens there rather than on the request thread.
     */
    Handler ResumeRecommSkillHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A missing reData, a non-object reData or a null resume_data leaves the list
                    // empty and shows no dialog.
                    if (jsonObject.isNull("reData") || jsonObject.optJSONObject("reData") == null || jsonObject.optJSONObject("reData").isNull("resume_data")) {

                    } else {
                        JSONArray jsonArray = jsonObject.optJSONObject("reData").optJSONArray("resume_data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The "4010" entry is not offered as a list row. It only switches on
                            // the two type inputs.
                            if(jsonArray.optJSONObject(i).optString("value").equals("4010")) {
                                hasType = true;
                            }else {
                                RecommSkillItem items = new RecommSkillItem();
                                items.title = jsonArray.optJSONObject(i).optString("text");
                                items.value = jsonArray.optJSONObject(i).optString("value");
                                arrayList.add(items);
                            }
                        }
                        // Passes reData itself so the dialog can read its optional title and
                        // content keys.
                        showOkCancleResumeEditDialog(jsonObject.optJSONObject("reData"), arrayList);
                    }
                    break;
                case 50:

                    break;
                case 99:
                    // A null reply starts the whole fetch again on a fresh thread.
                    doResumeRecommSkill();
                    break;
            }
        }
    };

    public ResumeEditRecommSkill(Context context, String id) {
        mContext = context;
        // The context must be the AppPublic instance. Any other context throws ClassCastException
        // here.
        mAppPublic = (AppPublic) context;
        mResume_id = id;
        init();
    }

    public ResumeEditRecommSkill(Context context, String id, String popName, boolean is_forced) {
        // popName and is_forced are assigned before init because init starts the fetch thread that
        // reads both.
        this.popName = popName;
        this.is_forced = is_forced;
        mContext = context;
        mAppPublic = (AppPublic) context;
        mResume_id = id;
        init();

    }

    private void init() {
        arrayList = new ArrayList<>();
        doResumeRecommSkill();
    }

    private void doResumeRecommSkill() {
        new Thread() {
            public void run() {
                super.run();
                // The blocking network call stays off the constructing thread, and its outcome
                // returns only through the handler.
                ResumeRecommSkill();
            }
        }.start();
    }

    private void ResumeRecommSkill() {
        HashMap<String, String> new_map = new HashMap<>();
        new_map.put("module", "resume");
        if (popName.equals("skill")) {
            new_map.put("action", "getRecommendedSkills");
        }else{
            new_map.put("action", "getFixJobCategory");
        }
        new_map.put("resume_id", mResume_id);
        new_map.put("flag", "2");
        new_map.put("mid", mAppPublic.getM_id());
        new_map.put("chkKey", mAppPublic.getChkKey());
        new_map.put("ver", "1");
        if (is_forced)
            new_map.put("is_forced", "yes");
        jsonObject = mAppPublic.ok_http(new_map);
        if (jsonObject != null) {
            // Success needs result true and reData not equal to boolean true. An object in reData
            // gives optBoolean its false default and passes, while reData true goes to code 50.
            if (jsonObject.optBoolean("result", false) && jsonObject.optBoolean("reData", false) != true) {
                ResumeRecommSkillHandler.sendEmptyMessage(0);
            } else {
                ResumeRecommSkillHandler.sendEmptyMessage(50);
            }
        } else {
            ResumeRecommSkillHandler.sendEmptyMessage(99);
        }
    }

    public void showOkCancleResumeEditDialog(JSONObject jsonObject, ArrayList<RecommSkillItem> list) {
        dialog = new Dialog(mContext, R.style.selectorDialog);
        dialog.setContentView(R.layout.alert_resume_recommskill);
        dialog.setCancelable(true);
        DisplayMetrics dm = new DisplayMetrics();
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Must follow setContentView so the views exist, and precede the adapter, which receives
        // btn_right.
        dialogFindViews();
        // english and chinese are ints, so the adapter gets their values as they stand at this
        // call.
        myAdapter = new MyRecommSkillAdapter(mContext, list,btn_right,english,chinese);
        listView.setAdapter(myAdapter);
        if(hasType){
            lin_chinese_type.setVisibility(View.VISIBLE);
            lin_english_type.setVisibility(View.VISIBLE);
        }
        if (!jsonObject.isNull("title")) {
            txtv_title.setText(jsonObject.optString("title"));
        }
        if (!jsonObject.isNull("content")) {
            txtv_text.setText(jsonObject.optString("content"));
        }
        edit_english_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                english = s.length();
                // The tick shows only for non-empty text other than "0", "00" or "000". For
                // example, "5" shows it and "00" hides it.
                if(s.length() > 0 && !s.toString().equals("0") && !s.toString().equals("00") && !s.toString().equals("000")){
                    img_english_select.setVisibility(View.VISIBLE);
                }else{
                    img_english_select.setVisibility(View.INVISIBLE);
                }
                if(english == 0 && chinese == 0 && (s.toString().equals("0") || s.toString().equals("00") || s.toString().equals("000"))){
                    btn_right.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
                }else{
                    btn_right.setTextColor(mContext.getResources().getColor(R.color.orang_light2));
                }
            }
        });
        edit_chinese_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chinese = s.length();
                if(s.length() > 0 && !s.toString().equals("0") && !s.toString().equals("00") && !s.toString().equals("000")){
                    img_chinese_select.setVisibility(View.VISIBLE);
                }else{
                    img_chinese_select.setVisibility(View.INVISIBLE);
                }
                if(english == 0 && chinese == 0 && (s.toString().equals("0") || s.toString().equals("00") || s.toString().equals("000"))){
                    btn_right.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));
                }else{
                    btn_right.setTextColor(mContext.getResources().getColor(R.color.orang_light2));
                }
            }
        });


        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least one selected row or some text in either input. A typed "0"
                // still counts as input.
                if(myAdapter.getSelectSize() == 0 && edit_english_type.getText().toString().equals("") && edit_chinese_type.getText().toString().equals("") ){
                    mAppPublic.showToast("請先點選");
                }else{
                    doSaveResumeRecommSkill();
                }
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pushIdBackChk runs only together with a real dismiss, not when the dialog is
                // already gone.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    mAppPublic.pushIdBackChk();
                }
            }
        });


        // show can throw BadTokenException when the context's window is no longer usable. The
        // error is only logged, so the dialog simply does not appear.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.d("debug101", "e:" + e);
            e.printStackTrace();
        }
    }

    private void doSaveResumeRecommSkill() {
        // The loading indicator is closed in SaveResumeRecommSkillHandler for every result code.
        mAppPublic.showLoading(mAppPublic.getCont(), "儲存中");
        new Thread() {
            public void run() {
                super.run();
                SaveResumeRecommSkill();
            }
        }.start();
    }

    private void SaveResumeRecommSkill() {
        HashMap<String, String> new_map = new HashMap<>();
        new_map.put("module", "resume");
        new_map.put("action", "resumeSave");
        new_map.put("resume_id", mResume_id);
        new_map.put("flag", "2");
        new_map.put("mid", mAppPublic.getM_id());
        new_map.put("chkKey", mAppPublic.getChkKey());
        new_map.put("ver", "1");
        // Mirrors the fetch: "skill" saves as recommend_skills, anything else as fix_job_category.
        if (popName.equals("skill")) {
            new_map.put("diff_param", "recommend_skills");
        }else{
            new_map.put("diff_param", "fix_job_category");
        }
        if(hasType){
            // Appends "4010" to the adapter's selection string, or sends it alone if nothing is
            // selected. For example, "A" becomes "A,4010" and "" becomes "4010".
            if(myAdapter.getSkills().length()>0){
                new_map.put("skills", myAdapter.getSkills()+",4010");
            }else{
                new_map.put("skills", "4010");
            }

            // The chinese input goes as type_num_1 and the english one as type_num_2, both sent as
            // raw text.
            new_map.put("type_num_1", edit_chinese_type.getText().toString());
            new_map.put("type_num_2", edit_english_type.getText().toString());

        }else {
            // Without the type inputs, the selection goes under skills or job_category, depending
            // on popName.
            if (popName.equals("skill")) {
                new_map.put("skills", myAdapter.getSkills());
            } else {
                new_map.put("job_category", myAdapter.getSkills());
            }
        }
        // Overwrites the shared jsonObject, which the save handler reads for its msg toast.
        jsonObject = mAppPublic.ok_http(new_map);
        if (jsonObject != null) {
            if (jsonObject.optBoolean("result", false) && jsonObject.optBoolean("reData", false) != true) {
                SaveResumeRecommSkillHandler.sendEmptyMessage(0);
            } else {
                SaveResumeRecommSkillHandler.sendEmptyMessage(50);
            }
        } else {
            SaveResumeRecommSkillHandler.sendEmptyMessage(99);
        }
    }

    private Handler SaveResumeRecommSkillHandler = new Handler() {
        public void handleMessage(Message msg) {
            mAppPublic.closeLoading();
            // Shows the server's msg for codes 0 and 50. On 99 jsonObject is null, so no toast
            // appears.
            if (jsonObject != null && !jsonObject.isNull("msg")) {
                mAppPublic.showToast(jsonObject.optString("msg"));
            }
            switch (msg.what) {
                case 0:
                    // Reload is requested before the dialog closes. A missing listener just skips
                    // it.
                    if (mIntentOnClickListener != null) {
                        mIntentOnClickListener.onReloadAll();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        mAppPublic.pushIdBackChk();
                    }
                    break;
                case 50:

                    break;
                case 99:
                    break;
            }
        }
    };

    /**
     * Supplied by the caller through the setter. While null, a successful save closes the dialog
     * without a reload.
     */
    private IntentOnClickListener mIntentOnClickListener;

    public void setmIntentOnClickListener(IntentOnClickListener mIntentOnClickListener) {
        this.mIntentOnClickListener = mIntentOnClickListener;
    }

    private View.OnClickListener onIntentClickListener(final ResumeEditItems items2) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntentOnClickListener.onReloadAll();
            }
        };
        return listener;
    }

    /**
     * Fills the view fields from the dialog's content, so it works only after setContentView and
     * must run before any listener is attached.
     */
    private void dialogFindViews() {
        txtv_title = (TextView) dialog.findViewById(R.id.txtv_title);
        txtv_text = (TextView) dialog.findViewById(R.id.txtv_text);
        btn_right = (Button) dialog.findViewById(R.id.btn_right);
        btn_left = (Button) dialog.findViewById(R.id.btn_left);
        edit_chinese_type = (EditText) dialog.findViewById(R.id.edit_chinese_type);
        edit_english_type = (EditText) dialog.findViewById(R.id.edit_english_type);
        listView = (ListView) dialog.findViewById(R.id.listview);
        lin_chinese_type = (LinearLayout) dialog.findViewById(R.id.lin_chinese_type);
        lin_english_type = (LinearLayout) dialog.findViewById(R.id.lin_english_type);
        img_chinese_select = (ImageView) dialog.findViewById(R.id.img_chinese_select);
        img_english_select = (ImageView) dialog.findViewById(R.id.img_english_select);
    }

    //中英文輸入欄位的文字長度
    int english = 0, chinese = 0;
}
