/*
 * Promotional screen with two choices. "Later" stores the current time in seconds under
 * parttime/gotoplayShowTime, then finishes and calls pageChange(20). "Now" stores gotoplay=yes
 * under parttime, opens a store listing through a market: link, and finishes. Each choice logs its
 * own tracker event.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.Date;

public class GoToPartyPlay extends AppPublic {
	Button btn_later;
	Button btn_now;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_part_play);
		
		btn_later = (Button) findViewById(R.id.btn_later);
		btn_now = (Button) findViewById(R.id.btn_now);
		
		setStatusBar(2);
		
		btn_later.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getTime returns milliseconds, so dividing by 1000 stores whole seconds as a
				// decimal string.
				long nowTime = new Date().getTime() / 1000;
				goTrackerEvent("parttime_toplay_later", "宣導頁晚點在說");
				setPreferences("parttime", "gotoplayShowTime", nowTime + "");
				finish();
				pageChange(20);
			}
		});
		
		btn_now.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				goTrackerEvent("parttime_toplay_now", "宣導頁現在就去");
				setPreferences("parttime", "gotoplay", "yes");
				
				Intent RightIntent = new Intent(Intent.ACTION_VIEW);
				// The market: scheme needs an app that handles it; without one, startActivity
				// throws ActivityNotFoundException.
				RightIntent.setData(Uri.parse("market://details?id=tw.com.part518"));
				startActivity(RightIntent);
				finish();
			}
		});
		
	}
	
}
