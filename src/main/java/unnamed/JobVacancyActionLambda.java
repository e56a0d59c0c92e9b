/*
 * One-argument function run on a click in a job vacancy list, reporting to a JobActionListener.
 * Case 0 passes the job's id as a String to onKeywordChanged. Case 1 sends the job to
 * onJobSelected when isCollecting is true and to onJobFavoriteChanged otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.jobvacancy.adapter.JobActionListener;
import tw.com.ixralor.model.data.responseData.JobVacancy;

// switchIndex 0: item is the listener and listener the job; 1: the other way round
public final class JobVacancyActionLambda extends Lambda implements Function1 {
    public final int switchIndex;
    public final Object item;
    public final Object listener;

    @Override
    public final Object invoke(Object it) {
        switch (switchIndex) {
            case 0:
                // A null argument makes checkNotNullParameter throw before any listener call.
                // Apart from this check, the argument is never read.
                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                } else {
                    ((JobActionListener) item).onKeywordChanged(String.valueOf(((JobVacancy) listener).getId()));
                    return Unit.INSTANCE;
                }
                case 1:
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    } else {
                        // The flag only picks which listener method runs. This class never changes
                        // it, so any update to the job is left to the listener.
                        if (((JobVacancy) item).isCollecting()) {
                            ((JobActionListener) listener).onJobSelected((JobVacancy) item);
                        } else {
                            ((JobActionListener) listener).onJobFavoriteChanged((JobVacancy) item);
                        }
                        return Unit.INSTANCE;
                    }
                    default:
                        // Any other switchIndex ends in a NullPointerException from throw null.
                        throw null;
        }
    }

    public JobVacancyActionLambda(int switchIndex, Object item, Object listener) {
        // super(1) sets the arity of the Kotlin Lambda base to one argument.
        super(1);
        this.switchIndex = switchIndex;
        this.item = item;
        this.listener = listener;
    }

}
