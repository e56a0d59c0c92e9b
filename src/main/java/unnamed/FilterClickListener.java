/*
 * Handles the filter bar of JobFragment's job search screen, with caseIndex 0–9 choosing the
 * button. The location and category drop-down menus are toggled so that opening or closing one
 * always hides the other, and at most one shows. Confirm buttons (0, 6, 8, 9) push the current
 * selections into the job view model with updateSearchCondition and then close their menu. Clear
 * buttons (5, 7) reset a selection without applying it or closing anything. The keyword (1) and
 * advanced-filter (4) buttons start activities for result with request codes 11 and 12.
 */
package unnamed;

import app.util.Utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.job.banner.JobFragment;
import app.ui.permission.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.view.job.JobFilterActivity;
import tw.com.ixralor.view.search.SearchActivity;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0–9 throw on click.
     */
    public final int caseIndex;
    public final Object fragment;

    public FilterClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                ((JobFragment) this.fragment).getJobViewModel().updateSearchCondition();
                JobFragment.hideJobCategoryMenu((JobFragment) this.fragment);
                return;
            case 1:
                // The analytics event is logged before navigation starts.
                Utils.trackUserEvent(((JobFragment) this.fragment).getAnalytics(), "click_filter_keyword", "screen", "find_job");
                Intent intent = new Intent(((JobFragment) this.fragment).getActivity(), SearchActivity.class);
                TextView textView = (TextView) ((JobFragment) this.fragment).findViewCached(ViewIds.searchTitle);
                Intrinsics.checkNotNullExpressionValue(textView, "searchTitle");
                // Sends the title as a keyword only when it differs from the default searchTitle
                // string. A title showing the placeholder adds no extra; a title reading
                // "engineer" adds inputKeyWord="engineer".
                if (!textView.getText().equals(((JobFragment) this.fragment).getString(R.string.searchTitle))) {
                    SearchActivity.getKeyWordExtraKey();
                    TextView textView2 = (TextView) ((JobFragment) this.fragment).findViewCached(ViewIds.searchTitle);
                    Intrinsics.checkNotNullExpressionValue(textView2, "searchTitle");
                    // The extra key is the literal "inputKeyWord".
                    intent.putExtra("inputKeyWord", textView2.getText());
                }
                ((JobFragment) this.fragment).startActivityForResult(intent, 11);
                Activity activity = ((JobFragment) this.fragment).getActivity();
                if (activity != null) {
                    // Zero animation ids make the search screen appear without a transition.
                    activity.overridePendingTransition(0, 0);
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    DialogHelper.avoidDoubleClick(view);
                    return;
                }
                // A null host activity throws here, after the search activity was requested and
                // without running avoidDoubleClick.
                Intrinsics.throwNpe();
                throw null;
            case 2:
                ViewGroup constraintLayout = (ConstraintLayout) ((JobFragment) this.fragment).findViewCached(ViewIds.consLayoutJobLocationMenu);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutJobLocationMenu");
                // The first click opens the location menu
                // and the next one closes it.
                if (constraintLayout.getVisibility() == View.GONE) {
                    ViewGroup constraintLayout2 = (ConstraintLayout) ((JobFragment) this.fragment).findViewCached(ViewIds.consLayoutJobLocationMenu);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "consLayoutJobLocationMenu");
                    constraintLayout2.setVisibility(View.VISIBLE);
                    ((JobFragment) this.fragment).updateJobLocationArrow();
                } else {
                    JobFragment.hideJobLocationMenu((JobFragment) this.fragment);
                }
                // Pressing the location button always hides the category menu, whichever way the
                // location menu toggled.
                JobFragment.hideJobCategoryMenu((JobFragment) this.fragment);
                Utils.trackUserEvent(((JobFragment) this.fragment).getAnalytics(), "click_filter_place", "screen", "find_job");
                return;
            case 3:
                ViewGroup constraintLayout3 = (ConstraintLayout) ((JobFragment) this.fragment).findViewCached(ViewIds.consLayoutJobCategoryMenu);
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "consLayoutJobCategoryMenu");
                // Mirrors case 2 for the category menu: a GONE menu is shown, anything else is
                // hidden.
                if (constraintLayout3.getVisibility() == View.GONE) {
                    ViewGroup constraintLayout4 = (ConstraintLayout) ((JobFragment) this.fragment).findViewCached(ViewIds.consLayoutJobCategoryMenu);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "consLayoutJobCategoryMenu");
                    constraintLayout4.setVisibility(View.VISIBLE);
                    ((JobFragment) this.fragment).updateJobCategoryArrow();
                } else {
                    JobFragment.hideJobCategoryMenu((JobFragment) this.fragment);
                }
                // Keeps the location menu closed while the category button is in use.
                JobFragment.hideJobLocationMenu((JobFragment) this.fragment);
                Utils.trackUserEvent(((JobFragment) this.fragment).getAnalytics(), "click_filter_category", "screen", "find_job");
                return;
            case 4:
                Utils.trackUserEvent(((JobFragment) this.fragment).getAnalytics(), "click_filter_advanced", "screen", "find_job");
                Intent intent2 = new Intent(((JobFragment) this.fragment).getActivity(), JobFilterActivity.class);
                JobFilterActivity.Companion.getSearchConditionKey();
                // Passes the view model's current searchCondition so the filter screen starts from
                // the active search.
                intent2.putExtra("searchCondition", ((JobFragment) this.fragment).getJobViewModel().searchCondition);
                ((JobFragment) this.fragment).startActivityForResult(intent2, 12);
                Activity activity2 = ((JobFragment) this.fragment).getActivity();
                if (activity2 != null) {
                    // The filter screen enters with right_in while the current screen uses
                    // no_change.
                    activity2.overridePendingTransition(R.anim.right_in, R.anim.no_change);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            case 5:
                ((JobFragment) this.fragment).getJobViewModel().clearLocations();
                return;
            case 6:
                ((JobFragment) this.fragment).getJobViewModel().updateSearchCondition();
                JobFragment.hideJobLocationMenu((JobFragment) this.fragment);
                return;
            case 7:
                ((JobFragment) this.fragment).getJobViewModel().clearJobCategories();
                return;
            case 8:
                ((JobFragment) this.fragment).getJobViewModel().updateSearchCondition();
                JobFragment.hideJobCategoryMenu((JobFragment) this.fragment);
                return;
            case 9:
                ((JobFragment) this.fragment).getJobViewModel().updateSearchCondition();
                JobFragment.hideJobLocationMenu((JobFragment) this.fragment);
                return;
            default:
                // Any caseIndex outside 0–9 throws.
                throw null;
        }
    }
}
