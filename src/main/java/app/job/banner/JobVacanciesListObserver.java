/*
 * Once the job list has at least one entry, this starts observing bottomAd with the view
 * lifecycle. Every non-empty emission registers another JobVacanciesObserver.
 */
package app.job.banner;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class JobVacanciesListObserver implements Observer {
    public final JobFragment owner;

    public JobVacanciesListObserver(JobFragment jobFragment) {
        this.owner = jobFragment;
    }

    @Override
    public void onChanged(Object o) {
        if (((ArrayList) o).size() > 0) {
            this.owner.getJobViewModel().bottomAd.observe(this.owner.getViewLifecycleOwner(), new JobVacanciesObserver(this));
        }
    }
}
