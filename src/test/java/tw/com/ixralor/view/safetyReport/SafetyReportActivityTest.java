/*
 * Tests the interview safety report for job 4 against the stub server under Robolectric. The first
 * test signs in, waits for the job name, fills time, area and address, and submits. It then waits
 * for the share text, which must include the typed time and address and the company's name. The
 * second test checks that the header's left icon leaves the report.
 */
package tw.com.ixralor.view.safetyReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.inquiry.InquiryMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;

/** The interview safety report is filled in for a job, saved on the stub server and its share text shown. */
@RunWith(RobolectricTestRunner.class)
public class SafetyReportActivityTest {
    @Test
    public void savesTheReportAndShowsItsShareText() throws Exception {
        InquiryMember.signIn();
        // "edit" with recordId "0" opens a blank report for jobId 4, whose stub job is 外場服務員.
        Intent intent = new Intent().putExtra("page", "edit").putExtra("recordId", "0").putExtra("jobId", "4");
        SafetyReportActivity activity = Robolectric.buildActivity(SafetyReportActivity.class, intent).setup().get();
        // Both the view and its text are checked, because the screen fills the job name only after
        // its load replies.
        InquiryMember.await(() -> activity.findViewById(R.id.tvSafetyJobName) != null
                && ((TextView) activity.findViewById(R.id.tvSafetyJobName)).length() > 0);
        assertEquals("外場服務員", ((TextView) activity.findViewById(R.id.tvSafetyJobName)).getText().toString());

        ((EditText) activity.findViewById(R.id.etInterviewTime)).setText("6/1 14:00");
        ((EditText) activity.findViewById(R.id.etInterviewArea)).setText("台北市");
        ((EditText) activity.findViewById(R.id.etInterviewAddress)).setText("中山路5號");
        activity.findViewById(R.id.btnSafetySubmit).performClick();

        // The share text appears only after the submit's reply, so the test waits for it to be
        // non-empty.
        InquiryMember.await(() -> activity.findViewById(R.id.tvShareContent) != null
                && ((TextView) activity.findViewById(R.id.tvShareContent)).length() > 0);
        String share = ((TextView) activity.findViewById(R.id.tvShareContent)).getText().toString();
        // The company name comes from the job's data, not from the form, so this also checks the
        // job lookup.
        assertTrue(share, share.contains("6/1 14:00") && share.contains("好味道餐飲有限公司") && share.contains("中山路5號"));
    }

    @Test
    public void theHeadersBackLeavesTheReport() {
        Intent intent = new Intent().putExtra("page", "edit").putExtra("recordId", "0").putExtra("jobId", "4");
        SafetyReportActivity activity = Robolectric.buildActivity(SafetyReportActivity.class, intent).setup().get();
        // The left icon is driven through OldAppMemberTest.touch, and no sign-in is needed for
        // leaving the page.
        OldAppMemberTest.touch(activity.findViewById(R.id.ivLeft));
        assertTrue(activity.isFinishing());
    }
}
