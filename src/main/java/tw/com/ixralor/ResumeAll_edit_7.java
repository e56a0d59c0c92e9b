/*
 * Loads one resume form section ("part7") whose fields the server describes, shows it in a fixed
 * grid of prebuilt views, and saves it back. getEditResume fetches the form on a background
 * thread, and handlerGetEditResume, on the main thread, fits each server field into a slot of up
 * to five sections. Each slot becomes an inline text box, a wheel picker dialog or a separate
 * picker activity. Field state lives in parallel [section][slot] arrays and in per-section JSON
 * strings in the "resume" preferences, which onRestart reads back and the back handlers compare to
 * find unsaved edits. Saving checks required fields, the mobile number and the email, then
 * goToSave posts every field by name off the main thread and reports the reply through
 * handlergoToSave.
 */
package tw.com.ixralor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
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
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_edit_7 extends AppPublic{
private View View99;
	//宣告此頁物件
	private TextView remarks1,required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7,required1_8,required1_9,required1_10,required1_11,required1_12,required1_13,required1_14,
		title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14,
		required2_1,required2_2,required2_3,required2_4,required2_5,required2_6,title2_1,title2_2,title2_3,title2_4,title2_5,title2_6,
		required3_1,required3_2,required3_3,required3_4,required3_5,title3_1,title3_2,title3_3,title3_4,title3_5,required4_1,required4_2,required4_3,required4_4,title4_1,title4_2,title4_3,title4_4,
		required5_1,required5_2,required5_3,required5_4,required5_5,title5_1,title5_2,title5_3,title5_4,title5_5,
		txtv1_1,txtv1_2,txtv1_3,txtv1_4,txtv1_5,txtv1_6,txtv1_7,txtv1_8,txtv1_9,txtv1_10,txtv1_11,txtv1_12,txtv1_13,txtv1_14,txtv2_1,txtv2_2,
		txtv2_3,txtv2_4,txtv2_5,txtv2_6,txtv3_1,txtv3_2,txtv3_3,txtv3_4,txtv3_5,txtv4_1,txtv4_2,txtv4_3,txtv4_4,txtv5_1,txtv5_2,
		txtv5_3,txtv5_4,txtv5_5,w_title,w_title2,unit1_1,unit1_2,unit1_3,unit1_4,unit1_5,unit1_6,unit1_7,unit1_8,unit1_9,unit1_10,unit1_11,unit1_12,unit1_13,unit1_14,
		unit2_1,unit2_2,unit2_3,unit2_4,unit2_5,unit2_6,unit3_1,unit3_2,unit3_3,unit3_4,unit3_5,unit4_1,unit4_2,unit4_3,unit4_4,unit5_1,unit5_2,unit5_3,unit5_4,unit5_5,
		hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,
		hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11,hideValue1_12,hideValue1_13,hideValue1_14,hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6,hideValue3_1,hideValue3_2,hideValue3_3,
		hideValue3_4,hideValue3_5,hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4,hideValue5_1,hideValue5_2,hideValue5_3,hideValue5_4,hideValue5_5,
		section1,section2,section3,section4,section5;
	/**
	 * Text boxes for input-type fields. The load handler groups them into rows of 14, 6, 5, 4 and
	 * 5 slots, matching the sections.
	 */
	private EditText edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14,edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6,
		edit3_1,edit3_2,edit3_3,edit3_4,edit3_5,edit4_1,edit4_2,edit4_3,edit4_4,edit5_1,edit5_2,edit5_3,edit5_4,edit5_5;
	private ImageView img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14,img2_1,img2_2,img2_3,img2_4,img2_5,img2_6,img3_1,
	img3_2,img3_3,img3_4,img3_5,img4_1,img4_2,img4_3,img4_4,img5_1,img5_2,img5_3,img5_4,img5_5;
	private LinearLayout lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14,lin2_1,
	lin2_2,lin2_3,lin2_4,lin2_5,lin2_6,lin3_1,lin3_2,lin3_3,lin3_4,lin3_5,lin4_1,lin4_2,lin4_3,lin4_4,lin5_1,lin5_2,lin5_3,lin5_4,lin5_5,
	lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14,lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,
	lin_edit2_5,lin_edit2_6,lin_edit3_1,lin_edit3_2,lin_edit3_3,lin_edit3_4,lin_edit3_5,lin_edit4_1,lin_edit4_2,lin_edit4_3,lin_edit4_4,lin_edit5_1,lin_edit5_2,
	lin_edit5_3,lin_edit5_4,lin_edit5_5,lin_img1_1,lin_img1_2,lin_img1_3,lin_img1_4,lin_img1_5,lin_img1_6,lin_img1_7,lin_img1_8,lin_img1_9,
	lin_img1_10,lin_img1_11,lin_img1_12,lin_img1_13,lin_img1_14,lin_img2_1,lin_img2_2,lin_img2_3,lin_img2_4,lin_img2_5,lin_img2_6,lin_img3_1,lin_img3_2,lin_img3_3,lin_img3_4,
	lin_img3_5,lin_img4_1,lin_img4_2,lin_img4_3,lin_img4_4,lin_img5_1,lin_img5_2,lin_img5_3,lin_img5_4,lin_img5_5,lin_delimg1_1,lin_delimg1_2,lin_delimg1_3,lin_delimg1_4,
	lin_delimg1_5,lin_delimg1_6,lin_delimg1_7,lin_delimg1_8,lin_delimg1_9,lin_delimg1_10,lin_delimg1_11,lin_delimg1_12,lin_delimg1_13,
	lin_delimg1_14,lin_delimg2_1,lin_delimg2_2,lin_delimg2_3,lin_delimg2_4,lin_delimg2_5,lin_delimg2_6,lin_delimg3_1,lin_delimg3_2,lin_delimg3_3,lin_delimg3_4,lin_delimg3_5,
	lin_delimg4_1,lin_delimg4_2,lin_delimg4_3,lin_delimg4_4,lin_delimg5_1,lin_delimg5_2,lin_delimg5_3,lin_delimg5_4,lin_delimg5_5,lin_section1,
	lin_section2,lin_section3,lin_section4,lin_section5,lin_remark;
	/**
	 * linear holds each slot's trailing-icon container (the lin_img views) and linear_del the
	 * container shown in its place while that slot's text box has focus. The load handler fills
	 * both; until then they are empty 5x15 grids.
	 */
	private LinearLayout[][] linear,linear_del;
	/**
	 * Sized 5x15 in the constructor so the grid exists before the form arrives, then replaced by
	 * the load handler with the ragged grid of real text boxes. A null edit[1][0] therefore means
	 * no form has been built yet.
	 */
	private EditText[][] edit;
	private ImageView[][] image;
	/**
	 * text holds, per slot, the label that shows a non-input field's current choice. title_arr2
	 * holds the field titles, which validation turns red.
	 */
	private TextView[][] text,title_arr2;
	/**
	 * newvalue is the row picked in the list wheel. component_value records which wheel kind is
	 * open (1 list, 3 birthday) so changedListener knows where to write. w_year, w_month and w_day
	 * are the rows of the three birthday wheels.
	 */
	private int newvalue, component_value,w_year,w_month,w_day ;
    private Button setting,setting1;
    private String birthday_val;
    /**
     * Hosts the single list wheel inflated from R.layout.main; dialog2 hosts the three birthday
     * wheels.
     */
    Dialog dialog;
    Dialog dialog2;
    LinearLayout layout,layout2;
	/**
	 * Labels of the birthday wheels, rebuilt on each opening of that dialog; setting1 reads them
	 * at the rows held in w_year, w_month and w_day.
	 */
	private String[] text_m,text_d,text_y;
	private String birthday;
	//宣告Json使用物件
	private JSONObject jsonObject;
	private ScrollView scroll;
	private WheelView wheel1, wheely, wheelm, wheeld;
	/**
	 * Labels and codes of the list wheel now shown, matched by index, so row n shows wheel_1[n]
	 * and stores value_w[n]. For the army and dispatch wheels wheel_1 is the fixed array and
	 * value_w is not used.
	 */
	private String[] wheel_1,value_w;
	/**
	 * Per-slot grids filled from the reply: type is the field kind ("input", "wheel", "menu",
	 * "view"), value_arr the current stored code, menu_arr the menu key passed to pickers, and
	 * fallback the field's "name", used as the POST parameter name on save.
	 */
	private String[][] type,value_arr,menu_arr,fallback; 
	/**
	 * Each slot's option array from the reply. The list wheel reads its first element, and the
	 * birthday wheel its first three.
	 */
	private JSONArray[][] option_arr;
	/**
	 * One field list per section. The load handler points this at the same array object it fills,
	 * so entries set there are seen here; slots for sections the server did not send stay null.
	 */
	JSONArray[] field_length;
	/**
	 * move_count is the row-major index (section * 15 + slot) of the last missing required slot
	 * and sets the scroll target. edit_x and edit_y name the slot whose text box last gained
	 * focus, for onPause.
	 */
	private int move_count = 0,edit_x=0,edit_y=0;
	private Map obj = new LinkedHashMap();
	private List< Map< String,String > > items;
	/**
	 * Fetched only when a text box's icon is touched, so it is null before that; the
	 * NullPointerException catches around its use cover that case.
	 */
	InputMethodManager imm;
	View view;
	/**
	 * The slot the open wheel dialog writes to, set on touch-up in wheel() and read by both
	 * dialogs' setting buttons.
	 */
	private int loop1=0,loop2=0;
	/**
	 * army[i] is the label shown and army_val[i] the code stored for the same row; row 0 pairs
	 * "暫不提供" with "9".
	 */
	private String[] army = new String[] { "暫不提供", "未役", "役畢", "免役", "屆退", "待役" };
	private String[] army_val = new String[] {"9", "1", "2", "4", "5", "6" };
	/**
	 * Row 0 stores an empty code and row 1 stores "1", so a saved "1" maps back to row 1.
	 */
	private String[] yn = new String[] { "否", "是"};
	private String[] yn_val = new String[] { "", "1"};
    private String resume_id;
 	/**
 	 * True while a wheel is being scrolled; changedListener ignores changes during that time.
 	 */
 	private boolean wheelScrolled = false;
	/**
	 * Contents of location.json, read once in onCreate.
	 */
	String json;
	/**
	 * The save reply, written by the worker thread in goToSave and read by handlergoToSave after
	 * the message is sent.
	 */
	JSONObject jsonObject2;
	/**
	 * Sent as the save's "type" and used as the prefix of this page's preference keys, for example
	 * "part7val0".
	 */
	String part="part7";
	
	 protected Handler handlergoToSave, handlerGetEditResume;
	 private ImageView sex1_1,sex1_2,sex1_3,sex1_4,sex1_5,sex1_6,sex1_7,sex1_8,sex1_9,sex1_10,sex1_11,sex1_12,sex1_13,sex1_14,sex2_1,sex2_2,sex2_3,sex2_4,sex2_5,sex2_6,
	 	sex3_1,sex3_2,sex3_3,sex3_4,sex3_5,sex4_1,sex4_2,sex4_3,sex4_4,sex5_1,sex5_2,sex5_4,sex5_5,sex5_6;
	    
	 /**
	  * "1" for a required slot, "0" for an optional one, and null for slots with no field.
	  */
	 private String[][] required;
	 /**
	  * Selections passed to the location picker: whereLoc_01 is keyed by shortened code prefixes,
	  * whereLoc_02 by full codes with their names. menu() rebuilds both on each touch.
	  */
	 private HashMap<String,String> whereLoc_01 = new HashMap<String,String>();
	 private HashMap<String,String> whereLoc_02 = new HashMap<String,String>();
	 private TimerTask tmTask = new TimerTask() {
		 @Override
		 public void run() {
		 }
	 };

	/**
	 * Allocates 5x15 grids so slots without a field read as null, then creates both handlers. A
	 * Handler built with no looper binds to the constructing thread's looper; the activity is
	 * constructed on the main thread, so both handleMessage methods run there and may touch views.
	 */
	public ResumeAll_edit_7() {
		type = new String[5][15];
		value_arr = new String[5][15];
		option_arr = new JSONArray[5][15];
		menu_arr = new String[5][15];
		image = new ImageView[5][15];
		edit = new EditText[5][15];
		linear = new LinearLayout[5][15];
		linear_del = new LinearLayout[5][15];
		text = new TextView[5][15];
		fallback = new String[5][15];
	 
		// Receives the message goToSave sends after a non-null save reply has been stored in
		// jsonObject2.
		handlergoToSave = new Handler() {
			public void handleMessage(Message msg) {
				// Success needs both result true and noData false. Both branches close the loading
				// indicator before their dialog.
				if (jsonObject2.optBoolean("result") && !jsonObject2.optBoolean("noData")) {
					closeLoading();
					// The dialog is skipped once the activity is finishing, since it would have no
					// live window to attach to.
					if (!isFinishing()) {
						myAlertDialog(jsonObject2.optString("msg"));
					}
				} else {
					closeLoading();
					if (!isFinishing()) {
						myAlertDialog(jsonObject2.optString("errmsg"));
					}
				}
			}			
		};

		required = new String[5][15];
		// 取得履歷資料後建立此頁欄位
		handlerGetEditResume = new Handler() {
			// Runs on the main thread after getEditResume stored a non-null reply in jsonObject.
			// It first gathers the view fields that init bound into [section][slot] grids, then
			// builds each field the reply lists.
			public void handleMessage(Message msg) {
				// Layout ids of the row containers, passed to wheel() and view(). The first row
				// holds only 11 ids, so wheel and view fields in section 1 must sit within slots 0
				// to 10.
				int[][] rid = { { R.id.lin1_1, R.id.lin1_2, R.id.lin1_3, R.id.lin1_4,
								R.id.lin1_5, R.id.lin1_6, R.id.lin1_7, R.id.lin1_8,
								R.id.lin1_9, R.id.lin1_10, R.id.lin1_11 },
						{ R.id.lin2_1, R.id.lin2_2, R.id.lin2_3, R.id.lin2_4,
								R.id.lin2_5, R.id.lin2_6 },
						{ R.id.lin3_1, R.id.lin3_2, R.id.lin3_3, R.id.lin3_4,
								R.id.lin3_5 },
						{ R.id.lin4_1, R.id.lin4_2, R.id.lin4_3, R.id.lin4_4 },
						{ R.id.lin5_1, R.id.lin5_2, R.id.lin5_3, R.id.lin5_4 ,
							R.id.lin5_5} };
				TextView[][] title_arr = { { title1_1, title1_2, title1_3, title1_4,
						title1_5,title1_6, title1_7, title1_8, title1_9, title1_10, title1_11,title1_12,title1_13,title1_14 },
						{ title2_1, title2_2, title2_3, title2_4, title2_5,title2_6 },
						{ title3_1, title3_2, title3_3, title3_4, title3_5 },
						{ title4_1, title4_2, title4_3, title4_4 },{ title5_1, title5_2, title5_3, title5_4, title5_5 } };
				
				 // Kept as a field so the save button's validation can recolour titles later.
				 title_arr2 = title_arr;
				
				//宣告標題必/非必填項目
				TextView[][] required_arr = { { required1_1, required1_2, required1_3, required1_4,
						required1_5,required1_6, required1_7, required1_8, required1_9, required1_10, required1_11,required1_12,required1_13,required1_14 },
						{ required2_1, required2_2, required2_3, required2_4, required2_5,required2_6 },
						{ required3_1, required3_2, required3_3, required3_4, required3_5 },
						{ required4_1, required4_2, required4_3,required4_4 },{ required5_1, required5_2,required5_3, required5_4, required5_5} };
				
				EditText[][] edit_arr = { { edit1_1, edit1_2, edit1_3, edit1_4,
						edit1_5,edit1_6, edit1_7, edit1_8, edit1_9,edit1_10, edit1_11,edit1_12,edit1_13,edit1_14 },
						{ edit2_1, edit2_2, edit2_3, edit2_4, edit2_5,edit2_6 },
						{ edit3_1, edit3_2, edit3_3, edit3_4, edit3_5 },
						{ edit4_1, edit4_2, edit4_3,edit4_4 },{ edit5_1, edit5_2, edit5_3, edit5_4, edit5_5 } };
				// Replaces the 5x15 placeholder grid with the real text boxes; from here on
				// edit[1][0] is non-null.
				edit = edit_arr;
				TextView[][] text_arr = { { txtv1_1, txtv1_2, txtv1_3, txtv1_4,
						txtv1_5, txtv1_6,txtv1_7, txtv1_8, txtv1_9, txtv1_10, txtv1_11,txtv1_12,txtv1_13,txtv1_14 },
						{ txtv2_1, txtv2_2, txtv2_3, txtv2_4, txtv2_5,txtv2_6 },
						{ txtv3_1, txtv3_2, txtv3_3, txtv3_4, txtv3_5 },
						{ txtv4_1, txtv4_2, txtv4_3, txtv4_4 },{ txtv5_1, txtv5_2, txtv5_3, txtv5_4, txtv5_5} };
				// The field text now points at the real labels. Further down in this block the
				// name text is shadowed by a local JSONArray.
				text = text_arr;
				LinearLayout[][] lin_arr = { { lin1_1, lin1_2, lin1_3, lin1_4,
						lin1_5,lin1_6, lin1_7, lin1_8, lin1_9, lin1_10, lin1_11,lin1_12,lin1_13,lin1_14 },
						{ lin2_1, lin2_2, lin2_3, lin2_4, lin2_5,lin2_6 },
						{ lin3_1, lin3_2, lin3_3, lin3_4, lin3_5 },
						{ lin4_1, lin4_2, lin4_3, lin4_4 },{ lin5_1, lin5_2, lin5_3, lin5_4,lin5_5 } };
				
				ImageView[][] img_arr = { { img1_1, img1_2, img1_3,img1_4,
						img1_5,img1_6, img1_7, img1_8, img1_9, img1_10, img1_11,img1_12,img1_13,img1_14 },
						{ img2_1, img2_2, img2_3, img2_4, img2_5,img2_6 },
						{ img3_1, img3_2, img3_3, img3_4, img3_5 },
						{ img4_1, img4_2, img4_3,img4_4 },{ img5_1, img5_2,img5_3, img5_4, img5_5} };
				image = img_arr;
				
				LinearLayout[][] lin_img_arr = { { lin_img1_1, lin_img1_2, lin_img1_3,lin_img1_4,
						lin_img1_5,lin_img1_6, lin_img1_7, lin_img1_8, lin_img1_9, lin_img1_10, lin_img1_11,lin_img1_12,lin_img1_13,lin_img1_14 },
						{ lin_img2_1, lin_img2_2, lin_img2_3, lin_img2_4, lin_img2_5,lin_img2_6 },
						{ lin_img3_1, lin_img3_2, lin_img3_3, lin_img3_4, lin_img3_5 },
						{ lin_img4_1, lin_img4_2, lin_img4_3,lin_img4_4 },{ lin_img5_1, lin_img5_2,lin_img5_3, lin_img5_4,lin_img5_5} };
				// linear gets the icon containers (lin_img), not the row containers in lin_arr;
				// the focus listeners toggle these.
				linear = lin_img_arr;
				
				TextView[][] views3 = {
								{ hideValue1_1, hideValue1_2,
										hideValue1_3, hideValue1_4, hideValue1_5,
										hideValue1_6, hideValue1_7, hideValue1_8,
										hideValue1_9,hideValue1_10, hideValue1_11 },
								{ hideValue2_1, hideValue2_2, hideValue2_3,
										hideValue2_4, hideValue2_5, hideValue2_6 },
								{ hideValue3_1, hideValue3_2, hideValue3_3,
										hideValue3_4, hideValue3_5 },
								{ hideValue4_1, hideValue4_2, hideValue4_3,
										hideValue4_4 },
										{ hideValue5_1, hideValue5_2, hideValue5_3, hideValue5_4,
											hideValue5_5} };
				
				 // Unit labels; the field loop hides each used slot's unit.
				 TextView[][] unit = { { unit1_1, unit1_2, unit1_3,
						 unit1_4, unit1_5,unit1_6, unit1_7, unit1_8, unit1_9,unit1_10, unit1_11,unit1_12,unit1_13,unit1_14 },
						{ unit2_1, unit2_2, unit2_3,unit2_4, unit2_5,unit2_6} ,
						{ unit3_1, unit3_2, unit3_3, unit3_4,unit3_5 },
						{ unit4_1, unit4_2, unit4_3, unit4_4 },{ unit5_1, unit5_2, unit5_3, unit5_4,unit5_5} };
				 
				 LinearLayout[][] lin_edit_arr = { { lin_edit1_1, lin_edit1_2, lin_edit1_3, lin_edit1_4,
						 lin_edit1_5,lin_edit1_6, lin_edit1_7, lin_edit1_8, lin_edit1_9, lin_edit1_10, lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14 },
						{ lin_edit2_1, lin_edit2_2, lin_edit2_3, lin_edit2_4, lin_edit2_5,lin_edit2_6 },
						{ lin_edit3_1, lin_edit3_2, lin_edit3_3, lin_edit3_4, lin_edit3_5 },
						{ lin_edit4_1, lin_edit4_2, lin_edit4_3,lin_edit4_4 },{ lin_edit5_1, lin_edit5_2, lin_edit5_3, lin_edit5_4, lin_edit5_5 } };
				 LinearLayout[][] lin_delimg_arr = { { lin_delimg1_1,  lin_delimg1_2,  lin_delimg1_3,  lin_delimg1_4,  lin_delimg1_5,
						 lin_delimg1_6,  lin_delimg1_7,  lin_delimg1_8,  lin_delimg1_9,  lin_delimg1_10,  lin_delimg1_11,  lin_delimg1_12,
						 lin_delimg1_13,  lin_delimg1_14},
						{ lin_delimg2_1,  lin_delimg2_2,  lin_delimg2_3,  lin_delimg2_4,  lin_delimg2_5,
						 lin_delimg2_6   },{ lin_delimg3_1,  lin_delimg3_2,  lin_delimg3_3,  lin_delimg3_4,
							 lin_delimg3_5  },{ lin_delimg4_1,  lin_delimg4_2,  lin_delimg4_3,  lin_delimg4_4},
							 { lin_delimg5_1,  lin_delimg5_2,  lin_delimg5_3,  lin_delimg5_4,  lin_delimg5_5}};
				 linear_del = lin_delimg_arr;
				 
				 TextView[] section_arr = { section1,section2,section3,section4,section5};
				 LinearLayout[] lin_section_arr = { lin_section1,lin_section2,lin_section3,lin_section4,lin_section5};
						try {
							// Works on a copy of the reply parsed from its string form, so
							// jsonObject itself is not changed.
							JSONObject dd = new JSONObject(jsonObject.toString());
							JSONObject jobList = new JSONObject();
							JSONObject reData = dd.optJSONObject("reData");
							// optString turns a JSON null into the string "null". reData maps keys
							// to form objects; with several keys, jobList ends as the object of
							// the last key iterated. Without reData, jobList stays an empty object
							// and the lookups below return null.
							if (!jsonObject.optString("reData").equals("null")) {
								@SuppressWarnings("unchecked")
								Iterator<String> keys = reData.keys();
								String idx2;
								while (keys.hasNext()) {
									idx2 = (String) keys.next();
									jobList = reData.optJSONObject(idx2);
								}
							}
							
							// A missing "section" array gives null here, and section.length() then
							// throws the NullPointerException handled at the end.
							JSONArray section = jobList.optJSONArray("section");
										
							// The reply may list at most five sections, the size of section_arr.
							// Empty titles keep their containers in whatever visibility the layout
							// gave them.
							for(int i=0; i < section.length() ; i++ ){
								section_arr[i].setText(section.optString(i));
								section_arr[i].setTextColor(getResources().getColor(R.color.black));
								if(!section.optString(i).equals(""))
									lin_section_arr[i].setVisibility(View.VISIBLE);
							}
							
							JSONArray menu = jobList.optJSONArray("menu");
							 // The menu, value, option, field and text arrays are all indexed the
							 // same way, [section][slot]. These five-element holders receive one
							 // section's sub-array at a time.
							 JSONArray menu1 = null, menu2 = null, menu3 = null, menu4 = null, menu5 = null ;
							    JSONArray[] menu1_arr = { menu1, menu2,    
							    		menu3, menu4, menu5};
							    JSONArray value = jobList.optJSONArray("value");
							 JSONArray val1 = null, val2 = null, val3 = null, val4 = null, val5 = null ;
								    JSONArray[] val_arr = { val1, val2,    
								    		val3, val4, val5};
							  JSONArray option = jobList.optJSONArray("option");
							  JSONArray opt1 = null, opt2 = null, opt3 = null, opt4 = null, opt5 = null ;
									    JSONArray[] opt_arr = { opt1, opt2,    
									    		opt3, opt4, opt5};
								JSONArray field = jobList.optJSONArray("field");
								JSONArray field1 = null, field2 = null, field3 = null, field4 = null, field5 = null ;
										    JSONArray[] field_j = { field1, field2,    
										    		field3, field4, field5};
										    
							    // field_length and field_j are the same array object, so the
							    // assignments to field_j[j] below are visible through field_length
							    // in goToSave and onRestart.
							    field_length = field_j;
							    
							  // This local text shadows the TextView grid field until the end of
							  // the try block; text_arr names the labels here.
							  JSONArray text = jobList.optJSONArray("text");
							  JSONArray text1 = null, text2 = null, text3 = null, text4 = null, text5 = null ;
									    JSONArray[] text_j = { text1, text2,    
									    		text3, text4, text5};
									    
									    JSONArray name1 = null, name2 = null, name3 = null, name4 = null, name5 = null ;
									    JSONArray[] name_j = { name1, name2,    
												 name3, name4, name5};
									// The remark comes from element 0 of the fourth remarks entry,
									// a JSON string parsed as an object whose "content" fills the
									// remark view.
									JSONArray remarks = jobList.optJSONArray("remarks");
									remarks = remarks.optJSONArray(3);
									String remark_s = remarks.optString(0);
									JSONObject remark_J = new JSONObject(remark_s);
									remarks1.setText(remark_J.optString("content"));
									lin_remark.setVisibility(View.VISIBLE);
										
									    // The section count comes from text.length(). The menu,
									    // value, option and field arrays must have at least as
									    // many entries, or their optJSONArray(j) returns null and
									    // the inner loop throws.
									    for(int j=0 ; j < text.length() ; j++ ){
									    	menu1_arr[j] = menu.optJSONArray(j);
									    	val_arr[j] = value.optJSONArray(j);
									    	opt_arr[j] = option.optJSONArray(j);
									    	field_j[j] = field.optJSONArray(j);
									    	text_j[j] = text.optJSONArray(j);
									    // The slot count comes from the section's text array and
									    // must not exceed that section's widget row (14, 6, 5, 4,
									    // 5). A larger count indexes past the row, which neither
									    // catch below handles.
									    for(int k=0 ; k < text_j[j].length() ; k++ ){
									    		menu_arr[j][k]=  menu1_arr[j].optString(k);
									    		value_arr[j][k]=val_arr[j].optString(k);
									    		option_arr[j][k]=opt_arr[j].optJSONArray(k);
									    		int component;
									    		// Each field is a JSON object kept as a string; its
									    		// keys used below are title, required, type, name,
									    		// keyboard, max_length, holder, component,
									    		// max_select and view.
									    		String field_text = field_j[j].optString(k);JSONObject field_text_j = new JSONObject(field_text);
									    		unit[j][k].setVisibility(View.GONE);
									    		title_arr2[j][k].setText(field_text_j.optString("title"));
									    		title_arr2[j][k].setTextColor(getResources().getColor(R.color.resume_title_gray));
									    		
									    			// Any "required" value other than "0", including a
									    			// missing one, counts as required.
									    			if(field_text_j.optString("required").equals("0")){
									    				required_arr[j][k].setVisibility(View.INVISIBLE);
									    				required[j][k] ="0";
									    			} else required[j][k] ="1";
									    		type[j][k] = field_text_j.optString("type");
									    		// org.json's optString returns "" for a missing key
									    		// rather than null, so fallback gets "" when the
									    		// field has no name.
									    		if(field_text_j.optString("name")!=null)
									    		fallback[j][k] = field_text_j.optString("name");
									    		if(field_text_j.optString("type").equals("input")){
									    			lin_edit_arr[j][k].setVisibility(View.VISIBLE);
									    			edit_arr[j][k].setVisibility(View.VISIBLE);
									    			
									    			// "num" gives a digits-only keyboard and "email" an
									    			// email keyboard; any other value keeps the layout's
									    			// input type.
									    			if(field_text_j.optString("keyboard").equals("num"))
									    				edit_arr[j][k].setInputType(InputType.TYPE_CLASS_NUMBER);
									    			else if(field_text_j.optString("keyboard").equals("email"))
									    				edit_arr[j][k].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
									    			// A present max_length must be a decimal integer,
									    			// for example "10" limits the box to 10 characters;
									    			// other text makes parseInt throw.
									    			if(!field_text_j.optString("max_length").equals("")){
									    				InputFilter[] FilterArray = new InputFilter[1];
														FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(field_text_j.optString("max_length")));
														edit_arr[j][k].setFilters(FilterArray);
									    				}
									    			// Single line with a Done action, and
									    			// IME_FLAG_NO_EXTRACT_UI stops the keyboard from
									    			// opening its full-screen editor in landscape.
									    			edit_arr[j][k].setSingleLine(true);
									    			edit_arr[j][k].setImeOptions( EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
									    			
													edit_arr[j][k].setHintTextColor(getResources().getColor(R.color.hintGray));
									    			edit_arr[j][k].setHint(field_text_j.optString("holder"));
									    			// Every later edit of this box, including the
									    			// initial fill below, goes through saveResumeTmp for
									    			// this slot.
									    			edit_arr[j][k].addTextChangedListener(mTextWatcher(title_arr2[j][k].getText().toString(),j,k));
									    		} else if(field_text_j.optString("type").equals("wheel")){ 
									    			// component picks the wheel kind in wheel(): 1 is a
									    			// list wheel, 2 opens ResumeMenu and 3 is the
									    			// birthday wheels. It must be a decimal integer.
									    			component = Integer.parseInt(field_text_j.optString("component"));
									    			lin_arr[j][k].setOnTouchListener(wheel(rid[j][k], field_text_j.optString("title"), 
															option_arr[j][k], value_arr[j][k],j,k,component));
									    			text_arr[j][k].setVisibility(View.VISIBLE);
									    		} else if(field_text_j.optString("type").equals("menu")){ 
									    			// max_select is passed as text and parsed on touch.
									    			lin_arr[j][k].setOnTouchListener(menu(field_text_j.optString("title"), 
															menu_arr[j][k],j,k,field_text_j.optString("max_select")));
									    			img_arr[j][k].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
									    			text_arr[j][k].setVisibility(View.VISIBLE);
									    		} else if(field_text_j.optString("type").equals("view")){
									    			lin_arr[j][k].setOnTouchListener(view( rid[j][k],title_arr2[j][k].getText().toString() ,j,k));
									    			img_arr[j][k].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
									    			text_arr[j][k].setVisibility(View.VISIBLE);
									    			if(field_text_j.optString("view").equals("ResumePhoto"))
									    				lin_arr[j][k].setOnTouchListener(view( rid[j][k], title_arr2[j][k].getText().toString(), j,k)); 
									    		}
									    		// The watcher was added above, so this setText
									    		// already fires afterTextChanged once with the
									    		// loaded text.
									    		if(type[j][k].equals("input")){
										    		img_arr[j][k].setOnTouchListener(focus( j,k));
									    		edit_arr[j][k].setText(text_j[j].optString(k));
									    		edit_arr[j][k].setOnFocusChangeListener(focus( title_arr2[j][k].getText().toString(), j,k));
									    		edit_arr[j][k].setTextColor(getResources().getColor(R.color.resume_title_gray));
									    		if(!value_arr[j][k].equals("")||text_arr[j][k].getText().toString().equals("否"))
													edit_arr[j][k].setTextColor(getResources().getColor(R.color.resume_title_gray));
									    		} else {
									    			// Non-input fields show the loaded text in their
									    			// label; any text that begins with "上海市" is shown as
									    			// "上海市" alone.
									    			if(text_j[j].optString(k).startsWith("上海市"))
									    				text_arr[j][k].setText("上海市");
									    			else
									    				text_arr[j][k].setText(text_j[j].optString(k));
									    		// An empty stored value shows the label grey unless
									    		// the label reads "否". A label starting with "選擇" or
									    		// equal to "未填寫" is forced grey after that.
									    		if(value_arr[j][k].equals("")&&!text_arr[j][k].getText().toString().equals("否"))
									    			text_arr[j][k].setTextColor(getResources().getColor(R.color.gray));
									    		else text_arr[j][k].setTextColor(getResources().getColor(R.color.resume_title_gray));
									    		if(text_arr[j][k].getText().toString().startsWith("選擇")||text_arr[j][k].getText().toString().equals("未填寫"))
									    			text_arr[j][k].setTextColor(getResources().getColor(R.color.gray));
									    		}
									    		// Every slot the reply lists is made visible; the
									    		// rest keep whatever visibility the layout gave
									    		// them.
									    		lin_arr[j][k].setVisibility(View.VISIBLE);
									    		// The gender field gets a touch listener that only
									    		// highlights the row and shows a toast, replacing
									    		// any listener set above, so the value cannot be
									    		// changed here.
									    		if(field_text_j.optString("name").equals("gender")){
									    			img_arr[j][k].setImageDrawable(getResources().getDrawable(R.drawable.icon_point_no));
									    			lin_arr[j][k].setOnTouchListener(new OnTouchListener(){
									    				public boolean onTouch(View v, MotionEvent motionEvent){
									    					switch(motionEvent.getAction()) {
															case MotionEvent.ACTION_DOWN:
																v.setBackgroundColor(getResources().getColor(R.color.itemClick));
																break;
															case MotionEvent.ACTION_UP:					
																v.setBackgroundColor(getResources().getColor(R.color.transparent));
											    				showToast("已依身分證設定性別");
																break;
															case MotionEvent.ACTION_MOVE:
																v.setBackgroundColor(getResources().getColor(R.color.itemClick));
																break;
															case MotionEvent.ACTION_CANCEL:
																v.setBackgroundColor(getResources().getColor(R.color.transparent));
																break;
													 		default :
															break;
														} return true;
									    				}
									    			});
									    		}
									    }
									    // Slot [0][2] is read as gender: "1" shows "男生" with its
									    // icon, and "2" shows "女生" and also hides row [0][4]. This
									    // runs on every section pass, once slot [0][2] has been
									    // filled.
									    if(value_arr[0][2].equals("1")){
									    	text_arr[0][2].setText("男生");
									    	text_arr[0][2].setVisibility(View.VISIBLE);
									    	sex1_3.setVisibility(View.VISIBLE);
									    	sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.man_02));
									 	} else if(value_arr[0][2].equals("2")){
									    	text_arr[0][2].setText("女生");
									    	text_arr[0][2].setVisibility(View.VISIBLE);
									    	lin_arr[0][4].setVisibility(View.GONE);
									    	sex1_3.setVisibility(View.VISIBLE);
									    	sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.female));
									 	}

									    // Each section's values, texts, field list and menus are
									    // stored as JSON array strings. def_val and val start
									    // equal, and the back handlers treat any later difference
									    // as unsaved edits.
									    setPreferences("resume", part + "def_val" + j, ""+val_arr[j]);
									    setPreferences("resume", part + "val" + j, ""+val_arr[j]);
									    setPreferences("resume", part + "text" + j, ""+text_j[j]);
									    setPreferences("resume", part + "name" + j, ""+field_j[j]);
									    setPreferences("resume", part + "menu" + j, ""+menu1_arr[j]);
									    
									    }												
								
							 } catch (JSONException e) {
									e.printStackTrace();
							    } catch (NullPointerException e) {
									// A reply without the form (no reData, as a refused session's)
									// leaves the page as it is.
									closeLoading();
							    }
							for(int a=0; a<4 ;a++){
								 String val_pred = getPreferencesString("resume", "val_part1_" + a);
								 String text_pred = getPreferencesString("resume", "text_part1_" + a);
								
								 try {
									JSONArray val_pre = new JSONArray(val_pred);
									JSONArray text_pre = new JSONArray(text_pred);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							// The loading indicator closes here only when the stored "part7name1"
							// string, the field list of the second section, parses as a JSON
							// array.
							String pageName = getPreferencesString("resume", part + "name1");
							JSONArray jaArray;
							try 
							{
								jaArray = new JSONArray(pageName);
								JSONObject jsObj = jaArray.optJSONObject(0);
			             		closeLoading();
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
            			
				
			}
				};
				
	    }
	
	/**
	 * Binds every grid view by id and builds the two picker dialogs. It must run before the load
	 * reply is handled, because the handler gathers exactly these fields.
	 */
	private void init(){
		// txtv_title and the other page chrome come from the superclass layout set in onCreate.
		txtv_title.setText("簡易履歷");
		View99 = (View) findViewById(R.id.View99);View99.setVisibility(View.GONE);
		lin_remark = (LinearLayout) findViewById(R.id.lin_remark);
		remarks1 = (TextView) findViewById(R.id.remark1);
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
		
		unit5_1 = (TextView) findViewById(R.id.unit5_1);
		unit5_2 = (TextView) findViewById(R.id.unit5_2);
		unit5_3 = (TextView) findViewById(R.id.unit5_3);
		unit5_4 = (TextView) findViewById(R.id.unit5_4);
		unit5_5 = (TextView) findViewById(R.id.unit5_5);
		
		lin_delimg1_1 = (LinearLayout)findViewById(R.id.lin_delimg1_1);
		lin_delimg1_2 = (LinearLayout)findViewById(R.id.lin_delimg1_2);
		lin_delimg1_3 = (LinearLayout)findViewById(R.id.lin_delimg1_3);
		lin_delimg1_4 = (LinearLayout)findViewById(R.id.lin_delimg1_4);
		lin_delimg1_5 = (LinearLayout)findViewById(R.id.lin_delimg1_5);
		lin_delimg1_6 = (LinearLayout)findViewById(R.id.lin_delimg1_6);
		lin_delimg1_7 = (LinearLayout)findViewById(R.id.lin_delimg1_7);
		lin_delimg1_8 = (LinearLayout)findViewById(R.id.lin_delimg1_8);
		lin_delimg1_9 = (LinearLayout)findViewById(R.id.lin_delimg1_9);
		lin_delimg1_10 = (LinearLayout)findViewById(R.id.lin_delimg1_10);
		lin_delimg1_11 = (LinearLayout)findViewById(R.id.lin_delimg1_11);
		lin_delimg1_12 = (LinearLayout)findViewById(R.id.lin_delimg1_12);
		lin_delimg1_13 = (LinearLayout)findViewById(R.id.lin_delimg1_13);
		lin_delimg1_14= (LinearLayout)findViewById(R.id.lin_delimg1_14);
		
		lin_delimg2_1 = (LinearLayout)findViewById(R.id.lin_delimg2_1);
		lin_delimg2_2= (LinearLayout)findViewById(R.id.lin_delimg2_2);
		lin_delimg2_3 = (LinearLayout)findViewById(R.id.lin_delimg2_3);
		lin_delimg2_4 = (LinearLayout)findViewById(R.id.lin_delimg2_4);
		lin_delimg2_5 = (LinearLayout)findViewById(R.id.lin_delimg2_5);
		lin_delimg2_6 = (LinearLayout)findViewById(R.id.lin_delimg2_6);
		
		lin_delimg3_1 = (LinearLayout)findViewById(R.id.lin_delimg3_1);
		lin_delimg3_2 = (LinearLayout)findViewById(R.id.lin_delimg3_2);
		lin_delimg3_3 = (LinearLayout)findViewById(R.id.lin_delimg3_3);	
		lin_delimg3_4 = (LinearLayout)findViewById(R.id.lin_delimg3_4);
		lin_delimg3_5 = (LinearLayout)findViewById(R.id.lin_delimg3_5);
		
		lin_delimg4_1 = (LinearLayout)findViewById(R.id.lin_delimg4_1);
		lin_delimg4_2= (LinearLayout)findViewById(R.id.lin_delimg4_2);
		lin_delimg4_3= (LinearLayout)findViewById(R.id.lin_delimg4_3);
		lin_delimg4_4 = (LinearLayout)findViewById(R.id.lin_delimg4_4);
		
		lin_delimg5_1 = (LinearLayout)findViewById(R.id.lin_delimg5_1);
		lin_delimg5_2 = (LinearLayout)findViewById(R.id.lin_delimg5_2);
		lin_delimg5_3 = (LinearLayout)findViewById(R.id.lin_delimg5_3);
		lin_delimg5_4 = (LinearLayout)findViewById(R.id.lin_delimg5_4);
		lin_delimg5_5 = (LinearLayout)findViewById(R.id.lin_delimg5_5);
		
		
		lin_edit1_1 = (LinearLayout)findViewById(R.id.lin_edit1_1);
		lin_edit1_2 = (LinearLayout)findViewById(R.id.lin_edit1_2);
		lin_edit1_3 = (LinearLayout)findViewById(R.id.lin_edit1_3);
		lin_edit1_4 = (LinearLayout)findViewById(R.id.lin_edit1_4);
		lin_edit1_5 = (LinearLayout)findViewById(R.id.lin_edit1_5);
		lin_edit1_6 = (LinearLayout)findViewById(R.id.lin_edit1_6);
		lin_edit1_7 = (LinearLayout)findViewById(R.id.lin_edit1_7);
		lin_edit1_8 = (LinearLayout)findViewById(R.id.lin_edit1_8);
		lin_edit1_9 = (LinearLayout)findViewById(R.id.lin_edit1_9);
		lin_edit1_10 = (LinearLayout)findViewById(R.id.lin_edit1_10);
		lin_edit1_11 = (LinearLayout)findViewById(R.id.lin_edit1_11);
		lin_edit1_12 = (LinearLayout)findViewById(R.id.lin_edit1_12);
		lin_edit1_13 = (LinearLayout)findViewById(R.id.lin_edit1_13);
		lin_edit1_14 = (LinearLayout)findViewById(R.id.lin_edit1_14);
		lin_edit2_1 = (LinearLayout)findViewById(R.id.lin_edit2_1);
		lin_edit2_2 = (LinearLayout)findViewById(R.id.lin_edit2_2);
		lin_edit2_3 = (LinearLayout)findViewById(R.id.lin_edit2_3);
		lin_edit2_4 = (LinearLayout)findViewById(R.id.lin_edit2_4);
		lin_edit2_5 = (LinearLayout)findViewById(R.id.lin_edit2_5);
		lin_edit2_6 = (LinearLayout)findViewById(R.id.lin_edit2_6);
		lin_edit3_1 = (LinearLayout)findViewById(R.id.lin_edit3_1);
		lin_edit3_2 = (LinearLayout)findViewById(R.id.lin_edit3_2);
		lin_edit3_3 = (LinearLayout)findViewById(R.id.lin_edit3_3);
		lin_edit3_4 = (LinearLayout)findViewById(R.id.lin_edit3_4);
		lin_edit3_5 = (LinearLayout)findViewById(R.id.lin_edit3_5);
		lin_edit4_1 = (LinearLayout)findViewById(R.id.lin_edit4_1);
		lin_edit4_2 = (LinearLayout)findViewById(R.id.lin_edit4_2);
		lin_edit4_3 = (LinearLayout)findViewById(R.id.lin_edit4_3);
		lin_edit4_4 = (LinearLayout)findViewById(R.id.lin_edit4_4);
		lin_edit5_1 = (LinearLayout)findViewById(R.id.lin_edit5_1);
		lin_edit5_2 = (LinearLayout)findViewById(R.id.lin_edit5_2);		lin_edit5_3 = (LinearLayout)findViewById(R.id.lin_edit5_3);		lin_edit5_4 = (LinearLayout)findViewById(R.id.lin_edit5_4);		
		lin_edit5_5 = (LinearLayout)findViewById(R.id.lin_edit5_5);
		scroll = (ScrollView) findViewById(R.id.scroll);
		
		section1 = (TextView) findViewById(R.id.section1);
		section2 = (TextView) findViewById(R.id.section2);
		section3 = (TextView) findViewById(R.id.section3);
		section4 = (TextView) findViewById(R.id.section4);
		section5 = (TextView) findViewById(R.id.section5);
		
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
		lin1_14 = (LinearLayout) findViewById(R.id.lin1_14);
		lin2_1 = (LinearLayout) findViewById(R.id.lin2_1);
		lin2_2 = (LinearLayout) findViewById(R.id.lin2_2);
		lin2_3 = (LinearLayout) findViewById(R.id.lin2_3);
		lin2_4 = (LinearLayout) findViewById(R.id.lin2_4);
		lin2_5 = (LinearLayout) findViewById(R.id.lin2_5);
		lin2_6 = (LinearLayout) findViewById(R.id.lin2_6);
		lin3_1 = (LinearLayout) findViewById(R.id.lin3_1);
		lin3_2 = (LinearLayout) findViewById(R.id.lin3_2);
		lin3_3 = (LinearLayout) findViewById(R.id.lin3_3);
		lin3_4 = (LinearLayout) findViewById(R.id.lin3_4);
		lin3_5 = (LinearLayout) findViewById(R.id.lin3_5);
		lin4_1 = (LinearLayout) findViewById(R.id.lin4_1);
		lin4_2 = (LinearLayout) findViewById(R.id.lin4_2);
		lin4_3 = (LinearLayout) findViewById(R.id.lin4_3);
		lin4_4 = (LinearLayout) findViewById(R.id.lin4_4);
		lin5_1 = (LinearLayout) findViewById(R.id.lin5_1);
		lin5_2 = (LinearLayout) findViewById(R.id.lin5_2);
		lin5_3 = (LinearLayout) findViewById(R.id.lin5_3);
		lin5_4 = (LinearLayout) findViewById(R.id.lin5_4);
		lin5_5 = (LinearLayout) findViewById(R.id.lin5_5);
		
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
		required1_12=(TextView) findViewById(R.id.required1_12);
		required1_13=(TextView) findViewById(R.id.required1_13);
		required1_14=(TextView) findViewById(R.id.required1_14);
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
		required5_1 = (TextView) findViewById(R.id.required5_1);
		required5_2 = (TextView) findViewById(R.id.required5_2);
		required5_3 = (TextView) findViewById(R.id.required5_3);
		required5_4 = (TextView) findViewById(R.id.required5_4);
		required5_5 = (TextView) findViewById(R.id.required5_5);
		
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
		title1_12= (TextView) findViewById(R.id.title1_12);
		title1_13= (TextView) findViewById(R.id.title1_13);
		title1_14= (TextView) findViewById(R.id.title1_14);
		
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
		
		title5_1 = (TextView) findViewById(R.id.title5_1);
		title5_2 = (TextView) findViewById(R.id.title5_2);
		title5_3 = (TextView) findViewById(R.id.title5_3);
		title5_4 = (TextView) findViewById(R.id.title5_4);
		title5_5 = (TextView) findViewById(R.id.title5_5);
		
		sex1_1 =(ImageView)findViewById(R.id.sex1_1);
		sex1_2 =(ImageView)findViewById(R.id.sex1_2);
		sex1_3 =(ImageView)findViewById(R.id.sex1_3);
		sex1_4 =(ImageView)findViewById(R.id.sex1_4);
		sex1_5 =(ImageView)findViewById(R.id.sex1_5);
		sex1_6 =(ImageView)findViewById(R.id.sex1_6);
		sex1_7 =(ImageView)findViewById(R.id.sex1_7);
		sex1_8 =(ImageView)findViewById(R.id.sex1_8);
		sex1_9 =(ImageView)findViewById(R.id.sex1_9);
		sex1_10 =(ImageView)findViewById(R.id.sex1_10);
		sex1_11 =(ImageView)findViewById(R.id.sex1_11);
		sex2_1 =(ImageView)findViewById(R.id.sex2_1);
		sex2_2 =(ImageView)findViewById(R.id.sex2_2);
		sex2_3 =(ImageView)findViewById(R.id.sex2_3);
		sex2_4 =(ImageView)findViewById(R.id.sex2_4);
		sex2_5 =(ImageView)findViewById(R.id.sex2_5);
		sex2_6 =(ImageView)findViewById(R.id.sex2_6);
		
		txtv1_1 = (TextView)findViewById(R.id.txtv1_1);
		txtv1_2 = (TextView)findViewById(R.id.txtv1_2);
		txtv1_3 = (TextView)findViewById(R.id.txtv1_3);
		txtv1_4 = (TextView)findViewById(R.id.txtv1_4);
		txtv1_5 = (TextView)findViewById(R.id.txtv1_5);
		txtv1_6 = (TextView)findViewById(R.id.txtv1_6);
		txtv1_7 = (TextView)findViewById(R.id.txtv1_7);
		txtv1_8 = (TextView)findViewById(R.id.txtv1_8);
		txtv1_9 = (TextView)findViewById(R.id.txtv1_9);
		txtv1_10= (TextView)findViewById(R.id.txtv1_10);
		txtv1_11= (TextView)findViewById(R.id.txtv1_11);
		txtv1_12= (TextView)findViewById(R.id.txtv1_12);
		txtv1_13= (TextView)findViewById(R.id.txtv1_13);
		txtv1_14= (TextView)findViewById(R.id.txtv1_14);
		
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
		txtv5_1 = (TextView)findViewById(R.id.txtv5_1);
		txtv5_2 = (TextView)findViewById(R.id.txtv5_2);
		txtv5_3 = (TextView)findViewById(R.id.txtv5_3);
		txtv5_4 = (TextView)findViewById(R.id.txtv5_4);
		txtv5_5 = (TextView)findViewById(R.id.txtv5_5);
		
		
		
		edit1_1 = (EditText) findViewById(R.id.edit1_1);
		edit1_2 = (EditText) findViewById(R.id.edit1_2);
		edit1_3 = (EditText) findViewById(R.id.edit1_3);
		edit1_4 = (EditText) findViewById(R.id.edit1_4);
		edit1_5 = (EditText) findViewById(R.id.edit1_5);
		edit1_6 = (EditText) findViewById(R.id.edit1_6);
		edit1_7 = (EditText) findViewById(R.id.edit1_7);
		edit1_8 = (EditText) findViewById(R.id.edit1_8);
		edit1_9 = (EditText) findViewById(R.id.edit1_9);
		edit1_10= (EditText) findViewById(R.id.edit1_10);
		edit1_11= (EditText) findViewById(R.id.edit1_11);
		edit1_12= (EditText) findViewById(R.id.edit1_12);
		edit1_13= (EditText) findViewById(R.id.edit1_13);
		edit1_14= (EditText) findViewById(R.id.edit1_14);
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
		edit5_1 = (EditText) findViewById(R.id.edit5_1);
		edit5_2 = (EditText) findViewById(R.id.edit5_2);
		edit5_3 = (EditText) findViewById(R.id.edit5_3);
		edit5_4 = (EditText) findViewById(R.id.edit5_4);
		edit5_5 = (EditText) findViewById(R.id.edit5_5);
		
		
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
		img1_12= (ImageView) findViewById(R.id.img1_12);
		img1_13 = (ImageView) findViewById(R.id.img1_13);
		img1_14 = (ImageView) findViewById(R.id.img1_14);
		
		img2_1 = (ImageView) findViewById(R.id.img2_1);
		img2_2 = (ImageView) findViewById(R.id.img2_2);
		img2_3 = (ImageView) findViewById(R.id.img2_3);
		img2_4 = (ImageView) findViewById(R.id.img2_4);
		img2_5 = (ImageView) findViewById(R.id.img2_5);
		img2_6= (ImageView) findViewById(R.id.img2_6);
		img3_1 = (ImageView) findViewById(R.id.img3_1);
		img3_2 = (ImageView) findViewById(R.id.img3_2);
		img3_3 = (ImageView) findViewById(R.id.img3_3);
		img3_4 = (ImageView) findViewById(R.id.img3_4);
		img3_5 = (ImageView) findViewById(R.id.img3_5);
		
		img4_1 = (ImageView) findViewById(R.id.img4_1);
		img4_2 = (ImageView) findViewById(R.id.img4_2);
		img4_3 = (ImageView) findViewById(R.id.img4_3);
		img4_4 = (ImageView) findViewById(R.id.img4_4);
		
		img5_1 = (ImageView) findViewById(R.id.img5_1);
		img5_2 = (ImageView) findViewById(R.id.img5_2);
		img5_3= (ImageView) findViewById(R.id.img5_3);
		img5_4= (ImageView) findViewById(R.id.img5_4);
		img5_5= (ImageView) findViewById(R.id.img5_5);
	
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
		lin_img1_12= (LinearLayout) findViewById(R.id.lin_img1_12);
		lin_img1_13= (LinearLayout) findViewById(R.id.lin_img1_13);
		lin_img1_14= (LinearLayout) findViewById(R.id.lin_img1_14);
		
		lin_img2_1 = (LinearLayout) findViewById(R.id.lin_img2_1);
		lin_img2_2 = (LinearLayout) findViewById(R.id.lin_img2_2);
		lin_img2_3 = (LinearLayout) findViewById(R.id.lin_img2_3);
		lin_img2_4 = (LinearLayout) findViewById(R.id.lin_img2_4);
		lin_img2_5 = (LinearLayout) findViewById(R.id.lin_img2_5);
		lin_img2_6 = (LinearLayout) findViewById(R.id.lin_img2_6);
		lin_img3_1 = (LinearLayout) findViewById(R.id.lin_img3_1);
		lin_img3_2 = (LinearLayout) findViewById(R.id.lin_img3_2);
		lin_img3_3 = (LinearLayout) findViewById(R.id.lin_img3_3);
		lin_img3_4 = (LinearLayout) findViewById(R.id.lin_img3_4);
		lin_img3_5 = (LinearLayout) findViewById(R.id.lin_img3_5);
		lin_img5_1 = (LinearLayout) findViewById(R.id.lin_img5_1);
		lin_img5_2 = (LinearLayout) findViewById(R.id.lin_img5_2);
		
		lin_img5_3= (LinearLayout) findViewById(R.id.lin_img5_3);
		lin_img5_4= (LinearLayout) findViewById(R.id.lin_img5_4);
		lin_img5_5= (LinearLayout) findViewById(R.id.lin_img5_5);

		lin_img4_1 = (LinearLayout) findViewById(R.id.lin_img4_1);
		lin_img4_2 = (LinearLayout) findViewById(R.id.lin_img4_2);
		lin_img4_3 = (LinearLayout) findViewById(R.id.lin_img4_3);
		lin_img4_4 = (LinearLayout) findViewById(R.id.lin_img4_4);
		
		hideValue1_1 = (TextView) findViewById(R.id.hideValue1_1);
		hideValue1_2 = (TextView) findViewById(R.id.hideValue1_2);
		hideValue1_3 = (TextView) findViewById(R.id.hideValue1_3);
		hideValue1_4 = (TextView) findViewById(R.id.hideValue1_4);
		hideValue1_5 = (TextView) findViewById(R.id.hideValue1_5);
		hideValue1_6 = (TextView) findViewById(R.id.hideValue1_6);
		hideValue1_7 = (TextView) findViewById(R.id.hideValue1_7);
		hideValue1_8 = (TextView) findViewById(R.id.hideValue1_8);
		hideValue1_9= (TextView) findViewById(R.id.hideValue1_9);
		hideValue1_10 = (TextView) findViewById(R.id.hideValue1_10);
		hideValue1_11 = (TextView) findViewById(R.id.hideValue1_11);
		hideValue1_12 = (TextView) findViewById(R.id.hideValue1_12);
		hideValue1_13 = (TextView) findViewById(R.id.hideValue1_13);
		hideValue1_14 = (TextView) findViewById(R.id.hideValue1_14);
		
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
		hideValue3_5 = (TextView) findViewById(R.id.hideValue3_5);
		hideValue4_1 = (TextView) findViewById(R.id.hideValue4_1);
		hideValue4_2 = (TextView) findViewById(R.id.hideValue4_2);
		hideValue4_3 = (TextView) findViewById(R.id.hideValue4_3);
		hideValue4_4 = (TextView) findViewById(R.id.hideValue4_4);
		hideValue5_1 = (TextView) findViewById(R.id.hideValue5_1);
		hideValue5_2 = (TextView) findViewById(R.id.hideValue5_2);
		hideValue5_3 = (TextView) findViewById(R.id.hideValue5_3);
		hideValue5_4 = (TextView) findViewById(R.id.hideValue5_4);
		hideValue5_5 = (TextView) findViewById(R.id.hideValue5_5);
		
		lin_section1 = (LinearLayout) findViewById(R.id.lin_section1);
		lin_section2 = (LinearLayout) findViewById(R.id.lin_section2);
		lin_section3= (LinearLayout) findViewById(R.id.lin_section3);
		lin_section4 = (LinearLayout) findViewById(R.id.lin_section4);
		lin_section5= (LinearLayout) findViewById(R.id.lin_section5);
		
////////////  wheellayout/////////////
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main, null);
		// The dialog gets a transparent background and zero x and y offsets for its window; its
		// content is swapped for the wheel layout each time it is shown.
		dialog = new AlertDialog.Builder(this).create();
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setWindowAnimations(R.style.Transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		// to make a custom spinner dialog
		dialog.onWindowAttributesChanged(wl);
		// This wheel and the birthday wheels share changedListener and scrolledListener;
		// component_value tells that listener which one is active.
		wheel1 = (WheelView) layout.findViewById(R.id.p1);
		wheel1.addChangingListener(changedListener);
		wheel1.addScrollingListener(scrolledListener);
		w_title =  (TextView) layout.findViewById(R.id.title);
		setting =(Button) layout.findViewById(R.id.setting);
    	// Commits the list wheel's row to slot [loop1][loop2], updates the label, and passes code
    	// and label to saveResumeTmp.
    	setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// A provisional value that each branch below overwrites. For example, on the
				// "兵役狀況" wheel row 2 stores "2" with label "役畢", and on "接受派遣工作" row 1 stores "1"
				// with "是".
				value_arr[loop1][loop2] = newvalue +"";
				if(w_title.getText().toString().equals("兵役狀況")){
					text[loop1][loop2].setText(army[newvalue]);
					value_arr[loop1][loop2] = army_val[newvalue];
					
						saveResumeTmp(loop1,loop2,part,army_val[newvalue],army[newvalue]);
					}		
				else if(w_title.getText().toString().equals("接受派遣工作")){
					text[loop1][loop2].setText(yn[newvalue]);
					value_arr[loop1][loop2] = yn_val[newvalue];
						saveResumeTmp(loop1,loop2,part,yn_val[newvalue],yn[newvalue]);
				}
					else{											
					text[loop1][loop2].setText (wheel_1[newvalue]);
					value_arr[loop1][loop2] = value_w[newvalue];
						saveResumeTmp(loop1,loop2,part,value_w[newvalue],wheel_1[newvalue]);
					}
			}
		});
    	//// 生日
	
		layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_birthday, null);
		dialog2 = new AlertDialog.Builder(this).create();
		Window window2 = dialog2.getWindow();
		window2.setBackgroundDrawableResource(R.color.transparent);
		window2.setWindowAnimations(R.style.Transparent);
		WindowManager.LayoutParams wl2 = window2.getAttributes();
		wl2.x = 0;
		wl2.y = 0;
		dialog2.onWindowAttributesChanged(wl2);
		// The three birthday wheels use ids p1, p2 and p3, which changedListener uses to route
		// each change to w_year, w_month or w_day.
		wheely = (WheelView) layout2.findViewById(R.id.p1);
		wheely.addChangingListener(changedListener);
		wheely.addScrollingListener(scrolledListener);
		wheelm = (WheelView) layout2.findViewById(R.id.p2);
		wheelm.addChangingListener(changedListener);
		wheelm.addScrollingListener(scrolledListener);
		wheeld = (WheelView) layout2.findViewById(R.id.p3);
		wheeld.addChangingListener(changedListener);
		wheeld.addScrollingListener(scrolledListener);
		w_title2 =  (TextView) layout2.findViewById(R.id.title);
		setting1 =(Button) layout2.findViewById(R.id.setting1);
    	setting1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {				
	
				// Strips "民國" and "年" from the year label and adds 1911, and strips the month and
				// day suffixes. For example "民國74年", "3月", "7日" gives the value "1985-3-7" and the
				// label "民國74年3月7日".
				birthday_val = (Integer.parseInt(text_y[w_year].replace("民國", "").replace("年", "")) + 1911)
							 + "-" + ( text_m[w_month].replace("月","")) + "-" + (text_d[w_day].replace("日", ""));
				birthday = text_y[w_year] + text_m[w_month] + text_d[w_day] ;
				dialog2.dismiss();
				saveResumeTmp(loop1,loop2,part,birthday_val ,birthday);
				text[loop1][loop2].setText (birthday);
				value_arr[loop1][loop2] = birthday_val;
			}
		});
	}
	
	/**
	 * Reads the bundled location.json through the superclass helper; onCreate keeps the result in
	 * json.
	 */
	private String getJson() {
		// 取得手機檔案內容 location.json
		return getFileLocalhost("location.json");
	}
	
	/**
	 * Runs on a worker thread started by the save button. It builds the save request, posts it
	 * with ajax, and hands the reply to handlergoToSave, or shows a retry toast on the UI thread
	 * when the reply is null.
	 */
	private void goToSave() {
		/** 網路JSON資料解析 **/
    	// 拼入所需參數內容
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module",
				"resume"));
		params.add(new BasicNameValuePair("action",
				"resumeSave"));
		// mid and chkKey come from the "loginData" preferences and default to an empty string when
		// missing.
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair(
				"resume_id", resume_id));
		params.add(new BasicNameValuePair(
				"type", part));
		
		// Visits five sections of 15 slots and skips slots with no type. An input slot sends its
		// text box's current text under its field name, and any other slot sends value_arr.
		for(int i = 0; i < field_length.length ; i++){	
			for(int j=0; j < fallback[i].length ; j++){	
				if( type[i][j] != null){
				if( type[i][j].equals("input") )
					params.add(new BasicNameValuePair(fallback[i][j]  , edit[i][j].getText().toString()));
				else  params.add(new BasicNameValuePair(fallback[i][j]  , value_arr[i][j]));
			
			} 
			}
		}
		// 儲存求職資料
		jsonObject2 = ajax(params, getApiUrl());
		// A null reply means the request failed; only a non-null reply reaches the handler.
		if (jsonObject2 != null) {
			handlergoToSave.sendEmptyMessage(0);
		}else{
			// This method runs off the main thread, so closing the loading indicator and showing
			// the toast are posted to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					closeLoading();
					showToast("請稍候再嘗試");
				}
			});
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the layout and toolbar buttons are set first, the buttons get their
		// listeners, init binds the views, and only then does the load thread start.
		super.onCreate(savedInstanceState);	
		setContView(R.layout.act_resume_edit_1_1_newx,getIntent());
	// 取得手機檔案內容。
 		json = getJson();
		// 跳回履歷首頁
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Compares each section's stored def_val and val strings; any mismatch asks before
				// leaving.
				boolean isAlert = false;
				// value_arr.length is 5, so all five section keys are checked, including sections
				// the server did not send.
				for (int j = 0; j < value_arr.length; j++) {
					String def = getPreferencesString("resume", part + "def_val"
							+ j);
					String val = getPreferencesString("resume", part + "val" + j);
					
					if (!def.equals(val)) {
						isAlert = true;
					}
				}
				if (isAlert) {
					new AlertDialog.Builder(getCont())
							.setTitle("提醒您")
							.setMessage("是否確定要離開目前編輯的履歷\n（確定離開將不儲存已變更的資料）")
							.setNegativeButton(
									"繼續編輯",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// 無任何動作
										}
									})
							.setPositiveButton(
									"放棄儲存",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// finish() closes this page and pageChange(1) plays
											// the back transition.
											finish();
											pageChange(1);
										}
									}).show();
				} else {
					finish();
					pageChange(1);
				}
			}
		});

		// 儲存資料送出函式，判斷必填的欄位是否有填寫。
		// 若其他必填欄位未填寫時，則跳至漏填欄位。
		btn_to_login.setVisibility(View.VISIBLE);
		// The toolbar's second button becomes the save button.
		btn_to_login.setText("儲存");
		btn_to_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				// Before the form has come there is nothing to save.
				if (edit[1][0] == null) {
					showToast("請稍候再嘗試");
					return;
				}
				// go turns false only on a mobile or email format failure, and keeps the
				// required-field toast and scroll from running on top of those.
				boolean go = true;	
				showLoading(getCont(),"儲存中");
				boolean required_chked = true;	
				int x= 0;
				// Checks every required slot: an input slot needs a non-empty text box, any other
				// slot a non-empty value_arr entry. Each miss turns the title red.
				for (int i = 0; i < required.length ; i++) {
					for ( int j=0 ; j <required[i].length ; j++ ){	
					if (required[i][j] != null &&  required[i][j].equals("1")) {
						if(type[i][j].equals("input")){
							if (edit[i][j].getText().toString().equals("")){
								title_arr2[i][j].setTextColor(getResources().getColor(R.color.red));
								required_chked = false;
							move_count = x;
							}
						} else {
							if (value_arr[i][j].equals("")){
								title_arr2[i][j].setTextColor(getResources().getColor(R.color.red));
								required_chked = false;
								move_count = x;
							} 
						}
						
					}
					// x counts every slot, filled or not, so x equals i * 15 + j; for example
					// section index 1, slot 2 gives x = 17.
					x++;
				}
				}	
				
				// 手機與電子郵件格式檢查
			   	if(edit[1][0].getText().toString().length()!=10 || !(edit[1][0].getText().toString().startsWith("09"))){
			   		// Reached when the first box of the second section is not exactly 10
			   		// characters starting with "09". "0912345678" passes; "912345678" fails.
			   		required_chked = false;
			   		go=false;
										
					showToast("請填寫正確手機!");
					 title_arr2[1][0].setTextColor(getResources().getColor(R.color.red));
					 // Posting to the main queue runs the close and the scroll after this click
					 // handler returns; the scroll target is a fixed 1500 pixels.
					 new Handler().post(new Runnable(){
			               public void run() {
			            	   closeLoading();
			            	   scroll.smoothScrollTo(0, 1500);
			               }
	            		});
			    		
			   	}
			   	// The fourth box of the second section must match isEmail; for example "a@b"
			   	// fails.
			   	if(!isEmail(edit[1][3].getText().toString())){
			   		required_chked = false;
			   		go=false;
					showToast("請填寫正確信箱!");
					 title_arr2[1][3].setTextColor(getResources().getColor(R.color.red));
					 new Handler().post(new Runnable(){
			               public void run() {
			            	   closeLoading();
			            	   scroll.smoothScrollTo(0, 1500);
			               }
	            		});
			    		
			   	}
				// Saving starts only when every check above passed.
				if (required_chked) {
					// The click's own loading dialog is closed first, so that only the save's
					// stays up until its reply.
					closeLoading();
					showLoading(getCont(),"儲存中");
					// The network request runs off the main thread, and goToSave reports back
					// through the handler or runOnUiThread.
					new Thread() {
						@Override
						public void run() {
							goToSave();
						}
					}.start();
				} else {
					// Reached only for missing required fields. The scroll goes to move_count * 50
					// pixels, so slot index 17 scrolls to y = 850.
					if(go){
						 new Handler().post(new Runnable(){
				               public void run() {
				            	   closeLoading();
				            	    scroll.smoothScrollTo(0, move_count * 50);
				                   
				               }
	            		});
					showToast("*為必填!");
					}
				}
			}
		});
		/** 取得Json 網路資料解析呼叫 **/
		// 接收外部頁面傳入參數 Extras
		// 履歷編號
		resume_id = this.getIntent().getExtras().getString("resume_id");	
		// The load thread starts after init, so the view fields are set before
		// handlerGetEditResume gathers them.
		init();
	
		// Closed by the load handler, by its NullPointerException path, or by the null-reply path
		// in getEditResume.
		showLoading(getCont(),R.string.alt_loading);
		new Thread() {		
			@Override
			public void run() {	
				getEditResume();
			}
		}.start();
		
	}
	
	/**
	 * Runs on the worker thread started in onCreate. It asks for the "resumePart7" form of
	 * resume_id with the stored login keys, and stores the reply in jsonObject for the handler.
	 */
	private void getEditResume(){
		/** 網路JSON資料解析 **/
    	// 拼入所需參數內容
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module",
				"resume"));
		params.add(new BasicNameValuePair("action",
				"resumePart7"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
				"loginData", Activity.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair(
				"resume_id", resume_id));
	
		// 取得失敗時重新取得
		jsonObject = ajax(params, getApiUrl());
		// Only a non-null reply is handed to handlerGetEditResume.
		if (jsonObject != null) {
			handlerGetEditResume.sendEmptyMessage(0);
		}else{
			// A null reply closes the loading indicator and asks the user to try again later.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					closeLoading();
					showToast("請稍候再嘗試");
				}
			});
		}
	}
	// 開始編輯此欄的文字
	  private TextWatcher mTextWatcher(String title,int x,int y) {
		  // Each change passes the whole current text of slot (x, y) to saveResumeTmp as both the
		  // value and the label.
		  TextWatcher Watcher=new TextWatcher() {
			  @Override
			  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			  }
			  @Override
			  public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			  }
			  @Override
			  public void afterTextChanged(Editable s) {
				  
					 saveResumeTmp(x,y,part,s.toString(),s.toString());		
		  }
		  };
		  return Watcher;
	  }
		/////////////////// 鍵盤focus /////////////////////////
	private  OnTouchListener focus(int x , int y ) {
		   // Attached to an input slot's icon. It moves focus into the slot's text box, swaps the
		   // icon container for the delete container, and toggles the soft keyboard.
		   OnTouchListener listener = new  OnTouchListener() {	
			   @Override
			   /*判斷按鈕事件*/
			   public boolean onTouch(View v,MotionEvent event){
			 		edit[x][y].requestFocus();
			 		
				       	linear[x][y].setVisibility(View.GONE);
				       linear_del[x][y].setVisibility(View.VISIBLE);
			             // The service is fetched here, so imm stays null until an icon is first
			             // touched.
			             imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			             try{
				             if(imm.isActive()){
				            	 // toggleSoftInput hides the keyboard when shown and shows it when
				            	 // hidden, so this keeps the keyboard's state in step with the
				            	 // focus move.
				            	 imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);       
				             }
			             } catch (NullPointerException e){
			           	      
			             }
						// Returning false leaves the touch unconsumed, so the view's own handling
						// still runs.
						return false;
				       	

			    }};
			    return listener;
	}
	/////// foucs //////////
	private  OnFocusChangeListener focus(String title, int x , int y) {
		   // On focus gain it shows the delete container, records the slot for onPause, sets the
		   // clear icon and makes a touch on the icon container empty the box. On focus loss it
		   // restores the icon container.
		   OnFocusChangeListener listener = new  OnFocusChangeListener() {	
		 	   
			  public void onFocusChange(View v, boolean hasFocus){
				  // view keeps the last view whose focus changed.
				  view = v;
			 	      if(hasFocus==true){	
			       		linear[x][y].setVisibility(View.GONE);
			       		linear_del[x][y].setVisibility(View.VISIBLE);
			       		
			       		// onPause uses these to clear focus from the last focused text box.
			       		edit_x=x;edit_y=y;
			       		image[x][y].setImageDrawable(getResources().getDrawable(R.drawable.gray_x));
			       		// Replaced on each focus gain; it empties this slot's box and returns
			       		// false so the touch continues.
			       		linear[x][y].setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View paramView,MotionEvent paramMotionEvent) {
								edit[x][y].setText("");
								return false;
							}
						});
			       	  }  
			       	  else {
			       	      linear[x][y].setVisibility(View.VISIBLE);
			       	      linear_del[x][y].setVisibility(View.GONE);
			       	  }
			    }};
			    return listener;
	}
	/**
	 * Before the form arrives the grid holds nulls, so the focus clear is skipped. The
	 * NullPointerException catch covers an imm that was never fetched or a window with no focused
	 * view.
	 */
	@Override		
    protected void onPause() {
		
		// The grid holds no inputs until the form has come.
		if (edit[edit_x][edit_y] != null)
			edit[edit_x][edit_y].clearFocus();
        try{
	        if(imm.isActive()){  
	          imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
	        }
         } catch (NullPointerException e){
        	 }

        super.onPause();  
    }  
	// touch 按鈕 到選單
	private  OnTouchListener view(int lLayoutId, String title, int x, int y) {
		   // Highlights the row while pressed; on release opens ResumeAll_edit_view for slot (x,
		   // y) with the current value and label. The "履歷照片：" title opens ResumePhoto instead.
		   OnTouchListener listener = new  OnTouchListener() {
			   public boolean onTouch(View v,MotionEvent motionEvent){
						switch(motionEvent.getAction()) {
			     			case MotionEvent.ACTION_DOWN:
				     				v.setBackgroundColor(getResources().getColor(R.color.itemClick));
			     			break;
			     			case MotionEvent.ACTION_UP:
									v.setBackgroundColor(getResources().getColor(R.color.transparent));
									Intent intent = new Intent();
									Bundle bundle = new Bundle();
										intent.setClass(ResumeAll_edit_7.this, ResumeAll_edit_view.class);
										bundle.putString("title",title);
										bundle.putInt("x", x);
										bundle.putInt("y", y);
										bundle.putString("part", part);
										bundle.putString("resume_id", resume_id);
										// An empty value is sent as a single space for both
										// sel_value and sel_text.
										if( !value_arr[x][y].equals("")){
											bundle.putString("sel_value", value_arr[x][y]);
											bundle.putString("sel_text", text[x][y].getText().toString());
										}else{
											bundle.putString("sel_value", " ");
											bundle.putString("sel_text", " ");
										}
										 if (title.equals("履歷照片：")) {
											intent.setClass(ResumeAll_edit_7.this, ResumePhoto.class);
											bundle.putBoolean("isFromResume", true);
										}
										intent.putExtras(bundle);
										startActivity(intent);
										// pageChange(8) plays the forward transition.
										pageChange(8); // 跳頁效果
			     			
			     			break;	
			     			case MotionEvent.ACTION_MOVE:
							 	v.setBackgroundColor(getResources().getColor(R.color.itemClick));
			     			break;
			     			case MotionEvent.ACTION_CANCEL:
									v.setBackgroundColor(getResources().getColor(R.color.transparent));
			     			break;
			     			default:
			     			break;
					 }return true;
						
			    }};
			return listener;
	} 
	/*************wheel common**************/
	private WheelView getWheel(int id) {
	    // Looks a wheel up in the activity's own layout, not in the dialog layouts.
	    return (WheelView) findViewById(id);
	}
	
	private void updateStatus() {
	  
	}   
	/********** wheel **********/ 
		private OnTouchListener wheel(int lLayoutId, String title, JSONArray arr,String default_v , 
				final int x, final int y, final int component) {
			
			// On release it records the target slot and component, then opens the list wheel (1),
			// the ResumeMenu activity (2) or the birthday wheels (3). Other motion events only
			// recolour the row.
			OnTouchListener listener = new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent motionEvent) {

					switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						v
								.setBackgroundColor(getResources().getColor(
										R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
					loop1 = x; loop2 = y;	
					component_value = component;
					// Drops the full-width colon, so "兵役狀況：" becomes "兵役狀況", the form the title
					// checks below use.
					String title2 = title.replace("：", "");
					switch(component){
					case 1:	// 一般列表選單
				    
						int value_def = 0;
						
					    
					    try {  
						    value_def = Integer.parseInt(value_arr[x][y]);
						    value_def = newvalue;
					    } catch (NumberFormatException e) {}
					    w_title.setText(title2);
					    // The first option element is a JSON object string that maps codes to
					    // entries.
					    String getArr_String = arr.optString(0);
					    try {
							// For "教育程度" each entry is an object whose "sort" (1-based) places its
							// "title". Code "3" with sort "2" goes to wheel_1[1], with value_w[1]
							// = "3". Keys must be numeric and sorts must cover 1 to n.
							if(title2.equals("教育程度")){
								JSONObject getArr_JSONObject = new JSONObject(
								getArr_String);
								
								Iterator valueKeys = getArr_JSONObject.keys(); 
								int value[] = new int[getArr_JSONObject.length()];  
								int valueIdx = 0;	
								String idx3;
	
								wheel_1 = new String[getArr_JSONObject.length()];
								value_w = new String[getArr_JSONObject.length()];
								while (valueKeys.hasNext()) {
									idx3 = valueKeys.next()
											.toString(); // 取得JSONArray資料
									value[valueIdx] = Integer.parseInt(idx3);			
									valueIdx++;
								}
								JSONObject jb = new JSONObject();
								for (int n = 0; n < getArr_JSONObject.length(); n++) {
									jb = getArr_JSONObject.optJSONObject("" + value[n]);
									int sort=Integer.parseInt(jb.optString("sort"))-1;
									wheel_1[sort] = jb.optString("title");
									value_w[sort] = "" + value[n];										
								}
							}
							else if(title2.equals("兵役狀況"))
								wheel_1 = army;
							else if(title2.equals("接受派遣工作"))
								wheel_1 = yn;
							else{
								// Every other list maps codes straight to labels. Keys are parsed
								// as ints, and a non-numeric key becomes 0.
								JSONObject getArr_JSONObject = new JSONObject(getArr_String);
										
								Iterator valueKeys = getArr_JSONObject.keys(); 
								int value[] = new int[getArr_JSONObject.length()];  
								int valueIdx = 0;	
								String idx3;
								int tmp;
	
								wheel_1 = new String[getArr_JSONObject.length()];
								value_w = new String[getArr_JSONObject.length()];
								while (valueKeys.hasNext()) {
									idx3 = valueKeys.next()
											.toString(); // 取得JSONArray資料
									try {
										value[valueIdx] = Integer.parseInt(idx3);
									} catch (NumberFormatException e) {
										 value[valueIdx] = 0;
									}
									valueIdx++;
								}
								// Bubble sort into ascending code order, so keys "3", "1", "2"
								// give rows labelled by codes 1, 2, 3 and value_w = {"1","2","3"}.
								for (int k = value.length - 1; k >= 0; k--) {	
									for (int j = 0; j < k; j++) {
										if (value[j] > value[j + 1]) {
											tmp = value[j];
											value[j] = value[j + 1];
											value[j + 1] = tmp;
										}
									}
								}
								int ww;
								for (int n = 0; n < getArr_JSONObject.length(); n++) {
									 ww = value[n];
									value_w[n] = ww + "";
									wheel_1[n] = getArr_JSONObject.optString(ww + "");										
								}

							}
						    // A new adapter is set on each opening, with two visible items.
						    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(getCont(), wheel_1));    
						    wheel1.setVisibleItems(2);
						    // The wheel starts at the row whose army_val equals the stored code,
						    // or row 0 when none matches.
						    if(title2.equals("兵役狀況")){
						    	String army_value = value_arr[x][y];
						    	boolean flag = false;
						    	for(int i = 0 ; i < army_val.length ; i++){
						    		if(army_val[i].equals(army_value)){
						    			newvalue = i;
						    			flag = true;
						    			break;
						    		}
						    	}
						    	if(!flag){ newvalue = 0;}
						    	wheel1.setCurrentItem(newvalue);
						    	}
						    else if(title2.equals("教育程度")){
						    	// A stored "1" starts the wheel at row 5; any other value starts
						    	// at the row whose code matches, or row 0.
						    	if ((value_arr[x][y]).equals("1")){
									newvalue = 5;
									wheel1.setCurrentItem(5);
								}
								else{
									value_def = 0;
									for(int j=0; j<value_w.length;j++)
									{
										if(value_w[j].equals(value_arr[x][y]))
											value_def = j;  
									}
									wheel1.setCurrentItem(value_def);  
									newvalue = value_def;
								}
								
						    	}	
						    else if(title2.equals("接受派遣工作")){
						    	// The stored value is the row itself: "" or a non-number starts at
						    	// row 0, and "1" starts at row 1.
						    	if((value_arr[x][y]).equals(""))
						    		wheel1.setCurrentItem(0);
						    	else
						    		{
						    		try {  
						    			wheel1.setCurrentItem(Integer.parseInt(value_arr[x][y]));
						    			newvalue = Integer.parseInt(value_arr[x][y]);
									    
								    } catch (NumberFormatException e) {
								    	 wheel1.setCurrentItem(0);
							    		newvalue = 0;
								    }
						    		
						    		}
						    }
						    else{
						    // Other lists treat the stored code as 1-based: "3" starts at row 2.
						    // The code must be numeric, since this parseInt is not caught.
						    if((value_arr[x][y]).equals("")){
						    	wheel1.setCurrentItem(0);
						    	newvalue = 0;
						    }
						    else{
						    	wheel1.setCurrentItem(Integer.parseInt(value_arr[x][y])-1);
						    	newvalue =Integer.parseInt(value_arr[x][y])-1;
						    }
						    }
						    
		
						    // The layout is set after show(), once the AlertDialog has built its
						    // own content, so it replaces that content.
						    dialog.show();
							dialog.getWindow().setContentView(layout);
									
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					case 2:	// Menu menu
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						intent.setClass(ResumeAll_edit_7.this, ResumeMenu.class);
						startActivity(intent);		
						break;
					case 3: // 生日
						// Builds the year, month and day lists from the first three option
						// elements. Each list's keys must be numeric, since those parseInt calls
						// are not caught.
						w_title2.setText(title2);
						
					    String getArr_String1 = arr.optString(0);
					    String getArr_String2 = arr.optString(1);
					    String getArr_String3 = arr.optString(2);
					/*依選項由小至大*/
					    try {
					    	int ww = 0;
					    	JSONObject getArr_JSONObject1 = new JSONObject(getArr_String1);
					    	JSONObject getArr_JSONObject2 = new JSONObject(getArr_String2);	
					    	JSONObject getArr_JSONObject3 = new JSONObject(getArr_String3);	
					    	Iterator valueKeys1 = getArr_JSONObject1.keys(); 
							Iterator valueKeys2 = getArr_JSONObject2.keys(); 
							Iterator valueKeys3 = getArr_JSONObject3.keys(); 
							int value_y[] = new int[getArr_JSONObject1.length()];  
							int value_m[] = new int[getArr_JSONObject2.length()];
							int value_d[] = new int[getArr_JSONObject3.length()];
							text_y = new String[getArr_JSONObject1.length()];
							text_m = new String[getArr_JSONObject2.length()];
							text_d = new String[getArr_JSONObject3.length()];
							int valueIdxY = 0, valueIdxM = 0, valueIdxD = 0;	
							String idxY, idxM, idxD;
							int tmpY, tmpM, tmpD;
							while (valueKeys1.hasNext()) {
								idxY = valueKeys1.next().toString(); // 取得JSONArray資料
								value_y[valueIdxY] = Integer.parseInt(idxY);			
								valueIdxY ++;
							}
							// Each list is sorted ascending by key, and its labels get the suffix
							// 年, 月 or 日.
							for (int k = value_y.length - 1; k >= 0; k--) {	
								for (int j = 0; j < k; j++) {
									if (value_y[j] > value_y[j + 1]) {
										tmpY = value_y[j];
										value_y[j] = value_y[j + 1];
										value_y[j + 1] = tmpY;
									}
								}
							}
							for (int n = 0; n < getArr_JSONObject1.length(); n++) {
								 ww = value_y[n];
								text_y[n] = getArr_JSONObject1.optString(ww + "")+ "年";										
							}
							while (valueKeys2.hasNext()) {
								idxM = valueKeys2.next().toString(); // 取得JSONArray資料
								value_m[valueIdxM] = Integer.parseInt(idxM);			
								valueIdxM ++;
							}
							for (int k = value_m.length - 1; k >= 0; k--) {	
								for (int j = 0; j < k; j++) {
									if (value_m[j] > value_m[j + 1]) {
										tmpM = value_m[j];
										value_m[j] = value_m[j + 1];
										value_m[j + 1] = tmpM;
									}
								}
							}
							for (int n = 0; n < getArr_JSONObject2.length(); n++) {
								 ww = value_m[n];
								text_m[n] = getArr_JSONObject2.optString(ww + "")+ "月";										
							}
							while (valueKeys3.hasNext()) {
								idxD = valueKeys3.next().toString(); // 取得JSONArray資料
								value_d[valueIdxD] = Integer.parseInt(idxD);			
								valueIdxD ++;
							}
							for (int k = value_d.length - 1; k >= 0; k--) {	
								for (int j = 0; j < k; j++) {
									if (value_d[j] > value_d[j + 1]) {
										tmpD= value_d[j];
										value_d[j] = value_d[j + 1];
										value_d[j + 1] = tmpD;
									}
								}
							}
							for (int n = 0; n < getArr_JSONObject3.length(); n++) {
								 ww = value_d[n];
								text_d[n] = getArr_JSONObject3.optString(ww + "")+ "日";										
							}
										
							// The stored birthday is three dash-separated integers,
							// year-month-day. An empty or malformed value leaves the rows it
							// cannot read at row 0.
							String bir_arr[] = value_arr[x][y].split("\\-"); 
							// Rows default to 0 when the stored birthday cannot be read.
							int year = 0, month = 0, day = 0;
							try{
								// The year row is the stored year minus 1911 minus the first year
								// label's number. With first label "民國50年" and "1985-03-07":
								// 1985-1911-50 = 24, month row 2 and day row 6.
								year =  Integer.parseInt(bir_arr[0])-1911-Integer.parseInt(text_y[0].replace("民國", "").replace("年", ""));
								month =  Integer.parseInt(bir_arr[1])-1;
								day =  Integer.parseInt(bir_arr[2])-1;
							}catch (NumberFormatException e) {
							}catch (ArrayIndexOutOfBoundsException e) {
							}
						    // Seeded so that pressing the setting button without scrolling keeps
						    // the loaded date.
						    w_year = year;
						    w_month = month;
						    w_day = day;
					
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
						break;
					}
					// Ends ACTION_UP of the outer switch; the inner switch's breaks only left the
					// component choice.
					break;
						case MotionEvent.ACTION_MOVE:
							v.setBackgroundColor(getResources().getColor(R.color.itemClick));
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
		// 單選
		private OnTouchListener menu(String title, String k, int i, int j, String maxselect) {
			 // Copies for use inside the listener; key is the slot's menu string sent as "array".
			 final String key = k;
			 final String maxsel = maxselect;
			 
			OnTouchListener listener = new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent motionEvent) {

					switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(getResources().getColor(R.color.transparent));
						
						String s = title;
						String title2 = title.replace("：", "");
						// Empties the "menu" tmp preference before each picker opens.
						setPreferences("menu", "tmp", "");
						// max_select must be a decimal integer string; parseInt throws otherwise.
						int maxselect =  Integer.parseInt(maxsel);
						// Fresh maps on each release; for titles other than the two location ones
						// they are sent empty.
						whereLoc_01 =  new HashMap<String,String>(); 
						whereLoc_02 =  new HashMap<String,String>(); 
						
						
						String val_trn = title.replace("：", "");
						if(val_trn.equals("希望上班地點")){
							// The value holds comma-separated codes and the label holds
							// "、"-separated names, matched by position; the label must have at
							// least as many parts.
							String valtrn[] =  value_arr[i][j].split(",");
							String texttrn[] = (text[i][j].getText().toString()).split("、");
							for(int l = 0 ; l < valtrn.length ; l++){
								if(!valtrn[l].equals("")){
									// A 7-character "3001" code keys level 1 with its name and
									// level 2 with "001" appended, so "3001005" also gives
									// "3001005001". A longer code keys level 1 by its first 7
									// characters.
									if(valtrn[l].startsWith("3001")){
										if(valtrn[l].length() == 7){
											whereLoc_01.put(valtrn[l], texttrn[l]) ;
											whereLoc_02.put(valtrn[l]+"001" , texttrn[l]) ;
										}else if(valtrn[l].length() != 0){
											whereLoc_01.put(valtrn[l].substring(0, 7), "") ;
											whereLoc_02.put(valtrn[l], texttrn[l]) ;
										}
									}else{
										// Codes starting with one of the four listed "3002"
										// prefixes key level 1 by 7 characters; other codes use
										// their first 4, so they must be at least 4 characters
										// long.
										if(valtrn[l].length() >= 7 && valtrn[l].startsWith("3002")){
												if (valtrn[l].startsWith("3002007") || valtrn[l].startsWith("3002004") || valtrn[l].startsWith("3002010") || valtrn[l].startsWith("3002006")){
													
													whereLoc_01.put(valtrn[l].substring(0, 7) , "") ;
												}else{
													whereLoc_01.put(valtrn[l].substring(0, 4) , "") ;
												}
										}else{
											//取前四碼
											whereLoc_01.put(valtrn[l].substring(0, 4) , "") ;
										}
										// Level 2 gets "001" appended only for "3002004" codes;
										// other codes key level 2 as they are.
										if (valtrn[l].startsWith("3002004")){
											
											whereLoc_02.put(valtrn[l]+"001" , texttrn[l]) ;
											
										}else{
											whereLoc_02.put(valtrn[l] , texttrn[l]) ;
										}
									}
								}
							}
							
							
							for(Object object: whereLoc_02.keySet()){
				 				
				 				
				 			}
							
							for(Object object: whereLoc_01.keySet()){
				 				
				 				
				 			}
						}
						
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// The current-residence picker gets a single code. Three 7-character
						// prefixes are swapped for others, other "3001" codes keep their first 7,
						// and other codes follow the same 7- or 4-character rule. The full code
						// goes into level 2 with a blank name.
						if (title2.equals("現居住地")) {
							intent.setClass(ResumeAll_edit_7.this, LocSel_multi_new_single.class);	
							whereLoc_01.clear();
							whereLoc_02.clear();
							if(!value_arr[i][j].equals("")){
								if(value_arr[i][j].startsWith("3001")){
									// Under a "3001" prefix the value must be at least 7
									// characters long for this substring.
									if(value_arr[i][j].substring(0, 7).equals("3001007")){
										whereLoc_01.put("3001005" , "") ;
									}else if(value_arr[i][j].substring(0, 7).equals("3001011")){
										whereLoc_01.put("3001006" , "") ;
									}else if(value_arr[i][j].substring(0, 7).equals("3001008")){
										whereLoc_01.put("3001009" , "") ;
									}else{
										whereLoc_01.put(value_arr[i][j].substring(0, 7) , "") ;
									}
								}else{
									if(value_arr[i][j].length() >= 7 && value_arr[i][j].startsWith("3002")){
											if (value_arr[i][j].startsWith("3002007") || value_arr[i][j].startsWith("3002004") || value_arr[i][j].startsWith("3002010") || value_arr[i][j].startsWith("3002006")){
												
												whereLoc_01.put(value_arr[i][j].substring(0, 7) , "") ;
											}else{
												whereLoc_01.put(value_arr[i][j].substring(0, 4) , "") ;
											}
									}else{
										//取前四碼
										whereLoc_01.put(value_arr[i][j].substring(0, 4) , "") ;
									}
								}
								whereLoc_02.put(value_arr[i][j] , " ") ;
																
							}
							// level 1 is also put again below with the shared extras.
							bundle.putSerializable("whereLoc_01",  whereLoc_01);
					 		bundle.putSerializable("whereLoc_02",  whereLoc_02);
					 		bundle.putInt("level", 1);
						}
						else if (title2.equals("希望上班地點")) {
							intent.setClass(ResumeAll_edit_7.this, LocSel_multi_new_single.class);	
							// The preferred-location picker gets maps cleared and rebuilt from the
							// same value and label with the rules above, only when the value is
							// non-empty.
							whereLoc_01.clear();
							whereLoc_02.clear();
							if (!(value_arr[i][j]).equals("")) {
								String valtrn[] =  value_arr[i][j].split(",");
								String texttrn[] = (text[i][j].getText().toString()).split("、");
								for(int l = 0 ; l < valtrn.length ; l++){
									if(valtrn[l].startsWith("3001")){
										if(valtrn[l].length() == 7){
											whereLoc_01.put(valtrn[l], texttrn[l]) ;
											whereLoc_02.put(valtrn[l]+"001" , texttrn[l]) ;
										}else if(valtrn[l].length() != 0){
											whereLoc_01.put(valtrn[l].substring(0, 7), "") ;
											whereLoc_02.put(valtrn[l], texttrn[l]) ;
										}
									}else{										
										if(valtrn[l].length() >= 7 && valtrn[l].startsWith("3002")){
												if (valtrn[l].startsWith("3002007") || valtrn[l].startsWith("3002004") || valtrn[l].startsWith("3002010") || valtrn[l].startsWith("3002006") ){
													
													whereLoc_01.put(valtrn[l].substring(0, 7), "") ;
												}else{
													whereLoc_01.put(valtrn[l].substring(0, 4), "") ;
												}
										}else{
											//取前四碼
											whereLoc_01.put(valtrn[l].substring(0, 4), "") ;
										}
										if (valtrn[l].startsWith("3002004")){
											
											whereLoc_02.put(valtrn[l]+"001" , texttrn[l]) ;
											
										}else{
											whereLoc_02.put(valtrn[l] , texttrn[l]) ;
										}
									}
								}								
							}
							// The raw comma-separated value is also kept in the "loc" preferences
							// as sel_code.
							setPreferences("loc", "sel_code", value_arr[i][j]);
						
						} else if (title.equals("職務類別：")) {
							// The job-category title opens the part-time job picker with its
							// resume flags.
							intent.setClass(ResumeAll_edit_7.this, PartJob_milti.class);
		
							bundle.putBoolean("is_parttime", true);
							bundle.putString("isResume", "true");
						}
						else 		
							intent.setClass(ResumeAll_edit_7.this, ResumeMenuSingle.class);					
		
					// Every picker gets these shared extras, which identify the slot, title, part,
					// current value and selection limit.
					bundle.putString("array", key);
					bundle.putInt("x", i);
					bundle.putInt("y", j);
					bundle.putInt("level", 1 );
					bundle.putString("layers", "1");  
					bundle.putString("title", title2);
					bundle.putString("part", part);
					bundle.putString("sel_code", value_arr[i][j]);
					bundle.putString("value_resume", value_arr[i][j]);
					bundle.putInt("maxsel",  maxselect);
					// Commas become "/" and "、" becomes ",", so the value "A,B" is stored as "A/B"
					// and the label "甲、乙" as "甲,乙".
					String value_t = value_arr[i][j].replace(",", "/");
					setPreferences("selected", "jobs", value_t);
					String text_t = text[i][j].getText().toString().replace("、", ",");
					setPreferences("selected", "jobNames", text_t);
					bundle.putString( "keyType", "job");
					bundle.putString("KEYTYPE", "job");
					bundle.putSerializable("whereLoc_01",  whereLoc_01);
			 		bundle.putSerializable("whereLoc_02",  whereLoc_02);
			 		bundle.putString("maptree_type","4");
					intent.putExtras(bundle);	
					startActivity(intent);	
					pageChange(8); // 跳頁效果
					
						
					break;
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(getResources().getColor(R.color.itemClick));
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
		
	/*********** end Wheel **********/
    
	// Wheel changed listener
	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
	        // Ignores changes made during a scroll. A list wheel change sets newvalue; a birthday
	        // change sets the row of the wheel its id names.
	        public void onChanged(WheelView wheel, int oldValue, int newValue) {
	            if (!wheelScrolled) {
	                if(component_value == 1){
	                    	newvalue = newValue;
			}
			else if(component_value == 3){
				// p1, p2 and p3 are the year, month and day wheels of layout2; the list wheel also
				// has id p1, but only reaches this switch when component_value is 3.
				switch (wheel.getId()) {
				case R.id.p1:  w_year = newValue; break;
				case R.id.p2:  w_month = newValue; break;
				case R.id.p3:  w_day = newValue; break;
				}
			}
	            }
	        }
	    };
	    
 
	// Wheel scrolled listener
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
	        public void onScrollingStarted(WheelView wheel) {
	           
	        }
	        public void onScrollingFinished(WheelView wheel) {
	        }  
	        // Together with onScrollEnds this brackets a scroll, during which changedListener
	        // records nothing.
	        public void onScrollStarts(WheelView wheel) {	            wheelScrolled = true;	        }
	        public void onScrollEnds(WheelView wheel) {	            wheelScrolled = false;	            updateStatus();	        }
	    };
	
	@Override
	protected void onRestart() {
		// After a picker activity returns, redraws every built slot from the per-section JSON
		// strings in the "resume" preferences. If the form never loaded, field_length is null and
		// the generic catch ends the method.
		super.onRestart();
		try {
			// The sections the server sent are visited. The field_length slots past them stay
			// null.
			for (int i = 0; i < field_length.length; i++) {
				if (field_length[i] == null) break;
				// Keys read here match those written on load, for example "part7text0",
				// "part7val0" and "part7menu0".
				String text_change = getPreferencesString("resume", part + "text" + i);
				String value_change = getPreferencesString("resume", part + "val" + i);
				String menu_def = getPreferencesString("resume", part + "menu" + i);
				
				JSONArray sj_text = new JSONArray(text_change);
				JSONArray sj_value = new JSONArray(value_change);
				JSONArray sj_menu_def = new JSONArray(menu_def);
				
				// An input slot gets its text box set, which fires its watcher; other slots get
				// their label, grey while it starts with "選擇" or equals "未填寫".
				for (int j = 0; j < field_length[i].length(); j++) {
					if (type[i][j].equals("input"))
						edit[i][j].setText(sj_text.optString(j));
					else {
						text[i][j].setText(sj_text.optString(j));
						if(!text[i][j].getText().toString().startsWith("選擇")&&!text[i][j].getText().toString().equals("未填寫"))
							text[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray)); 			
						else text[i][j].setTextColor(getResources().getColor(R.color.gray));
				}
					
					// An empty menu label falls back to the "default" text of that slot's menu
					// object, shown grey.
					if (type[i][j].equals("menu")) { 
						if (text[i][j].getText().toString().equals("")) {
							String tmp = sj_menu_def.optJSONObject(j).optString("default");
							text[i][j].setTextColor(getResources().getColor(R.color.gray));
							text[i][j].setText(tmp);
						}
					}
					if (text[i][j].getText().toString().startsWith("選擇")) {
						text[i][j].setTextColor(getResources().getColor(R.color.gray));
					}
					else if(text[i][j].getText().toString().startsWith("其它離島")) text[i][j].setText("台灣地區其它離島");
					else if(text[i][j].getText().toString().startsWith("上海市")) text[i][j].setText("中國上海市");			
					// value_arr is refreshed last, after the label, for this slot.
					value_arr[i][j] = sj_value.optString(j);
				}
			}
			// Reapplies the gender label, icon and row [0][4] hiding, as the load handler does.
			if (value_arr[0][2].equals("1")) {
				text[0][2].setText("男生");
				sex1_3.setVisibility(View.VISIBLE);
				sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.man_02));
			} else if (value_arr[0][2].equals("2")) {
				text[0][2].setText("女生");
				linear[0][4].setVisibility(View.GONE);
				sex1_3.setVisibility(View.VISIBLE);
				sex1_3.setImageDrawable(getResources().getDrawable(R.drawable.female));
			}
			// The flag is reset to "NO" before the first label is set, so the "已上傳" label is
			// applied once per change.
			if (getPreferencesString("resume", "photoChange").equals("yes")) {
				setPreferences("resume", "photoChange", "NO");
				text[0][0].setText("已上傳");
			}
		}catch (IndexOutOfBoundsException e) {/*沒到底會有此錯誤，忽略代替try*/
			
		} catch (JSONException e) {
			// A stored string that is not a JSON array stops the restore at that section, with the
			// trace logged.
			e.printStackTrace();
		} catch (Exception e){
			
		}
        
    }

	// 回上頁或關閉/暫存/離開
	 @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) { 
	 // Back asks before leaving when any section's val differs from def_val, and then consumes the
	 // key; other keys go to the default handling.
	 boolean result = true;
      if (keyCode == KeyEvent.KEYCODE_BACK ) 
     {
    	  
    boolean isAlert = false; 
		for (int j = 0; j < value_arr.length; j++) { 
			String def = getPreferencesString("resume", part + "def_val" 
					+ j);
			String val = getPreferencesString("resume", part + "val" + j); 
		 
			if (!def.equals(val)) { 
				isAlert = true;
			}
		}
		if (isAlert) { 
			new AlertDialog.Builder(getCont()) .setTitle("提醒您") 
			.setMessage("是否確定要離開目前編輯的履歷\n(確定離開將不記錄尚未儲存的履歷資料)") .setNegativeButton( 
			"繼續編輯", 
			new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog,int whichButton) {
			// 無任何動作
			} }) .setPositiveButton( "放棄儲存", 
			new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog,int whichButton) { 
			finish(); 
			pageChange(1); 
			} }) .show(); 
			} else { 
			finish(); 
			pageChange(1); 
			} 
     	} else
     		result = super.onKeyDown(keyCode, event); 
     	// true for the back key, since it was handled here.
     	return result; 
     	}
	 //驗證Email
	public  boolean isEmail(String email){  
	        String str="^([a-zA-Z0-9_+\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";  
	        Pattern p = Pattern.compile(str);  
	         
	        // matches() needs the whole string to fit, so trailing spaces fail.
	        Matcher m = p.matcher(email);  
	        return m.matches();  
	    }
}
