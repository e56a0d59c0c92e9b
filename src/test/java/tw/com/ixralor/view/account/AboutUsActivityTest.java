/*
 * Opens the about-us screen and taps its rows, checking which screen each row starts and which
 * extras the terms row passes. The second test builds the web screen from the intent the row
 * recorded, so the title and the back button are checked against exactly the extras the row sent.
 * Both tests first idle the main looper for two seconds before any tap.
 */
package tw.com.ixralor.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.os.Looper;

import app.ids.ViewIds;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.view.account.subPage.aboutUs.About518BankActivity;
import tw.com.ixralor.view.account.subPage.aboutUs.AboutUsActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

/** About us: each row opens its page; the terms row hands the web page its address and title. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void rowsOpenTheTermsPageAndTheBankPage() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The rows take clicks through the 1000 ms safe-click guard, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        activity.findViewById(ViewIds.consLayoutAboutUsTermsOfService).performClick();
        // getNextStartedActivity removes the intent it returns, so the intent read after the bank
        // row's click is the bank row's own intent and not this one again.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.jobs.example/15833", web.getStringExtra("URL"));
        assertEquals("服務條款", web.getStringExtra("title"));

        activity.findViewById(ViewIds.consLayoutAbout518Bank).performClick();
        Intent bank = shadowOf(activity).getNextStartedActivity();
        assertEquals(About518BankActivity.class.getName(), bank.getComponent().getClassName());
    }

    @Test
    public void theTermsPageShowsItsTitleAndItsBackLeaves() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        activity.findViewById(ViewIds.consLayoutAboutUsTermsOfService).performClick();
        // Building the screen from the recorded intent hands it the same URL and title extras that
        // the first test asserts.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(web.findViewById(ViewIds.titleText).isShown());
        assertEquals("服務條款", ((android.widget.TextView) web.findViewById(ViewIds.titleText)).getText().toString());
        // The shared touch helper taps the back image, and the web screen must finish in response.
        touch(web.findViewById(ViewIds.backImage));
        assertTrue(web.isFinishing());
    }
}
