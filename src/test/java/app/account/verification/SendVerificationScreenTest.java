/*
 * Opens the verification-sending screen with a method and an address as extras, after a member
 * sign-in and with Rx work made synchronous. For an e-mail, the server side is checked in the stub
 * store's verify_codes table, and the screen is checked through its resend block and disabled
 * button. A phone goes on to the code screen. The test fills that screen in, then hands its result
 * back to the sending screen by hand with receiveResult, as the two activities were built apart.
 */
package app.account.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

import app.inquiry.InquiryMember;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;
import tw.com.ixralor.view.account.subPage.identityVerification.SendVerificationActivity;

/** Sending a verification from the resume's contact details: a letter to an e-mail address, a text code to a phone. */
@RunWith(RobolectricTestRunner.class)
public class SendVerificationScreenTest {
    @Before
    public void setUp() throws Exception {
        // Signed in first, so the screen's send calls go out as a member.
        InquiryMember.signIn();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * method picks the channel ("email" or "mobile" in these tests), and address is where the code
     * goes.
     */
    private static SendVerificationActivity open(String method, String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendVerificationActivity.class)
                .putExtra("verify_method", method).putExtra("verify_address", address);
        return Robolectric.buildActivity(SendVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void letterGoesOutThenTheResendWaitsAndAPhoneGoesOnToTheCode() throws Exception {
        SendVerificationActivity mail = open("email", "demo@example.com");
        mail.findViewById(R.id.btnSend).performClick();
        // The stub server keeps the code it sent under the address, so the letter going out is
        // checked there.
        assertEquals("123456", StubServer.shared().store.find("verify_codes", "email", "demo@example.com").get("code"));
        assertEquals(View.VISIBLE, mail.findViewById(R.id.llReSendBlock).getVisibility());
        assertEquals(View.VISIBLE, mail.findViewById(R.id.tvCountDown).getVisibility());
        assertFalse(mail.findViewById(R.id.btnSend).isEnabled());

        SendVerificationActivity phone = open("mobile", "0912345678");
        // The ten-digit number is shown grouped 4-3-3, so 0912345678 becomes 0912-345-678.
        assertEquals("0912-345-678", ((android.widget.TextView) phone.findViewById(R.id.tvAddress)).getText().toString());
        phone.findViewById(R.id.btnSend).performClick();
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EnterVerificationNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0912345678", next.getStringExtra("phoneNumber"));

        // The right code returns to the resume screen that asked (not the registration's success page).
        EnterVerificationNumberActivity code = Robolectric.buildActivity(EnterVerificationNumberActivity.class, next).setup().get();
        int[] fields = {ViewIds.editVerificationCode1, ViewIds.editVerificationCode2, ViewIds.editVerificationCode3, ViewIds.editVerificationCode4};
        // substring(i, i + 1) puts one digit in each field, "1" to "4" in order.
        for (int i = 0; i < 4; i++) ((EditText) code.findViewById(fields[i])).setText("1234".substring(i, i + 1));
        InquiryMember.await(code::isFinishing);
        assertTrue(code.isFinishing());
        // No page follows the code screen: it finishes and passes its result back instead.
        assertNull(shadowOf(code).getNextStartedActivity());
        // Hands the code screen's result code to the screen that started it, which must then
        // finish.
        shadowOf(phone).receiveResult(next, shadowOf(code).getResultCode(), null);
        assertTrue(phone.isFinishing());
    }

    @Test
    public void theHeadersBackLeaves() {
        SendVerificationActivity mail = open("email", "demo@example.com");
        // The left part of the header is the screen's way back.
        touch(mail.findViewById(R.id.layoutLeft));
        assertTrue(mail.isFinishing());
    }
}
