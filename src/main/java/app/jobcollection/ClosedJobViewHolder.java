/*
 * Holds the inflated row view for a job that is no longer viewable; JobCollectionAdapter creates
 * it for the closed view type.
 */
package app.jobcollection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedJobViewHolder extends RecyclerView.ViewHolder {
   public ClosedJobViewHolder(View itemView) {
      super(checkItemView(itemView));
   }

   // The null check has to run before the superclass constructor.
   private static View checkItemView(View itemView) {
      if (itemView != null) {
         return itemView;
      } else {
         // Throws an exception naming itemView, ending construction before the superclass sees
         // null.
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         throw null;
      }
   }
}
