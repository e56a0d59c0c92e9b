/*
 * Shows a member's resume visibility settings loaded from the server and lets each one be switched
 * on or off. After network and login checks, a worker thread fetches a resume key, the settings
 * and the resume list. Each reply is stored in a field and handed to a Handler, which reads it on
 * the main thread and fills the views. A toggle flips its flag and redraws its icon at once, then
 * sends the change from a new thread; handlerReUpdate reads the reply. Turning the resume itself
 * off opens a dialog asking for a reason, sent by resume_close. Both send paths share jsonObject2
 * and the type_resume/isOpen_resume fields.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeSetting extends AppPublic {
	
	/**  控制項成員 */
	private LinearLayout lin_set_high_resume;	
	private TextView resume_default;
	private CheckedTextView resume_open, resume_pairing_letter, resume_close_forSafety, resume_close_MLM, set_resume_colse_foFAI, high_resume;
	private LinearLayout lin_high_resume;
	private TextView text;	
	private LinearLayout resume_view;	
	
	/**  內容物件 */
	private String resume_chkkey = "";
	/**
	 * Reply of the getResumeSetting request; written on a worker thread in getResume and parsed on
	 * the main thread in setResumeField.
	 */
	private JSONObject getResumeJson;
	/**
	 * One flag per toggle. Each is true only when the server sent the string "1", and each is
	 * flipped locally before the change request goes out.
	 */
	private boolean isOpen;
	private boolean isLetter;
	private boolean isSafety;
	private boolean isMLM;
	private boolean isFAI;
	private boolean isHighResume;
	/**
	 * Switch-on and switch-off icons shared by all six toggles; built and sized in optSetting.
	 */
	Drawable img, img2;
	/**
	 * Key of the high-level resume entry, sent with every settings change; stays null when the
	 * reply has no high_level_resume object.
	 */
	private String high_level_id;
	private TextView high_resume_name;
	private JSONObject jsonObject2, jsonObject3;
	private JSONObject reDataSub;
	private boolean isHasHighResume = false;
	/**
	 * Layout id of the calling screen from the BACK_ACT extra; 0 when the intent carries no
	 * extras. It picks where the back button and back key lead.
	 */
	private int back_act;
	/**
	 * Outer key of the last reply parsed, written by both handlerResume2 and setResumeField.
	 */
	private String a_id;
	
	

	/**
	 * Key appended to the preview URL; refreshed on a worker thread in onCreate and in every
	 * onResume.
	 */
	private String rchkkey = "";
	/**
	 * Id of the resume marked resume_default "1" in the list reply; sent with the close-reason
	 * request and passed to the preview.
	 */
	private String resume_id = "";
    /**
     * Created in a field initializer with no Looper, so it is bound to the main thread and may
     * touch views.
     */
    protected Handler handlerResume2 = new Handler(){
   
        @Override
        public void handleMessage(Message msg) {

        	try	{
        		closeLoading();
        		// Works on a reparsed copy of the shared reply. A null jsonObject4 or any parse
        		// error lands in the outer catch.
        		JSONObject listJson = new JSONObject( jsonObject4.toString() );
        		JSONObject resultData = new JSONObject();
        		JSONObject resumeList = new JSONObject();
        		JSONObject reData = listJson.optJSONObject("reData");
            	// org.json returns the text "null" for a JSON null value, so this skips replies
            	// whose reData is explicitly null.
            	if( !jsonObject4.optString("reData").equals("null") ) {
            		if( !listJson.optBoolean("noData") )
            		{
            			if( listJson.optBoolean("result") )
            			{            				
            				// When there are several outer keys, only the last one read keeps its
            				// entry, both in a_id and in resumeList.
            				Iterator<?> itrt = reData.keys();
            				while( itrt.hasNext() )
            				{
            					String aid = itrt.next().toString();
            					resumeList = reData.optJSONObject( aid );
            					a_id = aid;
            				}            				
	        				try {                		
	                    		// A null resumeList or a non-object item throws a
	                    		// NullPointerException that ends the scan quietly, so resume_id
	                    		// keeps its earlier value.
	                    		Iterator<?> itr = resumeList.keys();
	            				while( itr.hasNext() ){
	            					String id = itr.next().toString();	
	            					JSONObject item = resumeList.optJSONObject( id );
		            				// If several items are marked default, the last one iterated
		            				// becomes resume_id.
		            				if( item.optString("resume_default").equals("1") )
		            				{
		            					resume_id = id;	            				
		            				}
	            				}
	        				}
	        				catch( NullPointerException e1 ) {
	        	        		
	        	        	}	
            			}
	        		}
            	}
        	}
        	catch( Exception e )
        	{
        		// Any other failure, including reData being absent, fetches the list again on a
        		// new thread, and the reply comes back through this handler.
        		new Thread() {
        		        public void run() {
        		        	super.run();
        		        	getResumeList();
        		        }
        		    }.start();
        	}       	              
        } 
    };
    
    /**
     * Also bound to the main thread. It only fills the fields; the loading dialog is closed by the
     * list path.
     */
    protected Handler handlerResume = new Handler(){
   
        @Override
        public void handleMessage(Message msg) {                         

        	setResumeField();      
        } 
    };
    
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        setContView(R.layout.act_resume_setting,getIntent());
               
        lin_set_high_resume = (LinearLayout) findViewById(R.id.lin_set_high_resume);
        resume_default = (TextView) findViewById(R.id.resume_default);
        resume_open = (CheckedTextView) findViewById(R.id.set_resume_open);
        resume_pairing_letter = (CheckedTextView) findViewById(R.id.set_resume_pairing_letter);
        resume_close_forSafety = (CheckedTextView) findViewById(R.id.set_resume_close_forSafety);
        resume_close_MLM = (CheckedTextView) findViewById(R.id.set_resume_colse_forMLM);
        set_resume_colse_foFAI = (CheckedTextView) findViewById(R.id.set_resume_colse_foFAI);
        high_resume = (CheckedTextView) findViewById(R.id.set_high_resume);
        lin_high_resume = (LinearLayout) findViewById(R.id.lin_high_resume);
        text = (TextView) findViewById(R.id.textView2);
        resume_view = (LinearLayout) findViewById(R.id.resume_view);
        high_resume_name = (TextView) findViewById(R.id.high_resume_name);
        
        // Without extras, back_act stays 0, so both back paths take the branch that opens Index.
        Bundle extras = getIntent().getExtras();
    	if( extras != null )  
    	{
    		back_act = extras.getInt("BACK_ACT");
    	}
        
        btn_back.setOnClickListener(new OnClickListener()
        {
           @Override
           public void onClick(View v) 
           {
   			// Calls from the index or the control center just finish and go back. Any other caller
   			// gets a fresh Index screen first.
   			if( back_act == R.layout.act_index )
   			{
   				finish();
   				pageChange( 1 );
   			}
   			else if( back_act == R.layout.act_resume_control_center_new )
   			{
   				finish();
   				pageChange( 1 );
   			}
   			else
   			{
   				Intent intent = new Intent();					
	    		intent.setClass( getCont() , Index.class );
	    		startActivity(intent);					
	            
	    		finish();
	    		pageChange( 1 );
   			}
           }
        });
        
        
        
        
        
      //先檢查網路, 再檢查登入狀態
        if(chkConnection(true))
        {
        	if( chkLogin() )
        	{
        		// The dialog is closed by handlerResume2, or by getResumeList when the list reply
        		// is null.
        		showLoading(this, "", "載入中");
        		// The three calls run one after another on this single thread, so the settings
        		// request is sent before the list request. Each reply is posted to its own
        		// handler.
        		new Thread() {
        	        public void run() {
        	        	rchkkey = getResumeKey();
        				getResume();
        				getResumeList();
        	        }
        	    }.start();
        	}
        	else
        	{
        		// Not logged in: the login screen is opened and this screen closes. With no
        		// connection nothing is loaded and the views keep their layout defaults.
        		reLogin( getLayout() );
            	finish();
        	}
        }
        
        
        resume_view.setOnTouchListener( setTchListener( R.id.resume_view ) );
    }
	
	/**
	 * Called from worker threads. The response goes into the shared field jsonObject4, and the
	 * handler is only posted for a non-null response; without one the loading dialog is closed.
	 */
	public void getResumeList()
	{
	
		HashMap<String, String> mPost = new HashMap<String, String>();

		mPost.put("module", "resume");
		mPost.put("action", "resumeList");		
		// mid and chkKey come from the loginData preferences, with an empty string when absent.
		mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		mPost.put("flag", "2");
		mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
	
		jsonObject4 = ok_http(mPost);
		
		if( jsonObject4 != null ){
	          // The list is parsed on the main thread, not on this worker.
	          handlerResume2.sendEmptyMessage( 0 );
	    }else{
	          closeLoading();
	    }    	
	}
	
	/**
	 * The view is shaded while pressed or moved and cleared on release or cancel. Release also
	 * opens the resume preview.
	 */
	private OnTouchListener setTchListener( final int Id ) {  
        return new OnTouchListener() {                   
           @Override
           public boolean onTouch(View v, MotionEvent event) {               
              
        	        switch (event.getAction()) {
        	                case MotionEvent.ACTION_DOWN:
        	                	v.setBackgroundColor( getResources().getColor(R.color.itemClick));
        	                    break;
        	                case MotionEvent.ACTION_UP:
        	                	v.setBackgroundColor( getResources().getColor(R.color.transparent));
								byte[] dw = null;
								try {
									// The stored mid is Base64-decoded before being put into the
									// preview URL.
									dw = Base64.decode(getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}    	                    
        	                    String mid = new String(dw);
        	                    // With mid "123" and rchkkey "k", this gives web_host_view +
        	                    // "/talent-detail-123.html?rchkkey=k".
        	                    String articleUrl = web_host_view + "/talent-detail-" + mid + ".html?rchkkey=" + rchkkey;
        	                    
        	                    Intent itemIntent = new Intent();
        	                    itemIntent.setClass(ResumeSetting.this, ResumeView.class);
        	                    Bundle bundle = new Bundle();
        	                    bundle.putString("url", articleUrl);
        	                    bundle.putString("resume_id", resume_id);
        	                    bundle.putString("url", articleUrl);
        	                    bundle.putString("resume_edit", "0");
        	                    // A Bundle keeps only the last value for a key, so the BACK_ACT
        	                    // sent is getLayout() from the later put.
        	                    bundle.putInt("BACK_ACT", R.layout.act_resume_all);
        	                    bundle.putString("title", "履歷預覽");
        	                    bundle.putInt("BACK_ACT", getLayout());
        	                    
        	                    itemIntent.putExtras(bundle);
        	                    startActivity(itemIntent);
        	                    
        	                    pageChange( 8 );
        	                    
        	                    
        	                    break;
        	                case MotionEvent.ACTION_MOVE:
        	                	v.setBackgroundColor( getResources().getColor(R.color.itemClick));
        	                    break;
        	                case MotionEvent.ACTION_CANCEL:
        	                	v.setBackgroundColor( getResources().getColor(R.color.transparent));
        	                    break;
        	            }
        	            // Returning true for every event keeps this view receiving the gesture
        	            // after ACTION_DOWN, so ACTION_UP arrives and opens the preview.
        	            return true;
        	        }           
        	    };
    }
	
    /**
     * Runs on the worker thread started in onCreate. On an exception the trace is printed and
     * getResumeJson keeps its previous value, null on first load, so no message is posted.
     */
    private void getResume(  )
    {
    	try
		{    		
			HashMap<String, String> mPost = new HashMap<String, String>();

			mPost.put("module", "resume");
			mPost.put("action", "getResumeSetting");		
			mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
			mPost.put("flag", "2");
			mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		
			getResumeJson = ok_http(mPost);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
    	
    	
    	if( getResumeJson != null ){
	          handlerResume.sendEmptyMessage( 0 );
	    } 
    }
    
    /**
     * Must run on the main thread because it sets view text and visibility. optSetting, which
     * attaches the toggle listeners, runs only if parsing gets that far.
     */
    public void setResumeField(){
    	/** setting layout */
    	
        try {
        	JSONObject resumeJson = new JSONObject( getResumeJson.toString() );
    		JSONObject resumeData = new JSONObject();
    		JSONObject highResumeItem = new JSONObject();
    		JSONObject reData = resumeJson.optJSONObject("reData");
        	
        	// As in the list handler, the last outer key wins for both a_id and resumeData.
        	Iterator<?> itr = reData.keys();
			while( itr.hasNext() )
			{
				String id = itr.next().toString();	
				resumeData = reData.optJSONObject( id );
				a_id = id;
			}
			
			// When this object is present, its last entry supplies high_level_id, the shown name
			// and the status read below.
			if( resumeData.optJSONObject("high_level_resume") != null )
			{
				/** setting resume name */
				isHasHighResume = true;
				String highResumeId = "";
				JSONObject high_level_resume = resumeData.optJSONObject("high_level_resume");
				Iterator<?> itr1 = high_level_resume.keys();
				while( itr1.hasNext() )
				{
					String id = itr1.next().toString();	
					highResumeItem = high_level_resume.optJSONObject( id );
					highResumeId = id;
				}
				
				
				high_level_id = highResumeId;					
				high_resume_name.setText( highResumeItem.optString("resume_name") );					
				// This fixed name means there is no high-level resume to set, so only the switch
				// row is hidden and the name stays visible.
				if( highResumeItem.optString("resume_name").equals( "沒有可設定的高階履歷") )
				{
					lin_set_high_resume.setVisibility(View.GONE);
				}
			}
			else
			{
				// Without the object the whole high-level section is hidden; highResumeItem stays
				// empty, so isHighResume becomes false.
				lin_high_resume.setVisibility(View.GONE);
			}
			
			
			
			/** resume status */
			if( resumeData.optString("resume_status").equals("1") )
			{
				isOpen = true;					
			}
			else
			{
				isOpen = false;					
			}
			
			/** match status */
			if( resumeData.optString("match_status").equals("1") )
			{
				isLetter = true;					
			}
			else
			{
				isLetter = false;					
			}
			
			/** hidden industry 1 */
			if( resumeData.optString("hidden_industry_1").equals("1") )
			{
				isSafety = true;					
			}
			else
			{	
				isSafety = false;					
			}	
			
			/** hidden industry 2 */
			if( resumeData.optString("hidden_industry_2").equals("1") )
			{
				isMLM = true;					
			}
			else
			{
				isMLM = false;					
			}
			
			/** hidden industry 3 */
			if( resumeData.optString("hidden_industry_3").equals("1") )
			{
				isFAI = true;					
			}
			else
			{
				isFAI = false;					
			}
			
			/** high resume status */
			if( highResumeItem.optString("status").equals("1") )
			{
				isHighResume = true;					
			}
			else
			{
				isHighResume = false;					
			}
			
			/** default resume */
			resume_default.setText( resumeData.optString("resume_name") );	        	
			
        	// Icons and listeners are set only after every flag holds the server's value, so each
        	// toggle starts in the state the reply gave.
        	optSetting();

        	     	       	
			} catch (JSONException e) {
				
			}
			catch( NullPointerException e1 ) {
        		
        		// A NullPointerException here means the reply had no reData or no object under it
        		// (as a refused session's reply). Fetching again would get the same reply, so the
        		// screen keeps what it shows.
        		e1.printStackTrace();
        	}	
    }
    
    /**
     * type and isOpen are also saved in fields for handlerReUpdate. A second tap before the first
     * reply arrives overwrites them, so the handler sees the latest toggle.
     */
    private void go_setting_resume( final String type, final boolean isOpen )
    {
    	type_resume = type;
    	isOpen_resume = isOpen;
    	
    	new Thread() {
    		        public void run() {
    		        	resumeSettingChange( type, isOpen );
    		        }
    		    }.start();
    }
    
    /**
     * Sets each toggle's icon from its flag and attaches a listener that flips the flag, redraws,
     * sends the change and shows a loading dialog.
     */
    private void optSetting()
    {
    	
    	 /** open image */
        img = getResources().getDrawable(R.drawable.btn_resume_open);
        img2 = getResources().getDrawable(R.drawable.btn_resume_close);
        int width, height;
        // Both icons take the open icon's minimum size divided by 1.3 and truncated; a 100×50
        // image gives 76×38.
        width = (int) (img.getMinimumWidth()/1.3);
        height = (int) (img.getMinimumHeight()/1.3);
               
        img.setBounds(0, 0, width, height);
        img2.setBounds(0, 0, width, height);
        
        /** open */ 
        resume_open.setCompoundDrawables(null, null, (isOpen==true)?img:img2, null);
        resume_open.setOnClickListener(new OnClickListener() {           
            @Override
            public void onClick(View v) 
            {
               isOpen = !isOpen;
               resume_open.setCompoundDrawables(null, null, (isOpen==true)?img:img2, null);
               // The request thread starts before showLoading, but its reply is handled on this
               // same main thread only after onClick returns, so the dialog is up before
               // handlerReUpdate closes it.
               go_setting_resume("resume_status", isOpen);
               showLoading( ResumeSetting.this,"","更新中");
            }
         });
        
      /** Match Status */
        resume_pairing_letter.setCompoundDrawables(null, null, (isLetter==true)?img:img2, null);
        resume_pairing_letter.setOnClickListener(new OnClickListener() {           
            @Override
            public void onClick(View v) 
            {
               isLetter = !isLetter;
               resume_pairing_letter.setCompoundDrawables(null, null, (isLetter==true)?img:img2, null);
               go_setting_resume("match_status", isLetter);
               showLoading( ResumeSetting.this,"","更新中");
            }
         });
        
        /** hidden industry 1 */
        resume_close_forSafety.setCompoundDrawables(null, null, (isSafety==true)?img:img2, null);
        resume_close_forSafety.setOnClickListener(new OnClickListener() {           
            @Override
            public void onClick(View v) 
            {
               isSafety = !isSafety;
               resume_close_forSafety.setCompoundDrawables(null, null, (isSafety==true)?img:img2, null);
               go_setting_resume("hidden_industry_1", isSafety);
               showLoading( ResumeSetting.this,"","更新中");
            }
         });
        
        /** hidden industry 2 */
        resume_close_MLM.setCompoundDrawables(null, null, (isMLM==true)?img:img2, null);
        resume_close_MLM.setOnClickListener(new OnClickListener() {           
            @Override
            public void onClick(View v) 
            {
               isMLM = !isMLM;
               resume_close_MLM.setCompoundDrawables(null, null, (isMLM==true)?img:img2, null);
               go_setting_resume("hidden_industry_2", isMLM);
               showLoading( ResumeSetting.this,"","更新中");
            }
         });
        
        /** hidden industry 3 */
        set_resume_colse_foFAI.setCompoundDrawables(null, null, (isFAI==true)?img:img2, null);
        set_resume_colse_foFAI.setOnClickListener(new OnClickListener() {           
            @Override
            public void onClick(View v) 
            {
               isFAI = !isFAI;
               set_resume_colse_foFAI.setCompoundDrawables(null, null, (isFAI==true)?img:img2, null);
               go_setting_resume("hidden_industry_3", isFAI);
               showLoading( ResumeSetting.this,"","更新中");
            }
         });
        
        /** high resume status open close */
        high_resume.setCompoundDrawables(null, null, (isHighResume==true)?img:img2, null);
        high_resume.setOnClickListener(new OnClickListener() {           
            @Override
            public void onClick(View v) 
            {
               isHighResume = !isHighResume;
               high_resume.setCompoundDrawables(null, null, (isHighResume==true)?img:img2, null);
               // Sent with high_level_id, which is null when the settings reply had no high-level
               // resume.
               go_setting_resume("high_level_resume", isHighResume);
               showLoading( ResumeSetting.this,"","更新中");
            }
         });
        

        
    }
    
    /**
     * Runs on a worker thread. It sends status "1" for on and "2" for off, and posts to
     * handlerReUpdate only when the reply is non-null.
     */
    private void resumeSettingChange( String type, boolean status )
	{
		String open_status = "";
		if( status )
		{
			open_status = "1";
		}
		else
		{
			open_status = "2";
		}
		
		HashMap<String, String> mPost = new HashMap<String, String>();

		mPost.put("module", "resume");
		mPost.put("action", "resumeSettingChange");		
		mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		mPost.put("flag", "2");
		mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		
		mPost.put("type", type);
		mPost.put("status", open_status );
		mPost.put("high_level_resume_id", high_level_id );
		
		// Logs only the number of fields, 8 here, not their values.
		Log.d("ResumeSetting", "mPost:" + mPost.size());
		jsonObject2 = ok_http(mPost);
		if( jsonObject2 != null ){
	          handlerReUpdate.sendEmptyMessage(1);
	    }    	
	}
    
    private Handler handlerReUpdate = new Handler(){    	
		@Override
		public void handleMessage( Message msg ) {
			closeLoading();
			
			// A reply whose result is false or missing logs the member out, closes this screen and
			// opens login with this layout to return to.
			if( !jsonObject2.optBoolean("result")){				
				logout();            	    			
    			finish();
    			reLogin( R.layout.act_resume_setting );
    		}else {
    			
    			try {
                	resulme_close = jsonObject2.optString("msg");                		
        		}
        		catch( NullPointerException e1 ) {
        		
        		}	
    			
    			
    			// Only switching the resume itself off asks for a reason; other toggles and
    			// switching it on end here.
    			if(  ( type_resume.equals("resume_status") ) )
    			{    				
    				if( !isOpen_resume )
    				{    					
    					/** 顯示離職原因 */
    					alertResumeClose();
    				}
    			}
    		}
		};
	};
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        
        // destroy image
        if( back_act != R.layout.nothing )
        {
        	try {
        		img.setCallback(null);
                img2.setCallback(null);
        	}
        	catch( Exception e1 ) {
        		
        	}
        }
        
    }
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// On each pause, the push registration id and notify choice from the client_set
		// preferences are sent from a background thread, only while logged in and connected.
		HashMap<String, String> mPost = new HashMap<String, String>();

		mPost.put("module", "android");
		mPost.put("action", "resumeSettingChange");     
		mPost.put("flag", "2");
		mPost.put("chkKey", getChkKey());	
		mPost.put("mid", getM_id());
		mPost.put("regId", getPreferencesString("client_set", "gcmRegId"));
		mPost.put("isNotify", getPreferencesString("client_set", "isNotify"));
		
		if( chkLogin() && chkConnection() ){
			new Thread() { 
		         public void run(){
		        	ok_http(mPost);
		         }
		      }.start();
		}	
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// onResume also runs right after onCreate, so on first launch getResumeKey is called twice
		// on separate threads.
		if(chkConnection(true))
		{
			if( chkLogin() )
			{
			
				new Thread() { 
				         public void run(){
				        	 rchkkey = getResumeKey();
				         }
				    }.start();
			}
			else
			{
				// Unlike onCreate, this screen is not finished here.
				reLogin( getLayout() );
			}
		}		
    }
	
	/** 返回鍵功能實作 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        // Uses the same navigation as the back button and returns true so the system back action
        // is not also run.
        if(keyCode==KeyEvent.KEYCODE_BACK){     
 			if( back_act == R.layout.act_index )
 			{
 				finish();
 				pageChange( 1 );
 			}
 			else if( back_act == R.layout.act_resume_control_center_new )
 			{
 				finish();
 				pageChange( 1 );
 			}
 			else
 			{
 				Intent intent = new Intent();					
 	    		intent.setClass( getCont() , Index.class );
 	    		startActivity(intent);					
 	            
 	    		finish();
 	    		pageChange( 1 );
 			}
            
            return true;
        }else{
             return super.onKeyDown(keyCode, event);  
        }  
    } 
    
    Dialog dialog2;
	private Spinner spinner;
	private ImageView img_close1, img_close2, img_close3;
	private EditText close_editText;
	private Button btn_close1, btn_close2, btn_close3, btn_close_send;
	private ArrayAdapter<String> closeDaysList;
	/**
	 * Spinner choices for the close-reason dialog. The trailing spaces are trimmed when the choice
	 * is read into day_count.
	 */
	private String[] closeDays = {"三天內   ", 
								   "一個禮拜內   ",
								   "兩個禮拜內   ",
								   "三個禮拜內   ",
								   "一個月內   ",
								   "不確定   ",
								  };
	
	
	/**
	 * Close-reason choice flags: the click listener sets exactly one of them to "1" and the rest
	 * to "".
	 */
	private String c_518 = "", c_no = "", c_others = "";
	private String day_count = "";
	private LinearLayout lin_iseeu;
	String resulme_close = "";
	String type_resume = "";
	/**
	 * Set by go_setting_resume and read by handlerReUpdate to decide whether to ask for a close
	 * reason.
	 */
	Boolean isOpen_resume = true;
	JSONObject jsonObject4;
	
	/**
	 * The dialog cannot be cancelled, so it closes only through the send button. The first reason
	 * counts as chosen until another is tapped.
	 */
	@SuppressLint("NewApi")
	private void alertResumeClose(){
		dialog2 = new Dialog(this, R.style.selectorDialog);
		dialog2.setContentView( R.layout.alert_resume_close3 );
		dialog2.setCancelable( false );
		
		spinner = (Spinner) dialog2.findViewById(R.id.spinner);
		img_close1 = (ImageView) dialog2.findViewById(R.id.img_close1);
		img_close2 = (ImageView) dialog2.findViewById(R.id.img_close2);
		img_close3 = (ImageView) dialog2.findViewById(R.id.img_close3);
		close_editText= (EditText) dialog2.findViewById(R.id.close_editText);
		// Math.random() is below 1, so this picks an index from 0 to 18 of showMsg.
		int randomVal = (int)(Math.random()*19);
		close_editText.setText( showMsg[randomVal] );
		btn_close1 = (Button) dialog2.findViewById(R.id.btn_close1);
		btn_close2 = (Button) dialog2.findViewById(R.id.btn_close2);
		btn_close3 = (Button) dialog2.findViewById(R.id.btn_close3);
		btn_close_send= (Button) dialog2.findViewById(R.id.btn_close_send);		
		
		lin_iseeu = (LinearLayout) dialog2.findViewById(R.id.lin_iseeu);
		
		img_close1.setOnClickListener(resume_close_click);
		img_close2.setOnClickListener(resume_close_click);
		img_close3.setOnClickListener(resume_close_click);
		
		btn_close1.setOnClickListener(resume_close_click);
		btn_close2.setOnClickListener(resume_close_click);
		btn_close3.setOnClickListener(resume_close_click);
		
		btn_close_send.setOnClickListener( new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The choice is read on the main thread before the dialog is dismissed and the
					// request starts.
					day_count = spinner.getSelectedItem().toString().trim();
					showLoading( getCont(), "送出中...");
					new Thread(){
						@Override
						public void run() {
							super.run();
							resume_close();
						}
					}.start();
					dialog2.dismiss();
					
				}
			});
		
		closeDaysList = new ArrayAdapter<String>(ResumeSetting.this, R.layout.item_spinner_default, closeDays );
		closeDaysList.setDropDownViewResource( R.layout.item_spinner_dropdown_default );
		spinner.setAdapter(closeDaysList);
		c_518 = "1";
		
		try {
			dialog2.show();
		}
		catch( Exception e1 ) {
			
		}
	}
	
	/**
	 * Shared by each icon and its button, so tapping either selects the same reason. All flags and
	 * icons are cleared first, so only one reason stays selected.
	 */
	View.OnClickListener resume_close_click = new View.OnClickListener(){


		@Override
		public void onClick(View v) {
			c_518 = "";
			c_no = "";
			c_others = "";
			img_close1.setImageDrawable(getResources().getDrawable(R.drawable.choose_off));
			img_close2.setImageDrawable(getResources().getDrawable(R.drawable.choose_off));
			img_close3.setImageDrawable(getResources().getDrawable(R.drawable.choose_off));
			
			switch( v.getId() )
			{
				case R.id.img_close1:
				case R.id.btn_close1:
					// Only the first reason shows the lin_iseeu panel; the other two hide it.
					lin_iseeu.setVisibility(View.VISIBLE);
					c_518 = "1";
					img_close1.setImageDrawable(getResources().getDrawable(R.drawable.choose_on));
				break;
				
				case R.id.img_close2:
				case R.id.btn_close2:
					lin_iseeu.setVisibility(View.GONE);
					c_no = "1";
					img_close2.setImageDrawable(getResources().getDrawable(R.drawable.choose_on));
				break;
				
				case R.id.img_close3:
				case R.id.btn_close3:
					lin_iseeu.setVisibility(View.GONE);
					c_others = "1";
					img_close3.setImageDrawable(getResources().getDrawable(R.drawable.choose_on));
				break;
			}
		}
	};
	
	
	
	
	private String[] showMsg = {"謝謝示例網，讓我找到好工作！",
								"示例網真的很方便，能讓我不在一直為求職苦惱，謝謝示例網！",
								"不錯用的求職平台，推薦給大家。",
								"感謝示例網幫我找到工作！",
								"我真的透過示例網找到工作了！",
								"感謝提供這個方便的求職平台！",
								"感謝示例網 讓我找到我很喜歡的工作！",
								"很快就找到工作了，謝謝示例網。",
								"感謝示例網的幫忙!! 讓我順利找到工作了！",
								"非常有效率的求職平台。",
								"謝謝示例網幫我找到好工作！",
								"真棒,才登幾天就找到適合的工作。",
								"感謝示例網，找工作真的很快！",
								"好感動 他讓我找到理想的工作了",
								"示例網找工作就是快！",
								"示例網真棒！讓我找到好工作！",
								"找到工作了，準備要上班嘍！謝謝示例網",
								"才剛丟履歷就有面試機會，又成功應徵上了！太棒了！",
								"謝謝示例網讓我找到喜歡的工作:)",
								"感謝示例網讓我找到新的工作.謝謝"
								};
	
	/**
	 * Closes the dialog from the send button and shows the server's msg from the close-reason
	 * reply.
	 */
	protected Handler handlerGet = new Handler()
    {
        @Override
        public void handleMessage(Message msg) 
        {     	
    		closeLoading();
        	
            if ( msg.what == 0 && jsonObject2.optString("msg") != null) 
            {            
            	showToast( jsonObject2.optString("msg")  );
            	
            }
        }
    };
	
	/**
	 * Runs on a worker thread and overwrites jsonObject2, the field the settings-change path also
	 * uses.
	 */
	private void resume_close(){
		HashMap<String, String> mPost = new HashMap<String, String>();

		mPost.put("module", "resume");
		mPost.put("action", "iseeu518");		
		mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		mPost.put("flag", "2");
		mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		
		mPost.put("resume_id", resume_id );
		mPost.put("c_others", c_others );
		mPost.put("c_518", c_518 );
		mPost.put("c_no", c_no );
		// The day count and message text are sent only when the first reason is chosen.
		if( c_518.equals("1") )
		{
			mPost.put("day_count", day_count );
			mPost.put("msg", close_editText.getText().toString() );
		}
		
		        jsonObject2 = ok_http(mPost);
		        if( jsonObject2 != null )
				{
					handlerGet.sendEmptyMessage( 0 );
				}
        
	}
	
	/**
	 * Numbers the five toggle kinds 0 to 4: resume, pairing, safety, MLM and high_resume.
	 */
	public interface ACT{
		//按鈕狀態
		int resume = 0;
		int pairing = 1;
		int safety = 2;
		int MLM = 3;
		int high_resume = 4;
	}
}
