package app.login.rx;

/**
 * Sets loading to true on the phone model. The argument is ignored.
 */
public final class LoadingStartConsumer<T> implements k2.b.t.c_2 {
    public final PhoneVerificationViewModel viewModel;

    @Override
    public void a(Object disposable) {
        this.viewModel.loading.b(Boolean.valueOf(true));
    }

    public LoadingStartConsumer(PhoneVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
