package app.inquiry;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;

import okhttp3.MultipartBody;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.Login;

/** For the tests: the stub server's demo member signed in on this device, as the login screen leaves it. */
public final class InquiryMember {
    private InquiryMember() {
    }

    public static void signIn() throws Exception {
        // One server for the whole run: ApiClient keeps the address it first read.
        StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();
    }

    /** Runs the main looper until the condition holds (the network answers on another thread), at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
