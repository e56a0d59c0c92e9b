/*
 * Robolectric tests that drive the older app's member screens against a shared stub server. Before
 * each test the demo member is signed in; each test then builds an activity with the extras its
 * caller would pass, waits for the views filled from the server, and checks what they show or
 * which screen they start. The stub server's store is shared by all tests, so setup copies the
 * contacts table and teardown puts it back after a test sends a message. A screen started by
 * another is taken from the caller's queue of started intents and built from that intent, so it
 * gets the same extras a tap would give it.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.await;
import static tw.com.ixralor.OldAppMemberTest.text;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;

/** The older app's screens a member reaches from the older home: inquiries, company pages, search, matches, pickers, feedback. */
@RunWith(RobolectricTestRunner.class)
public class OldAppScreensTest {
    /**
     * The shared stub server's store: tests read and change its tables, so changes outlive one
     * test unless they are put back.
     */
    private Store store;
    /**
     * A copy of the contacts table taken before each test, held as the parsed JSON value.
     */
    private Object contacts;

    @Before
    public void signIn() throws Exception {
        store = StubServer.shared().store;
        // Writing the table to JSON and parsing it back gives new row maps, so a message added
        // later to a live row's records does not reach this copy.
        contacts = Json.parse(Json.write(store.table("contacts")));
        // Robolectric installs no content providers: Picasso's gives it its context, as on a device.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The feedback test expects this member's email, so every test runs as this member.
        OldAppMemberTest.signIn("D123456782", "demo1234");
    }

    /** The inquiries (their messages and read marks) go back to what they held, for the tests that run after. */
    @After
    @SuppressWarnings("unchecked")
    public void restore() {
        // The table is emptied and refilled rather than replaced, so the store keeps the same list
        // object.
        store.table("contacts").clear();
        // The cast holds because the copy was parsed from a list of row maps.
        store.table("contacts").addAll((List<Map<String, Object>>) contacts);
    }

    /** Opens a screen the way the home screen's buttons do (Index.toIntent). */
    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so it has sent its requests
        // before the test starts waiting.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("BACK_ACT", R.layout.act_index).putExtra("index", true);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Builds the screen the given one started last of that class (a one-time guide may have started first). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Each getNextStartedActivity call removes one intent from the queue, so intents of other
        // classes are skipped and used up. The first intent that names the wanted class is
        // returned, and the test fails if the queue runs out first.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (screen.getName().equals(i.getComponent().getClassName())) return Robolectric.buildActivity(screen, i).setup().get();
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static int count(ListView list) {
        // Zero while no adapter is set, so a wait on this count keeps polling until the data
        // arrives instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    // Online inquiry

    @Test
    public void anInquiryOpensFromTheListShowsItsMessagesAndSendsOne() throws Exception {
        OnlineContact inquiries = open(OnlineContact.class);
        ListView list = inquiries.findViewById(R.id.listView);
        await(() -> count(list) > 0);
        // The row is built straight from the adapter, so its text can be read before the list has
        // laid out any children.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(text(row), text(row).contains("Android 工程師") && text(row).contains("歡迎詢問，每週可遠端兩天。"));

        // The row's own inner view takes the click, not the list item, which is where the row
        // opens its inquiry.
        row.findViewById(R.id.lin_GoNext).performClick();
        OnlineContactDetail detail = next(inquiries, OnlineContactDetail.class);
        ListView messages = detail.findViewById(R.id.listView_contact_result);
        await(() -> count(messages) == 2);
        // A row's text joins the message and its time; only the first row, the member's own
        // message, carries the read mark.
        assertEquals("請問這個職缺可以遠端工作嗎？ 已讀 05/19 09:00", text(messages.getAdapter().getView(0, null, messages)));
        assertEquals("歡迎詢問，每週可遠端兩天。 05/19 10:00", text(messages.getAdapter().getView(1, null, messages)));
        assertFalse(detail.findViewById(R.id.btn_login).isShown());

        ((TextView) detail.findViewById(R.id.edit_message)).setText("請問面試地點在哪裡？");
        touch(detail.findViewById(R.id.btn_send));
        // The first wait proves the send reached inquiry 1 in the store; the second proves the
        // screen reloaded and shows a third row.
        await(() -> Json.write(store.find("contacts", "id", "1").get("records")).contains("請問面試地點在哪裡？"));
        await(() -> count(messages) == 3);
        assertTrue(text(messages.getAdapter().getView(2, null, messages)).startsWith("請問面試地點在哪裡？"));
    }

    // Company page and its jobs

    @Test
    public void aCompanyPageTakesItsPhotosThumbnailsAndCaptions() throws Exception {
        // comp_id "1" picks the stub company; BACK_ACT names the visit layout this time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompDetail.class).putExtra("BACK_ACT", R.layout.act_visit).putExtra("comp_id", "1");
        CompDetail company = Robolectric.buildActivity(CompDetail.class, intent).setup().get();
        // The photo panel is only awaited, not read: the test then checks the activity's photo
        // list field for the first photo's small image and caption.
        await(() -> company.findViewById(R.id.lin_comp_photos).getVisibility() == View.VISIBLE);
        assertEquals("https://img.example/env1_s.png 辦公室", company.compPhotosItemsesList.get(0).photo_small + " " + company.compPhotosItemsesList.get(0).photo_desc);
    }

    @Test
    public void aCompanyPageShowsItsSectionsAndListsOnlyItsJobs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompDetail.class).putExtra("BACK_ACT", R.layout.act_visit).putExtra("comp_id", "1");
        CompDetail company = Robolectric.buildActivity(CompDetail.class, intent).setup().get();
        await(() -> text(company.findViewById(R.id.linearPanel2)).contains("福利與制度"));
        // The sections lie on the screen, scrolled to as a user scrolls.
        View welfare = company.findViewById(R.id.linearPanel2);
        // Asks for the panel's rectangle to be scrolled onto the screen, as a user's scroll would
        // do.
        welfare.requestRectangleOnScreen(new android.graphics.Rect(0, 0, welfare.getWidth(), welfare.getHeight()), true);
        // Running the main looper's queued work lets the scroll happen before visibility is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(welfare.isShown() && welfare.getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(text(company.findViewById(R.id.linearPanel)), text(company.findViewById(R.id.linearPanel)).contains("公司簡介 專注行動應用開發。"));

        touch(company.findViewById(R.id.lin_joblist));
        CompJobList jobs = next(company, CompJobList.class);
        ListView list = jobs.findViewById(R.id.jobList);
        // The list must also have laid out children, because the tap below uses the first child
        // view and not an adapter-built row.
        await(() -> count(list) == 4 && list.getChildCount() > 0);
        StringBuilder names = new StringBuilder();
        // The first text line of each of the four rows is joined with a comma after every name, so
        // the expected string ends with one.
        for (int i = 0; i < 4; i++) names.append(text(list.getAdapter().getView(i, null, list).findViewById(R.id.txtv_row1))).append(",");
        assertEquals("Android 工程師,網頁設計師,Kotlin 後端工程師,資深 Android 工程師,", names.toString());

        touch(list.getChildAt(0).findViewById(R.id.lin_GoNext));
        Intent job = shadowOf(jobs).getNextStartedActivity();
        while (job != null && !JobDetail.class.getName().equals(job.getComponent().getClassName())) job = shadowOf(jobs).getNextStartedActivity();
        assertEquals("1", job.getStringExtra("jobKey"));
    }

    // Search

    @Test
    public void searchOpensItsAdvancedFiltersAndTheirPickers() throws Exception {
        // Search is built with no extras at all.
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        touch(search.findViewById(R.id.change_search_type));
        // After the tap the toggle's label turns into the text for closing the advanced options.
        assertEquals("關閉進階搜尋選項", text(search.findViewById(R.id.change_search_type)));
        touch(search.findViewById(R.id.txtv_education));
        // The education field opens the multi-choice education picker.
        assertEquals(Education_multi.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    // Matches

    @Test
    public void theMatchListOpensAndAMatchListsItsJobs() throws Exception {
        JobMatch matches = open(JobMatch.class);
        // The match adapter is set only once the data has loaded; the check that the screen is not
        // finishing shows it did not close itself.
        await(() -> matches.adap != null && matches.adap.getCount() == 1);
        assertFalse(matches.isFinishing());
        // The subtitle ends with the number of matches.
        assertTrue(text(matches.findViewById(R.id.subTxtv)).endsWith("1 筆"));

        // A match's row opens the search results with its id, as the row's tap does.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchResultPartMatch.class).putExtra("BACK_ACT", R.layout.act_job_match)
                .putExtra("jobMatchId", (String) ((Map<?, ?>) matches.adap.getItem(0)).get("hideId")).putExtra("search", "台北市、軟體工程師");
        // The match's hideId from its row map becomes the jobMatchId extra.
        SearchResultPartMatch found = Robolectric.buildActivity(SearchResultPartMatch.class, open).setup().get();
        // result stays null until the search answers; the match lists three of the stub's jobs.
        await(() -> found.result != null && found.result.size() == 3);
        StringBuilder names = new StringBuilder();
        for (SearchResultItems item : found.result) names.append(item.name).append(",");
        assertEquals("Android 工程師,Kotlin 後端工程師,資深 Android 工程師,", names.toString());
    }

    // Pickers

    @Test
    public void theMrtPickerListsTheLinesAndALineItsStations() throws Exception {
        OldAppMemberTest.startAfresh("maptree_01.json");

        Parttime form = open(Parttime.class);
        form.findViewById(R.id.txt_maptree_01).performClick();
        // Only this second click is expected to start the picker; next() fails if no Maptree
        // intent was queued.
        form.findViewById(R.id.txtv_maptree_main).performClick();
        Maptree lines = next(form, Maptree.class);
        ListView list = lines.findViewById(R.id.list_Loc);
        // The first picker level lists seventeen lines.
        await(() -> count(list) == 17);
        assertEquals("板南線", text(list.getAdapter().getView(0, null, list).findViewById(R.id.txtv_base_title)));

        // Clicking the first line starts a second picker from the lines screen.
        shadowOf(list).performItemClick(0);
        Maptree stations = next(lines, Maptree.class);
        ListView stationList = stations.findViewById(R.id.list_Loc);
        await(() -> count(stationList) == 1);
        assertEquals("市政府站", text(stationList.getAdapter().getView(0, null, stationList).findViewById(R.id.txtv_base_title)));
    }

    // Feedback and the job's place of work

    @Test
    public void feedbackFillsInTheMembersEmail() throws Exception {
        Feedback feedback = open(Feedback.class);
        // The email field is filled once the member's data has loaded.
        await(() -> text(feedback.findViewById(R.id.edt_contact)).equals("demo@example.com"));
    }

    @Test
    public void aJobShowsWhereItIsAndOpensItOnTheMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetail.class).putExtra("BACK_ACT", R.layout.act_search_result).putExtra("jobKey", "1");
        JobDetail job = Robolectric.buildActivity(JobDetail.class, intent).setup().get();
        await(() -> text(job.findViewById(R.id.linearPanel)).contains("上班地點："));
        // The address text view is found by walking the detail panel rather than by id.
        TextView place = textStartingWith(job.findViewById(R.id.linearPanel), "台北市信義區示範路1號");
        assertTrue(text(job.findViewById(R.id.linearPanel)), place != null);
        // Calling onClick on every clickable span in the address stands in for a tap on the link.
        for (ClickableSpan link : ((Spanned) place.getText()).getSpans(0, place.length(), ClickableSpan.class)) link.onClick(place);
        Intent map = shadowOf(job).getNextStartedActivity();
        while (map != null && !Intent.ACTION_VIEW.equals(map.getAction())) map = shadowOf(job).getNextStartedActivity();
        // The data URI is decoded so the address compares in its written form.
        assertTrue(String.valueOf(map), Uri.decode(String.valueOf(map.getData())).contains("maps/search/台北市信義區示範路1號"));
    }

    @Test
    public void aJobOpenedFromAnAdLinkWithoutAnAgentShowsItsDetails() throws Exception {
        // A view link with the job id and a from parameter, sent straight to the job detail
        // screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("findjob://job?id=1&from=criteo"), RuntimeEnvironment.getApplication(), JobDetail.class);
        JobDetail job = Robolectric.buildActivity(JobDetail.class, link).setup().get();
        await(() -> text(job.findViewById(R.id.linearPanel)).contains("上班地點："));
    }

    private static TextView textStartingWith(View v, String start) {
        // Depth-first, checking a view before its children; the first match wins and null means
        // none.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) return (TextView) v;
        // The loop condition repeats the ViewGroup test, so a plain view never enters the loop.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView found = textStartingWith(((android.view.ViewGroup) v).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }
}
