package tw.com.ixralor.view.resumeCenter.Page.Condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.call;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The wanted-job conditions page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeConditionActivityTest {
    @Test
    public void aRowOpensItsEditPageAndAPickedOptionIsSaved() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeConditionActivity.class)
                .putExtra("editApi", "getResumeConditionView").putExtra("resumeID", "1");
        ResumeConditionActivity page = Robolectric.buildActivity(ResumeConditionActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.conditionsRecycler);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 2000);
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(ResumeConditionEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("hope_payment", edit.getStringExtra("apiName"));
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        shadowOf(page.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        page.findViewById(R.id.saveConditions).performClick();
        waitFor(page::isFinishing);
        assertEquals(300, shadowOf(page).getResultCode());
        String saved = call("getResumeSingleField", "diff_param", "vacation");
        assertTrue(saved, saved.contains("排休"));
    }
}
