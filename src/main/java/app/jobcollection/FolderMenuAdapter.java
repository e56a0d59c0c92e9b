/*
 * Shows collection folders as menu rows, each with the folder name, a text color and a check mark
 * chosen by the folder's selected flag. onCreateViewHolder returns a FolderViewHolder for every
 * row, onBindViewHolder fills it from the list entry at the same position, and a row click passes
 * that position to the callback's onFolderSelected. The list is stored as passed and read on every
 * bind and count, so changes to it reach the rows only after the adapter is notified.
 */
package app.jobcollection;

import android.content.res.Resources;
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
import tw.com.ixralor.model.data.responseData.JobCollectionFolder;

public final class FolderMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Stored without copying; its size bounds every position that getItemCount allows and
    * onBindViewHolder indexes.
    */
   public ArrayList<JobCollectionFolder> folderMenuList;
   /**
    * The click listeners read this public field at click time, so reassigning it also redirects
    * rows that are already bound.
    */
   public JobCollectionCallback jobCollectionCallback;

   public FolderMenuAdapter(ArrayList<JobCollectionFolder> folderMenuList, JobCollectionCallback jobCollectionCallback) {
      // Both arguments must be non-null; a null one throws before any field is set.
      if (folderMenuList == null) {
         Intrinsics.checkNotNullParameter(folderMenuList, "folderMenuList");
         throw null;
      } else if (jobCollectionCallback == null) {
         Intrinsics.checkNotNullParameter(jobCollectionCallback, "jobCollectionCallback");
         throw null;
      } else {
         this.folderMenuList = folderMenuList;
         this.jobCollectionCallback = jobCollectionCallback;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder != null) {
         // Rows of any other holder type would be left unbound, but onCreateViewHolder only
         // creates FolderViewHolder, so every holder it makes passes this test.
         if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderHolder = (FolderViewHolder)holder;
            // A position outside the list throws IndexOutOfBoundsException.
            Object item = this.folderMenuList.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "folderMenuList[position]");
            JobCollectionFolder folder = (JobCollectionFolder)item;
            View itemView = folderHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView nameView = (TextView)itemView.findViewById(ViewIds.textFolderMenu);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.textFolderMenu");
            nameView.setText(folder.getFolderName());
            // The selected folder is highlighted and shows its check mark.
            byte visibility;
            Resources resources;
            ImageView checkView;
            if (folder.isSelected()) {
               itemView = folderHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               // The name view is looked up again, so the color lands on the same TextView that
               // received the text.
               nameView = (TextView)itemView.findViewById(ViewIds.textFolderMenu);
               itemView = folderHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               resources = itemView.getResources();
               nameView.setTextColor(resources.getColor(R.color.colorPrimary));
               itemView = folderHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               checkView = (ImageView)itemView.findViewById(ViewIds.imageFolderMenuCheck);
               Intrinsics.checkNotNullExpressionValue(checkView, "itemView.imageFolderMenuCheck");
               visibility = View.VISIBLE;
            } else {
               itemView = folderHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               nameView = (TextView)itemView.findViewById(ViewIds.textFolderMenu);
               itemView = folderHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               resources = itemView.getResources();
               // The gray color is set explicitly because a recycled holder may still show the
               // primary color from a selected folder it displayed earlier.
               nameView.setTextColor(resources.getColor(R.color.colorAccountMenuTextGray));
               itemView = folderHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               checkView = (ImageView)itemView.findViewById(ViewIds.imageFolderMenuCheck);
               Intrinsics.checkNotNullExpressionValue(checkView, "itemView.imageFolderMenuCheck");
               // INVISIBLE, not GONE, so the check mark keeps its space and unselected
               // rows keep the selected row's layout.
               visibility = View.INVISIBLE;
            }

            // Set on every bind for the same recycling reason: a reused row would otherwise keep
            // the previous folder's check mark.
            checkView.setVisibility(visibility);
            // A new listener replaces the earlier one on each bind, so a recycled row never
            // reports the position it showed before.
            folderHolder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  // Reports the position captured at bind time; e.g. a row bound at position 2
                  // calls onFolderSelected(2) until it is bound again.
                  FolderMenuAdapter.this.jobCollectionCallback.onFolderSelected(position);
               }
            });
         }

      } else {
         Intrinsics.checkNotNullParameter(holder, "holder");
         throw null;
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (parent != null) {
         // attachToRoot is false because RecyclerView adds the row itself; passing parent still
         // gives the row its layout params.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_folders_menu_item, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "view");
         return new FolderViewHolder(view);
      } else {
         Intrinsics.checkNotNullParameter(parent, "parent");
         throw null;
      }
   }

   @Override
   public int getItemCount() {
      return this.folderMenuList.size();
   }
}
