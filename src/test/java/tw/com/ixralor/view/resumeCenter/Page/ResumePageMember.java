package tw.com.ixralor.view.resumeCenter.Page;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;

import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.Login;

/** The older resume pages' tests: the stub server's demo member signed in, and its resume 1 as the server keeps it. */
public final class ResumePageMember {
    private static Login login;

    private ResumePageMember() {
    }

    public static void signIn() throws Exception {
        StubServer.shared();
        login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();
    }

    /** Runs the main looper until the condition holds (the network answers on another thread), at most five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Calls the resume module for resume 1 as the member (one field, or none); answers the reply's text. */
    public static String call(String action, String field, String value) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("m_id", login.getMId())
                .addFormDataPart("login_key", login.getLoginKey()).addFormDataPart("module", "resume")
                .addFormDataPart("action", action).addFormDataPart("resume_id", "1");
        if (field != null) {
            form.addFormDataPart(field, value);
        }
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("findjob.server") + "index.php")
                .post(form.build()).build()).execute().body().string();
    }

    /** The fields the server keeps for resume 1. */
    public static String resumeData() throws Exception {
        return call("getResumeData", null, null);
    }
}
