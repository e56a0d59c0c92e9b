/*
 * One-argument Kotlin function object for a job-vacancy item, serving two kinds whose two fields
 * swap roles. For kind 1, vacancy holds a JobVacancy and adapter holds a JobFragmentCallback; the
 * callback's onJobClicked runs when isCollecting() is true, and onJobHidden runs otherwise. For
 * kind 0, vacancy holds the callback and adapter holds the JobVacancy, whose id is turned into
 * text by String.valueOf and passed to onUrlClicked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.job.banner.JobFragmentCallback;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacancyClickHandler2 extends Lambda implements Function1 {
    public final int kind;
    public final Object vacancy;
    public final Object adapter;

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 1:
                if (view != null) {
                    // isCollecting is read at click time, so the branch follows the vacancy's
                    // state at that moment, not at construction.
                    boolean jobAlreadyApplied =
                            ((JobVacancy) this.vacancy).isCollecting();
                    if (jobAlreadyApplied) {
                        ((JobFragmentCallback) this.adapter).onJobClicked(
                                (JobVacancy) this.vacancy);
                    } else {
                        ((JobFragmentCallback) this.adapter).onJobHidden(
                                (JobVacancy) this.vacancy);
                    }
                    return Unit.INSTANCE;
                }
                // A null argument fails the intrinsic parameter check named it.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                throw null;

            case 0:
                if (view != null) {
                    ((JobFragmentCallback) this.vacancy).onUrlClicked(
                            String.valueOf(((JobVacancy) this.adapter).getId()));
                    return Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                throw null;

            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    /**
     * super(1) gives the lambda an arity of one; the creator must order the two objects to match
     * the kind.
     */
    public JobVacancyClickHandler2(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.vacancy = obj;
        this.adapter = obj2;
    }
}
