/*
 * Drives the change-password activity with Robolectric. A wrong old password shows an error under
 * its field, the right one updates the member's password in the stub server's store, and the test
 * then changes it back. Setup swaps RxJava's io and main-thread schedulers for trampoline, so each
 * request and its screen update finish inside the click that starts them. Setup also logs in
 * through MemberLoginViewModel so the screen has a signed-in account. tearDown resets both plugins
 * so that other test classes get the real schedulers back.
 */
package app.feature.jobs;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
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
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import tw.com.ixralor.view.account.subPage.ChangePasswordActivity;

/** Changing the password on the change-password screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFlowTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Both handlers must be set before any Rx chain is built. With trampoline in place, the
        // login below completes before setUp returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new MemberLoginViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4)
                .login("D123456782", "demo1234", "", true, MemberLoginViewModel.LoginSource.Normal);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Types the three passwords into the change-password screen and presses send. */
    private static ChangePasswordActivity change(ChangePasswordActivity screen, String oldPassword, String newPassword, String confirm) {
        ((TextInputLayout) screen.findViewById(ViewIds.textInputOldPassword)).getEditText().setText(oldPassword);
        ((TextInputLayout) screen.findViewById(ViewIds.textInputNewPassword)).getEditText().setText(newPassword);
        ((TextInputLayout) screen.findViewById(ViewIds.textInputConfirmPassword)).getEditText().setText(confirm);
        // Returns only after the request and its screen update have run, because of the trampoline
        // schedulers.
        screen.findViewById(ViewIds.btnSendChangePassword).performClick();
        return screen;
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change(screen, "wrong", "newpass1", "newpass1");
        // The server's refusal appears in the error text under the old-password field.
        assertEquals("舊密碼錯誤", ((TextView) screen.findViewById(ViewIds.textOldPasswordErrorMessage)).getText().toString());

        change(screen, "demo1234", "newpass1", "newpass1");
        // Reads the member row straight from the stub server's store, confirming that the new
        // password reached the server and not just the screen.
        assertEquals("newpass1", StubServer.shared().store.find("members", "account", "D123456782").get("password"));
        // The screen empties its fields once the password is changed.
        assertEquals("", ((TextInputLayout) screen.findViewById(ViewIds.textInputOldPassword)).getEditText().getText().toString());
        // Back to the seeded password, which the other tests log in with.
        change(screen, "newpass1", "demo1234", "demo1234");
        // If this restore fails, every later test that logs in with the seeded password fails too.
        assertEquals("demo1234", StubServer.shared().store.find("members", "account", "D123456782").get("password"));
    }
}
