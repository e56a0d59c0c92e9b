/*
 * Shows the installed version name next to the latest version name reported by the server, and
 * offers a button that opens the store listing when the two differ. onCreate reads the installed
 * name and starts a background thread that runs checkVersion, which stores the server's JSON reply
 * in jsonObj. It then signals handlerCheckVersion, which updates the views on the main thread and
 * sets isLast. The update button's click handler reads isLast. The back button and the back key
 * both finish the screen, opening Index first when the caller passed R.layout.nothing as BACK_ACT.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

public class UpdataText extends AppPublic{
	
	/**
	 * Layout id the caller passed as BACK_ACT; it stays 0 when there are no extras.
	 */
	private int back_act;
	
	private Button updataRightNow;// 立即更新
	
	private TextView nowVersion;// 最新版本
	private TextView myVersion;//自己安裝的版本 
	private TextView latestText;// 最新文字

	private WebView webView1;
	/**
	 * Filled in onCreate before the check thread starts, because checkVersion sends it and the
	 * handler compares against it.
	 */
	private String myVerName = "";

	/**
	 * Stays false until a reply shows matching names, so pressing the button before the reply
	 * arrives opens the store.
	 */
	private boolean isLast=false;
	
	/**
	 * Written on the worker thread in checkVersion and read on the main thread by the handler.
	 */
	JSONObject jsonObj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_updata_text, getIntent());

		nowVersion = (TextView) findViewById(R.id.nowVersion);
		latestText = (TextView) findViewById(R.id.latestText);
		updataRightNow = (Button) findViewById(R.id.updataRightNow);
		myVersion = (TextView) findViewById(R.id.myVersion);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			back_act = extras.getInt("BACK_ACT");
		}

		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(back_act == R.layout.nothing){
					Intent i = new Intent();
					i.setClass(getCont(), Index.class);
					startActivity(i);
					finish();
					pageChange(1);
				}else{
					finish();
					pageChange(1);
				}
				
			}
		});

		// Without a connection no request is made, so the version texts keep their layout values
		// and isLast stays false.
		if (chkConnection()) {
			try {
				myVerCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
				myVerName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				myVersion.setText("您的版本:" + myVerName);
				
			} catch (Exception e) {
	            e.printStackTrace();
	        }
			// The HTTP call runs off the main thread; its result returns to the UI through
			// handlerCheckVersion.
			new Thread() {
				public void run() {

					checkVersion();
				}
			}.start();
		}

		this.updataRightNow.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				
				if(isLast){
					showToast("目前為最新版，不需要再更新!");
				}else{
					Uri uri = Uri.parse("market://details?id=tw.com.ixralor");

					Intent myAppStoreIntent = new Intent(Intent.ACTION_VIEW, uri);

					UpdataText.this.startActivity(myAppStoreIntent);
				}
				
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves the screen; other keys get the default handling. When back_act is
		// R.layout.nothing, Index is opened first.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if(back_act == R.layout.nothing){
			Intent i = new Intent();
			i.setClass(getCont(), Index.class);
			startActivity(i);
			finish();
			pageChange(1);
		}else{
			finish();
			pageChange(1);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void checkVersion() {
		HashMap<String, String> input = new HashMap();

		input.put("module", "other");
		input.put("action", "checkVersion");
		input.put("flag", "2");

		SharedPreferences setting = getSharedPreferences(
				"loginData", Context.MODE_PRIVATE);
		input.put("mid", setting.getString("mid", ""));
		input.put("chkKey", setting.getString("chkKey", ""));
		// dev_ver_code is always sent as the string "0"; only the version name carries the
		// installed version.
		input.put("dev_ver_code", String.valueOf(0));
		input.put("dev_ver_name", String.valueOf(myVerName));
		input.put("android_id", getAndroidId());
	
		// When the reply is null, no message is sent and the screen keeps its initial texts.
		jsonObj = ok_http(input);
		if (jsonObj != null) {
			
			handlerCheckVersion.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Created while the activity is constructed, so messages are handled on the main thread, where
	 * views may be changed.
	 */
	private Handler handlerCheckVersion = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (jsonObj != null) {
				boolean isCode = jsonObj.optBoolean("isCode");
				boolean isName = jsonObj.optBoolean("isName");
				boolean isUpdate = jsonObj.optBoolean("isUpdate");
				String title = jsonObj.optString("title");
				String msg1 = jsonObj.optString("msg");
				String currVerName = jsonObj.optString("currVerName");
				
				String description = jsonObj.optString("description");
				
				
				nowVersion.setText("最新版本:" + currVerName);

				// The version names are compared as they are, dots included.
				if (currVerName.equals(myVerName)) {
					myVersion.setTextColor(getResources().getColor(R.color.text_blue_water));
					updataRightNow.setBackgroundResource(R.drawable.btn_chked_gary);
					updataRightNow.setText("目前為最新版");
					isLast=true;
				}else{
					myVersion.setTextColor(getResources().getColor(R.color.text_orange_pinkish));
					updataRightNow.setBackgroundResource(R.drawable.btn_search_job_touch);
					updataRightNow.setText("立即更新");
					isLast=false;
				}
				
				latestText.setText(description);

			} else {
				reLogin(getLayout());
			}
		};
	};
	

}
