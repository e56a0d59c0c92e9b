/*
 * Decides at click time between the two collection callbacks for one job. JobCollectionAdapter
 * attaches it to the star of closed rows after setting the job's collected flag from the manager,
 * and this class never changes that flag.
 */
package app.jobcollection;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.responseData.CollectingJobData;

// Collects or uncollects the job depending on its current state.
public final class StarToggleListener extends Lambda<Unit> implements Function1<View, Unit> {
   public final JobCollectionCallback callback;
   public final CollectingJobData job;

   public StarToggleListener(CollectingJobData job, JobCollectionCallback callback) {
      super(1);
      this.job = job;
      this.callback = callback;
   }

   @Override
   public Unit invoke(View it) {
      View view = (View)it;
      if (view != null) {
         // E.g. a job bound as collected calls onUncollectJob on every click until its flag
         // changes.
         if (this.job.isCollecting()) {
            this.callback.onUncollectJob(this.job);
         } else {
            this.callback.onCollectJob(this.job);
         }

         return Unit.INSTANCE;
      } else {
         Intrinsics.checkNotNullParameter(view, "it");
         throw null;
      }
   }
}
