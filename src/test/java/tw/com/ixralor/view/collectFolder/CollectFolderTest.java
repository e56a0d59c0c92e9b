/*
 * Drives the folder picker end to end against the shared stub server. It signs in through the real
 * API client and stores the account locally, opens the picker in edit mode for job 7, adds a
 * folder and taps it, then opens the picker again and confirms to collect job 7. The two launches
 * share state through the collect repository: the first tap sets its job folder id, and the later
 * confirm and the final query depend on it. So the steps must run in this order, and the last
 * check reads the folder back through the follow data source.
 */
package tw.com.ixralor.view.collectFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;
import app.follow.remote.FollowDataSourceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import tq.CollectRepository;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.CollectingJobData;
import tw.com.ixralor.model.data.responseData.Login;

/** The folder picker: add a folder, pick it, then collect a job into it. */
@RunWith(RobolectricTestRunner.class)
public class CollectFolderTest {
    /**
     * Starts or reuses the one shared stub server before any test in the class, so the login and
     * the picker's requests have something to answer them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, and drains the main looper each
     * round so results posted from background requests are delivered; the final assert fails the
     * test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each call builds a new picker from the same extras, so both launches in the test target job
     * 7 in folder edit mode.
     */
    private static ActivityController<CollectFolder> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectFolder.class);
        intent.putExtra("folderType", "job");
        intent.putExtra("id", "7");
        intent.putExtra("isFolderEditMode", true);
        return Robolectric.buildActivity(CollectFolder.class, intent).setup();
    }

    @Test
    public void addAFolderPickItAndCollectAJobIntoIt() throws Exception {
        // Signs in with a blocking call, then saves the returned member id and login key as the
        // local account before the picker is opened.
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();

        CollectFolder picker = open().get();
        RecyclerView list = picker.findViewById(R.id.rvFolder);
        assertEquals("將職缺收藏至...", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Counts rows only after the first load has filled the list, so the add can be checked as
        // exactly one extra row.
        int before = list.getAdapter().getItemCount();

        ((EditText) picker.findViewById(R.id.etFolderName)).setText("面試中");
        assertTrue(picker.findViewById(R.id.btnAddFolder).performClick());
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);

        // The new folder is the last row: tapping it stores it as the job folder and closes with 101.
        list.measure(0, 0);
        // Together with the measure above, this layout pass makes the list bind its rows; without
        // it findViewHolderForAdapterPosition would return null for the new row at index before.
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(before).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(101, shadowOf(picker).getResultCode());
        // Keeps the folder id the tap stored; the final query asks the server for that folder's
        // jobs.
        String folderId = CollectRepository.getInstance().getJobFolderId();

        CollectFolder collect = open().get();
        assertTrue(collect.findViewById(R.id.btnConfirm).performClick());
        waitFor(collect::isFinishing);
        assertEquals(101, shadowOf(collect).getResultCode());

        FolderData folder = new FolderData();
        folder.setFolder_id(folderId);
        List<Integer> inFolder = new ArrayList<>();
        // Collects the id of every job the server lists in the new folder; a list holding only 7
        // shows the confirm put this job there and nothing else.
        for (CollectingJobData job : new FollowDataSourceImpl(null, null, 3).getCollectJobs(folder).blockingGet().body().getData()) inFolder.add(job.getId());
        assertEquals(List.of(7), inFolder);
    }
}
