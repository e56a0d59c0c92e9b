/*
 * Opens the notification detail activity with an int notificationId and reads its views by
 * resource id. The page and its header each hold a tvTitle, so titleRow reaches the page's own one
 * through tvDate's parent and heading reads the header's. The first test waits for the title to
 * fill and checks the title, heading, a non-empty date and a single content row. The second takes
 * the activity's view model, waits for its content to be set, and checks an empty title and no
 * rows.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import notificationviewmodel.NotificationDetailViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.notificationDetail.NotificationDetailActivity;

/** The notification detail screen, bound through data binding, shows the notice's title and content from the stub server under its heading; an id the server doesn't know shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    private static NotificationDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class).putExtra("notificationId", id);
        return Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
    }

    /** The page's own title row (under the header, whose title row says what the page is). */
    private static TextView titleRow(NotificationDetailActivity activity) {
        // Looking up tvTitle from the activity root could return the header's title, so the search
        // starts from tvDate's parent.
        return ((View) activity.findViewById(R.id.tvDate).getParent()).findViewById(R.id.tvTitle);
    }

    private static String heading(NotificationDetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.header).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void showsTheNotice() throws Exception {
        SignedInMember.signIn();
        NotificationDetailActivity activity = open(1);
        TextView title = titleRow(activity);
        // A non-empty title is the sign that the notice has loaded.
        SignedInMember.await(() -> title.getText().length() > 0);

        assertEquals("面試邀請", title.getText().toString());
        assertEquals("通知內容", heading(activity));
        assertTrue(((TextView) activity.findViewById(R.id.tvDate)).getText().length() > 0);
        // The notice's content shows as a single row in the list.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownNoticeShowsNothing() throws Exception {
        SignedInMember.signIn();
        NotificationDetailActivity activity = open(999);
        // ViewModelProvider on the activity returns the instance already held for it if the screen
        // created one, so this sees the screen's own data.
        NotificationDetailViewModel viewModel = new ViewModelProvider(activity).get(NotificationDetailViewModel.class);
        // The wait is on the content itself, because the title stays empty whether or not the load
        // has finished.
        SignedInMember.await(() -> viewModel.getNotificationContent().getValue() != null);

        assertEquals("", titleRow(activity).getText().toString());
        // The header keeps its heading even when there is no notice.
        assertEquals("通知內容", heading(activity));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
