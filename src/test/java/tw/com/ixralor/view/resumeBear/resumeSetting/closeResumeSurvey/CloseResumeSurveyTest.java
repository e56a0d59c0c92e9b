/*
 * Walks the close-resume survey against the shared stub server. The steps are: choose the
 * found-job reason, fill in the days, mark another method and describe it, search for a company
 * and pick it, write a message, and submit. Each step's views only exist after the step before it,
 * so every step waits for its view before acting. After the activity finishes with RESULT_OK, the
 * test reads the stored survey row and checks that resume 1 is closed. It then reopens the data it
 * changed so other tests sharing the server start from open resumes.
 */
package tw.com.ixralor.view.resumeBear.resumeSetting.closeResumeSurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import tw.com.ixralor.R;

/** The close-resume survey: a found job, its days and channel, the company picked from a search and a message close the member's resumes (closeResume). */
@RunWith(RobolectricTestRunner.class)
public class CloseResumeSurveyTest {
    @Test
    @SuppressWarnings("unchecked")
    public void answersTheSurveyAndClosesTheResumes() throws Exception {
        InquiryMember.signIn();
        Map<String, Object> member = StubServer.shared().store.find("members", "m_id", "1001");
        // Keeps the member's setting as it was before the survey runs; at the end it is either
        // removed again (if it was absent) or has resume_is_open set back to true.
        Object setting = member.get("resume_setting");
        CloseResumeSurvey survey = Robolectric.buildActivity(CloseResumeSurvey.class).setup().get();
        // InquiryMember.await polls until the condition holds, so each survey step runs only once
        // its views are on screen.
        InquiryMember.await(() -> survey.findViewById(R.id.surveyReasonFoundJob) != null);
        assertTrue(survey.findViewById(R.id.surveyReasonFoundJob).performClick());
        InquiryMember.await(() -> survey.findViewById(R.id.surveyIntroNext) != null);
        ((EditText) survey.findViewById(R.id.surveyDays)).setText("30");
        survey.findViewById(R.id.surveyOtherMethod).performClick();
        ((EditText) survey.findViewById(R.id.surveyOtherMethodDescription)).setText("親友介紹");
        assertTrue(survey.findViewById(R.id.surveyIntroNext).performClick());

        InquiryMember.await(() -> survey.findViewById(R.id.surveyCompany) != null);
        assertTrue(survey.findViewById(R.id.surveyCompany).performClick());
        InquiryMember.await(() -> survey.findViewById(R.id.surveyCompanyKeyword) != null);
        ((EditText) survey.findViewById(R.id.surveyCompanyKeyword)).setText("示範");
        survey.findViewById(R.id.surveyCompanySearch).performClick();
        RecyclerView results = survey.findViewById(R.id.surveyCompanyResults);
        InquiryMember.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // The results list has not been laid out in the test, so it is measured and laid out at
        // 1000x2000 here; without this, getChildAt(0) has no row to click.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        assertTrue(results.getChildAt(0).performClick());
        // Picking a result leads back to the screen with the company field, which must be shown
        // before its text can be checked.
        InquiryMember.await(() -> survey.findViewById(R.id.surveyCompany).isShown());
        assertEquals("示範科技股份有限公司", ((TextView) survey.findViewById(R.id.surveyCompany)).getText().toString());

        ((EditText) survey.findViewById(R.id.surveyMessage)).setText("謝謝");
        assertTrue(survey.findViewById(R.id.surveySubmit).performClick());
        // Submitting finishes the activity asynchronously, so the test waits for it before reading
        // the result code.
        InquiryMember.await(survey::isFinishing);
        assertTrue(survey.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());

        // Reads row 0 of the table, which holds this submission only while no other test has
        // written to it earlier.
        Map<String, Object> answers = StubServer.shared().store.table("close_resume_surveys").get(0);
        // The answers are compared in one list: reason "1", days "30", company_id "1" for the
        // picked company, the message, other_method "1" and its description.
        assertEquals(List.of("1", "30", "1", "謝謝", "1", "親友介紹"), List.of(answers.get("reason"), answers.get("days"), answers.get("company_id"),
                answers.get("message"), answers.get("other_method"), answers.get("other_method_description")));
        Map<String, Object> resume = StubServer.shared().store.find("resumes", "id", "1");
        // Submitting the survey closes the resume, stored as is_open "0".
        assertEquals("0", resume.get("is_open"));
        // The shared server's resumes and setting are open again for the other tests.
        for (Map<String, Object> r : StubServer.shared().store.table("resumes")) r.put("is_open", "1");
        // A null setting means the member had none before the test, so whatever the run added is
        // removed.
        if (setting == null) member.remove("resume_setting");
        else ((Map<String, Object>) setting).put("resume_is_open", true);
    }
}
