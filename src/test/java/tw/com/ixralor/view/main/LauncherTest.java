package tw.com.ixralor.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.job.banner.JobFragment;
import stubserver.StubServer;

/** The app's start: the launcher's splash opens the main screen, whose job tab lists the stub server's jobs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void splashLeadsToTheJobList() throws Exception {
        StubServer.shared();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = JobFragment.Holder.INSTANCE.getInstance().requireView().findViewById(ViewIds.recyclerViewJobVacanciesList);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }
}
