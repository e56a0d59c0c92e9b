/*
 * Signs in by driving the login screen itself, then builds the main screen, switches to its member
 * tab and waits for the resume label to be filled. Both tests lay the window out at a fixed
 * 1080×1920 so that views have real sizes and positions. The first test reads the job collection
 * row's height and its first child. The second taps the label at its drawn centre, after emptying
 * Robolectric's queue of started intents, so the intent it reads afterwards is the tap's.
 */
package app.account.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.main.MainActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

/** The main screen's member tab: the member's name and default resume head it, its rows show their names, and the resume label opens the resume centre. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    /** Signed in through the login screen, which keeps the member's name and default resume. */
    private static void signIn() throws Exception {
        StubServer.shared();
        // A fixed device id for this sign-in; other test classes set their own value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.accountText)).setText("D123456782");
        ((EditText) login.findViewById(ViewIds.passwordText)).setText("demo1234");
        View button = login.findViewById(ViewIds.loginBtn);
        long now = SystemClock.uptimeMillis();
        // A down then an up at the button's own origin, sharing one timestamp, is the touch pair a
        // tap produces; it is sent instead of calling performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Waits for the login screen to finish, so the member's name and resume are kept before
        // the main screen reads them.
        InquiryMember.await(login::isFinishing);
    }

    @Test
    public void theMemberTabShowsTheMemberTheResumeAndTheRows() throws Exception {
        signIn();
        // Closed at the end: its observers of the app-wide badge counts go with it.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = main.get();
            // callOnClick runs the tab's click listener directly, without any touch.
            activity.findViewById(R.id.account).callOnClick();
            TextView resume = activity.findViewById(ViewIds.textViewUserResume);
            InquiryMember.await(() -> resume.getText().toString().startsWith("查看我的履歷："));
            assertEquals("查看我的履歷：我的履歷", resume.getText().toString());
            assertEquals("王小明", ((TextView) activity.findViewById(ViewIds.textViewUserName)).getText().toString());

            View root = activity.getWindow().getDecorView();
            // EXACTLY specs give the decor view a 1080×1920 size, and layout places every child,
            // so the row's height is checked on a laid-out window.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View collection = activity.findViewById(ViewIds.consLayoutJobCollection);
            assertTrue(collection.getHeight() > 0);
            // The row's first child must be a TextView that holds its name; any other first child
            // fails the cast.
            assertEquals("收藏的職缺", ((TextView) ((android.view.ViewGroup) collection).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void tappingTheResumeLabelOpensTheResumeCentre() throws Exception {
        signIn();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = main.get();
            activity.findViewById(R.id.account).callOnClick();
            TextView resume = activity.findViewById(ViewIds.textViewUserResume);
            InquiryMember.await(() -> resume.getText().toString().startsWith("查看我的履歷"));
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // getNextStartedActivity removes the intent it returns, so looping until null clears
            // out everything started before the tap.
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // what the main screen opened on its own
            }
            // A finger on the label, where it is drawn.
            int[] at = new int[2];
            resume.getLocationInWindow(at);
            // Finds the label's centre in window coordinates: a label at (40, 600) sized 400×60
            // gives (240, 630). The events go to the decor view, so they reach the label by normal
            // hit testing.
            float x = at[0] + resume.getWidth() / 2f;
            float y = at[1] + resume.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            // Runs the click handling that the touch posted before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebResumeCenterActivity.class.getName(), opened.getComponent().getClassName());
        }
    }
}
