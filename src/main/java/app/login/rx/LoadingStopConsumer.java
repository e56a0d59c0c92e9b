package app.login.rx;

/**
 * Clears loading on the phone model, whatever value is passed.
 */
public final class LoadingStopConsumer<T> implements k2.b.t.c_2 {
    public final PhoneVerificationViewModel viewModel;

    @Override
    public void a(Object it) {
        this.viewModel.loading.b(Boolean.valueOf(false));
    }

    public LoadingStopConsumer(PhoneVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
