package tw.com.ixralor.view.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

/** Part E: the search result list opens on a keyword and lists the stub server's jobs that match it. */
@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {
    @Test
    public void listsTheJobsOfTheKeyword() throws Exception {
        StubServer.shared();
        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAd("Android");
        Intent intent = new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition);
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.jobVacanciesListAdapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.jobVacanciesListAdapter.getItemCount());
        assertEquals("Android", activity.binding.txtKeyword.getText().toString());
        assertEquals("共 2 筆職缺", activity.binding.txtTotalCount.getText().toString());
    }
}
