/*
 * Covers the apply-record list and a single record's content page for member 1001, against the
 * applies table of the stub server. Tests that add or clear rows put the table back in a finally
 * block, because every test shares the same store. page() builds the content screen from an
 * applyID extra, as the list does, and waits for the job name, so its actions are tapped only
 * after the data has loaded.
 */
package tw.com.ixralor.view.account.subPage.jobApplyRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import stubserver.Reply;
import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * A signed-in member's apply records from the stub server, each one listed; a record opens its content, whose
 * 線上詢問 and 刪除 are tapped where they are drawn; without records the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class JobApplyRecordActivityTest {
    @Test
    public void aRecordOpensItsContent() throws Exception {
        InquiryMember.signIn();
        JobApplyRecordActivity records = Robolectric.buildActivity(JobApplyRecordActivity.class).setup().get();
        // Waits until a row has bound its job text; the view does not exist until the adapter has
        // a record.
        InquiryMember.await(() -> records.findViewById(ViewIds.jobText) != null);
        TextView job = records.findViewById(ViewIds.jobText);
        String jobName = job.getText().toString();
        assertFalse(jobName.isEmpty());

        View row = job;
        while (row.getParent() != records.findViewById(ViewIds.jobApplyRecordList)) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(records).getNextStartedActivityForResult().intent;
        assertEquals(JobApplyRecordContentActivity.class.getName(), open.getComponent().getClassName());

        // The content screen is built from the intent the list started, so it gets the same extras
        // the list sent.
        JobApplyRecordContentActivity content = Robolectric.buildActivity(JobApplyRecordContentActivity.class, open).setup().get();
        TextView contentJob = content.findViewById(ViewIds.jobNameText);
        InquiryMember.await(() -> contentJob.getText().length() > 0);
        // The content page must show the same job name the list row showed.
        assertEquals(jobName, contentJob.getText().toString());
    }

    @Test
    public void everyRecordIsListed() throws Exception {
        InquiryMember.signIn();
        // Adds a second apply for member 1001 so the list has more than one item; insert returns
        // the row together with the id the store gave it.
        Map<String, Object> second = StubServer.shared().store.insert("applies", Reply.map("m_id", "1001", "job_id", 2, "resume_id", "1",
                "record_status", "未讀", "applied_at", "2024-05-21 09:00", "content", "您好"));
        try {
            JobApplyRecordActivity records = Robolectric.buildActivity(JobApplyRecordActivity.class).setup().get();
            RecyclerView list = records.findViewById(ViewIds.jobApplyRecordList);
            InquiryMember.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            View root = records.getWindow().getDecorView();
            // Measures and lays out the window at 1080 by 1920 so the RecyclerView creates its
            // children; the assert needs every item to be on screen at that size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        } finally {
            // Removes the row by its generated id, leaving the seeded records untouched.
            StubServer.shared().store.remove("applies", "id", second.get("id"));
        }
    }

    @Test
    public void withoutRecordsTheScreenSaysSoAndGoesToFindJobs() throws Exception {
        InquiryMember.signIn();
        // The copy keeps the seeded rows so they can be put back after the table is emptied.
        List<Map<String, Object>> applies = StubServer.shared().store.table("applies");
        List<Map<String, Object>> kept = new ArrayList<>(applies);
        applies.clear();
        try {
            JobApplyRecordActivity records = Robolectric.buildActivity(JobApplyRecordActivity.class).setup().get();
            TextView message = records.findViewById(R.id.descriptionLabel);
            // The empty-state message only shows once the empty reply has arrived.
            InquiryMember.await(message::isShown);
            assertEquals("尚無應徵紀錄", message.getText().toString());
            Button go = records.findViewById(R.id.btn);
            assertEquals("去找工作", go.getText().toString());
            touch(go);
            // The find-jobs button must finish this screen.
            assertTrue(records.isFinishing());
        } finally {
            applies.addAll(kept);
        }
    }

    /** A record's page as the record list opens it, once its content has come. */
    private static JobApplyRecordContentActivity page(Object applyId) throws Exception {
        // The id is sent as a String under applyID, whatever type the store keeps it in.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobApplyRecordContentActivity.class).putExtra("applyID", String.valueOf(applyId));
        JobApplyRecordContentActivity content = Robolectric.buildActivity(JobApplyRecordContentActivity.class, open).setup().get();
        TextView job = content.findViewById(ViewIds.jobNameText);
        InquiryMember.await(() -> job.getText().length() > 0);
        return content;
    }

    @Test
    public void onlineInquiryOnARecordsPageOpensTheChatAboutItsJob() throws Exception {
        InquiryMember.signIn();
        JobApplyRecordContentActivity content = page(1);
        assertEquals("線上詢問", ((TextView) content.findViewById(ViewIds.onlineInquiryLabel)).getText().toString());
        touch(content.findViewById(ViewIds.onlineInquiryLayout));
        Intent chat = shadowOf(content).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Record 1's job goes to the chat as the String jobId "3".
        assertEquals("3", chat.getStringExtra("jobId"));
    }

    @Test
    public void deleteOnARecordsPageRemovesTheRecord() throws Exception {
        InquiryMember.signIn();
        // A new record is created for deletion so the seeded ones stay in place for other tests.
        Map<String, Object> record = StubServer.shared().store.insert("applies", Reply.map("m_id", "1001", "job_id", 2, "resume_id", "1",
                "record_status", "未讀", "applied_at", "2024-05-21 09:00", "content", "您好"));
        try {
            JobApplyRecordContentActivity content = page(record.get("id"));
            assertEquals("刪除", ((TextView) content.findViewById(ViewIds.deleteLabel)).getText().toString());
            touch(content.findViewById(ViewIds.deleteLayout));
            // Confirms the deletion by tapping the positive button of the latest dialog.
            touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            // Waits until the page finishes after the server has handled the delete.
            InquiryMember.await(content::isFinishing);
            assertNull(StubServer.shared().store.find("applies", "id", record.get("id")));
        } finally {
            // Removes the row again in case it was not deleted; removing a row that is already
            // gone is part of the cleanup.
            StubServer.shared().store.remove("applies", "id", record.get("id"));
        }
    }
}
