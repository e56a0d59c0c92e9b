package tw.com.ixralor.view.jobDetail;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.inquiry.InquiryMember;

/** The company report screen lists the server's report kinds; picking one and sending files the report. */
@RunWith(RobolectricTestRunner.class)
public class ReportCompanyActivityTest {
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets Compose's posted work and frames run before the main looper is cleared (see SkillMateScreensTest.settle). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void picksAKindAndSendsTheReport() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent().putExtra("jobId", "2");
        ReportCompanyActivity activity = Robolectric.buildActivity(ReportCompanyActivity.class, intent).setup().get();
        InquiryMember.await(() -> activity.getViewModel().getReportJobKinds().size() == 6);
        assertEquals("虛假不當廣告", activity.getViewModel().getReportJobKinds().get(1).getText());

        View compose = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // Under the 56 dp title bar each kind is a row of about 50 dp: the second row is the second kind.
        tap(compose, 100, (56 + 50 + 25) * density);
        InquiryMember.await(() -> false);
        tap(compose, 100, compose.getHeight() - 30 * density);
        InquiryMember.await(() -> !activity.getViewModel().getMessage().getValue().isEmpty());
        assertEquals("已收到您的檢舉", activity.getViewModel().getMessage().getValue());
    }
}
