/*
 * Builds a holo-light date picker dialog that is limited to a date range and shows its title as a
 * Republic of China (Minguo) calendar date, updated on every change. Two optional styling calls
 * reach into Android's internal view ids and NumberPicker fields by reflection to recolor the
 * title, its divider and the selection dividers, and to show the year column as a Minguo year.
 * Each styling call catches its own exceptions, so a platform without those internals keeps the
 * default look instead of crashing.
 */
package tw.com.ixralor;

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

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

public class CustomDatePickerDialog extends DatePickerDialog implements DatePicker.OnDateChangedListener {

    @SuppressLint("NewApi")
    public  CustomDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, long minDate, long maxDate) {
        super(context, android.app.AlertDialog.THEME_HOLO_LIGHT, callBack, year, monthOfYear, dayOfMonth);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Bounds are in milliseconds since the epoch, as DatePicker expects; the calendar view is
        // turned off so only the spinners show.
        getDatePicker().setMinDate(minDate);
        getDatePicker().setMaxDate(maxDate);
        getDatePicker().setCalendarViewShown(false);
        setTitle( year, monthOfYear, dayOfMonth);
    }

    /**
     * A new formatter is made on each call, using the default locale for the month name, e.g.
     * "Mar, 2021".
     */
    public SimpleDateFormat getFormat() {
        return  new SimpleDateFormat("MMM, yyyy");
    }

    public void changeTitleStyle() {
        try {
            Field textTitle = null;
            TextView dialogtitle = null;

            // 取得com.android.internal.R.id類別
            Class<?> classId = Class.forName("com.android.internal.R$id");

            // The id is read by reflection because alertTitle is not in the public R class; a
            // missing field or view throws and is caught below, and then the divider is not
            // recolored either.
            textTitle = classId.getField("alertTitle");
            dialogtitle = (TextView) findViewById(textTitle.getInt(null));

            //設定Dialog's Title 的色彩
            dialogtitle.setTextColor(getContext().getResources().getColor(R.color.new_orange));
            Resources resources = getContext().getResources();

            // getIdentifier returns 0 when no such id exists, and findViewById then finds nothing,
            // hence the null check.
            int dividerId = resources.getIdentifier("titleDivider", "id", "android");
            View divider = findViewById(dividerId);
            if( divider != null ) {
                divider.setBackgroundColor(resources.getColor(R.color.new_orange));
            }
        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }

    public void changeDividerColor() {
        try {
            Field fieldMonth = null;
            Field fieldDay = null;
            Field fieldYear = null;
            NumberPicker npMoth = null;
            NumberPicker npDay = null;
            NumberPicker npYear = null;
            // 取得com.android.internal.R.id類別
            Class<?> internalRId = Class.forName("com.android.internal.R$id");

            fieldMonth = internalRId.getField("month");
            fieldDay = internalRId.getField("day");
            fieldYear = internalRId.getField("year");
            // If any of the three fields is missing, the exception skips the formatter and all
            // divider changes.
            npMoth = (NumberPicker) findViewById(fieldMonth.getInt(null));
            npDay = (NumberPicker) findViewById(fieldDay.getInt(null));
            npYear = (NumberPicker) findViewById(fieldYear.getInt(null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // 年份顯示為民國年
                npYear.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        int west_year = value;
                        // Subtracts 1911 from the picker value, so a year value of 2000 is
                        // displayed as 89.
                        int chinese_year = west_year - 1911;
                        return String.valueOf(chinese_year);
                    }
                });
            }

            setDividerColor(npMoth);
            setDividerColor(npDay);
            setDividerColor(npYear);
        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }

    private void setDividerColor(NumberPicker picker) {
        // mSelectionDivider is private, so it is found by scanning the declared fields and made
        // accessible; a failed set is ignored, and the loop stops at the first match.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, ContextCompat.getDrawable(getContext(), R.drawable.bg_datepicker_divider));
                } catch (Exception e) {
                }
                break;
            }
        }
        // Blocks focus to the picker's inner text field, so the value is changed by scrolling
        // rather than by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        // Calling super first keeps the dialog's own date handling, then the title is rebuilt to
        // follow the new selection.
        setTitle(year, monthOfYear, dayOfMonth);
    }

    public void setTitle( int year, int monthOfYear, int dayOfMonth ) {
        // monthOfYear is zero-based, hence +1: year 2000, month 0, day 5 gives 民國89年1月5日.
        setTitle( "民國" + (year-1911) + "年" + (monthOfYear+1) + "月" + dayOfMonth + "日" );
    }
}
