/*
 * Handles clicks on the following-companies screen, with the target cast to
 * FollowingCompaniesActivity. Action 0 toggles the folders menu: it hides the menu through the
 * activity, or makes it visible and switches the bar arrow to point up. Action 1 collapses the
 * menu through a static helper, action 2 goes back, and any other code throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class FollowingCompaniesClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FollowingCompaniesClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // Visibility is read from the cached view at click time, so the current state decides
            // the branch rather than any flag kept here.
            ConstraintLayout constraintLayout = (ConstraintLayout) ((FollowingCompaniesActivity) this.target).findCachedViewById(ViewIds.consLayoutFoldersMenu);
            // An open menu is hidden; a closed one is shown and its arrow is
            // switched to point up.
            if (constraintLayout.getVisibility() == View.VISIBLE) {
                ((FollowingCompaniesActivity) this.target).hideFoldersMenu();
            } else {
                FollowingCompaniesActivity activity = (FollowingCompaniesActivity) this.target;
                ConstraintLayout foldersMenu = (ConstraintLayout) activity.findCachedViewById(ViewIds.consLayoutFoldersMenu);
                // Opening is done inline here, while closing is delegated to hideFoldersMenu.
                foldersMenu.setVisibility(View.VISIBLE);
                ((ImageView) activity.findCachedViewById(ViewIds.imageFolderBarArrow)).setImageResource(R.drawable.ic_arrow_up);
            }
        } else if (i == 1) {
            FollowingCompaniesActivity.collapseFoldersMenu((FollowingCompaniesActivity) this.target);
        } else if (i == 2) {
            ((FollowingCompaniesActivity) this.target).onBackPressed();
        } else {
            // Unknown action codes end in a NullPointerException.
            throw null;
        }
    }
}
