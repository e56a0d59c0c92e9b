/*
 * Groups public references to the views of a list row: text views, check boxes, images, linear and
 * constraint layouts, buttons and edit fields. It has no methods or constructor logic, so every
 * field starts null and stays null until code holding the object assigns it. A reader of any field
 * must expect null for views its row layout lacks.
 */
package tw.com.ixralor.utils;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {
        public TextView tv = null; // 實體型別通常是"TextView"
        public CheckBox cb = null;    //實體型別通常是"CheckBox"
        public LinearLayout linear_main, linear_content, linear_sel;
        public TextView id, already_sel,
                already_sel_left,already_sel_right,
                not_read_num, txtv_name, txtv_count, txtv_title,
                txtv_base_title, txtv_case,
                txtv_row1, txtv_row2, txtv_row3,
                hideId, txtv_c3, txtv_lable,
                txtv_last_contact, hide_market_id, comp_id,
                txtv_text, txt_hidd_isfees,
                txtv_salary, txtv_jobName, txtv_compName,
                txtv_time, txtv_job_close, txt_hidd_adUrl, js_id;
        public ImageView  fees, img_select, img_new, c_icon, img_urgent,
                img_chose;
        public TextView title = null;     //實體型別通常是"TextView"
        public LinearLayout lin_main, lin_icon, lin_fast_response, lin_already_sel,
                lin_showtext, lin_GoNext, lin_loading, lin_salary_input;
        public Button btn_left, btn_right;
        public ConstraintLayout constraint_icon, constraint_showtext,
                constraint_goNext, constraint_content;
        public TextView text_fast_response;
        public EditText edit_input_min , edit_input_max , type;
    }
