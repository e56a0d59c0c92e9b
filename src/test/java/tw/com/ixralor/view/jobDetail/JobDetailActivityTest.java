package tw.com.ixralor.view.jobDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import tw.com.ixralor.R;

/** Part E: the job detail screen loads one job from the stub server and shows its title and company. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void showsTheJobFromTheServer() throws Exception {
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "1");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        TextView jobName = activity.findViewById(R.id.textJobName);
        for (int i = 0; i < 100 && jobName.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Android 工程師", jobName.getText().toString());
        assertEquals("示範科技股份有限公司", ((TextView) activity.findViewById(R.id.textCompanyName)).getText().toString());
    }
}
