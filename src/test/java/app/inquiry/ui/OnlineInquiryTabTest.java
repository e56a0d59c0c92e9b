package app.inquiry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;
import app.inquiry.InquiryMember;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.main.MainActivity;

/** The main screen's online inquiry tab: a guest is asked to sign in; signed in through the tab's own button, the tab lists the member's inquiries. */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough for the login screen's button, as the app host's.
@Config(qualifiers = "w400dp-h1400dp")
public class OnlineInquiryTabTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void signingInFromTheTabListsTheInquiries() throws Exception {
        StubServer.shared();
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = main.get();
            touch(activity.findViewById(R.id.onlineInquiry));
            View signIn = activity.findViewById(ViewIds.noRecordLoginLayout);
            InquiryMember.await(signIn::isShown);
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // what the main screen opened on its own
            }
            touch(signIn.findViewById(R.id.btn));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            main.pause().stop();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
            ((EditText) login.findViewById(ViewIds.accountText)).setText("D123456782");
            ((EditText) login.findViewById(ViewIds.passwordText)).setText("demo1234");
            touch(login.findViewById(ViewIds.loginBtn));
            InquiryMember.await(login::isFinishing);

            // Back on the tab, its calls answer in the order they go out, on the main thread.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            main.restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            XRecyclerView list = activity.findViewById(ViewIds.recordList);
            assertTrue(list.isShown());
            assertEquals("Android 工程師", ((OnlineInquiryAdapter) list.getAdapter()).data.get(0).getJobName());
        }
    }
}
