package tw.com.ixralor;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inquiry list's last message comes with \\u escapes; the row shows the characters. */
@RunWith(RobolectricTestRunner.class)
public class OnlineContactItemTest {
    @Test
    public void lastContentTurnsEscapesIntoCharacters() throws Exception {
        JSONObject row = new JSONObject().put("last_content", "\\u60a8\\u597d, 3\\u9ede\\u898b\\u9762 \\uZZZZ");
        OnlineContactItem item = new OnlineContactItem("1", row);
        assertEquals("您好, 3點見面 \\uZZZZ", item.last_content);
    }
}
