/*
 * Exercises the app's start against the shared stub server. The splash is built, and its delayed
 * start of the main screen is run by idling two seconds; the main screen's job list is then polled
 * until it shows jobs. A second test drives the process lifecycle by hand to make the version
 * check run and waits for the shared CheckVersionManager to hold a result. A third checks that the
 * job and notification fragments, kept as shared instances, follow whichever main screen is in
 * front across tab switches and a restart.
 */
package tw.com.ixralor.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;
import app.job.banner.JobFragment;
import app.version2.CheckVersionManager;
import stubserver.StubServer;
import tw.com.ixralor.view.notification.fragment.NotificationFragment;

/** The app's start: the launcher's splash opens the main screen, whose job tab lists the stub server's jobs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void splashLeadsToTheJobList() throws Exception {
        StubServer.shared();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs two seconds of delayed main-looper work, within which the splash must have started
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The job fragment is a shared instance, so its view is reached through its holder rather
        // than the activity's fragment manager.
        RecyclerView list = JobFragment.Holder.INSTANCE.getInstance().requireView().findViewById(ViewIds.recyclerViewJobVacanciesList);
        // Polls up to 200 times, idling before each 50 ms sleep (about 10 s), until the adapter
        // exists and holds at least two jobs.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }

    /** Coming to the front checks the app's version with the server; the start saves the device id. */
    @Test
    public void comingToTheFrontChecksTheVersion() throws Exception {
        CheckVersionManager versions = CheckVersionManager.Holder.instance;
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP first, so the following ON_START is a fresh move to the front even if the
        // process had already started.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Clearing the stored result lets the loop tell when the new check has saved its answer.
        versions.checkVersion = null;
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        for (int i = 0; i < 200 && versions.checkVersion == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Returns the process to stopped once the check has answered.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(versions.checkVersion.isUpdate());
        // blockingGet reads the account back to see the device id saved during the start.
        assertEquals("robolectric-device", AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getDeviceId());
    }

    /** The main screen's bar works after the notifications tab (whose TabLayout shares its id), on coming back, and on a second main screen (a push's). */
    @Test
    public void tabsWorkAfterTheNotificationsTabAndOnASecondMainScreen() throws Exception {
        StubServer.shared();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // callOnClick runs the tab's click listener directly, with no touch event.
        first.get().findViewById(ViewIds.notification).callOnClick();
        first.get().findViewById(ViewIds.jobNature).callOnClick();
        first.get().findViewById(ViewIds.notification).callOnClick();
        // Pausing and stopping the first screen puts it in the background before a second main
        // screen is created.
        first.pause().stop();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobFragment jobs = JobFragment.Holder.INSTANCE.getInstance();
        assertTrue(jobs.isVisible());
        // The shared job fragment must now belong to the second screen's fragment manager.
        assertEquals(second.getSupportFragmentManager(), jobs.getParentFragmentManager());
        second.findViewById(ViewIds.notification).callOnClick();

        // Bringing the first screen back must put the notification fragment it showed last under
        // its own manager again.
        first.restart().start().resume();
        assertTrue(NotificationFragment.Holder.INSTANCE.getInstance().isVisible());
        assertEquals(first.get().getSupportFragmentManager(), NotificationFragment.Holder.INSTANCE.getInstance().getParentFragmentManager());
    }
}
