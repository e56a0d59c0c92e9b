/*
 * Handles a one-argument click callback on a job vacancy row and always returns Unit. Kind 0
 * reports the vacancy id, as text, through onUrlClicked. Kind 1 calls onJobClicked when the
 * vacancy's isCollecting flag is set and onJobHidden otherwise. A null view fails the Kotlin null
 * check, and a kind other than 0 or 1 throws NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.job.banner.JobFragmentCallback;

import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacancyClickHandler3 extends Lambda implements Function1 {
    public final int kind;
    public final Object vacancy;
    public final Object adapter;
    public JobVacancyClickHandler3(int kind, Object vacancy, Object adapter) {
        super(1);
        this.kind = kind;
        this.vacancy = vacancy;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            // For kind 0 the second constructor argument must be the JobFragmentCallback and the
            // third the JobVacancy; kind 1 expects them the other way round.
            case 0: {
                View it = (View) view;
                if (it != null) {
                    ((JobFragmentCallback) this.vacancy).onUrlClicked(String.valueOf(((JobVacancy) this.adapter).getId()));
                    return Unit.INSTANCE;
                } else {
                    // checkNotNullParameter throws on the null view, so the throw null below it is
                    // never reached.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                }
            }
            case 1: {
                View it = (View) view;
                if (it != null) {
                    if (((JobVacancy) this.vacancy).isCollecting()) {
                        ((JobFragmentCallback) this.adapter).onJobClicked(((JobVacancy) this.vacancy));
                    } else {
                        ((JobFragmentCallback) this.adapter).onJobHidden(((JobVacancy) this.vacancy));
                    }
                    return Unit.INSTANCE;
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                }
            }
            default:
                throw null;
        }
    }
}
