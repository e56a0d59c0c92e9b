package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import com.dravolia.WheelView;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ResumeAll_edit_view extends AppPublic{
	
	private EditText textarea;
	EditText edit[][];
	private String title,resume_id,item_id,job_str;
	TextView text[][];
	ImageView image[][];
	LinearLayout linear[][];
	private TextView title_arr2[][];
	private JSONObject jsonObject,jsonObject4,jsonObject3;
	private int x2;
	
	String value_arr[][];
	
	protected Handler handlerSetDel;
	protected Handler handlerGetEditResume;
	protected Handler handleNothing;
	protected Handler handlergetJobDef;
	
	private void GoTOSave(final String type)
	{
		// Only the ch_words and en_words types are also cached locally under part5, before the
		// request is sent; any other type is only sent to the server.
		if(type.equals("ch_words"))
			setPreferences("part5","ch_words",textarea.getText().toString());
		else if(type.equals("en_words"))
			setPreferences("part5","en_words",textarea.getText().toString());
		
		try{
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeSave"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", 0).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", 0).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type",type));
			params.add(new BasicNameValuePair("resume_id",resume_id));
			params.add(new BasicNameValuePair("value",textarea.getText().toString()));
			
			// handlerSetDel is notified only for a non-null response; a null result or a thrown
			// exception leaves the screen without any message.
			jsonObject4 = ajax(params, getApiUrl());
			if(jsonObject4!=null){
				handlerSetDel.sendEmptyMessage(0);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void getEditResume()
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeAdvView"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", 0).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", 0).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id",resume_id));
		
		// The field itself is overwritten, so every later comparison against title sees the form
		// without the ASCII or full-width colon.
		title=title.replace(":", "");
		title=title.replace("：", "");
		params.add(new BasicNameValuePair("title",title));
		
		params.add(new BasicNameValuePair("item_id",item_id));
		
		jsonObject = ajax(params, getApiUrl());
		if(jsonObject!=null){
			handlerGetEditResume.sendEmptyMessage(0);
		}else{
			// retry on a new thread until a response arrives
			new Thread(){
				public void run() {
					getEditResume();
				}
			}.start();
		}
	}
	
	
	private TextWatcher mTextWatcher3(final String title,final int x,final int y) {
		TextWatcher Watcher = new TextWatcher() 
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
	        }
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
	        }

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		};
		
		return Watcher;
	}
	
	private OnEditorActionListener mTextWatcher2(final String title,final int x,final int y) {
		OnEditorActionListener Watcher = new OnEditorActionListener() 
		{			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action is handled; returning false leaves the action unconsumed so
				// the keyboard's default handling still runs.
				if(actionId == EditorInfo.IME_ACTION_DONE)
				{
					// swap the salary range when the lower bound exceeds the upper bound
					if(title.endsWith("薪資："))
					{
						String x1=edit[0][1].getText().toString();
						String x2=edit[0][2].getText().toString();
						
						try{
							// An empty or non-numeric bound throws and leaves both fields
							// unchanged. For example, 50000 and 30000 become 30000 and 50000.
							if(Integer.parseInt(x1)>Integer.parseInt(x2))
							{
								edit[0][1].setText(x2);
								edit[0][2].setText(x1);
							}
						}catch(NumberFormatException nfe){}
					}
				}

				return false;
			}
		
		};
		
		return Watcher;
	}
	
	private void getJobDef()
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeAdvAction"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", 0).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", 0).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id",resume_id));
		params.add(new BasicNameValuePair("type","1"));
		params.add(new BasicNameValuePair("job_str",job_str));
		
		jsonObject3 = ajax(params, getApiUrl());
		if(jsonObject!=null){
			try {
				// optBoolean yields false for a missing key, so a response without result goes to
				// handleNothing.
				if(jsonObject3.optBoolean("result")&&!jsonObject3.optBoolean("noData")){
					handlergetJobDef.sendEmptyMessage(0);
				}else{
					handleNothing.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				new Thread(){
					public void run() {
						getJobDef();
					}
				}.start();
			}
		}
	}
	
	private TextWatcher mTextWatcher(final String title2,final int x,final int y) {
		TextWatcher Watcher = new TextWatcher() 
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
	        }
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
	        }

			@Override
			public void afterTextChanged(Editable s) {
				// derive the yearly value from the monthly one in the work experience form
				if(title.equals("新增工作經驗")||title.equals("編輯工作經驗"))
				{
					try{
						int i=Integer.parseInt(s.toString());
						// Only the field at y == 10 drives edit[0][11], for example 3000 becomes
						// 36000; text that does not parse as an int writes "0".
						if(y==10)
							edit[0][11].setText(""+i*12);
					}catch(NumberFormatException nfe){
						if(y==10)
							edit[0][11].setText("0");
					}
				}
			}
		};
		
		return Watcher;
	}
	
	private OnFocusChangeListener focus(final String title2,final int x,final int y)
	{
		OnFocusChangeListener listener = new OnFocusChangeListener(){
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					// A lone "0" is cleared on focus so that typing replaces it instead of
					// appending to it.
					if(edit[x][y].getText().toString().length()==1&&edit[x][y].getText().toString().equals("0"))
						edit[x][y].setText("");
					
					image[x][y].setImageDrawable(getResources().getDrawable(R.drawable.gray_x));
					// Focusing a field while the type code is "1" or "2" switches it to "80",
					// relabels it and greys both range titles.
					if(title.equals("希望薪資待遇")&&(value_arr[0][0].equals("1")||value_arr[0][0].equals("2")))
					{
						title_arr2[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));
						title_arr2[0][2].setTextColor(getResources().getColor(R.color.resume_title_gray));
						value_arr[0][0]="80";
						text[0][0].setText("月薪");
					}
					// A new listener replaces the previous one on every focus gain. Touching the
					// row clears the text, and returning false lets the touch continue to normal
					// handling.
					linear[x][y].setOnTouchListener(new OnTouchListener() {
					
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							edit[x][y].setText("");
							return false;
						}
					});
				}else
				{
					image[x][y].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
				}
			}};
				
		return listener;
	}

	private OnTouchListener view(final int lLayoutId,final String title,final int x,final int y) 
	{
		OnTouchListener listener=new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				// Returning true consumes the whole gesture, so the MOVE, UP and CANCEL events
				// keep arriving after DOWN.
				switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(getResources().getColor(R.color.itemClick));
                    break;
                case MotionEvent.ACTION_MOVE:   
                	v.setBackgroundColor(getResources().getColor(R.color.itemClick));
                    break;
                // UP opens the detail editor with title, x and y whether or not the finger is
                // still over the row; CANCEL only restores the background.
                case MotionEvent.ACTION_UP:
                	v.setBackgroundColor(getResources().getColor(R.color.transparent));
                    Intent intent = new Intent();
            		Bundle bundle = new Bundle();
            			intent.setClass(ResumeAll_edit_view.this,ResumeAll_edit_1.class);
            			bundle.putString("title",title);
            			bundle.putInt("x",x);
            			bundle.putInt("y",y);
            			intent.putExtras(bundle);
            			startActivity(intent);
            			pageChange(2);
                    break;
                case MotionEvent.ACTION_CANCEL:
                	v.setBackgroundColor(getResources().getColor(R.color.transparent));
                	break;
                default:
                    break;
				}
				return true;
			}
		};
		return listener;
	}
	
	private WheelView getWheel(int id) {
		return (WheelView)findViewById(id);
	}
	
	private void updateStatus() {
	}
	
}
