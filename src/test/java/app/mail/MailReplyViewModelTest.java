/*
 * Feeds the view model a successful response carrying one sample directly through
 * ReplyContentHandler, with no repository involved. It then checks isReplyUnsampled on an empty
 * reply, on a sample's exact text and on other text, and checks that the loading flag ends off.
 */
package app.mail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.Sample;

/** A reply counts as the user's own only when it is not empty and is none of the loaded samples. */
@RunWith(RobolectricTestRunner.class)
public class MailReplyViewModelTest {

    @Test
    public void replyIsCheckedAgainstTheLoadedSamples() throws Exception {
        // A null repository is enough, because the handler delivers the samples itself and nothing
        // here asks the view model to load.
        MailReplyViewModel viewModel = new MailReplyViewModel(null);
        ArrayList<Sample> samples = new ArrayList<>();
        samples.add(new Sample("thanks", "Thank you for your letter."));
        new ReplyContentHandler(viewModel).accept(Response.success(new MailReplyContent(true, samples, "")));

        assertFalse(viewModel.isReplyUnsampled(""));
        assertFalse(viewModel.isReplyUnsampled("Thank you for your letter."));
        assertTrue(viewModel.isReplyUnsampled("I can come on Monday."));
        // assertFalse unboxes the value, so a loading flag that was never set would throw rather
        // than pass.
        assertFalse(viewModel.loadingLiveData.getValue());
    }
}
