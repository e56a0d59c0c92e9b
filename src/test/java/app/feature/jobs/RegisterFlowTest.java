/*
 * Exercises the register screen and its view models. A taken account shows an error placed between
 * the account and password fields, while a new account moves on to phone verification. A form made
 * invalid after it was filled registers nothing. Credentials set on the repository's login state
 * open the main screen. The success screen hands over to the main screen after its animation.
 * Account validation refuses an email address. Activities are built with Robolectric and the next
 * started activity is read from its shadow. Trampoline schedulers make each request finish within
 * the click that starts it, and tearDown resets them.
 */
package app.feature.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import app.account.remote.MemberRepositoryImpl;
import app.ids.ViewIds;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import tw.com.ixralor.view.account.subPage.SuccessActivity;
import tw.com.ixralor.view.account.subPage.identityVerification.PhoneVerificationActivity;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;
import tw.com.ixralor.view.main.MainActivity;

/** Registering on the register screen, against the stub server, and the success screen at its end. */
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

    /** Fills the register form, agrees to the terms and presses register. */
    private static void register(RegisterActivity screen, String account, String password, String email) {
        ((EditText) screen.findViewById(ViewIds.accountText)).setText(account);
        ((EditText) screen.findViewById(ViewIds.passwordText)).setText(password);
        ((EditText) screen.findViewById(ViewIds.emailText)).setText(email);
        // Taps the terms checkbox only when it is not yet selected, so a form already agreed to
        // stays agreed.
        if (!screen.findViewById(ViewIds.checkIcon).isSelected()) screen.findViewById(ViewIds.checkIcon).performClick();
        screen.findViewById(ViewIds.registerBtn).performClick();
    }

    @Test
    public void takenAccountIsRefusedUnderItsFieldAndANewOneGoesOnToPhoneVerification() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register(screen, "D123456782", "secret99", "new.member@example.com");
        assertEquals("此帳號已註冊", ((TextView) screen.findViewById(ViewIds.accountErrorText)).getText().toString());
        // Compares vertical positions after layout: the error text must sit below the account
        // field and above the password field.
        int errorTop = screen.findViewById(ViewIds.accountErrorText).getTop();
        assertTrue(screen.findViewById(ViewIds.accountText).getTop() < errorTop && errorTop < screen.findViewById(ViewIds.passwordText).getTop());

        // A new account passes the check, and the screen starts PhoneVerificationActivity, read
        // from the shadow's record of started activities.
        register(screen, "E123456789", "secret99", "new.member@example.com");
        assertEquals(PhoneVerificationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFormMadeInvalidAfterItWasReadyRegistersNothing() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(ViewIds.accountText)).setText("E123456789");
        ((EditText) screen.findViewById(ViewIds.passwordText)).setText("secret99");
        ((EditText) screen.findViewById(ViewIds.emailText)).setText("new.member@example.com");
        // Ticks the terms once here, so the register helper below finds the checkbox selected and
        // leaves it alone.
        screen.findViewById(ViewIds.checkIcon).performClick();
        // A password of letters alone is refused by the form, so the button no longer registers.
        register(screen, "E123456789", "secretpw", "new.member@example.com");
        // Neither a started activity nor a member row on the server shows that registration did
        // not go through.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(StubServer.shared().store.find("members", "account", "E123456789"));
    }

    @Test
    public void anAccountAndPasswordPostedToTheScreenLogInAndOpenTheMainScreen() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        LoginViewModel.LoginState.LoginCredentials credentials = new LoginViewModel.LoginState.LoginCredentials();
        credentials.account = "D123456782";
        credentials.password = "demo1234";
        // Setting the repository's loginState is enough for the screen, which observes it, to log
        // in and start MainActivity.
        screen.getMemberRepository().loginState.setValue(credentials);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSuccessScreenMovesOnToTheMainScreenOnceItsAnimationEnds() {
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        // Advances the main looper's clock by three seconds, so the hand-over delayed until the
        // animation ends runs without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // The success screen also finishes itself, so Back does not return to it.
        assertTrue(success.isFinishing());
    }

    @Test
    public void accountMustBeAnIdentityNumberNotAnEmailAddress() {
        LoginViewModel viewModel = new LoginViewModel(new MemberRepositoryImpl());
        viewModel.checkAccount("demo@example.com");
        // checkAccount sets messages immediately; an email address gets the identity-number error.
        assertEquals("請填真實身分證字號共10碼", viewModel.messages.getValue().getAccountErrorMsg());
        viewModel.checkAccount("D123456782");
        // A valid number clears the error to an empty string, not to null.
        assertEquals("", viewModel.messages.getValue().getAccountErrorMsg());
    }
}
