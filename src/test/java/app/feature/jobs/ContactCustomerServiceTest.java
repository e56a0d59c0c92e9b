/*
 * Drives the customer-service contact screen. An empty contact field is refused. A filled form
 * adds a row to the stub server's feedback table, clears the description and shows a success
 * dialog, and a tap on send goes out the same way. Success is judged by comparing the feedback
 * table's size before and after the click, which works only because trampoline schedulers finish
 * the request inside that click. The second test also checks the field hints and the button label,
 * checks that send starts disabled, and removes the row it added.
 */
package app.feature.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.app.Dialog;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ids.ViewIds;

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
import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

/** The customer-service contact form on its screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ContactCustomerServiceTest {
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

    /** Fills the contact form and presses send; answers whether the server kept it. */
    private static boolean send(ContractCustomerServiceActivity screen, String contact, String description) throws Exception {
        // Counts rows before the click; a larger count afterwards means the server stored the
        // form. A refused form therefore returns false without reading any error text.
        int kept = StubServer.shared().store.table("feedback").size();
        ((EditText) screen.findViewById(ViewIds.editTextProblemDescription)).setText(description);
        ((EditText) screen.findViewById(ViewIds.editTextContractInformation)).setText(contact);
        // The request runs to completion within this call because setUp put trampoline on both
        // schedulers.
        screen.findViewById(ViewIds.btnConfirmSendingProblem).performClick();
        return StubServer.shared().store.table("feedback").size() > kept;
    }

    @Test
    public void emptyContactFieldIsRefusedAndAFilledFormIsSent() throws Exception {
        ContractCustomerServiceActivity screen = Robolectric.buildActivity(ContractCustomerServiceActivity.class).setup().get();
        assertFalse(send(screen, "", "The app closes when I open a job."));
        assertTrue(send(screen, "someone@example.com", "The app closes when I open a job."));
        // The description is cleared once the form has gone, and the success dialog says so with its two labelled buttons.
        assertEquals("", ((EditText) screen.findViewById(ViewIds.editTextProblemDescription)).getText().toString());
        // Gets the success dialog through the activity's static accessor, since the dialog is not
        // part of the activity's own view tree.
        Dialog done = ContractCustomerServiceActivity.getSuccessDialogOf(screen);
        Button again = done.findViewById(ViewIds.btnContinueReport);
        assertTrue(done.isShowing());
        // The dialog's message is read as the first child of the continue button's parent layout,
        // so this check depends on the order of that layout.
        assertEquals("已收到您的問題，我們會盡快回覆您", ((TextView) ((ViewGroup) again.getParent()).getChildAt(0)).getText().toString());
        assertEquals("繼續回報", again.getText().toString());
        assertEquals("回首頁", ((Button) done.findViewById(ViewIds.btnBackToHome)).getText().toString());
        // Pressing the continue button is expected to dismiss the dialog and leave the form open
        // for another report.
        again.performClick();
        assertFalse(done.isShowing());
    }

    @Test
    public void theHintedFormGoesOutByATapOnSend() throws Exception {
        ContractCustomerServiceActivity screen = Robolectric.buildActivity(ContractCustomerServiceActivity.class).setup().get();
        EditText contact = screen.findViewById(ViewIds.editTextContractInformation);
        EditText problem = screen.findViewById(ViewIds.editTextProblemDescription);
        Button send = screen.findViewById(ViewIds.btnConfirmSendingProblem);
        assertEquals("請輸入您的電子郵件", contact.getHint().toString());
        assertEquals("請描述您遇到的問題（300 字以內）", problem.getHint().toString());
        // Send starts disabled while both fields are still empty.
        assertFalse(send.isEnabled());

        contact.setText("someone@example.com");
        problem.setText("The saved jobs do not open.");
        assertEquals("送出", send.getText().toString());
        java.util.List<java.util.Map<String, Object>> feedback = StubServer.shared().store.table("feedback");
        int kept = feedback.size();
        // Uses touch from OldAppMemberTest instead of performClick to tap the now-enabled button.
        // The size is read from the same list reference afterwards.
        touch(send);
        assertEquals(kept + 1, feedback.size());
        // Removes the row this test added, at index kept, so the feedback table returns to its
        // earlier size.
        feedback.remove(kept);
    }
}
