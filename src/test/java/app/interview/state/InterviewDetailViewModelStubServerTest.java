/*
 * Signs a member in before each test the same way the repository tests do. It then builds an
 * interview repository and a detail view model that shares it. changeStatus reports back only
 * through the view model's state LiveData, so settledState alternates idling the main looper with
 * short sleeps until the state is Success or Error. One test then reads the record back through
 * the same repository to check the type the server kept. The other expects an Error carrying the
 * server's message for an interview id it doesn't know.
 */
package app.interview.state;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;
import app.interview.api.InterviewRepositoryImpl;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.InterviewData;
import tw.com.ixralor.model.data.requestParameter.InterviewStatus;
import tw.com.ixralor.model.data.responseData.Login;

/** Rejecting an interview from its detail screen's view model, against the stub server, which keeps the new status. */
@RunWith(RobolectricTestRunner.class)
public class InterviewDetailViewModelStubServerTest {
    private InterviewRepositoryImpl repository;
    private InterviewDetailViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        // One server for the whole run: ApiClient keeps the address it first read.
        StubServer.shared();
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build();
        Login login = ApiClient.api.login(form).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();
        repository = new InterviewRepositoryImpl(null, null, null, 7);
        // The view model shares this repository, so the test's own getRecord call reads the same
        // server data the status change wrote.
        viewModel = new InterviewDetailViewModel(repository);
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds. Each round idles the main looper first so
     * posted LiveData updates land before the check. If neither final state arrives, it returns
     * whatever value is current, so the caller's assertion reports it.
     */
    private InterviewState settledState() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            InterviewState state = viewModel.state.getValue();
            if (state instanceof InterviewState.Success || state instanceof InterviewState.Error) {
                return state;
            }
            Thread.sleep(20);
        }
        return viewModel.state.getValue();
    }

    @Test
    public void rejectingAnInterviewSucceedsAndTheServerKeepsTheStatus() throws Exception {
        viewModel.changeStatus(InterviewStatus.REJECT, "1");
        assertEquals(InterviewState.Success.INSTANCE, settledState());
        InterviewData record = new InterviewData();
        record.setInterviewId("1");
        // The record is fetched straight from the repository, not through the view model; its type
        // must read "3" after the reject.
        assertEquals("3", repository.getRecord(record).blockingGet().body().getType());
    }

    @Test
    public void anUnknownInterviewEndsInTheServerMessage() throws Exception {
        viewModel.changeStatus(InterviewStatus.CANCELLATION, "404");
        // Comparing against a new Error only passes if Error's equals compares its message, as a
        // data class's does.
        assertEquals(new InterviewState.Error("找不到面試邀請"), settledState());
    }
}
