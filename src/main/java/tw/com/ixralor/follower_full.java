package tw.com.ixralor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The one-time guide laid over a screen ("who": collect_list, online_contact or resume_main). A tap
 * closes it and marks it shown, so the screen doesn't open it again.
 */
public class follower_full extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_follower_full);
        final String who = getIntent().getStringExtra("who");
        findViewById(R.id.img_follower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("resume_main".equals(who)) {
                    getSharedPreferences("client", Context.MODE_PRIVATE).edit().putString("follower_main", "1").apply();
                } else if (who != null) {
                    getSharedPreferences(who, Context.MODE_PRIVATE).edit().putString("isShow", "1").apply();
                }
                finish();
            }
        });
    }
}
