package app.account.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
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

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

/** The identity-number step of a third-party login: the number is checked as it is typed, then sent to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class IdentityNumberScreenTest {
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
    public void malformedNumberIsFlaggedAndAFreeOneIsSentAsANewAccount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityNumberVerificationActivity.class)
                .putExtra("loginWay", "loginByGoogle").putExtra("IdentityNumber", "");
        IdentityNumberVerificationActivity activity = Robolectric.buildActivity(IdentityNumberVerificationActivity.class, intent).setup().get();
        EditText number = activity.findViewById(ViewIds.editTextIdentityNumber);
        TextView error = activity.findViewById(ViewIds.IdentityNumberErrorText);

        number.setText("Z323456789");
        assertEquals(activity.getString(R.string.checkTWPID), error.getText().toString());
        assertFalse(activity.findViewById(ViewIds.btnSendIdentityInfo).isEnabled());

        number.setText("A123456789");
        assertEquals("", error.getText().toString());
        assertTrue(activity.findViewById(ViewIds.btnSendIdentityInfo).isEnabled());

        activity.findViewById(ViewIds.btnSendIdentityInfo).performClick();
        assertEquals(Boolean.TRUE, activity.getViewModel().notVerified.getValue());
    }
}
