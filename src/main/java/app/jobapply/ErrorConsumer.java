/*
 * Turns a stream's Throwable into an ApplyState.Error on the view model's state; it is the
 * doOnError step of JobApplyViewModel.applyForJob.
 */
package app.jobapply;

import io.reactivex.functions.Consumer;
import app.jobapply.JobApplyViewModel.ApplyState;

public final class ErrorConsumer<T> implements Consumer<Object> {
    public final JobApplyViewModel viewModel;

    public ErrorConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object obj) {
        String message = ((Throwable) obj).getMessage();
        // A null message becomes an empty string, so the Error posted here never carries null.
        if (message != null) {
            this.viewModel.state.setValue(new ApplyState.Error(message));
        } else {
            this.viewModel.state.setValue(new ApplyState.Error(""));
        }
    }
}
