package app.jobapply;

import app.jobapply.JobApplyViewModel.ApplyState;

public final class ShowLoadingConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel viewModel;

    public ShowLoadingConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void a(Object obj) {
        // Emits the Loading singleton; the k2.b.r.b handle is not kept.
        k2.b.r.b disposable = (k2.b.r.b) obj;
        this.viewModel.state.b(ApplyState.Loading.INSTANCE);
    }
}
