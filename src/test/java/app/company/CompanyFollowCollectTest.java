/*
 * Exercises company features against the stub server: loading one company's job list through
 * JobListViewModel, following and then unfollowing a company, and collecting a job into a folder
 * and then uncollecting it. The class setup starts the shared server once. The per-test setup logs
 * in the seeded member over the raw API and saves the member id and login key. The follow and
 * collect tests read the server's state back through the same FollowDataSourceImpl to confirm each
 * change, and each test undoes its change so the shared server stays as seeded for later tests.
 */
package app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClient;
import app.company.follow.JobListViewModel;
import app.company.remote.CompanyDataSourceImpl;
import app.datasource.AccountLocalDataSource;
import app.follow.remote.FollowDataSourceImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.CollectingJobData;
import tw.com.ixralor.model.data.responseData.FollowingCompanyData;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import tw.com.ixralor.model.data.responseData.Login;

/** The company screens against the stub server: a company's job list, following a company, collecting a job into a folder. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFollowCollectTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test, so every request in the class goes to the same shared stub
        // server.
        StubServer.shared();
    }

    /** Signs in as the seeded member and stores the account where the data sources read it. */
    @Before
    public void signIn() {
        // Builds the multipart form the API expects, with module and action fields beside the
        // credentials. blockingGet waits for the reply, so the login key exists before the test
        // body runs.
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();
    }

    /**
     * Gathers the id of each company the signed-in member follows. The request uses a fresh
     * FolderData with no fields set.
     */
    private static List<Integer> followedCompanies(FollowDataSourceImpl source) {
        List<Integer> ids = new ArrayList<>();
        for (FollowingCompanyData c : source.getFollowingCompanies(new FolderData()).blockingGet().body().getData()) ids.add(c.getId());
        return ids;
    }

    @Test
    public void companyJobListLoadsTheCompanysJobs() throws Exception {
        JobListViewModel viewModel = new JobListViewModel(new CompanyDataSourceImpl(), new FollowDataSourceImpl(null, null, 3));
        viewModel.loadJobs("1");
        // The reply arrives on another thread and reaches the LiveData only when the main looper
        // runs, which Robolectric does only on idle(). The loop therefore makes up to 100 rounds
        // of 50 ms, about five seconds, and stops as soon as statusCode reads 202.
        for (int i = 0; i < 100 && !Integer.valueOf(202).equals(viewModel.statusCode.getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so that a timeout fails here on the status, not further
        // down on the job count.
        assertEquals(Integer.valueOf(202), viewModel.statusCode.getValue());
        ArrayList<JobVacancy> jobs = viewModel.jobList.getValue();
        // The stub server's company 1 is expected to list exactly four jobs.
        assertEquals(4, jobs.size());
        assertEquals(Boolean.TRUE, viewModel.isLogin.getValue());
    }

    @Test
    public void followAndUnfollowACompany() {
        FollowDataSourceImpl source = new FollowDataSourceImpl(null, null, 3);
        FollowData follow = new FollowData();
        follow.setId("1");
        BaseResponse followed = source.follow(follow).blockingGet().body();
        assertTrue(followed.getSuccess());
        // Reads the follow list back from the server to confirm the follow was stored, not only
        // that the reply reported success.
        assertTrue(followedCompanies(source).contains(1));

        FollowData unfollow = new FollowData();
        unfollow.setId("1");
        assertTrue(source.unfollow(unfollow).blockingGet().body().getSuccess());
        // After unfollowing, company 1 must be gone from the list, which also leaves the server as
        // seeded.
        assertFalse(followedCompanies(source).contains(1));
    }

    @Test
    public void collectAJobIntoAFolder() {
        FollowDataSourceImpl source = new FollowDataSourceImpl(null, null, 3);
        FollowData collect = new FollowData();
        collect.setId("6");
        // Puts job 6 into folder 1. The same FollowData is reused below to uncollect it.
        collect.setFolder_id("1");
        assertTrue(source.collect(collect).blockingGet().body().getSuccess());

        FolderData folder = new FolderData();
        folder.setFolder_id("1");
        List<Integer> inFolder = new ArrayList<>();
        for (CollectingJobData job : source.getCollectJobs(folder).blockingGet().body().getData()) inFolder.add(job.getId());
        assertTrue(inFolder.contains(6));
        // Uncollecting restores the shared server, so later tests don't find job 6 in the folder.
        assertTrue(source.uncollect(collect).blockingGet().body().getSuccess());
    }
}
