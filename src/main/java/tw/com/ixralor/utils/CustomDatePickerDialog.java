/*
 * Spinner-only date picker dialog whose title is rebuilt in Chinese each time the date changes.
 * The title is either year-month-day or year-month, with the year either as is or minus 1911.
 * showCount and isChineseYear are set in the constructor and read both by the title builder and by
 * changeDividerColor. changeTitleStyle and changeDividerColor reach internal framework view ids by
 * reflection to recolor the title, hide the day column and restyle the spinner dividers; they find
 * views with findViewById, and any failure is printed and swallowed.
 */
package tw.com.ixralor.utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.socks.library.KLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

import tw.com.ixralor.R;

public class CustomDatePickerDialog extends DatePickerDialog implements DatePicker.OnDateChangedListener {
    /**
     * 3 shows year, month and day; 2 hides the day column and drops the day from the title; any
     * other value keeps the day spinner but gives a year-month title.
     */
    private int showCount = 3;
    private boolean isChineseYear = false;

    @SuppressLint("NewApi")
    public CustomDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth
            , long minLongDate , long maxLongDate, int ShowCount, boolean isChineseYear) {
        // The fields are assigned after super, so the setTitle call at the end of this constructor
        // is the first title built with the caller's showCount and isChineseYear.
        super(context,THEME_HOLO_LIGHT, callBack, year, monthOfYear, dayOfMonth);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both bounds are epoch milliseconds, and the spinners won't scroll outside them.
        this.getDatePicker().setMinDate(minLongDate);
        this.getDatePicker().setMaxDate(maxLongDate);
        getDatePicker().setCalendarViewShown(false);
        this.getDatePicker().setSpinnersShown(true);
        this.showCount = ShowCount;
        this.isChineseYear = isChineseYear;
        KLog.d("shawn5522", year+":"+monthOfYear+":"+dayOfMonth);
        setTitle(year, monthOfYear, dayOfMonth);
    }

    public SimpleDateFormat getFormat(){
        return new SimpleDateFormat("MMM, yyyy");
    }

    public void changeTitleStyle(){
        try{
            // com.android.internal.R$id is not public API, so its class and field are looked up at
            // runtime; a missing class, field or view ends in the catch below.
            Class<?> dpdClass = Class.forName("com.android.internal.R$id");
            Field alertTitleID = dpdClass.getField("alertTitle");
            TextView ddd = (TextView)findViewById(alertTitleID.getInt(null));
            ddd.setTextColor(getContext().getResources().getColor(R.color.new_orange));
            Resources systemResources = getContext().getResources();
            // The divider id is resolved by name in the android package; getIdentifier returns 0
            // when the name is absent, and the null check covers a view that isn't found.
            int dividerId = systemResources.getIdentifier("titleDivider", "id", "android");
            View divider = findViewById(dividerId);
            if(divider != null){
                divider.setBackgroundColor(systemResources.getColor(R.color.new_orange));
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    public void changeDividerColor(){
        try{
            Class<?> dpdClass = Class.forName("com.android.internal.R$id");
            Field month = dpdClass.getField("month");
            Field day = dpdClass.getField("day");
            Field year = dpdClass.getField("year");

            NumberPicker monthView = (NumberPicker) findViewById(month.getInt(null));
            NumberPicker dayView = (NumberPicker) findViewById(day.getInt(null));  //date number
            NumberPicker yearView = (NumberPicker) findViewById(year.getInt(null));

            // With showCount 2, only the month and year spinners stay visible.
            if(showCount == 2){
                dayView.setVisibility(View.GONE);
            }else{
                dayView.setVisibility(View.VISIBLE);
            }
            if(android.os.Build.VERSION.SDK_INT >= 11){//3.0 up
                KLog.d("shawn6696", "3.0以上");
                yearView.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int i)
                    {
                        // Only the year labels shift when isChineseYear is set, e.g. 2024 shows as
                        // 113; the picker's value stays 2024.
                        return String.valueOf(isChineseYear?(i-1911):i);
                    }
                });
            }else{ //3.0 low
                KLog.d("shawn6696", "3.0以下");
            }

            setDividerColor(monthView);
            setDividerColor(dayView);
            setDividerColor(yearView);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finds NumberPicker's private mSelectionDivider field by name and puts the
     * bg_datepicker_divider drawable in it; if the field is absent or the set fails, the picker
     * keeps its default divider.
     */
    private void setDividerColor(NumberPicker picker) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, ContextCompat.getDrawable(getContext(), R.drawable.bg_datepicker_divider));
                } catch (Exception e) {
                }
                break;
            }
        }
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value changes only by scrolling.
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // super keeps the dialog's own date tracking, and then the title is rebuilt from the new
        // values.
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        setTitle(year, monthOfYear, dayOfMonth);

    }

    /**
     * monthOfYear is zero-based, hence the +1; e.g. 2024, 0, 5 with isChineseYear and showCount 3
     * gives 民國113年1月5日.
     */
    public void setTitle(int year, int monthOfYear, int dayOfMonth) {
        // Year 0 together with month 0 is treated as no date, so a prompt to pick a date is shown
        // instead.
        if (year == 0&&monthOfYear == 0) {
            setTitle("請選擇日期");
        }else {
            if(showCount == 3){
                if(isChineseYear)
                    setTitle("民國" + (year - 1911) + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
                else
                    setTitle(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
            }else{
                if(isChineseYear)
                    setTitle("民國" + (year - 1911) + "年" + (monthOfYear + 1) + "月");
                else
                    setTitle(year + "年" + (monthOfYear + 1) + "月");
            }
        }
    }
}
