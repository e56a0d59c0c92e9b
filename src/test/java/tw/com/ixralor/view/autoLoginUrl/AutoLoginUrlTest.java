/*
 * Tests the auto-login link screen and the login screen's token refresh against the stub server,
 * with a member signed in and RxJava io and main work on the trampoline. The first test stores a
 * token for member 1001, puts it in TokenHolder and opens a link with open type 2. It expects the
 * member signed in, the link handed to the web view screen and the link screen finishing. The
 * second signs in through the login view model and expects the login screen to finish with
 * AUTO_LOGIN_TOKEN_UPDATE and a token the stub store knows.
 */
package tw.com.ixralor.view.autoLoginUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import app.inquiry.InquiryMember;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.TokenHolder;
import stubserver.Reply;
import stubserver.StubServer;
import tw.com.ixralor.view.WebView.WebViewActivity;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import app.feature.jobs.MemberLoginViewModel;
import user.UserManager;

/** A link opened through the auto-login page: the signed-in member's token is verified on the stub server, then the link opens in the app. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginUrlTest {
    @Before
    public void setUp() throws Exception {
        InquiryMember.signIn();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /**
     * Wraps the checked IOException of StubServer.shared() in an AssertionError, so a test method
     * without a throws clause can still reach the store.
     */
    private static stubserver.Store storeOf() {
        try {
            return StubServer.shared().store;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        // TokenHolder is a shared singleton, so the token is blanked after each test to keep one
        // test's token from reaching the next.
        TokenHolder.INSTANCE.setAutoLoginToken("");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void verifiedTokenSignsTheMemberInThenTheLinkOpensInTheApp() throws Exception {
        // The row ties token tok-1 to member 1001, and the same token is set in TokenHolder so the
        // screen sends one the server knows.
        StubServer.shared().store.insert("auto_login_tokens", Reply.map("token", "tok-1", "m_id", "1001", "group", "campaign"));
        TokenHolder.INSTANCE.setAutoLoginToken("tok-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoLoginUrl.class)
                .putExtra("webUrl", "https://www.example/event").putExtra("webOpenType", 2).putExtra("title", "活動");
        AutoLoginUrl activity = Robolectric.buildActivity(AutoLoginUrl.class, intent).setup().get();
        // The looper clock is advanced 600 ms, so work the screen posts with a delay up to that
        // long runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals("1001", UserManager.INSTANCE.getUserState().getMId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.example/event", next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signingInOnTheLoginScreenHandsBackAFreshToken() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getMemberViewModel().login("D123456782", "demo1234", "", true, MemberLoginViewModel.LoginSource.Normal);
        // Idling runs whatever the login call posted to the main looper before the result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.AUTO_LOGIN_TOKEN_UPDATE, shadowOf(login).getResultCode());
        // The token now in TokenHolder must be a row of the auto-login table, showing that the
        // login replaced it with one the server issued.
        assertTrue(storeOf().find("auto_login_tokens", "token", TokenHolder.INSTANCE.getAutoLoginToken()) != null);
    }
}
