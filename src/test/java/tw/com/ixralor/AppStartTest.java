package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;
import app.login.rx.PhoneVerificationFlowTest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.com.ixralor.view.account.subPage.LoginActivity;

/** What the app's start (FindJobApplication) sets up for every screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Thread.UncaughtExceptionHandler deviceHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(deviceHandler);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A refused password or SMS code ends on the screen's message; nothing reaches the thread's uncaught handler (a crash on a device). */
    @Test
    public void aRefusedPasswordOrCodeEndsOnTheScreensMessage() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.accountText)).setText("D123456782");
        ((EditText) login.findViewById(ViewIds.passwordText)).setText("wrong");
        TextView button = login.findViewById(ViewIds.loginBtn);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("帳號或密碼錯誤", ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView)).getText().toString());

        assertEquals("驗證碼錯誤！\n 請確認手機號碼並重新輸入驗證碼。", PhoneVerificationFlowTest.enter(PhoneVerificationFlowTest.sendCode("0912345678"), "0000"));
        assertEquals(List.of(), crashes);
    }
}
