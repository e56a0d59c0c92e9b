/*
 * Walks fast apply for a short-time job through its pages as a guest against the stub server. Each
 * helper acts on a screen and then idles the main looper, since io work runs at once on the
 * trampoline but answers are posted to the looper. sendCode types and sends a mobile, checks the
 * SMS screen was started for a result and records that intent in smsIntent, which tests then use
 * to deliver the SMS screen's result back. codeSentTo reads the code the stub server stored for a
 * mobile. The tests cover a full new-member apply, leaving a typed short resume, a wrong SMS code,
 * a known mobile on a new device and an unreadable picked photo.
 */
package tw.com.ixralor.view.bearFastApply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import app.datasource.AccountLocalDataSource;
import fastapply.PAGES;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCellInput;
import tw.com.ixralor.view.jobInfoShortTime.JobInfoShortTime;

/** Fast apply on a short-time job: a guest verifies a mobile by SMS and an identity number, then applies with a short resume. */
@RunWith(RobolectricTestRunner.class)
public class BearFastApplyActivityTest {
    /**
     * Set in setUp to the shared stub server; its store holds the verify codes, members and
     * applies the tests read.
     */
    private StubServer server;
    /** The intent the fast apply screen started the SMS screen with. */
    private Intent smsIntent;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Calls run on the main thread in turn; their answers are posted to the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // saveAccount returns an Rx type, and blockingGet waits so the empty account is stored
        // before any screen is built.
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(new AccountData()).blockingGet(); // a guest
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes into the cell's inner EditText through its binding, since the cell is a custom view
     * rather than an EditText.
     */
    private static void type(Activity activity, int cellId, String text) {
        ((BFAResumeCellInput) activity.findViewById(cellId)).binding.inputEdit.setText(text);
    }

    private static String cellMessage(Activity activity, int cellId) {
        // The cell's message text is where a refusal for that field is shown, as in the identity
        // number mismatch test.
        return ((BFAResumeCellInput) activity.findViewById(cellId)).binding.messageText.getText().toString();
    }

    /** The fast apply screen on the mobile page, the mobile typed and sent: the SMS screen it starts. */
    private SmsVerifyActivity sendCode(BearFastApplyActivity fastApply, String mobile) {
        type(fastApply, R.id.cellBfaMobile, mobile);
        // The same apply-now button sends the mobile on the mobile page and the short resume on
        // the short resume page.
        fastApply.findViewById(R.id.clBfaApplyNow).performClick();
        idle();
        ShadowActivity.IntentForResult sms = shadowOf(fastApply).getNextStartedActivityForResult();
        assertEquals(101, sms.requestCode);
        assertEquals(SmsVerifyActivity.class.getName(), sms.intent.getComponent().getClassName());
        // Kept so a test can hand the SMS screen's result back to the fast apply screen with the
        // matching intent; each sendCode call replaces it.
        smsIntent = sms.intent;
        return Robolectric.buildActivity(SmsVerifyActivity.class, sms.intent).setup().get();
    }

    private void enterCode(SmsVerifyActivity sms, String code) {
        ((EditText) sms.findViewById(R.id.etBfaSmsCode)).setText(code);
        sms.findViewById(R.id.btnBfaSmsConfirm).performClick();
        idle();
    }

    private String codeSentTo(String mobile) {
        // String.valueOf turns whatever type the store holds into the text that is typed into the
        // code field.
        return String.valueOf(server.store.find("verify_codes", "mobile", mobile).get("code"));
    }

    private static BearFastApplyActivity fastApplyOnMobilePage() {
        // Starts straight on the mobile page as a guest for job 7, skipping the job screen that
        // opens fast apply in the first test.
        Intent intent = new Intent().putExtra("jobId", "7").putExtra("PAGE", PAGES.MOBILE).putExtra("IS_LOGIN", false)
                .putExtra("is_short_time_job", true);
        BearFastApplyActivity activity = Robolectric.buildActivity(BearFastApplyActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void aGuestFastAppliesForAShortTimeJob() {
        JobInfoShortTime job = Robolectric.buildActivity(JobInfoShortTime.class, new Intent().putExtra("jobVacancyId", "7")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the safe-click button drops a tap in the first second
        job.findViewById(R.id.clShortTimeBottomMenuFastApply).performClick();
        idle();
        // The job screen starts fast apply for a result; the recorded intent builds the fast apply
        // screen and is reused to deliver its result back to the job.
        ShadowActivity.IntentForResult started = shadowOf(job).getNextStartedActivityForResult();
        assertEquals(BearFastApplyActivity.class.getName(), started.intent.getComponent().getClassName());
        BearFastApplyActivity fastApply = Robolectric.buildActivity(BearFastApplyActivity.class, started.intent).setup().get();
        idle();
        assertEquals(PAGES.MOBILE, fastApply.getCurrentPage());

        // Step 1: the SMS code the server sent to a new mobile.
        SmsVerifyActivity sms = sendCode(fastApply, "0987000111");
        enterCode(sms, codeSentTo("0987000111"));
        assertTrue(sms.isFinishing());
        // The SMS screen's own result code and data are forwarded, so fast apply moves on as it
        // would after a real return.
        shadowOf(fastApply).receiveResult(smsIntent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        idle();

        // Step 2: a new mobile signs up with an identity number, and the member is signed in.
        assertEquals(PAGES.ID, fastApply.getCurrentPage());
        type(fastApply, R.id.cellBfaIdNumber, "E223344556");
        fastApply.findViewById(R.id.clBfaVerifyCode).performClick();
        idle();
        assertEquals(PAGES.SHORT_RESUME, fastApply.getCurrentPage());
        assertEquals(View.VISIBLE, fastApply.findViewById(R.id.clBfaApplyNow).getVisibility());

        // Step 3: the short resume goes with the application.
        type(fastApply, R.id.cellBfaName, "陳小華");
        type(fastApply, R.id.cellBfaEmail, "hua@example.com");
        fastApply.findViewById(R.id.clBfaApplyNow).performClick();
        idle();
        assertTrue(fastApply.isFinishing());
        // 200 is the code the test expects for a successful apply, and the same value is passed
        // back to the job screen below.
        assertEquals(200, shadowOf(fastApply).getResultCode());
        assertTrue(shadowOf(fastApply).getResultIntent().getBooleanExtra("isApplySucess", false));

        Map<String, Object> member = server.store.find("members", "mobile", "0987000111");
        // The member is found by the new mobile, and its m_id leads to its applies; this member
        // has applied once, so the first row is this apply.
        Map<String, Object> apply = server.store.findAll("applies", "m_id", member.get("m_id")).get(0);
        assertEquals("7", String.valueOf(apply.get("job_id")));
        assertEquals("陳小華", apply.get("name"));
        assertEquals("hua@example.com", apply.get("email"));
        assertEquals("E223344556", member.get("account"));

        // Back on the job, now applied for: fast apply opens nothing more.
        shadowOf(job).receiveResult(started.intent, 200, shadowOf(fastApply).getResultIntent());
        idle();
        // Another second passes so the safe-click button accepts this second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        job.findViewById(R.id.clShortTimeBottomMenuFastApply).performClick();
        idle();
        // The latest dialog being the job's loading dialog shows the click ran; with it no longer
        // showing and no screen started, the applied job opens nothing.
        assertSame(job.getLoadingDialog(), ShadowDialog.getLatestDialog()); // the press went through
        assertFalse(job.getLoadingDialog().isShowing());
        assertNull(shadowOf(job).getNextStartedActivityForResult());
    }

    @Test
    public void leavingTheShortResumeWithTypedInputAsksFirst() {
        Intent intent = new Intent().putExtra("jobId", "7").putExtra("PAGE", PAGES.SHORT_RESUME).putExtra("IS_LOGIN", false)
                .putExtra("is_short_time_job", true);
        BearFastApplyActivity fastApply = Robolectric.buildActivity(BearFastApplyActivity.class, intent).setup().get();
        idle();
        type(fastApply, R.id.cellBfaName, "陳");
        // onKeyDown is called directly with a back key event, so the screen's own back handling
        // decides whether to ask first.
        fastApply.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(fastApply.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button confirms leaving, after which the screen finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(fastApply.isFinishing());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        SmsVerifyActivity sms = sendCode(fastApplyOnMobilePage(), "0987000222");
        String code = codeSentTo("0987000222");
        // Picks a code that cannot be the real one: if the server sent 111111 the test enters
        // 222222, otherwise it enters 111111.
        enterCode(sms, code.equals("111111") ? "222222" : "111111");
        assertFalse(sms.isFinishing());
        assertEquals("驗證碼錯誤", ((TextView) sms.findViewById(R.id.tvBfaSmsMessage)).getText().toString());
        // The right code still passes afterwards.
        enterCode(sms, code);
        assertTrue(sms.isFinishing());
    }

    @Test
    public void aKnownMobileOnANewDeviceMustGiveItsAccountsIdNumber() {
        BearFastApplyActivity fastApply = fastApplyOnMobilePage();
        SmsVerifyActivity sms = sendCode(fastApply, "0912345678");
        enterCode(sms, codeSentTo("0912345678"));
        // This mobile already has an account, and the SMS screen reports that with result code 50,
        // which fast apply turns into the new-device ID page.
        assertEquals(50, shadowOf(sms).getResultCode());
        shadowOf(fastApply).receiveResult(smsIntent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        idle();
        assertEquals(PAGES.ID_EXISTS_NEW_DEVICES, fastApply.getCurrentPage());

        // An identity number that does not match the mobile's account keeps the same page and
        // shows a mismatch on the cell.
        type(fastApply, R.id.cellBfaIdNumber, "A123456789");
        fastApply.findViewById(R.id.clBfaVerifyCode).performClick();
        idle();
        assertEquals(PAGES.ID_EXISTS_NEW_DEVICES, fastApply.getCurrentPage());
        assertEquals("身分證字號與帳號不符", cellMessage(fastApply, R.id.cellBfaIdNumber));

        type(fastApply, R.id.cellBfaIdNumber, "D123456782");
        fastApply.findViewById(R.id.clBfaVerifyCode).performClick();
        idle();
        assertEquals(PAGES.SHORT_RESUME, fastApply.getCurrentPage());
        // The extra idle lets the member's short resume arrive and fill the form after the page
        // switch.
        idle();
        // The member's short resume fills the form.
        assertEquals("王小明", ((BFAResumeCellInput) fastApply.findViewById(R.id.cellBfaName)).binding.inputEdit.getText().toString());
    }

    @Test
    public void aPickedPhotoThatCannotBeReadLeavesTheShortResumeOpen() {
        Intent intent = new Intent().putExtra("jobId", "7").putExtra("PAGE", PAGES.SHORT_RESUME).putExtra("IS_LOGIN", false)
                .putExtra("is_short_time_job", true);
        BearFastApplyActivity fastApply = Robolectric.buildActivity(BearFastApplyActivity.class, intent).setup().get();
        idle();
        // Both image read permissions are granted so the photo click can go straight to the
        // gallery pick checked below.
        shadowOf(fastApply.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        fastApply.findViewById(R.id.photoBfa).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(fastApply).getNextStartedActivityForResult();
        assertEquals(82, gallery.requestCode);
        // The picked photo's file is gone before it is read.
        Uri gone = Uri.fromFile(new File(fastApply.getCacheDir(), "gone.jpg"));
        shadowOf(fastApply).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(gone));
        idle();
        // The screen must stay open after it fails to read the photo.
        assertFalse(fastApply.isFinishing());
    }
}
