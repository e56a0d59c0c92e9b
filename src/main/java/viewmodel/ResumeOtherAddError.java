package viewmodel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/** The items could not be read: the list stays empty. */
public final class ResumeOtherAddError implements Consumer<Throwable> {
    private final ResumeOtherAddViewModel viewModel;

    public ResumeOtherAddError(ResumeOtherAddViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.listData.setValue(new ArrayList<>());
    }
}
