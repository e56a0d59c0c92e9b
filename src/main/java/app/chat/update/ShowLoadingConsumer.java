package app.chat.update;

/**
 * Hands loadingState true; the emitted item is ignored.
 */
public final class ShowLoadingConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ShowLoadingConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        this.viewModel.loadingState.b(Boolean.valueOf(true));
    }
}
