package app.job.banner;

import java.util.ArrayList;

/**
 * Each non-empty job list registers another ad observer; an empty list registers none.
 */
public final class JobVacanciesListObserver<T> implements h2.o.p {
    public final JobFragment owner;

    public JobVacanciesListObserver(JobFragment jobFragment) {
        this.owner = jobFragment;
    }

    @Override
    public void a(Object o) {
        if (((ArrayList) o).size() > 0) {
            this.owner.getJobViewModel().adVacancy.a(this.owner.x(), new JobVacanciesObserver(this));
        }
    }
}
