/*
 * Logs a member in through MemberLoginViewModel, then builds a separate AccountViewModel and
 * checks its LiveData after loading user info and the personality test. Every request goes to the
 * shared stub server. The Rx IO and main-thread schedulers are swapped for trampoline, so each
 * request finishes before the next line runs and the test stays synchronous.
 */
package app.viewmodel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.feature.jobs.MemberLoginViewModel;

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

/** The account tab's loads after a login, through its view model against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelTest {
    @Before
    public void setUp() throws Exception {
        // Starts or reuses the shared stub server that the repositories call; this test does not
        // stop it.
        StubServer.shared();
        // Puts a fixed ANDROID_ID into secure settings, so any code that reads the device id gets
        // a stable value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Trampoline runs each task on the calling thread, so LiveData already holds its values
        // when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting both plugins stops the trampoline hooks from carrying into other tests in the
        // same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void loggedInMemberShowsOnTheAccountTabWithThePersonalityTest() {
        // Each view model gets its own new repositories, so the account model can see this login
        // only through state it leaves outside these objects.
        new MemberLoginViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4)
                .login("D123456782", "demo1234", "", true, MemberLoginViewModel.LoginSource.Normal);
        AccountViewModel viewModel = new AccountViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4);
        viewModel.loadUserInfo();
        viewModel.loadPersonalityTest();
        // A true value here shows that the account model picked up the earlier login.
        assertEquals(Boolean.TRUE, viewModel.loggedInLiveData.getValue());
        assertEquals("D123456782", viewModel.accountLiveData.getValue().getAccount());
        assertTrue(viewModel.personalityTestLiveData.getValue().is_login());
    }
}
