/*
 * Builds the empty page with a handler that counts reloads, then puts it into the load-error state
 * and taps its button several times. For the first three errors the button reads as refresh and
 * each tap reloads. The fourth error shows the contact message, and tapping then starts the
 * customer-service activity.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.emptyPage.EmptyPage;
import tw.com.ixralor.view.aTest.Atest;

/** The empty page's refresh button counts retries; from the third on it offers the contact form. */
@RunWith(RobolectricTestRunner.class)
public class EmptyPageTest {

    @Test
    public void afterThreeRetriesTheNetworkErrorOffersTheContactForm() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        EmptyPage page = new EmptyPage(activity, Robolectric.buildAttributeSet().build());
        AtomicInteger reloads = new AtomicInteger();
        page.setActionHandler(reloads::incrementAndGet, activity);

        for (int i = 0; i < 3; i++) {
            // The error state is set again before every tap, so the button label is checked as the
            // page shows it on that attempt.
            page.setApiLoadError(true);
            assertEquals(activity.getString(R.string.refreshPage), page.getBinding().btnAction.getText().toString());
            page.getBinding().btnAction.performClick();
        }
        assertEquals(3, reloads.get());

        page.setApiLoadError(true);
        assertEquals(activity.getString(R.string.apiErrorContactUs), page.getBinding().tvMessage.getText().toString());
        page.getBinding().btnAction.performClick();
        assertEquals("tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
