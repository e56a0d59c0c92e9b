package tw.com.ixralor.view.resumeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.ResumeCanterWorkExpActivity;

/** The older resume centre against the stub server: its resume list's rename, and a section page it opens. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCenterActivityTest {
    private ResumeCenterActivity centre;

    @Before
    public void openCentre() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeCenterActivity.class).putExtra("resumeId", "1");
        centre = Robolectric.buildActivity(ResumeCenterActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) centre.findViewById(R.id.resumeContentRecyclerView)).getChildCount() > 0);
    }

    private View row(int listId, String text) {
        RecyclerView list = centre.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView first = (TextView) ((ViewGroup) list.getChildAt(i)).findViewById(listId == R.id.resumeProfileList ? R.id.profileNameText : R.id.contentTitleText);
            if (first.getText().toString().startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void renameAResumeFromTheList() throws Exception {
        TextView label = centre.findViewById(R.id.resumeNameText);
        String name = label.getText().toString();
        centre.findViewById(R.id.resumeLabelLayout).performClick();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.myResumeListProfile).getVisibility());
        row(R.id.resumeProfileList, name).findViewById(R.id.profileRenameText).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) centre.getSupportFragmentManager().findFragmentByTag("ResumeChangeProfileNameDialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(android.R.id.edit)).setText("中心履歷");
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> label.getText().toString().equals("中心履歷"));
    }

    @Test
    public void workExperienceIsSavedOnItsPage() throws Exception {
        row(R.id.resumeContentRecyclerView, "學經歷").performClick();
        ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(ResumeCanterWorkExpActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(302, started.requestCode);

        ResumeCanterWorkExpActivity page = Robolectric.buildActivity(ResumeCanterWorkExpActivity.class, started.intent).setup().get();
        ViewGroup fields = page.findViewById(R.id.sectionFieldsLayout);
        waitFor(() -> fields.getChildCount() == 8);
        ((EditText) fields.getChildAt(1)).setText("中興大學");
        ((EditText) fields.getChildAt(5)).setText("好公司");
        page.findViewById(R.id.sectionSaveText).performClick();
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> ((TextView) row(R.id.resumeContentRecyclerView, "學經歷").findViewById(R.id.contentBodyText)).getText().toString().contains("好公司"));
    }
}
