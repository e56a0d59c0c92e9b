package tw.com.ixralor.view.aiAutobiography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.inquiry.InquiryMember;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Reply;
import stubserver.StubServer;

import tw.com.ixralor.R;

/**
 * The AI autobiography against the stub server: the home page, a style, the write (finished over the
 * push socket), and the text handed back to the long-text input.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAutobiographyActivityTest {
    @Test
    @SuppressWarnings("unchecked")
    public void writesInTheChosenStyleAndHandsTheTextBack() throws Exception {
        InquiryMember.signIn();
        // a work experience, as the resume's editor saves it
        List<Object> jobs = (List<Object>) StubServer.shared().store.find("resumes", "id", "1").computeIfAbsent("experiences", k -> new java.util.ArrayList<>());
        Object job = Reply.map("company", "示範科技股份有限公司", "job_name", "工程師");
        jobs.add(job);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiAutobiographyActivity.class).putExtra("RESUME_ID", "1");
        AiAutobiographyActivity activity = Robolectric.buildActivity(AiAutobiographyActivity.class, intent).setup().get();
        InquiryMember.await(() -> activity.findViewById(R.id.btnAiHomeStart) != null && activity.findViewById(R.id.btnAiHomeStart).isEnabled());
        // the resume's current name (another test of the run may rename it)
        StubServer server = StubServer.shared();
        assertEquals("履歷：" + server.store.find("resumes", "id", "1").get("resume_name"), ((TextView) activity.findViewById(R.id.tvAiHomeResumeName)).getText().toString());
        // filled as the resume's educations are (another test of the run may delete them)
        boolean educated = !((List<?>) server.store.find("resumes", "id", "1").get("educations")).isEmpty();
        assertEquals(educated ? "✓ 學歷" : "✗ 學歷（尚未填寫）", ((TextView) activity.findViewById(R.id.tvAiHomeEducation)).getText().toString());
        assertEquals("✓ 工作經歷", ((TextView) activity.findViewById(R.id.tvAiHomeExperience)).getText().toString());
        jobs.remove(job);
        // the screen's push socket is open before the write starts
        InquiryMember.await(() -> server.socket.connections("1001") > 0);
        assertTrue(server.socket.connections("1001") > 0);

        activity.findViewById(R.id.btnAiHomeStart).performClick();
        InquiryMember.await(() -> activity.findViewById(R.id.rgAiStyles) != null
                && ((RadioGroup) activity.findViewById(R.id.rgAiStyles)).getChildCount() == 3);
        RadioGroup styles = activity.findViewById(R.id.rgAiStyles);
        for (int i = 0; i < styles.getChildCount(); i++) {
            RadioButton style = (RadioButton) styles.getChildAt(i);
            if ("lively".equals(style.getTag())) style.performClick();
        }
        activity.findViewById(R.id.btnAiConditionSubmit).performClick();

        InquiryMember.await(() -> activity.findViewById(R.id.tvAiSuccessBiography) != null
                && ((TextView) activity.findViewById(R.id.tvAiSuccessBiography)).getText().length() > 0);
        String text = ((TextView) activity.findViewById(R.id.tvAiSuccessBiography)).getText().toString();
        assertTrue(text, text.startsWith("嗨！我是王小明"));

        activity.findViewById(R.id.btnAiSuccessUse).performClick();
        InquiryMember.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(text, shadowOf(activity).getResultIntent().getStringExtra("selected_text"));
    }
}
