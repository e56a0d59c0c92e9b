/*
 * Shows a shorter update prompt: only the message extra is displayed, because the version and
 * change-note views are hidden. A button opens the app's store page. When the isUpdate extra is
 * true the update is mandatory: not-now is hidden, back does nothing and the update button leaves
 * the screen open. Opening the screen also stores a time three days ahead under
 * clientInfo/showUpdateTime.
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

public class AppUpdatePhoto extends AppPublic {
    TextView txt_what_version, txt_text, txt_what_change;
    Button btn_no_now, btn_go_update;
    boolean isUpdate = false;
    Bundle bundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContView(R.layout.act_app_updata2, getIntent());
        Date data = new Date();
        // Seconds since the epoch plus 259200 (3 days × 86400 s); for example, a current time of
        // 500 s stores "259700" as a string.
        long time = (data.getTime() / 1000) + (60 * 60 * 24 * 3);
        setPreferences("clientInfo", "showUpdateTime", time + "");
        // findViews must run before init, getExtras and onClick, since init already hides two of
        // the views it stores.
        findViews();
        init();
        getExtras();
        onClick();
    }

    private void findViews() {
        txt_text = (TextView) findViewById(R.id.txtv_text);
        txt_what_change = (TextView) findViewById(R.id.txtv_what_chagne);
        txt_what_version = (TextView) findViewById(R.id.txtv_what_version);

        btn_no_now = (Button) findViewById(R.id.btn_not_now);
        btn_go_update = (Button) findViewById(R.id.btn_go_updata);
    }

    private void init() {
        txtv_title.setText("版本更新");
        btn_back.setVisibility(View.INVISIBLE);
        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        txt_what_version.setVisibility(View.GONE);
        txt_what_change.setVisibility(View.GONE);
    }

    private void getExtras() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            txt_text.setText(bundle.getString("text"));
            isUpdate = bundle.getBoolean("isUpdate");
            if (isUpdate) {
                btn_no_now.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onClick() {
        btn_no_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        btn_go_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);//開啟google play
                intent.setData(Uri.parse("market://details?id=tw.com.ixralor"));
                startActivity(intent);
                // A mandatory prompt is not finished, so returning from the store page leads back
                // to it.
                if (!isUpdate) {
                    finish();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Does nothing when isUpdate is true, so a mandatory prompt cannot be dismissed.
     */
    private void goBack() {
        if (!isUpdate) {
            finish();
            pageChange(20);
        }
    }
}
