/*
 * Offers two actions: opening the app's store listing to leave a rating, or opening the Feedback
 * screen. Before the store is launched, a "1" flag is saved under clientInfo/evenGo.
 */
package tw.com.ixralor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Evaluate extends AppPublic {
    private WebView webView1;
    private ImageView img_evaluate,img_feedback;
    private LinearLayout lin_updata_chk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_evaluate, getIntent());
        lin_updata_chk = (LinearLayout) findViewById(R.id.lin_updata_chk);
        img_evaluate = (ImageView) findViewById(R.id.img_evaluate);
        img_feedback = (ImageView) findViewById(R.id.img_feedback);

        img_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the launch attempt, so it is set even when no store app
                // is available.
                setPreferences("clientInfo","evenGo","1");
                Uri uri = Uri.parse("market://details?id=tw.com.ixralor");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    // No app on this device can open store links.
                }
            }
        });
        img_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getCont(), Feedback.class);
                startActivity(intent);

                // pageChange(2) runs after the Feedback activity is started.
                pageChange(2);
            }
        });
    }
}
