/*
 * First adds a work experience: it opens ResumeWorkJobEditActivity on work_exp-0, fills the
 * company, the title and a date, and saves. The new entry's id is then cut from the
 * getExperienceEditIndex reply, and the same page is opened on work_exp-id. That page's row 10
 * starts ResumeJobExpItemEditActivity, whose content is saved and handed back. The tall screen
 * qualifier lets the list lay out the eleven rows this needs at once.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** A work experience's job content is edited on its own page, opened from the entry's row, and the entry shows it on return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ResumeJobExpItemEditActivityTest {
    /**
     * Null until that row is bound; row layouts are reached by child index.
     */
    private static ViewGroup row(ResumeWorkJobEditActivity activity, int position) {
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.workExpEditList)).getChildAt(position);
    }

    @Test
    public void theJobContentIsEditedFromTheEntry() throws Exception {
        ResumePageMember.signIn();
        // The same intent is reused for the second page, with only editApi replaced.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeWorkJobEditActivity.class)
                .putExtra("resumeID", "1").putExtra("editApi", "getResumeWorkExpView:work_exp-0").putExtra("title", "工作經歷");
        ResumeWorkJobEditActivity added = Robolectric.buildActivity(ResumeWorkJobEditActivity.class, intent).setup().get();
        waitFor(() -> row(added, 9) != null);
        ((EditText) row(added, 0).getChildAt(2)).setText("內容測試公司");
        ((EditText) row(added, 4).getChildAt(2)).setText("店長");
        // Item 7's value is set on the adapter's data rather than through a view.
        added.getAdapter().getItems().get(7).setValue("2019-01");
        added.findViewById(R.id.saveWorkExpEdit).performClick();
        waitFor(added::isFinishing);
        String list = ResumePageMember.call("getExperienceEditIndex", null, null);
        // With DOTALL, the regex keeps only the digits of the id that directly precedes a job_type
        // and the company 內容測試公司; if nothing matches, replaceAll returns the whole reply
        // unchanged.
        String id = list.replaceAll("(?s).*\"id\":(\\d+),\"job_type\":\"[^\"]*\",\"company\":\"內容測試公司\".*", "$1");

        intent.putExtra("editApi", "getResumeWorkExpView:work_exp-" + id);
        ResumeWorkJobEditActivity activity = Robolectric.buildActivity(ResumeWorkJobEditActivity.class, intent).setup().get();
        waitFor(() -> row(activity, 10) != null);
        // Row 10's second child starts the job content page, checked by its class name.
        row(activity, 10).getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResumeJobExpItemEditActivity.class.getName(), opened.getComponent().getClassName());
        ResumeJobExpItemEditActivity item = Robolectric.buildActivity(ResumeJobExpItemEditActivity.class, opened).setup().get();
        // The save goes to the action the page's form names, so the form is read first.
        waitFor(() -> !item.getViewModel().getSaveApi().isEmpty());
        EditText content = item.findViewById(R.id.inputJobContent);
        content.setText("帶領門市六人，月營收成長兩成");
        item.findViewById(R.id.saveWorkItem).performClick();
        // Waits until the content page has finished after saving, so its result is set before it
        // is handed back.
        waitFor(item::isFinishing);

        // The content page's result is returned to the experience page, which must then show the
        // new text in row 10.
        shadowOf(activity).receiveResult(opened, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        waitFor(() -> row(activity, 10) != null
                && ((TextView) row(activity, 10).getChildAt(1)).getText().toString().equals("帶領門市六人，月營收成長兩成"));
    }
}
