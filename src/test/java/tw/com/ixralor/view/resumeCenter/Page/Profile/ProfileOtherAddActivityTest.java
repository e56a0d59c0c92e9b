/*
 * Opens ProfileOtherAddActivity for resume 1 after signing in and waits for its three list rows.
 * Clicking the first row starts ProfileOtherEditActivity, whose option row is filled and saved.
 * The form's result is then handed back to the list by hand. The list row's checked state is the
 * only effect asserted, so this test covers the return path through receiveResult and a looper
 * idle.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The older resume centre's other-item list: an item opens its form, and once saved its row is checked. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOtherAddActivityTest {
    @Test
    public void anItemIsFilledInThroughItsForm() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileOtherAddActivity.class)
                .putExtra("addAction", "getResumeOtherFieldView").putExtra("addApiName", "other").putExtra("resumeID", "1");
        ProfileOtherAddActivity activity = Robolectric.buildActivity(ProfileOtherAddActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.addOtherWorkList);
        // A count of three means the server's item list has arrived and is bound; each row is
        // itself a CheckedTextView.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("婚姻與兵役", ((CheckedTextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The first item starts the form with apiName other-a, which names the item the form
        // opens.
        assertEquals("other-a", opened.getStringExtra("apiName"));
        ProfileOtherEditActivity edit = Robolectric.buildActivity(ProfileOtherEditActivity.class, opened).setup().get();
        RecyclerView rows = edit.findViewById(R.id.workOtherList);
        waitFor(() -> rows.getChildCount() > 1);
        ((ViewGroup) rows.getChildAt(1)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("military_add");
        ((AlertDialog) options.getDialog()).getListView().performItemClick(null, 0, 0);
        edit.findViewById(R.id.saveOtherBtn).performClick();
        // Waits until the form has finished after its save, so its result code and intent are set.
        waitFor(edit::isFinishing);

        shadowOf(activity).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Idling lets the list apply the returned result to its row before the checked state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckedTextView) list.getChildAt(0)).isChecked());
    }
}
