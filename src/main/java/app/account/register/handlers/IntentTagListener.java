/*
 * Handles a selection toggle on one tag in the intent-and-search group. It writes the new flag to
 * the item, hands the item and the group title to the activity's view model, and adjusts a running
 * count shared by the whole group. That count decides whether the group's clear button shows and
 * is copied to FilterState.countOfBtn.
 */
package app.account.register.handlers;

import kotlin.Unit;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ids.ViewIds;
import app.network.logging.FilterState;
import tw.com.ixralor.model.data.responseData.DataList;
import tw.com.ixralor.model.data.responseData.WhereSetDataList;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

public final class IntentTagListener extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {
    public final DataList dataItem; public final WhereSetDataList group; public final kotlin.jvm.internal.Ref.IntRef selectedCount; public final WhereSetActivity activity;
    public IntentTagListener(DataList dataitem1, WhereSetDataList group1, kotlin.jvm.internal.Ref.IntRef selectedCount1, WhereSetActivity wsa, LayoutInflater inflater1) {
        super(1);
        dataItem = dataitem1; group = group1; selectedCount = selectedCount1; activity = wsa;
    }
    /**
     * The argument is unboxed, so a null Boolean here would throw NullPointerException.
     */
    @Override public Unit invoke(Boolean o) {
        boolean isSelected = (Boolean) o;
        dataItem.setSelected(isSelected);
        activity.getViewModel().toggleSelection(dataItem);
        activity.getViewModel().updateTitles(group.getTitle());
        if (isSelected) {
            // selectedCount is one IntRef created per group and shared by every tag's listener, so
            // all tags in the group move the same total.
            selectedCount.element++;

            TextView clearIntentandSearch = (TextView) activity.findViewById(ViewIds.clearIntentAndSearch);
            activity.setViewVisible(clearIntentandSearch, true);
        } else {
            selectedCount.element--;
            // The clear button hides only once the total reaches zero or below. For example, with
            // two tags selected the count is 2; unselecting one leaves 1 and the button stays
            // visible.
            if(selectedCount.element <= 0){
                TextView clearIntentandSearch = (TextView) activity.findViewById(ViewIds.clearIntentAndSearch);
                activity.setViewVisible(clearIntentandSearch, false);
            }
        }
        // Written on every toggle, so FilterState always holds the latest group total.
        FilterState.countOfBtn = selectedCount.element;
        return Unit.INSTANCE;
    }
}
