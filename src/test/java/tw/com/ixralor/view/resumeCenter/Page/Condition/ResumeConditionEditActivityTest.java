/*
 * Drives ResumeConditionEditActivity under Robolectric against the stub server, after signing in
 * before each test. Each test opens the page for one condition row, named by the apiName extra,
 * and waits for the server's values to fill the fields. It then edits through the views and list
 * dialogs and checks the result handed back, the row the server stored (read with call), or the
 * toast that refuses the save.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.call;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** A wanted-job condition row's edit page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeConditionEditActivityTest {
    @Before
    public void signIn() throws Exception {
        ResumePageMember.signIn();
    }

    /**
     * The intent carries the load action, the row's apiName, resume "1" and a title; setup() runs
     * create, start and resume, so the load request is already running when this returns and
     * callers must waitFor before reading fields.
     */
    private ResumeConditionEditActivity open(String apiName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeConditionEditActivity.class)
                .putExtra("action", "getResumeOtherEdit").putExtra("apiName", apiName).putExtra("resumeID", "1").putExtra("title", "編輯");
        return Robolectric.buildActivity(ResumeConditionEditActivity.class, intent).setup().get();
    }

    /**
     * Clicks an item in whichever dialog was shown last, so it must follow the click that opens
     * that dialog; the position doubles as the item id and no row view is passed.
     */
    private static void pick(int option) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    @Test
    public void theHopedPayIsEditedAndHandedBack() throws Exception {
        ResumeConditionEditActivity edit = open("hope_payment");
        EditText min = edit.findViewById(R.id.minPayInput);
        // Waiting for the stored minimum of 40000 makes sure the load has landed before any edit,
        // so the loaded data cannot overwrite the edits.
        waitFor(() -> min.getText().toString().equals("40000"));
        edit.findViewById(R.id.hopeJobPayContentLayout).performClick();
        // Option 1 of the pay-type dialog is 月薪, as the next line checks.
        pick(1);
        assertEquals("月薪", ((TextView) edit.findViewById(R.id.hopeJobPayContent)).getText().toString());
        ((EditText) edit.findViewById(R.id.maxPayInput)).setText("65000");
        edit.findViewById(R.id.saveConditionEdit).performClick();
        // Saving goes through the server, so the page finishes some time after the click.
        waitFor(edit::isFinishing);
        assertEquals(314, shadowOf(edit).getResultCode());
        assertEquals("65000", shadowOf(edit).getResultIntent().getStringExtra("maxPay"));
        // Reading the row back from the stub server shows the change was stored, not only put in
        // the result intent.
        String saved = call("getResumeOtherEdit", "diff_param", "hope_payment");
        assertTrue(saved, saved.contains("65000") && saved.contains("月薪"));
    }

    @Test
    public void anExpectedStartNeedsItsDate() throws Exception {
        ResumeConditionEditActivity edit = open("work_start");
        TextView choice = edit.findViewById(R.id.editWorkContent);
        // The start-time choice text fills in once loaded; the dialog is opened only after that.
        waitFor(() -> choice.getText().length() > 0);
        edit.findViewById(R.id.editWorkTimeContentLayout).performClick();
        // Option 3 is the choice that needs a date; it shows the date row, which is left empty so
        // the save is refused.
        pick(3);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.editMaybeWorkTimeLayout).getVisibility());
        edit.findViewById(R.id.saveConditionEdit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses its own layout, so its text is read from the R.id.textView child of its
        // view.
        assertEquals("請填寫可上班日", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString());
        assertFalse(edit.isFinishing());
    }
}
