package tw.com.ixralor.view.notificationDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inquiry.InquiryMember;
import notificationviewmodel.NotificationDetailViewModel;
import tw.com.ixralor.model.data.responseData.GetNotificationContentResponse;

/**
 * The notification detail's content as its screen loads it (onStart: the view model's data source,
 * by the notification id). The screen itself opens once DataBindingUtil has its mapper
 * (androidx.databinding.DataBinderMapperImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailContentTest {

    @Test
    public void contentOfTheMembersNotificationLoads() throws Exception {
        InquiryMember.signIn();
        NotificationDetailViewModel viewModel = new NotificationDetailViewModel();
        viewModel.setNotificationId(1);

        GetNotificationContentResponse content = viewModel.getRepository().getDataSource()
                .getNotificationContent(String.valueOf(viewModel.getNotificationId())).blockingGet().body();

        assertTrue(content.isLogin());
        assertEquals("面試邀請", content.getData().getTitle());
        assertEquals("10:30", content.getData().getDate());
    }
}
