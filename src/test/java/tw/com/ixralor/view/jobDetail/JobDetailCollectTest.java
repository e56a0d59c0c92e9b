package tw.com.ixralor.view.jobDetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.inquiry.InquiryMember;
import app.version2.CheckVersionManager;
import tw.com.ixralor.R;

/** Part E: the detail screen's star saves the collection on the server (and a second tap takes it back). */
@RunWith(RobolectricTestRunner.class)
public class JobDetailCollectTest {
    @Test
    public void starCollectsTheJobOnTheServer() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "4");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        InquiryMember.await(() -> activity.getViewModel().jobDetail.getValue() != null && !activity.getViewModel().isProgressVisible.getValue());
        View star = activity.findViewById(R.id.favoriteClick);

        star.performClick();
        InquiryMember.await(() -> Boolean.TRUE.equals(activity.getViewModel().isMatching.getValue()));
        assertTrue(CheckVersionManager.Holder.instance.isCollected(4));

        star.performClick();
        InquiryMember.await(() -> Boolean.FALSE.equals(activity.getViewModel().isMatching.getValue()));
        assertFalse(CheckVersionManager.Holder.instance.isCollected(4));
    }
}
