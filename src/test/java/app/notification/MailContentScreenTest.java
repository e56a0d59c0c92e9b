/*
 * Opens the mail content activity on mail id "1" with a signed-in member. Its views are checked
 * against the same letter fetched straight from the notification repository, so the expected
 * values come from the server's data, not from constants. The first test waits for the company
 * text to fill, compares the company and job names, then goes through the phone dialog to the
 * dialer intent. The second opens the more menu and fires the delete item through Robolectric's
 * popup shadow. It checks that the activity's helper fragment is added, then removed after cancel.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import app.ids.ViewIds;
import app.notification.remote.NotificationRepository;

import stubserver.StubServer;

import tw.com.ixralor.R;

import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.responseData.MailRecord;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

/** The mail screen opened on a letter shows that letter's company, job and contact from the stub server, and dials the contact. */
@RunWith(RobolectricTestRunner.class)
public class MailContentScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void showsTheLetter() throws Exception {
        // Sign-in comes first because setup() already runs the screen's create and resume.
        SignedInMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailContentActivity.class).putExtra("MAIL_ID", "1");
        MailContentActivity activity = Robolectric.buildActivity(MailContentActivity.class, intent).setup().get();
        TextView company = activity.findViewById(ViewIds.companyText);
        // A non-empty company name is the sign that the letter has loaded.
        SignedInMember.await(() -> company.getText().length() > 0);

        // The last MailData argument is the same "1" passed as the MAIL_ID extra, so both reads
        // concern one letter.
        MailRecord letter = NotificationRepository.Companion.defaultInstance
                .getMailRecord(new MailData("", "", "", "", "1")).blockingGet().body();
        assertEquals(letter.getCompanyName(), company.getText().toString());
        assertEquals(letter.getJobName(), ((TextView) activity.findViewById(ViewIds.jobText)).getText().toString());

        // The phone icon asks first; OK opens the dialer on the letter's contact number.
        activity.findViewById(ViewIds.phoneCallIcon).performClick();
        // The dialog is reached through the activity's phoneDialog field and its positive button
        // is clicked directly.
        activity.phoneDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted, so the dial intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data must be exactly "tel:" followed by the letter's contact number.
        assertEquals("tel:" + letter.getContactPhone(), dial.getData().toString());
    }

    /** The more icon's delete item asks in a bottom sheet; cancel closes it (the sheet's confirm is empty in the first commit). */
    @Test
    public void deleteAsksAndCancelCloses() throws Exception {
        SignedInMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailContentActivity.class).putExtra("MAIL_ID", "1");
        MailContentActivity activity = Robolectric.buildActivity(MailContentActivity.class, intent).setup().get();
        activity.findViewById(ViewIds.moreIcon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is invoked directly with the delete item rather than by tapping a popup
        // row.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_delete_mail));
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded shows the helper fragment is attached to the activity.
        assertTrue(activity.helper.isAdded());

        activity.helper.getView().findViewById(ViewIds.cancelLabel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel and idling, the helper fragment is no longer attached.
        assertFalse(activity.helper.isAdded());
    }
}
