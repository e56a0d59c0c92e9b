/*
 * Inflates one row of the detail list and gathers its child views for binding. getView wraps
 * either the section header layout or the normal field layout inside layout_resume_edit, chosen by
 * the item's has_section flag. createViewHolder then looks up every child by its id name, and the
 * holder also carries the item's value and type for its owner to read later.
 */
package tw.com.ixralor.hunting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

public class HuntingDataViewHolder {
	  public ImageView img;
	  public View line,line_fack;
	  public LinearLayout lin_section, lin_normal, lin_other;
	  public EditText edit_input;
	  public LinearLayout lin, lin_text;
	  public TextView txtv_title, txtv_text;
	  public TextView section_title, section_text, required, invite_time, reply_title;
	  /**
	   * Defaults kept until the owner copies the item in; section rows never get a type assigned
	   * and keep "x".
	   */
	  public String value = "", type = "x";
	 
	  public static View getView(Activity mContext, HuntingItem hunting_item){
		  View convertView = mContext.getLayoutInflater().inflate(
					R.layout.layout_resume_edit, null);
			LinearLayout lin = (LinearLayout) convertView
					.findViewById(R.id.lin_control);
			// Section rows get the header layout and all other rows the field layout; either is
			// added into lin_control.
			if (hunting_item.has_section) {
				View view = mContext.getLayoutInflater().inflate(
						R.layout.layout_resume_edit_section, null);
				lin.addView(view);
				
			} else {
				View view_normal = mContext.getLayoutInflater().inflate(
						R.layout.layout_resume_edit_normal, null);
				lin.addView(view_normal);
			}
		  return convertView;
	  }
	  
	  /**
	   * Ids are resolved by resource name at runtime rather than through R constants, so each name
	   * must match an id declared in the row layouts.
	   */
	  public static HuntingDataViewHolder createViewHolder(Activity mContext, View v){
		  HuntingDataViewHolder viewHolder = new HuntingDataViewHolder();
		  viewHolder.lin_other = (LinearLayout) v.findViewById(getResId(mContext, "lin_other"));
		  viewHolder.edit_input = (EditText) v.findViewById(getResId(mContext, "edit_input"));
		  viewHolder.lin = (LinearLayout) v.findViewById(getResId(mContext, "lin"));
		  viewHolder.img = (ImageView) v.findViewById(getResId(mContext, "img"));
		  viewHolder.line = v.findViewById(getResId(mContext, "line"));
		  viewHolder.line_fack = v.findViewById(getResId(mContext, "line_fack"));
		  viewHolder.lin_section = (LinearLayout) v.findViewById(getResId(mContext, "lin_section"));
		  viewHolder.lin_normal = (LinearLayout) v.findViewById(getResId(mContext, "lin_normal"));
		  viewHolder.required = (TextView) v.findViewById(getResId(mContext, "required"));
		  viewHolder.reply_title = (TextView) v.findViewById(getResId(mContext, "reply_title"));
		  viewHolder.invite_time = (TextView) v.findViewById(getResId(mContext, "invite_time"));
		  viewHolder.section_title = (TextView) v.findViewById(getResId(mContext, "section_title"));
		  viewHolder.section_text = (TextView) v.findViewById(getResId(mContext, "section_text"));
		  viewHolder.lin_text = (LinearLayout) v.findViewById(getResId(mContext, "lin_text"));
		  viewHolder.txtv_title = (TextView) v.findViewById(getResId(mContext, "txtv_title"));
		  viewHolder.txtv_text = (TextView) v.findViewById(getResId(mContext, "txtv_text"));
		  return viewHolder;
	  }
	  public static int getResId(Context mContext, String name){
		  // getIdentifier returns 0 when no id of that name exists in the app package.
		  return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
	  }
}
