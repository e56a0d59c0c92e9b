/*
 * Loads part one of a resume for editing. onCreate reads resume_id from the intent extras and
 * starts a worker thread running getEditResume. getEditResume posts the request through ajax,
 * stores the reply in jsonObject, and wakes the UI-thread handler only when the reply is non-null.
 * The handler takes the last object under reData and looks up its section and menu arrays; any
 * exception raised there is swallowed.
 */
package tw.com.ixralor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ResumeAll_edit_1_new2 extends AppPublic{
	
	/**
	 * Written on the worker thread and read in the handler; the message is sent only after the
	 * assignment, so the handler sees a value.
	 */
	private JSONObject jsonObject ;
	String resume_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_addview, getIntent());
		
		Bundle bunble = getIntent().getExtras();
		// The starting intent must carry extras containing resume_id, or getExtras() returns null
		// and this line throws.
		resume_id=bunble.getString("resume_id");
		
		 // ajax blocks on the network, so it runs off the UI thread.
		 new Thread() {
			 public void run() {
				 getEditResume();
			 }
	        }
	        .start();
		 
	}
	
	
	 //getEditResume
    private void getEditResume()
    {
   	 List<NameValuePair> params = new ArrayList<NameValuePair>();
   	 params.add(new BasicNameValuePair("module", "resume"));  
        params.add(new BasicNameValuePair("action", "resumePart1"));
        // mid and chkKey come from the "loginData" preferences and default to "" when absent.
        params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));                   //增加mid參數傳入
        params.add(new BasicNameValuePair("flag", "2"));
        params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
        params.add(new BasicNameValuePair("resume_id", resume_id));
        jsonObject = ajax(params,getApiUrl());
        if(jsonObject!=null)
        	handlerGetEditResume.sendEmptyMessage(0);
    }
    //getEditResume
    protected Handler handlerGetEditResume= new Handler() {
        public void handleMessage(Message msg) {
            try
            {
            	JSONObject jsonResume = new JSONObject(jsonObject.toString());
            	JSONObject jobList = new JSONObject();
	       		 // Iterate only when reData is present as an object; a missing or JSON-null reData
	       		 // leaves jobList empty.
	       		 if(jsonResume.optJSONObject("reData") != null)
	       		 {   
                   JSONObject d= jsonResume.optJSONObject("reData");
                   // The loop leaves jobList as the object under the last key the iterator
                   // returns; a non-object value there makes it null.
                   Iterator<?> keys = d.keys();
                    while( keys.hasNext() ){
                        String key = (String)keys.next();
                        jobList =  d.optJSONObject(key);
                    }
	       		 }
	       		// optString never returns null (a missing key yields ""), so this block always
	       		// runs; a null jobList throws here and is swallowed.
	       		if (jsonResume.optString("reData") != null) {
               jobList.optJSONArray("section");
               jobList.optJSONArray("menu");
	       		}
               JSONObject e= jsonResume.optJSONObject("reData");
               
            }
            catch (Exception e)
            {

            }
        }
    };
    
    
    
}
