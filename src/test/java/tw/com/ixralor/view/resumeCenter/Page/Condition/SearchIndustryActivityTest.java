/*
 * Drives SearchIndustryActivity, whose list and behaviour follow the title extra, on the menu
 * served by the shared stub server. open starts the server, builds the page and waits for its
 * first rows, and entry finds a shown row by its text. Tests check three cases: a department
 * picked and handed back with RESULT_OK, a job-category list that keeps one pick and can be
 * cleared, and an address picker that returns on the first tap with code 312.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;

/** The search picker the older resume pages open for a department, a job category …, on the app's menu from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchIndustryActivityTest {
    private SearchIndustryActivity open(Intent extras) throws Exception {
        // Starts the shared stub server before the page sends its menu request; these tests do not
        // sign in.
        StubServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchIndustryActivity.class).putExtras(extras);
        SearchIndustryActivity activity = Robolectric.buildActivity(SearchIndustryActivity.class, intent).setup().get();
        RecyclerView entries = activity.findViewById(R.id.ListContent);
        // Rows appear only once the menu has loaded.
        waitFor(() -> entries.getChildCount() > 0);
        return activity;
    }

    /**
     * Searches only the rows the RecyclerView has laid out, so a wanted entry must be among them;
     * any other text fails the test through the AssertionError below.
     */
    private static CheckedTextView entry(SearchIndustryActivity activity, String text) {
        RecyclerView entries = activity.findViewById(R.id.ListContent);
        for (int i = 0; i < entries.getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) entries.getChildAt(i);
            if (row.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    @Test
    public void aPickedDepartmentGoesBackToItsPage() throws Exception {
        SearchIndustryActivity activity = open(new Intent().putExtra("title", "選擇科系類別"));
        entry(activity, "企管").performClick();
        // Idling runs the posted updates so the counter text is current.
        shadowOf(Looper.getMainLooper()).idle();
        // The counter reads picked over allowed, here 1 of 1.
        assertEquals("清除選取項目(1/1)", ((TextView) activity.findViewById(R.id.clearDataRecy)).getText().toString());

        activity.findViewById(R.id.saveSearchData).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("企管", result.getStringExtra("str"));
        // B01 is the stub menu's code for 企管, returned beside its text.
        assertEquals("B01", result.getStringExtra("value"));
    }

    @Test
    public void theGivenJobIsPickedAndNoSecondOneIsTaken() throws Exception {
        // jobTitleList and jobTypeValue preselect the given job when the page opens.
        SearchIndustryActivity activity = open(new Intent().putExtra("title", "選擇職務類別")
                .putExtra("jobTitleList", "軟體工程師").putExtra("jobTypeValue", "J01"));
        assertTrue(entry(activity, "軟體工程師").isChecked());

        entry(activity, "網頁設計").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the one allowed pick already used, tapping a second entry leaves it unticked.
        assertFalse("a single job category", entry(activity, "網頁設計").isChecked());

        activity.findViewById(R.id.clearDataRecy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(entry(activity, "軟體工程師").isChecked());
        // Clearing unticks the preset job and resets the counter to 0 of 1.
        assertEquals("清除選取項目(0/1)", ((TextView) activity.findViewById(R.id.clearDataRecy)).getText().toString());
    }

    /** The contact address picker hands its district back at once, with its city. */
    @Test
    public void aDistrictPickedForTheAddressGoesBackAtOnce() throws Exception {
        SearchIndustryActivity activity = open(new Intent().putExtra("title", "選擇縣市區"));
        entry(activity, "大安區").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(312, shadowOf(activity).getResultCode());
        // The picked district comes back at once, with its city put in front of it.
        assertEquals("台北市大安區", shadowOf(activity).getResultIntent().getStringExtra("str"));
    }
}
