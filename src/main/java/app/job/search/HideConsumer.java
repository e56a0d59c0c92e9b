/*
 * Subscribe-time hook that sets showLoginPrompt to false on the search view model. AppMenuConsumer
 * sets it back to true when a versioned menu arrives.
 */
package app.job.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class HideConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public HideConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Disposable it = (Disposable) t;
        this.viewModel.showLoginPrompt.setValue(Boolean.valueOf(false));
    }
}
