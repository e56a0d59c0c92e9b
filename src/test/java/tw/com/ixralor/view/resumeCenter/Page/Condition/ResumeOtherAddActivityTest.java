/*
 * Drives the add list ResumeOtherAddActivity and the ResumeOtherEditActivity it starts, against
 * the stub server after sign-in. openList opens the list for resume "1". openItem waits for the
 * five rows, clicks one, checks the started intent names the edit page, and builds that page from
 * the same intent, so it gets the extras the list put in. Tests change a field and save or
 * confirm, then check the result code, the row the stub server holds (read with call), the view
 * model's toast text, or the list's check marks after the result is passed back.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.call;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The wanted-job condition items that can be added, and an item's edit page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeOtherAddActivityTest {
    @Before
    public void signIn() throws Exception {
        ResumePageMember.signIn();
    }

    private ResumeOtherEditActivity openItem(ResumeOtherAddActivity list, int row) throws Exception {
        RecyclerView rows = list.findViewById(R.id.addOtherResumeList);
        // The list shows five items once loaded; rows clicked before then would not exist.
        waitFor(() -> rows.getChildCount() == 5);
        rows.getChildAt(row).performClick();
        // getNextStartedActivity takes the intent off the queue, so each started page can be
        // fetched once.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ResumeOtherEditActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ResumeOtherEditActivity.class, started).setup().get();
    }

    private ResumeOtherAddActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeOtherAddActivity.class)
                .putExtra("action", "getResumeOtherAdd").putExtra("resumeID", "1");
        return Robolectric.buildActivity(ResumeOtherAddActivity.class, intent).setup().get();
    }

    @Test
    public void anItemPickedAndSavedIsTickedOnTheList() throws Exception {
        ResumeOtherAddActivity list = openList();
        ResumeOtherEditActivity edit = openItem(list, 2);
        TextView vacation = edit.findViewById(R.id.editVacation);
        waitFor(() -> vacation.getText().length() > 0);
        // Another test may have kept 排休 already: pick the option the resume does not hold.
        int pick = vacation.getText().toString().equals("排休") ? 0 : 1;
        // Dialog option 0 is 週休二日 and option 1 is 排休; a resume already holding 排休 gives pick 0 and
        // an expected 週休二日.
        String picked = pick == 0 ? "週休二日" : "排休";

        edit.findViewById(R.id.vacationLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, pick, pick);
        assertEquals(picked, vacation.getText().toString());
        edit.findViewById(R.id.saveOtherBtn).performClick();
        waitFor(edit::isFinishing);
        // 304 is the code the edit page finishes with on a save; the list reacts to it below.
        assertEquals(304, shadowOf(edit).getResultCode());
        // Row 2 of the list is stored on the server under "3-c".
        assertTrue(call("getResumeOtherEdit", "diff_param", "3-c").contains(picked));

        // Robolectric does not pass results between activities built on their own, so the edit
        // page's result is handed to the list here, and idling the looper lets the list redraw.
        shadowOf(list).receiveResult(edit.getIntent(), 304, shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.addOtherResumeList);
        // Only the saved item's check shows; row 0, left alone, keeps its check invisible.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.otherAddItemCheck).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.otherAddItemCheck).getVisibility());
    }

    @Test
    public void payWithTheMinimumAboveTheMaximumIsRefused() throws Exception {
        ResumeOtherEditActivity edit = openItem(openList(), 3);
        EditText min = edit.findViewById(R.id.minPayContent);
        waitFor(() -> min.getText().toString().equals("40000"));
        // 70000 is the minimum meant to sit above the page's maximum, so saving must be refused.
        min.setText("70000");
        edit.findViewById(R.id.saveOtherBtn).performClick();
        // This page's message goes out through the view model's LiveData rather than a shown
        // Toast, so the test reads it there.
        waitFor(() -> edit.getViewModel().getToastLiveData().getValue() != null);
        assertEquals("最低薪資不可高於最高薪資", edit.getViewModel().getToastLiveData().getValue());
        // The page stays open and the server still holds 40000, so the refused save sent nothing.
        assertTrue(!edit.isFinishing() && call("getResumeOtherEdit", "diff_param", "3-d").contains("40000"));
    }

    @Test
    public void jobStatusConfirmedWithNothingTickedShowsNone() throws Exception {
        ResumeOtherEditActivity edit = openItem(openList(), 4);
        // The job-status options load from the server; the dialog is opened only after they
        // arrive.
        waitFor(() -> !edit.getJobStatusOptions().isEmpty());
        edit.findViewById(R.id.JobStatusLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        // In the multi-choice dialog, clicking a ticked item unticks it, so after this loop no
        // item is ticked.
        for (int i = 0; i < options.getCount(); i++) if (options.isItemChecked(i)) options.performItemClick(null, i, i);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming with nothing ticked leaves the field empty.
        assertEquals("", ((TextView) edit.findViewById(R.id.JobStatusContent)).getText().toString());
    }
}
