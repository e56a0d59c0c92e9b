package viewmodel;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/** A failed read leaves the inputs empty (nothing to fill), logged. */
public final class HomePhoneError implements Consumer<Throwable> {
    private final EditPhoneViewModel viewModel;

    public HomePhoneError(EditPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error);
    }
}
