/*
 * LiveData observer for a JobFragment, where switchIndex chooses what a Boolean change does. Case
 * 0 shows or hides the search-condition bar. Case 1 refreshes the two location adapters and the
 * two category adapters on true, and does nothing on false.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.Observer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.job.banner.JobFragment;

public final class JobSearchConditionObserver implements Observer {
    /**
     * 0 for the bar's visibility and 1 for the adapter refresh. Any other value reaches throw
     * null, which raises a NullPointerException on the first change.
     */
    public final int switchIndex;
    /**
     * Held as Object and cast to JobFragment wherever it is used.
     */
    public final Object fragment;

    @Override
    public final void onChanged(Object it) {
        switch (switchIndex) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // false uses INVISIBLE, not GONE, so the bar keeps its space and the layout
                // below it does not shift. A null value ends in an exception.
                if (((Boolean) it).booleanValue()) {
                    ((ConstraintLayout) ((JobFragment) this.fragment).findViewCached(ViewIds.consLayoutSearchCondition)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) ((JobFragment) this.fragment).findViewCached(ViewIds.consLayoutSearchCondition)).setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only true triggers a refresh, so a false value leaves all four adapters showing
                // their current data.
                if (((Boolean) it).booleanValue()) {
                    // Refresh all four menu adapters
                    ((JobFragment) this.fragment).jobLocationFirstAdapter.notifyDataSetChanged();
                    ((JobFragment) this.fragment).jobLocationSecondAdapter.notifyDataSetChanged();
                    ((JobFragment) this.fragment).jobCategoryFirstAdapter.notifyDataSetChanged();
                    ((JobFragment) this.fragment).jobCategorySecondAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            default:
                throw null;
        }
    }

    public JobSearchConditionObserver(int switchIndex, Object fragment) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }
}
