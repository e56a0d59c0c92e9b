package app.login.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.account.remote.MemberRepositoryImpl;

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

/** Phone verification as the phone screen sends the code and the code screen checks it, against the stub server (its code is 123456). */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationFlowTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeVerifiesThePhone() {
        PhoneVerificationViewModel viewModel = new PhoneVerificationViewModel(new MemberRepositoryImpl());
        assertTrue(viewModel.memberRepository.sendPhoneVerification("0912345678", "").blockingGet().body().isSend());
        viewModel.verifyCode("000000");
        assertTrue(viewModel.verifyState.getValue() instanceof PhoneVerificationViewModel.VerifyState.ErrorState);
        viewModel.verifyCode("123456");
        assertEquals(PhoneVerificationViewModel.VerifyState.FinishedState.class, viewModel.verifyState.getValue().getClass());
    }
}
