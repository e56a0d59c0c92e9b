/*
 * Drives the online inquiry view model against the stub server, signed in as the shared inquiry
 * member. Each test builds the view model through the career factory and calls one of its load
 * methods. It then polls with InquiryMember.await until listState, loadState or adLiveData reaches
 * the awaited value, and only then asserts or makes the next call. The calls must stay in that
 * order, because each LiveData read depends on the previous request having settled. The last test
 * checks that refreshing a one-row filtered list doesn't stop the next unfiltered load from
 * returning both of the member's rooms.
 */
package app.inquiry.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inquiry.InquiryMember;
import app.viewmodel.factory.CareerViewModelFactory;

import tw.com.ixralor.model.data.responseData.OnlineInquiry;

/** The online inquiry tab's list, as the tab's view model loads it from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OnlineInquiryViewModelTest {

    @Test
    public void theMembersChatGroupIsListed() throws Exception {
        InquiryMember.signIn();
        OnlineInquiryViewModel viewModel = CareerViewModelFactory.factory.create(OnlineInquiryViewModel.class);

        viewModel.loadInquiryByFilter("", false);
        InquiryMember.await(() -> viewModel.listState.getValue() instanceof InquiryState.LOADING_FINISH_HAS_DATA);

        // Repeating the awaited condition as an assertion makes a wait that ended without data
        // fail here with a clear message, not at the cast below.
        assertTrue(viewModel.listState.getValue() instanceof InquiryState.LOADING_FINISH_HAS_DATA);
        OnlineInquiry inquiry = ((InquiryState.LOADING_FINISH_HAS_DATA) viewModel.listState.getValue()).onlineInquiry;
        // Only the first row is checked, so the order in which the server returns the member's
        // groups matters here.
        assertEquals("1", inquiry.getData().get(0).getJobId());
    }

    @Test
    public void aFullReloadFetchesTheAd() throws Exception {
        InquiryMember.signIn();
        OnlineInquiryViewModel viewModel = CareerViewModelFactory.factory.create(OnlineInquiryViewModel.class);

        viewModel.loadInquiryByFilter("", false);
        InquiryMember.await(() -> viewModel.listState.getValue() instanceof InquiryState.LOADING_FINISH_HAS_DATA);
        // The reload is issued only after the first load has settled, so the two requests don't
        // overlap.
        viewModel.reloadInquiry();
        // Any non-null ad value ends the wait, whether it is shown or not; the assertion below
        // then decides.
        InquiryMember.await(() -> viewModel.adLiveData.getValue() != null);

        assertTrue(viewModel.adLiveData.getValue().isShow());
    }

    @Test
    public void aRefreshOfAShortListLeavesTheNextFilterAFullPage() throws Exception {
        InquiryMember.signIn();
        OnlineInquiryViewModel viewModel = CareerViewModelFactory.factory.create(OnlineInquiryViewModel.class);

        // One of the member's two rooms is unread: that list holds one row when the timer refreshes it.
        viewModel.loadInquiryByFilter("unread", false);
        InquiryMember.await(() -> viewModel.listState.getValue() instanceof InquiryState.LOADING_FINISH_HAS_DATA);
        viewModel.refreshInquiry();
        // The refresh reports its end through loadState rather than listState, so that is what
        // must settle before the filter changes.
        InquiryMember.await(() -> viewModel.loadState.getValue() == LoadState.RELOAD_COMPLETE);
        viewModel.loadInquiryByFilter("", false);
        InquiryMember.await(() -> viewModel.listState.getValue() instanceof InquiryState.LOADING_FINISH_HAS_DATA);

        // Two rows means the unfiltered load returned both rooms rather than stopping at the
        // single row the refreshed unread list held.
        assertEquals(2, ((InquiryState.LOADING_FINISH_HAS_DATA) viewModel.listState.getValue()).onlineInquiry.getData().size());
    }
}
