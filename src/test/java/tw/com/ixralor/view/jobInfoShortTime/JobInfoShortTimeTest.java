/*
 * Opens the part-time job screen for job 4 against the shared stub server, either as a guest or as
 * the seed member signed in on the login screen. openAsAGuest saves an empty account first,
 * because tests in the same run may leave a member signed in, then polls until the title is
 * filled. signInOnTheLoginScreen swaps RxJava's io and main-thread schedulers for trampoline so
 * the login finishes inside the call, then resets them. The fast-apply test follows the
 * started-for-result intent into the fast-apply screen and feeds its result back. It then deletes
 * the apply row it created, so other tests still see job 4 unapplied.
 */
package tw.com.ixralor.view.jobInfoShortTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.BeforeClass;
import app.datasource.AccountLocalDataSource;
import tw.com.ixralor.model.data.account.AccountData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.feature.jobs.MemberLoginViewModel;
import app.inquiry.InquiryMember;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Store;
import stubserver.StubServer;
import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCellInput;

/** The short-time job screen loads one part-time job from the stub server and shows it; contacts wait for a login; a member's fast apply marks it applied. */
@RunWith(RobolectricTestRunner.class)
public class JobInfoShortTimeTest {
    /**
     * Started before any test so every screen's requests reach the server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    private static JobInfoShortTime openAsAGuest() throws Exception {
        // blockingGet waits for the save, so the screen built next reads the guest account.
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(new AccountData()).blockingGet(); // a guest (earlier tests of the run sign in)
        Intent intent = new Intent().putExtra("jobVacancyId", "4");
        JobInfoShortTime activity = Robolectric.buildActivity(JobInfoShortTime.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvShortTimeJobTitle);
        // Polls up to about 5 s for the title and returns even if it never fills, leaving the
        // callers' asserts to fail.
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsTheShortTimeJobFromTheServer() throws Exception {
        JobInfoShortTime activity = openAsAGuest();
        TextView title = activity.findViewById(R.id.tvShortTimeJobTitle);
        assertEquals("外場服務員", title.getText().toString());
        assertEquals("時薪 190元", ((TextView) activity.findViewById(R.id.tvShortTimeSalary)).getText().toString());
        // The trailing space is part of the shown company name.
        assertEquals("好味道餐飲有限公司 ", ((TextView) activity.findViewById(R.id.tvShortTimeCompanyName)).getText().toString());
        // A guest sees a login prompt in place of the contact mobile.
        assertEquals("請先登入查看", ((TextView) activity.findViewById(R.id.tvShortTimeInfoContactMobile)).getText().toString());
    }

    @Test
    public void theBackArrowLeavesThePage() throws Exception {
        JobInfoShortTime activity = openAsAGuest();
        ImageView back = activity.findViewById(R.id.ivShortTimeBack);
        assertNotNull(back.getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the safe-click button drops a tap in the first second
        OldAppMemberTest.touch(back);
        // isFinishing turns true once the back tap finishes the activity; no further lifecycle is
        // driven.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signingInReloadsTheOpenJobWithItsContact() throws Exception {
        JobInfoShortTime activity = openAsAGuest();
        // Signs in while the guest screen stays open; that screen must then reload job 4 by itself
        // and show the contact.
        signInOnTheLoginScreen();
        TextView mobile = activity.findViewById(R.id.tvShortTimeInfoContactMobile);
        // Polls up to about 5 s until the mobile shows the seed contact number.
        for (int i = 0; i < 100 && !mobile.getText().toString().equals("04-2345-1001"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("04-2345-1001", mobile.getText().toString());
    }

    @Test
    public void aSignedInMemberFastAppliesWithItsMobileAndTheJobShowsApplied() throws Exception {
        // Signed in before, on the login screen, which keeps the member's mobile.
        signInOnTheLoginScreen();
        // try/finally makes sure the apply row is removed even when an assert fails.
        try {
            JobInfoShortTime job = Robolectric.buildActivity(JobInfoShortTime.class, new Intent().putExtra("jobVacancyId", "4")).setup().get();
            TextView apply = job.findViewById(R.id.tvShortTimeBottomMenuFastApply);
            InquiryMember.await(() -> ((TextView) job.findViewById(R.id.tvShortTimeJobTitle)).getText().length() > 0);
            assertEquals("我要應徵", apply.getText().toString());
            assertEquals(Color.WHITE, apply.getCurrentTextColor()); // on orange, as a button that applies
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the safe-click button drops a tap in the first second
            OldAppMemberTest.touch(apply);
            // A one-element array lets the lambda store the captured intent, since a lambda may
            // only read effectively final locals.
            ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
            // getNextStartedActivityForResult takes the intent off Robolectric's queue, so it is
            // kept the first time it is non-null.
            InquiryMember.await(() -> (started[0] = shadowOf(job).getNextStartedActivityForResult()) != null);
            BearFastApplyActivity fastApply = Robolectric.buildActivity(BearFastApplyActivity.class, started[0].intent).setup().get();
            // Waits until the name cell holds text before the login mobile line is checked.
            InquiryMember.await(() -> ((BFAResumeCellInput) fastApply.findViewById(R.id.cellBfaName)).getValue().length() > 0);
            assertEquals("登入手機：0912345678", ((TextView) fastApply.findViewById(R.id.tvBfaLoginMobile)).getText().toString());

            fastApply.findViewById(R.id.clBfaApplyNow).performClick();
            InquiryMember.await(fastApply::isFinishing);
            // Passes the fast-apply screen's own result code and intent back to the job screen,
            // which then must show the applied label.
            shadowOf(job).receiveResult(started[0].intent, shadowOf(fastApply).getResultCode(), shadowOf(fastApply).getResultIntent());
            InquiryMember.await(() -> apply.getText().toString().equals("已應徵"));
            assertEquals("已應徵", apply.getText().toString());
        } finally {
            // Deletes only member 1001's apply for job 4 from the shared store, leaving any other
            // rows alone.
            StubServer.shared().store.table("applies").removeIf(a -> Store.same(a.get("m_id"), "1001") && Store.same(a.get("job_id"), 4));
        }
    }

    /** The seed's member signs in on the login screen, which keeps the member's mobile. */
    private static void signInOnTheLoginScreen() {
        // Trampoline runs each Rx task on the calling thread at once, so the login's network and
        // main-thread steps finish before login returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.getMemberViewModel().login("D123456782", "demo1234", "", true, MemberLoginViewModel.LoginSource.Normal);
            // Idles the main looper to run anything the login posted there.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally, so later code and tests get the normal schedulers again.
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
