package tw.com.ixralor.ui.resumeResview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.inquiry.InquiryMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;

/** The resume review asks the server for the resume and shows it on its main page. */
@RunWith(RobolectricTestRunner.class)
public class ResumeReviewActivityTest {
    @Test
    public void showsTheResumeFromTheServer() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeReviewActivity.class).putExtra("resumeId", "1").putExtra("apply_id", "1");
        ResumeReviewActivity activity = Robolectric.buildActivity(ResumeReviewActivity.class, intent).setup().get();
        InquiryMember.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ResumeReviewMainFragment") != null);

        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("ResumeReviewMainFragment");
        assertTrue(main != null && main.isVisible());
        assertEquals("王小明", ((TextView) activity.findViewById(R.id.tvResumeReviewName)).getText().toString());
        String content = ((TextView) activity.findViewById(R.id.tvResumeReviewContent)).getText().toString();
        assertTrue(content, content.startsWith("男 25歲\n") && content.contains("\n學歷：國立臺北大學 資訊工程學系\n"));
    }
}
