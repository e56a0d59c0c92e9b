package tw.com.ixralor.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import tw.com.ixralor.model.data.responseData.BottomTextviewStyle;
import tw.com.ixralor.model.data.responseData.ButtonStyle;
import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.model.data.responseData.ChatUpdate;
import tw.com.ixralor.model.data.responseData.CommonChat;
import tw.com.ixralor.model.data.responseData.Content;
import tw.com.ixralor.model.data.responseData.TopBarJobStyle;
import tw.com.ixralor.model.data.responseData.Type;
import tw.com.ixralor.model.data.responseData.Who;

/** Chat payloads as the server sends them: wire codes, nested message data and left-out keys. */
public class ChatJsonTest {

    private final Gson gson = new Gson();

    private static final String INTERVIEW_MESSAGE = "{\"id\":\"m1\",\"content\":\"\",\"content_type\":\"2\","
            + "\"send_by_who\":\"2\",\"send_time\":\"05/01 10:00\",\"read_status\":\"1\",\"send_status\":\"1\","
            + "\"interview_data\":{\"interview_id\":\"77\",\"title\":\"Interview\",\"interview_time\":\"2026/05/02 14:00\","
            + "\"interview_address\":\"Taipei\",\"interview_remark\":\"Bring ID\",\"bottom_button_style\":\"1\"},"
            + "\"greet_data\":{\"contents\":[\"Hi\",\"\",\"Hello\"]}}";

    @Test
    public void chatContentReadsThroughCommonChat() {
        String json = "{\"is_login\":true,\"is_blocked\":false,\"job_id\":\"j9\",\"tip_message_text\":\"t\","
                + "\"tip_message_style\":\"3\",\"view_job_toast\":\"\",\"view_company_toast\":\"\",\"apply_toast\":\"\","
                + "\"job_name\":\"Cook\",\"job_salary\":\"30000\",\"company_id\":\"c1\",\"company_name\":\"Shop\","
                + "\"resume_id\":\"r1\",\"last_apply_id\":\"\",\"last_interview_id\":\"77\",\"unread_num\":2,"
                + "\"top_bar_job_style\":\"2\",\"bottom_textview_style\":\"NONE\",\"quick_messages\":[],\"total\":1,"
                + "\"data\":[" + INTERVIEW_MESSAGE + "],\"is_interview_replied\":false,\"message\":\"\","
                + "\"greet_data\":{\"contents\":[]}}";

        CommonChat chat = gson.fromJson(json, Chat.class);

        assertEquals("3", chat.getTipMessageStyle());
        assertEquals(TopBarJobStyle.CLOSE, chat.getTopBarJobStyle());
        assertEquals(BottomTextviewStyle.NONE, chat.getBottomTextviewStyle());
        Content message = chat.getContents().get(0);
        assertEquals(Type.INTERVIEW_DETAIL, message.getType());
        assertEquals(Who.ENTERPRISE, message.getFrom());
        assertEquals("77", message.getInterviewContent().getId());
        assertEquals("Bring ID", message.getInterviewContent().getContent());
        assertEquals(ButtonStyle.ACCEPT_OR_REJECT, message.getInterviewContent().getBottomButtonStyle());
        assertEquals(3, message.getGreetData().getContents().size());
    }

    @Test
    public void updateKeepsDefaultsForKeysTheServerLeavesOut() {
        ChatUpdate update = gson.fromJson("{\"is_login\":true,\"data\":[" + INTERVIEW_MESSAGE + "]}", ChatUpdate.class);

        assertTrue(update.isLogin());
        assertEquals(TopBarJobStyle.NONE, update.getTopBarJobStyle());
        assertEquals("", update.getTipMessageStyle());
        assertTrue(update.getGreetData().getContents().isEmpty());
        assertEquals(1, update.getContents().size());
    }

    @Test
    public void messageWithoutNoArgConstructorLeavesLeftOutKeysNull() {
        Content content = gson.fromJson("{\"id\":\"m2\",\"content\":\"ok\",\"send_time\":\"\",\"send_status\":\"9\"}",
                Content.class);

        assertNull(content.getType());
        assertNull(content.getGreetData());
        assertNull(content.getSendStatus());
    }
}
