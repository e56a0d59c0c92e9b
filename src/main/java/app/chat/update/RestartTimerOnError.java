package app.chat.update;

/**
 * Resumes the update stream first, then ends loading.
 */
public final class RestartTimerOnError<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public RestartTimerOnError(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        this.viewModel.restartTimer();
        this.viewModel.loadingState.b(Boolean.valueOf(false));
    }
}
