/*
 * Robolectric tests that drive the older member screens the way the home screen opens them,
 * against a shared in-memory stub server whose Store tables the tests seed, read and assert on.
 * Before each test, the tables the tests change are copied and the seed member signs in through
 * the real Login screen; after each test, the copies are put back. Helpers tap views with
 * dispatched touch events, wait by idling the main looper and sleeping until a condition holds,
 * read a list's drawn rows, and flatten a view's visible texts, so assertions compare what a user
 * would see. Most tests end by polling the Store for the server-side effect of a tap, such as a
 * row added or removed.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;
import tw.com.ixralor.hunting.HuntingNotifyDetail;
import tw.com.ixralor.hunting.HuntingNotifyReplyDetail;

/** The older app's member screens (mailbox, visits, apply records …) as the home screen opens them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OldAppMemberTest {
    /**
     * The stub server's data, shared by every test in this process; keep and restore protect the
     * tables these tests change.
     */
    private Store store;

    /** Signs the seed member 1001 in through the older login screen. */
    @Before
    public void signIn() throws Exception {
        // keep runs before the sign-in, so anything the sign-in writes to the kept tables is
        // undone by restore as well.
        store = StubServer.shared().store;
        keep();
        signIn("D123456782", "demo1234");
    }

    /** Signs a member in as a user does, on the older Login screen; it keeps mid and chkKey. */
    public static void signIn(String account, String password) throws Exception {
        // BACK_ACT names the home layout as the screen the login returns to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("BACK_ACT", R.layout.act_index);
        Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.edt_account)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.edt_passwd)).setText(password);
        // A screen started for a result before this (the test's own) stays listed: only what the login starts counts.
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        login.findViewById(R.id.btn_login).performClick();
        // Waits for the login's reply to start a screen; peek leaves that start listed, so the
        // drain that follows removes it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the home screen the login goes on to: not the test's next screen
        }
    }

    /**
     * Maps each table name to copies of its rows, taken before the test runs.
     */
    private final Map<String, List<Map<String, Object>>> kept = new java.util.HashMap<>();

    /** The tables these tests change go back to what they held, for the tests that run after. */
    private void keep() {
        // Only these eight tables are copied. Each row's map is copied too, so a test that puts a
        // new value into a live row leaves its copy unchanged.
        for (String t : new String[]{"applies", "collects", "feedback", "folders", "follows", "members", "notifications", "visits"}) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : store.table(t)) rows.add(new java.util.LinkedHashMap<>(r));
            kept.put(t, rows);
        }
    }

    /**
     * Runs after each test, passed or failed.
     */
    @org.junit.After
    public void restore() {
        kept.forEach((t, rows) -> {
            // Clears and refills each live list instead of replacing it, so the server keeps
            // reading the same list object.
            store.table(t).clear();
            store.table(t).addAll(rows);
        });
    }

    /** The app starts afresh without the menu file: the splash's menu check, run once a process, fetches it again. */
    static void startAfresh(String menuFile) throws InterruptedException {
        // Deleting the menu file and clearing AppPublic.getMenuListChk make the splash run its
        // menu check again. The wait ends once the file has been written back, or fails after
        // about 10 s.
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.getFileStreamPath(menuFile).delete();
        AppPublic.getMenuListChk = null;
        Robolectric.buildActivity(Leading.class).setup();
        await(() -> app.getFileStreamPath(menuFile).exists());
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s of real time). It idles the main looper
     * before each check, so results posted from background threads are delivered. A final idle and
     * assertTrue make a condition that is still false fail the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** A finger's tap on a view with a touch listener. */
    public static void tap(View v) {
        // Both events use the same down time and the point (1,1), which lies inside any view with
        // a size. They go to the view itself, so neither layout nor screen position matters.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * A finger's tap where the view is drawn on the screen, scrolled into view first as a user scrolls: it lands on the
     * view only if it is shown, has a size, lies on the screen and nothing covers it.
     */
    public static void touch(View v) {
        // The first idle lets layout settle, so the size and position read below are current.
        // requestRectangleOnScreen with immediate set to true scrolls any scrolling parent at
        // once, and the second idle runs the layout that follows.
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        // The view's centre in window coordinates: a view 200 by 80 placed at (40, 300) is tapped
        // at (140, 340).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // Fails, printing the point, when the view is hidden, has no size, or has its centre off
        // the root's bounds. Whatever view is on top at that point receives the events sent next.
        assertTrue(v + " is not on the screen at " + x + "," + y, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        // Sent to the root, so the events travel down through the parents' hit testing as a real
        // finger's do.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The screen runs and draws its frames for a while: a list's row answers its tap after the pressed state has
        // shown, and a drawer slides as it is drawn.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Fifty frames of 16 ms, about 0.8 s of looper time, each drawn into an offscreen bitmap
        // the size of the root.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Opens a screen the way the home screen's buttons do (Index.toIntent). */
    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start and resume, so the screen has already asked for its first data
        // when it is returned.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("BACK_ACT", R.layout.act_index).putExtra("index", true);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /**
     * Takes the oldest start recorded on the from activity and builds the screen with that same
     * intent, so the extras reach it. It fails when no start was recorded or a different screen
     * was.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** The list's row at a position as the screen draws it, once the list has laid it out. */
    static View row(ListView list, int position) throws InterruptedException {
        // A ListView's children are only its laid-out rows, counted from the first visible
        // position: with rows 3 to 9 on screen, position 5 is child 2. The wait lasts until layout
        // has made that child.
        await(() -> list.getChildCount() > position - list.getFirstVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts shown under a view, in order, joined by spaces. */
    public static String text(View v) {
        // A null, invisible or gone view gives an empty string; since recursion stops there, a
        // hidden parent hides its whole subtree.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        // A TextView, EditText and Button included, is a leaf: its trimmed text is the whole
        // result, and none of its children are visited.
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString().trim();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = text(((android.view.ViewGroup) v).getChildAt(i));
                // Empty parts are dropped and the rest are joined by single spaces: children
                // reading "A", "" and " B " give "A B".
                if (!t.isEmpty()) out.append(out.length() == 0 ? "" : " ").append(t);
            }
        }
        return out.toString();
    }

    private static void confirm() {
        // Presses the right button of the most recently shown dialog; these tests call it after
        // asking for a delete, to go on with it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    /**
     * Ids of member 1001's rows, turned into strings so that numeric and string ids both compare
     * equal to a list such as List.of("42").
     */
    private List<Object> ids(String table) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : store.findAll(table, "m_id", "1001")) out.add(String.valueOf(r.get("id")));
        return out;
    }

    @Test
    public void mailboxListsOpensRepliesSavesAndDeletesLetters() throws Exception {
        // Only letters are removed, leaving other notifications; the member's saved jobs are
        // cleared so that the later count of two saves counts only this test's.
        store.table("notifications").removeIf(n -> "letter".equals(n.get("kind")));
        store.remove("collects", "m_id", "1001");
        // Letter 31 is unread and has an empty reply list for the reply to fill; letter 32 is
        // already read.
        store.table("notifications").add(Reply.map("id", "31", "m_id", "1001", "kind", "letter", "sub_title", "面試邀請", "company_id", "1",
                "company_name", "示範科技股份有限公司", "job_id", "1", "job_name", "Android 工程師", "notification_time", "10:30", "is_readed", false,
                "contact_name", "陳經理", "contact_phone", "02-2345-0001", "reply_records", new ArrayList<>()));
        store.table("notifications").add(Reply.map("id", "32", "m_id", "1001", "kind", "letter", "sub_title", "職缺通知", "company_id", "2",
                "company_name", "好味道餐飲有限公司", "job_id", "5", "job_name", "廚師", "notification_time", "09:00", "is_readed", true));

        Notify notify = open(Notify.class);
        // adap is made once the list's reply arrives, so the wait checks both that it exists and
        // its count.
        await(() -> notify.adap != null && notify.adap.getCount() == 2);
        ListView list = notify.findViewById(R.id.notifyfList);
        View first = row(list, 0);
        // The row keeps the letter's id in a hidden view.
        assertEquals("31", ((android.widget.TextView) first.findViewById(R.id.hideId)).getText().toString());
        assertEquals("面試邀請 10:30 Android 工程師 示範科技股份有限公司", text(first));
        // A volume key leaves the mailbox open.
        notify.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(notify.isFinishing());

        // Opening a letter shows its company and job and marks it read.
        touch(first.findViewById(R.id.lin_GoNext));
        // Builds the detail screen from the start that the row's tap recorded on the mailbox.
        HuntingNotifyDetail detail = next(notify, HuntingNotifyDetail.class);
        // The read mark is checked in the Store's row, which is written when the server handles
        // the request.
        await(() -> Boolean.TRUE.equals(store.find("notifications", "id", "31").get("is_readed")));
        await(() -> text(detail.findViewById(R.id.lin_container)).contains("寄件公司"));
        // The texts found serve as the failure message.
        assertTrue(text(detail.findViewById(R.id.lin_container)), text(detail.findViewById(R.id.lin_container)).contains("寄件公司 示範科技股份有限公司 通知職務 Android 工程師"));

        // A letter is read, not written: no content box.
        assertFalse(detail.findViewById(R.id.lager_input).isShown());
        // Reply: the form holds the reply samples; the letter keeps the member's reply.
        touch(detail.findViewById(R.id.lin_reply));
        HuntingNotifyReplyDetail reply = next(detail, HuntingNotifyReplyDetail.class);
        // The reply form has loaded once its template chooser's text is shown.
        await(() -> text(reply.findViewById(R.id.lin_container)).contains("信件範本： 選擇範本"));
        ((android.widget.EditText) reply.findViewById(R.id.lager_input)).setText("我會準時出席");
        // Sending finishes the reply screen once the server has answered, which the next wait
        // relies on.
        reply.findViewById(R.id.btn_to_login).performClick();
        await(reply::isFinishing);
        // The Store keeps replies in the letter's reply_records list; entry 0 is this reply
        // because the list started empty.
        List<?> records = (List<?>) store.find("notifications", "id", "31").get("reply_records");
        assertEquals("我會準時出席", ((Map<?, ?>) records.get(0)).get("content"));

        // Saving both letters' jobs, then deleting the first letter by the bottom 刪除信件.
        touch(row(list, 0).findViewById(R.id.lin_icon));
        touch(row(list, 1).findViewById(R.id.lin_icon));
        notify.findViewById(R.id.imgbtn_collect).performClick();
        // After saving, the selection bar is gone and the list still holds both letters: saving
        // the jobs removes no letter.
        await(() -> store.findAll("collects", "m_id", "1001").size() == 2 && notify.findViewById(R.id.linear_header_del).getVisibility() == View.GONE && notify.adap.getCount() == 2);
        // Selecting the first row again brings back the bar whose delete button follows.
        touch(row(list, 0).findViewById(R.id.lin_icon));
        touch(notify.findViewById(R.id.btn_folder_j));
        confirm();
        // Only letter 31 leaves both the Store and the list; letter 32 stays.
        await(() -> store.find("notifications", "id", "31") == null && notify.adap.getCount() == 1);
        assertTrue(store.find("notifications", "id", "32") != null);
    }
    @Test
    public void visitsListOpenTheCompanyFollowAndDelete() throws Exception {
        // The member's visits and follows are cleared, so the later count of two follows counts
        // only this test's.
        store.remove("visits", "m_id", "1001");
        store.remove("follows", "m_id", "1001");
        // Two visits, by companies 2 and 3; the Store's ids are strings here and ints elsewhere,
        // which ids() evens out.
        store.table("visits").add(Reply.map("id", "41", "m_id", "1001", "company_id", 2, "visited_at", "2024-05-19"));
        store.table("visits").add(Reply.map("id", "42", "m_id", "1001", "company_id", 3, "visited_at", "2024-05-20"));

        Visit visit = open(Visit.class);
        await(() -> visit.adap != null && visit.adap.getCount() == 2);
        ListView list = visit.findViewById(R.id.listv_list);
        View first = row(list, 0);
        // The row joins the visiting company's details with the visit's date, read only from its
        // lin_GoNext part.
        assertEquals("好味道餐飲有限公司 餐館 職缺數： 2 員工數：45人 2024-05-19", text(first.findViewById(R.id.lin_GoNext)));

        // A row opens the company that visited.
        touch(first.findViewById(R.id.lin_GoNext));
        Intent company = shadowOf(visit).getNextStartedActivity();
        assertEquals(CompDetail.class.getName(), company.getComponent().getClassName());
        // The company page receives the visit's company id as the string extra comp_id.
        assertEquals("2", company.getStringExtra("comp_id"));

        // Both companies followed, then the first visit deleted.
        touch(row(list, 0).findViewById(R.id.lin_icon));
        touch(row(list, 1).findViewById(R.id.lin_icon));
        // On this screen btn_folder_j follows the selected companies; the wait checks for two
        // follows, the bar gone, and both visits still listed.
        touch(visit.findViewById(R.id.btn_folder_j));
        await(() -> store.findAll("follows", "m_id", "1001").size() == 2 && visit.findViewById(R.id.linear_header_del).getVisibility() == View.GONE && visit.adap.getCount() == 2);
        // The follow ends the selection: a row opens its company again.
        touch(row(list, 1).findViewById(R.id.lin_GoNext));
        // The first row's start was already taken, so this is the start the second row's tap just
        // made.
        assertEquals("3", shadowOf(visit).getNextStartedActivity().getStringExtra("comp_id"));
        touch(row(list, 0).findViewById(R.id.lin_icon));
        // btn_single_del asks to delete the one selected visit, and the dialog's confirm carries
        // it out, leaving only visit 42.
        visit.findViewById(R.id.btn_single_del).performClick();
        confirm();
        await(() -> ids("visits").equals(List.of("42")) && visit.adap.getCount() == 1);
    }

    @Test
    public void applyRecordsListOpenSaveAndDelete() throws Exception {
        store.remove("applies", "m_id", "1001");
        store.remove("collects", "m_id", "1001");
        // Record 51 is read and carries a letter, while 52 is unread; their job ids 3 and 4 name
        // jobs the Store already holds.
        store.table("applies").add(Reply.map("id", 51, "m_id", "1001", "job_id", 3, "resume_id", "1", "record_status", "已讀", "applied_at", "2024-05-18 10:00", "content", "您好，我想應徵。"));
        store.table("applies").add(Reply.map("id", 52, "m_id", "1001", "job_id", 4, "resume_id", "1", "record_status", "未讀", "applied_at", "2024-05-19 09:00", "content", "您好"));

        HuntingRec rec = open(HuntingRec.class);
        await(() -> rec.adap != null && rec.adap.getCount() == 2);
        ListView list = rec.findViewById(R.id.listv_list);
        // Record 51's row: the screen's wording for the stored status, then the time, the job and
        // the company.
        assertEquals("信件狀態： 已被讀取 2024-05-18 10:00 行政助理 安心行政顧問有限公司", text(row(list, 0)));

        // A record opens its detail: the job, company, resume and letter.
        touch(row(list, 0).findViewById(R.id.lin_GoNext));
        tw.com.ixralor.hunting.HuntingRecDetail detail = next(rec, tw.com.ixralor.hunting.HuntingRecDetail.class);
        await(() -> text(detail.findViewById(R.id.lin_container)).contains("應徵職務"));
        assertTrue(text(detail.findViewById(R.id.lin_container)),
                text(detail.findViewById(R.id.lin_container)).contains("應徵職務 行政助理 應徵公司 安心行政顧問有限公司 應徵履歷 我的履歷 信件狀態 已讀"));

        // Both records' jobs saved, then the first record deleted.
        touch(row(list, 0).findViewById(R.id.lin_icon));
        touch(row(list, 1).findViewById(R.id.lin_icon));
        touch(rec.findViewById(R.id.btn_folder_j));
        // The same save pattern as the mailbox: two saves, the selection bar gone, and both
        // records still listed.
        await(() -> store.findAll("collects", "m_id", "1001").size() == 2 && rec.findViewById(R.id.linear_header_del).getVisibility() == View.GONE && rec.adap.getCount() == 2);
        touch(row(list, 0).findViewById(R.id.lin_icon));
        rec.findViewById(R.id.imgbtn_del).performClick();
        confirm();
        // Only record 52 remains in the Store and on screen.
        await(() -> ids("applies").equals(List.of("52")) && rec.adap.getCount() == 1);
    }
    @Test
    public void applyRecordsNextPageLeavesTheShownRowsUntilTheScreenTakesIt() throws Exception {
        store.remove("applies", "m_id", "1001");
        // 25 records make a first page of 20 and a second page of 5.
        for (int i = 0; i < 25; i++) store.table("applies").add(Reply.map("id", 100 + i, "m_id", "1001", "job_id", 3, "resume_id", "1", "record_status", "已讀", "applied_at", "2024-05-18 10:00", "content", ""));
        HuntingRec rec = open(HuntingRec.class);
        await(() -> rec.adap != null && rec.adap.getCount() == 20);
        ListView list = rec.findViewById(R.id.listv_list);
        // Holds the adapter shown before the next page, so the test can check that the rows stayed
        // as they were while that page was loading.
        HuntingRec.MyBaseAdapterhunting shown = rec.adap;

        // Scrolled to the end, the list loads the next page on its own thread.
        list.setSelection(20);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Real sleeps of up to 10 s let the loading thread post message 0 to the screen's handler.
        // The main looper is not idled here, so the message waits unhandled.
        for (int i = 0; i < 200 && !rec.mHandler.hasMessages(0); i++) Thread.sleep(50);
        // Still 20 rows before the message is handled: the background load leaves the shown
        // adapter untouched.
        assertEquals(20, shown.getCount());
        // await idles the looper, which handles the message, and the screen's adapter then holds
        // all 25 rows.
        await(() -> rec.adap.getCount() == 25);
    }

    @Test
    public void applyRecordsAllLoadedAskForNoPageAfterTheLast() throws Exception {
        store.remove("applies", "m_id", "1001");
        // Exactly 20 records fill the first page with none left over.
        for (int i = 0; i < 20; i++) store.table("applies").add(Reply.map("id", 100 + i, "m_id", "1001", "job_id", 3, "resume_id", "1", "record_status", "已讀", "applied_at", "2024-05-18 10:00", "content", ""));
        HuntingRec rec = open(HuntingRec.class);
        await(() -> rec.adap != null && rec.adap.getCount() == 20);
        ListView list = rec.findViewById(R.id.listv_list);

        // Scrolled to the last of all 20 records, no page 2 is asked for (its empty reply would come back as message 1).
        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Waits up to 2 s (40 polls of 50 ms) for message 1; if it never appears, no page 2 was
        // asked for.
        for (int i = 0; i < 40 && !rec.mHandler.hasMessages(1); i++) Thread.sleep(50);
        assertFalse(rec.mHandler.hasMessages(1));
    }

    @Test
    public void applyRecordsDeletedKeepNoSelection() throws Exception {
        store.remove("applies", "m_id", "1001");
        // Two records, 71 and 72.
        for (int i = 0; i < 2; i++) store.table("applies").add(Reply.map("id", 71 + i, "m_id", "1001", "job_id", 3, "resume_id", "1", "record_status", "已讀", "applied_at", "2024-05-18 10:00", "content", ""));
        HuntingRec rec = open(HuntingRec.class);
        await(() -> rec.adap != null && rec.adap.getCount() == 2);
        ListView list = rec.findViewById(R.id.listv_list);
        touch(row(list, 0).findViewById(R.id.lin_icon));
        rec.findViewById(R.id.imgbtn_del).performClick();
        confirm();
        await(() -> ids("applies").size() == 1 && rec.adap.getCount() == 1);
        // The record left, checked and unchecked again, leaves nothing checked: the delete bar goes.
        touch(row(list, 0).findViewById(R.id.lin_icon));
        touch(row(list, 0).findViewById(R.id.lin_icon));
        assertEquals(View.GONE, rec.findViewById(R.id.linear_header_del).getVisibility());
    }

    @Test
    public void applyRecordsAllDeletedShowTheEmptyPage() throws Exception {
        HuntingRec rec = open(HuntingRec.class);
        // Relies on the seed data holding one record for this member, which restore puts back
        // after each test.
        await(() -> rec.adap != null && rec.adap.getCount() == 1);
        touch(row(rec.findViewById(R.id.listv_list), 0).findViewById(R.id.lin_icon));
        rec.findViewById(R.id.imgbtn_del).performClick();
        confirm();
        // Waits until the Store holds no records, no empty-list message is still pending, and the
        // empty page is shown.
        await(() -> ids("applies").isEmpty() && !rec.mHandler.hasMessages(1) && rec.findViewById(R.id.nothing).isShown());
        // The count line is the screen's title string followed by a count of zero.
        assertEquals(rec.getString(R.string.sub_tit_hunting) + "0 筆", text(rec.findViewById(R.id.subTxtv)));
    }

    @Test
    public void applyRecordsDeletedOfflineCloseTheLoading() throws Exception {
        HuntingRec rec = open(HuntingRec.class);
        await(() -> rec.adap != null && rec.adap.getCount() == 1);
        touch(row(rec.findViewById(R.id.listv_list), 0).findViewById(R.id.lin_icon));
        rec.findViewById(R.id.imgbtn_del).performClick();
        // With no active network reported, the delete the confirm starts cannot reach the server;
        // the wait checks that the loading dialog closes anyway.
        shadowOf(rec.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        confirm();
        await(() -> !rec.progressDialog.isShowing());
    }

    /** Scrolls the list to a row and lets the scroll stop there, as a finger does. */
    private static void scrollTo(ListView list, int position) {
        // The null check lets this run on lists that have no scroll listener, where only the
        // selection moves.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        if (shadowOf(list).getOnScrollListener() != null) {
            shadowOf(list).getOnScrollListener().onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    @Test
    public void visitsAndSavedJobsAllLoadedAskForNoPageAfterTheLast() throws Exception {
        store.remove("visits", "m_id", "1001");
        // 40 visits make two full pages of 20.
        for (int i = 0; i < 40; i++) store.table("visits").add(Reply.map("id", String.valueOf(100 + i), "m_id", "1001", "company_id", 2, "visited_at", "2024-05-19"));
        Visit visit = open(Visit.class);
        await(() -> visit.adap != null && visit.adap.getCount() == 20);
        ListView list = visit.findViewById(R.id.listv_list);
        scrollTo(list, 20);
        await(() -> visit.adap.getCount() == 40);
        // At the end of the last page again: no page 3 is asked for, whose empty reply (message 1) would hide the 40 visits.
        scrollTo(list, 39);
        // Waits up to 2 s for message 1. After one idle, the list must still be shown with all 40
        // rows.
        for (int i = 0; i < 40 && !visit.mHandler.hasMessages(1); i++) Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isShown() && list.getAdapter().getCount() == 40);

        // A folder of exactly 20 saved jobs asks for no page 2 either.
        store.remove("collects", "m_id", "1001");
        // Exactly 20 saved jobs in folder 1 fill one page, with nothing after it.
        for (int i = 0; i < 20; i++) store.table("collects").add(Reply.map("id", 200 + i, "m_id", "1001", "job_id", 1000 + i, "folder_id", 1));
        // Opened as a folder's job list, as the folder list would open it: getList, the folder's
        // id and name, and totalRows matching the 20 rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectJob.class).putExtra("getList", "getList")
                .putExtra("totalRows", "20").putExtra("fld_id", "1").putExtra("fld_name", "預設資料夾").putExtra("BACK_ACT", R.layout.act_collect_list);
        CollectJob jobs = Robolectric.buildActivity(CollectJob.class, intent).setup().get();
        await(() -> jobs.adap != null && jobs.adap.getCount() == 20);
        scrollTo(jobs.findViewById(R.id.listv_result), 19);
        // For this screen, a page's reply arrives as message 0; none may appear within 2 s.
        for (int i = 0; i < 40 && !jobs.mHandler.hasMessages(0); i++) Thread.sleep(50);
        assertFalse(jobs.mHandler.hasMessages(0));
    }

    @Test
    public void collectedJobsByFolder() throws Exception {
        store.remove("collects", "m_id", "1001");
        // Two saved jobs, both in folder 1.
        store.table("collects").add(Reply.map("id", 61, "m_id", "1001", "job_id", 2, "folder_id", 1));
        store.table("collects").add(Reply.map("id", 62, "m_id", "1001", "job_id", 6, "folder_id", 1));

        CollectJob folders = open(CollectJob.class);
        // Opened without getList, the screen lists the member's job folders; one is expected.
        await(() -> folders.adap != null && folders.adap.getCount() == 1);
        View folder = row(folders.findViewById(R.id.listv_result), 0);
        assertTrue(text(folder), text(folder).contains("預設資料夾"));

        // A folder opens its jobs under their count, each row saying each of its lines once.
        touch(folder.findViewById(R.id.lin_GoNext));
        CollectJob jobs = next(folders, CollectJob.class);
        await(() -> jobs.adap != null && jobs.adap.getCount() == 2);
        ListView rows = jobs.findViewById(R.id.listv_result);
        // The first job's row says its title, company, pay and place, each once.
        assertEquals("網頁設計師 示範科技股份有限公司 月薪 38,000~45,000元 台北市大安區", text(row(rows, 0)));
        assertTrue(text(row(rows, 1)), text(row(rows, 1)).startsWith("Kotlin 後端工程師 "));
        // The count line is the collectList string with its X replaced by the count, 2.
        assertEquals(jobs.getString(R.string.collectList).replace("X", "2"), text(jobs.findViewById(R.id.subTxtv)));
    }

    @Test
    public void aCheckedJobFolderIsDeletedAfterThePickerWasLeft() throws Exception {
        // A second job folder for the member, so the list shows two folders.
        store.insert("folders", Reply.map("m_id", "1001", "folder_name", "想去的工作", "kind", "job"));
        CollectJob folders = open(CollectJob.class);
        await(() -> folders.adap != null && folders.adap.getCount() == 2);
        // The delete picker is opened and left; then the new folder is checked and deleted.
        touch(folders.findViewById(R.id.lin_del_folder));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ListView list = folders.findViewById(R.id.listv_result);
        // Picks whichever row holds the new folder, so the test does not depend on the list's
        // order.
        View added = text(row(list, 0)).contains("想去的工作") ? row(list, 0) : row(list, 1);
        // tap sends the events straight to the icon, rather than through the root at a screen
        // position.
        tap(added.findViewById(R.id.lin_icon));
        touch(folders.findViewById(R.id.btn_single_del));
        confirm();
        await(() -> store.find("folders", "folder_name", "想去的工作") == null);
        // The other folder is still there.
        assertTrue(store.find("folders", "folder_name", "預設資料夾") != null);
    }

    @Test
    public void savedCompanyFoldersOpenAndAreAddedAndDeleted() throws Exception {
        CollectComp folders = open(CollectComp.class);
        // The seed data gives the member one company folder holding one company.
        await(() -> folders.adap != null && folders.adap.getCount() == 1);
        ListView list = folders.findViewById(R.id.listv_result);
        assertTrue(text(row(list, 0)), text(row(list, 0)).contains("收藏筆數：1筆"));

        // The companies' folder opens the company saved in it.
        touch(row(list, 0).findViewById(R.id.lin_GoNext));
        CollectComp companies = next(folders, CollectComp.class);
        await(() -> companies.adap != null && companies.adap.getCount() == 1);
        View company = row(companies.findViewById(R.id.listv_result), 0);
        assertTrue(text(company), text(company).startsWith("好味道餐飲有限公司 產業類別：餐館 職缺數： 2"));

        // A folder is added by its name, then picked and deleted.
        touch(folders.findViewById(R.id.lin_add_folder));
        android.app.AlertDialog add = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) add.findViewById(R.id.input)).setText("想去的公司");
        add.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> store.find("folders", "folder_name", "想去的公司") != null && folders.adap.getCount() == 2);
        // Folders added from this screen are stored with kind "company".
        assertEquals("company", store.find("folders", "folder_name", "想去的公司").get("kind"));
        touch(folders.findViewById(R.id.lin_del_folder));
        android.app.AlertDialog del = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.Spinner pick = del.findViewById(R.id.spner_folder_sel);
        // Item 1 is the new folder; the idle lets the spinner's selection settle before it is
        // read.
        pick.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("想去的公司", pick.getSelectedItem());
        del.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The wait checks both the Store and the list, which is back to one folder.
        await(() -> store.find("folders", "folder_name", "想去的公司") == null && folders.adap.getCount() == 1);
    }

    @Test
    public void aSavedCompanysStarTakesItOutOfItsFolder() throws Exception {
        // Opens folder 2's company list directly, with the extras the folder list passes, and
        // totalRows set to 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectComp.class).putExtra("getList", "getList")
                .putExtra("totalRows", "1").putExtra("fld_id", "2").putExtra("fld_name", "預設資料夾").putExtra("BACK_ACT", R.layout.act_collect_list);
        CollectComp companies = Robolectric.buildActivity(CollectComp.class, intent).setup().get();
        // Also waits for the screen's own saved mark on the row, which the star's tap must clear.
        await(() -> companies.adap != null && companies.adap.getCount() == 1 && companies.isCollect(1, "2"));
        touch(row(companies.findViewById(R.id.listv_result), 0).findViewById(R.id.lin_icon));
        await(() -> store.findAll("follows", "m_id", "1001").isEmpty() && !companies.isCollect(1, "2"));
    }

    @Test
    public void aFolderOfMoreThanAPageOfCompaniesListsEachOnce() throws Exception {
        store.remove("follows", "m_id", "1001");
        // 25 follows in folder 2, more than one page of 20.
        for (int i = 0; i < 25; i++) store.table("follows").add(Reply.map("id", 300 + i, "m_id", "1001", "company_id", 1000 + i, "folder_id", 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectComp.class).putExtra("getList", "getList")
                .putExtra("totalRows", "25").putExtra("fld_id", "2").putExtra("fld_name", "預設資料夾").putExtra("BACK_ACT", R.layout.act_collect_list);
        CollectComp companies = Robolectric.buildActivity(CollectComp.class, intent).setup().get();
        // All 25 arrive in a single list.
        await(() -> companies.adap != null && companies.adap.getCount() == 25);
        // At the end of the folder, whose companies came all at once, none is asked for again.
        scrollTo(companies.findViewById(R.id.listv_result), 24);
        // Idles for about 2 s, stopping early if the count changes; a repeated page would push it
        // past 25.
        for (int i = 0; i < 40 && companies.adap.getCount() == 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(25, companies.adap.getCount());
    }

    @Test
    public void loginKeepsTheSessionOrShowsTheRefusal() throws Exception {
        // Cleared so that chkKey is absent: the empty default read after the refusal then shows
        // that the refusal stored none.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).edit().clear().commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("BACK_ACT", R.layout.act_index);
        Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.edt_account)).setText("D123456782");
        ((android.widget.EditText) login.findViewById(R.id.edt_passwd)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // jsonObject holds the server's last parsed reply.
        await(() -> login.jsonObject != null);
        assertEquals("帳號或密碼錯誤", login.jsonObject.optString("msg"));
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).getString("chkKey", ""));

        ((android.widget.EditText) login.findViewById(R.id.edt_passwd)).setText("demo1234");
        login.findViewById(R.id.btn_login).performClick();
        // mid as the older screens read it: the member id in Base64.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("MTAwMQ==", RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).getString("mid", ""));
        List<String> opened = new ArrayList<>();
        // Drains every start the login made and collects their class names, since it may open more
        // screens than the home screen.
        for (Intent i = shadowOf(login).getNextStartedActivity(); i != null; i = shadowOf(login).getNextStartedActivity()) opened.add(i.getComponent().getClassName());
        assertTrue(opened.toString(), opened.contains(Index.class.getName()));
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0);
        // chkKey must equal the login key the Store holds for the member.
        assertEquals(store.find("members", "m_id", "1001").get("login_key"), prefs.getString("chkKey", ""));
        // A successful login writes isVisit in client_set as the string "true".
        assertEquals("true", RuntimeEnvironment.getApplication().getSharedPreferences("client_set", 0).getString("isVisit", ""));
    }

    @Test
    public void aPageThatReturnsNoDataLeavesTheLoginScreenOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("BACK_ACT", R.layout.act_index);
        Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), AdView.class);
        login.startActivityForResult(page, 1);
        // A canceled result with no data intent is delivered for request code 1; the login screen
        // must not finish because of it.
        shadowOf(login).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginHidesThePasswordUntilShownAndOpensTheForgottenPasswordPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("BACK_ACT", R.layout.act_index);
        Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
        android.widget.EditText password = login.findViewById(R.id.edt_passwd);
        password.setText("demo1234");
        // The password field starts masked.
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        touch(login.findViewById(R.id.btn_show_pwd));
        assertFalse(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);

        touch(login.findViewById(R.id.txtv_forget_pwd));
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(AdView.class.getName(), page.getComponent().getClassName());
        // The page's address is passed in the adUrl extra, whose value is printed on failure.
        assertTrue(page.getStringExtra("adUrl"), page.getStringExtra("adUrl").contains("help-foundPwd_ID.html"));
    }

    @Test
    public void aMemberAgreesToTheChangedTermsTheHomeScreenAsks() throws Exception {
        // Marks the seed member as not having agreed, so the home screen asks.
        store.find("members", "m_id", "1001").put("provision_agreed", false);
        Index home = Robolectric.buildActivity(Index.class).setup().get();
        List<Intent> opened = new ArrayList<>();
        await(() -> {
            // Each check drains the home screen's starts into opened and then searches everything
            // collected so far, so a start taken before the match is still counted.
            for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) opened.add(i);
            return opened.stream().anyMatch(i -> i.getComponent() != null && MemberUsedChange.class.getName().equals(i.getComponent().getClassName()));
        });
        // Built on its own, without the home screen's intent.
        MemberUsedChange terms = Robolectric.buildActivity(MemberUsedChange.class).setup().get();

        // 確定 passes only once the member has ticked the agreement.
        touch(terms.findViewById(R.id.btn_yes));
        // Without the tick, the screen stays open.
        assertFalse(terms.isFinishing());
        touch(terms.findViewById(R.id.lin_i_agree));
        touch(terms.findViewById(R.id.btn_yes));
        assertTrue(terms.isFinishing());
        await(() -> Boolean.TRUE.equals(store.find("members", "m_id", "1001").get("provision_agreed")));
    }

    @Test
    public void aTermsRowOpensItsPolicy() throws Exception {
        MemberUsedChange terms = Robolectric.buildActivity(MemberUsedChange.class).setup().get();
        ListView sites = terms.findViewById(R.id.mExpandableListView);
        // The first row is a group that expands on tap; row 1 is then its child, whose lin_child
        // part opens the page.
        touch(row(sites, 0));
        touch(row(sites, 1).findViewById(R.id.lin_child));
        Intent page = shadowOf(terms).getNextStartedActivity();
        // The policy opens as an ACTION_VIEW intent for the page's web address.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.jobsite.example/help-pris.html", page.getDataString());
    }

    @Test
    public void registersANewMemberWhoIsSignedIn() throws Exception {
        // BACK_ACT names the login layout as the screen registration returns to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReg.class).putExtra("BACK_ACT", R.layout.act_login);
        MemberReg reg = Robolectric.buildActivity(MemberReg.class, intent).setup().get();
        ((android.widget.EditText) reg.findViewById(R.id.edit_account)).setText("D123456782");
        ((android.widget.EditText) reg.findViewById(R.id.edit_password)).setText("secret1");
        ((android.widget.EditText) reg.findViewById(R.id.edit_mail)).setText("new@example.com");
        reg.findViewById(R.id.btn_registr).performClick();
        // The seed member's account is refused in the account field's own text.
        await(() -> text(reg.findViewById(R.id.txtv_account)).equals("此帳號已註冊"));

        // A password the server refuses shows its message and leaves the form open.
        ((android.widget.EditText) reg.findViewById(R.id.edit_account)).setText("A123456789");
        ((android.widget.EditText) reg.findViewById(R.id.edit_password)).setText("a123456789");
        reg.findViewById(R.id.btn_registr).performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("請使用更安全的密碼保護您的帳號：密碼不可與身分證字號相同", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());

        ((android.widget.EditText) reg.findViewById(R.id.edit_password)).setText("secret1");
        reg.findViewById(R.id.btn_registr).performClick();
        // The third attempt, with another password, is accepted: the Store gets the member, and
        // the screen finishes.
        await(() -> store.find("members", "account", "A123456789") != null && reg.isFinishing());
        Map<String, Object> m = store.find("members", "account", "A123456789");
        assertEquals("secret1", m.get("password"));
        // The stored mid is the new member's id in the form Request.oldMid gives.
        assertEquals(stubserver.Request.oldMid(m.get("m_id")), RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).getString("mid", ""));
        // After registering, the member goes straight on to this resume screen.
        assertEquals(tw.com.ixralor.Resume.ResumeEditOtherAddView.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtherRegisterScreenLetsGoOfItsLoadingWhenTheServerRefuses() throws Exception {
        MemberReg2 reg = Robolectric.buildActivity(MemberReg2.class).setup().get();
        ((android.widget.EditText) reg.findViewById(R.id.edt_account)).setText("A123456789");
        ((android.widget.EditText) reg.findViewById(R.id.edt_password_false)).setText("A123456789");
        ((android.widget.EditText) reg.findViewById(R.id.edt_email)).setText("new@example.com");
        // The agreement is ticked before registering, so the request reaches the server.
        reg.findViewById(R.id.btn_reg_agree).performClick();
        reg.findViewById(R.id.btn_registr).performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // After the refusal's toast, the latest dialog, which is the loading dialog, is no longer
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The register screens' newsletter box asks for more lists ticked than unticked. */
    @Test
    public void theNewsletterBoxTickedAsksForMoreListsThanUnticked() {
        // Both register screens are AppPublic subclasses; edm is read by reflection as a
        // comma-joined string and split into its parts.
        for (Class<? extends AppPublic> screen : List.of(MemberReg.class, MemberReg2.class)) {
            AppPublic reg = Robolectric.buildActivity(screen).setup().get();
            // The box opens ticked, so the first click unticks it and the second ticks it again.
            reg.findViewById(R.id.btn_reg_want_news).performClick();
            List<String> unticked = List.of(((String) org.robolectric.util.ReflectionHelpers.getField(reg, "edm")).split(","));
            reg.findViewById(R.id.btn_reg_want_news).performClick();
            List<String> ticked = List.of(((String) org.robolectric.util.ReflectionHelpers.getField(reg, "edm")).split(","));
            // The ticked list must hold every unticked part, plus at least one more.
            assertTrue(screen.getName(), ticked.containsAll(unticked) && ticked.size() > unticked.size());
        }
    }

    /** The register screens' newsletter box, left ticked as it opens, asks for the lists it asks for when ticked again. */
    @Test
    public void theNewsletterBoxLeftTickedAsksForTheTickedLists() {
        for (Class<? extends AppPublic> screen : List.of(MemberReg.class, MemberReg2.class)) {
            AppPublic reg = Robolectric.buildActivity(screen).setup().get();
            Object asOpened = org.robolectric.util.ReflectionHelpers.getField(reg, "edm");
            // Two clicks bring the box back to ticked, so the field must equal its value as the
            // screen opened.
            reg.findViewById(R.id.btn_reg_want_news).performClick();
            reg.findViewById(R.id.btn_reg_want_news).performClick();
            assertEquals(screen.getName(), org.robolectric.util.ReflectionHelpers.getField(reg, "edm"), asOpened);
        }
    }

    @Test
    public void jobDetailShowsTheJobAndSavesItInANewFolder() throws Exception {
        store.remove("collects", "m_id", "1001");
        // jobKey 1 opens that job, with the search results as the back screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetail.class).putExtra("BACK_ACT", R.layout.act_search_result).putExtra("jobKey", "1");
        JobDetail detail = Robolectric.buildActivity(JobDetail.class, intent).setup().get();
        await(() -> text(detail.findViewById(R.id.linearPanel)).contains("開發與維護 Android App。"));
        assertEquals("Android 工程師", text(detail.findViewById(R.id.txtv_jobName)));

        touch(detail.findViewById(R.id.lin_collect));
        // The folder dialog appears once its folder list has arrived, so the wait looks for its
        // new-folder option.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rdo_newFolder) != null);
        android.app.AlertDialog folders = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) folders.findViewById(R.id.rdo_newFolder)).setChecked(true);
        ((android.widget.EditText) folders.findViewById(R.id.edt_folder)).setText("想去的公司");
        // The negative button saves in this dialog.
        folders.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> store.findAll("collects", "m_id", "1001").size() == 1);
        // The saved job's folder id is looked up in folders to find the new folder's name.
        Object folder = store.findAll("collects", "m_id", "1001").get(0).get("folder_id");
        assertEquals("想去的公司", store.find("folders", "id", folder).get("folder_name"));
    }

    @Test
    public void aMemberWithAResumeAsksAboutAJobFromItsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetail.class).putExtra("BACK_ACT", R.layout.act_search_result).putExtra("jobKey", "6");
        JobDetail detail = Robolectric.buildActivity(JobDetail.class, intent).setup().get();
        await(() -> text(detail.findViewById(R.id.txtv_jobName)).equals("Kotlin 後端工程師"));
        // The collect button's folder list is read as the detail is, its count of default resumes too.
        touch(detail.findViewById(R.id.lin_collect));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spner_folder_sel) != null);
        // The dialog is closed untouched: opening it only shows that the folder data was loaded.
        ShadowDialog.getLatestDialog().dismiss();
        touch(detail.findViewById(R.id.lin_contact));
        OnlineContactDetail inquiry = next(detail, OnlineContactDetail.class);
        // The inquiry screen receives the job id as the js_id extra.
        assertEquals("6", inquiry.getIntent().getStringExtra("js_id"));
    }

    @Test
    public void appliesForAJobFromItsDetail() throws Exception {
        store.remove("applies", "m_id", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetail.class).putExtra("BACK_ACT", R.layout.act_search_result).putExtra("jobKey", "3");
        JobDetail detail = Robolectric.buildActivity(JobDetail.class, intent).setup().get();
        await(() -> text(detail.findViewById(R.id.txtv_jobName)).equals("行政助理"));
        touch(detail.findViewById(R.id.lin_interview));
        tw.com.ixralor.hunting.HuntingInviteDetail apply = next(detail, tw.com.ixralor.hunting.HuntingInviteDetail.class);
        await(() -> text(apply.findViewById(R.id.lin_container)).contains("應徵履歷"));
        // The apply form shows the job and the member's resume.
        assertTrue(text(apply.findViewById(R.id.lin_container)), text(apply.findViewById(R.id.lin_container)).contains("應徵職務： 行政助理 * 應徵履歷： 我的履歷"));
        // The self-recommendation row opens the letter chooser; the letter picked becomes the content.
        android.view.ViewGroup rows = apply.findViewById(R.id.lin_container);
        View letterRow = null;
        // Finds the row whose text starts with the letter row's title; if several match, the last
        // one wins.
        for (int i = 0; i < rows.getChildCount(); i++) if (text(rows.getChildAt(i)).startsWith("自我推薦函")) letterRow = rows.getChildAt(i);
        touch(letterRow);
        ListView letters = ShadowDialog.getLatestDialog().findViewById(R.id.listv_letterList);
        // getView with no recycled view builds the first letter's row apart from the list's
        // layout, so its texts can be read.
        assertEquals("一般 您好，我對貴公司的職缺很有興趣，希望能有面試機會。", text(letters.getAdapter().getView(0, null, letters)));
        // performItemClick with a null view fires the list's item listener for position 0.
        letters.performItemClick(null, 0, 0);
        assertEquals("您好，我對貴公司的職缺很有興趣，希望能有面試機會。", ((android.widget.EditText) apply.findViewById(R.id.lager_input)).getText().toString());
        apply.findViewById(R.id.btn_to_login).performClick();
        await(() -> store.findAll("applies", "m_id", "1001").size() == 1);
        Map<String, Object> a = store.findAll("applies", "m_id", "1001").get(0);
        // The Store's job_id may be a number or a string, so both sides are compared as strings.
        assertEquals("3", String.valueOf(a.get("job_id")));
        assertEquals("您好，我對貴公司的職缺很有興趣，希望能有面試機會。", a.get("content"));
    }

    /** A member with no resume opens the apply form: its loading closes once the form's answer is in. */
    @Test
    public void theApplyFormOfAMemberWithoutAResumeStopsLoading() throws Exception {
        // With no resume for member 1001, the form's answer has no resume to show.
        store.remove("resumes", "m_id", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.hunting.HuntingInviteDetail.class)
                .putExtra("action", "invite").putExtra("jsId", "3");
        AppPublic apply = Robolectric.buildActivity(tw.com.ixralor.hunting.HuntingInviteDetail.class, intent).setup().get();
        // The loading dialog closes once the form's answer has arrived.
        await(() -> !apply.progressDialog.isShowing());
    }

    @Test
    public void theKioskPrintCodeIsShown() throws Exception {
        ResumeIbon ibon = open(ResumeIbon.class);
        // The print code comes from the stub server for the signed-in member.
        await(() -> text(ibon.findViewById(R.id.tet_code)).equals("30001001"));
        assertFalse(text(ibon.findViewById(R.id.tet_print)).isEmpty());
    }

    @Test
    public void theKioskPrintCodeSendsAnExpiredSignInToLogIn() throws Exception {
        // A chkKey that the server refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).edit().putString("chkKey", "expired").commit();
        ResumeIbon ibon = open(ResumeIbon.class);
        await(() -> shadowOf(ibon).peekNextStartedActivity() != null);
        // The screen finishes itself and starts the login.
        assertTrue(ibon.isFinishing());
        assertEquals(Login.class.getName(), shadowOf(ibon).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aJobOpensItsCompanyPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetail.class).putExtra("BACK_ACT", R.layout.act_search_result).putExtra("jobKey", "4");
        JobDetail job = Robolectric.buildActivity(JobDetail.class, intent).setup().get();
        await(() -> text(job.findViewById(R.id.txtv_compName)).equals("好味道餐飲有限公司"));
        touch(job.findViewById(R.id.goCompDetail));
        CompDetail detail = next(job, CompDetail.class);
        await(() -> text(detail.findViewById(R.id.txtv_comp_name)).equals("好味道餐飲有限公司"));
        // Joins both panels, since the industry and the description may sit in either one.
        String shown = text(detail.findViewById(R.id.linearPanel)) + " " + text(detail.findViewById(R.id.linearPanel2));
        assertTrue(shown, shown.contains("餐館") && shown.contains("在地連鎖餐廳。"));
    }

    @Test
    public void newsWithoutNewsSaysSoAndOffersTheSearch() throws Exception {
        News2 news = open(News2.class);
        // The empty state is shown when the stub has no news.
        await(() -> news.findViewById(R.id.lin_nothing).isShown());
        assertEquals("目前沒有最新消息 搜尋職缺", text(news.findViewById(R.id.lin_nothing)));
        touch(news.findViewById(R.id.btn_goSerach));
        // Its search button opens the search results.
        assertEquals(SearchResult.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsKeptWithItsContact() throws Exception {
        store.remove("feedback", "m_id", "1001");
        Feedback feedback = open(Feedback.class);
        ((android.widget.EditText) feedback.findViewById(R.id.edt_feedback)).setText("搜尋結果太少");
        ((android.widget.EditText) feedback.findViewById(R.id.edt_contact)).setText("demo@example.com");
        feedback.findViewById(R.id.btn_send).performClick();
        await(() -> !store.findAll("feedback", "m_id", "1001").isEmpty());
        Map<String, Object> kept = store.findAll("feedback", "m_id", "1001").get(0);
        assertEquals("搜尋結果太少", kept.get("content"));
        assertEquals("demo@example.com", kept.get("contact_data"));
        // After sending, the form's text is cleared.
        await(() -> ((android.widget.EditText) feedback.findViewById(R.id.edt_feedback)).getText().length() == 0);
    }

    @Test
    public void feedbackTakesAnAddressWithAPlusAndALongEnding() throws Exception {
        store.remove("feedback", "m_id", "1001");
        Feedback feedback = open(Feedback.class);
        android.widget.EditText contact = feedback.findViewById(R.id.edt_contact);
        // Waits for the contact field's prefill before replacing it.
        await(() -> text(contact).equals("demo@example.com"));
        ((android.widget.EditText) feedback.findViewById(R.id.edt_feedback)).setText("搜尋結果太少");
        // An address with a plus sign and a long top-level name must pass the screen's check and
        // reach the Store unchanged.
        contact.setText("demo+jobs@example.studio");
        feedback.findViewById(R.id.btn_send).performClick();
        await(() -> !store.findAll("feedback", "m_id", "1001").isEmpty());
        assertEquals("demo+jobs@example.studio", store.findAll("feedback", "m_id", "1001").get(0).get("contact_data"));
    }

    @Test
    public void settingsChangeThePasswordOnlyWithTheOldOne() throws Exception {
        Setting setting = open(Setting.class);
        touch(setting.findViewById(R.id.lin_chgpsd));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_old)).setText("wrong");
        ((android.widget.EditText) dialog.findViewById(R.id.edit_new)).setText("newpass1");
        ((android.widget.EditText) dialog.findViewById(R.id.edit_chknew)).setText("newpass1");
        // A wrong old password is refused with the server's message and leaves the Store's
        // password unchanged.
        dialog.findViewById(R.id.btn_right).performClick();
        await(() -> setting.jsonObject != null);
        assertEquals("舊密碼錯誤", setting.jsonObject.optString("msg"));
        assertEquals("demo1234", store.find("members", "m_id", "1001").get("password"));

        ((android.widget.EditText) dialog.findViewById(R.id.edit_old)).setText("demo1234");
        // The same dialog is sent again with the right old password, which changes the password
        // and finishes the screen.
        dialog.findViewById(R.id.btn_right).performClick();
        await(() -> "newpass1".equals(store.find("members", "m_id", "1001").get("password")));
        await(setting::isFinishing);
        // The home opened next restarts itself once, so it shows the new login state.
        Index2 home = Robolectric.buildActivity(Index2.class).setup().get();
        // Index2, started afterwards, finishes at once and starts itself again.
        assertTrue(home.isFinishing());
        assertEquals(Index2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
