/*
 * Exercises the work experience edit list of the older resume centre under Robolectric against the
 * stub server. The first test fills text rows, sets company scale in a dialog and the period in a
 * date picker, then saves and checks the experience index. The second test adds an entry, pulls
 * its id out of the index, reopens it by that id and deletes it through the row shown only when
 * editing. Rows are reached by position in the RecyclerView. Text rows hold their EditText at
 * child 2, and picker rows hold their clickable value at child 1.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The older resume centre's work experience page: a new entry typed, picked (scale, period) and saved, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ResumeWorkJobEditActivityTest {
    /**
     * getChildAt only sees attached rows, so positions up to 12 are reachable only with a tall
     * enough screen, which the class's screen qualifier provides; a row that is not attached
     * yields null.
     */
    private static ViewGroup row(ResumeWorkJobEditActivity activity, int position) {
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.workExpEditList)).getChildAt(position);
    }

    @Test
    public void aWorkExperienceIsAddedAndSaved() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeWorkJobEditActivity.class)
                .putExtra("resumeID", "1").putExtra("editApi", "getResumeWorkExpView:work_exp-0").putExtra("title", "工作經歷");
        ResumeWorkJobEditActivity activity = Robolectric.buildActivity(ResumeWorkJobEditActivity.class, intent).setup().get();
        // Row 9 being attached is taken as the sign that the list has been bound from the server's
        // form.
        waitFor(() -> row(activity, 9) != null);
        ((EditText) row(activity, 0).getChildAt(2)).setText("好工作股份有限公司");
        ((EditText) row(activity, 4).getChildAt(2)).setText("軟體工程師");

        row(activity, 1).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 in the scale dialog is expected to show as "31-100人" once the looper runs the
        // click.
        DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("companyScaleDialog");
        ((AlertDialog) options.getDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31-100人", ((TextView) row(activity, 1).getChildAt(1)).getText().toString());

        row(activity, 7).getChildAt(1).performClick();
        DatePickerDialog period = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March: the row shows "2020/03" and the
        // saved data holds "2020-03".
        period.updateDate(2020, 2, 1);
        period.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2020/03", ((TextView) row(activity, 7).getChildAt(1)).getText().toString());

        activity.findViewById(R.id.saveWorkExpEdit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String saved = ResumePageMember.call("getExperienceEditIndex", null, null);
        // Each typed or picked value must reach the saved index, and the date must be in its
        // dashed form.
        for (String kept : new String[]{"好工作股份有限公司", "軟體工程師", "2020-03"}) {
            assertTrue(saved, saved.contains(kept));
        }
    }

    @Test
    public void aSavedWorkExperienceIsDeleted() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeWorkJobEditActivity.class)
                .putExtra("resumeID", "1").putExtra("editApi", "getResumeWorkExpView:work_exp-0").putExtra("title", "工作經歷");
        ResumeWorkJobEditActivity added = Robolectric.buildActivity(ResumeWorkJobEditActivity.class, intent).setup().get();
        waitFor(() -> row(added, 9) != null);
        ((EditText) row(added, 0).getChildAt(2)).setText("待刪除公司");
        ((EditText) row(added, 4).getChildAt(2)).setText("助理");
        // Sets row 7's period straight on the adapter item, in the saved "YYYY-MM" form, so the
        // date dialog is skipped.
        added.getAdapter().getItems().get(7).setValue("2018-01");
        added.findViewById(R.id.saveWorkExpEdit).performClick();
        waitFor(added::isFinishing);
        // Unlike the job-year index, the id here is an unquoted number; the regex keeps only the
        // id of the record whose company is 待刪除公司.
        String id = ResumePageMember.call("getExperienceEditIndex", null, null)
                .replaceAll("(?s).*\"id\":(\\d+),\"job_type\":\"[^\"]*\",\"company\":\"待刪除公司\".*", "$1");

        intent.putExtra("editApi", "getResumeWorkExpView:work_exp-" + id);
        ResumeWorkJobEditActivity activity = Robolectric.buildActivity(ResumeWorkJobEditActivity.class, intent).setup().get();
        // Row 12 is only waited for when editing a saved entry; clicking its child 1 is expected
        // to delete the entry and finish the screen.
        waitFor(() -> row(activity, 12) != null);
        row(activity, 12).getChildAt(1).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String left = ResumePageMember.call("getExperienceEditIndex", null, null);
        assertTrue(left, !left.contains("待刪除公司"));
    }
}
