/*
 * Builds a member of its own through the API the app uses: registration, then a phone code request
 * and check whose reply carries the sign-in. It stores that member's id and key as the local
 * account before the screen exists. With Rx work made synchronous, the delete click's request and
 * its handling run to the end before the checks. The checks look at three places: the activity,
 * the local account store and a fresh login on the server.
 */
package app.account.delete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.DeleteAccountActivity;

/** The delete-account screen: its delete button deletes the signed-in account on the stub server, clears it here and closes. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountScreenTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // Gives the secure device id a fixed value, so any code that reads it under Robolectric
        // gets the same one each run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Trampoline runs io and main-thread work on the calling thread, so a request started by
        // the screen finishes before the call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Undone after each test, so later tests in the same JVM get the normal schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static MultipartBody form(String action, String... fields) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("module", "members").addFormDataPart("action", action);
        // Fields come as name, value pairs: form("login", "account", "X", "password", "Y") adds
        // account=X and password=Y after module=members and action=login; an odd count throws on
        // the missing value.
        for (int i = 0; i < fields.length; i += 2) b.addFormDataPart(fields[i], fields[i + 1]);
        return b.build();
    }

    @Test
    public void deleteRemovesTheSignedInAccount() throws Exception {
        // A member of its own: the stub server is shared by the test JVM.
        ApiClient.api.registration(form("registration", "account", "B223456789",
                "password", "gone1234", "email", "gone@example.com")).blockingGet();
        // Its phone verified, as registering goes on to (the reply signs it in).
        ApiClient.api.login(form("sendVerifyCode", "mobile", "0922000111")).blockingGet();
        Login reg = ApiClient.api.login(form("checkVerifyCode", "mobile", "0922000111", "verify_code", "1234", "account", "B223456789")).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(reg.getMId());
        account.setLoginKey(reg.getLoginKey());
        // blockingGet waits for the save, so the screen built next already sees this member as
        // signed in.
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();

        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        activity.findViewById(R.id.deleteButton).performClick();
        // Runs the tasks the click left on the main looper before anything is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals("", AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getMId());
        // The old password no longer signs in, so the account is gone on the server side as well
        // as here.
        assertFalse(ApiClient.api.login(form("login", "account", "B223456789", "password", "gone1234")).blockingGet().body().isLogin());
    }
}
