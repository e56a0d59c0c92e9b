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

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.inquiry.InquiryMember;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import tw.com.ixralor.model.data.responseData.MySkillPostsResponse;

import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.SkillChatActivity;

/**
 * The skill-swap screens against the stub server: the user centre lists the member's cards, a card's detail opens
 * the chat with its poster, the profile saves the chosen gender, the skill list hands back the picked skill.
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

    /** What the screen's Compose view (inside its ComposeView) draws. */
    private static SemanticsNode semantics(View compose) {
        return ((ViewRootForTest) ((ViewGroup) compose).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** Whether Compose draws this text (the screen redrawn with what it loaded). */
    private static boolean shows(SemanticsNode node, String text) {
        java.util.List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.stream().anyMatch(t -> text.equals(t.toString()))) return true;
        return node.getChildren().stream().anyMatch(child -> shows(child, text));
    }

    /** The text fields Compose draws, in order (each takes text as a keyboard would set it). */
    private static void textFields(SemanticsNode node, java.util.List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(node);
        node.getChildren().forEach(child -> textFields(child, out));
    }

    /** Lets frames pass (the network answers on another thread) until Compose draws the text, at most five seconds. */
    static void awaitShown(View compose, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !shows(semantics(compose), text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Lets the screen's posted work and frames run before Robolectric clears the main looper: Compose's main
     * dispatcher is made once a process and posts one run at a time, so a run dropped at the end of a test would
     * leave every later Compose screen in this process undrawn after its first frame.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void userCentreListsTheMembersCardsAndOpensOne() throws Exception {
        InquiryMember.signIn();
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)).setup().get();
        InquiryMember.await(() -> activity.userCenterModel.getProfile().getValue() != null
                && !activity.userCenterModel.getOpenPosts().getValue().isEmpty());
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

    @Test
    public void skillListHandsBackThePickedSkill() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillMenuActivity.class).putExtra("EXTRAS_RETURN_CDOE", 5);
        SkillMenuActivity activity = Robolectric.buildActivity(SkillMenuActivity.class, intent).setup().get();
        View compose = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        awaitShown(compose, "Java");
        // under the 57 dp top bar: the first category's 40 dp header, then its first skill's 48 dp row
        tap(activity, 100, 57 + 40 + 24);
        InquiryMember.await(activity::isFinishing);
        assertEquals(5, shadowOf(activity).getResultCode());
        assertEquals("Java", shadowOf(activity).getResultIntent().getStringExtra("EXTRAS_SET_LEARN_TEXT"));
        assertEquals("K111", shadowOf(activity).getResultIntent().getStringExtra("EXTRAS_SET_LEARN_VALUE"));
    }

    @Test
    public void newSwapCardIsPostedWithTheSkillPickedOnTheListAndListed() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSwapCardActivity.class).putExtra("ExtraAddMode", true);
        ActivityController<AddSwapCardActivity> controller = Robolectric.buildActivity(AddSwapCardActivity.class, intent).setup();
        AddSwapCardActivity activity = controller.get();
        View compose = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        awaitShown(compose, "我會的技能：Java");
        // under the 57 dp top bar and 16 dp margin, the second 48 dp row: the skill to learn, picked on the skill list
        tap(activity, 100, 57 + 16 + 48 + 24);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ActivityController<SkillMenuActivity> list = Robolectric.buildActivity(SkillMenuActivity.class, pick).setup();
        View listView = ((ViewGroup) list.get().findViewById(android.R.id.content)).getChildAt(0);
        awaitShown(listView, "Kotlin");
        // the first category's 40 dp header, then its second skill's row
        tap(list.get(), 100, 57 + 40 + 48 + 24);
        InquiryMember.await(list.get()::isFinishing);
        shadowOf(activity).receiveResult(pick, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        list.destroy();
        awaitShown(compose, "想學的技能：Kotlin");

        java.util.List<SemanticsNode> fields = new java.util.ArrayList<>();
        textFields(semantics(compose), fields);
        // how, where, and the card's text
        fields.get(2).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString("想學 Kotlin 協程", java.util.List.of(), java.util.List.of()));
        tap(activity, 100, compose.getHeight() / density - 40);
        InquiryMember.await(activity::isFinishing);
        controller.destroy();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)).setup().get();
        InquiryMember.await(() -> centre.userCenterModel.getOpenPosts().getValue().stream().anyMatch(p -> p.getDetail().equals("想學 Kotlin 協程")));
        MySkillPostsResponse.MySkillPostsDataState card = centre.userCenterModel.getOpenPosts().getValue().stream()
                .filter(p -> p.getDetail().equals("想學 Kotlin 協程")).findFirst().get();
        assertEquals("Kotlin", card.getLearnSkill());
        assertEquals("Java", card.getOwnSkill());
    }
}
