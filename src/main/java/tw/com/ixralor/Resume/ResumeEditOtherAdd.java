/*
 * Shows a server-defined list of resume sub-items that open in their own edit pages, or, in
 * hide-company mode, a list of hidden companies that can be added or deleted. onCreate reads the
 * extras, binds the views, and init picks the mode: hide-company mode calls doGetResumeSetting,
 * whose worker posts the reply to handlerResume to rebuild the rows, while normal mode calls
 * getResumeData, whose worker signals ResumeHandler to run initOtherAdd. Row taps go through
 * onClick(items), which either starts a child activity with request code 8 or calls doDelHodeComp,
 * whose handler refetches the list. Worker threads write jsonObject for the handlers to read,
 * mResumeEditItems remembers the tapped row for onActivityResult, and reload_id is passed to each
 * child and back to the caller.
 */
package tw.com.ixralor.Resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.DialogUtils;

public class ResumeEditOtherAdd extends AppPublic implements View.OnClickListener{
    static final String TAG = "ResumeEditOtherAdd";

    private LinearLayout lin_back_out, lin_main, lin_resume_titles, lin_save, linear_header;
    private ImageButton btn_back, imgbtn_back_addview;
    private TextView txtv_title, txtv_description, txtv_base_title;

    LayoutInflater layoutInflater;

    private ResumeEditData resumeEditData;
    private ResumeEditItems mResumeEditItems;
    private ResumeEditView resumeEditView;

    private JSONObject jsonObject, getResumeJson;

    /**
     * api_name and del_api are read as "action:diff_param"; split(":") gives index 0 as the action
     * and index 1 as diff_param, so "a:b" sends action=a and diff_param=b.
     */
    private String api_name, resume_id, from, reload_id, del_api, job_str;
    /**
     * When true, row taps add or delete hidden companies instead of opening item editors; init
     * also sets it when api_name contains "hideCompAction".
     */
    private boolean isHideComp = false;
    private boolean isNewMember = false;

    /**
     * The handlers are built on the main thread, so messages sent from the worker threads below
     * run their UI work there. handlerResume takes its reply from the message; the others read
     * jsonObject, which the worker assigns just before sending the message.
     */
    protected Handler ResumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            initOtherAdd();
        }
    };

    protected Handler FailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 50 means the server replied but with result false or noData true, and 99 means
            // no reply; both come from getResumeData.
            final int msgWhat = msg.what;
            closeLoading();
            switch (msg.what) {
                case 50:
                    // errmsg and msg are checked separately, so a reply carrying both shows two
                    // toasts.
                    if (jsonObject != null && !jsonObject.isNull("errmsg")) {
                        showToast(jsonObject.optString("errmsg"));
                    }
                    if (jsonObject != null && !jsonObject.isNull("msg")) {
                        showToast(jsonObject.optString("msg"));
                    }
                    break;
                case 99:
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditOtherAdd.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                // Retry repeats the whole request with the same api_name and
                                // resume_id.
                                getResumeData();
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

    protected Handler handlerResume = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only code 0 carries the reply in msg.obj; codes 50 and 99 sent by getResumeSetting
            // have no branch here, so the page stays as it was.
            if (msg.what == 0) {
                if (lin_main != null) {
                    // Clearing first lets a refetch after a delete or an add rebuild the list
                    // without duplicate rows.
                    lin_main.removeAllViews();
                }
                JSONObject reData = ((JSONObject) msg.obj).optJSONObject("reData");
                // Each key of reData gets a counter row sized by its comp_list, followed by one
                // row per company; a missing comp_list gives a "(0/6)" counter and no company
                // rows.
                Iterator iterator = reData.keys();
                while (iterator.hasNext()) {
                    String nextObj = iterator.next().toString();
                    JSONArray comp_list = reData.optJSONObject(nextObj).optJSONObject("hide_comp").optJSONArray("comp_list");
                    if (comp_list != null) {
                        hide_compFactory(comp_list.length());
                        for (int i = 0; i < comp_list.length(); i++) {
                            initResumeFactory(comp_list.optJSONObject(i));
                        }
                    } else {
                        hide_compFactory(0);
                    }
                }
            }
        }
    };

    protected Handler DelHideCompHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            // The server's msg is shown before the switch, so it appears whatever the result code.
            if (jsonObject != null && !jsonObject.isNull("msg")) {
                showToast(getCont(), jsonObject.optString("msg"));
            }
            switch (msg.what) {
                case 0:
                    showToast("刪除成功");
                    // Refetching the setting rebuilds the list so the deleted company disappears.
                    doGetResumeSetting();
                    break;
                case 99:
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(ResumeEditOtherAdd.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                // Retry resends the delete with the same del_api, which the tapped
                                // row set earlier.
                                doDelHodeComp();
                            }

                            @Override
                            public void cancel() {
                                finish();
                                pageChange(1);
                            }
                        });
                    }
                    break;
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.act_resume_edit_other_add_view);
        // Extras must be read before init, which reads api_name, and views must be bound before
        // init changes their visibility.
        getExtras();
        findViews();
        init();
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        // A missing string extra leaves its field null; the two boolean extras default to false.
        if (bundle.getString("api_name") != null) {
            api_name = bundle.getString("api_name");
        }
        if (bundle.getString("resume_id") != null) {
            resume_id = bundle.getString("resume_id");
        }
        isHideComp = bundle.getBoolean("hidecomp");
        isNewMember = bundle.getBoolean("newmember");
        if (bundle.getString("from") != null) {
            from = bundle.getString("from");
        }
        if (bundle.getString("job_str") != null) {
            job_str = bundle.getString("job_str");
        }
    }

    private void findViews() {
        lin_main = (LinearLayout) findViewById(R.id.lin_main);
        txtv_title = (TextView) findViewById(R.id.txtv_title);
        txtv_description = (TextView) findViewById(R.id.txtv_description);
        imgbtn_back_addview = (ImageButton) findViewById(R.id.imgbtn_back_addview);
        imgbtn_back_addview.setOnClickListener(this);
        linear_header = (LinearLayout) findViewById(R.id.linear_header);
        lin_back_out = (LinearLayout) findViewById(R.id.lin_back_out);
        txtv_base_title = (TextView) findViewById(R.id.txtv_base_title);
        lin_resume_titles = (LinearLayout) findViewById(R.id.lin_resume_titles);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        lin_save = (LinearLayout) findViewById(R.id.lin_save);
    }

    private void init() {
        layoutInflater = LayoutInflater.from(this);
        lin_save.setVisibility(View.GONE);
        // The header and titles are switched for hide-company mode; the row list itself arrives
        // later through handlerResume.
        if (api_name.contains("hideCompAction") || isHideComp) {
            isHideComp = true;
            doGetResumeSetting();
            txtv_base_title.setText("隱藏公司設定");
            linear_header.setVisibility(View.VISIBLE);
            lin_back_out.setVisibility(View.GONE);
            lin_resume_titles.setVisibility(View.GONE);
        } else {
            // An empty api_name loads nothing and only asks the user to try again.
            if (!api_name.equals("")) {
                getResumeData();
            } else {
                showToast("請重新嘗試!");
            }
        }
    }

    private void getResumeData() {

        showLoading(getCont(), "讀取中...");

        new Thread() {

            public void run() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("module", "resume");
                hashMap.put("action", api_name.split(":")[0]);
                hashMap.put("mid", getM_id());
                hashMap.put("flag", "2");
                hashMap.put("chkKey", getChkKey());
                hashMap.put("ver", "1");
                hashMap.put("resume_id", resume_id);
                hashMap.put("diff_param", api_name.split(":")[1]);
                // Any non-null from sends the fixed value "tip"; the extra's own content is never
                // sent.
                if (from != null) {
                    hashMap.put("from", "tip");
                }
                // jsonObject is assigned before the message is sent, so ResumeHandler and
                // FailHandler read this reply.
                jsonObject = ok_http(hashMap);

                if (jsonObject != null) {
                    // Success needs result true and noData false; anything else, including a
                    // missing result, counts as code 50.
                    if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                        ResumeHandler.sendEmptyMessage(0);
                    } else {
                        FailHandler.sendEmptyMessage(50);
                    }
                } else {
                    FailHandler.sendEmptyMessage(99);
                }
            }

        }.start();
    }

    private void initOtherAdd() {
        // Runs only after a successful reply, so reData is expected here; title and description
        // are set only when present.
        JSONObject resumeJson = jsonObject.optJSONObject("reData");

        if (!resumeJson.isNull("title")) {
            txtv_title.setText(resumeJson.optString("title"));
        }

        if (!resumeJson.isNull("description")) {
            txtv_description.setText(resumeJson.optString("description"));
        }

        if (!resumeJson.isNull("resume_content")) {
            JSONArray resume_content = resumeJson.optJSONArray("resume_content");
            initResumeData(resume_content);
        }

    }

    /**
     * Flattens the groups: each element's resume_data array becomes rows in order, so the page has
     * no group headers.
     */
    private void initResumeData(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONArray resume_data = jsonArray.optJSONObject(i).optJSONArray("resume_data");
            for (int j = 0; j < resume_data.length(); j++) {
                initResumeFactory(resume_data.optJSONObject(j));
            }
        }
    }

    /**
     * position is the current number of hidden companies out of a limit of 6; for example 2 shows
     * "新增隱藏公司(2/6)" and a tap opens the search page, while 6 shows "隱藏公司(6/6)" with the edit icon
     * hidden and no row listener, so no more can be added.
     */
    private void hide_compFactory(int position){
        View view2 = this.layoutInflater.inflate(R.layout.item_resume_hide_comp, null);
        TextView txtv_text = (TextView) view2.findViewById(R.id.txtv_text);
        ImageView img_edit = (ImageView) view2.findViewById(R.id.img_edit);
        ImageView img_finish = (ImageView) view2.findViewById(R.id.img_finish);
        // This local lin_main is the row's own layout; this.lin_main is the page container that
        // receives the row.
        LinearLayout lin_main = (LinearLayout) view2.findViewById(R.id.lin_main);

        if(position == 6){
            img_edit.setVisibility(View.GONE);
            txtv_text.setText("隱藏公司"+"("+position+"/6)");
        }else {
            txtv_text.setText("新增隱藏公司"+"("+position+"/6)");
        }

        ResumeEditItems items = new ResumeEditItems();
        items.img_edit = img_edit;
        items.img_finish = img_finish;
        // The counter row carries api_name as its action; unless that contains "del", a tap opens
        // the company search.
        items.edit_api = api_name;

        img_edit.setOnClickListener(onClick(items));
        if (position < 6) {
            lin_main.setOnClickListener(onClick(items));
        }
        this.lin_main.addView(view2);
    }

    private void initResumeFactory(JSONObject jsonObject) {

        // Builds one item row; its title is the text before the first full-width space, and a tap
        // goes through onClick(items).
        View view2 = this.layoutInflater.inflate(R.layout.item_resume_edit_other_api, null);
        TextView txtv_text = (TextView) view2.findViewById(R.id.txtv_text);
        ImageView img_edit = (ImageView) view2.findViewById(R.id.img_edit);
        ImageView img_finish = (ImageView) view2.findViewById(R.id.img_finish);
        LinearLayout lin_main = (LinearLayout) view2.findViewById(R.id.lin_main);

        txtv_text.setText(jsonObject.optString("text").split("　")[0]);

        ResumeEditItems items = new ResumeEditItems();
        if (!jsonObject.isNull("value")){
            items.value = jsonObject.optString("value");
        }
        items.img_edit = img_edit;
        items.img_finish = img_finish;
        items.title = jsonObject.optString("text").split("　")[0];// text before the full-width space
        if (!jsonObject.isNull("edit_api")){
            items.edit_api = jsonObject.optString("edit_api");
        }
        // A del_api replaces any edit_api and swaps the icon for a delete icon, so in hide-company
        // mode the tap deletes this entry instead of editing it.
        if (!jsonObject.isNull("del_api")){
            items.edit_api = jsonObject.optString("del_api");
            img_edit.setImageResource(R.drawable.ic_del_gray);
        }

        img_edit.setOnClickListener(onClick(items));
        lin_main.setOnClickListener(onClick(items));
        this.lin_main.addView(view2);

    }

    /**
     * Each row gets its own listener that captures its own ResumeEditItems, so a tap always acts
     * on the row that was tapped.
     */
    private View.OnClickListener onClick(final ResumeEditItems resumeEditItems) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Stored so onActivityResult can mark this row finished when the child returns.
                mResumeEditItems = resumeEditItems;
                if(isHideComp){
                    // The substring "del" in the row's action is the only thing that separates a
                    // delete from an add.
                    if(resumeEditItems.edit_api.contains("del")){
                        del_api = resumeEditItems.edit_api;
                        doDelHodeComp();
                    }else{
                        intent.setClass(ResumeEditOtherAdd.this, ResumeHideCompSearch.class);
                        bundle.putString("api_name", resumeEditItems.edit_api);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 8);
                        pageChange(2);
                    }
                }else{
                    // A finished row ignores taps, so an item saved once is not reopened from this
                    // page.
                    if (!resumeEditItems.isFinish) {
                        intent.setClass(ResumeEditOtherAdd.this, ResumeEditOtherAddView.class);
                        bundle.putString("edit_api", resumeEditItems.edit_api);
                        bundle.putString("resume_id", resume_id);
                        // reload_id is the id returned by the last saved child, passed on so the
                        // next editor can use it.
                        bundle.putString("reload_id", reload_id);
                        bundle.putString("title", resumeEditItems.title);
                        bundle.putString("job_str", job_str);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 8);
                        pageChange(2);
                    }
                }
            }

        };
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Returning from the hide-company search only refetches the list; the row state is
            // left unchanged.
            if (data.getExtras().containsKey("backfrom") && data.getExtras().getString("backfrom").equals("hidecomp")) {
                doGetResumeSetting();
            } else {
                // A successful save marks the last tapped row finished by swapping the edit icon
                // for the finish icon; an empty or missing id keeps the previous reload_id.
                if (data.getExtras().getBoolean("result")) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getString("id") != null && !bundle.getString("id").equals("")) {
                        reload_id = bundle.getString("id");
                    }
                    mResumeEditItems.img_finish.setVisibility(View.VISIBLE);
                    mResumeEditItems.img_edit.setVisibility(View.GONE);
                    mResumeEditItems.isFinish = true;
                }
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // goBack sets the result and finishes first; the event still goes on to the superclass
            // afterwards.
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("backfromOtherAdd", true);
        bundle.putBoolean("reloadAll", true);
        bundle.putString("id", reload_id);
        intent.putExtras(bundle);
        // Result code 8 with reloadAll and the latest reload_id tells the caller to reload.
        setResult(8, intent);
        finish();
        pageChange(1);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.imgbtn_back_addview:
                goBack();
                break;
        }
    }

    /**
     * Runs the request off the main thread; no loading dialog is shown on this path.
     */
    private void doGetResumeSetting(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                getResumeSetting();
            }
        }.start();
    }

    private void getResumeSetting(){
        JSONObject reply = null;
        try {
            HashMap<String, String> data= new HashMap<>();
            data.put("module", "resume");
            data.put("action", "getResumeSetting");
            // Unlike the other requests, mid and chkKey are read straight from the "loginData"
            // preferences, defaulting to an empty string.
            data.put("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", ""));
            data.put("flag", "2");
            data.put("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", ""));
            data.put("ver", "1");
            reply = ok_http(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (reply != null) {
            if (reply.optBoolean("result") && !reply.optBoolean("noData")) {
                handlerResume.obtainMessage(0, reply).sendToTarget();
            } else {
                handlerResume.sendEmptyMessage(50);
            }
        } else {

            handlerResume.sendEmptyMessage(99);
        }
    }

    /**
     * Shows a loading dialog that DelHideCompHandler closes, then sends the request on a worker
     * thread.
     */
    private void doDelHodeComp(){
        showLoading(getCont(),"刪除中");
        new Thread(){
            @Override
            public void run() {
                super.run();
                DelHideComp();
            }
        }.start();
    }

    private void DelHideComp(){
        HashMap<String, String> data= new HashMap<>();
        data.put("module", "resume");
        data.put("action", del_api.split(":")[0]);
        data.put("mid", getM_id());
        data.put("flag", "2");
        data.put("chkKey", getChkKey());
        data.put("ver", "1");
        data.put("diff_param", del_api.split(":")[1]);
        // Written to the shared jsonObject so DelHideCompHandler can show the server's msg.
        jsonObject = ok_http(data);

        if (jsonObject != null) {
            if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                DelHideCompHandler.sendEmptyMessage(0);
            } else {
                DelHideCompHandler.sendEmptyMessage(50);
            }
        } else {
            DelHideCompHandler.sendEmptyMessage(99);
        }
    }

}
