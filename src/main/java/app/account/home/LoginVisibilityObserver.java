/*
 * Switches the member-only entries between logged-in and logged-out behavior each time the login
 * flag changes. Logged in, the seven entries get MemberCenterClickListener2 with indexes 0 to 6
 * and the login row is hidden. Logged out, all seven share the fragment's clickListener, which
 * opens the login screen under the tap debounce, and the login row is shown.
 */
package app.account.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import unnamed.MemberCenterClickListener2;

public final class LoginVisibilityObserver<T> implements Observer {
    public final AccountFragment fragment;

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean) o;
        boolean loggedIn = it;
        ViewGroup loginLayout;
        int visibility;
        // Every emission replaces the listeners on all seven views, so a change from true to false
        // removes the member actions with no further cleanup.
        if (loggedIn) {
            ((ImageView) this.fragment._$_findCachedViewById(ViewIds.viewAccountUserPhotoCircle)).setOnClickListener(new MemberCenterClickListener2(0, this));
            this.fragment._$_findCachedViewById(ViewIds.viewAccountSwitchToResume).setOnClickListener(new MemberCenterClickListener2(1, this));
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutJobHuntingRecord)).setOnClickListener(new MemberCenterClickListener2(2, this));
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutMatchSubscription)).setOnClickListener(new MemberCenterClickListener2(3, this));
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutFollowingCompanies)).setOnClickListener(new MemberCenterClickListener2(4, this));
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutJobCollection)).setOnClickListener(new MemberCenterClickListener2(5, this));
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutChangePassword)).setOnClickListener(new MemberCenterClickListener2(6, this));
            loginLayout = (ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutLogin);
            visibility = View.GONE;
        } else {
            ((ImageView) this.fragment._$_findCachedViewById(ViewIds.viewAccountUserPhotoCircle)).setOnClickListener(this.fragment.clickListener);
            this.fragment._$_findCachedViewById(ViewIds.viewAccountSwitchToResume).setOnClickListener(this.fragment.clickListener);
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutJobHuntingRecord)).setOnClickListener(this.fragment.clickListener);
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutMatchSubscription)).setOnClickListener(this.fragment.clickListener);
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutFollowingCompanies)).setOnClickListener(this.fragment.clickListener);
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutJobCollection)).setOnClickListener(this.fragment.clickListener);
            ((ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutChangePassword)).setOnClickListener(this.fragment.clickListener);
            loginLayout = (ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.consLayoutLogin);
            visibility = View.VISIBLE;
        }

        // Visibility is applied once after the branch: GONE when logged in, VISIBLE when logged
        // out.
        loginLayout.setVisibility(visibility);
    }

    public LoginVisibilityObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
