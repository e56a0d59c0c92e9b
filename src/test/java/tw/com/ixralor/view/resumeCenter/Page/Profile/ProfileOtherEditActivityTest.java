/*
 * Opens ProfileOtherEditActivity directly on item other-a of resume 1 and checks that its first
 * row is the marriage status field. It then picks option 1 in that row's dialog and saves.
 * Afterwards it checks both what the form returns to its caller and what the server now answers
 * for the same item through ResumePageMember.call.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** The older resume centre's other-item form: its rows read, an option picked and saved, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOtherEditActivityTest {
    /**
     * Null until that row is bound; each row holds a title at child 0 and its value at child 1.
     */
    private static ViewGroup row(ProfileOtherEditActivity activity, int position) {
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.workOtherList)).getChildAt(position);
    }

    @Test
    public void anItemIsPickedAndSaved() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileOtherEditActivity.class)
                .putExtra("action", "getResumeOtherFieldView").putExtra("apiName", "other-a").putExtra("resumeID", "1");
        ProfileOtherEditActivity activity = Robolectric.buildActivity(ProfileOtherEditActivity.class, intent).setup().get();
        // Waiting for row 1 ensures at least two rows are bound before row 0 is read.
        waitFor(() -> row(activity, 1) != null);
        assertEquals("婚姻狀態", ((TextView) row(activity, 0).getChildAt(0)).getText().toString());

        row(activity, 0).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("marriageDialog");
        ((AlertDialog) options.getDialog()).getListView().performItemClick(null, 1, 1);
        // The second idle runs the pick's callback, so the row text is updated before it is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已婚", ((TextView) row(activity, 0).getChildAt(1)).getText().toString());

        activity.findViewById(R.id.saveOtherBtn).performClick();
        waitFor(activity::isFinishing);
        // 304 is the result code the form is expected to finish with; the isCheck extra set to
        // true is what the item list receives back with it.
        assertEquals(304, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isCheck", false));
        // The item is read back with diff_param set to other-a, the same name the form was opened
        // with.
        String saved = ResumePageMember.call("getResumeOtherFieldView", "diff_param", "other-a");
        assertTrue(saved, saved.contains("已婚"));
    }
}
