/*
 * Gives the field a date as text, taps it, and inspects the date picker dialog it opens, then
 * moves the picker and confirms. The picker's months are zero-based while the text is one-based,
 * so the shift is checked in both directions.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomTextDateTime;
import tw.com.ixralor.view.aTest.Atest;

/** The date-time field opens a picker on its own date and writes the pick back as yyyy-MM-dd. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextDateTimeTest {

    @Test
    public void pickerStartsOnTheFieldsDateAndWritesTheMonthOneBased() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomTextDateTime field = new CustomTextDateTime(activity, Robolectric.buildAttributeSet().build());
        TextView text = field.findViewById(R.id.tvCustomText);
        text.setText("2021-03-09");

        text.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // March in the text appears as month index 2 in the picker.
        assertEquals(2, dialog.getDatePicker().getMonth());
        assertEquals(9, dialog.getDatePicker().getDayOfMonth());

        // Month index 11 is written back as 12, with the day padded, giving 2024-12-05.
        dialog.getDatePicker().updateDate(2024, 11, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the queued confirm work finish before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-12-05", text.getText().toString());
    }
}
