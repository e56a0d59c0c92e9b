/*
 * A one-argument Kotlin function for job list clicks whose fields swap roles by variant. Variant 0
 * treats first as the JobListActionListener and passes the id of the JobVacancy in second to
 * showMessage. Variant 1 treats first as the job and calls onJobUnfavorited when it is collecting,
 * or onJobFavorited otherwise. The clicked View must be non-null.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.garretro.JobListActionListener;

import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacancyListClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public final Unit invoke(View o) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (o == null) {
                // A null view fails Kotlin's parameter check and throws before any listener call.
                Intrinsics.checkNotNullParameter(o, "it");
                throw null;
            } else if (((JobVacancy) this.first).isCollecting()) {
                // A collected job is uncollected, any other job is collected.
                ((JobListActionListener) this.second).onJobUnfavorited((JobVacancy) this.first);
                return Unit.INSTANCE;
            } else {
                ((JobListActionListener) this.second).onJobFavorited((JobVacancy) this.first);
                return Unit.INSTANCE;
            }
        } else if (o == null) {
            Intrinsics.checkNotNullParameter(o, "it");
            throw null;
        } else {
            ((JobListActionListener) this.first).showMessage(String.valueOf(((JobVacancy) this.second).getId()));
            return Unit.INSTANCE;
        }
    }

    public JobVacancyListClickHandler(int i, Object obj, Object obj2) {
        // Arity one for the Kotlin Lambda base, matching Function1 of View.
        super(1);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }
}
