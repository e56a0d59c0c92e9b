/*
 * Runs the older resume centre against the stub server under Robolectric. Each test signs in and
 * opens the centre for resume "1", then finds rows by the start of their text. The tests cover
 * renaming and adding resumes from the resume list, and opening section pages for result. Each
 * page is built by hand, and the centre is then sent RESULT_OK or the page's own result so it
 * reloads. Two tests delete their own additions from the shared stub store at the end.
 */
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
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.Map;

import stubserver.StubServer;
import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;
import tw.com.ixralor.ResumeAdd;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.ResumeCanterWorkExpActivity;

/** The older resume centre against the stub server: its resume list's rename and add, and the section pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCenterActivityTest {
    /**
     * Built fresh before each test; one test replaces it so that row() searches a different
     * centre.
     */
    private ResumeCenterActivity centre;

    @Before
    public void openCentre() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeCenterActivity.class).putExtra("resumeId", "1");
        centre = Robolectric.buildActivity(ResumeCenterActivity.class, intent).setup().get();
        // Content rows appearing is the sign that the centre's load has finished.
        waitFor(() -> ((RecyclerView) centre.findViewById(R.id.resumeContentRecyclerView)).getChildCount() > 0);
    }

    /**
     * Finds the first row in a list whose title starts with the given text, and throws an
     * AssertionError naming the text when none matches. measure(0, 0) is an unspecified measure,
     * and layout to 400×2000 attaches as many rows as fit, so rows below the fold can be found.
     * The profile list keeps its title in profileNameText and the other lists in contentTitleText.
     */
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
        // Idling lets the rename dialog fragment commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) centre.getSupportFragmentManager().findFragmentByTag("ResumeChangeProfileNameDialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(android.R.id.edit)).setText("中心履歷");
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label is awaited rather than read at once, because it changes only after the rename
        // reply arrives.
        waitFor(() -> label.getText().toString().equals("中心履歷"));
    }

    @Test
    public void theListsAddRowShowsItsWord() throws Exception {
        centre.findViewById(R.id.resumeLabelLayout).performClick();
        ArrayList<View> words = new ArrayList<>();
        // words.get(0) throws if no view with that text exists, so an empty result fails the test,
        // as does a hidden row.
        centre.findViewById(R.id.myResumeListProfile).findViewsWithText(words, "新增履歷", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(words.get(0).isShown());
    }

    @Test
    public void workExperienceIsSavedOnItsPage() throws Exception {
        row(R.id.resumeContentRecyclerView, "學經歷").performClick();
        ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(ResumeCanterWorkExpActivity.class.getName(), started.intent.getComponent().getClassName());
        // 302 is the request code the centre uses for the 學經歷 section page.
        assertEquals(302, started.requestCode);

        ResumeCanterWorkExpActivity page = Robolectric.buildActivity(ResumeCanterWorkExpActivity.class, started.intent).setup().get();
        ViewGroup fields = page.findViewById(R.id.sectionFieldsLayout);
        // The page builds eight child views from the loaded section; children 1 and 5 are the
        // EditTexts filled below.
        waitFor(() -> fields.getChildCount() == 8);
        ((EditText) fields.getChildAt(1)).setText("中興大學");
        ((EditText) fields.getChildAt(5)).setText("好公司");
        page.findViewById(R.id.sectionSaveText).performClick();
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Null data is enough: the centre reloads on RESULT_OK, and the row's body then includes
        // the saved company.
        shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> ((TextView) row(R.id.resumeContentRecyclerView, "學經歷").findViewById(R.id.contentBodyText)).getText().toString().contains("好公司"));
    }

    @Test
    public void aSectionOpensTheResumeShownWithWhatTheCentreShows() throws Exception {
        // Built without the resumeId extra, so the centre opens whichever resume it shows by
        // default.
        ResumeCenterActivity shown = Robolectric.buildActivity(ResumeCenterActivity.class).setup().get();
        centre = shown;
        waitFor(() -> ((RecyclerView) shown.findViewById(R.id.resumeContentRecyclerView)).getChildCount() > 0);
        View section = row(R.id.resumeContentRecyclerView, "學經歷");
        // Takes the body's second line without its first three characters, and expects that value
        // in field 3 of the page.
        String department = ((TextView) section.findViewById(R.id.contentBodyText)).getText().toString().split("\n")[1].substring(3);
        section.performClick();
        Intent started = shadowOf(shown).getNextStartedActivityForResult().intent;
        // The page must be opened for the same resume id the centre's repository holds.
        assertEquals(shown.getViewModel().repository.getResumeId(), started.getStringExtra("resumeID"));

        ResumeCanterWorkExpActivity page = Robolectric.buildActivity(ResumeCanterWorkExpActivity.class, started).setup().get();
        ViewGroup fields = page.findViewById(R.id.sectionFieldsLayout);
        waitFor(() -> fields.getChildCount() == 8);
        assertTrue(!department.isEmpty());
        assertEquals(department, ((EditText) fields.getChildAt(3)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void skillsSavedOnTheSkillPageShowInTheirRow() throws Exception {
        row(R.id.resumeContentRecyclerView, "專長").performClick();
        Intent started = shadowOf(centre).getNextStartedActivityForResult().intent;
        ResumeSkillExpertise page = Robolectric.buildActivity(ResumeSkillExpertise.class, started).setup().get();
        ViewGroup list = page.findViewById(R.id.skillExpertiseList);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtv_title);
            // Rows without a txtv_title are skipped, and only the 專長 row is clicked.
            if (title != null && title.getText().toString().equals("專長")) list.getChildAt(i).performClick();
        }
        Intent search = shadowOf(page).getNextStartedActivityForResult().intent;
        KeywordSearchBar bar = Robolectric.buildActivity(KeywordSearchBar.class, search).setup().get();
        ListView found = bar.findViewById(R.id.keyword_search_auto_complete_list);
        // The stub server's keyword search is expected to offer exactly two suggestions; the first
        // is picked.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
        shadowOf(found).performItemClick(0);
        bar.findViewById(R.id.saveText).performClick();
        shadowOf(page).receiveResult(search, shadowOf(bar).getResultCode(), shadowOf(bar).getResultIntent());
        page.findViewById(R.id.saveText).performClick();
        waitFor(page::isFinishing);

        shadowOf(centre).receiveResult(started, Activity.RESULT_OK, null);
        // After the row shows "專長：Java", the skills part is removed from resume 1 in the shared
        // store, so later tests start without it.
        waitFor(() -> ((TextView) row(R.id.resumeContentRecyclerView, "專長").findViewById(R.id.contentBodyText)).getText().toString().equals("專長：Java"));
        ((Map<String, Object>) StubServer.shared().store.find("resumes", "id", "1").get("parts")).remove("skills");
    }

    @Test
    public void theAddPageLeftByItsBackKeepsTheResumeShown() throws Exception {
        TextView label = centre.findViewById(R.id.resumeNameText);
        String name = label.getText().toString();
        centre.findViewById(R.id.addResumeProfile).performClick();
        Intent open = shadowOf(centre).getNextStartedActivityForResult().intent;
        ResumeAdd add = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        add.findViewById(R.id.btn_back).performClick();
        // The back button finishes the add page without a new resume, so the label below must keep
        // the old name.
        assertTrue(add.isFinishing());

        shadowOf(centre).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Idling runs any work the result triggers before the label is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, label.getText().toString());
    }

    @Test
    public void aResumeAddedAfterTheOlderSignInIsShown() throws Exception {
        centre.findViewById(R.id.addResumeProfile).performClick();
        Intent open = shadowOf(centre).getNextStartedActivityForResult().intent;
        // The add page signs in on the older login screen: the centre's own sign-in stays valid.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumeAdd add = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        // The copy-from spinner filling is the sign that the add page has loaded the member's
        // resumes.
        waitFor(() -> ((android.widget.Spinner) add.findViewById(R.id.resume_copy)).getCount() > 0);
        ((EditText) add.findViewById(R.id.resume_name)).setText("新的履歷");
        add.findViewById(R.id.btn_to_login).performClick();
        waitFor(add::isFinishing);

        shadowOf(centre).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> ((TextView) centre.findViewById(R.id.resumeNameText)).getText().toString().equals("新的履歷"));
        // Removes the new resume from the shared store so other tests and later runs see only the
        // original resumes.
        StubServer.shared().store.remove("resumes", "resume_name", "新的履歷");
    }
}
