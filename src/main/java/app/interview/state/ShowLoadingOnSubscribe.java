package app.interview.state;

/**
 * Emits Loading for InterviewStateViewModel, whatever value it receives.
 */
public final class ShowLoadingOnSubscribe<T> implements k2.b.t.c_2 {
    public final InterviewStateViewModel viewModel;

    public ShowLoadingOnSubscribe(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object disposable) {
        viewModel.state.b(InterviewState.Loading.INSTANCE);
    }
}
