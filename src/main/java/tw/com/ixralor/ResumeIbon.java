/*
 * Shows the ibon print code and its print-deadline text, reusing the pair cached in the
 * "loginData" preferences while the deadline is still in the future and fetching a new one
 * otherwise. onCreate parses the cached deadline and either displays the cache or shows a loading
 * dialog and starts getIbonDownLoad on a worker thread. That method fills the shared mPost map and
 * starts sendPostRunnable, which calls ok_http and passes the reply to process. process sets
 * reDataSub or errMsg on the worker thread, then posts a code to handlerIbonDownLoad, which
 * updates the views and preferences on the UI thread.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class ResumeIbon extends AppPublic{

	private TextView tet_code, tet_print;
	private long ibonCodeTime = 0;
	private String ibonCode, ibonCodeTimeStr, errMsg = "";
	private JSONObject reDataSub, jsonObject;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_ibon, getIntent());
		txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		
		tet_code = (TextView) findViewById(R.id.tet_code);
		tet_print = (TextView) findViewById(R.id.tet_print);
		
		ibonCode = getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("ibonCode", "");
		ibonCodeTimeStr = getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("ibonCodeTimeStr", "");
		
		// The stored text must match this 12-hour pattern with the Taiwan-locale AM/PM marker; it
		// is the same "print" string the server returned and handlerIbonDownLoad saved.
		SimpleDateFormat spf = new SimpleDateFormat("yyyy/M/dd a hh:mm:ss", Locale.TAIWAN);
		Date date = null;
		
		if(!"".equals(ibonCodeTimeStr)){
			try {
				date = spf.parse(ibonCodeTimeStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// An unparsable stored time leaves ibonCodeTime at 0, so a new code is requested
			if(date != null){
				ibonCodeTime = date.getTime();
			}
		}
		// The cache is used only if a code exists and the parsed deadline is later than now; an
		// empty or unparsable time leaves ibonCodeTime at 0 and forces a new request.
		if(!"".equals(ibonCode) && ibonCodeTime != 0 && ibonCodeTime > new Date().getTime()){
			tet_code.setText(ibonCode);
			tet_print.setText(ibonCodeTimeStr);
		}else{
			showLoading(getCont(), "產生IBON列印號碼中...");
			new Thread(){
				public void run(){
					getIbonDownLoad();
				}
			}.start();
		}
		
	}
	
	/**
	 * Runs on the worker thread from onCreate and starts a second thread, so mPost is filled
	 * before sendPostRunnable reads it.
	 */
	private void getIbonDownLoad(){
		mPost.put("module", "resume");
		mPost.put("action", "getIbonDownLoad");
		
		mPost.put("flag", "2");
		mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "" ));
		mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		
		//Thread to SendPost
		new Thread(new sendPostRunnable()).start(); //自行使用的Thread
	}
	
	//declare objects for return handle
	private Handler handlerIbonDownLoad = new Handler(){
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg){
			// closeLoading runs for every code. Code 0 persists both values so the next onCreate
			// can reuse them, code 1 shows the server message in place of the code, and the -1
			// from a failed login matches no case.
			closeLoading();
			switch(msg.what){
				case 0:
					ibonCode = reDataSub.optString("code");
					ibonCodeTimeStr = reDataSub.optString("print");
					setPreferences("loginData", "ibonCode", ibonCode);
					setPreferences("loginData", "ibonCodeTimeStr", ibonCodeTimeStr);
					
					tet_code.setText(ibonCode);
					tet_print.setText(ibonCodeTimeStr);
					break;
					
				case 1:
					tet_code.setText(errMsg);
					tet_print.setText("");
					break;
					
				case 9:
					showToast(R.string.toast_connWarning);
					break;
			}
		}
	};
	
	
	/**
	 * Maps the reply to a handler code: result false logs out, finishes and restarts login (-1), a
	 * no-data reply gives 1 with its "msg", and otherwise 0. Fields are written before
	 * sendEmptyMessage, so the handler reads them afterwards.
	 */
	public void process(JSONObject jsonObject){
		boolean result = false, noData = false;
		int what_Handler = 0;
		
		//jsonObject Info
		result = jsonObject.optBoolean("result");
		noData = jsonObject.optBoolean("noData");
		
		//Function
		if(result == false){
			logout();
			finish();
			reLogin(R.layout.act_resume_ibon);
			what_Handler = -1;
		}else{
			// The second test is true when the "noData" key is absent, so a reply without that key
			// is handled like noData true.
			if(noData == true || !(jsonObject.opt("noData") != null)){
				errMsg = jsonObject.optString("msg");
				what_Handler = 1;
			}else{
				JSONObject reData = jsonObject.optJSONObject("reData");
				Iterator<String> it = reData.keys();
				// Only the first key returned by reData.keys() is read; any further entries are
				// ignored.
				reDataSub = reData.optJSONObject(it.next().toString());
				what_Handler = 0;
			}
		}
		handlerIbonDownLoad.sendEmptyMessage(what_Handler);
	}
	
	// 執行連線的Thread
		HashMap<String, String> mPost = new HashMap<String, String>();
		/**
		 * A null reply from ok_http is reported as code 9, which shows the connection-warning
		 * toast.
		 */
		class sendPostRunnable implements Runnable {
		    // 透過 Post 與 Server 溝通
			public sendPostRunnable(){}
		    public void run() {
		        jsonObject = ok_http(mPost);
		    	if(jsonObject != null){
		    		process(jsonObject);
		    	}else{
		    		//handler 空值
		    		handlerIbonDownLoad.sendEmptyMessage(9);
		    	}
		    }
		}

	
	public void setIBON(){
		
	}
}
