/*
 * Handles a failed vacancy page request by logging the error message, rolling the search page
 * back, ending the load-more state and showing the empty state.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class JobVacancyErrorHandler<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public JobVacancyErrorHandler(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Timber.d("JobVacancies error: %s", new Object[]{throwable.getMessage()});
        // The page is stepped back here, as on an error body in JobVacancyPageHandler, so the
        // failed page is not counted as loaded.
        PageItemKt.pageMinusOne(this.viewModel.searchCondition);
        this.viewModel.navigationEvent.setValue(ListState.LOAD_MORE_COMPLETE);
        this.viewModel.showEmptyState.setValue(Boolean.valueOf(true));
    }
}
