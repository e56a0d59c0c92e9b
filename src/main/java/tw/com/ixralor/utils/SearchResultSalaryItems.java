/*
 * Holds one salary filter entry: its text values, a checked flag and the views that show or edit
 * it, with no behaviour of its own.
 */
package tw.com.ixralor.utils;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchResultSalaryItems {
    public String id, name, min, max, sort;
    public int where;
    public CheckBox checkBox;
    public TextView txtv_name, txtv_salary_min, txtv_salary_max;
    public LinearLayout lin_salary_input;
    public EditText edit_input_min, edit_input_max;
    public boolean checked;

}
