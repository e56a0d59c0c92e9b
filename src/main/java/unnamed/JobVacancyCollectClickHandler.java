/*
 * A one-argument Kotlin function for job card clicks whose two fields swap roles by variant. In
 * variant 0, first is the JobFragmentCallback and second the JobVacancy, whose id is passed as
 * text to onUrlClicked. In variant 1, first is the JobVacancy and second the callback; it gets
 * onJobClicked if the job is collecting and onJobHidden otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.job.banner.JobFragmentCallback;

import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobVacancyCollectClickHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object o) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (o == null) {
                Intrinsics.checkNotNullParameter(o, "it");
                throw null;
            } else if (((JobVacancy) this.first).isCollecting()) {
                ((JobFragmentCallback) this.second).onJobClicked((JobVacancy) this.first);
                return Unit.INSTANCE;
            } else {
                ((JobFragmentCallback) this.second).onJobHidden((JobVacancy) this.first);
                return Unit.INSTANCE;
            }
        } else if (o == null) {
            Intrinsics.checkNotNullParameter(o, "it");
            throw null;
        } else {
            ((JobFragmentCallback) this.first).onUrlClicked(String.valueOf(((JobVacancy) this.second).getId()));
            return Unit.INSTANCE;
        }
    }

    public JobVacancyCollectClickHandler(int i, Object obj, Object obj2) {
        super(1);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }
}
