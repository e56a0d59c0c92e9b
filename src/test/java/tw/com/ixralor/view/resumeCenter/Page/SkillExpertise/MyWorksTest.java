/*
 * Adds a works_1 entry to resume 1 through the server's saveWorks action, then opens MyWorks with
 * a delete action that names that entry and taps the header's delete button. The page finishing
 * with RESULT_OK, and the entry no longer appearing in the resume data, show the delete went
 * through.
 */
package tw.com.ixralor.view.resumeCenter.Page.SkillExpertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.call;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.resumeData;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** Deletes a work of the resume from its page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    @Test
    public void deleteTheWork() throws Exception {
        ResumePageMember.signIn();
        // The entry is created first, so its later absence can only come from the delete.
        call("saveWorks", "works_1", "portfolio.png");

        // deleteApi joins the action and the entry key with a colon; loadApi is left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorks.class).putExtra("deleteApi", "delWorks:works_1")
                .putExtra("loadApi", "").putExtra("title", "作品集").putExtra("resumeID", "1");
        MyWorks activity = Robolectric.buildActivity(MyWorks.class, intent).setup().get();
        assertEquals("作品集", ((TextView) activity.findViewById(R.id.my_works_header_title)).getText().toString());

        // View.performClick returns true only when a click listener ran, so this also asserts the
        // button is wired.
        assertTrue(activity.findViewById(R.id.my_works_header_delete).performClick());
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(resumeData().contains("works_1"));
    }
}
