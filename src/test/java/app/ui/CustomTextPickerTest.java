/*
 * Each test builds a picker field from attributes alone, taps its text to open a date dialog and
 * confirms, then reads back a value or a callback count. Picker type 2 is confirmed through the
 * dialog's tvDatePickerConfirm view. Type 1 opens a platform DatePickerDialog, confirmed with its
 * positive button, and its result only arrives after the main looper idles.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomTextPicker;
import tw.com.ixralor.view.aTest.Atest;

/** An empty work-start date field opens its date dialog on tomorrow, and confirming keeps that date; a date field of another name keeps its stored date; a confirmed pick tells the field's OK listener. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextPickerTest {

    @Test
    public void emptyWorkStartOpensOnTomorrow() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomTextPicker field = new CustomTextPicker(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvFieldName, "workStart")
                .addAttribute(R.attr.cvPickerType, "2").build());

        field.findViewById(R.id.tvCustomText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvDatePickerConfirm).performClick();

        // The expected value is computed at run time from the device clock plus one day, in the
        // same yyyy-MM-dd form, so the test is not tied to a fixed day.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String expected = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime());
        assertEquals(expected, field.getValue());
        assertEquals(expected, field.getText());
    }

    @Test
    public void aStoredDateOfAnotherFieldIsKept() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomTextPicker field = new CustomTextPicker(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvFieldName, "graduationDate")
                .addAttribute(R.attr.cvPickerType, "2").build());
        // The stored value is set directly, without going through the dialog; confirming must
        // leave it unchanged.
        field.set_value("2020-05-10");

        field.findViewById(R.id.tvCustomText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDatePickerConfirm).performClick();

        assertEquals("2020-05-10", field.getValue());
    }

    @Test
    public void confirmingABirthdayTellsTheOkListener() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomTextPicker field = new CustomTextPicker(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvFieldName, "birthday")
                .addAttribute(R.attr.cvPickerType, "1").build());
        // A one-element array lets the lambda raise a count, because a lambda cannot reassign a
        // local variable.
        int[] told = {0};
        field.setOnOkPressedClick(() -> told[0]++);

        field.findViewById(R.id.tvCustomText).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, told[0]);
    }
}
