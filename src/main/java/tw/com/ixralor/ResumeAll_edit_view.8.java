package tw.com.ixralor;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import org.json.JSONArray;
import org.json.JSONException;

public class ResumeAll_edit_view extends AppPublic {

	String part;

	private String title;

	private EditText textarea;

	String[][] type;
	String[][] value_arr;

	EditText[][] edit;
	TextView[][] text;
	private String sel_value;
	private boolean isValueIn;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			boolean isAlert = false;

			String def = getPreferencesString("resumeView", "def");

			// previously saved values, separated by '|'
			String[] tmp1 = {"", "", ""};
			if (isValueIn && !title.equals("職務描述")) {
				// The pattern is a regex, so the bar must be escaped. Java's split drops trailing
				// empty fields, so "a||" yields one element.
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
						// Drops leading zeros so the value matches its stored form, e.g. "03"
						// becomes "3".
						chk = "" + Integer.parseInt(chk);
					}

					// For these titles every field is compared against the text area, not the
					// field's own input.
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
								// Spaces are stripped from the saved value only, so a saved "1 2"
								// matches a current "12".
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

			if (title.endsWith("職務經驗") ) {
				try {
					if (!value_arr[0][0].equals("")) {
						this.text[0][0].setTextColor(getResources().getColor(
								R.color.resume_title_gray));
					}
				} catch (Exception e) {

				}

			}

			// Overrides the loop: this title compares only the text area with the value the screen
			// opened with.
			if (title.equals("職務描述")) {
				String text = this.textarea.getText().toString();
				if (!text.equals(this.sel_value)) {
					isAlert = true;
				}else{
					isAlert = false;
				}
			}

			// Overrides all earlier checks: prompts unless both picker values are still "0" and
			// "3".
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
				// Nothing changed, so the screen closes directly.
				finish();
				pageChange(20);
			}

			// The back key is always consumed here and never reaches the superclass.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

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

					// Clears any earlier menu state before the picker screen opens.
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

						// Except for 編輯職務經驗, stored codes use "/" instead of ",", and names use
						// "," instead of "、".
						String value_t = value_arr[i][j].replace(",", "/");

						setPreferences("selected", "jobs", value_t);

						String text_t = text[i][j].getText().toString()
								.replace("、", ",");

						setPreferences("selected", "jobNames", text_t);
					}

					extras.putInt("max_select", max_select);
					// Always 1, whatever the layers argument is; layers only chooses the target
					// screen.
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

	@Override
	protected void onPause() {
		super.onPause();

		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);

		try {
			// getCurrentFocus can return null when no view has focus; the catch covers that.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (NullPointerException e) {

		}

	}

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
			// With an empty value but stored coordinates, the cell is set to empty. With empty
			// coordinates parseInt throws and nothing changes.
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

		if (title.endsWith("學歷")) {
			// A single space shows the placeholder but keeps the current text colour; only an
			// empty value also turns gray.
			if (value_arr[0][1].equals(" ")) {

				this.text[0][1].setText("選擇 / 科系類別");
			}

			if (value_arr[0][1].equals("")) {
				this.text[0][1].setText("選擇 / 科系類別");
				this.text[0][1].setTextColor(getResources().getColor(
						R.color.gray));
			}

		}

		// Empty pickers get their placeholder back in gray after returning from a menu.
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
