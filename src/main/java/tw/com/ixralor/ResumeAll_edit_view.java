package tw.com.ixralor;
import android.app.Activity;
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
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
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
import android.widget.TextView.OnEditorActionListener;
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

public class ResumeAll_edit_view extends AppPublic {
	/**
	 * Looked up in init(); handlerGetEditResume hides it for the 職務描述 title and for titles ending
	 * in 工作經驗.
	 */
	private View View99;
	/**
	 * The single multi-line editor for cells of type "textarea"; for the 自傳, 其他… and 職務描述 titles
	 * its text is what gets saved, in place of a value_arr entry.
	 */
	private EditText textarea;
	/**
	 * Section title from the extras with ':' and '：' removed, so comparisons use bare names such
	 * as 市內電話. Parameters also named title in wheel(), menu() and mTextWatcher2 shadow this field
	 * and still carry the trailing '：'.
	 */
	private String title;

	/**
	 * Set together to the level wheel's position when w_tag is "all", and reset to 0 at the end of
	 * the constructor.
	 */
	private int write,read,talk,listen;
	
	/**
	 * Made visible for the 職務描述 title, where touching it fetches a default job description through
	 * getJobDef on a new thread.
	 */
	private TextView txtv_sp1 ;
	/**
	 * year2 is the year-wheel position in the two-wheel period dialog; wheel() sets it from the
	 * stored date, changedListener updates it, and setting3 turns it back into a year value.
	 */
	private int x,y,x2,y2,year2;
	/**
	 * Option keys by wheel position: for the 語言種類 wheel, sort[s - 1] holds the key whose "sort"
	 * field is s, which fixes the wheel order, and setting uses it to turn a position back into a
	 * key.
	 */
	private int[] sort;
	/**
	 * Positions on the two salary wheels of dialog3, parsed from a stored "a,b" value when the
	 * picker opens and written back by setting3 as "money1,money2".
	 */
	private int money1,money2;
	/**
	 * Field type per cell as sent by the server ("input", "wheel", "menu", "view", "textarea" or
	 * something else); goToSave, chk_required and the back checks use it to decide whether a
	 * cell's value comes from its EditText or from value_arr.
	 */
	String[][] type;
	/**
	 * Code value per cell, addressed [row][column]; pickers, menu results and onRestart write it,
	 * and the save paths join row 0 with '|'. It is allocated as 5 by 14 and not replaced, so
	 * goToSave walks all 14 columns of row 0 and meets cells the server did not send.
	 */
	String[][] value_arr;
	/**
	 * Option list per cell from the server's "option" array, handed to wheel() when the cell is a
	 * picker.
	 */
	JSONArray[][] option_arr;
	/**
	 * Menu definition string per cell from the server's "menu" array; menu() forwards it to the
	 * selection screen as the "array" extra.
	 */
	String[][] menu_arr;
	/**
	 * image, edit, text and linear start as 5 by 14 arrays, but handlerGetEditResume replaces them
	 * with jagged arrays of the bound views whose rows hold 14, 6, 5 and 4 cells, so column
	 * indexes must stay below those counts.
	 */
	ImageView[][] image;
	EditText[][] edit;
	TextView[][] text ;
	LinearLayout[][] linear;
	/**
	 * Labels matched against the shown text to preselect the 語言種類 wheel; its order differs from
	 * language, which is indexed by code when a saved language is shown.
	 */
	private String[] langeage;

	/**
	 * The "name" entry of each cell's field definition, filled by handlerGetEditResume.
	 */
	private String[][] fallback;
	/**
	 * Number of wheels of the picker opened last (1, 2 or 3), set by wheel() on touch release;
	 * changedListener branches on it because the six wheels share one listener.
	 */
	private int component_value;
	
	/**
	 * Row and column of the cell whose picker is open; wheel() sets them before showing a dialog,
	 * and the setting buttons write their result into value_arr and text at this cell.
	 */
	private int loop1,loop2;
	/**
	 * True between onScrollStarts and onScrollEnds; while it is true changedListener ignores
	 * position changes.
	 */
	private boolean wheelScrolled = false;
	/**
	 * Number of cells in the first row of the server's "value" array; the generic confirm branch
	 * joins exactly this many cells.
	 */
	private int value_count=0;
	/**
	 * Section key from the "part" extra, passed on to saveResumeTmp and to menu screens and used
	 * in the preference key read by the 新增職務經驗 branch.
	 */
	String part;

	/**
	 * Receives the message goToSave sends from its worker thread once jsonObject2 is set; the
	 * constructor creates it on the main thread, so its handleMessage can touch views.
	 */
	protected Handler handlergoToSave;
	/**
	 * Labels of the two salary wheels, or of the year and month wheels in period mode; setting3
	 * shows arr_s1[money1] followed by arr_s2[money2].
	 */
	String[] arr_s1,arr_s2;
	/**
	 * Lookup tables indexed by a 1-based code minus one, so a stored dialect code "2" shows as
	 * dia[1]; dia_v turns a wheel position back into a dialect or level code, position 0 giving
	 * "1".
	 */
	private String[] body,dia,dia_v,language;
	/**
	 * Labels of the wheels now shown: wheel_1 for the single wheel or the month wheel, wheel_2 for
	 * the year wheel of the period dialog.
	 */
	private String[] wheel_1,wheel_2;
	
	/**
	 * w_tag records the single-wheel mode: "" for a language type, "all" for a language level and
	 * "self" for other option lists. sel_value and sel_text hold the previous value and display
	 * text from the extras, with parts of sel_value separated by '|'; a single space in sel_value
	 * is treated as no previous value.
	 */
	private String w_tag,job_content,job_str,w1_val_tmp,w1_name_tmp,w2_val_tmp,w2_name_tmp,w3_val_tmp,w3_name_tmp,sel_text,sel_value,id,item_id,resume_id,item;
	/**
	 * Return strings built by the confirm handler; the generic branch appends to them with +=, so
	 * they start as "" from the constructor and the failing branches reset them to "".
	 */
	String fullback_text,fullback_value;
	
	/**
	 * Responses of getEditResume, goToSave, getJobDef and GoTOSave in that order; each is assigned
	 * on a worker thread before the matching handler message is sent, and the handler reads it on
	 * the main thread.
	 */
	private JSONObject jsonObject;
	private JSONObject jsonObject2;
	private JSONObject jsonObject3;
	private JSONObject jsonObject4;

	/**
	 * Title views of the single-wheel dialog, the year/month/day dialog and the two-wheel dialog.
	 */
	private TextView w_title, w_title2, w_title3;
	/** The wheel pickers' change listener: set in the constructor, added once to each wheel where init() looks it up. */
	private OnWheelChangedListener changedListener;
	/**
	 * True when the previous value came in through sel_value; the back checks then compare each
	 * cell with the matching '|' part of sel_value rather than with the stored "def" array.
	 */
	private boolean isValueIn;

	/**
	 * Default job description from the last getJobDef response, copied into textarea.
	 */
	String content;
	/**
	 * wheel1 sits in the single-wheel dialog; wheel2 and wheel3 are the left and right wheels of
	 * dialog3.
	 */
	private WheelView wheel1;
	private WheelView wheel2;
	private WheelView wheel3;
	/**
	 * Per-cell views bound by id in init(); the digits name the row and then the column, and
	 * handlerGetEditResume gathers them into the 2-D arrays the rest of the class uses.
	 */
	private ImageView img1_1,img2_1,img3_1,img4_1,img1_2,img2_2,img3_2,img4_2,img1_3,img2_3,img3_3,img4_3,img1_4,img2_4,img3_4,img4_4,img1_5,img2_5,img3_5
	,img1_6,img2_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14;
	private EditText edit1_1,edit2_1,edit3_1,edit4_1,edit1_2,edit2_2,edit3_2,edit4_2,edit1_3,edit2_3,edit3_3,edit4_3,edit1_4,edit2_4,edit3_4,edit4_4,edit1_5,edit2_5,edit3_5
	,edit1_6,edit2_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14;
	/**
	 * Month-wheel position in the two-wheel period dialog; a stored month M gives M - 1.
	 */
	private int mon2;
	private TextView txtv1_1,txtv2_1,txtv3_1,txtv4_1,txtv1_2,txtv2_2,txtv3_2,txtv4_2,txtv1_3,txtv2_3,txtv3_3,txtv4_3,txtv1_4,txtv2_4,txtv3_4,txtv4_4,txtv1_5,txtv2_5
	,txtv3_5,txtv1_6,txtv2_6,txtv1_7,txtv1_8,txtv1_9,txtv1_10,txtv1_11,txtv1_12,txtv1_13,txtv1_14;
	private TextView title1_1,title2_1,title3_1,title4_1,title1_2,title2_2,title3_2,title4_2,title1_3,title2_3,title3_3,title4_3,title1_4,title2_4,title3_4,title4_4,title1_5
	,title2_5,title3_5,title1_6,title2_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14;
	private TextView unit1_1,unit2_1,unit3_1,unit4_1,unit1_2,unit2_2,unit3_2,unit4_2,unit1_3,unit2_3,unit3_3,unit4_3,unit1_4,unit2_4,unit3_4,unit4_4,unit1_5,unit2_5
	,unit3_5,unit1_6,unit2_6,unit1_7,unit1_8,unit1_9,unit1_10,unit1_11,unit1_12,unit1_13,unit1_14;
	private TextView hideValue1_1,hideValue2_1,hideValue3_1,hideValue4_1,hideValue1_2,hideValue2_2,hideValue3_2,hideValue4_2,hideValue1_3,hideValue2_3,hideValue3_3,hideValue4_3,hideValue1_4,hideValue2_4
	,hideValue3_4,hideValue4_4,hideValue1_5,hideValue2_5,hideValue3_5,hideValue1_6,hideValue2_6,hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11,hideValue1_12,hideValue1_13,hideValue1_14;
	private LinearLayout lin1_1,lin2_1,lin3_1,lin4_1,lin1_2,lin2_2,lin3_2,lin4_2,lin1_3,lin2_3,lin3_3,lin4_3,lin1_4,lin2_4,lin3_4,lin4_4,lin1_5,lin2_5,lin3_5,lin1_6,lin2_6
	,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14;
	private LinearLayout lin_img1_1,lin_img2_1,lin_img3_1,lin_img4_1,lin_img1_2,lin_img2_2,lin_img3_2,lin_img4_2,lin_img1_3,lin_img2_3,lin_img3_3,lin_img4_3,lin_img1_4,lin_img2_4
	,lin_img3_4,lin_img4_4,lin_img1_5,lin_img2_5,lin_img3_5,lin_img1_6,lin_img2_6,lin_img1_7,lin_img1_8,lin_img1_9,lin_img1_10,lin_img1_11,lin_img1_12,lin_img1_13,lin_img1_14;
	private LinearLayout lin_edit1_1,lin_edit2_1,lin_edit3_1,lin_edit4_1,lin_edit1_2,lin_edit2_2,lin_edit3_2,lin_edit4_2,lin_edit1_3,lin_edit2_3,lin_edit3_3,lin_edit4_3,lin_edit1_4,lin_edit2_4
	,lin_edit3_4,lin_edit4_4,lin_edit1_5,lin_edit2_5,lin_edit3_5,lin_edit1_6,lin_edit2_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14;
	/**
	 * Confirm buttons of the single-wheel dialog, the year/month/day dialog and the two-wheel
	 * dialog.
	 */
	private Button setting, setting1,setting3;
	/**
	 * Section header texts and their containers; a container is made visible when the server sends
	 * a non-empty header for its position.
	 */
	private TextView section1, section2, section3,section4;
	private LinearLayout lin_section1,lin_section2,lin_section3,lin_section4;
	/**
	 * Scrolled by chk_required to bring a missing required cell into view.
	 */
	private ScrollView scroll;
	/**
	 * Each layout holds the wheels of one dialog: layout with dialog has one wheel, layout2 with
	 * dialog2 has year, month and day wheels, and layout3 with dialog3 has two wheels for a
	 * year-month period or a two-part salary.
	 */
	LinearLayout layout;
	LinearLayout layout2;
	LinearLayout layout3;
	Dialog dialog;
	Dialog dialog2;
	Dialog dialog3;  
	
	/**
	 * Labels of the year, month and day wheels, built by wheel() with the suffixes 年, 月 and 日;
	 * setting1 strips those suffixes again to build the stored date.
	 */
	private String[] text_y;
	private String[] text_m;
	/**
	 * Wheel positions in the year/month/day dialog, set from the stored date when it opens and
	 * updated by changedListener.
	 */
	private int w_year,w_month,w_day;
	private WheelView wheely;
	private WheelView wheelm;
	private WheelView wheeld;
	private String[] text_d;
	private ImageView sex1_1,sex2_1,sex3_1,sex4_1,sex1_2,sex2_2,sex3_2,sex4_2,sex1_3,sex2_3,sex3_3,sex4_3,sex1_4,sex2_4,sex3_4,sex4_4,sex1_5,sex2_5,sex3_5,sex1_6,sex2_6,sex1_7,sex1_8,sex1_9,sex1_10,sex1_11,sex1_12,sex1_13,sex1_14;
	/**
	 * Option keys as integers, sorted ascending before labels are looked up, so position p on the
	 * wheel stands for key value[p]; value2 does the same for the year wheel of the period dialog.
	 */
	private int []value, value2;
	/**
	 * Set to "2" when an input titled 市話區碼 is laid out.
	 */
	private String mode="1";
	Map obj = new LinkedHashMap();
	private List<Map<String, String>> items;
	/**
	 * "1" when a cell must be filled and "0" when it may stay empty; cells the server did not send
	 * stay null and chk_required skips them.
	 */
	private String[][] required;
	private TextView required1_1,required2_1,required3_1,required4_1,required1_2,required2_2,required3_2,required4_2,required1_3,required2_3,required3_3
	,required4_3,required1_4,required2_4,required3_4,required4_4,required1_5,required2_5,required3_5,required1_6,required2_6,required1_7,required1_8
	,required1_9,required1_10,required1_11,required1_12,required1_13,required1_14;
	/**
	 * Title views of the grid, kept from handlerGetEditResume so validation, pickers and focus
	 * changes can color a title red or gray.
	 */
	private TextView[][] title_arr2;
	
	/**
	 * Row containers per cell, replaced by handlerGetEditResume with the bound views.
	 */
	private LinearLayout[][] lin;
	/**
	 * Running index of the last cell found missing by chk_required, counted row by row; it sets
	 * the scroll offset.
	 */
	private int move_count=0;

	/**
	 * Position picked on the single wheel; changedListener and wheel() update it and setting reads
	 * it.
	 */
	private int newvalue=0;
	OnWheelScrollListener scrolledListener;

	/**
	 * Receives the message GoTOSave sends once jsonObject4 holds the save response.
	 */
	protected Handler handlerSetDel;

	/**
	 * Receives the message getEditResume sends once jsonObject holds the section definition.
	 */
	protected Handler handlerGetEditResume;
	
	/**
	 * Receives the message getJobDef sends when the response has no usable default text.
	 */
	protected Handler handleNothing;

	/**
	 * Receives the message getJobDef sends when jsonObject3 carries a default job description.
	 */
	protected Handler handlergetJobDef;	

	/**
	 * Allocates the per-cell arrays, fixed label tables, the handler fields and the wheel
	 * listeners before onCreate runs. Handler() binds to the looper of the thread running the
	 * constructor, which for an activity is the main thread, so these handlers can update views on
	 * behalf of the worker threads that send to them.
	 */
	public ResumeAll_edit_view() { 
		type = new String[5][14];
		value_arr = new String[5][14];
		option_arr = new JSONArray[5][14];
		menu_arr = new String[5][14];
		image = new ImageView[5][14];
		edit = new EditText[5][14];
		text = new TextView[5][14];
		linear = new LinearLayout[5][14];
		langeage = new String[]{"中文","英文","日文","韓文","法文","德文","西班牙文","越文","泰文","馬來文","印尼文","俄文","義大利文","葡萄牙文","阿拉伯文","菲律賓文","其它外文"};
		fallback = new String[5][14];
		// The target cell starts at row 0, column 0 until a picker records another one.
		loop1 = 0;loop2 = 0;
		wheelScrolled = false;
		value_count =0;
		fullback_value="";fullback_text="";

		handlergoToSave = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				closeLoading();
				try{
					// Success requires result true and noData false; the screen then shows msg,
					// closes and calls pageChange(20). Otherwise errmsg goes to myAlertDialog2 and
					// the screen stays open, and an exception is reported through goTrackerEvent
					// together with the response.
					if (jsonObject2.optBoolean("result") && !jsonObject2.optBoolean("noData")) {
						showToast(jsonObject2.optString("msg"));
						finish();
						pageChange(20);
					} else {
						myAlertDialog2(jsonObject2.optString("errmsg"));
					}
				}catch(Exception e){
					goTrackerEvent("履歷儲存意外","exception:"+jsonObject2+":"+e);

				}

			}
		};

		// Both start empty; onCreate replaces them from the extras for titles that bring a
		// previous value, and later checks test them against "" and " ".
		sel_value = "";
		sel_text = "";
		isValueIn = false;

		handlerSetDel = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				closeLoading();
				// With is_active "yes" and a non-empty active_msg the screen stays open and shows
				// a two-button alert built from the active_msg_* fields; in the other case the
				// server's msg is shown and the screen closes.
				if ((jsonObject4.optString("is_active").equals("yes")) && (!jsonObject4.optString("active_msg").equals(""))) {
					String active_msg_title = jsonObject4.optString("active_msg_title");
					String active_msg = jsonObject4.optString("active_msg");
					String active_msg_btn_title1 = jsonObject4.optString("active_msg_btn_title1");
					String active_msg_btn_title2 = jsonObject4.optString("active_msg_btn_title2");
					String active_msg_tag = jsonObject4.optString("active_msg_tag");
					if (active_msg != null && !active_msg.equals("")) {
						alert_2button(active_msg_title, active_msg, active_msg_btn_title1, active_msg_btn_title2, active_msg_tag, "no");
					}
				} else {
					showToast(jsonObject4.optString("msg"));
					finish();
					pageChange(20);
				}
			}
		};

		required = new String[5][14];
		lin = new LinearLayout[5][14];
		// Language names indexed by saved code minus one, so code "1" shows 英文; the order is not
		// the one in langeage.
		language = new String[]{"英文","日文","法文","德文","西班牙文","越文","泰文","馬來文","印尼文","俄文","義大利文","葡萄牙文","阿拉伯文","其它外文","中文","韓文","菲律賓語"};
		// Dialect names and their codes; position p on the dialect wheel stands for code dia_v[p].
		dia = new String[]{"台語","粵語","客語","上海話"};
		dia_v = new String[]{"1","2","3","4"};
		// Names shown for a disability item, indexed by its saved code minus one.
		body = new String[]{"視覺障礙","聽覺機能障礙","平衡機能障礙","聲音/語言障礙","肢體障礙(上肢)","肢體障礙(下肢)","肢體障礙(軀幹)","自閉症","顏面損傷","慢性精神病","其他"};

		// Builds the editing form from jsonObject on the main thread. It reads the section object
		// under reData, fills the per-cell arrays from its parallel "menu", "value", "option",
		// "field" and "text" arrays, configures each cell by its field type, then applies
		// title-specific adjustments using sel_value and sel_text. A NullPointerException during
		// this is logged and the fetch is repeated on a new thread.
		handlerGetEditResume = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Layout ids of the row containers, passed to view() for cells of type "view".
				int[][] rid = new int[][]{
						{R.id.lin1_1,R.id.lin1_2,R.id.lin1_3,R.id.lin1_4,R.id.lin1_5,R.id.lin1_6,R.id.lin1_7,R.id.lin1_8,R.id.lin1_9,R.id.lin1_10,R.id.lin1_11,R.id.lin1_11,R.id.lin1_11,R.id.lin1_11},
						{R.id.lin2_1,R.id.lin2_2,R.id.lin2_3,R.id.lin2_4,R.id.lin2_5,R.id.lin2_6},
						{R.id.lin3_1,R.id.lin3_2,R.id.lin3_3,R.id.lin3_4,R.id.lin3_5},
						{R.id.lin4_1,R.id.lin4_2,R.id.lin4_3,R.id.lin4_4}
				};

				// Jagged view tables with 14, 6, 5 and 4 cells in rows 0 to 3; the server's value
				// rows must not be longer than these or the lookups below go out of range.
				TextView[][] title_arr = new TextView[][]{
						{title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14},
						{title2_1,title2_2,title2_3,title2_4,title2_5,title2_6},
						{title3_1,title3_2,title3_3,title3_4,title3_5},
						{title4_1,title4_2,title4_3,title4_4}
				};
				// Kept in a field so chk_required, the dialogs and the focus listener can recolor
				// titles after this handler returns.
				title_arr2 = title_arr;

				TextView[][] required_arr = new TextView[][]{
						{required1_1,required1_2,required1_3,required1_4,required1_5,required1_6,required1_7,required1_8,required1_9,required1_10,required1_11,required1_12,required1_13,required1_14},
						{required2_1,required2_2,required2_3,required2_4,required2_5,required2_6},
						{required3_1,required3_2,required3_3,required3_4,required3_5},
						{required4_1,required4_2,required4_3,required4_4}
				};

				EditText [][] edit_arr = new EditText [][]{
						{edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14},
						{edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6},
						{edit3_1,edit3_2,edit3_3,edit3_4,edit3_5},
						{edit4_1,edit4_2,edit4_3,edit4_4}
				};
				// Replaces the constructor's 5 by 14 array with the bound EditText views, so later
				// code reaches edit1_1 and the rest through edit[row][column].
				edit = edit_arr;

				TextView [][] text_arr = new TextView[][]{
						{txtv1_1,txtv1_2,txtv1_3,txtv1_4,txtv1_5,txtv1_6,txtv1_7,txtv1_8,txtv1_9,txtv1_10,txtv1_11,txtv1_12,txtv1_13,txtv1_14},
						{txtv2_1,txtv2_2,txtv2_3,txtv2_4,txtv2_5,txtv2_6},
						{txtv3_1,txtv3_2,txtv3_3,txtv3_4,txtv3_5},
						{txtv4_1,txtv4_2,txtv4_3,txtv4_4}
				};
				text = text_arr;

				LinearLayout[][] lin_arr = new LinearLayout[][]{
						{lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14},
						{lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6},
						{lin3_1,lin3_2,lin3_3,lin3_4,lin3_5},
						{lin4_1,lin4_2,lin4_3,lin4_4}
				};
				lin = lin_arr;

				ImageView [][] img_arr = new ImageView[][]{
						{img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14},
						{img2_1,img2_2,img2_3,img2_4,img2_5,img2_6},
						{img3_1,img3_2,img3_3,img3_4,img3_5},
						{img4_1,img4_2,img4_3,img4_4}
				};
				image = img_arr;

				LinearLayout[][] lin_img_arr = new LinearLayout[][]{
						{lin_img1_1,lin_img1_2,lin_img1_3,lin_img1_4,lin_img1_5,lin_img1_6,lin_img1_7,lin_img1_8,lin_img1_9,lin_img1_10,lin_img1_11,lin_img1_12,lin_img1_13,lin_img1_14},
						{lin_img2_1,lin_img2_2,lin_img2_3,lin_img2_4,lin_img2_5,lin_img2_6},
						{lin_img3_1,lin_img3_2,lin_img3_3,lin_img3_4,lin_img3_5},
						{lin_img4_1,lin_img4_2,lin_img4_3,lin_img4_4}
				};
				linear = lin_img_arr;

				TextView[][] view = new TextView[][]{
						{hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11},
						{hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6},
						{hideValue3_1,hideValue3_2,hideValue3_3,hideValue3_4,hideValue3_5},
						{hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4}
				};

				// Section headers and their containers by position 0 to 3.
				TextView[] section_arr = new TextView[]{section1,section2,section3,section4};
				LinearLayout[] lin_section_arr = new LinearLayout[]{lin_section1,lin_section2,lin_section3,lin_section4};

				TextView [][] unit = new TextView[][]{
						{unit1_1,unit1_2,unit1_3,unit1_4,unit1_5,unit1_6,unit1_7,unit1_8,unit1_9,unit1_10,unit1_11,unit1_12,unit1_13,unit1_14},
						{unit2_1,unit2_2,unit2_3,unit2_4,unit2_5,unit2_6},
						{unit3_1,unit3_2,unit3_3,unit3_4,unit3_5},
						{unit4_1,unit4_2,unit4_3,unit4_4}
				};

				LinearLayout[][] lin_edit_arr = new LinearLayout[][]{
						{lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14},
						{lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5,lin_edit2_6},
						{lin_edit3_1,lin_edit3_2,lin_edit3_3,lin_edit3_4,lin_edit3_5},
						{lin_edit4_1,lin_edit4_2,lin_edit4_3,lin_edit4_4}
				};

				try {
					JSONObject root = new JSONObject(jsonObject.toString());
					JSONObject body2 = new JSONObject();
					JSONObject data = root.optJSONObject("reData");

					// A reData that is JSON null prints as "null" and is skipped, leaving body2
					// empty; optJSONArray on that empty object returns null, so section.length()
					// throws NullPointerException and the catch below fetches again. When reData
					// has several keys the loop keeps the object under the last key.
					if(!jsonObject.optString("reData").equals("null")){
						Iterator iterator = data.keys();
						while (iterator.hasNext()) {
							String key = iterator.next().toString();
							body2 = data.optJSONObject(key);
						}
					}

					// Headers fill the four section views in order, so at most four headers fit.
					JSONArray section = body2.optJSONArray("section");

					for(int i=0;i<section.length();i++){
						section_arr[i].setText(section.optString(i));
						section_arr[i].setTextColor(getResources().getColor(R.color.resume_section_gray));
						if(!section.optString(i).equals("")){
							lin_section_arr[i].setVisibility(View.VISIBLE);
						}
					}

					// The arrays below are parallel: index [row][column] in "menu", "value",
					// "option", "field" and "text" describes the same cell, and each local array
					// of four holds one row.
					JSONArray menu = body2.optJSONArray("menu");
					JSONArray menu1 = null,menu2 = null,menu3 = null,menu4 = null;
					JSONArray[] menu1_arr = new JSONArray[]{menu1,menu2,menu3,menu4};

					JSONArray value = body2.optJSONArray("value");
					JSONArray val1 = null,val2 = null,val3 = null,val4 = null;
					JSONArray[] val_arr = new JSONArray[]{val1,val2,val3,val4};

					JSONArray option = body2.optJSONArray("option");
					JSONArray opt1 = null,opt2 = null,opt3 = null,opt4 = null;
					JSONArray[] opt_arr = new JSONArray[]{opt1,opt2,opt3,opt4};

					JSONArray field = body2.optJSONArray("field");
					JSONArray field1 = null,field2 = null,field3 = null,field4 = null;
					JSONArray[] field_j = new JSONArray[]{field1,field2,field3,field4};

					JSONArray text = body2.optJSONArray("text");
					JSONArray text1 = null,text2 = null,text3 = null,text4 = null;
					JSONArray[] text_j = new JSONArray[]{text1,text2,text3,text4};

					// Row 0's length becomes value_count, the number of cells the generic confirm
					// branch joins.
					value_count = value.optJSONArray(0).length();

					for(int i=0;i<value.length();i++){
						// "menu" and "option" may be absent; the NullPointerException is swallowed
						// and those rows, and their cells below, stay null.
						try{
							menu1_arr[i] = menu.optJSONArray(i);
						} catch (NullPointerException e) {}

						val_arr[i] = value.optJSONArray(i);

						try{
							opt_arr[i] = option.optJSONArray(i);
						} catch (NullPointerException e) {}

						field_j[i] = field.optJSONArray(i);
						text_j[i] = text.optJSONArray(i);

						int j=0;
						// The value row's length decides how many columns of this row are laid
						// out.
						for(j=0;j<val_arr[i].length();j++){
							try{
								menu_arr[i][j] = menu1_arr[i].optString(j);
							} catch (NullPointerException e) {}

							value_arr[i][j] = val_arr[i].optString(j);

							try{
								option_arr[i][j] = opt_arr[i].optJSONArray(j);
							} catch (NullPointerException e) {}

							// Each "field" entry is a JSON string whose keys (name, title,
							// required, type, holder, unit, component, max_select, layers,
							// keyboard, max_length) drive the cell set-up below.
							String field_title = field_j[i].optString(j);
							JSONObject j1 = new JSONObject(field_title);
							fallback[i][j] = j1.optString("name");

							title_arr[i][j].setText(j1.optString("title"));

							// Only an explicit "0" makes a cell optional and hides its marker; a
							// missing or other value records "1".
							if(j1.optString("required").equals("0")){
								required_arr[i][j].setVisibility(View.INVISIBLE);
								required[i][j] = "0";
							}else{
								required[i][j] = "1";
							}

							type[i][j] = j1.optString("type");
							// The hint text and its color come from the field's "holder".
							edit_arr[i][j].setHintTextColor(getResources().getColor(R.color.hintGray));
							edit_arr[i][j].setHint(j1.optString("holder"));

							// The cell type picks the widget: "input" shows the EditText with an
							// optional unit label, "wheel" and "menu" attach a picker or
							// selection-screen listener to the row, "view" opens another editor
							// screen, "textarea" fills the shared multi-line editor, and other
							// types just show the text view.
							if(j1.optString("type").equals("input")){
								lin_edit_arr[i][j].setVisibility(View.VISIBLE);
								if(!j1.optString("unit").equals("")){
									unit[i][j].setText(j1.optString("unit"));
									unit[i][j].setVisibility(View.VISIBLE);
									unit[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
								}else{
									unit[i][j].setVisibility(View.GONE);
								}
								edit_arr[i][j].setVisibility(View.VISIBLE);
							}else if (j1.optString("type").equals("wheel")){
								// "component" is the number of wheels (1, 2 or 3) and selects the
								// dialog wheel() opens.
								int component = Integer.parseInt(j1.optString("component"));
								lin_arr[i][j].setOnTouchListener(wheel(j1.optString("title"), option_arr[i][j], value_arr[i][j],i,j,component));
								text_arr[i][j].setVisibility(View.VISIBLE);
							}else if (j1.optString("type").equals("menu")){
								// max_select is read twice, once through optInt and once by
								// parsing the string, and both go to menu().
								int max_select = j1.optInt("max_select");
								int layers = j1.optInt("layers");
								lin_arr[i][j].setOnTouchListener(menu(j1.optString("title"), menu_arr[i][j],i,j,layers,max_select, value_arr[i][j],Integer.parseInt(j1.optString("max_select"))));
								img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
								text_arr[i][j].setVisibility(View.VISIBLE);
							}else if (j1.optString("type").equals("view")){
								lin_arr[i][j].setOnTouchListener(view(rid[i][j], title_arr[i][j].getText().toString(),i,j));
								img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
								text_arr[i][j].setVisibility(View.VISIBLE);
							}else if(j1.optString("type").equals("textarea")){
								// This writes the cell's text, hint and hint color into the one
								// shared textarea view and makes it visible.
								textarea.setText(""+text.optJSONArray(i).optString(j));
								textarea.setVisibility(View.VISIBLE);
								textarea.setHint(j1.optString("holder"));
								textarea.setHintTextColor(getResources().getColor(R.color.hintGray));
							}else{
								text_arr[i][j].setVisibility(View.VISIBLE);
							}
							if(type[i][j].equals("input")) {
								// Input cells get the salary swap on Done, an input type from
								// "keyboard", an optional length cap, single-line mode, their
								// initial text, and focus and text listeners.
								edit_arr[i][j].setOnEditorActionListener(mTextWatcher2(j1.optString("title"), i, j));
								if (j1.optString("keyboard").equals("num")) {
									edit_arr[i][j].setInputType(InputType.TYPE_CLASS_NUMBER);
								} else if (j1.optString("keyboard").equals("email")) {
									edit_arr[i][j].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
								}
								// A max_length of "10" installs one LengthFilter of 10 characters,
								// replacing the field's existing filters.
								if (!j1.optString("max_length").equals("")) {
									InputFilter[] FilterArray = new InputFilter[1];
									FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(j1.optString("max_length")));
									edit_arr[i][j].setFilters(FilterArray);
								}

								if (j1.optString("title").equals("市話區碼")) {
									mode = "2";
								}
								edit_arr[i][j].setSingleLine(true);
								// The keyboard shows a Done key and no full-screen extract
								// editor, even in landscape.
								edit_arr[i][j].setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
								// The initial text is set before the TextWatcher is added, so
								// filling the form does not fire mTextWatcher's monthly-to-yearly
								// copy.
								edit_arr[i][j].setText(text_j[i].optString(j));
								edit_arr[i][j].setOnFocusChangeListener(focus(title_arr[i][j].getText().toString(), i, j));
								edit_arr[i][j].addTextChangedListener(mTextWatcher(title_arr[i][j].getText().toString(), i, j));
								edit_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							}
							else{
								text_arr[i][j].setText(text_j[i].optString(j));
								text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							}
							title_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							lin_arr[i][j].setVisibility(View.VISIBLE);

							if(text_j[i].optString(i).equals("1")){
								sex1_2.setVisibility(View.VISIBLE);
								sex1_2.setImageDrawable(getResources().getDrawable(R.drawable.man));
							}else if(text_j[i].optString(i).equals("2")){
								sex1_2.setVisibility(View.VISIBLE);
								sex1_2.setImageDrawable(getResources().getDrawable(R.drawable.female));
							}

							if(value_arr[i][j].equals("") && !text_arr[i][j].getText().toString().equals("否")){
								text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
							}else{
								text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							}

							// This later check decides the final color: texts starting with 選擇 or
							// equal to 未填寫 are placeholders and turn gray, the rest use the normal
							// title color.
							if(text_arr[i][j].getText().toString().startsWith("選擇") || text_arr[i][j].getText().toString().equals("未填寫")){
								text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
							}else{
								text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							}
						}
						// The row's value array is stored as JSON text under "def"; the back
						// checks parse it to see what changed. With several rows, the last row
						// written is the one kept.
						setPreferences("resumeView","menu",""+val_arr[i]);
						setPreferences("resumeView","def",""+val_arr[i]);
					}

					// Title-specific adjustments follow the generic layout and may overwrite cells
					// it filled. For 目前薪資待遇 a code of "7" shows no amount, so the amount cell and
					// its value are cleared.
					if(title.equals("目前薪資待遇") && value_arr[0][0].equals("7")){
						text_arr[0][1].setText("");
						value_arr[0][1] = "";
					}
					// sel_value is "code|Y-M-D" with a Gregorian year; subtracting 1911 gives the
					// ROC year shown, and parseInt drops leading zeros of month and day.
					if(title.equals("最快可上班日")){
						String[] text_s = sel_text.split("\\\n");
						String[] value_s = sel_value.split("\\|");

						value_arr[0][0] = value_s[0];
						value_arr[0][1] = value_s[1];

						// Code "1" is shown as 隨時 and code "2" as 預計.
						if(value_s[0].equals("1")){
							text_arr[0][0].setText("隨時");
						}else if(value_s[0].equals("2")){
							text_arr[0][0].setText("預計");
						}

						String [] date = value_s[1].split("-");
						text_arr[0][1].setText("民國"+(Integer.parseInt(date[0])-1911)+"年"+Integer.parseInt(date[1])+"月"+Integer.parseInt(date[2])+"日");
					}
					if(title.equals("新增方言種類")){
						value_arr[0][0] = "1";
					}

					// 職務描述 edits the shared textarea; 未填寫 from the extras means no text yet, so
					// the editor starts empty.
					if(title.equals("職務描述")){
						View99.setVisibility(View.GONE);
						if(job_content.equals("未填寫")){
							textarea.setText("");
						}else{
							textarea.setText(job_content);
						}
						txtv_sp1.setVisibility(View.VISIBLE);
						// Touching the helper text fetches a default description on a worker
						// thread; returning false leaves the touch for other handling.
						txtv_sp1.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent event) {
								new Thread(){
									public void run(){
										getJobDef();
									}
								}.start();
								return false;
							}
						});
					}
					// sel_text carries the two display texts separated by a newline and sel_value
					// the two codes separated by '|', one per cell.
					if(title.equals("編輯職務經驗")){
						String[] text_s = sel_text.split("\\\n");
						String[] value_s = sel_value.split("\\|");

						text_arr[0][0].setText(text_s[0]);
						text_arr[0][1].setText(text_s[1]);
						text_arr[0][0].setTextColor(getResources().getColor(R.color.resume_title_gray));
						value_arr[0][0] = value_s[0];
						value_arr[0][1] = value_s[1];
					}
					// sel_value holds the language code at [0] and the four levels at [2] to [5],
					// so it needs at least six parts. Language code c shows language[c - 1], and
					// levels "1" to "4" show 精通, 中等, 略懂 and 不會.
					if(title.equals("編輯語言種類")){
						String[] value_s = sel_value.split("\\|");
						text_arr[0][0].setText(language[Integer.parseInt(value_s[0])-1]);
						for(int k=0;k<value_s.length;k++){
							value_arr[0][k] = value_s[k];
						}

						for(int k=2;k<=5;k++){
							if(value_s[k].equals("1")){
								text_arr[0][k].setText("精通");
							}else if(value_s[k].equals("2")){
								text_arr[0][k].setText("中等");
							}else if(value_s[k].equals("3")){
								text_arr[0][k].setText("略懂");
							}else if(value_s[k].equals("4")){
								text_arr[0][k].setText("不會");
							}
						}
					}

					// sel_value starts with the dialect code, shown as dia[code - 1], followed by
					// a level "1" to "3" shown as 很好, 中等 or 略懂.
					if(title.equals("編輯方言種類")){
						String[] value_s = sel_value.split("\\|");
						text_arr[0][0].setText(dia[Integer.parseInt(value_s[0])-1]);
						for(int k=0;k<value_s.length;k++){
							value_arr[0][k] = value_s[k];
						}
						if(value_arr[0][1].equals("1")){
							text_arr[0][1].setText("很好");
						}else if(value_arr[0][1].equals("2")){
							text_arr[0][1].setText("中等");
						}else if(value_arr[0][1].equals("3")){
							text_arr[0][1].setText("略懂");
						}
					}

					// sel_value starts with the disability code, shown as body[code - 1], followed
					// by a degree "1" to "3" shown as 輕度, 中度 or 重度.
					if(title.equals("編輯身障項目")){
						String[] value_s = sel_value.split("\\|");
						text_arr[0][0].setText(body[Integer.parseInt(value_s[0])-1]);
						for(int k=0;k<value_s.length;k++){
							value_arr[0][k] = value_s[k];
						}

						if(value_arr[0][1].equals("1")){
							text_arr[0][1].setText("輕度");
						}else if(value_arr[0][1].equals("2")){
							text_arr[0][1].setText("中度");
						}else if(value_arr[0][1].equals("3")){
							text_arr[0][1].setText("重度");
						}
					}

					// sel_value is "area|number" and sel_text "area-number"; the area code is kept
					// as the first cell's value and its display text goes into the first input.
					// Short or absent parts are swallowed by the catches, leaving the cells as
					// laid out.
					if(title.equals("市內電話") && !sel_value.equals(" ")) {
						try{
							String[] value_s = sel_value.split("\\|");
							value_arr[0][0] = value_s[0];
							edit_arr[0][1].setText(value_s[1]);

							String[] text_s = sel_text.split("\\-");
							edit_arr[0][0].setText(text_s[0]);
						}catch(NullPointerException e){
						}catch(ArrayIndexOutOfBoundsException f){
						}
					}
					// 學歷 values arrive as three '|' parts with the school name first, and the
					// display lines are joined by newlines, turned into '-' so the department text
					// is the second '-' part. Two parts leave the third cell empty, and one part
					// keeps the school name in its input while clearing the stored values and
					// showing the department prompt.
					if(title.endsWith("學歷") && !sel_value.equals(" ") && !sel_value.equals("")){
						String[] value_s = sel_value.split("\\|");
						if(value_s.length == 3) {
							value_arr[0][0] = value_s[0];
							value_arr[0][1] = value_s[1];
							value_arr[0][2] = value_s[2];
							edit[0][0].setText(value_s[0]);
							edit[0][2].setText(value_s[2]);
							text_arr[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));

							sel_text = sel_text.replace("\n", "-");
							String[] text_s = sel_text.split("\\-");
							text_arr[0][1].setText(text_s[1]);
							if (value_arr[0][1].equals("")) {
								text_arr[0][1].setText("選擇 / 科系類別");
								text_arr[0][1].setTextColor(getResources().getColor(R.color.gray));
							}
						}else if(value_s.length == 2){
							String[] value_s_one = sel_value.split("\\|");
							for (int k = 0; k < value_s_one.length; k++) {

							}
							String[] text_s = sel_text.split("\\-");
							value_arr[0][0] = value_s_one[0];
							value_arr[0][1] = value_s_one[1];
							value_arr[0][2] = "";
							edit_arr[0][0].setText(value_s_one[0]);
							text_arr[0][1].setText(text_s[1]);
							text_arr[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));
							edit_arr[0][2].setText("");
						}else if(value_s.length == 1){
							edit[0][0].setText(value_s[0]);
							value_arr[0][0] = sel_value;
							text_arr[0][1].setText("選擇 / 科系類別");
							text_arr[0][1].setTextColor(getResources().getColor(R.color.hintGray));
							value_arr[0][0] = "";
							value_arr[0][1] = "";
							edit[0][2].setText("");
							value_arr[0][2] = "";
						}
					}

					// Titles starting with 其他 edit plain text in the shared textarea, so the first
					// row is hidden and the old value goes straight into the editor.
					if(title.startsWith("其他")){
						textarea.setText(sel_value);
						lin_arr[0][0].setVisibility(View.GONE);
					}

					// Codes "1" and "2" carry no amount and set both bounds to "0"; other codes
					// carry "code|lower|upper". The code then picks the label: 1 面議, 2 依公司規定, 80
					// 月薪, 81 時薪, 82 日薪, 83 週薪, 84 年薪.
					if(title.equals("希望薪資待遇") && !sel_value.equals(" ")) {
						try {
							if (!sel_value.equals("")) {
								String[] tmp = sel_value.split("\\|");
								if (tmp[0].equals("1")) {
									value_arr[0][0] = "1";
									value_arr[0][1] = "0";
									value_arr[0][2] = "0";
									edit_arr[0][1].setText("0");
									edit_arr[0][2].setText("0");
								} else if (tmp[0].equals("2")){
									value_arr[0][0] = "2";
									value_arr[0][1] = "0";
									value_arr[0][2] = "0";
									edit_arr[0][1].setText("0");
									edit_arr[0][2].setText("0");
								}else{
									value_arr[0][0] = tmp[0];
									value_arr[0][1] = tmp[1];
									value_arr[0][2] = tmp[2];
									edit[0][1].setText(tmp[1]);
									edit[0][2].setText(tmp[2]);
									sel_text = sel_text.replace("\n", "-");
								}

								if (tmp[0].equals("1")) {
									text_arr[0][0].setText("面議");
								} else if (tmp[0].equals("2")) {
									text_arr[0][0].setText("依公司規定");
								} else if (tmp[0].equals("80")) {
									text_arr[0][0].setText("月薪");
								} else if (tmp[0].equals("81")) {
									text_arr[0][0].setText("時薪");
								} else if (tmp[0].equals("82")) {
									text_arr[0][0].setText("日薪");
								} else if (tmp[0].equals("83")) {
									text_arr[0][0].setText("週薪");
								} else if (tmp[0].equals("84")) {
									text_arr[0][0].setText("年薪");
								}
							}
						} catch (NullPointerException e) {
						}
					}

					// sel_value is "code|a,b" where a and b are the salary wheel positions shown
					// as a萬b千元; "0,0" or an absent pair shows 0元, and an absent second part also
					// stores "". Code 5 shows 月薪 and 7 shows 暫不告知.
					if(title.equals("目前薪資待遇") && !sel_value.equals(" ")) {
						try {
							if (!sel_value.equals("")) {
								String[] tmp = sel_value.split("\\|");
								value_arr[0][0] = tmp[0];
								try {
									value_arr[0][1] = tmp[1];
								} catch (IndexOutOfBoundsException e) {
									value_arr[0][1] = "";
								}

								if (tmp[0].equals("5")) {
									text_arr[0][0].setText("月薪");
								} else if (tmp[0].equals("7")) {
									text_arr[0][0].setText("暫不告知");
								}
								try {
									String[] money = tmp[1].split(",");
									if (money[0].equals("0") && money[1].equals("0")) {
										text_arr[0][1].setText("0元");
									} else {
										text_arr[0][1].setText(money[0] + "萬" + money[1] + "千元");
									}
								} catch (ArrayIndexOutOfBoundsException e) {
									text_arr[0][1].setText("0元");
								}
								if (value_arr[0][1].equals("")) {
									text_arr[0][1].setText("0元");
								}
							}
						} catch (NullPointerException e) {
						}
					}

					// The referee's name cannot be changed here: the input is hidden, its stored
					// value is shown as plain text, and touching the row shows a toast.
					if(title.equals("編輯推薦人")){
						edit[0][0].setVisibility(View.GONE);
						text_arr[0][0].setText(value_arr[0][0]);
						text_arr[0][0].setVisibility(View.VISIBLE);
						text_arr[0][0].setTextColor(getResources().getColor(R.color.resume_title_gray));

						lin_arr[0][0].setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent event) {
								showToast("推薦人姓名不可更改");
								return false;
							}
						});

					}

					if(title.endsWith("工作經驗")){
						View99.setVisibility(View.GONE);
					}

					// 自傳 titles hide the first row and put the old text from sel_value into the
					// shared textarea.
					if(title.endsWith("自傳")){
						lin[0][0].setVisibility(View.GONE);
						textarea.setText(sel_value);
					}

					// An area code other than "0" counts as chosen and takes the normal title
					// color.
					if(title.equals("市內電話")){
						if(!value_arr[0][0].equals("0")){
							text_arr[0][0].setTextColor(getResources().getColor(R.color.resume_title_gray));
						}
					}

					// The area-code icon container gets a listener that does nothing and returns
					// false, so touches there pass on.
					if(title.equals("市內電話")){
						lin_img1_2.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent event) {

								return false;
							}
						});
					}

					// The loading indicator opened in onCreate is closed once the form is laid
					// out.
					closeLoading();
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (NullPointerException e){
					goTrackerEvent("Exception專區","e:"+e+":m_id:"+getM_id()+":jsonObject:"+jsonObject);
					new Thread(){
						public void run(){
							getEditResume();
						}
					}.start();
				}

			}
		};

		handleNothing = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The server's msg is shown as a toast and the textarea keeps its text.
				showToast(jsonObject3.optString("msg"));
			}
		};

		// Copies "content" from the last object under reData into textarea; an absent reData
		// leaves the editor unchanged.
		handlergetJobDef = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					JSONObject root = new JSONObject(jsonObject3.toString());
					JSONObject body2 = new JSONObject();
					JSONObject data = root.optJSONObject("reData");

					if(data != null){
						Iterator iterator = data.keys();
						while (iterator.hasNext()) {
							String key = iterator.next().toString();
							body2 = data.optJSONObject(key);
						}
						content = body2.optString("content");
						textarea.setText(content);
					}
				}catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		// One listener serves all six wheels, so it relies on component_value, set when a picker
		// opens, and on the wheel's id to decide which position to record.
		changedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!wheelScrolled) {
					if (component_value == 1) {
						newvalue = newValue;
						if (title.equals("市內電話")) {
							// For 市內電話 the key is kept as is; other titles get a leading "0", so
							// key 3 becomes "03". In "all" mode the same position also becomes the
							// level for listening, speaking, reading and writing.
							w1_val_tmp = "" + value[newValue];
						} else {
							w1_val_tmp = "0" + value[newValue];
							if (w_tag.equals("all")) {
								listen = newValue;
								talk = newValue;
								read = newValue;
								write = newValue;
							}
						}
						w1_name_tmp = wheel_1[newValue];
					} else if (component_value == 2) {
						// period titles move the year/month wheels, the others the salary wheels
						switch (wheel.getId()) {
							// The break inside the if leaves the switch, so a salary title sets
							// money1 and does not reach the year2 assignment; p2 works the same
							// way for money2 and mon2.
							case R.id.p1:
								if (!w_title3.getText().toString().startsWith("任職期間")
										&& !w_title3.getText().toString().startsWith("參團期間")
										&& !w_title3.getText().toString().startsWith("競賽時間")) {
									money1 = newValue;
									break;
								}
								year2 = newValue;
								break;
							case R.id.p2:
								if (!w_title3.getText().toString().startsWith("任職期間")
										&& !w_title3.getText().toString().startsWith("參團期間")
										&& !w_title3.getText().toString().startsWith("競賽時間")) {
									money2 = newValue;
									break;
								}
								mon2 = newValue;
								break;
							default:
								break;
						}
					} else if (component_value == 3) {
						int oldYear = w_year;
						int oldMonth = w_month;
						int oldDay = w_day;
						// In the three-wheel dialog the wheel id p1, p2 or p3 selects year, month
						// or day.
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
							default:
								break;
						}
					}
				}
			}
		};

		// Marks the span of a scroll so changedListener skips positions passed during it;
		// updateStatus is called when a scroll ends.
		scrolledListener = new OnWheelScrollListener() {
			public void onScrollStarts(WheelView wheel) {
				wheelScrolled = true;
			}

			public void onScrollEnds(WheelView wheel) {
				wheelScrolled = false;
				updateStatus();
			}

			@Override
			public void onScrollingStarted(WheelView wheel) {}

			@Override
			public void onScrollingFinished(WheelView wheel) {}
		};

		listen = 0;
		talk = 0;
		read = 0;
		write = 0;
	}

/**
 * Binds the view fields used by the grid and builds the three picker dialogs with their confirm
 * buttons. It must run after setContView in onCreate and before handlerGetEditResume fires,
 * because that handler reads these fields to build its arrays.
 */
private void init() {
	View99=findViewById(R.id.View99);
	
	txtv_sp1 = (TextView) this.findViewById(R.id.txtv_sp1);
	scroll = (ScrollView) this.findViewById(R.id.scroll);
	section1 = (TextView) this.findViewById(R.id.section1);
	section2 = (TextView) this.findViewById(R.id.section2);
	section3 = (TextView) this.findViewById(R.id.section3);
	section4 = (TextView) this.findViewById(R.id.section4);
	
	lin1_1 = (LinearLayout) this.findViewById(R.id.lin1_1);
	lin1_2 = (LinearLayout) this.findViewById(R.id.lin1_2);
	lin1_3 = (LinearLayout) this.findViewById(R.id.lin1_3);
	lin1_4 = (LinearLayout) this.findViewById(R.id.lin1_4);
	lin1_5 = (LinearLayout) this.findViewById(R.id.lin1_5);
	lin1_6 = (LinearLayout) this.findViewById(R.id.lin1_6);
	lin1_7 = (LinearLayout) this.findViewById(R.id.lin1_7);
	lin1_8 = (LinearLayout) this.findViewById(R.id.lin1_8);
	lin1_9 = (LinearLayout) this.findViewById(R.id.lin1_9);
	lin1_10 = (LinearLayout) this.findViewById(R.id.lin1_10);
	lin1_11 = (LinearLayout) this.findViewById(R.id.lin1_11);
	lin1_12 = (LinearLayout) this.findViewById(R.id.lin1_12);
	lin1_13 = (LinearLayout) this.findViewById(R.id.lin1_13);
	lin1_14 = (LinearLayout) this.findViewById(R.id.lin1_14);
	
	lin2_1 = (LinearLayout) this.findViewById(R.id.lin2_1);
	lin2_2 = (LinearLayout) this.findViewById(R.id.lin2_2);
	lin2_3 = (LinearLayout) this.findViewById(R.id.lin2_3);
	lin2_4 = (LinearLayout) this.findViewById(R.id.lin2_4);
	lin2_5 = (LinearLayout) this.findViewById(R.id.lin2_5);
	lin2_6 = (LinearLayout) this.findViewById(R.id.lin2_6);
	lin3_1 = (LinearLayout) this.findViewById(R.id.lin3_1);
	lin3_2 = (LinearLayout) this.findViewById(R.id.lin3_2);
	lin3_3 = (LinearLayout) this.findViewById(R.id.lin3_3);
	lin3_4 = (LinearLayout) this.findViewById(R.id.lin3_4);
	lin3_5 = (LinearLayout) this.findViewById(R.id.lin3_5);
	lin4_1 = (LinearLayout) this.findViewById(R.id.lin4_1);
	lin4_2 = (LinearLayout) this.findViewById(R.id.lin4_2);
	lin4_3 = (LinearLayout) this.findViewById(R.id.lin4_3);
	lin4_4 = (LinearLayout) this.findViewById(R.id.lin4_4);
	required1_1=(TextView) this.findViewById(R.id.required1_1);
	required1_2=(TextView) this.findViewById(R.id.required1_2);
	required1_3=(TextView) this.findViewById(R.id.required1_3);
	required1_4=(TextView) this.findViewById(R.id.required1_4);
	required1_5=(TextView) this.findViewById(R.id.required1_5);
	required1_6=(TextView) this.findViewById(R.id.required1_6);
	required1_7=(TextView) this.findViewById(R.id.required1_7);
	required1_8=(TextView) this.findViewById(R.id.required1_8);
	required1_9=(TextView) this.findViewById(R.id.required1_9);
	required1_10=(TextView) this.findViewById(R.id.required1_10);
	required1_11=(TextView) this.findViewById(R.id.required1_11);
	required1_12=(TextView) this.findViewById(R.id.required1_12);
	required1_13=(TextView) this.findViewById(R.id.required1_13);
	required1_14=(TextView) this.findViewById(R.id.required1_14);
	required2_1=(TextView) this.findViewById(R.id.required2_1);
	required2_2=(TextView) this.findViewById(R.id.required2_2);
	required2_3=(TextView) this.findViewById(R.id.required2_3);
	required2_4=(TextView) this.findViewById(R.id.required2_4);
	required2_5=(TextView) this.findViewById(R.id.required2_5);
	required2_6=(TextView) this.findViewById(R.id.required2_6);
	required3_1=(TextView) this.findViewById(R.id.required3_1);
	required3_2=(TextView) this.findViewById(R.id.required3_2);
	required3_3=(TextView) this.findViewById(R.id.required3_3);
	required3_4=(TextView) this.findViewById(R.id.required3_4);
	required3_5=(TextView) this.findViewById(R.id.required3_5);
	required4_1=(TextView) this.findViewById(R.id.required4_1);
	required4_2=(TextView) this.findViewById(R.id.required4_2);
	required4_3=(TextView) this.findViewById(R.id.required4_3);
	required4_4=(TextView) this.findViewById(R.id.required4_4);
	title1_1=(TextView) this.findViewById(R.id.title1_1);
	title1_2=(TextView) this.findViewById(R.id.title1_2);
	title1_3=(TextView) this.findViewById(R.id.title1_3);
	title1_4=(TextView) this.findViewById(R.id.title1_4);
	title1_5=(TextView) this.findViewById(R.id.title1_5);
	title1_6=(TextView) this.findViewById(R.id.title1_6);
	title1_7=(TextView) this.findViewById(R.id.title1_7);
	title1_8=(TextView) this.findViewById(R.id.title1_8);
	title1_9=(TextView) this.findViewById(R.id.title1_9);
	title1_10=(TextView) this.findViewById(R.id.title1_10);
	title1_11=(TextView) this.findViewById(R.id.title1_11);
	title1_12=(TextView) this.findViewById(R.id.title1_12);
	title1_13=(TextView) this.findViewById(R.id.title1_13);
	title1_14=(TextView) this.findViewById(R.id.title1_14);
	title2_1=(TextView) this.findViewById(R.id.title2_1);
	title2_2=(TextView) this.findViewById(R.id.title2_2);
	title2_3=(TextView) this.findViewById(R.id.title2_3);
	title2_4=(TextView) this.findViewById(R.id.title2_4);
	title2_5=(TextView) this.findViewById(R.id.title2_5);
	title2_6=(TextView) this.findViewById(R.id.title2_6);
	title3_1=(TextView) this.findViewById(R.id.title3_1);
	title3_2=(TextView) this.findViewById(R.id.title3_2);
	title3_3=(TextView) this.findViewById(R.id.title3_3);
	title3_4=(TextView) this.findViewById(R.id.title3_4);
	title3_5=(TextView) this.findViewById(R.id.title3_5);
	title4_1=(TextView) this.findViewById(R.id.title4_1);
	title4_2=(TextView) this.findViewById(R.id.title4_2);
	title4_3=(TextView) this.findViewById(R.id.title4_3);
	title4_4=(TextView) this.findViewById(R.id.title4_4);
	sex1_1=(ImageView) this.findViewById(R.id.sex1_1);
	sex1_2=(ImageView) this.findViewById(R.id.sex1_2);
	sex1_3=(ImageView) this.findViewById(R.id.sex1_3);
	sex1_4=(ImageView) this.findViewById(R.id.sex1_4);
	sex1_5=(ImageView) this.findViewById(R.id.sex1_5);
	sex1_6=(ImageView) this.findViewById(R.id.sex1_6);
	sex1_7=(ImageView) this.findViewById(R.id.sex1_7);
	sex1_8=(ImageView) this.findViewById(R.id.sex1_8);
	sex1_9=(ImageView) this.findViewById(R.id.sex1_9);
	sex1_10=(ImageView) this.findViewById(R.id.sex1_10);
	sex1_11=(ImageView) this.findViewById(R.id.sex1_11);
	sex2_1=(ImageView) this.findViewById(R.id.sex2_1);
	sex2_2=(ImageView) this.findViewById(R.id.sex2_2);
	sex2_3=(ImageView) this.findViewById(R.id.sex2_3);
	sex2_4=(ImageView) this.findViewById(R.id.sex2_4);
	sex2_5=(ImageView) this.findViewById(R.id.sex2_5);
	sex2_6=(ImageView) this.findViewById(R.id.sex2_6);
	txtv1_1=(TextView) this.findViewById(R.id.txtv1_1);
	txtv1_2=(TextView) this.findViewById(R.id.txtv1_2);
	txtv1_3=(TextView) this.findViewById(R.id.txtv1_3);
	txtv1_4=(TextView) this.findViewById(R.id.txtv1_4);
	txtv1_5=(TextView) this.findViewById(R.id.txtv1_5);
	txtv1_6=(TextView) this.findViewById(R.id.txtv1_6);
	txtv1_7=(TextView) this.findViewById(R.id.txtv1_7);
	txtv1_8=(TextView) this.findViewById(R.id.txtv1_8);
	txtv1_9=(TextView) this.findViewById(R.id.txtv1_9);
	txtv1_10=(TextView) this.findViewById(R.id.txtv1_10);
	txtv1_11=(TextView) this.findViewById(R.id.txtv1_11);
	txtv1_12=(TextView) this.findViewById(R.id.txtv1_12);
	txtv1_13=(TextView) this.findViewById(R.id.txtv1_13);
	txtv1_14=(TextView) this.findViewById(R.id.txtv1_14);
	txtv2_1=(TextView) this.findViewById(R.id.txtv2_1);
	txtv2_2=(TextView) this.findViewById(R.id.txtv2_2);
	txtv2_3=(TextView) this.findViewById(R.id.txtv2_3);
	txtv2_4=(TextView) this.findViewById(R.id.txtv2_4);
	txtv2_5=(TextView) this.findViewById(R.id.txtv2_5);
	txtv2_6=(TextView) this.findViewById(R.id.txtv2_6);
	txtv3_1=(TextView) this.findViewById(R.id.txtv3_1);
	txtv3_2=(TextView) this.findViewById(R.id.txtv3_2);
	txtv3_3=(TextView) this.findViewById(R.id.txtv3_3);
	txtv3_4=(TextView) this.findViewById(R.id.txtv3_4);
	txtv3_5=(TextView) this.findViewById(R.id.txtv3_5);
	txtv4_1=(TextView) this.findViewById(R.id.txtv4_1);
	txtv4_2=(TextView) this.findViewById(R.id.txtv4_2);
	txtv4_3=(TextView) this.findViewById(R.id.txtv4_3);
	txtv4_4=(TextView) this.findViewById(R.id.txtv4_4);
	edit1_1=(EditText) this.findViewById(R.id.edit1_1);
	edit1_2=(EditText) this.findViewById(R.id.edit1_2);
	edit1_3=(EditText) this.findViewById(R.id.edit1_3);
	edit1_4=(EditText) this.findViewById(R.id.edit1_4);
	edit1_5=(EditText) this.findViewById(R.id.edit1_5);
	edit1_6=(EditText) this.findViewById(R.id.edit1_6);
	edit1_7=(EditText) this.findViewById(R.id.edit1_7);
	edit1_8=(EditText) this.findViewById(R.id.edit1_8);
	edit1_9=(EditText) this.findViewById(R.id.edit1_9);
	edit1_10=(EditText) this.findViewById(R.id.edit1_10);
	edit1_11=(EditText) this.findViewById(R.id.edit1_11);
	edit1_12=(EditText) this.findViewById(R.id.edit1_12);
	edit1_13=(EditText) this.findViewById(R.id.edit1_13);
	edit1_14=(EditText) this.findViewById(R.id.edit1_14);
	edit2_1=(EditText) this.findViewById(R.id.edit2_1);
	edit2_2=(EditText) this.findViewById(R.id.edit2_2);
	edit2_3=(EditText) this.findViewById(R.id.edit2_3);
	edit2_4=(EditText) this.findViewById(R.id.edit2_4);
	edit2_5=(EditText) this.findViewById(R.id.edit2_5);
	edit2_6=(EditText) this.findViewById(R.id.edit2_6);
	edit3_1=(EditText) this.findViewById(R.id.edit3_1);
	edit3_2=(EditText) this.findViewById(R.id.edit3_2);
	edit3_3=(EditText) this.findViewById(R.id.edit3_3);
	edit3_4=(EditText) this.findViewById(R.id.edit3_4);
	edit3_5=(EditText) this.findViewById(R.id.edit3_5);
	edit4_1=(EditText) this.findViewById(R.id.edit4_1);
	edit4_2=(EditText) this.findViewById(R.id.edit4_2);
	edit4_3=(EditText) this.findViewById(R.id.edit4_3);
	edit4_4=(EditText) this.findViewById(R.id.edit4_4);
	img1_1=(ImageView) this.findViewById(R.id.img1_1);
	img1_2=(ImageView) this.findViewById(R.id.img1_2);
	img1_3=(ImageView) this.findViewById(R.id.img1_3);
	img1_4=(ImageView) this.findViewById(R.id.img1_4);
	img1_5=(ImageView) this.findViewById(R.id.img1_5);
	img1_6=(ImageView) this.findViewById(R.id.img1_6);
	img1_7=(ImageView) this.findViewById(R.id.img1_7);
	img1_8=(ImageView) this.findViewById(R.id.img1_8);
	img1_9=(ImageView) this.findViewById(R.id.img1_9);
	img1_10=(ImageView) this.findViewById(R.id.img1_10);
	img1_11=(ImageView) this.findViewById(R.id.img1_11);
	img1_12=(ImageView) this.findViewById(R.id.img1_12);
	img1_13=(ImageView) this.findViewById(R.id.img1_13);
	img1_14=(ImageView) this.findViewById(R.id.img1_14);
	img2_1=(ImageView) this.findViewById(R.id.img2_1);
	img2_2=(ImageView) this.findViewById(R.id.img2_2);
	img2_3=(ImageView) this.findViewById(R.id.img2_3);
	img2_4=(ImageView) this.findViewById(R.id.img2_4);
	img2_5=(ImageView) this.findViewById(R.id.img2_5);
	img2_6=(ImageView) this.findViewById(R.id.img2_6);
	img3_1=(ImageView) this.findViewById(R.id.img3_1);
	img3_2=(ImageView) this.findViewById(R.id.img3_2);
	img3_3=(ImageView) this.findViewById(R.id.img3_3);
	img3_4=(ImageView) this.findViewById(R.id.img3_4);
	img3_5=(ImageView) this.findViewById(R.id.img3_5);
	img4_1=(ImageView) this.findViewById(R.id.img4_1);
	img4_2=(ImageView) this.findViewById(R.id.img4_2);
	img4_3=(ImageView) this.findViewById(R.id.img4_3);
	img4_4=(ImageView) this.findViewById(R.id.img4_4);
	
	
	lin_img1_1=(LinearLayout) this.findViewById(R.id.lin_img1_1);
	lin_img1_2=(LinearLayout) this.findViewById(R.id.lin_img1_2);
	lin_img1_3=(LinearLayout) this.findViewById(R.id.lin_img1_3);
	lin_img1_4=(LinearLayout) this.findViewById(R.id.lin_img1_4);
	lin_img1_5=(LinearLayout) this.findViewById(R.id.lin_img1_5);
	lin_img1_6=(LinearLayout) this.findViewById(R.id.lin_img1_6);
	lin_img1_7=(LinearLayout) this.findViewById(R.id.lin_img1_7);
	lin_img1_8=(LinearLayout) this.findViewById(R.id.lin_img1_8);
	lin_img1_9=(LinearLayout) this.findViewById(R.id.lin_img1_9);
	lin_img1_10=(LinearLayout) this.findViewById(R.id.lin_img1_10);
	lin_img1_11=(LinearLayout) this.findViewById(R.id.lin_img1_11);
	lin_img1_12=(LinearLayout) this.findViewById(R.id.lin_img1_12);
	lin_img1_13=(LinearLayout) this.findViewById(R.id.lin_img1_13);
	lin_img1_14=(LinearLayout) this.findViewById(R.id.lin_img1_14);
	lin_img2_1=(LinearLayout) this.findViewById(R.id.lin_img2_1);
	lin_img2_2=(LinearLayout) this.findViewById(R.id.lin_img2_2);
	lin_img2_3=(LinearLayout) this.findViewById(R.id.lin_img2_3);
	lin_img2_4=(LinearLayout) this.findViewById(R.id.lin_img2_4);
	lin_img2_5=(LinearLayout) this.findViewById(R.id.lin_img2_5);
	lin_img2_6=(LinearLayout) this.findViewById(R.id.lin_img2_6);
	lin_img3_1=(LinearLayout) this.findViewById(R.id.lin_img3_1);
	lin_img3_2=(LinearLayout) this.findViewById(R.id.lin_img3_2);
	lin_img3_3=(LinearLayout) this.findViewById(R.id.lin_img3_3);
	lin_img3_4=(LinearLayout) this.findViewById(R.id.lin_img3_4);
	lin_img3_5=(LinearLayout) this.findViewById(R.id.lin_img3_5);
	lin_img4_1=(LinearLayout) this.findViewById(R.id.lin_img4_1);
	lin_img4_2=(LinearLayout) this.findViewById(R.id.lin_img4_2);
	lin_img4_3=(LinearLayout) this.findViewById(R.id.lin_img4_3);
	lin_img4_4=(LinearLayout) this.findViewById(R.id.lin_img4_4);
	hideValue1_1=(TextView) this.findViewById(R.id.hideValue1_1);
	hideValue1_2=(TextView) this.findViewById(R.id.hideValue1_2);
	hideValue1_3=(TextView) this.findViewById(R.id.hideValue1_3);
	hideValue1_4=(TextView) this.findViewById(R.id.hideValue1_4);
	hideValue1_5=(TextView) this.findViewById(R.id.hideValue1_5);
	hideValue1_6=(TextView) this.findViewById(R.id.hideValue1_6);
	hideValue1_7=(TextView) this.findViewById(R.id.hideValue1_7);
	hideValue1_8=(TextView) this.findViewById(R.id.hideValue1_8);
	hideValue1_9=(TextView) this.findViewById(R.id.hideValue1_9);
	hideValue1_10=(TextView) this.findViewById(R.id.hideValue1_10);
	hideValue1_11=(TextView) this.findViewById(R.id.hideValue1_11);
	hideValue1_12=(TextView) this.findViewById(R.id.hideValue1_12);
	hideValue1_13=(TextView) this.findViewById(R.id.hideValue1_13);
	hideValue1_14=(TextView) this.findViewById(R.id.hideValue1_14);
	hideValue2_1=(TextView) this.findViewById(R.id.hideValue2_1);
	hideValue2_2=(TextView) this.findViewById(R.id.hideValue2_2);
	hideValue2_3=(TextView) this.findViewById(R.id.hideValue2_3);
	hideValue2_4=(TextView) this.findViewById(R.id.hideValue2_4);
	hideValue2_5=(TextView) this.findViewById(R.id.hideValue2_5);
	hideValue2_6=(TextView) this.findViewById(R.id.hideValue2_6);
	hideValue3_1=(TextView) this.findViewById(R.id.hideValue3_1);
	hideValue3_2=(TextView) this.findViewById(R.id.hideValue3_2);
	hideValue3_3=(TextView) this.findViewById(R.id.hideValue3_3);
	hideValue3_4=(TextView) this.findViewById(R.id.hideValue3_4);
	hideValue3_5=(TextView) this.findViewById(R.id.hideValue3_5);
	hideValue4_1=(TextView) this.findViewById(R.id.hideValue4_1);
	hideValue4_2=(TextView) this.findViewById(R.id.hideValue4_2);
	hideValue4_3=(TextView) this.findViewById(R.id.hideValue4_3);
	hideValue4_4=(TextView) this.findViewById(R.id.hideValue4_4);
	
	lin_section1=(LinearLayout) this.findViewById(R.id.lin_section1);
	lin_section2=(LinearLayout) this.findViewById(R.id.lin_section2);
	lin_section3=(LinearLayout) this.findViewById(R.id.lin_section3);
	lin_section4=(LinearLayout) this.findViewById(R.id.lin_section4);
	lin_edit1_1=(LinearLayout) this.findViewById(R.id.lin_edit1_1);
	lin_edit1_2=(LinearLayout) this.findViewById(R.id.lin_edit1_2);
	lin_edit1_3=(LinearLayout) this.findViewById(R.id.lin_edit1_3);
	lin_edit1_4=(LinearLayout) this.findViewById(R.id.lin_edit1_4);
	lin_edit1_5=(LinearLayout) this.findViewById(R.id.lin_edit1_5);
	lin_edit1_6=(LinearLayout) this.findViewById(R.id.lin_edit1_6);
	lin_edit1_7=(LinearLayout) this.findViewById(R.id.lin_edit1_7);
	lin_edit1_8=(LinearLayout) this.findViewById(R.id.lin_edit1_8);
	lin_edit1_9=(LinearLayout) this.findViewById(R.id.lin_edit1_9);
	lin_edit1_10=(LinearLayout) this.findViewById(R.id.lin_edit1_10);
	lin_edit1_11=(LinearLayout) this.findViewById(R.id.lin_edit1_11);
	lin_edit1_12=(LinearLayout) this.findViewById(R.id.lin_edit1_12);
	lin_edit1_13=(LinearLayout) this.findViewById(R.id.lin_edit1_13);
	lin_edit1_14=(LinearLayout) this.findViewById(R.id.lin_edit1_14);
	lin_edit2_1=(LinearLayout) this.findViewById(R.id.lin_edit2_1);
	lin_edit2_2=(LinearLayout) this.findViewById(R.id.lin_edit2_2);
	lin_edit2_3=(LinearLayout) this.findViewById(R.id.lin_edit2_3);
	lin_edit2_4=(LinearLayout) this.findViewById(R.id.lin_edit2_4);
	lin_edit2_5=(LinearLayout) this.findViewById(R.id.lin_edit2_5);
	lin_edit2_6=(LinearLayout) this.findViewById(R.id.lin_edit2_6);
	lin_edit3_1=(LinearLayout) this.findViewById(R.id.lin_edit3_1);
	lin_edit3_2=(LinearLayout) this.findViewById(R.id.lin_edit3_2);
	lin_edit3_3=(LinearLayout) this.findViewById(R.id.lin_edit3_3);
	lin_edit3_4=(LinearLayout) this.findViewById(R.id.lin_edit3_4);
	lin_edit3_5=(LinearLayout) this.findViewById(R.id.lin_edit3_5);
	lin_edit4_1=(LinearLayout) this.findViewById(R.id.lin_edit4_1);
	lin_edit4_2=(LinearLayout) this.findViewById(R.id.lin_edit4_2);
	lin_edit4_3=(LinearLayout) this.findViewById(R.id.lin_edit4_3);
	lin_edit4_4=(LinearLayout) this.findViewById(R.id.lin_edit4_4);
	unit1_1=(TextView) this.findViewById(R.id.unit1_1);
	unit1_2=(TextView) this.findViewById(R.id.unit1_2);
	unit1_3=(TextView) this.findViewById(R.id.unit1_3);
	unit1_4=(TextView) this.findViewById(R.id.unit1_4);
	unit1_5=(TextView) this.findViewById(R.id.unit1_5);
	unit1_6=(TextView) this.findViewById(R.id.unit1_6);
	unit1_7=(TextView) this.findViewById(R.id.unit1_7);
	unit1_8=(TextView) this.findViewById(R.id.unit1_8);
	unit1_9=(TextView) this.findViewById(R.id.unit1_9);
	unit1_10=(TextView) this.findViewById(R.id.unit1_10);
	unit1_11=(TextView) this.findViewById(R.id.unit1_11);
	unit1_12=(TextView) this.findViewById(R.id.unit1_12);
	unit1_13=(TextView) this.findViewById(R.id.unit1_13);
	unit1_14=(TextView) this.findViewById(R.id.unit1_14);
	unit2_1=(TextView) this.findViewById(R.id.unit2_1);
	unit2_2=(TextView) this.findViewById(R.id.unit2_2);
	unit2_3=(TextView) this.findViewById(R.id.unit2_3);
	unit2_4=(TextView) this.findViewById(R.id.unit2_4);
	unit2_5=(TextView) this.findViewById(R.id.unit2_5);
	unit2_6=(TextView) this.findViewById(R.id.unit2_6);
	unit3_1=(TextView) this.findViewById(R.id.unit3_1);
	unit3_2=(TextView) this.findViewById(R.id.unit3_2);
	unit3_3=(TextView) this.findViewById(R.id.unit3_3);
	unit3_4=(TextView) this.findViewById(R.id.unit3_4);
	unit3_5=(TextView) this.findViewById(R.id.unit3_5);
	unit4_1=(TextView) this.findViewById(R.id.unit4_1);
	unit4_2=(TextView) this.findViewById(R.id.unit4_2);
	unit4_3=(TextView) this.findViewById(R.id.unit4_3);
	unit4_4=(TextView) this.findViewById(R.id.unit4_4);
	textarea=(EditText) this.findViewById(R.id.textarea);
	
	// Each dialog is an AlertDialog created without content, given a transparent background and
	// the Transparent animation; wheel() attaches its layout with setContentView after show().
	layout3 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_2, null);
	dialog3 = new AlertDialog.Builder(this).create();
	Window window3=dialog3.getWindow();
	 window3.setBackgroundDrawableResource(R.color.transparent);
	window3.setWindowAnimations(R.style.Transparent);

	WindowManager.LayoutParams wl3 = window3.getAttributes();

	wl3.x = 0;
	wl3.y = 0;
	

	// Apply the newly changed values to the window
	dialog3.onWindowAttributesChanged(wl3);
	
	// The wheel ids p1, p2 and p3 repeat across the three layouts, so the shared listener tells
	// wheels apart by component_value together with the id.
	wheel2 = (WheelView) layout3.findViewById(R.id.p1);
	wheel2.addChangingListener(changedListener);
	wheel2.addScrollingListener(scrolledListener);
	wheel3 = (WheelView) layout3.findViewById(R.id.p2);
	wheel3.addChangingListener(changedListener);
	wheel3.addScrollingListener(scrolledListener);
	w_title3 = (TextView) layout3.findViewById(R.id.title);
	setting3 = (Button) layout3.findViewById(R.id.setting3);
	setting3.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
			// Salary titles store both positions as "money1,money2", so positions 3 and 5 give
			// "3,5" and show arr_s1[3] followed by arr_s2[5]; for 目前薪資待遇 a zero position is left
			// out of the text and two zeros show "0元".
			if (
				!title_arr2[loop1][loop2].getText().toString().startsWith("任職期間")
				&& !title_arr2[loop1][loop2].getText().toString().startsWith("參團期間")
				&& !title_arr2[loop1][loop2].getText().toString().startsWith("競賽時間")) {
				value_arr[loop1][loop2]=newvalue+"";
				
				String s=(money1)+","+(money2);
				value_arr[loop1][loop2]=(money1)+","+(money2);
				
				if (title.equals("目前薪資待遇")) {
					String strMsg="";
					if ((money1)!=0) {
						strMsg = strMsg+arr_s1[money1];
					}
					if ((money2)!=0) {
						strMsg = strMsg+arr_s2[money2];
					}
					if ((money1)==0 && (money2)==0) {
						strMsg = "0";
					}
					text[loop1][loop2].setText(strMsg+"元");
				}
				else {
					// Other two-wheel salary titles show both labels side by side without a unit.
					text[loop1][loop2].setText(arr_s1[money1]+arr_s2[money2]);
				}
			}
			else {
				text[loop1][loop2].setText(wheel_2[year2]+"年"+wheel_1[mon2]+"月");
				// Stored as a Gregorian "year-month" value (ROC year + 1911)
				value_arr[loop1][loop2]= (Integer.parseInt(wheel_2[year2].replace("民國", "").replace("年", ""))+1911)+"-"
					+wheel_1[mon2];
			}
			
			dialog3.dismiss();
		}
	});
	
	layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main, null);
	dialog = new AlertDialog.Builder(this).create();
	Window window=dialog.getWindow();
	 window.setBackgroundDrawableResource(R.color.transparent);
	window.setWindowAnimations(R.style.Transparent);

	WindowManager.LayoutParams wl = window.getAttributes();

	wl.x = 0;
	wl.y = 0;
	

	// Apply the newly changed values to the window
	dialog.onWindowAttributesChanged(wl);
	
	wheel1 = (WheelView) layout.findViewById(R.id.p1);
	wheel1.addChangingListener(changedListener);
	wheel1.addScrollingListener(scrolledListener);
	w_title = (TextView) layout.findViewById(R.id.title);
	setting = (Button) layout.findViewById(R.id.setting);
	// Closes the dialog first, then turns newvalue into a stored code for the open cell; the title
	// checks below can override both the value and the text.
	setting.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
			dialog.dismiss();
			
			if (title.equals("市內電話")) {
				// Key 0 means no area code: the value becomes "0", the number input and its value
				// are cleared and the label turns gray; other keys are stored with a leading "0",
				// so key 2 becomes "02".
				if (value[newvalue]==0) {
					value_arr[loop1][loop2]="0";
					edit[loop1][loop2 + 1].setText("");
					value_arr[loop1][loop2 + 1]="";
					
					text[loop1][loop2].setTextColor(getResources().getColor(R.color.gray));
				}
				else {
					text[loop1][loop2].setTextColor(getResources().getColor(R.color.resume_title_gray));
					value_arr[loop1][loop2]="0"+value[newvalue];
				}
			}
			else {
				try {
					// A position past the end of value stores "0".
					value_arr[loop1][loop2]=""+value[newvalue];
				} catch (java.lang.ArrayIndexOutOfBoundsException ex) {
					value_arr[loop1][loop2]="0";
				}
			}
			
			
			// In "all" mode the chosen level fills five cells from loop2 onward with the same
			// label and dia_v code, position 0 giving "1"; in "self" mode a new language resets
			// the level cell at [0][1] to a prompt with value "0"; otherwise the value is the
			// option key at that position in sort.
			if (title.equals("新增語言種類") || title.equals("編輯語言種類")) {
				if (w_tag.equals("all")){
					text[loop1][loop2].setTextColor(getResources().getColor(R.color.resume_title_gray));
					text[loop1][loop2].setText(wheel_1[newvalue]);
					value_arr[loop1][loop2]=dia_v[newvalue]+"";
					
					text[loop1][loop2+1].setText(wheel_1[newvalue]);
					value_arr[loop1][loop2+1]=dia_v[newvalue]+"";
					
					text[loop1][loop2+2].setText(wheel_1[newvalue]);
					value_arr[loop1][loop2+2]=dia_v[newvalue]+"";
					
					text[loop1][loop2+3].setText(wheel_1[newvalue]);
					value_arr[loop1][loop2+3]=dia_v[newvalue]+"";
					
					text[loop1][loop2+4].setText(wheel_1[newvalue]);
					value_arr[loop1][loop2+4]=dia_v[newvalue]+"";
				} else if (w_tag.equals("self")){
					text[0][1].setText("請選擇語言程度");
					value_arr[0][1]="0";
					text[0][1].setTextColor(getResources().getColor(R.color.gray));
					text[loop1][loop2].setText(wheel_1[newvalue]);
					if (title.equals("編輯語言種類")) {
						value_arr[loop1][loop2]=value[newvalue]+"";
					} else {
						value_arr[loop1][loop2]=value[newvalue]+"";
					}
				} else {
					value_arr[loop1][loop2]=sort[newvalue]+"";
					text[loop1][loop2].setText(wheel_1[newvalue]);
				}
				
			}
			if (title.equals("新增方言種類") || title.equals("編輯方言種類")) {
				value_arr[loop1][loop2]=dia_v[newvalue];
				text[loop1][loop2].setText(wheel_1[newvalue]);
			}
			// The label is set again after the branches, so this cell shows wheel_1[newvalue]
			// whatever a branch wrote, falling back to the first label when the position is out of
			// range.
			try {
				text[loop1][loop2].setText(""+wheel_1[newvalue]);
			} catch (java.lang.ArrayIndexOutOfBoundsException ex) {
				text[loop1][loop2].setText(""+wheel_1[0]);
			}
			
			
			if (title.equals("希望薪資待遇")) {
				// Positions 0 and 1 are the no-amount choices, so both bounds show "0" and store
				// ""; other choices reveal empty bound inputs for new amounts and reset their
				// titles' color.
				if (newvalue==0 || newvalue==1) {
					edit[0][1].setText("0");
					value_arr[0][1]="";
					edit[0][2].setText("0");
					value_arr[0][2]="";
				} else {
					title_arr2[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));
					title_arr2[0][2].setTextColor(getResources().getColor(R.color.resume_title_gray));
					edit[0][1].setVisibility(View.VISIBLE);
					edit[0][1].setText("");
					edit[0][2].setVisibility(View.VISIBLE);
					edit[0][2].setText("");
					value_arr[0][1]="";
					value_arr[0][2]="";
				}
			}
			
			if (title.equals("目前薪資待遇")) {
				if (!value_arr[0][0].equals("7")) {
					title_arr2[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));
				} else {
					title_arr2[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));
				}
			}
		}
	});
	
	layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_birthday, null);
	dialog2 = new AlertDialog.Builder(this).create();
	Window window2=dialog2.getWindow();
	 window2.setBackgroundDrawableResource(R.color.transparent);
	window2.setWindowAnimations(R.style.Transparent);

	WindowManager.LayoutParams wl2 = window2.getAttributes();

	wl2.x = 0;
	wl2.y = 0;
	

	// Apply the newly changed values to the window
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
	setting1 = (Button) layout2.findViewById(R.id.setting1);
	setting1.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
			
			// newvalue is stored first but replaced by the date below.
			value_arr[loop1][loop2]=newvalue+"";
			
			// Fall back to the first listed year when the selection is earlier or out of range
			try{
				int selectedYear = Integer.parseInt(text_y[w_year].replace("民國", "").replace("年", ""));
				int firstYear = Integer.parseInt(text_y[0].replace("民國", "").replace("年", ""));
				if (selectedYear<firstYear) {
					w_year=0;
				}
			}
			catch(ArrayIndexOutOfBoundsException ex) {
				w_year=0;
			}
			// The cell shows the three labels joined, and the value is "Y-M-D" with the ROC year
			// plus 1911 and the 月 and 日 suffixes dropped, so a month label 3月 stores "3" without a
			// leading zero.
			text[loop1][loop2].setText(text_y[w_year]+text_m[w_month]+text_d[w_day]);
			value_arr[loop1][loop2]= (Integer.parseInt(text_y[w_year].replace("民國", "").replace("年", "").toString())+1911)+"-"
				+text_m[w_month].replace("月", "")+"-"+text_d[w_day].replace("日", "");
			
			dialog2.dismiss();
		}
	});
	

	
	
}


    /**
     * Sends row 0 of the form as one '|'-joined value with the given type; it blocks on ajax, so
     * callers run it on a worker thread. Input cells contribute their text, textarea cells the
     * editor text, other cells their value_arr entry; empty inputs and an empty editor are left
     * out, except the salary inputs below, which keep a blank.
     */
    private void goToSave(String type) {
        String val = "";

        String title="";
        // value_arr[0] has 14 entries, so cells past the section's length hit a null type and the
        // swallowed NullPointerException skips them.
        for (int i = 0; i < value_arr[0].length; i++) {
            try {
                if(this.type[0][i].equals("input")){
                    if (!edit[0][i].getText().toString().equals("")) {
                        val += edit[0][i].getText().toString() + "|";
                    }else{
                        // Salary fields keep a blank placeholder so the value positions stay aligned
                        title=title_arr2[0][i].getText().toString();
                        if(title.indexOf("平均月薪")>=0 || title.indexOf("年薪總額")>=0)
                            val+=" |";
                    }
                }else if(this.type[0][i].equals("textarea")){
                    if (!textarea.getText().toString().equals("")) {
                        val += textarea.getText().toString() + "|";
                    }
                }else {
                    val += value_arr[0][i] + "|";
                }
            }catch (NullPointerException e){}
        }
        // Drops the trailing '|'; an empty val makes substring throw an IndexOutOfBoundsException,
        // which is caught, so "" is sent.
        try{
            val=val.substring(0,val.length()-1);
        }catch (IndexOutOfBoundsException e){}
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("module", "resume"));
        params.add(new BasicNameValuePair("action", "resumeSave"));
        // The member id and check key come from the "loginData" preferences.
        params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Activity.MODE_PRIVATE).getString("mid","")));
        params.add(new BasicNameValuePair("flag", "2"));
        params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Activity.MODE_PRIVATE).getString("chkKey","")));
        params.add(new BasicNameValuePair("resume_id", resume_id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("value", val));
        // item_id is sent only when non-empty; a null item_id throws inside the try and the
        // parameter is left out.
        try {
            if(!item_id.equals(""))
                params.add(new BasicNameValuePair("item_id",item_id));
        }catch (NullPointerException e){}

        jsonObject2= ajax(params,getApiUrl());
        // When ajax returns null no message is sent and the screen stays as it is.
        if (jsonObject2 != null) {
            handlergoToSave.sendEmptyMessage(0);
        }
    }
    /**
     * Checks each required cell: input cells need non-empty text, other cells a non-empty
     * value_arr entry. Failing titles turn red and request focus, and move_count keeps the
     * position of the last failure counted over 14 columns per row, unused cells included. A
     * missing cell at row 0, column 3 gives 3 and scrolls to 150 pixels; a failure shows the 必填
     * toast.
     */
    private boolean chk_required() {
		boolean isGood = true;
		int x = 0;
		for (int j = 0; j < required.length; j++) {
			for (int k = 0; k < required[j].length; k++) {
				if (required[j][k] != null && required[j][k].equals("1")) {
					if(this.type[j][k].equals("input")){
						if (edit[j][k].getText().toString().equals("")) {
							title_arr2[j][k].setTextColor(getResources().getColor(R.color.red));
							edit[j][k].requestFocus();
							isGood = false;
							move_count=x;
						}
					}else {
						if (value_arr[j][k].equals("")) {
							title_arr2[j][k].setTextColor(getResources().getColor(R.color.red));
							edit[j][k].requestFocus();
							isGood = false;
							move_count=x;
						}
					}
				}
				x++;
			}
		}
		if(!isGood){
			// The scroll is posted to run after the current click handling returns.
			new Handler().post(new Runnable() {
		        @Override
		        public void run() {
		        	scroll.smoothScrollTo(0, (move_count*50));
		        }
		    });
			showToast("*為必填");
		}
		return isGood;
	}

	/**
	 * Sets the layout and loading indicator, reads the extras that choose the section and its
	 * previous value, wires the back and confirm buttons, binds views with init() and finally
	 * fetches the section on a worker thread. init() has to run before the fetch because the
	 * handler reading the response uses the views it binds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_edit_1_1_newx, getIntent());
		showLoading(getCont(), R.string.alt_loading);
		setPreferences("menu", "count", "0");

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			title = extras.getString("title");
			part = extras.getString("part");
			// Both the ASCII and the full-width colon are removed so titles compare without them.
			title = title.replace(":", "");
			title = title.replace("：", "");
			txtv_title.setText(title); // 設置抬頭文字 
			x = extras.getInt("x");
			y = extras.getInt("y");
			item_id = extras.getString("item_id");
			item = extras.getString("item");
			resume_id = extras.getString("resume_id");
			job_str = extras.getString("job_str");
			id = extras.getString("id");
			job_content = extras.getString("job_content");
			if (title.endsWith("自傳")) {
				// 自傳
				sel_value = extras.getString("value");
			}
			if (title.endsWith("編輯語言種類")
					|| title.endsWith("編輯方言種類")
					|| title.equals("編輯身障項目")
					|| title.startsWith("其他")
					|| title.equals("職務描述")
					) {
				sel_value = extras.getString("sel_value");
				isValueIn = true;
			}
			if (title.equals("編輯職務經驗") || title.equals("市內電話")
					|| title.endsWith("學歷") || title.endsWith("薪資待遇")
					|| title.equals("最快可上班日")) {
				// Unless an earlier branch set sel_value to a single space, these titles read
				// sel_value and sel_text from the extras and set isValueIn.
				if (!sel_value.equals(" ")) {
					sel_value = extras.getString("sel_value");
					sel_text = extras.getString("sel_text");
					String[] sp = sel_value.split("\\|");
					for(int i=0; i<sp.length; i++){
						String tmp = sp[i];
						if(tmp.equals("")){
							tmp = "no";
							sp[i] = tmp;
						}
						
					}
				
					isValueIn = true;
				}	
				
				
			}
		}

		// Back button: decides whether the form changed and then calls resume_back or
		// resume_back_in, or simply closes. Cells are compared with the sel_value parts when
		// isValueIn is set and with the stored "def" array otherwise; onKeyDown repeats this logic
		// for the hardware key.
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 比對編輯前後的值，判斷是否有修改
				boolean isAlert = false;
				String def = getPreferencesString("resumeView", "def");
				String[] tmp1 = null;
				if (isValueIn && !title.equals("職務描述")) {
					tmp1 = sel_value.split("\\|");
				}
				try {
					// "def" holds the JSON text of the value row saved while laying out the form;
					// its length sets how many cells are compared.
					JSONArray ja = new JSONArray(def);
					String[] ss = new String[ja.length()];
					for (int i = 0; i < ja.length(); i++) {
						String tmp = ja.optString(i);
						
						String chk;
						if (type[0][i].equals("input")) {
							chk = edit[0][i].getText().toString();
						} else {
							chk = value_arr[0][i];
						}
						// Dialect level codes are parsed so "03" compares equal to "3".
						if (title.equals("編輯方言種類") && i == 1) {
							chk = Integer.parseInt(chk) + "";
						}
						// Text sections compare the editor text instead of a cell value.
						if (title.startsWith("其他") || title.endsWith("自傳")) {
							chk = textarea.getText().toString();
						}

						if (isValueIn && !title.equals("職務描述")) {
							// A 市內電話 entry with area code "0" is not compared, so it does not
							// raise isAlert.
							if (title.equals("市內電話")
									&& value_arr[0][0].equals("0")) {
								if (value_arr[0][0].equals("0")
										&& edit[0][1].getText().toString()
												.equals("")) {
									isAlert = false;
								}
							}
							else{
							
							try {
								// Spaces are removed from the old part before comparing; an absent
								// part counts as changed only when the cell is non-empty.
								if (!tmp1[i].replace(" ", "").equals(chk)) {
									isAlert = true;
								}
							} catch (IndexOutOfBoundsException e) {
								// 容錯
								if (!"".equals(chk)) {
									isAlert = true;
								}
							}
							}
						} else if (!tmp.equals(chk)) {
							isAlert = true;

						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					isAlert = false;
				}
				
				// 職務描述 ignores the cell comparison and compares the editor text with sel_value.
				if (title.equals("職務描述")) {
					String text = textarea.getText().toString();
					if (!text.equals(sel_value)) {
						isAlert = true;
					} else {
						isAlert = false;
					}
				}
				// A new dialect counts as unchanged only with values "0" and "3"; any other pair
				// asks before leaving.
				if (title.equals("新增方言種類")) {
					try {
						if (value_arr[0][0].equals("0") && value_arr[0][1].equals("3")) {
							isAlert = false;
						} else {
							isAlert = true;
						}
					} catch (Exception e) {
					}
				}
				// The titles that save through goToSave or GoTOSave on confirm use resume_back;
				// the others use resume_back_in.
				if (isAlert) {
						if (title.equals("新增推薦人")
								|| title.equals("編輯推薦人")
								|| title.equals("新增工作經驗")
								|| title.equals("編輯工作經驗")
								|| title.endsWith("在學職務")
								|| title.endsWith("社團經驗")
								|| title.endsWith("在學競賽")
								|| title.endsWith("自傳")
								) {
							resume_back();
						} else {
							resume_back_in();
						}		
				} else {
						finish();
					pageChange(20);
				}		

			}
		});

		btn_to_login.setVisibility(View.VISIBLE);
		// The same titles save through a request and label the button 儲存; the others hand their
		// value back through saveResumeTmp or preferences and label it 確定.
		if (title.equals("新增推薦人") || title.equals("編輯推薦人")
				|| title.equals("新增工作經驗") || title.equals("編輯工作經驗")
				|| title.endsWith("在學職務") || title.endsWith("社團經驗") || title.endsWith("在學競賽")
				|| title.endsWith("自傳")) {
			btn_to_login.setText("儲存");
		} else {
			btn_to_login.setText("確定");
		}

		// Confirm runs chk_required, then picks one branch by title. Request-based saves run on a
		// new thread and close the screen from their handler; the other branches build value and
		// display strings, store them and close at once.
		btn_to_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 依標題組合各項目的值與顯示文字並儲存
				if (chk_required()) {
					if (title.equals("新增推薦人") || title.equals("編輯推薦人")) {
						// Sets part4's "refalsh" preference to "true" before saving.
						setPreferences("part4", "refalsh", "true");
						new Thread() {
							@Override
							public void run() {
								if (!title.equals("新增推薦人") && !title.equals("編輯推薦人")) {
									if (title.equals("新增工作經驗")) {
										goToSave("work_exp");
									}
								} else {
									// After goToSave returns, the referee's fields are stored on
									// the worker thread as a labelled summary and a '|'-joined
									// value, together with x and y, under "resume".
									goToSave("recommend");
									String fallback_text = "姓　　名："
											+ edit[0][0].getText().toString()
											+ "\n服務單位："
											+ edit[0][1].getText().toString()
											+ "\n職　　稱："
											+ edit[0][2].getText().toString()
											+ "\n電　　話："
											+ edit[0][3].getText().toString()
											+ "\n電子信箱："
											+ edit[0][4].getText().toString()
											+ "\n\n邀請已送出，請靜候推薦人填寫。";
									String fallback_value = edit[0][0].getText().toString()
											+ "|" + edit[0][1].getText().toString() + "|"
											+ edit[0][2].getText().toString() + "|"
											+ edit[0][3].getText().toString() + "|"
											+ edit[0][4].getText().toString();
									setPreferences("resume", "push_person_text", fallback_text);
									setPreferences("resume", "push_person_value", fallback_value);
									setPreferences("resume", "push_person_x", "" + x);
									setPreferences("resume", "push_person_y", "" + y);
								}
							}
						}.start();
					} else if (title.equals("編輯工作經驗") || title.equals("新增工作經驗")) {
						setPreferences("part3", "refalsh", "true");
						// 起訖日期顛倒時互換
						String[] date1 = value_arr[0][7].split("-");
						String[] date2 = value_arr[0][8].split("-");
						if (Integer.parseInt(date1[0]) > Integer.parseInt(date2[0])) {
							String tmp = value_arr[0][7];
							String tmpText = text[0][7].getText().toString();
							value_arr[0][7] = value_arr[0][8];
							text[0][7].setText(text[0][8].getText().toString());
							value_arr[0][8] = tmp;
							text[0][8].setText(tmpText);
						} else if (Integer.parseInt(date1[0]) == Integer.parseInt(date2[0])
								&& Integer.parseInt(date1[1]) > Integer.parseInt(date2[1])) {
							String tmp = value_arr[0][7];
							String tmpText = text[0][7].getText().toString();
							value_arr[0][7] = value_arr[0][8];
							text[0][7].setText(text[0][8].getText().toString());
							value_arr[0][8] = tmp;
							text[0][8].setText(tmpText);
						}
						// The loading indicator stays up until handlergoToSave closes it.
						showLoading(getCont(), "儲存中...");
						new Thread() {
							@Override
							public void run() {
								goToSave("work_exp");
							}
						}.start();
					} else if (title.equals("新增在學職務") || title.equals("新增社團經驗")
							|| title.equals("新增在學競賽") || title.equals("編輯在學職務")
							|| title.equals("編輯社團經驗") || title.equals("編輯在學競賽")) {
						new Thread() {
							@Override
							public void run() {
								// Chief, community and competition entries save with their own
								// type; chief swaps columns 2 and 3 and community columns 3 and 4
								// when out of order, by the same year-then-month rule as work
								// experience but on values without texts.
								if (!title.equals("新增在學職務") && !title.equals("編輯在學職務")) {
									if (!title.equals("新增社團經驗") && !title.equals("編輯社團經驗")) {
										if (title.equals("新增在學競賽") || title.equals("編輯在學競賽")) {
											goToSave("student_competition");
										}
									} else {
										// 起訖日期顛倒時互換
										String[] date1 = value_arr[0][3].split("-");
										String[] date2 = value_arr[0][4].split("-");
										if (Integer.parseInt(date1[0]) > Integer.parseInt(date2[0])) {
											String tmp = value_arr[0][3];
											value_arr[0][3] = value_arr[0][4];
											value_arr[0][4] = tmp;
										} else if (Integer.parseInt(date1[0]) == Integer.parseInt(date2[0])
												&& Integer.parseInt(date1[1]) > Integer.parseInt(date2[1])) {
											String tmp = value_arr[0][3];
											value_arr[0][3] = value_arr[0][4];
											value_arr[0][4] = tmp;
										}
										goToSave("student_community");
									}
								} else {
									// 起訖日期顛倒時互換
									String[] date1 = value_arr[0][2].split("-");
									String[] date2 = value_arr[0][3].split("-");
									if (Integer.parseInt(date1[0]) > Integer.parseInt(date2[0])) {
										String tmp = value_arr[0][2];
										value_arr[0][2] = value_arr[0][3];
										value_arr[0][3] = tmp;
									} else if (Integer.parseInt(date1[0]) == Integer.parseInt(date2[0])
											&& Integer.parseInt(date1[1]) > Integer.parseInt(date2[1])) {
										String tmp = value_arr[0][2];
										value_arr[0][2] = value_arr[0][3];
										value_arr[0][3] = tmp;
									}
									goToSave("student_chief");
								}
								super.run();
							}
						}.start();
					} else if (title.equals("新增職務經驗")) {
						String val_back = value_arr[0][0] + "|"
								+ value_arr[0][1];
						String text_back = text[0][0].getText().toString()
								+ "\n" + text[0][1].getText().toString();
						// Finds the first empty slot among indices 1 to 4 of the JSON array stored
						// under part + "text" + x and uses it as y; with no empty slot, or
						// unparsable JSON, y keeps its value from the extras.
						String check = getPreferencesString("resume", part
								+ "text" + x);
						JSONArray check_j;
						try {
							// 找出第一個空位
							check_j = new JSONArray(check);
							if (check_j.optString(1).equals("")) {
								y = 1;
							} else if (check_j.optString(2).equals("")) {
								y = 2;
							} else if (check_j.optString(3).equals("")) {
								y = 3;
							} else if (check_j.optString(4).equals("")) {
								y = 4;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Also sets part3's "add" preference to "1" before closing.
						saveResumeTmp(x, y, part, val_back, text_back);
						setPreferences("part3", "add", "1");
						finish();
						pageChange(20);
					} else if (title.equals("編輯職務經驗")) {
						String val_back = value_arr[0][0] + "|"
								+ value_arr[0][1];
						String text_back = text[0][0].getText().toString()
								+ "\n" + text[0][1].getText().toString();
						saveResumeTmp(x, y, part, val_back, text_back);
						finish();
						pageChange(20);
					} else if (title.equals("希望薪資待遇")) {
						boolean back = true;
						// i1 and i2 are the lower and upper amounts; empty or non-numeric text
						// counts as 0. Codes "1" and "2" take the label alone; other codes need an
						// amount: an upper bound alone gives "…元以下" with value "code|0|upper", a
						// lower bound alone "…元以上", and two bounds are ordered, so inputs 50000
						// and 30000 give "30000元至50000元" and "code|30000|50000".
						int i1 = 0;
						try {
							i1 = Integer.parseInt(edit[0][1].getText().toString());
						} catch (NumberFormatException e) {
						}
						int i2 = 0;
						try {
							i2 = Integer.parseInt(edit[0][2].getText().toString());
						} catch (NumberFormatException e) {
						}
						if (!value_arr[0][0].equals("1") && !value_arr[0][0].equals("2")) {
							if (i1 == 0 && i2 != 0) {
								fullback_text = text[0][0].getText().toString()
										+ edit[0][2].getText().toString() + "元以下";
								fullback_value = value_arr[0][0] + "|0|"
										+ edit[0][2].getText().toString();
							} else if (i1 != 0 && i2 == 0) {
								fullback_text = text[0][0].getText().toString()
										+ edit[0][1].getText().toString() + "元以上";
								fullback_value = value_arr[0][0] + "|"
										+ edit[0][1].getText().toString() + "|0";
							} else if (i1 == 0 && i2 == 0) {
								// With both amounts zero a toast asks for a salary and back
								// becomes false, so nothing is saved and the screen stays open.
								showToast("請填寫希望薪資");
								back = false;
							} else if (i1 != 0 && i2 != 0) {
								// 金額大小顛倒時互換順序
								if (i1 > i2) {
									if (!value_arr[0][0].equals("1") && !value_arr[0][0].equals("2")) {
										fullback_text = text[0][0].getText().toString() + "\n"
												+ edit[0][2].getText().toString() + "元至"
												+ edit[0][1].getText().toString() + "元";
									} else {
										fullback_text = text[0][0].getText().toString();
									}
									fullback_value = value_arr[0][0] + "|"
											+ edit[0][2].getText().toString() + "|"
											+ edit[0][1].getText().toString();
								} else {
									if (!value_arr[0][0].equals("1") && !value_arr[0][0].equals("2")) {
										fullback_text = text[0][0].getText().toString() + "\n"
												+ edit[0][1].getText().toString() + "元至"
												+ edit[0][2].getText().toString() + "元";
									} else {
										fullback_text = text[0][0].getText().toString();
									}
									fullback_value = value_arr[0][0] + "|"
											+ edit[0][1].getText().toString() + "|"
											+ edit[0][2].getText().toString();
								}
							}
						} else {
							fullback_text = text[0][0].getText().toString();
							fullback_value = value_arr[0][0] + "|"
									+ edit[0][1].getText().toString() + "|"
									+ edit[0][2].getText().toString();
						}
						if (back) {
							saveResumeTmp(x, y, part, fullback_value, fullback_text);
							finish();
							pageChange(20);
						}
					} else if (title.equals("目前薪資待遇")) {
						// Code "5" with "0,0" means 月薪 without an amount and is rejected; code "7"
						// returns the label alone.
						if (value_arr[0][0].equals("5") && value_arr[0][1].equals("0,0")) {
							showToast("請選擇薪資待遇");
						} else {
							fullback_value = value_arr[0][0] + "|" + value_arr[0][1];
							if (value_arr[0][0].equals("7")) {
								fullback_text = text[0][0].getText().toString();
							} else {
								fullback_text = text[0][0].getText().toString()
										+ text[0][1].getText().toString();
							}
							saveResumeTmp(x, y, part, fullback_value, fullback_text);
							finish();
							pageChange(20);
						}
					} else if (title.equals("最快可上班日")) {
						// Code "1" needs no date, so the label alone is returned; otherwise label
						// and date go on two lines.
						fullback_value = value_arr[0][0] + "|" + value_arr[0][1];
						if (value_arr[0][0].equals("1")) {
							fullback_text = text[0][0].getText().toString();
						} else {
							fullback_text = text[0][0].getText().toString() + "\n"
									+ text[0][1].getText().toString();
						}
						saveResumeTmp(x, y, part, fullback_value, fullback_text);
						finish();
						pageChange(20);
					} else if (title.equals("新增語言種類") || title.equals("編輯語言種類")) {
						// Joins the non-null cells of row 0 and builds a display with the language
						// and the four levels from columns 2 to 5; both go to "part4" preferences
						// rather than saveResumeTmp.
						String val_back = "";
						for (int k = 0; k < value_arr[0].length; k++) {
							if (value_arr[0][k] != null) {
								val_back += value_arr[0][k] + "|";
							}
						}
						val_back = val_back.substring(0, val_back.length() - 1);
						String text_back = text[0][0].getText().toString()
								+ "\n聽（"
								+ text[0][2].getText().toString()
								+ "）說（"
								+ text[0][3].getText().toString()
								+ "）\n讀（"
								+ text[0][4].getText().toString()
								+ "）寫（"
								+ text[0][5].getText().toString()
								+ "）";
						setPreferences("part4", "fallback_lan", val_back + "");
						setPreferences("part4", "fallback_lan_text", text_back
								+ "");
						finish();
						pageChange(20);

					} else if (title.equals("新增方言種類")
							|| title.equals("編輯方言種類")) {
						// Dialect codes are parsed to drop leading zeros, so "03" returns as 3; a
						// new entry keeps its level as stored.
						String val_back;
						if (title.equals("編輯方言種類")) {
							val_back = Integer.parseInt(value_arr[0][0]) + "|"
									+ Integer.parseInt(value_arr[0][1]);
						} else {
							val_back = Integer.parseInt(value_arr[0][0]) + "|"
									+ value_arr[0][1];
						}
						String text_back = text[0][0].getText().toString()
								+ "\n程度（" + text[0][1].getText().toString()
								+ "）";
						
						setPreferences("part4","fallback_dia", val_back+"");
						setPreferences("part4","fallback_dia_text", text_back+"");
						finish();
						pageChange(20);
					} else if (title.equals("其他電腦專長")
							|| title.equals("其他證照資格")
							|| title.equals("其他技能")) {
						// These text sections return the editor text as both value and display.
						String back_str = textarea.getText().toString();
						saveResumeTmp(x, y, part, back_str, back_str);
						finish();
						pageChange(20);
					} else if (title.equals("職務描述")) {
						saveResumeTmp(x, y, part, textarea.getText().toString(), textarea
								.getText().toString());
						finish();
						pageChange(20);
					} else if (title.equals("編輯身障項目") || title.equals("新增身障項目")) {
						// Disability results go to "part2" preferences together with x and y
						// instead of saveResumeTmp.
						String val_back = Integer.parseInt(value_arr[0][0]) + "|"
								+ value_arr[0][1];
						String text_back = text[0][0].getText().toString()
								+ "\n" + text[0][1].getText().toString();
						setPreferences("part2", "fallback_val", val_back);
						setPreferences("part2", "fallback_text", text_back);
						setPreferences("part2", "x", "" + x);
						setPreferences("part2", "y", "" + y);
						finish();
						pageChange(20);
					}

					else {

						// 組合回傳的值與顯示文字
						for (int i = 0; i < value_count; i++) {
							if (title.equals("市內電話")) {
								if (type[0][i].equals("input")) {
									fullback_value += edit[0][i].getText()
											.toString();
								} else {
									fullback_value += value_arr[0][i];
								}
									
							} else {
								if (type[0][i].equals("input")) {
									fullback_value += edit[0][i].getText()
											.toString();
								} else {
									fullback_value += value_arr[0][i];
								}
									
							}
							if (i != value_count - 1) {
								fullback_value += "|";
							}

							if (!title.equals("最高學歷")
									&& !title.equals("次高學歷")
									&& !title.equals("留學學歷")) {
								if (type[0][i].equals("input")) {
									fullback_text += edit[0][i].getText()
											.toString();
								} else {
									fullback_text += text[0][i].getText()
											.toString();
								}
								// A 市內電話 with area code "0" replaces the display with 未填寫 as each
								// cell is processed.
								if (title.equals("市內電話")
										&& value_arr[0][0].equals("0")) {
									fullback_text = "未填寫";
								} else if (i == 0) {
									fullback_text += "-";
								} else if (i == 1
										&& !title.equals("市內電話")) {
									fullback_text += "\n";
								}

							} else if (type[0][i].equals("input")) {
								if (!edit[0][i].getText().toString().equals("")) {
									if (i == 1) {
										if (!value_arr[0][1].equals(" ")) {
											fullback_text += "-";
										}
									} else if (i == 2
											&& !edit[0][2].getText().toString().equals("")) {
										fullback_text += "\n";
									}
								}
								fullback_text += edit[0][i].getText()
										.toString();
							} else if (!text[0][i].getText().toString().equals("")) {
								if (i == 1) {
									// 區域電話題示為選擇，則不需要將（-）添加在整段的text中
									if (!text[0][1].getText().toString().startsWith("選擇")
											&& !value_arr[0][1].equals(" ")) {
										fullback_text += "-";
										fullback_text += text[0][i]
												.getText().toString();
									}
								} else if (i == 2
										&& !edit[0][2].getText().toString().equals("")) {
									fullback_text += "\n";
									fullback_text += text[0][i]
											.getText().toString();
								}
							}
						}

						// Three empty parts clear the entry and three filled parts save it; an
						// empty school name is an error that keeps the screen open, and other
						// mixes save what is there.
						if (title.equals("最高學歷") || title.equals("次高學歷")
								|| title.equals("留學學歷")) {
							String s1 = edit[0][0].getText().toString();
							String s2 = value_arr[0][1];
							String s3 = edit[0][2].getText().toString();
							if (s1.equals("") && s2.equals("") && s3.equals("")) {
								saveResumeTmp(x, y, part, "", "");
								finish();
								pageChange(20);
								
							} else if ((!s1.equals("") && !s2.equals("") && !s3
									.equals(""))) {
								saveResumeTmp(x, y, part, fullback_value, fullback_text);
								finish();
								pageChange(20);
								
							} else if (edit[0][0].getText().toString()
									.equals("")) {
								showToast("學校名稱為必填");
								title_arr2[0][0].setTextColor(getResources()
										.getColor(R.color.red));
								fullback_text = "";
								fullback_value = "";
							} else {
								saveResumeTmp(x, y, part, fullback_value, fullback_text);
								finish();
								pageChange(20);
							}
						} else if (title.equals("市內電話")) {
							// A number of at least 7 characters with an area code starting with
							// "0" and longer than one character is saved with display
							// "area-number", so "02" and "1234567" give "02-1234567"; a bad area
							// code turns its title red and keeps the screen open.
							if (!edit[0][1].getText().toString().equals("")
									&& edit[0][1].getText().toString().length() >= 7) {
								// 有號碼，但要判斷區域碼有無填寫，區域碼空就跳提示
								if (edit[0][0].getText().toString()
										.startsWith("0")
										&& !edit[0][0].getText().toString()
												.equals("")
										&& edit[0][0].getText().toString()
												.length() != 1) {
									if (!edit[0][0].getText().toString()
											.equals("")
											&& !edit[0][1].getText().toString()
													.equals("")) {
										// 有輸入資料才進行編輯區域碼與號碼
										fullback_text = edit[0][0].getText()
												.toString()
												+ "-"
												+ edit[0][1].getText()
														.toString();
									} else {
										fullback_value = "";
										fullback_text = "";
									}

									
									saveResumeTmp(x, y, part, fullback_value, fullback_text);
									finish();
									pageChange(20);

									} else {
										title_arr2[0][0]
												.setTextColor(getResources()
														.getColor(R.color.red));
										showToast("請填寫正確區域碼");
										fullback_value = "";
										fullback_text = "";
									}
								} else {
									// Without a full number: an empty area code saves what was
									// built, while a one-character area code or a number shorter
									// than 7 is rejected with its title turned red.
									if (edit[0][0].getText().toString().equals(""))
									{
										saveResumeTmp(x, y, part, fullback_value, fullback_text);
										finish();
										pageChange(20);
									} else if (edit[0][0].getText().length() == 1) {
										title_arr2[0][0].setTextColor(getResources().getColor(R.color.red));
										showToast("請輸入正確區域碼");
										fullback_value = "";
										fullback_text = "";
										
									} else if (edit[0][1].getText().length() < 7) {
										title_arr2[0][1].setTextColor(getResources().getColor(R.color.red));
										showToast("請輸入正確號碼");
										fullback_value = "";
										fullback_text = "";
									}
									else {
										title_arr2[0][1].setTextColor(getResources()
												.getColor(R.color.red));
										showToast("請輸入號碼");
										fullback_value = "";
										fullback_text = "";
									}
								}

							} 
						else if(title.endsWith("自傳"))
						{
							// Autobiographies save through GoTOSave on a worker thread with type
							// ch_words or en_words, chosen by the exact title; handlerSetDel
							// closes the indicator.
							showLoading(getCont(), "儲存中...");
							new Thread(){
								@Override
								public void run() {
									
									if(title.equals("中文自傳"))
									{
										GoTOSave("ch_words");
									}
									else if(title.equals("英文自傳"))
									{
										GoTOSave("en_words");
									}
									
								}
							}.start();
							
						}
						else {
							saveResumeTmp(x, y, part, fullback_value, fullback_text);
							finish();
							pageChange(20);

						}
					}
				}

			}
		});

		init();
		
		new Thread(){
			@Override
			public void run(){
				getEditResume();
			}
		}.start();
	}


	/**
	 * Saves an autobiography: the editor text is first stored under "part5" for the given type,
	 * then sent as one value while blocking on ajax, so callers use a worker thread. A response
	 * goes to handlerSetDel; an exception is printed and no message is sent.
	 */
	private void GoTOSave(final String type)
	{
		if(type.equals("ch_words"))
			setPreferences("part5","ch_words",textarea.getText().toString());
		else if(type.equals("en_words"))
			setPreferences("part5","en_words",textarea.getText().toString());
		
		try{
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "resumeSave"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
			params.add(new BasicNameValuePair("type",type));
			params.add(new BasicNameValuePair("resume_id",resume_id));
			params.add(new BasicNameValuePair("value",textarea.getText().toString()));
			
			jsonObject4 = ajax(params, getApiUrl());
			if(jsonObject4!=null){
				handlerSetDel.sendEmptyMessage(0);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Asks for the section definition for resume_id, title and item_id, blocking on ajax, so it
	 * runs on a worker thread; the title is stripped of colons again before it is sent. A response
	 * goes to handlerGetEditResume.
	 */
	private void getEditResume()
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeAdvView"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id",resume_id));
		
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
	
	
	/**
	 * Builds a TextWatcher whose three callbacks are empty; its parameters are not read.
	 */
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
	
	/**
	 * In a field whose title ends with 薪資：, pressing Done turns inputs 50000 and 30000 into 30000
	 * and 50000; non-numeric text leaves both alone. Returning false lets the default Done
	 * handling continue.
	 */
	private OnEditorActionListener mTextWatcher2(final String title,final int x,final int y) {
		OnEditorActionListener Watcher = new OnEditorActionListener() 
		{			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_DONE)
				{
					// swap the salary range when the lower bound exceeds the upper bound
					if(title.endsWith("薪資："))
					{
						String x1=edit[0][1].getText().toString();
						String x2=edit[0][2].getText().toString();
						
						try{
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
	
	/**
	 * Requests a default job description for job_str with type "1", blocking on ajax. Result true
	 * with noData false goes to handlergetJobDef and other flags to handleNothing; an exception
	 * while reading the flags retries on a new thread, and a null response sends nothing.
	 */
	private void getJobDef()
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("module", "resume"));
		params.add(new BasicNameValuePair("action", "resumeAdvAction"));
		params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
		params.add(new BasicNameValuePair("flag", "2"));
		params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "")));
		params.add(new BasicNameValuePair("resume_id",resume_id));
		params.add(new BasicNameValuePair("type","1"));
		params.add(new BasicNameValuePair("job_str",job_str));
		
		jsonObject3 = ajax(params, getApiUrl());
		if(jsonObject3!=null){
			try {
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
	
	/**
	 * Builds a TextWatcher for one input cell; in the work-experience sections text typed in
	 * column 10 is multiplied by 12 into column 11, so "35000" gives "420000", and non-numeric or
	 * empty text gives "0". It checks the activity's title field, not title2.
	 */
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
	
	/**
	 * Builds the focus listener of an input cell. Gaining focus clears a lone "0", switches the
	 * icon to the clear image and makes a touch on the icon's container empty the field; for
	 * 希望薪資待遇 with a no-amount code it switches the choice to 月薪 ("80") so amounts can be typed.
	 * Losing focus restores the edit icon.
	 */
	private OnFocusChangeListener focus(final String title2,final int x,final int y)
	{
		OnFocusChangeListener listener = new OnFocusChangeListener(){
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					if(edit[x][y].getText().toString().length()==1&&edit[x][y].getText().toString().equals("0"))
						edit[x][y].setText("");
					
					image[x][y].setImageDrawable(getResources().getDrawable(R.drawable.gray_x));
					if(title.equals("希望薪資待遇")&&(value_arr[0][0].equals("1")||value_arr[0][0].equals("2")))
					{
						title_arr2[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));
						title_arr2[0][2].setTextColor(getResources().getColor(R.color.resume_title_gray));
						value_arr[0][0]="80";
						text[0][0].setText("月薪");
					}
					// A new clear-on-touch listener is set on each focus gain, replacing the one
					// before.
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

	/**
	 * Builds a row listener that highlights while pressed and on release opens ResumeAll_edit_1
	 * with the title and the cell's row and column. Returning true claims the whole gesture, so
	 * the release reaches this listener.
	 */
	private OnTouchListener view(final int lLayoutId,final String title,final int x,final int y) 
	{
		OnTouchListener listener=new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(getResources().getColor(R.color.itemClick));
                    break;
                case MotionEvent.ACTION_MOVE:   
                	v.setBackgroundColor(getResources().getColor(R.color.itemClick));
                    break;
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
	
	/**
	 * Looks up a WheelView in the activity's own layout by id.
	 */
	private WheelView getWheel(int id) {
		return (WheelView)findViewById(id);
	}
	
	/**
	 * Called when a wheel scroll ends; the body is empty.
	 */
	private void updateStatus() {
	}
	


    /**
     * Builds a touch listener that highlights the row while pressed and, on release,
     * fills and shows the wheel picker dialog for the field
     * (1: one wheel, 2: two wheels, 3: year / month / day wheels).
     */
    private View.OnTouchListener wheel(final String title,
                                       final JSONArray arr, final String default_v, final int loop1,
                                       final int loop2, int type_int) {

        // Returning true at the end claims the whole gesture; the picker opens on ACTION_UP after
        // the highlight is cleared.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.itemClick));

                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.itemClick));

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.transparent));
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(getResources().getColor(
                                R.color.transparent));
                        // Touching the 薪資待遇： row sets 月薪 with code "5" before the wheels open.
                        if (title.equals("薪資待遇：")) {
                            title_arr2[0][1]
                                    .setTextColor(getResources()
                                            .getColor(R.color.resume_title_gray));
                            text[0][0].setText("月薪");
                            value_arr[0][0] = "5";

                        }
                        // Touching the date row while the code is "1" switches to 預計 with code
                        // "2", so a date can be picked.
                        if (title.equals("預計日期：")) {
                            if (value_arr[0][0].equals("1")) {
                                title_arr2[0][1].setTextColor(getResources()
                                        .getColor(R.color.resume_title_gray));
                                text[0][0].setText("預計");
                                value_arr[0][0] = "2";
                            }

                        }
                        if (title.equals("職務類別：")) {
                            text[0][0].setTextColor(getResources().getColor(
                                    R.color.resume_title_gray));

                        }
                        // The target cell and wheel count go into fields because the dialog
                        // buttons and changedListener read them later.
                        ResumeAll_edit_view.this.loop1 = loop1;
                        ResumeAll_edit_view.this.loop2 = loop2;
                        component_value = type_int;
                        switch (component_value) {

                            case 1:
                                w_title.setText(title.replace("：", ""));
                                // Language types: arr[0] is a JSON object keyed by option key
                                // whose entries have "sort" and "title"; sort[s - 1] receives the
                                // key whose sort is s, so an entry keyed "3" with sort "1" is
                                // shown first with its title.
                                if (title_arr2[loop1][loop2].getText().toString()
                                        .equals("語言種類：")
                                        && ResumeAll_edit_view.this.title.endsWith("語言種類")) {
                                    String getArr_String = arr.optString(0);
                                    w_tag = "";
                                    JSONObject getArr_JSONObject;
                                    try {
                                        getArr_JSONObject = new JSONObject(
                                                getArr_String);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    Iterator it2 = getArr_JSONObject.keys();
                                    ResumeAll_edit_view.this.value = new int[getArr_JSONObject
                                            .length()];
                                    int idx2 = 0;
                                    ResumeAll_edit_view.this.wheel_1 = new String[getArr_JSONObject
                                            .length()];
                                    ResumeAll_edit_view.this.sort = new int[getArr_JSONObject
                                            .length()];
                                    while (it2.hasNext()) {
                                        String key = it2.next().toString();
                                        JSONObject ii = getArr_JSONObject
                                                .optJSONObject(key);

                                        try {
                                            ResumeAll_edit_view.this.sort[Integer
                                                    .parseInt(ii
                                                            .optString("sort")) - 1] = Integer
                                                    .parseInt(key);
                                        } catch (NumberFormatException e) {
                                            ResumeAll_edit_view.this.sort[idx2] = 0;
                                        }
                                    }
                                    for (int y = 0; y < getArr_JSONObject
                                            .length(); y++) {
                                        int ww = ResumeAll_edit_view.this.sort[y];
                                        if (ResumeAll_edit_view.this.title.equals("市內電話")) {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString("0" + ww);

                                        } else if (getArr_JSONObject
                                                .optString(ww + "").equals("")) {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString("");

                                        } else {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optJSONObject(ww + "")
                                                    .optString("title");
                                        }
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));

                                    wheel1.setVisibleItems(2);

                                    // The current text preselects the position where it matches
                                    // langeage.
                                    for (int j = 0; j < langeage.length; j++) {
                                        if (text[loop1][loop2].getText().toString()
                                                .equals(langeage[j])) {
                                            wheel1.setCurrentItem(j);
                                            newvalue = j;
                                        }
                                    }

                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);

                                } else if (title_arr2[loop1][loop2].getText()
                                        .toString().equals("語言程度：")) {
                                    // Levels use four fixed labels with values 0 to 3, worded for
                                    // dialects or languages by the section title, and preselect
                                    // the label matching the current text.
                                    w_tag = "all";
                                    value = new int[]{0, 1, 2, 3};
                                    if (ResumeAll_edit_view.this.title.endsWith("方言種類")) {
                                        wheel_1 = new String[]{"很好", "中等", "略懂",
                                                "不會"};
                                    } else {
                                        wheel_1 = new String[]{"精通", "中等", "略懂",
                                                "不會"};
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));
                                    newvalue = 0;
                                    wheel1.setCurrentItem(newvalue);
                                    if (ResumeAll_edit_view.this.title.endsWith("語言種類")
                                            && value_arr[loop1][loop2]
                                            .equals("")) {
                                        newvalue = 0;
                                        wheel1.setCurrentItem(newvalue);
                                    } else if (text[loop1][loop2].getText()
                                            .toString().equals("0")) {
                                        newvalue = 0;
                                        wheel1.setCurrentItem(newvalue);
                                    } else {
                                        for (int i = 0; i < wheel_1.length; i++) {
                                            if (text[loop1][loop2].getText()
                                                    .toString()
                                                    .equals(wheel_1[i])) {
                                                newvalue = i;
                                                wheel1.setCurrentItem(newvalue);
                                            }
                                        }
                                    }

                                    wheel1.setVisibleItems(2);
                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);

                                } else {
                                    // Other lists: arr[0] maps keys to labels; keys become
                                    // integers (non-numeric ones 0), are bubble-sorted ascending
                                    // and give labels by key. For 市內電話 the keys carry a leading
                                    // zero, so 2 is looked up as "02" and 0 as "0".
                                    w_tag = "self";
                                    String getArr_String = arr.optString(0);
                                    JSONObject getArr_JSONObject;
                                    try {
                                        getArr_JSONObject = new JSONObject(
                                                getArr_String);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    Iterator it2 = getArr_JSONObject.keys();
                                    ResumeAll_edit_view.this.value = new int[getArr_JSONObject
                                            .length()];
                                    int idx2 = 0;
                                    ResumeAll_edit_view.this.wheel_1 = new String[getArr_JSONObject
                                            .length()];
                                    while (it2.hasNext()) {
                                        String key = it2.next().toString();

                                        try {
                                            ResumeAll_edit_view.this.value[idx2] = Integer
                                                    .parseInt(key);
                                        } catch (NumberFormatException e) {
                                            ResumeAll_edit_view.this.value[idx2] = 0;
                                        }
                                        idx2++;
                                    }
                                    for (int k = ResumeAll_edit_view.this.value.length - 1; k >= 0; k--) {
                                        for (int j = 0; j < k; j++) {
                                            if (ResumeAll_edit_view.this.value[j] > ResumeAll_edit_view.this.value[j + 1]) {
                                                int temp = ResumeAll_edit_view.this.value[j];
                                                ResumeAll_edit_view.this.value[j] = ResumeAll_edit_view.this.value[j + 1];
                                                ResumeAll_edit_view.this.value[j + 1] = temp;
                                            }
                                        }
                                    }
                                    for (int y = 0; y < getArr_JSONObject
                                            .length(); y++) {
                                        int ww = ResumeAll_edit_view.this.value[y];
                                        if (ResumeAll_edit_view.this.title.equals("市內電話")) {

                                            if (ww == 0) {
                                                ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                        .optString("0");

                                            } else {
                                                ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                        .optString("0" + ww);
                                            }

                                        } else if (getArr_JSONObject.optString(
                                                ww + "").equals("")) {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString("");

                                        } else {
                                            ResumeAll_edit_view.this.wheel_1[y] = getArr_JSONObject
                                                    .optString(ww + "");
                                        }
                                    }
                                    wheel1.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));

                                    wheel1.setVisibleItems(2);

                                    // The start position depends on the section: an empty value
                                    // starts at 0, 市內電話 matches the label against the stored
                                    // value, 希望薪資待遇 matches the text against a fixed label order,
                                    // 目前薪資待遇 maps code 5 to 0 and 7 to 1, 管理責任： uses the value as
                                    // the position, 職務經驗 titles subtract 2 and 方言 titles subtract
                                    // 1, with "0" staying 0.
                                    if (value_arr[loop1][loop2].equals("")) {

                                        newvalue = 0;
                                        wheel1.setCurrentItem(newvalue);

                                    } else if (ResumeAll_edit_view.this.title.equals("市內電話")) {

                                        for (int j = 0; j < wheel_1.length; j++) {

                                            if (wheel_1[j]
                                                    .equals(value_arr[loop1][loop2])) {

                                                newvalue = j;
                                                wheel1.setCurrentItem(newvalue);
                                                break;
                                            }
                                        }

                                    } else if (ResumeAll_edit_view.this.title.equals("希望薪資待遇")) {
                                        String[] work_salary = new String[]{
                                                "面議", "依公司規定", "月薪", "時薪", "日薪",
                                                "週薪", "年薪"};
                                        for (int j = 0; j < work_salary.length; j++) {

                                            if (text[loop1][loop2].getText()
                                                    .toString()
                                                    .equals(work_salary[j])) {

                                                newvalue = j;
                                                wheel1.setCurrentItem(newvalue);
                                            }
                                        }

                                    } else if (ResumeAll_edit_view.this.title.equals("目前薪資待遇")) {

                                        int val = Integer.parseInt(value_arr[loop1][loop2]);

                                        if (val == 5) {

                                            newvalue = 0;
                                            wheel1.setCurrentItem(newvalue);

                                        } else if (val == 7) {

                                            newvalue = 1;
                                            wheel1.setCurrentItem(newvalue);
                                        }

                                    } else if (title.equals("管理責任：")) {
                                        newvalue = Integer
                                                .parseInt(value_arr[loop1][loop2]);
                                        wheel1.setCurrentItem(Integer
                                                .parseInt(value_arr[loop1][loop2]));
                                    } else if (ResumeAll_edit_view.this.title.endsWith("職務經驗")) {
                                        newvalue = Integer
                                                .parseInt(value_arr[loop1][loop2]) - 2;
                                        wheel1.setCurrentItem(Integer
                                                .parseInt(value_arr[loop1][loop2]) - 2);
                                    } else if (ResumeAll_edit_view.this.title.endsWith("方言種類")) {
                                        try {
                                            if (value_arr[loop1][loop2]
                                                    .equals("0")) {
                                                newvalue = 0;
                                                wheel1.setCurrentItem(newvalue);
                                            } else {
                                                newvalue = Integer
                                                        .parseInt(value_arr[loop1][loop2]) - 1;
                                                wheel1.setCurrentItem(Integer
                                                        .parseInt(value_arr[loop1][loop2]) - 1);
                                            }
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            newvalue = 0;
                                            wheel1.setCurrentItem(newvalue);
                                        }
                                    } else if (!w_title.equals("是否在職")) {
                                        // This branch searches value for the stored code and
                                        // starts at its position, or at 0 when it is absent.
                                        newvalue = 0;
                                        for (int k = 0; k < value.length; k++) {
                                            if (value_arr[loop1][loop2]
                                                    .equals(String
                                                            .valueOf(value[k]))) {
                                                newvalue = k;
                                                break;
                                            }
                                        }
                                        wheel1.setCurrentItem(newvalue);
                                    } else {

                                        newvalue = Integer
                                                .parseInt(value_arr[loop1][loop2]);
                                        wheel1.setCurrentItem(Integer
                                                .parseInt(value_arr[loop1][loop2]));
                                    }

                                    dialog.show();
                                    dialog.getWindow().setContentView(layout);

                                }

                                break;

                            case 2:
                                w_title3.setText(title.replace("：", ""));

                                // Period titles: arr[0] is an object of year keys to labels and
                                // arr[1] an object of month keys; both key sets are sorted
                                // ascending before the wheels are filled.
                                if (title_arr2[loop1][loop2].getText().toString()
                                        .startsWith("任職期間")
                                        || title_arr2[loop1][loop2].getText().toString()
                                        .startsWith("參團期間")
                                        || title_arr2[loop1][loop2].getText().toString()
                                        .startsWith("競賽時間")) {
                                    JSONArray list = arr;
                                    JSONObject arr1 = list.optJSONObject(0);
                                    JSONObject arr2 = list.optJSONObject(1);
                                    arr_s1 = new String[arr1.length()];
                                    arr_s2 = new String[arr2.length()];
                                    Iterator it2 = arr2.keys();
                                    ResumeAll_edit_view.this.value = new int[arr2.length()];
                                    int idx2 = 0;
                                    ResumeAll_edit_view.this.wheel_1 = new String[arr2.length()];
                                    ResumeAll_edit_view.this.sort = new int[arr2.length()];
                                    String[] ss1 = new String[arr2.length()];
                                    new JSONArray();

                                    while (it2.hasNext()) {

                                        String key = it2.next().toString();

                                        ResumeAll_edit_view.this.value[idx2] = Integer
                                                .parseInt(key);
                                        idx2++;
                                    }

                                    for (int k = ResumeAll_edit_view.this.value.length - 1; k >= 0; k--) {
                                        for (int j = 0; j < k; j++) {
                                            if (ResumeAll_edit_view.this.value[j] > ResumeAll_edit_view.this.value[j + 1]) {

                                                int temp = ResumeAll_edit_view.this.value[j];
                                                ResumeAll_edit_view.this.value[j] = ResumeAll_edit_view.this.value[j + 1];
                                                ResumeAll_edit_view.this.value[j + 1] = temp;
                                            }
                                        }
                                    }

                                    for (int j = 0; j < value.length; j++) {

                                        // Month labels are the sorted keys themselves, while the
                                        // year wheel shows the labels stored under its keys.
                                        wheel_1[j] = "" + value[j];

                                    }

                                    Iterator it23 = arr1.keys();
                                    value2 = new int[arr1.length()];
                                    idx2 = 0;
                                    wheel_2 = new String[arr1.length()];
                                    sort = new int[arr1.length()];
                                    String[] ss3 = new String[arr1.length()];
                                    new JSONArray();

                                    while (it23.hasNext()) {

                                        String key = it23.next().toString();

                                        value2[idx2] = Integer.parseInt(key);
                                        idx2++;
                                    }

                                    for (int k = value2.length - 1; k >= 0; k--) {
                                        for (int j = 0; j < k; j++) {
                                            if (value2[j] > value2[j + 1]) {

                                                int temp = value2[j];
                                                value2[j] = value2[j + 1];
                                                value2[j + 1] = temp;
                                            }
                                        }
                                    }
                                    for (int j = 0; j < value2.length; j++) {
                                        wheel_2[j] = arr1.optString("" + value2[j]);
                                    }

                                    // The stored "Y-M" sets the start positions: year2 = Y - 1911
                                    // - n, where n is the ROC year in the first label, and mon2 =
                                    // M - 1, so the first label's year gives position 0.
                                    String[] date = value_arr[loop1][loop2].split("\\-");
                                    year2 = Integer.parseInt(date[0]) - 1911
                                            - Integer.parseInt(wheel_2[0].replace("民國", ""));
                                    mon2 = Integer.parseInt(date[1]) - 1;
                                    wheel2.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_2));
                                    wheel2.setVisibleItems(2);
                                    wheel2.setCurrentItem(year2);

                                    wheel3.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), wheel_1));
                                    wheel3.setVisibleItems(2);
                                    wheel3.setCurrentItem(mon2);

                                    dialog3.show();
                                    dialog3.getWindow().setContentView(layout3);

                                } else {
                                    // Salary: the stored "a,b" gives the two wheel positions, 0
                                    // and 0 when a part is not a number; arr[0] and arr[1] are the
                                    // label arrays of the left and right wheels.
                                    try {
                                        String[] money = value_arr[loop1][loop2]
                                                .split("\\,");
                                        money1 = Integer.parseInt(money[0]);
                                        money2 = Integer.parseInt(money[1]);
                                    } catch (NumberFormatException e) {
                                        money1 = 0;
                                        money2 = 0;
                                    }

                                    JSONArray list = arr;
                                    JSONArray arr1 = list.optJSONArray(0);
                                    JSONArray arr2 = list.optJSONArray(1);
                                    arr_s1 = new String[arr1.length()];
                                    arr_s2 = new String[arr2.length()];

                                    for (int j = 0; j < arr1.length(); j++) {
                                        arr_s1[j] = arr1.optString(j);
                                    }
                                    for (int j = 0; j < arr2.length(); j++) {
                                        arr_s2[j] = arr2.optString(j);

                                    }
                                    wheel2.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), arr_s1));
                                    wheel2.setVisibleItems(2);
                                    wheel2.setCurrentItem(money1);

                                    wheel3.setViewAdapter(new ArrayWheelAdapter<String>(
                                            getCont(), arr_s2));
                                    wheel3.setVisibleItems(2);
                                    wheel3.setCurrentItem(money2);

                                    dialog3.show();
                                    dialog3.getWindow().setContentView(layout3);
                                }

                                break;

                            case 3:
                                w_title2.setText(title.replace("：", ""));

                                // Dates: arr holds three objects for years, months and days; their
                                // keys are sorted ascending and the labels get 年, 月 and 日
                                // appended.
                                String getArr_String = arr.optString(0);
                                String getArr_String2 = arr.optString(1);
                                String getArr_String3 = arr.optString(2);
                                JSONObject getArr_JSONObject1;

                                try {

                                    getArr_JSONObject1 = new JSONObject(getArr_String);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    break;
                                }
                                JSONObject getArr_JSONObject2;
                                try {
                                    getArr_JSONObject2 = new JSONObject(
                                            getArr_String2);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    break;
                                }
                                JSONObject getArr_JSONObject3;
                                try {
                                    getArr_JSONObject3 = new JSONObject(
                                            getArr_String3);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    break;
                                }

                                int[] value_y = new int[getArr_JSONObject1
                                        .length()];
                                int[] value_m = new int[getArr_JSONObject2
                                        .length()];
                                int[] value_d = new int[getArr_JSONObject3
                                        .length()];

                                text_y = new String[getArr_JSONObject1.length()];
                                text_m = new String[getArr_JSONObject2.length()];
                                text_d = new String[getArr_JSONObject3.length()];
                                Iterator it = getArr_JSONObject1.keys();
                                Iterator it2 = getArr_JSONObject2.keys();
                                Iterator it3 = getArr_JSONObject3.keys();

                                int idx = 0;
                                while (it.hasNext()) {

                                    String key = it.next().toString();
                                    value_y[idx] = Integer.parseInt(key);
                                    idx++;
                                }

                                for (int k = value_y.length - 1; k >= 0; k--) {
                                    for (int j = 0; j < k; j++) {
                                        if (value_y[j] > value_y[j + 1]) {

                                            int temp = value_y[j];
                                            value_y[j] = value_y[j + 1];
                                            value_y[j + 1] = temp;
                                        }
                                    }
                                }

                                for (int y = 0; y < getArr_JSONObject1.length(); y++) {
                                    int ww = value_y[y];
                                    text_y[y] = getArr_JSONObject1.optString("" + ww
                                            + "")
                                            + "年";

                                }

                                idx = 0;
                                while (it2.hasNext()) {

                                    String key = it2.next().toString();
                                    value_m[idx] = Integer.parseInt(key);
                                    idx++;
                                }

                                for (int k = value_m.length - 1; k >= 0; k--) {
                                    for (int j = 0; j < k; j++) {
                                        if (value_m[j] > value_m[j + 1]) {

                                            int temp = value_m[j];
                                            value_m[j] = value_m[j + 1];
                                            value_m[j + 1] = temp;
                                        }
                                    }
                                }

                                for (int y = 0; y < getArr_JSONObject2.length(); y++) {
                                    int ww = value_m[y];
                                    text_m[y] = getArr_JSONObject2.optString(ww
                                            + "")
                                            + "月";
                                }

                                idx = 0;
                                while (it3.hasNext()) {

                                    String key = it3.next().toString();
                                    value_d[idx] = Integer.parseInt(key);
                                    idx++;
                                }

                                for (int k = value_d.length - 1; k >= 0; k--) {
                                    for (int j = 0; j < k; j++) {

                                        if (value_d[j] > value_d[j + 1]) {

                                            int temp = value_d[j];
                                            value_d[j] = value_d[j + 1];
                                            value_d[j + 1] = temp;
                                        }
                                    }
                                }

                                for (int y = 0; y < getArr_JSONObject3.length(); y++) {
                                    int ww = value_d[y];
                                    text_d[y] = getArr_JSONObject3.optString(ww
                                            + "")
                                            + "日";
                                }

                                String[] def = value_arr[loop1][loop2]
                                        .split("\\-");

                                // The stored "Y-M-D" sets the start positions: w_year = Y - 1911 -
                                // n for the ROC year n in the first label, and month and day each
                                // minus one.
                                w_year = Integer.parseInt(def[0])
                                        - 1911
                                        - Integer.parseInt(text_y[0].replace(
                                        "民國",
                                        "").replace(
                                        "年",
                                        ""));
                                w_month = Integer.parseInt(def[1]) - 1;
                                w_day = Integer.parseInt(def[2]) - 1;
                                wheely.setViewAdapter(new ArrayWheelAdapter<String>(
                                        getCont(), text_y));
                                wheely.setVisibleItems(2);
                                wheely.setCurrentItem(w_year);

                                wheelm.setViewAdapter(new ArrayWheelAdapter<String>(
                                        getCont(), text_m));
                                wheelm.setVisibleItems(2);

                                wheelm.setCurrentItem(w_month);

                                wheeld.setViewAdapter(new ArrayWheelAdapter<String>(
                                        getCont(), text_d));
                                wheeld.setVisibleItems(2);

                                wheeld.setCurrentItem(w_day);

                                dialog2.show();
                                dialog2.getWindow().setContentView(layout2);

                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        return listener;
    }

	/**
	 * Handles the back key with the same change check as the back button, with two differences:
	 * the old parts default to three empty strings, and a 自傳 section compares its editor text with
	 * sel_value. For 職務經驗 titles with a chosen value the first cell's text also takes the normal
	 * color. Returning true consumes the key; other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			boolean isAlert = false;

			String def = getPreferencesString("resumeView", "def");

			// previously saved values, separated by '|'
			String[] tmp1 = {"", "", ""};
			if (isValueIn && !title.equals("職務描述")) {
				tmp1 = sel_value.split("\\|");
			}
			try {
				JSONArray ja = new JSONArray(def);
				String[] ss = new String[ja.length()];
				for (int i = 0; i < ja.length(); i++) {
					String tmp = ja.optString(i);

					String chk ;

					if (type[0][i].equals("input")) {
						chk = edit[0][i].getText().toString();
					} else {
						chk = value_arr[0][i];
					}

					if (title.equals("編輯方言種類") && i == 1) {
						chk = "" + Integer.parseInt(chk);
					}

					if (title.startsWith("其他") || title.endsWith("自傳")) {
						chk = textarea.getText().toString();
					}

					if (isValueIn && !title.equals("職務描述")) {
						if (title.equals("市內電話")
								&& value_arr[0][0].equals("0")) {

							if (value_arr[0][0].equals("0")
									&& edit[0][1].getText().toString()
											.equals("")) {
								isAlert = false;
							}
						} else {
							try {
								if (!tmp1[i].replace(" ", "").equals(chk)) {
									isAlert = true;
								}
							} catch (IndexOutOfBoundsException e) {
								if (!"".equals(chk)) {
									isAlert = true;
								}
							}
						}
					} else {
						if(title.endsWith("自傳")){
							if (!sel_value.equals(chk) ) {
								isAlert = true;
							}
						}else{
							if (!tmp.equals(chk)) {
								isAlert = true;	
							}	
						}						
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (NullPointerException e) {
				isAlert = false;
			}

			// A chosen 職務經驗 value takes the normal color before the screen may close; an exception
			// here is ignored.
			if (title.endsWith("職務經驗") ) {
				try {
					if (!value_arr[0][0].equals("")) {
						this.text[0][0].setTextColor(getResources().getColor(
								R.color.resume_title_gray));
					}
				} catch (Exception e) {

				}

			}

			// 職務描述 decides solely on whether the editor text equals sel_value.
			if (title.equals("職務描述")) {
				String text = this.textarea.getText().toString();
				if (!text.equals(this.sel_value)) {
					isAlert = true;
				}else{
					isAlert = false;
				}
			}

			// A new dialect counts as unchanged only with values "0" and "3", as on the back
			// button.
			if (title.equals("新增方言種類")) {
				if (value_arr[0][0].equals("0")
						&& value_arr[0][1].equals("3")) {
					isAlert = false;
				} else {
					isAlert = true;
				}
			}

			if (isAlert == true) {

				if (title.equals("新增推薦人") || title.equals("編輯推薦人")
						|| title.equals("新增工作經驗")
						|| title.equals("編輯工作經驗")
						|| title.endsWith("在學職務") || title.endsWith("社團經驗")
						|| title.endsWith("在學競賽")||title.endsWith("自傳")) {

					resume_back();

				} else {
					resume_back_in();
				}

			} else {
				finish();
				pageChange(20);
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a row listener that opens a selection screen on release: one layer opens
	 * PartJob_milti when the "resume" "isStudent" preference is "true" and ResumeMenuSingle
	 * otherwise, two layers open JobSel_new_single for 職務類別： and ResumeMenu otherwise. Before
	 * starting it clears the "menu" "tmp" preference and preloads the cell's codes and names under
	 * "selected".
	 */
	private View.OnTouchListener menu(final String title, final String k,
			final int i, final int j, final int layers,
			final int max_select, String value, final int maxsel) {

		View.OnTouchListener listener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;

				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));

					setPreferences("menu", "tmp", "");
					Intent intent = new Intent();
					Bundle extras = new Bundle();
					switch (layers) {
					case 1:
						if (getPreferencesString("resume", "isStudent").equals(
								"true")) {
							intent.setClass(ResumeAll_edit_view.this,
									PartJob_milti.class);
							extras.putBoolean("is_parttime", true);
							extras.putString("isResume","true");
						} else {
							intent.setClass(ResumeAll_edit_view.this,
									ResumeMenuSingle.class);
						}

						break;
					case 2:
						if(title.equals("職務類別：")){
							intent.setClass(ResumeAll_edit_view.this,
									JobSel_new_single.class);	
						}else{
							intent.setClass(ResumeAll_edit_view.this,
									ResumeMenu.class);
						}						
						break;
					}

					extras.putString("array", k);
					extras.putInt("x", i);
					extras.putInt("y", j);
					extras.putString("value_resume", value_arr[i][j]);
					extras.putString("sel_code", value_arr[i][j]);
					Log.d("dev289","3687:"+value_arr[i][j]);
					if (title.equals("編輯職務經驗")) {
						setPreferences("selected", "jobs", value_arr[i][j]);
						setPreferences("selected", "jobNames",
								text[i][j].getText().toString());
					} else {

						// Codes are stored with ',' turned into '/' and names with '、' turned into
						// ',', so "1,2" is stored as "1/2".
						String value_t = value_arr[i][j].replace(",", "/");

						setPreferences("selected", "jobs", value_t);

						String text_t = text[i][j].getText().toString()
								.replace("、", ",");

						setPreferences("selected", "jobNames", text_t);
					}

					extras.putInt("max_select", max_select);
					// The "layers" extra is 1 whatever this cell's layers value was, and level
					// starts at 1.
					extras.putInt("layers", 1);
					extras.putInt("level", 1);
					extras.putString("part", part);
					extras.putInt("maxsel", maxsel);
					extras.putString("title", title);
					extras.putString("keyType", "job");
					extras.putString("KEYTYPE", "job");
					intent.putExtras(extras);
					startActivity(intent);
					pageChange(8);
					break;

				case MotionEvent.ACTION_CANCEL:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					break;

				case MotionEvent.ACTION_MOVE:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;
				}
				return true;
			}
		};
		return listener;
	}

	/**
	 * Hides the soft keyboard when the screen pauses; with no focused view getCurrentFocus()
	 * returns null and the resulting exception is swallowed.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);

		try {
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (NullPointerException e) {

		}

	}

	/**
	 * The pick is read from "resumeMenu" as tmp_new_val, tmp_new_text, tmp_new_x and tmp_new_y,
	 * and the four keys are cleared afterwards so it applies once. When the value is empty the
	 * same steps are tried; an empty position makes parseInt throw NumberFormatException, which is
	 * swallowed, so nothing is applied.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

		// apply a value picked in a menu screen, if one was stored
		if (!getPreferencesString("resumeMenu", "tmp_new_val").equals("")) {
			String new_value = getPreferencesString("resumeMenu",
					"tmp_new_val");
			String new_text = getPreferencesString("resumeMenu",
					"tmp_new_text");
			int new_x = Integer.parseInt(getPreferencesString("resumeMenu",
					"tmp_new_x"));
			int new_y = Integer.parseInt(getPreferencesString("resumeMenu",
					"tmp_new_y"));

			value_arr[new_x][new_y] = new_value;
			text[new_x][new_y].setText(new_text);
			text[new_x][new_y].setTextColor(getResources().getColor(
					R.color.resume_title_gray));

			setPreferences("resumeMenu", "tmp_new_val", "");
			setPreferences("resumeMenu", "tmp_new_text", "");
			setPreferences("resumeMenu", "tmp_new_x", "");
			setPreferences("resumeMenu", "tmp_new_y", "");
		} else {
			try {
				String new_value = getPreferencesString("resumeMenu",
						"tmp_new_val");
				String new_text = getPreferencesString("resumeMenu",
						"tmp_new_text");
				int new_x = Integer.parseInt(getPreferencesString("resumeMenu",
						"tmp_new_x"));
				int new_y = Integer.parseInt(getPreferencesString("resumeMenu",
						"tmp_new_y"));

				value_arr[new_x][new_y] = new_value;
				text[new_x][new_y].setText(new_text);
				text[new_x][new_y].setTextColor(getResources().getColor(
						R.color.resume_title_gray));

				setPreferences("resumeMenu", "tmp_new_val", "");
				setPreferences("resumeMenu", "tmp_new_text", "");
				setPreferences("resumeMenu", "tmp_new_x", "");
				setPreferences("resumeMenu", "tmp_new_y", "");
			} catch (NumberFormatException e) {

			} catch (NullPointerException e) {

			}
		}

		// After a return from a menu screen the placeholders are restored: the 學歷 department
		// prompt when its value is " " or "", and gray prompts for the empty industry and job
		// cells of 工作經驗 and the job cell of 職務經驗.
		if (title.endsWith("學歷")) {
			if (value_arr[0][1].equals(" ")) {

				this.text[0][1].setText("選擇 / 科系類別");
			}

			if (value_arr[0][1].equals("")) {
				this.text[0][1].setText("選擇 / 科系類別");
				this.text[0][1].setTextColor(getResources().getColor(
						R.color.gray));
			}

		}

		if (title.endsWith("工作經驗")) {
			if (this.text[0][2].getText().toString().equals("")) {
				this.text[0][2].setText("選擇 / 產業類別");
				this.text[0][2].setTextColor(getResources().getColor(
						R.color.gray));
			}
			if (this.text[0][5].getText().toString().equals("")) {
				this.text[0][5].setText("選擇 / 職務類別");
				this.text[0][5].setTextColor(getResources().getColor(
						R.color.gray));
			}

		}

		if (title.endsWith("職務經驗")) {

			if (this.text[0][0].getText().toString().equals("")) {
				this.text[0][0].setText("選擇 / 職務類別");
				this.text[0][0].setTextColor(getResources().getColor(
						R.color.gray));
			}

		}

	}
}
