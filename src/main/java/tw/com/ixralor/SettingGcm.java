/*
 * Shows a screen of push-notification switches, each a CheckedTextView whose right-hand icon shows
 * on, off or logged out. Saved flags are read from the "client_set" preferences into boolean
 * fields, drawn by optSetting, and flipped by click handlers that call goSetting. goSetting writes
 * the new flag back to preferences and shows a toast. Then, off the UI thread, change() builds a
 * form holding every flag plus identity fields and posts it with ok_http. onPause posts the same
 * form again, and onRestart rereads preferences and redraws.
 */
package tw.com.ixralor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;

import java.util.HashMap;

public class SettingGcm extends AppPublic {
	
    private CheckedTextView set_notify, set_visit, set_match, set_talk, set_GameBo, set_system;
    /**
     * The true defaults only last until onCreate calls getCurrSetting, which overwrites each field
     * from preferences.
     */
    private boolean isNotify = true, isVisit = true, isMatch = true, isGameBo = true, isSystem = true, isTalk = true;
    
    /**
     * Flag codes passed to goSetting to choose which preference key is written and which toast
     * text is shown; the shown code only compares them for equality.
     */
    public interface ACT{
    	public static final int NOTIFY  = 0;
    	public static final int VISIT  	= 1;
    	public static final int MATCH  	= 2;
    	public static final int GAMEBO  = 3;
    	public static final int SYSTEM  = 4;
    	public static final int TALK    = 5;
    }

    /**
     * img is the on icon, img2 the off icon and img3 the logged-out icon; optSetting gives all
     * three the same bounds.
     */
    Drawable img, img2, img3;
    
    
    private boolean isHostDebug = false;
    
    private int back_act;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_setting_gcm,getIntent());
        // findViews must run before optSetting, which dereferences the views, and getCurrSetting
        // must run before it so the icons match the stored flags.
        findViews();
        getCurrSetting();
        optSetting();

        // 接收傳送過來的資料
        Bundle bunde = this.getIntent().getExtras();
        if(bunde != null){
        	// Bundle.getInt yields 0 when the key is absent.
        	back_act = bunde.getInt("BACK_ACT");
        }
        
        btn_back.setOnClickListener(new View.OnClickListener() {
      	   public void onClick(View v) {
      		 goBack();
      	   }
     });
        
    }
    private void findViews() {
        set_notify  = (CheckedTextView) findViewById(R.id.set_notify);
        set_visit   = (CheckedTextView) findViewById(R.id.set_visit);
        set_match   = (CheckedTextView) findViewById(R.id.set_match);
        set_system  = (CheckedTextView) findViewById(R.id.set_system);
        set_talk = (CheckedTextView) findViewById(R.id.set_talk);
    }
    /**取得已設定的內容*/
    private void getCurrSetting() {
        // Boolean.parseBoolean returns true only for the text "true", ignoring case, so any other
        // stored text or a null reads as false and shows that switch as off.
        isNotify = Boolean.parseBoolean(getPreferencesString("client_set","isNotify"));
        isVisit  = Boolean.parseBoolean(getPreferencesString("client_set","isVisit"));
        isMatch  = Boolean.parseBoolean(getPreferencesString("client_set","isMatch"));
        isGameBo = Boolean.parseBoolean(getPreferencesString("client_set","isGameBo"));
        isSystem = Boolean.parseBoolean(getPreferencesString("client_set","isSystem"));
        isTalk = Boolean.parseBoolean(getPreferencesString("client_set","isTalk"));
    }
    /**依登入狀態設定各開關圖示並綁定點擊事件*/
    private void optSetting() {
        img   = getResources().getDrawable(R.drawable.btn_resume_open);   
        img2  = getResources().getDrawable(R.drawable.btn_resume_close);
        img3  = getResources().getDrawable(R.drawable.btn_resume_nologin);
        // Icons are scaled to two thirds of their minimum size, with the int cast truncating: a
        // 100x60 drawable gets bounds 66x40. setCompoundDrawables draws with these bounds, so they
        // must be set before it is called.
        int width = (int) (img.getMinimumWidth()/1.5);
        int height = (int) (img.getMinimumHeight()/1.5);
        img.setBounds(0, 0, width, height);
        img2.setBounds(0, 0, width, height);
        img3.setBounds(0, 0, width, height);
        
        if(chkLogin()){
	        set_notify.setCompoundDrawables(null, null, (isNotify)?img:img2, null);
	        set_visit.setCompoundDrawables(null, null, (isVisit)?img:img2, null);
	        set_match.setCompoundDrawables(null, null, (isMatch)?img:img2, null);
	        set_system.setCompoundDrawables(null, null, (isSystem)?img:img2, null);
	        set_talk.setCompoundDrawables(null, null, (isTalk)?img:img2, null);
        }else{
            // When logged out, every row shows img3 whatever its flag holds.
            set_notify.setCompoundDrawables(null, null, (isNotify)?img3:img3, null);
            set_visit.setCompoundDrawables(null, null, (isVisit)?img3:img3, null);
            set_match.setCompoundDrawables(null, null, (isMatch)?img3:img3, null);
            set_system.setCompoundDrawables(null, null, (isSystem)?img3:img3, null);
            set_talk.setCompoundDrawables(null, null, (isTalk)?img3:img3, null);
        
        }
        
        // Each handler flips its field and icon first, then lets goSetting persist the change;
        // with no connection, goSetting rereads the saved flags and redraws, undoing the flip.
        // Calling optSetting again replaces these listeners rather than adding to them.
        set_notify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
    			if(chkLogin()){
    				isNotify = !isNotify;
    				set_notify.setCompoundDrawables(null, null, (isNotify)?img:img2, null);
    				 goSetting(ACT.NOTIFY, isNotify);
    			}else{
    				 // A tap while logged out changes nothing and hands over to reLogin with this
    				 // layout, then to pageChange(8).
    				 reLogin(R.layout.act_setting_gcm);
    				 pageChange(8);
    			}
                }
        });

        set_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(chkLogin()){
					isVisit = !isVisit;
					set_visit.setCompoundDrawables(null, null, (isVisit)?img:img2, null);
					 goSetting(ACT.VISIT, isVisit);
				}else{
					 reLogin(R.layout.act_setting_gcm);
					 pageChange(8);
				}
            }
        });
        set_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(chkLogin()){
					isMatch = !isMatch;
					set_match.setCompoundDrawables(null, null, (isMatch)?img:img2, null);
					 goSetting(ACT.MATCH, isMatch);
				}else{
					 reLogin(R.layout.act_setting_gcm);
					 pageChange(8);
				}
            }
        });
        
        set_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(chkLogin()){
					isSystem = !isSystem;
					set_system.setCompoundDrawables(null, null, (isSystem)?img:img2, null);
					 goSetting(ACT.SYSTEM, isSystem);
				}else{
					 reLogin(R.layout.act_setting_gcm);
					 pageChange(8);
				}
            }
        });
        set_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(chkLogin()){
					isTalk = !isTalk;
					set_talk.setCompoundDrawables(null, null, (isTalk)?img:img2, null);
					 goSetting(ACT.TALK, isTalk);
				}else{
					 reLogin(R.layout.act_setting_gcm);
					 pageChange(8);
				}
            }
        });
        
    }
    
    /**
     * Without a connection nothing is saved, synced or shown, and the fields and icons the caller
     * flipped are reloaded from the saved values.
     */
    protected void goSetting(int flag, boolean isOk) {
        if(chkConnection()){
        	String showText_str = "";
        	// NOTIFY, VISIT, MATCH and TALK are saved only while logged in, whereas GAMEBO and
        	// SYSTEM below are saved whether or not the user is logged in.
        	if(chkLogin()){
	        	if(flag==ACT.NOTIFY){
	        		setPreferences("client_set","isNotify", String.valueOf(isOk));
	        		showText_str = (isOk)?"信件通知已開啟":"信件通知已關閉";
	            }
	        	if(flag==ACT.VISIT){
	        		setPreferences("client_set","isVisit", String.valueOf(isOk));
	        		showText_str = (isOk)?"履歷讀取通知已開啟":"履歷讀取通知已關閉";
	        	}
	        	if(flag==ACT.MATCH){
	        		setPreferences("client_set","isMatch", String.valueOf(isOk));
	        		showText_str = (isOk)?"配對信通知已開啟":"配對信通知已關閉";
	        	}
	        	if(flag==ACT.TALK){
	        		setPreferences("client_set","isTalk", String.valueOf(isOk));
	        		showText_str = (isOk)?"線上詢問通知已開啟":"線上詢問通知已關閉";
	            }
        	}
        	if(flag==ACT.GAMEBO){
        		setPreferences("client_set","isGameBo", String.valueOf(isOk));
        		showText_str = (isOk)?"好康通知已開啟":"好康通知已關閉";
        	}
        	if(flag==ACT.SYSTEM){
        		setPreferences("client_set","isSystem", String.valueOf(isOk));
            	showText_str = (isOk)?"系統通知推播已開啟":"系統通知推播已關閉";
            }
        	showToast(showText_str);
        	// change() reads the flags back from preferences, so the write above must happen
        	// first; running it on a new thread keeps its work off the UI thread.
        	new Thread(){
        		public void run(){
        			change();
        		}
        	}.start();
        }else{
        	getCurrSetting();
        	optSetting();
        }
    }
    
    protected void onDestroy() {
    	super.onDestroy();
    	try {
    		// Detaches the drawables from their callbacks; any exception, such as a null img when
    		// optSetting never ran, is ignored.
    		img.setCallback(null);
    		img2.setCallback(null);
    	} catch (Exception e) {
    	}
    }
    private void change() {
        // Every stored flag is sent on each call, not only the one just changed, so the server
        // receives the full set: turning NOTIFY off sends isNotify as "false" alongside the other
        // five saved values.
        HashMap<String, String> mPost = new HashMap<String, String>();
        mPost.put("module", "android");
        mPost.put("action", "setting");
        mPost.put("flag", "2");
        mPost.put("chkKey", getChkKey());
        mPost.put("mid", getM_id());
        mPost.put("regId", getPreferencesString("client_set","gcmRegId"));
        mPost.put("isNotify", getPreferencesString("client_set","isNotify"));
        mPost.put("isVisit", getPreferencesString("client_set","isVisit"));
        mPost.put("isMatch", getPreferencesString("client_set","isMatch"));
        mPost.put("isGameBo", getPreferencesString("client_set","isGameBo"));
        mPost.put("isSystem", getPreferencesString("client_set","isSystem"));
        mPost.put("isTalk", getPreferencesString("client_set","isTalk"));
        // The two unbraced ifs nest, so the post thread starts only when the user is both logged
        // in and connected.
        if(chkLogin())
        if(chkConnection()){
	        new Thread(){
	    		public void run(){
	    			ok_http(mPost);
	    		}
	    	}.start();
        }
    
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	// Sends the same full-flag form as change() each time the screen pauses, under the same
    	// login and connection checks.
    	HashMap<String, String> mPost = new HashMap<String, String>();
        mPost.put("module", "android");
        mPost.put("action", "setting");
        mPost.put("flag", "2");
        mPost.put("chkKey", getChkKey());
        mPost.put("mid", getM_id());
        mPost.put("regId", getPreferencesString("client_set","gcmRegId"));
        mPost.put("isNotify", getPreferencesString("client_set","isNotify"));
        mPost.put("isVisit", getPreferencesString("client_set","isVisit"));
        mPost.put("isMatch", getPreferencesString("client_set","isMatch"));
        mPost.put("isGameBo", getPreferencesString("client_set","isGameBo"));
        mPost.put("isSystem", getPreferencesString("client_set","isSystem"));
        mPost.put("isTalk", getPreferencesString("client_set","isTalk"));
        if(chkLogin())
        if(chkConnection()){
	        new Thread(){
	    		public void run(){
	    			ok_http(mPost);
	    		}
	    	}.start();
        }
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// The back key is consumed here so it goes through goBack, which finishes this screen and
		// then calls pageChange(1).
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	private void goBack() {
		finish();
		 pageChange(1);
	}
	
	protected void onRestart() {
		super.onRestart();
		// Preferences or login state may have changed while the screen was stopped, so the flags,
		// icons and listeners are rebuilt.
		getCurrSetting();
		optSetting();
	}
	
	protected void onStop() {
		super.onStop();
	}
}
