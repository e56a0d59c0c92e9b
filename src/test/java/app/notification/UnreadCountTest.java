/*
 * Reads letter 1 through the repository, snapshots the shared badge counts, asks a new view model
 * to reload the unread counts, and waits for the badge value to change. The wait compares by
 * reference with !=, so any newly posted value ends it, even one equal in content.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.logging.BadgeCountManager;
import app.notification.remote.NotificationRepository;

import stubserver.StubServer;

import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.responseData.UnReadCount;

/** The unread counts behind the tab badges: reading the member's only letter leaves no unread letter. */
@RunWith(RobolectricTestRunner.class)
public class UnreadCountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void readingTheLetterClearsItsUnreadCount() throws Exception {
        SignedInMember.signIn();
        // Only the last MailData argument is filled in, with letter id "1". blockingGet makes the
        // read finish before the counts are reloaded.
        NotificationRepository.Companion.defaultInstance.getMailRecord(new MailData("", "", "", "", "1")).blockingGet();
        UnReadCount before = BadgeCountManager.unreadCount.getValue();

        new NotificationViewModel(NotificationRepository.Companion.defaultInstance).loadUnreadCount();
        SignedInMember.await(() -> BadgeCountManager.unreadCount.getValue() != before);

        UnReadCount counts = BadgeCountManager.unreadCount.getValue();
        assertTrue(counts.isLogin());
        assertEquals(0, counts.getLetterUnreadNum());
    }
}
