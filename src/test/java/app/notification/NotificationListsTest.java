package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.base.state.LoadingStatus;
import app.datasource.AccountLocalDataSource;
import app.notification.list2.NotificationViewModel;
import app.notification.remote.NotificationRepository;

import okhttp3.MultipartBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/** The visits list of the notifications tab, fetched through the repository from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    private static void awaitStatus(NotificationViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 100 && viewModel.loadState.getValue() == LoadingStatus.LOADING; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signedInMemberSeesTheVisitsGroupedByTime() throws Exception {
        // A device has an Android id; Robolectric's starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "demo@example.com").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();

        NotificationViewModel viewModel = new NotificationViewModel(NotificationRepository.Companion.defaultInstance);
        viewModel.loadNotifications();
        awaitStatus(viewModel);

        assertEquals(LoadingStatus.LOADING_FINISH_HAS_DATA, viewModel.loadState.getValue());
        assertFalse(viewModel.notificationList.getValue().isEmpty());
        for (NotificationTime group : viewModel.notificationList.getValue()) {
            assertFalse(group.getItemList().isEmpty());
        }
    }
}
