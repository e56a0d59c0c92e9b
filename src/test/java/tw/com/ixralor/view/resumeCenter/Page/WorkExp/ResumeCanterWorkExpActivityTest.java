/*
 * Opens ResumeCanterWorkExpActivity with the extras the centre gives it and waits for eight field
 * views in sectionFieldsLayout. A save with the field at index 1 emptied must show the toast 學校為必填
 * and leave the page open. After that field and the one at index 5 are filled, the save finishes
 * the page with RESULT_OK, and the new company text appears in the resume data.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The older centre's work experience page, opened as the centre opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCanterWorkExpActivityTest {
    @Test
    public void workExperienceIsSaved() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeCanterWorkExpActivity.class)
                .putExtra("editApi", "getResumeExpView").putExtra("resumeID", "1").putExtra("title", "工作經歷");
        ResumeCanterWorkExpActivity page = Robolectric.buildActivity(ResumeCanterWorkExpActivity.class, intent).setup().get();
        ViewGroup fields = page.findViewById(R.id.sectionFieldsLayout);
        // Fields are found by child index, so the count of eight both signals the load and fixes
        // which index is which.
        waitFor(() -> fields.getChildCount() == 8);
        ((EditText) fields.getChildAt(1)).setText("");
        page.findViewById(R.id.sectionSaveText).performClick();
        // The toast is matched by its exact text; waitFor keeps idling the looper until it shows
        // or the wait runs out.
        waitFor(() -> "學校為必填".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        ((EditText) fields.getChildAt(1)).setText("中興大學");
        ((EditText) fields.getChildAt(5)).setText("好公司");
        page.findViewById(R.id.sectionSaveText).performClick();
        // Finishing is the sign the second save was accepted, after which the result code is set.
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String saved = ResumePageMember.resumeData();
        // The reply is the assertion message, so a failure shows what the server kept.
        assertTrue(saved, saved.contains("好公司"));
    }
}
