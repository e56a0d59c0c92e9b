/*
 * Maps a load failure onto the detail view model's state LiveData.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

public final class DetailErrorHandler<T> implements Consumer {
    public final InterviewDetailViewModel viewModel;

    public DetailErrorHandler(InterviewDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object throwable) {
        // Only a throwable with a message produces the fixed error text followed by Success; every
        // path ends by setting Finished, so Finished is the last value observers see.
        if (((Throwable) throwable).getMessage() != null) {
            viewModel.state.setValue(new InterviewState.Error("讀取錯誤"));
            viewModel.state.setValue(InterviewState.Success.INSTANCE);
        }
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
    }
}
