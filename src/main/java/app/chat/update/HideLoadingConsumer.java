package app.chat.update;

/**
 * Hands loadingState false whatever the item is.
 */
public final class HideLoadingConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public HideLoadingConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        this.viewModel.loadingState.b(Boolean.valueOf(false));
    }
}
