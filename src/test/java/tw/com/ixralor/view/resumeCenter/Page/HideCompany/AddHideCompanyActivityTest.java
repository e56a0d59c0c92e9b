/*
 * Covers the hidden-company list AddHideCompanyActivity and its search page
 * AddHideCompanySearchActivity, against the stub server started once for the class. The test
 * removes the stored hidden companies for m_id 1001 and counts the list. It opens the search page
 * through the add button and hides the one company matching 餐飲. It then hands a cancel result back
 * to the list, checks the list grows by one, and deletes that new row so the count returns.
 */
package tw.com.ixralor.view.resumeCenter.Page.HideCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import tw.com.ixralor.R;

/** The older hidden-company pages: a company found by keyword is hidden, and its row's delete shows it again. */
@RunWith(RobolectricTestRunner.class)
public class AddHideCompanyActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper each round so posted callbacks
     * and LiveData updates run, then asserts once more so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Under Robolectric a RecyclerView creates no child views until measured and laid out; 1080 by
     * 1920 gives the rows room.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void hidesAFoundCompanyAndDeletesItAgain() throws Exception {
        InquiryMember.signIn();
        stubserver.Store store = stubserver.StubServer.shared().store;
        store.table("hidden_companies").removeAll(store.findAll("hidden_companies", "m_id", "1001")); // other tests of the run hide companies too
        Intent open = new Intent().putExtra("addApiName", "resume").putExtra("addApiAction", "addHiddenCompany");
        // An explicit component with the app's package makes this intent start the list page.
        open.setClassName("tw.com.ixralor", AddHideCompanyActivity.class.getName());
        ActivityController<AddHideCompanyActivity> list = Robolectric.buildActivity(AddHideCompanyActivity.class, open).setup();
        RecyclerView hidden = list.get().findViewById(R.id.hideCompanyList);
        waitFor(() -> hidden.getAdapter() != null);
        // The count after loading is the baseline the later waits compare against.
        int before = hidden.getAdapter().getItemCount();

        assertEquals(View.VISIBLE, list.get().findViewById(R.id.addHideCompany).getVisibility());
        assertTrue(list.get().findViewById(R.id.addHideCompany).performClick());
        // The search page is started for a result, and its intent is kept to answer it below.
        Intent search = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        assertEquals("addHiddenCompany", search.getStringExtra("searchApiAction"));

        AddHideCompanySearchActivity searchPage = Robolectric.buildActivity(AddHideCompanySearchActivity.class, search).setup().get();
        ((EditText) searchPage.findViewById(R.id.addHideCompanySearch)).setText("餐飲");
        RecyclerView results = searchPage.findViewById(R.id.hideCompanySearchList);
        // Exactly one stub company matches 餐飲.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        layOut(results);
        assertTrue(results.getChildAt(0).performClick());
        // The search page reports a successful add through its getSearchError LiveData.
        waitFor(() -> "已新增隱藏公司".equals(searchPage.getViewModel().getSearchError().getValue()));

        // The list is answered with a cancel and no data, yet the next wait expects it to reload
        // and show the new company.
        shadowOf(list.get()).receiveResult(search, Activity.RESULT_CANCELED, null);
        waitFor(() -> hidden.getAdapter().getItemCount() == before + 1);

        layOut(hidden);
        // The added company appears as the last row, at index before.
        assertTrue(hidden.getChildAt(before).findViewById(R.id.hideCompanyDelete).performClick());
        waitFor(() -> hidden.getAdapter().getItemCount() == before);
    }
}
