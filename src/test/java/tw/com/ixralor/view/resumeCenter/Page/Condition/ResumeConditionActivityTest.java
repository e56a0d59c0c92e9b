/*
 * Robolectric tests of the wanted-job conditions page for resume 1, which shows nine rows in a
 * RecyclerView. laidOut waits for the nine rows and lays them out so their view holders exist.
 * Picks go through SearchIndustryActivity, an AlertDialog list or EditHandicappedActivity, and
 * each result is handed back with receiveResult. Saved values are checked through
 * call("getResumeSingleField", ...) against the stub server or through the page's own text. Tests
 * that change the stub's hope_job map put it back or remove what they added.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.call;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The wanted-job conditions page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeConditionActivityTest {
    @Test
    public void aRowOpensItsEditPageAndAPickedOptionIsSaved() throws Exception {
        ResumePageMember.signIn();
        ResumeConditionActivity page = open();
        RecyclerView rows = page.findViewById(R.id.conditionsRecycler);
        // pickFirstEntry answers the picker's result code, which is expected to be 310 for row 1.
        assertEquals(310, pickFirstEntry(page, 1));
        String industry = page.itemTexts.getText().toString();
        assertTrue(industry, !industry.isEmpty());
        // Row 4 starts the edit page with apiName hope_payment rather than a picker.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(ResumeConditionEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("hope_payment", edit.getStringExtra("apiName"));
        // Row 7 opens a dialog list; item 2 is picked and confirmed, and after the save
        // identity_status is expected to contain 二度就業.
        rows.findViewHolderForAdapterPosition(7).itemView.performClick();
        shadowOf(page.getMainLooper()).idle();
        AlertDialog statuses = (AlertDialog) ShadowDialog.getLatestDialog();
        statuses.getListView().performItemClick(statuses.getListView().getChildAt(2), 2, 2);
        statuses.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        page.findViewById(R.id.saveConditions).performClick();
        waitFor(page::isFinishing);
        // After saving, the page finishes with result code 300.
        assertEquals(300, shadowOf(page).getResultCode());
        String saved = call("getResumeSingleField", "diff_param", "identity_status");
        assertTrue(saved, saved.contains("二度就業"));
        saved = call("getResumeSingleField", "diff_param", "industry_chooseStr");
        assertTrue(saved, saved.contains(industry));
    }

    @Test
    public void aPickReturningToAPageMadeAnewLeavesItsSavedRows() throws Exception {
        ResumePageMember.signIn();
        ActivityController<ResumeConditionActivity> controller = Robolectric.buildActivity(ResumeConditionActivity.class, conditionsIntent()).setup();
        ResumeConditionActivity page = laidOut(controller.get());
        // The industry text stored for row 1 is read from the adapter before any pick.
        String industry = page.getResumeAdapter().getResumeContents().get(0).getResumeData().get(1).getText();
        ((RecyclerView) page.findViewById(R.id.conditionsRecycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();

        // The screen turns while the picker is open; the pick comes back to the page made anew.
        controller.recreate();
        ResumeConditionActivity remade = laidOut(controller.get());
        // A pick with code 310 and str/value extras reaches the recreated page; its row must still
        // show the text read before the recreation, not the pick.
        shadowOf(remade).receiveResult(pick, 310, new Intent().putExtra("str", "金融業、").putExtra("value", "1001,"));
        assertEquals(industry, remade.getResumeAdapter().getResumeContents().get(0).getResumeData().get(1).getText());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPickedLocationIsReadBackByItsName() throws Exception {
        ResumePageMember.signIn();
        Map<String, Object> hope = (Map<String, Object>) StubServer.shared().store.find("resumes", "id", "1").get("hope_job");
        // put returns the old location, which is put back once the saved value has been read; the
        // blank value makes the page open with no location.
        Object location = hope.put("location", "");
        ResumeConditionActivity page = open();
        pickFirstEntry(page, 2);
        page.findViewById(R.id.saveConditions).performClick();
        waitFor(page::isFinishing);
        String saved = call("getResumeSingleField", "diff_param", "location_chooseStr");
        hope.put("location", location);
        // The saved location_chooseStr is expected to hold the first entry as value A01 with text
        // 信義區.
        assertTrue(saved, saved.contains("\"value\":\"A01\"") && saved.contains("\"text\":\"信義區\""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDisabilityItemIsPickedSavedAndDeletedFromItsRow() throws Exception {
        ResumePageMember.signIn();
        ResumeConditionActivity page = open();
        EditHandicappedActivity edit = openDisabilityPage(page);
        // Type 0 with level 1 is expected to read 視覺障礙（中度） on the row.
        pick(edit, R.id.handicappedTypeLayout, 0);
        pick(edit, R.id.handicappedLevelLayout, 1);
        edit.findViewById(R.id.saveHandicapped).performClick();
        waitFor(edit::isFinishing);
        shadowOf(page).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> disabilityText(page).equals("視覺障礙（中度）"));

        edit = openDisabilityPage(page);
        assertEquals("中度", ((TextView) edit.findViewById(R.id.handicappedLevelText)).getText().toString());
        edit.findViewById(R.id.deleteHandicapped).performClick();
        // The delete's result goes back to the page, whose row text is then expected to be empty.
        shadowOf(page).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> disabilityText(page).isEmpty());
        ((Map<String, Object>) StubServer.shared().store.find("resumes", "id", "1").get("hope_job")).remove("handicapped");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aHeldTypePickedShowsItsOwnLevel() throws Exception {
        ResumePageMember.signIn();
        ResumeConditionActivity page = open();
        // Two items: 聽覺障礙（中度）, then 視覺障礙（輕度）.
        for (int i = 1; i >= 0; i--) {
            // Each pass opens the page afresh from the row; these saves are not handed back to the
            // page.
            EditHandicappedActivity edit = openDisabilityPage(page);
            pick(edit, R.id.handicappedTypeLayout, i);
            pick(edit, R.id.handicappedLevelLayout, i);
            edit.findViewById(R.id.saveHandicapped).performClick();
            waitFor(edit::isFinishing);
        }
        EditHandicappedActivity edit = openDisabilityPage(page);
        // Type 0 is picked again after both items are saved; its level text is expected to be 輕度,
        // the level stored with that type.
        pick(edit, R.id.handicappedTypeLayout, 0);
        ((Map<String, Object>) StubServer.shared().store.find("resumes", "id", "1").get("hope_job")).remove("handicapped");
        assertEquals("輕度", ((TextView) edit.findViewById(R.id.handicappedLevelText)).getText().toString());
    }

    /**
     * Position 8, the last of the nine rows, is the disability row. The list is laid out again so
     * that its holder exists after any rebind.
     */
    private static View disabilityRow(ResumeConditionActivity page) {
        RecyclerView rows = page.findViewById(R.id.conditionsRecycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 2000);
        return rows.findViewHolderForAdapterPosition(8).itemView;
    }

    private static String disabilityText(ResumeConditionActivity page) {
        // Child 1 of the row holds the value text.
        return ((TextView) ((ViewGroup) disabilityRow(page)).getChildAt(1)).getText().toString();
    }

    /** Taps the disability row and opens the page it starts, with its item read. */
    private static EditHandicappedActivity openDisabilityPage(ResumeConditionActivity page) throws Exception {
        disabilityRow(page).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        EditHandicappedActivity edit = Robolectric.buildActivity(EditHandicappedActivity.class, open).setup().get();
        // Waits until the page has read its type options, which the pick dialogs list.
        waitFor(() -> !edit.getTypeOptions().isEmpty());
        return edit;
    }

    private static void pick(EditHandicappedActivity edit, int rowId, int option) {
        edit.findViewById(rowId).performClick();
        // Idling lets the dialog show before it is read as the latest dialog; the item click uses
        // the option index as both position and id.
        shadowOf(edit.getMainLooper()).idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(options.getListView().getChildAt(option), option, option);
    }

    /** Resume 1's conditions page with its nine rows laid out. */
    private static ResumeConditionActivity open() throws Exception {
        return laidOut(Robolectric.buildActivity(ResumeConditionActivity.class, conditionsIntent()).setup().get());
    }

    private static Intent conditionsIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ResumeConditionActivity.class)
                .putExtra("editApi", "getResumeConditionView").putExtra("resumeID", "1");
    }

    /** The page once its nine rows are read, laid out. */
    private static ResumeConditionActivity laidOut(ResumeConditionActivity page) throws Exception {
        RecyclerView rows = page.findViewById(R.id.conditionsRecycler);
        // Waits for an adapter with exactly nine items, then lays the list out at 400 by 2000 so
        // findViewHolderForAdapterPosition finds the rows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 9);
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 2000);
        return page;
    }

    /** Taps the row, picks the picker's first entry and saves; the page receives the pick. Answers the picker's result code. */
    private static int pickFirstEntry(ResumeConditionActivity page, int row) throws Exception {
        RecyclerView rows = page.findViewById(R.id.conditionsRecycler);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        SearchIndustryActivity picker = Robolectric.buildActivity(SearchIndustryActivity.class, pick).setup().get();
        RecyclerView entries = picker.findViewById(R.id.ListContent);
        // Waits for the picker's entries to load before the first one is tapped.
        waitFor(() -> entries.getChildCount() > 0);
        entries.getChildAt(0).performClick();
        shadowOf(page.getMainLooper()).idle();
        picker.findViewById(R.id.saveSearchData).performClick();
        // The picker's code and data go back to the page under the intent that started the picker.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultCode();
    }
}
