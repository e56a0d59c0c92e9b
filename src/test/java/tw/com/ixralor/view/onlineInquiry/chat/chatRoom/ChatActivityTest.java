package tw.com.ixralor.view.onlineInquiry.chat.chatRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chat.holder.ChatAdapter;
import app.ids.ViewIds;
import app.inquiry.InquiryMember;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.StubServer;
import stubserver.Store;

import tw.com.ixralor.model.data.responseData.Type;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity;
import tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent.JobApplicationContentActivity;

/** The chat room: it opens with the room's messages, its interview card opens that interview's page, its application card that application's page, and a message sent with its 送出 is listed on the right after the room's next poll, leaving the empty field with nothing beside it; a new intent opens the room it names. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aSentMessageIsListedInTheRoom() throws Exception {
        InquiryMember.signIn();
        // Calls run in turn on the main thread and the room's polling timer runs on the main looper's clock,
        // so the looper is run to each step instead of waiting in real time.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupId", "1").putExtra("jobId", "1");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChatAdapter adapter = activity.getChatListAdapter();
        assertEquals("您好，請問何時方便面試？", adapter.contents.get(0).getString());

        ((EditText) activity.findViewById(ViewIds.enterText)).setText("明天下午可以");
        touch(activity.findViewById(ViewIds.sendLabel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("明天下午可以", adapter.contents.get(adapter.getItemCount() - 1).getString());
        // The member's own message stands on the right of the room.
        View row = ((RecyclerView) activity.findViewById(ViewIds.chatList)).findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
        assertTrue(row.findViewById(ViewIds.contentText).getLeft() > row.getWidth() / 2);
        assertEquals("", ((EditText) activity.findViewById(ViewIds.enterText)).getText().toString());
        // The one-line copy of the typed text stands in for the field only once the keyboard hides over a typed message.
        assertFalse(activity.findViewById(ViewIds.mutiLineModeText).isShown());
    }

    @Test
    public void aNewIntentOpensTheRoomItNames() throws Exception {
        InquiryMember.signIn();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupId", "1").putExtra("jobId", "1");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The open room is handed the demo member's room about job 3.
        controller.newIntent(new Intent(intent).putExtra("groupId", "2").putExtra("jobId", "3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StubServer.shared().store.find("jobs", "id", "3").get("job_name"),
                ((TextView) controller.get().findViewById(ViewIds.JobTitle)).getText().toString());
    }

    /** Opens the member's room as the inquiry list does and taps 查看詳情 on its card of the type: the screen it starts. */
    private static Intent tapCardDetail(String groupId, String jobId, Type type) throws Exception {
        InquiryMember.signIn();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupId", groupId).putExtra("jobId", jobId);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The list is scrolled to the card.
        RecyclerView list = activity.findViewById(ViewIds.chatList);
        int card = 0;
        while (activity.getChatListAdapter().contents.get(card).getType() != type) card++;
        list.scrollToPosition(card);
        shadowOf(Looper.getMainLooper()).idle();
        touch(list.findViewHolderForAdapterPosition(card).itemView.findViewById(ViewIds.checkDetialLabel));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theInterviewCardOpensItsInterview() throws Exception {
        Intent opened = tapCardDetail("1", "1", Type.INTERVIEW_DETAIL);
        assertEquals(InterviewDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("INTERVIEW_ID"));
    }

    @Test
    public void theApplicationCardOpensItsApplication() throws Exception {
        // The demo member's room about job 3 opens with the application it sent.
        Intent opened = tapCardDetail("2", "3", Type.APPLY_JOB);
        assertEquals(JobApplicationContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra(JobApplicationContentActivity.JOB_APPLY_ID_KEY));
    }

    @Test
    public void theFirstInquiryAboutAnAppliedJobOpensItsRoom() throws Exception {
        InquiryMember.signIn();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // The demo member applied to job 3; without a room about it, its first inquiry opens one.
        Store store = StubServer.shared().store;
        store.table("groups").removeIf(group -> "3".equals(String.valueOf(group.get("job_id"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("jobId", "3");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(store.find("jobs", "id", "3").get("job_name"), ((TextView) activity.findViewById(ViewIds.JobTitle)).getText().toString());
    }
}
