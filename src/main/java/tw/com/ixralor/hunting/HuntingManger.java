/*
 * Turns a detail response into display rows and wires their navigation. getJobList picks the job
 * object out of a reData map, parseDetailData flattens its parallel section, field, value and text
 * arrays into a HuntingData, and setViewHolderList inflates one row per item into a container,
 * attaching touch listeners and the contact block from mContactController. Tapping a linkable row
 * runs goNextPag, which opens a detail screen through startNextPage, chosen by the row title. The
 * flag isTm_open, set from outside, suppresses row highlight, toasts and navigation while true.
 */
package tw.com.ixralor.hunting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Base64;
import tw.com.ixralor.CalendarIntentHelper;
import tw.com.ixralor.CompDetail;
import tw.com.ixralor.JobDetail;
import tw.com.ixralor.R;
import tw.com.ixralor.ResumeView;

public class HuntingManger {
	private AppPublic mContext;
	public boolean isTm_open = false;
	/**
	 * Maximum vertical travel in pixels between touch down and up for the touch to count as a tap.
	 */
	public int press_y = 10;
	public HuntingContactController mContactController;
	
	public static final int ACTION_REC_DETAIL = 0;
	public static final int ACTION_INVITE_DETAIL = 1;
	public static final int ACTION_NOTIFY_DETAIL = 2;
	public static final int ACTION_NOTIFY_REPLY_DETAIL = 3;
	
	public HuntingManger(AppPublic context) {
		this.mContext = context;
		mContactController = new HuntingContactController(mContext);
	}
	
	public String jobId = "";
	
	
	
	/**
	 * Base64-decodes and turns each byte into one char by a plain cast; returns "" if decode
	 * throws UnsupportedEncodingException, since nothing is appended before the decode.
	 */
	public String decodeMid(String mid_str) {
		String mid = "";
		try {
			byte[] mid_1 = Base64.decode(mid_str);
			for (int i = 0; i < mid_1.length; i++) {
				mid += (new Character((char) mid_1[i])).toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return mid;
	}
	
	public void startNextPage(int layout, String title, String value, String web_host, String mid){
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("BACK_ACT", layout);
		// The target screen is chosen only by the row title, which goNextPag passes with its
		// full-width colon stripped.
		if(title.equals("應徵職務") || title.equals("通知職務")){
			it.setClass(mContext, JobDetail.class);
			bundle.putString("jobKey", value);
		}else if(title.equals("應徵公司") || title.equals("寄件公司")){
			it.setClass(mContext, CompDetail.class);
			bundle.putString("comp_id", value);
		}else if(title.equals("信件狀態")){
			it.setClass(mContext, HuntingNotifyDetail.class);
			bundle.putString("action", "notify");
			bundle.putString("jbid",value);
		}else if(title.equals("應徵履歷")){
			it.setClass(mContext, ResumeView.class);
			bundle.putString("resume_id", value);
			bundle.putString("title", title);
			bundle.putString("url", web_host + "/talent-detail-" + mid
					+ ".html?ps_id=" + value + "&rchkkey="
					+ mContext.getResumeKey());
			bundle.putString("resume_edit", "0");
			bundle.putString("leftBack", "true");
		}
		
		// A title matching none of the branches leaves no component set, so nothing is launched.
		if(it.getComponent() == null){
			return;
		}
		it.putExtras(bundle);
		mContext.startActivity(it);
	}
	
	/**
	 * Begin and end are both the current moment and the event is all-day, so the entry lands on
	 * today; rr is appended directly after the job title.
	 */
	public void sendInviewCalendar(Context mContext, String comp_name, String job_title, String jobId, String rr){
		CalendarIntentHelper calHelper = new CalendarIntentHelper();
		calHelper.setTitle("面試提醒－" + comp_name);
		calHelper.setDescription("面試公司：" + comp_name + "\n"
				+ "面試職缺：" + job_title + rr + "\n\n"
				+ "http://m.jobsite.example/job-detail-"
				+ jobId + ".html\n\n" +
				"求職網提醒您！做好最佳準備，並攜帶個人履歷、作品集前往赴約。");
		calHelper.setBeginTimeInMillis((new Date()).getTime());
		calHelper.setEndTimeInMillis((new Date()).getTime());
		calHelper.setAllDay(true);
		mContext.startActivity(calHelper.getIntentAfterSetting());
	}

	public String dataKey = "";
	public String getDataKey(){
		return dataKey;
	}
	/**
	 * Copies the input through a string round-trip before reading it. Returns an empty JSONObject
	 * when reData is missing or the JSON literal null, leaving dataKey at its previous value;
	 * otherwise dataKey is set as a side effect.
	 */
	public JSONObject getJobList(JSONObject jObjData){
		JSONObject _jObjData = null, reData = null;
		try {
			_jObjData = new JSONObject(jObjData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject jObj_job = new JSONObject();
		reData = _jObjData.optJSONObject("reData");
		boolean nodata = jObjData.optString("reData").equals("null");
		if (nodata || reData == null) {

		} else {
			// the last key of reData wins
			Iterator<?> it = reData.keys();
			while (it.hasNext()) {
				dataKey = it.next().toString();
				jObj_job = reData.optJSONObject(dataKey);
			}
		}
		return jObj_job;
	}
	
	/**
	 * Builds items from parallel arrays indexed by section ii and field k: field[ii][k] gives
	 * title, type, required and holder, value[ii][k] and text[ii][k] give content, and the
	 * optional option, msg, invite_time and reply_title arrays add extras. field, value and text
	 * are expected for every section.
	 */
	public HuntingData parseDetailData(JSONObject jobj){
		HuntingData hunting_data = new HuntingData();
		HuntingItem hunting_tmp = null;
		JSONArray section_array = jobj.optJSONArray("section");
		JSONArray value_array = jobj.optJSONArray("value");
		JSONArray option_array = jobj.optJSONArray("option");
		JSONArray field_array = jobj.optJSONArray("field");
		JSONArray text_array = jobj.optJSONArray("text");
		JSONArray msg_array = jobj.optJSONArray("msg");
		JSONArray invite_array = jobj.optJSONArray("invite_time");
		JSONArray reply_title_array = jobj.optJSONArray("reply_title");
		hunting_data.phone = jobj.optString("phone");
		hunting_data.email = jobj.optString("email");
		hunting_data.content_person = jobj.optString("contact");
		
		// hasAlreadySave records that the key was present; isAlreadySave is true only for the
		// exact string YES.
		hunting_data.alreadySave = jobj.optString("alreadySave");
		if(!hunting_data.alreadySave.equals("")){
			hunting_data.hasAlreadySave = true;
			if(hunting_data.alreadySave.equals("YES")){
				hunting_data.isAlreadySave = true;
			}else{
				hunting_data.isAlreadySave = false;
			}
		}else{
			hunting_data.hasAlreadySave = false;
			hunting_data.isAlreadySave = false;
		}
		
		for (int ii = 0; ii < field_array.length(); ii++) {
			hunting_tmp = new HuntingItem();
			// Each section first adds one header item; it is flagged has_section only when a
			// section array exists, otherwise it stays a blank default item.
			hunting_data.items.add(hunting_tmp);
			if (section_array != null) {
				hunting_tmp.section_title = section_array.optString(ii);
				hunting_tmp.has_section = true;
			}
			
			JSONArray valueArray = null, textArray = null, fieldArray = null, optionArray = null, messageArray = null, inviteArray= null, reply_titleArray = null;
			
			if(value_array != null){
				valueArray = value_array.optJSONArray(ii);
			}
			
			if(text_array != null){
				textArray = text_array.optJSONArray(ii);
			}
			
			if(field_array != null){
				fieldArray = field_array.optJSONArray(ii);
			}
			
			if(option_array != null){
				optionArray = option_array.optJSONArray(ii);
			}
			
			if(msg_array != null){
				messageArray = msg_array.optJSONArray(ii);
			}
			
			if(invite_array != null){
				inviteArray = invite_array.optJSONArray(ii);
			}
			
			if(reply_title_array != null){
				reply_titleArray = reply_title_array.optJSONArray(ii);
			}
			
			for (int k = 0; k < field_array.optJSONArray(ii).length(); k++) {
				hunting_tmp = new HuntingItem();
				hunting_data.items.add(hunting_tmp);
				JSONObject cObjData_tmp = fieldArray.optJSONObject(k);
				Log.d("huntermanger", "field_tmp1:" + cObjData_tmp);
				hunting_tmp.title = cObjData_tmp.optString("title");
				Log.d("huntermanger", "field_tmp2:" + cObjData_tmp.optString("title"));
				hunting_tmp.type = cObjData_tmp.optString("type");
				
				// Any value other than "0", including a missing key, marks the field required.
				hunting_tmp.required = cObjData_tmp.optString("required").equals("0") ? false : true;
				
				hunting_tmp.holder = cObjData_tmp.optString("holder");

				hunting_tmp.value = valueArray.optString(k);
				hunting_tmp.text = textArray.optString(k);
				// The first field of the first section sets jobId, and any later field with a job
				// title overrides it; for fields A, B(job), C(job), jobId ends as C's value.
				if(hunting_tmp.title.equals("通知職務") || hunting_tmp.title.equals("應徵職務")){
					hunting_data.jobId = hunting_tmp.value;
				}

				if(ii == 0 && k==0){
					hunting_data.jobId = hunting_tmp.value;
				}
				// Each optional array, when present, sets its flag for every field of the section
				// even if the entry at k is empty.
				if(optionArray != null){
					hunting_tmp.has_option = true;
					hunting_tmp.option = optionArray.optString(k);
				}
				if(messageArray != null){
					hunting_tmp.has_message = true;
					hunting_tmp.message = messageArray.optString(k);
				}
				if(inviteArray != null){
					hunting_tmp.has_inviteTime = true;
					hunting_tmp.inviteTime = inviteArray.optString(k);
				}
				if(reply_titleArray != null){
					hunting_tmp.has_reply_title = true;
					hunting_tmp.reply_title = reply_titleArray.optString(k);
				}
			}
		}
		
		
		
		
		return hunting_data;
	}
	
	/**
	 * Rebuilds from scratch: clears the container and holder list, then adds one row and holder
	 * per item in order, so holders line up with hunting_data.items by index. The single textarea
	 * is shared by all rows, so the last textarea item's text wins.
	 */
	public void setViewHolderList(String layoutName, LinearLayout lin_box, List<HuntingDataViewHolder> tmp_viewHolderList, EditText textarea, HuntingData hunting_data){
		lin_box.removeAllViews();
		tmp_viewHolderList.clear();
		
		// ii counts every item, section headers included, so index 4 is the fifth item overall.
		int ii=0;
		for(HuntingItem hunting_tmp : hunting_data.items){
			
			View convertView = HuntingDataViewHolder.getView(mContext, hunting_tmp);
			lin_box.addView(convertView);

			HuntingDataViewHolder viewHolder = HuntingDataViewHolder.createViewHolder(mContext, convertView);
			tmp_viewHolderList.add(viewHolder);
			
			viewHolder.value = hunting_tmp.value;
			viewHolder.line.setVisibility(View.VISIBLE);
			if (hunting_tmp.has_section) {
				viewHolder.lin.setVisibility(View.VISIBLE);
				viewHolder.section_title.setText(hunting_tmp.section_title);
				viewHolder.lin_section.setVisibility(View.VISIBLE);
			} else {
				if(hunting_tmp.has_inviteTime){
					viewHolder.invite_time.setText(hunting_tmp.inviteTime);
					viewHolder.invite_time.setVisibility(View.VISIBLE);
				}else{
					viewHolder.invite_time.setText("");
					viewHolder.invite_time.setVisibility(View.GONE);
				}
				
				if(hunting_tmp.has_reply_title){
					viewHolder.reply_title.setText(hunting_tmp.reply_title);
					viewHolder.reply_title.setVisibility(View.VISIBLE);
				}else{
					viewHolder.reply_title.setText("");
					viewHolder.reply_title.setVisibility(View.GONE);
				}
				
				if(hunting_tmp.required){
					viewHolder.required.setVisibility(View.VISIBLE);
				}else{
					viewHolder.required.setVisibility(View.INVISIBLE);
				}
				
				viewHolder.txtv_text.setText(hunting_tmp.text);
				viewHolder.type = hunting_tmp.type;
				try{
					Log.d("huntermanger","item:"+hunting_tmp.title);
					if(hunting_tmp.title != null && !hunting_tmp.title.equals("")){
						viewHolder.txtv_title.setText(hunting_tmp.title);
					}
				}catch(Exception e){
					Log.d("huntermanger","item.title:"+hunting_tmp.text+":e:"+e);
				}
				
				// A message row gets a toast listener; a text row that can navigate replaces it
				// below, because a view keeps only one touch listener.
				if(hunting_tmp.has_message){
					if(!hunting_tmp.message.equals(""))
					viewHolder.lin.setOnTouchListener(showMsg(hunting_tmp.message));
				}
				
				if (hunting_tmp.type.equals("text")) {
					viewHolder.lin.setVisibility(View.VISIBLE);
					viewHolder.lin_normal.setVisibility(View.VISIBLE);
					viewHolder.lin_text.setVisibility(View.VISIBLE);
					// Navigation is offered only outside the invite layout, never for reply-date
					// or recipient-company rows, and only when the row has a value.
					if(canGoNext(layoutName, hunting_tmp.title)){
						if(!hunting_tmp.value.equals("")){
							viewHolder.lin.setOnTouchListener(goNextPag(hunting_tmp.title, hunting_tmp.value));
							viewHolder.img.setVisibility(View.VISIBLE);
						}
					}
				}
				if (hunting_tmp.type.equals("wheel")) {
					viewHolder.lin.setVisibility(View.VISIBLE);
					viewHolder.lin_normal.setVisibility(View.VISIBLE);
					viewHolder.lin_text.setVisibility(View.VISIBLE);
					viewHolder.img.setVisibility(View.VISIBLE);
					viewHolder.img.setImageDrawable(mContext
							.getResources().getDrawable(
									R.drawable.menu_edit_g));
					
					viewHolder.lin.setVisibility(View.VISIBLE);
					viewHolder.lin_normal.setVisibility(View.VISIBLE);
					viewHolder.lin_text.setVisibility(View.VISIBLE);
					viewHolder.img.setVisibility(View.VISIBLE);
					viewHolder.img.setImageDrawable(mContext
							.getResources().getDrawable(
									R.drawable.menu_edit_g));

					// Text that starts with the select prompt is still a placeholder, so it is
					// grayed like a hint.
					if (hunting_tmp.text.startsWith("選擇")) {
						viewHolder.txtv_text.setTextColor(mContext
								.getResources().getColor(R.color.hintGray));
					}
				}
				
				if (hunting_tmp.type.equals("textarea")) {
					textarea.setVisibility(View.VISIBLE);
   					textarea.setHint(hunting_tmp.holder);
   					textarea.setHintTextColor(mContext.getResources().getColor(R.color.hintGray));
					String text = hunting_tmp.text;
					if(!text.equals("") && !text.equals("null") && text!=null){
						textarea.setText(text);
					}else{
						textarea.setText("");
					}
					
				}
				
				// In the notify layout, text rows from the fifth item on swap the solid divider
				// for line_fack.
				if (layoutName.equals("notify") && hunting_tmp.type.equals("text")) {
					viewHolder.lin.setVisibility(View.VISIBLE);
					viewHolder.lin_normal.setVisibility(View.VISIBLE);
					viewHolder.lin_text.setVisibility(View.VISIBLE);
					if (ii >= 4) {
						viewHolder.line.setVisibility(View.GONE);
						viewHolder.line_fack.setVisibility(View.VISIBLE);
					}
				}
				
				// The contact block goes under the fifth item, and only if that item is a field
				// row, since section rows skip this branch.
				if(ii == 4){
					View contactView = mContactController.getView(hunting_data.phone, hunting_data.email, hunting_data.content_person);
					contactView.setVisibility(View.VISIBLE);
					viewHolder.lin_other.addView(contactView);
				}
			}
			ii++;
			
			
		}
		
		// The last row shows no divider: line is removed and line_fack is made invisible, so it
		// keeps its space but draws nothing.
		if (tmp_viewHolderList.size() > 0) {
			tmp_viewHolderList.get(tmp_viewHolderList.size() - 1).line
					.setVisibility(View.GONE);
			tmp_viewHolderList.get(tmp_viewHolderList.size() - 1).line_fack
					.setVisibility(View.INVISIBLE);
		}
		
	}
	
	/**
	 * Rejects every row in the invite layout and rows whose titles start with the reply-date or
	 * recipient-company labels.
	 */
	private boolean canGoNext(String layoutName, String title){
		return !layoutName.equals("invite") && !title.startsWith("回覆日期") && !title.startsWith("收件公司");
	}
	
	private View.OnTouchListener showMsg(final String msg){
		View.OnTouchListener onTouch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!isTm_open){
					if(!mContext.isFinishing()){
						mContext.showToast(msg);
					}

				}
				// Returning false leaves the event unconsumed, so other handling of the touch
				// still runs.
				return false;
			}
		};
		return onTouch;
	}
	
	private View.OnTouchListener goNextPag(final String title, final String value){
		View.OnTouchListener onTouch = new View.OnTouchListener() {
			float downY, upY;
			// Strips the full-width colon so the title matches the exact strings startNextPage
			// compares against.
			String title_tmp = title.replace("：", "");

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Checked on every event; without a connection the event is consumed and ignored.
				if (mContext.chkConnection(true)) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						downY = event.getY();
						if (!isTm_open) {
							v.setBackgroundColor(mContext.getResources().getColor(
									R.color.itemClick));
						}

						break;
					case MotionEvent.ACTION_MOVE:
						if (!isTm_open) {
							v.setBackgroundColor(mContext.getResources().getColor(
									R.color.itemClick));
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(mContext.getResources().getColor(
								R.color.transparent));
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(mContext.getResources().getColor(
								R.color.transparent));
						// With press_y at 10, down at y=100 and up at y=108 opens the page, while
						// up at y=115 counts as a scroll.
						upY = event.getY();
						// only a tap without vertical scrolling opens the next page
						if (Math.abs(upY - downY) <= press_y) {
							if (!isTm_open) {
									String mid = decodeMid(mContext.getM_id());
									startNextPage(mContext.getLayout(), title_tmp, value, mContext.web_host_view, mid);
									mContext.pageChange(2);
							}

						}
						break;
					}
				}

				// Always consumes the event, so this listener receives the full down, move and up
				// sequence.
				return true;
			}
		};
		return onTouch;
	}

}
