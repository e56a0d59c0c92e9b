/*
 * Renders the first-level category list as rows. Each row shows a label, an optional selected
 * count and a highlight for the one selected category. The ListDataType objects are held by
 * reference, so the click handler's selection flags change the caller's data. Each row's
 * appearance is rebuilt from those flags on every bind. A click clears every flag, marks the
 * clicked row and then hands the position to the callback.
 */
package job.search.condition.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.job.banner.JobFragmentCallback;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;

/**
 * 第一層RecyclerView使用的Adapter
 */
public final class FirstLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 儲存所有的Category資訊，即是第一層與第二層資訊
     */
    public ArrayList<ListDataType<Data>> categorySearchList;

    /**
     * 點擊項目後通知的callback
     */
    public JobFragmentCallback fragmentCallback;

    /**
     * Both references are kept as given, not copied, so the adapter reads and writes the same list
     * objects the caller holds.
     */
    public FirstLevelAdapter(@NotNull ArrayList<ListDataType<Data>> categorySearchList,
                             @NotNull JobFragmentCallback fragmentCallback) {
        this.categorySearchList = categorySearchList;
        this.fragmentCallback = fragmentCallback;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed only so the layout parameters from the item XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_search_condition_first_level_item, parent, false);
        return new FirstLevelViewHolder(view);
    }


    /**
     * 設定第一層項目名稱、已選數量與選取狀態的顏色
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        // Only FirstLevelViewHolder instances come from onCreateViewHolder, so any other holder
        // type is left as it is.
        if (holder instanceof FirstLevelViewHolder) {

            FirstLevelViewHolder viewHolder = ((FirstLevelViewHolder) holder);

            // 部分類別名稱較長，改以縮寫顯示
            ListDataType categorySearch = categorySearchList.get(position);
            // A switch on a String throws NullPointerException when getText returns null, so every
            // category needs text; names outside the three cases are shown unchanged.
            switch (categorySearch.getText()) {
                case "MIS網管類人員":
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItem)).setText("MIS網管");
                    break;

                case "採購資材倉管":
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItem)).setText("採購倉管");
                    break;
                case "環境安全衛生":
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItem)).setText("環境安全");
                    break;

                default:
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItem)).setText(categorySearch.getText());
                    break;
            }


            // A count of zero hides the label with GONE so it takes no space; any other value is
            // wrapped in parentheses, e.g. a count of 3 shows "(3)".
            if(categorySearch.getCount() == 0) {
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItemCount)).setVisibility(View.GONE);
            } else {
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItemCount)).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItemCount)).setText("(" + categorySearch.getCount() + ")");
            }

            // Both branches set the background and both text colours, since a recycled row keeps
            // whatever colours it was last given.
            if (categorySearch.isSelected()) {
                ((ConstraintLayout) viewHolder.itemView.findViewById(ViewIds.consLayoutJobSearchConditionFirstItem)).setBackgroundColor(Color.WHITE);
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItem)).setTextColor(viewHolder.itemView.getResources().getColor(R.color.colorPrimary));
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItemCount)).setTextColor(viewHolder.itemView.getResources().getColor(R.color.colorPrimary));
            } else {
                ((ConstraintLayout) viewHolder.itemView.findViewById(ViewIds.consLayoutJobSearchConditionFirstItem)).setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.colorMenuGrayBackground));
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItem)).setTextColor(Color.BLACK);
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionFirstItemCount)).setTextColor(Color.BLACK);
            }

            // A new listener replaces the old one on each bind, and position is the value captured
            // at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 只讓被點擊的項目成為選取狀態
                    for (ListDataType<Data> categorySearchItem : categorySearchList) {
                        // Clearing every flag first leaves exactly one selected category after the
                        // click.
                        categorySearchItem.setSelected(false);
                    }
                    categorySearchList.get(position).setSelected(true);
                    // The fragment redraws both category levels and shows this group's categories.
                    fragmentCallback.onPositionClicked(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // One row per category; the second level of each is reached through its own getList.
        return categorySearchList.size();
    }


}
