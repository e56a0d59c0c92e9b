/*
 * Builds the duration view in a test activity with the still-working attribute on, counts calls to
 * its required-check callback, and drives its end and start pickers through the year-month dialog.
 * Each tap opens a dialog, and the latest dialog is read back. Confirming without moving the
 * wheels keeps whatever the dialog opened on.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomDuration;
import tw.com.ixralor.utils.customView.CustomTextPicker;
import tw.com.ixralor.view.aTest.Atest;

/**
 * The duration's end time offers "仍在職" as its last year (picked when nothing is set) and the
 * start time opens on this year and month; each pick lands in the field and re-checks the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDurationTest {

    /**
     * Counts required-check callbacks: one per confirmed pick, so two by the end of the test.
     */
    private int checks;

    @Test
    public void endTimeOffersStillWorkingAndStartTimeOpensOnThisMonth() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomDuration duration = new CustomDuration(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvHasStillWork, "true").build());
        duration.setInterfaceForRequired(() -> checks++);
        CustomTextPicker end = duration.findViewById(R.id.endTime);
        CustomTextPicker start = duration.findViewById(R.id.startTime);

        end.findViewById(R.id.tvCustomText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker years = dialog.findViewById(R.id.npYearMonthPickerYear);
        assertEquals("仍在職", years.getDisplayedValues()[years.getValue()]);
        dialog.findViewById(R.id.tvYearMonthPickerConfirm).performClick();
        assertEquals("仍在職", duration.getEndTime());

        start.findViewById(R.id.tvCustomText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYearMonthPickerConfirm).performClick();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added and the result padded to two digits; for
        // example, a MONTH of 2 formats as 03.
        String thisMonth = String.format(Locale.US, "%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertEquals(thisMonth, duration.getStartTime());
        assertEquals(2, checks);
    }
}
