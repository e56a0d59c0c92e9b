/*
 * Mutable record for one edit row, holding strings parsed from JSON by ResumeEditData, its
 * position data, and slots for the row's widgets, which ResumeEditData never assigns.
 */
package tw.com.ixralor.Resume;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;

public class ResumeEditItems {

    /**
     * value, value_tmp and value_check start out equal; value_check is the baseline that CheckEdit
     * compares value against.
     */
    public String field_name, field_type, text, title, is_title, value, value_tmp,value_check, icon, unit, field_tips, must_fill, local_menu, verify_api, menu_all_select, menu_default,outSideTitle, input_type, reload_api, view_api, api_name;
    public JSONArray menu_option, content;
    /**
     * curryPos is the row's index inside its resume_data array, and size is that array's length.
     */
    public int menu_max_num, size, curryPos;
    public boolean isPublic, isContent;
    public LinearLayout  lin_main, lin_edit, lin_input, lin_text, lin_gps, reload_api_lin_main;
    public ImageView img_edit, img_gps, img_finish;
    public TextView txtv_text, txtv_must_fill, txtv_title;
    public ProgressBar pro_gps;
    public ImageButton imgbtn_switch;
    public EditText edit_input;
    public CircleImageView img_avatar;
    public View line;
    public Button  btn_go_next_page;
    public boolean isFinish = false;

    public String title_s, outSideEditApi, edit_api, add_api, del_api, save_api, edit_type;

    public ArrayList<LinearLayout> lin_main_array;

    public String param;
}
