/*
 * Exercises the quick message activity, whose fragment container switches between a list fragment
 * and an edit fragment. openAndAdd builds the activity, taps add and fills the edit fields. listed
 * lays the RecyclerView out by hand and scans its rows for a description. One test saves a message
 * and finds it both in the list and among the chat room's quick tags. The other leaves an unsaved
 * edit and confirms the dialog to get back to the list.
 */
package tw.com.ixralor.view.onlineInquiry.chat.quickMessage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chat.holder.FastTagAdapter;
import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import iv.QuickMessageEditFragment;
import iv.QuickMessageListFragment;
import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/** The quick message screen: a new message is saved and listed; leaving a changed edit asks first. */
@RunWith(RobolectricTestRunner.class)
public class QuickMessageScreenTest {

    /**
     * Starts the shared stub server once for the class, before any activity here makes a call.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    private static QuickMessageActivity openAndAdd(String title, String content) {
        QuickMessageActivity activity = Robolectric.buildActivity(QuickMessageActivity.class).setup().get();
        // Idling the main looper runs posted work, such as fragment transactions. This makes the
        // add button, and later the edit fields, exist when they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnQuickMessageAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.etQuickMessageTitle)).setText(title);
        ((EditText) activity.findViewById(R.id.etQuickMessageContent)).setText(content);
        return activity;
    }

    /**
     * Returns false when the list is not in the view tree, which is the case while the edit
     * fragment is shown, so the method can be polled at any time.
     */
    private static boolean listed(QuickMessageActivity activity, String content) {
        RecyclerView list = activity.findViewById(R.id.rvQuickMessage);
        if (list == null) return false;
        // RecyclerView creates child rows only during layout. Measuring and laying out at a fixed
        // 1080 by 1920 size makes getChildCount reflect the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only rows that were laid out are checked, so a message placed past the 1920-pixel height
        // would not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView description = list.getChildAt(i).findViewById(R.id.tvQuickMessageDescription);
            if (content.contentEquals(description.getText())) return true;
        }
        return false;
    }

    @Test
    public void newMessageIsSavedAndListed() throws Exception {
        InquiryMember.signIn();
        QuickMessageActivity activity = openAndAdd("面試時間", "請問面試時間是幾點？");
        activity.findViewById(R.id.btnQuickMessageSave).performClick();
        // Saving goes through the stub server, so the test polls until the new content shows up in
        // a row.
        InquiryMember.await(() -> listed(activity, "請問面試時間是幾點？"));

        // After a save, the container holds the list fragment again.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fcvQuickMessageFragment) instanceof QuickMessageListFragment);
        assertTrue("the saved message is in the list", listed(activity, "請問面試時間是幾點？"));
        // The chat room offers it among its quick tags.
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupId", "1").putExtra("jobId", "1");
        // A fresh chat room is built for group 1 and job 1, and its quick tags must include the
        // message just saved.
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        RecyclerView tags = room.findViewById(ViewIds.fastTagRecyclerView);
        // The adapter is set once the tags have loaded, so its presence tells the test that the
        // tags are ready.
        InquiryMember.await(() -> tags.getAdapter() != null);
        assertTrue(((FastTagAdapter) tags.getAdapter()).tags.contains("請問面試時間是幾點？"));
    }

    @Test
    public void leavingAChangedEditAsksBeforeGoingBack() throws Exception {
        InquiryMember.signIn();
        // An empty title with non-empty content still counts as a changed edit, and that is what
        // makes leaving ask first.
        QuickMessageActivity activity = openAndAdd("", "尚未儲存");
        // The header's layoutRight is the control used here to leave the edit fragment.
        activity.binding.header.getBinding().layoutRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getLatestDialog returns the dialog shown most recently. The cast requires the leave
        // prompt to be an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the leave dialog", dialog);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fcvQuickMessageFragment) instanceof QuickMessageEditFragment);
        // The positive button confirms leaving. The looper is then idled so the fragment switch
        // can complete.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fcvQuickMessageFragment) instanceof QuickMessageListFragment);
        // The content field is gone from the view tree, which shows that the edit fragment's views
        // were removed.
        assertNull(activity.findViewById(R.id.etQuickMessageContent));
    }
}
