/*
 * Plain holder for one résumé form field's settings and its title and text views; it declares no
 * methods.
 */
package tw.com.ixralor;

import android.widget.TextView;

public class ResumeItem extends AppPublic{
	String action, method, type, name, value, title, text, keyboard;
	int component;
	String view, default_str, required;
	int layers, max_length, max_select;
	String confirm_msg, confirm_value;
	
	TextView txtv_title, txtv_text;
	boolean isView;

}
