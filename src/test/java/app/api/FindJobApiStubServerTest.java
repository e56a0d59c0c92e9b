/*
 * Talks to the stub server through ApiClient.api, the same FindJobApi the app uses, building each
 * multipart form by hand with its module and action. There is one test per area: sign-in and
 * registration checks, job search with paging, the app start calls, the modules that need m_id and
 * login_key, and the answers to an expired key or a bad id. Each call blocks for its single reply;
 * the chat call returns an Observable, so it takes the first item.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.MultipartBody;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Response;

import stubserver.StubServer;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.Register;

/** Calls through FindJobApi (as ApiClient builds it) to the stub server, one module at a time, and the error answers callers check. */
public class FindJobApiStubServerTest {
    private static StubServer server;
    private static FindJobApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        // Called before any request; after this, the tests go only through api.
        server = StubServer.shared();
        api = ApiClient.api;
    }

    private static MultipartBody form(String... keysAndValues) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Arguments alternate name and value: form("a", "1", "b", "2") makes the parts a=1 and
        // b=2, and an odd count throws on the last name.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addFormDataPart(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    private static Login signIn() {
        // Returns the reply body, whose m_id and login_key the member calls below reuse.
        return api.login(form("account", "D123456782", "password", "demo1234", "module", "members", "action", "login", "ver", "1"))
                .blockingGet().body();
    }

    @Test
    public void membersLoginChecksThePasswordAndRegistrationChecksItsFields() {
        Login login = signIn();
        assertTrue(login.isLogin());
        assertEquals("1001", login.getMId());
        // The member modules below need this non-empty key alongside the id.
        assertFalse(login.getLoginKey().isEmpty());

        Login wrong = api.login(form("account", "D123456782", "password", "nope", "module", "members", "action", "login")).blockingGet().body();
        assertFalse(wrong.isLogin());
        assertFalse(wrong.getMsg().isEmpty());

        // Uses the demo's own account with a three-character password, so both the taken account
        // and the password get an error message.
        Response<Register> taken = api.registration(form("account", "D123456782", "password", "123", "email", "demo@example.com",
                "module", "members", "action", "registration")).blockingGet();
        assertFalse(taken.body().getSuccess());
        assertFalse(taken.body().getMessages().getAccountErrorMsg().isEmpty());
        assertFalse(taken.body().getMessages().getPasswordErrorMsg().isEmpty());
    }

    @Test
    public void jobSearchFiltersAndPagesAndCompanyAnswers() {
        // Filtered by ab=J01 with two jobs per page: the total over all pages is 3, so page 2
        // holds the one left over (3 - 2 = 1).
        assertEquals(3, api.getJobs(form("module", "jobSearch", "action", "getJobs", "ab", "J01", "page", "1", "per_page", "2"))
                .blockingGet().body().getTotal());
        assertEquals(1, api.getJobs(form("module", "jobSearch", "action", "getJobs", "ab", "J01", "page", "2", "per_page", "2"))
                .blockingGet().body().getData().size());
        assertEquals("Android 工程師", api.getJobDetail(form("module", "jobSearch", "action", "getJobDetail", "job_id", "1"))
                .blockingGet().body().getJobTitle());
        assertEquals("示範科技股份有限公司", api.getCompanyInfo(form("module", "company", "action", "getCompanyInfo", "company_id", "1"))
                .blockingGet().body().getCompanyName());
    }

    @Test
    public void appStartCallsAnswerMenuVersionAndAds() {
        assertFalse(api.getAppMenu(form("module", "other", "action", "checkMenu", "ver", "2")).blockingGet().body().getJobType().isEmpty());
        assertTrue(api.checkVersion(form("module", "other", "action", "checkVersion", "app_vercode", "0")).blockingGet().body().isUpdate());
        assertTrue(api.getAdFeed(form("module", "textBanner", "action", "getApplysBannerAd")).blockingGet().body().isShow());
        assertFalse(api.checkActivity(form("module", "active", "action", "checkActivity")).blockingGet().body().getShow());
    }

    @Test
    public void memberModulesAnswerASignedInMember() {
        Login login = signIn();
        // Name, value pairs that are spread into each form as its first four arguments.
        String[] who = {"m_id", login.getMId(), "login_key", login.getLoginKey()};
        assertTrue(api.getApplyForJobContent(form(who[0], who[1], who[2], who[3], "module", "activeApply", "action", "getActiveData", "job_id", "1"))
                .blockingGet().body().isApplyEnable());
        assertEquals(1, api.getJobCollection(form(who[0], who[1], who[2], who[3], "module", "folder", "action", "getCollectJobs"))
                .blockingGet().body().getTotal());
        assertEquals(2, api.getAllNotifications(form(who[0], who[1], who[2], who[3], "module", "notificationCenter", "action", "getAllNotifications"))
                .blockingGet().body().getTotal());
        // watchChat returns an Observable, so blockingFirst takes its first reply.
        assertEquals(2, api.watchChat(form(who[0], who[1], who[2], who[3], "module", "message", "action", "getMessages", "id", "1"))
                .blockingFirst().body().getContents().size());
        assertTrue(api.changeInterviewStatus(form(who[0], who[1], who[2], who[3], "module", "interview", "action", "changeInterviewStatus", "id", "1", "status", "accepted"))
                .blockingGet().body().isSuccess());
        assertEquals("1", api.getResumeSetting(form("mid", who[1], who[2], who[3], "module", "resume", "action", "resumeSettingChange", "type", "1", "status", "0"))
                .blockingGet().body().getStatus());
    }

    @Test
    public void errorFlagsAndAnExpiredLoginReachTheCaller() {
        // "stale" is not the key the server gave, so the reply says the login lapsed and the
        // action failed.
        BaseResponse expired = api.updateJobStatus(form("m_id", "1001", "login_key", "stale", "module", "folder", "action", "follow", "company_id", "1"))
                .blockingGet().body();
        assertFalse(expired.isLogin());
        assertFalse(expired.getSuccess());
        // An expired key still yields a non-empty message for the unread count.
        assertNotEquals("", api.getUnReadCount(form("m_id", "1001", "login_key", "stale", "module", "other", "action", "getUnreadNum"))
                .blockingGet().body().getMessage());
        Login login = signIn();
        // A valid key with js_id 999 still gets success false, so this failure comes from the id
        // and not from the login.
        assertFalse(api.reportJob(form("m_id", login.getMId(), "login_key", login.getLoginKey(), "module", "other", "action", "reportJob", "js_id", "999"))
                .blockingGet().body().getSuccess());
    }
}
