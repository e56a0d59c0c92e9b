/*
 * Drives the login activity against the shared stub server, where account D123456782 is member
 * 1001. setUp clears the stored account, fixes the device id and makes RxJava's io and main
 * schedulers run inline, so a request completes inside the tap that starts it and idling the main
 * looper shows its result. The social tests bind an id onto the demo member's row, and tearDown
 * strips those ids so the shared row starts each test unbound. The tests that sign in judge
 * success through assertSignedIn.
 */
package tw.com.ixralor.view.account.subPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.datasource.AccountLocalDataSource;
import app.feature.jobs.MemberLoginViewModel;
import app.ids.ViewIds;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.StubServer;
import tw.com.ixralor.view.WebView.WebViewActivity;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

/**
 * The login screen against the stub server: account and password, and the Facebook, Google and Apple
 * sign-ins, whose outside parts (Facebook's Graph reply, the account Google Play services keeps, Apple's
 * sign-in page) are played by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * The stub server's live row for the demo account: keys put here are what the server answers
     * with, and they last across tests until they are removed.
     */
    private Map<String, Object> demo;

    @Before
    public void setUp() throws Exception {
        demo = StubServer.shared().store.find("members", "account", "D123456782");
        // Clearing the preferences starts each test signed out, and the empty login-key check in
        // the first test depends on that.
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        // Gives every test the same ANDROID_ID value in the secure settings.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Trampoline schedulers run each subscription on the calling thread, so no background work
        // is left pending when an assertion runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        demo.remove("fb_id");
        demo.remove("google_id");
        demo.remove("apple_id");
        // Resets both plugins so other test classes get the default schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Checks three marks of a finished login: the view model's last result is a Success tagged
     * with the given source, the stored account has member id 1001, and the screen is finishing.
     * The looper is idled first so that posted LiveData updates and the finish call have run.
     */
    private static void assertSignedIn(LoginActivity login, MemberLoginViewModel.LoginSource source) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new MemberLoginViewModel.LoginResult.Success(source), login.getMemberViewModel().loginResult.getValue());
        assertEquals("1001", AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getMId());
        assertTrue(login.isFinishing());
    }

    /**
     * Types the account and password, presses the login button with a raw down and up touch pair
     * sharing one timestamp, and returns the text of the latest toast. The toast is read through
     * its custom view's text view, so this only works for toasts built with that layout, and it
     * throws if no toast has been shown.
     */
    private static String pressLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(ViewIds.accountText)).setText(account);
        ((EditText) login.findViewById(ViewIds.passwordText)).setText(password);
        TextView button = login.findViewById(ViewIds.loginBtn);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView)).getText().toString();
    }

    @Test
    public void wrongAndEmptyPasswordsAreRefusedAndTheRightOneSignsIn() {
        LoginActivity login = open();
        // The password is typed hidden.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ((EditText) login.findViewById(ViewIds.passwordText)).getInputType());
        // The wrong password and then the empty password each produce their own toast text, while
        // the screen stays open and nothing is stored.
        assertEquals("帳號或密碼錯誤", pressLogin(login, "D123456782", "wrong"));
        assertEquals("尚未輸入帳號密碼", pressLogin(login, "D123456782", ""));
        assertFalse(login.isFinishing());
        assertTrue(AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().getLoginKey().isEmpty());

        // demo1234 is the demo account's password; its toast is ignored here, and assertSignedIn
        // checks the outcome.
        pressLogin(login, "D123456782", "demo1234");
        assertSignedIn(login, MemberLoginViewModel.LoginSource.Normal);
    }

    @Test
    public void aMalformedAccountIsFlaggedUnderTheAccountFieldAboveThePassword() {
        LoginActivity login = open();
        ((EditText) login.findViewById(ViewIds.accountText)).setText("Z999999999");
        TextView error = login.findViewById(ViewIds.accountErrorText);
        assertEquals("請填真實身分證字號共10碼", error.getText().toString());
        // The error must sit below the account field and above the password field, compared by
        // their top edges.
        assertTrue(login.findViewById(ViewIds.accountText).getTop() < error.getTop() && error.getTop() < login.findViewById(ViewIds.passwordText).getTop());
    }

    @Test
    public void facebookSignInOfABoundAccount() throws Exception {
        // Binding fb-77 to the demo member lets the server match the Facebook id in the Graph
        // reply to an existing account.
        demo.put("fb_id", "fb-77");
        LoginActivity login = open();
        login.findViewById(ViewIds.facebookLayout).performClick();
        // The Facebook SDK screen is only recorded and never run, so the test calls the screen's
        // Graph callback directly with the user's data, passing a null response.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Facebook's Graph reply for the signed-in user.
        login.getFacebookGraphCallback().onCompleted(new JSONObject("{\"id\":\"fb-77\",\"name\":\"Demo\",\"email\":\"demo@example.com\",\"age_range\":{\"min\":21}}"), null);
        assertSignedIn(login, MemberLoginViewModel.LoginSource.Facebook);
    }

    @Test
    public void googleSignInOfABoundAccount() throws Exception {
        // Binding g-77 lets the server match the Google id to the demo member.
        demo.put("google_id", "g-77");
        LoginActivity login = open();
        login.findViewById(ViewIds.googleLayout).performClick();
        // The sign-in intent is kept so that the result can later be delivered against the same
        // request.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;

        // The account Google Play services keeps once the user has picked it.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-77\",\"email\":\"demo@example.com\",\"displayName\":\"Demo\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"g-77\",\"grantedScopes\":[]}");
        // Stores the built account for the default sign-in options where the login screen's result
        // handling reads it, which is why the result delivered next can carry null data. The
        // account's expirationTime is the current time in seconds plus 3600: at a clock of
        // 1,700,000,000,000 ms it is 1,700,003,600, an hour ahead.
        com.google.android.gms.auth.api.signin.internal.zbn.zbc(login).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, null);
        assertSignedIn(login, MemberLoginViewModel.LoginSource.Google);
    }

    @Test
    public void googleSignInScreenEndsAtOnceWithoutPlayServicesAndThePageStays() {
        // As on a device, only a screen the manifest declares starts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LoginActivity login = open();
        login.findViewById(ViewIds.googleLayout).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;

        // The Play services hub screen finishes during setup here, and its result code and intent
        // are passed back unchanged to the login screen.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        assertTrue(hub.isFinishing());
        shadowOf(login).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // A Google sign-in that ends this way must leave the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void appleSignInOfANewAccountGoesOnToIdentityVerification() throws Exception {
        LoginActivity login = open();
        // A finger on the Apple row outlines it (its background is a shape) before the tap.
        View apple = login.findViewById(ViewIds.signAppleLoginLayout);
        long now = SystemClock.uptimeMillis();
        apple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // ACTION_CANCEL ends the press without a click, so only the performClick that follows
        // actually taps the row.
        apple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        apple.performClick();
        Intent page = shadowOf(login).getNextStartedActivityForResult().intent;
        // The Apple page address reaches the web screen as its URL extra.
        assertEquals("https://appleid.example/auth", page.getStringExtra("URL"));

        // Apple's sign-in page answers the screen's scripts (JSON-encoded, as WebView hands them over).
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(ViewIds.webHtm);
        // Calling onPageFinished by hand starts the screen's scripts, since Robolectric's WebView
        // loads no page.
        web.webClient.onPageFinished(webView, page.getStringExtra("URL"));
        // Each answer goes to the most recently registered script callback, in this order: user
        // id, token, name, email. Each answer must come before the next script registers, because
        // only the last callback can be reached.
        for (String answer : new String[]{"\"apple-code-1\"", "\"apple-token\"", "\"Ann\"", "\"ann@example.com\""}) {
            shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue(answer);
        }
        // After the fourth answer the web screen finishes with its result.
        assertTrue(web.isFinishing());
        shadowOf(login).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // No apple_id is bound to the demo member, so the account counts as new and the screen
        // moves on to identity verification. It passes the user id with its JSON quotes removed:
        // "\"apple-code-1\"" becomes apple-code-1.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(IdentityNumberVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("apple-code-1", next.getStringExtra("AppleUserID"));
        assertEquals("loginByApple", next.getStringExtra("loginWay"));
    }
}
