package tw.com.ixralor.view.account.subPage.jobCollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

/** A signed-in member's job collection from the stub server; a collected job opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class JobCollectionActivityTest {
    @Test
    public void aCollectedJobIsListedAndOpensItsDetail() throws Exception {
        InquiryMember.signIn();
        JobCollectionActivity activity = Robolectric.buildActivity(JobCollectionActivity.class).setup().get();
        InquiryMember.await(() -> activity.findViewById(ViewIds.textJobVacancyName) != null);

        View row = null;
        ViewGroup list = (ViewGroup) ((View) activity.findViewById(ViewIds.textJobVacancyName).getParent()).getParent();
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (ViewGroup) list.getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.textJobVacancyName);
            if (name != null && name.getText().toString().equals("網頁設計師")) row = list.getChildAt(i);
        }
        assertTrue(row != null);

        // Rows take safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("jobVacancyId"));
    }
}
