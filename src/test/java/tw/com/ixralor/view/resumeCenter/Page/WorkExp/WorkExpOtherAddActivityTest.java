/*
 * Covers adding a work experience through its "other" sections under Robolectric. The edit screen
 * opens the section list, and the pay section (child 1 of three) opens its own edit screen. The
 * typed pay is saved there, which marks the section with a tick on the list. Leaving the list
 * returns to the edit screen, whose row 11 then shows the pay. Each started activity is built by
 * hand, and its result is passed back to the opener with receiveResult.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** A new work experience started from its other sections: the pay section kept, marked on the list, and the entry read as kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class WorkExpOtherAddActivityTest {
    /**
     * Returns the attached row at a position, or null when that row is not laid out; the
     * tall-screen qualifier gives room for rows up to 11.
     */
    private static ViewGroup row(ResumeWorkJobEditActivity activity, int position) {
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.workExpEditList)).getChildAt(position);
    }

    @Test
    public void aPaySectionStartsAnEntry() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeWorkJobEditActivity.class)
                .putExtra("resumeID", "1").putExtra("editApi", "getResumeWorkExpView:work_exp-0").putExtra("title", "工作經歷");
        ResumeWorkJobEditActivity activity = Robolectric.buildActivity(ResumeWorkJobEditActivity.class, intent).setup().get();
        waitFor(() -> row(activity, 9) != null);
        // The started activity is not launched by Robolectric, so its intent is taken from the
        // shadow and built below.
        activity.findViewById(R.id.addJobEditOtherBtn).performClick();
        Intent addIntent = shadowOf(activity).getNextStartedActivity();
        WorkExpOtherAddActivity add = Robolectric.buildActivity(WorkExpOtherAddActivity.class, addIntent).setup().get();
        RecyclerView sections = add.findViewById(R.id.addOtherWorkList);
        // Three sections are expected; child 1 is the pay section, as the label check below
        // confirms.
        waitFor(() -> sections.getChildCount() == 3);
        sections.getChildAt(1).performClick();

        Intent editIntent = shadowOf(add).getNextStartedActivity();
        WorkExpOtherEditActivity edit = Robolectric.buildActivity(WorkExpOtherEditActivity.class, editIntent).setup().get();
        assertEquals("您的任職薪資", ((TextView) edit.findViewById(R.id.workOtherLabel)).getText().toString());
        EditText pay = edit.findViewById(R.id.inputSumJobPay);
        // The section's read fills the field ("0" for a new entry): typing goes after it.
        waitFor(() -> pay.getText().toString().equals("0"));
        pay.setText("42000");
        // The save button is awaited as enabled after the new text is in, so the click below is
        // not ignored.
        waitFor(() -> edit.findViewById(R.id.saveOtherBtn).isEnabled());
        edit.findViewById(R.id.saveOtherBtn).performClick();
        waitFor(edit::isFinishing);
        shadowOf(add).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // A leading "✓" on the section row is how the list marks a kept section.
        waitFor(() -> ((TextView) sections.getChildAt(1)).getText().toString().startsWith("✓"));

        // Back on the section list finishes it, and its result is forwarded so the edit screen can
        // add the pay to row 11.
        add.onBackPressed();
        shadowOf(activity).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> row(activity, 11) != null && ((TextView) row(activity, 11).getChildAt(1)).getText().toString().contains("42000"));
    }
}
