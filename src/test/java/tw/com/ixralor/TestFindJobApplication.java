package tw.com.ixralor;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * Robolectric starts this in place of FindJobApplication (its name is "Test" + the manifest's
 * application). The app's API client is built while the Application starts, so the stub server's
 * address must be set first; and a device has an Android id, which Robolectric's lacks.
 */
public class TestFindJobApplication extends FindJobApplication {
    private static SharedPreferences menuFile;
    private static ExecutorService asyncTasks;

    @Override
    public void onCreate() {
        try {
            // Each test meets the server as the seed left it, whatever an earlier test in this run saved.
            StubServer.shared().store.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The maker's Firebase project isn't in the sources: an offline test project (one a run) lets the SDK start.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setProjectId("findjob-test")
                .setApplicationId("1:0:android:0").setApiKey("AIzaSyOfflineTestKeyNotForAnyServer0000").build());
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // AsyncTasks run one at a time, a process's queue: each test gets its own, so an earlier test's tasks still
        // sleeping (the pages' 5 s hide timers, a resend countdown) don't hold this test's back.
        if (asyncTasks != null) asyncTasks.shutdown();
        asyncTasks = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
        super.onCreate();
    }

    /**
     * The menu's file is held by a static (JsonLocalDataSource.Holder) made with the run's first
     * Application, and some screens open it by name: both get that one, as in one process.
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        if (!name.equals("JsonLocalDataSource")) return super.getSharedPreferences(name, mode);
        if (menuFile == null) menuFile = super.getSharedPreferences(name, mode);
        return menuFile;
    }
}
