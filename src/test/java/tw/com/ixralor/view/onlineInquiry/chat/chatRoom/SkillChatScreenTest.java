/*
 * Runs SkillChatActivity under Robolectric against the stub server for a signed-in member, passing
 * the post and the other member through intent extras. The first test sends a typed message and
 * then confirms it through conversation(), which asks the stub server directly rather than reading
 * the screen. The second test inserts two messages into the stub store first, then checks which
 * side each listed row is aligned to. The screen loads asynchronously, so each step waits with
 * InquiryMember.await.
 */
package tw.com.ixralor.view.onlineInquiry.chat.chatRoom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.inquiry.InquiryMember;
import lx.FolderRequestsKt;
import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.SkillMessagesResponse;

/** The skill chat room: a typed message is sent to the other member of the post and comes back in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class SkillChatScreenTest {

    @Test
    public void typedMessageIsSentToTheConversation() throws Exception {
        InquiryMember.signIn();
        // ExtrasPostID and ExtrasReceiverID pick the conversation. conversation() below asks for
        // the same post 7 and receiver 2002.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillChatActivity.class)
                .putExtra("ExtrasPostID", "7").putExtra("ExtrasReceiverID", "2002").putExtra("OtherSideName", "小美");
        SkillChatActivity activity = Robolectric.buildActivity(SkillChatActivity.class, intent).setup().get();

        // The screen ignores taps while its opening fetch shows the loading dialog.
        InquiryMember.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) activity.findViewById(R.id.messageInput)).setText("  可以交換吉他課嗎？ ");
        // The typed text has spaces before and after it. The stored message asserted below has
        // none, so the text is trimmed on the way.
        activity.findViewById(R.id.sendButton).performClick();
        // The input is already empty right after the click, before the send has reached the
        // server.
        assertEquals("", ((EditText) activity.findViewById(R.id.messageInput)).getText().toString());
        // The test polls the server until the conversation holds exactly one message, because the
        // send completes asynchronously.
        InquiryMember.await(() -> conversation().getData().size() == 1);

        SkillMessagesResponse conversation = conversation();
        assertEquals(1, conversation.getData().size());
        assertEquals("可以交換吉他課嗎？", conversation.getData().get(0).getMessage());
    }

    @Test
    public void theMembersOwnLoadedMessageStandsOnTheRight() throws Exception {
        InquiryMember.signIn();
        // Two rows for post 8 are inserted before the screen opens, so the screen's first load
        // lists both. The row sent by 1001 is the one treated as the member's own.
        StubServer.shared().store.insert("skill_messages", new HashMap<>(Map.of("post_id", "8", "sender_id", "1001", "receiver_id", "2003", "message", "我可以教吉他")));
        StubServer.shared().store.insert("skill_messages", new HashMap<>(Map.of("post_id", "8", "sender_id", "2003", "receiver_id", "1001", "message", "好啊")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillChatActivity.class)
                .putExtra("ExtrasPostID", "8").putExtra("ExtrasReceiverID", "2003");
        SkillChatActivity activity = Robolectric.buildActivity(SkillChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The test waits until both rows are attached as children of the list.
        InquiryMember.await(() -> list.getChildCount() == 2);

        // Newest first: the other member's reply, then the member's own message.
        assertEquals(Gravity.START, ((LinearLayout) list.getChildAt(0)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // Masking with RELATIVE_HORIZONTAL_GRAVITY_MASK keeps only the start or end part of the
        // gravity, so vertical bits do not affect the comparison.
        assertEquals(Gravity.END, ((LinearLayout) list.getChildAt(1)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    /**
     * Builds the account request for getSkillMessages with the first test's post and receiver. It
     * then calls the folder API and blocks for the first response body.
     */
    private static SkillMessagesResponse conversation() {
        Map<String, String> fields = new HashMap<>();
        fields.put("post_id", "7");
        fields.put("receiver_id", "2002");
        return FolderRequestsKt.accountForm("message", "getSkillMessages", fields)
                .flatMap(body -> FolderRequestsKt.getFolderApi().getSkillMessages(body)).blockingFirst().body();
    }
}
