/*
 * Shows a paused-service screen that the user can leave only once the site answers again. One
 * button opens an external page with ACTION_VIEW, and falls back to an app chooser if starting it
 * throws. The retry button and the back key both call check(). check() runs CheckWebIsLived(1) on
 * a worker thread and stores the result in connChk. The handler then closes the loading dialog
 * and, on success, finishes and opens Index unless hasIndex is already true.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * 暫停服務
 */
public class FixingPage extends AppPublic {
	/**
	 * Written on the worker thread in check() and read by handler only after the message is
	 * posted.
	 */
	private boolean connChk=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContView(R.layout.act_fixing, false);
		
		Button fb = (Button) findViewById(R.id.btn_fixing_fblink);
		fb.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Uri uri = Uri.parse("https://www.facebook.com/jobsitepage");
					Intent in = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(in);
				} catch (Exception e) {
					// Reached when startActivity throws, for example when no app resolves the view
					// intent; the retry goes through a chooser.
					e.printStackTrace();
					Uri uri = Uri.parse("https://www.facebook.com/jobsitepage");
					Intent in = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(Intent.createChooser(in, null));
				} catch (Error e) {
					e.printStackTrace();
				}	
			}
		});
		Button connchk = (Button) findViewById(R.id.btn_connchk);
		connchk.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				check();
			}
		});
	}
	/**
	 * Back is consumed (returns true), so leaving requires a successful check rather than ordinary
	 * navigation.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			check();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	private void check(){
		showLoading(FixingPage.this.getCont(), "連線中...");
		new Thread(){
			public void run() {
				super.run();
				connChk=CheckWebIsLived(1);
				handler.sendEmptyMessage(0);
			};
		}.start() ;
	}
	protected Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			// On failure only the loading dialog closes, and the page stays so the user can retry.
			if (connChk == true) {
				finish();
				// Index is started only when hasIndex is false, so an existing Index is not
				// stacked again.
				if (hasIndex == false){
					Intent intent = new Intent();
					intent.setClass(FixingPage.this, Index.class);
					startActivity(intent);
				}
			}
		};
	};
}
