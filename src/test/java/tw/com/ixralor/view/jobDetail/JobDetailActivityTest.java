/*
 * Opens the job detail screen for job 1 under Robolectric, against a stub server started once for
 * the class. Two tests wait for loaded text and check the title, company, category name and the
 * similar-jobs rows. Two tests sign a member in first. One checks the apply button's label and
 * colour and that tapping it starts the apply form; the other checks that the report dialog files
 * the picked reason as a report row. Each test polls, with 50 ms sleeps between idles of the main
 * looper, because the screen fills asynchronously.
 */
package tw.com.ixralor.view.jobDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.inquiry.InquiryMember;
import stubserver.StubServer;
import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.ReportKind;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

/** The job detail screen loads one job from the stub server and shows its title, company and category, and the jobs of its category. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {
    /**
     * Starting the shared server before any test lets every activity's requests reach it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void showsTheJobFromTheServer() throws Exception {
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "1");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        TextView jobName = activity.findViewById(R.id.textJobName);
        // Waits up to about 5 s for the job name; if it never arrives, the asserts below fail with
        // the actual text.
        for (int i = 0; i < 100 && jobName.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Android 工程師", jobName.getText().toString());
        assertEquals("示範科技股份有限公司", ((TextView) activity.findViewById(R.id.textCompanyName)).getText().toString());
        // The job's category (J01) by its menu name.
        assertEquals("軟體工程師", ((TextView) activity.findViewById(R.id.textJobTypeCategoryContent)).getText().toString());
    }

    @Test
    public void showsSimilarJobsOfTheSameCategory() throws Exception {
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "1");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        ViewGroup similar = activity.findViewById(R.id.linearLayoutSimilarJobs);
        // Polls until the similar-jobs container has any child, up to about 5 s.
        for (int i = 0; i < 100 && similar.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Job 1 is in category J01, as jobs 6 and 8 of the seed are.
        assertEquals(2, similar.getChildCount());
        assertEquals("Kotlin 後端工程師", ((TextView) similar.getChildAt(0).findViewById(R.id.textJobName)).getText().toString());
        assertEquals("資深 Android 工程師", ((TextView) similar.getChildAt(1).findViewById(R.id.textJobName)).getText().toString());
        assertEquals("相似職缺", ((TextView) activity.findViewById(R.id.textSimilarJobsTitle)).getText().toString());
    }

    @Test
    public void aMemberTapsTheOrangeApplyButtonForTheApplyForm() throws Exception {
        // Signs the seed member in before the screen is built, so the screen reads a member when
        // it is created.
        InquiryMember.signIn();
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "1");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // Waits until the job name is filled, so the apply button reflects the loaded job.
        InquiryMember.await(() -> ((TextView) activity.findViewById(R.id.textJobName)).length() > 0);
        TextView label = activity.findViewById(R.id.applyText);
        assertEquals("我要應徵", label.getText().toString());
        assertEquals(Color.WHITE, label.getCurrentTextColor()); // on orange, as a button that applies
        OldAppMemberTest.touch(label);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyForJobActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aReportSendsTheReasonTheMemberPicked() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "1");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        InquiryMember.await(() -> ((TextView) activity.findViewById(R.id.textJobName)).length() > 0);
        activity.findViewById(R.id.textJobReport).performClick();
        // The report click opens this dialog; its reason rows and send button are looked up inside
        // it, not in the activity.
        Dialog dialog = activity.getDialog();
        dialog.findViewById(R.id.textContractError).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the send button takes one tap a second
        dialog.findViewById(R.id.buttonReportConfirm).performClick();
        // The await below re-reads this same list from the stub store, so rows added later are
        // seen.
        List<Map<String, Object>> reports = StubServer.shared().store.table("reports");
        // Polls until the send reaches the stub server and a report row appears.
        InquiryMember.await(() -> !reports.isEmpty());
        // The first reason, 聯絡方式錯誤, goes as the contract-error kind.
        assertEquals(ReportKind.CONTRACT_ERROR.getValue(), reports.get(0).get("kind"));
    }
}
