/*
 * Searches the inquiry rooms by keyword for a signed-in member and checks the result list.
 * searchFor signs in, makes RxJava's io scheduler run work in place, builds the activity, types
 * the keyword and fires the search editor action. firstRow lays out the results and returns the
 * first row's view. The scheduler hook is global, so resetSchedulers removes it after every test.
 */
package tw.com.ixralor.view.onlineInquiry.messageKeywordSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.inquiry.InquiryMember;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/** Searching the inquiry rooms by keyword: the room found is listed, the keyword is kept, a tap opens the room, its options pin it. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchKeywordScreenTest {

    @After
    public void resetSchedulers() {
        // Without this reset, the trampoline handler would stay installed for later tests in the
        // same process.
        RxJavaPlugins.reset();
    }

    @Test
    public void aKeywordFindsTheRoomThatOpens() throws Exception {
        MessageSearchKeywordActivity activity = searchFor("面試");

        // Exactly one room matches, and the keyword just searched is first in the history.
        assertEquals(1, activity.resultAdapter.getItemCount());
        assertEquals("面試", activity.viewModel().keywordHistory.get(0));
        firstRow(activity).performClick();

        // A row opens the chat room for a result, so the intent is read from the
        // started-for-result queue, not from the plain started-activity queue.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("groupId"));
    }

    @Test
    public void aRoomFoundIsPinnedFromItsOptions() throws Exception {
        MessageSearchKeywordActivity activity = searchFor("Android");
        firstRow(activity).performLongClick();
        // The long press shows a bottom sheet dialog, and its sticky option pins the room.
        ShadowDialog.getLatestDialog().findViewById(R.id.llcOnlineInquiryBottomSheetSticky).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // pinned holds room ids as strings, and "1" is the id of the room found.
        assertTrue(activity.viewModel().pinned.getValue().contains("1"));
        // Its options now offer to take the pin off.
        firstRow(activity).performLongClick();
        assertEquals("取消置頂", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSticky)).getText().toString());
    }

    private static MessageSearchKeywordActivity searchFor(String keyword) throws Exception {
        InquiryMember.signIn();
        // Calls run in turn on the main thread; their answers come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MessageSearchKeywordActivity activity = Robolectric.buildActivity(MessageSearchKeywordActivity.class).setup().get();
        activity.binding.etSearch.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH triggers the same handling as pressing search on
        // the keyboard.
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling delivers the search results that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View firstRow(MessageSearchKeywordActivity activity) {
        RecyclerView results = activity.binding.rvSearchResult;
        results.measure(0, 0);
        // Layout is what creates view holders. Without it, findViewHolderForAdapterPosition would
        // return null and reading itemView would throw.
        results.layout(0, 0, 1080, 1920);
        return results.findViewHolderForAdapterPosition(0).itemView;
    }
}
