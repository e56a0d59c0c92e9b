package tw.com.ixralor;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dravolia.OnWheelChangedListener;
import com.dravolia.OnWheelScrollListener;
import com.dravolia.WheelView;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class ResumeAll_edit_view extends AppPublic {
	private View View99;
	private EditText textarea;
	private String title;

	private int write,read,talk,listen;
	
	private TextView txtv_sp1 ;
	private int x,y,x2,y2,year2;
	private int[] sort;
	private int money1,money2;
	String[][] type;
	String[][] value_arr;
	JSONArray[][] option_arr;
	String[][] menu_arr;
	ImageView[][] image;
	EditText[][] edit;
	TextView[][] text ;
	LinearLayout[][] linear;
	private String[] langeage;

	private String[][] fallback;
	private int component_value;
	
	private int loop1,loop2;
	private boolean wheelScrolled = false;
	private int value_count=0;
	String part;

	protected Handler handlergoToSave;
	String[] arr_s1,arr_s2;
	private String[] body,dia,dia_v,language;
	private String[] wheel_1,wheel_2;
	
	private String w_tag,job_content,job_str,w1_val_tmp,w1_name_tmp,w2_val_tmp,w2_name_tmp,w3_val_tmp,w3_name_tmp,sel_text,sel_value,id,item_id,resume_id,item;
	String fullback_text,fullback_value;
	
	private JSONObject jsonObject;
	private JSONObject jsonObject2;
	private JSONObject jsonObject3;
	private JSONObject jsonObject4;

	private TextView w_title, w_title2, w_title3;
	/** Declared for the wheel pickers; this version of the screen never assigns or reads it. */
	private OnWheelChangedListener changedListener;
	private boolean isValueIn;

	String content;
	private WheelView wheel1;
	private WheelView wheel2;
	private WheelView wheel3;
	/**
	 * The image, edit, text, title, unit, hideValue, layout, required and sex groups all declare
	 * the same 29 suffixes: four slots in each of rows 1 to 4, three in row 5, two in row 6 and
	 * one in each of rows 7 to 14. A slot added to or removed from one group has to change in
	 * every group, or the sets stop lining up.
	 */
	private ImageView img1_1,img2_1,img3_1,img4_1,img1_2,img2_2,img3_2,img4_2,img1_3,img2_3,img3_3,img4_3,img1_4,img2_4,img3_4,img4_4,img1_5,img2_5,img3_5
	,img1_6,img2_6,img1_7,img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14;
	private EditText edit1_1,edit2_1,edit3_1,edit4_1,edit1_2,edit2_2,edit3_2,edit4_2,edit1_3,edit2_3,edit3_3,edit4_3,edit1_4,edit2_4,edit3_4,edit4_4,edit1_5,edit2_5,edit3_5
	,edit1_6,edit2_6,edit1_7,edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14;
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
	private Button setting, setting1,setting3;
	private TextView section1, section2, section3,section4;
	private LinearLayout lin_section1,lin_section2,lin_section3,lin_section4;
	private ScrollView scroll;
	LinearLayout layout;
	LinearLayout layout2;
	LinearLayout layout3;
	Dialog dialog;
	Dialog dialog2;
	Dialog dialog3;  
	
	private String[] text_y;
	private String[] text_m;
	private int w_year,w_month,w_day;
	private WheelView wheely;
	private WheelView wheelm;
	private WheelView wheeld;
	private String[] text_d;
	private ImageView sex1_1,sex2_1,sex3_1,sex4_1,sex1_2,sex2_2,sex3_2,sex4_2,sex1_3,sex2_3,sex3_3,sex4_3,sex1_4,sex2_4,sex3_4,sex4_4,sex1_5,sex2_5,sex3_5,sex1_6,sex2_6,sex1_7,sex1_8,sex1_9,sex1_10,sex1_11,sex1_12,sex1_13,sex1_14;
	private int []value, value2;
	private String mode="1";
	/**
	 * A LinkedHashMap keeps insertion order, so iterating obj returns entries in the order they
	 * were put in. The map is a raw type, so its keys and values are unchecked Objects and need
	 * casts when read.
	 */
	Map obj = new LinkedHashMap();
	private List<Map<String, String>> items;
	private String[][] required;
	private TextView required1_1,required2_1,required3_1,required4_1,required1_2,required2_2,required3_2,required4_2,required1_3,required2_3,required3_3
	,required4_3,required1_4,required2_4,required3_4,required4_4,required1_5,required2_5,required3_5,required1_6,required2_6,required1_7,required1_8
	,required1_9,required1_10,required1_11,required1_12,required1_13,required1_14;
	private TextView[][] title_arr2;
	
	private LinearLayout[][] lin;
	private int move_count=0;

	private int newvalue=0;
	OnWheelScrollListener scrolledListener;

	protected Handler handlerSetDel;

	protected Handler handlerGetEditResume;
	
	protected Handler handleNothing;

	protected Handler handlergetJobDef;	
}
