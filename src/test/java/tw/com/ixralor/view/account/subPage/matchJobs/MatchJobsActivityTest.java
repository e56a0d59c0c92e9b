package tw.com.ixralor.view.account.subPage.matchJobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.inquiry.InquiryMember;
import tw.com.ixralor.R;

/** Part E: a signed-in member opens one match subscription and sees its title and its jobs. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsActivityTest {
    @Test
    public void showsTheMatchTitleAndJobs() throws Exception {
        InquiryMember.signIn();

        Intent intent = new Intent().putExtra("matchJobsListId", "1");
        MatchJobsActivity activity = Robolectric.buildActivity(MatchJobsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.textMatchJobsTitle);
        InquiryMember.await(() -> title.getText().length() > 0);
        assertEquals("台北 Android", title.getText().toString());
        assertTrue(activity.matchJobsAdapter.getItemCount() > 0);
    }
}
