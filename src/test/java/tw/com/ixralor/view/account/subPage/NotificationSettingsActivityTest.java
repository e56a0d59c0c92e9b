/*
 * Checks the notification settings for a signed-in member and for a guest, against the
 * push_settings map of account D123456782 on the stub server. setUp signs the member in and runs
 * RxJava inline. tearDown sets job_match back to true because the first test switches it off on
 * the shared row. The middle test runs the local write source alone and checks that writing the
 * matchLetter flag emits the stored account once.
 */
package tw.com.ixralor.view.account.subPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.datasource.AccountLocalDataSource;
import app.datasource.WriteBooleanPreferenceSource;
import app.ids.ViewIds;
import app.inquiry.InquiryMember;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.StubServer;
import tw.com.ixralor.model.data.account.AccountData;

/** Notification settings: a signed-in member turns the match-letter push off, and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    @Before
    public void setUp() throws Exception {
        // Stores the demo member's sign-in so the screen opens in its member state.
        InquiryMember.signIn();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        // Restores the server flag that the first test clears, so later tests again see the switch
        // checked.
        pushSettings().put("job_match", true);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> pushSettings() throws Exception {
        // Returns the live map, so a get reads the server's current flag and a put changes it.
        return (Map<String, Object>) StubServer.shared().store.find("members", "account", "D123456782").get("push_settings");
    }

    @Test
    public void tappingTheMatchLetterRowTurnsItsPushOffOnTheServer() throws Exception {
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        SwitchCompat matchLetter = activity.findViewById(ViewIds.switchMatchLetterNotification);
        assertEquals(View.VISIBLE, matchLetter.getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.textNotLogin).getVisibility());
        // The switch starts checked because job_match is true on the server.
        assertTrue(matchLetter.isChecked());

        // The rows take safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(ViewIds.clickViewMatchLetterNotification).performClick();
        // Idles the looper so that the server update and the switch refresh have both run.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(matchLetter.isChecked());
        // Compares against the boolean false rather than testing for falseness, so a missing key,
        // which gives null, fails the test.
        assertEquals(false, pushSettings().get("job_match"));
    }

    @Test
    public void storingAPushFlagEndsWithTheAccountAsStored() {
        // Subscribing through test() runs the write of matchLetter=false at once, and the single
        // value emitted is the account as stored after the write.
        AccountData stored = Single.create(new WriteBooleanPreferenceSource<>(AccountLocalDataSource.Holder.DEFAULT, "matchLetter", false))
                .test().assertValueCount(1).values().get(0);
        assertFalse(stored.getPushSettings().isMatchLetterNotificationOn());
    }

    @Test
    public void aGuestIsAskedToSignInInPlaceOfTheMemberSwitches() {
        // Clearing the stored account undoes setUp's sign-in, so this screen opens as a guest.
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        TextView prompt = activity.findViewById(ViewIds.textNotLogin);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("登入後設定", prompt.getText().toString());
        assertEquals(View.GONE, activity.findViewById(ViewIds.switchMatchLetterNotification).getVisibility());
        // The system notification switch stays visible for a guest; only the member switch is
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.switchSystemNotification).getVisibility());
        prompt.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
