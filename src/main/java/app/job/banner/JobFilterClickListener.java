/*
 * Click handler that asks the given JobFragment's view model to run a job search; it keeps no
 * state of its own.
 */
package app.job.banner;

import android.view.View;

public final class JobFilterClickListener implements View.OnClickListener {

    public final JobFragment fragment;

    public JobFilterClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.getJobViewModel().searchJobs();
    }
}
