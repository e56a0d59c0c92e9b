/*
 * A TimePicker that, once the platform has built it, finds its internal spinners by reflecting on
 * com.android.internal.R$id and reconfigures the minute spinner. The constructor runs two
 * independent passes. The first labels the minutes "00" to "59"; the second looks for a nested
 * timePicker view and limits its minute spinner to six ten-minute steps. A failure in either pass
 * is logged or printed, and the picker keeps the platform's default behaviour.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;

import timber.log.Timber;

public class CustomTimePicker extends TimePicker {
    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            // If the minute spinner is not found, or is not a NumberPicker, the exception is
            // caught below and logged.
            Class<?> classForid = Class.forName("com.android.internal.R$id");
            // The id fields are static, so getInt(null) reads each resource id without an
            // instance.
            Field field = classForid.getField("hour");
            Field fieldMinute = classForid.getField("minute");
            Field fieldAMPM = classForid.getField("amPm");

            NumberPicker mHourSpinner = (NumberPicker) findViewById(field.getInt(null));
            NumberPicker minuteSpinner = (NumberPicker) findViewById(fieldMinute.getInt(null));
            NumberPicker mAmPmSpinner = (NumberPicker) findViewById(fieldAMPM.getInt(null));

            // The range is set before setDisplayedValues because NumberPicker needs at least max -
            // min + 1 labels. The 60 labels built below cover 0..59.
            minuteSpinner.setMinValue(0);
            minuteSpinner.setMaxValue(59);
            ArrayList<String> minuteList = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                minuteList.add(String.format("%02d", i));
            }
            minuteSpinner.setDisplayedValues(minuteList.toArray(new String[0]));

            try {
                if (Build.VERSION.SDK_INT > 26) {
                    // Above API 26 this step always fails; the failure is only printed.
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            Timber.e(e);
        } catch (NoSuchFieldException e) {
            Timber.e(e);
        } catch (IllegalAccessException e) {
            Timber.e(e);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        } catch (NullPointerException | ClassCastException e) {
            Timber.e(e);
        }

        try {
            Class<?> classforId = Class.forName("com.android.internal.R$id");
            Field fieldTimePicker = classforId.getField("timePicker");
            Field mFieldMinute = classforId.getField("minute");

            // This depends on a view with the internal timePicker id existing inside this picker.
            // If there is none, findViewById returns null and the next call throws into the catch
            // below.
            TimePicker mExpDate = (TimePicker) findViewById(fieldTimePicker.getInt(null));

            NumberPicker mMinuteSpinnerExpDate = (NumberPicker) mExpDate
                    .findViewById(mFieldMinute.getInt(null));
            mMinuteSpinnerExpDate.setMinValue(0);
            mMinuteSpinnerExpDate.setMaxValue(5);
            ArrayList<String> displayedValues = new ArrayList<>();
            // i takes the values 0, 10, 20, 30, 40 and 50, giving six labels for spinner values
            // 0..5, so value 3 shows "30".
            for (int i = 0; i < 60; i += 10) {
                displayedValues.add(String.format("%02d", i));
            }
            mMinuteSpinnerExpDate.setDisplayedValues(displayedValues.toArray(new String[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
