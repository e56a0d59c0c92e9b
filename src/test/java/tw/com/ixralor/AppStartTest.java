/*
 * Robolectric tests of what the application sets up at start for every screen. One test drives a
 * refused login and a refused SMS code, and checks that each ends on a message while no error
 * reaches the default uncaught-exception handler. The other makes the stub server announce a
 * forced update, follows the splash to the main screen, and checks that the update screen opens
 * over it. Both tests change process-wide state: the default handler, RxJava's scheduler hooks,
 * the stub server's version settings and a static flag. Each restores that state in tearDown or in
 * a finally block so that later tests start clean.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;
import app.login.rx.PhoneVerificationFlowTest;
import app.version.SaveState;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import tw.com.ixralor.view.ApplicationObserver;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.forcedUpdate.ForcedUpdateActivity;
import tw.com.ixralor.view.main.MainActivity;
import tw.com.ixralor.view.main.SplashActivity;

/** What the app's start (FindJobApplication) sets up for every screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * JUnit builds a new instance for each test, so this captures the handler the runner installed
     * before any test body replaces it, and tearDown can put it back.
     */
    private final Thread.UncaughtExceptionHandler deviceHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Runs after each test, whether it passed or failed. The default handler and both Rx hooks are
     * process-wide, so a test's collecting handler or trampoline schedulers would otherwise stay
     * in force for every later test in this JVM.
     */
    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(deviceHandler);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A refused password or SMS code ends on the screen's message; nothing reaches the thread's uncaught handler (a crash on a device). */
    @Test
    public void aRefusedPasswordOrCodeEndsOnTheScreensMessage() {
        // Collects whatever would otherwise go to the default handler; the test ends by asserting
        // that this list is still empty.
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        // Trampoline schedulers run io and main-thread work inline on the calling thread. The
        // login's request and its result handling therefore finish within the tap and the looper
        // idle that follow, with no sleeping.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Clears the stored account so the login screen starts signed out; commit writes
        // synchronously, so the clear is done before the activity reads the preferences.
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.accountText)).setText("D123456782");
        ((EditText) login.findViewById(ViewIds.passwordText)).setText("wrong");
        TextView button = login.findViewById(ViewIds.loginBtn);
        // A DOWN and an UP with the same time and point, dispatched to the button, pass through
        // the view's own touch handling as a finger's tap would.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs the main looper's queued tasks, so the toast posted by the login result exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The message is read from a TextView inside the toast's custom view, looked up by id,
        // rather than from the toast's plain text.
        assertEquals("帳號或密碼錯誤", ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView)).getText().toString());

        // The SMS path runs through PhoneVerificationFlowTest's helpers: a code is sent to a phone
        // number, then the code 0000 is entered, and the string returned is compared with the
        // wrong-code message.
        assertEquals("驗證碼錯誤！\n 請確認手機號碼並重新輸入驗證碼。", PhoneVerificationFlowTest.enter(PhoneVerificationFlowTest.sendCode("0912345678"), "0000"));
        // Comparing with an empty list, rather than checking a size, makes a failure print every
        // error the handler caught.
        assertEquals(List.of(), crashes);
    }

    /** When the server has a forced update, the update screen opens over the main screen the splash leads to, without its cancel link. */
    @Test
    public void aForcedUpdateOpensOverTheMainScreen() throws Exception {
        // The stub server's version settings are one shared map changed in place, so a copy of its
        // entries is taken first and put back in finally.
        Map<String, Object> version = StubServer.shared().store.settings("version");
        Map<String, Object> before = new HashMap<>(version);
        // The latest version code and the forced flag together make the server's version answer a
        // forced update.
        version.put("latest_code", "2");
        version.put("is_forced", true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The process lifecycle's start (a device's startup provider drives it; Robolectric installs none).
            ApplicationObserver observer = ((FindJobApplication) RuntimeEnvironment.getApplication()).applicationObserver;
            observer.onForeground();
            // Polls up to 100 times, 50 ms apart (about 5 s), until the observer's update state
            // holds ForceUpdate. The real sleep lets work on other threads finish, and the idle
            // delivers whatever they posted to the main looper.
            for (int i = 0; i < 100 && !(observer.getUpdateState().getValue() instanceof ApplicationObserver.UpdateState.ForceUpdate); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The answer opens nothing over the splash, which then leads to the main screen.
            assertNull(shadowOf(splash).peekNextStartedActivity());
            // Advances the main looper's clock by 2 s, so any delayed task the splash posted
            // within that time, such as starting the next screen, runs.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            Intent main = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

            // Setting up the main screen with the splash's intent is what leads to the update
            // screen's start, which is then taken from the application's list of started
            // activities.
            Robolectric.buildActivity(MainActivity.class, main).setup();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ForcedUpdateActivity.class.getName(), next.getComponent().getClassName());
            ForcedUpdateActivity update = Robolectric.buildActivity(ForcedUpdateActivity.class, next).setup().get();
            // The update notes shown must be the text the stub serves for this version.
            assertEquals("效能改善", ((TextView) update.findViewById(ViewIds.textUpdateContent)).getText().toString());
            // isShown is false when the view or any of its ancestors is not visible, so the
            // assertion holds however the cancel link is hidden.
            assertFalse(update.findViewById(ViewIds.textCancelForcedUpdate).isShown());
            // While the update is forced, back leaves the screen open: it is not finishing.
            update.onBackPressed();
            assertFalse(update.isFinishing());
        } finally {
            // Puts the earlier values back for each key the copy held, so later tests see the
            // server's usual version answer.
            version.putAll(before);
            // The forced update (a static) ends with this process: a later test's app starts without it.
            SaveState.isSaving = false;
        }
    }
}
