/*
 * Opens the job collection for the signed-in member and checks that a collected job opens its
 * detail, and that picking a second folder in the folder menu lists that folder's jobs. The second
 * test adds a folder and a saved job 6 to the shared store and removes both in a finally block.
 * Rows are found by their text and not by index, and menu entries are picked by position after the
 * default folder's place is asserted.
 */
package tw.com.ixralor.view.account.subPage.jobCollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.text;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

/** A signed-in member's job collection from the stub server; a collected job opens its detail; the folder bar switches the folder. */
@RunWith(RobolectricTestRunner.class)
public class JobCollectionActivityTest {
    @Test
    public void aCollectedJobIsListedAndOpensItsDetail() throws Exception {
        InquiryMember.signIn();
        JobCollectionActivity activity = Robolectric.buildActivity(JobCollectionActivity.class).setup().get();
        // Waits until some row has bound a job name.
        InquiryMember.await(() -> activity.findViewById(ViewIds.textJobVacancyName) != null);

        View row = null;
        ViewGroup list = (ViewGroup) ((View) activity.findViewById(ViewIds.textJobVacancyName).getParent()).getParent();
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (ViewGroup) list.getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.textJobVacancyName);
            // Keeps the last row whose job name matches; rows without a name view are skipped.
            if (name != null && name.getText().toString().equals("網頁設計師")) row = list.getChildAt(i);
        }
        assertTrue(row != null);

        // Rows take safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        // Job id 2 travels as the String extra jobVacancyId.
        assertEquals("2", next.getStringExtra("jobVacancyId"));
    }

    @Test
    public void theFolderBarOpensTheMenuAndTheFolderPickedThereIsListed() throws Exception {
        InquiryMember.signIn();
        Store store = StubServer.shared().store;
        // A job folder for member 1001; the id the store gives it links the saved job below.
        Map<String, Object> folder = store.insert("folders", Reply.map("m_id", "1001", "folder_name", "想投的", "kind", "job"));
        // Saving job 6 into the new folder makes it the job that this folder lists.
        Map<String, Object> saved = store.insert("collects", Reply.map("m_id", "1001", "job_id", 6, "folder_id", folder.get("id")));
        try {
            JobCollectionActivity activity = Robolectric.buildActivity(JobCollectionActivity.class).setup().get();
            TextView bar = activity.findViewById(ViewIds.textFoldersBar);
            // Waits for both the folder name and the first folder's jobs, so the bar check below
            // does not run ahead of the load.
            InquiryMember.await(() -> bar.getText().length() > 0 && activity.findViewById(ViewIds.textJobVacancyName) != null);
            assertEquals("預設資料夾", bar.getText().toString());
            touch(activity.findViewById(ViewIds.consLayoutFoldersBar));
            ViewGroup menu = activity.findViewById(ViewIds.recyclerViewFoldersMenu);
            assertTrue(menu.isShown());
            // The default folder is listed first, so the second menu row is the new folder.
            assertEquals("預設資料夾", text(menu.getChildAt(0)));
            // Touching the second row picks the new folder and must close the menu.
            touch(menu.getChildAt(1));
            assertFalse(menu.isShown());
            assertEquals("想投的", bar.getText().toString());
            ViewGroup list = activity.findViewById(ViewIds.recyclerViewJobCollection);
            // The list reloads after the pick, so the test waits until its text starts with the
            // job saved in the new folder.
            InquiryMember.await(() -> text(list).startsWith("Kotlin 後端工程師"));
            // The message argument puts the list's actual text into the failure report.
            assertTrue(text(list), text(list).startsWith("Kotlin 後端工程師"));
            assertFalse(activity.findViewById(ViewIds.consLayoutNoJobCollection).isShown());
        } finally {
            // Removes the saved job before the folder it points to.
            store.remove("collects", "id", saved.get("id"));
            store.remove("folders", "id", folder.get("id"));
        }
    }
}
