/*
 * RecyclerView adapter for the folder menu, with one row per FollowingCompaniesFolder showing its
 * name. A selected folder is drawn in the primary colour with its check image visible, and any
 * other folder in gray with the check hidden. The list and callback are kept by reference, so the
 * owner changes the list in place and then notifies the adapter. The adapter never changes
 * selection itself. A row tap only reports its position to
 * FollowingCompaniesCallback.onFolderSelected, which leaves updating the selection and refreshing
 * to the callback's implementer.
 */
package app.account.followingcompanies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesFolder;

public final class FolderMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared backing list, read directly by getItemCount and onBindViewHolder, so any change to it
     * needs a notify call on this adapter before rows reflect it.
     */
    public ArrayList<FollowingCompaniesFolder> folders;
    public FollowingCompaniesCallback callback;

    public FolderMenuAdapter(ArrayList<FollowingCompaniesFolder> arrayList, FollowingCompaniesCallback followingCompaniesCallback) {
        super();
        // Kotlin null checks: checkNotNullParameter throws a NullPointerException naming the
        // parameter, so the throw null after it is never reached.
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(arrayList, "folderMenuList");
            throw null;
        }
        if (followingCompaniesCallback == null) {
            Intrinsics.checkNotNullParameter(followingCompaniesCallback, "followingCompaniesCallback");
            throw null;
        }
        this.folders = arrayList;
        this.callback = followingCompaniesCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (holder instanceof FolderMenuViewHolder) {
            FolderMenuViewHolder folderMenuViewHolder = (FolderMenuViewHolder) holder;
            Object obj = this.folders.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "folderMenuList[position]");
            FollowingCompaniesFolder followingCompaniesFolder = (FollowingCompaniesFolder) obj;
            View view = folderMenuViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.textFolderMenu);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textFolderMenu");
            textView.setText(followingCompaniesFolder.getFolderName());
            // Both branches set the text colour and the check visibility, because a recycled row
            // still carries whatever the previously bound folder left on it.
            if (followingCompaniesFolder.isSelected()) {
                View view2 = folderMenuViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                TextView textView2 = (TextView) view2.findViewById(ViewIds.textFolderMenu);
                View view3 = folderMenuViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                textView2.setTextColor(view3.getResources().getColor(R.color.colorPrimary));
                View view4 = folderMenuViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                ImageView imageView = (ImageView) view4.findViewById(ViewIds.imageFolderMenuCheck);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imageFolderMenuCheck");
                imageView.setVisibility(View.VISIBLE);
            } else {
                View view5 = folderMenuViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                TextView textView3 = (TextView) view5.findViewById(ViewIds.textFolderMenu);
                View view6 = folderMenuViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                textView3.setTextColor(view6.getResources().getColor(R.color.colorAccountMenuTextGray));
                View view7 = folderMenuViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                ImageView imageView2 = (ImageView) view7.findViewById(ViewIds.imageFolderMenuCheck);
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.imageFolderMenuCheck");
                // INVISIBLE: the check keeps its space, so folder names stay aligned.
                imageView2.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on every bind. It captures the position i passed to this bind,
            // so the callback gets the index into folders as it was when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    FolderMenuAdapter.this.callback.onFolderSelected(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's size, so an empty list shows no rows.
        return this.folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Inflating with attachToRoot false lets RecyclerView add the row itself while the
            // parent still supplies its layout params.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_folders_menu_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new FolderMenuViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }
}
