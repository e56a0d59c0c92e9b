package app.chat.update;

/**
 * Same handling as HandleErrorConsumer: loading stops, and only errors other than i2.e.c.e0.d
 * reach errorMessage.
 */
public final class ShowErrorConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ShowErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.loadingState.b(Boolean.valueOf(false));
        if (!(th instanceof i2.e.c.e0.d)) {
            this.viewModel.errorMessage.b(th.getMessage());
        }
    }
}
