/*
 * Kotlin function callback run when the default filter tag is chosen. It clears the other tags,
 * reloads inquiries with an empty filter, and resets the category label and arrow to the default
 * text in black.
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

public final class FilterDefaultAction extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public final OnlineInquiryFragment fragment;
    public final View view;

    @Override
    public Boolean invoke(Boolean value) {
        // The incoming flag does not pick a branch; it is only returned, so the reset runs whether
        // the tag was turned on or off.
        boolean booleanValue = value;
        TableDistributionLayout layout = (TableDistributionLayout) fragment.findCachedView(ViewIds.jobNatureDistrubuteLayout);
        fragment.clearOtherTags(layout, view);
        // An empty filter string with true is the same call FilterSelectedAction makes when a tag
        // is deselected, which brings back the unfiltered list.
        fragment.getInquiryViewModel().loadInquiryByFilter("", true);
        TextView categoryNameText = (TextView) fragment.findCachedView(ViewIds.categoryNameText);
        categoryNameText.setText(fragment.getString(R.string.onlineInquiryDefaultFilter));
        categoryNameText = (TextView) fragment.findCachedView(ViewIds.categoryNameText);
        Utils.setTextColorRes(categoryNameText, android.R.color.black);
        ImageView imageCategoryArrow = (ImageView) fragment.findCachedView(ViewIds.imageCategoryArrow);
        fragment.tintImage(imageCategoryArrow, android.R.color.black);
        return booleanValue;
    }

    public FilterDefaultAction(OnlineInquiryFragment fragment, View view) {
        super(1);
        this.fragment = fragment;
        this.view = view;
    }
}
