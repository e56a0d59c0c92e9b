/*
 * Loads ResumeSkillExpertise for resume 1 and waits for its field rows and the recommendation
 * text. It then opens KeywordSearchBar from the row titled 專長 and picks the first of its two
 * suggestions. The search bar's result is handed back, the page shows the skill, and saving
 * finishes the page with RESULT_OK. The last check reads the resume's parts map straight from the
 * StubServer store rather than through an API call.
 */
package tw.com.ixralor.view.resumeCenter.Page.SkillExpertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The skill page: a skill picked on its keyword search is shown and saved with the page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSkillExpertiseTest {
    /** The row (a field's title and text) whose title is the one given. */
    private static View row(ViewGroup list, String title) {
        // Scans children in order and returns the first whose txtv_title text equals the title
        // exactly; children without that view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txtv_title);
            if (t != null && t.getText().toString().equals(title)) return list.getChildAt(i);
        }
        // Naming the title in the error makes a missing row plain in the test report.
        throw new AssertionError("no row " + title);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSkillPickedOnTheKeywordSearchIsSavedWithThePage() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeSkillExpertise.class)
                .putExtra("editApi", "getSkillExpertise").putExtra("resumeID", "1");
        ResumeSkillExpertise page = Robolectric.buildActivity(ResumeSkillExpertise.class, intent).setup().get();
        ViewGroup list = page.findViewById(R.id.skillExpertiseList);
        // Both conditions are needed, since the rows and the recommendation text are filled
        // separately and the recommendation is asserted next.
        waitFor(() -> list.getChildCount() > 0 && ((TextView) page.findViewById(R.id.skillRecommendText)).length() > 0);
        assertTrue(((TextView) page.findViewById(R.id.skillRecommendText)).getText().toString().contains("Java"));

        row(list, "專長").performClick();
        // getNextStartedActivityForResult shows the row starts the search for a result; the
        // fieldName extra must be skills.
        Intent search = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("skills", search.getStringExtra("fieldName"));
        KeywordSearchBar bar = Robolectric.buildActivity(KeywordSearchBar.class, search).setup().get();
        ListView found = bar.findViewById(R.id.keyword_search_auto_complete_list);
        // A count of two means the search reply has filled the adapter; item 0 is the pick
        // expected to show as Java.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
        shadowOf(found).performItemClick(0);
        bar.findViewById(R.id.saveText).performClick();
        shadowOf(page).receiveResult(search, shadowOf(bar).getResultCode(), shadowOf(bar).getResultIntent());
        waitFor(() -> ((TextView) row(list, "專長").findViewById(R.id.txtv_text)).getText().toString().equals("Java"));

        page.findViewById(R.id.saveText).performClick();
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Map<String, Object> parts = (Map<String, Object>) StubServer.shared().store.find("resumes", "id", "1").get("parts");
        // remove reads the stored value and also takes the skills key out of the map; K111 is the
        // value the pick must have saved.
        assertEquals("K111", parts.remove("skills"));
    }
}
