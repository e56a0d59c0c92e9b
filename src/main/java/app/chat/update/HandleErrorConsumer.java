package app.chat.update;

/**
 * Ends loading on error. errorMessage gets the throwable's message unless it is an i2.e.c.e0.d,
 * which stays silent.
 */
public final class HandleErrorConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public HandleErrorConsumer(ChatViewModel chatViewModel) {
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
