/*
 * Opens the followed-companies screen for the signed-in demo member, waits for the list to fill
 * from the stub server, and then taps a company row and the folder bar. The first test finds its
 * row by company name rather than by position, so it holds whatever order the server uses. The
 * second test checks that the bar opens the folders menu and that the shade over the page closes
 * it again.
 */
package tw.com.ixralor.view.account.subPage.followingCompanies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

/** A signed-in member's followed companies from the stub server; a row opens the company page; the folder bar opens the folder menu. */
@RunWith(RobolectricTestRunner.class)
public class FollowingCompaniesActivityTest {
    @Test
    public void aFollowedCompanyIsListedAndOpensItsPage() throws Exception {
        InquiryMember.signIn();
        FollowingCompaniesActivity activity = Robolectric.buildActivity(FollowingCompaniesActivity.class).setup().get();
        ViewGroup list = activity.findViewById(ViewIds.recyclerViewFollowingCompanies);
        // Waits until the list has laid out at least one row, since the rows only appear after the
        // server reply.
        InquiryMember.await(() -> list.getChildCount() > 0);

        View row = null;
        // Scans every row and keeps the last one whose name matches; rows without a name view are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.textCompanyName);
            if (name != null && name.getText().toString().equals("好味道餐飲有限公司")) row = list.getChildAt(i);
        }
        assertTrue(row != null);

        // Rows take safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());
        // The company id travels as the String extra "2".
        assertEquals("2", next.getStringExtra("companyId"));
    }

    @Test
    public void theFolderBarOpensTheMenuAndItsShadeClosesIt() throws Exception {
        InquiryMember.signIn();
        FollowingCompaniesActivity activity = Robolectric.buildActivity(FollowingCompaniesActivity.class).setup().get();
        ViewGroup list = activity.findViewById(ViewIds.recyclerViewFollowingCompanies);
        InquiryMember.await(() -> list.getChildCount() > 0);
        // Once rows exist, the placeholder for an empty list must be hidden.
        assertFalse(activity.findViewById(ViewIds.consLayoutNoFollowingCompanies).isShown());
        assertEquals("預設資料夾", ((TextView) activity.findViewById(ViewIds.textFoldersBar)).getText().toString());

        touch(activity.findViewById(ViewIds.consLayoutFoldersBar));
        View menu = activity.findViewById(ViewIds.recyclerViewFoldersMenu);
        assertTrue(menu.isShown());
        touch(activity.findViewById(ViewIds.viewFoldersMenuShadow));
        assertFalse(menu.isShown());
    }
}
