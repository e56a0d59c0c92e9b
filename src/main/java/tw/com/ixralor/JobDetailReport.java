/*
 * Shows a dialog for reporting a job listing and sends the report to the server. The constructor
 * builds the dialog, looks up its views, attaches listeners and shows it. Touching a reason image
 * or clicking a reason button lights one of six images and stores a reason code in repo_kind. The
 * send button checks that code, then runs report() on a new thread. report() posts the form
 * through appPublic and hands the JSON reply back through handlerGet, or hands a null reply to the
 * failure and retry handlers.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

public class JobDetailReport  {
	AppPublic appPublic;
	Dialog dialog2;
	JSONObject jsonObject2;
	LinearLayout lin_repo1,lin_repo2,lin_repo3,lin_repo4,lin_repo5,lin_repo6;
	TextView report_jobName;
	EditText other_repo;
	ImageView img_close,img_repo1,img_repo2,img_repo3,img_repo4,img_repo5,img_repo6;
	Button btn_repo_send,btn_repo1,btn_repo2,btn_repo3,btn_repo4,btn_repo5,btn_repo6;
	String job_key;
	/**
	 * "99" means no reason is chosen yet. Send refuses it, and the close image sets it back.
	 */
	String repo_kind="99";
	/**
	 * Copied from the EditText on the UI thread just before the worker thread starts, so report()
	 * reads this field rather than the view.
	 */
	String other_repo_string="";
	
	/**
	 * The order of calls matters: init() must set the dialog's content before findviews() can find
	 * views in it, and onClcik() needs those views to be non-null. The dialog is shown only after
	 * the job name is filled in.
	 */
	JobDetailReport(AppPublic App,String job_key,String job_name){
		Log.d("JobDetailReport","job_key:"+ job_key+":job_name:"+ job_name);
		appPublic = App;
		this.job_key = job_key;
		init();
		findviews();
		onClcik();
		this.report_jobName.setText(job_name);
		dialog2.show();
	}
	
	private void init(){
		dialog2 = new Dialog(appPublic, R.style.selectorDialog); 
		dialog2.setContentView(R.layout.alert_report);
		dialog2.setCancelable(true);
	}
	
	private void onClcik(){
		btn_repo1.setOnClickListener(report_click_btn);
		btn_repo2.setOnClickListener(report_click_btn);
		btn_repo3.setOnClickListener(report_click_btn);
		btn_repo4.setOnClickListener(report_click_btn);
		btn_repo5.setOnClickListener(report_click_btn);
		btn_repo6.setOnClickListener(report_click_btn);
		btn_repo_send.setOnClickListener(report_click_btn);
		img_close.setOnTouchListener(report_click);
		img_repo1.setOnTouchListener(report_click);
		img_repo2.setOnTouchListener(report_click);
		img_repo3.setOnTouchListener(report_click);
		img_repo4.setOnTouchListener(report_click);
		img_repo5.setOnTouchListener(report_click);
		img_repo6.setOnTouchListener(report_click);
	}
	
	private void findviews(){
		btn_repo_send = (Button)dialog2.findViewById(R.id.btn_repo_send);
		other_repo = (EditText)dialog2.findViewById(R.id.other_repo);
		report_jobName = (TextView)dialog2.findViewById(R.id.report_jobName);
		img_close = (ImageView)dialog2.findViewById(R.id.img_close);
		img_repo1 = (ImageView)dialog2.findViewById(R.id.img_repo1);
		img_repo2 = (ImageView)dialog2.findViewById(R.id.img_repo2);
		img_repo3 = (ImageView)dialog2.findViewById(R.id.img_repo3);
		img_repo4 = (ImageView)dialog2.findViewById(R.id.img_repo4);
		img_repo5 = (ImageView)dialog2.findViewById(R.id.img_repo5);
		img_repo6 = (ImageView)dialog2.findViewById(R.id.img_repo6);
		lin_repo1 = (LinearLayout)dialog2.findViewById(R.id.lin_repo1);
		lin_repo2 = (LinearLayout)dialog2.findViewById(R.id.lin_repo2);
		lin_repo3 = (LinearLayout)dialog2.findViewById(R.id.lin_repo3);
		lin_repo4 = (LinearLayout)dialog2.findViewById(R.id.lin_repo4);
		lin_repo5 = (LinearLayout)dialog2.findViewById(R.id.lin_repo5);
		lin_repo6 = (LinearLayout)dialog2.findViewById(R.id.lin_repo6);
		btn_repo1 = (Button)dialog2.findViewById(R.id.btn_repo1);
		btn_repo2 = (Button)dialog2.findViewById(R.id.btn_repo2);
		btn_repo3 = (Button)dialog2.findViewById(R.id.btn_repo3);
		btn_repo4 = (Button)dialog2.findViewById(R.id.btn_repo4);
		btn_repo5 = (Button)dialog2.findViewById(R.id.btn_repo5);
		btn_repo6 = (Button)dialog2.findViewById(R.id.btn_repo6);
	}
	
	/**
	 * Runs on every touch event the view delivers, so a tap (down and then up) repeats the same
	 * selection. It maps images to codes: for example img_repo3 gives "1", img_repo5 gives "0" and
	 * img_repo6 gives "5".
	 */
	private View.OnTouchListener report_click = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Clearing all six images before lighting one keeps at most one of them shown as
			// chosen.
			appPublic.setImage(img_repo1, R.drawable.choose_off);
			appPublic.setImage(img_repo2, R.drawable.choose_off);
			appPublic.setImage(img_repo3, R.drawable.choose_off);
			appPublic.setImage(img_repo4, R.drawable.choose_off);
			appPublic.setImage(img_repo5, R.drawable.choose_off);
			appPublic.setImage(img_repo6, R.drawable.choose_off);
			
			switch(v.getId()){
			case R.id.img_close:
				repo_kind = "99";
				dialog2.dismiss();
				break;
			case R.id.img_repo1:
				appPublic.setImage(img_repo1, R.drawable.choose_on);
				repo_kind = "3";
				break;
			case R.id.img_repo2:
				appPublic.setImage(img_repo2, R.drawable.choose_on);
				repo_kind = "2";
				break;
			case R.id.img_repo3:
				appPublic.setImage(img_repo3, R.drawable.choose_on);
				repo_kind = "1";
				break;
			case R.id.img_repo6:
				appPublic.setImage(img_repo6, R.drawable.choose_on);
				repo_kind = "5";
				break;
			case R.id.img_repo4:
				appPublic.setImage(img_repo4, R.drawable.choose_on);
				repo_kind = "4";
				break;
			case R.id.img_repo5:
				appPublic.setImage(img_repo5, R.drawable.choose_on);
				repo_kind = "0";
				break;
			case R.id.other_repo:
				appPublic.setImage(img_repo5, R.drawable.choose_on);
				repo_kind = "0";
				break;
				default:
					break;
			}
			// Returning false leaves the event unconsumed, so the view goes on with its normal
			// touch handling.
			return false;
		}
		
	};
	
	/**
	 * Handles the six reason buttons, which use the same codes as their matching images, and the
	 * send button.
	 */
	private View.OnClickListener report_click_btn = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// Send skips the reset so the current choice stays highlighted when validation fails.
			if(v.getId()!=R.id.btn_repo_send){
			appPublic.setImage(img_repo1, R.drawable.choose_off);
			appPublic.setImage(img_repo2, R.drawable.choose_off);
			appPublic.setImage(img_repo3, R.drawable.choose_off);
			appPublic.setImage(img_repo4, R.drawable.choose_off);
			appPublic.setImage(img_repo5, R.drawable.choose_off);
			appPublic.setImage(img_repo6, R.drawable.choose_off);
			}
			
			switch(v.getId()){
			case R.id.img_close:
				repo_kind = "99";
				dialog2.dismiss();
				break;
			case R.id.btn_repo1:
				appPublic.setImage(img_repo1, R.drawable.choose_on);
				repo_kind = "3";
				break;
			case R.id.btn_repo2:
				appPublic.setImage(img_repo2, R.drawable.choose_on);
				repo_kind = "2";
				break;
			case R.id.btn_repo3:
				appPublic.setImage(img_repo3, R.drawable.choose_on);
				repo_kind = "1";
				break;
			case R.id.btn_repo6:
				appPublic.setImage(img_repo6, R.drawable.choose_on);
				repo_kind = "5";
				break;
			case R.id.btn_repo4:
				appPublic.setImage(img_repo4, R.drawable.choose_on);
				repo_kind = "4";
				break;
			case R.id.btn_repo5:
				appPublic.setImage(img_repo5, R.drawable.choose_on);
				repo_kind = "0";
				break;
			case R.id.other_repo:
				appPublic.setImage(img_repo5, R.drawable.choose_on);
				repo_kind = "0";
				break;
			case R.id.btn_repo_send:
				boolean flag=false;
				// Checks in two steps: no choice shows a toast, and code "0" also needs non-empty
				// text. For example, kind "3" with an empty text box passes and is sent with an
				// empty content string.
				if(repo_kind.equals("99")){
					appPublic.showToast("請選擇回報職缺項目，我們將盡快進行審查。");
				}else{
					if(repo_kind.equals("0") && other_repo.getText().toString().equals("")){
						appPublic.showToast("請詳細描述欲回報內容，我們將盡快進行審查。");
					}else{
						flag = true;
					}
				}
				if(flag){
					other_repo_string = other_repo.getText().toString();
					// The request runs off the UI thread, and its result comes back through the
					// handlers.
					Thread t = new Thread(){
						@Override
						public void run() {
							report();
						}
					};
					t.start();
				}
				break;
				default:
				break;
			}
		
		}
		
	};
	
	/**
	 * Built without a Looper argument, so it runs on the looper of the thread that creates this
	 * object. Message 3 arrives after report() stores a non-null reply in jsonObject2.
	 */
	protected Handler handlerGet = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				// optBoolean gives false when a key is missing, so a reply without "result" is
				// treated as a failure and only its msg is shown as a toast.
				Boolean result = jsonObject2.optBoolean("result");
				boolean nodata = jsonObject2.optBoolean("nodata");
				if(result && !nodata){
					if(dialog2!=null)
						dialog2.dismiss();
					alert("",jsonObject2.optString("msg"));
				}else{
					appPublic.showToast(jsonObject2.optString("msg"));
				}
				break;
			case 4:
				break;
			}
		}
	};

	/**
	 * report() sends message 0 here when the request returns null. The listener built here passes
	 * that same what code on to mRetryHandler.
	 */
	Handler mAlertNoGoodHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(final Message msg) {
		    DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        	mRetryHandler.sendEmptyMessage(msg.what);
		        }
		    };
		}
	};
	
	/**
	 * On code 0, report() runs again on a new thread with the same stored kind and content. Code 1
	 * is accepted and does nothing.
	 */
	Handler mRetryHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Thread t = new Thread() {
					@Override
					public void run() {
						report();
					}
				};
				t.start();
				break;
			case 1:
				break;
			}
		}
	};
	
	/**
	 * Runs on a worker thread. It builds the POST parameters from the member id and check key held
	 * by appPublic plus the stored job key, reason code and text.
	 */
	private void report(){
		HashMap<String, String> _ParamsPost = new HashMap<String, String>();
		_ParamsPost.put("module", "other");
		_ParamsPost.put("action", "reportJob");
		_ParamsPost.put("mid", appPublic.getM_id());
		_ParamsPost.put("flag", "2");
		_ParamsPost.put("chkKey", appPublic.getChkKey());
		_ParamsPost.put("js_id", job_key);
		_ParamsPost.put("kind", repo_kind);
		_ParamsPost.put("content", other_repo_string);
		
		// The reply is kept in a field because handlerGet reads it later on its own thread. A null
		// reply is the only failure signal checked here.
		jsonObject2 = appPublic.ok_http(_ParamsPost);
		if (jsonObject2 != null) {
			handlerGet.sendEmptyMessage(3);
		}else{
			mAlertNoGoodHandler.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Shows a message with a single neutral button, and pressing it calls
	 * appPublic.closeLoading(). Any exception from building or showing the alert is printed and
	 * does not propagate.
	 */
	protected void alert(String title,String str) {
		try {
			AlertDialog.Builder alert = new AlertDialog.Builder(appPublic);
			alert.setTitle(title);
			alert.setMessage(str);
			alert.setNeutralButton("確定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							appPublic.closeLoading();
						}
					});
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
