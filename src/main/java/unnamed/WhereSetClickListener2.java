/*
 * Resets one filter section of the where-set screen on click, with clickType choosing the section:
 * 0 for the intent-and-search tags, 1 for the TV tags and 2 for the other-pipeline tags. Each case
 * runs the same steps. It calls performSelectedClicks on the section's flexbox, hides that
 * section's clear link and writes the activity's defaultBackground into the section's FilterState
 * counter. It then marks every item in one entry of whereSetData as unselected and passes each
 * one, with a freshly inflated tag view, to selectMatchingItem. The host must be a
 * WhereSetActivity and the inflater a LayoutInflater.
 */
package unnamed;

import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ids.ViewIds;
import app.network.logging.FilterState;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.DataList;
import tw.com.ixralor.model.data.responseData.WhereSetDataList;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;
import app.util.Utils;

public final class WhereSetClickListener2 implements View.OnClickListener {
    public final int clickType;
    public final Object host;
    public final Object inflater;

    @Override
    public final void onClick(View view) {
        switch(this.clickType) {
            case 0: {
                WhereSetActivity activity = (WhereSetActivity)this.host;
                FlexboxLayout layout = (FlexboxLayout)activity.findViewById(ViewIds.IntentAndSearchFlexBoxLayout);
                WhereSetActivity.performSelectedClicks(layout);
                TextView clearView = (TextView)activity.findViewById(ViewIds.clearIntentAndSearch);
                activity.setViewVisible(clearView, false);
                // The same defaultBackground value is written to the counter here and used as the
                // data index below.
                FilterState.countOfBtn = activity.defaultBackground;
                int index = activity.defaultBackground;
                // getData() must hold an entry at this index, and that entry must be a
                // WhereSetDataList, or the lookup or the cast fails.
                Iterable dataList = ((WhereSetDataList)activity.whereSetData.getData().get(index)).getDataList();
                // collectionSizeOrDefault uses the data list's size as the initial capacity when
                // dataList is a Collection, and 10 otherwise; the list then gains one Unit per
                // item.
                Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dataList, 10));
                Iterator iterator = dataList.iterator();

                // deselect every tag of this section
                while(iterator.hasNext()) {
                    DataList item = (DataList)iterator.next();
                    // A new tag view is inflated for every item with no parent, so a section of
                    // three items inflates three separate views.
                    View tagView = ((LayoutInflater)this.inflater).inflate(R.layout.where_set_tag, (ViewGroup)null);
                    // The item is set to unselected before selectMatchingItem sees it, so that
                    // call gets the cleared state.
                    item.setSelected(false);
                    activity.selectMatchingItem(item, tagView);
                    results.add(Unit.INSTANCE);
                }
                break;
            }
            case 1: {
                WhereSetActivity activity = (WhereSetActivity)this.host;
                FlexboxLayout layout = (FlexboxLayout)activity.findViewById(ViewIds.TVFlexBoxLayout);
                WhereSetActivity.performSelectedClicks(layout);
                TextView clearView = (TextView)activity.findViewById(ViewIds.clearTV);
                activity.setViewVisible(clearView, false);
                FilterState.countOfTV = activity.defaultBackground;
                // Unlike case 0, the counter gets defaultBackground while the data index comes
                // from defaultSelection.
                int index = activity.defaultSelection;
                Iterable dataList = ((WhereSetDataList)activity.whereSetData.getData().get(index)).getDataList();
                Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dataList, 10));
                Iterator iterator = dataList.iterator();

                while(iterator.hasNext()) {
                    DataList item = (DataList)iterator.next();
                    View tagView = ((LayoutInflater)this.inflater).inflate(R.layout.where_set_tag, (ViewGroup)null);
                    item.setSelected(false);
                    activity.selectMatchingItem(item, tagView);
                    results.add(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                WhereSetActivity activity = (WhereSetActivity)this.host;
                FlexboxLayout layout = (FlexboxLayout)activity.findViewById(ViewIds.otherPipelineFlexBoxLayout);
                WhereSetActivity.performSelectedClicks(layout);
                TextView clearView = (TextView)activity.findViewById(ViewIds.clearOtherPipeline);
                activity.setViewVisible(clearView, false);
                FilterState.countOfPipeline = activity.defaultBackground;
                // This section always reads the third entry of whereSetData, at index 2.
                int index = 2;
                Iterable dataList = ((WhereSetDataList)activity.whereSetData.getData().get(index)).getDataList();
                Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dataList, 10));
                Iterator iterator = dataList.iterator();

                while(iterator.hasNext()) {
                    DataList item = (DataList)iterator.next();
                    View tagView = ((LayoutInflater)this.inflater).inflate(R.layout.where_set_tag, (ViewGroup)null);
                    item.setSelected(false);
                    activity.selectMatchingItem(item, tagView);
                    results.add(Unit.INSTANCE);
                }

                // return here ends onClick the same way break does in the other cases.
                return;
            }
            default:
                // Any clickType outside 0 to 2 reaches throw null, which throws a
                // NullPointerException.
                throw null;
        }

    }

    public WhereSetClickListener2(int clickType, Object host, Object inflater) {
        this.clickType = clickType;
        this.host = host;
        this.inflater = inflater;
    }
}
