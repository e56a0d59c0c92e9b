package app.jobcollection;

import android.view.View;

import l2.n;
import l2.r.b.d;
import l2.r.b.e;

// Click handler for the item view of a closed job.
public final class ClosedStarListener extends e implements l2.r.a.b<View, n> {
   public final JobCollectionCallback callback;

   public ClosedStarListener(JobCollectionCallback callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public Object a(Object it) {
      // The view is only null-checked. The job is never consulted, so every tap reports that login
      // is needed.
      View view = (View)it;
      if (view != null) {
         this.callback.onLoginRequired();
         return n.a;
      } else {
         d.a("it");
         throw null;
      }
   }
}
