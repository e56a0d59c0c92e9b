/*
 * Shows the top level of search conditions as a list, one row per ListDataType entry, with its
 * text, an optional bracketed count and a highlight on the selected entry. The list is stored as
 * given, not copied, so the selection flags a tap sets change the caller's own list. A tap clears
 * every entry's selected flag, marks the tapped one and reports its position through
 * setPositionSelected. The adapter calls no notify method itself, so the new highlight appears
 * only once rows are bound again. Every row uses FirstLevelItemHolder inflated from one layout.
 */
package app.job.search.condition.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.job.banner.JobFragmentCallback;

import java.util.ArrayList;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;

/**
 * 搜尋條件第一階層 adapter
 */
public final class FirstLevelConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the rows; its size is the item count and its selected flags decide the
     * highlight. It is public and can be replaced, which is why the click handler checks it for
     * null again.
     */
    public ArrayList<ListDataType<Data>> locationSearchList;
    /**
     * Receives the position of each tapped row.
     */
    public JobFragmentCallback fragmentCallback;

    /**
     * Both arguments must be non-null; a null one ends in an exception before any field is set.
     */
    public FirstLevelConditionAdapter(ArrayList<ListDataType<Data>> locationSearchList, JobFragmentCallback jobFragmentCallback) {
        if (locationSearchList == null) {
            Intrinsics.checkNotNullParameter(locationSearchList, "locationSearchList");
            throw null;
        }

        if (jobFragmentCallback == null) {
            Intrinsics.checkNotNullParameter(jobFragmentCallback, "jobFragmentCallback");
            throw null;
        }

        this.locationSearchList = locationSearchList;
        this.fragmentCallback = jobFragmentCallback;
    }

    /**
     * Binds row i from entry i of the list: text, count label, colours for the selected state and
     * a click listener. Holders of any other type are left untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        if (holder instanceof FirstLevelItemHolder) {
            FirstLevelItemHolder firstLevelItemHolder = (FirstLevelItemHolder) holder;
            // Index i comes from RecyclerView, so it stays within getItemCount, which is the list
            // size.
            ListDataType listDataType = (ListDataType) locationSearchList.get(i);

            Intrinsics.checkNotNullExpressionValue(listDataType, "locationSearchList[position]");

            ListDataType listDataType2 = listDataType;
            View itemView = firstLevelItemHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView textView = (TextView) itemView.findViewById(ViewIds.textJobSearchConditionFirstItem);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textJobSearchConditionFirstItem");
            textView.setText(listDataType2.getText());
            // A count of 0 hides the count label instead of showing "(0)". Any
            // other count is shown in brackets, so 3 becomes "(3)".
            if (listDataType2.getCount() == 0) {
                View itemView2 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                TextView textView2 = (TextView) itemView2.findViewById(ViewIds.textJobSearchConditionFirstItemCount);
                Intrinsics.checkNotNullExpressionValue(textView2, "itemView.textJobSearchConditionFirstItemCount");
                textView2.setVisibility(View.GONE);
            } else {
                View itemView3 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                TextView textView3 = (TextView) itemView3.findViewById(ViewIds.textJobSearchConditionFirstItemCount);
                Intrinsics.checkNotNullExpressionValue(textView3, "itemView.textJobSearchConditionFirstItemCount");
                textView3.setVisibility(View.VISIBLE);
                View itemView4 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
                TextView textView4 = (TextView) itemView4.findViewById(ViewIds.textJobSearchConditionFirstItemCount);
                Intrinsics.checkNotNullExpressionValue(textView4, "itemView.textJobSearchConditionFirstItemCount");
                textView4.setText("(" + listDataType2.getCount() + ")");
            }

            // Every visual property is set in both branches because recycled rows keep the look of
            // their last binding. As an ARGB colour int, -1 is opaque white, so the selected row
            // gets a white background with text and count in colorPrimary.
            if (listDataType2.isSelected()) {
                View itemView5 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                ((ConstraintLayout) itemView5.findViewById(ViewIds.consLayoutJobSearchConditionFirstItem)).setBackgroundColor(-1);
                View itemView6 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
                TextView textView5 = (TextView) itemView6.findViewById(ViewIds.textJobSearchConditionFirstItem);
                View itemView7 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView7, "itemView");
                textView5.setTextColor(itemView7.getResources().getColor(R.color.colorPrimary));
                View itemView8 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView8, "itemView");
                TextView textView6 = (TextView) itemView8.findViewById(ViewIds.textJobSearchConditionFirstItemCount);
                View itemView9 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView9, "itemView");
                textView6.setTextColor(itemView9.getResources().getColor(R.color.colorPrimary));
            } else {
                // Unselected rows get the menu gray background with opaque black text, -16777216
                // being 0xFF000000.
                View itemView10 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView10, "itemView");
                ViewGroup viewGroup = (ConstraintLayout) itemView10.findViewById(ViewIds.consLayoutJobSearchConditionFirstItem);
                View itemView11 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView11, "itemView");
                viewGroup.setBackgroundColor(itemView11.getResources().getColor(R.color.colorMenuGrayBackground));
                View itemView12 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView12, "itemView");
                ((TextView) itemView12.findViewById(ViewIds.textJobSearchConditionFirstItem)).setTextColor(-16777216);
                View itemView13 = firstLevelItemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView13, "itemView");
                ((TextView) itemView13.findViewById(ViewIds.textJobSearchConditionFirstItemCount)).setTextColor(-16777216);
            }

            // The listener captures the bind position i and replaces any listener left on a
            // recycled row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ArrayList<ListDataType<Data>> listDataTypeArrayList = FirstLevelConditionAdapter.this.locationSearchList;
                    // The field is public and may have been reassigned to null since binding.
                    if (listDataTypeArrayList == null) {
                        Intrinsics.checkNotNullParameter(listDataTypeArrayList, "listDataTypeArrayList");
                        throw null;
                    }
                    // only the clicked entry stays selected
                    for (ListDataType<Data> item : listDataTypeArrayList) {
                        item.setSelected(false);
                    }
                    // Example: with three entries and entry 1 tapped, the loop sets all three to
                    // false and this line sets entry 1 to true, so exactly one entry is selected.
                    listDataTypeArrayList.get(i).setSelected(true);
                    // Only the position goes to the callback; the list and flags are already
                    // updated when it runs.
                    FirstLevelConditionAdapter.this.fragmentCallback.setPositionSelected(i);
                }
            });

        }
    }

    /**
     * Returns the same holder type whatever the view type argument, since only one row layout
     * exists.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_search_condition_first_level_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026evel_item, parent, false)");
        return new FirstLevelItemHolder(inflate);
    }

    /**
     * An empty list gives zero rows.
     */
    @Override
    public int getItemCount() {
        return locationSearchList.size();
    }
}
