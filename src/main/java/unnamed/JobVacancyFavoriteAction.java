/*
 * Click callback for job list items, written as a Kotlin Function1 on the clicked View. Index 1
 * toggles the favorite: a job whose isCollecting is true goes to onJobUnfavorited, otherwise to
 * onJobFavorited. Index 0 swaps the field roles: job holds the JobListActionListener and presenter
 * holds the JobVacancy, whose id is passed as a string to showMessage. A null view throws, and
 * other indexes throw.
 */
package unnamed;

import android.view.View;

import app.garretro.JobListActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacancyFavoriteAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object job;
    public final Object presenter;

    public JobVacancyFavoriteAction(int i, Object obj, Object obj2) {
        super(1);
        this.index = i;
        this.job = obj;
        this.presenter = obj2;
    }

    @Override
    public final Unit invoke(View obj) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                if (obj != null) {
                    // The branch depends on isCollecting at click time, so the current state
                    // decides whether this click adds or removes the favorite.
                    if (((JobVacancy) this.job).isCollecting()) {
                        ((JobListActionListener) this.presenter).onJobUnfavorited((JobVacancy) this.job);
                    } else {
                        ((JobListActionListener) this.presenter).onJobFavorited((JobVacancy) this.job);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            }
            // Indexes other than 0 and 1 throw.
            throw null;
        } else if (obj != null) {
            ((JobListActionListener) this.job).showMessage(String.valueOf(((JobVacancy) this.presenter).getId()));
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
    }
}
