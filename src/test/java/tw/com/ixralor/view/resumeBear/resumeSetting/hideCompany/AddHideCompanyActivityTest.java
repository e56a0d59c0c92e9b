/*
 * Tests hiding a company. The test opens the hidden-company list and counts its rows. It taps add
 * and checks that the started activity is the search screen. It then builds that screen from the
 * same intent, searches "餐飲", and taps the single result. The added company is reported through
 * the search view model's getSearchError value. Once the list is given a cancelled result for the
 * search, the list must show one more row than before.
 */
package tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** Hides a company: search it by keyword, pick it, and the hidden list shows it after the search returns. */
@RunWith(RobolectricTestRunner.class)
public class AddHideCompanyActivityTest {
    /**
     * Starts the shared stub server once, before any test in the class signs in against it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps (about 5 s), idling the main looper on each pass so
     * posted callbacks run; if the condition is still false, the final assertion fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void hidesACompany() throws Exception {
        InquiryMember.signIn();
        ActivityController<AddHideCompanyActivity> list = Robolectric.buildActivity(AddHideCompanyActivity.class).setup();
        RecyclerView hidden = list.get().findViewById(R.id.hideCompanyList);
        waitFor(() -> hidden.getAdapter() != null);
        // The row count before adding, used at the end to expect exactly one more.
        int before = hidden.getAdapter().getItemCount();

        assertTrue(list.get().findViewById(R.id.hideCompanyAddButton).performClick());
        // The list starts the search screen for a result, so the intent is taken from the
        // for-result queue and reused to build the search activity.
        Intent search = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        assertEquals(AddHideCompanySearchActivity.class.getName(), search.getComponent().getClassName());

        AddHideCompanySearchActivity searchActivity = Robolectric.buildActivity(AddHideCompanySearchActivity.class, search).setup().get();
        ((EditText) searchActivity.findViewById(R.id.hideCompanySearchInput)).setText("餐飲");
        assertTrue(searchActivity.findViewById(R.id.hideCompanySearchGo).performClick());
        RecyclerView results = searchActivity.findViewById(R.id.hideCompanyResultList);
        // The keyword "餐飲" must match exactly one company for the tap below to be on the right
        // row.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        // Lays out the results list so its first row exists as a child view to click.
        results.layout(0, 0, 1080, 1920);
        assertTrue(results.getChildAt(0).performClick());
        // The success text arrives through the getSearchError LiveData, so the test waits on that
        // value.
        waitFor(() -> "已新增隱藏公司".equals(searchActivity.getViewModel().getSearchError().getValue()));

        // Delivers RESULT_CANCELED for the search intent, so the count check below shows the list
        // reloads even when the result is not OK.
        shadowOf(list.get()).receiveResult(search, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> hidden.getAdapter().getItemCount() == before + 1);
    }
}
