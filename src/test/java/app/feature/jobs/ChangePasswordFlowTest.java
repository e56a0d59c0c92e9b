package app.feature.jobs;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import tw.com.ixralor.model.data.requestParameter.ChangePasswordData;

/** Changing the password as the change-password screen's send button does it (view model and consumers), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFlowTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new MemberLoginViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4)
                .login("D123456789", "demo1234", "", true, MemberLoginViewModel.LoginSource.Normal);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static MemberViewModel change(String oldPassword, String newPassword, String confirm) {
        MemberViewModel vm = new MemberViewModel(new MemberRepositoryImpl());
        ChangePasswordData data = new ChangePasswordData("", "", "android", "", "", oldPassword, newPassword, confirm);
        vm.disposables.add(vm.memberRepository.changePassword(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new MemberLoadingConsumer(vm)).doOnSuccess(new ChangePasswordConsumer<>(vm)).doOnError(new MemberErrorConsumer(vm)).subscribe());
        return vm;
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        MemberViewModel refused = change("wrong", "newpass1", "newpass1");
        assertEquals(Boolean.FALSE, refused.resultLiveData.getValue());
        assertEquals("舊密碼錯誤", refused.oldPasswordError.getValue());

        assertEquals(Boolean.TRUE, change("demo1234", "newpass1", "newpass1").resultLiveData.getValue());
        // Back to the seeded password, which the other tests log in with.
        assertEquals(Boolean.TRUE, change("newpass1", "demo1234", "demo1234").resultLiveData.getValue());
    }
}
