package app.inquiry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;
import app.inquiry.InquiryMember;

import stubserver.StubServer;

/** The online inquiry tab: a guest is asked to sign in; once signed in, the tab's reload (on the sign-in's or a sent message's broadcast) lists the member's inquiries. */
@RunWith(RobolectricTestRunner.class)
public class OnlineInquiryTabTest {
    @Test
    public void afterSigningInTheReloadListsTheInquiries() throws Exception {
        StubServer.shared();
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnlineInquiryFragment tab = new OnlineInquiryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View signIn = tab.requireView().findViewById(ViewIds.noRecordLoginLayout);
        InquiryMember.await(() -> signIn.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, signIn.getVisibility());

        InquiryMember.signIn();
        tab.onVisibleResume();
        XRecyclerView list = tab.requireView().findViewById(ViewIds.recordList);
        InquiryMember.await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
