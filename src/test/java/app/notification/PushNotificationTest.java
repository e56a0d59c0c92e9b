/*
 * Hands the messaging service a data message as if it had been pushed, then follows the result
 * through the notification manager's shadow and the posted notification's content intent. That
 * intent is then used to start the main activity, whose next started activity must be the letter
 * screen. Each step feeds the next: the intent saved in the notification is the one given to the
 * main activity, and the letter id travels from the message data to the final intent.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.model.services.FCMService;
import tw.com.ixralor.view.main.MainActivity;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

/** A pushed new-letter message posts a notification; tapping it opens the main screen, which opens that letter. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void letterPushOpensTheLetter() throws Exception {
        SignedInMember.signIn();
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        // The letter_id value "1" is expected back below as the MAIL_ID extra of the intent that
        // opens the letter screen.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "新信件").addData("message", "您有一封新信件")
                .addData("target_page", "35").addData("letter_id", "1").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) needs at least one posted notification; with none it throws instead of failing an
        // assertion.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新信件", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MailContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("MAIL_ID"));
    }
}
