package tw.com.ixralor.view.jobInfoShortTime;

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

/** Part E: the short-time job screen loads one part-time job from the stub server and shows it; contacts wait for a login. */
@RunWith(RobolectricTestRunner.class)
public class JobInfoShortTimeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void showsTheShortTimeJobFromTheServer() throws Exception {
        Intent intent = new Intent().putExtra("jobVacancyId", "4");
        JobInfoShortTime activity = Robolectric.buildActivity(JobInfoShortTime.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvShortTimeJobTitle);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("外場服務員", title.getText().toString());
        assertEquals("時薪 190元", ((TextView) activity.findViewById(R.id.tvShortTimeSalary)).getText().toString());
        assertEquals("好味道餐飲有限公司 ", ((TextView) activity.findViewById(R.id.tvShortTimeCompanyName)).getText().toString());
        assertEquals("請先登入查看", ((TextView) activity.findViewById(R.id.tvShortTimeInfoContactMobile)).getText().toString());
    }
}
