/*
 * Shows the second level of search conditions: the Data list of the one ListDataType entry picked
 * by pageIndex, one row per Data item, with a check mark on selected items. Entry 0 of that list
 * is treated apart: while it is selected every row is drawn as selected, tapping it clears all the
 * others, and tapping any other item clears it. Each accepted tap updates the selected flags,
 * stores how many items are selected as the entry's count and reports the row through
 * onPositionHidden. The adapter calls no notify method itself, so redrawing the rows is left to
 * the caller.
 */
package app.job.search.condition.adapter;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.job.banner.JobFragmentCallback;

import java.util.ArrayList;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;

public final class SecondLevelConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Asked whether an unselected item may be picked, and told which row a tap changed.
     */
    public JobFragmentCallback fragmentCallback;
    /**
     * Same kind of list as the first level; only the entry at pageIndex is read.
     */
    public ArrayList<ListDataType<Data>> locationSearchList;
    /**
     * Index into locationSearchList of the entry whose items are shown; it starts at 0 and the
     * adapter never changes it itself. It must stay within the list, or ArrayList.get throws on
     * bind, count and click.
     */
    public int pageIndex;

    /**
     * Both arguments must be non-null; a null one ends in an exception before any field is set.
     */
    public SecondLevelConditionAdapter(ArrayList<ListDataType<Data>> locationSearchList, JobFragmentCallback fragmentCallback) {
        if (locationSearchList == null) {
            Intrinsics.checkNotNullParameter(locationSearchList, "locationSearchList");
            throw null;
        }
        if (fragmentCallback == null) {
            Intrinsics.checkNotNullParameter(fragmentCallback, "fragmentCallback");
            throw null;
        }
        this.locationSearchList = locationSearchList;
        this.fragmentCallback = fragmentCallback;
        this.pageIndex = 0;
    }

    /**
     * Binds row i from item i of the current entry's list: text, text colour, check mark and a
     * click listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (holder instanceof SecondLevelItemHolder) {
            SecondLevelItemHolder secondLevelItemHolder = (SecondLevelItemHolder) holder;
            // Every row reads the same entry, chosen by pageIndex, not by i; i indexes into that
            // entry's item list.
            Object currentListDataType = locationSearchList.get(pageIndex);
            Intrinsics.checkNotNullExpressionValue(currentListDataType, "locationSearchList[page]");
            ListDataType currentListDataType2 = (ListDataType) currentListDataType;
            View itemView = secondLevelItemHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView textView = (TextView) itemView.findViewById(ViewIds.textJobSearchConditionSecondItem);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textJobSearchConditionSecondItem");
            textView.setText(((Data) currentListDataType2.getList().get(i)).getText());


            // Example: with items 0, 1 and 2 and only item 0 selected, all three rows show the
            // check mark in colorPrimary; with only item 2 selected, just row 2 does.
            if (((Data) currentListDataType2.getList().get(0)).isSelected() || ((Data) currentListDataType2.getList().get(i)).isSelected()) {
                View itemView2 = secondLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                TextView textView2 = (TextView) itemView2.findViewById(ViewIds.textJobSearchConditionSecondItem);
                View itemView3 = secondLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                textView2.setTextColor(itemView3.getResources().getColor(R.color.colorPrimary));
                View itemView4 = secondLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
                ImageView imageView = (ImageView) itemView4.findViewById(ViewIds.imageIsSelectedJobSearchConditionSecondItem);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imageIsSelected…SearchConditionSecondItem");
                imageView.setVisibility(View.VISIBLE);

            } else {
                // Both branches set text colour and check mark visibility because a recycled row
                // keeps its last state; -16777216 is opaque black.
                View itemView5 = secondLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                ((TextView) itemView5.findViewById(ViewIds.textJobSearchConditionSecondItem)).setTextColor(-16777216);
                View itemView6 = secondLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
                ImageView imageView2 = (ImageView) itemView6.findViewById(ViewIds.imageIsSelectedJobSearchConditionSecondItem);
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.imageIsSelected…SearchConditionSecondItem");
                imageView2.setVisibility(View.GONE);
            }

            // The listener captures bind position i and reads the list again at tap time, so it
            // sees flags changed since binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SecondLevelConditionAdapter adapter = SecondLevelConditionAdapter.this;
                    Object clickedData = adapter.locationSearchList.get(adapter.pageIndex).getList().get(i);
                    Intrinsics.checkNotNullExpressionValue(clickedData, "locationSearchList[page].list[position]");
                    // an unselected entry may only be picked while the callback still allows it
                    if (((Data) clickedData).isSelected() || !SecondLevelConditionAdapter.this.fragmentCallback.isFavoriteEnabled()) {
                        // Reaching here means either the tapped item was already selected, so the
                        // tap only deselects, or isFavoriteEnabled returned false; otherwise the
                        // tap changes nothing.
                        SecondLevelConditionAdapter pageAdapter = SecondLevelConditionAdapter.this;
                        Object pageData = pageAdapter.locationSearchList.get(pageAdapter.pageIndex);
                        Intrinsics.checkNotNullExpressionValue(pageData, "locationSearchList[page]");
                        ListDataType listDataType = (ListDataType) pageData;
                        int position = i;
                        Object deselected;
                        Object selected;
                        // entry 0 selects the whole list, any other entry clears entry 0
                        if (position == 0) {
                            // Tapping unselected item 0 clears every item and selects only 0;
                            // tapping it while selected just clears 0 and leaves the rest
                            // untouched.
                            if (!((Data) listDataType.getList().get(0)).isSelected()) {
                                for (Data data : (ArrayList<Data>) listDataType.getList()) {
                                    data.setSelected(false);
                                }
                                selected = listDataType.getList().get(0);
                                ((Data) selected).setSelected(true);
                            } else {
                                deselected = listDataType.getList().get(0);
                                ((Data) deselected).setSelected(false);
                            }
                        } else if (!((Data) listDataType.getList().get(position)).isSelected()) {
                            ((Data) listDataType.getList().get(0)).setSelected(false);
                            // Picking another item adds it to the current picks, so several
                            // non-zero items can be selected at once.
                            selected = listDataType.getList().get(position);
                            ((Data) selected).setSelected(true);
                        } else {
                            ((Data) listDataType.getList().get(0)).setSelected(false);
                            // Deselecting an item clears only that item and item 0.
                            deselected = listDataType.getList().get(position);
                            ((Data) deselected).setSelected(false);
                        }
                        // Example: items 0 to 3, item 0 selected, tap item 2: item 0 is cleared,
                        // item 2 set, so the count below is 1. Tapping item 3 next gives 2.
                        int selectedCount = 0;
                        for (Data data : (ArrayList<Data>) listDataType.getList()) {
                            if (data.isSelected()) {
                                selectedCount++;
                            }
                            // Debug log of each item's text and value, written while counting.
                            String message = "count data " + data.getText() + "  " + data.getValue() + ' ';
                            Object[] args = new Object[0];
                            Timber.d(message, args);
                        }
                        // The stored count is what FirstLevelConditionAdapter reads with getCount
                        // and shows in brackets, or hides when it is 0.
                        listDataType.setCount(selectedCount);
                        String message = "count " + selectedCount;
                        Object[] args = new Object[0];
                        Timber.d(message, args);
                        // Called after every accepted tap, once the flags and count are final.
                        SecondLevelConditionAdapter.this.fragmentCallback.onPositionHidden(i);
                    }
                }
            });
        }
    }

    /**
     * Returns the same holder type whatever the view type argument; the row is inflated without
     * attaching, since RecyclerView adds it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_search_condition_second_level_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026evel_item, parent, false)");
        return new SecondLevelItemHolder(inflate);
    }

    /**
     * Row count is the size of the current entry's item list, so an empty locationSearchList
     * throws here instead of giving zero.
     */
    @Override
    public int getItemCount() {
        return locationSearchList.get(pageIndex).getList().size();
    }
}
