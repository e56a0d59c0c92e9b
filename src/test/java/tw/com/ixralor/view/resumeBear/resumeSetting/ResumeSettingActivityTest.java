/*
 * Checks that the resume-setting screen draws each toggle from the member's setting held by the
 * shared stub server. It removes resume_setting from the member before the screen loads, then
 * expects the MBTI toggle to be visible and grey (0xFFBDBDBD). Next it sets
 * hidden_industry_1_is_open to true in the stored setting and recreates the activity. The
 * recreated screen must draw the industry toggle green (0xFF4CAF50).
 */
package tw.com.ixralor.view.resumeBear.resumeSetting;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import app.inquiry.InquiryMember;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import tw.com.ixralor.R;

/** The resume setting shows the member's setting from the stub server, each toggle as the open or the closed switch. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSettingActivityTest {
    /**
     * Reads a toggle's fill colour from the default colour of its GradientDrawable's
     * ColorStateList; the cast fails if the toggle's drawable is any other type.
     */
    private static int colorOf(ImageView toggle) {
        return ((GradientDrawable) toggle.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsEachToggleOpenOrClosed() throws Exception {
        InquiryMember.signIn();
        Map<String, Object> member = StubServer.shared().store.find("members", "m_id", "1001");
        member.remove("resume_setting");
        ActivityController<ResumeSettingActivity> screen = Robolectric.buildActivity(ResumeSettingActivity.class).setup();
        ResumeSettingActivity activity = screen.get();
        ImageView mbti = activity.findViewById(R.id.ivMbtiToggle);
        // The setting arrives asynchronously, so this polls until the toggle has a drawable to
        // read.
        InquiryMember.await(() -> mbti.getDrawable() != null);

        assertEquals(View.VISIBLE, mbti.getVisibility());
        assertEquals(0xFFBDBDBD, colorOf(mbti));
        ((Map<String, Object>) member.get("resume_setting")).put("hidden_industry_1_is_open", true);
        // Recreating the activity makes it load the changed setting again.
        ImageView industry = screen.recreate().get().findViewById(R.id.ivHiddenIndustry1Toggle);
        // Waits for the colour itself to turn green, not only for a drawable to exist, since a
        // drawable alone does not show that the changed flag has been applied.
        InquiryMember.await(() -> industry.getDrawable() != null && colorOf(industry) == 0xFF4CAF50);
        assertEquals(0xFF4CAF50, colorOf(industry));
    }
}
