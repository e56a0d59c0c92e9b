package app.login.rx;

/**
 * Any error sets LOADING_FAIL and leaves message unchanged.
 */
public final class SendCodeErrorConsumer<T> implements k2.b.t.c_2 {
    public final SendCodeViewModel viewModel;

    @Override
    public void a(Object e) {
        this.viewModel.status.b(SendCodeViewModel.SendCodeStatus.LOADING_FAIL);
    }

    public SendCodeErrorConsumer(SendCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
