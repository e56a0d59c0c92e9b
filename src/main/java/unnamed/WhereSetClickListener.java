/*
 * Click handler for the where-set selection screen. Variant 0 confirms the selection, variant 1
 * finishes without saving, and variant 2 calls clearAllSelections. Confirming reads and writes
 * static fields of WhereSetActivity as well as the owner's view model, then finishes the activity.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import app.feature.jobs.WhereSetViewModel;
import app.network.logging.FilterState;

import tw.com.ixralor.model.data.responseData.WhereSetDataList;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

public final class WhereSetClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.variant;
        if (i == 0) {
            WhereSetActivity.Companion companion = WhereSetActivity.Companion;
            WhereSetDataList whereSetDataList = WhereSetActivity.selectedWhereSet;
            // A null static selection fails Kotlin's setter check and throws, so nothing is saved.
            if (whereSetDataList != null) {
                // Confirming copies the static selection into originalWhereSet and sets
                // FilterState.whereSetChanged before the view model is updated and the activity finishes.
                WhereSetActivity.originalWhereSet = whereSetDataList;
                FilterState.whereSetChanged = true;
                WhereSetViewModel viewModel = ((WhereSetActivity) this.owner).getViewModel();
                // A non-empty list is pushed with setValue. An empty one instead clears, in place,
                // the list the LiveData already holds, without calling setValue, so observers are
                // not notified of that change.
                if (viewModel.selectedWhereSets.size() > 0) {
                    viewModel.selectedListsLiveData.setValue(viewModel.selectedWhereSets);
                } else {
                    ArrayList<WhereSetDataList> list = viewModel.selectedListsLiveData.getValue();
                    if (list != null) {
                        list.clear();
                    }
                }
                ((WhereSetActivity) this.owner).finish();
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whereSetDataList, "<set-?>");
            throw null;
        } else if (i == 1) {
            ((WhereSetActivity) this.owner).finish();
        } else if (i == 2) {
            WhereSetActivity.clearAllSelections((WhereSetActivity) this.owner);
        } else {
            // Variants other than 0 to 2 throw NullPointerException through throw null.
            throw null;
        }
    }

    public WhereSetClickListener(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }
}
