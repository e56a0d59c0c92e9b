package tw.com.ixralor.view.account.subPage.jobApplyRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import stubserver.Reply;
import stubserver.StubServer;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

/** A signed-in member's apply records from the stub server, each one listed; a record opens its content. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyRecordActivityTest {
    @Test
    public void aRecordOpensItsContent() throws Exception {
        InquiryMember.signIn();
        JobApplyRecordActivity records = Robolectric.buildActivity(JobApplyRecordActivity.class).setup().get();
        InquiryMember.await(() -> records.findViewById(ViewIds.jobText) != null);
        TextView job = records.findViewById(ViewIds.jobText);
        String jobName = job.getText().toString();
        assertFalse(jobName.isEmpty());

        View row = job;
        while (row.getParent() != records.findViewById(ViewIds.jobApplyRecordList)) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(records).getNextStartedActivityForResult().intent;
        assertEquals(JobApplyRecordContentActivity.class.getName(), open.getComponent().getClassName());

        JobApplyRecordContentActivity content = Robolectric.buildActivity(JobApplyRecordContentActivity.class, open).setup().get();
        TextView contentJob = content.findViewById(ViewIds.jobNameText);
        InquiryMember.await(() -> contentJob.getText().length() > 0);
        assertEquals(jobName, contentJob.getText().toString());
    }

    @Test
    public void everyRecordIsListed() throws Exception {
        InquiryMember.signIn();
        Map<String, Object> second = StubServer.shared().store.insert("applies", Reply.map("m_id", "1001", "job_id", 2, "resume_id", "1",
                "record_status", "未讀", "applied_at", "2024-05-21 09:00", "content", "您好"));
        try {
            JobApplyRecordActivity records = Robolectric.buildActivity(JobApplyRecordActivity.class).setup().get();
            RecyclerView list = records.findViewById(ViewIds.jobApplyRecordList);
            InquiryMember.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            View root = records.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        } finally {
            StubServer.shared().store.remove("applies", "id", second.get("id"));
        }
    }
}
