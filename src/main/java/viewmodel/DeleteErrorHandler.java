package viewmodel;

import io.reactivex.functions.Consumer;

/** A delete that failed (the row at position stays): its message to the list page. */
public final class DeleteErrorHandler implements Consumer<Throwable> {
    private final HideCompanyViewModel viewModel;
    private final int position;

    public DeleteErrorHandler(HideCompanyViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.getHideError().setValue(error.getMessage() == null ? "" : error.getMessage());
    }
}
