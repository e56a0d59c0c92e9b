/*
 * Shows a full-screen ad that is configured and downloaded at runtime. A worker thread fetches the
 * ad settings, or uses built-in defaults when there is no response, then downloads the ad image
 * into localBitmap. handlerGetAidFees then shows the bitmap scaled to screen width, or a bundled
 * drawable. Closing or tapping stores today's date under "selected"/"fullAD". A tap opens Google
 * Play, an in-app screen chosen by className, the browser, or AdView. The Play and in-app routes
 * first record the click on a worker thread and start aidIntent from handlerAddAidClick.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;

/**
 * 全螢幕廣告
 * */
public class FullVersion extends AppPublic {
	final Handler hdrAD = new Handler();
	/**
	 * Once posted to hdrAD, transRunnableAD reruns the fetch and reposts itself every 10 seconds.
	 */
	final Runnable runnableAD = new transRunnableAD();
	  
	private ImageButton close_full;
	private ImageView imageFullAd;
	/**
	 * Held as a field so the finally block can close it and reset it to null.
	 */
	private InputStream localInputStream;
	private Bitmap localBitmap;
	private JSONObject jsonObject;
	private String adUrl, imgUrl;
	private String market_id, adImageURL;
	private boolean isGooglePlay, isJobDetail;
	private Intent aidIntent;
	private String a_id;
	private String target;
	private boolean isToApp;
	private String className;
	private String keyId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_full_version);

		close_full = (ImageButton) findViewById(R.id.close_full);
		imageFullAd = (ImageView)findViewById(R.id.imageFullAd);

		getAidFeesThread();
		close_full.setOnClickListener(close_full_Ad);
	}

	/** 隱藏 */
	private OnClickListener close_full_Ad = new OnClickListener() {
		// Saves the date as an eight-digit yyyyMMdd string before closing.
		public void onClick(View v) {
			String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
			setPreferences("selected", "fullAD", today);
			finish();
		}
	};
	
	private void getAidFeesThread() {
		new Thread(){
			@Override
			public void run() {
				GetAidFees();
				// The message is sent whatever GetAidFees achieved, so the handler always decides
				// between the downloaded and the bundled image.
				handlerGetAidFees.sendEmptyMessage(0);
			}
		}.start();
	}

	private void GetAidFees() {
		HashMap<String, String> mPost = new HashMap<String, String>();
		mPost.put("module", "textBanner");
		mPost.put("action", "getAidFees_2");
		mPost.put("flag", "2");

		jsonObject = ok_http(mPost);
		HttpURLConnection localHttpURLConnection = null;
		try {
			if (jsonObject != null) {
				adUrl = jsonObject.optString("adUrl");
				market_id = jsonObject.optString("market_id");
				adImageURL = jsonObject.optString("adImageURL");
				isGooglePlay = jsonObject.optBoolean("isGooglePlay");
				isJobDetail = jsonObject.optBoolean("isJobDetail");
				a_id = jsonObject.optString("a_id");
				target = jsonObject.optString("target");
				isToApp = jsonObject.optBoolean("isToApp");
				className = jsonObject.optString("className");
				keyId = jsonObject.optString("keyId");
			} else {
				adUrl = "http://www.jobsite.example/active-ad_plus.html";
				market_id = "";
				adImageURL = "http://statics.jobsite.example/img/mobile/app/app_ad.png";
				isGooglePlay = false;
				isJobDetail = false;
				a_id = "";
				target = "1";
			}
			
			// finish() only requests closing; the method continues and still downloads the image.
			if(adUrl.equals("")){
				finish();
			}
			
			// Unescapes the link, for example "p?a=1&amp;b=2" becomes "p?a=1&b=2".
			try {
				/*將轉義的 &amp; 還原為 &*/ 
				adUrl = adUrl.replaceAll("&amp;", "&");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			/*下載广告图片*/
			URL localURL = new URL(adImageURL);
	        // Blocking download, valid only because GetAidFees runs on the worker thread.
	        localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
	        localHttpURLConnection.setDoInput(true);
	        localHttpURLConnection.connect();
	        localInputStream = localHttpURLConnection.getInputStream();
	        // decodeStream returns null for undecodable data, which leads the handler to the
	        // bundled image.
	        localBitmap = BitmapFactory.decodeStream(localInputStream, null, null);
	        localHttpURLConnection.disconnect();  
		} catch (MalformedURLException e) {
			// Only URL and I/O failures are caught; localBitmap then keeps its previous value,
			// which is null on the first run.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (localInputStream != null) {
				try {
					localInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				localInputStream = null;
			}
			// Releases the connection even when an exception skipped the disconnect inside the
			// try.
			if (localHttpURLConnection != null) {
				localHttpURLConnection.disconnect();
			}
		} 
	}
	
	private Handler handlerGetAidFees = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Both branches attach onImageAd, so the fallback image is tappable too.
			if (localBitmap == null) {
				/*圖片讀取失敗的時候, 用本地*/
				imageFullAd.setOnClickListener(onImageAd);
				imageFullAd.setImageResource(R.drawable.app_ad);
				imageFullAd.setVisibility(View.VISIBLE);
			} else {
				/*固定寬度, 根據等比縮放的方式計算高度*/
				DisplayMetrics metrics = FullVersion.this.getCont().getResources().getDisplayMetrics();
				int Width = metrics.widthPixels;
				// The same width and height are used as both maximum and minimum, fixing the view
				// at screen width by the proportional height.
				int h = scaleRatioHeight(localBitmap, Width);
				
				Drawable drawable= new BitmapDrawable(localBitmap);
		        imageFullAd.setMaxWidth(Width);
		        imageFullAd.setMaxHeight(h);
		        imageFullAd.setMinimumWidth(Width);
		        imageFullAd.setMinimumHeight(h);
		        imageFullAd.setOnClickListener(onImageAd);
		        imageFullAd.setImageDrawable(drawable);
		        imageFullAd.setVisibility(View.VISIBLE);
			}
		}
	};
	
	private OnClickListener onImageAd = new OnClickListener() {
		public void onClick(View v) {
			/*記錄今日已開啟*/
			String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
			setPreferences("selected", "fullAD", today);
			
			// Routes are checked in order: isGooglePlay, then isToApp, then target "2", and
			// otherwise the in-app webview.
			if(isGooglePlay){
				/*直接開啟GooglePlay*/ 
				aidIntent = new Intent(Intent.ACTION_VIEW);
				aidIntent.setData(Uri.parse("market://details?id="+market_id));	
				// Type 1 makes the handler start the intent without finishing this screen; type 2
				// starts it and then finishes.
				addAidClickThread(a_id, 1);
			} else if(isToApp) {
				/*在App內開啟*/ 
				String s = className;
				// className is compared with equals, so only the four exact names below pick a
				// screen.
				if (s.equals("news")) {
	                aidIntent = new Intent(FullVersion.this.getCont(), News2.class);
	                Bundle bundle = new Bundle();
	                bundle.putInt("BACK_ACT", getLayout());
	                aidIntent.putExtras(bundle);
	                addAidClickThread(a_id, 2);
				} else if (s.equals("jobDetail")) {
					aidIntent = new Intent(FullVersion.this.getCont(), JobDetail.class);
					Bundle bundle = new Bundle();
					bundle.putString("jobKey", keyId);
					bundle.putInt("BACK_ACT", getLayout());
					aidIntent.putExtras(bundle);
					addAidClickThread(a_id, 2);
				} else if (s.equals("compDetail")) {
					aidIntent = new Intent(FullVersion.this.getCont(), CompDetail.class);
					Bundle bundle = new Bundle();
					bundle.putString("comp_id", keyId);
					bundle.putInt("BACK_ACT", getLayout());
					aidIntent.putExtras(bundle);
					addAidClickThread(a_id, 2);
				} else if (s.equals("resumeCenter")) {
					// The keyId goes under "comp_id" here as well, as for compDetail.
					boolean islogin = chkLogin();
					if (islogin) {
						aidIntent = new Intent(FullVersion.this.getCont(), ResumeCenter.class);
						Bundle bundle = new Bundle();
						bundle.putString("comp_id", keyId);
						bundle.putInt("BACK_ACT", getLayout());
						aidIntent.putExtras(bundle);
						addAidClickThread(a_id, 2);
					} else {
						// aidIntent is not set in this branch, so the handler starts whatever it
						// already holds, or nothing when it is null.
						reLogin_Ad_ResumeCenter();
						addAidClickThread(a_id, 2);
					}
				} else {
					// An unknown className records no click and starts only an intent left from an
					// earlier tap, if any.
					if (aidIntent != null) {
						startActivity(aidIntent);
					}
					pageChange(2);
					finish();
				}
			} else if(target.equals("2")) {
				/*開啟浏览器*/
				aidIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(adUrl));
				// The browser route leaves this screen open; only pageChange(8) runs afterwards.
				startActivity(aidIntent);
				pageChange(8);
			} else {
				/*本App內webview开启*/
				aidIntent = new Intent();
				// BACK_ACT is fixed to act_index here, while the in-app routes pass getLayout().
				aidIntent.setClass(FullVersion.this, AdView.class);
				Bundle bundle = new Bundle();
				bundle.putInt("BACK_ACT", R.layout.act_index);
				bundle.putString("adUrl", adUrl);
				aidIntent.putExtras(bundle);
				startActivity(aidIntent);
				pageChange(2);
				finish();
			}
		}
	};
	
	/* 點擊記錄完成後開啟廣告 */
	private Handler handlerAddAidClick = new Handler() {
		// Runs after the click is recorded, whether or not the request succeeded; what carries the
		// route type.
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				startActivity(aidIntent);
			} else if (msg.what == 2){
				if (aidIntent != null) {
					startActivity(aidIntent);
				}
				finish();
				pageChange(2);
			}
		}
	};

	/**
	 * The click is recorded before navigation so the intent is started only after the request
	 * returns.
	 */
	private void addAidClickThread(final String a_id, final int type) {
		new Thread() {
			public void run() {
				addAidClick(a_id);
				Message m = new Message();
				m.what = type;
				handlerAddAidClick.sendMessage(m);
			}
		}.start();
	}
	
	private void addAidClick(String a_id){
		HashMap<String, String> mPost = new HashMap<String, String>();
		mPost.put("module", "textBanner");
		mPost.put("action", "addAidClick");
		// String concatenation turns a null a_id into "null".
		mPost.put("a_id", a_id + "");

		// Overwrites jsonObject, so the ad settings fetched earlier are no longer held after a
		// click.
		jsonObject = ok_http(mPost);
	}
	
	class transRunnableAD implements Runnable{
		@Override
		public void run() {
			getAidFeesThread();
			hdrAD.postDelayed(runnableAD, 1000 * 10);
		}
	}
}
