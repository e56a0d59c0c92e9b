/*
 * Covers the VIP company page and the company job list it opens, against stub server data. Most
 * tests sign in, open the page for a company id and wait until the view model holds the company,
 * because the checks depend on that load. The follow test chains three screens: the page starts
 * the folder picker, the test runs the picker itself, then hands the picker's 101 back to the page
 * with receiveResult, because Robolectric records started activities as intents and does not pass
 * results between them. The two job list tests call the XRecyclerView's scroll callback directly
 * and count load-more requests.
 */
package tw.com.ixralor.view.companyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.datasource.AccountLocalDataSource;
import app.inquiry.InquiryMember;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.collectFolder.CollectFolder;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

/** The VIP company page loads the company from the stub server, shows it, opens its jobs and follows it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoVIPActivityTest {

    /**
     * Builds and fully starts the page for one company id, passed as the companyId extra.
     */
    private static CompanyInfoVIPActivity open(String companyId) {
        return Robolectric.buildActivity(CompanyInfoVIPActivity.class, new Intent().putExtra("companyId", companyId)).setup().get();
    }

    /**
     * Flattens a view tree into text: a TextView gives its own text, a ViewGroup gives its
     * children's texts each followed by a newline, and any other view gives an empty string. The
     * test uses it to search a popup's content for a string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    @Test
    public void showsTheCompanyOpensItsJobsAndFollowsIt() throws Exception {
        InquiryMember.signIn();
        CompanyInfoVIPActivity activity = open("1");
        InquiryMember.await(() -> activity.getViewModel().getCompanyInfo().getValue() != null);

        assertEquals("示範科技股份有限公司", ((TextView) activity.findViewById(R.id.tvCompanyName)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Eight tabs and eight pager pages go together for a loaded company; the unknown-company
        // test expects zero of both.
        assertEquals(8, tabs.getTabCount());
        assertEquals("公司資訊", tabs.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvFastReply).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPrevention).getVisibility());
        assertEquals(8, activity.getBinding().viewPager.getAdapter().getItemCount());

        // The fast-reply badge explains itself in a tooltip.
        activity.findViewById(R.id.tvFastReply).performClick();
        // Drains the looper so the popup shown by the click exists before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertTrue(texts(tip.getContentView()).contains(activity.getString(R.string.dialogCompanyReply)));
        tip.dismiss();

        // The company has jobs: the button opens its job list.
        assertTrue(activity.findViewById(R.id.btnCompanyJobs).isEnabled());
        activity.findViewById(R.id.btnCompanyJobs).performClick();
        // getNextStartedActivity removes the intent it returns, so the later calls see only
        // launches made after this one.
        Intent jobs = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarreTroActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals("1", jobs.getStringExtra("companyId"));

        // Follow: the star opens the company folder picker; its confirm follows and answers 101,
        // and the page loads again showing the company followed.
        assertFalse(activity.findViewById(R.id.ivCollect).isSelected());
        activity.findViewById(R.id.ivCollect).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectFolder.class.getName(), pick.getComponent().getClassName());
        assertEquals("company", pick.getStringExtra("folderType"));
        // Runs the picker from the exact intent the page started, so it receives the company
        // folder type the page set.
        CollectFolder picker = Robolectric.buildActivity(CollectFolder.class, pick).setup().get();
        picker.findViewById(R.id.btnConfirm).performClick();
        InquiryMember.await(picker::isFinishing);
        assertEquals(101, shadowOf(picker).getResultCode());
        // Hands the picker's 101 back to the page by hand; the wait that follows expects the star
        // to become selected after this result.
        shadowOf(activity).receiveResult(pick, 101, null);
        InquiryMember.await(() -> activity.findViewById(R.id.ivCollect).isSelected());
        assertTrue(activity.findViewById(R.id.ivCollect).isSelected());

        // A second tap unfollows.
        activity.findViewById(R.id.ivCollect).performClick();
        InquiryMember.await(() -> !activity.findViewById(R.id.ivCollect).isSelected());
        assertFalse(activity.findViewById(R.id.ivCollect).isSelected());
    }

    @Test
    public void theCompanysJobListStopsAskingForMoreOnceTheServerHasNoMore() throws Exception {
        GarreTroActivity jobs = Robolectric.buildActivity(GarreTroActivity.class, new Intent().putExtra("companyId", "1")).setup().get();
        // Waits for the status to leave 201, then sets it to 203 directly; the test expects that
        // value to stop load-more requests.
        InquiryMember.await(() -> jobs.viewModelOf().statusCode.getValue() != 201);
        jobs.viewModelOf().statusCode.setValue(203);
        XRecyclerView list = jobs.findViewById(R.id.garreTroRecyclerView);
        // This first idle scroll runs while the page's own listener is still attached; the
        // counting listener is set only afterwards, so only the second scroll is counted.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        int[] asked = {0};
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {}
            public void onLoadMore() { asked[0]++; }
        });
        // With the status at 203, this idle scroll must not reach onLoadMore, as the zero below
        // checks.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, asked[0]);
    }

    @Test
    public void theCompanysJobListStillLoadsMoreAfterAPullToRefresh() throws Exception {
        GarreTroActivity jobs = Robolectric.buildActivity(GarreTroActivity.class, new Intent().putExtra("companyId", "1")).setup().get();
        InquiryMember.await(() -> jobs.viewModelOf().statusCode.getValue() != 201);
        XRecyclerView list = jobs.findViewById(R.id.garreTroRecyclerView);
        // Pulls to refresh, and the wait lets isLoadingPage settle to false before the counting
        // listener is attached.
        list.refresh();
        InquiryMember.await(() -> Boolean.FALSE.equals(jobs.viewModelOf().isLoadingPage.getValue()));
        int[] asked = {0};
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {}
            public void onLoadMore() { asked[0]++; }
        });
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Exactly one call: after a refresh the list must still ask for the next page when it
        // scrolls to idle.
        assertEquals(1, asked[0]);
    }

    @Test
    public void aGuestIsSentToLoginToFollow() throws Exception {
        InquiryMember.signIn();
        // Replaces the saved account with an empty one after signIn, so when the star is tapped
        // the page starts the login screen instead of the folder picker.
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(new AccountData()).blockingGet();
        CompanyInfoVIPActivity activity = open("1");
        InquiryMember.await(() -> activity.getViewModel().getCompanyInfo().getValue() != null);
        activity.findViewById(R.id.ivCollect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownCompanyShowsTheNoticeAndNoPages() throws Exception {
        InquiryMember.signIn();
        CompanyInfoVIPActivity activity = open("999");
        // An unknown id gives no company, so the test waits for the toast rather than for the view
        // model value.
        InquiryMember.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("找不到此公司", ShadowToast.getTextOfLatestToast());
        // Neither the pager nor the tabs are filled when the company cannot be found.
        assertEquals(0, activity.getBinding().viewPager.getAdapter().getItemCount());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
    }
}
