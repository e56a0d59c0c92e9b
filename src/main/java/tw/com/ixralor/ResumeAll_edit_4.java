/*
 * Builds and runs an Android screen that edits one part of a résumé through a JSON API, with the
 * résumé named by resume_id. onCreate looks up the row views, builds two wheel-picker dialogs and
 * fetches the part on a background thread. handlerGetEditResume then fills the [section][row]
 * grids value_arr, type, fallback and text_text and attaches touch listeners to the rows; these
 * open wheel dialogs, menu screens, sub-editors, the image picker or delete prompts. Values edited
 * on other screens come back through shared preferences in onRestart. Save posts value_arr through
 * getDel and handlergetDel, work uploads run through uploadPicThread, UploadPic and
 * handlerUploadPic, and deletes go through setDelResume and handlerGetDelResume.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravolia.ArrayWheelAdapter;
import com.dravolia.OnWheelChangedListener;
import com.dravolia.OnWheelScrollListener;
import com.dravolia.WheelView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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

/**
 * Inherits the helpers used throughout, such as setContView, ajax, getApiUrl, showLoading,
 * closeLoading, showToast, the preference getters and setters, saveResumeTmp, pageChange,
 * resume_back, and the btn_back and btn_to_login buttons, since none of them is declared here.
 */
public class ResumeAll_edit_4 extends AppPublic{
	/**
	 * Read from the launching intent's extras and sent with every request built here: load, save,
	 * delete and upload. It is also passed on to sub-editors. It stays null when the intent
	 * carries no extras.
	 */
	private String resume_id;
	
	private LinearLayout page4;
	private ScrollView scroll;
	
	private TextView section1,section2,section3,section4;
	
	private TextView text_remarks1,text_remarks2;
	
	/**
	 * Row containers named by section (1 to 4) and row. handlerGetEditResume gathers them into
	 * lin_arr, which then replaces linear, so lin1_0 becomes linear[0][0].
	 */
	private LinearLayout lin1_0,lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14,lin1_15,lin1_16,lin1_17,lin1_18,lin1_19,lin1_20,lin1_21,lin1_22,lin1_23;
	private LinearLayout lin2_0,lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6;
	private LinearLayout lin3_0,lin3_1,lin3_2,lin3_3;
	private LinearLayout lin4_0,lin4_1,lin4_2,lin4_3;
	
	/**
	 * Tap targets for editing an existing entry. view_edit is attached to them only for rows whose
	 * field action is del.
	 */
	private LinearLayout lin_edit1_0,lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14,lin_edit1_15,lin_edit1_16,lin_edit1_17,lin_edit1_18,lin_edit1_19,lin_edit1_20,lin_edit1_21,lin_edit1_22,lin_edit1_23;
	private LinearLayout lin_edit2_0,lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5,lin_edit2_6;
	private LinearLayout lin_edit3_0,lin_edit3_1,lin_edit3_2;
	private LinearLayout lin_edit4_0,lin_edit4_1,lin_edit4_2;
	
	/**
	 * Tap targets for removing an entry. view_del is attached to them only for rows whose field
	 * action is del.
	 */
	private LinearLayout lin_del1_0,lin_del1_1,lin_del1_2,lin_del1_3,lin_del1_4,lin_del1_5,lin_del1_6,lin_del1_7,lin_del1_8,lin_del1_9,lin_del1_10,lin_del1_11,lin_del1_12,lin_del1_13,lin_del1_14,lin_del1_15,lin_del1_16,lin_del1_17,lin_del1_18,lin_del1_19,lin_del1_20,lin_del1_21,lin_del1_22,lin_del1_23;
	private LinearLayout lin_del2_0,lin_del2_1,lin_del2_2,lin_del2_3,lin_del2_4,lin_del2_5,lin_del2_6;
	private LinearLayout lin_del3_0,lin_del3_1,lin_del3_2;
	private LinearLayout lin_del4_0,lin_del4_1,lin_del4_2;
	
	/**
	 * Row captions, filled from each field's title and recoloured on load.
	 */
	private TextView title1_0,title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14,title1_15,title1_16,title1_17,title1_18,title1_19,title1_20,title1_21,title1_22,title1_23;
	private TextView title2_0,title2_1,title2_2,title2_3,title2_4,title2_5,title2_6;
	private TextView title3_0,title3_1,title3_2;
	private TextView title4_0,title4_1,title4_2;
	
	/**
	 * Row value texts. They are gathered into text_arr, which replaces text_text, so later
	 * handlers read the shown text through text_text.
	 */
	private TextView text1_0,text1_1,text1_2,text1_3,text1_4,text1_5,text1_6,text1_7,text1_8,text1_9,text1_10,text1_11,text1_12,text1_13,text1_14,text1_15,text1_16,text1_17,text1_18,text1_19,text1_20,text1_21,text1_22,text1_23;
	private TextView text2_0,text2_1,text2_2,text2_3,text2_4,text2_5,text2_6;
	private TextView text3_0,text3_1,text3_2;
	private TextView text4_0,text4_1,text4_2;
	
	/**
	 * Trailing icons per row. The field's type and action pick the add, delete or edit drawable.
	 */
	private ImageView img1_0,img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14,img1_15,img1_16,img1_17,img1_18,img1_19,img1_20,img1_21,img1_22,img1_23;
	private ImageView img2_0,img2_1,img2_2,img2_3,img2_4,img2_5,img2_6;
	private ImageView img3_0,img3_1,img3_2;
	private ImageView img4_0,img4_1,img4_2;
	
	private Button photo_album,photo_camera;
	 
	private View View18,View02;
	
	private LinearLayout used_sp1;
	
	private List<Map<String, String>> items;
	
	private Button setting,setting1;
	private TextView w_title,w_title2;

	 /**
	  * dialog holds the single wheel from layout, and dialog2 holds the year, month and day wheels
	  * from layout2. Both are built once in init and reshown by wheel().
	  */
	 Dialog dialog,dialog2;
	 LinearLayout layout,layout2;
	 
	 private DisplayMetrics mPhone;
	 
	 /**
	  * Current indices of the date dialog's three wheels, plus the smallest year key, which year
	  * index 0 stands for. wheel() sets them when the dialog opens and changedListener updates
	  * them as wheels move.
	  */
	 private int w_year,w_day,w_month,w_year_base;

	 
	 /**
	  * Labels of the date wheels, in ascending key order.
	  */
	 private String[] text_y,text_m,text_d;
	
	 private WheelView wheel1,wheely,wheelm,wheeld;
	 
	 /**
	  * Filled by UploadPic from a successful upload reply and read by handlerUploadPic on the main
	  * thread. upload_id names the works slot, 1 or 2.
	  */
	 private String upload_id,upload_name,upload_path;
	 
	 /**
	  * The pending selection, shared by both dialogs. It holds a 0-based index for the single
	  * wheel and a yyyyMMdd number for the date dialog. It is written to value_arr only when a
	  * confirm button is pressed.
	  */
	 private int newvalue;
	 /**
	  * Shared by all four wheels. Changes reported while wheelScrolled is true are skipped.
	  * component_value, set by wheel() before a dialog opens, picks whether the change is a plain
	  * index or part of a date.
	  */
	 private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
	   public void onChanged(WheelView wheel, int oldValue, int newValue) {
		    if (!wheelScrolled) {
		    	if(component_value==1){
		    		ResumeAll_edit_4.this.newvalue=newValue;
		    	}else if(component_value==3){
		    		// Starts from the stored indices so that only the wheel that moved changes the
		    		// date.
		    		int y=w_year;
		    		int m=w_month;
		    		int d=w_day;
		    		// The date wheels are told apart by view id. wheel1 also has id p1, but with
		    		// component 1 this switch is never reached.
		    		switch(wheel.getId())
		    		{
		    		case R.id.p1:
		    			y=newValue;
		    			break;
		    		case R.id.p2:
		    			m=newValue;
		    			break;
		    		case R.id.p3:
		    			d=newValue;
		    			break;
		    		}
		    		// Combines the three wheel indices into a yyyyMMdd number. The moved wheel's
		    		// new index replaces its stored one, and the other two come from w_year,
		    		// w_month and w_day. Example: opened at year 40, month 6, day 14 with 1950 as
		    		// the first year, then the month wheel moved to 2, gives 19900315. The
		    		// setting1 button writes this number into value_arr.
		    		w_year=y;w_month=m;w_day=d;
		    		ResumeAll_edit_4.this.newvalue=(w_year_base+y)*10000+(m+1)*100+(d+1);
		    	}
		    }
		   }
	 };

	 /**
	  * Brackets a drag: onScrollStarts sets wheelScrolled so changedListener ignores the
	  * intermediate changes, and onScrollEnds clears it and calls updateStatus, whose body is
	  * empty.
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
	 
	 private TimerTask tmTask = new TimerTask() {
	  public void run() {
	      }
	 };
 	
	 private void updateStatus() {
	               
	 }
 
	 /**
	  * Released in onPause through releaseMediaRecorder and releaseCamera, which both do nothing
	  * while these are null.
	  */
	 private Camera mCamera;
	 private SurfaceView mPreview;
	 private MediaRecorder mMediaRecorder;
	
	 Map obj= new LinkedHashMap();
	 /**
	  * Response of getEditResume. It is written on the background thread before the message is
	  * sent, then read by handlerGetEditResume on the main thread.
	  */
	 private JSONObject jsonObject; 
	//每一類會有很多項目表單與值編號[類別][項目]
	
		String[][] type=new String[5][25];				//此項目是哪種表單
		/**
		 * Indexed [section][row], with sections 0–3 taken from the server's arrays. Depending on
		 * the row's type the entry is a code, a comma-separated list of codes, a pipe-joined
		 * language or dialect entry, a 1-based wheel position or a yyyyMMdd date. Cells the
		 * response doesn't reach stay null, and onRestart checks [0][22] for null to tell whether
		 * a load was applied.
		 */
		String[][] value_arr=new String[5][25];			//此項目的值
		/**
		 * Wheel option arrays for wheel rows, kept per cell and handed to wheel().
		 */
		JSONArray[][] option_arr=new JSONArray[5][25];
		/**
		 * Raw menu definition text per row. It is handed to menu() as k and later to the menu
		 * screen as "array".
		 */
		String[][] menu_arr=new String[5][25];
		ImageView[][] image=new ImageView[5][25];
		EditText[][] edit=new EditText[5][25];
		/**
		 * Replaced by lin_arr in handlerGetEditResume. From then on its row lengths follow the
		 * gathered view lists, not 25.
		 */
		LinearLayout[][] linear=new LinearLayout[5][25];
		/**
		 * Replaced by text_arr in handlerGetEditResume, so it holds the same TextViews as the
		 * text1_* to text4_* fields.
		 */
		private TextView[][] text_text=new TextView[5][25];
		
 		/**
 		 * Labels for the single wheel, in ascending key order.
 		 */
 		private String[] wheel_1;
 	
 		/**
 		 * Section and row of the cell whose wheel dialog is open. The confirm buttons write
 		 * newvalue into value_arr at this cell, so wheel() sets both before showing a dialog.
 		 */
 		private int loop1=0;
		private int loop2=0;
		/**
		 * True between onScrollStarts and onScrollEnds. While it is set, changedListener leaves
		 * newvalue alone.
		 */
		private boolean wheelScrolled = false;
		
		/**
		 * 1 for the single-wheel dialog, 3 for the date dialog. It is set by wheel() and read by
		 * changedListener.
		 */
		private int component_value;
		
		/**
		 * Key for this résumé part. It prefixes the preference names (part + "val" + i and the
		 * like), is sent as the save request's type and is passed to every sub-screen.
		 */
		String part="part4";
		/**
		 * Field names per cell, taken from each field's name. On save, the names of section 1 rows
		 * 0–5 become the request parameter keys for those values.
		 */
		String[][] fallback=new String[5][25];
		
		
		/**
		 * Taken from the intent extras when present; otherwise they stay empty.
		 */
		String backname="";
		String backvalue="";
		
		/**
		 * Language entries by id: slot id-1 holds the full pipe-joined value, and it is empty when
		 * that id isn't on the résumé. Its 17 slots also set how many language parameters getDel
		 * sends.
		 */
		String[] lan_arr=new String[17];
		/**
		 * Dialect entries by id, laid out the same way as lan_arr. getDel sends one fewer dialect
		 * parameter than its length.
		 */
		String[] dia_arr=new String[5];
		
		/**
		 * The order is required. init must run before the listeners and the fetch, because the
		 * load handler gathers the views init looked up and uses the dialogs it built.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContView(R.layout.act_resume_edit_4_new,getIntent());
 			
			//取得Intent Bundle內容
	        Bundle bundle_Get = this.getIntent().getExtras();
	        // Without extras resume_id stays null, and backname and backvalue stay empty.
	        if(bundle_Get!=null){
	        	resume_id = bundle_Get.getString("resume_id");
	        	if(bundle_Get.getString("backname")!=null){
	        		backname=bundle_Get.getString("backname");
	        	}
	        	if(bundle_Get.getString("backvalue")!=null){
	        		backvalue=bundle_Get.getString("backvalue");
	        	}

 			}
			init();	

 			// Checks for unsaved changes: for each section it compares the baseline stored at load
 			// with the working copy in preferences. Any difference goes through resume_back;
 			// otherwise the screen closes. onKeyDown repeats the same check for the hardware back
 			// key.
 			btn_back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					boolean isAlert=false;
 					// Loops over value_arr.length, which is five. handlerGetEditResume writes
 					// def_val and val for a section to the same string, so a mismatch means val
 					// was rewritten after the load.
 					for(int j=0;j<value_arr.length;j++){
 						String def=getPreferencesString("resume",part+"def_val"+j);
 						String val=getPreferencesString("resume",part+"val"+j);
						if(!def.equals(val))
							isAlert=true;
					}
					
					if(isAlert)
						resume_back();
					else{
						finish();
						pageChange(1);

					}	

				}
			});

 		
			btn_to_login.setVisibility(View.VISIBLE);
			btn_to_login.setText("儲存");
			// Turns the second header button into the save action.
			btn_to_login.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showLoading(getCont(),"儲存中");
					// Set before the request so that handlergetDel reports the save result instead
					// of reloading the page.
					isSave=true;
					new Thread() {
						public void run() {
							// ajax returns its reply directly, so the request runs off the main
							// thread. The argument is not used by getDel.
							getDel("");
						}
					}.start();
					
				}
			});
			
		    // The loading indicator stays up until handlerGetEditResume finishes. That handler
		    // also makes page4 visible once the response has been applied.
		    showLoading(getCont(), R.string.alt_loading);
 		    new Thread() {
		        public void run() {
		         getEditResume();
		          }
		        }.start();
 		    
		}

		/**
		 * Looks up every row view by id and builds both wheel dialogs. It runs once, from
		 * onCreate, before any response arrives.
		 */
		private void init(){
			scroll=(ScrollView)findViewById(R.id.scroll);
			View18=findViewById(R.id.View18);
			View02=findViewById(R.id.View02);
			text_remarks1=(TextView)findViewById(R.id.text_remarks1);
			text_remarks2=(TextView)findViewById(R.id.text_remarks2);
			page4=(LinearLayout)findViewById(R.id.page4);
			section1=(TextView)findViewById(R.id.section1);
			section2=(TextView)findViewById(R.id.section2);
			section3=(TextView)findViewById(R.id.section3);
			section4=(TextView)findViewById(R.id.section4);
			
			// Ids number sections from 1, and the load handler maps them to index 0, so lin1_*
			// rows become linear[0].
			lin1_0=(LinearLayout)findViewById(R.id.lin1_0);
			lin1_1=(LinearLayout)findViewById(R.id.lin1_1);
			lin1_2=(LinearLayout)findViewById(R.id.lin1_2);
			lin1_3=(LinearLayout)findViewById(R.id.lin1_3);
			lin1_4=(LinearLayout)findViewById(R.id.lin1_4);
			lin1_5=(LinearLayout)findViewById(R.id.lin1_5);
			lin1_6=(LinearLayout)findViewById(R.id.lin1_6);
			lin1_7=(LinearLayout)findViewById(R.id.lin1_7);
			lin1_8=(LinearLayout)findViewById(R.id.lin1_8);
			lin1_9=(LinearLayout)findViewById(R.id.lin1_9);
			lin1_10=(LinearLayout)findViewById(R.id.lin1_10);
			lin1_11=(LinearLayout)findViewById(R.id.lin1_11);
			lin1_12=(LinearLayout)findViewById(R.id.lin1_12);
			lin1_13=(LinearLayout)findViewById(R.id.lin1_13);
			lin1_14=(LinearLayout)findViewById(R.id.lin1_14);
			lin1_15=(LinearLayout)findViewById(R.id.lin1_15);
			lin1_16=(LinearLayout)findViewById(R.id.lin1_16);
			lin1_17=(LinearLayout)findViewById(R.id.lin1_17);
			lin1_18=(LinearLayout)findViewById(R.id.lin1_18);
			lin1_19=(LinearLayout)findViewById(R.id.lin1_19);
			lin1_20=(LinearLayout)findViewById(R.id.lin1_20);
			lin1_21=(LinearLayout)findViewById(R.id.lin1_21);
			lin1_22=(LinearLayout)findViewById(R.id.lin1_22);
			lin1_23=(LinearLayout)findViewById(R.id.lin1_23);
			lin2_0=(LinearLayout)findViewById(R.id.lin2_0);
			lin2_1=(LinearLayout)findViewById(R.id.lin2_1);
			lin2_2=(LinearLayout)findViewById(R.id.lin2_2);
			lin2_3=(LinearLayout)findViewById(R.id.lin2_3);
			lin2_4=(LinearLayout)findViewById(R.id.lin2_4);
			lin2_5=(LinearLayout)findViewById(R.id.lin2_5);
			lin2_6=(LinearLayout)findViewById(R.id.lin2_6);
			lin3_0=(LinearLayout)findViewById(R.id.lin3_0);
			lin3_1=(LinearLayout)findViewById(R.id.lin3_1);
			lin3_2=(LinearLayout)findViewById(R.id.lin3_2);
			lin4_0=(LinearLayout)findViewById(R.id.lin4_0);
			lin4_1=(LinearLayout)findViewById(R.id.lin4_1);
			lin4_2=(LinearLayout)findViewById(R.id.lin4_2);
			
			lin_edit1_0=(LinearLayout)findViewById(R.id.lin_edit1_0);
			lin_edit1_1=(LinearLayout)findViewById(R.id.lin_edit1_1);
			lin_edit1_2=(LinearLayout)findViewById(R.id.lin_edit1_2);
			lin_edit1_3=(LinearLayout)findViewById(R.id.lin_edit1_3);
			lin_edit1_4=(LinearLayout)findViewById(R.id.lin_edit1_4);
			lin_edit1_5=(LinearLayout)findViewById(R.id.lin_edit1_5);
			lin_edit1_6=(LinearLayout)findViewById(R.id.lin_edit1_6);
			lin_edit1_7=(LinearLayout)findViewById(R.id.lin_edit1_7);
			lin_edit1_8=(LinearLayout)findViewById(R.id.lin_edit1_8);
			lin_edit1_9=(LinearLayout)findViewById(R.id.lin_edit1_9);
			lin_edit1_10=(LinearLayout)findViewById(R.id.lin_edit1_10);
			lin_edit1_11=(LinearLayout)findViewById(R.id.lin_edit1_11);
			lin_edit1_12=(LinearLayout)findViewById(R.id.lin_edit1_12);
			lin_edit1_13=(LinearLayout)findViewById(R.id.lin_edit1_13);
			lin_edit1_14=(LinearLayout)findViewById(R.id.lin_edit1_14);
			lin_edit1_15=(LinearLayout)findViewById(R.id.lin_edit1_15);
			lin_edit1_16=(LinearLayout)findViewById(R.id.lin_edit1_16);
			lin_edit1_17=(LinearLayout)findViewById(R.id.lin_edit1_17);
			lin_edit1_18=(LinearLayout)findViewById(R.id.lin_edit1_18);
			lin_edit1_19=(LinearLayout)findViewById(R.id.lin_edit1_19);
			lin_edit1_20=(LinearLayout)findViewById(R.id.lin_edit1_20);
			lin_edit1_21=(LinearLayout)findViewById(R.id.lin_edit1_21);
			lin_edit1_22=(LinearLayout)findViewById(R.id.lin_edit1_22);
			lin_edit1_23=(LinearLayout)findViewById(R.id.lin_edit1_23);
			lin_edit2_0=(LinearLayout)findViewById(R.id.lin_edit2_0);
			lin_edit2_1=(LinearLayout)findViewById(R.id.lin_edit2_1);
			lin_edit2_2=(LinearLayout)findViewById(R.id.lin_edit2_2);
			lin_edit2_3=(LinearLayout)findViewById(R.id.lin_edit2_3);
			lin_edit2_4=(LinearLayout)findViewById(R.id.lin_edit2_4);
			lin_edit2_5=(LinearLayout)findViewById(R.id.lin_edit2_5);
			lin_edit2_6=(LinearLayout)findViewById(R.id.lin_edit2_6);
			lin_edit3_0=(LinearLayout)findViewById(R.id.lin_edit3_0);
			lin_edit3_1=(LinearLayout)findViewById(R.id.lin_edit3_1);
			lin_edit3_2=(LinearLayout)findViewById(R.id.lin_edit3_2);
			lin_edit4_0=(LinearLayout)findViewById(R.id.lin_edit4_0);
			lin_edit4_1=(LinearLayout)findViewById(R.id.lin_edit4_1);
			lin_edit4_2=(LinearLayout)findViewById(R.id.lin_edit4_2);
			
			lin_del1_0=(LinearLayout)findViewById(R.id.lin_del1_0);
			lin_del1_1=(LinearLayout)findViewById(R.id.lin_del1_1);
			lin_del1_2=(LinearLayout)findViewById(R.id.lin_del1_2);
			lin_del1_3=(LinearLayout)findViewById(R.id.lin_del1_3);
			lin_del1_4=(LinearLayout)findViewById(R.id.lin_del1_4);
			lin_del1_5=(LinearLayout)findViewById(R.id.lin_del1_5);
			lin_del1_6=(LinearLayout)findViewById(R.id.lin_del1_6);
			lin_del1_7=(LinearLayout)findViewById(R.id.lin_del1_7);
			lin_del1_8=(LinearLayout)findViewById(R.id.lin_del1_8);
			lin_del1_9=(LinearLayout)findViewById(R.id.lin_del1_9);
			lin_del1_10=(LinearLayout)findViewById(R.id.lin_del1_10);
			lin_del1_11=(LinearLayout)findViewById(R.id.lin_del1_11);
			lin_del1_12=(LinearLayout)findViewById(R.id.lin_del1_12);
			lin_del1_13=(LinearLayout)findViewById(R.id.lin_del1_13);
			lin_del1_14=(LinearLayout)findViewById(R.id.lin_del1_14);
			lin_del1_15=(LinearLayout)findViewById(R.id.lin_del1_15);
			lin_del1_16=(LinearLayout)findViewById(R.id.lin_del1_16);
			lin_del1_17=(LinearLayout)findViewById(R.id.lin_del1_17);
			lin_del1_18=(LinearLayout)findViewById(R.id.lin_del1_18);
			lin_del1_19=(LinearLayout)findViewById(R.id.lin_del1_19);
			lin_del1_20=(LinearLayout)findViewById(R.id.lin_del1_20);
			lin_del1_21=(LinearLayout)findViewById(R.id.lin_del1_21);
			lin_del1_22=(LinearLayout)findViewById(R.id.lin_del1_22);
			lin_del1_23=(LinearLayout)findViewById(R.id.lin_del1_23);
			lin_del2_0=(LinearLayout)findViewById(R.id.lin_del2_0);
			lin_del2_1=(LinearLayout)findViewById(R.id.lin_del2_1);
			lin_del2_2=(LinearLayout)findViewById(R.id.lin_del2_2);
			lin_del2_3=(LinearLayout)findViewById(R.id.lin_del2_3);
			lin_del2_4=(LinearLayout)findViewById(R.id.lin_del2_4);
			lin_del2_5=(LinearLayout)findViewById(R.id.lin_del2_5);
			lin_del2_6=(LinearLayout)findViewById(R.id.lin_del2_6);
			lin_del3_0=(LinearLayout)findViewById(R.id.lin_del3_0);
			lin_del3_1=(LinearLayout)findViewById(R.id.lin_del3_1);
			lin_del3_2=(LinearLayout)findViewById(R.id.lin_del3_2);
			lin_del4_0=(LinearLayout)findViewById(R.id.lin_del4_0);
			lin_del4_1=(LinearLayout)findViewById(R.id.lin_del4_1);
			lin_del4_2=(LinearLayout)findViewById(R.id.lin_del4_2);
			
			title1_0=(TextView)findViewById(R.id.title1_0);
			title1_1=(TextView)findViewById(R.id.title1_1);
			title1_2=(TextView)findViewById(R.id.title1_2);
			title1_3=(TextView)findViewById(R.id.title1_3);
			title1_4=(TextView)findViewById(R.id.title1_4);
			title1_5=(TextView)findViewById(R.id.title1_5);
			title1_6=(TextView)findViewById(R.id.title1_6);
			title1_7=(TextView)findViewById(R.id.title1_7);
			title1_8=(TextView)findViewById(R.id.title1_8);
			title1_9=(TextView)findViewById(R.id.title1_9);
			title1_10=(TextView)findViewById(R.id.title1_10);
			title1_11=(TextView)findViewById(R.id.title1_11);
			title1_12=(TextView)findViewById(R.id.title1_12);
			title1_13=(TextView)findViewById(R.id.title1_13);
			title1_14=(TextView)findViewById(R.id.title1_14);
			title1_15=(TextView)findViewById(R.id.title1_15);
			title1_16=(TextView)findViewById(R.id.title1_16);
			title1_17=(TextView)findViewById(R.id.title1_17);
			title1_18=(TextView)findViewById(R.id.title1_18);
			title1_19=(TextView)findViewById(R.id.title1_19);
			title1_20=(TextView)findViewById(R.id.title1_20);
			title1_21=(TextView)findViewById(R.id.title1_21);
			title1_22=(TextView)findViewById(R.id.title1_22);
			title1_23=(TextView)findViewById(R.id.title1_23);
			title2_0=(TextView)findViewById(R.id.title2_0);
			title2_1=(TextView)findViewById(R.id.title2_1);
			title2_2=(TextView)findViewById(R.id.title2_2);
			title2_3=(TextView)findViewById(R.id.title2_3);
			title2_4=(TextView)findViewById(R.id.title2_4);
			title2_5=(TextView)findViewById(R.id.title2_5);
			title2_6=(TextView)findViewById(R.id.title2_6);
			title3_0=(TextView)findViewById(R.id.title3_0);
			title3_1=(TextView)findViewById(R.id.title3_1);
			title3_2=(TextView)findViewById(R.id.title3_2);
			title4_0=(TextView)findViewById(R.id.title4_0);
			title4_1=(TextView)findViewById(R.id.title4_1);
			title4_2=(TextView)findViewById(R.id.title4_2);
			
			text1_0=(TextView)findViewById(R.id.text1_0);
			text1_1=(TextView)findViewById(R.id.text1_1);
			text1_2=(TextView)findViewById(R.id.text1_2);
			text1_3=(TextView)findViewById(R.id.text1_3);
			text1_4=(TextView)findViewById(R.id.text1_4);
			text1_5=(TextView)findViewById(R.id.text1_5);
			text1_6=(TextView)findViewById(R.id.text1_6);
			text1_7=(TextView)findViewById(R.id.text1_7);
			text1_8=(TextView)findViewById(R.id.text1_8);
			text1_9=(TextView)findViewById(R.id.text1_9);
			text1_10=(TextView)findViewById(R.id.text1_10);
			text1_11=(TextView)findViewById(R.id.text1_11);
			text1_12=(TextView)findViewById(R.id.text1_12);
			text1_13=(TextView)findViewById(R.id.text1_13);
			text1_14=(TextView)findViewById(R.id.text1_14);
			text1_15=(TextView)findViewById(R.id.text1_15);
			text1_16=(TextView)findViewById(R.id.text1_16);
			text1_17=(TextView)findViewById(R.id.text1_17);
			text1_18=(TextView)findViewById(R.id.text1_18);
			text1_19=(TextView)findViewById(R.id.text1_19);
			text1_20=(TextView)findViewById(R.id.text1_20);
			text1_21=(TextView)findViewById(R.id.text1_21);
			text1_22=(TextView)findViewById(R.id.text1_22);
			text1_23=(TextView)findViewById(R.id.text1_23);
			text2_0=(TextView)findViewById(R.id.text2_0);
			text2_1=(TextView)findViewById(R.id.text2_1);
			text2_2=(TextView)findViewById(R.id.text2_2);
			text2_3=(TextView)findViewById(R.id.text2_3);
			text2_4=(TextView)findViewById(R.id.text2_4);
			text2_5=(TextView)findViewById(R.id.text2_5);
			text2_6=(TextView)findViewById(R.id.text2_6);
			text3_0=(TextView)findViewById(R.id.text3_0);
			text3_1=(TextView)findViewById(R.id.text3_1);
			text3_2=(TextView)findViewById(R.id.text3_2);
			text4_0=(TextView)findViewById(R.id.text4_0);
			text4_1=(TextView)findViewById(R.id.text4_1);
			text4_2=(TextView)findViewById(R.id.text4_2);
			
			img1_0=(ImageView)findViewById(R.id.img1_0);
			img1_1=(ImageView)findViewById(R.id.img1_1);
			img1_2=(ImageView)findViewById(R.id.img1_2);
			img1_3=(ImageView)findViewById(R.id.img1_3);
			img1_4=(ImageView)findViewById(R.id.img1_4);
			img1_5=(ImageView)findViewById(R.id.img1_5);
			img1_6=(ImageView)findViewById(R.id.img1_6);
			img1_7=(ImageView)findViewById(R.id.img1_7);
			img1_8=(ImageView)findViewById(R.id.img1_8);
			img1_9=(ImageView)findViewById(R.id.img1_9);
			img1_10=(ImageView)findViewById(R.id.img1_10);
			img1_11=(ImageView)findViewById(R.id.img1_11);
			img1_12=(ImageView)findViewById(R.id.img1_12);
			img1_13=(ImageView)findViewById(R.id.img1_13);
			img1_14=(ImageView)findViewById(R.id.img1_14);
			img1_15=(ImageView)findViewById(R.id.img1_15);
			img1_16=(ImageView)findViewById(R.id.img1_16);
			img1_17=(ImageView)findViewById(R.id.img1_17);
			img1_18=(ImageView)findViewById(R.id.img1_18);
			img1_19=(ImageView)findViewById(R.id.img1_19);
			img1_20=(ImageView)findViewById(R.id.img1_20);
			img1_21=(ImageView)findViewById(R.id.img1_21);
			img1_22=(ImageView)findViewById(R.id.img1_22);
			img1_23=(ImageView)findViewById(R.id.img1_23);
			img2_0=(ImageView)findViewById(R.id.img2_0);
			img2_1=(ImageView)findViewById(R.id.img2_1);
			img2_2=(ImageView)findViewById(R.id.img2_2);
			img2_3=(ImageView)findViewById(R.id.img2_3);
			img2_4=(ImageView)findViewById(R.id.img2_4);
			img2_5=(ImageView)findViewById(R.id.img2_5);
			img2_6=(ImageView)findViewById(R.id.img2_6);
			img3_0=(ImageView)findViewById(R.id.img3_0);
			img3_1=(ImageView)findViewById(R.id.img3_1);
			img3_2=(ImageView)findViewById(R.id.img3_2);
			img4_0=(ImageView)findViewById(R.id.img4_0);
			img4_1=(ImageView)findViewById(R.id.img4_1);
			img4_2=(ImageView)findViewById(R.id.img4_2);
			
			used_sp1=(LinearLayout)findViewById(R.id.used_sp1);
			
			// single-column wheel dialog
	        LayoutInflater inflater = LayoutInflater.from(ResumeAll_edit_4.this);
     	    // Inflated without a parent. It is set as the dialog's content each time wheel() shows
     	    // the dialog.
     	    layout =(LinearLayout) inflater.inflate(R.layout.main, null);
     	    dialog = new AlertDialog.Builder(ResumeAll_edit_4.this).create();
     	    Window window = dialog.getWindow();
     	    window.setBackgroundDrawableResource(R.color.transparent);
     	    window.setWindowAnimations(R.style.Transparent);
     	    WindowManager.LayoutParams wl =window.getAttributes();
     	    wl.x = 0;
     	    wl.y = 0;
     	    // Applies the zero offsets from the window's gravity position.
     	    dialog.onWindowAttributesChanged(wl);
    
     	    wheel1=(WheelView)layout.findViewById(R.id.p1);
     	    // Both listeners are shared with the date wheels. component_value tells them which
     	    // dialog is open.
     	    wheel1.addChangingListener(changedListener);
     	    wheel1.addScrollingListener(scrolledListener);
    		
     		setting=(Button)layout.findViewById(R.id.setting);
     		w_title=(TextView)layout.findViewById(R.id.title);

     		setting.setOnClickListener(new View.OnClickListener() {  
    	        public void onClick(View arg0) {
          	    dialog.dismiss();

    	        // Writes the selected wheel position, 1-based, not its label, as the cell value.
    	        // Confirming without turning the wheel writes whatever newvalue last held, which
    	        // may come from an earlier dialog.
    	        value_arr[loop1][loop2]=""+(newvalue+1);
    	        }  
    	    });
     		
     		// year/month/day wheel dialog
     	    layout2 =(LinearLayout) inflater.inflate(R.layout.main_birthday, null);
     	    dialog2 = new AlertDialog.Builder(ResumeAll_edit_4.this).create();
     	    Window window2 = dialog2.getWindow();
     	    window2.setBackgroundDrawableResource(R.color.transparent);
     	    window2.setWindowAnimations(R.style.Transparent);
     	    WindowManager.LayoutParams wl2 =window2.getAttributes();
     	    wl2.x = 0;
     	    wl2.y = 0;
     	    dialog2.onWindowAttributesChanged(wl2);
 	     	    	
 		 	wheely=(WheelView)layout2.findViewById(R.id.p1);
 		 	wheely.addChangingListener(changedListener);
 		 	wheely.addScrollingListener(scrolledListener);
 		 	wheelm=(WheelView)layout2.findViewById(R.id.p2);
 		 	wheelm.addChangingListener(changedListener);
 		 	wheelm.addScrollingListener(scrolledListener);
 		 	wheeld=(WheelView)layout2.findViewById(R.id.p3);
 		 	wheeld.addChangingListener(changedListener);
 		 	wheeld.addScrollingListener(scrolledListener);
 		 	w_title2=(TextView)layout2.findViewById(R.id.title);
 		 	setting1=(Button)layout2.findViewById(R.id.setting1);
 		 	setting1.setOnClickListener(new View.OnClickListener() {  
 	   	        public void onClick(View arg0) {
 	   	        	// Stores the yyyyMMdd number as text. If no wheel has moved since the dialog
 	   	        	// opened, newvalue still holds whatever it held before, which may come from
 	   	        	// another row.
 	   	        	value_arr[loop1][loop2]=newvalue+"";
 	   	        	dialog2.dismiss();
 	   	        }  
 	   	    });
 		 	
 		 	// Starts every language and dialect slot as empty text, so the later comparisons with
 		 	// "" work before any entry is loaded.
 		 	for(int i=0;i<lan_arr.length;i++){
 		 		lan_arr[i]="";
 		 	}
 		 	for(int i=0;i<dia_arr.length;i++){
 		 		dia_arr[i]="";
 		 	}
		}

		/**
		 * Runs on the main thread after getEditResume. It gathers the row views into per-section
		 * arrays and parses the response. Section by section it fills value_arr, type, fallback,
		 * titles and texts, attaches the row listeners, recounts the languages, dialects, works
		 * and referees, and records the section's arrays in preferences as both the baseline and
		 * the working copy.
		 */
		protected Handler handlerGetEditResume = new Handler() {
			public void handleMessage(Message msg) {
				TextView[] section_arr={section1,section2,section3,section4};
				LinearLayout[][] lin_arr=new LinearLayout[4][];
				lin_arr[0]=new LinearLayout[]{lin1_0,lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14,lin1_15,lin1_16,lin1_17,lin1_18,lin1_19,lin1_20,lin1_21,lin1_22,lin1_23};
				lin_arr[1]=new LinearLayout[]{lin2_0,lin2_1,lin2_2,lin2_3,lin2_4,lin2_5};
				lin_arr[2]=new LinearLayout[]{lin3_0,lin3_1,lin3_2,lin3_3};
				lin_arr[3]=new LinearLayout[]{lin4_0,lin4_1,lin4_2,lin4_3};
				// From here on, other handlers index linear with these per-section row counts.
				linear=lin_arr;
				
				LinearLayout[][] lin_edit_arr=new LinearLayout[4][];
				lin_edit_arr[0] =new LinearLayout[]{lin_edit1_0,lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14,lin_edit1_15,lin_edit1_16,lin_edit1_17,lin_edit1_18,lin_edit1_19,lin_edit1_20,lin_edit1_21,lin_edit1_22,lin_edit1_23};
				lin_edit_arr[1]=new LinearLayout[]{lin_edit2_0,lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5};
				lin_edit_arr[2]=new LinearLayout[]{lin_edit3_0,lin_edit3_1,lin_edit3_2};
				lin_edit_arr[3]=new LinearLayout[]{lin_edit4_0,lin_edit4_1,lin_edit4_2};
				
				LinearLayout[][] lin_del_arr=new LinearLayout[4][];
				lin_del_arr[0] =new LinearLayout[]{lin_del1_0,lin_del1_1,lin_del1_2,lin_del1_3,lin_del1_4,lin_del1_5,lin_del1_6,lin_del1_7,lin_del1_8,lin_del1_9,lin_del1_10,lin_del1_11,lin_del1_12,lin_del1_13,lin_del1_14,lin_del1_15,lin_del1_16,lin_del1_17,lin_del1_18,lin_del1_19,lin_del1_20,lin_del1_21,lin_del1_22,lin_del1_23};
				lin_del_arr[1]=new LinearLayout[]{lin_del2_0,lin_del2_1,lin_del2_2,lin_del2_3,lin_del2_4,lin_del2_5};
				lin_del_arr[2]=new LinearLayout[]{lin_del3_0,lin_del3_1,lin_del3_2};
				lin_del_arr[3]=new LinearLayout[]{lin_del4_0,lin_del4_1,lin_del4_2};
				
				TextView[][] title_arr=new TextView[4][];
				title_arr[0] =new TextView[]{title1_0,title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14,title1_15,title1_16,title1_17,title1_18,title1_19,title1_20,title1_21,title1_22,title1_23};
				title_arr[1]=new TextView[]{title2_0,title2_1,title2_2,title2_3,title2_4,title2_5};
				title_arr[2]=new TextView[]{title3_0,title3_1,title3_2};
				title_arr[3]=new TextView[]{title4_0,title4_1,title4_2};
				
				TextView[][] text_arr=new TextView[4][];
				text_arr[0] =new TextView[]{text1_0,text1_1,text1_2,text1_3,text1_4,text1_5,text1_6,text1_7,text1_8,text1_9,text1_10,text1_11,text1_12,text1_13,text1_14,text1_15,text1_16,text1_17,text1_18,text1_19,text1_20,text1_21,text1_22,text1_23};
				text_arr[1]=new TextView[]{text2_0,text2_1,text2_2,text2_3,text2_4,text2_5};
				text_arr[2]=new TextView[]{text3_0,text3_1,text3_2};
				text_arr[3]=new TextView[]{text4_0,text4_1,text4_2};
				text_text=text_arr;
				
				ImageView[][] img_arr=new ImageView[4][];
				img_arr[0]=new ImageView[]{img1_0,img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14,img1_15,img1_16,img1_17,img1_18,img1_19,img1_20,img1_21,img1_22,img1_23};
				img_arr[1]=new ImageView[]{img2_0,img2_1,img2_2,img2_3,img2_4,img2_5};
				img_arr[2]=new ImageView[]{img3_0,img3_1,img3_2};
				img_arr[3]=new ImageView[]{img4_0,img4_1,img4_2};
				 
				try{
					JSONObject dd=new JSONObject(jsonObject.toString());
					JSONObject jobList=new JSONObject();
					// The page's data sits one level down, under some key inside reData.
					JSONObject reData=dd.optJSONObject("reData");
					
					// optString gives the text "null" when reData is JSON null. jobList then stays
					// an empty object, the section lookup returns null, and the resulting
					// exception lands in the catch block.
					if(!jsonObject.optString("reData").equals("null")){
						Iterator<?> keys = reData.keys(); 
			
						// Each pass overwrites jobList, so the object under the last key is the
						// one used.
						while( keys.hasNext() ){ 
					
							String key = keys.next().toString(); 	

							jobList=reData.optJSONObject(key);

						}
					}
 					
 					// Headings go to section1 through section4, in order.
 					JSONArray section=jobList.optJSONArray("section");
					for(int i=0;i<section.length();i++){
						section_arr[i].setText(section.optString(i));
					}
					
					
 					JSONArray menu=jobList.optJSONArray("menu");
					
					// menu, value, field and text each hold one array per section. These four-slot
					// arrays keep the current section's entry of each.
					JSONArray[] menu1_arr=new JSONArray[]{null,null,null,null};
					JSONArray value=jobList.optJSONArray("value");
					JSONArray[] val_arr=new JSONArray[]{null,null,null,null};
					JSONArray option=jobList.optJSONArray("option");
					
					
					JSONArray field=jobList.optJSONArray("field");
					JSONArray[] field_j=new JSONArray[]{null,null,null,null};

					
					JSONArray text=jobList.optJSONArray("text");
					JSONArray[] text_j=new JSONArray[]{null,null,null,null};
					
					JSONArray remarks=jobList.optJSONArray("remarks");
					// The two remark lines come from the first object of entries 2 and 3 of the
					// remarks array.
					text_remarks1.setText(remarks.optJSONArray(2).optJSONObject(0).optString("content"));
					text_remarks2.setText(remarks.optJSONArray(3).optJSONObject(0).optString("content"));
					
				// The number of sections comes from menu's length, and the rows within a section
				// from that section's text array. Together these two arrays set the shape of
				// everything filled below.
				for(int i=0;i<menu.length();i++){
					menu1_arr[i]=menu.optJSONArray(i);
					val_arr[i]=value.optJSONArray(i);
					field_j[i]=field.optJSONArray(i);
					text_j[i]=text.optJSONArray(i);
					
 					
					for(int j=0;j<text_j[i].length();j++){
						
						menu_arr[i][j]=menu1_arr[i].optString(j);
						value_arr[i][j]=val_arr[i].optString(j);

   						String field_text=field_j[i].optString(j);
						// Each field entry is itself JSON text. The keys read from it are title,
						// name, type, keyboard, max_length, component, item, max, max_select,
						// action and id.
						JSONObject field_text_j = new JSONObject(field_text);
						
						title_arr[i][j].setText(field_text_j.optString("title"));
						title_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
  						fallback[i][j]=field_text_j.optString("name");
  						type[i][j]=field_text_j.optString("type");
  						
  						// An empty value shows its text in gray, and a filled one in the title
  						// gray.
  						if(value_arr[i][j].equals(""))
							text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
						else
							text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
  						
						text_arr[i][j].setText(text_j[i].optString(j));
						
						// The field type picks the row's behaviour. Input rows only set up their
						// EditText, wheel rows open a picker, and menu rows open a menu screen.
						// View rows with one of three titles open the sub-editor, and any other
						// type just shows its text.
						if(field_text_j.optString("type").equals("input")){
							if(field_text_j.optString("keyboard").equals("num")){
								edit[i][j].setInputType(InputType.TYPE_CLASS_NUMBER);
							}else if(field_text_j.optString("keyboard").equals("email")){
								edit[i][j].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
							}if(!field_text_j.optString("max_length").equals("")){
								InputFilter[] FilterArray = new InputFilter[1];
								// max_length must be a decimal integer. Any other non-empty text
								// throws and leaves the page hidden.
								FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(field_text_j.optString("max_length")));
								edit[i][j].setFilters(FilterArray);
							}
							
 						}else if(field_text_j.optString("type").equals("wheel")){
							// component selects the dialog in wheel(): 1 gives a single wheel and
							// 3 gives year, month and day. Any other number opens nothing.
							int component=Integer.parseInt(field_text_j.optString("component"));
							option_arr[i][j]=option.optJSONArray(i).optJSONArray(j);
							// The listener captures the value as it is now. Later writes to
							// value_arr don't reach it, so reopening this wheel starts from the
							// loaded value, not the last confirmed one.
							lin_arr[i][j].setOnTouchListener(wheel(field_text_j.optString("title"),option_arr[i][j],value_arr[i][j],i,j,component));
							text_arr[i][j].setVisibility(View.VISIBLE);
						}else if(field_text_j.optString("type").equals("menu")){
							// The arguments are captured now, but on release the listener reads
							// value_arr and text_text afresh for the current selection.
							lin_arr[i][j].setOnTouchListener(menu(value_arr[i][j],text_j[i].optString(j),menu_arr[i][j],field_text_j.optString("title"),i,j, field_text_j.optString("max_select")));
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
							
							text_arr[i][j].setVisibility(View.VISIBLE);
 						}else if(field_text_j.optString("type").equals("view")){
 							// Only these three view titles open the sub-editor from the row
 							// itself.
 							if(field_text_j.optString("title").equals("其他電腦專長：")||field_text_j.optString("title").equals("其他證照資格：")||field_text_j.optString("title").equals("其他技能：")){
 								lin_arr[i][j].setOnTouchListener(view(field_text_j.optString("title"),field_text_j.optString("item"),i,j, field_text_j.optString("max")));
 							}
							if(field_text_j.optString("action").equals("del"))
								img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.del));
							else
								img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
							text_arr[i][j].setVisibility(View.VISIBLE);
 						}else{
							text_arr[i][j].setVisibility(View.VISIBLE);
						}
						
 						// Runs after the type branch, so an add row's listener replaces any
 						// listener set above. Add rows pass the displayed title to view(). Del
 						// rows wire their separate delete and edit targets.
 						if(field_text_j.optString("action").equals("add")){
 							lin_arr[i][j].setOnTouchListener(view(title_arr[i][j].getText().toString(),field_text_j.optString("item"),i,j, field_text_j.optString("max")));
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.add));
						}else if(field_text_j.optString("action").equals("del")){
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.del));
							lin_del_arr[i][j].setOnTouchListener(view_del(field_text_j.optString("item"),field_text_j.optString("name"),i,j));
							lin_edit_arr[i][j].setOnTouchListener(view_edit(value_arr[i][j],field_text_j.optString("title"),field_text_j.optString("name"),field_text_j.optString("id"),i,j));
							// Upload rows get their edit listener again, this time with the row
							// text as title and the item as the fourth argument. This replaces the
							// listener set just above.
							if(field_text_j.optString("type").equals("upload")){
								lin_edit_arr[i][j].setOnTouchListener(view_edit(value_arr[i][j],text_j[i].optString(j),field_text_j.optString("name"),field_text_j.optString("item"),i,j));
  							}
  						}
 						// A row with neither text nor title is hidden. Any non-empty text shows
 						// the row again, whatever its title.
 						if(text_j[i].optString(j).equals("")&&field_text_j.optString("title").equals(""))
 							lin_arr[i][j].setVisibility(View.GONE);
 						
 						if(!text_j[i].optString(j).equals(""))
 							lin_arr[i][j].setVisibility(View.VISIBLE);

						// Placeholder texts that begin with these prefixes show in hint gray.
						if(text_arr[i][j].getText().toString().startsWith("選擇")||text_arr[i][j].getText().toString().startsWith("未"))
							text_arr[i][j].setTextColor(getResources().getColor(R.color.hintGray));
						

 						if(field_text_j.optString("name").startsWith("lan")&&!value_arr[i][j].equals("")){
 							// Language and dialect values start with a 1-based id before the first
 							// "|", and the id picks the slot: "3|..." goes to lan_arr[2]. Ids must
 							// lie in 1–17 for languages and 1–5 for dialects, or the exception
 							// leaves the page hidden.
 							int lan_id=Integer.parseInt(value_arr[i][j].split("\\|")[0]);
  	  						lan_arr[lan_id-1]=value_arr[i][j];
						} 
 						// Same id-to-slot rule for dialects. Here the ids must lie in 1–5.
 						if(field_text_j.optString("name").startsWith("dia")&&!value_arr[i][j].equals("")){
 							int dia_id=Integer.parseInt(value_arr[i][j].split("\\|")[0])-1;
  	  						dia_arr[dia_id]=value_arr[i][j];
						} 
  					}
					// Runs inside the section loop, so the counts and the heading texts are redone
					// on each pass. The figures left on screen are those from the last pass, when
					// all sections have been filled.
					lan1=0;dia1=0;
					// Language rows are section 0 rows 1–17, and dialect rows are rows 19–22. Rows
					// 0 and 18 are the headings that show the counts. Example: three filled
					// language rows give the heading "(3/17)".
					for(int j=1;j<=17;j++){
						if(!value_arr[0][j].equals("")){
							lan1++;
   	  					}
					}
					for(int j=19;j<=22;j++){
						if(!value_arr[0][j].equals("")){
							dia1++;
   	  					}
					}
					// The divider under the languages shows only while at least one language is
					// listed.
					if(lan1==0) View18.setVisibility(View.GONE);
					else View18.setVisibility(View.VISIBLE);
					
					text_arr[0][0].setVisibility(View.VISIBLE);
					text_arr[0][0].setText("("+lan1+"/17)");
					text_arr[0][18].setVisibility(View.VISIBLE);
					text_arr[0][18].setText("("+dia1+"/4)");
					
 					
					// Referees are section 3 rows 1–2 and works are section 2 rows 1–2. Both are
					// counted from their displayed text, not from value_arr.
					push_person1=0;upload1=0;
					text_arr[3][0].setVisibility(View.VISIBLE);
					if(!text_arr[3][1].getText().toString().equals("")){
						push_person1++;
					}
					if(!text_arr[3][2].getText().toString().equals("")){
						push_person1++;
					}
					text_arr[3][0].setText("("+push_person1+"/2)");

					text_arr[2][0].setVisibility(View.VISIBLE);
					if(!text_arr[2][1].getText().toString().equals("")){
						upload1++;
					}
					if(!text_arr[2][2].getText().toString().equals("")){
						upload1++;
					}
					text_arr[2][0].setText("("+upload1+"/2)");

					if(upload1==0) View02.setVisibility(View.GONE);
					else View02.setVisibility(View.VISIBLE);
 					
					// Stores the section's value array as text twice: def_val is the baseline the
					// back check compares with, and val is the working copy that onRestart
					// reloads. text and menu keep the display texts and menu definitions for
					// onRestart. A section without an array is stored as "null".
					setPreferences("resume", part+"def_val"+i, ""+val_arr[i]);
					setPreferences("resume", part+"val"+i, ""+val_arr[i]);
					setPreferences("resume", part+"text"+i, ""+text_j[i]);
					setPreferences("resume", part+"menu"+i, ""+menu1_arr[i]);
				}
				setPreferences(part, "fallback1", ""+fallback[0]);
				setPreferences(part, "fallback2", ""+fallback[1]);
 				
			 	// The page is shown only after the whole response has been applied. Any exception
			 	// leaves it hidden: a reply without the page (no reData, as a refused session's)
			 	// would come back the same if fetched again.
			 	page4.setVisibility(View.VISIBLE);
			 	}catch(Exception e){
			 		e.printStackTrace();
			 	}
				// Reached on both paths, so the loading indicator closes either way.
				closeLoading();
			 }
			};	
			
		
 		/**
 		 * Runs on a background thread and hands the response to handlerGetEditResume on the main
 		 * thread. A null response closes the loading indicator and asks the user to try again
 		 * later.
 		 */
 		private void getEditResume() {
			// mid and chkKey come from the loginData preferences and are empty when missing.
			List<NameValuePair> params = new ArrayList<NameValuePair>();

	    	/* 基本固定值 */
	    	params.add(new BasicNameValuePair("module", "resume"));
	    	// resumePart4 asks for this part's fields, texts, values, options, menus and remarks,
	    	// which the handler reads from the reply.
	    	params.add(new BasicNameValuePair("action", "resumePart4"));
	    	params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
	    	params.add(new BasicNameValuePair("flag", "2"));
	    	params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
	    	
			params.add(new BasicNameValuePair("resume_id", resume_id));
 
			// ajax runs synchronously on this background thread. A null result means no usable
			// reply.
			jsonObject = ajax(params, getApiUrl());
  	    	/* 接收json資料 */
 			if(jsonObject!=null){
 				// jsonObject is assigned before the message is sent, so the handler always sees
 				// this reply.
 				handlerGetEditResume.sendEmptyMessage(0);
			}else{
	            runOnUiThread(new Runnable() {
			        public void run() {
			         closeLoading();
			         showToast("請稍候再嘗試");
			          }
			        });
			}
 		} 

		/**
		 * Shared by the save reply and the upload reply. uploadPicThread clears it before each
		 * upload.
		 */
		JSONObject jsonObject2;
		/**
		 * Builds the save request for this part and runs on a background thread. It sends
		 * language_0 to language_16 from section 0 rows 1–17, dialect parameters from rows 19
		 * onward, and section 1 rows 0–5 under their field names. The reply goes to handlergetDel.
		 * Example: language_0 carries value_arr[0][1].
		 */
		private void getDel(String who) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();

		    	/* 基本固定值 */
		    	params.add(new BasicNameValuePair("module", "resume"));
		    	params.add(new BasicNameValuePair("action", "resumeSave"));
		    	params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
		    	params.add(new BasicNameValuePair("flag", "2"));
		    	params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
		    	
				params.add(new BasicNameValuePair("resume_id", resume_id));
				params.add(new BasicNameValuePair("type", part));
				// Deleted languages are sent as empty text, because view_del empties the cell
				// instead of removing it.
				for(int j=0;j<lan_arr.length;j++){
					params.add(new BasicNameValuePair("language_"+j,value_arr[0][j+1]));
				}
				// dia_arr has five slots, so four dialects are sent, dialect_0 to dialect_3, from
				// rows 19–22.
				for(int j=0;j<dia_arr.length-1;j++){
					params.add(new BasicNameValuePair("dialect_"+j,value_arr[0][j+19]));
				}
				
				// An exception while adding one pair drops only that pair, and the others are
				// still sent.
				for(int i=0;i<6;i++){
					try{
						String key=fallback[1][i];
						String value=value_arr[1][i];
						params.add(new BasicNameValuePair(key,value));
					}catch(Exception e){
					}
				}
 				// The save reply replaces whatever jsonObject2 held, such as an earlier upload
 				// reply.
 				jsonObject2 = ajax(params, getApiUrl());
	  	    	/* 接收json資料 */
	 			if(jsonObject2!=null){
	 				handlergetDel.sendEmptyMessage(0);
 				}else{
 					// post runs the failure message on the handler's thread. That is the main
 					// thread, because the handler was created with the activity.
 					handlergetDel.post(new Runnable(){
 						public void run(){
 							closeLoading();
 							showToast("儲存失敗，請稍後再試");
 						}
 					});
 				}
			}
		
		/**
		 * Counts of referees, works, languages and dialects shown in the section headings. view()
		 * compares them with each row's max before opening an add screen, and the delete and
		 * upload paths adjust them.
		 */
		private int push_person1=0;private int upload1=0;
		private int lan1=0,dia1=0;
		
		JSONObject jsonObject_del;
		/**
		 * Picks handlergetDel's branch. Save sets it to true, so the reply is reported; while it
		 * is false, a message reloads the page instead.
		 */
		private boolean isSave=false;
		protected Handler handlergetDel = new Handler() {
			public void handleMessage(Message msg) {
				if(isSave){
	 				// Success needs result true and noData false. Otherwise the server's errmsg is
	 				// shown as a toast.
	 				if(jsonObject2.optBoolean("result")&&!jsonObject2.optBoolean("noData")){
	 					
	 					try {
							// A reply with is_active set to "yes" and a non-empty active_msg gets
							// a two-button alert with the server's title, button labels and tag.
							// Otherwise msg is shown in a plain dialog.
							if(jsonObject2.optString("is_active").equals("yes")&&!jsonObject2.optString("active_msg").equals("")){
								String active_msg_title=jsonObject2.optString("active_msg_title");
								String active_msg=jsonObject2.optString("active_msg");
								String active_msg_btn_title1=jsonObject2.optString("active_msg_btn_title1");
								String active_msg_btn_title2=jsonObject2.optString("active_msg_btn_title2");
								String active_msg_tag=jsonObject2.optString("active_msg_tag");
								if(active_msg!=null&&!active_msg.equals("")){
									alert_2button(active_msg_title,active_msg,active_msg_btn_title1,active_msg_btn_title2,active_msg_tag,"no");
								}
							}else{
	 							myAlertDialog(jsonObject2.optString("msg"));
	 						}
	 					} catch (WindowManager.BadTokenException e) {
	 						showToast(jsonObject2.optString("msg"));
	 					}
	 				}else{
	 					showToast(jsonObject2.optString("errmsg"));
	 				}	
				}else{
					 // The reload has to run off the main thread, because getEditResume calls ajax
					 // directly.
					 new Thread() {
				          public void run() {
				           getEditResume();
				            }
				          }.start();
				}
	          }
			};
			

    		/**
    		 * Returns a listener that highlights the row while pressed. On release it records the
    		 * cell and component, then fills and shows the matching dialog. Options are JSON
    		 * objects whose keys are integers and whose values are labels, and each wheel lists
    		 * the labels in ascending key order. The wheel's index is therefore the position in
    		 * that order, not the key.
    		 */
    		private View.OnTouchListener wheel(final String title,final JSONArray arr,final String default_v ,final int x,final int y,final int component) {
    			View.OnTouchListener listener = new View.OnTouchListener() {
    				public boolean onTouch(View v, MotionEvent motionEvent) {
    					switch(motionEvent.getAction()){
    					case MotionEvent.ACTION_DOWN:
    						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
    						break;
    					case MotionEvent.ACTION_MOVE:
    						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
    						break;							
    					case MotionEvent.ACTION_CANCEL:
    						v.setBackgroundColor(getResources().getColor(R.color.transparent));
    						break;
    					case MotionEvent.ACTION_UP:
        					v.setBackgroundColor(getResources().getColor(R.color.transparent));

    						// Set before the dialog opens, because the confirm buttons write to
    						// whatever cell these name.
    						loop1=x;loop2=y;
    						component_value=component;
    						switch(component)
    		    			{
    		    			case 1:
    		    				//設定標題
    		    				w_title.setText(title);

    							// The single wheel takes only the first options object.
    							String getArr_String =  arr.optString(0);
    							try {
    								JSONObject getArr_JSONObject = new JSONObject(getArr_String);
    					
    								Iterator<?> keys = getArr_JSONObject.keys();
    								// Keys must parse as integers. j counts how many keys have
    								// been read.
    								int [] value =  new int[getArr_JSONObject.length()]; 
    								int j =0; 
    								wheel_1=new String[getArr_JSONObject.length()];
    	    						while( keys.hasNext() ){ 
    	    				
    	    							String key = keys.next().toString(); 
    	    							value[j] = Integer.parseInt(key); 
    	    							j++; 
    	    						}	
								    // Bubble sort into ascending order, so the JSON key order
								    // doesn't matter. Example: keys "3", "1", "2" become 1, 2, 3,
								    // and the wheel shows their labels in that order.
								    for (int out = value.length-1; out >= 0; out--) { 
								        for (int in = 0; in < out; in++) {
								            if(value[in] > value[in+1]){
								             int temp = value[in];

								                value[in] = value[in+1];
								                value[in+1] = temp; 
								            }         
								        }     
								    } 
								    
	    							// Labels are looked up again using the parsed number as text.
	    							// A key written with a leading zero, such as "01", therefore
	    							// comes back as an empty label.
	    							for(int i=0;i<getArr_JSONObject.length();i++){
	    								int ww = value[i]; 
	    								wheel_1[i]=getArr_JSONObject.optString(""+ww);
	    							}
    							
    	    					wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), wheel_1));
    	    					wheel1.setVisibleItems(2);//設定要顯示幾個
    	    					// The stored value is taken as a 1-based position in the sorted
    	    					// list, so "2" selects index 1. An empty value selects index 0.
    	    					wheel1.setCurrentItem(default_v.equals("") ? 0 : Integer.parseInt(default_v)-1);
    	    					// The content view is set after show(), so it replaces the content
    	    					// the dialog sets up when it is shown.
    	    					dialog.show();
    	    					dialog.getWindow().setContentView(layout);
  				    		} catch (JSONException e) {
  								e.printStackTrace();
  							}
    		    				break;
    		    			// Options hold three objects, for years, months and days. Each is
    		    			// keyed by integers and sorted the same way as in case 1.
    		    			case 3:
    		    				w_title2.setText(title);
     		    				
    		    				String getArr_String1 =  arr.optString(0);
    							String getArr_String2 =  arr.optString(1);
    							String getArr_String3 =  arr.optString(2);
    							try {
    								JSONObject getArr_JSONObject1 = new JSONObject(getArr_String1);
    								JSONObject getArr_JSONObject2 = new JSONObject(getArr_String2);
    								JSONObject getArr_JSONObject3 = new JSONObject(getArr_String3);
    								int [] value_y =  new int[getArr_JSONObject1.length()]; 
    								int [] value_m =  new int[getArr_JSONObject2.length()]; 
    								int [] value_d =  new int[getArr_JSONObject3.length()]; 
    								// One counter serves all three key loops and is reset before
    								// each loop.
    								int j =0; 
    								text_y =new String[getArr_JSONObject1.length()];
    								text_m =new String[getArr_JSONObject2.length()];
    								text_d =new String[getArr_JSONObject3.length()];
    	    						
    								Iterator<?> keys_year = getArr_JSONObject1.keys();
    								Iterator<?> keys_month = getArr_JSONObject2.keys();
    								Iterator<?> keys_day = getArr_JSONObject3.keys();
    								while( keys_year.hasNext() ){ 
    	    				
    	    							String key = keys_year.next().toString(); 
    	    							value_y[j] = Integer.parseInt(key); 
    	    							j++; 
    	    						}	
    								j =0; 
    								while(   keys_month.hasNext() ){ 
    	    				
    	    							String key = keys_month.next().toString(); 
    	    							value_m[j] = Integer.parseInt(key); 
    	    							j++; 
    	    						}	
    								j =0; 
    								while(   keys_day.hasNext() ){ 
    	    				
    	    							String key = keys_day.next().toString(); 
    	    							value_d[j] = Integer.parseInt(key); 
    	    							j++; 
    	    						}	 
    								 
	 							    for (int out = value_y.length-1; out >= 0; out--) { 
	 							        for (int in = 0; in < out; in++) {
	 							            if(value_y[in] > value_y[in+1]){
	 							             int temp = value_y[in];

	 							                value_y[in] = value_y[in+1];
	 							                value_y[in+1] = temp; 
	 							            }         
	 							        }     
								    } 
								    for(int i=0;i<getArr_JSONObject1.length();i++){
	    								int v2 = value_y[i]; 
	    								text_y[i]=getArr_JSONObject1.optString(""+v2);
	    							}
	 							    for (int out = value_m.length-1; out >= 0; out--) { 
	 							        for (int in = 0; in < out; in++) {
	 							            if(value_m[in] > value_m[in+1]){
	 							             int temp = value_m[in];

	 							                value_m[in] = value_m[in+1];
	 							                value_m[in+1] = temp; 
	 							            }         
	 							        }     
								    } 
								    for(int i=0;i<getArr_JSONObject2.length();i++){
	    								int v2 = value_m[i]; 
	    								text_m[i]=getArr_JSONObject2.optString(""+v2);
	    							}
	 							    for (int out = value_d.length-1; out >= 0; out--) { 
	 							        for (int in = 0; in < out; in++) {
	 							            if(value_d[in] > value_d[in+1]){
	 							             int temp = value_d[in];

	 							                value_d[in] = value_d[in+1];
	 							                value_d[in+1] = temp; 
	 							            }         
	 							        }     
								    } 
								    for(int i=0;i<getArr_JSONObject3.length();i++){
	    								int v2 = value_d[i]; 
	    								text_d[i]=getArr_JSONObject3.optString(""+v2);
	    							}

    								// default_v is read in the form yyyyMMdd; a value shorter than
    								// eight characters leaves all three at 0.
    								// The year index is the offset from the smallest year key, and
    								// month and day become 0-based. Example: 19900715 with 1950 as
    								// the first year gives indices 40, 6 and 14.
    								int year=default_v.length() >= 8 ? Integer.parseInt(default_v.substring(0, 4))-value_y[0] : 0;
     								int month=default_v.length() >= 8 ? Integer.parseInt(default_v.substring(4, 6))-1 : 0;
     								int day=default_v.length() >= 8 ? Integer.parseInt(default_v.substring(6, 8))-1 : 0;
     							
     								// These starting indices feed changedListener, which keeps the
     								// two untouched wheels at these positions when forming the
     								// date.
     								w_year=year;w_month=month;w_day=day;
     								// Year index 0 stands for this smallest key. changedListener
     								// adds the index back to it to form the year, so a year index
     								// of 40 with 1950 as the base gives 1990.
     								w_year_base=value_y[0];
     		    				
    		    					wheely.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_y));
    		    					wheely.setVisibleItems(2);//設定要顯示幾個
    		    					wheely.setCurrentItem(year);
    		    				
    		    					wheelm.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_m));
    		    					wheelm.setVisibleItems(2);//設定要顯示幾個
    		    					wheelm.setCurrentItem(month);
    		    				
    		    					wheeld.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_d));
    		    					wheeld.setVisibleItems(2);//設定要顯示幾個
    		    					wheeld.setCurrentItem(day);
    		    					dialog2.show();
    	    						dialog2.getWindow().setContentView(layout2);
					    		} catch (JSONException e) {
									e.printStackTrace();
								}

    		    			// Case 3 falls through to default, which only breaks.
    		    			default:
    		    				break;
    		    			}	
    				
    						break;							            
    					}			
    					// Consuming every event keeps this listener receiving the gesture up to
    					// ACTION_UP.
    					return true;
    				}
    			};
    			return listener;
    		}
    		
  		/**
  		 * Looks the wheel up in the activity's own layout, not in either dialog layout.
  		 */
  		private WheelView getWheel(int id) {
	        return (WheelView) findViewById(id);
	    }
 	    
   		/**
   		 * Listener for menu rows. On release it checks the row's definition k, rebuilds the
   		 * current selection from the live cell, and opens a single- or multi-select menu screen
   		 * with the cell's coordinates. k is JSON with a list array whose entry 0 is an object with
   		 * integer keys and whose entry 1 is another object.
   		 */
   		private View.OnTouchListener menu(final String sel_code,final String sel_name, final String k,final String title,final int  i,final int j, final String maxselect) {
  			View.OnTouchListener listener = new View.OnTouchListener() {
  				public boolean onTouch(View v, MotionEvent motionEvent) {
					switch(motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;							
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						break;
					case MotionEvent.ACTION_UP:
    					v.setBackgroundColor(getResources().getColor(R.color.transparent));

	  					JSONArray array_s;
						JSONObject array_j;
 						try {
							 // A definition that doesn't parse is printed, and the menu screen
							 // still opens.
							 array_j = new JSONObject(k);
							 array_s=array_j.optJSONArray("list");
							
   							String str_list=array_s.optString(0);
 							String list=array_s.optString(1);
 							// Entry 1 is parsed only to check that it is a JSON object. Its result
 							// is not kept.
 							new JSONObject(list);
							JSONObject array_s2=new JSONObject(str_list);
							
				        	int[] sort = new int[array_s2.length()];
				        	
	  						Iterator<?> keys = array_s2.keys();
							int n = 0;
		
							while( keys.hasNext() ){ 
						
								String key = keys.next().toString(); 

			        			sort[n]=Integer.parseInt(key);
			        			
			        			n++;
   							}
				        	
					     } catch (JSONException e1) {
							e1.printStackTrace();
						}
 							
 						// Pairs the codes, split on commas, by position with the names in the
 						// displayed text, split on the ideographic comma "、". Example: value "2,5"
 						// with text "A、B" gives {2=A, 5=B}. An empty value gives an empty map.
 						HashMap sel_hashMap=new HashMap();
 						if(!value_arr[i][j].equals("")){
 							String[] code=value_arr[i][j].split(",");
 							String[] name=text_text[i][j].getText().toString().split("、");
 							
 		  					if(code!=null){
								for(int l=0;l<code.length;l++){
		        					if(code[l]!=null){
		        						sel_hashMap.put(code[l], name[l]);
		        					}
		        				}
			        		}
 						}
 						// max_select must be an integer. Above 1 a multi-select screen opens, with
 						// a separate one for one title; otherwise the single-select screen opens.
 						int maxsel=Integer.parseInt(maxselect);
 						
  						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						
						if(maxsel>1){
							if(title.equals("電腦專長：")){
								intent.setClass(ResumeAll_edit_4.this,ResumeMenu_more2.class);
							}else{
								intent.setClass(ResumeAll_edit_4.this,ResumeMenu_more.class);
							}
						}else{
							intent.setClass(ResumeAll_edit_4.this,ResumeMenu.class);
						}
		        		// x, y and part name the cell for the menu screen. On return, onRestart
		        		// reloads cell values from the preferences keyed by part.
		        		bundle.putSerializable("sel_hashMap", sel_hashMap);
						bundle.putString("array",k);
						bundle.putInt("layers",1);
						bundle.putInt("x", i);
						bundle.putInt("y", j);
						bundle.putString("title", title);
						bundle.putString("part", part);
						bundle.putString("value_resume", value_arr[i][j]);
  						
						bundle.putInt("maxsel", maxsel);
 						
						intent.putExtras(bundle);
						ResumeAll_edit_4.this.startActivity(intent);
						pageChange(8);
    				
						break;	
					}			
					return true;
				}
			};
			return listener;
		}
    		
		/**
		 * Listener for add rows and the sub-editor rows. On release it parses max and then picks
		 * by title. The works title opens the system image picker while fewer than max works
		 * exist. Three fixed titles open the sub-editor with the current value and text. The
		 * language, dialect and referee add titles open the sub-editor for a new entry unless
		 * their counter has reached max.
		 */
		private View.OnTouchListener view(final String title,final String item,final int x,final int y, final String max) {
			View.OnTouchListener listener = new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent motionEvent) {
 					switch(motionEvent.getAction()){
 					case MotionEvent.ACTION_DOWN:
 						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
 						break;
 					case MotionEvent.ACTION_MOVE:
 						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
 						break;							
 					case MotionEvent.ACTION_CANCEL:
 						v.setBackgroundColor(getResources().getColor(R.color.transparent));
 						break;
 					case MotionEvent.ACTION_UP:
    					v.setBackgroundColor(getResources().getColor(R.color.transparent));

    					// A max that isn't a number leaves 0. No counter is below 0, so no add
    					// screen or picker opens then.
    					int max_s=0;
    					try{
    						max_s=Integer.parseInt(max);
    					}catch(NumberFormatException e){
    						
    					}
    					
    					Intent intent = new Intent();
          		      	Bundle bundle = new Bundle();
          		      	
	          		    if(title.equals("作品上傳")){
	          		      	// Example: with max 2 and one work shown, upload1 is 1 and the picker
	          		      	// opens. Its result comes back to onActivityResult under request code
	          		      	// PHOTO.
	          		      	if(upload1<max_s){
	          		      		intent.setType("image/*");
	          		      		intent.setAction(Intent.ACTION_PICK);
  								startActivityForResult(intent, PHOTO);
  								System.gc();
  							}else{
  								showToast("個人作品最多只能有兩個");
  							}
	          		    	
	          		    }else if(title.equals("其他電腦專長：")||title.equals("其他證照資格：")||title.equals("其他技能：")){
	          		    	// Editing one of these rows sends the current value and displayed
	          		    	// text, so the sub-editor starts from them.
	          		    	intent.setClass(ResumeAll_edit_4.this,ResumeAll_edit_view.class);
	          		      	bundle.putString("title",title); 
 	          		      	bundle.putString("item",item); 
	          		      	bundle.putString("resume_id",resume_id);
	          		      	bundle.putInt("x", x);
          		    		bundle.putInt("y", y);
          		    		bundle.putString("sel_value", value_arr[x][y]);
          		    		bundle.putString("sel_text", text_text[x][y].getText().toString());
          		    		bundle.putString("part", part);
          		    		intent.putExtras(bundle);
							startActivity(intent);
							pageChange(8);

	          		    }else{
	          		    	// isFull starts true, so a title not matched below opens nothing.
	          		    	boolean isFull=true;
          		    		if(title.equals("新增語言種類")){
          		    			// Example: with max 17 and 17 languages listed, lan1 is 17 and the
          		    			// toast is shown instead of the add screen.
          		    			if(lan1<max_s){
	     		      				isFull=false;
	     		      			}else{
	     		      				isFull=true;
    	     		      			showToast("語言種類最多只能17個");
    	     		      		}
          	    		
	          		    	}else if(title.equals("新增方言種類")){
	          		    		if(dia1<max_s){
	 		      					isFull=false;
	     		      			}else{
	     		      				isFull=true;
	     		      				showToast("方言種類最多只能4個");
	     		      			}
	          		    	}else if(title.equals("新增推薦人")){
	          		    		if(push_person1<max_s){
	     		      				isFull=false;
	     		      			}else{
	     		      				isFull=true;
	     		      				showToast("推薦人最多只能2個");
	     		      			}
	          		    	}
	          		    	if(!isFull){
                				intent.setClass(ResumeAll_edit_4.this,ResumeAll_edit_view.class);
       	          		      	bundle.putString("title",title); 
  	          		      		bundle.putString("item",item); 
          		      			bundle.putString("resume_id",resume_id);
        	          			bundle.putInt("x", x);
	      						bundle.putInt("y", y);
	      						bundle.putString("part", part);
	      				        intent.putExtras(bundle);
                				ResumeAll_edit_4.this.startActivity(intent);
                				ResumeAll_edit_4.this.pageChange(8);
	          		    	}
	          		    	
       					} 
 						break;							            
 					}			
 					return true;
 				}
 			};
 			return listener;
 		}
    		
		/**
		 * Listener for the edit target of a filled row. Language and dialect rows, told apart by
		 * the field name's prefix, open the sub-editor with the current value. Section 3 rows open
		 * it with item passed as item_id. Any other row treats its value as an image link and
		 * opens a preview.
		 */
		private View.OnTouchListener view_edit(final String value,final String title,final String name,final String item,final int x,final int y) {
			View.OnTouchListener listener = new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent motionEvent) {
					switch(motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;							
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						break;
					case MotionEvent.ACTION_UP:
    					v.setBackgroundColor(getResources().getColor(R.color.transparent));

						Intent intent = new Intent();
  		      			Bundle bundle = new Bundle();
      		      			
						// The title sent picks the sub-editor's mode, and sel_value gives it the
						// current entry.
						if(name.startsWith("lan")){
      			      		intent.setClass(ResumeAll_edit_4.this,ResumeAll_edit_view.class);
      			      		bundle.putString("title","編輯語言種類"); 
      			      		bundle.putString("item",item);
 	      		    		bundle.putString("resume_id",resume_id);
 	      		    		bundle.putString("sel_value", value_arr[x][y]);
 	      		    		bundle.putInt("x", x);
 	      		    		bundle.putInt("y", y);
 	      		    		bundle.putString("part", part);
 	      		    		intent.putExtras(bundle);
      	      				ResumeAll_edit_4.this.startActivity(intent);
      	      				ResumeAll_edit_4.this.pageChange(8);
 	      		    	
	      		    	}else if(name.startsWith("dia")){
	      		    		intent.setClass(ResumeAll_edit_4.this,ResumeAll_edit_view.class);
	      		    		bundle.putString("title","編輯方言種類"); 
	      		    		bundle.putString("item", item); 
							bundle.putString("sel_value", value_arr[x][y]);
							bundle.putString("resume_id",resume_id);
	      		    		bundle.putInt("x", x);
	      		    		bundle.putInt("y", y);
	      		    		bundle.putString("part", part);
	      		    		intent.putExtras(bundle);
      	      				ResumeAll_edit_4.this.startActivity(intent);
      	      				ResumeAll_edit_4.this.pageChange(8);
 	      		    		
	      		    	}else if(x==3){
	      		    		// Referee rows send no sel_value. The sub-editor gets only the item
	      		    		// id.
	      		    		intent.setClass(ResumeAll_edit_4.this,ResumeAll_edit_view.class);
	  			      		bundle.putString("title","編輯推薦人");
	  			      		bundle.putString("item_id", item);
	 	      		    	bundle.putString("resume_id",resume_id);
	 	      		    	bundle.putInt("x", x);
	 	      		    	bundle.putInt("y", y);
	 	      		    	bundle.putString("part", part);
	 	      		    	intent.putExtras(bundle);
	     	      			ResumeAll_edit_4.this.startActivity(intent);
	     	      			ResumeAll_edit_4.this.pageChange(8);
 	      		    		
	      		    	}else{
	      		    		// Removing backslashes turns JSON-escaped "\/" into "/", so "a\/b.jpg"
	      		    		// becomes "a/b.jpg".
	      		    		String web_url=value_arr[x][y].replace("\\","");
		                    // The extension check is case-sensitive, so a link ending in "JPG"
		                    // shows the toast instead of a preview.
		                    if(web_url.endsWith("png")||web_url.endsWith("jpg")||web_url.endsWith("jpeg")){
		                    	intent.setClass(ResumeAll_edit_4.this,ResumeView.class);
								bundle.putString("title", title); 
							    bundle.putString("url", web_url);
							    bundle.putString("adUrl", web_url);
								bundle.putString("value", value);
								bundle.putString("part", part);
								intent.putExtras(bundle);
								startActivity(intent);
								pageChange(8);
		                    }else{
		                        showToast("僅能預覽png,jpg,jpeg格式!");
		                    }
	      		    	}
 		      			
						break;
					}			
					return true;
				}
			};
			return listener;
		}
    	

		/**
		 * Listener for the delete target. Here title is the field name, and its prefix picks the
		 * branch. Language and dialect rows are cleared on the device only: the id slot, the cell
		 * and the temp copy are emptied, the row is hidden and the heading count drops, and the
		 * emptied value goes out with the next save. Works and referee rows ask for confirmation,
		 * then call setDelResume on a background thread.
		 */
		private View.OnTouchListener view_del(final String item_id,final String title,final int  x,final int  y) {
 			View.OnTouchListener listener = new View.OnTouchListener() {

 				public boolean onTouch(View v, MotionEvent motionEvent) {
 					
 					switch(motionEvent.getAction()){
 					case MotionEvent.ACTION_DOWN:
 						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
 						break;
 					case MotionEvent.ACTION_MOVE:
 						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
 						break;							
 					case MotionEvent.ACTION_CANCEL:
 						v.setBackgroundColor(getResources().getColor(R.color.transparent));
 						break;
 					case MotionEvent.ACTION_UP:
   						v.setBackgroundColor(getResources().getColor(R.color.transparent));

    					// The value is read before any clearing, because its leading id picks the
    					// lan_arr or dia_arr slot to empty.
    					String val=value_arr[x][y];
    			  		
    			  		if(title.startsWith("lan")){
	    		    		String[] del_arr=val.split("\\|");
	    		    		// Example: a value starting "4|" empties lan_arr[3].
	    		    		lan_arr[Integer.parseInt(del_arr[0])-1]="";
	    		    		value_arr[x][y]="";
	    		    		saveResumeTmp(x, y, part, "", "");
	    		    		linear[x][y].setVisibility(View.GONE);
	    		    		
	    		    		lan1--;
	    		    		text_text[0][0].setText("("+lan1+"/17)");
	    		    		if(lan1==0){
		    		    		View18.setVisibility(View.GONE);
		    		    	}else{
			    		    	View18.setVisibility(View.VISIBLE);
		    		    	}
	    		    		
    		    		}else if(title.startsWith("dia")){
	    		    		String[] del_arr=val.split("\\|");
	    		    		value_arr[x][y]="";
	    		    		dia_arr[Integer.parseInt(del_arr[0])-1]="";
	    		    		linear[x][y].setVisibility(View.GONE);
	    		    		saveResumeTmp(x, y, part, "", "");
	    		    		
	    		    		dia1--;
	    		    		text_text[0][18].setText("("+dia1+"/4)");
    		    		}else if(title.startsWith("")){
    		    			// startsWith("") holds for any text, so every other name reaches this
    		    			// branch. Only sections 2 and 3 do anything here.
    		    			if(x==2){
		    		    	    // The confirming label is set on the negative button and the
		    		    	    // refusing label on the positive button.
		    		    	    new AlertDialog.Builder(getCont()).setTitle("提醒您")
								.setMessage("是否確定刪除此作品？\n(確定刪除後資料會自動儲存)").setNegativeButton("是", new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int whichButton) {
									new Thread() {
			         		       		public void run() {
			         		       			setDelResume(item_id,"works");
			          		        	}
			           		  		}.start();
			         
			           		  		// The row is hidden and the counter lowered at once, without
			           		  		// waiting for the reply. handlerGetDelResume later hides a row
			           		  		// again by the id in the reply.
			           		  		upload1--;
			           		  		text_text[2][0].setText("("+upload1+"/2)");
			    		    		linear[x][y].setVisibility(View.GONE);
			    		    		if(upload1==0) View02.setVisibility(View.GONE);
			    		    		else View02.setVisibility(View.VISIBLE);

			    		    		saveResumeTmp(x, y, part, "", "");

		    		    		}}).setPositiveButton("否", new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int whichButton) { 
								}}).show();
    		    			}else if(x==3){
    		    			  	new AlertDialog.Builder(getCont()).setTitle("提醒您")
								.setMessage("是否確定刪除此推薦人？\n(確定刪除後資料會自動儲存)").setNegativeButton("是", new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int whichButton) {
									
									new Thread() {
			         		       		public void run() {
			         		       			setDelResume(item_id,"recommend");
			          		        	}
			           		  		}.start();
			           		  
			    		            linear[x][y].setVisibility(View.GONE);
			    		                
			    		            push_person1--;
			    		            text_text[3][0].setText("("+push_person1+"/2)");
			    		    		saveResumeTmp(x, y, part, "", "");

		    		    		}}).setPositiveButton("否", new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int whichButton) { 
								}}).show();
    		    			}
    		    		}
						break;							            
					}			
					return true;
				}
			};
			return listener;
		}
	
        
		/**
		 * Runs on a background thread. It sends delItem with type "works" or "recommend" and the
		 * item's id.
		 */
		private void setDelResume(String item_id,String type) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

	    	/* 基本固定值 */
	    	params.add(new BasicNameValuePair("module", "resume"));
	    	params.add(new BasicNameValuePair("action", "delItem"));
	    	params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
	    	params.add(new BasicNameValuePair("flag", "2"));
	    	params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
	    	
			params.add(new BasicNameValuePair("resume_id", resume_id));
			params.add(new BasicNameValuePair("type", type));
			
			params.add(new BasicNameValuePair("item_id", item_id));

			jsonObject_del = ajax(params, getApiUrl());
  	    	/* 接收json資料 */
 			if(jsonObject_del!=null&&jsonObject_del.optBoolean("result")&&!jsonObject_del.optBoolean("noData")){
 				// Success sends what 1 for works and 0 for referees, so the handler knows which
 				// section to update.
 				handlerGetDelResume.sendEmptyMessage(type.equals("works")?1:0);
			}else{
				// On failure the loading indicator is closed and a toast shows the server's msg,
				// or a fixed text when there was no reply.
				closeLoading();
				// Looper.prepare lets the toast be created on this background thread. Looper.loop
				// then keeps the thread running its own message queue.
				Looper.prepare();
         		showToast(jsonObject_del!=null?jsonObject_del.optString("msg"):"刪除失敗，請稍後再試");
         		Looper.loop();	
			}
 		} 
		
 		/**
 		 * Checks the reply again, then hides the row named by the server's id. Id 1 or 2 selects
 		 * row 1 or 2 of section 2 for works, or of section 3 for referees. Any other id hides
 		 * nothing, but the message is still shown.
 		 */
 		protected Handler handlerGetDelResume = new Handler() {
			public void handleMessage(Message msg) {
 				if(jsonObject_del.optBoolean("result")&&!jsonObject_del.optBoolean("noData")){
 					closeLoading();

	            	String id=jsonObject_del.optString("id");
				
					if(msg.what==1){
						if(id.equals("1")){
							linear[2][1].setVisibility(View.GONE);
						}else if(id.equals("2")){
							linear[2][2].setVisibility(View.GONE);
						}	
					}else{
 						if(id.equals("1")){
							linear[3][1].setVisibility(View.GONE);
						}else if(id.equals("2")){
							linear[3][2].setVisibility(View.GONE);
						}	
					}

					showToast(jsonObject_del.optString("msg"));
 				}
			 }
		};
        
		/**
		 * Runs on returning from a sub-screen. It reloads the four sections' texts and values from
		 * the part-keyed preferences. It then merges a pending language or dialect entry handed
		 * back under fallback_lan or fallback_dia and recounts the headings. Last, it places a
		 * pending referee before counting the referees.
		 */
		@Override
		protected void onRestart() {
			super.onRestart();
 			// Before the first load has been applied there is nothing to restore or count.
 			if(value_arr[0][22]==null) return;

 			try{
				// An IndexOutOfBoundsException or JSONException ends this restore step early, but
				// the recount below still runs.
				for(int i=0;i<4;i++){
				
					String text_change=getPreferencesString("resume",part+"text"+i);
					String value_change=getPreferencesString("resume",part+"val"+i);
					String menu_def=getPreferencesString("resume",part+"menu"+i);

					// Stored text "null", or any text that isn't a JSON array, throws here.
					JSONArray sj_text=new JSONArray(text_change);
					JSONArray sj_value=new JSONArray(value_change);
					JSONArray sj_menu_def=new JSONArray(menu_def);
		        	for(int j=0;j<sj_text.length();j++){
		        		// A NullPointerException in one row, such as a row whose type was never
		        		// set, skips only that row.
		        		try{
			        		// Input rows reload into their EditText and other rows into their text
			        		// view. A non-empty text makes a non-input row visible.
			        		if(type[i][j].equals("input")){
			        			edit[i][j].setText(sj_text.optString(j));
			        			edit[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));

			        			value_arr[i][j]=sj_value.optString(j);
			        		}else{
			        			text_text[i][j].setText(sj_text.optString(j));
				        		value_arr[i][j]=sj_value.optString(j);
				        		
				        		text_text[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
				    	   
					        	if(!text_text[i][j].getText().toString().equals(""))
									linear[i][j].setVisibility(View.VISIBLE);
			        		}
			        		
			        		// An empty menu row shows in gray the default text from its menu
			        		// definition.
			        		if(type[i][j].equals("menu")&&text_text[i][j].getText().toString().equals("")){
			        			String tmp=sj_menu_def.optJSONObject(j).optString("default");
		        				text_text[i][j].setTextColor(getResources().getColor(R.color.gray));
		        				text_text[i][j].setText(tmp);
			        		}
			        		
			        		// Rows 1, 3 and 5 of section 1 show a placeholder while their value is
			        		// empty. These checks sit inside the row loop and run again for every
			        		// row.
			        		if(value_arr[1][1].equals("")){
			        			text_text[1][1].setText("未填寫");
			        			text_text[1][1].setTextColor(getResources().getColor(R.color.gray));
				        	}
				        	if(value_arr[1][3].equals("")){
			        			text_text[1][3].setText("未填寫");
			        			text_text[1][3].setTextColor(getResources().getColor(R.color.gray));
	
				        	}
				        	if(value_arr[1][5].equals("")){
			        			text_text[1][5].setText("未填寫");
			        			text_text[1][5].setTextColor(getResources().getColor(R.color.gray));
	
				        	}
				        	if(text_text[i][j].getText().toString().startsWith("選擇")||text_text[i][j].getText().toString().startsWith("未")){
								text_text[i][j].setTextColor(getResources().getColor(R.color.gray));
							}
			        		
			        		value_arr[i][j]=sj_value.optString(j);
		        		}catch(NullPointerException e){
		        			
		        		}
		        	}		        	
				}
 				// A pending language entry replaces the row that has the same id, or else fills
 				// the first empty row among 1–17. It is also written to the temp store and to its
 				// lan_arr slot. The pending keys are cleared afterwards so the entry is applied
 				// once. Example: pending "5|…" with row 3 holding "5|…" overwrites row 3.
 				if(!getPreferencesString("part4", "fallback_lan").equals("")){
 					int lan_id=Integer.parseInt(getPreferencesString("part4", "fallback_lan").split("\\|")[0]);
 					boolean hasSame=false;
  					for(int i=1;i<=17;i++){
 						if(!value_arr[0][i].equals("")){
 							int s_id=Integer.parseInt(value_arr[0][i].split("\\|")[0]);
 							if(lan_id==s_id){
 								value_arr[0][i]=getPreferencesString("part4", "fallback_lan");
 								text_text[0][i].setText(getPreferencesString("part4", "fallback_lan_text"));

 								saveResumeTmp(0, i, part, getPreferencesString("part4", "fallback_lan"),getPreferencesString("part4", "fallback_lan_text"));
 								hasSame=true;
 							}
 						}
 					}
 					
 					// With no row free and no id match, the entry is placed in no row, but its
 					// lan_arr slot is still set below.
 					if(!hasSame){
  						for(int i=1;i<=17;i++){
  							if(value_arr[0][i].equals("")){
 								value_arr[0][i]=getPreferencesString("part4", "fallback_lan");
 								text_text[0][i].setText(getPreferencesString("part4", "fallback_lan_text"));
 								
 								saveResumeTmp(0, i, part, getPreferencesString("part4", "fallback_lan"),getPreferencesString("part4", "fallback_lan_text"));
 								linear[0][i].setVisibility(View.VISIBLE);
 								break;
 							}
 						}	
 					}
  					for(int i=1;i<=17;i++){
  					}
  					
					lan_arr[lan_id-1]=getPreferencesString("part4", "fallback_lan");
 					setPreferences("part4", "fallback_lan", "");
 					setPreferences("part4", "fallback_lan_text", "");
   				}
					
 				// Same merge for a pending dialect, over rows 19–22.
 				if(!getPreferencesString("part4", "fallback_dia").equals("")){
 					boolean hasSame=false;
					int dia_id=Integer.parseInt(getPreferencesString("part4", "fallback_dia").split("\\|")[0]);
   					for(int i=19;i<=22;i++){
 						if(!value_arr[0][i].equals("")){
 							int s_id=Integer.parseInt(value_arr[0][i].split("\\|")[0]);
 							if(dia_id==s_id){
 								value_arr[0][i]=getPreferencesString("part4", "fallback_dia");
 								text_text[0][i].setText(getPreferencesString("part4", "fallback_dia_text"));
 								
 								saveResumeTmp(0, i, part, getPreferencesString("part4", "fallback_dia"),getPreferencesString("part4", "fallback_dia_text"));
  								hasSame=true;
   							}
 						}
 					}
					if(!hasSame){
						for(int i=19;i<=22;i++){
  							if(value_arr[0][i].equals("")){
 								value_arr[0][i]=getPreferencesString("part4", "fallback_dia");
 								text_text[0][i].setText(getPreferencesString("part4", "fallback_dia_text"));
 								
 								saveResumeTmp(0, i, part, getPreferencesString("part4", "fallback_dia"),getPreferencesString("part4", "fallback_dia_text"));
 								linear[0][i].setVisibility(View.VISIBLE);
 								break;
 							}
 						}	
 					}
					dia_arr[dia_id-1]=getPreferencesString("part4", "fallback_dia");
 					setPreferences("part4", "fallback_dia", "");
 					setPreferences("part4", "fallback_dia_text", "");
   				}
					
			}catch(IndexOutOfBoundsException e){
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
 			// Recounted because the reloads and merges above can change which rows are filled.
 			lan1=0;dia1=0;
			for(int j=1;j<=17;j++){
				if(!value_arr[0][j].equals("")){
					lan1++;
  				}
			}
			for(int j=19;j<=22;j++){
				if(!value_arr[0][j].equals("")){
					dia1++;
  				}
			}
			if(lan1==0){
	    		View18.setVisibility(View.GONE);
		    }else{
	    		View18.setVisibility(View.VISIBLE);
		    }
 			text_text[0][0].setVisibility(View.VISIBLE);
			text_text[0][0].setText("("+lan1+"/17)");
			text_text[0][18].setVisibility(View.VISIBLE);
			text_text[0][18].setText("("+dia1+"/4)");
 			
			// push_person1 is reset here but counted only at the end of the try below.
			push_person1=0;upload1=0;
			
			text_text[2][0].setVisibility(View.VISIBLE);
			if(!text_text[2][1].getText().toString().equals("")){
				upload1++;
			}
			if(!text_text[2][2].getText().toString().equals("")){
				upload1++;
			}
	    	if(upload1==0) View02.setVisibility(View.GONE);
    		else View02.setVisibility(View.VISIBLE);
    		text_text[2][0].setText("("+upload1+"/2)");
	    	
			for(int j=19;j<=22;j++){
  			}
			System.gc();
			try{
 				// A pending referee is flagged by the refalsh key, which is cleared first so the
 				// referee is handled once. The push_person_x and push_person_y keys give the cell.
 				// Any failure in this block, such as a coordinate that isn't a number, ends it
 				// silently.
 				if(getPreferencesString("part4", "refalsh").equals("true")){
	 				setPreferences("part4", "refalsh", "false");
					if(!getPreferencesString("resume", "push_person_text").equals("")){
						int x=Integer.parseInt(getPreferencesString("resume", "push_person_x"));
						int y=Integer.parseInt(getPreferencesString("resume", "push_person_y"));
						String back=getPreferencesString("resume", "push_person_text");
						String back_val=getPreferencesString("resume", "push_person_value");
						
						// y 0 means a new referee: it goes into row 1 if that is empty, else row
						// 2. If both are filled it is not placed.
						if(y==0){
							if(value_arr[3][y+1].equals("")){
								text_text[3][y+1].setText(back);
    	 						linear[3][y+1].setVisibility(View.VISIBLE);
								saveResumeTmp(3, y+1, "part4", back_val,back);
 							}else if(value_arr[3][y+2].equals("")){
								text_text[3][y+2].setText(back);
     	 						linear[3][y+2].setVisibility(View.VISIBLE);
								saveResumeTmp(3, y+2, "part4", back_val,back);
 							} 
						}else{
							// Any other y updates that cell's text and temp copy in place.
							text_text[x][y].setText(back);
							saveResumeTmp(x, y, "part4", back_val,back);
						}
			     	}
					setPreferences("resume", "push_person_text", "");
					
			     	// Posted so the scroll runs after this callback has finished.
			     	new Handler().post(new Runnable(){   
			            public void run(){ 
			             scroll.smoothScrollTo(0, 4000);
			            } 
			           }); 
			     	
		    	}
			 	
 		    	// Counted last, after any referee was placed, so the heading includes that
 		    	// referee.
 		    	text_text[3][0].setVisibility(View.VISIBLE);
				if(!text_text[3][1].getText().toString().equals("")){
					push_person1++;
		    	}
				if(!text_text[3][2].getText().toString().equals("")){
					push_person1++;
		    	}
				text_text[3][0].setText("("+push_person1+"/2)");
		 	}catch (Exception e){
		 		
		 	}
		}
		
  		/**
  		 * The back key gets the same unsaved-change check as the header back button, and other
  		 * keys go to the superclass. Returning true marks the back key as handled.
  		 */
  		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				boolean isAlert=false;
				
				for(int j=0;j<value_arr.length;j++){
					String def=getPreferencesString("resume",part+"def_val"+j);
					String val=getPreferencesString("resume",part+"val"+j);
					if(!def.equals(val))
						isAlert=true;
 				}
				
				
				if(isAlert)
					resume_back();
				else{
					finish();
	   				pageChange(1);

				}
			}else 
				return super.onKeyDown(keyCode, event);
			return true;
		}

		/**
		 * Static, so these are shared across instances. mediaFile is also the file that the upload
		 * and ScalePic read and write.
		 */
		private static File mediaStorageDir;
	    private static File mediaFile;
	    private Uri fileUri = null;
	    /**
	     * Creates the app's folder under the public Pictures directory if needed, and returns null
	     * if it can't be made. For type 1 the result is a new IMG_ file named by the
	     * yyyyMMdd_HHmmss time, with a .jpg extension. For any other type the previous mediaFile
	     * is returned unchanged.
	     */
	    private static File getOutputMediaFile(int type){  
	          mediaStorageDir = new File(
	                  Environment.getExternalStoragePublicDirectory(
	                  Environment.DIRECTORY_PICTURES), 
	                  "bank518CameraApp");
	          if (!mediaStorageDir.exists()){
	              if (!mediaStorageDir.mkdirs()){
	                  return null;
	              }
	          }
	        
	          String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());  
	          if (type == 1){
	              mediaFile = new File(mediaStorageDir.getPath() + File.separator+ "IMG_"+ timeStamp + ".jpg");
	          }
	          return mediaFile;
	      }  
	 

		/**
		 * Request codes that onActivityResult uses to tell an image-picker result from a camera
		 * result.
		 */
		private static final int PHOTO = 99;
		private static final int CAMERA = 66;

		/**
		 * Runs on the main thread after uploadPicThread. For slot 1 or 2 it updates the works
		 * row's text, visibility, value, temp copy and count in the same way.
		 */
		protected Handler handlerUploadPic = new Handler() {
			public void handleMessage(Message msg) {
				// Only a successful upload (what 1) touches the rows. upload_id names the slot,
				// 1 or 2; any other id or a failed upload only closes the loading indicator.
				if(msg.what==1&&upload_id.equals("1")){
		    	    
		    	    text_text[2][1].setText(upload_name); 
		    	    text_text[2][1].setVisibility(View.VISIBLE);
		    	    linear[2][1].setVisibility(View.VISIBLE);
		    	    // The stored value is the server path, which view_edit later opens as a
		    	    // preview.
		    	    value_arr[2][1]=upload_path;
		    	    
		    	    saveResumeTmp(2, 1, part, upload_path, upload_name);
			    	upload1++;
			    	text_text[2][0].setText("("+upload1+"/2)");
		    	}else if(msg.what==1&&upload_id.equals("2")){
		    		text_text[2][2].setText(upload_name); 
		    		text_text[2][2].setVisibility(View.VISIBLE);
		    	    linear[2][2].setVisibility(View.VISIBLE);
		    	    value_arr[2][2]=upload_path;
		    	    
		    	    saveResumeTmp(2, 2, part, upload_path, upload_name);
			    	upload1++;
			    	text_text[2][0].setText("("+upload1+"/2)");
		    	}
				closeLoading();
	 		}
		};

		 /**
		  * Posts a multipart form built by hand. The login and résumé fields go as text parts,
		  * then the file as part "works" with a millisecond-timestamp jpg name, then the closing
		  * boundary. On HTTP 200 the body is parsed into jsonObject2, and a successful reply fills
		  * upload_id, upload_name and upload_path. A null file sends nothing.
		  */
		 private void UploadPic(File file){    
 			if(file!=null){  
		    String end = "\r\n";  
		    String twoHyphens = "--";  
		    // The boundary must match the Content-Type header. Each part starts with "--" plus the
		    // boundary, and the body ends with "--", the boundary and "--".
		    String boundary = "******";  
		    // Connection and I/O failures are caught at the end of this method, leaving
		    // jsonObject2 null, so the handler gets what 0.
		    try    
		    {    
		      URL url = new URL(getApiUrl());    
		      HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();    
		      urlConn.setDoOutput(true);    
		      urlConn.setDoInput(true);    
		      urlConn.setUseCaches(false);    
		      urlConn.setRequestMethod("POST");    
		      urlConn.setRequestProperty("connection", "Keep-Alive");    
		      urlConn.setRequestProperty("Charset", "utf-8");    
		      urlConn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);  
		      urlConn.connect();     
		      
			    List<NameValuePair> params = new ArrayList<NameValuePair>();
		    	params.add(new BasicNameValuePair("module", "resume"));
		    	params.add(new BasicNameValuePair("action", "uploadWorks"));
		    	params.add(new BasicNameValuePair("flag", "2"));
		    	params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid", "")));
		    	params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey", "")));
				params.add(new BasicNameValuePair("resume_id", resume_id));
		      
		      DataOutputStream  dos  = new DataOutputStream(urlConn.getOutputStream());      
		      StringBuilder sb = new StringBuilder();  
		      
		      for (NameValuePair param : params) {  
		        sb.append(twoHyphens + boundary + end);  
		        sb.append("Content-Disposition: form-data; name=\""  
		            + param.getName() + "\"" + end);  
		        sb.append(end);  
		        sb.append(param.getValue() + end);   
		      }  
		      // writeBytes writes the low eight bits of each char, so these values go out as
		      // single bytes.
		      dos.writeBytes(sb.toString());  
		      
		      StringBuilder split = new StringBuilder();  
		      split.append(twoHyphens + boundary + end);  
		      split.append("Content-Disposition: form-data; name=\"" + "works"  
		          + "\"; filename=\"" + (new Date().getTime())  
		          + ".jpg\"" + end);  
		      split.append("Content-Type: image/jpeg" + end);  
		      FileInputStream fis = null;
		      split.append(end);  
		      try {  
		        dos.writeBytes(split.toString());  
		        fis = new FileInputStream(file);  
		        // Copies the file in 10240-byte chunks.
		        byte[] buffer = new byte[10240];
		        int count = 0;  
		        while ((count = fis.read(buffer)) != -1) {  
		          dos.write(buffer, 0, count);  
		        }  
		        fis.close();  
		        dos.writeBytes(end);  
		      } catch (Exception e) {  
		        // Read and write errors close the file, the request stream and the connection,
		        // and end the upload without a response.
		        e.printStackTrace();
		        try { if(fis!=null) fis.close(); } catch (IOException e2) { }
		        try { dos.close(); } catch (IOException e2) { }
		        urlConn.disconnect();
		        return;
		      }  
		      
		      
 		      dos.writeBytes(twoHyphens + boundary + twoHyphens + end);  
		      dos.flush();  
		      dos.close();  
		      // Only a 200 reply is read. Any other code disconnects and leaves jsonObject2 as
		      // uploadPicThread set it.
		      int code=urlConn.getResponseCode();
		      if (code == 200) {  

		        BufferedReader br = new BufferedReader(new InputStreamReader(  
		            urlConn.getInputStream()));  
		        String line="",json="";  
		        while ((line = br.readLine()) != null) {  
		          // Lines are joined without separators before parsing.
		          json += line;  
		        }  
		        try {
			    	jsonObject2 = new JSONObject(json);
			    	if(jsonObject2.optBoolean("result")&&!jsonObject2.optBoolean("noData")){                    

					    upload_id=jsonObject2.optString("id");
					    upload_name=jsonObject2.optString("works_name");
					    upload_path=jsonObject2.optString("works_path");
			    	}

			    } catch (JSONException e) {
			    e.printStackTrace();
			    }
		        br.close();  
		        
		        urlConn.disconnect();
		        return;
		      } 
		      urlConn.disconnect();
		      
		    }catch (FileNotFoundException e){  
		        
		      }catch (ProtocolException e) {  
		        e.printStackTrace();  
		      }catch (MalformedURLException e) {  
		        e.printStackTrace();  
		      }catch (IOException e){  
		        e.printStackTrace();  
		      }  
 		}
		  }  
		  
		  /**
		   * Reads the EXIF orientation of mediaFile, then writes the bitmap back to mediaFile's
		   * path as PNG, rotated by that angle and scaled down to phone pixels wide when it is
		   * wider. Example: a 2000-pixel-wide image with a limit of 1000 gets scale 0.5, and a 90°
		   * tag turns it 90°. It returns the input bitmap, not the rewritten one. A null bitmap is
		   * returned as is, and nothing is written.
		   */
		  private Bitmap ScalePic(Bitmap bitmap,int phone)  
		   {  
		    // An unreadable or missing EXIF tag leaves the angle at 0.
		    int dgree = 0;  
		    try {  
		     ExifInterface exif = new ExifInterface(mediaFile.getPath());   
		     int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,  
		    ExifInterface.ORIENTATION_NORMAL);  
		     switch(orientation){  
		     case ExifInterface.ORIENTATION_ROTATE_90:   
		         dgree = 90;  
		         break;  
		     case ExifInterface.ORIENTATION_ROTATE_180:  
		         dgree = 180;  
		         break;  
		     case ExifInterface.ORIENTATION_ROTATE_270:  
		         dgree = 270;  
		         break;  
		     }  
		           
		    } catch (Exception e) {   
		     e.printStackTrace();   
		    }  
		      
		   if(bitmap==null){  
		         
		    }else{  
		 float mScale;  
		  
		 int limit=phone;  
		    
		       if(bitmap.getWidth()>limit){  
		       
		      // A limit smaller than the width gives a scale below 1. Images no wider than the
		      // limit keep scale 1 in the other branch.
		      mScale = (float) limit  / bitmap.getWidth();  
		      
		           Matrix mMat = new Matrix();  
		           mMat.setScale(mScale, mScale); 
		           

		                mMat.postRotate(dgree);  
		    
		           try  
		           {  
		            Bitmap mScaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,  
		                bitmap.getWidth(), bitmap.getHeight(), mMat,false);  
		            FileOutputStream out = new FileOutputStream(mediaFile.getPath());  
		            // PNG is lossless, so the quality argument of 0 has no effect.
		            mScaleBitmap.compress(Bitmap.CompressFormat.PNG, 0, out);  
		            mScaleBitmap.recycle();  
		           }  
		           catch (java.io.FileNotFoundException e)  
		           {  
		            e.printStackTrace();  
		           }catch(Exception e){  
		   
		           }  
		          
		  
		       }else{  
		        mScale=(float) 1;  
		     
		           Matrix mMat = new Matrix();  
		           mMat.setScale(mScale, mScale);  
		                 
		           mMat.postRotate(dgree);  
		            
		           try  
		           {  
		            Bitmap mScaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,  
		                bitmap.getWidth(), bitmap.getHeight(), mMat,false);  
		            FileOutputStream out = new FileOutputStream(mediaFile.getPath());  
		            mScaleBitmap.compress(Bitmap.CompressFormat.PNG, 0, out);  
		            mScaleBitmap.recycle();  
		           }  
		           catch (java.io.FileNotFoundException e)  
		           {  
		            e.printStackTrace();  
		           }catch(Exception e){  
		   
		           }  
		           

		       }  
		    
		    }  
		  return bitmap;
		 }  
		  
		@Override
		protected void onActivityResult(final int requestCode, int resultCode, final Intent data) { 
			Bitmap origin=null;
			if (requestCode == CAMERA) {
        	   try{
         	      if (mediaFile.exists()) {
         	    	  BitmapFactory.Options option=new BitmapFactory.Options();
         	    	  // An inSampleSize of 4 decodes at a quarter of the width and height, a
         	    	  // sixteenth of the pixels.
         	    	  option.inSampleSize=4;
         	    	  origin=BitmapFactory.decodeFile(mediaFile.getAbsolutePath(),option);
         	    	  // The quarter-size bitmap is not what gets sent. The upload reads the file
         	    	  // itself.
         	    	  uploadPicThread(mediaFile);
         	      } 
 
         	      }catch (NullPointerException e){
         	    	  if(ScalePic(origin,mPhone.heightPixels)!=null){
         	    		  uploadPicThread(mediaFile);
        			  }
         	      }catch (Exception e){
         	      }

			}
			// A cancelled picker returns no data; that, or a pick that names no picture, is ignored.
			if (requestCode == PHOTO && data != null && data.getData() != null) {
 		    	Uri uri = data.getData(); 
            	String img_path=getRealPathFromURI(uri);

				// Paths containing an https link aren't local files, so they are refused with a
				// toast.
				if(img_path.indexOf("https://")<0){
					getContentResolver(); 
					// Picked files become mediaFile, so later camera handling and ScalePic see the
					// last picked file.
					mediaFile = new File(img_path); 
					uploadPicThread(mediaFile);
				}else{
        			showToast("無法上傳此圖片");
        		}
			}
			

		}// onActivityResult

		/**
		 * Asks the content resolver for the DATA column of the URI and returns it. When no row
		 * comes back or the column is null, it falls back to the URI's path with every "/0/"
		 * removed; for example, "a/0/b" becomes "ab".
		 */
		public String getRealPathFromURI(Uri contentUri) {

			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(contentUri, proj, null,
					null, null);
			String res = null;
			if (cursor.moveToFirst()) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				res = cursor.getString(column_index);
			}
			cursor.close();
			
			if(res==null)
				res=contentUri.getPath().replace("/0/", "");
			return res;
		}
		
		
		
		/**
		 * Shows the saving indicator, then uploads on a new thread. Looper.prepare lets handlers
		 * and toasts be created on that thread. The looper is quit before loop(), so the thread
		 * ends after the upload. handlerUploadPic always runs, with what 1 on a successful upload.
		 */
		private void uploadPicThread(final File file) {
			showLoading(getCont(), R.string.alt_saving);
			new Thread() {
				public void run() {
					Looper.prepare();	
					// Cleared first so a failed or skipped upload can't reuse an earlier reply,
					// including a save reply, which shares this field.
					jsonObject2=null;
					UploadPic(file);
					
			        handlerUploadPic.sendEmptyMessage(jsonObject2!=null&&jsonObject2.optBoolean("result")&&!jsonObject2.optBoolean("noData")?1:0);
				 
				    Looper.myLooper().quit();
				    Looper.loop();
				}
			}.start();
		}
		
		/**
		 * The recorder is released before the camera, because releaseMediaRecorder locks the
		 * camera again and needs it still open.
		 */
		@Override
		protected void onPause() { 
	        super.onPause();
	        releaseMediaRecorder();    
	        releaseCamera();    
	    }
		
		/**
		 * Resets and releases the recorder, then locks the camera again for this process. mCamera
		 * must be set whenever a recorder exists.
		 */
		private void releaseMediaRecorder(){
	        if (mMediaRecorder != null) {   
	            mMediaRecorder.reset();
	            mMediaRecorder.release(); 
	            mMediaRecorder = null;
	            mCamera.lock();         
	        }
	    }

		/**
		 * Releases the camera so it can be opened again later. It does nothing when no camera is
		 * held.
		 */
		private void releaseCamera(){
	        if (mCamera != null){ 
	            mCamera.release();        
	            mCamera = null;
	        }
	    }
		}
