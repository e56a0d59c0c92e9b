package unnamed;

import android.view.View;

import app.job.banner.JobFragmentCallback;

import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * One handler class serves two variants, and first and second swap meaning between them. Variant 0
 * takes the callback then the vacancy; variant 1 takes the vacancy then the callback. Constructor
 * argument order must match the variant.
 */
public final class JobVacancyCollectClickHandler extends l2.r.b.e implements l2.r.a.b<View, l2.n> {
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public final Object a(Object o) {
        // Variant 1 toggles the collection state and variant 0 opens the job by its id as a
        // string. Any other variant throws NullPointerException.
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (o == null) {
                l2.r.b.d.a("it");
                throw null;
            } else if (((JobVacancy) this.first).isCollecting()) {
                ((JobFragmentCallback) this.second).uncollectJob((JobVacancy) this.first);
                return l2.n.a;
            } else {
                ((JobFragmentCallback) this.second).collectJob((JobVacancy) this.first);
                return l2.n.a;
            }
        } else if (o == null) {
            l2.r.b.d.a("it");
            throw null;
        } else {
            ((JobFragmentCallback) this.first).openJob(String.valueOf(((JobVacancy) this.second).getId()));
            return l2.n.a;
        }
    }

    public JobVacancyCollectClickHandler(int i, Object obj, Object obj2) {
        super(1);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }
}
