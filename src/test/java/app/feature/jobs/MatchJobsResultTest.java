/*
 * Logs in the seeded member with a direct API call and stores the account. It then checks that
 * JobSearchViewModel.loadMatchJobs fills the title, tags and job list LiveData from the stub
 * server's match result 1. The reply comes back off the main thread, so the test polls and runs
 * the main looper until the status reads 202.
 */
package app.feature.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;
import app.follow.remote.FollowDataSourceImpl;
import app.jobs.api.JobSearchRepositoryImpl;
import okhttp3.MultipartBody;
import stubserver.StubServer;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.Login;

/** A signed-in member's match result loads its title, tags and jobs from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsResultTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void matchResultFillsTitleTagsAndJobs() throws Exception {
        // Sets the device id before the login request so the request carries a fixed value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();

        JobSearchViewModel viewModel = new JobSearchViewModel(new JobSearchRepositoryImpl(null, null, 3), new FollowDataSourceImpl(null, null, 3));
        viewModel.loadMatchJobs("1");
        // Waits at most about five seconds (100 rounds of 50 ms) and runs the main looper each
        // round so values posted from the network thread land.
        for (int i = 0; i < 100 && !Integer.valueOf(202).equals(viewModel.statusLiveData.getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Checked after the loop so that a timeout fails on the status rather than on the title.
        assertEquals(Integer.valueOf(202), viewModel.statusLiveData.getValue());
        assertEquals("台北 Android", viewModel.titleLiveData.getValue());
        // The stub's match result 1 is expected to carry exactly two tags.
        assertEquals(2, viewModel.tagsLiveData.getValue().size());
        assertFalse(viewModel.jobsLiveData.getValue().isEmpty());
    }
}
