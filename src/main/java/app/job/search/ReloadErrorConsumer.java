/*
 * Handles a failed vacancy reload: it prints the stack trace, ends the reload with
 * RELOAD_COMPLETE, and shows the empty state rather than an error view.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ReloadErrorConsumer implements Consumer<Object> {
    public final JobSearchViewModel owner;

    public ReloadErrorConsumer(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        th.printStackTrace();
        owner.navigationEvent.setValue(ListState.RELOAD_COMPLETE);
        owner.showEmptyState.setValue(true);
    }
}
