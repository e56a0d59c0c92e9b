/*
 * Runs the account recovery screen against the stub server for account D123456782, with RxJava io
 * and main work on the trampoline so requests finish inside clicks. A helper builds a fresh screen
 * per attempt, types the ID card's date, place and type, and sends them. The main test expects the
 * refusal message when only the type differs; with the verified data, the result button must
 * finish the screen with requestCodeEdit and hand the account id back. The last test checks that
 * the header's left area closes the screen.
 */
package tw.com.ixralor.view.accountRecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import tw.com.ixralor.R;

/** Account recovery against the stub server: a wrong ID card is refused, the right one verifies and hands the account back. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryActivityTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Each call builds a new activity, so the refused and verified attempts share no view state;
     * only the stub server's data carries over between them.
     */
    private static AccountRecoveryActivity send(String date, String location, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountRecoveryActivity.class).putExtra("ACCOUNT_ID", "D123456782");
        AccountRecoveryActivity activity = Robolectric.buildActivity(AccountRecoveryActivity.class, intent).setup().get();
        // Idling lets work posted during setup run before the fields are typed.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.etIdCardDate)).setText(date);
        ((EditText) activity.findViewById(R.id.etIdCardLocation)).setText(location);
        ((EditText) activity.findViewById(R.id.etIdCardType)).setText(type);
        activity.findViewById(R.id.btnAccountRecoverySend).performClick();
        // A second idle runs anything the send posted, so the result views are final when the
        // caller reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void wrongCardIsRefusedAndTheRightOneHandsTheAccountBack() {
        // Same date and place as the verified call below; only the type field differs, so it alone
        // decides the refusal.
        AccountRecoveryActivity refused = send("2015-07-01", "北市", "初發");
        assertEquals("身分驗證失敗，請確認身分證資料", ((TextView) refused.findViewById(R.id.tvAccountRecoveryResult)).getText().toString());

        AccountRecoveryActivity verified = send("2015-07-01", "北市", "換發");
        verified.findViewById(R.id.btnAccountRecoveryResult).performClick();
        assertTrue(verified.isFinishing());
        // The result code is the activity's requestCodeEdit constant, not RESULT_OK, and the
        // result intent carries the ACCOUNT_ID given at start.
        assertEquals(AccountRecoveryActivity.requestCodeEdit, shadowOf(verified).getResultCode());
        assertEquals("D123456782", shadowOf(verified).getResultIntent().getStringExtra("ACCOUNT_ID"));
    }

    @Test
    public void theHeadersBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountRecoveryActivity.class).putExtra("ACCOUNT_ID", "D123456782");
        AccountRecoveryActivity activity = Robolectric.buildActivity(AccountRecoveryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        touch(activity.findViewById(R.id.layoutLeft));
        assertTrue(activity.isFinishing());
    }
}
