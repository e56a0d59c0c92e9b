package tw.com.ixralor.view.skillMateChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.inquiry.InquiryMember;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.SkillChatActivity;

/**
 * The skill-swap screens against the stub server: the user centre lists the member's cards, a card's detail opens
 * the chat with its poster, the profile saves the chosen gender.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillMateScreensTest {
    /** Lets a frame pass (Robolectric's clock stands still: new content is laid out on the next frame), then taps. */
    private static void tap(android.app.Activity activity, float xDp, float yDp) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View compose = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        compose.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xDp * density, yDp * density, 0));
        compose.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, xDp * density, yDp * density, 0));
    }

    @Test
    public void userCentreListsTheMembersCardsAndOpensOne() throws Exception {
        InquiryMember.signIn();
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)).setup().get();
        InquiryMember.await(() -> activity.userCenterModel.getProfile().getValue() != null
                && activity.userCenterModel.getOpenPosts().getValue().size() == 1);
        assertEquals("小明", activity.userCenterModel.getProfile().getValue().getUserNickName());
        assertEquals("Kotlin", activity.userCenterModel.getOpenPosts().getValue().get(0).getLearnSkill());

        // under the 57 dp top bar: the 96 dp profile, the 40 dp section title, then the first card's 64 dp row
        tap(activity, 100, 57 + 96 + 40 + 32);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SwapInfoCardDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("8", opened.getStringExtra("PostId"));
    }

    @Test
    public void cardDetailOpensTheChatWithItsPoster() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwapInfoCardDetailActivity.class).putExtra("PostId", "7");
        SwapInfoCardDetailActivity activity = Robolectric.buildActivity(SwapInfoCardDetailActivity.class, intent).setup().get();
        View compose = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        InquiryMember.await(() -> false);
        // the bottom button, once the card is loaded
        tap(activity, 100, compose.getHeight() / density - 40);
        InquiryMember.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(SkillChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7", chat.getStringExtra("ExtrasPostID"));
        assertEquals("2002", chat.getStringExtra("ExtrasReceiverID"));
        assertEquals("小美", chat.getStringExtra("OtherSideName"));
    }

    @Test
    public void editUserSavesTheChosenGender() throws Exception {
        InquiryMember.signIn();
        SkillMateEditUserActivity activity = Robolectric.buildActivity(SkillMateEditUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SkillMateEditUserActivity.class)).setup().get();
        View compose = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        InquiryMember.await(() -> false);
        float width = compose.getWidth() / activity.getResources().getDisplayMetrics().density;
        // the gender row under the top bar and margin: the middle third is 女 (2); then the bottom button saves
        tap(activity, width / 2, 57 + 16 + 24);
        InquiryMember.await(() -> false);
        tap(activity, 100, compose.getHeight() / activity.getResources().getDisplayMetrics().density - 40);
        InquiryMember.await(activity::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2", String.valueOf(StubServer.shared().store.find("skill_profiles", "m_id", "1001").get("gender")));
    }
}
