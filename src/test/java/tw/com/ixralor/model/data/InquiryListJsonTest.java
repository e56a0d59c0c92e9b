package tw.com.ixralor.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import tw.com.ixralor.model.data.responseData.LastMessageState;
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem;
import tw.com.ixralor.model.data.responseData.TagType;
import tw.com.ixralor.model.data.responseData.TitleStyle;

/** Inquiry list rows: the title style folds four codes into one, unknown codes and left-out keys. */
public class InquiryListJsonTest {

    private final Gson gson = new Gson();

    @Test
    public void titleStyleCodesTwoToFiveAllReadAsBlackGrayAndWriteAsTwo() {
        for (String code : new String[] {"2", "3", "4", "5"}) {
            OnlineInquiryItem item = gson.fromJson("{\"id\":\"1\",\"title_style\":\"" + code + "\"}",
                    OnlineInquiryItem.class);
            assertEquals(TitleStyle.BLACK_GRAY, item.getTitleStyle());
        }
        assertEquals("\"2\"", gson.toJson(TitleStyle.BLACK_GRAY));
    }

    @Test
    public void leftOutKeysKeepDefaultsAndUnknownCodesReadAsNull() {
        OnlineInquiryItem item = gson.fromJson("{\"id\":\"5\",\"job_name\":\"Cook\",\"last_message_style\":\"9\"}",
                OnlineInquiryItem.class);

        assertEquals("Cook", item.getJobName());
        assertEquals(TitleStyle.NORMAL, item.getTitleStyle());
        assertEquals(TagType.NONE, item.getTagType());
        assertEquals(0, item.getUnReadNum());
        assertNull(item.getLastMessageStyle());

        OnlineInquiryItem read = gson.fromJson("{\"last_message_style\":\"3\"}", OnlineInquiryItem.class);
        assertEquals(LastMessageState.FROM_USER_READ, read.getLastMessageStyle());
    }
}
