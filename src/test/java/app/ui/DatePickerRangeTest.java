/*
 * Calls the shared date dialog helpers directly with a year, month and day plus a year range, then
 * reads the returned dialog's picker and title. The first helper is given a one-based month. It
 * must bound the picker from the first day of the lowest year to the last day of the highest, and
 * be the dialog shown. The second helper keeps a zero-based month and builds its title from the
 * year and month only.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.view.aTest.Atest;

@RunWith(RobolectricTestRunner.class)
public class DatePickerRangeTest {

    /**
     * Packs a millisecond time into yyyymmdd as one int, so the first day of 2000 becomes
     * 20000101. This lets a whole-day bound be checked with a single equals.
     */
    private static int yearOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void rangeRunsFromFirstJanuaryToLastDecemberAndMonthIsOneBased() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        DatePickerDialog dialog = DialogUtils.showDatePickerDialog(activity, null, 2020, 5, 15, 2000, 2030, false);
        DatePicker picker = dialog.getDatePicker();
        assertEquals(20000101, yearOf(picker.getMinDate()));
        assertEquals(20301231, yearOf(picker.getMaxDate()));
        assertEquals(4, picker.getMonth());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void monthPickerKeepsMonthZeroAndTitlesWithoutTheDay() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        DatePickerDialog dialog = DialogUtils.showDatePickerDialogTwo(activity, null, 2020, 0, 15, 2000, 2030, false);
        assertEquals(0, dialog.getDatePicker().getMonth());
        assertEquals("2020年1月", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
    }
}
