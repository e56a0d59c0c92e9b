package app.feature.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.provider.Settings;

import app.account.remote.MemberRepositoryImpl;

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
import tw.com.ixralor.model.data.requestParameter.RegisterData;

/** Registering as the register screen sends it (its view model and consumers), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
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

    /** The chain RegisterActivity builds when the register button is pressed. */
    private static LoginViewModel register(String account, String password, String email) {
        LoginViewModel viewModel = new LoginViewModel(new MemberRepositoryImpl());
        RegisterData user = new RegisterData();
        user.setAccount(account);
        user.setPassword(password);
        user.setEmail(email);
        user.setKnowFrom("");
        viewModel.disposables.add(viewModel.memberRepository.register(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new FolderStartConsumer<>(viewModel))
                .doOnSuccess(new RegisterResultConsumer<>(viewModel))
                .subscribe(RegisterLoginCheckConsumer.INSTANCE, new LoginFailureConsumer<>(viewModel)));
        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());
        return viewModel;
    }

    @Test
    public void takenAccountAndEmptyPasswordComeBackUnderTheirFields() {
        LoginViewModel viewModel = register("D123456789", "", "demo@example.com");
        assertEquals("此帳號已註冊", viewModel.messages.getValue().getAccountErrorMsg());
        assertEquals("密碼至少 6 個字元", viewModel.messages.getValue().getPasswordErrorMsg());
        assertSame(LoginViewModel.LoginState.FinishedState.INSTANCE, viewModel.loginState.getValue());
    }

    @Test
    public void newAccountGoesOnToPhoneVerification() {
        LoginViewModel viewModel = register("E123456789", "secret99", "new.member@example.com");
        assertEquals(null, viewModel.messages.getValue());
        // IdleState is the state the register screen answers by opening phone verification.
        assertSame(LoginViewModel.LoginState.IdleState.INSTANCE, viewModel.loginState.getValue());
    }

    @Test
    public void accountMustBeAnIdentityNumberNotAnEmailAddress() {
        LoginViewModel viewModel = new LoginViewModel(new MemberRepositoryImpl());
        viewModel.checkAccount("demo@example.com");
        assertEquals("請填真實身分證字號共10碼", viewModel.messages.getValue().getAccountErrorMsg());
        viewModel.checkAccount("D123456789");
        assertEquals("", viewModel.messages.getValue().getAccountErrorMsg());
    }
}
