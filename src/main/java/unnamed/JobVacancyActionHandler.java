package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.core.base.feature.search.result.list.SearchJobItemListener;


import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * Same as the other job handler, but with a SearchJobItemListener. For action 0, first is the
 * listener and second the job; for action 1 it is the reverse.
 */
public final class JobVacancyActionHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int action;
    public final Object first;
    public final Object second;

    public JobVacancyActionHandler(int action, Object first, Object second) {
        super(1);
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                // Any other action code throws a NullPointerException.
                throw null;
            }
            // Chooses by the current collecting flag and does not flip it.
            if (((JobVacancy) this.first).isCollecting()) {
                ((SearchJobItemListener) this.second).uncollectJob((JobVacancy) this.first);
            } else {
                ((SearchJobItemListener) this.second).collectJob((JobVacancy) this.first);
            }
            return Unit.INSTANCE;
        }
        ((SearchJobItemListener) this.first).openJob(String.valueOf(((JobVacancy) this.second).getId()));
        return Unit.INSTANCE;
    }
}
