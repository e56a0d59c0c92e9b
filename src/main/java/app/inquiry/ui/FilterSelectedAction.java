/*
 * Kotlin function callback for a non-default filter tag, branching on the selection flag it
 * receives. When the tag is selected, it clears the other tags, loads inquiries for this item's
 * value, and highlights the category label and arrow in the primary colour. When the tag is
 * deselected, it reloads with an empty filter, restores the default label in black, and marks the
 * default tag view as selected again.
 */
package app.inquiry.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import app.util.Utils;

import com.numbertech.tabledistributionlayoutlib.TableDistributionLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.FilterItem;

public final class FilterSelectedAction extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public final OnlineInquiryFragment fragment;
    public final View view;
    public final FilterItem filterItem;
    public final View defaultItemView;

    @Override
    public Boolean invoke(Boolean value){
        boolean booleanValue = value;
        // True means this tag was just turned on; false means it was turned off, which leaves no
        // filter chosen.
        if (booleanValue) {
            TableDistributionLayout layout = (TableDistributionLayout) fragment.findCachedView(ViewIds.jobNatureDistrubuteLayout);
            fragment.clearOtherTags(layout,  view);
            fragment.getInquiryViewModel().loadInquiryByFilter(filterItem.getValue(),  true);
            TextView categoryNameText = (TextView) fragment.findCachedView(ViewIds.categoryNameText);
            // The label shows the filter-count string, not the item's own name.
            categoryNameText.setText(fragment.getString(R.string.onlineInquiryFilterCount));
            categoryNameText = (TextView) fragment.findCachedView(ViewIds.categoryNameText);
            Utils.setTextColorRes(categoryNameText, R.color.colorPrimary);
            ImageView imageCategoryArrow = (ImageView) fragment.findCachedView(ViewIds.imageCategoryArrow);
            fragment.tintImage(imageCategoryArrow, R.color.colorPrimary);
        } else {
            fragment.getInquiryViewModel().loadInquiryByFilter("", true);
            TextView categoryNameText = (TextView) fragment.findCachedView(ViewIds.categoryNameText);
            categoryNameText.setText(fragment.getString(R.string.onlineInquiryDefaultFilter));
            categoryNameText = (TextView) fragment.findCachedView(ViewIds.categoryNameText);
            Utils.setTextColorRes(categoryNameText, android.R.color.black);
            ImageView imageCategoryArrow = (ImageView) fragment.findCachedView(ViewIds.imageCategoryArrow);
            fragment.tintImage(imageCategoryArrow, android.R.color.black);
            // Mark the default item as selected again
            defaultItemView.setTag(true);

            // Gives the default tag the selected border and primary-colour style again, so after a
            // deselect the default tag looks chosen.
            fragment.setBorder(defaultItemView, R.drawable.rectangle_line, R.color.colorPrimary);
            fragment.applyTagStyle(defaultItemView, R.color.colorPrimary, 1F);
        }

        // The flag is returned unchanged in both branches.
        return booleanValue;
    }

    public FilterSelectedAction(View view, FilterItem filterItem, OnlineInquiryFragment fragment, View defaultItemView) {
        super(1);
        this.view = view;
        this.filterItem = filterItem;
        this.fragment = fragment;
        this.defaultItemView = defaultItemView;

    }
}
