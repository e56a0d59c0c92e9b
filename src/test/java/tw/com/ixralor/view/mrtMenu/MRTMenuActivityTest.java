/*
 * Runs MRTMenuActivity under Robolectric with the menu that JsonServiceTest.menu() prepares. Every
 * test opens the screen through open(), which idles the main looper so the menu is already listed
 * when the assertions run. The tests pick a station and read the result intent, check that the
 * pick limit falls back to 10 when no maxSel is passed, and exercise the search, selection-summary
 * and close controls. Taps go through OldAppMemberTest.touch, except for list rows and the OK
 * button, which use performClick.
 */
package tw.com.ixralor.view.mrtMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.model.services.JsonServiceTest;
import tw.com.ixralor.R;

/** The MRT menu lists the downloaded menu's lines and stations and returns the picked station. */
@RunWith(RobolectricTestRunner.class)
public class MRTMenuActivityTest {

    /**
     * maxSel 10 is the limit that appears as the denominator in the OK text "確定 (1/10)".
     */
    private static MRTMenuActivity open() throws Exception {
        return open(new Intent().putExtra("title", "MRT").putExtra("fieldName", "Mrt").putExtra("maxSel", 10));
    }

    private static MRTMenuActivity open(Intent intent) throws Exception {
        // The menu must be in place before the activity is built, because the screen reads it
        // while it sets up.
        JsonServiceTest.menu();
        MRTMenuActivity activity = Robolectric.buildActivity(MRTMenuActivity.class, intent).setup().get();
        // Idling the main looper runs the work the screen posted during setup, so its lists are
        // filled before open() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickedStationComesBack() throws Exception {
        MRTMenuActivity activity = open();

        RecyclerView lines = activity.findViewById(R.id.rvMrtList);
        assertEquals(2, lines.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs both ways, and layout gives 1000 by 2000 pixels.
        // This creates the view holders, so findViewHolderForAdapterPosition(1) returns one.
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        // Tapping the row at adapter position 1 counts as one pick, which moves the OK text to 1
        // of 10. The value and text asserted below come from that row.
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("確定 (1/10)", activity.getBinding().okBtnTxt.getText().toString());

        // OK sets RESULT_OK and puts the picked station into the result intent as the "value" and
        // "text" extras.
        activity.findViewById(R.id.okBtnLayout).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("M01", shadow.getResultIntent().getStringExtra("value"));
        assertEquals("市政府站", shadow.getResultIntent().getStringExtra("text"));
    }

    @Test
    public void withNoLimitPassedAStationCanStillBePicked() throws Exception {
        // No maxSel extra is passed, yet the OK text still reads out of 10, so the screen falls
        // back to a limit of 10.
        MRTMenuActivity activity = open(new Intent().putExtra("title", "MRT").putExtra("fieldName", "Mrt"));
        RecyclerView lines = activity.findViewById(R.id.rvMrtList);
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("確定 (1/10)", activity.getBinding().okBtnTxt.getText().toString());
    }

    @Test
    public void theSearchsClearEmptiesItAndItsBackEndsIt() throws Exception {
        MRTMenuActivity activity = open();
        EditText field = activity.findViewById(R.id.inputET);
        // The field is touched, as a user would, before text is set. A query then shows
        // rvQueryResult instead of the lines list.
        OldAppMemberTest.touch(field);
        field.setText("市政府");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvQueryResult).getVisibility());
        // Clear empties the query and brings the lines list back.
        OldAppMemberTest.touch(activity.findViewById(R.id.clearBtn));
        assertEquals("", field.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvMrtList).getVisibility());
        // The search panel's back control hides llSearch but leaves the activity running.
        OldAppMemberTest.touch(activity.findViewById(R.id.searchMuBack));
        assertEquals(View.GONE, activity.findViewById(R.id.llSearch).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePicksButtonShowsThePicksAndBackHidesThem() throws Exception {
        MRTMenuActivity activity = open();
        // The imageDivide control opens the selection summary. The back control then hides it
        // without finishing the screen.
        OldAppMemberTest.touch(activity.findViewById(R.id.imageDivide));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvSelectionSummary).getVisibility());
        OldAppMemberTest.touch(activity.findViewById(R.id.back));
        assertEquals(View.GONE, activity.findViewById(R.id.rvSelectionSummary).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeLeavesWithoutAPick() throws Exception {
        MRTMenuActivity activity = open();
        // Close finishes with RESULT_CANCELED, so the caller receives no station.
        OldAppMemberTest.touch(activity.findViewById(R.id.close));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
