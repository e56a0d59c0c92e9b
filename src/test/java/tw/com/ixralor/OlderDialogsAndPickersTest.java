/*
 * Drives the older screens in a Robolectric runtime against the shared stub server's store. Each
 * test taps title bars, picker rows and dialog buttons, then checks what the screen starts, shows,
 * returns or writes to the store. Before each test keep copies the rows of four tables and the
 * version settings, and afterwards restore writes them back, so a test that applies, closes a
 * resume or raises the version leaves the store as it found it. next pulls the wanted screen from
 * the queue of started intents and builds it, so one test can walk from a list to the picker it
 * opens. word and touchWord find a dialog's button by the text it shows.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.await;
import static tw.com.ixralor.OldAppMemberTest.text;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;
import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.Resume.ResumeEditViewMenuView;
import tw.com.ixralor.Resume.ResumeSetting;
import tw.com.ixralor.hunting.HuntingInviteDetail;

/** The older screens' title bar, dialogs and pickers as a finger meets them: each control is tapped where it is drawn. */
@RunWith(RobolectricTestRunner.class)
public class OlderDialogsAndPickersTest {
    /**
     * The stub server's shared store, looked up again before each test.
     */
    private Store store;
    /**
     * Table name to the rows it held before the test; each row is a shallow copy, so values nested
     * inside a row are still shared with the live table.
     */
    private final Map<String, List<Map<String, Object>>> kept = new LinkedHashMap<>();
    /**
     * A copy of the store's version settings, which anUpdateThatIsNotForcedCanBeClosed changes.
     */
    private final Map<String, Object> version = new LinkedHashMap<>();

    /** The tables and the version these tests change go back to what they held. */
    @Before
    public void keep() throws Exception {
        // JUnit builds a fresh instance for each test, so kept and version start empty here each
        // time.
        store = StubServer.shared().store;
        for (String t : new String[]{"applies", "close_resume_surveys", "members", "resumes"}) {
            List<Map<String, Object>> rows = new ArrayList<>();
            // Each row map is copied so that edits a test makes to a live row do not reach the
            // kept copy.
            for (Map<String, Object> r : store.table(t)) rows.add(new LinkedHashMap<>(r));
            kept.put(t, rows);
        }
        // Kept for anUpdateThatIsNotForcedCanBeClosed, which raises latest_code in these settings.
        version.putAll(store.settings("version"));
    }

    @After
    public void restore() {
        // The live lists are cleared and refilled in place rather than replaced, so anything
        // holding the list object sees the restored rows. Rows a test inserted are dropped and
        // rows it removed come back.
        kept.forEach((t, rows) -> {
            store.table(t).clear();
            store.table(t).addAll(rows);
        });
        // The version map is refilled in place too, so a raised latest_code goes back to its kept
        // value.
        store.settings("version").clear();
        store.settings("version").putAll(version);
    }

    /**
     * Pops intents started by from, in start order, and discards each one that names another
     * screen until one names screen; that intent is then built and set up as an activity. Skipped
     * intents are gone, so a later call looking for an earlier-started screen fails. When no
     * intent matches, the assertion fails with the screen's simple name.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && !screen.getName().equals(i.getComponent().getClassName())) i = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not started", i);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** The shown view under root that reads text, as a user finds a button by its word. */
    private static View word(View root, String text) {
        // An invisible view prunes its whole subtree, so a button inside a hidden layout is never
        // found, even if it reads the text.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is exact after trimming: looking for 送出, a view reading " 送出 " matches, but
        // one reading 送出吧 does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        // Children are searched depth first in child order and the first hit wins, so of two
        // buttons with the same word, the one earlier in the layout is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = word(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touchWord(Dialog dialog, String text) {
        // The search starts at the window's decor view, so it covers every view in the dialog's
        // window.
        View v = word(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on the dialog", v);
        touch(v);
    }

    @Test
    public void theTitleBarsBackLeavesTheScreen() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        touch(about.findViewById(R.id.btn_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void aPickersClearAllRowTakesOffEveryPick() throws Exception {
        OldAppMemberTest.startAfresh("job.json");
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        // The select field starts the group list. Tapping the first group starts a second picker
        // of the same class, so next is called on each screen in turn.
        search.findViewById(R.id.txtv_select).performClick();
        JobSel_multi groups = next(search, JobSel_multi.class);
        ListView list = groups.findViewById(R.id.list_Job);
        await(() -> list.getChildCount() > 0);
        shadowOf(list).performItemClick(0);
        JobSel_multi jobs = next(groups, JobSel_multi.class);
        ListView rows = jobs.findViewById(R.id.list_Job);
        await(() -> rows.getChildCount() > 0);
        // Ticking the first job's box writes a non-empty jobs entry under the selected
        // preferences; the alreadySelect row must then clear it to an empty string.
        touch(rows.getChildAt(0).findViewById(R.id.item_cb));
        assertFalse(jobs.getPreferencesString("selected", "jobs").isEmpty());
        touch(jobs.findViewById(R.id.alreadySelect));
        assertEquals("", jobs.getPreferencesString("selected", "jobs"));
    }

    @Test
    public void thePartTimeJobPickerSwitchesToTheFullJobMenu() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Parttime.class).putExtra("BACK_ACT", R.layout.act_index);
        Parttime form = Robolectric.buildActivity(Parttime.class, open).setup().get();
        form.findViewById(R.id.txtv_select).performClick();
        PartJob_milti simple = next(form, PartJob_milti.class);
        // The title opens the picker's menu, and its pt_job_menu entry must start the full job
        // picker, or next fails.
        touch(simple.findViewById(R.id.txtv_base_title));
        touch(simple.findViewById(R.id.pt_job_menu));
        next(simple, JobSel_multi.class);
    }

    @Test
    public void theMaintenancePageOpensTheFanPage() {
        FixingPage page = Robolectric.buildActivity(FixingPage.class).setup().get();
        touch(page.findViewById(R.id.btn_fixing_fblink));
        Intent fans = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fans.getAction());
        assertEquals("https://www.facebook.com/jobsitepage", fans.getDataString());
    }

    @Test
    public void typingInAPickersSearchListsTheMatchesToPick() throws Exception {
        // As the resume editor opens a menu_view field: the form's menu (groups, then each group's items).
        String menu = "[{\"1\":{\"title\":\"行政總務\",\"sort\":\"1\"},\"2\":{\"title\":\"餐飲服務\",\"sort\":\"2\"}},"
                + "{\"1\":{\"101\":{\"title\":\"行政助理\",\"sort\":\"1\"},\"102\":{\"title\":\"總機人員\",\"sort\":\"2\"}},\"2\":{\"201\":{\"title\":\"外場服務員\",\"sort\":\"1\"}}}]";
        // Of the three items in the menu, only 行政助理 contains the keyword 助理, so the search list
        // must settle at exactly one row.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeEditViewMenuView.class).putExtra("localMenu", "")
                .putExtra("menu_option", menu).putExtra("text", "").putExtra("value", "").putExtra("maxSel", 3)
                .putExtra("field_name", "job_type").putExtra("title", "希望職類").putExtra("menu_all_select", "yes");
        ResumeEditViewMenuView picker = Robolectric.buildActivity(ResumeEditViewMenuView.class, open).setup().get();
        touch(picker.findViewById(R.id.imgbtn_search_open));
        ((TextView) picker.findViewById(R.id.edit_keyword)).setText("助理");
        ListView matches = picker.findViewById(R.id.listview_search_keyword);
        await(() -> matches.getChildCount() == 1);
        assertTrue(text(matches.getChildAt(0)), text(matches.getChildAt(0)).contains("行政助理"));
        touch(matches.getChildAt(0));
        // A picked row shows its img_select.
        await(() -> matches.getChildAt(0).findViewById(R.id.img_select).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aGroupedPickerListsEachItemOnceUnderItsGroupsTitle() {
        // Two groups: 機車 with two items and 汽車 with one, three rows in all.
        String menu = "{\"1\":{\"title\":\"機車\",\"list\":{\"1\":\"輕型機車\",\"2\":\"重型機車\"}},"
                + "\"2\":{\"title\":\"汽車\",\"list\":{\"1\":\"小客車\"}}}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeMenu_new.class).putExtra("method", 2)
                .putExtra("select_max", 3).putExtra("name", "traffic").putExtra("title", "交通工具")
                .putExtra("intentText", "").putExtra("intentValue", "").putExtra("list", menu);
        ResumeMenu_new picker = Robolectric.buildActivity(ResumeMenu_new.class, open).setup().get();
        ListView rows = picker.findViewById(R.id.listview_sub);
        // populateItems lays the rows out, so getChildAt reaches them without a layout pass.
        shadowOf(rows).populateItems();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) seen.add(text(rows.getChildAt(i)));
        // Only the first row of each group carries the group's title before its item; later rows
        // show the item alone.
        assertEquals("[機車 輕型機車, 重型機車, 汽車 小客車]", seen.toString());
        // Row 2 is 小客車, key 1 in group 2; after the confirm button, the result carries its text
        // and its key wrapped as |1|.
        touch(rows.getChildAt(2));
        touch(picker.findViewById(R.id.btn_to_login));
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("小客車", picked.getStringExtra("text"));
        assertEquals("|1|", picked.getStringExtra("value"));
    }

    @Test
    public void theOldestMenuPickersListEveryGroupAndOpenTheTappedRowsSubList() {
        // Four groups of 10, 9, 8 and 7 items: 34 rows, each under its group's title.
        StringBuilder groups = new StringBuilder();
        // Group g holds 11 - g items keyed 1000 * g + k, so group 1 runs 1001 to 1010 and group 4
        // runs 4001 to 4007. For g = 2 this appends
        // "2":{"title":"組2","list":{"2001":"項1",...,"2009":"項9"}}.
        for (int g = 1; g <= 4; g++) {
            groups.append(g > 1 ? "," : "").append("\"").append(g).append("\":{\"title\":\"組").append(g).append("\",\"list\":{");
            for (int k = 1; k <= 11 - g; k++) groups.append(k > 1 ? "," : "").append("\"").append(1000 * g + k).append("\":\"項").append(k).append("\"");
            groups.append("}}");
        }
        // Each of the three screens gets the same extras and must give the same count and the same
        // started sub-list.
        for (Class<? extends Activity> screen : List.of(ResumeMenu.class, ResumeMenu_more.class, ResumeMenu_more2.class)) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "希望職類：").putExtra("layers", 1)
                    .putExtra("array", "{\"list\":[{" + groups + "},{}]}").putExtra("value_resume", "").putExtra("maxsel", 3)
                    .putExtra("sel_hashMap", new java.util.HashMap<String, String>());
            Activity picker = Robolectric.buildActivity(screen, open).setup().get();
            ListView rows = picker.findViewById(R.id.list);
            // 10 + 9 + 8 + 7 = 34, one row per item.
            assertEquals(34, rows.getAdapter().getCount());
            // Row 1 is the second item of group 1, so the sub-list it starts must carry selItem
            // 1002.
            shadowOf(rows).performItemClick(1);
            assertEquals(1002, shadowOf(picker).getNextStartedActivity().getIntExtra("selItem", 0));
        }
    }

    @Test
    public void thePhotoDialogIsClosedByItsCancelRow() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeCenter.class).putExtra("BACK_ACT", R.layout.act_index);
        ResumeCenter centre = Robolectric.buildActivity(ResumeCenter.class, open).setup().get();
        // The photo row is a row of the centre's list, there once the resume has loaded.
        await(() -> centre.findViewById(R.id.profile_image) != null && centre.findViewById(R.id.profile_image).isShown());
        centre.findViewById(R.id.profile_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("上傳履歷照片", text(dialog.findViewById(R.id.txtv_title)));
        touch(dialog.findViewById(R.id.lin_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theRatingPromptAfterTheFirstApplyIsAnswered() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // Deleting member 1001's applies makes this apply the first one; restore puts the rows
        // back afterwards.
        store.remove("applies", "m_id", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetail.class).putExtra("BACK_ACT", R.layout.act_search_result).putExtra("jobKey", "3");
        JobDetail detail = Robolectric.buildActivity(JobDetail.class, intent).setup().get();
        await(() -> text(detail.findViewById(R.id.txtv_jobName)).equals("行政助理"));
        touch(detail.findViewById(R.id.lin_interview));
        // The apply screen is built from the intent that the detail screen started for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult applying = shadowOf(detail).getNextStartedActivityForResult();
        HuntingInviteDetail apply = Robolectric.buildActivity(HuntingInviteDetail.class, applying.intent).setup().get();
        await(() -> text(apply.findViewById(R.id.lin_container)).contains("應徵履歷"));
        ((TextView) apply.findViewById(R.id.lager_input)).setText("您好，我想應徵。");
        apply.findViewById(R.id.btn_to_login).performClick();
        await(apply::isFinishing);
        // The apply screen's result code and intent are handed back to the detail screen by hand,
        // after which the test waits for the prompt.
        shadowOf(detail).receiveResult(applying.intent, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());

        // The like prompt is told apart from other dialogs by its img_tips_icon.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img_tips_icon) != null);
        Dialog like = ShadowDialog.getLatestDialog();
        assertFalse(text(like.findViewById(R.id.txtv_text)).isEmpty());
        touchWord(like, "不太喜歡");
        // Answering 不太喜歡 opens a second, feedback dialog, which is now the latest one.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(text(feedback.findViewById(R.id.txtv_text)).startsWith("我們很重視你的意見"));
        touchWord(feedback, "下次吧");
        // 下次吧 must leave neither dialog showing.
        assertFalse(like.isShowing() || feedback.isShowing());
    }

    @Test
    public void theReasonForClosingTheResumeIsPickedAndSent() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeCenter.class).putExtra("BACK_ACT", R.layout.act_index);
        ResumeCenter centre = Robolectric.buildActivity(ResumeCenter.class, open).setup().get();
        touch(centre.findViewById(R.id.lin_menu_resume_setting));
        ResumeSetting setting = next(centre, ResumeSetting.class);
        TextView resumeOpen = setting.findViewById(R.id.set_resume_open);
        // The switch's right compound drawable (index 2 of left, top, right, bottom) is set once
        // the settings have loaded, so the tap waits for it.
        await(() -> resumeOpen.getCompoundDrawables()[2] != null);
        resumeOpen.performClick();
        // The reasons dialog is recognised by its btn_close_send.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_send) != null);
        Dialog why = ShadowDialog.getLatestDialog();
        touchWord(why, "暫時不找工作");
        // With this reason picked, lin_iseeu stays gone.
        assertEquals(View.GONE, why.findViewById(R.id.lin_iseeu).getVisibility());
        // Zero as the time of the last toast lets the thank-you toast show at once instead of
        // waiting out the spacing.
        AppPublic.toastShowTime = 0;
        touchWord(why, "送出");
        assertFalse(why.isShowing());
        // The reason is kept, and the page thanks the member for it.
        await(() -> "感謝您的回饋".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> reasons = store.findAll("close_resume_surveys", "m_id", "1001");
        // The newest survey row for member 1001 must hold reason 2 for this choice.
        assertEquals("2", reasons.get(reasons.size() - 1).get("reason"));
    }

    @Test
    public void thePeriodPickedForAFoundJobIsSentWithTheReason() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumeSetting setting = Robolectric.buildActivity(ResumeSetting.class, new Intent(RuntimeEnvironment.getApplication(), ResumeSetting.class)).setup().get();
        TextView resumeOpen = setting.findViewById(R.id.set_resume_open);
        await(() -> resumeOpen.getCompoundDrawables()[2] != null);
        resumeOpen.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_send) != null);
        Dialog why = ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) why.findViewById(R.id.spinner)).setSelection(4);
        touchWord(why, "送出");
        await(() -> !store.findAll("close_resume_surveys", "m_id", "1001").isEmpty());
        assertEquals("一個月內", store.findAll("close_resume_surveys", "m_id", "1001").get(0).get("days"));
    }

    @Test
    public void anUpdateThatIsNotForcedCanBeClosed() throws Exception {
        // Raises latest_code, which the home screen's version check reads; restore puts the kept
        // value back.
        store.settings("version").put("latest_code", "2");
        Index2 home = Robolectric.buildActivity(Index2.class).setup().get();
        // This home's own dialog: a screen an earlier test left may still answer its version check.
        await(() -> home.dialog_updata != null && home.dialog_updata.isShowing());
        Dialog update = home.dialog_updata;
        assertNotNull(word(update.getWindow().getDecorView(), "立即更新"));
        // Under its title the message's own title and its changes, numbered.
        assertEquals("本次更新內容", text(update.findViewById(R.id.msg_title)));
        // The change list is numbered from 1, so a single change reads 1. 效能改善.
        assertEquals("1. 效能改善", text(update.findViewById(R.id.lin_main)));
        android.widget.ImageButton close = update.findViewById(R.id.imgbtn_cancel);
        assertNotNull(close.getDrawable());
        // The close button must have its art. Closing the update that is not forced must dismiss
        // the dialog and leave the home screen open.
        touch(close);
        assertFalse(update.isShowing());
        assertFalse(home.isFinishing());
    }
}
