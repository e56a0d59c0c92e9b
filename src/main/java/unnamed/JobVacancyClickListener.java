package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.garretro.JobListActionListener;
import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * Click function over a job vacancy. Mode 0 expects a JobListActionListener followed by a
 * JobVacancy, and mode 1 expects the reverse order.
 */
public final class JobVacancyClickListener extends Lambda<Unit> implements Function1<View, Unit> {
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
   public final Unit invoke(View view) {
      Unit result;
      switch(this.mode) {
      case 0:
         ((JobListActionListener)this.presenter).showMessage(String.valueOf(((JobVacancy)this.vacancy).getId()));
         result = Unit.INSTANCE;
         break;
      // The callback is chosen by isCollecting as read at click time: a collected job is uncollected.
      case 1:
         // In this mode the vacancy comes first and the listener second.
         if (((JobVacancy)this.presenter).isCollecting()) {
            ((JobListActionListener)this.vacancy).onJobUnfavorited((JobVacancy)this.presenter);
         } else {
            ((JobListActionListener)this.vacancy).onJobFavorited((JobVacancy)this.presenter);
         }

         result = Unit.INSTANCE;
         break;
      default:
         throw null;
      }

      return result;
   }
}
