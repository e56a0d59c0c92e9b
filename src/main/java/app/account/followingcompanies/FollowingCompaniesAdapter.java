/*
 * RecyclerView adapter for followed companies. Each FollowingCompanyData row shows the name, job
 * count and staff count, a star button, and a flex box of tag chips. While binding, it sets each
 * company's following flag from the follow-company ids held by the CheckVersionManager singleton.
 * The star therefore shows membership in that shared id set, not the flag the item arrived with.
 * Taps go through Utils.setSafeOnClickListener with FollowingCompanyClickAction, kind 0 for the
 * whole row and kind 1 for the star, each given the callback and the company. The list is kept by
 * reference, so the owner edits it and notifies the adapter.
 */
package app.account.followingcompanies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ids.ViewIds;
import app.util.Utils;
import app.version2.CheckVersionManager;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.FollowingCompanyData;
import tw.com.ixralor.view.linearFlexBox.LinearFlexBox;

import unnamed.FollowingCompanyClickAction;

public final class FollowingCompaniesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<FollowingCompanyData> companies;
    public FollowingCompaniesCallback callback;

    public FollowingCompaniesAdapter(ArrayList<FollowingCompanyData> arrayList, FollowingCompaniesCallback followingCompaniesCallback) {
        super();
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(arrayList, "followingCompanyDataList");
            throw null;
        }
        if (followingCompaniesCallback == null) {
            Intrinsics.checkNotNullParameter(followingCompaniesCallback, "followingCompaniesCallback");
            throw null;
        }
        this.companies = arrayList;
        this.callback = followingCompaniesCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // These strings are only the messages used by the null checks below when a view lookup
        // returns null.
        String str = "itemView.textStaffsNumber";
        String str2 = "itemView.textJobNumber";
        String str3 = "itemView.textCompanyName";
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (holder instanceof FollowingCompanyViewHolder) {
            FollowingCompanyViewHolder followingCompanyViewHolder = (FollowingCompanyViewHolder) holder;
            Object obj = this.companies.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "followingCompanyDataList[position]");
            FollowingCompanyData followingCompanyData = (FollowingCompanyData) obj;
            FollowingCompaniesCallback followingCompaniesCallback = this.callback;
            // The constructor sets callback to a non-null value, so the uninitialised-property
            // throw at the end of this block is reached only if the public field is later set to
            // null.
            if (followingCompaniesCallback != null) {
                View view = followingCompanyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                TextView textView = (TextView) view.findViewById(ViewIds.textCompanyName);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, str3);
                textView.setText(followingCompanyData.getCompanyName());
                View view2 = followingCompanyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                TextView textView2 = (TextView) view2.findViewById(ViewIds.textJobNumber);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, str2);
                textView2.setText(followingCompanyData.getJobNumber());
                View view3 = followingCompanyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                TextView textView3 = (TextView) view3.findViewById(ViewIds.textStaffsNumber);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, str);
                textView3.setText(followingCompanyData.getStaffs());
                CheckVersionManager manager = CheckVersionManager.Holder.instance;
                int id = followingCompanyData.getId();
                // Mutates the shared data object. The flag is recomputed from the id set on every
                // bind, so a follow or unfollow recorded in that set shows up the next time this
                // row is bound.
                followingCompanyData.setFollowing(manager.checkVersion.getFollowCompanyIds().contains(id));
                if (followingCompanyData.isFollowing()) {
                    View view4 = followingCompanyViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    ((ImageButton) view4.findViewById(ViewIds.imageBtnStar)).setImageResource(R.drawable.star_active);
                } else {
                    View view5 = followingCompanyViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    ((ImageButton) view5.findViewById(ViewIds.imageBtnStar)).setImageResource(R.drawable.star_default);
                }
                // Chips are cleared first because a recycled row still holds the previous
                // company's chips. Without this step, chips from earlier binds would pile up.
                View view6 = followingCompanyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                ((LinearFlexBox) view6.findViewById(ViewIds.flexBoxFollowingCompaniesTags)).removeAllViews();
                View view7 = followingCompanyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                // One inflater serves every chip. Each chip is inflated without a parent, so the
                // layout_ attributes on the chip layout's root are not applied.
                LayoutInflater from = LayoutInflater.from(view7.getContext());
                // An empty tag list leaves the flex box empty after the clear above.
                for (String str4 : followingCompanyData.getTags()) {
                    View inflate = from.inflate(R.layout.account_tag_item, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "view");
                    ((TextView) inflate.findViewById(ViewIds.textTag)).setText(str4);
                    View view8 = followingCompanyViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                    ((LinearFlexBox) view8.findViewById(ViewIds.flexBoxFollowingCompaniesTags)).addView(inflate);
                }
                View view9 = followingCompanyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                // Kind 0 takes the callback and then the data, and handles a tap anywhere on the
                // row.
                Utils.setSafeOnClickListener(view9, new FollowingCompanyClickAction(0, followingCompaniesCallback, followingCompanyData));
                View view10 = followingCompanyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view10, "itemView");
                ImageButton imageButton = (ImageButton) view10.findViewById(ViewIds.imageBtnStar);
                Intrinsics.checkNotNullExpressionValue(imageButton, "itemView.imageBtnStar");
                // Kind 1 takes the same two objects in the opposite order, data then callback, and
                // handles taps on the star button only. The order must match what
                // FollowingCompanyClickAction expects for each kind.
                Utils.setSafeOnClickListener(imageButton, new FollowingCompanyClickAction(1, followingCompanyData, followingCompaniesCallback));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("followingCompaniesCallback");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.companies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
            // params still apply.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_following_companies_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new FollowingCompanyViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }
}
