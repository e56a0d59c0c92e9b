/*
 * Shows an editor for one resume field, loads the field's sub-items from the server, and returns
 * the combined text and value to the calling screen. init reads the field's extras, wires the save
 * button and starts a background request whose JSON result is stored in a field and then handed to
 * handlerGetEditResume. That handler builds the ResumeManger that holds the input items; the save
 * button and onActivityResult both depend on it existing. Failed or broken responses go to
 * noHandler, which offers a retry or closes the screen.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;

public class ResumeAll_edit_7_view extends AppPublic{
	private LinearLayout lin_main;
	private ScrollView scrollView1;
	
	/**
	 * Stays null until the server response has been parsed, so saving before loading finishes does
	 * nothing.
	 */
	ResumeManger resumeManger;
	/*接收*/
	String resume_id;
	String item_id;
	String title;
	String name;
	String text;
	String value;
	InputMethodManager imm;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_1_1_2, getIntent());
		init_findviews();
		init();
		
		
	}
	private void init() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		Bundle bundle = this.getIntent().getExtras();
		resume_id = bundle.getString("resume_id");
		title = bundle.getString("title");
		// Full-width colons are removed for display only; getEditResume strips both colon forms
		// again before sending.
		txtv_title.setText(title.replaceAll("：", ""));
		name = bundle.getString("name");
		
		text = bundle.getString("text");
		value = bundle.getString("value");
			
		 /*檢查*/
	    btn_to_login.setVisibility(View.VISIBLE);
	    btn_to_login.setText("儲存");
	    // Save walks the items in index order, checks each one and joins their parts into one
	    // display text and one stored value. The joining format depends on the field name. For any
	    // other name both stay empty.
	    btn_to_login.setOnClickListener(new View.OnClickListener() {
	     
	      @Override
	      public void onClick(View v) {
	    	  ResumeItem resumeitem;
	    	  boolean canGO = true;
	    	  String text = "";
	    	  String value = "";
	    	 if(resumeManger == null){
	    		 return;
	    	 }
	    	 for(int i = 0; i <resumeManger.view_pos;i++){
	    		 resumeitem = resumeManger.allResumeItems.get(""+i);
	    		 // An item is rejected when its value still equals its confirm_value. The phone
	    		 // and both academic field names skip this check entirely.
	    		 if(resumeitem.confirm_value != null&& resumeitem.confirm_value.equals(resumeitem.value)  && !name.equals("contact_phone_str")
	    				 && !name.equals("high_academic") && !name.equals("oversea_academic")){
	    			 showToast(resumeitem.confirm_msg);
	    			 resumeitem.txtv_title.setTextColor(getResources().getColor(R.color.red));
	    			 canGO = false;
	    		 }else{
	    			 resumeitem.txtv_title.setTextColor(getResources().getColor(R.color.resume_title_gray));
	    			 /*組合text value*/
	    			 if(name.equals("contact_phone_str")){
	    				 if(i != 0){
	    					 text +="-"; 
	    					 value +="|"; 
	    				 }
	    				
	    				 text += resumeitem.value;
	    				 value += resumeitem.value;
	    			 }else if(name.equals("highest_academic") || name.equals("high_academic") || name.equals("oversea_academic")){
	    				 if(i == 1){
	    					 text +="-";
	    					 value +="|";
	    				 }else if(i == 2){
	    					 if(!resumeitem.value.equals("")){
	    						text +="\n"; 
	    					 }
	    					 value +="|";
	    				 }
	    				 Log.d("debug300","89 name:"+name+"text:"+resumeitem.text+":value:"+resumeitem.value);
	    				 if(name.equals("high_academic") || name.equals("oversea_academic")){
	    					 // An empty item adds nothing, but the separators added above are
	    					 // kept. So an empty third item still ends the value with "|".
	    					 if(resumeitem.value.equals("")){
	    						 text =""+text;
	    						 value =""+value;
	    					 }else{
	    						 text +=resumeitem.text;
	    						 value +=resumeitem.value;
	    					 }
	    					
	    				 }else{
	    					 text +=resumeitem.text;
	    					 value +=resumeitem.value;
	    				 }
	    				 
	    			 }else if(name.equals("work_start")){
	    				 if(i != 0){
	    					 // If the first item's value starts with "1", the rest are skipped and
	    					 // the value holds that first part only. For example, "1" stays "1"
	    					 // with no "|".
	    					 if(value.startsWith("1")){//填寫至今只需存第一個欄位
	    						break;
	    					 }
	    					 value +="|";
	    				 }
	    				 text += resumeitem.text;
	    				 value += resumeitem.value;
	    			 }
	    		 }
	    		
	    	 }
	    	 Log.d("debug300","104 name:"+name+"text:"+text+":value:"+value);
	    	 // Nothing is returned while any item is marked red; the user must correct it and
	    	 // press save again.
	    	 if(canGO){
	    		 Intent intent = new Intent();
	    		 Bundle bundle = new Bundle();
	    		 bundle.putString("text", text);
	    		 bundle.putString("value", value);
	    		 bundle.putString("name", name);
	    		 intent.putExtras(bundle);
	    		 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    		  // getCurrentFocus() returns null when no view has focus. The resulting exception
	    		  // is caught so the result is still returned.
	    		  try{
	    		  if(imm.isActive()){
	    			  imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	    		  } 
	    		  }catch (NullPointerException e) {
	    		}
	    		 setResult(RESULT_OK,intent);  
				 finish();
				 pageChange(1);
	    	 
	    	 }
	    	 
	      }
	    });
	
	   
	    // The loading dialog stays up until one of the two handlers calls closeLoading.
	    this.showLoading(getCont(), R.string.alt_loading);
		new Thread() {
			public void run() {
				getEditResume();
				handlerGetEditResume.sendEmptyMessage(0);
			}
		}.start();
	}
	  /**
	   * Written by the background thread before the message is sent, then read on the main thread
	   * by the handler.
	   */
	  private JSONObject jsonObject_getEditResume;
	  /*取得填寫的詳細資料*/
	  private void getEditResume() {
	    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	    nameValuePair.add(new BasicNameValuePair("module", "resume"));
	    nameValuePair.add(new BasicNameValuePair("action", "resumeAdvView"));
	    SharedPreferences loginDatas = getSharedPreferences("loginData", Context.MODE_PRIVATE);
	    nameValuePair.add(new BasicNameValuePair("mid", loginDatas.getString("mid", "")));
	    nameValuePair.add(new BasicNameValuePair("flag", "2"));
	    nameValuePair.add(new BasicNameValuePair("chkKey", loginDatas.getString("chkKey", "")));
	    nameValuePair.add(new BasicNameValuePair("resume_id", resume_id));
	    // Both half-width and full-width colons are removed, so the title sent to the server
	    // matches either form in the extras.
	    title = title.replace(":", "");
	    title = title.replace("：", "");
	    nameValuePair.add(new BasicNameValuePair("title", title));
	    nameValuePair.add(new BasicNameValuePair("item_id", item_id));
	    /*主資料*/
	    jsonObject_getEditResume = ajax(nameValuePair, getApiUrl());
	  }
	  
	/*回傳資料的handler*/
	  protected Handler handlerGetEditResume = new Handler(){
	    public void handleMessage(Message msg) {
	    	closeLoading();
	    	try{
	    		// A null result means the request itself failed, so the user gets the retry
	    		// dialog.
	    		if(jsonObject_getEditResume != null){
	    		      new JSONObject();
	    		      JSONObject reData= jsonObject_getEditResume.optJSONObject("reData");
	    		      // optString turns an explicit JSON null into the string "null". In that case
	    		      // no items are built and the screen stays empty.
	    		      if(!jsonObject_getEditResume.optString("reData").equals("null")){
	    		    	  /*讀出所有的項目*/
	    		    	  for (Iterator<?> iterator = reData.keys(); iterator.hasNext();) {
	    		    	        String key = iterator.next().toString();
	    		    	        JSONObject jobList = reData.optJSONObject(key); 
	    		    	        // Each key creates a new manager and replaces the previous one, so
	    		    	        // only the last key read from reData remains in use.
	    		    	        resumeManger = new ResumeManger(ResumeAll_edit_7_view.this, lin_main, jobList, scrollView1,resume_id,true,name,text ,value,imm);
	    		    	
	    		    	  }
	    		      }
	    		  

	    		    }else{
	    		      noHandler.sendEmptyMessage(0);
	    		    }
	    	}catch (Exception e) {
				// On any exception the user is offered to repeat the request and the error is
				// sent to the tracker.
				noHandler.sendEmptyMessage(0);
				
				goTrackerEvent("Exception專區", "e:" + e + ":m_id:" + getM_id()
						+ ":jsonObject_getEditResume:" + (jsonObject_getEditResume));
			}
		      
	    }
	  };
	
	
	Handler noHandler = new Handler()
		{
				public void handleMessage(Message msg) 
				{
					closeLoading();
					// The retry dialog only appears when chkConnection(true) passes and the
					// activity is not already closing.
					if(chkConnection(true))	{
						if(isFinishing() == false){
							DialogUtils.showDialog_two(ResumeAll_edit_7_view.this, new DialogUtils.DialogListener()
							{
								public void ok()
								{
									// Retrying repeats the same request and sends its result back
									// through the same handler.
									showLoading(getCont(), R.string.alt_loading);
									new Thread() {
										public void run() {
											getEditResume();
											handlerGetEditResume.sendEmptyMessage(0);
										}
									}.start();
								}
								
								// Cancelling leaves the screen without setting a result.
								public void cancel() {
									finish();
									pageChange(1);
								}
									
							});
						}
					}
				}
			};
	 
	private void init_findviews() {
		
		lin_main = (LinearLayout)findViewById(R.id.lin_main);
		scrollView1 = (ScrollView)findViewById(R.id.scrollView1);
		
	}

	private void inti_onclick() {
	
		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A sub-editor's result is applied only when it returns data with RESULT_OK. The item is
        // looked up by the returned "name", so resumeManger must already exist.
        if(data != null){
        	if(resultCode == RESULT_OK){
            	
                //取出回傳值
            	
            	resumeManger.ReItem_value(data.getExtras().getString("name"), data.getExtras().getString("value"));
            	// An empty returned text is shown in plain gray, and a filled one in the title
            	// gray.
            	if(data.getExtras().getString("text").equals("")){
            		resumeManger.allResumeItems.get(data.getExtras().getString("name")).txtv_text.setTextColor(getResources().getColor(R.color.gray));
            	}else{
            		resumeManger.allResumeItems.get(data.getExtras().getString("name")).txtv_text.setTextColor(getResources().getColor(R.color.resume_title_gray));
            	}
            	resumeManger.allResumeItems.get(data.getExtras().getString("name")).txtv_text.setText(data.getExtras().getString("text"));
            	resumeManger.ReItem_text(data.getExtras().getString("name"), data.getExtras().getString("text"));
            	

 	        
           }
         }
     
    }
}
