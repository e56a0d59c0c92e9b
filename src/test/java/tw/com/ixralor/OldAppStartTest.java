/*
 * Robolectric tests that walk the older app's start and job-search screens: the splash, the home
 * screen, the search form and its pickers, the result lists, the part-time form and the deep-link
 * screen, all answered by the shared stub server. Robolectric does not start the screens an
 * activity asks for, so each test reads the intent a screen started from its ShadowActivity and
 * builds the next screen from that intent. Replies that arrive on background threads are waited
 * for with await, which keeps running the paused main looper until a condition on the screen's
 * fields or views holds. Tests also share state outside the intents: files in the app's storage,
 * shared preferences and static fields of AppPublic, which some tests reset or set before they
 * build a screen.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import tw.com.ixralor.firebasedynamiclinks.FirebaseDynamicDeepLinks;

/** The older app's start: splash, home screen and job search, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OldAppStartTest {
    /**
     * Runs before every test. The return value is discarded, so the call is made only so the
     * shared stub server is in place before any screen sends a request.
     */
    @Before
    public void server() throws Exception {
        StubServer.shared();
    }

    /** Runs the main looper until the screen's background calls have come back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 200 rounds of 50 ms, which is about ten seconds of real time. Sleeping
        // lets the background threads progress, and idling runs whatever they posted to the main
        // looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Idles once more even when the condition already holds, so that work posted together with
        // the reply runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails the test here if the condition never held within the rounds, rather than at a
        // later and less clear assertion.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Drains the queue of started intents, so a later getNextStartedActivity sees only screens
     * started after this call.
     */
    private static List<String> started(ShadowActivity activity) {
        List<String> names = new ArrayList<>();
        for (Intent i = activity.getNextStartedActivity(); i != null; i = activity.getNextStartedActivity()) {
            // An explicit intent is recorded by its component's class name, and an implicit one by
            // its action.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void splashOpensTheHomeScreenWithItsExtras() {
        // Starts the splash the way a push notification would, with a target_page extra that the
        // home screen must receive.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), Leading.class).putExtra("target_page", "Notify");
        Leading leading = Robolectric.buildActivity(Leading.class, push).setup().get();
        // Advances the paused main looper's clock by two seconds, so any task the splash posted
        // with a delay up to that long runs now.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        Intent next = shadowOf(leading).getNextStartedActivity();
        assertEquals(Index.class.getName(), next.getComponent().getClassName());
        assertEquals("Notify", next.getStringExtra("target_page"));
        // The splash must finish itself, or back from the home screen would return to it.
        assertTrue(leading.isFinishing());
    }

    @Test
    public void aPushWithoutExtrasOpensTheJobSearch() throws Exception {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // Called only to empty the queue of whatever the home screen started while it was set up,
        // so the next check sees only what intentGcmRun starts.
        started(shadowOf(index));
        // The intent passed in carries no extras, and that is the case in which the job search is
        // expected to open.
        new Intents(index).intentGcmRun("33", "", new Intent());
        assertTrue(started(shadowOf(index)).contains(SearchResult.class.getName()));
    }

    @Test
    public void backOnTheSplashDoesNotOpenTheHomeScreen() {
        ActivityController<Leading> splash = Robolectric.buildActivity(Leading.class).setup();
        // The splash is finished and then taken through to destroy before its two-second delay is
        // allowed to pass.
        splash.get().finish();
        splash.pause().stop().destroy();
        // Idling only after destroy checks that a start the splash left pending does not fire once
        // the splash is gone.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertFalse(started(shadowOf(splash.get())).contains(Index.class.getName()));
    }

    @Test
    public void homeScreenForAGuest() throws Exception {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // The version check and the home items come back from the stub server on their own threads.
        await(() -> index.jsonobj_checkVersion != null && index.jsonObject3 != null);
        ShadowActivity shadow = shadowOf(index);
        // This build is the latest version: no update screen.
        List<String> opened = started(shadow);
        // Putting the list in the message shows which screens did open if the assertion fails.
        assertFalse(opened.toString(), opened.contains(AppUpdateDetail.class.getName()) || opened.contains(AppUpdatePhoto.class.getName()));

        index.findViewById(R.id.btn_search).performClick();
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchResult.class.getName(), search.getComponent().getClassName());
        // The search receives the home screen's layout id under BACK_ACT, the value it uses to
        // know which screen it came from.
        assertEquals(R.layout.act_index, search.getIntExtra("BACK_ACT", 0));

        // The résumé needs a member: a guest is sent to log in.
        index.findViewById(R.id.btn_resume).performClick();
        // The same shadow's queue is read here, so the search intent read above is no longer in
        // it.
        assertEquals(Login.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneStateGrantedOnTheHomeScreenSavesTheDevice() {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // The device id is set on the shadow telephony service before the permission result, so
        // the value saved can be matched exactly.
        shadowOf(index.getSystemService(android.telephony.TelephonyManager.class)).setDeviceId("358240051111110");
        shadowOf(index.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        try {
            // The permission callback is called directly with request code 0, standing in for the
            // system's answer to the request.
            index.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.READ_PHONE_STATE}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            assertEquals("358240051111110", index.getSharedPreferences("loginData", android.content.Context.MODE_PRIVATE).getString("imei", ""));
        } finally {
            // AppPublic statics outlive a single test in the same run, so the flag is cleared even
            // when the assertion above fails.
            AppPublic.hasPHONE_STATUS_PERSSION = false;
        }
    }

    @Test
    public void searchListsTheJobsOfTheKeyword() throws Exception {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.edt_keyword)).setText("Android");
        // The keyword reaches the result screen only through the intent read on the next line.
        search.findViewById(R.id.btn_goSerach).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResult.class.getName(), intent.getComponent().getClassName());
        // The result screen is built from the form's intent, so it searches with whatever the form
        // put in it.
        SearchResult result = Robolectric.buildActivity(SearchResult.class, intent).setup().get();
        await(() -> result.mSearchResult != null && !result.mSearchResult.isEmpty());

        List<String> names = new ArrayList<>();
        for (SearchResultItems item : result.mSearchResult) names.add(item.name);
        // The stub's answer for the keyword must include both Android jobs and leave out the
        // unrelated one, so a search that ignored the keyword fails.
        assertTrue(names.toString(), names.contains("Android 工程師") && names.contains("資深 Android 工程師"));
        assertFalse(names.toString(), names.contains("廚師"));
        // Each job's row shows it, and a finger on the row opens the job.
        android.widget.ListView list = result.findViewById(R.id.listView_result);
        // The list lays out its rows only after the data arrives and the looper has run, so
        // children are waited for separately.
        await(() -> list.getChildCount() > 0);
        android.view.View row = list.getChildAt(0);
        assertEquals(result.mSearchResult.get(0).name, ((android.widget.TextView) row.findViewById(R.id.txtv_row1)).getText().toString());
        // The row's own constraint_goNext view is touched, not the list item, so the handler that
        // row wires up is the one tested.
        OldAppMemberTest.touch(row.findViewById(R.id.constraint_goNext));
        Intent detail = shadowOf(result).getNextStartedActivity();
        while (detail != null && !JobDetail.class.getName().equals(detail.getComponent().getClassName())) detail = shadowOf(result).getNextStartedActivity();
        // The job is passed on by its hideId under the jobKey extra, and the first row must pass
        // the first result's key.
        assertEquals(result.mSearchResult.get(0).hideId, detail.getStringExtra("jobKey"));
    }

    @Test
    public void theAdvancedFilterNarrowsTheResults() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        OldAppMemberTest.startAfresh("job_feature.json");
        // A result screen is opened directly with BACK_ACT set as the home screen would set it,
        // without going through the search form.
        Intent intent = new Intent(app, SearchResult.class).putExtra("BACK_ACT", R.layout.act_index);
        SearchResult result = Robolectric.buildActivity(SearchResult.class, intent).setup().get();
        await(() -> result.mSearchResult != null && !result.mSearchResult.isEmpty());

        // 進階篩選 opens the drawer, 職缺特色 its options; 急徵 is picked and 確定 searches again.
        OldAppMemberTest.touch(result.findViewById(R.id.btn_open));
        OldAppMemberTest.touch(result.findViewById(R.id.lin_welfare));
        android.widget.ListView options = result.findViewById(R.id.listview_sub);
        // The drawer's option list fills in later, so the test waits for exactly its two options
        // before reading the first row.
        await(() -> options.getChildCount() == 2);
        assertEquals("急徵", ((android.widget.TextView) options.getChildAt(0).findViewById(R.id.item_tv)).getText().toString());
        OldAppMemberTest.touch(options.getChildAt(0));
        // Pressing 確定 sends a new search, but mSearchResult keeps the earlier results until that
        // reply is handled.
        OldAppMemberTest.touch(result.findViewById(R.id.btn_ok));
        List<String> names = new ArrayList<>();
        await(() -> {
            // The condition is checked many times, so names is refilled each round; after await
            // returns it holds the list from the last round, which the next assertion reads.
            names.clear();
            if (result.mSearchResult != null) for (SearchResultItems item : result.mSearchResult) names.add(item.name);
            // Waits for a list that has 行政助理 and lacks Android 工程師, which only the filtered reply
            // can give, not the first one.
            return names.contains("行政助理") && !names.contains("Android 工程師");
        });
        // Checked after the wait so the message shows the full filtered list.
        assertTrue(names.toString(), names.contains("外場服務員") && !names.contains("廚師"));
    }

    @Test
    public void theSplashWritesTheMenuFilesThatThePickersAndTheSearchRead() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The menu files are deleted first, so the wait below passes only if this splash writes
        // them again.
        app.getFileStreamPath("job.json").delete();
        app.getFileStreamPath("location.json").delete();
        // As the process starts: the menu check (a static) is made afresh by this splash, not kept from an earlier screen's run.
        AppPublic.getMenuListChk = null;
        Robolectric.buildActivity(Leading.class).setup();
        // Waits until all three menu files exist before any picker reads them.
        await(() -> app.getFileStreamPath("job.json").exists() && app.getFileStreamPath("period.json").exists() && app.getFileStreamPath("location.json").exists());

        // The search form's job picker lists the menu's categories, and a category its jobs (10-digit codes).
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search.findViewById(R.id.txtv_select).performClick();
        // The picker is built from the intent the form's job row started, so it opens as the form
        // asked.
        JobSel_multi picker = Robolectric.buildActivity(JobSel_multi.class, shadowOf(search).getNextStartedActivity()).setup().get();
        android.widget.ListView list = picker.findViewById(R.id.list_Job);
        // Three categories are expected in the first level of the job menu.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Adapter items are maps, and the category's label is stored under "name".
        assertEquals("資訊軟體", ((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("name"));
        // Picking a category starts the same picker class again, now listing that category's jobs.
        shadowOf(list).performItemClick(0);
        JobSel_multi jobs = Robolectric.buildActivity(JobSel_multi.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        android.widget.ListView rows = jobs.findViewById(R.id.list_Job);
        // Also waits for laid-out rows, because the next step touches a view inside the first row.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0 && rows.getChildCount() > 0);
        assertEquals("軟體工程師", ((java.util.Map<?, ?>) rows.getAdapter().getItem(0)).get("name"));

        // A finger on the job's tick picks it and the picker hands its code to the form: the search names it and finds only its jobs.
        OldAppMemberTest.touch(rows.getChildAt(0).findViewById(R.id.item_cb));
        assertTrue(((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.item_cb)).isChecked());
        // This button hands the picks back: the picker starts a new Search carrying them.
        jobs.findViewById(R.id.btn_to_login).performClick();
        Search withJob = Robolectric.buildActivity(Search.class, shadowOf(jobs).getNextStartedActivity()).setup().get();
        withJob.findViewById(R.id.btn_goSerach).performClick();
        SearchResult result = Robolectric.buildActivity(SearchResult.class, shadowOf(withJob).getNextStartedActivity()).setup().get();
        await(() -> result.mSearchResult != null && !result.mSearchResult.isEmpty());
        // The result screen keeps the picked job's name in jobName, which must be the name shown
        // in the picker.
        assertEquals("軟體工程師", result.jobName);
        List<String> names = new ArrayList<>();
        for (SearchResultItems item : result.mSearchResult) names.add(item.name);
        // Only jobs of the picked code are expected, so 廚師 must be absent.
        assertTrue(names.toString(), names.contains("Android 工程師") && !names.contains("廚師"));

        // The search form's area picker lists the menu's cities, and a city its whole area and districts.
        Search areas = Robolectric.buildActivity(Search.class).setup().get();
        areas.findViewById(R.id.txtv_area).performClick();
        LocSel_multi_new cities = Robolectric.buildActivity(LocSel_multi_new.class, shadowOf(areas).getNextStartedActivity()).setup().get();
        android.widget.ListView cityRows = cities.findViewById(R.id.list_Loc);
        await(() -> cityRows.getAdapter() != null && cityRows.getAdapter().getCount() > 0);
        // City items keep their label under "title", not "name".
        assertEquals("台北市", ((java.util.Map<?, ?>) cityRows.getAdapter().getItem(0)).get("title"));
        shadowOf(cityRows).performItemClick(0);
        LocSel_multi_new districts = Robolectric.buildActivity(LocSel_multi_new.class, shadowOf(cities).getNextStartedActivity()).setup().get();
        android.widget.ListView districtRows = districts.findViewById(R.id.list_Loc);
        // The city expands to three rows: its whole area and its districts.
        await(() -> districtRows.getAdapter() != null && districtRows.getAdapter().getCount() == 3);
        assertEquals("大安區", ((java.util.Map<?, ?>) districtRows.getAdapter().getItem(2)).get("title"));
        // Row 2 is 大安區, as checked just above.
        shadowOf(districtRows).performItemClick(2);
        districts.findViewById(R.id.btn_to_login).performClick();

        // The form sends the district's code back with the job picked above: the search finds that job's jobs of the district.
        Search form = Robolectric.buildActivity(Search.class, shadowOf(districts).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.btn_goSerach).performClick();
        SearchResult areaResult = Robolectric.buildActivity(SearchResult.class, shadowOf(form).getNextStartedActivity()).setup().get();
        await(() -> areaResult.mSearchResult != null && !areaResult.mSearchResult.isEmpty());
        names.clear();
        for (SearchResultItems item : areaResult.mSearchResult) names.add(item.name);
        // The expected list has the district's Android job and neither the other district's
        // Android job nor the unrelated one, so both the job and the area filter apply.
        assertTrue(names.toString(), names.contains("資深 Android 工程師") && !names.contains("網頁設計師") && !names.contains("Android 工程師"));
    }

    @Test
    public void theHolidayPickerCountsItsPicks() throws Exception {
        OldAppMemberTest.startAfresh("vacation.json");

        // The search form's 休假制度 row opens its picker, whose title counts the picks.
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        // The 休假制度 row is clicked on the form and its picker is built from the started intent.
        search.findViewById(R.id.txtv_vacation).performClick();
        Vacation_multi picker = Robolectric.buildActivity(Vacation_multi.class, shadowOf(search).getNextStartedActivity()).setup().get();
        android.widget.ListView rows = picker.findViewById(R.id.list_Job);
        android.widget.TextView title = picker.findViewById(R.id.txtv_selTitle);
        // The title is checked only after the rows exist, once the picker has set up its count.
        await(() -> rows.getChildCount() > 0);
        assertTrue(title.getText().toString(), title.getText().toString().contains("已選 0 項"));
        shadowOf(rows).performItemClick(0);
        // One item click raises the count from 0 to 1.
        assertTrue(title.getText().toString(), title.getText().toString().contains("已選 1 項"));
        // The clear row drops the pick the picker saved.
        picker.findViewById(R.id.alreadySelect).performClick();
        assertTrue(title.getText().toString(), title.getText().toString().contains("已選 0 項"));
    }

    /** The row of a picker's list that says the text, once the list has laid it out. */
    private static android.view.View row(android.widget.ListView list, String says) throws InterruptedException {
        // Only rows the list has laid out are searched, so the wanted row must be among the
        // visible ones.
        await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) if (OldAppMemberTest.text(list.getChildAt(i)).equals(says)) return list.getChildAt(i);
        // Fails with the missing text named, rather than with an index error later.
        throw new AssertionError("no row " + says);
    }

    /**
     * Gives the names of the results in their list order, so tests can compare them to a whole
     * expected list.
     */
    private static List<String> names(List<SearchResultItems> found) {
        List<String> names = new ArrayList<>();
        for (SearchResultItems item : found) names.add(item.name);
        return names;
    }

    @Test
    public void theSearchFormShowsAnAdvancedPickAndSearchesByIt() throws Exception {
        OldAppMemberTest.startAfresh("education.json");
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        // The search-type switch is touched first, since txtv_education is among the advanced
        // options it brings up.
        OldAppMemberTest.touch(search.findViewById(R.id.change_search_type));
        OldAppMemberTest.touch(search.findViewById(R.id.txtv_education));
        Education_multi picker = Robolectric.buildActivity(Education_multi.class, shadowOf(search).getNextStartedActivity()).setup().get();
        OldAppMemberTest.touch(row(picker.findViewById(R.id.list_Job), "專科"));
        // The picker hands 專科 back by starting a new search form.
        picker.findViewById(R.id.btn_to_login).performClick();

        // The form the picker opens again shows the pick among its advanced options, and the search finds only its jobs.
        Search form = Robolectric.buildActivity(Search.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // isShown needs the view and all its parents visible, so the reopened form must show its
        // advanced options.
        assertTrue(form.findViewById(R.id.txtv_education).isShown());
        assertEquals("專科", OldAppMemberTest.text(form.findViewById(R.id.txtv_education)));
        form.findViewById(R.id.btn_goSerach).performClick();
        SearchResult result = Robolectric.buildActivity(SearchResult.class, shadowOf(form).getNextStartedActivity()).setup().get();
        await(() -> result.mSearchResult != null && !result.mSearchResult.isEmpty());
        // Exactly 網頁設計師 is expected, so any job outside the education pick fails the comparison.
        assertEquals(List.of("網頁設計師"), names(result.mSearchResult));
    }

    /** With the history full (50 searches), each new or replayed search is listed above the ones before it. */
    @Test
    public void aFullSearchHistoryListsTheNewestSearchFirst() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.json.JSONObject full = new org.json.JSONObject();
        // The prefix is the text for every criterion left open; each entry adds its own label
        // after it.
        String none = "不分職缺、不分地區、不分上班時段、不分休假制度、不分職缺刊登日、不分學歷限制、不分職缺特色、不分薪資、";
        // Entries 1 to 50 get sort 50 down to 1, so entry i has sort 51 − i: 舊1 has sort 50, the
        // highest, and 舊50 has sort 1.
        for (int i = 1; i <= 50; i++) full.put("" + i, new org.json.JSONObject().put("history2", none + "舊" + i + "=/,,舊" + i + ";,,,").put("sort", "" + (51 - i)).toString());
        // The full history is written straight into the file the form reads, before any Search is
        // built.
        java.nio.file.Files.writeString(app.getFileStreamPath("searchHistory.json").toPath(), full.toString());
        // Sets the clear flag in the "new" preferences to ok before the first Search is built,
        // committed at once so the forms below read it.
        app.getSharedPreferences("new", 0).edit().putString("clear", "ok").commit();
        // Two searches are made on separate forms, 甲 first and then 乙.
        for (String keyword : new String[]{"甲", "乙"}) {
            Search search = Robolectric.buildActivity(Search.class).setup().get();
            ((android.widget.EditText) search.findViewById(R.id.edt_keyword)).setText(keyword);
            search.findViewById(R.id.btn_goSerach).performClick();
        }
        // A new form is built so the history is read back from storage, not from the form that
        // made the searches.
        android.view.ViewGroup history = Robolectric.buildActivity(Search.class).setup().get().findViewById(R.id.linear_history);
        // The newest search, 乙, is listed first, with 甲 under it.
        assertEquals("． 乙", OldAppMemberTest.text(history.getChildAt(0)));
        assertEquals("． 甲", OldAppMemberTest.text(history.getChildAt(1)));
        // A search replayed from the list is listed first too.
        assertEquals("． 舊3", OldAppMemberTest.text(history.getChildAt(4)));
        // The second child of the history row is the part that replays the search.
        OldAppMemberTest.touch(((android.view.ViewGroup) history.getChildAt(4)).getChildAt(1));
        history = Robolectric.buildActivity(Search.class).setup().get().findViewById(R.id.linear_history);
        // The replayed 舊3 is now first, above 乙 and 甲.
        assertEquals("． 舊3", OldAppMemberTest.text(history.getChildAt(0)));
    }

    /** Back from the location settings with no provider turned on, the search closes its 定位中 dialog. */
    @Test
    public void noProviderAfterTheLocationSettingsClosesTheLoading() {
        ActivityController<Search> screen = Robolectric.buildActivity(Search.class).setup();
        android.location.LocationManager location = screen.get().getSystemService(android.location.LocationManager.class);
        // Both providers are turned off, so the search has no location source to use.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        OldAppMemberTest.touch(screen.get().findViewById(R.id.mylocation));
        // The neutral button of the latest alert dialog is the way out to the location settings in
        // this flow.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pause through resume stands in for coming back from the settings screen without the
        // activity being destroyed.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the latest dialog of any kind, so this is the 定位中 loading dialog opened for the
        // location request.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** A search left before its location comes stops asking for it. */
    @Test
    public void leavingTheSearchBeforeALocationStopsItsUpdates() {
        ActivityController<Search> screen = Robolectric.buildActivity(Search.class).setup();
        android.location.LocationManager location = screen.get().getSystemService(android.location.LocationManager.class);
        OldAppMemberTest.touch(screen.get().findViewById(R.id.mylocation));
        // Touching the location view must register at least one location listener before the
        // screen is left.
        assertFalse(shadowOf(location).getLocationUpdateListeners().isEmpty());
        screen.pause().stop().destroy();
        // Destroying the screen must remove every listener it registered, so none is left
        // registered after the screen is gone.
        assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void thePartTimeFormShowsAWorkPeriodPickAndSearchesByIt() throws Exception {
        // The part-time form is opened with BACK_ACT set to the home layout, as the home screen
        // would.
        OldAppMemberTest.startAfresh("period.json");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Parttime.class).putExtra("BACK_ACT", R.layout.act_index);
        Parttime form = Robolectric.buildActivity(Parttime.class, open).setup().get();
        OldAppMemberTest.touch(form.findViewById(R.id.txtv_work_period_status));
        WorkPeriodStatus_multi picker = Robolectric.buildActivity(WorkPeriodStatus_multi.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // The 晚班 row is found by its text, since the test does not depend on its position.
        OldAppMemberTest.touch(row(picker.findViewById(R.id.list_Job), "晚班"));
        picker.findViewById(R.id.btn_to_login).performClick();

        Parttime again = Robolectric.buildActivity(Parttime.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // The parent row's text joins the label 上班時段 and the pick, so both must read as one line.
        assertEquals("上班時段 晚班", OldAppMemberTest.text((android.view.View) again.findViewById(R.id.txtv_work_period_status).getParent()));
        again.findViewById(R.id.btn_goSerach).performClick();
        SearchResultPartMatch result = Robolectric.buildActivity(SearchResultPartMatch.class, shadowOf(again).getNextStartedActivity()).setup().get();
        await(() -> result.result != null && !result.result.isEmpty());
        // Exactly 外場服務員 is expected from the period filter.
        assertEquals(List.of("外場服務員"), names(result.result));
    }

    @Test
    public void aPartTimeSearchReplayedFromTheHistorySendsTheAreaAsTheSearchDid() throws Exception {
        // The area picker hands back 台北市's 全區 (its "001" code) with its title cut off.
        java.util.HashMap<String, String> area = new java.util.HashMap<>();
        // The area code is ten digits and its title is empty, as the area picker hands it back for
        // the whole city.
        area.put("3001001001", "");
        // maptree_type, whereLoc_02 and keyword are set as if the form had just come back from the
        // area picker.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Parttime.class).putExtra("BACK_ACT", R.layout.act_index)
                .putExtra("maptree_type", "4").putExtra("whereLoc_02", area).putExtra("keyword", "行政");
        ActivityController<Parttime> screen = Robolectric.buildActivity(Parttime.class, open).setup();
        Parttime form = screen.get();
        form.findViewById(R.id.btn_goSerach).performClick();
        // The search sends the area as cd, the first seven digits of the ten-digit key: 3001001001
        // becomes 3001001.
        assertEquals("3001001", shadowOf(form).getNextStartedActivity().getStringExtra("cd"));

        // Back on the form, the search is in its history, and a tap there searches the same area.
        screen.pause().stop().restart().start().resume();
        android.widget.ListView history = form.findViewById(R.id.listV_search_history);
        shadowOf(history).performItemClick(0);
        // Replaying from the history must send the same seven-digit cd as the first search did.
        assertEquals("3001001", shadowOf(form).getNextStartedActivity().getStringExtra("cd"));
    }

    @Test
    public void partTimeSearchListsThePartTimeJobsOfTheKeyword() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Parttime.class).putExtra("BACK_ACT", R.layout.act_index);
        Parttime form = Robolectric.buildActivity(Parttime.class, open).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.edt_keyword)).setText("行政");
        form.findViewById(R.id.btn_goSerach).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        // A part-time search opens SearchResultPartMatch, not the full-time SearchResult.
        assertEquals(SearchResultPartMatch.class.getName(), intent.getComponent().getClassName());
        SearchResultPartMatch result = Robolectric.buildActivity(SearchResultPartMatch.class, intent).setup().get();
        await(() -> result.result != null && !result.result.isEmpty());

        // The part-time 兼職行政人員 only, not the full-time 行政助理.
        List<String> names = new ArrayList<>();
        for (SearchResultItems item : result.result) names.add(item.name);
        // Only one job is expected, so a full-time job matching the keyword would make the lists
        // differ.
        assertEquals(List.of("兼職行政人員"), names);
    }

    /** A star tapped signed out sends the member to sign in; back on the list, it is loaded again and shows each job once. */
    @Test
    public void theListReloadedAfterSigningInFromAStarShowsEachJobOnce() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Parttime.class).putExtra("BACK_ACT", R.layout.act_index);
        Parttime form = Robolectric.buildActivity(Parttime.class, open).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.edt_keyword)).setText("行政");
        form.findViewById(R.id.btn_goSerach).performClick();
        ActivityController<SearchResultPartMatch> screen = Robolectric.buildActivity(SearchResultPartMatch.class, shadowOf(form).getNextStartedActivity()).setup();
        SearchResultPartMatch result = screen.get();
        await(() -> result.result != null && !result.result.isEmpty());
        android.widget.ListView list = result.findViewById(R.id.listView_result);
        // Row 0's star is touched while no member is signed in.
        OldAppMemberTest.touch(OldAppMemberTest.row(list, 0).findViewById(R.id.constraint_icon));
        assertEquals(Login.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // The member signs in between leaving the list and coming back to it.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // The adapter is kept so a new one can be told apart from it after the return.
        android.widget.ListAdapter shown = list.getAdapter();
        screen.pause().stop().restart().start().resume();
        // A new adapter marks the reload; the old adapter stays in place until the reloaded list
        // is shown.
        await(() -> list.getAdapter() != shown);
        // One name means the reload replaced the earlier results instead of adding to them.
        assertEquals(List.of("兼職行政人員"), names(result.result));
    }

    /** The deep-link screen asks Dynamic Links for the link it was opened with and opens the older home with the link's parameters. */
    @Test
    public void theDeepLinkScreenOpensTheHomeScreenWithTheLinksParameters() {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), FirebaseDynamicDeepLinks.class);
        // Play services opens the app from a link with the link's data in the intent, where Dynamic Links reads it.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://findjob.example/app", "https://findjob.example/?target_page=Notify",
                0, 0L, null, null), opened, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        FirebaseDynamicDeepLinks screen = Robolectric.buildActivity(FirebaseDynamicDeepLinks.class, opened).setup().get();
        // Runs the main-looper tasks, where the link lookup's listeners deliver their answer.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Index.class.getName(), next.getComponent().getClassName());
        assertEquals("Notify", next.getStringExtra("target_page"));
        // The home screen is told with isFromDeepLink that it was opened from a link, beside the
        // parameter taken from the link's query.
        assertTrue(next.getBooleanExtra("isFromDeepLink", false));
        // The deep-link screen finishes itself after handing over.
        assertTrue(screen.isFinishing());
    }

    /** Opened with no link, the deep-link screen still opens the older home once Dynamic Links has answered, even with a failure. */
    @Test
    public void theDeepLinkScreenWithoutALinkOpensTheHomeScreen() throws Exception {
        FirebaseDynamicDeepLinks screen = Robolectric.buildActivity(FirebaseDynamicDeepLinks.class).setup().get();
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Index.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Each activity the manifest declares is a screen Android can start: an Activity with a no-argument constructor. */
    @Test
    public void theManifestDeclaresOnlyScreens() throws Exception {
        // GET_ACTIVITIES is needed, or the activities array of the returned info is not filled.
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES);
        for (android.content.pm.ActivityInfo a : info.activities) {
            // Class.forName throws if a declared name has no class, which fails the test.
            Class<?> c = Class.forName(a.name);
            assertTrue(a.name, android.app.Activity.class.isAssignableFrom(c));
            // getConstructor throws NoSuchMethodException when the class has no public no-argument
            // constructor, which fails the test for that activity.
            c.getConstructor();
        }
    }
}
