package app.jobapply;

import app.jobapply.JobApplyViewModel.ApplyState;

public final class ErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel viewModel;

    public ErrorConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void a(Object obj) {
        String message = ((Throwable) obj).getMessage();
        // A null message becomes an empty string, so Error always carries a non-null msg here.
        if (message != null) {
            this.viewModel.state.b(new ApplyState.Error(message));
        } else {
            this.viewModel.state.b(new ApplyState.Error(""));
        }
    }
}
