package tw.com.ixralor.view.applySelectResume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.inquiry.InquiryMember;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Applying with a chosen resume: the screen fills from the member's resume and template, and sending applies for the job. */
@RunWith(RobolectricTestRunner.class)
public class ApplySelectResumeScreenTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void sendingAppliesWithTheChosenResume() throws Exception {
        InquiryMember.signIn();
        // Calls run in turn on the main thread; their answers come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplySelectResumeActivity.class).putExtra("jobId", "6");
        ApplySelectResumeActivity activity = Robolectric.buildActivity(ApplySelectResumeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The member's resume as the stub server has it (another test of the run may have renamed it).
        String resumeName = activity.getViewModel().getResumeData().getValue().getResumes().get(0).getName();
        assertFalse(resumeName.isEmpty());
        assertEquals(resumeName, activity.binding.tvResumeTitle.getText().toString());
        assertEquals("您好，我對貴公司的職缺很有興趣，希望能有面試機會。", activity.binding.etIntroduce.getText().toString());
        assertTrue(activity.binding.btnSubmit.isEnabled());

        activity.binding.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("應徵成功", ShadowToast.getTextOfLatestToast());
        assertEquals("您已應徵過此職缺", activity.binding.tvScoreHint.getText().toString());
        assertFalse(activity.binding.btnSubmit.isEnabled());
    }
}
