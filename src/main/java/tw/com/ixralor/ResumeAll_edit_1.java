/*
 * Fetches part one of a resume form from the server API, shows it in a fixed grid of up to four
 * sections of pre-declared rows, and posts edited values back. onCreate wires back and save, calls
 * init to bind views and build two wheel dialogs, then runs getEditResume on a worker thread whose
 * reply reaches handlerGetEditResume on the main thread. That handler fills parallel
 * [section][row] arrays and gives each row input, wheel, menu or view behaviour. Edits pass
 * through saveResumeTmp and "resume" preferences keyed by part and section, which onRestart
 * reloads; save validates first, then goToSave posts.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_edit_1 extends AppPublic{
	/**
	 * Text of the local location.json file, read in onCreate.
	 */
	String json;
	/**
	 * Content of the single-wheel dialog, inflated once in init and set into the dialog window
	 * after each show.
	 */
	LinearLayout layout;
	/**
	 * Content of the three-wheel date dialog, built the same way as layout.
	 */
	LinearLayout layout2;
	/**
	 * The single wheel inside layout; it gets a new adapter and current row whenever a
	 * one-component wheel row opens, so its options always belong to the last row opened.
	 */
	private WheelView wheel1;
	int y,m,d;
	/**
	 * Display text and stored value of the date last confirmed in dialog2; the value has the form
	 * year-month-day with a Gregorian year and no zero padding.
	 */
	private String birthday,birthday_val;
	private String active_msg_tag;
	private ScrollView scroll;
	/**
	 * first_year is the number read from the label of the smallest year key, with its "民國" prefix
	 * removed; the date dialog adds it and 1911 to the year wheel's row index to get a Gregorian
	 * year. It stays 0 until a date row is first opened.
	 */
	private int first_year = 0,newText;
	private Map obj = new LinkedHashMap();
	private List<Map<String, String>> items;
	private View View99;
	private TextView section1,section2,section3,section4,
	required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7,required1_8,required1_9,required1_10,required1_11,required1_12,required1_13,required1_14,
	required2_1,required2_2,required2_3,required2_4,required2_5,required2_6,
	required3_1,required3_2,required3_3,required3_4,required3_5,
	required4_1,required4_2,required4_3,required4_4,
	txtv1_1,txtv1_2,txtv1_3,txtv1_4,txtv1_5,txtv1_6,txtv1_7,txtv1_8,txtv1_9,txtv1_10,txtv1_11,txtv1_12,txtv1_13,txtv1_14,
	txtv2_1,txtv2_2,txtv2_3,txtv2_4,txtv2_5,txtv2_6,
	txtv3_1,txtv3_2,txtv3_3,txtv3_4,txtv3_5,
	txtv4_1,txtv4_2,txtv4_3,txtv4_4,
	unit1_1,unit1_2,unit1_3,unit1_4,unit1_5,unit1_6,unit1_7,unit1_8,unit1_9,unit1_10,unit1_11,unit1_12,unit1_13,unit1_14,
	unit2_1,unit2_2,unit2_3,unit2_4,unit2_5,unit2_6,
	unit3_1,unit3_2,unit3_3,unit3_4,unit3_5,
	unit4_1,unit4_2,unit4_3,unit4_4,
	title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14,
	title2_1,title2_2,title2_3,title2_4,title2_5,title2_6,
	title3_1,title3_2,title3_3,title3_4,title3_5,
	title4_1,title4_2,title4_3,title4_4,
	hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11,hideValue1_12,hideValue1_13,hideValue1_14,
	hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6,
	hideValue3_1,hideValue3_2,hideValue3_3,hideValue3_4,hideValue3_5,
	hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4;
	private EditText edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14,
	edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6,
	edit3_1,edit3_2,edit3_3,edit3_4,edit3_5,
	edit4_1,edit4_2,edit4_3,edit4_4;
	private ImageView img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14,
	img2_1,img2_2,img2_3,img2_4,img2_5,img2_6,
	img3_1,img3_2,img3_3,img3_4,img3_5,
	img4_1,img4_2,img4_3,img4_4,
	del1_1,del1_2,del1_3,del1_4,del1_5,del1_6,del1_7,del1_8,del1_9,del1_10,del1_11,del1_12,del1_13,del1_14,
	del2_1,del2_2,del2_3,del2_4,del2_5,del2_6,
	del3_1,del3_2,del3_3,del3_4,del3_5,
	del4_1,del4_2,del4_3,del4_4,
	sex1_1,sex1_2,sex1_3,sex1_4,sex1_5,sex1_6,sex1_7,sex1_8,sex1_9,sex1_10,sex1_11,sex1_12,sex1_13,sex1_14,
	sex2_1,sex2_2,sex2_3,sex2_4,sex2_5,sex2_6,
	sex3_1,sex3_2,sex3_3,sex3_4,sex3_5,
	sex4_1,sex4_2,sex4_3,sex4_4;
	private LinearLayout lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14,
	lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6,
	lin3_1,lin3_2,lin3_3,lin3_4,lin3_5,
	lin4_1,lin4_2,lin4_3,lin4_4,
	lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14,
	lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5,lin_edit2_6,
	lin_edit3_1,lin_edit3_2,lin_edit3_3,lin_edit3_4,lin_edit3_5,
	lin_edit4_1,lin_edit4_2,lin_edit4_3,lin_edit4_4,
	lin_img1_1,lin_img1_2,lin_img1_3,lin_img1_4,lin_img1_5,lin_img1_6,lin_img1_7,lin_img1_8,lin_img1_9,lin_img1_10,lin_img1_11,lin_img1_12,lin_img1_13,lin_img1_14,
	lin_img2_1,lin_img2_2,lin_img2_3,lin_img2_4,lin_img2_5,lin_img2_6,
	lin_img3_1,lin_img3_2,lin_img3_3,lin_img3_4,lin_img3_5,
	lin_img4_1,lin_img4_2,lin_img4_3,lin_img4_4,
	lin_delimg1_1,lin_delimg1_2,lin_delimg1_3,lin_delimg1_4,lin_delimg1_5,lin_delimg1_6,lin_delimg1_7,lin_delimg1_8,lin_delimg1_9,lin_delimg1_10,lin_delimg1_11,lin_delimg1_12,lin_delimg1_13,lin_delimg1_14,
	lin_delimg2_1,lin_delimg2_2,lin_delimg2_3,lin_delimg2_4,lin_delimg2_5,lin_delimg2_6,
	lin_delimg3_1,lin_delimg3_2,lin_delimg3_3,lin_delimg3_4,lin_delimg3_5,
	lin_delimg4_1,lin_delimg4_2,lin_delimg4_3,lin_delimg4_4,
	lin_section1,lin_section2,lin_section3,lin_section4;
	/**
	 * Row containers by [section][row], set by handlerGetEditResume; onRestart hides row [0][4]
	 * through it when the stored gender code is "2".
	 */
	private LinearLayout[][] lin_lin;
	/**
	 * Row title labels by [section][row], set by handlerGetEditResume; save turns a failing row's
	 * title red, and the wheel, view and focus listeners take their title text from it.
	 */
	private TextView[][] title_arr2;
	/**
	 * Row kind from the field's "type": "input", "wheel", "menu", "view" or another string. Cells
	 * the reply did not describe stay null, and goToSave and the required check skip them. The 5
	 * by 15 size leaves room beyond the four sections of at most 14 rows.
	 */
	private String[][] type = new String[5][15];
	/**
	 * Value posted for each non-input row, first taken from the reply's "value" array and later
	 * replaced by the dialogs and onRestart; input rows post their EditText text instead.
	 */
	private String[][] value_arr = new String[5][15];
	/**
	 * Options JSON for each row, handed to the wheel listener as its option source.
	 */
	private JSONArray[][] option_arr = new JSONArray[5][15];
	/**
	 * Menu entry string for each row, handed to the menu screens as "array" and used for the gray
	 * default label.
	 */
	private String[][] menu_arr = new String[5][15];
	/**
	 * image, del_image, edit, linear and linear_del start at 5 by 15, but handlerGetEditResume
	 * replaces them, and text, with jagged grids whose rows follow the layout: 14, 6, 5 and 4
	 * cells.
	 */
	private ImageView[][] image = new ImageView[5][15];
	private ImageView[][] del_image = new ImageView[5][15];
	private EditText[][] edit = new EditText[5][15];
	private LinearLayout[][] linear = new LinearLayout[5][15];
	private LinearLayout[][] linear_del = new LinearLayout[5][15];
	/**
	 * Per-section menu arrays; this is the same array object as ja1j in the handler, so it holds
	 * what the loop stores there.
	 */
	JSONArray[] menu_jaArrays;
	/**
	 * Resume key read from the launching intent's extras; sent with both requests and passed to
	 * the view and menu screens.
	 */
	private String resume_id;
	InputMethodManager imm;
	/**
	 * Parallel arrays: army[i] is the label shown on the wheel and army_val[i] the code stored and
	 * posted for it, so picking row 2 shows army[2] and stores "4".
	 */
	private String[] army = {"未役","役畢","免役","屆退","待役","暫不提供"},army_val={"1","2","4","5","6","9"};
	/**
	 * text holds the value label of each non-input row by [section][row]; w_title and w_title2 are
	 * the titles of the two dialogs.
	 */
	private TextView w_title,w_title2,text[][] = new TextView[5][15];
	private Button setting,setting1;
	/**
	 * loop1 and loop2 are the section and row of the wheel row last opened; both dialog confirm
	 * buttons write back into that cell. w_year, w_month and w_day are the rows chosen in the
	 * three date wheels.
	 */
	private int loop1 = 0,loop2 = 0,w_year,w_month,w_day;
	/**
	 * Set by onScrollStarts and cleared by onScrollEnds; while it is true changedListener records
	 * nothing.
	 */
	private boolean wheelScrolled = false;
	/**
	 * dialog shows layout with one wheel; dialog2 shows layout2 with year, month and day wheels.
	 */
	Dialog dialog,dialog2;
	/**
	 * Per-section field arrays, the same array object as ja4j_j in the handler. Its length, 4,
	 * bounds the section loop in goToSave and onRestart, and each entry's length gives the row
	 * count that onRestart restores.
	 */
	JSONArray[] field_length;
	/**
	 * Parameter name for each row, from the field's "name"; goToSave posts the row's value under
	 * it.
	 */
	private String[][] fallback = new String[5][15];
	/**
	 * Wheel count of the row last opened, 1 or 3; changedListener uses it to route a change either
	 * to newvalue or to the date rows.
	 */
	private int component_value;
	/**
	 * jsonObject is the fetch reply and jsonObject2 the save reply; each is written on a worker
	 * thread before the message that makes its handler read it.
	 */
	private JSONObject jsonObject,jsonObject2;
	/**
	 * Row index chosen in the single wheel; the confirm button maps it through wheel_1 and
	 * value_w, or through army and army_val.
	 */
	private int newvalue;
	/**
	 * wheel_1 and value_w hold label and code for the same single-wheel row; text_y, text_m and
	 * text_d hold the date wheel labels with their suffixes.
	 */
	private String[] wheel_1,value_w,text_y,text_m,text_d;
	/**
	 * "1" for a required row, "0" otherwise, null for cells the reply did not fill.
	 */
	private String[][] required = new String[5][15];
	/**
	 * Prefix of the per-section "resume" preference keys and the "type" posted on save; also
	 * passed to child screens.
	 */
	String part = "part1";
	/**
	 * Row-major cell count of the last row that failed the required check; save scrolls by 50
	 * pixels per count.
	 */
	private int move_count = 0;
	
	/**
	 * Binds every row view by id, then builds both wheel dialogs. It must run after setContView
	 * and before handlerGetEditResume, whose grids are made from these fields. The dialogs get a
	 * transparent window at offset 0,0, and their content is set only after each show.
	 */
	private void init(){
		View99 = findViewById(R.id.View99);
		View99.setVisibility(View.GONE);
		
		section1 = (TextView) findViewById(R.id.section1);
		section2 = (TextView) findViewById(R.id.section2);
		section3 = (TextView) findViewById(R.id.section3);
		section4 = (TextView) findViewById(R.id.section4);
		
		lin1_1 = (LinearLayout) findViewById(R.id.lin1_1);
		lin1_2 = (LinearLayout) findViewById(R.id.lin1_2);
		lin1_3 = (LinearLayout) findViewById(R.id.lin1_3);
		lin1_4 = (LinearLayout) findViewById(R.id.lin1_4);
		lin1_5 = (LinearLayout) findViewById(R.id.lin1_5);
		lin1_6 = (LinearLayout) findViewById(R.id.lin1_6);
		lin1_7 = (LinearLayout) findViewById(R.id.lin1_7);
		lin1_8 = (LinearLayout) findViewById(R.id.lin1_8);
		lin1_9 = (LinearLayout) findViewById(R.id.lin1_9);
		lin1_10 = (LinearLayout) findViewById(R.id.lin1_10);
		lin1_11 = (LinearLayout) findViewById(R.id.lin1_11);
		lin1_12 = (LinearLayout) findViewById(R.id.lin1_12);
		lin1_13 = (LinearLayout) findViewById(R.id.lin1_13);
		lin1_14  = (LinearLayout) findViewById(R.id.lin1_14);
		
		lin2_1 = (LinearLayout) findViewById(R.id.lin2_1);
		lin2_2 = (LinearLayout) findViewById(R.id.lin2_2);
		lin2_3 = (LinearLayout) findViewById(R.id.lin2_3);
		lin2_4 = (LinearLayout) findViewById(R.id.lin2_4);
		lin2_5 = (LinearLayout) findViewById(R.id.lin2_5);
		lin2_6  = (LinearLayout) findViewById(R.id.lin2_6);
		
		lin3_1 = (LinearLayout) findViewById(R.id.lin3_1);
		lin3_2 = (LinearLayout) findViewById(R.id.lin3_2);
		lin3_3 = (LinearLayout) findViewById(R.id.lin3_3);
		lin3_4 = (LinearLayout) findViewById(R.id.lin3_4);
		lin3_5  = (LinearLayout) findViewById(R.id.lin3_5);
		
		lin4_1 = (LinearLayout) findViewById(R.id.lin4_1);
		lin4_2 = (LinearLayout) findViewById(R.id.lin4_2);
		lin4_3 = (LinearLayout) findViewById(R.id.lin4_3);
		lin4_4  = (LinearLayout) findViewById(R.id.lin4_4);
		
		lin_delimg1_1 = (LinearLayout) findViewById(R.id.lin_delimg1_1);
		lin_delimg1_2 = (LinearLayout) findViewById(R.id.lin_delimg1_2);
		lin_delimg1_3 = (LinearLayout) findViewById(R.id.lin_delimg1_3);
		lin_delimg1_4 = (LinearLayout) findViewById(R.id.lin_delimg1_4);
		lin_delimg1_5 = (LinearLayout) findViewById(R.id.lin_delimg1_5);
		lin_delimg1_6 = (LinearLayout) findViewById(R.id.lin_delimg1_6);
		lin_delimg1_7 = (LinearLayout) findViewById(R.id.lin_delimg1_7);
		lin_delimg1_8 = (LinearLayout) findViewById(R.id.lin_delimg1_8);
		lin_delimg1_9 = (LinearLayout) findViewById(R.id.lin_delimg1_9);
		lin_delimg1_10 = (LinearLayout) findViewById(R.id.lin_delimg1_10);
		lin_delimg1_11 = (LinearLayout) findViewById(R.id.lin_delimg1_11);
		lin_delimg1_12 = (LinearLayout) findViewById(R.id.lin_delimg1_12);
		lin_delimg1_13 = (LinearLayout) findViewById(R.id.lin_delimg1_13);
		lin_delimg1_14 = (LinearLayout) findViewById(R.id.lin_delimg1_14);
		
		lin_delimg2_1 = (LinearLayout) findViewById(R.id.lin_delimg2_1);
		lin_delimg2_2 = (LinearLayout) findViewById(R.id.lin_delimg2_2);
		lin_delimg2_3 = (LinearLayout) findViewById(R.id.lin_delimg2_3);
		lin_delimg2_4 = (LinearLayout) findViewById(R.id.lin_delimg2_4);
		lin_delimg2_5 = (LinearLayout) findViewById(R.id.lin_delimg2_5);
		lin_delimg2_6 = (LinearLayout) findViewById(R.id.lin_delimg2_6);
		
		lin_delimg3_1 = (LinearLayout) findViewById(R.id.lin_delimg3_1);
		lin_delimg3_2 = (LinearLayout) findViewById(R.id.lin_delimg3_2);
		lin_delimg3_3 = (LinearLayout) findViewById(R.id.lin_delimg3_3);
		lin_delimg3_4 = (LinearLayout) findViewById(R.id.lin_delimg3_4);
		lin_delimg3_5 = (LinearLayout) findViewById(R.id.lin_delimg3_5);
		
		lin_delimg4_1 = (LinearLayout) findViewById(R.id.lin_delimg4_1);
		lin_delimg4_2 = (LinearLayout) findViewById(R.id.lin_delimg4_2);
		lin_delimg4_3 = (LinearLayout) findViewById(R.id.lin_delimg4_3);
		lin_delimg4_4  = (LinearLayout) findViewById(R.id.lin_delimg4_4);
		
		lin_edit1_1 = (LinearLayout) findViewById(R.id.lin_edit1_1);
		lin_edit1_2 = (LinearLayout) findViewById(R.id.lin_edit1_2);
		lin_edit1_3 = (LinearLayout) findViewById(R.id.lin_edit1_3);
		lin_edit1_4 = (LinearLayout) findViewById(R.id.lin_edit1_4);
		lin_edit1_5 = (LinearLayout) findViewById(R.id.lin_edit1_5);
		lin_edit1_6 = (LinearLayout) findViewById(R.id.lin_edit1_6);
		lin_edit1_7 = (LinearLayout) findViewById(R.id.lin_edit1_7);
		lin_edit1_8 = (LinearLayout) findViewById(R.id.lin_edit1_8);
		lin_edit1_9 = (LinearLayout) findViewById(R.id.lin_edit1_9);
		lin_edit1_10 = (LinearLayout) findViewById(R.id.lin_edit1_10);
		lin_edit1_11 = (LinearLayout) findViewById(R.id.lin_edit1_11);
		lin_edit1_12 = (LinearLayout) findViewById(R.id.lin_edit1_12);
		lin_edit1_13 = (LinearLayout) findViewById(R.id.lin_edit1_13);
		lin_edit1_14 = (LinearLayout) findViewById(R.id.lin_edit1_14);
		
		lin_edit2_1 = (LinearLayout) findViewById(R.id.lin_edit2_1);
		lin_edit2_2 = (LinearLayout) findViewById(R.id.lin_edit2_2);
		lin_edit2_3 = (LinearLayout) findViewById(R.id.lin_edit2_3);
		lin_edit2_4 = (LinearLayout) findViewById(R.id.lin_edit2_4);
		lin_edit2_5 = (LinearLayout) findViewById(R.id.lin_edit2_5);
		lin_edit2_6 = (LinearLayout) findViewById(R.id.lin_edit2_6);
		
		lin_edit3_1 = (LinearLayout) findViewById(R.id.lin_edit3_1);
		lin_edit3_2 = (LinearLayout) findViewById(R.id.lin_edit3_2);
		lin_edit3_3 = (LinearLayout) findViewById(R.id.lin_edit3_3);
		lin_edit3_4 = (LinearLayout) findViewById(R.id.lin_edit3_4);
		lin_edit3_5 = (LinearLayout) findViewById(R.id.lin_edit3_5);
		
		lin_edit4_1 = (LinearLayout) findViewById(R.id.lin_edit4_1);
		lin_edit4_2 = (LinearLayout) findViewById(R.id.lin_edit4_2);
		lin_edit4_3 = (LinearLayout) findViewById(R.id.lin_edit4_3);
		lin_edit4_4  = (LinearLayout) findViewById(R.id.lin_edit4_4);
		
		required1_1 = (TextView) findViewById(R.id.required1_1);
		required1_2 = (TextView) findViewById(R.id.required1_2);
		required1_3 = (TextView) findViewById(R.id.required1_3);
		required1_4 = (TextView) findViewById(R.id.required1_4);
		required1_5 = (TextView) findViewById(R.id.required1_5);
		required1_6 = (TextView) findViewById(R.id.required1_6);
		required1_7 = (TextView) findViewById(R.id.required1_7);
		required1_8 = (TextView) findViewById(R.id.required1_8);
		required1_9 = (TextView) findViewById(R.id.required1_9);
		required1_10 = (TextView) findViewById(R.id.required1_10);
		required1_11 = (TextView) findViewById(R.id.required1_11);
		required1_12 = (TextView) findViewById(R.id.required1_12);
		required1_13 = (TextView) findViewById(R.id.required1_13);
		required1_14 = (TextView) findViewById(R.id.required1_14);
		
		required2_1 = (TextView) findViewById(R.id.required2_1);
		required2_2 = (TextView) findViewById(R.id.required2_2);
		required2_3 = (TextView) findViewById(R.id.required2_3);
		required2_4 = (TextView) findViewById(R.id.required2_4);
		required2_5 = (TextView) findViewById(R.id.required2_5);
		required2_6 = (TextView) findViewById(R.id.required2_6);
		
		required3_1 = (TextView) findViewById(R.id.required3_1);
		required3_2 = (TextView) findViewById(R.id.required3_2);
		required3_3 = (TextView) findViewById(R.id.required3_3);
		required3_4 = (TextView) findViewById(R.id.required3_4);
		required3_5 = (TextView) findViewById(R.id.required3_5);
		
		required4_1 = (TextView) findViewById(R.id.required4_1);
		required4_2 = (TextView) findViewById(R.id.required4_2);
		required4_3 = (TextView) findViewById(R.id.required4_3);
		required4_4 = (TextView) findViewById(R.id.required4_4);
		
		unit1_1 = (TextView) findViewById(R.id.unit1_1);
		unit1_2 = (TextView) findViewById(R.id.unit1_2);
		unit1_3 = (TextView) findViewById(R.id.unit1_3);
		unit1_4 = (TextView) findViewById(R.id.unit1_4);
		unit1_5 = (TextView) findViewById(R.id.unit1_5);
		unit1_6 = (TextView) findViewById(R.id.unit1_6);
		unit1_7 = (TextView) findViewById(R.id.unit1_7);
		unit1_8 = (TextView) findViewById(R.id.unit1_8);
		unit1_9 = (TextView) findViewById(R.id.unit1_9);
		unit1_10 = (TextView) findViewById(R.id.unit1_10);
		unit1_11 = (TextView) findViewById(R.id.unit1_11);
		unit1_12 = (TextView) findViewById(R.id.unit1_12);
		unit1_13 = (TextView) findViewById(R.id.unit1_13);
		unit1_14 = (TextView) findViewById(R.id.unit1_14);
		
		unit2_1 = (TextView) findViewById(R.id.unit2_1);
		unit2_2 = (TextView) findViewById(R.id.unit2_2);
		unit2_3 = (TextView) findViewById(R.id.unit2_3);
		unit2_4 = (TextView) findViewById(R.id.unit2_4);
		unit2_5 = (TextView) findViewById(R.id.unit2_5);
		unit2_6 = (TextView) findViewById(R.id.unit2_6);
		
		unit3_1 = (TextView) findViewById(R.id.unit3_1);
		unit3_2 = (TextView) findViewById(R.id.unit3_2);
		unit3_3 = (TextView) findViewById(R.id.unit3_3);
		unit3_4 = (TextView) findViewById(R.id.unit3_4);
		unit3_5 = (TextView) findViewById(R.id.unit3_5);
		
		unit4_1 = (TextView) findViewById(R.id.unit4_1);
		unit4_2 = (TextView) findViewById(R.id.unit4_2);
		unit4_3 = (TextView) findViewById(R.id.unit4_3);
		unit4_4 = (TextView) findViewById(R.id.unit4_4);
		
		title1_1 = (TextView) findViewById(R.id.title1_1);
		title1_2 = (TextView) findViewById(R.id.title1_2);
		title1_3 = (TextView) findViewById(R.id.title1_3);
		title1_4 = (TextView) findViewById(R.id.title1_4);
		title1_5 = (TextView) findViewById(R.id.title1_5);
		title1_6 = (TextView) findViewById(R.id.title1_6);
		title1_7 = (TextView) findViewById(R.id.title1_7);
		title1_8 = (TextView) findViewById(R.id.title1_8);
		title1_9 = (TextView) findViewById(R.id.title1_9);
		title1_10 = (TextView) findViewById(R.id.title1_10);
		title1_11 = (TextView) findViewById(R.id.title1_11);
		title1_12 = (TextView) findViewById(R.id.title1_12);
		title1_13 = (TextView) findViewById(R.id.title1_13);
		title1_14 = (TextView) findViewById(R.id.title1_14);
		
		title2_1 = (TextView) findViewById(R.id.title2_1);
		title2_2 = (TextView) findViewById(R.id.title2_2);
		title2_3 = (TextView) findViewById(R.id.title2_3);
		title2_4 = (TextView) findViewById(R.id.title2_4);
		title2_5 = (TextView) findViewById(R.id.title2_5);
		title2_6 = (TextView) findViewById(R.id.title2_6);
		
		title3_1 = (TextView) findViewById(R.id.title3_1);
		title3_2 = (TextView) findViewById(R.id.title3_2);
		title3_3 = (TextView) findViewById(R.id.title3_3);
		title3_4 = (TextView) findViewById(R.id.title3_4);
		title3_5 = (TextView) findViewById(R.id.title3_5);
		
		title4_1 = (TextView) findViewById(R.id.title4_1);
		title4_2 = (TextView) findViewById(R.id.title4_2);
		title4_3 = (TextView) findViewById(R.id.title4_3);
		title4_4 = (TextView) findViewById(R.id.title4_4);
		
		sex1_1 = (ImageView) findViewById(R.id.sex1_1);
		sex1_2 = (ImageView) findViewById(R.id.sex1_2);
		sex1_3 = (ImageView) findViewById(R.id.sex1_3);
		sex1_4 = (ImageView) findViewById(R.id.sex1_4);
		sex1_5 = (ImageView) findViewById(R.id.sex1_5);
		sex1_6 = (ImageView) findViewById(R.id.sex1_6);
		sex1_7 = (ImageView) findViewById(R.id.sex1_7);
		sex1_8 = (ImageView) findViewById(R.id.sex1_8);
		sex1_9 = (ImageView) findViewById(R.id.sex1_9);
		sex1_10 = (ImageView) findViewById(R.id.sex1_10);
		sex1_11 = (ImageView) findViewById(R.id.sex1_11);
		
		sex2_1 = (ImageView) findViewById(R.id.sex2_1);
		sex2_2 = (ImageView) findViewById(R.id.sex2_2);
		sex2_3 = (ImageView) findViewById(R.id.sex2_3);
		sex2_4 = (ImageView) findViewById(R.id.sex2_4);
		sex2_5 = (ImageView) findViewById(R.id.sex2_5);
		sex2_6 = (ImageView) findViewById(R.id.sex2_6);
		
		txtv1_1 = (TextView) findViewById(R.id.txtv1_1);
		txtv1_2 = (TextView) findViewById(R.id.txtv1_2);
		txtv1_3 = (TextView) findViewById(R.id.txtv1_3);
		txtv1_4 = (TextView) findViewById(R.id.txtv1_4);
		txtv1_5 = (TextView) findViewById(R.id.txtv1_5);
		txtv1_6 = (TextView) findViewById(R.id.txtv1_6);
		txtv1_7 = (TextView) findViewById(R.id.txtv1_7);
		txtv1_8 = (TextView) findViewById(R.id.txtv1_8);
		txtv1_9 = (TextView) findViewById(R.id.txtv1_9);
		txtv1_10 = (TextView) findViewById(R.id.txtv1_10);
		txtv1_11 = (TextView) findViewById(R.id.txtv1_11);
		txtv1_12 = (TextView) findViewById(R.id.txtv1_12);
		txtv1_13 = (TextView) findViewById(R.id.txtv1_13);
		txtv1_14 = (TextView) findViewById(R.id.txtv1_14);
		
		txtv2_1 = (TextView) findViewById(R.id.txtv2_1);
		txtv2_2 = (TextView) findViewById(R.id.txtv2_2);
		txtv2_3 = (TextView) findViewById(R.id.txtv2_3);
		txtv2_4 = (TextView) findViewById(R.id.txtv2_4);
		txtv2_5 = (TextView) findViewById(R.id.txtv2_5);
		txtv2_6 = (TextView) findViewById(R.id.txtv2_6);
		
		txtv3_1 = (TextView) findViewById(R.id.txtv3_1);
		txtv3_2 = (TextView) findViewById(R.id.txtv3_2);
		txtv3_3 = (TextView) findViewById(R.id.txtv3_3);
		txtv3_4 = (TextView) findViewById(R.id.txtv3_4);
		txtv3_5 = (TextView) findViewById(R.id.txtv3_5);
		
		txtv4_1 = (TextView) findViewById(R.id.txtv4_1);
		txtv4_2 = (TextView) findViewById(R.id.txtv4_2);
		txtv4_3 = (TextView) findViewById(R.id.txtv4_3);
		txtv4_4 = (TextView) findViewById(R.id.txtv4_4);
		
		edit1_1 = (EditText) findViewById(R.id.edit1_1);
		edit1_2 = (EditText) findViewById(R.id.edit1_2);
		edit1_3 = (EditText) findViewById(R.id.edit1_3);
		edit1_4 = (EditText) findViewById(R.id.edit1_4);
		edit1_5 = (EditText) findViewById(R.id.edit1_5);
		edit1_6 = (EditText) findViewById(R.id.edit1_6);
		edit1_7 = (EditText) findViewById(R.id.edit1_7);
		edit1_8 = (EditText) findViewById(R.id.edit1_8);
		edit1_9 = (EditText) findViewById(R.id.edit1_9);
		edit1_10 = (EditText) findViewById(R.id.edit1_10);
		edit1_11 = (EditText) findViewById(R.id.edit1_11);
		edit1_12 = (EditText) findViewById(R.id.edit1_12);
		edit1_13 = (EditText) findViewById(R.id.edit1_13);
		edit1_14 = (EditText) findViewById(R.id.edit1_14);
		
		edit2_1 = (EditText) findViewById(R.id.edit2_1);
		edit2_2 = (EditText) findViewById(R.id.edit2_2);
		edit2_3 = (EditText) findViewById(R.id.edit2_3);
		edit2_4 = (EditText) findViewById(R.id.edit2_4);
		edit2_5 = (EditText) findViewById(R.id.edit2_5);
		edit2_6 = (EditText) findViewById(R.id.edit2_6);
		
		edit3_1 = (EditText) findViewById(R.id.edit3_1);
		edit3_2 = (EditText) findViewById(R.id.edit3_2);
		edit3_3 = (EditText) findViewById(R.id.edit3_3);
		edit3_4 = (EditText) findViewById(R.id.edit3_4);
		edit3_5 = (EditText) findViewById(R.id.edit3_5);
		
		edit4_1 = (EditText) findViewById(R.id.edit4_1);
		edit4_2 = (EditText) findViewById(R.id.edit4_2);
		edit4_3 = (EditText) findViewById(R.id.edit4_3);
		edit4_4 = (EditText) findViewById(R.id.edit4_4);
		
		img1_1 = (ImageView) findViewById(R.id.img1_1);
		img1_2 = (ImageView) findViewById(R.id.img1_2);
		img1_3 = (ImageView) findViewById(R.id.img1_3);
		img1_4 = (ImageView) findViewById(R.id.img1_4);
		img1_5 = (ImageView) findViewById(R.id.img1_5);
		img1_6 = (ImageView) findViewById(R.id.img1_6);
		img1_7 = (ImageView) findViewById(R.id.img1_7);
		img1_8 = (ImageView) findViewById(R.id.img1_8);
		img1_9 = (ImageView) findViewById(R.id.img1_9);
		img1_10 = (ImageView) findViewById(R.id.img1_10);
		img1_11 = (ImageView) findViewById(R.id.img1_11);
		img1_12 = (ImageView) findViewById(R.id.img1_12);
		img1_13 = (ImageView) findViewById(R.id.img1_13);
		img1_14 = (ImageView) findViewById(R.id.img1_14);
		
		img2_1 = (ImageView) findViewById(R.id.img2_1);
		img2_2 = (ImageView) findViewById(R.id.img2_2);
		img2_3 = (ImageView) findViewById(R.id.img2_3);
		img2_4 = (ImageView) findViewById(R.id.img2_4);
		img2_5 = (ImageView) findViewById(R.id.img2_5);
		img2_6 = (ImageView) findViewById(R.id.img2_6);
		
		img3_1 = (ImageView) findViewById(R.id.img3_1);
		img3_2 = (ImageView) findViewById(R.id.img3_2);
		img3_3 = (ImageView) findViewById(R.id.img3_3);
		img3_4 = (ImageView) findViewById(R.id.img3_4);
		img3_5 = (ImageView) findViewById(R.id.img3_5);
		
		img4_1 = (ImageView) findViewById(R.id.img4_1);
		img4_2 = (ImageView) findViewById(R.id.img4_2);
		img4_3 = (ImageView) findViewById(R.id.img4_3);
		img4_4 = (ImageView) findViewById(R.id.img4_4);
		
		del1_1 = (ImageView) findViewById(R.id.del1_1);
		del1_2 = (ImageView) findViewById(R.id.del1_2);
		del1_3 = (ImageView) findViewById(R.id.del1_3);
		del1_4 = (ImageView) findViewById(R.id.del1_4);
		del1_5 = (ImageView) findViewById(R.id.del1_5);
		del1_6 = (ImageView) findViewById(R.id.del1_6);
		del1_7 = (ImageView) findViewById(R.id.del1_7);
		del1_8 = (ImageView) findViewById(R.id.del1_8);
		del1_9 = (ImageView) findViewById(R.id.del1_9);
		del1_10 = (ImageView) findViewById(R.id.del1_10);
		del1_11 = (ImageView) findViewById(R.id.del1_11);
		del1_12 = (ImageView) findViewById(R.id.del1_12);
		del1_13 = (ImageView) findViewById(R.id.del1_13);
		del1_14 = (ImageView) findViewById(R.id.del1_14);
		
		del2_1 = (ImageView) findViewById(R.id.del2_1);
		del2_2 = (ImageView) findViewById(R.id.del2_2);
		del2_3 = (ImageView) findViewById(R.id.del2_3);
		del2_4 = (ImageView) findViewById(R.id.del2_4);
		del2_5 = (ImageView) findViewById(R.id.del2_5);
		del2_6 = (ImageView) findViewById(R.id.del2_6);
		
		del3_1 = (ImageView) findViewById(R.id.del3_1);
		del3_2 = (ImageView) findViewById(R.id.del3_2);
		del3_3 = (ImageView) findViewById(R.id.del3_3);
		del3_4 = (ImageView) findViewById(R.id.del3_4);
		del3_5 = (ImageView) findViewById(R.id.del3_5);
		
		del4_1 = (ImageView) findViewById(R.id.del4_1);
		del4_2 = (ImageView) findViewById(R.id.del4_2);
		del4_3 = (ImageView) findViewById(R.id.del4_3);
		del4_4 = (ImageView) findViewById(R.id.del4_4);
		
		lin_img1_1 = (LinearLayout) findViewById(R.id.lin_img1_1);
		lin_img1_2 = (LinearLayout) findViewById(R.id.lin_img1_2);
		lin_img1_3 = (LinearLayout) findViewById(R.id.lin_img1_3);
		lin_img1_4 = (LinearLayout) findViewById(R.id.lin_img1_4);
		lin_img1_5 = (LinearLayout) findViewById(R.id.lin_img1_5);
		lin_img1_6 = (LinearLayout) findViewById(R.id.lin_img1_6);
		lin_img1_7 = (LinearLayout) findViewById(R.id.lin_img1_7);
		lin_img1_8 = (LinearLayout) findViewById(R.id.lin_img1_8);
		lin_img1_9 = (LinearLayout) findViewById(R.id.lin_img1_9);
		lin_img1_10 = (LinearLayout) findViewById(R.id.lin_img1_10);
		lin_img1_11 = (LinearLayout) findViewById(R.id.lin_img1_11);
		lin_img1_12 = (LinearLayout) findViewById(R.id.lin_img1_12);
		lin_img1_13 = (LinearLayout) findViewById(R.id.lin_img1_13);
		lin_img1_14 = (LinearLayout) findViewById(R.id.lin_img1_14);
		
		lin_img2_1 = (LinearLayout) findViewById(R.id.lin_img2_1);
		lin_img2_2 = (LinearLayout) findViewById(R.id.lin_img2_2);
		lin_img2_3 = (LinearLayout) findViewById(R.id.lin_img2_3);
		lin_img2_4 = (LinearLayout) findViewById(R.id.lin_img2_4);
		lin_img2_5 = (LinearLayout) findViewById(R.id.lin_img2_5);
		lin_img2_6  = (LinearLayout) findViewById(R.id.lin_img2_6);
		
		lin_img3_1 = (LinearLayout) findViewById(R.id.lin_img3_1);
		lin_img3_2 = (LinearLayout) findViewById(R.id.lin_img3_2);
		lin_img3_3 = (LinearLayout) findViewById(R.id.lin_img3_3);
		lin_img3_4 = (LinearLayout) findViewById(R.id.lin_img3_4);
		lin_img3_5 = (LinearLayout) findViewById(R.id.lin_img3_5);
		
		lin_img4_1 = (LinearLayout) findViewById(R.id.lin_img4_1);
		lin_img4_2  =(LinearLayout) findViewById(R.id.lin_img4_2);
		lin_img4_3 = (LinearLayout) findViewById(R.id.lin_img4_3);
		lin_img4_4  = (LinearLayout) findViewById(R.id.lin_img4_4);
		
		hideValue1_1 = (TextView) findViewById(R.id.hideValue1_1);
		hideValue1_2 = (TextView) findViewById(R.id.hideValue1_2);
		hideValue1_3 = (TextView) findViewById(R.id.hideValue1_3);
		hideValue1_4 = (TextView) findViewById(R.id.hideValue1_4);
		hideValue1_5 = (TextView) findViewById(R.id.hideValue1_5);
		hideValue1_6  = (TextView) findViewById(R.id.hideValue1_6);
		hideValue1_7 = (TextView) findViewById(R.id.hideValue1_7);
		hideValue1_8 = (TextView) findViewById(R.id.hideValue1_8);
		hideValue1_9 = (TextView) findViewById(R.id.hideValue1_9);
		hideValue1_10 = (TextView) findViewById(R.id.hideValue1_10);
		hideValue1_11  = (TextView) findViewById(R.id.hideValue1_11);
		hideValue1_12 = (TextView) findViewById(R.id.hideValue1_12);
		hideValue1_13 = (TextView) findViewById(R.id.hideValue1_13);
		hideValue1_14  = (TextView) findViewById(R.id.hideValue1_14);
		
		hideValue2_1 = (TextView) findViewById(R.id.hideValue2_1);
		hideValue2_2 = (TextView) findViewById(R.id.hideValue2_2);
		hideValue2_3 = (TextView) findViewById(R.id.hideValue2_3);
		hideValue2_4 = (TextView) findViewById(R.id.hideValue2_4);
		hideValue2_5 = (TextView) findViewById(R.id.hideValue2_5);
		hideValue2_6 = (TextView) findViewById(R.id.hideValue2_6);
		
		hideValue3_1 = (TextView) findViewById(R.id.hideValue3_1);
		hideValue3_2 = (TextView) findViewById(R.id.hideValue3_2);
		hideValue3_3 = (TextView) findViewById(R.id.hideValue3_3);
		hideValue3_4 = (TextView) findViewById(R.id.hideValue3_4);
		hideValue3_5  = (TextView) findViewById(R.id.hideValue3_5);
		
		hideValue4_1 = (TextView) findViewById(R.id.hideValue4_1);
		hideValue4_2 = (TextView) findViewById(R.id.hideValue4_2);
		hideValue4_3 = (TextView) findViewById(R.id.hideValue4_3);
		hideValue4_4  = (TextView) findViewById(R.id.hideValue4_4);
		
		lin_section1 = (LinearLayout) findViewById(R.id.lin_section1);
		lin_section2  = (LinearLayout) findViewById(R.id.lin_section2);
		lin_section3  = (LinearLayout) findViewById(R.id.lin_section3);
		lin_section4  = (LinearLayout) findViewById(R.id.lin_section4);
		
		// Inflated once and reused; the window attributes below place the dialog at offset 0,0
		// with the transparent animation style.
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main, null);
		dialog = new AlertDialog.Builder(this).create();
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setWindowAnimations(R.style.Transparent); 
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		dialog.onWindowAttributesChanged(wl);
		
		// Both dialogs share changedListener and scrolledListener, which tell the wheels apart by
		// component_value and view id.
		wheel1 = (WheelView) layout.findViewById(R.id.p1);
		wheel1.addChangingListener(changedListener);
		wheel1.addScrollingListener(scrolledListener);
		setting = (Button) layout.findViewById(R.id.setting);
		w_title = (TextView) layout.findViewById(R.id.title);
		// Confirm maps newvalue to a label and a code: for the military-status title through the
		// fixed army arrays, otherwise through wheel_1 and value_w built when the row was opened.
		// Example: newvalue 1 on the military wheel shows army[1] and stores "2".
		setting.setOnClickListener(new View.OnClickListener()    {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
				// Both branches below replace this index with the chosen code.
				value_arr[loop1][loop2] = ""+newvalue;
				if(w_title.getText().toString().equals("兵役狀況")){
					text[loop1][loop2].setText(army[newvalue]);
					value_arr[loop1][loop2] = army_val[newvalue];
					saveResumeTmp(loop1, loop2, part, army_val[newvalue], army[newvalue]);
				}else{
					text[loop1][loop2].setText(wheel_1[newvalue]);
					value_arr[loop1][loop2] = value_w[newvalue];
					saveResumeTmp(loop1, loop2, part, value_w[newvalue], wheel_1[newvalue]);
				}
			}
		});
		
		layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_birthday, null);
		dialog2 = new AlertDialog.Builder(this).create();
		Window window2 = dialog2.getWindow();
		window2.setBackgroundDrawableResource(R.color.transparent);
		window2.setWindowAnimations(R.style.Transparent); 
		WindowManager.LayoutParams wl2 = window2.getAttributes();
		wl2.x = 0;
		wl2.y = 0;
		dialog2.onWindowAttributesChanged(wl2);
		
		// The three date wheels use ids p1, p2 and p3 in layout2; wheel1 also uses p1, but
		// changedListener reads ids only when component_value is 3.
		wheely = (WheelView) layout2.findViewById(R.id.p1);
		wheely.addChangingListener(changedListener);
		wheely.addScrollingListener(scrolledListener);
		wheelm = (WheelView) layout2.findViewById(R.id.p2);
		wheelm.addChangingListener(changedListener);
		wheelm.addScrollingListener(scrolledListener);
		wheeld = (WheelView) layout2.findViewById(R.id.p3);
		wheeld.addChangingListener(changedListener);
		wheeld.addScrollingListener(scrolledListener);
		setting1 = (Button) layout2.findViewById(R.id.setting1);
		w_title2 = (TextView) layout2.findViewById(R.id.title);
		setting1.setOnClickListener(new View.OnClickListener()    {
			@Override
			public void onClick(View arg0) {
				// Trace: w_year 0, first_year 70, w_month 11 and w_day 0 give "1981-12-1", since
				// wheel rows are 0-based while months and days start at 1.
				birthday_val = (w_year+first_year+1911)+"-"+(w_month+1)+"-"+(w_day+1);
				// The display text joins the year, month and day labels, each already carrying its
				// suffix from the wheel build.
				birthday = text_y[w_year]+text_m[w_month]+text_d[w_day];
				dialog2.dismiss();
				saveResumeTmp(loop1, loop2, part, birthday_val, birthday);
				text[loop1][loop2].setText(birthday);
				value_arr[loop1][loop2] = birthday_val;
				saveResumeTmp(loop1, loop2, part, birthday_val,birthday);
			}
		});
	}
	
	/**
	 * Reads location.json through the inherited getFileLocalhost and returns its text as is.
	 */
	private String getJson(){
		String json = getFileLocalhost("location.json");
		return json;
	}
	
	/**
	 * Runs on the main thread after goToSave gets a reply; a true "result" with a false "noData"
	 * shows "msg", any other combination shows "errmsg".
	 */
	protected Handler handlergoToSave = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			if(jsonObject2.optBoolean("result") && !jsonObject2.optBoolean("noData")){
				myAlertDialog(jsonObject2.optString("msg"));
			}else{
				myAlertDialog(jsonObject2.optString("errmsg"));
			}
		}
	};
	
	/**
	 * Runs on a worker thread. Sends the login values from the "loginData" preferences, empty when
	 * absent, the resume key and part, then one pair per described cell: the EditText text for
	 * input rows and value_arr for the others.
	 */
	private void goToSave(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeSave"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id",resume_id));
		params.add(new BasicNameValuePair("type",part));
		
		// field_length.length is 4 and fallback[i] has 15 cells, so 60 cells are visited; a null
		// type marks those the reply did not describe.
		for(int i = 0;i<field_length.length;i++){
			for(int j = 0;j<fallback[i].length;j++){
				if(type[i][j]!=null){
					if(type[i][j].equals("input")){
						params.add(new BasicNameValuePair(fallback[i][j], edit[i][j].getText().toString()));
					}else{
						params.add(new BasicNameValuePair(fallback[i][j], value_arr[i][j]));
						Log.d("tester151","fallback:"+fallback[i][j]+":value_arr:"+value_arr[i][j]);
					}
				}
			}
		}
		
		// A null reply only closes the loading indicator, with no message.
		jsonObject2 = ajax(params, getApiUrl());
		if(jsonObject2!=null){
			handlergoToSave.sendEmptyMessage(0);
		}else{
			closeLoading();
		}
	}
	
	/**
	 * Preselection maps passed to the location picker; both are cleared each time it opens, so an
	 * earlier choice does not carry over.
	 */
	private HashMap<String,String> whereLoc_01 = new HashMap<String, String>();
	private HashMap<String,String> whereLoc_02 = new HashMap<String, String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_1_1_newx,getIntent());
		json = getJson();
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any section whose stored "val" string differs from its "def_val" string counts
				// as an unsaved change and calls resume_back; otherwise the screen closes. The
				// loop runs over value_arr.length, which is 5.
				boolean isAlert = false;
				for(int j = 0;j<value_arr.length;j++){
					String def = getPreferencesString("resume", part+"def_val"+j);
					String val = getPreferencesString("resume", part+"val"+j);
					if(!def.equals(val)){
						isAlert = true;
					}
				}
				if(isAlert){
					resume_back();
				}else{
					finish();
					pageChange(1);
				}
			}
		});

		scroll = (ScrollView) findViewById(R.id.scroll);
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("儲存");
		btn_to_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ok turns false only for a bad mobile number or email; required_chked also turns
				// false for an empty required row, so the branches below can tell the two cases
				// apart.
				boolean ok = true,required_chked = true;
				int x = 0;
				// x counts every cell of the 5 by 15 grid in row-major order, so move_count
				// becomes section*15+row of the last failing row. Example: a failure at section 1,
				// row 2 gives 17 and a scroll to 850 pixels.
				for(int i = 0;i<required.length;i++){
					for(int j = 0;j<required[i].length;j++){
						if(required[i][j]!=null && required[i][j].equals("1")){
							// A cell marked required always has a type, since both are set in the
							// same handler step.
							if(type[i][j].equals("input")){
								if(edit[i][j].getText().toString().equals("")){
									title_arr2[i][j].requestFocus();
									title_arr2[i][j].setTextColor(getResources().getColor(R.color.red));
									edit[i][j].requestFocus();
									required_chked = false;
									move_count = x;
								}
							}else{
								// A non-input row counts as unfilled when its value is empty or
								// its label still reads "未填寫".
								if(value_arr[i][j].equals("") || text[i][j].getText().toString().equals("未填寫")){
									text[i][j].requestFocus();
									title_arr2[i][j].setTextColor(getResources().getColor(R.color.red));
									required_chked = false;
									move_count = x;
								}
							}
						}
						x++;
					}
				}
				// Checked whether or not the row is required. The number must start with "09" and
				// be exactly 10 characters: "0912345678" passes, "912345678" fails on both counts.
				if(!edit[1][0].getText().toString().startsWith("09") || edit[1][0].getText().toString().length()!=10){
					required_chked = false;
					ok = false;
					showToast("請填寫正確手機!");
					title_arr2[1][0].setTextColor(getResources().getColor(R.color.red));
					// Posting lets the scroll run after the current click returns; 1500 pixels is
					// a fixed target, not one taken from the row.
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							scroll.smoothScrollTo(0, 1500);
						}
					});
				}
				// The email row is cell [1][3]; its text must match isEmail, so an empty field
				// fails.
				if(!isEmail(edit[1][3].getText().toString())){
					required_chked = false;
					ok = false;
					showToast("請填寫正確信箱!");
					title_arr2[1][3].setTextColor(getResources().getColor(R.color.red));
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							scroll.smoothScrollTo(0, 1500);
						}
					});
				}
				// A fully passing form is saved on a worker thread behind a loading indicator. If
				// only the required check failed, the screen scrolls to the failing row and shows
				// the required-field toast; if the phone or email failed, their own toast and
				// scroll have already run.
				if(required_chked){
					showLoading(getCont(),"儲存中");
					new Thread() {
						public void run() {
							goToSave();
						}
					}.start();
				}else if(ok){
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							scroll.smoothScrollTo(0, move_count*50);
						}
					});
					showToast("*為必填!");
				}
			}
		});
		
		resume_id = getIntent().getExtras().getString("resume_id");
		init();
		showLoading(getCont(),R.string.alt_loading);
        // The fetch runs off the main thread; the loading indicator shown above stays until the
        // handler or the null-reply path closes it.
        new Thread(){public void run(){ getEditResume();  }}.start();
	}
	private boolean test = false;
	private int i_ = 0,j_ = 0;
	private boolean isMilitary = true;
	/**
	 * Runs on the main thread after getEditResume stores a reply. It first builds jagged view
	 * grids matching the layout and stores several in fields, then walks the reply to set each
	 * row's title, kind, value, listeners and colours, and finally stores per-section JSON strings
	 * in preferences.
	 */
	protected Handler handlerGetEditResume = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Layout ids for the wheel and view listeners; section 0 lists 11 ids where the view
			// grids list 14.
			final int[][] rid = new int[][]{
					{R.id.lin1_1,R.id.lin1_2,R.id.lin1_3,R.id.lin1_4,R.id.lin1_5,R.id.lin1_6,R.id.lin1_7,R.id.lin1_8,R.id.lin1_9,R.id.lin1_10,R.id.lin1_11}
					,{R.id.lin2_1,R.id.lin2_2,R.id.lin2_3,R.id.lin2_4,R.id.lin2_5,R.id.lin2_6}
					,{R.id.lin3_1,R.id.lin3_2,R.id.lin3_3,R.id.lin3_4,R.id.lin3_5}
					,{R.id.lin4_1,R.id.lin4_2,R.id.lin4_3,R.id.lin4_4}};
			TextView[][] title_arr = {
					{title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14}
					,{title2_1,title2_2,title2_3,title2_4,title2_5,title2_6}
					,{title3_1,title3_2,title3_3,title3_4,title3_5}
					,{title4_1,title4_2,title4_3,title4_4}};
			// These assignments replace the 5 by 15 field arrays, so later indexing follows the
			// layout's row counts.
			title_arr2 = title_arr;
			
			TextView[][] required_arr = {
					{required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7,required1_8,required1_9,required1_10,required1_11,required1_12,required1_13,required1_14}
					,{required2_1,required2_2,required2_3,required2_4,required2_5,required2_6}
					,{required3_1,required3_2,required3_3,required3_4,required3_5}
					,{required4_1,required4_2,required4_3,required4_4}};
			EditText[][] edit_arr =  {
					{edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14}
					,{edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6}
					,{edit3_1,edit3_2,edit3_3,edit3_4,edit3_5}
					,{edit4_1,edit4_2,edit4_3,edit4_4}};
			edit = edit_arr;
			TextView[][] text_arr =  {
					{txtv1_1,txtv1_2,txtv1_3,txtv1_4,txtv1_5,txtv1_6,txtv1_7,txtv1_8,txtv1_9,txtv1_10,txtv1_11,txtv1_12,txtv1_13,txtv1_14}
					,{txtv2_1,txtv2_2,txtv2_3,txtv2_4,txtv2_5,txtv2_6}
					,{txtv3_1,txtv3_2,txtv3_3,txtv3_4,txtv3_5}
					,{txtv4_1,txtv4_2,txtv4_3,txtv4_4}};
			text = text_arr;
			LinearLayout[][] lin_arr =  {
					{lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14}
					,{lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6}
					,{lin3_1,lin3_2,lin3_3,lin3_4,lin3_5}
					,{lin4_1,lin4_2,lin4_3,lin4_4}};
			lin_lin = lin_arr;
			ImageView[][] img_arr =  {
					{img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14}
					,{img2_1,img2_2,img2_3,img2_4,img2_5,img2_6}
					,{img3_1,img3_2,img3_3,img3_4,img3_5}
					,{img4_1,img4_2,img4_3,img4_4}};
			image = img_arr;
			LinearLayout[][] lin_img_arr = {
					{lin_img1_1,lin_img1_2,lin_img1_3,lin_img1_4,lin_img1_5,lin_img1_6,lin_img1_7,lin_img1_8,lin_img1_9,lin_img1_10,lin_img1_11,lin_img1_12,lin_img1_13,lin_img1_14}
					,{lin_img2_1,lin_img2_2,lin_img2_3,lin_img2_4,lin_img2_5,lin_img2_6}
					,{lin_img3_1,lin_img3_2,lin_img3_3,lin_img3_4,lin_img3_5}
					,{lin_img4_1,lin_img4_2,lin_img4_3,lin_img4_4}
			};
			linear = lin_img_arr;
			LinearLayout[][] lin_delimg_arr = {
					{lin_delimg1_1,lin_delimg1_2,lin_delimg1_3,lin_delimg1_4,lin_delimg1_5,lin_delimg1_6,lin_delimg1_7,lin_delimg1_8,lin_delimg1_9,lin_delimg1_10,lin_delimg1_11,lin_delimg1_12,lin_delimg1_13,lin_delimg1_14}
					,{lin_delimg2_1,lin_delimg2_2,lin_delimg2_3,lin_delimg2_4,lin_delimg2_5,lin_delimg2_6}
					,{lin_delimg3_1,lin_delimg3_2,lin_delimg3_3,lin_delimg3_4,lin_delimg3_5}
					,{lin_delimg4_1,lin_delimg4_2,lin_delimg4_3,lin_delimg4_4}
			};
			linear_del = lin_delimg_arr;
			ImageView[][] del_arr =  {
					{del1_1,del1_2,del1_3,del1_4,del1_5,del1_6,del1_7,del1_8,del1_9,del1_10,del1_11,del1_12,del1_13,del1_14}
					,{del2_1,del2_2,del2_3,del2_4,del2_5,del2_6}
					,{del3_1,del3_2,del3_3,del3_4,del3_5}
					,{del4_1,del4_2,del4_3,del4_4}};
			del_image = del_arr;
			TextView[][] hideValue = {
					{hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11}
					,{hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6}
					,{hideValue3_1,hideValue3_2,hideValue3_3,hideValue3_4,hideValue3_5}
					,{hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4}
			};
			TextView[][] unit =  {
					{unit1_1,unit1_2,unit1_3,unit1_4,unit1_5,unit1_6,unit1_7,unit1_8,unit1_9,unit1_10,unit1_11,unit1_12,unit1_13,unit1_14}
					,{unit2_1,unit2_2,unit2_3,unit2_4,unit2_5,unit2_6}
					,{unit3_1,unit3_2,unit3_3,unit3_4,unit3_5}
					,{unit4_1,unit4_2,unit4_3,unit4_4}};
			LinearLayout[][] lin_edit_arr = {
					{lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14}
					,{lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5,lin_edit2_6}
					,{lin_edit3_1,lin_edit3_2,lin_edit3_3,lin_edit3_4,lin_edit3_5}
					,{lin_edit4_1,lin_edit4_2,lin_edit4_3,lin_edit4_4}
			};
			final TextView[] section_arr = {section1,section2,section3,section4};
			final LinearLayout[] lin_section_arr = {lin_section1,lin_section2,lin_section3,lin_section4};
			try {
				// Copies the reply through its string form; reData is read from the copy.
				JSONObject jsonObject_root = new JSONObject(jsonObject.toString());
				JSONObject jsonObject_131 = new JSONObject();
				JSONObject jsonObject_13_1 = jsonObject_root.optJSONObject("reData");
				// reData is an object keyed by an id; the loop keeps the object under the last key
				// the iterator yields, which is the form when there is one key.
				if(!jsonObject.optString("reData").equals("null")){
					Iterator<?> it2 = jsonObject_13_1.keys();
					while( it2.hasNext() ){
						String idx2 = it2.next().toString();
						jsonObject_131  = jsonObject_13_1.optJSONObject(idx2);
					}
				}
				
				// Section titles fill the section headers in order; a non-empty title makes its
				// header block visible, an empty one leaves it as laid out.
				JSONArray ja = jsonObject_131.optJSONArray("section");
				for(int i = 0;i<ja.length();i++){
					section_arr[i].setText(ja.optString(i));
					if(!ja.optString(i).equals("")){
						lin_section_arr[i].setVisibility(View.VISIBLE);
					}
				}
				
				JSONArray ja1 = jsonObject_131.optJSONArray("menu");
				JSONArray ja1j1 = null;
				JSONArray ja1j2 = null;
				JSONArray ja1j3 = null;
				JSONArray ja1j4 = null;
				
				// Arrays of nulls filled per section by the loop; menu_jaArrays and field_length
				// share these same array objects, so they see the fills.
				JSONArray[] ja1j = {ja1j1,ja1j2,ja1j3,ja1j4};
				menu_jaArrays = ja1j;
				
				final JSONArray ja2j0 = jsonObject_131.optJSONArray("value");
				JSONArray ja2j1 = null;
				JSONArray ja2j2 = null;
				JSONArray ja2j3 = null;
				JSONArray ja2j4 = null;
				JSONArray[] ja3j0 = {ja2j1,ja2j2,ja2j3,ja2j4};
				
				final JSONArray ja3j0_O = jsonObject_131.optJSONArray("option");
				JSONArray ja3j1_O = null;
				JSONArray ja3j2_O = null;
				JSONArray ja3j3_O = null;
				JSONArray ja3j4_O = null;
				final JSONArray[] ja3j1_O_arr = {ja3j1_O,ja3j2_O,ja3j3_O,ja3j4_O};
				
				final JSONArray ja4j0 = jsonObject_131.optJSONArray("field");
				JSONArray ja4j1 = null;
				JSONArray ja4j2 = null;
				JSONArray ja4j3 = null;
				JSONArray ja4j4 = null;
				JSONArray[] ja4j_j = {ja4j1,ja4j2,ja4j3,ja4j4};
				field_length = ja4j_j;
				
				final JSONArray ja7j0 = jsonObject_131.optJSONArray("text");
				JSONArray ja7j1 = null;
				JSONArray ja7j2 = null;
				JSONArray ja7j3 = null;
				JSONArray ja7j4 = null;
				JSONArray[] ja7j_j = {ja7j1,ja7j2,ja7j3,ja7j4};
				
				JSONArray ja8j1 = null;
				JSONArray ja8j2 = null;
				JSONArray ja8j3 = null;
				JSONArray ja8j4 = null;
				JSONArray[] ja8j_j = {ja8j1,ja8j2,ja8j3,ja8j4};
				
				// The number of sections comes from the length of "text". The menu, value, option
				// and field arrays must have at least as many rows, or the loop throws
				// NullPointerException, which closes the loading indicator.
				for(int i = 0;i<ja7j0.length();i++){
					// Each top-level array holds one inner array per section at index i.
					ja1j[i] = ja1.optJSONArray(i);
					ja3j0[i] = ja2j0.optJSONArray(i);
					ja3j1_O_arr[i] = ja3j0_O.optJSONArray(i);
					ja4j_j[i] = ja4j0.optJSONArray(i);
					ja7j_j[i] = ja7j0.optJSONArray(i);
					
					// A section's row count comes from its "text" array; the other arrays are read
					// at the same row index.
					for(int j = 0;j<ja7j_j[i].length();j++){
						menu_arr[i][j] = ja1j[i].optString(j);
						value_arr[i][j] = ja3j0[i].optString(j);
						option_arr[i][j] = ja3j1_O_arr[i].optJSONArray(j);
						
						String para = ja4j_j[i].optString(j);
						// Each field entry is a JSON string parsed to an object; its name, title,
						// required and type keys, plus the type-specific ones, drive the row.
						JSONObject para_j = new JSONObject(para);
						fallback[i][j] = para_j.optString("name");
						title_arr2[i][j].setText(para_j.optString("title"));
						
						// A row named "military" is hidden when isMilitary is false, which the
						// gender row sets during its own pass, so this holds for military rows
						// after the gender row in loop order.
						lin_arr[i][j].setVisibility(View.VISIBLE);
						if(para_j.optString("name").equals("military") && !isMilitary){
							lin_arr[i][j].setVisibility(View.GONE);
						}
						
						title_arr2[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
						
						// Only "0" makes a row optional and hides its marker; any other value,
						// including an absent key, makes it required.
						if(para_j.optString("required").equals("0")){
							required_arr[i][j].setVisibility(View.INVISIBLE);
							required[i][j] = "0";
						}else{
							required[i][j] = "1";
						}
						
						type[i][j] = para_j.optString("type");
						if(para_j.optString("type").equals("input")){//input
							lin_edit_arr[i][j].setVisibility(View.VISIBLE);
							i_ = i;
							j_ = j;
							// Touching the row icon focuses its EditText, swaps the icon for the
							// clear button and toggles the keyboard.
							img_arr[i][j].setOnTouchListener(focus(i,j));
							if(!para_j.optString("unit").equals("")){
								unit[i][j].setText(para_j.optString("unit"));
								unit[i][j].setVisibility(View.VISIBLE);
								unit[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							}else{
								unit[i][j].setVisibility(View.GONE);
							}
							if(para_j.optString("keyboard").equals("num")){
								edit_arr[i][j].setInputType(InputType.TYPE_CLASS_NUMBER);
							}else if(para_j.optString("keyboard").equals("email")){
								edit_arr[i][j].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
							}
							// A "max_length" of "20" installs a 20-character LengthFilter, and
							// setFilters replaces any filters the field had. The value must be an
							// integer string.
							if(!para_j.optString("max_length").equals("")){
								InputFilter[] FilterArray = new InputFilter[1];
						        FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(para_j.optString("max_length")));
						        edit_arr[i][j].setFilters(FilterArray);
							}
					        // Single line with a Done action, and no full-screen extract editor in
					        // landscape.
					        edit_arr[i][j].setSingleLine(true);
					        edit_arr[i][j].setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
							edit_arr[i][j].setHint(para_j.optString("holder"));
							edit_arr[i][j].setHintTextColor(getResources().getColor(R.color.hintGray));
							edit_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							edit_arr[i][j].setVisibility(View.VISIBLE);
						}else if(para_j.optString("type").equals("wheel")){//wheel
							// "component" selects the wheel listener branch: 1 opens the single
							// wheel, 3 the date wheels, 2 the ResumeMenu screen. It must be an
							// integer string.
							final int component = Integer.parseInt(para_j.optString("component"));
							lin_arr[i][j].setOnTouchListener(wheel(rid[i][j],para_j.optString("title"),option_arr[i][j],value_arr[i][j],i,j,component));
							text_arr[i][j].setVisibility(View.VISIBLE);
						}else if(para_j.optString("type").equals("menu")){//menu
							// max_select is passed as a string and parsed when the row is
							// released.
							lin_arr[i][j].setOnTouchListener(menu(para_j.optString("title"),menu_arr[i][j],i,j,para_j.optString("max_select")));
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
							text_arr[i][j].setVisibility(View.VISIBLE);
						}else if(para_j.optString("type").equals("view")){//view
							lin_arr[i][j].setOnTouchListener(view(rid[i][j],title_arr2[i][j].getText().toString(),i,j));
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
							text_arr[i][j].setVisibility(View.VISIBLE);
							if(para_j.optString("view").equals("ResumePhoto")){
								lin_arr[i][j].setOnTouchListener(view(rid[i][j],title_arr2[i][j].getText().toString(),i,j));
							}
						}else{
							// Rows of another kind show their label but get no touch listener
							// here.
							text_arr[i][j].setVisibility(View.VISIBLE);
						}
						
						// The text is set before the focus listener and watcher are added, so
						// filling the form does not pass through mTextWatcher or saveResumeTmp.
						if(type[i][j].equals("input")){
							edit_arr[i][j].setText(ja7j_j[i].optString(j));
							
							edit_arr[i][j].setOnFocusChangeListener(focus(title_arr2[i][j].getText().toString(),i,j));
							edit_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							edit_arr[i][j].addTextChangedListener(mTextWatcher(title_arr2[i][j].getText().toString(),i,j));
						}else{
							// A non-input row with a menu entry and an empty value shows the
							// menu's "default" text in gray; otherwise it shows the reply's text,
							// gray when the value is empty.
							if(!ja1j[i].optString(j).equals("") && value_arr[i][j].equals("")){
								text_arr[i][j].setText(ja1j[i].optJSONObject(j).optString("default"));
								text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
							}else{
								// Text starting with "上海市" is shown as just "上海市".
								if(ja7j_j[i].optString(j).startsWith("上海市")){
									text_arr[i][j].setText("上海市");
								}else{
									text_arr[i][j].setText(ja7j_j[i].optString(j));
								}
								text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
								if(value_arr[i][j].equals(""))
									text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
							}
							// Labels starting with "選擇" or equal to "未填寫" end up gray, whatever
							// the branch above chose.
							if(text_arr[i][j].getText().toString().startsWith("選擇") || text_arr[i][j].getText().toString().equals("未填寫"))
								text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
						}
						
						// The gender row is read-only: its touch listener replaces any set above,
						// only highlights, and on release shows a toast.
						if(para_j.optString("name").equals("gender")){
							img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.icon_point_no));
							lin_arr[i][j].setOnTouchListener(new View.OnTouchListener() {
								@Override
								public boolean onTouch(View arg0, MotionEvent motionEvent) {
									switch (motionEvent.getAction()){
										case MotionEvent.ACTION_DOWN:
											arg0.setBackgroundColor(getResources().getColor(R.color.itemClick));
											break;
										case MotionEvent.ACTION_UP:
											arg0.setBackgroundColor(getResources().getColor(R.color.transparent));
											showToast("已依身分證設定性別");
											break;
										case MotionEvent.ACTION_MOVE:
											arg0.setBackgroundColor(getResources().getColor(R.color.itemClick));
											break;
										case MotionEvent.ACTION_CANCEL:
											arg0.setBackgroundColor(getResources().getColor(R.color.transparent));
											break;
									}
									return true;
								} 
							});
							
							if(text_arr[i][j].getText().toString().equals("未填寫"))
								text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
							
							// Reads the value at section 0, row 2 whatever cell holds the gender
							// field: "1" shows the man icon and keeps isMilitary true; "2" hides
							// row [0][4], clears isMilitary and shows the female icon; other codes
							// change nothing here.
							if(ja3j0[0].optString(2).equals("1")){//男
								text_arr[0][2].setText("男生");
								sex1_3.setVisibility(View.VISIBLE);
								sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.man_02));
								isMilitary = true;
							}else if(ja3j0[0].optString(2).equals("2")){//女
								lin_arr[0][4].setVisibility(View.GONE);
								isMilitary = false;
								text_arr[0][2].setText("女生");
								sex1_3.setVisibility(View.VISIBLE);
								sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.female));
							}
						}
					}
					// Per section, stores the reply's value, text, field and menu arrays as JSON
					// strings. def_val and val start equal, so the back check sees no change until
					// val is rewritten; an absent array is stored as "null".
					setPreferences("resume", part+"def_val"+i,""+ja3j0[i]);
					setPreferences("resume", part+"val"+i,""+ja3j0[i]);
					setPreferences("resume", part+"text"+i,""+ja7j0.optJSONArray(i));
					
					setPreferences("resume", part+"name"+i,""+ja4j0.optJSONArray(i));
					setPreferences("resume", part+"menu"+i,""+ja1j[i]);
				}
				
				String args = getPreferencesString("resume", part+"name1");
				try {
					JSONArray jaArray = new JSONArray(args);
					jaArray.optJSONObject(0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The loading indicator is closed here after a full build, or by the
				// NullPointerException catch below. A JSONException leaves it on screen.
				closeLoading();
			} catch (JSONException e) {
				e.printStackTrace();
			}catch (NullPointerException e){
				// A reply without the form (no reData, as a refused session's) would come back
				// the same if fetched again, so the form stays as it is.
				closeLoading();
			}
		}
	};
	
	/**
	 * Runs on a worker thread; posts the same login and resume values as goToSave but with action
	 * "resumePart1", stores the reply in jsonObject and wakes the handler.
	 */
	private void getEditResume(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumePart1"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id",resume_id));
		// ajax runs synchronously on this worker thread; a non-null reply goes to the handler, a
		// null one to the toast below.
		jsonObject = ajax(params, getApiUrl());
		if(jsonObject!=null){
			handlerGetEditResume.sendEmptyMessage(0);
		}else{
			// A null response closes the loading indicator and asks the user to try again later.
			runOnUiThread(new Runnable(){public void run(){test = true;closeLoading();showToast("請稍候再嘗試");  }});
		}
	}
	
	
	/**
	 * Returns a touch listener that focuses the input at [x][y], swaps its icon for the clear
	 * button and toggles the soft keyboard. It returns false so the touched view still handles the
	 * event. imm is stored in the field that onPause reads.
	 */
	private View.OnTouchListener focus(final int x, final int y){
		View.OnTouchListener listener = new View.OnTouchListener() {
			public boolean onTouch(final View v, MotionEvent event) {
				edit[x][y].requestFocus();
				linear[x][y].setVisibility(View.GONE);
				linear_del[x][y].setVisibility(View.VISIBLE);
				imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				try{
					if(imm.isActive()){
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}catch (NullPointerException e) {
				}
				return false;
			}
		};
		return listener;
	}
	
	/**
	 * Returns a listener that highlights linear[x][y] while pressed or moved and clears it on
	 * release or cancel; it consumes the event.
	 */
	private View.OnTouchListener color(final int x, final int y){
		View.OnTouchListener listener = new View.OnTouchListener() {
			public boolean onTouch(final View arg0, MotionEvent motionEvent) {
				switch (motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						linear[x][y].setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:
						linear[x][y].setBackgroundColor(getResources().getColor(R.color.transparent));
						break;
					case MotionEvent.ACTION_MOVE:
						linear[x][y].setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_CANCEL:
						linear[x][y].setBackgroundColor(getResources().getColor(R.color.transparent));
						break;
				}
				return true;
			}
		};
		return listener;
	}
	
	/**
	 * Returns a watcher that saves the field's text after every change through saveResumeTmp,
	 * passing the same string as value and label.
	 */
	private TextWatcher mTextWatcher(final String title, final int x, final int y){
		TextWatcher Watcher = new TextWatcher() {
			@Override  
		    public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		   }  
		  
		   @Override  
		   public void onTextChanged(CharSequence s, int start, int before,int count) {
		   }

		   @Override  
		   public void afterTextChanged(Editable s) {
			   saveResumeTmp(x, y, part, s.toString(),s.toString());
		   }  
		};
		
		return Watcher;
	}
	
	/**
	 * view is the last view whose focus changed. canClick stays false until the first focus gain,
	 * so a clear-button touch clears text only after an input has been focused. edit_x and edit_y
	 * name the input that last gained focus, which onPause clears.
	 */
	View view;
	boolean canClick = false;
	private int edit_x = 0,edit_y = 0;
	/**
	 * Gaining focus hides the row icon, shows the clear-button container, records the cell and
	 * installs a clear action; losing focus restores the icon and hides the container.
	 */
	private View.OnFocusChangeListener focus(final String title, final int x, final int y){
		View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				view = v;
				if(hasFocus){
					linear[x][y].setVisibility(View.GONE);
					linear_del[x][y].setVisibility(View.VISIBLE);
					
					edit_x = x;edit_y = y;
					// The clear listener is installed again on each focus gain and returns false
					// so the container still receives the touch.
					linear_del[x][y].setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(canClick){
								edit[x][y].setText("");
							}
							return false;
						}
					});
					canClick = true;
				}else{
					linear[x][y].setVisibility(View.VISIBLE);
					linear_del[x][y].setVisibility(View.GONE);
				}
			}
		};
		return listener;
	}
	
	/**
	 * Returns a listener that highlights the row and, on release, opens ResumePhoto when the title
	 * is exactly "履歷照片：", else ResumeAll_edit_view, passing the cell, resume key, part and the
	 * current selection.
	 */
	private View.OnTouchListener view(final int lLayoutId,final String title, final int x, final int y){
		View.OnTouchListener listener = new View.OnTouchListener() {
			public boolean onTouch(final View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						if(title.equals("履歷照片：")){
							intent.setClass(ResumeAll_edit_1.this, ResumePhoto.class);
						}else{
							intent.setClass(ResumeAll_edit_1.this,ResumeAll_edit_view.class);
						}
						bundle.putString("title",title);
						bundle.putBoolean("isFromResume", true);
						bundle.putInt("x", x);
						bundle.putInt("y", y);
						bundle.putString("resume_id", resume_id);
						bundle.putString("part", part);
						// An unfilled row sends a single space as both value and label instead of
						// its placeholder text.
						if(value_arr[x][y].equals("") || text[x][y].getText().toString().equals("未填寫")){
							bundle.putString("sel_value"," ");
							bundle.putString("sel_text"," ");
						}else{
							bundle.putString("sel_value",value_arr[x][y]);
							bundle.putString("sel_text",text[x][y].getText().toString());
						}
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
				}
				return true;
			}
		};
		return listener;
	}
	
	private WheelView wheely,wheelm,wheeld;
	
	
	/**
	 * Looks a wheel up in the activity's own content view, not in the dialog layouts.
	 */
	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id); 
	}

	private void updateStatus() { 
	}
	
	/**
	 * Shared by all four wheels. With component_value 1 the new row goes to newvalue; with 3 the
	 * wheel's id picks the year, month or day row. Changes while wheelScrolled is true are not
	 * recorded.
	 */
	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (!wheelScrolled) {
				if(component_value==1){
					newvalue = newValue;
				}else if(component_value==3){
					// wheel1 also has id p1, but this switch runs only for component_value 3, when
					// the date wheels are in use.
					switch (wheel.getId()) { 	
				      case R.id.p1: 
				    	  w_year = newValue;
				    	  break;
				      case R.id.p2:  
				    	  w_month = newValue;
				    	  break;
				      case R.id.p3: 
				    	  w_day = newValue;
				    	  break;
					}
				}
			}
		}
	};
	
	/**
	 * onScrollStarts and onScrollEnds toggle wheelScrolled, and onScrollEnds then calls
	 * updateStatus; the two overridden callbacks do nothing.
	 */
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		public void onScrollStarts(WheelView wheel) {
			wheelScrolled = true;
		}

		public void onScrollEnds(WheelView arg0) {
			wheelScrolled = false;  
	        updateStatus(); 
		}

		@Override
		public void onScrollingStarted(WheelView wheel) {  
		}  
	  
		@Override
		public void onScrollingFinished(WheelView wheel) {		
		}
	};  
	
	/**
	 * Returns a listener that highlights the row and, on release, records the cell in loop1 and
	 * loop2 and the wheel count in component_value, then builds and opens the matching picker. The
	 * title loses its full-width colon before comparison and display.
	 */
	private View.OnTouchListener wheel(final int lLayoutId ,final String title,final JSONArray arr,final String default_v,final int x, final int y,final int component){
		View.OnTouchListener listener = new View.OnTouchListener() {
			public boolean onTouch(final View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						// Recorded before the dialog opens so the confirm buttons write to this
						// row.
						loop1 = x;loop2 = y;
						component_value = component;
						String title2 = title.replace("：", "");
						switch (component) { 	
							  case 1:{//single wheel
								  	w_title.setText(title2);
								  	// The single wheel reads its options from the first element of
								  	// arr, an object keyed by integer codes.
								  	String getArr_String = arr.optString(0);
								  	try {
								  		int i;
										if(title2.equals("教育程度")){
											JSONObject getArr_JSONObject = new JSONObject(getArr_String);
											Iterator<?> it3 = getArr_JSONObject.keys();
											int value[] = new int[getArr_JSONObject.length()] ;
											i = 0;
											wheel_1 = new String[getArr_JSONObject.length()];
											value_w = new String[getArr_JSONObject.length()];
											while( it3.hasNext() ){
												String idx3 = it3.next().toString();
												// Keys must parse as integers; this loop fills value
												// in the iterator's order.
												value[i] = Integer.parseInt(idx3);
												i++;
											}
											
											// entries are placed by their "sort" field
											for (int y = 0; y < getArr_JSONObject.length(); y++) {
												JSONObject jb = getArr_JSONObject.optJSONObject(""+value[y]);
												// Example: a key "3" whose "sort" is "1" lands at
												// row 0, with its label from "title" and code "3".
												// Sort values must run from 1 to the entry count.
												int sort = Integer.parseInt(jb.optString("sort"))-1;
												wheel_1[sort] = jb.optString("title");
												value_w[sort] = ""+value[y];
											}
										}else if(title2.equals("兵役狀況")){
											// Uses the fixed army labels; the confirm handler maps
											// this title through army_val, so value_w is not
											// rebuilt here.
											wheel_1 = army;
										}else{
											// Generic wheels sort the keys ascending, and each
											// row's label is the key's string value. Example: keys
											// "5", "2" and "9" give value_w "2", "5", "9" with
											// their labels in that order.
											JSONObject getArr_JSONObject = new JSONObject(getArr_String);
											Iterator<?> it3 = getArr_JSONObject.keys();
											int value[] = new int[getArr_JSONObject.length()] ;
											i = 0;
											wheel_1 = new String[getArr_JSONObject.length()];
											value_w = new String[getArr_JSONObject.length()];
											while( it3.hasNext() ){
												String idx3 = it3.next().toString();
												value[i] = Integer.parseInt(idx3);
												i++;
											}
											
											// bubble sort the numeric keys ascending
											for (int j = value.length-1; j >= 0; j--) {     
												for (i = 0 ; i < j; i++) {      
													if (value[i] > value[i+1]) {       
														int tm = value[i];       
														value[i] = value[i+1];       
														value[i+1] = tm;      
													} 			
												} 			
											}
											for (int y = 0; y < getArr_JSONObject.length(); y++) {
												int ww = value[y];
												value_w[y] = ""+ww;
												wheel_1[y] = getArr_JSONObject.optString(""+ww);
											}
										}
										// A new adapter on each opening shows the list built
										// above, with two rows visible.
										wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), wheel_1)); 
										wheel1.setVisibleItems(2);
										// The stored code is looked up in army_val: "4" opens row
										// 2, and an unmatched code opens row 0.
										if(title2.equals("兵役狀況")){
											String army_value = value_arr[x][y];
											int def = 0;
											for(i = 0;i<army_val.length;i++){
												if(army_value.equals(army_val[i])){
													def = i;
													break;
												}
											}
											newvalue = def;
											wheel1.setCurrentItem(def);
										}else if(title2.equals("教育程度")){
											// Stored "1" opens row 5 directly; any other code
											// opens the last row whose value_w equals it, or row 0
											// when none does.
											if(value_arr[x][y].equals("1")){
												newvalue = 5;
												wheel1.setCurrentItem(5);
											}else{
												int def = 0;
												for(int j = 0;j<value_w.length;j++){
													if(value_w[j].equals(value_arr[x][y])){
														def = j;
													}
												}
												newvalue = def;
												wheel1.setCurrentItem(def);
											}
										}else{
											// For generic wheels the stored value is read as a
											// 1-based position in ascending key order. For
											// example, "3" selects row 2. This matches value_w
											// only when the keys run 1, 2, 3 without gaps. A
											// stored value that is not a number opens on row 0.
											try{
												newvalue = Integer.parseInt(value_arr[x][y])-1;
											}catch (NumberFormatException e) {
												newvalue = 0;
											}
											wheel1.setCurrentItem(newvalue);
										}
										// The content view is set after show, and pageChange(8)
										// runs between the two.
										dialog.show();
										pageChange(8);
										dialog.getWindow().setContentView(layout);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
							    	break;
							  }
							// The date picker reads year, month and day option objects from arr
							// elements 0, 1 and 2; each is keyed by integer codes and sorted
							// ascending below.
							case 3:{
								w_title2.setText(title2);
								String getArr_String1 = arr.optString(0);
								String getArr_String2 = arr.optString(1);
								String getArr_String3 = arr.optString(2);
								JSONObject getArr_JSONObject1 = null,getArr_JSONObject2 = null,getArr_JSONObject3 = null;
								try {
									getArr_JSONObject1 = new JSONObject(getArr_String1);
									getArr_JSONObject2 = new JSONObject(getArr_String2);
									getArr_JSONObject3 = new JSONObject(getArr_String3);
									
									// Each date wheel's key array and label array are sized to its
									// option object; the three are filled and sorted the same way.
									int value_y[] = new int[getArr_JSONObject1.length()] ;
									int value_m[] = new int[getArr_JSONObject2.length()] ;
									int value_d[] = new int[getArr_JSONObject3.length()] ;
									text_y = new String[getArr_JSONObject1.length()];
									text_m = new String[getArr_JSONObject2.length()];
									text_d = new String[getArr_JSONObject3.length()];
									
									
									Iterator<?> it1 = getArr_JSONObject1.keys();
									Iterator<?> it2 = getArr_JSONObject2.keys();
									Iterator<?> it3 = getArr_JSONObject3.keys();
									
									int i = 0;
									while( it1.hasNext() ){
										String idxY = it1.next().toString();
										value_y[i] = Integer.parseInt(idxY);
										i++;
						            }
									// Sorting the year keys ascending makes row 0 the smallest
									// key, which first_year is read from.
									for (int j = value_y.length-1; j >= 0; j--) {     
										for (i = 0 ; i < j; i++) {      
											if (value_y[i] > value_y[i+1]) {       
												int tm = value_y[i];       
												value_y[i] = value_y[i+1];       
												value_y[i+1] = tm;      
											} 			
										} 			
									}     
									
									try{
										// If the smallest year's label, stripped of "民國", is not a
										// number, first_year keeps its previous value.
										first_year = Integer.parseInt(getArr_JSONObject1.optString(""+value_y[0]).replace("民國", ""));
									}catch (NumberFormatException e) {
									}
									
									// Year labels get "年", month labels "月" and day labels "日"
									// appended, so birthday reads as the three labels joined.
									for (int y = 0; y < getArr_JSONObject1.length(); y++) {
										int ww = value_y[y];
										text_y[y] = getArr_JSONObject1.optString(""+ww)+"年";
									}
									int jj = 0;
									while( it2.hasNext() ){
										String idxM = it2.next().toString();
										value_m[jj] = Integer.parseInt(idxM);
										jj++;
						            }
									for (int j = value_m.length-1; j >= 0; j--) {     
										for (i = 0 ; i < j; i++) {      
											if (value_m[i] > value_m[i+1]) {       
												int tm = value_m[i];       
												value_m[i] = value_m[i+1];       
												value_m[i+1] = tm;      
											} 			
										} 			
									}
									for (int y = 0; y < getArr_JSONObject2.length(); y++) {
										int ww = value_m[y];
										text_m[y] = getArr_JSONObject2.optString(""+ww)+"月";
									}
									
									int kk = 0;
									while( it3.hasNext() ){
										String idxD = it3.next().toString();
										value_d[kk] = Integer.parseInt(idxD);
										kk++;
						            }
									
									for (int j = value_d.length-1; j >= 0; j--) {     
										for (i = 0 ; i < j; i++) {      
											if (value_d[i] > value_d[i+1]) {       
												int tm = value_d[i];       
												value_d[i] = value_d[i+1];       
												value_d[i+1] = tm;      
											} 			
										} 			
									}
									for (int y = 0; y < getArr_JSONObject3.length(); y++) {
										int ww = value_d[y];
										text_d[y] = getArr_JSONObject3.optString(""+ww)+"日";
									}
									String bir = value_arr[x][y];
									String[] bir_arr = bir.split("\\-");
									// Reverses the confirm formula: the stored value must be
									// "year-month-day" with a Gregorian year. For example,
									// "1973-5-9" with first_year 60 gives rows 2, 4 and 8. An
									// empty or differently shaped value leaves the rows it
									// cannot read at row 0.
									int year = 0, month = 0, day = 0;
									try{
										year = Integer.parseInt(bir_arr[0])-1911-first_year;
										month = Integer.parseInt(bir_arr[1])-1;
										day = Integer.parseInt(bir_arr[2])-1;
									}catch (NumberFormatException e) {
									}catch (ArrayIndexOutOfBoundsException e) {
									}
									
									// Seeding the chosen rows with the parsed ones means
									// confirming without scrolling keeps the stored date.
									w_year = year;w_month = month;w_day = day;
									wheely.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_y)); 
									wheely.setVisibleItems(2);
									wheely.setCurrentItem(year);
									
									wheelm.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_m)); 
									wheelm.setVisibleItems(2);
									wheelm.setCurrentItem(month);
									
									wheeld.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), text_d)); 
									wheeld.setVisibleItems(2);
									wheeld.setCurrentItem(day);
									
									// dialog2 is shown before its content view is set.
									dialog2.show();
									dialog2.getWindow().setContentView(layout2);
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								break;
							}
							// Opens ResumeMenu with no extras and no dialog.
							case 2:{
									Intent intent = new Intent();
									Bundle bundle = new Bundle();
									intent.setClass(ResumeAll_edit_1.this, ResumeMenu.class); 
									startActivity(intent);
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
				}
				return true;
			}
		};
		return listener;
	}
	
	/**
	 * Returns a listener that highlights the row and, on release, clears the "menu" "tmp"
	 * preference and opens a picker: LocSel_multi_new_single for the current-residence title,
	 * ResumeMenuSingle otherwise. Both get the menu string, cell, part, resume key, title and
	 * current code.
	 */
	private View.OnTouchListener menu(final String title,final String k,final int i, final int j, final String maxselect){
		View.OnTouchListener listener = new View.OnTouchListener() {
			public boolean onTouch(final View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						String s = title;
						String title2 = title.replace("：", "");
						setPreferences("menu", "tmp", "");
						// max_select must be an integer string; it is parsed on each release.
						int maxsel = Integer.parseInt(maxselect);
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// The title is compared after the full-width colon is removed.
						if(title2.equals("現居住地")){
							intent.setClass(ResumeAll_edit_1.this, LocSel_multi_new_single.class);
							whereLoc_01.clear();whereLoc_02.clear();
							
							// A stored code gives the picker a preselected group in whereLoc_01
							// and the full code in whereLoc_02. The group is the first 7
							// characters for codes starting "3001" or one of the four listed
							// "3002" prefixes, else the first 4. Example: "3002004012" gives
							// "3002004"; "3002001005" gives "3002". Codes need at least 4
							// characters, and 7 when they start with "3001".
							if(!value_arr[i][j].equals("")){
								// The "3001" group is stored with a space as its value, the others
								// with an empty string.
								if(value_arr[i][j].startsWith("3001")){
									whereLoc_01.put(value_arr[i][j].substring(0, 7)," ");
								}else if(value_arr[i][j].length()>=7){
									if(value_arr[i][j].startsWith("3002")){
										if(value_arr[i][j].startsWith("3002007") 
												|| value_arr[i][j].startsWith("3002004")
												|| value_arr[i][j].startsWith("3002010")
												|| value_arr[i][j].startsWith("3002006")){
											whereLoc_01.put(value_arr[i][j].substring(0, 7),"");
										}else{
											whereLoc_01.put(value_arr[i][j].substring(0, 4),"");	
										}
									}else{
										whereLoc_01.put(value_arr[i][j].substring(0, 4),"");	
									}
								}else{
									whereLoc_01.put(value_arr[i][j].substring(0, 4),"");
								}
								whereLoc_02.put(value_arr[i][j]," ");
							}
							
							bundle.putSerializable("whereLoc_01", whereLoc_01);
							bundle.putSerializable("whereLoc_02", whereLoc_02);
							bundle.putInt("level", 1);
						}else {
							intent.setClass(ResumeAll_edit_1.this, ResumeMenuSingle.class);
						} 
						// "sel_code" and "value_resume" both carry the current code of the row.
						bundle.putString("array", k);
						bundle.putInt("x", i);
						bundle.putInt("y", j);
						bundle.putInt("maxsel", maxsel);
						bundle.putString("part", part);
						bundle.putString("layers", "1");
						bundle.putString("title", title2);
						bundle.putString("resume_id", resume_id);
						bundle.putString("sel_code", value_arr[i][j]);
						bundle.putString("value_resume", value_arr[i][j]);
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
				}
				return true;
			}
		};
		return listener;
	}
	
	/**
	 * Hides the soft keyboard if imm has been set, then clears focus from the last focused input
	 * so its focus listener restores the row icon. A NullPointerException, as when imm is still
	 * null or nothing has focus, is ignored.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		try{
			if(imm.isActive()){
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}catch (NullPointerException e) {
		}
		
		try{
			// edit_x and edit_y start at 0, so before any focus this clears cell [0][0].
			edit[edit_x][edit_y].clearFocus();
		}catch (NullPointerException e) {
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		try{
			// An IndexOutOfBounds or JSON exception ends the loop silently, leaving later sections
			// as they were.
			for(int i = 0;i<field_length.length;i++){
				String text_change = getPreferencesString("resume", part+"text"+i);
				String value_change = getPreferencesString("resume", part+"val"+i);
				String menu_def = getPreferencesString("resume", part+"menu"+i);
				JSONArray sj_text = new JSONArray(text_change);
				JSONArray sj_value = new JSONArray(value_change);
				JSONArray sj_menu_def = new JSONArray(menu_def);
				for(int j = 0;j<field_length[i].length();j++){
					// Setting input text here goes through mTextWatcher, so saveResumeTmp stores
					// the same text again.
					if(type[i][j].equals("input")){
						edit[i][j].setText(sj_text.optString(j));
					}else{
						text[i][j].setText(sj_text.optString(j));
						// Labels that look like placeholders are gray, the rest title gray.
						if(text[i][j].getText().toString().startsWith("選擇") || text[i][j].getText().toString().equals("未填寫")){
							text[i][j].setTextColor(getResources().getColor(R.color.gray));
						}else{
							text[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
						}
						// A menu row with an empty stored label shows its menu "default" in gray.
						if(type[i][j].equals("menu") && text[i][j].getText().toString().equals("")){
							String tmp = sj_menu_def.optJSONObject(j).optString("default");
							text[i][j].setTextColor(getResources().getColor(R.color.gray));
							text[i][j].setText(tmp);
						}
						// After the default swap, a label starting "選擇" is gray again, and two
						// location prefixes are widened for display: "其它離島" to "台灣地區其它離島" and
						// "上海市" to "中國上海市".
						if(text[i][j].getText().toString().startsWith("選擇")){
							text[i][j].setTextColor(getResources().getColor(R.color.gray));
						}else if(text[i][j].getText().toString().startsWith("其它離島")){
							text[i][j].setText("台灣地區其它離島");
						}else if(text[i][j].getText().toString().startsWith("上海市")){
							text[i][j].setText("中國上海市");
						}
						
						if(type[i][j].equals("menu") && value_arr[i][j].equals("")){
						}
					}
					// value_arr is taken from the stored val strings, so the next save posts the
					// stored entries.
					value_arr[i][j] = sj_value.optString(j);
				}
			}
			
			// Same gender rule as in the handler, applied to the reloaded value at [0][2].
			if(value_arr[0][2].equals("1")){
				text[0][2].setText("男生");
				sex1_3.setVisibility(View.VISIBLE);
				sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.man_02));
				isMilitary = true;
			}else if(value_arr[0][2].equals("2")){
				lin_lin[0][4].setVisibility(View.GONE);
				isMilitary = false;
				text[0][2].setText("女生");
				sex1_3.setVisibility(View.VISIBLE);
				sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.female));
			}
		} catch (IndexOutOfBoundsException e) {
		} catch (JSONException e) {
		}
		
		// Rows [2][1], [2][2] and [2][3] show "未填寫" in gray when either their value or their label
		// is empty.
		if(value_arr[2][1].equals("") || text[2][1].getText().toString().equals("")){
			text[2][1].setText("未填寫");
			text[2][1].setTextColor(getResources().getColor(R.color.gray));
		}
		
		if(value_arr[2][2].equals("") || text[2][2].getText().toString().equals("")){
			text[2][2].setText("未填寫");
			text[2][2].setTextColor(getResources().getColor(R.color.gray));
		}
		
		if(value_arr[2][3].equals("") || text[2][3].getText().toString().equals("")){
			text[2][3].setText("未填寫");
			text[2][3].setTextColor(getResources().getColor(R.color.gray));
		}
		
		// A "yes" photoChange flag sets the label of [0][0] and is reset to "NO", so it takes
		// effect once per change.
		if(getPreferencesString("resume","photoChange").equals("yes")){
			setPreferences("resume","photoChange", "NO");
			text[0][0].setText("已上傳");
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean check = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean isAlert = false;
			for(int j = 0;j<value_arr.length;j++){
				String def = getPreferencesString("resume", part+"def_val"+j);
				String val = getPreferencesString("resume", part+"val"+j);
				if(!def.equals(val)){
					isAlert = true;
				}
			}
			if(isAlert){
				resume_back();
			}else{
				finish();
				pageChange(1);
			}
		}else
			check = super.onKeyDown(keyCode, event);
		return check;
	}
	
	/**
	 * Returns true when the whole string matches: a local part of letters, digits, "_", "+", "-"
	 * or "."; "@"; then either dotted labels ending in 2 to 4 letters or 1 to 3 digits, or a
	 * bracketed four-part number. A domain without a dot, or ending in 5 letters, fails.
	 */
	public boolean isEmail(String email){
		String str="^([a-zA-Z0-9_+\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"; 

		Pattern p=Pattern.compile(str);

		Matcher m=p.matcher(email);

		return m.matches();
	}
}
