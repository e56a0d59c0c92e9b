package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dravolia.WheelView;

/**
 * Edits resume fields through three wheel-picker dialogs. The cell they write to is chosen by
 * inherited state: loop1 and loop2 index the text, edit, title_arr2 and value_arr grids, and title
 * selects how a pick is stored.
 */
public class ResumeAll_edit_view extends AppPublic {

/**
 * Index into wheel_1 for the month in the year-month picker. It is used together with year2 into
 * wheel_2.
 */
private int mon2;

Dialog dialog,dialog2,dialog3;

private TextView hideValue2_1,hideValue2_2,hideValue2_3,hideValue2_4,hideValue2_5,hideValue2_6;
private TextView hideValue3_1,hideValue3_2,hideValue3_3,hideValue3_4,hideValue3_5;
private TextView hideValue4_1,hideValue4_2,hideValue4_3,hideValue4_4;
/**
 * Wheel labels indexed by money1 (arr_s1) and money2 (arr_s2) when a two-wheel amount is shown.
 */
String[] arr_s1;
String[] arr_s2;
LinearLayout layout,layout2,layout3;

private EditText edit1_1,edit1_2,edit1_3,edit1_4,edit1_5,edit1_6,edit1_7;
private EditText edit1_8,edit1_9,edit1_10,edit1_11,edit1_12,edit1_13,edit1_14;
private EditText edit2_1,edit2_2,edit2_3,edit2_4,edit2_5,edit2_6;
private EditText edit3_1,edit3_2,edit3_3,edit3_4,edit3_5;
private EditText edit4_1,edit4_2,edit4_3,edit4_4;
private ImageView img1_1,img1_2,img1_3,img1_4,img1_5,img1_6,img1_7;
private ImageView img1_8,img1_9,img1_10,img1_11,img1_12,img1_13,img1_14;
private ImageView img2_1,img2_2,img2_3,img2_4,img2_5,img2_6;
private ImageView img3_1,img3_2,img3_3,img3_4,img3_5;
private ImageView img4_1,img4_2,img4_3,img4_4;
private LinearLayout lin1_1,lin1_2,lin1_3,lin1_4,lin1_5,lin1_6,lin1_7;
private LinearLayout lin1_8,lin1_9,lin1_10,lin1_11,lin1_12,lin1_13,lin1_14;
private LinearLayout lin2_1,lin2_2,lin2_3,lin2_4,lin2_5,lin2_6;
private LinearLayout lin3_1,lin3_2,lin3_3,lin3_4,lin3_5;
private LinearLayout lin4_1,lin4_2,lin4_3,lin4_4;
private LinearLayout lin_edit1_1,lin_edit1_2,lin_edit1_3,lin_edit1_4,lin_edit1_5,lin_edit1_6,lin_edit1_7;
private LinearLayout lin_edit1_8,lin_edit1_9,lin_edit1_10,lin_edit1_11,lin_edit1_12,lin_edit1_13,lin_edit1_14;
private LinearLayout lin_edit2_1,lin_edit2_2,lin_edit2_3,lin_edit2_4,lin_edit2_5;
private String id;
private TextView hideValue1_1,hideValue1_2,hideValue1_3,hideValue1_4,hideValue1_5,hideValue1_6,hideValue1_7;
private TextView hideValue1_8,hideValue1_9,hideValue1_10,hideValue1_11,hideValue1_12,hideValue1_13,hideValue1_14;
private View View99;

/**
 * Binds every view and builds the three picker dialogs once. The activity's content view must
 * already be set, or these activity-level lookups return null.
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
	
	// Picker views are looked up in each inflated layout, not on the activity. The main, main_2
	// and main_birthday layouts reuse the ids p1 and title, and an activity lookup would not reach
	// views that are only inflated here.
	layout3 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_2, null);
	dialog3 = new AlertDialog.Builder(this).create();
	Window window3=dialog3.getWindow();
	 // Each dialog gets a transparent window background and the Transparent animation style. Its
	 // offset is set to 0,0 before it is first shown.
	 window3.setBackgroundDrawableResource(R.color.transparent);
	window3.setWindowAnimations(R.style.Transparent);

	WindowManager.LayoutParams wl3 = window3.getAttributes();

	wl3.x = 0;
	wl3.y = 0;
	

	// Apply the newly changed values to the window
	dialog3.onWindowAttributesChanged(wl3);
	
	wheel2 = (WheelView) layout3.findViewById(R.id.p1);
	wheel3 = (WheelView) layout3.findViewById(R.id.p2);
	w_title3 = (TextView) layout3.findViewById(R.id.title);
	setting3 = (Button) layout3.findViewById(R.id.setting3);
	// This is the two-wheel picker. Its handler serves both the amount and year-month titles,
	// choosing by the text of title_arr2 at the current cell.
	setting3.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
			// Titles that start with one of these three prefixes use the year-month picker in the
			// else branch. Every other title reads the two wheels as indexes money1 and money2.
			if (
				!title_arr2[loop1][loop2].getText().toString().startsWith("任職期間")
				&& !title_arr2[loop1][loop2].getText().toString().startsWith("參團期間")
				&& !title_arr2[loop1][loop2].getText().toString().startsWith("競賽時間")) {
				value_arr[loop1][loop2]=newvalue+"";
				
				String s=(money1)+","+(money2);
				// The value is stored as the two wheel indexes joined by a comma, not as the label
				// text. For example, money1=3 and money2=2 store "3,2". The assignment above is
				// always replaced by this one.
				value_arr[loop1][loop2]=(money1)+","+(money2);
				
				// For "目前薪資待遇", index 0 on either wheel adds nothing to the label. If both are 0
				// the label is "0" followed by "元". For example, money1=0 and money2=2 show
				// arr_s2[2] followed by "元". Both indexes must be within arr_s1 and arr_s2, or the
				// array access throws.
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
					// For any other title both labels are joined even when an index is 0, so the
					// index-0 labels must read sensibly on screen.
					text[loop1][loop2].setText(arr_s1[money1]+arr_s2[money2]);
				}
			}
			else {
				// This is the year-month branch. The year label must become a plain integer once
				// "民國" and "年" are removed, or parseInt throws and the dialog stays open. For
				// example, "民國100年" gives 100+1911=2011. The month label from wheel_1 is appended
				// as it stands.
				text[loop1][loop2].setText(wheel_2[year2]+"年"+wheel_1[mon2]+"月");
				// Stored as a Gregorian "year-month" value (ROC year + 1911)
				value_arr[loop1][loop2]= (Integer.parseInt(wheel_2[year2].replace("民國", "").replace("年", ""))+1911)+"-"
					+wheel_1[mon2];
			}
			
			// The dialog is dismissed only after every write above succeeds. An exception in
			// either branch leaves it showing.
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
	w_title = (TextView) layout.findViewById(R.id.title);
	setting = (Button) layout.findViewById(R.id.setting);
	// This is the single-wheel picker. newvalue indexes value, wheel_1, dia_v and sort together,
	// so these arrays must stay aligned index for index.
	setting.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
			// This dialog is dismissed before any work is done, so it closes even if a later step
			// throws.
			dialog.dismiss();
			
			// In the phone-prefix case, index value 0 means no prefix. It clears the following
			// cell (loop2 + 1) in both the edit box and value_arr, and greys the label. Any other
			// value is stored with a leading "0", so 2 becomes "02". The row needs a cell at loop2
			// + 1.
			if (title.equals("市內電話")) {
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
				// If newvalue is past the end of value, "0" is stored instead of letting the click
				// handler fail.
				try {
					value_arr[loop1][loop2]=""+value[newvalue];
				} catch (java.lang.ArrayIndexOutOfBoundsException ex) {
					value_arr[loop1][loop2]="0";
				}
			}
			
			
			// With w_tag "all", one choice is copied into five neighbouring cells, loop2 through
			// loop2 + 4, using dia_v. That row of text and value_arr must hold at least loop2 + 5
			// entries.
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
					// Picking a new language in "self" mode resets cell [0][1] to its placeholder
					// and to "0". A level chosen earlier never remains paired with a different
					// language.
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
					// Any other w_tag stores the sort code for the chosen index rather than value
					// or dia_v.
					value_arr[loop1][loop2]=sort[newvalue]+"";
					text[loop1][loop2].setText(wheel_1[newvalue]);
				}
				
			}
			if (title.equals("新增方言種類") || title.equals("編輯方言種類")) {
				// Dialect titles store dia_v directly, with no string conversion. This replaces
				// what the general branch above stored.
				value_arr[loop1][loop2]=dia_v[newvalue];
				text[loop1][loop2].setText(wheel_1[newvalue]);
			}
			// This always overwrites the label set by the branches above with wheel_1[newvalue].
			// If the index is out of range it uses wheel_1[0]. Text colours set above are kept.
			try {
				text[loop1][loop2].setText(""+wheel_1[newvalue]);
			} catch (java.lang.ArrayIndexOutOfBoundsException ex) {
				text[loop1][loop2].setText(""+wheel_1[0]);
			}
			
			
			// These writes always go to cells [0][1] and [0][2], not to loop1. Wheel indexes 0 and
			// 1 show "0" in both edit boxes but store "". Any other index shows both boxes empty
			// and restores their title colour.
			if (title.equals("希望薪資待遇")) {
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
	wheelm = (WheelView) layout2.findViewById(R.id.p2);
	wheeld = (WheelView) layout2.findViewById(R.id.p3);
	w_title2 = (TextView) layout2.findViewById(R.id.title);
	setting1 = (Button) layout2.findViewById(R.id.setting1);
	// This is the date picker. w_year, w_month and w_day index text_y, text_m and text_d.
	setting1.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
			
			value_arr[loop1][loop2]=newvalue+"";
			
			// Fall back to the first listed year when the selection is earlier or out of range
			try{
				// Only a bad index is caught here. A year label that is not a plain number once
				// "民國" and "年" are removed still throws NumberFormatException.
				int selectedYear = Integer.parseInt(text_y[w_year].replace("民國", "").replace("年", ""));
				int firstYear = Integer.parseInt(text_y[0].replace("民國", "").replace("年", ""));
				if (selectedYear<firstYear) {
					w_year=0;
				}
			}
			catch(ArrayIndexOutOfBoundsException ex) {
				w_year=0;
			}
			text[loop1][loop2].setText(text_y[w_year]+text_m[w_month]+text_d[w_day]);
			// Month and day keep their labels' digits without zero padding. For example, "民國80年",
			// "3月" and "5日" store "1991-3-5".
			value_arr[loop1][loop2]= (Integer.parseInt(text_y[w_year].replace("民國", "").replace("年", "").toString())+1911)+"-"
				+text_m[w_month].replace("月", "")+"-"+text_d[w_day].replace("日", "");
			
			// As in the other pickers, dismissal comes last, so a parse failure above leaves the
			// dialog open.
			dialog2.dismiss();
		}
	});
	

	
	
}

}
