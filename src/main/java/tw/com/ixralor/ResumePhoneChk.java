/*
 * Shows the logged-in member's resume mobile number with its verification state, lets the user
 * change it, and starts verification. Each server call runs on a new Thread through ok_http with
 * module "resume" and the mid and chkKey from the "loginData" preferences. The reply goes into a
 * field (jsonObject for loads, jsonObject2 for edits), and an empty message to a Handler then
 * updates the views on the main thread. A load (type "3") reaches setResumeField, which sets
 * status and isChked. The verify button sends the shown number with type "2" and reloads, and a
 * change from the dialog sends the new number with type "1", keeping the old one in mobile2 so it
 * can be restored. Back navigation depends on the BACK_ACT extra from the launching intent.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumePhoneChk extends AppPublic {

    /**
     * True when the last load reported verify_mobile_status "1", and false again after a
     * successful number change; getResumeField reads it to choose between opening the code screen
     * and a toast.
     */
    private boolean status;
    /**
     * Set in the same places as status, but read only by the verify button, to refuse a resend for
     * a number that is already verified.
     */
    private boolean isChked;
    /**
     * Guards the single extra reload that setResumeField's catch block may start.
     */
    private boolean resumeRetried = false;
    private TextView phone_chked, resume_phone_text, text;
    private Button phone_change, phone_check;
    private LinearLayout resume_phone;
    /**
     * jsonObject holds the last getResumeData reply and jsonObject2 the last editMobile reply;
     * both are written on worker threads and read by the handlers on the main thread.
     */
    private JSONObject jsonObject, jsonObject2;
    /**
     * mobile2 is the number shown before the last edit; both the dialog's rejection paths and a
     * failed or refused change put it back.
     */
    String mobile, mobile2;

    Dialog PhoneIn;
    /**
     * Layout id of the launching screen, read from "BACK_ACT"; it stays 0 when there are no
     * extras, which matches none of the layout ids goBack checks.
     */
    private int back_act;

    //由The Main Thread, 執行handleMessage();
    protected Handler handlerResumePhone = new Handler() {
        // Posted by setResumePhone only when an editMobile reply exists; it closes the loading
        // dialog opened by the verify button before handing the reply to getResumeField.
        public void handleMessage(Message msg) {
            closeLoading();
            getResumeField();
        }
    };

    protected Handler handlerResumeNewPhone = new Handler() {
        // Posted by setResumeNewPhone when a reply exists; the no-reply case is handled there
        // directly with runOnUiThread.
        public void handleMessage(Message msg) {
            closeLoading();
            getResumeNewPhone();
        }
    };

    protected Handler handlerResume_phone = new Handler() {
        // Posted by getResumePhone on every path, success or not; setResumeField closes the
        // loading dialog itself.
        public void handleMessage(Message msg) {
            setResumeField();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_phonechk, getIntent());

        phone_chked = (TextView) findViewById(R.id.phone_chked);
        phone_change = (Button) findViewById(R.id.phone_change);
        phone_check = (Button) findViewById(R.id.phone_check);
        resume_phone_text = (TextView) findViewById(R.id.resume_phone_text);
        text = (TextView) findViewById(R.id.textView6);
        resume_phone = (LinearLayout) findViewById(R.id.resume_phone);

        // The load starts only when the connection check passes; when not logged in, reLogin runs
        // and this screen finishes.
        if (chkConnection(true)) {//網路是否有問題
            if (chkLogin()) {//確認是否已登入

                showLoading(ResumePhoneChk.this, "", "載入中");

                // The request runs off the main thread, and its result comes back through
                // handlerResume_phone.
                new Thread() {
                    public void run() {
                        getResumePhone();
                    }
                }.start();
            } else {
                reLogin(getLayout());
                finish();
            }
        }

        // Missing extras leave back_act at 0, so goBack then opens Index.
        Bundle b = getIntent().getExtras();//接值
        if(b!=null) {
            back_act = b.getInt("BACK_ACT");
            Log.d("aa","back_act:"+ back_act);
        }

        // Both this button and the hardware back key (onKeyDown) go through goBack.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goBack();
            }
        });

        phone_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//校驗

                // A verified number cannot be resent; only a successful change resets isChked to
                // false.
                if (isChked == true) {
                    showToast("您的手機號碼已驗證成功，如需更改手機號碼，請先點選「修改手機」進行修改，修改完成後再進行手機驗證。");

                } else {
                    showLoading(ResumePhoneChk.this, "", "發送中");

                    // The two calls run in sequence on one thread, and both messages go to the
                    // same main looper, so getResumeField handles the send reply before
                    // setResumeField applies the reload; getResumeField therefore still sees the
                    // status from the earlier load.
                    new Thread() {
                        public void run() {
                            setResumePhone();
                            getResumePhone();
                        }
                    }.start();
                }
            }
        });

        phone_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputOkCancleDialog();//改
            }
        });

        // Tapping the number text opens the same edit dialog as the change button.
        resume_phone_text.setOnTouchListener(setTchListener(R.id.resume_phone));
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the screen returns to the foreground, for example after
        // ResumePhoneVerification finishes, so the buttons reflect a completed verification;
        // unlike onCreate, a failed login check does not finish the screen.
        super.onRestart();

        if (chkConnection(true)) {//網路是否有問題
            if (chkLogin()) {//確認是否已登入
                showLoading(ResumePhoneChk.this, "", "載入中");

                new Thread() {
                    public void run() {
                        getResumePhone();
                    }
                }.start();
            } else {
                reLogin(getLayout());
            }
        }
    }

    /**
     * Sends editMobile with type "2" and the number currently in resume_phone_text; it runs on the
     * worker thread started by the verify button.
     */
    private void setResumePhone() {
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("module", "resume");
            hashMap.put("action", "editMobile");
            hashMap.put("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", ""));
            hashMap.put("flag", "2");
            hashMap.put("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", ""));
            hashMap.put("type", "2");
            hashMap.put("mobile", resume_phone_text.getText().toString());

            jsonObject2 = ok_http(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a reply no message is posted, so getResumeField never runs with a null
        // jsonObject2.
        if (jsonObject2 != null) {
            handlerResumePhone.sendEmptyMessage(0);
        }
    }


    /**
     * When status is false the number is not yet verified, so the code-entry screen opens. It is
     * given the number in the field, which the code was sent to.
     */
    public void getResumeField() {
        try {
            JSONObject jsonObject = new JSONObject(jsonObject2.toString());

            if (status == false) {
                showToast("" + jsonObject.optString("msg"));

                Intent i = new Intent();
                Bundle b = new Bundle();//傳值
                // Passing this layout as BACK_ACT makes the verification screen's back key only
                // finish, returning here without opening Index.
                b.putInt("BACK_ACT", R.layout.act_phonechk);

                b.putString("mobile",resume_phone_text.getText().toString());

                i.putExtras(b);
                i.setClass(ResumePhoneChk.this, ResumePhoneVerification.class);
                startActivity(i);

            } else {
                showToast("" + jsonObject.optString("msg"));
                showToast("若要更換手機，請先修改手機號碼");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends editMobile with type "1" and the new number s; it runs on the worker thread started
     * from the edit dialog, and the empty-string prefix turns a null s into "null" rather than
     * failing.
     */
    private void setResumeNewPhone(String s) {
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("module", "resume");
            hashMap.put("action", "editMobile");
            hashMap.put("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", ""));
            hashMap.put("flag", "2");
            hashMap.put("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", ""));
            hashMap.put("type", "1");
            hashMap.put("mobile", "" + s);

            jsonObject2 = ok_http(hashMap);
            text.append(s);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonObject2 != null) {
            handlerResumeNewPhone.sendEmptyMessage(0);
        } else {
            // No reply: the change was not applied, so the number shown before the edit is put back.
            runOnUiThread(new Runnable() {
                public void run() {
                    closeLoading();
                    showToast("請稍候再嘗試");
                    resume_phone_text.setText("" + mobile2);
                }
            });
        }
    }

    /**
     * When result is false or noData is true the change was not applied, so the number shown
     * before the edit (mobile2) is put back.
     */
    public void getResumeNewPhone() {
        // Both start as empty objects; reData is then replaced by whatever optJSONObject returns.
        JSONObject reData = new JSONObject();
        JSONObject item = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(jsonObject2.toString());
            reData = jsonObject.optJSONObject("reData");
            if (!jsonObject.optBoolean("result") || jsonObject.optBoolean("noData") == true) {

                showToast(jsonObject.optString("msg"));

                resume_phone_text.setText("" + mobile2);

            } else {
                Iterator keys = reData.keys();

                // the last entry of reData holds the current data
                while (keys.hasNext()) {

                    String currentDynamicKey = (String) keys.next();
                    item = reData.optJSONObject(currentDynamicKey);
                }
                if (jsonObject.optBoolean("result")) {

                    if (jsonObject.optBoolean("noData") == true) {
                        resume_phone_text.setText("" + mobile2);
                    } else {
                        // A successfully changed number is unverified, so status and isChked are
                        // reset and the button gets its verify look; the next press of the verify
                        // button sends the new number.
                        status = false;
                        resume_phone_text.setText("" + item.optString("mobile"));

                        phone_check.setBackgroundResource(R.drawable.btn_orang_resume);
                        phone_check.setText("立即驗證");

                        isChked = false;
                    }
                    showToast("" + jsonObject.optString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches getResumeData with type "3". The handler is posted even when the request throws, so
     * a missing reply reaches setResumeField's catch block and its one retry.
     */
    private void getResumePhone() {
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("module", "resume");
            hashMap.put("action", "getResumeData");
            hashMap.put("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", ""));
            hashMap.put("flag", "2");
            hashMap.put("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", ""));
            hashMap.put("type", "3");

            jsonObject = ok_http(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        handlerResume_phone.sendEmptyMessage(0);
    }

    public void setResumeField() {
        try {
            JSONObject reData = new JSONObject();
            // A null reply fails here with an exception, which leads to the retry below.
            JSONObject jsonObject = new JSONObject(this.jsonObject.toString());

            resumeRetried = false;
            // The load counts only when result is true and noData is false; any other reply closes
            // this screen with a toast.
            if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                JSONObject item = new JSONObject();
                reData = jsonObject.optJSONObject("reData");
                Iterator keys = reData.keys();

                while (keys.hasNext()) {

                    String currentDynamicKey = (String) keys.next();
                    item = reData.optJSONObject(currentDynamicKey);
                }

                mobile = item.optString("mobile");

                // Status "1" means verified: the button is greyed and relabelled, and isChked then
                // blocks a resend; any other value shows the orange verify button.
                if (item.optString("verify_mobile_status").equals("1")) {
                    status = true;

                    phone_check.setBackgroundResource(R.drawable.btn_gray_resume);
                    phone_check.setText("已完成驗證");

                    resume_phone_text.setText(item.optString("mobile"));

                    isChked = true;
                } else {
                    status = false;

                    phone_check.setBackgroundResource(R.drawable.btn_orang_resume);
                    resume_phone_text.setText(item.optString("mobile"));
                    phone_check.setText("立即驗證");

                    isChked = false;
                }
            } else {
                finish();
                showToast("請稍候嘗試，或使用首頁連繫客服");
            }
        } catch (Exception e) {
            // A missing reply or any parse or field error starts one more load; a second
            // failure in a row only closes the loading.
            e.printStackTrace();
            if (!resumeRetried) {
                resumeRetried = true;
                new Thread() {
                    public void run() {
                        getResumePhone();
                    }
                }.start();
            } else {
                resumeRetried = false;
            }
        }

        // Runs on every path, including the retry, so the loading dialog is closed while the
        // retried request is still running.
        closeLoading();
    }

    /**
     * Opens a custom dialog for the new number; only its confirm button validates the input and
     * sends it, while cancel only dismisses.
     */
    private void showInputOkCancleDialog() {
        final Dialog dialog = new Dialog(this, R.style.selectorDialog);
        dialog.setContentView(R.layout.alert_2016_input_dialog_half);
        dialog.setCancelable(true);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int await_width = dm.widthPixels;
        int await_height = dm.heightPixels;

        //設定Dialog的window
        Window window = dialog.getWindow();
        window.getAttributes();

        window.setGravity(Gravity.CENTER);

        final EditText editText = (EditText) dialog.findViewById(R.id.editText);
        editText.setHint("手機號碼");

		// Digits only and at most 10 characters; with the length check in the confirm handler,
		// only exactly 10 digits are sent, so "0912345" is rejected and the old number put back.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		try{
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
		}catch(Exception e){}

        final Button btn_right = (Button) dialog.findViewById(R.id.btn_right);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shown number is saved before the field is overwritten, so rejection here and
                // a failed server reply can both restore it.
                mobile2 = resume_phone_text.getText().toString();
                resume_phone_text.setText(editText.getText().toString());

                // This local mobile shadows the field; it is just the text that was typed.
                String mobile = resume_phone_text.getText().toString();
                if (mobile != null && !mobile.equals("")) {
                    if (mobile.length() < 10) {
                        showToast("手機格式錯誤");
                        resume_phone_text.setText("" + mobile2);
                    } else {
                        dialog.dismiss();

                        editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);

                        showLoading(ResumePhoneChk.this, "", "載入中");

                        new Thread() {
                            public void run() {
                                setResumeNewPhone(editText.getText().toString());
                            }
                        }.start();
                    }
                } else {
                    // Empty input restores the previous number if there was one; otherwise the
                    // field stays empty and a toast asks for a number.
                    if (mobile2 != null && !mobile2.equals("")) {
                        resume_phone_text.setText("" + mobile2);
                    } else {
                        showToast("請先輸入手機再驗證");
                    }
                }
            }
        });
        btn_right.setText("確定修改");

        Button btn_left = (Button) dialog.findViewById(R.id.btn_left);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling leaves resume_phone_text untouched, because the field is only changed
                // in the confirm handler.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        btn_left.setText("取消");

        TextView txtv_base_title = (TextView) dialog.findViewById(R.id.txtv_base_title);
        txtv_base_title.setText("請輸入新的手機號碼");

        // A BadTokenException, raised when this activity's window is no longer valid, is only
        // printed, so the dialog is simply not shown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * An AlertDialog variant of the edit flow using the dialog_phone layout, where the positive
     * slot holds cancel and the negative slot confirm. It has no length filter, so any input of 10
     * or more characters is sent.
     */
    protected void createAlertDialog() {
        final View dialogView = LayoutInflater.from(getCont()).inflate(R.layout.dialog_phone, null);

        new AlertDialog.Builder(getCont())
                .setTitle("請輸入新的手機號碼")
                .setView(dialogView)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("確定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        mobile2 = resume_phone_text.getText().toString();
                        final EditText input = (EditText) dialogView.findViewById(R.id.input);
                        resume_phone_text.setText(input.getText().toString());
                        String mobile = resume_phone_text.getText().toString();
                        if (mobile.equals("")) {
                            resume_phone_text.setText("" + mobile2);
                        } else {
                            if (mobile.length() < 10) {
                                showToast("手機格式錯誤");
                                resume_phone_text.setText("" + mobile2);
                            } else {
                                dialog.dismiss();

                                input.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);

                                showLoading(ResumePhoneChk.this, "", "載入中");

                                new Thread() {
                                    public void run() {
                                        setResumeNewPhone(input.getText().toString());
                                    }
                                }.start();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The row is highlighted with itemClick while pressed or moved and cleared on up or cancel;
     * only ACTION_UP opens the edit dialog, and returning true consumes every event. back_color is
     * not read.
     */
    private View.OnTouchListener setTchListener(final int back_color) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(getResources().getColor(R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(getResources().getColor(R.color.itemClick));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(getResources().getColor(R.color.transparent));
                        showInputOkCancleDialog();//返回點改手機號碼
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(getResources().getColor(R.color.transparent));
                        break;
                }
                return true;
            }
        };
    }

    /**
     * The hardware back key takes the same route as the toolbar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 使用者按下返回按鈕
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When launched from the index or a resume control center layout, finishing alone returns
     * there; any other value, including 0 with no extras, opens Index first.
     */
    private void goBack() {
        if(back_act == R.layout.act_index
                || back_act == R.layout.act_resume_control_center_new
                || back_act == R.layout.act_resume_control_center) {
            finish();
            pageChange(1);
        } else {
            Intent i = new Intent();
            i.setClass(getCont(), Index.class);
            startActivity(i);
            finish();
            pageChange(1); // 轉頁動畫
        }
    }
}
