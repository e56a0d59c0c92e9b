/*
 * Walks phone verification through its two activities against the shared stub server. setUp fixes
 * the Android id, clears any pending registration and the stored account, and points RxJava's io
 * scheduler and RxAndroid's main scheduler at trampoline. With that, requests and their results
 * run inline on the test thread; tearDown resets both plugins so later tests get real schedulers.
 * sendCode fills the number, waits out the send button's guard, taps it and builds the code screen
 * from the intent the phone screen started. enter types a four-digit code and returns the status
 * text. The tests cover a wrong then a right code, a fresh registration that stays signed out
 * until its code, and the resend link after its countdown.
 */
package app.login.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import app.account.remote.MemberRepositoryImpl;
import app.datasource.AccountLocalDataSource;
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
import tw.com.ixralor.model.data.requestParameter.RegisterData;
import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;
import tw.com.ixralor.view.account.subPage.identityVerification.PhoneVerificationActivity;

/** Phone verification through its two screens against the stub server (whose code is 1234): the phone screen sends the code, the code screen checks it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationFlowTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // Gives the device a fixed, non-empty ANDROID_ID for any code that reads it, the same on
        // every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // No registration waits for a phone, and nobody is signed in.
        MemberRepositoryImpl.pendingPhoneVerification.clearWholeAttribute();
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        // Trampoline runs scheduled work at once on the calling thread, so a click's request and
        // its handling finish before the next test line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Clears the four boxes from last to first, then fills them first to last, one character each.
     * The code must have at least four characters or substring throws. Idling lets posted updates
     * reach the status text before it is read.
     */
    public static String enter(EnterVerificationNumberActivity screen, String code) {
        int[] fields = {ViewIds.editVerificationCode1, ViewIds.editVerificationCode2, ViewIds.editVerificationCode3, ViewIds.editVerificationCode4};
        for (int i = 3; i >= 0; i--) ((EditText) screen.findViewById(fields[i])).setText("");
        for (int i = 0; i < 4; i++) ((EditText) screen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(ViewIds.CodeStatusText)).getText().toString();
    }

    /** The phone screen sends a code to the number and opens the code screen. */
    public static EnterVerificationNumberActivity sendCode(String mobile) {
        // setup() runs create, start and resume, so the screen is ready for input.
        PhoneVerificationActivity phone = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        ((EditText) phone.findViewById(ViewIds.editTextPhoneNumber)).setText(mobile);
        // The send button takes safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The button starts the next screen; Robolectric records the intent instead of launching
        // it, and getNextStartedActivity hands it over.
        phone.findViewById(ViewIds.btnSendSMSVerificationNumber).performClick();
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(EnterVerificationNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("phoneNumber"));
        // The code screen is built from that same intent, so it receives the phone number extra
        // checked above.
        return Robolectric.buildActivity(EnterVerificationNumberActivity.class, next).setup().get();
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeVerifiesThePhone() {
        EnterVerificationNumberActivity code = sendCode("0912345678");
        assertEquals("驗證碼錯誤！\n 請確認手機號碼並重新輸入驗證碼。", enter(code, "0000"));
        // The same screen accepts the right code after a wrong one, so a failed try doesn't block
        // a later one.
        assertEquals("驗證成功！登入中請稍候", enter(code, "1234"));
    }

    @Test
    public void aNewRegistrationSignsInOnlyWithItsCode() throws Exception {
        RegisterData registration = new RegisterData();
        registration.setAccount("F123456789");
        registration.setPassword("secret99");
        registration.setEmail("f.member@example.com");
        registration.setKnowFrom("");
        // The registration completes before the code is sent, so the code screen runs with that
        // registration pending.
        new MemberRepositoryImpl().register(registration).blockingGet();

        EnterVerificationNumberActivity code = sendCode("0933000222");
        assertEquals("驗證碼錯誤！\n 請確認手機號碼並重新輸入驗證碼。", enter(code, "0000"));
        // After the wrong code the stored account still holds no login key.
        assertEquals("", AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getLoginKey());
        assertEquals("驗證成功！登入中請稍候", enter(code, "1234"));
        // The member row is read straight from the stub server's store and must now carry the
        // verified number.
        assertEquals("0933000222", StubServer.shared().store.find("members", "account", "F123456789").get("mobile"));
    }

    @Test
    public void afterTheCountdownTheResendLinkSendsTheCodeAgain() throws Exception {
        EnterVerificationNumberActivity code = sendCode("0955000111");
        TextView resend = code.findViewById(ViewIds.textResendVerificationNumber);
        assertEquals("重新發送驗證碼", resend.getText().toString());
        // The link shows its label but stays disabled while the countdown runs.
        assertFalse(resend.isEnabled());
        // 91 seconds of looper time runs the countdown to its end, so the link can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        // Removing the code row first means that finding one after the tap proves the resend wrote
        // a new one.
        StubServer.shared().store.remove("verify_codes", "mobile", "0955000111");
        touch(resend);
        assertEquals("1234", StubServer.shared().store.find("verify_codes", "mobile", "0955000111").get("code"));
        // Removed again so the shared server holds no code row for this number for later tests.
        StubServer.shared().store.remove("verify_codes", "mobile", "0955000111");
    }
}
