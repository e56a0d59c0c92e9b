/*
 * Signs the stub server's demo member in, has the notifications view model load its list through
 * the default repository, and checks that loading ends with data and that every time group holds
 * at least one item. The server is started once for the class before the test runs, and sign-in
 * has to happen before loading.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.base.state.LoadingStatus;
import app.notification.list2.NotificationViewModel;
import app.notification.remote.NotificationRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import tw.com.ixralor.model.data.responseData.NotificationTime;

/** The visits list of the notifications tab, fetched through the repository from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void signedInMemberSeesTheVisitsGroupedByTime() throws Exception {
        SignedInMember.signIn();

        NotificationViewModel viewModel = new NotificationViewModel(NotificationRepository.Companion.defaultInstance);
        viewModel.loadNotifications();
        // Loading completes on another thread, so the state is polled until it leaves LOADING. If
        // five seconds pass first, the assertions below see whatever state was left.
        SignedInMember.await(() -> viewModel.loadState.getValue() != LoadingStatus.LOADING);

        assertEquals(LoadingStatus.LOADING_FINISH_HAS_DATA, viewModel.loadState.getValue());
        assertFalse(viewModel.notificationList.getValue().isEmpty());
        for (NotificationTime group : viewModel.notificationList.getValue()) {
            assertFalse(group.getItemList().isEmpty());
        }
    }
}
