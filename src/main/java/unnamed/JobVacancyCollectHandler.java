/*
 * Kotlin Function1 click handler for a job row; the clicked View is ignored. Action 0 passes the
 * job id as a string to the listener's onKeywordChanged, with first as the listener and second as
 * the job. Action 1 has first as the job and second as the listener. It calls onJobSelected or
 * onJobFavoriteChanged and then flips the job's isCollecting flag. Any other code throws
 * NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.jobvacancy.adapter.JobActionListener;


import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacancyCollectHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int action;
    public final Object first;
    public final Object second;

    public JobVacancyCollectHandler(int action, Object first, Object second) {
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
            if (i == 1) {
                if (((JobVacancy) this.first).isCollecting()) {
                    ((JobActionListener) this.second).onJobSelected((JobVacancy) this.first);
                } else {
                    ((JobActionListener) this.second).onJobFavoriteChanged((JobVacancy) this.first);
                }
                // The flag is flipped after the listener call, so the listener sees the old value;
                // for example, true leads to onJobSelected and then leaves the flag false.
                JobVacancy jobVacancy = (JobVacancy) this.first;
                jobVacancy.setCollecting(!jobVacancy.isCollecting());
                return Unit.INSTANCE;
            }
            // Action codes other than 0 and 1 end in a NullPointerException.
            throw null;
        }
        ((JobActionListener) this.first).onKeywordChanged(String.valueOf(((JobVacancy) this.second).getId()));
        return Unit.INSTANCE;
    }
}
