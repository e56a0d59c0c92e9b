/*
 * Runs the member sign-in screen. onCreate wires the views, the Facebook and Google sign-in
 * buttons and the listeners, then restores a remembered account from an internal file. goLogin
 * checks the account and password fields, then sends Base64-encoded credentials and device details
 * through ok_http on a worker thread. The outcome reaches the main thread through handlerLoginYes
 * or handlerLoginNO; these Handler fields are built with the activity, so their handleMessage runs
 * on the UI thread. On success, the response's name, mid, chkKey and push switches go into
 * preferences, and the user is sent to the screen named by the BACK_ACT extra. The same extra,
 * read in onStart, decides where goBack leads, and the "loginData"/"id" preference decides whether
 * the account is kept.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.socks.library.KLog;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.utils.DialogUtils;

/**
 * Members used here without being declared, such as setContView, preferences and file helpers,
 * ok_http, showLoading, pageChange, btn_back, debug, web_host and hasIndex, come from the
 * AppPublic hierarchy.
 */
public class Login extends AppPublic implements View.OnClickListener {
    private Button txt_member_reg;
    private EditText edt_account, edt_passwd;
    private Button btn_login;
    private Button btn_remeber_id;
    private TextView txtv_remeber_id;
    private TextView txtv_forget_pw;
    private Button btn_show_pwd;
    /**
     * Starts true and is never set false in this class, so goLogin writes the encoded account to
     * fileName before every request that passes the field checks.
     */
    private boolean isChked = true;
    private ImageButton imgbtn_account_clear;
    private ImageButton imgbtn_password_clear;
    JSONObject jsonObject;
    /**
     * Internal file holding the remembered account in Base64. goLogin writes it, chkRmPW reads and
     * trims it, and the remember switch deletes it when turned off.
     */
    private String fileName = "rmpw.json";
    /**
     * Raw text read from fileName by chkRmPW, before it is split on commas.
     */
    private String rmpw = "";
    /**
     * Layout ID of the screen that opened this one, copied from the BACK_ACT extra in onStart. It
     * stays 0 without extras, and 0 matches no resource ID, so goBack then takes its final else
     * branch.
     */
    private int back_act;
    /**
     * True while the password field masks its input; password_visible flips it on each press.
     */
    private boolean password_hide = true;
    private LoginButton loginButton;
    private CallbackManager callbackManager;

    private SignInButton signInButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, because every findViewById lookup there depends
        // on it.
        setContView(R.layout.act_login, getIntent());
        findViews();
        // The callback manager has to exist before FBLogin is constructed, since FBLogin receives
        // it together with the Facebook LoginButton.
        callbackManager = CallbackManager.Factory.create();

        new FBLogin(this, callbackManager, loginButton);
        addTetxtChangeListerner();
        setOnClickListener();
        // chkRmPW runs after the text watchers are attached. Filling edt_account with a remembered
        // account therefore also triggers mTextWatcher_acc, which shows the clear button.
        chkRmPW();

        // The remember switch mirrors the stored "id" preference: "1" shows it on, and any other
        // value, including a missing one, shows it off.
        if (getPreferencesString("loginData", "id").equals("1")) {
            btn_remeber_id.setBackgroundResource(R.drawable.btn_switch_open);
        } else {
            btn_remeber_id.setBackgroundResource(R.drawable.btn_switch_close);
        }
    }

    private void findViews() {
        txt_member_reg = (Button) findViewById(R.id.txt_member_reg);
        loginButton = (LoginButton) findViewById(R.id.loginButton);
        signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        edt_account = (EditText) findViewById(R.id.edt_account);
        edt_passwd = (EditText) findViewById(R.id.edt_passwd);
        btn_login = (Button) findViewById(R.id.btn_login);

        imgbtn_account_clear = (ImageButton) findViewById(R.id.imgbtn_account_clear);
        imgbtn_password_clear = (ImageButton) findViewById(R.id.imgbtn_password_clear);
        btn_remeber_id = (Button) findViewById(R.id.btn_remeber_id);
        txtv_remeber_id = (TextView) findViewById(R.id.txtv_remeber_id);
        txtv_forget_pw = (TextView) findViewById(R.id.txtv_forget_pwd);
        btn_show_pwd = (Button) findViewById(R.id.btn_show_pwd);
    }

    @Override
    public void onClick(View view) {
        // Only the Google sign-in button has a case. loginButton is also routed to this listener
        // but matches nothing in the switch, so this method does nothing for it.
        switch (view.getId()) {

            case R.id.sign_in_button:
                new GOOGLELogin(this).signIn();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the returned extras; nothing in this class acts on the result.
        KLog.d("devtag0022", "data:" + (data != null ? data.getExtras() : null));
    }

    private void setOnClickListener() {
        signInButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // The show-password button starts out governed by mTextWatcher_pwd, which hides it while
        // the password field is empty.
        btn_show_pwd.setOnClickListener(password_visible);
        imgbtn_account_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_account.setText("");
            }
        });

        imgbtn_password_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_passwd.setText("");
            }
        });

        btn_login.setOnClickListener(btn_login_listener);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        btn_remeber_id.setOnClickListener(remeber_id);
        txtv_remeber_id.setOnClickListener(remeber_id);

        txtv_forget_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;

                // The inherited debug flag chooses between the staging and production help pages.
                if (debug) {
                    uri = Uri.parse("http://m.stage.jobsite.example/help-foundPwd_ID.html?rchkkey");
                } else {
                    uri = Uri.parse("https://m.jobsite.example/help-foundPwd_ID.html?rchkkey");
                }

                Intent intent = new Intent();
                Bundle bData = new Bundle();

                // AdView receives the page address as the "adUrl" string extra.
                bData.putString("adUrl", uri + "");
                intent.putExtras(bData);
                intent.setClass(Login.this, AdView.class);
                startActivity(intent);
            }
        });

        txt_member_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bData = new Bundle();

                intent.setClass(getCont(), MemberReg.class);
                // Passes this screen's layout as BACK_ACT so the registration screen knows its
                // origin; this activity then finishes after the page transition.
                bData.putInt("BACK_ACT", R.layout.act_login);
                intent.putExtras(bData);
                startActivity(intent);
                pageChange(2);
                finish();
            }
        });
    }

    private void addTetxtChangeListerner() {
        edt_account.addTextChangedListener(mTextWatcher_acc);
        edt_passwd.addTextChangedListener(mTextWatcher_pwd);
    }

    /**
     * Shows the account clear button only while the field has text. It also fires for programmatic
     * changes, such as setText in chkRmPW and the clear buttons, so the button hides again after
     * clearing.
     */
    private TextWatcher mTextWatcher_acc = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() > 0) {
                imgbtn_account_clear.setVisibility(View.VISIBLE);
            } else {
                imgbtn_account_clear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Applies the same empty/non-empty rule to the password field, toggling the show-password
     * button instead of a clear button.
     */
    private TextWatcher mTextWatcher_pwd = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (editable.toString().length() > 0) {
                btn_show_pwd.setVisibility(View.VISIBLE);
            } else {
                btn_show_pwd.setVisibility(View.GONE);
            }
        }
    };

    // Validates a Taiwan ID number format and its check digit
    private boolean checkCardId(String idnumber) {
        // Two letters followed by eight digits are accepted with no check-digit test. Only the
        // letter-then-1-or-2 form goes through the weighted sum below, and anything else,
        // including an empty string, returns false.
        if (idnumber.matches("[a-zA-Z][a-zA-Z][0-9]{8}")) {
            return true;
        } else if (idnumber.matches("[a-zA-Z][1-2][0-9]{8}")) {
            // Upper-casing lets a lower-case first letter be found in id_ALPHA. That array is
            // sorted, so binarySearch returns the letter's index 0 to 25 for the id_MATRIX lookup.
            String id = idnumber.toUpperCase();
            int id_MATRIX[] = {1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2, 11,
                    20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30};
            char id_ALPHA[] = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
                    'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
                    'V', 'W', 'X', 'Y', 'Z'};

            int index = Arrays.binarySearch(id_ALPHA, id.charAt(0));
            int mul = 8;
            int verifyID = 0;
            int tmp = 0;

            // Digits at positions 1 through 9 are weighted 8 down to 0, so the last digit
            // contributes nothing to the sum it is later compared with.
            for (int i = 1; i < 10; i++) {
                tmp = Integer.parseInt(Character.toString(id.charAt(i)));
                verifyID += mul * tmp;
                mul--;
            }
            verifyID += id_MATRIX[index];
            // Example for A123456789: the weighted sum is 8+14+18+20+20+18+14+8+0 = 120, plus
            // id_MATRIX[0] = 1 gives 121, and (10 - 1) % 10 = 9. The outer % 10 maps a remainder
            // of 0 to 0 instead of 10.
            verifyID = (10 - (verifyID % 10)) % 10;

            // The computed value is compared with the last digit, so A123456789 passes and
            // A123456788 fails.
            tmp = Integer.parseInt(Character.toString(id.charAt(9)));
            if (tmp == verifyID) {
                return true;

            } else {
                return false;

            }
        } else {
            return false;
        }
    }

    private View.OnClickListener password_visible = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            KLog.d("devtag3366", "password_hide:" + password_hide);
            // Switching between the visible-password and password input types shows or masks the
            // text. The button label then names the opposite action, hide or show.
            if (password_hide) {
                btn_show_pwd.setText("隱藏");
                edt_passwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                password_hide = false;
            } else {
                btn_show_pwd.setText("顯示");
                edt_passwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                password_hide = true;
            }
        }
    };

    private View.OnClickListener remeber_id = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Turning the switch off also deletes the saved account file, so a later launch has
            // nothing to restore. Turning it on only sets the flag; the file is written again on
            // the next login attempt.
            if (getPreferencesString("loginData", "id").equals("1")) {
                btn_remeber_id.setBackgroundResource(R.drawable.btn_switch_close);
                setPreferences("loginData", "id", "0");
                fileDel(fileName);
            } else {
                btn_remeber_id.setBackgroundResource(R.drawable.btn_switch_open);
                setPreferences("loginData", "id", "1");
            }
        }
    };

    private void chkRmPW() {
        // Runs only when fileChk reports that fileName exists; otherwise the account field stays
        // empty.
        if (fileChk(fileName, true)) {
            rmpw = getFile_inner(fileName);
            // With no comma, split returns the whole content as tmp[0]. With several parts, the
            // file is rewritten to hold only the first, so later reads see a single value.
            String[] tmp = rmpw.split(",");
            if (tmp.length > 1) {
                setFile_inner(fileName, tmp[0]);
            }
            String email = "";
            try {
                // If decoding throws, email falls back to empty, so the field is left blank rather
                // than filled.
                byte[] Email_Base64 = Base64.decode(tmp[0]);
                email = new String(Email_Base64);

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                email = "";
            }
            // Both the clear button and the restored text require the remember flag to be "1"; a
            // saved file is otherwise ignored.
            if (email.length() > 0 && getPreferencesString("loginData", "id").equals("1")) {
                imgbtn_account_clear.setVisibility(View.VISIBLE);
            }

            if (getPreferencesString("loginData", "id").equals("1")) {
                edt_account.setText(email);
            }
        }
    }

    private View.OnClickListener btn_login_listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            goLogin();
        }
    };

    private void goLogin() {
        // When chkConnection fails, the field checks are skipped and the retry dialog is requested
        // with what 9.
        if (chkConnection(true)) {
            if (edt_account.getText().toString().equals("")) {
                showToast(R.string.toast_account);
            } else if (!checkCardId(edt_account.getText().toString()) && web_host.indexOf("debug") == -1 && !debug) {
                showToast("請用個人會員身份證字號登入");
            } else if (edt_passwd.getText().toString().equals("")) {
                showToast(R.string.toast_password);
            } else {
                // The loading dialog stays up until handlerLoginYes or handlerLoginNO closes it.
                showLoading(getCont(), R.string.alt_login);
                final String account = edt_account.getText().toString();
                String passwd = edt_passwd.getText().toString();
                if (isChked) {
                    String Email_Base64 = Base64.encode(account.getBytes());
                    setFile_inner(fileName, Email_Base64);
                }
                // ok_http runs on this worker thread; results go to the UI thread only through the
                // two Handlers.
                new Thread() {
                    @Override
                    public void run() {
                        // The account and password sent to the server are re-read from the fields
                        // inside the thread, then Base64-encoded.
                        String Email_Base64 = Base64.encode(edt_account.getText().toString().getBytes());
                        String password_Base64 = Base64.encode(edt_passwd.getText().toString().getBytes());
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("module", "members");
                        map.put("action", "login");
                        map.put("account", Email_Base64);
                        map.put("passwd", password_Base64);
                        // Device identifiers, OS name and release, the push registration id and
                        // the app version code and name travel with every login request.
                        map.put("IMEI", getImei());
                        map.put("SN", getSerial());
                        map.put("UUID", getUUID());
                        map.put("macaddr", getMAC_ADDR());
                        map.put("flag", "2");
                        map.put("model", getOS_name());
                        map.put("version", getOS_release());
                        map.put("registration_id", getReg_id());
                        map.put("app_vercode", "" + getAPP_versionCode());
                        map.put("app_version", "" + getAPP_versionName());
                        // The response is kept in the jsonObject field so that handlerLoginNO can
                        // show its "msg" after a refused login.
                        jsonObject = ok_http(map);
                        // A null response leads to the retry dialog via what 9. Any parsed
                        // response is first recorded as a login event, both in the tracker and on
                        // Facebook, before its result is checked.
                        if (jsonObject != null) {
                            goTrackerEvent("login登入", "518登入");
                            goTrackerEventFB("login", "518登入");
                            KLog.d("devtag3366", "result:" + jsonObject.optString("result"));
                            String result = jsonObject.optString("result");
                            // Only result "1" counts as success. Any other value, including a
                            // missing key, which optString reads as an empty string, sends what 0.
                            if (result.equals("1")) {
                                String name = jsonObject.optString("name");
                                String email = jsonObject.optString("email");
                                KLog.d("devtag3366", "email:" + email);
                                setEmail(email);
                                String mid = jsonObject.optString("mid");
                                String chkKey = jsonObject.optString("chkKey");
                                // These values are kept for the dialog built by
                                // handlerLoginYesActive.
                                eucharist_number = jsonObject.optString("eucharist_number");
                                eucharist_title = jsonObject.optString("eucharist_title");
                                eucharist_msg = jsonObject.optString("eucharist_msg");
                                adUrl = jsonObject.optString("eucharist_adUrl");

                                JSONObject push = jsonObject.optJSONObject("push");
                                String isNotify = "1";
                                String isMatch = "1";
                                String isVisit = "1";
                                String isGameBo = "1";
                                String isSystem = "1";
                                String isTalk = "1";
                                // A missing "push" object keeps every flag at "1"
                                try {
                                    isNotify = push.optString("isNotify");
                                    isMatch = push.optString("isMatch");
                                    isVisit = push.optString("isVisit");
                                    isGameBo = push.optString("isGameBo");
                                    isSystem = push.optString("isSystem");
                                    isTalk = push.optString("isTalk");
                                } catch (NullPointerException e) {

                                }
                                if (result.equals("1")) {
                                    setPreferences("loginData", "name", name);
                                    setPreferences("loginData", "mid", mid);
                                    setPreferences("loginData", "chkKey", chkKey);
                                    // A push flag is saved as "true" only when the server sent
                                    // "1". Any other text, or the empty string returned for a key
                                    // absent from push, saves "false", while a missing push object
                                    // leaves all six at "1" and so "true".
                                    try {
                                        if (isNotify.equals("1")) {
                                            setPreferences("client_set", "isNotify", "true");
                                        } else {
                                            setPreferences("client_set", "isNotify", "false");
                                        }
                                        if (isMatch.equals("1")) {
                                            setPreferences("client_set", "isMatch", "true");
                                        } else {
                                            setPreferences("client_set", "isMatch", "false");
                                        }
                                        if (isVisit.equals("1")) {
                                            setPreferences("client_set", "isVisit", "true");
                                        } else {
                                            setPreferences("client_set", "isVisit", "false");
                                        }
                                        if (isGameBo.equals("1")) {
                                            setPreferences("client_set", "isGameBo", "true");
                                        } else {
                                            setPreferences("client_set", "isGameBo", "false");
                                        }
                                        if (isSystem.equals("1")) {
                                            setPreferences("client_set", "isSystem", "true");
                                        } else {
                                            setPreferences("client_set", "isSystem", "false");
                                        }
                                        if (isTalk.equals("1")) {
                                            setPreferences("client_set", "isTalk", "true");
                                        } else {
                                            setPreferences("client_set", "isTalk", "false");
                                        }
                                    } catch (NullPointerException e) {
                                        setPreferences("client_set", "isNotify", "true");
                                        setPreferences("client_set", "isMatch", "true");
                                        setPreferences("client_set", "isVisit", "true");
                                        setPreferences("client_set", "isGameBo", "true");
                                        setPreferences("client_set", "isSystem", "true");
                                        setPreferences("client_set", "isTalk", "true");

                                    }

                                    // Success always sends what 0; handlerLoginYes ignores the
                                    // message code.
                                    handlerLoginYes.sendEmptyMessage(0);
                                } else {
                                    handlerLoginNO.sendEmptyMessage(0);
                                }
                            } else {
                                handlerLoginNO.sendEmptyMessage(0);
                            }
                        } else {
                            handlerLoginNO.sendEmptyMessage(9);
                        }
                    }
                }.start();
            }
        } else {
            handlerLoginNO.sendEmptyMessage(9);
        }
    }

    /**
     * Runs after a successful login and routes the user to the screen named by BACK_ACT. Without
     * extras, backAct stays 0, no screen is launched, and the activity simply finishes.
     */
    private Handler handlerLoginYes = new Handler() {

        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            Bundle bData = new Bundle();
            Bundle b = getIntent().getExtras();
            boolean fback = false;
            int backAct = 0;

            if (b != null) {
                backAct = b.getInt("BACK_ACT");
                fback = b.getBoolean("FEEDBACK");

            }

            // Each check compares backAct with one layout ID and starts the matching activity
            // through the shared intent.
            if (backAct == R.layout.act_index) {
                intent.setClass(getCont(), Index.class);
                startActivity(intent);
            }

            if (backAct == R.layout.act_resume_control_center) {
                intent.setClass(getCont(), ResumeCenter.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_news) {
                intent.setClass(getCont(), News2.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_notify) {
                intent.setClass(getCont(), Notify.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_job_match) {
                intent.setClass(getCont(), JobMatch.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_visit) {
                intent.setClass(getCont(), Visit.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_collect_list) {
                intent.setClass(getCont(), CollectJob.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_collect_list2) {
                intent.setClass(getCont(), CollectComp.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_hunting_rec) {
                intent.setClass(getCont(), HuntingRec.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_resume_photo) {
                intent.setClass(getCont(), ResumePhoto.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_emailchk) {
                intent.setClass(getCont(), ResumeMailChk.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_resume_setting) {
                intent.setClass(getCont(), ResumeSetting.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_setting) {
                intent.setClass(getCont(), Setting.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_phonechk) {
                intent.setClass(getCont(), ResumePhoneChk.class);
                startActivity(intent);
            }
            if (backAct == R.layout.act_job_detail) {
                intent.setClass(getCont(), JobDetail.class);
                // The job-detail and contact-detail screens get their keys forwarded from the
                // incoming extras, with BACK_ACT set to their own layout. b cannot be null here,
                // because backAct can only match after being read from it.
                if (b.getString("jobKey") != null) {
                    bData.putString("jobKey", b.getString("jobKey"));
                }
                bData.putInt("BACK_ACT", R.layout.act_job_detail);
                intent.putExtras(bData);
                startActivity(intent);
            }

            if (backAct == R.layout.act_online_contact_detail) {
                intent.setClass(getCont(), OnlineContactDetail.class);
                if (b.getString("js_id") != null) {
                    bData.putString("js_id", b.getString("js_id"));
                }
                if (b.getString("comp_id") != null) {
                    bData.putString("comp_id", b.getString("comp_id"));
                }
                bData.putInt("BACK_ACT", R.layout.act_online_contact_detail);
                intent.putExtras(bData);
                startActivity(intent);
            }
            // getResumeKey runs on its own thread so this handler can finish the activity without
            // waiting for it.
            new Thread() {
                @Override
                public void run() {
                    getResumeKey();
                }
            }.start();

            // When FEEDBACK is set, the caller's "action" extra becomes the result code, returned
            // with the same intent that may have launched a screen.
            if (fback) {
                int action = b.getInt("action");
                setResult(action, intent);
            }
            // The loading dialog closes and the activity finishes only after any new screen has
            // been started.
            closeLoading();
            finish();
            pageChange(20);
        }
    };

    /**
     * Handles failures: what 0 reports a refused login with the server's "msg", and what 9 covers
     * a missing connection or a null response with a two-button dialog.
     */
    private Handler handlerLoginNO = new Handler() {

        public void handleMessage(Message msg) {
            closeLoading();
            switch (msg.what) {
                case 0:
                    // If jsonObject is still null, the call throws and the generic login-error
                    // string is shown instead.
                    try {
                        showToast(jsonObject.optString("msg"));
                    } catch (Exception e) {
                        showToast(R.string.toast_login_err);
                    }
                    break;
                case 9:
                    // The dialog is only shown while the activity is not finishing.
                    if (!isFinishing()) {
                        DialogUtils.showDialog_two(Login.this, new DialogUtils.DialogListener() {
                            @Override
                            public void ok() {
                                try {
                                    showLoading(getCont(), R.string.alt_loading);
                                } catch (Exception e) {
                                }
                                // Retrying re-enters goLogin, which checks the fields again and
                                // can return here with what 9 once more.
                                goLogin();
                            }

                            @Override
                            public void cancel() {
                                // Cancelling closes this screen with page transition 1.
                                finish();
                                pageChange(1);
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Filled from the login response in goLogin's worker thread; handlerLoginYesActive reads them
     * for its dialog.
     */
    private String eucharist_number = "", eucharist_title = "", eucharist_msg = "";
    private String adUrl = "";
    /**
     * Shows the response's title and message in a dialog. Both buttons start Index when BACK_ACT
     * was act_index and set the FEEDBACK result; the positive button also opens adUrl.
     */
    private Handler handlerLoginYesActive = new Handler() {

        public void handleMessage(Message msg) {
            closeLoading();
            new AlertDialog.Builder(Login.this.getCont())
                    .setTitle(eucharist_title)
                    .setMessage(eucharist_msg)
                    .setNegativeButton("略過", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Unlike handlerLoginYes, this reads the extras without a null check,
                            // so it needs a launch intent that carries extras.
                            Bundle b = getIntent().getExtras();
                            int backAct = b.getInt("BACK_ACT");
                            boolean fback = b.getBoolean("FEEDBACK");

                            Intent intent = new Intent();
                            if (backAct == R.layout.act_index) {
                                intent.setClass(getCont(), Index.class);
                                startActivity(intent);
                            }

                            if (fback) {
                                int action = b.getInt("action");
                                setResult(action, intent);
                            }
                            finish();
                            pageChange(20);
                        }
                    }).setPositiveButton("查詢序號", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            Bundle b = getIntent().getExtras();
                            int backAct = b.getInt("BACK_ACT");
                            boolean fback = b.getBoolean("FEEDBACK");

                            Intent intent = new Intent();
                            if (backAct == R.layout.act_index) {
                                intent.setClass(getCont(), Index.class);
                                startActivity(intent);
                            }

                            if (fback) {
                                int action = b.getInt("action");
                                setResult(action, intent);
                            }

                            // The stored adUrl is opened with ACTION_VIEW after finish and the
                            // optional result, followed by page transition 8.
                            Intent mm1 = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
                            startActivity(mm1);
                            pageChange(8);
                        }
                    }).show();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack, so it gets the same Facebook logout and navigation as
        // the on-screen back button, and the super call is skipped for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Logs out of Facebook first, then picks a destination from back_act. The trailing finish and
     * pageChange(20) run after whichever branch was taken.
     */
    private void goBack() {
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        Bundle b = new Bundle();
        KLog.d("devtag4474", "hasIndex:" + hasIndex);
        // With no origin, or the index as origin, Index is started only when hasIndex is false.
        if (back_act == R.layout.nothing || back_act == R.layout.act_index) {
            KLog.d("devtag4474", "hasIndex:" + hasIndex);
            if (!hasIndex) {
                intent.setClass(getCont(), Index.class);
                startActivity(intent);
            }
        } else if (back_act == R.layout.act_news) {
            KLog.d("devtag4474", "hasIndex:" + hasIndex);
            intent.setClass(getCont(), News2.class);
            startActivity(intent);

        } else if (back_act == R.layout.act_setting) {
            KLog.d("devtag4474", "hasIndex:" + hasIndex);
            intent.setClass(getCont(), Setting.class);
            startActivity(intent);

        } else if (back_act == R.layout.act_notify || back_act == R.layout.act_job_match || back_act == R.layout.act_visit ||
                back_act == R.layout.act_collect_list || back_act == R.layout.act_hunting_rec ||
                back_act == R.layout.act_resume_control_center || back_act == R.layout.act_resume_photo ||
                back_act == R.layout.act_emailchk || back_act == R.layout.act_evaluate) {
            // These origins always start Index, whatever hasIndex says.
            KLog.d("devtag4474", "hasIndex:" + hasIndex);
            intent.setClass(getCont(), Index.class);
            startActivity(intent);
            pageChange(20);
        } else if ((back_act == R.layout.act_search_result || back_act == R.layout.act_setting_gcm)) {
            // These two origins start nothing; the screen just finishes.
            KLog.d("devtag4474", "hasIndex:" + hasIndex);
            finish();
            pageChange(20);
        } else {
            // Any other value, including 0 when BACK_ACT was absent, is handled like the index
            // case.
            KLog.d("devtag4474", "hasIndex:" + hasIndex);
            if (!hasIndex) {
                intent.setClass(getCont(), Index.class);
                startActivity(intent);
            }

        }
        KLog.d("devtag4474", "hasIndex:" + hasIndex);
        finish();
        pageChange(20);
    }

    /**
     * back_act is read here rather than in onCreate, so it is refreshed each time the activity
     * starts; a missing key reads as 0.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                back_act = b.getInt("BACK_ACT");
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // hide the soft keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // getCurrentFocus returns null when no view holds focus, and the catch absorbs the
            // resulting exception.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (NullPointerException e) {

        }
    }
}
