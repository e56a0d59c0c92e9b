package tw.com.ixralor.view.recommendJobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.GetRecommendJobsResponseData;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

/** Part E: the recommended-jobs screen lists the jobs it is given and opens the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobsActivityTest {
    private static GetRecommendJobsResponseData job(String id, String name) {
        return new GetRecommendJobsResponseData(id, name, "示範科技股份有限公司", "月薪 40,000", "台北市", "2026-12-01",
                false, true, true, false, false, new ArrayList<>(List.of("J01")));
    }

    @Test
    public void listsTheJobsAndOpensTheTappedOne() {
        ArrayList<GetRecommendJobsResponseData> jobs = new ArrayList<>(List.of(job("6", "Kotlin 後端工程師"), job("8", "資深 Android 工程師")));
        Intent intent = new Intent().putExtra("jobId", "1").putParcelableArrayListExtra("recommendJobList", jobs);
        RecommendJobsActivity activity = Robolectric.buildActivity(RecommendJobsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRecommendJobs);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        assertEquals("資深 Android 工程師", ((TextView) list.getChildAt(1).findViewById(R.id.textJobName)).getText().toString());
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("8", started.getStringExtra(JobDetailActivity.JOB_VACANCY_ID));
    }
}
