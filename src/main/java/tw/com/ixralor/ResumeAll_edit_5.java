/*
 * Shows and edits the autobiography section (part5) of a resume. onCreate shows a loading dialog
 * and starts a thread running getAutobiography, which posts the request through ajax. A non-null
 * reply goes to the UI-thread handler, and a null reply closes the loading dialog with a toast.
 * The handler logs out and restarts login when result is false; otherwise it fills the section
 * title and the two text rows from reData and gives each row whose field type is "view" a listener
 * that opens ResumeAll_edit_view. onRestart applies any text saved in preferences under part,
 * clears it, and fetches again.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_edit_5 extends AppPublic{
	private TextView section,resume_chinese,resume_english,title_chi,title_eng;
	private LinearLayout lin_resume_chi, lin_resume_eng;
	/**
	 * One string per entry of the first value row; index i matches text_resume[i] and the listener
	 * of row i.
	 */
	private String[] value;
	
	/**
	 * Assigned on the worker thread before sendEmptyMessage, then read by the handler on the UI
	 * thread.
	 */
	private JSONObject jsonObject4 ;
	/**
	 * part serves both as the preferences section in onRestart and as the "part" extra sent to the
	 * editor.
	 */
	private String part= "part5",resume_chi,resume_eng;
	private TextView[] text_resume;
	private TextView title1;
	private TextView title2;
	
	private String resume_id;
	
	private Handler handlergetAutobiography = new Handler() 
    {
        public void handleMessage(Message msg) 
        {
        	// A missing result counts as false, so the logout path runs.
        	if(!jsonObject4.optBoolean("result"))
    		{
    			logout();
    			finish();
    			reLogin(R.layout.act_resume_edit_5);
    		}
    		else
    		{
            try
            {
            	JSONObject d,jobList = new JSONObject(), dd;
            	dd= new JSONObject(jsonObject4.toString());
	       		d = dd.optJSONObject("reData");
	       		JSONArray section , text , value,field;
	       		JSONArray value2 = new JSONArray();
	       		 // An explicit null reData renders nothing, and the loading dialog is still
	       		 // closed below.
	       		 if(!jsonObject4.optString("reData").equals("null"))
	       		 {    
                  // jobList ends as the object under the last key the iterator returns.
                  Iterator<?> keys = d.keys();
                   while( keys.hasNext() ){
                       String key = (String)keys.next();
                       jobList =  d.optJSONObject(key);
                       
                   }
                 
                   // value, text and field each hold an array of rows, and only row 0 is used; for
                   // example, text [["a","b"]] becomes ["a","b"].
                   value2 = jobList.optJSONArray("value");
               	value = value2.optJSONArray(0);
               	
               	text = jobList.optJSONArray("text");
               	text = text.optJSONArray(0);
               	
               	section = jobList.optJSONArray("section");
               	field = jobList.optJSONArray("field");
               	field = field.optJSONArray(0);
               	
               	
               	ResumeAll_edit_5.this.section.setText(section.optString(0));
               	// The three arrays line up by index, so at most two text entries are handled; a
               	// third would index past the end and land in the generic catch.
               	text_resume = new TextView[]{resume_chinese, resume_english};
               	TextView[] title = new TextView[]{ title1, title2};
               	LinearLayout[] lin_resume = new LinearLayout[]{lin_resume_chi, lin_resume_eng};
		   	 	
               		// Sized by the value row, while the loop below runs over the text row, so the
               		// two rows are expected to be the same length.
               		ResumeAll_edit_5.this.value = new String[value.length()];
               	JSONObject field_j;
               	for ( int i = 0; i < text.length(); i++) 
               	{
               		text_resume[i].setText(text.optString(i));
                   	// The unfilled placeholder is shown gray and real text in the title color.
                   	if ( text.optString(i).equals("未填寫")) 
                   		text_resume[i].setTextColor(getResources().getColor(R.color.gray));
                   	else
                   		text_resume[i].setTextColor(getResources().getColor(R.color.resume_title_gray));
                   	ResumeAll_edit_5.this.value[i] = value.optString(i);
                   	 	
                   	field_j= field.optJSONObject(i);
                   	// Only fields of type "view" get a touch listener; other rows do not respond.
                   	if( field_j.optString("type").equals("view"))
                   	{
                    	lin_resume[i].setOnTouchListener(view( field_j.optString("id"), field_j.optString("title"), i ));
                   	}
                    
                }
	       		}
               	closeLoading();
            }
            catch (JSONException e)
            {
            	e.printStackTrace();
            }
            catch (Exception e)
            {
        		// Any other error closes the loading dialog and is tracked.
        		closeLoading();

            	// Records the exception, the member id, and the raw reply.
            	goTrackerEvent("Exception專區", "e:" + e + ":m_id:" + getM_id() + ":"+"jsonObject4:"+jsonObject4);
            	
            }
    		}
        }
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_5, getIntent());
		Bundle bunble = getIntent().getExtras();
		// Needs a resume_id extra; without extras, getExtras() returns null and this line throws.
		resume_id=bunble.getString("resume_id");
		
		// Closed by the handler once a reply is handled.
		showLoading(getCont(), R.string.alt_loading);
		new Thread() {
			public void run() {
				getAutobiography();
			}
		}.start();

		// The handler's message is processed on the UI thread only after onCreate returns, so
		// these views are assigned before they are used.
		init();
	}
	
	private void init()
	{
		section = (TextView) findViewById(R.id.section);
		resume_chinese = (TextView) findViewById(R.id.resume_chinese);
		resume_english = (TextView) findViewById(R.id.resume_english);
		title_chi = (TextView) findViewById(R.id.title_chi);
		title_eng = (TextView) findViewById(R.id.title_eng);
		
		lin_resume_chi =(LinearLayout) findViewById(R.id.lin_resume_chi);
		lin_resume_eng =(LinearLayout) findViewById(R.id.lin_resume_eng);
		
		
		
	}
	
	private void getAutobiography() 
    {
        try
        {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("module","resume"));
            params.add(new BasicNameValuePair("action", "resumePart5"));
            params.add(new BasicNameValuePair("flag", "2"));
            params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
    		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
    		// Unlike part one, this request also sends type "1".
    		params.add(new BasicNameValuePair("type", "1"));
    		params.add(new BasicNameValuePair("resume_id", resume_id));
            jsonObject4 = ajax(params, getApiUrl()) ;
            // A null reply closes the loading dialog and asks the user to try again later.
            if (jsonObject4 != null) 
            {    handlergetAutobiography.sendEmptyMessage(0);
			} 
            else 
            {runOnUiThread(new Runnable() {
				public void run() {
					closeLoading();
					showToast("請稍候再嘗試");
				}
			});

			}
		}catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Returns a listener bound to one row's field id, title and index i, which selects value[i]
	 * and becomes the "y" extra.
	 */
	private View.OnTouchListener view(final String id, final String title, final int i) {
		View.OnTouchListener setTchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					view.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					view.setBackgroundColor(getResources().getColor(R.color.transparent));
					// Removes full-width colons from the title before it is passed to the editor.
					String title1 = title.replaceAll("：", "");
					Intent intent = new Intent();            
					Bundle bundle = new Bundle(); 
					intent.setClass(ResumeAll_edit_5.this, ResumeAll_edit_view.class);
					bundle.putString("part", part);
					bundle.putString("id", id);
					bundle.putString("title", title1);
					// The placeholder is sent as an empty value, so the editor starts blank.
					if ( value[i].equals("未填寫")) 
						bundle.putString("value", "");
					else
						bundle.putString("value", value[i]);
					bundle.putString("x", "0");
					bundle.putString("y", i+"");
					bundle.putString("resume_id", resume_id);
					intent.putExtras(bundle);
					startActivity(intent);
					pageChange( 8 );
					break;
				case MotionEvent.ACTION_MOVE:
					view.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;
				case MotionEvent.ACTION_CANCEL:
					view.setBackgroundColor(getResources().getColor(R.color.transparent));
					break;
				}
				return true;
			}
		};
		return setTchListener;
	}
	
	/**
	 * Shows saved text right away, then refetches; the handler later overwrites both rows with the
	 * server data.
	 */
	protected void onRestart() 
	{
		super.onRestart();
		showLoading(getCont(), R.string.alt_loading);
		if (!getPreferencesString(part, "ch_words").equals(""))
		{
			resume_chinese.setText(getPreferencesString(part, "ch_words"));
        	resume_chinese.setTextColor(getResources().getColor(R.color.resume_title_gray));
        	// Resetting to "" keeps the same saved text from being applied again on a later
        	// restart.
        	setPreferences(part,"ch_words","");
		}
		if (!getPreferencesString(part, "en_words").equals(""))
		{
			resume_english.setText(getPreferencesString(part, "en_words"));
			resume_english.setTextColor(getResources().getColor(R.color.resume_title_gray));
			setPreferences(part,"en_words","");
		}
		new Thread() {
			public void run() {
				getAutobiography();
			}
		}.start();
		  	
		    
	}
		
}
