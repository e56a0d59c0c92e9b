/*
 * Shows one resume part, with three sections that each hold up to four rows of title and text. The
 * user can open an item to edit it, add a new one, or delete one, and a delete is saved at once.
 * onCreate looks up the views through init, then a background thread calls getEditResume, which
 * retries until ajax returns JSON and then messages handlerGetEditResume. That handler runs on the
 * main thread: it binds titles, texts and values into the [section][row] grids, attaches the edit,
 * add and delete touch listeners, and recounts the filled rows per section. A delete goes through
 * view_del and getDel and ends in the same reload, as does every onRestart, so the screen is
 * always rebuilt from the server reply rather than patched in place.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravolia.ArrayWheelAdapter;
import com.dravolia.OnWheelChangedListener;
import com.dravolia.OnWheelScrollListener;
import com.dravolia.WheelView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_edit_6 extends AppPublic {

	/**
	 * json receives the contents of location.json in onCreate; part is the key prefix for the
	 * preferences written by the handler and is also passed to child screens.
	 */
	String json, part="part6";
	private String[][] id_arr = new String[5][15];
	LinearLayout layout, layout2;
	Dialog dialog, dialog2;
	/**
	 * After each load this refers to the same four-slot array the handler fills with each
	 * section's field list.
	 */
	JSONArray[] field_length;
	/**
	 * type_s holds the server type code sent with a delete, and type_name the section label used
	 * in the confirm text.
	 */
	String type_s="", type_name="";
	/**
	 * wheel1 is the single-column picker inside dialog, and wheely, wheelm and wheeld are the
	 * year, month and day columns inside dialog2; all four share changedListener and
	 * scrolledListener.
	 */
	private WheelView wheel1;
	private WheelView wheely,wheelm,wheeld;
	private List<Map<String,String>> items;
	private Map obj=new LinkedHashMap() ;
	private LinearLayout page6,lin_remarks1,lin_remarks2,lin_remarks3,lin1_0,lin1_1,lin1_2,lin1_3,lin2_0,lin2_1,lin2_2,lin2_3,lin3_0,lin3_1,lin3_2,lin3_3,lin_edit1_0,lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit2_0,lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit3_0,lin_edit3_1,lin_edit3_2,lin_edit3_3,lin_del1_0,lin_del1_1,lin_del1_2,lin_del1_3,lin_del2_0,lin_del2_1,lin_del2_2,lin_del2_3,lin_del3_0,lin_del3_1,lin_del3_2,lin_del3_3;
	private TextView remarks1,remarks2,remarks3,section1,section2,section3,text1_0,text1_1,text1_2,text1_3,text2_0,text2_1,text2_2,text2_3,text3_0,text3_1,text3_2,text3_3,title1_0,title1_1,title1_2,title1_3,title2_0,title2_1,title2_2,title2_3,title3_0,title3_1,title3_2,title3_3;
	private ImageView img1_0,img1_1,img1_2,img1_3,img2_0,img2_1,img2_2,img2_3,img3_0,img3_1,img3_2,img3_3;
	private Button setting,setting1;
	/**
	 * Both grids are indexed [section][row]; value_arr holds the stored value of each row as the
	 * server returned it, and picker confirmations overwrite the cell chosen by loop1 and loop2.
	 */
	private String type[][] = new String[5][15], value_arr[][] = new String[5][15];
	/**
	 * wheel_1 and value_w are parallel: wheel_1[i] is the label shown at wheel position i and
	 * value_w[i] is the code stored when that position is confirmed; text_y, text_m and text_d are
	 * the date wheel labels.
	 */
	private String[] text_d,text_m,text_y,value_w,wheel_1;
	private String resume_id;
	private JSONObject jsonObject,jsonObject2;
	private JSONArray option_arr[][] = new JSONArray[5][15];
	private String menu_arr[][] = new String[5][15];
	/**
	 * component_value tells changedListener how to read a wheel change, 1 for the single picker
	 * and 3 for the date picker; newvalue is the latest picked result; w_year, w_month and w_day
	 * are wheel indexes, and w_year_base is the smallest year key, so index 0 means that year.
	 */
	private int component_value,newvalue,w_year,w_month,w_day,w_year_base;
	private ImageView image[][] =new ImageView[5][15];
	private EditText edit[][] = new EditText[5][15];
	private LinearLayout linear[][] = new LinearLayout[5][15];
	private TextView text[][] = new TextView[5][15],title_arr2[][];
	/**
	 * The [section][row] cell that the currently open picker writes into; wheel() sets both before
	 * showing a dialog.
	 */
	private int loop1=0,loop2=0;
	/**
	 * While true, changedListener ignores changes; onScrollStarts sets it and onScrollEnds clears
	 * it.
	 */
	private boolean wheelScrolled=false;
	/**
	 * Per-section counts of delete-capable rows that have a non-empty value; they are shown as
	 * "(n/3)" and an add is refused once a count reaches 3.
	 */
	private int student1=0,student2=0,student3=0;
	
	
	/**
	 * Looks up every row widget by id and builds the two picker dialogs; it must run after
	 * setContView, because findViewById searches the content that call installs.
	 */
	private void init() {
		section1 = (TextView)findViewById(R.id.section1);
		section2 = (TextView)findViewById(R.id.section2);
		section3 = (TextView)findViewById(R.id.section3);
		
		page6 = (LinearLayout)findViewById(R.id.page6);
		
		remarks1 = (TextView)findViewById(R.id.remarks1);
		remarks2 = (TextView)findViewById(R.id.remarks2);
		remarks3 = (TextView)findViewById(R.id.remarks3);
		
		lin_edit1_0 = (LinearLayout)findViewById(R.id.lin_edit1_0);
		lin_edit1_1 = (LinearLayout)findViewById(R.id.lin_edit1_1);
		lin_edit1_2 = (LinearLayout)findViewById(R.id.lin_edit1_2);
		lin_edit1_3 = (LinearLayout)findViewById(R.id.lin_edit1_3);
		
		lin_edit2_0 = (LinearLayout)findViewById(R.id.lin_edit2_0);
		lin_edit2_1 = (LinearLayout)findViewById(R.id.lin_edit2_1);
		lin_edit2_2 = (LinearLayout)findViewById(R.id.lin_edit2_2);
		lin_edit2_3 = (LinearLayout)findViewById(R.id.lin_edit2_3);
		
		lin_edit3_0 = (LinearLayout)findViewById(R.id.lin_edit3_0);
		lin_edit3_1 = (LinearLayout)findViewById(R.id.lin_edit3_1);
		lin_edit3_2 = (LinearLayout)findViewById(R.id.lin_edit3_2);
		lin_edit3_3 = (LinearLayout)findViewById(R.id.lin_edit3_3);
		
		title1_0= (TextView)findViewById(R.id.title1_0);
		title1_1= (TextView)findViewById(R.id.title1_1);
		title1_2= (TextView)findViewById(R.id.title1_2);		
		title1_3= (TextView)findViewById(R.id.title1_3);
		
		title2_0= (TextView)findViewById(R.id.title2_0);
		title2_1= (TextView)findViewById(R.id.title2_1);
		title2_2= (TextView)findViewById(R.id.title2_2);		
		title2_3= (TextView)findViewById(R.id.title2_3);
		
		title3_0= (TextView)findViewById(R.id.title3_0);
		title3_1= (TextView)findViewById(R.id.title3_1);
		title3_2= (TextView)findViewById(R.id.title3_2);		
		title3_3= (TextView)findViewById(R.id.title3_3);
		
		text1_0= (TextView)findViewById(R.id.text1_0);
		text1_1= (TextView)findViewById(R.id.text1_1);
		text1_2= (TextView)findViewById(R.id.text1_2);		
		text1_3= (TextView)findViewById(R.id.text1_3);
		
		text2_0= (TextView)findViewById(R.id.text2_0);
		text2_1= (TextView)findViewById(R.id.text2_1);
		text2_2= (TextView)findViewById(R.id.text2_2);		
		text2_3= (TextView)findViewById(R.id.text2_3);
		
		text3_0= (TextView)findViewById(R.id.text3_0);
		text3_1= (TextView)findViewById(R.id.text3_1);
		text3_2= (TextView)findViewById(R.id.text3_2);		
		text3_3= (TextView)findViewById(R.id.text3_3);
		
		lin_del1_0= (LinearLayout)findViewById(R.id.del1_0);
		lin_del1_1= (LinearLayout)findViewById(R.id.del1_1);
		lin_del1_2= (LinearLayout)findViewById(R.id.del1_2);
		lin_del1_3= (LinearLayout)findViewById(R.id.del1_3);
		
		lin_del2_0= (LinearLayout)findViewById(R.id.del2_0);
		lin_del2_1= (LinearLayout)findViewById(R.id.del2_1);
		lin_del2_2= (LinearLayout)findViewById(R.id.del2_2);
		lin_del2_3= (LinearLayout)findViewById(R.id.del2_3);
		
		lin_del3_0= (LinearLayout)findViewById(R.id.del3_0);
		lin_del3_1= (LinearLayout)findViewById(R.id.del3_1);
		lin_del3_2= (LinearLayout)findViewById(R.id.del3_2);
		lin_del3_3= (LinearLayout)findViewById(R.id.del3_3);
		
		lin1_0= (LinearLayout)findViewById(R.id.lin1_0);
		lin1_1= (LinearLayout)findViewById(R.id.lin1_1);
		lin1_2= (LinearLayout)findViewById(R.id.lin1_2);
		lin1_3= (LinearLayout)findViewById(R.id.lin1_3);
		
		lin2_0= (LinearLayout)findViewById(R.id.lin2_0);
		lin2_1= (LinearLayout)findViewById(R.id.lin2_1);
		lin2_2= (LinearLayout)findViewById(R.id.lin2_2);
		lin2_3= (LinearLayout)findViewById(R.id.lin2_3);
		
		lin3_0= (LinearLayout)findViewById(R.id.lin3_0);
		lin3_1= (LinearLayout)findViewById(R.id.lin3_1);
		lin3_2= (LinearLayout)findViewById(R.id.lin3_2);
		lin3_3= (LinearLayout)findViewById(R.id.lin3_3);
		
		lin_remarks1 = (LinearLayout)findViewById(R.id.lin_remarks1);
		lin_remarks2 = (LinearLayout)findViewById(R.id.lin_remarks2);
		lin_remarks3 = (LinearLayout)findViewById(R.id.lin_remarks3);
		
		
		img1_0= (ImageView)findViewById(R.id.img1_0);
		img1_1= (ImageView)findViewById(R.id.img1_1);
		img1_2= (ImageView)findViewById(R.id.img1_2);
		img1_3= (ImageView)findViewById(R.id.img1_3);
		
		img2_0= (ImageView)findViewById(R.id.img2_0);
		img2_1= (ImageView)findViewById(R.id.img2_1);
		img2_2= (ImageView)findViewById(R.id.img2_2);
		img2_3= (ImageView)findViewById(R.id.img2_3);
		
		img3_0= (ImageView)findViewById(R.id.img3_0);
		img3_1= (ImageView)findViewById(R.id.img3_1);
		img3_2= (ImageView)findViewById(R.id.img3_2);
		img3_3= (ImageView)findViewById(R.id.img3_3);
		
		// The single picker layout is only inflated here; it becomes the dialog's content each
		// time wheel() shows the dialog.
		layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.main, null);
		dialog = new AlertDialog.Builder(this).create();
		
		final Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);  
		window.setWindowAnimations(R.style.Transparent);
	    final WindowManager.LayoutParams wl = window.getAttributes();
	    wl.x = 0;
	    // The display height is used as the vertical window offset, moving the picker dialog
	    // toward the bottom edge of the screen.
	    wl.y = getWindowManager().getDefaultDisplay().getHeight();
	    dialog.onWindowAttributesChanged(wl);
	    
	    // The wheel ids are reused across the two layouts, so changedListener relies on
	    // component_value rather than the id alone to know which picker moved.
	    wheel1 = (WheelView)layout.findViewById(R.id.p1);
	    wheel1.addChangingListener(changedListener);
	    wheel1.addScrollingListener(scrolledListener);
	    
	    setting = (Button)layout.findViewById(R.id.setting);
	    setting.setOnClickListener(new View.OnClickListener(){
			// On confirm, newvalue indexes both parallel arrays: with wheel_1 {"A","B"}, value_w
			// {"3","7"} and newvalue 1, the row shows "B" and the cell ends up holding "7".
			public void onClick(View arg0) {
				dialog.dismiss();
				value_arr[loop1][loop2]=""+newvalue;
				text[loop1][loop2].setText(wheel_1[newvalue]);
				value_arr[loop1][loop2]=value_w[newvalue];
			}
		});
	    
	    layout2 = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.main_birthday, null);
		dialog2 = new AlertDialog.Builder(this).create();
		
		final Window window2 = dialog2.getWindow();
		window2.setBackgroundDrawableResource(R.color.transparent);  
		window2.setWindowAnimations(R.style.Transparent);
	    final WindowManager.LayoutParams wl2 = window2.getAttributes();
	    wl2.x = 0;
	    wl2.y = getWindowManager().getDefaultDisplay().getHeight();
	    dialog2.onWindowAttributesChanged(wl2);
	    
	    wheely = (WheelView)layout2.findViewById(R.id.p1);
	    wheely.addChangingListener(changedListener);
	    wheely.addScrollingListener(scrolledListener);
	    wheelm = (WheelView)layout2.findViewById(R.id.p2);
	    wheelm.addChangingListener(changedListener);
	    wheelm.addScrollingListener(scrolledListener);
	    wheeld = (WheelView)layout2.findViewById(R.id.p3);
	    wheeld.addChangingListener(changedListener);
	    wheeld.addScrollingListener(scrolledListener);
	    
	    setting1 = (Button)layout2.findViewById(R.id.setting1);
	    setting1.setOnClickListener(new View.OnClickListener(){
			// For the date picker, newvalue is the yyyymmdd number built by changedListener,
			// stored as text in the chosen cell.
			public void onClick(View arg0) {
				value_arr[loop1][loop2]=""+newvalue;
				dialog2.dismiss();
			}
		});
	    
	}
	/**
	 * Reads location.json through the AppPublic helper getFileLocalhost.
	 */
	private String getJson() {
		return getFileLocalhost("location.json");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContView must come before init so the view lookups find the resume layout; the intent
		// must carry extras with resume_id, because getExtras returns null when there are none and
		// the next chained call would then throw.
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_1_1_new, getIntent());
		
		json = getJson();
		resume_id = getIntent().getExtras().getString("resume_id");
		init();
		showLoading(getCont(), R.string.alt_loading);
		// The request blocks, so it runs off the main thread; the loading shown above is closed by
		// handlerGetEditResume once the data is bound.
		new Thread() {
    		public void run(){
    			getEditResume();
    		}
    	}.start();
    	txtv_title.setText("在學經歷");
	}
	/**
	 * Created in a field initializer, so it is bound to the main thread that constructs the
	 * activity; every load and reload ends here, which is why the view grids are rebuilt from the
	 * fields on each message.
	 */
	protected Handler handlerGetEditResume = new Handler(){
    	public void handleMessage (Message msg) {
    		title_arr2 = new TextView[][]{
    				{title1_0,title1_1,title1_2,title1_3}
    				,{title2_0,title2_1,title2_2,title2_3}
    				,{title3_0,title3_1,title3_2,title3_3}
    			};
    		text = new TextView[][]{
    				{text1_0,text1_1,text1_2,text1_3}
    				,{text2_0,text2_1,text2_2,text2_3}
    				,{text3_0,text3_1,text3_2,text3_3}
    			};
    		LinearLayout[][] lin_edit = new LinearLayout[][]{
    				{lin_edit1_0,lin_edit1_1,lin_edit1_2,lin_edit1_3}
    				,{lin_edit2_0,lin_edit2_1,lin_edit2_2,lin_edit2_3}
    				,{lin_edit3_0,lin_edit3_1,lin_edit3_2,lin_edit3_3}
    			};
    		LinearLayout[][] lin_del = new LinearLayout[][]{
    				{lin_del1_0,lin_del1_1,lin_del1_2,lin_del1_3}
    				,{lin_del2_0,lin_del2_1,lin_del2_2,lin_del2_3}
    				,{lin_del3_0,lin_del3_1,lin_del3_2,lin_del3_3}
    			};
    		LinearLayout[][] lin = new LinearLayout[][]{
    				{lin1_0,lin1_1,lin1_2,lin1_3}
    				,{lin2_0,lin2_1,lin2_2,lin2_3}
    				,{lin3_0,lin3_1,lin3_2,lin3_3}
    			};
    		image = new ImageView[][]{
    				{img1_0,img1_1,img1_2,img1_3}
    				,{img2_0,img2_1,img2_2,img2_3}
    				,{img3_0,img3_1,img3_2,img3_3}
    			};
    		
    		JSONObject data;
			try {
				// Reparses a copy of the reply; any exception inside this try skips the rest of
				// the binding, but the counts, page visibility and closeLoading below still run.
				data = new JSONObject(jsonObject.toString());
				JSONObject jobList = new JSONObject();
				JSONObject reData = data.optJSONObject("reData");
				
				// the last entry under reData holds the resume part
				if(!jsonObject.optString("reData").equals("null")){
	                
	                Iterator it2 = reData.keys(); 
	                while(it2.hasNext()){ 
	                	String idx2 = it2.next().toString(); 
	                	jobList = reData.optJSONObject(idx2);
	                }
	            }
				
				// remarks is an array of arrays, one per section; each section's remark text is
				// the content of its first object, so a missing section throws and ends the
				// binding.
				JSONArray remark = jobList.optJSONArray("remarks");
				
				JSONArray[] remarks_arr1 = {null,null,null,null};
				
				remarks1.setText(""+remark.optJSONArray(0).optJSONObject(0).optString("content"));
				remarks2.setText(""+remark.optJSONArray(1).optJSONObject(0).optString("content"));
				remarks3.setText(""+remark.optJSONArray(2).optJSONObject(0).optString("content"));
				
				JSONArray section = jobList.optJSONArray("section");
				section1.setText(""+section.optString(0));
				section2.setText(""+section.optString(1));
				section3.setText(""+section.optString(2));
				
				// value, field and text are parallel arrays of arrays: the outer index is the
				// section and the inner index is the row, and each field entry is a JSON string
				// carrying title, type, action and id.
				JSONArray value = jobList.optJSONArray("value");
				JSONArray field = jobList.optJSONArray("field");
				
				JSONArray[] val_arr2 = {null,null,null, null}, field_arr2 = {null,null,null, null};
				
				field_length = field_arr2;
				
				JSONArray text = jobList.optJSONArray("text");
				JSONArray[] text_arr2 = {null,null,null, null};

				JSONArray[] key_arr2 = {null,null,null, null};
				
				// Reset on every reload, so the counts always match the latest reply and undo any
				// decrement made while a delete was in flight.
				student1 = 0;
				student2 = 0;
				student3 = 0;

				// The grids hold three sections of four rows, so a fourth section or a fifth row
				// has no view; the exception that follows is caught below and stops the binding at
				// that point.
				for(int i=0; i<text.length(); i++){
					field_arr2[i] = field.optJSONArray(i);
		    		val_arr2[i] = value.optJSONArray(i);
		    		text_arr2[i] = text.optJSONArray(i);
		    		
					for(int j=0; j<text_arr2[i].length(); j++){
						value_arr[i][j] = val_arr2[i].optString(j);
						String field_text = field_arr2[i].optString(j);
						JSONObject field_text_j = new JSONObject(field_text);
						title_arr2[i][j].setText(field_text_j.optString("title"));
						title_arr2[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
						type[i][j] = field_text_j.optString("type");
						
						// The outer field is named explicitly because the local JSONArray called
						// text shadows it inside this method.
						ResumeAll_edit_6.this.text[i][j].setText(text_arr2[i].optString(j));
						ResumeAll_edit_6.this.text[i][j].setTextColor(getResources().getColor(R.color.resume_text_gray));
						
						// Only rows of type "view" get listeners. A "del" row is hidden when its
						// text is empty and counted when its value is non-empty, while an "add"
						// row opens the creation screen. For example, a section whose rows 1 and 2
						// are "del" rows with values has student1 equal to 2.
						if(field_text_j.optString("type").equals("view")){
							if(field_text_j.optString("action").equals("del")){
								if(text_arr2[i].optString(j).equals("")){
									lin[i][j].setVisibility(View.GONE);
								}else{
									lin[i][j].setVisibility(View.VISIBLE);
								}
								
								lin_edit[i][j].setOnTouchListener(view("edit", field_text_j.optString("id"), i, j));
								lin_del[i][j].setOnTouchListener(view_del("del", field_text_j.optString("id"), i, j));
								
								if(i==0 && !value_arr[i][j].equals("")){
									student1++;
								}else if(i==1 && !value_arr[i][j].equals("")){
									student2++;
								}else if(i==2 && !value_arr[i][j].equals("")){
									student3++;
								}
							}else if(field_text_j.optString("action").equals("add")){
								lin_edit[i][j].setOnTouchListener(view("add", field_text_j.optString("id"), i, j));
							}
						}
						
					}
					// Stores each section's arrays as their JSON text under keys such as
					// "part6val0"; a missing array is stored as the string "null".
					setPreferences("resume", part+"val" + i, val_arr2[i]+"");
					setPreferences("resume", part+"text" + i, text_arr2[i]+"");
					setPreferences("resume", part+"name" + i, field_arr2[i]+"");
				}
				
				// The remark prompt of a section is shown only while its row 1 value is empty, so
				// it disappears once that section has a first item.
				if(!value_arr[0][1].equals("")){
					lin_remarks1.setVisibility(View.GONE);
				}else{
					lin_remarks1.setVisibility(View.VISIBLE);
				}
				
				if(!value_arr[1][1].equals("")){
					lin_remarks2.setVisibility(View.GONE);
				}else{
					lin_remarks2.setVisibility(View.VISIBLE);
				}
				
				if(!value_arr[2][1].equals("")){
					lin_remarks3.setVisibility(View.GONE);
				}else{
					lin_remarks3.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    		// Row 0 of each section shows the count, for example "(2/3)"; this runs even when the
    		// binding above failed, in which case the counts are those reached before the failure.
    		text1_0.setText("("+student1+"/3)");
    		text2_0.setText("("+student2+"/3)");
    		text3_0.setText("("+student3+"/3)");
    		
    		for(int j=0; j<4; j++){
    			String value = getPreferencesString("resume", "val_part1_"+j);
    			String texts = getPreferencesString("resume", "text_part1_"+j);
    			
    			try {
					JSONArray json = new JSONArray(value);
					JSONArray json2 = new JSONArray(texts);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
    		}
    		
    		String name = getPreferencesString("resume", part+"name1");
			try {
				JSONArray name_json = new JSONArray(name);
				JSONObject re = name_json.optJSONObject(0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		
    		// The page is revealed and the loading closed on every message, including after a
    		// parse failure, so the screen never stays blocked behind the loading view.
    		page6.setVisibility(View.VISIBLE);
			closeLoading();
    	}
    };
    
    /**
     * Bound to the main thread; getDel uses it to post the failure toast and to send its
     * completion message from a background thread.
     */
    protected Handler handlergetDel = new Handler(){
    	public void handleMessage (Message msg) {
    	}
    };
    
    /**
     * Blocks on ajax, so it is only started from background threads: the onCreate and onRestart
     * threads, the retry thread, and getDel, which itself runs on the delete thread.
     */
    private void getEditResume(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumePart6"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
	    params.add(new BasicNameValuePair("flag","2"));
	    params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
	    params.add(new BasicNameValuePair("resume_id", resume_id));
	    
	    // Any non-null reply counts as success; the reply is kept in jsonObject for the handler to
	    // read on the main thread.
	    jsonObject = ajax(params, getApiUrl());
	    
	    if(jsonObject != null){
	    	handlerGetEditResume.sendEmptyMessage(0);
	    } else {
	    	// retry until the request succeeds
	    	new Thread() {
	    		public void run(){
	    			try {
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	    			getEditResume();
	    		}
	    	}.start();
	    }
	}
    
	/**
	 * Returns a focus listener for the input at [x][y]: gaining focus shows the title as a toast,
	 * marks the row icon as current and makes a touch on the row clear its text, while losing
	 * focus restores the normal icon; the image, linear and edit cells at [x][y] must already
	 * exist.
	 */
	private View.OnFocusChangeListener focus(final String title, final int x, final int y) {
	  		return new View.OnFocusChangeListener() {
	  	        public void onFocusChange (View v, boolean hasFocus) {
	  		        if (hasFocus) {
	  			        showToast(title);
	  			        image[x][y].setImageDrawable(getResources().getDrawable(R.drawable.page_this));
	  			        linear[x][y].setOnTouchListener(new View.OnTouchListener(){
	  			        	
	  			        	public boolean onTouch(View v, MotionEvent event) {
	  			        		edit[x][y].setText("");
	  			        		return false;
	  			        	}
	  			        });
	  		        	}else {
	  		        		image[x][y].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
	  		        	}
	  	        }
	  		};
	  	}
	
	/**
	 * Touch listener for a delete area: down and move highlight the view, cancel clears it, and up
	 * asks for confirmation; x picks the section, so 0, 1 and 2 map to the three section labels
	 * and server type codes.
	 */
	private View.OnTouchListener view_del(final String who, final String id, final int x, final int y){
		return new View.OnTouchListener(){
	  		public boolean onTouch(View v, MotionEvent motionEvent){
	  			switch(motionEvent.getAction()){
	  			
	  				case MotionEvent.ACTION_DOWN:{
	  					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
	  					break;
	  				}
	  					
	  				case MotionEvent.ACTION_UP:{
	  					v.setBackgroundColor(getResources().getColor(R.color.transparent));
	  					
	  					if(x==0){
	  						type_name = "在學職務";
	  					}else if(x==1){
	  						type_name = "社團經驗";
	  					}else if(x==2){
	  						type_name = "在學競賽";
	  					}
	  					// The loading is shown before the dialog so the page stays blocked until
	  					// the user answers.
	  					showLoading(getCont(), R.string.alt_loading);
		  				// The yes answer is wired as the negative button and the no answer as the
		  				// positive one. The loading shown above is closed by the no answer, by
		  				// cancelling the dialog, or by the reload after a deletion.
		  				new AlertDialog.Builder(getCont()).setTitle("提醒您").setMessage("是否確定刪除此"+type_name+"？\n(確定刪除後資料會自動儲存)")
		        		.setNegativeButton("是",new DialogInterface.OnClickListener(){
		        			public void onClick(DialogInterface dialog, int whichButton){
		        				// getDel makes a blocking request, so the delete runs on its own
		        				// thread; the count drops before the server replies and is
		        				// recomputed by the reload that follows.
		        				new Thread() {
		        		    		public void run(){
		        		    			if(x==0){
		        		    				type_s = "student_chief";
		        		    				type_name = "在學職務";
		        		    	  			student1 = student1-1;
		        		    			}else if(x==1){
		        		    				type_s = "student_community";
		        		    				type_name = "社團經驗";
		        		    	  			student2 = student2-1;
		        		    			}else if(x==2){
		        		    				type_s = "student_competition";
		        		    				type_name = "在學競賽";
		        		    	  			student3 = student3-1;
		        		    			}
		        		    			getDel(type_s, id);
		        		    		}
		        		    	}.start();
		        			}
		        		}).setPositiveButton("否",new DialogInterface.OnClickListener(){
		        			public void onClick(DialogInterface dialog, int whichButton){
		        				closeLoading();
		        			}
		        		}).setOnCancelListener(new DialogInterface.OnCancelListener(){
		        			public void onCancel(DialogInterface dialog){
		        				closeLoading();
		        			}
		        		}).show();
		  				
  			        	// Runs right after the dialog appears, before any answer, so these texts
  			        	// show the counts as they were before the delete.
  			        	text1_0.setText("("+student1+"/3)");
  			        	text2_0.setText("("+student2+"/3)");
  			        	text3_0.setText("("+student3+"/3)");

	  					break;
	  				}
	  					
	  				case MotionEvent.ACTION_CANCEL:{
	  					v.setBackgroundColor(getResources().getColor(R.color.transparent));
	  					break;
	  				}
	  					
	  				case MotionEvent.ACTION_MOVE:{
	  					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
	  					break;
	  				}
	  					
	  			}
	  			// Returning true consumes the whole gesture, which is what lets this listener
	  			// receive the up event after the down.
	  			return true;
	  		}
	  	};
	}
	
	/**
	 * Sends delItem for one item. The whole part is then reloaded, on a new thread when a reply
	 * arrives.
	 */
	private void getDel(String type, String item_id){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "delItem"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
	    params.add(new BasicNameValuePair("flag","2"));
	    params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
	    params.add(new BasicNameValuePair("resume_id", resume_id));
	    params.add(new BasicNameValuePair("type", type));
	    params.add(new BasicNameValuePair("item_id", item_id));
	    
	    // Any non-null reply is taken as a successful delete.
	    jsonObject2 = ajax(params, getApiUrl());
	    
	    if(jsonObject2 != null){
	    	// The reload starts on a new thread so that getDel can return at once.
	    	new Thread() {
	    		public void run(){
	    			getEditResume();
	    		}
	    	}.start();
	    	handlergetDel.sendEmptyMessage(0);
	    }else{
	    	// A failed delete keeps the item: the part is read again, which restores the counts
	    	// and closes the loading.
	    	handlergetDel.post(new Runnable(){
	    		public void run(){
	    			showToast("刪除失敗，請稍後再試");
	    		}
	    	});
	    	getEditResume();
	    }
	}

	
	
	
  	/**
  	 * Touch listener for an edit or add row. Up opens ResumeAll_edit_view with the item id,
  	 * resume_id, the [x][y] cell and part, unless this is an add in a section that already has 3
  	 * items. For example, x 1 with who "add" and student2 equal to 3 only shows the limit toast,
  	 * while x 0 and y 2 open the screen titled for editing the first section. Row 0 gets the "new"
  	 * title and any other row the "edit" title.
  	 */
  	private View.OnTouchListener view(final String who, final String id, final int x, final int y){
  		return new View.OnTouchListener(){
  			public boolean onTouch(View v, MotionEvent motionEvent){
  				switch(motionEvent.getAction()){
  				
  					case MotionEvent.ACTION_DOWN:{
  						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
  						break;
  					}
  					
  					case MotionEvent.ACTION_UP:{
  						v.setBackgroundColor(getResources().getColor(R.color.transparent));
  						
  						Intent intent = new Intent();
  	  					Bundle bundle = new Bundle();
  	  					intent.setClass(ResumeAll_edit_6.this,ResumeAll_edit_view.class);
  	  					bundle.putString("item_id", id);
  	  					String name = "";
  	  					// isFull is set only for an add; editing an existing row is always
  	  					// allowed.
  	  					boolean isFull = false;
  	  					if(x==0){
  	  						if(student1==3 && who.equals("add")){
  	  							isFull=true;
  	  						}else{
  	  							if(y==0){
		  	  						bundle.putString("title", "新增在學職務");
		  	  					}else{
		  	  						bundle.putString("title", "編輯在學職務");
		  	  					}
  	  						}
  	  						name = "在學職務";
  	  					}else if(x==1){
  	  						if(student2==3 && who.equals("add")){
  	  							isFull=true;
  	  						}else{
  	  							if(y==0){
		  	  						bundle.putString("title", "新增社團經驗");
		  	  					}else{
				  					bundle.putString("title", "編輯社團經驗");
				  				}
  	  						}
  	  						name = "社團經驗";
  	  					}else if(x==2){
  	  						if(student3==3 && who.equals("add")){
  	  							isFull=true;
  	  						}else{
  	  							if(y==0){
		  	  						bundle.putString("title", "新增在學競賽");
		  	  					}else{
		  	  						bundle.putString("title", "編輯在學競賽");
		  	  					}
  	  						}
  	  						name = "在學競賽";
  	  					}
  	  					
  	  					if(!isFull){
  	  						bundle.putString("resume_id", resume_id);
  	  	  					bundle.putInt("x", x);
  	  	  					bundle.putInt("y", y);
  	  	  					bundle.putString("part", part);
  	  	  					intent.putExtras(bundle);
  	  	  					startActivity(intent);
  	  	  					// pageChange is an AppPublic helper; the code passed is 8, the same as
  	  	  					// the one used when opening a menu screen.
  	  	  					pageChange(8);
  	  					}else{
  	  						showToast(name+"最多只能有3個");
  	  					}

  	  					break;
  					}
  					
  					case MotionEvent.ACTION_CANCEL:{
  						v.setBackgroundColor(getResources().getColor(R.color.transparent));
  						break;
  					}
  						
					case MotionEvent.ACTION_MOVE:{
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
  						break;
					}
  						
  				}
  				return true;
  			}
  		};
  	}
  	
  	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}
  	
  	private void updateStatus() {
		
	}
  	
  	/**
  	 * Shared by all four wheels and ignored while wheelScrolled is set; for the single picker the
  	 * new index becomes newvalue directly.
  	 */
  	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
  		public void onChanged(WheelView wheel, int oldValue, int newValue) {
	        if (!wheelScrolled) {
	        	if(component_value==1){
	        		newvalue = newValue;
	        	}else if(component_value==3){
	        		// Only the moving wheel changes, and the other two keep their stored indexes.
	        		// For example, with a base year of 1950, a year index of 35, a month index of
	        		// 2 and a day index of 11, newvalue is 1985 × 10000 + 3 × 100 + 12 = 19850312.
	        		int y = w_year,m=w_month,d=w_day;
		        	switch (wheel.getId()) {
					    case R.id.p1:
					    	y = newValue;
					    	break;
					    case R.id.p2:
					    	m = newValue;
					    	break;
					    case R.id.p3:
					    	d = newValue;
					    	break;
	        		}
		        	// The three wheel indexes are kept and combined into a yyyymmdd number.
		        	w_year = y;
		        	w_month = m;
		        	w_day = d;
		        	newvalue = (w_year_base + y) * 10000 + (m + 1) * 100 + (d + 1);
	        	}
	        }
  		}
  	};
  	/**
  	 * Only onScrollStarts and onScrollEnds change state; they bracket a drag so that changes
  	 * during it are not recorded, and onScrollEnds also calls updateStatus.
  	 */
  	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
  		public void onScrollingStarted(WheelView wheel) {
  		}
  		public void onScrollingFinished(WheelView wheel) {
  		}
  		
  		public void onScrollStarts(WheelView wheel) {
  			wheelScrolled = true;
  		}
  		
  		public void onScrollEnds(WheelView wheel) {
  			wheelScrolled = false;
  			updateStatus();
  		}
		
	};
  	
  	/**
  	 * Builds the touch listener for a picker row. Up records the target cell in loop1 and loop2
  	 * and the component type, then opens the single picker (1), starts ResumeMenu (2) or opens the
  	 * date picker (3). arr carries the option objects as JSON strings, default_v is only read for
  	 * the date picker, and lLayoutId is not read.
  	 */
  	private View.OnTouchListener wheel(final int lLayoutId,final String title,final JSONArray arr,final String default_v,final int x, final int y, final int component){
  		return new View.OnTouchListener(){
  			public boolean onTouch(View v, MotionEvent motionEvent){
  				switch(motionEvent.getAction()){
  				
  					case MotionEvent.ACTION_DOWN:{
  						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
  						break;
  					}
  					
  					case MotionEvent.ACTION_UP:{
  						v.setBackgroundColor(getResources().getColor(R.color.transparent));
  						
			        	loop1=x;
  			        	loop2=y;
  			        	component_value=component;
  			        	// The full-width colon is stripped so the title can be compared with the
  			        	// plain labels below.
  			        	final String title2 = title.replace("：", "");
  			        	
  			        	switch(component){
  			        		case 1:
  			        			String wheel1_0="";
  			        			wheel1_0 = arr.optString(0);
  			        			
			        			try {
			        				if(title2.equals("教育程度")){
			        					// entries are ordered by their "sort" field
			        					JSONObject getArr_JSONObject = new JSONObject(wheel1_0);
			        					Iterator it23 = getArr_JSONObject.keys();
			        					int value[] = new int[getArr_JSONObject.length()];
			        					int i3 = 0;
			        					wheel_1 = new String[getArr_JSONObject.length()];
			        					value_w = new String[getArr_JSONObject.length()];
	            						while(it23.hasNext()){ 
	            		    				String idx3 = it23.next().toString(); 
	            		    				// Option keys must be integers; a non-numeric key
	            		    				// throws NumberFormatException, which the
	            		    				// JSONException catch does not handle.
	            		    				value[i3] = Integer.parseInt(idx3);
	            		    				i3++;
	                    				}
	            						for(int y1=0; y1<getArr_JSONObject.length(); y1++){
	            							JSONObject jb = getArr_JSONObject.optJSONObject(""+value[y1]);
	            							// sort is 1-based, so the entry with key "12" and sort
	            							// "1" lands at position 0 with value_w "12"; a sort
	            							// value that is missing, repeated or outside 1 to the
	            							// entry count throws or leaves a null slot.
	            							int sort = Integer.parseInt(jb.optString("sort")) - 1;
	            		        			wheel_1[sort] = jb.optString("title");
	            		        			value_w[sort] = ""+value[y1];
	            						}
	            						
			        				}else{
			        					// entries are ordered by their numeric key
			        					JSONObject getArr_JSONObject = new JSONObject(wheel1_0);
			        					Iterator it23 = getArr_JSONObject.keys();
			        					int value[] = new int[getArr_JSONObject.length()];
			        					int i3 = 0;
			        					wheel_1 = new String[getArr_JSONObject.length()];
			        					value_w = new String[getArr_JSONObject.length()];
	            						while(it23.hasNext()){ 
	            		    				String idx3 = it23.next().toString(); 
	            		    				value[i3] = Integer.parseInt(idx3);
	            		    				i3++;
	                    				}
	            						// A bubble sort puts the keys in ascending order; for
	            						// example, keys 3, 1, 2 become 1, 2, 3, and each position
	            						// then gets that key's label and the key itself as its
	            						// value.
	            						for(int k=value.length-1; k>=0; k--){
	            							for(int j=0; j<k; j++){
	            								if(value[j]>value[j+1]){
	            									int temp = value[j];
	            									value[j] = value[j+1];
	            									value[j+1] = temp; 
	            								}
	            							}
	            						}
	            						for(int y1=0; y1<getArr_JSONObject.length(); y1++){
        									int ww = value[y1];
        									value_w[y1] = ww+"";
                		        			wheel_1[y1] = getArr_JSONObject.optString(ww+"");
        								}
			        				}
			        				
			        				// The wheel always starts at position 0; the content view is
			        				// set after show because AlertDialog installs its own layout
			        				// when first shown, which would replace an earlier content
			        				// view.
			        				wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), wheel_1));
			        			   	wheel1.setVisibleItems(2);
			        				wheel1.setCurrentItem(0);
			        			   	dialog.show();
			        			   	dialog.getWindow().setContentView(layout);
			        			} catch (JSONException e) {
			        				e.printStackTrace();
			        			}
			        			
			        			break;
  			        		case 2:
  			        			Intent intent = new Intent();
            					// Component 2 only starts ResumeMenu, without extras, and the
            					// row's value is left as it was.
            					intent.setClass(ResumeAll_edit_6.this,ResumeMenu.class);
					  	        startActivity(intent);
  			        			break;
  			        		case 3:
  			        			String wheel_year="",wheel_month="",wheel_day="";
  			        			wheel_year = arr.optString(0);
  			        			wheel_month = arr.optString(1);
  			        			wheel_day = arr.optString(2);
  			        			
  			        			try {
			        				JSONObject getArr_JSONObject1 = new JSONObject(wheel_year);
			        				JSONObject getArr_JSONObject2 = new JSONObject(wheel_month);
			        				JSONObject getArr_JSONObject3 = new JSONObject(wheel_day);
			        				int value_y[] = new int[getArr_JSONObject1.length()];
			        				int value_m[] = new int[getArr_JSONObject2.length()];
			        				int value_d[] = new int[getArr_JSONObject3.length()];
			        				text_y = new String[getArr_JSONObject1.length()];
			        				text_m = new String[getArr_JSONObject2.length()];
			        				text_d = new String[getArr_JSONObject3.length()];
			        				
			        				Iterator it20 = getArr_JSONObject1.keys();
			        				Iterator it21 = getArr_JSONObject2.keys();
			        				Iterator it22 = getArr_JSONObject3.keys();
			        				int i3 = 0;
			        				int mm = 0;
			        				int kk = 0;
			        				while(it20.hasNext()){ 
		        	    				String idxY = it20.next().toString(); 
		        	    				value_y[i3] = Integer.parseInt(idxY);
		        	    				i3++;
		        	    			}
			        							        				
	    							// Sorting the year keys ascending makes value_y[0] the
	    							// smallest year, which the date wheel uses as its base.
	    							for(int k=value_y.length-1; k>=0; k--){
		    							for(int j=0; j<k; j++){
	    									if(value_y[j]>value_y[j+1]){
		    									int temp = value_y[j];
		    									value_y[j] = value_y[j+1];
		    									value_y[j+1] = temp;
	    									}
		    							}
    								}
    								for(int y1=0; y1<getArr_JSONObject1.length(); y1++){
	        									int ww = value_y[y1];
	        									text_y[y1] = getArr_JSONObject1.optString(ww+"");
	        						}
    								
    								// Months and days are sorted the same way, so position 0 shows
    								// the smallest key.
    								while(it21.hasNext()){ 
		        	    				String idxM = it21.next().toString(); 
		        	    				value_m[mm] = Integer.parseInt(idxM);
		        	    				mm++;
		        	    			}
			        							        				
	    							for(int k=value_m.length-1; k>=0; k--){
		    							for(int j=0; j<k; j++){
	    									if(value_m[j]>value_m[j+1]){
		    									int temp = value_m[j];
		    									value_m[j] = value_m[j+1];
		    									value_m[j+1] = temp;
	    									}
		    							}
    								}
    								for(int y1=0; y1<getArr_JSONObject2.length(); y1++){
	        									int ww = value_m[y1];
	        									text_m[y1] = getArr_JSONObject2.optString(ww+"");
	        						}
    								
    								while(it22.hasNext()){ 
		        	    				String idxD = it22.next().toString(); 
		        	    				value_d[kk] = Integer.parseInt(idxD);
		        	    				kk++;
		        	    			}
			        							        				
	    							for(int k=value_d.length-1; k>=0; k--){
		    							for(int j=0; j<k; j++){
	    									if(value_d[j]>value_d[j+1]){
		    									int temp = value_d[j];
		    									value_d[j] = value_d[j+1];
		    									value_d[j+1] = temp;
	    									}
		    							}
    								}
    								for(int y1=0; y1<getArr_JSONObject3.length(); y1++){
	        									int ww = value_d[y1];
	        									text_d[y1] = getArr_JSONObject3.optString(ww+"");
	        						}
    								
    								// default_v is yyyyMMdd
    								int year = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(0, 4)) - value_y[0] : 0;
				        	   		// Months and days subtract 1, so their key lists must start at
				        	   		// 1 with no gaps. The year above is offset by the smallest
				        	   		// year key instead. Example: year keys 1950 to 2010 and
				        	   		// default "19850312" give wheel positions 35, 2 and 11. A
				        	   		// default shorter than eight characters leaves all three at
				        	   		// 0; one with non-digits throws an exception that the
				        	   		// JSONException catch does not handle.
				        	   		int month = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(4, 6))-1 : 0;
				        	   		int day = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(6, 8))-1 : 0;
				        	   		w_year = year;
				        	   		w_month = month;
				        	   		w_day = day;
				        	   		// changedListener adds this base back to the year index when
				        	   		// it builds newvalue.
				        	   		w_year_base = value_y[0];
				        	   		wheely.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_y));
				        	   		wheely.setVisibleItems(2);
				        	   		wheely.setCurrentItem(year);
				        	   		
				        	   		wheelm.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_m));
				        	   		wheelm.setVisibleItems(2);
				        	   		wheelm.setCurrentItem(month);
				        	   				        	   		
				        	   		wheeld.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_d));
				        	   		wheeld.setVisibleItems(2);
				        	   		wheeld.setCurrentItem(day);
			        	   
			        	   		dialog2.show();
			        			dialog2.getWindow().setContentView(layout2);
			        			} catch (JSONException e) {
			        				e.printStackTrace();
			        			}
  			        			
								break;
  			        	}
			        	
  						break;
  					}
  					
  					case MotionEvent.ACTION_CANCEL:{
  						v.setBackgroundColor(getResources().getColor(R.color.transparent));
  						break;
  					}
  						
					case MotionEvent.ACTION_MOVE:{
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
  						break;
					}
  						
  				}
  				return true;
  			}
  		};
  	}
  	
  	/**
  	 * Builds the touch listener that opens a selection screen for cell [i][j]: LocSel_single for
  	 * the residence title, otherwise ResumeMenuSingle. The option array k, the cell coordinates,
  	 * the current value and the selection limit are passed along.
  	 */
  	private View.OnTouchListener menu(final String title,final String k ,final int i,final int j,final String maxselect){
  		return new View.OnTouchListener(){
  			public boolean onTouch(View v, MotionEvent motionEvent){
  				switch(motionEvent.getAction()){
  				
  					case MotionEvent.ACTION_DOWN:{
  						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
  						break;
  					}
  					
  					case MotionEvent.ACTION_UP:{
  						v.setBackgroundColor(getResources().getColor(R.color.transparent));
  						
  						final String title2 = title.replace("：", "");
  						// Clears the "tmp" entry in the "menu" preferences before the selection
  						// screen opens.
  						setPreferences("menu", "tmp", "");
  						// maxselect must be numeric; anything else throws NumberFormatException
  						// here, before any screen opens.
  						int maxsel = Integer.parseInt(maxselect);
					
			        	Intent intent = new Intent();
	  					Bundle bundle = new Bundle();
	  					if(title2.equals("現居住地")){
	  						intent.setClass(ResumeAll_edit_6.this,LocSel_single.class);
	  					}else{
	  						intent.setClass(ResumeAll_edit_6.this,ResumeMenuSingle.class);
	  					}        	
					
	  					bundle.putString("array", k);
			        	bundle.putInt("x", i);
			        	bundle.putInt("y", j);
			        	bundle.putString("layers", "1");
	  					bundle.putString("title", title2);
	  					bundle.putString("part", part);
	  					// The current value is sent both as sel_code and as value_resume so the
	  					// selection screen can start from it.
	  					bundle.putString("sel_code", value_arr[i][j]);
	  					bundle.putString("value_resume", value_arr[i][j]);
	  					bundle.putInt("maxsel", maxsel);
	  					intent.putExtras(bundle);
	  					startActivity(intent);
	  					pageChange(8);
			        	
  						break;
  					}
  					
  					case MotionEvent.ACTION_CANCEL:{
  						v.setBackgroundColor(getResources().getColor(R.color.transparent));
  						break;
  					}
  						
					case MotionEvent.ACTION_MOVE:{
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
  						break;
					}
  						
  				}
  				return true;
  			}
  		};
  	}

  	@Override
	protected void onRestart(){
		super.onRestart();
		showLoading(getCont(), R.string.alt_loading);
		new Thread() {
    		public void run(){
    			try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    			getEditResume();
    		}
    	}.start();
	}
	
  	private TimerTask tmTask = new TimerTask() { public void run() {} };
}
