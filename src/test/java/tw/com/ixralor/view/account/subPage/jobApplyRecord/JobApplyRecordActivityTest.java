package tw.com.ixralor.view.account.subPage.jobApplyRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

/** A signed-in member's apply records from the stub server; a record opens its content. */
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
}
