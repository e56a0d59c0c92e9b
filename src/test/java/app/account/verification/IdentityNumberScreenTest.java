/*
 * Opens the identity-number screen as a Google or Apple sign-in would, with an empty number. It
 * drives the screen through its views and view model with Rx work made synchronous, so each
 * click's request is answered before the next line runs. The demo member's record is held as the
 * store's own map: the second test sees the Apple id written into it, and tearDown takes it out
 * again. Local account preferences are wiped first, so no earlier sign-in leaks into the screen.
 */
package app.account.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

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
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;
import tw.com.ixralor.view.main.MainActivity;

/** The identity-number step of a third-party login: the number is checked as it is typed, then sent to the stub server; a free one
 * becomes a new account whose phone gets the code once the terms are ticked; a member's goes on to its password, which binds the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityNumberScreenTest {
    private Map<String, Object> demo;

    @Before
    public void setUp() throws Exception {
        // The second test reads the bound Apple id through this map after the server writes it.
        demo = StubServer.shared().store.find("members", "account", "D123456782");
        // commit writes synchronously, so the screen built next starts with no saved account.
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Removes the binding the second test makes, so the demo member is unbound for any later
        // test.
        demo.remove("apple_id");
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

        // Asserted straight after setText with no looper idle, so the number is checked within
        // setText itself; this number is flagged and keeps the send button off.
        number.setText("Z323456789");
        assertEquals(activity.getString(R.string.checkTWPID), error.getText().toString());
        assertFalse(activity.findViewById(ViewIds.btnSendIdentityInfo).isEnabled());

        // A well-formed number clears the error text to empty and turns the button on.
        number.setText("A123456789");
        assertEquals("", error.getText().toString());
        assertTrue(activity.findViewById(ViewIds.btnSendIdentityInfo).isEnabled());

        activity.findViewById(ViewIds.btnSendIdentityInfo).performClick();
        // notVerified is TRUE for a number the server does not know, and the screen then shows the
        // phone field for a new account.
        assertEquals(Boolean.TRUE, activity.getViewModel().notVerified.getValue());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.editTextEnterPhoneNumber).getVisibility());

        // A new account needs the terms ticked before the code is sent to the phone.
        ((EditText) activity.findViewById(ViewIds.editTextEnterPhoneNumber)).setText("0912345678");
        activity.findViewById(ViewIds.btnSendIdentityInfo).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ImageView tick = activity.findViewById(ViewIds.RegisterCheckIcon);
        // getCurrent gives the drawable shown for the icon's present state; a different object
        // after the click shows the tick toggled.
        Drawable unticked = tick.getDrawable().getCurrent();
        tick.performClick();
        assertNotSame(unticked, tick.getDrawable().getCurrent());
        activity.findViewById(ViewIds.btnSendIdentityInfo).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterVerificationNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0912345678", next.getStringExtra("phoneNumber"));
    }

    @Test
    public void aMembersNumberGoesOnToItsPasswordWhichBindsAndSignsIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityNumberVerificationActivity.class)
                .putExtra("loginWay", "loginByApple").putExtra("IdentityNumber", "").putExtra("AppleUserID", "apple-9");
        IdentityNumberVerificationActivity activity = Robolectric.buildActivity(IdentityNumberVerificationActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(ViewIds.editTextIdentityNumber)).setText("D123456782");
        activity.findViewById(ViewIds.btnSendIdentityInfo).performClick();
        // The loading dialog of the check closes once the password step shows.
        assertFalse(activity.loadingDialog.isShowing());
        // A known member's number brings up the password field in place of the phone field.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.editTextEnterPassword).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.editTextEnterPhoneNumber).getVisibility());

        ((EditText) activity.findViewById(ViewIds.editTextEnterPassword)).setText("demo1234");
        activity.findViewById(ViewIds.btnSendIdentityInfo).performClick();
        // Runs what the bind reply posted to the main looper before the store and the started
        // intent are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The server has stored the Apple id on the demo member; it is visible here because demo
        // is the store's own map.
        assertEquals("apple-9", demo.get("apple_id"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
