/*
 * Kotlin Function1 click handler for a job row; the clicked View is ignored. Action 0 reports the
 * job id as a string through onKeywordChanged. Action 1 calls onJobSelected or
 * onJobFavoriteChanged depending on the job's current isCollecting flag. Any other code throws
 * NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.jobvacancy.adapter.JobActionListener;


import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * Same as the other job handler, but with a JobActionListener. For action 0, first is the
 * listener and second the job; for action 1 it is the reverse.
 */
public final class JobVacancyActionHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int action;
    public final Object first;
    public final Object second;

    public JobVacancyActionHandler(int action, Object first, Object second) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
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
                throw null;
            }
            // Example: a job with isCollecting true goes to onJobSelected and one with false goes
            // to onJobFavoriteChanged; the flag itself is left unchanged here.
            if (((JobVacancy) this.first).isCollecting()) {
                ((JobActionListener) this.second).onJobSelected((JobVacancy) this.first);
            } else {
                ((JobActionListener) this.second).onJobFavoriteChanged((JobVacancy) this.first);
            }
            // Function1 must return a value, so Unit.INSTANCE stands for "no result".
            return Unit.INSTANCE;
        }
        ((JobActionListener) this.first).onKeywordChanged(String.valueOf(((JobVacancy) this.second).getId()));
        return Unit.INSTANCE;
    }
}
