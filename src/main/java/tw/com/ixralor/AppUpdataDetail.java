/*
 * Shows an update prompt whose message, change notes and version label come from the launching
 * Intent's extras, and opens the app's store listing when the user chooses to update. On creation
 * it saves a time three days ahead and logs a tracking event, then binds the views, fills them and
 * wires the buttons. The isUpdata extra is the shared switch: when true, the not-now button is
 * hidden, the back key is swallowed, and tapping update leaves this screen open.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;

public class AppUpdataDetail extends AppPublic {

    TextView txtv_text, txtv_what_change, txtv_what_version;
    Button btn_no_now, btn_go_updata;
    Bundle bundle;
    boolean isUpdata = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_app_updata, getIntent());

        //紀錄系統當前時間 + 3天 == UnixTime
        long unix = new Date().getTime()/1000L;
        // Adds 259200 seconds (3 × 86400) to the current Unix time in seconds, so a current value
        // of 1,000,000 is stored as the string "1259200".
        unix = 3*24*60*60 + unix;
        setPreferences("clientInfo","showUpdataTime",unix+"");

        goTrackerEvent("版本更新有改版內容測試", "跳出來");

        // findviews must run first, because init, getExtras and onClick all use the fields it
        // assigns.
        findviews();
        init();
        getExtras();
        onClick();
    }

    private void findviews() {
        txtv_text = (TextView) findViewById(R.id.txtv_text);
        txtv_what_change = (TextView) findViewById(R.id.txtv_what_chagne);
        txtv_what_version = (TextView) findViewById(R.id.txtv_what_version);
        btn_no_now = (Button) findViewById(R.id.btn_not_now);
        btn_go_updata = (Button) findViewById(R.id.btn_go_updata);
    }

    private void init() {
        txtv_title.setText("版本更新");
        btn_back.setVisibility(View.INVISIBLE);
    }

    private void getExtras() {
        bundle = getIntent().getExtras();
        // With no extras, isUpdata stays false, so the user can still dismiss the screen.
        if( bundle != null ) {
            txtv_text.setText(bundle.getString("text"));
            txtv_what_change.setText(bundle.getString("detail_text"));
            txtv_what_version.setText(bundle.getString("version_text"));
            isUpdata = bundle.getBoolean("isUpdata");
            if( isUpdata ) {
                btn_no_now.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onClick() {
        btn_no_now.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              goBack();
                                          }
                                      });
        btn_go_updata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                goTrackerEvent("版本更新有改版內容測試","馬上更新");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=tw.com.ixralor"));
                startActivity(intent);
                // When isUpdata is true, the screen stays open after the store is launched, so
                // coming back to the app lands here again.
                if( !isUpdata ) {
                    finish();
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back consumes the key, so the default handling never closes the
        // screen; goBack decides instead, and it does nothing while isUpdata is true.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void goBack() {
        if( !isUpdata ) {
            goTrackerEvent("版本更新有改版內容測試","就是不更新");
            finish();
            pageChange(20);
        }
    }
}
