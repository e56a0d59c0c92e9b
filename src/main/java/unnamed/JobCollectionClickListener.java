/*
 * Handles three taps on the job collection screen: action 0 toggles the folders menu, 1 asks the
 * activity to hide it, and 2 goes back. Views are fetched through the activity's findCachedView by
 * id, and the activity is cast to JobCollectionActivity in every branch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class JobCollectionClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    switch (action) {
      case 0: {
        ViewGroup foldersMenu = (ConstraintLayout) ((JobCollectionActivity) activity).findCachedView(ViewIds.consLayoutFoldersMenu);
        Intrinsics.checkNotNullExpressionValue(foldersMenu, "consLayoutFoldersMenu");
        // A visible menu is closed through hideFoldersMenu. The opening steps are written out in
        // the else branch, so any change to how the menu closes has to be matched there by hand.
        if (foldersMenu.getVisibility() == View.VISIBLE)
        { ((JobCollectionActivity) activity).hideFoldersMenu(); } else {
          JobCollectionActivity collectionActivity = (JobCollectionActivity) activity;
          // The menu is looked up again through the cast activity. Opening it means making it
          // VISIBLE and switching the folder bar arrow to the up icon.
          ViewGroup menu = (ConstraintLayout) collectionActivity.findCachedView(ViewIds.consLayoutFoldersMenu);
          Intrinsics.checkNotNullExpressionValue(menu, "consLayoutFoldersMenu");
          menu.setVisibility(View.VISIBLE);
          ((ImageView) collectionActivity.findCachedView(ViewIds.imageFolderBarArrow)).setImageResource(R.drawable.ic_arrow_up);
        }
        break;
      }
      case 1: {
        // Branch 1 goes through the static requestHideFoldersMenu helper instead of calling
        // hideFoldersMenu directly, and does not check whether the menu is visible.
        JobCollectionActivity.requestHideFoldersMenu((JobCollectionActivity) activity);
        break;
      }
      case 2: {
        ((JobCollectionActivity) activity).onBackPressed();
        break;
      }
      default:throw null;
    }
  }

  public JobCollectionClickListener(final int action, final Object activity) {
    this.action=action;
    this.activity=activity;
  }

  public final int action;

  public final Object activity;
}
