package unnamed;

import android.view.View;

import app.garretro.JobListActionListener;
import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * Click function over a job vacancy. Mode 0 expects a JobListActionListener followed by a
 * JobVacancy, and mode 1 expects the reverse order.
 */
public final class JobVacancyClickListener extends l2.r.b.e implements l2.r.a.b<View, l2.n> {
   public final int mode;
   public final Object presenter;
   public final Object vacancy;

   public JobVacancyClickListener(int mode, Object presenter, Object vacancy) {
      super(1);
      this.mode = mode;
      this.presenter = presenter;
      this.vacancy = vacancy;
   }

   @Override
   public final l2.n a(View view) {
      l2.n result;
      switch(this.mode) {
      case 0:
         ((JobListActionListener)this.presenter).showMessage(String.valueOf(((JobVacancy)this.vacancy).getId()));
         result = l2.n.a;
         break;
      // The callback is chosen by isCollecting as read at click time.
      case 1:
         // In this mode the vacancy comes first and the listener second.
         if (((JobVacancy)this.presenter).isCollecting()) {
            ((JobListActionListener)this.vacancy).onJobFavorited((JobVacancy)this.presenter);
         } else {
            ((JobListActionListener)this.vacancy).onJobUnfavorited((JobVacancy)this.presenter);
         }

         result = l2.n.a;
         break;
      default:
         throw null;
      }

      return result;
   }
}
