package tw.com.ixralor.view.resumeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web resume centre page opens the member's resume centre link, and "don't show again" skips the page next time. */
@RunWith(RobolectricTestRunner.class)
public class WebResumeCenterActivityTest {
    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The repository reads the account through the shared data source, which keeps the
        // preferences it opened first.
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear()
                .putString("mId", "1001").putString("loginKey", "key-1001").commit();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void goingOnOpensTheResumeCentreLinkAndRemembersNotToShowAgain() {
        WebResumeCenterActivity activity = Robolectric.buildActivity(WebResumeCenterActivity.class).setup().get();
        ((CheckBox) activity.findViewById(ViewIds.webResumeContentNoMoreShowCheckBox)).setChecked(true);

        activity.findViewById(ViewIds.webResumeBtn).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().contains("resume-center.html?login_key=key-1001"));
        assertTrue(activity.isFinishing());

        // The next visit skips the page and goes straight to the link.
        WebResumeCenterActivity again = Robolectric.buildActivity(WebResumeCenterActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(again).getNextStartedActivity().getAction());
    }
}
