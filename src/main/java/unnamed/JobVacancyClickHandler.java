/*
 * Kotlin Function1 click handler for a job in a JobListActionListener-driven list; the clicked
 * View is ignored. Action 0 treats first as the listener and second as the job, and passes the job
 * id as a string to showMessage. Action 1 reverses the roles and calls onJobUnfavorited or
 * onJobFavorited. Any other code throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.garretro.JobListActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacancyClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int action;
    public final Object first;
    public final Object second;

    public JobVacancyClickHandler(int action, Object first, Object second) {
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
            // A job already collected is reported as unfavorited, otherwise as favorited;
            // isCollecting is read but not flipped here.
            if (((JobVacancy) this.first).isCollecting()) {
                ((JobListActionListener) this.second).onJobUnfavorited((JobVacancy) this.first);
            } else {
                ((JobListActionListener) this.second).onJobFavorited((JobVacancy) this.first);
            }
            return Unit.INSTANCE;
        }
        ((JobListActionListener) this.first).showMessage(String.valueOf(((JobVacancy) this.second).getId()));
        return Unit.INSTANCE;
    }
}
