/*
 * Checks the verification code the user enters for the number passed in the "mobile" extra. The
 * button reads the code on the main thread, then posts editMobile with type "3", the number and
 * the code on a worker thread. The reply goes into jsonObject2, and handlerResumePhone hands it to
 * getResumeField on the main thread. A reply with noData false shows the server message and closes
 * the screen, while any other reply shows the message and keeps it open. The back key finishes,
 * opening Index first only when BACK_ACT was the index layout.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumePhoneVerification extends AppPublic {

    private Button  chk;
    private String mobile="";
    private JSONObject jsonObject2;
    private EditText chkCode;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_phone_verification, getIntent());

        chk = (Button) findViewById(R.id.CHKsent);
        // Set by ResumePhoneChk from the number shown there when verification was requested.
        mobile= getIntent().getExtras().getString("mobile");

        chkCode = (EditText) findViewById(R.id.chkCode);
        chk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkConnection(true)) {//網路是否有問題
                    if (chkLogin()) {//確認是否已登入

                        showLoading(ResumePhoneVerification.this, "", "載入中");
                        // The code is read on the main thread before the worker starts, so the
                        // worker never touches the EditText.
                        code= chkCode.getText().toString();
                        new Thread() {
                            public void run() {
                                getResumePhoneChk();
                            }
                        }.start();
                    } else {
                        reLogin(getLayout());
                    }
                }

            }
        });


    }
    /**
     * Sends the number and the typed code with the same mid and chkKey preferences that
     * ResumePhoneChk uses.
     */
    private void getResumePhoneChk() {
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("module", "resume");
            hashMap.put("action", "editMobile");
            hashMap.put("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", ""));
            hashMap.put("flag", "2");
            hashMap.put("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", ""));
            hashMap.put("type", "3");
            hashMap.put("mobile",mobile);
            hashMap.put("code",code);
            jsonObject2 = ok_http(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject2 = null;
        }
        // Posted even when the request failed. In that case jsonObject2 is null, getResumeField
        // shows an error, and the screen stays open.
        handlerResumePhone.sendEmptyMessage(0);
    }
    //由The Main Thread, 執行handleMessage();
    protected Handler handlerResumePhone = new Handler() {
        public void handleMessage(Message msg) {
            closeLoading();
            getResumeField();
        }
    };
    /**
     * When noData is false the check is taken as done, and finishing returns to ResumePhoneChk,
     * whose onRestart reloads the verification status.
     */
    public void getResumeField() {
        if (jsonObject2 == null) {
            showToast("連線失敗，請稍後再試");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonObject2.toString());

            if (!jsonObject.optBoolean("noData")) {
                showToast(""+jsonObject.optString("msg"));

                finish();

            }  else {
                showToast(""+jsonObject.optString("msg"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 使用者按下返回按鈕
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // ResumePhoneChk passes its own layout here, so from that screen this branch is
            // skipped and back only finishes.
            if(getIntent().getExtras().getInt("BACK_ACT") == R.layout.act_index) {
                Intent i = new Intent();
                i.setClass(getCont(), Index.class);
                startActivity(i);
            }
            finish();
            pageChange(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
