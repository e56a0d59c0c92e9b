package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.notificationDetail.NotificationDetailActivity;

/** The notification detail screen, bound through data binding, shows the notice's title and content from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void showsTheNotice() throws Exception {
        SignedInMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class).putExtra("notificationId", 1);
        NotificationDetailActivity activity = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        SignedInMember.await(() -> title.getText().length() > 0);

        assertTrue(((TextView) activity.findViewById(R.id.tvDate)).getText().length() > 0);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
