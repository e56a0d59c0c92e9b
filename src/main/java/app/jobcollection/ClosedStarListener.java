/*
 * Turns any click on a closed job row into a login request. JobCollectionAdapter attaches it to
 * the whole item view, and the clicked view is only null-checked, never read.
 */
package app.jobcollection;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Click handler for the item view of a closed job.
public final class ClosedStarListener extends Lambda<Unit> implements Function1<View, Unit> {
   public final JobCollectionCallback callback;

   public ClosedStarListener(JobCollectionCallback callback) {
      // Arity 1 matches the single View argument of each click.
      super(1);
      this.callback = callback;
   }

   @Override
   public Unit invoke(View it) {
      View view = (View)it;
      if (view != null) {
         this.callback.onLoginRequired();
         return Unit.INSTANCE;
      } else {
         Intrinsics.checkNotNullParameter(view, "it");
         throw null;
      }
   }
}
