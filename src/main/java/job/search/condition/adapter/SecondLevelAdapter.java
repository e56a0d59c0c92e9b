/*
 * Shows the second-level items of one category, the one at index page in the category list, with a
 * colour and check icon for selected items. Item 0 is exclusive with the others: selecting it
 * clears the rest, and selecting any other item clears it. After each handled click the category's
 * count is recomputed and the clicked position goes to the callback. page is a public field
 * starting at 0, so callers pick the category by setting it.
 */
package job.search.condition.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.job.banner.JobFragmentCallback;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;

/**
 * 第二層RecyclerView使用的Adapter
 */
public final class SecondLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 儲存所有的Category資訊
     */
    public ArrayList<ListDataType<Data>> categorySearchList;

    /**
     * 點擊項目時使用的callback
     */
    public JobFragmentCallback fragmentCallback;

    /**
     * 目前所在的頁面
     */
    public int page;

    /**
     * get(page) runs in getItemCount and on every bind, so the list must hold at least one
     * category and page must stay in bounds, or ArrayList throws IndexOutOfBoundsException.
     */
    public SecondLevelAdapter(@NotNull ArrayList<ListDataType<Data>> categorySearchList,
                           @NotNull JobFragmentCallback fragmentCallback) {
        this.categorySearchList = categorySearchList;
        this.fragmentCallback = fragmentCallback;

        /**
         * 目前使用的第一層index
         */
        page = 0;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_search_condition_second_level_item, parent, false);
        return new SecondLevelViewHolder(view);
    }

    /**
     * 依選取狀態改變文字顏色與勾選圖示，並設定選項點選
     * @param holder Second Level RecyclerView's ViewHolder
     * @param position RecyclerView Position
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SecondLevelViewHolder) {

            // A row is drawn as selected when its own Data or item 0 is selected, so while item 0
            // is selected every row shows the colour and check icon; each category's list needs at
            // least one entry.
            SecondLevelViewHolder viewHolder = ((SecondLevelViewHolder) holder);

            // 設定第二層項目名稱
            ListDataType categorySearch = categorySearchList.get(page);
            ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionSecondItem)).setText(((Data) categorySearch.getList().get(position)).getText());

            // 如果第0項或本項目有被選取則改顏色
            if (((Data) categorySearch.getList().get(0)).isSelected() ||
                    ((Data) categorySearch.getList().get(position)).isSelected()) {

                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionSecondItem)).setTextColor(viewHolder.itemView.getResources().getColor(R.color.colorPrimary));
                ((ImageView) viewHolder.itemView.findViewById(ViewIds.imageIsSelectedJobSearchConditionSecondItem)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) viewHolder.itemView.findViewById(ViewIds.textJobSearchConditionSecondItem)).setTextColor(Color.BLACK);
                ((ImageView) viewHolder.itemView.findViewById(ViewIds.imageIsSelectedJobSearchConditionSecondItem)).setVisibility(View.GONE);
            }

            // page is read when the click happens, but position was captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    /**
                     * 本項目已被選取，或 isSelectionEnabled() 為 false 時才處理點擊
                     */
                    if (categorySearchList.get(page).getList().get(position).isSelected() ||
                            !fragmentCallback.isSelectionEnabled()) {
                        // For items 0 to 2: with 1 and 2 selected, clicking 0 clears both and
                        // selects 0; with 0 selected, clicking 2 clears 0 and selects 2; clicking
                        // a selected non-zero item clears it and 0.
                        ListDataType<Data> clickedCategory = categorySearchList.get(page);
                        // 第0項與其他項目互斥選取
                        if (position == 0) {
                            if (!clickedCategory.getList().get(0).isSelected()) {
                                for (Data data : clickedCategory.getList()) {
                                    data.setSelected(false);
                                }
                                clickedCategory.getList().get(0).setSelected(true);
                            } else {
                                clickedCategory.getList().get(0).setSelected(false);
                            }
                        } else if (!clickedCategory.getList().get(position).isSelected()) {
                            clickedCategory.getList().get(0).setSelected(false);
                            clickedCategory.getList().get(position).setSelected(true);
                        } else {
                            clickedCategory.getList().get(0).setSelected(false);
                            clickedCategory.getList().get(position).setSelected(false);
                        }
                        // 重新計算已選取的數量
                        int selectedCount = 0;
                        // Counts every selected entry including item 0, so item 0 alone gives 1
                        // and items 1 and 3 give 2; FirstLevelAdapter shows this count in
                        // parentheses and hides it at 0.
                        for (Data data : clickedCategory.getList()) {
                            if (data.isSelected()) {
                                selectedCount++;
                            }
                        }
                        clickedCategory.setCount(selectedCount);
                        // The adapter calls no notify method itself, so new colours and icons
                        // appear only once the list is redrawn elsewhere.
                        fragmentCallback.setPositionFavorite(position);
                    }

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The row count is the length of the current category's list, read through page on each
        // call.
        return categorySearchList.get(page).getList().size();
    }


}
