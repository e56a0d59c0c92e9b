package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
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
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** A past job (job category and years) picked and saved, then deleted, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobYearEditActivityTest {
    @Test
    public void aPastJobIsPickedSavedAndDeleted() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeJobYearEditActivity.class)
                .putExtra("resumeID", "1").putExtra("editApi", "getJobYearView:past_work-0").putExtra("title", "新增職務經驗");
        ResumeJobYearEditActivity activity = Robolectric.buildActivity(ResumeJobYearEditActivity.class, intent).setup().get();
        waitFor(() -> !activity.radioGroupItems.isEmpty());

        activity.findViewById(R.id.workJobLayout).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchIndustryActivity.class.getName(), picker.getComponent().getClassName());
        SearchIndustryActivity search = Robolectric.buildActivity(SearchIndustryActivity.class, picker).setup().get();
        RecyclerView entries = search.findViewById(R.id.ListContent);
        waitFor(() -> entries.getChildCount() > 1);
        ((CheckedTextView) entries.getChildAt(1)).performClick();
        search.findViewById(R.id.saveSearchData).performClick();
        shadowOf(activity).receiveResult(picker, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        String job = ((TextView) activity.findViewById(R.id.workJobContent)).getText().toString();
        assertTrue(job, !job.isEmpty());

        activity.findViewById(R.id.workJobYearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment years = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("workJobYearDialog");
        ((AlertDialog) years.getDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3-5年", ((TextView) activity.findViewById(R.id.workJobYearSpinner)).getText().toString());

        activity.findViewById(R.id.workJobYearItem).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String saved = ResumePageMember.call("getExperienceEditIndex", null, null);
        assertTrue(saved, saved.matches("(?s).*\\{\"id\":\"\\d+\",\"job_type\":\"[^\"]+\",\"job_years\":\"3-5年\"\\}.*"));

        // Opened again, the kept past job shows its years and is deleted.
        String id = saved.replaceAll("(?s).*\\{\"id\":\"(\\d+)\",\"job_type\":\"[^\"]+\",\"job_years\":\"3-5年\".*", "$1");
        intent.putExtra("editApi", "getJobYearView:past_work-" + id).putExtra("title", "編輯職務經驗");
        ResumeJobYearEditActivity edit = Robolectric.buildActivity(ResumeJobYearEditActivity.class, intent).setup().get();
        waitFor(() -> "3-5年".equals(((TextView) edit.findViewById(R.id.workJobYearSpinner)).getText().toString()));
        edit.findViewById(R.id.deleteJobYear).performClick();
        waitFor(edit::isFinishing);
        String left = ResumePageMember.call("getExperienceEditIndex", null, null);
        assertTrue(left, !left.contains("3-5年"));
    }
}
