/*
 * On a failed reload, prints the stack trace and posts RELOAD_COMPLETE. Unlike the load-more error
 * path, jobParams is left unchanged.
 */
package app.feature.jobs;

import app.job.search.ListState;
import io.reactivex.functions.Consumer;

public final class ReloadErrorConsumer<T> implements Consumer<Throwable> {

    public final JobSearchViewModel viewModel;

    public ReloadErrorConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        viewModel.stateLiveData.setValue(ListState.RELOAD_COMPLETE);
    }
}
