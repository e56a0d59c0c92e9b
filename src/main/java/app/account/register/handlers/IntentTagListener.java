package app.account.register.handlers;

import kotlin.Unit;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ids.ViewIds;
import app.network.logging.FilterState;
import tw.com.ixralor.model.data.responseData.DataList;
import tw.com.ixralor.model.data.responseData.WhereSetDataList;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

/**
 * Toggle handler for one tag in the intent-and-search group. It receives the new selected state.
 */
public final class IntentTagListener extends l2.r.b.e implements l2.r.a.b<Boolean, Unit> {
    public final DataList dataItem; public final WhereSetDataList group; public final l2.r.b.g selectedCount; public final WhereSetActivity activity;
    public IntentTagListener(DataList dataitem1, WhereSetDataList group1, l2.r.b.g selectedCount1, WhereSetActivity wsa, LayoutInflater inflater1) {
        super(1);
        dataItem = dataitem1; group = group1; selectedCount = selectedCount1; activity = wsa;
    }
    @Override public Unit a(Object o) {
        boolean isSelected = (Boolean) o;
        // The item's flag is set before updateItem, so the view model gets the new state.
        dataItem.setSelected(isSelected);
        WhereSetActivity.getViewModelFrom(activity).updateItem(dataItem);
        // The group title is added on every toggle, including deselection.
        activity.getViewModel().addGroupTitle(group.getTitle());
        if (isSelected) {
            selectedCount.b++;

            TextView clearIntentandSearch = (TextView) activity.findCachedView(ViewIds.clearIntentAndSearch);
            WhereSetActivity.setVisibilityOf(activity, clearIntentandSearch, true);
        } else {
            selectedCount.b--;
            // Using <= also hides the clear button if the shared counter goes below zero.
            if(selectedCount.b<= activity.zero){
                TextView clearIntentandSearch = (TextView) activity.findCachedView(ViewIds.clearIntentAndSearch);
                WhereSetActivity.setVisibilityOf(activity, clearIntentandSearch, false);
            }
        }
        // FilterState gets this group's count after every toggle, whether it was a select or a
        // deselect.
        FilterState.intentAndSearchCount = selectedCount.b;
        return Unit.INSTANCE;
    }
}
