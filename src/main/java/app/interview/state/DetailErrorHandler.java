package app.interview.state;

public final class DetailErrorHandler<T> implements k2.b.t.c_2 {
    public final InterviewDetailViewModel viewModel;

    public DetailErrorHandler(InterviewDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object throwable) {
        // Only a throwable with a message emits the fixed Error text followed by Success. Finished
        // is always last.
        if (((Throwable) throwable).getMessage() != null) {
            viewModel.state.b(new InterviewState.Error("讀取錯誤"));
            viewModel.state.b(InterviewState.Success.INSTANCE);
        }
        viewModel.state.b(InterviewState.Finished.INSTANCE);
    }
}
