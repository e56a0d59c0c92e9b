/*
 * Opens the job map on an area condition, clicks its filter button, and feeds the same condition
 * back as the filter's result, since under Robolectric the map never searches on its own. The test
 * then polls until both the job cards and the per-city counts have arrived. It checks that the
 * four jobs show as cards and markers, split two and two over two cities. It lays the card pager
 * out so a card exists to click. The card's click starts the detail screen, which is built from
 * that intent and must load the same job name.
 */
package tw.com.ixralor.view.jobMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import tw.com.ixralor.view.job.JobFilterNewActivity;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.responseData.JobMapCitiesData;

/**
 * The job map opens on an area condition (its job count per city comes from the stub server);
 * the filter screen's condition (request 12) searches the jobs, which show as cards and markers; a card opens its job.
 * (Under Robolectric the map itself never gets ready, so its first stop doesn't search.)
 */
@RunWith(RobolectricTestRunner.class)
public class JobMapActivityTest {
    @Test
    public void showsTheJobsAndCityCountsOfTheArea() throws Exception {
        StubServer.shared();
        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAa("A01,A03");
        Intent intent = new Intent().putExtra("searchCondition", condition);
        JobMapActivity activity = Robolectric.buildActivity(JobMapActivity.class, intent).setup().get();
        activity.binding.btnFilter.performClick();
        Intent toFilter = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(JobFilterNewActivity.class.getName(), toFilter.getComponent().getClassName());
        // The result carries the condition under searchCondition, the same key the map was opened
        // with.
        shadowOf(activity).receiveResult(toFilter, Activity.RESULT_OK, new Intent().putExtra("searchCondition", condition));
        // The cards and the city counts arrive separately, so the loop waits for both; waiting on
        // one alone could leave the other null.
        for (int i = 0; i < 100 && (activity.getJobMapAdapter().getItemCount() == 0 || activity.getViewModel().getJobMapCities().getValue() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, activity.getJobMapAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.vpJobMapSliderJob.getVisibility());
        List<JobMapCitiesData> cities = activity.getViewModel().getJobMapCities().getValue();
        assertEquals(2, cities.size());
        assertEquals("台北市", cities.get(0).getCityName());
        // City totals come back as strings.
        assertEquals("2", cities.get(0).getTotal());
        assertEquals("新北市", cities.get(1).getCityName());
        assertEquals("2", cities.get(1).getTotal());
        assertEquals(4, activity.getViewModel().getMapMarkers().getValue().size());

        // A card's tap opens its job's detail, which loads that job.
        activity.binding.vpJobMapSliderJob.measure(0, 0);
        activity.binding.vpJobMapSliderJob.layout(0, 0, 1080, 600);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's first child holds the cards; its first child is the first card shown.
        View card = ((ViewGroup) activity.binding.vpJobMapSliderJob.getChildAt(0)).getChildAt(0);
        String jobName = ((TextView) card.findViewById(R.id.tvJobName)).getText().toString();
        card.performClick();
        // The card opens the detail for result, so the for-result queue is read.
        Intent toDetail = shadowOf(activity).getNextStartedActivityForResult().intent;
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, toDetail).setup().get();
        TextView detailName = detail.findViewById(R.id.textJobName);
        for (int i = 0; i < 100 && detailName.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Compares against the card's own name, so the check holds for whichever job comes first.
        assertEquals(jobName, detailName.getText().toString());
    }
}
