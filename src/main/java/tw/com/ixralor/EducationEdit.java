/*
 * Shows an education record for editing. init fills the name, category and department fields and
 * the title from the intent extras, and onCreate reveals a save button and gives the department
 * row a press highlight.
 */
package tw.com.ixralor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EducationEdit extends AppPublic {

	private LinearLayout lin_Department;
	private TextView txt_Department;
	private EditText edit_name;
	private EditText edit_category;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.education_edit, getIntent());
	
		init();
	
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("儲存");
		btn_to_login.setOnClickListener(new View.OnClickListener() { 
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		lin_Department.setOnTouchListener(menu());
	}
	
	
	/**
	 * Highlights the view on down and move and clears it on up or cancel. On up it also performs
	 * the click and shows a toast; returning true keeps receiving the gesture's later events.
	 */
	private View.OnTouchListener menu() {
		return new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent ev) {

				switch (ev.getAction()) {

				case MotionEvent.ACTION_DOWN:

					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;

				case MotionEvent.ACTION_MOVE:

					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;

				case MotionEvent.ACTION_UP:

					v.setBackgroundColor(getResources().getColor(R.color.transparent));
			
					// performClick runs any click listener set on the view before the toast
					// appears.
					v.performClick();
					showToast("點到我了");
					break;

				case MotionEvent.ACTION_CANCEL:

					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					break;

				}

				return true;
			}
		};
	}

	private void init() {

		 edit_name = (EditText) findViewById(R.id.edit_name);
		 edit_category = (EditText) findViewById(R.id.edit_category);
		 txt_Department = (TextView) findViewById(R.id.txtv_Department);
		 lin_Department = (LinearLayout) findViewById(R.id.lin_Department);
		// When no extras are passed, every field keeps its layout default.
		Bundle buddle = getIntent().getExtras();
		if (buddle != null) {
					 
			edit_name.setText(buddle.getString("name"));
			edit_category.setText(buddle.getString("category"));
			txt_Department.setText(buddle.getString("Department"));
			txtv_title.setText(buddle.getString("title"));				
		}
	}

	
}
