package app.resume.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.findjob.core.data.config.ServerConfig;
import app.resume.setting2.ResumeSettingRepositoryImpl;
import app.resume.state.ResumeSettingState;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Saving the resume's open/closed setting through the stub server's resume module. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSettingViewModelTest {
    private static StubServer server;

    /** One server for the class: the app's client keeps the base URL it first read. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerConfig.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerConfig.SERVER_PROPERTY);
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server.store.find("members", "m_id", "1001").put("login_key", "key-1001");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private ResumeSettingViewModel signedInAs(String loginKey) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("accountDataSource", Context.MODE_PRIVATE).edit()
                .putString("mId", "1001").putString("loginKey", loginKey).commit();
        return new ResumeSettingViewModel(new ResumeSettingRepositoryImpl());
    }

    @Test
    public void openingTheResumeIsSavedOnTheServer() {
        Map<String, Object> resume = server.store.find("resumes", "id", "1");
        resume.put("is_open", "0");
        ResumeSettingViewModel viewModel = signedInAs("key-1001");

        viewModel.updateResumeSetting("1", "resume_status");

        assertEquals("1", resume.get("is_open"));
        assertTrue(viewModel.resumeState.getValue() instanceof ResumeSettingState.Success);
        assertFalse(viewModel.loading.getValue());
    }

    @Test
    public void anExpiredLoginEndsInFailureWithTheServersMessage() {
        ResumeSettingViewModel viewModel = signedInAs("stale-key");

        viewModel.updateResumeSetting("1", "resume_status");

        ResumeSettingState state = viewModel.resumeState.getValue();
        assertTrue(state instanceof ResumeSettingState.Failure);
        assertEquals("請重新登入", ((ResumeSettingState.Failure) state).message);
    }
}
