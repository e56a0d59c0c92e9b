/*
 * Before each test, signs a member in by posting the login form straight through ApiClient. It
 * saves the returned member id and login key into the default local account store, then builds a
 * fresh repository. Saving the account finishes before any repository call is made. One test sends
 * a message to a job and looks for that job among the listed message groups. The other sends to a
 * job id the server refuses and checks the error text it returns.
 */
package app.inquiry.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.SendMessageData;
import tw.com.ixralor.model.data.requestParameter.pageItem.OnlineInquiryData;
import tw.com.ixralor.model.data.responseData.Content;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem;

/** The chat room's send and the inquiry tab's group list, through the repository with the stored account, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OnlineInquiryRepositoryStubServerTest {
    private OnlineInquiryRepositoryImpl repository;

    @Before
    public void signIn() throws Exception {
        // One server for the whole run: ApiClient keeps the address it first read.
        StubServer.shared();
        // The login goes out as a hand-built multipart form whose module and action parts pick the
        // server's login handler.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build();
        // If the server refused the login, Retrofit's body() is null and the getMId call below
        // throws, failing setup rather than a test.
        Login login = ApiClient.api.login(form).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        // blockingGet makes sure the account is written before the repository is built and used.
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();
        repository = new OnlineInquiryRepositoryImpl(null, null, null, null, null, 0x1F);
    }

    @Test
    public void sentMessageComesBackAndItsGroupIsListed() {
        // The "2" passed here is the id the loop below looks for among the groups' job ids.
        Content sent = repository.sendMessage(new SendMessageData("", "android", "", "", "2", "", "請問還有缺嗎")).blockingGet();
        assertEquals("請問還有缺嗎", sent.getString());

        OnlineInquiry groups = repository.getMessageGroups(new OnlineInquiryData()).blockingGet().body();
        assertTrue(groups.isLogin());
        // With |= the flag stays true once any row matches, and the whole list is scanned; an
        // empty list leaves it false and fails the test.
        boolean listed = false;
        for (OnlineInquiryItem item : groups.getData()) {
            listed |= "2".equals(item.getJobId());
        }
        assertTrue(listed);
    }

    @Test
    public void sendingToAClosedJobFailsWithTheServerMessage() {
        try {
            repository.sendMessage(new SendMessageData("", "android", "", "", "9999", "", "hello")).blockingGet();
            // fail() throws an AssertionError, which is not a RuntimeException, so a send that
            // succeeds escapes the catch and fails the test.
            fail();
        } catch (RuntimeException e) {
            // RxJava's blockingGet wraps checked errors in a RuntimeException, so the message
            // comes from the cause when there is one, otherwise from the exception itself.
            assertEquals("此職缺已關閉", e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
        }
    }
}
