/*
 * Builds the tag grid for the three groups in a WhereSetData, then restores which tags are
 * selected. Index 0 fills the intent-and-search views, index 1 the TV views and index 2 the
 * other-pipeline views. For each non-empty group, the code sets the label and pads the list. It
 * creates one IntRef counter that all of that group's tag listeners share, then inflates and adds
 * a tag view per item. Clear buttons are finally shown for every group name found in
 * WhereSetActivity.selectedNames.
 */
package app.account.register.handlers;

import androidx.lifecycle.Observer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Collection;
import java.util.Objects;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.DataList;
import tw.com.ixralor.model.data.responseData.WhereSetData;
import tw.com.ixralor.model.data.responseData.WhereSetDataList;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

/**
 * 處理大多數資料相關的觀察者
 * 敘述：
 * 為求職意向與搜尋、電視、其他管道三個群組建立標籤，
 * 設定標籤的資料
 * 並且監聽這些標籤的按下後的處理作業
 */
public final class WhereSetDataObserver<T> implements Observer {
    public final WhereSetActivity activity;
    public final LayoutInflater inflater;

    public WhereSetDataObserver(WhereSetActivity activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public void onChanged(Object t) {
        final WhereSetData whereSetData = (WhereSetData) t;
        // The activity keeps a reference to the latest data before any views are built.
        this.activity.whereSetData = whereSetData;
        // get(0), get(1) and get(2) are read unconditionally, so the data must hold at least three
        // groups. Otherwise the get call throws IndexOutOfBoundsException.
        Collection<DataList> intentItems = whereSetData.getData().get(0).getDataList();
        if (intentItems != null && !intentItems.isEmpty()) {
            WhereSetDataList whereSetDataList = whereSetData.getData().get(0);
            //檢查是否有資料 Checks if there is data
            //若有的話執行以下操作 Executes the following operations if there is data.
            if (!whereSetDataList.getDataList().isEmpty()) {
                if (!whereSetDataList.getDataList().isEmpty()) {
                    TextView textView = (TextView) activity.findViewById(ViewIds.whereIntentAndSearchLabel);
                    textView.setText(whereSetDataList.getTitle());
                }
                // Padding runs before the loop, so any items it adds also get tag views.
                activity.padToEvenSize(whereSetDataList.getDataList());
                // A fresh counter per group per change: each tag's listener receives this same
                // IntRef, so toggles within the group share one total starting at 0.
                kotlin.jvm.internal.Ref.IntRef selectedCount = new kotlin.jvm.internal.Ref.IntRef();
                selectedCount.element = 0;
                for (DataList dataList : whereSetDataList.getDataList()) {
                    View view = inflater.inflate(R.layout.where_set_tag, null);
                    activity.setToggleClickListener(view, new IntentTagListener(dataList, whereSetDataList, selectedCount, activity, inflater));
                    TextView backTag = view.findViewById(ViewIds.tagText);
                    backTag.setText(dataList.getText());
                    // INVISIBLE hides the tag but keeps its space in the flexbox, unlike GONE.
                    if (Objects.equals(dataList.getText(),"")) {
                        ConstraintLayout whereSetLayout = view.findViewById(ViewIds.whereSetLayout);
                        whereSetLayout.setVisibility(View.INVISIBLE);
                    }
                    // For items already flagged selected, performClick simulates a click on the
                    // view so the handling attached by setToggleClickListener runs. In this group
                    // it happens before the view is added to the layout.
                    if (dataList.isSelected()) {
                        view.performClick();
                    }
                    FlexboxLayout flexboxLayout = (FlexboxLayout) activity.findViewById(ViewIds.IntentAndSearchFlexBoxLayout);
                    flexboxLayout.addView(view);
                    // Only when a saved original selection exists: the flag is reset to false
                    // first, then selectMatchingItem runs for this item and view. The TV and
                    // other-pipeline groups skip the reset.
                    if (!WhereSetActivity.originalWhereSet.getDataList().isEmpty()) {
                        dataList.setSelected(false); //先clear select
                        activity.selectMatchingItem(dataList, view);
                    }
                    // Republished after each tag, so the value ends as the size of
                    // selectedWhereSet's list once all tags are built.
                    activity.getViewModel().selectedCountLiveData.setValue(WhereSetActivity.selectedWhereSet.getDataList().size());
                }
            }
        }

        // Same flow as the intent-and-search block, using the TV views and TvTagListener, with its
        // own counter.
        Collection<DataList> tvItems = whereSetData.getData().get(1).getDataList();
        if (tvItems != null && !tvItems.isEmpty()) {
            WhereSetDataList whereSetDataList = whereSetData.getData().get(1);
            //檢查是否有資料 Checks if there is data
            //若有的話執行以下操作 Executes the following operations if there is data.
            if (!whereSetDataList.getDataList().isEmpty()) {
                if (!whereSetDataList.getDataList().isEmpty()) {
                    TextView textView = (TextView) activity.findViewById(ViewIds.WhereTVLabel);
                    textView.setText(whereSetDataList.getTitle());
                }

                activity.padToEvenSize(whereSetDataList.getDataList());
                kotlin.jvm.internal.Ref.IntRef selectedCount = new kotlin.jvm.internal.Ref.IntRef();
                selectedCount.element = 0;
                // Each TV tag gets a listener holding the group's shared counter, so e.g. two
                // restored selections bring it to 2.
                for (DataList dataList : whereSetDataList.getDataList()) {
                    View view = inflater.inflate(R.layout.where_set_tag, null);
                    activity.setToggleClickListener(view, new TvTagListener(dataList, whereSetDataList, selectedCount, activity, inflater));
                    TextView backTag = view.findViewById(ViewIds.tagText);
                    backTag.setText(dataList.getText());
                    if (Objects.equals(dataList.getText(),"")) {
                        ConstraintLayout whereSetLayout = view.findViewById(ViewIds.whereSetLayout);
                        whereSetLayout.setVisibility(View.INVISIBLE);
                    }
                    if (dataList.isSelected()) {
                        view.performClick();
                    }
                    FlexboxLayout flexboxLayout = (FlexboxLayout) activity.findViewById(ViewIds.TVFlexBoxLayout);
                    flexboxLayout.addView(view);
                    // Unlike the first group, the selected flag is not reset before matching.
                    if (!WhereSetActivity.originalWhereSet.getDataList().isEmpty()) {
                        activity.selectMatchingItem(dataList, view);
                    }
                    activity.getViewModel().selectedCountLiveData.setValue(WhereSetActivity.selectedWhereSet.getDataList().size());
                }
            }
        }

        // Third group, shown in the other-pipeline views with OtherPipelineTagListener.
        Collection<DataList> otherPipelineItems = whereSetData.getData().get(2).getDataList();
        if(otherPipelineItems != null && !otherPipelineItems.isEmpty()){
            WhereSetDataList whereSetDataList = whereSetData.getData().get(2);
            //檢查是否有資料 Checks if there is data
            //若有的話執行以下操作 Executes the following operations if there is data.
            if (!whereSetDataList.getDataList().isEmpty()) {
                if (!whereSetDataList.getDataList().isEmpty()) {
                    TextView textView = (TextView) activity.findViewById(ViewIds.otherPipelineLabel);
                    textView.setText(whereSetDataList.getTitle());
                }

                activity.padToEvenSize(whereSetDataList.getDataList());
                kotlin.jvm.internal.Ref.IntRef selectedCount = new kotlin.jvm.internal.Ref.IntRef();
                selectedCount.element = 0;
                for (DataList dataList : whereSetDataList.getDataList()) {
                    View view = inflater.inflate(R.layout.where_set_tag, null);
                    // Arguments follow OtherPipelineTagListener's own order: activity and inflater
                    // come before the group and counter.
                    activity.setToggleClickListener(view, new OtherPipelineTagListener(dataList, activity, inflater, whereSetDataList, selectedCount));
                    TextView backTag = view.findViewById(ViewIds.tagText);
                    backTag.setText(dataList.getText());
                    if (Objects.equals(dataList.getText(),"")) {
                        ConstraintLayout whereSetLayout = view.findViewById(ViewIds.whereSetLayout);
                        whereSetLayout.setVisibility(View.INVISIBLE);
                    }
                    FlexboxLayout flexboxLayout = (FlexboxLayout) activity.findViewById(ViewIds.otherPipelineFlexBoxLayout);
                    flexboxLayout.addView(view);
                    // Here the view is added to the flexbox before the simulated click, the
                    // reverse of the first two groups.
                    if (dataList.isSelected()) {
                        view.performClick();
                    }
                    if (!WhereSetActivity.originalWhereSet.getDataList().isEmpty()) {
                        activity.selectMatchingItem(dataList, view);
                    }
                    activity.getViewModel().selectedCountLiveData.setValue(WhereSetActivity.selectedWhereSet.getDataList().size());
                }
            }
        }

        //依已選的群組名稱顯示對應的清除按鈕
        for (String selectedName : WhereSetActivity.selectedNames) {
            // Each name is compared with a string resource, so only exact matches show a clear
            // button. Names matching none of the three are ignored. This runs after all tags are
            // built, so it can show buttons that the listeners did not.
            if (Objects.equals(selectedName, activity.getString(R.string.whereIntentAndSearch))) {
                TextView clearIntentAndSearch = (TextView) activity.findViewById(ViewIds.clearIntentAndSearch);
                activity.setViewVisible(clearIntentAndSearch,true);
            }
            else if (Objects.equals(selectedName, activity.getString(R.string.TV))) {
                TextView clearTV = (TextView) activity.findViewById(ViewIds.clearTV);
                activity.setViewVisible(clearTV,true);
            }
            else if (Objects.equals(selectedName, activity.getString(R.string.otherPipeline))) {
                TextView clearOtherPipeline = (TextView) activity.findViewById(ViewIds.clearOtherPipeline);
                activity.setViewVisible(clearOtherPipeline,true);
            }
        }
    }
}
