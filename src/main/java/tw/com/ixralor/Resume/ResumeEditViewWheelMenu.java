/*
 * Shows a year/month or year/month/day picker for one resume field and writes the chosen date back
 * into that field's ResumeEditItems. The constructor first reads the field's option keys to decide
 * whether years are shown in 民國 form. It then parses the stored value, or the default, into year,
 * month and day, and only after that opens the dialog, since both dialog methods pass those fields
 * on. The allowed year range comes from the numeric keys of the first menu_option object, sorted
 * by PartJobListItemComparator. On confirmation the display text, the text field and a
 * year-month-day value string are updated, and the listener is told to recheck required fields.
 */
package tw.com.ixralor.Resume;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Resume.interfaces.IntentOnClickListener;
import tw.com.ixralor.SearchResultItems;
import tw.com.ixralor.utils.DialogUtils;

public class ResumeEditViewWheelMenu{


	private Context mContext;
	private AppPublic mAppPublic;
	private IntentOnClickListener mIntentOnClickListener;
	private ResumeEditItems mResumeEditItems;
	
	private boolean isChineseYear = false;
	
	private String tag = "ResumeEditViewWheelMenu";
	
	private int year=0;
	private int month=0;
	private int day=1;
	
	private int def_year=0;
	private int def_month=0;
	private int def_day=0;
	
	/**
	 * Set to 2 or 3 by the constructor from the number of '-' parts in menu_default; it is not
	 * read again afterwards.
	 */
	private int showCount = 3;//決定要出現年/月/日 的dialog

	/**
	 * The context is cast to AppPublic here and to Activity when a dialog opens, so it must be
	 * both. Example: menu_default "1990-1" has two parts and opens the year/month picker;
	 * "1990-1-1" or any other count opens the year/month/day one.
	 */
	ResumeEditViewWheelMenu(Context context,ResumeEditItems items,IntentOnClickListener intentOnClickListener){
		mResumeEditItems = items;
		mIntentOnClickListener = intentOnClickListener;
		mContext = context;
		mAppPublic = (AppPublic) context;
		//判斷年份是否為民國年
		getYearType(items);
				
		deValue();//將值解出							
		
		String menu_default = mResumeEditItems.menu_default;		
		//依節點數決定 1.年/月 2.年/月/日
		if(menu_default.split("-").length==2){
			showCount=2;
			showDialogTwo();
		}else{
			showCount=3;
			showDialogThree();
		}
	}

	/**
	 * Only the first key of the first option object is inspected: a value of exactly four
	 * characters means plain years, and any other length switches display to 民國 years. If the
	 * object has no keys, isChineseYear keeps false.
	 */
	private void getYearType(ResumeEditItems items){
		JSONObject jsonObj = items.menu_option.optJSONObject(0);
		Iterator it = jsonObj.keys();
		if(it.hasNext()){
			String value = jsonObj.optString(it.next().toString());
			if(value.length()!=4){
				isChineseYear = true;
			}else{
				isChineseYear = false;
			}
		}
	}
	//顯示兩項目的 date picker
	private void showDialogTwo(){
		//先進行key值由小到大排列
		try{
			ArrayList<SearchResultItems> aArray= new ArrayList<>();
			JSONObject jsonObj = mResumeEditItems.menu_option.getJSONObject(0);
			Iterator it = jsonObj.keys();
			while(it.hasNext()){
				String key = it.next().toString();
				
				SearchResultItems itemClass = new SearchResultItems();
				itemClass.sort = key;
				
				aArray.add(itemClass);
			}
			try{
				Collections.sort(aArray, new PartJobListItemComparator());
			}catch(Exception e){
			
			}
			// Keys that fail to parse compare as equal, so their order then follows the input; a
			// non-numeric key landing here makes parseInt throw, and the outer catch skips the
			// dialog.
			int start_year	= Integer.parseInt(""+aArray.get(0).sort);
			
			// Example: keys 0, 1990 and 2024 give the range 1990 to 2024; with the single key 0,
			// get(1) throws and no dialog appears.
			if(start_year==0){//如果排除0，就從下個值起
				start_year = Integer.parseInt(""+aArray.get(1).sort);
			}
			int end_year		= Integer.parseInt(""+aArray.get(aArray.size()-1).sort);
			
			
			DialogUtils.showDatePickerDialogTwo((Activity)mContext, new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					
					String showStr;
					
					if(isChineseYear){
						int pic_year = 1911;
						// Example: year 2020 with monthOfYear 2 shows 民國109年3月, while the plain
						// form shows 2020/3月.
						showStr = "民國" + (year - pic_year) + "年" + (monthOfYear+1) + "月";
					}else{
						showStr = year + "/" + (monthOfYear+1) + "月";

					}
					
					mResumeEditItems.txtv_text.setText(showStr);
					mResumeEditItems.text = showStr;
					// The stored value keeps the picker's day even though only year and month are
					// shown, and the month is one-based, e.g. 2020-3-1.
					mResumeEditItems.value = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
					
					if(mIntentOnClickListener!=null){
						mIntentOnClickListener.onChkMustFillBtn();
					}
					
				}
				
			}, year, month, day,start_year, end_year, isChineseYear);
			
		}catch(Exception e){
			
		}
	}
	//顯示三項的 date picker
	private void showDialogThree(){
		//先進行key值由小到大排列
		try{
			ArrayList<SearchResultItems> aArray= new ArrayList<>();
			JSONObject jsonObj = mResumeEditItems.menu_option.getJSONObject(0);
			Iterator it = jsonObj.keys();
			while(it.hasNext()){
				String key = it.next().toString();
				
				SearchResultItems itemClass = new SearchResultItems();
				itemClass.sort = key;
				
				aArray.add(itemClass);
			}
			try{
				Collections.sort(aArray, new PartJobListItemComparator());
			}catch(Exception e){
			
			}
			
			int start_year	= Integer.parseInt(""+aArray.get(0).sort);
			
			if(start_year==0){//如果排除0，就從下個值起
				start_year = Integer.parseInt(""+aArray.get(1).sort);
			}
			int end_year		= Integer.parseInt(""+aArray.get(aArray.size()-1).sort);
			
			
			DialogUtils.showDatePickerDialog((Activity)mContext, new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					
					String showStr;
					
					if(isChineseYear){
						int pic_year = 1911;
						// Example: 2020, monthOfYear 2, day 5 shows 民國109年3月5日, or 2020/3/5 in
						// plain form.
						showStr = "民國" + (year - pic_year) + "年" + (monthOfYear+1) + "月" +dayOfMonth+"日";
					}else{
						showStr = year + "/" + (monthOfYear+1) + "/" + dayOfMonth;

					}
					
					mResumeEditItems.txtv_text.setText(showStr);
					mResumeEditItems.text = showStr;
					mResumeEditItems.value = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
					if(mIntentOnClickListener!=null){
						mIntentOnClickListener.onChkMustFillBtn();
					}
				}
				
			}, year, month, day,start_year, end_year, isChineseYear);
			
		}catch(Exception e){
			
		}
	}
	
	
	/**
	 * Parts are parsed in order, so a failure stops at that part and the later fields keep their
	 * earlier values (initially year 0, month 0, day 1). An empty value falls back to menu_default
	 * under the same rule, e.g. "1990-1" sets year and month and leaves day at 1.
	 */
	private void deValue(){
		String str = mResumeEditItems.value;
		String[] value_ary = str.split("-");//切割-
		try{
			year = Integer.parseInt(value_ary[0]);
			month = Integer.parseInt(value_ary[1]);
			day = Integer.parseInt(value_ary[2]);
		}catch(Exception e){
			
		}
		if(mResumeEditItems.value.equals("")){//如果沒有值，先以預設值帶入
			try{
				year = Integer.parseInt(mResumeEditItems.menu_default.split("-")[0]);
				month = Integer.parseInt(mResumeEditItems.menu_default.split("-")[1]);
				day = Integer.parseInt(mResumeEditItems.menu_default.split("-")[2]);
			}catch(Exception e){
				
			}
		}
	}
	
	private void enValue(){
	}
	
	//依 sort 數值由小到大排序
	public class PartJobListItemComparator  implements Comparator<SearchResultItems>{

		@Override
		public int compare(SearchResultItems lhs, SearchResultItems rhs) {
			try{
				int lsort = Integer.parseInt(lhs.sort);
				int rsort = Integer.parseInt(rhs.sort);
				
				return Integer.compare(lsort, rsort);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			return 0;
		}
    }

}
