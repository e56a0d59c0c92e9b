/*
 * Drives the contact page ResumeContactActivity and the EditPhoneActivity it opens, against the
 * stub server after sign-in. openContactPage opens resume "1" with the getResumeContactView API
 * and waits until the stored mobile number fills its field, so every test starts from loaded data.
 * Tests save a changed contact time, check that leaving with an unsaved change asks first, and
 * edit the home phone on its own page. Saved values are checked in resumeData, the stored resume
 * text.
 */
package tw.com.ixralor.view.resumeCenter.Page.Contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.resumeData;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The resume's contact page and its home-phone page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeContactActivityTest {
    @Before
    public void signIn() throws Exception {
        ResumePageMember.signIn();
    }

    private ResumeContactActivity openContactPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeContactActivity.class)
                .putExtra("resumeID", "1").putExtra("editApi", "getResumeContactView").putExtra("title", "聯絡資訊");
        ResumeContactActivity activity = Robolectric.buildActivity(ResumeContactActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.editPhoneContent);
        // Waiting for 0912345678 keeps the arriving data from overwriting the text the tests set
        // next.
        waitFor(() -> phone.getText().toString().equals("0912345678"));
        return activity;
    }

    @Test
    public void editAndSaveTheContactTime() throws Exception {
        ResumeContactActivity activity = openContactPage();
        ((EditText) activity.findViewById(R.id.editTimeContent)).setText("平日晚上");
        // performClick returns true only when the button has a click listener.
        assertTrue(activity.findViewById(R.id.saveEditContentInfo).performClick());
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String saved = resumeData();
        assertTrue(saved, saved.contains("平日晚上"));
    }

    @Test
    public void backWithAChangedTimeAsksFirst() throws Exception {
        ResumeContactActivity activity = openContactPage();
        ((EditText) activity.findViewById(R.id.editTimeContent)).setText("週末");
        // With the time changed, back shows a dialog instead of closing the page.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The confirm dialog is a DialogFragment added under the tag "BackDialog".
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BackDialog");
        assertNotNull(dialog);

        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handling run before the page is checked as finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("leaving is confirmed", activity.isFinishing());
    }

    @Test
    public void homePhoneIsEditedOnItsOwnPage() throws Exception {
        ResumeContactActivity contact = openContactPage();
        contact.findViewById(R.id.editHomePhoneContent).performClick();
        // Tapping the home-phone field starts another page rather than editing in place.
        Intent started = shadowOf(contact).getNextStartedActivity();
        assertEquals(EditPhoneActivity.class.getName(), started.getComponent().getClassName());

        // Building the phone page from the started intent gives it the extras the contact page
        // set.
        EditPhoneActivity phone = Robolectric.buildActivity(EditPhoneActivity.class, started).setup().get();
        // phoneData is filled once the phone page's load returns; the fields are read after that.
        waitFor(() -> phone.getViewModel().phoneData.getValue() != null);
        assertEquals("區碼", ((EditText) phone.findViewById(R.id.AreaEdit)).getHint().toString());
        assertEquals("電話號碼", ((EditText) phone.findViewById(R.id.homeNumberEdit)).getHint().toString());
        ((EditText) phone.findViewById(R.id.AreaEdit)).setText("02");
        ((EditText) phone.findViewById(R.id.homeNumberEdit)).setText("27001234");
        assertTrue(phone.findViewById(R.id.saveEditHomePhone).performClick());
        waitFor(phone::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        // The number saved on the phone page shows up in the stored resume.
        String saved = resumeData();
        assertTrue(saved, saved.contains("27001234"));
    }
}
