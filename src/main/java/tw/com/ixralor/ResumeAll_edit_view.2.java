package tw.com.ixralor;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dravolia.OnWheelChangedListener;
import com.dravolia.OnWheelScrollListener;
import com.dravolia.WheelView;

import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAll_edit_view extends AppPublic {
	
	private EditText edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14;
	private ImageView img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14;
	private LinearLayout lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7,lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14;
	private LinearLayout lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7,lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14;
	
	private EditText edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6;
	private ImageView img2_1,img2_2,img2_3,img2_4,img2_5,img2_6;
	private LinearLayout lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5,lin_edit2_6;
	private LinearLayout lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6;
	
	private EditText edit3_1,edit3_2,edit3_3,edit3_4,edit3_5;
	private ImageView img3_1,img3_2,img3_3,img3_4,img3_5;
	private LinearLayout lin_edit3_1,lin_edit3_2;
	private LinearLayout lin3_1,lin3_2,lin3_3,lin3_4,lin3_5;
	
	private EditText edit4_1,edit4_2,edit4_3,edit4_4;
	private ImageView img4_1,img4_2,img4_3,img4_4;
	private LinearLayout lin4_1,lin4_2,lin4_3,lin4_4;
	
	private TextView hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,hideValue1_7,hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11;
	private TextView hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6;
	private TextView hideValue3_1,hideValue3_2,hideValue3_3,hideValue3_4,hideValue3_5;
	private TextView hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4;
	
	private String id;
	String content;
	private String job_content;
	private JSONObject jsonObject,jsonObject3,jsonObject2,jsonObject4;
	private int component_value;
	private int mon2;
	private View View99;

	/**
	 * Every per-field table is sized 5 by 14, enough for four sections of up to 14 fields.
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
		// This table's order differs from language below, so an index into one does not match the
		// other.
		langeage = new String[]{"中文","英文","日文","韓文","法文","德文","西班牙文","越文","泰文","馬來文","印尼文","俄文","義大利文","葡萄牙文","阿拉伯文","菲律賓文","其它外文"};
		fallback = new String[5][14];
		loop1 = 0;loop2 = 0;
		wheelScrolled = false;
		value_count =0;
		fullback_value="";fullback_text="";

		// Saving succeeds only when result is true and noData is not set. The page then closes and
		// moves to page 20; otherwise errmsg is shown, and exceptions are only logged.
		handlergoToSave = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				closeLoading();
				try{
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

		sel_value = "";
		sel_text = "";
		isValueIn = false;

		handlerSetDel = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				closeLoading();
				// An active message with text opens a two-button dialog and keeps the page open.
				// Otherwise the msg is shown and the page closes to page 20.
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
		// The language codes read below index this table from 1.
		language = new String[]{"英文","日文","法文","德文","西班牙文","越文","泰文","馬來文","印尼文","俄文","義大利文","葡萄牙文","阿拉伯文","其它外文","中文","韓文","菲律賓語"};
		dia = new String[]{"台語","粵語","客語","上海話"};
		dia_v = new String[]{"1","2","3","4"};
		body = new String[]{"視覺障礙","聽覺機能障礙","平衡機能障礙","聲音/語言障礙","肢體障礙(上肢)","肢體障礙(下肢)","肢體障礙(軀幹)","自閉症","顏面損傷","慢性精神病","其他"};

		handlerGetEditResume = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Each field's layout id is handed to the "view" touch handler. Slots 12 to 14 of
				// the first row reuse R.id.lin1_11.
				int[][] rid = new int[][]{
						{R.id.lin1_1,R.id.lin1_2,R.id.lin1_3,R.id.lin1_4,R.id.lin1_5,R.id.lin1_6,R.id.lin1_7,R.id.lin1_8,R.id.lin1_9,R.id.lin1_10,R.id.lin1_11,R.id.lin1_11,R.id.lin1_11,R.id.lin1_11},
						{R.id.lin2_1,R.id.lin2_2,R.id.lin2_3,R.id.lin2_4,R.id.lin2_5,R.id.lin2_6},
						{R.id.lin3_1,R.id.lin3_2,R.id.lin3_3,R.id.lin3_4,R.id.lin3_5},
						{R.id.lin4_1,R.id.lin4_2,R.id.lin4_3,R.id.lin4_4}
				};

				TextView[][] title_arr = new TextView[][]{
						{title1_1,title1_2,title1_3,title1_4,title1_5,title1_6,title1_7,title1_8,title1_9,title1_10,title1_11,title1_12,title1_13,title1_14},
						{title2_1,title2_2,title2_3,title2_4,title2_5,title2_6},
						{title3_1,title3_2,title3_3,title3_4,title3_5},
						{title4_1,title4_2,title4_3,title4_4}
				};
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
					// Working on a reparsed copy leaves jsonObject itself untouched by the reads
					// below.
					JSONObject root = new JSONObject(jsonObject.toString());
					JSONObject body2 = new JSONObject();
					JSONObject data = root.optJSONObject("reData");

					// A JSON null reData reads back as the string "null" and is skipped. If the
					// key is missing entirely, data is null, data.keys() throws, and the
					// NullPointerException branch below logs and refetches.
					if(!jsonObject.optString("reData").equals("null")){
						Iterator iterator = data.keys();
						// Only the object under the last key survives the loop. The payload is
						// expected to wrap a single record.
						while (iterator.hasNext()) {
							String key = iterator.next().toString();
							body2 = data.optJSONObject(key);
						}
					}

					JSONArray section = body2.optJSONArray("section");

					for(int i=0;i<section.length();i++){
						section_arr[i].setText(section.optString(i));
						section_arr[i].setTextColor(getResources().getColor(R.color.resume_section_gray));
						if(!section.optString(i).equals("")){
							lin_section_arr[i].setVisibility(View.VISIBLE);
						}
					}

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

					value_count = value.optJSONArray(0).length();

					// The four-slot local arrays allow at most four sections in "value". A fifth
					// would throw ArrayIndexOutOfBoundsException, which neither catch clause below
					// handles.
					for(int i=0;i<value.length();i++){
						// menu and option may be absent, and optJSONArray then gives null.
						// Catching the NullPointerException leaves that slot null, and the
						// per-field lookups below are guarded the same way.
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
						// The field count per section comes from "value". It must not exceed the
						// view rows: 14, 6, 5 and 4.
						for(j=0;j<val_arr[i].length();j++){
							try{
								menu_arr[i][j] = menu1_arr[i].optString(j);
							} catch (NullPointerException e) {}

							value_arr[i][j] = val_arr[i].optString(j);

							try{
								option_arr[i][j] = opt_arr[i].optJSONArray(j);
							} catch (NullPointerException e) {}

							String field_title = field_j[i].optString(j);
							// Each "field" entry is itself a JSON string and is parsed again here.
							// Malformed text throws JSONException, which aborts the whole build.
							JSONObject j1 = new JSONObject(field_title);
							fallback[i][j] = j1.optString("name");

							title_arr[i][j].setText(j1.optString("title"));

							// Only an explicit "0" makes a field optional. A missing or any other
							// value keeps it required, and its marker stays visible.
							if(j1.optString("required").equals("0")){
								required_arr[i][j].setVisibility(View.INVISIBLE);
								required[i][j] = "0";
							}else{
								required[i][j] = "1";
							}

							type[i][j] = j1.optString("type");
							edit_arr[i][j].setHintTextColor(getResources().getColor(R.color.hintGray));
							edit_arr[i][j].setHint(j1.optString("holder"));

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
								// "component" must be an integer string, because a missing value
								// makes parseInt throw NumberFormatException, which is not caught
								// here.
								int component = Integer.parseInt(j1.optString("component"));
								lin_arr[i][j].setOnTouchListener(wheel(j1.optString("title"), option_arr[i][j], value_arr[i][j],i,j,component));
								text_arr[i][j].setVisibility(View.VISIBLE);
							}else if (j1.optString("type").equals("menu")){
								int max_select = j1.optInt("max_select");
								int layers = j1.optInt("layers");
								// max_select is passed twice, once via optInt (0 when absent) and
								// once parsed from the string (which throws when absent).
								lin_arr[i][j].setOnTouchListener(menu(j1.optString("title"), menu_arr[i][j],i,j,layers,max_select, value_arr[i][j],Integer.parseInt(j1.optString("max_select"))));
								img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
								text_arr[i][j].setVisibility(View.VISIBLE);
							}else if (j1.optString("type").equals("view")){
								lin_arr[i][j].setOnTouchListener(view(rid[i][j], title_arr[i][j].getText().toString(),i,j));
								img_arr[i][j].setImageDrawable(getResources().getDrawable(R.drawable.resume_edit1));
								text_arr[i][j].setVisibility(View.VISIBLE);
							}else if(j1.optString("type").equals("textarea")){
								textarea.setText(""+text.optJSONArray(i).optString(j));
								textarea.setVisibility(View.VISIBLE);
								textarea.setHint(j1.optString("holder"));
								textarea.setHintTextColor(getResources().getColor(R.color.hintGray));
							}else{
								text_arr[i][j].setVisibility(View.VISIBLE);
							}
							// type[i][j] was stored above, so this repeats the "input" test to
							// attach listeners, keyboard type and length limit only to editable
							// fields.
							if(type[i][j].equals("input")) {
								edit_arr[i][j].setOnEditorActionListener(mTextWatcher2(j1.optString("title"), i, j));
								if (j1.optString("keyboard").equals("num")) {
									edit_arr[i][j].setInputType(InputType.TYPE_CLASS_NUMBER);
								} else if (j1.optString("keyboard").equals("email")) {
									edit_arr[i][j].setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
								}
								// A non-empty max_length caps typed length. It replaces any
								// filters already on the field.
								if (!j1.optString("max_length").equals("")) {
									InputFilter[] FilterArray = new InputFilter[1];
									FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(j1.optString("max_length")));
									edit_arr[i][j].setFilters(FilterArray);
								}

								// The area-code input switches mode to "2".
								if (j1.optString("title").equals("市話區碼")) {
									mode = "2";
								}
								edit_arr[i][j].setSingleLine(true);
								// 0x10000006 combines IME_FLAG_NO_EXTRACT_UI with IME_ACTION_DONE,
								// so the keyboard shows a Done key and no full-screen extract
								// editor, even in landscape.
								edit_arr[i][j].setImeOptions(0x10000006);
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

							// A field with no stored value is grey unless its text is 否.
							if(value_arr[i][j].equals("") && !text_arr[i][j].getText().toString().equals("否")){
								text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
							}else{
								text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							}

							// This colour check runs after the one above, so its result is the
							// colour that stays. Placeholder text starting with 選擇, or 未填寫, is
							// grey and anything else is dark.
							if(text_arr[i][j].getText().toString().startsWith("選擇") || text_arr[i][j].getText().toString().equals("未填寫")){
								text_arr[i][j].setTextColor(getResources().getColor(R.color.gray));
							}else{
								text_arr[i][j].setTextColor(getResources().getColor(R.color.resume_title_gray));
							}
						}
						// Each section overwrites both preferences, so after the loop they hold
						// the last section's value array as JSON text.
						setPreferences("resumeView","menu",""+val_arr[i]);
						setPreferences("resumeView","def",""+val_arr[i]);
					}

					// Code 7 for current salary means no amount, so the amount text and value are
					// cleared.
					if(title.equals("目前薪資待遇") && value_arr[0][0].equals("7")){
						text_arr[0][1].setText("");
						value_arr[0][1] = "";
					}
					if(title.equals("最快可上班日")){
						// sel_value holds "|"-separated codes and sel_text holds newline-separated
						// labels. At least two value parts are required, or the indexing below
						// throws.
						String[] text_s = sel_text.split("\\\n");
						String[] value_s = sel_value.split("\\|");

						value_arr[0][0] = value_s[0];
						value_arr[0][1] = value_s[1];

						if(value_s[0].equals("1")){
							text_arr[0][0].setText("隨時");
						}else if(value_s[0].equals("2")){
							text_arr[0][0].setText("預計");
						}

						String [] date = value_s[1].split("-");
						// The server date is "yyyy-mm-dd" in the Western calendar and is shown in
						// the Minguo calendar, year minus 1911. For example "2020-03-05" becomes
						// 民國109年3月5日, and Integer.parseInt drops the leading zeros.
						text_arr[0][1].setText("民國"+(Integer.parseInt(date[0])-1911)+"年"+Integer.parseInt(date[1])+"月"+Integer.parseInt(date[2])+"日");
					}
					if(title.equals("新增方言種類")){
						value_arr[0][0] = "1";
					}

					if(title.equals("職務描述")){
						View99.setVisibility(View.GONE);
						if(job_content.equals("未填寫")){
							textarea.setText("");
						}else{
							textarea.setText(job_content);
						}
						txtv_sp1.setVisibility(View.VISIBLE);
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
					if(title.equals("編輯職務經驗")){
						String[] text_s = sel_text.split("\\\n");
						String[] value_s = sel_value.split("\\|");

						text_arr[0][0].setText(text_s[0]);
						text_arr[0][1].setText(text_s[1]);
						text_arr[0][0].setTextColor(getResources().getColor(R.color.resume_title_gray));
						value_arr[0][0] = value_s[0];
						value_arr[0][1] = value_s[1];
					}
					// value_s[0] is a 1-based index into language, so "3" gives 法文. At least six
					// parts are needed, because slots 2 to 5 are read below.
					if(title.equals("編輯語言種類")){
						String[] value_s = sel_value.split("\\|");
						text_arr[0][0].setText(language[Integer.parseInt(value_s[0])-1]);
						for(int k=0;k<value_s.length;k++){
							value_arr[0][k] = value_s[k];
						}

						// Slots 2 to 5 hold four proficiency levels coded 1 to 4, strongest first.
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

					if(title.equals("編輯方言種類")){
						String[] value_s = sel_value.split("\\|");
						// Dialect code n maps to dia[n-1], and the level in slot 1 is coded 1 to
						// 3.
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

					if(title.equals("編輯身障項目")){
						String[] value_s = sel_value.split("\\|");
						// Disability code n maps to body[n-1], and the severity in slot 1 is coded
						// 1 (mild) to 3 (severe).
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

					// A single-space sel_value is skipped. Fewer parts than expected are swallowed
					// by the catches, leaving the fields as loaded.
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
					// The count of "|" parts decides the form. Three parts fill school, department
					// and a third field, two leave the third empty, and one clears everything
					// after the school name.
					if(title.endsWith("學歷") && !sel_value.equals(" ") && !sel_value.equals("")){
						String[] value_s = sel_value.split("\\|");
						if(value_s.length == 3) {
							value_arr[0][0] = value_s[0];
							value_arr[0][1] = value_s[1];
							value_arr[0][2] = value_s[2];
							edit[0][0].setText(value_s[0]);
							edit[0][2].setText(value_s[2]);
							text_arr[0][1].setTextColor(getResources().getColor(R.color.resume_title_gray));

							// Label lines are rejoined with "-" so that text_s[1] is the second
							// label.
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

					if(title.startsWith("其他")){
						textarea.setText(sel_value);
						lin_arr[0][0].setVisibility(View.GONE);
					}

					// Codes 1 and 2 carry no amount, so both amount slots are forced to "0". Other
					// codes need three parts, or tmp[1] and tmp[2] throw.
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

					// Code 5 is monthly pay and 7 is undisclosed. A missing second part makes the
					// amount empty.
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
									// The amount is "tens of thousands,thousands". For example
									// "3,5" shows as 3萬5千元, and "0,0" or a missing part shows as
									// 0元.
									String[] money = tmp[1].split(",");
									if (money[0].equals("0") && money[1].equals("0")) {
										text_arr[0][1].setText("0元");
									} else {
										text_arr[0][1].setText(money[0] + "萬" + money[1] + "千元");
									}
								} catch (ArrayIndexOutOfBoundsException e) {
									text_arr[0][1].setText("0元");
								}
								// An empty amount always shows 0元, overriding the text set above.
								if (value_arr[0][1].equals("")) {
									text_arr[0][1].setText("0元");
								}
							}
						} catch (NullPointerException e) {
						}
					}

					// The referrer name is shown as read-only text in place of the input, and
					// touching the row only shows a toast.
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

					if(title.endsWith("自傳")){
						lin[0][0].setVisibility(View.GONE);
						textarea.setText(sel_value);
					}

					if(title.equals("市內電話")){
						if(!value_arr[0][0].equals("0")){
							text_arr[0][0].setTextColor(getResources().getColor(R.color.resume_title_gray));
						}
					}

					if(title.equals("市內電話")){
						lin_img1_2.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent event) {

								return false;
							}
						});
					}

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
				showToast(jsonObject3.optString("msg"));
			}
		};

		handlergetJobDef = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					JSONObject root = new JSONObject(jsonObject3.toString());
					JSONObject body2 = new JSONObject();
					JSONObject data = root.optJSONObject("reData");

					// When reData is present, the last entry's "content" replaces the textarea
					// text.
					if(!jsonObject.optString("reData").equals("null")){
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

		changedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Changes reported while a scroll is in progress are ignored. onScrollEnds clears
				// the flag and calls updateStatus.
				if (!wheelScrolled) {
					if (component_value == 1) {
						newvalue = newValue;
						if (title.equals("市內電話")) {
							w1_val_tmp = "" + value[newValue];
						} else {
							// Every title except 市內電話 stores the picked code with a leading "0".
							w1_val_tmp = "0" + value[newValue];
							// With the "all" tag, one wheel sets listening, speaking, reading and
							// writing to the same index.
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
						// Three-component wheels are year, month and day, keyed by wheel id. An
						// unknown id changes nothing.
						int oldYear = w_year;
						int oldMonth = w_month;
						int oldDay = w_day;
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

		// Proficiency indexes start at 0 until a wheel sets them.
		listen = 0;
		talk = 0;
		read = 0;
		write = 0;
	}
}
