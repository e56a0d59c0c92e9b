/*
 * Splash screen that sets global app flags and then, after 2000 ms, moves to Index, forwarding the
 * launch extras. Leaving the screen cancels the pending move, and coming back schedules it again.
 * Separately, it starts a Branch session and, for deep links tagged with a "from" value of
 * "criteo", reports the agent id on a background thread.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.util.Log;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class Leading  extends  AppPublic {

	private Bundle extras;

	String AID = "";

	private Handler mRunHandler;

	private transRunnable leadingTimeOut;
	
	/**
	 * debug is turned on only when both host preferences match; otherwise it keeps whatever value
	 * it already had.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_leading);
		if(getMenuListChk==null)
		{
			getMenuListChk = new GetMenuListChk(this);
		}
		extras = getIntent().getExtras();
		// 開啟 App 尚未開啟就一直被設定成 true，直到進入首頁清單當中
		isAppOpened = true;
		AlreadyAtFixPage = false;
		// 初始化判斷是否開啟 debug 模式
		if (getPreferencesString("host", "modeopen").equals("yes")
				&& getPreferencesString("host", "debugmode").equals("debug")
				) {
			debug = true;
		}
		// 設定頁面逾時開啟
		leadingTimeOut = new transRunnable();
		Runnable run = new sendPostRunnable();
		Handler mPostHandler = new Handler();
		mRunHandler = new Handler();
		mRunHandler.postDelayed(leadingTimeOut, 2000);
		// Fires the delayed move to Index; onStop cancels it and onRestart posts a new 2000 ms
		// delay.
		if (chkConnection())
			gcmChk();

		Uri data = getIntent().getData();
		Log.d("Leading_data", "data:"  + data);
		if(data!=null) {
			try {
				 // Uri.getQueryParameter returns null for a missing parameter, so a link without
				 // "from" or "agent_id" throws here, and the catch below absorbs it.
				 if (data.getQueryParameter("from").equals("criteo")) {
					AID = data.getQueryParameter("agent_id");
					if (!(AID.equals("")) ) {
						new Thread() {
							public void run() {
								super.run();
								addCriteoAidClick(AID);
							}
						}.start();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 99: {
				// An empty result array, as when the request is interrupted, counts as not
				// granted.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.d("Leading", "get it!");
					hasPHONE_STATUS_PERSSION = true;
				}else{
					Log.d("Leading", "not get it!");
					hasPHONE_STATUS_PERSSION = false;
				}
			}
			break;
		}
	}

	public void onStart() {
		super.onStart();
		// Branch init and setup
		Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
			@Override
			public void onInitFinished(JSONObject referringParams, BranchError error) {
				if (error == null) {
					Log.i("BranchConfigTest", "deep link data: " + referringParams.toString());
				}
			}
		}, getIntent().getData(), this);
	}

	public void onStop() {
		super.onStop();
		mRunHandler.removeCallbacks(leadingTimeOut);
	}

	public void onRestart() {
		super.onRestart();
		mRunHandler.postDelayed(leadingTimeOut, 2000);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Replacing the intent lets later getIntent calls, such as the Branch session in onStart,
		// see the new link data. The extras captured in onCreate are not updated.
		this.setIntent(intent);
	}

	class transRunnable implements Runnable {
		public transRunnable() {
		}

		public void run() {
			Intent transPage = new Intent();
			transPage.setClass(Leading.this, Index.class);
			// Extras are those captured in onCreate; when there are none, Index opens with an
			// empty intent.
			if (extras != null) {
				Log.d("Leading_extras", "extras: " + extras);
				transPage.putExtras(extras);
			}
			startActivity(transPage);
			Leading.this.finish();
			pageChange(13);
		}
	}

	class sendPostRunnable implements Runnable {
		public sendPostRunnable() {
		}

		public void run() {
			// 確認主機是否正常連線
			CheckWebIsLived(0);
		}
	}
}
