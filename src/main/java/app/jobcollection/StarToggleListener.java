package app.jobcollection;

import android.view.View;

import l2.n;
import l2.r.b.d;
import l2.r.b.e;
import tw.com.ixralor.model.data.responseData.CollectingJobData;

// Collects or uncollects the job depending on its current state.
public final class StarToggleListener extends e implements l2.r.a.b<View, n> {
   public final JobCollectionCallback callback;
   public final CollectingJobData job;

   public StarToggleListener(CollectingJobData job, JobCollectionCallback callback) {
      super(1);
      this.job = job;
      this.callback = callback;
   }

   @Override
   public Object a(Object it) {
      View view = (View)it;
      if (view != null) {
         // Decides at tap time from the shared item, so it follows the flag last written by
         // onBindViewHolder or by any holder of that item.
         if (this.job.isCollecting()) {
            this.callback.onUncollectJob(this.job);
         } else {
            this.callback.onCollectJob(this.job);
         }

         return n.a;
      } else {
         d.a("it");
         throw null;
      }
   }
}
