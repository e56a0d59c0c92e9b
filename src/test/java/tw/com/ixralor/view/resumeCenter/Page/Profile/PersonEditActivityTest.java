/*
 * Drives PersonEditActivity for resume 1 under Robolectric after ResumePageMember.signIn. Each
 * field is found by its position in personEditPageList through row, and list options are chosen
 * through pick. The first test edits a text row and an option row, opens ResumeEducation from row
 * 6, hands its result back, then saves and reads the basic data back from the server through
 * ResumePageMember.call. The second test does the same round trip through DriverMenu from row 7. A
 * finished child's result is passed to its caller with receiveResult in both tests.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The older resume centre's basic data page: rows read, edited (input, option, the education page, the licence menu) and saved, against the stub server (a screen tall enough for its eight rows). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PersonEditActivityTest {
    /**
     * getChildAt counts laid-out child views, not adapter positions, so the result is null until
     * at least position + 1 rows are bound on screen; callers then reach into the row's children
     * by index, so they depend on each row layout's child order.
     */
    private static ViewGroup row(Activity activity, int list, int position) {
        return (ViewGroup) ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    /**
     * Idles the main looper so the dialog fragment requested by the last click is attached and can
     * be found by its tag, clicks the option at that index in its AlertDialog list, then idles
     * again so the choice's callback has run before the caller asserts.
     */
    private static void pick(FragmentActivity activity, String tag, int option) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) options.getDialog()).getListView().performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBasicDataIsEditedAndSaved() throws Exception {
        ResumePageMember.signIn();
        // The extras name the load action and resume 1; the same action is later called directly
        // to read back what was saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonEditActivity.class)
                .putExtra("editApi", "getResumeBasicView").putExtra("resumeID", "1");
        PersonEditActivity activity = Robolectric.buildActivity(PersonEditActivity.class, intent).setup().get();
        int list = R.id.personEditPageList;
        // Row 6 is the highest index used before saving, so once it is bound, rows 0 to 5 are
        // bound too.
        waitFor(() -> row(activity, list, 6) != null);
        ((EditText) row(activity, list, 0).getChildAt(2)).setText("王大明");
        // The option row's second child opens the dialog tagged genderDialog, and option 1 is
        // expected to show as 女.
        row(activity, list, 1).getChildAt(1).performClick();
        pick(activity, "genderDialog", 1);
        assertEquals("女", ((TextView) row(activity, list, 1).getChildAt(1)).getText().toString());

        // Row 6 starts ResumeEducation; getNextStartedActivity returns the intent the page
        // started, which is used both to build that screen and to route its result back.
        row(activity, list, 6).getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        ResumeEducation education = Robolectric.buildActivity(ResumeEducation.class, opened).setup().get();
        waitFor(() -> row(education, R.id.resumeEducationList, 1) != null);
        // Row 1 on the education page is the level option; index 4 is expected to reach the basic
        // data row as text ending in 博士.
        row(education, R.id.resumeEducationList, 1).getChildAt(1).performClick();
        pick(education, "education_level", 4);
        education.findViewById(R.id.educationSave).performClick();
        // isFinishing becomes true once the page has called finish after saving, so its result
        // code and intent are set by then.
        waitFor(education::isFinishing);
        // Robolectric does not deliver a finished child's result on its own, so the code and
        // intent are read from the education page's shadow and handed to the basic data page as
        // the answer to the intent it started.
        shadowOf(activity).receiveResult(opened, shadowOf(education).getResultCode(), shadowOf(education).getResultIntent());
        // endsWith rather than equals, since the row text may hold more than the level name.
        waitFor(() -> ((TextView) row(activity, list, 6).getChildAt(1)).getText().toString().endsWith("博士"));

        activity.findViewById(R.id.saveText).performClick();
        waitFor(activity::isFinishing);
        // RESULT_OK on finishing is the page's sign that the save went through; the server's copy
        // is then read with no extra form field.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String saved = ResumePageMember.call("getResumeBasicView", null, null);
        assertTrue(saved, saved.contains("王大明") && saved.contains("女"));
    }

    @Test
    public void driverLicencesArePickedOnTheirMenuAndSaved() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonEditActivity.class)
                .putExtra("editApi", "getResumeBasicView").putExtra("resumeID", "1");
        PersonEditActivity activity = Robolectric.buildActivity(PersonEditActivity.class, intent).setup().get();
        int list = R.id.personEditPageList;
        waitFor(() -> row(activity, list, 7) != null);
        // Row 7 is the licence row and starts DriverMenu.
        row(activity, list, 7).getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        DriverMenu menu = Robolectric.buildActivity(DriverMenu.class, opened).setup().get();
        RecyclerView entries = menu.findViewById(R.id.ListContent);
        // The menu's list is not laid out in this test on its own, so it is measured with an
        // unspecified size and laid out large enough for its entries; without this,
        // findViewHolderForAdapterPosition returns null.
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 5000);
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        menu.findViewById(R.id.saveSearchData).performClick();
        // The menu's result is read right after the save click, with no wait in between, and
        // handed back as the answer to the intent the basic data page started.
        shadowOf(activity).receiveResult(opened, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        waitFor(() -> ((TextView) row(activity, list, 7).getChildAt(1)).getText().toString().equals("普通小型車"));

        activity.findViewById(R.id.saveText).performClick();
        waitFor(activity::isFinishing);
        String saved = ResumePageMember.call("getResumeBasicView", null, null);
        // The exact JSON pair is searched, so the licence must be stored as an entry whose text
        // field holds that name.
        assertTrue(saved, saved.contains("\"text\":\"普通小型車\""));
    }
}
