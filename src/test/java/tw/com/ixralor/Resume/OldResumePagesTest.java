package tw.com.ixralor.Resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.tap;
import static tw.com.ixralor.OldAppMemberTest.touch;
import static tw.com.ixralor.Resume.OldResumeCentreTest.await;
import static tw.com.ixralor.Resume.OldResumeCentreTest.member;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import tw.com.ixralor.R;

/** The oldest resume centre's pages (its edit page, 立即更新, the job and work time page), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OldResumePagesTest {
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The oldest centre's 立即更新 updates the member's default resume and shows its new update time. */
    @Test
    public void theOldestCentreUpdatesTheDefaultResumeNow() throws Exception {
        Store store = member("2301", "一般履歷", "業務履歷");
        tw.com.ixralor.ResumeCenter centre = Robolectric.buildActivity(tw.com.ixralor.ResumeCenter.class).setup().get();
        await(() -> text(centre, R.id.resume_updata_time).equals("尚未更新"));
        tap(centre.findViewById(R.id.updata_now));
        Map<String, Object> def = store.find("resumes", "id", store.find("members", "m_id", "2301").get("default_resume_id"));
        await(() -> def.get("update_date") != null && text(centre, R.id.resume_updata_time).equals(def.get("update_date")));
        assertEquals(null, store.findAll("resumes", "m_id", "2301").get(1).get("update_date"));
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
    }

    /** The oldest edit page reads each section's stars from what the resume holds, and its score from them. */
    @Test
    @SuppressWarnings("unchecked")
    public void theOldestEditPageShowsHowFullEachSectionIs() throws Exception {
        Store store = member("2302", "一般履歷");
        Map<String, Object> resume = store.find("resumes", "m_id", "2302");
        // Basic data whole (the member's name, an English name), one of two job conditions, a work experience with its
        // years, a Chinese biography; no languages, skills, works or recommenders.
        ((Map<String, Object>) resume.get("parts")).putAll(Map.of("english_name", "Hua Chen", "hope_job", "業務專員", "work_years", "3", "ch_words", "我是一個負責的人。"));
        resume.put("items", new ArrayList<>(List.of(new LinkedHashMap<>(Map.of("id", "1", "type", "work_exp", "value", List.of("示範科技股份有限公司"))))));
        String id = String.valueOf(resume.get("id"));
        // As the resume list (ResumeAll_New) opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumeAll_edit_main.class).putExtra("resume_id", id)
                .putExtra("draft", false).putExtra("score", "60").putExtra("resume_ids", new String[]{id}).putExtra("pos", 0);
        tw.com.ixralor.ResumeAll_edit_main main = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_edit_main.class, open).setup().get();
        await(() -> text(main, R.id.basicData_sorce).equals("100%"));
        assertEquals(List.of("100%", "60%", "100%", "0%", "100%"), List.of(text(main, R.id.basicData_sorce), text(main, R.id.CandidatesConditions_sorce),
                text(main, R.id.WorkExperience_sorce), text(main, R.id.LearningExperience_sorce), text(main, R.id.ExpertiseAutobiography_sorce)));
        assertEquals("80\n分", text(main, R.id.resume_sorce));
    }

    /** The job and work time page's rows open the job picker and the work time wheel. */
    @Test
    public void theJobAndWorkTimeRowsOpenTheirPickers() throws Exception {
        tw.com.ixralor.ResumeAll_edit_3_2 job = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_edit_3_2.class).setup().get();
        touch(job.findViewById(R.id.lin_job_name));
        assertEquals(tw.com.ixralor.JobSel_singe.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
        touch(job.findViewById(R.id.lin_working_time));
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.p1) != null);
    }

    /** The work time chosen on the wheel shows in its row once set. */
    @Test
    public void theWorkTimeRowShowsTheChosenTime() throws Exception {
        tw.com.ixralor.ResumeAll_edit_3_2 job = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_edit_3_2.class).setup().get();
        touch(job.findViewById(R.id.lin_working_time));
        android.app.Dialog wheel = ShadowDialog.getLatestDialog();
        ((com.dravolia.WheelView) wheel.findViewById(R.id.p1)).setCurrentItem(3);
        wheel.findViewById(R.id.setting).performClick();
        assertEquals("共1-2年工作經驗", ((TextView) job.findViewById(R.id.working_time)).getText().toString());
    }
}
