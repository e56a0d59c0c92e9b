/*
 * Builds a CustomTimePicker in spinner mode and reaches the platform's internal minute
 * NumberPicker. It checks that minutes run from 0 to 59 and are shown as 60 zero-padded two-digit
 * labels.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.utils.CustomTimePicker;
import tw.com.ixralor.view.aTest.Atest;

@RunWith(RobolectricTestRunner.class)
public class TimePickerRangeTest {

    @Test
    public void minutesRunFromZeroToFiftyNineAsTwoDigits() {
        Atest activity = Robolectric.buildActivity(Atest.class).setup().get();
        // The picker is built in spinner mode because that layout is the one holding the minute
        // NumberPicker.
        CustomTimePicker picker = new CustomTimePicker(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.timePickerMode, "spinner").build());
        // The minute spinner's id belongs to the framework's own resources, so it is looked up by
        // name at runtime.
        int minuteId = Resources.getSystem().getIdentifier("minute", "id", "android");
        NumberPicker minutes = picker.findViewById(minuteId);
        assertEquals(0, minutes.getMinValue());
        assertEquals(59, minutes.getMaxValue());
        assertEquals(60, minutes.getDisplayedValues().length);
        // Index 5 shows "05", so single-digit minutes are padded to two digits.
        assertEquals("05", minutes.getDisplayedValues()[5]);
    }
}
