/*
 * Signs in, opens the short-time company page for company 2, and checks first the view model's
 * loaded company and then the rendered views. The view model comes from a ViewModelProvider scoped
 * to the same activity, so it is the instance the page fills. The test waits on its LiveData, then
 * advances the main looper so the content layout is shown before the text fields are read.
 */
package tw.com.ixralor.view.companyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.inquiry.InquiryMember;

import ey.CompanyInfoShortTimeViewModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.R;

/** The short-time employer's company page loads the company from the stub server and shows its name, intro and contact. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoShortTimeActivityTest {
    @Test
    public void loadsTheCompanyAndShowsThePage() throws Exception {
        InquiryMember.signIn();
        CompanyInfoShortTimeActivity activity = Robolectric.buildActivity(CompanyInfoShortTimeActivity.class,
                new Intent().putExtra("companyId", "2")).setup().get();
        CompanyInfoShortTimeViewModel viewModel = new ViewModelProvider(activity).get(CompanyInfoShortTimeViewModel.class);
        // Blocks until the stub server's company arrives; reading its fields earlier would
        // dereference a null value.
        InquiryMember.await(() -> viewModel.getCompanyInfo().getValue() != null);
        assertEquals("好味道餐飲有限公司", viewModel.getCompanyInfo().getValue().getCompanyName());
        assertTrue(viewModel.getCompanyInfo().getValue().getHaveJobs());
        assertEquals(View.GONE, activity.findViewById(R.id.errorView).getVisibility());
        // Advances the main looper's clock by 200 ms so delayed main-thread work has run before
        // the content visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());
        assertEquals("好味道餐飲有限公司", text(activity, R.id.textCompanyName));
        assertEquals("在地連鎖餐廳。", text(activity, R.id.textCompanyDescriptionContent));
        assertEquals("04-2345-1001", text(activity, R.id.textCompanyTelephoneContent));
        assertEquals("台中市西屯區美食街8號", text(activity, R.id.textCompanyAddressContent));
        // The company gives no web address: its row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.textCompanyWebsite).getVisibility());
    }

    /**
     * Reads a TextView's text as a plain string so it can be compared with assertEquals.
     */
    private static String text(CompanyInfoShortTimeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
