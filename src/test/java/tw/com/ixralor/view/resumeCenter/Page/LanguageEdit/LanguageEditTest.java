/*
 * Drives LanguageEdit after sign-in; the apiName "lang:0" or "dialect:0" selects the kind of entry
 * the page adds, shown by its title and by which level rows are visible. open waits for the
 * language options to arrive from the server. pick opens a field's list dialog and clicks a row.
 * One test saves a language and checks the stored codes; another checks that a dialect without its
 * kind cannot be saved.
 */
package tw.com.ixralor.view.resumeCenter.Page.LanguageEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.resumeData;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** Adds a language to the resume from the language page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LanguageEditTest {
    @Before
    public void signIn() throws Exception {
        ResumePageMember.signIn();
    }

    private LanguageEdit open(String apiName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageEdit.class)
                .putExtra("apiName", apiName).putExtra("resumeID", "1");
        LanguageEdit activity = Robolectric.buildActivity(LanguageEdit.class, intent).setup().get();
        // The fields' dialogs are opened only after the option lists arrive from the server.
        waitFor(() -> activity.getViewModel().languageOptions.getValue() != null);
        return activity;
    }

    private static void pick(LanguageEdit activity, int viewId, int position) {
        activity.findViewById(viewId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((AlertDialog) dialog).getListView();
        // The clicked row's view is built from the adapter and passed in, so the click handler
        // gets a real view along with the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addALanguage() throws Exception {
        LanguageEdit activity = open("lang:0");
        assertEquals("新增語言能力", ((TextView) activity.findViewById(R.id.companyText)).getText().toString());
        // When adding, the delete control is hidden; a language shows separate level rows such as
        // listening.
        assertEquals(View.GONE, activity.findViewById(R.id.language_txtv_del_main).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.language_edit_cons_listen).getVisibility());

        // Kind option 1 is 日文, as checked below; speaking level option 2 is chosen next.
        pick(activity, R.id.language_edit_text_kind, 1);
        pick(activity, R.id.language_edit_text_level_speak, 2);
        assertEquals("日文", ((TextView) activity.findViewById(R.id.language_edit_text_kind)).getText().toString());
        assertTrue(activity.findViewById(R.id.LanguageEditSave).performClick());
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        String saved = resumeData();
        // Stored codes are the option position plus one: kind position 1 gives lang_type "2",
        // speaking position 2 gives lang_speak "3".
        assertTrue(saved, saved.contains("\"lang_type\":\"2\"") && saved.contains("\"lang_speak\":\"3\""));
    }

    @Test
    public void aDialectHasOneLevelAndNeedsItsKindBeforeSaving() throws Exception {
        LanguageEdit activity = open("dialect:0");
        assertEquals("新增方言能力", ((TextView) activity.findViewById(R.id.companyText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.language_edit_cons_level).getVisibility());
        // A dialect shows one level row in place of the separate listening and other rows.
        assertEquals(View.GONE, activity.findViewById(R.id.language_edit_cons_listen).getVisibility());

        pick(activity, R.id.language_edit_text_level, 0);
        // No kind has been chosen, so this save must be refused.
        activity.findViewById(R.id.LanguageEditSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
