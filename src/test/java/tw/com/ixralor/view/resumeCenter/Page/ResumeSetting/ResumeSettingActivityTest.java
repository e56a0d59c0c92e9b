/*
 * Drives ResumeSettingActivity's switches with RxJava's IO scheduler and the Android main
 * scheduler both replaced by trampoline. As a result, each click's request and reply finish before
 * performClick returns, and the test can read the StubServer store and the view model's
 * resumeState straight away. Before each test, the member id and a login key are written into the
 * accountDataSource preferences, while member 1001 on the server holds key-1001. Both scheduler
 * handlers are reset after every test.
 */
package tw.com.ixralor.view.resumeCenter.Page.ResumeSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;

import app.ids.ViewIds;
import app.resume.state.ResumeSettingState;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The resume setting screen saves the open/closed switch through the stub server's resume module. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSettingActivityTest {
    /**
     * The shared StubServer, whose store is read and written directly to set up and check the
     * resume's fields.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Trampoline runs scheduled work on the calling thread, which is why these tests need no
        // waitFor.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The server's key for member 1001 is set to key-1001 on every call, then the given key is
     * stored as the app's login; any other key gives a login the server refuses.
     */
    private void signIn(String loginKey) {
        server.store.find("members", "m_id", "1001").put("login_key", "key-1001");
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the activity built next reads this account.
        context.getSharedPreferences("accountDataSource", Context.MODE_PRIVATE).edit()
                .putString("mId", "1001").putString("loginKey", loginKey).commit();
    }

    private ResumeSettingActivity tapResumeOpen() {
        // setup takes the activity through create, start and resume, so its views exist before the
        // switch is clicked.
        ResumeSettingActivity activity = Robolectric.buildActivity(ResumeSettingActivity.class).setup().get();
        ((Switch) activity.findViewById(ViewIds.ResumeOpen)).performClick();
        return activity;
    }

    @Test
    public void openingTheResumeIsSavedOnTheServer() {
        signIn("key-1001");
        // The returned map reflects the server's later writes, as the asserts below rely on, and a
        // put here changes what the server holds.
        Map<String, Object> resume = server.store.find("resumes", "id", "1");
        // is_open starts at 0, so a change to 1 can only come from the click.
        resume.put("is_open", "0");

        ResumeSettingActivity activity = tapResumeOpen();

        assertEquals("1", resume.get("is_open"));
        ResumeSettingState state = ResumeSettingActivity.viewModelOf(activity).resumeState.getValue();
        assertTrue(state instanceof ResumeSettingState.Success);
    }

    @Test
    public void turningASwitchOffSendsTwoAndTheServerTakesIt() {
        signIn("key-1001");
        Map<String, Object> resume = server.store.find("resumes", "id", "1");
        ResumeSettingActivity activity = Robolectric.buildActivity(ResumeSettingActivity.class).setup().get();
        Switch match = activity.findViewById(ViewIds.openResumePair);
        // The first click turns the switch on and writes 1; the second turns it off and must write
        // 0.
        match.performClick();
        assertEquals("1", resume.get("is_open"));
        match.performClick();

        assertEquals("0", resume.get("is_open"));
        assertTrue(ResumeSettingActivity.viewModelOf(activity).resumeState.getValue() instanceof ResumeSettingState.Success);
    }

    @Test
    public void eachHiddenIndustrySwitchSendsItsOwnSetting() {
        signIn("key-1001");
        ResumeSettingActivity activity = Robolectric.buildActivity(ResumeSettingActivity.class).setup().get();
        // The pair switch is turned on before the three industry switches, as in the previous
        // test's first click.
        activity.findViewById(ViewIds.openResumePair).performClick();
        // The order matters: the switch at index i must answer with hidden_industry_(i + 1), so
        // openInsurance gives 1, openMLM 2 and openFuneral 3.
        int[] switches = {ViewIds.openInsurance, ViewIds.openMLM, ViewIds.openFuneral};
        for (int i = 0; i < switches.length; i++) {
            activity.findViewById(switches[i]).performClick();
            // The server answers with the setting it changed.
            ResumeSettingState state = ResumeSettingActivity.viewModelOf(activity).resumeState.getValue();
            // The cast assumes Success; a Failure here ends the test with a ClassCastException
            // rather than an assertion message.
            assertEquals("hidden_industry_" + (i + 1), ((ResumeSettingState.Success) state).resumeSetting.getType());
        }
    }

    @Test
    public void anExpiredLoginShowsTheServersMessageAsFailure() {
        // Any key other than key-1001 makes the server refuse the login.
        signIn("stale-key");

        ResumeSettingActivity activity = tapResumeOpen();

        ResumeSettingState state = ResumeSettingActivity.viewModelOf(activity).resumeState.getValue();
        assertTrue(state instanceof ResumeSettingState.Failure);
        // The failure carries the server's message text as it is.
        assertEquals("請重新登入", ((ResumeSettingState.Failure) state).message);
    }
}
