/*
 * One Robolectric test goes from the biography list to its editor and back for resume 1, with
 * sign-in and waitFor taken from ResumePageMember. The list is opened with getResumeBiographyView,
 * and tapping its first part starts BiographyEditActivity with getBiographyEdit and bio_zh. The
 * editor must refuse an empty save, then finish with RESULT_OK once text is typed. Handing that
 * result back to the list must make the first part show the new text.
 */
package tw.com.ixralor.view.resumeCenter.Page.Biography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The biography list opens a part's editor; the saved text shows in the list again. */
@RunWith(RobolectricTestRunner.class)
public class AutoBiographyMoreActivityTest {
    @Before
    public void signIn() throws Exception {
        ResumePageMember.signIn();
    }

    /**
     * Answers null while the list has no rows, so waitFor can wait for a non-null value; otherwise
     * answers the first row's item text.
     */
    private static String firstPartText(AutoBiographyMoreActivity activity) {
        LinearLayout list = activity.findViewById(R.id.biographyMoreList);
        return list.getChildCount() == 0 ? null
                : ((TextView) list.getChildAt(0).findViewById(R.id.biographyMoreItemText)).getText().toString();
    }

    @Test
    public void editThePartAndSeeItInTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoBiographyMoreActivity.class)
                .putExtra("editApi", "getResumeBiographyView").putExtra("resumeID", "1").putExtra("title", "自傳");
        ActivityController<AutoBiographyMoreActivity> controller = Robolectric.buildActivity(AutoBiographyMoreActivity.class, intent).setup();
        AutoBiographyMoreActivity more = controller.get();
        waitFor(() -> firstPartText(more) != null);
        assertEquals("自傳", ((TextView) more.findViewById(R.id.moreTitleText)).getText().toString());

        ((LinearLayout) more.findViewById(R.id.biographyMoreList)).getChildAt(0).performClick();
        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(BiographyEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("getBiographyEdit", started.getStringExtra("apiAction"));
        assertEquals("bio_zh", started.getStringExtra("apiName"));

        BiographyEditActivity edit = Robolectric.buildActivity(BiographyEditActivity.class, started).setup().get();
        // Waits until saveApi is non-empty, which shows the editor's own load has ended before
        // save is tapped.
        waitFor(() -> !edit.saveApi.isEmpty());
        edit.findViewById(R.id.biographyEditSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for saveResult to hold an answer, so the not-finishing check runs after the empty
        // save was answered and not before it ran.
        waitFor(() -> edit.getViewModel().saveResult.getValue() != null);
        assertFalse("an empty biography is refused", edit.isFinishing());

        ((EditText) edit.findViewById(R.id.biographyEditContent)).setText("我熱愛學習新事物。");
        edit.findViewById(R.id.biographyEditSave).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The editor's result intent goes back to the list under the same intent that started the
        // editor.
        shadowOf(more).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> "我熱愛學習新事物。".equals(firstPartText(more)));
    }
}
