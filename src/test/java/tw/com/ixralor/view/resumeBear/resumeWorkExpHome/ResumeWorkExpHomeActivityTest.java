/*
 * Robolectric tests drive the work-experience list the way a user reaches it: from the edit home's
 * row, through the editor and the past-work page, against the stub server's resume 1. signIn
 * stores the editor's menus and gives resume 1 fresh "experiences" and "past_works" lists, which
 * the test keeps in fields. storeExperienceAndPastWork seeds one entry in each list.
 * openFromEditHome starts the edit home, taps its row and builds the list from the captured
 * intent; the list then starts the editor. Screens are read by laying out a RecyclerView and
 * searching for text with shown. Results are handed back with receiveResult, and saved changes are
 * read from the kept lists.
 */
package tw.com.ixralor.view.resumeBear.resumeWorkExpHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.member.remote.AppRepositoryImpl;
import app.inquiry.InquiryMember;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomDuration;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomSelection;
import tw.com.ixralor.utils.customView.CustomTextMenu;
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity;
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity;
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumePastWorkActivity;
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumeWorkExpActivity;

/**
 * The resume's work experiences, opened from the edit home's work-experience row: listed, added in the
 * editor, deleted after asking; a past work opened from the list is changed or deleted on its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeWorkExpHomeActivityTest {
    /**
     * The list put into resume 1's "experiences" entry; tests seed rows into it and read the saved
     * or deleted state back from it.
     */
    private List<Map<String, Object>> experiences;
    private List<Map<String, Object>> pastWorks;

    @Before
    public void signIn() throws Exception {
        // Signs the member in before any menu or resume request runs.
        InquiryMember.signIn();
        // The menu lists the editor's choices show, as the app saves them at its start.
        AppRepositoryImpl menus = new AppRepositoryImpl(null, null, null, null, 15);
        menus.saveMenu(menus.getCheckAppMenu().blockingGet().body());
        // New lists are stored on each run, so an experience saved or deleted by one test does not
        // show in the next.
        experiences = new ArrayList<>();
        StubServer.shared().store.find("resumes", "id", "1").put("experiences", experiences);
        pastWorks = new ArrayList<>();
        StubServer.shared().store.find("resumes", "id", "1").put("past_works", pastWorks);
    }

    /**
     * Seeds one past work and one experience, each with id "1"; the tests expect that id back as
     * the editor's experienceId and the past-work page's pastWorkId. The codes J03/2 are later
     * expected to read 行政助理｜1-3年, and N02/J05 to read 餐館｜廚師.
     */
    private void storeExperienceAndPastWork() {
        Map<String, Object> past = new LinkedHashMap<>();
        past.put("id", "1");
        past.put("job_type", "J03");
        past.put("job_years", "2");
        pastWorks.add(past);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", "1");
        e.put("company", "大熊科技");
        e.put("job_name", "工程師");
        e.put("industry", "N02");
        e.put("job_type", "J05");
        e.put("scale", "2");
        e.put("job_grade", "3");
        e.put("during_start", "2020-01");
        e.put("during_end", "2022-12");
        experiences.add(e);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose whole text equals the given string, or null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shown(RecyclerView list, String text) {
        // Measuring and laying out the list at 1080 by 4000 makes it bind its rows, so their texts
        // exist as child views; rows that fall outside that height are not found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return find(list, text);
    }

    /**
     * Kept so a test can hand the list's result back to the edit home and then check the edit
     * home's rows.
     */
    private ResumeEditHomeActivity editHome;
    private Intent homeIntent;

    /** The edit home's work-experience row opens the list, which opens the editor at once. */
    private ResumeWorkExpHomeActivity openFromEditHome() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeEditHomeActivity.class).putExtra("resumeId", "1");
        editHome = Robolectric.buildActivity(ResumeEditHomeActivity.class, open).setup().get();
        RecyclerView rows = editHome.findViewById(R.id.rs2Rv);
        // Waits until the edit home has loaded and bound its work-experience row.
        InquiryMember.await(() -> shown(rows, "工作經驗") != null);
        // The click goes to the text's parent, which is the row that carries the listener.
        assertTrue(((View) shown(rows, "工作經驗").getParent()).performClick());
        // The list is started for a result, so its intent is read from the started-for-result
        // queue.
        homeIntent = shadowOf(editHome).getNextStartedActivityForResult().intent;
        assertEquals(ResumeWorkExpHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        // Building the list runs its lifecycle; the tests then expect it to have started the
        // editor, whose intent editorIntent takes.
        return Robolectric.buildActivity(ResumeWorkExpHomeActivity.class, homeIntent).setup().get();
    }

    /** Taps the menu field, picks the group's entry in the two-list menu it opens and confirms; the pick comes back. */
    public static void pick(Activity screen, int field, String group, String entry) {
        screen.findViewById(field).findViewById(R.id.tvCustomText).performClick();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        UtilsMenuTwoActivity menu = Robolectric.buildActivity(UtilsMenuTwoActivity.class, open).setup().get();
        shown(menu.findViewById(R.id.rvUtilsMenuTwoMain), group).performClick();
        shown(menu.findViewById(R.id.rvUtilsMenuTwoSub), entry).performClick();
        menu.findViewById(R.id.buttonUtilsMenuTwoButtonOk).performClick();
        // Robolectric does not pass the menu's result back by itself, so it is delivered to the
        // screen with the same intent that opened the menu.
        shadowOf(screen).receiveResult(open, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /**
     * Takes the list's first started-for-result intent and checks that it is the editor. Because
     * the queue is read in order, openPastWork calls this first to reach the past work's intent
     * behind it.
     */
    private static Intent editorIntent(ResumeWorkExpHomeActivity home) {
        Intent editor = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ResumeWorkExpActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    @Test
    public void theFirstExperienceOpensInTheEditorOverTheList() throws Exception {
        storeExperienceAndPastWork();
        ResumeWorkExpHomeActivity home = openFromEditHome();
        Intent editor = editorIntent(home);
        assertEquals("1", editor.getStringExtra("experienceId"));
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // A list row joins company, job name and the period as start~end, with "｜" between the
        // parts.
        InquiryMember.await(() -> shown(list, "大熊科技｜工程師｜2020-01~2022-12") != null);
        assertTrue(shown(list, "大熊科技｜工程師｜2020-01~2022-12") != null);

        // Built from the captured intent, so the editor loads experience "1" by itself.
        ResumeWorkExpActivity edit = Robolectric.buildActivity(ResumeWorkExpActivity.class, editor).setup().get();
        CustomEditor company = edit.findViewById(R.id.ctResumeWorkExpCompany);
        InquiryMember.await(() -> "大熊科技".equals(company.getValue()));
        assertEquals("大熊科技", company.getValue());
        // The menu fields show the labels of the stored codes.
        assertEquals("餐館｜廚師", ((CustomTextMenu) edit.findViewById(R.id.ctResumeWorkExpIndustry)).getText() + "｜"
                + ((CustomTextMenu) edit.findViewById(R.id.ctResumeWorkExpJobType)).getText());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btnResumeWorkExpEdit).getVisibility());
        // The stored scale and job grade fill their fields, so an edit saves them again.
        assertEquals("2｜3", ((CustomSelection) edit.findViewById(R.id.ctResumeWorkExpScale)).getValue() + "｜"
                + ((CustomSelection) edit.findViewById(R.id.ctResumeWorkExpJobGrade)).getValue());
    }

    @Test
    public void anExperienceTypedAndPickedInTheEditorIsSavedAndShowsInTheListAndOnTheEditHome() throws Exception {
        ResumeWorkExpHomeActivity home = openFromEditHome();
        Intent editor = editorIntent(home);
        // the list under a new experience's editor offers the past work entry
        RecyclerView list = home.findViewById(R.id.recyclerView);
        InquiryMember.await(() -> shown(list, "新增過往工作") != null);
        assertTrue(shown(list, "新增過往工作") != null);
        // No experienceId was stored, so the editor opens empty and its edit button stays hidden.
        ResumeWorkExpActivity edit = Robolectric.buildActivity(ResumeWorkExpActivity.class, editor).setup().visible().get();
        assertEquals(View.GONE, edit.findViewById(R.id.btnResumeWorkExpEdit).getVisibility());
        // The form is filled once the editor's own load has ended, as a user can only type then.
        Dialog loading = ShadowDialog.getLatestDialog();
        InquiryMember.await(() -> !loading.isShowing());
        View save = edit.findViewById(R.id.btnResumeWorkExpSave);
        ((EditText) edit.findViewById(R.id.ctResumeWorkExpCompany).findViewById(R.id.etCustomEditInput)).setText("小熊書店");
        ((CustomEditor) edit.findViewById(R.id.ctResumeWorkExpMonthlySalary)).setValue("35000");
        ((CustomEditor) edit.findViewById(R.id.ctResumeWorkExpJobName)).setValue("店員");
        // The start of the period is picked on its card, whose title and wheels read dark on white.
        OldAppMemberTest.touch(edit.findViewById(R.id.startTime));
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Color.BLACK, ((TextView) card.findViewById(R.id.tvYearMonthPickerTitle)).getCurrentTextColor());
        assertTrue(Color.luminance(((NumberPicker) card.findViewById(R.id.npYearMonthPickerYear)).getTextColor()) < 0.5f);
        OldAppMemberTest.touch(card.findViewById(R.id.tvYearMonthPickerConfirm));
        // The start is whatever year-month the picker confirmed, in yyyy-MM form; it is reused to
        // build the expected list text "小熊書店｜店員｜start~", whose end is empty.
        String start = ((CustomDuration) edit.findViewById(R.id.ctResumeWorkExpDuring)).getStartTime();
        assertTrue(start, start.matches("\\d{4}-\\d{2}"));
        // 不公開薪資 looks picked once tapped.
        View hideSalary = edit.findViewById(R.id.btnResumeWorkExpHideSalary);
        // The drawable's constant state before the tap is compared with the one after, so only a
        // change of the shown state passes.
        Object unpicked = hideSalary.getBackground().getCurrent().getConstantState();
        OldAppMemberTest.touch(hideSalary);
        assertNotEquals(unpicked, hideSalary.getBackground().getCurrent().getConstantState());
        ((CustomSelection) edit.findViewById(R.id.ctResumeWorkExpManageNum)).setValue("1");
        pick(edit, R.id.ctResumeWorkExpJobType, "餐飲服務", "廚師");
        pick(edit, R.id.ctResumeWorkExpIndustry, "餐飲", "餐館");
        assertEquals("餐館", ((CustomTextMenu) edit.findViewById(R.id.ctResumeWorkExpIndustry)).getText());
        assertTrue(save.isEnabled());
        save.performClick();
        InquiryMember.await(edit::isFinishing);
        // The save reached the stub store: the first stored experience has the typed company and
        // the picked labels stored as codes N02 and J05.
        assertEquals("小熊書店", experiences.get(0).get("company"));
        assertEquals("N02", experiences.get(0).get("industry"));
        assertEquals("J05", experiences.get(0).get("job_type"));

        // The editor's result code goes back to the list with no data, and the list is expected to
        // reload and show the new row.
        shadowOf(home).receiveResult(editor, shadowOf(edit).getResultCode(), null);
        InquiryMember.await(() -> shown(list, "小熊書店｜店員｜" + start + "~") != null);
        assertTrue(shown(list, "小熊書店｜店員｜" + start + "~") != null);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Although the list ends with RESULT_CANCELED, the edit home is expected to show the new
        // company in its rows.
        shadowOf(editHome).receiveResult(homeIntent, Activity.RESULT_CANCELED, null);
        RecyclerView rows = editHome.findViewById(R.id.rs2Rv);
        InquiryMember.await(() -> shown(rows, "小熊書店") != null);
        assertTrue(shown(rows, "小熊書店") != null);
    }

    @Test
    public void thePickedExperienceChoiceLooksPicked() throws Exception {
        RecyclerView list = openFromEditHome().findViewById(R.id.recyclerView);
        InquiryMember.await(() -> shown(list, "有") != null);
        View yes = shown(list, "有");
        Object look = yes.getBackground().getCurrent();
        // Toggling the selected state must swap the background's current drawable, which shows
        // that the choice has a separate picked look.
        yes.setSelected(!yes.isSelected());
        assertNotSame(look, yes.getBackground().getCurrent());
    }

    @Test
    public void deletingAnExperienceAsksFirstAndTakesItOffTheList() throws Exception {
        storeExperienceAndPastWork();
        ResumeWorkExpHomeActivity home = openFromEditHome();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        InquiryMember.await(() -> shown(list, "刪除") != null);
        // The first "刪除" in the list is tapped; with one seeded experience it removes that
        // experience.
        shown(list, "刪除").performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the dialog's positive button deletes; after it, both the row and the stored list
        // are expected to be empty.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InquiryMember.await(() -> shown(list, "大熊科技｜工程師｜2020-01~2022-12") == null);
        assertFalse(shown(list, "大熊科技｜工程師｜2020-01~2022-12") != null);
        assertTrue(experiences.isEmpty());
    }

    @Test
    public void aJobTypePickedInThePastWorksMenuShowsInItsField() throws Exception {
        // Opened directly with only resumeId, so the page starts without a past work.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumePastWorkActivity.class).putExtra("resumeId", "1");
        ResumePastWorkActivity page = Robolectric.buildActivity(ResumePastWorkActivity.class, open).setup().get();
        pick(page, R.id.jobTypeInput, "行政總務", "行政助理");
        CustomTextMenu jobType = page.findViewById(R.id.jobTypeInput);
        assertEquals("行政助理", jobType.getText());
        // The field's value is code J03, the same code seeded in storeExperienceAndPastWork and
        // shown in the list as 行政助理.
        assertEquals("J03", jobType.getValue());
    }

    /** The stored past work's row opens its page. */
    private ResumePastWorkActivity openPastWork(ResumeWorkExpHomeActivity home) throws Exception {
        // The editor's intent is taken off the queue first, so the next started-for-result intent
        // is the past work's.
        editorIntent(home);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        InquiryMember.await(() -> shown(list, "行政助理｜1-3年") != null);
        shown(list, "行政助理｜1-3年").performClick();
        pastIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("1", pastIntent.getStringExtra("pastWorkId"));
        ResumePastWorkActivity page = Robolectric.buildActivity(ResumePastWorkActivity.class, pastIntent).setup().get();
        CustomSelection years = page.findViewById(R.id.jobYearsInput);
        // Waits until the stored years "2" have loaded, so that the page's load does not overwrite
        // a later change.
        InquiryMember.await(() -> "2".equals(years.getValue()));
        return page;
    }

    /**
     * Set by openPastWork; used to deliver the past-work page's result to the list.
     */
    private Intent pastIntent;

    @Test
    public void aPastWorkChangedOnItsPageShowsChangedInTheList() throws Exception {
        storeExperienceAndPastWork();
        ResumeWorkExpHomeActivity home = openFromEditHome();
        ResumePastWorkActivity page = openPastWork(home);
        CustomSelection years = page.findViewById(R.id.jobYearsInput);
        years.setValue("");
        years.setValue("1");
        page.findViewById(R.id.saveButton).performClick();
        InquiryMember.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(home).receiveResult(pastIntent, Activity.RESULT_OK, null);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // With the years changed from "2" to "1", the row text is expected to change from 1-3年 to
        // 1年以下.
        InquiryMember.await(() -> shown(list, "行政助理｜1年以下") != null);
        assertTrue(shown(list, "行政助理｜1年以下") != null);
    }

    @Test
    public void aPastWorkDeletedOnItsPageLeavesTheResume() throws Exception {
        storeExperienceAndPastWork();
        ResumePastWorkActivity page = openPastWork(openFromEditHome());
        // The delete runs without a confirmation step here: the page finishes and the stored past
        // works are empty.
        page.findViewById(R.id.deleteButton).performClick();
        InquiryMember.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(pastWorks.isEmpty());
    }
}
