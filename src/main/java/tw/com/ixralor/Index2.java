/*
 * Runs the app's home screen: a grid of 17 feature buttons, a banner image and up to four ad
 * slots, all filled from JSON replies to the shared ajax helper. Each network call runs on a plain
 * thread or an AsyncTask and stores its reply in a field such as jsonObject, jsonObject3 or
 * jsonObject_AppAd. It then posts to a matching Handler, which reads that field on the main thread
 * and updates the views. onCreate starts the search-data sync and the version check, and the
 * version check can lead to the full-screen ad. onResume refreshes the badges and starts a banner
 * refresh every 10 seconds, which onPause stops. Which buttons open depends on login and
 * connection state, and some pages also need the isBuildResume flag from the index reply.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.DialogUtils.DialogListener;
import tw.com.ixralor.utils.DialogUtils.OkDialogListener;

public class Index2 extends AppPublic {
	
    /**
     * True when the previously stored full-ad date is empty or is not today; set in fullAD and
     * cleared after FullVersion is started.
     */
    protected boolean isFull_versioned = false;
    private Thread TconnChk;
	/**
	 * App Indexing client; it is connected in onStart and disconnected in onStop, around the view
	 * action built by getAction.
	 */
	private GoogleApiClient mClient;
    private Uri mmUrl;
    private String mTitle;
    private String mDescription;
    private String versionJsonOld = "";
    
    /**
     * Banner refresh task; it re-posts itself on hdrAD every 10000 ms, so it keeps running from
     * onResume until onPause removes it.
     */
    final Runnable runnableAD = new transRunnableAD();
	final Handler hdrAD = new Handler();
	
	/**
	 * Raw section strings from the getSearchJSON reply, copied by handlerGetSearchJSON before each
	 * one is saved to its own file.
	 */
	private String dataVersion , dataJob , dataLocation , dataEducation , dataPostday , dataVacation ,
	dataPeriod , dataMaptree_01 , dataMaptree_02 , dataMaptree_03 , dataParttimeJob ,
	dataSalary , dataJob_feature ;
	
	/**
	 * Set by buttons whose pages can change the badge counts, and cleared at the start of
	 * getIndexItem.
	 */
	private boolean shouldGetIndexItem = false;
	/**
	 * Limits getIndexItem to one automatic retry after a failed reply; it is reset on the next
	 * successful reply.
	 */
	private boolean indexItemRetried = false;
	
	Bundle extras;
	boolean searchResult;
	
	LinearLayout  fixing ;
	RelativeLayout rela_banner ;
	ScrollView scroll_index_view;
	private TextView newNotifys;
	private TextView news_new;
	private TextView news_new2; 
	private TextView  online_contact_0;
	private TextView resumeVisitList_count_0;
	private TextView resumeMatchList_count_0;
	private TextView resumeInvite_count_0;
	/**
	 * Idle drawables, and btnIconChk paints every button with these first. rDrawBtn_g,
	 * rDrawBtn_press, btnId and btnList are parallel arrays of 17 entries, so a new button must be
	 * added at the same index in all four.
	 */
	private int[] rDrawBtn_g = {
			R.drawable.nav01_g,
			R.drawable.parttime_normal,
			R.drawable.nav03_g,
			R.drawable.nav02_g,
			R.drawable.nav05_g,
			R.drawable.contact_gray,
			R.drawable.nav06_g,
			R.drawable.nav07_g,
			R.drawable.nav08_g,
			R.drawable.nav04_g,
			R.drawable.nav04_g,
			R.drawable.nav09_g,
			R.drawable.nav09_g,
			R.drawable.feedback_gray,
			R.drawable.feedback_gray,
			R.drawable.news_normal,
			R.drawable.news_normal
	};
	/**
	 * Active drawables in the same order as btnId; all of them are used when logged in, and only
	 * the open subset when logged out.
	 */
	private int[] rDrawBtn_press = {
			R.drawable.btn_nav01_click,
			R.drawable.btn_parttime_click,
			R.drawable.btn_nav03_click,
			R.drawable.btn_nav02_click,
			R.drawable.btn_nav05_click,
			R.drawable.btn_contact_click,
			R.drawable.btn_nav06_click,
			R.drawable.btn_nav07_click,
			R.drawable.btn_nav08_click,
			R.drawable.btn_nav04_click,
			R.drawable.btn_nav04_click,
			R.drawable.btn_nav09_click,
			R.drawable.btn_nav09_click,
			R.drawable.btn_index_feedback_click,
			R.drawable.btn_index_feedback_click,
			R.drawable.btn_news_click,
			R.drawable.btn_news_click
	}; 
	/**
	 * Looks up views from the layout set by setContView, so it must run after that call; OnClicks
	 * then uses the buttons found here.
	 */
	private void FindViews() {
		btn_ad = (Button) findViewById(R.id.btn_ad);
		btn_ad2 = (Button) findViewById(R.id.btn_ad2);
		btn_ad3 = (Button) findViewById(R.id.btn_ad3);
		btn_ad4 = (Button) findViewById(R.id.btn_ad4);
		
		fra_news = (FrameLayout) findViewById(R.id.fra_news);
		fra_news2 = (FrameLayout) findViewById(R.id.fra_news2);
		fra_ad = (FrameLayout) findViewById(R.id.fra_ad);
		fra_ad2 = (FrameLayout) findViewById(R.id.fra_ad2);
		fra_ad3 = (FrameLayout) findViewById(R.id.fra_ad3);
		fra_ad4 = (FrameLayout) findViewById(R.id.fra_ad4);
		fra_setting = (FrameLayout) findViewById(R.id.fra_setting);
		fra_setting2 = (FrameLayout) findViewById(R.id.fra_setting2);
		news_new = (TextView) findViewById(R.id.news_new);
		news_new2 = (TextView) findViewById(R.id.news_new2);
		fra_index_feedback = (FrameLayout) findViewById(R.id.fra_index_feedback);
		fra_index_feedback2 = (FrameLayout) findViewById(R.id.fra_index_feedback2);
		fra_hunting = (FrameLayout) findViewById(R.id.fra_hunting);
		fra_hunting2 = (FrameLayout) findViewById(R.id.fra_hunting2);
		btn_hunting_rec = (Button) findViewById(R.id.btn_hunting_rec);
		btn_hunting_rec2 = (Button) findViewById(R.id.btn_hunting_rec2);
		btn_index_feedback = (Button) findViewById(R.id.btn_index_feedback);
		btn_index_feedback2 = (Button) findViewById(R.id.btn_index_feedback2);
		newNotifys = (TextView) findViewById(R.id.newNotifys);
		resumeVisitList_count_0 = (TextView) findViewById(R.id.resumeVisitList_count_0);
		resumeMatchList_count_0 = (TextView) findViewById(R.id.resumeMatchList_count_0);
		resumeInvite_count_0 = (TextView) findViewById(R.id.resumeInvite_count_0);
		online_contact_0 = (TextView) findViewById(R.id.online_contact_0);
		scroll_index_view = (ScrollView) findViewById(R.id.scroll_index_view);
		rela_banner = (RelativeLayout) findViewById(R.id.rela_banner);
		fixing = (LinearLayout) findViewById(R.id.fixing);
	}
	private void OnClicks() {
		// Each ad button gets a touch listener bound to its slot index, 0 to 3, which reads that
		// slot from the arrays filled by handlerGetAidFees5.
		btn_ad.setOnTouchListener(setTchListener_AppAd2(0));
		btn_ad2.setOnTouchListener(setTchListener_AppAd2(1));
		btn_ad3.setOnTouchListener(setTchListener_AppAd2(2));
		btn_ad4.setOnTouchListener(setTchListener_AppAd2(3));
		// These click listeners can be replaced later. When online and logged out, btnIconChk sets
		// the same views, reached through btnList, to goLoginListener for the hunting buttons,
		// while the feedback buttons keep btnClickListener.
		btn_index_feedback.setOnClickListener(btnClickListener);
		btn_index_feedback2.setOnClickListener(btnClickListener);
		btn_hunting_rec.setOnClickListener(btnClickListener);
		btn_hunting_rec2.setOnClickListener(btnClickListener);
		btn_to_login.setOnClickListener(goLoginListener);
		btn_logout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 // The logout dialog is offered only while connected, and only if this activity is
				 // not finishing, since a dialog needs a live window.
				 if (chkConnection(true)) {
					 if (!isFinishing()){
						 DialogUtils.showDialog_two(Index2.this, "帳號登出", "確定要登出您的帳號嗎？", "取消",
								 "登出", new DialogListener() {
							
							@Override
							public void ok() {
								// After logging out, a fresh Index2 is started and this one is
								// finished, so buttons and badges are rebuilt for a logged-out
								// user.
								logout();
								Intent intent = new Intent(getCont(), Index2.class);	
								startActivity(intent);
								finish();
								pageChange(19);
								
							}

							@Override
							public void cancel() {
								
							}
						});
					 }
					
				}
			}
		});
	}
	public void onStart() {
	    super.onStart();
	    // The client is connected before the view action starts; onStop ends the action before
	    // disconnecting, which is the reverse order.
	    mClient.connect();
	    AppIndex.AppIndexApi.start(mClient, getAction());
	    isAppOpened = true;
	  }
	  public void onStop() {
	    AppIndex.AppIndexApi.end(mClient, getAction());
	    mClient.disconnect();
	    super.onStop();
	  }
	  /**
	   * Builds a schema.org ViewAction from mTitle, mDescription and mmUrl. onStart and onStop
	   * each build one from the same three fields, so the started and ended actions describe the
	   * same item.
	   */
	  public Action getAction() {
	    Thing object =
	        new Thing.Builder()
	            .setName(mTitle)
	            .setDescription(mDescription)
	            .setUrl(mmUrl)
	            .build();
	    return new Action.Builder("http://schema.org/ViewAction")
	        .setObject(object)
	        .setActionStatus("http://schema.org/CompletedActionStatus")
	        .build();
	  }

	
	  	@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			// The layout must be set before FindViews and before any findViewById call below.
			setContView(R.layout.act_index, getIntent());
		    mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
		    // These three values are read only by getAction.
		    mmUrl = Uri.parse("android-app://tw.com.ixralor/http://m.jobsite.example/job-detail");
		    mTitle = "Standard Poodle";
		    mDescription =
		        "The Standard Poodle stands at least 18 inches at the withers";
			// One-time cleanup: the first launch where the new2 flag is not "ok" stores "ok" and
			// deletes searchHistory.json, so later launches skip this.
			String new2 = getPreferencesString("new2", "clear");
			if (!new2.equals("ok")) {
            	setPreferences("new2", "clear", "ok");
            	fileDel("searchHistory.json");
            }
			// Reopens the part-time banner once its stored close time, in seconds, has passed; a
			// close time of 1000 with the current time at 1001 sets it back to open. The stored
			// value must parse as a long, or parseLong throws here.
			if (getPreferencesString("parttime", "banner").equals("close")) {
			long nowTime = new Date().getTime() / 1000;
			long lastTime = Long.parseLong(getPreferencesString("parttime",
					"bannerCloseTime"));
			if (lastTime < nowTime) {
				setPreferences("parttime", "banner", "open");
			}
		}
		FindViews();
		OnClicks();
		getLocation(false);
		// The ad slot arrays must exist before btnIconChk below and before handlerGetAidFees5
		// runs, since both index into them.
		fra_app_ad=new FrameLayout[]{fra_ad, fra_ad2,fra_ad3,fra_ad4};
		btn_app_ad=new Button[]{btn_ad, btn_ad2,btn_ad3,btn_ad4};

		// Runs only with a connection. DownloadTask starts, and one worker thread runs the
		// search-data sync, then the version check, then getAllCollectIds, in that order.
		if(chkConnection()){
			
			 new DownloadTask().execute();
             new Thread() {
     			@Override
     			public void run() {
         			getSearchJSON();
 					checkVersion();
 					getAllCollectIds();
     			}
     	    }.start();
        }
		String fullAD_dateTime = getPreferencesString("selected", "fullAD");
		imgview_ad = (ImageView) findViewById(R.id.imgview_ad);
		// The banner stays invisible until handlerGetAidFees_banner has downloaded its image.
		imgview_ad.setVisibility(android.widget.ImageView.INVISIBLE);
		btn_back.setVisibility(android.widget.ImageView.INVISIBLE);
		// Fills btnList from btnId in order; btnIconChk on the next line needs every entry set.
		for(int i = 0; i < btnList.length; i++) {
			btnList[i] = (Button) findViewById(btnId[i]);
		}
		
		btnIconChk(chkLogin(), chkConnection(true));

		// Launch extras from a notification choose which click is counted: schedule_id first, then
		// active_id, then push_type, and push_id otherwise. The call runs on its own thread, and
		// any exception is only printed.
		extras = getIntent().getExtras();
		if (extras != null) {
			new Thread() {
				public void run() {
					try {
						if (!extras.getString("schedule_id", "")
								.equals("")) {
							clickCount("schedule",
									extras.getString("schedule_id", ""));
						} else if (!extras
								.getString("active_id", "").equals("")) {
							clickCount(
									"active",
									extras.getString("active_id", ""));
						} else if (!extras.getString("push_type", "")
								.equals("")) {
							clickCount(
									"daily",
									extras.getString("push_type", ""));
						} else {
							clickCount(extras.getString("push_id", ""));
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}.start();
		}
	}
	/**
	 * Asks for the full-screen ad and records where it leads. isHasFullAidFeed becomes true when
	 * adUrl is not empty or isToApp is true, and a null reply leaves these fields as they were.
	 * fullAD then runs in every case with a 1000 ms delay. This method runs on the worker thread
	 * started by handlerCheckVersion.
	 */
	private void GetAidFees2() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		int widthPixels = (int) getCont().getResources().getDisplayMetrics().widthPixels;

		params.clear();
		params.add(new BasicNameValuePair("module", "textBanner"));
		params.add(new BasicNameValuePair("action", "getAidFees_2"));
		params.add(new BasicNameValuePair("flag", "2"));
		JSONObject jsonObject = ajax(params, getApiUrl());
		if(jsonObject != null){
			isToAppFull= jsonObject.optBoolean("isToApp");
			classNameFUll = jsonObject.optString("className");
    		keyIdfull = jsonObject.optString("keyId");
    		adUrl_full = jsonObject.optString("adUrl");
    		if(!adUrl_full.equals("")){
    			isHasFullAidFeed = true;	
    		}else{
    			isHasFullAidFeed = false;
    		}
    		if(isToAppFull){
    			isHasFullAidFeed = true;
    		}
		}
		fullAD(1000);
	}
	/**
	 * Starts FullVersion t ms after the call when the day check passes and an ad is known. The
	 * previous selected/fullAD value is read before today's yyyyMMdd value is written over it, and
	 * only that previous value is compared. Each call also starts setResumeUpdate on a worker
	 * thread.
	 */
	private void fullAD(final int t) {
		String fullAD_ymd = getPreferencesString("selected", "fullAD");
		String now_ymd = new SimpleDateFormat("yyyyMMdd").format(new Date());
		setPreferences("selected", "fullAD", now_ymd);
		
		String visType = getPreferencesString("clientInfo", ""+myVerCode);

		// the full-screen ad is shown at most once a day
		if (fullAD_ymd.equals("") || !fullAD_ymd.equals(now_ymd)) {
			isFull_versioned = true;
		} else {
			isFull_versioned = false;
		}					
		new Thread() {
			public void run() {
				setResumeUpdate();
			}
		}.start();

		if (isFull_versioned) {
			// Without a login the stored date is cleared again, so a logged-out user passes the
			// day check on the next call as well.
			if (!chkLogin()) {
				setPreferences("selected", "fullAD", "");
			}if (isHasFullAidFeed) {

				// The thread sleeps t ms and then starts FullVersion. Its extras carry the layout
				// to go back to, the isToAppFull flag, and the class name and key id from
				// GetAidFees2.
				new Thread() {
					public void run() {
						try {
							Intent i = new Intent();
							Bundle b = new Bundle();
							b.putInt("BACK_ACT", getLayout());
							b.putBoolean("isToAppFull", isToAppFull);
							b.putString("classNameFUll", classNameFUll);
							b.putString("keyIdfull", keyIdfull);
							i.putExtras(b);
							sleep(t);
							i.setClass(Index2.this, FullVersion.class);
							startActivity(i);
							isFull_versioned = false;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}.start();
			
			}
		}
	}
	/**
	 * Resets all 17 buttons to their idle drawable, then opens them by state. Offline, nothing
	 * more happens, so each button keeps whatever listener it had. Online and logged in, every
	 * button gets its active drawable and btnClickListener, and logout replaces the login button.
	 * Online and logged out, indices 1 to 16 first go to goLoginListener. Then 0, 1 and 11 to 16
	 * (search, part-time, settings, feedback, news) switch back to active with btnClickListener,
	 * so 2 to 10 stay idle and lead to login.
	 */
	private void btnIconChk(boolean hasLogin, boolean conn) {
		Drawable da;
		for (int i = 0; i < btnList.length; i++) {
			da = getResources().getDrawable(rDrawBtn_g[i]);
			btnList[i].setBackgroundDrawable(da);
			newNotifys.setVisibility(View.GONE);
		}
		if (conn) {
			if (hasLogin) {
				for (int i = 0; i < btnList.length; i++) {
					da = getResources().getDrawable(rDrawBtn_press[i]);
					btnList[i].setBackgroundDrawable(da);
					btnList[i].setOnClickListener(btnClickListener);
				}
				btn_to_login.setVisibility(View.GONE);
				btn_logout.setVisibility(View.VISIBLE);
			} else {

				for (int i = 1; i < btnList.length; i++) {
					btnList[i].setOnClickListener(goLoginListener);
				}
				da = getResources().getDrawable(rDrawBtn_press[0]);
				btnList[0].setBackgroundDrawable(da);
				btnList[0].setOnClickListener(btnClickListener);

				da = getResources().getDrawable(rDrawBtn_press[1]);
				btnList[1].setBackgroundDrawable(da);
				btnList[1].setOnClickListener(btnClickListener);

				da = getResources().getDrawable(rDrawBtn_press[11]);
				btnList[11].setBackgroundDrawable(da);
				btnList[11].setOnClickListener(btnClickListener);
				da = getResources().getDrawable(rDrawBtn_press[12]);
				btnList[12].setBackgroundDrawable(da);
				btnList[12].setOnClickListener(btnClickListener);

				da = getResources().getDrawable(rDrawBtn_press[13]);
				btnList[13].setBackgroundDrawable(da);
				btnList[13].setOnClickListener(btnClickListener);
				da = getResources().getDrawable(rDrawBtn_press[14]);
				btnList[14].setBackgroundDrawable(da);
				btnList[14].setOnClickListener(btnClickListener);

				da = getResources().getDrawable(rDrawBtn_press[15]);
				btnList[15].setBackgroundDrawable(da);
				btnList[15].setOnClickListener(btnClickListener);
				da = getResources().getDrawable(rDrawBtn_press[16]);
				btnList[16].setBackgroundDrawable(da);
				btnList[16].setOnClickListener(btnClickListener);

			}
		}
		
		int count = 0;
		for (int i = 0; i < fra_app_ad.length; i++) {
			if (fra_app_ad[i].getVisibility() == View.VISIBLE) {
				count++;
			}
		}

	}
	/**
	 * Used by btnClickListener with act_index as act; this activity is not finished, so it stays
	 * under the page that opens.
	 */
	public void toIntent(final Class<?> targetClass, int act) {
		Intent intent = new Intent();
		intent.setClass(this, targetClass);
		Bundle bundle = new Bundle();
		bundle.putInt("BACK_ACT", act);
		bundle.putBoolean("index", true);
		intent.putExtras(bundle);
		startActivity(intent);
		pageChange(2);
	}

	
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Runs on every return to the page. It refreshes the buttons, fetches badge counts and, when
	 * logged in, the resume key on a worker thread, and loads the banner and ad slots now. It then
	 * queues runnableAD to repeat the loading every 10 s until onPause.
	 */
	protected void onResume() {
		super.onResume();
		
		btnIconChk(chkLogin(), chkConnection(false));
		new Thread() {
			public void run() {
				getIndexItem();
				if (chkLogin()) {
					getResumeKey();
				}
			}
		}.start();
		
		getAidFeesThread();
		hdrAD.postDelayed(runnableAD, 10000);
		// After a password change the page is rebuilt from a fresh Index2; the flag is cleared
		// after finish(), so this happens once.
		if (isChagePwd) {
			Intent intent = new Intent(getCont(), Index2.class);	
			startActivity(intent);
			finish();
			pageChange(19);
			isChagePwd = false;
		}
	}
	/**
	 * Sends the login keys, the app version, the values from getImei, getSerial and getUUID, and
	 * the stored registration id, on the calling worker thread. Only a non-null reply reaches
	 * handlerCheckVersion, so a failed request means neither the update dialog nor the full-screen
	 * ad on this launch.
	 */
	public void checkVersion(){
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		params.clear();
		params.add(new BasicNameValuePair("module", "other"));
		params.add(new BasicNameValuePair("action", "checkVersion"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("dev_ver_code", myVerCode+""));
		params.add(new BasicNameValuePair("dev_ver_name", myVerName + ""));
		params.add(new BasicNameValuePair("IMEI", getImei()));
		params.add(new BasicNameValuePair("SN", getSerial()));
		params.add(new BasicNameValuePair("UUID", getUUID()));
		
		params.add(new BasicNameValuePair("reg_id", getPreferencesString("client_set", "gcmRegId")));
		jsonobj_checkVersion = ajax(params, getApiUrl());
		if(jsonobj_checkVersion != null){
			handlerCheckVersion.sendEmptyMessage(0);
		}
	}
	/**
	 * Polls chkConnection every 8000 ms, posting 0 after each failed wait and 1 once connected. An
	 * interrupt during sleep leaves the loop through the catch, and onPause interrupts TconnChk.
	 */
	class ConnChk extends Thread {
		public void run() {
			try {
				while (!chkConnection()) {
					Thread.sleep(8000);
					connHandler.sendEmptyMessage(0);
				}
				connHandler.sendEmptyMessage(1);
			} catch (Exception e) {
				new DEBUG("ConnChk test error.", 1);
			}
		}
	}
	class transRunnableAD implements Runnable{
		/**
		 * Fetches first and then re-posts, so runs are spaced 10 s from each post, not from when
		 * the fetch thread finishes.
		 */
		public void run(){
			getAidFeesThread();
			hdrAD.postDelayed(runnableAD, 10000);
		}
	}
	protected void onPause() {
		super.onPause();
		if (TconnChk != null) {
			if (!TconnChk.isInterrupted()) {
				TconnChk.interrupt();
			}
		}
		// Stops the repeating banner refresh while the page is hidden; onResume restarts it.
		hdrAD.removeCallbacks(runnableAD);
	}
	/**
	 * Fetches the banner first and posts handlerGetAidFees_banner even when the reply is null, so
	 * the handler can fall back to defaults. Then, unless betatest is set, it fetches the ad
	 * slots; in beta mode it skips the slots and shows the beta report button instead.
	 */
	private void getAidFeesThread(){
		new Thread(){
			public void run(){
				
				GetAidFees_banner();
				
				handlerGetAidFees_banner.sendEmptyMessage(0);
				if(!betatest){
					GetAidFees5();
				}else{
					handlerBetaTest.sendEmptyMessage(0);
				}
			}
		}.start();
	}
    /**
     * Asks for the ad slot list for the current screen width in pixels. The reply goes to
     * jsonObject_AppAd, and only a non-null reply posts handlerGetAidFees5, so a failed request
     * leaves the slots as they were.
     */
    private void GetAidFees5(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		int newWidth = (int)getCont().getResources().getDisplayMetrics().widthPixels;

		params.clear();
		params.add(new BasicNameValuePair("module", "textBanner"));
		params.add(new BasicNameValuePair("action", "getAidFees_5"));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("width",String.valueOf(newWidth).toString()));
		jsonObject_AppAd = ajax(params, getApiUrl());
		if(jsonObject_AppAd != null){
			handlerGetAidFees5.sendEmptyMessage(0);
		}
    }

	/**
	 * Downloads and decodes an image. An empty path returns null without a request, and a body
	 * that does not decode also gives null. The stream and connection are closed in finally blocks
	 * even if decoding throws. Because it does network I/O, it is only called from AsyncTask
	 * doInBackground.
	 */
	private Bitmap getPic_Bitmap(String path) throws Exception {
		Bitmap bitmap = null;
		if (!path.equals("")) {
			URL u = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			try {
				conn.setDoInput(true);
				conn.connect();
				InputStream localInputStream = conn.getInputStream();
				try {
					bitmap = BitmapFactory.decodeStream(localInputStream, null, null);
				} finally {
					localInputStream.close();
				}
			} finally {
				conn.disconnect();
			}
		}
		return bitmap;
	}

	@Override
	public int scaleRatioHeight(Bitmap bm, int newWidth) {
		int width = bm.getWidth();
		float rat = (float) newWidth / width;
		int newHeight = (int) (bm.getHeight() * rat);
		return newHeight;
	}

    /**
     * Ad slot buttons and frames, index 0 to 3, gathered into arrays in onCreate from the single
     * fields below.
     */
    private Button[] btn_app_ad;
    private FrameLayout fra_app_ad[],fra_ad,fra_ad2,fra_ad3,fra_ad4,fra_hunting,fra_hunting2,fra_news,
	fra_news2,fra_setting,fra_setting2,fra_index_feedback,fra_index_feedback2;
    private Button  btn_ad, btn_ad2,btn_ad3,btn_ad4,btn_hunting_rec,btn_hunting_rec2,btn_index_feedback,btn_index_feedback2;
    private TextView img_ad;
    /**
     * Banner target fields, set by handlerGetAidFees_banner and read by the listener from
     * setTchListener.
     */
    private String adUrl, market_id, adImageURL ;
    private boolean isGooglePlay,isToApp, isJobDetail;
    private String jobKey, keyId, a_id, target, className;
	private boolean isToAppFull;
	/**
	 * Full-screen ad reply from GetAidFees2, passed to FullVersion in fullAD.
	 */
	private String classNameFUll, keyIdfull, adUrl_full;
	private String className_AppAd2;
    /**
     * Replies stored by worker-thread requests and read by their handlers: jsonObject for the
     * banner (addAidClick also writes it), jsonObject2 for setResumeUpdate, jsonObjectSearch for
     * getSearchJSON and jsonObject_AppAd for the ad slots.
     */
    private JSONObject jsonObject, jsonObject2, jsonObjectSearch, jsonObject_AppAd;
    /**
     * Index reply from getIndexItem, read by handlerIndexItem and setIndexItem.
     */
    JSONObject jsonObject3;
    JSONObject jsonobj_checkVersion;
	private ImageView imgview_ad;
	private Button[] btnList = new Button[17];
	private int[] btnId = {
			R.id.btn_search,
			R.id.btn_parttime,
			R.id.btn_notify,
			R.id.btn_job_match,
			R.id.btn_visit,
			R.id.btn_online_contact,
			R.id.btn_resume,
			R.id.btn_collent_job_list,
			R.id.btn_collect_comp_list,
			R.id.btn_hunting_rec,
			R.id.btn_hunting_rec2,
			R.id.btn_setting,
			R.id.btn_setting2,
			R.id.btn_index_feedback,
			R.id.btn_index_feedback2,
			R.id.btn_news,
			R.id.btn_news2
	};
	
	/**
	 * Per-slot ad data, filled by handlerGetAidFees5 in sorted key order and read by
	 * setTchListener_AppAd2. The arrays have 5 entries but only 4 buttons exist, so no listener
	 * reads index 4.
	 */
	private String[] adUrl_AppAd_=new String[5];
	private String[] market_id_AppAd_=new String[5];
	private String[] adImageURL_AppAd_=new String[5];
	private boolean[] isGooglePlay_AppAd_=new boolean[5];
	private boolean[] isJobDetail_AppAd_=new boolean[5];
	private String[] keyId_AppAd_=new String[5];
	private String[] a_id_AppAd_=new String[5];
	private String[] target_AppAd_=new String[5];
	private boolean[] isToApp_AppAd_=new boolean[5];
	private String[] className_AppAd_=new String[5];
	private boolean isHasFullAidFeed = false;
	/**
	 * Maps a button id to a page and to whether login is needed, which is true unless a case
	 * clears it. btn_ad leaves targetClass null, so it opens nothing; an unknown id reopens Index2
	 * without a login.
	 */
	private OnClickListener btnClickListener = new OnClickListener() {
		public void onClick(View v) {
			final boolean isDebug = false;
			boolean needLogin = true;
			Class<?> targetClass = null;
				switch (v.getId()) {
				
				case R.id.btn_search:
					needLogin = false;
					goTrackerEvent("找工作", "search_result");
					targetClass = SearchResult.class;
					break;
				case R.id.btn_parttime:
					needLogin = false;
					targetClass = Parttime.class;
					break;
				case R.id.btn_notify:
					goTrackerEvent("信件通知", "Notify");
					// These pages can change the badge counts, so the flag is raised on the way to
					// them.
					shouldGetIndexItem = true;
					targetClass = Notify.class;
					break;
				case R.id.btn_job_match:
					goTrackerEvent("工作配對", "job_match");
					shouldGetIndexItem = true;
					// Opening job match stores today's yyyyMMdd as matchTime and marks see_match
					// true.
					String now_ymd = new SimpleDateFormat("yyyyMMdd")
							.format(new Date());
					setPreferences("clientInfo", "matchTime", now_ymd);
					setPreferences("clientInfo", "see_match", "true");
					targetClass = JobMatch.class;
					break;
				case R.id.btn_visit:
					goTrackerEvent("企業來訪", "Visit");
					shouldGetIndexItem = true;
					targetClass = Visit.class;
					break;
				case R.id.btn_online_contact:
					shouldGetIndexItem=true;
					targetClass = OnlineContact.class;
					goTrackerEvent("線上詢問", "OnlineContact");
					break;
				case R.id.btn_resume:
					goTrackerEvent("履歷中心", "ResumeCenter");
					targetClass = ResumeCenter.class;
					break;
				case R.id.btn_collent_job_list:
					goTrackerEvent("收藏工作夾", "collectjob");
					targetClass = CollectJob.class;
					break;
				case R.id.btn_collect_comp_list:
					goTrackerEvent("收藏公司夾", "collectcomp");
					targetClass = CollectComp.class;
					break;
				 case R.id.btn_ad:
	                 break;
				case R.id.btn_hunting_rec:case R.id.btn_hunting_rec2:
					goTrackerEvent("應徵記錄", "HuntingRec");
					targetClass = HuntingRec.class;
					break;
				case R.id.btn_setting:case R.id.btn_setting2:
					needLogin = false;
					targetClass = Setting.class;
					goTrackerEvent("設定", "Setting");
					break;
				case R.id.btn_index_feedback:case R.id.btn_index_feedback2:
					needLogin = false;
					targetClass = Feedback.class;
					goTrackerEvent("意見回饋", "feedback_index");
					break;
				case R.id.btn_news2:case R.id.btn_news:
					needLogin = false;
					targetClass = News2.class;
					goTrackerEvent("最新消息", "news");
					break;
				default:
					needLogin = false;
					targetClass = Index2.class;
					break;
				}

			
			// isDebug is a local constant set to false, so the toast branch does not run as
			// written.
			if (isDebug) {
				showToast(getCont(),"暫時無法使用。");
			} else {
				// Offline, a click only refreshes the button states. Online, a login-only page
				// shows a toast to a logged-out user instead of opening.
				if (!chkConnection()) {
					btnIconChk(chkLogin(), chkConnection(true));
				} else {
					if (needLogin  && !chkLogin()) {
						showToast(getCont(),"請先登入");
					} else {
						if (targetClass != null) {
							// these pages require an existing resume
							if(targetClass.equals(HuntingRec.class) ||
									targetClass.equals(JobMatch.class) ||
									 targetClass.equals(Notify.class) ||
									  targetClass.equals(Visit.class) ||
									   targetClass.equals(OnlineContact.class)){
							// isBuildResume comes from resumeDefault_count in the index reply.
							// Only the exact text "1" opens these five pages, so a missing key,
							// which optString returns as "", blocks them.
							if (isBuildResume.equals("1")) {
							toIntent(targetClass, R.layout.act_index);
							} else {
								showToast("請先至履歷中心建立一份個人履歷!");
							}
							}else {
								toIntent(targetClass, R.layout.act_index);
							}
						}
					}
				}
			}
		}
	};

	/**
	 * Reads an asset file as one string with the line breaks removed, so lines "a" and "b" give
	 * "ab". On a read error it returns the text read so far, or "" if nothing was read.
	 */
	public String getFromAssets(String fileName) {
		String Result = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(
					getResources().getAssets().open(fileName));
			 bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return Result;
	}
    /**
     * Banner request for the current screen width; it also sends the client/activity preference as
     * active_msg_time. The reply, possibly null, goes to jsonObject for handlerGetAidFees_banner.
     */
    private void GetAidFees_banner(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		int newWidth = (int)getCont().getResources().getDisplayMetrics().widthPixels;

		params.clear();
		params.add(new BasicNameValuePair("module", "textBanner"));
		params.add(new BasicNameValuePair("action", "getAidFees"));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("active_msg_time",getPreferencesString("client", "activity")));
		params.add(new BasicNameValuePair("width",String.valueOf(newWidth).toString()));

		jsonObject = ajax(params, getApiUrl());
    }
	/**
	 * Records an ad click on a worker thread, then posts type to handlerAddAidClick. The handler
	 * starts aidIntent for types 1 and 2 and ignores any other value, so aidIntent must be set
	 * before this call.
	 */
	private void addAidClickThread(final String a_id, final int type) {
		new Thread() {
			public void run() {
				addAidClick(a_id);
				Message msg = new Message();
				msg.what = type;

				handlerAddAidClick.sendMessage(msg);
			}
		}.start();
	}
	/**
	 * Uses the shared params field instead of a local list, so it is cleared first. The reply goes
	 * to jsonObject, the same field the banner handler reads.
	 */
	private void addAidClick(String a_id) {
		params.clear();
		params.add(new BasicNameValuePair("module", "textBanner"));
		params.add(new BasicNameValuePair("action", "addAidClick"));
		params.add(new BasicNameValuePair("a_id", String.valueOf(a_id)));
		jsonObject = ajax(params, getApiUrl());
	}
	/**
	 * Syncs the search option lists kept in app files. With no version.json it asks for every
	 * list. Otherwise it sends the stored version of each list and a "0" or "1" flag for whether
	 * each file exists. Only a non-null reply posts handlerGetSearchJSON, which writes the files.
	 */
	public void getSearchJSON() {
			File fileVersion = getBaseContext().getFileStreamPath("version.json");
			File fileJob = getBaseContext().getFileStreamPath("job.json");
			File fileLocation = getBaseContext().getFileStreamPath("location.json");
			File fileEducation = getBaseContext().getFileStreamPath("education.json");
			File isFilePostday = getBaseContext().getFileStreamPath("postday.json");
			File isFileVacation = getBaseContext().getFileStreamPath("vacation.json");
			File isFilePeriod = getBaseContext().getFileStreamPath("period.json");
			File isFilePtJobList = getBaseContext().getFileStreamPath("parttimeJob.json");
			File isFileJob_feature = getBaseContext().getFileStreamPath("job_feature.json");
			File isFileSalary = getBaseContext().getFileStreamPath("salary.json");
			File isFileMaptree_01 = getBaseContext().getFileStreamPath("maptree_01.json");
			File isFileMaptree_02 = getBaseContext().getFileStreamPath("maptree_02.json");
			File isFileMaptree_03 = getBaseContext().getFileStreamPath("maptree_03.json");
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
				if (!fileVersion.exists()) {
					params.clear();
					params.add(new BasicNameValuePair("module", "other"));
					params.add(new BasicNameValuePair("action", "getSearchJSON"));
					params.add(new BasicNameValuePair("type", "all"));
					params.add(new BasicNameValuePair("flag", "2"));
				} else {
					try {
						JSONObject jsonObjectTmp = new JSONObject(getFileLocalhost("version.json"));
						
						params.clear();
						params.add(new BasicNameValuePair("module", "other"));
						params.add(new BasicNameValuePair("action", "getSearchJSON"));
						params.add(new BasicNameValuePair("type", "check"));
						params.add(new BasicNameValuePair("flag", "2"));
						// Keys read from version.json here must match what the reply's version
						// section contains. The stored key is parttimeJob, while the list itself
						// comes back as parttime_job.
						params.add(new BasicNameValuePair("versionJob", jsonObjectTmp.optString("job")));
						params.add(new BasicNameValuePair("versionLocation", jsonObjectTmp.optString("location")));
						params.add(new BasicNameValuePair("versionEducation", jsonObjectTmp.optString("education")));
						params.add(new BasicNameValuePair("versionPostday", jsonObjectTmp.optString("postday")));
						params.add(new BasicNameValuePair("versionVacation", jsonObjectTmp.optString("vacation")));
						params.add(new BasicNameValuePair("versionPeriod", jsonObjectTmp.optString("period")));
						params.add(new BasicNameValuePair("versionParttime_job", jsonObjectTmp.optString("parttimeJob")));
						params.add(new BasicNameValuePair("versionSalary", jsonObjectTmp.optString("salary")));
						params.add(new BasicNameValuePair("versionJob_feature", jsonObjectTmp.optString("job_feature")));
						params.add(new BasicNameValuePair("versionMaptree_01", jsonObjectTmp.optString("maptree_01")));
						params.add(new BasicNameValuePair("versionMaptree_02", jsonObjectTmp.optString("maptree_02")));
						params.add(new BasicNameValuePair("versionMaptree_03", jsonObjectTmp.optString("maptree_03")));
						params.add(new BasicNameValuePair("isFileJob", !fileJob.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileLocation", !fileLocation.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileEducation", !fileEducation.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFilePostday", !isFilePostday.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileVacation", !isFileVacation.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFilePeriod", !isFilePeriod.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileMaptree_01", !isFileMaptree_01.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileMaptree_02", !isFileMaptree_02.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileMaptree_03", !isFileMaptree_03.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileParttime_job", !isFilePtJobList.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileJob_feature", !isFileJob_feature.exists() ? "0":"1"));
						params.add(new BasicNameValuePair("isFileSalary", !isFileSalary.exists() ? "0":"1"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			jsonObjectSearch = ajax(params, getApiUrl());
			if(jsonObjectSearch != null){
				handlerGetSearchJSON.sendEmptyMessage(0);
			}
	}
	  
	/**
	 * Fetches the badge counts, news data and resume flag into jsonObject3 on the calling worker
	 * thread; it is called from onResume's thread and from its own retry thread. Exceptions while
	 * building or sending the request are only printed, and a null reply does nothing.
	 */
	private void getIndexItem() {
		shouldGetIndexItem = false;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.clear();
			params.add(new BasicNameValuePair("module", "other"));
			params.add(new BasicNameValuePair("action", "getIndexItem"));
			params.add(new BasicNameValuePair("mid", getM_id()));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("msg", " "));
			params.add(new BasicNameValuePair("chkKey", getChkKey()));

			jsonObject3 = ajax(params, getApiUrl());
			Log.d("index_debug", "getIndexItem:"+jsonObject3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (jsonObject3 != null) {
			// On success this posts 0. A message with the first checked phrase is ignored, and one
			// with the second phrase posts 99 to force a logout. Any other failure asks once more
			// on a new thread; a further failure asks no more until a success.
			if (!jsonObject3.optBoolean("noData") && jsonObject3.optBoolean("result")) {
				indexItemRetried = false;
				handlerIndexItem.sendEmptyMessage(0);
			} else {
				if (jsonObject3.optString("msg").indexOf(
						"您尚未登入") >= 0) {

				} else {
					if (jsonObject3.optString("msg").indexOf(
							"請重新登入") >= 0) {
						handlerIndexItem.sendEmptyMessage(99);
					}else if (!indexItemRetried){
						indexItemRetried = true;
						new Thread() {
							public void run() {
								getIndexItem();
							}
						}.start();
					}
				}
			}
		}
	}

    /**
     * Message 99 shows the server's msg in a dialog whose confirm button logs out and rebuilds the
     * page; every other message applies the reply through setIndexItem.
     */
    protected Handler handlerIndexItem = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 99) {
					if (!isFinishing()) {
						DialogUtils.showDialog_two(Index2.this, "", jsonObject3.optString("msg"),"取消", "確定",
								new DialogListener() {
									@Override
									public void ok() {
												logout();
												Intent intent = new Intent(
														getCont(),
														Index2.class);
												startActivity(intent);
												finish();
												pageChange(19);
									}
									@Override
									public void cancel() {}
								});
					}

			} else {
				setIndexItem();
			}
		}
	};
    Drawable badgeDrawable = null;
    private boolean move = false;
	@SuppressWarnings("deprecation")
	public void setIndexItem() {
		try {

			// Both news buttons show news_name, or the fixed default title when it is empty.
			if (!jsonObject3.optString(
					"news_name").equals("")) {
				btnList[15].setText(jsonObject3.optString("news_name"));
				btnList[16].setText(jsonObject3.optString("news_name"));
			} else {
				btnList[15].setText("最新消息");
				btnList[16].setText("最新消息");
			}
		} catch (Exception e) {
			btnList[15].setText("最新消息");
			btnList[16].setText("最新消息");
		}
		// An active campaign shows the news badges. If active_msg is not empty, it also opens a
		// dialog whose second-title button opens News2 and whose first-title button only closes
		// it.
		if (jsonObject3.optString("is_active").equals("yes")) {
			news_new.setVisibility(View.VISIBLE);
			news_new2.setVisibility(View.VISIBLE);
                String active_msg_title, active_msg, active_msg_btn_title1, active_msg_btn_title2;
                try {
                    active_msg_title = jsonObject3.optString("active_msg_title");
                    active_msg = jsonObject3.optString("active_msg");
                    active_msg_btn_title1 = jsonObject3.optString("active_msg_btn_title1");
                    active_msg_btn_title2 = jsonObject3.optString("active_msg_btn_title2");
                    if (active_msg != null && !active_msg.equals("")) {
                        new AlertDialog.Builder(getCont())
                                .setTitle(active_msg_title)
                                .setMessage(active_msg)
                                .setNegativeButton(active_msg_btn_title2, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        intent.setClass(Index2.this, News2.class);
                                        startActivity(intent);
                                        pageChange(2);
                                    }
                                })
                                .setPositiveButton(active_msg_btn_title1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                }

		} else {
			news_new.setVisibility(View.GONE);
			news_new2.setVisibility(View.GONE);
		}
		
		// The badges start hidden, so a failed parse below leaves them hidden instead of showing
		// old values.
		resumeVisitList_count_0.setVisibility(View.INVISIBLE);
		resumeInvite_count_0.setVisibility(View.INVISIBLE);
		resumeMatchList_count_0.setVisibility(View.INVISIBLE);
		online_contact_0.setVisibility(View.INVISIBLE);
			
                  
		try {
			setPreferences("clientInfo", "def_resume", jsonObject3.optString("def_resume"));
		}catch(Exception e){
			setPreferences("clientInfo", "def_resume", "");
		}
		try {
		String visit = jsonObject3.optString("resumeVisitList_count");
		String match = jsonObject3.optString("resumeMatchList_count");
		String invite = jsonObject3.optString("resumeInvite_count");
		String contact = jsonObject3.optString("onlineContact_count");
			// Badge drawable by count: 1 to 9 uses red_tag_second1_1, 10 and over
			// red_tag_second1_2, and a count of "99+" red_tag_second1_3. A count of 0 hides
			// the badge, and other text that is not an integer lands in the catch and hides it.
			try {
				resumeVisitList_count_0.setText(""+visit);
				int visit_int = visit.equals("99+") ? 0 : Integer.parseInt(visit);
				resumeVisitList_count_0.setVisibility(View.VISIBLE);
				if (visit.equals("99+")) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_3);
				} else if (visit_int>9) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_2);
				} else if (visit_int>0) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_1);
				} else {
					resumeVisitList_count_0.setVisibility(View.INVISIBLE);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					resumeVisitList_count_0.setBackground(badgeDrawable);
				} else {
					resumeVisitList_count_0.setBackgroundDrawable(badgeDrawable);
				}
			} catch (Exception e) {
				resumeVisitList_count_0.setVisibility(View.INVISIBLE);
			}
	        String now_ymd = new SimpleDateFormat("yyyyMMdd").format(new Date());
			// The match badge stays hidden when the stored clientInfo/match value is not today's
			// yyyyMMdd and see_match is not empty; otherwise it follows its count like the other
			// badges.
			if (!getPreferencesString("clientInfo", "match").equals(now_ymd)&&!getPreferencesString("clientInfo", "see_match").equals("")&&!getPreferencesString("clientInfo", "see_match").equals(false)) {
				resumeMatchList_count_0.setVisibility(View.INVISIBLE);
			}else{
			  try{
				resumeMatchList_count_0.setText(""+match);
				int match_int = match.equals("99+") ? 0 : Integer.parseInt(match);
				resumeMatchList_count_0.setVisibility(View.VISIBLE);
				if (match.equals("99+")) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_3);
				} else if (match_int>9) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_2);
				} else if (match_int>0) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_1);
				} else {
					resumeMatchList_count_0.setVisibility(View.INVISIBLE);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					resumeMatchList_count_0.setBackground(badgeDrawable);
				} else {
					resumeMatchList_count_0.setBackgroundDrawable(badgeDrawable);
				}
			  }catch(Exception e){
				  resumeMatchList_count_0.setVisibility(View.INVISIBLE);
			  }
				}
			try {
				resumeInvite_count_0.setText(""+invite);
				int invite_int = invite.equals("99+") ? 0 : Integer.parseInt(invite);
				resumeInvite_count_0.setVisibility(View.VISIBLE);
				if (invite.equals("99+")) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_3);
				} else if (invite_int>9) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_2);
				} else if (invite_int>0) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_1);
				} else {
					resumeInvite_count_0.setVisibility(View.INVISIBLE);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					resumeInvite_count_0.setBackground(badgeDrawable);
				} else {
					resumeInvite_count_0.setBackgroundDrawable(badgeDrawable);
				}
			} catch (Exception e) {
				resumeInvite_count_0.setVisibility(View.INVISIBLE);
			}
			try {
				online_contact_0.setText(contact);
				int contact_int = contact.equals("99+") ? 0 : Integer.parseInt(contact);
				online_contact_0.setVisibility(View.VISIBLE);
				if (contact.equals("99+")) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_3);
				} else if (contact_int>9) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_2);
				} else if (contact_int>0) {
					badgeDrawable = getResources().getDrawable(R.drawable.red_tag_second1_1);
				} else {
					online_contact_0.setVisibility(View.INVISIBLE);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					online_contact_0.setBackground(badgeDrawable);
				} else {
					online_contact_0.setBackgroundDrawable(badgeDrawable);
				}
			} catch (Exception e) {
				online_contact_0.setVisibility(View.INVISIBLE);
			}

		} catch (NullPointerException e) {
			resumeVisitList_count_0.setVisibility(View.INVISIBLE);
			resumeInvite_count_0.setVisibility(View.INVISIBLE);
			resumeMatchList_count_0.setVisibility(View.INVISIBLE);
			online_contact_0.setVisibility(View.INVISIBLE);
		}
		// optString gives "" for a missing key, which btnClickListener treats as having no resume.
		try {
			isBuildResume = jsonObject3.optString("resumeDefault_count");
		} catch (Exception e) {
			isBuildResume = "0";
		}
		
	}
	/**
	 * Sends a resumeAction request of type 2 with the stored login keys; fullAD starts it on each
	 * call. The reply is kept in jsonObject2, and any exception is only printed.
	 */
	private void setResumeUpdate() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.clear();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeAction"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type", "2"));

			jsonObject2 = ajax(params, getApiUrl());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Touch positions shared by the banner listener and all ad slot listeners; each DOWN
	 * overwrites them before the matching UP reads them.
	 */
	float touchDownX, touchUpX;
	/**
	 * Banner touch handler: a touch counts as a tap when the finger moves at most 3 px sideways,
	 * so down at 100 and up at 102 opens the ad, but up at 110 does not. A tap goes to the store
	 * page when isGooglePlay is set, else to an in-app page when isToApp is set, else to a web
	 * page. Returning true for every event consumes DOWN, so UP is delivered.
	 */
	private OnTouchListener setTchListener() {
		OnTouchListener listener = new OnTouchListener() {
			@SuppressWarnings("unused")
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				boolean ret = true;
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchDownX = motionEvent.getX();
					break;
				case MotionEvent.ACTION_UP:
					touchUpX = motionEvent.getX();
					float so = touchUpX - touchDownX;
					Intents mIntents = new Intents(Index2.this);
						// only a tap, not a swipe, opens the ad
						if (Math.abs(so) <= 3) {
							if (isGooglePlay){
								mIntents.intentGooglePlay(market_id, a_id);
							}else{
								if(isToApp){
									mIntents.intentToApp(className,a_id,keyId);
								}else{
									mIntents.intentWebPage(target,adUrl);
								}
							}
						}
					break;
				default:
					break;
				}
				return ret;
			}
		};
		return listener;
	}	
	/**
	 * Same tap test and target order as setTchListener, but it reads the ad data stored for slot
	 * appAdPos, which is fixed when the listener is made.
	 */
	private OnTouchListener setTchListener_AppAd2(final int appAdPos) {
		OnTouchListener listener = new OnTouchListener() {
			boolean ret = true;
			@SuppressWarnings("unused")
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
          touchDownX = motionEvent.getX();
					break;
				case MotionEvent.ACTION_UP:
					Intents mIntents = new Intents(Index2.this);
					touchUpX = motionEvent.getX();
					float so = touchUpX - touchDownX;
					Log.d("index_debug","1900:"+className_AppAd_[appAdPos]);
						if (Math.abs(so) <= 3) {
							if (isGooglePlay_AppAd_[appAdPos]){
								mIntents.intentGooglePlay(market_id_AppAd_[appAdPos], a_id_AppAd_[appAdPos]);
								
							}else{
								if(isToApp_AppAd_[appAdPos]){
									mIntents.intentToApp(className_AppAd_[appAdPos], a_id_AppAd_[appAdPos], keyId_AppAd_[appAdPos]);
								}else{
									mIntents.intentWebPage(target_AppAd_[appAdPos], adUrl_AppAd_[appAdPos]);
								}
							}
						}
					break;
				default:
					break;
				}
				return ret;
			}
		};
		return listener;
	}
	/**
	 * doInBackground starts another thread for getSearchJSON and returns searchResult at once,
	 * without waiting for that thread.
	 */
	class jsonsearch_task extends AsyncTask<Void, Integer, Boolean> {

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			new Thread() {
				public void run() {
					getSearchJSON();
				}
			}.start();
			return searchResult;
		}
		
		protected void onProgressUpdate(Integer ... values){
			
		}
		protected void onPostExecute(Boolean result){
			if(searchResult){
				
			}
		}
		
	}
	
	/**
	 * Opens Login with this page's layout as BACK_ACT, then finishes this activity.
	 */
	protected View.OnClickListener goLoginListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(getCont(), Login.class);
			Bundle extras = new Bundle();
			extras.putInt("BACK_ACT", getLayout());
			intent.putExtras(extras);
			startActivity(intent);		
			finish();
			pageChange(8);
		}
	};
	
	/**
	 * Handles the version reply on the main thread. A maintenance value of "YES" hides the index
	 * and banner, shows the maintenance layout and stops there. Otherwise, when isCode and isName
	 * are both true or title is empty, the full-screen ad request starts on a worker thread. In
	 * any other case the update dialog shows instead and no full-screen ad is requested.
	 */
	private Handler handlerCheckVersion = new Handler() {
		public void handleMessage(Message msg) {
			if(jsonobj_checkVersion != null){
				if(jsonobj_checkVersion.optString("maintenance") != null && jsonobj_checkVersion.optString("maintenance"
						).equals("YES")){
					scroll_index_view.setVisibility(View.GONE);
					rela_banner.setVisibility(View.GONE);
					fixing.setVisibility(View.VISIBLE);
				}else{
					boolean isCode, isName, isUpdate;
					String title, content, content_title;
					isCode = jsonobj_checkVersion.optBoolean("isCode");
					isName = jsonobj_checkVersion.optBoolean("isName");
					isUpdate = jsonobj_checkVersion.optBoolean("isUpdate");
					title = jsonobj_checkVersion.optString("title");
					content = jsonobj_checkVersion.optString("msg");
					content_title = jsonobj_checkVersion.optString("msg_title");
					if ((isCode&isName) || title.equals("")) {
							new Thread() {
								public void run() {
									GetAidFees2();
								}
							}.start();
					} else {
						alertGoUpdata(title, content_title, content, isUpdate);
					}
				}
			}
		}
	};
	/**
	 * Receives ConnChk's 0 and 1 messages and adds no handling of its own.
	 */
	private Handler connHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	/**
	 * Beta mode shows the beta report button, moves feedback to its second frame, and opens the
	 * report form in a browser on click.
	 */
	private Handler handlerBetaTest = new Handler() {
		public void handleMessage(Message msg) {
			FrameLayout fra_beta_report = (FrameLayout) findViewById(R.id.fra_beta_report);
			Button btn_beta_report = (Button) findViewById(R.id.btn_beta_report);
			fra_beta_report.setVisibility(View.VISIBLE);
			fra_index_feedback.setVisibility(View.GONE);
			fra_index_feedback2.setVisibility(View.VISIBLE);
			btn_beta_report.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					String betaUrl = "http://goo.gl/forms/O4LsjZ9zOf";
					new Intent();
					Intent betaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(betaUrl));
					startActivity(betaIntent);
					pageChange(8);
				}
			});
		}
	};
	  
	 /**
	  * Kept as a field so the button listeners inside alertGoUpdata can dismiss it.
	  */
	 Dialog dialog_updata;
	 /**
	  * Update dialog that back cannot dismiss. When isUpdate is true the close button is hidden
	  * too, so the only exit is the update button, which opens the app's store page and finishes
	  * this activity. The message is split on newlines and each line on ".", so "2.Fix search"
	  * shows "2." and "Fix search". A line without "." throws on title_num[1] and is skipped. Text
	  * after a second "." is dropped, so "3.Fix v1.5" shows "Fix v1".
	  */
	 private void alertGoUpdata(String title,String content_title,String content,boolean isUpdate) {
			long l1 = new java.util.Date().getTime() / 1000;
				dialog_updata = new Dialog(this, R.style.selectorDialog);
				
				dialog_updata.setContentView(R.layout.alert_updata);
				dialog_updata.setCancelable(false);
				LinearLayout lin_main=(LinearLayout)dialog_updata.findViewById(R.id.lin_main);
					   Button btn_go_updata=(Button)dialog_updata.findViewById(R.id.btn_go_updata);
					   TextView txtv_title=(TextView)dialog_updata.findViewById(R.id.txtv_title);
					 
					   txtv_title.setText(title);
					   TextView msg_title=(TextView)dialog_updata.findViewById(R.id.msg_title);
					   msg_title.setText(content_title);
					   String[] msg_text=content.split("\\n");
					   ImageButton imgbtn_cancel=(ImageButton)dialog_updata.findViewById(R.id.imgbtn_cancel);
					   imgbtn_cancel.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							dialog_updata.dismiss();
						}
					});
					 if(isUpdate){
						 imgbtn_cancel.setVisibility(View.GONE);
					 }else{
						 imgbtn_cancel.setVisibility(View.VISIBLE);
					 }
					   btn_go_updata.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
								Uri uri = Uri
										.parse("market://details?id=tw.com.ixralor");
								Intent it = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(it);
								finish();
								pageChange(16);
								dialog_updata.dismiss();
						}
					});
	 				String[] title_num ;
	 				LayoutInflater layoutInflater = getLayoutInflater();
	 				View view ;
	 				TextView txtv_content_title;
	 				TextView txtv_content;
	 				// each message line is "number.text"
	 				for(int i = 0; i <= msg_text.length; i++){
	 					try{
	 						title_num = msg_text[i].split("\\.");
	 						layoutInflater = getLayoutInflater();
	 						view = layoutInflater.inflate(R.layout.item_updata, null);
	 						txtv_content_title=(TextView)view.findViewById(R.id.title);
	 						txtv_content = (TextView)view.findViewById(R.id.text);
	 						txtv_content_title.setText(title_num[0]+".");
	 						txtv_content.setText(title_num[1]);
	 						lin_main.addView(view);
	 					}catch(Exception e){}
	 				}
				 try {
					 dialog_updata.show();
				} catch (Exception e) {
				}
		}
	  
	  /**
	   * Slot bookkeeping for handlerGetAidFees5; the counters are reset on each ad reply.
	   */
	  private boolean app_ads_open = false;
	  /**
	   * Next free ad slot while the arrays are filled; at the end it equals the number of slots
	   * used, which picks the layout.
	   */
	  int app_ad_pos = 0;
	  /**
	   * Count of ad images applied to buttons, either from the cache or after a download.
	   */
	  int excute = 0;
	  int app_ad_size = 0;
	  /**
	   * Downloaded images kept for the life of this activity: the banner keys them by image URL,
	   * the ad slots by their adUrl.
	   */
	  public HashMap<String, Bitmap> pic_list = new HashMap<String, Bitmap>();
	  
	  /**
	   * Fills the ad slots from jsonObject_AppAd on the main thread, lays out the lower row by how
	   * many slots got a title, then refreshes the buttons.
	   */
	  private Handler handlerGetAidFees5=new Handler(){
		  String[] hh;
		  public void handleMessage(Message msg) {
		
			try{
			JSONObject jsonObject=new JSONObject();
			app_ad_size=jsonObject_AppAd.length();
			app_ad_pos=0;
			excute=0;
			int pos23=0;
	    	String sort = "";
	    	// Keys are joined into a comma list and split back into hh; pos23 ends as the key
	    	// count. An empty reply splits into one empty key, whose parse throws, so it ends in
	    	// the fallback layout.
	    	for(Iterator<?> it23=jsonObject_AppAd.keys();it23.hasNext();){
		    	String idx2=it23.next().toString();
		    	if(pos23!=0){
		    		sort=sort+",";
		    	}
		    	sort=sort+idx2;
		    	pos23++;
			}
	    	// sort the ad keys numerically
	    	hh=sort.split(",");
	       // For example, keys "10", "2" and "7" come out as 2, 7, 10, so slots follow number
	       // order, not text order. A key that is not an integer throws, and the catch restores
	       // the no-ads layout.
	       for(int k=pos23-1;k>=0;k--){
	    	   for(int l=0;l<k;l++){
	    		   if(Integer.parseInt(hh[l])>Integer.parseInt(hh[l+1])){
	    			   int temp0=Integer.parseInt(hh[l]);
	    			   hh[l]=hh[l+1];
	    			   hh[l+1]=""+temp0;
	    		   }
	    	   }
	       }
			for(int y=0;y<hh.length;y++){
				jsonObject_AppAd.keys();
				String idx2 = (String ) hh[y];
				int jsonNum=Integer.parseInt(idx2+"");
				JSONObject jobList= jsonObject_AppAd.optJSONObject(idx2);
				// Entries with an empty title are skipped and take no slot, so the used slots stay
				// packed from 0.
				if(!jobList.optString("title").equals("")){

										btn_app_ad[app_ad_pos].setText(jobList.optString("title"));
										adUrl_AppAd_[app_ad_pos] =jobList.optString("adUrl");
				          market_id_AppAd_[app_ad_pos] =jobList.optString("market_id");
				          adImageURL_AppAd_[app_ad_pos] =jsonObject_AppAd.optString("adImageURL");
				          isGooglePlay_AppAd_[app_ad_pos] =jobList.optBoolean("isGooglePlay");
				          isJobDetail_AppAd_[app_ad_pos] =jobList.optBoolean("isJobDetail");
				          keyId_AppAd_[app_ad_pos] = jobList.optString("keyId");
				          a_id_AppAd_[app_ad_pos] = jobList.optString("a_id");
				          target_AppAd_[app_ad_pos] =jobList.optString("target");
				          isToApp_AppAd_[app_ad_pos] =jobList.optBoolean("isToApp");
				          className_AppAd_[app_ad_pos] =jobList.optString("className");
				     // Only entries with an image URL get a picture. slot is copied to a final
				     // local because app_ad_pos moves on before the download finishes.
				     if (!jobList.optString("adImageURL").equals("")) {
					 String adImageURL = jobList.optString("adImageURL");

							String pic_path = adImageURL;
							final int slot = app_ad_pos;
							// On a cache hit the button image is set at once. On a miss the image
							// is downloaded, and only then is the slot's frame made visible; a
							// slot whose image fails to load keeps its frame as it was.
							if (pic_list.get(adUrl_AppAd_[slot]) == null) {
								new AsyncTask<String, Void, Bitmap>() {
									protected Bitmap doInBackground(
											String... params) {
										Bitmap bitmap = null;
										try {
											 bitmap = getPic_Bitmap(params[0]);
										} catch (Exception e) {
											e.printStackTrace();
										}
										return bitmap;
									}
									protected void onPostExecute(Bitmap result) {
										super.onPostExecute(result);
										if (result != null) {
											try {
												pic_list.put(
														adUrl_AppAd_[slot],
														result);

												btn_app_ad[slot]
														.setBackgroundDrawable(new BitmapDrawable(
																pic_list.get(adUrl_AppAd_[slot])));
												if (adUrl_AppAd_[slot] != null) {
													fra_app_ad[slot]
															.setVisibility(View.VISIBLE);
												}
												excute++;
											} catch (Exception e) {
												goTrackerEvent("index exception", "excute:" + excute + "e:" + e);
											}
										}
									}
								}.execute(pic_path, app_ad_pos+"");
							} else {
								btn_app_ad[slot].setBackgroundDrawable(new BitmapDrawable(
										pic_list.get(adUrl_AppAd_[slot])));
								excute++;
							}
					     }
						app_ad_pos++;
			           }
				}
				// Layout by filled slot count: 3 or 4 use the second news, settings and feedback
				// frames, and 2 does the same. 1 uses the second news and feedback frames with the
				// first settings frame. 0 uses the first frame of each pair, as the catch below
				// does.
				if(app_ad_pos==4||app_ad_pos==3){
				fra_news2.setVisibility(View.VISIBLE);
				fra_news.setVisibility(View.GONE);
				
			    fra_setting.setVisibility(View.GONE);
			    fra_setting2.setVisibility(View.VISIBLE);
			    fra_index_feedback.setVisibility(View.GONE);
			    fra_index_feedback2.setVisibility(View.VISIBLE);
				}else if(app_ad_pos==2){
					fra_news2.setVisibility(View.VISIBLE);
					fra_news.setVisibility(View.GONE);
					fra_setting.setVisibility(View.GONE);
				    fra_setting2.setVisibility(View.VISIBLE);
				    fra_index_feedback.setVisibility(View.GONE);
				    fra_index_feedback2.setVisibility(View.VISIBLE);
				}else if(app_ad_pos==1){
					fra_news2.setVisibility(View.VISIBLE);
					fra_news.setVisibility(View.GONE);
					fra_setting.setVisibility(View.VISIBLE);
				    fra_setting2.setVisibility(View.GONE);
				    fra_index_feedback.setVisibility(View.GONE);
				    fra_index_feedback2.setVisibility(View.VISIBLE);
				}else{
						fra_news2.setVisibility(View.GONE);
						fra_news.setVisibility(View.VISIBLE);
						fra_setting.setVisibility(View.VISIBLE);
					    fra_setting2.setVisibility(View.GONE);
					    fra_index_feedback.setVisibility(View.VISIBLE);
					    fra_index_feedback2.setVisibility(View.GONE);
				}
			}catch (Exception e) {
				Log.d("index_debug","e:"+e);
				goTrackerEvent("Exception記錄區", "app廣告_jsonObject_AppAd:"+jsonObject_AppAd);
				fra_news2.setVisibility(View.GONE);
				fra_news.setVisibility(View.VISIBLE);
				
				fra_setting.setVisibility(View.VISIBLE);
			    fra_setting2.setVisibility(View.GONE);
			    fra_index_feedback.setVisibility(View.VISIBLE);
			    fra_index_feedback2.setVisibility(View.GONE);
			}
			// Button states are refreshed after both the normal layout and the fallback layout.
			btnIconChk(chkLogin(), chkConnection(false));
			}
		  };
		  long time=0;
		/**
		 * Applies the banner reply on the main thread. A reply fills the tap target fields and
		 * shows the image, downloading it first if it is not cached, and sizes the ImageView to
		 * the screen width and the scaled height. A null reply sets fixed fallback target fields
		 * and leaves the image as it was.
		 */
		private Handler handlerGetAidFees_banner = new Handler() {
			public void handleMessage(Message msg) {

				if (jsonObject != null) {
					adUrl = jsonObject.optString("adUrl");
					market_id = jsonObject.optString("market_id");
					adImageURL = jsonObject.optString("adImageURL");
					isGooglePlay = jsonObject.optBoolean("isGooglePlay");
					isJobDetail = jsonObject.optBoolean("isJobDetail");
					keyId = jsonObject.optString("keyId");
					a_id = jsonObject.optString("a_id");
					target = jsonObject.optString("target");
					isToApp = jsonObject.optBoolean("isToApp");
					className =jsonObject.optString("className");
					// Turns "&amp;" in adUrl back into "&" before the URL is opened.
					try{
						adUrl = adUrl.replaceAll("&amp;", "&");
					}catch(Exception e){}
					

						// The cached path reuses the bitmap and leaves visibility as it is; the
						// download path makes the view visible once the image decodes, and a
						// failed download changes nothing.
						if (pic_list.get(adImageURL) == null) {
							new AsyncTask<String, Void, Bitmap>() {
								String pic_path_tmp = "";
								protected Bitmap doInBackground(
										String... params) {
									Bitmap bitmap = null;
									pic_path_tmp = params[0];
									try {
										 bitmap = getPic_Bitmap(params[0]);
									} catch (Exception e) {
										e.printStackTrace();
									}
									return bitmap;
								}

								@SuppressWarnings("deprecation")
								protected void onPostExecute(Bitmap result) {
									super.onPostExecute(result);
									if (result != null) {
											pic_list.put(adImageURL, result);
											int newWidth = (int) getCont()
													.getResources()
													.getDisplayMetrics().widthPixels;
											int newHeight = scaleRatioHeight(
													result, newWidth);
											Drawable drawable_pic = new BitmapDrawable(
													result);
											imgview_ad.setMaxWidth(newWidth);
											imgview_ad.setMaxHeight(newHeight);
											imgview_ad.setMinimumWidth(newWidth);
											imgview_ad
													.setMinimumHeight(newHeight);
											imgview_ad
													.setOnTouchListener(setTchListener());
											imgview_ad
													.setImageDrawable(drawable_pic);
											imgview_ad.setVisibility(View.VISIBLE);
									}
								}
							}.execute(adImageURL);
						} else {
							int newWidth = (int) getCont().getResources()
									.getDisplayMetrics().widthPixels;
							int newHeight = scaleRatioHeight(
									pic_list.get(adImageURL), newWidth);
							Drawable drawable_pic = new BitmapDrawable(
									pic_list.get(adImageURL));
							imgview_ad.setMaxWidth(newWidth);
							imgview_ad.setMaxHeight(newHeight);
							imgview_ad.setMinimumWidth(newWidth);
							imgview_ad.setMinimumHeight(newHeight);
							imgview_ad.setOnTouchListener(setTchListener());
							imgview_ad.setImageDrawable(drawable_pic);
						}

			} else {
				adUrl = "http://www.jobsite.example/active-ad_plus.html";
				market_id = "";
				adImageURL = "http://statics.jobsite.example/img/mobile/app/app_ad.png";
				isGooglePlay = false;
				isJobDetail = false;
				jobKey = "";
				a_id = "";
				target = "1";
				}
			}
		};
		/**
		 * Intent started by handlerAddAidClick; it has to be assigned before addAidClickThread
		 * posts.
		 */
		private Intent aidIntent;
    	private Handler handlerAddAidClick = new Handler() {
    		public void handleMessage(Message msg) {
    			if (msg.what == 1) {
    				startActivity(aidIntent);
    			} else if (msg.what == 2) {
    				startActivity(aidIntent);
    				pageChange(2);
    			}
    		}
    	};
		@SuppressLint("HandlerLeak")
		private Handler handlerGetSearchJSON = new Handler() {
			public void handleMessage(Message msg) {
				if (jsonObjectSearch != null) {
					dataVersion = jsonObjectSearch.optString("version");
					dataJob = jsonObjectSearch.optString("job");
					dataLocation = jsonObjectSearch.optString("location");
					dataEducation = jsonObjectSearch.optString("education");
					dataPostday = jsonObjectSearch.optString("postday");
					dataVacation = jsonObjectSearch.optString("vacation");
					dataPeriod = jsonObjectSearch.optString("period");
					dataMaptree_01 = jsonObjectSearch.optString("maptree_01");
					dataMaptree_02 = jsonObjectSearch.optString("maptree_02");
					dataMaptree_03 = jsonObjectSearch.optString("maptree_03");
					dataParttimeJob = jsonObjectSearch.optString("parttime_job");
					dataJob_feature = jsonObjectSearch.optString("job_feature");
					dataSalary = jsonObjectSearch.optString("salary");
					if (!dataVersion.equals("") && !dataVersion.equals("[]")) {
						saveFileLocalhost("version.json", dataVersion);
					}
					if (!dataJob.equals("") && !dataJob.equals("[]")) {
						saveFileLocalhost("job.json", dataJob);
					}
					if (!dataLocation.equals("") && !dataLocation.equals("[]")) {
						saveFileLocalhost("location.json", dataLocation);
					}
					if (!dataEducation.equals("") && !dataEducation.equals("[]")) {
						saveFileLocalhost("education.json", dataEducation);
					}
					if (!dataPostday.equals("") && !dataPostday.equals("[]")) {
						saveFileLocalhost("postday.json", dataPostday);
					}
					if (!dataVacation.equals("") && !dataVacation.equals("[]")) {
						saveFileLocalhost("vacation.json", dataVacation);
					}
					if (!dataPeriod.equals("") && !dataPeriod.equals("[]")) {
						saveFileLocalhost("period.json", dataPeriod);
					}
					if (!dataMaptree_01.equals("")&& !dataMaptree_01.equals("[]")) {
						saveFileLocalhost("maptree_01.json", dataMaptree_01);
					}
					if (!dataMaptree_02.equals("")&& !dataMaptree_02.equals("[]")) {
						saveFileLocalhost("maptree_02.json", dataMaptree_02);
					}
					if (!dataMaptree_03.equals("")&& !dataMaptree_03.equals("[]")) {
						saveFileLocalhost("maptree_03.json", dataMaptree_03);
					}
					if (!dataParttimeJob.equals("") && !dataParttimeJob.equals("[]")) {
						saveFileLocalhost("parttimeJob.json", dataParttimeJob);
					}
					if (!dataJob_feature.equals("")
							&& !dataJob_feature.equals("[]")) {
						saveFileLocalhost("job_feature.json", dataJob_feature);
					}
					if (!dataSalary.equals("")

							&& !dataSalary.equals("[]")) {
						saveFileLocalhost("salary.json", dataSalary);
					}
				}
			}
		};
		HashMap<String, String> ids = new HashMap<String, String>();
}
