package tw.com.ixralor.view.onlineInquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import app.inquiry.InquiryMember;
import lx.FolderRequestsKt;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;

/** The inquiry edit list: read and delete stay off until a chat is picked; the picked chat is marked read. */
@RunWith(RobolectricTestRunner.class)
public class OnlineInquiryEditScreenTest {

    @Test
    public void pickedChatIsMarkedRead() throws Exception {
        InquiryMember.signIn();
        OnlineInquiryEditActivity activity = Robolectric.buildActivity(OnlineInquiryEditActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        InquiryMember.await(() -> list.getAdapter().getItemCount() > 0);
        assertFalse(activity.findViewById(R.id.btnRead).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnEnableMask).getVisibility());

        // The screen laid out whole: the list takes the room above the buttons.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(list.getHeight() > 1000);
        list.getChildAt(0).performClick();
        assertTrue(activity.findViewById(R.id.btnRead).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btnEnableMask).getVisibility());

        // The buttons drop taps within a second of the device's start (elapsedRealtime) like any quick second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btnRead).performClick();
        InquiryMember.await(() -> unread() == 0);
        assertEquals(0, unread());
    }

    private static int unread() {
        OnlineInquiry inquiry = FolderRequestsKt.accountForm("message", "getMessageGroups", Collections.emptyMap())
                .flatMap(body -> FolderRequestsKt.getFolderApi().getOnlineInquiryList(body)).blockingFirst().body();
        return inquiry.getData().get(0).getUnReadNum();
    }
}
