/*
 * Shows an editable resume form of up to four sections whose rows are described by a server reply,
 * and lets the user set row values with wheel dialogs at the bottom of the screen or by opening
 * other screens. onCreate reads title, part and resume_id from the intent, binds every widget in
 * init, then fetches the form on a background thread. The reply is handed to handlerGetEditResume,
 * which fills the per-section, per-row arrays and gives each row a touch listener according to its
 * type. Wheel rows record the touched cell in loop1 and loop2 and open one of three dialogs;
 * changedListener turns wheel positions into newvalue, and each dialog's button copies newvalue
 * into value_arr at that cell.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are addressed by a section index from 0 to 3 and a row index within that section. Sections
 * hold at most 11, 6, 5 and 4 rows, matching the widget groups bound in init.
 */
public class ResumeView4 extends AppPublic {
	
	Map obj = new LinkedHashMap(); 
	private JSONObject jsonObject;
	private List<Map<String,String>> items;
	String part;
	private String title;
	private String resume_id;
	/**
	 * Number of wheels in the wheel row tapped last (1, 2 or 3); changedListener reads it to
	 * decide how a wheel move becomes newvalue.
	 */
	private int component_value;
	Dialog dialog; 
	LinearLayout layout;
	Dialog dialog2;
	LinearLayout layout2;
	Dialog dialog3;
	LinearLayout layout3;
	
	private Button setting,setting1,setting3;
	/**
	 * Latest picked value: a wheel position for one-wheel rows, or a yyyymmdd number for
	 * three-wheel rows. A dialog button stores it as text into value_arr.
	 */
	private int newvalue;
	/**
	 * Current year, month and day wheel positions and the smallest year key, kept so that each
	 * move of one birthday wheel can rebuild the full date.
	 */
	private int w_year,w_month,w_day,w_year_base;
	private WheelView wheel1,wheel2,wheel3;
	private WheelView wheely,wheelm,wheeld;
	private String[] wheel_1;
	private String[] wheel_2;
	private String[] text_y,text_m,text_d;
	private TextView section1,section2,section3,section4;
	private LinearLayout lin1_1,lin_section1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11;
	private LinearLayout lin2_1,lin_section2,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6;
	private LinearLayout lin3_1,lin_section3,lin3_2,lin3_3,lin3_4,lin3_5;
	private LinearLayout lin4_1,lin_section4,lin4_2,lin4_3,lin4_4;
	private TextView required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7,required1_8,required1_9,required1_10,required1_11;
	private TextView required2_1,required2_2,required2_3,required2_4,required2_5,required2_6;
	private TextView required3_1,required3_2,required3_3,required3_4,required3_5;
	private TextView required4_1,required4_2,required4_3,required4_4;
	private TextView title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11;
	private TextView title2_1,title2_2,title2_3,title2_4,title2_5,title2_6;
	private TextView title3_1,title3_2,title3_3,title3_4,title3_5;
	private TextView title4_1,title4_2,title4_3,title4_4;
	private TextView[][] title_arr2;
	private ImageView sex1_1,sex1_2,sex1_3,sex1_4,sex1_5,sex1_6,sex1_7,sex1_8,sex1_9,sex1_10,sex1_11;
	private ImageView sex2_1,sex2_2,sex2_3,sex2_4,sex2_5,sex2_6;
	private ImageView sex3_1,sex3_2,sex3_3,sex3_4,sex3_5;
	private ImageView sex4_1,sex4_2,sex4_3,sex4_4;
	private TextView txtv1_1,txtv1_2,txtv1_3,txtv1_4,txtv1_5,txtv1_6,txtv1_7,txtv1_8,txtv1_9,txtv1_10,txtv1_11;
	private TextView txtv2_1,txtv2_2,txtv2_3,txtv2_4,txtv2_5,txtv2_6;
	private TextView txtv3_1,txtv3_2,txtv3_3,txtv3_4,txtv3_5;
	private TextView txtv4_1,txtv4_2,txtv4_3,txtv4_4;
	private EditText edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11;
	private EditText edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6;
	private EditText edit3_1,edit3_2,edit3_3,edit3_4,edit3_5;
	private EditText edit4_1,edit4_2,edit4_3,edit4_4;
	private ImageView img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11;
	private ImageView img2_1,img2_2,img2_3,img2_4,img2_5,img2_6;
	private ImageView img3_1,img3_2,img3_3,img3_4,img3_5;
	private ImageView img4_1,img4_2,img4_3,img4_4;
	private TextView hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11;
	private TextView hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6;
	private TextView hideValue3_1,hideValue3_2,hideValue3_3,hideValue3_4,hideValue3_5;
	private TextView hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4;
	/**
	 * Per-cell data indexed [section][row], sized 5 by 12 so the largest section of 11 rows fits.
	 * type holds the field kind, value_arr the stored value, option_arr the wheel options and
	 * menu_arr the menu entry.
	 */
	String[][] type = new String[5][12];
	String[][] value_arr = new String[5][12];
	JSONArray[][] option_arr = new JSONArray[5][12];
	String[][] menu_arr = new String[5][12];

	/**
	 * Binds every row widget from the activity layout and prepares the three picker dialogs.
	 * onCreate calls it before the fetch starts, because the reply handler builds its view grids
	 * from these fields and would find them null otherwise.
	 */
	private void init(){
		section1 = (TextView)findViewById(R.id.section1);
		section2 = (TextView)findViewById(R.id.section2);
		section3 = (TextView)findViewById(R.id.section3);
		section4 = (TextView)findViewById(R.id.section4);

		lin1_1 = (LinearLayout)findViewById(R.id.lin1_1);
		lin1_2 = (LinearLayout)findViewById(R.id.lin1_2);
		lin1_3 = (LinearLayout)findViewById(R.id.lin1_3);
		lin1_4 = (LinearLayout)findViewById(R.id.lin1_4);
		lin1_5 = (LinearLayout)findViewById(R.id.lin1_5);
		lin1_6 = (LinearLayout)findViewById(R.id.lin1_6);
		lin1_7 = (LinearLayout)findViewById(R.id.lin1_7);
		lin1_8 = (LinearLayout)findViewById(R.id.lin1_8);
		lin1_9 = (LinearLayout)findViewById(R.id.lin1_9);
		lin1_10 = (LinearLayout)findViewById(R.id.lin1_10);
		lin1_11 = (LinearLayout)findViewById(R.id.lin1_11);
		lin2_1 = (LinearLayout)findViewById(R.id.lin2_1);
		lin2_2 = (LinearLayout)findViewById(R.id.lin2_2);
		lin2_3 = (LinearLayout)findViewById(R.id.lin2_3);
		lin2_4 = (LinearLayout)findViewById(R.id.lin2_4);
		lin2_5 = (LinearLayout)findViewById(R.id.lin2_5);
		lin2_6 = (LinearLayout)findViewById(R.id.lin2_6);
		lin3_1 = (LinearLayout)findViewById(R.id.lin3_1);
		lin3_2 = (LinearLayout)findViewById(R.id.lin3_2);
		lin3_3 = (LinearLayout)findViewById(R.id.lin3_3);
		lin3_4 = (LinearLayout)findViewById(R.id.lin3_4);
		lin3_5 = (LinearLayout)findViewById(R.id.lin3_5);
		lin4_1 = (LinearLayout)findViewById(R.id.lin4_1);
		lin4_2 = (LinearLayout)findViewById(R.id.lin4_2);
		lin4_3 = (LinearLayout)findViewById(R.id.lin4_3);
		lin4_4 = (LinearLayout)findViewById(R.id.lin4_4);
		
		required1_1 = (TextView)findViewById(R.id.required1_1);
		required1_2 = (TextView)findViewById(R.id.required1_2);
		required1_3 = (TextView)findViewById(R.id.required1_3);
		required1_4 = (TextView)findViewById(R.id.required1_4);
		required1_5 = (TextView)findViewById(R.id.required1_5);
		required1_6 = (TextView)findViewById(R.id.required1_6);
		required1_7 = (TextView)findViewById(R.id.required1_7);
		required1_8 = (TextView)findViewById(R.id.required1_8);
		required1_9 = (TextView)findViewById(R.id.required1_9);
		required1_10 = (TextView)findViewById(R.id.required1_10);
		required1_11 = (TextView)findViewById(R.id.required1_11);
		required2_1 = (TextView)findViewById(R.id.required2_1);
		required2_2 = (TextView)findViewById(R.id.required2_2);
		required2_3 = (TextView)findViewById(R.id.required2_3);
		required2_4 = (TextView)findViewById(R.id.required2_4);
		required2_5 = (TextView)findViewById(R.id.required2_5);
		required2_6 = (TextView)findViewById(R.id.required2_6);
		required3_1 = (TextView)findViewById(R.id.required3_1);
		required3_2 = (TextView)findViewById(R.id.required3_2);
		required3_3 = (TextView)findViewById(R.id.required3_3);
		required3_4 = (TextView)findViewById(R.id.required3_4);
		required3_5 = (TextView)findViewById(R.id.required3_5);
		required4_1 = (TextView)findViewById(R.id.required4_1);
		required4_2 = (TextView)findViewById(R.id.required4_2);
		required4_3 = (TextView)findViewById(R.id.required4_3);
		required4_4 = (TextView)findViewById(R.id.required4_4);
		
		title1_1 = (TextView)findViewById(R.id.title1_1);
		title1_2 = (TextView)findViewById(R.id.title1_2);
		title1_3 = (TextView)findViewById(R.id.title1_3);
		title1_4 = (TextView)findViewById(R.id.title1_4);
		title1_5 = (TextView)findViewById(R.id.title1_5);
		title1_6 = (TextView)findViewById(R.id.title1_6);
		title1_7 = (TextView)findViewById(R.id.title1_7);
		title1_8 = (TextView)findViewById(R.id.title1_8);
		title1_9 = (TextView)findViewById(R.id.title1_9);
		title1_10 = (TextView)findViewById(R.id.title1_10);
		title1_11 = (TextView)findViewById(R.id.title1_11);
		title2_1 = (TextView)findViewById(R.id.title2_1);
		title2_2 = (TextView)findViewById(R.id.title2_2);
		title2_3 = (TextView)findViewById(R.id.title2_3);
		title2_4 = (TextView)findViewById(R.id.title2_4);
		title2_5 = (TextView)findViewById(R.id.title2_5);
		title2_6 = (TextView)findViewById(R.id.title2_6);
		title3_1 = (TextView)findViewById(R.id.title3_1);
		title3_2 = (TextView)findViewById(R.id.title3_2);
		title3_3 = (TextView)findViewById(R.id.title3_3);
		title3_4 = (TextView)findViewById(R.id.title3_4);
		title3_5 = (TextView)findViewById(R.id.title3_5);
		title4_1 = (TextView)findViewById(R.id.title4_1);
		title4_2 = (TextView)findViewById(R.id.title4_2);
		title4_3 = (TextView)findViewById(R.id.title4_3);
		title4_4 = (TextView)findViewById(R.id.title4_4);
		
		sex1_1 = (ImageView)findViewById(R.id.sex1_1);
		sex1_2 = (ImageView)findViewById(R.id.sex1_2);
		sex1_3 = (ImageView)findViewById(R.id.sex1_3);
		sex1_4 = (ImageView)findViewById(R.id.sex1_4);
		sex1_5 = (ImageView)findViewById(R.id.sex1_5);
		sex1_6 = (ImageView)findViewById(R.id.sex1_6);
		sex1_7 = (ImageView)findViewById(R.id.sex1_7);
		sex1_8 = (ImageView)findViewById(R.id.sex1_8);
		sex1_9 = (ImageView)findViewById(R.id.sex1_9);
		sex1_10 = (ImageView)findViewById(R.id.sex1_10);
		sex1_11 = (ImageView)findViewById(R.id.sex1_11);
		sex2_1 = (ImageView)findViewById(R.id.sex2_1);
		sex2_2 = (ImageView)findViewById(R.id.sex2_2);
		sex2_3 = (ImageView)findViewById(R.id.sex2_3);
		sex2_4 = (ImageView)findViewById(R.id.sex2_4);
		sex2_5 = (ImageView)findViewById(R.id.sex2_5);
		sex2_6 = (ImageView)findViewById(R.id.sex2_6);
		
		txtv1_1 = (TextView)findViewById(R.id.txtv1_1);
		txtv1_2 = (TextView)findViewById(R.id.txtv1_2);
		txtv1_3 = (TextView)findViewById(R.id.txtv1_3);
		txtv1_4 = (TextView)findViewById(R.id.txtv1_4);
		txtv1_5 = (TextView)findViewById(R.id.txtv1_5);
		txtv1_6 = (TextView)findViewById(R.id.txtv1_6);		
		txtv1_7 = (TextView)findViewById(R.id.txtv1_7);
		txtv1_8 = (TextView)findViewById(R.id.txtv1_8);
		txtv1_9 = (TextView)findViewById(R.id.txtv1_9);
		txtv1_10 = (TextView)findViewById(R.id.txtv1_10);
		txtv1_11 = (TextView)findViewById(R.id.txtv1_11);
		txtv2_1 = (TextView)findViewById(R.id.txtv2_1);
		txtv2_2 = (TextView)findViewById(R.id.txtv2_2);
		txtv2_3 = (TextView)findViewById(R.id.txtv2_3);
		txtv2_4 = (TextView)findViewById(R.id.txtv2_4);
		txtv2_5 = (TextView)findViewById(R.id.txtv2_5);
		txtv2_6 = (TextView)findViewById(R.id.txtv2_6);
		txtv3_1 = (TextView)findViewById(R.id.txtv3_1);
		txtv3_2 = (TextView)findViewById(R.id.txtv3_2);
		txtv3_3 = (TextView)findViewById(R.id.txtv3_3);
		txtv3_4 = (TextView)findViewById(R.id.txtv3_4);
		txtv3_5 = (TextView)findViewById(R.id.txtv3_5);
		txtv4_1 = (TextView)findViewById(R.id.txtv4_1);
		txtv4_2 = (TextView)findViewById(R.id.txtv4_2);
		txtv4_3 = (TextView)findViewById(R.id.txtv4_3);
		txtv4_4 = (TextView)findViewById(R.id.txtv4_4);
		
		edit1_1 = (EditText)findViewById(R.id.edit1_1);
		edit1_2 = (EditText)findViewById(R.id.edit1_2);
		edit1_3 = (EditText)findViewById(R.id.edit1_3);
		edit1_4 = (EditText)findViewById(R.id.edit1_4);
		edit1_5 = (EditText)findViewById(R.id.edit1_5);
		edit1_6 = (EditText)findViewById(R.id.edit1_6);
		edit1_7 = (EditText)findViewById(R.id.edit1_7);
		edit1_8 = (EditText)findViewById(R.id.edit1_8);
		edit1_9 = (EditText)findViewById(R.id.edit1_9);
		edit1_10 = (EditText)findViewById(R.id.edit1_10);
		edit1_11 = (EditText)findViewById(R.id.edit1_11);
		edit2_1 = (EditText)findViewById(R.id.edit2_1);
		edit2_2 = (EditText)findViewById(R.id.edit2_2);
		edit2_3 = (EditText)findViewById(R.id.edit2_3);
		edit2_4 = (EditText)findViewById(R.id.edit2_4);
		edit2_5 = (EditText)findViewById(R.id.edit2_5);
		edit2_6 = (EditText)findViewById(R.id.edit2_6);
		edit3_1 = (EditText)findViewById(R.id.edit3_1);
		edit3_2 = (EditText)findViewById(R.id.edit3_2);
		edit3_3 = (EditText)findViewById(R.id.edit3_3);
		edit3_4 = (EditText)findViewById(R.id.edit3_4);
		edit3_5 = (EditText)findViewById(R.id.edit3_5);
		edit4_1 = (EditText)findViewById(R.id.edit4_1);
		edit4_2 = (EditText)findViewById(R.id.edit4_2);
		edit4_3 = (EditText)findViewById(R.id.edit4_3);
		edit4_4 = (EditText)findViewById(R.id.edit4_4);
		
		img1_1 = (ImageView)findViewById(R.id.img1_1);
		img1_2 = (ImageView)findViewById(R.id.img1_2);
		img1_3 = (ImageView)findViewById(R.id.img1_3);
		img1_4 = (ImageView)findViewById(R.id.img1_4);
		img1_5 = (ImageView)findViewById(R.id.img1_5);
		img1_6 = (ImageView)findViewById(R.id.img1_6);
		img1_7 = (ImageView)findViewById(R.id.img1_7);
		img1_8 = (ImageView)findViewById(R.id.img1_8);
		img1_9 = (ImageView)findViewById(R.id.img1_9);
		img1_10 = (ImageView)findViewById(R.id.img1_10);
		img1_11 = (ImageView)findViewById(R.id.img1_11);
		img2_1 = (ImageView)findViewById(R.id.img2_1);
		img2_2 = (ImageView)findViewById(R.id.img2_2);
		img2_3 = (ImageView)findViewById(R.id.img2_3);
		img2_4 = (ImageView)findViewById(R.id.img2_4);
		img2_5 = (ImageView)findViewById(R.id.img2_5);
		img2_6 = (ImageView)findViewById(R.id.img2_6);
		img3_1 = (ImageView)findViewById(R.id.img3_1);
		img3_2 = (ImageView)findViewById(R.id.img3_2);
		img3_3 = (ImageView)findViewById(R.id.img3_3);
		img3_4 = (ImageView)findViewById(R.id.img3_4);
		img3_5 = (ImageView)findViewById(R.id.img3_5);
		img4_1 = (ImageView)findViewById(R.id.img4_1);
		img4_2 = (ImageView)findViewById(R.id.img4_2);
		img4_3 = (ImageView)findViewById(R.id.img4_3);
		img4_4 = (ImageView)findViewById(R.id.img4_4);
		
		hideValue1_1 = (TextView)findViewById(R.id.hideValue1_1);
		hideValue1_2 = (TextView)findViewById(R.id.hideValue1_2);
		hideValue1_3 = (TextView)findViewById(R.id.hideValue1_3);
		hideValue1_4 = (TextView)findViewById(R.id.hideValue1_4);
		hideValue1_5 = (TextView)findViewById(R.id.hideValue1_5);
		hideValue1_6 = (TextView)findViewById(R.id.hideValue1_6);
		hideValue1_7 = (TextView)findViewById(R.id.hideValue1_7);
		hideValue1_8 = (TextView)findViewById(R.id.hideValue1_8);
		hideValue1_9 = (TextView)findViewById(R.id.hideValue1_9);
		hideValue1_10 = (TextView)findViewById(R.id.hideValue1_10);
		hideValue1_11 = (TextView)findViewById(R.id.hideValue1_11);
		hideValue2_1 = (TextView)findViewById(R.id.hideValue2_1);
		hideValue2_2 = (TextView)findViewById(R.id.hideValue2_2);
		hideValue2_3 = (TextView)findViewById(R.id.hideValue2_3);
		hideValue2_4 = (TextView)findViewById(R.id.hideValue2_4);
		hideValue2_5 = (TextView)findViewById(R.id.hideValue2_5);
		hideValue2_6 = (TextView)findViewById(R.id.hideValue2_6);
		hideValue3_1 = (TextView)findViewById(R.id.hideValue3_1);
		hideValue3_2 = (TextView)findViewById(R.id.hideValue3_2);
		hideValue3_3 = (TextView)findViewById(R.id.hideValue3_3);
		hideValue3_4 = (TextView)findViewById(R.id.hideValue3_4);
		hideValue3_5 = (TextView)findViewById(R.id.hideValue3_5);
		hideValue4_1 = (TextView)findViewById(R.id.hideValue4_1);
		hideValue4_2 = (TextView)findViewById(R.id.hideValue4_2);
		hideValue4_3 = (TextView)findViewById(R.id.hideValue4_3);
		hideValue4_4 = (TextView)findViewById(R.id.hideValue4_4);
		
		lin_section1 = (LinearLayout)findViewById(R.id.lin_section1);
		lin_section2 = (LinearLayout)findViewById(R.id.lin_section2);
		lin_section3 = (LinearLayout)findViewById(R.id.lin_section3);
		lin_section4 = (LinearLayout)findViewById(R.id.lin_section4);
		
		// Each picker is an AlertDialog with a transparent window and an inflated layout: dialog3
		// holds two wheels (p1, p2), dialog holds one (p1) and dialog2 holds three (p1 to p3). The
		// layouts are inflated without a parent and only become dialog content when a row is
		// tapped.
		layout3 = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.main_2, null);
		dialog3 = new AlertDialog.Builder(this).create();
		Window window3 = dialog3.getWindow();
		window3.setBackgroundDrawableResource(R.color.transparent);
		window3.setWindowAnimations(R.style.Transparent);			 
		WindowManager.LayoutParams wl3 = window3.getAttributes();
		wl3.x = 0;
		// Asks for a vertical offset of the full display height, which moves the dialog window
		// toward the lower edge of the screen.
		wl3.y = getWindowManager().getDefaultDisplay().getHeight();
		dialog3.onWindowAttributesChanged(wl3);
		wheel2 = (WheelView)layout3.findViewById(R.id.p1);
		// All seven wheels share changedListener and scrolledListener, so those listeners tell
		// wheels apart only by their id and by component_value.
		wheel2.addChangingListener(changedListener);
		wheel2.addScrollingListener(scrolledListener);
		wheel3 = (WheelView)layout3.findViewById(R.id.p2);	
		wheel3.addChangingListener(changedListener);
		wheel3.addScrollingListener(scrolledListener);
		setting3 = (Button)layout3.findViewById(R.id.setting3);
		setting3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				dialog3.dismiss();
				// Writes the pick into the cell recorded by the last wheel-row tap. Only value_arr
				// changes; the row's text view keeps what it showed.
				value_arr[loop1][loop2] = newvalue+"";
			}
		});
		
		
		layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.main, null);
		dialog = new AlertDialog.Builder(this).create();
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setWindowAnimations(R.style.Transparent);			 
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		dialog.onWindowAttributesChanged(wl);
		wheel1 = (WheelView)layout.findViewById(R.id.p1);
		wheel1.addChangingListener(changedListener);
		wheel1.addScrollingListener(scrolledListener);
		setting = (Button)layout.findViewById(R.id.setting);
		setting.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Same store as the two-wheel button: a wheel position held in newvalue, such as
				// 2, is written as "2" into value_arr at loop1, loop2.
				value_arr[loop1][loop2] = newvalue+"";
			}
		});

		
		layout2 = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.main_birthday, null);
		dialog2 = new AlertDialog.Builder(this).create();
		Window window2 = dialog2.getWindow();
		window2.setBackgroundDrawableResource(R.color.transparent);
		window2.setWindowAnimations(R.style.Transparent);		 
					 
		WindowManager.LayoutParams wl2 = window2.getAttributes();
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
			@Override
			public void onClick(View arg0){	
				// Stores the yyyymmdd number built by changedListener, so 19850312 becomes the
				// text "19850312" in the tapped cell.
				value_arr[loop1][loop2] = newvalue+"";
				dialog2.dismiss();
			}
		});
		
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContView(R.layout.act_resume_edit_1_1_newx,getIntent());
	    
	    // title is sent with the request and also compared with a fixed title in the one-wheel
	    // picker; part is passed on to the menu screens; resume_id selects the resume on the
	    // server.
	    Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            part = extras.getString("part");
            resume_id = extras.getString("resume_id");
        }
        
        // drop the last character of the title
        int i = title.length();
        // title must hold at least one character here, since substring with an end of -1 throws.
        // For example "ABC:" becomes "ABC".
        title = title.substring(0, i - 1);

        
		// init must run first: the handler and the touch listeners rely on the widgets and dialogs
		// it sets up.
		init(); 
		
		// The request runs off the UI thread. That thread sets jsonObject and only then posts to
		// handlerGetEditResume, so the handler reads the reply from this run.
		new Thread(){ 
			public void run(){
				getEditResume();
			}
		}.start(); 
		
		btn_logout.setVisibility(View.VISIBLE);
		btn_logout.setText("確定");
		
		btn_logout.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
			}
		});
	}

 
	/**
	 * Builds the form request as name-value pairs, taking mid and chkKey from the loginData
	 * preferences, and keeps the decoded reply in jsonObject. A null reply posts nothing, so the
	 * rows keep the visibility they have in the layout.
	 */
	private void getEditResume(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume")); 
		params.add(new BasicNameValuePair("action", "resumeAdvView"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", MODE_PRIVATE).getString("mid","")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", MODE_PRIVATE).getString("chkKey","")));
		params.add(new BasicNameValuePair("resume_id", resume_id));
		params.add(new BasicNameValuePair("title",title));
		jsonObject = ajax(params,getApiUrl()); 
		
		if(jsonObject!=null){
			handlerGetEditResume.sendEmptyMessage(0);
		}
	}

	
	/**
	 * Created with the activity on the UI thread, so handleMessage runs there and may change
	 * views. It turns the reply into the form: section headers first, then, for each section i and
	 * row j, the title, required mark, kind, stored text and listener.
	 */
	protected Handler handlerGetEditResume=new Handler(){
		public void handleMessage(Message msg){	
			// Layout ids per cell, in the same [section][row] shape as the widget grids below;
			// they are passed into the listener factories.
			int[][] rid = {
				{R.id.lin1_1,R.id.lin1_2,R.id.lin1_3,R.id.lin1_4,R.id.lin1_5,R.id.lin1_6,R.id.lin1_7,R.id.lin1_8,R.id.lin1_9,R.id.lin1_10,R.id.lin1_11},
				{R.id.lin2_1,R.id.lin2_2,R.id.lin2_3,R.id.lin2_4,R.id.lin2_5,R.id.lin2_6},
				{R.id.lin3_1,R.id.lin3_2,R.id.lin3_3,R.id.lin3_4,R.id.lin3_5},
				{R.id.lin4_1,R.id.lin4_2,R.id.lin4_3,R.id.lin4_4}};
			TextView[][] title_arr = {
				{title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11},
				{title2_1,title2_2,title2_3,title2_4,title2_5,title2_6},
				{title3_1,title3_2,title3_3,title3_4,title3_5},
				{title4_1,title4_2,title4_3,title4_4}};
			title_arr2 = title_arr;
			TextView[][] required_arr = {
				{required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7,required1_8,required1_9,required1_10,required1_11},
				{required2_1,required2_2,required2_3,required2_4,required2_5,required2_6},
				{required3_1,required3_2,required3_3,required3_4,required3_5},
				{required4_1,required4_2,required4_3,required4_4}};
			EditText[][] edit_arr = {
				{edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11},
				{edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6},
				{edit3_1,edit3_2,edit3_3,edit3_4,edit3_5},
				{edit4_1,edit4_2,edit4_3,edit4_4}};
			TextView[][] text_arr = {
				{txtv1_1,txtv1_2,txtv1_3,txtv1_4,txtv1_5,txtv1_6,txtv1_7,txtv1_8,txtv1_9,txtv1_10,txtv1_11},
				{txtv2_1,txtv2_2,txtv2_3,txtv2_4,txtv2_5,txtv2_6},
				{txtv3_1,txtv3_2,txtv3_3,txtv3_4,txtv3_5},
				{txtv4_1,txtv4_2,txtv4_3,txtv4_4}};
			LinearLayout[][] lin_arr = {
				{lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11},
				{lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6},
				{lin3_1,lin3_2,lin3_3,lin3_4,lin3_5},
				{lin4_1,lin4_2,lin4_3,lin4_4}};
			ImageView[][] img_arr = {
				{img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11},
				{img2_1,img2_2,img2_3,img2_4,img2_5,img2_6},
				{img3_1,img3_2,img3_3,img3_4,img3_5},
				{img4_1,img4_2,img4_3,img4_4}};
			TextView[][] views = {
				{hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11},
				{hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6},
				{hideValue3_1,hideValue3_2,hideValue3_3,hideValue3_4,hideValue3_5},
				{hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4}};
			TextView[] section_arr = {section1,section2,section3,section4};
			LinearLayout[] lin_section_arr = {lin_section1,lin_section2,lin_section3,lin_section4};
			
			 
			try {  
				JSONObject dd = new JSONObject(jsonObject.toString());
				JSONObject jobList = new JSONObject(); 
				JSONObject reData = dd.optJSONObject("reData");
				// reData is a map of entries, and the loop keeps only the object under the last
				// key the iterator returns. When reData is the text null, jobList stays an empty
				// object, section comes back null and its length call throws into the catch at the
				// end.
				if (!jsonObject.optString("reData").equals("null")){  
					Iterator<?> keys = reData.keys();
					while(keys.hasNext()){ 
						String idx2 = keys.next().toString();
						jobList = reData.optJSONObject(idx2);
					}
				} 
				// At most four sections fit, since section_arr and lin_section_arr have four
				// entries each. A section's layout is made visible only when its header text is
				// not empty.
				JSONArray section = jobList.optJSONArray("section");
				for(int i = 0;i<section.length();i++){
					section_arr[i].setText(section.optString(i));
					if(!section.optString(i).equals("")){
						lin_section_arr[i].setVisibility(View.VISIBLE);
					}
				}
				
				JSONArray menu = jobList.optJSONArray("menu");
				JSONArray menu1=null,menu2=null,menu3=null,menu4=null;
				// The null locals only seed these arrays; the loop below fills the array slots,
				// never the locals.
				JSONArray[] menu1_arr = {menu1,menu2,menu3,menu4};

				JSONArray value = jobList.optJSONArray("value");
				JSONArray val1=null,val2=null,val3=null,val4=null;
				JSONArray[] val_arr = {val1,val2,val3,val4};

				JSONArray option = jobList.optJSONArray("option");
				JSONArray opt1=null,opt2=null,opt3=null,opt4=null;
				JSONArray[] opt_arr = {opt1,opt2,opt3,opt4};

				JSONArray field = jobList.optJSONArray("field");
				JSONArray field1=null,field2=null,field3=null,field4=null;
				JSONArray[] field_j = {field1,field2,field3,field4};

				JSONArray text = jobList.optJSONArray("text");
				JSONArray text1=null,text2=null,text3=null,text4=null;
				JSONArray[] text_j = {text1,text2,text3,text4};
				
				
				// Sections are counted by the value array. menu and option may be absent, so their
				// reads are wrapped and leave null in that slot, while a missing field or text
				// array throws and ends the whole fill at the outer catch.
				for(int i = 0;i<value.length();i++){
					try{	  menu1_arr[i] = menu.optJSONArray(i);}catch(NullPointerException e){}
								val_arr[i] = value.optJSONArray(i);
					try{		opt_arr[i] = option.optJSONArray(i);}catch(NullPointerException e){}
							  field_j[i] = field.optJSONArray(i); 
							   text_j[i] = text.optJSONArray(i);
					
					// Rows are counted by this section's value array. Each row needs a field entry
					// that is a JSON object in text form, read for title, required, type and the
					// type's own keys.
					for(int j = 0;j<val_arr[i].length();j++){
						// A section without a menu or option array makes these reads throw, so
						// menu_arr and option_arr keep null for its cells while value_arr is still
						// filled.
						try{menu_arr[i][j] = menu1_arr[i].optString(j);}catch(NullPointerException e){}
						value_arr[i][j] = val_arr[i].optString(j); 
						try{option_arr[i][j] = opt_arr[i].optJSONArray(j);}catch(NullPointerException e){}
						
						String field_text = field_j[i].optString(j);
						// A field string that is not a JSON object throws JSONException here,
						// which skips every later row and section.
						JSONObject field_text_j = new JSONObject(field_text);
						title_arr[i][j].setText(field_text_j.optString("title"));
						// The required mark stays as laid out unless required is exactly "0", in
						// which case it is hidden but keeps its space.
						if (field_text_j.optString("required").equals("0")){
							required_arr[i][j].setVisibility(View.INVISIBLE);
						}
						  type[i][j] = field_text_j.optString("type");
						// type picks how the row is edited: input shows an EditText with holder as
						// its hint; wheel, menu and view attach a touch listener and set the row
						// icon; any other kind only shows the text.
						if (field_text_j.optString("type").equals("input")){
							edit_arr[i][j].setHint(field_text_j.optString("holder"));
							edit_arr[i][j].setVisibility(View.VISIBLE);
						}
						else if (field_text_j.optString("type").equals("wheel")){
							// component is the wheel count (1, 2 or 3) that selects the picker in
							// wheel(). The cell's value_arr entry is captured now as the default,
							// so values stored later do not change the default this listener uses.
							int component = Integer.parseInt(field_text_j.optString("component"));
							lin_arr[i][j].setOnTouchListener(wheel(rid[i][j], option_arr[i][j], value_arr[i][j], i, j, component));
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.icon_point_no));
							text_arr[i][j].setVisibility(View.VISIBLE);
						}
						else if (field_text_j.optString("type").equals("menu")){
							int max_select = field_text_j.optInt("max_select");
							int layers = field_text_j.optInt("layers");
							// max_select is passed twice, once through optInt and once through
							// Integer.parseInt of the same text.
							lin_arr[i][j].setOnTouchListener(menu(rid[i][j], menu_arr[i][j], i, j, layers, max_select, value_arr[i][j], Integer.parseInt(field_text_j.optString("max_select"))));
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.icon_detailgo));
							text_arr[i][j].setVisibility(View.VISIBLE);
						}else if(field_text_j.optString("type").equals("view")){
							// The title text is read from the view set just above, so this must
							// come after that setText.
							lin_arr[i][j].setOnTouchListener(view(rid[i][j], title_arr[i][j].getText().toString(),i,j));
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.icon_detailgo));
							text_arr[i][j].setVisibility(View.VISIBLE);
						}else{
							text_arr[i][j].setVisibility(View.VISIBLE);
						}
						// The stored text goes into the EditText for input rows and into the text
						// view for every other kind; the row is then made visible.
						if(type[i][j].equals("input")){
							edit_arr[i][j].setText(text_j[i].optString(j));
						}else{
							text_arr[i][j].setText(text_j[i].optString(j));
						}              
						lin_arr[i][j].setVisibility(View.VISIBLE);
						
					// Row 1 of section 0 also shows an icon when its text is "1" or "2", each
					// choosing one drawable; any other text leaves that icon as laid out.
					if (i == 0 && j == 1 && text_j[i].optString(j).equals("1")){
						sex1_2.setVisibility(View.VISIBLE);  
						sex1_2.setImageDrawable(getResources().getDrawable(R.drawable.man));
					}
					else if (i == 0 && j == 1 && text_j[i].optString(j).equals("2")){
						sex1_2.setVisibility(View.VISIBLE);  
						sex1_2.setImageDrawable(getResources().getDrawable(R.drawable.female));
					}

					}
	
				 
				} 
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				// A reply without the form (no reData, as a refused session's) leaves the form empty.
				e.printStackTrace();
			}
		}
	};

	
	/**
	 * Returns a listener that highlights the row while pressed and, on release, opens
	 * ResumeAll_edit_1 with the row title and its section and row indexes as x and y.
	 */
	private View.OnTouchListener view(final int lLayoutId,final String title,final int x,final int y){
		View.OnTouchListener listener=new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent){
				switch(motionEvent.getAction()){					
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:  
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						Intent intent=new Intent();
						Bundle bundle=new Bundle();
						intent.setClass(ResumeView4.this, ResumeAll_edit_1.class);
						bundle.putString("title", title);
						bundle.putInt("x", x);
						bundle.putInt("y", y);
						intent.putExtras(bundle);
						startActivity(intent);
						break;
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						break;
				}
				// Returning true consumes the press, which keeps ACTION_UP and the later events
				// coming to this listener; the row therefore gets no ordinary click handling.
				return true;
			}
		};
		return listener;
	}

	
	
	/**
	 * Looks the id up in the activity's own content view.
	 */
	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}

	
	private void updateStatus(){
	          
	}
	
	
	
	/**
	 * Section and row of the wheel row tapped last. They are set on release before a dialog opens
	 * and read by the dialog buttons from init, so each dialog stores into the row that opened it.
	 */
	private int loop1=0,loop2=0;
	/**
	 * Builds the touch listener for a wheel row: arr is the row's option array, default_v its
	 * stored value at setup, and x and y its cell. On release it records the cell and the wheel
	 * count, fills the wheels of the matching dialog and shows it.
	 */
	private View.OnTouchListener wheel(final int lLayoutId,final JSONArray arr,final String default_v,final int x,final int y,final int component){
		View.OnTouchListener listener=new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent){
				switch(motionEvent.getAction()){					
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					// Only the release acts; down and move just highlight the row and cancel
					// clears the highlight.
					case MotionEvent.ACTION_UP: 
						 v.setBackgroundColor(getResources().getColor(R.color.transparent));
						 loop1=x;loop2=y;

						 // Set before the wheels are filled, so from here on every wheel change is
						 // read in this row's mode.
						 component_value = component;
						 switch(component){
							 case 1:
								 showToast("wheel 1 ok!"+x+y+arr.toString()+"default:"+default_v);
								 
								 
								 // arr[0] is an object mapping integer keys, in text form, to
								 // labels. The keys are parsed, sorted ascending and the labels
								 // read in that order: {"3":"C","1":"A","2":"B"} gives keys 3, 1,
								 // 2, sorted 1, 2, 3, and labels A, B, C. A key that is not an
								 // integer makes parseInt throw NumberFormatException.
								 String getArr_String = arr.optString(0);
								 try {
									JSONObject getArr_JSONObject=new JSONObject(getArr_String);
									Iterator<?> keys=getArr_JSONObject.keys();
									// The key array is sized by the object's length, so the
									// iterator fills every slot exactly once.
									int[] value = new int[getArr_JSONObject.length()];
									int i = 0;
									wheel_1 = new String[getArr_JSONObject.length()];
									while(keys.hasNext()){
										String idx3=keys.next().toString();
										int key_int = Integer.parseInt(idx3);										
										value[i] = key_int;
										i++;
									}
									// Bubble sort: each outer pass carries the largest remaining
									// key up to position k. For [3,1,2] the first pass swaps
									// twice, giving [1,3,2] and then [1,2,3].
									for(int k=value.length - 1; k>=0; k--){
									   for(int j=0; j<k; j++){
									     if(value[j]>value[j+1]){
									     	int temp = value[j];
									     	value[j]=value[j+1];
									     	value[j+1]=temp;
									     }
							        }
									}			
									// Labels are read in sorted key order, so wheel position p
									// shows the label of the p-th smallest key.
									for(int y = 0;y<getArr_JSONObject.length();y++){
										int ww = value[y];
										// For this one title the lookup key gets a leading 0 back,
										// since parseInt dropped it: key "02" became 2 and is read
										// again as "02". For every other title keys are read back
										// without padding.
										if(title.equals("市內電話")){
									     wheel_1[y]=getArr_JSONObject.optString("0"+ww+"");
									 	}else{
									 	 wheel_1[y]=getArr_JSONObject.optString(ww+"");
									 	}
									}

							     		// The wheel starts at the first label. changedListener
							     		// stores the wheel position, not the key, into newvalue.
							     		wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), wheel_1));
									    wheel1.setVisibleItems(2); 
									    wheel1.setCurrentItem(0); 
										dialog.show();
										// The content is set after show(), because an AlertDialog
										// builds its own content when it is first shown and would
										// replace a layout set before.
										dialog.getWindow().setContentView(layout); 
									
								} catch (JSONException e) {
									e.printStackTrace();
								}																
								 break;
						     case 2:
						    	// Two-wheel rows: arr[0] and arr[1] are plain label arrays used in
						    	// their given order. Both wheels start at their first label and
						    	// default_v is not applied.
						    	JSONArray list = arr;
						    	JSONArray arr1u = list.optJSONArray(0);
						    	JSONArray arr2u = list.optJSONArray(1);
						    	String[] arr_s1 = new String[arr1u.length()];
						    	String[] arr_s2 = new String[arr2u.length()];
						    	for(int i=0;i<arr1u.length();i++){
						    		arr_s1[i] = arr1u.optString(i);
						    	}
						    	for(int j=0;j<arr2u.length();j++){
						    		arr_s2[j] = arr2u.optString(j);
						    	}
						    	wheel2.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), arr_s1));
							    wheel2.setVisibleItems(2); 
							    wheel2.setCurrentItem(0); 
							    wheel3.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), arr_s2));
							    wheel3.setVisibleItems(2); 
							    wheel3.setCurrentItem(0); 
								dialog3.show();
								dialog3.getWindow().setContentView(layout3); 						    	
						    	break;
						     case 3:
								 // Birthday rows: arr[0], arr[1] and arr[2] are key-to-label
								 // objects for years, months and days, each sorted by numeric key
								 // as in the one-wheel case.
								 String getArr_String1 = arr.optString(0);
								 String getArr_String2 = arr.optString(1);
								 String getArr_String3 = arr.optString(2);
								 
								 try {
									JSONObject getArr_JSONObject1=new JSONObject(getArr_String1);
									JSONObject getArr_JSONObject2=new JSONObject(getArr_String2);
									JSONObject getArr_JSONObject3=new JSONObject(getArr_String3);
									
									// Each key array matches its object's length; the three
									// objects are parsed, sorted and labelled one after another
									// with their own counters.
									int[] value_y = new int[getArr_JSONObject1.length()];
									int[] value_m = new int[getArr_JSONObject2.length()];
									int[] value_d = new int[getArr_JSONObject3.length()];
									text_y = new String[getArr_JSONObject1.length()];
									text_m = new String[getArr_JSONObject2.length()];
									text_d = new String[getArr_JSONObject3.length()];
									Iterator<?> keysY=getArr_JSONObject1.keys();
									Iterator<?> keysM=getArr_JSONObject2.keys();
									Iterator<?> keysD=getArr_JSONObject3.keys();
									int i = 0;
									while(keysY.hasNext()){
										String idxY=keysY.next().toString();
										int key_int = Integer.parseInt(idxY);										
										value_y[i] = key_int;
										i++;
									}
									for(int k=value_y.length - 1; k>=0; k--){
									   for(int j=0; j<k; j++){
									     if(value_y[j]>value_y[j+1]){
									     	int temp = value_y[j];
									     	value_y[j]=value_y[j+1];
									     	value_y[j+1]=temp;
									     }
							        }
									}
									for(int y = 0;y<getArr_JSONObject1.length();y++){
										int ww = value_y[y];
										text_y[y]=getArr_JSONObject1.optString(ww+"");
									}
									 
									int jj = 0;
									while(keysM.hasNext()){
										String idxM=keysM.next().toString();
										int key_int = Integer.parseInt(idxM);										
										value_m[jj] = key_int;
										jj++;
									}
									for(int k=value_m.length - 1; k>=0; k--){
									   for(int j=0; j<k; j++){
									     if(value_m[j]>value_m[j+1]){
									     	int temp = value_m[j];
									     	value_m[j]=value_m[j+1];
									     	value_m[j+1]=temp;
									     }
							        }
									}
									for(int y = 0;y<getArr_JSONObject2.length();y++){
										int ww = value_m[y];
										text_m[y]=getArr_JSONObject2.optString(ww+"");
									}

									 
									int kk = 0;
									while(keysD.hasNext()){
										String idxD=keysD.next().toString();
										int key_int = Integer.parseInt(idxD);										
										value_d[kk] = key_int;
										kk++;
									}
									for(int k=value_d.length - 1; k>=0; k--){
									   for(int j=0; j<k; j++){
									     if(value_d[j]>value_d[j+1]){
									     	int temp = value_d[j];
									     	value_d[j]=value_d[j+1];
									     	value_d[j+1]=temp;
									     }
							        }
									}			
									for(int y = 0;y<getArr_JSONObject3.length();y++){
										int ww = value_d[y];
										text_d[y]=getArr_JSONObject3.optString(ww+"");
									}
									// default_v is read in yyyyMMdd form; a value shorter than eight
									// characters leaves all three at 0. Positions
									// assume contiguous year keys and month/day keys starting at
									// 1. Example: "19850312" with a lowest year key of 1950 gives
									// positions 35, 2 and 11.
									int year = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(0, 4))-value_y[0] : 0;
									int month = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(4, 6))-1 : 0;
									int day = default_v.length() >= 8 ? Integer.parseInt(default_v.substring(6, 8))-1 : 0;

									// Seeding the stored positions with the default lets one moved
									// wheel keep the other two parts of the default date.
									w_year = year;
									w_month = month;
									w_day = day;
									// The lowest year key is kept so that changedListener can turn
									// a year position back into a year.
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

							 default:
						 }

						 
						 
					break;
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						break;
				}
				return true;
			}
		};
		return listener;
	}
	
	/**
	 * True between onScrollStarts and onScrollEnds; changedListener skips every change reported
	 * while it is set.
	 */
	private boolean wheelScrolled = false;
	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (!wheelScrolled) {
				// One-wheel rows store the wheel position directly; two-wheel rows leave newvalue
				// as it was.
				if(component_value==1){
					newvalue = newValue;
				}else if(component_value==3){					
					int y = w_year;
					int m = w_month;
					int d = w_day;
					// The moved wheel is found by id: p1, p2 and p3 are year, month and day in the
					// birthday layout. Starting from the stored positions keeps the two wheels
					// that did not move.
					switch(wheel.getId()){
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
					// Example: a base of 1950 with positions 35, 2 and 11 gives 1985*10000 + 3*100
					// + 12 = 19850312. Month and day add 1 because wheel positions start at 0.
					newvalue = (w_year_base + y) * 10000 + (m + 1) * 100 + (d + 1);
				}
					 
			}
		}
	};

	/**
	 * Only onScrollStarts and onScrollEnds change state, and together they bracket the
	 * wheelScrolled flag.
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
	 * Builds the touch listener for a menu row. On release it opens a menu screen chosen by layers
	 * and passes the menu entry, the cell, the current value, the selection limits and part.
	 */
	private View.OnTouchListener menu(final int lLayoutId,final String arrayName,final int i,final int j,final int layers,final int max_select,final String value,final int maxsel){
		View.OnTouchListener listener=new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent){
				switch(motionEvent.getAction()){					
					case MotionEvent.ACTION_DOWN: 
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:  
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						Intent intent=new Intent();
						Bundle bundle=new Bundle();
						// layers 1 opens ResumeMenuSingle and 2 opens ResumeMenu; the extras put
						// below are the same for both.
						switch (layers){
						case 1:
							intent.setClass(ResumeView4.this, ResumeMenuSingle.class);
							break;
						case 2:
							intent.setClass(ResumeView4.this, ResumeMenu.class);
							break;
						}
						bundle.putString("array", arrayName);
						bundle.putInt("x", i);
						bundle.putInt("y", j);
						// Read from value_arr at touch time, not at setup, so a value stored since
						// then by a wheel dialog is what the menu screen receives.
						bundle.putString("value_resume", value_arr[i][j]);
						bundle.putInt("max_select", max_select);
						bundle.putInt("layers", 1);
						bundle.putString("part", part);
						bundle.putInt("maxsel", maxsel);
						intent.putExtras(bundle);
						startActivity(intent);
						ResumeView4.this.pageChange(8);
						break; 
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						break;  
				}
				return true;
			}
		};
		return listener;
	}
	
	
	@Override
	protected void onRestart() {
	    super.onRestart();
	}
}
