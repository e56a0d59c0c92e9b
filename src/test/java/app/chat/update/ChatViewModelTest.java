/*
 * Creates the chat view model from InterviewViewModelFactory after signing in. It then loads room
 * 1 or sends a message into it, and waits through InquiryMember.await for the live data or the
 * callback to show the result.
 */
package app.chat.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inquiry.InquiryMember;
import app.viewmodel.factory.InterviewViewModelFactory;

import kotlin.Unit;

import tw.com.ixralor.model.data.responseData.ChatUpdate;

/** The chat room's view model: a room's messages come in from the stub server, and a sent message is added to the room. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {

    @Test
    public void theRoomsMessagesAreLoaded() throws Exception {
        InquiryMember.signIn();
        ChatViewModel viewModel = InterviewViewModelFactory.factory.create(ChatViewModel.class);

        viewModel.loadMessages("1", "1");
        InquiryMember.await(() -> viewModel.chatLiveData.getValue() != null);

        assertEquals("您好，請問何時方便面試？", viewModel.chatLiveData.getValue().getContents().get(0).getString());
        // Once the load is done, the loading flag is back to FALSE.
        assertEquals(Boolean.FALSE, viewModel.loadingState.getValue());
    }

    @Test
    public void aSentMessageIsAddedToTheRoom() throws Exception {
        InquiryMember.signIn();
        ChatViewModel viewModel = InterviewViewModelFactory.factory.create(ChatViewModel.class);
        // Seeded with an empty ChatUpdate; the sent message is then expected first in its
        // contents.
        viewModel.chatUpdateLiveData.setValue(new ChatUpdate());
        AtomicBoolean finished = new AtomicBoolean();

        // A Kotlin function type called from Java must return Unit, hence Unit.INSTANCE.
        viewModel.sendMessage("1", "1", "明天下午可以", () -> {
            finished.set(true);
            return Unit.INSTANCE;
        });
        InquiryMember.await(finished::get);

        assertTrue(finished.get());
        assertEquals("明天下午可以", viewModel.chatUpdateLiveData.getValue().getContents().get(0).getString());
    }
}
