/*
 * Click handler for the member centre of an AccountFragment, which it reaches through the fragment
 * field of the LoginVisibilityObserver passed as owner. switchIndex picks the target. Cases 0 and
 * 1 open the web resume centre sliding in from the bottom. Cases 2 to 6 open, in order, apply
 * records, match subscriptions, followed companies, collected jobs and password change. Cases 1 to
 * 6 log an analytics event on the member_center screen before starting their activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.account.home.AccountFragment;
import app.account.home.LoginVisibilityObserver;
import app.ui.permission.DialogHelper;
import tw.com.ixralor.view.account.subPage.ChangePasswordActivity;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;
import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

public final class MemberCenterClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 6 are handled. Any other value makes onClick throw a NullPointerException
     * through throw null.
     */
    public final int switchIndex;
    /**
     * Held as Object and cast to LoginVisibilityObserver on each click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (switchIndex) {
            case 0:
                // Case 0 logs no analytics event and calls the static access$ bridge. Otherwise it
                // opens the same screen with the same animation as case 1.
                AccountFragment.access$startActivityWithTransition(((LoginVisibilityObserver) this.owner).fragment, WebResumeCenterActivity.class, AccountFragment.AnimationType.BOTTOM_IN);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // avoidDoubleClick is called only in the two resume-centre cases, after the
                // activity has been started. A null view makes the check just before it throw.
                DialogHelper.avoidDoubleClick(view);
                break;
            case 1:
                // The event is sent before navigation, so it is logged even if starting the
                // activity then fails.
                app.util.Utils.trackUserEvent(AccountFragment.access$getAnalytics(((LoginVisibilityObserver) this.owner).fragment), "click_resume_center", "screen", "member_center");
                ((LoginVisibilityObserver) this.owner).fragment.startActivityWithTransition(WebResumeCenterActivity.class, AccountFragment.AnimationType.BOTTOM_IN);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DialogHelper.avoidDoubleClick(view);
                break;
            case 2:
                app.util.Utils.trackUserEvent(AccountFragment.access$getAnalytics(((LoginVisibilityObserver) this.owner).fragment), "click_apply_record", "screen", "member_center");
                // In this $default call, mask 2 is binary 10, which sets bit 1 for the second
                // parameter. The null animation type is therefore replaced by its Kotlin default,
                // while the activity class is passed as given.
                AccountFragment.startActivityWithTransition$default(((LoginVisibilityObserver) this.owner).fragment, JobApplyRecordActivity.class, null, 2);
                break;
            case 3:
                app.util.Utils.trackUserEvent(AccountFragment.access$getAnalytics(((LoginVisibilityObserver) this.owner).fragment), "click_pair_report", "screen", "member_center");
                AccountFragment.startActivityWithTransition$default(((LoginVisibilityObserver) this.owner).fragment, MatchSubscriptionActivity.class, null, 2);
                break;
            case 4:
                app.util.Utils.trackUserEvent(AccountFragment.access$getAnalytics(((LoginVisibilityObserver) this.owner).fragment), "click_collect_comp", "screen", "member_center");
                AccountFragment.startActivityWithTransition$default(((LoginVisibilityObserver) this.owner).fragment, FollowingCompaniesActivity.class, null, 2);
                break;
            case 5:
                app.util.Utils.trackUserEvent(AccountFragment.access$getAnalytics(((LoginVisibilityObserver) this.owner).fragment), "click_collect_job", "screen", "member_center");
                AccountFragment.startActivityWithTransition$default(((LoginVisibilityObserver) this.owner).fragment, JobCollectionActivity.class, null, 2);
                break;
            case 6:
                app.util.Utils.trackUserEvent(AccountFragment.access$getAnalytics(((LoginVisibilityObserver) this.owner).fragment), "click_password_change", "screen", "member_center");
                AccountFragment.startActivityWithTransition$default(((LoginVisibilityObserver) this.owner).fragment, ChangePasswordActivity.class, null, 2);
                break;
            default:
                throw null;
        }
    }

    public MemberCenterClickListener2(int switchIndex, Object owner) {
        this.switchIndex = switchIndex;
        this.owner = owner;
    }
}
