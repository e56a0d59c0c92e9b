package unnamed;

import android.view.View;

import app.core.base.feature.jobs.JobItemListener;

import l2.n;
import l2.r.a.b;
import l2.r.b.e;

import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * The roles of first and second swap by action. For 0, first is the JobItemListener and second the
 * JobVacancy; for 1 it is the reverse.
 */
public final class JobVacancyClickHandler extends e implements b<View, n> {
    public final int action;
    public final Object first;
    public final Object second;

    public JobVacancyClickHandler(int action, Object first, Object second) {
        super(1);
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final n a(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Picks collect or uncollect from the job's current flag. The flag itself is left
            // unchanged here.
            if (((JobVacancy) this.first).isCollecting()) {
                ((JobItemListener) this.second).uncollectJob((JobVacancy) this.first);
            } else {
                ((JobItemListener) this.second).collectJob((JobVacancy) this.first);
            }
            return n.a;
        }
        ((JobItemListener) this.first).openJob(String.valueOf(((JobVacancy) this.second).getId()));
        return n.a;
    }
}
