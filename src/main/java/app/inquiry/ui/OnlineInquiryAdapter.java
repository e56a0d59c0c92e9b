/*
 * Feeds a RecyclerView from one list of inquiry items, drawing each item as either a banner row or
 * a conversation row. getItemViewType returns 99 for items flagged as banners and 0 for all
 * others. onCreateViewHolder inflates the layout that matches that value, and onBindViewHolder
 * fills it from the same position in data. Conversation rows get a click listener built from the
 * holder, the analytics instance, the item and the fragment. Banner rows read the shared adapterAD
 * field, which must be assigned before any banner row is bound, or binding throws. The list is
 * kept by reference, so changes the caller makes to it are what getItemCount and binding see.
 */
package app.inquiry.ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem;

public final class OnlineInquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, one row per element. The field is public and not final, so the whole list can
     * be replaced from outside.
     */
    public ArrayList<OnlineInquiryItem> data;

    public final FirebaseAnalytics firebaseAnalytics;

    public final OnlineInquiryFragment onlineInquiryFragment;

    /**
     * Ad that every banner row opens when clicked. It has no initial value, and binding a banner
     * row while it is null throws an uninitialized-property exception naming AdapterAD.
     */
    public AD adapterAD;

    /**
     * All three arguments are required. A null one makes Intrinsics throw with the given parameter
     * name before any field is assigned.
     */
    public OnlineInquiryAdapter(ArrayList<OnlineInquiryItem> arrayList, FirebaseAnalytics firebaseAnalytics,
                                OnlineInquiryFragment onlineInquiryFragment) {
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(arrayList, "data");
            throw null;
        }
        if (firebaseAnalytics == null) {
            Intrinsics.checkNotNullParameter(firebaseAnalytics, "fireBaseAnalytics");
            throw null;
        }
        if (onlineInquiryFragment == null) {
            Intrinsics.checkNotNullParameter(onlineInquiryFragment, "onlineInquiryFragment");
            throw null;
        }

        data = arrayList;
        this.firebaseAnalytics = firebaseAnalytics;
        this.onlineInquiryFragment = onlineInquiryFragment;
    }

    /**
     * Picks the layout from the value getItemViewType returned: 99 inflates the banner layout into
     * an AdViewHolder, and any other value inflates the record-list layout into a JobItemHolder.
     * Inflating with attachToRoot set to false leaves attaching the view to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // 99 is the banner view type
        if (i == 99) {
            View viewInflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner_two, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(viewInflater, "LayoutInflater.from(pare\u2026anner_two, parent, false)");
            return new AdViewHolder(viewInflater);
        } else {
            View viewInflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_inquiry_recordlist_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(viewInflater, "LayoutInflater.from(pare\u2026list_item, parent, false)");
            return new JobItemHolder(viewInflater);
        }
    }

    /**
     * Chooses its branch by the holder's class, not by the view type. Both branches read data at
     * the same position, so the position must fall inside data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
        if (viewHolder instanceof JobItemHolder) {
            JobItemHolder jobItemHolder = (JobItemHolder) viewHolder;
            Object obj = data.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
            OnlineInquiryItem item = (OnlineInquiryItem) obj;
            FirebaseAnalytics analytics = firebaseAnalytics;
            OnlineInquiryFragment fragment = onlineInquiryFragment;
            if (analytics == null) {
                Intrinsics.checkNotNullParameter(analytics, "firebaseAnalytics");
                throw null;
            }
            if (fragment == null) {
                Intrinsics.checkNotNullParameter(fragment, "onlineInquiryFragment");
                throw null;
            }
            View itemView = jobItemHolder.itemView;
            // A deleted company shows a question mark in the initial badge instead of the first
            // character of its name.
            boolean companyDelete = item.isCompanyDelete();
            Intrinsics.checkNotNullExpressionValue(itemView, "it");
            TextView clipNameText;
            String clipName;
            if (companyDelete) {
                clipNameText = (TextView) itemView.findViewById(ViewIds.companyClipNameText);
                Intrinsics.checkNotNullExpressionValue(clipNameText, "it.companyClipNameText");
                clipName = "?";
            } else {
                clipNameText = (TextView) itemView.findViewById(ViewIds.companyClipNameText);
                Intrinsics.checkNotNullExpressionValue(clipNameText, "it.companyClipNameText");
                // The equals("") check guards charAt(0), which would throw on an empty name. An
                // empty name gives a blank badge, and a name starting with K shows K.
                clipName = item.getCompanyName().equals("") ? "" : String.valueOf(item.getCompanyName().charAt(0));
            }
            clipNameText.setText(clipName);
            TextView jobNameText = (TextView) itemView.findViewById(ViewIds.jobNameText);
            Intrinsics.checkNotNullExpressionValue(jobNameText, "it.jobNameText");
            jobNameText.setText(item.getJobName());
            TextView companyFullNameText = (TextView) itemView.findViewById(ViewIds.companyFullNameText);
            Intrinsics.checkNotNullExpressionValue(companyFullNameText, "it.companyFullNameText");
            companyFullNameText.setText(item.getCompanyName());
            TextView lastMessageText = (TextView) itemView.findViewById(ViewIds.lastMessageText);
            Intrinsics.checkNotNullExpressionValue(lastMessageText, "it.lastMessageText");
            lastMessageText.setText(item.getLastTalkContent());
            TextView lastTimeText = (TextView) itemView.findViewById(ViewIds.lastTimeText);
            Intrinsics.checkNotNullExpressionValue(lastTimeText, "it.lastTimeText");
            lastTimeText.setText(item.getLastTime());
            // An empty formatted count means nothing unread. Then the last message uses the normal
            // typeface and the badge is GONE. Otherwise the message is bold and the
            // badge is VISIBLE with the count.
            String unreadCount = item.getUnReadNum() > 0 ? String.valueOf(item.getUnReadNum()) : "";
            if (Intrinsics.areEqual(unreadCount, "")) {
                ((TextView) itemView.findViewById(ViewIds.lastMessageText)).setTypeface(null, Typeface.NORMAL);
                TextView countText = (TextView) itemView.findViewById(ViewIds.countText);
                Intrinsics.checkNotNullExpressionValue(countText, "it.countText");
                countText.setVisibility(View.GONE);
            } else {
                ((TextView) itemView.findViewById(ViewIds.lastMessageText)).setTypeface(null, Typeface.BOLD);
                TextView countText = (TextView) itemView.findViewById(ViewIds.countText);
                Intrinsics.checkNotNullExpressionValue(countText, "it.countText");
                countText.setVisibility(View.VISIBLE);
                TextView countText2 = (TextView) itemView.findViewById(ViewIds.countText);
                Intrinsics.checkNotNullExpressionValue(countText2, "it.countText");
                countText2.setText(unreadCount);
            }
            // The initial badge gets the same blue tint on every bind, whether or not the company
            // is deleted.
            ViewCompat.setBackgroundTintList((TextView) itemView.findViewById(ViewIds.companyClipNameText),
                    ContextCompat.getColorStateList(itemView.getContext(), R.color.water_blue));
            // Ordinal 0 uses the normal job and company text colors. Ordinal 1 paints both with
            // the same disabled color. Any higher ordinal leaves the colors the recycled view
            // already had.
            int titleStyle = item.getTitleStyle().ordinal();
            if (titleStyle != 0) {
                if (titleStyle == 1) {
                    jobItemHolder.setJobColors(itemView, R.color.colorJobCompanyDisable, R.color.colorJobCompanyDisable);
                }
            } else {
                jobItemHolder.setJobColors(itemView, R.color.colorOnlineInquiryJobText, R.color.colorOnlineInquiryCompanyText);
            }
            TextView stateText = (TextView) itemView.findViewById(ViewIds.stateText);
            Intrinsics.checkNotNullExpressionValue(stateText, "it.stateText");
            stateText.setText(item.getTagText());
            int stateColor;
            // Four state colors are assigned by tag ordinal: 0 and 1 share one, 2 and 5 to 7 share
            // another, and 3 and 4 each have their own. For example, ordinal 6 takes the interview
            // color. Any other ordinal hides the state text.
            switch (item.getTagType().ordinal()) {
                case 0:
                case 1:
                    stateColor = R.color.colorOnlinInquiryRejectResumeChecking;
                    jobItemHolder.setStateColor(itemView, stateColor);
                    break;
                case 2:
                case 5:
                case 6:
                case 7:
                    stateColor = R.color.colorOnlinInquiryRejectInterviewText;
                    jobItemHolder.setStateColor(itemView, stateColor);
                    break;
                case 3:
                    stateColor = R.color.colorPrimary;
                    jobItemHolder.setStateColor(itemView, stateColor);
                    break;
                case 4:
                    stateColor = R.color.colorOnlinInquiryRejectResumeInterviewDate;
                    jobItemHolder.setStateColor(itemView, stateColor);
                    break;
                default: {
                    TextView hiddenStateText = (TextView) itemView.findViewById(ViewIds.stateText);
                    Intrinsics.checkNotNullExpressionValue(hiddenStateText, "it.stateText");
                    hiddenStateText.setVisibility(View.GONE);
                    break;
                }
            }
            // Ordinal 0 hides the read icon. Ordinal 1 shows the inactive message drawable and
            // ordinal 2 the active one, and both make the icon visible. Any other ordinal leaves
            // the icon as the recycled view had it.
            int lastMessageStyle = item.getLastMessageStyle().ordinal();
            if (lastMessageStyle != 0) {
                if (lastMessageStyle == 1 || lastMessageStyle == 2) {
                    ImageView readIcon = (ImageView) itemView.findViewById(ViewIds.readIcon);
                    int iconRes = lastMessageStyle == 1
                            ? R.drawable.online_inquiry_item_msg_inactive
                            : R.drawable.online_inquiry_item_msg_active;
                    readIcon.setImageResource(iconRes);
                    ImageView shownReadIcon = (ImageView) itemView.findViewById(ViewIds.readIcon);
                    Intrinsics.checkNotNullExpressionValue(shownReadIcon, "it.readIcon");
                    shownReadIcon.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView readIcon = (ImageView) itemView.findViewById(ViewIds.readIcon);
                Intrinsics.checkNotNullExpressionValue(readIcon, "it.readIcon");
                readIcon.setVisibility(View.GONE);
            }
            // A new listener is built on each bind, so a click on a recycled row always carries
            // its current item and not the one it showed before.
            jobItemHolder.itemView.setOnClickListener(new ChatClickListener(jobItemHolder, analytics, item, fragment));
        } else if (viewHolder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            Object obj = data.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
            OnlineInquiryItem item = (OnlineInquiryItem) obj;
            // The fragment itself acts as the AdActionListener for banner rows.
            AdActionListener onlineInquiryCallback = this.onlineInquiryFragment;
            AD adState = this.adapterAD;
            // adapterAD is checked before any view in the banner row is touched, so a missing ad
            // fails the bind without changing the row.
            if (adState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("AdapterAD");
                throw null;
            }
            if (onlineInquiryCallback == null) {
                Intrinsics.checkNotNullParameter(onlineInquiryCallback, "onlineInquiryCallBack");
                throw null;
            }
            if (adState == null) {
                Intrinsics.checkNotNullParameter(adState, "adapterAD");
                throw null;
            }
            View view = adViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.MessageBannerTittle);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.MessageBannerTittle");
            View itemView2 = adViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            TextView textView2 = (TextView) itemView2.findViewById(ViewIds.itemClickTwo);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.itemClickTwo");
            View itemView3 = adViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView3.findViewById(ViewIds.bannerItem);

            // Banner rows reuse the item's job name as the title and its company name as the
            // second line.
            textView.setText(item.getJobName());
            textView2.setText(item.getCompanyName());
            // onRetry on the fragment runs every time a banner row is bound, including when the
            // row scrolls back into view.
            onlineInquiryCallback.onRetry();
            // The click listener captures adState at bind time. A later change to adapterAD
            // reaches only rows bound after that change.
            constraintLayout.setOnClickListener(new AdClickListener(onlineInquiryCallback, adState));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns 99 for banner items and 0 for every other item. onCreateViewHolder branches on
     * exactly these values, so the two methods must change together.
     */
    @Override
    public int getItemViewType(int i) {
        OnlineInquiryItem obj = this.data.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        return obj.isBanner() ? 99 : 0;
    }

}
