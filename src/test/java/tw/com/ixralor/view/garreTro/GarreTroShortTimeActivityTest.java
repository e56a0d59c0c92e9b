/*
 * Opens the short-time job list for company 2 in two tests. One signs in, waits for the adapter to
 * fill from the stub server, and reads the first row's job name after a layout pass. The other
 * only checks that the header's back control finishes the activity.
 */
package tw.com.ixralor.view.garreTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;

/** A short-time employer's job list shows the company's short-time jobs from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class GarreTroShortTimeActivityTest {
    @Test
    public void listsTheCompanysShortTimeJobs() throws Exception {
        InquiryMember.signIn();
        GarreTroShortTimeActivity activity = Robolectric.buildActivity(GarreTroShortTimeActivity.class,
                new Intent().putExtra("companyId", "2")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for a non-empty adapter, then asserts the exact count of one job for this company.
        InquiryMember.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measures and lays out the list at an exact 1080x1920 so it attaches row views;
        // getChildAt(0) would return null without this pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("外場服務員", ((TextView) list.getChildAt(0).findViewById(R.id.tvShortTimeJobName)).getText().toString());
        // Once the rows are shown, the loading view must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void theHeadersBackLeavesTheList() {
        GarreTroShortTimeActivity activity = Robolectric.buildActivity(GarreTroShortTimeActivity.class,
                new Intent().putExtra("companyId", "2")).setup().get();
        OldAppMemberTest.touch(activity.findViewById(R.id.ivLeft));
        assertTrue(activity.isFinishing());
    }
}
