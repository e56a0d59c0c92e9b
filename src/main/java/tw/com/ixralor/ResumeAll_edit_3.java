/*
 * Edits the third part of a resume: it fetches the part from a server and spreads its fields over
 * two fixed rows of slot views, seven in section 0 and six in section 1. The user can pick values
 * in wheel dialogs, open add or edit screens for work and job experience, delete entries and save.
 * Each request runs on a new thread, stores its JSON reply in a field and posts an empty message
 * to a Handler created with the activity, and that Handler then touches the views.
 * handlerGetEditResume fills the shared [section][slot] arrays value_arr, fallback, required_s and
 * option_arr, and the save request later sends each slot's fallback name with its value_arr entry.
 * Preferences under "resume" hold a default and a current value string per section: the back paths
 * compare them to decide whether to warn, and onRestart reloads slot labels and values from them
 * and rebuilds the total-experience slot [1][5] from the job entries.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_edit_3 extends AppPublic{

	private EditText [][]edit_edit;
	
	/**
	 * Row containers of the slots: section 0 has seven (lin1_*) and section 1 has six (lin2_*).
	 * handlerGetEditResume gathers them into linear_linear so each one is addressed as
	 * [section][slot], and these row lengths bound how many fields a section can show.
	 */
	private LinearLayout lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7;
	private LinearLayout lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6;
	
	/**
	 * Edit tap areas per slot. Only slots whose field is of type view with action "del" get a
	 * view_edit listener.
	 */
	private LinearLayout lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7;
	private LinearLayout lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5,lin_edit2_6;
	
	/**
	 * Delete tap areas per slot, wired to view_del for the same "del" slots.
	 */
	private LinearLayout lin_del1_1,lin_del1_2,lin_del1_3,lin_del1_4,lin_del1_5,lin_del1_6,lin_del1_7;
	private LinearLayout lin_del2_1,lin_del2_2,lin_del2_3,lin_del2_4,lin_del2_5,lin_del2_6;
	/**
	 * Title labels per slot. Their text comes from the field's title and is later compared with
	 * fixed strings by the wheel dialog buttons and the add listener, so a different server title
	 * changes which branch runs.
	 */
	private TextView title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7;
	private TextView title2_1,title2_2,title2_3,title2_4,title2_5,title2_6;
	private TextView text1_1,text1_2,text1_3,text1_4,text1_5,text1_6,text1_7;
	private TextView text2_1,text2_2,text2_3,text2_4,text2_5,text2_6;
	private ImageView img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7;
	private ImageView img2_1,img2_2,img2_3,img2_4,img2_5,img2_6;
	/**
	 * Required markers per slot. One is made INVISIBLE, which keeps its layout space, when the
	 * field's required value is "0".
	 */
	private TextView required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7;
	private TextView required2_1,required2_2,required2_3,required2_4,required2_5,required2_6;
	
	/**
	 * Remark panels. handlerGetEditResume lists them in the order 1, 3, 2, so remark index 1 lands
	 * in lin_remarks3 and index 2 in lin_remarks2.
	 */
	private LinearLayout lin_remarks1,lin_remarks2,lin_remarks3;

	/**
	 * Section headers, plus the "(num/max)" counters for work experience (count1) and job
	 * experience (count2).
	 */
	private TextView section1,section2,count1,count2;
	private TextView text_remarks1,text_remarks2,text_remarks3;
	
	/**
	 * Built again on each page reply in handlerGetEditResume and null until the first reply
	 * arrives. The listeners and onRestart index them by [section][slot].
	 */
	private LinearLayout [][]linear_linear;
	private TextView [][]title_arr;
	private TextView [][]text_text;
	
	/**
	 * page3 stays hidden until a reply has been laid out. Each update of work_count hides view66
	 * when the count is zero and shows it otherwise.
	 */
	private LinearLayout page3;
	private View view66;
	private ScrollView scroll;
	
//-------------------------------------------------------------------------
    private String[][] required_s = new String[10][12];	
	/**
	 * type, like required_s above, is a [section][slot] table sized 10 by 12, and only the slots
	 * present in a reply are filled. type keeps each slot's field type string.
	 */
	String [][]type = new String[10][12];
	/**
	 * value_arr holds the value sent for each slot on save. Job-experience slots hold "x|n"
	 * strings whose n-1 counts as years, and slot [1][5] holds a cum_time index as text, sometimes
	 * prefixed with "|".
	 */
	String [][]value_arr = new String [10][12];
	/**
	 * Per-slot option arrays from the reply, handed to the wheel listener as its option list.
	 */
	JSONArray [][]option_arr =  new JSONArray [10][12] ;
	String [][]menu_arr =  new String [10][12];
	/**
	 * Server field name per slot. SetDel uses it as the request parameter name, and slots never
	 * filled by a reply stay null and are not sent.
	 */
	String [][]fallback =  new String [10][12];
	
	/**
	 * The per-section text arrays of the last reply. A non-null value marks that a page has been
	 * laid out, and onRestart checks this before rebuilding slot [1][5].
	 */
	JSONArray []field_length;
	/**
	 * dialog hosts the single-column wheel (layout) and dialog2 the three-column date wheels
	 * (layout2). Both are built once in init and reused on every tap.
	 */
	Dialog dialog ,dialog2;
	LinearLayout layout,layout2;
	private LinearLayout lin_setting;
	
	private TextView w_title,w_title2;
	private Button setting,setting1;
    private WheelView wheel1,wheely,wheelm,wheeld;
    /**
     * Labels for the on/off wheel. The setting button indexes this array with newvalue for any
     * title other than the total-experience one.
     */
    private String[] wheel_1;
	/**
	 * jsonObject is the last page reply, read by handlerGetEditResume. jsonObject2 is the save
	 * reply, read by handlerSetyes, and jsonObject3 is the reply of SetDelExp. Each is written on
	 * a worker thread before its handler message is sent.
	 */
	private JSONObject jsonObject,jsonObject2,jsonObject3;
	JSONObject jsonObject_del;
	/**
	 * component_value records which dialog the last wheel tap opened (1 or 3), so changedListener
	 * knows how to turn wheel positions into newvalue.
	 */
	private int num_count_exp=0,component_value;
	/**
	 * Section and slot that the open wheel dialog edits. They are set on the tap and read by both
	 * dialog buttons.
	 */
	private int loop1=0,loop2=0;
	/**
	 * part is sent as the request type and also prefixes the preference keys def_val, val and
	 * text.
	 */
	private String part = "part3" ,resume_id;
	/**
	 * Limits and current counts for work experience (max_exp, exp_count) and job experience
	 * (max_work, work_count), read from the "num" and "max" of the two add fields. The add
	 * listener refuses a new entry once the count reaches its max.
	 */
	private int max_exp = 0,max_work=0,exp_count = 0,work_count=0;
	/**
	 * work_count_list is the total years summed from the job-experience slots, where each "x|n"
	 * adds n-1. It drives both the value and the label of slot [1][5].
	 */
	private int work_count_list = 0,work_all = 0;
	
//------------------------------wheel
	/** 滾輪正在滾動中 **/
	private boolean wheelScrolled = false;
	/** wheel 1~4的設定值 **/
	private int newvalue;

	/**
	 * Zero-based positions of the date wheels. w_year_base is the smallest year key, so position p
	 * on the year wheel means year w_year_base + p.
	 */
	private int w_year,w_month,w_day,w_year_base;

	/**
	 * Year, month and day labels, ordered by their numeric keys.
	 */
	private String[] text_y,text_m,text_d;
	
	/**
	 * Total-experience labels indexed by the stored value. 0 is unfilled, 1 is no experience, k
	 * from 2 to 11 is (k-2)-(k-1) years, and 12 is over ten years. For example, value 4 shows 2-3
	 * years, which matches view_del storing work_count_list+1 for a total of 3.
	 */
	private String[] cum_time ={"未填寫","無工作經驗","0-1年工作經驗","1-2年工作經驗","2-3年工作經驗","3-4年工作經驗","4-5年工作經驗",
								"5-6年工作經驗","6-7年工作經驗","7-8年工作經驗","8-9年工作經驗","9-10年工作經驗","10年以上工作經驗"} ;
	/**
	 * The shorter list used when slot [1][5] is required; it starts at 3-4 years. cum_time2_v maps
	 * each of its positions to the matching cum_time index, so position 1 (3-4 years) is stored as
	 * "5".
	 */
	private String[] cum_time2 ={"未填寫","3-4年工作經驗","4-5年工作經驗","5-6年工作經驗","6-7年工作經驗","7-8年工作經驗","8-9年工作經驗",
								"9-10年工作經驗","10年以上工作經驗"} ;
	private String[] cum_time2_v ={"0","5","6","7","8","9","10","11","12"} ;

	/**
	 * Runs after SetDelExp gets a reply and fetches the page again. The fetch goes on a new thread
	 * because this handler runs on the thread that created the activity.
	 */
	protected Handler handlerSetDelExp = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Thread thread1 = new Thread() {
				public void run() {
					getEditResume();
				}
			};
			thread1.start();
		}
	};

	protected Handler handlerSetyes = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// When the save reply has is_active "yes" and a non-empty active_msg, a two-button
			// alert built from the active_msg fields is shown. Otherwise the reply's plain msg is
			// shown.
			if (jsonObject2.optString("is_active").equals("yes")&& !jsonObject2.optString("active_msg").equals("")) {
			    String active_msg_title = jsonObject2.optString("active_msg_title");
				String active_msg = jsonObject2.optString("active_msg");
				String active_msg_btn_title1 = jsonObject2.optString("active_msg_btn_title1");
				String active_msg_btn_title2 = jsonObject2.optString("active_msg_btn_title2");
				String active_msg_tag = jsonObject2.optString("active_msg_tag");
				if (active_msg != null && !active_msg.equals("")) {
					alert_2button(active_msg_title, active_msg,active_msg_btn_title1, active_msg_btn_title2, active_msg_tag, "no");
				}
			} else {
				// BadTokenException is caught so that a reply arriving after the window is gone
				// does not crash the activity.
				try {
					myAlertDialog(jsonObject2.optString("msg"));
				} catch (WindowManager.BadTokenException e) {
				}
			}
		}
	};
	/**
	 * Reached when SetDel runs with a name other than "save"; it refetches the page on a new
	 * thread.
	 */
	protected Handler handlerSetDel = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Thread thread1 = new Thread() {
				public void run() {
					getEditResume();
				}
			};
			thread1.start();
		}
	};
	
	
	/**
	 * Binds every slot view and builds both wheel dialogs. onCreate calls it before starting the
	 * first fetch, because handlerGetEditResume reads these fields to build its arrays.
	 */
	private void init() {
		view66=(View)findViewById(R.id.View66);
		scroll = (ScrollView)findViewById(R.id.scroll);
		lin_setting = (LinearLayout)findViewById(R.id.lin_setting);
		text1_1=(TextView)findViewById(R.id.text1_1);
		text1_2=(TextView)findViewById(R.id.text1_2);
		text1_3=(TextView)findViewById(R.id.text1_3);
		text1_4=(TextView)findViewById(R.id.text1_4);
		text1_5=(TextView)findViewById(R.id.text1_5);
		text1_6=(TextView)findViewById(R.id.text1_6);
		text1_7=(TextView)findViewById(R.id.text1_7);
		text2_1=(TextView)findViewById(R.id.text2_1);
		text2_2=(TextView)findViewById(R.id.text2_2);
		text2_3=(TextView)findViewById(R.id.text2_3);
		text2_4=(TextView)findViewById(R.id.text2_4);
		text2_5=(TextView)findViewById(R.id.text2_5);
		text2_6=(TextView)findViewById(R.id.text2_6);		
		
		lin1_1=(LinearLayout)findViewById(R.id.lin1_1);
		lin1_2=(LinearLayout)findViewById(R.id.lin1_2);
		lin1_3=(LinearLayout)findViewById(R.id.lin1_3);
		lin1_4=(LinearLayout)findViewById(R.id.lin1_4);
		lin1_5=(LinearLayout)findViewById(R.id.lin1_5);
		lin1_6=(LinearLayout)findViewById(R.id.lin1_6);
		lin1_7=(LinearLayout)findViewById(R.id.lin1_7);
		lin2_1=(LinearLayout)findViewById(R.id.lin2_1);
		lin2_2=(LinearLayout)findViewById(R.id.lin2_2);
		lin2_3=(LinearLayout)findViewById(R.id.lin2_3);
		lin2_4=(LinearLayout)findViewById(R.id.lin2_4);
		lin2_5=(LinearLayout)findViewById(R.id.lin2_5);
		lin2_6=(LinearLayout)findViewById(R.id.lin2_6);
		
		title1_1=(TextView)findViewById(R.id.title1_1);
		title1_2=(TextView)findViewById(R.id.title1_2);
		title1_3=(TextView)findViewById(R.id.title1_3);
		title1_4=(TextView)findViewById(R.id.title1_4);
		title1_5=(TextView)findViewById(R.id.title1_5);
		title1_6=(TextView)findViewById(R.id.title1_6);
		title1_7=(TextView)findViewById(R.id.title1_7);
		title2_1=(TextView)findViewById(R.id.title2_1);
		title2_2=(TextView)findViewById(R.id.title2_2);
		title2_3=(TextView)findViewById(R.id.title2_3);
		title2_4=(TextView)findViewById(R.id.title2_4);
		title2_5=(TextView)findViewById(R.id.title2_5);
		title2_6=(TextView)findViewById(R.id.title2_6);
		
		required1_1=(TextView)findViewById(R.id.required1_1);
		required1_2=(TextView)findViewById(R.id.required1_2);
		required1_3=(TextView)findViewById(R.id.required1_3);
		required1_4=(TextView)findViewById(R.id.required1_4);
		required1_5=(TextView)findViewById(R.id.required1_5);
		required1_6=(TextView)findViewById(R.id.required1_6);
		required1_7=(TextView)findViewById(R.id.required1_7);
		required2_1=(TextView)findViewById(R.id.required2_1);
		required2_2=(TextView)findViewById(R.id.required2_2);
		required2_3=(TextView)findViewById(R.id.required2_3);
		required2_4=(TextView)findViewById(R.id.required2_4);
		required2_5=(TextView)findViewById(R.id.required2_5);
		required2_6=(TextView)findViewById(R.id.required2_6);
		
		lin_edit1_1=(LinearLayout)findViewById(R.id.lin_edit1_1);
		lin_edit1_2=(LinearLayout)findViewById(R.id.lin_edit1_2);
		lin_edit1_3=(LinearLayout)findViewById(R.id.lin_edit1_3);
		lin_edit1_4=(LinearLayout)findViewById(R.id.lin_edit1_4);
		lin_edit1_5=(LinearLayout)findViewById(R.id.lin_edit1_5);
		lin_edit1_6=(LinearLayout)findViewById(R.id.lin_edit1_6);
		lin_edit1_7=(LinearLayout)findViewById(R.id.lin_edit1_7);
		lin_edit2_1=(LinearLayout)findViewById(R.id.lin_edit2_1);
		lin_edit2_2=(LinearLayout)findViewById(R.id.lin_edit2_2);	
		lin_edit2_3=(LinearLayout)findViewById(R.id.lin_edit2_3);	
		lin_edit2_4=(LinearLayout)findViewById(R.id.lin_edit2_4);	
		lin_edit2_5=(LinearLayout)findViewById(R.id.lin_edit2_5);	
		lin_edit2_6=(LinearLayout)findViewById(R.id.lin_edit2_6);	
		
		lin_del1_1=(LinearLayout)findViewById(R.id.lin_del1_1);
		lin_del1_2=(LinearLayout)findViewById(R.id.lin_del1_2);
		lin_del1_3=(LinearLayout)findViewById(R.id.lin_del1_3);
		lin_del1_4=(LinearLayout)findViewById(R.id.lin_del1_4);
		lin_del1_5=(LinearLayout)findViewById(R.id.lin_del1_5);
		lin_del1_6=(LinearLayout)findViewById(R.id.lin_del1_6);
		lin_del1_7=(LinearLayout)findViewById(R.id.lin_del1_7);
		lin_del2_1=(LinearLayout)findViewById(R.id.lin_del2_1);
		lin_del2_2=(LinearLayout)findViewById(R.id.lin_del2_2);	
		lin_del2_3=(LinearLayout)findViewById(R.id.lin_del2_3);	
		lin_del2_4=(LinearLayout)findViewById(R.id.lin_del2_4);	
		lin_del2_5=(LinearLayout)findViewById(R.id.lin_del2_5);	
		lin_del2_6=(LinearLayout)findViewById(R.id.lin_del2_6);	
		
		img1_1=(ImageView)findViewById(R.id.img1_1);
		img1_2=(ImageView)findViewById(R.id.img1_2);
		img1_3=(ImageView)findViewById(R.id.img1_3);
		img1_4=(ImageView)findViewById(R.id.img1_4);
		img1_5=(ImageView)findViewById(R.id.img1_5);
		img1_6=(ImageView)findViewById(R.id.img1_6);
		img1_7=(ImageView)findViewById(R.id.img1_7);
		img2_1=(ImageView)findViewById(R.id.img2_1);
		img2_2=(ImageView)findViewById(R.id.img2_2);
		img2_3=(ImageView)findViewById(R.id.img2_3);
		img2_4=(ImageView)findViewById(R.id.img2_4);
		img2_5=(ImageView)findViewById(R.id.img2_5);
		img2_6=(ImageView)findViewById(R.id.img2_6);

		section1=(TextView)findViewById(R.id.section1);
		section2=(TextView)findViewById(R.id.section2);
		count1=(TextView)findViewById(R.id.count1);
		count2=(TextView)findViewById(R.id.count2);	
		
		text_remarks1=(TextView)findViewById(R.id.text_remarks1);
		text_remarks2=(TextView)findViewById(R.id.text_remarks2);
		text_remarks3=(TextView)findViewById(R.id.text_remarks3);
		lin_remarks1=(LinearLayout)findViewById(R.id.lin_remarks1);	
		lin_remarks2=(LinearLayout)findViewById(R.id.lin_remarks2);	
		lin_remarks3=(LinearLayout)findViewById(R.id.lin_remarks3);	
		
		page3=(LinearLayout)findViewById(R.id.page3);
//------------------------
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main, null);
		// The dialog is created once, with a transparent background and window position 0,0. Each
		// wheel tap calls show and then sets layout as the content.
		dialog = new AlertDialog.Builder(this).create();
		Window window = dialog.getWindow();
	    window.setBackgroundDrawableResource(R.color.transparent);
	    window.setWindowAnimations(R.style.Transparent);
	    WindowManager.LayoutParams wl = window.getAttributes();
	    wl.x = 0;
		wl.y = 0;
	    dialog.onWindowAttributesChanged(wl);
		// Both wheel dialogs share changedListener and scrolledListener, and component_value tells
		// the listener which dialog is active.
		wheel1 = (WheelView) layout.findViewById(R.id.p1);
		wheel1.addChangingListener(changedListener);
		wheel1.addScrollingListener(scrolledListener);
		w_title = (TextView)layout.findViewById(R.id.title);

		// Commits the chosen position to the slot [loop1][loop2] that opened the dialog. It
		// updates the slot's label and passes the value and label to saveResumeTmp.
		setting = (Button) layout.findViewById(R.id.setting);
		setting.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
				// The total-experience slot is recognised by its title text. When required_s[1][5]
				// is "1" the wheel showed cum_time2, so position 1 stores "5" and shows 3-4 years.
				// Otherwise the position itself is stored, so position 4 stores "4" and shows 2-3
				// years.
				if(title_arr[loop1][loop2].getText().toString().equals("累計工作經驗：")){
					if (required_s[1][5].equals("1")){
						value_arr[loop1][loop2] = "" + cum_time2_v[newvalue];
						text_text[loop1][loop2].setText(cum_time2[newvalue]);
						saveResumeTmp(loop1,loop2,part, "" + cum_time2_v[newvalue], cum_time2[newvalue]);
					}else{
						value_arr[loop1][loop2] = "" + newvalue;
						text_text[loop1][loop2].setText(cum_time[newvalue]); // 將選取的單選項顯示在text裡
						saveResumeTmp(loop1,loop2,part, "" + newvalue, cum_time[newvalue]);
					}
					// Position 0 is the unfilled label in both lists, and it is shown in gray.
					if(newvalue==0){
						text_text[loop1][loop2].setTextColor(getResources().getColor(R.color.gray));
					}else{
						text_text[loop1][loop2].setTextColor(getResources().getColor(R.color.resume_title_gray));
					}
				}else{
					// Other titles read their label from wheel_1, which only the on/off case of
					// the wheel listener fills.
					value_arr[loop1][loop2] = "" + newvalue;
					text_text[loop1][loop2].setText(wheel_1[newvalue]); // 將選取的單選項顯示在text裡
					saveResumeTmp(loop1,loop2,part, "" + newvalue, wheel_1[newvalue]);
				}			
			};
		});
		// Date dialog with three wheels (p1 year, p2 month, p3 day), set up the same way as
		// dialog. changedListener combines the three wheels into a yyyymmdd number.
		layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_birthday, null);
		dialog2 = new AlertDialog.Builder(this).create();
		Window window2 = dialog2.getWindow();
		window2.setBackgroundDrawableResource(R.color.transparent);
		window2.setWindowAnimations(R.style.Transparent);
		WindowManager.LayoutParams wl2 = window2.getAttributes();
		wl2.x = 0;
		wl2.y = 0;
		dialog2.onWindowAttributesChanged(wl2);
		wheely = (WheelView) layout2.findViewById(R.id.p1);
		wheely.addChangingListener(changedListener);
		wheely.addScrollingListener(scrolledListener);
		wheelm = (WheelView) layout2.findViewById(R.id.p2);
		wheelm.addChangingListener(changedListener);
		wheelm.addScrollingListener(scrolledListener);
		wheeld = (WheelView) layout2.findViewById(R.id.p3);
		wheeld.addChangingListener(changedListener);
		wheeld.addScrollingListener(scrolledListener);
		w_title2 = (TextView) layout2.findViewById(R.id.title);

		// Stores newvalue as text in the open slot; for the date dialog that is the yyyymmdd
		// number. The label changes only when the title equals this exact text, and in that case
		// newvalue is read as a cum_time index.
		setting1 = (Button) layout2.findViewById(R.id.setting1);
		setting1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				value_arr[loop1][loop2] = "" + newvalue;
				if(title_arr[loop1][loop2].getText().toString().equals("累積工作經驗 ：")){
					text_text[loop1][loop2].setText(cum_time[newvalue]);
					value_arr[loop1][loop2] = "" + newvalue;
					if(newvalue==0){
						text_text[loop1][loop2].setTextColor(getResources().getColor(R.color.gray));
					}else{
						text_text[loop1][loop2].setTextColor(getResources().getColor(R.color.resume_title_gray));
					}
				}
				dialog2.dismiss();
			};
		});
	}


	/**
	 * Sets the layout, reads resume_id from the extras and binds the views. It then shows the
	 * loading indicator and fetches the page on a worker thread, and the reply lands in
	 * handlerGetEditResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_3, getIntent());
		Bundle bundle = getIntent().getExtras();
		setPreferences("part4", "refalsh", "false");
		if (bundle != null) {
			resume_id = bundle.getString("resume_id");
		}
		init();
		showLoading(getCont(), R.string.alt_loading);
		Thread thread1 = new Thread() {
			public void run() {
				getEditResume();
			}
		};
		thread1.start();	
		// Back button. For each of value_arr's ten section indexes, the stored default and current
		// strings are compared. Any difference calls resume_back; otherwise the activity finishes
		// and pageChange(1) runs.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isAlert = false;
				for (int j = 0; j < value_arr.length; j++) {	
					String def = getPreferencesString("resume", part + "def_val"
							+ j);

					String val = getPreferencesString("resume", part + "val"
							+ j);

					if (!def.equals(val)) {
						isAlert = true;
					}
				}
				if (isAlert)
					resume_back();
				else {
					finish();
					pageChange(1);
				}
			}
		});
		// The login button is reused here as the save button.
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("儲存");
		btn_to_login.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				// value_arr[1][5] may be "|12" (set in view_del) or "12" (set in onRestart), so
				// the "|" is stripped before comparing and parsing. "0" is the cum_time index for
				// 未填寫, and an empty value also counts as unfilled. A non-empty non-numeric value
				// on a required field makes parseInt throw on the next branch.
				if(required_s[1][5].equals("1") && (value_arr[1][5].replace("|","").equals("0") || value_arr[1][5].equals(""))){
					showToast("*為必填!");
					title_arr[1][5].setTextColor(getResources().getColor(R.color.red));
					new Handler().post(new Runnable() {
						public void run() {
							scroll.smoothScrollTo(0, 2000);
						}
					});
				}else if(required_s[1][5].equals("1") && Integer.parseInt(value_arr[1][5].replace("|",""))<3){
					showToast("高階履歷需要三年以上經驗");
					title_arr[1][5].setTextColor(getResources().getColor(R.color.red));
					new Handler().post(new Runnable() {
						public void run() {
							scroll.smoothScrollTo(0, 2000);
						}
					});
				}else{		
					// Validation passed, so the save runs on a worker thread, and SetDel("save")
					// routes the reply to handlerSetyes.
					showLoading(getCont(), "儲存中");		
					Thread thread1 = new Thread() {
						public void run() {
							SetDel("save");		
						}
					};
					thread1.start();							
				}			
			}
		});
	}

	private void SetDelExp(String item_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "delItem"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		params.add(new BasicNameValuePair("type", part));
		params.add(new BasicNameValuePair("item_id", item_id));
		
		jsonObject3 = ajax(params, getApiUrl());
		if (jsonObject3 != null)
			handlerSetDelExp.sendEmptyMessage(0);
	}
	
	/**
	 * Sends a resumeSave request holding every slot that has a field name. It then posts to
	 * handlerSetyes for "save" and to handlerSetDel otherwise. A null reply posts nothing.
	 */
	private void SetDel(String name) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeSave"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		params.add(new BasicNameValuePair("type", part));
		
		// Walks all 10 by 12 entries. Null entries are skipped, and a single space marks a slot
		// with no name.
		for(int i =0;i<fallback.length;i++ ){
			for(int j =0;j<fallback[i].length;j++ ){
				if(fallback[i][j]!=null && !fallback[i][j].equals(" ")){
					params.add(new BasicNameValuePair(fallback[i][j], value_arr[i][j]));
				}
			}
		}		
		
		// The reply is stored in jsonObject2 before the message is sent, so handlerSetyes reads
		// this reply.
		jsonObject2 = ajax(params, getApiUrl());
		if (jsonObject2 != null)
			if (name.equals("save")) {
				handlerSetyes.sendEmptyMessage(0);
			}else{
				handlerSetDel.sendEmptyMessage(0);
			}
	}
	
	
	/**
	 * Shows the delete reply's message, and refetches the page only when result is true and noData
	 * is false.
	 */
	protected Handler handlerGetDelResume = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			showToast(jsonObject_del.optString("msg"));
			if (jsonObject_del.optBoolean("result")== true && jsonObject_del.optBoolean("noData")== false ) {
				Thread thread1 = new Thread() {
					public void run() {
					
						getEditResume();
					}
				};
				thread1.start();
			}
		}
	};
	
	/**
	 * Lays out a page reply. It collects the slot views into [section][slot] arrays and reads the
	 * section headers, remarks, and each slot's value, options and field descriptor. It then wires
	 * each slot's listener by type and records the section's values in preferences. An exception
	 * stops the layout before page3 is made visible.
	 */
	protected Handler handlerGetEditResume = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {		
				// Recreated on every reply. A slot index past the row lengths (7 and 6) throws,
				// and the general catch handles it.
				linear_linear = new LinearLayout[][] {
						{lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7},
						{lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6}};
				title_arr = new TextView[][]{
						{title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7},
						{title2_1,title2_2,title2_3,title2_4,title2_5,title2_6}};
				TextView [][]text_arr = new TextView[][]{
						{text1_1,text1_2,text1_3,text1_4,text1_5,text1_6,text1_7},
						{text2_1,text2_2,text2_3,text2_4,text2_5,text2_6}};
				// Published to the field so that the listeners and onRestart reach the same
				// labels.
				text_text = text_arr;

				LinearLayout [][]lin_edit = new LinearLayout[][]{
						{lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7},
						{lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5,lin_edit2_6}};
				LinearLayout [][]lin_del = new LinearLayout[][]{
						{lin_del1_1,lin_del1_2,lin_del1_3,lin_del1_4,lin_del1_5,lin_del1_6,lin_del1_7},
						{lin_del2_1,lin_del2_2,lin_del2_3,lin_del2_4,lin_del2_5,lin_del2_6}};

				ImageView [][]img = new ImageView[][]{
						{img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7},
						{img2_1,img2_2,img2_3,img2_4,img2_5,img2_6}};

				TextView []section_arr = new TextView[]{section1,section2};
				TextView [][]required = new TextView[][]{
						{required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7},
						{required2_1,required2_2,required2_3,required2_4,required2_5,required2_6}};
				
				LinearLayout []remarks_lin = new LinearLayout[]{lin_remarks1,lin_remarks3,lin_remarks2};
				TextView []remarks_txtv = new TextView[]{text_remarks1,text_remarks3,text_remarks2};
				
				// Works on a copy of the reply.
				JSONObject dd = new JSONObject(jsonObject.toString());
				JSONObject jobList = new JSONObject();
				JSONObject reData = dd.optJSONObject("reData");

				// The reData object is iterated key by key, and only the object under the last key
				// is kept. If reData is "null", jobList stays empty, section is null and the loop
				// throws, which sends control to the catch below.
				if (!jsonObject.optString("reData").equals("null")) {
					for (Iterator idxReData = reData.keys(); idxReData.hasNext();) {
						String idx2 = idxReData.next().toString();
						jobList = reData.optJSONObject(idx2);
					}
				}
				
				JSONArray section = jobList.optJSONArray("section");
				for(int i = 0;i<section.length() ; i ++)
					section_arr[i].setText(section.optString(i));
				
				JSONArray value = jobList.optJSONArray("value");
				// These arrays hold four sections, but only two rows of views exist. More sections
				// index past linear_linear and land in the generic catch.
				JSONArray []val_arr = new JSONArray [4];
				
				JSONArray option = jobList.optJSONArray("option");
				JSONArray []opt_arr = new JSONArray [4];
				
				JSONArray field = jobList.optJSONArray("field");
				JSONArray []field_j = new JSONArray [4];
				
				JSONArray remarks = jobList.optJSONArray("remarks");
				
				JSONArray text = jobList.optJSONArray("text");
				JSONArray []text_j = new JSONArray [4];
						
				// field_length is set before the loop so that onRestart sees the text arrays.
				// Entries past text.length() stay null.
				field_length = text_j;
				// Reset so that the cum_job_ entries below sum from zero.
				work_count_list = 0;
				remarks_lin[0].setVisibility(View.VISIBLE);
				// Remarks come from fixed positions: section 0 entries 0 and 6, and section 1
				// entry 1. If section 1 has no entry 1, optJSONObject returns null, the call
				// throws NullPointerException, and entry 0 is used instead.
				remarks_txtv[0].setText(remarks.optJSONArray(0).optJSONObject(0).optString("content"));
				remarks_lin[1].setVisibility(View.VISIBLE);
				remarks_txtv[1].setText(remarks.optJSONArray(0).optJSONObject(6).optString("content"));
				remarks_lin[2].setVisibility(View.VISIBLE);
				try{
					remarks_txtv[2].setText(remarks.optJSONArray(1).optJSONObject(1).optString("content"));
				}catch (NullPointerException e) {
					remarks_txtv[2].setText(remarks.optJSONArray(1).optJSONObject(0).optString("content"));
				}					
				// One pass per section in text. Each slot j, up to that section's text length, is
				// filled from the parallel value, option and field arrays.
				for(int i = 0 ; i<text.length() ; i ++){					
					val_arr[i] = value.optJSONArray(i);
					opt_arr[i] = option.optJSONArray(i);
					field_j[i] = field.optJSONArray(i);
					text_j[i] = text.optJSONArray(i);
					
					for(int j = 0 ; j<text_j[i].length(); j ++){
						value_arr[i][j] = val_arr[i].optString(j);
						option_arr[i][j] = opt_arr[i].optJSONArray(j);
						
						String field_text = field_j[i].optString(j);
						// Each field entry is a JSON object held as a string, and it is parsed
						// here for each slot.
						JSONObject field_text_j = new JSONObject(field_text);

						if(value_arr[i][j]!=null)
							linear_linear[i][j].setVisibility(View.VISIBLE);
						
						// The add-work field carries num and max as strings. For num "2" and max
						// "5", count1 shows (2/5).
						if (field_text_j.optString("title").equals("新增工作經驗")) {
							
							max_exp = Integer.parseInt(field_text_j.optString("max"));
							exp_count = Integer.parseInt(field_text_j.optString("num"));
							count1.setText("("+exp_count+"/"+max_exp+")");
							title_arr[i][j].setText(field_text_j.optString("title"));
						
						}else if(field_text_j.optString("title").equals("新增職務經驗")) {
							max_work = Integer.parseInt(field_text_j.optString("max"));
							work_count = Integer.parseInt(field_text_j.optString("num"));
							count2.setText("("+work_count+"/"+max_work+")");
							title_arr[i][j].setText(field_text_j.optString("title"));
							if(work_count==0){
								view66.setVisibility(View.GONE);
							}else{
								view66.setVisibility(View.VISIBLE);
							}
						}else if(field_text_j.optString("name").startsWith("累計工作經驗")){
							if(!val_arr[i].optString(j).equals("")){
								int val = Integer.parseInt(val_arr[i].optString(j));
								if(val>0){
									work_all = Integer.parseInt(val_arr[i].optString(j));
								}else{
									work_all = 0;
								}								
							}
						}else if(field_text_j.optString("name").startsWith("cum_job_")){
							if(!val_arr[i].optString(j).equals("")){
								String nameS = val_arr[i].optString(j);
								String []parts = nameS.split("\\|");
								String countText = parts[1];
								int list_count = Integer.parseInt(countText)-1;
								work_count_list = work_count_list +list_count;
							}
						}else{						
							title_arr[i][j].setText(field_text_j.optString("title"));
						}
							
						// Resets the title color, which clears the red set by a failed save check.
						title_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							
						// The field's name becomes the save parameter name for this slot.
						if(field_text_j.optString("name")!=null){
							fallback[i][j] = field_text_j.optString("name");
						}else{
							fallback[i][j] = " ";
						}
						
						// This local shadows the text_text field for the rest of the slot.
						JSONArray text_text = text_j[i];
							
						// Slots with empty text are hidden, which overrides the visibility set
						// above.
						if(!text_text.optString(j).equals("")){
							text_arr[i][j].setText(text_text.optString(j));
						}else{
							linear_linear[i][j].setVisibility(View.GONE);
						}
						
						// required_s records "0" or "1" per slot. The save check and the wheel
						// list choice read it for slot [1][5].
						if(field_text_j.optString("required").equals("0")){
							required[i][j].setVisibility(View.INVISIBLE);
							required_s[i][j] = "0";
						}else{
							required_s[i][j] = "1";
							
						}							
							
						text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));

						// Input fields get no listener. Wheel fields open a wheel dialog with the
						// parsed component count, and menu fields only change the icon. View
						// fields with action add or del get the add listener or the edit and
						// delete listeners.
						type[i][j] = field_text_j.optString("type");
						if(!field_text_j.optString("type").equals("input")){
							if(field_text_j.optString("type").equals("wheel")){
								int component = Integer.parseInt(field_text_j.optString("component"));
								linear_linear[i][j].setOnTouchListener(wheel(field_text_j.optString("title"),option_arr[i][j], value_arr[i][j],i,j,component));
								img[i][j].setImageDrawable(getResources().getDrawable(R.drawable.menu_edit_g));
							}else if(field_text_j.optString("type").equals("menu")){
								img[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
							}else if(field_text_j.optString("type").equals("view")){
								if (field_text_j.optString("action").equals("add")) {//新增
									linear_linear[i][j].setVisibility(View.VISIBLE);
									linear_linear[i][j].setOnTouchListener(view(title_arr[i][j].getText().toString(),i,j));
									img[i][j].setImageDrawable(getResources().getDrawable(R.drawable.add));
								}else if(field_text_j.optString("action").equals("del")) {//編輯
									linear_linear[i][j].setBackgroundColor(getResources().getColor(R.color.white));
									LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)linear_linear[i][j].getLayoutParams();
									p.setMargins(0, 60, 0, 0);
									linear_linear[i][j].setLayoutParams(p);
									lin_del[i][j].setOnTouchListener(view_del(field_text_j.optString("name"),field_text_j.optString("item"),title_arr[i][j].getText().toString(),i,j));
									lin_edit[i][j].setOnTouchListener(view_edit(field_text_j.optString("name"), title_arr[i][j].getText().toString(), field_text_j.optString("id"),i,j));
									
									if(!field_text_j.optString("id").equals("")){
										lin_edit[i][j].setOnTouchListener(view_edit(field_text_j.optString("name"), title_arr[i][j].getText().toString(), field_text_j.optString("id"),i,j));
										lin_del[i][j].setOnTouchListener(view_del(field_text_j.optString("name"),field_text_j.optString("id"),title_arr[i][j].getText().toString(),i,j));
									}
									img[i][j].setImageDrawable(getResources().getDrawable(R.drawable.del));
								}
							}
							
						}
						
						// Placeholder labels, those starting with 選擇 or equal to 未填寫, are grayed.
						if(text_arr[i][j].getText().toString().startsWith("選擇")||text_arr[i][j].getText().toString().equals("未填寫")){
							text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
					    }		
					}				
					
					// lin_setting shows only when one of section 0's slots 1 to 5 has a value. It
					// is re-evaluated in every section pass.
					if(value_arr[0][1].equals("") && value_arr[0][2].equals("") && value_arr[0][3].equals("")
						&& value_arr[0][4].equals("") && value_arr[0][5].equals("")){
						lin_setting.setVisibility(View.GONE);
					}else{
						lin_setting.setVisibility(View.VISIBLE);
					}
					
					// def_val and val get the same array string, so right after a load the back
					// paths see no change and do not warn. text keeps the labels for onRestart.
					setPreferences("resume", part + "def_val" + i, "" + val_arr[i]);
					setPreferences("resume", part + "val" + i, "" + val_arr[i]);
					setPreferences("resume", part + "text" + i, ""+text_j[i]);
					
				}
				// Reached only when every section has been laid out without an exception.
				page3.setVisibility(View.VISIBLE);
				closeLoading();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				// A reply without the page (no reData, as a refused session's) would come back the
				// same if fetched again, so the page stays hidden.
				closeLoading();
				goTrackerEvent("Exception專區", "e:"+ e + ":m_id:" + getM_id() + ":jsonObject:" + jsonObject);	
			}
			// Runs after either outcome: remark panel 1 shows only while there are no
			// work-experience entries.
			if(exp_count==0)
				lin_remarks1.setVisibility(View.VISIBLE);
			else
				lin_remarks1.setVisibility(View.GONE);
		}

		
	};
	
	/**
	 * Deletes a work-experience entry on the server with type work_exp, sending the id as both
	 * item_id and id. The reply goes to handlerGetDelResume, which refetches on success.
	 */
	private void setDelResume(String item_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "delItem"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		params.add(new BasicNameValuePair("type", "work_exp"));
		params.add(new BasicNameValuePair("item_id", item_id));
		params.add(new BasicNameValuePair("id", item_id));
		jsonObject_del = ajax(params, getApiUrl());
		if (jsonObject_del != null)
			handlerGetDelResume.sendEmptyMessage(0);
	}
	
	/**
	 * Fetches part 3 of the resume. It is called on worker threads from onCreate, from the delete
	 * and save handlers and from onRestart, and a reply goes to handlerGetEditResume.
	 */
	private void getEditResume() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumePart3"));
		// The login values mid and chkKey come from the loginData preferences and default to empty
		// strings. The other requests read them the same way.
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		
		jsonObject = ajax(params, getApiUrl());
		// A null response closes the loading indicator and asks the user to try again later.
		if (jsonObject != null)
			handlerGetEditResume.sendEmptyMessage(0);
		else {
			runOnUiThread(new Runnable() {
				public void run() {
					closeLoading();
					showToast("請稍候再嘗試");
				}
			});
		}
	}
	
	/**
	 * Delete listener for a slot. Job entries (names starting with cum_job_) are removed locally
	 * and the total is recomputed. Any other entry is deleted on the server after confirmation.
	 * Returning true keeps the gesture coming, so ACTION_UP arrives.
	 */
	private View.OnTouchListener view_del(final String name,final String item_id,final String title,final int x,final int y) {
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				// DOWN and MOVE highlight the tapped area, CANCEL and UP restore transparency, and
				// only UP acts. The other touch listeners repeat this pattern.
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					// Removes this entry's n-1 years from work_count_list and rewrites slot
					// [1][5]. With a total of 5 and the entry "a|3", the total becomes 3, so
					// [1][5] stores "4" and shows 2-3 years. A total over 10 stores "|12", and a
					// negative total leaves [1][5] unchanged.
					if(name.startsWith("cum_job_")){
						String nameS = value_arr[x][y];
						String []parts = nameS.split("\\|");
						String countText = parts[1];
						int list_count = Integer.parseInt(countText)-1;
						work_count_list = work_count_list - list_count;
						String nameS2 = value_arr[1][5];
						String []totalParts = null;
						String totalText = "";
						totalParts = nameS2.split("\\|");
						totalText = text_text[1][5].getText().toString();
						if(work_count_list>10){
							value_arr[1][5] = "|12";
							text_text[1][5].setText("10年以上工作經驗");
						}else if(work_count_list>0){
							value_arr[1][5] = "" + (work_count_list + 1);
							text_text[1][5].setText((work_count_list-1) + "-" + (work_count_list) + "年工作經驗");
						}else if(work_count_list==0){
							value_arr[1][5] = "" + (work_count_list + 1);
							text_text[1][5].setText("無工作經驗");
						}
						
						// The slot is cleared and hidden, and its empty value is handed to
						// saveResumeTmp. work_count and count2 drop by one.
						value_arr[x][y] = "";
						text_text[x][y].setText("");
						linear_linear[x][y].setVisibility(View.GONE);
						work_count = work_count -1;
						count2.setText("("+work_count+"/"+max_work+")");
						saveResumeTmp(x, y,part, "", "");
						if(work_count==0){
							view66.setVisibility(View.GONE);
						}else{
							view66.setVisibility(View.VISIBLE);
						}
					}else{
						// The confirming choice sits on the negative button and the cancelling one
						// on the positive button. Only the confirming choice starts setDelResume,
						// on a worker thread.
						new AlertDialog.Builder(getCont()).setTitle("提醒您").setMessage("是否確定刪除此工作經驗？\n(確定刪除後資料會自動儲存)")
						.setNegativeButton("是", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int whichButton) {
								Thread thread1 = new Thread() {
									public void run() {
										
										setDelResume(item_id);
									}
								};
								thread1.start();	
							}
						}).setPositiveButton("否", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int whichButton) {

							}
						}).show();
					}
					break;
				case MotionEvent.ACTION_MOVE:				
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					
					
					break;
				case MotionEvent.ACTION_CANCEL:				
					
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					
					
					break;
				case MotionEvent.ACTION_DOWN:
								
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));					
					
					break;
				}				
				return true;
			}

			
		};
		return listener;
	}
	
	/**
	 * Opens ResumeAll_edit_view for an existing entry. It passes the entry's item id, the part,
	 * its current value as sel_value and its label as sel_text, plus the slot coordinates x and y.
	 */
	private View.OnTouchListener view_edit(final String name,final String title,final String item_id,final int x,final int y) {
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(ResumeAll_edit_3.this,ResumeAll_edit_view.class);
					// An empty title is replaced by an edit title, chosen by whether the field is
					// a job entry.
					if(title.equals("")){
						if(name.startsWith("cum_job_")){
							bundle.putString("title","編輯職務經驗");	
						}else{
							bundle.putString("title","編輯工作經驗");	
						}					
					}else{
						bundle.putString("title",title);	
					}							
					bundle.putString("item_id", item_id);
					bundle.putString("resume_id", resume_id);
					bundle.putString("part", part);
					bundle.putString("sel_value", value_arr[x][y]);
					bundle.putString("sel_text", text_text[x][y].getText().toString());
					
					Log.d("debug289","value_arr:"+value_arr[x][y]+":text_text:"+text_text[x][y].getText().toString());
					bundle.putInt("x", x);
					bundle.putInt("y", y);
					intent.putExtras(bundle);
		
					startActivity(intent);
					pageChange(8);
					break;
				case MotionEvent.ACTION_MOVE:				
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					

					break;
				case MotionEvent.ACTION_CANCEL:				
										
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
						

					break;
				case MotionEvent.ACTION_DOWN:
							
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));					
						
						
					break;
				}				
				return true;
			}

			
			
		};
		return listener;
	}
	
	/**
	 * Add listener. It opens ResumeAll_edit_view for a new work or job entry when the count is
	 * below its maximum, and otherwise shows a toast. Which branch runs depends only on the title
	 * text.
	 */
	private View.OnTouchListener view(final String title,final int x,final int y) {
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					
					String item_id = resume_id;	
					if(title.equals("新增工作經驗"))
					{
						if(exp_count < max_exp){
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							intent.setClass(ResumeAll_edit_3.this,ResumeAll_edit_view.class);
							bundle.putString("title",title);	
							bundle.putString("resume_id", resume_id);
							bundle.putInt("x", x);
							bundle.putInt("y", y);
							bundle.putString("value", value_arr[x][y]);
							bundle.putString("part", part);
							intent.putExtras(bundle);
			
							startActivity(intent);
							pageChange(8);
						}else{
							showToast("已經有五份工作經驗，若要新增請先刪除一個!");
						}		
					} 
					
					if(title.equals("新增職務經驗"))
					{
						// Clears the part4 refalsh flag before opening the add screen for a job
						// entry.
						setPreferences("part4", "refalsh", "false");
						if(work_count < max_work){
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							intent.setClass(ResumeAll_edit_3.this,ResumeAll_edit_view.class);
							bundle.putString("title",title);	
							bundle.putString("resume_id", resume_id);
							bundle.putInt("x", x);
							bundle.putInt("y", y);
							bundle.putString("part", part);
							intent.putExtras(bundle);
			
							startActivity(intent);
							pageChange(8);
						}else{
							showToast("已經有四份職務經驗，若要新增請先刪除一個!");
						}		
					}
					
					break;
				case MotionEvent.ACTION_MOVE:				
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					

					break;
				case MotionEvent.ACTION_CANCEL:				
										
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
						

					break;
				case MotionEvent.ACTION_DOWN:
							
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));					
						
						
					break;
				}				
				return true;
			}

			
			
		};
		return listener;
	}

	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}

	private void updateStatus() {
	}
	
	/**
	 * Wheel-field listener. On ACTION_UP it records the slot and component count, then fills and
	 * opens dialog (component 1) or dialog2 (component 3). Other counts open nothing.
	 */
	private View.OnTouchListener wheel (final String title,final JSONArray arr,final String default_v,final int x,final int y,final int component){
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					// These must be set before a dialog opens, since the dialog buttons and
					// changedListener read them.
					loop1 = x;
					loop2 = y;
					component_value = component;

					switch (component) {
						case 1:
						{
							w_title.setText(title.replace("：",""));
							String getArr_String = arr.optString(0);
							
							// The hide-setting title uses a two-item off/on list. The start
							// position follows the label of slot [0][6], not the label of the
							// tapped slot.
							if(title.equals("隱藏設定：")){
								String []onOff = {"關閉","開啟"};
								wheel_1 = onOff;
								wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), wheel_1));
								wheel1.setVisibleItems(2);
								if(text_text[0][6].getText().toString().equals("關閉")){
									wheel1.setCurrentItem(0);// 設定初始值
								}else{
									wheel1.setCurrentItem(1);// 設定初始值
								}						
								/** 產生wheel主畫面 **/
								dialog.show();
								dialog.getWindow().setContentView(layout);
							}else{
								String [] ss = new String[arr.length()];
								
								for(int j = 0;j<arr.length();j++){
									ss[j] = arr.optString(j);
								}
								
								// Any other component-1 field is shown as total experience: the
								// list is cum_time2 when required_s[1][5] is "1" and cum_time
								// otherwise. Matching the current label sets both the start
								// position and newvalue, so pressing the button without scrolling
								// keeps the value. With no match, newvalue keeps what the last
								// dialog left.
								if(required_s[1][5].equals("1")){
									wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), cum_time2));
								}else{
									wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), cum_time));
								}
								
								
								wheel1.setVisibleItems(2);
								if(required_s[1][5].equals("1")){
									for(int i=0;i<cum_time2.length;i++){
										if (text_text[x][y].getText().toString().equals(cum_time2[i])) {
											newvalue = i;
											wheel1.setCurrentItem(i);// 設定初始值
										}
									}
								}else{
									for(int i=0;i<cum_time.length;i++){
										if (text_text[x][y].getText().toString().equals(cum_time[i])) {
											newvalue = i;
											wheel1.setCurrentItem(i);// 設定初始值
										}
									}
								}
								/** 產生wheel主畫面 **/
								dialog.show();
								dialog.getWindow().setContentView(layout);
							}
							break;
						}
						// Date field. The option array holds three JSON objects, for year, month
						// and day, keyed by numeric strings.
						case 3:
						{	
							w_title2.setText(title);
							String getArr_String1 = arr.optString(0);
							String getArr_String2 = arr.optString(1);
							String getArr_String3 = arr.optString(2);
							
							JSONObject getArr_JSONObject1;
							JSONObject getArr_JSONObject2;
							JSONObject getArr_JSONObject3;
							try {
								getArr_JSONObject1 = new JSONObject(getArr_String1);
								getArr_JSONObject2 = new JSONObject(getArr_String2);
								getArr_JSONObject3 = new JSONObject(getArr_String3);
								int []value_y = new int[getArr_JSONObject1.length()];
								int []value_m = new int[getArr_JSONObject2.length()];
								int []value_d = new int[getArr_JSONObject3.length()];
								text_y = new String[getArr_JSONObject1.length()];
								text_m = new String[getArr_JSONObject2.length()];
								text_d = new String[getArr_JSONObject3.length()];
								JSONObject []obj_update   = new JSONObject [3] ;
								obj_update[0] = getArr_JSONObject1;
								obj_update[1] = getArr_JSONObject2;
								obj_update[2] = getArr_JSONObject3;
								Iterator<?> it2 = getArr_JSONObject1.keys();
								Iterator<?> it3 = getArr_JSONObject2.keys();
								Iterator<?> it4 = getArr_JSONObject3.keys();
								
								// Keys are parsed as integers in iteration order and
								// bubble-sorted, so keys "12", "1", "5" become 1, 5, 12 rather
								// than the string order 1, 12, 5. Labels are then read by sorted
								// key. The month and day objects below go through the same steps.
								int i = 0;
								int k;
								while(it2.hasNext())
								{
									String idxY = it2.next().toString();
									value_y[i] = Integer.parseInt(idxY);
									i++;
								}								
								// sort the keys ascending
								for(k = value_y.length-1;k >= 0;k--)
								{
									for(int j = 0;j<k;j++)
									{
										if(value_y[j]>value_y[j+1])
										{
											int temp0=value_y[j];
											value_y[j] = value_y[j+1];
											value_y[j+1] = temp0;
										}
									}
								}
								int q = 0 ;
								while(q<getArr_JSONObject1.length())
								{
									int ww = value_y[q];
									
									text_y[q] = obj_update[0].optString(""+ww);
									q++;
								}								
								i = 0;
								while(it3.hasNext())
								{
									String idxM = it3.next().toString();
									value_m[i] = Integer.parseInt(idxM);
									i++;
								}
								for(k = value_m.length-1;k >= 0;k--)
								{
									for(int j = 0;j<k;j++)
									{
										if(value_m[j]>value_m[j+1])
										{
											int temp0=value_m[j];
											value_m[j] = value_m[j+1];
											value_m[j+1] = temp0;
										}
									}
								}
								int w = 0 ;
								while(w<getArr_JSONObject2.length())
								{
									int ww = value_m[w];
									
									text_m[w] = obj_update[1].optString(""+ww);
									w++;
								}
								
								i = 0;
								while(it4.hasNext())
								{
									String idxD = it4.next().toString();
									value_d[i] = Integer.parseInt(idxD);
									i++;
								}
								for(k = value_d.length-1;k >= 0;k--)
								{
									for(int j = 0;j<k;j++)
									{
										if(value_d[j]>value_d[j+1])
										{
											int temp0=value_d[j];
											value_d[j] = value_d[j+1];
											value_d[j+1] = temp0;
										}
									}
								}
								int e = 0 ;
								while(e<getArr_JSONObject3.length())
								{
									int ww = value_d[e];
									
									text_d[e] = obj_update[2].optString(""+ww);
									e++;
								}
								
								// default_v is read as yyyymmdd. The year becomes an offset from
								// the smallest year key, and month and day become zero-based. For
								// example, "19900315" with a smallest year of 1950 gives w_year
								// 40, w_month 2 and w_day 14. A value shorter than eight
								// characters leaves all three at 0.
								int year = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(0, 4)) - value_y[0] : 0;
								int month = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(4, 6)) -1 : 0;
								int day = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(6, 8)) -1 : 0;
								w_year = year;
								w_month = month;
								w_day = day;
								w_year_base = value_y[0];
								
								// All three wheels start at position 0, while w_year, w_month and
								// w_day keep the parsed default. Turning one wheel therefore
								// combines its new position with the other two defaults.
								wheely.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_y));
								wheely.setVisibleItems(2);							
								wheely.setCurrentItem(0);// 設定初始值

								wheelm.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_m));
								wheelm.setVisibleItems(2);							
								wheelm.setCurrentItem(0);// 設定初始值
								
								wheeld.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_d));
								wheeld.setVisibleItems(2);							
								wheeld.setCurrentItem(0);// 設定初始值
								dialog2.show();
								dialog2.getWindow().setContentView(layout2);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							break;
						}
					}				
					break;
				case MotionEvent.ACTION_MOVE:				
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));					
						
					break;
				case MotionEvent.ACTION_CANCEL:				
										
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
						
					break;
				case MotionEvent.ACTION_DOWN:							
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));					
						
						
					break;
				}				
				return true;
			}

			
			
		};
		return listener;
	}

	private View.OnTouchListener menu (final String title,final String array,final int x,final int y){
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
								
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(ResumeAll_edit_3.this,ResumeMenuSingle.class);
					bundle.putString("array",array);
					bundle.putInt("x", x);
					bundle.putInt("y", y);
					bundle.putString("value", value_arr[x][y]);
					bundle.putString("value_resume", value_arr[x][y]);
					Log.d("debug288","value"+value_arr[x][y]);					
					intent.putExtras(bundle);

					startActivity(intent);
					pageChange(8);
					break;
				case MotionEvent.ACTION_MOVE:				
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));					
						
					break;
				case MotionEvent.ACTION_CANCEL:				
										
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
						
					break;
				case MotionEvent.ACTION_DOWN:							
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));					
						
						
					break;
				}				
				return true;
			}

			
			
		};
		return listener;
	}
	
	/**
	 * Only onScrollStarts and onScrollEnds change state; the overridden onScrollingStarted and
	 * onScrollingFinished do nothing.
	 */
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}

		@Override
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
	 * Turns wheel positions into newvalue. A single-column position is kept as it is, and for
	 * dates the changed wheel's position replaces its own part.
	 */
	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (!wheelScrolled) {
				if(component_value == 1){
					
					newvalue = newValue;
				}else if(component_value == 3){
					int y = w_year ;
					int m = w_month;
					int d = w_day  ;
					
					// Only the wheel whose id matches changes its part; the other two keep the
					// last stored positions.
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
					
					// For the date dialog the three wheel indexes are kept and combined into a
					// yyyymmdd number. For example, y=40, m=2, d=14 with a smallest year of 1950
					// gives newvalue 19900315, and the setting1 handler stores that number.
					w_year = y;
					w_month = m;
					w_day = d;
					newvalue  = (w_year_base + y) * 10000 + (m + 1) * 100 + (d + 1);
				}
				
			}
		}
	};
	/**
	 * Runs on return from another screen. It applies an added job entry, reloads labels and values
	 * from preferences, rebuilds slot [1][5], and refetches when asked.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// A "1" under part3/add adds one to work_count and is reset to "0", so each addition is
		// counted once.
		if(getPreferencesString("part3", "add").equals("1")){
			setPreferences("part3", "add", "0");
			work_count++;
			count2.setText("("+work_count+"/"+max_work+")");
			if(work_count==0){
				view66.setVisibility(View.GONE);
			}else{
				view66.setVisibility(View.VISIBLE);
			}

		}

		// Reloads each section's labels and values from the "resume" preferences. Before the first
		// load field_length is null, and the NullPointerException is caught, which leaves the
		// slots as they are.
		try{	
			for(int i=0;i<field_length.length;i++){


				String text_change = getPreferencesString("resume", part + "text" + i);
				String value_change = getPreferencesString("resume", part + "val" + i);
				JSONArray sj_text = new JSONArray(text_change);
				JSONArray sj_value = new JSONArray(value_change);

				for (int j = 0; j < field_length[i].length(); j++) {
					text_text[i][j].setText(sj_text.optString(j));
					if(!sj_text.optString(j).equals("")){
						linear_linear[i][j].setVisibility(View.VISIBLE);
					}

					value_arr[i][j] = sj_value.optString(j);
				}	
			}
		}catch(NullPointerException e){
			
		} catch (IndexOutOfBoundsException e) {
	
		} 	catch (JSONException e) {
			e.printStackTrace();
		}

		// The total years are rebuilt from slots 1 to 4 of section 1, using the same "x|n" format
		// and n-1 years per entry. This is skipped until the first load has filled the slots.
		if (field_length != null) {
		work_count_list = 0;
		if(!value_arr[1][1].equals("")){
			String []parts = value_arr[1][1].split("\\|");
			String countText = parts[1];
			int list_count = Integer.parseInt(countText)-1;
			work_count_list = work_count_list + list_count;
		}
		if(!value_arr[1][2].equals("")){
			String []parts = value_arr[1][2].split("\\|");
			String countText = parts[1];
			int list_count = Integer.parseInt(countText)-1;
			work_count_list = work_count_list + list_count;
		}
		if(!value_arr[1][3].equals("")){
			String []parts = value_arr[1][3].split("\\|");
			String countText = parts[1];
			int list_count = Integer.parseInt(countText)-1;
			work_count_list = work_count_list + list_count;
		}
		if(!value_arr[1][4].equals("")){
			String []parts = value_arr[1][4].split("\\|");
			String countText = parts[1];
			int list_count = Integer.parseInt(countText)-1;
			work_count_list = work_count_list + list_count;
		}
		
		String nameS2 = value_arr[1][5];
		String []totalParts = null;
		String totalText = "";
		totalParts = nameS2.split("\\|");
		totalText = text_text[1][5].getText().toString();
		// Same mapping as view_del, except that over 10 stores "12" without the "|". A total of 3
		// stores "4" and shows 2-3 years, and a total of 0 or less stores total+1 with the
		// no-experience label.
		if(work_count_list>10){
			value_arr[1][5] = "12";
			text_text[1][5].setText("10年以上工作經驗");
		}else if(work_count_list>0){
			value_arr[1][5] = "" + (work_count_list + 1);
			text_text[1][5].setText((work_count_list-1) + "-" + (work_count_list) + "年工作經驗");
		}else{
			value_arr[1][5] = "" + (work_count_list + 1);
			text_text[1][5].setText("無工作經驗");
		}
		if(value_arr[1][5].equals("0")){
			text_text[1][5].setTextColor(getResources().getColor(R.color.hintGray));
		}else{
			text_text[1][5].setTextColor(getResources().getColor(R.color.resume_title_gray));
		}
		}
		
		
		
		// A part3/refalsh value of "true" starts a fresh fetch, and the flag is then set back to
		// "false".
		if(getPreferencesString("part3", "refalsh").equals("true")){
			Thread thread1 = new Thread() {
				public void run() {
			
					getEditResume();
				}
			};
			thread1.start();
		}
		setPreferences("part3", "refalsh", "false");
	}
	
	/**
	 * The back key runs the same unsaved-change check as the back button and consumes the event.
	 * Other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean isAlert = false;
			for (int j = 0; j < value_arr.length; j++) {	
				String def = getPreferencesString("resume", part + "def_val" + j);
				String val = getPreferencesString("resume", part + "val" + j);
				if (!def.equals(val)) {
					
					isAlert = true;
				}
			}
			if (isAlert)
				resume_back();
			else {
				finish();
				pageChange(1);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
