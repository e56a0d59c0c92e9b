/*
 * Shows one section of a resume for editing: it loads the section from the server by api_name and
 * resume_id, renders it through ResumeEditView, and then saves it, deletes rows, reloads single
 * rows or runs phone and email verification. Each request runs on its own Thread, stores the reply
 * in the shared field jsonObject (or jsonObjVerify for verification), then posts an empty message
 * whose what code picks the UI step on the main thread. A full reload can keep unsaved edits:
 * backupResumeEditItems together with isOtherAddBack or isNeedReloadLangView tells ResumeHandler
 * to merge them into the freshly loaded data. onCreate must read extras before init, because init
 * reads title and api_name.
 */
package tw.com.ixralor.Resume;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.Resume.interfaces.IntentOnClickListener;
import tw.com.ixralor.utils.DialogUtils;

public class ResumeEdit extends AppPublic implements View.OnClickListener {
	
	static final String TAG = "ResumeEdit";
	private LinearLayout lin_main, main_layout;
	public ScrollView scrollView;
	
	/**
	 * from stays null unless the intent carries it; any non-null value makes load and save
	 * requests send from=tip, whatever its content.
	 */
	private String api_name, resume_id, title, from;
	/**
	 * Id of the row last asked to reload; kept so the retry for code 94 and ResumeEditView can
	 * reuse it.
	 */
	String reload_id;
	private ResumeEditData resumeEditData;
	/**
	 * Shared by every worker thread and most handlers: each request overwrites it, and a handler
	 * reads whatever the last request stored.
	 */
	private JSONObject jsonObject;

	/**
	 * Parameters of the last verification request and the last submitted code, kept so the retry
	 * dialogs and the resend button can repeat the call.
	 */
	ResumeEditReloadItems resumeEditReloadItems;
	/**
	 * Snapshot of edited rows taken before a full reload so ResumeHandler can put them back into
	 * the new data.
	 */
	private ArrayList<ResumeEditItems> backupResumeEditItems;
	private ResumeEditView resumeEditView;
	private ResumeVerifyChkDialog mobileChk, mailChk;
	/**
	 * Row whose verify button was pressed; VerifySend writes the sent value into its value_tmp.
	 */
	private ResumeEditItems resumeEditItemsTmp;
	/**
	 * Last phone and email sent for verification; the code check sends phoneTmp, and the mail
	 * opener reads emailTmp.
	 */
	private String phoneTmp, emailTmp;
	
	private ImageButton imgbtn_otherapi, imgbtn_otherapi_2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_view, getIntent());
		// init calls equals on title and api_name, so the launching intent must supply both.
		getExtras();
		findViews();
		init();
		detectKeyboard();
	}
	
	private void getExtras() {
		Bundle b = getIntent().getExtras();
		api_name = b.getString("api_name");
		resume_id = b.getString("resume_id");
		title = b.getString("title");
		if(b.getString("from") != null)
			from = b.getString("from");
	}
	
	private void findViews() {
		lin_main = (LinearLayout) findViewById(R.id.lin_main);
		main_layout = (LinearLayout) findViewById(R.id.main_layout);
		imgbtn_otherapi = (ImageButton) findViewById(R.id.imgbtn_otherapi);
		imgbtn_otherapi_2 = (ImageButton) findViewById(R.id.imgbtn_otherapi_2);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
	}
	
	private void init() {
		// Save, back and add listeners are wired only when a title was passed.
		if(!title.equals("")) {
			txtv_title.setText(title);
			// A contact view whose title is longer than four characters gets a fixed heading
			// instead.
			if(title.length() > 4 && api_name.equals("getResumeContactView"))
				txtv_title.setText("聯絡資訊");
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("儲存");
			btn_to_login.setOnClickListener(this);
			btn_back.setOnClickListener(this);
			imgbtn_otherapi.setOnClickListener(this);
		}
		
		if(!api_name.equals("")) {
			getResumeData();
			// The skills section also builds the recommended-skill helper and gives it the same
			// delete and verify listener.
			if(txtv_title.getText().equals("技能專長"))
				new ResumeEditRecommSkill(getCont(), resume_id).setmIntentOnClickListener(onClickListener);
		} else {
			showToast("請重新嘗試!");
		}
			
	}

	/**
	 * Runs after a load reply with result true and no noData flag; it rebuilds ResumeEditData from
	 * reData and creates a new ResumeEditView on lin_main each time.
	 */
	protected Handler ResumeHandler = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			resumeEditData = new ResumeEditData(jsonObject.optJSONObject("reData"));
			// isOtherAddBack is cleared after one merge, but isNeedReloadLangView stays set, so
			// every later load reapplies the language rows from the backup.
			if(isOtherAddBack) {
				resumeEditData.reChangeResumeEditItemsList(backupResumeEditItems);
				isOtherAddBack = false;
			}
			if(isNeedReloadLangView)
				resumeEditData.reChangeLangView(backupResumeEditItems);
			resumeEditView = new ResumeEditView(ResumeEdit.this, lin_main, resumeEditData.getResumeEditItemList(), (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE), resume_id, api_name, scrollView, "");
			resumeEditView.setmIntentOnClickListener(onClickListener);
			
			// The add button shows only when the section has an add_api; the second button is made
			// INVISIBLE rather than GONE, so it keeps its space.
			if(resumeEditData.add_api!=null&&!resumeEditData.add_api.equals("")) {
				imgbtn_otherapi.setVisibility(View.VISIBLE);
				imgbtn_otherapi_2.setVisibility(View.INVISIBLE);
			} else {
				imgbtn_otherapi.setVisibility(View.GONE);
				imgbtn_otherapi_2.setVisibility(View.GONE);
			}
				
			// A section without a save_api hides the save button.
			if(resumeEditData.save_api.equals(""))
				btn_to_login.setVisibility(View.GONE);
			resumeEditView.identityStatusCheck(true);
		}
	};
    
	protected Handler FailHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Copied into a final local so the dialog callbacks can read the code.
			final int msgWhat = msg.what;
			closeLoading();
			// 50 is a server-side rejection (toast only); 99..96 and 94 offer a retry dialog for
			// load, verify send, phone check, save and a single-row reload.
			switch (msgWhat) {
			case 50:
				if(jsonObject != null && !jsonObject.isNull("errmsg"))
					showToast(jsonObject.optString("errmsg"));
				if(jsonObject != null && !jsonObject.isNull("msg"))
					showToast(jsonObject.optString("msg"));
				break;
			case 94:
			case 96:
			case 97:
			case 98:
			case 99:	
				// No dialog is shown once the activity is finishing, since its window is going
				// away.
				if(!isFinishing())
					DialogUtils.showDialog_two(ResumeEdit.this, new DialogUtils.DialogListener() {				
					@Override
					public void ok() {
						// Each retry repeats the failed request: 98 and 97 take their inputs from
						// resumeEditReloadItems, 94 uses reload_id, and 96 picks the contact or
						// general save.
						if(msgWhat == 99)
							getResumeData();
						else if(msgWhat == 98) {
							showLoading_nocancel(getCont(), "送出中...");
							new Thread() {
								public void run() {
									super.run();
									VerifySend(resumeEditReloadItems.api_name, resumeEditReloadItems.value, resumeEditReloadItems.type);
								}
							}.start();
						} else if(msgWhat == 97) {
							showLoading_nocancel(getCont(), "送出中...");
							new Thread() {
								public void run() {
									super.run();
									getResumePhoneChk(resumeEditReloadItems.value, resumeEditReloadItems.code);
								}
							}.start();
						} else if(msgWhat == 96) {
							new Thread() {
								public void run() {
									super.run();
									if(api_name.equals("getResumeContactView"))
										ResumeContactSave();
									else
										ResumeSave();
								}
							}.start();
						} else if(msgWhat == 94) {
							ResumeSingleReload(reload_id);
						}
					}
					
					@Override
					public void cancel() {
						// Only a failed load closes the screen on cancel, as there is no data to
						// edit.
						if(msgWhat == 99) {
							finish();
							pageChange(1);
						}
					}
				});
				break;
			}
		}
	};
	
	/**
	 * Shared by ResumeEditView and the skill helper for delete, verify and reload callbacks.
	 */
	private IntentOnClickListener onClickListener = new IntentOnClickListener() {
		
		@Override
		public void onIntentClick(final ResumeEditItems resumeEditItems, final String del_api) {
			DialogUtils.showDialog_two(ResumeEdit.this, "提醒您", "是否確定要刪儲個人作品\n（刪除後將無法復原）", "放棄刪除", "確定刪除", new DialogUtils.DialogListener() {
				
				@Override
				public void ok() {
					new Thread(){
						public void run() {
							super.run();
							del_api(resumeEditItems, del_api);	
						};
					}.start();
				}
				
				@Override
				public void cancel() {
				}
			});
		}
		
		@Override
		public void onIntentClick(ResumeEditItems resumeEditItems) {
			resumeEditItemsTmp = resumeEditItems;
			if(resumeEditItems.verify_api.equals("sendMobileVerifyCode")) {
				// A row already marked verified (menu_default "1") whose text still equals the
				// verified value only gets a toast; no new code is sent.
				if(resumeEditItems.menu_default.equals("1") && 
						resumeEditItems.value_tmp.equals(resumeEditItems.edit_input.getText().toString())) {
					showToast("恭喜你此電話已驗證成功!");
				} else {
					// Only the length is checked: "0912345678" passes with 10 characters,
					// "912345678" fails. Type 0 becomes the message code that opens the phone
					// dialog.
					if(resumeEditItems.value.length() == 10) {
						showLoading_nocancel(getCont(), "送出中...");
						new Thread() {
							public void run() {
								super.run();
								VerifySend(resumeEditItems.verify_api, resumeEditItems.value, 0);
							}
						}.start();
					} else {
						showToast("請輸入正確的手機號碼!");
					}
				}
			} else if(resumeEditItems.verify_api.equals("sendEmailVerifyLetter")) {
				if(resumeEditItems.menu_default.equals("1") && 
						resumeEditItems.value_tmp.equals(resumeEditItems.edit_input.getText().toString())) {
					showToast("恭喜你此信箱已驗證成功!");
				} else {
					// Type 1 becomes the message code that opens the email dialog.
					if(isEmail(resumeEditItems.value)) {
						showLoading_nocancel(getCont(), "送出中...");
						new Thread() {
							public void run() {
								super.run();
								VerifySend(resumeEditItems.verify_api, resumeEditItems.value, 1);
							}
						}.start();
					} else {
						showToast("請輸入正確的信箱號碼!");
					}
				}
			}
			
		}
		
		@Override
		public void onChkMustFillBtn() {
		}

		@Override
		public void onReload() {
			// Keeps current edits and flags ResumeHandler to merge them into the reloaded data.
			backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
			isOtherAddBack = true;
			getResumeData();
		}

		@Override
		public void onReloadAll() {
			// Reloads without a backup, so unsaved edits are replaced by server data.
			getResumeData();
		}
	};
	
	/**
	 * msg.what is 0 after a phone code is sent, 1 after an email letter is sent, and 2 after a
	 * phone code check; nothing happens unless the reply has result true and no noData.
	 */
	Handler handlerVerify = new Handler() {
    	public void handleMessage(android.os.Message msg) {
    		closeLoading();
			if(!jsonObjVerify.isNull("msg"))
        		showToast(jsonObjVerify.optString("msg"));
    		if(jsonObjVerify.optBoolean("result") && !jsonObjVerify.optBoolean("noData")) {
    			// limit_time stays 0 when reData gives none; it is passed to the verification
    			// dialog.
    			int limit_time = 0;
    			if(jsonObjVerify.optJSONObject("reData").optInt("limit_time") != 0)
    				limit_time = jsonObjVerify.optJSONObject("reData").optInt("limit_time");
    			switch(msg.what) {
	    			case 0:
	    				mobileChk = new ResumeVerifyChkDialog(ResumeEdit.this, 0 , limit_time);
	    				mobileChk.setVerifyOnClickListener(onClickListener());
	    				break;
	    			case 1:
	    				mailChk = new ResumeVerifyChkDialog(ResumeEdit.this, 1 , limit_time);
	    				mailChk.setVerifyOnClickListener(onClickListener());
	    				break;
	    			case 2:
	    				// Case 2 uses the phone dialog created earlier by case 0, closes it, and
	    				// reloads the section so the verified state is shown.
	    				mobileChk.verifyOk();
	    				resumeEditView.RemoveAllViews();
	    				getResumeData();
	    				break;
    			}
    		}
    	}
    };
    
    /**
     * Verification replies are kept here, apart from jsonObject, which holds load, save and delete
     * replies.
     */
    JSONObject jsonObjVerify;
    
	/**
	 * Null reply posts 99 (retry dialog), a reply with result false or noData posts 50 (toast),
	 * and any other reply goes to ResumeHandler. The contact view is requested with ver 2, all
	 * others with ver 1.
	 */
	private void getResumeData() {
		showLoading(getCont(), "讀取中...");
		new Thread() {
			@Override
			public void run() {
				HashMap<String, String> pairs = new HashMap<String, String>();
				pairs.put("module", "resume");
				pairs.put("action", api_name);
				pairs.put("mid", getM_id());
				pairs.put("flag", "2");
				pairs.put("chkKey", getChkKey());
				if(api_name.equals("getResumeContactView"))
					pairs.put("ver", "2");
				else
					pairs.put("ver", "1");
				pairs.put("resume_id", resume_id);
				if(from != null)
					pairs.put("from", "tip");
				jsonObject = ok_http(pairs);
				if(jsonObject != null) {
					if(jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData"))
						ResumeHandler.sendEmptyMessage(0);
					else
						FailHandler.sendEmptyMessage(50);
				} else {
					FailHandler.sendEmptyMessage(99);
				}
			}
		}.start();
	}
    
	/**
	 * Runs on a worker thread. del_api "a:b" sends action a with diff_param b; without a colon,
	 * index 1 throws, the catch prints it, and no message is posted.
	 */
	private void del_api(final ResumeEditItems resumeEditItems, final String del_api) {
		try {
			HashMap<String, String> pairs = new HashMap<String, String>();
		    pairs.put("module", "resume");
		    pairs.put("action", del_api.split(":")[0]);
		    pairs.put("mid", getM_id());
		    pairs.put("flag", "2");
		    pairs.put("chkKey", getChkKey());
		    pairs.put("ver", "1");
		    pairs.put("diff_param", del_api.split(":")[1]);
		    jsonObject = ok_http(pairs);
			// A reply goes to handleResumeContactSave as code 1, which reloads the section while
			// keeping edits.
			if(jsonObject!=null) 
	    		handleResumeContactSave.sendEmptyMessage(1);
    		else
    			FailHandler.sendEmptyMessage(93);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	private void VerifySend(String api_name, String data, int type) {
		// Parameters are recorded before the request so retry 98 and resend can repeat it exactly.
		resumeEditReloadItems = new ResumeEditReloadItems();
		resumeEditReloadItems.api_name = api_name;
		resumeEditReloadItems.value = data;
		resumeEditReloadItems.type = type;
		
		try {
	    	HashMap<String, String> pairs = new HashMap<String, String>();
		    pairs.put("module", "resume");
		    pairs.put("action", api_name);
		    pairs.put("mid", getM_id());
		    pairs.put("flag", "2");
		    pairs.put("chkKey", getChkKey());
		    pairs.put("ver", "1");
		    // Type 0 sends mobile and remembers phoneTmp; any other type sends email and remembers
		    // emailTmp.
		    if(type == 0){
		    	phoneTmp = data;
		    	pairs.put("mobile", data);
		    } else {
		    	emailTmp = data;
		    	pairs.put("email", data);
		    }
			jsonObjVerify = ok_http(pairs);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		if(jsonObjVerify != null) {
			// The sent value becomes the row's value_tmp, which the verified-and-unchanged check
			// compares with the field text.
			resumeEditItemsTmp.value_tmp = data;
			handlerVerify.sendEmptyMessage(type);
		}else{
			FailHandler.sendEmptyMessage(98);
		}
	}
	
	/**
	 * Sends phoneTmp, the number from the last VerifySend, together with the entered code; the
	 * code is stored so retry 97 can resend it.
	 */
	private void getResumePhoneChk(String phone,String code){
		if(resumeEditReloadItems == null)
			resumeEditReloadItems = new ResumeEditReloadItems();
		resumeEditReloadItems.code = code;
		try {
			HashMap<String, String> pairs = new HashMap<String, String>();
		    pairs.put("module", "resume");
		    pairs.put("action", "getMobileVerifyResult");
		    pairs.put("mid", getM_id());
		    pairs.put("flag", "2");
		    pairs.put("chkKey", getChkKey());
		    pairs.put("type", "3");
		    pairs.put("mobile", phoneTmp);
		    pairs.put("code", code);
		    pairs.put("ver", "1");
			jsonObjVerify = ok_http(pairs);
	    	if(jsonObjVerify!=null) 
	    		handlerVerify.sendEmptyMessage(2);
	    	else
	    		FailHandler.sendEmptyMessage(97);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}


	/**
	 * Builds the callbacks for the verification dialogs: type 0 submits the phone code, and any
	 * other type opens a mail client.
	 */
	private ResumeVerifyChkDialog.VerifyOnClickListener onClickListener() {
		return new ResumeVerifyChkDialog.VerifyOnClickListener() {
				
			@Override
			public void onVerifyClick(int type, final String verify) {
				if(type == 0) {
					showLoading_nocancel(getCont(), "送出中...");
					new Thread() {
						public void run() {
							super.run();
							getResumePhoneChk(phoneTmp, verify);
						}
					}.start();
				}
				else {
					// Tries two mail app packages in turn and starts the first one that has a
					// launch intent; if neither does, it opens a web page chosen by the domain in
					// emailTmp, or a default page.
					PackageManager pm = getPackageManager();
					Intent intent;
					try { 
						intent = pm.getLaunchIntentForPackage("com.google.android.gm");
						if(intent != null) {
							startActivity(intent);
							return;
						}	
					} catch(Exception e) {
						e.printStackTrace();
					}
					
					try { 
						intent = pm.getLaunchIntentForPackage("com.google.android.apps.inbox");
						if(intent != null) {
							startActivity(intent);
							return;
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
					
					// 連接郵箱
					String url = "http://google.com.tw";
					if(emailTmp.contains("@gmail")) 
						url = "https://mail.google.com";
					else if(emailTmp.contains("@yahoo")) 
						url = "https://login.yahoo.com/config/mail?.intl=tw";
					else if(emailTmp.contains("@hotmail")) 
						url = "https://login.live.com/login.srf?wa=wsignin1.0&rpsnv=12&ct=1403081194&rver=6.4.6456.0&wp=MBI_SSL_SHARED&wreply=https:%2F%2Fmail.live.com%2Fdefault.aspx&lc=1028&id=64855&mkt=zh-tw&cbcxt=mai";
					Intent it = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
					startActivity(it);
				}
			}
				
			@Override
			public void onVerifyReSend() {
				new Thread() {
					public void run() {
						super.run();
						VerifySend(resumeEditReloadItems.api_name, resumeEditReloadItems.value, resumeEditReloadItems.type);
					}
				}.start();
			}
		};
	}
	
	public boolean isEmail(String strEmail){
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_back:
			goBack();
			break;
		case R.id.imgbtn_otherapi:
			// Opens the add screen with request code 8 and passes along the job_chooseStr value,
			// if the section has one.
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, ResumeEditOtherAdd.class);
			bundle.putString("api_name", resumeEditData.add_api);
			bundle.putString("resume_id", resume_id);
			
			for(ResumeEditItems res: resumeEditData.getResumeEditItemList()) {
				if(res.field_name!=null&&res.field_name.equals("job_chooseStr")) {
					bundle.putString("job_str", res.value);
					break;
				}
			}
			
			intent.putExtras(bundle);
			startActivityForResult(intent, 8);
			pageChange(2);
			break;
		case R.id.btn_to_login:
			// The student view has nothing to save, so its save button only leaves the screen;
			// other sections must pass the required-field check first.
			if(api_name.equals("getResumeStudentView")) 
				goBack();
			else if(resumeEditView.chkMustFill(resumeEditData)) {
				showLoading_nocancel(getCont(), "儲存中...");
				new Thread() {
					@Override
					public void run() {
						super.run();
						if(api_name.equals("getResumeContactView"))
							ResumeContactSave();
						else
							ResumeSave();
					}			
				}.start();
			}
			break;
		}
	}

	private void profileUpdata() {
		backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
		isNeedReloadLangView = true;
		getResumeData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
    		backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
    		Bundle bundle = null;
		    if(data !=null)
    			bundle = data.getExtras();
		    // Request codes 99 and 66 only refresh the backup and return.
		    if(requestCode == 99 || requestCode == 66) {
		    	backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
		    	return;
		    }
	    	// Skill and license picks are applied by the view in place.
	    	if(data!=null && bundle.getString("field_name") != null && (bundle.getString("field_name").equals("skills") || bundle.getString("field_name").equals("license_chooseStr"))) {
	    		resumeEditView.view_text_change_onActivityResult(requestCode, resultCode, data);
	    	} else if(txtv_title.getText().toString().contains("工作經驗") || txtv_title.getText().toString().contains("在學相關") || txtv_title.getText().toString().contains("技能專長")) {
	    		if(txtv_title.getText().toString().contains("技能專長")) {
		    		backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
		    		isNeedReloadLangView = true;
		    	}
		    	getResumeData();
	    	} else if(data != null) {
				// Language rows match when their text begins with the same two characters as
				// field_text; other rows match on field_name and are chosen only if they have a
				// reload_api. The first row with a matching field_name ends the search.
				if(bundle.getBoolean("needReload") && !bundle.getBoolean("reloadAll")) { // 編輯的資料可區分需重進data
					singleReloadItems = null;
					for(ResumeEditItems res: resumeEditData.getResumeEditItemList()) {
						if(res.field_name != null && res.field_name.equals("lang_view")) { // 語言
							if(res.text.substring(0, 2).equals(bundle.getString("field_text").substring(0, 2))) {
								singleReloadItems = res;
								break;
							}
						} else if(res.text!=null && res.field_name!=null && res.field_name.equals(bundle.getString("field_name"))) {
							if(res.reload_api != null && !res.reload_api.equals(""))
								singleReloadItems = res;
							break;
						}
					}
					if(singleReloadItems != null)
						ResumeSingleReload(bundle.getString("id"));
				} else if(!bundle.getBoolean("reloadAll") && !bundle.getBoolean("backfromOtherAdd") && !bundle.getBoolean("backfromAdd") && !bundle.getBoolean("isAddView") 
							&& (bundle.getString("field_name") == null || (!bundle.getString("field_name").contains("work_exp") && !bundle.getString("field_name").contains("cum_job")))){
					resumeEditView.view_text_change_onActivityResult(requestCode, resultCode, data);
				} else { // 編輯的資料必需重新load
					// Every other case reloads fully, keeps edits and remembers the returned id.
					backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
					isOtherAddBack = true;
					reload_id = bundle.getString("id");
					getResumeData();
				}	
			}
	    } catch (Exception e) {
			e.printStackTrace();
		}			
	}
	
	/**
	 * Row picked in onActivityResult; read by the reload thread and its handler.
	 */
	ResumeEditItems singleReloadItems;
    /**
     * reload_api has the form action:diff_param; diff_param is optional because a missing part is
     * caught. Only a successful reply is posted; a null reply saves the id and posts 94 for retry.
     */
    private void ResumeSingleReload(String id) { //單筆Single Reload 

    	try {
    		new Thread() {
    			@Override
    			public void run() {
    				super.run();
    				HashMap<String, String> pairs = new HashMap<String, String>();
    				pairs.put("module", "resume");
    				pairs.put("action", singleReloadItems.reload_api.split(":")[0]); 
    				pairs.put("mid", getM_id());
    				pairs.put("flag", "2");
    				pairs.put("chkKey", getChkKey());
    				pairs.put("ver", "1");
    				pairs.put("resume_id", resume_id);
    				try {
    					pairs.put("diff_param", singleReloadItems.reload_api.split(":")[1]);
    				} catch(Exception e) {
    					e.printStackTrace();
    				}
    				pairs.put("id", id);
    				jsonObject = ok_http(pairs);
    				if(jsonObject!=null) {
    					if(jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
    						handleResumeSingleReload.sendEmptyMessage(0);
    					}
    				} else {
    					reload_id = id;
    					FailHandler.sendEmptyMessage(94);
    				}
    			}
    		}.start();
    	} catch(Exception e) {
			e.printStackTrace();
		}	
    }
    
    Handler handleResumeSingleReload = new Handler() { // 單筆Single Reload
		@Override
		public void handleMessage(Message msg) {
			// isContent rows are rebuilt at their curryPos and the whole list is redrawn with
			// reload_id; other rows only update their text, value and label.
			final JSONObject objTmp = jsonObject.optJSONObject("reData");
			if(objTmp != null) {
				if(singleReloadItems.isContent) { // 可能為具備有內容
					ResumeEditItems reItemsTmp = resumeEditData.setResumeEditItemsesTrans(objTmp, singleReloadItems.curryPos, 1);
					ArrayList<ResumeEditItems> arrTmp = resumeEditData.itemsListChange(reItemsTmp, txtv_title.getText().toString());
					resumeEditView.setReload_id(reload_id);
					resumeEditView.arrayList = arrTmp;
					resumeEditView.RemoveAllViews();
					resumeEditView.init();
				} else { // 只在標題顯示具備到項目內容
					singleReloadItems.text = objTmp.optString("text");
					singleReloadItems.value = objTmp.optString("value");
					try {
						singleReloadItems.txtv_text.setText(objTmp.optString("text"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				resumeEditView.identityStatusCheck(false);
			}
		}
	};
	
    /**
     * Sends the section's save action with the form values added by AddPostToSave; a reply is
     * posted as code 2, which closes the screen on success.
     */
    private void ResumeSave() { // 儲存求職資料(非聯絡資訊)
    	com.socks.library.KLog.d("devlog7777","ResumeSave");
    	
    	HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("module", "resume");
        pairs.put("action", resumeEditData.save_api.split(":")[0]);
        pairs.put("mid", getM_id());
        pairs.put("flag", "2");
        pairs.put("chkKey", getChkKey());
        pairs.put("ver", "1");
        pairs.put("resume_id", resume_id);
	    resumeEditData.AddPostToSave(pairs);
	    if(from != null)
	    	pairs.put("from", "tip");
        
		jsonObject = ok_http(pairs);
		if(jsonObject!=null) 
    		handleResumeContactSave.sendEmptyMessage(2);
    	else
    		FailHandler.sendEmptyMessage(96);
	}
	
	/**
	 * Same as ResumeSave but with a fixed action and no resume_id.
	 */
	private void ResumeContactSave() { // 儲存聯絡資訊
		com.socks.library.KLog.d("devlog7777","ResumeContactSave");
		try {
			HashMap<String, String> pairs = new HashMap<String, String>();
		    pairs.put("module", "resume");
		    pairs.put("action", "resumeSave");
		    pairs.put("mid", getM_id());
		    pairs.put("flag", "2");
		    pairs.put("ver", "1");
		    pairs.put("chkKey", getChkKey());
		    resumeEditData.AddPostToSave(pairs);
		    if(from != null)
		    	pairs.put("from", "tip");
		    
	    	jsonObject = ok_http(pairs);
	    	if(jsonObject!=null) 
	    		handleResumeContactSave.sendEmptyMessage(2);
	    	else
	    		FailHandler.sendEmptyMessage(96);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows msg and then errmsg. If result is true and noData is not set, code 1 (delete) reloads
	 * while keeping edits and code 2 (save) closes the screen; otherwise the screen stays open.
	 */
	Handler handleResumeContactSave = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			if(!jsonObject.isNull("msg"))
        		showToast(jsonObject.optString("msg"));
			if(!jsonObject.isNull("errmsg"))
				showToast(jsonObject.optString("errmsg"));
    		if(jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
    			if(msg.what == 1) {
    				backupResumeEditItems = resumeEditData.backupResumeEditItemsList();
    				isOtherAddBack = true;
    				getResumeData();
    			} else {
    				finish();
    				pageChange(1);
    			}
    		}
		}
	};
	
	private boolean isOtherAddBack = false, isNeedReloadLangView = false;
	/**
	 * True while the add button may be shown; the keyboard listener sets it false when it hides
	 * the button.
	 */
	boolean openKeybord=true;
	private boolean mIsKeyBoardUp = false;
	/**
	 * Shows the add button again after the keyboard closes, but only for sections with an add_api.
	 */
	Handler Handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if(resumeEditData.add_api!=null&&!resumeEditData.add_api.equals("")) {
				openKeybord=true;
				imgbtn_otherapi.setVisibility(View.VISIBLE);
			}
		}
	};
    
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// Returning to the contact section, for example from a mail app, closes the email dialog
    	// and reloads so a finished verification appears.
    	if(txtv_title.getText().toString().contains("聯絡")) { 
    		if(mailChk != null)
    			mailChk.verifyOk(); // 關閉dialog
    		resumeEditView.RemoveAllViews();
    		getResumeData();
    	}
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// Back is routed to goBack; the method returns false for every key.
	    	goBack();
	    }
	    return false;
	}
	
	private void goBack() {
		try {
			pushIdBackChk();
			// Unsaved changes prompt a dialog: ok keeps editing and cancel leaves without saving.
			// Skill and student views always leave without asking.
			if(resumeEditData.CheckEdit() && !api_name.equals("getResumeSkillView") && !api_name.equals("getResumeStudentView")) {
				DialogUtils.showDialog_two(this, "提醒您", "是否確定要離開目前編輯的履歷\n（確定離開將不儲存已變更的資料）", "放棄儲存", "繼續編輯", new DialogUtils.DialogListener() {	
					@Override
					public void ok() {
					}
					
					@Override
					public void cancel() {
						finish();
						pageChange(1);
					}
				});
			} else {
				finish();
				pageChange(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void detectKeyboard() {
			final View activityRootView = (View) findViewById(R.id.main_layout);
			activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// A height gap over 300 px counts as the keyboard being up. For example, root
					// 1920 and layout 1100 gives 820, so the add button is hidden once.
					int heightDiff = activityRootView.getRootView().getHeight()
							- activityRootView.getHeight();
					
					if (heightDiff > 300) {
						if(openKeybord) {
							imgbtn_otherapi.setVisibility(View.GONE);
							openKeybord=false;
						}
					} else {
						// When the gap closes after hiding, hideTask waits and then posts to
						// Handler to show the button again.
						if(!openKeybord) {
							new hideTask().execute();
						}
					}
				}
			});
	}
	
	/**
	 * Only doInBackground does work: a 300 ms pause and then an empty message to Handler.
	 */
	class hideTask extends AsyncTask<Void, Integer, Boolean> {

		protected void onPreExecute() {
			
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Thread.sleep(300);
				Handler.sendEmptyMessage(0);
			} catch (Exception e) {
				
			}
			return true;
		}

		protected void onProgressUpdate(Integer... progress) {

		}

		protected void onPostExecute(Boolean result) {
			
		}
	}

}
