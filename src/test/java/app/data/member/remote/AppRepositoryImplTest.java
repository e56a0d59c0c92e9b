/*
 * Checks that the version call reports login status from the account stored on the device. After a
 * real login it reports signed in with a non-empty list of collected job ids. With a login key the
 * server never issued, it reports signed out with an empty list. Each test writes its account
 * before the call because AppRepositoryImpl uses whatever account is stored at that moment.
 */
package app.data.member.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.api.request.LoginApi;
import app.datasource.AccountLocalDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.Login;

/** The app-start version check: the repository sends the stored account, and the server's answer tells a signed-in member from an expired login. */
@RunWith(RobolectricTestRunner.class)
public class AppRepositoryImplTest {
    private final AccountLocalDataSource accounts = AccountLocalDataSource.Holder.DEFAULT;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // Fixes ANDROID_ID, so that any request carrying the device id sends the same value on
        // every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    private void storeAccount(String mId, String loginKey) {
        AccountData account = new AccountData();
        account.setMId(mId);
        account.setLoginKey(loginKey);
        accounts.saveAccount(account).blockingGet();
    }

    @Test
    public void checkVersionCarriesTheSignedInMembersCollections() {
        LoginData loginData = new LoginData();
        loginData.setAccount("D123456782");
        loginData.setPassword("demo1234");
        // Logs in through LoginApi rather than the raw form, then stores the member id and key the
        // server returned so that the version check sends them.
        Login login = new LoginApi(null, 1).login(loginData).blockingGet().body();
        storeAccount(login.getMId(), login.getLoginKey());

        CheckVersion version = new AppRepositoryImpl(null, null, null, null, 15).checkVersion().blockingGet().body();

        assertTrue(version.isLogin());
        assertFalse(version.getCollectJobIds().isEmpty());
    }

    @Test
    public void checkVersionWithAnExpiredLoginKeyIsSignedOut() {
        // A member id paired with a key the server never issued plays the expired login.
        storeAccount("1001", "expired");

        CheckVersion version = new AppRepositoryImpl(null, null, null, null, 15).checkVersion().blockingGet().body();

        assertFalse(version.isLogin());
        assertTrue(version.getCollectJobIds().isEmpty());
    }
}
