/*
 * Error consumer for a report request on the job search screen: it prints the stack trace and sets
 * showLoginPrompt to false on the view model.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ReportJobErrorHandler implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public ReportJobErrorHandler(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        this.viewModel.showLoginPrompt.setValue(Boolean.valueOf(false));
    }
}
