package app.login.rx;

/**
 * Clears loading. The error passed in is neither logged nor shown.
 */
public final class LoadingStopOnErrorConsumer<T> implements k2.b.t.c_2 {
    public final PhoneVerificationViewModel viewModel;

    @Override
    public void a(Object e) {
        this.viewModel.loading.b(Boolean.valueOf(false));
    }

    public LoadingStopOnErrorConsumer(PhoneVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
