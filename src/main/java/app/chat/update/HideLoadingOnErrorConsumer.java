package app.chat.update;

/**
 * Error handler that only ends loading; the throwable is neither logged nor shown.
 */
public final class HideLoadingOnErrorConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public HideLoadingOnErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        this.viewModel.loadingState.b(Boolean.valueOf(false));
    }
}
