package tw.com.ixralor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.json.JSONArray;
import org.json.JSONException;

/*
 * This file is an excerpt of a larger class. It handles the resume edit screen:
 * reading the incoming values, deciding whether the user changed anything on back,
 * and saving the edited entry when the confirm button is pressed.
 *
 * Members used here but declared in other parts of the class:
 *   private void init()
 *   private void goToSave(String type)
 *   private boolean chk_required()
 *   private void GoTOSave(String type)
 *   private void getEditResume()
 */
public class ResumeAll_edit_view extends AppPublic {

	/**
	 * The arrays type, value_arr, edit, text and title_arr2 share the column index i for one form
	 * field, and only row 0 is ever read here. A field whose type is "input" keeps its value in
	 * edit; other fields keep it in value_arr, with the shown label in text.
	 */
	String[][] type;
	String[][] value_arr;
	EditText[][] edit;
	TextView[][] text;
	private int value_count;
	private EditText textarea;
	private TextView[][] title_arr2;
	private String title;
	String part;
	String fullback_value;
	String fullback_text;
	LinearLayout layout;
	private String id;
	private String job_str;
	private String job_content;
	private String sel_value;
	private String sel_text;
	private boolean isValueIn;
	private int x;
	private int y;
	private String item_id;
	private String item;
	private String resume_id;
	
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
			// Both the ASCII and the full-width colon are stripped, because every title comparison
			// below matches the bare title text.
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

		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 比對編輯前後的值，判斷是否有修改
				boolean isAlert = false;
				// The "def" preference is read as a JSON array of the original values, one entry
				// per field index i.
				String def = getPreferencesString("resumeView", "def");
				String[] tmp1 = null;
				if (isValueIn && !title.equals("職務描述")) {
					// The previous value is a "|"-joined string. String.split drops trailing empty
					// strings, so "a||" yields only ["a"], and the comparison below can run past
					// the end of tmp1.
					tmp1 = sel_value.split("\\|");
				}
				try {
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
						// This turns the level into a plain integer string, e.g. "03" becomes "3",
						// matching the way the save path at 485 stores it.
						if (title.equals("編輯方言種類") && i == 1) {
							chk = Integer.parseInt(chk) + "";
						}
						// For free-text titles the textarea is the only input, so every index is
						// compared against it.
						if (title.startsWith("其他") || title.endsWith("自傳")) {
							chk = textarea.getText().toString();
						}

						if (isValueIn && !title.equals("職務描述")) {
							// Home phone with first value "0" and an empty number sets the flag
							// back to false. This overrides a change found at an earlier index.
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
								// Spaces are removed from the stored segment before comparing, so
								// " " counts as equal to an empty field.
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
				
				// The job description is judged only by textarea versus sel_value, replacing
				// whatever the loop decided.
				if (title.equals("職務描述")) {
					String text = textarea.getText().toString();
					if (!text.equals(sel_value)) {
						isAlert = true;
					} else {
						isAlert = false;
					}
				}
				// For a new dialect, only the pair "0"/"3" counts as untouched. If this check
				// throws, the loop result stands.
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
				if (isAlert) {
						// This title list must stay in step with the one at 213, which labels the
						// confirm button 儲存 for the same titles.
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
		if (title.equals("新增推薦人") || title.equals("編輯推薦人")
				|| title.equals("新增工作經驗") || title.equals("編輯工作經驗")
				|| title.endsWith("在學職務") || title.endsWith("社團經驗") || title.endsWith("在學競賽")
				|| title.endsWith("自傳")) {
			btn_to_login.setText("儲存");
		} else {
			btn_to_login.setText("確定");
		}

		btn_to_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 依標題組合各項目的值與顯示文字並儲存
				if (chk_required()) {
					if (title.equals("新增推薦人") || title.equals("編輯推薦人")) {
						// The key "refalsh" is kept as spelled, because whatever reads this flag
						// must use the same key.
						setPreferences("part4", "refalsh", "true");
						new Thread() {
							@Override
							public void run() {
								if (!title.equals("新增推薦人") && !title.equals("編輯推薦人")) {
									if (title.equals("新增工作經驗")) {
										goToSave("work_exp");
									}
								} else {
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
									// The five recommender fields are joined in a fixed order,
									// name|unit|title|phone|email, e.g. "A|B|C|D|E".
									String fallback_value = edit[0][0].getText().toString()
											+ "|" + edit[0][1].getText().toString() + "|"
											+ edit[0][2].getText().toString() + "|"
											+ edit[0][3].getText().toString() + "|"
											+ edit[0][4].getText().toString();
									setPreferences("resume", "push_person_text", fallback_text);
									setPreferences("resume", "push_person_value", fallback_value);
									// x and y are stored so the receiving screen knows which row
									// and slot the pending recommender belongs to.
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
						// Compare by year, then by month. For example, 2020-05 and 2019-11 are
						// swapped so the earlier date comes first.
						if (Integer.parseInt(date1[0]) > Integer.parseInt(date2[0])) {
							String tmp = value_arr[0][7];
							value_arr[0][7] = value_arr[0][8];
							text[0][7].setText(text[0][8].getText().toString());
							value_arr[0][8] = tmp;
						} else if (Integer.parseInt(date1[0]) == Integer.parseInt(date2[0])
								&& Integer.parseInt(date1[1]) > Integer.parseInt(date2[1])) {
							String tmp = value_arr[0][7];
							value_arr[0][7] = value_arr[0][8];
							text[0][7].setText(text[0][8].getText().toString());
							value_arr[0][8] = tmp;
							text[0][8].setText(tmp);
						}
						// The loading dialog is shown before the save thread starts, so the user
						// cannot act while goToSave runs.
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
						// The stored list for this part and row x is a JSON array. optString
						// returns "" for a missing index, so a short array picks the first slot
						// past its end.
						String check = getPreferencesString("resume", part
								+ "text" + x);
						JSONArray check_j;
						try {
							// 找出第一個空位
							check_j = new JSONArray(check);
							// Only slots 1 through 4 are checked, and slot 0 is never chosen. If
							// all four are filled or the JSON fails to parse, y keeps its incoming
							// value.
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
						// A blank or non-numeric amount counts as 0, so either bound may be left
						// empty.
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
							// An upper bound only gives "…50000元以下" with value "code|0|50000". A
							// lower bound only gives "…元以上" with value "code|amount|0".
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
								showToast("請填寫希望薪資");
								// When both amounts are empty, back stays false, which keeps the
								// screen open.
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
						// Code "5" together with "0,0" is treated as no selection, and saving is
						// blocked.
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
						String val_back = "";
						// Non-null values are joined with "|". At least one must be non-null, or
						// the substring below gets a negative end and throws.
						for (int k = 0; k < value_arr[0].length; k++) {
							if (value_arr[0][k] != null) {
								val_back += value_arr[0][k] + "|";
							}
						}
						val_back = val_back.substring(0, val_back.length() - 1);
						// Index 1 is stored in the value but not shown in the text.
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
						// Languages and dialects go back through part4 preferences, not through
						// saveResumeTmp.
						setPreferences("part4", "fallback_lan", val_back + "");
						setPreferences("part4", "fallback_lan_text", text_back
								+ "");
						finish();
						pageChange(20);

					} else if (title.equals("新增方言種類")
							|| title.equals("編輯方言種類")) {
						String val_back;
						if (title.equals("編輯方言種類")) {
							// When editing, both parts are normalized to integers, e.g. "03|02"
							// becomes "3|2". A non-numeric part throws.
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
						String val_back = Integer.parseInt(value_arr[0][0]) + "|"
								+ value_arr[0][1];
						String text_back = text[0][0].getText().toString()
								+ "\n" + text[0][1].getText().toString();
						// Disability items go back through part2 preferences, together with the x
						// and y they belong to.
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
							// Fields are joined with "|" and nothing follows the last one, e.g.
							// three fields give "a|b|c".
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
								// For home phone with first value "0", the text is reset to 未填寫 on
								// every pass, discarding what was appended.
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

						if (title.equals("最高學歷") || title.equals("次高學歷")
								|| title.equals("留學學歷")) {
							String s1 = edit[0][0].getText().toString();
							String s2 = value_arr[0][1];
							String s3 = edit[0][2].getText().toString();
							// Education: if all three fields are empty, an empty entry is saved;
							// if all are filled, the entry is saved. A missing school name blocks
							// the save, and any other mix is saved.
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
							// A number of at least 7 characters is required. The area code must
							// start with "0" and be longer than one character, e.g. "02" and
							// "12345678" give "02-12345678".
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
									// With the number missing or shorter than 7, an empty area
									// code still saves the assembled entry. A one-character area
									// code or a short number shows an error and keeps the screen
									// open.
									if (edit[0][0].getText().toString().equals(""))
									{
										saveResumeTmp(x, y, part, fullback_value, fullback_text);
										finish();
										pageChange(20);
									} else if (edit[0][0].getText().length() == 1) {
										title_arr2[0][0].setTextColor(getResources().getColor(R.color.red));
										showToast("請輸入正確區域碼");
										
									} else if (edit[0][1].getText().length() < 7) {
										title_arr2[0][1].setTextColor(getResources().getColor(R.color.red));
										showToast("請輸入正確號碼");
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
							showLoading(getCont(), "儲存中...");
							new Thread(){
								@Override
								public void run() {
									
									// Only 中文自傳 and 英文自傳 map to a save type. Other titles ending
									// in 自傳 start the thread without saving.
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
		
		// getEditResume runs off the main thread, after the listeners and init are in place.
		new Thread(){
			@Override
			public void run(){
				getEditResume();
			}
		}.start();
	}

}
