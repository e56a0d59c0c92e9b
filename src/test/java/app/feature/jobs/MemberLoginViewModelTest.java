/*
 * Drives MemberLoginViewModel.login against the stub server. A wrong or empty password yields an
 * Error holding the server's message and leaves no login key stored. The right password yields
 * Success and stores the member's account and key. Setup clears the account preferences so no
 * earlier test's login carries over, and puts trampoline on Rx's io and main-thread schedulers so
 * that login completes before it returns; tearDown restores the plugins.
 */
package app.feature.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.datasource.AccountLocalDataSource;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Account and password login through the login screen's view model and the member repository, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MemberLoginViewModelTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // commit writes synchronously, so the store is already empty when the first login in the
        // test runs.
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static MemberLoginViewModel login(String account, String password) {
        MemberLoginViewModel viewModel = new MemberLoginViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4);
        viewModel.login(account, password, "", true, MemberLoginViewModel.LoginSource.Normal);
        // isLoading reading false confirms that the request finished within login, which the
        // trampoline schedulers make possible.
        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());
        return viewModel;
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheServersReasonAndSaveNothing() {
        // assertEquals relies on Error comparing equal by its message, so the exact server text
        // must match.
        assertEquals(new MemberLoginViewModel.LoginResult.Error("帳號或密碼錯誤"), login("D123456782", "wrong").loginResult.getValue());
        assertEquals(new MemberLoginViewModel.LoginResult.Error("尚未輸入帳號密碼"), login("D123456782", "").loginResult.getValue());
        // The stored key is empty because setUp cleared the store and neither failed login saved a
        // key.
        assertTrue(AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getLoginKey().isEmpty());
    }

    @Test
    public void rightPasswordLogsInAndKeepsTheMember() {
        MemberLoginViewModel viewModel = login("D123456782", "demo1234");
        assertEquals(new MemberLoginViewModel.LoginResult.Success(MemberLoginViewModel.LoginSource.Normal), viewModel.loginResult.getValue());
        assertFalse(AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getLoginKey().isEmpty());
        // Besides the member id and key, the typed account itself is stored.
        assertEquals("D123456782", AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getAccount());
    }
}
