package tw.com.ixralor.view.companyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.inquiry.InquiryMember;

import ey.CompanyInfoShortTimeViewModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.R;

/** Part J: the short-time employer's company page loads the company from the stub server and shows its content. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoShortTimeActivityTest {
    @Test
    public void loadsTheCompanyAndShowsThePage() throws Exception {
        InquiryMember.signIn();
        CompanyInfoShortTimeActivity activity = Robolectric.buildActivity(CompanyInfoShortTimeActivity.class,
                new Intent().putExtra("companyId", "2")).setup().get();
        CompanyInfoShortTimeViewModel viewModel = new ViewModelProvider(activity).get(CompanyInfoShortTimeViewModel.class);
        InquiryMember.await(() -> viewModel.getCompanyInfo().getValue() != null);
        assertEquals("好味道餐飲有限公司", viewModel.getCompanyInfo().getValue().getCompanyName());
        assertTrue(viewModel.getCompanyInfo().getValue().getHaveJobs());
        assertEquals(View.GONE, activity.findViewById(R.id.errorView).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());
    }
}
